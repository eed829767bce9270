/*
 * Supplies factories for four one-argument deque iterator builtins: the iter, next, length-hint
 * and reduce operations. Each factory is a stateless singleton whose createNode accepts only an
 * empty argument array and returns a new node. Every node's execute checks that its argument is a
 * PDequeIter and passes it to the matching doGeneric. Any other argument deoptimizes and raises
 * UnsupportedSpecializationException, and nothing is cached, so the next bad call fails the same
 * way. Only the reduce node keeps state, namely the bit field and two child slots of an inlined
 * class lookup. The next node also offers an execute overload that takes an already typed
 * PDequeIter.
 */
package com.oracle.graal.python.builtins.objects.deque;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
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
import java.util.List;

@GeneratedBy(DequeIterCommonBuiltins.class)
public final class DequeIterCommonBuiltinsFactory {

    /**
     * The list is immutable and holds the four singletons in the order iter, next, length hint,
     * reduce.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        return List.of(DequeIterIterNodeFactory.getInstance(), DequeIterNextNodeFactory.getInstance(),
                DequeIterLengthHintNodeFactory.getInstance(), DequeIterReduceNodeFactory.getInstance());
    }

    @GeneratedBy(DequeIterCommonBuiltins.DequeIterIterNode.class)
    public static final class DequeIterIterNodeFactory implements NodeFactory<DequeIterCommonBuiltins.DequeIterIterNode> {

        private DequeIterIterNodeFactory() {
        }

        @Override
        public DequeIterCommonBuiltins.DequeIterIterNode createNode(Object... arguments) {
            // Zero arguments is the only signature listed by getNodeSignatures, so any other
            // argument count raises IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DequeIterCommonBuiltins.DequeIterIterNode> getNodeClass() {
            return DequeIterCommonBuiltins.DequeIterIterNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        /**
         * One Node entry for the single argument that execute takes after the frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        public static NodeFactory<DequeIterCommonBuiltins.DequeIterIterNode> getInstance() {
            return DEQUE_ITER_ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DequeIterCommonBuiltins.DequeIterIterNode create() {
            return new DequeIterIterNodeGen();
        }

        /**
         * The factory keeps no fields, so this one instance is shared by every caller of
         * getInstance.
         */
        private static final DequeIterIterNodeFactory DEQUE_ITER_ITER_NODE_FACTORY_INSTANCE = new DequeIterIterNodeFactory();

        @GeneratedBy(DequeIterCommonBuiltins.DequeIterIterNode.class)
        public static final class DequeIterIterNodeGen extends DequeIterCommonBuiltins.DequeIterIterNode {

            private DequeIterIterNodeGen() {
            }

            @SuppressWarnings("cast")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // A PDequeIter goes straight to doGeneric. This node has no state field, so the
                // type test is the whole dispatch and is repeated on every call.
                if (arg0Value instanceof PDequeIter) {
                    {
                        PDequeIter arg0Value_ = (PDequeIter) arg0Value;
                        return doGeneric(arg0Value_);
                    }
                }
                // The node leaves compiled code before throwing, so the failing type does not stay
                // in a compiled fast path. The exception carries this node and the offending
                // argument.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    @GeneratedBy(DequeIterCommonBuiltins.DequeIterNextNode.class)
    public static final class DequeIterNextNodeFactory implements NodeFactory<DequeIterCommonBuiltins.DequeIterNextNode> {

        private DequeIterNextNodeFactory() {
        }

