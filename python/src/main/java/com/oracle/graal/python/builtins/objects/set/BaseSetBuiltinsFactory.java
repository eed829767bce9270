/*
 * Builds the Truffle nodes behind the Python set and frozenset builtins: repr, iteration, length,
 * reduce, rich comparison, membership, the four binary operators, subset, superset and disjoint
 * tests, and class subscription. getFactories hands out one singleton factory per builtin, and
 * each factory's create() returns a fresh node that starts with all state bits zero. On each call
 * a node's execute tests its state bits and the argument types, then calls the matching static or
 * instance method of BaseSetBuiltins. When nothing matches, it drops to the interpreter, where
 * executeAndSpecialize sets a bit, fills any lazy caches and runs the chosen case. Helper nodes
 * are shared static objects that keep their per-node state in bit ranges of the owner's int fields
 * and in named reference fields, so those ranges and names must stay consistent.
 */
package com.oracle.graal.python.builtins.objects.set;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage.LengthNode;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes.GetSetStorageNode;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodesFactory.GetSetStorageNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageAddAllToOther;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageAreDisjoint;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageCopy;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageDiff;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageGetItem;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageGetIterator;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIntersect;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIteratorKey;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIteratorNext;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageLen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageXor;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.IsKeysSubset;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageAddAllToOtherNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageAreDisjointNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageCopyNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageDiffNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageGetItemNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageIntersectNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageLenNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageXorNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.IsKeysSubsetNodeGen;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.AndNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.BaseContainsNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.BaseIsDisjointNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.BaseIsSubsetNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.BaseIsSupersetNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.BaseIterNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.BaseReduceNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.BaseReprNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.BaseSetLenSlotNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.BaseSetRichCmpNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.ClassGetItemNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.ConvertKeyNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.CreateSetNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.OrNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.SubNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.XorNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetObjectSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetNameNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.GetNameNodeGen;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectGetStateNode;
import com.oracle.graal.python.lib.PyObjectGetStateNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject.CopyPropertiesNode;
import com.oracle.truffle.api.object.DynamicObject.GetKeyArrayNode;
import com.oracle.truffle.api.object.DynamicObject.GetNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder.AppendStringNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder.ToStringNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static nested types: one NodeFactory per exposed builtin, plus CreateSetNodeGen and
 * ConvertKeyNodeGen, which are helpers that other nodes here embed through inline() and which have
 * no factory of their own.
 */
@GeneratedBy(BaseSetBuiltins.class)
public final class BaseSetBuiltinsFactory {

    /**
     * Returns an immutable list of 14 factory singletons. CreateSetNodeGen and ConvertKeyNodeGen
     * are absent because they expose only inline(), not a NodeFactory. A new builtin node appears
     * in this list only if its factory's getInstance() is added here.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                BaseReprNodeFactory.getInstance(),
                BaseIterNodeFactory.getInstance(),
                BaseSetLenSlotNodeFactory.getInstance(),
                BaseReduceNodeFactory.getInstance(),
                BaseSetRichCmpNodeFactory.getInstance(),
                BaseContainsNodeFactory.getInstance(),
                SubNodeFactory.getInstance(),
                AndNodeFactory.getInstance(),
                OrNodeFactory.getInstance(),
                XorNodeFactory.getInstance(),
                BaseIsSubsetNodeFactory.getInstance(),
                BaseIsSupersetNodeFactory.getInstance(),
                BaseIsDisjointNodeFactory.getInstance(),
                ClassGetItemNodeFactory.getInstance());
    }

    /**
     * Factory for the set repr node. It holds no state, so one private instance serves every
     * request.
     */
    @GeneratedBy(BaseReprNode.class)
    static final class BaseReprNodeFactory implements NodeFactory<BaseReprNode> {

        /**
         * Single shared instance. The constructor below is private, so getInstance() is the only
         * way to obtain it.
         */
        private static final BaseReprNodeFactory BASE_REPR_NODE_FACTORY_INSTANCE = new BaseReprNodeFactory();

        private BaseReprNodeFactory() {
        }

        @Override
        public Class<BaseReprNode> getNodeClass() {
            return BaseReprNode.class;
        }

        /**
         * Lists one Node.class entry per executed argument. Repr executes on just the receiver, so
         * the list has a single entry.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Declares one creation signature with no parameters, which is why createNode accepts
            // only an empty argument array.
            return List.of(List.of());
        }

        @Override
        public BaseReprNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected. For example, createNode(x) throws
            // IllegalArgumentException rather than ignoring x.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private accessor used by getFactories.
         */
        static NodeFactory<BaseReprNode> getInstance() {
            return BASE_REPR_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see BaseReprNode#repr
         */
        @NeverDefault
        public static BaseReprNode create() {
            // Each call builds a new node whose state ints and caches start at zero and null, so
            // it begins unspecialized.
            return new BaseReprNodeGen();
        }

        /**
         * Repr node with a single specialization for PBaseSet receivers, marked by bit 0 of
         * state_0_. It embeds seven helper nodes whose state is packed into three ints, and it
         * keeps two string-builder nodes as lazily created children.
         */
        @GeneratedBy(BaseReprNode.class)
        static final class BaseReprNodeGen extends BaseReprNode {

            /**
             * These state descriptors find the int fields declared below by name through this
             * class's lookup, so the strings must match the field names exactly. A mismatch fails
             * when the class is initialised, not at the call.
             */
            private static final InlineSupport.StateField STATE_1_BaseReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_0_BaseReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The repr helper needs more bits than remain in one int. It takes all 32 bits of
             * state_1_ and bits 20..27 of state_0_ (offset 20, width 8), plus twelve reference
             * slots, field2 through field13, each named and typed here.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                            STATE_1_BaseReprNode_UPDATER.subUpdater(0, 32), STATE_0_BaseReprNode_UPDATER.subUpdater(20, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field4_", Object.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field9_", ObjectNodes.DefaultObjectReprNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field10_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field12_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field13_", Node.class)));

            /**
             * GetNameNode takes bits 28..30 of state_0_. With bit 0 for the specialization, 1..5
             * for the storage iterator, 6..14 for next, 15..19 for key and 20..27 for repr, only
             * bit 31 of state_0_ is left free.
             */
            private static final GetNameNode INLINED_GET_NAME_NODE_ = GetNameNodeGen.inline(InlineSupport.InlineTarget.create(GetNameNode.class,
                            STATE_0_BaseReprNode_UPDATER.subUpdater(28, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getNameNode__field1_", Node.class)));

            /**
             * A third int is needed because state_0_ and state_1_ are nearly or fully used.
             * state_2_ carries GetClassNode and the length helper.
             */
            private static final InlineSupport.StateField STATE_2_BaseReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * GetClassNode takes bits 0..11 of state_2_ and two reference slots.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            STATE_2_BaseReprNode_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));

            /**
             * The length helper sits in bits 12..16 of state_2_, directly after GetClassNode's 12
             * bits. Moving or widening either range means re-checking the other so the two stay
             * disjoint.
             */
            private static final HashingStorageLen INLINED_LEN_NODE_ = HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageLen.class,
                            STATE_2_BaseReprNode_UPDATER.subUpdater(12, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field1_", LengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field2_", Node.class)));

            /**
             * The storage iterator helper starts at bit 1, right after the specialization flag in
             * bit 0, and is 5 bits wide.
             */
            private static final HashingStorageGetIterator INLINED_GET_STORAGE_ITERATOR_ = HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageGetIterator.class,
                            STATE_0_BaseReprNode_UPDATER.subUpdater(1, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStorageIterator__field1_", GetKeyArrayNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStorageIterator__field2_", InteropLibrary.class)));

