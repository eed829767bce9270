/*
 * Builds the execution nodes behind eight defaultdict operations (construction, repr, reduce,
 * copy, missing-key handling, init, the default-factory accessor and the or operator) and exposes
 * one shared factory for each through getFactories. Each node keeps an int state word. Its execute
 * method tests the active bits and cached children on a fast path. On a miss it drops to the
 * interpreter and calls executeAndSpecialize, which picks the first matching case, creates and
 * adopts that case's children, sets its bit and runs it. The real work is done by methods of the
 * parent classes; these nodes only choose which one to call and supply its helper nodes.
 */
package com.oracle.graal.python.builtins.objects.dict;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyDictSetItem;
import com.oracle.graal.python.lib.PyDictSetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the per-operation factory classes. It has no state of its own and is only used
 * through its static members.
 */
@GeneratedBy(DefaultDictBuiltins.class)
public final class DefaultDictBuiltinsFactory {

    /**
     * Returns the eight factory singletons in a fixed order in an immutable List.of list, so
     * callers cannot add or remove entries. Each entry is the same instance on every call, because
     * every getInstance returns a static final field.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(DefaultDictNodeFactory.getInstance(), ReprNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), CopyNodeFactory.getInstance(), MissingNodeFactory.getInstance(), InitNodeFactory.getInstance(), DefaultFactoryNodeFactory.getInstance(), OrNodeFactory.getInstance());
    }

    /**
     * Factory for the binary or operator. Its getInstance is package-private, unlike most of the
     * other factories here, so it is reached mainly through getFactories.
     */
    @GeneratedBy(DefaultDictBuiltins.OrNode.class)
    static final class OrNodeFactory implements NodeFactory<DefaultDictBuiltins.OrNode> {

        /**
         * Runs one of two cases. The first calls the frame-taking or when both operands are PDict,
         * using a cached CallNode, a cached DictNodes.UpdateNode and two inlined helpers. The
         * second calls the two-argument or for every other pair of operands.
         */
        @GeneratedBy(DefaultDictBuiltins.OrNode.class)
        static final class OrNodeGen extends DefaultDictBuiltins.OrNode {

            /**
             * State layout for this node: bit 0 marks the PDict/PDict case, bit 1 marks the
             * fallback, bits 2 to 13 belong to the inlined GetClassNode and bit 14 to the inlined
             * PRaiseNode. Any new case or helper must take bits outside these ranges.
             */
            private static final InlineSupport.StateField STATE_0_OrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined class lookup stores no node object of its own. It keeps its 12 state
             * bits inside state_0_ and its two child references in the or_getClassNode__ fields
             * below, which the StateField and ReferenceField handles reach by name through
             * MethodHandles.lookup().
             */
            private static final GetClassNode INLINED_OR_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_OrNode_UPDATER.subUpdater(2, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "or_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "or_getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * The inlined raise node needs only a single bit of state, at position 14, and no
             * reference fields.
             */
            private static final PRaiseNode INLINED_OR_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_OrNode_UPDATER.subUpdater(14, 1)));

            /**
             * CompilationFinal lets compiled code treat the state as a constant. Because of this,
             * every change to it happens after transferToInterpreterAndInvalidate, so that stale
             * compiled code is thrown away.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node or_getClassNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode or_getClassNode__field2_;
            /**
             * Stays null until the PDict/PDict case is first specialized. The fast path checks
             * both cached nodes for null before it uses them.
             */
            @Child private CallNode or_callNode_;
            @Child private DictNodes.UpdateNode or_updateNode_;

            private OrNodeGen() {
            }

