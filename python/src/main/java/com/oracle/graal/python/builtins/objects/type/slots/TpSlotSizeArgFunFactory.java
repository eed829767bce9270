/*
 * Implements nodes that call a Python "size-argument" type slot, the kind that takes an object and
 * an integer index, together with wrappers that turn an index argument into that integer. Each
 * node keeps a bit set in an int field recording which cases have been seen. Execute tests those
 * bits on a fast path and, on a miss, leaves compiled code and calls executeAndSpecialize, which
 * picks a case, sets its bit and runs it. The slot caller can also be embedded in a host node,
 * keeping all its mutable data in the host's fields, or used as a shared stateless instance.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.EnsurePythonObjectNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.PyObjectCheckFunctionResultNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.NativeToPythonInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.NativeToPythonInternalNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.PythonToNativeInternalNodeGen;
import com.oracle.graal.python.builtins.objects.type.TpSlots.GetObjectSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetObjectSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetTypeFlagsNode;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchers.BinaryPythonSlotDispatcherNode;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.TpSlotCExtNative;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.TpSlotPythonSingle;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLen.CallSlotLenNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLenFactory.CallSlotLenNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun.CallSlotSizeArgFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun.FixNegativeIndex;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun.SizeArgFunBuiltinNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun.WrapIndexArgFuncBuiltinNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun.WrapSqItemBuiltinNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.call.CallDispatchers.SimpleIndirectInvokeNode;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory.SimpleIndirectInvokeNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.ExecutionContext.CallContext;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.graal.python.runtime.PythonContext.GetThreadStateNode;
import com.oracle.graal.python.runtime.PythonContextFactory.GetThreadStateNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(TpSlotSizeArgFun.class)
@SuppressWarnings({"javadoc", "unused", "static-method"})
public final class TpSlotSizeArgFunFactory {

    // Bit 0 of state_0_ marks the non-negative int index case as active and bit 1 marks the
    // generic case. Enabling the generic case clears bit 0, so a node that has once taken the
    // generic path always takes it from then on.
    @GeneratedBy(TpSlotSizeArgFun.WrapSqItemBuiltinNode.class)
    public static final class WrapSqItemBuiltinNodeGen extends WrapSqItemBuiltinNode {

        /**
         * Updater over state_0_. Bits 0 and 1 hold this node's case flags, so the embedded size
         * conversion node gets the five bits starting at bit 2.
         */
        private static final InlineSupport.StateField STATE_0_WrapSqItemBuiltinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * One static instance is shared by every node of this class. Its per-node state lives in
         * bits 2 to 6 of state_0_ and in generic_asSizeNode__field1_, and the node passed as
         * inlining target tells it which instance's fields to use.
         */
        private static final PyNumberAsSizeNode INLINED_GENERIC_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_WrapSqItemBuiltinNode_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_asSizeNode__field1_", Node.class)));

        /**
         * Marked compilation-final, so compiled code treats the value as a constant. Any change
         * must come after the transfer to the interpreter that invalidates that code.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node generic_asSizeNode__field1_;

        private WrapSqItemBuiltinNodeGen(SizeArgFunBuiltinNode slotNode) {
            super(slotNode);
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // Read once into a local so every test below sees the same value even if another
            // thread specializes meanwhile.
            int state_0 = state_0_;
            // A state of zero means no case has been chosen yet, so the first call always goes
            // through executeAndSpecialize.
            if ((state_0 & 0b11) != 0 /* is-active doIntIndex(VirtualFrame, Object, int) || doGeneric(VirtualFrame, Object, Object, Node, PyNumberAsSizeNode) */) {
                if ((state_0 & 0b1) != 0 /* is-active doIntIndex(VirtualFrame, Object, int) */ && arg1Value instanceof Integer) {
                    int arg1Value_int1 = (int) arg1Value;
                    // A negative int does not fit the int case. With only bit 0 set, an argument
                    // of -1 passes neither test and falls through to specialization.
                    if (arg1Value_int1 >= 0) {
                        return doIntIndex(frameValue, arg0Value, arg1Value_int1);
                    }
                }
                // The generic case accepts any argument type, so once bit 1 is set, execution
                // never reaches the specialization call below.
                if ((state_0 & 0b10) != 0 /* is-active doGeneric(VirtualFrame, Object, Object, Node, PyNumberAsSizeNode) */) {
                    Node inliningTarget__ = this;
                    return doGeneric(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GENERIC_AS_SIZE_NODE_);
                }
            }
            // Compiled code assumed the current state. It is invalidated here because
            // executeAndSpecialize is about to change that state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // The int case is only added while the generic case is inactive. Otherwise the generic
            // case could never take over from it.
            if ((state_0 & 0b10) == 0 /* is-not-active doGeneric(VirtualFrame, Object, Object, Node, PyNumberAsSizeNode) */) {
                if (arg1Value instanceof Integer) {
                    int arg1Value_int1 = (int) arg1Value;
                    // Worked case: state 0, argument 5 sets bit 0 and runs doIntIndex. A later -1
                    // skips this block, and lines below turn state 0b01 into 0b10.
                    if (arg1Value_int1 >= 0) {
                        state_0 = state_0 | 0b1 /* add-active doIntIndex(VirtualFrame, Object, int) */;
                        state_0_ = state_0;
                        return doIntIndex(frameValue, arg0Value, arg1Value_int1);
                    }
                }
            }
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // The generic case handles every input the int case handles, so keeping both bits
            // would only add a redundant check.
            state_0 = state_0 & 0xfffffffe /* remove-active doIntIndex(VirtualFrame, Object, int) */;
            state_0 = state_0 | 0b10 /* add-active doGeneric(VirtualFrame, Object, Object, Node, PyNumberAsSizeNode) */;
            state_0_ = state_0;
            // The inlined size conversion node is handed this node as its target, so its cached
            // state stays per node.
            return doGeneric(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GENERIC_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static WrapSqItemBuiltinNode create(SizeArgFunBuiltinNode slotNode) {
            return new WrapSqItemBuiltinNodeGen(slotNode);
        }

    }

    // Same state layout, case order and transitions as the sq_item wrapper above. The two classes
    // differ only in the inherited doIntIndex and doGeneric bodies they call.
    @GeneratedBy(TpSlotSizeArgFun.WrapIndexArgFuncBuiltinNode.class)
    public static final class WrapIndexArgFuncBuiltinNodeGen extends WrapIndexArgFuncBuiltinNode {

        /**
         * Bits 0 and 1 of state_0_ are the case flags. Bits 2 to 6 are left to the embedded size
         * conversion node.
         */
        private static final InlineSupport.StateField STATE_0_WrapIndexArgFuncBuiltinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Shared by all instances. It finds its state in bits 2 to 6 and its child in
         * generic_asSizeNode__field1_ of the node given as target.
         */
        private static final PyNumberAsSizeNode INLINED_GENERIC_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_WrapIndexArgFuncBuiltinNode_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_asSizeNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node generic_asSizeNode__field1_;

        private WrapIndexArgFuncBuiltinNodeGen(SizeArgFunBuiltinNode slotNode) {
            super(slotNode);
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // A single read keeps the fast path consistent against a concurrent update of the
            // state field.
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active doIntIndex(VirtualFrame, Object, int) || doGeneric(VirtualFrame, Object, Object, Node, PyNumberAsSizeNode) */) {
                if ((state_0 & 0b1) != 0 /* is-active doIntIndex(VirtualFrame, Object, int) */ && arg1Value instanceof Integer) {
                    int arg1Value_int1 = (int) arg1Value;
                    // Only zero and positive ints take the int case. A negative int falls to the
                    // generic case, or to specialization if that case is not yet active.
                    if (arg1Value_int1 >= 0) {
                        return doIntIndex(frameValue, arg0Value, arg1Value_int1);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doGeneric(VirtualFrame, Object, Object, Node, PyNumberAsSizeNode) */) {
                    Node inliningTarget__ = this;
                    return doGeneric(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GENERIC_AS_SIZE_NODE_);
                }
            }
            // The state is about to change, so compiled code that relied on it is invalidated
            // first.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // The int case can be enabled only before the generic case exists. After that every
            // argument is routed generically.
            if ((state_0 & 0b10) == 0 /* is-not-active doGeneric(VirtualFrame, Object, Object, Node, PyNumberAsSizeNode) */) {
                if (arg1Value instanceof Integer) {
                    int arg1Value_int1 = (int) arg1Value;
                    if (arg1Value_int1 >= 0) {
                        state_0 = state_0 | 0b1 /* add-active doIntIndex(VirtualFrame, Object, int) */;
                        state_0_ = state_0;
                        return doIntIndex(frameValue, arg0Value, arg1Value_int1);
                    }
                }
            }
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // The int flag is cleared when the generic one is set, so state goes from 0b01 or 0b00
            // to 0b10 and stays there.
            state_0 = state_0 & 0xfffffffe /* remove-active doIntIndex(VirtualFrame, Object, int) */;
            state_0 = state_0 | 0b10 /* add-active doGeneric(VirtualFrame, Object, Object, Node, PyNumberAsSizeNode) */;
            state_0_ = state_0;
            return doGeneric(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GENERIC_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static WrapIndexArgFuncBuiltinNode create(SizeArgFunBuiltinNode slotNode) {
            return new WrapIndexArgFuncBuiltinNodeGen(slotNode);
        }

    }

    // Has one case only, so the node holds no flag bits of its own. Its whole state int is split
    // between the two embedded helper nodes that doIt uses.
    @GeneratedBy(TpSlotSizeArgFun.FixNegativeIndex.class)
    public static final class FixNegativeIndexNodeGen extends FixNegativeIndex {

        /**
         * Updater over state_0_, which is split as bits 0 to 19 for the slot lookup and bits 20 to
         * 24 for the length call.
         */
        private static final InlineSupport.StateField STATE_0_FixNegativeIndex_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Shared slot lookup node. Its state is the low 20 bits of state_0_ and its data is in the
         * three getSelfSlots fields of the target node.
         */
        private static final GetObjectSlotsNode INLINED_GET_SELF_SLOTS_ = GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(GetObjectSlotsNode.class, STATE_0_FixNegativeIndex_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSelfSlots__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSelfSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSelfSlots__field3_", Object.class)));
        /**
         * Shared length slot caller. Its state is bits 20 to 24 of state_0_ and its children are
         * the four callSlotLen fields.
         */
        private static final CallSlotLenNode INLINED_CALL_SLOT_LEN_ = CallSlotLenNodeGen.inline(InlineSupport.InlineTarget.create(CallSlotLenNode.class, STATE_0_FixNegativeIndex_UPDATER.subUpdater(20, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLen__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLen__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLen__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLen__field4_", Node.class)));

        /**
         * Written only by the embedded helpers through the updaters above, never directly by this
         * class.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getSelfSlots__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getSelfSlots__field2_;
        /**
         * Compilation-final reference slot used by the embedded slot lookup node for a cached
         * value of its own.
         */
        @CompilationFinal @UnsafeAccessedField private Object getSelfSlots__field3_;
        @Child @UnsafeAccessedField private Node callSlotLen__field1_;
        @Child @UnsafeAccessedField private Node callSlotLen__field2_;
        @Child @UnsafeAccessedField private Node callSlotLen__field3_;
        @Child @UnsafeAccessedField private Node callSlotLen__field4_;

        private FixNegativeIndexNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public int execute(VirtualFrame frameValue, int len, Object index) {
            Node inliningTarget__ = this;
            return TpSlotSizeArgFun.FixNegativeIndex.doIt(frameValue, len, index, inliningTarget__, INLINED_GET_SELF_SLOTS_, INLINED_CALL_SLOT_LEN_);
        }

        @NeverDefault
        public static FixNegativeIndex create() {
            return new FixNegativeIndexNodeGen();
        }

    }

    // The slot caller selects among four cases by the runtime kind of the slot: a cached builtin
    // (at most three distinct slots), a generic builtin, a Python-level slot, or a native
    // extension slot. It can be embedded in a host node through inline or used through the shared
    // uncached instance.
    @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
    public static final class CallSlotSizeArgFunNodeGen {

        /**
         * The native case keeps its helper state in CallNativeData, not in the host. The updater
         * is built with that class's own lookup so it can reach the private field.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_SIZE_ARG_FUN_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");
        /**
         * Thread state helper for the native case, using bits 0 and 1 of the native data's state
         * int.
         */
        private static final GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(GetThreadStateNode.class, CALL_NATIVE_CALL_SLOT_SIZE_ARG_FUN_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));
        /**
         * Converter of arguments to native form. It uses bits 2 to 10 of the native data's state
         * and three child fields there.
         */
        private static final PythonToNativeInternalNode INLINED_CALL_NATIVE_TO_NATIVE_NODE_ = PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_SIZE_ARG_FUN_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field3_", Node.class)));
        /**
         * Converter of the native result back to a Python object. It takes the remaining 21 bits,
         * 11 to 31, so the three helpers use all 32 bits.
         */
        private static final NativeToPythonInternalNode INLINED_CALL_NATIVE_TO_PYTHON_NODE_ = NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(NativeToPythonInternalNode.class, CALL_NATIVE_CALL_SLOT_SIZE_ARG_FUN_CALL_NATIVE_STATE_0_UPDATER.subUpdater(11, 21), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field1_", Object.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field2_", Object.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field3_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field4_", GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field5_", FromNativePointerWithCompactionUTF32Node.class)));
        /**
         * Updater over the state int inside CallGenericBuiltinData, reached through that class's
         * lookup because the field is private.
         */
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_SLOT_SIZE_ARG_FUN_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_state_0_");
        /**
         * Indirect invoke helper for the generic builtin case. It uses bits 0 to 2 of that state
         * and a call context and an indirect call node field.
         */
        private static final SimpleIndirectInvokeNode INLINED_CALL_GENERIC_BUILTIN_INVOKE_ = SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(SimpleIndirectInvokeNode.class, CALL_GENERIC_BUILTIN_CALL_SLOT_SIZE_ARG_FUN_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field1_", CallContext.class), InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field2_", IndirectCallNode.class)));

        /**
         * Keeps no mutable state, so one instance serves every caller that has no host node to
         * embed into.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Marked as a boundary so building the exception and its argument array stays out of
         * compiled code. The host node is recorded first, then op, obj and idx.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException4LLLI(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, int arg3Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
        }

        @NeverDefault
        public static CallSlotSizeArgFun getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static CallSlotSizeArgFun inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 11, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds only field handles, never data, so one instance can serve many hosts. Every read
         * and write goes through the inliningTarget passed to execute, and the node itself is
         * never adopted or replaced.
         */
        @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
        @DenyReplace
        private static final class Inlined extends CallSlotSizeArgFun implements UnadoptableNode {

            /**
             * Host state: bit 0 cached builtin, bit 1 generic builtin, bit 2 Python slot, bit 3
             * native slot. Bits 4 to 10 belong to the embedded Python dispatcher.
             */
            private final StateField state_0_;
            /**
             * Head of a linked list of cached builtin entries, each matched by slot identity.
             * There are at most three entries, and the list is emptied when the generic builtin
             * case takes over.
             */
            private final ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final ReferenceField<Node> callPython_dispatcherNode__field1_;
            private final ReferenceField<Node> callPython_dispatcherNode__field2_;
            private final ReferenceField<CallNode> callPython_dispatcherNode__field3_;
            /**
             * Holds null until the native case is first specialized. The fast path checks for
             * null, because state and cache are read separately.
             */
            private final ReferenceField<CallNativeData> callNative_cache;
            private final ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;
            /**
             * Built from the host's fields, so its 7 state bits are bits 4 to 10 of the host
             * state, right after the four case flags.
             */
            private final BinaryPythonSlotDispatcherNode callPython_dispatcherNode_;

            private Inlined(InlineTarget target) {
                // The target must describe a slot caller. This guards against a host that declared
                // its fields for another node type.
                assert target.getTargetClass().isAssignableFrom(CallSlotSizeArgFun.class);
                this.state_0_ = target.getState(0, 11);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_dispatcherNode__field1_ = target.getReference(2, Node.class);
                this.callPython_dispatcherNode__field2_ = target.getReference(3, Node.class);
                this.callPython_dispatcherNode__field3_ = target.getReference(4, CallNode.class);
                this.callNative_cache = target.getReference(5, CallNativeData.class);
                this.callGenericBuiltin_cache = target.getReference(6, CallGenericBuiltinData.class);
                this.callPython_dispatcherNode_ = BinaryPythonSlotDispatcherNodeGen.inline(InlineTarget.create(BinaryPythonSlotDispatcherNode.class, state_0_.subUpdater(4, 7), callPython_dispatcherNode__field1_, callPython_dispatcherNode__field2_, callPython_dispatcherNode__field3_));
            }

            @ExplodeLoop
            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, TpSlot op, Object obj, int idx) {
                // The state lives in the host, so it is read through the handle from the inlining
                // target passed in.
                int state_0 = state_0_.get(inliningTarget);
                // With none of the four case bits set, nothing has been specialized for this host
                // yet, so control goes straight to specialization.
                if ((state_0 & 0b1111) != 0 /* is-active callCachedBuiltin(VirtualFrame, TpSlotSizeArgFunBuiltin, Object, int, TpSlotSizeArgFunBuiltin, SizeArgFunBuiltinNode) || callPython(VirtualFrame, Node, TpSlotPythonSingle, Object, int, BinaryPythonSlotDispatcherNode) || callNative(VirtualFrame, Node, TpSlotCExtNative, Object, int, GetThreadStateNode, EnsurePythonObjectNode, PythonToNativeInternalNode, BoundaryCallData, NativeToPythonInternalNode, PyObjectCheckFunctionResultNode) || callGenericBuiltin(VirtualFrame, Node, TpSlotSizeArgFunBuiltin, Object, int, SimpleIndirectInvokeNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin(VirtualFrame, TpSlotSizeArgFunBuiltin, Object, int, TpSlotSizeArgFunBuiltin, SizeArgFunBuiltinNode) */ && op instanceof TpSlotSizeArgFunBuiltin<?>) {
                        TpSlotSizeArgFunBuiltin<?> op_ = (TpSlotSizeArgFunBuiltin<?>) op;
                        CallCachedBuiltinData s0_ = callCachedBuiltin_cache.get(inliningTarget);
                        // Linear scan by identity over a list of at most three entries. A builtin
                        // slot not in the list falls through to the later checks.
                        while (s0_ != null) {
                            if ((op_ == s0_.cachedSlot_)) {
                                return callCachedBuiltin(frameValue, op_, obj, idx, s0_.cachedSlot_, s0_.slotNode_);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active callPython(VirtualFrame, Node, TpSlotPythonSingle, Object, int, BinaryPythonSlotDispatcherNode) */ && op instanceof TpSlotPythonSingle) {
                        TpSlotPythonSingle op1_ = (TpSlotPythonSingle) op;
                        // Checked only with assertions enabled. It confirms that the dispatcher's
                        // fields are really present on this inlining target.
                        assert InlineSupport.validate(inliningTarget, state_0_, callPython_dispatcherNode__field1_, new InlineSupport.InlinableField[]{callPython_dispatcherNode__field2_, callPython_dispatcherNode__field3_});
                        return callPython(frameValue, inliningTarget, op1_, obj, idx, callPython_dispatcherNode_);
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active callNative(VirtualFrame, Node, TpSlotCExtNative, Object, int, GetThreadStateNode, EnsurePythonObjectNode, PythonToNativeInternalNode, BoundaryCallData, NativeToPythonInternalNode, PyObjectCheckFunctionResultNode) */ && op instanceof TpSlotCExtNative) {
                        TpSlotCExtNative op2_ = (TpSlotCExtNative) op;
                        CallNativeData s2_ = this.callNative_cache.get(inliningTarget);
                        // The state bit can be seen before the cache reference when threads race,
                        // so a null cache falls through rather than failing.
                        if ((s2_ != null)) {
                            return callNative(frameValue, s2_, op2_, obj, idx, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, s2_.ensurePythonObjectNode_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_, s2_.boundaryCallData_, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, s2_.checkResultNode_);
                        }
                    }
                    // Checked last among the builtin routes. It only applies after the generic
                    // case has replaced the per-slot cache.
                    if ((state_0 & 0b10) != 0 /* is-active callGenericBuiltin(VirtualFrame, Node, TpSlotSizeArgFunBuiltin, Object, int, SimpleIndirectInvokeNode) */ && op instanceof TpSlotSizeArgFunBuiltin<?>) {
                        TpSlotSizeArgFunBuiltin<?> op3_ = (TpSlotSizeArgFunBuiltin<?>) op;
                        CallGenericBuiltinData s3_ = this.callGenericBuiltin_cache.get(inliningTarget);
                        if ((s3_ != null)) {
                            return callGenericBuiltin(frameValue, s3_, op3_, obj, idx, INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                        }
                    }
                }
                // Every case bit either missed or had no data yet. Compiled code is discarded
                // before the state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, op, obj, idx);
            }

            /**
             * Tries the cases in this order: cached builtin, Python slot, native slot, then
             * generic builtin. The first case whose type test matches is activated and run.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, TpSlot op, Object obj, int idx) {
                int state_0 = state_0_.get(inliningTarget);
                // Once the generic builtin case is active, no new cached entries are made and
                // builtin slots go straight to the generic route.
                if ((state_0 & 0b10) == 0 /* is-not-active callGenericBuiltin(VirtualFrame, Node, TpSlotSizeArgFunBuiltin, Object, int, SimpleIndirectInvokeNode) */) {
                    if (op instanceof TpSlotSizeArgFunBuiltin<?>) {
                        TpSlotSizeArgFunBuiltin<?> op_ = (TpSlotSizeArgFunBuiltin<?>) op;
                        // retried when another thread replaced the cache list concurrently
                        while (true) {
                            // Counts the entries passed while searching, which enforces the limit
                            // of three cached slots.
                            int count0_ = 0;
                            // Volatile read so the list head seen here pairs with the
                            // compare-and-set below when threads race.
                            CallCachedBuiltinData s0_ = callCachedBuiltin_cache.getVolatile(inliningTarget);
                            CallCachedBuiltinData s0_original = s0_;
                            while (s0_ != null) {
                                if ((op_ == s0_.cachedSlot_)) {
                                    break;
                                }
                                s0_ = s0_.next_;
                                count0_++;
                            }
                            if (s0_ == null) {
                                // Worked case: after three distinct builtin slots, a fourth leaves
                                // count0_ at 3 and s0_ null. It skips this block, leaves the loop
                                // and lands in the generic builtin case below.
                                if (count0_ < (3)) {
                                    // The new entry is inserted into the host and points to the
                                    // old head, so it becomes the first element of the list.
                                    s0_ = inliningTarget.insert(new CallCachedBuiltinData(s0_original));
                                    s0_.cachedSlot_ = op_;
                                    // Each cached entry owns a slot node made by the slot itself
                                    // and adopted as the entry's child, so it can be specialized
                                    // separately.
                                    s0_.slotNode_ = s0_.insert((op_.createSlotNode()));
                                    // Publishes the entry only if the head is still the one read
                                    // above. On failure the entry is dropped and the search
                                    // restarts on the new list.
                                    if (!callCachedBuiltin_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1 /* add-active callCachedBuiltin(VirtualFrame, TpSlotSizeArgFunBuiltin, Object, int, TpSlotSizeArgFunBuiltin, SizeArgFunBuiltinNode) */;
                                    state_0_.set(inliningTarget, state_0);
                                }
                            }
                            // Reached both for a slot already in the list and for one just added.
                            // The state is written only if bit 0 was actually missing.
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1 /* add-active callCachedBuiltin(VirtualFrame, TpSlotSizeArgFunBuiltin, Object, int, TpSlotSizeArgFunBuiltin, SizeArgFunBuiltinNode) */;
                                if (state_0_previous != state_0) {
                                    state_0_.set(inliningTarget, state_0);
                                }
                                return callCachedBuiltin(frameValue, op_, obj, idx, s0_.cachedSlot_, s0_.slotNode_);
                            }
                            // Reached only when the slot was not found and the list is full, so
                            // the code goes on to the later cases.
                            break;
                        }
                    }
                }
                // The Python slot case needs no per-host data object. Its dispatcher keeps its
                // state in host bits 4 to 10 and the three dispatcher fields.
                if (op instanceof TpSlotPythonSingle) {
                    TpSlotPythonSingle op1_ = (TpSlotPythonSingle) op;
                    state_0 = state_0 | 0b100 /* add-active callPython(VirtualFrame, Node, TpSlotPythonSingle, Object, int, BinaryPythonSlotDispatcherNode) */;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, callPython_dispatcherNode__field1_, new InlineSupport.InlinableField[]{callPython_dispatcherNode__field2_, callPython_dispatcherNode__field3_});
                    return callPython(frameValue, inliningTarget, op1_, obj, idx, callPython_dispatcherNode_);
                }
                if (op instanceof TpSlotCExtNative) {
                    TpSlotCExtNative op2_ = (TpSlotCExtNative) op;
                    // The holder is filled completely before it is published, so a reader that
                    // sees the reference also sees its children.
                    CallNativeData s2_ = inliningTarget.insert(new CallNativeData());
                    s2_.ensurePythonObjectNode_ = (s2_.insert(EnsurePythonObjectNode.create()));
                    // Each helper in this case must not be null. A factory that returned null
                    // fails here with this message instead of failing later at call time.
                    Objects.requireNonNull(s2_.ensurePythonObjectNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The boundary call data is created for the holder, not the host, so it
                    // belongs to the native case's own data.
                    s2_.boundaryCallData_ = (s2_.insert(BoundaryCallData.createFor(s2_)));
                    Objects.requireNonNull(s2_.boundaryCallData_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.checkResultNode_ = (s2_.insert(PyObjectCheckFunctionResultNodeGen.create()));
                    Objects.requireNonNull(s2_.checkResultNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the writes into the holder before the store of its reference, for
                    // threads that read the cache without locking.
                    VarHandle.storeStoreFence();
                    callNative_cache.set(inliningTarget, s2_);
                    state_0 = state_0 | 0b1000 /* add-active callNative(VirtualFrame, Node, TpSlotCExtNative, Object, int, GetThreadStateNode, EnsurePythonObjectNode, PythonToNativeInternalNode, BoundaryCallData, NativeToPythonInternalNode, PyObjectCheckFunctionResultNode) */;
                    state_0_.set(inliningTarget, state_0);
                    // The shared static helpers receive the holder as their target, so their state
                    // lives in the holder's fields.
                    return callNative(frameValue, s2_, op2_, obj, idx, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, s2_.ensurePythonObjectNode_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_, s2_.boundaryCallData_, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, s2_.checkResultNode_);
                }
                if (op instanceof TpSlotSizeArgFunBuiltin<?>) {
                    TpSlotSizeArgFunBuiltin<?> op3_ = (TpSlotSizeArgFunBuiltin<?>) op;
                    // Created empty. Its fields are later filled by the embedded invoke helper
                    // through the updater over its state.
                    CallGenericBuiltinData s3_ = inliningTarget.insert(new CallGenericBuiltinData());
                    VarHandle.storeStoreFence();
                    callGenericBuiltin_cache.set(inliningTarget, s3_);
                    // The generic builtin case handles every builtin slot, so the cached case is
                    // turned off and its list released.
                    state_0 = state_0 & 0xfffffffe /* remove-active callCachedBuiltin(VirtualFrame, TpSlotSizeArgFunBuiltin, Object, int, TpSlotSizeArgFunBuiltin, SizeArgFunBuiltinNode) */;
                    // Dropping the list frees the cached slot nodes. The guard at the top of this
                    // method keeps new ones from being added afterwards.
                    callCachedBuiltin_cache.set(inliningTarget, null);
                    state_0 = state_0 | 0b10 /* add-active callGenericBuiltin(VirtualFrame, Node, TpSlotSizeArgFunBuiltin, Object, int, SimpleIndirectInvokeNode) */;
                    state_0_.set(inliningTarget, state_0);
                    return callGenericBuiltin(frameValue, s3_, op3_, obj, idx, INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                }
                // Only reached when op is neither a builtin, a Python single nor a native slot.
                // The exception records the host, the slot, the object and the index.
                throw CallSlotSizeArgFunNodeGen.newUnsupportedSpecializationException4LLLI(this, inliningTarget, op, obj, idx);
            }
        }

        /**
         * Stateless version: every call tests the slot kind afresh and uses the uncached form of
         * each helper. Builtin slots always take the generic route here, since there is no cache
         * list to keep.
         */
        @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
        @DenyReplace
        private static final class Uncached extends CallSlotSizeArgFun implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, TpSlot op, Object obj, int idx) {
                // If this runs inside compiled code, that code is discarded, so this path in
                // practice runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (op instanceof TpSlotPythonSingle) {
                    TpSlotPythonSingle op1_ = (TpSlotPythonSingle) op;
                    // Same Python-slot handling as the embedded version, but with the shared
                    // stateless dispatcher.
                    return callPython(frameValue, inliningTarget, op1_, obj, idx, BinaryPythonSlotDispatcherNodeGen.getUncached());
                }
                if (op instanceof TpSlotCExtNative) {
                    TpSlotCExtNative op2_ = (TpSlotCExtNative) op;
                    // The node passed as target is the caller's inlining target, because there is
                    // no native data holder in this mode.
                    return callNative(frameValue, inliningTarget, op2_, obj, idx, GetThreadStateNode.getUncached(), EnsurePythonObjectNode.getUncached(), PythonToNativeInternalNodeGen.getUncached(), BoundaryCallData.getUncached(), NativeToPythonInternalNodeGen.getUncached(), PyObjectCheckFunctionResultNodeGen.getUncached());
                }
                if (op instanceof TpSlotSizeArgFunBuiltin<?>) {
                    TpSlotSizeArgFunBuiltin<?> op3_ = (TpSlotSizeArgFunBuiltin<?>) op;
                    return callGenericBuiltin(frameValue, inliningTarget, op3_, obj, idx, SimpleIndirectInvokeNodeGen.getUncached());
                }
                // Same failure as in the embedded version when the slot is of none of the three
                // supported kinds.
                throw CallSlotSizeArgFunNodeGen.newUnsupportedSpecializationException4LLLI(this, inliningTarget, op, obj, idx);
            }

        }

        /**
         * One element of the cached builtin list. The slot is compared by identity, and the slot
         * node is adopted as this entry's child so it can be specialized separately.
         */
        @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements SpecializationDataNode {

            /**
             * Earlier head of the list, or null for the last entry. New entries are always added
             * at the front.
             */
            @Child CallCachedBuiltinData next_;
            /**
             * Fixed once the entry is published, and compilation-final, so compiled code can fold
             * the identity test against it.
             */
            @CompilationFinal TpSlotSizeArgFunBuiltin<?> cachedSlot_;
            @Child SizeArgFunBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Per-host data of the native case. Its state int is split as bits 0 to 1 for the thread
         * state helper, 2 to 10 for the to-native converter and 11 to 31 for the to-Python
         * converter.
         */
        @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements SpecializationDataNode {

            /**
             * Written only by the three embedded helpers through the updater created with this
             * class's lookup.
             */
            @CompilationFinal @UnsafeAccessedField private int callNative_state_0_;
            @Child EnsurePythonObjectNode ensurePythonObjectNode_;
            @Child @UnsafeAccessedField private Node callNative_toNativeNode__field1_;
            @Child @UnsafeAccessedField private Node callNative_toNativeNode__field2_;
            @Child @UnsafeAccessedField private Node callNative_toNativeNode__field3_;
            @Child BoundaryCallData boundaryCallData_;
            @CompilationFinal @UnsafeAccessedField private Object callNative_toPythonNode__field1_;
            @CompilationFinal @UnsafeAccessedField private Object callNative_toPythonNode__field2_;
            @Child @UnsafeAccessedField private Node callNative_toPythonNode__field3_;
            @Child @UnsafeAccessedField private GetTypeFlagsNode callNative_toPythonNode__field4_;
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node callNative_toPythonNode__field5_;
            @Child PyObjectCheckFunctionResultNode checkResultNode_;

            CallNativeData() {
            }

            /**
             * Lets the outer class's static updaters reach this class's private fields.
             */
            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Per-host data of the generic builtin case. It holds the state bits and the two fields
         * that the embedded invoke helper uses.
         */
        @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements SpecializationDataNode {

            /**
             * Only bits 0 to 2 are used, all by the invoke helper.
             */
            @CompilationFinal @UnsafeAccessedField private int callGenericBuiltin_state_0_;
            @Child @UnsafeAccessedField private CallContext callGenericBuiltin_invoke__field1_;
            @Child @UnsafeAccessedField private IndirectCallNode callGenericBuiltin_invoke__field2_;

            CallGenericBuiltinData() {
            }

            /**
             * Provides access to the private fields for the invoke helper's updater and field
             * handles.
             */
            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
    }
}
