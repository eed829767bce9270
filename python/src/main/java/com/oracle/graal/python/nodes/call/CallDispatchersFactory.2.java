/*
 * Dispatches calls to Python built-in function objects through a three-step specialization chain:
 * an identity cache keyed on the callee object, then a cache keyed on the callee's root node, then
 * a megamorphic path through an indirect invoker. The inlined node keeps its state and caches in
 * fields of the host node passed as `node`. execute tries whichever paths are active and falls
 * back to executeAndSpecialize, which adds cache entries up to
 * PythonOptions.getCallSiteInlineCacheMaxDepth and moves to the next step once a cache is full. A
 * shared Uncached instance always takes the megamorphic path.
 */
package com.oracle.graal.python.nodes.call;

import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.PythonOptions;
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

import java.lang.invoke.MethodHandles;
import java.util.Objects;

/**
 * Holder for the node factories of CallDispatchers. Each nested class wires the host fields, state
 * bits and cache entry nodes that one dispatcher needs.
 */
@GeneratedBy(CallDispatchers.class)
public final class CallDispatchersFactory {

    /**
     * Factory for the built-in function invoke dispatcher. It provides an inlined variant that
     * needs host fields, and a field-free uncached singleton.
     */
    @GeneratedBy(CallDispatchers.BuiltinFunctionCachedInvokeNode.class)
    public static final class BuiltinFunctionCachedInvokeNodeGen {

        /**
         * Updater for the int state field inside each identity-cache entry. The shared direct
         * invoker below keeps its own bits there, not in the host's state.
         */
        private static final InlineSupport.StateField CALL_BUILTIN_FUNCTION_CACHED_BUILTIN_FUNCTION_CACHED_INVOKE_NODE_CALL_BUILTIN_FUNCTION_CACHED_STATE_0_UPDATER = InlineSupport.StateField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_state_0_");
        /**
         * One static invoker serves every identity-cache entry. It gets bits 0..2 of the entry's
         * state and the entry's CallContext field, and this works because execute passes the entry
         * node s0_ as the node argument.
         */
        private static final CallDispatchers.SimpleDirectInvokeNode INLINED_CALL_BUILTIN_FUNCTION_CACHED_INVOKE_ = SimpleDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleDirectInvokeNode.class, CALL_BUILTIN_FUNCTION_CACHED_BUILTIN_FUNCTION_CACHED_INVOKE_NODE_CALL_BUILTIN_FUNCTION_CACHED_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_invoke__field1_", ExecutionContext.CallContext.class)));
        /**
         * The same pairing of state updater and shared invoker as above, but resolved against the
         * root-node cache entry class.
         */
        private static final InlineSupport.StateField CALL_BUILTIN_FUNCTION_CACHED_CT_BUILTIN_FUNCTION_CACHED_INVOKE_NODE_CALL_BUILTIN_FUNCTION_CACHED_CT_STATE_0_UPDATER = InlineSupport.StateField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_state_0_");
        private static final CallDispatchers.SimpleDirectInvokeNode INLINED_CALL_BUILTIN_FUNCTION_CACHED_CT_INVOKE_ = SimpleDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleDirectInvokeNode.class, CALL_BUILTIN_FUNCTION_CACHED_CT_BUILTIN_FUNCTION_CACHED_INVOKE_NODE_CALL_BUILTIN_FUNCTION_CACHED_CT_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_invoke__field1_", ExecutionContext.CallContext.class)));
        /**
         * Stateless instance returned by getUncached. It has no caches, so every call uses the
         * megamorphic path.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CallDispatchers.BuiltinFunctionCachedInvokeNode getUncached() {
            return UNCACHED;
        }

        /**
         * The target must supply fields in this order: a 6-bit state field, the two cache list
         * heads as Node references, then the CallContext and IndirectCallNode used by the indirect
         * invoker. The constructor reads them back by the indexes 0 to 4.
         */
        @NeverDefault
        public static CallDispatchers.BuiltinFunctionCachedInvokeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = ExecutionContext.CallContext.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = IndirectCallNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CallDispatchers.BuiltinFunctionCachedInvokeNode.class)
        @DenyReplace
        private static final class Inlined extends CallDispatchers.BuiltinFunctionCachedInvokeNode implements UnadoptableNode {

