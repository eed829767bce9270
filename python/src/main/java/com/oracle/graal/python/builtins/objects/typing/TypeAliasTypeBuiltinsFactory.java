/*
 * Builds the Truffle nodes behind the builtins of PTypeAliasType: the constructor, the getters for
 * name, type params, value, module and parameters, repr, reduce, the `|` operator and
 * subscription. Each nested factory is a singleton whose createNode returns a node that dispatches
 * on a small int of state bits, where each bit records one case already seen. The fast path in
 * execute tests those bits and the case's guard. On a miss it invalidates compiled code and calls
 * executeAndSpecialize, which picks the case, creates any cached child, publishes it behind a
 * store-store fence and only then sets the bit. getFactories hands all ten singletons to the
 * caller in one list.
 */
package com.oracle.graal.python.builtins.objects.typing;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.TypingModuleBuiltins;
import com.oracle.graal.python.builtins.modules.TypingModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.types.GenericTypeNodes;
import com.oracle.graal.python.builtins.objects.types.GenericTypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.runtime.IndirectCallData;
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
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Outer holder for the per-builtin factories; it keeps no state of its own, and its only entry
 * point for callers is getFactories at the end.
 */
@GeneratedBy(TypeAliasTypeBuiltins.class)
public final class TypeAliasTypeBuiltinsFactory {

    /**
     * Factory for the constructor node, whose four operands come from ReadArgumentNode children
     * rather than from execute parameters, unlike every other factory in this class.
     */
    @GeneratedBy(TypeAliasTypeBuiltins.TypeAliasTypeNode.class)
    static final class TypeAliasTypeNodeFactory implements NodeFactory<TypeAliasTypeBuiltins.TypeAliasTypeNode> {

        /**
         * Sole instance: the constructor is private, so getInstance always returns this object and
         * getFactories lists it once.
         */
        private static final TypeAliasTypeNodeFactory TYPE_ALIAS_TYPE_NODE_FACTORY_INSTANCE = new TypeAliasTypeNodeFactory();

        private TypeAliasTypeNodeFactory() {
        }

        @Override
        public Class<TypeAliasTypeBuiltins.TypeAliasTypeNode> getNodeClass() {
            return TypeAliasTypeBuiltins.TypeAliasTypeNode.class;
        }

        /**
         * Four ReadArgumentNode entries, one for each of the four child fields arguments0_ to
         * arguments3_ that execute evaluates in order before dispatching.
         */
        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return List.of(
                        ReadArgumentNode.class,
                        ReadArgumentNode.class,
                        ReadArgumentNode.class,
                        ReadArgumentNode.class);
        }

