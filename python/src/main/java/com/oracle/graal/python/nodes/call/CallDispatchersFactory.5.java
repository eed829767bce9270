/*
 * Calls a Python built-in method object through a three-tier cache whose state lives in fields of
 * an enclosing host node, which is passed in as thisValue. The three bits of state_0_ mark which
 * tiers are active: 0b1 matches the exact callee object, held weakly; 0b10 matches the root node
 * of the callee's built-in function; 0b100 is the megamorphic fallback with no key. execute tries
 * the active tiers in that order. On a miss it leaves compiled code, and executeAndSpecialize
 * finds or adds an entry, widening to a later tier when a list reaches its depth limit. Uncached
 * skips all caching and always takes the megamorphic call path.
 */
package com.oracle.graal.python.nodes.call;

import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.method.PBuiltinMethod;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.ExecutionContext.CallContext;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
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
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Container for the node factories of CallDispatchers; this part holds only the factory for
 * BuiltinMethodCachedCallNode.
 */
@GeneratedBy(CallDispatchers.class)
@SuppressWarnings("javadoc")
public final class CallDispatchersFactory {

    /**
     * Holds the inlined and uncached variants of BuiltinMethodCachedCallNode, together with the
     * per-specialization data nodes they share.
     */
    @GeneratedBy(CallDispatchers.BuiltinMethodCachedCallNode.class)
    @SuppressWarnings("unused")
    public static final class BuiltinMethodCachedCallNodeGen {

        /**
         * Holds no call state of its own: every field is an accessor into the host node given as
         * thisValue. One instance can therefore serve many hosts, so it must never be adopted into
         * a tree.
         */
        @SuppressWarnings("hiding")
        @DenyReplace
        @GeneratedBy(CallDispatchers.BuiltinMethodCachedCallNode.class)
        private static final class Inlined extends CallDispatchers.BuiltinMethodCachedCallNode implements UnadoptableNode {
            /**
             * Three bits, one per specialization, laid out as 0b1 Cached, 0b10 CtCached and 0b100
             * Megamorphic; zero means nothing has been specialized yet.
             */
            private final StateField state_0_;
            /**
             * Head of a linked list of identity-keyed entries, newest first; it is null while that
             * tier is inactive or after it has been dropped.
             */
            private final ReferenceField<CallBuiltinMethodCachedData> callBuiltinMethodCached_cache;
            /**
             * Head of a linked list of entries keyed on the function root node, newest first; it
             * is cleared when the megamorphic tier takes over.
             */
            private final ReferenceField<CallBuiltinMethodCachedCtData> callBuiltinMethodCachedCt_cache;
            /**
             * At most one megamorphic data node. Once it is set, it stays as long as the state
             * keeps bit 0b100.
             */
            private final ReferenceField<CallBuiltinMethodMegamorphicData> callBuiltinMethodMegamorphic_cache;

            /**
             * The slot indices 0 to 3 must match the order the host declares for its inlined
             * fields. Slot 0 is a 3-bit state slot and the rest are references, so reordering
             * either side would read the wrong fields.
             */
            private Inlined(InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(CallDispatchers.BuiltinMethodCachedCallNode.class);
                this.state_0_ = inlineTarget.getState(0, 3);
                this.callBuiltinMethodCached_cache = inlineTarget.getReference(1, CallBuiltinMethodCachedData.class);
                this.callBuiltinMethodCachedCt_cache = inlineTarget.getReference(2, CallBuiltinMethodCachedCtData.class);
                this.callBuiltinMethodMegamorphic_cache = inlineTarget.getReference(3, CallBuiltinMethodMegamorphicData.class);
            }

