/*
 * Dispatches a call of a binary type slot on two operands, choosing among four call paths by the
 * runtime class of the slot and remembering in a bit set which paths have been seen. The Inlined
 * node keeps all of its mutable state in fields of the node passed as inliningTarget. Its execute
 * tries only the active paths and otherwise falls back to executeAndSpecialize, which activates a
 * path, builds that path's cache and makes the call. Builtin slots are first cached by identity in
 * a list of at most three entries; a further builtin slot switches all of them to one generic path
 * and drops the list. The Uncached node takes the same paths without any caching.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.EnsurePythonObjectNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.PyObjectCheckFunctionResultNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.NativeToPythonInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.NativeToPythonInternalNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.PythonToNativeInternalNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetTypeFlagsNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.TpSlotCExtNative;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.TpSlotPythonSingle;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin;
import com.oracle.graal.python.nodes.call.CallDispatchers.SimpleIndirectInvokeNode;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory.SimpleIndirectInvokeNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.builtins.PythonBinaryBuiltinNode;
import com.oracle.graal.python.runtime.ExecutionContext.CallContext;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.graal.python.runtime.PythonContext.GetThreadStateNode;
import com.oracle.graal.python.runtime.PythonContextFactory.GetThreadStateNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the inlined node, the uncached singleton and their cache classes for the
 * CallSlotBinaryFuncNode declared in TpSlotBinaryFunc; the static call methods that every path
 * ends in are defined on that node class.
 */
@GeneratedBy(TpSlotBinaryFunc.class)
public final class TpSlotBinaryFuncFactory {

    /**
     * Entry points are inline, which binds a node to fields of a host node, and getUncached, which
     * returns one shared uncached node.
     */
    @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
    public static final class CallSlotBinaryFuncNodeGen {

        /**
         * One entry of the singly linked cache for builtin slots; each entry pairs a slot,
         * compared by identity, with the slot node created for it, and new entries are pushed at
         * the head.
         */
        @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Next older entry, or null at the end of the list; it is set only at construction, so
             * the list is walked from newest to oldest.
             */
            @Node.Child CallCachedBuiltinData next_;
            /**
             * Builtin slot this entry serves; execute matches it with == against the incoming
             * slot, so two equal but distinct slot objects take separate entries.
             */
            @CompilationFinal TpSlotBinaryFuncBuiltin<?> cachedSlot_;
            /**
             * Node made by cachedSlot_.createSlotNode() and adopted by this entry; it is passed on
             * to callCachedBuiltin on every hit.
             */
            @Child PythonBinaryBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }
        /**
         * Cache for the native slot path, created by executeAndSpecialize and not keyed by slot,
         * so every native slot that reaches this host shares it.
         */
        @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 1 hold the state of the inlined thread state node, bits 2 to 10 the self
             * converter and bits 11 to 19 the argument converter, as laid out by the static
             * updaters in Inlined.
             */
            @CompilationFinal @UnsafeAccessedField private int callNative_state_0_;
            /**
             * Bits 0 to 20 hold the state of the inlined converter of native results back to
             * Python objects; its 21 bits do not fit in the 12 bits left free in the first int.
             */
            @CompilationFinal @UnsafeAccessedField private int callNative_state_1_;
            @Child EnsurePythonObjectNode ensurePythonObjectNode_;
            /**
             * Fields ending in field1_ to field5_ are storage for inlined helper nodes; they are
             * reached only through ReferenceField handles that name them as strings, so those
             * strings must match these declarations.
             */
            @Child @UnsafeAccessedField private Node callNative_selfToNativeNode__field1_;
            @Child @UnsafeAccessedField private Node callNative_selfToNativeNode__field2_;
            @Child @UnsafeAccessedField private Node callNative_selfToNativeNode__field3_;
            @Child @UnsafeAccessedField private Node callNative_argToNativeNode__field1_;
            @Child @UnsafeAccessedField private Node callNative_argToNativeNode__field2_;
            @Child @UnsafeAccessedField private Node callNative_argToNativeNode__field3_;
            /**
             * Created with BoundaryCallData.createFor(newState), so it is tied to this cache node
             * rather than to the host node.
             */
            @Child BoundaryCallData boundaryCallData_;
            @CompilationFinal @UnsafeAccessedField private Object callNative_toPythonNode__field1_;
            @CompilationFinal @UnsafeAccessedField private Object callNative_toPythonNode__field2_;
            @Child @UnsafeAccessedField private Node callNative_toPythonNode__field3_;
            @Child @UnsafeAccessedField private GetTypeFlagsNode callNative_toPythonNode__field4_;
            @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNative_toPythonNode__field5_;
            /**
             * Result-check node passed to callNative as its final argument.
             */
            @Child PyObjectCheckFunctionResultNode checkResultNode_;

