/*
 * Dispatches the power number slot to whatever implementation a slot object carries: a
 * Python-level method, a native extension function, or a builtin. CallSlotNbPowerNodeGen checks
 * the slot's runtime class. The first time it meets each kind, it installs cached helper nodes and
 * sets a state bit, so later calls take a guarded fast path. Python slots go on to
 * CallNbPowerPythonNodeGen, which picks callPythonAsBinary or callPythonAsTernary depending on
 * whether the modulus argument is a PNone. CallSlotNbInPlacePowerNodeGen does the same for its own
 * slot with only the Python and native cases. Each kind also has an uncached singleton that
 * repeats the class checks on every call, and a slot of no known kind raises
 * UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.builtins.PythonTernaryBuiltinNode;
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
 * Container for the three node implementations tied to TpSlotNbPower; it has no fields or methods
 * of its own, only nested classes.
 */
@GeneratedBy(TpSlotNbPower.class)
@SuppressWarnings("unused")
public final class TpSlotNbPowerFactory {

    /**
     * Cached node for Python-level slots with two lazily enabled paths. callPythonAsBinary is used
     * when modValue is a PNone, and callPythonAsTernary for every other modValue, including null.
     * Each path is switched on by its own bit in state_0_ the first time it is needed.
     */
    @GeneratedBy(TpSlotNbPower.CallNbPowerPythonNode.class)
    @SuppressWarnings("javadoc")
    static final class CallNbPowerPythonNodeGen extends TpSlotNbPower.CallNbPowerPythonNode {

        /**
         * Handle on FallbackData.fallback_state_0_, which the three inlined helpers of the ternary
         * path split through sub-updaters. Bits 0 to 7 belong to the slot lookup, bits 8 to 14 to
         * the dispatcher and bit 15 to the branch profile, 16 bits in all. Changing a width
         * without shifting the later offsets would make two helpers overwrite each other's state.
         */
        private static final InlineSupport.StateField FALLBACK_CALL_NB_POWER_PYTHON_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        /**
         * Shared static helper for reading the type slots of self; its cached reference lives in
         * FallbackData.fallback_getSelfSlotsNode__field1_, so it only works when a FallbackData
         * instance is passed as the inlining target.
         */
        private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_SELF_SLOTS_NODE_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(
                        InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                                        FALLBACK_CALL_NB_POWER_PYTHON_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 8),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSelfSlotsNode__field1_", Object.class)));
        /**
         * Shared static ternary dispatcher; it keeps 7 state bits at offset 8 and three child
         * references in the fallback_dispatcherNode__field1_ to field3_ slots of FallbackData.
         */
        private static final PythonDispatchers.TernaryPythonSlotDispatcherNode INLINED_FALLBACK_DISPATCHER_NODE_ = PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.inline(
                        InlineSupport.InlineTarget.create(PythonDispatchers.TernaryPythonSlotDispatcherNode.class,
                                        FALLBACK_CALL_NB_POWER_PYTHON_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(8, 7),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_dispatcherNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_dispatcherNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_dispatcherNode__field3_", CallNode.class)));
        /**
         * One-bit branch profile at offset 15 of the same state word, handed to
         * callPythonAsTernary together with the other two helpers.
         */
        private static final InlinedBranchProfile INLINED_FALLBACK_NOT_IMPLEMENTED_PROFILE_ = InlinedBranchProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                                        FALLBACK_CALL_NB_POWER_PYTHON_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(15, 1)));

        /**
         * Single shared uncached instance returned by getUncached; it holds no per-call state, so
         * one copy serves all callers.
         */
        private static final com.oracle.graal.python.builtins.objects.type.slots.TpSlotNbPowerFactory.CallNbPowerPythonNodeGen.Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 marks callPythonAsBinary as active and bit 1 marks callPythonAsTernary. A value of
         * 0 means nothing is installed yet, so the first execute goes straight to
         * executeAndSpecialize. Compiled code treats this field as a constant, which is why every
         * change to it is preceded by transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * Child used by the binary path; it is written once, before bit 0 is published, and stays
         * non-null afterwards.
         */
        @Child private TpSlotBinaryOp.CallReversiblePythonSlotNode callPythonAsBinary_callPython_;
        /**
         * Per-node storage for the inlined helpers of the ternary path; it also serves as their
         * inlining target and is non-null once bit 1 is set.
         */
        @Child private FallbackData fallback_cache;

        /**
         * Private so that instances come only from create().
         */
        private CallNbPowerPythonNodeGen() {
        }

