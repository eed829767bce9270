/*
 * Calls a binary-operator type slot by its kind and compares two callables for inequality, each in
 * an inlined form and an uncached form. CallSlotBinaryOpNode picks among a per-slot cache of
 * builtin operator nodes, a Python-level reversible slot, a C extension slot and a generic builtin
 * path. The Python-level path goes through CallReversiblePythonSlotNode, which itself uses
 * RichCompareCallablesNotEqual. In each cached form, the first call on a kind of input runs
 * executeAndSpecialize, which builds caches and sets bits in an int state. Later calls test those
 * bits in execute and take the matching cached path without rebuilding anything.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.method.PMethodBase;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the node implementations for the binary slot operations, each reachable only through its
 * static inline, create or getUncached methods.
 */
@GeneratedBy(TpSlotBinaryOp.class)
public final class TpSlotBinaryOpFactory {

    /**
     * Hands out CallSlotBinaryOpNode instances, either as one shared uncached object or as an
     * inlined object whose state lives in fields of a host node.
     */
    @GeneratedBy(TpSlotBinaryOp.CallSlotBinaryOpNode.class)
    public static final class CallSlotBinaryOpNodeGen {

        /**
         * Returns the single shared Uncached instance, which caches nothing and tests the slot
         * kind on every call.
         */
        @NeverDefault
        public static TpSlotBinaryOp.CallSlotBinaryOpNode getUncached() {
            return CallSlotBinaryOpNodeGen.UNCACHED;
        }

