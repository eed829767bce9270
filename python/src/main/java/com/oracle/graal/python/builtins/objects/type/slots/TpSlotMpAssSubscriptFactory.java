/*
 * Routes a mapping item assignment or deletion (self, key, value) to the handler behind a type
 * slot. CallSlotMpAssSubscriptNodeGen splits on whether the slot is managed or native.
 * CallManagedSlotMpAssSubscriptNodeGen further splits managed slots into cached builtins, generic
 * builtins, and Python-level set or delete calls. CallNativeSlotMpAssSubscriptNodeGen prepares the
 * context, thread state and helper nodes for a native slot call. Each node has a specializing
 * variant and an uncached variant; the specializing variants record which paths they have seen in
 * bit fields, so later calls take only those paths until a new kind of slot or value appears.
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
 * Holder for the three node factories; it has no state of its own.
 */
@GeneratedBy(TpSlotMpAssSubscript.class)
public final class TpSlotMpAssSubscriptFactory {

    /**
     * Factory for the top-level dispatcher, which only separates TpSlotManaged from TpSlotNative
     * slots.
     */
    @GeneratedBy(TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.class)
    public static final class CallSlotMpAssSubscriptNodeGen {

        /**
         * One shared uncached dispatcher; it keeps no per-call-site state, so a single instance
         * serves every caller.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * The TruffleBoundary keeps this exception allocation out of compiled code. It is reached
         * when the slot is neither TpSlotManaged nor TpSlotNative, which includes a null slot
         * because both instanceof checks fail on null. The five values given are the inlining
         * target, slot, self, key and value, in that order.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value, arg4Value});
        }

        /**
         * Returns the stateless instance that re-checks the slot kind on every call and uses
         * uncached child nodes.
         */
        @NeverDefault
        public static TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode getUncached() {
            return UNCACHED;
        }

        /**
         * Builds a dispatcher whose state lives in the caller's fields. It needs 13 state bits: 2
         * of its own plus 11 passed down to the embedded managed-slot node. It also needs seven
         * references: six for the managed node's children and one for the lazily created native
         * call node.
         */
        @NeverDefault
        public static TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 13, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Dispatcher whose fields are accessors into the inlining target rather than storage.
         * Every read and write therefore goes through the inliningTarget argument, and that
         * argument must be the same node on every call.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode implements UnadoptableNode {

            /**
             * Bit 0 marks the managed path as active and bit 1 the native path. Bits 2 to 12
             * belong to the nested managed-slot node.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field1_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field2_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field3_;
            private final InlineSupport.ReferenceField<CallNode> callManagedSlot_slotNode__field4_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field5_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field6_;
            /**
             * Holds the native call node once the first native slot is seen; it stays null until
             * then.
             */
            private final InlineSupport.ReferenceField<TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode> callNative_callNativeSlot_;
            /**
             * The managed-slot node embedded in this one, sharing the same inlining target. Its
             * state is the sub-range starting at bit 2 of this node's state.
             */
            private final TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode callManagedSlot_slotNode_;

            /**
             * The reference indexes 1 to 7 must match the order of the RequiredField entries
             * declared on inline(). The assert rejects a target created for an unrelated class.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.class);
                state_0_ = target.getState(0, 13);
                callManagedSlot_slotNode__field1_ = target.getReference(1, Node.class);
                callManagedSlot_slotNode__field2_ = target.getReference(2, Node.class);
                callManagedSlot_slotNode__field3_ = target.getReference(3, Node.class);
                callManagedSlot_slotNode__field4_ = target.getReference(4, CallNode.class);
                callManagedSlot_slotNode__field5_ = target.getReference(5, Node.class);
                callManagedSlot_slotNode__field6_ = target.getReference(6, Node.class);
                callNative_callNativeSlot_ = target.getReference(7, TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode.class);
                // subUpdater(2, 11) gives the nested node bits 2 through 12, so its specialization
                // bits cannot clash with the two path bits kept in bits 0 and 1.
                callManagedSlot_slotNode_ = CallManagedSlotMpAssSubscriptNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class, state_0_.subUpdater(2, 11), callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_, callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_));
            }

            /**
             * Fast path: runs a path only if its bit is already set and the slot has the matching
             * kind. Anything else leaves compiled code and goes through executeAndSpecialize.
             */
            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object key, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                // Masking with 0b11 skips both type checks when nothing is active yet, as on the
                // very first call.
                if ((state_0 & 0b11) != 0 /* is-active callManagedSlot || callNative */) {
                    // Both the active bit and the runtime class are checked. A call site that has
                    // only seen managed slots therefore still respecializes when a native slot
                    // arrives, and does not run the wrong path.
                    if ((state_0 & 0b1) != 0 /* is-active callManagedSlot */ && slot instanceof TpSlot.TpSlotManaged) {
                        TpSlot.TpSlotManaged slot1 = (TpSlot.TpSlotManaged) slot;
                        assert InlineSupport.validate(inliningTarget, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_, callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_);
                        TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.callManagedSlot(frame, inliningTarget, slot1, self, key, value, callManagedSlot_slotNode_);
                        return;
                    }
                    // The native path also needs the cached call node to be present; its reference
                    // is read again here instead of relying on the bit alone.
                    if ((state_0 & 0b10) != 0 /* is-active callNative */ && slot instanceof TpSlot.TpSlotNative) {
                        TpSlot.TpSlotNative slot1 = (TpSlot.TpSlotNative) slot;
                        TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode callNativeSlot = callNative_callNativeSlot_.get(inliningTarget);
                        // If the bit is visible but the reference is still null, control falls
                        // through to specialization instead of calling through a missing node.
                        if (callNativeSlot != null) {
                            TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.callNative(frame, slot1, self, key, value, callNativeSlot);
                            return;
                        }
                    }
                }
                // Invalidating here discards compiled code that assumed the old state, so the next
                // compilation includes the newly activated path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, slot, self, key, value);
            }