            /**
             * The fast path. ExplodeLoop unrolls the cache-list walks in compiled code, and the
             * first matching entry returns, so tier order decides which entry wins.
             */
            @ExplodeLoop
            @Override
            public Object execute(VirtualFrame frameValue, Node thisValue, PBuiltinMethod calleeValue, Object[] argumentsValue, PKeyword[] keywordsValue) {
                int stateValue = state_0_.get(thisValue);
                if (stateValue != 0) {
                    if ((stateValue & 0b1 /* is-active Cached */) != 0) {
                        // The identity tier was created only when the runtime was single-context,
                        // so this asserts that the answer has not changed since.
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        for (CallBuiltinMethodCachedData s0_ = callBuiltinMethodCached_cache.get(thisValue); s0_ != null; s0_ = s0_.next_) {
                            {
                                // If the cached callee has been collected, the entry stays in the
                                // list but can never match again.
                                PBuiltinMethod cachedCalleeValue__ = s0_.weakCachedCalleeGen__.get();
                                if (cachedCalleeValue__ != null) {
                                    // A reference comparison, so a distinct but equivalent method
                                    // object misses and falls through to the next tier.
                                    if (calleeValue == cachedCalleeValue__) {
                                        PBuiltinFunction functionValue__ = cachedCalleeValue__.getBuiltinFunction();
                                        return CallDispatchers.BuiltinMethodCachedCallNode.callBuiltinMethodCached(frameValue, s0_, calleeValue, argumentsValue, keywordsValue, cachedCalleeValue__, functionValue__, BuiltinMethodCachedCallNodeGen.INLINED_CALL_BUILTIN_METHOD_CACHED_CREATE_ARGS_, s0_.callNode_, BuiltinMethodCachedCallNodeGen.INLINED_CALL_BUILTIN_METHOD_CACHED_INVOKE_);
                                    }
                                }
                            }
                        }
                    }
                    if ((stateValue & 0b10 /* is-active CtCached */) != 0) {
                        for (CallBuiltinMethodCachedCtData s1_ = callBuiltinMethodCachedCt_cache.get(thisValue); s1_ != null; s1_ = s1_.next_) {
                            {
                                // Matches on the function's root node rather than on the method
                                // object, so different method objects wrapping the same built-in
                                // function share one entry and one direct call node.
                                PBuiltinFunction ctFunctionValue1_ = calleeValue.getBuiltinFunction();
                                if (ctFunctionValue1_.getFunctionRootNode() == s1_.rootNode_) {
                                    return CallDispatchers.BuiltinMethodCachedCallNode.callBuiltinMethodCachedCt(frameValue, s1_, calleeValue, argumentsValue, keywordsValue, ctFunctionValue1_, s1_.rootNode_, BuiltinMethodCachedCallNodeGen.INLINED_CALL_BUILTIN_METHOD_CACHED_CT_CREATE_ARGS_, s1_.callNode_, BuiltinMethodCachedCallNodeGen.INLINED_CALL_BUILTIN_METHOD_CACHED_CT_INVOKE_);
                                }
                            }
                        }
                    }
                    if ((stateValue & 0b100 /* is-active Megamorphic */) != 0) {
                        CallBuiltinMethodMegamorphicData s2_ = callBuiltinMethodMegamorphic_cache.get(thisValue);
                        // A null read falls through to specialization instead of dereferencing a
                        // missing data node.
                        if (s2_ != null) {
                            return callBuiltinMethodMegamorphic(frameValue, s2_, calleeValue, argumentsValue, keywordsValue, INLINED_CALL_BUILTIN_METHOD_MEGAMORPHIC_CREATE_ARGS_, INLINED_CALL_BUILTIN_METHOD_MEGAMORPHIC_INVOKE_);
                        }
                    }
                }
                // Any miss invalidates compiled code for this node and continues in the
                // interpreter, where executeAndSpecialize may change the cache state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, thisValue, calleeValue, argumentsValue, keywordsValue);
            }

