/*
 * Calls a type's repr slot, choosing the route by the slot's kind and caching what each route
 * needs. CallSlotReprNode handles four routes: builtin unary slots cached by identity,
 * Python-level slots, native C-extension slots, and a generic builtin route. The Python-level
 * route goes to CallSlotReprPythonNode, which passes an inlined ReprPythonSlotDispatcherNode on to
 * its doIt and doItGeneric methods. Each node keeps state bits that the fast path tests. When no
 * active case matches, the node deoptimizes and runs executeAndSpecialize, which installs that
 * case's cache, sets its bit and makes the call. Inlined variants keep their state and children in
 * fields of the host node passed as inliningTarget, while Uncached variants cache nothing and pass
 * uncached helper nodes on every call.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.object.ObjectNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.MaybeBindDescriptorNode;
import com.oracle.graal.python.nodes.call.special.MaybeBindDescriptorNodeGen;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds only static nested factories for the three repr slot nodes and has no state of its own.
 */
@GeneratedBy(TpSlotRepr.class)
public final class TpSlotReprFactory {

    /**
     * Exposes only an inlined form and a shared uncached form of CallSlotReprNode; it never
     * creates a standalone cached node.
     */
    @GeneratedBy(TpSlotRepr.CallSlotReprNode.class)
    public static final class CallSlotReprNodeGen {

