/*
 * Holds the node factories and specializing node classes for five operations on itertools count
 * objects: construction, repr, next, iter and reduce. getFactories exposes one factory per
 * operation, and each factory builds its node only with no arguments. The construct, repr and next
 * nodes keep an int state word and cached child nodes. On the first call, executeAndSpecialize
 * creates and inserts the child, publishes it behind a store-store fence and then sets bit 0.
 * Later calls in execute take the fast path only when that bit is set and the child is non-null.
 * The repr, next, iter and reduce nodes accept only PCount receivers and throw
 * UnsupportedSpecializationException for anything else.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.itertools.CountBuiltins.CountNode;
import com.oracle.graal.python.builtins.objects.itertools.CountBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.itertools.CountBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.itertools.CountBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.itertools.CountBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes.DefaultObjectReprNode;
import com.oracle.graal.python.builtins.objects.str.StringUtils.SimpleTruffleStringFormatNode;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory.SimpleTruffleStringFormatNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetInstanceShape;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.GetInstanceShapeNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.IsTypeNodeGen;
import com.oracle.graal.python.lib.PyNumberAddNode;
import com.oracle.graal.python.lib.PyNumberCheckNode;
import com.oracle.graal.python.lib.PyNumberCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsObjectNode;
import com.oracle.graal.python.lib.PyObjectReprAsObjectNodeGen;
import com.oracle.graal.python.lib.PyObjectTypeCheck;
import com.oracle.graal.python.lib.PyObjectTypeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Container for the per-operation factories; it holds no state of its own, and getFactories at the
 * bottom is the single entry point that lists all five.
 */
@GeneratedBy(CountBuiltins.class)
public final class CountBuiltinsFactory {

    /**
     * Factory for the node that builds a new count object from three raw arguments; createNode
     * accepts only an empty argument array.
     */
    @GeneratedBy(CountBuiltins.CountNode.class)
    @SuppressWarnings("javadoc")
    public static final class CountNodeFactory implements NodeFactory<CountNode> {

        /**
         * Construction node with one specialization, whose activity is recorded in bit 0 of
         * state_0_. Three inlined helpers share the remaining bits of that word, and one helper is
         * held as a normal child.
         */
        @GeneratedBy(CountBuiltins.CountNode.class)
        public static final class CountNodeGen extends CountNode {

