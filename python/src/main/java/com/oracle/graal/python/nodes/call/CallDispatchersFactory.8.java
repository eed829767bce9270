/*
 * Calls a Python function object through a three-tier call-site cache whose state and entries live
 * in fields of a host node passed in as the first argument. The first tier matches each callee by
 * identity through a weak reference, guarded by the callee's code-stable assumption, and is tried
 * only in single-context mode. The second tier matches by the root node of the callee's code, so
 * distinct function objects with the same root node share one direct call node. The third tier
 * sends every call through an indirect invoke with no guard. Bits 0b1, 0b10 and 0b100 of a 3-bit
 * state mark the active tiers, and execute falls back to executeAndSpecialize, which adds entries
 * with compare-and-set and moves the site up the tiers.
 */
package com.oracle.graal.python.nodes.call;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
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
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the factory for the cached function-call dispatcher declared in CallDispatchers.
 */
@GeneratedBy(CallDispatchers.class)
public final class CallDispatchersFactory {

    /**
     * Offers two forms of FunctionCachedCallNode: a shared uncached singleton and an inlined form
     * bound to fields of a host node.
     */
    @GeneratedBy(CallDispatchers.FunctionCachedCallNode.class)
    public static final class FunctionCachedCallNodeGen {
        /**
         * Stateless form that has no cache and always takes the megamorphic path with uncached
         * argument-creation and indirect-invoke helpers.
         */
        @GeneratedBy(CallDispatchers.FunctionCachedCallNode.class)
        @DenyReplace
        private static final class Uncached extends CallDispatchers.FunctionCachedCallNode implements UnadoptableNode {
            @Override
            public Object execute(VirtualFrame frameValue, Node arg0Value, PFunction arg1Value, Object[] arg2Value, PKeyword[] arg3Value) {
                // Compiled code that reaches this point deoptimizes and is invalidated, so this
                // path only runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return CallDispatchers.FunctionCachedCallNode.callFunctionMegamorphic(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, CreateArgumentsNodeGen.getUncached(),
                                CallDispatchers.FunctionIndirectInvokeNode.getUncached());
            }
        }

