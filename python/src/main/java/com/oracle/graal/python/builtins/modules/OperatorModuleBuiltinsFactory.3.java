/*
 * Builds Truffle nodes for seven operator-module builtins: the two-operand bitwise and, xor, or
 * and power, and the one-operand negation, unary plus and absolute value. Each nested factory is a
 * stateless singleton that reports its node class and signatures and hands out fresh node
 * instances; createNode accepts only an empty argument array. Each node subclass creates its one
 * helper child on its first execution, records that in a state bit, and from then on passes every
 * call to the inherited doObject method together with that child. The first call always takes the
 * slow path, which invalidates compiled code before it changes the node.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.lib.PyNumberAbsoluteNode;
import com.oracle.graal.python.lib.PyNumberAndNode;
import com.oracle.graal.python.lib.PyNumberNegativeNode;
import com.oracle.graal.python.lib.PyNumberOrNode;
import com.oracle.graal.python.lib.PyNumberPositiveNode;
import com.oracle.graal.python.lib.PyNumberPowerNode;
import com.oracle.graal.python.lib.PyNumberXorNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only nested factory classes; the outer class has no members of its own.
 */
@GeneratedBy(OperatorModuleBuiltins.class)
public final class OperatorModuleBuiltinsFactory {

    @GeneratedBy(OperatorModuleBuiltins.AndNode.class)
    static final class AndNodeFactory implements NodeFactory<OperatorModuleBuiltins.AndNode> {
        /**
         * The factory has no instance fields, so this one constant serves every caller and
         * getInstance returns it each time.
         */
        private static final OperatorModuleBuiltinsFactory.AndNodeFactory AND_NODE_FACTORY_INSTANCE = new OperatorModuleBuiltinsFactory.AndNodeFactory();

        /**
         * Private so that the constant above is the only instance callers can get.
         */
        private AndNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.AndNode> getNodeClass() {
            return OperatorModuleBuiltins.AndNode.class;
        }

        /**
         * Two Node entries, one per operand, matching the two value parameters of execute.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * A single signature with no parameters, because create takes none.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.AndNode createNode(Object... arguments) {
            // Only the empty form is accepted: createNode() returns a new node, while
            // createNode(x) with any one or more values throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.AndNode> getInstance() {
            return AND_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null; every call allocates a distinct node, so nodes are not shared
         * between trees.
         */
        @NeverDefault
        public static OperatorModuleBuiltins.AndNode create() {
            return new OperatorModuleBuiltinsFactory.AndNodeFactory.AndNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.AndNode.class)
        static final class AndNodeGen extends OperatorModuleBuiltins.AndNode {
            /**
             * Bit 0 is set once andNode has been installed. The field is compilation-final, so
             * compiled code treats it as a constant, and any change must be preceded by
             * invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state;
            /**
             * Marked as a child so that insert adopts it into this node's tree and the tree
             * tooling can find it.
             */
            @Node.Child private PyNumberAndNode andNode;

            private AndNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0, Object arg1) {
                // Reads the field into a local once, so that the check and the later use see the
                // same value.
                int state = this.state;
                if (state != 0) {
                    PyNumberAndNode andNode = this.andNode;
                    // Takes the fast path only when the state bit is set and the child is present;
                    // if either is missing, the call goes on to specialization.
                    if (andNode != null) {
                        return doObject(frame, arg0, arg1, andNode);
                    }
                }
                // Discards any compiled code for this node before the compilation-final state and
                // the child are changed, so stale constants are not kept.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0, arg1);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Object arg0, Object arg1) {
                int state = this.state;
                // insert sets this node as the parent of the new helper before it is stored in the
                // field.
                PyNumberAndNode andNode = insert(PyNumberAndNode.create());
                // A null child could not be told apart from the field's initial value, so execute
                // would fall into this path on every call; requireNonNull turns that into an
                // immediate failure with the message below.
                andNode = Objects.requireNonNull(andNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the helper's construction stores before the store that publishes it, so
                // another thread reading andNode sees a fully built object.
                VarHandle.storeStoreFence();
                this.andNode = andNode;
                // Sets bit 0, for example turning state 0 into 1. If this path runs again, the OR
                // leaves the state at 1 and only the child is replaced.
                state = state | 0b1;
                this.state = state;
                // The first call's result comes from the newly installed child, exactly as later
                // fast-path calls do.
                return doObject(frame, arg0, arg1, andNode);
            }
        }
    }

