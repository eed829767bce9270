/*
 * Builds the node factories for the Python slice builtins (construction, repr, rich comparison,
 * the start/stop/step accessors, indices, hash and reduce) and the specializing nodes they create.
 * Each factory is a singleton whose create() returns a fresh node with an all-zero state word.
 * Most nodes keep a bitmask in state_0_ with one bit per case already seen. Their execute method
 * tries only the cases whose bits are set and calls the matching static method on SliceBuiltins;
 * anything else drops to executeAndSpecialize, which picks the first matching case in a fixed
 * order, sets its bit and makes the call. Helper nodes shared as static instances keep their own
 * state in spare bits of the same int, or in a per-node data child that is published after a
 * store-store fence.
 */
package com.oracle.graal.python.builtins.objects.slice;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.slice.SliceBuiltins.EqNode;
import com.oracle.graal.python.builtins.objects.slice.SliceBuiltins.HashNode;
import com.oracle.graal.python.builtins.objects.slice.SliceBuiltins.IndicesNode;
import com.oracle.graal.python.builtins.objects.slice.SliceBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.slice.SliceBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.slice.SliceBuiltins.SliceNode;
import com.oracle.graal.python.builtins.objects.slice.SliceBuiltins.StartNode;
import com.oracle.graal.python.builtins.objects.slice.SliceBuiltins.StepNode;
import com.oracle.graal.python.builtins.objects.slice.SliceBuiltins.StopNode;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompare;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareNodeGen;
import com.oracle.graal.python.lib.PySliceNew;
import com.oracle.graal.python.lib.PySliceNewNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(SliceBuiltins.class)
public final class SliceBuiltinsFactory {

    /**
     * Returns all nine factories in one fixed order. List.of gives an immutable list, so callers
     * cannot add to or reorder the registration.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(SliceNodeFactory.getInstance(), ReprNodeFactory.getInstance(), EqNodeFactory.getInstance(),
                        StartNodeFactory.getInstance(), StopNodeFactory.getInstance(), StepNodeFactory.getInstance(),
                        IndicesNodeFactory.getInstance(), HashNodeFactory.getInstance(), ReduceNodeFactory.getInstance());
    }

    /**
     * @see SliceBuiltins.SliceNode
     */
    @GeneratedBy(SliceBuiltins.SliceNode.class)
    public static final class SliceNodeFactory implements NodeFactory<SliceNode> {

        /**
         * The private constructor leaves the static instance below as the only SliceNodeFactory.
         */
        private SliceNodeFactory() {
        }

        public Class<SliceNode> getNodeClass() {
            return SliceNode.class;
        }

        /**
         * The four Node entries match the four Object arguments that SliceNodeGen.execute takes
         * after the frame.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        /**
         * There is one create signature and it has no parameters, which matches createNode
         * accepting only an empty bindings array.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SliceNode createNode(Object... bindings) {
            // Any binding is rejected, so createNode() succeeds and createNode(x) throws
            // IllegalArgumentException before a node is built.
            if (!(bindings.length == 0)) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        private static final SliceNodeFactory SLICE_NODE_FACTORY_INSTANCE = new SliceNodeFactory();

        public static NodeFactory<SliceNode> getInstance() {
            return SLICE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SliceNode create() {
            // Each call builds a separate node whose state_0_ starts at zero, so its first execute
            // always goes through executeAndSpecialize.
            return new SliceNodeGen();
        }

        @GeneratedBy(SliceBuiltins.SliceNode.class)
        public static final class SliceNodeGen extends SliceNode {

            /**
             * Bits 0 to 2 mark singleArg, twoArgs and threeArgs as active, and bits 3 to 7 hold
             * the inlined PySliceNew state. Compiled code treats the value as constant, so every
             * change is made only after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField private int state_0_;

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A single static PySliceNew serves every SliceNodeGen. It keeps no state of its own
             * and instead reads and writes the five bits of state_0_ starting at bit 3 of
             * whichever node is passed as inliningTarget.
             */
            private static final PySliceNew INLINED_SLICE_NODE = PySliceNewNodeGen.inline(InlineSupport.InlineTarget.create(PySliceNew.class, STATE_0_UPDATER.subUpdater(3, 5)));