            /**
             * Returns false only when the PDict/PDict case is not yet active and both operands are
             * PDict. Such a pair is then sent to executeAndSpecialize, which activates the dict
             * case instead of letting the fallback claim it. Example: with state 0b10 and two
             * PDict operands, the guard returns false, the call respecializes, and the state
             * becomes 0b11.
             */
            private boolean fallbackGuard_(int state_0, Object left, Object right) {
                if (((state_0 & 0b1)) == 0) {
                    if ((left instanceof PDict) && (right instanceof PDict)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object leftValue, Object rightValue) {
                // Reads the state once into a local, so all the checks below see one consistent
                // value.
                int state_0 = state_0_;
                // A state of zero means nothing has been specialized yet, so the node goes
                // straight to specialization.
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && leftValue instanceof PDict) {
                        PDict leftPDict_ = (PDict) leftValue;
                        if (rightValue instanceof PDict) {
                            PDict rightPDict_ = (PDict) rightValue;
                            CallNode callNode__ = this.or_callNode_;
                            if (callNode__ != null) {
                                DictNodes.UpdateNode updateNode__ = this.or_updateNode_;
                                if (updateNode__ != null) {
                                    // Passes this node as the inlining target, because the inlined
                                    // helpers keep their state and children in this node's fields.
                                    return or(frameValue, leftPDict_, rightPDict_, this, INLINED_OR_GET_CLASS_NODE, callNode__, updateNode__, INLINED_OR_RAISE_NODE);
                                }
                            }
                        }
                    }
                    // With the dict case already active, the guard is true for any pair. That
                    // includes PDict pairs that reach this point only because a cached node was
                    // null.
                    if ((state_0 & 0b10) != 0 && fallbackGuard_(state_0, leftValue, rightValue)) {
                        return or(leftValue, rightValue);
                    }
                }
                // Leaves compiled code and invalidates it before the state changes, since the
                // state is CompilationFinal.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, leftValue, rightValue);
            }

            /**
             * Checks the cases in the same order as execute. The first match wins, so two PDict
             * operands always activate bit 0 and never the fallback.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object leftValue, Object rightValue) {
                int state_0 = state_0_;
                if (leftValue instanceof PDict) {
                    PDict leftPDict_ = (PDict) leftValue;
                    if (rightValue instanceof PDict) {
                        PDict rightPDict_ = (PDict) rightValue;
                        // insert adopts the new CallNode as a child of this node. The
                        // requireNonNull check enforces the rule that a cache initializer must not
                        // return null.
                        CallNode callNode__ = (CallNode) super.insert((CallNode.create()));
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The store-store fence makes the fully built child visible before the
                        // field that publishes it, so the fast path can never see a
                        // half-initialized node.
                        VarHandle.storeStoreFence();
                        this.or_callNode_ = callNode__;
                        DictNodes.UpdateNode updateNode__ = (DictNodes.UpdateNode) super.insert((DictNodes.UpdateNode.create()));
                        Objects.requireNonNull(updateNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.or_updateNode_ = updateNode__;
                        // The state bit is set only after both cached nodes are stored. Any path
                        // that reads the bit therefore finds the nodes already in place.
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return or(frameValue, leftPDict_, rightPDict_, this, INLINED_OR_GET_CLASS_NODE, callNode__, updateNode__, INLINED_OR_RAISE_NODE);
                    }
                }
                // Reached for any pair that is not two PDict objects, for example a PDict left
                // operand with a non-dict right operand. This case needs no cached nodes.
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return or(leftValue, rightValue);
            }

        }

        /**
         * Single shared factory instance, returned by getInstance.
         */
        private static final OrNodeFactory OR_NODE_FACTORY_INSTANCE = new OrNodeFactory();

        private OrNodeFactory() {
        }

        /**
         * Returns a fresh, unspecialized node each time. Its state starts at zero, so the first
         * execute always specializes.
         */
        @NeverDefault
        public static DefaultDictBuiltins.OrNode create() {
            return new OrNodeGen();
        }

        static NodeFactory<DefaultDictBuiltins.OrNode> getInstance() {
            return OR_NODE_FACTORY_INSTANCE;
        }

