/*
 * Dispatches a call to a Python-level slot implementation with one, two or three extra arguments
 * plus a flag for the binary case. Each of the three factory classes hands out either an inlined
 * node or a shared uncached node. The inlined node keeps its state in fields of the host node. For
 * PFunction callees with a simple signature, it keeps a short linked list of per-function entries,
 * each holding a direct call node guarded by the function's code-stable assumption. Any other
 * callee, a full list, or a multi-context run switches it for good to a generic path that binds
 * the descriptor and calls through a CallNode.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchers.BinaryPythonSlotDispatcherNode;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchers.TernaryPythonSlotDispatcherNode;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchers.UnaryPythonSlotDispatcherNode;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchers.FunctionDirectInvokeNode;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory.FunctionDirectInvokeNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.MaybeBindDescriptorNode;
import com.oracle.graal.python.nodes.call.special.MaybeBindDescriptorNodeGen;
import com.oracle.graal.python.runtime.ExecutionContext.CallContext;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.Assumption;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.DirectCallNode;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the three dispatcher factories; each nested factory follows the same caching scheme
 * and differs only in arity and in the arguments passed to doCachedPFunction and doGeneric.
 */
@GeneratedBy(PythonDispatchers.class)
final class PythonDispatchersFactory {

    /**
     * Factory for the one-argument dispatcher; callers take either inline(target) for a node whose
     * state lives in the caller's fields or getUncached() for the stateless path.
     */
    @GeneratedBy(PythonDispatchers.UnaryPythonSlotDispatcherNode.class)
    static final class UnaryPythonSlotDispatcherNodeGen {

        /**
         * Accessor over the private int field of every cache entry; only its low three bits are
         * handed out below, as the state of the invoke node inlined into each entry.
         */
        private static final StateField CACHED_PFUNCTION_STATE_UPDATER = StateField.create(CachedPFunctionData.lookup(), "cachedPFunctionState");
        /**
         * One static inlined invoke node is shared by all entries: its state bits and CallContext
         * reference are read from whichever entry is passed as the node argument to
         * doCachedPFunction, so each entry has its own invoke state without its own node object.
         */
        private static final FunctionDirectInvokeNode INLINED_CACHED_PFUNCTION_INVOKE = FunctionDirectInvokeNodeGen.inline(InlineTarget.create(FunctionDirectInvokeNode.class,
                        CACHED_PFUNCTION_STATE_UPDATER.subUpdater(0, 3),
                        ReferenceField.create(CachedPFunctionData.lookup(), "cachedPFunctionInvokeField", CallContext.class)));

        /**
         * Stateless singleton returned by getUncached(), so repeated requests allocate nothing.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * One entry of the identity cache, keyed by a single PFunction; entries form a singly
         * linked list whose head is stored in the host node, and new entries are pushed on the
         * front.
         */
        @DenyReplace
        @GeneratedBy(UnaryPythonSlotDispatcherNode.class)
        private static final class CachedPFunctionData extends Node implements SpecializationDataNode {

            /**
             * Following entry, or null at the tail; lists are rebuilt rather than edited in place
             * when an entry is removed.
             */
            @Child CachedPFunctionData next;
            /**
             * Backing int for CACHED_PFUNCTION_STATE_UPDATER; the inlined invoke node uses bits 0
             * to 2 of it through that updater.
             */
            @CompilationFinal @UnsafeAccessedField private int cachedPFunctionState;
            /**
             * Function this entry matches; the hot path compares it against self by reference
             * identity, not by equality.
             */
            @CompilationFinal PFunction cachedCallee;
            /**
             * Direct call node built for cachedCallee by CallDispatchers.createDirectCallNodeFor;
             * made a child so it is adopted into the tree.
             */
            @Child DirectCallNode callNode;
            /**
             * Reference slot of the inlined invoke node, reached by field name through the lookup
             * below rather than by ordinary access.
             */
            @Child @UnsafeAccessedField private CallContext cachedPFunctionInvokeField;
            /**
             * The callee's code-stable assumption captured when the entry was made; once it is
             * invalid the entry is no longer used and is unlinked.
             */
            @CompilationFinal Assumption assumption;

            /**
             * The caller fills in the remaining fields after construction and before publishing
             * the entry with a compare-and-set.
             */
            CachedPFunctionData(CachedPFunctionData next) {
                this.next = next;
            }

            /**
             * Returns a copy of this list with search removed: it recurses down next until the
             * node after the current one is search, splices past it, then copies each node on the
             * way back up. Example: for A -> B -> C with search C, B's copy gets next null and A's
             * copy gets next B'; the result is A' -> B', and the old list stays intact for readers
             * already walking it. The caller only invokes this after finding search past the head.
             */
            CachedPFunctionData remove(Node parent, CachedPFunctionData search) {
                CachedPFunctionData newNext = this.next;
                // At the tail with no match the copy keeps a null next; the caller avoids this by
                // removing only an entry it has just found.
                if (newNext != null) {
                    if (search == newNext) {
                        newNext = newNext.next;
                    } else {
                        newNext = newNext.remove(this, search);
                    }
                }
                // The copy is inserted under the given parent, so the rebuilt prefix is adopted
                // before it is published.
                CachedPFunctionData copy = (CachedPFunctionData) parent.insert(new CachedPFunctionData(newNext));
                copy.cachedCallee = this.cachedCallee;
                // Child nodes are re-inserted under the copy so their parent pointer moves to the
                // node that will stay in the list.
                copy.callNode = (DirectCallNode) copy.insert((this.callNode));
                copy.cachedPFunctionInvokeField = (CallContext) copy.insert((this.cachedPFunctionInvokeField));
                copy.assumption = this.assumption;
                return copy;
            }

