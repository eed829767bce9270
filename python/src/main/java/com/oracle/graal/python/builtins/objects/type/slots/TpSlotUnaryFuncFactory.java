/*
 * Dispatches a call of a type's unary slot on one argument to a path chosen by the slot's kind: a
 * builtin slot matched by identity against a short per-site list of ready slot nodes, a
 * Python-level slot run through a unary dispatcher, a C extension slot whose argument goes to
 * native and whose result comes back, or any builtin through an indirect invoke. The main node
 * exists only as an uncached singleton or inlined into a host node. The inlined form keeps a 4-bit
 * state word and four reference fields in the host. Its fast path tests those bits and cached
 * data, and on a miss executeAndSpecialize installs the matching case and runs it.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the unary slot call node and the helper node that calls Python-level unary slots, which
 * the Python path of the first creates and keeps.
 */
@GeneratedBy(TpSlotUnaryFunc.class)
public final class TpSlotUnaryFuncFactory {
    /**
     * Calls the given slot with the given argument, specializing on cached builtin, Python, native
     * and generic builtin slots.
     */
    @GeneratedBy(TpSlotUnaryFunc.CallSlotUnaryNode.class)
    public static final class CallSlotUnaryNodeGen {
        /**
         * One int of CallNativeData split among three inlined helpers: bits 0-1 for the thread
         * state node, bits 2-10 for the to-native node and bits 11-31 for the to-Python node, so 2
         * + 9 + 21 = 32 bits fill the word exactly.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_UNARY_NODE_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");

        /**
         * A single static helper for all call sites; its state and references are read from
         * whichever CallNativeData is passed as the inlining target, so each site keeps its own
         * profile.
         */
        private static final PythonContext.GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                        new InlineSupport.InlinableField[]{CALL_NATIVE_CALL_SLOT_UNARY_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)}));

        /**
         * Uses the 9 bits from offset 2 of the native state word plus three Node fields of
         * CallNativeData for its cached children.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                        new InlineSupport.InlinableField[]{CALL_NATIVE_CALL_SLOT_UNARY_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field3_", Node.class)}));

        /**
         * Uses the remaining 21 bits from offset 11 plus five fields of CallNativeData, two of
         * them plain Objects marked compilation-final rather than child nodes.
         */
        private static final CApiTransitions.NativeToPythonInternalNode INLINED_CALL_NATIVE_TO_PYTHON_NODE_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class,
                        new InlineSupport.InlinableField[]{CALL_NATIVE_CALL_SLOT_UNARY_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(11, 21),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field1_", Object.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field2_", Object.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field4_", TypeNodes.GetTypeFlagsNode.class),
                                        InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toPythonNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)}));

        /**
         * State word of CallGenericBuiltinData, of which the indirect invoke helper below takes
         * the low 3 bits.
         */
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_SLOT_UNARY_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericBuiltinData.lookup_(),
                        "callGenericBuiltin_state_0_");

        /**
         * Shared static invoke helper; like the native helpers it stores its state in the
         * CallGenericBuiltinData instance given as the inlining target.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class,
                        new InlineSupport.InlinableField[]{CALL_GENERIC_BUILTIN_CALL_SLOT_UNARY_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3),
                                        InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field1_", ExecutionContext.CallContext.class),
                                        InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field2_", IndirectCallNode.class)}));

        /**
         * Shared by every caller of getUncached; it has no per-site state, so one instance serves
         * all.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * One entry of a singly linked list of builtin slots seen at a call site, at most three
         * entries long, each with its own slot node.
         */
        @GeneratedBy(TpSlotUnaryFunc.CallSlotUnaryNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child CallSlotUnaryNodeGen.CallCachedBuiltinData next_;
            /**
             * Compared by reference, not equality, so two distinct slot objects get separate
             * entries; compilation-final lets compiled code treat the identity test as a constant.
             */
            @CompilerDirectives.CompilationFinal TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<?> cachedSlot_;
            /**
             * Built once from cachedSlot_.createSlotNode() when the entry is added, and adopted as
             * a child of this entry.
             */
            @Node.Child PythonUnaryBuiltinNode slotNode_;

            /**
             * Takes the current list head, so each new entry is prepended and the newest slot is
             * tested first.
             */
            CallCachedBuiltinData(CallSlotUnaryNodeGen.CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Holds every cached node the native slot path needs; one instance is created per call
         * site the first time a native slot reaches it.
         */
        @GeneratedBy(TpSlotUnaryFunc.CallSlotUnaryNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bit layout as described for the native state updater above; written only by the
             * inlined helper nodes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            @Node.Child CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field3_;
            @Node.Child IndirectCallData.BoundaryCallData boundaryCallData_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toPythonNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode callNative_toPythonNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNative_toPythonNode__field5_;
            @Node.Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;

            CallNativeData() {
            }

            /**
             * Gives the inline field descriptors access to the private fields of this class by
             * name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Holds the indirect invoke state used once a call site has given up on per-slot caching
         * of builtins.
         */
        @GeneratedBy(TpSlotUnaryFunc.CallSlotUnaryNode.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Low 3 bits belong to the inlined indirect invoke helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericBuiltin_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callGenericBuiltin_invoke__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallNode callGenericBuiltin_invoke__field2_;

            CallGenericBuiltinData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Runs any slot with no caching, checking Python, then native, then builtin; builtin slots
         * always take the generic indirect path here, since there is no per-site list to cache
         * them in.
         */
        @GeneratedBy(TpSlotUnaryFunc.CallSlotUnaryNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotUnaryFunc.CallSlotUnaryNode implements UnadoptableNode {
            @Override
            public Object execute(VirtualFrame frameValue, Node slotNode, TpSlot slotValue, Object valueValue) {
                // Uncached execution is interpreter-only, so compiled code that reaches this point
                // is invalidated and the call continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slotValue instanceof TpSlot.TpSlotPythonSingle slotValue_) {
                    return callPython(frameValue, slotValue_, valueValue, CallSlotUnaryPythonNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlot.TpSlotCExtNative slotValue_) {
                    // Context is looked up from this node and every helper is its uncached form,
                    // so each call repeats the full lookup and conversion work.
                    return callNative(frameValue, slotNode, slotValue_, valueValue, PythonContext.get(this), PythonContext.GetThreadStateNode.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), CApiTransitionsFactory.NativeToPythonInternalNodeGen.getUncached(), ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<?> slotValue_) {
                    return callGenericBuiltin(frameValue, slotNode, slotValue_, valueValue, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                }
                // Reached for any other slot kind and for a null slot, since instanceof is false
                // for null.
                throw newUnsupportedSpecializationException3(this, slotNode, slotValue, valueValue);
            }
        }

        /**
         * Kept out of compiled code so building the exception and its argument array adds nothing
         * to the fast path.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value) {
            // Passes null for the node's specialization data and reports the three arguments the
            // call received.
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value, arg2Value});
        }

        @NeverDefault
        public static TpSlotUnaryFunc.CallSlotUnaryNode getUncached() {
            return UNCACHED;
        }

        /**
         * The target must supply, in order, 4 state bits and four node references: the cached
         * builtin list, the Python caller, the native data and the generic builtin data, matching
         * the indices read in the constructor.
         */
        @NeverDefault
        public static TpSlotUnaryFunc.CallSlotUnaryNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TpSlotUnaryFunc.CallSlotUnaryNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotUnaryFunc.CallSlotUnaryNode implements UnadoptableNode {

            /**
             * Bit 0b1 marks the cached builtin case, 0b10 generic builtin, 0b100 Python and 0b1000
             * native; the cached and generic builtin bits are never set together.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CallSlotUnaryNodeGen.CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<TpSlotUnaryFunc.CallSlotUnaryPythonNode> callPython_callSlotNode_;
            private final InlineSupport.ReferenceField<CallSlotUnaryNodeGen.CallNativeData> callNative_cache;
            private final InlineSupport.ReferenceField<CallSlotUnaryNodeGen.CallGenericBuiltinData> callGenericBuiltin_cache;

            /**
             * Indices 1 to 4 must follow the order declared in inline; a mismatch would bind a
             * field to the wrong cache type.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotUnaryFunc.CallSlotUnaryNode.class);
                this.state_0_ = target.getState(0, 4);
                this.callCachedBuiltin_cache = target.getReference(1, CallSlotUnaryNodeGen.CallCachedBuiltinData.class);
                this.callPython_callSlotNode_ = target.getReference(2, TpSlotUnaryFunc.CallSlotUnaryPythonNode.class);
                this.callNative_cache = target.getReference(3, CallSlotUnaryNodeGen.CallNativeData.class);
                this.callGenericBuiltin_cache = target.getReference(4, CallSlotUnaryNodeGen.CallGenericBuiltinData.class);
            }

            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Node slotNode, TpSlot slotValue, Object valueValue) {
                // An inlined node keeps no fields of its own, so state and caches are read from
                // the host node passed as slotNode.
                int state_0 = state_0_.get(slotNode);
                // Zero means no case has been installed yet, so the first call goes straight to
                // specialization.
                if (state_0 != 0 /* is-active */) {
                    // Both the state bit and the slot's type must match; the list is only walked
                    // for builtin slots.
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin */ && slotValue instanceof TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<?> slotValue_) {
                        for (CallSlotUnaryNodeGen.CallCachedBuiltinData s0_ = callCachedBuiltin_cache.get(slotNode); s0_ != null; s0_ = s0_.next_) {
                            // Looping over at most three entries, unrolled in compiled code, each
                            // a constant identity test; a builtin slot not in the list falls
                            // through and ends in specialization.
                            if (s0_.cachedSlot_ == slotValue_) {
                                return callCachedBuiltin(frameValue, slotValue_, valueValue, s0_.cachedSlot_, s0_.slotNode_);
                            }
                        }
                    }
                    // One caller node serves every Python slot at this site; the null check covers
                    // a state bit seen before its node reference.
                    if ((state_0 & 0b100) != 0 /* is-active callPython */ && slotValue instanceof TpSlot.TpSlotPythonSingle slotValue_1) {
                        TpSlotUnaryFunc.CallSlotUnaryPythonNode callSlotNode__ = callPython_callSlotNode_.get(slotNode);
                        if (callSlotNode__ != null) {
                            return callPython(frameValue, slotValue_1, valueValue, callSlotNode__);
                        }
                    }
                    // Both the state bit and a published data node are required, matching the
                    // order in which executeAndSpecialize publishes them.
                    if ((state_0 & 0b1000) != 0 /* is-active callNative */ && slotValue instanceof TpSlot.TpSlotCExtNative slotValue_2) {
                        CallSlotUnaryNodeGen.CallNativeData s2_ = callNative_cache.get(slotNode);
                        if (s2_ != null) {
                            PythonContext context__ = PythonContext.get(s2_);
                            // s2_ is passed as the inlining target so the three static inlined
                            // helpers read their state from its fields.
                            return callNative(frameValue, s2_, slotValue_2, valueValue, context__, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, s2_.ensurePythonObjectNode_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_, s2_.boundaryCallData_, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, s2_.checkResultNode_);
                        }
                    }
                    // Active only after the cached list was dropped, so any builtin slot, known or
                    // not, takes this indirect path.
                    if ((state_0 & 0b10) != 0 /* is-active callGenericBuiltin */ && slotValue instanceof TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<?> slotValue_3) {
                        CallSlotUnaryNodeGen.CallGenericBuiltinData s3_ = callGenericBuiltin_cache.get(slotNode);
                        if (s3_ != null) {
                            return callGenericBuiltin(frameValue, s3_, slotValue_3, valueValue, INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                        }
                    }
                }
                // Any miss, such as a new slot kind or an uncached builtin slot, leaves compiled
                // code, because specializing changes the node's state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, slotNode, slotValue, valueValue);
            }

            /**
             * Installs the case that fits the slot's kind, records it in the state word, then runs
             * it; cases are tried in the same order as in execute.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node slotNode, TpSlot slotValue, Object valueValue) {
                int state_0 = state_0_.get(slotNode);
                // Per-slot caching is only tried while the generic builtin case is off; once it is
                // on, no builtin slot is cached again.
                if ((state_0 & 0b10) == 0 /* is-not callGenericBuiltin */ && slotValue instanceof TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<?> slotValue_) {
                    // Retried when the compare-and-set below finds the list head changed by
                    // another thread.
                    while (true) {
                        int count0_ = 0;
                        // Read with volatile semantics so the walk and the later compare-and-set
                        // start from the latest published head.
                        CallSlotUnaryNodeGen.CallCachedBuiltinData s0_ = callCachedBuiltin_cache.getVolatile(slotNode);
                        CallSlotUnaryNodeGen.CallCachedBuiltinData s0_original = s0_;
                        while (s0_ != null) {
                            if (s0_.cachedSlot_ == slotValue_ /* guard callCachedBuiltin(slotValue, s0_.cachedSlot_) */) {
                                break;
                            }
                            count0_++;
                            s0_ = s0_.next_;
                        }
                        // No entry matched; a new one is added only while the list has fewer than
                        // three, e.g. a fourth distinct builtin slot leaves s0_ null and falls
                        // through to the generic case.
                        if (s0_ == null) {
                            if ((count0_ < (3))) {
                                // The entry is inserted under the host so it is adopted before its
                                // own child is inserted beneath it.
                                s0_ = (CallSlotUnaryNodeGen.CallCachedBuiltinData) slotNode.insert((new CallSlotUnaryNodeGen.CallCachedBuiltinData(s0_original)));
                                s0_.cachedSlot_ = slotValue_;
                                s0_.slotNode_ = s0_.insert((s0_.cachedSlot_.createSlotNode()));
                                // Publishes the entry only if the head is still the one walked;
                                // otherwise it is discarded and the search starts over, which may
                                // find the slot added meanwhile.
                                if (!callCachedBuiltin_cache.compareAndSet(slotNode, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1 /* add callCachedBuiltin(slotValue, s0_.cachedSlot_) */;
                                state_0_.set(slotNode, state_0);
                            }
                        }
                        // Reached both for an entry found in the list and one just added; the
                        // state is rewritten only if the bit was not already set.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1 /* add callCachedBuiltin(slotValue, s0_.cachedSlot_) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(slotNode, state_0);
                            }
                            return callCachedBuiltin(frameValue, slotValue_, valueValue, s0_.cachedSlot_, s0_.slotNode_);
                        }
                        // The list is full and has no match, so the builtin slot is left for the
                        // generic case below.
                        break;
                    }
                }
                // Installed at most once per site; the node is created unconditionally since this
                // path is reached only while the Python caller is not yet usable.
                if (slotValue instanceof TpSlot.TpSlotPythonSingle slotValue_1) {
                    TpSlotUnaryFunc.CallSlotUnaryPythonNode callSlotNode__ = (TpSlotUnaryFunc.CallSlotUnaryPythonNode) slotNode.insert((CallSlotUnaryPythonNodeGen.create()));
                    Objects.requireNonNull(callSlotNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the node's initialization before its publication, so a reader that
                    // sees the reference sees a fully built node.
                    VarHandle.storeStoreFence();
                    callPython_callSlotNode_.set(slotNode, callSlotNode__);
                    state_0 = state_0 | 0b100 /* add callPython(slotValue, callSlotNode__) */;
                    state_0_.set(slotNode, state_0);
                    return callPython(frameValue, slotValue_1, valueValue, callSlotNode__);
                }
                // Declared outside the branch; it is only set when the native case is installed.
                PythonContext context__ = null;
                if (slotValue instanceof TpSlot.TpSlotCExtNative slotValue_2) {
                    // The data node is inserted first so that context lookup and the child inserts
                    // below are relative to an adopted node.
                    CallSlotUnaryNodeGen.CallNativeData s2_ = (CallSlotUnaryNodeGen.CallNativeData) slotNode.insert((new CallSlotUnaryNodeGen.CallNativeData()));
                    context__ = PythonContext.get(s2_);
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__ = (CExtNodes.EnsurePythonObjectNode) s2_.insert((CExtNodes.EnsurePythonObjectNode.create()));
                    Objects.requireNonNull(ensurePythonObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.ensurePythonObjectNode_ = ensurePythonObjectNode__;

                    // Created for s2_ itself, the node that later makes the boundary call.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = (IndirectCallData.BoundaryCallData) s2_.insert((IndirectCallData.BoundaryCallData.createFor(s2_)));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.boundaryCallData_ = boundaryCallData__;

                    ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode__ = (ExternalFunctionNodes.PyObjectCheckFunctionResultNode) s2_.insert((ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create()));
                    Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.checkResultNode_ = checkResultNode__;
                    // All children of s2_ are set before the fence, so fast-path readers never see
                    // a partly built data node.
                    VarHandle.storeStoreFence();
                    callNative_cache.set(slotNode, s2_);
                    state_0 = state_0 | 0b1000 /* add callNative */;
                    state_0_.set(slotNode, state_0);
                    return callNative(frameValue, s2_, slotValue_2, valueValue, context__, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, ensurePythonObjectNode__, INLINED_CALL_NATIVE_TO_NATIVE_NODE_, boundaryCallData__, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, checkResultNode__);
                }
                // Reached when the builtin cache is full or the generic case is already active;
                // this replaces per-slot caching for good.
                if (slotValue instanceof TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<?> slotValue_3) {
                    CallSlotUnaryNodeGen.CallGenericBuiltinData s3_ = (CallSlotUnaryNodeGen.CallGenericBuiltinData) slotNode.insert((new CallSlotUnaryNodeGen.CallGenericBuiltinData()));
                    VarHandle.storeStoreFence();
                    callGenericBuiltin_cache.set(slotNode, s3_);
                    // Drops the cached list and swaps bit 0b1 for 0b10, e.g. state 0b101 becomes
                    // 0b110, so every later builtin slot uses this one indirect invoke.
                    callCachedBuiltin_cache.set(slotNode, null);
                    state_0 = (state_0 & 0xfffffffe /* remove callCachedBuiltin */) | 0b10 /* add callGenericBuiltin */;
                    state_0_.set(slotNode, state_0);
                    return callGenericBuiltin(frameValue, s3_, slotValue_3, valueValue, INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                }
                // No case fits the slot, including a null slot, so the call fails with the
                // received arguments.
                throw newUnsupportedSpecializationException3(this, slotNode, slotValue, valueValue);
            }

        }
    }
    /**
     * Returns the result of applying a python unary func of the given slot to the given argument.
     */
    @GeneratedBy(TpSlotUnaryFunc.CallSlotUnaryPythonNode.class)
    static final class CallSlotUnaryPythonNodeGen extends TpSlotUnaryFunc.CallSlotUnaryPythonNode {
        /**
         * Single state word of this node, of which the inlined dispatcher takes bits 0-6.
         */
        private static final InlineSupport.StateField STATE_0_CallSlotUnaryPythonNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * The dispatcher is inlined into this node: 7 state bits plus three reference fields
         * declared below, addressed relative to the node passed as inlining target.
         */
        private static final PythonDispatchers.UnaryPythonSlotDispatcherNode INLINED_DISPATCHER_NODE_ = PythonDispatchersFactory.UnaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.UnaryPythonSlotDispatcherNode.class,
                        new InlineSupport.InlinableField[]{STATE_0_CallSlotUnaryPythonNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field3_", CallNode.class)}));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Written only by the inlined dispatcher through the field updater above.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode dispatcherNode__field3_;

        /**
         * Instances come from create, which never returns null, as the Python path's non-null
         * check relies on.
         */
        private CallSlotUnaryPythonNodeGen() {
        }

        @GeneratedBy(TpSlotUnaryFunc.CallSlotUnaryPythonNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotUnaryFunc.CallSlotUnaryPythonNode implements UnadoptableNode {
            @Override
            Object execute(VirtualFrame frameValue, TpSlot.TpSlotPythonSingle slotValue, Object valueValue) {
                // As with the other uncached node, compiled code reaching this point is
                // invalidated and continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return TpSlotUnaryFunc.CallSlotUnaryPythonNode.doIt(frameValue, slotValue, valueValue, this, PythonDispatchersFactory.UnaryPythonSlotDispatcherNodeGen.getUncached());
            }
        }

        @NeverDefault
        public static TpSlotUnaryFunc.CallSlotUnaryPythonNode create() {
            return new CallSlotUnaryPythonNodeGen();
        }

        @NeverDefault
        public static TpSlotUnaryFunc.CallSlotUnaryPythonNode getUncached() {
            return UNCACHED;
        }

        /**
         * The inlining-root mark lets host compilation fold doIt and the inlined dispatcher into
         * this method.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        Object execute(VirtualFrame frameValue, TpSlot.TpSlotPythonSingle slotValue, Object valueValue) {
            // This node is its own inlining target, so the dispatcher's state and children are the
            // fields declared above.
            Node inliningTarget__ = this;
            return TpSlotUnaryFunc.CallSlotUnaryPythonNode.doIt(frameValue, slotValue, valueValue, inliningTarget__, INLINED_DISPATCHER_NODE_);
        }
    }
}