        /**
         * Only one creation form exists, taking a single ReadArgumentNode array, which createNode
         * below checks for.
         */
        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(
                                    ReadArgumentNode[].class));
        }

        @Override
        public TypeAliasTypeBuiltins.TypeAliasTypeNode createNode(java.lang.Object... arguments) {
            // Accepts exactly one argument that is null or a ReadArgumentNode array; for example
            // two arrays, or a String, fall through to the IllegalArgumentException. A null array
            // gets through and leaves all four children null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return TypeAliasTypeNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TypeAliasTypeBuiltins.TypeAliasTypeNode> getInstance() {
            return TYPE_ALIAS_TYPE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, as the NeverDefault annotation promises to callers that cache the
         * result.
         */
        @NeverDefault
        public static TypeAliasTypeBuiltins.TypeAliasTypeNode create(ReadArgumentNode[] arguments) {
            return new TypeAliasTypeNodeFactory.TypeAliasTypeNodeGen(arguments);
        }

        /**
         * Specialized constructor node. Its single state_0_ int is shared: bit 0 marks
         * newTypeAliasType active, bits 1 to 16 and 17 to 19 hold the inlined
         * CheckTypeParamsNode's two state ranges, and bits 20 to 31 hold the inlined CallerNode.
         * That is 1 + 16 + 3 + 12 = 32 bits, filling the int exactly, so adding any further
         * inlined state here would need a second field.
         */
        @GeneratedBy(TypeAliasTypeBuiltins.TypeAliasTypeNode.class)
        static final class TypeAliasTypeNodeGen extends TypeAliasTypeBuiltins.TypeAliasTypeNode {

            /**
             * One updater over state_0_ from which the sub-updaters below carve disjoint bit
             * ranges; overlapping ranges would let one inlined node corrupt another's state.
             */
            private static final InlineSupport.StateField STATE_0_TypeAliasTypeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static and shared by every instance of this node: the inlined check keeps no data of
             * its own and instead reads and writes state bits 1 to 19 and the two checkNode
             * reference fields of whichever node is passed to it as inlining target.
             */
            private static final TypeAliasTypeBuiltins.TypeAliasTypeNode.CheckTypeParamsNode INLINED_CHECK_NODE_ = TypeAliasTypeBuiltinsFactory.TypeAliasTypeNodeFactory.CheckTypeParamsNodeGen.inline(
                        InlineSupport.InlineTarget.create(TypeAliasTypeBuiltins.TypeAliasTypeNode.CheckTypeParamsNode.class,
                                    STATE_0_TypeAliasTypeNode_UPDATER.subUpdater(1, 16),
                                    STATE_0_TypeAliasTypeNode_UPDATER.subUpdater(17, 3),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkNode__field2_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkNode__field3_", Node.class)));
            /**
             * Inlined caller lookup placed in bits 20 to 31 plus six reference fields; the field
             * names given as strings must match the declared fields below exactly, or the handle
             * creation fails when the class initializes.
             */
            private static final TypingModuleBuiltins.CallerNode INLINED_CALLER_NODE_ = TypingModuleBuiltinsFactory.CallerNodeGen.inline(
                        InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallerNode.class,
                                    STATE_0_TypeAliasTypeNode_UPDATER.subUpdater(20, 12),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field1_", PyObjectCallMethodObjArgs.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field2_", GetDictIfExistsNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field3_", DynamicObject.PutNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field4_", DynamicObject.SetShapeFlagsNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field5_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field6_", ReadFrameNode.class)));

            /**
             * Operand readers; a null entry here, possible when createNode got null or a short
             * array, would fail with a NullPointerException on the first execute.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            /**
             * CompilationFinal, so compiled code folds these bits as constants; any change must
             * follow transferToInterpreterAndInvalidate, which is why execute calls it before
             * executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * This and the following reference fields are written only through the InlineSupport
             * handles created above, not by direct assignment; the annotations mark them as
             * touched that way.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node checkNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private PyObjectCallMethodObjArgs callerNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode callerNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode callerNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode callerNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node callerNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private ReadFrameNode callerNode__field6_;
            /**
             * Stays null until the first specialization; execute checks it for null as well as
             * checking bit 0 before using it.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private TypeAliasTypeNodeGen(ReadArgumentNode[] arguments) {
                // Each slot is filled only when the array is long enough; an array of length 2
                // sets arguments0_ and arguments1_ and leaves the last two children null.
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                TypeAliasTypeBuiltins.TypeAliasTypeNode.CheckTypeParamsNode checkNode__ = INLINED_CHECK_NODE_;
                TypingModuleBuiltins.CallerNode callerNode__ = INLINED_CALLER_NODE_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                if ((state_0 & 0b1) != 0)/* is-active newTypeAliasType(VirtualFrame, Object, Object, Object, Object, Node, CheckTypeParamsNode, CallerNode, GetInstanceShape)*/ {
                    if (arguments1Value_ instanceof TruffleString) {
                        TruffleString arguments1Value__ = (TruffleString) arguments1Value_;
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                        if (getInstanceShape__ != null) {
                            // The node itself serves as inlining target, because the inlined check
                            // and caller nodes keep their fields in this class.
                            Node inliningTarget__ = this;
                            return TypeAliasTypeBuiltins.TypeAliasTypeNode.newTypeAliasType(frameValue, arguments0Value_, arguments1Value__, arguments2Value_, arguments3Value_, inliningTarget__, checkNode__, callerNode__, getInstanceShape__);
                        }
                    }
                }
                // Leaving compiled code here is required so the new state bit set by
                // executeAndSpecialize becomes visible to later compilations.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * The only accepted case is a TruffleString second argument; for instance an int name
             * passes no guard and raises UnsupportedSpecializationException carrying the four
             * children and their values. Other argument types are not checked here.
             */
            private PTypeAliasType executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof TruffleString) {
                    TruffleString arguments1Value_ = (TruffleString) arguments1Value;
                    inliningTarget__ = this;
                    // insert adopts the new GetInstanceShape node into this tree before it is
                    // stored into the field.
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                    // Enforces the NeverDefault contract: a null cache value would leave the
                    // execute fast path failing its null check on every call.
                    Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the fully built child visible before the field write, so a thread that
                    // sees the field or bit 0 also sees an initialized node.
                    VarHandle.storeStoreFence();
                    this.getInstanceShape_ = getInstanceShape__;
                    // The bit is set after the child is stored, keeping the rule that bit 0
                    // implies getInstanceShape_ is ready.
                    state_0 = state_0_ = state_0 | 0b1;
                    // Passes the static inlined nodes directly and this node as their target,
                    // matching the arguments the fast path in execute uses.
                    return TypeAliasTypeBuiltins.TypeAliasTypeNode.newTypeAliasType(frameValue, arguments0Value, arguments1Value_, arguments2Value, arguments3Value, inliningTarget__, INLINED_CHECK_NODE_, INLINED_CALLER_NODE_, getInstanceShape__);
                }
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value);
            }
        }

        /**
         * Offers only an inline form: the caller must supply a 16-bit state, a 3-bit state and two
         * Node references, in exactly the order read by the Inlined constructor through indices 0
         * to 3.
         */
        @GeneratedBy(TypeAliasTypeBuiltins.TypeAliasTypeNode.CheckTypeParamsNode.class)
        static final class CheckTypeParamsNodeGen {

            @NeverDefault
            public static TypeAliasTypeBuiltins.TypeAliasTypeNode.CheckTypeParamsNode inline(
                        @InlineSupport.RequiredField(bits = 16, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
                // Each call makes a new Inlined bound to the given target; the constructor node
                // above calls it once for its static field.
                return new Inlined(target);
            }

            @GeneratedBy(TypeAliasTypeBuiltins.TypeAliasTypeNode.CheckTypeParamsNode.class)
            @DenyReplace
            private static final class Inlined extends TypeAliasTypeBuiltins.TypeAliasTypeNode.CheckTypeParamsNode implements UnadoptableNode {

                /**
                 * Own 16-bit range: bit 0b1 doDefault, 0b10 doTuple, 0b100 marks the tuple check
                 * as initialized, 0b1000 doError, and bits 4 to 15 belong to
                 * EnsureManagedTupleNode.
                 */
                private final InlineSupport.StateField state_0_;
                /**
                 * 3-bit range used entirely by the inlined PyTupleCheckNode.
                 */
                private final InlineSupport.StateField state_1_;
                private final InlineSupport.ReferenceField<Node> tuple_ensureManagedTupleNode__field1_;
                private final InlineSupport.ReferenceField<Node> tuple_ensureManagedTupleNode__field2_;
                private final PyTupleCheckNode tuple_tupleCheckNode_;
                private final TupleNodes.EnsureManagedTupleNode tuple_ensureManagedTupleNode_;

                /**
                 * Wires nested nodes into the host's bits: the tuple check takes bits 0 to 2 of
                 * the 3-bit range, host bits 17 to 19, and the managed-tuple node takes bits 4 to
                 * 15 of the 16-bit range, host bits 5 to 16. The node's own four case bits are
                 * therefore host bits 1 to 4.
                 */
                private Inlined(InlineSupport.InlineTarget target) {
                    // Rejects at assertion time a target built for a different class, which would
                    // have a state layout that does not match the reads below.
                    assert target.getTargetClass().isAssignableFrom(TypeAliasTypeBuiltins.TypeAliasTypeNode.CheckTypeParamsNode.class);
                    this.state_0_ = target.getState(0, 16);
                    this.state_1_ = target.getState(1, 3);
                    this.tuple_ensureManagedTupleNode__field1_ = target.getReference(2, Node.class);
                    this.tuple_ensureManagedTupleNode__field2_ = target.getReference(3, Node.class);
                    this.tuple_tupleCheckNode_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                                    this.state_1_.subUpdater(0, 3)));
                    this.tuple_ensureManagedTupleNode_ = TupleNodesFactory.EnsureManagedTupleNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.EnsureManagedTupleNode.class,
                                    this.state_0_.subUpdater(4, 12),
                                    this.tuple_ensureManagedTupleNode__field1_,
                                    this.tuple_ensureManagedTupleNode__field2_));
                }

                /**
                 * True only for a value no earlier case would take. A no-value argument yields
                 * false while doDefault is still inactive, and so does any argument while doTuple
                 * is inactive and the tuple check is uninitialized, null or passes. A check is
                 * skipped once its case is active because execute already tried that case.
                 */
                private boolean fallbackGuard_(int state_0, Node arg0Value, Object arg1Value) {
                    if ((state_0 & 0b1) == 0   && PGuards.isNoValue(arg1Value)) {
                        return false;
                    }
                    PyTupleCheckNode tupleCheckNode__ = this.tuple_tupleCheckNode_;
                    // When the tuple check has not been initialized its state cannot be trusted,
                    // so the guard returns false and leaves the value to specialization instead of
                    // sending it to doError.
                    if ((state_0 & 0b10) == 0 /* is-single-active Tuple(Object, Node, PyTupleCheck, EnsureManagedTuple) */ && ((state_0 & 0b100) == 0   || tupleCheckNode__ == null || tupleCheckNode__.execute(arg0Value, arg1Value))) {
                        return false;
                    }
                    return true;
                }

                @Override
                PTuple execute(Node arg0Value, Object arg1Value) {
                    // State is read from the host passed in, not from this shared object.
                    int state_0 = state_0_.get(arg0Value);
                    // Mask 0b1011 leaves out 0b100, which only records that the tuple check is
                    // initialized and selects no case.
                    if ((state_0 & 0b1011) != 0 /* is-active doDefault(Object), doTuple(Object, PyTupleCheck, EnsureManagedTuple), doError(Object, Node) */) {
                        // Tried first, so a no-value argument always goes to doDefault once that
                        // case is active, before any tuple check runs.
                        if ((state_0 & 0b1) != 0   && PGuards.isNoValue(arg1Value)) {
                            return doDefault(arg1Value);
                        }
                        if ((state_0 & 0b10) != 0 /* is-single-active Tuple(Object, Node, PyTupleCheck, EnsureManagedTuple) */ && (tuple_tupleCheckNode_.execute(arg0Value, arg1Value))) {
                            // Asserts that all inlined fields resolve on this host node before
                            // doTuple uses them.
                            assert InlineSupport.validate(arg0Value, this.state_1_, this.state_0_, this.tuple_ensureManagedTupleNode__field1_, this.tuple_ensureManagedTupleNode__field2_);
                            return doTuple(arg0Value, arg1Value, tuple_tupleCheckNode_, tuple_ensureManagedTupleNode_);
                        }
                        if ((state_0 & 0b1000) != 0 /* is-single-active Error(Object, Node) */) {
                            Node inliningTarget__ = arg0Value;
                            // Without this guard an input that a not-yet-active earlier case would
                            // handle, such as a tuple while only doError is active, would go to
                            // doError instead of to specialization.
                            if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                                return doError(arg1Value, inliningTarget__);
                            }
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(arg0Value, arg1Value);
                }

                @SuppressWarnings("unused")
                private PTuple executeAndSpecialize(Node arg0Value, Object arg1Value) {
                    int state_0 = state_0_.get(arg0Value);
                    if (PGuards.isNoValue(arg1Value)) {
                        // The state is written back to the host at once, before doDefault runs, so
                        // a reentrant call sees the case as active.
                        state_0 = state_0 | 0b1;
                        state_0_.set(arg0Value, state_0);
                        return doDefault(arg1Value);
                    }
                    {
                        boolean Tuple_duplicateFound_ = false;
                        // When doTuple is already active, a value that passes the check just
                        // reuses it without changing any bits.
                        if ((state_0 & 0b10) != 0 /* is-not-single-active Tuple(Object, Node, PyTupleCheck, EnsureManagedTuple) */) {
                            if (tuple_tupleCheckNode_.execute(arg0Value, arg1Value)) {
                                Tuple_duplicateFound_ = true;
                            }
                        }
                        if (!Tuple_duplicateFound_) {
                            // The initialized bit is set before the tuple check first runs, so the
                            // check's own state bits count as valid from then on.
                            if ((state_0 & 0b100) == 0) {
                                state_0_.set(arg0Value, state_0 |= 0b100);
                            }
                            if (tuple_tupleCheckNode_.execute(arg0Value, arg1Value)) {
                                // The first tuple seen sets 0b10, turning doTuple on for the fast
                                // path.
                                if ((state_0 & 0b10) == 0) {
                                    state_0 |= 0b10;
                                    state_0_.set(arg0Value, state_0);
                                    Tuple_duplicateFound_ = true;
                                }
                            }
                        }
                        if (Tuple_duplicateFound_) {
                            // The state is compared before and after so the host field is written
                            // only when a bit actually changed.
                            int state_0_before_ = state_0;
                            state_0 |= 0b10;
                            if (state_0_before_ != state_0) {
                                state_0_.set(arg0Value, state_0);
                            }
                            assert InlineSupport.validate(arg0Value, this.state_1_, this.state_0_, this.tuple_ensureManagedTupleNode__field1_, this.tuple_ensureManagedTupleNode__field2_);
                            return doTuple(arg0Value, arg1Value, tuple_tupleCheckNode_, tuple_ensureManagedTupleNode_);
                        }
                    }
                    Node inliningTarget__ = null;
                    inliningTarget__ = arg0Value;
                    // Any value that is neither no-value nor a tuple by the check sets 0b1000;
                    // once set, execute reaches doError only through fallbackGuard_.
                    state_0 = state_0 | 0b1000;
                    state_0_.set(arg0Value, state_0);
                    return doError(arg1Value, inliningTarget__);
                }

            }

        }

    }

    /**
     * Getter for the alias name with a single stateless case: a PTypeAliasType goes to doName, and
     * any other receiver raises UnsupportedSpecializationException.
     */
    @GeneratedBy(TypeAliasTypeBuiltins.GetNameNode.class)
    public static final class GetNameNodeFactory implements NodeFactory<TypeAliasTypeBuiltins.GetNameNode> {

        private static final GetNameNodeFactory GET_NAME_NODE_FACTORY_INSTANCE = new GetNameNodeFactory();

        private GetNameNodeFactory() {
        }

        @Override
        public Class<TypeAliasTypeBuiltins.GetNameNode> getNodeClass() {
            return TypeAliasTypeBuiltins.GetNameNode.class;
        }

        /**
         * One Node entry, for the single receiver operand that the caller passes to execute
         * directly.
         */
        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return List.of(
                        Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        /**
         * Takes no creation arguments; any non-empty array raises IllegalArgumentException.
         */
        @Override
        public TypeAliasTypeBuiltins.GetNameNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return GetNameNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TypeAliasTypeBuiltins.GetNameNode> getInstance() {
            return GET_NAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TypeAliasTypeBuiltins.GetNameNode create() {
            return new TypeAliasTypeBuiltinsFactory.GetNameNodeFactory.GetNameNodeGen();
        }

        @GeneratedBy(TypeAliasTypeBuiltins.GetNameNode.class)
        public static final class GetNameNodeGen extends TypeAliasTypeBuiltins.GetNameNode {

            private GetNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PTypeAliasType) {
                    PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                    return TypeAliasTypeBuiltins.GetNameNode.doName(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Passes null for the children because the operand arrives as a parameter, not
                // from a child node.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Getter for type params with two cases split on whether typeParams is null: bit 0b1 for
     * doTypeParams and 0b10 for doEmpty.
     */
    @GeneratedBy(TypeAliasTypeBuiltins.GetTypeParamsNode.class)
    public static final class GetTypeParamsNodeFactory implements NodeFactory<TypeAliasTypeBuiltins.GetTypeParamsNode> {

        private static final GetTypeParamsNodeFactory GET_TYPE_PARAMS_NODE_FACTORY_INSTANCE = new GetTypeParamsNodeFactory();

        private GetTypeParamsNodeFactory() {
        }

        @Override
        public Class<TypeAliasTypeBuiltins.GetTypeParamsNode> getNodeClass() {
            return TypeAliasTypeBuiltins.GetTypeParamsNode.class;
        }

        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return List.of(
                        Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public TypeAliasTypeBuiltins.GetTypeParamsNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return GetTypeParamsNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TypeAliasTypeBuiltins.GetTypeParamsNode> getInstance() {
            return GET_TYPE_PARAMS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TypeAliasTypeBuiltins.GetTypeParamsNode create() {
            return new TypeAliasTypeBuiltinsFactory.GetTypeParamsNodeFactory.GetTypeParamsNodeGen();
        }

        @GeneratedBy(TypeAliasTypeBuiltins.GetTypeParamsNode.class)
        public static final class GetTypeParamsNodeGen extends TypeAliasTypeBuiltins.GetTypeParamsNode {

            @CompilerDirectives.CompilationFinal private int state_0_;

            private GetTypeParamsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // A zero state means nothing is specialized yet, so every first call goes through
                // executeAndSpecialize.
                if (state_0 != 0 /* is-active doTypeParams(PTypeAliasType), doEmpty(PTypeAliasType, PythonLanguage) */) {
                    if (arg0Value instanceof PTypeAliasType) {
                        PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                        // Example: an alias without params first sets only 0b10; a later alias
                        // with params misses here, invalidates once and adds 0b1, after which both
                        // kinds run on the fast path.
                        if ((state_0 & 0b1) != 0   && arg0Value_.typeParams != null) {
                            return TypeAliasTypeBuiltins.GetTypeParamsNode.doTypeParams(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0   && arg0Value_.typeParams == null) {
                            // The language is looked up again on each call instead of being
                            // cached, and passed to doEmpty.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return TypeAliasTypeBuiltins.GetTypeParamsNode.doEmpty(arg0Value_, language__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * For a PTypeAliasType the two null tests cover every case, so only a receiver of
             * another type reaches the throw.
             */
            private PTuple executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTypeAliasType) {
                    PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                    if (arg0Value_.typeParams != null) {
                        state_0 = state_0_ = state_0 | 0b1;
                        return TypeAliasTypeBuiltins.GetTypeParamsNode.doTypeParams(arg0Value_);
                    }
                    PythonLanguage language__ = null;
                    if (arg0Value_.typeParams == null) {
                        language__ = PythonLanguage.get(this);
                        state_0 = state_0_ = state_0 | 0b10;
                        return TypeAliasTypeBuiltins.GetTypeParamsNode.doEmpty(arg0Value_, language__);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Getter for the alias value: a set value goes to doEvaluated, and a null value goes to
     * doEvaluate with a cached CallNode. Bits 0b1 and 0b10 mark the two cases.
     */
    @GeneratedBy(TypeAliasTypeBuiltins.GetValueNode.class)
    public static final class GetValueNodeFactory implements NodeFactory<TypeAliasTypeBuiltins.GetValueNode> {

        private static final GetValueNodeFactory GET_VALUE_NODE_FACTORY_INSTANCE = new GetValueNodeFactory();

        private GetValueNodeFactory() {
        }

        @Override
        public Class<TypeAliasTypeBuiltins.GetValueNode> getNodeClass() {
            return TypeAliasTypeBuiltins.GetValueNode.class;
        }

        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return List.of(
                        Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public TypeAliasTypeBuiltins.GetValueNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return GetValueNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TypeAliasTypeBuiltins.GetValueNode> getInstance() {
            return GET_VALUE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TypeAliasTypeBuiltins.GetValueNode create() {
            return new TypeAliasTypeBuiltinsFactory.GetValueNodeFactory.GetValueNodeGen();
        }

        @GeneratedBy(TypeAliasTypeBuiltins.GetValueNode.class)
        public static final class GetValueNodeGen extends TypeAliasTypeBuiltins.GetValueNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Created only on the first call that finds value null; stays null for nodes that only
             * ever see evaluated aliases.
             */
            @Child private CallNode evaluate_callNode_;

            private GetValueNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doEvaluated(PTypeAliasType), doEvaluate(VirtualFrame, PTypeAliasType, CallNode) */) {
                    if (arg0Value instanceof PTypeAliasType) {
                        PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                        if ((state_0 & 0b1) != 0   && arg0Value_.value != null) {
                            return TypeAliasTypeBuiltins.GetValueNode.doEvaluated(arg0Value_);
                        }
                        // Needs both the bit and a non-null child, and rechecks value because a
                        // different alias can reach this node.
                        if ((state_0 & 0b10) != 0 /* is-single-active Evaluate(VirtualFrame, PTypeAliasType, CallNode) */) {
                            CallNode callNode__ = this.evaluate_callNode_;
                            if (callNode__ != null) {
                                if (arg0Value_.value == null) {
                                    return TypeAliasTypeBuiltins.GetValueNode.doEvaluate(frameValue, arg0Value_, callNode__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            @SuppressWarnings("unused")
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTypeAliasType) {
                    PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                    if (arg0Value_.value != null) {
                        state_0 = state_0_ = state_0 | 0b1;
                        return TypeAliasTypeBuiltins.GetValueNode.doEvaluated(arg0Value_);
                    }
                    if (arg0Value_.value == null) {
                        // The CallNode is adopted, fenced and stored before bit 0b10 is set, so
                        // the fast path never finds the bit without the child.
                        CallNode callNode__ = this.insert((CallNode.create()));
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.evaluate_callNode_ = callNode__;
                        state_0 = state_0_ = state_0 | 0b10;
                        return TypeAliasTypeBuiltins.GetValueNode.doEvaluate(frameValue, arg0Value_, callNode__);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Getter for the module with three cases: module set goes to doModule, module null with
     * computeValue set goes to doComputed, and both null goes to doNone. Bits 0b1, 0b10 and 0b100
     * mark them in that order.
     */
    @GeneratedBy(TypeAliasTypeBuiltins.GetModuleNode.class)
    public static final class GetModuleNodeFactory implements NodeFactory<TypeAliasTypeBuiltins.GetModuleNode> {

        private static final GetModuleNodeFactory GET_MODULE_NODE_FACTORY_INSTANCE = new GetModuleNodeFactory();

        private GetModuleNodeFactory() {
        }

        @Override
        public Class<TypeAliasTypeBuiltins.GetModuleNode> getNodeClass() {
            return TypeAliasTypeBuiltins.GetModuleNode.class;
        }

        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return List.of(
                        Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public TypeAliasTypeBuiltins.GetModuleNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return GetModuleNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TypeAliasTypeBuiltins.GetModuleNode> getInstance() {
            return GET_MODULE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static com.oracle.graal.python.builtins.objects.typing.TypeAliasTypeBuiltins.GetModuleNode create() {
            return new com.oracle.graal.python.builtins.objects.typing.TypeAliasTypeBuiltinsFactory.GetModuleNodeFactory.GetModuleNodeGen();
        }

        @GeneratedBy(TypeAliasTypeBuiltins.GetModuleNode.class)
        public static final class GetModuleNodeGen extends TypeAliasTypeBuiltins.GetModuleNode {

            /**
             * Updater on ComputedData's field, not on this class, so the get-item node's state
             * lives in the separate ComputedData child; ComputedData's own lookup is used to build
             * the handles.
             */
            private static final InlineSupport.StateField COMPUTED_GET_MODULE_NODE_COMPUTED_STATE_0_UPDATER = InlineSupport.StateField.create(ComputedData.lookup_(), "computed_state_0_");
            /**
             * Inlined PyObjectGetItem using bits 0 to 3 of ComputedData's state and its four
             * reference fields; the names in the strings must match the fields declared in
             * ComputedData.
             */
            private static final PyObjectGetItem INLINED_COMPUTED_GET_ITEM_NODE_ = PyObjectGetItemNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectGetItem.class,
                                    COMPUTED_GET_MODULE_NODE_COMPUTED_STATE_0_UPDATER.subUpdater(0, 4),
                                    InlineSupport.ReferenceField.create(ComputedData.lookup_(), "computed_getItemNode__field1_", ListBuiltins.GetItemNode.class),
                                    InlineSupport.ReferenceField.create(ComputedData.lookup_(), "computed_getItemNode__field2_", TupleBuiltins.GetItemNode.class),
                                    InlineSupport.ReferenceField.create(ComputedData.lookup_(), "computed_getItemNode__field3_", DictBuiltins.GetItemNode.class),
                                    InlineSupport.ReferenceField.create(ComputedData.lookup_(), "computed_getItemNode__field4_", Node.class)));

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Holds the inlined get-item data and also serves as the inlining target for
             * doComputed; it is null until that case is first taken.
             */
            @Child private ComputedData computed_cache;

            private GetModuleNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doModule(PTypeAliasType), doComputed(VirtualFrame, PTypeAliasType, Node, PyObjectGetItem), doNone(PTypeAliasType) */) {
                    if (arg0Value instanceof PTypeAliasType) {
                        PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                        if ((state_0 & 0b1) != 0   && arg0Value_.module != null) {
                            return TypeAliasTypeBuiltins.GetModuleNode.doModule(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0 /* is-single-active Computed(VirtualFrame, PTypeAliasType, Node, PyObjectGetItem) */) {
                            ComputedData s1_ = this.computed_cache;
                            if (s1_ != null) {
                                if (arg0Value_.module == null) {
                                    if (arg0Value_.computeValue != null) {
                                        // The target is the ComputedData child, not this node,
                                        // because the inlined get-item fields are declared there;
                                        // passing this would not match the handles.
                                        Node inliningTarget__ = s1_;
                                        PyObjectGetItem getItemNode__ = INLINED_COMPUTED_GET_ITEM_NODE_;
                                        return TypeAliasTypeBuiltins.GetModuleNode.doComputed(frameValue, arg0Value_, inliningTarget__, getItemNode__);
                                    }
                                }
                            }
                        }
                        // Tried after doComputed so a null module is split on computeValue; both
                        // nulls are required for doNone.
                        if ((state_0 & 0b100) != 0   && arg0Value_.module == null) {
                            if (arg0Value_.computeValue == null) {
                                return TypeAliasTypeBuiltins.GetModuleNode.doNone(arg0Value_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            @SuppressWarnings("unused")
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTypeAliasType) {
                    PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                    if (arg0Value_.module != null) {
                        state_0 = state_0_ = state_0 | 0b1;
                        return TypeAliasTypeBuiltins.GetModuleNode.doModule(arg0Value_);
                    }
                    Node inliningTarget__ = null;
                    PyObjectGetItem getItemNode__ = null;
                    if (arg0Value_.module == null) {
                        if (arg0Value_.computeValue != null) {
                            // A new ComputedData is inserted, fenced and stored before bit 0b10,
                            // which keeps the rule that the bit implies computed_cache is ready.
                            ComputedData s1_ = (this.insert(new ComputedData()));
                            inliningTarget__ = s1_;
                            getItemNode__ = INLINED_COMPUTED_GET_ITEM_NODE_;
                            VarHandle.storeStoreFence();
                            this.computed_cache = s1_;
                            state_0 = state_0_ = state_0 | 0b10;
                            return TypeAliasTypeBuiltins.GetModuleNode.doComputed(frameValue, arg0Value_, inliningTarget__, getItemNode__);
                        }
                    }
                    // Reached only when computeValue is null, since the branch above returned for
                    // every non-null computeValue with a null module.
                    if (arg0Value_.module == null) {
                        if (arg0Value_.computeValue == null) {
                            state_0 = state_0_ = state_0 | 0b100;
                            return TypeAliasTypeBuiltins.GetModuleNode.doNone(arg0Value_);
                        }
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Holder node for the per-instance state and children of the inlined PyObjectGetItem
             * used by doComputed; it cannot be replaced.
             */
            @GeneratedBy(TypeAliasTypeBuiltins.GetModuleNode.class)
            @DenyReplace
            private static final class ComputedData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Written only through the static updater above, using four bits.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int computed_state_0_;
                @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode computed_getItemNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode computed_getItemNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode computed_getItemNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node computed_getItemNode__field4_;

                ComputedData() {
                }

                /**
                 * Gives the outer node's handle creation a lookup with access to these private
                 * fields.
                 */
                private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                    return java.lang.invoke.MethodHandles.lookup();
                }
            }
        }

    }

    /**
     * Getter for parameters: non-null typeParams goes to doTypeParams with an inlined
     * UnpackTypeVarTuplesNode, and null typeParams goes to doEmpty with the language. Bits 0b1 and
     * 0b10 mark the two cases.
     */
    @GeneratedBy(TypeAliasTypeBuiltins.GetParametersNode.class)
    public static final class GetParametersNodeFactory implements NodeFactory<TypeAliasTypeBuiltins.GetParametersNode> {

        private static final GetParametersNodeFactory GET_PARAMETERS_NODE_FACTORY_INSTANCE = new GetParametersNodeFactory();

        private GetParametersNodeFactory() {
        }

        @Override
        public Class<TypeAliasTypeBuiltins.GetParametersNode> getNodeClass() {
            return TypeAliasTypeBuiltins.GetParametersNode.class;
        }

        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return List.of(
                        Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public TypeAliasTypeBuiltins.GetParametersNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return GetParametersNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TypeAliasTypeBuiltins.GetParametersNode> getInstance() {
            return GET_PARAMETERS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TypeAliasTypeBuiltins.GetParametersNode create() {
            return new TypeAliasTypeBuiltinsFactory.GetParametersNodeFactory.GetParametersNodeGen();
        }

        @GeneratedBy(TypeAliasTypeBuiltins.GetParametersNode.class)
        public static final class GetParametersNodeGen extends TypeAliasTypeBuiltins.GetParametersNode {

            /**
             * Points at TypeParamsData's state field, so the unpack node's data lives in that
             * child rather than in this node.
             */
            private static final InlineSupport.StateField TYPE_PARAMS_GET_PARAMETERS_NODE_TYPE_PARAMS_STATE_0_UPDATER = InlineSupport.StateField.create(TypeParamsData.lookup_(),
                        "typeParams_state_0_");
            /**
             * The unpack node takes bits 0 to 25 of TypeParamsData's state and ten reference
             * fields; the field names here must match the declarations in TypeParamsData.
             */
            private static final TypingModuleBuiltins.UnpackTypeVarTuplesNode INLINED_TYPE_PARAMS_UNPACK_TYPE_VAR_TUPLES_NODE_ = TypingModuleBuiltinsFactory.UnpackTypeVarTuplesNodeGen.inline(
                        InlineSupport.InlineTarget.create(TypingModuleBuiltins.UnpackTypeVarTuplesNode.class,
                                    TYPE_PARAMS_GET_PARAMETERS_NODE_TYPE_PARAMS_STATE_0_UPDATER.subUpdater(0, 26),
                                    InlineSupport.ReferenceField.create(TypeParamsData.lookup_(), "typeParams_unpackTypeVarTuplesNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(TypeParamsData.lookup_(), "typeParams_unpackTypeVarTuplesNode__field2_", Node.class),
                                    InlineSupport.ReferenceField.create(TypeParamsData.lookup_(), "typeParams_unpackTypeVarTuplesNode__field3_", Node.class),
                                    InlineSupport.ReferenceField.create(TypeParamsData.lookup_(), "typeParams_unpackTypeVarTuplesNode__field4_", Node.class),
                                    InlineSupport.ReferenceField.create(TypeParamsData.lookup_(), "typeParams_unpackTypeVarTuplesNode__field5_", Node.class),
                                    InlineSupport.ReferenceField.create(TypeParamsData.lookup_(), "typeParams_unpackTypeVarTuplesNode__field6_", IndirectCallData.BoundaryCallData.class),
                                    InlineSupport.ReferenceField.create(TypeParamsData.lookup_(), "typeParams_unpackTypeVarTuplesNode__field7_", ListBuiltins.GetItemNode.class),
                                    InlineSupport.ReferenceField.create(TypeParamsData.lookup_(), "typeParams_unpackTypeVarTuplesNode__field8_", TupleBuiltins.GetItemNode.class),
                                    InlineSupport.ReferenceField.create(TypeParamsData.lookup_(), "typeParams_unpackTypeVarTuplesNode__field9_", DictBuiltins.GetItemNode.class),
                                    InlineSupport.ReferenceField.create(TypeParamsData.lookup_(), "typeParams_unpackTypeVarTuplesNode__field10_", Node.class)));

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until the first alias with type params is seen; it is the inlining target for
             * doTypeParams.
             */
            @Child private TypeParamsData typeParams_cache;

            private GetParametersNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doTypeParams(VirtualFrame, PTypeAliasType, Node, UnpackTypeVarTuplesNode), doEmpty(PTypeAliasType, PythonLanguage) */) {
                    if (arg0Value instanceof PTypeAliasType) {
                        PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                        if ((state_0 & 0b1) != 0 /* is-single-active TypeParams(VirtualFrame, PTypeAliasType, Node, UnpackTypeVarTuplesNode) */) {
                            TypeParamsData s0_ = this.typeParams_cache;
                            if (s0_ != null) {
                                if (arg0Value_.typeParams != null) {
                                    // The child, not this node, is the target, because the unpack
                                    // node's fields are declared in TypeParamsData.
                                    Node inliningTarget__ = s0_;
                                    TypingModuleBuiltins.UnpackTypeVarTuplesNode unpackTypeVarTuplesNode__ = INLINED_TYPE_PARAMS_UNPACK_TYPE_VAR_TUPLES_NODE_;
                                    return TypeAliasTypeBuiltins.GetParametersNode.doTypeParams(frameValue, arg0Value_, inliningTarget__, unpackTypeVarTuplesNode__);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0   && arg0Value_.typeParams == null) {
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return TypeAliasTypeBuiltins.GetParametersNode.doEmpty(arg0Value_, language__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private PTuple executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTypeAliasType) {
                    PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                    Node inliningTarget__ = null;
                    TypingModuleBuiltins.UnpackTypeVarTuplesNode unpackTypeVarTuplesNode__ = null;
                    if (arg0Value_.typeParams != null) {
                        // Adopted, fenced and stored before bit 0b1, so the fast path's null check
                        // on typeParams_cache passes whenever the bit is set.
                        TypeParamsData s0_ = (this.insert(new TypeParamsData()));
                        inliningTarget__ = s0_;
                        unpackTypeVarTuplesNode__ = INLINED_TYPE_PARAMS_UNPACK_TYPE_VAR_TUPLES_NODE_;
                        VarHandle.storeStoreFence();
                        this.typeParams_cache = s0_;
                        state_0 = state_0_ = state_0 | 0b1;
                        return TypeAliasTypeBuiltins.GetParametersNode.doTypeParams(frameValue, arg0Value_, inliningTarget__, unpackTypeVarTuplesNode__);
                    }
                    PythonLanguage language__ = null;
                    // Always true at this point, since the non-null case returned above; only
                    // non-alias receivers reach the throw.
                    if (arg0Value_.typeParams == null) {
                        language__ = PythonLanguage.get(this);
                        state_0 = state_0_ = state_0 | 0b10;
                        return TypeAliasTypeBuiltins.GetParametersNode.doEmpty(arg0Value_, language__);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Holder for the inlined unpack node's 26 state bits and ten children, kept apart from
             * the parent so the parent only needs a single reference field.
             */
            @GeneratedBy(TypeAliasTypeBuiltins.GetParametersNode.class)
            @DenyReplace
            private static final class TypeParamsData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int typeParams_state_0_;
                @Child @InlineSupport.UnsafeAccessedField private Node typeParams_unpackTypeVarTuplesNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node typeParams_unpackTypeVarTuplesNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node typeParams_unpackTypeVarTuplesNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node typeParams_unpackTypeVarTuplesNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node typeParams_unpackTypeVarTuplesNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData typeParams_unpackTypeVarTuplesNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode typeParams_unpackTypeVarTuplesNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode typeParams_unpackTypeVarTuplesNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode typeParams_unpackTypeVarTuplesNode__field9_;
                @Child @InlineSupport.UnsafeAccessedField private Node typeParams_unpackTypeVarTuplesNode__field10_;

                TypeParamsData() {
                }

                /**
                 * Gives the outer node's static handle setup a lookup with access to these private
                 * fields.
                 */
                private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                    return java.lang.invoke.MethodHandles.lookup();
                }
            }
        }

    }

    /**
     * Package-private factory for repr with one case: a PTypeAliasType goes to the static repr
     * method, and other receivers raise UnsupportedSpecializationException.
     */
    @GeneratedBy(TypeAliasTypeBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<TypeAliasTypeBuiltins.ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<TypeAliasTypeBuiltins.ReprNode> getNodeClass() {
            return TypeAliasTypeBuiltins.ReprNode.class;
        }

        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return List.of(
                        Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public TypeAliasTypeBuiltins.ReprNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return ReprNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private like its factory, unlike the public getters of most other factories
         * here; getFactories still exposes the instance.
         */
        static NodeFactory<TypeAliasTypeBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TypeAliasTypeBuiltins.ReprNode create() {
            return new TypeAliasTypeBuiltinsFactory.ReprNodeFactory.ReprNodeGen();
        }

        @GeneratedBy(TypeAliasTypeBuiltins.ReprNode.class)
        static final class ReprNodeGen extends TypeAliasTypeBuiltins.ReprNode {

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PTypeAliasType) {
                    PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                    return TypeAliasTypeBuiltins.ReprNode.repr(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for reduce with one stateless case that passes a PTypeAliasType to the static reduce
     * method.
     */
    @GeneratedBy(TypeAliasTypeBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<TypeAliasTypeBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<TypeAliasTypeBuiltins.ReduceNode> getNodeClass() {
            return TypeAliasTypeBuiltins.ReduceNode.class;
        }

        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return List.of(
                        Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public TypeAliasTypeBuiltins.ReduceNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return ReduceNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TypeAliasTypeBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TypeAliasTypeBuiltins.ReduceNode create() {
            return new TypeAliasTypeBuiltinsFactory.ReduceNodeFactory.ReduceNodeGen();
        }

        @GeneratedBy(TypeAliasTypeBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends TypeAliasTypeBuiltins.ReduceNode {

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // No state or cached child: each call does only the instanceof test, and a
                // mismatch leaves compiled code before throwing.
                if (arg0Value instanceof PTypeAliasType) {
                    PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                    return TypeAliasTypeBuiltins.ReduceNode.reduce(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the `|` operator. Neither operand is type-checked here; both go on to union
     * together with a cached UnionTypeOrNode.
     */
    @GeneratedBy(TypeAliasTypeBuiltins.OrNode.class)
    static final class OrNodeFactory implements NodeFactory<TypeAliasTypeBuiltins.OrNode> {

        private static final OrNodeFactory OR_NODE_FACTORY_INSTANCE = new OrNodeFactory();

        private OrNodeFactory() {
        }

        @Override
        public Class<TypeAliasTypeBuiltins.OrNode> getNodeClass() {
            return TypeAliasTypeBuiltins.OrNode.class;
        }

        /**
         * Two Node entries, for the left and right operands passed straight to execute.
         */
        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public TypeAliasTypeBuiltins.OrNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return OrNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TypeAliasTypeBuiltins.OrNode> getInstance() {
            return OR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TypeAliasTypeBuiltins.OrNode create() {
            return new TypeAliasTypeBuiltinsFactory.OrNodeFactory.OrNodeGen();
        }

        @GeneratedBy(TypeAliasTypeBuiltins.OrNode.class)
        static final class OrNodeGen extends TypeAliasTypeBuiltins.OrNode {

            /**
             * Bit 0b1 is set once unionTypeOrNode_ has been created; there is only one case.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private GenericTypeNodes.UnionTypeOrNode unionTypeOrNode_;

            private OrNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active union(VirtualFrame, Object, Object, UnionTypeOrNode) */) {
                    GenericTypeNodes.UnionTypeOrNode unionTypeOrNode__ = this.unionTypeOrNode_;
                    // Checking the child too means a call that sees the bit before the child's
                    // store falls back to specialization rather than using null.
                    if (unionTypeOrNode__ != null) {
                        return TypeAliasTypeBuiltins.OrNode.union(frameValue, arg0Value, arg1Value, unionTypeOrNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Always succeeds, for any pair of operands: it creates the union node, fences, stores
             * and sets the bit, so no UnsupportedSpecializationException can come from here.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                GenericTypeNodes.UnionTypeOrNode unionTypeOrNode__ = this.insert((GenericTypeNodesFactory.UnionTypeOrNodeGen.create()));
                Objects.requireNonNull(unionTypeOrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.unionTypeOrNode_ = unionTypeOrNode__;
                state_0 = state_0_ = state_0 | 0b1;
                return TypeAliasTypeBuiltins.OrNode.union(frameValue, arg0Value, arg1Value, unionTypeOrNode__);
            }
        }
    }

    /**
     * Factory for subscription: an alias with type params goes to doGenericAlias with the
     * language, and one without goes to doError with this node as target. Only the receiver is
     * type-checked; the subscript passes through as Object.
     */
    @GeneratedBy(TypeAliasTypeBuiltins.GetItemNode.class)
    public static final class GetItemNodeFactory implements NodeFactory<TypeAliasTypeBuiltins.GetItemNode> {

        private static final GetItemNodeFactory GET_ITEM_NODE_FACTORY_INSTANCE = new GetItemNodeFactory();

        private GetItemNodeFactory() {
        }

        @Override
        public Class<TypeAliasTypeBuiltins.GetItemNode> getNodeClass() {
            return TypeAliasTypeBuiltins.GetItemNode.class;
        }

        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public TypeAliasTypeBuiltins.GetItemNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return GetItemNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TypeAliasTypeBuiltins.GetItemNode> getInstance() {
            return GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TypeAliasTypeBuiltins.GetItemNode create() {
            return new TypeAliasTypeBuiltinsFactory.GetItemNodeFactory.GetItemNodeGen();
        }

        @GeneratedBy(TypeAliasTypeBuiltins.GetItemNode.class)
        public static final class GetItemNodeGen extends TypeAliasTypeBuiltins.GetItemNode {

            /**
             * Bit 0b1 marks doGenericAlias and 0b10 marks doError; they split on typeParams being
             * null.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private GetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doGenericAlias(PTypeAliasType, Object, PythonLanguage), doError(PTypeAliasType, Object, Node) */) {
                    if (arg0Value instanceof PTypeAliasType) {
                        PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                        if ((state_0 & 0b1) != 0   && arg0Value_.typeParams != null) {
                            // The language is fetched on each call rather than cached, the same as
                            // in the other doEmpty-style cases.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return TypeAliasTypeBuiltins.GetItemNode.doGenericAlias(arg0Value_, arg1Value, language__);
                        }
                        if ((state_0 & 0b10) != 0   && arg0Value_.typeParams == null) {
                            // doError gets this node as its inlining target, which is why
                            // executeAndSpecialize also assigns this before the call.
                            Node inliningTarget__ = this;
                            return TypeAliasTypeBuiltins.GetItemNode.doError(arg0Value_, arg1Value, inliningTarget__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            @SuppressWarnings("unused")
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                // Uses no frame, since neither case takes one; both values go into the exception
                // for a receiver that is not an alias.
                int state_0 = state_0_;
                if (arg0Value instanceof PTypeAliasType) {
                    PTypeAliasType arg0Value_ = (PTypeAliasType) arg0Value;
                    PythonLanguage language__ = null;
                    if (arg0Value_.typeParams != null) {
                        language__ = PythonLanguage.get(this);
                        state_0 = state_0_ = state_0 | 0b1;
                        return TypeAliasTypeBuiltins.GetItemNode.doGenericAlias(arg0Value_, arg1Value, language__);
                    }
                    Node inliningTarget__ = null;
                    if (arg0Value_.typeParams == null) {
                        inliningTarget__ = this;
                        state_0 = state_0_ = state_0 | 0b10;
                        return TypeAliasTypeBuiltins.GetItemNode.doError(arg0Value_, arg1Value, inliningTarget__);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

    }

    /**
     * Returns the ten factory singletons in a fixed order, constructor first and subscription
     * last; each call builds a new immutable list over the same instances.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(TypeAliasTypeNodeFactory.getInstance(),
                        GetNameNodeFactory.getInstance(),
                        GetTypeParamsNodeFactory.getInstance(),
                        GetValueNodeFactory.getInstance(),
                        GetModuleNodeFactory.getInstance(),
                        GetParametersNodeFactory.getInstance(),
                        ReprNodeFactory.getInstance(),
                        ReduceNodeFactory.getInstance(),
                        OrNodeFactory.getInstance(),
                        GetItemNodeFactory.getInstance());
    }

}
