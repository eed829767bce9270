/*
 * Supplies the node factories for two Python builtins of the buffered writer type. One builtin
 * allocates a new PBuffered from two arguments, and the other initializes an existing PBuffered
 * from three arguments. getFactories hands both factory singletons to whatever registers builtins.
 * The allocating node creates a GetInstanceShape child on its first execution and then passes it
 * to BufferedWriterNode.doNew. The init node accepts only a PBuffered as its first argument and
 * routes the call through two inlined helpers, InitBufferSizeNode and BufferedWriterInit, whose
 * state bits and child references all live in fields of the init node itself.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.IsNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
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
import java.util.Objects;

/**
 * Holder for the factory classes. It keeps no state of its own; every instance-level datum sits in
 * the node classes nested below.
 */
@GeneratedBy(BufferedWriterBuiltins.class)
public final class BufferedWriterBuiltinsFactory {

    /**
     * The order is fixed: the allocating-node factory comes first and the init-node factory
     * second. List.of returns an immutable list and would throw on a null element, which cannot
     * happen because both getInstance calls return eagerly built singletons.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(
                BufferedWriterBuiltinsFactory.BufferedWriterNodeFactory.getInstance(),
                BufferedWriterBuiltinsFactory.InitNodeFactory.getInstance());
    }

    // com.oracle.graal.python.builtins.modules.io.BufferedWriterBuiltins.BufferedWriterNode
    @GeneratedBy(BufferedWriterBuiltins.BufferedWriterNode.class)
    public static final class BufferedWriterNodeFactory implements NodeFactory<BufferedWriterBuiltins.BufferedWriterNode> {

        /**
         * Built once when the class initializes, so getInstance never returns null and all callers
         * share the same factory object.
         */
        private static final BufferedWriterBuiltinsFactory.BufferedWriterNodeFactory BUFFERED_WRITER_NODE_FACTORY_INSTANCE = new BufferedWriterBuiltinsFactory.BufferedWriterNodeFactory();

        /**
         * Private so the only instance is the singleton field above.
         */
        private BufferedWriterNodeFactory() {
        }

