/*
 * Dispatches a call of a length slot, a TpSlot whose call yields a Java int, to one of five
 * strategies chosen by the slot's runtime class. The strategies are an identity cache of builtin
 * slots with one slot node each, a shared path for simple builtins, an indirect-call path for
 * complex builtins, a path for slots defined in Python, and a path for native C-extension slots.
 * The inlined node keeps a 5-bit state word and four reference fields in the node that hosts it;
 * each bit marks one active strategy and the references hold that strategy's helpers. The fast
 * execute checks the active strategies and, on a miss, deoptimizes and calls executeAndSpecialize,
 * which installs a strategy, sets its bit and makes the call. An uncached variant chooses on every
 * call without caching, and Python slots go through a separate node whose helpers share one packed
 * int state field.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntLossyNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntLossyNodeGen;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Outer holder with no fields of its own; the behavior is in the two nested node classes.
 */
@GeneratedBy(TpSlotLen.class)
public final class TpSlotLenFactory {

    /**
     * Provides the inlined and the uncached forms of CallSlotLenNode; all static INLINED_* helpers
     * below are singletons that keep no state themselves and read it from the node passed to them.
     */
    @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
    public static final class CallSlotLenNodeGen {

        /**
         * Accessor for callNative_state_0_ in CallNativeData; the next three helpers each get a
         * disjoint slice of it.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_LEN_NODE_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallSlotLenNodeGen.CallNativeData.lookup_(), "callNative_state_0_");
        /**
         * Uses bits 0 and 1; the helper reads and writes them on whatever node is passed as its
         * host, which is the CallNativeData instance in the cached path.
         */
        private static final PythonContext.GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, CALL_NATIVE_CALL_SLOT_LEN_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));
        /**
         * Takes 9 bits starting at bit 2, so bits 2 to 10, plus three Node reference fields
         * declared in CallNativeData.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_LEN_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9),
                                        InlineSupport.ReferenceField.create(CallSlotLenNodeGen.CallNativeData.lookup_(), "callNative_toNativeNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(CallSlotLenNodeGen.CallNativeData.lookup_(), "callNative_toNativeNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(CallSlotLenNodeGen.CallNativeData.lookup_(), "callNative_toNativeNode__field3_", Node.class)));
        /**
         * Takes bit 11, so the three helpers together use 12 bits of callNative_state_0_ with no
         * overlap.
         */
        private static final PRaiseNode INLINED_CALL_NATIVE_RAISE_NODE_ = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(PRaiseNode.class, CALL_NATIVE_CALL_SLOT_LEN_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(11, 1)));

        /**
         * A second int is needed because the result-check helper alone needs 25 bits, and 12
         * already used plus 25 gives 37, more than the 32 an int holds.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_LEN_NODE_CALL_NATIVE_STATE_1_UPDATER = InlineSupport.StateField.create(CallSlotLenNodeGen.CallNativeData.lookup_(),
                        "callNative_state_1_");
        /**
         * Uses bits 0 to 24 of callNative_state_1_ and five reference fields of CallNativeData,
         * two of them typed Object.
         */
        private static final ExternalFunctionNodes.CheckPrimitiveFunctionResultNode INLINED_CALL_NATIVE_CHECK_RESULT_NODE_ = ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.inline(
                    InlineSupport.InlineTarget.create(ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.class, CALL_NATIVE_CALL_SLOT_LEN_NODE_CALL_NATIVE_STATE_1_UPDATER.subUpdater(0, 25),
                            InlineSupport.ReferenceField.create(CallSlotLenNodeGen.CallNativeData.lookup_(), "callNative_checkResultNode__field1_", Object.class),
                            InlineSupport.ReferenceField.create(CallSlotLenNodeGen.CallNativeData.lookup_(), "callNative_checkResultNode__field2_", Object.class),
                            InlineSupport.ReferenceField.create(CallSlotLenNodeGen.CallNativeData.lookup_(), "callNative_checkResultNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(CallSlotLenNodeGen.CallNativeData.lookup_(), "callNative_checkResultNode__field4_", TypeNodes.GetTypeFlagsNode.class),
                            InlineSupport.ReferenceField.create(CallSlotLenNodeGen.CallNativeData.lookup_(), "callNative_checkResultNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));

        /**
         * Accessor for the state int of CallGenericComplexBuiltinData, the host of the
         * indirect-invoke helper.
         */
        private static final InlineSupport.StateField CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_LEN_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(
                        CallSlotLenNodeGen.CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_state_0_");
        /**
         * Uses 3 state bits and two reference fields; they exist only once the complex-builtin
         * strategy has created its holder.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(
                        InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_LEN_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3),
                                        InlineSupport.ReferenceField.create(CallSlotLenNodeGen.CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field1_", ExecutionContext.CallContext.class),
                                        InlineSupport.ReferenceField.create(CallSlotLenNodeGen.CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field2_", IndirectCallNode.class)));

        /**
         * Single shared instance, as Uncached has no fields.
         */
        private static final CallSlotLenNodeGen.Uncached UNCACHED = new CallSlotLenNodeGen.Uncached();

        /**
         * The annotations state what the host must supply: 5 state bits and four reference fields,
         * which Inlined reads at indices 0 to 4 in that order.
         */
        @NeverDefault
        public static TpSlotLen.CallSlotLenNode inline(
                        @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 5) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            return new CallSlotLenNodeGen.Inlined(target);
        }

        /**
         * Always the same instance; meant for callers that have no node tree in which to keep
         * cached state.
         */
        @NeverDefault
        public static TpSlotLen.CallSlotLenNode getUncached() {
            return CallSlotLenNodeGen.UNCACHED;
        }

        /**
         * Behind a boundary so that building the exception stays out of compiled code; reached
         * when the slot matches none of the handled slot classes.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode, Object arg0Value, Object arg1Value, Object arg2Value) {
            return new UnsupportedSpecializationException(thisNode, null, arg0Value, arg1Value, arg2Value);
        }

        /**
         * One entry of a singly linked list of builtin slots cached by identity; new entries are
         * prepended, and executeAndSpecialize caps the list at three.
         */
        @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Older entry, or null at the tail.
             */
            @Node.Child CallSlotLenNodeGen.CallCachedBuiltinData next_;
            /**
             * Compared with == to the incoming slot, so two distinct slot objects get separate
             * entries even if they behave alike.
             */
            @CompilerDirectives.CompilationFinal TpSlotLen.TpSlotLenBuiltin<?> cachedSlot_;
            /**
             * Node made by cachedSlot_.createSlotNode() for this slot only and adopted as a child
             * of this entry.
             */
            @Node.Child TpSlotLen.LenBuiltinNode slotNode_;

            /**
             * Receives the current head, so the new entry becomes the head.
             */
            CallCachedBuiltinData(CallSlotLenNodeGen.CallCachedBuiltinData next_) {
                this.next_ = next_;
            }
        }

        /**
         * Holder for native-slot helpers and the host of the four INLINED_CALL_NATIVE_* helpers,
         * whose state bits and references are the fields declared here.
         */
        @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 11, split between the thread-state, to-native and raise helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            /**
             * Bits 0 to 24, all for the result-check helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_1_;
            /**
             * Created once when the native strategy is installed; checked non-null there.
             */
            @Node.Child CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
            /**
             * Backing storage for the inlined to-native helper; only that helper touches these
             * three fields.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field3_;
            /**
             * Created by createFor with this holder itself, so it belongs to this holder node.
             */
            @Node.Child IndirectCallData.BoundaryCallData boundaryCallData_;
            /**
             * Backing storage for the result-check helper; the first two hold plain Object values
             * rather than child nodes, so they are compilation-final fields, not children.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_checkResultNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_checkResultNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_checkResultNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode callNative_checkResultNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNative_checkResultNode__field5_;

            /**
             * Built empty; executeAndSpecialize fills its child fields before publishing it.
             */
            CallNativeData() {
            }

            /**
             * Grants the static StateField and ReferenceField accessors above access to the
             * private fields of this class.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Holder for the indirect-invoke helper used by the complex-builtin strategy.
         */
        @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
        @DenyReplace
        private static final class CallGenericComplexBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 2, used by that helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericComplexBuiltin_state_0_;
            /**
             * Backing storage for the invoke helper, set by the helper itself.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callGenericComplexBuiltin_invoke__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallNode callGenericComplexBuiltin_invoke__field2_;

            CallGenericComplexBuiltinData() {
            }

            /**
             * Same role as in CallNativeData: lets the static accessors reach the private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Holds only field accessors, so every read and write of state and caches goes to the
         * nodeValue passed to execute; it is never adopted into a tree.
         */
        @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotLen.CallSlotLenNode implements UnadoptableNode {

            /**
             * Bit 0b1 cached builtin, 0b10 simple builtin, 0b100 complex builtin, 0b1000 Python
             * slot, 0b10000 native slot.
             */
            private final InlineSupport.StateField state;
            /**
             * Head of the cached builtin list; null when empty or after a simple or complex
             * builtin strategy has replaced it.
             */
            private final InlineSupport.ReferenceField<CallSlotLenNodeGen.CallCachedBuiltinData> callCachedBuiltin_cache;
            /**
             * Python-slot node; set before bit 0b1000 is set.
             */
            private final InlineSupport.ReferenceField<TpSlotLen.CallSlotLenPythonNode> callPython_callSlotNode_;
            /**
             * Native holder; set before bit 0b10000 is set.
             */
            private final InlineSupport.ReferenceField<CallSlotLenNodeGen.CallNativeData> callNative_cache;
            /**
             * Complex-builtin holder; set before bit 0b100 is set.
             */
            private final InlineSupport.ReferenceField<CallSlotLenNodeGen.CallGenericComplexBuiltinData> callGenericComplexBuiltin_cache;

            /**
             * Indices follow the order of the required fields in inline: 0 is the state and 1 to 4
             * are the references.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotLen.CallSlotLenNode.class);
                this.state = target.getState(0, 5);
                this.callCachedBuiltin_cache = target.getReference(1, CallSlotLenNodeGen.CallCachedBuiltinData.class);
                this.callPython_callSlotNode_ = target.getReference(2, TpSlotLen.CallSlotLenPythonNode.class);
                this.callNative_cache = target.getReference(3, CallSlotLenNodeGen.CallNativeData.class);
                this.callGenericComplexBuiltin_cache = target.getReference(4, CallSlotLenNodeGen.CallGenericComplexBuiltinData.class);
            }

            /**
             * Checks active strategies in a fixed order and returns the first match; ExplodeLoop
             * unrolls the list walk in compiled code, which the three-entry cap keeps short.
             */
            @Override
            @ExplodeLoop
            public int execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue) {
                // Zero means nothing has been installed yet, so every check is skipped.
                int state_0_ = state.get(nodeValue);
                if (state_0_ != 0) {
                    // A builtin slot that is not in the list falls through to the later checks
                    // and, failing those, to specialization.
                    if ((state_0_ & 0b1) != 0 && slotValue instanceof TpSlotLen.TpSlotLenBuiltin<?>) {
                        TpSlotLen.TpSlotLenBuiltin<?> slot1 = (TpSlotLen.TpSlotLenBuiltin<?>) slotValue;
                        CallSlotLenNodeGen.CallCachedBuiltinData s0_ = callCachedBuiltin_cache.get(nodeValue);
                        while (s0_ != null) {
                            // Identity test; a hit calls the slot node made for exactly this slot.
                            if ((s0_.cachedSlot_ == slot1)) {
                                return TpSlotLen.CallSlotLenNode.callCachedBuiltin(frameValue, slot1, selfValue, s0_.cachedSlot_, s0_.slotNode_);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((state_0_ & 0b1000) != 0 && slotValue instanceof TpSlot.TpSlotPythonSingle) {
                        TpSlot.TpSlotPythonSingle slot2 = (TpSlot.TpSlotPythonSingle) slotValue;
                        // The null check guards the read of the reference field; a null value
                        // falls through to specialization.
                        TpSlotLen.CallSlotLenPythonNode callSlotNode__ = (TpSlotLen.CallSlotLenPythonNode) this.callPython_callSlotNode_.get(nodeValue);
                        if (callSlotNode__ != null) {
                            return TpSlotLen.CallSlotLenNode.callPython(frameValue, slot2, selfValue, callSlotNode__);
                        }
                    }
                    if ((state_0_ & 0b10000) != 0 && slotValue instanceof TpSlot.TpSlotCExtNative) {
                        TpSlot.TpSlotCExtNative slot3 = (TpSlot.TpSlotCExtNative) slotValue;
                        CallSlotLenNodeGen.CallNativeData callNativeData__ = (CallSlotLenNodeGen.CallNativeData) this.callNative_cache.get(nodeValue);
                        if (callNativeData__ != null) {
                            // The static helpers receive callNativeData__ as their host, so their
                            // state lives in that holder and not in nodeValue.
                            return TpSlotLen.CallSlotLenNode.callNative(frameValue, callNativeData__, slot3, selfValue, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, callNativeData__.ensurePythonObjectNode_,
                                            INLINED_CALL_NATIVE_TO_NATIVE_NODE_, callNativeData__.boundaryCallData_, INLINED_CALL_NATIVE_RAISE_NODE_, INLINED_CALL_NATIVE_CHECK_RESULT_NODE_);
                        }
                    }
                    // Needs no cached data, so the bit and the class test are enough.
                    if ((state_0_ & 0b10) != 0 && slotValue instanceof TpSlotLen.TpSlotLenBuiltinSimple<?>) {
                        TpSlotLen.TpSlotLenBuiltinSimple<?> slot5 = (TpSlotLen.TpSlotLenBuiltinSimple<?>) slotValue;
                        return TpSlotLen.CallSlotLenNode.callGenericSimpleBuiltin(slot5, selfValue);
                    }
                    if ((state_0_ & 0b100) != 0 && slotValue instanceof TpSlotLen.TpSlotLenBuiltinComplex<?>) {
                        TpSlotLen.TpSlotLenBuiltinComplex<?> slot6 = (TpSlotLen.TpSlotLenBuiltinComplex<?>) slotValue;
                        CallSlotLenNodeGen.CallGenericComplexBuiltinData callGenericComplexBuiltinData__ = (CallSlotLenNodeGen.CallGenericComplexBuiltinData) this.callGenericComplexBuiltin_cache.get(nodeValue);
                        if (callGenericComplexBuiltinData__ != null) {
                            // The invoke helper gets callGenericComplexBuiltinData__ as its host,
                            // where its three bits and two references live.
                            return TpSlotLen.CallSlotLenNode.callGenericComplexBuiltin(frameValue, callGenericComplexBuiltinData__, slot6, selfValue, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                        }
                    }
                }
                // Leaves compiled code and invalidates it, so the state change made next takes
                // effect when the code is compiled again.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, nodeValue, slotValue, selfValue);
            }

            /**
             * Runs in the interpreter; each branch installs its helpers, publishes them, sets its
             * bit and makes the call, trying cached builtin, Python, native, simple and complex in
             * that order.
             */
            private int executeAndSpecialize(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue) {
                int state_0_ = state.get(nodeValue);
                // Skipped once either generic builtin bit is set, so after the list is replaced no
                // slot enters it again.
                if ((state_0_ & 0b110) == 0 && slotValue instanceof TpSlotLen.TpSlotLenBuiltin<?>) {
                    TpSlotLen.TpSlotLenBuiltin<?> slot1 = (TpSlotLen.TpSlotLenBuiltin<?>) slotValue;
                    // Repeats only when compareAndSet loses a race with another thread.
                    while (true) {
                        int call_cached_builtin_depth = 0;
                        CallSlotLenNodeGen.CallCachedBuiltinData c0 = callCachedBuiltin_cache.getVolatile(nodeValue);
                        CallSlotLenNodeGen.CallCachedBuiltinData call_cached_builtin_cache = c0;
                        // Counts the entries passed; for example, two entries and no match give
                        // depth 2, still under 3, so a third is added, while three entries and no
                        // match give depth 3 and nothing is added.
                        while (c0 != null && !(c0.cachedSlot_ == slot1)) {
                            c0 = c0.next_;
                            call_cached_builtin_depth++;
                        }
                        if (c0 == null && call_cached_builtin_depth < 3) {
                            // The entry is adopted under nodeValue before the swap, and a failed
                            // swap drops it and builds a fresh one on the next pass.
                            c0 = nodeValue.insert(new CallSlotLenNodeGen.CallCachedBuiltinData(call_cached_builtin_cache));
                            c0.cachedSlot_ = slot1;
                            c0.slotNode_ = c0.insert((slot1.createSlotNode()));
                            // Replaces the head only if it is still the one read at the start of
                            // this pass.
                            if (!callCachedBuiltin_cache.compareAndSet(nodeValue, call_cached_builtin_cache, c0)) {
                                // another thread changed the cache list first, retry the lookup
                                continue;
                            }
                            state_0_ = state_0_ | 0b1;
                            this.state.set(nodeValue, state_0_);
                        }
                        // c0 is non-null on a hit or after adding an entry; when the list is full
                        // and the slot is absent it stays null and break leads to the later
                        // branches.
                        if (c0 != null) {
                            int call_cached_builtin_state = state_0_;
                            state_0_ = state_0_ | 0b1;
                            // Writes the state only when the bit was not set yet.
                            if (call_cached_builtin_state != state_0_) {
                                this.state.set(nodeValue, state_0_);
                            }
                            return TpSlotLen.CallSlotLenNode.callCachedBuiltin(frameValue, slot1, selfValue, c0.cachedSlot_, c0.slotNode_);
                        }
                        break;
                    }
                }
                // Installs the node, publishes it and only then sets the bit, so a reader that
                // sees the bit finds a non-null node.
                if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle slot2 = (TpSlot.TpSlotPythonSingle) slotValue;
                    TpSlotLen.CallSlotLenPythonNode callSlotNode__ = (TpSlotLen.CallSlotLenPythonNode) nodeValue.insert(CallSlotLenPythonNodeGen.create());
                    Objects.requireNonNull(callSlotNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the node's initialization visible before the reference to
                    // it.
                    VarHandle.storeStoreFence();
                    this.callPython_callSlotNode_.set(nodeValue, callSlotNode__);
                    state_0_ = state_0_ | 0b1000;
                    this.state.set(nodeValue, state_0_);
                    return TpSlotLen.CallSlotLenNode.callPython(frameValue, slot2, selfValue, callSlotNode__);
                }
                if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slot3 = (TpSlot.TpSlotCExtNative) slotValue;
                    // Adopted under nodeValue first, so the holder has a parent before its own
                    // children are inserted into it.
                    CallSlotLenNodeGen.CallNativeData callNativeData__ = (CallSlotLenNodeGen.CallNativeData) nodeValue.insert(new CallSlotLenNodeGen.CallNativeData());
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__1 = callNativeData__.insert((CExtNodes.EnsurePythonObjectNode.create()));
                    Objects.requireNonNull(ensurePythonObjectNode__1,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    callNativeData__.ensurePythonObjectNode_ = ensurePythonObjectNode__1;
                    // Bound to the holder rather than to nodeValue.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = callNativeData__.insert((IndirectCallData.BoundaryCallData.createFor(callNativeData__)));
                    Objects.requireNonNull(boundaryCallData__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    callNativeData__.boundaryCallData_ = boundaryCallData__;
                    // Same publishing order as the Python branch: fill the holder, fence, store
                    // the reference, then set the bit.
                    VarHandle.storeStoreFence();
                    this.callNative_cache.set(nodeValue, callNativeData__);
                    state_0_ = state_0_ | 0b10000;
                    this.state.set(nodeValue, state_0_);
                    return TpSlotLen.CallSlotLenNode.callNative(frameValue, callNativeData__, slot3, selfValue, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, ensurePythonObjectNode__1,
                                    INLINED_CALL_NATIVE_TO_NATIVE_NODE_, boundaryCallData__, INLINED_CALL_NATIVE_RAISE_NODE_, INLINED_CALL_NATIVE_CHECK_RESULT_NODE_);
                }
                if (slotValue instanceof TpSlotLen.TpSlotLenBuiltinSimple) {
                    TpSlotLen.TpSlotLenBuiltinSimple<?> slot5 = (TpSlotLen.TpSlotLenBuiltinSimple<?>) slotValue;
                    // Dropping the list releases the cached slot nodes; from now on this strategy
                    // handles simple builtin slots, including those that were cached.
                    this.callCachedBuiltin_cache.set(nodeValue, null);
                    // the generic specialization replaces the cached one
                    state_0_ = (state_0_ & ~0b1) | 0b10;
                    this.state.set(nodeValue, state_0_);
                    return TpSlotLen.CallSlotLenNode.callGenericSimpleBuiltin(slot5, selfValue);
                }
                if (slotValue instanceof TpSlotLen.TpSlotLenBuiltinComplex) {
                    TpSlotLen.TpSlotLenBuiltinComplex<?> slot6 = (TpSlotLen.TpSlotLenBuiltinComplex<?>) slotValue;
                    CallSlotLenNodeGen.CallGenericComplexBuiltinData callGenericComplexBuiltinData__ = (CallSlotLenNodeGen.CallGenericComplexBuiltinData) nodeValue.insert(
                                    new CallSlotLenNodeGen.CallGenericComplexBuiltinData());
                    // The holder is published before the list is dropped and before the bit
                    // changes.
                    VarHandle.storeStoreFence();
                    this.callGenericComplexBuiltin_cache.set(nodeValue, callGenericComplexBuiltinData__);
                    this.callCachedBuiltin_cache.set(nodeValue, null);
                    // Example: state 0b10011 becomes 0b10110, keeping the simple and native bits.
                    state_0_ = (state_0_ & ~0b1) | 0b100;
                    this.state.set(nodeValue, state_0_);
                    return TpSlotLen.CallSlotLenNode.callGenericComplexBuiltin(frameValue, callGenericComplexBuiltinData__, slot6, selfValue, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                }
                // Reached when the slot is none of the handled classes, including null, since
                // instanceof is false for null.
                throw CallSlotLenNodeGen.newUnsupportedSpecializationException3(this, nodeValue, slotValue, selfValue);
            }
        }

        /**
         * Form used without cached state; every call chooses its strategy anew.
         */
        @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotLen.CallSlotLenNode implements UnadoptableNode {

            @Override
            public int execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue) {
                // A compiled caller that reaches this deoptimizes, so it is only ever run by the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The order has no identity-cached strategy, so builtin slots only take the simple
                // or complex path here.
                if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle slot2 = (TpSlot.TpSlotPythonSingle) slotValue;
                    return TpSlotLen.CallSlotLenNode.callPython(frameValue, slot2, selfValue, CallSlotLenPythonNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slot3 = (TpSlot.TpSlotCExtNative) slotValue;
                    // Passes nodeValue as the host, and all helpers are their uncached forms with
                    // no fields of their own.
                    return TpSlotLen.CallSlotLenNode.callNative(frameValue, nodeValue, slot3, selfValue, PythonContext.GetThreadStateNode.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(),
                                    CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), PRaiseNode.getUncached(),
                                    ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlotLen.TpSlotLenBuiltinSimple) {
                    TpSlotLen.TpSlotLenBuiltinSimple<?> slot5 = (TpSlotLen.TpSlotLenBuiltinSimple<?>) slotValue;
                    return TpSlotLen.CallSlotLenNode.callGenericSimpleBuiltin(slot5, selfValue);
                }
                if (slotValue instanceof TpSlotLen.TpSlotLenBuiltinComplex) {
                    TpSlotLen.TpSlotLenBuiltinComplex<?> slot6 = (TpSlotLen.TpSlotLenBuiltinComplex<?>) slotValue;
                    // nodeValue again stands in for the holder that the cached path would pass.
                    return TpSlotLen.CallSlotLenNode.callGenericComplexBuiltin(frameValue, nodeValue, slot6, selfValue, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                }
                throw CallSlotLenNodeGen.newUnsupportedSpecializationException3(this, nodeValue, slotValue, selfValue);
            }
        }
    }

    /**
     * Node for Python-defined slots, created per call site by the cached strategy; all six helpers
     * are inlined into it and share state_0_.
     */
    @GeneratedBy(TpSlotLen.CallSlotLenPythonNode.class)
    static final class CallSlotLenPythonNodeGen extends TpSlotLen.CallSlotLenPythonNode {

        /**
         * Accessor for state_0_, which is sliced among the helpers below.
         */
        private static final InlineSupport.StateField STATE_0_CallSlotLenPythonNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bits 0 to 6 and three reference fields of this class.
         */
        private static final PythonDispatchers.UnaryPythonSlotDispatcherNode INLINED_DISPATCHER_NODE_ = PythonDispatchersFactory.UnaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(
                        PythonDispatchers.UnaryPythonSlotDispatcherNode.class,
                        STATE_0_CallSlotLenPythonNode_UPDATER.subUpdater(0, 7),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field3_", CallNode.class)));
        /**
         * Bit 7.
         */
        private static final InlinedBranchProfile INLINED_GENERIC_CHECK_ = InlinedBranchProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_CallSlotLenPythonNode_UPDATER.subUpdater(7, 1)));
        /**
         * Bit 8.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CallSlotLenPythonNode_UPDATER.subUpdater(8, 1)));
        /**
         * Bits 9 to 12 and one reference field.
         */
        private static final PyNumberIndexNode INLINED_INDEX_NODE_ = PyNumberIndexNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyNumberIndexNode.class, STATE_0_CallSlotLenPythonNode_UPDATER.subUpdater(9, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                        "indexNode__field1_", Node.class)));
        /**
         * Bits 13 to 23, the largest slice after the dispatcher's.
         */
        private static final CastToJavaIntLossyNode INLINED_CAST_LOSSY_ = CastToJavaIntLossyNodeGen.inline(
                        InlineSupport.InlineTarget.create(CastToJavaIntLossyNode.class, STATE_0_CallSlotLenPythonNode_UPDATER.subUpdater(13, 11)));
        /**
         * Bits 24 to 28 and one reference field; 29 of the 32 bits of state_0_ are in use.
         */
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_CallSlotLenPythonNode_UPDATER.subUpdater(24, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                        "asSizeNode__field1_", Node.class)));

        /**
         * Single shared instance returned by getUncached.
         */
        private static final CallSlotLenPythonNodeGen.Uncached UNCACHED = new CallSlotLenPythonNodeGen.Uncached();

        /**
         * Packed state of all six helpers; each reads only its own slice.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Backing storage for the dispatcher helper.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode dispatcherNode__field3_;
        /**
         * Backing storage for the index and as-size helpers, one field each.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node indexNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node asSizeNode__field1_;

        /**
         * Private; instances come from create.
         */
        private CallSlotLenPythonNodeGen() {
        }

        /**
         * Marked as a root for inlining by the host compiler, so the helper calls in doIt can be
         * inlined into it.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        int execute(VirtualFrame frameValue, TpSlot.TpSlotPythonSingle slotValue, Object selfValue) {
            // The node itself is the host, so the static helpers find their state in this
            // instance's fields.
            Node inliningTarget__ = this;
            return TpSlotLen.CallSlotLenPythonNode.doIt(frameValue, slotValue, selfValue, inliningTarget__, INLINED_DISPATCHER_NODE_, INLINED_GENERIC_CHECK_, INLINED_RAISE_NODE_, INLINED_INDEX_NODE_,
                    INLINED_CAST_LOSSY_, INLINED_AS_SIZE_NODE_);
        }

        /**
         * Never returns null, which the requireNonNull check in executeAndSpecialize relies on.
         */
        @NeverDefault
        public static TpSlotLen.CallSlotLenPythonNode create() {
            return new CallSlotLenPythonNodeGen();
        }

        /**
         * Used by the uncached CallSlotLenNode for Python slots.
         */
        @NeverDefault
        public static TpSlotLen.CallSlotLenPythonNode getUncached() {
            return CallSlotLenPythonNodeGen.UNCACHED;
        }

        /**
         * Variant without fields; passes uncached helpers to the same doIt.
         */
        @GeneratedBy(TpSlotLen.CallSlotLenPythonNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotLen.CallSlotLenPythonNode implements UnadoptableNode {

            @Override
            int execute(VirtualFrame frameValue, TpSlot.TpSlotPythonSingle slotValue, Object selfValue) {
                // A compiled caller that reaches this deoptimizes, as in the other uncached
                // execute.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Passes this as the node argument to doIt with uncached helpers, so the result
                // logic is the same as in the cached form.
                return TpSlotLen.CallSlotLenPythonNode.doIt(frameValue, slotValue, selfValue, this, PythonDispatchersFactory.UnaryPythonSlotDispatcherNodeGen.getUncached(), InlinedBranchProfile.getUncached(),
                        PRaiseNode.getUncached(), PyNumberIndexNodeGen.getUncached(), CastToJavaIntLossyNodeGen.getUncached(), PyNumberAsSizeNode.getUncached());
            }
        }
    }
}
