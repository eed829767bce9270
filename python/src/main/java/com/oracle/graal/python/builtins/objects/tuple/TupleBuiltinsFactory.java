/*
 * Supplies the node factories and the specialized node classes that carry out the tuple built-in
 * operations of TupleBuiltins: construction, index, count, len, repr, item access, comparison,
 * concatenation, repetition, membership, iteration, hashing, __getnewargs__ and class
 * subscription. getFactories hands out one singleton factory per operation, and each factory
 * builds its node only through a no-argument create. Each node class keeps its specialization
 * state as bits in int fields and lends fixed bit ranges of those fields to inlined helper nodes.
 * It inserts cached child nodes lazily the first time a path runs. Execution then hands the
 * arguments and these helpers to a method of TupleBuiltins that does the actual work.
 */
package com.oracle.graal.python.builtins.objects.tuple;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.iterator.PBuiltinIterator;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.slice.SliceNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckExactNode;
import com.oracle.graal.python.lib.PyTupleCheckExactNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.lib.PyTupleGetItem;
import com.oracle.graal.python.lib.PyTupleGetItemNodeGen;
import com.oracle.graal.python.lib.PyTupleSizeNode;
import com.oracle.graal.python.lib.PyTupleSizeNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own; every member is either the static getFactories or a static nested
 * factory that pairs one TupleBuiltins node class with its specialized subclass.
 */
@GeneratedBy(TupleBuiltins.class)
public final class TupleBuiltinsFactory {

    /**
     * Returns an immutable list of the 15 factory singletons, one per tuple built-in node. List.of
     * rejects null elements, so every getInstance call must return non-null, which holds because
     * each returns a static final instance created when its class initializes.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // The raw NodeFactory array fits the wildcard return type only through an unchecked
        // conversion. The package-private factories, such as TupleRichCmpNodeFactory, can be
        // listed here because they share this package.
        return List.of(new NodeFactory[]{TupleNodeFactory.getInstance(), IndexNodeFactory.getInstance(),
                CountNodeFactory.getInstance(), LenNodeFactory.getInstance(), ReprNodeFactory.getInstance(),
                TupleSqItemFactory.getInstance(), GetItemNodeFactory.getInstance(),
                TupleRichCmpNodeFactory.getInstance(), TupleConcatNodeFactory.getInstance(),
                MulNodeFactory.getInstance(), ContainsNodeFactory.getInstance(), IterNodeFactory.getInstance(),
                HashNodeFactory.getInstance(), GetNewargsNodeFactory.getInstance(),
                ClassGetItemNodeFactory.getInstance()});
    }

    /**
     * Factory for the tuple construction node; like every factory in this class it is stateless,
     * and its only creation path is the no-argument create.
     */
    @GeneratedBy(TupleBuiltins.TupleNode.class)
    public static final class TupleNodeFactory implements NodeFactory<TupleBuiltins.TupleNode> {

        /**
         * The single shared instance, built eagerly when the class initializes; getInstance
         * returns it, so every caller sees the same factory object.
         */
        private static final TupleNodeFactory TUPLE_NODE_FACTORY_INSTANCE = new TupleNodeFactory();

        /**
         * Private so that no other code can make a second instance.
         */
        private TupleNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.TupleNode> getNodeClass() {
            return TupleBuiltins.TupleNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one per evaluated argument, matching execute(frame, arg0, arg1) in
            // TupleNodeGen.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature means there is exactly one way to build the node, with no
            // constructor arguments; createNode enforces the same rule.
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.TupleNode createNode(Object... arguments) {
            // Only an empty argument array is accepted: createNode() succeeds, while any supplied
            // value, even one null placeholder, reaches the IllegalArgumentException below.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TupleBuiltins.TupleNode> getInstance() {
            return TUPLE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked never-default because it always returns a fresh non-null node, which lets a
         * cached field holding the result use null as its uninitialized marker.
         */
        @NeverDefault
        public static TupleBuiltins.TupleNode create() {
            return new TupleNodeGen();
        }

        /**
         * Construction node with a single generic specialization: bit 0 of state_0_ records that
         * its three cached children exist, and the inlined helpers own the remaining bits listed
         * below.
         */
        @GeneratedBy(TupleBuiltins.TupleNode.class)
        public static final class TupleNodeGen extends TupleBuiltins.TupleNode {

            /**
             * Updater over state_0_, found by field name through the lookup, so the name string
             * and the field must stay in step. Bit 0 is this node's own flag, bits 1-5 go to the
             * native-allocation check, bits 6-10 to the exact-class profile and bit 11 to the
             * raise node.
             */
            private static final InlineSupport.StateField STATE_0_TupleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            /**
             * subUpdater(1, 5) gives this helper bits 1 through 5; ranges of helpers sharing
             * state_0_ must not overlap, or one helper's writes would corrupt another's state.
             */
            private static final TypeNodes.NeedsNativeAllocationNode INLINED_NEEDS_NATIVE_ALLOCATION_NODE_ = TypeNodesFactory.NeedsNativeAllocationNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.NeedsNativeAllocationNode.class,
                    new InlineSupport.InlinableField[]{TupleNodeGen.STATE_0_TupleNode_UPDATER.subUpdater(1, 5)}));
            private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_EXACT_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class,
                    new InlineSupport.InlinableField[]{TupleNodeGen.STATE_0_TupleNode_UPDATER.subUpdater(6, 5)}));
            /**
             * A second state word is needed because the subtype allocation helper takes 30 bits,
             * and only 20 remain in state_0_ once bits 0-11 are used (32 - 12 = 20).
             */
            private static final InlineSupport.StateField STATE_1_TupleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_1_");
            /**
             * The subtype allocation helper keeps all of its state inside this node: 30 state bits
             * in state_1_ plus eight reference slots, named here by string, which must exist below
             * with exactly these types.
             */
            private static final CExtNodes.TupleSubtypeNew INLINED_SUBTYPE_NEW_ = CExtNodesFactory.TupleSubtypeNewNodeGen.inline(InlineSupport.InlineTarget.create(CExtNodes.TupleSubtypeNew.class,
                    new InlineSupport.InlinableField[]{TupleNodeGen.STATE_1_TupleNode_UPDATER.subUpdater(0, 30),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subtypeNew__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subtypeNew__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subtypeNew__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subtypeNew__field4_", Object.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subtypeNew__field5_", Object.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subtypeNew__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subtypeNew__field7_",
                    TypeNodes.GetTypeFlagsNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subtypeNew__field8_",
                    TruffleString.FromNativePointerWithCompactionUTF32Node.class)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{TupleNodeGen.STATE_0_TupleNode_UPDATER.subUpdater(11, 1)}));
            /**
             * Compilation-final, so compiled code treats the current bits as constants; any change
             * must be preceded by invalidation, which execute performs before calling
             * executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;
            /**
             * Null until executeAndSpecialize inserts it; the fast path tests each cached child
             * for null as well as testing the state bit.
             */
            @Node.Child
            private TupleNodes.ConstructTupleNode constructTupleNode_;
            @Node.Child
            private IsSubtypeNode subtypeNode_;
            @Node.Child
            private TypeNodes.GetInstanceShape getInstanceShape_;
            /**
             * Storage slots of the inlined subtype allocation helper; this class never reads them
             * itself, the helper reaches them through the reference fields registered in
             * INLINED_SUBTYPE_NEW_.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node subtypeNew__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node subtypeNew__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node subtypeNew__field3_;
            /**
             * Plain Object slots of the same helper, compilation-final so compiled code can fold
             * whatever the helper caches in them.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object subtypeNew__field4_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object subtypeNew__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node subtypeNew__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TypeNodes.GetTypeFlagsNode subtypeNew__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.FromNativePointerWithCompactionUTF32Node subtypeNew__field8_;

            private TupleNodeGen() {
            }

            /**
             * Fast path: when bit 0 is set and all three children are present, calls doGeneric
             * with this node as the inlining target; anything missing falls through to
             * specialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    TupleNodes.ConstructTupleNode constructTupleNode__ = constructTupleNode_;
                    if (constructTupleNode__ != null) {
                        IsSubtypeNode subtypeNode__ = subtypeNode_;
                        if (subtypeNode__ != null) {
                            TypeNodes.GetInstanceShape getInstanceShape__ = getInstanceShape_;
                            if (getInstanceShape__ != null) {
                                // The inlined helpers keep their state in this node's fields, so
                                // they must receive this node as target; another node would make
                                // them read unrelated fields.
                                Node inliningTarget__ = this;
                                return TupleBuiltins.TupleNode.doGeneric(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_NEEDS_NATIVE_ALLOCATION_NODE_, constructTupleNode__, INLINED_EXACT_CLASS_PROFILE_, subtypeNode__, getInstanceShape__, INLINED_SUBTYPE_NEW_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // state_0_ is compilation-final, so compiled code must be thrown away before the
                // state changes, otherwise it would keep running on the stale bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Creates and adopts the three children, publishes each one, then sets bit 0 and runs
             * doGeneric. With a single specialization there is no guard to test, so the first call
             * always ends here, and later calls find bit 0 set and take the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__;
                inliningTarget__ = this;
                // insert adopts the new node as a child of this one, giving it a parent so that it
                // belongs to this tree and can later be replaced.
                TupleNodes.ConstructTupleNode constructTupleNode__ = (TupleNodes.ConstructTupleNode) insert((TupleNodes.ConstructTupleNode.create()));
                // A null result would look exactly like the uninitialized field, so it is turned
                // into an immediate NullPointerException instead of a silent re-specialization on
                // every call.
                Objects.requireNonNull(constructTupleNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the writes that built the child before the write that publishes it, so
                // another thread reading constructTupleNode_ without a lock never sees a
                // half-built node.
                VarHandle.storeStoreFence();
                constructTupleNode_ = constructTupleNode__;
                IsSubtypeNode subtypeNode__ = (IsSubtypeNode) insert((IsSubtypeNode.create()));
                Objects.requireNonNull(subtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                subtypeNode_ = subtypeNode__;
                TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getInstanceShape_ = getInstanceShape__;
                // The bit is written only after all three fields are published; since the fast
                // path null-checks each field as well, a reader that sees bit 0 early still cannot
                // use a missing child.
                state_0 |= 0b1;
                state_0_ = state_0;
                // Uses the local copies rather than re-reading the fields, so this call does not
                // depend on what another thread may have stored in the meantime.
                return TupleBuiltins.TupleNode.doGeneric(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_NEEDS_NATIVE_ALLOCATION_NODE_, constructTupleNode__, INLINED_EXACT_CLASS_PROFILE_, subtypeNode__, getInstanceShape__, INLINED_SUBTYPE_NEW_, INLINED_RAISE_NODE_);
            }
        }
    }

    /**
     * Factory for the index node, whose execute path takes four arguments; the last two must be
     * boxed ints.
     */
    @GeneratedBy(TupleBuiltins.IndexNode.class)
    public static final class IndexNodeFactory implements NodeFactory<TupleBuiltins.IndexNode> {

