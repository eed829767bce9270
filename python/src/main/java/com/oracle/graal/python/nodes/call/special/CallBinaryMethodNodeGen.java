/*
 * Implements CallBinaryMethodNode's call of a callable with two arguments as a self-specializing
 * Truffle node. executeObject first tries the inline caches that earlier calls built: builtin
 * functions, builtin methods, Python functions and Python methods, matched by object identity or
 * by root node. If none fits, it falls back to executeAndSpecialize. That method finds or builds a
 * cache entry for the callee, publishes it with a compare-and-set on the list head, sets the
 * matching bit in state_0_ and makes the call. When no cached form fits, the node moves to a
 * generic CallNode path, drops every cache and makes no new entries afterwards; the Uncached
 * subclass takes only that generic path.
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
import com.oracle.truffle.api.nodes.UnexpectedResultException;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one state word and one child list per cached specialization. Each list is a chain of data
 * nodes linked through next_, newest first. Each entry keeps the value it matched on and the nodes
 * it calls.
 */
@GeneratedBy(CallBinaryMethodNode.class)
@SuppressWarnings("unused")
public final class CallBinaryMethodNodeGen extends CallBinaryMethodNode {

    /**
     * Bit set of active specializations: 0b1 single-context builtin function, 0b10 generic call,
     * 0b100 builtin function by root node, 0b1000 single-context builtin method, 0b10000 builtin
     * method by root, 0b100000 single-context self method, 0b1000000 self method by root,
     * 0b10000000 Python function, 0b100000000 Python method. A value of 0 means nothing has run
     * yet, so the fast path goes straight to specialization.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Head of the single-context builtin-function list, matched by identity of the
     * PBuiltinFunction. Specialization reads it and swaps it only through
     * CALL_OBJECT_SINGLE_CONTEXT_CACHE_UPDATER, so two threads adding entries cannot both win.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallObjectSingleContextData callObjectSingleContext_cache;
    /**
     * Head of the builtin-function list keyed by function root node, so distinct PBuiltinFunction
     * objects with the same root share one entry.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallObjectData callObject_cache;
    /**
     * Head of the single-context builtin-method list for methods whose takesSelfArg is false,
     * matched by identity of the PBuiltinMethod.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallMethodSingleContextData callMethodSingleContext_cache;
    /**
     * Head of the builtin-method list for methods without a self argument, keyed by the root node
     * of the method's builtin function.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallMethodData callMethod_cache;
    /**
     * Head of the single-context list for self-taking builtin methods. Each entry holds its method
     * only through a weak reference.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallMethodSingleContextSelfData callMethodSingleContextSelf_cache;
    /**
     * Head of the list for self-taking builtin methods, keyed by the root node of the underlying
     * builtin function.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallMethodSelfData callMethodSelf_cache;
    /**
     * Head of the Python-function list. Each entry weakly holds a PFunction and guards it with
     * that function's code-stable assumption.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallPFunctionData callPFunction_cache;
    /**
     * Head of the Python-method list. Each entry weakly holds the PFunction behind a PMethod and
     * guards it with its code-stable assumption.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallPMethodData callPMethod_cache;
    /**
     * Single entry for the generic path, not a list. It is set once and holds the CallNode plus
     * the state of the inlined bound-check profile.
     */
    @Child private CallData call_cache;

    private CallBinaryMethodNodeGen() {
    }

