/*
 * Builds and runs the nodes behind six operator-module builtins: in-place add, subtract, multiply,
 * matrix multiply and floor divide, plus plain multiply. Each nested factory is a single shared
 * instance returned by getInstance, and its create or createNode returns a fresh node subclass.
 * That node starts with a zero state word and no child. Its first execute leaves compiled code,
 * inserts a number-operation child, sets state bit 0b1 and passes the call to the builtin's static
 * doObject. Later calls see the set bit and a non-null child and call doObject directly, so the
 * child must be stored before the state bit is set.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.lib.PyNumberInPlaceAddNode;
import com.oracle.graal.python.lib.PyNumberInPlaceFloorDivideNode;
import com.oracle.graal.python.lib.PyNumberInPlaceMatrixMultiplyNode;
import com.oracle.graal.python.lib.PyNumberInPlaceMultiplyNode;
import com.oracle.graal.python.lib.PyNumberInPlaceSubtractNode;
import com.oracle.graal.python.lib.PyNumberMultiplyNode;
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
 * Holds no state or methods of its own; it only groups one factory class per builtin node type,
 * and every factory follows the same pattern.
 */
@GeneratedBy(OperatorModuleBuiltins.class)
public final class OperatorModuleBuiltinsFactory {

    /**
     * Describes IAddNode to callers that use the NodeFactory interface: its class, its two-child
     * execution shape, and one no-argument way to build it.
     */
    @GeneratedBy(OperatorModuleBuiltins.IAddNode.class)
    static final class IAddNodeFactory implements NodeFactory<OperatorModuleBuiltins.IAddNode> {

        /**
         * The only instance: the constructor is private, so getInstance is the only way to reach a
         * factory object, and the factory holds no fields that could differ between uses.
         */
        private static final IAddNodeFactory IADD_NODE_FACTORY_INSTANCE = new IAddNodeFactory();

        private IAddNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.IAddNode> getNodeClass() {
            return OperatorModuleBuiltins.IAddNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, because the node is executed with two argument values besides the
            // frame, each described only as a plain Node.
            return List.<Class<? extends Node>>of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature, and it is empty: the node can be built in exactly one way, with
            // no arguments, and createNode enforces this.
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.IAddNode createNode(Object... args) {
            // Any argument count other than zero is rejected. For example, createNode(x) throws
            // IllegalArgumentException instead of ignoring x.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<OperatorModuleBuiltins.IAddNode> getInstance() {
            return IADD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.IAddNode create() {
            return new IAddNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.IAddNode.class)
        static final class IAddNodeGen extends OperatorModuleBuiltins.IAddNode {

            /**
             * Zero until the first execution, then 0b1. CompilationFinal lets compiled code treat
             * the value as a constant, so any change to it must come after invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until executeAndSpecialize inserts it; marked as a child so it belongs to this
             * node's tree.
             */
            @Node.Child private PyNumberInPlaceAddNode addNode_;

            private IAddNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int stateLocal = state_0_;
                // Fast path: with the bit set and a child present, the call goes straight to
                // doObject. The null check sends a call with a missing child down the slow path
                // instead of passing null to doObject.
                if (stateLocal != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberInPlaceAddNode) */) {
                    PyNumberInPlaceAddNode addNodeValue = this.addNode_;
                    if (addNodeValue != null) {
                        return OperatorModuleBuiltins.IAddNode.doObject(frameValue, arg0Value, arg1Value, addNodeValue);
                    }
                }
                // Reached on the first call (state 0) or when the child is missing. It deoptimizes
                // compiled code that assumed the old state, so that code is recompiled with the
                // new one.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Runs only in the interpreter, after invalidation. It does not check for an existing
             * child: a repeat call inserts a fresh one and overwrites the field.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int stateLocal = state_0_;
                // insert adopts the new child under this node before the field is written, so the
                // child is already part of the tree when execute reads it.
                PyNumberInPlaceAddNode addNodeValue = super.insert((PyNumberInPlaceAddNode.create()));
                // create is declared never to return the default value, so a null here means the
                // cache initializer broke that rule, and the call fails at once with
                // NullPointerException.
                java.util.Objects.requireNonNull(addNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the child's construction visible before the field write that publishes it,
                // so another thread that reads addNode_ does not see a partly built node.
                VarHandle.storeStoreFence();
                this.addNode_ = addNodeValue;
                // Worked example: state 0 becomes 0 | 0b1 = 1, so the next execute sees 1 != 0.
                // Writing the state after the child keeps the rule that a set bit comes with a
                // stored child.
                stateLocal = stateLocal | 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberInPlaceAddNode) */;
                state_0_ = stateLocal;
                // The first call gets its result from the same doObject the fast path uses, so
                // first and later calls give the same answers.
                return OperatorModuleBuiltins.IAddNode.doObject(frameValue, arg0Value, arg1Value, addNodeValue);
            }
        }
    }

