/*
 * Builds the runtime nodes behind the chain object's Python-level operations. Each nested factory
 * is a singleton that creates one node subclass, and it accepts only an empty argument list. The
 * node subclasses mostly check that the receiver is a PChain and then hand the work to a method in
 * ChainBuiltins. getFactories gathers all the factories so they can be registered together. Only
 * the constructor node has lazily created child nodes. The constructor and next nodes pack the
 * state of their inlined helper nodes into bit ranges of shared int fields, reached through static
 * StateField updaters.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.itertools.ChainBuiltins.ChainNode;
import com.oracle.graal.python.builtins.objects.itertools.ChainBuiltins.ClassGetItemNode;
import com.oracle.graal.python.builtins.objects.itertools.ChainBuiltins.FromIterNode;
import com.oracle.graal.python.builtins.objects.itertools.ChainBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.itertools.ChainBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.itertools.ChainBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.itertools.ChainBuiltins.SetStateNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.IsTypeNodeGen;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.LongField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per node class of ChainBuiltins; the class itself has no state and only
 * groups the factories and getFactories.
 */
@GeneratedBy(ChainBuiltins.class)
public final class ChainBuiltinsFactory {

    /**
     * Returns the seven singleton factories in a fixed order; List.of makes the list immutable,
     * and every call yields the same factory instances.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ChainNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance(),
                        FromIterNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), SetStateNodeFactory.getInstance(),
                        ClassGetItemNodeFactory.getInstance());
    }

    /**
     * Factory to create ChainNode.
     *
     * @see ChainBuiltins.ChainNode
     */
    @GeneratedBy(ChainNode.class)
    public static final class ChainNodeFactory implements NodeFactory<ChainNode> {

        /**
         * The only instance; the private constructor below means getInstance is the sole way to
         * obtain this factory.
         */
        private static final ChainNodeFactory CHAIN_NODE_FACTORY_INSTANCE = new ChainNodeFactory();

        private ChainNodeFactory() {
        }

        @Override
        public Class<ChainNode> getNodeClass() {
            return ChainNode.class;
        }

        /**
         * Three Node entries, one for each execute argument after the frame: the type, the
         * positional args array and the keyword array.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * A single empty signature, meaning the node takes no construction arguments; createNode
         * enforces the same rule.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ChainNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ChainNode> getInstance() {
            return CHAIN_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault states that this method never returns null, so a caller caching the result
         * needs no null guard.
         */
        @NeverDefault
        public static ChainNode create() {
            return new ChainNodeGen();
        }

        /**
         * Auto-generated subclass of {@link ChainBuiltins.ChainNode}.
         *
         */
        @GeneratedBy(ChainNode.class)
        public static final class ChainNodeGen extends ChainNode {

            /**
             * Bit 0 marks that the two lazily created children below are ready; subUpdater(1, 2)
             * gives bits 1-2 to the inlined PyObjectGetIter, subUpdater(3, 5) gives bits 3-7 to
             * IsTypeNode, and subUpdater(8, 1) gives bit 8 to PRaiseNode.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            /**
             * Stays null until the first execution goes through executeAndSpecialize; the same is
             * true of getInstanceShape_.
             */
            @Child private TypeNodes.HasObjectInitNode hasObjectInitNode_;
            /**
             * Storage slot for the inlined PyObjectGetIter's child; the next field plays the same
             * role for the inlined IsTypeNode.
             */
            @Child @UnsafeAccessedField private Node getIter__field1_;
            @Child @UnsafeAccessedField private Node isTypeNode__field1_;
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            /**
             * Lets the inlined nodes read and update their own bit ranges of state_0_ through a
             * method-handle lookup of this class.
             */
            private static final StateField STATE_0_CHAIN_NODE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * These static helpers are shared by every ChainNodeGen; the data for each node lives
             * in this node's fields, which the helpers reach through the inliningTarget passed at
             * each call.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, STATE_0_CHAIN_NODE_UPDATER.subUpdater(1, 2), ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
            private static final IsTypeNode INLINED_IS_TYPE_NODE_ = IsTypeNodeGen.inline(InlineTarget.create(IsTypeNode.class, STATE_0_CHAIN_NODE_UPDATER.subUpdater(3, 5), ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_CHAIN_NODE_UPDATER.subUpdater(8, 1)));

            private ChainNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object type, Object[] args, PKeyword[] kwds) {
                int state_0 = state_0_;
                // The fast path needs bit 0 set and both cached children non-null; if any of these
                // fails, the call goes to executeAndSpecialize.
                if ((state_0 & 0b1) != 0 /* is-active hasObjectInitNode */ && hasObjectInitNode_ != null && getInstanceShape_ != null) {
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return construct(frameValue, type, args, kwds, inliningTarget, hasObjectInitNode_, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, language, getInstanceShape_, INLINED_RAISE_NODE_);
                }
                // Deoptimizes any compiled code for this node before state_0_ changes, so compiled
                // code never keeps using the old state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, type, args, kwds);
            }

