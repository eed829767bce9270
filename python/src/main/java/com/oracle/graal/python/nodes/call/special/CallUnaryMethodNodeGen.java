/*
 * Calls a callable with one argument, choosing a strategy by the callable's runtime type. Builtin
 * functions and builtin methods get a cached builtin node that is invoked directly. Python
 * functions and bound methods get a cached direct call node guarded by a code-stable assumption,
 * and anything else uses a generic call node. executeObject reads the stateBits mask and walks the
 * active linked caches; on a miss executeAndSpecialize tries each strategy in a fixed order,
 * prepending entries by compare-and-set up to the configured depth, or else switches permanently
 * to the generic path and drops every other cache.
 */
package com.oracle.graal.python.nodes.call.special;

import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.method.PBuiltinMethod;
import com.oracle.graal.python.builtins.objects.method.PMethod;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.Assumption;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.DirectCallNode;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.RootNode;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Each bit of stateBits marks one active strategy: 0b1 builtin function by identity, 0b10 generic
 * call, 0b100 builtin function by root node, 0b1000 and 0b10000 builtin methods without self by
 * identity and by root node, 0b100000 and 0b1000000 the self-taking builtin methods, 0b10000000
 * Python function, 0b100000000 Python bound method. Once 0b10 is set, every other bit is cleared
 * and no later specialization sets one again, because every specialized branch requires 0b10 to be
 * clear.
 */
@GeneratedBy(CallUnaryMethodNode.class)
public final class CallUnaryMethodNodeGen extends CallUnaryMethodNode {