        @Override
        public DefaultDictBuiltins.OrNode createNode(java.lang.Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DefaultDictBuiltins.OrNode> getNodeClass() {
            return DefaultDictBuiltins.OrNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

    }

    /**
     * Factory for the reduce operation, which has exactly one case, for PDefaultDict receivers.
     */
    @GeneratedBy(DefaultDictBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<DefaultDictBuiltins.ReduceNode> {

        /**
         * Because there is a single case, the state word holds no activation bits. It is split
         * between the inlined GetClassNode (bits 0 to 11) and the inlined PyObjectGetIter (bits 12
         * to 13).
         */
        @GeneratedBy(DefaultDictBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends DefaultDictBuiltins.ReduceNode {

            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_ReduceNode_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            private static final PyObjectGetIter INLINED_GET_ITER = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_ReduceNode_UPDATER.subUpdater(12, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // No state check is needed. Any PDefaultDict takes the only case, with the
                // language object looked up through this node on every call.
                if (selfValue instanceof PDefaultDict) {
                    PDefaultDict selfCast_0 = (PDefaultDict) selfValue;
                    PythonLanguage language = PythonLanguage.get(this);
                    return reduce(frameValue, selfCast_0, this, INLINED_GET_CLASS_NODE, INLINED_GET_ITER, language);
                }
                // Any other receiver type is rejected with UnsupportedSpecializationException, and
                // the state is left unchanged.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @NeverDefault
        public static DefaultDictBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        public static NodeFactory<DefaultDictBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @Override
        public DefaultDictBuiltins.ReduceNode createNode(java.lang.Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DefaultDictBuiltins.ReduceNode> getNodeClass() {
            return DefaultDictBuiltins.ReduceNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One operand slot, for the receiver.
            return List.of(Node.class);
        }

    }

    /**
     * Factory for the copy operation, which has two cases: a builtin copy for a PDefaultDict that
     * passes isBuiltinDefaultDict, and a generic copy for everything else.
     */
    @GeneratedBy(DefaultDictBuiltins.CopyNode.class)
    public static final class CopyNodeFactory implements NodeFactory<DefaultDictBuiltins.CopyNode> {

        /**
         * State layout: bit 0 marks the builtin case, bit 1 the generic case, bits 2 to 9 the
         * inlined HashingStorageCopy and bits 10 to 21 the inlined GetClassNode used only by the
         * generic case.
         */
        @GeneratedBy(DefaultDictBuiltins.CopyNode.class)
        public static final class CopyNodeGen extends DefaultDictBuiltins.CopyNode {

            private static final InlineSupport.StateField STATE_0_CopyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final HashingStorageNodes.HashingStorageCopy INLINED_COPY_BUILTIN_COPY_NODE = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class, STATE_0_CopyNode_UPDATER.subUpdater(2, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyBuiltin_copyNode__field1_", DynamicObject.CopyPropertiesNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyBuiltin_copyNode__field2_", Node.class)));
            private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_CopyNode_UPDATER.subUpdater(10, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fallback_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode copyBuiltin_copyNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node copyBuiltin_copyNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_getClassNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getClassNode__field2_;
            /**
             * Created on the first generic copy and read by the fast path, which checks it for
             * null first.
             */
            @Child private CallNode fallback_callNode_;

            private CopyNodeGen() {
            }

            /**
             * Unlike the guard for or, this one ignores the state. It returns false exactly when
             * the receiver is a PDefaultDict for which isBuiltinDefaultDict is true, so the
             * generic path never handles a receiver that the builtin path accepts.
             */
            private boolean fallbackGuard_(Object selfValue) {
                if (selfValue instanceof PDefaultDict) {
                    PDefaultDict selfCast_ = (PDefaultDict) selfValue;
                    if (isBuiltinDefaultDict(selfCast_)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active isBuiltinDefaultDict(selfValue) */ && selfValue instanceof PDefaultDict) {
                        PDefaultDict selfCast_1 = (PDefaultDict) selfValue;
                        // isBuiltinDefaultDict is checked again on every call because it depends
                        // on the receiver, not on the state. A receiver of the same Java class can
                        // still take the generic path.
                        if (isBuiltinDefaultDict(selfCast_1)) {
                            PythonLanguage language = PythonLanguage.get(this);
                            return copyBuiltin(selfCast_1, this, INLINED_COPY_BUILTIN_COPY_NODE, language);
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        CallNode fallback_callNode__ = this.fallback_callNode_;
                        if (fallback_callNode__ != null && (fallbackGuard_(selfValue))) {
                            return copyGeneric(frameValue, selfValue, this, INLINED_FALLBACK_GET_CLASS_NODE, fallback_callNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * The builtin case needs no new cached node, so it only sets bit 0. Any other
             * receiver, including non-PDefaultDict values, takes the generic case, which first
             * inserts and publishes its CallNode.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PDefaultDict) {
                    PDefaultDict selfCast_1 = (PDefaultDict) selfValue;
                    if (isBuiltinDefaultDict(selfCast_1)) {
                        PythonLanguage language = PythonLanguage.get(this);
                        state_0 = state_0 | 0b1 /* add-active isBuiltinDefaultDict(selfValue) */;
                        state_0_ = state_0;
                        return copyBuiltin(selfCast_1, this, INLINED_COPY_BUILTIN_COPY_NODE, language);
                    }
                }
                // Creates and adopts the CallNode that the generic copy uses.
                CallNode fallback_callNode__ = (CallNode) super.insert((CallNode.create()));
                Objects.requireNonNull(fallback_callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_callNode_ = fallback_callNode__;
                // The bit is set after the call node has been published behind the fence, matching
                // the ordering in the other nodes.
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return copyGeneric(frameValue, selfValue, this, INLINED_FALLBACK_GET_CLASS_NODE, fallback_callNode__);
            }

        }

        private static final CopyNodeFactory COPY_NODE_FACTORY_INSTANCE = new CopyNodeFactory();

        private CopyNodeFactory() {
        }

        @NeverDefault
        public static DefaultDictBuiltins.CopyNode create() {
            return new CopyNodeGen();
        }

        public static NodeFactory<DefaultDictBuiltins.CopyNode> getInstance() {
            return COPY_NODE_FACTORY_INSTANCE;
        }

        @Override
        public DefaultDictBuiltins.CopyNode createNode(java.lang.Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DefaultDictBuiltins.CopyNode> getNodeClass() {
            return DefaultDictBuiltins.CopyNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

    }

    /**
     * Factory for missing-key handling. There are two cases: doNoFactory when the dict's default
     * factory is None, and doMissing when it is not.
     */
    @GeneratedBy(DefaultDictBuiltins.MissingNode.class)
    public static final class MissingNodeFactory implements NodeFactory<DefaultDictBuiltins.MissingNode> {

        /**
         * The doMissing case keeps its cached children in a separate MissingData node. Its own
         * state_0_ therefore holds only the two activation bits, 0b1 for doNoFactory and 0b10 for
         * doMissing.
         */
        @GeneratedBy(DefaultDictBuiltins.MissingNode.class)
        public static final class MissingNodeGen extends DefaultDictBuiltins.MissingNode {

            /**
             * The updater is built from MissingData's lookup because the missing_state_0_ field it
             * controls is declared in MissingData, not in this class.
             */
            private static final InlineSupport.StateField MISSING_MISSING_NODE_MISSING_STATE_0_UPDATER = InlineSupport.StateField.create(MissingNodeGen.MissingData.lookup_(), "missing_state_0_");
            /**
             * The inlined set-item node uses bits 0 to 2 of MissingData's state, plus one child
             * reference and two int fields that are also declared in MissingData.
             */
            private static final PyDictSetItem INLINED_MISSING_SET_ITEM = PyDictSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictSetItem.class, MISSING_MISSING_NODE_MISSING_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MissingNodeGen.MissingData.lookup_(), "missing_setItem__field1_", HashingStorageNodes.HashingStorageSetItem.class), InlineSupport.IntField.create(MissingNodeGen.MissingData.lookup_(), "missing_setItem__field2_"), InlineSupport.IntField.create(MissingNodeGen.MissingData.lookup_(), "missing_setItem__field3_")));

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Published only after its CallNode has been stored, so a non-null value means the
             * data node is complete.
             */
            @Child private MissingData missing_cache;

            private MissingNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object keyValue) {
                int state_0 = this.state_0_;
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b11) != 0) {
                        if ((state_0 & 0b1) != 0 /* is-active doNoFactory(PDefaultDict, Object, Node) */ && selfValue instanceof PDefaultDict) {
                            PDefaultDict d = (PDefaultDict) selfValue;
                            // The default factory is read from the dict on every call rather than
                            // cached. A dict whose factory differs between calls therefore takes
                            // the matching case each time.
                            if (PGuards.isNone(d.getDefaultFactory())) {
                                return doNoFactory(d, keyValue, this);
                            }
                        }
                        // This guard is the exact negation of the one above, so the two cases
                        // split PDefaultDict receivers between them with no overlap.
                        if ((state_0 & 0b10) != 0 && selfValue instanceof PDefaultDict
                                    && !(PGuards.isNone(((PDefaultDict) selfValue).getDefaultFactory()))) {
                            PDefaultDict d_ = (PDefaultDict) selfValue;
                            MissingData s1_ = this.missing_cache;
                            if (s1_ != null) {
                                // MissingData is passed as the inlining target, because the
                                // inlined set-item node stores its state in MissingData's fields.
                                return doMissing(frameValue, d_, keyValue, s1_, s1_.callNode_, INLINED_MISSING_SET_ITEM);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, keyValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object keyValue) {
                int state_0 = this.state_0_;
                if (selfValue instanceof PDefaultDict) {
                    PDefaultDict d = (PDefaultDict) selfValue;
                    if (PGuards.isNone(d.getDefaultFactory())) {
                        state_0 = state_0 | 0b1 /* add-active doNoFactory(PDefaultDict, Object, Node) */;
                        this.state_0_ = state_0;
                        return doNoFactory(d, keyValue, this);
                    }
                }
                if (selfValue instanceof PDefaultDict
                                && !(PGuards.isNone(((PDefaultDict) selfValue).getDefaultFactory()))) {
                    PDefaultDict d_ = (PDefaultDict) selfValue;
                    // The data node is inserted first, so the CallNode inserted next has
                    // MissingData as its parent, not this node.
                    MissingData s1_ = super.insert(new MissingData());
                    CallNode callNode__ = (CallNode) s1_.insert((CallNode.create()));
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.callNode_ = callNode__;
                    // callNode_ is written before the fence and missing_cache after it. A reader
                    // that sees the data node therefore also sees its call node.
                    VarHandle.storeStoreFence();
                    this.missing_cache = s1_;
                    state_0 = state_0 | 0b10;
                    this.state_0_ = state_0;
                    return doMissing(frameValue, d_, keyValue, s1_, callNode__, INLINED_MISSING_SET_ITEM);
                }
                // A receiver that is not a PDefaultDict matches neither case and is rejected
                // without any change to the state.
                throw new UnsupportedSpecializationException(this, null, selfValue, keyValue);
            }

            /**
             * Holder node for the doMissing case's cached state. DenyReplace prevents it from
             * being swapped out by node replacement.
             */
            @GeneratedBy(DefaultDictBuiltins.MissingNode.class)
            @DenyReplace
            private static final class MissingData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Only the inlined set-item node writes to this field, through the updater defined
                 * in the enclosing class.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int missing_state_0_;
                @Child @InlineSupport.UnsafeAccessedField private HashingStorageNodes.HashingStorageSetItem missing_setItem__field1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int missing_setItem__field2_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int missing_setItem__field3_;
                @Child CallNode callNode_;

                MissingData() {
                }

                /**
                 * Supplies a Lookup with private access to this class's fields, which the field
                 * handles of the enclosing node need.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

        private static final MissingNodeFactory MISSING_NODE_FACTORY_INSTANCE = new MissingNodeFactory();

        private MissingNodeFactory() {
        }

        @NeverDefault
        public static DefaultDictBuiltins.MissingNode create() {
            return new MissingNodeGen();
        }

        public static NodeFactory<DefaultDictBuiltins.MissingNode> getInstance() {
            return MISSING_NODE_FACTORY_INSTANCE;
        }

        @Override
        public DefaultDictBuiltins.MissingNode createNode(java.lang.Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DefaultDictBuiltins.MissingNode> getNodeClass() {
            return DefaultDictBuiltins.MissingNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

    }

    /**
     * Factory for init, which has a single case for PDefaultDict receivers. It delegates to a
     * cached dict init node and uses an inlined callable check and an inlined raise node.
     */
    @GeneratedBy(DefaultDictBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<DefaultDictBuiltins.InitNode> {

        /**
         * State layout: bit 0 marks the case as active, bits 1 to 8 belong to the inlined
         * PyCallableCheckNode and bit 9 to the inlined PRaiseNode.
         */
        @GeneratedBy(DefaultDictBuiltins.InitNode.class)
        public static final class InitNodeGen extends DefaultDictBuiltins.InitNode {

            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyCallableCheckNode INLINED_CALLABLE_CHECK_NODE = PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class, STATE_0_InitNode_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callableCheckNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_InitNode_UPDATER.subUpdater(9, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The plain dict init node, obtained from DictBuiltinsFactory and adopted as a child
             * on the first call.
             */
            @Child private DictBuiltins.InitNode dictInitNode_;
            @Child @InlineSupport.UnsafeAccessedField private Node callableCheckNode__field1_;

            private InitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object[] argsValue, PKeyword[] kwdsValue) {
                int state_0 = this.state_0_;
                // The fast path requires both the active bit and a non-null cached init node.
                if ((state_0 & 0b1) != 0 /* is-active doInit(VirtualFrame, PDefaultDict, Object[], PKeyword[], Node, InitNode, PyCallableCheckNode, PRaiseNode) */ && selfValue instanceof PDefaultDict) {
                    PDefaultDict self = (PDefaultDict) selfValue;
                    DictBuiltins.InitNode dictInitNode__ = this.dictInitNode_;
                    if (dictInitNode__ != null) {
                        return doInit(frameValue, self, argsValue, kwdsValue, this, dictInitNode__, INLINED_CALLABLE_CHECK_NODE, INLINED_RAISE_NODE);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, argsValue, kwdsValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object[] argsValue, PKeyword[] kwdsValue) {
                int state_0 = this.state_0_;
                if (selfValue instanceof PDefaultDict) {
                    PDefaultDict self = (PDefaultDict) selfValue;
                    // A new init node is created and adopted only when the case is specialized,
                    // which happens on a first call or after a miss on the fast path.
                    DictBuiltins.InitNode dictInitNode__ = (DictBuiltins.InitNode) super.insert((DictBuiltinsFactory.InitNodeFactory.create()));
                    Objects.requireNonNull(dictInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.dictInitNode_ = dictInitNode__;
                    state_0 = state_0 | 0b1 /* add-active doInit(VirtualFrame, PDefaultDict, Object[], PKeyword[], Node, InitNode, PyCallableCheckNode, PRaiseNode) */;
                    this.state_0_ = state_0;
                    return doInit(frameValue, self, argsValue, kwdsValue, this, dictInitNode__, INLINED_CALLABLE_CHECK_NODE, INLINED_RAISE_NODE);
                }
                // Receivers that are not PDefaultDict are rejected, and all three arguments are
                // reported in the exception.
                throw new UnsupportedSpecializationException(this, null, selfValue, argsValue, kwdsValue);
            }

        }

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @NeverDefault
        public static DefaultDictBuiltins.InitNode create() {
            return new InitNodeGen();
        }

        public static NodeFactory<DefaultDictBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @Override
        public DefaultDictBuiltins.InitNode createNode(java.lang.Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DefaultDictBuiltins.InitNode> getNodeClass() {
            return DefaultDictBuiltins.InitNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three operand slots: the receiver, the positional argument array and the keyword
            // array.
            return List.of(Node.class, Node.class, Node.class);
        }

    }

    /**
     * Factory for repr, which has one case for PDefaultDict receivers, built from the dict repr
     * node, a string format node and three inlined helpers.
     */
    @GeneratedBy(DefaultDictBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<DefaultDictBuiltins.ReprNode> {

        /**
         * State layout: bit 0 marks the case as active, bits 1 to 12 belong to GetClassNode, bits
         * 13 to 15 to GetNameNode, and bits 16 to 23 plus all 32 bits of state_1_ to the inlined
         * repr node.
         */
        @GeneratedBy(DefaultDictBuiltins.ReprNode.class)
        static final class ReprNodeGen extends DefaultDictBuiltins.ReprNode {

            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_ReprNode_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            private static final TypeNodes.GetNameNode INLINED_GET_NAME_NODE_ = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, STATE_0_ReprNode_UPDATER.subUpdater(13, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getNameNode__field1_", Node.class)));

            private static final InlineSupport.StateField STATE_1_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The inlined repr node needs more state than state_0_ has left, so it takes the whole
             * of state_1_ as its first range and bits 16 to 23 of state_0_ as its second. It also
             * uses twelve reference fields, reprNode__field2_ through reprNode__field13_.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, STATE_1_ReprNode_UPDATER.subUpdater(0, 32), STATE_0_ReprNode_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field13_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node getNameNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object reprNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field10_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node reprNode__field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field12_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field13_;
            /**
             * Created and adopted by executeAndSpecialize. It stays null until then.
             */
            @Child private DictReprBuiltin.ReprNode dictReprNode_;
            @Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = this.state_0_;
                // Both cached nodes must be non-null for the fast path, so a partly published
                // cache falls back to specialization.
                if ((state_0 & 0b1) != 0 && selfValue instanceof PDefaultDict) {
                    PDefaultDict self = (PDefaultDict) selfValue;
                    DictReprBuiltin.ReprNode dictReprNode__ = this.dictReprNode_;
                    if (dictReprNode__ != null) {
                        StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                        if (simpleTruffleStringFormatNode__ != null) {
                            return reprFunction(frameValue, self, this, INLINED_GET_CLASS_NODE_, INLINED_GET_NAME_NODE_, INLINED_REPR_NODE_, dictReprNode__, simpleTruffleStringFormatNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = this.state_0_;
                // The inlining target stays null until a PDefaultDict is seen. After that it is
                // this node, which owns the fields of every inlined helper.
                Node inliningTarget = null;
                if (selfValue instanceof PDefaultDict) {
                    PDefaultDict self = (PDefaultDict) selfValue;
                    inliningTarget = this;
                    DictReprBuiltin.ReprNode dictReprNode__ = (DictReprBuiltin.ReprNode) super.insert((DictReprBuiltinFactory.ReprNodeFactory.create()));
                    Objects.requireNonNull(dictReprNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.dictReprNode_ = dictReprNode__;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) super.insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return reprFunction(frameValue, self, inliningTarget, INLINED_GET_CLASS_NODE_, INLINED_GET_NAME_NODE_, INLINED_REPR_NODE_, dictReprNode__, simpleTruffleStringFormatNode__);
                }
                // Only PDefaultDict receivers are handled. Anything else raises
                // UnsupportedSpecializationException.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @NeverDefault
        public static DefaultDictBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        static NodeFactory<DefaultDictBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @Override
        public DefaultDictBuiltins.ReprNode createNode(java.lang.Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DefaultDictBuiltins.ReprNode> getNodeClass() {
            return DefaultDictBuiltins.ReprNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

    }

    /**
     * Factory for defaultdict construction, which has one generic case that accepts any class
     * value and keeps a single cached GetInstanceShape node.
     */
    @GeneratedBy(DefaultDictBuiltins.DefaultDictNode.class)
    public static final class DefaultDictNodeFactory implements NodeFactory<DefaultDictBuiltins.DefaultDictNode> {

        @GeneratedBy(DefaultDictBuiltins.DefaultDictNode.class)
        public static final class DefaultDictNodeGen extends DefaultDictBuiltins.DefaultDictNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private DefaultDictNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object clsValue, Object[] argsValue, PKeyword[] kwdsValue) {
                int state_0 = this.state_0_;
                // Any non-zero state means the only case is active. The cached node is still
                // checked for null before use.
                if (state_0 != 0 /* is-active */) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        return doGeneric(clsValue, argsValue, kwdsValue, getInstanceShape__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(clsValue, argsValue, kwdsValue);
            }

            /**
             * Returns PDefaultDict, narrower than execute's Object, because the only case returns
             * that type.
             */
            private PDefaultDict executeAndSpecialize(Object clsValue, Object[] argsValue, PKeyword[] kwdsValue) {
                int state_0 = this.state_0_;
                // Creates and adopts the shape lookup node. After this, the fast path in execute
                // handles every later call.
                TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) super.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                state_0 = state_0 | 0b1 /* add-active doGeneric(Object, Object[], PKeyword[], GetInstanceShape) */;
                this.state_0_ = state_0;
                return doGeneric(clsValue, argsValue, kwdsValue, getInstanceShape__);
            }

        }

        private static final DefaultDictNodeFactory DEFAULT_DICT_NODE_FACTORY_INSTANCE = new DefaultDictNodeFactory();

        private DefaultDictNodeFactory() {
        }

        @NeverDefault
        public static DefaultDictBuiltins.DefaultDictNode create() {
            return new DefaultDictNodeGen();
        }

        public static NodeFactory<DefaultDictBuiltins.DefaultDictNode> getInstance() {
            return DEFAULT_DICT_NODE_FACTORY_INSTANCE;
        }

        @Override
        public DefaultDictBuiltins.DefaultDictNode createNode(java.lang.Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DefaultDictBuiltins.DefaultDictNode> getNodeClass() {
            return DefaultDictBuiltins.DefaultDictNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

    }

    /**
     * Factory for the default_factory accessor, which acts as a getter or a setter depending on
     * whether a value argument was supplied.
     */
    @GeneratedBy(DefaultDictBuiltins.DefaultFactoryNode.class)
    static final class DefaultFactoryNodeFactory implements NodeFactory<DefaultDictBuiltins.DefaultFactoryNode> {

        /**
         * Two cases: bit 0 selects set for any value that is not the no-value marker, and bit 1
         * selects get for a PNone that is the no-value marker.
         */
        @GeneratedBy(DefaultDictBuiltins.DefaultFactoryNode.class)
        static final class DefaultFactoryNodeGen extends DefaultDictBuiltins.DefaultFactoryNode {

            @CompilerDirectives.CompilationFinal private int state_0_;

            private DefaultFactoryNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state_0 = this.state_0_;
                if (state_0 != 0 /* is-active */ && selfValue instanceof PDefaultDict) {
                    PDefaultDict self = (PDefaultDict) selfValue;
                    // The setter is checked first. Any supplied value goes to set, including
                    // Python None, as long as isNoValue rejects it.
                    if ((state_0 & 0b1) != 0 /* is-active set(PDefaultDict, Object) */ && (!(PGuards.isNoValue(valueValue)))) {
                        return set(self, valueValue);
                    }
                    // The getter requires a PNone that isNoValue accepts, so a missing argument
                    // reads the current factory instead of replacing it.
                    if ((state_0 & 0b10) != 0 && valueValue instanceof PNone) {
                        PNone value = (PNone) valueValue;
                        if (PGuards.isNoValue(value)) {
                            return get(self, value);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, valueValue);
            }

            private Object executeAndSpecialize(Object selfValue, Object valueValue) {
                int state_0 = this.state_0_;
                if (selfValue instanceof PDefaultDict) {
                    PDefaultDict self = (PDefaultDict) selfValue;
                    // Uses the same order as execute, setter before getter, so one argument never
                    // activates both cases.
                    if ((!(PGuards.isNoValue(valueValue)))) {
                        state_0 = state_0 | 0b1 /* add-active set(PDefaultDict, Object) */;
                        this.state_0_ = state_0;
                        return set(self, valueValue);
                    }
                    if (valueValue instanceof PNone) {
                        PNone value = (PNone) valueValue;
                        if (PGuards.isNoValue(value)) {
                            state_0 = state_0 | 0b10;
                            this.state_0_ = state_0;
                            return get(self, value);
                        }
                    }
                }
                // Raised when the receiver is not a PDefaultDict, or when the value matches
                // neither guard.
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }

        }

        private static final DefaultFactoryNodeFactory DEFAULT_FACTORY_NODE_FACTORY_INSTANCE = new DefaultFactoryNodeFactory();

        private DefaultFactoryNodeFactory() {
        }

        @NeverDefault
        public static DefaultDictBuiltins.DefaultFactoryNode create() {
            return new DefaultFactoryNodeGen();
        }

        static NodeFactory<DefaultDictBuiltins.DefaultFactoryNode> getInstance() {
            return DEFAULT_FACTORY_NODE_FACTORY_INSTANCE;
        }

        @Override
        public DefaultDictBuiltins.DefaultFactoryNode createNode(java.lang.Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DefaultDictBuiltins.DefaultFactoryNode> getNodeClass() {
            return DefaultDictBuiltins.DefaultFactoryNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operand slots, for the receiver and the optional new factory value.
            return List.of(Node.class, Node.class);
        }

    }

}
