/*
 * Calls a rich-comparison slot with a left operand, a right operand and a RichCmpOp, picking one
 * of five call paths from the slot's runtime class: a per-slot cached builtin node, a Python-level
 * slot, a native C-extension slot, a generic simple builtin or a generic complex builtin. The
 * inlined variant keeps a 5-bit state word and four data-node references in fields of a host node.
 * Its execute tries every path whose bit is set and otherwise falls back to executeAndSpecialize,
 * which installs the needed data node, sets the bit and makes the call. The uncached variant tests
 * the slot classes directly and keeps no state.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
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
 * Only holder for the CallSlotRichCmpNode implementations; it has no instance state of its own.
 */
@GeneratedBy(TpSlotRichCompare.class)
@SuppressWarnings("unused")
public final class TpSlotRichCompareFactory {

    /**
     * Offers getUncached for a shared stateless node and inline for a node whose state lives in a
     * host; the static helpers below are shared by every inlined instance.
     */
    @GeneratedBy(TpSlotRichCompare.CallSlotRichCmpNode.class)
    public static final class CallSlotRichCmpNodeGen {

        /**
         * Accessor for the int state field inside CallPythonData: bits 0 to 6 go to the slot
         * dispatcher and bit 7 to the NotImplemented branch profile, eight bits in all.
         */
        private static final InlineSupport.StateField CALL_PYTHON_CALL_SLOT_RICH_CMP_NODE_CALL_PYTHON_STATE_0_UPDATER = InlineSupport.StateField.create(CallPythonData.lookup_(), "callPython_state_0_");
        /**
         * One static dispatcher serves all nodes; its three child references are stored in the
         * CallPythonData node that is passed to callPython, so per-node state is not held here.
         */
        private static final PythonDispatchers.BinaryPythonSlotDispatcherNode INLINED_CALL_PYTHON_DISPATCHER_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class, CALL_PYTHON_CALL_SLOT_RICH_CMP_NODE_CALL_PYTHON_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_dispatcher__field1_", Node.class), InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_dispatcher__field2_", Node.class), InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_dispatcher__field3_", CallNode.class)));
        private static final InlinedBranchProfile INLINED_CALL_PYTHON_NOT_IMPLEMENTED_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, CALL_PYTHON_CALL_SLOT_RICH_CMP_NODE_CALL_PYTHON_STATE_0_UPDATER.subUpdater(7, 1)));

        /**
         * Accessor for the first native-call state int: bits 0 to 1 for the thread-state node, 2
         * to 10 for the first to-native conversion and 11 to 19 for the second, 20 bits in all.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_RICH_CMP_NODE_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");
        private static final PythonContext.GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, CALL_NATIVE_CALL_SLOT_RICH_CMP_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_TO_NATIVE_NODE_A_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_RICH_CMP_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNodeA__field1_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNodeA__field2_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNodeA__field3_", Node.class)));
        /**
         * Same conversion node class as the one above, with its own disjoint bit range and
         * reference fields so the two operands are profiled separately.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_TO_NATIVE_NODE_B_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_RICH_CMP_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(11, 9), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNodeB__field1_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNodeB__field2_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNodeB__field3_", Node.class)));

        /**
         * A second state int is needed because the to-Python conversion takes 21 bits, and 20 + 21
         * = 41 bits would not fit in the 32 bits of the first int.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_RICH_CMP_NODE_CALL_NATIVE_STATE_1_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_1_");
        private static final CApiTransitions.NativeToPythonInternalNode INLINED_CALL_NATIVE_TO_PYTHON_NODE_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, CALL_NATIVE_CALL_SLOT_RICH_CMP_NODE_CALL_NATIVE_STATE_1_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field1_", Object.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field2_", Object.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field3_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field4_", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));

        /**
         * Bits 0 to 2 of the complex-builtin state int belong to the indirect invoke node, whose
         * call context and indirect call node sit in CallGenericComplexBuiltinData.
         */
        private static final InlineSupport.StateField CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_RICH_CMP_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_state_0_");
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_RICH_CMP_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field1_", ExecutionContext.CallContext.class), InlineSupport.ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field2_", IndirectCallNode.class)));

        /**
         * Single stateless instance handed out by getUncached and shared by all callers.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Kept behind a boundary so that building the exception, with its captured argument
         * values, stays out of compiled code; it is only reached when no path accepts the slot.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode, Object node, Object slot, Object left, Object right, Object op) {
            return new UnsupportedSpecializationException(thisNode, null, node, slot, left, right, op);
        }

        @NeverDefault
        public static TpSlotRichCompare.CallSlotRichCmpNode getUncached() {
            return UNCACHED;
        }

        /**
         * The target must supply 5 state bits and four Node reference fields, matching the
         * constructor's getState(0, 5) and getReference(1) to getReference(4) in that order.
         */
        @NeverDefault
        public static TpSlotRichCompare.CallSlotRichCmpNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds no mutable fields of its own: every read and write goes through the host node
         * passed as the node argument, so the same object serves that host without being adopted
         * into a tree.
         */
        @GeneratedBy(TpSlotRichCompare.CallSlotRichCmpNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotRichCompare.CallSlotRichCmpNode implements UnadoptableNode {

            /*
             * State bits: 1 = cached builtin, 2 = generic simple builtin, 4 = generic complex builtin,
             * 8 = python slot, 0x10 = native slot.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of a singly linked list of cached builtin entries, newest first, capped at
             * three entries by executeAndSpecialize.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<CallPythonData> callPython_cache;
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            private final InlineSupport.ReferenceField<CallGenericComplexBuiltinData> callGenericComplexBuiltin_cache;

            /**
             * The reference indices must follow the order of the required fields declared on
             * inline; index 0 is the state field.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotRichCompare.CallSlotRichCmpNode.class);
                this.state_0_ = target.getState(0, 5);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_cache = target.getReference(2, CallPythonData.class);
                this.callNative_cache = target.getReference(3, CallNativeData.class);
                this.callGenericComplexBuiltin_cache = target.getReference(4, CallGenericComplexBuiltinData.class);
            }

            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frame, Node node, TpSlot slot, Object left, Object right, RichCmpOp op) {
                // State is read once per call; a value of 0 means nothing is specialized yet and
                // goes straight to specialization.
                int state_0 = state_0_.get(node);
                if (state_0 != 0) {
                    // Entries are matched by slot identity; a slot missing from the list falls
                    // through to the other checks and, if none match, to specialization.
                    if ((state_0 & 1) != 0 && slot instanceof TpSlotRichCompare.TpSlotRichCmpBuiltin<?> builtinSlot) {
                        for (CallCachedBuiltinData s0_ = callCachedBuiltin_cache.get(node); s0_ != null; s0_ = s0_.next_) {
                            if (s0_.cachedSlot_ == builtinSlot) {
                                return callCachedBuiltin(frame, builtinSlot, left, right, op, s0_.cachedSlot_, s0_.slotNode_);
                            }
                        }
                    }
                    // One CallPythonData serves any Python slot because the slot itself is passed
                    // as an argument rather than cached.
                    if ((state_0 & 8) != 0 && slot instanceof TpSlotRichCompare.TpSlotRichCmpPython pythonSlot) {
                        CallPythonData s1_ = callPython_cache.get(node);
                        if (s1_ != null) {
                            return callPython(frame, s1_, pythonSlot, left, right, op, INLINED_CALL_PYTHON_DISPATCHER_, INLINED_CALL_PYTHON_NOT_IMPLEMENTED_PROFILE_);
                        }
                    }
                    // A non-null data node is also checked because the bit alone does not prove
                    // the reference has been published to this thread.
                    if ((state_0 & 0x10) != 0 && slot instanceof TpSlot.TpSlotCExtNative nativeSlot) {
                        CallNativeData s2_ = callNative_cache.get(node);
                        if (s2_ != null) {
                            return callNative(frame, s2_, nativeSlot, left, right, op, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_A_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_B_, s2_.ensurePythonObjectNode_, s2_.boundaryCallData_, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, s2_.checkResultNode_);
                        }
                    }
                    // The generic simple path needs no data node, so only the state bit is
                    // checked.
                    if ((state_0 & 2) != 0 && slot instanceof TpSlotRichCompare.TpSlotRichCmpBuiltinSimple<?> simpleSlot) {
                        return callGenericSimpleBuiltin(simpleSlot, left, right, op);
                    }
                    // Unlike the simple path, this one needs the invoke node kept in its data
                    // node.
                    if ((state_0 & 4) != 0 && slot instanceof TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<?> complexSlot) {
                        CallGenericComplexBuiltinData s4_ = callGenericComplexBuiltin_cache.get(node);
                        if (s4_ != null) {
                            return callGenericComplexBuiltin(frame, s4_, complexSlot, left, right, op, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                        }
                    }
                }
                // Any miss changes the state, so compiled code that assumed the old state is
                // invalidated before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, node, slot, left, right, op);
            }

            /**
             * Chooses a path for the current slot, records it in the state and performs the call;
             * reached only from execute after a miss.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node node, TpSlot slot, Object left, Object right, RichCmpOp op) {
                int state_0 = state_0_.get(node);
                // The value 6 is bits 2 and 4 together: once either generic builtin path is
                // active, no new cached builtin entries are added.
                if ((state_0 & 6) == 0 && slot instanceof TpSlotRichCompare.TpSlotRichCmpBuiltin<?> builtinSlot) {
                    // Loops only when the compare-and-set below loses a race, so the list is
                    // re-read and re-scanned.
                    while (true) {
                        int count0_ = 0;
                        CallCachedBuiltinData s0_ = callCachedBuiltin_cache.getVolatile(node);
                        CallCachedBuiltinData s0_original = s0_;
                        // Counts entries before a match; for example, with three cached slots and
                        // a fourth, different slot the loop ends with s0_ null and count0_ equal
                        // to 3.
                        for (; s0_ != null && s0_.cachedSlot_ != builtinSlot; s0_ = s0_.next_) {
                            count0_++;
                        }
                        // Below the limit of three, a new entry is added; at the limit, s0_ stays
                        // null, the loop breaks and the slot goes on to the later checks.
                        if (s0_ == null && count0_ < 3) {
                            // The new entry is placed in front of the old head, so the list grows
                            // from the front.
                            s0_ = node.insert(new CallCachedBuiltinData(s0_original));
                            s0_.cachedSlot_ = builtinSlot;
                            // The slot node is created once per cached slot and inserted as a
                            // child of its entry.
                            s0_.slotNode_ = s0_.insert(s0_.cachedSlot_.createSlotNode());
                            // Fails if another thread changed the list head since it was read; the
                            // entry is then dropped and the scan repeats.
                            if (!callCachedBuiltin_cache.compareAndSet(node, s0_original, s0_)) {
                                continue;
                            }
                            state_0 |= 1;
                            state_0_.set(node, state_0);
                        }
                        // An entry that already existed, or was just added, is called directly;
                        // bit 1 is written only if it was not already set.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 1;
                            if (state_0_previous != state_0) {
                                state_0_.set(node, state_0);
                            }
                            return callCachedBuiltin(frame, builtinSlot, left, right, op, s0_.cachedSlot_, s0_.slotNode_);
                        }
                        break;
                    }
                }
                // Any earlier Python data node is replaced by a fresh one, which starts with empty
                // inline state.
                if (slot instanceof TpSlotRichCompare.TpSlotRichCmpPython pythonSlot) {
                    CallPythonData s1_ = node.insert(new CallPythonData());
                    // The store-store fence makes the data node's fields visible to other threads
                    // before the reference is published.
                    VarHandle.storeStoreFence();
                    callPython_cache.set(node, s1_);
                    state_0 |= 8;
                    state_0_.set(node, state_0);
                    return callPython(frame, s1_, pythonSlot, left, right, op, INLINED_CALL_PYTHON_DISPATCHER_, INLINED_CALL_PYTHON_NOT_IMPLEMENTED_PROFILE_);
                }
                if (slot instanceof TpSlot.TpSlotCExtNative nativeSlot) {
                    CallNativeData s2_ = node.insert(new CallNativeData());
                    // Each cached child must not be null; requireNonNull turns a null result into
                    // a failure at once instead of a later fault.
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__ = s2_.insert(CExtNodes.EnsurePythonObjectNode.create());
                    Objects.requireNonNull(ensurePythonObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.ensurePythonObjectNode_ = ensurePythonObjectNode__;
                    // The boundary call data is created for the data node itself, so it is tied to
                    // s2_ rather than to the host.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = s2_.insert(IndirectCallData.BoundaryCallData.createFor(s2_));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.boundaryCallData_ = boundaryCallData__;
                    ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode__ = s2_.insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
                    Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.checkResultNode_ = checkResultNode__;
                    // All three children are set before the fence, so a thread that sees the
                    // published reference also sees them.
                    VarHandle.storeStoreFence();
                    callNative_cache.set(node, s2_);
                    state_0 |= 0x10;
                    state_0_.set(node, state_0);
                    return callNative(frame, s2_, nativeSlot, left, right, op, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_A_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_B_, ensurePythonObjectNode__, boundaryCallData__, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, checkResultNode__);
                }
                // The cached list is dropped and bit 1 cleared, so later simple builtin calls take
                // the generic path whatever their slot identity.
                if (slot instanceof TpSlotRichCompare.TpSlotRichCmpBuiltinSimple<?> simpleSlot) {
                    // the generic builtin specialization replaces the cached one
                    callCachedBuiltin_cache.set(node, null);
                    state_0 &= ~1;
                    state_0 |= 2;
                    state_0_.set(node, state_0);
                    return callGenericSimpleBuiltin(simpleSlot, left, right, op);
                }
                // The data node is published first, then the cached list and bit 1 are cleared and
                // bit 4 set, in a single state write.
                if (slot instanceof TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<?> complexSlot) {
                    CallGenericComplexBuiltinData s4_ = node.insert(new CallGenericComplexBuiltinData());
                    VarHandle.storeStoreFence();
                    callGenericComplexBuiltin_cache.set(node, s4_);
                    callCachedBuiltin_cache.set(node, null);
                    state_0 &= ~1;
                    state_0 |= 4;
                    state_0_.set(node, state_0);
                    return callGenericComplexBuiltin(frame, s4_, complexSlot, left, right, op, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                }
                // Reached when the slot fits none of the five path types.
                throw CallSlotRichCmpNodeGen.newUnsupportedSpecializationException5(this, node, slot, left, right, op);
            }

        }

        @GeneratedBy(TpSlotRichCompare.CallSlotRichCmpNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements SpecializationDataNode {

            /**
             * Link to the next older entry; null ends the list.
             */
            @Child CallCachedBuiltinData next_;
            /**
             * Fixed after the entry is published, so compiled code can treat it as a constant when
             * comparing identities.
             */
            @CompilationFinal TpSlotRichCompare.TpSlotRichCmpBuiltin<?> cachedSlot_;
            /**
             * Node built from cachedSlot_ that carries out the comparison for that one slot.
             */
            @Child TpSlotRichCompare.RichCmpBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        @GeneratedBy(TpSlotRichCompare.CallSlotRichCmpNode.class)
        @DenyReplace
        private static final class CallPythonData extends Node implements SpecializationDataNode {

            /**
             * Packed state for the dispatcher and the NotImplemented profile, written only through
             * the static updater.
             */
            @CompilationFinal @UnsafeAccessedField private int callPython_state_0_;
            /**
             * These three fields hold the dispatcher's children; their names and types must match
             * the ReferenceField entries created above.
             */
            @Child @UnsafeAccessedField private Node callPython_dispatcher__field1_;
            @Child @UnsafeAccessedField private Node callPython_dispatcher__field2_;
            @Child @UnsafeAccessedField private CallNode callPython_dispatcher__field3_;

            CallPythonData() {
            }

            /**
             * Lookup with private access, so the static updaters can reach this class's private
             * fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        @GeneratedBy(TpSlotRichCompare.CallSlotRichCmpNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements SpecializationDataNode {

            /**
             * Bits used by the thread-state node and both to-native conversions.
             */
            @CompilationFinal @UnsafeAccessedField private int callNative_state_0_;
            /**
             * Holds the 21 bits of the to-Python conversion, separate from the first state int.
             */
            @CompilationFinal @UnsafeAccessedField private int callNative_state_1_;
            @Child @UnsafeAccessedField private Node callNative_toNativeNodeA__field1_;
            @Child @UnsafeAccessedField private Node callNative_toNativeNodeA__field2_;
            @Child @UnsafeAccessedField private Node callNative_toNativeNodeA__field3_;
            @Child @UnsafeAccessedField private Node callNative_toNativeNodeB__field1_;
            @Child @UnsafeAccessedField private Node callNative_toNativeNodeB__field2_;
            @Child @UnsafeAccessedField private Node callNative_toNativeNodeB__field3_;
            /**
             * Plain child fields, unlike the prefixed ones, are read directly and passed into
             * callNative.
             */
            @Child CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
            @Child IndirectCallData.BoundaryCallData boundaryCallData_;
            /**
             * The to-Python conversion keeps two Object fields that are fixed after they are first
             * set, plus three child node fields.
             */
            @CompilationFinal @UnsafeAccessedField private Object callNative_toPythonNode__field1_;
            @CompilationFinal @UnsafeAccessedField private Object callNative_toPythonNode__field2_;
            @Child @UnsafeAccessedField private Node callNative_toPythonNode__field3_;
            @Child @UnsafeAccessedField private TypeNodes.GetTypeFlagsNode callNative_toPythonNode__field4_;
            @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNative_toPythonNode__field5_;
            /**
             * Checks the native call's result before the call returns.
             */
            @Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;

            CallNativeData() {
            }

            /**
             * Lookup with private access, so the native-call updaters can reach this class's
             * private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        @GeneratedBy(TpSlotRichCompare.CallSlotRichCmpNode.class)
        @DenyReplace
        private static final class CallGenericComplexBuiltinData extends Node implements SpecializationDataNode {

            /**
             * Bits 0 to 2 belong to the indirect invoke node; its call context and indirect call
             * node sit in the two fields below.
             */
            @CompilationFinal @UnsafeAccessedField private int callGenericComplexBuiltin_state_0_;
            @Child @UnsafeAccessedField private ExecutionContext.CallContext callGenericComplexBuiltin_invoke__field1_;
            @Child @UnsafeAccessedField private IndirectCallNode callGenericComplexBuiltin_invoke__field2_;

            CallGenericComplexBuiltinData() {
            }

            /**
             * Lookup with private access, so the complex-builtin updaters can reach this class's
             * private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Works without state or data nodes: each call tests the slot class and passes the
         * uncached helper nodes, with the node argument serving as the node for all of them.
         */
        @GeneratedBy(TpSlotRichCompare.CallSlotRichCmpNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotRichCompare.CallSlotRichCmpNode implements UnadoptableNode {

            @Override
            public java.lang.Object execute(com.oracle.truffle.api.frame.VirtualFrame frame, Node node, TpSlot slot, Object left, Object right, RichCmpOp op) {
                // Keeps this uncached path out of compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The test order is Python, native, simple builtin, complex builtin; there is no
                // cached builtin path here, so builtin slots always go through the generic calls.
                if (slot instanceof TpSlotRichCompare.TpSlotRichCmpPython) {
                    TpSlotRichCompare.TpSlotRichCmpPython s = (TpSlotRichCompare.TpSlotRichCmpPython) slot;
                    return callPython(frame, node, s, left, right, op, PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached(), InlinedBranchProfile.getUncached());
                }
                if (slot instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative s = (TpSlot.TpSlotCExtNative) slot;
                    return callNative(frame, node, s, left, right, op, PythonContext.GetThreadStateNode.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), CApiTransitionsFactory.NativeToPythonInternalNodeGen.getUncached(), ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                }
                if (slot instanceof TpSlotRichCompare.TpSlotRichCmpBuiltinSimple) {
                    TpSlotRichCompare.TpSlotRichCmpBuiltinSimple<?> s = (TpSlotRichCompare.TpSlotRichCmpBuiltinSimple<?>) slot;
                    return callGenericSimpleBuiltin(s, left, right, op);
                }
                if (slot instanceof TpSlotRichCompare.TpSlotRichCmpBuiltinComplex) {
                    TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<?> s = (TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<?>) slot;
                    return callGenericComplexBuiltin(frame, node, s, left, right, op, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                }
                // Reached when the slot fits none of the four types tested above.
                throw CallSlotRichCmpNodeGen.newUnsupportedSpecializationException5(this, node, slot, left, right, op);
            }

        }
    }
}