            /**
             * Creates and inserts the two children, publishes them, sets bit 0 and then runs
             * construct with the local copies. Later calls then take the fast path in execute.
             */
            private PChain executeAndSpecialize(VirtualFrame frameValue, Object type, Object[] args,
                            PKeyword[] kwds) {
                int state_0 = state_0_;
                PythonLanguage language = null;
                Node inliningTarget = null;
                inliningTarget = this;
                TypeNodes.HasObjectInitNode hasObjectInitNode__ = insert(TypeNodesFactory.HasObjectInitNodeGen.create());
                // Null is rejected here because the fast path also tests the field for null; a
                // null child would make every later call fall through to this slow path again.
                Objects.requireNonNull(hasObjectInitNode__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's construction before the field store, so a thread
                // that reads a non-null field also sees a fully built node.
                VarHandle.storeStoreFence();
                hasObjectInitNode_ = hasObjectInitNode__;
                language = PythonLanguage.get(this);
                TypeNodes.GetInstanceShape getInstanceShape__ = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShape__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getInstanceShape_ = getInstanceShape__;
                // Bit 0 is set only after both fields are stored, so a caller that sees the bit
                // also finds both children.
                state_0 = state_0 | 0b1 /* add-active hasObjectInitNode */;
                state_0_ = state_0;
                // Uses the local variables rather than rereading the fields just written.
                return construct(frameValue, type, args, kwds, inliningTarget, hasObjectInitNode__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, language, getInstanceShape__, INLINED_RAISE_NODE_);
            }

        }
    }