            /**
             * Supplies a lookup with private access to this class, which StateField.create and
             * ReferenceField.create need to reach the private cachedPFunctionState and
             * cachedPFunctionInvokeField.
             */
            private static Lookup lookup() {
                return MethodHandles.lookup();
            }

        }

        /**
         * The target must supply, in order: a 7-bit state field, a Node reference for the cache
         * list head, a Node reference for the bind-descriptor node, and a CallNode reference for
         * the generic path. The Inlined constructor reads them by these indices.
         */
        @NeverDefault
        public static UnaryPythonSlotDispatcherNode inline(@RequiredField(bits = 7, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallNode.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Returns the same instance on every call; it takes the generic path on each execution.
         */
        @NeverDefault
        public static UnaryPythonSlotDispatcherNode getUncached() {
            return UNCACHED;
        }

        /**
         * Stateless facade: each of its final fields is an accessor into the host node, and the
         * host node is the inliningTarget passed to executeImpl. For that reason it is never
         * adopted or replaced itself.
         */
        @DenyReplace
        @GeneratedBy(UnaryPythonSlotDispatcherNode.class)
        private static final class Inlined extends UnaryPythonSlotDispatcherNode implements UnadoptableNode {

            // bit 0: cachedPFunction active, bit 1: generic active, bits 2-6: bind descriptor node state
            private final StateField state;
            /**
             * Head of the per-function entry list; written only by compare-and-set while entries
             * are added or removed, and set to null when the node goes generic.
             */
            private final ReferenceField<CachedPFunctionData> cachedPFunctionCache;
            /**
             * Storage handed to the inlined MaybeBindDescriptorNode; the dispatcher itself does
             * not read it except in the validation assertions.
             */
            private final ReferenceField<Node> bindDescriptorNodeField;
            /**
             * Generic-path call node; the fast path treats it as ready only when bit 1 is set and
             * this reference is non-null.
             */
            private final ReferenceField<CallNode> genericCallNode;
            /**
             * Inlined bind-descriptor node sharing the state word at bits 2 to 6, so its five bits
             * fit beside the two dispatcher bits within the 7 required.
             */
            private final MaybeBindDescriptorNode genericBindDescriptorNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(UnaryPythonSlotDispatcherNode.class);
                this.state = target.getState(0, 7);
                this.cachedPFunctionCache = target.getReference(1, CachedPFunctionData.class);
                this.bindDescriptorNodeField = target.getReference(2, Node.class);
                this.genericCallNode = target.getReference(3, CallNode.class);
                // subUpdater(2, 5) gives the child five bits starting at bit 2, leaving bits 0 and
                // 1 to this node.
                this.genericBindDescriptorNode = MaybeBindDescriptorNodeGen.inline(InlineTarget.create(MaybeBindDescriptorNode.class, state.subUpdater(2, 5), bindDescriptorNodeField));
            }

            /**
             * Hot path: it tries the cached entries, then the generic call node, and only
             * deoptimizes into executeAndSpecialize when neither applies. The loop over entries is
             * unrolled in compiled code, which the depth limit on the list keeps small.
             */
            @Override
            @ExplodeLoop
            Object executeImpl(VirtualFrame frameValue, Node inliningTarget, Object self, Object arg0, Object arg1) {
                int state_0 = this.state.get(inliningTarget);
                // A state with neither bit 0 nor bit 1 set means no path is ready yet, so control
                // goes straight to specialization.
                if ((state_0 & 0b11) != 0) {
                    // If self is not a PFunction while only bit 0 is set, control falls to
                    // executeAndSpecialize, which then switches to generic because the PFunction
                    // test there fails.
                    if ((state_0 & 0b1) != 0 && self instanceof PFunction s0_) {
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        // An empty list with bit 0 still set, which is possible after the last
                        // entry was removed, also ends in respecialization.
                        for (CachedPFunctionData cur = cachedPFunctionCache.get(inliningTarget); cur != null; cur = cur.next) {
                            // An invalid assumption means the callee's code may have changed; the
                            // entry is unlinked and specialization retried, which can add a fresh
                            // entry for the same function if its new assumption holds.
                            if (!Assumption.isValidAssumption(cur.assumption)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCachedPFunction(inliningTarget, cur);
                                return executeAndSpecialize(frameValue, inliningTarget, s0_, arg0, arg1);
                            }
                            // Identity match: the entry's direct call node and its invoke state
                            // are used for this call.
                            if ((s0_ == cur.cachedCallee)) {
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cur.cachedCallee, 1));
                                return doCachedPFunction(frameValue, cur, s0_, arg0, arg1, (cur.cachedCallee), (cur.callNode), INLINED_CACHED_PFUNCTION_INVOKE);
                            }
                        }
                    }
                    // Checked after the cache loop because the two bits are exclusive in practice:
                    // going generic clears bit 0.
                    if ((state_0 & 0b10) != 0) {
                        CallNode callNode1 = genericCallNode.get(inliningTarget);
                        // The null test guards a reader that sees bit 1 before the CallNode
                        // reference it depends on.
                        if (callNode1 != null) {
                            assert InlineSupport.validate(inliningTarget, this.state, bindDescriptorNodeField);
                            return doGeneric(frameValue, inliningTarget, self, arg0, arg1, genericBindDescriptorNode, callNode1);
                        }
                    }
                }
                // Reached when no ready path fits self; the compiled code is invalidated so the
                // new state takes effect on the next compilation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, self, arg0, arg1);
            }

