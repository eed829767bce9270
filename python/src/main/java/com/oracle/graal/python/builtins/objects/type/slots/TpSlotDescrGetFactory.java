package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.Assumption;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.DirectCallNode;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the node classes that run a descriptor-get slot and for the dispatcher used when the
 * slot is written in Python; it has only nested types and no instance state.
 */
@GeneratedBy(TpSlotDescrGet.class)
public final class TpSlotDescrGetFactory {

    /**
     * Node with its own fields that selects how to call a descriptor-get slot. The low five bits
     * of state_0_ mark the active strategies: bit 0 is the cached built-in, bit 1 the generic
     * simple built-in, bit 2 the generic complex built-in, bit 3 the Python slot and bit 4 the
     * native slot. Bits 5 to 10 belong to the inlined Python dispatcher, so the whole state fits
     * in the 11 bits that inline() asks a host to provide.
     */
    @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.class)
    public static final class CallSlotDescrGetNodeGen extends TpSlotDescrGet.CallSlotDescrGet {

        /**
         * Handle that gives inlined helpers atomic, bit-ranged access to this node's state_0_
         * field; the sub-updaters carved from it must not overlap the five strategy bits.
         */
        private static final InlineSupport.StateField STATE_0_CallSlotDescrGet_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * Python-slot dispatcher inlined into this node. It owns bits 5 to 10 of state_0_ (six
         * bits, the width the dispatcher's inline() demands) and the two
         * callPython_dispatcherNode__field fields, so it has no object of its own and is always
         * passed this as the node to act on.
         */
        private static final TpSlotDescrGet.DescrGetPythonSlotDispatcherNode INLINED_CALL_PYTHON_DISPATCHER_NODE_ = DescrGetPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class,
                        STATE_0_CallSlotDescrGet_UPDATER.subUpdater(5, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callPython_dispatcherNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callPython_dispatcherNode__field2_", CallNode.class)));

        /**
         * State handle on CallNativeData rather than on this class. The native-call helpers below
         * are bound to fields of that data node, so callNative must receive the CallNativeData
         * instance as its node argument for these helpers to read and write the right fields.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_DESCR_GET_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");

        /**
         * Thread-state lookup for native calls; it uses bits 0 and 1 of callNative_state_0_.
         */
        private static final PythonContext.GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(
                        PythonContext.GetThreadStateNode.class, CALL_NATIVE_CALL_SLOT_DESCR_GET_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));

        /**
         * Converter for self into native form. It takes nine state bits starting at bit 2 and
         * three node fields; the obj and value converters below take the next two nine-bit ranges
         * (11 to 19 and 20 to 28), so the three never share state.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(
                        CApiTransitions.PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_DESCR_GET_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_selfToNativeNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_selfToNativeNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_selfToNativeNode__field3_", Node.class)));

        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_OBJ_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(
                        CApiTransitions.PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_DESCR_GET_CALL_NATIVE_STATE_0_UPDATER.subUpdater(11, 9),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_objToNativeNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_objToNativeNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_objToNativeNode__field3_", Node.class)));

        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_VALUE_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(
                        CApiTransitions.PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_DESCR_GET_CALL_NATIVE_STATE_0_UPDATER.subUpdater(20, 9),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_valueToNativeNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_valueToNativeNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_valueToNativeNode__field3_", Node.class)));

        /**
         * Second state word of CallNativeData, needed because the result converter below uses 21
         * bits and the first word already has 29 bits in use.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_DESCR_GET_CALL_NATIVE_STATE_1_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_1_");

        /**
         * Converter for the native result back into a Python object. It owns bits 0 to 20 of
         * callNative_state_1_ and five reference fields of CallNativeData, two of them
         * compilation-final Object fields rather than child nodes.
         */
        private static final CApiTransitions.NativeToPythonInternalNode INLINED_CALL_NATIVE_TO_PYTHON_NODE_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(
                        CApiTransitions.NativeToPythonInternalNode.class, CALL_NATIVE_CALL_SLOT_DESCR_GET_CALL_NATIVE_STATE_1_UPDATER.subUpdater(0, 21),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field1_", Object.class),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field2_", Object.class),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field3_", Node.class),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field4_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));

        /**
         * State handle on CallGenericBuiltinData, so the generic complex built-in path keeps its
         * invoke state in its own data node and not in this node's state_0_.
         */
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_SLOT_DESCR_GET_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericBuiltinData.lookup_(),
                        "callGenericBuiltin_state_0_");

        /**
         * Indirect invoker for complex built-in slots. It uses three bits of
         * callGenericBuiltin_state_0_ plus a call-context child and an IndirectCallNode child
         * stored in CallGenericBuiltinData.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(
                        CallDispatchers.SimpleIndirectInvokeNode.class, CALL_GENERIC_BUILTIN_CALL_SLOT_DESCR_GET_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3),
                        InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field1_", ExecutionContext.CallContext.class),
                        InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field2_", IndirectCallNode.class)));

        /**
         * Atomic accessor for the head of the cached built-in list. executeAndSpecialize uses its
         * getVolatile and compareAndSet so that two threads specializing at once cannot both
         * publish a list built from the same old head.
         */
        static final InlineSupport.ReferenceField<CallCachedBuiltinData> CALL_CACHED_BUILTIN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callCachedBuiltin_cache",
                        CallCachedBuiltinData.class);

        /**
         * Shared stateless instance that getUncached hands out; every call through it picks a
         * strategy from scratch.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Active-strategy bits plus the dispatcher's bits 5 to 10. Zero means nothing has been
         * specialized yet, so the first execute always goes to executeAndSpecialize.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Head of a singly linked list of at most three cached built-in slots, newest first. It is
         * set back to null when a generic built-in strategy takes over.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private CallCachedBuiltinData callCachedBuiltin_cache;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callPython_dispatcherNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callPython_dispatcherNode__field2_;
        /**
         * Data node for the native strategy. It is created once, fully initialized and then
         * published behind a store fence, and it stays in place after that.
         */
        @Node.Child private CallNativeData callNative_cache;
        /**
         * Data node for the generic complex built-in strategy; it holds the indirect invoker's
         * fields and is published the same way as callNative_cache.
         */
        @Node.Child private CallGenericBuiltinData callGenericBuiltin_cache;

        private CallSlotDescrGetNodeGen() {
        }

        /**
         * Fast path. It returns from the first active strategy whose slot type matches: cached
         * built-in by identity, then Python, native, generic simple and generic complex. For
         * example, with bits 0 and 3 set and a TpSlotPythonSingle argument, the built-in check
         * fails on instanceof and callPython runs. Any miss leaves compiled code and goes to
         * executeAndSpecialize.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        @ExplodeLoop
        public Object execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object typeValue) {
            // The state is read once into a local so that every bit test in this call sees the
            // same value even if another thread specializes meanwhile.
            int state_0 = state_0_;
            // Testing only the strategy bits skips all checks when nothing is active. The
            // dispatcher bits 5 to 10 alone never count as a specialization.
            if ((state_0 & 0b11111) != 0) {
                // Entries are matched by reference identity, so two equal but distinct slot
                // objects would occupy separate entries. A built-in that is not in the list falls
                // through to the later checks and then to respecialization.
                if ((state_0 & 0b1) != 0 /* is-active CallCachedBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltin<?> builtin_) {
                    for (CallCachedBuiltinData s = this.callCachedBuiltin_cache; s != null; s = s.next_) {
                        if (s.cachedSlot_ == builtin_) {
                            return callCachedBuiltin(frameValue, builtin_, selfValue, objValue, typeValue, s.cachedSlot_, s.slotNode_);
                        }
                    }
                }
                // The Python path has no data node. The dispatcher's state is part of this node,
                // so having the bit set is enough to call.
                if ((state_0 & 0b1000) != 0 /* is-active CallPython */ && slotValue instanceof TpSlot.TpSlotPythonSingle python) {
                    return callPython(frameValue, this, python, selfValue, objValue, typeValue, INLINED_CALL_PYTHON_DISPATCHER_NODE_);
                }
                // The null check on the data node guards against the bit being visible before the
                // field. executeAndSpecialize writes the field before the bit, but this read has
                // no ordering, so a null falls through to respecialization instead.
                if ((state_0 & 0b10000) != 0 /* is-active CallNative */ && slotValue instanceof TpSlot.TpSlotNative slot) {
                    CallNativeData s = this.callNative_cache;
                    if (s != null) {
                        return callNative(frameValue, s, slot, selfValue, objValue, typeValue, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, s.ensurePythonObjectNode_, INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_,
                                        INLINED_CALL_NATIVE_OBJ_TO_NATIVE_NODE_, INLINED_CALL_NATIVE_VALUE_TO_NATIVE_NODE_, s.boundaryCallData_, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, s.checkResultNode_);
                    }
                }
                // The generic simple built-in call needs no cached helpers, so the bit test and
                // the instanceof check are all it needs.
                if ((state_0 & 0b10) != 0 /* is-active CallGenericSimpleBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?> builtinSimple_) {
                    return callGenericSimpleBuiltin(builtinSimple_, selfValue, objValue, typeValue);
                }
                // This takes the same null guard as the native path, since the data node and the
                // bit are written separately.
                if ((state_0 & 0b100) != 0 /* is-active CallGenericBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?> builtinComplex_) {
                    CallGenericBuiltinData s = this.callGenericBuiltin_cache;
                    if (s != null) {
                        return callGenericBuiltin(frameValue, s, builtinComplex_, selfValue, objValue, typeValue, INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                    }
                }
            }
            // Reaching this point means the current specialization does not cover this slot.
            // Compiled code built on the old state is invalidated before the state is changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, nodeValue, slotValue, selfValue, objValue, typeValue);
        }

        /**
         * Slow path that adds a strategy for slotValue and then performs the call. The cached
         * built-in path is tried only while neither generic built-in strategy is active; once
         * either one is, built-ins never go back to per-slot caching. If no strategy fits the
         * slot's type, it throws UnsupportedSpecializationException with all the arguments.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object typeValue) {
            int state_0 = state_0_;
            // Because bits 1 and 2 replace the cached list, a node that has gone generic skips
            // this whole block even for a built-in it once cached.
            if ((state_0 & 0b110) == 0 /* neither CallGenericSimpleBuiltin nor CallGenericBuiltin is active */) {
                if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltin) {
                    TpSlotDescrGet.TpSlotDescrGetBuiltin<?> builtin = (TpSlotDescrGet.TpSlotDescrGetBuiltin<?>) slotValue;
                    // Retry loop for the lock-free insert. A failed compareAndSet restarts with a
                    // fresh read of the list head, and the loop ends by returning or by breaking
                    // to the later strategies.
                    while (true) {
                        int count0_ = 0;
                        CallCachedBuiltinData s = CALL_CACHED_BUILTIN_CACHE_UPDATER.getVolatile(this);
                        CallCachedBuiltinData original = s;
                        while (s != null) {
                            if (s.cachedSlot_ == builtin) {
                                break;
                            }
                            count0_++;
                            s = s.next_;
                        }
                        // The limit of three entries. For example, with three distinct built-ins
                        // already cached, a fourth gives count0_ == 3, no entry is added, and
                        // control breaks out to the generic simple or complex built-in strategy,
                        // which then clears the list.
                        if (s == null && count0_ < 3) {
                            s = insert(new CallCachedBuiltinData(original));
                            s.cachedSlot_ = builtin;
                            s.slotNode_ = (TpSlotDescrGet.DescrGetBuiltinNode) s.insert(builtin.createSlotNode());
                            // The new entry points at original as its next, so it is published
                            // only if the head is still original. Otherwise another thread changed
                            // the list and the search restarts, which may find the slot that
                            // thread just added.
                            if (!CALL_CACHED_BUILTIN_CACHE_UPDATER.compareAndSet(this, original, s)) {
                                continue;
                            }
                            state_0 |= 0b1 /* add-active CallCachedBuiltin */;
                            state_0_ = state_0;
                        }
                        // This is reached both for an existing entry and for a newly published
                        // one. Bit 0 is written again only when it was not set, which avoids a
                        // needless store on the common cache hit.
                        if (s != null) {
                            int old_state_0 = state_0;
                            state_0 |= 0b1 /* add-active CallCachedBuiltin */;
                            if (old_state_0 != state_0) {
                                state_0_ = state_0;
                            }
                            return callCachedBuiltin(frameValue, builtin, selfValue, objValue, typeValue, s.cachedSlot_, s.slotNode_);
                        }
                        break;
                    }
                }
            }
            // Python slots need no allocation here. The bit is set and the inlined dispatcher then
            // specializes on its own bits 5 to 10 during the call.
            if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                TpSlot.TpSlotPythonSingle python = (TpSlot.TpSlotPythonSingle) slotValue;
                state_0 |= 0b1000 /* add-active CallPython */;
                state_0_ = state_0;
                return callPython(frameValue, this, python, selfValue, objValue, typeValue, INLINED_CALL_PYTHON_DISPATCHER_NODE_);
            } else if (slotValue instanceof TpSlot.TpSlotNative) {
                TpSlot.TpSlotNative slot = (TpSlot.TpSlotNative) slotValue;
                // All three cached helpers are inserted under the data node s, not under this
                // node, so they become its children along with the inlined helper fields that the
                // static handles point into.
                CallNativeData s = insert(new CallNativeData());
                s.ensurePythonObjectNode_ = s.insert(CExtNodes.EnsurePythonObjectNode.create());
                Objects.requireNonNull(s.ensurePythonObjectNode_, "A specialization cache returned a default value. " +
                                "The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                "make sure the cache initializer never returns the default value.");
                // The boundary call data is created for s, making the data node the owner of
                // boundary calls made on the native path.
                s.boundaryCallData_ = s.insert(IndirectCallData.BoundaryCallData.createFor(s));
                Objects.requireNonNull(s.boundaryCallData_, "A specialization cache returned a default value. " +
                                "The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                "make sure the cache initializer never returns the default value.");
                s.checkResultNode_ = s.insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
                Objects.requireNonNull(s.checkResultNode_, "A specialization cache returned a default value. " +
                                "The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                "make sure the cache initializer never returns the default value.");
                // The fence keeps the writes to s's fields from being reordered after the store
                // that publishes s, so a thread that sees callNative_cache non-null also sees its
                // children.
                VarHandle.storeStoreFence();
                this.callNative_cache = s;
                state_0 |= 0b10000 /* add-active CallNative */;
                state_0_ = state_0;
                return callNative(frameValue, s, slot, selfValue, objValue, typeValue, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, s.ensurePythonObjectNode_, INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_,
                                INLINED_CALL_NATIVE_OBJ_TO_NATIVE_NODE_, INLINED_CALL_NATIVE_VALUE_TO_NATIVE_NODE_, s.boundaryCallData_, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, s.checkResultNode_);
            } else if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinSimple) {
                TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?> builtinSimple = (TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) slotValue;
                // Switching to the simple generic strategy drops the cached built-in list and
                // clears bit 0 in the same state write. Later built-in calls then fail bit 0 and
                // take the generic path.
                this.callCachedBuiltin_cache = null;
                state_0 = (state_0 & ~0b1 /* remove-active CallCachedBuiltin */) | 0b10 /* add-active CallGenericSimpleBuiltin */;
                state_0_ = state_0;
                return callGenericSimpleBuiltin(builtinSimple, selfValue, objValue, typeValue);
            } else if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinComplex) {
                TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?> builtinComplex = (TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) slotValue;
                // The complex generic strategy gets its own data node for the invoker state. Like
                // the native cache it is published after a store fence, and the cached built-in
                // list is then dropped.
                CallGenericBuiltinData s = insert(new CallGenericBuiltinData());
                VarHandle.storeStoreFence();
                this.callGenericBuiltin_cache = s;
                this.callCachedBuiltin_cache = null;
                state_0 = (state_0 & ~0b1 /* remove-active CallCachedBuiltin */) | 0b100 /* add-active CallGenericBuiltin */;
                state_0_ = state_0;
                return callGenericBuiltin(frameValue, s, builtinComplex, selfValue, objValue, typeValue, INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
            }
            // Reached only when slotValue is none of the handled slot kinds, for example null,
            // which fails every instanceof check.
            throw new UnsupportedSpecializationException(this, null, nodeValue, slotValue, selfValue, objValue, typeValue);
        }

        /**
         * Creating the exception behind a Truffle boundary keeps its construction out of compiled
         * code. The inlined and uncached variants use this helper because they cannot pass
         * themselves as the owning node in the same way.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode_, Object node, Object slot, Object self, Object obj, Object type) {
            return new UnsupportedSpecializationException(thisNode_, null, node, slot, self, obj, type);
        }

        /**
         * Returns a fresh node with all state bits clear, so its first execute always specializes.
         */
        @NeverDefault
        public static TpSlotDescrGet.CallSlotDescrGet create() {
            return new CallSlotDescrGetNodeGen();
        }

        /**
         * Returns the single shared stateless instance; it never specializes.
         */
        @NeverDefault
        public static TpSlotDescrGet.CallSlotDescrGet getUncached() {
            return UNCACHED;
        }

        /**
         * Builds a node that keeps no fields of its own. The host must provide an 11-bit state
         * field and five reference fields in this exact order: the built-in list, the two
         * dispatcher fields (a Node and a CallNode), the native data and the generic built-in
         * data. The Inlined constructor reads them by index 1 to 5.
         */
        @NeverDefault
        public static TpSlotDescrGet.CallSlotDescrGet inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 11, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Stateless view of the same logic that stores everything in the host node passed as
         * nodeValue. One Inlined instance can therefore serve many hosts, and every field access
         * goes through the accessors with nodeValue.
         */
        @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.class)
        @DenyReplace
        private static final class Inlined extends TpSlotDescrGet.CallSlotDescrGet implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<Node> callPython_dispatcherNode__field1_;
            private final InlineSupport.ReferenceField<CallNode> callPython_dispatcherNode__field2_;
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            private final InlineSupport.ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;
            private final TpSlotDescrGet.DescrGetPythonSlotDispatcherNode callPython_dispatcherNode_;

            /**
             * Index 0 is the 11-bit state and indexes 1 to 5 are the references in the order that
             * inline() declares. Getting the order wrong would bind an accessor to a field of the
             * wrong type.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotDescrGet.CallSlotDescrGet.class);
                this.state_0_ = target.getState(0, 11);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_dispatcherNode__field1_ = target.getReference(2, Node.class);
                this.callPython_dispatcherNode__field2_ = target.getReference(3, CallNode.class);
                this.callNative_cache = target.getReference(4, CallNativeData.class);
                this.callGenericBuiltin_cache = target.getReference(5, CallGenericBuiltinData.class);
                // Unlike the shared static dispatcher in the enclosing class, this dispatcher is
                // built per instance on the host's state bits 5 to 10 and the host's two
                // dispatcher fields, because those fields belong to the host and not to a fixed
                // class.
                this.callPython_dispatcherNode_ = DescrGetPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class, state_0_.subUpdater(5, 6),
                                callPython_dispatcherNode__field1_, callPython_dispatcherNode__field2_));
            }

            /**
             * Same checks and order as the fast path of the enclosing class, but it reads state
             * and caches from nodeValue. Data nodes are still passed as the node argument for
             * native and complex built-in calls, since their helpers are bound to CallNativeData
             * and CallGenericBuiltinData fields.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object typeValue) {
                // One read of the host's state field, reused for every bit test below.
                int state_0 = state_0_.get(nodeValue);
                if ((state_0 & 0b11111) != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active CallCachedBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltin<?> builtin_) {
                        for (CallCachedBuiltinData s = callCachedBuiltin_cache.get(nodeValue); s != null; s = s.next_) {
                            if (s.cachedSlot_ == builtin_) {
                                return callCachedBuiltin(frameValue, builtin_, selfValue, objValue, typeValue, s.cachedSlot_, s.slotNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active CallPython */ && slotValue instanceof TpSlot.TpSlotPythonSingle python) {
                        // This assertion checks that the host node really carries the state field
                        // and both dispatcher reference fields before the inlined dispatcher
                        // touches them.
                        assert InlineSupport.validate(nodeValue, state_0_, callPython_dispatcherNode__field1_, callPython_dispatcherNode__field2_);
                        return callPython(frameValue, nodeValue, python, selfValue, objValue, typeValue, callPython_dispatcherNode_);
                    }
                    if ((state_0 & 0b10000) != 0 /* is-active CallNative */ && slotValue instanceof TpSlot.TpSlotNative slot) {
                        CallNativeData s = callNative_cache.get(nodeValue);
                        if (s != null) {
                            return callNative(frameValue, s, slot, selfValue, objValue, typeValue, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, s.ensurePythonObjectNode_,
                                            INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_, INLINED_CALL_NATIVE_OBJ_TO_NATIVE_NODE_, INLINED_CALL_NATIVE_VALUE_TO_NATIVE_NODE_, s.boundaryCallData_,
                                            INLINED_CALL_NATIVE_TO_PYTHON_NODE_, s.checkResultNode_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active CallGenericSimpleBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?> builtinSimple_) {
                        return callGenericSimpleBuiltin(builtinSimple_, selfValue, objValue, typeValue);
                    }
                    if ((state_0 & 0b100) != 0 /* is-active CallGenericBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?> builtinComplex_) {
                        CallGenericBuiltinData s = callGenericBuiltin_cache.get(nodeValue);
                        if (s != null) {
                            return callGenericBuiltin(frameValue, s, builtinComplex_, selfValue, objValue, typeValue, INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, nodeValue, slotValue, selfValue, objValue, typeValue);
            }

            /**
             * Slow path for the inlined form. New data nodes are inserted under nodeValue so the
             * host adopts them, and the list head is swapped with compareAndSet on the host's
             * reference field.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object typeValue) {
                int state_0 = state_0_.get(nodeValue);
                if ((state_0 & 0b110) == 0 /* neither CallGenericSimpleBuiltin nor CallGenericBuiltin is active */) {
                    if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltin) {
                        TpSlotDescrGet.TpSlotDescrGetBuiltin<?> builtin = (TpSlotDescrGet.TpSlotDescrGetBuiltin<?>) slotValue;
                        while (true) {
                            int count0_ = 0;
                            CallCachedBuiltinData s = callCachedBuiltin_cache.getVolatile(nodeValue);
                            CallCachedBuiltinData original = s;
                            while (s != null) {
                                if (s.cachedSlot_ == builtin) {
                                    break;
                                }
                                count0_++;
                                s = s.next_;
                            }
                            if (s == null && count0_ < 3) {
                                // The new entry becomes a child of the host node, since this
                                // Inlined object cannot own children.
                                s = nodeValue.insert(new CallCachedBuiltinData(original));
                                s.cachedSlot_ = builtin;
                                s.slotNode_ = (TpSlotDescrGet.DescrGetBuiltinNode) s.insert(builtin.createSlotNode());
                                if (!this.callCachedBuiltin_cache.compareAndSet(nodeValue, original, s)) {
                                    continue;
                                }
                                state_0 |= 0b1 /* add-active CallCachedBuiltin */;
                                state_0_.set(nodeValue, state_0);
                            }
                            if (s != null) {
                                int old_state_02 = state_0;
                                state_0 |= 0b1 /* add-active CallCachedBuiltin */;
                                if (old_state_02 != state_0) {
                                    state_0_.set(nodeValue, state_0);
                                }
                                return callCachedBuiltin(frameValue, builtin, selfValue, objValue, typeValue, s.cachedSlot_, s.slotNode_);
                            }
                            break;
                        }
                    }
                }
                // nodeValue is passed as the node because the inlined dispatcher keeps its state
                // in the host.
                if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle python = (TpSlot.TpSlotPythonSingle) slotValue;
                    state_0 |= 0b1000 /* add-active CallPython */;
                    state_0_.set(nodeValue, state_0);
                    assert InlineSupport.validate(nodeValue, state_0_, callPython_dispatcherNode__field1_, callPython_dispatcherNode__field2_);
                    return callPython(frameValue, nodeValue, python, selfValue, objValue, typeValue, callPython_dispatcherNode_);
                } else if (slotValue instanceof TpSlot.TpSlotNative) {
                    TpSlot.TpSlotNative slot = (TpSlot.TpSlotNative) slotValue;
                    // The native data node is adopted by the host. The static native helpers still
                    // work because they address fields of this CallNativeData object, not of the
                    // host.
                    CallNativeData s = nodeValue.insert(new CallNativeData());
                    s.ensurePythonObjectNode_ = s.insert(CExtNodes.EnsurePythonObjectNode.create());
                    Objects.requireNonNull(s.ensurePythonObjectNode_, "A specialization cache returned a default value. " +
                                    "The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                    "make sure the cache initializer never returns the default value.");
                    s.boundaryCallData_ = s.insert(IndirectCallData.BoundaryCallData.createFor(s));
                    Objects.requireNonNull(s.boundaryCallData_, "A specialization cache returned a default value. " +
                                    "The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                    "make sure the cache initializer never returns the default value.");
                    s.checkResultNode_ = s.insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
                    Objects.requireNonNull(s.checkResultNode_, "A specialization cache returned a default value. " +
                                    "The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                    "make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    callNative_cache.set(nodeValue, s);
                    state_0 |= 0b10000 /* add-active CallNative */;
                    state_0_.set(nodeValue, state_0);
                    return callNative(frameValue, s, slot, selfValue, objValue, typeValue, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, s.ensurePythonObjectNode_, INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_,
                                    INLINED_CALL_NATIVE_OBJ_TO_NATIVE_NODE_, INLINED_CALL_NATIVE_VALUE_TO_NATIVE_NODE_, s.boundaryCallData_, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, s.checkResultNode_);
                } else if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinSimple) {
                    TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?> builtinSimple = (TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) slotValue;
                    // Clearing the host's list field and bit 0 together retires the cached
                    // built-in strategy for this host.
                    this.callCachedBuiltin_cache.set(nodeValue, null);
                    state_0 = (state_0 & ~0b1 /* remove-active CallCachedBuiltin */) | 0b10 /* add-active CallGenericSimpleBuiltin */;
                    state_0_.set(nodeValue, state_0);
                    return callGenericSimpleBuiltin(builtinSimple, selfValue, objValue, typeValue);
                } else if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinComplex) {
                    TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?> builtinComplex = (TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) slotValue;
                    CallGenericBuiltinData s = nodeValue.insert(new CallGenericBuiltinData());
                    VarHandle.storeStoreFence();
                    this.callGenericBuiltin_cache.set(nodeValue, s);
                    this.callCachedBuiltin_cache.set(nodeValue, null);
                    state_0 = (state_0 & ~0b1 /* remove-active CallCachedBuiltin */) | 0b100 /* add-active CallGenericBuiltin */;
                    state_0_.set(nodeValue, state_0);
                    return callGenericBuiltin(frameValue, s, builtinComplex, selfValue, objValue, typeValue, INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                }
                // The static helper builds the exception behind a boundary, with this Inlined node
                // recorded as the failing node.
                throw CallSlotDescrGetNodeGen.newUnsupportedSpecializationException5(this, nodeValue, slotValue, selfValue, objValue, typeValue);
            }
        }

        /**
         * One entry of the cached built-in list: the slot it matches by identity and the slot node
         * made for it. The entry is also the parent of that slot node, so the node is adopted into
         * the tree.
         */
        @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Next entry, or null at the end. Entries are only ever added at the head, so an
             * entry's next never changes after it is published.
             */
            @Node.Child CallCachedBuiltinData next_;
            /**
             * Compilation-final, so compiled code can treat the identity check against it as a
             * constant comparison.
             */
            @CompilerDirectives.CompilationFinal TpSlotDescrGet.TpSlotDescrGetBuiltin<?> cachedSlot_;
            @Node.Child TpSlotDescrGet.DescrGetBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Per-node storage for the native strategy: two state words for the inlined conversion and
         * thread-state helpers, their reference fields, and three ordinary cached children. Its
         * lookup_ method gives the static field handles access to these private fields.
         */
        @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 and 1 belong to thread-state lookup, then three nine-bit ranges to the self,
             * obj and value converters; bits 29 and up are unused.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_1_;
            @Node.Child CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_selfToNativeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_selfToNativeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_selfToNativeNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_objToNativeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_objToNativeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_objToNativeNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_valueToNativeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_valueToNativeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_valueToNativeNode__field3_;
            /**
             * Set to boundary call data created for this very data node, so the node that owns
             * boundary calls is this one.
             */
            @Node.Child IndirectCallData.BoundaryCallData boundaryCallData_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toPythonNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode callNative_toPythonNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNative_toPythonNode__field5_;
            @Node.Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;

            CallNativeData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Per-node storage for the generic complex built-in strategy: a three-bit state word and
         * the invoker's call-context and indirect-call children.
         */
        @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.class)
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
         * Stateless fallback that tests the slot kinds in the order Python, native, simple
         * built-in, complex built-in, with no cached built-in path. Every helper it passes is the
         * uncached form, and nodeValue is passed where the cached variants pass a data node.
         */
        @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.class)
        @DenyReplace
        private static final class Uncached extends TpSlotDescrGet.CallSlotDescrGet implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object objValue, Object typeValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Invalidation happens on every call, so this variant always leaves compiled code
                // when reached.
                if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle python = (TpSlot.TpSlotPythonSingle) slotValue;
                    return callPython(frameValue, nodeValue, python, selfValue, objValue, typeValue, DescrGetPythonSlotDispatcherNodeGen.getUncached());
                } else if (slotValue instanceof TpSlot.TpSlotNative) {
                    TpSlot.TpSlotNative slot = (TpSlot.TpSlotNative) slotValue;
                    return callNative(frameValue, nodeValue, slot, selfValue, objValue, typeValue, PythonContext.GetThreadStateNode.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(),
                                    CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(),
                                    CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), IndirectCallData.BoundaryCallData.getUncached(),
                                    CApiTransitionsFactory.NativeToPythonInternalNodeGen.getUncached(), ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                } else if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinSimple) {
                    TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?> builtinSimple = (TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) slotValue;
                    return callGenericSimpleBuiltin(builtinSimple, selfValue, objValue, typeValue);
                } else if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinComplex) {
                    TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?> builtinComplex = (TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) slotValue;
                    return callGenericBuiltin(frameValue, nodeValue, builtinComplex, selfValue, objValue, typeValue, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                }
                throw CallSlotDescrGetNodeGen.newUnsupportedSpecializationException5(this, nodeValue, slotValue, selfValue, objValue, typeValue);
            }
        }

        /**
         * Lazy holder for a CallSlotDescrGet. It takes one state bit and one reference field in
         * the host and creates the real node only on the first execute, so hosts that never reach
         * that path pay only for the field.
         */
        @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.Lazy.class)
        public static final class LazyNodeGen {

            /**
             * The host must provide a 1-bit state field followed by a reference field typed
             * CallSlotDescrGet; the constructor reads them as indexes 0 and 1.
             */
            @NeverDefault
            public static TpSlotDescrGet.CallSlotDescrGet.Lazy inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = TpSlotDescrGet.CallSlotDescrGet.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
                return new Inlined(target);
            }

            /**
             * Inlined implementation of the lazy holder; its state bit 0 means the node field has
             * been filled.
             */
            @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.Lazy.class)
            @DenyReplace
            private static final class Inlined extends TpSlotDescrGet.CallSlotDescrGet.Lazy implements UnadoptableNode {

                private final InlineSupport.StateField state_0_;
                private final InlineSupport.ReferenceField<TpSlotDescrGet.CallSlotDescrGet> node_;

                private Inlined(InlineSupport.InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(TpSlotDescrGet.CallSlotDescrGet.Lazy.class);
                    this.state_0_ = target.getState(0, 1);
                    this.node_ = target.getReference(1, TpSlotDescrGet.CallSlotDescrGet.class);
                }

                /**
                 * Returns the cached node through doIt when bit 0 is set and the field is
                 * non-null. Otherwise it leaves compiled code and creates the node.
                 */
                @Override
                TpSlotDescrGet.CallSlotDescrGet execute(Node nodeValue) {
                    int state_0 = state_0_.get(nodeValue);
                    if (state_0 != 0) {
                        TpSlotDescrGet.CallSlotDescrGet nodeInstance = node_.get(nodeValue);
                        if (nodeInstance != null) {
                            return doIt(nodeInstance);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(nodeValue);
                }

                /**
                 * Creates a full node, adopts it under the host, publishes it and then sets the
                 * bit. The field is written before the bit, so a reader that sees the bit but a
                 * null field falls back here.
                 */
                private TpSlotDescrGet.CallSlotDescrGet executeAndSpecialize(Node nodeValue) {
                    int state_0 = state_0_.get(nodeValue);
                    TpSlotDescrGet.CallSlotDescrGet nodeInstance = nodeValue.insert(TpSlotDescrGet.CallSlotDescrGet.create());
                    Objects.requireNonNull(nodeInstance, "A specialization cache returned a default value. " +
                                    "The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                    "make sure the cache initializer never returns the default value.");
                    // The fence makes the new node's adoption visible before the reference that
                    // publishes it.
                    VarHandle.storeStoreFence();
                    node_.set(nodeValue, nodeInstance);
                    state_0 |= 0b1 /* add-active doIt */;
                    state_0_.set(nodeValue, state_0);
                    return doIt(nodeInstance);
                }
            }
        }

    }

    /**
     * Dispatcher for Python-level slot functions with five arguments: the callee and arg0 to arg3.
     * In a single context it keeps a linked list of direct-call entries for PFunctions with a
     * simple signature and a stable code assumption; otherwise, or when the list is full, it
     * switches for good to one generic CallNode. State bit 0 marks the cached path, bit 1 the
     * generic path, and bits 2 to 5 hold the generic path's two condition profiles.
     */
    @GeneratedBy(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class)
    static final class DescrGetPythonSlotDispatcherNodeGen {

        /**
         * Per-entry state word for the cached path, so each cached function profiles separately
         * from the others and from the generic path.
         */
        private static final InlineSupport.StateField CACHED_PFUNCTION_DESCR_GET_PYTHON_SLOT_DISPATCHER_NODE_CACHED_PFUNCTION_STATE_0_UPDATER = InlineSupport.StateField.create(CachedPFunctionData.lookup_(),
                        "cachedPFunction_state_0_");

        private static final InlinedConditionProfile INLINED_CACHED_PFUNCTION_ARG1PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        CACHED_PFUNCTION_DESCR_GET_PYTHON_SLOT_DISPATCHER_NODE_CACHED_PFUNCTION_STATE_0_UPDATER.subUpdater(0, 2)));

        private static final InlinedConditionProfile INLINED_CACHED_PFUNCTION_ARG2PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        CACHED_PFUNCTION_DESCR_GET_PYTHON_SLOT_DISPATCHER_NODE_CACHED_PFUNCTION_STATE_0_UPDATER.subUpdater(2, 2)));

        /**
         * Direct invoker for cached entries. It uses bits 4 to 6 of the entry's state word, after
         * the two two-bit profiles at bits 0 to 3, and the entry's call-context field.
         */
        private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CACHED_PFUNCTION_INVOKE_ = CallDispatchersFactory.FunctionDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class,
                        CACHED_PFUNCTION_DESCR_GET_PYTHON_SLOT_DISPATCHER_NODE_CACHED_PFUNCTION_STATE_0_UPDATER.subUpdater(4, 3),
                        InlineSupport.ReferenceField.create(CachedPFunctionData.lookup_(), "cachedPFunction_invoke__field1_", ExecutionContext.CallContext.class)));

        /**
         * Shared stateless dispatcher that always uses the generic call path.
         */
        private static final DescrGetPythonSlotDispatcherNodeGen.Uncached UNCACHED = new DescrGetPythonSlotDispatcherNodeGen.Uncached();

        @NeverDefault
        public static TpSlotDescrGet.DescrGetPythonSlotDispatcherNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide a 6-bit state field followed by a Node-typed field, which holds
         * the head of the cached-function list, and a CallNode-typed field, which holds the
         * generic call node.
         */
        @NeverDefault
        public static TpSlotDescrGet.DescrGetPythonSlotDispatcherNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new DescrGetPythonSlotDispatcherNodeGen.Inlined(target);
        }

        /**
         * One cached callee: the PFunction matched by identity, a direct call node for it, the
         * code-stable assumption that was checked when the entry was created, and the invoker's
         * state and call context.
         */
        @GeneratedBy(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class CachedPFunctionData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child CachedPFunctionData next_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int cachedPFunction_state_0_;
            @CompilerDirectives.CompilationFinal PFunction cachedCallee_;
            @Node.Child DirectCallNode callNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext cachedPFunction_invoke__field1_;
            @CompilerDirectives.CompilationFinal Assumption assumption0_;

            CachedPFunctionData(CachedPFunctionData next_) {
                this.next_ = next_;
            }

            /**
             * Returns a copy of the chain starting at this entry with toRemove left out. Entries
             * before toRemove are copied recursively and the tail after it is shared. For example,
             * removing C from A, B, C, D makes B' pointing at D, then A' pointing at B'. The copy
             * makes the removal one atomic head swap instead of a change to a published next_
             * field.
             */
            CachedPFunctionData remove(Node node, CachedPFunctionData toRemove) {
                CachedPFunctionData newNext = this.next_;
                if (newNext != null) {
                    if (toRemove == newNext) {
                        newNext = newNext.next_;
                    } else {
                        newNext = newNext.remove(this, toRemove);
                    }
                }
                // The copy is adopted by the given node and takes over the existing call node and
                // call context as children, so their compiled state and profiles carry over to the
                // new chain.
                CachedPFunctionData newCopy = node.insert(new CachedPFunctionData(newNext));
                newCopy.cachedCallee_ = this.cachedCallee_;
                newCopy.callNode_ = newCopy.insert(this.callNode_);
                newCopy.cachedPFunction_invoke__field1_ = newCopy.insert(this.cachedPFunction_invoke__field1_);
                newCopy.assumption0_ = this.assumption0_;
                return newCopy;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Inlined dispatcher reading its state and references from the host node. The
         * cached-function list sits in the Node-typed host field, and the generic profiles use
         * bits 2 to 5 of the host state.
         */
        @GeneratedBy(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotDescrGet.DescrGetPythonSlotDispatcherNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CachedPFunctionData> cachedPFunction_cache;
            private final InlineSupport.ReferenceField<CallNode> generic_callNode_;
            private final InlinedConditionProfile generic_arg1Profile_;
            private final InlinedConditionProfile generic_arg2Profile_;

            /**
             * Index 0 is the 6-bit state, index 1 the list head and index 2 the generic call node.
             * The generic profiles take bits 2 to 3 and 4 to 5, after the two strategy bits.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class);
                this.state_0_ = target.getState(0, 6);
                this.cachedPFunction_cache = target.getReference(1, CachedPFunctionData.class);
                this.generic_callNode_ = target.getReference(2, CallNode.class);
                this.generic_arg1Profile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(2, 2)));
                this.generic_arg2Profile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(4, 2)));
            }

            /**
             * Fast path. A matching entry is used only while its code-stable assumption holds. The
             * first invalid assumption found while walking the list, even on an entry for a
             * different callee, makes this call remove that entry and respecialize. Without a
             * match it uses the generic call node if one is set, and otherwise it specializes.
             */
            @Override
            @ExplodeLoop
            Object execute(VirtualFrame frameValue, Node nodeValue, Object calleeValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_.get(nodeValue);
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active CachedPFunction */ && calleeValue instanceof PFunction calleeValue_) {
                        // The cached path is only ever entered in a single context, and this
                        // assertion checks that the answer has not changed since then.
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        for (CachedPFunctionData s = cachedPFunction_cache.get(nodeValue); s != null; s = s.next_) {
                            // Invalid entries are dropped here and not just skipped, so the list
                            // does not keep stale direct calls. The call is then redone by the
                            // slow path.
                            if (!Assumption.isValidAssumption(s.assumption0_)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCachedPFunction_(nodeValue, s);
                                return executeAndSpecialize(frameValue, nodeValue, calleeValue_, arg0Value, arg1Value, arg2Value, arg3Value);
                            }
                            // Identity match on the callee. The signature check that admitted the
                            // entry is repeated only as an assertion.
                            if (calleeValue_ == s.cachedCallee_) {
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(s.cachedCallee_, 3));
                                return doCachedPFunction(frameValue, s, calleeValue_, arg0Value, arg1Value, arg2Value, arg3Value, s.cachedCallee_, INLINED_CACHED_PFUNCTION_ARG1PROFILE_,
                                                INLINED_CACHED_PFUNCTION_ARG2PROFILE_, s.callNode_, INLINED_CACHED_PFUNCTION_INVOKE_);
                            }
                        }
                    }
                    // The generic path relies on its CallNode being published, and it is written
                    // before bit 1, so a null means the slow path still has to finish.
                    if ((state_0 & 0b10) != 0 /* is-active Generic */) {
                        CallNode callNodeValue = generic_callNode_.get(nodeValue);
                        if (callNodeValue != null) {
                            assert InlineSupport.validate(nodeValue, state_0_, state_0_);
                            return doGeneric(frameValue, nodeValue, calleeValue, arg0Value, arg1Value, arg2Value, arg3Value, generic_arg1Profile_, generic_arg2Profile_, callNodeValue);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, nodeValue, calleeValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Slow path. Inside the retry loop it searches the list, skipping entries for other
             * callees and entries with an invalid assumption, counting each one it skips. With no
             * usable entry it adds one only if the callee has a simple signature with 3, its
             * code-stable assumption is valid and fewer than getCallSiteInlineCacheMaxDepth
             * entries were skipped. Every other case falls through to the generic CallNode.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node nodeValue, Object calleeValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_.get(nodeValue);
                if ((state_0 & 0b10) == 0 /* is-not-active Generic */ && calleeValue instanceof PFunction) {
                    PFunction calleeValue_ = (PFunction) calleeValue;
                    // In a multi-context setting no entries are ever made, because cached
                    // PFunction identities could differ between contexts; control goes straight to
                    // the generic path.
                    if (isSingleContext()) {
                        retry: while (true) {
                            int count0_ = 0;
                            CachedPFunctionData s = cachedPFunction_cache.getVolatile(nodeValue);
                            CachedPFunctionData original = s;
                            // Inner walk over the list. continue moves to the next entry, and
                            // reaching the end leaves s null, which leads to the creation check.
                            while (true) {
                                if (s != null) {
                                    if (calleeValue_ != s.cachedCallee_) {
                                        count0_++;
                                        s = s.next_;
                                        continue;
                                    }
                                    assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(s.cachedCallee_, 3));
                                    // A matching callee whose code is no longer stable is counted
                                    // like a mismatch and passed over, so a fresh entry can be
                                    // made for it with its current assumption.
                                    if (!Assumption.isValidAssumption(s.assumption0_)) {
                                        count0_++;
                                        s = s.next_;
                                        continue;
                                    }
                                }
                                if (s == null) {
                                    PFunction cachedCallee__ = calleeValue_;
                                    // Only callees that satisfy isSimpleSignature with argument 3
                                    // get a direct-call entry. Others fall to the generic path
                                    // even when the list has room.
                                    if (PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cachedCallee__, 3)) {
                                        Assumption assumption0__ = cachedCallee__.getCodeStableAssumption();
                                        // Depth check against the option. For example, with a
                                        // limit of 4 and four skipped entries, count0_ == 4 fails
                                        // the check, so the call goes generic and the list is
                                        // discarded.
                                        if (Assumption.isValidAssumption(assumption0__) && count0_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                            s = nodeValue.insert(new CachedPFunctionData(original));
                                            s.cachedCallee_ = cachedCallee__;
                                            s.callNode_ = s.insert(CallDispatchers.createDirectCallNodeFor(calleeValue_));
                                            Objects.requireNonNull(s.callNode_, "A specialization cache returned a default value. " +
                                                            "The cache initializer must never return a default value for this cache. " +
                                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                                            "make sure the cache initializer never returns the default value.");
                                            s.assumption0_ = assumption0__;
                                            // The new entry's next is original, so it can only
                                            // become the head if nothing changed since the read.
                                            // Otherwise the whole search restarts with a fresh
                                            // head.
                                            if (!cachedPFunction_cache.compareAndSet(nodeValue, original, s)) {
                                                // lost the race: reload the cache and look again
                                                continue retry;
                                            }
                                            state_0 |= 0b1 /* add-active CachedPFunction */;
                                            state_0_.set(nodeValue, state_0);
                                        }
                                    }
                                }
                                if (s != null) {
                                    int old_state_02 = state_0;
                                    state_0 |= 0b1 /* add-active CachedPFunction */;
                                    if (old_state_02 != state_0) {
                                        state_0_.set(nodeValue, state_0);
                                    }
                                    return doCachedPFunction(frameValue, s, calleeValue_, arg0Value, arg1Value, arg2Value, arg3Value, s.cachedCallee_, INLINED_CACHED_PFUNCTION_ARG1PROFILE_,
                                                    INLINED_CACHED_PFUNCTION_ARG2PROFILE_, s.callNode_, INLINED_CACHED_PFUNCTION_INVOKE_);
                                }
                                break retry;
                            }
                        }
                    }
                }
                // Generic switch: a CallNode is created and published behind a fence, and then the
                // cached list is dropped.
                CallNode callNodeValue = nodeValue.insert(CallNode.create());
                Objects.requireNonNull(callNodeValue, "A specialization cache returned a default value. " +
                                "The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.generic_callNode_.set(nodeValue, callNodeValue);
                this.cachedPFunction_cache.set(nodeValue, null);
                // Clearing bit 0 while setting bit 1 ends the cached-function path for this host
                // for good, since the cached branch of the slow path needs bit 1 to be clear.
                state_0 = (state_0 & 0b11111111111111111111111111111110 /* remove-active CachedPFunction */) |
                                0b10 /* add-active Generic */;
                state_0_.set(nodeValue, state_0);
                assert InlineSupport.validate(nodeValue, state_0_, state_0_);
                return doGeneric(frameValue, nodeValue, calleeValue, arg0Value, arg1Value, arg2Value, arg3Value, generic_arg1Profile_, generic_arg2Profile_, callNodeValue);
            }

            /**
             * Removes toRemove from the list with a compare-and-set retry loop. Removing the head
             * just advances to its next entry; any other entry is cut out through remove(), which
             * copies the entries before it. If toRemove is no longer in the list, the loop ends at
             * once without a write. A failed compareAndSet means the list changed, so the walk
             * starts again from the new head.
             */
            void removeCachedPFunction_(Node node, CachedPFunctionData toRemove) {
                CachedPFunctionData curr;
                CachedPFunctionData original;
                CachedPFunctionData update;
                do {
                    curr = this.cachedPFunction_cache.get(node);
                    original = curr;
                    update = null;
                    while (curr != null) {
                        if (curr != toRemove) {
                            curr = curr.next_;
                            continue;
                        }
                        // The head can be dropped without copying because its successors are
                        // already published and unchanged.
                        if (curr == original) {
                            update = curr.next_;
                        } else {
                            update = original.remove(node, toRemove);
                        }
                        break;
                    }
                } while (curr != null && !this.cachedPFunction_cache.compareAndSet(node, original, update));
            }
        }

        /**
         * Uncached dispatcher: every call goes through doGeneric with uncached profiles and the
         * uncached CallNode, and no function is cached.
         */
        @GeneratedBy(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotDescrGet.DescrGetPythonSlotDispatcherNode implements UnadoptableNode {

            @Override
            Object execute(VirtualFrame frameValue, Node nodeValue, Object calleeValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                // Invalidation happens on each call, so this variant always runs in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return doGeneric(frameValue, nodeValue, calleeValue, arg0Value, arg1Value, arg2Value, arg3Value, InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(),
                                CallNode.getUncached());
            }
        }

    }
}