        /**
         * Accessor for the int state inside each root-node cache entry. Bits 0 to 26 go to
         * argument creation and bits 27 to 29 go to the direct invoke, so the two sub-updaters
         * split 30 bits with no overlap.
         */
        private static final InlineSupport.StateField CALL_FUNCTION_CACHED_CT_FUNCTION_CACHED_CALL_NODE_CALL_FUNCTION_CACHED_CT_STATE_0_UPDATER = InlineSupport.StateField.create(
                        CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_state_0_");

        /**
         * One shared inlined argument creator for all root-node entries. Its three int fields and
         * seven reference fields are read from whichever entry object is passed as the inlining
         * target, so each entry keeps its own specialization state.
         */
        private static final CreateArgumentsNode INLINED_CALL_FUNCTION_CACHED_CT_CREATE_ARGS_ = CreateArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(CreateArgumentsNode.class,
                        CALL_FUNCTION_CACHED_CT_FUNCTION_CACHED_CALL_NODE_CALL_FUNCTION_CACHED_CT_STATE_0_UPDATER.subUpdater(0, 27),
                        InlineSupport.IntField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_createArgs__field1_"),
                        InlineSupport.IntField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_createArgs__field2_"),
                        InlineSupport.IntField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_createArgs__field3_"),
                        InlineSupport.ReferenceField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_createArgs__field4_", Node.class),
                        InlineSupport.ReferenceField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_createArgs__field5_", Node.class),
                        InlineSupport.ReferenceField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_createArgs__field6_", Node.class),
                        InlineSupport.ReferenceField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_createArgs__field7_", Node.class),
                        InlineSupport.ReferenceField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_createArgs__field8_", Node.class),
                        InlineSupport.ReferenceField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_createArgs__field9_", GetRegisteredClassNode.class),
                        InlineSupport.ReferenceField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_createArgs__field10_", IsSubtypeNode.class)));

        /**
         * Shared inlined direct invoke for root-node entries. It uses the 3 state bits starting at
         * bit 27 and one CallContext reference stored in the entry.
         */
        private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CALL_FUNCTION_CACHED_CT_INVOKE_ = FunctionDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(
                        CallDispatchers.FunctionDirectInvokeNode.class,
                        CALL_FUNCTION_CACHED_CT_FUNCTION_CACHED_CALL_NODE_CALL_FUNCTION_CACHED_CT_STATE_0_UPDATER.subUpdater(27, 3),
                        InlineSupport.ReferenceField.create(CallFunctionCachedCtData.lookup_(), "callFunctionCachedCt_invoke__field1_", ExecutionContext.CallContext.class)));

        /**
         * State accessor for the megamorphic data object. It uses the same 27-plus-3 bit split as
         * the root-node tier.
         */
        private static final InlineSupport.StateField CALL_FUNCTION_MEGAMORPHIC_FUNCTION_CACHED_CALL_NODE_CALL_FUNCTION_MEGAMORPHIC_STATE_0_UPDATER = InlineSupport.StateField.create(
                        CallFunctionMegamorphicData.lookup_(),
                        "callFunctionMegamorphic_state_0_");

        /**
         * Argument creator for the megamorphic tier. Its fields live in the single megamorphic
         * data object, not in any list entry.
         */
        private static final CreateArgumentsNode INLINED_CALL_FUNCTION_MEGAMORPHIC_CREATE_ARGS_ = CreateArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(CreateArgumentsNode.class,
                        CALL_FUNCTION_MEGAMORPHIC_FUNCTION_CACHED_CALL_NODE_CALL_FUNCTION_MEGAMORPHIC_STATE_0_UPDATER.subUpdater(0, 27),
                        InlineSupport.IntField.create(CallFunctionMegamorphicData.lookup_(), "callFunctionMegamorphic_createArgs__field1_"),
                        InlineSupport.IntField.create(CallFunctionMegamorphicData.lookup_(), "callFunctionMegamorphic_createArgs__field2_"),
                        InlineSupport.IntField.create(CallFunctionMegamorphicData.lookup_(), "callFunctionMegamorphic_createArgs__field3_"),
                        InlineSupport.ReferenceField.create(CallFunctionMegamorphicData.lookup_(), "callFunctionMegamorphic_createArgs__field4_", Node.class),
                        InlineSupport.ReferenceField.create(CallFunctionMegamorphicData.lookup_(), "callFunctionMegamorphic_createArgs__field5_", Node.class),
                        InlineSupport.ReferenceField.create(CallFunctionMegamorphicData.lookup_(), "callFunctionMegamorphic_createArgs__field6_", Node.class),
                        InlineSupport.ReferenceField.create(CallFunctionMegamorphicData.lookup_(), "callFunctionMegamorphic_createArgs__field7_", Node.class),
                        InlineSupport.ReferenceField.create(CallFunctionMegamorphicData.lookup_(), "callFunctionMegamorphic_createArgs__field8_", Node.class),
                        InlineSupport.ReferenceField.create(CallFunctionMegamorphicData.lookup_(), "callFunctionMegamorphic_createArgs__field9_", GetRegisteredClassNode.class),
                        InlineSupport.ReferenceField.create(CallFunctionMegamorphicData.lookup_(), "callFunctionMegamorphic_createArgs__field10_", IsSubtypeNode.class)));

        /**
         * Shared inlined indirect invoke for the megamorphic tier. It keeps a CallContext and an
         * IndirectCallNode in the megamorphic data object.
         */
        private static final CallDispatchers.FunctionIndirectInvokeNode INLINED_CALL_FUNCTION_MEGAMORPHIC_INVOKE_ = FunctionIndirectInvokeNodeGen.inline(
                        InlineSupport.InlineTarget.create(CallDispatchers.FunctionIndirectInvokeNode.class,
                                        CALL_FUNCTION_MEGAMORPHIC_FUNCTION_CACHED_CALL_NODE_CALL_FUNCTION_MEGAMORPHIC_STATE_0_UPDATER.subUpdater(27, 3),
                                        InlineSupport.ReferenceField.create(CallFunctionMegamorphicData.lookup_(), "callFunctionMegamorphic_invoke__field1_", ExecutionContext.CallContext.class),
                                        InlineSupport.ReferenceField.create(CallFunctionMegamorphicData.lookup_(), "callFunctionMegamorphic_invoke__field2_", IndirectCallNode.class)));

