/*
 * Supplies node factories for two StopIteration builtins, an initializer and a value accessor,
 * each as a single shared factory instance that builds a fresh specializing node. Every node
 * starts with a zero state and no child, so its first execute falls to executeAndSpecialize. That
 * method inserts the needed child node, publishes it behind a store-store fence, sets state bit 0
 * and delegates to the static init or generic method. Later calls whose self is a PBaseException
 * skip straight to that delegate through the cached child. getFactories returns both factories
 * together.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(StopIterationBuiltins.class)
public final class StopIterationBuiltinsFactory {

    @GeneratedBy(StopIterationBuiltins.StopIterationInitNode.class)
    static final class StopIterationInitNodeFactory implements NodeFactory<StopIterationBuiltins.StopIterationInitNode> {

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one per operand that execute receives after the frame: self, the
            // positional arguments and the keywords.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public Class<StopIterationBuiltins.StopIterationInitNode> getNodeClass() {
            return StopIterationBuiltins.StopIterationInitNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, meaning the node is built from no constructor arguments.
            return List.of(List.of());
        }

        @Override
        public StopIterationBuiltins.StopIterationInitNode createNode(Object... arguments) {
            // Only an empty argument array is accepted; passing any argument is rejected instead
            // of being ignored.
            if (arguments.length == 0) {
                return StopIterationInitNodeFactory.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Shared instance handed out by getInstance; the private constructor keeps it the only
         * one.
         */
        private static final StopIterationInitNodeFactory STOP_ITERATION_INIT_NODE_FACTORY_INSTANCE = new StopIterationInitNodeFactory();

        private StopIterationInitNodeFactory() {
        }

        static NodeFactory<StopIterationBuiltins.StopIterationInitNode> getInstance() {
            return STOP_ITERATION_INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StopIterationBuiltins.StopIterationInitNode create() {
            // Returns a new, unspecialized node, so the caller owns it and nothing is shared
            // between nodes built here.
            return new StopIterationInitNodeFactory.StopIterationInitNodeGen();
        }

        @GeneratedBy(StopIterationBuiltins.StopIterationInitNode.class)
        static final class StopIterationInitNodeGen extends StopIterationBuiltins.StopIterationInitNode {

            /**
             * Filled in by the first specialization and null before it, which is why the fast path
             * checks it for null as well as checking the state.
             */
            @Node.Child private BaseExceptionBuiltins.BaseExceptionInitNode baseExceptionInitNode_;
            /**
             * Bit 0 is set once baseExceptionInitNode_ exists; marked compilation-final so
             * compiled code treats it as a constant and must be invalidated when it changes.
             */
            @CompilerDirectives.CompilationFinal private int state_;

            private StopIterationInitNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object[] argsValue, PKeyword[] keywordsValue) {
                int state = state_;
                // The fast path needs both the state bit and a non-null child; any other self
                // type, or an unspecialized node, falls through to the slow path.
                if (state != 0 && selfValue instanceof PBaseException) {
                    PBaseException selfValue_ = (PBaseException) selfValue;
                    BaseExceptionBuiltins.BaseExceptionInitNode baseExceptionInitNodeValue = baseExceptionInitNode_;
                    if (baseExceptionInitNodeValue != null) {
                        return StopIterationBuiltins.StopIterationInitNode.init(frameValue, selfValue_, argsValue, keywordsValue, baseExceptionInitNodeValue);
                    }
                }
                // Leaves compiled code and discards it, so the state written by
                // executeAndSpecialize is seen when the method is compiled again.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, argsValue, keywordsValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object[] argsValue, PKeyword[] keywordsValue) {
                int state = state_;
                if (selfValue instanceof PBaseException) {
                    PBaseException selfValue_ = (PBaseException) selfValue;
                    // insert adopts the new node as a child of this one, giving it a parent in the
                    // tree before it is executed.
                    BaseExceptionBuiltins.BaseExceptionInitNode baseExceptionInitNodeValue = (BaseExceptionBuiltins.BaseExceptionInitNode) this.insert((BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create()));
                    Objects.requireNonNull(baseExceptionInitNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the writes that set up the child before the field write that
                    // publishes it, so a thread that sees the reference also sees a fully built
                    // node.
                    VarHandle.storeStoreFence();
                    baseExceptionInitNode_ = baseExceptionInitNodeValue;
                    // Sets bit 0: a state of 0 becomes 0b1, and a repeat pass leaves it at 0b1.
                    state = state | 0b1;
                    state_ = state;
                    return StopIterationBuiltins.StopIterationInitNode.init(frameValue, selfValue_, argsValue, keywordsValue, baseExceptionInitNodeValue);
                }
                // Reached only when self is not a PBaseException; the exception carries this node
                // and all three operands for the error report.
                throw new UnsupportedSpecializationException(this, null, selfValue, argsValue, keywordsValue);
            }

        }
    }

    @GeneratedBy(StopIterationBuiltins.StopIterationValueNode.class)
    static final class StopIterationValueNodeFactory implements NodeFactory<StopIterationBuiltins.StopIterationValueNode> {

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for self and the value operand.
            return List.of(Node.class, Node.class);
        }

        @Override
        public Class<StopIterationBuiltins.StopIterationValueNode> getNodeClass() {
            return StopIterationBuiltins.StopIterationValueNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StopIterationBuiltins.StopIterationValueNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return StopIterationValueNodeFactory.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final StopIterationValueNodeFactory STOP_ITERATION_VALUE_NODE_FACTORY_INSTANCE = new StopIterationValueNodeFactory();

        private StopIterationValueNodeFactory() {
        }

        static NodeFactory<StopIterationBuiltins.StopIterationValueNode> getInstance() {
            return STOP_ITERATION_VALUE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StopIterationBuiltins.StopIterationValueNode create() {
            return new StopIterationValueNodeFactory.StopIterationValueNodeGen();
        }

        @GeneratedBy(StopIterationBuiltins.StopIterationValueNode.class)
        static final class StopIterationValueNodeGen extends StopIterationBuiltins.StopIterationValueNode {

            /**
             * Attribute helper passed to generic; it stays null until the first specialization
             * inserts it.
             */
            @Node.Child private BaseExceptionAttrNode attrNode_;
            /**
             * Uses bit 0 in the same way as the initializer node's state, marking that attrNode_
             * has been set.
             */
            @CompilerDirectives.CompilationFinal private int state_;

            private StopIterationValueNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state = state_;
                if (state != 0 && selfValue instanceof PBaseException) {
                    PBaseException selfValue_ = (PBaseException) selfValue;
                    BaseExceptionAttrNode attrNodeValue = attrNode_;
                    if (attrNodeValue != null) {
                        // Hands self, the raw value operand and the cached attribute node to
                        // generic, which produces the result.
                        return StopIterationBuiltins.StopIterationValueNode.generic(selfValue_, valueValue, attrNodeValue);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The frame is not passed on because the value specialization takes only self and
                // the value operand.
                return executeAndSpecialize(selfValue, valueValue);
            }

            private Object executeAndSpecialize(Object selfValue, Object valueValue) {
                int state = state_;
                if (selfValue instanceof PBaseException) {
                    PBaseException selfValue_ = (PBaseException) selfValue;
                    // The helper is created and adopted by insert here, so each value node owns
                    // its own attribute node.
                    BaseExceptionAttrNode attrNodeValue = (BaseExceptionAttrNode) this.insert((BaseExceptionAttrNodeGen.create()));
                    Objects.requireNonNull(attrNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Same publication order as the initializer node: the helper is fully set up
                    // before attrNode_ and then state_ are written.
                    VarHandle.storeStoreFence();
                    attrNode_ = attrNodeValue;
                    state = state | 0b1;
                    state_ = state;
                    return StopIterationBuiltins.StopIterationValueNode.generic(selfValue_, valueValue, attrNodeValue);
                }
                // A self that is not a PBaseException cannot be handled and ends here with both
                // operands reported.
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }

        }
    }

    /**
     * Lists the initializer factory first, then the value factory, in an immutable list.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(StopIterationInitNodeFactory.getInstance(),
                        StopIterationValueNodeFactory.getInstance());
    }

}
