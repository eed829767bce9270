/*
 * Sends one descriptor-set slot call (self, obj and value, where the no-value marker means delete)
 * to the handler for the slot's kind: builtin, Python-level or native. CallSlotDescrSetNodeGen
 * keeps a bit mask of active cases and one data node per case. Its execute tries the active cases
 * in a fixed order; on a miss it drops to the interpreter and executeAndSpecialize installs the
 * matching case and runs it. Builtin slots are first cached by identity in a list of up to three
 * entries, after which one generic case replaces the list. Inlined variants keep the same state in
 * fields of a host node, Uncached variants test the slot kind on every call, and
 * CallNativeSlotDescrSetNodeGen supplies the native case with its helpers' state packed into two
 * int fields.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds only the two nested holders: one for the whole slot call and one for the native case that
 * the first one inlines.
 */
@GeneratedBy(TpSlotDescrSet.class)
public final class TpSlotDescrSetFactory {

    /**
     * Cached node for a descriptor-set slot call. Each instance from create starts with all state
     * bits clear and grows its cases as calls arrive.
     */
    @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
    public static final class CallSlotDescrSetNodeGen extends TpSlotDescrSet.CallSlotDescrSet {

        /**
         * Describes callPythonSet_state_0_ in CallPythonSetData as a bit field, so the shared
         * dispatcher below can keep its state there; subUpdater(0, 7) gives it the low 7 bits.
         */
        private static final InlineSupport.StateField CALL_PYTHON_SET_CALL_SLOT_DESCR_SET_CALL_PYTHON_SET_STATE_0_UPDATER = InlineSupport.StateField.create(CallPythonSetData.lookup_(), "callPythonSet_state_0_");
        /**
         * One static dispatcher shared by every instance. It holds no state of its own and reads
         * and writes the fields named here on whichever CallPythonSetData node it is handed, which
         * is why callPythonSet receives the data node s1_ and not this node.
         */
        private static final PythonDispatchers.TernaryPythonSlotDispatcherNode INLINED_CALL_PYTHON_SET_DISPATCHER_NODE_ = PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.inline(
                        InlineSupport.InlineTarget.create(PythonDispatchers.TernaryPythonSlotDispatcherNode.class,
                                        CALL_PYTHON_SET_CALL_SLOT_DESCR_SET_CALL_PYTHON_SET_STATE_0_UPDATER.subUpdater(0, 7),
                                        InlineSupport.ReferenceField.create(CallPythonSetData.lookup_(), "callPythonSet_dispatcherNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(CallPythonSetData.lookup_(), "callPythonSet_dispatcherNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(CallPythonSetData.lookup_(), "callPythonSet_dispatcherNode__field3_", CallNode.class)));
        /**
         * Same arrangement as the set case, but for deletion, which goes through the binary
         * dispatcher and keeps its state in CallPythonDelData.
         */
        private static final InlineSupport.StateField CALL_PYTHON_DEL_CALL_SLOT_DESCR_SET_CALL_PYTHON_DEL_STATE_0_UPDATER = InlineSupport.StateField.create(CallPythonDelData.lookup_(),
                        "callPythonDel_state_0_");
        private static final PythonDispatchers.BinaryPythonSlotDispatcherNode INLINED_CALL_PYTHON_DEL_DISPATCHER_NODE_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(
                        InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class,
                                        CALL_PYTHON_DEL_CALL_SLOT_DESCR_SET_CALL_PYTHON_DEL_STATE_0_UPDATER.subUpdater(0, 7),
                                        InlineSupport.ReferenceField.create(CallPythonDelData.lookup_(), "callPythonDel_dispatcherNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(CallPythonDelData.lookup_(), "callPythonDel_dispatcherNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(CallPythonDelData.lookup_(), "callPythonDel_dispatcherNode__field3_", CallNode.class)));
        /**
         * The native case needs 30 plus 25 state bits, more than one 32-bit int holds, so its
         * state is spread over two int fields of CallNativeData.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_DESCR_SET_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(),
                        "callNative_state_0_");
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_DESCR_SET_CALL_NATIVE_STATE_1_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(),
                        "callNative_state_1_");
        /**
         * Shared native-call node whose state lives in CallNativeData. The two state slices and
         * sixteen references are listed in the exact order that
         * CallNativeSlotDescrSetNodeGen.Inlined reads them by index (0 and 1 for state, 2 to 17
         * for references), so reordering either side breaks the mapping.
         */
        private static final TpSlotDescrSet.CallNativeSlotDescrSet INLINED_CALL_NATIVE_CALL_NATIVE_SLOT_ = CallNativeSlotDescrSetNodeGen.inline(
                        InlineSupport.InlineTarget.create(TpSlotDescrSet.CallNativeSlotDescrSet.class,
                                        CALL_NATIVE_CALL_SLOT_DESCR_SET_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 30),
                                        CALL_NATIVE_CALL_SLOT_DESCR_SET_CALL_NATIVE_STATE_1_UPDATER.subUpdater(0, 25),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field2_", CExtNodes.EnsurePythonObjectNode.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field6_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field7_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field8_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field9_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field10_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field11_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field12_", IndirectCallData.BoundaryCallData.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field13_", Object.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field14_", Object.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field15_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field16_", TypeNodes.GetTypeFlagsNode.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field17_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        /**
         * The generic builtin case uses an indirect invoke node whose 3 state bits and two
         * references live in CallGenericBuiltinData.
         */
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_SLOT_DESCR_SET_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericBuiltinData.lookup_(),
                        "callGenericBuiltin_state_0_");
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(
                        CallDispatchers.SimpleIndirectInvokeNode.class,
                        CALL_GENERIC_BUILTIN_CALL_SLOT_DESCR_SET_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3),
                        InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field1_", ExecutionContext.CallContext.class),
                        InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field2_", IndirectCallNode.class)));
        /**
         * Field handle over callCachedBuiltin_cache that offers getVolatile and compareAndSet, so
         * executeAndSpecialize can publish a new list head without a lock and notice when another
         * thread changed the head first.
         */
        static final InlineSupport.ReferenceField<CallSlotDescrSetNodeGen.CallCachedBuiltinData> CALL_CACHED_BUILTIN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                        "callCachedBuiltin_cache", CallSlotDescrSetNodeGen.CallCachedBuiltinData.class);
        /**
         * Returned by getUncached; it keeps no state, so one instance serves every caller.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit mask of active cases: bit 0 cached builtin, bit 1 generic builtin, bit 2 Python set,
         * bit 3 Python delete, bit 4 native. Compiled code treats it as a constant, so it only
         * changes after transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal private int stateBits;

        /**
         * Head of the identity list of builtin slots, newest entry first, at most three long. It
         * is read through CALL_CACHED_BUILTIN_CACHE_UPDATER while specializing and set to null
         * once the generic builtin case takes over.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private CallSlotDescrSetNodeGen.CallCachedBuiltinData callCachedBuiltin_cache;
        /**
         * Each of these data nodes is created the first time its case runs and holds the state and
         * children of that case's helper; null means the case has never run on this node.
         */
        @Node.Child private CallSlotDescrSetNodeGen.CallPythonSetData callPythonSet_cache;
        @Node.Child private CallSlotDescrSetNodeGen.CallPythonDelData callPythonDel_cache;
        @Node.Child private CallSlotDescrSetNodeGen.CallNativeData callNative_cache;
        @Node.Child private CallSlotDescrSetNodeGen.CallGenericBuiltinData callGenericBuiltin_cache;

