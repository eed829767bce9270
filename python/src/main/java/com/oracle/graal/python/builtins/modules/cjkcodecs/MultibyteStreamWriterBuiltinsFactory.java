/*
 * Supplies the node factories through which six builtins of the multibyte stream writer type are
 * created: __new__, __init__, write, writelines, reset and the stream member. getFactories lists
 * one singleton factory per builtin, and each factory's create builds a final subclass of the
 * matching builtin node. In the classes that cache child nodes, execute tests bit 0 of the int
 * state_0_ and, when it is set and the cached children are present, calls the builtin's own method
 * directly. Otherwise it leaves compiled code and, in executeAndSpecialize, creates and publishes
 * the cached children once before setting that bit. Except for the __new__ node, a receiver that
 * is not a MultibyteStreamWriterObject ends in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.cjkcodecs;

import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PySequenceCheckNode;
import com.oracle.graal.python.lib.PySequenceCheckNodeGen;
import com.oracle.graal.python.lib.PySequenceGetItemNode;
import com.oracle.graal.python.lib.PySequenceGetItemNodeGen;
import com.oracle.graal.python.lib.PySequenceSizeNode;
import com.oracle.graal.python.lib.PySequenceSizeNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Only a holder for the nested factory classes; it keeps no state of its own, and every nested
 * factory is reached through its static getInstance singleton.
 */
@GeneratedBy(MultibyteStreamWriterBuiltins.class)
public final class MultibyteStreamWriterBuiltinsFactory {

    /**
     * Returns an immutable list in a fixed order: new, init, write, writelines, reset, stream
     * member. Each entry is the shared singleton, so calling this repeatedly never creates new
     * factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance(), InitNodeFactory.getInstance(), WriteNodeFactory.getInstance(), WritelinesNodeFactory.getInstance(), ResetNodeFactory.getInstance(), StreamMemberNodeFactory.getInstance());
    }

    /**
     * Factory for the __new__ builtin, the only one here whose node reads its own arguments
     * through ReadArgumentNode children rather than receiving them as execute parameters.
     */
    @GeneratedBy(MultibyteStreamWriterBuiltins.NewNode.class)
    protected static final class NewNodeFactory implements NodeFactory<MultibyteStreamWriterBuiltins.NewNode> {

        /**
         * Private so that NEW_NODE_FACTORY_INSTANCE stays the only instance; callers go through
         * getInstance.
         */
        private NewNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamWriterBuiltins.NewNode> getNodeClass() {
            return MultibyteStreamWriterBuiltins.NewNode.class;
        }

        /**
         * Three ReadArgumentNode children, matching the fields arguments0_, arguments1_ and
         * arguments2_ that the node evaluates in that order.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * A single create signature that takes one ReadArgumentNode array, the same shape
         * createNode checks for.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MultibyteStreamWriterBuiltins.NewNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array; for
            // example createNode(new ReadArgumentNode[3]) succeeds, while createNode() or
            // createNode(a, b) falls to the IllegalArgumentException below.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                // Invalid number of arguments or unexpected arguments. The generic signature(s)
                // should be used.
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Created eagerly during class initialization, so getInstance needs no locking.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        protected static NodeFactory<MultibyteStreamWriterBuiltins.NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        /**
         * Every call builds a fresh node; nodes are not shared, because each one carries its own
         * specialization state and children.
         */
        @NeverDefault
        public static MultibyteStreamWriterBuiltins.NewNode create(ReadArgumentNode[] arguments) {
            return new NewNodeFactory.NewNodeGen(arguments);
        }

        /**
         * Node for __new__ with one specialization, mbstreamwriterNew, which has no type guard, so
         * the first execution always activates it.
         */
        @GeneratedBy(MultibyteStreamWriterBuiltins.NewNode.class)
        protected static final class NewNodeGen extends MultibyteStreamWriterBuiltins.NewNode {

