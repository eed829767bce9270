/*
 * Provides the node factory and the self-specializing implementations for calling an iterator's
 * next slot. One small factory creates NextNotImplementedNode instances, which report an error for
 * their argument. CallSlotTpIterNextNodeGen supplies an inlined and an uncached
 * CallSlotTpIterNextNode, and both pick a path by the runtime kind of the slot: builtin,
 * Python-defined or C-extension native. The inlined variant keeps a 4-bit activation mask and its
 * caches in fields of a host node. A call with no matching active path drops into
 * executeAndSpecialize, which installs the cache, sets the bit and then performs the call, so
 * later calls take the fast path in execute.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.EnsurePythonObjectNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.NativeToPythonInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.NativeToPythonInternalNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.PythonToNativeInternalNodeGen;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.ReadAndClearNativeException;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory.ReadAndClearNativeExceptionNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetTypeFlagsNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext.CallSlotTpIterNextNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext.NextNotImplementedNode;
import com.oracle.graal.python.nodes.call.CallDispatchers.SimpleIndirectInvokeNode;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory.SimpleIndirectInvokeNodeGen;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.graal.python.runtime.PythonContext.GetThreadStateNode;
import com.oracle.graal.python.runtime.PythonContextFactory.GetThreadStateNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the factory of the not-implemented next node and for the call-slot node variants; it
 * is never instantiated and only exposes static members.
 */
@GeneratedBy(TpSlotIterNext.class)
public final class TpSlotIterNextFactory {

    /**
     * Returns a one-element list, because only NextNotImplementedNode is created through a
     * NodeFactory here.
     */
    public static List<NodeFactory<NextNotImplementedNode>> getFactories() {
        return List.of(NextNotImplementedNodeFactory.getInstance());
    }

    /**
     * Singleton factory that creates NextNotImplementedNode through the NodeFactory
     * reflection-style API; the node takes no creation arguments.
     */
    @GeneratedBy(TpSlotIterNext.NextNotImplementedNode.class)
    static final class NextNotImplementedNodeFactory implements NodeFactory<NextNotImplementedNode> {

        /**
         * Eagerly created sole instance, handed out by getInstance and by getFactories.
         */
        private static final NextNotImplementedNodeFactory NEXT_NOT_IMPLEMENTED_NODE_FACTORY_INSTANCE = new NextNotImplementedNodeFactory();

        /**
         * Private so that the static instance above stays the only one.
         */
        private NextNotImplementedNodeFactory() {
        }

        @Override
        public Class<NextNotImplementedNode> getNodeClass() {
            return NextNotImplementedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no parameters, which matches createNode accepting only an
            // empty argument array.
            return List.of(List.of());
        }

        @Override
        public NextNotImplementedNode createNode(Object... arguments) {
            // Only the zero-argument form is accepted; passing any argument, even null, throws
            // IllegalArgumentException instead of ignoring it.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<NextNotImplementedNode> getInstance() {
            return NEXT_NOT_IMPLEMENTED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNotImplementedNode create() {
            // Each call returns a fresh node, so callers may adopt it into their own tree.
            return new NextNotImplementedNodeGen();
        }

        /**
         * Concrete node without cached state; every execute call ends in
         * NextNotImplementedNode.error for the argument.
         */
        @GeneratedBy(TpSlotIterNext.NextNotImplementedNode.class)
        static final class NextNotImplementedNodeGen extends NextNotImplementedNode {

            private NextNotImplementedNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg) {
                // The node serves as its own inlining target because it holds no inlined helper
                // fields.
                Node inliningTarget__ = this;
                return NextNotImplementedNode.error(arg, inliningTarget__);
            }

        }
    }

    /**
     * Static entry points and storage layouts for CallSlotTpIterNextNode. The static helper nodes
     * below are shared, stateless views whose state bits and child references live in the per-use
     * CallNativeData and CallGenericBuiltinData objects.
     */
    @GeneratedBy(TpSlotIterNext.CallSlotTpIterNextNode.class)
    public static final class CallSlotTpIterNextNodeGen {

