/*
 * Dispatches a call of a Python callable with three arguments, picking a fast path from the
 * callable's runtime type and falling back to a generic call node. Builtin functions and builtin
 * methods are matched by object identity or by their function root node, and they run through a
 * builtin node held in the cache entry. Python functions and methods are matched through weak
 * references and invoked by a direct call node, guarded by the function's code-stable assumption.
 * execute reads the shared state bits and walks each active cache list. On a miss it drops to the
 * interpreter and executeAndSpecialize, which adds an entry with compare-and-set or, when no
 * cached path fits, installs the generic call, clears every cache and keeps only that path; the
 * uncached singleton takes the generic path on every call.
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

@GeneratedBy(CallTernaryMethodNode.class)
public final class CallTernaryMethodNodeGen extends CallTernaryMethodNode {

    /**
     * State layout for the invoke node embedded in each PFunction cache entry: bits 0 to 2 of
     * callPFunction_state_0_ plus the call-context reference field. Both fields live in the
     * CallPFunctionData entry that is passed as the node, so each entry carries its own invoke
     * state.
     */
    private static final InlineSupport.StateField CALL_PFUNCTION_STATE_UPDATER = InlineSupport.StateField.create(CallPFunctionData.lookup_(), "callPFunction_state_0_");
    /**
     * One shared static invoke node for every PFunction entry. It keeps no state of its own; it
     * reads and writes the fields of whichever CallPFunctionData is passed to callPFunction as the
     * target node.
     */
    private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CALL_PFUNCTION_INVOKE_NODE = CallDispatchersFactory.FunctionDirectInvokeNodeGen.inline(
                    InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class, CALL_PFUNCTION_STATE_UPDATER.subUpdater(0, 3),
                                    InlineSupport.ReferenceField.create(CallPFunctionData.lookup_(), "callPFunction_invokeNode__field1_", ExecutionContext.CallContext.class)));
    /**
     * Same layout as the PFunction invoke state, but the bits and the context reference live in
     * each CallPMethodData entry.
     */
    private static final InlineSupport.StateField CALL_PMETHOD_STATE_UPDATER = InlineSupport.StateField.create(CallPMethodData.lookup_(), "callPMethod_state_0_");
    /**
     * Shared invoke node for PMethod entries; its state is taken from the CallPMethodData passed
     * to callPMethod.
     */
    private static final CallDispatchers.FunctionDirectInvokeNode INLINED_CALL_PMETHOD_INVOKE_NODE = CallDispatchersFactory.FunctionDirectInvokeNodeGen.inline(
                    InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class, CALL_PMETHOD_STATE_UPDATER.subUpdater(0, 3),
                                    InlineSupport.ReferenceField.create(CallPMethodData.lookup_(), "callPMethod_invokeNode__field1_", ExecutionContext.CallContext.class)));
    /**
     * The generic path's condition profile keeps its bits in call_state_0_ of the single CallData
     * entry.
     */
    private static final InlineSupport.StateField CALL_STATE_UPDATER = InlineSupport.StateField.create(CallData.lookup_(), "call_state_0_");
    /**
     * Uses two bits (offset 0, length 2) of call_state_0_, so the profile adds no field to this
     * node.
     */
    private static final InlinedConditionProfile INLINED_CALL_IS_BOUND_PROFILE = InlinedConditionProfile.inline(
                    InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CALL_STATE_UPDATER.subUpdater(0, 2)));

    /**
     * Accessors for the cache head fields that allow volatile reads and compareAndSet.
     * executeAndSpecialize uses them so that two threads specializing at once cannot overwrite
     * each other's new entry; the thread that loses the race rescans.
     */
    static final InlineSupport.ReferenceField<BuiltinFunctionCachedData> BUILTIN_FUNCTION_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinFunctionCached_cache", BuiltinFunctionCachedData.class);
    static final InlineSupport.ReferenceField<BuiltinFunctionCtCachedData> BUILTIN_FUNCTION_CT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinFunctionCtCached_cache",
                    BuiltinFunctionCtCachedData.class);
    static final InlineSupport.ReferenceField<BuiltinMethodCachedData> BUILTIN_METHOD_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinMethodCached_cache", BuiltinMethodCachedData.class);
    static final InlineSupport.ReferenceField<BuiltinMethodCtCachedData> BUILTIN_METHOD_CT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinMethodCtCached_cache",
                    BuiltinMethodCtCachedData.class);
    static final InlineSupport.ReferenceField<CallSelfMethodSingleContextData> CALL_SELF_METHOD_SINGLE_CONTEXT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "callSelfMethodSingleContext_cache", CallSelfMethodSingleContextData.class);
    static final InlineSupport.ReferenceField<CallSelfMethodData> CALL_SELF_METHOD_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSelfMethod_cache", CallSelfMethodData.class);
    static final InlineSupport.ReferenceField<CallPFunctionData> CALL_PFUNCTION_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callPFunction_cache", CallPFunctionData.class);
    static final InlineSupport.ReferenceField<CallPMethodData> CALL_PMETHOD_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callPMethod_cache", CallPMethodData.class);
    /**
     * Shared stateless instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit set of active specializations, read once per execute. 0b1 is builtin function by
     * identity, 0b10 generic call, 0b100 builtin function by root node, 0b1000 builtin method by
     * identity, 0b10000 builtin method by root node, 0b100000 self-taking builtin method by
     * identity, 0b1000000 self-taking builtin method by root node, 0b10000000 Python function, and
     * 0b100000000 Python method. Zero means nothing has run yet. The field is compilation-final,
     * so compiled code folds these tests and must be invalidated whenever the bits change.
     */
    @CompilerDirectives.CompilationFinal private int state;

    /**
     * Each cached field heads a singly linked list with the newest entry first. A list is never
     * edited in place: a new head is published with compareAndSet. All of these lists are set to
     * null once the generic call is installed.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinFunctionCachedData builtinFunctionCached_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinFunctionCtCachedData builtinFunctionCtCached_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinMethodCachedData builtinMethodCached_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinMethodCtCachedData builtinMethodCtCached_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallSelfMethodSingleContextData callSelfMethodSingleContext_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallSelfMethodData callSelfMethod_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallPFunctionData callPFunction_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallPMethodData callPMethod_cache;
    /**
     * The generic path holds a single entry rather than a list. It is written once, after a
     * store-store fence, when the generic call is first installed.
     */
    @Node.Child private CallData call_cache;

    /**
     * Instances are made only through create.
     */
    private CallTernaryMethodNodeGen() {
    }

    /**
     * Fast path. With a non-zero state it tests the callable's type against each group of active
     * bits in a fixed order: builtin function, builtin method, PFunction, PMethod, and then the
     * generic call. The first cache entry that matches runs its specialization. The cache walks
     * are unrolled for compilation; their length is bounded by the inline-cache depth used in
     * executeAndSpecialize. A miss, or a state of zero, leaves compiled code and respecializes.
     */
    @Override
    @ExplodeLoop
    @HostCompilerDirectives.InliningRoot
    public Object execute(Frame frameValue, Object callableValue, Object arg1Value, Object arg2Value, Object arg3Value) {
        // A single read, so every test below sees the same snapshot even if another thread updates
        // state meanwhile.
        int state_ = state;
        if (state_ != 0) {
            // Mask 0b101 joins the two builtin-function bits, so one test skips both lists when
            // neither is active. The pattern binds the typed callable used in the lists below.
            if ((state_ & 0b101) != 0 /* is-active doBuiltinFunctionCached || doBuiltinFunctionCtCached */ && callableValue instanceof PBuiltinFunction callableValue_) {
                if ((state_ & 0b1) != 0 /* is-active doBuiltinFunctionCached */) {
                    // Identity-keyed entries are only created when the runtime has a single
                    // context, so that check must still hold here.
                    assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                    BuiltinFunctionCachedData s1_ = builtinFunctionCached_cache;
                    while (s1_ != null) {
                        // Matches only the very same PBuiltinFunction object stored when the entry
                        // was made.
                        if (callableValue_ == s1_.cachedFunc) {
                            assert DSLSupport.assertIdempotence(s1_.builtinNode != null);
                            return doBuiltinFunctionCached((VirtualFrame) frameValue, callableValue_, arg1Value, arg2Value, arg3Value, s1_.cachedFunc, s1_.builtinNode);
                        }
                        s1_ = s1_.next;
                    }
                }
                if ((state_ & 0b100) != 0 /* is-active doBuiltinFunctionCtCached */) {
                    BuiltinFunctionCtCachedData s2_ = builtinFunctionCtCached_cache;
                    while (s2_ != null) {
                        // Root-node key: any PBuiltinFunction with the same function root node
                        // reuses this entry, even when it is a different object.
                        if (callableValue_.getFunctionRootNode() == s2_.rootNode) {
                            assert DSLSupport.assertIdempotence(s2_.builtinNode != null);
                            return doBuiltinFunctionCtCached((VirtualFrame) frameValue, callableValue_, arg1Value, arg2Value, arg3Value, s2_.rootNode, s2_.builtinNode);
                        }
                        s2_ = s2_.next;
                    }
                }
            }
            // Mask 0b1111000 joins the four builtin-method bits: 0b1000, 0b10000, 0b100000 and
            // 0b1000000.
            if ((state_ & 0b1111000) != 0 /* is-active doBuiltinMethodCached || doBuiltinMethodCtCached || callSelfMethodSingleContext || callSelfMethod */ && callableValue instanceof PBuiltinMethod callableValue_) {
                if ((state_ & 0b1000) != 0 /* is-active doBuiltinMethodCached */) {
                    assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                    BuiltinMethodCachedData s4_ = builtinMethodCached_cache;
                    while (s4_ != null) {
                        if (callableValue_ == s4_.cachedFunc) {
                            assert DSLSupport.assertIdempotence(s4_.builtinNode != null);
                            // This list only receives methods whose takesSelfArg is false; that
                            // split was decided when the entry was created.
                            assert DSLSupport.assertIdempotence(!s4_.takesSelfArg);
                            return doBuiltinMethodCached((VirtualFrame) frameValue, callableValue_, arg1Value, arg2Value, arg3Value, s4_.cachedFunc, s4_.takesSelfArg,
                                            s4_.builtinNode);
                        }
                        s4_ = s4_.next;
                    }
                }
                if ((state_ & 0b10000) != 0 /* is-active doBuiltinMethodCtCached */) {
                    BuiltinMethodCtCachedData s5_ = builtinMethodCtCached_cache;
                    while (s5_ != null) {
                        assert DSLSupport.assertIdempotence(s5_.builtinNode != null);
                        // A method is matched through the root node of the builtin function it
                        // wraps, not through the method object.
                        if (callableValue_.getBuiltinFunction().getFunctionRootNode() == s5_.rootNode) {
                            assert DSLSupport.assertIdempotence(!s5_.takesSelfArg);
                            return doBuiltinMethodCtCached((VirtualFrame) frameValue, callableValue_, arg1Value, arg2Value, arg3Value, s5_.rootNode, s5_.takesSelfArg, s5_.builtinNode);
                        }
                        s5_ = s5_.next;
                    }
                }
                if ((state_ & 0b100000) != 0 /* is-active callSelfMethodSingleContext */) {
                    assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                    CallSelfMethodSingleContextData s7_ = callSelfMethodSingleContext_cache;
                    while (s7_ != null) {
                        // The entry holds the method only weakly. A null referent means the method
                        // was collected, and the entry is skipped without being removed.
                        PBuiltinMethod s7_weakCachedFunc__ = s7_.weakCachedFunc.get();
                        if (s7_weakCachedFunc__ != null) {
                            if (callableValue_ == s7_weakCachedFunc__) {
                                assert DSLSupport.assertIdempotence(s7_.builtinNode != null);
                                // This list and callSelfMethod only hold methods that take self,
                                // and their builtin was fetched for four arguments.
                                assert DSLSupport.assertIdempotence(s7_.takesSelfArg);
                                return callSelfMethodSingleContext((VirtualFrame) frameValue, callableValue_, arg1Value, arg2Value, arg3Value, s7_weakCachedFunc__, s7_.takesSelfArg, s7_.builtinNode);
                            }
                        }
                        s7_ = s7_.next;
                    }
                }
                if ((state_ & 0b1000000) != 0 /* is-active callSelfMethod */) {
                    CallSelfMethodData s8_ = callSelfMethod_cache;
                    while (s8_ != null) {
                        assert DSLSupport.assertIdempotence(s8_.builtinNode != null);
                        if (callableValue_.getBuiltinFunction().getFunctionRootNode() == s8_.rootNode) {
                            assert DSLSupport.assertIdempotence(s8_.takesSelfArg);
                            return callSelfMethod((VirtualFrame) frameValue, callableValue_, arg1Value, arg2Value, arg3Value, s8_.rootNode, s8_.takesSelfArg, s8_.builtinNode);
                        }
                        s8_ = s8_.next;
                    }
                }
            }
            // PFunction entries are keyed by the function object, held weakly, and each one
            // carries its own direct call node.
            if ((state_ & 0b10000000) != 0 /* is-active callPFunction */ && callableValue instanceof PFunction callableValue_) {
                assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                CallPFunctionData s9_ = callPFunction_cache;
                while (s9_ != null) {
                    // The function's code-stable assumption was captured when the entry was made.
                    // Once that assumption is invalid, the entry is removed and specialization
                    // starts over. This test runs before the identity check, so any stale entry
                    // met during the walk triggers the removal, even one for another function.
                    if (!Assumption.isValidAssumption(s9_.assumption)) {
                        // The cache list is about to change and compiled code depends on it, so
                        // the code is deoptimized first.
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        removeCallPFunction(s9_);
                        return executeAndSpecialize(frameValue, callableValue_, arg1Value, arg2Value, arg3Value);
                    }
                    PFunction s9_weakCachedFunc__ = s9_.weakCachedFunc.get();
                    if (s9_weakCachedFunc__ != null) {
                        // Entries are only made for functions whose signature is simple for three
                        // arguments.
                        assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(s9_weakCachedFunc__, 3));
                        if (callableValue_ == s9_weakCachedFunc__) {
                            return callPFunction((VirtualFrame) frameValue, callableValue_, arg1Value, arg2Value, arg3Value, s9_, s9_weakCachedFunc__, s9_.callNode, INLINED_CALL_PFUNCTION_INVOKE_NODE);
                        }
                    }
                    s9_ = s9_.next;
                }
            }
            // PMethod entries use the same scheme as PFunction entries, but they are keyed by the
            // method's underlying function.
            if ((state_ & 0b100000000) != 0 /* is-active callPMethod */ && callableValue instanceof PMethod callableValue_) {
                CallPMethodData s10_ = callPMethod_cache;
                while (s10_ != null) {
                    if (!Assumption.isValidAssumption(s10_.assumption)) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        removeCallPMethod(s10_);
                        return executeAndSpecialize(frameValue, callableValue_, arg1Value, arg2Value, arg3Value);
                    }
                    PFunction s10_weakCachedFunc__ = s10_.weakCachedFunc.get();
                    if (s10_weakCachedFunc__ != null) {
                        assert DSLSupport.assertIdempotence(s10_weakCachedFunc__ != null);
                        assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                        // Bound methods are compared by the PFunction they wrap. Two PMethod
                        // objects around the same function, bound to different selves, therefore
                        // share one entry.
                        if (AbstractCallMethodNode.getPFunction(callableValue_) == s10_weakCachedFunc__) {
                            // Four counts the bound self plus the three arguments.
                            assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(s10_weakCachedFunc__, 4));
                            return callPMethod((VirtualFrame) frameValue, callableValue_, arg1Value, arg2Value, arg3Value, s10_, s10_weakCachedFunc__, s10_.callNode, INLINED_CALL_PMETHOD_INVOKE_NODE);
                        }
                    }
                    s10_ = s10_.next;
                }
            }
            // The generic call is tested last. Once its bit is set, every cached list has been
            // cleared and no new entries are added, so this is the only path left.
            if ((state_ & 0b10) != 0 /* is-active call */) {
                CallData s0_ = call_cache;
                if (s0_ != null) {
                    return call((VirtualFrame) frameValue, callableValue, arg1Value, arg2Value, arg3Value, s0_, s0_.callNode, INLINED_CALL_IS_BOUND_PROFILE);
                }
            }
        }
        // Reached when state is zero or no entry matched. Respecializing changes the node, so
        // compiled code is dropped first.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, callableValue, arg1Value, arg2Value, arg3Value);
    }

    /**
     * Tries the specializations in the same order as execute. For each one it rescans the list,
     * because an entry may already exist or another thread may have added one, and otherwise it
     * tries to build and publish a new entry. The first one that accepts the call runs it. If none
     * applies, it installs the generic call. state_ is a local copy that is written back to the
     * field after each change.
     */
    private Object executeAndSpecialize(Frame frame, Object callable, Object arg1, Object arg2, Object arg3) {
        int state_ = state;
        // Kept so that the finally block can tell whether this call moved the node from cached
        // paths to the generic one.
        int oldState_ = state_;
        try {
            if (callable instanceof PBuiltinFunction) {
                PBuiltinFunction callableCast_ = (PBuiltinFunction) callable;
                // The identity cache is only tried while the generic call is inactive and the
                // runtime reports a single context. Otherwise control goes on to the root-node
                // cache below.
                if ((state_ & 0b10) == 0 /* is-not call */ && AbstractCallMethodNode.isSingleContext()) {
                    // Retry loop: after a failed compareAndSet, continue loop rereads the head and
                    // rescans from the start.
                    loop:
                    while (true) {
                        {
                            // Counts the entries scanned. On a miss it equals the list length,
                            // which is compared with the maximum inline-cache depth.
                            int count1_ = 0;
                            // Volatile read, so the scan sees the newest published list. The same
                            // value is the expected one for the compareAndSet below.
                            BuiltinFunctionCachedData s1_original = (BuiltinFunctionCachedData) BUILTIN_FUNCTION_CACHE_UPDATER.getVolatile(this);
                            BuiltinFunctionCachedData s1_ = s1_original;
                            while (s1_ != null) {
                                if (callableCast_ == s1_.cachedFunc) {
                                    assert DSLSupport.assertIdempotence(s1_.builtinNode != null);
                                    break;
                                }
                                s1_ = s1_.next;
                                count1_++;
                            }
                            if (s1_ == null) {
                                // The new entry is prepended, with its next set to the current
                                // head, and adopted into this node's tree before it is published.
                                s1_ = super.insert(new BuiltinFunctionCachedData(s1_original));
                                // Fetches the builtin node for a three-argument call and passes
                                // the new entry as the last argument. A null result means this
                                // callable gets no identity entry.
                                PythonBuiltinBaseNode builtinNode = s1_.insert(AbstractCallMethodNode.getBuiltin(
                                                (VirtualFrame) frame,
                                                callableCast_,
                                                3,
                                                s1_));
                                // Depth limit example: with a maximum depth of 2, the first two
                                // distinct builtins are added at counts 0 and 1, while a third
                                // sees count 2 and is not cached. It falls through to the next
                                // specialization and, failing those, to the generic call.
                                if (builtinNode != null && count1_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                    s1_.cachedFunc = callableCast_;
                                    s1_.builtinNode = s1_.insert(builtinNode);
                                    // Another thread changed the head after it was read. The entry
                                    // built here is dropped and the scan is repeated, and it may
                                    // then find that thread's entry.
                                    if (!BUILTIN_FUNCTION_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                        continue loop;
                                    }
                                    // Set the bit only after the list is published, so execute
                                    // never sees an active bit with a missing entry.
                                    state_ = state_ | 0b1 /* add-active doBuiltinFunctionCached */;
                                    this.state = state_;
                                } else {
                                    // No entry fits, so control leaves the loop and the next
                                    // specialization is tried.
                                    s1_ = null;
                                }
                            }
                            // An entry was found or created. The bit is merged in case the entry
                            // came from a list whose bit was not yet in this snapshot, and the
                            // field is written only when the bit actually changes.
                            if (s1_ != null) {
                                {
                                    int state_previous_ = state_;
                                    state_ = state_ | 0b1 /* merge-active doBuiltinFunctionCached */;
                                    if (state_previous_ != state_) {
                                        this.state = state_;
                                    }
                                }
                                return doBuiltinFunctionCached((VirtualFrame) frame, callableCast_, arg1, arg2, arg3, s1_.cachedFunc, s1_.builtinNode);
                            }
                            // Ends the retry loop without a match.
                            break;
                        }
                    }
                }
                // The root-node cache does not depend on the context count; it is only skipped
                // once the generic call is active.
                if ((state_ & 0b10) == 0 /* is-not call */) {
                    loop:
                    while (true) {
                        {
                            int count2_ = 0;
                            BuiltinFunctionCtCachedData s2_original = (BuiltinFunctionCtCachedData) BUILTIN_FUNCTION_CT_CACHE_UPDATER.getVolatile(this);
                            BuiltinFunctionCtCachedData s2_ = s2_original;
                            while (s2_ != null) {
                                if (callableCast_.getFunctionRootNode() == s2_.rootNode) {
                                    assert DSLSupport.assertIdempotence(s2_.builtinNode != null);
                                    break;
                                }
                                s2_ = s2_.next;
                                count2_++;
                            }
                            if (s2_ == null) {
                                // Reads the root node that becomes the entry's key. The comparison
                                // below checks the guard again against that value, and nothing is
                                // cached if it fails.
                                RootNode rootNode_ = callableCast_.getFunctionRootNode();
                                if (callableCast_.getFunctionRootNode() == rootNode_) {
                                    s2_ = super.insert(new BuiltinFunctionCtCachedData(s2_original));
                                    PythonBuiltinBaseNode builtinNode = s2_.insert(AbstractCallMethodNode.getBuiltin(
                                                    (VirtualFrame) frame,
                                                    callableCast_,
                                                    3,
                                                    s2_));
                                    if (builtinNode != null && count2_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                        s2_.rootNode = rootNode_;
                                        s2_.builtinNode = s2_.insert(builtinNode);
                                        if (!BUILTIN_FUNCTION_CT_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                            continue loop;
                                        }
                                        state_ = state_ | 0b100 /* add-active doBuiltinFunctionCtCached */;
                                        this.state = state_;
                                    } else {
                                        s2_ = null;
                                    }
                                } else {
                                    s2_ = null;
                                }
                            }
                            if (s2_ != null) {
                                {
                                    int state_previous_ = state_;
                                    state_ = state_ | 0b100 /* merge-active doBuiltinFunctionCtCached */;
                                    if (state_previous_ != state_) {
                                        this.state = state_;
                                    }
                                }
                                return doBuiltinFunctionCtCached((VirtualFrame) frame, callableCast_, arg1, arg2, arg3, s2_.rootNode, s2_.builtinNode);
                            }
                            break;
                        }
                    }
                }
            }
            // Builtin methods go through four lists: identity and root node for methods without
            // self, then identity and root node for methods that take self.
            if (callable instanceof PBuiltinMethod) {
                PBuiltinMethod callableCast_ = (PBuiltinMethod) callable;
                if ((state_ & 0b10) == 0 /* is-not call */ && AbstractCallMethodNode.isSingleContext()) {
                    loop:
                    while (true) {
                        {
                            int count4_ = 0;
                            BuiltinMethodCachedData s4_original = (BuiltinMethodCachedData) BUILTIN_METHOD_CACHE_UPDATER.getVolatile(this);
                            BuiltinMethodCachedData s4_ = s4_original;
                            while (s4_ != null) {
                                if (callableCast_ == s4_.cachedFunc) {
                                    assert DSLSupport.assertIdempotence(s4_.builtinNode != null);
                                    assert DSLSupport.assertIdempotence(!s4_.takesSelfArg);
                                    break;
                                }
                                s4_ = s4_.next;
                                count4_++;
                            }
                            if (s4_ == null) {
                                s4_ = super.insert(new BuiltinMethodCachedData(s4_original));
                                // The builtin is fetched from the method's underlying builtin
                                // function with three arguments, because these entries never pass
                                // self.
                                PythonBuiltinBaseNode builtinNode = s4_.insert(AbstractCallMethodNode.getBuiltin(
                                                (VirtualFrame) frame,
                                                callableCast_.getBuiltinFunction(),
                                                3,
                                                s4_));
                                if (builtinNode != null) {
                                    // takesSelfArg decides which lists may hold the method. Here
                                    // only false is accepted, so a self-taking method fails both
                                    // no-self lists and reaches the self lists further down.
                                    boolean takesSelfArg = AbstractCallMethodNode.takesSelfArg(callableCast_);
                                    if (!takesSelfArg && count4_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                        s4_.cachedFunc = callableCast_;
                                        s4_.takesSelfArg = takesSelfArg;
                                        s4_.builtinNode = s4_.insert(builtinNode);
                                        // Lost race: rescan the list and possibly reuse the entry
                                        // the other thread published.
                                        if (!BUILTIN_METHOD_CACHE_UPDATER.compareAndSet(this, s4_original, s4_)) {
                                            continue loop;
                                        }
                                        state_ = state_ | 0b1000 /* add-active doBuiltinMethodCached */;
                                        this.state = state_;
                                    } else {
                                        s4_ = null;
                                    }
                                } else {
                                    s4_ = null;
                                }
                            }
                            if (s4_ != null) {
                                {
                                    int state_previous_ = state_;
                                    state_ = state_ | 0b1000 /* merge-active doBuiltinMethodCached */;
                                    if (state_previous_ != state_) {
                                        this.state = state_;
                                    }
                                }
                                return doBuiltinMethodCached((VirtualFrame) frame, callableCast_, arg1, arg2, arg3, s4_.cachedFunc, s4_.takesSelfArg, s4_.builtinNode);
                            }
                            break;
                        }
                    }
                }
                // The root-node variant for no-self methods, matched by the root node of the
                // wrapped builtin function, so that different method objects over the same builtin
                // share an entry.
                if ((state_ & 0b10) == 0 /* is-not call */) {
                    loop:
                    while (true) {
                        {
                            int count5_ = 0;
                            BuiltinMethodCtCachedData s5_original = (BuiltinMethodCtCachedData) BUILTIN_METHOD_CT_CACHE_UPDATER.getVolatile(this);
                            BuiltinMethodCtCachedData s5_ = s5_original;
                            while (s5_ != null) {
                                assert DSLSupport.assertIdempotence(s5_.builtinNode != null);
                                if (callableCast_.getBuiltinFunction().getFunctionRootNode() == s5_.rootNode) {
                                    assert DSLSupport.assertIdempotence(!s5_.takesSelfArg);
                                    break;
                                }
                                s5_ = s5_.next;
                                count5_++;
                            }
                            if (s5_ == null) {
                                s5_ = super.insert(new BuiltinMethodCtCachedData(s5_original));
                                PythonBuiltinBaseNode builtinNode = s5_.insert(AbstractCallMethodNode.getBuiltin(
                                                (VirtualFrame) frame,
                                                callableCast_.getBuiltinFunction(),
                                                3,
                                                s5_));
                                if (builtinNode != null) {
                                    // Key taken from the wrapped builtin function. The guard is
                                    // checked again against it before anything is stored.
                                    RootNode rootNode_ = callableCast_.getBuiltinFunction().getFunctionRootNode();
                                    if (callableCast_.getBuiltinFunction().getFunctionRootNode() == rootNode_) {
                                        boolean takesSelfArg = AbstractCallMethodNode.takesSelfArg(callableCast_);
                                        // Also bounded by the depth limit. A self-taking method is
                                        // refused here as well and moves on to the self lists.
                                        if (!takesSelfArg && count5_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                            s5_.rootNode = rootNode_;
                                            s5_.takesSelfArg = takesSelfArg;
                                            s5_.builtinNode = s5_.insert(builtinNode);
                                            if (!BUILTIN_METHOD_CT_CACHE_UPDATER.compareAndSet(this, s5_original, s5_)) {
                                                continue loop;
                                            }
                                            state_ = state_ | 0b10000 /* add-active doBuiltinMethodCtCached */;
                                            this.state = state_;
                                        } else {
                                            s5_ = null;
                                        }
                                    } else {
                                        s5_ = null;
                                    }
                                } else {
                                    s5_ = null;
                                }
                            }
                            if (s5_ != null) {
                                {
                                    int state_previous_ = state_;
                                    state_ = state_ | 0b10000 /* merge-active doBuiltinMethodCtCached */;
                                    if (state_previous_ != state_) {
                                        this.state = state_;
                                    }
                                }
                                return doBuiltinMethodCtCached((VirtualFrame) frame, callableCast_, arg1, arg2, arg3, s5_.rootNode, s5_.takesSelfArg, s5_.builtinNode);
                            }
                            break;
                        }
                    }
                }
                // Declared outside the loop so that the strong reference found or created below
                // can be handed to callSelfMethodSingleContext.
                PBuiltinMethod s7_weakCachedFunc__ = null;
                // Self-taking methods matched by identity are only cached when the runtime reports
                // a single context.
                if ((state_ & 0b10) == 0 /* is-not call */ && AbstractCallMethodNode.isSingleContext()) {
                    loop:
                    while (true) {
                        {
                            int count7_ = 0;
                            CallSelfMethodSingleContextData s7_original = (CallSelfMethodSingleContextData) CALL_SELF_METHOD_SINGLE_CONTEXT_CACHE_UPDATER.getVolatile(this);
                            CallSelfMethodSingleContextData s7_ = s7_original;
                            while (s7_ != null) {
                                // Takes a strong reference for the comparison. Entries whose
                                // method was collected are passed over but still counted toward
                                // the depth.
                                s7_weakCachedFunc__ = s7_.weakCachedFunc.get();
                                if (s7_weakCachedFunc__ != null && callableCast_ == s7_weakCachedFunc__) {
                                    assert DSLSupport.assertIdempotence(s7_.builtinNode != null);
                                    assert DSLSupport.assertIdempotence(s7_.takesSelfArg);
                                    break;
                                }
                                s7_ = s7_.next;
                                count7_++;
                            }
                            if (s7_ == null) {
                                // Only a weak reference is stored in the entry. get is called at
                                // once to obtain a strong reference for the guards that follow.
                                TruffleWeakReference<PBuiltinMethod> s7_weakCachedFunc = new TruffleWeakReference<>(callableCast_);
                                s7_weakCachedFunc__ = s7_weakCachedFunc.get();
                                if (s7_weakCachedFunc__ != null) {
                                    if (callableCast_ == s7_weakCachedFunc__) {
                                        s7_ = super.insert(new CallSelfMethodSingleContextData(s7_original));
                                        // Four arguments: the bound self and the three call
                                        // arguments.
                                        PythonBuiltinBaseNode builtinNode = s7_.insert(AbstractCallMethodNode.getBuiltin(
                                                        (VirtualFrame) frame,
                                                        callableCast_.getBuiltinFunction(),
                                                        4,
                                                        s7_));
                                        if (builtinNode != null) {
                                            boolean takesSelfArg = AbstractCallMethodNode.takesSelfArg(callableCast_);
                                            // Only methods that take self are accepted here. A
                                            // method without self that reached this point had
                                            // already failed, or overflowed, the no-self lists.
                                            if (takesSelfArg && count7_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                                s7_.weakCachedFunc = s7_weakCachedFunc;
                                                s7_.takesSelfArg = takesSelfArg;
                                                s7_.builtinNode = s7_.insert(builtinNode);
                                                if (!CALL_SELF_METHOD_SINGLE_CONTEXT_CACHE_UPDATER.compareAndSet(this, s7_original, s7_)) {
                                                    continue loop;
                                                }
                                                state_ = state_ | 0b100000 /* add-active callSelfMethodSingleContext */;
                                                this.state = state_;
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
                                {
                                    int state_previous_ = state_;
                                    state_ = state_ | 0b100000 /* merge-active callSelfMethodSingleContext */;
                                    if (state_previous_ != state_) {
                                        this.state = state_;
                                    }
                                }
                                return callSelfMethodSingleContext((VirtualFrame) frame, callableCast_, arg1, arg2, arg3, s7_weakCachedFunc__, s7_.takesSelfArg, s7_.builtinNode);
                            }
                            break;
                        }
                    }
                }
                // Root-node list for self-taking methods. It is not limited to a single context,
                // because the key is the builtin's root node and not the method object.
                if ((state_ & 0b10) == 0 /* is-not call */) {
                    loop:
                    while (true) {
                        {
                            int count8_ = 0;
                            CallSelfMethodData s8_original = (CallSelfMethodData) CALL_SELF_METHOD_CACHE_UPDATER.getVolatile(this);
                            CallSelfMethodData s8_ = s8_original;
                            while (s8_ != null) {
                                assert DSLSupport.assertIdempotence(s8_.builtinNode != null);
                                if (callableCast_.getBuiltinFunction().getFunctionRootNode() == s8_.rootNode) {
                                    assert DSLSupport.assertIdempotence(s8_.takesSelfArg);
                                    break;
                                }
                                s8_ = s8_.next;
                                count8_++;
                            }
                            if (s8_ == null) {
                                s8_ = super.insert(new CallSelfMethodData(s8_original));
                                PythonBuiltinBaseNode builtinNode = s8_.insert(AbstractCallMethodNode.getBuiltin(
                                                (VirtualFrame) frame,
                                                callableCast_.getBuiltinFunction(),
                                                4,
                                                s8_));
                                if (builtinNode != null) {
                                    RootNode rootNode_ = callableCast_.getBuiltinFunction().getFunctionRootNode();
                                    if (callableCast_.getBuiltinFunction().getFunctionRootNode() == rootNode_) {
                                        boolean takesSelfArg = AbstractCallMethodNode.takesSelfArg(callableCast_);
                                        // Same depth limit. A method that is refused here has no
                                        // cached builtin path left and goes on to the generic
                                        // call.
                                        if (takesSelfArg && count8_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                            s8_.rootNode = rootNode_;
                                            s8_.takesSelfArg = takesSelfArg;
                                            s8_.builtinNode = s8_.insert(builtinNode);
                                            if (!CALL_SELF_METHOD_CACHE_UPDATER.compareAndSet(this, s8_original, s8_)) {
                                                continue loop;
                                            }
                                            state_ = state_ | 0b1000000 /* add-active callSelfMethod */;
                                            this.state = state_;
                                        } else {
                                            s8_ = null;
                                        }
                                    } else {
                                        s8_ = null;
                                    }
                                } else {
                                    s8_ = null;
                                }
                            }
                            if (s8_ != null) {
                                {
                                    int state_previous_ = state_;
                                    state_ = state_ | 0b1000000 /* merge-active callSelfMethod */;
                                    if (state_previous_ != state_) {
                                        this.state = state_;
                                    }
                                }
                                return callSelfMethod((VirtualFrame) frame, callableCast_, arg1, arg2, arg3, s8_.rootNode, s8_.takesSelfArg, s8_.builtinNode);
                            }
                            break;
                        }
                    }
                }
            }
            // s9_target is the entry that holds the inline invoke state. It is set both for an
            // entry found and for one created, and passed as the node to callPFunction.
            PFunction s9_weakCachedFunc__ = null;
            Node s9_target = null;
            // Python functions are only cached while the generic call is inactive. Without a
            // single context this block is skipped and the call ends up on the generic path.
            if ((state_ & 0b10) == 0 /* is-not call */ && (callable instanceof PFunction)) {
                PFunction callableCast_ = (PFunction) callable;
                if (AbstractCallMethodNode.isSingleContext()) {
                    loop:
                    while (true) {
                        int count9_ = 0;
                        CallPFunctionData s9_original = (CallPFunctionData) CALL_PFUNCTION_CACHE_UPDATER.getVolatile(this);
                        CallPFunctionData s9_ = s9_original;
                        // The scan skips, and counts, entries whose function was collected, whose
                        // function differs, or whose assumption is invalid. Skipped entries still
                        // take up depth: with a limit of 3 and three entries of which one is
                        // stale, count reaches 3 and no new entry is added.
                        while (true) {
                            if (s9_ != null) {
                                s9_weakCachedFunc__ = s9_.weakCachedFunc.get();
                                if (s9_weakCachedFunc__ == null) {
                                    count9_++;
                                    s9_ = s9_.next;
                                    continue;
                                }
                                assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(s9_weakCachedFunc__, 3));
                                // An entry with an invalid assumption is only skipped here;
                                // execute is where such entries are removed.
                                if (callableCast_ != s9_weakCachedFunc__ || !Assumption.isValidAssumption(s9_.assumption)) {
                                    count9_++;
                                    s9_ = s9_.next;
                                    continue;
                                }
                                // A matching live entry stops the scan. The creation block below
                                // is then bypassed and the entry is used directly.
                                s9_target = s9_;
                            }
                            if (s9_ == null) {
                                TruffleWeakReference<PFunction> s9_weakCachedFunc = new TruffleWeakReference<>(callableCast_);
                                s9_weakCachedFunc__ = s9_weakCachedFunc.get();
                                if (s9_weakCachedFunc__ != null) {
                                    // A function without a simple three-argument signature is not
                                    // cached. It falls past the PMethod check, which fails for a
                                    // PFunction, to the generic call.
                                    if (AbstractCallMethodNode.hasSimpleSignature(s9_weakCachedFunc__, 3)) {
                                        if (callableCast_ == s9_weakCachedFunc__) {
                                            {
                                                // The assumption is captured now and must be valid
                                                // at creation. If the function's code later changes,
                                                // the assumption fails and execute drops the entry.
                                                Assumption assumption = s9_weakCachedFunc__.getCodeStableAssumption();
                                                if (Assumption.isValidAssumption(assumption)) {
                                                    if (count9_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                                        // Prepended to the head read at the start of this
                                                        // attempt. It is marked as the target before its
                                                        // fields are filled, and nothing else sees it until
                                                        // the compareAndSet succeeds.
                                                        s9_ = super.insert(new CallPFunctionData(s9_original));
                                                        s9_target = s9_;
                                                        s9_.weakCachedFunc = s9_weakCachedFunc;
                                                        // Each entry owns a direct call node built for its
                                                        // function. A null node is rejected, because the
                                                        // fast path calls it without checking.
                                                        DirectCallNode callNode = s9_.insert(CallDispatchers.createDirectCallNodeFor(s9_weakCachedFunc__));
                                                        Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                        s9_.callNode = callNode;
                                                        s9_.assumption = assumption;
                                                        // Another thread changed the list, so the whole
                                                        // attempt is retried with a fresh head and count.
                                                        if (!CALL_PFUNCTION_CACHE_UPDATER.compareAndSet(this, s9_original, s9_)) {
                                                            continue loop;
                                                        }
                                                        state_ = state_ | 0b10000000 /* add-active callPFunction */;
                                                        this.state = state_;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached with an entry that was found or just published. When the
                            // limit was hit or a guard failed, s9_ is null and control leaves the
                            // loop.
                            if (s9_ != null) {
                                {
                                    int state_previous_ = state_;
                                    state_ = state_ | 0b10000000 /* merge-active callPFunction */;
                                    if (state_previous_ != state_) {
                                        this.state = state_;
                                    }
                                }
                                return callPFunction((VirtualFrame) frame, callableCast_, arg1, arg2, arg3, s9_target, s9_weakCachedFunc__, s9_.callNode, INLINED_CALL_PFUNCTION_INVOKE_NODE);
                            }
                            // No cached path for this function; control continues to the generic
                            // call.
                            break loop;
                        }
                    }
                }
            }
            PFunction s10_weakCachedFunc__ = null;
            Node s10_target = null;
            // Python methods are cached through the function they wrap. The single-context
            // condition is tested when an entry is created, not before the scan.
            if ((state_ & 0b10) == 0 /* is-not call */ && (callable instanceof PMethod)) {
                PMethod callableCast_ = (PMethod) callable;
                {
                    loop:
                    while (true) {
                        int count10_ = 0;
                        CallPMethodData s10_original = (CallPMethodData) CALL_PMETHOD_CACHE_UPDATER.getVolatile(this);
                        CallPMethodData s10_ = s10_original;
                        while (true) {
                            if (s10_ != null) {
                                s10_weakCachedFunc__ = s10_.weakCachedFunc.get();
                                if (s10_weakCachedFunc__ == null) {
                                    count10_++;
                                    s10_ = s10_.next;
                                    continue;
                                }
                                assert DSLSupport.assertIdempotence(s10_weakCachedFunc__ != null);
                                assert DSLSupport.assertIdempotence(AbstractCallMethodNode.isSingleContext());
                                // The key is the method's underlying function, so a bound method
                                // of another function skips the entry and counts toward the depth.
                                if (AbstractCallMethodNode.getPFunction(callableCast_) != s10_weakCachedFunc__) {
                                    count10_++;
                                    s10_ = s10_.next;
                                    continue;
                                }
                                assert DSLSupport.assertIdempotence(AbstractCallMethodNode.hasSimpleSignature(s10_weakCachedFunc__, 4));
                                // The entry matches, but the function's code has changed. It is
                                // counted and passed over; execute removes such entries later.
                                if (!Assumption.isValidAssumption(s10_.assumption)) {
                                    count10_++;
                                    s10_ = s10_.next;
                                    continue;
                                }
                                s10_target = s10_;
                            }
                            if (s10_ == null) {
                                // The weak reference holds the method's function rather than the
                                // PMethod, so the entry serves every bound method of that
                                // function.
                                TruffleWeakReference<PFunction> s10_weakCachedFunc = new TruffleWeakReference<>(AbstractCallMethodNode.getPFunction(callableCast_));
                                s10_weakCachedFunc__ = s10_weakCachedFunc.get();
                                if (s10_weakCachedFunc__ != null) {
                                    if (s10_weakCachedFunc__ != null) {
                                        // A new PMethod entry is only made in a single context.
                                        // Outside one, control reaches the generic call.
                                        if (AbstractCallMethodNode.isSingleContext()) {
                                            if (AbstractCallMethodNode.getPFunction(callableCast_) == s10_weakCachedFunc__) {
                                                // Four arguments: the bound self plus the three call
                                                // arguments.
                                                if (AbstractCallMethodNode.hasSimpleSignature(s10_weakCachedFunc__, 4)) {
                                                    {
                                                        Assumption assumption = s10_weakCachedFunc__.getCodeStableAssumption();
                                                        if (Assumption.isValidAssumption(assumption)) {
                                                            if (count10_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                                                s10_ = super.insert(new CallPMethodData(s10_original));
                                                                s10_target = s10_;
                                                                s10_.weakCachedFunc = s10_weakCachedFunc;
                                                                // The direct call targets the underlying function.
                                                                // Self is supplied at call time by callPMethod.
                                                                DirectCallNode callNode = s10_.insert(CallDispatchers.createDirectCallNodeFor(s10_weakCachedFunc__));
                                                                Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                                s10_.callNode = callNode;
                                                                s10_.assumption = assumption;
                                                                if (!CALL_PMETHOD_CACHE_UPDATER.compareAndSet(this, s10_original, s10_)) {
                                                                    continue loop;
                                                                }
                                                                state_ = state_ | 0b100000000 /* add-active callPMethod */;
                                                                this.state = state_;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Uses the entry that was found or created; otherwise no PMethod path
                            // applies and control continues to the generic call.
                            if (s10_ != null) {
                                {
                                    int state_previous_ = state_;
                                    state_ = state_ | 0b100000000 /* merge-active callPMethod */;
                                    if (state_previous_ != state_) {
                                        this.state = state_;
                                    }
                                }
                                return callPMethod((VirtualFrame) frame, callableCast_, arg1, arg2, arg3, s10_target, s10_weakCachedFunc__, s10_.callNode, INLINED_CALL_PMETHOD_INVOKE_NODE);
                            }
                            break loop;
                        }
                    }
                }
            }
            {
                // Every cached path either failed or was disabled, so the generic call node is
                // built and stored in a fresh CallData.
                CallData s0__ = super.insert(new CallData());
                {
                    CallNode callNode = s0__.insert(CallNode.create());
                    Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0__.callNode = callNode;
                }
                // Ensures the entry and its callNode are fully written before other threads, which
                // read call_cache without a lock, can see the reference.
                VarHandle.storeStoreFence();
                call_cache = s0__;
                // Every cached list is dropped. Because every creation path above first requires
                // the generic bit to be clear, no new entries are added after this, and the node
                // stays generic.
                builtinFunctionCached_cache = null;
                builtinFunctionCtCached_cache = null;
                builtinMethodCached_cache = null;
                builtinMethodCtCached_cache = null;
                callSelfMethodSingleContext_cache = null;
                callSelfMethod_cache = null;
                callPFunction_cache = null;
                callPMethod_cache = null;
                // 0x1fd has every cached bit set except 0b10. For example, state 0b10000001
                // (builtin function plus PFunction) becomes 0 and then 0b10 after the next line.
                state_ = state_ & ~0x1fd /* remove all cached specializations */;
                state_ = state_ | 0b10 /* add-active call */;
                this.state = state_;
                return call((VirtualFrame) frame, callable, arg1, arg2, arg3, s0__, s0__.callNode, INLINED_CALL_IS_BOUND_PROFILE);
            }
        } finally {
            // Only checked when the node already had some state, so a node whose first call goes
            // straight to the generic path is not reported.
            if (oldState_ != 0) {
                checkForPolymorphicSpecialize(oldState_);
            }
        }
    }

    /**
     * Reports polymorphism exactly when this specialization moved the node from having no generic
     * call to having one. The old state comes from the argument and the new state is read from the
     * field.
     */
    private void checkForPolymorphicSpecialize(int oldState_) {
        if ((oldState_ & 0b10) == 0 /* is-not call */ && (state & 0b10) != 0 /* is-active call */) {
            reportPolymorphicSpecialize();
        }
    }

    /**
     * Takes one entry out of the PFunction list without editing shared entries. It scans from the
     * current head; if the entry is the head, the new head is its next, otherwise the entries
     * before it are copied. The result is published with compareAndSet. The loop ends when the
     * entry is no longer found, because another thread already removed it, or when the
     * compareAndSet succeeds. A failed compareAndSet restarts the scan from the new head.
     */
    void removeCallPFunction(CallPFunctionData callPFunction__) {
        CallPFunctionData cur_;
        CallPFunctionData original_;
        CallPFunctionData update_;
        do {
            cur_ = callPFunction_cache;
            original_ = cur_;
            update_ = null;
            while (cur_ != null) {
                if (cur_ != callPFunction__) {
                    cur_ = cur_.next;
                    continue;
                }
                // Removing the head needs no copying: the list simply starts at the next entry.
                if (cur_ == original_) {
                    update_ = cur_.next;
                } else {
                    // Example: for A→B→C, removing C yields copies A'→B' while C is dropped;
                    // removing B yields A'→C, with C shared and not copied.
                    update_ = original_.remove(this, callPFunction__);
                }
                break;
            }
        } while (cur_ != null && !CALL_PFUNCTION_CACHE_UPDATER.compareAndSet(this, original_, update_));
    }

    /**
     * Same copy-and-swap removal as removeCallPFunction, applied to the PMethod list and its head
     * field.
     */
    void removeCallPMethod(CallPMethodData callPMethod__) {
        CallPMethodData cur_;
        CallPMethodData original_;
        CallPMethodData update_;
        do {
            cur_ = callPMethod_cache;
            original_ = cur_;
            update_ = null;
            while (cur_ != null) {
                if (cur_ != callPMethod__) {
                    cur_ = cur_.next;
                    continue;
                }
                if (cur_ == original_) {
                    update_ = cur_.next;
                } else {
                    // Copies the entries before the removed one; entries after it are shared
                    // unchanged.
                    update_ = original_.remove(this, callPMethod__);
                }
                break;
            }
        } while (cur_ != null && !CALL_PMETHOD_CACHE_UPDATER.compareAndSet(this, original_, update_));
    }

    /**
     * Returns a fresh node with state zero, so its first execute specializes.
     */
    @NeverDefault
    public static CallTernaryMethodNode create() {
        return new CallTernaryMethodNodeGen();
    }

    /**
     * Returns the shared uncached instance, which needs no adoption and always uses the generic
     * call.
     */
    @NeverDefault
    public static CallTernaryMethodNode getUncached() {
        return UNCACHED;
    }

    /**
     * Identity-keyed entry for a builtin function. It is only created in a single context, and a
     * new entry is prepended to the list.
     */
    @GeneratedBy(CallTernaryMethodNode.class)
    @DenyReplace
    private static final class BuiltinFunctionCachedData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Child link, so every entry in the chain is adopted into the tree under the entry before
         * it.
         */
        @Node.Child BuiltinFunctionCachedData next;
        /**
         * The exact builtin function this entry serves. It is compilation-final, so compiled code
         * embeds the identity check.
         */
        @CompilerDirectives.CompilationFinal PBuiltinFunction cachedFunc;
        /**
         * Node that runs the builtin for a three-argument call. It is stored before the entry is
         * published, so it is never null in a published entry.
         */
        @Node.Child PythonBuiltinBaseNode builtinNode;

        BuiltinFunctionCachedData(BuiltinFunctionCachedData next) {
            this.next = next;
        }

    }

    /**
     * Entry keyed by the builtin's function root node, so that distinct function objects sharing a
     * root node share one entry.
     */
    @GeneratedBy(CallTernaryMethodNode.class)
    @DenyReplace
    private static final class BuiltinFunctionCtCachedData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child BuiltinFunctionCtCachedData next;
        /**
         * The root node compared in execute. It is fixed once the entry is published.
         */
        @CompilerDirectives.CompilationFinal RootNode rootNode;
        @Node.Child PythonBuiltinBaseNode builtinNode;

        BuiltinFunctionCtCachedData(BuiltinFunctionCtCachedData next) {
            this.next = next;
        }

    }

    /**
     * Identity-keyed entry for a builtin method whose call passes no self.
     */
    @GeneratedBy(CallTernaryMethodNode.class)
    @DenyReplace
    private static final class BuiltinMethodCachedData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child BuiltinMethodCachedData next;
        @CompilerDirectives.CompilationFinal PBuiltinMethod cachedFunc;
        /**
         * Always false in a published entry of this list; it is still stored and handed to the
         * specialization.
         */
        @CompilerDirectives.CompilationFinal boolean takesSelfArg;
        @Node.Child PythonBuiltinBaseNode builtinNode;

        BuiltinMethodCachedData(BuiltinMethodCachedData next) {
            this.next = next;
        }

    }

    /**
     * Entry keyed by the root node of the wrapped builtin function, for methods that take no self.
     */
    @GeneratedBy(CallTernaryMethodNode.class)
    @DenyReplace
    private static final class BuiltinMethodCtCachedData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child BuiltinMethodCtCachedData next;
        @CompilerDirectives.CompilationFinal RootNode rootNode;
        @CompilerDirectives.CompilationFinal boolean takesSelfArg;
        @Node.Child PythonBuiltinBaseNode builtinNode;

        BuiltinMethodCtCachedData(BuiltinMethodCtCachedData next) {
            this.next = next;
        }

    }

    /**
     * Identity entry for a self-taking builtin method, used only in a single context.
     */
    @GeneratedBy(CallTernaryMethodNode.class)
    @DenyReplace
    private static final class CallSelfMethodSingleContextData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child CallSelfMethodSingleContextData next;
        /**
         * Holds the method weakly, so the cache does not keep it alive. A cleared reference makes
         * the entry unmatchable, though it still occupies a slot toward the depth.
         */
        @CompilerDirectives.CompilationFinal TruffleWeakReference<PBuiltinMethod> weakCachedFunc;
        /**
         * Always true in a published entry of this list.
         */
        @CompilerDirectives.CompilationFinal boolean takesSelfArg;
        /**
         * Builtin node fetched for four arguments, self included.
         */
        @Node.Child PythonBuiltinBaseNode builtinNode;

        CallSelfMethodSingleContextData(CallSelfMethodSingleContextData next) {
            this.next = next;
        }

    }

    /**
     * Root-node entry for self-taking builtin methods. It is not limited to one context.
     */
    @GeneratedBy(CallTernaryMethodNode.class)
    @DenyReplace
    private static final class CallSelfMethodData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child CallSelfMethodData next;
        @CompilerDirectives.CompilationFinal RootNode rootNode;
        @CompilerDirectives.CompilationFinal boolean takesSelfArg;
        @Node.Child PythonBuiltinBaseNode builtinNode;

        CallSelfMethodData(CallSelfMethodData next) {
            this.next = next;
        }

    }

    /**
     * Entry for a Python function. Besides the key and the call node, it carries the inline invoke
     * node's state, which is why the entry is passed as the target node.
     */
    @GeneratedBy(CallTernaryMethodNode.class)
    @DenyReplace
    private static final class CallPFunctionData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child CallPFunctionData next;
        /**
         * Bits 0 to 2 belong to the shared inlined invoke node, as laid out in
         * CALL_PFUNCTION_STATE_UPDATER.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPFunction_state_0_;
        /**
         * Weak key; the function's identity is compared after get.
         */
        @CompilerDirectives.CompilationFinal TruffleWeakReference<PFunction> weakCachedFunc;
        /**
         * Direct call node created for the cached function and never null once published.
         */
        @Node.Child DirectCallNode callNode;
        /**
         * Call-context reference belonging to the inlined invoke node of this entry.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callPFunction_invokeNode__field1_;
        /**
         * The function's code-stable assumption captured at creation. When it becomes invalid,
         * execute removes this entry.
         */
        @CompilerDirectives.CompilationFinal Assumption assumption;

        CallPFunctionData(CallPFunctionData next) {
            this.next = next;
        }

        // Copies this list entry, dropping toRemove from the rest of the chain.
        CallPFunctionData remove(Node harness, CallPFunctionData toRemove) {
            // Walks down from this entry, copying each entry until the one just before toRemove.
            // The tail after toRemove is linked in as it is. The recursion passes the copy's
            // original as the harness, so each copy is adopted under the copy above it.
            CallPFunctionData newNext = next;
            if (newNext != null) {
                if (toRemove == newNext) {
                    newNext = newNext.next;
                } else {
                    newNext = newNext.remove(this, toRemove);
                }
            }
            // The copy is adopted by the harness. The call node and context child are inserted
            // again so that their parent becomes the copy; the key and assumption are carried
            // over.
            CallPFunctionData result = harness.insert(new CallPFunctionData(newNext));
            result.weakCachedFunc = this.weakCachedFunc;
            result.callNode = result.insert(this.callNode);
            result.callPFunction_invokeNode__field1_ = result.insert(this.callPFunction_invokeNode__field1_);
            result.assumption = this.assumption;
            return result;
        }

        /**
         * A lookup with private access to this class, which InlineSupport needs to build accessors
         * for its private state and context fields.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Entry for a Python method, keyed by its underlying function. Like the PFunction entry, it
     * carries the inline invoke state and is passed as the target node.
     */
    @GeneratedBy(CallTernaryMethodNode.class)
    @DenyReplace
    private static final class CallPMethodData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child CallPMethodData next;
        /**
         * Bits 0 to 2 used by the shared PMethod invoke node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPMethod_state_0_;
        /**
         * Weak reference to the method's function, not to the bound method.
         */
        @CompilerDirectives.CompilationFinal TruffleWeakReference<PFunction> weakCachedFunc;
        @Node.Child DirectCallNode callNode;
        @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callPMethod_invokeNode__field1_;
        /**
         * The code-stable assumption of the function; execute removes the entry once it is
         * invalid.
         */
        @CompilerDirectives.CompilationFinal Assumption assumption;

        CallPMethodData(CallPMethodData next) {
            this.next = next;
        }

        // Copies this list entry, dropping toRemove from the rest of the chain.
        CallPMethodData remove(Node harness, CallPMethodData toRemove) {
            // Copies entries down to the one before toRemove and shares the rest of the chain, as
            // in CallPFunctionData.remove.
            CallPMethodData newNext = next;
            if (newNext != null) {
                if (toRemove == newNext) {
                    newNext = newNext.next;
                } else {
                    newNext = newNext.remove(this, toRemove);
                }
            }
            // The copy is adopted by the harness, and its children are inserted again so that the
            // copy becomes their parent.
            CallPMethodData result = harness.insert(new CallPMethodData(newNext));
            result.weakCachedFunc = this.weakCachedFunc;
            result.callNode = result.insert(this.callNode);
            result.callPMethod_invokeNode__field1_ = result.insert(this.callPMethod_invokeNode__field1_);
            result.assumption = this.assumption;
            return result;
        }

        /**
         * Private-access lookup used to reach callPMethod_state_0_ and the context field.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Single entry of the generic path. It holds the CallNode and the profile bits.
     */
    @GeneratedBy(CallTernaryMethodNode.class)
    @DenyReplace
    private static final class CallData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Two bits of this field hold the inlined condition profile used by the generic call.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int call_state_0_;
        @Node.Child CallNode callNode;

        CallData() {
        }

        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Uncached variant. It is marked unadoptable, so the one shared instance never becomes part of
     * a tree.
     */
    @GeneratedBy(CallTernaryMethodNode.class)
    @DenyReplace
    private static final class Uncached extends CallTernaryMethodNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Object callableValue, Object arg1Value, Object arg2Value, Object arg3Value) {
            // This path runs only in the interpreter. It passes itself as the node and uses the
            // uncached CallNode and profile, so it keeps no state between calls.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return call((VirtualFrame) frameValue, callableValue, arg1Value, arg2Value, arg3Value, this, CallNode.getUncached(), InlinedConditionProfile.getUncached());
        }
    }
}