            private SliceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                // The state is read once into a local, so every guard in this call tests the same
                // snapshot even if another call specializes the node meanwhile.
                int state_0 = this.state_0_;
                // A zero result under mask 0b111 means no case is active yet, so the call skips
                // straight to specialization.
                if ((state_0 & 0b111) != 0 /* is-active singleArg(Object, Object, Object, Object, Node, PySliceNew) || twoArgs(Object, Object, Object, Object, Node, PySliceNew) || threeArgs(Object, Object, Object, Object, Node, PySliceNew) */) {
                    // The one-argument form is chosen when the third value is absent; the fourth
                    // value is not inspected.
                    if ((state_0 & 0b1) != 0 /* is-active singleArg(Object, Object, Object, Object, Node, PySliceNew) */ && (PGuards.isNoValue(arg2Value))) {
                        Node inliningTarget__ = this;
                        return SliceNode.singleArg(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__, INLINED_SLICE_NODE);
                    }
                    // The two-argument form needs the third value present and the fourth absent,
                    // so it never overlaps the singleArg guard.
                    if ((state_0 & 0b10) != 0 /* is-active twoArgs(Object, Object, Object, Object, Node, PySliceNew) */ && (!PGuards.isNoValue(arg2Value) && PGuards.isNoValue(arg3Value))) {
                        Node inliningTarget__1 = this;
                        return SliceNode.twoArgs(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__1, INLINED_SLICE_NODE);
                    }
                    // threeArgs has no guard of its own: it takes every input the two earlier
                    // cases do not claim.
                    if ((state_0 & 0b100) != 0 /* is-active threeArgs(Object, Object, Object, Object, Node, PySliceNew) */) {
                        Node inliningTarget__2 = this;
                        // This stops threeArgs from taking an input that an earlier case, not yet
                        // active, would accept. With state 0b100 and an absent third value, the
                        // guard returns false, and executeAndSpecialize then sets bit 0b1 and
                        // calls singleArg.
                        if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value, arg3Value)) {
                            return SliceNode.threeArgs(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__2, INLINED_SLICE_NODE);
                        }
                    }
                }
                // The node is about to change its state, so compiled code built on the old state
                // is discarded and execution continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Tries the cases in the same order as execute. Because the last case is unguarded,
             * every input finds a case here and this node never throws an
             * unsupported-specialization error.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__3 = null;
                if (PGuards.isNoValue(arg2Value)) {
                    inliningTarget__3 = this;
                    // The bit is set before the call, so the case stays active even if singleArg
                    // raises.
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active singleArg(Object, Object, Object, Object, Node, PySliceNew) */;
                    return SliceNode.singleArg(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__3, INLINED_SLICE_NODE);
                }
                Node inliningTarget__4 = null;
                if (!PGuards.isNoValue(arg2Value) && PGuards.isNoValue(arg3Value)) {
                    inliningTarget__4 = this;
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active twoArgs(Object, Object, Object, Object, Node, PySliceNew) */;
                    return SliceNode.twoArgs(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__4, INLINED_SLICE_NODE);
                }
                Node inliningTarget__5 = null;
                inliningTarget__5 = this;
                this.state_0_ = state_0 = state_0 | 0b100 /* add-active threeArgs(Object, Object, Object, Object, Node, PySliceNew) */;
                return SliceNode.threeArgs(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__5, INLINED_SLICE_NODE);
            }

            /**
             * Returns false when the input matches singleArg or twoArgs while that case's bit is
             * still clear. Once both bits are set it always returns true, because execute would
             * already have dispatched any input those cases match.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                if ((state_0 & 0b1) == 0 /* is-not-active singleArg(Object, Object, Object, Object, Node, PySliceNew) */ && (PGuards.isNoValue(arg2Value))) {
                    return false;
                }
                if ((state_0 & 0b10) == 0 /* is-not-active twoArgs(Object, Object, Object, Object, Node, PySliceNew) */ && (!PGuards.isNoValue(arg2Value) && PGuards.isNoValue(arg3Value))) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * @see SliceBuiltins.ReprNode
     */
    @GeneratedBy(SliceBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private ReprNodeFactory() {
        }

        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReprNode createNode(Object... bindings) {
            if (!(bindings.length == 0)) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        /**
         * The instance is created eagerly when the class initializes and is shared by every caller
         * of getInstance.
         */
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(SliceBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            /**
             * Bit 0 is the only bit in use; it records that repr for a PSlice has been
             * specialized.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * Call data for repr is created on the first PSlice call and kept for the node's
             * lifetime; until then it is null.
             */
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryCallData_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                // The fast path needs the state bit, a PSlice argument and a published
                // boundaryCallData_. A non-PSlice argument falls through to executeAndSpecialize,
                // which throws.
                if (state_0 != 0 /* is-active repr(VirtualFrame, PSlice, BoundaryCallData) */ && arg0Value instanceof PSlice) {
                    PSlice arg0Value_ = (PSlice) arg0Value;
                    BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    // The null check keeps the fast path from using the child before it has become
                    // visible, even when the state bit is already seen.
                    if (boundaryCallData__ != null) {
                        return SliceBuiltins.ReprNode.repr(frameValue, arg0Value_, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Only PSlice is accepted; any other argument ends in
             * UnsupportedSpecializationException naming this node and the argument.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PSlice) {
                    PSlice arg0Value_ = (PSlice) arg0Value;
                    // insert adopts the new call data as a child of this node, and the non-null
                    // check enforces that the cache never holds the default null value.
                    BoundaryCallData boundaryCallData__ = this.insert((BoundaryCallData.createFor(this)));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the call data's own writes visible before its reference is
                    // stored, so another thread that reads the field does not see a half-built
                    // object.
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    // The state bit is written after the child field, so a reader that sees the
                    // bit normally finds the field set as well.
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active repr(VirtualFrame, PSlice, BoundaryCallData) */;
                    return SliceBuiltins.ReprNode.repr(frameValue, arg0Value_, boundaryCallData__);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * @see SliceBuiltins.EqNode
     */
    @GeneratedBy(SliceBuiltins.EqNode.class)
    static final class EqNodeFactory implements NodeFactory<EqNode> {

        private EqNodeFactory() {
        }

        public Class<EqNode> getNodeClass() {
            return EqNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public EqNode createNode(Object... bindings) {
            if (!(bindings.length == 0)) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        private static final EqNodeFactory EQ_NODE_FACTORY_INSTANCE = new EqNodeFactory();

        static NodeFactory<EqNode> getInstance() {
            return EQ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static EqNode create() {
            return new EqNodeGen();
        }

        @GeneratedBy(SliceBuiltins.EqNode.class)
        static final class EqNodeGen extends EqNode {

            /**
             * Bits 0 to 3 mark doIntSliceEq, sliceCmpIdentical, sliceCmpWithLib and doOthers. Bits
             * 4 to 9 hold three 2-bit condition profiles for doIntSliceEq, and bit 10 holds the
             * inlined raise node's state.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Holds the state and child fields of the helpers that only sliceCmpWithLib uses. It
             * is created the first time that case runs, so nodes that only ever compare int slices
             * do not carry it.
             */
            @Node.Child
            private EqNodeGen.SliceCmpWithLibData sliceCmpWithLib_cache;

            private static final InlineSupport.StateField STATE_0_EqNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The start, stop and step profiles for doIntSliceEq sit at bits 4-5, 6-7 and 8-9 of
             * state_0_. They count which way each comparison goes, not which case was chosen.
             */
            private static final InlinedConditionProfile INLINED_INT_SLICE_EQ_START_CMP_PROFILE_ = InlinedConditionProfile
                            .inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_EqNode_UPDATER.subUpdater(4, 2)));
            private static final InlinedConditionProfile INLINED_INT_SLICE_EQ_STOP_CMP_PROFILE_ = InlinedConditionProfile
                            .inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_EqNode_UPDATER.subUpdater(6, 2)));
            private static final InlinedConditionProfile INLINED_INT_SLICE_EQ_STEP_CMP_PROFILE_ = InlinedConditionProfile
                            .inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_EqNode_UPDATER.subUpdater(8, 2)));
            /**
             * The raise node for doIntSliceEq needs a single bit, bit 10, in this node's own state
             * word.
             */
            private static final PRaiseNode INLINED_INT_SLICE_EQ_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_EqNode_UPDATER.subUpdater(10, 1)));
            /**
             * This updater reaches the first state int inside SliceCmpWithLibData. It lets the
             * static helpers below keep their bits in that data node rather than in this node.
             */
            private static final InlineSupport.StateField SLICE_CMP_WITH_LIB_EQ_NODE_SLICE_CMP_WITH_LIB_STATE_0_UPDATER = InlineSupport.StateField.create(EqNodeGen.SliceCmpWithLibData.lookup_(),
                            "sliceCmpWithLib_state_0_");
            /**
             * The sliceCmpWithLib profiles take bits 0 to 5 of the data node's first state int,
             * two bits each.
             */
            private static final InlinedConditionProfile INLINED_SLICE_CMP_WITH_LIB_START_CMP_PROFILE_ = InlinedConditionProfile
                            .inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, SLICE_CMP_WITH_LIB_EQ_NODE_SLICE_CMP_WITH_LIB_STATE_0_UPDATER.subUpdater(0, 2)));
            private static final InlinedConditionProfile INLINED_SLICE_CMP_WITH_LIB_STOP_CMP_PROFILE_ = InlinedConditionProfile
                            .inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, SLICE_CMP_WITH_LIB_EQ_NODE_SLICE_CMP_WITH_LIB_STATE_0_UPDATER.subUpdater(2, 2)));
            private static final InlinedConditionProfile INLINED_SLICE_CMP_WITH_LIB_STEP_CMP_PROFILE_ = InlinedConditionProfile
                            .inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, SLICE_CMP_WITH_LIB_EQ_NODE_SLICE_CMP_WITH_LIB_STATE_0_UPDATER.subUpdater(4, 2)));
            /**
             * The boolean rich compare takes 15 bits starting at bit 6, which fills bits 6 to 20
             * of the first data-node state int. Its two child references live in the data node's
             * eqNode fields.
             */
            private static final PyObjectRichCompareBool INLINED_SLICE_CMP_WITH_LIB_EQ_NODE_ = PyObjectRichCompareBoolNodeGen
                            .inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, SLICE_CMP_WITH_LIB_EQ_NODE_SLICE_CMP_WITH_LIB_STATE_0_UPDATER.subUpdater(6, 15),
                                            InlineSupport.ReferenceField.create(EqNodeGen.SliceCmpWithLibData.lookup_(), "sliceCmpWithLib_eqNode__field1_", TruffleString.EqualNode.class),
                                            InlineSupport.ReferenceField.create(EqNodeGen.SliceCmpWithLibData.lookup_(), "sliceCmpWithLib_eqNode__field2_", Node.class)));
            /**
             * A second int is needed because the next helper uses 19 bits, and 21 bits are already
             * taken in the first one; 21 + 19 = 40 would not fit in 32.
             */
            private static final InlineSupport.StateField SLICE_CMP_WITH_LIB_EQ_NODE_SLICE_CMP_WITH_LIB_STATE_1_UPDATER = InlineSupport.StateField.create(EqNodeGen.SliceCmpWithLibData.lookup_(),
                            "sliceCmpWithLib_state_1_");
            /**
             * The object-returning rich compare uses bits 0 to 18 of the second state int, and its
             * two child references sit in the data node's cmpNode fields.
             */
            private static final PyObjectRichCompare INLINED_SLICE_CMP_WITH_LIB_CMP_NODE_ = PyObjectRichCompareNodeGen
                            .inline(InlineSupport.InlineTarget.create(PyObjectRichCompare.class, SLICE_CMP_WITH_LIB_EQ_NODE_SLICE_CMP_WITH_LIB_STATE_1_UPDATER.subUpdater(0, 19),
                                            InlineSupport.ReferenceField.create(EqNodeGen.SliceCmpWithLibData.lookup_(), "sliceCmpWithLib_cmpNode__field1_", TruffleString.EqualNode.class),
                                            InlineSupport.ReferenceField.create(EqNodeGen.SliceCmpWithLibData.lookup_(), "sliceCmpWithLib_cmpNode__field2_",
                                                            PyObjectRichCompare.GenericRichCompare.class)));

            private EqNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = this.state_0_;
                // Under mask 0b1111, zero means no comparison case has been specialized yet.
                if ((state_0 & 0b1111) != 0 /* is-active */) {
                    // doIntSliceEq needs both operands to be PIntSlice. It gets this node as
                    // inlining target, so its profiles and raise node use bits 4 to 10 of
                    // state_0_.
                    if ((state_0 & 0b1) != 0 /* is-active doIntSliceEq(PIntSlice, PIntSlice, RichCmpOp, Node, InlinedConditionProfile, InlinedConditionProfile, InlinedConditionProfile, PRaiseNode) */ && (arg0Value instanceof PIntSlice)) {
                        PIntSlice arg0Value_ = (PIntSlice) arg0Value;
                        if ((arg1Value instanceof PIntSlice)) {
                            PIntSlice arg1Value_ = (PIntSlice) arg1Value;
                            Node inliningTarget__ = this;
                            return SliceBuiltins.EqNode.doIntSliceEq(arg0Value_, arg1Value_, arg2Value, inliningTarget__, INLINED_INT_SLICE_EQ_START_CMP_PROFILE_, INLINED_INT_SLICE_EQ_STOP_CMP_PROFILE_,
                                            INLINED_INT_SLICE_EQ_STEP_CMP_PROFILE_, INLINED_INT_SLICE_EQ_RAISE_NODE_);
                        }
                    }
                    // Mask 0b110 tests whether either PSlice case is active, so the two instanceof
                    // checks are shared by both cases.
                    if ((state_0 & 0b110) != 0 /* is-active */ && (arg0Value instanceof PSlice)) {
                        PSlice arg0Value_1 = (PSlice) arg0Value;
                        if ((arg1Value instanceof PSlice)) {
                            PSlice arg1Value_1 = (PSlice) arg1Value;
                            // sliceCmpIdentical handles a slice compared with itself, tested by
                            // reference, and only when noIntSlices holds for the pair.
                            if ((state_0 & 0b10) != 0 /* is-active sliceCmpIdentical(VirtualFrame, PSlice, PSlice, RichCmpOp) */ && (SliceBuiltins.EqNode.noIntSlices(arg0Value_1, arg1Value_1))) {
                                if (arg0Value_1 == arg1Value_1) {
                                    return SliceBuiltins.EqNode.sliceCmpIdentical(frameValue, arg0Value_1, arg1Value_1, arg2Value);
                                }
                            }
                            // sliceCmpWithLib handles two different slice objects. It passes the
                            // data node s2_ as inlining target, so its inlined helpers read and
                            // write the fields of s2_ and not of this node.
                            if ((state_0 & 0b100) != 0 /* is-active sliceCmpWithLib(VirtualFrame, PSlice, PSlice, RichCmpOp, Node, InlinedConditionProfile, InlinedConditionProfile, InlinedConditionProfile, PyObjectRichCompareBool, PyObjectRichCompare) */) {
                                SliceCmpWithLibData s2_ = this.sliceCmpWithLib_cache;
                                // The cache can still be null even if the bit is visible, so a
                                // null cache falls through to specialization rather than failing.
                                if (s2_ != null && (SliceBuiltins.EqNode.noIntSlices(arg0Value_1, arg1Value_1))) {
                                    if (arg0Value_1 != arg1Value_1) {
                                        Node inliningTarget__1 = s2_;
                                        return SliceBuiltins.EqNode.sliceCmpWithLib(frameValue, arg0Value_1, arg1Value_1, arg2Value, inliningTarget__1, INLINED_SLICE_CMP_WITH_LIB_START_CMP_PROFILE_,
                                                        INLINED_SLICE_CMP_WITH_LIB_STOP_CMP_PROFILE_, INLINED_SLICE_CMP_WITH_LIB_STEP_CMP_PROFILE_, INLINED_SLICE_CMP_WITH_LIB_EQ_NODE_,
                                                        INLINED_SLICE_CMP_WITH_LIB_CMP_NODE_);
                                    }
                                }
                            }
                        }
                    }
                    // doOthers takes whatever no earlier case claims, for example a slice compared
                    // with a non-slice. fallbackGuard_ keeps it from taking inputs that belong to
                    // a more specific case.
                    if ((state_0 & 0b1000) != 0 /* is-active doOthers(VirtualFrame, Object, Object, RichCmpOp) */ && (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value))) {
                        return SliceBuiltins.EqNode.doOthers(frameValue, arg0Value, arg1Value, arg2Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * The order is a PIntSlice pair, then an identical PSlice pair, then two distinct
             * PSlice objects, and last anything else. Each step sets its bit before calling, and
             * because the last step has no guard this method never throws for unmatched types.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__2 = null;
                if (arg0Value instanceof PIntSlice) {
                    PIntSlice arg0Value_ = (PIntSlice) arg0Value;
                    if ((arg1Value instanceof PIntSlice)) {
                        PIntSlice arg1Value_ = (PIntSlice) arg1Value;
                        inliningTarget__2 = this;
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active doIntSliceEq(PIntSlice, PIntSlice, RichCmpOp, Node, InlinedConditionProfile, InlinedConditionProfile, InlinedConditionProfile, PRaiseNode) */;
                        return SliceBuiltins.EqNode.doIntSliceEq(arg0Value_, arg1Value_, arg2Value, inliningTarget__2, INLINED_INT_SLICE_EQ_START_CMP_PROFILE_, INLINED_INT_SLICE_EQ_STOP_CMP_PROFILE_,
                                        INLINED_INT_SLICE_EQ_STEP_CMP_PROFILE_, INLINED_INT_SLICE_EQ_RAISE_NODE_);
                    }
                }
                if (arg0Value instanceof PSlice) {
                    PSlice arg0Value_1 = (PSlice) arg0Value;
                    if ((arg1Value instanceof PSlice)) {
                        PSlice arg1Value_1 = (PSlice) arg1Value;
                        if (SliceBuiltins.EqNode.noIntSlices(arg0Value_1, arg1Value_1)) {
                            // The identical case needs no cached helpers, so only its state bit is
                            // set.
                            if (arg0Value_1 == arg1Value_1) {
                                this.state_0_ = state_0 = state_0 | 0b10 /* add-active sliceCmpIdentical(VirtualFrame, PSlice, PSlice, RichCmpOp) */;
                                return SliceBuiltins.EqNode.sliceCmpIdentical(frameValue, arg0Value_1, arg1Value_1, arg2Value);
                            }
                        }
                        Node inliningTarget__3 = null;
                        if (SliceBuiltins.EqNode.noIntSlices(arg0Value_1, arg1Value_1)) {
                            if (arg0Value_1 != arg1Value_1) {
                                // A new data node is adopted as a child. It becomes the inlining
                                // target for every helper used by sliceCmpWithLib, and its state
                                // ints start at zero.
                                EqNodeGen.SliceCmpWithLibData s2_ = (this.insert(new EqNodeGen.SliceCmpWithLibData()));
                                inliningTarget__3 = s2_;
                                // The fence orders the data node's construction before its
                                // publication through sliceCmpWithLib_cache, and the state bit is
                                // written only after that.
                                VarHandle.storeStoreFence();
                                this.sliceCmpWithLib_cache = s2_;
                                this.state_0_ = state_0 = state_0 | 0b100 /* add-active sliceCmpWithLib(VirtualFrame, PSlice, PSlice, RichCmpOp, Node, InlinedConditionProfile, InlinedConditionProfile, InlinedConditionProfile, PyObjectRichCompareBool, PyObjectRichCompare) */;
                                return SliceBuiltins.EqNode.sliceCmpWithLib(frameValue, arg0Value_1, arg1Value_1, arg2Value, inliningTarget__3, INLINED_SLICE_CMP_WITH_LIB_START_CMP_PROFILE_,
                                                INLINED_SLICE_CMP_WITH_LIB_STOP_CMP_PROFILE_, INLINED_SLICE_CMP_WITH_LIB_STEP_CMP_PROFILE_, INLINED_SLICE_CMP_WITH_LIB_EQ_NODE_,
                                                INLINED_SLICE_CMP_WITH_LIB_CMP_NODE_);
                            }
                        }
                    }
                }
                // Reached for a PIntSlice paired with something else, for non-slice operands, and
                // for PSlice pairs rejected by noIntSlices.
                this.state_0_ = state_0 = state_0 | 0b1000 /* add-active doOthers(VirtualFrame, Object, Object, RichCmpOp) */;
                return SliceBuiltins.EqNode.doOthers(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Returns false for inputs that a more specific case should handle. A PIntSlice pair
             * is refused only while doIntSliceEq is inactive, but any PSlice pair that passes
             * noIntSlices is refused whatever the state bits say, so doOthers is never called for
             * such a pair.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                if ((state_0 & 0b1) == 0 /* is-not-active doIntSliceEq(PIntSlice, PIntSlice, RichCmpOp, Node, InlinedConditionProfile, InlinedConditionProfile, InlinedConditionProfile, PRaiseNode) */) {
                    if (arg0Value instanceof PIntSlice) {
                        if ((arg1Value instanceof PIntSlice)) {
                            return false;
                        }
                    }
                }
                if (arg0Value instanceof PSlice) {
                    PSlice arg0Value_1 = (PSlice) arg0Value;
                    if ((arg1Value instanceof PSlice)) {
                        PSlice arg1Value_1 = (PSlice) arg1Value;
                        if (SliceBuiltins.EqNode.noIntSlices(arg0Value_1, arg1Value_1)) {
                            if (arg0Value_1 == arg1Value_1) {
                                return false;
                            }
                        }
                        if (SliceBuiltins.EqNode.noIntSlices(arg0Value_1, arg1Value_1)) {
                            if (arg0Value_1 != arg1Value_1) {
                                return false;
                            }
                        }
                    }
                }
                return true;
            }

            /**
             * A child node that exists only to hold sliceCmpWithLib's inlined helper state.
             * DenyReplace keeps node replacement from swapping it out, so the static helpers can
             * keep using its fields.
             */
            @GeneratedBy(SliceBuiltins.EqNode.class)
            @DenyReplace
            private static final class SliceCmpWithLibData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * The first int holds the three profiles and the boolean rich-compare state (bits
                 * 0 to 20); the second holds the object rich-compare state (bits 0 to 18).
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sliceCmpWithLib_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sliceCmpWithLib_state_1_;
                /**
                 * These four child fields are reached only through the ReferenceField handles
                 * declared above, not by name in this class.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode sliceCmpWithLib_eqNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceCmpWithLib_eqNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode sliceCmpWithLib_cmpNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectRichCompare.GenericRichCompare sliceCmpWithLib_cmpNode__field2_;

                SliceCmpWithLibData() {
                }

                /**
                 * Gives the static initializers of EqNodeGen a lookup that can reach this class's
                 * private fields when it builds the state and reference handles.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * @see SliceBuiltins.StartNode
     */
    @GeneratedBy(SliceBuiltins.StartNode.class)
    static final class StartNodeFactory implements NodeFactory<StartNode> {

        private StartNodeFactory() {
        }

        public Class<StartNode> getNodeClass() {
            return StartNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StartNode createNode(Object... bindings) {
            if (!(bindings.length == 0)) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        private static final StartNodeFactory START_NODE_FACTORY_INSTANCE = new StartNodeFactory();

        static NodeFactory<StartNode> getInstance() {
            return START_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StartNode create() {
            return new StartNodeGen();
        }

        @GeneratedBy(SliceBuiltins.StartNode.class)
        static final class StartNodeGen extends StartNode {

            /**
             * Bit 0 records the PIntSlice case and bit 1 the PObjectSlice case. Any other slice
             * type is never specialized.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private StartNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (state_0 != 0 /* is-active */) {
                    // The PIntSlice case is tested before the PObjectSlice case, and each one is
                    // taken only if its own bit is set.
                    if ((state_0 & 0b1) != 0 /* is-active get(PIntSlice) */ && (arg0Value instanceof PIntSlice)) {
                        PIntSlice arg0Value_ = (PIntSlice) arg0Value;
                        return SliceBuiltins.StartNode.get(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active get(PObjectSlice) */ && (arg0Value instanceof PObjectSlice)) {
                        PObjectSlice arg0Value_1 = (PObjectSlice) arg0Value;
                        return SliceBuiltins.StartNode.get(arg0Value_1);
                    }
                }
                // Reached on the first call, or when an argument's type has no active case yet.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                // Tries PIntSlice first, then PObjectSlice. Any other argument, including a slice
                // of another class, throws without changing the state.
                if (arg0Value instanceof PIntSlice) {
                    PIntSlice arg0Value_ = (PIntSlice) arg0Value;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active get(PIntSlice) */;
                    return SliceBuiltins.StartNode.get(arg0Value_);
                }
                if (arg0Value instanceof PObjectSlice) {
                    PObjectSlice arg0Value_1 = (PObjectSlice) arg0Value;
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active get(PObjectSlice) */;
                    return SliceBuiltins.StartNode.get(arg0Value_1);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * @see SliceBuiltins.StopNode
     */
    @GeneratedBy(SliceBuiltins.StopNode.class)
    static final class StopNodeFactory implements NodeFactory<StopNode> {

        private StopNodeFactory() {
        }

        public Class<StopNode> getNodeClass() {
            return StopNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StopNode createNode(Object... bindings) {
            if (!(bindings.length == 0)) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        private static final StopNodeFactory STOP_NODE_FACTORY_INSTANCE = new StopNodeFactory();

        static NodeFactory<StopNode> getInstance() {
            return STOP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StopNode create() {
            return new StopNodeGen();
        }

        @GeneratedBy(SliceBuiltins.StopNode.class)
        static final class StopNodeGen extends StopNode {

            /**
             * Same layout as the start accessor: bit 0 for PIntSlice and bit 1 for PObjectSlice.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private StopNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                // A zero state means neither slice kind has been seen, so the whole fast path is
                // skipped.
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active get(PIntSlice) */ && (arg0Value instanceof PIntSlice)) {
                        PIntSlice arg0Value_ = (PIntSlice) arg0Value;
                        return SliceBuiltins.StopNode.get(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active get(PObjectSlice) */ && (arg0Value instanceof PObjectSlice)) {
                        PObjectSlice arg0Value_1 = (PObjectSlice) arg0Value;
                        return SliceBuiltins.StopNode.get(arg0Value_1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Picks the getter overload by the argument's runtime class. The state bit is set
             * before the getter runs, so a repeat call with the same kind stays on the fast path.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PIntSlice) {
                    PIntSlice arg0Value_ = (PIntSlice) arg0Value;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active get(PIntSlice) */;
                    return SliceBuiltins.StopNode.get(arg0Value_);
                }
                if (arg0Value instanceof PObjectSlice) {
                    PObjectSlice arg0Value_1 = (PObjectSlice) arg0Value;
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active get(PObjectSlice) */;
                    return SliceBuiltins.StopNode.get(arg0Value_1);
                }
                // Any argument that is neither PIntSlice nor PObjectSlice is reported as
                // unsupported together with its value.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * @see SliceBuiltins.StepNode
     */
    @GeneratedBy(SliceBuiltins.StepNode.class)
    static final class StepNodeFactory implements NodeFactory<StepNode> {

        private StepNodeFactory() {
        }

        public Class<StepNode> getNodeClass() {
            return StepNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StepNode createNode(Object... bindings) {
            if (!(bindings.length == 0)) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        private static final StepNodeFactory STEP_NODE_FACTORY_INSTANCE = new StepNodeFactory();

        static NodeFactory<StepNode> getInstance() {
            return STEP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StepNode create() {
            return new StepNodeGen();
        }

        @GeneratedBy(SliceBuiltins.StepNode.class)
        static final class StepNodeGen extends StepNode {

            /**
             * Bit 0 for PIntSlice and bit 1 for PObjectSlice, as in the other two accessors.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private StepNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                // Once both bits are set, a PIntSlice or PObjectSlice argument never leaves this
                // fast path.
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active get(PIntSlice) */ && (arg0Value instanceof PIntSlice)) {
                        PIntSlice arg0Value_ = (PIntSlice) arg0Value;
                        return SliceBuiltins.StepNode.get(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active get(PObjectSlice) */ && (arg0Value instanceof PObjectSlice)) {
                        PObjectSlice arg0Value_1 = (PObjectSlice) arg0Value;
                        return SliceBuiltins.StepNode.get(arg0Value_1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * With a PIntSlice the result is state 0b01, and with a PObjectSlice it is 0b10; a
             * later call with the other kind ORs in the second bit, giving 0b11.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PIntSlice) {
                    PIntSlice arg0Value_ = (PIntSlice) arg0Value;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active get(PIntSlice) */;
                    return SliceBuiltins.StepNode.get(arg0Value_);
                }
                if (arg0Value instanceof PObjectSlice) {
                    PObjectSlice arg0Value_1 = (PObjectSlice) arg0Value;
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active get(PObjectSlice) */;
                    return SliceBuiltins.StepNode.get(arg0Value_1);
                }
                // Throws for any argument type not tested above and leaves state_0_ as it was.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * @see SliceBuiltins.IndicesNode
     */
    @GeneratedBy(SliceBuiltins.IndicesNode.class)
    static final class IndicesNodeFactory implements NodeFactory<IndicesNode> {

        private IndicesNodeFactory() {
        }

        public Class<IndicesNode> getNodeClass() {
            return IndicesNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two arguments after the frame: the slice and the length passed to indices.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IndicesNode createNode(Object... bindings) {
            if (!(bindings.length == 0)) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        private static final IndicesNodeFactory INDICES_NODE_FACTORY_INSTANCE = new IndicesNodeFactory();

        static NodeFactory<IndicesNode> getInstance() {
            return INDICES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IndicesNode create() {
            return new IndicesNodeGen();
        }

        @GeneratedBy(SliceBuiltins.IndicesNode.class)
        static final class IndicesNodeGen extends IndicesNode {

            /**
             * Bit 0 marks safeInt, bit 1 doSliceObject, bit 2 excludes doSliceObject, bit 3 marks
             * the slow path and bit 4 marks lengthNone. Bits 5 to 19 hold the inlined
             * SliceExactCastToInt state.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * One ComputeIndices child is shared by safeInt, doSliceObject and the slow path.
             * Whichever case runs first creates it, and the later cases reuse it.
             */
            @Node.Child private SliceNodes.ComputeIndices compute;
            /**
             * These two children back the reference fields of the inlined cast used by
             * doSliceObject.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_toInt__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_toInt__field2_;
            /**
             * Created only when the slow path is first specialized. It holds the slow path's own
             * helper state and its coercion node.
             */
            @Node.Child private IndicesNodeGen.SliceObjectWithSlowPathData sliceObjectWithSlowPath_cache;

            private static final InlineSupport.StateField STATE_0_IndicesNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The cast for doSliceObject keeps its state in 15 bits starting at bit 5 of this
             * node's state_0_, right above the five case bits.
             */
            private static final SliceNodes.SliceExactCastToInt INLINED_SLICE_OBJECT_TO_INT_ = SliceNodesFactory.SliceExactCastToIntNodeGen
                            .inline(InlineSupport.InlineTarget.create(SliceNodes.SliceExactCastToInt.class, STATE_0_IndicesNode_UPDATER.subUpdater(5, 15),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sliceObject_toInt__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sliceObject_toInt__field2_", Node.class)));
            /**
             * The slow path's cast uses bits 0 to 14 and the error profile bits 15 to 31 of the
             * data node's first state int. 15 + 17 = 32 fills that int exactly.
             */
            private static final InlineSupport.StateField SLICE_OBJECT_WITH_SLOW_PATH_INDICES_NODE_SLICE_OBJECT_WITH_SLOW_PATH_STATE_0_UPDATER = InlineSupport.StateField
                            .create(IndicesNodeGen.SliceObjectWithSlowPathData.lookup_(), "sliceObjectWithSlowPath_state_0_");
            private static final SliceNodes.SliceExactCastToInt INLINED_SLICE_OBJECT_WITH_SLOW_PATH_TO_INT_ = SliceNodesFactory.SliceExactCastToIntNodeGen
                            .inline(InlineSupport.InlineTarget.create(SliceNodes.SliceExactCastToInt.class,
                                            SLICE_OBJECT_WITH_SLOW_PATH_INDICES_NODE_SLICE_OBJECT_WITH_SLOW_PATH_STATE_0_UPDATER.subUpdater(0, 15),
                                            InlineSupport.ReferenceField.create(IndicesNodeGen.SliceObjectWithSlowPathData.lookup_(), "sliceObjectWithSlowPath_toInt__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(IndicesNodeGen.SliceObjectWithSlowPathData.lookup_(), "sliceObjectWithSlowPath_toInt__field2_", Node.class)));
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_SLICE_OBJECT_WITH_SLOW_PATH_PROFILE_ERROR_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen
                            .inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, SLICE_OBJECT_WITH_SLOW_PATH_INDICES_NODE_SLICE_OBJECT_WITH_SLOW_PATH_STATE_0_UPDATER.subUpdater(15, 17),
                                            InlineSupport.ReferenceField.create(IndicesNodeGen.SliceObjectWithSlowPathData.lookup_(), "sliceObjectWithSlowPath_profileError__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(IndicesNodeGen.SliceObjectWithSlowPathData.lookup_(), "sliceObjectWithSlowPath_profileError__field2_",
                                                            GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(IndicesNodeGen.SliceObjectWithSlowPathData.lookup_(), "sliceObjectWithSlowPath_profileError__field3_", IsSubtypeNode.class)));
            private static final InlineSupport.StateField SLICE_OBJECT_WITH_SLOW_PATH_INDICES_NODE_SLICE_OBJECT_WITH_SLOW_PATH_STATE_1_UPDATER = InlineSupport.StateField
                            .create(IndicesNodeGen.SliceObjectWithSlowPathData.lookup_(), "sliceObjectWithSlowPath_state_1_");
            /**
             * The length cast needs 9 more bits, so it lives in bits 0 to 8 of the data node's
             * second state int.
             */
            private static final SliceNodes.SliceCastToToBigInt INLINED_SLICE_OBJECT_WITH_SLOW_PATH_CAST_LENGTH_NODE_ = SliceNodesFactory.SliceCastToToBigIntNodeGen
                            .inline(InlineSupport.InlineTarget.create(SliceNodes.SliceCastToToBigInt.class, SLICE_OBJECT_WITH_SLOW_PATH_INDICES_NODE_SLICE_OBJECT_WITH_SLOW_PATH_STATE_1_UPDATER.subUpdater(0, 9),
                                            InlineSupport.ReferenceField.create(IndicesNodeGen.SliceObjectWithSlowPathData.lookup_(), "sliceObjectWithSlowPath_castLengthNode__field1_", Node.class)));

            private IndicesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // Mask 0b11011 tests every case bit but leaves out bit 2, which is an exclusion
                // marker and not a case.
                if ((state_0 & 0b11011) != 0 /* is-active */) {
                    // safeInt needs a PIntSlice and a boxed Integer length, and the shared compute
                    // node must already be published.
                    if ((state_0 & 0b1) != 0 /* is-active safeInt(VirtualFrame, PIntSlice, int, PythonLanguage, ComputeIndices) */ && (arg0Value instanceof PIntSlice)) {
                        PIntSlice arg0Value_ = (PIntSlice) arg0Value;
                        if ((arg1Value instanceof Integer)) {
                            int arg1Value_ = (int) arg1Value;
                            SliceNodes.ComputeIndices compute_ = this.compute;
                            if (compute_ != null) {
                                // The language is looked up from this node on every call; it is
                                // not cached in a field.
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return SliceBuiltins.IndicesNode.safeInt(frameValue, arg0Value_, arg1Value_, language__, compute_);
                            }
                        }
                    }
                    // Mask 0b11010 covers the three cases that take any PSlice: doSliceObject, the
                    // slow path and lengthNone.
                    if ((state_0 & 0b11010) != 0 /* is-active */ && (arg0Value instanceof PSlice)) {
                        PSlice arg0Value_1 = (PSlice) arg0Value;
                        if ((state_0 & 0b10) != 0 /* is-active doSliceObject(VirtualFrame, PSlice, Object, Node, PythonLanguage, SliceExactCastToInt, ComputeIndices) */) {
                            SliceNodes.ComputeIndices compute_1 = this.compute;
                            // doSliceObject handles any length that is not PNone, using the cast
                            // inlined into this node's own state.
                            if (compute_1 != null && (!PGuards.isPNone(arg1Value))) {
                                Node inliningTarget__ = this;
                                PythonLanguage language__1 = PythonLanguage.get(this);
                                try {
                                    return SliceBuiltins.IndicesNode.doSliceObject(frameValue, arg0Value_1, arg1Value, inliningTarget__, language__1, INLINED_SLICE_OBJECT_TO_INT_, compute_1);
                                } catch (PException ex) {
                                    CompilerDirectives.transferToInterpreterAndInvalidate();
                                    state_0 = this.state_0_;
                                    this.state_0_ = state_0 = state_0 & 0xfffffffd;
                                    this.state_0_ = state_0 = state_0 | 0b100 /* add-excluded doSliceObject(VirtualFrame, PSlice, Object, Node, PythonLanguage, SliceExactCastToInt, ComputeIndices) */;
                                    return executeAndSpecialize(frameValue, arg0Value_1, arg1Value);
                                }
                            }
                        }
                        // The slow path passes its data node s3_ as inlining target, so its cast,
                        // error profile and length cast use the state fields of s3_, and it also
                        // passes the coercion node cached there.
                        if ((state_0 & 0b1000) != 0 /* is-active doSliceObjectWithSlowPath(VirtualFrame, PSlice, Object, Node, PythonLanguage, SliceExactCastToInt, ComputeIndices, IsBuiltinObjectProfile, SliceCastToToBigInt, CoerceToObjectSlice) */) {
                            SliceObjectWithSlowPathData s3_ = this.sliceObjectWithSlowPath_cache;
                            if (s3_ != null) {
                                SliceNodes.ComputeIndices compute_2 = this.compute;
                                if (compute_2 != null && (!PGuards.isPNone(arg1Value))) {
                                    Node inliningTarget__1 = s3_;
                                    // The language is taken through s3_, which sits under this
                                    // node in the same tree.
                                    PythonLanguage language__2 = PythonLanguage.get(s3_);
                                    return SliceBuiltins.IndicesNode.doSliceObjectWithSlowPath(frameValue, arg0Value_1, arg1Value, inliningTarget__1, language__2, INLINED_SLICE_OBJECT_WITH_SLOW_PATH_TO_INT_,
                                                    compute_2, INLINED_SLICE_OBJECT_WITH_SLOW_PATH_PROFILE_ERROR_, INLINED_SLICE_OBJECT_WITH_SLOW_PATH_CAST_LENGTH_NODE_, s3_.castNode_);
                                }
                            }
                        }
                        // A PNone length goes to lengthNone, which needs no cached helpers.
                        if ((state_0 & 0b10000) != 0 /* is-active lengthNone(PSlice, Object, Node) */ && (PGuards.isPNone(arg1Value))) {
                            Node inliningTarget__2 = this;
                            return SliceBuiltins.IndicesNode.lengthNone(arg0Value_1, arg1Value, inliningTarget__2);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Picks cases in the order safeInt, doSliceObject, slow path, lengthNone, and throws
             * only for inputs none of them accept.
             */
            private PTuple executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__3 = null;
                if (arg0Value instanceof PIntSlice) {
                    PIntSlice arg0Value_ = (PIntSlice) arg0Value;
                    if ((arg1Value instanceof Integer)) {
                        int arg1Value_ = (int) arg1Value;
                        language__3 = PythonLanguage.get(this);
                        // The shared compute node is reused if present; otherwise a new one is
                        // inserted under this node.
                        SliceNodes.ComputeIndices compute_shared = this.compute;
                        SliceNodes.ComputeIndices compute_;
                        if (compute_shared != null) {
                            compute_ = compute_shared;
                        } else {
                            compute_ = this.insert((SliceNodesFactory.ComputeIndicesNodeGen.create()));
                            // A null result would look the same as the uninitialized field, which
                            // is why a null from the initializer is refused outright.
                            if (compute_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported "
                                        + "for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // The field is written only if still empty, so a compute node published by
                        // another case is never replaced.
                        if (this.compute == null) {
                            VarHandle.storeStoreFence();
                            this.compute = compute_;
                        }
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active safeInt(VirtualFrame, PIntSlice, int, PythonLanguage, ComputeIndices) */;
                        return SliceBuiltins.IndicesNode.safeInt(frameValue, arg0Value_, arg1Value_, language__3, compute_);
                    }
                }
                if (arg0Value instanceof PSlice) {
                    PSlice arg0Value_1 = (PSlice) arg0Value;
                    PythonLanguage language__4 = null;
                    Node inliningTarget__3 = null;
                    // doSliceObject is considered only while it is not excluded and the slow path
                    // is not active. Once either bit 2 or bit 3 is set, every non-PNone length for
                    // a PSlice goes to the slow path.
                    if ((state_0 & 0b0000_0100) == 0 /* is-not-excluded doSliceObject(VirtualFrame, PSlice, Object, Node, PythonLanguage, SliceExactCastToInt, ComputeIndices) */ && (state_0 & 0b0000_1000) == 0 /* is-not-active doSliceObjectWithSlowPath(VirtualFrame, PSlice, Object, Node, PythonLanguage, SliceExactCastToInt, ComputeIndices, IsBuiltinObjectProfile, SliceCastToToBigInt, CoerceToObjectSlice) */ && (!PGuards.isPNone(arg1Value))) {
                        inliningTarget__3 = this;
                        language__4 = PythonLanguage.get(this);
                        SliceNodes.ComputeIndices compute_1_shared = this.compute;
                        SliceNodes.ComputeIndices compute_1;
                        if (compute_1_shared != null) {
                            compute_1 = compute_1_shared;
                        } else {
                            compute_1 = this.insert((SliceNodesFactory.ComputeIndicesNodeGen.create()));
                            if (compute_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported "
                                        + "for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.compute == null) {
                            VarHandle.storeStoreFence();
                            this.compute = compute_1;
                        }
                        // The bit is set before the call, so the catch below can clear it and set
                        // the exclusion bit in its place.
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active doSliceObject(VirtualFrame, PSlice, Object, Node, PythonLanguage, SliceExactCastToInt, ComputeIndices) */;
                        try {
                            return SliceBuiltins.IndicesNode.doSliceObject(frameValue, arg0Value_1, arg1Value, inliningTarget__3, language__4, INLINED_SLICE_OBJECT_TO_INT_, compute_1);
                        } catch (PException ex) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = this.state_0_;
                            this.state_0_ = state_0 = state_0 & 0xfffffffd;
                            this.state_0_ = state_0 = state_0 | 0b100 /* add-excluded doSliceObject(VirtualFrame, PSlice, Object, Node, PythonLanguage, SliceExactCastToInt, ComputeIndices) */;
                            // The recursive call sees bit 2 set, skips this branch and specializes
                            // the slow path instead.
                            return executeAndSpecialize(frameValue, arg0Value_1, arg1Value);
                        }
                    }
                    PythonLanguage language__5 = null;
                    Node inliningTarget__4 = null;
                    // Reached for a non-PNone length once doSliceObject is excluded or the slow
                    // path is already active.
                    if (!PGuards.isPNone(arg1Value)) {
                        IndicesNodeGen.SliceObjectWithSlowPathData s3_ = (this.insert(new IndicesNodeGen.SliceObjectWithSlowPathData()));
                        inliningTarget__4 = s3_;
                        language__5 = PythonLanguage.get(s3_);
                        SliceNodes.ComputeIndices compute_2_shared = this.compute;
                        SliceNodes.ComputeIndices compute_2;
                        if (compute_2_shared != null) {
                            compute_2 = compute_2_shared;
                        } else {
                            // When no compute node exists yet, the new one is inserted as a child
                            // of s3_ and is then also stored in the shared field of this node.
                            compute_2 = s3_.insert((SliceNodesFactory.ComputeIndicesNodeGen.create()));
                            if (compute_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported "
                                        + "for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.compute == null) {
                            this.compute = compute_2;
                        }
                        // The coercion node exists only for the slow path and must not be null. It
                        // is stored in the data node before the data node is published.
                        SliceNodes.CoerceToObjectSlice castNode__ = s3_.insert((SliceNodesFactory.CoerceToObjectSliceNodeGen.create()));
                        Objects.requireNonNull(castNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                        + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s3_.castNode_ = castNode__;
                        // The fence orders the data node's field writes before
                        // sliceObjectWithSlowPath_cache makes it reachable from the fast path.
                        VarHandle.storeStoreFence();
                        this.sliceObjectWithSlowPath_cache = s3_;
                        // Bit 1 is cleared so doSliceObject stops being tried once the slow path
                        // is in place. From state 0b00110 this step gives 0b00100, and setting bit
                        // 3 then gives 0b01100.
                        this.state_0_ = state_0 = state_0 & 0xfffffffd;
                        this.state_0_ = state_0 = state_0 | 0b1000 /* add-active doSliceObjectWithSlowPath(VirtualFrame, PSlice, Object, Node, PythonLanguage, SliceExactCastToInt, ComputeIndices, IsBuiltinObjectProfile, SliceCastToToBigInt, CoerceToObjectSlice) */;
                        return SliceBuiltins.IndicesNode.doSliceObjectWithSlowPath(frameValue, arg0Value_1, arg1Value, inliningTarget__4, language__5, INLINED_SLICE_OBJECT_WITH_SLOW_PATH_TO_INT_, compute_2,
                                        INLINED_SLICE_OBJECT_WITH_SLOW_PATH_PROFILE_ERROR_, INLINED_SLICE_OBJECT_WITH_SLOW_PATH_CAST_LENGTH_NODE_, castNode__);
                    }
                    Node inliningTarget__5 = null;
                    // Any PSlice with a PNone length ends here; there is no other case for that
                    // combination.
                    if (PGuards.isPNone(arg1Value)) {
                        inliningTarget__5 = this;
                        this.state_0_ = state_0 = state_0 | 0b10000 /* add-active lengthNone(PSlice, Object, Node) */;
                        return SliceBuiltins.IndicesNode.lengthNone(arg0Value_1, arg1Value, inliningTarget__5);
                    }
                }
                // Reached for inputs that match no branch above, such as a first argument that is
                // neither a PIntSlice nor a PSlice.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * Data node for the slow path. DenyReplace keeps it in place, so the inlined helpers'
             * field handles remain valid for its lifetime.
             */
            @GeneratedBy(SliceBuiltins.IndicesNode.class)
            @DenyReplace
            private static final class SliceObjectWithSlowPathData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * The first int holds the cast and error-profile state (32 bits); the second holds
                 * the length cast's 9 bits.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sliceObjectWithSlowPath_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sliceObjectWithSlowPath_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObjectWithSlowPath_toInt__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObjectWithSlowPath_toInt__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObjectWithSlowPath_profileError__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode sliceObjectWithSlowPath_profileError__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode sliceObjectWithSlowPath_profileError__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObjectWithSlowPath_castLengthNode__field1_;
                /**
                 * The one cached child of the slow path that is not inlined. It is set once before
                 * the data node is published and passed directly on each slow-path call.
                 */
                @Node.Child SliceNodes.CoerceToObjectSlice castNode_;

                SliceObjectWithSlowPathData() {
                }

                /**
                 * Gives IndicesNodeGen's static initializers access to this class's private fields
                 * when they create the state and reference handles.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * @see SliceBuiltins.HashNode
     */
    @GeneratedBy(SliceBuiltins.HashNode.class)
    public static final class HashNodeFactory implements NodeFactory<HashNode> {

        private HashNodeFactory() {
        }

        public Class<HashNode> getNodeClass() {
            return HashNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public HashNode createNode(Object... bindings) {
            if (!(bindings.length == 0)) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        public static NodeFactory<HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HashNode create() {
            return new HashNodeGen();
        }

        @GeneratedBy(SliceBuiltins.HashNode.class)
        public static final class HashNodeGen extends HashNode {

            /**
             * Holds only the inlined PyObjectHashNode state in bits 0 to 6. With a single case
             * there is no case bit to record.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The three child references of the inlined hash node, reached through the
             * ReferenceField handles in INLINED_HASH_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode hashNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node hashNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node hashNode__field3_;

            private static final InlineSupport.StateField STATE_0_HashNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectHashNode INLINED_HASH_NODE_ = PyObjectHashNodeGen
                            .inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, STATE_0_HashNode_UPDATER.subUpdater(0, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field1_", TruffleString.HashCodeNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field3_", Node.class)));

            private HashNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                // With only one case the node dispatches on the argument type alone and never
                // changes its own state outside the hash helper.
                if ((arg0Value instanceof PSlice)) {
                    PSlice arg0Value_ = (PSlice) arg0Value;
                    Node inliningTarget__ = this;
                    return SliceBuiltins.HashNode.computeHash(frameValue, arg0Value_, inliningTarget__, INLINED_HASH_NODE_);
                }
                // Leaves compiled code before building the exception for a non-PSlice argument.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * @see SliceBuiltins.ReduceNode
     */
    @GeneratedBy(SliceBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private ReduceNodeFactory() {
        }

        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReduceNode createNode(Object... bindings) {
            if (!(bindings.length == 0)) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeGen();
        }

        @GeneratedBy(SliceBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            /**
             * Bits 0 to 11 belong to the inlined GetClassNode; reduce is the only case, so no case
             * bit is stored.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The inlined GetClassNode's two child references, reached through the handles in
             * INLINED_GET_CLASS_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen
                            .inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_ReduceNode_UPDATER.subUpdater(0, 12),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Any PSlice is passed to reduce together with the class helper and the current
                // language; any other argument is reported as unsupported.
                if ((arg0Value instanceof PSlice)) {
                    PSlice arg0Value_ = (PSlice) arg0Value;
                    Node inliningTarget__ = this;
                    // The language is fetched per call from this node and passed to reduce rather
                    // than stored.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return SliceBuiltins.ReduceNode.reduce(arg0Value_, inliningTarget__, language__, INLINED_GET_CLASS_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }
}