        /**
         * Fast path: tries each active specialization in declaration order and returns the first
         * whose guard matches; a call that matches none falls through to executeAndSpecialize.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(VirtualFrame frameValue, TpSlotBinaryOp.TpSlotReversiblePython slotValue, Object selfValue, Object otherValue, Object extraArg0Value, TpSlot modSlotValue, Object extraArg1Value,
                        Object modValue, boolean swappedValue) {
            // Reads the state once into a local, so all guards below test the same snapshot even
            // if another thread updates the field meanwhile.
            int state_0 = state_0_;
            if (state_0 != 0) {
                // The binary path needs both its bit and a PNone modulus; a non-PNone modulus
                // skips to the ternary check.
                if ((state_0 & 0b1) != 0 /* is-active callPythonAsBinary */ && modValue instanceof PNone modValueCast_) {
                    TpSlotBinaryOp.CallReversiblePythonSlotNode callPythonAsBinary_callPython__ = this.callPythonAsBinary_callPython_;
                    // If the child is not visible yet, the call falls through to specialization
                    // instead of passing null to callPythonAsBinary.
                    if (callPythonAsBinary_callPython__ != null) {
                        return TpSlotNbPower.CallNbPowerPythonNode.callPythonAsBinary(frameValue, slotValue, selfValue, otherValue, extraArg0Value, modSlotValue, extraArg1Value, modValueCast_, swappedValue, callPythonAsBinary_callPython__);
                    }
                }
                // The ternary path runs on the FallbackData node, which is also the inlining
                // target for the three static helpers declared above.
                if ((state_0 & 0b10) != 0 /* is-active callPythonAsTernary */ && fallback_cache != null) {
                    Node inliningTarget = this.fallback_cache;
                    // fallbackGuard lets the ternary path take a PNone modulus only when the
                    // binary path is already active. For example, with state 0b10 and a PNone
                    // modulus the guard fails and the call specializes, which turns bit 0 on.
                    if (fallbackGuard(state_0, slotValue, selfValue, otherValue, extraArg0Value, modSlotValue, extraArg1Value, modValue, swappedValue)) {
                        return TpSlotNbPower.CallNbPowerPythonNode.callPythonAsTernary(frameValue, slotValue, selfValue, otherValue, extraArg0Value, modSlotValue, extraArg1Value, modValue, swappedValue, inliningTarget,
                                        INLINED_FALLBACK_GET_SELF_SLOTS_NODE_, INLINED_FALLBACK_DISPATCHER_NODE_, INLINED_FALLBACK_NOT_IMPLEMENTED_PROFILE_);
                    }
                }
            }
            // The state is about to change, so any compiled code built on the old state is
            // invalidated and execution continues in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, slotValue, selfValue, otherValue, extraArg0Value, modSlotValue, extraArg1Value, modValue, swappedValue);
        }

        /**
         * Chooses a path from the modulus alone, installs its cache, publishes the cache before
         * the state bit, and then makes the call; PNone leads to the binary path and any other
         * value, null included, to the ternary path.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, TpSlotBinaryOp.TpSlotReversiblePython slotValue, Object selfValue, Object otherValue, Object extraArg0Value, TpSlot modSlotValue,
                        Object extraArg1Value, Object modValue, boolean swappedValue) {
            int state_0 = state_0_;
            if (modValue instanceof PNone) {
                PNone modValueCast_ = (PNone) modValue;
                // insert adopts the new child under this node, so it gets a parent before it is
                // executed.
                TpSlotBinaryOp.CallReversiblePythonSlotNode callPython__ = this.insert(TpSlotBinaryOpFactory.CallReversiblePythonSlotNodeGen.create());
                // A null child would look like an uninstalled specialization to the null check in
                // execute, so null is rejected here with a NullPointerException.
                Objects.requireNonNull(callPython__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the child store before the state store, so a thread that sees bit 0 also
                // sees a non-null callPythonAsBinary_callPython_.
                VarHandle.storeStoreFence();
                this.callPythonAsBinary_callPython_ = callPython__;
                // ORing keeps bit 1 if the ternary path was already active; both paths can be live
                // at once.
                state_0 = state_0 | 0b1 /* add-active callPythonAsBinary */;
                state_0_ = state_0;
                return TpSlotNbPower.CallNbPowerPythonNode.callPythonAsBinary(frameValue, slotValue, selfValue, otherValue, extraArg0Value, modSlotValue, extraArg1Value, modValueCast_, swappedValue, callPython__);
            } else {
                // Reached for any non-PNone modulus, including null, since instanceof is false for
                // null.
                Node inliningTarget = null;
                // A fresh FallbackData holds all the helper state for this path and is adopted as
                // a child of this node.
                FallbackData fallback_cache_ = this.insert(new FallbackData());
                inliningTarget = fallback_cache_;
                // Same publication order as the binary path: the cache field becomes visible
                // before bit 1.
                VarHandle.storeStoreFence();
                this.fallback_cache = fallback_cache_;
                state_0 = state_0 | 0b10 /* add-active callPythonAsTernary */;
                state_0_ = state_0;
                // The three static helpers receive the new FallbackData as the node whose fields
                // they read and write.
                return TpSlotNbPower.CallNbPowerPythonNode.callPythonAsTernary(frameValue, slotValue, selfValue, otherValue, extraArg0Value, modSlotValue, extraArg1Value, modValue, swappedValue, inliningTarget,
                                INLINED_FALLBACK_GET_SELF_SLOTS_NODE_, INLINED_FALLBACK_DISPATCHER_NODE_, INLINED_FALLBACK_NOT_IMPLEMENTED_PROFILE_);
            }
        }

        /**
         * Returns false only when the binary path is inactive and the modulus is a PNone, leaving
         * that case to specialization; in every other case the ternary path may take the call.
         */
        private boolean fallbackGuard(int state_0, TpSlotBinaryOp.TpSlotReversiblePython slotValue, Object selfValue, Object otherValue, Object extraArg0Value, TpSlot modSlotValue, Object extraArg1Value,
                        Object modValue, boolean swappedValue) {
            if ((state_0 & 0b1) == 0 /* is-not callPythonAsBinary */) {
                if (modValue instanceof PNone) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns a fresh uninitialized node whose state starts at 0, so its first call
         * specializes.
         */
        @NeverDefault
        public static TpSlotNbPower.CallNbPowerPythonNode create() {
            return new CallNbPowerPythonNodeGen();
        }

        /**
         * Returns the shared UNCACHED instance instead of allocating a new node.
         */
        @NeverDefault
        public static TpSlotNbPower.CallNbPowerPythonNode getUncached() {
            return UNCACHED;
        }

        /**
         * Child node holding the raw fields that the ternary path's inlined helpers access through
         * the field handles declared above. DenyReplace stops it from being replaced in the tree.
         */
        @GeneratedBy(TpSlotNbPower.CallNbPowerPythonNode.class)
        @DenyReplace
        @SuppressWarnings("javadoc")
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * State word holding 16 packed helper bits, whose layout is fixed by the sub-updaters
             * on FALLBACK_CALL_NB_POWER_PYTHON_NODE_FALLBACK_STATE_0_UPDATER.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            /**
             * Cached value of the slot lookup helper, written through its ReferenceField and
             * treated as a constant by compiled code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSelfSlotsNode__field1_;
            /**
             * Dispatcher child references written through the ReferenceField handles; they are
             * children here, so their nodes are adopted into this subtree.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_dispatcherNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_dispatcherNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private CallNode fallback_dispatcherNode__field3_;

            FallbackData() {
            }

            /**
             * Gives the static field handles private access to these fields; the StateField and
             * ReferenceField constants above are created through it.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Uncached variant: it has no cache or state and chooses the path from the modulus on each
         * call, using the uncached forms of every helper.
         */
        @GeneratedBy(TpSlotNbPower.CallNbPowerPythonNode.class)
        @DenyReplace
        @SuppressWarnings("javadoc")
        private static final class Uncached extends TpSlotNbPower.CallNbPowerPythonNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, TpSlotBinaryOp.TpSlotReversiblePython slotValue, Object selfValue, Object otherValue, Object extraArg0Value, TpSlot modSlotValue,
                            Object extraArg1Value, Object modValue, boolean swappedValue) {
                // Keeps this branching out of compiled code; if it is reached while compiled,
                // execution deoptimizes back to the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (modValue instanceof PNone) {
                    PNone modValueCast_ = (PNone) modValue;
                    // Same PNone split as the cached node, but with the uncached
                    // CallReversiblePythonSlotNode in place of a cached child.
                    return TpSlotNbPower.CallNbPowerPythonNode.callPythonAsBinary(frameValue, slotValue, selfValue, otherValue, extraArg0Value, modSlotValue, extraArg1Value, modValueCast_, swappedValue,
                                    TpSlotBinaryOpFactory.CallReversiblePythonSlotNodeGen.getUncached());
                }
                // With no FallbackData, this node itself is passed as the inlining target, paired
                // with the uncached slot lookup, dispatcher and profile.
                return TpSlotNbPower.CallNbPowerPythonNode.callPythonAsTernary(frameValue, slotValue, selfValue, otherValue, extraArg0Value, modSlotValue, extraArg1Value, modValue, swappedValue, this,
                                TpSlots.GetCachedTpSlotsNode.getUncached(),
                                PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.getUncached(),
                                InlinedBranchProfile.getUncached());
            }
        }
    }

    /**
     * Holder for the CallSlotNbInPlacePowerNode implementations, which are reachable only through
     * inline() and getUncached(). Two cases exist: callPython for TpSlotPythonSingle slots and
     * callNative for TpSlotCExtNative slots.
     */
    @GeneratedBy(TpSlotNbPower.CallSlotNbInPlacePowerNode.class)
    @SuppressWarnings("javadoc")
    public static final class CallSlotNbInPlacePowerNodeGen {

        /**
         * Handle on CallNativeData.callNative_state_0_, which the four native-path helpers below
         * share. Bits 0 to 1 belong to thread state and bits 2 to 10, 11 to 19 and 20 to 28 to the
         * three Python-to-native converters, 29 bits in all.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_NB_IN_PLACE_POWER_NODE_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");
        /**
         * Two-bit helper that fetches the thread state for the native call.
         */
        private static final PythonContext.GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(
                        InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                                        CALL_NATIVE_CALL_SLOT_NB_IN_PLACE_POWER_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));
        /**
         * Converter for the first argument; it takes 9 state bits at offset 2 and three reference
         * slots named vToNative.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_V_TO_NATIVE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                                        CALL_NATIVE_CALL_SLOT_NB_IN_PLACE_POWER_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_vToNative__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_vToNative__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_vToNative__field3_", Node.class)));
        /**
         * Converter for the second argument, at offset 11 with the wToNative reference slots; it
         * must not overlap the 2 to 10 range.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_W_TO_NATIVE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                                        CALL_NATIVE_CALL_SLOT_NB_IN_PLACE_POWER_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(11, 9),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_wToNative__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_wToNative__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_wToNative__field3_", Node.class)));
        /**
         * Converter for the third argument, at offset 20 with the zToNative slots; it ends at bit
         * 28, leaving only 3 bits free in this word.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_Z_TO_NATIVE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                                        CALL_NATIVE_CALL_SLOT_NB_IN_PLACE_POWER_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(20, 9),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_zToNative__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_zToNative__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_zToNative__field3_", Node.class)));
        /**
         * Second state word, needed because the result converter takes 21 bits and only 3 remain
         * in callNative_state_0_.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_NB_IN_PLACE_POWER_NODE_CALL_NATIVE_STATE_1_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_1_");
        /**
         * Converts the native result back to a Python value, using bits 0 to 20 of the second word
         * and five reference slots of mixed types.
         */
        private static final CApiTransitions.NativeToPythonInternalNode INLINED_CALL_NATIVE_TO_PYTHON_NODE_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class,
                                        CALL_NATIVE_CALL_SLOT_NB_IN_PLACE_POWER_NODE_CALL_NATIVE_STATE_1_UPDATER.subUpdater(0, 21),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field1_", Object.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field2_", Object.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field4_", TypeNodes.GetTypeFlagsNode.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));

        /**
         * Shared uncached instance returned by getUncached.
         */
        private static final com.oracle.graal.python.builtins.objects.type.slots.TpSlotNbPowerFactory.CallSlotNbInPlacePowerNodeGen.Uncached UNCACHED = new Uncached();

        /**
         * Storage allocated the first time a native slot is seen. It holds three ordinary cached
         * children plus the raw fields of the inlined converters, and it is passed as the node
         * argument to callNative.
         */
        @GeneratedBy(TpSlotNbPower.CallSlotNbInPlacePowerNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_1_;
            /**
             * Filled in before the node is published through callNative_cache, and never
             * reassigned afterwards.
             */
            @Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;

            @Child CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
            /**
             * Created with this CallNativeData as its owner in executeAndSpecialize.
             */
            @Child IndirectCallData.BoundaryCallData boundaryCallData_;

            @Child @InlineSupport.UnsafeAccessedField private Node callNative_vToNative__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_vToNative__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_vToNative__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_wToNative__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_wToNative__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_wToNative__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_zToNative__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_zToNative__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_zToNative__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_toPythonNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode callNative_toPythonNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNative_toPythonNode__field5_;

            CallNativeData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Inlined form: this object stores only field handles, while all mutable state lives in
         * the host node passed as inliningTarget, so one instance can serve a host without holding
         * per-call data.
         */
        @GeneratedBy(TpSlotNbPower.CallSlotNbInPlacePowerNode.class)
        @DenyReplace
        @SuppressWarnings("javadoc")
        private static final class Inlined extends TpSlotNbPower.CallSlotNbInPlacePowerNode implements UnadoptableNode {

            /**
             * Nine host bits: bit 0 for callPython, bit 1 for callNative, and bits 2 to 8 for the
             * inlined Python dispatcher.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> callPython_dispatcherNode__field1_;
            private final InlineSupport.ReferenceField<Node> callPython_dispatcherNode__field2_;
            private final InlineSupport.ReferenceField<CallNode> callPython_dispatcherNode__field3_;
            /**
             * Host reference slot that holds the CallNativeData once the native path is installed;
             * it is null before that.
             */
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            /**
             * Dispatcher built on the host's own state and reference fields, so its cache lives
             * inside the host rather than in a separate node.
             */
            private final PythonDispatchers.BinaryPythonSlotDispatcherNode callPython_dispatcherNode_;

            /**
             * Reference indices 1 to 4 must follow the order of the RequiredField entries on
             * inline(), which matches the order in which the handles are read here.
             */
            private Inlined(InlineSupport.InlineTarget inliningTarget) {
                assert inliningTarget.getTargetClass().isAssignableFrom(TpSlotNbPower.CallSlotNbInPlacePowerNode.class);
                // Takes the 9 state bits that inline() requires; the dispatcher below takes the
                // upper 7 of them.
                this.state_0_ = inliningTarget.getState(0, 9);
                this.callPython_dispatcherNode__field1_ = inliningTarget.getReference(1, Node.class);
                this.callPython_dispatcherNode__field2_ = inliningTarget.getReference(2, Node.class);
                this.callPython_dispatcherNode__field3_ = inliningTarget.getReference(3, CallNode.class);
                this.callNative_cache = inliningTarget.getReference(4, CallNativeData.class);
                // the callPython dispatcher shares state bits 2..8 with this node
                this.callPython_dispatcherNode_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(
                                InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class,
                                                state_0_.subUpdater(2, 7),
                                                callPython_dispatcherNode__field1_,
                                                callPython_dispatcherNode__field2_,
                                                callPython_dispatcherNode__field3_));
            }

            /**
             * Fast path: checks callPython, then callNative, against state read from the host;
             * anything else goes to executeAndSpecialize.
             */
            @Override
            @SuppressWarnings("static-method")
            public Object execute(VirtualFrame frameValue, Node inliningTarget, TpSlot slotValue, Object selfValue, Object otherValue, Object modValue) {
                // State comes from the host node rather than from this object, which holds only
                // handles.
                int state_0 = state_0_.get(inliningTarget);
                // A single test skips both guards when neither path has been installed.
                if ((state_0 & 0b11) != 0 /* is-active callPython || callNative */) {
                    if ((state_0 & 0b1) != 0 /* is-active callPython */ && slotValue instanceof TpSlot.TpSlotPythonSingle) {
                        TpSlot.TpSlotPythonSingle slotValueCast = (TpSlot.TpSlotPythonSingle) slotValue;
                        // With assertions enabled, checks that the handles really belong to this
                        // host before the dispatcher uses them.
                        assert InlineSupport.validate(inliningTarget, state_0_, callPython_dispatcherNode__field1_, callPython_dispatcherNode__field2_, callPython_dispatcherNode__field3_);
                        return TpSlotNbPower.CallSlotNbInPlacePowerNode.callPython(frameValue, inliningTarget, slotValueCast, selfValue, otherValue, modValue, this.callPython_dispatcherNode_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active callNative */ && slotValue instanceof TpSlot.TpSlotCExtNative) {
                        TpSlot.TpSlotCExtNative slotValueCast1 = (TpSlot.TpSlotCExtNative) slotValue;
                        // May still be null if the bit was seen before the reference was
                        // published; in that case execution falls through to specialization.
                        CallNativeData callNativeData = this.callNative_cache.get(inliningTarget);
                        if (callNativeData != null) {

                            // callNativeData serves as the node for the static inlined converters,
                            // so their state is read from its own fields rather than from the
                            // host.
                            return TpSlotNbPower.CallSlotNbInPlacePowerNode.callNative(frameValue, callNativeData, slotValueCast1, selfValue, otherValue, modValue, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_,
                                            callNativeData.ensurePythonObjectNode_, INLINED_CALL_NATIVE_V_TO_NATIVE_, INLINED_CALL_NATIVE_W_TO_NATIVE_, INLINED_CALL_NATIVE_Z_TO_NATIVE_, callNativeData.boundaryCallData_,
                                            INLINED_CALL_NATIVE_TO_PYTHON_NODE_, callNativeData.checkResultNode_);
                        }
                    }
                }
                // Invalidates any compiled code built on the current state before changing it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, slotValue, selfValue, otherValue, modValue);
            }

            /**
             * Tries TpSlotPythonSingle first, then TpSlotCExtNative; for any other slot class it
             * sets no bit and throws.
             */
            @SuppressWarnings("static-method")
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, TpSlot slotValue, Object selfValue, Object otherValue, Object modValue) {
                int state_0 = state_0_.get(inliningTarget);
                if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle slotValueCast = (TpSlot.TpSlotPythonSingle) slotValue;
                    // callPython allocates nothing, because its dispatcher state already lives in
                    // host bits 2 to 8, so setting bit 0 is enough.
                    state_0 = state_0 | 0b1 /* add-active callPython */;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, callPython_dispatcherNode__field1_, callPython_dispatcherNode__field2_, callPython_dispatcherNode__field3_);
                    return TpSlotNbPower.CallSlotNbInPlacePowerNode.callPython(frameValue, inliningTarget, slotValueCast, selfValue, otherValue, modValue, this.callPython_dispatcherNode_);
                } else if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slotValueCast1 = (TpSlot.TpSlotCExtNative) slotValue;
                    // Allocates and adopts the native storage under the host; each of its three
                    // children is created and checked before publication.
                    CallNativeData callNativeData = inliningTarget.insert(new CallNativeData());
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode = callNativeData.insert(CExtNodes.EnsurePythonObjectNode.create());
                    Objects.requireNonNull(ensurePythonObjectNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    callNativeData.ensurePythonObjectNode_ = ensurePythonObjectNode;
                    // The boundary call data is created for this CallNativeData, so it belongs to
                    // the node it is inserted under.
                    IndirectCallData.BoundaryCallData boundaryCallData = callNativeData.insert(IndirectCallData.BoundaryCallData.createFor(callNativeData));
                    Objects.requireNonNull(boundaryCallData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    callNativeData.boundaryCallData_ = boundaryCallData;
                    ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode = callNativeData.insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
                    Objects.requireNonNull(checkResultNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    callNativeData.checkResultNode_ = checkResultNode;
                    // Ensures the fully built CallNativeData is visible before the host reference
                    // to it, and that reference before bit 1.
                    VarHandle.storeStoreFence();
                    this.callNative_cache.set(inliningTarget, callNativeData);
                    state_0 = state_0 | 0b10 /* add-active callNative */;
                    state_0_.set(inliningTarget, state_0);

                    return TpSlotNbPower.CallSlotNbInPlacePowerNode.callNative(frameValue, callNativeData, slotValueCast1, selfValue, otherValue, modValue, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_,
                                    ensurePythonObjectNode, INLINED_CALL_NATIVE_V_TO_NATIVE_, INLINED_CALL_NATIVE_W_TO_NATIVE_, INLINED_CALL_NATIVE_Z_TO_NATIVE_, boundaryCallData, INLINED_CALL_NATIVE_TO_PYTHON_NODE_,
                                    checkResultNode);
                }
                // Carries every argument so the failure shows which slot class had no matching
                // case.
                throw CallSlotNbInPlacePowerNodeGen.newUnsupportedSpecialization(this, inliningTarget, slotValue, selfValue, otherValue, modValue);
            }
        }

        /**
         * Uncached in-place variant: it branches on the slot class on every call and passes
         * uncached helpers.
         */
        @GeneratedBy(TpSlotNbPower.CallSlotNbInPlacePowerNode.class)
        @DenyReplace
        @SuppressWarnings("javadoc")
        private static final class Uncached extends TpSlotNbPower.CallSlotNbInPlacePowerNode implements UnadoptableNode {

            @Override
            @SuppressWarnings("static-method")
            public Object execute(VirtualFrame frameValue, Node inliningTarget, TpSlot slotValue, Object selfValue, Object otherValue, Object modValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle slotValueCast = (TpSlot.TpSlotPythonSingle) slotValue;
                    // Uses the uncached binary dispatcher in place of the inlined one kept in the
                    // host's bits.
                    return TpSlotNbPower.CallSlotNbInPlacePowerNode.callPython(frameValue, inliningTarget, slotValueCast, selfValue, otherValue, modValue,
                                    PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                } else if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slotValueCast1 = (TpSlot.TpSlotCExtNative) slotValue;
                    // Passes inliningTarget itself as the node argument, with one separate
                    // uncached converter for each of the three arguments.
                    return TpSlotNbPower.CallSlotNbInPlacePowerNode.callNative(frameValue, inliningTarget, slotValueCast1, selfValue, otherValue, modValue, PythonContext.GetThreadStateNode.getUncached(),
                                    CExtNodes.EnsurePythonObjectNode.getUncached(),
                                    CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(),
                                    CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(),
                                    CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(),
                                    IndirectCallData.BoundaryCallData.getUncached(),
                                    CApiTransitionsFactory.NativeToPythonInternalNodeGen.getUncached(),
                                    ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                }
                // The uncached path has the same coverage as the cached one, so other slot classes
                // fail here as well.
                throw CallSlotNbInPlacePowerNodeGen.newUnsupportedSpecialization(this, inliningTarget, slotValue, selfValue, otherValue, modValue);
            }
        }

        /**
         * The host must supply 9 state bits and four reference fields, in this order: two Node,
         * one CallNode and one Node; the constructor reads them by index.
         */
        @NeverDefault
        public static TpSlotNbPower.CallSlotNbInPlacePowerNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inliningTarget) {
            return new com.oracle.graal.python.builtins.objects.type.slots.TpSlotNbPowerFactory.CallSlotNbInPlacePowerNodeGen.Inlined(inliningTarget);
        }

        @NeverDefault
        public static TpSlotNbPower.CallSlotNbInPlacePowerNode getUncached() {
            return UNCACHED;
        }

        /**
         * TruffleBoundary keeps building the exception out of compiled code. The null means no
         * child nodes are reported, and the values array lists the arguments in call order.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecialization(Node thisNode, Object inliningTarget, Object slotValue, Object selfValue, Object otherValue, Object modValue) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, slotValue, selfValue, otherValue, modValue});
        }
    }

    /**
     * Holder for CallSlotNbPowerNode. It has four cases, each with one bit: 0b1 callCachedBuiltin
     * keeps up to three builtin slots keyed by identity, 0b10 callGenericComplexBuiltin takes any
     * builtin slot once that limit is exceeded, 0b100 callPython takes reversible Python slots,
     * and 0b1000 callNative takes native slots.
     */
    @GeneratedBy(TpSlotNbPower.CallSlotNbPowerNode.class)
    @SuppressWarnings("javadoc")
    public static final class CallSlotNbPowerNodeGen {

        /**
         * Same layout as the in-place holder: the native helpers split callNative_state_0_ into
         * bits 0 to 1, 2 to 10, 11 to 19 and 20 to 28.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_NB_POWER_NODE_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");
        private static final PythonContext.GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(
                        InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                                        CALL_NATIVE_CALL_SLOT_NB_POWER_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_V_TO_NATIVE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                                        CALL_NATIVE_CALL_SLOT_NB_POWER_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_vToNative__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_vToNative__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_vToNative__field3_", Node.class)));
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_W_TO_NATIVE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                                        CALL_NATIVE_CALL_SLOT_NB_POWER_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(11, 9),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_wToNative__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_wToNative__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_wToNative__field3_", Node.class)));
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_Z_TO_NATIVE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                                        CALL_NATIVE_CALL_SLOT_NB_POWER_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(20, 9),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_zToNative__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_zToNative__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_zToNative__field3_", Node.class)));
        /**
         * The result converter again gets a word of its own, because its 21 bits do not fit the 3
         * left in the first word.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_NB_POWER_NODE_CALL_NATIVE_STATE_1_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_1_");
        private static final CApiTransitions.NativeToPythonInternalNode INLINED_CALL_NATIVE_TO_PYTHON_NODE_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class,
                                        CALL_NATIVE_CALL_SLOT_NB_POWER_NODE_CALL_NATIVE_STATE_1_UPDATER.subUpdater(0, 21),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field1_", Object.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field2_", Object.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field4_", TypeNodes.GetTypeFlagsNode.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        /**
         * State word of CallGenericComplexBuiltinData, of which the indirect invoke helper uses
         * bits 0 to 2.
         */
        private static final InlineSupport.StateField CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_NB_POWER_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(
                        CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_state_0_");
        /**
         * Indirect invoke helper for the generic builtin path, storing a CallContext and an
         * IndirectCallNode in reference slots of CallGenericComplexBuiltinData.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(
                        InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class,
                                        CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_NB_POWER_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3),
                                        InlineSupport.ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field1_", ExecutionContext.CallContext.class),
                                        InlineSupport.ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field2_", IndirectCallNode.class)));

        private static final com.oracle.graal.python.builtins.objects.type.slots.TpSlotNbPowerFactory.CallSlotNbPowerNodeGen.Uncached UNCACHED = new Uncached();

        /**
         * One entry of a singly linked cache, one entry per distinct builtin slot seen. New
         * entries are prepended, so next_ points to the older entries, and the list holds at most
         * three.
         */
        @GeneratedBy(TpSlotNbPower.CallSlotNbPowerNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @Child CallCachedBuiltinData next_;
            /**
             * Matched by reference equality in execute, so two equal but distinct slot objects
             * take separate entries.
             */
            @CompilerDirectives.CompilationFinal TpSlotNbPower.TpSlotNbPowerBuiltin<?> cachedSlot_;
            /**
             * Operation node obtained from cachedSlot_.createOpSlotNode() and adopted under this
             * entry, so each cached slot keeps its own specialized node.
             */
            @Child PythonTernaryBuiltinNode slotNode_;

            /**
             * Receives the current list head so that the new entry becomes the head.
             */
            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Storage for the generic builtin path; it holds only the raw fields of the inlined invoke
         * helper.
         */
        @GeneratedBy(TpSlotNbPower.CallSlotNbPowerNode.class)
        @DenyReplace
        private static final class CallGenericComplexBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericComplexBuiltin_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallNode callGenericComplexBuiltin_invoke__field2_;
            @Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callGenericComplexBuiltin_invoke__field1_;

            CallGenericComplexBuiltinData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Same native storage as in the in-place holder, but owned by CallSlotNbPowerNode hosts.
         */
        @GeneratedBy(TpSlotNbPower.CallSlotNbPowerNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_1_;
            @Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;

            @Child CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
            @Child IndirectCallData.BoundaryCallData boundaryCallData_;

            @Child @InlineSupport.UnsafeAccessedField private Node callNative_vToNative__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_vToNative__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_vToNative__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_wToNative__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_wToNative__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_wToNative__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_zToNative__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_zToNative__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_zToNative__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_toPythonNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode callNative_toPythonNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNative_toPythonNode__field5_;

            CallNativeData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Inlined form of CallSlotNbPowerNode: all state lives in the host, and this object holds
         * only the state handle and four reference handles.
         */
        @GeneratedBy(TpSlotNbPower.CallSlotNbPowerNode.class)
        @DenyReplace
        @SuppressWarnings("javadoc")
        private static final class Inlined extends TpSlotNbPower.CallSlotNbPowerNode implements UnadoptableNode {

            /**
             * Four host bits, one per case; the helpers keep their bits in separate data nodes, so
             * none are nested here.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Host slot holding the head of the cached builtin list; it is null when empty or
             * after the generic path takes over.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<TpSlotNbPower.CallNbPowerPythonNode> callPython_callPython_;
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            private final InlineSupport.ReferenceField<CallGenericComplexBuiltinData> callGenericComplexBuiltin_cache;

            private Inlined(InlineSupport.InlineTarget inliningTarget) {
                assert inliningTarget.getTargetClass().isAssignableFrom(TpSlotNbPower.CallSlotNbPowerNode.class);
                // The indices read here follow the RequiredField order on inline().
                this.state_0_ = inliningTarget.getState(0, 4);
                this.callCachedBuiltin_cache = inliningTarget.getReference(1, CallCachedBuiltinData.class);
                this.callPython_callPython_ = inliningTarget.getReference(2, TpSlotNbPower.CallNbPowerPythonNode.class);
                this.callNative_cache = inliningTarget.getReference(3, CallNativeData.class);
                this.callGenericComplexBuiltin_cache = inliningTarget.getReference(4, CallGenericComplexBuiltinData.class);
            }

            /**
             * ExplodeLoop unrolls the cache walk in compiled code, which stays bounded because the
             * list never grows past three entries.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Node inliningTarget, TpSlot slotValue, Object selfValue, Object otherValue, Object mod, TpSlot modSlotValue, Object extraArg0Value,
                            Object extraArg1Value, boolean swappedValue) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    // Cases are tried in this order: cached builtin, Python, native, generic
                    // builtin. A builtin slot that misses the list can still reach the generic
                    // check further down.
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin */) {
                        // Implicit Guard check: Validate the actual 'slot' argument
                        if (slotValue instanceof TpSlotNbPower.TpSlotNbPowerBuiltin) {
                            TpSlotNbPower.TpSlotNbPowerBuiltin<?> slotValueCast = (TpSlotNbPower.TpSlotNbPowerBuiltin<?>) slotValue;
                            // Walks the list from the newest entry; for example, with entries for
                            // slots A then B, a call with B checks A, then B, and returns through
                            // B's slotNode_.
                            for (CallCachedBuiltinData c = this.callCachedBuiltin_cache.get(inliningTarget); c != null; c = c.next_) {
                                if (c.cachedSlot_ == slotValueCast) {
                                    return TpSlotNbPower.CallSlotNbPowerNode.callCachedBuiltin(frameValue, slotValueCast, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value, swappedValue,
                                                    c.cachedSlot_, c.slotNode_);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active callPython */) {
                        // Implicit Guard check: Validate the actual 'slot' argument
                        if (slotValue instanceof TpSlotBinaryOp.TpSlotReversiblePython) {
                            TpSlotBinaryOp.TpSlotReversiblePython slotValueCast1 = (TpSlotBinaryOp.TpSlotReversiblePython) slotValue;
                            // The child is read through its handle; if it is null the call falls
                            // through to specialization.
                            TpSlotNbPower.CallNbPowerPythonNode callPython__ = this.callPython_callPython_.get(inliningTarget);
                            if (callPython__ != null) {

                                return TpSlotNbPower.CallSlotNbPowerNode.callPython(frameValue, slotValueCast1, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value, swappedValue,
                                                callPython__);
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active callNative */) {
                        // Implicit Guard check: Validate the actual 'slot' argument
                        if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                            TpSlot.TpSlotCExtNative slotValueCast2 = (TpSlot.TpSlotCExtNative) slotValue;
                            CallNativeData callNativeData = this.callNative_cache.get(inliningTarget);
                            if (callNativeData != null) {

                                // callNativeData is passed as the node, so the inlined converters
                                // read their own state from its fields.
                                return TpSlotNbPower.CallSlotNbPowerNode.callNative(frameValue, callNativeData, slotValueCast2, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value, swappedValue,
                                                INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, callNativeData.ensurePythonObjectNode_, INLINED_CALL_NATIVE_V_TO_NATIVE_, INLINED_CALL_NATIVE_W_TO_NATIVE_,
                                                INLINED_CALL_NATIVE_Z_TO_NATIVE_, callNativeData.boundaryCallData_, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, callNativeData.checkResultNode_);
                            }
                        }
                    }
                    // Builtin slots land here once the cache has been given up, whatever their
                    // identity.
                    if ((state_0 & 0b10) != 0 /* is-active callGenericComplexBuiltin */) {
                        // Implicit Guard check: Validate the actual 'slot' argument
                        if (slotValue instanceof TpSlotNbPower.TpSlotNbPowerBuiltin<?>) {
                            TpSlotNbPower.TpSlotNbPowerBuiltin<?> slotValueCast3 = (TpSlotNbPower.TpSlotNbPowerBuiltin<?>) slotValue;
                            CallGenericComplexBuiltinData callGenericComplexBuiltinData = this.callGenericComplexBuiltin_cache.get(inliningTarget);
                            if (callGenericComplexBuiltinData != null) {

                                return TpSlotNbPower.CallSlotNbPowerNode.callGenericComplexBuiltin(frameValue, callGenericComplexBuiltinData, slotValueCast3, selfValue, otherValue, mod, modSlotValue,
                                                extraArg0Value, extraArg1Value, swappedValue, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                            }
                        }
                    }
                }
                // No active case matched, so compiled code is invalidated before the state
                // changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, slotValue, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value, swappedValue);
            }

            /**
             * Specializes in this order: a builtin slot first tries the bounded cache, then
             * Python, native, and finally the generic builtin case; a slot of any other class
             * throws.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, TpSlot slotValue, Object selfValue, Object otherValue, Object mod, TpSlot modSlotValue,
                            Object extraArg0Value, Object extraArg1Value, boolean swappedValue) {
                int state_0 = state_0_.get(inliningTarget);
                // Once the generic builtin case is active, no new cached entries are added, so a
                // discarded list is never rebuilt.
                if ((state_0 & 0b10) == 0 /* is-not callGenericComplexBuiltin */) {
                    // Implicit Guard check: Validate the actual 'slot' argument
                    if (slotValue instanceof TpSlotNbPower.TpSlotNbPowerBuiltin<?>) {
                        TpSlotNbPower.TpSlotNbPowerBuiltin<?> slotValueCast4 = (TpSlotNbPower.TpSlotNbPowerBuiltin<?>) slotValue;
                        // Loops only when the compare-and-set below loses a race; each retry
                        // re-reads the head and searches again.
                        while (true) {
                            int callCachedBuiltinCacheLength_ = 0;
                            // A volatile read gives the latest head, which the compare-and-set
                            // later compares against.
                            CallCachedBuiltinData callCachedBuiltinCache__ = this.callCachedBuiltin_cache.getVolatile(inliningTarget);
                            CallCachedBuiltinData cache = callCachedBuiltinCache__;
                            // Searches for the slot while counting entries; the loop stops on a
                            // match or at the end of the list.
                            for (; cache != null && cache.cachedSlot_ != slotValueCast4; cache = cache.next_) {
                                callCachedBuiltinCacheLength_++;
                            }
                            // Adds only when the slot is absent and fewer than 3 entries exist.
                            // With entries for A, B and C, a new slot D finds no match at length
                            // 3, so nothing is added and D moves on to the generic builtin case.
                            if (cache == null && callCachedBuiltinCacheLength_ < (3)) {
                                // The new entry is linked in front of the head that was read, and
                                // adopted under the host.
                                cache = inliningTarget.insert(new CallCachedBuiltinData(callCachedBuiltinCache__));
                                cache.cachedSlot_ = slotValueCast4;
                                // The operation node is created once per cached slot and adopted
                                // under its entry.
                                cache.slotNode_ = cache.insert(cache.cachedSlot_.createOpSlotNode());
                                // another thread changed the cache list meanwhile, retry
                                if (!this.callCachedBuiltin_cache.compareAndSet(inliningTarget, callCachedBuiltinCache__, cache)) {
                                    continue;
                                }
                                // The bit is set only after the new head has been installed
                                // successfully.
                                state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                                state_0_.set(inliningTarget, state_0);
                            }
                            // Also reached when an entry already exists, for example one added by
                            // another thread; the state is written only if bit 0 was not already
                            // set.
                            if (cache != null) {
                                int state_02 = state_0;
                                state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                                if (state_02 != state_0) {
                                    state_0_.set(inliningTarget, state_0);
                                }

                                return TpSlotNbPower.CallSlotNbPowerNode.callCachedBuiltin(frameValue, slotValueCast4, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value,
                                                swappedValue, cache.cachedSlot_, cache.slotNode_);
                            }
                            // Reached when the slot has no entry and the list is full, so the code
                            // falls through to the other cases.
                            break;
                        }
                    }
                }
                // Python slots get a CallNbPowerPythonNodeGen child that does its own specializing
                // on the modulus.
                if (slotValue instanceof TpSlotBinaryOp.TpSlotReversiblePython) {
                    TpSlotBinaryOp.TpSlotReversiblePython slotValueCast1 = (TpSlotBinaryOp.TpSlotReversiblePython) slotValue;
                    TpSlotNbPower.CallNbPowerPythonNode callPython__ = inliningTarget.insert(CallNbPowerPythonNodeGen.create());
                    // A null child would make the null check in execute treat this case as never
                    // installed, so null is rejected at once.
                    Objects.requireNonNull(callPython__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The child becomes visible through its handle before bit 0b100 does.
                    VarHandle.storeStoreFence();
                    this.callPython_callPython_.set(inliningTarget, callPython__);
                    state_0 = state_0 | 0b100 /* add-active callPython */;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotNbPower.CallSlotNbPowerNode.callPython(frameValue, slotValueCast1, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value, swappedValue, callPython__);
                } else if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slotValueCast2 = (TpSlot.TpSlotCExtNative) slotValue;
                    // Builds the native storage and its three checked children before anything
                    // else can see it.
                    CallNativeData callNativeData = inliningTarget.insert(new CallNativeData());
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode = callNativeData.insert(CExtNodes.EnsurePythonObjectNode.create());
                    Objects.requireNonNull(ensurePythonObjectNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    callNativeData.ensurePythonObjectNode_ = ensurePythonObjectNode;
                    IndirectCallData.BoundaryCallData boundaryCallData = callNativeData.insert(IndirectCallData.BoundaryCallData.createFor(callNativeData));
                    Objects.requireNonNull(boundaryCallData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    callNativeData.boundaryCallData_ = boundaryCallData;
                    ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode = callNativeData.insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
                    Objects.requireNonNull(checkResultNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    callNativeData.checkResultNode_ = checkResultNode;
                    // Publishes the complete CallNativeData before its reference, and the
                    // reference before bit 0b1000.
                    VarHandle.storeStoreFence();
                    this.callNative_cache.set(inliningTarget, callNativeData);
                    state_0 = state_0 | 0b1000 /* add-active callNative */;
                    state_0_.set(inliningTarget, state_0);

                    return TpSlotNbPower.CallSlotNbPowerNode.callNative(frameValue, callNativeData, slotValueCast2, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value, swappedValue,
                                    INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, ensurePythonObjectNode, INLINED_CALL_NATIVE_V_TO_NATIVE_, INLINED_CALL_NATIVE_W_TO_NATIVE_, INLINED_CALL_NATIVE_Z_TO_NATIVE_,
                                    boundaryCallData, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, checkResultNode);
                } else if (slotValue instanceof TpSlotNbPower.TpSlotNbPowerBuiltin<?>) {
                    TpSlotNbPower.TpSlotNbPowerBuiltin<?> slotValueCast3 = (TpSlotNbPower.TpSlotNbPowerBuiltin<?>) slotValue;
                    // The generic builtin storage is adopted under the host and published before
                    // the list is dropped.
                    CallGenericComplexBuiltinData callGenericComplexBuiltinData = inliningTarget.insert(new CallGenericComplexBuiltinData());
                    VarHandle.storeStoreFence();
                    this.callGenericComplexBuiltin_cache.set(inliningTarget, callGenericComplexBuiltinData);
                    // Drops the whole cached list and clears bit 0 with the mask 0xfffffffe, so
                    // the fast path stops walking entries that will no longer be used.
                    this.callCachedBuiltin_cache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffe /* remove-active callCachedBuiltin */;
                    state_0 = state_0 | 0b10 /* add-active callGenericComplexBuiltin */;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotNbPower.CallSlotNbPowerNode.callGenericComplexBuiltin(frameValue, callGenericComplexBuiltinData, slotValueCast3, selfValue, otherValue, mod, modSlotValue, extraArg0Value,
                                    extraArg1Value, swappedValue, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                }
                // Lists every argument so the failure shows which slot class matched no case.
                throw CallSlotNbPowerNodeGen.newUnsupportedSpecialization(this, inliningTarget, slotValue, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value, swappedValue);
            }
        }

        /**
         * Uncached variant: it checks Python, then native, then builtin on every call. Builtin
         * slots go straight to the generic case, since there is no list to cache them in.
         */
        @GeneratedBy(TpSlotNbPower.CallSlotNbPowerNode.class)
        @DenyReplace
        @SuppressWarnings("javadoc")
        private static final class Uncached extends TpSlotNbPower.CallSlotNbPowerNode implements UnadoptableNode {

            @Override
            @SuppressWarnings("static-method")
            public Object execute(VirtualFrame frameValue, Node inliningTarget, TpSlot slotValue, Object selfValue, Object otherValue, Object mod, TpSlot modSlotValue, Object extraArg0Value,
                            Object extraArg1Value, boolean swappedValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slotValue instanceof TpSlotBinaryOp.TpSlotReversiblePython) {
                    TpSlotBinaryOp.TpSlotReversiblePython slotValueCast = (TpSlotBinaryOp.TpSlotReversiblePython) slotValue;
                    // Hands the call to the uncached CallNbPowerPythonNodeGen, which chooses
                    // binary or ternary per call.
                    return TpSlotNbPower.CallSlotNbPowerNode.callPython(frameValue, slotValueCast, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value, swappedValue,
                                    CallNbPowerPythonNodeGen.getUncached());
                } else if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slotValueCast1 = (TpSlot.TpSlotCExtNative) slotValue;
                    return TpSlotNbPower.CallSlotNbPowerNode.callNative(frameValue, inliningTarget, slotValueCast1, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value, swappedValue,
                                    PythonContext.GetThreadStateNode.getUncached(),
                                    CExtNodes.EnsurePythonObjectNode.getUncached(),
                                    CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(),
                                    CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(),
                                    CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(),
                                    IndirectCallData.BoundaryCallData.getUncached(),
                                    CApiTransitionsFactory.NativeToPythonInternalNodeGen.getUncached(),
                                    ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                } else if (slotValue instanceof TpSlotNbPower.TpSlotNbPowerBuiltin<?>) {
                    TpSlotNbPower.TpSlotNbPowerBuiltin<?> slotValueCast2 = (TpSlotNbPower.TpSlotNbPowerBuiltin<?>) slotValue;
                    // Uses the uncached indirect invoke helper, with inliningTarget as the node
                    // argument.
                    return TpSlotNbPower.CallSlotNbPowerNode.callGenericComplexBuiltin(frameValue, inliningTarget, slotValueCast2, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value,
                                    swappedValue, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                }
                throw CallSlotNbPowerNodeGen.newUnsupportedSpecialization(this, inliningTarget, slotValue, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value, swappedValue);
            }
        }

        /**
         * The host must supply 4 state bits and four Node-typed reference fields; their order
         * matches the indices read in the Inlined constructor.
         */
        @NeverDefault
        public static TpSlotNbPower.CallSlotNbPowerNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inliningTarget) {
            return new com.oracle.graal.python.builtins.objects.type.slots.TpSlotNbPowerFactory.CallSlotNbPowerNodeGen.Inlined(inliningTarget);
        }

        @NeverDefault
        public static TpSlotNbPower.CallSlotNbPowerNode getUncached() {
            return UNCACHED;
        }

        /**
         * Kept behind a TruffleBoundary so that building the exception stays out of compiled code;
         * the array lists the arguments in the same order as execute.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecialization(Node thisNode, Object inliningTarget, Object slotValue, Object selfValue, Object otherValue, Object mod,
                        Object modSlotValue, Object extraArg0Value, Object extraArg1Value, boolean swappedValue) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, slotValue, selfValue, otherValue, mod, modSlotValue, extraArg0Value, extraArg1Value, swappedValue});
        }
    }
}