    /**
     * State word inside each CallPFunctionData entry; subUpdater(0, 3) hands its first three bits
     * to the inlined invoke node below, which keeps its own specialization state there.
     */
    private static final InlineSupport.StateField CALL_PFUNCTION_CALL_UNARY_METHOD_NODE_CALL_PFUNCTION_STATE_0_UPDATER = InlineSupport.StateField.create(CallPFunctionData.lookup_(), "callPFunction_state_0_");
    /**
     * One shared inlined invoke node for all Python-function entries: it holds no fields itself
     * but reads and writes the state bits and the CallContext reference of whichever
     * CallPFunctionData node is passed to it as inlining target.
     */
    private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CALL_PFUNCTION_INVOKE_NODE_ = CallDispatchersFactory.FunctionDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class, new InlineSupport.InlinableField[]{CALL_PFUNCTION_CALL_UNARY_METHOD_NODE_CALL_PFUNCTION_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallPFunctionData.lookup_(), "callPFunction_invokeNode__field1_", ExecutionContext.CallContext.class)}));
    /**
     * Same layout as for Python functions, but backed by the state word of each CallPMethodData
     * entry.
     */
    private static final InlineSupport.StateField CALL_PMETHOD_CALL_UNARY_METHOD_NODE_CALL_PMETHOD_STATE_0_UPDATER = InlineSupport.StateField.create(CallPMethodData.lookup_(), "callPMethod_state_0_");
    /**
     * Shared inlined invoke node for bound-method entries, storing its state in the
     * CallPMethodData node passed as inlining target.
     */
    private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CALL_PMETHOD_INVOKE_NODE_ = CallDispatchersFactory.FunctionDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class, new InlineSupport.InlinableField[]{CALL_PMETHOD_CALL_UNARY_METHOD_NODE_CALL_PMETHOD_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallPMethodData.lookup_(), "callPMethod_invokeNode__field1_", ExecutionContext.CallContext.class)}));
    /**
     * State word of the CallData node used by the generic path.
     */
    private static final InlineSupport.StateField CALL_CALL_UNARY_METHOD_NODE_CALL_STATE_0_UPDATER = InlineSupport.StateField.create(CallData.lookup_(), "call_state_0_");
    /**
     * Bound-or-not condition profile of the generic path, kept in the first two bits of
     * call_state_0_ of the CallData node.
     */
    private static final InlinedConditionProfile INLINED_CALL_IS_BOUND_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{CALL_CALL_UNARY_METHOD_NODE_CALL_STATE_0_UPDATER.subUpdater(0, 2)}));

    /**
     * Updaters for the cache heads: executeAndSpecialize reads a head with getVolatile and
     * publishes a new head with compareAndSet, so two threads that specialize at once cannot both
     * prepend to the same head; the one that loses rescans the list it now sees.
     */
    static final InlineSupport.ReferenceField<CallObjectSingleData> CALL_OBJECT_SINGLE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callObjectSingle_cache", CallObjectSingleData.class);
    static final InlineSupport.ReferenceField<CallObjectData> CALL_OBJECT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callObject_cache", CallObjectData.class);
    static final InlineSupport.ReferenceField<CallMethodSingleContextData> CALL_METHOD_SINGLE_CONTEXT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodSingleContext_cache", CallMethodSingleContextData.class);
    static final InlineSupport.ReferenceField<CallMethodData> CALL_METHOD_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_cache", CallMethodData.class);
    static final InlineSupport.ReferenceField<CallSelfMethodSingleContextData> CALL_SELF_METHOD_SINGLE_CONTEXT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSelfMethodSingleContext_cache", CallSelfMethodSingleContextData.class);
    static final InlineSupport.ReferenceField<CallSelfMethodData> CALL_SELF_METHOD_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSelfMethod_cache", CallSelfMethodData.class);
    static final InlineSupport.ReferenceField<CallPFunctionData> CALL_PFUNCTION_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callPFunction_cache", CallPFunctionData.class);
    static final InlineSupport.ReferenceField<CallPMethodData> CALL_PMETHOD_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callPMethod_cache", CallPMethodData.class);
    /**
     * Compilation-final, so compiled code folds the mask to a constant; it is only changed in
     * executeAndSpecialize, after compiled code has been invalidated.
     */
    @CompilerDirectives.CompilationFinal private int stateBits;

    /**
     * Each cache head points to the newest entry of a singly linked list chained through next_;
     * entries are prepended, so lists run newest first and are walked without locks.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallObjectSingleData callObjectSingle_cache;
    @Child @InlineSupport.UnsafeAccessedField private CallObjectData callObject_cache;
    @Child @InlineSupport.UnsafeAccessedField private CallMethodSingleContextData callMethodSingleContext_cache;
    @Child @InlineSupport.UnsafeAccessedField private CallMethodData callMethod_cache;
    @Child @InlineSupport.UnsafeAccessedField private CallSelfMethodSingleContextData callSelfMethodSingleContext_cache;
    @Child @InlineSupport.UnsafeAccessedField private CallSelfMethodData callSelfMethod_cache;
    @Child @InlineSupport.UnsafeAccessedField private CallPFunctionData callPFunction_cache;
    @Child @InlineSupport.UnsafeAccessedField private CallPMethodData callPMethod_cache;
    /**
     * Set only when the node goes generic, and published plainly after a store fence rather than
     * by compare-and-set.
     */
    @Child private CallData call_cache;

    /**
     * Single shared instance for callers that need no per-site caching.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Instances come from create(); the node starts with stateBits 0, so its first execution
     * always specializes.
     */
    private CallUnaryMethodNodeGen() {
    }

    /**
     * Fast path: unrolling the cache walks during compilation works because each list is bounded
     * by the inline cache depth and its head is a child field treated as constant in compiled
     * code.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    @ExplodeLoop
    public Object executeObject(Frame frameValue, Object primaryValue, Object secondaryValue) {
        // One snapshot of the mask, so all tests in this call agree even if another thread
        // specializes meanwhile.
        int state = this.stateBits;
        if (state != 0 /* is-active any specialization */) {
            /* Check if any of the fast path specializations are applicable. */
            if ((state & 0b101) != 0 /* is-active callObjectSingle(PBuiltinFunction, Object) || callObject(PBuiltinFunction, Object) */ && primaryValue instanceof PBuiltinFunction) {
                PBuiltinFunction function = (PBuiltinFunction) primaryValue;
                if ((state & 0b1) != 0 /* is-active callObjectSingle(PBuiltinFunction, Object) */) {
                    // Under Java assertions this re-checks that the guard that admitted these
                    // entries still holds; without assertions it has no effect.
                    assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                    CallObjectSingleData current = this.callObjectSingle_cache;
                    while (current != null) {
                        // Identity match: only the same PBuiltinFunction object that was cached
                        // hits this entry.
                        if (function == current.cachedFunc_) {
                            assert DSLSupport.assertIdempotence(current.builtinNode_ != null);
                            return CallUnaryMethodNode.callObjectSingle((VirtualFrame) frameValue, function, secondaryValue, current.cachedFunc_, current.builtinNode_);
                        }
                        current = current.next_;
                    }
                }
                if ((state & 0b100) != 0 /* is-active callObject(PBuiltinFunction, Object) */) {
                    // Root-node cache is consulted only after no identity entry matched.
                    CallObjectData current = this.callObject_cache;
                    while (current != null) {
                        // Distinct PBuiltinFunction objects that share one root node share this
                        // entry.
                        if (function.getFunctionRootNode() == current.rootNode_) {
                            assert DSLSupport.assertIdempotence(current.builtinNode_ != null);
                            return CallUnaryMethodNode.callObject((VirtualFrame) frameValue, function, secondaryValue, current.rootNode_, current.builtinNode_);
                        }
                        current = current.next_;
                    }
                }
            }
            /* Check if any of the fast path specializations are applicable. */
            if ((state & 0b1111000) != 0 /* is-active callMethodSingleContext(PBuiltinMethod, Object) || callMethod(PBuiltinMethod, Object) || callSelfMethodSingleContext(PBuiltinMethod, Object) || callSelfMethod(PBuiltinMethod, Object) */ && primaryValue instanceof PBuiltinMethod) {
                PBuiltinMethod method = (PBuiltinMethod) primaryValue;
                // Identity-keyed entries for methods that take no self argument, admitted only in
                // a single context.
                if ((state & 0b1000) != 0 /* is-active callMethodSingleContext(PBuiltinMethod, Object) */) {
                    assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                    CallMethodSingleContextData current = this.callMethodSingleContext_cache;
                    while (current != null) {
                        if (method == current.cachedFunc_) {
                            assert DSLSupport.assertIdempotence(current.builtinNode_ != null);
                            // Entries of this strategy are admitted only when takesSelfArg is
                            // false, which the assertion re-checks.
                            assert DSLSupport.assertIdempotence(!current.takesSelfArg_);
                            return CallUnaryMethodNode.callMethodSingleContext((VirtualFrame) frameValue, method, secondaryValue, current.cachedFunc_, current.takesSelfArg_, current.builtinNode_);
                        }
                        current = current.next_;
                    }
                }
                if ((state & 0b10000) != 0 /* is-active callMethod(PBuiltinMethod, Object) */) {
                    // Root-node entries for methods without self argument, consulted after the
                    // identity entries.
                    CallMethodData current = this.callMethod_cache;
                    while (current != null) {
                        assert DSLSupport.assertIdempotence(current.builtinNode_ != null);
                        // The key is the root node of the method's underlying builtin function, so
                        // different method objects over one builtin share an entry.
                        if (method.getBuiltinFunction().getFunctionRootNode() == current.rootNode_) {
                            assert DSLSupport.assertIdempotence(!current.takesSelfArg_);
                            return CallUnaryMethodNode.callMethod((VirtualFrame) frameValue, method, secondaryValue, current.rootNode_, current.takesSelfArg_, current.builtinNode_);
                        }
                        current = current.next_;
                    }
                }
                if ((state & 0b100000) != 0 /* is-active callSelfMethodSingleContext(PBuiltinMethod, Object) */) {
                    assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                    // Identity entries for self-taking methods, held through weak references.
                    CallSelfMethodSingleContextData current = this.callSelfMethodSingleContext_cache;
                    while (current != null) {
                        // If the method was collected, get returns null and the entry cannot
                        // match, but it stays in the list.
                        PBuiltinMethod method_ = (PBuiltinMethod) current.weakCachedFuncGen__.get();
                        if (method_ != null && method == method_) {
                            assert DSLSupport.assertIdempotence(current.builtinNode_ != null);
                            assert DSLSupport.assertIdempotence(current.takesSelfArg_);
                            // The dereferenced method is passed as the cached value; it equals the
                            // argument here.
                            return CallUnaryMethodNode.callSelfMethodSingleContext((VirtualFrame) frameValue, method, secondaryValue, method_, current.takesSelfArg_, current.builtinNode_);
                        }
                        current = current.next_;
                    }
                }
                if ((state & 0b1000000) != 0 /* is-active callSelfMethod(PBuiltinMethod, Object) */) {
                    // Root-node entries for self-taking methods; the argument count requested from
                    // getBuiltin for these was 2 rather than 1.
                    CallSelfMethodData current = this.callSelfMethod_cache;
                    while (current != null) {
                        assert DSLSupport.assertIdempotence(current.builtinNode_ != null);
                        if (method.getBuiltinFunction().getFunctionRootNode() == current.rootNode_) {
                            assert DSLSupport.assertIdempotence(current.takesSelfArg_);
                            return CallUnaryMethodNode.callSelfMethod((VirtualFrame) frameValue, method, secondaryValue, current.rootNode_, current.takesSelfArg_, current.builtinNode_);
                        }
                        current = current.next_;
                    }
                }
            }
            // Python-function entries are only created in a single context, which the assertion
            // re-checks for every call.
            if ((state & 0b10000000) != 0 /* is-active callPFunction(PFunction, Object) */ && primaryValue instanceof PFunction) {
                PFunction function = (PFunction) primaryValue;
                assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                {
                    CallPFunctionData current = this.callPFunction_cache;
                    while (current != null) {
                        // Each entry's code-stable assumption is checked before its identity, so
                        // an invalidated entry met before a match causes removal and a fresh
                        // specialization with the same arguments, even if that entry caches some
                        // other function.
                        if (!Assumption.isValidAssumption(current.assumption0_)) {
                            // Compiled code that treated this list as fixed must be discarded
                            // before the list is edited.
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            this.removeCallPFunction_(current);
                            // Re-specializing may add a fresh entry for the same function with its
                            // current assumption, or go generic.
                            return executeAndSpecialize(frameValue, function, secondaryValue);
                        }
                        // Entries whose function was collected are stepped over without matching.
                        PFunction function_ = (PFunction) current.weakCachedFuncGen__.get();
                        if (function_ != null) {
                            assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(function_, 1));
                            if (function == function_) {
                                // The entry node itself is the inlining target, since the shared
                                // invoke node keeps its state in that entry's fields.
                                Node inliningTarget = current;
                                return CallUnaryMethodNode.callPFunction((VirtualFrame) frameValue, function, secondaryValue, inliningTarget, function_, current.callNode_, INLINED_CALL_PFUNCTION_INVOKE_NODE_);
                            }
                        }
                        current = current.next_;
                    }
                }
            }
            if ((state & 0b100000000) != 0 /* is-active callPMethod(PMethod, Object) */ && primaryValue instanceof PMethod) {
                // Bound-method entries are keyed by the underlying PFunction from getPFunction, so
                // different bound methods over one function share an entry.
                PMethod method = (PMethod) primaryValue;
                {
                    CallPMethodData current = this.callPMethod_cache;
                    while (current != null) {
                        // As for Python functions, an invalidated assumption met during the walk
                        // removes that entry and restarts specialization.
                        if (!Assumption.isValidAssumption(current.assumption0_)) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            this.removeCallPMethod_(current);
                            return executeAndSpecialize(frameValue, method, secondaryValue);
                        }
                        PFunction function = (PFunction) current.weakCachedFuncGen__.get();
                        if (function != null) {
                            assert DSLSupport.assertIdempotence(function != null);
                            assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                            // The bound method matches when its underlying function is the cached
                            // one.
                            if (AbstractCallMethodNode.getPFunction(method) == function) {
                                Node inliningTarget = current;
                                assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(function, 2));
                                return CallUnaryMethodNode.callPMethod((VirtualFrame) frameValue, method, secondaryValue, inliningTarget, function, current.callNode_, INLINED_CALL_PMETHOD_INVOKE_NODE_);
                            }
                        }
                        current = current.next_;
                    }
                }
            }
            /* Check if any of the fast path specializations are applicable. */
            if ((state & 0b10) != 0 /* is-active call(Object, Object) */) {
                CallData current = this.call_cache;
                // call_cache is written before the bit and behind a store fence, so a set bit
                // finds it populated.
                if (current != null) {
                    Node callInliningTarget = current;
                    return CallUnaryMethodNode.call((VirtualFrame) frameValue, primaryValue, secondaryValue, callInliningTarget, current.callNode_, INLINED_CALL_IS_BOUND_PROFILE_);
                }
            }
        }
        // Reached on the first call (state 0) or when no active cache matched; compiled code is
        // invalidated because specializing rewrites compilation-final fields and inserts nodes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, primaryValue, secondaryValue);
    }

    /**
     * Tries the strategies in the order of executeObject's checks and calls the first that
     * accepts. Each block scans its list counting entries, calls a hit, or builds a candidate
     * entry, checks guards and the depth limit, and publishes it by compare-and-set, rescanning on
     * a lost race. A rejected strategy falls through to the next; when all reject, the node goes
     * generic.
     */
    private Object executeAndSpecialize(Frame frameValue, Object primaryValue, Object secondaryValue) {
        int state = this.stateBits;
        // Kept for the polymorphism report in the finally block.
        int oldState = state;
        try {
            if (primaryValue instanceof PBuiltinFunction) {
                PBuiltinFunction function = (PBuiltinFunction) primaryValue;
                // Identity caching of builtin functions is only used in a single context and never
                // after the node has gone generic.
                if ((state & 0b10) == 0 /* is-not call(Object, Object) */ && AbstractCallMethodNode.isSingleContext()) {
                    outer: while (true) {
                        // oldCount0_ counts scanned entries for the depth limit: with a limit of 4
                        // and four non-matching entries it reaches 4, 4 < 4 fails, and the
                        // candidate is dropped, so the root-node strategy is tried next.
                        int oldCount0_ = 0;
                        CallObjectSingleData current = CALL_OBJECT_SINGLE_CACHE_UPDATER.getVolatile(this);
                        CallObjectSingleData original0 = current;
                        while (current != null) {
                            if (function == current.cachedFunc_) {
                                assert DSLSupport.assertIdempotence(current.builtinNode_ != null);
                                break;
                            }
                            oldCount0_ += 1;
                            current = current.next_;
                        }
                        if (current == null) {
                            // The candidate is inserted before the builtin is looked up because
                            // getBuiltin receives it as the parent of the builtin node; if
                            // rejected, the candidate is not published as head.
                            current = insert(new CallObjectSingleData(original0));
                            PythonBuiltinBaseNode builtinNode = current.insert(AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, function, 1, current));
                            // A null builtin node or a full list rejects this strategy for the
                            // call.
                            if (builtinNode != null && oldCount0_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                current.cachedFunc_ = function;
                                current.builtinNode_ = current.insert(builtinNode);
                                // If the head changed since the scan, the candidate is discarded
                                // and the scan restarts against the new head.
                                if (!CALL_OBJECT_SINGLE_CACHE_UPDATER.compareAndSet(this, original0, current)) {
                                    continue outer;
                                }
                                // The bit is set only after the entry is reachable from the head,
                                // so the fast path never sees the bit with an empty list.
                                state |= 0b1 /* add-active callObjectSingle(PBuiltinFunction, Object) */;
                                stateBits = state;
                            } else {
                                current = null;
                            }
                        }
                        if (current != null) {
                            // A hit found by the scan also sets the bit; stateBits is written only
                            // if the bit was missing from this call's snapshot.
                            int old_state = state;
                            state |= 0b1 /* add-active callObjectSingle(PBuiltinFunction, Object) */;
                            if (old_state != state) {
                                stateBits = state;
                            }
                            return CallUnaryMethodNode.callObjectSingle((VirtualFrame) frameValue, function, secondaryValue, current.cachedFunc_, current.builtinNode_);
                        }
                        // Leaving the loop with no entry moves on to the next strategy.
                        break outer;
                    }
                }
                // Root-node caching of builtin functions works in any context; it is only reached
                // when the identity strategy did not return.
                if ((state & 0b10) == 0 /* is-not call(Object, Object) */) {
                    outer: while (true) {
                        int oldCount2_ = 0;
                        CallObjectData current = CALL_OBJECT_CACHE_UPDATER.getVolatile(this);
                        CallObjectData original2 = current;
                        while (current != null) {
                            if (function.getFunctionRootNode() == current.rootNode_) {
                                assert DSLSupport.assertIdempotence(current.builtinNode_ != null);
                                break;
                            }
                            oldCount2_ += 1;
                            current = current.next_;
                        }
                        if (current == null) {
                            // The root node read here becomes the entry's key.
                            RootNode rootNode = function.getFunctionRootNode();
                            if (function.getFunctionRootNode() == rootNode) {
                                current = insert(new CallObjectData(original2));
                                PythonBuiltinBaseNode builtinNode = current.insert(AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, function, 1, current));
                                // Same depth rule as above, counted over this list's entries only.
                                if (builtinNode != null && oldCount2_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                    current.rootNode_ = rootNode;
                                    current.builtinNode_ = current.insert(builtinNode);
                                    // Lost race: discard the candidate and rescan.
                                    if (!CALL_OBJECT_CACHE_UPDATER.compareAndSet(this, original2, current)) {
                                        continue outer;
                                    }
                                    state |= 0b100 /* add-active callObject(PBuiltinFunction, Object) */;
                                    stateBits = state;
                                } else {
                                    current = null;
                                }
                            } else {
                                current = null;
                            }
                        }
                        if (current != null) {
                            int old_state2_ = state;
                            state |= 0b100 /* add-active callObject(PBuiltinFunction, Object) */;
                            if (old_state2_ != state) {
                                stateBits = state;
                            }
                            return CallUnaryMethodNode.callObject((VirtualFrame) frameValue, function, secondaryValue, current.rootNode_, current.builtinNode_);
                        }
                        break outer;
                    }
                }
            }
            if (primaryValue instanceof PBuiltinMethod) {
                PBuiltinMethod method = (PBuiltinMethod) primaryValue;
                // Identity caching of builtin methods, single context only, for methods that take
                // no self argument.
                if ((state & 0b10) == 0 /* is-not call(Object, Object) */ && AbstractCallMethodNode.isSingleContext()) {
                    outer: while (true) {
                        int oldCount3_ = 0;
                        CallMethodSingleContextData current = CALL_METHOD_SINGLE_CONTEXT_CACHE_UPDATER.getVolatile(this);
                        CallMethodSingleContextData original3 = current;
                        while (current != null) {
                            if (method == current.cachedFunc_) {
                                assert DSLSupport.assertIdempotence(current.builtinNode_ != null);
                                assert DSLSupport.assertIdempotence(!current.takesSelfArg_);
                                break;
                            }
                            oldCount3_ += 1;
                            current = current.next_;
                        }
                        if (current == null) {
                            current = insert(new CallMethodSingleContextData(original3));
                            // The builtin is looked up from the method's underlying builtin
                            // function; the non-self strategies request with 1 where the self
                            // strategies below request with 2.
                            PythonBuiltinBaseNode builtinNode = current.insert(AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, method.getBuiltinFunction(), 1, current));
                            if (builtinNode != null) {
                                // A self-taking method in a single context is rejected here and by
                                // the root-node block next, and is then cached by
                                // callSelfMethodSingleContext.
                                boolean takesSelfArg = AbstractCallMethodNode.takesSelfArg(method);
                                if (!takesSelfArg && oldCount3_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                    current.cachedFunc_ = method;
                                    current.takesSelfArg_ = takesSelfArg;
                                    current.builtinNode_ = current.insert(builtinNode);
                                    // Lost race: discard the candidate and rescan.
                                    if (!CALL_METHOD_SINGLE_CONTEXT_CACHE_UPDATER.compareAndSet(this, original3, current)) {
                                        continue outer;
                                    }
                                    state |= 0b1000 /* add-active callMethodSingleContext(PBuiltinMethod, Object) */;
                                    stateBits = state;
                                } else {
                                    current = null;
                                }
                            } else {
                                current = null;
                            }
                        }
                        if (current != null) {
                            int old_state3_ = state;
                            state |= 0b1000 /* add-active callMethodSingleContext(PBuiltinMethod, Object) */;
                            if (old_state3_ != state) {
                                stateBits = state;
                            }
                            return CallUnaryMethodNode.callMethodSingleContext((VirtualFrame) frameValue, method, secondaryValue, current.cachedFunc_, current.takesSelfArg_, current.builtinNode_);
                        }
                        break outer;
                    }
                }
                // Root-node caching for builtin methods without self argument, reached when the
                // identity strategy did not return.
                if ((state & 0b10) == 0 /* is-not call(Object, Object) */) {
                    outer: while (true) {
                        int oldCount5_ = 0;
                        CallMethodData current = CALL_METHOD_CACHE_UPDATER.getVolatile(this);
                        CallMethodData original5 = current;
                        while (current != null) {
                            assert DSLSupport.assertIdempotence(current.builtinNode_ != null);
                            if (method.getBuiltinFunction().getFunctionRootNode() == current.rootNode_) {
                                assert DSLSupport.assertIdempotence(!current.takesSelfArg_);
                                break;
                            }
                            oldCount5_ += 1;
                            current = current.next_;
                        }
                        if (current == null) {
                            current = insert(new CallMethodData(original5));
                            PythonBuiltinBaseNode builtinNode = current.insert(AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, method.getBuiltinFunction(), 1, current));
                            if (builtinNode != null) {
                                // The root node read here becomes the entry's key.
                                RootNode rootNode = method.getBuiltinFunction().getFunctionRootNode();
                                if (method.getBuiltinFunction().getFunctionRootNode() == rootNode) {
                                    // Only methods for which takesSelfArg is false are cached
                                    // here.
                                    boolean takesSelfArg = AbstractCallMethodNode.takesSelfArg(method);
                                    if (!takesSelfArg && oldCount5_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                        current.rootNode_ = rootNode;
                                        current.takesSelfArg_ = takesSelfArg;
                                        current.builtinNode_ = current.insert(builtinNode);
                                        // Lost race: discard the candidate and rescan.
                                        if (!CALL_METHOD_CACHE_UPDATER.compareAndSet(this, original5, current)) {
                                            continue outer;
                                        }
                                        state |= 0b10000 /* add-active callMethod(PBuiltinMethod, Object) */;
                                        stateBits = state;
                                    } else {
                                        current = null;
                                    }
                                } else {
                                    current = null;
                                }
                            } else {
                                current = null;
                            }
                        }
                        if (current != null) {
                            int old_state5_ = state;
                            state |= 0b10000 /* add-active callMethod(PBuiltinMethod, Object) */;
                            if (old_state5_ != state) {
                                stateBits = state;
                            }
                            return CallUnaryMethodNode.callMethod((VirtualFrame) frameValue, method, secondaryValue, current.rootNode_, current.takesSelfArg_, current.builtinNode_);
                        }
                        break outer;
                    }
                }
                // Declared outside the loop so the value set by the scan or by the new-entry
                // branch reaches the call below.
                PBuiltinMethod method_ = null;
                // Identity caching for self-taking builtin methods, single context only, with the
                // method held weakly.
                if ((state & 0b10) == 0 /* is-not call(Object, Object) */ && AbstractCallMethodNode.isSingleContext()) {
                    outer: while (true) {
                        int oldCount4_ = 0;
                        CallSelfMethodSingleContextData current = CALL_SELF_METHOD_SINGLE_CONTEXT_CACHE_UPDATER.getVolatile(this);
                        CallSelfMethodSingleContextData original4 = current;
                        while (current != null) {
                            // A collected method yields null here and the entry is stepped over,
                            // though it still counts toward the depth limit.
                            method_ = (PBuiltinMethod) current.weakCachedFuncGen__.get();
                            if (method_ != null && method == method_) {
                                assert DSLSupport.assertIdempotence(current.builtinNode_ != null);
                                assert DSLSupport.assertIdempotence(current.takesSelfArg_);
                                break;
                            }
                            oldCount4_ += 1;
                            current = current.next_;
                        }
                        if (current == null) {
                            // The entry stores only this weak reference, so the cache does not
                            // keep the method alive; get returns the method here because the local
                            // variable still holds it.
                            TruffleWeakReference<PBuiltinMethod> method__ = new TruffleWeakReference<>(method);
                            method_ = method__.get();
                            if (method_ != null && method == method_) {
                                current = insert(new CallSelfMethodSingleContextData(original4));
                                PythonBuiltinBaseNode builtinNode = current.insert(AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, method.getBuiltinFunction(), 2, current));
                                if (builtinNode != null) {
                                    boolean takesSelfArg = AbstractCallMethodNode.takesSelfArg(method);
                                    // Only self-taking methods are cached here, the opposite of
                                    // the two blocks above.
                                    if (takesSelfArg && oldCount4_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                        current.weakCachedFuncGen__ = method__;
                                        current.takesSelfArg_ = takesSelfArg;
                                        current.builtinNode_ = current.insert(builtinNode);
                                        // Lost race: discard the candidate and rescan.
                                        if (!CALL_SELF_METHOD_SINGLE_CONTEXT_CACHE_UPDATER.compareAndSet(this, original4, current)) {
                                            continue outer;
                                        }
                                        state |= 0b100000 /* add-active callSelfMethodSingleContext(PBuiltinMethod, Object) */;
                                        stateBits = state;
                                    } else {
                                        current = null;
                                    }
                                } else {
                                    current = null;
                                }
                            } else {
                                current = null;
                            }
                        }
                        if (current != null) {
                            int old_state4_ = state;
                            state |= 0b100000 /* add-active callSelfMethodSingleContext(PBuiltinMethod, Object) */;
                            if (old_state4_ != state) {
                                stateBits = state;
                            }
                            return CallUnaryMethodNode.callSelfMethodSingleContext((VirtualFrame) frameValue, method, secondaryValue, method_, current.takesSelfArg_, current.builtinNode_);
                        }
                        break outer;
                    }
                }
                // Root-node caching for self-taking builtin methods, the last builtin-method
                // strategy before the Python ones.
                if ((state & 0b10) == 0 /* is-not call(Object, Object) */) {
                    outer: while (true) {
                        int oldCount6_ = 0;
                        CallSelfMethodData current = CALL_SELF_METHOD_CACHE_UPDATER.getVolatile(this);
                        CallSelfMethodData original6 = current;
                        while (current != null) {
                            assert DSLSupport.assertIdempotence(current.builtinNode_ != null);
                            if (method.getBuiltinFunction().getFunctionRootNode() == current.rootNode_) {
                                assert DSLSupport.assertIdempotence(current.takesSelfArg_);
                                break;
                            }
                            oldCount6_ += 1;
                            current = current.next_;
                        }
                        if (current == null) {
                            current = insert(new CallSelfMethodData(original6));
                            PythonBuiltinBaseNode builtinNode = current.insert(AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, method.getBuiltinFunction(), 2, current));
                            if (builtinNode != null) {
                                // The root node read here becomes the entry's key.
                                RootNode rootNode = method.getBuiltinFunction().getFunctionRootNode();
                                if (method.getBuiltinFunction().getFunctionRootNode() == rootNode) {
                                    boolean takesSelfArg = AbstractCallMethodNode.takesSelfArg(method);
                                    // Same depth rule, counted over this list's entries only.
                                    if (takesSelfArg && oldCount6_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                        current.rootNode_ = rootNode;
                                        current.takesSelfArg_ = takesSelfArg;
                                        current.builtinNode_ = current.insert(builtinNode);
                                        // Lost race: discard the candidate and rescan.
                                        if (!CALL_SELF_METHOD_CACHE_UPDATER.compareAndSet(this, original6, current)) {
                                            continue outer;
                                        }
                                        state |= 0b1000000 /* add-active callSelfMethod(PBuiltinMethod, Object) */;
                                        stateBits = state;
                                    } else {
                                        current = null;
                                    }
                                } else {
                                    current = null;
                                }
                            } else {
                                current = null;
                            }
                        }
                        if (current != null) {
                            int old_state6_ = state;
                            state |= 0b1000000 /* add-active callSelfMethod(PBuiltinMethod, Object) */;
                            if (old_state6_ != state) {
                                stateBits = state;
                            }
                            return CallUnaryMethodNode.callSelfMethod((VirtualFrame) frameValue, method, secondaryValue, current.rootNode_, current.takesSelfArg_, current.builtinNode_);
                        }
                        break outer;
                    }
                }
            }
            // Declared outside the loop so values found by the scan or set for a new entry reach
            // the call below.
            PFunction function_ = null;
            Node inliningTarget_ = null;
            // Python functions are cached only in a single context; bound methods check the single
            // context later, inside their own block.
            if ((state & 0b10) == 0 /* is-not call(Object, Object) */ && primaryValue instanceof PFunction && AbstractCallMethodNode.isSingleContext()) {
                PFunction function = (PFunction) primaryValue;
                outer: while (true) {
                    int oldCount7_ = 0;
                    CallPFunctionData current = CALL_PFUNCTION_CACHE_UPDATER.getVolatile(this);
                    CallPFunctionData original7 = current;
                    while (current != null) {
                        // Collected entries are stepped over but still counted, so they occupy
                        // cache depth until the entry is removed.
                        function_ = (PFunction) current.weakCachedFuncGen__.get();
                        if (function_ == null) {
                            oldCount7_ += 1;
                            current = current.next_;
                            continue;
                        }
                        assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(function_, 1));
                        // A match with an invalidated assumption is not a hit; scanning goes on
                        // and a fresh entry may be prepended ahead of the stale one.
                        if (function == function_ && Assumption.isValidAssumption(current.assumption0_)) {
                            inliningTarget_ = current;
                            break;
                        }
                        oldCount7_ += 1;
                        current = current.next_;
                    }
                    if (current == null) {
                        TruffleWeakReference<PFunction> function__ = new TruffleWeakReference<>(function);
                        function_ = function__.get();
                        // A new entry needs the function to pass hasSimpleSignature with 1;
                        // otherwise this strategy is skipped.
                        if (function_ != null && AbstractCallMethodNode.hasSimpleSignature(function_, 1) && function == function_) {
                            // The code-stable assumption is captured now; once it is invalidated
                            // the fast path removes this entry.
                            Assumption assumption0 = function_.getCodeStableAssumption();
                            if (Assumption.isValidAssumption(assumption0) && oldCount7_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                current = insert(new CallPFunctionData(original7));
                                inliningTarget_ = current;
                                current.weakCachedFuncGen__ = function__;
                                // A direct call node bound to this function, adopted by the entry.
                                DirectCallNode callNode = current.insert(CallDispatchers.createDirectCallNodeFor(function_));
                                // A null call node raises NullPointerException with this message
                                // instead of being cached.
                                Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                current.callNode_ = callNode;
                                current.assumption0_ = assumption0;
                                // Lost race: discard the candidate and rescan.
                                if (!CALL_PFUNCTION_CACHE_UPDATER.compareAndSet(this, original7, current)) {
                                    continue outer;
                                }
                                state |= 0b10000000 /* add-active callPFunction(PFunction, Object) */;
                                stateBits = state;
                            }
                        }
                    }
                    if (current != null) {
                        int old_state7_ = state;
                        state |= 0b10000000 /* add-active callPFunction(PFunction, Object) */;
                        if (old_state7_ != state) {
                            stateBits = state;
                        }
                        // inliningTarget_ is the matched or new entry, which carries the shared
                        // invoke node's state.
                        return CallUnaryMethodNode.callPFunction((VirtualFrame) frameValue, function, secondaryValue, inliningTarget_, function_, current.callNode_, INLINED_CALL_PFUNCTION_INVOKE_NODE_);
                    }
                    break outer;
                }
            }
            // Declared outside the loop so values from the scan or the new entry reach the call
            // below.
            PFunction function__ = null;
            Node inliningTarget__ = null;
            if ((state & 0b10) == 0 /* is-not call(Object, Object) */ && primaryValue instanceof PMethod) {
                PMethod method = (PMethod) primaryValue;
                outer: while (true) {
                    int oldCount9_ = 0;
                    CallPMethodData current = CALL_PMETHOD_CACHE_UPDATER.getVolatile(this);
                    CallPMethodData original9 = current;
                    while (current != null) {
                        // Collected entries are stepped over but still counted toward the depth
                        // limit.
                        function__ = (PFunction) current.weakCachedFuncGen__.get();
                        if (function__ == null) {
                            oldCount9_ += 1;
                            current = current.next_;
                            continue;
                        }
                        assert DSLSupport.assertIdempotence(function__ != null);
                        assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                        // Entries for other underlying functions are stepped over and counted.
                        if (!(AbstractCallMethodNode.getPFunction(method) == function__)) {
                            oldCount9_ += 1;
                            current = current.next_;
                            continue;
                        }
                        assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(function__, 2));
                        // A matching entry with an invalidated assumption is stepped over, like a
                        // non-match.
                        if (Assumption.isValidAssumption(current.assumption0_)) {
                            inliningTarget__ = current;
                            break;
                        }
                        oldCount9_ += 1;
                        current = current.next_;
                    }
                    if (current == null) {
                        // The weak reference targets the function behind the bound method, not the
                        // method object.
                        TruffleWeakReference<PFunction> function___ = new TruffleWeakReference<>(AbstractCallMethodNode.getPFunction(method));
                        function__ = function___.get();
                        // Each failed guard in this run leaves the strategy, which leads to the
                        // generic path.
                        if (function__ == null) {
                            break outer;
                        }
                        if (!(function__ != null)) {
                            break outer;
                        }
                        if (!AbstractCallMethodNode.isSingleContext()) {
                            break outer;
                        }
                        if (!(AbstractCallMethodNode.getPFunction(method) == function__)) {
                            break outer;
                        }
                        if (!(AbstractCallMethodNode.hasSimpleSignature(function__, 2))) {
                            break outer;
                        }
                        Assumption assumption0 = function__.getCodeStableAssumption();
                        // An invalidated assumption or a full list rejects the candidate before
                        // any entry is built.
                        if (!(Assumption.isValidAssumption(assumption0)) || !(oldCount9_ < PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                            current = null;
                        } else {
                            current = insert(new CallPMethodData(original9));
                            inliningTarget__ = current;
                            current.weakCachedFuncGen__ = function___;
                            // A direct call node bound to the underlying function, adopted by the
                            // entry.
                            DirectCallNode callNode = current.insert(CallDispatchers.createDirectCallNodeFor(function__));
                            Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            current.callNode_ = callNode;
                            current.assumption0_ = assumption0;
                            // Lost race: discard the candidate and rescan.
                            if (!CALL_PMETHOD_CACHE_UPDATER.compareAndSet(this, original9, current)) {
                                continue outer;
                            }
                            state |= 0b100000000 /* add-active callPMethod(PMethod, Object) */;
                            stateBits = state;
                        }
                    }
                    if (current != null) {
                        int old_state9_ = state;
                        state |= 0b100000000 /* add-active callPMethod(PMethod, Object) */;
                        if (old_state9_ != state) {
                            stateBits = state;
                        }
                        // inliningTarget__ is the matched or new entry, which carries the shared
                        // invoke node's state.
                        return CallUnaryMethodNode.callPMethod((VirtualFrame) frameValue, method, secondaryValue, inliningTarget__, function__, current.callNode_, INLINED_CALL_PMETHOD_INVOKE_NODE_);
                    }
                    break outer;
                }
            }
            Node callInliningTarget = null;
            // Generic fallback, reached when every strategy above rejected the call.
            CallData current = insert(new CallData());
            callInliningTarget = current;
            CallNode callNode = current.insert(CallNode.create());
            Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            current.callNode_ = callNode;
            // Orders the callNode_ write before call_cache is published, so a thread that sees
            // call_cache non-null also sees its call node.
            VarHandle.storeStoreFence();
            call_cache = current;
            // The specialized caches are dropped because they are no longer consulted once the
            // generic path is active.
            callObjectSingle_cache = null;
            callObject_cache = null;
            callMethodSingleContext_cache = null;
            callMethod_cache = null;
            callSelfMethodSingleContext_cache = null;
            callSelfMethod_cache = null;
            callPFunction_cache = null;
            callPMethod_cache = null;
            // Example: state 0b10000101 (identity builtin function, root-node builtin function,
            // Python function) masked with ~0b111111101 gives 0, and adding 0b10 leaves 0b10.
            state = (state & ~0b111111101 /* remove-active callObjectSingle(PBuiltinFunction, Object) || callObject(PBuiltinFunction, Object) || callMethodSingleContext(PBuiltinMethod, Object) || callMethod(PBuiltinMethod, Object) || callSelfMethodSingleContext(PBuiltinMethod, Object) || callSelfMethod(PBuiltinMethod, Object) || callPFunction(PFunction, Object) || callPMethod(PMethod, Object) */) | 0b10 /* add-active call(Object, Object) */;
            stateBits = state;
            return CallUnaryMethodNode.call((VirtualFrame) frameValue, primaryValue, secondaryValue, callInliningTarget, callNode, INLINED_CALL_IS_BOUND_PROFILE_);
        } finally {
            // Runs after every return or exception; the first specialization from state 0 is never
            // reported.
            if (oldState != 0) {
                checkForPolymorphicSpecialize(oldState);
            }
        }
    }

    private void checkForPolymorphicSpecialize(int oldState) {
        // Reports only when this specialization turned the generic bit on: oldState 0b1 with
        // stateBits now 0b10 reports, oldState 0b10 does not.
        if ((oldState & 0b10) == 0 /* is-not call(Object, Object) */ && (this.stateBits & 0b10) != 0 /* is-active call(Object, Object) */) {
            /* Transition from monomorphic to polymorphic. */
            reportPolymorphicSpecialize();
        }
    }

    /**
     * Removes entry t without locking: if t is the head the new head is t.next_, otherwise the
     * head's remove rebuilds the entries before t and links them to what follows t, so A→B→C minus
     * B becomes a copy of A pointing to C. The old chain stays intact for readers still walking
     * it; a lost compare-and-set retries, and if t is no longer listed the loop ends without a
     * write.
     */
    void removeCallPFunction_(CallPFunctionData t) {
        CallPFunctionData cur;
        CallPFunctionData original;
        CallPFunctionData update;
        do {
            cur = this.callPFunction_cache;
            original = cur;
            update = null;
            while (cur != null) {
                if (cur != t) {
                    cur = cur.next_;
                    continue;
                }
                if (cur == original) {
                    update = cur.next_;
                } else {
                    update = original.remove(this, t);
                }
                break;
            }
        } while (cur != null && !CALL_PFUNCTION_CACHE_UPDATER.compareAndSet(this, original, update));
    }

    /**
     * Same lock-free removal for bound-method entries: a head target is skipped directly,
     * otherwise the prefix before t is rebuilt and the new head published by compare-and-set,
     * retrying on a lost race and stopping without a write when t is gone.
     */
    void removeCallPMethod_(CallPMethodData t) {
        CallPMethodData cur;
        CallPMethodData original;
        CallPMethodData update;
        do {
            cur = this.callPMethod_cache;
            original = cur;
            update = null;
            while (cur != null) {
                if (cur != t) {
                    cur = cur.next_;
                    continue;
                }
                if (cur == original) {
                    update = cur.next_;
                } else {
                    update = original.remove(this, t);
                }
                break;
            }
        } while (cur != null && !CALL_PMETHOD_CACHE_UPDATER.compareAndSet(this, original, update));
    }

    @NeverDefault
    public static CallUnaryMethodNode create() {
        // Each call returns a new node with an empty state.
        return new CallUnaryMethodNodeGen();
    }

    @NeverDefault
    public static CallUnaryMethodNode getUncached() {
        // Shared by every caller that asks for the uncached variant.
        return UNCACHED;
    }

    /**
     * Entry for one builtin function matched by identity, holding it strongly; DenyReplace keeps
     * the node from being replaced by rewriting.
     */
    @GeneratedBy(CallUnaryMethodNode.class)
    @DenyReplace
    private static final class CallObjectSingleData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * next_ is a child so every entry in the chain is adopted into the node tree.
         */
        @Child CallObjectSingleData next_;
        @CompilerDirectives.CompilationFinal PBuiltinFunction cachedFunc_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallObjectSingleData(CallObjectSingleData next_) {
            this.next_ = next_;
        }
    }

    /**
     * Entry keyed by the root node of a builtin function, so it can serve equal builtins seen as
     * different objects.
     */
    @GeneratedBy(CallUnaryMethodNode.class)
    @DenyReplace
    private static final class CallObjectData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallObjectData next_;
        @CompilerDirectives.CompilationFinal RootNode rootNode_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallObjectData(CallObjectData next_) {
            this.next_ = next_;
        }
    }

    /**
     * Entry for one builtin method without self argument, matched by identity and held strongly.
     */
    @GeneratedBy(CallUnaryMethodNode.class)
    @DenyReplace
    private static final class CallMethodSingleContextData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallMethodSingleContextData next_;
        @CompilerDirectives.CompilationFinal PBuiltinMethod cachedFunc_;
        @CompilerDirectives.CompilationFinal boolean takesSelfArg_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallMethodSingleContextData(CallMethodSingleContextData next_) {
            this.next_ = next_;
        }
    }

    /**
     * Entry for builtin methods without self argument, keyed by their builtin function's root
     * node.
     */
    @GeneratedBy(CallUnaryMethodNode.class)
    @DenyReplace
    private static final class CallMethodData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallMethodData next_;
        @CompilerDirectives.CompilationFinal RootNode rootNode_;
        @CompilerDirectives.CompilationFinal boolean takesSelfArg_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallMethodData(CallMethodData next_) {
            this.next_ = next_;
        }
    }

    /**
     * Entry for one self-taking builtin method, matched by identity but held only weakly.
     */
    @GeneratedBy(CallUnaryMethodNode.class)
    @DenyReplace
    private static final class CallSelfMethodSingleContextData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallSelfMethodSingleContextData next_;
        /**
         * Weak, so the cache does not keep the method alive; a collected method makes the entry
         * unmatchable.
         */
        @CompilerDirectives.CompilationFinal TruffleWeakReference<PBuiltinMethod> weakCachedFuncGen__;
        @CompilerDirectives.CompilationFinal boolean takesSelfArg_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallSelfMethodSingleContextData(CallSelfMethodSingleContextData next_) {
            this.next_ = next_;
        }
    }

    /**
     * Entry for self-taking builtin methods, keyed by their builtin function's root node.
     */
    @GeneratedBy(CallUnaryMethodNode.class)
    @DenyReplace
    private static final class CallSelfMethodData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallSelfMethodData next_;
        @CompilerDirectives.CompilationFinal RootNode rootNode_;
        @CompilerDirectives.CompilationFinal boolean takesSelfArg_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallSelfMethodData(CallSelfMethodData next_) {
            this.next_ = next_;
        }
    }

    /**
     * Entry for one Python function, held weakly, with its direct call node, the code-stable
     * assumption captured when cached, and storage for the shared inlined invoke node.
     */
    @GeneratedBy(CallUnaryMethodNode.class)
    @DenyReplace
    private static final class CallPFunctionData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallPFunctionData next_;
        /**
         * Bits owned by the shared inlined invoke node and accessed only through the updater,
         * hence the unsafe-access marker.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPFunction_state_0_;
        @CompilerDirectives.CompilationFinal TruffleWeakReference<PFunction> weakCachedFuncGen__;
        @Child DirectCallNode callNode_;
        /**
         * CallContext child of the inlined invoke node, reached through the ReferenceField built
         * in INLINED_CALL_PFUNCTION_INVOKE_NODE_.
         */
        @Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callPFunction_invokeNode__field1_;
        @CompilerDirectives.CompilationFinal Assumption assumption0_;

        CallPFunctionData(CallPFunctionData next_) {
            this.next_ = next_;
        }

        /**
         * Returns a copy of the chain from this node with t left out: entries after t are reused
         * as they are, each entry before t is copied with its weak reference, call node, call
         * context and assumption moved under the new node, and the copy is inserted under parent.
         */
        CallPFunctionData remove(Node parent, CallPFunctionData t) {
            CallPFunctionData newNext = this.next_;
            if (newNext != null) {
                if (t == newNext) {
                    newNext = newNext.next_;
                } else {
                    newNext = newNext.remove(this, t);
                }
            }
            CallPFunctionData other = (CallPFunctionData) parent.insert(new CallPFunctionData(newNext));
            other.weakCachedFuncGen__ = this.weakCachedFuncGen__;
            other.callNode_ = (DirectCallNode) other.insert(this.callNode_);
            other.callPFunction_invokeNode__field1_ = (ExecutionContext.CallContext) other.insert(this.callPFunction_invokeNode__field1_);
            other.assumption0_ = this.assumption0_;
            return other;
        }

        /**
         * Gives the updaters access to the private fields of this nested class.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Entry for one Python function reached through bound methods, held weakly, with direct call
     * node, captured assumption and storage for the inlined invoke node.
     */
    @GeneratedBy(CallUnaryMethodNode.class)
    @DenyReplace
    private static final class CallPMethodData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallPMethodData next_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPMethod_state_0_;
        @CompilerDirectives.CompilationFinal TruffleWeakReference<PFunction> weakCachedFuncGen__;
        @Child DirectCallNode callNode_;
        @Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callPMethod_invokeNode__field1_;
        @CompilerDirectives.CompilationFinal Assumption assumption0_;

        CallPMethodData(CallPMethodData next_) {
            this.next_ = next_;
        }

        /**
         * Same copy-on-remove as for Python-function entries: entries after t are reused, those
         * before t are copied with their children reinserted under the new node.
         */
        CallPMethodData remove(Node parent, CallPMethodData t) {
            CallPMethodData newNext = this.next_;
            if (newNext != null) {
                if (t == newNext) {
                    newNext = newNext.next_;
                } else {
                    newNext = newNext.remove(this, t);
                }
            }
            CallPMethodData other = (CallPMethodData) parent.insert(new CallPMethodData(newNext));
            other.weakCachedFuncGen__ = this.weakCachedFuncGen__;
            other.callNode_ = (DirectCallNode) other.insert(this.callNode_);
            other.callPMethod_invokeNode__field1_ = (ExecutionContext.CallContext) other.insert(this.callPMethod_invokeNode__field1_);
            other.assumption0_ = this.assumption0_;
            return other;
        }

        /**
         * Gives the updaters access to the private fields of this nested class.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Generic-path data: the CallNode and the state word holding the bound-or-not profile.
     */
    @GeneratedBy(CallUnaryMethodNode.class)
    @DenyReplace
    private static final class CallData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int call_state_0_;
        @Child CallNode callNode_;

        CallData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Not adoptable, so one instance can serve many callers outside any node tree; it always uses
     * the generic call with the uncached call node and profile, passing itself as inlining target.
     */
    @GeneratedBy(CallUnaryMethodNode.class)
    @DenyReplace
    private static final class Uncached extends CallUnaryMethodNode implements UnadoptableNode {

        @Override
        public Object executeObject(Frame frameValue, Object primaryValue, Object secondaryValue) {
            // Leaves compiled code and invalidates it before running the generic call.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return CallUnaryMethodNode.call((VirtualFrame) frameValue, primaryValue, secondaryValue, this, CallNode.getUncached(), InlinedConditionProfile.getUncached());
        }
    }
}