        @Override
        public Class<BufferedWriterBuiltins.BufferedWriterNode> getNodeClass() {
            return BufferedWriterBuiltins.BufferedWriterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument-reading children, matching the fields arguments0_ and arguments1_ that
            // execute evaluates in that order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one construction shape is offered: a single ReadArgumentNode array, which
            // createNode checks against.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public BufferedWriterBuiltins.BufferedWriterNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array. For
            // example, createNode(new ReadArgumentNode[]{a, b}) builds a node reading a and b,
            // while createNode(a, b) has length 2 and is rejected. A null array passes the check,
            // and the constructor then leaves both children null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<BufferedWriterBuiltins.BufferedWriterNode> getInstance() {
            return BUFFERED_WRITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BufferedWriterBuiltins.BufferedWriterNode create(ReadArgumentNode[] arguments) {
            // NeverDefault records that this never yields null, since it always constructs a fresh
            // node.
            return new BufferedWriterBuiltinsFactory.BufferedWriterNodeFactory.BufferedWriterNodeGen(arguments);
        }

        @GeneratedBy(BufferedWriterBuiltins.BufferedWriterNode.class)
        public static final class BufferedWriterNodeGen extends BufferedWriterBuiltins.BufferedWriterNode {

            /**
             * Evaluated first in execute; its value becomes the first argument of doNew.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            /**
             * Evaluated second; its value becomes the second argument of doNew.
             */
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Bit 0x1 means the GetInstanceShape cache has been installed. CompilationFinal lets
             * compiled code fold the value as a constant, so any change must go through the
             * interpreter after invalidating that code.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until executeAndSpecialize inserts it; the fast path checks both this
             * field and state_0_ before using it.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private BufferedWriterNodeGen(ReadArgumentNode[] arguments) {
                // Missing slots become null: an array of length 1 yields arguments1_ == null.
                // execute dereferences both children unconditionally, so the array must hold at
                // least two entries before execute runs.
                this.arguments0_ = arguments != null ? (0 < arguments.length ? arguments[0] : null) : null;
                this.arguments1_ = arguments != null ? (1 < arguments.length ? arguments[1] : null) : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Read once into a local so the fast-path test works on one consistent snapshot of
                // the state.
                int state_0 = this.state_0_;
                // Both arguments are evaluated before the state check. The slow path therefore
                // receives the values already computed and does not evaluate the argument nodes a
                // second time.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Fast path: the state bit is set and the cache is non-null, so doNew runs with
                // the cached shape node. If either check fails, control falls through to
                // specialization.
                if (state_0 != 0) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        return BufferedWriterBuiltins.BufferedWriterNode.doNew(arguments0Value_, arguments1Value_, getInstanceShape__);
                    }
                }
                // Leaving compiled code here discards it, so that the state change made by
                // executeAndSpecialize is picked up by the next compilation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Installs the single specialization and then performs the call, so the first
             * execution still returns a result. The order matters: the child is inserted (adopted
             * into this tree) and null-checked, a store-store fence makes its construction visible
             * before the field publishes it, the field is written, and only then is the state bit
             * set. A reader that sees the bit therefore also sees the cache.
             */
            private PBuffered executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                TypeNodes.GetInstanceShape getInstanceShape__ = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // Enforces the NeverDefault contract of the cache. A null shape node would be
                // indistinguishable from an empty cache on the fast path.
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // 0x1 is the only bit this node uses; once it is set, later executions stay on the
                // fast path.
                state_0 = state_0 | 0x00000001;
                this.state_0_ = state_0;
                return BufferedWriterBuiltins.BufferedWriterNode.doNew(arguments0Value, arguments1Value, getInstanceShape__);
            }

        }

    }

    // com.oracle.graal.python.builtins.modules.io.BufferedWriterBuiltins.BufferedWriterInit
    @GeneratedBy(BufferedWriterBuiltins.BufferedWriterInit.class)
    public static final class BufferedWriterInitNodeGen {

        /**
         * Builds a BufferedWriterInit whose storage belongs to the caller's node. The caller must
         * provide two state fields, of 30 and 12 bits, plus 24 reference fields in exactly the
         * declared order, because the constructor below takes them by index: state at slots 0 and
         * 1, references at slots 2 to 25.
         */
        @NeverDefault
        public static BufferedWriterBuiltins.BufferedWriterInit inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 30, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = IsNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new BufferedWriterBuiltinsFactory.BufferedWriterInitNodeGen.Inlined(target);
        }

        @GeneratedBy(BufferedWriterBuiltins.BufferedWriterInit.class)
        @DenyReplace
        private static final class Inlined extends BufferedWriterBuiltins.BufferedWriterInit implements UnadoptableNode {

            /**
             * The 30 bits are split among three helpers: bits 0 to 10 (11 bits) for
             * checkWritableNode_, bits 11 to 26 (16 bits) for bufferedInitNode_, and bits 27 to 29
             * (3 bits) for getSelfClass_. 11 + 16 + 3 = 30, so every bit has exactly one owner.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * All 12 bits belong to getRawClass_.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * Reference slots 2 to 11 hold the ten children that checkWritableNode_ keeps on the
             * host node.
             */
            private final InlineSupport.ReferenceField<Node> checkWritableNode__field1_;
            private final InlineSupport.ReferenceField<Node> checkWritableNode__field2_;
            private final InlineSupport.ReferenceField<Node> checkWritableNode__field3_;
            private final InlineSupport.ReferenceField<Node> checkWritableNode__field4_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> checkWritableNode__field5_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> checkWritableNode__field6_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> checkWritableNode__field7_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> checkWritableNode__field8_;
            private final InlineSupport.ReferenceField<Node> checkWritableNode__field9_;
            private final InlineSupport.ReferenceField<IsNode> checkWritableNode__field10_;
            /**
             * Reference slots 12 to 21 hold the ten children of bufferedInitNode_.
             */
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
             * Slot 22 is typed Object rather than Node, so it caches a plain value; slot 23 is a
             * node reference. Both belong to getSelfClass_.
             */
            private final InlineSupport.ReferenceField<Object> getSelfClass__field1_;
            private final InlineSupport.ReferenceField<Node> getSelfClass__field2_;
            /**
             * Slots 24 and 25 belong to getRawClass_, with the second typed as
             * GetRegisteredClassNode.
             */
            private final InlineSupport.ReferenceField<Node> getRawClass__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getRawClass__field2_;
            /**
             * These four helpers are built once in the constructor over the slices above. They
             * carry no data themselves; doInit receives them and they read and write through the
             * inliningTarget.
             */
            private final IOBaseBuiltins.CheckBoolMethodHelperNode checkWritableNode_;
            private final AbstractBufferedIOBuiltins.BufferedInitNode bufferedInitNode_;
            private final GetClassNode.GetPythonObjectClassNode getSelfClass_;
            private final GetClassNode getRawClass_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Checked only when assertions are enabled: the target must have been requested
                // for BufferedWriterInit or a supertype.
                assert target.getTargetClass().isAssignableFrom(BufferedWriterBuiltins.BufferedWriterInit.class);
                // Index 0 with width 30 must match the first RequiredField declared on inline; a
                // mismatch in width or order would make the helpers overwrite each other's bits.
                this.state_0_ = target.getState(0, 30);
                this.state_1_ = target.getState(1, 12);
                // Each index here must equal the position of the matching RequiredField in inline,
                // counting the two state fields as 0 and 1.
                this.checkWritableNode__field1_ = target.getReference(2, Node.class);
                this.checkWritableNode__field2_ = target.getReference(3, Node.class);
                this.checkWritableNode__field3_ = target.getReference(4, Node.class);
                this.checkWritableNode__field4_ = target.getReference(5, Node.class);
                this.checkWritableNode__field5_ = target.getReference(6, CallUnaryMethodNode.class);
                this.checkWritableNode__field6_ = target.getReference(7, CallBinaryMethodNode.class);
                this.checkWritableNode__field7_ = target.getReference(8, CallTernaryMethodNode.class);
                this.checkWritableNode__field8_ = target.getReference(9, CallQuaternaryMethodNode.class);
                this.checkWritableNode__field9_ = target.getReference(10, Node.class);
                this.checkWritableNode__field10_ = target.getReference(11, IsNode.class);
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
                // subUpdater(0, 11) gives this helper bits 0 to 10 of state_0_. The host's field
                // handles are passed on in the same order that the helper's own inline method
                // expects.
                this.checkWritableNode_ = IOBaseBuiltinsFactory.CheckBoolMethodHelperNodeGen.inline(InlineSupport.InlineTarget.create(IOBaseBuiltins.CheckBoolMethodHelperNode.class, this.state_0_.subUpdater(0, 11), this.checkWritableNode__field1_, this.checkWritableNode__field2_, this.checkWritableNode__field3_, this.checkWritableNode__field4_, this.checkWritableNode__field5_, this.checkWritableNode__field6_, this.checkWritableNode__field7_, this.checkWritableNode__field8_, this.checkWritableNode__field9_, this.checkWritableNode__field10_));
                // subUpdater(11, 16) starts right after the 11 bits used by checkWritableNode_,
                // covering bits 11 to 26.
                this.bufferedInitNode_ = AbstractBufferedIOBuiltinsFactory.BufferedInitNodeGen.inline(InlineSupport.InlineTarget.create(AbstractBufferedIOBuiltins.BufferedInitNode.class, this.state_0_.subUpdater(11, 16), this.bufferedInitNode__field1_, this.bufferedInitNode__field2_, this.bufferedInitNode__field3_, this.bufferedInitNode__field4_, this.bufferedInitNode__field5_, this.bufferedInitNode__field6_, this.bufferedInitNode__field7_, this.bufferedInitNode__field8_, this.bufferedInitNode__field9_, this.bufferedInitNode__field10_));
                // subUpdater(27, 3) takes the last three bits of the 30-bit field, bits 27 to 29.
                this.getSelfClass_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, this.state_0_.subUpdater(27, 3), this.getSelfClass__field1_, this.getSelfClass__field2_));
                // getRawClass_ is the only user of state_1_, so it takes the whole 12-bit range.
                this.getRawClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, this.state_1_.subUpdater(0, 12), this.getRawClass__field1_, this.getRawClass__field2_));
            }

            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, PBuffered self, Object value, int size) {
                Node inliningTarget__ = inliningTarget;
                // Active only when assertions are enabled: it confirms that every field handle
                // belongs to inliningTarget. That is why each state field appears once per helper
                // slice.
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.checkWritableNode__field1_, this.checkWritableNode__field2_, this.checkWritableNode__field3_, this.checkWritableNode__field4_, this.checkWritableNode__field5_, this.checkWritableNode__field6_, this.checkWritableNode__field7_, this.checkWritableNode__field8_, this.checkWritableNode__field9_, this.checkWritableNode__field10_, this.state_0_, this.bufferedInitNode__field1_, this.bufferedInitNode__field2_, this.bufferedInitNode__field3_, this.bufferedInitNode__field4_, this.bufferedInitNode__field5_, this.bufferedInitNode__field6_, this.bufferedInitNode__field7_, this.bufferedInitNode__field8_, this.bufferedInitNode__field9_, this.bufferedInitNode__field10_, this.state_0_, this.getSelfClass__field1_, this.getSelfClass__field2_, this.state_1_, this.getRawClass__field1_, this.getRawClass__field2_);
                // inliningTarget is passed twice, once as an ordinary parameter of doInit and once
                // as the node that the four inlined helpers use to locate their state.
                BufferedWriterBuiltins.BufferedWriterInit.doInit(frameValue, inliningTarget, self, value, size, inliningTarget__, this.checkWritableNode_, this.bufferedInitNode_, this.getSelfClass_, this.getRawClass_);
            }

        }

    }

    // com.oracle.graal.python.builtins.modules.io.BufferedWriterBuiltins.InitNode
    @GeneratedBy(BufferedWriterBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<BufferedWriterBuiltins.InitNode> {

        /**
         * Eager singleton, as for the allocating node, so getInstance never returns null.
         */
        private static final BufferedWriterBuiltinsFactory.InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new BufferedWriterBuiltinsFactory.InitNodeFactory();

        /**
         * Private so the only instance is the singleton field above.
         */
        private InitNodeFactory() {
        }

        @Override
        public Class<BufferedWriterBuiltins.InitNode> getNodeClass() {
            return BufferedWriterBuiltins.InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three argument-reading children, matching arguments0_ through arguments2_, which
            // execute evaluates in that order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public BufferedWriterBuiltins.InitNode createNode(Object... arguments) {
            // Same rule as the other factory: exactly one argument, null or a ReadArgumentNode
            // array; anything else throws.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<BufferedWriterBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BufferedWriterBuiltins.InitNode create(ReadArgumentNode[] arguments) {
            // NeverDefault records that a fresh node is always returned.
            return new BufferedWriterBuiltinsFactory.InitNodeFactory.InitNodeGen(arguments);
        }

        @GeneratedBy(BufferedWriterBuiltins.InitNode.class)
        public static final class InitNodeGen extends BufferedWriterBuiltins.InitNode {

            /**
             * Handle onto this class's own state_0_. Its bits 0 to 7 belong to the buffer-size
             * helper, and bits 8 to 19 serve as BufferedWriterInit's 12-bit second state.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A single shared instance for all InitNodeGen nodes. It stores nothing itself and
             * reaches initBufferSizeNode__field1_ and bits 0 to 7 of state_0_ on whichever node is
             * passed as inliningTarget.
             */
            private static final AbstractBufferedIOBuiltins.InitBufferSizeNode INLINED_INIT_BUFFER_SIZE_NODE_ = AbstractBufferedIOBuiltinsFactory.InitBufferSizeNodeGen.inline(InlineSupport.InlineTarget.create(AbstractBufferedIOBuiltins.InitBufferSizeNode.class, InitNodeGen.STATE_0_InitNode_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "initBufferSizeNode__field1_", Node.class)));
            /**
             * Handle onto state_1_. Its bits 0 to 29 serve as BufferedWriterInit's 30-bit first
             * state.
             */
            private static final InlineSupport.StateField STATE_1_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The argument order must match BufferedWriterInitNodeGen.inline: the 30-bit state
             * comes from state_1_ bits 0 to 29, the 12-bit state from state_0_ bits 8 to 19, then
             * init__field2_ to init__field25_ fill reference slots 2 to 25. That gives 24 fields,
             * with their types in the same sequence, including the Object-typed slot
             * init__field22_.
             */
            private static final BufferedWriterBuiltins.BufferedWriterInit INLINED_INIT_ = BufferedWriterInitNodeGen.inline(InlineSupport.InlineTarget.create(BufferedWriterBuiltins.BufferedWriterInit.class, InitNodeGen.STATE_1_InitNode_UPDATER.subUpdater(0, 30), STATE_0_InitNode_UPDATER.subUpdater(8, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field6_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field7_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field8_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field9_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field11_", IsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field13_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field14_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field15_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field16_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field17_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field18_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field19_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field20_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field21_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field22_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field23_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field24_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init__field25_", GetRegisteredClassNode.class)));

            /**
             * The first argument; execute requires its value to be a PBuffered.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            /**
             * The second argument, handed to doIt unconverted.
             */
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * The third argument, also handed to doIt unconverted.
             */
            @Node.Child private ReadArgumentNode arguments2_;
            /**
             * Bits 0 to 7 are written by the buffer-size helper and bits 8 to 19 by
             * BufferedWriterInit. The field is accessed through the handles above rather than read
             * directly here.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Only bits 0 to 29 are used, all by BufferedWriterInit's first state slice.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * The one child reference slot required by the shared buffer-size helper.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node initBufferSizeNode__field1_;
            /**
             * From here through init__field25_, each field is one reference slot of the shared
             * BufferedWriterInit. The numbering runs from 2 to 25 to line up with that helper's
             * slot indices.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode init__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode init__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode init__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode init__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsNode init__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode init__field16_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode init__field17_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode init__field18_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode init__field19_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field20_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field21_;
            /**
             * Marked CompilationFinal rather than Child because the matching slot is typed Object
             * and caches a value that need not be a node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object init__field22_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field23_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init__field24_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode init__field25_;

            /**
             * Missing slots become null. execute reads all three children unconditionally, so the
             * array must supply at least three entries.
             */
            private InitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null ? (0 < arguments.length ? arguments[0] : null) : null;
                this.arguments1_ = arguments != null ? (1 < arguments.length ? arguments[1] : null) : null;
                this.arguments2_ = arguments != null ? (2 < arguments.length ? arguments[2] : null) : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // All three arguments are evaluated before the type test, so both the fast path
                // and the exception see the same values.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The only specialization accepts a PBuffered self; no cache is built, so the node
                // keeps no per-instance state outside the inlined helpers.
                if (arguments0Value_ instanceof PBuffered) {
                    PBuffered arguments0Value__ = (PBuffered) arguments0Value_;
                    // This node is the inliningTarget: the static helpers find their state and
                    // child slots in this node's fields.
                    Node inliningTarget__ = this;
                    // The two static helpers serve every InitNodeGen instance; only the
                    // inliningTarget tells them which node's fields to use.
                    return BufferedWriterBuiltins.InitNode.doIt(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, inliningTarget__, InitNodeGen.INLINED_INIT_BUFFER_SIZE_NODE_, InitNodeGen.INLINED_INIT_);
                }
                // Anything other than a PBuffered as the first argument reaches here. Compiled
                // code is left before throwing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception carries the three children and the values they produced, for
                // example an int passed where a PBuffered is expected, so the caller can report
                // the unsupported argument types.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value_, arguments1Value_, arguments2Value_);
            }

        }

    }

}