            /**
             * Updater over the int field state_0_. Bit 0 marks the mbstreamwriterNew
             * specialization active, and the inlined helpers below get the higher bits through
             * subUpdater(offset, length).
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The string-cast helper owns state bits 1 to 7 (offset 1, length 7) plus the three
             * castToStringNode__field reference fields. Its state lives inside this node instead
             * of in a separate child node.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(
                            InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_NewNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)));
            /**
             * The attribute lookup helper owns bits 8 and 9 (offset 8, length 2), so it begins
             * right after the cast helper's last bit, 7. It stores its children in
             * getAttr__field1_ and getAttr__field2_.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_NewNode_UPDATER.subUpdater(8, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));
            /**
             * The raise helper takes only bit 10 and no reference fields. Bits 0 to 10 of state_0_
             * are therefore in use, and a new inlined helper would have to start at 11.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_NewNode_UPDATER.subUpdater(10, 1)));

            /**
             * Children that produce the three positional arguments; each is executed exactly once
             * per execute call.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            /**
             * Marked CompilationFinal, so compiled code treats the read bits as constants; any
             * change must go through transferToInterpreterAndInvalidate first.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Storage slots for the inlined cast helper, read and written only through the
             * ReferenceField handles in INLINED_CAST_TO_STRING_NODE_ and never accessed directly
             * by this class.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttr__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttr__field2_;
            /**
             * Cached string-equality node; it stays null until executeAndSpecialize stores it, and
             * the fast path treats null as "not yet specialized".
             */
            @Node.Child private TruffleString.EqualNode isEqual_;
            /**
             * Cached instance-shape node, initialized together with isEqual_ and checked the same
             * way on the fast path.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            /**
             * Copies up to three array elements and leaves a child null for each position the
             * array does not reach; for example a two-element array sets arguments0_ and
             * arguments1_ and leaves arguments2_ null.
             */
            private NewNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            /**
             * Evaluates all three argument children before testing the state, so the same values
             * flow either into the fast path or into executeAndSpecialize and no child runs twice.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The fast path needs bit 0 and both cached nodes non-null. Checking the fields as
                // well as the bit guards against seeing the bit before the matching field stores.
                if ((state_0 & 0b1) != 0 /* is-active mbstreamwriterNew(Object, Object, Object, Node, CastToTruffleStringNode, PyObjectGetAttr, EqualNode, GetInstanceShape, PRaiseNode) */ && (isEqual_ != null) && (getInstanceShape_ != null)) {
                    Node inliningTarget__ = this;
                    return mbstreamwriterNew(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_CAST_TO_STRING_NODE_, INLINED_GET_ATTR_, isEqual_, getInstanceShape_, INLINED_RAISE_NODE_);
                }
                // Invalidates any compiled code for this node and continues in the interpreter,
                // where specializing may allocate and insert nodes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Builds the two cached children, publishes them, sets bit 0 and then runs
             * mbstreamwriterNew with the local copies. With no guard to fail, it never reaches an
             * unsupported-specialization path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new node as a child of this node, so it is part of the tree
                // before it is stored in the field.
                TruffleString.EqualNode isEqual__ = this.insert(TruffleString.EqualNode.create());
                // Rejects a null result from the cache initializer, because null in isEqual_ is
                // what the fast path reads as uninitialized.
                Objects.requireNonNull(isEqual__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders all writes made while building the node before the field store, so
                // another thread that reads a non-null isEqual_ also sees a fully built node.
                VarHandle.storeStoreFence();
                this.isEqual_ = isEqual__;
                TypeNodes.GetInstanceShape getInstanceShape__ = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // Bit 0 is set only after both caches are stored, so a reader that sees the bit
                // with the stores already visible can take the fast path at once.
                state_0 = state_0 | 0b1 /* add-active mbstreamwriterNew(Object, Object, Object, Node, CastToTruffleStringNode, PyObjectGetAttr, EqualNode, GetInstanceShape, PRaiseNode) */;
                state_0_ = state_0;
                // Passes the local variables instead of rereading the fields, so this first call
                // uses exactly the nodes it just created.
                return mbstreamwriterNew(frameValue, arguments0Value, arguments1Value, arguments2Value, inliningTarget__, INLINED_CAST_TO_STRING_NODE_, INLINED_GET_ATTR_, isEqual__, getInstanceShape__, INLINED_RAISE_NODE_);
            }

        }

    }

    /**
     * Factory for the __init__ builtin; the factory, its create method and its node class are
     * public, unlike the package-private factories below.
     */
    @GeneratedBy(MultibyteStreamWriterBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<MultibyteStreamWriterBuiltins.InitNode> {

        private InitNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamWriterBuiltins.InitNode> getNodeClass() {
            return MultibyteStreamWriterBuiltins.InitNode.class;
        }

        /**
         * One Node child position, for the receiver that execute gets as arg0Value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only create signature takes no arguments, since this node keeps no children or
            // state of its own.
            return List.of(List.of());
        }

        @Override
        public MultibyteStreamWriterBuiltins.InitNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; any argument leads to
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                // Invalid number of arguments or unexpected arguments. The generic signature(s)
                // should be used.
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        public static NodeFactory<MultibyteStreamWriterBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteStreamWriterBuiltins.InitNode create() {
            return new MultibyteStreamWriterBuiltinsFactory.InitNodeFactory.InitNodeGen();
        }

        /**
         * Node for __init__ with no cached state; it re-checks the receiver type on every call
         * instead of recording a specialization bit.
         */
        @GeneratedBy(MultibyteStreamWriterBuiltins.InitNode.class)
        public static final class InitNodeGen extends MultibyteStreamWriterBuiltins.InitNode {

            private InitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Any MultibyteStreamWriterObject, including a subclass instance, goes directly to
                // init; no other receiver type has a specialization.
                if (arg0Value instanceof MultibyteStreamWriterObject arg0Value_) {
                    return init(arg0Value_);
                }
                // Before throwing, this leaves compiled code so the exception is raised from
                // interpreter state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The null slot in the exception carries no child nodes, and the array reports the
                // one received value.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for write, whose node receives the receiver and the value to write as execute
     * parameters rather than through argument children.
     */
    @GeneratedBy(MultibyteStreamWriterBuiltins.WriteNode.class)
    static final class WriteNodeFactory implements NodeFactory<MultibyteStreamWriterBuiltins.WriteNode> {

        private WriteNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamWriterBuiltins.WriteNode> getNodeClass() {
            return MultibyteStreamWriterBuiltins.WriteNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node child positions, matching arg0Value (receiver) and arg1Value in execute.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MultibyteStreamWriterBuiltins.WriteNode createNode(Object... arguments) {
            // Accepts only the empty argument list, like the other parameter-less factories in
            // this class.
            if (arguments.length == 0) {
                return create();
            } else {
                // Invalid number of arguments or unexpected arguments. The generic signature(s)
                // should be used.
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final WriteNodeFactory WRITE_NODE_FACTORY_INSTANCE = new WriteNodeFactory();

        static NodeFactory<MultibyteStreamWriterBuiltins.WriteNode> getInstance() {
            return WRITE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteStreamWriterBuiltins.WriteNode create() {
            return new MultibyteStreamWriterBuiltinsFactory.WriteNodeFactory.WriteNodeGen();
        }

        /**
         * Node for write with one specialization, guarded by the receiver being a
         * MultibyteStreamWriterObject; the second argument is passed along untouched as Object.
         */
        @GeneratedBy(MultibyteStreamWriterBuiltins.WriteNode.class)
        static final class WriteNodeGen extends MultibyteStreamWriterBuiltins.WriteNode {

            /**
             * Updater over state_0_; bit 0 marks write active, and bits 1 to 9 go to the inlined
             * method-call helper.
             */
            private static final InlineSupport.StateField STATE_0_WriteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The method-call helper owns bits 1 to 9 (offset 1, length 9) and the nine
             * callMethod__field reference fields, including the unary to quaternary call nodes it
             * keeps for calls with different argument counts.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_WriteNode_UPDATER.subUpdater(1, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The stateful encoder node is a normal child, not inlined, so it is created and
             * inserted in executeAndSpecialize and checked for null on the fast path.
             */
            @Child private MultibyteIncrementalEncoderBuiltins.EncodeStatefulNode encodeStatefulNode_;
            /**
             * Backing storage for INLINED_CALL_METHOD_; these fields are reached only through its
             * ReferenceField handles.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;

            private WriteNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The fast path also needs the receiver type test, because the active bit alone
                // does not prove that a later call passes a writer object.
                if ((state_0 & 0b1) != 0 /* is-active write(VirtualFrame, MultibyteStreamWriterObject, Object, Node, EncodeStatefulNode, PyObjectCallMethodObjArgs) */ && arg0Value instanceof MultibyteStreamWriterObject arg0Value_ && (encodeStatefulNode_ != null)) {
                    Node inliningTarget__ = this;
                    return write(frameValue, arg0Value_, arg1Value, inliningTarget__, encodeStatefulNode_, INLINED_CALL_METHOD_);
                }
                // Reached on the first call, or when the receiver is not a writer object or the
                // encoder field is not yet visible; execution continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // If this type test fails, no cache is created and state_0_ is left unchanged, so
                // a later call with a valid receiver can still specialize.
                if (arg0Value instanceof MultibyteStreamWriterObject arg0Value_) {
                    inliningTarget__ = this;
                    // Creates and adopts the encoder node before storing it, with the same null
                    // check and fence pattern as the other cached children in this class.
                    MultibyteIncrementalEncoderBuiltins.EncodeStatefulNode encodeStatefulNode__ = this.insert(MultibyteIncrementalEncoderBuiltinsFactory.EncodeStatefulNodeGen.create());
                    Objects.requireNonNull(encodeStatefulNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.encodeStatefulNode_ = encodeStatefulNode__;
                    // The bit is set after encodeStatefulNode_ is stored, so the fast path never
                    // sees an active state with a missing encoder once both writes are visible.
                    state_0 = state_0 | 0b1 /* add-active write(VirtualFrame, MultibyteStreamWriterObject, Object, Node, EncodeStatefulNode, PyObjectCallMethodObjArgs) */;
                    state_0_ = state_0;
                    return write(frameValue, arg0Value_, arg1Value, inliningTarget__, encodeStatefulNode__, INLINED_CALL_METHOD_);
                }
                // Only a receiver that is not a MultibyteStreamWriterObject gets here; both
                // arguments are reported in the exception.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

        }

    }

    /**
     * Factory for writelines, whose node takes the receiver and the object holding the lines as
     * its two execute parameters.
     */
    @GeneratedBy(MultibyteStreamWriterBuiltins.WritelinesNode.class)
    static final class WritelinesNodeFactory implements NodeFactory<MultibyteStreamWriterBuiltins.WritelinesNode> {

        private WritelinesNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamWriterBuiltins.WritelinesNode> getNodeClass() {
            return MultibyteStreamWriterBuiltins.WritelinesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MultibyteStreamWriterBuiltins.WritelinesNode createNode(Object... arguments) {
            // No create arguments are allowed; any argument leads to IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                // Invalid number of arguments or unexpected arguments. The generic signature(s)
                // should be used.
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final WritelinesNodeFactory WRITELINES_NODE_FACTORY_INSTANCE = new WritelinesNodeFactory();

        static NodeFactory<MultibyteStreamWriterBuiltins.WritelinesNode> getInstance() {
            return WRITELINES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteStreamWriterBuiltins.WritelinesNode create() {
            return new MultibyteStreamWriterBuiltinsFactory.WritelinesNodeFactory.WritelinesNodeGen();
        }

        /**
         * Node for writelines with one specialization, doGeneric. It uses three inlined helpers
         * and two ordinary cached children, all packed around a single state int.
         */
        @GeneratedBy(MultibyteStreamWriterBuiltins.WritelinesNode.class)
        static final class WritelinesNodeGen extends MultibyteStreamWriterBuiltins.WritelinesNode {

            /**
             * Updater over state_0_. Bit 0 marks doGeneric active, and the three inlined helpers
             * below take bits 1 to 22 back to back.
             */
            private static final InlineSupport.StateField STATE_0_WritelinesNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The sequence-check helper owns bits 1 to 6 (offset 1, length 6) and a single
             * reference field.
             */
            private static final PySequenceCheckNode INLINED_SEQUENCE_CHECK_NODE_ = PySequenceCheckNodeGen.inline(
                            InlineSupport.InlineTarget.create(PySequenceCheckNode.class, STATE_0_WritelinesNode_UPDATER.subUpdater(1, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sequenceCheckNode__field1_", Node.class)));
            /**
             * The sequence-size helper owns bits 7 to 13 (offset 7, length 7), starting right
             * after the check helper's last bit, 6. Its four reference fields include a code point
             * length node and a string length node.
             */
            private static final PySequenceSizeNode INLINED_SIZE_NODE_ = PySequenceSizeNodeGen.inline(
                            InlineSupport.InlineTarget.create(PySequenceSizeNode.class, STATE_0_WritelinesNode_UPDATER.subUpdater(7, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class)));
            /**
             * The method-call helper owns bits 14 to 22 (offset 14, length 9). Together with bit 0
             * this uses 23 of the 32 bits of state_0_.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_WritelinesNode_UPDATER.subUpdater(14, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)));

            /**
             * Shared by all three inlined helpers and the doGeneric flag; each helper reads and
             * writes only its own bit range through its subUpdater.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode sizeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode sizeNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field4_;
            /**
             * Item lookup node created on specialization; it is not inlined, so its presence is
             * checked on the fast path together with encodeStatefulNode_.
             */
            @Node.Child private PySequenceGetItemNode getItemNode_;
            /**
             * Same kind of encoder node as in the write node, but a separate instance owned by
             * this writelines node.
             */
            @Child private MultibyteIncrementalEncoderBuiltins.EncodeStatefulNode encodeStatefulNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;

            private WritelinesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The fast path requires bit 0, a writer object receiver and both ordinary cached
                // children non-null; the inlined helpers need no null check because they live in
                // this node's fields.
                if ((state_0 & 0b1) != 0 /* is-active doGeneric(VirtualFrame, MultibyteStreamWriterObject, Object, Node, PySequenceCheckNode, PySequenceSizeNode, PySequenceGetItemNode, EncodeStatefulNode, PyObjectCallMethodObjArgs) */ && arg0Value instanceof MultibyteStreamWriterObject arg0Value_ && (getItemNode_ != null) && (encodeStatefulNode_ != null)) {
                    Node inliningTarget__ = this;
                    return doGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SEQUENCE_CHECK_NODE_, INLINED_SIZE_NODE_, getItemNode_, encodeStatefulNode_, INLINED_CALL_METHOD_);
                }
                // Any failed condition above leads here, invalidating compiled code before
                // specialization.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Only a MultibyteStreamWriterObject receiver can specialize; anything else skips
                // all cache creation and throws below.
                if (arg0Value instanceof MultibyteStreamWriterObject arg0Value_) {
                    inliningTarget__ = this;
                    // The item lookup node is created and published first, then the encoder node;
                    // bit 0 is set only after both are stored.
                    PySequenceGetItemNode getItemNode__ = this.insert(PySequenceGetItemNodeGen.create());
                    Objects.requireNonNull(getItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Fence so that a thread seeing getItemNode_ non-null also sees the node's
                    // construction complete.
                    VarHandle.storeStoreFence();
                    this.getItemNode_ = getItemNode__;
                    MultibyteIncrementalEncoderBuiltins.EncodeStatefulNode encodeStatefulNode__ = this.insert(MultibyteIncrementalEncoderBuiltinsFactory.EncodeStatefulNodeGen.create());
                    Objects.requireNonNull(encodeStatefulNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Same ordering rule for the encoder node, so a published non-null field
                    // always refers to a fully built child.
                    VarHandle.storeStoreFence();
                    this.encodeStatefulNode_ = encodeStatefulNode__;
                    // Marking active last means a concurrent fast-path check fails, and
                    // respecializes, rather than using a half-initialized cache.
                    state_0 = state_0 | 0b1 /* add-active doGeneric(VirtualFrame, MultibyteStreamWriterObject, Object, Node, PySequenceCheckNode, PySequenceSizeNode, PySequenceGetItemNode, EncodeStatefulNode, PyObjectCallMethodObjArgs) */;
                    state_0_ = state_0;
                    // Runs doGeneric with the freshly created locals and the shared inlined helper
                    // singletons.
                    return doGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SEQUENCE_CHECK_NODE_, INLINED_SIZE_NODE_, getItemNode__, encodeStatefulNode__, INLINED_CALL_METHOD_);
                }
                // Reports both arguments when the receiver is not a writer object; state_0_ is
                // unchanged in that case.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

        }

    }

    /**
     * Factory for reset, whose node takes only the receiver as its execute parameter.
     */
    @GeneratedBy(MultibyteStreamWriterBuiltins.ResetNode.class)
    static final class ResetNodeFactory implements NodeFactory<MultibyteStreamWriterBuiltins.ResetNode> {

        private ResetNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamWriterBuiltins.ResetNode> getNodeClass() {
            return MultibyteStreamWriterBuiltins.ResetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MultibyteStreamWriterBuiltins.ResetNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; any argument leads to
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                // Invalid number of arguments or unexpected arguments. The generic signature(s)
                // should be used.
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final ResetNodeFactory RESET_NODE_FACTORY_INSTANCE = new ResetNodeFactory();

        static NodeFactory<MultibyteStreamWriterBuiltins.ResetNode> getInstance() {
            return RESET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteStreamWriterBuiltins.ResetNode create() {
            return new MultibyteStreamWriterBuiltinsFactory.ResetNodeFactory.ResetNodeGen();
        }

        /**
         * Node for reset with one specialization. It combines an inlined method-call helper, an
         * inlined encode helper and one ordinary cached code point length node.
         */
        @GeneratedBy(MultibyteStreamWriterBuiltins.ResetNode.class)
        static final class ResetNodeGen extends MultibyteStreamWriterBuiltins.ResetNode {

            /**
             * Updater over state_0_; bit 0 marks reset active, bits 1 to 9 belong to the
             * method-call helper and bits 10 to 11 to the encode helper.
             */
            private static final InlineSupport.StateField STATE_0_ResetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_ResetNode_UPDATER.subUpdater(1, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)));
            /**
             * The encode helper owns bits 10 and 11 (offset 10, length 2), right after the call
             * helper's last bit, 9, and keeps one child in encodeNode__field1_.
             */
            private static final MultibyteCodecUtil.EncodeNode INLINED_ENCODE_NODE_ = MultibyteCodecUtilFactory.EncodeNodeGen.inline(
                            InlineSupport.InlineTarget.create(MultibyteCodecUtil.EncodeNode.class, STATE_0_ResetNode_UPDATER.subUpdater(10, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeNode__field1_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;
            /**
             * The only child created in executeAndSpecialize, so it is the only field the fast
             * path checks for null.
             */
            @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode_;
            /**
             * Backing slot for INLINED_ENCODE_NODE_, reached only through its ReferenceField
             * handle.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node encodeNode__field1_;

            private ResetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Apart from bit 0 and the receiver type, only codePointLengthNode_ is checked;
                // the two inlined helpers keep their state in this node's own fields.
                if ((state_0 & 0b1) != 0 /* is-active reset(VirtualFrame, MultibyteStreamWriterObject, Node, PyObjectCallMethodObjArgs, CodePointLengthNode, EncodeNode) */ && arg0Value instanceof MultibyteStreamWriterObject arg0Value_ && (codePointLengthNode_ != null)) {
                    Node inliningTarget__ = this;
                    return reset(frameValue, arg0Value_, inliningTarget__, INLINED_CALL_METHOD_, codePointLengthNode_, INLINED_ENCODE_NODE_);
                }
                // Leaves compiled code for the first call, a non-writer receiver, or a code point
                // length node not yet visible.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // A receiver of any other type leaves state_0_ untouched and reaches the exception
                // below.
                if (arg0Value instanceof MultibyteStreamWriterObject arg0Value_) {
                    inliningTarget__ = this;
                    // Creates and adopts the code point length node, then checks, fences and
                    // stores it before marking the specialization active.
                    TruffleString.CodePointLengthNode codePointLengthNode__ = this.insert(TruffleString.CodePointLengthNode.create());
                    Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.codePointLengthNode_ = codePointLengthNode__;
                    // Bit 0 is set after the store, so the fast path's null check and bit check
                    // agree once both writes are visible.
                    state_0 = state_0 | 0b1 /* add-active reset(VirtualFrame, MultibyteStreamWriterObject, Node, PyObjectCallMethodObjArgs, CodePointLengthNode, EncodeNode) */;
                    state_0_ = state_0;
                    return reset(frameValue, arg0Value_, inliningTarget__, INLINED_CALL_METHOD_, codePointLengthNode__, INLINED_ENCODE_NODE_);
                }
                // Only the single receiver value is reported in the exception.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for the stream member, which takes only the object whose stream is read.
     */
    @GeneratedBy(MultibyteStreamWriterBuiltins.StreamMemberNode.class)
    static final class StreamMemberNodeFactory implements NodeFactory<MultibyteStreamWriterBuiltins.StreamMemberNode> {

        private StreamMemberNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamWriterBuiltins.StreamMemberNode> getNodeClass() {
            return MultibyteStreamWriterBuiltins.StreamMemberNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MultibyteStreamWriterBuiltins.StreamMemberNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; any argument leads to
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                // Invalid number of arguments or unexpected arguments. The generic signature(s)
                // should be used.
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final StreamMemberNodeFactory STREAM_MEMBER_NODE_FACTORY_INSTANCE = new StreamMemberNodeFactory();

        static NodeFactory<MultibyteStreamWriterBuiltins.StreamMemberNode> getInstance() {
            return STREAM_MEMBER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteStreamWriterBuiltins.StreamMemberNode create() {
            return new MultibyteStreamWriterBuiltinsFactory.StreamMemberNodeFactory.StreamMemberNodeGen();
        }

        /**
         * Node for the stream member with no cached state; like the __init__ node it tests the
         * receiver type on each call.
         */
        @GeneratedBy(MultibyteStreamWriterBuiltins.StreamMemberNode.class)
        static final class StreamMemberNodeGen extends MultibyteStreamWriterBuiltins.StreamMemberNode {

            private StreamMemberNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Any MultibyteStreamWriterObject is passed directly to stream, and its result is
                // returned unchanged.
                if (arg0Value instanceof MultibyteStreamWriterObject arg0Value_) {
                    return stream(arg0Value_);
                }
                // Other receivers leave compiled code and then raise
                // UnsupportedSpecializationException carrying the one received value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

}