    @GeneratedBy(OperatorModuleBuiltins.XorNode.class)
    static final class XorNodeFactory implements NodeFactory<OperatorModuleBuiltins.XorNode> {
        private static final OperatorModuleBuiltinsFactory.XorNodeFactory XOR_NODE_FACTORY_INSTANCE = new OperatorModuleBuiltinsFactory.XorNodeFactory();

        private XorNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.XorNode> getNodeClass() {
            return OperatorModuleBuiltins.XorNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operands, as for the and node.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.XorNode createNode(Object... arguments) {
            // Any argument array that is not empty is rejected with the same message used by every
            // factory in this class.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.XorNode> getInstance() {
            return XOR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.XorNode create() {
            return new OperatorModuleBuiltinsFactory.XorNodeFactory.XorNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.XorNode.class)
        static final class XorNodeGen extends OperatorModuleBuiltins.XorNode {
            /**
             * Same protocol as the and node: bit 0 means xorNode is installed.
             */
            @CompilerDirectives.CompilationFinal private int state;
            @Node.Child private PyNumberXorNode xorNode;

            private XorNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0, Object arg1) {
                int state = this.state;
                // A freshly created node has state 0, so its first execute always goes to
                // executeAndSpecialize.
                if (state != 0) {
                    PyNumberXorNode xorNode = this.xorNode;
                    if (xorNode != null) {
                        return doObject(frame, arg0, arg1, xorNode);
                    }
                }
                // The slow path runs in the interpreter only; compiled callers deoptimize here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0, arg1);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Object arg0, Object arg1) {
                int state = this.state;
                // Each pass through this method creates a new helper that replaces any earlier
                // one. The method is reached only while the state bit or the child is unset.
                PyNumberXorNode xorNode = insert(PyNumberXorNode.create());
                xorNode = Objects.requireNonNull(xorNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The helper must be fully visible before the reference to it is written.
                VarHandle.storeStoreFence();
                this.xorNode = xorNode;
                // The OR keeps any other bits, although bit 0 is the only one this node uses.
                state = state | 0b1;
                this.state = state;
                return doObject(frame, arg0, arg1, xorNode);
            }
        }
    }

    @GeneratedBy(OperatorModuleBuiltins.OrNode.class)
    static final class OrNodeFactory implements NodeFactory<OperatorModuleBuiltins.OrNode> {
        /**
         * Single shared instance of the or factory.
         */
        private static final OperatorModuleBuiltinsFactory.OrNodeFactory OR_NODE_FACTORY_INSTANCE = new OperatorModuleBuiltinsFactory.OrNodeFactory();

        private OrNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.OrNode> getNodeClass() {
            return OperatorModuleBuiltins.OrNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // The single node signature is empty, so create() is the only way to build the node.
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.OrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.OrNode> getInstance() {
            return OR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.OrNode create() {
            return new OperatorModuleBuiltinsFactory.OrNodeFactory.OrNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.OrNode.class)
        static final class OrNodeGen extends OperatorModuleBuiltins.OrNode {
            /**
             * Bit 0 set means orNode is ready for the fast path.
             */
            @CompilerDirectives.CompilationFinal private int state;
            @Node.Child private PyNumberOrNode orNode;

            private OrNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0, Object arg1) {
                int state = this.state;
                // Both checks must pass before doObject is called with the cached helper.
                if (state != 0) {
                    PyNumberOrNode orNode = this.orNode;
                    if (orNode != null) {
                        return doObject(frame, arg0, arg1, orNode);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0, arg1);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Object arg0, Object arg1) {
                int state = this.state;
                // The helper is adopted into the tree before it is stored, so it has a parent when
                // doObject first uses it.
                PyNumberOrNode orNode = insert(PyNumberOrNode.create());
                // Rejects a null helper for the same reason as in the and node: a null would keep
                // the node in the slow path forever.
                orNode = Objects.requireNonNull(orNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.orNode = orNode;
                state = state | 0b1;
                this.state = state;
                // The inherited doObject receives both operands and the helper.
                return doObject(frame, arg0, arg1, orNode);
            }
        }
    }

    @GeneratedBy(OperatorModuleBuiltins.PowNode.class)
    static final class PowNodeFactory implements NodeFactory<OperatorModuleBuiltins.PowNode> {
        /**
         * Single shared instance of the power factory.
         */
        private static final OperatorModuleBuiltinsFactory.PowNodeFactory POW_NODE_FACTORY_INSTANCE = new OperatorModuleBuiltinsFactory.PowNodeFactory();

        private PowNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.PowNode> getNodeClass() {
            return OperatorModuleBuiltins.PowNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Only two operands are declared here; execute below likewise takes two value
            // arguments.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.PowNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.PowNode> getInstance() {
            return POW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.PowNode create() {
            return new OperatorModuleBuiltinsFactory.PowNodeFactory.PowNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.PowNode.class)
        static final class PowNodeGen extends OperatorModuleBuiltins.PowNode {
            @CompilerDirectives.CompilationFinal private int state;
            /**
             * The field is named powerNode, and the rest of this class uses that name.
             */
            @Node.Child private PyNumberPowerNode powerNode;

            private PowNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0, Object arg1) {
                int state = this.state;
                // Nonzero state with a non-null powerNode selects the fast path.
                if (state != 0) {
                    PyNumberPowerNode powerNode = this.powerNode;
                    if (powerNode != null) {
                        return doObject(frame, arg0, arg1, powerNode);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0, arg1);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Object arg0, Object arg1) {
                int state = this.state;
                // Creates the power helper and adopts it into the tree.
                PyNumberPowerNode powerNode = insert(PyNumberPowerNode.create());
                powerNode = Objects.requireNonNull(powerNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence keeps the helper's construction ordered before its publication through
                // the field.
                VarHandle.storeStoreFence();
                this.powerNode = powerNode;
                state = state | 0b1;
                this.state = state;
                // The first result is computed with the helper just stored.
                return doObject(frame, arg0, arg1, powerNode);
            }
        }
    }

    @GeneratedBy(OperatorModuleBuiltins.NegNode.class)
    static final class NegNodeFactory implements NodeFactory<OperatorModuleBuiltins.NegNode> {
        /**
         * Single shared instance of the negation factory.
         */
        private static final OperatorModuleBuiltinsFactory.NegNodeFactory NEG_NODE_FACTORY_INSTANCE = new OperatorModuleBuiltinsFactory.NegNodeFactory();

        private NegNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.NegNode> getNodeClass() {
            return OperatorModuleBuiltins.NegNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, because negation takes a single operand.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.NegNode createNode(Object... arguments) {
            // As in the other factories, only an empty argument array builds a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.NegNode> getInstance() {
            return NEG_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.NegNode create() {
            return new OperatorModuleBuiltinsFactory.NegNodeFactory.NegNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.NegNode.class)
        static final class NegNodeGen extends OperatorModuleBuiltins.NegNode {
            /**
             * Bit 0 set means negNode is installed.
             */
            @CompilerDirectives.CompilationFinal private int state;
            @Node.Child private PyNumberNegativeNode negNode;

            private NegNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                int state = this.state;
                if (state != 0) {
                    PyNumberNegativeNode negNode = this.negNode;
                    if (negNode != null) {
                        return doObject(frame, arg0, negNode);
                    }
                }
                // Invalidates compiled code before the single-operand node is specialized.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Object arg0) {
                int state = this.state;
                // Builds and adopts the negation helper.
                PyNumberNegativeNode negNode = insert(PyNumberNegativeNode.create());
                // A null here would leave negNode at its initial value, so this check fails at
                // once instead.
                negNode = Objects.requireNonNull(negNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.negNode = negNode;
                // State goes from 0 to 1 on the first call and stays 1 afterwards.
                state = state | 0b1;
                this.state = state;
                return doObject(frame, arg0, negNode);
            }
        }
    }

    @GeneratedBy(OperatorModuleBuiltins.PosNode.class)
    static final class PosNodeFactory implements NodeFactory<OperatorModuleBuiltins.PosNode> {
        /**
         * Single shared instance of the unary plus factory.
         */
        private static final OperatorModuleBuiltinsFactory.PosNodeFactory POS_NODE_FACTORY_INSTANCE = new OperatorModuleBuiltinsFactory.PosNodeFactory();

        private PosNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.PosNode> getNodeClass() {
            return OperatorModuleBuiltins.PosNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One operand, the same as negation.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.PosNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.PosNode> getInstance() {
            return POS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.PosNode create() {
            return new OperatorModuleBuiltinsFactory.PosNodeFactory.PosNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.PosNode.class)
        static final class PosNodeGen extends OperatorModuleBuiltins.PosNode {
            /**
             * Bit 0 set means posNode is installed.
             */
            @CompilerDirectives.CompilationFinal private int state;
            @Node.Child private PyNumberPositiveNode posNode;

            private PosNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                int state = this.state;
                // The fast path needs both the state bit and a non-null posNode.
                if (state != 0) {
                    PyNumberPositiveNode posNode = this.posNode;
                    if (posNode != null) {
                        return doObject(frame, arg0, posNode);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Object arg0) {
                int state = this.state;
                // Builds the unary plus helper and makes this node its parent.
                PyNumberPositiveNode posNode = insert(PyNumberPositiveNode.create());
                posNode = Objects.requireNonNull(posNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the helper only after its construction is complete.
                VarHandle.storeStoreFence();
                this.posNode = posNode;
                state = state | 0b1;
                this.state = state;
                // doObject receives the single operand and the helper.
                return doObject(frame, arg0, posNode);
            }
        }
    }

    @GeneratedBy(OperatorModuleBuiltins.AbsNode.class)
    static final class AbsNodeFactory implements NodeFactory<OperatorModuleBuiltins.AbsNode> {
        /**
         * Single shared instance of the absolute value factory.
         */
        private static final OperatorModuleBuiltinsFactory.AbsNodeFactory ABS_NODE_FACTORY_INSTANCE = new OperatorModuleBuiltinsFactory.AbsNodeFactory();

        private AbsNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.AbsNode> getNodeClass() {
            return OperatorModuleBuiltins.AbsNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One operand, the same as the other unary nodes.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.AbsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.AbsNode> getInstance() {
            return ABS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.AbsNode create() {
            return new OperatorModuleBuiltinsFactory.AbsNodeFactory.AbsNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.AbsNode.class)
        static final class AbsNodeGen extends OperatorModuleBuiltins.AbsNode {
            /**
             * Bit 0 set means absNode is installed.
             */
            @CompilerDirectives.CompilationFinal private int state;
            @Node.Child private PyNumberAbsoluteNode absNode;

            private AbsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                int state = this.state;
                // State 0 on a fresh node sends the first call to specialization.
                if (state != 0) {
                    PyNumberAbsoluteNode absNode = this.absNode;
                    if (absNode != null) {
                        return doObject(frame, arg0, absNode);
                    }
                }
                // The node is about to change, so compiled code for it is invalidated first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Object arg0) {
                int state = this.state;
                // Builds the absolute value helper and adopts it into the tree.
                PyNumberAbsoluteNode absNode = insert(PyNumberAbsoluteNode.create());
                absNode = Objects.requireNonNull(absNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store fence comes before both field writes, so the helper is complete before
                // the reference to it is stored.
                VarHandle.storeStoreFence();
                this.absNode = absNode;
                state = state | 0b1;
                this.state = state;
                // The first call's result comes from the helper just installed, as every later
                // call's does.
                return doObject(frame, arg0, absNode);
            }
        }
    }
}
