/*
 * Creates the nodes behind three BufferedReader builtins: constructing a new reader object,
 * initializing one, and flushing one. Each is handed out through a singleton NodeFactory, and
 * getFactories lists those factories. Each node reads its arguments from child argument nodes, or
 * receives them directly in the flush case, and then calls a static method on
 * BufferedReaderBuiltins. An int state field records which cases have already been seen. An unseen
 * case drops to the interpreter, records itself in the state, and runs, or else throws
 * UnsupportedSpecializationException. The init path embeds an inlined BufferedReaderInit whose
 * helper nodes keep their state in bit ranges and reference fields of the host InitNodeGen.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.IsNode;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Holder for the factories and node classes. It has no instances; everything is reached through
 * static members and nested classes.
 */
@GeneratedBy(BufferedReaderBuiltins.class)
public final class BufferedReaderBuiltinsFactory {

    /**
     * The factories appear in a fixed order: new, init, flush. List.of gives an immutable list, so
     * callers cannot add to or reorder it.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(BufferedReaderNodeFactory.getInstance(), InitNodeFactory.getInstance(), FlushNodeFactory.getInstance());
    }

    /**
     * Builds BufferedReaderNodeGen instances that take two arguments, each read by a
     * ReadArgumentNode child.
     */
    @GeneratedBy(BufferedReaderBuiltins.BufferedReaderNode.class)
    @SuppressWarnings("javadoc")
    public static final class BufferedReaderNodeFactory implements NodeFactory<BufferedReaderBuiltins.BufferedReaderNode> {

        private BufferedReaderNodeFactory() {
        }

        @Override
        public Class<BufferedReaderBuiltins.BufferedReaderNode> getNodeClass() {
            return BufferedReaderBuiltins.BufferedReaderNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode entries, matching the two values that execute reads from the
            // frame before calling doNew.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Only one constructor shape is offered: a single ReadArgumentNode array carrying the
            // argument readers.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public BufferedReaderBuiltins.BufferedReaderNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array. A null
            // array reaches the constructor, which then leaves both child fields null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            // Any other argument count or type, for example two separate ReadArgumentNode values
            // instead of one array, is rejected here.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BufferedReaderBuiltins.BufferedReaderNode> getInstance() {
            return BUFFERED_READER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked NeverDefault because it always returns a freshly allocated node and never null.
         */
        @NeverDefault
        public static BufferedReaderBuiltins.BufferedReaderNode create(ReadArgumentNode[] arguments) {
            return new BufferedReaderNodeGen(arguments);
        }

        /**
         * Single shared factory built when the class initializes; getInstance always returns this
         * same object.
         */
        private static final BufferedReaderNodeFactory BUFFERED_READER_NODE_FACTORY_INSTANCE = new BufferedReaderNodeFactory();

        @GeneratedBy(BufferedReaderBuiltins.BufferedReaderNode.class)
        @SuppressWarnings("unused")
        public static final class BufferedReaderNodeGen extends BufferedReaderBuiltins.BufferedReaderNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            /**
             * Bit 0 is set once getInstanceShape_ has been stored. CompilationFinal lets compiled
             * code treat the value as a constant, which is why any change to it is preceded by
             * invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Shared helper node handed to doNew. It stays null until the first call goes through
             * executeAndSpecialize.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private BufferedReaderNodeGen(ReadArgumentNode[] arguments) {
                // Takes the first two entries of the array. Missing entries become null and extra
                // entries are ignored, so an array of length 1 leaves arguments1_ null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The state is read once into a local, so the check and the fast path below see
                // the same value even if another thread updates the field.
                int state_0 = state_0_;
                // Both arguments are evaluated in order, first then second, before any state
                // check, so their side effects happen on every call.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                {
                    // The fast path needs both the state bit and a non-null cached node. If either
                    // is missing, control falls through to specialization.
                    if (state_0 != 0) {
                        TypeNodes.GetInstanceShape getInstanceShape__shared = this.getInstanceShape_;
                        if (getInstanceShape__shared != null) {
                            return BufferedReaderBuiltins.BufferedReaderNode.doNew(arguments0Value_, arguments1Value_, getInstanceShape__shared);
                        }
                    }
                }
                // Leaves compiled code and invalidates it, because executeAndSpecialize is about
                // to change state that compiled code assumed constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Runs on the first call, or whenever the fast path misses. It creates the shape node,
             * publishes it, sets the state bit, and performs the call. It does not check argument
             * types; every pair of values is accepted.
             */
            private PBuffered executeAndSpecialize(Object arguments0Value,
                            Object arguments1Value) {
                // insert adopts the new node as a child of this node, so it joins the node tree
                // before it is used.
                TypeNodes.GetInstanceShape getInstanceShape__shared = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // The cache may not hold a null value, because a null getInstanceShape_ is exactly
                // what the fast path reads as "not yet specialized".
                if (getInstanceShape__shared == null) {
                    throw new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                }
                // The fence orders the node's construction before its publication, so a thread
                // that sees a non-null getInstanceShape_ also sees a fully built node.
                VarHandle.storeStoreFence();
                // The field is published before the state bit is set. A thread that sees the bit
                // but still reads a null field therefore falls back to this method instead of
                // using a null node.
                this.getInstanceShape_ = getInstanceShape__shared;
                state_0_ = state_0_ | 0b1;
                return BufferedReaderBuiltins.BufferedReaderNode.doNew(arguments0Value, arguments1Value, getInstanceShape__shared);
            }

        }
    }