            /**
             * Slow path: sets the bit for the slot's kind, creates any node that path needs, then
             * performs the call. State is stored before the call, so a call that re-enters this
             * node already finds the path active.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object key, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                // The managed path needs no new node, because the managed node was created in the
                // constructor; only the bit is set.
                if (slot instanceof TpSlot.TpSlotManaged) {
                    TpSlot.TpSlotManaged slot1 = (TpSlot.TpSlotManaged) slot;
                    state_0 = state_0 | 0b1 /* add-active callManagedSlot */;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_, callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_);
                    TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.callManagedSlot(frame, inliningTarget, slot1, self, key, value, callManagedSlot_slotNode_);
                    return;
                } else if (slot instanceof TpSlot.TpSlotNative) {
                    TpSlot.TpSlotNative slot1 = (TpSlot.TpSlotNative) slot;
                    // The native call node is created only now and adopted as a child of the
                    // inlining target. Call sites that never see a native slot never pay for it.
                    TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode callNativeSlot = (TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode) inliningTarget.insert((TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode) CallNativeSlotMpAssSubscriptNodeGen.create());
                    Objects.requireNonNull(callNativeSlot, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the " + "cache initializer never returns the default value.");
                    // The fence orders the writes that build the node before the store that
                    // publishes it. A thread that reads the reference therefore sees a fully built
                    // node, and only after that is the state bit raised.
                    VarHandle.storeStoreFence();
                    callNative_callNativeSlot_.set(inliningTarget, callNativeSlot);
                    // For example, a call site that first saw a managed slot has state 0b01; after
                    // this line it holds 0b11, and both fast-path branches become reachable.
                    state_0 = state_0 | 0b10 /* add-active callNative */;
                    state_0_.set(inliningTarget, state_0);
                    TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.callNative(frame, slot1, self, key, value, callNativeSlot);
                    return;
                }
                // Reached only when the slot is neither kind; the call is reported as unsupported
                // instead of being silently ignored.
                throw CallSlotMpAssSubscriptNodeGen.newUnsupportedSpecializationException5(this, inliningTarget, slot, self, key, value);
            }
        }

        /**
         * Stateless dispatcher used where no node tree can be adopted. It pays the type checks and
         * uncached lookups on every call.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object key, Object value) {
                {
                    // The uncached path is interpreter-only, so any compiled code reaching it is
                    // dropped.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (slot instanceof TpSlot.TpSlotManaged) {
                        TpSlot.TpSlotManaged slot1 = (TpSlot.TpSlotManaged) slot;
                        // The uncached managed node is passed along, so the managed slot is also
                        // dispatched without caching.
                        TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.callManagedSlot(frame, inliningTarget, slot1, self, key, value, CallManagedSlotMpAssSubscriptNodeGen.getUncached());
                        return;
                    } else if (slot instanceof TpSlot.TpSlotNative) {
                        TpSlot.TpSlotNative slot1 = (TpSlot.TpSlotNative) slot;
                        TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.callNative(frame, slot1, self, key, value, CallNativeSlotMpAssSubscriptNodeGen.getUncached());
                        return;
                    }
                    throw CallSlotMpAssSubscriptNodeGen.newUnsupportedSpecializationException5(this, inliningTarget, slot, self, key, value);
                }
            }
        }
    }

    /**
     * Factory for the managed-slot dispatcher. It chooses among a small per-slot cache for builtin
     * slots, a single generic builtin path, and two Python-level paths split by whether the value
     * is present.
     */
    @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
    public static final class CallManagedSlotMpAssSubscriptNodeGen {

        /**
         * The Python delete path keeps its state in a separate data node. This static accessor
         * resolves that field on whichever CallPythonSimpleDelData instance is passed as the
         * inlining target.
         */
        private static final InlineSupport.StateField CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_MP_ASS_SUBSCRIPT_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER = InlineSupport.StateField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_state_0_");
        /**
         * One shared dispatcher instance for the delete path. It uses 7 state bits and three child
         * references that all live on the CallPythonSimpleDelData node, so each call site gets its
         * own copy of that data through the node it passes in.
         */
        private static final PythonDispatchers.BinaryPythonSlotDispatcherNode INLINED_CALL_PYTHON_SIMPLE_DEL_CALL_PYTHON_FUN_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class, CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_MP_ASS_SUBSCRIPT_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field1_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field2_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field3_", CallNode.class)));
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_MP_ASS_SUBSCRIPT_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_state_0_");
        /**
         * Shared invoke node for the generic builtin path. Its 3 state bits and two references
         * live on the CallGenericBuiltinData node passed at call time.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_MP_ASS_SUBSCRIPT_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field1_", ExecutionContext.CallContext.class), InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field2_", IndirectCallNode.class)));
        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value, arg4Value});
        }

        @NeverDefault
        public static TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs 11 state bits: 4 for the four path bits and 7 for the embedded set-path
         * dispatcher. It also needs six references: the cached-builtin list head, three children
         * of the set dispatcher, and the two data nodes for the delete and generic paths.
         */
        @NeverDefault
        public static TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 11, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Managed-slot dispatcher whose storage lives in the caller; every accessor must be given
         * the same inliningTarget.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode implements UnadoptableNode {

            /**
             * Bit 0 is the cached builtin path, bit 1 the generic builtin path, bit 2 the Python
             * set path and bit 3 the Python delete path. Bits 4 to 10 belong to the set-path
             * dispatcher.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of a singly linked list of at most three entries, each pairing one builtin slot
             * with its own slot node.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<Node> callPythonSimpleSet_callPythonFun__field1_;
            private final InlineSupport.ReferenceField<Node> callPythonSimpleSet_callPythonFun__field2_;
            private final InlineSupport.ReferenceField<CallNode> callPythonSimpleSet_callPythonFun__field3_;
            private final InlineSupport.ReferenceField<CallPythonSimpleDelData> callPythonSimpleDel_cache;
            private final InlineSupport.ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;
            /**
             * Set-path dispatcher stored directly in this node's inline fields, unlike the delete
             * path, which goes through a separate data node.
             */
            private final PythonDispatchers.TernaryPythonSlotDispatcherNode callPythonSimpleSet_callPythonFun_;

            /**
             * Reference indexes 1 to 6 follow the RequiredField order declared on inline();
             * getState(0, 11) takes the whole 11-bit range.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class);
                // The full 11-bit range is taken here; bits 4 to 10 are passed on to the set
                // dispatcher below.
                state_0_ = target.getState(0, 11);
                callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                callPythonSimpleSet_callPythonFun__field1_ = target.getReference(2, Node.class);
                callPythonSimpleSet_callPythonFun__field2_ = target.getReference(3, Node.class);
                callPythonSimpleSet_callPythonFun__field3_ = target.getReference(4, CallNode.class);
                callPythonSimpleDel_cache = target.getReference(5, CallPythonSimpleDelData.class);
                callGenericBuiltin_cache = target.getReference(6, CallGenericBuiltinData.class);
                // subUpdater(4, 7) keeps the set dispatcher's bits above the four path bits.
                callPythonSimpleSet_callPythonFun_ = PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.TernaryPythonSlotDispatcherNode.class, state_0_.subUpdater(4, 7), callPythonSimpleSet_callPythonFun__field1_, callPythonSimpleSet_callPythonFun__field2_, callPythonSimpleSet_callPythonFun__field3_));
            }

            /**
             * Tries the active paths in a fixed order: cached builtin, Python set or delete, then
             * generic builtin. Anything not matched falls into executeAndSpecialize. ExplodeLoop
             * unrolls the cache walk, which is bounded at three entries.
             */
            @Override
            @ExplodeLoop
            public void execute(VirtualFrame frame, Node inliningTarget, TpSlot.TpSlotManaged slot, Object self, Object key, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                // 0b1111 covers all four path bits; with none set, the call goes straight to
                // specialization.
                if ((state_0 & 0b1111) != 0 /* is-active any specialization */) {
                    // Cached entries are matched by identity of the slot object. A builtin slot
                    // not yet in the list falls through to the later checks.
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin */ && slot instanceof TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin) {
                        TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<?> cachedBuiltin = (TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<?>) slot;
                        CallCachedBuiltinData cached = callCachedBuiltin_cache.get(inliningTarget);
                        while (cached != null) {
                            // For example, with entries for slots A and B, a call with B skips A,
                            // matches on the second entry, and runs B's own slot node.
                            if (cachedBuiltin == cached.cachedSlot_) {
                                TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.callCachedBuiltin(frame, cachedBuiltin, self, key, value, cached.cachedSlot_, cached.slotNode_);
                                return;
                            }
                            cached = cached.next_;
                        }
                    }
                    // A Python slot selects set or delete only by its value argument; the key is
                    // never inspected here.
                    if ((state_0 & 0b1100) != 0 /* is-active callPythonSimpleSet || callPythonSimpleDel */ && slot instanceof TpSlotMpAssSubscript.TpSlotMpAssSubscriptPython) {
                        TpSlotMpAssSubscript.TpSlotMpAssSubscriptPython pythonSlot = (TpSlotMpAssSubscript.TpSlotMpAssSubscriptPython) slot;
                        // isNoValue marks a deletion, so a real value always goes to the set path
                        // and the marker always goes to the delete path.
                        if ((state_0 & 0b100) != 0 /* is-active callPythonSimpleSet */ && !(PGuards.isNoValue(value))) {
                            assert InlineSupport.validate(inliningTarget, state_0_, callPythonSimpleSet_callPythonFun__field1_, callPythonSimpleSet_callPythonFun__field2_, callPythonSimpleSet_callPythonFun__field3_);
                            TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.callPythonSimpleSet(frame, inliningTarget, pythonSlot, self, key, value, callPythonSimpleSet_callPythonFun_);
                            return;
                        }
                        // The delete path also needs its data node to be present before it can
                        // run.
                        if ((state_0 & 0b1000) != 0 /* is-active callPythonSimpleDel */) {
                            CallPythonSimpleDelData s3_ = callPythonSimpleDel_cache.get(inliningTarget);
                            // s3_ is passed as the inlining target of the shared static
                            // dispatcher, so that dispatcher reads and writes the fields of this
                            // call site's data node.
                            if (s3_ != null && PGuards.isNoValue(value)) {
                                TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.callPythonSimpleDel(frame, s3_, pythonSlot, self, key, value, CallManagedSlotMpAssSubscriptNodeGen.INLINED_CALL_PYTHON_SIMPLE_DEL_CALL_PYTHON_FUN_);
                                return;
                            }
                        }
                    }
                    // The generic builtin path handles any builtin slot with one indirect invoke,
                    // without keeping a per-slot node.
                    if ((state_0 & 0b10) != 0 /* is-active callGenericBuiltin */ && slot instanceof TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin) {
                        TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<?> genericBuiltin = (TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<?>) slot;
                        CallGenericBuiltinData s5_ = callGenericBuiltin_cache.get(inliningTarget);
                        if (s5_ != null) {
                            TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.callGenericBuiltin(frame, s5_, genericBuiltin, self, key, value, CallManagedSlotMpAssSubscriptNodeGen.INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                            return;
                        }
                    }
                }
                // Drops compiled code before specializing, because the set of active paths is
                // about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, slot, self, key, value);
            }

            /**
             * Decides the path for a slot the fast path did not handle, raising or clearing bits
             * before making the call. Builtin slots are cached up to three distinct instances;
             * after that, this call site switches to the generic builtin path for good.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TpSlot.TpSlotManaged slot, Object self, Object key, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                // Once the generic path is active, no new cache entries are added, so a call site
                // that went generic stays generic.
                if ((state_0 & 0b10) == 0 /* is-not-active callGenericBuiltin */ && slot instanceof TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin) {
                    TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<?> cachedBuiltin = (TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<?>) slot;
                    // The loop exists only to retry when another thread swaps the list head
                    // between the read and the compareAndSet.
                    while (true) {
                        int count0_ = 0;
                        CallCachedBuiltinData callCachedBuiltin__cache__ = callCachedBuiltin_cache.getVolatile(inliningTarget);
                        CallCachedBuiltinData cached__ = callCachedBuiltin__cache__;
                        // The walk both looks for the slot and counts the entries it passes. For
                        // example, with three entries and an unseen slot, count0_ ends at 3 and
                        // cached__ at null.
                        while (cached__ != null && !(cachedBuiltin == cached__.cachedSlot_)) {
                            cached__ = cached__.next_;
                            count0_++;
                        }
                        // A new entry is added only while fewer than three exist. With three
                        // already present, control leaves the loop and reaches the generic builtin
                        // branch below.
                        if (cached__ == null && count0_ < (3)) {
                            // The new entry points at the current head, so it is prepended, and it
                            // is adopted as a child of the inlining target.
                            cached__ = inliningTarget.insert(new CallCachedBuiltinData(callCachedBuiltin__cache__));
                            cached__.cachedSlot_ = (cachedBuiltin);
                            // createSlotNode is called once per cached slot, and the result
                            // becomes a child of the entry, so it is reused on every later call
                            // with that slot.
                            cached__.slotNode_ = (TpSlotMpAssSubscript.MpAssSubscriptBuiltinNode) cached__.insert((cached__.cachedSlot_.createSlotNode()));
                            // The head is published only if it is still the one read above;
                            // otherwise the new entry is dropped and the search restarts from the
                            // new head.
                            if (!(callCachedBuiltin_cache.compareAndSet(inliningTarget, callCachedBuiltin__cache__, cached__))) {
                                // another thread changed the cache list, retry
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                            state_0_.set(inliningTarget, state_0);
                        }
                        // Covers both a found entry and a newly inserted one; the state is written
                        // only if bit 0 was not already set.
                        if (cached__ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                            if (state_0_previous != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.callCachedBuiltin(frame, cachedBuiltin, self, key, value, cached__.cachedSlot_, cached__.slotNode_);
                            return;
                        }
                        break;
                    }
                }
                // Python slots get no identity cache. One set path and one delete path serve every
                // Python slot at this call site.
                if (slot instanceof TpSlotMpAssSubscript.TpSlotMpAssSubscriptPython) {
                    TpSlotMpAssSubscript.TpSlotMpAssSubscriptPython pythonSlot = (TpSlotMpAssSubscript.TpSlotMpAssSubscriptPython) slot;
                    // The set path uses fields built in the constructor, so activating it only
                    // needs the bit.
                    if (!(PGuards.isNoValue(value))) {
                        state_0 = state_0 | 0b100 /* add-active callPythonSimpleSet */;
                        state_0_.set(inliningTarget, state_0);
                        assert InlineSupport.validate(inliningTarget, state_0_, callPythonSimpleSet_callPythonFun__field1_, callPythonSimpleSet_callPythonFun__field2_, callPythonSimpleSet_callPythonFun__field3_);
                        TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.callPythonSimpleSet(frame, inliningTarget, pythonSlot, self, key, value, callPythonSimpleSet_callPythonFun_);
                        return;
                    } else if (PGuards.isNoValue(value)) {
                        // The delete path's data node is created only on the first deletion
                        // through a Python slot at this call site.
                        CallPythonSimpleDelData s3_ = inliningTarget.insert(new CallPythonSimpleDelData());
                        // Orders the writes that build the data node before the store that
                        // publishes it, so the reference can be read without locking.
                        VarHandle.storeStoreFence();
                        callPythonSimpleDel_cache.set(inliningTarget, s3_);
                        state_0 = state_0 | 0b1000 /* add-active callPythonSimpleDel */;
                        state_0_.set(inliningTarget, state_0);
                        TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.callPythonSimpleDel(frame, s3_, pythonSlot, self, key, value, CallManagedSlotMpAssSubscriptNodeGen.INLINED_CALL_PYTHON_SIMPLE_DEL_CALL_PYTHON_FUN_);
                        return;
                    }
                }
                // Reached for a builtin slot when the cache is full, or when the generic path is
                // already active.
                if (slot instanceof TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin) {
                    TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<?> genericBuiltin = (TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<?>) slot;
                    CallGenericBuiltinData s5_ = inliningTarget.insert(new CallGenericBuiltinData());
                    VarHandle.storeStoreFence();
                    callGenericBuiltin_cache.set(inliningTarget, s5_);
                    // Clearing the list and removing bit 0 leave one builtin path, so the fast
                    // path no longer walks entries that could never grow.
                    callCachedBuiltin_cache.set(inliningTarget, null);
                    // The mask 0xfffffffe clears only bit 0. For example, state 0b0101 becomes
                    // 0b0100, and the next line turns it into 0b0110.
                    state_0 = state_0 & 0xfffffffe /* remove-active callCachedBuiltin */;
                    state_0 = state_0 | 0b10 /* add-active callGenericBuiltin */;
                    state_0_.set(inliningTarget, state_0);
                    TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.callGenericBuiltin(frame, s5_, genericBuiltin, self, key, value, CallManagedSlotMpAssSubscriptNodeGen.INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                    return;
                }
                // Reached for a TpSlotManaged that is neither a Python nor a builtin
                // mp_ass_subscript slot.
                throw CallManagedSlotMpAssSubscriptNodeGen.newUnsupportedSpecializationException5(this, inliningTarget, slot, self, key, value);
            }
        }

        /**
         * One cache entry: a builtin slot and its slot node, linked through next_ to the entry
         * added before it.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Link to the older entry, or null at the tail; as a child field, the whole chain is
             * adopted into the node tree.
             */
            @Node.Child CallCachedBuiltinData next_;
            /**
             * Compilation-final, so compiled code can treat the slot identity in each entry as a
             * constant.
             */
            @CompilerDirectives.CompilationFinal TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<?> cachedSlot_;
            @Node.Child TpSlotMpAssSubscript.MpAssSubscriptBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next__) {
                this.next_ = next__;
            }
        }

        /**
         * Holds the delete path's dispatcher state and children, so that they are allocated only
         * for call sites that actually delete.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class CallPythonSimpleDelData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * State word for the shared delete dispatcher; the static StateField in the enclosing
             * factory writes to it by name.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPythonSimpleDel_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleDel_callPythonFun__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleDel_callPythonFun__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callPythonSimpleDel_callPythonFun__field3_;

            CallPythonSimpleDelData() {
            }

            /**
             * Gives the enclosing factory a lookup with access to this class's private fields, so
             * its static field accessors can reach them.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Holds the generic builtin invoke node's state and children; it is created when a call
         * site moves off the cached builtin path.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericBuiltin_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callGenericBuiltin_invoke__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallNode callGenericBuiltin_invoke__field2_;

            CallGenericBuiltinData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Stateless managed dispatcher. It checks for a Python slot first, then a builtin slot,
         * and always uses the generic call for builtins, never a cache.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, TpSlot.TpSlotManaged slot, Object self, Object key, Object value) {
                {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // As in the specialized version, the value marker alone chooses between the
                    // Python set call and the Python delete call.
                    if (slot instanceof TpSlotMpAssSubscript.TpSlotMpAssSubscriptPython) {
                        TpSlotMpAssSubscript.TpSlotMpAssSubscriptPython pythonSlot = (TpSlotMpAssSubscript.TpSlotMpAssSubscriptPython) slot;
                        if (!(PGuards.isNoValue(value))) {
                            TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.callPythonSimpleSet(frame, inliningTarget, pythonSlot, self, key, value, PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.getUncached());
                            return;
                        } else if (PGuards.isNoValue(value)) {
                            TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.callPythonSimpleDel(frame, inliningTarget, pythonSlot, self, key, value, PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                            return;
                        }
                    }
                    // Every builtin slot takes the indirect invoke here, since an uncached node
                    // has nowhere to keep per-slot nodes.
                    if (slot instanceof TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin) {
                        TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<?> builtinSlot = (TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<?>) slot;
                        TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.callGenericBuiltin(frame, inliningTarget, builtinSlot, self, key, value, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                        return;
                    }
                    throw CallManagedSlotMpAssSubscriptNodeGen.newUnsupportedSpecializationException5(this, inliningTarget, slot, self, key, value);
                }
            }
        }
    }

    /**
     * Native-slot caller with its own fields rather than inlined ones. Each instance is adopted as
     * a child of the top-level dispatcher the first time that dispatcher sees a native slot.
     */
    @GeneratedBy(TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode.class)
    static final class CallNativeSlotMpAssSubscriptNodeGen extends TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode {

        /**
         * state_0_ holds the node's own bit (bit 0) and the state of four inlined helpers laid out
         * after it.
         */
        private static final InlineSupport.StateField STATE_0_CallNativeSlotMpAssSubscriptNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The thread-state helper gets bits 1 and 2 of state_0_.
         */
        private static final PythonContext.GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, STATE_0_CallNativeSlotMpAssSubscriptNode_UPDATER.subUpdater(1, 2)));
        /**
         * Each of the three conversion helpers gets 9 bits: self uses bits 3 to 11, key 12 to 20,
         * and value 21 to 29. Their child references are separate fields.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_SELF_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, STATE_0_CallNativeSlotMpAssSubscriptNode_UPDATER.subUpdater(3, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "selfToNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "selfToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "selfToNativeNode__field3_", Node.class)));
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_KEY_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, STATE_0_CallNativeSlotMpAssSubscriptNode_UPDATER.subUpdater(12, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyToNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyToNativeNode__field3_", Node.class)));
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_VALUE_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, STATE_0_CallNativeSlotMpAssSubscriptNode_UPDATER.subUpdater(21, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueToNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueToNativeNode__field3_", Node.class)));

        /**
         * A second state word exists because the result checker alone needs 27 bits, which would
         * not fit beside the 30 bits already used in state_0_.
         */
        private static final InlineSupport.StateField STATE_1_CallNativeSlotMpAssSubscriptNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * The result checker takes bits 0 to 26 of state_1_ and five reference fields, two of
         * which are compilation-final Objects rather than child nodes.
         */
        private static final TpSlotInquiry.CheckInquiryResultNode INLINED_CHECK_RESULT_NODE_ = TpSlotInquiryFactory.CheckInquiryResultNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotInquiry.CheckInquiryResultNode.class, STATE_1_CallNativeSlotMpAssSubscriptNode_UPDATER.subUpdater(0, 27), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNode__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNode__field2_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNode__field4_", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 marks the native call as set up; higher bits belong to the inlined helpers.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Created during specialization; the fast path needs it, along with boundaryCallData_, to
         * be non-null.
         */
        @Node.Child private CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node selfToNativeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node selfToNativeNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node selfToNativeNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node keyToNativeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node keyToNativeNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node keyToNativeNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node valueToNativeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node valueToNativeNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node valueToNativeNode__field3_;
        /**
         * Created for this node during specialization; a null value sends the call back through
         * executeAndSpecialize.
         */
        @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object checkResultNode__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object checkResultNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node checkResultNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode checkResultNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node checkResultNode__field5_;

        private CallNativeSlotMpAssSubscriptNodeGen() {
        }

        /**
         * Fast path: once bit 0 is set and both cached children are present, calls straight
         * through. It passes this node as the inlining target, so each static helper uses this
         * node's fields.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        void execute(VirtualFrame frame, TpSlot.TpSlotNative slot, Object self, Object key, Object value) {
            int state_0 = state_0_;
            // The context is not cached; PythonContext.get(this) is evaluated again on each call.
            if ((state_0 & 0b1) != 0 /* is-active callNative */) {
                CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode = ensurePythonObjectNode_;
                if (ensurePythonObjectNode != null) {
                    IndirectCallData.BoundaryCallData boundaryCallData = boundaryCallData_;
                    if (boundaryCallData != null) {
                        TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode.callNative(frame, slot, self, key, value, this, PythonContext.get(this), INLINED_GET_THREAD_STATE_NODE_, ensurePythonObjectNode, INLINED_SELF_TO_NATIVE_NODE_, INLINED_KEY_TO_NATIVE_NODE_, INLINED_VALUE_TO_NATIVE_NODE_, boundaryCallData, INLINED_CHECK_RESULT_NODE_);
                        return;
                    }
                }
            }
            // Reached on the first call, or when a cached child reads as null.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, slot, self, key, value);
        }

        /**
         * Creates and adopts both cached children, publishes each one behind a fence, sets bit 0,
         * then makes the call with the same arguments the fast path would use.
         */
        private void executeAndSpecialize(VirtualFrame frame, TpSlot.TpSlotNative slot, Object self, Object key, Object value) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            PythonContext ctx = null;
            // The node inlines its helpers into itself, so it acts as its own inlining target.
            inliningTarget = this;
            ctx = PythonContext.get(this);
            // Objects.requireNonNull rejects a null from the create call, because the fast path
            // reads null as "not yet initialized".
            CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode = (CExtNodes.EnsurePythonObjectNode) this.insert((CExtNodes.EnsurePythonObjectNode.create()));
            Objects.requireNonNull(ensurePythonObjectNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the " + "cache initializer never returns the default value.");
            // Fences the fully built child before storing it in the field that the fast path
            // reads.
            VarHandle.storeStoreFence();
            this.ensurePythonObjectNode_ = ensurePythonObjectNode;
            IndirectCallData.BoundaryCallData boundaryCallData = (IndirectCallData.BoundaryCallData) this.insert((IndirectCallData.BoundaryCallData.createFor(this)));
            Objects.requireNonNull(boundaryCallData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the " + "cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.boundaryCallData_ = boundaryCallData;
            // The bit is raised only after both children are stored, so the fast path never finds
            // bit 0 set without them.
            state_0 = state_0 | 0b1 /* add-active callNative */;
            state_0_ = state_0;
            // Passes exactly the same helper nodes as the fast path, so the first call behaves the
            // same as later ones.
            TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode.callNative(frame, slot, self, key, value, inliningTarget, ctx, INLINED_GET_THREAD_STATE_NODE_, ensurePythonObjectNode, INLINED_SELF_TO_NATIVE_NODE_, INLINED_KEY_TO_NATIVE_NODE_, INLINED_VALUE_TO_NATIVE_NODE_, boundaryCallData, INLINED_CHECK_RESULT_NODE_);
        }

        /**
         * Returns a new, unspecialized instance; every call site that needs one gets its own.
         */
        @NeverDefault
        public static TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode create() {
            return new CallNativeSlotMpAssSubscriptNodeGen();
        }

        /**
         * Returns the shared stateless variant used by the uncached top-level dispatcher.
         */
        @NeverDefault
        public static TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode getUncached() {
            return UNCACHED;
        }

        /**
         * Native caller with no fields, used where no node can be adopted; every helper is taken
         * from its uncached instance on each call.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode implements UnadoptableNode {

            /**
             * Evaluates the context again and passes the uncached form of each helper, including
             * the same uncached conversion node for self, key and value.
             */
            @Override
            void execute(VirtualFrame frame, TpSlot.TpSlotNative slot, Object self, Object key, Object value) {
                {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode.callNative(frame, slot, self, key, value, this, PythonContext.get(this), PythonContext.GetThreadStateNode.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), TpSlotInquiryFactory.CheckInquiryResultNodeGen.getUncached());
                }
            }
        }
    }
}