        /**
         * Single shared instance, because the uncached form holds no per-site state.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CallDispatchers.FunctionCachedCallNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide a 3-bit state field and three Node reference fields, in this
         * order. The state comes first, then the heads of the per-callee, root-node and
         * megamorphic caches.
         */
        @NeverDefault
        public static CallDispatchers.FunctionCachedCallNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds only field accessors. All mutable state is read from and written to the host node
         * passed as the first argument of each call.
         */
        @GeneratedBy(CallDispatchers.FunctionCachedCallNode.class)
        @DenyReplace
        private static final class Inlined extends CallDispatchers.FunctionCachedCallNode implements UnadoptableNode {
            /**
             * Three bits: 0b1 means per-callee entries are active, 0b10 means root-node entries,
             * and 0b100 means megamorphic.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of a singly linked list of per-callee entries, joined through next_.
             */
            private final InlineSupport.ReferenceField<CallFunctionCachedData> callFunctionCached_cache;
            /**
             * Head of a singly linked list of root-node entries.
             */
            private final InlineSupport.ReferenceField<CallFunctionCachedCtData> callFunctionCachedCt_cache;
            /**
             * Holds at most one object, and once it is set every call goes through the indirect
             * path.
             */
            private final InlineSupport.ReferenceField<CallFunctionMegamorphicData> callFunctionMegamorphic_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                // The target must accept this node type, or the field indices below would map to
                // the wrong host fields.
                assert target.getTargetClass().isAssignableFrom(CallDispatchers.FunctionCachedCallNode.class);
                // Index 0 is the 3-bit state field required by inline.
                state_0_ = target.getState(0, 3);
                // Indices 1 to 3 follow the order of the reference fields required by inline.
                callFunctionCached_cache = target.getReference(1, CallFunctionCachedData.class);
                callFunctionCachedCt_cache = target.getReference(2, CallFunctionCachedCtData.class);
                callFunctionMegamorphic_cache = target.getReference(3, CallFunctionMegamorphicData.class);
            }

            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Node arg0Value, PFunction arg1Value, Object[] arg2Value, PKeyword[] arg3Value) {
                // The state is read from the host on each call, since the host owns it.
                int state_0 = state_0_.get(arg0Value);
                // Zero means nothing is specialized yet, so the call goes straight to
                // specialization below.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        // The single-context check must give the same answer each time, because
                        // this tier was only created when it held.
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        CallFunctionCachedData s0_ = callFunctionCached_cache.get(arg0Value);
                        // Walks the list from the head, and the first valid entry whose callee
                        // matches wins.
                        while (s0_ != null) {
                            // An invalid assumption means the cached callee's code is no longer
                            // stable. The entry is unlinked and the call is specialized again
                            // instead of using the stale direct call node.
                            if (!Assumption.isValidAssumption(s0_.assumption0_)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCallFunctionCached_(arg0Value, s0_);
                                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
                            }
                            // The referent may have been collected, and a null result never
                            // matches.
                            PFunction cachedCallee__ = (PFunction) s0_.weakCachedCalleeGen__.get();
                            // Identity comparison, so an equal but distinct function object does
                            // not hit this entry.
                            if (cachedCallee__ != null && arg1Value == cachedCallee__) {
                                return callFunctionCached(frameValue, s0_, arg1Value, arg2Value, arg3Value, cachedCallee__, INLINED_CALL_FUNCTION_CACHED_CREATE_ARGS_, s0_.callNode_,
                                                INLINED_CALL_FUNCTION_CACHED_INVOKE_);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        CallFunctionCachedCtData s1_ = callFunctionCachedCt_cache.get(arg0Value);
                        while (s1_ != null) {
                            // Matches on the root node of the callee's code, not on the function
                            // object.
                            if (arg1Value.getCode().getRootNode() == s1_.rootNode_) {
                                return callFunctionCachedCt(frameValue, s1_, arg1Value, arg2Value, arg3Value, s1_.rootNode_, INLINED_CALL_FUNCTION_CACHED_CT_CREATE_ARGS_, s1_.callNode_,
                                                INLINED_CALL_FUNCTION_CACHED_CT_INVOKE_);
                            }
                            s1_ = s1_.next_;
                        }
                    }
                    if ((state_0 & 0b100) != 0) {
                        CallFunctionMegamorphicData s2_ = callFunctionMegamorphic_cache.get(arg0Value);
                        // No guard here: once the megamorphic object exists it handles any callee.
                        if (s2_ != null) {
                            return callFunctionMegamorphic(frameValue, s2_, arg1Value, arg2Value, arg3Value, INLINED_CALL_FUNCTION_MEGAMORPHIC_CREATE_ARGS_, INLINED_CALL_FUNCTION_MEGAMORPHIC_INVOKE_);
                        }
                    }
                }
                // No tier matched, so compiled code deoptimizes before the node state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Finds or adds a cache entry for this callee, updates the state bits, and performs
             * the call. It tries the tiers in order and falls through to the next tier when one
             * refuses.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, PFunction arg1Value, Object[] arg2Value, PKeyword[] arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                // Kept to tell, in the finally block, whether this call moved the site into the
                // megamorphic tier.
                int oldState_0 = state_0;
                try {
                    PFunction cachedCallee__ = null;
                    // The per-callee tier is tried only while neither later tier is active and
                    // single-context mode holds. Once 0b10 is set, new callees never get
                    // per-callee entries again.
                    if ((state_0 & 0b110) == 0 && isSingleContext()) {
                        // Each pass rereads the list head, and a lost compare-and-set restarts the
                        // search.
                        while (true) {
                            int count0_ = 0;
                            // A volatile read makes entries published by other threads visible.
                            CallFunctionCachedData s0_ = callFunctionCached_cache.getVolatile(arg0Value);
                            CallFunctionCachedData s0_original = s0_;
                            // count0_ counts every entry passed over, including ones with invalid
                            // assumptions or cleared references. These still count toward the
                            // depth limit.
                            for (; s0_ != null; s0_ = s0_.next_) {
                                cachedCallee__ = (PFunction) s0_.weakCachedCalleeGen__.get();
                                if (cachedCallee__ != null && arg1Value == cachedCallee__ && Assumption.isValidAssumption(s0_.assumption0_)) {
                                    break;
                                }
                                count0_++;
                            }
                            // No usable entry was found, so the code tries to add one.
                            if (s0_ == null) {
                                // A weak reference, so the cache does not keep the function object
                                // alive.
                                TruffleWeakReference<PFunction> weakCachedCalleeGen___ = new TruffleWeakReference<>(arg1Value);
                                cachedCallee__ = weakCachedCalleeGen___.get();
                                // arg1Value is still strongly held here, so the referent just
                                // stored is arg1Value itself.
                                if (cachedCallee__ != null && arg1Value == cachedCallee__) {
                                    Assumption assumption0 = cachedCallee__.getCodeStableAssumption();
                                    // Example: with a maximum depth of 3 and three entries already
                                    // in the list, count0_ is 3, no entry is added, and control
                                    // falls through to the root-node tier.
                                    if (Assumption.isValidAssumption(assumption0) && count0_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                        // The new entry is built on s0_original, the head read
                                        // above, and insert adopts it under the host node.
                                        s0_ = arg0Value.insert(new CallFunctionCachedData(s0_original));
                                        s0_.weakCachedCalleeGen__ = weakCachedCalleeGen___;
                                        // The direct call node is adopted under the entry, not
                                        // under the host.
                                        DirectCallNode callNode__ = s0_.insert(CallDispatchers.createDirectCallNodeFor(arg1Value));
                                        Objects.requireNonNull(callNode__,
                                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s0_.callNode_ = callNode__;
                                        s0_.assumption0_ = assumption0;
                                        // If another thread replaced the head since the read, this
                                        // entry is thrown away and the loop retries from the new
                                        // head.
                                        if (!callFunctionCached_cache.compareAndSet(arg0Value, s0_original, s0_)) {
                                            continue;
                                        }
                                        state_0 = state_0 | 0b1;
                                        state_0_.set(arg0Value, state_0);
                                    }
                                }
                            }
                            // Reached both on a hit and after a successful add. The state is
                            // written only if the bit was not already set.
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1;
                                if (state_0_previous != state_0) {
                                    state_0_.set(arg0Value, state_0);
                                }
                                return callFunctionCached(frameValue, s0_, arg1Value, arg2Value, arg3Value, cachedCallee__, INLINED_CALL_FUNCTION_CACHED_CREATE_ARGS_, s0_.callNode_,
                                                INLINED_CALL_FUNCTION_CACHED_INVOKE_);
                            }
                            // The entry was refused because of the depth limit or an invalid
                            // assumption, so the search moves on to the root-node tier.
                            break;
                        }
                    }
                    // Skipped once the megamorphic tier is active.
                    if ((state_0 & 0b100) == 0) {
                        while (true) {
                            int count1_ = 0;
                            CallFunctionCachedCtData s1_ = callFunctionCachedCt_cache.getVolatile(arg0Value);
                            CallFunctionCachedCtData s1_original = s1_;
                            // Stops at the first entry whose root node equals the callee's, and
                            // count1_ counts the entries passed over.
                            for (; s1_ != null && arg1Value.getCode().getRootNode() != s1_.rootNode_; s1_ = s1_.next_) {
                                count1_++;
                            }
                            if (s1_ == null) {
                                RootNode rootNode__ = arg1Value.getCode().getRootNode();
                                // Rechecks the guard against the freshly read root node and
                                // applies the same depth limit as the per-callee tier.
                                if (arg1Value.getCode().getRootNode() == rootNode__ && count1_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                    s1_ = arg0Value.insert(new CallFunctionCachedCtData(s1_original));
                                    s1_.rootNode_ = rootNode__;
                                    DirectCallNode callNode__1 = s1_.insert(CallDispatchers.createDirectCallNodeFor(arg1Value));
                                    Objects.requireNonNull(callNode__1,
                                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s1_.callNode_ = callNode__1;
                                    // Same retry rule as the per-callee tier: a changed head means
                                    // the search runs again.
                                    if (!callFunctionCachedCt_cache.compareAndSet(arg0Value, s1_original, s1_)) {
                                        continue;
                                    }
                                    // Adding a root-node entry drops every per-callee entry and
                                    // bit 0b1. Calls then match by root node only.
                                    callFunctionCached_cache.set(arg0Value, null);
                                    state_0 = state_0 & ~(0b1);
                                    state_0 = state_0 | 0b10;
                                    state_0_.set(arg0Value, state_0);
                                }
                            }
                            // Reached on a hit or after a successful add, and bit 0b10 is set if
                            // needed before the call.
                            if (s1_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b10;
                                if (state_0_previous != state_0) {
                                    state_0_.set(arg0Value, state_0);
                                }
                                return callFunctionCachedCt(frameValue, s1_, arg1Value, arg2Value, arg3Value, s1_.rootNode_, INLINED_CALL_FUNCTION_CACHED_CT_CREATE_ARGS_, s1_.callNode_,
                                                INLINED_CALL_FUNCTION_CACHED_CT_INVOKE_);
                            }
                            // The depth limit refused a new root-node entry, so the site goes
                            // megamorphic.
                            break;
                        }
                    }
                    {
                        // Reached when both cached tiers refused this callee or were already
                        // retired.
                        CallFunctionMegamorphicData s2_ = arg0Value.insert(new CallFunctionMegamorphicData());
                        {
                            // The fence orders the setup of the new object before its publication,
                            // so other threads never see it half-built.
                            VarHandle.storeStoreFence();
                            callFunctionMegamorphic_cache.set(arg0Value, s2_);
                            // Both entry lists are cleared. Example: state 0b011 becomes 0b100,
                            // and execute then only checks the megamorphic object.
                            callFunctionCached_cache.set(arg0Value, null);
                            callFunctionCachedCt_cache.set(arg0Value, null);
                            state_0 = state_0 & ~(0b11);
                            state_0 = state_0 | 0b100;
                            state_0_.set(arg0Value, state_0);
                        }
                        return callFunctionMegamorphic(frameValue, s2_, arg1Value, arg2Value, arg3Value, INLINED_CALL_FUNCTION_MEGAMORPHIC_CREATE_ARGS_, INLINED_CALL_FUNCTION_MEGAMORPHIC_INVOKE_);
                    }
                } finally {
                    // Skipped on the first specialization of the site, when the old state is 0.
                    if (oldState_0 != 0) {
                        checkForPolymorphicSpecialize(arg0Value, oldState_0);
                    }
                }
            }

            /**
             * Reports a polymorphic specialization only when this call moved the site into the
             * megamorphic tier.
             */
            private void checkForPolymorphicSpecialize(Node arg0Value, int oldState_0) {
                if ((oldState_0 & 0b100) == 0 && (state_0_.get(arg0Value) & 0b100) != 0) {
                    arg0Value.reportPolymorphicSpecialize();
                }
            }

            /**
             * Unlinks one per-callee entry without locking, retrying until the compare-and-set on
             * the head succeeds or the entry is no longer in the list.
             */
            void removeCallFunctionCached_(Node arg0Value, CallFunctionCachedData s0_) {
                CallFunctionCachedData cur;
                CallFunctionCachedData original;
                CallFunctionCachedData update;
                do {
                    cur = callFunctionCached_cache.get(arg0Value);
                    original = cur;
                    update = null;
                    while (cur != null) {
                        // Entries other than the target are skipped.
                        if (cur != s0_) {
                            cur = cur.next_;
                            continue;
                        }
                        // When the target is the head, the new head is simply its successor.
                        if (cur == original) {
                            update = cur.next_;
                        } else {
                            // Otherwise remove on the head produces the updated list without the
                            // target.
                            update = original.remove(arg0Value, s0_);
                        }
                        break;
                    }
                } while (cur != null && !callFunctionCached_cache.compareAndSet(arg0Value, original, update));
            }

        }
    }
}