            CallNativeData() {
            }

            /**
             * Gives the static field handles in Inlined private access to this class's fields,
             * which they locate by name.
             */
            static private MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * Cache for the generic builtin path; it holds no per-slot data, so one instance serves
         * every builtin slot once the cached list has been abandoned.
         */
        @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
        @DenyReplace
        private static final class CallGenericComplexBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 2 hold the state of the inlined invoke node, whose CallContext and
             * IndirectCallNode storage are the two fields below.
             */
            @CompilationFinal @UnsafeAccessedField private int callGenericComplexBuiltin_state_0_;
            @Child @UnsafeAccessedField private CallContext callGenericComplexBuiltin_invoke__field1_;
            @Child @UnsafeAccessedField private IndirectCallNode callGenericComplexBuiltin_invoke__field2_;

            CallGenericComplexBuiltinData() {
            }

            static private MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * Inlined form of the node: it holds only final field handles, and every read or write of
         * state goes through them against the inliningTarget given to execute, so one instance
         * serves every host node of the class those handles belong to.
         */
        @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotBinaryFunc.CallSlotBinaryFuncNode implements UnadoptableNode {

            /**
             * Bit 0 marks the cached builtin path, bit 1 the generic builtin path, bit 2 the
             * Python path and bit 3 the native path; bits 4 to 10 belong to the inlined Python
             * dispatcher.
             */
            private final StateField state_0_;
            /**
             * Head of the cached builtin list; null until the first builtin slot arrives, and null
             * again once the generic builtin path takes over.
             */
            private final ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final ReferenceField<Node> callPython_dispatcherNode__field1_;
            private final ReferenceField<Node> callPython_dispatcherNode__field2_;
            private final ReferenceField<CallNode> callPython_dispatcherNode__field3_;
            private final ReferenceField<CallNativeData> callNative_cache;
            private final ReferenceField<CallGenericComplexBuiltinData> callGenericComplexBuiltin_cache;
            /**
             * Python dispatcher inlined into this node; its state shares state_0_ at bits 4 to 10
             * and its references are the three callPython fields above.
             */
            private final PythonDispatchers.BinaryPythonSlotDispatcherNode callPython_dispatcherNode_;

            /**
             * Field indices 0 to 6 follow the order of the RequiredField annotations on inline:
             * one 11-bit state field, then six references.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class);
                // getState(0, 11) takes 11 bits: the four low path bits plus seven for the
                // dispatcher.
                this.state_0_ = target.getState(0, 11);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_dispatcherNode__field1_ = target.getReference(2, Node.class);
                this.callPython_dispatcherNode__field2_ = target.getReference(3, Node.class);
                this.callPython_dispatcherNode__field3_ = target.getReference(4, CallNode.class);
                this.callNative_cache = target.getReference(5, CallNativeData.class);
                this.callGenericComplexBuiltin_cache = target.getReference(6, CallGenericComplexBuiltinData.class);
                // subUpdater(4, 7) hands bits 4 to 10 of the same state field to the dispatcher,
                // so its state never overlaps the four path bits.
                this.callPython_dispatcherNode_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class, state_0_.subUpdater(4, 7), callPython_dispatcherNode__field1_, callPython_dispatcherNode__field2_, callPython_dispatcherNode__field3_));
            }

            /**
             * Fast path: reads the state once, tries only the active paths in a fixed order, and
             * leaves compiled code to specialize if none fits the slot. The loop over the builtin
             * list is unrolled when compiled; the cap of three entries in executeAndSpecialize
             * keeps that loop bounded.
             */
            @ExplodeLoop
            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object left, Object right) {
                int state_0 = state_0_.get(inliningTarget);
                // Zero means no path is active yet, as on the first call, so control goes straight
                // to specialization.
                if ((state_0 & 0b1111) != 0 /* is-active callCachedBuiltin || callPython || callNative || callGenericComplexBuiltin */) {
                    // A builtin slot is looked up by identity among the cached entries, and a miss
                    // falls through. Bits 0 and 1 are never both set: activating the generic path
                    // clears bit 0, and the cached path is only added while bit 1 is clear.
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin */ && slot instanceof TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?> cachedSlot) {
                        for (CallCachedBuiltinData s0_ = callCachedBuiltin_cache.get(inliningTarget); s0_ != null; s0_ = s0_.next_) {
                            if (s0_.cachedSlot_ == cachedSlot) {
                                return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callCachedBuiltin(frame, cachedSlot, left, right, s0_.cachedSlot_, s0_.slotNode_);
                            }
                        }
                    }
                    // Every TpSlotPythonSingle uses the one inlined dispatcher, with no per-slot
                    // cache; the assert checks the dispatcher's fields against this host.
                    if ((state_0 & 0b100) != 0 /* is-active callPython */ && slot instanceof TpSlotPythonSingle s1_) {
                        assert InlineSupport.validate(inliningTarget, state_0_, callPython_dispatcherNode__field1_, callPython_dispatcherNode__field2_, callPython_dispatcherNode__field3_);
                        return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callPython(frame, inliningTarget, s1_, left, right, callPython_dispatcherNode_);
                    }
                    // The null check covers a reader that sees bit 3 without a published cache; in
                    // that case the call falls through to specialization.
                    if ((state_0 & 0b1000) != 0 /* is-active callNative */ && slot instanceof TpSlotCExtNative s2_) {
                        CallNativeData caches = callNative_cache.get(inliningTarget);
                        if (caches != null) {
                            return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callNative(frame, caches, s2_, left, right, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, caches.ensurePythonObjectNode_, INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_, INLINED_CALL_NATIVE_ARG_TO_NATIVE_NODE_, caches.boundaryCallData_, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, caches.checkResultNode_);
                        }
                    }
                    // Generic builtin path: one shared cache and an indirect invoke, used for
                    // every builtin slot after the cached list has been dropped.
                    if ((state_0 & 0b10) != 0 /* is-active callGenericComplexBuiltin */ && slot instanceof TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?> s3_) {
                        CallGenericComplexBuiltinData caches = callGenericComplexBuiltin_cache.get(inliningTarget);
                        if (caches != null) {
                            return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callGenericComplexBuiltin(frame, caches, s3_, left, right, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                        }
                    }
                }
                // No active path matched: invalidate compiled code that assumed the current state,
                // and specialize in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, slot, left, right);
            }

