/*
 * Builds the nodes behind the hash slot: a factory for a stateless node that delegates to
 * HashNotImplementedNode.doIt, a dispatcher that calls a hash slot held as a builtin, a single
 * Python callable or a native function, and a node that runs the Python callable and turns its
 * result into a long. The dispatcher keeps a 4-bit state word in its caller's node, one bit per
 * path taken so far. A fast path tests those bits and the cached data, and anything that misses
 * falls to a slow path that installs caches, sets bits and calls the matching static helper on
 * TpSlotHashFun.CallSlotHashFunNode. Up to three builtin slots are cached by identity; a fourth
 * switches builtin calls to one shared indirect path, while the Uncached variants dispatch the
 * same way without storing anything.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.ints.IntBuiltins;
import com.oracle.graal.python.builtins.objects.ints.IntBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNode;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNodeGen;
import com.oracle.graal.python.lib.PyLongCheckNode;
import com.oracle.graal.python.lib.PyLongCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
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
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups the factory for the unhashable node and the implementations of CallSlotHashFunNode and
 * CallSlotHashFunPythonNode; only the first is listed by getFactories.
 */
@GeneratedBy(TpSlotHashFun.class)
public final class TpSlotHashFunFactory {

    /**
     * Returns an immutable one-element list holding the singleton factory for
     * HashNotImplementedNode; the slot dispatcher is reached through inline or getUncached
     * instead.
     */
    public static List<NodeFactory<TpSlotHashFun.PyObjectHashNotImplemented.HashNotImplementedNode>> getFactories() {
        return List.of(PyObjectHashNotImplementedFactory.HashNotImplementedNodeFactory.getInstance());
    }

    @GeneratedBy(TpSlotHashFun.PyObjectHashNotImplemented.class)
    public static final class PyObjectHashNotImplementedFactory {

        @GeneratedBy(TpSlotHashFun.PyObjectHashNotImplemented.HashNotImplementedNode.class)
        public static final class HashNotImplementedNodeFactory implements NodeFactory<TpSlotHashFun.PyObjectHashNotImplemented.HashNotImplementedNode> {

            /**
             * Private so that the static instance below is the only factory object.
             */
            private HashNotImplementedNodeFactory() {
            }

            @Override
            public Class<TpSlotHashFun.PyObjectHashNotImplemented.HashNotImplementedNode> getNodeClass() {
                return TpSlotHashFun.PyObjectHashNotImplemented.HashNotImplementedNode.class;
            }

            /**
             * The node takes no constructor arguments, which getNodeSignatures reports as a single
             * empty signature.
             */
            public List<Class<? extends Node>> getExecutionSignature() {
                return List.of(Node.class);
            }

            public List<List<Class<?>>> getNodeSignatures() {
                return List.of(List.of());
            }

            @Override
            public TpSlotHashFun.PyObjectHashNotImplemented.HashNotImplementedNode createNode(Object... arguments) {
                // Only an empty argument array is accepted; createNode(x) with any argument throws
                // IllegalArgumentException rather than ignoring it.
                if (arguments.length == 0) {
                    return create();
                }
                throw new IllegalArgumentException("Invalid create signature.");
            }

            public static NodeFactory<TpSlotHashFun.PyObjectHashNotImplemented.HashNotImplementedNode> getInstance() {
                return HASH_NOT_IMPLEMENTED_NODE_FACTORY_INSTANCE;
            }

            /**
             * Created once at class initialization and returned by every getInstance call.
             */
            private static final HashNotImplementedNodeFactory HASH_NOT_IMPLEMENTED_NODE_FACTORY_INSTANCE = new HashNotImplementedNodeFactory();

            @GeneratedBy(TpSlotHashFun.PyObjectHashNotImplemented.HashNotImplementedNode.class)
            @SuppressWarnings("unused")
            public static final class HashNotImplementedNodeGen extends TpSlotHashFun.PyObjectHashNotImplemented.HashNotImplementedNode {

                private HashNotImplementedNodeGen() {
                }

