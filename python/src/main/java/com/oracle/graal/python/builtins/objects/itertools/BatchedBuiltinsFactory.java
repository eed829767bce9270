/*
 * Supplies the node factories and node classes for three builtins over PBatched objects: one that
 * returns a PBatched from four arguments, an iteration node and a next-item node. getFactories
 * hands out the three singleton factories, and each factory's createNode takes no arguments and
 * returns a fresh node. Each node checks its argument types on every call and forwards to a static
 * method of BatchedBuiltins. It also passes helper nodes that are shared statically but keep their
 * per-node state in bit ranges and fields of the calling node. The first node caches one child
 * after its first successful call and marks that in bit 0 of its state.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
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
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BatchedBuiltins.class)
public final class BatchedBuiltinsFactory {

    /**
     * Each call returns an unmodifiable list of the same three singleton factories, in the order
     * batched, iter, next.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(BatchedNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance());
    }

    @GeneratedBy(BatchedBuiltins.BatchedNode.class)
    public static final class BatchedNodeFactory implements NodeFactory<BatchedBuiltins.BatchedNode> {

        /**
         * Private so that the only instance is the one returned by getInstance.
         */
        private BatchedNodeFactory() {
        }

        @Override
        public Class<BatchedBuiltins.BatchedNode> getNodeClass() {
            return BatchedBuiltins.BatchedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four Node entries, one for each of the four Object arguments that
            // executeWithoutClinic receives after the frame.
            return List.of(Node.class, Node.class, Node.class, Node.class
                        );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: the node takes no constructor arguments, which is why
            // createNode accepts only an empty argument array.
            return List.of(
                        List.of(
            ));
        }

        @Override
        public BatchedBuiltins.BatchedNode createNode(Object... arguments) {
            // Any non-empty array is rejected; for example createNode(5) has length 1 and throws
            // IllegalArgumentException, while createNode() builds a new node on every call.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BatchedBuiltins.BatchedNode> getInstance() {
            return BATCHED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BatchedBuiltins.BatchedNode create() {
            return new BatchedNodeGen();
        }

        private static final BatchedNodeFactory BATCHED_NODE_FACTORY_INSTANCE = new BatchedNodeFactory();

        @GeneratedBy(BatchedBuiltins.BatchedNode.class)
        public static final class BatchedNodeGen extends BatchedBuiltins.BatchedNode {

            private BatchedNodeGen() {
                super();
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue,
                        Object arg0,
                        Object arg1,
                        Object arg2,
                        Object arg3) {
                // Fast path: bit 0 is set only after executeAndSpecialize has stored
                // getInstanceShape_. The type checks still run on every call, because arg2 could
                // be a Long or arg3 null, and such values must not reach the int and boolean
                // casts.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active batched(Node, Object, Object, int, boolean) */) {
                    if (arg2 instanceof Integer) {
                        int arg2Int = (int) arg2;
                        if (arg3 instanceof Boolean) {
                            boolean arg3Boolean = (boolean) arg3;
                            {
                                TypeNodes.GetInstanceShape getInstanceShape = this.getInstanceShape_;
                                // If the cached child is not yet visible as non-null, control
                                // falls through to the slow path instead of passing null on.
                                if (getInstanceShape != null) {
                                    Node inliningTarget_ = this;
                                    // The node itself serves as the inlining target, so the static
                                    // INLINED_GET_ITER_ and INLINED_RAISE_NODE_ read and write
                                    // their state in this instance's fields.
                                    return BatchedBuiltins.BatchedNode.batched(frameValue, arg0, arg1, arg2Int, arg3Boolean, inliningTarget_, INLINED_GET_ITER_, getInstanceShape, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Any mismatch drops compiled code and retries on the slow path, which either
                // specializes or throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0, arg1, arg2, arg3);
            }

            /**
             * Slow path: it accepts only an Integer arg2 and a Boolean arg3, and passes arg0 and
             * arg1 through unchecked. On success it creates the child, publishes it, sets bit 0
             * and then makes the call, so later calls with the same argument types take the fast
             * path.
             */
            private PBatched executeAndSpecialize(VirtualFrame frameValue,
                        Object arg0,
                        Object arg1,
                        Object arg2,
                        Object arg3) {
                int state_0 = state_0_;
                Node inliningTarget_ = null;
                if (arg2 instanceof Integer) {
                    int arg2Int = (int) arg2;
                    if (arg3 instanceof Boolean) {
                        boolean arg3Boolean = (boolean) arg3;
                        inliningTarget_ = this;
                        // insert adopts the new node as a child of this node, so the child is part
                        // of the node tree before it is used.
                        TypeNodes.GetInstanceShape getInstanceShape = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                        Objects.requireNonNull(getInstanceShape, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

                        // Orders the writes that initialized the child before the write that
                        // publishes it in getInstanceShape_, so a thread reading the field never
                        // sees a partly built node.
                        VarHandle.storeStoreFence();
                        this.getInstanceShape_ = getInstanceShape;
                        state_0 = state_0 | 0b1 /* add-active batched(Node, Object, Object, int, boolean) */;
                        state_0_ = state_0;
                        return BatchedBuiltins.BatchedNode.batched(frameValue, arg0, arg1, arg2Int, arg3Boolean, inliningTarget_, INLINED_GET_ITER_, getInstanceShape, INLINED_RAISE_NODE_);
                    }
                }
                // Reached when arg2 is not an Integer or arg3 is not a Boolean; the exception
                // carries all four raw arguments.
                throw new UnsupportedSpecializationException(this, null, arg0, arg1, arg2, arg3);
            }

            /**
             * Layout of state_0_: bit 0 marks the batched case as active, bits 1-2 (offset 1,
             * length 2) belong to the inlined get-iter node, and bit 3 (offset 3, length 1) to the
             * inlined raise node.
             */
            private static final InlineSupport.StateField STATE_0_BatchedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Besides its two state bits, the inlined get-iter node keeps a cached child in
             * getIter__field1_, which it locates by field name.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_BatchedNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_BatchedNode_UPDATER.subUpdater(3, 1)));

            /**
             * CompilationFinal lets compiled code treat the state as constant, so every change to
             * it must first go through transferToInterpreterAndInvalidate, as the fast path does
             * before it calls executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

        }
    }

    @GeneratedBy(BatchedBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<BatchedBuiltins.IterNode> {

        private IterNodeFactory() {
        }

        @Override
        public Class<BatchedBuiltins.IterNode> getNodeClass() {
            return BatchedBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry for the single self argument of execute.
            return List.of(Node.class
                        );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(
            ));
        }

        @Override
        public BatchedBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BatchedBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BatchedBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        @GeneratedBy(BatchedBuiltins.IterNode.class)
        public static final class IterNodeGen extends BatchedBuiltins.IterNode {

            /**
             * This node keeps no state or children, so there is nothing to specialize or cache.
             */
            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                        Object selfValue) {
                {
                    Object self = selfValue;
                    // Only PBatched receivers are handled. Any other value drops compiled code and
                    // throws UnsupportedSpecializationException; because no state is recorded,
                    // every call repeats this check.
                    if (self instanceof PBatched) {
                        PBatched selfCast_ = (PBatched) self;
                        return BatchedBuiltins.IterNode.iter(selfCast_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }
        }
    }

    @GeneratedBy(BatchedBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<BatchedBuiltins.NextNode> {

        private NextNodeFactory() {
        }

        @Override
        public Class<BatchedBuiltins.NextNode> getNodeClass() {
            return BatchedBuiltins.NextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class
                        );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(
            ));
        }

        @Override
        public BatchedBuiltins.NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BatchedBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BatchedBuiltins.NextNode create() {
            return new NextNodeGen();
        }

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        @GeneratedBy(BatchedBuiltins.NextNode.class)
        public static final class NextNodeGen extends BatchedBuiltins.NextNode {

            private NextNodeGen() {
                super();
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                        Object selfValue) {
                {
                    Object self = selfValue;
                    // Same receiver check as the iteration node. The inlined next and raise nodes
                    // get this node as their target, and the language instance is looked up
                    // through this node on each call.
                    if (self instanceof PBatched) {
                        PBatched selfCast_ = (PBatched) self;
                        Node inliningTarget_ = this;
                        return BatchedBuiltins.NextNode.next(frameValue, selfCast_, inliningTarget_, PythonLanguage.get(this), INLINED_NEXT_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

            /**
             * Two int state words are needed: the inlined next node takes bits 0-23 of state_0_
             * and bits 0-16 of state_1_, which leaves bit 24 of state_0_ for the inlined raise
             * node.
             */
            private static final InlineSupport.StateField STATE_0_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The inline target binds ten fields, nextNode__field2_ to nextNode__field11_, by name
             * and expected type in the order listed. Nine of them are child nodes and
             * nextNode__field4_ is a compilation-final Object.
             */
            private static final PyIterNextNode INLINED_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, STATE_0_NextNode_UPDATER.subUpdater(0, 24), STATE_1_NextNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_NextNode_UPDATER.subUpdater(24, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node nextNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field3_;
            /**
             * Unlike its neighbours this cached value is not a child node, so it is marked
             * CompilationFinal rather than Child.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nextNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node nextNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node nextNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node nextNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node nextNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node nextNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode nextNode__field11_;

        }
    }
}