            /**
             * Bit 0 marks the identity cache as active, bit 1 the root-node cache, and bit 2 the
             * megamorphic path. Bits 3..5 belong to the inlined indirect invoker.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of a singly linked list of identity-cache entries stored in the host. New
             * entries are prepended, so the newest is checked first.
             */
            private final InlineSupport.ReferenceField<CallBuiltinFunctionCachedData> callBuiltinFunctionCached_cache;
            private final InlineSupport.ReferenceField<CallBuiltinFunctionCachedCtData> callBuiltinFunctionCachedCt_cache;
            /**
             * This field and the next one belong to the host and are handed straight to the
             * indirect invoker's inline target.
             */
            private final InlineSupport.ReferenceField<ExecutionContext.CallContext> callBuiltinFunctionMegamorphic_invoke__field1_;
            private final InlineSupport.ReferenceField<IndirectCallNode> callBuiltinFunctionMegamorphic_invoke__field2_;
            /**
             * Built per instance rather than statically, because its fields are bound to this
             * particular host's references.
             */
            private final CallDispatchers.SimpleIndirectInvokeNode callBuiltinFunctionMegamorphic_invoke_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CallDispatchers.BuiltinFunctionCachedInvokeNode.class);
                this.state_0_ = target.getState(0, 6);
                this.callBuiltinFunctionCached_cache = target.getReference(1, CallBuiltinFunctionCachedData.class);
                this.callBuiltinFunctionCachedCt_cache = target.getReference(2, CallBuiltinFunctionCachedCtData.class);
                this.callBuiltinFunctionMegamorphic_invoke__field1_ = target.getReference(3, ExecutionContext.CallContext.class);
                this.callBuiltinFunctionMegamorphic_invoke__field2_ = target.getReference(4, IndirectCallNode.class);
                // subUpdater(3, 3) gives the invoker bits 3..5, so its state cannot overwrite the
                // three activation bits in 0..2.
                this.callBuiltinFunctionMegamorphic_invoke_ = SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, state_0_.subUpdater(3, 3), callBuiltinFunctionMegamorphic_invoke__field1_, callBuiltinFunctionMegamorphic_invoke__field2_));
            }

            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Node node, PBuiltinFunction callee, Object[] arguments) {
                // Read the state once, so all guards below test the same snapshot.
                int state_0 = state_0_.get(node);
                // A zero value means nothing has been specialized yet, so the call goes directly
                // to executeAndSpecialize.
                if ((state_0 & 0b111) != 0 /* is-active callBuiltinFunctionCached(Frame, PBuiltinFunction, Object[], PBuiltinFunction, DirectCallNode, SimpleDirectInvokeNode) || callBuiltinFunctionCachedCt(Frame, PBuiltinFunction, Object[], RootNode, DirectCallNode, SimpleDirectInvokeNode) || callBuiltinFunctionMegamorphic(Frame, PBuiltinFunction, Object[], SimpleIndirectInvokeNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-active callBuiltinFunctionCached(Frame, PBuiltinFunction, Object[], PBuiltinFunction, DirectCallNode, SimpleDirectInvokeNode) */) {
                        {
                            // The identity cache is only built in single-context mode (see
                            // executeAndSpecialize), so the answer must not change between
                            // specialization and execution.
                            assert DSLSupport.assertIdempotence(isSingleContext());
                            CallBuiltinFunctionCachedData s0_ = this.callBuiltinFunctionCached_cache.get(node);
                            while (s0_ != null) {
                                // Entries match by reference identity. For example, with the list
                                // C -> B -> A and callee B, the second entry is hit; an equal but
                                // distinct object misses.
                                if (callee == (s0_.cachedCallee_)) {
                                    return callBuiltinFunctionCached(frameValue, s0_, callee, arguments, s0_.cachedCallee_, s0_.callNode_, INLINED_CALL_BUILTIN_FUNCTION_CACHED_INVOKE_);
                                }
                                s0_ = s0_.next_;
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active callBuiltinFunctionCachedCt(Frame, PBuiltinFunction, Object[], RootNode, DirectCallNode, SimpleDirectInvokeNode) */) {
                        {
                            CallBuiltinFunctionCachedCtData s1_ = this.callBuiltinFunctionCachedCt_cache.get(node);
                            while (s1_ != null) {
                                // Entries match by root node, so distinct built-in function
                                // objects that share one root node reuse a single entry and
                                // DirectCallNode.
                                if (callee.getFunctionRootNode() == s1_.rootNode_) {
                                    return callBuiltinFunctionCachedCt(frameValue, s1_, callee, arguments, s1_.rootNode_, s1_.callNode_, INLINED_CALL_BUILTIN_FUNCTION_CACHED_CT_INVOKE_);
                                }
                                s1_ = s1_.next_;
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active callBuiltinFunctionMegamorphic(Frame, PBuiltinFunction, Object[], SimpleIndirectInvokeNode) */) {
                        // Asserts that the host node actually owns the fields this inlined node
                        // was created with.
                        assert InlineSupport.validate(node, state_0_, callBuiltinFunctionMegamorphic_invoke__field1_, callBuiltinFunctionMegamorphic_invoke__field2_);
                        return callBuiltinFunctionMegamorphic(frameValue, node, callee, arguments, callBuiltinFunctionMegamorphic_invoke_);
                    }
                }
                // A miss or an unspecialized state changes the node's shape. Invalidating first
                // discards compiled code that assumed the old state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, node, callee, arguments);
            }

            /**
             * Picks the first applicable step for this callee, updates state bits and caches, and
             * performs the call. The steps are ordered: identity cache, then root-node cache, then
             * megamorphic. It never goes back to an earlier step.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node node, PBuiltinFunction callee, Object[] arguments) {
                int state_0 = state_0_.get(node);
                // Only the three activation bits are kept, so the finally block can tell whether
                // this call moved the node to the megamorphic path.
                int oldState_0 = state_0 & 0b111;
                try {
                    // The identity cache is considered only while neither later step is active.
                    // Once bit 1 or bit 2 is set, callees are never again cached by identity.
                    if ((state_0 & 0b110) == 0 /* only-active callBuiltinFunctionCached(Frame, PBuiltinFunction, Object[], PBuiltinFunction, DirectCallNode, SimpleDirectInvokeNode) */ && isSingleContext()) {
                        // The loop repeats only when the compare-and-set below loses a race with
                        // another thread.
                        while (true) {
                            int count0_ = 0;
                            // Volatile read, so that a head published by a concurrent
                            // specialization is seen.
                            CallBuiltinFunctionCachedData s0_ = this.callBuiltinFunctionCached_cache.getVolatile(node);
                            CallBuiltinFunctionCachedData s0_original = s0_;
                            // On a miss, count0_ ends as the current list length, which is then
                            // checked against the depth limit.
                            while (s0_ != null && callee != (s0_.cachedCallee_)) {
                                s0_ = s0_.next_;
                                count0_++;
                            }
                            if (s0_ == null) {
                                // With a limit of 3 and three entries already cached, count0_ is
                                // 3, nothing is added, and s0_ stays null, so control falls
                                // through to the root-node cache.
                                if (count0_ < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                    // The new entry is adopted by the host, and its next_ is the
                                    // old head, so it is prepended.
                                    s0_ = node.insert(new CallBuiltinFunctionCachedData(s0_original));
                                    s0_.cachedCallee_ = callee;
                                    DirectCallNode callNode__ = s0_.insert(CallDispatchers.createDirectCallNodeFor(callee));
                                    // The cache must not hold null. A null DirectCallNode fails
                                    // here rather than later in the fast path.
                                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.callNode_ = callNode__;
                                    // If another thread replaced the head since it was read, this
                                    // entry is dropped and the search repeats against the new
                                    // list.
                                    if (!callBuiltinFunctionCached_cache.compareAndSet(node, s0_original, s0_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1 /* add-active callBuiltinFunctionCached(Frame, PBuiltinFunction, Object[], PBuiltinFunction, DirectCallNode, SimpleDirectInvokeNode) */;
                                    state_0_.set(node, state_0);
                                }
                            }
                            // Reached with an existing match or a freshly published entry. The
                            // state is written only when the bit actually changes.
                            if (s0_ != null) {
                                {
                                    int state_0_previous = state_0;
                                    state_0 |= 0b1 /* add-active callBuiltinFunctionCached(Frame, PBuiltinFunction, Object[], PBuiltinFunction, DirectCallNode, SimpleDirectInvokeNode) */;
                                    if (state_0_previous != state_0) {
                                        state_0_.set(node, state_0);
                                    }
                                }
                                return callBuiltinFunctionCached(frameValue, s0_, callee, arguments, s0_.cachedCallee_, s0_.callNode_, INLINED_CALL_BUILTIN_FUNCTION_CACHED_INVOKE_);
                            }
                            break;
                        }
                    }
                    // The root-node cache is tried whenever the megamorphic path is not yet
                    // active, including after the identity cache has filled up.
                    if ((state_0 & 0b100) == 0 /* is-not-active callBuiltinFunctionMegamorphic(Frame, PBuiltinFunction, Object[], SimpleIndirectInvokeNode) */) {
                        while (true) {
                            int count1_ = 0;
                            CallBuiltinFunctionCachedCtData s1_ = this.callBuiltinFunctionCachedCt_cache.getVolatile(node);
                            CallBuiltinFunctionCachedCtData s1_original = s1_;
                            while (s1_ != null && callee.getFunctionRootNode() != s1_.rootNode_) {
                                s1_ = s1_.next_;
                                count1_++;
                            }
                            if (s1_ == null) {
                                {
                                    RootNode rootNode__ = (callee.getFunctionRootNode());
                                    if (callee.getFunctionRootNode() == rootNode__) {
                                        // Uses the same depth limit as the identity cache, so each
                                        // list holds at most that many entries.
                                        if (count1_ < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                            s1_ = node.insert(new CallBuiltinFunctionCachedCtData(s1_original));
                                            s1_.rootNode_ = rootNode__;
                                            DirectCallNode callNode__1 = s1_.insert(CallDispatchers.createDirectCallNodeFor(callee));
                                            Objects.requireNonNull(callNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s1_.callNode_ = callNode__1;
                                            // A lost race discards the new entry and searches
                                            // again, as for the identity cache.
                                            if (!callBuiltinFunctionCachedCt_cache.compareAndSet(node, s1_original, s1_)) {
                                                continue;
                                            }
                                            // The root-node cache replaces the identity cache: its
                                            // list is dropped and bit 0 cleared, so later
                                            // fast-path calls check root nodes only.
                                            callBuiltinFunctionCached_cache.set(node, null);
                                            state_0 = state_0 & ~(0b1) /* remove-active callBuiltinFunctionCached(Frame, PBuiltinFunction, Object[], PBuiltinFunction, DirectCallNode, SimpleDirectInvokeNode) */;
                                            state_0 = state_0 | 0b10 /* add-active callBuiltinFunctionCachedCt(Frame, PBuiltinFunction, Object[], RootNode, DirectCallNode, SimpleDirectInvokeNode) */;
                                            state_0_.set(node, state_0);
                                        }
                                    }
                                }
                            }
                            // Either an existing root match or the entry just added. In both cases
                            // bit 1 is ensured before the direct call.
                            if (s1_ != null) {
                                {
                                    int state_0_previous = state_0;
                                    state_0 |= 0b10 /* add-active callBuiltinFunctionCachedCt(Frame, PBuiltinFunction, Object[], RootNode, DirectCallNode, SimpleDirectInvokeNode) */;
                                    if (state_0_previous != state_0) {
                                        state_0_.set(node, state_0);
                                    }
                                }
                                return callBuiltinFunctionCachedCt(frameValue, s1_, callee, arguments, s1_.rootNode_, s1_.callNode_, INLINED_CALL_BUILTIN_FUNCTION_CACHED_CT_INVOKE_);
                            }
                            break;
                        }
                    }
                    // Both caches are full or not applicable. Both lists are released and only bit
                    // 2 is left active, so later calls go straight to the indirect invoker.
                    callBuiltinFunctionCached_cache.set(node, null);
                    callBuiltinFunctionCachedCt_cache.set(node, null);
                    state_0 = state_0 & ~(0b11) /* remove-active callBuiltinFunctionCached(Frame, PBuiltinFunction, Object[]) || callBuiltinFunctionCachedCt(Frame, PBuiltinFunction, Object[], RootNode) */;
                    state_0 = state_0 | 0b100 /* add-active callBuiltinFunctionMegamorphic(Frame, PBuiltinFunction, Object[], SimpleIndirectInvokeNode) */;
                    state_0_.set(node, state_0);
                    assert InlineSupport.validate(node, state_0_, callBuiltinFunctionMegamorphic_invoke__field1_, callBuiltinFunctionMegamorphic_invoke__field2_);
                    return callBuiltinFunctionMegamorphic(frameValue, node, callee, arguments, callBuiltinFunctionMegamorphic_invoke_);
                } finally {
                    // Runs even if the call throws. Nothing is reported when the node was
                    // unspecialized before this call, so the very first specialization is never
                    // reported.
                    if (oldState_0 != 0) {
                        checkForPolymorphicSpecialize(node, oldState_0);
                    }
                }
            }

            /**
             * Reports a polymorphic specialization only on the transition into the megamorphic
             * path, i.e. bit 2 was clear in oldState_0 and is set now.
             */
            private void checkForPolymorphicSpecialize(Node node, int oldState_0) {
                if ((oldState_0 & 0b100) == 0 /* is-not-active callBuiltinFunctionMegamorphic(Frame, PBuiltinFunction, Object[], SimpleIndirectInvokeNode) */ && (state_0_.get(node) & 0b100) != 0 /* is-active callBuiltinFunctionMegamorphic(Frame, PBuiltinFunction, Object[], SimpleIndirectInvokeNode) */) {
                    node.reportPolymorphicSpecialize();
                }
            }

        }

        /**
         * One identity-cache entry. Being a Node, it adopts its DirectCallNode and hosts the state
         * and CallContext fields of the shared static direct invoker.
         */
        @GeneratedBy(CallDispatchers.BuiltinFunctionCachedInvokeNode.class)
        @DenyReplace
        private static final class CallBuiltinFunctionCachedData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Older entry; null ends the list.
             */
            @Node.Child CallBuiltinFunctionCachedData next_;
            /**
             * The node owns no bits of this field; the shared inlined invoker uses all of them
             * through the static updater.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionCached_state_0_;
            /**
             * Key compared with == in both the fast path and specialization.
             */
            @CompilerDirectives.CompilationFinal PBuiltinFunction cachedCallee_;
            @Node.Child DirectCallNode callNode_;
            /**
             * The CallContext field that the shared direct invoker reads and writes through its
             * ReferenceField.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callBuiltinFunctionCached_invoke__field1_;

            CallBuiltinFunctionCachedData(CallBuiltinFunctionCachedData next_) {
                this.next_ = next_;
            }

            /**
             * Gives InlineSupport access to the private fields above when the static updaters are
             * created.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * One root-node cache entry, with the same layout as the identity entry but keyed by
         * RootNode.
         */
        @GeneratedBy(CallDispatchers.BuiltinFunctionCachedInvokeNode.class)
        @DenyReplace
        private static final class CallBuiltinFunctionCachedCtData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child CallBuiltinFunctionCachedCtData next_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionCachedCt_state_0_;
            /**
             * Key compared with == against callee.getFunctionRootNode().
             */
            @CompilerDirectives.CompilationFinal RootNode rootNode_;
            @Node.Child DirectCallNode callNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callBuiltinFunctionCachedCt_invoke__field1_;

            CallBuiltinFunctionCachedCtData(CallBuiltinFunctionCachedCtData next_) {
                this.next_ = next_;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Field-free variant that is shared and never adopted into a tree.
         */
        @GeneratedBy(CallDispatchers.BuiltinFunctionCachedInvokeNode.class)
        @DenyReplace
        private static final class Uncached extends CallDispatchers.BuiltinFunctionCachedInvokeNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node node, PBuiltinFunction callee, Object[] arguments) {
                // Execution that reaches the uncached node is kept out of compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return callBuiltinFunctionMegamorphic(frameValue, node, callee, arguments, SimpleIndirectInvokeNodeGen.getUncached());
            }

        }
    }

    /**
     * Factory for the call dispatcher variant whose cached entries also run an inlined
     * CreateArgumentsNode before invoking.
     */
    @GeneratedBy(CallDispatchers.BuiltinFunctionCachedCallNode.class)
    public static final class BuiltinFunctionCachedCallNodeGen {

        /**
         * Updater for each entry's state int. That int is split between argument creation and the
         * direct invoker.
         */
        private static final InlineSupport.StateField CALL_BUILTIN_FUNCTION_CACHED_BUILTIN_FUNCTION_CACHED_CALL_NODE_CALL_BUILTIN_FUNCTION_CACHED_STATE_0_UPDATER = InlineSupport.StateField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_state_0_");
        /**
         * Argument creation gets bits 0..26 of the entry state, three int fields and seven
         * reference fields, all of which live on the entry node.
         */
        private static final CreateArgumentsNode INLINED_CALL_BUILTIN_FUNCTION_CACHED_CREATE_ARGS_ = CreateArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(CreateArgumentsNode.class, CALL_BUILTIN_FUNCTION_CACHED_BUILTIN_FUNCTION_CACHED_CALL_NODE_CALL_BUILTIN_FUNCTION_CACHED_STATE_0_UPDATER.subUpdater(0, 27), InlineSupport.IntField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_createArgs__field1_"), InlineSupport.IntField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_createArgs__field2_"), InlineSupport.IntField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_createArgs__field3_"), InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_createArgs__field4_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_createArgs__field5_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_createArgs__field6_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_createArgs__field7_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_createArgs__field8_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_createArgs__field9_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_createArgs__field10_", IsSubtypeNode.class)));
        /**
         * The direct invoker gets the remaining bits 27..29, placed after the 27 bits used by
         * argument creation.
         */
        private static final CallDispatchers.SimpleDirectInvokeNode INLINED_CALL_BUILTIN_FUNCTION_CACHED_INVOKE_ = SimpleDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleDirectInvokeNode.class, CALL_BUILTIN_FUNCTION_CACHED_BUILTIN_FUNCTION_CACHED_CALL_NODE_CALL_BUILTIN_FUNCTION_CACHED_STATE_0_UPDATER.subUpdater(27, 3), InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedData.lookup_(), "callBuiltinFunctionCached_invoke__field1_", ExecutionContext.CallContext.class)));
        /**
         * State updater for the root-node-keyed entries of this call dispatcher.
         */
        private static final InlineSupport.StateField CALL_BUILTIN_FUNCTION_CACHED_CT_BUILTIN_FUNCTION_CACHED_CALL_NODE_CALL_BUILTIN_FUNCTION_CACHED_CT_STATE_0_UPDATER = InlineSupport.StateField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_state_0_");
    }

}