            /**
             * Slow path that picks the path for this call, updates the state word and the cache
             * list, and performs the call. An entry can be added only while bit 1 is clear, self
             * is a PFunction and the context is single; otherwise, or when the list is full, the
             * generic path is installed.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object self, Object arg0, Object arg1) {
                int state_0 = this.state.get(inliningTarget);
                // Identity caching of function objects is limited to a single context; once bit 1
                // is set, no further entries are ever added.
                if ((state_0 & 0b10) == 0 && self instanceof PFunction s0_ &&
                                isSingleContext()) {
                    // Outer loop restarts the whole scan when a compare-and-set on the list head
                    // loses a race.
                    retry: while (true) {
                        // Counts the entries passed over, whether for a different callee or for a
                        // stale assumption, and is compared with the maximum depth.
                        int cachedPFunction_cacheCount = 0;
                        // Volatile read pairs with the compare-and-set below, so the scan sees a
                        // fully published list.
                        CachedPFunctionData s2_ = cachedPFunctionCache.getVolatile(inliningTarget);
                        CachedPFunctionData s2_original = s2_;
                        while (true) {
                            if (s2_ != null) {
                                // Non-matching entries are skipped and counted; a match with a
                                // valid assumption ends the scan with s2_ pointing at it.
                                if (s0_ != s2_.cachedCallee) {
                                    cachedPFunction_cacheCount++;
                                    s2_ = s2_.next;
                                    continue;
                                }
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(s2_.cachedCallee, 1));
                                // A matching but stale entry is skipped rather than reused; it
                                // still counts toward the depth limit until removeCachedPFunction
                                // unlinks it.
                                if (!Assumption.isValidAssumption(s2_.assumption)) {
                                    cachedPFunction_cacheCount++;
                                    s2_ = s2_.next;
                                    continue;
                                }
                            }
                            // No usable entry was found, so a new one may be created.
                            if (s2_ == null) {
                                PFunction callee = (s0_);
                                // Only functions whose signature passes isSimpleSignature for one
                                // argument get an entry; others drop to the generic path.
                                if (PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(callee, 1)) {
                                    Assumption assumption = callee.getCodeStableAssumption();
                                    // Depth limit example: if getCallSiteInlineCacheMaxDepth
                                    // returned 2 and the list already held callees A and B, a call
                                    // with C leaves the count at 2; since 2 < 2 is false, no entry
                                    // is made and the node goes generic.
                                    if (Assumption.isValidAssumption(assumption) && cachedPFunction_cacheCount < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                        // The new entry's next is the head read earlier, so a
                                        // successful compare-and-set pushes it onto the front
                                        // without copying the rest.
                                        s2_ = (CachedPFunctionData) inliningTarget.insert(new CachedPFunctionData(s2_original));
                                        s2_.cachedCallee = (callee);
                                        // The direct call node is inserted under the new entry
                                        // before publication; the null check then enforces that
                                        // the cache never holds a default value.
                                        DirectCallNode directCallNode = (DirectCallNode) s2_.insert((CallDispatchers.createDirectCallNodeFor(s0_)));
                                        Objects.requireNonNull(directCallNode,
                                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s2_.callNode = directCallNode;
                                        s2_.assumption = (assumption);
                                        // The compare-and-set fails if another thread changed the
                                        // head since the volatile read; the inner loop is left and
                                        // the outer retry scans again.
                                        if (!cachedPFunctionCache.compareAndSet(inliningTarget, s2_original, s2_)) {
                                            // the cache list changed concurrently, start over
                                            break;
                                        }
                                        // Bit 0 is set only after the entry is reachable, so a
                                        // fast-path reader that sees the bit also finds the list.
                                        state_0 = state_0 | 0b1;
                                        this.state.set(inliningTarget, state_0);
                                    }
                                }
                            }
                            // Covers both an existing match and a newly added entry; the state is
                            // written only when bit 0 was not already set.
                            if (s2_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1;
                                if (state_0_previous != state_0) {
                                    this.state.set(inliningTarget, state_0);
                                }
                                return doCachedPFunction(frameValue, s2_, s0_, arg0, arg1, (s2_.cachedCallee), (s2_.callNode), INLINED_CACHED_PFUNCTION_INVOKE);
                            }
                            // No entry exists or could be made, so control falls out to the
                            // generic installation below.
                            break retry;
                        }
                    }
                }
                {
                    // The generic path replaces every cached entry: it creates a CallNode, inserts
                    // it under the host node and rejects a null result.
                    CallNode callNode = inliningTarget.insert((CallNode.create()));
                    Objects.requireNonNull(callNode,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Store-store fence so the fully built CallNode is visible before its
                    // reference is published to other threads.
                    VarHandle.storeStoreFence();
                    genericCallNode.set(inliningTarget, callNode);
                    // Dropping the list frees all entries; the fast path will no longer walk it
                    // because bit 0 is cleared next.
                    cachedPFunctionCache.set(inliningTarget, null);
                    // Example: state 0b0000001 becomes 0b0000000 after clearing bit 0 and
                    // 0b0000010 after setting bit 1; bits 2 to 6 of the bind-descriptor node are
                    // untouched.
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    this.state.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, this.state, bindDescriptorNodeField);
                    return doGeneric(frameValue, inliningTarget, self, arg0, arg1, genericBindDescriptorNode, callNode);
                }
            }

            /**
             * Unlinks one stale entry from the shared list with a compare-and-set loop. Removing
             * the head just publishes its next; removing a later entry publishes a copied prefix
             * built by CachedPFunctionData.remove. If the entry is no longer in the list, nothing
             * is written.
             */
            void removeCachedPFunction(Node inliningTarget, CachedPFunctionData cache) {
                CachedPFunctionData cur;
                CachedPFunctionData original;
                CachedPFunctionData update;
                // Each pass re-reads the head, so a concurrent insert or removal is seen before
                // the next attempt.
                do {
                    cur = cachedPFunctionCache.get(inliningTarget);
                    original = cur;
                    update = null;
                    while (cur != null) {
                        if (cur != cache) {
                            cur = cur.next;
                            continue;
                        }
                        // Head removal needs no copying, since the rest of the list is shared
                        // unchanged.
                        if (cur == original) {
                            update = cur.next;
                        } else {
                            // Readers may be walking the old nodes, so the prefix before cache is
                            // rebuilt instead of editing its next pointers.
                            update = original.remove(inliningTarget, cache);
                        }
                        break;
                    }
                } while (cur != null && !cachedPFunctionCache.compareAndSet(inliningTarget, original, update));
            }
        }

