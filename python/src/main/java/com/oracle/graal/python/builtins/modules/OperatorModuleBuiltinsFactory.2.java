/*
 * Builds six binary operator nodes: matmul, floor division, true division, modulo, left shift and
 * right shift. Each nested factory is a single shared instance that reports a two-operand
 * execution shape and a no-argument construction shape, and creates nodes through create(). Each
 * created node starts with state 0 and no child. Its first execute call creates one PyNumber child
 * of the matching type, adopts it, sets a state bit and then forwards. Later calls pass the frame,
 * both operands and that child straight to the inherited doObject.
 */
package com.oracle.graal.python.builtins.modules;
import com.oracle.graal.python.lib.PyNumberFloorDivideNode;
import com.oracle.graal.python.lib.PyNumberLshiftNode;
import com.oracle.graal.python.lib.PyNumberMatrixMultiplyNode;
import com.oracle.graal.python.lib.PyNumberRemainderNode;
import com.oracle.graal.python.lib.PyNumberRshiftNode;
import com.oracle.graal.python.lib.PyNumberTrueDivideNode;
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

// Generated factories for the binary operator nodes of the operator module: matmul, floor
// division, true division, modulo, left shift and right shift.
@GeneratedBy(OperatorModuleBuiltins.class)
public final class OperatorModuleBuiltinsFactory {

    /**
     * Describes and builds OperatorModuleBuiltins.MatmulNode; a caller can look up the node class
     * and signatures and create nodes without touching the node subclass directly.
     */
    @GeneratedBy(OperatorModuleBuiltins.MatmulNode.class)
    static final class MatmulNodeFactory implements NodeFactory<OperatorModuleBuiltins.MatmulNode> {

        /**
         * Private so the static field below holds the only instance and getInstance always returns
         * that one object.
         */
        private MatmulNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.MatmulNode> getNodeClass() {
            return OperatorModuleBuiltins.MatmulNode.class;
        }

        /**
         * Two Node entries, one for each operand that execute receives after the frame, so a
         * caller knows the node works on two values.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * One empty inner list means one way to build the node, with no constructor arguments;
         * createNode enforces the same rule.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Accepts only an empty argument array: createNode() returns a fresh node, while
         * createNode(x) for any x throws IllegalArgumentException rather than ignoring the extra
         * value.
         */
        @Override
        public OperatorModuleBuiltins.MatmulNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Hands out the shared factory; the factory keeps no per-node state, so one instance can
         * serve every caller.
         */
        static NodeFactory<OperatorModuleBuiltins.MatmulNode> getInstance() {
            return MATMUL_NODE_FACTORY_INSTANCE;
        }

        /**
         * Created once when the class is initialised, before any getInstance call can observe it.
         */
        private static final com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.MatmulNodeFactory MATMUL_NODE_FACTORY_INSTANCE = new com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.MatmulNodeFactory();

        /**
         * NeverDefault states that create never yields null, so callers caching its result need no
         * null guard; each call returns a new node whose state is 0 and whose child is still null.
         */
        @NeverDefault
        public static OperatorModuleBuiltins.MatmulNode create() {
            return new com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.MatmulNodeFactory.MatmulNodeGen();
        }

        /**
         * Concrete node that keeps the specialization state and the lazily created child needed by
         * the inherited doObject.
         */
        @GeneratedBy(OperatorModuleBuiltins.MatmulNode.class)
        static final class MatmulNodeGen extends OperatorModuleBuiltins.MatmulNode {

            /**
             * Bit 0b1 records that the doObject path has been set up; 0 means the node has not yet
             * run. CompilationFinal lets compiled code treat the value as a constant, so any
             * change must first invalidate that code.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until the first execute call; the Child annotation makes it part of the node
             * tree once insert adopts it.
             */
            @Node.Child private PyNumberMatrixMultiplyNode matmulNode_;

