/*
 * Calls a Python function object through one of three strategies that a call-site node moves
 * through in order. The first is a list of entries keyed by function identity and guarded by the
 * code-stable assumption. The second is a list keyed by the RootNode of the function's code. The
 * last is a megamorphic path through an indirect invoke node. Bits 0-2 of a six-bit state field
 * mark which strategy is active, and bits 3-5 belong to the inlined indirect invoke node. The
 * execute fast path reads those bits and walks the entry lists; on a miss it calls
 * executeAndSpecialize, which adds an entry below PythonOptions.getCallSiteInlineCacheMaxDepth()
 * or else moves to the next strategy. The call-node holder at the end only wires inlined argument
 * creation and direct invoke onto one state int.
 */
package com.oracle.graal.python.nodes.call;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.Assumption;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.DirectCallNode;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.RootNode;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

/**
 * Groups the node implementations for the dispatchers declared in CallDispatchers.
 */
@GeneratedBy(CallDispatchers.class)
public final class CallDispatchersFactory {

    /**
     * Supplies the shared uncached variant and inlined variants of FunctionCachedInvokeNode, whose
     * storage lives in the node that inlines them.
     */
    @GeneratedBy(CallDispatchers.FunctionCachedInvokeNode.class)
    public static final class FunctionCachedInvokeNodeGen {

        /**
         * Handle to each identity entry's own state int, so that every entry can hold the state
         * bits of the direct invoke node inlined into it.
         */
        private static final InlineSupport.StateField CALL_FUNCTION_CACHED_FUNCTION_CACHED_INVOKE_NODE_CALL_FUNCTION_CACHED_STATE_0_UPDATER = InlineSupport.StateField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_state_0_");

        /**
         * Same handle as above, for the state int of each root-node entry.
         */
        private static final InlineSupport.StateField CALL_FUNCTION_CACHED_CT_FUNCTION_CACHED_INVOKE_NODE_CALL_FUNCTION_CACHED_CT_STATE_0_UPDATER = InlineSupport.StateField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_state_0_");

        /**
         * One static inlined direct invoke node serves all identity entries; its state is bits 0-2
         * of the entry's state int and its reference is the entry's CallContext field, because the
         * entry itself is passed as the inlining node when calling.
         */
        private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CALL_FUNCTION_CACHED_INVOKE_ = FunctionDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class, FunctionCachedInvokeNodeGen.CALL_FUNCTION_CACHED_FUNCTION_CACHED_INVOKE_NODE_CALL_FUNCTION_CACHED_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_invoke__field1_", ExecutionContext.CallContext.class)));

        /**
         * Counterpart of the shared direct invoke above, keeping its bits and CallContext in each
         * root-node entry.
         */
        private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CALL_FUNCTION_CACHED_CT_INVOKE_ = FunctionDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class, FunctionCachedInvokeNodeGen.CALL_FUNCTION_CACHED_CT_FUNCTION_CACHED_INVOKE_NODE_CALL_FUNCTION_CACHED_CT_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_invoke__field1_", ExecutionContext.CallContext.class)));

        /**
         * One entry of the identity cache: a node in a singly linked list whose head sits in the
         * host's reference field, matched when the callee is the same PFunction instance.
         */
        @GeneratedBy(CallDispatchers.FunctionCachedInvokeNode.class)
        @DenyReplace
        private static final class CallFunctionCachedData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * New entries are built with the current head as next_ and then published as the head,
             * so the newest entry is checked first.
             */
            @Node.Child CallFunctionCachedData next_;
            /**
             * Holds the bits of the inlined direct invoke for this entry only, so entries do not
             * share invoke state.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionCached_state_0_;
            /**
             * Weak, so the cache does not keep the function alive; a cleared entry never matches
             * in execute but stays in the list and still counts toward the depth limit in
             * executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal TruffleWeakReference<PFunction> weakCachedCalleeGen__;
            /**
             * Built by CallDispatchers.createDirectCallNodeFor for the cached callee and reused on
             * every matching call.
             */
            @Node.Child DirectCallNode callNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callFunctionCached_invoke__field1_;
            /**
             * The callee's code-stable assumption at caching time; once it is invalid, execute
             * removes the entry and specializes again.
             */
            @CompilerDirectives.CompilationFinal Assumption assumption0_;