            /**
             * Activates the first path that fits the slot, builds its caches, stores the new state
             * and performs the call; the checks run in the order cached builtin, Python, native,
             * generic builtin.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object left,
                            Object right) {
                int state_0 = state_0_.get(inliningTarget);
                // Builtin slots try the identity cache only while the generic path is off; after
                // that, every builtin slot goes straight to the generic branch.
                if ((state_0 & 0b10) == 0 /* is-not-active callGenericComplexBuiltin */ && slot instanceof TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?> cachedSlot) {
                    // Retry loop for racing specializations: when another thread changes the list
                    // head between the read and the compareAndSet, the walk starts again from the
                    // new head.
                    while (true) {
                        int count0_ = 0;
                        // getVolatile gives the latest published head, and s0_original keeps it as
                        // the expected value for compareAndSet.
                        CallCachedBuiltinData s0_ = callCachedBuiltin_cache.getVolatile(inliningTarget);
                        CallCachedBuiltinData s0_original = s0_;
                        if (s0_ != null) {
                            while (s0_ != null) {
                                if (s0_.cachedSlot_ == cachedSlot) {
                                    break;
                                }
                                count0_++;
                                s0_ = s0_.next_;
                            }
                        }
                        // count0_ counts the entries passed. With entries for slots A, B and C and
                        // a new slot D, the walk ends with s0_ null and count0_ at 3, so no entry
                        // is added and D goes on to the generic builtin branch.
                        if (s0_ == null && count0_ < 3 /* insert callCachedBuiltin */) {
                            // The new entry links to the old head and is adopted by the host node
                            // before its fields are filled.
                            s0_ = inliningTarget.insert(new CallCachedBuiltinData(s0_original));
                            s0_.cachedSlot_ = cachedSlot;
                            // The slot node is inserted under the entry, so it is adopted before
                            // the entry is published.
                            s0_.slotNode_ = s0_.insert((s0_.cachedSlot_.createSlotNode()));
                            // compareAndSet publishes the entry only if the head is still the one
                            // that was walked; otherwise the entry is discarded and the loop
                            // rescans.
                            if (!callCachedBuiltin_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                            state_0_.set(inliningTarget, state_0);
                        }
                        // Reached either with a fresh entry or with an existing match; the state
                        // is written only if bit 0 was not already set.
                        if (s0_ != null) {
                            {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                                if (state_0_previous != state_0) {
                                    state_0_.set(inliningTarget, state_0);
                                }
                            }
                            return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callCachedBuiltin(frame, cachedSlot, left, right, s0_.cachedSlot_, s0_.slotNode_);
                        }
                        // No entry matched and the list is full, so leave the loop and let a later
                        // branch handle the slot.
                        break;
                    }
                }
                // The Python path needs no new cache object, because its dispatcher already lives
                // in the host fields, so only bit 2 is set before the call.
                if (slot instanceof TpSlotPythonSingle s1_) {
                    state_0 = state_0 | 0b100 /* add-active callPython */;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, callPython_dispatcherNode__field1_, callPython_dispatcherNode__field2_, callPython_dispatcherNode__field3_);
                    return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callPython(frame, inliningTarget, s1_, left, right, callPython_dispatcherNode_);
                }
                // Native path: the cache node and its three child nodes are created together. Each
                // initializer's result must be non-null; a null one fails with a
                // NullPointerException before anything is published.
                if (slot instanceof TpSlotCExtNative s2_) {
                    CallNativeData newState = inliningTarget.insert(new CallNativeData());
                    EnsurePythonObjectNode ensurePythonObjectNode__ = newState.insert((EnsurePythonObjectNode.create()));
                    Objects.requireNonNull(ensurePythonObjectNode__, "A specialization cache returned a default value. " +
                                    "The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                    "make sure the cache initializer never returns the default value.");
                    newState.ensurePythonObjectNode_ = ensurePythonObjectNode__;
                    BoundaryCallData boundaryCallData__ = newState.insert((BoundaryCallData.createFor(newState)));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. " +
                                    "The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                    "make sure the cache initializer never returns the default value.");
                    newState.boundaryCallData_ = boundaryCallData__;
                    PyObjectCheckFunctionResultNode checkResultNode__ = newState.insert((PyObjectCheckFunctionResultNodeGen.create()));
                    Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. " +
                                    "The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                    "make sure the cache initializer never returns the default value.");
                    newState.checkResultNode_ = checkResultNode__;
                    // The fence orders the writes into newState before the store that publishes
                    // it, so a thread that finds the cache also sees its children set.
                    VarHandle.storeStoreFence();
                    // The cache reference is stored before bit 3 is set, so a reader that sees the
                    // bit normally finds the cache; the null check in execute covers the rest.
                    callNative_cache.set(inliningTarget, newState);
                    state_0 = state_0 | 0b1000 /* add-active callNative */;
                    state_0_.set(inliningTarget, state_0);
                    // This first call passes the local child references directly instead of
                    // reading them back from newState.
                    return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callNative(frame, newState, s2_, left, right, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, ensurePythonObjectNode__, INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_, INLINED_CALL_NATIVE_ARG_TO_NATIVE_NODE_, boundaryCallData__, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, checkResultNode__);
                }
                // Reached by a builtin slot when the cached list is full, or when the generic path
                // is active but its cache was not found; the generic path replaces the cached one.
                if (slot instanceof TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?> s3_) {
                    CallGenericComplexBuiltinData newState = inliningTarget.insert(new CallGenericComplexBuiltinData());
                    VarHandle.storeStoreFence();
                    callGenericComplexBuiltin_cache.set(inliningTarget, newState);
                    // Dropping the list head releases every cached entry together with its slot
                    // node, and clearing bit 0 stops execute from scanning the list; the check at
                    // the top of this method keeps the list from being rebuilt.
                    callCachedBuiltin_cache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffe /* remove-inactive callCachedBuiltin */;
                    state_0 = state_0 | 0b10 /* add-active callGenericComplexBuiltin */;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callGenericComplexBuiltin(frame, newState, s3_, left, right, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                }
                // Reached only by a slot of none of the three classes, including a null slot,
                // since instanceof is false for null.
                throw newUnsupportedSpecializationException4(this, inliningTarget, slot, left, right);
            }

            /**
             * Static handles into CallNativeData: each inlined helper below gets a bit range of
             * one of its two int fields plus named child fields, and all native cache instances
             * share these helpers.
             */
            private static final StateField CALL_NATIVE_CALL_SLOT_BINARY_FUNC_NODE_CALL_NATIVE_STATE_0_UPDATER = StateField.create(CallNativeData.lookup_(), "callNative_state_0_");

            /**
             * The thread state node uses bits 0 to 1 of callNative_state_0_.
             */
            private static final GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = GetThreadStateNodeGen.inline(InlineTarget.create(GetThreadStateNode.class, CALL_NATIVE_CALL_SLOT_BINARY_FUNC_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));
            /**
             * The self converter takes bits 2 to 10 and the three selfToNative fields.
             */
            private static final PythonToNativeInternalNode INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_ = PythonToNativeInternalNodeGen.inline(InlineTarget.create(PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_BINARY_FUNC_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9), ReferenceField.create(CallNativeData.lookup_(), "callNative_selfToNativeNode__field1_", Node.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_selfToNativeNode__field2_", Node.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_selfToNativeNode__field3_", Node.class)));
            /**
             * The argument converter takes bits 11 to 19, directly after the self converter, and
             * its own three fields, so each converter keeps its own specialization state.
             */
            private static final PythonToNativeInternalNode INLINED_CALL_NATIVE_ARG_TO_NATIVE_NODE_ = PythonToNativeInternalNodeGen.inline(InlineTarget.create(PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_BINARY_FUNC_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(11, 9), ReferenceField.create(CallNativeData.lookup_(), "callNative_argToNativeNode__field1_", Node.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_argToNativeNode__field2_", Node.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_argToNativeNode__field3_", Node.class)));
            private static final StateField CALL_NATIVE_CALL_SLOT_BINARY_FUNC_NODE_CALL_NATIVE_STATE_1_UPDATER = StateField.create(CallNativeData.lookup_(), "callNative_state_1_");

            /**
             * The result converter needs 21 bits, more than remain in callNative_state_0_ after
             * bit 19, so it uses callNative_state_1_ from bit 0, with five reference fields of
             * mixed types.
             */
            private static final NativeToPythonInternalNode INLINED_CALL_NATIVE_TO_PYTHON_NODE_ = NativeToPythonInternalNodeGen.inline(InlineTarget.create(NativeToPythonInternalNode.class, CALL_NATIVE_CALL_SLOT_BINARY_FUNC_NODE_CALL_NATIVE_STATE_1_UPDATER.subUpdater(0, 21), ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field1_", Object.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field2_", Object.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field3_", Node.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field4_", GetTypeFlagsNode.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));

            private static final StateField CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_BINARY_FUNC_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER = StateField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_state_0_");

            /**
             * The invoke node for the generic builtin path uses bits 0 to 2 of its cache's state,
             * together with the CallContext and IndirectCallNode fields.
             */
            private static final SimpleIndirectInvokeNode INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_ = SimpleIndirectInvokeNodeGen.inline(InlineTarget.create(SimpleIndirectInvokeNode.class, CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_BINARY_FUNC_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3), ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field1_", CallContext.class), ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field2_", IndirectCallNode.class)));

        }
        /**
         * Uncached form with no state or caches: on each call it chooses a path purely from the
         * slot's class and passes uncached helper nodes.
         */
        @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotBinaryFunc.CallSlotBinaryFuncNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object left, Object right) {
                // Invalidates compiled code and leaves it on every call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The order differs from the inlined node: there is no per-slot builtin cache, so
                // builtin slots always take the generic path at the end.
                if (slot instanceof TpSlotPythonSingle s1_) {
                    return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callPython(frame, inliningTarget, s1_, left, right, PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                }
                if (slot instanceof TpSlotCExtNative s2_) {
                    // The same uncached converter is passed for both self and argument, because
                    // uncached nodes hold no state that would need keeping apart.
                    return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callNative(frame, inliningTarget, s2_, left, right, GetThreadStateNode.getUncached(), EnsurePythonObjectNode.getUncached(), PythonToNativeInternalNodeGen.getUncached(), PythonToNativeInternalNodeGen.getUncached(), BoundaryCallData.getUncached(), NativeToPythonInternalNodeGen.getUncached(), PyObjectCheckFunctionResultNodeGen.getUncached());
                }
                if (slot instanceof TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?> s3_) {
                    return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callGenericComplexBuiltin(frame, inliningTarget, s3_, left, right, SimpleIndirectInvokeNodeGen.getUncached());
                }
                throw newUnsupportedSpecializationException4(this, inliningTarget, slot, left, right);
            }

        }

        /**
         * Kept out of compiled code; the exception records the host node, the slot and both
         * operands, with no supplied child nodes.
         */
        @TruffleBoundary
        static private UnsupportedSpecializationException newUnsupportedSpecializationException4(Node node,
                        Object inliningTarget, Object slot, Object left, Object right) {
            return new UnsupportedSpecializationException(node, null, new Object[]{inliningTarget, slot, left, right});
        }

        /**
         * Returns the single shared Uncached instance, never null.
         */
        @NeverDefault
        public static TpSlotBinaryFunc.CallSlotBinaryFuncNode getUncached() {
            return UNCACHED;
        }

        /**
         * The annotations declare the host fields the caller must supply, in the order the Inlined
         * constructor reads them: an 11-bit state field, then six references, the fourth of them
         * typed CallNode for the dispatcher.
         */
        @NeverDefault
        public static TpSlotBinaryFunc.CallSlotBinaryFuncNode inline(@RequiredField(value = StateField.class, bits = 11) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = CallNode.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Created once at class initialization and shared by every caller of getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

    }
}
