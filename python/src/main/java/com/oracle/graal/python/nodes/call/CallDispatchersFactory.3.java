/*
 * Generated dispatch for calling a PBuiltinFunction from one call site, choosing among three
 * strategies recorded as bits in a 3-bit state field: a per-callee cache (bit 1), a per-root-node
 * cache (bit 2) and a megamorphic fallback (bit 4). The inlined variant keeps its state and three
 * cache heads in fields owned by a host node, reached through InlineSupport accessors. Each call
 * runs the execute fast path, which tries the active caches in that order; on a miss it
 * deoptimizes into executeAndSpecialize. That method adds a cache entry or moves to a more general
 * strategy, and each move clears the caches the new state no longer uses. An uncached singleton
 * covers callers that cannot hold per-site state.
 */
package com.oracle.graal.python.nodes.call;

import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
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
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the generated node classes for the specializations declared in CallDispatchers; only the
 * builtin-function call node appears here.
 */
@GeneratedBy(CallDispatchers.class)
public final class CallDispatchersFactory {

    /**
     * Provides the uncached singleton and the inline factory for BuiltinFunctionCachedCallNode,
     * plus the inlined helper nodes that its root-node and megamorphic paths share.
     */
    @GeneratedBy(CallDispatchers.BuiltinFunctionCachedCallNode.class)
    public static final class BuiltinFunctionCachedCallNodeGen {