        /**
         * The bits of callNative_state_0_ are divided among three inlined helpers.
         * GetThreadStateNode takes offset 0 with length 2. The to-native node takes offset 2 with
         * length 9, ending at bit 10. The to-Python node takes offset 11 with length 21, ending at
         * bit 31. That is 2 + 9 + 21 = 32 bits, so the whole int is used.
         */
        private static final StateField CALL_NATIVE_CALL_SLOT_TP_ITER_NEXT_NODE_CALL_NATIVE_STATE_0_UPDATER = StateField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(),
                        "callNative_state_0_");
        /**
         * Needs only two state bits and no reference fields.
         */
        private static final GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = GetThreadStateNodeGen.inline(InlineTarget.create(GetThreadStateNode.class,
                        CallSlotTpIterNextNodeGen.CALL_NATIVE_CALL_SLOT_TP_ITER_NEXT_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));
        /**
         * Uses nine state bits plus three Node child fields of CallNativeData, which are named by
         * string and must match the field declarations there.
         */
        private static final PythonToNativeInternalNode INLINED_CALL_NATIVE_TO_NATIVE_NODE_ = PythonToNativeInternalNodeGen.inline(InlineTarget.create(PythonToNativeInternalNode.class,
                        CallSlotTpIterNextNodeGen.CALL_NATIVE_CALL_SLOT_TP_ITER_NEXT_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_toNativeNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_toNativeNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_toNativeNode__field3_", Node.class)));
        /**
         * Uses the remaining 21 bits plus five fields: two Object and three typed child nodes.
         */
        private static final NativeToPythonInternalNode INLINED_CALL_NATIVE_TO_PYTHON_NODE_ = NativeToPythonInternalNodeGen.inline(InlineTarget.create(
                        NativeToPythonInternalNode.class, CallSlotTpIterNextNodeGen.CALL_NATIVE_CALL_SLOT_TP_ITER_NEXT_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(11, 21),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_toPythonNode__field1_", Object.class),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_toPythonNode__field2_", Object.class),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_toPythonNode__field3_", Node.class),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_toPythonNode__field4_", GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_toPythonNode__field5_",
                                        FromNativePointerWithCompactionUTF32Node.class)));
        /**
         * A second state int is needed because callNative_state_0_ has no free bits left for the
         * exception reader.
         */
        private static final StateField CALL_NATIVE_CALL_SLOT_TP_ITER_NEXT_NODE_CALL_NATIVE_STATE_1_UPDATER = StateField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_state_1_");
        /**
         * Takes 21 bits of the second int and five fields of its own. The field types match the
         * to-Python helper, but the storage is separate, so the two never share cached state.
         */
        private static final ReadAndClearNativeException INLINED_CALL_NATIVE_READ_AND_CLEAR_NATIVE_EXCEPTION_ = ReadAndClearNativeExceptionNodeGen.inline(InlineTarget.create(
                        ReadAndClearNativeException.class, CallSlotTpIterNextNodeGen.CALL_NATIVE_CALL_SLOT_TP_ITER_NEXT_NODE_CALL_NATIVE_STATE_1_UPDATER.subUpdater(0, 21),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_readAndClearNativeException__field1_", Object.class),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_readAndClearNativeException__field2_", Object.class),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_readAndClearNativeException__field3_", Node.class),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_readAndClearNativeException__field4_", GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallNativeData.lookup_(), "callNative_readAndClearNativeException__field5_",
                                        FromNativePointerWithCompactionUTF32Node.class)));
        /**
         * State for the indirect invoke used by the generic builtin path: three bits plus a
         * CallContext and an IndirectCallNode reference.
         */
        private static final StateField CALL_GENERIC_BUILTIN_CALL_SLOT_TP_ITER_NEXT_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = StateField.create(
                        CallSlotTpIterNextNodeGen.CallGenericBuiltinData.lookup_(), "callGenericBuiltin_state_0_");
        private static final SimpleIndirectInvokeNode INLINED_CALL_GENERIC_BUILTIN_INVOKE_ = SimpleIndirectInvokeNodeGen.inline(InlineTarget.create(SimpleIndirectInvokeNode.class,
                        CallSlotTpIterNextNodeGen.CALL_GENERIC_BUILTIN_CALL_SLOT_TP_ITER_NEXT_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field1_", ExecutionContext.CallContext.class),
                        InlineSupport.ReferenceField.create(CallSlotTpIterNextNodeGen.CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field2_", IndirectCallNode.class)));
        /**
         * One shared uncached instance, because Uncached holds no per-call-site state.
         */
        private static final CallSlotTpIterNextNodeGen.Uncached UNCACHED = new CallSlotTpIterNextNodeGen.Uncached();

        /**
         * Kept behind a TruffleBoundary so that building the exception stays out of compiled code;
         * the node, slot and argument are recorded as the unsupported values.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object node, Object slot, Object arg) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{node, slot, arg});
        }

        @NeverDefault
        public static CallSlotTpIterNextNode getUncached() {
            return CallSlotTpIterNextNodeGen.UNCACHED;
        }

        /**
         * The host must provide a 4-bit state field and four Node reference fields. The Inlined
         * constructor reads them by index: state at 0 and the caches at 1 to 4.
         */
        @NeverDefault
        public static CallSlotTpIterNextNode inline(@RequiredFields({@RequiredField(
                        bits = 4,
                        value = StateField.class), @RequiredField(
                                        type = Node.class,
                                        value = ReferenceField.class), @RequiredField(
                                                        type = Node.class,
                                                        value = ReferenceField.class), @RequiredField(
                                                                        type = Node.class,
                                                                        value = ReferenceField.class), @RequiredField(
                                                                                        type = Node.class,
                                                                                        value = ReferenceField.class)}) InlineTarget target) {
            return new CallSlotTpIterNextNodeGen.Inlined(target);
        }

        /**
         * One entry of a linked list of builtin slots that have each been given their own slot
         * node; new entries are prepended, and next_ points to the older head.
         */
        @GeneratedBy(TpSlotIterNext.CallSlotTpIterNextNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements SpecializationDataNode {

            @Node.Child CallCachedBuiltinData next_;
            /**
             * Compared by identity in execute, so each distinct builtin slot object gets its own
             * entry.
             */
            @CompilerDirectives.CompilationFinal TpSlotIterNext.TpSlotIterNextBuiltin<?> cachedSlot_;
            /**
             * Slot node created by the cached slot itself and adopted under this entry, so it is
             * specialized for that one slot.
             */
            @Node.Child PythonUnaryBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }
        }

        /**
         * Allocated once, when the first native slot is seen. It holds the state ints and child
         * references of the four inlined native helpers, plus two adopted child nodes that are
         * passed directly.
         */
        @GeneratedBy(TpSlotIterNext.CallSlotTpIterNextNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements SpecializationDataNode {

            /**
             * Bits 0 to 31 are shared by the thread-state, to-native and to-Python helpers, as
             * divided in the static updaters.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            /**
             * Only the low 21 bits are used, by the native exception reader.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field3_;
            @Node.Child EnsurePythonObjectNode ensurePythonObjectNode_;
            @Node.Child BoundaryCallData boundaryCallData_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_toPythonNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toPythonNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetTypeFlagsNode callNative_toPythonNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node callNative_toPythonNode__field5_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_readAndClearNativeException__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_readAndClearNativeException__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_readAndClearNativeException__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetTypeFlagsNode callNative_readAndClearNativeException__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node callNative_readAndClearNativeException__field5_;

            CallNativeData() {
            }

            /**
             * Gives StateField and ReferenceField access to the private fields of this class by
             * name; renaming a field without updating the string in the static initializers would
             * break that lookup.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Allocated when builtin slots go generic; holds the state and references of the inlined
         * indirect invoke helper.
         */
        @GeneratedBy(TpSlotIterNext.CallSlotTpIterNextNode.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericBuiltin_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callGenericBuiltin_invoke__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallNode callGenericBuiltin_invoke__field2_;

            CallGenericBuiltinData() {
            }

            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Inlined form: all mutable data lives in the host node supplied as the node argument, and
         * this object holds only field descriptors. One instance can therefore serve many host
         * nodes.
         */
        @GeneratedBy(TpSlotIterNext.CallSlotTpIterNextNode.class)
        @DenyReplace
        private static final class Inlined extends CallSlotTpIterNextNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final ReferenceField<TpSlotUnaryFunc.CallSlotUnaryPythonNode> callPython_callSlotNode_;
            private final ReferenceField<CallNativeData> callNative_cache;
            private final ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CallSlotTpIterNextNode.class);
                // Four activation bits: 0b1 is the cached builtin path, 0b10 the generic builtin
                // path, 0b100 the Python path and 0b1000 the native path. For example, 0b1001
                // means builtin slots are cached per slot and a native slot has been seen.
                this.state_0_ = target.getState(0, 4);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_callSlotNode_ = target.getReference(2, TpSlotUnaryFunc.CallSlotUnaryPythonNode.class);
                this.callNative_cache = target.getReference(3, CallNativeData.class);
                this.callGenericBuiltin_cache = target.getReference(4, CallGenericBuiltinData.class);
            }

            /**
             * Fast path. The order of tests is cached builtin, then Python, then native, then
             * generic builtin, and a slot that fits an active path returns from it at once.
             */
            @ExplodeLoop
            @Override
            public Object execute(VirtualFrame frame, Node node, TpSlot slot, Object arg) {
                int state_0 = state_0_.get(node);
                // A zero mask means that nothing has been specialized yet, so every check is
                // skipped and the slow path runs.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin */) {
                        if (slot instanceof TpSlotIterNext.TpSlotIterNextBuiltin<?> builtinSlot) {
                            // The list holds at most three entries, so ExplodeLoop can unroll the
                            // walk; a builtin slot that is not in the list falls through to the
                            // later checks.
                            for (CallCachedBuiltinData s = callCachedBuiltin_cache.get(node); s != null; s = s.next_) {
                                if (s.cachedSlot_ == builtinSlot) {
                                    return callCachedBuiltin(frame, builtinSlot, arg, s.cachedSlot_, s.slotNode_);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active callPython */) {
                        if (slot instanceof TpSlot.TpSlotPythonSingle pythonSlot) {
                            TpSlotUnaryFunc.CallSlotUnaryPythonNode callSlotNode__ = (TpSlotUnaryFunc.CallSlotUnaryPythonNode) callPython_callSlotNode_.get(node);
                            // The reference may still be null on a host whose mask was set by
                            // another thread before the field write became visible; that case
                            // falls through to the slow path.
                            if (callSlotNode__ != null) {
                                return callPython(frame, pythonSlot, arg, callSlotNode__);
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active callNative */) {
                        if (slot instanceof TpSlot.TpSlotCExtNative nativeSlot) {
                            CallNativeData s1_ = callNative_cache.get(node);
                            if (s1_ != null) {
                                return callNative(frame, s1_, nativeSlot, arg, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_, s1_.ensurePythonObjectNode_, s1_.boundaryCallData_, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, INLINED_CALL_NATIVE_READ_AND_CLEAR_NATIVE_EXCEPTION_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active callGenericBuiltin */) {
                        if (slot instanceof TpSlotIterNext.TpSlotIterNextBuiltin<?> builtinSlot) {
                            CallGenericBuiltinData s2_ = callGenericBuiltin_cache.get(node);
                            if (s2_ != null) {
                                return callGenericBuiltin(frame, s2_, builtinSlot, arg, INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                            }
                        }
                    }
                }
                // No active path matched, so compiled code relying on the current mask is
                // invalidated before the node specializes further.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, node, slot, arg);
            }

            /**
             * Slow path. It chooses the first path that fits the slot, installs that path's cache,
             * updates the mask and then makes the call through the new path.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node node, TpSlot slot, Object arg) {
                int state_0 = state_0_.get(node);
                // Once the generic builtin path is active, builtin slots are no longer cached one
                // by one, and every builtin goes to the generic branch below.
                if ((state_0 & 0b10) == 0 /* is-not callGenericBuiltin */) {
                    if (slot instanceof TpSlotIterNext.TpSlotIterNextBuiltin<?> builtinSlot) {
                        // Repeats only when the compare-and-set below loses a race with another
                        // thread that changed the list head.
                        while (true) {
                            int bound = 0;
                            // Volatile read, so the head used for the search and for the new
                            // entry's next_ is the latest one published.
                            CallCachedBuiltinData s0_ = callCachedBuiltin_cache.getVolatile(node);
                            CallCachedBuiltinData s0_original = s0_;
                            while (s0_ != null) {
                                if (s0_.cachedSlot_ == builtinSlot) {
                                    break;
                                }
                                s0_ = s0_.next_;
                                bound++;
                            }
                            // Caps the list at three entries. For example, with slots A, B and C
                            // cached, a fourth slot D ends the search with s0_ null and bound 3,
                            // so nothing is added, and it reaches the generic builtin branch,
                            // which then replaces the list.
                            if (s0_ == null && bound < 3) {
                                {
                                    // The new entry links to the head read above, so it is
                                    // prepended without copying the older entries.
                                    s0_ = (CallCachedBuiltinData) node.insert((new CallCachedBuiltinData(s0_original)));
                                    s0_.cachedSlot_ = builtinSlot;
                                    s0_.slotNode_ = (PythonUnaryBuiltinNode) s0_.insert((s0_.cachedSlot_.createSlotNode()));
                                }
                                // If the head changed since it was read, the new entry is dropped
                                // and the search restarts against the new list.
                                if (!callCachedBuiltin_cache.compareAndSet(node, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                                state_0_.set(node, state_0);
                            }
                            // Reached either with an existing matching entry or with the one just
                            // published; the mask is written only if bit 0 was not already set.
                            if (s0_ != null) {
                                {
                                    int state_0__ = state_0;
                                    state_0 |= 0b1 /* add-active callCachedBuiltin */;
                                    if (state_0__ != state_0) {
                                        state_0_.set(node, state_0);
                                    }
                                }
                                return callCachedBuiltin(frame, builtinSlot, arg, s0_.cachedSlot_, s0_.slotNode_);
                            }
                            break;
                        }
                    }
                }
                // Python slots share a single call node that is not bound to one slot, so a single
                // cache field is enough.
                if (slot instanceof TpSlot.TpSlotPythonSingle pythonSlot) {
                    TpSlotUnaryFunc.CallSlotUnaryPythonNode callSlotNode__ = (TpSlotUnaryFunc.CallSlotUnaryPythonNode) node.insert((TpSlotUnaryFuncFactory.CallSlotUnaryPythonNodeGen.create()));
                    Objects.requireNonNull(callSlotNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the inserted node's fields visible before its reference is published,
                    // which pairs with the null check in execute.
                    VarHandle.storeStoreFence();
                    callPython_callSlotNode_.set(node, callSlotNode__);
                    state_0 = state_0 | 0b100 /* add-active callPython */;
                    state_0_.set(node, state_0);
                    return callPython(frame, pythonSlot, arg, callSlotNode__);
                } else if (slot instanceof TpSlot.TpSlotCExtNative nativeSlot) {
                    // The native holder is inserted first so that its children have a parent when
                    // they are inserted under it.
                    CallNativeData s1_ = (CallNativeData) node.insert((new CallNativeData()));
                    EnsurePythonObjectNode ensurePythonObjectNode__ = (EnsurePythonObjectNode) s1_.insert((EnsurePythonObjectNode.create()));
                    Objects.requireNonNull(ensurePythonObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.ensurePythonObjectNode_ = ensurePythonObjectNode__;
                    // Created with the holder as owner, so any boundary call it performs is
                    // attached to this part of the tree.
                    BoundaryCallData boundaryCallData__ = (BoundaryCallData) s1_.insert((BoundaryCallData.createFor(s1_)));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.boundaryCallData_ = boundaryCallData__;
                    // Publishes the completed holder only after all its children are stored.
                    VarHandle.storeStoreFence();
                    callNative_cache.set(node, s1_);
                    state_0 = state_0 | 0b1000 /* add-active callNative */;
                    state_0_.set(node, state_0);
                    return callNative(frame, s1_, nativeSlot, arg, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_, ensurePythonObjectNode__, boundaryCallData__, INLINED_CALL_NATIVE_TO_PYTHON_NODE_, INLINED_CALL_NATIVE_READ_AND_CLEAR_NATIVE_EXCEPTION_);
                } else if (slot instanceof TpSlotIterNext.TpSlotIterNextBuiltin<?> builtinSlot) {
                    // The generic builtin path replaces the per-slot list. It installs its holder,
                    // clears the list and swaps bit 0 for bit 1. For example, 0b1001 becomes
                    // (0b1001 & 0xfffffffe) | 0b10 = 0b1010.
                    CallGenericBuiltinData s2_ = (CallGenericBuiltinData) node.insert((new CallGenericBuiltinData()));
                    VarHandle.storeStoreFence();
                    callGenericBuiltin_cache.set(node, s2_);
                    callCachedBuiltin_cache.set(node, null);
                    state_0 = (state_0 & 0xfffffffe /* remove-active callCachedBuiltin */) | 0b10 /* add-active callGenericBuiltin */;
                    state_0_.set(node, state_0);
                    return callGenericBuiltin(frame, s2_, builtinSlot, arg, INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                } else {
                    // Any slot that is neither Python, native nor builtin gets an
                    // UnsupportedSpecializationException carrying the node, the slot and the
                    // argument.
                    throw CallSlotTpIterNextNodeGen.newUnsupportedSpecializationException3(this, node, slot, arg);
                }
            }
        }

        /**
         * Uncached form with no state. Each call tests the slot kind and uses the uncached
         * versions of every helper, and builtin slots always take the generic path. The node
         * argument stands in as the owner for the helpers.
         */
        @GeneratedBy(TpSlotIterNext.CallSlotTpIterNextNode.class)
        @DenyReplace
        private static final class Uncached extends CallSlotTpIterNextNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frame, Node node, TpSlot slot, Object arg) {
                // Uncached execution is meant for the interpreter, so reaching it from compiled
                // code invalidates that code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slot instanceof TpSlot.TpSlotPythonSingle pythonSlot) {
                    TpSlotUnaryFunc.CallSlotUnaryPythonNode callSlotNode__ = TpSlotUnaryFuncFactory.CallSlotUnaryPythonNodeGen.getUncached();
                    return callPython(frame, pythonSlot, arg, callSlotNode__);
                } else if (slot instanceof TpSlot.TpSlotCExtNative nativeSlot) {
                    return callNative(frame, node, nativeSlot, arg, GetThreadStateNode.getUncached(), PythonToNativeInternalNodeGen.getUncached(), EnsurePythonObjectNode.getUncached(), BoundaryCallData.getUncached(), NativeToPythonInternalNodeGen.getUncached(), ReadAndClearNativeExceptionNodeGen.getUncached());
                } else if (slot instanceof TpSlotIterNext.TpSlotIterNextBuiltin<?> builtinSlot) {
                    return callGenericBuiltin(frame, node, builtinSlot, arg, SimpleIndirectInvokeNodeGen.getUncached());
                } else {
                    throw CallSlotTpIterNextNodeGen.newUnsupportedSpecializationException3(this, node, slot, arg);
                }
            }
        }
    }
}