        @Override
        public DequeIterCommonBuiltins.DequeIterNextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DequeIterCommonBuiltins.DequeIterNextNode> getNodeClass() {
            return DequeIterCommonBuiltins.DequeIterNextNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        public static NodeFactory<DequeIterCommonBuiltins.DequeIterNextNode> getInstance() {
            return DEQUE_ITER_NEXT_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault records that this method always returns a new non-null node.
         * DequeIterNodeGen checks that with requireNonNull when it caches the result in its
         * nextNode child.
         */
        @NeverDefault
        public static DequeIterCommonBuiltins.DequeIterNextNode create() {
            return new DequeIterNextNodeGen();
        }

        private static final DequeIterNextNodeFactory DEQUE_ITER_NEXT_NODE_FACTORY_INSTANCE = new DequeIterNextNodeFactory();

        @GeneratedBy(DequeIterCommonBuiltins.DequeIterNextNode.class)
        public static final class DequeIterNextNodeGen extends DequeIterCommonBuiltins.DequeIterNextNode {

            private DequeIterNextNodeGen() {
            }

            @SuppressWarnings("cast")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Uses the same type test and fallback as the iter node, so a non-PDequeIter
                // argument raises UnsupportedSpecializationException instead of returning a value.
                if (arg0Value instanceof PDequeIter) {
                    PDequeIter arg0Value_ = (PDequeIter) arg0Value;
                    return doGeneric(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * This overload is for callers that already hold a PDequeIter. It skips both the
             * instanceof test and the fallback and calls doGeneric directly.
             */
            @SuppressWarnings("cast")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(PDequeIter arg0Value) {
                PDequeIter arg0Value_ = arg0Value;
                return doGeneric(arg0Value_);
            }

        }
    }

    @GeneratedBy(DequeIterCommonBuiltins.DequeIterLengthHintNode.class)
    public static final class DequeIterLengthHintNodeFactory implements NodeFactory<DequeIterCommonBuiltins.DequeIterLengthHintNode> {

        private DequeIterLengthHintNodeFactory() {
        }

        @Override
        public DequeIterCommonBuiltins.DequeIterLengthHintNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DequeIterCommonBuiltins.DequeIterLengthHintNode> getNodeClass() {
            return DequeIterCommonBuiltins.DequeIterLengthHintNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        public static NodeFactory<DequeIterCommonBuiltins.DequeIterLengthHintNode> getInstance() {
            return DEQUE_ITER_LENGTH_HINT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DequeIterCommonBuiltins.DequeIterLengthHintNode create() {
            return new DequeIterLengthHintNodeGen();
        }

        private static final DequeIterLengthHintNodeFactory DEQUE_ITER_LENGTH_HINT_NODE_FACTORY_INSTANCE = new DequeIterLengthHintNodeFactory();

        @GeneratedBy(DequeIterCommonBuiltins.DequeIterLengthHintNode.class)
        public static final class DequeIterLengthHintNodeGen extends DequeIterCommonBuiltins.DequeIterLengthHintNode {

            private DequeIterLengthHintNodeGen() {
            }

            @SuppressWarnings("cast")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Dispatch matches the other nodes: a non-PDequeIter reaches the fallback and
                // throws.
                if (arg0Value instanceof PDequeIter) {
                    {
                        PDequeIter arg0Value_ = (PDequeIter) arg0Value;
                        return doGeneric(arg0Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Unlike the other three factories, this one builds a node that carries state and child slots
     * for an inlined class lookup. Its createNode still takes no arguments.
     */
    @GeneratedBy(DequeIterCommonBuiltins.DequeIterReduceNode.class)
    public static final class DequeIterReduceNodeFactory implements NodeFactory<DequeIterCommonBuiltins.DequeIterReduceNode> {

        private DequeIterReduceNodeFactory() {
        }

        @Override
        public DequeIterCommonBuiltins.DequeIterReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DequeIterCommonBuiltins.DequeIterReduceNode> getNodeClass() {
            return DequeIterCommonBuiltins.DequeIterReduceNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        public static NodeFactory<DequeIterCommonBuiltins.DequeIterReduceNode> getInstance() {
            return DEQUE_ITER_REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DequeIterCommonBuiltins.DequeIterReduceNode create() {
            return new DequeIterReduceNodeGen();
        }

        private static final DequeIterReduceNodeFactory DEQUE_ITER_REDUCE_NODE_FACTORY_INSTANCE = new DequeIterReduceNodeFactory();

        @GeneratedBy(DequeIterCommonBuiltins.DequeIterReduceNode.class)
        public static final class DequeIterReduceNodeGen extends DequeIterCommonBuiltins.DequeIterReduceNode {

            /**
             * Bits 0-11 of this int belong entirely to the inlined GetClassNode, and no other
             * helper uses the state here.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
            /**
             * classNode and registeredClassNode are child slots handed to INLINED_GET_CLASS_NODE
             * through ReferenceFields. The inlined lookup therefore keeps its cached nodes inside
             * this node rather than in a separate child.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node classNode;
            /**
             * subUpdater(0, 12) grants the class lookup the 12 bits from 0 to 11. The two
             * ReferenceFields name their child fields by string, so those strings must match the
             * field names exactly for the lookup to be created when the class initializes.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "classNode", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "registeredClassNode", GetRegisteredClassNode.class)));
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode registeredClassNode;

            private DequeIterReduceNodeGen() {
            }

            @SuppressWarnings("cast")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PDequeIter) {
                    {
                        // This node is passed as the inlining target because the inlined
                        // GetClassNode reads its state bits and child slots from the node it is
                        // given. The current PythonLanguage instance is passed alongside it.
                        Node inliningTarget = this;
                        PDequeIter arg0Value_ = (PDequeIter) arg0Value;
                        PythonLanguage language = PythonLanguage.get(this);
                        return doGeneric(arg0Value_, inliningTarget, INLINED_GET_CLASS_NODE, language);
                    }
                }
                // Uses the same fallback as the other nodes: deoptimize, then raise
                // UnsupportedSpecializationException with the rejected argument. The state bits
                // are left untouched.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }
}