            private MatmulNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // A non-zero state means executeAndSpecialize has already run for this node.
                if (state_0 != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberMatrixMultiplyNode) */) {
                    PyNumberMatrixMultiplyNode matmulNode__ = this.matmulNode_;
                    // The child is read and checked again because the state check alone does not
                    // prove the child is visible here; if it is null, control falls through to the
                    // slow path.
                    if (matmulNode__ != null) {
                        // Passes the frame, both operands and the cached child to doObject and
                        // returns whatever it produces.
                        return doObject(frameValue, arg0Value, arg1Value, matmulNode__);
                    }
                }
                // Leaves compiled code and discards it before state is changed, since compiled
                // code may have folded the old state as a constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Slow path, reached on the first call. Trace: state is 0, a child is created and
             * stored, state becomes 0 | 0b1 = 1, and the call completes through doObject. A second
             * call sees state 1 and a non-null child and stays in execute.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // insert adopts the new node as a child of this one, so it has this node as its
                // parent before it runs.
                PyNumberMatrixMultiplyNode matmulNode__ = this.insert((PyNumberMatrixMultiplyNode.create()));
                // Fails fast with NullPointerException if create() ever yields null; a null child
                // would make execute fall through to this slow path on every call.
                Objects.requireNonNull(matmulNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the writes that build the child before the write that publishes
                // it, so another thread that reads the field sees a fully built node.
                VarHandle.storeStoreFence();
                // The child is stored before the state bit, so any reader that sees state 1 can
                // rely on the null check in execute to catch a child that is not yet visible.
                this.matmulNode_ = matmulNode__;
                // OR keeps any bits already set; running this again still leaves state at 1.
                state_0 = state_0 | 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberMatrixMultiplyNode) */;
                state_0_ = state_0;
                // The first call also goes through doObject with the freshly stored child, so it
                // behaves the same as later fast-path calls.
                return doObject(frameValue, arg0Value, arg1Value, matmulNode__);
            }

        }
    }

    /**
     * Same layout as the matmul factory, with OperatorModuleBuiltins.FloorDivNode as the product
     * and PyNumberFloorDivideNode as its child.
     */
    @GeneratedBy(OperatorModuleBuiltins.FloorDivNode.class)
    static final class FloorDivNodeFactory implements NodeFactory<OperatorModuleBuiltins.FloorDivNode> {

        private FloorDivNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.FloorDivNode> getNodeClass() {
            return OperatorModuleBuiltins.FloorDivNode.class;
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
        public OperatorModuleBuiltins.FloorDivNode createNode(Object... arguments) {
            // Zero arguments is the only accepted shape, matching the single empty node signature
            // returned just above.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.FloorDivNode> getInstance() {
            return FLOOR_DIV_NODE_FACTORY_INSTANCE;
        }

        /**
         * Eager singleton, shared by every getInstance caller.
         */
        private static final com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.FloorDivNodeFactory FLOOR_DIV_NODE_FACTORY_INSTANCE = new com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.FloorDivNodeFactory();

        @NeverDefault
        public static OperatorModuleBuiltins.FloorDivNode create() {
            return new com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.FloorDivNodeFactory.FloorDivNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.FloorDivNode.class)
        static final class FloorDivNodeGen extends OperatorModuleBuiltins.FloorDivNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until the first execute call creates and inserts it.
             */
            @Node.Child private PyNumberFloorDivideNode floorDivideNode_;

            private FloorDivNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // State 0 sends control to specialization; state 1 with a visible child goes
                // straight to doObject.
                if (state_0 != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberFloorDivideNode) */) {
                    PyNumberFloorDivideNode floorDivideNode__ = this.floorDivideNode_;
                    if (floorDivideNode__ != null) {
                        return doObject(frameValue, arg0Value, arg1Value, floorDivideNode__);
                    }
                }
                // Invalidation has to come before executeAndSpecialize changes the
                // CompilationFinal state field.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // A new PyNumberFloorDivideNode is created per FloorDivNodeGen and adopted here;
                // no child is shared between nodes.
                PyNumberFloorDivideNode floorDivideNode__ = this.insert((PyNumberFloorDivideNode.create()));
                Objects.requireNonNull(floorDivideNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence keeps the child's construction writes ahead of its publication in the
                // field.
                VarHandle.storeStoreFence();
                this.floorDivideNode_ = floorDivideNode__;
                state_0 = state_0 | 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberFloorDivideNode) */;
                // The state is written last, after the child field, so the fast path never sees
                // state 1 together with a child that has not yet been stored.
                state_0_ = state_0;
                return doObject(frameValue, arg0Value, arg1Value, floorDivideNode__);
            }

        }
    }

    /**
     * Same layout again for OperatorModuleBuiltins.TrueDivNode, backed by a PyNumberTrueDivideNode
     * child.
     */
    @GeneratedBy(OperatorModuleBuiltins.TrueDivNode.class)
    static final class TrueDivNodeFactory implements NodeFactory<OperatorModuleBuiltins.TrueDivNode> {

        private TrueDivNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.TrueDivNode> getNodeClass() {
            return OperatorModuleBuiltins.TrueDivNode.class;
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
        public OperatorModuleBuiltins.TrueDivNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            // Any non-empty argument array is rejected here instead of being passed on to
            // create().
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.TrueDivNode> getInstance() {
            return TRUE_DIV_NODE_FACTORY_INSTANCE;
        }

        private static final com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.TrueDivNodeFactory TRUE_DIV_NODE_FACTORY_INSTANCE = new com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.TrueDivNodeFactory();

        @NeverDefault
        public static OperatorModuleBuiltins.TrueDivNode create() {
            // Each call builds an independent node with state 0, so specialization happens
            // separately in every tree that uses one.
            return new com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.TrueDivNodeFactory.TrueDivNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.TrueDivNode.class)
        static final class TrueDivNodeGen extends OperatorModuleBuiltins.TrueDivNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Child reference that execute reads on every call once state is 1.
             */
            @Node.Child private PyNumberTrueDivideNode trueDivideNode_;

            private TrueDivNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberTrueDivideNode) */) {
                    PyNumberTrueDivideNode trueDivideNode__ = this.trueDivideNode_;
                    // Guards against a state bit that became visible before the child did; in that
                    // case control falls through to the slow path.
                    if (trueDivideNode__ != null) {
                        return doObject(frameValue, arg0Value, arg1Value, trueDivideNode__);
                    }
                }
                // Invalidates any compiled code before the slow path rewrites the node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PyNumberTrueDivideNode trueDivideNode__ = this.insert((PyNumberTrueDivideNode.create()));
                Objects.requireNonNull(trueDivideNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders construction of the PyNumberTrueDivideNode before the field
                // write that exposes it.
                VarHandle.storeStoreFence();
                this.trueDivideNode_ = trueDivideNode__;
                // Setting 0b1 switches later calls to the fast path in execute.
                state_0 = state_0 | 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberTrueDivideNode) */;
                state_0_ = state_0;
                return doObject(frameValue, arg0Value, arg1Value, trueDivideNode__);
            }

        }
    }

    /**
     * Same layout for OperatorModuleBuiltins.ModNode, whose child is a PyNumberRemainderNode.
     */
    @GeneratedBy(OperatorModuleBuiltins.ModNode.class)
    static final class ModNodeFactory implements NodeFactory<OperatorModuleBuiltins.ModNode> {

        private ModNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.ModNode> getNodeClass() {
            return OperatorModuleBuiltins.ModNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single empty construction shape means create() needs no extra inputs.
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.ModNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.ModNode> getInstance() {
            return MOD_NODE_FACTORY_INSTANCE;
        }

        /**
         * Initialised with the class, so getInstance cannot return null.
         */
        private static final com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.ModNodeFactory MOD_NODE_FACTORY_INSTANCE = new com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.ModNodeFactory();

        @NeverDefault
        public static OperatorModuleBuiltins.ModNode create() {
            return new com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.ModNodeFactory.ModNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.ModNode.class)
        static final class ModNodeGen extends OperatorModuleBuiltins.ModNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Lazily filled child; each ModNodeGen gets its own instance.
             */
            @Node.Child private PyNumberRemainderNode remainderNode_;

            private ModNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberRemainderNode) */) {
                    PyNumberRemainderNode remainderNode__ = this.remainderNode_;
                    // If the remainder child is already present, doObject runs directly without
                    // touching the slow path.
                    if (remainderNode__ != null) {
                        return doObject(frameValue, arg0Value, arg1Value, remainderNode__);
                    }
                }
                // From here on, runs in the interpreter only, because the node is about to change
                // its CompilationFinal state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // insert attaches the new PyNumberRemainderNode under this node before it is used.
                PyNumberRemainderNode remainderNode__ = this.insert((PyNumberRemainderNode.create()));
                Objects.requireNonNull(remainderNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.remainderNode_ = remainderNode__;
                // After this, state stays 1 for the life of the node; no path here clears it.
                state_0 = state_0 | 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberRemainderNode) */;
                state_0_ = state_0;
                return doObject(frameValue, arg0Value, arg1Value, remainderNode__);
            }

        }
    }

    /**
     * Same layout for OperatorModuleBuiltins.LshiftNode, delegating to a PyNumberLshiftNode child.
     */
    @GeneratedBy(OperatorModuleBuiltins.LshiftNode.class)
    static final class LshiftNodeFactory implements NodeFactory<OperatorModuleBuiltins.LshiftNode> {

        private LshiftNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.LshiftNode> getNodeClass() {
            return OperatorModuleBuiltins.LshiftNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operand slots after the frame, the same shape as the other five nodes.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.LshiftNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            // Reached for any call that passes one or more arguments.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.LshiftNode> getInstance() {
            return LSHIFT_NODE_FACTORY_INSTANCE;
        }

        private static final com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.LshiftNodeFactory LSHIFT_NODE_FACTORY_INSTANCE = new com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.LshiftNodeFactory();

        @NeverDefault
        public static OperatorModuleBuiltins.LshiftNode create() {
            // New node per call, with no child until its first execution.
            return new com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.LshiftNodeFactory.LshiftNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.LshiftNode.class)
        static final class LshiftNodeGen extends OperatorModuleBuiltins.LshiftNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Child used by doObject for the shift; it is null until specialization.
             */
            @Node.Child private PyNumberLshiftNode lshiftNode_;

            private LshiftNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Checks the state bit before reading the child, so a node that has not yet run
                // goes straight to the slow path.
                if (state_0 != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberLshiftNode) */) {
                    PyNumberLshiftNode lshiftNode__ = this.lshiftNode_;
                    if (lshiftNode__ != null) {
                        return doObject(frameValue, arg0Value, arg1Value, lshiftNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Specializes and computes the result in one step, so the first caller still gets
                // its value.
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The child is created and adopted in one expression, so it is never stored
                // without a parent.
                PyNumberLshiftNode lshiftNode__ = this.insert((PyNumberLshiftNode.create()));
                Objects.requireNonNull(lshiftNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.lshiftNode_ = lshiftNode__;
                state_0 = state_0 | 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberLshiftNode) */;
                // Publishes the new state only after the child field has been written.
                state_0_ = state_0;
                return doObject(frameValue, arg0Value, arg1Value, lshiftNode__);
            }

        }
    }

    /**
     * Same layout for OperatorModuleBuiltins.RshiftNode, the last of the six, backed by a
     * PyNumberRshiftNode child.
     */
    @GeneratedBy(OperatorModuleBuiltins.RshiftNode.class)
    static final class RshiftNodeFactory implements NodeFactory<OperatorModuleBuiltins.RshiftNode> {

        private RshiftNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.RshiftNode> getNodeClass() {
            return OperatorModuleBuiltins.RshiftNode.class;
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
        public OperatorModuleBuiltins.RshiftNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.RshiftNode> getInstance() {
            return RSHIFT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Single shared factory for right-shift nodes.
         */
        private static final com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.RshiftNodeFactory RSHIFT_NODE_FACTORY_INSTANCE = new com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.RshiftNodeFactory();

        @NeverDefault
        public static OperatorModuleBuiltins.RshiftNode create() {
            return new com.oracle.graal.python.builtins.modules.OperatorModuleBuiltinsFactory.RshiftNodeFactory.RshiftNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.RshiftNode.class)
        static final class RshiftNodeGen extends OperatorModuleBuiltins.RshiftNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until the first execute call; after that it is reused for every later call on
             * this node.
             */
            @Node.Child private PyNumberRshiftNode rshiftNode_;

            private RshiftNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberRshiftNode) */) {
                    PyNumberRshiftNode rshiftNode__ = this.rshiftNode_;
                    if (rshiftNode__ != null) {
                        // Fast path: no allocation and no state change, only forwarding to
                        // doObject.
                        return doObject(frameValue, arg0Value, arg1Value, rshiftNode__);
                    }
                }
                // Same invalidate-then-specialize step as the other five nodes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PyNumberRshiftNode rshiftNode__ = this.insert((PyNumberRshiftNode.create()));
                Objects.requireNonNull(rshiftNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's construction before the field write that makes it
                // reachable from execute.
                VarHandle.storeStoreFence();
                this.rshiftNode_ = rshiftNode__;
                state_0 = state_0 | 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberRshiftNode) */;
                state_0_ = state_0;
                // The first call's result comes from the same doObject that later calls use.
                return doObject(frameValue, arg0Value, arg1Value, rshiftNode__);
            }

        }
    }

}