            CallFunctionCachedData(CallFunctionCachedData next_) {
                this.next_ = next_;
            }

            /**
             * Returns a fresh copy of this entry whose chain leaves out search, recursing until
             * search is the next entry; if search is not in the chain, the chain is copied
             * unchanged. For A->B->C with search C, B is copied with a null next and then A is
             * copied pointing at that copy.
             */
            CallFunctionCachedData remove(Node parent, CallFunctionCachedData search) {
                CallFunctionCachedData newNext = this.next_;
                if (newNext != null) {
                    if (search == newNext) {
                        newNext = newNext.next_;
                    } else {
                        newNext = newNext.remove(this, search);
                    }
                }
                // The copy is adopted by parent, so the new chain is part of the node tree before
                // it replaces the old one.
                CallFunctionCachedData copy = (CallFunctionCachedData) parent.insert(new CallFunctionCachedData(newNext));
                copy.weakCachedCalleeGen__ = this.weakCachedCalleeGen__;
                // Existing children are inserted again under the copy, so the call node and
                // CallContext are reused and their parent becomes the copy.
                copy.callNode_ = (DirectCallNode) copy.insert((this.callNode_));
                copy.callFunctionCached_invoke__field1_ = (ExecutionContext.CallContext) copy.insert((this.callFunctionCached_invoke__field1_));
                copy.assumption0_ = this.assumption0_;
                return copy;
            }

            /**
             * Gives the field handles above private access to this class's fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * One entry of the root-node cache, matched when the callee's code has the same RootNode
         * instance, so different functions sharing code share an entry; unlike identity entries it
         * has no assumption and no removal.
         */
        @GeneratedBy(CallDispatchers.FunctionCachedInvokeNode.class)
        @DenyReplace
        private static final class CallFunctionCachedCtData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child CallFunctionCachedCtData next_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionCachedCt_state_0_;
            /**
             * Compared by identity against callable.getCode().getRootNode() on every lookup.
             */
            @CompilerDirectives.CompilationFinal RootNode rootNode_;
            @Node.Child DirectCallNode callNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callFunctionCachedCt_invoke__field1_;

            CallFunctionCachedCtData(CallFunctionCachedCtData next_) {
                this.next_ = next_;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * A single shared instance, since the uncached node keeps no state.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Used where no specialization state can be kept: every call goes through the megamorphic
         * path with the uncached indirect invoke node.
         */
        @GeneratedBy(CallDispatchers.FunctionCachedInvokeNode.class)
        @DenyReplace
        private static final class Uncached extends CallDispatchers.FunctionCachedInvokeNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, PFunction callable, Object[] args) {
                // Any compiled code reaching this is dropped to the interpreter before the
                // indirect call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return callFunctionMegamorphic(frame, inliningTarget, callable, args, CallDispatchers.FunctionIndirectInvokeNode.getUncached());
            }
        }

        @NeverDefault
        public static CallDispatchers.FunctionCachedInvokeNode getUncached() {
            return UNCACHED;
        }