                /**
                 * Ignores the frame and passes the value plus this node to doIt; the node holds no
                 * state, so it needs no specialization step and one instance can be reused as is.
                 */
                @HostCompilerDirectives.InliningRoot
                @Override
                public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                    Node nodeForRaise__ = this;
                    return TpSlotHashFun.PyObjectHashNotImplemented.HashNotImplementedNode.doIt(arg0Value, nodeForRaise__);
                }

            }

            @NeverDefault
            public static TpSlotHashFun.PyObjectHashNotImplemented.HashNotImplementedNode create() {
                return new HashNotImplementedNodeGen();
            }

        }

    }

    @GeneratedBy(TpSlotHashFun.CallSlotHashFunNode.class)
    public static final class CallSlotHashFunNodeGen {

        /**
         * Two int state words live in CallNativeData because the inlined helpers on the native
         * path need more bits than one int holds: 2 + 9 bits go in the first word and 25 in the
         * second, and 2 + 9 + 25 = 36 exceeds 32.
         */
        private static final InlineSupport.StateField CALL_NATIVE__CALL_SLOT_HASH_FUN_NODE___CALL_NATIVE_STATE_0__UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");
        private static final InlineSupport.StateField CALL_NATIVE__CALL_SLOT_HASH_FUN_NODE___CALL_NATIVE_STATE_1__UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_1_");
        /**
         * Inlined helper objects are static and shared by all nodes; each call passes the
         * CallNativeData or node whose fields hold the per-instance state, here bits 0 and 1 of
         * the first state word.
         */
        private static final PythonContext.GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, CALL_NATIVE__CALL_SLOT_HASH_FUN_NODE___CALL_NATIVE_STATE_0__UPDATER.subUpdater(0, 2)));
        /**
         * The to-native helper keeps its state in bits 2 to 10 of the first word and three
         * child-node fields of CallNativeData.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_CALL_NATIVE_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, CALL_NATIVE__CALL_SLOT_HASH_FUN_NODE___CALL_NATIVE_STATE_0__UPDATER.subUpdater(2, 9), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field3_", Node.class)));
        /**
         * The result checker takes bits 0 to 24 of the second state word and five reference
         * fields, two of which hold plain objects rather than nodes.
         */
        private static final ExternalFunctionNodes.CheckPrimitiveFunctionResultNode INLINED_CALL_NATIVE_CHECK_RESULT_NODE_ = ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.inline(InlineSupport.InlineTarget.create(ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.class, CALL_NATIVE__CALL_SLOT_HASH_FUN_NODE___CALL_NATIVE_STATE_1__UPDATER.subUpdater(0, 25), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field1_", Object.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field2_", Object.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field3_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field4_", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        private static final InlineSupport.StateField CALL_GENERIC_COMPLEX_BUILTIN__CALL_SLOT_HASH_FUN_NODE___CALL_GENERIC_COMPLEX_BUILTIN_STATE_0__UPDATER = InlineSupport.StateField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_state_0_");
        /**
         * The generic builtin path uses three bits of its own state word plus a call context and
         * an IndirectCallNode, all stored in CallGenericComplexBuiltinData.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, CALL_GENERIC_COMPLEX_BUILTIN__CALL_SLOT_HASH_FUN_NODE___CALL_GENERIC_COMPLEX_BUILTIN_STATE_0__UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field1_", ExecutionContext.CallContext.class), InlineSupport.ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field2_", IndirectCallNode.class)));

        /**
         * One shared Uncached instance; it keeps no fields, so sharing it across threads and
         * callers needs no coordination.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * The caller supplies a 4-bit state field and four reference fields, read by Inlined in
         * that order. Bit 0 marks the cached builtin path, bit 1 the generic builtin path, bit 2
         * the Python path and bit 3 the native path.
         */
        @NeverDefault
        public static TpSlotHashFun.CallSlotHashFunNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)})
        InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Returns the shared Uncached dispatcher, which caches nothing and can be used from any
         * node.
         */
        @NeverDefault
        public static TpSlotHashFun.CallSlotHashFunNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(TpSlotHashFun.CallSlotHashFunNode.class)
        @SuppressWarnings("unused")
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Links entries of the cached builtin list; new entries point at the old head, so the
             * most recently added slot is checked first.
             */
            @Node.Child CallCachedBuiltinData next_;
            /**
             * Compared with == against the incoming slot, so two distinct slot objects never share
             * an entry; CompilationFinal lets compiled code treat it as a constant.
             */
            @CompilerDirectives.CompilationFinal TpSlotHashFun.TpSlotHashBuiltin<?> cachedSlot_;
            /**
             * Node built once from cachedSlot_.createSlotNode() and adopted by this entry, so each
             * cached slot keeps its own specialized callee.
             */
            @Node.Child TpSlotHashFun.HashBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        @GeneratedBy(TpSlotHashFun.CallSlotHashFunNode.class)
        @SuppressWarnings("unused")
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Both ints are only written through the StateField updaters declared above; nothing
             * reads them directly.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_toNativeNode__field3_;
            /**
             * Plain cached children set once when the native path is first taken, before the data
             * node is published to the caller.
             */
            @Node.Child CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
            @Node.Child IndirectCallData.BoundaryCallData boundaryCallData_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_checkResultNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_checkResultNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_checkResultNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode callNative_checkResultNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNative_checkResultNode__field5_;

            CallNativeData() {
            }

            /**
             * Gives the field updaters access to this class's private fields so the inlined
             * helpers can read and write them.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        @GeneratedBy(TpSlotHashFun.CallSlotHashFunNode.class)
        @SuppressWarnings("unused")
        @DenyReplace
        private static final class CallGenericComplexBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Only bits 0 to 2 are used, by the inlined indirect invoke helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericComplexBuiltin_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callGenericComplexBuiltin_invoke__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallNode callGenericComplexBuiltin_invoke__field2_;

            CallGenericComplexBuiltinData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        @GeneratedBy(TpSlotHashFun.CallSlotHashFunNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotHashFun.CallSlotHashFunNode implements UnadoptableNode {

            /**
             * Handles onto fields of the caller's node; every read and write goes through them
             * with that node as the owner.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<TpSlotHashFun.CallSlotHashFunPythonNode> callPython_callSlotNode_;
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            private final InlineSupport.ReferenceField<CallGenericComplexBuiltinData> callGenericComplexBuiltin_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                // The target must be declared for CallSlotHashFunNode, otherwise the field indices
                // below would refer to another node's layout.
                assert target.getTargetClass().isAssignableFrom(TpSlotHashFun.CallSlotHashFunNode.class);
                // Bits 0 to 3 of the caller's state; indices 1 to 4 below match the reference
                // fields listed in inline.
                this.state_0_ = target.getState(0, 4);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_callSlotNode_ = target.getReference(2, TpSlotHashFun.CallSlotHashFunPythonNode.class);
                this.callNative_cache = target.getReference(3, CallNativeData.class);
                this.callGenericComplexBuiltin_cache = target.getReference(4, CallGenericComplexBuiltinData.class);
            }

            @Override
            @ExplodeLoop
            public long execute(VirtualFrame frameValue, Node node, TpSlot slot, Object valueArg) {
                // Read the state once; each branch below tests a bit on this local copy.
                int state_0 = state_0_.get(node);
                if (state_0 != 0 /* any specialization active */) {
                    // The list holds at most three entries, which is why ExplodeLoop can unroll
                    // this walk; a hit calls the entry's own slot node.
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin */ && slot instanceof TpSlotHashFun.TpSlotHashBuiltin<?>) {
                        TpSlotHashFun.TpSlotHashBuiltin<?> slot1Value_ = (TpSlotHashFun.TpSlotHashBuiltin<?>) slot;
                        for (CallCachedBuiltinData s1_ = this.callCachedBuiltin_cache.get(node); s1_ != null; s1_ = s1_.next_) {
                            if ((s1_.cachedSlot_ == slot1Value_)) {
                                return TpSlotHashFun.CallSlotHashFunNode.callCachedBuiltin(frameValue, slot1Value_, valueArg, s1_.cachedSlot_, s1_.slotNode_);
                            }
                        }
                    }
                    // A set bit alone is not enough: the stored child is also checked for null
                    // before use, and on null the call falls to the slow path.
                    if ((state_0 & 0b100) != 0 /* is-active callPython */ && slot instanceof TpSlot.TpSlotPythonSingle) {
                        TpSlot.TpSlotPythonSingle slot2Value_ = (TpSlot.TpSlotPythonSingle) slot;
                        TpSlotHashFun.CallSlotHashFunPythonNode callSlotNode__ = this.callPython_callSlotNode_.get(node);
                        if (callSlotNode__ != null) {
                            return TpSlotHashFun.CallSlotHashFunNode.callPython(frameValue, slot2Value_, valueArg, callSlotNode__);
                        }
                    }
                    // Native data is used only when its cache entry is present; the inlined
                    // helpers receive s3_ as the holder of their state.
                    if ((state_0 & 0b1000) != 0 /* is-active callNative */ && slot instanceof TpSlot.TpSlotCExtNative slot3Value_) {
                        CallNativeData s3_ = this.callNative_cache.get(node);
                        if (s3_ != null) {
                            return TpSlotHashFun.CallSlotHashFunNode.callNative(frameValue, s3_, slot3Value_, valueArg, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_, s3_.ensurePythonObjectNode_, s3_.boundaryCallData_, INLINED_CALL_NATIVE_CHECK_RESULT_NODE_);
                        }
                    }
                    // Tested last, so a builtin slot still found in the cached list never takes
                    // the indirect path.
                    if ((state_0 & 0b10) != 0 /* is-active callGenericComplexBuiltin */ && slot instanceof TpSlotHashFun.TpSlotHashBuiltin<?>) {
                        TpSlotHashFun.TpSlotHashBuiltin<?> slot6Value_ = (TpSlotHashFun.TpSlotHashBuiltin<?>) slot;
                        CallGenericComplexBuiltinData s6_ = this.callGenericComplexBuiltin_cache.get(node);
                        if (s6_ != null) {
                            return TpSlotHashFun.CallSlotHashFunNode.callGenericComplexBuiltin(frameValue, s6_, slot6Value_, valueArg, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                        }
                    }
                }
                // Every miss, including the first call with zero state, drops compiled code built
                // on the old state and specializes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, node, slot, valueArg);
            }

            /**
             * Tries paths in a fixed order: cached builtin, Python, native, generic builtin. Each
             * new path stores its data before setting its bit, and a slot that fits none raises
             * UnsupportedSpecializationException.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Node node, TpSlot slot, Object valueArg) {
                int state_0 = state_0_.get(node);
                // Once the generic builtin path is active the cached list has been cleared, so
                // builtin slots skip the search and reach the generic branch below.
                if (((state_0 & 0b10) == 0 /* is-not callGenericComplexBuiltin */) && slot instanceof TpSlotHashFun.TpSlotHashBuiltin<?>) {
                    TpSlotHashFun.TpSlotHashBuiltin<?> slot1Value_ = (TpSlotHashFun.TpSlotHashBuiltin<?>) slot;
                    // Repeats the search if another thread changed the list head between the read
                    // and the compareAndSet.
                    while (true) {
                        int count0_ = 0;
                        // Volatile read so entries added by other threads are seen before a
                        // duplicate is inserted.
                        CallCachedBuiltinData s1_ = this.callCachedBuiltin_cache.getVolatile(node);
                        CallCachedBuiltinData s1_original = s1_;
                        while (s1_ != null) {
                            if (!((s1_.cachedSlot_ == slot1Value_))) {
                                count0_++;
                                s1_ = s1_.next_;
                            } else {
                                break;
                            }
                        }
                        // A new entry is added only on a miss with fewer than three entries.
                        // Example: with three entries and no match, count0_ is 3, nothing is added
                        // and the loop breaks so the slot goes on to the generic branch.
                        if (s1_ == null && count0_ < (3)) {
                            s1_ = node.insert(new CallCachedBuiltinData(s1_original));
                            s1_.cachedSlot_ = slot1Value_;
                            s1_.slotNode_ = s1_.insert((s1_.cachedSlot_.createSlotNode()));
                            // On failure the prepared entry is dropped and the search runs again
                            // against the new head.
                            if (!this.callCachedBuiltin_cache.compareAndSet(node, s1_original, s1_)) {
                                continue;
                            }
                            {
                                // update is-active state
                                state_0 = state_0 | 0b1;
                                state_0_.set(node, state_0);
                            }
                        }
                        // Reached on a hit or after inserting; the state is written only when bit
                        // 0 was not already set.
                        if (s1_ != null) {
                            {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1;
                                if (state_0_previous != state_0) {
                                    state_0_.set(node, state_0);
                                }
                            }
                            return TpSlotHashFun.CallSlotHashFunNode.callCachedBuiltin(frameValue, slot1Value_, valueArg, s1_.cachedSlot_, s1_.slotNode_);
                        }
                        // Exits only when the list is full and has no match.
                        break;
                    }
                }
                if (slot instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle slot2Value_ = (TpSlot.TpSlotPythonSingle) slot;
                    // Inserted as a child of the caller's node, which owns this cache.
                    TpSlotHashFun.CallSlotHashFunPythonNode callSlotNode__ = (TpSlotHashFun.CallSlotHashFunPythonNode) node.insert(CallSlotHashFunPythonNodeGen.create());
                    Objects.requireNonNull(callSlotNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the child's setup visible before its reference, and the
                    // state bit set after it, can be seen by the fast path.
                    VarHandle.storeStoreFence();
                    this.callPython_callSlotNode_.set(node, callSlotNode__);
                    {
                        // update is-active state
                        state_0 = state_0 | 0b100;
                        state_0_.set(node, state_0);
                    }
                    return TpSlotHashFun.CallSlotHashFunNode.callPython(frameValue, slot2Value_, valueArg, callSlotNode__);
                }
                if (slot instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slot3Value_ = (TpSlot.TpSlotCExtNative) slot;
                    // The data node owns its two cached children, and its fields also hold the
                    // state of the three static inlined helpers.
                    CallNativeData s3_ = (CallNativeData) node.insert(new CallNativeData());
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__ = (CExtNodes.EnsurePythonObjectNode) s3_.insert(CExtNodes.EnsurePythonObjectNode.create());
                    Objects.requireNonNull(ensurePythonObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.ensurePythonObjectNode_ = ensurePythonObjectNode__;
                    // Created for s3_ so the boundary call data is tied to the native data node
                    // rather than to the caller.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = (IndirectCallData.BoundaryCallData) s3_.insert(IndirectCallData.BoundaryCallData.createFor(s3_));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.boundaryCallData_ = boundaryCallData__;
                    VarHandle.storeStoreFence();
                    this.callNative_cache.set(node, s3_);
                    {
                        // update is-active state
                        state_0 = state_0 | 0b1000;
                        state_0_.set(node, state_0);
                    }
                    return TpSlotHashFun.CallSlotHashFunNode.callNative(frameValue, s3_, slot3Value_, valueArg, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_, ensurePythonObjectNode__, boundaryCallData__, INLINED_CALL_NATIVE_CHECK_RESULT_NODE_);
                }
                // Reached by a builtin slot when the cached list is full or the generic path is
                // already active. It installs the shared data, clears the list and bit 0, and sets
                // bit 1, so later builtin slots of any identity use one indirect invoke.
                if (slot instanceof TpSlotHashFun.TpSlotHashBuiltin<?>) {
                    TpSlotHashFun.TpSlotHashBuiltin<?> slot6Value_ = (TpSlotHashFun.TpSlotHashBuiltin<?>) slot;
                    CallGenericComplexBuiltinData s6_ = (CallGenericComplexBuiltinData) node.insert(new CallGenericComplexBuiltinData());
                    VarHandle.storeStoreFence();
                    this.callGenericComplexBuiltin_cache.set(node, s6_);
                    this.callCachedBuiltin_cache.set(node, null);
                    state_0 = state_0 & 0xfffffffe /* remove-state callCachedBuiltin */;
                    {
                        // update is-active state
                        state_0 = state_0 | 0b10;
                        state_0_.set(node, state_0);
                    }
                    return TpSlotHashFun.CallSlotHashFunNode.callGenericComplexBuiltin(frameValue, s6_, slot6Value_, valueArg, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                }
                // None of the three slot kinds matched; the node, slot and value go into the
                // exception.
                throw newUnsupportedSpecializationException3(this, node, slot, valueArg);
            }

        }

        @GeneratedBy(TpSlotHashFun.CallSlotHashFunNode.class)
        @SuppressWarnings("unused")
        @DenyReplace
        private static final class Uncached extends TpSlotHashFun.CallSlotHashFunNode implements UnadoptableNode {

            /**
             * Tries the Python, native and builtin slot kinds in that order, passing uncached
             * helpers; builtin slots always go through the indirect invoke path because nothing
             * can be cached here.
             */
            @Override
            public long execute(VirtualFrame frameValue, Node node, TpSlot slot, Object valueArg) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slot instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle slot2Value_ = (TpSlot.TpSlotPythonSingle) slot;
                    return TpSlotHashFun.CallSlotHashFunNode.callPython(frameValue, slot2Value_, valueArg, CallSlotHashFunPythonNodeGen.getUncached());
                }
                if (slot instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slot3Value_ = (TpSlot.TpSlotCExtNative) slot;
                    // The caller's node takes the place of CallNativeData as the node argument,
                    // since the uncached helpers keep no state in it.
                    return TpSlotHashFun.CallSlotHashFunNode.callNative(frameValue, node, slot3Value_, valueArg, PythonContext.GetThreadStateNode.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.getUncached());
                }
                if (slot instanceof TpSlotHashFun.TpSlotHashBuiltin<?>) {
                    TpSlotHashFun.TpSlotHashBuiltin<?> slot6Value_ = (TpSlotHashFun.TpSlotHashBuiltin<?>) slot;
                    return TpSlotHashFun.CallSlotHashFunNode.callGenericComplexBuiltin(frameValue, node, slot6Value_, valueArg, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                }
                throw newUnsupportedSpecializationException3(this, node, slot, valueArg);
            }

        }

        /**
         * Keeps building the exception out of compiled code; the null second argument means no
         * child nodes are reported.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object node, Object slot, Object value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{node, slot, value});
        }
    }

    /**
     * Runs a Python-level hash callable for one slot and value. Its single int state uses bit 0
     * for the doIt specialization and bits 1 to 29 for five inlined helpers.
     */
    @GeneratedBy(TpSlotHashFun.CallSlotHashFunPythonNode.class)
    static final class CallSlotHashFunPythonNodeGen extends TpSlotHashFun.CallSlotHashFunPythonNode {

        private static final InlineSupport.StateField STATE_0_CallSlotHashFunPythonNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Dispatcher state sits in bits 1 to 7, with three child fields, the last a CallNode.
         */
        private static final PythonDispatchers.UnaryPythonSlotDispatcherNode INLINED_DISPATCHER_NODE_ = PythonDispatchersFactory.UnaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.UnaryPythonSlotDispatcherNode.class, STATE_0_CallSlotHashFunPythonNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field3_", CallNode.class)));
        /**
         * Long check takes bits 8 to 13; the conversion to long takes bits 14 to 26, each with one
         * child field.
         */
        private static final PyLongCheckNode INLINED_LONG_CHECK_NODE_ = PyLongCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckNode.class, STATE_0_CallSlotHashFunPythonNode_UPDATER.subUpdater(8, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)));
        private static final PyLongAsLongAndOverflowNode INLINED_AS_LONG_NODE_ = PyLongAsLongAndOverflowNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsLongAndOverflowNode.class, STATE_0_CallSlotHashFunPythonNode_UPDATER.subUpdater(14, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asLongNode__field1_", Node.class)));
        /**
         * The profile takes bits 27 and 28 and the raise helper bit 29, leaving bits 30 and 31
         * unused.
         */
        private static final InlinedConditionProfile INLINED_MINUS_ONE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_CallSlotHashFunPythonNode_UPDATER.subUpdater(27, 2)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CallSlotHashFunPythonNode_UPDATER.subUpdater(29, 1)));

        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private CallNode dispatcherNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node longCheckNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node asLongNode__field1_;
        /**
         * The only cached child not inlined; it is set together with bit 0 and must be non-null
         * before the fast path uses it.
         */
        @Child private IntBuiltins.HashNode intHashNode_;

        private CallSlotHashFunPythonNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        long execute(VirtualFrame frameValue, TpSlot.TpSlotPythonSingle slot, Object valueArg) {
            // The fast path needs both bit 0 and the child; either one missing sends the call to
            // executeAndSpecialize.
            int state_0 = this.state_0_;
            if ((state_0 & 0b1) != 0 /* is-active doIt(VirtualFrame, TpSlotPythonSingle, Object, Node, UnaryPythonSlotDispatcherNode, PyLongCheckNode, PyLongAsLongAndOverflowNode, HashNode, InlinedConditionProfile, PRaiseNode) */) {
                IntBuiltins.HashNode intHashNode__ = this.intHashNode_;
                if (intHashNode__ != null) {
                    Node inliningTarget = this;
                    return TpSlotHashFun.CallSlotHashFunPythonNode.doIt(frameValue, slot, valueArg, inliningTarget, INLINED_DISPATCHER_NODE_, INLINED_LONG_CHECK_NODE_, INLINED_AS_LONG_NODE_, intHashNode__, INLINED_MINUS_ONE_PROFILE_, INLINED_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, slot, valueArg);
        }

        /**
         * There is only one specialization, so this step creates the int hash child, publishes it
         * after a store fence, sets bit 0 and calls doIt. Once both are visible, later calls stay
         * on the fast path.
         */
        private long executeAndSpecialize(VirtualFrame frameValue, TpSlot.TpSlotPythonSingle slot, Object valueArg) {
            int state_0 = this.state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            IntBuiltins.HashNode intHashNode__ = (IntBuiltins.HashNode) insert(IntBuiltinsFactory.HashNodeFactory.create());
            Objects.requireNonNull(intHashNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.intHashNode_ = intHashNode__;
            state_0 = state_0 | 0b1 /* add-state doIt(VirtualFrame, TpSlotPythonSingle, Object, Node, UnaryPythonSlotDispatcherNode, PyLongCheckNode, PyLongAsLongAndOverflowNode, HashNode, InlinedConditionProfile, PRaiseNode) */;
            state_0_ = state_0;
            return TpSlotHashFun.CallSlotHashFunPythonNode.doIt(frameValue, slot, valueArg, inliningTarget, INLINED_DISPATCHER_NODE_, INLINED_LONG_CHECK_NODE_, INLINED_AS_LONG_NODE_, intHashNode__, INLINED_MINUS_ONE_PROFILE_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static TpSlotHashFun.CallSlotHashFunPythonNode create() {
            return new CallSlotHashFunPythonNodeGen();
        }

        @NeverDefault
        public static TpSlotHashFun.CallSlotHashFunPythonNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(TpSlotHashFun.CallSlotHashFunPythonNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotHashFun.CallSlotHashFunPythonNode implements UnadoptableNode {

            @Override
            long execute(VirtualFrame frameValue, TpSlot.TpSlotPythonSingle slot, Object valueArg) {
                // Passes this node as the inlining target together with the uncached form of every
                // helper, so no field of this class is read or written.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return TpSlotHashFun.CallSlotHashFunPythonNode.doIt(frameValue, slot, valueArg, this, PythonDispatchersFactory.UnaryPythonSlotDispatcherNodeGen.getUncached(), PyLongCheckNode.getUncached(), PyLongAsLongAndOverflowNodeGen.getUncached(), IntBuiltinsFactory.HashNodeFactory.getUncached(), InlinedConditionProfile.getUncached(), PRaiseNode.getUncached());
            }

        }

    }
}
