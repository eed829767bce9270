/*
 * Dispatches a call whose callee is the first argument and whose four remaining arguments are
 * passed through, choosing among cached fast paths by the callee's runtime type. Built-in
 * functions and built-in methods are matched by identity or by root node and run through a cached
 * builtin node. Python functions and methods are matched by identity through weak references and
 * run through a direct call node while their code-stable assumption holds. The bit field state_0_
 * records which paths are active, and the per-path caches are linked chains of small nodes.
 * Unmatched calls go to executeAndSpecialize, which grows a chain or switches everything to one
 * generic CallNode path.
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
 * Specialized node that tries its caches in a fixed order: built-in function, built-in method,
 * Python function, Python method, then generic. Uncached is a shared single instance that always
 * takes the generic path.
 */
@GeneratedBy(CallQuaternaryMethodNode.class)
public final class CallQuaternaryMethodNodeGen extends CallQuaternaryMethodNode {

    /**
     * Head of the chain of built-in functions matched by identity; each entry holds its own
     * builtin node. New entries are added at the front with a compare-and-set through
     * CALL_SINGLE_CACHE_UPDATER.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallSingleData callSingle_cache;
    /**
     * Head of the chain of built-in function entries keyed by root node, so distinct function
     * objects with the same root node share one entry.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallData call_cache;
    /**
     * Head of the chain of built-in methods matched by identity; entries are only created for
     * methods where takesSelfArg is false.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallMethodSingleData callMethodSingle_cache;
    /**
     * Head of the chain of built-in method entries keyed by the root node of the method's
     * underlying built-in function.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallMethodData callMethod_cache;
    /**
     * Head of the chain of Python function entries; each holds a weak reference to the function, a
     * direct call node and the function's code-stable assumption.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallPFunctionData callPFunction_cache;
    /**
     * Head of the chain of Python method entries, keyed by the PFunction that the method wraps.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallPMethodData callPMethod_cache;
    /**
     * Set only when the generic path is chosen, and published after a store fence so a reader
     * never sees a half-built node.
     */
    @Child private CallNode generic_callNode_;