        /**
         * Stateless variant that cannot be adopted into a tree, so one instance serves every
         * caller.
         */
        @GeneratedBy(CallDispatchers.BuiltinFunctionCachedCallNode.class)
        @DenyReplace
        private static final class Uncached extends CallDispatchers.BuiltinFunctionCachedCallNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frame, Node node, PBuiltinFunction callee, Object[] arguments, PKeyword[] keywords) {
                // Invalidating here marks this path as interpreter-only, because a call that
                // always takes the uncached path has no profile worth compiling.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Always uses the megamorphic strategy with uncached argument-creation and
                // indirect-invoke helpers, since there are no fields to cache a callee or root
                // node in.
                return CallDispatchers.BuiltinFunctionCachedCallNode.callBuiltinFunctionMegamorphic(frame, node, callee, arguments, keywords, CreateArgumentsNodeGen.getUncached(), SimpleIndirectInvokeNodeGen.getUncached());
            }
        }

        /**
         * Argument-creation helper for the root-node path, inlined into each
         * CallBuiltinFunctionCachedCtData entry: it owns bits 0 to 26 of that entry's state field
         * plus the listed int and reference fields.
         */
        private static final CreateArgumentsNode INLINED_CALL_BUILTIN_FUNCTION_CACHED_CT_CREATE_ARGS_ = CreateArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(CreateArgumentsNode.class, new InlineSupport.InlinableField[]{BuiltinFunctionCachedCallNodeGen.CALL_BUILTIN_FUNCTION_CACHED_CT_BUILTIN_FUNCTION_CACHED_CALL_NODE_CALL_BUILTIN_FUNCTION_CACHED_CT_STATE_0_UPDATER.subUpdater(0, 27),
                        InlineSupport.IntField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_createArgs__field1_"),
                        InlineSupport.IntField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_createArgs__field2_"),
                        InlineSupport.IntField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_createArgs__field3_"),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_createArgs__field4_", Node.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_createArgs__field5_", Node.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_createArgs__field6_", Node.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_createArgs__field7_", Node.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_createArgs__field8_", Node.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_createArgs__field9_", GetRegisteredClassNode.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_createArgs__field10_", IsSubtypeNode.class)}));
        /**
         * Direct-invoke helper for the root-node path; it shares the entry's state field, taking
         * the 3 bits from 27 upward so they do not overlap the 27 bits that the argument helper
         * uses.
         */
        private static final CallDispatchers.SimpleDirectInvokeNode INLINED_CALL_BUILTIN_FUNCTION_CACHED_CT_INVOKE_ = SimpleDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleDirectInvokeNode.class, new InlineSupport.InlinableField[]{BuiltinFunctionCachedCallNodeGen.CALL_BUILTIN_FUNCTION_CACHED_CT_BUILTIN_FUNCTION_CACHED_CALL_NODE_CALL_BUILTIN_FUNCTION_CACHED_CT_STATE_0_UPDATER.subUpdater(27, 3),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionCachedCtData.lookup_(), "callBuiltinFunctionCachedCt_invoke__field1_", ExecutionContext.CallContext.class)}));
        /**
         * State field inside CallBuiltinFunctionMegamorphicData, split between the two megamorphic
         * helpers declared next.
         */
        private static final InlineSupport.StateField CALL_BUILTIN_FUNCTION_MEGAMORPHIC_BUILTIN_FUNCTION_CACHED_CALL_NODE_CALL_BUILTIN_FUNCTION_MEGAMORPHIC_STATE_0_UPDATER = InlineSupport.StateField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_state_0_");
        /**
         * Same layout as the root-node argument helper, but its fields live in the megamorphic
         * data object.
         */
        private static final CreateArgumentsNode INLINED_CALL_BUILTIN_FUNCTION_MEGAMORPHIC_CREATE_ARGS_ = CreateArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(CreateArgumentsNode.class, new InlineSupport.InlinableField[]{BuiltinFunctionCachedCallNodeGen.CALL_BUILTIN_FUNCTION_MEGAMORPHIC_BUILTIN_FUNCTION_CACHED_CALL_NODE_CALL_BUILTIN_FUNCTION_MEGAMORPHIC_STATE_0_UPDATER.subUpdater(0, 27),
                        InlineSupport.IntField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_createArgs__field1_"),
                        InlineSupport.IntField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_createArgs__field2_"),
                        InlineSupport.IntField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_createArgs__field3_"),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_createArgs__field4_", Node.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_createArgs__field5_", Node.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_createArgs__field6_", Node.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_createArgs__field7_", Node.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_createArgs__field8_", Node.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_createArgs__field9_", GetRegisteredClassNode.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_createArgs__field10_", IsSubtypeNode.class)}));
        /**
         * Indirect-invoke helper for the megamorphic path; besides its 3 state bits it keeps an
         * IndirectCallNode, so it can call any target without a per-callee DirectCallNode.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_BUILTIN_FUNCTION_MEGAMORPHIC_INVOKE_ = SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, new InlineSupport.InlinableField[]{BuiltinFunctionCachedCallNodeGen.CALL_BUILTIN_FUNCTION_MEGAMORPHIC_BUILTIN_FUNCTION_CACHED_CALL_NODE_CALL_BUILTIN_FUNCTION_MEGAMORPHIC_STATE_0_UPDATER.subUpdater(27, 3),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_invoke__field1_", ExecutionContext.CallContext.class),
                        InlineSupport.ReferenceField.create(CallBuiltinFunctionMegamorphicData.lookup_(), "callBuiltinFunctionMegamorphic_invoke__field2_", IndirectCallNode.class)}));
        /**
         * Shared by all callers of getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CallDispatchers.BuiltinFunctionCachedCallNode getUncached() {
            return UNCACHED;
        }

        /**
         * The required fields describe the host's layout: a 3-bit state, then three Node
         * references that hold the callee cache, the root-node cache and the megamorphic data, in
         * that order.
         */
        @NeverDefault
        public static CallDispatchers.BuiltinFunctionCachedCallNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds no data of its own; every read and write goes through the host node passed as
         * node, so one Inlined instance can serve many hosts.
         */
        @GeneratedBy(CallDispatchers.BuiltinFunctionCachedCallNode.class)
        @DenyReplace
        private static final class Inlined extends CallDispatchers.BuiltinFunctionCachedCallNode implements UnadoptableNode {

            // state bits: 1 = cached by callee, 2 = cached by root node, 4 = megamorphic
            private final InlineSupport.StateField state_0_;
            /**
             * Head of a singly linked list of entries keyed by callee identity, linked through
             * next_.
             */
            private final InlineSupport.ReferenceField<CallBuiltinFunctionCachedData> callBuiltinFunctionCached_cache;
            /**
             * Head of a linked list of entries keyed by the callee's function root node, so
             * different PBuiltinFunction objects that share a root reuse one entry.
             */
            private final InlineSupport.ReferenceField<CallBuiltinFunctionCachedCtData> callBuiltinFunctionCachedCt_cache;
            /**
             * Non-null only after the node has gone megamorphic.
             */
            private final InlineSupport.ReferenceField<CallBuiltinFunctionMegamorphicData> callBuiltinFunctionMegamorphic_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CallDispatchers.BuiltinFunctionCachedCallNode.class);
                // Indices 1 to 3 must match the order of the RequiredField annotations on inline.
                this.state_0_ = target.getState(0, 3);
                this.callBuiltinFunctionCached_cache = target.getReference(1, CallBuiltinFunctionCachedData.class);
                this.callBuiltinFunctionCachedCt_cache = target.getReference(2, CallBuiltinFunctionCachedCtData.class);
                this.callBuiltinFunctionMegamorphic_cache = target.getReference(3, CallBuiltinFunctionMegamorphicData.class);
            }

            /**
             * The loops are exploded so that, once compiled, each cache entry becomes its own
             * identity check against a constant.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frame, Node node, PBuiltinFunction callee, Object[] arguments, PKeyword[] keywords) {
                int stateValue = state_0_.get(node);
                // A zero state means nothing has been specialized yet, so the first call always
                // goes to executeAndSpecialize.
                if (stateValue != 0) {
                    if ((stateValue & 1) != 0) {
                        // The callee cache is only filled under isSingleContext(), and this
                        // assertion checks that the result does not change while the cache is
                        // live.
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        // Matches by reference equality on the callee object; the first hit wins,
                        // and a miss falls through to the other active strategies.
                        for (CallBuiltinFunctionCachedData cached = callBuiltinFunctionCached_cache.get(node); cached != null; cached = cached.next_) {
                            if (callee == cached.cachedCallee_) {
                                return callBuiltinFunctionCached(frame, cached, callee, arguments, keywords, cached.cachedCallee_, INLINED_CALL_BUILTIN_FUNCTION_CACHED_CREATE_ARGS_, cached.callNode_, INLINED_CALL_BUILTIN_FUNCTION_CACHED_INVOKE_);
                            }
                        }
                    }
                    if ((stateValue & 2) != 0) {
                        for (CallBuiltinFunctionCachedCtData cachedCt = callBuiltinFunctionCachedCt_cache.get(node); cachedCt != null; cachedCt = cachedCt.next_) {
                            // Compares root nodes by identity, so any builtin function backed by
                            // the same root node hits this entry.
                            if (callee.getFunctionRootNode() == cachedCt.rootNode_) {
                                return callBuiltinFunctionCachedCt(frame, cachedCt, callee, arguments, keywords, cachedCt.rootNode_, INLINED_CALL_BUILTIN_FUNCTION_CACHED_CT_CREATE_ARGS_, cachedCt.callNode_, INLINED_CALL_BUILTIN_FUNCTION_CACHED_CT_INVOKE_);
                            }
                        }
                    }
                    if ((stateValue & 4) != 0) {
                        // The null check covers a reader that sees bit 4 before the cache field is
                        // visible; in that case the call drops to the slow path.
                        CallBuiltinFunctionMegamorphicData megamorphic = callBuiltinFunctionMegamorphic_cache.get(node);
                        if (megamorphic != null) {
                            return callBuiltinFunctionMegamorphic(frame, megamorphic, callee, arguments, keywords, INLINED_CALL_BUILTIN_FUNCTION_MEGAMORPHIC_CREATE_ARGS_, INLINED_CALL_BUILTIN_FUNCTION_MEGAMORPHIC_INVOKE_);
                        }
                    }
                }
                // Reached on any miss. Deoptimizing before specialization keeps compiled code from
                // running against a cache state it was not built for.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, node, callee, arguments, keywords);
            }

            /**
             * Tries the strategies from most to least specific. Each cache is extended with
             * compare-and-set on its head and retried on contention; a strategy that cannot take
             * the callee gives way to the next one.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node node, PBuiltinFunction callee, Object[] args, PKeyword[] keywords) {
                int stateValue = state_0_.get(node);
                int oldState = stateValue;
                try {
                    // The callee cache is only used while neither the root-node nor the
                    // megamorphic strategy is active, and only in a single context; once bit 2 or
                    // bit 4 is set, new callees never reach this list.
                    if ((stateValue & 6) == 0 && isSingleContext()) {
                        while (true) {
                            int count = 0;
                            CallBuiltinFunctionCachedData cached = callBuiltinFunctionCached_cache.getVolatile(node);
                            CallBuiltinFunctionCachedData originalCached = cached;
                            // Counts the entries passed, so count ends as the list length on a
                            // miss and is compared against the depth limit.
                            for (; cached != null && callee != cached.cachedCallee_; cached = cached.next_) {
                                count++;
                            }
                            // Example: if the limit is 2 and the list holds callees A and B, a
                            // third callee C ends with count 2 and cached null, so no entry is
                            // added and control moves to the root-node cache.
                            if (cached == null && count < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                // The new entry is built with the head read above and becomes the
                                // new head only if the compare-and-set below sees that head
                                // unchanged.
                                cached = node.insert(new CallBuiltinFunctionCachedData(originalCached));
                                cached.cachedCallee_ = callee;
                                DirectCallNode callNode = cached.insert(CallDispatchers.createDirectCallNodeFor(callee));
                                Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                cached.callNode_ = callNode;
                                // another thread changed the cache meanwhile: retry
                                if (!callBuiltinFunctionCached_cache.compareAndSet(node, originalCached, cached)) {
                                    continue;
                                }
                                // Set only after a successful publish, so bit 1 is never set
                                // without the entry being visible.
                                stateValue |= 1;
                                state_0_.set(node, stateValue);
                            }
                            // Handles a match found in the walk; bit 1 is written again only if it
                            // is missing from the local copy.
                            if (cached != null) {
                                int previousState = stateValue;
                                stateValue |= 1;
                                if (previousState != stateValue) {
                                    state_0_.set(node, stateValue);
                                }
                                return callBuiltinFunctionCached(frame, cached, callee, args, keywords, cached.cachedCallee_, INLINED_CALL_BUILTIN_FUNCTION_CACHED_CREATE_ARGS_, cached.callNode_, INLINED_CALL_BUILTIN_FUNCTION_CACHED_INVOKE_);
                            }
                            break;
                        }
                    }
                    // Skipped once megamorphic, since bit 4 means both per-site caches have been
                    // abandoned.
                    if ((stateValue & 4) == 0) {
                        while (true) {
                            int count = 0;
                            CallBuiltinFunctionCachedCtData cachedCt = callBuiltinFunctionCachedCt_cache.getVolatile(node);
                            CallBuiltinFunctionCachedCtData originalCachedCt = cachedCt;
                            // Same walk as the callee cache, but keyed on getFunctionRootNode();
                            // count again measures the list length against the same depth limit.
                            for (; cachedCt != null && callee.getFunctionRootNode() != cachedCt.rootNode_; cachedCt = cachedCt.next_) {
                                count++;
                            }
                            if (cachedCt == null) {
                                RootNode rootNode = callee.getFunctionRootNode();
                                // Repeats the key check on the value just read, then applies the
                                // depth limit; when the limit is reached, the code falls through
                                // to the megamorphic path.
                                if (callee.getFunctionRootNode() == rootNode && count < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                    cachedCt = node.insert(new CallBuiltinFunctionCachedCtData(originalCachedCt));
                                    cachedCt.rootNode_ = rootNode;
                                    DirectCallNode callNodeCt = cachedCt.insert(CallDispatchers.createDirectCallNodeFor(callee));
                                    Objects.requireNonNull(callNodeCt, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    cachedCt.callNode_ = callNodeCt;
                                    if (!callBuiltinFunctionCachedCt_cache.compareAndSet(node, originalCachedCt, cachedCt)) {
                                        continue;
                                    }
                                    // Once a root-node entry exists, the per-callee entries are
                                    // dropped, because the root-node cache also covers those
                                    // callees.
                                    callBuiltinFunctionCached_cache.set(node, null);
                                    // Example: a state of 1 (callee cache) becomes 2 (root-node
                                    // cache); the execute fast path then checks only the root-node
                                    // list.
                                    stateValue &= ~1;
                                    stateValue |= 2;
                                    state_0_.set(node, stateValue);
                                }
                            }
                            if (cachedCt != null) {
                                int previousState = stateValue;
                                stateValue |= 2;
                                if (previousState != stateValue) {
                                    state_0_.set(node, stateValue);
                                }
                                return callBuiltinFunctionCachedCt(frame, cachedCt, callee, args, keywords, cachedCt.rootNode_, INLINED_CALL_BUILTIN_FUNCTION_CACHED_CT_CREATE_ARGS_, cachedCt.callNode_, INLINED_CALL_BUILTIN_FUNCTION_CACHED_CT_INVOKE_);
                            }
                            break;
                        }
                    }
                    // Reached when neither cache can take the callee, either because both are full
                    // or because the state already rules them out.
                    CallBuiltinFunctionMegamorphicData megamorphic = node.insert(new CallBuiltinFunctionMegamorphicData());
                    // Makes sure the new data object and its fields are fully written before other
                    // threads can see its reference in the cache field.
                    VarHandle.storeStoreFence();
                    callBuiltinFunctionMegamorphic_cache.set(node, megamorphic);
                    // Both per-site caches are released, since the megamorphic path handles every
                    // callee by itself.
                    callBuiltinFunctionCached_cache.set(node, null);
                    callBuiltinFunctionCachedCt_cache.set(node, null);
                    // Clears bits 1 and 2 and sets bit 4; for example, a state of 2 becomes 4, and
                    // this state is final because no path clears bit 4.
                    stateValue &= ~3;
                    stateValue |= 4;
                    state_0_.set(node, stateValue);
                    return callBuiltinFunctionMegamorphic(frame, megamorphic, callee, args, keywords, INLINED_CALL_BUILTIN_FUNCTION_MEGAMORPHIC_CREATE_ARGS_, INLINED_CALL_BUILTIN_FUNCTION_MEGAMORPHIC_INVOKE_);
                } finally {
                    // Runs whether the call returns or throws, but skips the first specialization
                    // from state 0, which is not a polymorphic transition.
                    if (oldState != 0) {
                        checkForPolymorphicSpecialize(node, oldState);
                    }
                }
            }

            /**
             * Reports to the host node only on the move into the megamorphic state: bit 4 clear in
             * the state before the call and set after it.
             */
            private void checkForPolymorphicSpecialize(Node node, int oldState) {
                if ((oldState & 4) == 0) {
                    if ((state_0_.get(node) & 4) != 0) {
                        node.reportPolymorphicSpecialize();
                    }
                }
            }
        }
    }

}