        private CallSlotDescrSetNodeGen() {
        }

        /**
         * Fast path. Tries the active cases in the order cached builtin, Python set or delete,
         * native, generic builtin, and returns after the first whose slot type and guard match; a
         * zero state or no match goes to executeAndSpecialize.
         */
        @SuppressWarnings("static-method")
        @HostCompilerDirectives.InliningRoot
        @Override
        @ExplodeLoop
        public void execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object valueValue) {
            // Read once into a local so every test in this call sees the same state even if
            // another thread specializes meanwhile.
            int state_0 = this.stateBits;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-active CallCachedBuiltin */
                                && slotValue instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?>) {
                    TpSlotDescrSet.TpSlotDescrSetBuiltin<?> slot__ = (TpSlotDescrSet.TpSlotDescrSetBuiltin<?>) slotValue;
                    // Identity walk of the cached list; @ExplodeLoop unrolls it in compiled code,
                    // and cachedSlot_ being compilation-final lets each comparison be against a
                    // constant.
                    for (CallCachedBuiltinData s0_ = this.callCachedBuiltin_cache; s0_ != null; s0_ = s0_.next_) {
                        if (s0_.cachedSlot_ == slot__) {
                            TpSlotDescrSet.CallSlotDescrSet.callCachedBuiltin(frameValue, slot__, selfValue, objValue, valueValue, s0_.cachedSlot_, s0_.slotNode_);
                            return;
                        }
                    }
                }
                // Tests both Python bits together so a non-Python slot skips the two inner checks;
                // the no-value marker then picks set or delete.
                if ((state_0 & 0b11 << 2) != 0 /* is-active CallPythonSet || CallPythonDel */ //
                                && (slotValue instanceof TpSlotDescrSet.TpSlotDescrSetPython)) {
                    TpSlotDescrSet.TpSlotDescrSetPython slot_ = (TpSlotDescrSet.TpSlotDescrSetPython) slotValue;
                    if ((state_0 & 0b1 << 2) != 0 /* is-active CallPythonSet */) {
                        CallPythonSetData s1_ = this.callPythonSet_cache;
                        // Requires the data node as well as the bit; a delete (value is the
                        // no-value marker) fails this test and moves on to the delete check.
                        if (s1_ != null && !PGuards.isNoValue(valueValue)) {
                            TpSlotDescrSet.CallSlotDescrSet.callPythonSet(frameValue, s1_ /* for cached initialization */, slot_, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_PYTHON_SET_DISPATCHER_NODE_);
                            return;
                        }
                    }
                    // Example: if only the set case is active and a delete arrives, both checks
                    // fail and the call reaches executeAndSpecialize, which adds bit 3; from then
                    // on both set and delete are served here.
                    if ((state_0 & 0b1 << 3) != 0 /* is-active CallPythonDel */) {
                        CallPythonDelData s2_ = this.callPythonDel_cache;
                        if (s2_ != null && PGuards.isNoValue(valueValue)) {
                            TpSlotDescrSet.CallSlotDescrSet.callPythonDel(frameValue, s2_ /* for cached initialization */, slot_, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_PYTHON_DEL_DISPATCHER_NODE_);
                            return;
                        }
                    }
                }
                // Native slots need no per-slot cache: one CallNativeData serves every native slot
                // this node sees.
                if ((state_0 & 0b1 << 4) != 0 /* is-active CallNative */ //
                                && (slotValue instanceof TpSlot.TpSlotNative)) {
                    TpSlot.TpSlotNative slot1_ = (TpSlot.TpSlotNative) slotValue;
                    CallNativeData s3_ = this.callNative_cache;
                    if (s3_ != null) {
                        TpSlotDescrSet.CallSlotDescrSet.callNative(frameValue, s3_ /* for cached initialization */, slot1_, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_NATIVE_CALL_NATIVE_SLOT_);
                        return;
                    }
                }
                // Checked last so builtin slots already in the identity list take their own cached
                // slot node first. Once this bit is set the list has been cleared and bit 0
                // removed, so every builtin slot ends here.
                if ((state_0 & 0b1 << 1) != 0 /* is-active CallGenericBuiltin */ //
                                && (slotValue instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?>)) {
                    TpSlotDescrSet.TpSlotDescrSetBuiltin<?> slot1_1 = (TpSlotDescrSet.TpSlotDescrSetBuiltin<?>) slotValue;
                    CallGenericBuiltinData s4_ = this.callGenericBuiltin_cache;
                    if (s4_ != null) {
                        TpSlotDescrSet.CallSlotDescrSet.callGenericBuiltin(frameValue, s4_ /* for cached initialization */, slot1_1, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                        return;
                    }
                }
            }
            // A miss invalidates compiled code that assumed the current state, because the
            // specialization below changes stateBits and child nodes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            this.executeAndSpecialize(frameValue, nodeValue, slotValue, selfValue, objValue, valueValue);
            return;
        }

        /**
         * Interpreter-only path: picks the first case whose slot type and guard fit, installs its
         * data node, sets its bit and performs the call, trying cases in the same order as
         * execute. A slot that is none of the three kinds ends in
         * UnsupportedSpecializationException.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object valueValue) {
            int state_0 = this.stateBits;
            // Skipped once the generic builtin case is active, so no new identity entries are
            // added after the switch.
            if ((state_0 & 0b10) == 0 /* is-not CallGenericBuiltin */ //
                            && (slotValue instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?>)) {
                TpSlotDescrSet.TpSlotDescrSetBuiltin<?> slot__ = (TpSlotDescrSet.TpSlotDescrSetBuiltin<?>) slotValue;
                // Retry loop: if another thread replaced the head between the read and
                // compareAndSet, the entry built here is dropped and the walk starts again from
                // the new head.
                while (true) {
                    int count1_ = 0;
                    // Volatile read so entries published by other threads are seen complete.
                    CallCachedBuiltinData s0_ = CALL_CACHED_BUILTIN_CACHE_UPDATER.getVolatile(this);
                    CallCachedBuiltinData s0_original = s0_;
                    while (s0_ != null) {
                        if (s0_.cachedSlot_ == slot__) {
                            break;
                        }
                        // count1_ counts entries passed over; a match breaks with s0_ non-null,
                        // while reaching the end leaves s0_ null with count1_ equal to the list
                        // length.
                        count1_++;
                        s0_ = s0_.next_;
                    }
                    // at most three builtin slots are cached before falling back to the generic case
                    if (s0_ == null && count1_ < 3) {
                        // Example: with entries for slots A and B and a new slot C, count1_ is 2,
                        // so an entry for C becomes the head pointing at B; with three entries and
                        // a fourth slot D, count1_ is 3, s0_ stays null and the loop ends at the
                        // final break.
                        s0_ = (CallCachedBuiltinData) insert(new CallCachedBuiltinData(s0_original));
                        s0_.cachedSlot_ = slot__;
                        // The entry is filled in completely, its slot node adopted under the
                        // entry, before compareAndSet publishes it, so a reader of the head never
                        // finds a half-filled entry.
                        s0_.slotNode_ = (TpSlotDescrSet.DescrSetBuiltinNode) s0_.insert(s0_.cachedSlot_.createSlotNode());
                        // On failure the entry is never published and the bit is not set, so a
                        // lost race leaves no trace in the state.
                        if (!CALL_CACHED_BUILTIN_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                            continue;
                        }
                        state_0 = state_0 | 0b1 /* add CallCachedBuiltin */;
                        this.stateBits = state_0;
                    }
                    // Reached both for a fresh entry and for a slot already in the list, for
                    // instance one added by another thread; the state is written only when the bit
                    // actually changes.
                    if (s0_ != null) {
                        int oldState = state_0;
                        state_0 = state_0 | 0b1 /* add CallCachedBuiltin */;
                        if (oldState != state_0) {
                            this.stateBits = state_0;
                        }
                        TpSlotDescrSet.CallSlotDescrSet.callCachedBuiltin(frameValue, slot__, selfValue, objValue, valueValue, s0_.cachedSlot_, s0_.slotNode_);
                        return;
                    }
                    // No match and no room left: the slot goes on to the later checks and, being a
                    // builtin, lands in the generic case.
                    break;
                }
            }
            // Set and delete each get their own data node and bit, chosen by whether the value is
            // the no-value marker; both may end up active on the same node.
            if ((slotValue instanceof TpSlotDescrSet.TpSlotDescrSetPython)) {
                TpSlotDescrSet.TpSlotDescrSetPython slot_ = (TpSlotDescrSet.TpSlotDescrSetPython) slotValue;
                if (!(PGuards.isNoValue(valueValue))) {
                    CallPythonSetData s1_ = (CallPythonSetData) insert(new CallPythonSetData());
                    // Orders the writes inside the new data node before the write that publishes
                    // it, so a thread that sees the reference also sees its initialized fields.
                    VarHandle.storeStoreFence();
                    // The reference is stored before the bit; since execute also checks the
                    // reference for null, it never uses a case whose data node is not yet visible.
                    this.callPythonSet_cache = s1_;
                    state_0 = state_0 | 0b1 << 2 /* add CallPythonSet */;
                    this.stateBits = state_0;
                    TpSlotDescrSet.CallSlotDescrSet.callPythonSet(frameValue, s1_ /* for cached initialization */, slot_, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_PYTHON_SET_DISPATCHER_NODE_);
                    return;
                }
                if (PGuards.isNoValue(valueValue)) {
                    CallPythonDelData s2_ = (CallPythonDelData) insert(new CallPythonDelData());
                    VarHandle.storeStoreFence();
                    this.callPythonDel_cache = s2_;
                    state_0 = state_0 | 0b1 << 3 /* add CallPythonDel */;
                    this.stateBits = state_0;
                    TpSlotDescrSet.CallSlotDescrSet.callPythonDel(frameValue, s2_ /* for cached initialization */, slot_, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_PYTHON_DEL_DISPATCHER_NODE_);
                    return;
                }
            }
            // One data node for all native slots; the native-call helper keeps its own state in
            // that node's two int fields.
            if ((slotValue instanceof TpSlot.TpSlotNative)) {
                TpSlot.TpSlotNative slot1_ = (TpSlot.TpSlotNative) slotValue;
                CallNativeData s3_ = (CallNativeData) insert(new CallNativeData());
                VarHandle.storeStoreFence();
                this.callNative_cache = s3_;
                state_0 = state_0 | 0b1 << 4 /* add CallNative */;
                this.stateBits = state_0;
                TpSlotDescrSet.CallSlotDescrSet.callNative(frameValue, s3_ /* for cached initialization */, slot1_, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_NATIVE_CALL_NATIVE_SLOT_);
                return;
            }
            // Reached for a builtin slot when the identity list already holds three other slots,
            // or when the generic case is already on.
            if ((slotValue instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?>)) {
                TpSlotDescrSet.TpSlotDescrSetBuiltin<?> slot1_1 = (TpSlotDescrSet.TpSlotDescrSetBuiltin<?>) slotValue;
                CallGenericBuiltinData s4_ = (CallGenericBuiltinData) insert(new CallGenericBuiltinData());
                VarHandle.storeStoreFence();
                this.callGenericBuiltin_cache = s4_;
                // The list is dropped and bit 0 cleared in the same state write, so execute stops
                // walking it; 0xfffffffe clears only bit 0. Example: state 0b00001 (cached builtin
                // only) becomes 0b00010 (generic builtin only).
                this.callCachedBuiltin_cache = null;
                state_0 = state_0 & 0xfffffffe /* remove CallCachedBuiltin */;
                state_0 = state_0 | 0b1 << 1 /* add CallGenericBuiltin */;
                this.stateBits = state_0;
                TpSlotDescrSet.CallSlotDescrSet.callGenericBuiltin(frameValue, s4_ /* for cached initialization */, slot1_1, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                return;
            }
            // The slot is none of the three handled kinds; nodeValue and the four arguments are
            // reported in the exception.
            throw new UnsupportedSpecializationException(this, null, new Object[]{nodeValue, slotValue, selfValue, objValue, valueValue});
        }

        /**
         * Kept behind a TruffleBoundary so building the exception and its argument array stays out
         * of compiled fast paths; Inlined and Uncached throw through it.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node thisNode, Object nodeValue, Object slotValue, Object selfValue, Object objValue, Object valueValue) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{nodeValue, slotValue, selfValue, objValue, valueValue});
        }

        /**
         * Each call gives a new node with no active case, so its first execute goes straight to
         * executeAndSpecialize.
         */
        @NeverDefault
        public static TpSlotDescrSet.CallSlotDescrSet create() {
            return new CallSlotDescrSetNodeGen();
        }

        /**
         * Always the same stateless instance, for callers without a node tree of their own.
         */
        @NeverDefault
        public static TpSlotDescrSet.CallSlotDescrSet getUncached() {
            return UNCACHED;
        }

        /**
         * The required fields match what Inlined reads: 5 state bits, one per case, at index 0,
         * then references at indices 1 to 5 for the identity list head and the four data nodes, in
         * that order.
         */
        @NeverDefault
        public static TpSlotDescrSet.CallSlotDescrSet inline(
                        @InlineSupport.RequiredFields({
                                        @InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new CallSlotDescrSetNodeGen.Inlined(target);
        }

        /**
         * One entry of the identity cache: a singly linked list through next_, where each entry
         * owns the slot node created from its slot.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child CallSlotDescrSetNodeGen.CallCachedBuiltinData next_;
            /**
             * Written once before the entry is published and then only read, which lets compiled
             * code fold the identity test in execute.
             */
            @CompilerDirectives.CompilationFinal TpSlotDescrSet.TpSlotDescrSetBuiltin<?> cachedSlot_;
            /**
             * Adopted under this entry, so dropping the list when the generic case takes over also
             * drops these slot nodes from the tree.
             */
            @Node.Child TpSlotDescrSet.DescrSetBuiltinNode slotNode_;

            CallCachedBuiltinData(CallSlotDescrSetNodeGen.CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Storage for the shared set dispatcher: one int of state and three child references,
         * located by their names through lookup_ in the field descriptors at the top of the outer
         * class.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class CallPythonSetData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPythonSet_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSet_dispatcherNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSet_dispatcherNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callPythonSet_dispatcherNode__field3_;

            CallPythonSetData() {
            }

            /**
             * Gives the InlineSupport field descriptors access to this class's private fields;
             * renaming a field here requires renaming the matching string in the outer class.
             */
            @SuppressWarnings("unused")
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Same layout as CallPythonSetData but used by the delete dispatcher, so set and delete
         * keep separate call state.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class CallPythonDelData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPythonDel_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonDel_dispatcherNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonDel_dispatcherNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callPythonDel_dispatcherNode__field3_;

            CallPythonDelData() {
            }

            @SuppressWarnings("unused")
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Two int fields and sixteen references backing the inlined native-call node. Reference
         * names start at field2 because positions 0 and 1 of that node's layout are the two state
         * ints.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CExtNodes.EnsurePythonObjectNode callNative_callNativeSlot__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_callNativeSlot__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_callNativeSlot__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_callNativeSlot__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_callNativeSlot__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_callNativeSlot__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_callNativeSlot__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_callNativeSlot__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_callNativeSlot__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_callNativeSlot__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData callNative_callNativeSlot__field12_;
            /**
             * Declared as plain Object and compilation-final rather than as children, matching the
             * two Object references at positions 13 and 14 of the native-call layout.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_callNativeSlot__field13_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_callNativeSlot__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_callNativeSlot__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode callNative_callNativeSlot__field16_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNative_callNativeSlot__field17_;

            CallNativeData() {
            }

            @SuppressWarnings("unused")
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Backs the indirect invoke used once builtin slots are no longer cached by identity: 3
         * state bits plus a call context and an indirect call node.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericBuiltin_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callGenericBuiltin_invoke__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallNode callGenericBuiltin_invoke__field2_;

            CallGenericBuiltinData() {
            }

            @SuppressWarnings("unused")
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Variant whose state and cache references live in fields of the host node passed as
         * nodeValue. The instance holds only field descriptors, so one instance can serve many
         * host nodes.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class Inlined extends TpSlotDescrSet.CallSlotDescrSet implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<CallSlotDescrSetNodeGen.CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<CallSlotDescrSetNodeGen.CallPythonSetData> callPythonSet_cache;
            private final InlineSupport.ReferenceField<CallSlotDescrSetNodeGen.CallPythonDelData> callPythonDel_cache;
            private final InlineSupport.ReferenceField<CallSlotDescrSetNodeGen.CallNativeData> callNative_cache;
            private final InlineSupport.ReferenceField<CallSlotDescrSetNodeGen.CallGenericBuiltinData> callGenericBuiltin_cache;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                // Only checked with assertions enabled: the target must be laid out for this node
                // type.
                assert inlineTarget.getTargetClass().isAssignableFrom(TpSlotDescrSet.CallSlotDescrSet.class);
                // Index 0 is the 5-bit state; indices 1 to 5 are the cache references in the order
                // declared by inline.
                this.stateField = inlineTarget.getState(0, 5);
                this.callCachedBuiltin_cache = inlineTarget.getReference(1, CallSlotDescrSetNodeGen.CallCachedBuiltinData.class);
                this.callPythonSet_cache = inlineTarget.getReference(2, CallSlotDescrSetNodeGen.CallPythonSetData.class);
                this.callPythonDel_cache = inlineTarget.getReference(3, CallSlotDescrSetNodeGen.CallPythonDelData.class);
                this.callNative_cache = inlineTarget.getReference(4, CallSlotDescrSetNodeGen.CallNativeData.class);
                this.callGenericBuiltin_cache = inlineTarget.getReference(5, CallSlotDescrSetNodeGen.CallGenericBuiltinData.class);
            }

            /**
             * Same dispatch order as the cached node, but every read goes through nodeValue, so
             * callers must always pass the host node whose fields were named in the InlineTarget.
             */
            @Override
            @ExplodeLoop
            public void execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object valueValue) {
                // Read once from the host node so all tests below agree on one state.
                int state_0 = stateField.get(nodeValue);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active CallCachedBuiltin */
                                    && slotValue instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?>) {
                        TpSlotDescrSet.TpSlotDescrSetBuiltin<?> slot__ = (TpSlotDescrSet.TpSlotDescrSetBuiltin<?>) slotValue;
                        for (CallCachedBuiltinData s0_ = this.callCachedBuiltin_cache.get(nodeValue); s0_ != null; s0_ = s0_.next_) {
                            if (s0_.cachedSlot_ == slot__) {
                                TpSlotDescrSet.CallSlotDescrSet.callCachedBuiltin(frameValue, slot__, selfValue, objValue, valueValue, s0_.cachedSlot_, s0_.slotNode_);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b11 << 2) != 0 /* is-active CallPythonSet || CallPythonDel */ //
                                    && (slotValue instanceof TpSlotDescrSet.TpSlotDescrSetPython)) {
                        TpSlotDescrSet.TpSlotDescrSetPython slot_ = (TpSlotDescrSet.TpSlotDescrSetPython) slotValue;
                        if ((state_0 & 0b1 << 2) != 0 /* is-active CallPythonSet */) {
                            CallPythonSetData s1_ = this.callPythonSet_cache.get(nodeValue);
                            if (s1_ != null && !PGuards.isNoValue(valueValue)) {
                                TpSlotDescrSet.CallSlotDescrSet.callPythonSet(frameValue, s1_ /* for cached initialization */, slot_, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_PYTHON_SET_DISPATCHER_NODE_);
                                return;
                            }
                        }
                        if ((state_0 & 0b1 << 3) != 0 /* is-active CallPythonDel */) {
                            CallPythonDelData s2_ = this.callPythonDel_cache.get(nodeValue);
                            if (s2_ != null && PGuards.isNoValue(valueValue)) {
                                TpSlotDescrSet.CallSlotDescrSet.callPythonDel(frameValue, s2_ /* for cached initialization */, slot_, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_PYTHON_DEL_DISPATCHER_NODE_);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b1 << 4) != 0 /* is-active CallNative */ //
                                    && (slotValue instanceof TpSlot.TpSlotNative)) {
                        TpSlot.TpSlotNative slot1_ = (TpSlot.TpSlotNative) slotValue;
                        CallNativeData s3_ = this.callNative_cache.get(nodeValue);
                        if (s3_ != null) {
                            TpSlotDescrSet.CallSlotDescrSet.callNative(frameValue, s3_ /* for cached initialization */, slot1_, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_NATIVE_CALL_NATIVE_SLOT_);
                            return;
                        }
                    }
                    if ((state_0 & 0b1 << 1) != 0 /* is-active CallGenericBuiltin */ //
                                    && (slotValue instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?>)) {
                        TpSlotDescrSet.TpSlotDescrSetBuiltin<?> slot1_1 = (TpSlotDescrSet.TpSlotDescrSetBuiltin<?>) slotValue;
                        CallGenericBuiltinData s4_ = this.callGenericBuiltin_cache.get(nodeValue);
                        if (s4_ != null) {
                            TpSlotDescrSet.CallSlotDescrSet.callGenericBuiltin(frameValue, s4_ /* for cached initialization */, slot1_1, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, nodeValue, slotValue, selfValue, objValue, valueValue);
                return;
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object valueValue) {
                // As in the cached node, but every write goes to the host node through the field
                // descriptors.
                int state_0 = stateField.get(nodeValue);
                if ((state_0 & 0b10) == 0 /* is-not CallGenericBuiltin */ //
                                && (slotValue instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?>)) {
                    TpSlotDescrSet.TpSlotDescrSetBuiltin<?> slot__ = (TpSlotDescrSet.TpSlotDescrSetBuiltin<?>) slotValue;
                    while (true) {
                        int count1_ = 0;
                        // getVolatile and compareAndSet act on the host node's field, so
                        // concurrent specializations of the same host are detected as in the
                        // cached node.
                        CallCachedBuiltinData s0_ = this.callCachedBuiltin_cache.getVolatile(nodeValue);
                        CallCachedBuiltinData s0_original = s0_;
                        while (s0_ != null) {
                            if (s0_.cachedSlot_ == slot__) {
                                break;
                            }
                            count1_++;
                            s0_ = s0_.next_;
                        }
                        if (s0_ == null && count1_ < 3) {
                            // New nodes are adopted by the host node, because this instance itself
                            // is never part of a tree.
                            s0_ = (CallCachedBuiltinData) nodeValue.insert(new CallCachedBuiltinData(s0_original));
                            s0_.cachedSlot_ = slot__;
                            s0_.slotNode_ = (TpSlotDescrSet.DescrSetBuiltinNode) s0_.insert(s0_.cachedSlot_.createSlotNode());
                            if (!this.callCachedBuiltin_cache.compareAndSet(nodeValue, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add CallCachedBuiltin */;
                            stateField.set(nodeValue, state_0);
                        }
                        if (s0_ != null) {
                            int oldState = state_0;
                            state_0 = state_0 | 0b1 /* add CallCachedBuiltin */;
                            if (oldState != state_0) {
                                stateField.set(nodeValue, state_0);
                            }
                            TpSlotDescrSet.CallSlotDescrSet.callCachedBuiltin(frameValue, slot__, selfValue, objValue, valueValue, s0_.cachedSlot_, s0_.slotNode_);
                            return;
                        }
                        break;
                    }
                }
                if ((slotValue instanceof TpSlotDescrSet.TpSlotDescrSetPython)) {
                    TpSlotDescrSet.TpSlotDescrSetPython slot_ = (TpSlotDescrSet.TpSlotDescrSetPython) slotValue;
                    if (!(PGuards.isNoValue(valueValue))) {
                        // Adopted by nodeValue and then published through the host's field after
                        // the fence.
                        CallPythonSetData s1_ = (CallPythonSetData) nodeValue.insert(new CallPythonSetData());
                        VarHandle.storeStoreFence();
                        this.callPythonSet_cache.set(nodeValue, s1_);
                        state_0 = state_0 | 0b1 << 2 /* add CallPythonSet */;
                        stateField.set(nodeValue, state_0);
                        TpSlotDescrSet.CallSlotDescrSet.callPythonSet(frameValue, s1_ /* for cached initialization */, slot_, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_PYTHON_SET_DISPATCHER_NODE_);
                        return;
                    }
                    if (PGuards.isNoValue(valueValue)) {
                        CallPythonDelData s2_ = (CallPythonDelData) nodeValue.insert(new CallPythonDelData());
                        VarHandle.storeStoreFence();
                        this.callPythonDel_cache.set(nodeValue, s2_);
                        state_0 = state_0 | 0b1 << 3 /* add CallPythonDel */;
                        stateField.set(nodeValue, state_0);
                        TpSlotDescrSet.CallSlotDescrSet.callPythonDel(frameValue, s2_ /* for cached initialization */, slot_, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_PYTHON_DEL_DISPATCHER_NODE_);
                        return;
                    }
                }
                if ((slotValue instanceof TpSlot.TpSlotNative)) {
                    TpSlot.TpSlotNative slot1_ = (TpSlot.TpSlotNative) slotValue;
                    CallNativeData s3_ = (CallNativeData) nodeValue.insert(new CallNativeData());
                    VarHandle.storeStoreFence();
                    this.callNative_cache.set(nodeValue, s3_);
                    state_0 = state_0 | 0b1 << 4 /* add CallNative */;
                    stateField.set(nodeValue, state_0);
                    TpSlotDescrSet.CallSlotDescrSet.callNative(frameValue, s3_ /* for cached initialization */, slot1_, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_NATIVE_CALL_NATIVE_SLOT_);
                    return;
                }
                if ((slotValue instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?>)) {
                    TpSlotDescrSet.TpSlotDescrSetBuiltin<?> slot1_1 = (TpSlotDescrSet.TpSlotDescrSetBuiltin<?>) slotValue;
                    CallGenericBuiltinData s4_ = (CallGenericBuiltinData) nodeValue.insert(new CallGenericBuiltinData());
                    VarHandle.storeStoreFence();
                    this.callGenericBuiltin_cache.set(nodeValue, s4_);
                    // Clears the list on the host together with bit 0, as in the cached node.
                    this.callCachedBuiltin_cache.set(nodeValue, null);
                    state_0 = state_0 & 0xfffffffe /* remove CallCachedBuiltin */;
                    state_0 = state_0 | 0b1 << 1 /* add CallGenericBuiltin */;
                    stateField.set(nodeValue, state_0);
                    TpSlotDescrSet.CallSlotDescrSet.callGenericBuiltin(frameValue, s4_ /* for cached initialization */, slot1_1, selfValue, objValue, valueValue, CallSlotDescrSetNodeGen.INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                    return;
                }
                // Throws through the boundary helper so building the exception stays out of
                // compiled code.
                throw CallSlotDescrSetNodeGen.newUnsupportedSpecializationException(this, nodeValue, slotValue, selfValue, objValue, valueValue);
            }
        }

        /**
         * Variant for calls without a node tree: tests the slot kind on every call, keeps no
         * cache, and passes uncached helpers to each case.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class Uncached extends TpSlotDescrSet.CallSlotDescrSet implements UnadoptableNode {

            @SuppressWarnings("static-method")
            @Override
            public void execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object valueValue) {
                // Compiled code that reaches this call falls back to the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if ((slotValue instanceof TpSlotDescrSet.TpSlotDescrSetPython)) {
                    TpSlotDescrSet.TpSlotDescrSetPython slot_ = (TpSlotDescrSet.TpSlotDescrSetPython) slotValue;
                    if (!(PGuards.isNoValue(valueValue))) {
                        // nodeValue goes in as the node argument, where the cached variants pass
                        // the case's data node.
                        TpSlotDescrSet.CallSlotDescrSet.callPythonSet(frameValue, nodeValue, slot_, selfValue, objValue, valueValue, PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                    if (PGuards.isNoValue(valueValue)) {
                        // A delete passes the value through unchanged, as the cached variants do.
                        TpSlotDescrSet.CallSlotDescrSet.callPythonDel(frameValue, nodeValue, slot_, selfValue, objValue, valueValue, PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                }
                if ((slotValue instanceof TpSlot.TpSlotNative)) {
                    TpSlot.TpSlotNative slot1_ = (TpSlot.TpSlotNative) slotValue;
                    TpSlotDescrSet.CallSlotDescrSet.callNative(frameValue, nodeValue, slot1_, selfValue, objValue, valueValue, CallNativeSlotDescrSetNodeGen.getUncached());
                    return;
                }
                // No identity cache here: every builtin slot goes through the uncached indirect
                // invoke.
                if ((slotValue instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?>)) {
                    TpSlotDescrSet.TpSlotDescrSetBuiltin<?> slot1_1 = (TpSlotDescrSet.TpSlotDescrSetBuiltin<?>) slotValue;
                    TpSlotDescrSet.CallSlotDescrSet.callGenericBuiltin(frameValue, nodeValue, slot1_1, selfValue, objValue, valueValue, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                    return;
                }
                // Reached only for a slot that is none of the three kinds.
                throw CallSlotDescrSetNodeGen.newUnsupportedSpecializationException(this, nodeValue, slotValue, selfValue, objValue, valueValue);
            }
        }
    }

    /**
     * Offers only an inlined form and an uncached singleton, with no create, so the native case
     * always keeps its state in fields of a host node.
     */
    @GeneratedBy(TpSlotDescrSet.CallNativeSlotDescrSet.class)
    static final class CallNativeSlotDescrSetNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TpSlotDescrSet.CallNativeSlotDescrSet getUncached() {
            return UNCACHED;
        }

        /**
         * Layout: a 30-bit and a 25-bit state field at indices 0 and 1, then sixteen references at
         * indices 2 to 17, read by Inlined in this order.
         */
        @NeverDefault
        public static TpSlotDescrSet.CallNativeSlotDescrSet inline(
                        @InlineSupport.RequiredFields({
                                        @InlineSupport.RequiredField(bits = 30, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(bits = 25, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(type = CExtNodes.EnsurePythonObjectNode.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = IndirectCallData.BoundaryCallData.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new CallNativeSlotDescrSetNodeGen.Inlined(target);
        }

        /**
         * Kept behind a TruffleBoundary so exception construction is not compiled into callers.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node thisNode, Object nodeValue, Object slotValue, Object selfValue, Object objValue, Object valueValue) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{nodeValue, slotValue, selfValue, objValue, valueValue});
        }

        /**
         * Combines two values cached on the host node with five inlined helpers whose state shares
         * the two int fields.
         */
        @GeneratedBy(TpSlotDescrSet.CallNativeSlotDescrSet.class)
        @DenyReplace
        private static final class Inlined extends TpSlotDescrSet.CallNativeSlotDescrSet implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.StateField state1Field;
            private final InlineSupport.ReferenceField<CExtNodes.EnsurePythonObjectNode> ensurePythonObjectNodeField;
            private final InlineSupport.ReferenceField<Node> selfToNativeNodeField1;
            private final InlineSupport.ReferenceField<Node> selfToNativeNodeField2;
            private final InlineSupport.ReferenceField<Node> selfToNativeNodeField3;
            private final InlineSupport.ReferenceField<Node> objToNativeNodeField1;
            private final InlineSupport.ReferenceField<Node> objToNativeNodeField2;
            private final InlineSupport.ReferenceField<Node> objToNativeNodeField3;
            private final InlineSupport.ReferenceField<Node> valueToNativeNodeField1;
            private final InlineSupport.ReferenceField<Node> valueToNativeNodeField2;
            private final InlineSupport.ReferenceField<Node> valueToNativeNodeField3;
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> boundaryCallDataField;
            private final InlineSupport.ReferenceField<Object> checkResultNodeField1;
            private final InlineSupport.ReferenceField<Object> checkResultNodeField2;
            private final InlineSupport.ReferenceField<Node> checkResultNodeField3;
            private final InlineSupport.ReferenceField<TypeNodes.GetTypeFlagsNode> checkResultNodeField4;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> checkResultNodeField5;
            /**
             * Built once in the constructor from slices of the state fields; they are final and
             * shared, with their state living on nodeValue.
             */
            private final PythonContext.GetThreadStateNode getThreadStateNode;
            private final CApiTransitions.PythonToNativeInternalNode selfToNativeNode;
            private final CApiTransitions.PythonToNativeInternalNode objToNativeNode;
            private final CApiTransitions.PythonToNativeInternalNode valueToNativeNode;
            private final TpSlotVarargs.InitCheckFunctionResultNode checkResultNode;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(TpSlotDescrSet.CallNativeSlotDescrSet.class);
                // Bit map of the 30 bits: bit 0 marks the case active, bits 1 and 2 belong to the
                // thread-state node, and bits 3 to 11, 12 to 20 and 21 to 29 to the self, obj and
                // value converters.
                this.stateField = inlineTarget.getState(0, 30);
                this.state1Field = inlineTarget.getState(1, 25);
                this.ensurePythonObjectNodeField = inlineTarget.getReference(2, CExtNodes.EnsurePythonObjectNode.class);
                this.selfToNativeNodeField1 = inlineTarget.getReference(3, Node.class);
                this.selfToNativeNodeField2 = inlineTarget.getReference(4, Node.class);
                this.selfToNativeNodeField3 = inlineTarget.getReference(5, Node.class);
                this.objToNativeNodeField1 = inlineTarget.getReference(6, Node.class);
                this.objToNativeNodeField2 = inlineTarget.getReference(7, Node.class);
                this.objToNativeNodeField3 = inlineTarget.getReference(8, Node.class);
                this.valueToNativeNodeField1 = inlineTarget.getReference(9, Node.class);
                this.valueToNativeNodeField2 = inlineTarget.getReference(10, Node.class);
                this.valueToNativeNodeField3 = inlineTarget.getReference(11, Node.class);
                this.boundaryCallDataField = inlineTarget.getReference(12, IndirectCallData.BoundaryCallData.class);
                this.checkResultNodeField1 = inlineTarget.getReference(13, Object.class);
                this.checkResultNodeField2 = inlineTarget.getReference(14, Object.class);
                this.checkResultNodeField3 = inlineTarget.getReference(15, Node.class);
                this.checkResultNodeField4 = inlineTarget.getReference(16, TypeNodes.GetTypeFlagsNode.class);
                this.checkResultNodeField5 = inlineTarget.getReference(17, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                // Takes bits 1 and 2 of stateField, right after the case's own bit 0.
                this.getThreadStateNode = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, this.stateField.subUpdater(1, 2)));
                this.selfToNativeNode = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, this.stateField.subUpdater(3, 9),
                                this.selfToNativeNodeField1, this.selfToNativeNodeField2, this.selfToNativeNodeField3));
                // Example: subUpdater(12, 9) covers bits 12 to 20, after the self converter's 3 +
                // 9 = 12; the value converter then starts at 12 + 9 = 21 and ends at bit 29,
                // totalling the 30 required bits.
                this.objToNativeNode = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, this.stateField.subUpdater(12, 9),
                                this.objToNativeNodeField1, this.objToNativeNodeField2, this.objToNativeNodeField3));
                this.valueToNativeNode = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, this.stateField.subUpdater(21, 9),
                                this.valueToNativeNodeField1, this.valueToNativeNodeField2, this.valueToNativeNodeField3));
                // The result checker takes all 25 bits of the second state field and five
                // references, two of them plain Objects.
                this.checkResultNode = TpSlotVarargsFactory.InitCheckFunctionResultNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotVarargs.InitCheckFunctionResultNode.class, this.state1Field.subUpdater(0, 25),
                                this.checkResultNodeField1, this.checkResultNodeField2, this.checkResultNodeField3, this.checkResultNodeField4, this.checkResultNodeField5));
            }

            /**
             * Fast path needs bit 0 and both cached values non-null on the host; if either is
             * missing, specialization runs again and creates them.
             */
            @Override
            public void execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object valueValue) {
                int state_0 = stateField.get(nodeValue);
                if ((state_0 & 0b1) != 0 /* is-active CallNativeSlot */ //
                                && (slotValue instanceof TpSlot.TpSlotNative)) {
                    TpSlot.TpSlotNative slot__ = (TpSlot.TpSlotNative) slotValue;
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNodeValue = ensurePythonObjectNodeField.get(nodeValue);
                    if (ensurePythonObjectNodeValue != null) {
                        IndirectCallData.BoundaryCallData boundaryCallDataValue = boundaryCallDataField.get(nodeValue);
                        if (boundaryCallDataValue != null) {
                            // Assertion-only check of nodeValue against every field descriptor
                            // before the helpers touch it.
                            assert InlineSupport.validate(nodeValue, stateField, stateField, selfToNativeNodeField1, selfToNativeNodeField2, selfToNativeNodeField3, stateField, objToNativeNodeField1, objToNativeNodeField2, objToNativeNodeField3, stateField, valueToNativeNodeField1, valueToNativeNodeField2, valueToNativeNodeField3, state1Field, checkResultNodeField1, checkResultNodeField2, checkResultNodeField3, checkResultNodeField4, checkResultNodeField5);
                            TpSlotDescrSet.CallNativeSlotDescrSet.callNative(frameValue, nodeValue, slot__, selfValue, objValue, valueValue, getThreadStateNode, ensurePythonObjectNodeValue, selfToNativeNode, objToNativeNode, valueToNativeNode, boundaryCallDataValue, checkResultNode);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, nodeValue, slotValue, selfValue, objValue, valueValue);
            }

            /**
             * Creates the two cached values, each adopted by nodeValue and published after a
             * fence, then sets bit 0 and calls. The other helpers are not created here because
             * they specialize themselves through their own state bits.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object valueValue) {
                int state_0 = stateField.get(nodeValue);
                if ((slotValue instanceof TpSlot.TpSlotNative)) {
                    TpSlot.TpSlotNative slot__ = (TpSlot.TpSlotNative) slotValue;
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNodeValue = (CExtNodes.EnsurePythonObjectNode) nodeValue.insert((CExtNodes.EnsurePythonObjectNode.create()));
                    // A null here would look like an uncreated cache to the fast path, so it is
                    // rejected with an exception.
                    Objects.requireNonNull(ensurePythonObjectNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.ensurePythonObjectNodeField.set(nodeValue, ensurePythonObjectNodeValue);
                    // createFor receives the host node, so the call data is created for that node.
                    IndirectCallData.BoundaryCallData boundaryCallDataValue = (IndirectCallData.BoundaryCallData) nodeValue.insert((IndirectCallData.BoundaryCallData.createFor(nodeValue)));
                    Objects.requireNonNull(boundaryCallDataValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallDataField.set(nodeValue, boundaryCallDataValue);
                    // Set only after both values are stored, so the fast path can use them once it
                    // sees the bit and both non-null.
                    state_0 = state_0 | 0b1 /* add CallNativeSlot */;
                    stateField.set(nodeValue, state_0);
                    assert InlineSupport.validate(nodeValue, stateField, stateField, selfToNativeNodeField1, selfToNativeNodeField2, selfToNativeNodeField3, stateField, objToNativeNodeField1, objToNativeNodeField2, objToNativeNodeField3, stateField, valueToNativeNodeField1, valueToNativeNodeField2, valueToNativeNodeField3, state1Field, checkResultNodeField1, checkResultNodeField2, checkResultNodeField3, checkResultNodeField4, checkResultNodeField5);
                    TpSlotDescrSet.CallNativeSlotDescrSet.callNative(frameValue, nodeValue, slot__, selfValue, objValue, valueValue, getThreadStateNode, ensurePythonObjectNodeValue, selfToNativeNode, objToNativeNode, valueToNativeNode, boundaryCallDataValue, checkResultNode);
                    return;
                }
                // Any slot that is not native is rejected; this node handles nothing else.
                throw CallNativeSlotDescrSetNodeGen.newUnsupportedSpecializationException(this, nodeValue, slotValue, selfValue, objValue, valueValue);
            }
        }

        /**
         * Stateless native-call variant: every helper is its uncached form, fetched on each call.
         */
        @GeneratedBy(TpSlotDescrSet.CallNativeSlotDescrSet.class)
        @DenyReplace
        private static final class Uncached extends TpSlotDescrSet.CallNativeSlotDescrSet implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object valueValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if ((slotValue instanceof TpSlot.TpSlotNative)) {
                    TpSlot.TpSlotNative slot__ = (TpSlot.TpSlotNative) slotValue;
                    // The same uncached converter is passed three times, once each for self, obj
                    // and value, since the uncached form holds no per-argument state.
                    TpSlotDescrSet.CallNativeSlotDescrSet.callNative(frameValue, nodeValue, slot__, selfValue, objValue, valueValue, PythonContext.GetThreadStateNode.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), TpSlotVarargsFactory.InitCheckFunctionResultNodeGen.getUncached());
                    return;
                }
                // Reached only for a slot that is not native.
                throw CallNativeSlotDescrSetNodeGen.newUnsupportedSpecializationException(this, nodeValue, slotValue, selfValue, objValue, valueValue);
            }
        }
    }
}
