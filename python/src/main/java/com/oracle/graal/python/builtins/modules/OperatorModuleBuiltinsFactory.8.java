/*
 * Builds nodes for six two-operand in-place operator builtins, each through a singleton factory
 * that hands out a fresh node and reports its class and signatures. Each node starts empty. On its
 * first execute it finds state 0, leaves compiled code, and in executeAndSpecialize creates and
 * adopts one in-place number child node, publishes it, and sets bit 0b1 of its state. Later calls
 * read the state and the cached child and go straight to doObject with the frame, both operands
 * and that child. The factories share nothing; each node owns its own child and state field, and
 * no path clears them once set.
 */
package com.oracle.graal.python.builtins.modules;
import com.oracle.graal.python.lib.PyNumberInPlaceAndNode;
import com.oracle.graal.python.lib.PyNumberInPlaceLshiftNode;
import com.oracle.graal.python.lib.PyNumberInPlaceRemainderNode;
import com.oracle.graal.python.lib.PyNumberInPlaceRshiftNode;
import com.oracle.graal.python.lib.PyNumberInPlaceTrueDivideNode;
import com.oracle.graal.python.lib.PyNumberInPlaceXorNode;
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
 * Groups the six factories. Each nested factory is reached through its static getInstance, and its
 * create method is the only place that builds a node.
 */
@GeneratedBy(OperatorModuleBuiltins.class)
public final class OperatorModuleBuiltinsFactory {

    /**
     * Stateless factory for the true-division node. One shared instance, held in
     * ITRUE_DIV_NODE_FACTORY_INSTANCE, serves every caller.
     */
    @GeneratedBy(OperatorModuleBuiltins.ITrueDivNode.class)
    static final class ITrueDivNodeFactory implements NodeFactory<OperatorModuleBuiltins.ITrueDivNode> {

        private ITrueDivNodeFactory() {
        }

        @Override
        public OperatorModuleBuiltins.ITrueDivNode createNode(Object... arguments) {
            // Only the empty argument list is accepted, matching the single empty signature from
            // getNodeSignatures. createNode() returns a new node, while createNode(x) or any
            // longer list throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<OperatorModuleBuiltins.ITrueDivNode> getNodeClass() {
            return OperatorModuleBuiltins.ITrueDivNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one per operand; execute receives them as a0 and a1.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature with no parameters, so building a node needs no arguments.
            return List.of(
                        List.of());
        }