    /**
     * Factory to create IterNode.
     *
     * @see ChainBuiltins.IterNode
     */
    @GeneratedBy(IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, for the receiver.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null; the node has no fields and no state, so each instance behaves the
         * same.
         */
        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

        /**
         * Auto-generated subclass of {@link ChainBuiltins.IterNode}.
         *
         */
        @GeneratedBy(IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Handles only PChain receivers, which are passed straight to iter.
                if (arg0Value instanceof PChain) {
                    PChain arg0Value_ = (PChain) arg0Value;
                    return iter(arg0Value_);
                }
                // For any other receiver it deoptimizes and throws
                // UnsupportedSpecializationException carrying the offending value; no child nodes
                // are reported, hence the null.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
    }

    /**
     * Factory to create NextNode.
     *
     * @see ChainBuiltins.NextNode
     */
    @GeneratedBy(NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeGen();
        }

        /**
         * Auto-generated subclass of {@link ChainBuiltins.NextNode}.
         *
         */
        @GeneratedBy(NextNode.class)
        public static final class NextNodeGen extends NextNode {

            /**
             * subUpdater(0, 2) gives bits 0-1 to PyObjectGetIter, subUpdater(2, 24) gives bits
             * 2-25 to PyIterNextNode, and subUpdater(26, 1) gives bit 26 to the branch profile, so
             * 27 of the 32 bits are used.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            /**
             * Holds the rest of PyIterNextNode's state in bits 0-16, as set by subUpdater(0, 17)
             * below; it did not fit beside the other 27 bits of state_0_.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private int state_1_;
            /**
             * Child storage for the inlined PyObjectGetIter.
             */
            @Child @UnsafeAccessedField private Node getIter__field1_;
            /**
             * The next ten fields, from field2 through field11, are the storage for the inlined
             * PyIterNextNode, in the order listed in its InlineTarget below; field4 is a plain
             * compilation-final Object rather than a child node.
             */
            @Child @UnsafeAccessedField private Node nextNode__field2_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode nextNode__field3_;
            @CompilationFinal @UnsafeAccessedField private Object nextNode__field4_;
            @Child @UnsafeAccessedField private Node nextNode__field5_;
            @Child @UnsafeAccessedField private Node nextNode__field6_;
            @Child @UnsafeAccessedField private Node nextNode__field7_;
            @Child @UnsafeAccessedField private Node nextNode__field8_;
            @Child @UnsafeAccessedField private Node nextNode__field9_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode nextNode__field10_;
            @Child @UnsafeAccessedField private IsSubtypeNode nextNode__field11_;
            /**
             * Storage for the inlined loop condition profile, held in one long field and one int
             * field.
             */
            @CompilationFinal @UnsafeAccessedField private long loopProfile__field0_;
            @CompilationFinal @UnsafeAccessedField private int loopProfile__field1_;

            private static final StateField STATE_0_NEXT_NODE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, STATE_0_NEXT_NODE_UPDATER.subUpdater(0, 2), ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
            private static final StateField STATE_1_NEXT_NODE_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * PyIterNextNode is the only helper here given two state ranges and ten reference
             * fields; changing the order or types of these fields must be matched in this
             * InlineTarget.
             */
            private static final PyIterNextNode INLINED_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineTarget.create(PyIterNextNode.class, STATE_0_NEXT_NODE_UPDATER.subUpdater(2, 24), STATE_1_NEXT_NODE_UPDATER.subUpdater(0, 17), ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)));
            /**
             * Takes one bit of state_0_ to record whether its branch was ever reached.
             */
            private static final InlinedBranchProfile INLINED_NEXT_EXCEPTION_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_0_NEXT_NODE_UPDATER.subUpdater(26, 1)));
            private static final InlinedLoopConditionProfile INLINED_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineTarget.create(InlinedLoopConditionProfile.class, LongField.create(MethodHandles.lookup(), "loopProfile__field0_"), IntField.create(MethodHandles.lookup(), "loopProfile__field1_")));

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only PChain receivers are handled. There is no slow path to specialize, because
                // all helpers are inlined and keep their own state.
                if (arg0Value instanceof PChain) {
                    PChain arg0Value_ = (PChain) arg0Value;
                    Node inliningTarget = this;
                    // Passes next all four inlined helpers, with this node as the target whose
                    // fields hold their state.
                    return next(frameValue, arg0Value_, inliningTarget, INLINED_GET_ITER_, INLINED_NEXT_NODE_, INLINED_NEXT_EXCEPTION_PROFILE_, INLINED_LOOP_PROFILE_);
                }
                // Any other receiver deoptimizes and raises UnsupportedSpecializationException
                // with the value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
    }

    /**
     * Factory to create FromIterNode.
     *
     * @see ChainBuiltins.FromIterNode
     */
    @GeneratedBy(FromIterNode.class)
    public static final class FromIterNodeFactory implements NodeFactory<FromIterNode> {

        private static final FromIterNodeFactory FROM_ITER_NODE_FACTORY_INSTANCE = new FromIterNodeFactory();

        private FromIterNodeFactory() {
        }

        @Override
        public Class<FromIterNode> getNodeClass() {
            return FromIterNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, for the two arguments passed to fromIter.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FromIterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<FromIterNode> getInstance() {
            return FROM_ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FromIterNode create() {
            return new FromIterNodeGen();
        }

        /**
         * Auto-generated subclass of {@link ChainBuiltins.FromIterNode}.
         *
         */
        @GeneratedBy(FromIterNode.class)
        public static final class FromIterNodeGen extends FromIterNode {

            /**
             * Bits 0-1 belong to the inlined PyObjectGetIter, as subUpdater(0, 2) below assigns.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            /**
             * Child storage for the inlined PyObjectGetIter.
             */
            @Child @UnsafeAccessedField private Node getIter__field1_;

            private static final StateField STATE_0_FROM_ITER_NODE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, STATE_0_FROM_ITER_NODE_UPDATER.subUpdater(0, 2), ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));

            private FromIterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // No type check is made here; both arguments go to fromIter unchanged, with the
                // language looked up on each call.
                Node inliningTarget = this;
                PythonLanguage language = PythonLanguage.get(this);
                return fromIter(frameValue, arg0Value, arg1Value, inliningTarget, INLINED_GET_ITER_, language);
            }

        }
    }

    /**
     * Factory to create ReduceNode.
     *
     * @see ChainBuiltins.ReduceNode
     */
    @GeneratedBy(ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, for the receiver.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeGen();
        }

        /**
         * Auto-generated subclass of {@link ChainBuiltins.ReduceNode}.
         *
         */
        @GeneratedBy(ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value) {
                if (arg0Value instanceof PChain) {
                    PChain arg0Value_ = (PChain) arg0Value;
                    return reducePos(arg0Value_);
                }
                // Any other receiver deoptimizes and throws UnsupportedSpecializationException
                // holding the value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
    }

    /**
     * Factory to create SetStateNode.
     *
     * @see ChainBuiltins.SetStateNode
     */
    @GeneratedBy(SetStateNode.class)
    public static final class SetStateNodeFactory implements NodeFactory<SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        private SetStateNodeFactory() {
        }

        @Override
        public Class<SetStateNode> getNodeClass() {
            return SetStateNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, for the receiver and the state value.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetStateNode create() {
            return new SetStateNodeGen();
        }

        /**
         * Auto-generated subclass of {@link ChainBuiltins.SetStateNode}.
         *
         */
        @GeneratedBy(SetStateNode.class)
        public static final class SetStateNodeGen extends SetStateNode {

            private SetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value, Object state) {
                if (arg0Value instanceof PChain) {
                    PChain arg0Value_ = (PChain) arg0Value;
                    // This node is passed to setState as its node argument.
                    Node node = this;
                    return setState(arg0Value_, state, node);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception lists both arguments, in the order the method received them.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, state});
            }

        }
    }

    /**
     * Factory to create ClassGetItemNode.
     *
     * @see ChainBuiltins.ClassGetItemNode
     */
    @GeneratedBy(ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<ClassGetItemNode> {

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<ClassGetItemNode> getNodeClass() {
            return ClassGetItemNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one for each argument of classGetItem.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ClassGetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        /**
         * Auto-generated subclass of {@link ChainBuiltins.ClassGetItemNode}.
         *
         */
        @GeneratedBy(ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Neither argument is checked and the node keeps no state; both values go to
                // classGetItem with the language looked up on each call.
                PythonLanguage language = PythonLanguage.get(this);
                return classGetItem(arg0Value, arg1Value, language);
            }

        }
    }
}