    /**
     * Same structure as the in-place add factory, but for ISubNode, with a
     * PyNumberInPlaceSubtractNode child.
     */
    @GeneratedBy(OperatorModuleBuiltins.ISubNode.class)
    static final class ISubNodeFactory implements NodeFactory<OperatorModuleBuiltins.ISubNode> {

        private static final ISubNodeFactory ISUB_NODE_FACTORY_INSTANCE = new ISubNodeFactory();

        private ISubNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.ISubNode> getNodeClass() {
            return OperatorModuleBuiltins.ISubNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child values besides the frame, matching the two Object arguments that execute
            // receives.
            return List.<Class<? extends Node>>of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.ISubNode createNode(Object... args) {
            // Zero arguments is the only accepted shape; one or more arguments throws.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<OperatorModuleBuiltins.ISubNode> getInstance() {
            return ISUB_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.ISubNode create() {
            return new ISubNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.ISubNode.class)
        static final class ISubNodeGen extends OperatorModuleBuiltins.ISubNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private PyNumberInPlaceSubtractNode subNode_;

            private ISubNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int stateLocal = state_0_;
                // A nonzero state means the single doObject specialization is active; zero means
                // nothing has run yet.
                if (stateLocal != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberInPlaceSubtractNode) */) {
                    PyNumberInPlaceSubtractNode subNodeValue = this.subNode_;
                    if (subNodeValue != null) {
                        return OperatorModuleBuiltins.ISubNode.doObject(frameValue, arg0Value, arg1Value, subNodeValue);
                    }
                }
                // Invalidation comes before the state change in executeAndSpecialize, so compiled
                // code never keeps using the stale zero state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int stateLocal = state_0_;
                // A new subtract child is created on each pass through this method, not looked up.
                PyNumberInPlaceSubtractNode subNodeValue = super.insert((PyNumberInPlaceSubtractNode.create()));
                java.util.Objects.requireNonNull(subNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's construction before its publication in subNode_.
                VarHandle.storeStoreFence();
                this.subNode_ = subNodeValue;
                stateLocal = stateLocal | 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberInPlaceSubtractNode) */;
                // After this write, execute on this node stays on the fast path as long as
                // subNode_ is non-null.
                state_0_ = stateLocal;
                return OperatorModuleBuiltins.ISubNode.doObject(frameValue, arg0Value, arg1Value, subNodeValue);
            }
        }
    }

    /**
     * Factory for MulNode. Unlike its neighbours, its node's child is PyNumberMultiplyNode rather
     * than an in-place variant; everything else follows the same pattern.
     */
    @GeneratedBy(OperatorModuleBuiltins.MulNode.class)
    static final class MulNodeFactory implements NodeFactory<OperatorModuleBuiltins.MulNode> {

        private static final MulNodeFactory MUL_NODE_FACTORY_INSTANCE = new MulNodeFactory();

        private MulNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.MulNode> getNodeClass() {
            return OperatorModuleBuiltins.MulNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.<Class<? extends Node>>of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.MulNode createNode(Object... args) {
            // Rejects extra arguments. For example, createNode(a, b) has length 2 and throws
            // IllegalArgumentException.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<OperatorModuleBuiltins.MulNode> getInstance() {
            return MUL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.MulNode create() {
            return new MulNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.MulNode.class)
        static final class MulNodeGen extends OperatorModuleBuiltins.MulNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private PyNumberMultiplyNode mulNode_;

            private MulNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int stateLocal = state_0_;
                // Bit 0b1 is the only state bit this node uses, so any nonzero value means the
                // multiply child was installed.
                if (stateLocal != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberMultiplyNode) */) {
                    PyNumberMultiplyNode mulNodeValue = this.mulNode_;
                    if (mulNodeValue != null) {
                        return OperatorModuleBuiltins.MulNode.doObject(frameValue, arg0Value, arg1Value, mulNodeValue);
                    }
                }
                // Slow path entry: on a fresh node, state_0_ is 0, so the first call always
                // reaches here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int stateLocal = state_0_;
                // The child is adopted through insert so it is linked under this node before use.
                PyNumberMultiplyNode mulNodeValue = super.insert((PyNumberMultiplyNode.create()));
                java.util.Objects.requireNonNull(mulNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.mulNode_ = mulNodeValue;
                // Sets the only bit: 0 | 0b1 = 1, and setting it again leaves it at 1.
                stateLocal = stateLocal | 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberMultiplyNode) */;
                state_0_ = stateLocal;
                return OperatorModuleBuiltins.MulNode.doObject(frameValue, arg0Value, arg1Value, mulNodeValue);
            }
        }
    }

    /**
     * Factory for IMulNode, whose node delegates to doObject with a PyNumberInPlaceMultiplyNode
     * child.
     */
    @GeneratedBy(OperatorModuleBuiltins.IMulNode.class)
    static final class IMulNodeFactory implements NodeFactory<OperatorModuleBuiltins.IMulNode> {

        private static final IMulNodeFactory IMUL_NODE_FACTORY_INSTANCE = new IMulNodeFactory();

        private IMulNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.IMulNode> getNodeClass() {
            return OperatorModuleBuiltins.IMulNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.<Class<? extends Node>>of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Matches createNode: one constructor shape with an empty parameter list.
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.IMulNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<OperatorModuleBuiltins.IMulNode> getInstance() {
            return IMUL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.IMulNode create() {
            return new IMulNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.IMulNode.class)
        static final class IMulNodeGen extends OperatorModuleBuiltins.IMulNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private PyNumberInPlaceMultiplyNode mulNode_;

            private IMulNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int stateLocal = state_0_;
                // Nonzero state plus a present child is the fast path; anything else falls through
                // to respecialization.
                if (stateLocal != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberInPlaceMultiplyNode) */) {
                    PyNumberInPlaceMultiplyNode mulNodeValue = this.mulNode_;
                    if (mulNodeValue != null) {
                        return OperatorModuleBuiltins.IMulNode.doObject(frameValue, arg0Value, arg1Value, mulNodeValue);
                    }
                }
                // Clears compiled code that assumed the current state before the slow path changes
                // it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int stateLocal = state_0_;
                // Every slow-path call builds and adopts a new in-place multiply child.
                PyNumberInPlaceMultiplyNode mulNodeValue = super.insert((PyNumberInPlaceMultiplyNode.create()));
                java.util.Objects.requireNonNull(mulNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Keeps the child's initialization ahead of the write that makes it visible
                // through mulNode_.
                VarHandle.storeStoreFence();
                this.mulNode_ = mulNodeValue;
                stateLocal = stateLocal | 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberInPlaceMultiplyNode) */;
                state_0_ = stateLocal;
                return OperatorModuleBuiltins.IMulNode.doObject(frameValue, arg0Value, arg1Value, mulNodeValue);
            }
        }
    }

    /**
     * Factory for IMatmulNode, which uses a PyNumberInPlaceMatrixMultiplyNode child.
     */
    @GeneratedBy(OperatorModuleBuiltins.IMatmulNode.class)
    static final class IMatmulNodeFactory implements NodeFactory<OperatorModuleBuiltins.IMatmulNode> {

        private static final IMatmulNodeFactory IMATMUL_NODE_FACTORY_INSTANCE = new IMatmulNodeFactory();

        private IMatmulNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.IMatmulNode> getNodeClass() {
            return OperatorModuleBuiltins.IMatmulNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.<Class<? extends Node>>of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.IMatmulNode createNode(Object... args) {
            // Only the empty argument list is valid; anything else throws
            // IllegalArgumentException.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<OperatorModuleBuiltins.IMatmulNode> getInstance() {
            return IMATMUL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.IMatmulNode create() {
            return new IMatmulNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.IMatmulNode.class)
        static final class IMatmulNodeGen extends OperatorModuleBuiltins.IMatmulNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private PyNumberInPlaceMatrixMultiplyNode matmulNode_;

            private IMatmulNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int stateLocal = state_0_;
                // Uses the cached matmul child directly once the state bit is set and the field is
                // non-null.
                if (stateLocal != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberInPlaceMatrixMultiplyNode) */) {
                    PyNumberInPlaceMatrixMultiplyNode matmulNodeValue = this.matmulNode_;
                    if (matmulNodeValue != null) {
                        return OperatorModuleBuiltins.IMatmulNode.doObject(frameValue, arg0Value, arg1Value, matmulNodeValue);
                    }
                }
                // Leaves compiled code before the state word and child field are rewritten.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int stateLocal = state_0_;
                // A fresh matrix multiply child is created and adopted on each slow-path call.
                PyNumberInPlaceMatrixMultiplyNode matmulNodeValue = super.insert((PyNumberInPlaceMatrixMultiplyNode.create()));
                java.util.Objects.requireNonNull(matmulNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.matmulNode_ = matmulNodeValue;
                // After this, state_0_ is 1, and later calls skip this method while the child
                // stays present.
                stateLocal = stateLocal | 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberInPlaceMatrixMultiplyNode) */;
                state_0_ = stateLocal;
                return OperatorModuleBuiltins.IMatmulNode.doObject(frameValue, arg0Value, arg1Value, matmulNodeValue);
            }
        }
    }

    /**
     * Factory for IFloorDivNode, whose node uses a PyNumberInPlaceFloorDivideNode child.
     */
    @GeneratedBy(OperatorModuleBuiltins.IFloorDivNode.class)
    static final class IFloorDivNodeFactory implements NodeFactory<OperatorModuleBuiltins.IFloorDivNode> {

        private static final IFloorDivNodeFactory IFLOOR_DIV_NODE_FACTORY_INSTANCE = new IFloorDivNodeFactory();

        private IFloorDivNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.IFloorDivNode> getNodeClass() {
            return OperatorModuleBuiltins.IFloorDivNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.<Class<? extends Node>>of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.IFloorDivNode createNode(Object... args) {
            // One valid signature: no arguments, matching the single empty entry from
            // getNodeSignatures.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<OperatorModuleBuiltins.IFloorDivNode> getInstance() {
            return IFLOOR_DIV_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.IFloorDivNode create() {
            return new IFloorDivNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.IFloorDivNode.class)
        static final class IFloorDivNodeGen extends OperatorModuleBuiltins.IFloorDivNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private PyNumberInPlaceFloorDivideNode floorDivideNode_;

            private IFloorDivNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int stateLocal = state_0_;
                // The floor-divide fast path needs both the state bit and a non-null child.
                if (stateLocal != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberInPlaceFloorDivideNode) */) {
                    PyNumberInPlaceFloorDivideNode floorDivideNodeValue = this.floorDivideNode_;
                    if (floorDivideNodeValue != null) {
                        return OperatorModuleBuiltins.IFloorDivNode.doObject(frameValue, arg0Value, arg1Value, floorDivideNodeValue);
                    }
                }
                // Invalidates before specializing, so compiled code picks up the new state after
                // recompiling.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int stateLocal = state_0_;
                // Creates and adopts the in-place floor-divide child; a repeat call replaces the
                // previous one.
                PyNumberInPlaceFloorDivideNode floorDivideNodeValue = super.insert((PyNumberInPlaceFloorDivideNode.create()));
                java.util.Objects.requireNonNull(floorDivideNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the child only after its construction is visible.
                VarHandle.storeStoreFence();
                this.floorDivideNode_ = floorDivideNodeValue;
                stateLocal = stateLocal | 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberInPlaceFloorDivideNode) */;
                state_0_ = stateLocal;
                // The first call returns the result of doObject using the child just stored.
                return OperatorModuleBuiltins.IFloorDivNode.doObject(frameValue, arg0Value, arg1Value, floorDivideNodeValue);
            }
        }
    }
}