        /**
         * Created when the class is initialised, and the private constructor allows no other
         * instance.
         */
        private static final ITrueDivNodeFactory ITRUE_DIV_NODE_FACTORY_INSTANCE = new ITrueDivNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.ITrueDivNode> getInstance() {
            return ITRUE_DIV_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a distinct node with state 0 and no child, so nodes never share cached
         * children.
         */
        @NeverDefault
        public static OperatorModuleBuiltins.ITrueDivNode create() {
            return new ITrueDivNodeGen();
        }

        /**
         * Node with a single specialization: it caches one PyNumberInPlaceTrueDivideNode child and
         * passes it to the inherited doObject on every call.
         */
        @GeneratedBy(OperatorModuleBuiltins.ITrueDivNode.class)
        static final class ITrueDivNodeGen extends OperatorModuleBuiltins.ITrueDivNode {

            /**
             * Null until the first execution. insert adopts it as a child of this node so it sits
             * in the node tree.
             */
            @Node.Child private PyNumberInPlaceTrueDivideNode trueDivideNode_;
            /**
             * Bit 0b1 is set once the child above is cached, and 0 means not yet specialized.
             * Being compilation-final, compiled code treats the value it saw as a constant, so a
             * change needs invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private ITrueDivNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object a0, Object a1) {
                // Fast path. With the state bit set, the field is read once into a local so the
                // same child is both checked and used.
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    PyNumberInPlaceTrueDivideNode trueDivideNode__execute__trueDivide__ = this.trueDivideNode_;
                    // If the state bit is seen before the child write, the child is still null
                    // here. The call then falls through to specialization rather than passing null
                    // to doObject.
                    if (trueDivideNode__execute__trueDivide__ != null) {
                        return doObject(frameValue, a0, a1, trueDivideNode__execute__trueDivide__);
                    }
                }
                // Reaching here means the node is not yet specialized. Compiled code is discarded
                // and execution continues in the interpreter, so the new state can be folded into
                // a later compilation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, a0, a1);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object a0, Object a1) {
                int state_0 = this.state_0_;
                // The child is created and adopted before it is published to the field.
                PyNumberInPlaceTrueDivideNode trueDivideNode__execute__trueDivide__ = this.insert((PyNumberInPlaceTrueDivideNode.create()));
                // Throws NullPointerException if create ever returns null, since a null child
                // would look the same as the empty field that execute checks.
                Objects.requireNonNull(trueDivideNode__execute__trueDivide__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the child's construction writes before the field store below, so a thread
                // that reads the field sees a fully built node.
                VarHandle.storeStoreFence();
                this.trueDivideNode_ = trueDivideNode__execute__trueDivide__;
                // The child is stored first, then bit 0b1 is set (0 | 0b1 = 1), switching later
                // calls to the fast path. The OR keeps any other bits as they were.
                this.state_0_ = state_0 | 0b1;
                // The first call's result comes from the fresh child, exactly as the fast path
                // would compute it.
                return doObject(frameValue, a0, a1, trueDivideNode__execute__trueDivide__);
            }
        }
    }

    /**
     * Same layout as the true-division factory, for the remainder node type; its single instance
     * is IMOD_NODE_FACTORY_INSTANCE.
     */
    @GeneratedBy(OperatorModuleBuiltins.IModNode.class)
    static final class IModNodeFactory implements NodeFactory<OperatorModuleBuiltins.IModNode> {

        private IModNodeFactory() {
        }

        @Override
        public OperatorModuleBuiltins.IModNode createNode(Object... arguments) {
            // Any argument at all is rejected with IllegalArgumentException; only the no-argument
            // form builds a node.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<OperatorModuleBuiltins.IModNode> getNodeClass() {
            return OperatorModuleBuiltins.IModNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        private static final IModNodeFactory IMOD_NODE_FACTORY_INSTANCE = new IModNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.IModNode> getInstance() {
            return IMOD_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new unspecialized node on every call; callers that want sharing must keep the
         * node themselves.
         */
        @NeverDefault
        public static OperatorModuleBuiltins.IModNode create() {
            return new IModNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.IModNode.class)
        static final class IModNodeGen extends OperatorModuleBuiltins.IModNode {

            /**
             * Cached remainder child, null until executeAndSpecialize stores it.
             */
            @Node.Child private PyNumberInPlaceRemainderNode remainderNode_;
            /**
             * 0 before the first execution and 0b1 afterwards.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private IModNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object a0, Object a1) {
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    PyNumberInPlaceRemainderNode remainderNode__execute__remainder__ = this.remainderNode_;
                    if (remainderNode__execute__remainder__ != null) {
                        return doObject(frameValue, a0, a1, remainderNode__execute__remainder__);
                    }
                }
                // Not yet specialized, so compiled code is invalidated before the child is built.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, a0, a1);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object a0, Object a1) {
                int state_0 = this.state_0_;
                // Builds and adopts the remainder child. Adoption must precede use so the child
                // has this node as its parent.
                PyNumberInPlaceRemainderNode remainderNode__execute__remainder__ = this.insert((PyNumberInPlaceRemainderNode.create()));
                Objects.requireNonNull(remainderNode__execute__remainder__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence keeps the child's initialising writes ahead of the store that makes it
                // visible.
                VarHandle.storeStoreFence();
                this.remainderNode_ = remainderNode__execute__remainder__;
                // The state bit is written after the child, so a reader that sees the bit should
                // find the child set; execute still guards against null.
                this.state_0_ = state_0 | 0b1;
                return doObject(frameValue, a0, a1, remainderNode__execute__remainder__);
            }
        }
    }

    /**
     * Factory for the left-shift node, built the same way as the two above.
     */
    @GeneratedBy(OperatorModuleBuiltins.ILshiftNode.class)
    static final class ILshiftNodeFactory implements NodeFactory<OperatorModuleBuiltins.ILshiftNode> {

        private ILshiftNodeFactory() {
        }

        @Override
        public OperatorModuleBuiltins.ILshiftNode createNode(Object... arguments) {
            // Zero arguments build a node; createNode(a) or createNode(a, b) throws.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<OperatorModuleBuiltins.ILshiftNode> getNodeClass() {
            return OperatorModuleBuiltins.ILshiftNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The two Node entries stand for the two operands passed to execute.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        private static final ILshiftNodeFactory ILSHIFT_NODE_FACTORY_INSTANCE = new ILshiftNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.ILshiftNode> getInstance() {
            return ILSHIFT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.ILshiftNode create() {
            return new ILshiftNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.ILshiftNode.class)
        static final class ILshiftNodeGen extends OperatorModuleBuiltins.ILshiftNode {

            /**
             * Left-shift child, created once and then reused by every execute of this node.
             */
            @Node.Child private PyNumberInPlaceLshiftNode lshiftNode_;
            @CompilerDirectives.CompilationFinal private int state_0_;

            private ILshiftNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object a0, Object a1) {
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    PyNumberInPlaceLshiftNode lshiftNode__execute__lshift__ = this.lshiftNode_;
                    if (lshiftNode__execute__lshift__ != null) {
                        return doObject(frameValue, a0, a1, lshiftNode__execute__lshift__);
                    }
                }
                // Transfers to the interpreter because the fast path found no cached child.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, a0, a1);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object a0, Object a1) {
                int state_0 = this.state_0_;
                // On the first call this creates the only left-shift child this node ever holds,
                // since later calls take the fast path.
                PyNumberInPlaceLshiftNode lshiftNode__execute__lshift__ = this.insert((PyNumberInPlaceLshiftNode.create()));
                Objects.requireNonNull(lshiftNode__execute__lshift__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.lshiftNode_ = lshiftNode__execute__lshift__;
                // Marks the specialization active; from now on execute skips this method.
                this.state_0_ = state_0 | 0b1;
                return doObject(frameValue, a0, a1, lshiftNode__execute__lshift__);
            }
        }
    }

    /**
     * Factory for the right-shift node, with the same singleton and create rules as the others.
     */
    @GeneratedBy(OperatorModuleBuiltins.IRshiftNode.class)
    static final class IRshiftNodeFactory implements NodeFactory<OperatorModuleBuiltins.IRshiftNode> {

        private IRshiftNodeFactory() {
        }

        @Override
        public OperatorModuleBuiltins.IRshiftNode createNode(Object... arguments) {
            // The argument array must be empty; any value passed in triggers
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<OperatorModuleBuiltins.IRshiftNode> getNodeClass() {
            return OperatorModuleBuiltins.IRshiftNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        private static final IRshiftNodeFactory IRSHIFT_NODE_FACTORY_INSTANCE = new IRshiftNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.IRshiftNode> getInstance() {
            return IRSHIFT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.IRshiftNode create() {
            return new IRshiftNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.IRshiftNode.class)
        static final class IRshiftNodeGen extends OperatorModuleBuiltins.IRshiftNode {

            /**
             * Right-shift child; a null value means the node has not run yet.
             */
            @Node.Child private PyNumberInPlaceRshiftNode rshiftNode_;
            /**
             * Compiled code relies on this value staying fixed; it changes only inside
             * executeAndSpecialize, which runs after invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private IRshiftNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object a0, Object a1) {
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    PyNumberInPlaceRshiftNode rshiftNode__execute__rshift__ = this.rshiftNode_;
                    if (rshiftNode__execute__rshift__ != null) {
                        return doObject(frameValue, a0, a1, rshiftNode__execute__rshift__);
                    }
                }
                // A node with state 0 always lands here on its first call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, a0, a1);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object a0, Object a1) {
                int state_0 = this.state_0_;
                // Creates and adopts the right-shift child before any other step.
                PyNumberInPlaceRshiftNode rshiftNode__execute__rshift__ = this.insert((PyNumberInPlaceRshiftNode.create()));
                Objects.requireNonNull(rshiftNode__execute__rshift__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence publishes the child only after its fields are written.
                VarHandle.storeStoreFence();
                this.rshiftNode_ = rshiftNode__execute__rshift__;
                // Setting 0b1 after the field store keeps the order that execute depends on.
                this.state_0_ = state_0 | 0b1;
                return doObject(frameValue, a0, a1, rshiftNode__execute__rshift__);
            }
        }
    }

    /**
     * Factory for the bitwise-and node. Like the others it holds no state beyond its singleton.
     */
    @GeneratedBy(OperatorModuleBuiltins.IAndNode.class)
    static final class IAndNodeFactory implements NodeFactory<OperatorModuleBuiltins.IAndNode> {

        private IAndNodeFactory() {
        }

        @Override
        public OperatorModuleBuiltins.IAndNode createNode(Object... arguments) {
            // Only createNode() with no arguments is valid.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<OperatorModuleBuiltins.IAndNode> getNodeClass() {
            return OperatorModuleBuiltins.IAndNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        /**
         * Single shared factory, returned by getInstance.
         */
        private static final IAndNodeFactory IAND_NODE_FACTORY_INSTANCE = new IAndNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.IAndNode> getInstance() {
            return IAND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.IAndNode create() {
            return new IAndNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.IAndNode.class)
        static final class IAndNodeGen extends OperatorModuleBuiltins.IAndNode {

            /**
             * The and-operation child, passed on each call as the last argument of doObject.
             */
            @Node.Child private PyNumberInPlaceAndNode andNode_;
            @CompilerDirectives.CompilationFinal private int state_0_;

            private IAndNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object a0, Object a1) {
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    PyNumberInPlaceAndNode andNode__execute__and__ = this.andNode_;
                    // A null child here sends the call to specialization instead of to doObject.
                    if (andNode__execute__and__ != null) {
                        return doObject(frameValue, a0, a1, andNode__execute__and__);
                    }
                }
                // Invalidates compiled code, then specializes in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, a0, a1);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object a0, Object a1) {
                int state_0 = this.state_0_;
                // Built fresh and inserted as a child on the specializing call.
                PyNumberInPlaceAndNode andNode__execute__and__ = this.insert((PyNumberInPlaceAndNode.create()));
                Objects.requireNonNull(andNode__execute__and__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.andNode_ = andNode__execute__and__;
                // State becomes 0b1, so the next call finds the cached child on the fast path.
                this.state_0_ = state_0 | 0b1;
                return doObject(frameValue, a0, a1, andNode__execute__and__);
            }
        }
    }

    /**
     * Factory for the exclusive-or node, the last of the six with the same structure.
     */
    @GeneratedBy(OperatorModuleBuiltins.IXorNode.class)
    static final class IXorNodeFactory implements NodeFactory<OperatorModuleBuiltins.IXorNode> {

        private IXorNodeFactory() {
        }

        @Override
        public OperatorModuleBuiltins.IXorNode createNode(Object... arguments) {
            // Any non-empty argument list throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<OperatorModuleBuiltins.IXorNode> getNodeClass() {
            return OperatorModuleBuiltins.IXorNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature, consistent with the argument check in createNode.
            return List.of(
                        List.of());
        }

        private static final IXorNodeFactory IXOR_NODE_FACTORY_INSTANCE = new IXorNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.IXorNode> getInstance() {
            return IXOR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.IXorNode create() {
            return new IXorNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.IXorNode.class)
        static final class IXorNodeGen extends OperatorModuleBuiltins.IXorNode {

            /**
             * Exclusive-or child, written once in executeAndSpecialize and only read afterwards.
             */
            @Node.Child private PyNumberInPlaceXorNode xorNode_;
            /**
             * Holds 0 or 0b1. No path clears it, so once set the node stays specialized.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private IXorNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object a0, Object a1) {
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    PyNumberInPlaceXorNode xorNode__execute__xor__ = this.xorNode_;
                    if (xorNode__execute__xor__ != null) {
                        return doObject(frameValue, a0, a1, xorNode__execute__xor__);
                    }
                }
                // Reached when the state is 0 or the child is not yet visible; either way the node
                // specializes now.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, a0, a1);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object a0, Object a1) {
                int state_0 = this.state_0_;
                // Creates the exclusive-or child and adopts it into this node.
                PyNumberInPlaceXorNode xorNode__execute__xor__ = this.insert((PyNumberInPlaceXorNode.create()));
                // A null child would break the fast-path check, so null fails here at once.
                Objects.requireNonNull(xorNode__execute__xor__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Fence before publication, as in the other nodes, so readers never see a partly
                // built child.
                VarHandle.storeStoreFence();
                this.xorNode_ = xorNode__execute__xor__;
                this.state_0_ = state_0 | 0b1;
                // The first call returns what doObject computes with the new child, the same
                // result the fast path gives.
                return doObject(frameValue, a0, a1, xorNode__execute__xor__);
            }
        }
    }
}