        /**
         * This one int in each CallNativeData is split among three inlined helpers: bits 0-1 for
         * the thread-state node, bits 2-10 for the to-native node and bits 11-31 for the to-python
         * node. That is 2 + 9 + 21 = 32 bits, which fills the int exactly, so a helper cannot grow
         * without moving the others.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_REPR_NODE_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");
        /**
         * A single static instance serves every call site. It reads its state from whichever
         * CallNativeData node is passed to callNative as the target, so each call site keeps its
         * own state.
         */
        private static final PythonContext.GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                        new InlineSupport.InlinableField[]{CallSlotReprNodeGen.CALL_NATIVE_CALL_SLOT_REPR_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)}));

        /**
         * Besides its nine state bits, this inlined conversion node keeps its children in three
         * Node-typed fields of CallNativeData.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                                        new InlineSupport.InlinableField[]{CallSlotReprNodeGen.CALL_NATIVE_CALL_SLOT_REPR_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9),
                                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field2_", Node.class),
                                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field3_", Node.class)}));

        /**
         * The to-python conversion node takes the 21 high bits of the shared state int and five
         * reference fields, two of them CompilationFinal Object fields rather than children.
         */
        private static final CApiTransitions.NativeToPythonInternalNode INLINED_CALL_NATIVE_TO_PYTHON_NODE_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class,
                                        new InlineSupport.InlinableField[]{CallSlotReprNodeGen.CALL_NATIVE_CALL_SLOT_REPR_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(11, 21),
                                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field1_", Object.class),
                                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field2_", Object.class),
                                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field3_", Node.class),
                                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field4_", TypeNodes.GetTypeFlagsNode.class),
                                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)}));

        /**
         * State for the inlined indirect-invoke helper, stored per call site inside
         * CallGenericBuiltinData.
         */
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_SLOT_REPR_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericBuiltinData.lookup_(),
                        "callGenericBuiltin_state_0_");
        /**
         * The invoke helper uses three state bits plus a CallContext and an IndirectCallNode
         * stored in CallGenericBuiltinData.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(
                        InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class,
                                        new InlineSupport.InlinableField[]{CallSlotReprNodeGen.CALL_GENERIC_BUILTIN_CALL_SLOT_REPR_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3),
                                                        InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field1_", ExecutionContext.CallContext.class),
                                                        InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field2_", IndirectCallNode.class)}));
        /**
         * One uncached instance is shared, because it holds no per-site state.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * The TruffleBoundary keeps the building of the exception out of compiled code. The
         * exception reports the inlining target, the slot and the argument, which were rejected by
         * every case.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object inliningTarget, Object slot, Object arg) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{inliningTarget, slot, arg});
        }

        @NeverDefault
        public static TpSlotRepr.CallSlotReprNode getUncached() {
            return UNCACHED;
        }

        /**
         * The required fields match the Inlined constructor one for one: four state bits at index
         * 0, then four references at indices 1 to 4. A host must declare them in exactly that
         * order and with those widths.
         */
        @NeverDefault
        public static TpSlotRepr.CallSlotReprNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TpSlotRepr.CallSlotReprNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotRepr.CallSlotReprNode implements UnadoptableNode {

            // state bits: 1 = cached builtin, 2 = generic builtin, 4 = python, 8 = native
            private final InlineSupport.StateField state_0_;
            /**
             * Head of the cached-builtin list, replaced as a whole by compare-and-set when entries
             * are added.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            /**
             * Shared by all Python single slots at this site. The cached node does its own
             * specializing on the slot.
             */
            private final InlineSupport.ReferenceField<TpSlotRepr.CallSlotReprPythonNode> callPython_callSlotNode_;
            /**
             * Holds the children for the native route. This node is also the target that the three
             * static inlined conversion helpers read.
             */
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            /**
             * Set once the generic builtin route is active. Its presence replaces the
             * cached-builtin list.
             */
            private final InlineSupport.ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;

            /**
             * The reference indices 1 to 4 must stay in step with the RequiredField order declared
             * in inline().
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotRepr.CallSlotReprNode.class);
                this.state_0_ = target.getState(0, 4);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_callSlotNode_ = target.getReference(2, TpSlotRepr.CallSlotReprPythonNode.class);
                this.callNative_cache = target.getReference(3, CallNativeData.class);
                this.callGenericBuiltin_cache = target.getReference(4, CallGenericBuiltinData.class);
            }

            /**
             * Tests cases in the order cached builtin, Python, native, then generic builtin. Bits
             * 1 and 2 are never set together, because installing the generic route clears bit 1.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object arg) {
                int state_0 = state_0_.get(inliningTarget);
                // A zero state means no case has run yet, so the first call always goes to
                // executeAndSpecialize.
                if (state_0 != 0) {
                    // Matches the slot by identity against at most three cached entries. A slot
                    // with no entry falls through to the later checks and then to specialization.
                    if ((state_0 & 0b1) != 0 && slot instanceof TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<?> slot_) {
                        for (CallCachedBuiltinData s0_ = this.callCachedBuiltin_cache.get(inliningTarget); s0_ != null; s0_ = s0_.next_) {
                            if (s0_.cachedSlot_ == slot_) {
                                return TpSlotRepr.CallSlotReprNode.callCachedBuiltin(frame, slot_, arg, s0_.cachedSlot_, s0_.slotNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 && slot instanceof TpSlot.TpSlotPythonSingle slot_1) {
                        TpSlotRepr.CallSlotReprPythonNode callSlotNode__ = this.callPython_callSlotNode_.get(inliningTarget);
                        // The null check covers a reader that sees the state bit before the
                        // published reference.
                        if (callSlotNode__ != null) {
                            return TpSlotRepr.CallSlotReprNode.callPython(frame, slot_1, arg, callSlotNode__);
                        }
                    }
                    if ((state_0 & 0b1000) != 0 && slot instanceof TpSlot.TpSlotCExtNative slot_2) {
                        CallNativeData s2_ = this.callNative_cache.get(inliningTarget);
                        if (s2_ != null) {
                            return TpSlotRepr.CallSlotReprNode.callNative(frame, s2_, slot_2, arg, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, s2_.ensurePythonObjectNode_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_, s2_.boundaryCallData_,
                                            INLINED_CALL_NATIVE_TO_PYTHON_NODE_, s2_.checkResultNode_);
                        }
                    }
                    // Reached for builtin slots only after more than three distinct ones were
                    // seen, or after the cache was replaced.
                    if ((state_0 & 0b10) != 0 && slot instanceof TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<?> slot_3) {
                        CallGenericBuiltinData s3_ = this.callGenericBuiltin_cache.get(inliningTarget);
                        if (s3_ != null) {
                            return TpSlotRepr.CallSlotReprNode.callGenericBuiltin(frame, s3_, slot_3, arg, INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                        }
                    }
                }
                // No active case fits, so compiled code is invalidated before the node is
                // rewritten.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, slot, arg);
            }

            /**
             * Picks the first case that applies, installs its cache, sets its state bit and makes
             * the call. The state is read again here because another thread may have changed it.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object arg) {
                int state_0 = state_0_.get(inliningTarget);
                // Skipping this block once bit 2 is set makes the switch to the generic builtin
                // route permanent for this site.
                if ((state_0 & 0b10) == 0 && slot instanceof TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<?> slot_) {
                    // This loop exists only to retry after a lost compare-and-set on the list
                    // head.
                    while (true) {
                        int count0_ = 0;
                        CallCachedBuiltinData s0_ = this.callCachedBuiltin_cache.getVolatile(inliningTarget);
                        CallCachedBuiltinData s0_original = s0_;
                        // count0_ ends as the number of entries passed before a match, or as the
                        // whole list length when no entry matches.
                        for (; s0_ != null && s0_.cachedSlot_ != slot_; s0_ = s0_.next_) {
                            count0_++;
                        }
                        // Worked example: the list holds slots A, B and C. A fourth slot D gives
                        // count0_ 3 and s0_ null, so no entry is added and control falls through
                        // to the generic builtin case.
                        if (s0_ == null && count0_ < 3) {
                            // The new entry is placed at the front, with the old head as its next.
                            // The slot node from createSlotNode is adopted by the entry, so each
                            // cached slot gets its own node.
                            s0_ = inliningTarget.insert(new CallCachedBuiltinData(s0_original));
                            s0_.cachedSlot_ = slot_;
                            s0_.slotNode_ = (PythonUnaryBuiltinNode) s0_.insert(s0_.cachedSlot_.createSlotNode());
                            // The swap fails if another thread replaced the head after it was
                            // read. The unpublished entry is dropped and the walk starts again
                            // from the new head.
                            if (!this.callCachedBuiltin_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1;
                            state_0_.set(inliningTarget, state_0);
                        }
                        // This covers both an existing match and a freshly added entry. The state
                        // is written only if bit 1 was not already set.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1;
                            if (state_0_previous != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            return TpSlotRepr.CallSlotReprNode.callCachedBuiltin(frame, slot_, arg, s0_.cachedSlot_, s0_.slotNode_);
                        }
                        // The cache is full and the slot is not in it, so the later cases decide.
                        break;
                    }
                }
                // Installed on the first Python-level slot with no further guard, so every later
                // Python single slot at this site reuses the same node.
                if (slot instanceof TpSlot.TpSlotPythonSingle slot_1) {
                    TpSlotRepr.CallSlotReprPythonNode callSlotNode__ = inliningTarget.insert(CallSlotReprPythonNodeGen.create());
                    Objects.requireNonNull(callSlotNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the stores of the new node before its reference is
                    // published. A thread that sees the reference then also sees an initialized
                    // node.
                    VarHandle.storeStoreFence();
                    this.callPython_callSlotNode_.set(inliningTarget, callSlotNode__);
                    state_0 = state_0 | 0b100;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotRepr.CallSlotReprNode.callPython(frame, slot_1, arg, callSlotNode__);
                }
                if (slot instanceof TpSlot.TpSlotCExtNative slot_2) {
                    // All native-route children hang off this data node, and that node then serves
                    // as the storage for the static inlined helpers.
                    CallNativeData s2_ = inliningTarget.insert(new CallNativeData());
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__ = s2_.insert(CExtNodes.EnsurePythonObjectNode.create());
                    Objects.requireNonNull(ensurePythonObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.ensurePythonObjectNode_ = ensurePythonObjectNode__;
                    // The boundary call data is created for s2_, not for the host node.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = s2_.insert(IndirectCallData.BoundaryCallData.createFor(s2_));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.boundaryCallData_ = boundaryCallData__;
                    ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode__ = s2_.insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
                    Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.checkResultNode_ = checkResultNode__;
                    // Fences the child stores above before the data node becomes visible to other
                    // threads through callNative_cache.
                    VarHandle.storeStoreFence();
                    this.callNative_cache.set(inliningTarget, s2_);
                    state_0 = state_0 | 0b1000;
                    state_0_.set(inliningTarget, state_0);
                    // s2_ is passed where the inlined helpers expect their target node, so they
                    // read state bits and children from CallNativeData.
                    return TpSlotRepr.CallSlotReprNode.callNative(frame, s2_, slot_2, arg, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, ensurePythonObjectNode__, INLINED_CALL_NATIVE_TO_NATIVE_NODE_, boundaryCallData__,
                                    INLINED_CALL_NATIVE_TO_PYTHON_NODE_, checkResultNode__);
                }
                // Handles any builtin unary slot without caching it by identity. The call goes
                // through an indirect invoke instead of a per-slot node.
                if (slot instanceof TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<?> slot_3) {
                    CallGenericBuiltinData s3_ = inliningTarget.insert(new CallGenericBuiltinData());
                    VarHandle.storeStoreFence();
                    this.callGenericBuiltin_cache.set(inliningTarget, s3_);
                    // Drops every cached-builtin entry. Together with clearing bit 1, this makes
                    // later calls take only the generic builtin route.
                    this.callCachedBuiltin_cache.set(inliningTarget, null);
                    // the generic builtin specialization replaces the cached one
                    state_0 = state_0 & ~0b1;
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotRepr.CallSlotReprNode.callGenericBuiltin(frame, s3_, slot_3, arg, INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                }
                // Reached by a slot of any other kind, and by a null slot, since no instanceof
                // test passes for null.
                throw newUnsupportedSpecializationException3(this, inliningTarget, slot, arg);
            }
        }

        /**
         * One entry of the immutable-after-publication list of builtin slots that were seen, each
         * with its own slot node.
         */
        @GeneratedBy(TpSlotRepr.CallSlotReprNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Next older entry. New entries are only ever placed in front of it.
             */
            @Node.Child CallCachedBuiltinData next_;
            /**
             * The slot instance compared by identity on the fast path. CompilationFinal lets
             * compiled code treat it as a constant.
             */
            @CompilerDirectives.CompilationFinal TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<?> cachedSlot_;
            /**
             * Node created by cachedSlot_.createSlotNode() and adopted as a child of this entry.
             */
            @Node.Child PythonUnaryBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }
        }

        /**
         * Per-site container for the native route. Its private fields are written through
         * VarHandles by the static inlined conversion helpers.
         */
        @GeneratedBy(TpSlotRepr.CallSlotReprNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * The packed state shared by the thread-state, to-native and to-python helpers, laid
             * out as described at the updater definition.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            @Node.Child CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
            /**
             * The three Node fields backing the inlined to-native helper, in the order given to
             * its InlineTarget.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field3_;
            @Node.Child IndirectCallData.BoundaryCallData boundaryCallData_;
            /**
             * The five fields backing the inlined to-python helper. The two Object fields are
             * CompilationFinal values, not adopted children.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toPythonNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode callNative_toPythonNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNative_toPythonNode__field5_;
            @Node.Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;

            CallNativeData() {
            }

            /**
             * Gives InlineSupport the access it needs to this class's private fields when the
             * static updaters are created.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Per-site storage for the inlined indirect-invoke helper used by the generic builtin
         * route.
         */
        @GeneratedBy(TpSlotRepr.CallSlotReprNode.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * The three state bits of the invoke helper live here.
             */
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
         * Handles calls without caching, in the order Python, native, then builtin. There is no
         * identity-cached builtin case, and the caller's inliningTarget is passed where the
         * inlined form passes a data node.
         */
        @GeneratedBy(TpSlotRepr.CallSlotReprNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotRepr.CallSlotReprNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object arg) {
                // The uncached path always runs in the interpreter. Reaching it from compiled code
                // invalidates that code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slot instanceof TpSlot.TpSlotPythonSingle slot_) {
                    return TpSlotRepr.CallSlotReprNode.callPython(frame, slot_, arg, CallSlotReprPythonNodeGen.getUncached());
                }
                if (slot instanceof TpSlot.TpSlotCExtNative slot_1) {
                    return TpSlotRepr.CallSlotReprNode.callNative(frame, inliningTarget, slot_1, arg, PythonContext.GetThreadStateNode.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(),
                                    CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), IndirectCallData.BoundaryCallData.getUncached(),
                                    CApiTransitionsFactory.NativeToPythonInternalNodeGen.getUncached(), ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                }
                // Every builtin unary slot uses the indirect invoke here, so no per-slot node is
                // ever created.
                if (slot instanceof TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<?> slot_2) {
                    return TpSlotRepr.CallSlotReprNode.callGenericBuiltin(frame, inliningTarget, slot_2, arg, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                }
                throw newUnsupportedSpecializationException3(this, inliningTarget, slot, arg);
            }
        }
    }

    /**
     * A standalone, adoptable node. Its own fields store both its state and the children of the
     * inlined dispatcher.
     */
    @GeneratedBy(TpSlotRepr.CallSlotReprPythonNode.class)
    static final class CallSlotReprPythonNodeGen extends TpSlotRepr.CallSlotReprPythonNode {

        /**
         * Bits 0-1 of state_0_ select doIt or doItGeneric. Bits 2-8 are handed to the inlined
         * dispatcher, matching the seven state bits its inline() requires.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The four reference fields supplied here are in the order
         * ReprPythonSlotDispatcherNodeGen.inline declares. If they are reordered, the dispatcher
         * reads the wrong children.
         */
        private static final TpSlotRepr.ReprPythonSlotDispatcherNode INLINED_DISPATCHER_NODE = ReprPythonSlotDispatcherNodeGen.inline(
                        InlineSupport.InlineTarget.create(TpSlotRepr.ReprPythonSlotDispatcherNode.class,
                                        new InlineSupport.InlinableField[]{CallSlotReprPythonNodeGen.STATE_0_UPDATER.subUpdater(2, 7),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode_field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode_field2_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode_field3_", CallNode.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode_field4_", ObjectNodes.DefaultObjectReprNode.class)}));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 marks doIt, bit 1 marks doItGeneric, and the higher bits belong to the dispatcher.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode_field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode dispatcherNode_field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode dispatcherNode_field4_;
        /**
         * Default repr node used only by the doItGeneric route. It is published after a fence
         * before bit 1 is set.
         */
        @Node.Child private ObjectNodes.DefaultObjectReprNode itGeneric_defaultRepr_;

        private CallSlotReprPythonNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        Object execute(VirtualFrame frame, TpSlot.TpSlotPythonSingle slot, Object self) {
            int state_0 = state_0_;
            // The callable is read from the slot on every call. A slot whose callable is now null
            // fails the bit 0 case and goes to specialization.
            if ((state_0 & 0b11) != 0) {
                if ((state_0 & 0b1) != 0) {
                    Object callable__ = slot.getCallable();
                    if (callable__ != null) {
                        Node inliningTarget__ = this;
                        return TpSlotRepr.CallSlotReprPythonNode.doIt(frame, slot, self, inliningTarget__, callable__, INLINED_DISPATCHER_NODE);
                    }
                }
                // Once bit 1 is set, bit 0 has been cleared, so this is the only route taken from
                // then on.
                if ((state_0 & 0b10) != 0) {
                    ObjectNodes.DefaultObjectReprNode defaultRepr__ = this.itGeneric_defaultRepr_;
                    if (defaultRepr__ != null) {
                        Node inliningTarget__1 = this;
                        return TpSlotRepr.CallSlotReprPythonNode.doItGeneric(frame, slot, self, inliningTarget__1, INLINED_DISPATCHER_NODE, defaultRepr__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, slot, self);
        }

        /**
         * doIt is chosen only while the generic route is inactive and the slot has a callable.
         * Example: a first call with a null callable leaves state 0b10, and later calls go to
         * doItGeneric even when a callable is present.
         */
        private Object executeAndSpecialize(VirtualFrame frame, TpSlot.TpSlotPythonSingle slot, Object self) {
            int state_0 = state_0_;
            Object callable__ = null;
            Node inliningTarget__ = null;
            if ((state_0 & 0b10) == 0) {
                callable__ = slot.getCallable();
                if (callable__ != null) {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return TpSlotRepr.CallSlotReprPythonNode.doIt(frame, slot, self, inliningTarget__, callable__, INLINED_DISPATCHER_NODE);
                }
            }
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            // The default repr node is created only when the generic route is first needed.
            ObjectNodes.DefaultObjectReprNode defaultRepr__ = insert(ObjectNodes.DefaultObjectReprNode.create());
            Objects.requireNonNull(defaultRepr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.itGeneric_defaultRepr_ = defaultRepr__;
            // Clearing bit 0 makes doItGeneric replace doIt for good.
            state_0 = state_0 & ~0b1;
            state_0 = state_0 | 0b10;
            state_0_ = state_0;
            return TpSlotRepr.CallSlotReprPythonNode.doItGeneric(frame, slot, self, inliningTarget__1, INLINED_DISPATCHER_NODE, defaultRepr__);
        }

        @NeverDefault
        public static TpSlotRepr.CallSlotReprPythonNode create() {
            return new CallSlotReprPythonNodeGen();
        }

        @NeverDefault
        public static TpSlotRepr.CallSlotReprPythonNode getUncached() {
            return UNCACHED;
        }

        /**
         * Chooses doIt or doItGeneric on every call from the slot's current callable, with
         * uncached helpers and nothing stored.
         */
        @GeneratedBy(TpSlotRepr.CallSlotReprPythonNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotRepr.CallSlotReprPythonNode implements UnadoptableNode {

            @Override
            Object execute(VirtualFrame frame, TpSlot.TpSlotPythonSingle slot, Object self) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // getCallable() is called twice, so the callable passed to doIt is read again
                // after the null check.
                if (slot.getCallable() != null) {
                    return TpSlotRepr.CallSlotReprPythonNode.doIt(frame, slot, self, this, slot.getCallable(), ReprPythonSlotDispatcherNodeGen.getUncached());
                }
                return TpSlotRepr.CallSlotReprPythonNode.doItGeneric(frame, slot, self, this, ReprPythonSlotDispatcherNodeGen.getUncached(), ObjectNodesFactory.DefaultObjectReprNodeGen.getUncached());
            }
        }
    }

    /**
     * Exposes only inline() and getUncached() for the dispatcher. Hosts such as
     * CallSlotReprPythonNodeGen provide its storage.
     */
    @GeneratedBy(TpSlotRepr.ReprPythonSlotDispatcherNode.class)
    static final class ReprPythonSlotDispatcherNodeGen {

        /**
         * Per-entry state for the inlined direct-invoke helper, which takes bits 0-2 of each
         * CachedPFunctionData.
         */
        private static final InlineSupport.StateField CACHED_PFUNCTION_REPR_PYTHON_SLOT_DISPATCHER_NODE_CACHED_PFUNCTION_STATE_0_UPDATER = InlineSupport.StateField.create(CachedPFunctionData.lookup_(),
                        "cachedPFunction_state_0_");
        /**
         * The helper also uses one CallContext field in each cached entry.
         */
        private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CACHED_PFUNCTION_INVOKE_ = CallDispatchersFactory.FunctionDirectInvokeNodeGen.inline(
                        InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class,
                                        new InlineSupport.InlinableField[]{ReprPythonSlotDispatcherNodeGen.CACHED_PFUNCTION_REPR_PYTHON_SLOT_DISPATCHER_NODE_CACHED_PFUNCTION_STATE_0_UPDATER.subUpdater(0, 3),
                                                        InlineSupport.ReferenceField.create(CachedPFunctionData.lookup_(), "cachedPFunction_invoke__field1_", ExecutionContext.CallContext.class)}));
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TpSlotRepr.ReprPythonSlotDispatcherNode getUncached() {
            return UNCACHED;
        }

        /**
         * A host must supply seven state bits and four references in this order. The Inlined
         * constructor reads them by index 0 to 4.
         */
        @NeverDefault
        public static TpSlotRepr.ReprPythonSlotDispatcherNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = ObjectNodes.DefaultObjectReprNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TpSlotRepr.ReprPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotRepr.ReprPythonSlotDispatcherNode implements UnadoptableNode {

            // state bits: 1 = cached PFunction, 2 = generic; bits 2..6 belong to the inlined bind descriptor node
            private final InlineSupport.StateField state_0_;
            /**
             * Head of the list of PFunction callees cached by identity.
             */
            private final InlineSupport.ReferenceField<CachedPFunctionData> cachedPFunction_cache;
            /**
             * The single reference field handed to the inlined bind-descriptor node.
             */
            private final InlineSupport.ReferenceField<Node> generic_bindDescriptorNode__field1_;
            private final InlineSupport.ReferenceField<CallNode> generic_callNode_;
            private final InlineSupport.ReferenceField<ObjectNodes.DefaultObjectReprNode> generic_defaultRepr_;
            /**
             * Built per Inlined instance, because it is tied to this instance's state updater and
             * field accessor.
             */
            private final MaybeBindDescriptorNode generic_bindDescriptorNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotRepr.ReprPythonSlotDispatcherNode.class);
                this.state_0_ = target.getState(0, 7);
                this.cachedPFunction_cache = target.getReference(1, CachedPFunctionData.class);
                this.generic_bindDescriptorNode__field1_ = target.getReference(2, Node.class);
                this.generic_callNode_ = target.getReference(3, CallNode.class);
                this.generic_defaultRepr_ = target.getReference(4, ObjectNodes.DefaultObjectReprNode.class);
                // Uses bits 2-6 of the same state field, so the node's own bits 0-1 must never
                // grow into that range.
                this.generic_bindDescriptorNode_ = MaybeBindDescriptorNodeGen.inline(InlineSupport.InlineTarget.create(MaybeBindDescriptorNode.class,
                                new InlineSupport.InlinableField[]{state_0_.subUpdater(2, 5), generic_bindDescriptorNode__field1_}));
            }

            /**
             * Tries cached PFunction callees first and then the generic route. Every other case
             * respecializes.
             */
            @Override
            @ExplodeLoop
            Object executeImpl(VirtualFrame frame, Node inliningTarget, Object callable, Object type, Object self) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && callable instanceof PFunction callable_) {
                        // Cached entries are created only in a single context. The assertion
                        // checks that this answer does not change between calls.
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        for (CachedPFunctionData s0_ = this.cachedPFunction_cache.get(inliningTarget); s0_ != null; s0_ = s0_.next_) {
                            // An entry whose code-stable assumption was invalidated is removed
                            // when the walk reaches it, and the call is respecialized. The check
                            // comes before the identity test, so even a matching callee with
                            // changed code is not reused.
                            if (!Assumption.isValidAssumption(s0_.assumption0_)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCachedPFunction_(inliningTarget, s0_);
                                return executeAndSpecialize(frame, inliningTarget, callable_, type, self);
                            }
                            // Callees match by object identity. Two distinct PFunction objects
                            // with the same code get separate entries.
                            if (callable_ == s0_.cachedCallee_) {
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(s0_.cachedCallee_, 1));
                                return TpSlotRepr.ReprPythonSlotDispatcherNode.doCachedPFunction(frame, s0_, callable_, type, self, s0_.cachedCallee_, s0_.callNode_, INLINED_CACHED_PFUNCTION_INVOKE_);
                            }
                        }
                    }
                    // Both children are checked for null, because another thread can see bit 1
                    // before both references are visible.
                    if ((state_0 & 0b10) != 0) {
                        CallNode callNode__ = this.generic_callNode_.get(inliningTarget);
                        if (callNode__ != null) {
                            ObjectNodes.DefaultObjectReprNode defaultRepr__ = this.generic_defaultRepr_.get(inliningTarget);
                            if (defaultRepr__ != null) {
                                assert InlineSupport.validate(inliningTarget, state_0_, generic_bindDescriptorNode__field1_);
                                return TpSlotRepr.ReprPythonSlotDispatcherNode.doGeneric(frame, inliningTarget, callable, type, self, generic_bindDescriptorNode_, callNode__, defaultRepr__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, callable, type, self);
            }

            /**
             * Adds a cached PFunction entry when allowed. Otherwise it installs the generic route,
             * which then replaces the cache for good.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, Object callable, Object type, Object self) {
                int state_0 = state_0_.get(inliningTarget);
                // In a multi-context setup, or once the generic route is active, control skips to
                // the generic route.
                if ((state_0 & 0b10) == 0 && callable instanceof PFunction callable_ && isSingleContext()) {
                    l1: while (true) {
                        int count0_ = 0;
                        CachedPFunctionData s0_ = this.cachedPFunction_cache.getVolatile(inliningTarget);
                        CachedPFunctionData s0_original = s0_;
                        // The inner loop walks the list. Breaking out of it without a result makes
                        // the outer loop l1 read the head again.
                        while (true) {
                            if (s0_ != null) {
                                // Non-matching entries are counted toward the depth limit.
                                if (callable_ != s0_.cachedCallee_) {
                                    count0_++;
                                    s0_ = s0_.next_;
                                    continue;
                                }
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(s0_.cachedCallee_, 1));
                                // A matching entry with an invalidated assumption is skipped and
                                // counted too, so the walk can end with s0_ null and add a fresh
                                // entry.
                                if (!Assumption.isValidAssumption(s0_.assumption0_)) {
                                    count0_++;
                                    s0_ = s0_.next_;
                                    continue;
                                }
                            }
                            if (s0_ == null) {
                                PFunction cachedCallee__ = callable_;
                                // A new entry needs a callee that passes isSimpleSignature(callee,
                                // 1) and a still-valid code-stable assumption. The count must also
                                // be below the configured call-site inline cache depth. Example:
                                // with a depth of 3 and two entries passed, count0_ is 2 and an
                                // entry is added. A later new callee sees count0_ 3 and goes
                                // generic.
                                if (PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cachedCallee__, 1)) {
                                    Assumption assumption0 = cachedCallee__.getCodeStableAssumption();
                                    if (Assumption.isValidAssumption(assumption0) && count0_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                        // The new entry goes at the front, with the list head read
                                        // earlier as its next.
                                        s0_ = inliningTarget.insert(new CachedPFunctionData(s0_original));
                                        s0_.cachedCallee_ = cachedCallee__;
                                        // A direct call node bound to this callee allows direct
                                        // calls from compiled code.
                                        DirectCallNode callNode__1 = s0_.insert(CallDispatchers.createDirectCallNodeFor(callable_));
                                        Objects.requireNonNull(callNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                                        + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s0_.callNode_ = callNode__1;
                                        // Storing the assumption lets the fast path detect later
                                        // code changes and drop the entry.
                                        s0_.assumption0_ = assumption0;
                                        if (!this.cachedPFunction_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                            // another thread changed the cache, retry from its new head
                                            break;
                                        }
                                        state_0 = state_0 | 0b1;
                                        state_0_.set(inliningTarget, state_0);
                                    }
                                }
                            }
                            // Reached on a valid match or a new entry. The state is written only
                            // when bit 0 was clear.
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1;
                                if (state_0_previous != state_0) {
                                    state_0_.set(inliningTarget, state_0);
                                }
                                return TpSlotRepr.ReprPythonSlotDispatcherNode.doCachedPFunction(frame, s0_, callable_, type, self, s0_.cachedCallee_, s0_.callNode_, INLINED_CACHED_PFUNCTION_INVOKE_);
                            }
                            // Either no entry could be added or the conditions failed, so the
                            // generic route is installed below.
                            break l1;
                        }
                    }
                }
                // Each child is fenced before it is published, so a reader that sees the reference
                // sees an initialized node.
                CallNode callNode__ = inliningTarget.insert(CallNode.create());
                Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.generic_callNode_.set(inliningTarget, callNode__);
                ObjectNodes.DefaultObjectReprNode defaultRepr__ = inliningTarget.insert(ObjectNodes.DefaultObjectReprNode.create());
                Objects.requireNonNull(defaultRepr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.generic_defaultRepr_.set(inliningTarget, defaultRepr__);
                // Clearing the list and bit 0 makes doGeneric handle every later call, including
                // calls with PFunction callees.
                this.cachedPFunction_cache.set(inliningTarget, null);
                state_0 = state_0 & ~0b1;
                state_0 = state_0 | 0b10;
                state_0_.set(inliningTarget, state_0);
                // Checks in assertions that the bind-descriptor node's state and field belong to
                // this host.
                assert InlineSupport.validate(inliningTarget, state_0_, generic_bindDescriptorNode__field1_);
                return TpSlotRepr.ReprPythonSlotDispatcherNode.doGeneric(frame, inliningTarget, callable, type, self, generic_bindDescriptorNode_, callNode__, defaultRepr__);
            }

            /**
             * Removes one entry without changing the published list. The entry's predecessors are
             * copied, and the new head is swapped in with compare-and-set. The loop ends when the
             * entry is no longer found or the swap succeeds, so two threads removing the same
             * entry both finish.
             */
            void removeCachedPFunction_(Node inliningTarget, CachedPFunctionData toBeRemoved_) {
                CachedPFunctionData cur;
                CachedPFunctionData original;
                CachedPFunctionData update;
                do {
                    cur = this.cachedPFunction_cache.get(inliningTarget);
                    original = cur;
                    update = null;
                    while (cur != null) {
                        if (cur != toBeRemoved_) {
                            cur = cur.next_;
                            continue;
                        }
                        // Removing the head needs no copying, because its successor becomes the
                        // new head.
                        if (cur == original) {
                            update = cur.next_;
                        } else {
                            // Builds a copy of the entries before the removed one. Readers still
                            // walking the old list see it unchanged.
                            update = original.remove(inliningTarget, toBeRemoved_);
                        }
                        break;
                    }
                } while (cur != null && !this.cachedPFunction_cache.compareAndSet(inliningTarget, original, update));
            }
        }

        /**
         * One cached callee with its direct call node, its code-stable assumption and storage for
         * the inlined invoke helper.
         */
        @GeneratedBy(TpSlotRepr.ReprPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class CachedPFunctionData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Next older entry. Published entries never change this link, and removals build
             * copies instead.
             */
            @Node.Child CachedPFunctionData next_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int cachedPFunction_state_0_;
            /**
             * The PFunction compared by identity on the fast path.
             */
            @CompilerDirectives.CompilationFinal PFunction cachedCallee_;
            /**
             * A direct call node created for cachedCallee_ when the entry is added.
             */
            @Node.Child DirectCallNode callNode_;
            /**
             * Backing field for the inlined direct-invoke helper.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext cachedPFunction_invoke__field1_;
            /**
             * Code-stable assumption of cachedCallee_, read when the entry was added. Once it
             * becomes invalid, the entry is removed on the next fast-path walk.
             */
            @CompilerDirectives.CompilationFinal Assumption assumption0_;

            CachedPFunctionData(CachedPFunctionData next_) {
                this.next_ = next_;
            }

            /**
             * Returns a copy of this entry whose chain no longer contains toBeRemoved_. Example:
             * for A→B→C, A.remove(C) copies B with next set to C.next (null), then copies A
             * pointing to that copy, giving A'→B' and leaving the old list unchanged.
             */
            CachedPFunctionData remove(Node inliningTarget, CachedPFunctionData toBeRemoved_) {
                CachedPFunctionData newNext = this.next_;
                if (newNext != null) {
                    if (toBeRemoved_ == newNext) {
                        newNext = newNext.next_;
                    } else {
                        newNext = newNext.remove(this, toBeRemoved_);
                    }
                }
                // The copy is adopted by the given node. It reuses this entry's callee and
                // assumption, and it re-adopts the same call node and invoke child.
                CachedPFunctionData copy = inliningTarget.insert(new CachedPFunctionData(newNext));
                copy.cachedCallee_ = this.cachedCallee_;
                copy.callNode_ = copy.insert(this.callNode_);
                copy.cachedPFunction_invoke__field1_ = copy.insert(this.cachedPFunction_invoke__field1_);
                copy.assumption0_ = this.assumption0_;
                return copy;
            }

            /**
             * Gives InlineSupport access to this class's private fields for the static updaters.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Sends every call through doGeneric with uncached helpers. It caches no PFunction and
         * needs no single-context check.
         */
        @GeneratedBy(TpSlotRepr.ReprPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotRepr.ReprPythonSlotDispatcherNode implements UnadoptableNode {

            @Override
            Object executeImpl(VirtualFrame frame, Node inliningTarget, Object callable, Object type, Object self) {
                // The uncached route runs only in the interpreter, so reaching it invalidates
                // compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return TpSlotRepr.ReprPythonSlotDispatcherNode.doGeneric(frame, inliningTarget, callable, type, self, MaybeBindDescriptorNodeGen.getUncached(), CallNode.getUncached(),
                                ObjectNodesFactory.DefaultObjectReprNodeGen.getUncached());
            }
        }
    }
}