        /**
         * The annotations ask the host for a 4-bit state field and four node references, in that
         * order. Inlined's constructor reads them as state index 0 and references 1 to 4, so the
         * annotation order and those indices must stay in step.
         */
        @NeverDefault
        public static TpSlotBinaryOp.CallSlotBinaryOpNode inline(@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds only field handles and no per-call-site data of its own. Every read and write goes
         * through the host node passed as inliningTarget, so one instance can serve many hosts; it
         * is never adopted into a tree or replaced.
         */
        @GeneratedBy(TpSlotBinaryOp.CallSlotBinaryOpNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotBinaryOp.CallSlotBinaryOpNode implements UnadoptableNode {

            /**
             * Bit 0b1 is the per-slot builtin cache, 0b10 the generic builtin path, 0b100 the
             * Python slot path and 0b1000 the native path. Zero means nothing has been specialized
             * yet.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of a singly linked list of cached builtin entries, newest first, holding at
             * most three entries.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<TpSlotBinaryOp.CallReversiblePythonSlotNode> callPython_callPython_;
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            private final InlineSupport.ReferenceField<CallGenericComplexBuiltinData> callGenericComplexBuiltin_cache;

            /**
             * The assert checks that the host was prepared for this node type before any field
             * handle is bound.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotBinaryOp.CallSlotBinaryOpNode.class);
                this.state_0_ = target.getState(0, 4);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_callPython_ = target.getReference(2, TpSlotBinaryOp.CallReversiblePythonSlotNode.class);
                this.callNative_cache = target.getReference(3, CallNativeData.class);
                this.callGenericComplexBuiltin_cache = target.getReference(4, CallGenericComplexBuiltinData.class);
            }

            /**
             * Tries each active path in a fixed order: cached builtin, Python, native, then
             * generic builtin. The first one whose bit is set, whose slot type matches and whose
             * cache is present handles the call. If none applies, the call falls through to
             * specialization.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Node inliningTarget, TpSlot slotValue, Object leftValue, Object rightValue, Object leftTypeValue, TpSlot rightSlotValue, Object rightTypeValue, boolean reflectedValue, TpSlotBinaryOp.ReversibleSlot reversibleSlotValue) {
                int state_0 = this.state_0_.get(inliningTarget);
                if ((state_0 != 0 /* is-active */)) {
                    // The list is walked only while the generic builtin path has not replaced it.
                    // That replacement clears bit 0b1, so this test then fails at once.
                    if ((((state_0 & 0b1)) != 0 /* is-state_0 callCachedBuiltin */) && (slotValue instanceof TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>)) {
                        CallCachedBuiltinData s1_ = callCachedBuiltin_cache.get(inliningTarget);
                        while (s1_ != null) {
                            // Entries match by identity, not equality. Two distinct but equal slot
                            // objects therefore take two entries.
                            if (s1_.cachedSlot_ == (TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>) slotValue) {
                                return callCachedBuiltin(frameValue, (TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>) slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, s1_.cachedSlot_, s1_.slotNode_);
                            }
                            s1_ = s1_.next_;
                        }
                    }
                    // The cached node is read again and null-checked before use, so a set bit
                    // alone never leads to calling through an empty field.
                    if ((((state_0 & 0b100)) != 0 /* is-state_0 callPython */) && (slotValue instanceof TpSlotBinaryOp.TpSlotReversiblePython)) {
                        TpSlotBinaryOp.CallReversiblePythonSlotNode s2_ = callPython_callPython_.get(inliningTarget);
                        if (s2_ != null) {
                            return callPython(frameValue, (TpSlotBinaryOp.TpSlotReversiblePython) slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, s2_);
                        }
                    }
                    if ((((state_0 & 0b1000)) != 0 /* is-state_0 callNative */) && (slotValue instanceof TpSlot.TpSlotCExtNative)) {
                        CallNativeData s3_ = callNative_cache.get(inliningTarget);
                        if (s3_ != null) {
                            return callNative(frameValue, s3_, (TpSlot.TpSlotCExtNative) slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, s3_.ensurePythonObjectNode_, INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_, INLINED_CALL_NATIVE_ARG_TO_NATIVE_NODE_, s3_.boundaryCallData_, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, s3_.checkResultNode_);
                        }
                    }
                    // Reached for a builtin slot only when no cached entry matched, or when the
                    // per-slot list is no longer active.
                    if ((((state_0 & 0b10)) != 0 /* is-state_0 callGenericComplexBuiltin */) && (slotValue instanceof TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>)) {
                        CallGenericComplexBuiltinData s4_ = callGenericComplexBuiltin_cache.get(inliningTarget);
                        if (s4_ != null) {
                            return callGenericComplexBuiltin(frameValue, s4_, (TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>) slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                        }
                    }
                }
                // Specialization changes the state bits, so any compiled code built on the old
                // bits is thrown away and this call continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue);
            }

            /**
             * Re-reads the state and picks the first path whose slot type fits, records it in the
             * caches and state bits, then calls it. A builtin slot tries the per-slot list first
             * and turns to the generic path only once the list is full.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, TpSlot slotValue, Object leftValue, Object rightValue, Object leftTypeValue, TpSlot rightSlotValue, Object rightTypeValue, boolean reflectedValue, TpSlotBinaryOp.ReversibleSlot reversibleSlotValue) {
                int state_0 = this.state_0_.get(inliningTarget);
                // New per-slot entries are added only while the generic builtin path is inactive;
                // once it is active, builtin slots never return to per-slot caching.
                if (((state_0 & 0b10)) == 0 /* is-not-state_0 callGenericComplexBuiltin */ && slotValue instanceof TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>) {
                    // Loops only when the compare-and-set below loses a race with another thread.
                    // The search then restarts from the new list head.
                    while (true) {
                        int s1_threshold_ = 0;
                        CallCachedBuiltinData s1_ = callCachedBuiltin_cache.getVolatile(inliningTarget);
                        CallCachedBuiltinData s1_original_ = s1_;
                        // Counts the entries passed over while searching, so the count equals the
                        // list length when no entry matches.
                        while (s1_ != null && s1_.cachedSlot_ != (TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>) slotValue) {
                            s1_threshold_++;
                            s1_ = s1_.next_;
                        }
                        // At most three distinct builtin slots are cached. For example, with A, B
                        // and C cached, a fourth slot D walks three entries, leaves the count at 3
                        // and creates nothing. D then falls through to the generic builtin path
                        // below.
                        if (s1_ == null && s1_threshold_ < 3) {
                            // The new entry points at the old head, so it is prepended and the
                            // older entries stay reachable behind it.
                            s1_ = inliningTarget.insert(new CallCachedBuiltinData(s1_original_));
                            s1_.cachedSlot_ = (TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>) slotValue;
                            // The operator node comes from the slot itself and is adopted as a
                            // child of the entry, not of the host.
                            s1_.slotNode_ = (TpSlotBinaryOp.BinaryOpBuiltinNode) s1_.insert((s1_.cachedSlot_).createOpSlotNode());
                            // Publishes the entry only if the head is still the one read earlier.
                            // Otherwise the new entry is dropped and the search repeats, so a slot
                            // added by another thread is found rather than cached twice.
                            if (!callCachedBuiltin_cache.compareAndSet(inliningTarget, s1_original_, s1_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add-state_0 callCachedBuiltin */;
                            this.state_0_.set(inliningTarget, state_0);
                        }
                        // Covers both a freshly published entry and one another thread added
                        // first. The state is written only if bit 0b1 is not already set.
                        if (s1_ != null) {
                            int __original_state_0 = state_0;
                            state_0 = state_0 | 0b1 /* add-state_0 callCachedBuiltin */;
                            if (__original_state_0 != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            return callCachedBuiltin(frameValue, (TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>) slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, s1_.cachedSlot_, s1_.slotNode_);
                        }
                        // No entry was found and the limit was reached, so the builtin slot must
                        // go on to a later branch.
                        break;
                    }
                }
                // A new Python slot node is built each time this branch runs, which happens only
                // while the fast path cannot find one stored.
                if (slotValue instanceof TpSlotBinaryOp.TpSlotReversiblePython) {
                    TpSlotBinaryOp.CallReversiblePythonSlotNode s2_ = inliningTarget.insert(CallReversiblePythonSlotNodeGen.create());
                    // A null here would look like an empty cache to the fast path, so it is
                    // rejected at once.
                    Objects.requireNonNull(s2_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the node's own fields visible to other threads before the reference to
                    // it is stored, so the fast path never sees a half-built node.
                    VarHandle.storeStoreFence();
                    callPython_callPython_.set(inliningTarget, s2_);
                    state_0 = state_0 | 0b100 /* add-state_0 callPython */;
                    this.state_0_.set(inliningTarget, state_0);
                    return callPython(frameValue, (TpSlotBinaryOp.TpSlotReversiblePython) slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, s2_);
                }
                // The three child nodes built here live in the CallNativeData holder. The
                // thread-state, conversion and result-conversion nodes are shared static inlined
                // objects that keep their own state in that same holder's fields.
                if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                    CallNativeData s3_ = inliningTarget.insert(new CallNativeData());
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__ = s3_.insert((CExtNodes.EnsurePythonObjectNode.create()));
                    Objects.requireNonNull(ensurePythonObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.ensurePythonObjectNode_ = ensurePythonObjectNode__;
                    // The boundary call data is created for the holder s3_, not for the host node.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = s3_.insert((IndirectCallData.BoundaryCallData.createFor(s3_)));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.boundaryCallData_ = boundaryCallData__;
                    ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode__ = s3_.insert((ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create()));
                    Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.checkResultNode_ = checkResultNode__;
                    VarHandle.storeStoreFence();
                    callNative_cache.set(inliningTarget, s3_);
                    state_0 = state_0 | 0b1000 /* add-state_0 callNative */;
                    this.state_0_.set(inliningTarget, state_0);
                    return callNative(frameValue, s3_, (TpSlot.TpSlotCExtNative) slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, ensurePythonObjectNode__, INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_, INLINED_CALL_NATIVE_ARG_TO_NATIVE_NODE_, boundaryCallData__, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, checkResultNode__);
                }
                // The generic builtin path handles any builtin slot. Its holder is published
                // first, then the per-slot list is dropped and bit 0b1 cleared, so later builtin
                // calls skip the list entirely.
                if (slotValue instanceof TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>) {
                    CallGenericComplexBuiltinData s4_ = inliningTarget.insert(new CallGenericComplexBuiltinData());
                    VarHandle.storeStoreFence();
                    callGenericComplexBuiltin_cache.set(inliningTarget, s4_);
                    callCachedBuiltin_cache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffe /* remove-state_0 callCachedBuiltin */;
                    state_0 = state_0 | 0b10 /* add-state_0 callGenericComplexBuiltin */;
                    this.state_0_.set(inliningTarget, state_0);
                    return callGenericComplexBuiltin(frameValue, s4_, (TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>) slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                }
                // Reached only when the slot is none of the three known kinds. Every argument is
                // kept in the exception for diagnosis.
                throw CallSlotBinaryOpNodeGen.newUnsupportedSpecializationException9LLLLLLLZL(this, inliningTarget, slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue);
            }

        }

        /**
         * Checks the slot kind on each call in the order Python, native, builtin, and passes in
         * uncached helper nodes. A builtin slot always takes the generic path here, since no
         * per-slot cache exists.
         */
        @GeneratedBy(TpSlotBinaryOp.CallSlotBinaryOpNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotBinaryOp.CallSlotBinaryOpNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, TpSlot slotValue, Object leftValue, Object rightValue, Object leftTypeValue, TpSlot rightSlotValue, Object rightTypeValue, boolean reflectedValue, TpSlotBinaryOp.ReversibleSlot reversibleSlotValue) {
                // Keeps this call in the interpreter, since it holds no state to specialize on.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slotValue instanceof TpSlotBinaryOp.TpSlotReversiblePython) {
                    return callPython(frameValue, (TpSlotBinaryOp.TpSlotReversiblePython) slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, CallReversiblePythonSlotNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                    // inliningTarget stands in for the native data holder. One uncached conversion
                    // node serves both the self and the argument conversions.
                    return callNative(frameValue, inliningTarget, (TpSlot.TpSlotCExtNative) slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, PythonContext.GetThreadStateNode.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), CApiTransitionsFactory.NativeToPythonInternalNodeGen.getUncached(), ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>) {
                    return callGenericComplexBuiltin(frameValue, inliningTarget, (TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?>) slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                }
                throw CallSlotBinaryOpNodeGen.newUnsupportedSpecializationException9LLLLLLLZL(this, inliningTarget, slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue);
            }

        }

        /**
         * One node in the linked list of cached builtin slots, pairing a slot with the operator
         * node it created.
         */
        @GeneratedBy(TpSlotBinaryOp.CallSlotBinaryOpNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * The next older entry, or null at the end of the list.
             */
            @Child CallCachedBuiltinData next_;
            /**
             * Treated as a constant by compiled code, which is sound because an entry's slot is
             * set only before the entry is published.
             */
            @CompilerDirectives.CompilationFinal TpSlotBinaryOp.TpSlotBinaryOpBuiltin<?> cachedSlot_;
            @Child TpSlotBinaryOp.BinaryOpBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Holds the per-call-site state of the native path. The fields marked for unsafe access
         * are written only through the static handles below, on behalf of the shared inlined
         * helper nodes.
         */
        @GeneratedBy(TpSlotBinaryOp.CallSlotBinaryOpNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Shared bit field: bits 0 to 1 belong to the thread-state node, bits 2 to 10 to the
             * self conversion and bits 11 to 19 to the argument conversion.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            /**
             * Bits 0 to 20 belong to the native-to-Python conversion node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_1_;
            @Child CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
            /**
             * These three references and the three below belong to two separate to-native
             * conversion nodes, so their states never mix.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_selfToNativeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_selfToNativeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_selfToNativeNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_argToNativeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_argToNativeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_argToNativeNode__field3_;
            @Child IndirectCallData.BoundaryCallData boundaryCallData_;
            /**
             * Five references used by the native-to-Python conversion node, two of them plain
             * objects rather than nodes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callNative_toPythonNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode callNative_toPythonNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNative_toPythonNode__field5_;
            @Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;

            CallNativeData() {
            }

            /**
             * Gives the static handle factories access to this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Holds the state of the inlined indirect invoke node for the generic builtin path: 3
         * state bits and two references.
         */
        @GeneratedBy(TpSlotBinaryOp.CallSlotBinaryOpNode.class)
        @DenyReplace
        private static final class CallGenericComplexBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericComplexBuiltin_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callGenericComplexBuiltin_invoke__field1_;
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallNode callGenericComplexBuiltin_invoke__field2_;

            CallGenericComplexBuiltinData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * Handle on callNative_state_0_, split into sub-ranges by the helper nodes below.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_BINARY_OP_NODE_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");
        /**
         * The thread-state node gets a 2-bit window, bits 0 to 1.
         */
        private static final PythonContext.GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, CALL_NATIVE_CALL_SLOT_BINARY_OP_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));
        /**
         * subUpdater(2, 9) gives bits 2 to 10 to the self conversion. The argument conversion
         * below takes bits 11 to 19, so the two windows do not overlap.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_SELF_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_BINARY_OP_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_selfToNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_selfToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_selfToNativeNode__field3_", Node.class)));
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_ARG_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_BINARY_OP_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(11, 9), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_argToNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_argToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_argToNativeNode__field3_", Node.class)));
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_BINARY_OP_NODE_CALL_NATIVE_STATE_1_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_1_");
        /**
         * subUpdater(0, 21) gives the conversion back to Python bits 0 to 20 of the second state
         * int.
         */
        private static final CApiTransitions.NativeToPythonInternalNode INLINED_CALL_NATIVE_TO_PYTHON_NODE_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, CALL_NATIVE_CALL_SLOT_BINARY_OP_NODE_CALL_NATIVE_STATE_1_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field1_", Object.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field2_", Object.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field3_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field4_", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        private static final InlineSupport.StateField CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_BINARY_OP_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_state_0_");
        /**
         * The invoke node uses bits 0 to 2 of the generic holder's state plus its two reference
         * fields.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_BINARY_OP_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field1_", ExecutionContext.CallContext.class), InlineSupport.ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field2_", IndirectCallNode.class)));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Kept out of compiled code because building the exception is rare and slow.
         * reflectedValue is boxed into the argument array.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException9LLLLLLLZL(Node node, Object inliningTarget, Object slotValue, Object leftValue, Object rightValue, Object leftTypeValue, Object rightSlotValue, Object rightTypeValue, boolean reflectedValue, Object reversibleSlotValue) {
            return new UnsupportedSpecializationException(node, null, new Object[] {inliningTarget, slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue});
        }

    }

    /**
     * A normal node with one specialization. Its helpers are inlined into this node's own fields,
     * and the node itself serves as their inlining target.
     */
    @GeneratedBy(TpSlotBinaryOp.CallReversiblePythonSlotNode.class)
    static final class CallReversiblePythonSlotNodeGen extends TpSlotBinaryOp.CallReversiblePythonSlotNode {

        /**
         * Layout of state_0_: bit 0 marks the active path, bits 1 to 8 the slot lookup, 9 to 14
         * the not-equal node, 15 to 20 three 2-bit profiles and 21 to 27 the dispatcher, 28 bits
         * in total.
         */
        private static final InlineSupport.StateField STATE_0_CallReversiblePythonSlotNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_SELF_SLOTS_NODE_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, STATE_0_CallReversiblePythonSlotNode_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSelfSlotsNode__field1_", Object.class)));
        /**
         * The 6-bit window here must match the bits = 6 required by
         * RichCompareCallablesNotEqualNodeGen.inline.
         */
        private static final TpSlotBinaryOp.RichCompareCallablesNotEqual INLINED_NE_NODE_ = RichCompareCallablesNotEqualNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotBinaryOp.RichCompareCallablesNotEqual.class, STATE_0_CallReversiblePythonSlotNode_UPDATER.subUpdater(9, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "neNode__field1_", Node.class)));
        /**
         * Each condition profile needs 2 bits of state.
         */
        private static final InlinedConditionProfile INLINED_DISPATCH_R1PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_CallReversiblePythonSlotNode_UPDATER.subUpdater(15, 2)));
        private static final InlinedConditionProfile INLINED_DISPATCH_LPROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_CallReversiblePythonSlotNode_UPDATER.subUpdater(17, 2)));
        private static final InlinedConditionProfile INLINED_DISPATCH_R2PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_CallReversiblePythonSlotNode_UPDATER.subUpdater(19, 2)));
        /**
         * The dispatcher takes 7 bits and three reference fields, the last typed as a call node.
         */
        private static final PythonDispatchers.BinaryPythonSlotDispatcherNode INLINED_DISPATCHER_NODE_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class, STATE_0_CallReversiblePythonSlotNode_UPDATER.subUpdater(21, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field3_", CallNode.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Set only once, just before bit 0 is raised. The fast path treats null as not yet
         * specialized.
         */
        @Child private IsSubtypeNode isSubtypeNode_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSelfSlotsNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node neNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private CallNode dispatcherNode__field3_;

        private CallReversiblePythonSlotNodeGen() {
        }

        /**
         * Takes the cached path only when bit 0 is set and the subtype node is present. Otherwise
         * it specializes first.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(VirtualFrame frameValue, TpSlotBinaryOp.TpSlotReversiblePython slotValue, Object leftValue, Object rightValue, Object leftTypeValue, TpSlot rightSlotValue, Object rightTypeValue, boolean reflectedValue, TpSlotBinaryOp.ReversibleSlot reversibleSlotValue) {
            int state_0 = this.state_0_;
            if ((state_0 & 0b1) != 0 /* is-state_0 callPython */) {
                IsSubtypeNode isSubtypeNode__ = this.isSubtypeNode_;
                if (isSubtypeNode__ != null) {
                    // The inlined static helpers keep their state in this node's fields, so this
                    // node is passed as their target.
                    Node inliningTarget = this;
                    return callPython(frameValue, slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, inliningTarget, isSubtypeNode__, INLINED_GET_SELF_SLOTS_NODE_, INLINED_NE_NODE_, INLINED_DISPATCH_R1PROFILE_, INLINED_DISPATCH_LPROFILE_, INLINED_DISPATCH_R2PROFILE_, INLINED_DISPATCHER_NODE_);
                }
            }
            // Specializing writes state_0_, so compiled code that relied on the old value is
            // dropped first.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue);
        }

        /**
         * The only specialization always applies. This method builds the subtype node, publishes
         * it behind a store fence, sets bit 0 and makes the call, so it cannot throw for
         * unsupported input.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, TpSlotBinaryOp.TpSlotReversiblePython slotValue, Object leftValue, Object rightValue, Object leftTypeValue, TpSlot rightSlotValue, Object rightTypeValue, boolean reflectedValue, TpSlotBinaryOp.ReversibleSlot reversibleSlotValue) {
            int state_0 = this.state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            IsSubtypeNode isSubtypeNode__ = insert(IsSubtypeNode.create());
            Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.isSubtypeNode_ = isSubtypeNode__;
            state_0 = state_0 | 0b1 /* add-state_0 callPython */;
            this.state_0_ = state_0;
            return callPython(frameValue, slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, inliningTarget, isSubtypeNode__, INLINED_GET_SELF_SLOTS_NODE_, INLINED_NE_NODE_, INLINED_DISPATCH_R1PROFILE_, INLINED_DISPATCH_LPROFILE_, INLINED_DISPATCH_R2PROFILE_, INLINED_DISPATCHER_NODE_);
        }

        /**
         * Returns a new node with empty state, so each call site profiles on its own.
         */
        @NeverDefault
        public static TpSlotBinaryOp.CallReversiblePythonSlotNode create() {
            return new CallReversiblePythonSlotNodeGen();
        }

        @NeverDefault
        public static TpSlotBinaryOp.CallReversiblePythonSlotNode getUncached() {
            return CallReversiblePythonSlotNodeGen.UNCACHED;
        }

        /**
         * Stateless variant that passes uncached helpers to the same callPython logic.
         */
        @GeneratedBy(TpSlotBinaryOp.CallReversiblePythonSlotNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotBinaryOp.CallReversiblePythonSlotNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, TpSlotBinaryOp.TpSlotReversiblePython slotValue, Object leftValue, Object rightValue, Object leftTypeValue, TpSlot rightSlotValue, Object rightTypeValue, boolean reflectedValue, TpSlotBinaryOp.ReversibleSlot reversibleSlotValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                Node inliningTarget = this;
                // One shared uncached profile object serves all three profile parameters, since
                // uncached profiles record nothing.
                return callPython(frameValue, slotValue, leftValue, rightValue, leftTypeValue, rightSlotValue, rightTypeValue, reflectedValue, reversibleSlotValue, inliningTarget, IsSubtypeNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), RichCompareCallablesNotEqualNodeGen.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
            }

        }
        private static final Uncached UNCACHED = new CallReversiblePythonSlotNodeGen.Uncached();

    }

    /**
     * Hands out inline and uncached forms of a boolean inequality test between two callables, with
     * special cases for identity, None, builtins, functions and methods, and a rich-compare
     * fallback.
     */
    @GeneratedBy(TpSlotBinaryOp.RichCompareCallablesNotEqual.class)
    @SuppressWarnings("javadoc")
    protected static final class RichCompareCallablesNotEqualNodeGen {

        @NeverDefault
        public static TpSlotBinaryOp.RichCompareCallablesNotEqual getUncached() {
            return RichCompareCallablesNotEqualNodeGen.UNCACHED;
        }

        /**
         * Needs 6 state bits, one per specialization, plus one reference for the fallback holder.
         */
        @NeverDefault
        public static TpSlotBinaryOp.RichCompareCallablesNotEqual inline(@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Stateless apart from field handles into the host, like the other inlined form in this
         * file.
         */
        @GeneratedBy(TpSlotBinaryOp.RichCompareCallablesNotEqual.class)
        @DenyReplace
        private static final class Inlined extends TpSlotBinaryOp.RichCompareCallablesNotEqual implements UnadoptableNode {

            /**
             * Bits: 0b1 identical, 0b10 builtins, 0b100 functions, 0b1000 methods, 0b10000 None,
             * 0b100000 generic fallback.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<FallbackData> fallback_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotBinaryOp.RichCompareCallablesNotEqual.class);
                this.state_0_ = target.getState(0, 6);
                this.fallback_cache = target.getReference(1, FallbackData.class);
            }

            /**
             * Lets the fallback run only when no inactive specific case would fit. If the None,
             * builtin, function or method case fits but is not yet active, it returns false, and
             * the call goes to specialization so that case gets activated. Identity is not tested,
             * so identical values can reach the fallback.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object left, Object right) {
                if ((((state_0 & 0b10000)) == 0 /* is-not-state_0 noneFastPath */) && ((PGuards.isNone(left)) || (PGuards.isNone(right)))) {
                    return false;
                }
                if ((((state_0 & 0b10)) == 0 /* is-not-state_0 doBuiltins */) && (left instanceof PBuiltinFunction && right instanceof PBuiltinFunction)) {
                    return false;
                }
                if ((((state_0 & 0b100)) == 0 /* is-not-state_0 doFunctions */) && (left instanceof PFunction && right instanceof PFunction)) {
                    return false;
                }
                if ((((state_0 & 0b1000)) == 0 /* is-not-state_0 doMethods */) && (left instanceof PMethodBase && right instanceof PMethodBase)) {
                    return false;
                }
                return true;
            }

            /**
             * Tests active cases in order: identity, None, builtins, functions, methods, then
             * fallback. A miss on every one leads to specialization.
             */
            @Override
            public boolean execute(VirtualFrame frame, Node inliningTarget, Object leftValue, Object rightValue) {
                int state_0 = this.state_0_.get(inliningTarget);
                if ((state_0 != 0 /* is-active */)) {
                    // One mask test skips both fast-path checks when neither is active.
                    if ((((state_0 & 0b10001)) != 0 /* is-state_0 areIdenticalFastPath || noneFastPath */)) {
                        if ((((state_0 & 0b1)) != 0 /* is-state_0 areIdenticalFastPath */) && (leftValue == rightValue)) {
                            return areIdenticalFastPath(leftValue, rightValue);
                        }
                        if ((((state_0 & 0b10000)) != 0 /* is-state_0 noneFastPath */) && ((PGuards.isNone(leftValue)) || (PGuards.isNone(rightValue)))) {
                            return noneFastPath(leftValue, rightValue);
                        }
                    }
                    if ((((state_0 & 0b10)) != 0 /* is-state_0 doBuiltins */) && (leftValue instanceof PBuiltinFunction && rightValue instanceof PBuiltinFunction)) {
                        return doBuiltins((PBuiltinFunction) leftValue, (PBuiltinFunction) rightValue);
                    }
                    if ((((state_0 & 0b100)) != 0 /* is-state_0 doFunctions */) && (leftValue instanceof PFunction && rightValue instanceof PFunction)) {
                        return doFunctions((PFunction) leftValue, (PFunction) rightValue);
                    }
                    if ((((state_0 & 0b1000)) != 0 /* is-state_0 doMethods */) && (leftValue instanceof PMethodBase && rightValue instanceof PMethodBase)) {
                        return doMethods((PMethodBase) leftValue, (PMethodBase) rightValue);
                    }
                    // The holder is null-checked and the guard rechecked, since a specific case
                    // may now fit that the fallback must not take.
                    if ((((state_0 & 0b100000)) != 0 /* is-state_0 doGenericRuntimeObjects */)) {
                        FallbackData fallbackData_ = fallback_cache.get(inliningTarget);
                        if ((fallbackData_) != null && fallbackGuard_(state_0, inliningTarget, leftValue, rightValue)) {
                            return doGenericRuntimeObjects(frame, fallbackData_, leftValue, rightValue, INLINED_FALLBACK_NE_NODE_);
                        }
                    }
                }
                // The state is about to change, so compiled code is dropped before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, leftValue, rightValue);
            }

            /**
             * Picks the first case that fits, sets its bit, and returns its result. Identity comes
             * first, then the typed cases for values that are not None, then the fallback; None on
             * either side goes last.
             */
            private boolean executeAndSpecialize(VirtualFrame frame, Node inliningTarget, Object leftValue, Object rightValue) {
                int state_0 = this.state_0_.get(inliningTarget);
                // Identity is chosen only while no builtin, function or method case is active.
                // With state 0b100 and the same PFunction on both sides, this test fails and the
                // call reaches the function case below.
                if (((state_0 & 0b1110)) == 0 /* only-active areIdenticalFastPath */ && (leftValue == rightValue)) {
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1 /* add-state_0 areIdenticalFastPath */);
                    return areIdenticalFastPath(leftValue, rightValue);
                }
                // If either value is None, all typed and fallback cases are skipped and the None
                // case is used.
                if (!(PGuards.isNone(leftValue)) && !(PGuards.isNone(rightValue))) {
                    if (leftValue instanceof PBuiltinFunction && rightValue instanceof PBuiltinFunction) {
                        // Activating a typed case clears the identity bit. For example, state 0b1
                        // with two different builtins becomes 0b10, and later identical builtins
                        // go to the builtin case.
                        state_0 = state_0 & 0xfffffffe /* remove-state_0 areIdenticalFastPath */;
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b10 /* add-state_0 doBuiltins */);
                        return doBuiltins((PBuiltinFunction) leftValue, (PBuiltinFunction) rightValue);
                    }
                    if (leftValue instanceof PFunction && rightValue instanceof PFunction) {
                        state_0 = state_0 & 0xfffffffe /* remove-state_0 areIdenticalFastPath */;
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b100 /* add-state_0 doFunctions */);
                        return doFunctions((PFunction) leftValue, (PFunction) rightValue);
                    }
                    if (leftValue instanceof PMethodBase && rightValue instanceof PMethodBase) {
                        state_0 = state_0 & 0xfffffffe /* remove-state_0 areIdenticalFastPath */;
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1000 /* add-state_0 doMethods */);
                        return doMethods((PMethodBase) leftValue, (PMethodBase) rightValue);
                    }
                    // A fresh fallback holder is built and published behind a store fence. The
                    // identity bit is kept, unlike in the typed cases.
                    FallbackData fallbackData__ = inliningTarget.insert(new FallbackData());
                    VarHandle.storeStoreFence();
                    fallback_cache.set(inliningTarget, fallbackData__);
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b100000 /* add-state_0 doGenericRuntimeObjects */);
                    return doGenericRuntimeObjects(frame, fallbackData__, leftValue, rightValue, INLINED_FALLBACK_NE_NODE_);
                }
                // At least one side is None here, because the condition above failed.
                this.state_0_.set(inliningTarget, state_0 = state_0 | 0b10000 /* add-state_0 noneFastPath */);
                return noneFastPath(leftValue, rightValue);
            }

        }

        /**
         * Stateless form that applies the same case order on every call and always tries identity
         * first, since it has no state to remember other cases.
         */
        @GeneratedBy(TpSlotBinaryOp.RichCompareCallablesNotEqual.class)
        @DenyReplace
        private static final class Uncached extends TpSlotBinaryOp.RichCompareCallablesNotEqual implements UnadoptableNode {

            @Override
            public boolean execute(VirtualFrame frame, Node inliningTarget, Object leftValue, Object rightValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (leftValue == rightValue) {
                    return areIdenticalFastPath(leftValue, rightValue);
                }
                if (!(PGuards.isNone(leftValue)) && !(PGuards.isNone(rightValue))) {
                    if (leftValue instanceof PBuiltinFunction && rightValue instanceof PBuiltinFunction) {
                        return doBuiltins((PBuiltinFunction) leftValue, (PBuiltinFunction) rightValue);
                    }
                    if (leftValue instanceof PFunction && rightValue instanceof PFunction) {
                        return doFunctions((PFunction) leftValue, (PFunction) rightValue);
                    }
                    if (leftValue instanceof PMethodBase && rightValue instanceof PMethodBase) {
                        return doMethods((PMethodBase) leftValue, (PMethodBase) rightValue);
                    }
                    // inliningTarget stands in for the fallback holder, and the comparison node is
                    // the uncached one.
                    return doGenericRuntimeObjects(frame, inliningTarget, leftValue, rightValue, PyObjectRichCompareBool.getUncached());
                }
                return noneFastPath(leftValue, rightValue);
            }

        }

        /**
         * Holds the state of the inlined rich-compare node used by the fallback: 15 bits and two
         * references.
         */
        @GeneratedBy(TpSlotBinaryOp.RichCompareCallablesNotEqual.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode fallback_neNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_neNode__field2_;

            FallbackData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        private static final InlineSupport.StateField FALLBACK_RICH_COMPARE_CALLABLES_NOT_EQUAL_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        /**
         * The rich-compare node gets bits 0 to 14 of the holder's state and its two reference
         * fields.
         */
        private static final PyObjectRichCompareBool INLINED_FALLBACK_NE_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, FALLBACK_RICH_COMPARE_CALLABLES_NOT_EQUAL_FALLBACK_STATE_0_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_neNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_neNode__field2_", Node.class)));
        /**
         * Shared stateless instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

    }
}