    /**
     * Fast path. Walks the active specializations in a fixed order: builtin function, builtin
     * method, Python function, Python method, then generic. Returns the result of the first entry
     * that matches. Ending the walk without a hit, or starting with state 0, invalidates compiled
     * code and hands the call to executeAndSpecialize.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    @ExplodeLoop
    public Object executeObject(Frame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
        // The state field is read once into a local, so every bit test below sees one consistent
        // value even if another thread specializes meanwhile.
        int state_0 = state_0_;
        if (state_0 != 0) {
            // Mask 0b101 joins the two builtin-function bits, so the type test on arg0Value is
            // paid only when one of them is active.
            if ((state_0 & 0b101) != 0 /* is-active callObjectSingleContext(PBuiltinFunction, Object, Object, Object, CallBinaryMethodNode.CallObjectSingleContextData) || callObject(PBuiltinFunction, Object, Object, Object, CallBinaryMethodNode.CallObjectData) */ && arg0Value instanceof PBuiltinFunction) {
                PBuiltinFunction arg0Value_ = (PBuiltinFunction) arg0Value;
                if ((state_0 & 0b1) != 0 /* is-active callObjectSingleContext(PBuiltinFunction, Object, Object, Object, CallBinaryMethodNode.CallObjectSingleContextData) */) {
                    // Checks that the single-context guard used when the entry was made still
                    // holds; entries in this list are only created while it is true.
                    assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                    CallObjectSingleContextData s0_ = callObjectSingleContext_cache;
                    while (s0_ != null) {
                        // Identity match: only the very PBuiltinFunction object cached here hits
                        // this entry, and the cached builtin node then runs without a lookup.
                        if ((arg0Value_ == s0_.cachedFunc_)) {
                            assert DSLSupport.assertIdempotence(s0_.builtinNode_ != null);
                            return CallBinaryMethodNode.callObjectSingleContext((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, s0_.cachedFunc_, s0_.builtinNode_);
                        }
                        s0_ = s0_.next_;
                    }
                }
                // Fallback for builtin functions not found by identity. The entry is found by the
                // root node that the function executes.
                if ((state_0 & 0b100) != 0 /* is-active callObject(PBuiltinFunction, Object, Object, Object, CallBinaryMethodNode.CallObjectData) */) {
                    CallObjectData s1_ = callObject_cache;
                    while (s1_ != null) {
                        // Two different PBuiltinFunction objects over the same root node both
                        // match this entry, so this list keeps working when single-context
                        // identity caching cannot be used.
                        if ((arg0Value_.getFunctionRootNode() == s1_.rootNode_)) {
                            assert DSLSupport.assertIdempotence(s1_.builtinNode_ != null);
                            return CallBinaryMethodNode.callObject((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, s1_.rootNode_, s1_.builtinNode_);
                        }
                        s1_ = s1_.next_;
                    }
                }
            }
            // Mask 0b1111000 joins the four builtin-method bits, so one instanceof test covers all
            // four lists.
            if ((state_0 & 0b1111000) != 0 /* is-active callMethodSingleContext(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSingleContextData) || callMethod(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodData) || callMethodSingleContextSelf(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSingleContextSelfData) || callMethodSelf(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSelfData) */ && arg0Value instanceof PBuiltinMethod) {
                PBuiltinMethod arg0Value_1 = (PBuiltinMethod) arg0Value;
                if ((state_0 & 0b1000) != 0 /* is-active callMethodSingleContext(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSingleContextData) */) {
                    assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                    CallMethodSingleContextData s2_ = callMethodSingleContext_cache;
                    while (s2_ != null) {
                        if ((arg0Value_1 == s2_.cachedFunc_)) {
                            assert DSLSupport.assertIdempotence(s2_.builtinNode_ != null);
                            // Entries in this list were only created when takesSelfArg was false;
                            // methods that take self live in the Self lists instead.
                            assert DSLSupport.assertIdempotence(!s2_.takesSelfArg_);
                            return CallBinaryMethodNode.callMethodSingleContext((VirtualFrame) frameValue, arg0Value_1, arg1Value, arg2Value, s2_.cachedFunc_, s2_.takesSelfArg_, s2_.builtinNode_);
                        }
                        s2_ = s2_.next_;
                    }
                }
                if ((state_0 & 0b10000) != 0 /* is-active callMethod(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodData) */) {
                    CallMethodData s3_ = callMethod_cache;
                    while (s3_ != null) {
                        assert DSLSupport.assertIdempotence(s3_.builtinNode_ != null);
                        // Matches on the root node of the method's underlying builtin function
                        // rather than on the method object, so bound methods of the same builtin
                        // share an entry.
                        if ((arg0Value_1.getBuiltinFunction().getFunctionRootNode() == s3_.rootNode_)) {
                            assert DSLSupport.assertIdempotence(!s3_.takesSelfArg_);
                            return CallBinaryMethodNode.callMethod((VirtualFrame) frameValue, arg0Value_1, arg1Value, arg2Value, s3_.rootNode_, s3_.takesSelfArg_, s3_.builtinNode_);
                        }
                        s3_ = s3_.next_;
                    }
                }
                if ((state_0 & 0b100000) != 0 /* is-active callMethodSingleContextSelf(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSingleContextSelfData) */) {
                    assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                    CallMethodSingleContextSelfData s4_ = callMethodSingleContextSelf_cache;
                    while (s4_ != null) {
                        // The method is held weakly, so it must be read back on every check; a
                        // cleared reference yields null.
                        PBuiltinMethod cachedFunc__ = ((PBuiltinMethod) (s4_.weakCachedFuncGen__.get()));
                        // A cleared entry is never matched but stays in the list until a generic
                        // switch drops the list, still taking up one of the cache slots.
                        if (cachedFunc__ != null) {
                            if ((arg0Value_1 == cachedFunc__)) {
                                assert DSLSupport.assertIdempotence(s4_.builtinNode_ != null);
                                assert DSLSupport.assertIdempotence(s4_.takesSelfArg_);
                                return CallBinaryMethodNode.callMethodSingleContextSelf((VirtualFrame) frameValue, arg0Value_1, arg1Value, arg2Value, cachedFunc__, s4_.takesSelfArg_, s4_.builtinNode_);
                            }
                        }
                        s4_ = s4_.next_;
                    }
                }
                // Self-taking methods by root node: the shared fallback for self methods that did
                // not match by identity.
                if ((state_0 & 0b1000000) != 0 /* is-active callMethodSelf(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSelfData) */) {
                    CallMethodSelfData s5_ = callMethodSelf_cache;
                    while (s5_ != null) {
                        assert DSLSupport.assertIdempotence(s5_.builtinNode_ != null);
                        if ((arg0Value_1.getBuiltinFunction().getFunctionRootNode() == s5_.rootNode_)) {
                            assert DSLSupport.assertIdempotence(s5_.takesSelfArg_);
                            return CallBinaryMethodNode.callMethodSelf((VirtualFrame) frameValue, arg0Value_1, arg1Value, arg2Value, s5_.rootNode_, s5_.takesSelfArg_, s5_.builtinNode_);
                        }
                        s5_ = s5_.next_;
                    }
                }
            }
            // Tested when the Python-function bit or the Python-method bit is set, but only a
            // PFunction first argument enters the loop below.
            if ((state_0 & 0b110000000) != 0 /* is-active callPFunction(PFunction, Object, Object, Object, CallBinaryMethodNode.CallPFunctionData) || callPMethod(PMethod, Object, Object, Object, CallBinaryMethodNode.CallPMethodData) */ && arg0Value instanceof PFunction) {
                PFunction arg0Value_2 = (PFunction) arg0Value;
                if ((state_0 & 0b10000000) != 0 /* is-active callPFunction(PFunction, Object, Object, Object, CallBinaryMethodNode.CallPFunctionData) */) {
                    assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                    CallPFunctionData s6_ = callPFunction_cache;
                    while (s6_ != null) {
                        // The assumption is checked on each entry walked, not just the matching
                        // one. Any invalid entry is unlinked and the whole call is respecialized,
                        // because compiled code built on that assumption is no longer valid.
                        if (!Assumption.isValidAssumption(s6_.assumption0_)) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            removeCallPFunction_(s6_);
                            return executeAndSpecialize(frameValue, arg0Value_2, arg1Value, arg2Value);
                        }
                        // Weakly held function; a null read means it was collected, so the entry
                        // is passed over.
                        PFunction cachedFunc__1 = ((PFunction) (s6_.weakCachedFuncGen__.get()));
                        if (cachedFunc__1 != null) {
                            assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(cachedFunc__1, 2));
                            if (arg0Value_2 == cachedFunc__1) {
                                // The data node is the inlining target: the shared static
                                // INLINED_CALL_PFUNCTION_INVOKE_NODE_ keeps its state in this
                                // entry's fields, so each entry has its own invoke state.
                                Node inliningTarget__ = s6_;
                                return CallBinaryMethodNode.callPFunction((VirtualFrame) frameValue, arg0Value_2, arg1Value, arg2Value, inliningTarget__, cachedFunc__1, s6_.callNode_, INLINED_CALL_PFUNCTION_INVOKE_NODE_);
                            }
                        }
                        s6_ = s6_.next_;
                    }
                }
            }
            // Python methods are matched through the PFunction they wrap, looked up with
            // getPFunction on each call.
            if ((state_0 & 0b100000000) != 0 /* is-active callPMethod(PMethod, Object, Object, Object, CallBinaryMethodNode.CallPMethodData) */ && arg0Value instanceof PMethod) {
                PMethod arg0Value_3 = (PMethod) arg0Value;
                {
                    CallPMethodData s7_ = callPMethod_cache;
                    while (s7_ != null) {
                        // As for functions, any entry with an invalid code-stable assumption is
                        // removed and the call goes back through specialization.
                        if (!Assumption.isValidAssumption(s7_.assumption0_)) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            removeCallPMethod_(s7_);
                            return executeAndSpecialize(frameValue, arg0Value_3, arg1Value, arg2Value);
                        }
                        PFunction cachedFunc__2 = ((PFunction) (s7_.weakCachedFuncGen__.get()));
                        if (cachedFunc__2 != null) {
                            assert DSLSupport.assertIdempotence(cachedFunc__2 != null);
                            assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                            // The method object itself is not cached, so different PMethod objects
                            // wrapping the same function all hit this entry.
                            if (AbstractCallMethodNode.getPFunction(arg0Value_3) == cachedFunc__2) {
                                Node inliningTarget__1 = s7_;
                                assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(cachedFunc__2, 3));
                                return CallBinaryMethodNode.callPMethod((VirtualFrame) frameValue, arg0Value_3, arg1Value, arg2Value, inliningTarget__1, cachedFunc__2, s7_.callNode_, INLINED_CALL_PMETHOD_INVOKE_NODE_);
                            }
                        }
                        s7_ = s7_.next_;
                    }
                }
            }
            // Generic path, reached last. It is active only after the node gave up on caching and
            // applies to any callable.
            if ((state_0 & 0b10) != 0 /* is-active call(Object, Object, Object, Object, CallBinaryMethodNode.CallData) */) {
                {
                    CallData s8_ = call_cache;
                    if (s8_ != null) {
                        Node inliningTarget__2 = s8_;
                        return CallBinaryMethodNode.call((VirtualFrame) frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__2, s8_.callNode_, INLINED_CALL_IS_BOUND_PROFILE_);
                    }
                }
            }
        }
        // No active specialization matched, or nothing had been specialized yet. Compiled code is
        // dropped before the slow path changes the node's state.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
    }

    /**
     * Runs the object path and unboxes the result. A result that is not a Boolean raises
     * UnexpectedResultException carrying the value, so the caller can take it as an Object.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public boolean executeBool(Frame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) throws UnexpectedResultException {
        return expectBoolean(executeObject(frameValue, arg0Value, arg1Value, arg2Value));
    }

    /**
     * Same as executeBool but for Integer results; a non-Integer result is handed back through
     * UnexpectedResultException.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public int executeInt(Frame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) throws UnexpectedResultException {
        return expectInteger(executeObject(frameValue, arg0Value, arg1Value, arg2Value));
    }

    /**
     * Same as executeBool but for Long results; an Integer result is not widened and also raises
     * UnexpectedResultException.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public long executeLong(Frame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) throws UnexpectedResultException {
        return expectLong(executeObject(frameValue, arg0Value, arg1Value, arg2Value));
    }

    /**
     * Slow path. Tries each cached specialization in the same order as the fast path. For each, it
     * searches the list, builds and publishes a new entry if none matches and the limit allows,
     * and calls through it. When nothing fits, it installs the generic call and drops all caches.
     * Every cached branch first requires the generic bit to be clear.
     */
    private Object executeAndSpecialize(Frame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
        int state_0 = state_0_;
        // The state on entry is kept for the finally block, which compares it with the final state
        // to detect a move to the generic path.
        int oldState_0 = state_0;
        try {
            if (arg0Value instanceof PBuiltinFunction) {
                PBuiltinFunction arg0Value_ = (PBuiltinFunction) arg0Value;
                // Identity caching of builtin functions needs both a clear generic bit and a
                // single context. Otherwise this list is skipped and the root-node list below is
                // tried.
                if ((state_0 & 0b10) == 0 /* is-not call(Object, Object, Object, Object, CallBinaryMethodNode.CallData) */ && (AbstractCallMethodNode.isSingleContext())) {
                    while (true) {
                        int count0_ = 0;
                        // A volatile read of the head gives a stable snapshot for the search. The
                        // later compare-and-set succeeds only if no other thread changed the head
                        // since this read.
                        CallObjectSingleContextData s0_ = ((CallObjectSingleContextData) (CALL_OBJECT_SINGLE_CONTEXT_CACHE_UPDATER.getVolatile(this)));
                        CallObjectSingleContextData s0_original = s0_;
                        // Linear search that also counts entries passed. The count decides whether
                        // the list still has room for one more.
                        while (s0_ != null) {
                            if (arg0Value_ == s0_.cachedFunc_) {
                                assert DSLSupport.assertIdempotence(s0_.builtinNode_ != null);
                                break;
                            }
                            count0_++;
                            s0_ = s0_.next_;
                        }
                        if (s0_ == null) {
                            // The new entry takes the current head as next_, so it is prepended
                            // and the rest of the list is shared unchanged.
                            s0_ = new CallObjectSingleContextData(s0_original);
                            s0_ = insert(s0_);
                            // Asks for a builtin node for the function with argument count 2. A
                            // null answer means this function cannot be called this way, and no
                            // entry is made.
                            PythonBuiltinBaseNode builtinNode__ = s0_.insert((AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, arg0Value_, 2, s0_)));
                            if (builtinNode__ == null) {
                                s0_ = null;
                            } else if ((count0_ < (PythonOptions.getCallSiteInlineCacheMaxDepth()))) {
                                s0_.cachedFunc_ = arg0Value_;
                                s0_.builtinNode_ = s0_.insert((builtinNode__));
                                // Another thread replaced the head meanwhile. The loop starts over
                                // from a fresh read, so an entry that thread just added for the
                                // same function is found rather than duplicated.
                                if (!CALL_OBJECT_SINGLE_CONTEXT_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                // The bit is set only after the entry is visible in the list, so
                                // the fast path never sees an active bit with an unpublished
                                // entry.
                                state_0 = state_0 | 0b1 /* add-active callObjectSingleContext(PBuiltinFunction, Object, Object, Object, CallBinaryMethodNode.CallObjectSingleContextData) */;
                                state_0_ = state_0;
                            } else {
                                s0_ = null;
                            }
                        }
                        // Reached both for a newly added entry and for an existing one. The bit is
                        // written only if it changed, which avoids rewriting the field when it was
                        // already set.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1 /* add-active callObjectSingleContext(PBuiltinFunction, Object, Object, Object, CallBinaryMethodNode.CallObjectSingleContextData) */;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return CallBinaryMethodNode.callObjectSingleContext((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, s0_.cachedFunc_, s0_.builtinNode_);
                        }
                        // No entry could be used, so control drops to the next specialization in
                        // order.
                        break;
                    }
                }
                // Root-node variant for builtin functions. It needs no single-context check, so it
                // also serves callers that run in several contexts.
                if ((state_0 & 0b10) == 0 /* is-not call(Object, Object, Object, Object, CallBinaryMethodNode.CallData) */) {
                    while (true) {
                        int count1_ = 0;
                        CallObjectData s1_ = ((CallObjectData) (CALL_OBJECT_CACHE_UPDATER.getVolatile(this)));
                        CallObjectData s1_original = s1_;
                        while (s1_ != null) {
                            // Compares root nodes: a function whose root is already cached reuses
                            // that entry, even when the function object is new.
                            if (arg0Value_.getFunctionRootNode() == s1_.rootNode_) {
                                assert DSLSupport.assertIdempotence(s1_.builtinNode_ != null);
                                break;
                            }
                            count1_++;
                            s1_ = s1_.next_;
                        }
                        if (s1_ == null) {
                            RootNode rootNode__ = arg0Value_.getFunctionRootNode();
                            if (arg0Value_.getFunctionRootNode() == rootNode__) {
                                s1_ = new CallObjectData(s1_original);
                                s1_ = insert(s1_);
                                // Same builtin lookup with argument count 2 as the identity
                                // variant. A null answer means no entry is made.
                                PythonBuiltinBaseNode builtinNode__1 = s1_.insert((AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, arg0Value_, 2, s1_)));
                                if (builtinNode__1 == null) {
                                    s1_ = null;
                                } else if ((count1_ < (PythonOptions.getCallSiteInlineCacheMaxDepth()))) {
                                    s1_.rootNode_ = rootNode__;
                                    s1_.builtinNode_ = s1_.insert((builtinNode__1));
                                    // On a lost race the loop restarts and searches the new list
                                    // before trying to add again.
                                    if (!CALL_OBJECT_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b100 /* add-active callObject(PBuiltinFunction, Object, Object, Object, CallBinaryMethodNode.CallObjectData) */;
                                    state_0_ = state_0;
                                } else {
                                    s1_ = null;
                                }
                            } else {
                                s1_ = null;
                            }
                        }
                        if (s1_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b100 /* add-active callObject(PBuiltinFunction, Object, Object, Object, CallBinaryMethodNode.CallObjectData) */;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return CallBinaryMethodNode.callObject((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, s1_.rootNode_, s1_.builtinNode_);
                        }
                        break;
                    }
                }
            }
            // Builtin methods get four chances: identity and root node, each split by whether the
            // method takes a self argument.
            if (arg0Value instanceof PBuiltinMethod) {
                PBuiltinMethod arg0Value_1 = (PBuiltinMethod) arg0Value;
                if ((state_0 & 0b10) == 0 /* is-not call(Object, Object, Object, Object, CallBinaryMethodNode.CallData) */ && (AbstractCallMethodNode.isSingleContext())) {
                    while (true) {
                        int count2_ = 0;
                        CallMethodSingleContextData s2_ = ((CallMethodSingleContextData) (CALL_METHOD_SINGLE_CONTEXT_CACHE_UPDATER.getVolatile(this)));
                        CallMethodSingleContextData s2_original = s2_;
                        while (s2_ != null) {
                            if (arg0Value_1 == s2_.cachedFunc_) {
                                assert DSLSupport.assertIdempotence(s2_.builtinNode_ != null);
                                assert DSLSupport.assertIdempotence(!s2_.takesSelfArg_);
                                break;
                            }
                            count2_++;
                            s2_ = s2_.next_;
                        }
                        if (s2_ == null) {
                            s2_ = new CallMethodSingleContextData(s2_original);
                            s2_ = insert(s2_);
                            // The builtin node is looked up for the method's underlying builtin
                            // function, not for the method object.
                            PythonBuiltinBaseNode builtinNode__2 = s2_.insert((AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, arg0Value_1.getBuiltinFunction(), 2, s2_)));
                            if (builtinNode__2 == null) {
                                s2_ = null;
                            } else {
                                // A method that takes self is refused here even though a builtin
                                // node was found. It is left for the Self variants below, which
                                // use a different argument count.
                                boolean takesSelfArg__ = AbstractCallMethodNode.takesSelfArg(arg0Value_1);
                                if (takesSelfArg__ || (count2_ >= (PythonOptions.getCallSiteInlineCacheMaxDepth()))) {
                                    s2_ = null;
                                } else {
                                    s2_.cachedFunc_ = arg0Value_1;
                                    s2_.takesSelfArg_ = takesSelfArg__;
                                    s2_.builtinNode_ = s2_.insert((builtinNode__2));
                                    if (!CALL_METHOD_SINGLE_CONTEXT_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1000 /* add-active callMethodSingleContext(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSingleContextData) */;
                                    state_0_ = state_0;
                                }
                            }
                        }
                        if (s2_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1000 /* add-active callMethodSingleContext(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSingleContextData) */;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return CallBinaryMethodNode.callMethodSingleContext((VirtualFrame) frameValue, arg0Value_1, arg1Value, arg2Value, s2_.cachedFunc_, s2_.takesSelfArg_, s2_.builtinNode_);
                        }
                        break;
                    }
                }
                // Root-node variant for methods without self, used when identity caching is
                // unavailable or its list is full.
                if ((state_0 & 0b10) == 0 /* is-not call(Object, Object, Object, Object, CallBinaryMethodNode.CallData) */) {
                    while (true) {
                        int count3_ = 0;
                        CallMethodData s3_ = ((CallMethodData) (CALL_METHOD_CACHE_UPDATER.getVolatile(this)));
                        CallMethodData s3_original = s3_;
                        while (s3_ != null) {
                            assert DSLSupport.assertIdempotence(s3_.builtinNode_ != null);
                            // Root of the underlying builtin function is the key, as in the fast
                            // path.
                            if (arg0Value_1.getBuiltinFunction().getFunctionRootNode() == s3_.rootNode_) {
                                assert DSLSupport.assertIdempotence(!s3_.takesSelfArg_);
                                break;
                            }
                            count3_++;
                            s3_ = s3_.next_;
                        }
                        if (s3_ == null) {
                            s3_ = new CallMethodData(s3_original);
                            s3_ = insert(s3_);
                            PythonBuiltinBaseNode builtinNode__3 = s3_.insert((AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, arg0Value_1.getBuiltinFunction(), 2, s3_)));
                            if (builtinNode__3 == null) {
                                s3_ = null;
                            } else {
                                RootNode rootNode__1 = arg0Value_1.getBuiltinFunction().getFunctionRootNode();
                                if (arg0Value_1.getBuiltinFunction().getFunctionRootNode() == rootNode__1) {
                                    boolean takesSelfArg__1 = AbstractCallMethodNode.takesSelfArg(arg0Value_1);
                                    // Refused for self-taking methods and for a full list alike.
                                    // Either case continues to the Self variants.
                                    if (takesSelfArg__1 || (count3_ >= (PythonOptions.getCallSiteInlineCacheMaxDepth()))) {
                                        s3_ = null;
                                    } else {
                                        s3_.rootNode_ = rootNode__1;
                                        s3_.takesSelfArg_ = takesSelfArg__1;
                                        s3_.builtinNode_ = s3_.insert((builtinNode__3));
                                        if (!CALL_METHOD_CACHE_UPDATER.compareAndSet(this, s3_original, s3_)) {
                                            continue;
                                        }
                                        state_0 = state_0 | 0b10000 /* add-active callMethod(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodData) */;
                                        state_0_ = state_0;
                                    }
                                } else {
                                    s3_ = null;
                                }
                            }
                        }
                        if (s3_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b10000 /* add-active callMethod(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodData) */;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return CallBinaryMethodNode.callMethod((VirtualFrame) frameValue, arg0Value_1, arg1Value, arg2Value, s3_.rootNode_, s3_.takesSelfArg_, s3_.builtinNode_);
                        }
                        break;
                    }
                }
                // Declared outside the loop so the value read from the weak reference during the
                // search is the one passed to the call.
                PBuiltinMethod cachedFunc__ = null;
                if ((state_0 & 0b10) == 0 /* is-not call(Object, Object, Object, Object, CallBinaryMethodNode.CallData) */ && (AbstractCallMethodNode.isSingleContext())) {
                    while (true) {
                        int count4_ = 0;
                        CallMethodSingleContextSelfData s4_ = ((CallMethodSingleContextSelfData) (CALL_METHOD_SINGLE_CONTEXT_SELF_CACHE_UPDATER.getVolatile(this)));
                        CallMethodSingleContextSelfData s4_original = s4_;
                        while (s4_ != null) {
                            // The weak reference is read on every step; collected methods give
                            // null and never match.
                            cachedFunc__ = ((PBuiltinMethod) (s4_.weakCachedFuncGen__.get()));
                            if (cachedFunc__ != null) {
                                if (arg0Value_1 == cachedFunc__) {
                                    assert DSLSupport.assertIdempotence(s4_.builtinNode_ != null);
                                    assert DSLSupport.assertIdempotence(s4_.takesSelfArg_);
                                    break;
                                }
                            }
                            count4_++;
                            s4_ = s4_.next_;
                        }
                        if (s4_ == null) {
                            // The new entry will hold the method only weakly, so caching it does
                            // not keep the method alive.
                            TruffleWeakReference<PBuiltinMethod> weakCachedFuncGen___ = new TruffleWeakReference<>((arg0Value_1));
                            // Read back at once so the call below uses a strong reference taken
                            // from the same weak reference the entry keeps.
                            cachedFunc__ = ((PBuiltinMethod) (weakCachedFuncGen___.get()));
                            if (cachedFunc__ != null) {
                                if (arg0Value_1 == cachedFunc__) {
                                    s4_ = new CallMethodSingleContextSelfData(s4_original);
                                    s4_ = insert(s4_);
                                    // Asks for the builtin with argument count 3, where the
                                    // variants without self ask for 2.
                                    PythonBuiltinBaseNode builtinNode__4 = s4_.insert((AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, arg0Value_1.getBuiltinFunction(), 3, s4_)));
                                    if (builtinNode__4 == null) {
                                        s4_ = null;
                                    } else {
                                        boolean takesSelfArg__2 = AbstractCallMethodNode.takesSelfArg(arg0Value_1);
                                        // The reverse of the non-self variants: only methods that
                                        // do take self are cached here.
                                        if (!takesSelfArg__2 || (count4_ >= (PythonOptions.getCallSiteInlineCacheMaxDepth()))) {
                                            s4_ = null;
                                        } else {
                                            s4_.weakCachedFuncGen__ = weakCachedFuncGen___;
                                            s4_.takesSelfArg_ = takesSelfArg__2;
                                            s4_.builtinNode_ = s4_.insert((builtinNode__4));
                                            if (!CALL_METHOD_SINGLE_CONTEXT_SELF_CACHE_UPDATER.compareAndSet(this, s4_original, s4_)) {
                                                continue;
                                            }
                                            state_0 = state_0 | 0b100000 /* add-active callMethodSingleContextSelf(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSingleContextSelfData) */;
                                            state_0_ = state_0;
                                        }
                                    }
                                } else {
                                    s4_ = null;
                                }
                            } else {
                                s4_ = null;
                            }
                        }
                        if (s4_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b100000 /* add-active callMethodSingleContextSelf(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSingleContextSelfData) */;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return CallBinaryMethodNode.callMethodSingleContextSelf((VirtualFrame) frameValue, arg0Value_1, arg1Value, arg2Value, cachedFunc__, s4_.takesSelfArg_, s4_.builtinNode_);
                        }
                        break;
                    }
                }
                // Last builtin-method option: self-taking methods keyed by root node.
                if ((state_0 & 0b10) == 0 /* is-not call(Object, Object, Object, Object, CallBinaryMethodNode.CallData) */) {
                    while (true) {
                        int count5_ = 0;
                        CallMethodSelfData s5_ = ((CallMethodSelfData) (CALL_METHOD_SELF_CACHE_UPDATER.getVolatile(this)));
                        CallMethodSelfData s5_original = s5_;
                        while (s5_ != null) {
                            assert DSLSupport.assertIdempotence(s5_.builtinNode_ != null);
                            if (arg0Value_1.getBuiltinFunction().getFunctionRootNode() == s5_.rootNode_) {
                                assert DSLSupport.assertIdempotence(s5_.takesSelfArg_);
                                break;
                            }
                            count5_++;
                            s5_ = s5_.next_;
                        }
                        if (s5_ == null) {
                            s5_ = new CallMethodSelfData(s5_original);
                            s5_ = insert(s5_);
                            PythonBuiltinBaseNode builtinNode__5 = s5_.insert((AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, arg0Value_1.getBuiltinFunction(), 3, s5_)));
                            if (builtinNode__5 == null) {
                                s5_ = null;
                            } else {
                                RootNode rootNode__2 = arg0Value_1.getBuiltinFunction().getFunctionRootNode();
                                if (arg0Value_1.getBuiltinFunction().getFunctionRootNode() == rootNode__2) {
                                    boolean takesSelfArg__3 = AbstractCallMethodNode.takesSelfArg(arg0Value_1);
                                    // A method that does not take self, or a full list, leaves
                                    // this branch with no entry. With no other builtin-method
                                    // option left, the call reaches the generic path.
                                    if (!takesSelfArg__3 || (count5_ >= (PythonOptions.getCallSiteInlineCacheMaxDepth()))) {
                                        s5_ = null;
                                    } else {
                                        s5_.rootNode_ = rootNode__2;
                                        s5_.takesSelfArg_ = takesSelfArg__3;
                                        s5_.builtinNode_ = s5_.insert((builtinNode__5));
                                        if (!CALL_METHOD_SELF_CACHE_UPDATER.compareAndSet(this, s5_original, s5_)) {
                                            continue;
                                        }
                                        state_0 = state_0 | 0b1000000 /* add-active callMethodSelf(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSelfData) */;
                                        state_0_ = state_0;
                                    }
                                } else {
                                    s5_ = null;
                                }
                            }
                        }
                        if (s5_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1000000 /* add-active callMethodSelf(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSelfData) */;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return CallBinaryMethodNode.callMethodSelf((VirtualFrame) frameValue, arg0Value_1, arg1Value, arg2Value, s5_.rootNode_, s5_.takesSelfArg_, s5_.builtinNode_);
                        }
                        break;
                    }
                }
            }
            // Declared outside so the matched function and its data node reach the call after the
            // search loop ends.
            PFunction cachedFunc__1 = null;
            Node inliningTarget__ = null;
            // Python functions are cached only in a single context, and only by identity.
            if ((state_0 & 0b10) == 0 /* is-not call(Object, Object, Object, Object, CallBinaryMethodNode.CallData) */ && (arg0Value instanceof PFunction) && AbstractCallMethodNode.isSingleContext()) {
                PFunction arg0Value_2 = (PFunction) arg0Value;
                while (true) {
                    int count6_ = 0;
                    CallPFunctionData s6_ = ((CallPFunctionData) (CALL_PFUNCTION_CACHE_UPDATER.getVolatile(this)));
                    CallPFunctionData s6_original = s6_;
                    while (s6_ != null) {
                        cachedFunc__1 = ((PFunction) (s6_.weakCachedFuncGen__.get()));
                        if (cachedFunc__1 != null) {
                            assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(cachedFunc__1, 2));
                            // An entry matches only if its function is this very object and its
                            // code-stable assumption is still valid. Invalid entries are passed
                            // over here, not removed, but still count toward the limit.
                            if (arg0Value_2 == cachedFunc__1 && Assumption.isValidAssumption(s6_.assumption0_)) {
                                inliningTarget__ = s6_;
                                break;
                            }
                        }
                        count6_++;
                        s6_ = s6_.next_;
                    }
                    if (s6_ == null) {
                        TruffleWeakReference<PFunction> weakCachedFuncGen___1 = new TruffleWeakReference<>((arg0Value_2));
                        cachedFunc__1 = ((PFunction) (weakCachedFuncGen___1.get()));
                        if (cachedFunc__1 != null) {
                            // Only functions whose signature passes hasSimpleSignature with 2 are
                            // cached. Others skip to the later options and, failing those, to the
                            // generic path.
                            if (AbstractCallMethodNode.hasSimpleSignature(cachedFunc__1, 2)) {
                                if (arg0Value_2 == cachedFunc__1) {
                                    // The function's code-stable assumption is taken once and
                                    // stored in the entry. The fast path checks it before every
                                    // use and drops the entry once it is invalid.
                                    Assumption assumption0 = cachedFunc__1.getCodeStableAssumption();
                                    // An assumption that is already invalid gives no entry, since
                                    // the entry would be removed on its first fast-path use.
                                    if (Assumption.isValidAssumption(assumption0)) {
                                        if ((count6_ < (PythonOptions.getCallSiteInlineCacheMaxDepth()))) {
                                            s6_ = new CallPFunctionData(s6_original);
                                            // The new node is both the list entry and the inlining
                                            // target whose fields hold the inlined invoke node's
                                            // state.
                                            inliningTarget__ = s6_ = insert(s6_);
                                            s6_.weakCachedFuncGen__ = weakCachedFuncGen___1;
                                            // Each entry gets its own DirectCallNode aimed at this
                                            // one function, made by
                                            // CallDispatchers.createDirectCallNodeFor.
                                            DirectCallNode callNode__ = (s6_.insert(CallDispatchers.createDirectCallNodeFor(cachedFunc__1)));
                                            // A null call node is refused with a
                                            // NullPointerException rather than stored, because the
                                            // fast path relies on it being set.
                                            Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s6_.callNode_ = (callNode__);
                                            s6_.assumption0_ = assumption0;
                                            if (!CALL_PFUNCTION_CACHE_UPDATER.compareAndSet(this, s6_original, s6_)) {
                                                continue;
                                            }
                                            state_0 = state_0 | 0b10000000 /* add-active callPFunction(PFunction, Object, Object, Object, CallBinaryMethodNode.CallPFunctionData) */;
                                            state_0_ = state_0;
                                        } else {
                                            s6_ = null;
                                        }
                                    } else {
                                        s6_ = null;
                                    }
                                } else {
                                    s6_ = null;
                                }
                            } else {
                                s6_ = null;
                            }
                        } else {
                            s6_ = null;
                        }
                    }
                    if (s6_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b10000000 /* add-active callPFunction(PFunction, Object, Object, Object, CallBinaryMethodNode.CallPFunctionData) */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return CallBinaryMethodNode.callPFunction((VirtualFrame) frameValue, arg0Value_2, arg1Value, arg2Value, inliningTarget__, cachedFunc__1, s6_.callNode_, INLINED_CALL_PFUNCTION_INVOKE_NODE_);
                    }
                    break;
                }
            }
            PFunction cachedFunc__2 = null;
            Node inliningTarget__1 = null;
            // Python methods are keyed by their wrapped PFunction. The single-context check is
            // done inside, before a new entry is made.
            if ((state_0 & 0b10) == 0 /* is-not call(Object, Object, Object, Object, CallBinaryMethodNode.CallData) */ && (arg0Value instanceof PMethod)) {
                PMethod arg0Value_3 = (PMethod) arg0Value;
                while (true) {
                    int count7_ = 0;
                    CallPMethodData s7_ = ((CallPMethodData) (CALL_PMETHOD_CACHE_UPDATER.getVolatile(this)));
                    CallPMethodData s7_original = s7_;
                    while (s7_ != null) {
                        cachedFunc__2 = ((PFunction) (s7_.weakCachedFuncGen__.get()));
                        if (cachedFunc__2 != null) {
                            assert DSLSupport.assertIdempotence(cachedFunc__2 != null);
                            assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                            // Only the wrapped function is compared, so any bound PMethod of the
                            // same function matches once its assumption is valid.
                            if (AbstractCallMethodNode.getPFunction(arg0Value_3) == cachedFunc__2) {
                                assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(cachedFunc__2, 3));
                                if (Assumption.isValidAssumption(s7_.assumption0_)) {
                                    inliningTarget__1 = s7_;
                                    break;
                                }
                            }
                        }
                        count7_++;
                        s7_ = s7_.next_;
                    }
                    if (s7_ == null) {
                        // The weak reference targets the wrapped PFunction, not the PMethod, so
                        // the entry neither keeps the method alive nor depends on it.
                        TruffleWeakReference<PFunction> weakCachedFuncGen___2 = new TruffleWeakReference<>((AbstractCallMethodNode.getPFunction(arg0Value_3)));
                        cachedFunc__2 = ((PFunction) (weakCachedFuncGen___2.get()));
                        if (cachedFunc__2 != null) {
                            if (cachedFunc__2 != null) {
                                // Unlike Python functions, the single-context check for methods is
                                // made only when adding an entry; the search above may run without
                                // it.
                                if (AbstractCallMethodNode.isSingleContext()) {
                                    if (AbstractCallMethodNode.getPFunction(arg0Value_3) == cachedFunc__2) {
                                        // Methods need hasSimpleSignature with 3, where plain
                                        // functions need 2.
                                        if (AbstractCallMethodNode.hasSimpleSignature(cachedFunc__2, 3)) {
                                            Assumption assumption0 = cachedFunc__2.getCodeStableAssumption();
                                            if (Assumption.isValidAssumption(assumption0)) {
                                                if ((count7_ < (PythonOptions.getCallSiteInlineCacheMaxDepth()))) {
                                                    s7_ = new CallPMethodData(s7_original);
                                                    inliningTarget__1 = s7_ = insert(s7_);
                                                    s7_.weakCachedFuncGen__ = weakCachedFuncGen___2;
                                                    DirectCallNode callNode__1 = (s7_.insert(CallDispatchers.createDirectCallNodeFor(cachedFunc__2)));
                                                    Objects.requireNonNull(callNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                    s7_.callNode_ = (callNode__1);
                                                    s7_.assumption0_ = assumption0;
                                                    if (!CALL_PMETHOD_CACHE_UPDATER.compareAndSet(this, s7_original, s7_)) {
                                                        continue;
                                                    }
                                                    state_0 = state_0 | 0b100000000 /* add-active callPMethod(PMethod, Object, Object, Object, CallBinaryMethodNode.CallPMethodData) */;
                                                    state_0_ = state_0;
                                                } else {
                                                    s7_ = null;
                                                }
                                            } else {
                                                s7_ = null;
                                            }
                                        } else {
                                            s7_ = null;
                                        }
                                    } else {
                                        s7_ = null;
                                    }
                                } else {
                                    s7_ = null;
                                }
                            } else {
                                s7_ = null;
                            }
                        } else {
                            s7_ = null;
                        }
                    }
                    if (s7_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b100000000 /* add-active callPMethod(PMethod, Object, Object, Object, CallBinaryMethodNode.CallPMethodData) */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return CallBinaryMethodNode.callPMethod((VirtualFrame) frameValue, arg0Value_3, arg1Value, arg2Value, inliningTarget__1, cachedFunc__2, s7_.callNode_, INLINED_CALL_PMETHOD_INVOKE_NODE_);
                    }
                    break;
                }
            }
            {
                // Fallback for any callable. A fresh CallData with a new CallNode replaces every
                // cached list, and the node stays on this path afterwards.
                Node inliningTarget__2 = null;
                CallData s8_ = insert(new CallData());
                inliningTarget__2 = s8_;
                CallNode callNode__2 = (s8_.insert(CallNode.create()));
                Objects.requireNonNull(callNode__2, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s8_.callNode_ = (callNode__2);
                // Makes sure the stores into the new CallData, including its callNode_, are
                // visible before call_cache publishes it to other threads reading without locks.
                VarHandle.storeStoreFence();
                call_cache = s8_;
                // Each list is dropped so its entries and the nodes they hold can be freed. Their
                // state bits are cleared just below.
                callObjectSingleContext_cache = null;
                callObject_cache = null;
                callMethodSingleContext_cache = null;
                callMethod_cache = null;
                callMethodSingleContextSelf_cache = null;
                callMethodSelf_cache = null;
                callPFunction_cache = null;
                callPMethod_cache = null;
                // Mask 0xfffffe02 clears bits 0 and 2 through 8, which are the eight cached
                // specializations, and keeps bit 1 and every bit above 8.
                state_0 = state_0 & 0xfffffe02 /* remove-inactive callObjectSingleContext(PBuiltinFunction, Object, Object, Object, CallBinaryMethodNode.CallObjectSingleContextData) callObject(PBuiltinFunction, Object, Object, Object, CallBinaryMethodNode.CallObjectData) callMethodSingleContext(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSingleContextData) callMethod(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodData) callMethodSingleContextSelf(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSingleContextSelfData) callMethodSelf(PBuiltinMethod, Object, Object, Object, CallBinaryMethodNode.CallMethodSelfData) callPFunction(PFunction, Object, Object, Object, CallBinaryMethodNode.CallPFunctionData) callPMethod(PMethod, Object, Object, Object, CallBinaryMethodNode.CallPMethodData) */;
                // Setting bit 1 makes every later executeAndSpecialize skip the cached branches,
                // so the node never rebuilds caches.
                state_0 = state_0 | 0b10 /* add-active call(Object, Object, Object, Object, CallBinaryMethodNode.CallData) */;
                state_0_ = state_0;
                return CallBinaryMethodNode.call((VirtualFrame) frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__2, callNode__2, INLINED_CALL_IS_BOUND_PROFILE_);
            }
        } finally {
            // Runs on every exit, including exceptions from the call itself. A node that started
            // with state 0 is skipped, so a first specialization straight to the generic path is
            // not reported.
            if (oldState_0 != 0) {
                checkForPolymorphicSpecialize(oldState_0);
            }
        }

    }

    /**
     * Reports polymorphic specialization exactly when the generic bit was clear on entry and is
     * set now. Adding entries to a cached list is not reported.
     */
    private void checkForPolymorphicSpecialize(int oldState_0) {
        if ((oldState_0 & 0b10) == 0 /* is-not call(Object, Object, Object, Object, CallBinaryMethodNode.CallData) */ && (state_0_ & 0b10) != 0 /* is-active call(Object, Object, Object, Object, CallBinaryMethodNode.CallData) */) {
            reportPolymorphicSpecialize();
        }
    }

    /**
     * Unlinks one Python-function entry without changing the list in place. Other threads may
     * still be walking the old list, so a new head is built and swapped in with compare-and-set.
     */
    void removeCallPFunction_(CallPFunctionData s6__) {
        CallPFunctionData cur;
        CallPFunctionData original;
        CallPFunctionData update;
        // Each round rescans from the current head. If the entry is not found (cur ends null)
        // nothing is written. If the compare-and-set loses to another writer, the round repeats
        // against the new head.
        do {
            cur = this.callPFunction_cache;
            original = cur;
            update = null;
            while (cur != null) {
                if (cur == s6__) {
                    // the list is copy-on-write: drop the head directly, otherwise rebuild the prefix
                    if (cur == original) {
                        update = cur.next_;
                    } else {
                        update = original.remove(this, s6__);
                    }
                    break;
                }
                cur = cur.next_;
            }
        } while (cur != null && !CALL_PFUNCTION_CACHE_UPDATER.compareAndSet(this, original, update));
    }

    /**
     * Same copy-on-write unlinking as removeCallPFunction_, for the Python-method list. It is
     * called from the fast path when an entry's assumption is no longer valid.
     */
    void removeCallPMethod_(CallPMethodData s7__) {
        CallPMethodData cur;
        CallPMethodData original;
        CallPMethodData update;
        do {
            cur = this.callPMethod_cache;
            original = cur;
            update = null;
            while (cur != null) {
                if (cur == s7__) {
                    // the list is copy-on-write: drop the head directly, otherwise rebuild the prefix
                    if (cur == original) {
                        update = cur.next_;
                    } else {
                        update = original.remove(this, s7__);
                    }
                    break;
                }
                cur = cur.next_;
            }
        } while (cur != null && !CALL_PMETHOD_CACHE_UPDATER.compareAndSet(this, original, update));
    }

    /**
     * Unboxes a Boolean result. Any other value invalidates compiled code and is returned to the
     * caller inside UnexpectedResultException.
     */
    private static boolean expectBoolean(Object returnValue) throws UnexpectedResultException {
        if (returnValue instanceof Boolean) {
            return (boolean) returnValue;
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnexpectedResultException(returnValue);
        }
    }

    /**
     * Unboxes an Integer result. Other values, a Long included, go back inside
     * UnexpectedResultException after compiled code is invalidated.
     */
    private static int expectInteger(Object returnValue) throws UnexpectedResultException {
        if (returnValue instanceof Integer) {
            return (int) returnValue;
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnexpectedResultException(returnValue);
        }
    }

    /**
     * Unboxes a Long result. An Integer is not widened but returned through
     * UnexpectedResultException.
     */
    private static long expectLong(Object returnValue) throws UnexpectedResultException {
        if (returnValue instanceof Long) {
            return (long) returnValue;
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnexpectedResultException(returnValue);
        }
    }

    /**
     * Each call gives a fresh cached node with state 0. Its first execution always goes through
     * executeAndSpecialize.
     */
    @NeverDefault
    public static CallBinaryMethodNode create() {
        return new CallBinaryMethodNodeGen();
    }

    /**
     * Returns the one shared Uncached instance, which never specializes.
     */
    @NeverDefault
    public static CallBinaryMethodNode getUncached() {
        return UNCACHED;
    }

    /**
     * Accessor for the state int inside each CallPFunctionData. The inlined invoke node below uses
     * bits 0 to 2 of it through subUpdater(0, 3).
     */
    private static final InlineSupport.StateField CALL_PFUNCTION_CALL_BINARY_METHOD_NODE_CALL_PFUNCTION_STATE_0_UPDATER = InlineSupport.StateField.create(CallBinaryMethodNodeGen.CallPFunctionData.lookup_(), "callPFunction_state_0_");
    /**
     * One static inlined FunctionDirectInvokeNode shared by every Python-function entry. Its state
     * and its CallContext reference live in the entry passed as inliningTarget, so entries do not
     * interfere.
     */
    private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CALL_PFUNCTION_INVOKE_NODE_ = CallDispatchersFactory.FunctionDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class, CallBinaryMethodNodeGen.CALL_PFUNCTION_CALL_BINARY_METHOD_NODE_CALL_PFUNCTION_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallBinaryMethodNodeGen.CallPFunctionData.lookup_(), "callPFunction_invokeNode__field1_", ExecutionContext.CallContext.class)));
    /**
     * Accessor for the state int inside each CallPMethodData, used the same way as for Python
     * functions.
     */
    private static final InlineSupport.StateField CALL_PMETHOD_CALL_BINARY_METHOD_NODE_CALL_PMETHOD_STATE_0_UPDATER = InlineSupport.StateField.create(CallBinaryMethodNodeGen.CallPMethodData.lookup_(), "callPMethod_state_0_");
    /**
     * Shared inlined invoke node for Python-method entries. It keeps its three state bits and its
     * CallContext reference in each CallPMethodData.
     */
    private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CALL_PMETHOD_INVOKE_NODE_ = CallDispatchersFactory.FunctionDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class, CallBinaryMethodNodeGen.CALL_PMETHOD_CALL_BINARY_METHOD_NODE_CALL_PMETHOD_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallBinaryMethodNodeGen.CallPMethodData.lookup_(), "callPMethod_invokeNode__field1_", ExecutionContext.CallContext.class)));
    /**
     * Accessor for the state int in CallData, where the inlined bound-check profile keeps its
     * bits.
     */
    private static final InlineSupport.StateField CALL_CALL_BINARY_METHOD_NODE_CALL_STATE_0_UPDATER = InlineSupport.StateField.create(CallBinaryMethodNodeGen.CallData.lookup_(), "call_state_0_");
    /**
     * Shared condition profile for the generic path. It uses bits 0 and 1 of CallData's state
     * through subUpdater(0, 2).
     */
    private static final InlinedConditionProfile INLINED_CALL_IS_BOUND_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CallBinaryMethodNodeGen.CALL_CALL_BINARY_METHOD_NODE_CALL_STATE_0_UPDATER.subUpdater(0, 2)));
    /**
     * Atomic access to the cache list heads. Specialization uses getVolatile and compareAndSet on
     * these, while the fast path reads the plain fields.
     */
    @SuppressWarnings("unused") static final InlineSupport.ReferenceField<CallObjectSingleContextData> CALL_OBJECT_SINGLE_CONTEXT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callObjectSingleContext_cache", CallObjectSingleContextData.class);
    @SuppressWarnings("unused") static final InlineSupport.ReferenceField<CallObjectData> CALL_OBJECT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callObject_cache", CallObjectData.class);
    @SuppressWarnings("unused") static final InlineSupport.ReferenceField<CallMethodSingleContextData> CALL_METHOD_SINGLE_CONTEXT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodSingleContext_cache", CallMethodSingleContextData.class);
    @SuppressWarnings("unused") static final InlineSupport.ReferenceField<CallMethodData> CALL_METHOD_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_cache", CallMethodData.class);
    @SuppressWarnings("unused") static final InlineSupport.ReferenceField<CallMethodSingleContextSelfData> CALL_METHOD_SINGLE_CONTEXT_SELF_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodSingleContextSelf_cache", CallMethodSingleContextSelfData.class);
    @SuppressWarnings("unused") static final InlineSupport.ReferenceField<CallMethodSelfData> CALL_METHOD_SELF_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodSelf_cache", CallMethodSelfData.class);
    @SuppressWarnings("unused") static final InlineSupport.ReferenceField<CallPFunctionData> CALL_PFUNCTION_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callPFunction_cache", CallPFunctionData.class);
    @SuppressWarnings("unused") static final InlineSupport.ReferenceField<CallPMethodData> CALL_PMETHOD_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callPMethod_cache", CallPMethodData.class);

    /**
     * One instance serves every uncached use; it holds no per-call-site state.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * One entry of the single-context builtin-function list. Its builtin node is a child of the
     * entry, so it is adopted into the tree with the entry.
     */
    @GeneratedBy(CallBinaryMethodNode.class)
    @DenyReplace
    private static final class CallObjectSingleContextData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallObjectSingleContextData next_;
        /**
         * Compilation-final, so compiled code can treat the cached function as a constant in the
         * identity test.
         */
        @CompilerDirectives.CompilationFinal PBuiltinFunction cachedFunc_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallObjectSingleContextData(CallObjectSingleContextData next_) {
            this.next_ = next_;
        }

    }

    /**
     * One entry of the builtin-function list keyed by root node.
     */
    @GeneratedBy(CallBinaryMethodNode.class)
    @DenyReplace
    private static final class CallObjectData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallObjectData next_;
        /**
         * The root node the function executes. It is compared by identity against each callee's
         * getFunctionRootNode.
         */
        @CompilerDirectives.CompilationFinal RootNode rootNode_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallObjectData(CallObjectData next_) {
            this.next_ = next_;
        }

    }

    /**
     * Entry for a single-context builtin method without self, matched by method identity.
     */
    @GeneratedBy(CallBinaryMethodNode.class)
    @DenyReplace
    private static final class CallMethodSingleContextData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallMethodSingleContextData next_;
        @CompilerDirectives.CompilationFinal PBuiltinMethod cachedFunc_;
        /**
         * This is {@code takesSelfArg(cachedFunc_)}.
         */
        @CompilerDirectives.CompilationFinal boolean takesSelfArg_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallMethodSingleContextData(CallMethodSingleContextData next_) {
            this.next_ = next_;
        }

    }

    /**
     * Entry for a builtin method without self, keyed by the root node of its builtin function.
     */
    @GeneratedBy(CallBinaryMethodNode.class)
    @DenyReplace
    private static final class CallMethodData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallMethodData next_;
        @CompilerDirectives.CompilationFinal RootNode rootNode_;
        /**
         * Cached result of {@code takesSelfArg} for the specialized method.
         */
        @CompilerDirectives.CompilationFinal boolean takesSelfArg_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallMethodData(CallMethodData next_) {
            this.next_ = next_;
        }

    }

    /**
     * Entry for a single-context builtin method that takes self, holding the method only weakly.
     */
    @GeneratedBy(CallBinaryMethodNode.class)
    @DenyReplace
    private static final class CallMethodSingleContextSelfData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallMethodSingleContextSelfData next_;
        /**
         * A weak reference rather than a strong field, so a cached method can be collected. Once
         * collected the entry never matches again.
         */
        @CompilerDirectives.CompilationFinal TruffleWeakReference<PBuiltinMethod> weakCachedFuncGen__;
        /**
         * Cached result of {@code takesSelfArg} for the specialized method.
         */
        @CompilerDirectives.CompilationFinal boolean takesSelfArg_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallMethodSingleContextSelfData(CallMethodSingleContextSelfData next_) {
            this.next_ = next_;
        }

    }

    /**
     * Entry for a builtin method that takes self, keyed by root node. It holds no reference to the
     * method itself.
     */
    @GeneratedBy(CallBinaryMethodNode.class)
    @DenyReplace
    private static final class CallMethodSelfData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallMethodSelfData next_;
        @CompilerDirectives.CompilationFinal RootNode rootNode_;
        /**
         * Cached result of {@code takesSelfArg} for the specialized method.
         */
        @CompilerDirectives.CompilationFinal boolean takesSelfArg_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallMethodSelfData(CallMethodSelfData next_) {
            this.next_ = next_;
        }

    }

    /**
     * Entry for one Python function. It bundles the weak function, a DirectCallNode to it, the
     * code-stable assumption and the fields of the inlined invoke node.
     */
    @GeneratedBy(CallBinaryMethodNode.class)
    @DenyReplace
    private static final class CallPFunctionData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallPFunctionData next_;
        /**
         * State bits of the shared inlined invoke node, reached through
         * CALL_PFUNCTION_CALL_BINARY_METHOD_NODE_CALL_PFUNCTION_STATE_0_UPDATER.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPFunction_state_0_;
        @CompilerDirectives.CompilationFinal TruffleWeakReference<PFunction> weakCachedFuncGen__;
        @Child DirectCallNode callNode_;
        /**
         * Reference slot the inlined invoke node uses for its CallContext child, reached through
         * an InlineSupport.ReferenceField.
         */
        @Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callPFunction_invokeNode__field1_;
        /**
         * Valid while the function's code is unchanged. The fast path removes the entry as soon as
         * it is invalid.
         */
        @CompilerDirectives.CompilationFinal Assumption assumption0_;

        CallPFunctionData(CallPFunctionData next_) {
            this.next_ = next_;
        }

        /**
         * Copies this entry with the search entry dropped from its tail, sharing everything after
         * the dropped entry. For A→B→C, removing B copies A with next C, giving A'→C with C
         * reused. The caller handles the case where the head itself is removed.
         */
        CallPFunctionData remove(Node parent, CallPFunctionData search) {
            CallPFunctionData newNext = this.next_;
            if (newNext != null) {
                if (search == newNext) {
                    newNext = newNext.next_;
                } else {
                    newNext = newNext.remove(this, search);
                }
            }
            // The copy takes over the children of this entry; insert adopts them under the copy.
            CallPFunctionData copy = new CallPFunctionData(newNext);
            copy.weakCachedFuncGen__ = this.weakCachedFuncGen__;
            copy.callNode_ = copy.insert((this.callNode_));
            copy.callPFunction_invokeNode__field1_ = copy.insert((this.callPFunction_invokeNode__field1_));
            copy.assumption0_ = this.assumption0_;
            // The copy is adopted by the given parent: the node itself for the head copy, or the
            // preceding copy deeper in the chain.
            return parent.insert(copy);
        }

        /**
         * Lookup with access to this class's private fields, needed to build the state and
         * reference accessors used for inlining.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Entry for one Python method, keyed by the PFunction it wraps. Otherwise laid out like
     * CallPFunctionData.
     */
    @GeneratedBy(CallBinaryMethodNode.class)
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
         * Same copy-on-write removal as CallPFunctionData.remove: entries before the removed one
         * are copied, and entries after it are shared.
         */
        CallPMethodData remove(Node parent, CallPMethodData search) {
            CallPMethodData newNext = this.next_;
            if (newNext != null) {
                if (search == newNext) {
                    newNext = newNext.next_;
                } else {
                    newNext = newNext.remove(this, search);
                }
            }
            CallPMethodData copy = new CallPMethodData(newNext);
            copy.weakCachedFuncGen__ = this.weakCachedFuncGen__;
            copy.callNode_ = copy.insert((this.callNode_));
            copy.callPMethod_invokeNode__field1_ = copy.insert((this.callPMethod_invokeNode__field1_));
            copy.assumption0_ = this.assumption0_;
            return parent.insert(copy);
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Sole entry of the generic path: a CallNode plus the state of the inlined condition profile.
     */
    @GeneratedBy(CallBinaryMethodNode.class)
    @DenyReplace
    private static final class CallData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * State bits of the inlined condition profile, written through
         * CALL_CALL_BINARY_METHOD_NODE_CALL_STATE_0_UPDATER.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int call_state_0_;
        @Child CallNode callNode_;

        CallData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Variant that cannot be adopted into a tree. Every execute goes straight to the generic call
     * with uncached CallNode and profile, so it keeps no caches.
     */
    @GeneratedBy(CallBinaryMethodNode.class)
    @DenyReplace
    private static final class Uncached extends CallBinaryMethodNode implements UnadoptableNode {

        @Override
        public Object executeObject(Frame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
            // Compiled code is invalidated on entry, so this variant always runs interpreted.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return CallBinaryMethodNode.call((VirtualFrame) frameValue, arg0Value, arg1Value, arg2Value, this, CallNode.getUncached(), InlinedConditionProfile.getUncached());
        }

        @Override
        public boolean executeBool(Frame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) throws UnexpectedResultException {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // As in the cached node, a result of the wrong type is returned through
            // UnexpectedResultException instead of being converted.
            return expectBoolean(CallBinaryMethodNode.call((VirtualFrame) frameValue, arg0Value, arg1Value, arg2Value, this, CallNode.getUncached(), InlinedConditionProfile.getUncached()));
        }

        @Override
        public int executeInt(Frame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) throws UnexpectedResultException {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return expectInteger(CallBinaryMethodNode.call((VirtualFrame) frameValue, arg0Value, arg1Value, arg2Value, this, CallNode.getUncached(), InlinedConditionProfile.getUncached()));
        }

        @Override
        public long executeLong(Frame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) throws UnexpectedResultException {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return expectLong(CallBinaryMethodNode.call((VirtualFrame) frameValue, arg0Value, arg1Value, arg2Value, this, CallNode.getUncached(), InlinedConditionProfile.getUncached()));
        }
    }
}
