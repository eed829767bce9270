/*
 * Calls a type's sq_contains slot and returns a boolean, choosing a path by the slot's runtime
 * kind. Built-in slots are first served by per-slot cached nodes, kept in a list of up to three
 * identity-keyed entries, and after that by one generic indirect-invoke path. Python-level single
 * slots go through a dispatcher, a truth test and a lazy iterative search, and C-extension slots
 * go through native conversion and a result check. The inlined node keeps a 4-bit state word and
 * four data references in the host node; execute tests the active bits and falls back to
 * executeAndSpecialize, which installs data and sets bits. The uncached node checks the slot kind
 * on every call.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PySequenceIterSearchNode;
import com.oracle.graal.python.lib.PySequenceIterSearchNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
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

@GeneratedBy(TpSlotSqContains.class)
public final class TpSlotSqContainsFactory {

    @GeneratedBy(TpSlotSqContains.CallSlotSqContainsNode.class)
    public static final class CallSlotSqContainsNodeGen {

        /**
         * One entry in a singly linked list of cached built-in slots; the constructor takes the
         * current head, so each new entry is prepended, and executeAndSpecialize caps the list at
         * three entries.
         */
        @GeneratedBy(TpSlotSqContains.CallSlotSqContainsNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Link to the entry installed before this one; null ends the list.
             */
            @Node.Child CallCachedBuiltinData next_;
            /**
             * Matched by reference identity (==) against the incoming slot, so two distinct but
             * equal slot objects get separate entries.
             */
            @CompilerDirectives.CompilationFinal TpSlotSqContains.TpSlotSqContainsBuiltin<?> cachedSlot_;
            /**
             * Built once from cachedSlot_.createOpSlotNode() and inserted under this entry, so it
             * is adopted into the tree and reused for every call with the same slot.
             */
            @Node.Child TpSlotSqContains.SqContainsBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Per-node storage for the Python-slot path: the state bits and child references of three
         * inlined helper nodes, plus the truth-test node as an ordinary child.
         */
        @GeneratedBy(TpSlotSqContains.CallSlotSqContainsNode.class)
        @DenyReplace
        private static final class CallPythonData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Shared bit field sliced by the static updaters: bits 0-6 belong to the dispatcher,
             * bit 7 to the raise node and bit 8 to the iterative search node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPython_state_0_;
            /**
             * This field and the next two hold the dispatcher's node references; the third is
             * typed as a CallNode.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPython_dispatcherNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPython_dispatcherNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callPython_dispatcherNode__field3_;
            @Node.Child PyObjectIsTrueNode isTrueNode_;
            /**
             * Reference slot for the lazily created iterative search node used by the Python path.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private PySequenceIterSearchNode callPython_iterSearch__field1_;

            CallPythonData() {
            }

            /**
             * Gives the static field updaters a lookup with access to this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Per-node storage for the C-extension path, holding two state words and the child
         * references of four inlined helpers plus two ordinary cached children.
         */
        @GeneratedBy(TpSlotSqContains.CallSlotSqContainsNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0-1 serve the thread-state node, bits 2-10 the self conversion and bits 11-19
             * the argument conversion.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            /**
             * Bits 0-26 serve the result-check node; these 27 bits cannot share the first word,
             * which already uses 20 of its 32 bits.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_1_;
            @Node.Child CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_selfToNativeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_selfToNativeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_selfToNativeNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_argToNativeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_argToNativeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_argToNativeNode__field3_;
            /**
             * Created with createFor on this data node itself, so it belongs to this path's
             * storage rather than to the host node.
             */
            @Node.Child IndirectCallData.BoundaryCallData boundaryCallData_;
            /**
             * This field and the next four back the inlined result-check node: two
             * compilation-final object values followed by three child nodes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_checkResultNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_checkResultNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_checkResultNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode callNative_checkResultNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNative_checkResultNode__field5_;

            CallNativeData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Storage for the fallback built-in path, holding the state bits and the two references of
         * the inlined indirect invoke node.
         */
        @GeneratedBy(TpSlotSqContains.CallSlotSqContainsNode.class)
        @DenyReplace
        private static final class CallGenericComplexBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0-2 belong to the inlined invoke node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericComplexBuiltin_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callGenericComplexBuiltin_invoke__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallNode callGenericComplexBuiltin_invoke__field2_;

            CallGenericComplexBuiltinData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Carries no per-call state of its own: every read and write goes through field handles
         * into the host node passed as nodeValue, so one instance can serve many host nodes.
         */
        @GeneratedBy(TpSlotSqContains.CallSlotSqContainsNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotSqContains.CallSlotSqContainsNode implements UnadoptableNode {

            /**
             * Four active bits: 0b1 cached built-in, 0b10 generic built-in, 0b100 Python slot,
             * 0b1000 native slot.
             */
            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<CallPythonData> callPython_cache;
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            private final InlineSupport.ReferenceField<CallGenericComplexBuiltinData> callGenericComplexBuiltin_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotSqContains.CallSlotSqContainsNode.class);
                // Index 0 is the 4-bit state and indices 1-4 are the reference fields, in the same
                // order as the RequiredFields declared on inline().
                this.stateField = target.getState(0, 4);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_cache = target.getReference(2, CallPythonData.class);
                this.callNative_cache = target.getReference(3, CallNativeData.class);
                this.callGenericComplexBuiltin_cache = target.getReference(4, CallGenericComplexBuiltinData.class);
            }

            /**
             * Fast path that tests active bits in the order cached built-in, Python, native,
             * generic built-in and runs the first matching path whose data is present. Example:
             * slot A is cached and slot B, also built-in, arrives; no entry matches, the generic
             * bit is clear, so control reaches executeAndSpecialize, which adds B.
             */
            @Override
            @ExplodeLoop
            public boolean execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object arg0Value) {
                beginExecute: {
                    int stateLocal = stateField.get(nodeValue);
                    // A zero state means nothing is specialized yet, so the node goes straight to
                    // the slow path.
                    if (stateLocal != 0) /* is-active */  {
                        if ((stateLocal & 0b1) != 0 /* is-active callCachedBuiltin */) {
                            if (slotValue instanceof TpSlotSqContains.TpSlotSqContainsBuiltin<?> sqContainsBuiltinSlot_) {
                                {
                                    CallCachedBuiltinData s1_ = callCachedBuiltin_cache.get(nodeValue);
                                    // Walks at most three entries, since the list never grows
                                    // beyond that.
                                    while (s1_ != null) {
                                        if (s1_.cachedSlot_ == sqContainsBuiltinSlot_) {
                                            return TpSlotSqContains.CallSlotSqContainsNode.callCachedBuiltin(frameValue, sqContainsBuiltinSlot_, selfValue, arg0Value, s1_.cachedSlot_, s1_.slotNode_);
                                        }
                                        s1_ = s1_.next_;
                                    }
                                }
                            }
                        }
                        if ((stateLocal & 0b100) != 0 /* is-active callPython */) {
                            if (slotValue instanceof TpSlot.TpSlotPythonSingle pythonSingleSlot_) {
                                CallPythonData s2_ = callPython_cache.get(nodeValue);
                                // The data reference may still be null while the bit is set, so
                                // the path runs only when the data is present and otherwise falls
                                // through.
                                if (s2_ != null) {
                                    return TpSlotSqContains.CallSlotSqContainsNode.callPython(frameValue, s2_, pythonSingleSlot_, selfValue, arg0Value, INLINED_CALL_PYTHON_DISPATCHER_NODE_, s2_.isTrueNode_, INLINED_CALL_PYTHON_RAISE_NODE_, INLINED_CALL_PYTHON_ITER_SEARCH_);
                                }
                            }
                        }
                        if ((stateLocal & 0b1000) != 0 /* is-active callNative */) {
                            if (slotValue instanceof TpSlot.TpSlotCExtNative slotCastedValue_) {
                                CallNativeData s3_ = callNative_cache.get(nodeValue);
                                if (s3_ != null) {
                                    return TpSlotSqContains.CallSlotSqContainsNode.callNative(frameValue, s3_, slotCastedValue_, selfValue, arg0Value, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, s3_.ensurePythonObjectNode_, INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_, INLINED_CALL_NATIVE_ARG_TO_NATIVE_NODE_, s3_.boundaryCallData_, INLINED_CALL_NATIVE_CHECK_RESULT_NODE_);
                                }
                            }
                        }
                        if ((stateLocal & 0b10) != 0 /* is-active callGenericComplexBuiltin */) {
                            // Once this bit is set the cached bit has been cleared, so every
                            // built-in slot lands here regardless of identity.
                            if (slotValue instanceof TpSlotSqContains.TpSlotSqContainsBuiltin) {
                                @SuppressWarnings("unchecked") TpSlotSqContains.TpSlotSqContainsBuiltin<Object> s5_ = (TpSlotSqContains.TpSlotSqContainsBuiltin<Object>) slotValue;
                                {
                                    CallGenericComplexBuiltinData s5_2_ = callGenericComplexBuiltin_cache.get(nodeValue);
                                    if (s5_2_ != null) {
                                        return TpSlotSqContains.CallSlotSqContainsNode.callGenericComplexBuiltin(frameValue, s5_2_, s5_, selfValue, arg0Value, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                                    }
                                }
                            }
                        }
                    }
                    // No active path matched; leaving the labelled block leads to the slow path.
                    break beginExecute;
                }
                // The slow path changes state, so any compiled code built on the old state is
                // discarded before it runs.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, nodeValue, slotValue, selfValue, arg0Value);
            }

            /**
             * Picks a path for the slot, installs its data node, publishes it, sets its bit and
             * then performs the call. Built-in slots try the identity cache first, Python and
             * native slots get fresh data, and a built-in slot that cannot be cached switches the
             * node to the generic built-in path.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object arg0Value) {
                int stateLocal = stateField.get(nodeValue);
                // After the generic path is active no new cached entries are made, so built-in
                // slots skip to the generic branch below.
                if ((stateLocal & 0b10) == 0 /* is-not-active callGenericComplexBuiltin */  && slotValue instanceof TpSlotSqContains.TpSlotSqContainsBuiltin) {
                    // Retry loop: repeats only when the compare-and-set on the list head loses to
                    // another thread.
                    while (true) {
                        // Volatile read, so entries added by other threads are seen before the
                        // list is searched.
                        CallCachedBuiltinData s1_o2_saved = callCachedBuiltin_cache.getVolatile(nodeValue);
                        CallCachedBuiltinData s1_o2_local = s1_o2_saved;
                        int s1_size_0 = 0;
                        @SuppressWarnings("unchecked") TpSlotSqContains.TpSlotSqContainsBuiltin<Object> sqContainsBuiltinSlot__ = (TpSlotSqContains.TpSlotSqContainsBuiltin<Object>) slotValue;
                        // Walks the list until an identity match, counting the entries passed; on
                        // a miss the count equals the list length.
                        while (s1_o2_local != null && s1_o2_local.cachedSlot_ != sqContainsBuiltinSlot__) {
                            s1_o2_local = s1_o2_local.next_;
                            s1_size_0++;
                        }
                        // Adds an entry only on a miss with fewer than three entries. Example:
                        // with three entries and a fourth distinct slot, s1_o2_local stays null
                        // and the branch below falls through to the generic path.
                        if (s1_o2_local == null && s1_size_0 < 3) {
                            s1_o2_local = nodeValue.insert(new CallCachedBuiltinData(s1_o2_saved));
                            s1_o2_local.cachedSlot_ = sqContainsBuiltinSlot__;
                            // The slot node is inserted under the new entry before publication, so
                            // it is adopted once the entry becomes reachable.
                            s1_o2_local.slotNode_ = (TpSlotSqContains.SqContainsBuiltinNode) s1_o2_local.insert(s1_o2_local.cachedSlot_.createOpSlotNode());
                            // Publishes the entry only if the head is unchanged; otherwise the new
                            // entry is dropped and the search restarts against the fresh list.
                            if (!callCachedBuiltin_cache.compareAndSet(nodeValue, s1_o2_saved, s1_o2_local)) {
                                continue;
                            }
                        }
                        // Non-null here means either an existing match or the entry just
                        // published.
                        if (s1_o2_local != null) {
                            int oldBc_ = stateLocal;
                            stateLocal = stateLocal | 0b1 /* add-active callCachedBuiltin */;
                            // Writes the state only when the bit was not already set.
                            if (oldBc_ != stateLocal) {
                                stateField.set(nodeValue, stateLocal);
                            }
                            return TpSlotSqContains.CallSlotSqContainsNode.callCachedBuiltin(frameValue, sqContainsBuiltinSlot__, selfValue, arg0Value, s1_o2_local.cachedSlot_, s1_o2_local.slotNode_);
                        }
                        // The cache is full, so the loop exits and the slot falls to the later
                        // branches.
                        break;
                    }
                }
                if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle pythonSingleSlot__1 = (TpSlot.TpSlotPythonSingle) slotValue;
                    // A fresh data node is made each time this branch runs, which happens only
                    // when execute found no usable Python-path data.
                    CallPythonData s2_cache0 = nodeValue.insert(new CallPythonData());
                    PyObjectIsTrueNode isTrueNode__ = s2_cache0.insert((PyObjectIsTrueNode.create()));
                    Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_cache0.isTrueNode_ = isTrueNode__;
                    // Makes the data node's field writes visible before the reference is
                    // published, so a reader that sees the reference also sees isTrueNode_.
                    VarHandle.storeStoreFence();
                    callPython_cache.set(nodeValue, s2_cache0);
                    stateLocal = stateLocal | 0b100 /* add-active callPython */;
                    // The bit is set only after the data is published; execute still null-checks
                    // the data because the two writes are separate.
                    stateField.set(nodeValue, stateLocal);
                    return TpSlotSqContains.CallSlotSqContainsNode.callPython(frameValue, s2_cache0, pythonSingleSlot__1, selfValue, arg0Value, INLINED_CALL_PYTHON_DISPATCHER_NODE_, isTrueNode__, INLINED_CALL_PYTHON_RAISE_NODE_, INLINED_CALL_PYTHON_ITER_SEARCH_);
                }
                if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slotCastedValue__ = (TpSlot.TpSlotCExtNative) slotValue;
                    CallNativeData s3_cache0 = nodeValue.insert(new CallNativeData());
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__ = s3_cache0.insert((CExtNodes.EnsurePythonObjectNode.create()));
                    Objects.requireNonNull(ensurePythonObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_cache0.ensurePythonObjectNode_ = ensurePythonObjectNode__;
                    // Ties the boundary call data to the native data node that owns it.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = s3_cache0.insert((IndirectCallData.BoundaryCallData.createFor(s3_cache0)));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_cache0.boundaryCallData_ = boundaryCallData__;
                    VarHandle.storeStoreFence();
                    callNative_cache.set(nodeValue, s3_cache0);
                    stateLocal = stateLocal | 0b1000 /* add-active callNative */;
                    stateField.set(nodeValue, stateLocal);
                    return TpSlotSqContains.CallSlotSqContainsNode.callNative(frameValue, s3_cache0, slotCastedValue__, selfValue, arg0Value, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, ensurePythonObjectNode__, INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_, INLINED_CALL_NATIVE_ARG_TO_NATIVE_NODE_, boundaryCallData__, INLINED_CALL_NATIVE_CHECK_RESULT_NODE_);
                }
                // Generic built-in fallback, reached when the cache is full or already retired; it
                // serves any built-in slot without caching per-slot nodes.
                if (slotValue instanceof TpSlotSqContains.TpSlotSqContainsBuiltin) {
                    @SuppressWarnings("unchecked") TpSlotSqContains.TpSlotSqContainsBuiltin<Object> s5_ = (TpSlotSqContains.TpSlotSqContainsBuiltin<Object>) slotValue;
                    CallGenericComplexBuiltinData s5_cache0 = nodeValue.insert(new CallGenericComplexBuiltinData());
                    VarHandle.storeStoreFence();
                    callGenericComplexBuiltin_cache.set(nodeValue, s5_cache0);
                    // Drops the cached list; together with clearing bit 0 below, the fast path no
                    // longer walks it.
                    callCachedBuiltin_cache.set(nodeValue, null);
                    // 0xfffffffe clears only the cached built-in bit, so the Python and native
                    // bits stay as they were.
                    stateLocal = (stateLocal & 0xfffffffe /* remove-active callCachedBuiltin */) | 0b10 /* add-active callGenericComplexBuiltin */;
                    stateField.set(nodeValue, stateLocal);
                    return TpSlotSqContains.CallSlotSqContainsNode.callGenericComplexBuiltin(frameValue, s5_cache0, s5_, selfValue, arg0Value, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                }
                // Reached when the slot is none of the handled types.
                throw CallSlotSqContainsNodeGen.newUnsupportedSpecializationException4(this, nodeValue, slotValue, selfValue, arg0Value);
            }

        }

        /**
         * Single stateless instance that tests the slot kind on every call in the order Python,
         * native, built-in; built-in slots always take the generic invoke path here, never the
         * identity cache.
         */
        @GeneratedBy(TpSlotSqContains.CallSlotSqContainsNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSqContains.CallSlotSqContainsNode implements UnadoptableNode {

            @Override
            public boolean execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object selfValue, Object arg0Value) {
                // The uncached node is meant to run in the interpreter, so reaching it from
                // compiled code deoptimizes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle pythonSingleSlot__ = (TpSlot.TpSlotPythonSingle) slotValue;
                    return TpSlotSqContains.CallSlotSqContainsNode.callPython(frameValue, nodeValue, pythonSingleSlot__, selfValue, arg0Value, PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached(), PyObjectIsTrueNode.getUncached(), PRaiseNode.getUncached(), PySequenceIterSearchNodeGen.LazyPySequenceIterSeachNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slotcastedValue__ = (TpSlot.TpSlotCExtNative) slotValue;
                    // One shared uncached conversion node is passed for both self and the
                    // argument, since it keeps no per-site state.
                    return TpSlotSqContains.CallSlotSqContainsNode.callNative(frameValue, nodeValue, slotcastedValue__, selfValue, arg0Value, PythonContext.GetThreadStateNode.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), TpSlotInquiryFactory.CheckInquiryResultNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlotSqContains.TpSlotSqContainsBuiltin) {
                    @SuppressWarnings("unchecked") TpSlotSqContains.TpSlotSqContainsBuiltin<Object> s5_ = (TpSlotSqContains.TpSlotSqContainsBuiltin<Object>) slotValue;
                    return TpSlotSqContains.CallSlotSqContainsNode.callGenericComplexBuiltin(frameValue, nodeValue, s5_, selfValue, arg0Value, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                }
                // Same failure as in the specializing path when the slot is none of the three
                // handled kinds.
                throw CallSlotSqContainsNodeGen.newUnsupportedSpecializationException4(this, nodeValue, slotValue, selfValue, arg0Value);
            }

        }

        /**
         * Handle on the Python path's state word, which the next three helpers split with
         * subUpdater(offset, bits).
         */
        private static final InlineSupport.StateField CALL_PYTHON_CALL_SLOT_SQ_CONTAINS_NODE_CALL_PYTHON_STATE_0_UPDATER = InlineSupport.StateField.create(CallPythonData.lookup_(), "callPython_state_0_");
        /**
         * Uses bits 0-6 of the Python state word and the three dispatcher reference fields of
         * CallPythonData.
         */
        private static final PythonDispatchers.BinaryPythonSlotDispatcherNode INLINED_CALL_PYTHON_DISPATCHER_NODE_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class, CALL_PYTHON_CALL_SLOT_SQ_CONTAINS_NODE_CALL_PYTHON_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_dispatcherNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_dispatcherNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_dispatcherNode__field3_", CallNode.class)));
        private static final PRaiseNode INLINED_CALL_PYTHON_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, CALL_PYTHON_CALL_SLOT_SQ_CONTAINS_NODE_CALL_PYTHON_STATE_0_UPDATER.subUpdater(7, 1)));
        /**
         * Bit 8 and one reference field; the raise node above takes bit 7 and has no reference
         * field.
         */
        private static final PySequenceIterSearchNode.LazyPySequenceIterSeachNode INLINED_CALL_PYTHON_ITER_SEARCH_ = PySequenceIterSearchNodeGen.LazyPySequenceIterSeachNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceIterSearchNode.LazyPySequenceIterSeachNode.class, CALL_PYTHON_CALL_SLOT_SQ_CONTAINS_NODE_CALL_PYTHON_STATE_0_UPDATER.subUpdater(8, 1), InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_iterSearch__field1_", PySequenceIterSearchNode.class)));
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_SQ_CONTAINS_NODE_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");
        /**
         * The thread-state node needs only bits 0-1 and no reference fields.
         */
        private static final PythonContext.GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, CALL_NATIVE_CALL_SLOT_SQ_CONTAINS_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));
        /**
         * Self conversion uses bits 2-10; the argument conversion below uses bits 11-19, so the
         * two instances of the same node class never share bits.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_SQ_CONTAINS_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_selfToNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_selfToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_selfToNativeNode__field3_", Node.class)));
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_ARG_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_SQ_CONTAINS_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(11, 9), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_argToNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_argToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_argToNativeNode__field3_", Node.class)));
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_SQ_CONTAINS_NODE_CALL_NATIVE_STATE_1_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_1_");
        /**
         * Takes bits 0-26 of the second native state word and five reference fields of mixed
         * types.
         */
        private static final TpSlotInquiry.CheckInquiryResultNode INLINED_CALL_NATIVE_CHECK_RESULT_NODE_ = TpSlotInquiryFactory.CheckInquiryResultNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotInquiry.CheckInquiryResultNode.class, CALL_NATIVE_CALL_SLOT_SQ_CONTAINS_NODE_CALL_NATIVE_STATE_1_UPDATER.subUpdater(0, 27), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field1_", Object.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field2_", Object.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field3_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field4_", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        private static final InlineSupport.StateField CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_SQ_CONTAINS_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_state_0_");
        /**
         * Bits 0-2 of the generic path's state word plus the call-context and indirect-call
         * references.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_SQ_CONTAINS_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field1_", ExecutionContext.CallContext.class), InlineSupport.ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field2_", IndirectCallNode.class)));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Kept out of compiled code so the exception construction does not enlarge the compiled
         * fast path.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException4(Node thisNode, Object node, Object slot, Object self, Object arg0) {
            return new UnsupportedSpecializationException(thisNode, null, node, slot, self, arg0);
        }

        /**
         * Always returns the same shared instance.
         */
        @NeverDefault
        public static TpSlotSqContains.CallSlotSqContainsNode getUncached() {
            return UNCACHED;
        }

        /**
         * Callers must supply 4 state bits and four Node reference fields, in the order the
         * Inlined constructor reads them: state at index 0 and the cached, Python, native and
         * generic data at indices 1-4.
         */
        @NeverDefault
        public static TpSlotSqContains.CallSlotSqContainsNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new CallSlotSqContainsNodeGen.Inlined(target);
        }

    }
}