    /**
     * Supplies only an inlined form of BufferedReaderInit. No standalone node class exists for it
     * here; a host node must provide the storage.
     */
    @GeneratedBy(BufferedReaderBuiltins.BufferedReaderInit.class)
    @SuppressWarnings("javadoc")
    public static final class BufferedReaderInitNodeGen {

        /**
         * The host must provide two state fields, of 30 and 12 bits, and 24 reference fields, in
         * exactly the order of the annotations. Inlined reads them by index, 0 to 25.
         */
        @NeverDefault
        public static BufferedReaderBuiltins.BufferedReaderInit inline(
                        @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 30) @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 12)
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallUnaryMethodNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallBinaryMethodNode.class)
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallTernaryMethodNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallQuaternaryMethodNode.class)
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = IsNode.class)
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallUnaryMethodNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallBinaryMethodNode.class)
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallTernaryMethodNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallQuaternaryMethodNode.class)
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Object.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = GetRegisteredClassNode.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Stateless view over the host's fields. DenyReplace and UnadoptableNode keep it out of
         * node replacement and parent adoption, because the data it works on belongs to the node
         * passed as the first execute argument.
         */
        @GeneratedBy(BufferedReaderBuiltins.BufferedReaderInit.class)
        @DenyReplace
        private static final class Inlined extends BufferedReaderBuiltins.BufferedReaderInit implements UnadoptableNode {

            /**
             * The 30-bit state is split among three helpers: bits 0 to 10 for checkReadableNode_,
             * bits 11 to 26 for bufferedInitNode_, and bits 27 to 29 for getSelfClass_. That adds
             * up to 11 + 16 + 3 = 30.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * The 12-bit state belongs entirely to getRawClass_.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * Reference indices 2 to 11 belong to checkReadableNode_, 12 to 21 to
             * bufferedInitNode_, 22 and 23 to getSelfClass_, and 24 and 25 to getRawClass_.
             */
            private final InlineSupport.ReferenceField<Node> checkReadableNode__field1_;
            private final InlineSupport.ReferenceField<Node> checkReadableNode__field2_;
            private final InlineSupport.ReferenceField<Node> checkReadableNode__field3_;
            private final InlineSupport.ReferenceField<Node> checkReadableNode__field4_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> checkReadableNode__field5_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> checkReadableNode__field6_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> checkReadableNode__field7_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> checkReadableNode__field8_;
            private final InlineSupport.ReferenceField<Node> checkReadableNode__field9_;
            private final InlineSupport.ReferenceField<IsNode> checkReadableNode__field10_;
            private final InlineSupport.ReferenceField<Node> bufferedInitNode__field1_;
            private final InlineSupport.ReferenceField<Node> bufferedInitNode__field2_;
            private final InlineSupport.ReferenceField<Node> bufferedInitNode__field3_;
            private final InlineSupport.ReferenceField<Node> bufferedInitNode__field4_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> bufferedInitNode__field5_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> bufferedInitNode__field6_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> bufferedInitNode__field7_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> bufferedInitNode__field8_;
            private final InlineSupport.ReferenceField<Node> bufferedInitNode__field9_;
            private final InlineSupport.ReferenceField<Node> bufferedInitNode__field10_;
            /**
             * The only reference slot of type Object. It holds a cached value rather than a child
             * node.
             */
            private final InlineSupport.ReferenceField<Object> getSelfClass__field1_;
            private final InlineSupport.ReferenceField<Node> getSelfClass__field2_;
            private final InlineSupport.ReferenceField<Node> getRawClass__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getRawClass__field2_;

            /**
             * These four helpers are themselves inlined over slices of the fields above, so they
             * keep no state of their own either.
             */
            private final IOBaseBuiltins.CheckBoolMethodHelperNode checkReadableNode_;
            private final AbstractBufferedIOBuiltins.BufferedInitNode bufferedInitNode_;
            private final GetClassNode.GetPythonObjectClassNode getSelfClass_;
            private final GetClassNode getRawClass_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                // Checked only when assertions are enabled; it verifies that the target was
                // declared for BufferedReaderInit.
                assert target.getTargetClass().isAssignableFrom(BufferedReaderBuiltins.BufferedReaderInit.class);
                // Indices 0 and 1 are the two state fields. The second argument is the bit width
                // the host promised for each.
                this.state_0_ = target.getState(0, 30);
                this.state_1_ = target.getState(1, 12);
                this.checkReadableNode__field1_ = target.getReference(2, Node.class);
                this.checkReadableNode__field2_ = target.getReference(3, Node.class);
                this.checkReadableNode__field3_ = target.getReference(4, Node.class);
                this.checkReadableNode__field4_ = target.getReference(5, Node.class);
                this.checkReadableNode__field5_ = target.getReference(6, CallUnaryMethodNode.class);
                this.checkReadableNode__field6_ = target.getReference(7, CallBinaryMethodNode.class);
                this.checkReadableNode__field7_ = target.getReference(8, CallTernaryMethodNode.class);
                this.checkReadableNode__field8_ = target.getReference(9, CallQuaternaryMethodNode.class);
                this.checkReadableNode__field9_ = target.getReference(10, Node.class);
                this.checkReadableNode__field10_ = target.getReference(11, IsNode.class);
                this.bufferedInitNode__field1_ = target.getReference(12, Node.class);
                this.bufferedInitNode__field2_ = target.getReference(13, Node.class);
                this.bufferedInitNode__field3_ = target.getReference(14, Node.class);
                this.bufferedInitNode__field4_ = target.getReference(15, Node.class);
                this.bufferedInitNode__field5_ = target.getReference(16, CallUnaryMethodNode.class);
                this.bufferedInitNode__field6_ = target.getReference(17, CallBinaryMethodNode.class);
                this.bufferedInitNode__field7_ = target.getReference(18, CallTernaryMethodNode.class);
                this.bufferedInitNode__field8_ = target.getReference(19, CallQuaternaryMethodNode.class);
                this.bufferedInitNode__field9_ = target.getReference(20, Node.class);
                this.bufferedInitNode__field10_ = target.getReference(21, Node.class);
                this.getSelfClass__field1_ = target.getReference(22, Object.class);
                this.getSelfClass__field2_ = target.getReference(23, Node.class);
                this.getRawClass__field1_ = target.getReference(24, Node.class);
                this.getRawClass__field2_ = target.getReference(25, GetRegisteredClassNode.class);
                // Gives checkReadableNode_ the low 11 bits of state_0_ and its ten references.
                // Overlapping another helper's range would corrupt both.
                this.checkReadableNode_ = IOBaseBuiltinsFactory.CheckBoolMethodHelperNodeGen.inline(InlineSupport.InlineTarget.create(IOBaseBuiltins.CheckBoolMethodHelperNode.class, state_0_.subUpdater(0, 11), checkReadableNode__field1_, checkReadableNode__field2_, checkReadableNode__field3_,
                                checkReadableNode__field4_, checkReadableNode__field5_, checkReadableNode__field6_, checkReadableNode__field7_, checkReadableNode__field8_, checkReadableNode__field9_, checkReadableNode__field10_));
                // bufferedInitNode_ takes 16 bits starting at bit 11, that is bits 11 to 26, right
                // after checkReadableNode_.
                this.bufferedInitNode_ = AbstractBufferedIOBuiltinsFactory.BufferedInitNodeGen.inline(InlineSupport.InlineTarget.create(AbstractBufferedIOBuiltins.BufferedInitNode.class, state_0_.subUpdater(11, 16), bufferedInitNode__field1_, bufferedInitNode__field2_, bufferedInitNode__field3_, bufferedInitNode__field4_,
                                bufferedInitNode__field5_, bufferedInitNode__field6_, bufferedInitNode__field7_, bufferedInitNode__field8_, bufferedInitNode__field9_, bufferedInitNode__field10_));
                // getSelfClass_ takes the last three bits of the 30-bit field, bits 27 to 29.
                this.getSelfClass_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, state_0_.subUpdater(27, 3), getSelfClass__field1_, getSelfClass__field2_));
                // getRawClass_ takes the whole 12-bit second state field.
                this.getRawClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, state_1_.subUpdater(0, 12), getRawClass__field1_, getRawClass__field2_));
            }

            /**
             * arg0Value is the host node whose fields actually hold the state. Every helper read
             * and write goes through it.
             */
            @Override
            public void execute(
                            VirtualFrame frameValue,
                            Node arg0Value,
                            PBuffered arg1Value,
                            Object arg2Value,
                            int arg3Value) {
                // Checked only when assertions are enabled; it confirms that arg0Value really
                // carries every field this view accesses.
                assert InlineSupport.validate(arg0Value, this.state_0_, this.checkReadableNode__field1_, this.checkReadableNode__field2_, this.checkReadableNode__field3_, this.checkReadableNode__field4_,
                                this.checkReadableNode__field5_,
                                this.checkReadableNode__field6_, this.checkReadableNode__field7_, this.checkReadableNode__field8_, this.checkReadableNode__field9_, this.checkReadableNode__field10_,
                                this.state_0_, this.bufferedInitNode__field1_,
                                this.bufferedInitNode__field2_, this.bufferedInitNode__field3_, this.bufferedInitNode__field4_, this.bufferedInitNode__field5_, this.bufferedInitNode__field6_,
                                this.bufferedInitNode__field7_,
                                this.bufferedInitNode__field8_, this.bufferedInitNode__field9_, this.bufferedInitNode__field10_, this.state_0_, this.getSelfClass__field1_, this.getSelfClass__field2_,
                                this.state_1_,
                                this.getRawClass__field1_, this.getRawClass__field2_);
                // Passes the four helpers and the host node on to doInit, which does the actual
                // initialization.
                BufferedReaderBuiltins.BufferedReaderInit.doInit(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, this.checkReadableNode_, this.bufferedInitNode_, this.getSelfClass_,
                                this.getRawClass_);
            }

        }
    }

    /**
     * Builds InitNodeGen instances that take three arguments, each read by a ReadArgumentNode
     * child.
     */
    @GeneratedBy(BufferedReaderBuiltins.InitNode.class)
    @SuppressWarnings("javadoc")
    public static final class InitNodeFactory implements NodeFactory<BufferedReaderBuiltins.InitNode> {

        private InitNodeFactory() {
        }

        @Override
        public Class<BufferedReaderBuiltins.InitNode> getNodeClass() {
            return BufferedReaderBuiltins.InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three ReadArgumentNode entries for the self object and the two further values passed
            // to doIt.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public BufferedReaderBuiltins.InitNode createNode(Object... arguments) {
            // Same rule as the other factory: exactly one argument, either null or a
            // ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BufferedReaderBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BufferedReaderBuiltins.InitNode create(ReadArgumentNode[] arguments) {
            return new InitNodeGen(arguments);
        }

        /**
         * Single shared factory created at class initialization and returned by getInstance.
         */
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        @GeneratedBy(BufferedReaderBuiltins.InitNode.class)
        @SuppressWarnings("unused")
        public static final class InitNodeGen extends BufferedReaderBuiltins.InitNode {

            /**
             * Static handle over the state_0_ field. It is shared by all instances; each
             * instance's own data is reached by passing that node as the inlining target.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The buffer-size helper uses bits 0 to 7 of state_0_ and the single reference
             * initBufferSizeNode__field1_.
             */
            private static final AbstractBufferedIOBuiltins.InitBufferSizeNode INLINED_INIT_BUFFER_SIZE_NODE_ = AbstractBufferedIOBuiltinsFactory.InitBufferSizeNodeGen.inline(
                            InlineSupport.InlineTarget.create(AbstractBufferedIOBuiltins.InitBufferSizeNode.class, STATE_0_InitNode_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "initBufferSizeNode__field1_", Node.class)));
            /**
             * Handle over state_1_, which the inlined BufferedReaderInit uses as its 30-bit field.
             */
            private static final InlineSupport.StateField STATE_1_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * BufferedReaderInit gets all 30 low bits of state_1_, plus bits 8 to 19 of state_0_
             * as its 12-bit field, which sit right after the buffer-size helper's bits 0 to 7. It
             * also gets init__field2_ to init__field25_ as its 24 references, in the order its
             * inline method requires.
             */
            private static final BufferedReaderBuiltins.BufferedReaderInit INLINED_INIT_ = BufferedReaderBuiltinsFactory.BufferedReaderInitNodeGen.inline(
                            InlineSupport.InlineTarget.create(BufferedReaderBuiltins.BufferedReaderInit.class, STATE_1_InitNode_UPDATER.subUpdater(0, 30), STATE_0_InitNode_UPDATER.subUpdater(8, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field6_", CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field7_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field8_", CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field9_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field10_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field11_", IsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field12_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field13_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field14_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field15_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field16_", CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field17_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field18_", CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field19_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field20_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field21_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field22_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field23_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field24_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field25_", GetRegisteredClassNode.class)));

            /**
             * Readers for self and the two further arguments, filled from the constructor array.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            /**
             * Marked UnsafeAccessedField because the static updaters write these fields through
             * handles rather than through ordinary assignments.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Reference slot for the buffer-size helper. It is numbered field1, so the init
             * helper's slots start at field2.
             */
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node initBufferSizeNode__field1_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field2_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field3_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field4_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field5_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode init__field6_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode init__field7_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode init__field8_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode init__field9_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field10_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private IsNode init__field11_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field12_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field13_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field14_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field15_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode init__field16_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode init__field17_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode init__field18_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode init__field19_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field20_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field21_;
            /**
             * Not a Child field, because this slot holds a cached Object value rather than a node.
             * CompilationFinal lets compiled code fold it.
             */
            @CompilerDirectives.CompilationFinal @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Object init__field22_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field23_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node init__field24_;
            @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode init__field25_;

            /**
             * Copies up to three readers. Missing entries become null and extra entries are
             * ignored.
             */
            private InitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // All three arguments are evaluated before the type check, so their side effects
                // happen even when the call is then rejected.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The only supported case is a PBuffered self. No state bit guards it, because it
                // needs no per-node cache beyond the inlined fields.
                if (arguments0Value_ instanceof PBuffered) {
                    PBuffered arguments0Value__ = (PBuffered) arguments0Value_;
                    {
                        // Using this as the inlining target makes both static helpers read and
                        // write this node's own state and reference fields.
                        Node inliningTarget__ = this;
                        return BufferedReaderBuiltins.InitNode.doIt(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_INIT_BUFFER_SIZE_NODE_, INLINED_INIT_);
                    }
                }
                // Any other self value, such as an object that is not a PBuffered, ends here. The
                // exception carries the three child nodes and their values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value_, arguments1Value_, arguments2Value_);
            }

        }
    }

    /**
     * Package-private factory for flush nodes. Its nodes have no argument children and receive
     * self directly through execute.
     */
    @GeneratedBy(BufferedReaderBuiltins.FlushNode.class)
    @SuppressWarnings("javadoc")
    static final class FlushNodeFactory implements NodeFactory<BufferedReaderBuiltins.FlushNode> {

        private FlushNodeFactory() {
        }

        @Override
        public Class<BufferedReaderBuiltins.FlushNode> getNodeClass() {
            return BufferedReaderBuiltins.FlushNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single generic Node entry, matching the one Object argument passed straight to
            // execute.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only constructor shape takes no arguments, since the node needs no children at
            // creation.
            return List.of(List.of());
        }

        @Override
        public BufferedReaderBuiltins.FlushNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; anything else is rejected below.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BufferedReaderBuiltins.FlushNode> getInstance() {
            return FLUSH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BufferedReaderBuiltins.FlushNode create() {
            return new FlushNodeGen();
        }

        /**
         * Single shared factory returned by getInstance.
         */
        private static final FlushNodeFactory FLUSH_NODE_FACTORY_INSTANCE = new FlushNodeFactory();

        @GeneratedBy(BufferedReaderBuiltins.FlushNode.class)
        @SuppressWarnings("unused")
        static final class FlushNodeGen extends BufferedReaderBuiltins.FlushNode {

            /**
             * The handle is created with ItData's lookup because it_state_0_ is a private field of
             * ItData.
             */
            private static final InlineSupport.StateField IT_FLUSH_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * The method-call helper uses bits 0 to 8 of ItData's state and its nine references.
             * Its data therefore lives in the ItData node, not in this node.
             */
            private static final PyObjectCallMethodObjArgs INLINED_IT_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, IT_FLUSH_NODE_IT_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field5_", CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field7_", CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field9_", Node.class)));

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Created on the first call with an OK buffer. It serves as the inlining target for
             * the method-call helper.
             */
            @Child private ItData it_cache;

            private FlushNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The state is read once so that both branch checks see the same value.
                int state_0 = state_0_;
                if (state_0 != 0 && arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    // isOK is evaluated on every call, not cached. A reader that is not OK gets
                    // initError only if bit 0 was recorded; otherwise it is sent to
                    // specialization.
                    if ((state_0 & 0b1) != 0 /* is-active PythonUnaryWithInitErrorBuiltinNode.initError(PBuffered, Node) */ && !arg0Value_.isOK()) {
                        Node inliningTarget__ = this;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    // Runs the flush only when bit 1 is set, the ItData exists, and the reader is
                    // OK at this moment.
                    if ((state_0 & 0b10) != 0 /* is-active doit(VirtualFrame, PBuffered, Node, PyObjectCallMethodObjArgs) */) {
                        ItData s1_ = it_cache;
                        if (s1_ != null && arg0Value_.isOK()) {
                            // The ItData node, not this node, is passed as the inlining target,
                            // because that is where the method-call helper's fields are.
                            Node inliningTarget__1 = s1_;
                            return BufferedReaderBuiltins.FlushNode.doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_CALL_METHOD_);
                        }
                    }
                }
                // Reaching this point means an unseen case, a missing cache, or a non-PBuffered
                // argument. Compiled code is invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Checks the cases in the same order as execute. Example: a first call with a reader
             * that is not OK moves state from 0b00 to 0b01. A later call with an OK reader misses
             * the fast path, creates ItData here, and moves state to 0b11.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    // A reader that is not OK records bit 0 and is answered by initError without
                    // creating any ItData.
                    if (!arg0Value_.isOK()) {
                        inliningTarget__ = this;
                        state_0 |= 0b1;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if (arg0Value_.isOK()) {
                        // Inserting ItData adopts it as a child before its fields are used by the
                        // helper.
                        ItData s1_ = insert(new ItData());
                        inliningTarget__1 = s1_;
                        // Orders the construction of ItData before it becomes visible through
                        // it_cache, so the fast path never sees a half-built node.
                        VarHandle.storeStoreFence();
                        // it_cache is published before bit 1 is set, so a thread that sees the bit
                        // with a null cache falls back here instead of using null.
                        it_cache = s1_;
                        state_0 |= 0b10;
                        state_0_ = state_0;
                        return BufferedReaderBuiltins.FlushNode.doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_CALL_METHOD_);
                    }
                }
                // Any argument that is not a PBuffered is rejected. The node array is null because
                // this node has no argument children.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            @GeneratedBy(BufferedReaderBuiltins.FlushNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State bits for the inlined method-call helper, written through
                 * IT_FLUSH_NODE_IT_STATE_0_UPDATER.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int it_state_0_;
                @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node it_callMethod__field1_;
                @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node it_callMethod__field2_;
                @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node it_callMethod__field3_;
                @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node it_callMethod__field4_;
                @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode it_callMethod__field5_;
                @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode it_callMethod__field6_;
                @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode it_callMethod__field7_;
                @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode it_callMethod__field8_;
                @Child @SuppressWarnings("javadoc") @InlineSupport.UnsafeAccessedField private Node it_callMethod__field9_;

                ItData() {
                }

                /**
                 * Returns a lookup with access to ItData's private fields. The static handles in
                 * FlushNodeGen need it to reach those fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