        private static final IndexNodeFactory INDEX_NODE_FACTORY_INSTANCE = new IndexNodeFactory();

        private IndexNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.IndexNode> getNodeClass() {
            return TupleBuiltins.IndexNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.IndexNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TupleBuiltins.IndexNode> getInstance() {
            return INDEX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.IndexNode create() {
            return new IndexNodeGen();
        }

        /**
         * Has no specialization bit of its own: bits 0-10 of state_0_ all belong to inlined
         * helpers, and the only requirement checked at run time is the type of the last two
         * arguments.
         */
        @GeneratedBy(TupleBuiltins.IndexNode.class)
        public static final class IndexNodeGen extends TupleBuiltins.IndexNode {

            /**
             * Layout of state_0_: storage lookup bits 0-1, one branch profile at bit 2, another at
             * bit 3, the item search helper at bits 4-9 and the raise node at bit 10.
             */
            private static final InlineSupport.StateField STATE_0_IndexNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{IndexNodeGen.STATE_0_IndexNode_UPDATER.subUpdater(0, 2)}));
            /**
             * A branch profile needs one bit, set the first time the branch runs, so compiled code
             * can leave out a branch that has never been taken.
             */
            private static final InlinedBranchProfile INLINED_START_LE0PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                    new InlineSupport.InlinableField[]{IndexNodeGen.STATE_0_IndexNode_UPDATER.subUpdater(2, 1)}));
            private static final InlinedBranchProfile INLINED_END_LE0PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                    new InlineSupport.InlinableField[]{IndexNodeGen.STATE_0_IndexNode_UPDATER.subUpdater(3, 1)}));
            /**
             * The item search helper needs six state bits plus one child slot,
             * itemIndexNode__field1_, which must keep the name given here.
             */
            private static final SequenceStorageNodes.ItemIndexNode INLINED_ITEM_INDEX_NODE_ = SequenceStorageNodesFactory.ItemIndexNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ItemIndexNode.class,
                    new InlineSupport.InlinableField[]{IndexNodeGen.STATE_0_IndexNode_UPDATER.subUpdater(4, 6),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itemIndexNode__field1_", Node.class)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{IndexNodeGen.STATE_0_IndexNode_UPDATER.subUpdater(10, 1)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node itemIndexNode__field1_;

            private IndexNodeGen() {
            }

            /**
             * The third and fourth arguments must already be Integer objects; no conversion
             * happens here. For example (t, x, 0, 5) reaches index with 0 and 5, while a Long such
             * as 0L, or a null, ends in UnsupportedSpecializationException.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    if (arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        // index is the inherited method of IndexNode; the unboxed ints and every
                        // inlined helper are passed through unchanged.
                        return index(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, this, INLINED_GET_TUPLE_STORAGE_, INLINED_START_LE0PROFILE_, INLINED_END_LE0PROFILE_, INLINED_ITEM_INDEX_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // Leaves compiled code before building the exception, so the failure path is never
                // part of compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
            }
        }
    }

    /**
     * Factory for the count node, which takes two arguments and has one specialization with a
     * cached item reader.
     */
    @GeneratedBy(TupleBuiltins.CountNode.class)
    public static final class CountNodeFactory implements NodeFactory<TupleBuiltins.CountNode> {

        private static final CountNodeFactory COUNT_NODE_FACTORY_INSTANCE = new CountNodeFactory();

        private CountNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.CountNode> getNodeClass() {
            return TupleBuiltins.CountNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.CountNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TupleBuiltins.CountNode> getInstance() {
            return COUNT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.CountNode create() {
            return new CountNodeGen();
        }

        /**
         * Bit 0 of state_0_ marks that getItemNode_ has been created; bits 1-2 go to the storage
         * lookup and bits 3-17 to the equality comparison helper.
         */
        @GeneratedBy(TupleBuiltins.CountNode.class)
        public static final class CountNodeGen extends TupleBuiltins.CountNode {

            private static final InlineSupport.StateField STATE_0_CountNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{CountNodeGen.STATE_0_CountNode_UPDATER.subUpdater(1, 2)}));
            /**
             * The equality helper gets 15 state bits plus two child slots, one typed as
             * TruffleString.EqualNode, both named by string and declared below.
             */
            private static final PyObjectRichCompareBool INLINED_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class,
                    new InlineSupport.InlinableField[]{CountNodeGen.STATE_0_CountNode_UPDATER.subUpdater(3, 15),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eqNode__field1_",
                    TruffleString.EqualNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eqNode__field2_", Node.class)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            private SequenceStorageNodes.GetItemNode getItemNode_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.EqualNode eqNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node eqNode__field2_;

            private CountNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Both the bit and the non-null child are needed; if either is missing the call
                // specializes first.
                if ((state_0 & 0b1) != 0) {
                    SequenceStorageNodes.GetItemNode getItemNode__ = getItemNode_;
                    if (getItemNode__ != null) {
                        return TupleBuiltins.CountNode.count(frameValue, arg0Value, arg1Value, this, INLINED_GET_TUPLE_STORAGE_, getItemNode__, INLINED_EQ_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // executeAndSpecialize declares a long result, which is boxed when it is returned
                // through this Object method.
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Same sequence as in the other nodes: create and adopt the child, fence, publish, set
             * bit 0, then count. Later calls use the fast path.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__;
                inliningTarget__ = this;
                // The item reader is created in its not-normalized form; ReprNode and HashNode
                // below create theirs the same way.
                SequenceStorageNodes.GetItemNode getItemNode__ = (SequenceStorageNodes.GetItemNode) insert((SequenceStorageNodes.GetItemNode.createNotNormalized()));
                Objects.requireNonNull(getItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getItemNode_ = getItemNode__;
                state_0 |= 0b1;
                state_0_ = state_0;
                return TupleBuiltins.CountNode.count(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GET_TUPLE_STORAGE_, getItemNode__, INLINED_EQ_NODE_);
            }
        }
    }

    /**
     * Factory for the len node; the only factory here that also offers an uncached instance.
     */
    @GeneratedBy(TupleBuiltins.LenNode.class)
    public static final class LenNodeFactory implements NodeFactory<TupleBuiltins.LenNode> {

        private static final LenNodeFactory LEN_NODE_FACTORY_INSTANCE = new LenNodeFactory();

        private LenNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.LenNode> getNodeClass() {
            return TupleBuiltins.LenNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry: len takes only the tuple.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.LenNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Exposes the shared uncached node through the factory interface, so a caller can take the
         * length of a tuple without creating and adopting a node of its own.
         */
        @Override
        public TupleBuiltins.LenNode getUncachedInstance() {
            return LenNodeGen.UNCACHED;
        }

        public static NodeFactory<TupleBuiltins.LenNode> getInstance() {
            return LEN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.LenNode create() {
            return new LenNodeGen();
        }

        /**
         * Returns the same UNCACHED object as getUncachedInstance; both lead to one instance.
         */
        @NeverDefault
        public static TupleBuiltins.LenNode getUncached() {
            return LenNodeGen.UNCACHED;
        }

        /**
         * Has no own bits and no cached children: bits 0-2 of state_0_ all belong to the inlined
         * tuple size helper, so executeInt needs no guard or specialization step.
         */
        @GeneratedBy(TupleBuiltins.LenNode.class)
        public static final class LenNodeGen extends TupleBuiltins.LenNode {

            private static final InlineSupport.StateField STATE_0_LenNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            private static final PyTupleSizeNode INLINED_PY_TUPLE_SIZE_NODE_ = PyTupleSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleSizeNode.class,
                    new InlineSupport.InlinableField[]{LenNodeGen.STATE_0_LenNode_UPDATER.subUpdater(0, 3)}));
            /**
             * Built once when the class initializes and shared by all callers; it holds no
             * per-call state.
             */
            private static final Uncached UNCACHED = new Uncached();
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            private LenNodeGen() {
            }

            /**
             * Calls the inherited len directly, with this node as the target of the inlined size
             * helper.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                return len(arg0Value, this, INLINED_PY_TUPLE_SIZE_NODE_);
            }

            /**
             * Variant that cannot be replaced or adopted into a tree, so one instance can serve
             * every caller. It passes the uncached size node, which keeps no state in a target
             * node, instead of the inlined one.
             */
            @GeneratedBy(TupleBuiltins.LenNode.class)
            @DenyReplace
            private static final class Uncached extends TupleBuiltins.LenNode implements UnadoptableNode {

                @Override
                public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                    // Any compiled code that reaches this variant is invalidated, and execution
                    // continues in the interpreter.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return len(arg0Value, this, PyTupleSizeNodeGen.getUncached());
                }
            }
        }
    }

    /**
     * Factory for the repr node, which takes only the tuple and builds its text with cached
     * string-builder nodes.
     */
    @GeneratedBy(TupleBuiltins.ReprNode.class)
    public static final class ReprNodeFactory implements NodeFactory<TupleBuiltins.ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.ReprNode> getNodeClass() {
            return TupleBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TupleBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        /**
         * Bit 0 of state_0_ marks that the three cached children exist, bits 1-2 belong to the
         * storage lookup, and the repr helper owns bits 3-10 here plus all 32 bits of state_1_.
         */
        @GeneratedBy(TupleBuiltins.ReprNode.class)
        public static final class ReprNodeGen extends TupleBuiltins.ReprNode {

            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(1, 2)}));
            /**
             * state_1_ goes wholly to the repr helper, which needs 40 bits: 32 here plus 8 from
             * state_0_, because bits 0-2 of state_0_ are already in use.
             */
            private static final InlineSupport.StateField STATE_1_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_1_");
            /**
             * The field array is matched to the helper's own layout by position, so its order (all
             * of state_1_ first, then the slice of state_0_, then the twelve reference slots) must
             * stay as it is.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                    new InlineSupport.InlinableField[]{ReprNodeGen.STATE_1_ReprNode_UPDATER.subUpdater(0, 32),
                    ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(3, 8),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_",
                    GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_",
                    ObjectNodes.DefaultObjectReprNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field11_",
                    TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field12_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field13_", Node.class)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;
            /**
             * Item reader used to fetch each tuple element in turn while repr runs; created on
             * first call.
             */
            @Node.Child
            private SequenceStorageNodes.GetItemNode getItemNode_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode reprNode__field3_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object reprNode__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field10_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.FromNativePointerWithCompactionUTF32Node reprNode__field11_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field12_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field13_;
            /**
             * String-builder nodes that append each piece of text and produce the final
             * TruffleString; both are created on first call.
             */
            @Node.Child
            private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Node.Child
            private TruffleStringBuilder.ToStringNode toStringNode_;

            private ReprNodeGen() {
            }

            /**
             * Runs repr directly once bit 0 is set and all three children are present; otherwise
             * it invalidates and specializes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public TruffleString execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    SequenceStorageNodes.GetItemNode getItemNode__ = getItemNode_;
                    if (getItemNode__ != null) {
                        TruffleStringBuilder.AppendStringNode appendStringNode__ = appendStringNode_;
                        if (appendStringNode__ != null) {
                            TruffleStringBuilder.ToStringNode toStringNode__ = toStringNode_;
                            if (toStringNode__ != null) {
                                return TupleBuiltins.ReprNode.repr(frameValue, arg0Value, this, INLINED_GET_TUPLE_STORAGE_, getItemNode__, INLINED_REPR_NODE_, appendStringNode__, toStringNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Creates the item reader, the append node and the to-string node in that order,
             * fencing before each is published, then sets bit 0 and calls repr with the local
             * copies.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__;
                inliningTarget__ = this;
                SequenceStorageNodes.GetItemNode getItemNode__ = (SequenceStorageNodes.GetItemNode) insert((SequenceStorageNodes.GetItemNode.createNotNormalized()));
                Objects.requireNonNull(getItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getItemNode_ = getItemNode__;
                TruffleStringBuilder.AppendStringNode appendStringNode__ = (TruffleStringBuilder.AppendStringNode) insert((TruffleStringBuilder.AppendStringNode.create()));
                Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                appendStringNode_ = appendStringNode__;
                TruffleStringBuilder.ToStringNode toStringNode__ = (TruffleStringBuilder.ToStringNode) insert((TruffleStringBuilder.ToStringNode.create()));
                Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                toStringNode_ = toStringNode__;
                state_0 |= 0b1;
                state_0_ = state_0;
                return TupleBuiltins.ReprNode.repr(frameValue, arg0Value, inliningTarget__, INLINED_GET_TUPLE_STORAGE_, getItemNode__, INLINED_REPR_NODE_, appendStringNode__, toStringNode__);
            }
        }
    }

    /**
     * Factory for the indexed item node, whose index argument is a primitive int.
     */
    @GeneratedBy(TupleBuiltins.TupleSqItem.class)
    public static final class TupleSqItemFactory implements NodeFactory<TupleBuiltins.TupleSqItem> {

        private static final TupleSqItemFactory TUPLE_SQ_ITEM_FACTORY_INSTANCE = new TupleSqItemFactory();

        private TupleSqItemFactory() {
        }

        @Override
        public Class<TupleBuiltins.TupleSqItem> getNodeClass() {
            return TupleBuiltins.TupleSqItem.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: the tuple and the int index.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.TupleSqItem createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TupleBuiltins.TupleSqItem> getInstance() {
            return TUPLE_SQ_ITEM_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.TupleSqItem create() {
            return new TupleSqItemNodeGen();
        }

        /**
         * No own bits; state_0_ bits 0-12 and two child slots all belong to the inlined tuple item
         * helper.
         */
        @GeneratedBy(TupleBuiltins.TupleSqItem.class)
        public static final class TupleSqItemNodeGen extends TupleBuiltins.TupleSqItem {

            private static final InlineSupport.StateField STATE_0_TupleSqItem_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            private static final PyTupleGetItem INLINED_GET_ITEM_ = PyTupleGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleGetItem.class,
                    new InlineSupport.InlinableField[]{TupleSqItemNodeGen.STATE_0_TupleSqItem_UPDATER.subUpdater(0, 13),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getItem__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getItem__field2_;

            private TupleSqItemNodeGen() {
            }

            /**
             * The index arrives as a primitive int, so there is no type check or unboxing here;
             * any handling of its range is left to doIt.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, int arg1Value) {
                return TupleBuiltins.TupleSqItem.doIt(arg0Value, arg1Value, this, INLINED_GET_ITEM_);
            }
        }
    }

    /**
     * Factory for the subscript node that accepts any key object; doIt chooses what to do with it.
     */
    @GeneratedBy(TupleBuiltins.GetItemNode.class)
    public static final class GetItemNodeFactory implements NodeFactory<TupleBuiltins.GetItemNode> {

        private static final GetItemNodeFactory GET_ITEM_NODE_FACTORY_INSTANCE = new GetItemNodeFactory();

        private GetItemNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.GetItemNode> getNodeClass() {
            return TupleBuiltins.GetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.GetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TupleBuiltins.GetItemNode> getInstance() {
            return GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.GetItemNode create() {
            return new GetItemNodeGen();
        }

        /**
         * All state belongs to inlined helpers: condition profile bits 0-1, index check bits 2-8,
         * raise node bit 9 and storage lookup bits 10-11 in state_0_, and the subscript helper in
         * bits 0-28 of state_1_.
         */
        @GeneratedBy(TupleBuiltins.GetItemNode.class)
        public static final class GetItemNodeGen extends TupleBuiltins.GetItemNode {

            private static final InlineSupport.StateField STATE_0_GetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            /**
             * A condition profile uses two bits, one for each outcome seen, so compiled code keeps
             * only the outcomes that actually occurred.
             */
            private static final InlinedConditionProfile INLINED_VALID_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(0, 2)}));
            /**
             * The index check helper gets seven bits and one child slot, indexCheckNode__field1_.
             */
            private static final PyIndexCheckNode INLINED_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class,
                    new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(2, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexCheckNode__field1_", Node.class)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(9, 1)}));
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(10, 2)}));
            private static final InlineSupport.StateField STATE_1_GetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_1_");
            /**
             * The subscript helper gets 29 state bits and six child slots, two of them typed for
             * slice index computation and slice item access.
             */
            private static final SequenceStorageNodes.SequenceStorageMpSubscriptNode INLINED_SUBSCRIPT_NODE_ = SequenceStorageNodesFactory.SequenceStorageMpSubscriptNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.SequenceStorageMpSubscriptNode.class,
                    new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_1_GetItemNode_UPDATER.subUpdater(0, 29),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscriptNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscriptNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscriptNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscriptNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscriptNode__field5_",
                    SliceNodes.ComputeIndices.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscriptNode__field6_",
                    SequenceStorageNodes.GetItemSliceNode.class)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node indexCheckNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node subscriptNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node subscriptNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node subscriptNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node subscriptNode__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private SliceNodes.ComputeIndices subscriptNode__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private SequenceStorageNodes.GetItemSliceNode subscriptNode__field6_;

            private GetItemNodeGen() {
            }

            /**
             * No guards here: the key can be anything, and doIt uses the index check and the
             * subscript helper to decide between its paths.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                return TupleBuiltins.GetItemNode.doIt(frameValue, arg0Value, arg1Value, this, INLINED_VALID_PROFILE_, INLINED_INDEX_CHECK_NODE_, INLINED_RAISE_NODE_, INLINED_GET_TUPLE_STORAGE_,
                                INLINED_SUBSCRIPT_NODE_);
            }
        }
    }

    /**
     * Package-private factory for rich comparison, so it can only be reached from this package,
     * for example through getFactories.
     */
    @GeneratedBy(TupleBuiltins.TupleRichCmpNode.class)
    static final class TupleRichCmpNodeFactory implements NodeFactory<TupleBuiltins.TupleRichCmpNode> {

        private static final TupleRichCmpNodeFactory TUPLE_RICH_CMP_NODE_FACTORY_INSTANCE = new TupleRichCmpNodeFactory();

        private TupleRichCmpNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.TupleRichCmpNode> getNodeClass() {
            return TupleBuiltins.TupleRichCmpNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries: two operands and the comparison operator, which arrives as a
            // RichCmpOp.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.TupleRichCmpNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TupleBuiltins.TupleRichCmpNode> getInstance() {
            return TUPLE_RICH_CMP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.TupleRichCmpNode create() {
            return new TupleRichCmpNodeGen();
        }

        @GeneratedBy(TupleBuiltins.TupleRichCmpNode.class)
        static final class TupleRichCmpNodeGen extends TupleBuiltins.TupleRichCmpNode {

            /**
             * Layout of state_0_: left check bits 0-2, right check bits 3-5, condition profile
             * bits 6-7, left storage bits 8-9, right storage bits 10-11 and the sequence
             * comparison helper bits 12-18.
             */
            private static final InlineSupport.StateField STATE_0_TupleRichCmpNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            private static final PyTupleCheckNode INLINED_CHECK_LEFT_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                    new InlineSupport.InlinableField[]{TupleRichCmpNodeGen.STATE_0_TupleRichCmpNode_UPDATER.subUpdater(0, 3)}));
            private static final PyTupleCheckNode INLINED_CHECK_RIGHT_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                    new InlineSupport.InlinableField[]{TupleRichCmpNodeGen.STATE_0_TupleRichCmpNode_UPDATER.subUpdater(3, 3)}));
            private static final InlinedConditionProfile INLINED_TUPLE_CHECK_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    new InlineSupport.InlinableField[]{TupleRichCmpNodeGen.STATE_0_TupleRichCmpNode_UPDATER.subUpdater(6, 2)}));
            private static final TupleNodes.GetTupleStorage INLINED_GET_LEFT_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{TupleRichCmpNodeGen.STATE_0_TupleRichCmpNode_UPDATER.subUpdater(8, 2)}));
            private static final TupleNodes.GetTupleStorage INLINED_GET_RIGHT_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{TupleRichCmpNodeGen.STATE_0_TupleRichCmpNode_UPDATER.subUpdater(10, 2)}));
            /**
             * Besides 7 state bits, the comparison helper keeps a long, an int and a child node in
             * this object, through the three fields declared below.
             */
            private static final SequenceStorageNodes.CmpNode INLINED_CMP_ = SequenceStorageNodesFactory.CmpNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.CmpNode.class,
                    new InlineSupport.InlinableField[]{TupleRichCmpNodeGen.STATE_0_TupleRichCmpNode_UPDATER.subUpdater(12, 7),
                    InlineSupport.LongField.create(MethodHandles.lookup(), "cmp__field1_"),
                    InlineSupport.IntField.create(MethodHandles.lookup(), "cmp__field2_"),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmp__field3_", Node.class)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Primitive slots of the comparison helper, compilation-final so compiled code can
             * fold what it stores; this class never reads them itself.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private long cmp__field1_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int cmp__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node cmp__field3_;

            private TupleRichCmpNodeGen() {
            }

            /**
             * doTuple receives both operand checks and the profile, so the check of whether both
             * sides are tuples happens inside it, not in a guard here.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                return TupleBuiltins.TupleRichCmpNode.doTuple(frameValue, arg0Value, arg1Value, arg2Value, this, INLINED_CHECK_LEFT_, INLINED_CHECK_RIGHT_, INLINED_TUPLE_CHECK_PROFILE_, INLINED_GET_LEFT_, INLINED_GET_RIGHT_,
                                INLINED_CMP_);
            }
        }
    }

    /**
     * Package-private factory for concatenation, which has a tuple specialization and a fallback
     * for any other right operand.
     */
    @GeneratedBy(TupleBuiltins.TupleConcatNode.class)
    static final class TupleConcatNodeFactory implements NodeFactory<TupleBuiltins.TupleConcatNode> {

        private static final TupleConcatNodeFactory TUPLE_CONCAT_NODE_FACTORY_INSTANCE = new TupleConcatNodeFactory();

        private TupleConcatNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.TupleConcatNode> getNodeClass() {
            return TupleBuiltins.TupleConcatNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.TupleConcatNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TupleBuiltins.TupleConcatNode> getInstance() {
            return TUPLE_CONCAT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.TupleConcatNode create() {
            return new TupleConcatNodeGen();
        }

        /**
         * state_0_ bits: 0b1 means doTuple is active, 0b10 means the right-operand check has been
         * run at least once, 0b100 means the doGeneric fallback is active; bits 3-4 and 5-6 belong
         * to the two storage lookups.
         */
        @GeneratedBy(TupleBuiltins.TupleConcatNode.class)
        static final class TupleConcatNodeGen extends TupleBuiltins.TupleConcatNode {

            /**
             * The right-operand check lives in its own word, bits 0-2 of state_1_, apart from the
             * specialization bits.
             */
            private static final InlineSupport.StateField STATE_1_TupleConcatNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_1_");
            private static final PyTupleCheckNode INLINED_TUPLE_CHECK_RIGHT_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                    new InlineSupport.InlinableField[]{TupleConcatNodeGen.STATE_1_TupleConcatNode_UPDATER.subUpdater(0, 3)}));
            private static final InlineSupport.StateField STATE_0_TupleConcatNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            private static final TupleNodes.GetTupleStorage INLINED_TUPLE_GET_LEFT_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{TupleConcatNodeGen.STATE_0_TupleConcatNode_UPDATER.subUpdater(3, 2)}));
            private static final TupleNodes.GetTupleStorage INLINED_TUPLE_GET_RIGHT_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{TupleConcatNodeGen.STATE_0_TupleConcatNode_UPDATER.subUpdater(5, 2)}));
            /**
             * The concatenation helper needs 31 bits, almost a whole word, so it gets state_2_ to
             * itself plus one ConcatBaseNode slot.
             */
            private static final InlineSupport.StateField STATE_2_TupleConcatNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_2_");
            private static final SequenceStorageNodes.ConcatListOrTupleNode INLINED_TUPLE_CONCAT_NODE_ = SequenceStorageNodesFactory.ConcatListOrTupleNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ConcatListOrTupleNode.class,
                    new InlineSupport.InlinableField[]{TupleConcatNodeGen.STATE_2_TupleConcatNode_UPDATER.subUpdater(0, 31),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tuple_concatNode__field1_",
                    SequenceStorageNodes.ConcatBaseNode.class)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private SequenceStorageNodes.ConcatBaseNode tuple_concatNode__field1_;

            private TupleConcatNodeGen() {
            }

            /**
             * Decides whether the fallback may run. It returns true when doTuple is active,
             * because the tuple path has then already rejected this value, or when the check has
             * been run and reports the right operand is not a tuple. It returns false while
             * neither holds, so an unchecked value goes back to specialization.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                PyTupleCheckNode checkRight__ = INLINED_TUPLE_CHECK_RIGHT_;
                // The null tests on this node and on the static helper never fail once the class
                // is initialized; the result rests on the two state bits and on the check.
                if ((state_0 & 0b1) == 0 && ((state_0 & 0b10) == 0 || inliningTarget__ == null || checkRight__ == null
                        || checkRight__.execute(inliningTarget__, arg1Value))) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Mask 0b101 tests the two specialization bits only; bit 0b10 alone records that
                // the check has run and enables no path.
                if ((state_0 & 0b101) != 0) {
                    // The tuple path is taken only for a right operand that passes the tuple
                    // check; the language is looked up through this node on each call.
                    if ((state_0 & 0b1) != 0 && INLINED_TUPLE_CHECK_RIGHT_.execute(this, arg1Value)) {
                        return TupleBuiltins.TupleConcatNode.doTuple(arg0Value, arg1Value, this, INLINED_TUPLE_CHECK_RIGHT_, INLINED_TUPLE_GET_LEFT_, INLINED_TUPLE_GET_RIGHT_, INLINED_TUPLE_CONCAT_NODE_, PythonLanguage.get(this));
                    }
                    // The fallback is used only if its guard holds, so a tuple on the right never
                    // reaches doGeneric while doTuple is still inactive.
                    if ((state_0 & 0b100) != 0 && fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        return TupleBuiltins.TupleConcatNode.doGeneric(arg0Value, arg1Value, this);
                    }
                }
                // Neither active path accepted the arguments, so compiled code is dropped before
                // specialization changes state_0_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Trace: state 0 with (tuple, tuple) sets 0b10, then 0b1, giving 0b11 and doTuple. A
             * later (tuple, 5) fails the check, skips doTuple, sets 0b100, giving 0b111 and
             * doGeneric. After that, both kinds of call stay on the fast path.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PythonLanguage language_ = null;
                Node inliningTarget__ = null;
                // Records whether the tuple path applies to this call, either because it was
                // already active or because it is activated just below.
                boolean TupleConcatNode_duplicateFound___ = false;
                // When doTuple is already active, only the check is repeated; a passing right
                // operand reuses the tuple path without changing state.
                if ((state_0 & 0b1) != 0) {
                    inliningTarget__ = this;
                    if (INLINED_TUPLE_CHECK_RIGHT_.execute(inliningTarget__, arg1Value)) {
                        TupleConcatNode_duplicateFound___ = true;
                        language_ = PythonLanguage.get(this);
                    }
                }
                if (!TupleConcatNode_duplicateFound___) {
                    inliningTarget__ = this;
                    // 0b10 is set before the check runs, marking the check's own state as
                    // initialized so that fallbackGuard_ may later trust its answer.
                    if ((state_0 & 0b10) == 0) {
                        state_0 |= 0b10;
                        state_0_ = state_0;
                    }
                    // Activates doTuple only if it is not active yet; when it was active and the
                    // check had passed, the first block would already have taken this call.
                    if (INLINED_TUPLE_CHECK_RIGHT_.execute(inliningTarget__, arg1Value) && (state_0 & 0b1) == 0) {
                        language_ = PythonLanguage.get(this);
                        state_0 |= 0b1;
                        state_0_ = state_0;
                        TupleConcatNode_duplicateFound___ = true;
                    }
                }
                // Folding in bit 0b1 changes nothing when it is already set, so state_0_ is
                // written only when a bit actually changes.
                if (TupleConcatNode_duplicateFound___) {
                    int rewriteStateBits = 0b1;
                    int stateBitsMerged = state_0 | rewriteStateBits;
                    if (state_0 != stateBitsMerged) {
                        state_0 = stateBitsMerged;
                        state_0_ = stateBitsMerged;
                    }
                    return TupleBuiltins.TupleConcatNode.doTuple(arg0Value, arg1Value, inliningTarget__, INLINED_TUPLE_CHECK_RIGHT_, INLINED_TUPLE_GET_LEFT_, INLINED_TUPLE_GET_RIGHT_, INLINED_TUPLE_CONCAT_NODE_,
                                    language_);
                }
                // Every case not accepted by the tuple path ends here: bit 0b100 is set and
                // doGeneric receives both operands unchanged.
                Node inliningTarget__2 = null;
                inliningTarget__2 = this;
                state_0 |= 0b100;
                state_0_ = state_0;
                return TupleBuiltins.TupleConcatNode.doGeneric(arg0Value, arg1Value, inliningTarget__2);
            }
        }
    }

    /**
     * Package-private factory for repetition, whose count argument is a primitive int.
     */
    @GeneratedBy(TupleBuiltins.MulNode.class)
    static final class MulNodeFactory implements NodeFactory<TupleBuiltins.MulNode> {

        private static final MulNodeFactory MUL_NODE_FACTORY_INSTANCE = new MulNodeFactory();

        private MulNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.MulNode> getNodeClass() {
            return TupleBuiltins.MulNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.MulNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TupleBuiltins.MulNode> getInstance() {
            return MUL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.MulNode create() {
            return new MulNodeGen();
        }

        /**
         * Bit 0 of state_0_ marks that repeatNode_ exists; the exact tuple check uses bits 1-2,
         * the storage lookup bits 3-4 and the single-repeat profile bits 5-6.
         */
        @GeneratedBy(TupleBuiltins.MulNode.class)
        static final class MulNodeGen extends TupleBuiltins.MulNode {

            private static final InlineSupport.StateField STATE_0_MulNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            private static final PyTupleCheckExactNode INLINED_CHECK_TUPLE_ = PyTupleCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckExactNode.class,
                    new InlineSupport.InlinableField[]{MulNodeGen.STATE_0_MulNode_UPDATER.subUpdater(1, 2)}));
            private static final TupleNodes.GetTupleStorage INLINED_GET_LEFT_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{MulNodeGen.STATE_0_MulNode_UPDATER.subUpdater(3, 2)}));
            /**
             * Condition profile whose two bits record which outcomes of the single-repeat test
             * doTuple has seen.
             */
            private static final InlinedConditionProfile INLINED_IS_SINGLE_REPEAT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    new InlineSupport.InlinableField[]{MulNodeGen.STATE_0_MulNode_UPDATER.subUpdater(5, 2)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Child that performs the repeating; created on the first call, like the cached
             * children of the other nodes.
             */
            @Node.Child
            private SequenceStorageNodes.RepeatNode repeatNode_;

            private MulNodeGen() {
            }

            /**
             * The count is a primitive int, so there is no type test; doTuple receives it with the
             * exact tuple check, the storage lookup, the profile and the repeat node.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, int arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    SequenceStorageNodes.RepeatNode repeatNode__ = repeatNode_;
                    if (repeatNode__ != null) {
                        return TupleBuiltins.MulNode.doTuple(frameValue, arg0Value, arg1Value, this, INLINED_CHECK_TUPLE_, INLINED_GET_LEFT_, INLINED_IS_SINGLE_REPEAT_, repeatNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, int arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__;
                inliningTarget__ = this;
                // Created, checked for null and fenced before it is published, then bit 0 is set,
                // in the same order as in the other nodes.
                SequenceStorageNodes.RepeatNode repeatNode__ = (SequenceStorageNodes.RepeatNode) insert((SequenceStorageNodes.RepeatNode.create()));
                Objects.requireNonNull(repeatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                repeatNode_ = repeatNode__;
                state_0 |= 0b1;
                state_0_ = state_0;
                return TupleBuiltins.MulNode.doTuple(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_CHECK_TUPLE_, INLINED_GET_LEFT_, INLINED_IS_SINGLE_REPEAT_, repeatNode__);
            }
        }
    }

    /**
     * Package-private factory for membership tests, returning a primitive boolean.
     */
    @GeneratedBy(TupleBuiltins.ContainsNode.class)
    static final class ContainsNodeFactory implements NodeFactory<TupleBuiltins.ContainsNode> {

        private static final ContainsNodeFactory CONTAINS_NODE_FACTORY_INSTANCE = new ContainsNodeFactory();

        private ContainsNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.ContainsNode> getNodeClass() {
            return TupleBuiltins.ContainsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.ContainsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TupleBuiltins.ContainsNode> getInstance() {
            return CONTAINS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.ContainsNode create() {
            return new ContainsNodeGen();
        }

        /**
         * No own bits: the storage lookup uses bits 0-1 and the sequence contains helper bits 2-8
         * of state_0_, plus one child slot.
         */
        @GeneratedBy(TupleBuiltins.ContainsNode.class)
        static final class ContainsNodeGen extends TupleBuiltins.ContainsNode {

            private static final InlineSupport.StateField STATE_0_ContainsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{ContainsNodeGen.STATE_0_ContainsNode_UPDATER.subUpdater(0, 2)}));
            private static final SequenceStorageNodes.ContainsNode INLINED_CONTAINS_NODE_ = SequenceStorageNodesFactory.ContainsNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ContainsNode.class,
                    new InlineSupport.InlinableField[]{ContainsNodeGen.STATE_0_ContainsNode_UPDATER.subUpdater(2, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field1_", Node.class)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node containsNode__field1_;

            private ContainsNodeGen() {
            }

            /**
             * Calls the inherited contains directly on every call; the result stays an unboxed
             * boolean.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean executeBoolean(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                return contains(frameValue, arg0Value, arg1Value, this, INLINED_GET_TUPLE_STORAGE_, INLINED_CONTAINS_NODE_);
            }
        }
    }

    /**
     * Factory for the iterator node, which chooses a specialization by the storage kind of the
     * tuple.
     */
    @GeneratedBy(TupleBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<TupleBuiltins.IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.IterNode> getNodeClass() {
            return TupleBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TupleBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        /**
         * Six specialization bits and no inlined helpers: 0b1 int storage, 0b10 object storage,
         * 0b100 long storage, 0b1000 double storage, 0b10000 any other PTuple storage, 0b100000
         * native object.
         */
        @GeneratedBy(TupleBuiltins.IterNode.class)
        public static final class IterNodeGen extends TupleBuiltins.IterNode {

            /**
             * Not shared with any helper, so it needs no updater; it is only compilation-final.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // State 0 means nothing has been specialized yet, so the whole test chain is
                // skipped.
                if (state_0 != 0) {
                    // Mask 0b11111 covers the five PTuple specializations, so the instanceof test
                    // is skipped when only the native path is active.
                    if ((state_0 & 0b11111) != 0 && arg0Value instanceof PTuple) {
                        PTuple arg0Value_ = (PTuple) arg0Value;
                        // Each specialization is tried only if its bit is set, in the order int,
                        // object, long, double, other; the first whose storage guard passes is
                        // used.
                        if ((state_0 & 0b1) != 0 && PGuards.isIntStorage(arg0Value_)) {
                            return TupleBuiltins.IterNode.doPTupleInt(arg0Value_, PythonLanguage.get(this));
                        }
                        if ((state_0 & 0b10) != 0 && PGuards.isObjectStorage(arg0Value_)) {
                            return TupleBuiltins.IterNode.doPTupleObject(arg0Value_, PythonLanguage.get(this));
                        }
                        if ((state_0 & 0b100) != 0 && PGuards.isLongStorage(arg0Value_)) {
                            return TupleBuiltins.IterNode.doPTupleLong(arg0Value_, PythonLanguage.get(this));
                        }
                        if ((state_0 & 0b1000) != 0 && PGuards.isDoubleStorage(arg0Value_)) {
                            return TupleBuiltins.IterNode.doPTupleDouble(arg0Value_, PythonLanguage.get(this));
                        }
                        // This guard does not exclude object storage, so when 0b10000 is set but
                        // 0b10 is not, an object-storage tuple is served here by doPTuple without
                        // re-specializing.
                        if ((state_0 & 0b10000) != 0 && !PGuards.isIntStorage(arg0Value_) && !PGuards.isLongStorage(arg0Value_) && !PGuards.isDoubleStorage(arg0Value_)) {
                            return TupleBuiltins.IterNode.doPTuple(arg0Value_, PythonLanguage.get(this));
                        }
                    }
                    // Any PythonAbstractNativeObject is accepted here; the node makes no further
                    // check before doNativeTuple.
                    if ((state_0 & 0b100000) != 0 && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        return TupleBuiltins.IterNode.doNativeTuple(arg0Value_1, PythonLanguage.get(this));
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Sets the bit of the first matching case and runs it. For example, a tuple with int
             * storage gives 0b1; a later tuple with double storage adds 0b1000, giving 0b1001, and
             * both then use the fast path.
             */
            private PBuiltinIterator executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTuple) {
                    PTuple arg0Value_ = (PTuple) arg0Value;
                    if (PGuards.isIntStorage(arg0Value_)) {
                        state_0 |= 0b1;
                        state_0_ = state_0;
                        return TupleBuiltins.IterNode.doPTupleInt(arg0Value_, PythonLanguage.get(this));
                    }
                    if (PGuards.isObjectStorage(arg0Value_)) {
                        state_0 |= 0b10;
                        state_0_ = state_0;
                        return TupleBuiltins.IterNode.doPTupleObject(arg0Value_, PythonLanguage.get(this));
                    }
                    if (PGuards.isLongStorage(arg0Value_)) {
                        state_0 |= 0b100;
                        state_0_ = state_0;
                        return TupleBuiltins.IterNode.doPTupleLong(arg0Value_, PythonLanguage.get(this));
                    }
                    if (PGuards.isDoubleStorage(arg0Value_)) {
                        state_0 |= 0b1000;
                        state_0_ = state_0;
                        return TupleBuiltins.IterNode.doPTupleDouble(arg0Value_, PythonLanguage.get(this));
                    }
                    // At this point the int, object, long and double tests have all failed, so
                    // this condition holds for any PTuple that reaches it, and every PTuple gets
                    // an iterator.
                    if (!PGuards.isIntStorage(arg0Value_) && !PGuards.isLongStorage(arg0Value_) && !PGuards.isDoubleStorage(arg0Value_)) {
                        state_0 |= 0b10000;
                        state_0_ = state_0;
                        return TupleBuiltins.IterNode.doPTuple(arg0Value_, PythonLanguage.get(this));
                    }
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    state_0 |= 0b100000;
                    state_0_ = state_0;
                    return TupleBuiltins.IterNode.doNativeTuple(arg0Value_1, PythonLanguage.get(this));
                }
                // Reached only for an argument that is neither a PTuple nor a native object,
                // including null.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * Factory for the hash node, which returns a primitive long hash.
     */
    @GeneratedBy(TupleBuiltins.HashNode.class)
    public static final class HashNodeFactory implements NodeFactory<TupleBuiltins.HashNode> {

        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        private HashNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.HashNode> getNodeClass() {
            return TupleBuiltins.HashNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.HashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TupleBuiltins.HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.HashNode create() {
            return new HashNodeGen();
        }

        /**
         * Bits 0-2 of state_0_ are specializations: 0b1 a tuple with a stored hash, 0b10 a tuple
         * whose hash is unset, 0b100 a native object. Bits 3-9 belong to the inlined hash helper.
         */
        @GeneratedBy(TupleBuiltins.HashNode.class)
        public static final class HashNodeGen extends TupleBuiltins.HashNode {

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            /**
             * The object hash helper gets seven bits starting at bit 3, leaving bits 0-2 free for
             * the specializations, plus three child slots.
             */
            private static final PyObjectHashNode INLINED_HASH = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class,
                    new InlineSupport.InlinableField[]{HashNodeGen.STATE_0_UPDATER.subUpdater(3, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hash_field1_",
                    TruffleString.HashCodeNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hash_field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hash_field3_", Node.class)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * One item reader shared by both computing specializations, so it is created at most
             * once whichever of them runs first.
             */
            @Node.Child
            private SequenceStorageNodes.GetItemNode getItem;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.HashCodeNode hash_field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node hash_field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node hash_field3_;

            private HashNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Mask 0b111 is nonzero once any specialization is active; otherwise the call goes
                // straight to specialization.
                if ((state_0 & 0b111) != 0) {
                    if ((state_0 & 0b11) != 0 && arg0Value instanceof PTuple) {
                        PTuple arg0Value_ = (PTuple) arg0Value;
                        // A tuple whose stored hash differs from HASH_UNSET returns that value
                        // through getHash without touching its elements.
                        if ((state_0 & 0b1) != 0 && (arg0Value_.getHash() != TupleBuiltins.HashNode.HASH_UNSET)) {
                            return getHash(arg0Value_);
                        }
                        // The computing path needs the shared child as well as the bit, and runs
                        // only while the tuple's hash is unset.
                        if ((state_0 & 0b10) != 0) {
                            SequenceStorageNodes.GetItemNode getItem_ = getItem;
                            if (getItem_ != null && (arg0Value_.getHash() == TupleBuiltins.HashNode.HASH_UNSET)) {
                                return computeHash(frameValue, arg0Value_, this, getItem_, INLINED_HASH);
                            }
                        }
                    }
                    // Native objects never use a stored hash; once 0b100 is set they always go
                    // through computeHash.
                    if ((state_0 & 0b100) != 0 && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        SequenceStorageNodes.GetItemNode getItem_1 = getItem;
                        if (getItem_1 != null) {
                            return computeHash(frameValue, arg0Value_1, this, getItem_1, INLINED_HASH);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * A PTuple is tried first for a stored hash, then for computing; a native object takes
             * the computing path; anything else fails.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTuple) {
                    PTuple arg0Value_ = (PTuple) arg0Value;
                    if (arg0Value_.getHash() != TupleBuiltins.HashNode.HASH_UNSET) {
                        state_0 |= 0b1;
                        state_0_ = state_0;
                        return getHash(arg0Value_);
                    }
                    Node inliningTarget__ = null;
                    // Reached when the hash is unset; computeHash then gets the shared item reader
                    // and the inlined hash helper.
                    if (arg0Value_.getHash() == TupleBuiltins.HashNode.HASH_UNSET) {
                        inliningTarget__ = this;
                        SequenceStorageNodes.GetItemNode getItem_;
                        // If the other computing specialization has already created the reader, it
                        // is reused here rather than replaced.
                        SequenceStorageNodes.GetItemNode getItem__shared = getItem;
                        if (getItem__shared != null) {
                            getItem_ = getItem__shared;
                        } else {
                            getItem_ = (SequenceStorageNodes.GetItemNode) insert((SequenceStorageNodes.GetItemNode.createNotNormalized()));
                            // A null reader cannot be cached, because null in getItem is what
                            // marks it as not yet created.
                            if (getItem_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // The field is written only if it is still null, so a reader that is
                        // already published is never replaced.
                        if (getItem == null) {
                            VarHandle.storeStoreFence();
                            getItem = getItem_;
                        }
                        state_0 |= 0b10;
                        state_0_ = state_0;
                        return computeHash(frameValue, arg0Value_, inliningTarget__, getItem_, INLINED_HASH);
                    }
                }
                Node inliningTarget__2 = null;
                // Native objects follow the same create-or-reuse steps for the shared reader as
                // the PTuple computing path above.
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    inliningTarget__2 = this;
                    SequenceStorageNodes.GetItemNode getItem_1;
                    SequenceStorageNodes.GetItemNode getItem_1_shared = getItem;
                    if (getItem_1_shared != null) {
                        getItem_1 = getItem_1_shared;
                    } else {
                        getItem_1 = (SequenceStorageNodes.GetItemNode) insert((SequenceStorageNodes.GetItemNode.createNotNormalized()));
                        if (getItem_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (getItem == null) {
                        VarHandle.storeStoreFence();
                        getItem = getItem_1;
                    }
                    state_0 |= 0b100;
                    state_0_ = state_0;
                    return computeHash(frameValue, arg0Value_1, inliningTarget__2, getItem_1, INLINED_HASH);
                }
                // Reached for an argument that is neither a PTuple nor a native object, null
                // included.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * Factory for the __getnewargs__ node, which takes only the tuple.
     */
    @GeneratedBy(TupleBuiltins.GetNewargsNode.class)
    public static final class GetNewargsNodeFactory implements NodeFactory<TupleBuiltins.GetNewargsNode> {

        private static final GetNewargsNodeFactory GET_NEWARGS_NODE_FACTORY_INSTANCE = new GetNewargsNodeFactory();

        private GetNewargsNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.GetNewargsNode> getNodeClass() {
            return TupleBuiltins.GetNewargsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.GetNewargsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TupleBuiltins.GetNewargsNode> getInstance() {
            return GET_NEWARGS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.GetNewargsNode create() {
            return new GetNewargsNodeGen();
        }

        /**
         * No own bits; bits 0-1 of state_0_ belong to the storage lookup, and doIt runs on every
         * call without guards.
         */
        @GeneratedBy(TupleBuiltins.GetNewargsNode.class)
        public static final class GetNewargsNodeGen extends TupleBuiltins.GetNewargsNode {

            private static final InlineSupport.StateField STATE_0_GetNewargsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{GetNewargsNodeGen.STATE_0_GetNewargsNode_UPDATER.subUpdater(0, 2)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            private GetNewargsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Looks up the PythonLanguage through this node on each call and passes it to doIt
                // along with the storage helper.
                return TupleBuiltins.GetNewargsNode.doIt(arg0Value, this, INLINED_GET_TUPLE_STORAGE_, PythonLanguage.get(this));
            }
        }
    }

    /**
     * Factory for the class subscription node, which takes the class and the subscript.
     */
    @GeneratedBy(TupleBuiltins.ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<TupleBuiltins.ClassGetItemNode> {

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<TupleBuiltins.ClassGetItemNode> getNodeClass() {
            return TupleBuiltins.ClassGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: the receiver and the item it is subscripted with.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleBuiltins.ClassGetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TupleBuiltins.ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleBuiltins.ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        /**
         * Has no state and no children; each call forwards both arguments and the current
         * PythonLanguage to classGetItem.
         */
        @GeneratedBy(TupleBuiltins.ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends TupleBuiltins.ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                return TupleBuiltins.ClassGetItemNode.classGetItem(arg0Value, arg1Value, PythonLanguage.get(this));
            }
        }
    }
}