            /**
             * The iterator-next helper takes 9 bits, bits 6..14 of state_0_.
             */
            private static final HashingStorageIteratorNext INLINED_ITERATOR_NEXT_ = HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageIteratorNext.class,
                            STATE_0_BaseReprNode_UPDATER.subUpdater(6, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorNext__field1_", GetNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorNext__field2_", InteropLibrary.class)));

            /**
             * The iterator-key helper takes bits 15..19 of state_0_, which ends the contiguous run
             * before repr's 20..27.
             */
            private static final HashingStorageIteratorKey INLINED_ITERATOR_KEY_ = HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageIteratorKey.class,
                            STATE_0_BaseReprNode_UPDATER.subUpdater(15, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorKey__field1_", Node.class)));

            /**
             * These are the bit words that the updaters above read and write. CompilationFinal
             * lets compiled code treat their current values as constants, so they may only change
             * after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * These reference slots belong to the embedded repr helper and are reached only
             * through the ReferenceField descriptor with the same name. Each declared type must
             * match the class passed there.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode repr__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object repr__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode repr__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node repr__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field13_;
            /**
             * Reference slot for the GetNameNode helper, bound by name in its InlineTarget.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getNameNode__field1_;
            /**
             * Reference slots for the GetClassNode helper. The second one is typed
             * GetRegisteredClassNode to match its descriptor.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            /**
             * Reference slots for the HashingStorageLen helper.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private LengthNode lenNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lenNode__field2_;
            /**
             * Reference slots for the storage iterator helper: a key-array node and an interop
             * library.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private GetKeyArrayNode getStorageIterator__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary getStorageIterator__field2_;
            /**
             * Reference slots for the iterator-next helper.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private GetNode iteratorNext__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary iteratorNext__field2_;
            /**
             * Reference slot for the iterator-key helper.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node iteratorKey__field1_;
            /**
             * Builder nodes are created lazily in executeAndSpecialize and stay null until the
             * first PBaseSet call. The fast path null-checks both before using them.
             */
            @Node.Child private AppendStringNode appendStringNode_;
            @Node.Child private ToStringNode toStringNode_;

            /**
             * The constructor is private, so instances come only from
             * BaseReprNodeFactory.create(), with every state bit zero.
             */
            private BaseReprNodeGen() {
                super();
            }

            /**
             * Fast path: it runs repr only when bit 0 is set, the argument is a PBaseSet and both
             * cached builder nodes are non-null. A first call, a call with a non-set argument, or
             * a still-null cache falls through to executeAndSpecialize.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Reads the state once into a local, so both tests below use the same value.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active BaseReprNode.repr(VirtualFrame, PBaseSet, Node, PyObjectReprAsTruffleStringNode, TypeNodes.GetNameNode, GetClassNode, HashingStorageLen, HashingStorageGetIterator, HashingStorageIteratorNext, HashingStorageIteratorKey, AppendStringNode, ToStringNode) */ && arg0Value instanceof PBaseSet) {
                    PBaseSet arg0Value_ = (PBaseSet) arg0Value;
                    AppendStringNode appendStringNode__ = this.appendStringNode_;
                    if (appendStringNode__ != null) {
                        ToStringNode toStringNode__ = this.toStringNode_;
                        if (toStringNode__ != null) {
                            // This node is the inlining target, because every embedded helper
                            // keeps its bits and references in this node's own fields.
                            Node inliningTarget__ = this;
                            return BaseReprNode.repr(frameValue, arg0Value_, inliningTarget__, INLINED_REPR_, INLINED_GET_NAME_NODE_, INLINED_GET_CLASS_NODE_, INLINED_LEN_NODE_, INLINED_GET_STORAGE_ITERATOR_, INLINED_ITERATOR_NEXT_, INLINED_ITERATOR_KEY_, appendStringNode__, toStringNode__);
                        }
                    }
                }
                // Invalidates compiled code before the state can change, because compiled code has
                // folded the CompilationFinal state_0_ as a constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Slow path, run in the interpreter. For a PBaseSet it creates and adopts both builder
             * nodes, publishes them, sets bit 0 and runs repr. For anything else it throws, since
             * repr has no fallback specialization.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBaseSet) {
                    PBaseSet arg0Value_ = (PBaseSet) arg0Value;
                    inliningTarget__ = this;
                    // insert() adopts the new node as a child of this node, giving it a parent in
                    // the tree before it is stored.
                    AppendStringNode appendStringNode__ = this.insert(AppendStringNode.create());
                    // The cache is declared never-default, so null is treated as an error here. If
                    // null were stored, the fast path's null check would fail on every call and
                    // keep sending calls back to this slow path.
                    Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's construction before the field store, so a
                    // thread reading appendStringNode_ without a lock does not see a half-built
                    // node.
                    VarHandle.storeStoreFence();
                    this.appendStringNode_ = appendStringNode__;
                    ToStringNode toStringNode__ = this.insert(ToStringNode.create());
                    Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toStringNode_ = toStringNode__;
                    // The specialization bit is written after both caches, so a reader that sees
                    // bit 0 normally finds them set. The fast path still null-checks them.
                    state_0 = state_0 | 0b1 /* add-active BaseReprNode.repr(VirtualFrame, PBaseSet, Node, PyObjectReprAsTruffleStringNode, TypeNodes.GetNameNode, GetClassNode, HashingStorageLen, HashingStorageGetIterator, HashingStorageIteratorNext, HashingStorageIteratorKey, AppendStringNode, ToStringNode) */;
                    state_0_ = state_0;
                    return BaseReprNode.repr(frameValue, arg0Value_, inliningTarget__, INLINED_REPR_, INLINED_GET_NAME_NODE_, INLINED_GET_CLASS_NODE_, INLINED_LEN_NODE_, INLINED_GET_STORAGE_ITERATOR_, INLINED_ITERATOR_NEXT_, INLINED_ITERATOR_KEY_, appendStringNode__,
                                    toStringNode__);
                }
                // No specialization accepts a non-set receiver. The exception records this node
                // and the rejected value.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Factory for the set iterator node. It follows the same singleton and zero-argument pattern
     * as the repr factory.
     */
    @GeneratedBy(BaseIterNode.class)
    protected static final class BaseIterNodeFactory implements NodeFactory<BaseIterNode> {

        private static final BaseIterNodeFactory BASE_ITER_NODE_FACTORY_INSTANCE = new BaseIterNodeFactory();

        private BaseIterNodeFactory() {
        }

        @Override
        public Class<BaseIterNode> getNodeClass() {
            return BaseIterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One executed argument: the set being iterated.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseIterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Protected accessor used by getFactories.
         */
        protected static NodeFactory<BaseIterNode> getInstance() {
            return BASE_ITER_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see BaseIterNode#doBaseSet
         */
        @NeverDefault
        public static BaseIterNode create() {
            // Returns a new, unshared node each time.
            return new BaseIterNodeGen();
        }

        /**
         * Iterator node with one specialization and no lazy caches, so there is no specialization
         * bit and execute tests the type alone. state_0_ carries only helper bits:
         * HashingStorageLen in 0..4 and HashingStorageGetIterator in 5..9.
         */
        @GeneratedBy(BaseIterNode.class)
        protected static final class BaseIterNodeGen extends BaseIterNode {

            private static final InlineSupport.StateField STATE_0_BaseIterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The length helper takes the lowest 5 bits, so bit 0 here is helper state, unlike
             * repr, where bit 0 marks the specialization.
             */
            private static final HashingStorageLen INLINED_LEN_NODE_ = HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageLen.class,
                            STATE_0_BaseIterNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field1_", LengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field2_", Node.class)));

            /**
             * The storage iterator helper takes bits 5..9, directly after the length helper.
             */
            private static final HashingStorageGetIterator INLINED_GET_ITERATOR_ = HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageGetIterator.class,
                            STATE_0_BaseIterNode_UPDATER.subUpdater(5, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterator__field1_", GetKeyArrayNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterator__field2_", InteropLibrary.class)));

            /**
             * Only helper state lives here, and it is read and written through the two updaters
             * above.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private LengthNode lenNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lenNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetKeyArrayNode getIterator__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary getIterator__field2_;

            private BaseIterNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Every PBaseSet goes straight to doBaseSet, because nothing needs to be
                // initialised first.
                if (arg0Value instanceof PBaseSet) {
                    PBaseSet arg0Value_ = (PBaseSet) arg0Value;
                    Node inliningTarget__ = this;
                    // The language instance is looked up from this node on each call and passed to
                    // doBaseSet.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return BaseIterNode.doBaseSet(arg0Value_, inliningTarget__, INLINED_LEN_NODE_, INLINED_GET_ITERATOR_, language__);
                }
                // A non-set argument invalidates and throws, and nothing is recorded. The next
                // call repeats the same type test.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * This factory also offers an uncached instance, usable where no node tree exists to adopt a
     * cached node.
     */
    @GeneratedBy(BaseSetLenSlotNode.class)
    protected static final class BaseSetLenSlotNodeFactory implements NodeFactory<BaseSetLenSlotNode> {

        private static final BaseSetLenSlotNodeFactory BASE_SET_LEN_SLOT_NODE_FACTORY_INSTANCE = new BaseSetLenSlotNodeFactory();

        private BaseSetLenSlotNodeFactory() {
        }

        @Override
        public Class<BaseSetLenSlotNode> getNodeClass() {
            return BaseSetLenSlotNode.class;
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
        public BaseSetLenSlotNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared Uncached singleton, not a new node.
         */
        @Override
        public BaseSetLenSlotNode getUncachedInstance() {
            return BaseSetLenSlotNodeGen.UNCACHED;
        }

        /**
         * Protected accessor used by getFactories.
         */
        protected static NodeFactory<BaseSetLenSlotNode> getInstance() {
            return BASE_SET_LEN_SLOT_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see BaseSetLenSlotNode#len
         */
        @NeverDefault
        public static BaseSetLenSlotNode create() {
            return new BaseSetLenSlotNodeGen();
        }

        /**
         * @see BaseSetLenSlotNode#len
         */
        @NeverDefault
        public static BaseSetLenSlotNode getUncached() {
            // Same shared instance as getUncachedInstance().
            return BaseSetLenSlotNodeGen.UNCACHED;
        }

        /**
         * Length node with one specialization and no lazy caches. Bits 0..4 of state_0_ belong to
         * the embedded length helper.
         */
        @GeneratedBy(BaseSetLenSlotNode.class)
        protected static final class BaseSetLenSlotNodeGen extends BaseSetLenSlotNode {

            private static final InlineSupport.StateField STATE_0_BaseSetLenSlotNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final HashingStorageLen INLINED_LEN_NODE_ = HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageLen.class,
                            STATE_0_BaseSetLenSlotNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field1_", LengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field2_", Node.class)));

            /**
             * One uncached instance serves every caller, because it keeps no per-site state.
             */
            private static final BaseSetLenSlotNode UNCACHED = new Uncached();

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private LengthNode lenNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lenNode__field2_;

            private BaseSetLenSlotNodeGen() {
                super();
            }

            /**
             * Returns a primitive int, so callers that need the length as an int avoid boxing.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PBaseSet) {
                    PBaseSet arg0Value_ = (PBaseSet) arg0Value;
                    Node inliningTarget__ = this;
                    // This node is the inlining target for the length helper, whose state sits in
                    // this node's fields.
                    return BaseSetLenSlotNode.len(arg0Value_, inliningTarget__, INLINED_LEN_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // A non-set receiver throws after invalidation. No state is recorded.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Constructs the exception behind a TruffleBoundary, so partial evaluation does not
             * follow its construction.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode_, Object arg0Value) {
                return new UnsupportedSpecializationException(thisNode_, null, arg0Value);
            }

            /**
             * Uncached variant: DenyReplace and UnadoptableNode keep it out of any tree and stop
             * it from being rewritten, which lets one instance be used from any context.
             */
            @GeneratedBy(BaseSetLenSlotNode.class)
            @DenyReplace
            private static final class Uncached extends BaseSetLenSlotNode implements UnadoptableNode {

                @Override
                public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                    // Transfers to the interpreter on entry, so a compiled caller deoptimizes
                    // instead of compiling this path.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof PBaseSet) {
                        PBaseSet arg0Value_ = (PBaseSet) arg0Value;
                        // Uses the uncached length helper and passes this node as the inlining
                        // target, since the uncached helper keeps no state in it.
                        return BaseSetLenSlotNode.len(arg0Value_, this, HashingStorageLenNodeGen.getUncached());
                    }
                    // Uses the boundary helper above to build the exception for a non-set
                    // argument.
                    throw newUnsupportedSpecializationException1(this, arg0Value);
                }

            }

        }

    }

    /**
     * Factory for the reduce node, with the same singleton and zero-argument shape as the others.
     */
    @GeneratedBy(BaseReduceNode.class)
    protected static final class BaseReduceNodeFactory implements NodeFactory<BaseReduceNode> {

        private static final BaseReduceNodeFactory BASE_REDUCE_NODE_FACTORY_INSTANCE = new BaseReduceNodeFactory();

        private BaseReduceNodeFactory() {
        }

        @Override
        public Class<BaseReduceNode> getNodeClass() {
            return BaseReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One executed argument: the set being reduced.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        protected static NodeFactory<BaseReduceNode> getInstance() {
            return BASE_REDUCE_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see BaseReduceNode#reduce
         */
        @NeverDefault
        public static BaseReduceNode create() {
            // Returns a new node each time.
            return new BaseReduceNodeGen();
        }

        /**
         * Reduce node with one specialization and no lazy caches. Six embedded helpers share two
         * ints: state_0_ holds length 0..4, iterator 5..9, next 10..18 and key 19..23 (24 bits
         * used), and state_1_ holds GetClassNode 0..11 and PyObjectGetStateNode 12..20.
         */
        @GeneratedBy(BaseReduceNode.class)
        protected static final class BaseReduceNodeGen extends BaseReduceNode {

            private static final InlineSupport.StateField STATE_0_BaseReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final HashingStorageLen INLINED_LEN_NODE_ = HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageLen.class,
                            STATE_0_BaseReduceNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field1_", LengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field2_", Node.class)));

            private static final HashingStorageGetIterator INLINED_GET_ITER_ = HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageGetIterator.class,
                            STATE_0_BaseReduceNode_UPDATER.subUpdater(5, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", GetKeyArrayNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field2_", InteropLibrary.class)));

            /**
             * The iterator-next helper takes 9 bits starting at bit 10, right after the iterator's
             * 5..9.
             */
            private static final HashingStorageIteratorNext INLINED_ITER_NEXT_ = HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageIteratorNext.class,
                            STATE_0_BaseReduceNode_UPDATER.subUpdater(10, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterNext__field1_", GetNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterNext__field2_", InteropLibrary.class)));

            /**
             * The key helper ends at bit 23, leaving bits 24..31 of state_0_ unused.
             */
            private static final HashingStorageIteratorKey INLINED_GET_ITER_KEY_ = HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageIteratorKey.class,
                            STATE_0_BaseReduceNode_UPDATER.subUpdater(19, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterKey__field1_", Node.class)));

            /**
             * A second word is needed for the class and state helpers, since state_0_ has only 8
             * bits left.
             */
            private static final InlineSupport.StateField STATE_1_BaseReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            STATE_1_BaseReduceNode_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));

            /**
             * The state helper takes 9 bits at offset 12 of state_1_, after GetClassNode's 12
             * bits, and nine reference slots. These include unary, binary, ternary and quaternary
             * call-method nodes.
             */
            private static final PyObjectGetStateNode INLINED_GET_STATE_NODE_ = PyObjectGetStateNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetStateNode.class,
                            STATE_1_BaseReduceNode_UPDATER.subUpdater(12, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field5_", CallUnaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field6_", CallBinaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field7_", CallTernaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field9_", Node.class)));

            /**
             * Both ints hold helper state only. There is no specialization flag, because execute
             * has one path.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private LengthNode lenNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lenNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetKeyArrayNode getIter__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary getIter__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetNode iterNext__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary iterNext__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIterKey__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            /**
             * Reference slots for the embedded state helper, matched by name to the nine
             * descriptors above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode getStateNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode getStateNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode getStateNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode getStateNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field9_;

            private BaseReduceNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Like the iterator node, every PBaseSet goes directly to reduce, and anything
                // else throws.
                if (arg0Value instanceof PBaseSet) {
                    PBaseSet arg0Value_ = (PBaseSet) arg0Value;
                    Node inliningTarget__ = this;
                    // The language is fetched from this node on each call and passed as the last
                    // argument of reduce.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return BaseReduceNode.reduce(frameValue, arg0Value_, inliningTarget__, INLINED_LEN_NODE_, INLINED_GET_ITER_, INLINED_ITER_NEXT_, INLINED_GET_ITER_KEY_, INLINED_GET_CLASS_NODE_,
                                    INLINED_GET_STATE_NODE_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Factory for the rich-comparison node.
     */
    @GeneratedBy(BaseSetRichCmpNode.class)
    protected static final class BaseSetRichCmpNodeFactory implements NodeFactory<BaseSetRichCmpNode> {

        private static final BaseSetRichCmpNodeFactory BASE_SET_RICH_CMP_NODE_FACTORY_INSTANCE = new BaseSetRichCmpNodeFactory();

        private BaseSetRichCmpNodeFactory() {
        }

        @Override
        public Class<BaseSetRichCmpNode> getNodeClass() {
            return BaseSetRichCmpNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three executed arguments: self, other and the comparison operator.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseSetRichCmpNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        protected static NodeFactory<BaseSetRichCmpNode> getInstance() {
            return BASE_SET_RICH_CMP_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see BaseSetRichCmpNode#doIt
         */
        @NeverDefault
        public static BaseSetRichCmpNode create() {
            // Returns a new node each time.
            return new BaseSetRichCmpNodeGen();
        }

        /**
         * Comparison node with two specializations: doIt for two PBaseSet operands (bit 0) and
         * doGeneric for everything else (bit 1). Bits 2..15 of state_0_ hold two length helpers, a
         * condition profile and IsKeysSubset.
         */
        @GeneratedBy(BaseSetRichCmpNode.class)
        protected static final class BaseSetRichCmpNodeGen extends BaseSetRichCmpNode {

            private static final InlineSupport.StateField STATE_0_BaseSetRichCmpNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The length helper for self takes bits 2..6, just above the two specialization bits.
             */
            private static final HashingStorageLen INLINED_IT_LEN_SELF_NODE_ = HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageLen.class,
                            STATE_0_BaseSetRichCmpNode_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_lenSelfNode__field1_", LengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_lenSelfNode__field2_", Node.class)));

            /**
             * The length helper for other takes bits 7..11, so the two length helpers keep
             * separate state even though they are the same kind of node.
             */
            private static final HashingStorageLen INLINED_IT_LEN_OTHER_NODE_ = HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageLen.class,
                            STATE_0_BaseSetRichCmpNode_UPDATER.subUpdater(7, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_lenOtherNode__field1_", LengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_lenOtherNode__field2_", Node.class)));

            /**
             * The condition profile takes bits 12..13, recording which outcomes of one branch
             * inside doIt have occurred.
             */
            private static final InlinedConditionProfile INLINED_IT_SIZE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            STATE_0_BaseSetRichCmpNode_UPDATER.subUpdater(12, 2)));

            /**
             * IsKeysSubset takes bits 14..15 and one reference slot.
             */
            private static final IsKeysSubset INLINED_IT_ISSUBSET_NODE_ = IsKeysSubsetNodeGen.inline(InlineSupport.InlineTarget.create(IsKeysSubset.class,
                            STATE_0_BaseSetRichCmpNode_UPDATER.subUpdater(14, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_issubsetNode__field1_", Node.class)));

            /**
             * Holds both specialization bits and the helpers' bits together, which is why execute
             * masks with 0b11 before testing specializations.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private LengthNode it_lenSelfNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node it_lenSelfNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private LengthNode it_lenOtherNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node it_lenOtherNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node it_issubsetNode__field1_;

            private BaseSetRichCmpNodeGen() {
                super();
            }

            /**
             * Decides whether doGeneric may handle these arguments. It returns false only while
             * doIt is inactive and both operands are sets, so such a pair goes to
             * executeAndSpecialize and turns on doIt. Example: state 0b10 with two sets gives
             * false; state 0b11 gives true, but the doIt branch has already returned for that
             * pair.
             */
            private boolean fallbackGuard_(int state_0, Object selfObj, Object otherObj, RichCmpOp op) {
                if (((state_0 & 0b1)) == 0 /* is-not BaseSetRichCmpNode.doIt(VirtualFrame, PBaseSet, PBaseSet, RichCmpOp, Node, HashingStorageLen, HashingStorageLen, InlinedConditionProfile, IsKeysSubset) */
                                && (selfObj instanceof PBaseSet && otherObj instanceof PBaseSet)) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfObj, Object otherObj, RichCmpOp op) {
                int state_0 = state_0_;
                // With no specialization bit set, every call goes to the slow path. Helper bits
                // above bit 1 are ignored by the mask.
                if ((state_0 & 0b11) != 0 /* is-active doIt(VirtualFrame, PBaseSet, PBaseSet, RichCmpOp, Node, HashingStorageLen, HashingStorageLen, InlinedConditionProfile, IsKeysSubset) || doGeneric(Object, Object, RichCmpOp) */) {
                    // The doIt test checks the bit and the type of self first, then the type of
                    // other, so a set compared with a non-set falls through to the generic test.
                    if ((state_0 & 0b1) != 0 /* is-active BaseSetRichCmpNode.doIt(VirtualFrame, PBaseSet, PBaseSet, RichCmpOp, Node, HashingStorageLen, HashingStorageLen, InlinedConditionProfile, IsKeysSubset) */ && selfObj instanceof PBaseSet) {
                        PBaseSet selfObj_ = (PBaseSet) selfObj;
                        if (otherObj instanceof PBaseSet) {
                            PBaseSet otherObj_ = (PBaseSet) otherObj;
                            Node inliningTarget__ = this;
                            // This node is the inlining target for all four helpers, since their
                            // fields are on this node.
                            return BaseSetRichCmpNode.doIt(frameValue, selfObj_, otherObj_, op, inliningTarget__, INLINED_IT_LEN_SELF_NODE_, INLINED_IT_LEN_OTHER_NODE_, INLINED_IT_SIZE_PROFILE_,
                                            INLINED_IT_ISSUBSET_NODE_);
                        }
                    }
                    // doGeneric runs only when its bit is set and the guard confirms doIt should
                    // not take these arguments.
                    if ((state_0 & 0b10) != 0 /* is-active BaseSetRichCmpNode.doGeneric(Object, Object, RichCmpOp) */ && fallbackGuard_(state_0, selfObj, otherObj, op)) {
                        return BaseSetRichCmpNode.doGeneric(selfObj, otherObj, op);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfObj, otherObj, op);
            }

            /**
             * Picks doIt when both operands are sets and doGeneric otherwise. Bits are only ever
             * added, so once both are set the node serves both kinds of input without
             * respecializing.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfObj, Object otherObj, RichCmpOp op) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfObj instanceof PBaseSet && otherObj instanceof PBaseSet) {
                    PBaseSet selfObj_ = (PBaseSet) selfObj;
                    PBaseSet otherObj_ = (PBaseSet) otherObj;
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b1 /* add-active BaseSetRichCmpNode.doIt(VirtualFrame, PBaseSet, PBaseSet, RichCmpOp, Node, HashingStorageLen, HashingStorageLen, InlinedConditionProfile, IsKeysSubset) */;
                    state_0_ = state_0;
                    return BaseSetRichCmpNode.doIt(frameValue, selfObj_, otherObj_, op, inliningTarget__, INLINED_IT_LEN_SELF_NODE_, INLINED_IT_LEN_OTHER_NODE_, INLINED_IT_SIZE_PROFILE_, INLINED_IT_ISSUBSET_NODE_);
                }
                // Any other pair, including a set with a non-set, turns on doGeneric. No lazy
                // cache is involved, so this path never throws.
                state_0 = state_0 | 0b10 /* add-active BaseSetRichCmpNode.doGeneric(Object, Object, RichCmpOp) */;
                state_0_ = state_0;
                return BaseSetRichCmpNode.doGeneric(selfObj, otherObj, op);
            }

        }

    }

    /**
     * Factory for the membership test node.
     */
    @GeneratedBy(BaseContainsNode.class)
    protected static final class BaseContainsNodeFactory implements NodeFactory<BaseContainsNode> {

        private static final BaseContainsNodeFactory BASE_CONTAINS_NODE_FACTORY_INSTANCE = new BaseContainsNodeFactory();

        private BaseContainsNodeFactory() {
        }

        @Override
        public Class<BaseContainsNode> getNodeClass() {
            return BaseContainsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments: the set and the candidate key.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseContainsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        protected static NodeFactory<BaseContainsNode> getInstance() {
            return BASE_CONTAINS_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see BaseContainsNode#contains
         */
        @NeverDefault
        public static BaseContainsNode create() {
            // Returns a new node each time.
            return new BaseContainsNodeGen();
        }

        /**
         * Membership node with one specialization and no lazy caches. state_0_ holds
         * ConvertKeyNode in bits 0..1 and HashingStorageGetItem in bits 2..5, and both helpers are
         * handed to contains.
         */
        @GeneratedBy(BaseContainsNode.class)
        protected static final class BaseContainsNodeGen extends BaseContainsNode {

            private static final InlineSupport.StateField STATE_0_BaseContainsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * ConvertKeyNode is embedded with 2 state bits and one Node reference, exactly what
             * ConvertKeyNodeGen.inline declares it needs. Its PSetData child is stored in
             * conv__field1_.
             */
            private static final ConvertKeyNode INLINED_CONV_ = ConvertKeyNodeGen.inline(InlineSupport.InlineTarget.create(ConvertKeyNode.class,
                            STATE_0_BaseContainsNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "conv__field1_", Node.class)));

            /**
             * The storage lookup helper takes bits 2..5 and four reference slots.
             */
            private static final HashingStorageGetItem INLINED_GET_ITEM_ = HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageGetItem.class,
                            STATE_0_BaseContainsNode_UPDATER.subUpdater(2, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Receives ConvertKeyNode's lazily created PSetData, inserted as a child of this node
             * by that helper's slow path.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node conv__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field4_;

            private BaseContainsNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean executeBoolean(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PBaseSet) {
                    PBaseSet arg0Value_ = (PBaseSet) arg0Value;
                    Node inliningTarget__ = this;
                    // Only the receiver's type is checked; the key can be any object.
                    return BaseContainsNode.contains(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_CONV_, INLINED_GET_ITEM_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // A non-set receiver throws with both arguments recorded. Nothing is cached.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

    }

    /**
     * Helper that other nodes embed to build a result set from a storage. It picks doSet when
     * anotherObject is a PSet and doFrozenSet when it is a PFrozenSet. Its two state bits live in
     * the embedding node.
     */
    @GeneratedBy(CreateSetNode.class)
    static final class CreateSetNodeGen {

        /**
         * @see CreateSetNode#doSet
         */
        @NeverDefault
        public static CreateSetNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) InlineSupport.InlineTarget inliningTarget) {
            // The caller's InlineTarget must provide a 2-bit state range. For example, SubNodeGen
            // passes bits 14..15 of pBaseSet_state_0_, OrNodeGen bits 12..13 and XorNodeGen bits
            // 4..5 of their state_0_.
            return new Inlined(inliningTarget);
        }

        /**
         * Holds only the accessor for the embedding node's state. Every piece of per-node data is
         * read through the inliningTarget passed to execute, so one instance can be held in a
         * static field.
         */
        @GeneratedBy(CreateSetNode.class)
        @DenyReplace
        private static final class Inlined extends CreateSetNode implements UnadoptableNode {

            /**
             * Accessor to the caller's 2-bit range: bit 0 means doSet is active, and bit 1 means
             * doFrozenSet is active.
             */
            private final InlineSupport.StateField state_0_;

            private Inlined(InlineSupport.InlineTarget inliningTarget) {
                // Asserts that the target was declared for CreateSetNode, not for another node
                // class.
                assert inliningTarget.getTargetClass().isAssignableFrom(CreateSetNode.class);
                // Takes state descriptor 0 from the target and checks that it is 2 bits wide.
                state_0_ = inliningTarget.getState(0, 2);
            }

            /**
             * The inliningTarget must be the node whose fields the InlineTarget describes, or the
             * bits are read from the wrong object.
             */
            @Override
            public PBaseSet execute(Node inliningTarget, HashingStorage storage, PBaseSet anotherObject) {
                int state_0 = state_0_.get(inliningTarget);
                // With state 0, neither result kind has been seen yet, so the call goes straight
                // to specialization.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active CreateSetNode.doSet(HashingStorage, PSet, PythonLanguage) */ && anotherObject instanceof PSet) {
                        PSet anotherObject_ = (PSet) anotherObject;
                        // The language instance is looked up from the inlining target, not from
                        // this unadopted object.
                        PythonLanguage language__ = PythonLanguage.get(inliningTarget);
                        return CreateSetNode.doSet(storage, anotherObject_, language__);
                    }
                    // The frozen-set case is tested after the PSet case. Both can be active at
                    // once, for example 0b11 after seeing one of each.
                    if ((state_0 & 0b10) != 0 /* is-active CreateSetNode.doFrozenSet(HashingStorage, PFrozenSet, PythonLanguage) */ && anotherObject instanceof PFrozenSet) {
                        PFrozenSet anotherObject_1 = (PFrozenSet) anotherObject;
                        PythonLanguage language__1 = PythonLanguage.get(inliningTarget);
                        return CreateSetNode.doFrozenSet(storage, anotherObject_1, language__1);
                    }
                }
                // Any type not yet recorded invalidates compiled code before the state is updated.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, storage, anotherObject);
            }

            /**
             * Tests PSet first, then PFrozenSet. A PBaseSet that is neither raises
             * UnsupportedSpecializationException.
             */
            private PBaseSet executeAndSpecialize(Node inliningTarget, HashingStorage storage, PBaseSet anotherObject) {
                int state_0 = state_0_.get(inliningTarget);
                PythonLanguage language__ = null;
                if (anotherObject instanceof PSet) {
                    PSet anotherObject_ = (PSet) anotherObject;
                    language__ = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b1 /* add-active CreateSetNode.doSet(HashingStorage, PSet, PythonLanguage) */;
                    state_0_.set(inliningTarget, state_0);
                    return CreateSetNode.doSet(storage, anotherObject_, language__);
                }
                PythonLanguage language__1 = null;
                if (anotherObject instanceof PFrozenSet) {
                    PFrozenSet anotherObject_1 = (PFrozenSet) anotherObject;
                    language__1 = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b10 /* add-active CreateSetNode.doFrozenSet(HashingStorage, PFrozenSet, PythonLanguage) */;
                    state_0_.set(inliningTarget, state_0);
                    return CreateSetNode.doFrozenSet(storage, anotherObject_1, language__1);
                }
                // Neither subtype matched, so there is no specialization for this anotherObject.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, storage, anotherObject);
            }

        }

    }

    /**
     * Factory for the set difference node.
     */
    @GeneratedBy(SubNode.class)
    static final class SubNodeFactory implements NodeFactory<SubNode> {

        private static final SubNodeFactory SUB_NODE_FACTORY_INSTANCE = new SubNodeFactory();

        private SubNodeFactory() {
        }

        @Override
        public Class<SubNode> getNodeClass() {
            return SubNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments: self and other.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SubNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SubNode> getInstance() {
            return SUB_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see SubNode#doPBaseSet
         */
        @NeverDefault
        public static SubNode create() {
            // Returns a new node each time.
            return new SubNodeGen();
        }

        /**
         * Difference node with two specializations: doPBaseSet (bit 0) for two sets and doOther
         * (bit 1) for everything else. The fields of the HashingStorageDiff and CreateSetNode
         * helpers live in a separate PBaseSetData child, created only when doPBaseSet is first
         * taken.
         */
        @GeneratedBy(SubNode.class)
        static final class SubNodeGen extends SubNode {

            /**
             * These updaters resolve fields of PBaseSetData, not of this class, through that
             * class's lookup. The helpers therefore read their state from the data node passed as
             * the inlining target.
             */
            private static final InlineSupport.StateField PBASE_SET_SUB_NODE_P_BASE_SET_STATE_0_UPDATER = InlineSupport.StateField.create(PBaseSetData.lookup_(), "pBaseSet_state_0_");
            private static final InlineSupport.StateField PBASE_SET_SUB_NODE_P_BASE_SET_STATE_1_UPDATER = InlineSupport.StateField.create(PBaseSetData.lookup_(), "pBaseSet_state_1_");
            /**
             * HashingStorageDiff needs 36 state bits, bits 0..13 of pBaseSet_state_0_ and 0..21 of
             * pBaseSet_state_1_, plus a long slot, an int slot and thirteen reference slots.
             */
            private static final HashingStorageDiff INLINED_P_BASE_SET_DIFF_NODE_ = HashingStorageDiffNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageDiff.class,
                            PBASE_SET_SUB_NODE_P_BASE_SET_STATE_0_UPDATER.subUpdater(0, 14), PBASE_SET_SUB_NODE_P_BASE_SET_STATE_1_UPDATER.subUpdater(0, 22),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field2_", GetKeyArrayNode.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field3_", InteropLibrary.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field4_", GetNode.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field5_", InteropLibrary.class),
                            InlineSupport.LongField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field6_"), InlineSupport.IntField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field7_"),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field8_", Node.class), InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field10_", Node.class), InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field11_", Node.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field12_", Node.class), InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field13_", Node.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field14_", TruffleString.HashCodeNode.class), InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field15_", Node.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_diffNode__field16_", Node.class)));

            /**
             * CreateSetNode takes bits 14..15 of pBaseSet_state_0_, right after the diff helper's
             * 14 bits.
             */
            private static final CreateSetNode INLINED_P_BASE_SET_CREATE_SET_NODE_ = CreateSetNodeGen.inline(InlineSupport.InlineTarget.create(CreateSetNode.class,
                            PBASE_SET_SUB_NODE_P_BASE_SET_STATE_0_UPDATER.subUpdater(14, 2)));

            /**
             * Only the two specialization bits are kept here. Helper state lives in
             * pBaseSet_cache, so execute can test the whole word against 0.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until doPBaseSet is first selected, and is read and null-checked on every
             * fast-path call.
             */
            @Node.Child private PBaseSetData pBaseSet_cache;

            private SubNodeGen() {
                super();
            }

            /**
             * Returns false only while doPBaseSet is inactive and both operands are sets. Such a
             * pair is sent to specialization instead of doOther, so a node that first saw non-sets
             * still gains the set path.
             */
            private boolean fallbackGuard_(int state_0, Object self, Object other) {
                if (((state_0 & 0b1)) == 0 /* is-not SubNode.doPBaseSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageDiff, CreateSetNode) */
                                && (self instanceof PBaseSet && other instanceof PBaseSet)) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object other) {
                int state_0 = state_0_;
                // Testing the whole word works here because state_0_ holds only specialization
                // bits.
                if (state_0 != 0 /* is-active doPBaseSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageDiff, CreateSetNode) || doOther(Object, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active SubNode.doPBaseSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageDiff, CreateSetNode) */ && self instanceof PBaseSet) {
                        PBaseSet self_ = (PBaseSet) self;
                        if (other instanceof PBaseSet) {
                            PBaseSet other_ = (PBaseSet) other;
                            // If the cache is still null despite bit 0, the call falls through to
                            // the doOther test and then to specialization.
                            PBaseSetData s0_ = this.pBaseSet_cache;
                            if (s0_ != null) {
                                // The data node, not this node, is the inlining target, since the
                                // diff and create-set helpers keep their fields there.
                                Node inliningTarget__ = s0_;
                                return SubNode.doPBaseSet(frameValue, self_, other_, inliningTarget__, INLINED_P_BASE_SET_DIFF_NODE_, INLINED_P_BASE_SET_CREATE_SET_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active SubNode.doOther(Object, Object) */ && fallbackGuard_(state_0, self, other)) {
                        // doOther is static in SubNode and takes the raw operands.
                        return SubNode.doOther(self, other);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, other);
            }

            /**
             * For two sets it creates and adopts a fresh PBaseSetData, publishes it behind a
             * fence, then sets bit 0. Once set, later pairs of sets take the fast path, so in
             * single-threaded use this happens once per node.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object self, Object other) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (self instanceof PBaseSet && other instanceof PBaseSet) {
                    PBaseSet self_ = (PBaseSet) self;
                    PBaseSet other_ = (PBaseSet) other;
                    PBaseSetData s0_ = this.insert(new PBaseSetData());
                    inliningTarget__ = s0_;
                    // The fence makes the data node's construction visible before the reference
                    // that the fast path reads.
                    VarHandle.storeStoreFence();
                    this.pBaseSet_cache = s0_;
                    state_0 = state_0 | 0b1 /* add-active SubNode.doPBaseSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageDiff, CreateSetNode) */;
                    state_0_ = state_0;
                    return SubNode.doPBaseSet(frameValue, self_, other_, inliningTarget__, INLINED_P_BASE_SET_DIFF_NODE_, INLINED_P_BASE_SET_CREATE_SET_NODE_);
                }
                // Any pair that is not two sets turns on doOther. This branch has no type guard,
                // so specialization never throws here.
                state_0 = state_0 | 0b10 /* add-active SubNode.doOther(Object, Object) */;
                state_0_ = state_0;
                return SubNode.doOther(self, other);
            }

            /**
             * Child node that only holds the difference helpers' fields. It is a DenyReplace node
             * and a SpecializationDataNode, so it acts as a fixed container and is never
             * rewritten.
             */
            @GeneratedBy(SubNode.class)
            @DenyReplace
            private static final class PBaseSetData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Two state words for the diff helper, which spans both, and the create-set
                 * helper, which sits in bits 14..15 of the first.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pBaseSet_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pBaseSet_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetKeyArrayNode pBaseSet_diffNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary pBaseSet_diffNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetNode pBaseSet_diffNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary pBaseSet_diffNode__field5_;
                /**
                 * Primitive slots for the diff helper, reached only through the named LongField
                 * and IntField descriptors.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long pBaseSet_diffNode__field6_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pBaseSet_diffNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_diffNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_diffNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_diffNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_diffNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_diffNode__field12_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_diffNode__field13_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode pBaseSet_diffNode__field14_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_diffNode__field15_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_diffNode__field16_;

                PBaseSetData() {
                }

                /**
                 * Lookup scoped to this class. The updaters in SubNodeGen use it to resolve, by
                 * name, the private fields declared here.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Public factory for the intersection node.
     */
    @GeneratedBy(AndNode.class)
    public static final class AndNodeFactory implements NodeFactory<BaseSetBuiltins.AndNode> {

        private static final AndNodeFactory AND_NODE_FACTORY_INSTANCE = new AndNodeFactory();

        private AndNodeFactory() {
        }

        @Override
        public Class<BaseSetBuiltins.AndNode> getNodeClass() {
            return BaseSetBuiltins.AndNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments: self and other.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseSetBuiltins.AndNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseSetBuiltins.AndNode> getInstance() {
            return AND_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see AndNode#doPBaseSet
         */
        @NeverDefault
        public static AndNode create() {
            // Returns a new node each time.
            return new AndNodeGen();
        }

        /**
         * Intersection node with two specializations: doPBaseSet (bit 0) for two sets and doOther
         * (bit 1) otherwise. doPBaseSet receives a length helper, HashingStorageIntersect, a
         * condition profile and CreateSetNode, all keeping their fields in a lazily created
         * PBaseSetData.
         */
        @GeneratedBy(AndNode.class)
        public static final class AndNodeGen extends AndNode {

            private static final InlineSupport.StateField PBASE_SET_AND_NODE_P_BASE_SET_STATE_0_UPDATER = InlineSupport.StateField.create(PBaseSetData.lookup_(), "pBaseSet_state_0_");
            /**
             * The length helper takes bits 0..4 of the data node's first state word.
             */
            private static final HashingStorageLen INLINED_P_BASE_SET_LEN_NODE_ = HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageLen.class,
                            PBASE_SET_AND_NODE_P_BASE_SET_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_lenNode__field1_", LengthNode.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_lenNode__field2_", Node.class)));

            /**
             * The second state word is given almost entirely to the intersect helper.
             */
            private static final InlineSupport.StateField PBASE_SET_AND_NODE_P_BASE_SET_STATE_1_UPDATER = InlineSupport.StateField.create(PBaseSetData.lookup_(), "pBaseSet_state_1_");
            /**
             * HashingStorageIntersect takes bits 0..30 of pBaseSet_state_1_, plus a long slot, an
             * int slot and twelve reference slots.
             */
            private static final HashingStorageIntersect INLINED_P_BASE_SET_INTERSECT_NODE_ = HashingStorageIntersectNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageIntersect.class,
                            PBASE_SET_AND_NODE_P_BASE_SET_STATE_1_UPDATER.subUpdater(0, 31), InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field1_", GetKeyArrayNode.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field2_", InteropLibrary.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field3_", GetNode.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field4_", InteropLibrary.class),
                            InlineSupport.LongField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field5_"), InlineSupport.IntField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field6_"),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field7_", Node.class), InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field9_", Node.class), InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field11_", Node.class), InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field12_", Node.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field13_", TruffleString.HashCodeNode.class),
                            InlineSupport.ReferenceField.create(PBaseSetData.lookup_(), "pBaseSet_intersectNode__field14_", Node.class)));

            /**
             * The condition profile takes bits 5..6, after the length helper.
             */
            private static final InlinedConditionProfile INLINED_P_BASE_SET_SWAP_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            PBASE_SET_AND_NODE_P_BASE_SET_STATE_0_UPDATER.subUpdater(5, 2)));

            /**
             * CreateSetNode takes bits 7..8, so the data node's first word uses 9 bits in total.
             */
            private static final BaseSetBuiltins.CreateSetNode INLINED_P_BASE_SET_CREATE_SET_NODE_ = CreateSetNodeGen.inline(InlineSupport.InlineTarget.create(BaseSetBuiltins.CreateSetNode.class,
                            PBASE_SET_AND_NODE_P_BASE_SET_STATE_0_UPDATER.subUpdater(7, 2)));

            /**
             * Holds only specialization bits, so execute can compare the whole word with 0.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until doPBaseSet is first chosen. The fast path falls through while it is null.
             */
            @Node.Child private PBaseSetData pBaseSet_cache;

            private AndNodeGen() {
                super();
            }

            /**
             * Keeps pairs of sets away from doOther until doPBaseSet is active, in the same way as
             * the difference node's guard.
             */
            private boolean fallbackGuard_(int state_0, Object self, Object other) {
                if (((state_0 & 0b1)) == 0 /* is-not AndNode.doPBaseSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageLen, HashingStorageIntersect, InlinedConditionProfile, CreateSetNode) */
                                && (self instanceof PBaseSet && other instanceof PBaseSet)) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object other) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doPBaseSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageLen, HashingStorageIntersect, InlinedConditionProfile, CreateSetNode) || doOther(Object, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active AndNode.doPBaseSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageLen, HashingStorageIntersect, InlinedConditionProfile, CreateSetNode) */ && self instanceof PBaseSet) {
                        PBaseSet self_ = (PBaseSet) self;
                        if (other instanceof PBaseSet) {
                            PBaseSet other_ = (PBaseSet) other;
                            PBaseSetData s0_ = this.pBaseSet_cache;
                            if (s0_ != null) {
                                // The data node is the inlining target, because all four helpers
                                // keep their fields there.
                                Node inliningTarget__ = s0_;
                                return AndNode.doPBaseSet(frameValue, self_, other_, inliningTarget__, INLINED_P_BASE_SET_LEN_NODE_, INLINED_P_BASE_SET_INTERSECT_NODE_, INLINED_P_BASE_SET_SWAP_PROFILE_,
                                                INLINED_P_BASE_SET_CREATE_SET_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active AndNode.doOther(Object, Object) */ && fallbackGuard_(state_0, self, other)) {
                        // doOther is called here as a method of this node, not as a static method
                        // of the base class.
                        return doOther(self, other);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, other);
            }

            /**
             * Creates and publishes PBaseSetData, then sets bit 0, for two sets. Any other pair
             * turns on doOther. No input makes this path throw.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object self, Object other) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (self instanceof PBaseSet && other instanceof PBaseSet) {
                    PBaseSet self_ = (PBaseSet) self;
                    PBaseSet other_ = (PBaseSet) other;
                    PBaseSetData s0_ = this.insert(new PBaseSetData());
                    inliningTarget__ = s0_;
                    VarHandle.storeStoreFence();
                    this.pBaseSet_cache = s0_;
                    state_0 = state_0 | 0b1 /* add-active AndNode.doPBaseSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageLen, HashingStorageIntersect, InlinedConditionProfile, CreateSetNode) */;
                    state_0_ = state_0;
                    return AndNode.doPBaseSet(frameValue, self_, other_, inliningTarget__, INLINED_P_BASE_SET_LEN_NODE_, INLINED_P_BASE_SET_INTERSECT_NODE_, INLINED_P_BASE_SET_SWAP_PROFILE_, INLINED_P_BASE_SET_CREATE_SET_NODE_);
                }
                state_0 = state_0 | 0b10 /* add-active AndNode.doOther(Object, Object) */;
                state_0_ = state_0;
                return doOther(self, other);
            }

            /**
             * Container node for the intersection helpers' state and references, never rewritten.
             */
            @GeneratedBy(AndNode.class)
            @DenyReplace
            private static final class PBaseSetData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Two state words: the first holds the length helper, the profile and
                 * CreateSetNode; the second holds the intersect helper.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pBaseSet_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pBaseSet_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private LengthNode pBaseSet_lenNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_lenNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetKeyArrayNode pBaseSet_intersectNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary pBaseSet_intersectNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetNode pBaseSet_intersectNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary pBaseSet_intersectNode__field4_;
                /**
                 * Primitive slots for the intersect helper, bound by name to the LongField and
                 * IntField descriptors.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long pBaseSet_intersectNode__field5_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pBaseSet_intersectNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_intersectNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_intersectNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_intersectNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_intersectNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_intersectNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_intersectNode__field12_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode pBaseSet_intersectNode__field13_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pBaseSet_intersectNode__field14_;

                PBaseSetData() {
                }

                /**
                 * Lookup scoped to this class, used by AndNodeGen's updaters to find these fields
                 * by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Public factory for the union node.
     */
    @GeneratedBy(OrNode.class)
    public static final class OrNodeFactory implements NodeFactory<OrNode> {

        private static final OrNodeFactory OR_NODE_FACTORY_INSTANCE = new OrNodeFactory();

        private OrNodeFactory() {
        }

        @Override
        public Class<OrNode> getNodeClass() {
            return OrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments: self and other.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<OrNode> getInstance() {
            return OR_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see OrNode#doSet
         */
        @NeverDefault
        public static OrNode create() {
            // Returns a new node each time.
            return new OrNodeGen();
        }

        /**
         * Union node with no separate data node. Bits 0 and 1 of state_0_ mark doSet and doOther,
         * bits 2..9 hold HashingStorageCopy, 10..11 HashingStorageAddAllToOther and 12..13
         * CreateSetNode. The helper references are plain fields of this node.
         */
        @GeneratedBy(OrNode.class)
        public static final class OrNodeGen extends OrNode {

            private static final InlineSupport.StateField STATE_0_OrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The copy helper takes 8 bits starting at bit 2, above the two specialization flags.
             */
            private static final HashingStorageCopy INLINED_SET_COPY_STORAGE_ = HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageCopy.class,
                            STATE_0_OrNode_UPDATER.subUpdater(2, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_copyStorage__field1_", CopyPropertiesNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_copyStorage__field2_", Node.class)));

            /**
             * The add-all helper takes bits 10..11 and one reference slot.
             */
            private static final HashingStorageAddAllToOther INLINED_SET_ADD_ALL_TO_OTHER_ = HashingStorageAddAllToOtherNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageAddAllToOther.class,
                            STATE_0_OrNode_UPDATER.subUpdater(10, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_addAllToOther__field1_", Node.class)));

            /**
             * CreateSetNode takes bits 12..13, leaving bits 14..31 unused.
             */
            private static final BaseSetBuiltins.CreateSetNode INLINED_SET_CREATE_SET_NODE_ = CreateSetNodeGen.inline(InlineSupport.InlineTarget.create(BaseSetBuiltins.CreateSetNode.class,
                            STATE_0_OrNode_UPDATER.subUpdater(12, 2)));

            /**
             * This word mixes specialization flags with helper state, which is why execute masks
             * with 0b11 instead of comparing the whole word with 0.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CopyPropertiesNode set_copyStorage__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node set_copyStorage__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node set_addAllToOther__field1_;

            private OrNodeGen() {
                super();
            }

            /**
             * Returns false only while doSet is inactive and both operands are sets, so such pairs
             * trigger specialization instead of reaching doOther.
             */
            private boolean fallbackGuard_(int state_0, Object self, Object other) {
                if (((state_0 & 0b1)) == 0 /* is-not OrNode.doSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageCopy, HashingStorageAddAllToOther, CreateSetNode) */
                                && (self instanceof PBaseSet && other instanceof PBaseSet)) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object other) {
                int state_0 = state_0_;
                // Masks to the two specialization bits, because helper state shares this int. The
                // difference and intersection nodes can test the whole word because their helper
                // state is in PBaseSetData.
                if ((state_0 & 0b11) != 0 /* is-active doSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageCopy, HashingStorageAddAllToOther, CreateSetNode) || doOther(Object, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active OrNode.doSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageCopy, HashingStorageAddAllToOther, CreateSetNode) */ && self instanceof PBaseSet) {
                        PBaseSet self_ = (PBaseSet) self;
                        if (other instanceof PBaseSet) {
                            PBaseSet other_ = (PBaseSet) other;
                            // This node is the inlining target, since the copy, add-all and
                            // create-set helpers keep their fields here.
                            Node inliningTarget__ = this;
                            return OrNode.doSet(frameValue, self_, other_, inliningTarget__, INLINED_SET_COPY_STORAGE_, INLINED_SET_ADD_ALL_TO_OTHER_, INLINED_SET_CREATE_SET_NODE_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active OrNode.doOther(Object, Object) */ && fallbackGuard_(state_0, self, other)) {
                        return doOther(self, other);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, other);
            }

            /**
             * No cache needs creating, so turning on doSet is just setting bit 0 before running
             * it.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object self, Object other) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (self instanceof PBaseSet && other instanceof PBaseSet) {
                    PBaseSet self_ = (PBaseSet) self;
                    PBaseSet other_ = (PBaseSet) other;
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b1 /* add-active OrNode.doSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageCopy, HashingStorageAddAllToOther, CreateSetNode) */;
                    state_0_ = state_0;
                    return OrNode.doSet(frameValue, self_, other_, inliningTarget__, INLINED_SET_COPY_STORAGE_, INLINED_SET_ADD_ALL_TO_OTHER_, INLINED_SET_CREATE_SET_NODE_);
                }
                // Non-set operands, or a set with a non-set, turn on doOther.
                state_0 = state_0 | 0b10 /* add-active OrNode.doOther(Object, Object) */;
                state_0_ = state_0;
                return doOther(self, other);
            }

        }

    }

    /**
     * Public factory for the symmetric difference node.
     */
    @GeneratedBy(XorNode.class)
    public static final class XorNodeFactory implements NodeFactory<XorNode> {

        private static final XorNodeFactory XOR_NODE_FACTORY_INSTANCE = new XorNodeFactory();

        private XorNodeFactory() {
        }

        @Override
        public Class<XorNode> getNodeClass() {
            return XorNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments: self and other.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XorNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<XorNode> getInstance() {
            return XOR_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see XorNode#doSet
         */
        @NeverDefault
        public static XorNode create() {
            // Returns a new node each time.
            return new XorNodeGen();
        }

        /**
         * Symmetric difference node. Bits 0 and 1 mark doSet and doOther, bits 2..3 hold
         * HashingStorageXor and bits 4..5 hold CreateSetNode, all in state_0_, with helper
         * references as plain fields.
         */
        @GeneratedBy(XorNode.class)
        public static final class XorNodeGen extends XorNode {

            private static final InlineSupport.StateField STATE_0_XorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * HashingStorageXor needs only 2 state bits and two reference slots here.
             */
            private static final HashingStorageXor INLINED_SET_XOR_NODE_ = HashingStorageXorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageXor.class,
                            STATE_0_XorNode_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_xorNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_xorNode__field2_", Node.class)));

            /**
             * CreateSetNode takes bits 4..5, directly after the xor helper.
             */
            private static final BaseSetBuiltins.CreateSetNode INLINED_SET_CREATE_SET_NODE_ = CreateSetNodeGen.inline(InlineSupport.InlineTarget.create(BaseSetBuiltins.CreateSetNode.class,
                            STATE_0_XorNode_UPDATER.subUpdater(4, 2)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node set_xorNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node set_xorNode__field2_;

            private XorNodeGen() {
                super();
            }

            /**
             * Same rule as the other binary operators: two sets never reach doOther while doSet is
             * inactive.
             */
            private boolean fallbackGuard_(int state_0, Object self, Object other) {
                if (((state_0 & 0b1)) == 0 /* is-not XorNode.doSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageXor, CreateSetNode) */
                                && (self instanceof PBaseSet && other instanceof PBaseSet)) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object other) {
                int state_0 = state_0_;
                // Masks to the specialization bits, since bits 2..5 hold helper state.
                if ((state_0 & 0b11) != 0 /* is-active doSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageXor, CreateSetNode) || doOther(Object, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active XorNode.doSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageXor, CreateSetNode) */ && self instanceof PBaseSet) {
                        PBaseSet self_ = (PBaseSet) self;
                        if (other instanceof PBaseSet) {
                            PBaseSet other_ = (PBaseSet) other;
                            Node inliningTarget__ = this;
                            return XorNode.doSet(frameValue, self_, other_, inliningTarget__, INLINED_SET_XOR_NODE_, INLINED_SET_CREATE_SET_NODE_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active XorNode.doOther(Object, Object) */ && fallbackGuard_(state_0, self, other)) {
                        return doOther(self, other);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, other);
            }

            /**
             * For two sets it sets bit 0 and runs doSet. Otherwise it sets bit 1 and runs doOther.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object self, Object other) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (self instanceof PBaseSet && other instanceof PBaseSet) {
                    PBaseSet self_ = (PBaseSet) self;
                    PBaseSet other_ = (PBaseSet) other;
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b1 /* add-active XorNode.doSet(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageXor, CreateSetNode) */;
                    state_0_ = state_0;
                    return XorNode.doSet(frameValue, self_, other_, inliningTarget__, INLINED_SET_XOR_NODE_, INLINED_SET_CREATE_SET_NODE_);
                }
                state_0 = state_0 | 0b10 /* add-active XorNode.doOther(Object, Object) */;
                state_0_ = state_0;
                return doOther(self, other);
            }

        }

    }

    /**
     * Factory for the subset test node.
     */
    @GeneratedBy(BaseIsSubsetNode.class)
    protected static final class BaseIsSubsetNodeFactory implements NodeFactory<BaseIsSubsetNode> {

        private static final BaseIsSubsetNodeFactory BASE_IS_SUBSET_NODE_FACTORY_INSTANCE = new BaseIsSubsetNodeFactory();

        private BaseIsSubsetNodeFactory() {
        }

        @Override
        public Class<BaseIsSubsetNode> getNodeClass() {
            return BaseIsSubsetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments: self and the object it is tested against.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseIsSubsetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        protected static NodeFactory<BaseIsSubsetNode> getInstance() {
            return BASE_IS_SUBSET_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see BaseIsSubsetNode#isSubSetGeneric
         */
        @NeverDefault
        public static BaseIsSubsetNode create() {
            // Returns a new node each time.
            return new BaseIsSubsetNodeGen();
        }

        /**
         * Subset node with one specialization that checks only the receiver's type. The other
         * argument can be any object, and GetSetStorageNode (bits 0..2) plus IsKeysSubset (bits
         * 3..4) are handed to isSubSetGeneric.
         */
        @GeneratedBy(BaseIsSubsetNode.class)
        protected static final class BaseIsSubsetNodeGen extends BaseIsSubsetNode {

            private static final InlineSupport.StateField STATE_0_BaseIsSubsetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetSetStorageNode takes the lowest 3 bits. There is no specialization flag, because
             * there is only one path.
             */
            private static final GetSetStorageNode INLINED_GET_SET_STORAGE_NODE_ = GetSetStorageNodeGen.inline(InlineSupport.InlineTarget.create(GetSetStorageNode.class,
                            STATE_0_BaseIsSubsetNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSetStorageNode__field1_", Node.class)));

            /**
             * IsKeysSubset takes bits 3..4, right after the storage helper.
             */
            private static final IsKeysSubset INLINED_COMPARE_KEYS_ = IsKeysSubsetNodeGen.inline(InlineSupport.InlineTarget.create(IsKeysSubset.class,
                            STATE_0_BaseIsSubsetNode_UPDATER.subUpdater(3, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareKeys__field1_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSetStorageNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compareKeys__field1_;

            private BaseIsSubsetNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfObj, Object otherObj) {
                // Only self is type-checked; otherObj is passed on unchanged, whatever its type.
                if (selfObj instanceof PBaseSet) {
                    PBaseSet selfObj_ = (PBaseSet) selfObj;
                    Node inliningTarget__ = this;
                    return BaseIsSubsetNode.isSubSetGeneric(frameValue, selfObj_, otherObj, inliningTarget__, INLINED_GET_SET_STORAGE_NODE_, INLINED_COMPARE_KEYS_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // A non-set receiver throws with both arguments recorded.
                throw new UnsupportedSpecializationException(this, null, selfObj, otherObj);
            }

        }

    }

    /**
     * Factory for the superset test node.
     */
    @GeneratedBy(BaseIsSupersetNode.class)
    protected static final class BaseIsSupersetNodeFactory implements NodeFactory<BaseIsSupersetNode> {

        private static final BaseIsSupersetNodeFactory BASE_IS_SUPERSET_NODE_FACTORY_INSTANCE = new BaseIsSupersetNodeFactory();

        private BaseIsSupersetNodeFactory() {
        }

        @Override
        public Class<BaseIsSupersetNode> getNodeClass() {
            return BaseIsSupersetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments: self and the object it is tested against.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseIsSupersetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        protected static NodeFactory<BaseIsSupersetNode> getInstance() {
            return BASE_IS_SUPERSET_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see BaseIsSupersetNode#isSuperSetGeneric
         */
        @NeverDefault
        public static BaseIsSupersetNode create() {
            // Returns a new node each time.
            return new BaseIsSupersetNodeGen();
        }

        /**
         * Superset node with the same layout as the subset node: GetSetStorageNode in bits 0..2,
         * IsKeysSubset in bits 3..4 and no specialization flag. Only the method called differs.
         */
        @GeneratedBy(BaseIsSupersetNode.class)
        protected static final class BaseIsSupersetNodeGen extends BaseIsSupersetNode {

            private static final InlineSupport.StateField STATE_0_BaseIsSupersetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetSetStorageNode INLINED_GET_SET_STORAGE_NODE_ = GetSetStorageNodeGen.inline(InlineSupport.InlineTarget.create(GetSetStorageNode.class,
                            STATE_0_BaseIsSupersetNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSetStorageNode__field1_", Node.class)));

            private static final IsKeysSubset INLINED_COMPARE_KEYS_ = IsKeysSubsetNodeGen.inline(InlineSupport.InlineTarget.create(IsKeysSubset.class,
                            STATE_0_BaseIsSupersetNode_UPDATER.subUpdater(3, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareKeys__field1_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSetStorageNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compareKeys__field1_;

            private BaseIsSupersetNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfObj, Object otherObj) {
                // Only self must be a set. otherObj can be any object, and how it is handled is
                // left to isSuperSetGeneric.
                if (selfObj instanceof PBaseSet) {
                    PBaseSet selfObj_ = (PBaseSet) selfObj;
                    Node inliningTarget__ = this;
                    return BaseIsSupersetNode.isSuperSetGeneric(frameValue, selfObj_, otherObj, inliningTarget__, INLINED_GET_SET_STORAGE_NODE_, INLINED_COMPARE_KEYS_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // A non-set receiver throws without changing any state.
                throw new UnsupportedSpecializationException(this, null, selfObj, otherObj);
            }

        }

    }

    /**
     * Factory for the disjoint test node.
     */
    @GeneratedBy(BaseIsDisjointNode.class)
    protected static final class BaseIsDisjointNodeFactory implements NodeFactory<BaseIsDisjointNode> {

        private static final BaseIsDisjointNodeFactory BASE_IS_DISJOINT_NODE_FACTORY_INSTANCE = new BaseIsDisjointNodeFactory();

        private BaseIsDisjointNodeFactory() {
        }

        @Override
        public Class<BaseIsDisjointNode> getNodeClass() {
            return BaseIsDisjointNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments: self and other.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseIsDisjointNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        protected static NodeFactory<BaseIsDisjointNode> getInstance() {
            return BASE_IS_DISJOINT_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see BaseIsDisjointNode#isDisjointSameObject
         */
        @NeverDefault
        public static BaseIsDisjointNode create() {
            // Returns a new node each time.
            return new BaseIsDisjointNodeGen();
        }

        /**
         * Disjoint node with three specializations, tried in order: isDisjointSameObject (bit 0)
         * when both arguments are the same set, isDisjointFastPath (bit 1) for two distinct sets
         * whose other passes PGuards.isBuiltinAnySet, and isDisjointGeneric (bit 2) for everything
         * else. The last two keep their helper state in lazily created data nodes.
         */
        @GeneratedBy(BaseIsDisjointNode.class)
        protected static final class BaseIsDisjointNodeGen extends BaseIsDisjointNode {

            private static final InlineSupport.StateField STATE_0_BaseIsDisjointNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The same-object case keeps its length helper in bits 3..7 of state_0_, above the
             * three specialization bits.
             */
            private static final HashingStorageLen INLINED_IS_DISJOINT_SAME_OBJECT_LEN_NODE_ = HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageLen.class,
                            STATE_0_BaseIsDisjointNode_UPDATER.subUpdater(3, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isDisjointSameObject_lenNode__field1_", LengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isDisjointSameObject_lenNode__field2_", Node.class)));

            /**
             * Both fast-path state words live in IsDisjointFastPathData and are resolved through
             * that class's lookup.
             */
            private static final InlineSupport.StateField IS_DISJOINT_FAST_PATH_BASE_IS_DISJOINT_NODE_IS_DISJOINT_FAST_PATH_STATE_0_UPDATER = InlineSupport.StateField.create(
                            IsDisjointFastPathData.lookup_(), "isDisjointFastPath_state_0_");
            private static final InlineSupport.StateField IS_DISJOINT_FAST_PATH_BASE_IS_DISJOINT_NODE_IS_DISJOINT_FAST_PATH_STATE_1_UPDATER = InlineSupport.StateField.create(
                            IsDisjointFastPathData.lookup_(), "isDisjointFastPath_state_1_");
            /**
             * HashingStorageAreDisjoint takes 40 state bits, bits 0..23 of the first data word and
             * 0..15 of the second, plus a long slot, an int slot and fifteen reference slots.
             */
            private static final HashingStorageAreDisjoint INLINED_IS_DISJOINT_FAST_PATH_DISJOINT_NODE_ = HashingStorageAreDisjointNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageAreDisjoint.class,
                            IS_DISJOINT_FAST_PATH_BASE_IS_DISJOINT_NODE_IS_DISJOINT_FAST_PATH_STATE_0_UPDATER.subUpdater(0, 24), IS_DISJOINT_FAST_PATH_BASE_IS_DISJOINT_NODE_IS_DISJOINT_FAST_PATH_STATE_1_UPDATER.subUpdater(0, 16),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field2_", LengthNode.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field4_", LengthNode.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field6_", GetKeyArrayNode.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field7_", InteropLibrary.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field8_", GetNode.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field9_", InteropLibrary.class),
                            InlineSupport.LongField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field10_"),
                            InlineSupport.IntField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field11_"),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field12_", Node.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field13_", Node.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field14_", Node.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field15_", Node.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field16_", Node.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field17_", TruffleString.HashCodeNode.class),
                            InlineSupport.ReferenceField.create(IsDisjointFastPathData.lookup_(), "isDisjointFastPath_disjointNode__field18_", Node.class)));

            /**
             * The generic case's first state word is in FallbackData and is shared by three
             * helpers.
             */
            private static final InlineSupport.StateField FALLBACK_BASE_IS_DISJOINT_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
            /**
             * The storage lookup helper takes bits 0..3 of fallback_state_0_.
             */
            private static final HashingStorageGetItem INLINED_FALLBACK_GET_HASHING_STORAGE_ITEM_ = HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageGetItem.class,
                            FALLBACK_BASE_IS_DISJOINT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getHashingStorageItem__field1_", Node.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getHashingStorageItem__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getHashingStorageItem__field3_", Node.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getHashingStorageItem__field4_", Node.class)));

            /**
             * The iterator helper takes bits 4..5, right after the storage lookup helper.
             */
            private static final PyObjectGetIter INLINED_FALLBACK_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class,
                            FALLBACK_BASE_IS_DISJOINT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(4, 2), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getIter__field1_", Node.class)));

            private static final InlineSupport.StateField FALLBACK_BASE_IS_DISJOINT_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
            /**
             * PyIterNextNode takes bits 6..29 of fallback_state_0_ and 0..16 of fallback_state_1_,
             * 41 bits in all, plus ten reference slots.
             */
            private static final PyIterNextNode INLINED_FALLBACK_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class,
                            FALLBACK_BASE_IS_DISJOINT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(6, 24), FALLBACK_BASE_IS_DISJOINT_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field3_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field4_", Object.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field10_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field11_", IsSubtypeNode.class)));

            /**
             * Bits 0..2 are the three specialization flags and bits 3..7 belong to the same-object
             * length helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private LengthNode isDisjointSameObject_lenNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isDisjointSameObject_lenNode__field2_;
            /**
             * Each cache stays null until its specialization is first selected, and the fast path
             * null-checks it before use.
             */
            @Node.Child private IsDisjointFastPathData isDisjointFastPath_cache;
            @Node.Child private FallbackData fallback_cache;

            private BaseIsDisjointNodeGen() {
                super();
            }

            /**
             * Returns false for pairs that one of the first two specializations covers: the same
             * set twice, or two distinct sets where other passes isBuiltinAnySet. It does not read
             * the state, so the generic case never takes such pairs. Example: s.isdisjoint(s)
             * gives false, and s.isdisjoint([1]) gives true.
             */
            private boolean fallbackGuard_(Object self, Object other) {
                if ((self instanceof PBaseSet && other instanceof PBaseSet)) {
                    PBaseSet self_ = (PBaseSet) self;
                    PBaseSet other_ = (PBaseSet) other;
                    if (self_ == other_) {
                        return false;
                    }
                    PBaseSet self_1 = (PBaseSet) self;
                    PBaseSet other_1 = (PBaseSet) other;
                    if (self_1 != other_1) {
                        if (PGuards.isBuiltinAnySet(other_1)) {
                            return false;
                        }
                    }
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object other) {
                int state_0 = state_0_;
                // If no specialization flag is set, the call goes straight to specialization. The
                // length helper's bits above bit 2 are masked out.
                if ((state_0 & 0b111) != 0 /* is-active isDisjointSameObject(PBaseSet, PBaseSet, Node, HashingStorageLen) || isDisjointFastPath(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageAreDisjoint) || isDisjointGeneric(VirtualFrame, Object, Object, Node, HashingStorageGetItem, PyObjectGetIter, PyIterNextNode) */) {
                    // Both set-based cases need self and other to be PBaseSet, so they share one
                    // type test.
                    if ((state_0 & 0b11) != 0 /* is-active isDisjointSameObject(PBaseSet, PBaseSet, Node, HashingStorageLen) || isDisjointFastPath(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageAreDisjoint) */ && self instanceof PBaseSet) {
                        PBaseSet self_ = (PBaseSet) self;
                        if (other instanceof PBaseSet) {
                            PBaseSet other_ = (PBaseSet) other;
                            // Uses reference identity, not equality, to detect the same set passed
                            // twice.
                            if ((state_0 & 0b1) != 0 /* is-active BaseIsDisjointNode.isDisjointSameObject(PBaseSet, PBaseSet, Node, HashingStorageLen) */ && self_ == other_) {
                                Node inliningTarget__ = this;
                                // The same-object case has its own state on this node, so this
                                // node is the inlining target.
                                return BaseIsDisjointNode.isDisjointSameObject(self_, other_, inliningTarget__, INLINED_IS_DISJOINT_SAME_OBJECT_LEN_NODE_);
                            }
                            if ((state_0 & 0b10) != 0 /* is-active BaseIsDisjointNode.isDisjointFastPath(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageAreDisjoint) */) {
                                IsDisjointFastPathData s1_ = this.isDisjointFastPath_cache;
                                if (s1_ != null) {
                                    // The guard is rechecked on every call: the data node existing
                                    // does not mean this pair qualifies, because other must still
                                    // be distinct and a builtin set type.
                                    if (self_ != other_ && PGuards.isBuiltinAnySet(other_)) {
                                        Node inliningTarget__1 = s1_;
                                        // The fast-path data node is the inlining target, because
                                        // the disjoint helper's fields are stored there.
                                        return BaseIsDisjointNode.isDisjointFastPath(frameValue, self_, other_, inliningTarget__1, INLINED_IS_DISJOINT_FAST_PATH_DISJOINT_NODE_);
                                    }
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active BaseIsDisjointNode.isDisjointGeneric(VirtualFrame, Object, Object, Node, HashingStorageGetItem, PyObjectGetIter, PyIterNextNode) */) {
                        FallbackData s2_ = this.fallback_cache;
                        if (s2_ != null) {
                            Node inliningTarget__2 = s2_;
                            // Even with bit 2 set, the generic case runs only for pairs the guard
                            // leaves to it, so a new qualifying pair of sets still triggers
                            // specialization.
                            if (fallbackGuard_(self, other)) {
                                return BaseIsDisjointNode.isDisjointGeneric(frameValue, self, other, inliningTarget__2, INLINED_FALLBACK_GET_HASHING_STORAGE_ITEM_, INLINED_FALLBACK_GET_ITER_, INLINED_FALLBACK_NEXT_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, other);
            }

            /**
             * Tests the three cases in the same order as execute, so a given pair always selects
             * the same specialization. Distinct sets whose other fails isBuiltinAnySet fall
             * through to the generic case, as do non-set arguments.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Object self, Object other) {
                int state_0 = state_0_;
                if (self instanceof PBaseSet && other instanceof PBaseSet) {
                    PBaseSet self_ = (PBaseSet) self;
                    PBaseSet other_ = (PBaseSet) other;
                    Node inliningTarget__ = null;
                    // The same set twice selects the same-object case, which needs no lazy cache.
                    if (self_ == other_) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active BaseIsDisjointNode.isDisjointSameObject(PBaseSet, PBaseSet, Node, HashingStorageLen) */;
                        state_0_ = state_0;
                        return BaseIsDisjointNode.isDisjointSameObject(self_, other_, inliningTarget__, INLINED_IS_DISJOINT_SAME_OBJECT_LEN_NODE_);
                    }
                    Node inliningTarget__1 = null;
                    // Distinct sets with a builtin-set other create and publish the fast-path data
                    // node before setting bit 1.
                    if (self_ != other_ && PGuards.isBuiltinAnySet(other_)) {
                        IsDisjointFastPathData s1_ = this.insert(new IsDisjointFastPathData());
                        inliningTarget__1 = s1_;
                        VarHandle.storeStoreFence();
                        this.isDisjointFastPath_cache = s1_;
                        state_0 = state_0 | 0b10 /* add-active BaseIsDisjointNode.isDisjointFastPath(VirtualFrame, PBaseSet, PBaseSet, Node, HashingStorageAreDisjoint) */;
                        state_0_ = state_0;
                        return BaseIsDisjointNode.isDisjointFastPath(frameValue, self_, other_, inliningTarget__1, INLINED_IS_DISJOINT_FAST_PATH_DISJOINT_NODE_);
                    }
                }
                // The generic case has no type guard, so this final branch always applies and
                // specialization never throws.
                Node inliningTarget__2 = null;
                FallbackData s2_ = this.insert(new FallbackData());
                inliningTarget__2 = s2_;
                VarHandle.storeStoreFence();
                this.fallback_cache = s2_;
                state_0 = state_0 | 0b100 /* add-active BaseIsDisjointNode.isDisjointGeneric(VirtualFrame, Object, Object, Node, HashingStorageGetItem, PyObjectGetIter, PyIterNextNode) */;
                state_0_ = state_0;
                return BaseIsDisjointNode.isDisjointGeneric(frameValue, self, other, inliningTarget__2, INLINED_FALLBACK_GET_HASHING_STORAGE_ITEM_, INLINED_FALLBACK_GET_ITER_, INLINED_FALLBACK_NEXT_NODE_);
            }

            /**
             * Container node for the disjointness helper's two state words, primitive slots and
             * references.
             */
            @GeneratedBy(BaseIsDisjointNode.class)
            @DenyReplace
            private static final class IsDisjointFastPathData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Two state words for the disjoint helper: 24 bits of the first and 16 of the
                 * second.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isDisjointFastPath_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isDisjointFastPath_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private LengthNode isDisjointFastPath_disjointNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isDisjointFastPath_disjointNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private LengthNode isDisjointFastPath_disjointNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isDisjointFastPath_disjointNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetKeyArrayNode isDisjointFastPath_disjointNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary isDisjointFastPath_disjointNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetNode isDisjointFastPath_disjointNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary isDisjointFastPath_disjointNode__field9_;
                /**
                 * Primitive slots for the disjoint helper, bound by name to the LongField and
                 * IntField descriptors.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long isDisjointFastPath_disjointNode__field10_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isDisjointFastPath_disjointNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isDisjointFastPath_disjointNode__field12_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isDisjointFastPath_disjointNode__field13_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isDisjointFastPath_disjointNode__field14_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isDisjointFastPath_disjointNode__field15_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isDisjointFastPath_disjointNode__field16_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode isDisjointFastPath_disjointNode__field17_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isDisjointFastPath_disjointNode__field18_;

                IsDisjointFastPathData() {
                }

                /**
                 * Lookup scoped to this class, used by the fast-path updaters to resolve these
                 * fields by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Container node for the generic case: storage lookup, iterator and iterator-next
             * helpers.
             */
            @GeneratedBy(BaseIsDisjointNode.class)
            @DenyReplace
            private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State words for the generic case. The first holds all three helpers (bits
                 * 0..29), and the second holds the rest of the next helper (bits 0..16).
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getHashingStorageItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getHashingStorageItem__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getHashingStorageItem__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getHashingStorageItem__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getIter__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_nextNode__field3_;
                /**
                 * A cached value rather than a child node, so it is CompilationFinal instead of a
                 * Node.Child.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_nextNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_nextNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_nextNode__field11_;

                FallbackData() {
                }

                /**
                 * Lookup scoped to this class, used by the fallback updaters to resolve these
                 * fields by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Key converter that other nodes embed, with two specializations: doNotPSet (bit 0) for any
     * argument PGuards.isPSet rejects, and doPSet (bit 1) for PSet arguments. doPSet uses a copy
     * helper and a slots lookup whose fields live in a lazily created PSetData stored in the
     * caller's reference slot.
     */
    @GeneratedBy(ConvertKeyNode.class)
    protected static final class ConvertKeyNodeGen {

        /**
         * The copy and slots helpers' bits live in PSetData's own state word, not in the 2 bits
         * the caller provides.
         */
        private static final InlineSupport.StateField PSET_CONVERT_KEY_NODE_P_SET_STATE_0_UPDATER = InlineSupport.StateField.create(PSetData.lookup_(), "pSet_state_0_");
        /**
         * The copy helper takes bits 0..7 of pSet_state_0_ and two reference slots.
         */
        private static final HashingStorageCopy INLINED_P_SET_COPY_NODE_ = HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageCopy.class,
                        PSET_CONVERT_KEY_NODE_P_SET_STATE_0_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(PSetData.lookup_(), "pSet_copyNode__field1_", CopyPropertiesNode.class),
                        InlineSupport.ReferenceField.create(PSetData.lookup_(), "pSet_copyNode__field2_", Node.class)));

        /**
         * The slots lookup takes bits 8..27 of pSet_state_0_, after the copy helper's 8 bits.
         */
        private static final TpSlots.GetObjectSlotsNode INLINED_P_SET_GET_SLOTS_NODE_ = GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                        PSET_CONVERT_KEY_NODE_P_SET_STATE_0_UPDATER.subUpdater(8, 20), InlineSupport.ReferenceField.create(PSetData.lookup_(), "pSet_getSlotsNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(PSetData.lookup_(), "pSet_getSlotsNode__field2_", GetRegisteredClassNode.class),
                        InlineSupport.ReferenceField.create(PSetData.lookup_(), "pSet_getSlotsNode__field3_", Object.class)));

        @NeverDefault
        public static ConvertKeyNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inliningTarget) {
            // The caller's InlineTarget must supply, in this order, a 2-bit state range and a Node
            // reference slot. The constructor reads them as index 0 and index 1.
            return new Inlined(inliningTarget);
        }

        /**
         * Keeps only the accessors into the caller's fields; all per-node data is reached through
         * the inliningTarget passed to execute.
         */
        @GeneratedBy(ConvertKeyNode.class)
        @DenyReplace
        private static final class Inlined extends ConvertKeyNode implements UnadoptableNode {

            /**
             * Accessor to the caller's 2 bits: bit 0 means doNotPSet is active, and bit 1 means
             * doPSet is active.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Accessor to the caller's reference slot, where the PSetData child is stored once
             * doPSet is selected.
             */
            private final InlineSupport.ReferenceField<PSetData> pSet_cache;

            private Inlined(InlineSupport.InlineTarget inliningTarget) {
                assert inliningTarget.getTargetClass().isAssignableFrom(ConvertKeyNode.class);
                this.state_0_ = inliningTarget.getState(0, 2);
                // Index 1 is the reference slot, declared as Node by the caller and read here as
                // PSetData.
                this.pSet_cache = inliningTarget.getReference(1, PSetData.class);
            }

            @Override
            public Object execute(Node inliningTarget, Object arg) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    // doNotPSet is tested first, so an argument that is not a PSet never touches
                    // the PSet cache.
                    if ((state_0 & 0b1) != 0 /* is-active doNotPSet(Object) */ && !PGuards.isPSet(arg)) {
                        return doNotPSet(arg);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doPSet(Node, PSet, HashingStorageCopy, GetObjectSlotsNode) */ && (arg instanceof PSet)) {
                        PSet arg_ = (PSet) arg;
                        // Reads the data node from the caller's slot. If it is still null, the
                        // call falls through to specialization.
                        PSetData s1_ = pSet_cache.get(inliningTarget);
                        if (s1_ != null) {
                            // PSetData is passed as the node argument of doPSet, so the copy and
                            // slots helpers read their bits from it.
                            return doPSet(s1_, arg_, INLINED_P_SET_COPY_NODE_, INLINED_P_SET_GET_SLOTS_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, arg);
            }

            /**
             * Turns on doNotPSet for arguments that are not a PSet. For a PSet it inserts a new
             * PSetData as a child of the caller's node, since this accessor object is not
             * adoptable, then sets bit 1.
             */
            private Object executeAndSpecialize(Node inliningTarget, Object arg) {
                int state_0 = state_0_.get(inliningTarget);
                if (!PGuards.isPSet(arg)) {
                    state_0 = state_0 | 0b1 /* add-active doNotPSet(Object) */;
                    state_0_.set(inliningTarget, state_0);
                    return doNotPSet(arg);
                }
                if (arg instanceof PSet) {
                    PSet arg_ = (PSet) arg;
                    PSetData s1_ = inliningTarget.insert(new PSetData());
                    // The fence makes PSetData's construction visible before the reference is
                    // stored in the caller's slot.
                    VarHandle.storeStoreFence();
                    pSet_cache.set(inliningTarget, s1_);
                    state_0 = state_0 | 0b10 /* add-active doPSet(Node, PSet, HashingStorageCopy, GetObjectSlotsNode) */;
                    state_0_.set(inliningTarget, state_0);
                    return doPSet(s1_, arg_, INLINED_P_SET_COPY_NODE_, INLINED_P_SET_GET_SLOTS_NODE_);
                }
                // Reached only by an argument that passes the isPSet test but is not an instance
                // of PSet.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, arg);
            }

        }

        /**
         * Container node for doPSet's copy and slots helpers, created per caller node and never
         * rewritten.
         */
        @GeneratedBy(ConvertKeyNode.class)
        @DenyReplace
        private static final class PSetData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pSet_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CopyPropertiesNode pSet_copyNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pSet_copyNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pSet_getSlotsNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode pSet_getSlotsNode__field2_;
            /**
             * A cached value for the slots lookup, not a node, so it is CompilationFinal rather
             * than a child.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object pSet_getSlotsNode__field3_;

            PSetData() {
            }

            /**
             * Lookup scoped to this class, used by ConvertKeyNodeGen's updaters to resolve these
             * private fields by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Public factory for the class subscription node.
     */
    @GeneratedBy(ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<BaseSetBuiltins.ClassGetItemNode> {

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<BaseSetBuiltins.ClassGetItemNode> getNodeClass() {
            return BaseSetBuiltins.ClassGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments: the class and the subscript key.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseSetBuiltins.ClassGetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseSetBuiltins.ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        /**
         * @see BaseSetBuiltins.ClassGetItemNode#classGetItem
         */
        @NeverDefault
        public static BaseSetBuiltins.ClassGetItemNode create() {
            // Returns a new node each time.
            return new ClassGetItemNodeGen();
        }

        /**
         * Class subscription node with no state and no specializations. Every call goes straight
         * to classGetItem.
         */
        @GeneratedBy(BaseSetBuiltins.ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends BaseSetBuiltins.ClassGetItemNode {

            private ClassGetItemNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object cls, Object key) {
                // The language is fetched from this node on each call. cls and key are passed on
                // unchecked, for any types.
                PythonLanguage language__ = PythonLanguage.get(this);
                return BaseSetBuiltins.ClassGetItemNode.classGetItem(cls, key, language__);
            }

        }

    }

}