        /**
         * Path for callers without an inlined node: it never caches a callee and always binds and
         * calls through the uncached helpers.
         */
        @DenyReplace
        @GeneratedBy(UnaryPythonSlotDispatcherNode.class)
        private static final class Uncached extends UnaryPythonSlotDispatcherNode implements UnadoptableNode {

            /**
             * Same contract as the inlined executeImpl, but with no state; uncached
             * bind-descriptor and call nodes are taken per call.
             */
            @Override
            Object executeImpl(VirtualFrame frameValue, Node inliningTarget, Object self, Object arg0, Object arg1) {
                // Any compiled code reaching this path is invalidated, keeping the uncached
                // dispatch in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return doGeneric(frameValue, inliningTarget, self, arg0, arg1, MaybeBindDescriptorNodeGen.getUncached(), CallNode.getUncached());
            }

        }
    }

    /**
     * Two-argument variant: its entries require isSimpleSignature with arity 2, and arg2 and the
     * reverse flag are passed unchanged to both paths.
     */
    @GeneratedBy(PythonDispatchers.BinaryPythonSlotDispatcherNode.class)
    static final class BinaryPythonSlotDispatcherNodeGen {

        /**
         * Same per-entry state accessor as in the unary factory, bound to this factory's own entry
         * class.
         */
        private static final StateField CACHED_PFUNCTION_STATE_UPDATER = StateField.create(CachedPFunctionData.lookup(), "cachedPFunctionState");
        private static final FunctionDirectInvokeNode INLINED_CACHED_PFUNCTION_INVOKE = FunctionDirectInvokeNodeGen.inline(InlineTarget.create(FunctionDirectInvokeNode.class,
                        CACHED_PFUNCTION_STATE_UPDATER.subUpdater(0, 3),
                        ReferenceField.create(CachedPFunctionData.lookup(), "cachedPFunctionInvokeField", CallContext.class)));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Per-function entry for the binary dispatcher, with the same list layout, copy-on-remove
         * rule and fields as the unary entry.
         */
        @DenyReplace
        @GeneratedBy(BinaryPythonSlotDispatcherNode.class)
        private static final class CachedPFunctionData extends Node implements SpecializationDataNode {

            @Child CachedPFunctionData next;
            @CompilationFinal @UnsafeAccessedField private int cachedPFunctionState;
            @CompilationFinal PFunction cachedCallee;
            @Child DirectCallNode callNode;
            @Child @UnsafeAccessedField private CallContext cachedPFunctionInvokeField;
            @CompilationFinal Assumption assumption;

            CachedPFunctionData(CachedPFunctionData next) {
                this.next = next;
            }

            /**
             * Copy-on-write removal: it rebuilds the nodes before search and links the last copy
             * to search's successor, leaving the old chain readable.
             */
            CachedPFunctionData remove(Node parent, CachedPFunctionData search) {
                CachedPFunctionData newNext = this.next;
                if (newNext != null) {
                    if (search == newNext) {
                        newNext = newNext.next;
                    } else {
                        newNext = newNext.remove(this, search);
                    }
                }
                CachedPFunctionData copy = (CachedPFunctionData) parent.insert(new CachedPFunctionData(newNext));
                copy.cachedCallee = this.cachedCallee;
                copy.callNode = (DirectCallNode) copy.insert((this.callNode));
                copy.cachedPFunctionInvokeField = (CallContext) copy.insert((this.cachedPFunctionInvokeField));
                copy.assumption = this.assumption;
                return copy;
            }

            private static Lookup lookup() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Same four-field layout as the unary factory: 7 state bits, the list head, the
         * bind-descriptor storage and the generic CallNode.
         */
        @NeverDefault
        public static BinaryPythonSlotDispatcherNode inline(@RequiredField(bits = 7, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallNode.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static BinaryPythonSlotDispatcherNode getUncached() {
            return UNCACHED;
        }

        /**
         * Binary dispatcher bound to the host node's fields; bits 0 and 1 select the cached or
         * generic path and bits 2 to 6 belong to the bind-descriptor node.
         */
        @DenyReplace
        @GeneratedBy(BinaryPythonSlotDispatcherNode.class)
        private static final class Inlined extends BinaryPythonSlotDispatcherNode implements UnadoptableNode {

            // bit 0: cachedPFunction active, bit 1: generic active, bits 2-6: bind descriptor node state
            private final StateField state;
            private final ReferenceField<CachedPFunctionData> cachedPFunctionCache;
            private final ReferenceField<Node> bindDescriptorNodeField;
            private final ReferenceField<CallNode> genericCallNode;
            private final MaybeBindDescriptorNode genericBindDescriptorNode;

            /**
             * The indices 0 to 3 here follow the annotation order on inline(); a change to one
             * needs the same change to the other.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BinaryPythonSlotDispatcherNode.class);
                this.state = target.getState(0, 7);
                this.cachedPFunctionCache = target.getReference(1, CachedPFunctionData.class);
                this.bindDescriptorNodeField = target.getReference(2, Node.class);
                this.genericCallNode = target.getReference(3, CallNode.class);
                this.genericBindDescriptorNode = MaybeBindDescriptorNodeGen.inline(InlineTarget.create(MaybeBindDescriptorNode.class, state.subUpdater(2, 5), bindDescriptorNodeField));
            }

            /**
             * Fast path for two arguments plus the reverse flag; a stale entry is unlinked and the
             * call re-specialized with all arguments, the flag included.
             */
            @Override
            @ExplodeLoop
            Object executeImpl(VirtualFrame frameValue, Node inliningTarget, Object self, Object arg0, Object arg1, Object arg2, boolean reverse) {
                int state_0 = this.state.get(inliningTarget);
                if ((state_0 & 0b11) != 0) {
                    // Only a PFunction self can match an entry; any other self falls through to
                    // the generic check or to specialization.
                    if ((state_0 & 0b1) != 0 && self instanceof PFunction s0_) {
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        // Walks at most the capped number of entries, compared by identity with
                        // self.
                        for (CachedPFunctionData cur = cachedPFunctionCache.get(inliningTarget); cur != null; cur = cur.next) {
                            if (!Assumption.isValidAssumption(cur.assumption)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCachedPFunction(inliningTarget, cur);
                                return executeAndSpecialize(frameValue, inliningTarget, s0_, arg0, arg1, arg2, reverse);
                            }
                            if ((s0_ == cur.cachedCallee)) {
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cur.cachedCallee, 2));
                                // The matched entry supplies the call node and the inlined invoke
                                // state for this call.
                                return doCachedPFunction(frameValue, cur, s0_, arg0, arg1, arg2, reverse, (cur.cachedCallee), (cur.callNode), INLINED_CACHED_PFUNCTION_INVOKE);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        CallNode callNode1 = genericCallNode.get(inliningTarget);
                        if (callNode1 != null) {
                            assert InlineSupport.validate(inliningTarget, this.state, bindDescriptorNodeField);
                            return doGeneric(frameValue, inliningTarget, self, arg0, arg1, arg2, reverse, genericBindDescriptorNode, callNode1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, self, arg0, arg1, arg2, reverse);
            }

            /**
             * Slow path for two arguments: it reuses a matching valid entry, adds one while under
             * the depth cap, or else installs the generic CallNode and drops the list.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object self, Object arg0, Object arg1, Object arg2, boolean reverse) {
                int state_0 = this.state.get(inliningTarget);
                // Entries can be added only before the node has gone generic and only in a single
                // context.
                if ((state_0 & 0b10) == 0 && self instanceof PFunction s0_ &&
                                isSingleContext()) {
                    retry: while (true) {
                        int cachedPFunction_cacheCount = 0;
                        CachedPFunctionData s2_ = cachedPFunctionCache.getVolatile(inliningTarget);
                        CachedPFunctionData s2_original = s2_;
                        while (true) {
                            if (s2_ != null) {
                                // Every skipped entry raises the count checked against the depth
                                // option.
                                if (s0_ != s2_.cachedCallee) {
                                    cachedPFunction_cacheCount++;
                                    s2_ = s2_.next;
                                    continue;
                                }
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(s2_.cachedCallee, 2));
                                if (!Assumption.isValidAssumption(s2_.assumption)) {
                                    cachedPFunction_cacheCount++;
                                    s2_ = s2_.next;
                                    continue;
                                }
                            }
                            if (s2_ == null) {
                                PFunction callee = (s0_);
                                if (PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(callee, 2)) {
                                    Assumption assumption = callee.getCodeStableAssumption();
                                    // A new entry needs both a valid code-stable assumption and
                                    // room under the depth cap.
                                    if (Assumption.isValidAssumption(assumption) && cachedPFunction_cacheCount < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                        s2_ = (CachedPFunctionData) inliningTarget.insert(new CachedPFunctionData(s2_original));
                                        s2_.cachedCallee = (callee);
                                        DirectCallNode directCallNode = (DirectCallNode) s2_.insert((CallDispatchers.createDirectCallNodeFor(s0_)));
                                        Objects.requireNonNull(directCallNode,
                                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s2_.callNode = directCallNode;
                                        s2_.assumption = (assumption);
                                        // A lost race on the head restarts the scan from a fresh
                                        // volatile read.
                                        if (!cachedPFunctionCache.compareAndSet(inliningTarget, s2_original, s2_)) {
                                            // the cache list changed concurrently, start over
                                            break;
                                        }
                                        state_0 = state_0 | 0b1;
                                        this.state.set(inliningTarget, state_0);
                                    }
                                }
                            }
                            // The reverse flag passes through unchanged to doCachedPFunction.
                            if (s2_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1;
                                if (state_0_previous != state_0) {
                                    this.state.set(inliningTarget, state_0);
                                }
                                return doCachedPFunction(frameValue, s2_, s0_, arg0, arg1, arg2, reverse, (s2_.cachedCallee), (s2_.callNode), INLINED_CACHED_PFUNCTION_INVOKE);
                            }
                            break retry;
                        }
                    }
                }
                {
                    // Generic installation: the CallNode is created and published behind a fence,
                    // the list is cleared and the state moves from bit 0 to bit 1.
                    CallNode callNode = inliningTarget.insert((CallNode.create()));
                    Objects.requireNonNull(callNode,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the CallNode's construction before the reference store seen by other
                    // threads.
                    VarHandle.storeStoreFence();
                    genericCallNode.set(inliningTarget, callNode);
                    cachedPFunctionCache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    this.state.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, this.state, bindDescriptorNodeField);
                    return doGeneric(frameValue, inliningTarget, self, arg0, arg1, arg2, reverse, genericBindDescriptorNode, callNode);
                }
            }

            /**
             * Same compare-and-set unlinking as the unary version; an entry not found in the
             * current list leaves the head unchanged.
             */
            void removeCachedPFunction(Node inliningTarget, CachedPFunctionData cache) {
                CachedPFunctionData cur;
                CachedPFunctionData original;
                CachedPFunctionData update;
                do {
                    cur = cachedPFunctionCache.get(inliningTarget);
                    original = cur;
                    update = null;
                    while (cur != null) {
                        if (cur != cache) {
                            cur = cur.next;
                            continue;
                        }
                        if (cur == original) {
                            update = cur.next;
                        } else {
                            // Builds a new prefix that skips cache while later nodes stay shared.
                            update = original.remove(inliningTarget, cache);
                        }
                        break;
                    }
                } while (cur != null && !cachedPFunctionCache.compareAndSet(inliningTarget, original, update));
            }
        }

        /**
         * Stateless binary dispatcher for uncached use; each call goes through doGeneric.
         */
        @DenyReplace
        @GeneratedBy(BinaryPythonSlotDispatcherNode.class)
        private static final class Uncached extends BinaryPythonSlotDispatcherNode implements UnadoptableNode {

            /**
             * The reverse flag and all three arguments are passed to doGeneric with uncached
             * helper nodes.
             */
            @Override
            Object executeImpl(VirtualFrame frameValue, Node inliningTarget, Object self, Object arg0, Object arg1, Object arg2, boolean reverse) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return doGeneric(frameValue, inliningTarget, self, arg0, arg1, arg2, reverse, MaybeBindDescriptorNodeGen.getUncached(), CallNode.getUncached());
            }

        }
    }

    /**
     * Three-argument variant: entries require isSimpleSignature with arity 3, and arg0 to arg3 are
     * passed to both paths.
     */
    @GeneratedBy(PythonDispatchers.TernaryPythonSlotDispatcherNode.class)
    static final class TernaryPythonSlotDispatcherNodeGen {

        /**
         * Accessor for the per-entry invoke state of this factory's entry class.
         */
        private static final StateField CACHED_PFUNCTION_STATE_UPDATER = StateField.create(CachedPFunctionData.lookup(), "cachedPFunctionState");
        private static final FunctionDirectInvokeNode INLINED_CACHED_PFUNCTION_INVOKE = FunctionDirectInvokeNodeGen.inline(InlineTarget.create(FunctionDirectInvokeNode.class,
                        CACHED_PFUNCTION_STATE_UPDATER.subUpdater(0, 3),
                        ReferenceField.create(CachedPFunctionData.lookup(), "cachedPFunctionInvokeField", CallContext.class)));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Entry for the ternary dispatcher, laid out like the others: an identity key, a direct
         * call node, an assumption and the inlined invoke storage.
         */
        @DenyReplace
        @GeneratedBy(TernaryPythonSlotDispatcherNode.class)
        private static final class CachedPFunctionData extends Node implements SpecializationDataNode {

            @Child CachedPFunctionData next;
            @CompilationFinal @UnsafeAccessedField private int cachedPFunctionState;
            @CompilationFinal PFunction cachedCallee;
            @Child DirectCallNode callNode;
            @Child @UnsafeAccessedField private CallContext cachedPFunctionInvokeField;
            @CompilationFinal Assumption assumption;

            CachedPFunctionData(CachedPFunctionData next) {
                this.next = next;
            }

            /**
             * Returns a rebuilt list without search; the recursion depth equals the position of
             * search in the list, which the depth cap bounds.
             */
            CachedPFunctionData remove(Node parent, CachedPFunctionData search) {
                CachedPFunctionData newNext = this.next;
                if (newNext != null) {
                    if (search == newNext) {
                        newNext = newNext.next;
                    } else {
                        newNext = newNext.remove(this, search);
                    }
                }
                CachedPFunctionData copy = (CachedPFunctionData) parent.insert(new CachedPFunctionData(newNext));
                copy.cachedCallee = this.cachedCallee;
                copy.callNode = (DirectCallNode) copy.insert((this.callNode));
                copy.cachedPFunctionInvokeField = (CallContext) copy.insert((this.cachedPFunctionInvokeField));
                copy.assumption = this.assumption;
                return copy;
            }

            private static Lookup lookup() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Requires the same 7-bit state and three references, in this order, as the other two
         * factories.
         */
        @NeverDefault
        public static TernaryPythonSlotDispatcherNode inline(@RequiredField(bits = 7, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallNode.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static TernaryPythonSlotDispatcherNode getUncached() {
            return UNCACHED;
        }

        /**
         * Ternary dispatcher reading its state and list head from the host node given as
         * inliningTarget.
         */
        @DenyReplace
        @GeneratedBy(TernaryPythonSlotDispatcherNode.class)
        private static final class Inlined extends TernaryPythonSlotDispatcherNode implements UnadoptableNode {

            // bit 0: cachedPFunction active, bit 1: generic active, bits 2-6: bind descriptor node state
            private final StateField state;
            private final ReferenceField<CachedPFunctionData> cachedPFunctionCache;
            private final ReferenceField<Node> bindDescriptorNodeField;
            private final ReferenceField<CallNode> genericCallNode;
            private final MaybeBindDescriptorNode genericBindDescriptorNode;

            /**
             * Binds the bind-descriptor child to bits 2 to 6 and to reference index 2, as in the
             * other variants.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TernaryPythonSlotDispatcherNode.class);
                this.state = target.getState(0, 7);
                this.cachedPFunctionCache = target.getReference(1, CachedPFunctionData.class);
                this.bindDescriptorNodeField = target.getReference(2, Node.class);
                this.genericCallNode = target.getReference(3, CallNode.class);
                this.genericBindDescriptorNode = MaybeBindDescriptorNodeGen.inline(InlineTarget.create(MaybeBindDescriptorNode.class, state.subUpdater(2, 5), bindDescriptorNodeField));
            }

            /**
             * Tries identity-matched entries, then the generic call node, and otherwise
             * deoptimizes and specializes with all four arguments.
             */
            @Override
            @ExplodeLoop
            Object executeImpl(VirtualFrame frameValue, Node inliningTarget, Object self, Object arg0, Object arg1, Object arg2,
                            Object arg3) {
                int state_0 = this.state.get(inliningTarget);
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && self instanceof PFunction s0_) {
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        // Unrolled walk of the cache list; the first stale entry found stops the
                        // walk and triggers removal and respecialization.
                        for (CachedPFunctionData cur = cachedPFunctionCache.get(inliningTarget); cur != null; cur = cur.next) {
                            if (!Assumption.isValidAssumption(cur.assumption)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCachedPFunction(inliningTarget, cur);
                                return executeAndSpecialize(frameValue, inliningTarget, s0_, arg0, arg1, arg2, arg3);
                            }
                            if ((s0_ == cur.cachedCallee)) {
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cur.cachedCallee, 3));
                                // Invokes the cached function through its direct call node with
                                // all four arguments.
                                return doCachedPFunction(frameValue, cur, s0_, arg0, arg1, arg2, arg3, (cur.cachedCallee), (cur.callNode), INLINED_CACHED_PFUNCTION_INVOKE);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        CallNode callNode1 = genericCallNode.get(inliningTarget);
                        if (callNode1 != null) {
                            assert InlineSupport.validate(inliningTarget, this.state, bindDescriptorNodeField);
                            return doGeneric(frameValue, inliningTarget, self, arg0, arg1, arg2, arg3, genericBindDescriptorNode, callNode1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, self, arg0, arg1, arg2, arg3);
            }

            /**
             * Slow path for four arguments, with the same retry, depth-cap and generic-fallback
             * rules as the other variants.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object self, Object arg0, Object arg1, Object arg2, Object arg3) {
                int state_0 = this.state.get(inliningTarget);
                // A self other than a PFunction, a multi-context run or an already generic state
                // goes straight to the generic installation.
                if ((state_0 & 0b10) == 0 && self instanceof PFunction s0_ &&
                                isSingleContext()) {
                    retry: while (true) {
                        int cachedPFunction_cacheCount = 0;
                        CachedPFunctionData s2_ = cachedPFunctionCache.getVolatile(inliningTarget);
                        CachedPFunctionData s2_original = s2_;
                        while (true) {
                            if (s2_ != null) {
                                if (s0_ != s2_.cachedCallee) {
                                    cachedPFunction_cacheCount++;
                                    s2_ = s2_.next;
                                    continue;
                                }
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(s2_.cachedCallee, 3));
                                if (!Assumption.isValidAssumption(s2_.assumption)) {
                                    cachedPFunction_cacheCount++;
                                    s2_ = s2_.next;
                                    continue;
                                }
                            }
                            if (s2_ == null) {
                                PFunction callee = (s0_);
                                if (PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(callee, 3)) {
                                    Assumption assumption = callee.getCodeStableAssumption();
                                    // The count of skipped entries must stay below the configured
                                    // depth for a new entry to be made.
                                    if (Assumption.isValidAssumption(assumption) && cachedPFunction_cacheCount < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                        s2_ = (CachedPFunctionData) inliningTarget.insert(new CachedPFunctionData(s2_original));
                                        s2_.cachedCallee = (callee);
                                        DirectCallNode directCallNode = (DirectCallNode) s2_.insert((CallDispatchers.createDirectCallNodeFor(s0_)));
                                        Objects.requireNonNull(directCallNode,
                                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s2_.callNode = directCallNode;
                                        s2_.assumption = (assumption);
                                        // On a failed compare-and-set the built entry is dropped
                                        // and the scan restarts.
                                        if (!cachedPFunctionCache.compareAndSet(inliningTarget, s2_original, s2_)) {
                                            // the cache list changed concurrently, start over
                                            break;
                                        }
                                        state_0 = state_0 | 0b1;
                                        this.state.set(inliningTarget, state_0);
                                    }
                                }
                            }
                            // Sets bit 0 if needed and performs the cached call through the found
                            // or new entry.
                            if (s2_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1;
                                if (state_0_previous != state_0) {
                                    this.state.set(inliningTarget, state_0);
                                }
                                return doCachedPFunction(frameValue, s2_, s0_, arg0, arg1, arg2, arg3, (s2_.cachedCallee), (s2_.callNode), INLINED_CACHED_PFUNCTION_INVOKE);
                            }
                            break retry;
                        }
                    }
                }
                {
                    // Replaces the cached path: the CallNode is inserted, published after the
                    // fence, and bit 0 is cleared in favour of bit 1.
                    CallNode callNode = inliningTarget.insert((CallNode.create()));
                    Objects.requireNonNull(callNode,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    genericCallNode.set(inliningTarget, callNode);
                    // From here on the fast path skips the list, and executeAndSpecialize no
                    // longer adds entries because bit 1 is set.
                    cachedPFunctionCache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    this.state.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, this.state, bindDescriptorNodeField);
                    return doGeneric(frameValue, inliningTarget, self, arg0, arg1, arg2, arg3, genericBindDescriptorNode, callNode);
                }
            }

            /**
             * Unlinks one entry by compare-and-set, retrying while the head changes concurrently.
             */
            void removeCachedPFunction(Node inliningTarget, CachedPFunctionData cache) {
                CachedPFunctionData cur;
                CachedPFunctionData original;
                CachedPFunctionData update;
                do {
                    cur = cachedPFunctionCache.get(inliningTarget);
                    original = cur;
                    update = null;
                    while (cur != null) {
                        if (cur != cache) {
                            cur = cur.next;
                            continue;
                        }
                        if (cur == original) {
                            update = cur.next;
                        } else {
                            // A non-head removal publishes copies of the nodes ahead of cache.
                            update = original.remove(inliningTarget, cache);
                        }
                        break;
                    }
                } while (cur != null && !cachedPFunctionCache.compareAndSet(inliningTarget, original, update));
            }
        }

        /**
         * Uncached ternary dispatcher; it keeps no state, so one shared instance serves all
         * callers.
         */
        @DenyReplace
        @GeneratedBy(TernaryPythonSlotDispatcherNode.class)
        private static final class Uncached extends TernaryPythonSlotDispatcherNode implements UnadoptableNode {

            /**
             * Always dispatches generically with uncached bind-descriptor and call nodes, after
             * invalidating any compiled code that reaches it.
             */
            @Override
            Object executeImpl(VirtualFrame frameValue, Node inliningTarget, Object self, Object arg0, Object arg1, Object arg2,
                            Object arg3) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return doGeneric(frameValue, inliningTarget, self, arg0, arg1, arg2, arg3, MaybeBindDescriptorNodeGen.getUncached(), CallNode.getUncached());
            }

        }
    }

}