    /**
     * Bits 0 to 6 mark active paths: 0 callSingle, 1 generic, 2 call, 3 callMethodSingle, 4
     * callMethod, 5 callPFunction, 6 callPMethod. Bits 7 and 8 hold the inlined generic condition
     * profile. Compiled code treats it as a constant, so any change first leaves compiled code.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

    /**
     * Gives access to the int state field inside each CallPFunctionData entry, so every cached
     * function entry carries its own inlined invoke-node state.
     */
    private static final InlineSupport.StateField CALL_PFUNCTION_CALL_QUATERNARY_METHOD_NODE_CALL_PFUNCTION_STATE_0_UPDATER = InlineSupport.StateField.create(CallPFunctionData.lookup_(), "callPFunction_state_0_");
    /**
     * One shared inlined invoke node whose state lives in bits 0 to 2 of the entry's
     * callPFunction_state_0_ plus its field1 reference. The entry node is passed as the inlining
     * target, so the state is read from that entry.
     */
    private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CALL_PFUNCTION_INVOKE_NODE_ = CallDispatchersFactory.FunctionDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class, CALL_PFUNCTION_CALL_QUATERNARY_METHOD_NODE_CALL_PFUNCTION_STATE_0_UPDATER.subUpdater(0, 3),
                                    InlineSupport.ReferenceField.create(CallPFunctionData.lookup_(), "callPFunction_invokeNode__field1_", ExecutionContext.CallContext.class)));
    private static final InlineSupport.StateField CALL_PMETHOD_CALL_QUATERNARY_METHOD_NODE_CALL_PMETHOD_STATE_0_UPDATER = InlineSupport.StateField.create(CallPMethodData.lookup_(), "callPMethod_state_0_");
    /**
     * Same layout as the Python function invoke node, but its state lives in each CallPMethodData
     * entry.
     */
    private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CALL_PMETHOD_INVOKE_NODE_ = CallDispatchersFactory.FunctionDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class, CALL_PMETHOD_CALL_QUATERNARY_METHOD_NODE_CALL_PMETHOD_STATE_0_UPDATER.subUpdater(0, 3),
                                    InlineSupport.ReferenceField.create(CallPMethodData.lookup_(), "callPMethod_invokeNode__field1_", ExecutionContext.CallContext.class)));
    private static final InlineSupport.StateField STATE_0_CallQuaternaryMethodNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Inlined condition profile for the generic path, stored in bits 7 and 8 of this node's
     * state_0_. Those bits are why the generic transition mask keeps bit 7 and above.
     */
    private static final InlinedConditionProfile INLINED_GENERIC_IS_BOUND_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_CallQuaternaryMethodNode_UPDATER.subUpdater(7, 2)));

    /**
     * Field updaters used for the volatile read and compare-and-set of each chain head. They let
     * several threads add entries at the same time without losing one.
     */
    static final InlineSupport.ReferenceField<CallSingleData> CALL_SINGLE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSingle_cache", CallSingleData.class);
    static final InlineSupport.ReferenceField<CallData> CALL_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "call_cache", CallData.class);
    static final InlineSupport.ReferenceField<CallMethodSingleData> CALL_METHOD_SINGLE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodSingle_cache", CallMethodSingleData.class);
    static final InlineSupport.ReferenceField<CallMethodData> CALL_METHOD_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_cache", CallMethodData.class);
    static final InlineSupport.ReferenceField<CallPFunctionData> CALL_PFUNCTION_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callPFunction_cache", CallPFunctionData.class);
    static final InlineSupport.ReferenceField<CallPMethodData> CALL_PMETHOD_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callPMethod_cache", CallPMethodData.class);

    /**
     * Private; instances are obtained through create().
     */
    private CallQuaternaryMethodNodeGen() {
    }

    /**
     * Fast path: guards each cached path by its state bit and argument type, then walks that
     * path's chain. The loops are unrolled in compiled code, which stays bounded because each
     * chain's length is capped by the call-site inline cache depth option. When no entry matches,
     * it leaves compiled code and specializes.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    @ExplodeLoop
    public Object execute(Frame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
        int state_0 = state_0_;
        // Zero means no path has been chosen yet, so the first call always goes to
        // executeAndSpecialize.
        if ((state_0 & 0b1111111) != 0 /* is-active */) {
            // Mask 0b101 is bits 0 and 2, the two built-in function paths; the identity path is
            // tried first.
            if ((state_0 & 0b101) != 0 /* is-active callSingle || call */ && arg0Value instanceof PBuiltinFunction) {
                PBuiltinFunction arg0Value_ = (PBuiltinFunction) arg0Value;
                // Guard conditions that were fixed when an entry was created, such as single
                // context here, are only rechecked under assertions.
                if ((state_0 & 0b1) != 0 /* is-active callSingle */) {
                    assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                    CallSingleData s = this.callSingle_cache;
                    while (s != null) {
                        // Identity match against the cached function; a different function object
                        // with the same root node falls through to the root-node chain below.
                        if ((arg0Value_ == s.cachedFunc_)) {
                            assert DSLSupport.assertIdempotence(s.builtinNode_ != null);
                            return callSingle((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value, s.cachedFunc_, s.builtinNode_);
                        }
                        s = s.next_;
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active call */) {
                    CallData s = this.call_cache;
                    while (s != null) {
                        // Root-node match: for example, two PBuiltinFunction objects sharing one
                        // root node both hit the same entry and reuse its builtin node.
                        if ((arg0Value_.getFunctionRootNode() == s.rootNode_)) {
                            assert DSLSupport.assertIdempotence(s.builtinNode_ != null);
                            return call((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value, s.rootNode_, s.builtinNode_);
                        }
                        s = s.next_;
                    }
                }
            }
            // Mask 0b11000 is bits 3 and 4, the two built-in method paths.
            if ((state_0 & 0b11000) != 0 /* is-active */ && arg0Value instanceof PBuiltinMethod) {
                PBuiltinMethod arg0Value_ = (PBuiltinMethod) arg0Value;
                if ((state_0 & 0b1000) != 0 /* is-active callMethodSingle */) {
                    assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                    CallMethodSingleData s = this.callMethodSingle_cache;
                    while (s != null) {
                        if ((arg0Value_ == s.cachedFunc_)) {
                            assert DSLSupport.assertIdempotence(s.builtinNode_ != null);
                            // Entries are only created when takesSelfArg is false, so this holds
                            // for every cached method entry.
                            assert DSLSupport.assertIdempotence(!s.takesSelfArg_);
                            return callMethodSingle((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value, s.cachedFunc_, s.takesSelfArg_, s.builtinNode_);
                        }
                        s = s.next_;
                    }
                }
                if ((state_0 & 0b10000) != 0 /* is-active callMethod */) {
                    CallMethodData s = this.callMethod_cache;
                    while (s != null) {
                        assert DSLSupport.assertIdempotence(s.builtinNode_ != null);
                        // Compares the root node of the method's wrapped built-in function, not
                        // the method object itself.
                        if ((arg0Value_.getBuiltinFunction().getFunctionRootNode() == s.rootNode_)) {
                            assert DSLSupport.assertIdempotence(!s.takesSelfArg_);
                            return callMethod((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value, s.rootNode_, s.takesSelfArg_, s.builtinNode_);
                        }
                        s = s.next_;
                    }
                }
            }
            // Python function path; it is only activated in single-context mode, which the next
            // line asserts.
            if ((state_0 & 0b100000) != 0 /* is-active callPFunction */ && arg0Value instanceof PFunction) {
                PFunction arg0Value_ = (PFunction) arg0Value;
                assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                CallPFunctionData s = this.callPFunction_cache;
                while (s != null) {
                    // A code-stable assumption that has been invalidated drops that entry and
                    // re-specializes. Without this, a call could be made through a direct call
                    // node built for outdated code.
                    if (!Assumption.isValidAssumption(s.assumption0_)) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        removeCallPFunction_(s);
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value);
                    }
                    // The function is held weakly; if it has been collected, get returns null and
                    // the entry is skipped but stays in the chain.
                    PFunction cachedPFunction__ = (PFunction) s.weakCachedFuncGen__.get();
                    if (cachedPFunction__ != null) {
                        assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(cachedPFunction__, 4));
                        if ((arg0Value_ == cachedPFunction__)) {
                            // The matched entry node is the inlining target, so the shared inlined
                            // invoke node reads and writes that entry's own state fields.
                            Node inliningTarget__ = s;
                            return callPFunction((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value, inliningTarget__, cachedPFunction__, s.callNode_, INLINED_CALL_PFUNCTION_INVOKE_NODE_);
                        }
                    }
                    s = s.next_;
                }
            }
            // Python method path, keyed by the PFunction the method wraps rather than by the
            // method object, so different bound methods of one function share an entry.
            if ((state_0 & 0b1000000) != 0 /* is-active callPMethod */ && arg0Value instanceof PMethod) {
                PMethod arg0Value_ = (PMethod) arg0Value;
                CallPMethodData s = this.callPMethod_cache;
                while (s != null) {
                    // Same invalidation handling as the Python function chain: remove the stale
                    // entry, then re-specialize from the slow path.
                    if (!Assumption.isValidAssumption(s.assumption0_)) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        removeCallPMethod_(s);
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value);
                    }
                    PFunction cachedPMethodFunction__ = (PFunction) s.weakCachedFuncGen__.get();
                    if (cachedPMethodFunction__ != null) {
                        assert DSLSupport.assertIdempotence(cachedPMethodFunction__ != null);
                        assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                        // Identity of the underlying function is the key; the hasSimpleSignature
                        // check below is only asserted, because it was checked when the entry was
                        // built.
                        if ((AbstractCallMethodNode.getPFunction(arg0Value_) == cachedPMethodFunction__)) {
                            Node pMethodInliningTarget__ = s;
                            assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(cachedPMethodFunction__, 5));
                            return callPMethod((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value, pMethodInliningTarget__, cachedPMethodFunction__, s.callNode_, INLINED_CALL_PMETHOD_INVOKE_NODE_);
                        }
                    }
                    s = s.next_;
                }
            }
            // Generic is tried last. Once it is active the specialized bits are cleared and the
            // caches are null, so only this branch stays live.
            if ((state_0 & 0b10) != 0 /* is-active generic */) {
                CallNode generic_callNode__ = this.generic_callNode_;
                if (generic_callNode__ != null) {
                    Node genericInliningTarget__ = this;
                    return generic((VirtualFrame) frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, genericInliningTarget__, generic_callNode__, INLINED_GENERIC_IS_BOUND_PROFILE_);
                }
            }
        }
        // Reached when no active path matched, including when nothing is active yet. Compiled code
        // is invalidated because state and caches may change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
    }

    /**
     * Slow path: tries each path in the same order as execute, adding a cache entry when the
     * guards pass and the chain is below the depth limit. It returns the result of the first path
     * that accepts. If none accepts, it installs the generic path and drops all caches.
     */
    private Object executeAndSpecialize(Frame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
        int state_0 = state_0_;
        if (arg0Value instanceof PBuiltinFunction) {
            PBuiltinFunction arg0Value_ = (PBuiltinFunction) arg0Value;
            // Bit 1 set means the node has gone generic; no specialized entries are added after
            // that.
            if ((state_0 & 0b10) == 0 /* not replaced by generic */ && AbstractCallMethodNode.isSingleContext()) {
                // Retry loop: if another thread changes the chain head between the read and the
                // compare-and-set, the scan and insert start again.
                while (true) {
                    int callSingle__count = 0;
                    // Volatile read so the scan sees entries published by other threads'
                    // compare-and-set.
                    CallSingleData s = CALL_SINGLE_CACHE_UPDATER.getVolatile(this);
                    CallSingleData prev_ = s;
                    // Counts entries scanned; with a maximum depth of 3 and three entries already
                    // present, count reaches 3 and no fourth entry is added.
                    while (s != null) {
                        if ((arg0Value_ == s.cachedFunc_)) {
                            assert DSLSupport.assertIdempotence(s.builtinNode_ != null);
                            break;
                        }
                        callSingle__count++;
                        s = s.next_;
                    }
                    if (s == null) {
                        // The new entry links to the current head, so a successful compare-and-set
                        // prepends it.
                        s = new CallSingleData(prev_);
                        s = this.insert(s);
                        // The entry is adopted first so getBuiltin can use it as a parent; a null
                        // builtin node means this path does not apply to the function.
                        PythonBuiltinBaseNode newBuiltinNode__ = s.insert(AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, arg0Value_, 4, s));
                        // Both conditions must hold, otherwise the new entry is discarded and
                        // control moves on to the root-node path.
                        if (newBuiltinNode__ != null && callSingle__count < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                            s.cachedFunc_ = (arg0Value_);
                            newBuiltinNode__ = s.insert((newBuiltinNode__));
                            s.builtinNode_ = newBuiltinNode__;
                            // Publishing fails if the head changed since prev_ was read; continue
                            // rescans, so a concurrent insert of the same function is found
                            // instead of duplicated.
                            if (!CALL_SINGLE_CACHE_UPDATER.compareAndSet(this, prev_, s)) {
                                continue;
                            }
                        } else {
                            s = null;
                        }
                    }
                    if (s != null) {
                        // doneUntil is this path's bit. The assignment below sets it while keeping
                        // the other bits, for example 0b110 becomes 0b111. The write is skipped
                        // only when the state already equals this bit alone.
                        int doneUntil = 1;
                        if (state_0 != doneUntil) {
                            state_0_ = state_0 = doneUntil | (state_0 & 0xfffffffe);
                        }
                        return callSingle((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value, s.cachedFunc_, s.builtinNode_);
                    }
                    break;
                }
            }
            // Reached when the identity cache did not apply, either because the context is not
            // single or because the identity chain was full or had no builtin node.
            if ((state_0 & 0b10) == 0 /* not replaced by generic */) {
                while (true) {
                    int call__count = 0;
                    CallData s = CALL_CACHE_UPDATER.getVolatile(this);
                    CallData prev_ = s;
                    while (s != null) {
                        if ((arg0Value_.getFunctionRootNode() == s.rootNode_)) {
                            assert DSLSupport.assertIdempotence(s.builtinNode_ != null);
                            break;
                        }
                        call__count++;
                        s = s.next_;
                    }
                    if (s == null) {
                        RootNode rootNode__ = (arg0Value_.getFunctionRootNode());
                        if ((arg0Value_.getFunctionRootNode() == rootNode__)) {
                            s = new CallData(prev_);
                            s = this.insert(s);
                            PythonBuiltinBaseNode newBuiltinNode__ = s.insert(AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, arg0Value_, 4, s));
                            // Same depth rule as above, applied to the root-node chain's own
                            // count.
                            if (newBuiltinNode__ != null && call__count < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                s.rootNode_ = (rootNode__);
                                newBuiltinNode__ = s.insert((newBuiltinNode__));
                                s.builtinNode_ = newBuiltinNode__;
                                if (!CALL_CACHE_UPDATER.compareAndSet(this, prev_, s)) {
                                    continue;
                                }
                            } else {
                                s = null;
                            }
                        } else {
                            s = null;
                        }
                    }
                    if (s != null) {
                        // Bit 2 marks the root-node built-in function path; mask 0xfffffffb clears
                        // just that bit before the OR.
                        int doneUntil = 1 << 2;
                        if (state_0 != doneUntil) {
                            state_0_ = state_0 = doneUntil | (state_0 & 0xfffffffb);
                        }
                        return call((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value, s.rootNode_, s.builtinNode_);
                    }
                    break;
                }
            }
        }
        if (arg0Value instanceof PBuiltinMethod) {
            PBuiltinMethod arg0Value_ = (PBuiltinMethod) arg0Value;
            // Built-in method identity path, also limited to single-context mode.
            if ((state_0 & 0b10) == 0 /* not replaced by generic */ && AbstractCallMethodNode.isSingleContext()) {
                while (true) {
                    int callMethodSingle__count = 0;
                    CallMethodSingleData s = CALL_METHOD_SINGLE_CACHE_UPDATER.getVolatile(this);
                    CallMethodSingleData prev_ = s;
                    while (s != null) {
                        if ((arg0Value_ == s.cachedFunc_)) {
                            assert DSLSupport.assertIdempotence(s.builtinNode_ != null);
                            assert DSLSupport.assertIdempotence(!s.takesSelfArg_);
                            break;
                        }
                        callMethodSingle__count++;
                        s = s.next_;
                    }
                    if (s == null) {
                        s = new CallMethodSingleData(prev_);
                        s = this.insert(s);
                        // The builtin node is looked up from the method's wrapped built-in
                        // function.
                        PythonBuiltinBaseNode newBuiltinNode__ = s.insert(AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, (arg0Value_.getBuiltinFunction()), 4, s));
                        if (newBuiltinNode__ != null) {
                            boolean takesSelfArg__ = AbstractCallMethodNode.takesSelfArg(arg0Value_);
                            // A method that takes a self argument is never cached here, so the
                            // call falls through to the later paths and possibly to generic.
                            if (!takesSelfArg__ && callMethodSingle__count < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                s.cachedFunc_ = (arg0Value_);
                                s.takesSelfArg_ = (takesSelfArg__);
                                newBuiltinNode__ = s.insert((newBuiltinNode__));
                                s.builtinNode_ = newBuiltinNode__;
                                if (!CALL_METHOD_SINGLE_CACHE_UPDATER.compareAndSet(this, prev_, s)) {
                                    continue;
                                }
                            } else {
                                s = null;
                            }
                        } else {
                            s = null;
                        }
                    }
                    if (s != null) {
                        // Bit 3 marks the built-in method identity path.
                        int doneUntil = 1 << 3;
                        if (state_0 != doneUntil) {
                            state_0_ = state_0 = doneUntil | (state_0 & 0xfffffff7);
                        }
                        return callMethodSingle((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value, s.cachedFunc_, s.takesSelfArg_, s.builtinNode_);
                    }
                    break;
                }
            }
            // Root-node path for built-in methods, used when the identity path did not accept.
            if ((state_0 & 0b10) == 0 /* not replaced by generic */) {
                while (true) {
                    int callMethod__count = 0;
                    CallMethodData s = CALL_METHOD_CACHE_UPDATER.getVolatile(this);
                    CallMethodData prev_ = s;
                    while (s != null) {
                        assert DSLSupport.assertIdempotence(s.builtinNode_ != null);
                        if ((arg0Value_.getBuiltinFunction().getFunctionRootNode() == s.rootNode_)) {
                            assert DSLSupport.assertIdempotence(!s.takesSelfArg_);
                            break;
                        }
                        callMethod__count++;
                        s = s.next_;
                    }
                    if (s == null) {
                        s = new CallMethodData(prev_);
                        s = this.insert(s);
                        PythonBuiltinBaseNode newBuiltinNode__ = s.insert(AbstractCallMethodNode.getBuiltin((VirtualFrame) frameValue, (arg0Value_.getBuiltinFunction()), 4, s));
                        if (newBuiltinNode__ != null) {
                            RootNode rootNode__ = (arg0Value_.getBuiltinFunction().getFunctionRootNode());
                            if ((arg0Value_.getBuiltinFunction().getFunctionRootNode() == rootNode__)) {
                                boolean takesSelfArg__ = AbstractCallMethodNode.takesSelfArg(arg0Value_);
                                // The same takesSelfArg rule as the identity path; rejected
                                // methods fall through to later paths.
                                if (!takesSelfArg__ && callMethod__count < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                    s.rootNode_ = (rootNode__);
                                    s.takesSelfArg_ = (takesSelfArg__);
                                    newBuiltinNode__ = s.insert((newBuiltinNode__));
                                    s.builtinNode_ = newBuiltinNode__;
                                    if (!CALL_METHOD_CACHE_UPDATER.compareAndSet(this, prev_, s)) {
                                        continue;
                                    }
                                } else {
                                    s = null;
                                }
                            } else {
                                s = null;
                            }
                        } else {
                            s = null;
                        }
                    }
                    if (s != null) {
                        // Bit 4 marks the root-node built-in method path.
                        int doneUntil = 1 << 4;
                        if (state_0 != doneUntil) {
                            state_0_ = state_0 = doneUntil | (state_0 & 0xffffffef);
                        }
                        return callMethod((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value, s.rootNode_, s.takesSelfArg_, s.builtinNode_);
                    }
                    break;
                }
            }
        }
        // Declared outside the loop so the matched function and entry from the scan can be used in
        // the call below.
        PFunction cachedPFunction__ = null;
        Node inliningTarget__ = null;
        if ((state_0 & 0b10) == 0 /* not replaced by generic */ && arg0Value instanceof PFunction) {
            PFunction arg0Value_ = (PFunction) arg0Value;
            // Python functions are only cached in single-context mode; otherwise control moves to
            // the PMethod check and then to generic.
            if (AbstractCallMethodNode.isSingleContext()) {
                while (true) {
                    int callPFunction__count = 0;
                    CallPFunctionData s = CALL_PFUNCTION_CACHE_UPDATER.getVolatile(this);
                    CallPFunctionData prev_ = s;
                    while (s != null) {
                        // A collected function yields null and is skipped, but it is still counted
                        // toward the depth limit below.
                        cachedPFunction__ = (PFunction) s.weakCachedFuncGen__.get();
                        if (cachedPFunction__ != null) {
                            assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(cachedPFunction__, 4));
                            // Unlike the fast path, an entry with an invalid assumption is not
                            // removed here; it is just skipped, and a fresh entry may be added.
                            if ((arg0Value_ == cachedPFunction__) && Assumption.isValidAssumption(s.assumption0_)) {
                                inliningTarget__ = s;
                                break;
                            }
                        }
                        callPFunction__count++;
                        s = s.next_;
                    }
                    if (s == null) {
                        // The weak reference is created before the entry so its get result can be
                        // checked right away against the argument.
                        TruffleWeakReference<PFunction> weakCachedFuncGen__ = new TruffleWeakReference(arg0Value_);
                        cachedPFunction__ = (PFunction) weakCachedFuncGen__.get();
                        // Only functions with a simple signature for the given count are cached;
                        // others fall through toward generic.
                        if (cachedPFunction__ != null && AbstractCallMethodNode.hasSimpleSignature(cachedPFunction__, 4)) {
                            if ((arg0Value_ == cachedPFunction__)) {
                                // Captured now and stored in the entry; if the function's code
                                // changes, this assumption fails and the fast path drops the
                                // entry.
                                Assumption assumption0 = (cachedPFunction__.getCodeStableAssumption());
                                if (Assumption.isValidAssumption(assumption0)) {
                                    // Entries that are collected or invalid still occupy slots, so
                                    // a chain of stale entries at the limit sends calls to
                                    // generic.
                                    if (callPFunction__count < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                        s = new CallPFunctionData(prev_);
                                        s = this.insert(s);
                                        inliningTarget__ = s;
                                        s.weakCachedFuncGen__ = weakCachedFuncGen__;
                                        // The direct call node is built for the cached function
                                        // and owned by the entry.
                                        DirectCallNode newCallNode__ = (CallDispatchers.createDirectCallNodeFor(cachedPFunction__));
                                        s.callNode_ = s.insert(Objects.requireNonNull(newCallNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                                        s.assumption0_ = assumption0;
                                        // On a lost race the new entry is dropped and the scan
                                        // repeats with the new head.
                                        if (!CALL_PFUNCTION_CACHE_UPDATER.compareAndSet(this, prev_, s)) {
                                            continue;
                                        }
                                    } else {
                                        s = null;
                                    }
                                } else {
                                    s = null;
                                }
                            } else {
                                s = null;
                            }
                        } else {
                            s = null;
                        }
                    }
                    if (s != null) {
                        // Bit 5 marks the Python function path.
                        int doneUntil = 1 << 5;
                        if (state_0 != doneUntil) {
                            state_0_ = state_0 = doneUntil | (state_0 & 0xffffffdf);
                        }
                        return callPFunction((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value, inliningTarget__, cachedPFunction__, s.callNode_, INLINED_CALL_PFUNCTION_INVOKE_NODE_);
                    }
                    break;
                }
            }
        }
        PFunction cachedPMethodFunction__ = null;
        Node pMethodInliningTarget__ = null;
        // The Python method path has no single-context check outside the loop; that check is part
        // of the entry guard on creation.
        if ((state_0 & 0b10) == 0 /* not replaced by generic */ && arg0Value instanceof PMethod) {
            PMethod arg0Value_ = (PMethod) arg0Value;
            while (true) {
                int callPMethod__count = 0;
                CallPMethodData s = CALL_PMETHOD_CACHE_UPDATER.getVolatile(this);
                CallPMethodData prev_ = s;
                while (s != null) {
                    cachedPMethodFunction__ = (PFunction) s.weakCachedFuncGen__.get();
                    if (cachedPMethodFunction__ != null) {
                        assert DSLSupport.assertIdempotence(cachedPMethodFunction__ != null);
                        assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                        // Matches on the method's underlying PFunction, so bound methods with
                        // different receivers but the same function share an entry.
                        if ((AbstractCallMethodNode.getPFunction(arg0Value_) == cachedPMethodFunction__)) {
                            assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(cachedPMethodFunction__, 5));
                            // An entry with an invalid assumption is skipped, not removed, and
                            // still counts toward the depth limit.
                            if (Assumption.isValidAssumption(s.assumption0_)) {
                                pMethodInliningTarget__ = s;
                                break;
                            }
                        }
                    }
                    callPMethod__count++;
                    s = s.next_;
                }
                if (s == null) {
                    // Weakly references the wrapped function, not the method object.
                    TruffleWeakReference<PFunction> weakCachedFuncGen__ = new TruffleWeakReference(AbstractCallMethodNode.getPFunction(arg0Value_));
                    cachedPMethodFunction__ = (PFunction) weakCachedFuncGen__.get();
                    // The guard requires single context, an identity match with the freshly read
                    // reference, and a simple signature for the given count.
                    if (cachedPMethodFunction__ != null && cachedPMethodFunction__ != null && AbstractCallMethodNode.isSingleContext() && (AbstractCallMethodNode.getPFunction(arg0Value_) == cachedPMethodFunction__) && AbstractCallMethodNode.hasSimpleSignature(cachedPMethodFunction__, 5)) {
                        Assumption assumption0 = (cachedPMethodFunction__.getCodeStableAssumption());
                        if (Assumption.isValidAssumption(assumption0)) {
                            // Depth limit on the method chain, counted the same way as for
                            // functions.
                            if (callPMethod__count < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                s = new CallPMethodData(prev_);
                                s = this.insert(s);
                                pMethodInliningTarget__ = s;
                                s.weakCachedFuncGen__ = weakCachedFuncGen__;
                                DirectCallNode newCallNode__ = (CallDispatchers.createDirectCallNodeFor(cachedPMethodFunction__));
                                s.callNode_ = s.insert(Objects.requireNonNull(newCallNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                                s.assumption0_ = assumption0;
                                if (!CALL_PMETHOD_CACHE_UPDATER.compareAndSet(this, prev_, s)) {
                                    continue;
                                }
                            } else {
                                s = null;
                            }
                        } else {
                            s = null;
                        }
                    } else {
                        s = null;
                    }
                }
                if (s != null) {
                    // Bit 6 marks the Python method path.
                    int doneUntil = 1 << 6;
                    if (state_0 != doneUntil) {
                        state_0_ = state_0 = doneUntil | (state_0 & 0xffffffbf);
                    }
                    return callPMethod((VirtualFrame) frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, arg4Value, pMethodInliningTarget__, cachedPMethodFunction__, s.callNode_, INLINED_CALL_PMETHOD_INVOKE_NODE_);
                }
                break;
            }
        }
        // Reached when no specialized path accepted the call; the node now becomes generic for
        // good.
        Node genericInliningTarget__ = null;
        CallNode generic_callNode__ = null;
        genericInliningTarget__ = this;
        // The CallNode is adopted as a child before being published.
        generic_callNode__ = (insert(CallNode.create()));
        generic_callNode__ = Objects.requireNonNull(generic_callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Orders the CallNode's construction before the field write, so another thread reading
        // generic_callNode_ sees a complete node.
        VarHandle.storeStoreFence();
        this.generic_callNode_ = generic_callNode__;
        // All specialized chains are dropped so their nodes and held references can be released;
        // the cleared bits below keep execute from consulting them.
        this.callSingle_cache = null;
        this.call_cache = null;
        this.callMethodSingle_cache = null;
        this.callMethod_cache = null;
        this.callPFunction_cache = null;
        this.callPMethod_cache = null;
        // Mask 0xffffff82 keeps bit 1 and bits 7 and up (the profile) and clears bits 0 and 2 to
        // 6, then sets bit 1. For example, 0b0100101 becomes 0b0000010.
        state_0 = (state_0 & 0xffffff82) | 2 /* generic */;
        state_0_ = state_0;
        // The profile passed in stores its state in this node's state_0_ bits 7 and 8.
        return generic((VirtualFrame) frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, genericInliningTarget__, generic_callNode__, INLINED_GENERIC_IS_BOUND_PROFILE_);
    }

    /**
     * Removes one entry from the Python function chain without changing any existing entry in
     * place. If it is the head, the new head is its next; otherwise a copied prefix that skips it
     * is built. The head is then swapped with a compare-and-set and the whole step is retried when
     * another thread changed the chain.
     */
    void removeCallPFunction_(CallPFunctionData t) {
        CallPFunctionData cur;
        CallPFunctionData p;
        CallPFunctionData n;
        do {
            // p keeps the head that was read, so the compare-and-set only succeeds if nobody
            // changed the chain meanwhile.
            p = cur = this.callPFunction_cache;
            n = null;
            while (cur != null) {
                if (cur == t) {
                    // Removing the head only needs the head to move to its successor; no copying
                    // is needed.
                    if (cur == p) {
                        n = cur.next_;
                    } else {
                        // For a chain A, B, C, D with C removed, this returns fresh copies A' and
                        // B' linked to the original D, leaving the old chain intact for concurrent
                        // readers.
                        n = p.remove(this, t);
                    }
                    break;
                }
                cur = cur.next_;
            }
        } while (cur != null && !CALL_PFUNCTION_CACHE_UPDATER.compareAndSet(this, p, n));
    }

    /**
     * Same copy-and-swap removal as for the function chain, applied to the Python method chain.
     */
    void removeCallPMethod_(CallPMethodData t) {
        CallPMethodData cur;
        CallPMethodData p;
        CallPMethodData n;
        do {
            p = cur = this.callPMethod_cache;
            n = null;
            while (cur != null) {
                if (cur == t) {
                    if (cur == p) {
                        n = cur.next_;
                    } else {
                        n = p.remove(this, t);
                    }
                    break;
                }
                cur = cur.next_;
            }
        } while (cur != null && !CALL_PMETHOD_CACHE_UPDATER.compareAndSet(this, p, n));
    }

    /**
     * Each call returns a new node with every state bit clear, so its first execution always goes
     * through executeAndSpecialize.
     */
    @NeverDefault
    public static CallQuaternaryMethodNode create() {
        return new CallQuaternaryMethodNodeGen();
    }

    /**
     * Returns the single shared Uncached instance, which needs no adoption and keeps no caches.
     */
    @NeverDefault
    public static CallQuaternaryMethodNode getUncached() {
        return UNCACHED;
    }

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Chain entry for the built-in function identity path; cachedFunc_ is fixed for compiled code
     * after it is published.
     */
    @GeneratedBy(CallQuaternaryMethodNode.class)
    @DenyReplace
    private static final class CallSingleData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallSingleData next_;
        @CompilerDirectives.CompilationFinal PBuiltinFunction cachedFunc_;
        /**
         * Builtin node resolved for the cached function and owned by this entry.
         */
        @Child PythonBuiltinBaseNode builtinNode_;

        CallSingleData(CallSingleData next) {
            this.next_ = next;
        }

    }
    /**
     * Chain entry for the built-in function root-node path; rootNode_ is the key compared on each
     * call.
     */
    @GeneratedBy(CallQuaternaryMethodNode.class)
    @DenyReplace
    private static final class CallData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallData next_;
        @CompilerDirectives.CompilationFinal RootNode rootNode_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallData(CallData next) {
            this.next_ = next;
        }

    }
    /**
     * Chain entry for the built-in method identity path.
     */
    @GeneratedBy(CallQuaternaryMethodNode.class)
    @DenyReplace
    private static final class CallMethodSingleData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallMethodSingleData next_;
        @CompilerDirectives.CompilationFinal PBuiltinMethod cachedFunc_;
        /**
         * Stored to satisfy the guard; only false is ever stored, because entries are created only
         * when takesSelfArg is false.
         */
        @CompilerDirectives.CompilationFinal boolean takesSelfArg_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallMethodSingleData(CallMethodSingleData next) {
            this.next_ = next;
        }

    }
    /**
     * Chain entry for the built-in method root-node path, keyed by the wrapped built-in function's
     * root node.
     */
    @GeneratedBy(CallQuaternaryMethodNode.class)
    @DenyReplace
    private static final class CallMethodData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallMethodData next_;
        @CompilerDirectives.CompilationFinal RootNode rootNode_;
        @CompilerDirectives.CompilationFinal boolean takesSelfArg_;
        @Child PythonBuiltinBaseNode builtinNode_;

        CallMethodData(CallMethodData next) {
            this.next_ = next;
        }

    }
    /**
     * Chain entry for the Python function path. It also serves as the inlining target whose fields
     * hold the inlined invoke node's state.
     */
    @GeneratedBy(CallQuaternaryMethodNode.class)
    @DenyReplace
    private static final class CallPFunctionData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallPFunctionData next_;
        /**
         * Bits 0 to 2 belong to the inlined invoke node, through the updater set up in the outer
         * class.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPFunction_state_0_;
        /**
         * Weak, so the cache does not keep the function alive; a collected function leaves a null
         * reference and the entry stops matching.
         */
        @CompilerDirectives.CompilationFinal TruffleWeakReference<PFunction> weakCachedFuncGen__;
        @Child DirectCallNode callNode_;
        /**
         * Second storage slot of the inlined invoke node, a child reference accessed through the
         * outer class's ReferenceField.
         */
        @Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callPFunction_invokeNode__field1_;
        /**
         * Code-stable assumption captured on creation; once it is invalid, the fast path removes
         * this entry.
         */
        @CompilerDirectives.CompilationFinal Assumption assumption0_;

        CallPFunctionData(CallPFunctionData next) {
            this.next_ = next;
        }

        /**
         * Recursively copies the chain from this entry up to toRemove, skipping it and sharing the
         * tail after it. Each copy gets its parent through insert, and the child nodes are
         * re-inserted under the copy. Weak reference and assumption are carried over unchanged.
         */
        CallPFunctionData remove(Node parent, CallPFunctionData toRemove) {
            CallPFunctionData cur = this;
            CallPFunctionData newNext = cur.next_;
            // When toRemove is not found before the end, the chain is copied all the way without
            // removing anything.
            if (newNext != null) {
                if (toRemove == newNext) {
                    newNext = newNext.next_;
                } else {
                    newNext = newNext.remove(this, toRemove);
                }
            }
            cur = new CallPFunctionData(newNext);
            // Adopts the copy under the given parent so its children are linked into the tree.
            cur = (CallPFunctionData) parent.insert(cur);
            cur.weakCachedFuncGen__ = weakCachedFuncGen__;
            // Re-parents the existing call node under the copy rather than building a new one.
            cur.callNode_ = (DirectCallNode) cur.insert(callNode_);
            cur.callPFunction_invokeNode__field1_ = (ExecutionContext.CallContext) cur.insert(callPFunction_invokeNode__field1_);
            cur.assumption0_ = assumption0_;
            return cur;
        }

        /**
         * Lookup with access to this class's private fields, needed by the state and reference
         * field updaters declared in the outer class.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }
    /**
     * Chain entry for the Python method path, with the same layout as the Python function entry
     * but keyed by the method's underlying function.
     */
    @GeneratedBy(CallQuaternaryMethodNode.class)
    @DenyReplace
    private static final class CallPMethodData extends Node implements DSLSupport.SpecializationDataNode {

        @Child CallPMethodData next_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPMethod_state_0_;
        @CompilerDirectives.CompilationFinal TruffleWeakReference<PFunction> weakCachedFuncGen__;
        @Child DirectCallNode callNode_;
        @Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callPMethod_invokeNode__field1_;
        @CompilerDirectives.CompilationFinal Assumption assumption0_;

        CallPMethodData(CallPMethodData next) {
            this.next_ = next;
        }

        /**
         * Same copy-and-skip removal as in CallPFunctionData, for the method chain.
         */
        CallPMethodData remove(Node parent, CallPMethodData toRemove) {
            CallPMethodData cur = this;
            CallPMethodData newNext = cur.next_;
            if (newNext != null) {
                if (toRemove == newNext) {
                    newNext = newNext.next_;
                } else {
                    newNext = newNext.remove(this, toRemove);
                }
            }
            cur = new CallPMethodData(newNext);
            cur = (CallPMethodData) parent.insert(cur);
            cur.weakCachedFuncGen__ = weakCachedFuncGen__;
            cur.callNode_ = (DirectCallNode) cur.insert(callNode_);
            cur.callPMethod_invokeNode__field1_ = (ExecutionContext.CallContext) cur.insert(callPMethod_invokeNode__field1_);
            cur.assumption0_ = assumption0_;
            return cur;
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }
    /**
     * Unadoptable shared node with no caches, so one instance can serve every caller.
     */
    @GeneratedBy(CallQuaternaryMethodNode.class)
    @DenyReplace
    private static final class Uncached extends CallQuaternaryMethodNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            // Compiled code is invalidated if this is reached, keeping uncached calls in the
            // interpreter; it then goes straight to generic with the uncached CallNode and the
            // uncached profile.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return generic((VirtualFrame) frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, this, CallNode.getUncached(), InlinedConditionProfile.getUncached());
        }

    }
}