            /**
             * Bit layout of state_0_: bit 0 marks construct as active, bits 1 to 8 belong to the
             * number check (offset 1, length 8), bits 9 to 13 to the type check (offset 9, length
             * 5), and bit 14 to the raise node (offset 14, length 1).
             */
            private static final StateField STATE_0_CountNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Compiled code treats this word as a constant, so any change to it must first
             * invalidate compiled code; that is why execute calls
             * transferToInterpreterAndInvalidate before specializing.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            /**
             * Reference slot owned by the inlined number check node, reached by name through the
             * ReferenceField handed to PyNumberCheckNodeGen.inline; renaming it would break that
             * lookup.
             */
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node checkNode__field1_;
            /**
             * Reference slot owned by the inlined type check node, located by the field name
             * string passed to IsTypeNodeGen.inline below.
             */
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node isTypeNode__field1_;
            /**
             * Holds the instance-shape child; it stays null until the first specialization stores
             * it, and the fast path requires it non-null as well as bit 0 set.
             */
            @Node.Child
            private GetInstanceShape getInstanceShape_;
            /**
             * Inlined helpers are static and shared by every instance; their per-node state lives
             * in this node's state bits and reference fields, so every call must pass this node as
             * inliningTarget.
             */
            private static final PyNumberCheckNode INLINED_CHECK_NODE_ = PyNumberCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberCheckNode.class, STATE_0_CountNode_UPDATER.subUpdater((1), (8)), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkNode__field1_", Node.class)));
            private static final IsTypeNode INLINED_IS_TYPE_NODE_ = IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(IsTypeNode.class, STATE_0_CountNode_UPDATER.subUpdater((9), (5)), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)));
            /**
             * The raise node needs only one state bit and no reference fields, so it is created
             * from the bit range alone.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CountNode_UPDATER.subUpdater((14), (1))));

            private CountNodeGen() {
            }

            @Override
            @InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Checking the child for null as well as the bit keeps a thread that sees the bit
                // before the field from calling construct with a null child.
                if ((state_0 & 0b1) != 0 /* is-active count.CountNode() */ && getInstanceShape_ != null) {
                    {
                        Node inliningTarget__ = this;
                        return CountNode.construct(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_CHECK_NODE_, INLINED_IS_TYPE_NODE_, getInstanceShape_, INLINED_RAISE_NODE_);
                    }
                }
                // Leaving compiled code here is required because executeAndSpecialize writes
                // compilation-final fields that compiled code has folded as constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new child into this node's tree so it receives a parent before
                // it is used or published.
                GetInstanceShape getInstanceShape__ = (GetInstanceShape) this.insert((GetInstanceShapeNodeGen.create()));
                // The cached child must never be null, because null in getInstanceShape_ means the
                // specialization has not been set up.
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the fully built child visible before the field store, so another
                // thread that reads the field never sees a partly initialised node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // The active bit is set only after the child field is stored. Both are read on the
                // fast path, and this order keeps the state from running ahead of the cache.
                state_0 = state_0 | 0b1 /* add-active count.CountNode() */;
                this.state_0_ = state_0;
                // The first call uses the local reference rather than re-reading the field, so it
                // does not depend on the store just made.
                return CountNode.construct(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_CHECK_NODE_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
            }

        }

        /**
         * One shared factory instance, returned by getInstance and listed in getFactories.
         */
        private static final CountNodeFactory COUNT_NODE_FACTORY_INSTANCE = new CountNodeFactory();

        private CountNodeFactory() {
        }

        @Override
        public Class<CountNode> getNodeClass() {
            return CountNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one for each of the three arguments that executeWithoutClinic
            // receives.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature: the node has a single constructor that takes no arguments.
            return List.of(List.of());
        }

        @Override
        public CountNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CountNode> getInstance() {
            return COUNT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Always returns a fresh node, never null, which lets callers cache it without a
         * default-value check.
         */
        @NeverDefault
        public static CountNode create() {
            return new CountNodeFactory.CountNodeGen();
        }

    }

    /**
     * Factory for the node that renders a count object as a string through ReprNode.reprPos.
     */
    @GeneratedBy(CountBuiltins.ReprNode.class)
    @SuppressWarnings("javadoc")
    public static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        /**
         * Repr node with one specialization for PCount. Its inlined helpers need more state bits
         * than one int provides, so they are spread over four state words.
         */
        @GeneratedBy(CountBuiltins.ReprNode.class)
        public static final class ReprNodeGen extends ReprNode {

            /**
             * state_0_ bit layout: bit 0 marks reprPos active, bits 1 to 12 the class lookup, bits
             * 13 to 14 the attribute lookup, bit 15 part of the repr helper, bits 16 to 22 the
             * string cast, and bit 23 the default-step branch profile.
             */
            private static final StateField STATE_0_ReprNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The repr helper takes all 32 bits of state_1_ (offset 0, length 32) plus bit 15 of
             * state_0_, so it spans two words.
             */
            private static final StateField STATE_1_ReprNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * state_2_ bits 0 to 9 (offset 0, length 10) belong to the exact long cast helper.
             */
            private static final StateField STATE_2_ReprNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * state_3_ bits 0 to 19 (offset 0, length 20) belong to the type check helper.
             */
            private static final StateField STATE_3_ReprNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_3_");
            @CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            @CompilationFinal
            @UnsafeAccessedField
            private int state_1_;
            @CompilationFinal
            @UnsafeAccessedField
            private int state_2_;
            @CompilationFinal
            @UnsafeAccessedField
            private int state_3_;
            /**
             * The reference fields below are storage for the inlined helpers. Each is bound by its
             * exact name string in the matching inline call, so names and declared types must stay
             * in step with those calls.
             */
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node getClassNode__field1_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private GetRegisteredClassNode getClassNode__field2_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node getAttrNode__field1_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node getAttrNode__field2_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node reprNode__field2_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private GetRegisteredClassNode reprNode__field3_;
            /**
             * Unlike its neighbours, this slot is a compilation-final Object rather than a child
             * node, so compiled code folds whatever the repr helper caches here as a constant.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private Object reprNode__field4_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node reprNode__field5_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node reprNode__field6_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node reprNode__field7_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node reprNode__field8_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private DefaultObjectReprNode reprNode__field9_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node reprNode__field10_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private FromNativePointerWithCompactionUTF32Node castStringNode__field1_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node castStringNode__field2_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node castStringNode__field3_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private Node typeCheckNode__field1_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private GetRegisteredClassNode typeCheckNode__field2_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private InteropLibrary typeCheckNode__field3_;
            @SuppressWarnings("unused")
            @Node.Child
            @UnsafeAccessedField
            private IsSubtypeNode typeCheckNode__field4_;
            /**
             * Formatting child, created on the first PCount call; the fast path requires it
             * non-null.
             */
            @Node.Child
            private SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_ReprNode_UPDATER.subUpdater((1), (12)), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            private static final PyObjectGetAttr INLINED_GET_ATTR_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_ReprNode_UPDATER.subUpdater((13), (2)), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field2_", Node.class)));
            /**
             * The repr helper receives two bit ranges, state_1_ 0..31 and state_0_ 15..15,
             * followed by nine reference fields, the second through tenth slot declared above.
             */
            private static final PyObjectReprAsObjectNode INLINED_REPR_NODE_ = PyObjectReprAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsObjectNode.class, STATE_1_ReprNode_UPDATER.subUpdater((0), (32)), STATE_0_ReprNode_UPDATER.subUpdater((15), (1)), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class)));
            private static final CastToTruffleStringNode INLINED_CAST_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_ReprNode_UPDATER.subUpdater((16), (7)), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStringNode__field1_", FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStringNode__field3_", Node.class)));
            private static final CastToJavaLongExactNode INLINED_CAST_LONG_NODE_ = CastToJavaLongExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaLongExactNode.class, STATE_2_ReprNode_UPDATER.subUpdater((0), (10))));
            private static final PyObjectTypeCheck INLINED_TYPE_CHECK_NODE_ = PyObjectTypeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectTypeCheck.class, STATE_3_ReprNode_UPDATER.subUpdater((0), (20)), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeCheckNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeCheckNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeCheckNode__field3_", InteropLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeCheckNode__field4_", IsSubtypeNode.class)));
            /**
             * Branch profile used by reprPos for the default-step case, stored in the single bit
             * 23 of state_0_.
             */
            private static final InlinedBranchProfile INLINED_HAS_DEFAULT_STEP_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ReprNode_UPDATER.subUpdater((23), (1))));

            private ReprNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Both the active bit and the receiver type are checked; a specialized node still
                // falls back to specialization when it is called with a value that is not a
                // PCount.
                if ((state_0 & 0b1) != 0 /* is-active ReprNode.reprPos(VirtualFrame, PCount, Node, GetClassNode, PyObjectGetAttr, PyObjectReprAsObjectNode, CastToTruffleStringNode, CastToJavaLongExactNode, PyObjectTypeCheck, InlinedBranchProfile, SimpleTruffleStringFormatNode) */ && arg0Value instanceof PCount) {
                    PCount arg0Value_ = (PCount) arg0Value;
                    // A null formatting child means the specialization is not fully published yet,
                    // so the call drops to the slow path.
                    if (simpleTruffleStringFormatNode_ != null) {
                        {
                            Node inliningTarget__ = this;
                            return ReprNode.reprPos(frameValue, arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_ATTR_NODE_, INLINED_REPR_NODE_, INLINED_CAST_STRING_NODE_, INLINED_CAST_LONG_NODE_, INLINED_TYPE_CHECK_NODE_, INLINED_HAS_DEFAULT_STEP_, simpleTruffleStringFormatNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Runs when the node is not yet specialized or the receiver failed the fast-path
             * check. It either activates reprPos for a PCount or rejects the value.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PCount) {
                    PCount arg0Value_ = (PCount) arg0Value;
                    inliningTarget__ = this;
                    // On repeated slow-path entry with a PCount, a new formatting child replaces
                    // the earlier one through insert.
                    SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (SimpleTruffleStringFormatNode) this.insert((SimpleTruffleStringFormatNodeGen.create()));
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the initialised formatting child before its field store, in the
                    // same order as in the construct node.
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    state_0 = state_0 | 0b1 /* add-active ReprNode.reprPos(VirtualFrame, PCount, Node, GetClassNode, PyObjectGetAttr, PyObjectReprAsObjectNode, CastToTruffleStringNode, CastToJavaLongExactNode, PyObjectTypeCheck, InlinedBranchProfile, SimpleTruffleStringFormatNode) */;
                    this.state_0_ = state_0;
                    return ReprNode.reprPos(frameValue, arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_ATTR_NODE_, INLINED_REPR_NODE_, INLINED_CAST_STRING_NODE_, INLINED_CAST_LONG_NODE_, INLINED_TYPE_CHECK_NODE_, INLINED_HAS_DEFAULT_STEP_, simpleTruffleStringFormatNode__);
                }
                // Receivers that are not PCount cannot be handled by any specialization; null
                // stands in for the missing child-node array in the exception.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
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
        public ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            return new CountBuiltinsFactory.ReprNodeFactory.ReprNodeGen();
        }

    }

    /**
     * Factory for the node that advances a count object, with addition delegated to a cached
     * PyNumberAddNode.
     */
    @GeneratedBy(CountBuiltins.NextNode.class)
    @SuppressWarnings("javadoc")
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        /**
         * Next node with one specialization. It has no inlined helpers, so its state word only
         * records whether next has been set up.
         */
        @GeneratedBy(CountBuiltins.NextNode.class)
        public static final class NextNodeGen extends NextNode {

            /**
             * Holds only bit 0. Since no other bits are ever set, the fast path tests the word for
             * non-zero rather than masking it.
             */
            @CompilationFinal
            private int state_0_;
            /**
             * Addition child, null until the first PCount call stores it after the fence.
             */
            @Node.Child
            private PyNumberAddNode addNode_;

            private NextNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // A non-zero state together with a PCount receiver and a non-null adder selects
                // the fast call to next.
                if (state_0 != 0 /* is-active NextNode.next(VirtualFrame, PCount, PyNumberAddNode) */ && arg0Value instanceof PCount) {
                    PCount arg0Value_ = (PCount) arg0Value;
                    if (addNode_ != null) {
                        return next(frameValue, arg0Value_, addNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PCount) {
                    PCount arg0Value_ = (PCount) arg0Value;
                    // The adder is created once and adopted through insert, then reused by every
                    // later fast-path call.
                    PyNumberAddNode addNode__ = (PyNumberAddNode) this.insert(PyNumberAddNode.create());
                    Objects.requireNonNull(addNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.addNode_ = addNode__;
                    // The bit is set after the adder is stored, so a reader that sees the state
                    // also finds the child in place.
                    state_0 = state_0 | 0b1 /* add-active NextNode.next(VirtualFrame, PCount, PyNumberAddNode) */;
                    this.state_0_ = state_0;
                    return next(frameValue, arg0Value_, addNode__);
                }
                // Anything other than a PCount is rejected, and no state is changed before the
                // throw.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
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
        public NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new CountBuiltinsFactory.NextNodeFactory.NextNodeGen();
        }

    }

    /**
     * Factory for the iteration node; iter receives the PCount receiver directly.
     */
    @GeneratedBy(CountBuiltins.IterNode.class)
    @SuppressWarnings("javadoc")
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        /**
         * Stateless iteration node: it caches nothing, so it has no specialize step and only
         * checks the receiver type on each call.
         */
        @GeneratedBy(CountBuiltins.IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Each PCount goes straight to iter on every call, with no state to consult.
                if (arg0Value instanceof PCount) {
                    PCount arg0Value_ = (PCount) arg0Value;
                    return iter(arg0Value_);
                }
                // Invalidation before the throw moves the failing path out of compiled code, so
                // non-PCount receivers do not stay in the compiled fast path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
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
        public IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new CountBuiltinsFactory.IterNodeFactory.IterNodeGen();
        }

    }

    /**
     * Factory for the reduce node, which hands PCount receivers to reducePos.
     */
    @GeneratedBy(CountBuiltins.ReduceNode.class)
    @SuppressWarnings("javadoc")
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        /**
         * Stateless reduce node; executeImpl takes no frame, and each call is decided only by the
         * receiver type.
         */
        @GeneratedBy(CountBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private ReduceNodeGen() {
            }

            @Override
            @InliningRoot
            protected Object executeImpl(Object arg0Value) {
                // Only PCount receivers reach reducePos; as in the iteration node, there is no
                // specialization state to update.
                if (arg0Value instanceof PCount) {
                    PCount arg0Value_ = (PCount) arg0Value;
                    return reducePos(arg0Value_);
                }
                // The rejection path leaves compiled code before throwing, so unsupported
                // receivers are handled in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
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
        public ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new CountBuiltinsFactory.ReduceNodeFactory.ReduceNodeGen();
        }

    }

    /**
     * Returns the shared factory singletons in a fixed order: construct, iter, next, repr, reduce.
     * The list built by List.of cannot be modified, and every entry builds its node with no
     * arguments.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(CountNodeFactory.getInstance(), CountBuiltinsFactory.IterNodeFactory.getInstance(), CountBuiltinsFactory.NextNodeFactory.getInstance(), CountBuiltinsFactory.ReprNodeFactory.getInstance(), CountBuiltinsFactory.ReduceNodeFactory.getInstance());
    }

}