        /**
         * The five required fields map, in order, to constructor indexes 0-4: six state bits, the
         * two list heads, and the CallContext and IndirectCallNode used by the indirect invoke
         * node.
         */
        @NeverDefault
        public static CallDispatchers.FunctionCachedInvokeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 6), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = ExecutionContext.CallContext.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = IndirectCallNode.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds only field handles; all state and caches live in fields of the node passed as
         * inliningTarget, which must be the same node whose fields were given to inline.
         */
        @GeneratedBy(CallDispatchers.FunctionCachedInvokeNode.class)
        @DenyReplace
        private static final class Inlined extends CallDispatchers.FunctionCachedInvokeNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CallFunctionCachedData> callFunctionCached_cache;
            private final InlineSupport.ReferenceField<CallFunctionCachedCtData> callFunctionCachedCt_cache;
            private final InlineSupport.ReferenceField<ExecutionContext.CallContext> callFunctionMegamorphic_invoke__field1_;
            private final InlineSupport.ReferenceField<IndirectCallNode> callFunctionMegamorphic_invoke__field2_;
            private final CallDispatchers.FunctionIndirectInvokeNode callFunctionMegamorphic_invoke_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(CallDispatchers.FunctionCachedInvokeNode.class);
                // Bits 0-2 select the active strategies; bits 3-5 are handed to the indirect
                // invoke node below.
                this.state_0_ = inlineTarget.getState(0, 6);
                this.callFunctionCached_cache = inlineTarget.getReference(1, CallFunctionCachedData.class);
                this.callFunctionCachedCt_cache = inlineTarget.getReference(2, CallFunctionCachedCtData.class);
                this.callFunctionMegamorphic_invoke__field1_ = inlineTarget.getReference(3, ExecutionContext.CallContext.class);
                this.callFunctionMegamorphic_invoke__field2_ = inlineTarget.getReference(4, IndirectCallNode.class);
                // The indirect invoke node gets bits 3-5 and the two reference fields, so it
                // shares the host's storage instead of owning nodes.
                this.callFunctionMegamorphic_invoke_ = FunctionIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionIndirectInvokeNode.class, state_0_.subUpdater(3, 3), callFunctionMegamorphic_invoke__field1_, callFunctionMegamorphic_invoke__field2_));
            }

            /**
             * Loops over the entry lists are unrolled when compiled, which is why the list length
             * is bounded by the depth limit.
             */
            @ExplodeLoop
            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, PFunction callable, Object[] args) {
                int state_0 = state_0_.get(inliningTarget);
                // A zero strategy state means nothing has been specialized yet, so control goes
                // straight to the slow path at the end.
                if ((state_0 & 0b111L) != 0 /* is-active callFunctionCached || callFunctionCachedCt || callFunctionMegamorphic */) {
                    if ((state_0 & 0b1L) != 0 /* is-active callFunctionCached(PFunction, Object[], PFunction, DirectCallNode, FunctionDirectInvokeNode) */) {
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        CallFunctionCachedData s0_ = (CallFunctionCachedData) callFunctionCached_cache.get(inliningTarget);
                        while (s0_ != null) {
                            // The assumption is checked before the identity test, so any invalid
                            // entry met during the walk is removed, even one for a different
                            // function.
                            if (Assumption.isValidAssumption(s0_.assumption0_)) {
                                PFunction cachedCallee_ = (PFunction) s0_.weakCachedCalleeGen__.get();
                                // A cleared weak reference means the function was collected; the
                                // entry is skipped rather than removed.
                                if (cachedCallee_ != null) {
                                    if (callable == cachedCallee_) {
                                        return callFunctionCached(frame, s0_, callable, args, cachedCallee_, s0_.callNode_, INLINED_CALL_FUNCTION_CACHED_INVOKE_);
                                    }
                                }
                            } else {
                                // Removing an entry changes the node tree, so compiled code is
                                // invalidated first; the call is then served by a fresh
                                // specialization.
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCallFunctionCached_(inliningTarget, s0_);
                                return executeAndSpecialize(frame, inliningTarget, callable, args);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((state_0 & 0b10L) != 0 /* is-active callFunctionCachedCt(PFunction, Object[], RootNode, DirectCallNode, FunctionDirectInvokeNode) */) {
                        CallFunctionCachedCtData s1_ = (CallFunctionCachedCtData) callFunctionCachedCt_cache.get(inliningTarget);
                        while (s1_ != null) {
                            // A different function object whose code shares a cached RootNode
                            // still hits here.
                            if (callable.getCode().getRootNode() == s1_.rootNode_) {
                                return callFunctionCachedCt(frame, s1_, callable, args, s1_.rootNode_, s1_.callNode_, INLINED_CALL_FUNCTION_CACHED_CT_INVOKE_);
                            }
                            s1_ = s1_.next_;
                        }
                    }
                    // Once megamorphic, this check always succeeds because the two cache bits were
                    // cleared when it was set.
                    if ((state_0 & 0b100L) != 0 /* is-active callFunctionMegamorphic(FunctionIndirectInvokeNode) */) {
                        assert InlineSupport.validate(inliningTarget, state_0_, callFunctionMegamorphic_invoke__field1_, callFunctionMegamorphic_invoke__field2_);
                        return callFunctionMegamorphic(frame, inliningTarget, callable, args, callFunctionMegamorphic_invoke_);
                    }
                }
                // Reached on a miss in every active list, or when no strategy is active yet.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, callable, args);
            }

            /**
             * Tries the identity cache only while the root-node and megamorphic strategies are
             * both inactive and the context is single, then the root-node cache while megamorphic
             * is inactive, and otherwise goes megamorphic; each list add is published with
             * compareAndSet and retried from a fresh read if the head changed.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, PFunction callable, Object[] args) {
                int state_0 = state_0_.get(inliningTarget);
                // The strategy bits before specializing, used in finally to tell whether this call
                // moved the site to megamorphic.
                int oldState_0 = state_0 & 0b111;
                try {
                    {
                        PFunction cachedCallee_;
                        cachedCallee_ = null;
                        // After the root-node or megamorphic strategy is active the identity cache
                        // is never used again, so a site only moves forward through the
                        // strategies.
                        if ((state_0 & 0b110) == 0 /* is-not-active callFunctionCachedCt || callFunctionMegamorphic */ && isSingleContext()) {
                            mergeLimitCallFunctionCached_: while (true) {
                                int count0_ = 0;
                                CallFunctionCachedData s0_ = null;
                                // A volatile read gives the latest head, which compareAndSet later
                                // compares against to detect a concurrent add.
                                CallFunctionCachedData originalRoot = callFunctionCached_cache.getVolatile(inliningTarget);
                                s0_ = originalRoot;
                                // Looks for a live matching entry with a valid assumption while
                                // counting every entry passed, including cleared ones.
                                while (s0_ != null) {
                                    cachedCallee_ = (PFunction) s0_.weakCachedCalleeGen__.get();
                                    if (cachedCallee_ != null) {
                                        if (callable == cachedCallee_) {
                                            if (Assumption.isValidAssumption(s0_.assumption0_)) {
                                                break;
                                            }
                                        }
                                    }
                                    count0_++;
                                    s0_ = s0_.next_;
                                }
                                if (s0_ == null) {
                                    {
                                        // The weak reference is read back at once, so this match
                                        // succeeds for the callable just wrapped.
                                        TruffleWeakReference<PFunction> weakCachedCalleeGen__ = (new TruffleWeakReference<PFunction>(callable));
                                        if ((cachedCallee_ = (PFunction) weakCachedCalleeGen__.get()) != null && callable == cachedCallee_) {
                                            Assumption assumption0_ = (cachedCallee_).getCodeStableAssumption();
                                            // An already invalid assumption means no entry is
                                            // added, so the call falls through to the root-node
                                            // cache.
                                            if (Assumption.isValidAssumption(assumption0_)) {
                                                // With a maximum depth of 3 and three entries
                                                // present, count0_ is 3 and no entry is added; s0_
                                                // stays null and the root-node cache is tried.
                                                if (count0_ < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                                    s0_ = (CallFunctionCachedData) inliningTarget.insert((new CallFunctionCachedData(originalRoot)));
                                                    s0_.weakCachedCalleeGen__ = (weakCachedCalleeGen__);
                                                    DirectCallNode callNode_ = (DirectCallNode) s0_.insert((CallDispatchers.createDirectCallNodeFor(callable)));
                                                    Objects.requireNonNull(callNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                    s0_.callNode_ = (callNode_);
                                                    s0_.assumption0_ = assumption0_;
                                                    // If another thread changed the head, the new entry
                                                    // is dropped and the whole search restarts.
                                                    if (!callFunctionCached_cache.compareAndSet(inliningTarget, originalRoot, s0_)) {
                                                        continue mergeLimitCallFunctionCached_;
                                                    }
                                                    state_0 = state_0 | 0b1 /* add-active callFunctionCached(PFunction, Object[], PFunction, DirectCallNode, FunctionDirectInvokeNode) */;
                                                    state_0_.set(inliningTarget, state_0);
                                                }
                                            }
                                        }
                                    }
                                }
                                // s0_ is either a found entry or one just published; setting the
                                // bit is a no-op when it was set during the add.
                                if (s0_ != null) {
                                    int s0_next = state_0 | 0b1 /* add-active callFunctionCached(PFunction, Object[], PFunction, DirectCallNode, FunctionDirectInvokeNode) */;
                                    if (state_0 != s0_next) {
                                        state_0_.set(inliningTarget, s0_next);
                                        state_0 = s0_next;
                                    }
                                    return callFunctionCached(frame, s0_, callable, args, cachedCallee_, s0_.callNode_, INLINED_CALL_FUNCTION_CACHED_INVOKE_);
                                }
                                break mergeLimitCallFunctionCached_;
                            }
                        }
                    }
                    {
                        RootNode rootNode_;
                        rootNode_ = null;
                        // Reached when the identity path declined, for example past its depth
                        // limit, on an invalid assumption or in a multi-context setting.
                        if ((state_0 & 0b100) == 0 /* is-not-active callFunctionMegamorphic */) {
                            mergeLimitCallFunctionCachedCt_: while (true) {
                                int count1_ = 0;
                                CallFunctionCachedCtData s1_ = null;
                                CallFunctionCachedCtData originalRoot = callFunctionCachedCt_cache.getVolatile(inliningTarget);
                                s1_ = originalRoot;
                                while (s1_ != null) {
                                    if (callable.getCode().getRootNode() == s1_.rootNode_) {
                                        break;
                                    }
                                    count1_++;
                                    s1_ = s1_.next_;
                                }
                                if (s1_ == null) {
                                    {
                                        rootNode_ = (callable.getCode().getRootNode());
                                        // Always true here, since rootNode_ was just read from the
                                        // same expression.
                                        if (callable.getCode().getRootNode() == rootNode_) {
                                            // Same depth limit as the identity cache, counted over
                                            // all root-node entries.
                                            if (count1_ < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                                s1_ = (CallFunctionCachedCtData) inliningTarget.insert((new CallFunctionCachedCtData(originalRoot)));
                                                s1_.rootNode_ = (rootNode_);
                                                DirectCallNode callNode_ = (DirectCallNode) s1_.insert((CallDispatchers.createDirectCallNodeFor(callable)));
                                                Objects.requireNonNull(callNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                s1_.callNode_ = (callNode_);
                                                if (!callFunctionCachedCt_cache.compareAndSet(inliningTarget, originalRoot, s1_)) {
                                                    continue mergeLimitCallFunctionCachedCt_;
                                                }
                                                // Adding a root-node entry drops the whole identity
                                                // list and clears bit 0. With a depth of 2,
                                                // functions f1 and f2 are cached by identity; a
                                                // third function f3 fails the limit and gets a
                                                // root-node entry; later f1 calls miss and add an
                                                // entry for f1's root node.
                                                callFunctionCached_cache.set(inliningTarget, null /* onSpecializationAdded-create-single-instance-limit */);
                                                state_0 = (state_0 & 0xfffffffe /* remove-inactive callFunctionCached */) /* add-excluded callFunctionCached */;
                                                state_0 = state_0 | 0b10 /* add-active callFunctionCachedCt(PFunction, Object[], RootNode, DirectCallNode, FunctionDirectInvokeNode) */;
                                                state_0_.set(inliningTarget, state_0);
                                            }
                                        }
                                    }
                                }
                                // Either an existing entry for this RootNode or the one just added
                                // serves the call.
                                if (s1_ != null) {
                                    int s1_next = state_0 | 0b10 /* add-active callFunctionCachedCt(PFunction, Object[], RootNode, DirectCallNode, FunctionDirectInvokeNode) */;
                                    if (state_0 != s1_next) {
                                        state_0_.set(inliningTarget, s1_next);
                                        state_0 = s1_next;
                                    }
                                    return callFunctionCachedCt(frame, s1_, callable, args, s1_.rootNode_, s1_.callNode_, INLINED_CALL_FUNCTION_CACHED_CT_INVOKE_);
                                }
                                break mergeLimitCallFunctionCachedCt_;
                            }
                        }
                    }
                    // Both lists are emptied so their entries can be collected, since neither will
                    // be read again.
                    callFunctionCached_cache.set(inliningTarget, null /* onSpecializationAdded-create-megamorphic */);
                    callFunctionCachedCt_cache.set(inliningTarget, null /* onSpecializationAdded-create-megamorphic */);
                    // The mask clears only bits 0 and 1, keeping bits 3-5 that belong to the
                    // indirect invoke node.
                    state_0 = (state_0 & 0xfffffffc /* remove-inactive callFunctionCached || callFunctionCachedCt */) /* add-excluded callFunctionCached || callFunctionCachedCt */;
                    state_0 = state_0 | 0b100 /* add-active callFunctionMegamorphic(FunctionIndirectInvokeNode) */;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, callFunctionMegamorphic_invoke__field1_, callFunctionMegamorphic_invoke__field2_);
                    return callFunctionMegamorphic(frame, inliningTarget, callable, args, callFunctionMegamorphic_invoke_);
                } finally {
                    // The first specialization of a fresh node starts from zero and is never
                    // reported.
                    if (oldState_0 != 0) {
                        checkForPolymorphicSpecialize(inliningTarget, oldState_0);
                    }
                }
            }

            /**
             * Reports only the step into the megamorphic state, so the runtime hears once per call
             * site that it became polymorphic.
             */
            private void checkForPolymorphicSpecialize(Node inliningTarget, int oldState_0) {
                if ((oldState_0 & 0b100 /* is-not-active callFunctionMegamorphic */) == 0 /* is-not-active callFunctionMegamorphic */ && (state_0_.get(inliningTarget) & 0b100) != 0 /* is-active callFunctionMegamorphic */) {
                    inliningTarget.reportPolymorphicSpecialize();
                }
            }

            // Unlinks the entry from the cache list, copying the entries before it; retries if the list changed concurrently.
            void removeCallFunctionCached_(Node inliningTarget, CallFunctionCachedData toRemove) {
                CallFunctionCachedData cur;
                CallFunctionCachedData original;
                CallFunctionCachedData update;
                // The head is removed by pointing the root at its next entry; a later entry is
                // removed by publishing a copied chain from remove. The loop ends when toRemove is
                // no longer found, for example after another thread removed it, or when
                // compareAndSet succeeds.
                do {
                    cur = callFunctionCached_cache.get(inliningTarget);
                    original = cur;
                    update = null;
                    while (cur != null) {
                        if (cur != toRemove) {
                            cur = cur.next_;
                            continue;
                        }
                        if (cur == original) {
                            update = cur.next_;
                        } else {
                            update = original.remove(inliningTarget, toRemove);
                        }
                        break;
                    }
                } while (cur != null && !callFunctionCached_cache.compareAndSet(inliningTarget, original, update));
            }

        }
    }

    /**
     * Holds the static inlined children used by FunctionCachedCallNode's identity entries.
     */
    @GeneratedBy(CallDispatchers.FunctionCachedCallNode.class)
    public static final class FunctionCachedCallNodeGen {

        /**
         * Handle to each entry's state int, which is split between the two inlined children below.
         */
        private static final InlineSupport.StateField CALL_FUNCTION_CACHED_FUNCTION_CACHED_CALL_NODE_CALL_FUNCTION_CACHED_STATE_0_UPDATER = InlineSupport.StateField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_state_0_");

        /**
         * Argument creation takes bits 0-26 of the entry's state int, together with three int
         * fields and seven reference fields of the entry.
         */
        private static final CreateArgumentsNode INLINED_CALL_FUNCTION_CACHED_CREATE_ARGS_ = CreateArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(CreateArgumentsNode.class, FunctionCachedCallNodeGen.CALL_FUNCTION_CACHED_FUNCTION_CACHED_CALL_NODE_CALL_FUNCTION_CACHED_STATE_0_UPDATER.subUpdater(0, 27), InlineSupport.IntField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_createArgs__field1_"), InlineSupport.IntField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_createArgs__field2_"), InlineSupport.IntField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_createArgs__field3_"), InlineSupport.ReferenceField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_createArgs__field4_", Node.class), InlineSupport.ReferenceField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_createArgs__field5_", Node.class), InlineSupport.ReferenceField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_createArgs__field6_", Node.class), InlineSupport.ReferenceField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_createArgs__field7_", Node.class), InlineSupport.ReferenceField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_createArgs__field8_", Node.class), InlineSupport.ReferenceField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_createArgs__field9_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_createArgs__field10_", IsSubtypeNode.class)));

        /**
         * Direct invoke takes bits 27-29 of the same int, right after the argument-creation bits,
         * plus the entry's CallContext field.
         */
        private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CALL_FUNCTION_CACHED_INVOKE_ = FunctionDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class, FunctionCachedCallNodeGen.CALL_FUNCTION_CACHED_FUNCTION_CACHED_CALL_NODE_CALL_FUNCTION_CACHED_STATE_0_UPDATER.subUpdater(27, 3), InlineSupport.ReferenceField.create(CallFunctionCachedData.lookup_(), "callFunctionCached_invoke__field1_", ExecutionContext.CallContext.class)));
    }
}