            /**
             * The slow path. It re-reads the state, tries each tier in order and returns from the
             * first one that matches or accepts a new entry. The old state is saved so the finally
             * block can detect a change into the megamorphic tier.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node thisValue, PBuiltinMethod calleeValue, Object[] argumentsValue, PKeyword[] keywordsValue) {
                int stateValue;
                stateValue = state_0_.get(thisValue);
                int oldState$ = stateValue;
                try {
                    PBuiltinFunction functionValue__ = null;
                    PBuiltinMethod cachedCalleeValue__ = null;
                    // The identity tier is considered only while neither CtCached nor Megamorphic
                    // is active and the runtime is single-context; once either later tier is on,
                    // identity entries are never added again.
                    if ((stateValue & 0b110) == 0
                            && isSingleContext()) {
                        // Retry loop: if another thread replaces the list head before the
                        // compareAndSet, the scan restarts from the new head.
                        while (true) {
                            int count0_ = 0;
                            // A volatile read, so entries published by other threads through
                            // compareAndSet are seen.
                            CallBuiltinMethodCachedData s0_ = callBuiltinMethodCached_cache.getVolatile(thisValue);
                            CallBuiltinMethodCachedData s0_original = s0_;
                            // Walks the list looking for the identical callee. count0_ ends as the
                            // number of entries passed, which is compared against the depth limit
                            // below.
                            s0_loop: while (s0_ != null) {
                                cachedCalleeValue__ = s0_.weakCachedCalleeGen__.get();
                                if (cachedCalleeValue__ != null) {
                                    if (calleeValue == cachedCalleeValue__) {
                                        functionValue__ = cachedCalleeValue__.getBuiltinFunction();
                                        break s0_loop;
                                    }
                                }
                                s0_ = s0_.next_;
                                count0_++;
                            }
                            if (s0_ == null) {
                                {
                                    // Builds the weak reference first and reads it back, so the
                                    // entry stores the same reference object that was checked. An
                                    // entry is added only while count0_ is below the configured
                                    // limit; for example, with a limit of 3, a fourth distinct
                                    // callee is not cached here and goes on to the root-node tier.
                                    TruffleWeakReference<PBuiltinMethod> weakCalleeValue__ = new TruffleWeakReference<>(calleeValue);
                                    cachedCalleeValue__ = weakCalleeValue__.get();
                                    if (cachedCalleeValue__ != null && calleeValue == cachedCalleeValue__ && (count0_ < (PythonOptions.getCallSiteInlineCacheMaxDepth()))) {
                                        // The new entry points at the head read earlier, so it is
                                        // prepended. Inserting it as a child adopts it into the
                                        // host's tree.
                                        s0_ = thisValue.insert(new CallBuiltinMethodCachedData(s0_original));
                                        s0_.weakCachedCalleeGen__ = weakCalleeValue__;
                                        functionValue__ = cachedCalleeValue__.getBuiltinFunction();
                                        // One direct call node per cached callee, built for that
                                        // callee's function; a null result is rejected right away.
                                        DirectCallNode callNodeValue__ = (DirectCallNode) s0_.insert((CallDispatchers.createDirectCallNodeFor(functionValue__)));
                                        Objects.requireNonNull(callNodeValue__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s0_.callNode_ = callNodeValue__;
                                        // Publishes the entry only if the head is still the one
                                        // that was scanned; otherwise the freshly built entry is
                                        // dropped and the scan is retried.
                                        if (!callBuiltinMethodCached_cache.compareAndSet(thisValue, s0_original, s0_)) {
                                            continue;
                                        }
                                        stateValue = stateValue | 0b1 /* add-active Cached */;
                                        state_0_.set(thisValue, stateValue);
                                    }
                                }
                            }
                            // Reached both for a hit and for a newly added entry; the state is
                            // written only if bit 0b1 was not already set.
                            if (s0_ != null) {
                                int stateValue_ = stateValue;
                                stateValue = stateValue | 0b1 /* add-active Cached */;
                                if (stateValue_ != stateValue) {
                                    state_0_.set(thisValue, stateValue);
                                }
                                return CallDispatchers.BuiltinMethodCachedCallNode.callBuiltinMethodCached(frameValue, s0_, calleeValue, argumentsValue, keywordsValue, cachedCalleeValue__, functionValue__, BuiltinMethodCachedCallNodeGen.INLINED_CALL_BUILTIN_METHOD_CACHED_CREATE_ARGS_, s0_.callNode_, BuiltinMethodCachedCallNodeGen.INLINED_CALL_BUILTIN_METHOD_CACHED_INVOKE_);
                            }
                            // No match and no room in the list: give up on this tier and try the
                            // root-node tier.
                            break;
                        }
                    }
                    PBuiltinFunction ctFunctionValue1_ = null;
                    // The root-node tier is skipped once Megamorphic is active. It is reached when
                    // the identity tier is full, inactive or not allowed because the runtime has
                    // several contexts.
                    if ((stateValue & 0b100) == 0) {
                        while (true) {
                            int count1_ = 0;
                            CallBuiltinMethodCachedCtData s1_ = callBuiltinMethodCachedCt_cache.getVolatile(thisValue);
                            CallBuiltinMethodCachedCtData s1_original = s1_;
                            // Each entry is compared by root node. count1_ counts the entries
                            // passed, for the same depth limit as the identity tier.
                            s1_loop: while (s1_ != null) {
                                ctFunctionValue1_ = calleeValue.getBuiltinFunction();
                                if (ctFunctionValue1_.getFunctionRootNode() == s1_.rootNode_) {
                                    break s1_loop;
                                }
                                s1_ = s1_.next_;
                                count1_++;
                            }
                            if (s1_ == null) {
                                {
                                    ctFunctionValue1_ = calleeValue.getBuiltinFunction();
                                    RootNode rootNodeValue__ = ctFunctionValue1_.getFunctionRootNode();
                                    // A new entry is added only while fewer entries exist than the
                                    // call-site inline cache depth allows.
                                    if (ctFunctionValue1_.getFunctionRootNode() == rootNodeValue__ && (count1_ < (PythonOptions.getCallSiteInlineCacheMaxDepth()))) {
                                        s1_ = thisValue.insert(new CallBuiltinMethodCachedCtData(s1_original));
                                        s1_.rootNode_ = rootNodeValue__;
                                        // The direct call node is built for the callee's function
                                        // and shared by every later callee whose function has this
                                        // root node.
                                        DirectCallNode callNodeValue__ = (DirectCallNode) s1_.insert((CallDispatchers.createDirectCallNodeFor(ctFunctionValue1_)));
                                        Objects.requireNonNull(callNodeValue__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s1_.callNode_ = callNodeValue__;
                                        if (!callBuiltinMethodCachedCt_cache.compareAndSet(thisValue, s1_original, s1_)) {
                                            continue;
                                        }
                                        // After the first root-node entry, the identity list is
                                        // discarded and bit 0b1 is cleared (0xfffffffe), so the
                                        // state goes for example from 0b001 to 0b010. From then on
                                        // the identity tier is never used again.
                                        callBuiltinMethodCached_cache.set(thisValue, null);
                                        stateValue = stateValue & 0xfffffffe;
                                        stateValue = stateValue | 0b10 /* add-active CtCached */;
                                        state_0_.set(thisValue, stateValue);
                                    }
                                }
                            }
                            // A hit or a new entry: sets bit 0b10 if needed and calls through this
                            // entry's direct call node.
                            if (s1_ != null) {
                                int stateValue_ = stateValue;
                                stateValue = stateValue | 0b10 /* add-active CtCached */;
                                if (stateValue_ != stateValue) {
                                    state_0_.set(thisValue, stateValue);
                                }
                                return CallDispatchers.BuiltinMethodCachedCallNode.callBuiltinMethodCachedCt(frameValue, s1_, calleeValue, argumentsValue, keywordsValue, ctFunctionValue1_, s1_.rootNode_, BuiltinMethodCachedCallNodeGen.INLINED_CALL_BUILTIN_METHOD_CACHED_CT_CREATE_ARGS_, s1_.callNode_, BuiltinMethodCachedCallNodeGen.INLINED_CALL_BUILTIN_METHOD_CACHED_CT_INVOKE_);
                            }
                            break;
                        }
                    }
                    {
                        // Reached only when both cached tiers are full or not allowed. The fence
                        // makes the new data node's initialized fields visible before the
                        // reference to it is published.
                        CallBuiltinMethodMegamorphicData s2_ = thisValue.insert(new CallBuiltinMethodMegamorphicData());
                        VarHandle.storeStoreFence();
                        callBuiltinMethodMegamorphic_cache.set(thisValue, s2_);
                        // Both cache lists are discarded, and the mask 0xfffffffc clears their
                        // bits, so a state of 0b011 becomes 0b100. The megamorphic tier is final:
                        // neither list is rebuilt afterwards.
                        callBuiltinMethodCached_cache.set(thisValue, null);
                        callBuiltinMethodCachedCt_cache.set(thisValue, null);
                        stateValue = stateValue & 0xfffffffc;
                        stateValue = stateValue | 0b100 /* add-active Megamorphic */;
                        state_0_.set(thisValue, stateValue);
                        return CallDispatchers.BuiltinMethodCachedCallNode.callBuiltinMethodMegamorphic(frameValue, s2_, calleeValue, argumentsValue, keywordsValue, BuiltinMethodCachedCallNodeGen.INLINED_CALL_BUILTIN_METHOD_MEGAMORPHIC_CREATE_ARGS_, BuiltinMethodCachedCallNodeGen.INLINED_CALL_BUILTIN_METHOD_MEGAMORPHIC_INVOKE_);
                    }
                } finally {
                    // Only transitions out of an already specialized state are checked; a call
                    // arriving with state zero reports nothing.
                    if (oldState$ != 0) {
                        checkForPolymorphicSpecialize(thisValue, oldState$);
                    }
                }
            }

            /**
             * Reports polymorphism to the runtime exactly when the megamorphic bit was clear
             * before this specialization and is set after it.
             */
            @SuppressWarnings("static-method")
            private void checkForPolymorphicSpecialize(Node thisValue, int oldState) {
                // report when Megamorphic has just become active
                if (((oldState & 0b100) == 0b0) && ((state_0_.get(thisValue) & 0b100) != 0)) {
                    thisValue.reportPolymorphicSpecialize();
                }
            }

        }

        /**
         * One identity-keyed cache entry. Besides the key and the direct call node, it holds the
         * inlined state and child nodes used by argument creation and invocation for this entry,
         * so each cached callee keeps separate helper state.
         */
        @SuppressWarnings("unused")
        @DenyReplace
        @GeneratedBy(CallDispatchers.BuiltinMethodCachedCallNode.class)
        private static final class CallBuiltinMethodCachedData extends Node implements DSLSupport.SpecializationDataNode {
            /**
             * Marked as a child so the whole chain is adopted through the first entry.
             */
            @Child CallBuiltinMethodCachedData next_;
            @CompilationFinal @UnsafeAccessedField private int callBuiltinMethodCached_state_0_;
            /**
             * Held weakly so a cache entry does not keep the method object alive.
             */
            @CompilationFinal TruffleWeakReference<PBuiltinMethod> weakCachedCalleeGen__;
            @CompilationFinal @UnsafeAccessedField private int callBuiltinMethodCached_createArgs__field1_;
            @CompilationFinal @UnsafeAccessedField private int callBuiltinMethodCached_createArgs__field2_;
            @CompilationFinal @UnsafeAccessedField private int callBuiltinMethodCached_createArgs__field3_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodCached_createArgs__field4_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodCached_createArgs__field5_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodCached_createArgs__field6_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodCached_createArgs__field7_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodCached_createArgs__field8_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode callBuiltinMethodCached_createArgs__field9_;
            @Child @UnsafeAccessedField private IsSubtypeNode callBuiltinMethodCached_createArgs__field10_;
            /**
             * Direct call node for the cached callee's function, created once when the entry is
             * added.
             */
            @Child DirectCallNode callNode_;
            @Child @UnsafeAccessedField private CallContext callBuiltinMethodCached_invoke__field1_;

            CallBuiltinMethodCachedData(CallBuiltinMethodCachedData next_) {
                this.next_ = next_;
            }

            /**
             * Returns a lookup created inside this class, which has access to its private fields.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * One cache entry keyed on a function root node. It has the same helper-state layout as
         * the identity entry, so the same argument-creation and invocation helpers apply.
         */
        @SuppressWarnings("unused")
        @DenyReplace
        @GeneratedBy(CallDispatchers.BuiltinMethodCachedCallNode.class)
        private static final class CallBuiltinMethodCachedCtData extends Node implements DSLSupport.SpecializationDataNode {
            @Child CallBuiltinMethodCachedCtData next_;
            @CompilationFinal @UnsafeAccessedField private int callBuiltinMethodCachedCt_state_0_;
            /**
             * The key compared against the callee's function root node; it is set once when the
             * entry is built, before the entry is published.
             */
            @CompilationFinal RootNode rootNode_;
            @CompilationFinal @UnsafeAccessedField private int callBuiltinMethodCachedCt_createArgs__field1_;
            @CompilationFinal @UnsafeAccessedField private int callBuiltinMethodCachedCt_createArgs__field2_;
            @CompilationFinal @UnsafeAccessedField private int callBuiltinMethodCachedCt_createArgs__field3_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodCachedCt_createArgs__field4_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodCachedCt_createArgs__field5_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodCachedCt_createArgs__field6_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodCachedCt_createArgs__field7_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodCachedCt_createArgs__field8_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode callBuiltinMethodCachedCt_createArgs__field9_;
            @Child @UnsafeAccessedField private IsSubtypeNode callBuiltinMethodCachedCt_createArgs__field10_;
            @Child DirectCallNode callNode_;
            @Child @UnsafeAccessedField private CallContext callBuiltinMethodCachedCt_invoke__field1_;

            CallBuiltinMethodCachedCtData(CallBuiltinMethodCachedCtData next_) {
                this.next_ = next_;
            }

            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * The only data node of the megamorphic tier, with no key and no chain. Instead of a
         * direct call node it carries an indirect call node, so any callee can be handled.
         */
        @SuppressWarnings("unused")
        @DenyReplace
        @GeneratedBy(CallDispatchers.BuiltinMethodCachedCallNode.class)
        private static final class CallBuiltinMethodMegamorphicData extends Node implements DSLSupport.SpecializationDataNode {
            @CompilationFinal @UnsafeAccessedField private int callBuiltinMethodMegamorphic_state_0_;
            @CompilationFinal @UnsafeAccessedField private int callBuiltinMethodMegamorphic_createArgs__field1_;
            @CompilationFinal @UnsafeAccessedField private int callBuiltinMethodMegamorphic_createArgs__field2_;
            @CompilationFinal @UnsafeAccessedField private int callBuiltinMethodMegamorphic_createArgs__field3_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodMegamorphic_createArgs__field4_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodMegamorphic_createArgs__field5_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodMegamorphic_createArgs__field6_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodMegamorphic_createArgs__field7_;
            @Child @UnsafeAccessedField private Node callBuiltinMethodMegamorphic_createArgs__field8_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode callBuiltinMethodMegamorphic_createArgs__field9_;
            @Child @UnsafeAccessedField private IsSubtypeNode callBuiltinMethodMegamorphic_createArgs__field10_;
            @Child @UnsafeAccessedField private CallContext callBuiltinMethodMegamorphic_invoke__field1_;
            @Child @UnsafeAccessedField private IndirectCallNode callBuiltinMethodMegamorphic_invoke__field2_;

            /**
             * All fields start at their default values; the helpers fill them in on use.
             */
            CallBuiltinMethodMegamorphicData() {
            }

            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Stateless variant for calls made outside a specialized node tree. Every call takes the
         * megamorphic path, using the uncached argument-creation and indirect-invoke helpers
         * instead of host-held state.
         */
        @SuppressWarnings("hiding")
        @DenyReplace
        @GeneratedBy(CallDispatchers.BuiltinMethodCachedCallNode.class)
        private static final class Uncached extends CallDispatchers.BuiltinMethodCachedCallNode implements UnadoptableNode {
            /**
             * If this runs in compiled code, it first invalidates it and continues in the
             * interpreter, because the uncached helpers are not meant to be compiled.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Node thisValue, PBuiltinMethod calleeValue, Object[] argumentsValue, PKeyword[] keywordsValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return callBuiltinMethodMegamorphic(frameValue, thisValue, calleeValue, argumentsValue, keywordsValue, CreateArgumentsNodeGen.getUncached(), SimpleIndirectInvokeNodeGen.getUncached());
            }
        }

    }
}
