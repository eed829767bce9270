/*
 * Builds the Truffle nodes behind the operator module's builtins and exposes their factories as
 * one list through getFactories. Each nested factory is a stateless singleton whose createNode
 * accepts only an empty argument list and returns a fresh node. Each node starts with state 0 and
 * no child. Its first execute drops to the interpreter, inserts one helper child (an add,
 * subtract, truth-test or identity node), publishes it, sets bit 0b1 and calls the builtin's
 * static doObject. Later executions read the state and the child and call doObject directly, so
 * each node instance creates its helper only once.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.OperatorModuleBuiltins.AddNode;
import com.oracle.graal.python.builtins.modules.OperatorModuleBuiltins.IsNotNode;
import com.oracle.graal.python.builtins.modules.OperatorModuleBuiltins.IsOperatorNode;
import com.oracle.graal.python.builtins.modules.OperatorModuleBuiltins.NotNode;
import com.oracle.graal.python.builtins.modules.OperatorModuleBuiltins.SubNode;
import com.oracle.graal.python.builtins.modules.OperatorModuleBuiltins.TruthNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.lib.PyNumberAddNode;
import com.oracle.graal.python.lib.PyNumberSubtractNode;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.IsNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one nested NodeFactory per operator builtin, along with the static list that getFactories
 * returns.
 */
@GeneratedBy(OperatorModuleBuiltins.class)
public final class OperatorModuleBuiltinsFactory {

    /**
     * Factory for the add builtin. Subtract, truth, not, is and is-not below repeat this shape,
     * differing only in node class, child type and operand count.
     */
    @GeneratedBy(OperatorModuleBuiltins.AddNode.class)
    static final class AddNodeFactory implements NodeFactory<AddNode> {

        /**
         * The factory holds no state, so this single shared instance serves every caller of
         * getInstance.
         */
        private static final AddNodeFactory ADD_NODE_FACTORY_INSTANCE = new AddNodeFactory();

        /**
         * Private, so the static field is the only instance.
         */
        private AddNodeFactory() {
        }

        @Override
        public Class<AddNode> getNodeClass() {
            return AddNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry per operand that execute receives: two here, for the left and right values
            // that follow the frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation signature with no parameters, which is why createNode accepts only
            // an empty argument array.
            return List.of(List.of());
        }

        @Override
        public AddNode createNode(Object... arguments) {
            // Both createNode() and createNode(new Object[0]) reach create(). Any argument, for
            // example createNode(x), throws IllegalArgumentException instead of being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * getFactories calls this to place the singleton in the builtin list.
         */
        static NodeFactory<AddNode> getInstance() {
            return ADD_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault promises a non-null node, so callers can cache the result without checking
         * for null.
         */
        @NeverDefault
        public static AddNode create() {
            // Each call yields a separate node with state 0 and no child yet.
            return new AddNodeGen();
        }

        /**
         * Node with a single specialization, doObject, whose PyNumberAddNode child is created on
         * the first execution rather than at construction.
         */
        @GeneratedBy(OperatorModuleBuiltins.AddNode.class)
        static final class AddNodeGen extends AddNode {

            /**
             * 0 means not yet specialized; bit 0b1 means doObject is active and addNode_ is
             * installed. CompilationFinal lets compiled code treat the value as a constant, so any
             * change to it must first invalidate that compiled code.
             */
            @CompilationFinal private int state_0_;
            /**
             * Child makes the add helper part of this node's tree, so it is adopted and compiled
             * together with this node. It stays null until the first execution.
             */
            @Child private PyNumberAddNode addNode_;

            private AddNodeGen() {
            }

            /**
             * Asks the host compiler to treat execute as an inlining root, so its short fast path
             * can be inlined into its callers.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Reads the field once into a local, so the test below works on a single
                // consistent value.
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberAddNode) */) {
                    PyNumberAddNode addNode__ = this.addNode_;
                    // A null child, even with the bit set, falls through to the slow path rather
                    // than passing null to doObject.
                    if (addNode__ != null) {
                        return AddNode.doObject(frameValue, arg0Value, arg1Value, addNode__);
                    }
                }
                // Reached on the first call (state 0) or when the child is not yet visible. This
                // deoptimizes and invalidates compiled code, so the new state and child are picked
                // up when the code is recompiled.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Slow path: installs the child, records the specialization, then computes this call's
             * result. Example: the first execute on a fresh node sees state 0 and comes here,
             * leaving state_0_ at 1, so every later call returns from the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                // insert adopts the new helper as a child of this node, setting its parent, before
                // the helper is stored in the field.
                PyNumberAddNode addNode__ = (PyNumberAddNode) super.insert((PyNumberAddNode.create()));
                // Enforces the NeverDefault contract of PyNumberAddNode.create. A null helper
                // would send every later call back through this slow path.
                Objects.requireNonNull(addNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the writes that build and adopt the helper before the field store, so a
                // thread that reads addNode_ sees a fully initialized node.
                VarHandle.storeStoreFence();
                this.addNode_ = addNode__;
                // The OR keeps any other bits. With only one specialization, the state goes from 0
                // to 1.
                state_0 |= 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberAddNode) */;
                // Written after the child field, so the state is published only once the helper
                // has been stored.
                state_0_ = state_0;
                // The call that triggered specialization is answered through the new helper, just
                // as later fast-path calls are.
                return AddNode.doObject(frameValue, arg0Value, arg1Value, addNode__);
            }

        }
    }

    /**
     * Factory for the subtract builtin, built like AddNodeFactory but producing nodes that hold a
     * PyNumberSubtractNode.
     */
    @GeneratedBy(OperatorModuleBuiltins.SubNode.class)
    static final class SubNodeFactory implements NodeFactory<SubNode> {

        private static final SubNodeFactory SUB_NODE_FACTORY_INSTANCE = new SubNodeFactory();

        private SubNodeFactory() {
        }

        @Override
        public Class<SubNode> getNodeClass() {
            return SubNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operands, as for add: left and right.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SubNode createNode(Object... arguments) {
            // Only zero arguments are allowed. createNode(a, b) throws, because operands arrive
            // through execute, not through creation.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SubNode> getInstance() {
            return SUB_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SubNode create() {
            return new SubNodeGen();
        }

        /**
         * Subtract node with one specialization; its helper is inserted lazily on first use.
         */
        @GeneratedBy(OperatorModuleBuiltins.SubNode.class)
        static final class SubNodeGen extends SubNode {

            /**
             * Uses the same 0 / 0b1 encoding as the add node's state.
             */
            @CompilationFinal private int state_0_;
            /**
             * Null until executeAndSpecialize inserts it.
             */
            @Child private PyNumberSubtractNode subNode_;

            private SubNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doObject(VirtualFrame, Object, Object, PyNumberSubtractNode) */) {
                    PyNumberSubtractNode subNode__ = this.subNode_;
                    // Guards against a child that is not yet visible, as in the add node.
                    if (subNode__ != null) {
                        return SubNode.doObject(frameValue, arg0Value, arg1Value, subNode__);
                    }
                }
                // Example: a first call execute(frame, 5, 3) lands here with state 0. Afterwards
                // state_0_ is 1 and subNode_ is set, so a second call with any operands skips this
                // line.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                // Adopts the subtract helper under this node before storing it.
                PyNumberSubtractNode subNode__ = (PyNumberSubtractNode) super.insert((PyNumberSubtractNode.create()));
                Objects.requireNonNull(subNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the helper fully visible before the field store that publishes it.
                VarHandle.storeStoreFence();
                this.subNode_ = subNode__;
                state_0 |= 0b1 /* add-active doObject(VirtualFrame, Object, Object, PyNumberSubtractNode) */;
                // The state write comes last, after the child is in place.
                state_0_ = state_0;
                return SubNode.doObject(frameValue, arg0Value, arg1Value, subNode__);
            }

        }
    }

    /**
     * LibraryFactory.resolve looks up the library once, when this class is initialized, and keeps
     * it in a static constant.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    /**
     * Resolved once in the same way, for the buffer access library.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns an immutable List.of of factory singletons, so repeated calls hold the same factory
     * objects in the same order. List.of rejects null elements, so a getInstance returning null
     * would throw NullPointerException here.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                        TruthNodeFactory.getInstance(),
                        NotNodeFactory.getInstance(),
                        IsOperatorNodeFactory.getInstance(),
                        IsNotNodeFactory.getInstance(),
                        AddNodeFactory.getInstance(),
                        SubNodeFactory.getInstance(),
                        MatmulNodeFactory.getInstance(),
                        FloorDivNodeFactory.getInstance(),
                        TrueDivNodeFactory.getInstance(),
                        ModNodeFactory.getInstance(),
                        LshiftNodeFactory.getInstance(),
                        RshiftNodeFactory.getInstance(),
                        AndNodeFactory.getInstance(),
                        XorNodeFactory.getInstance(),
                        OrNodeFactory.getInstance(),
                        PowNodeFactory.getInstance(),
                        NegNodeFactory.getInstance(),
                        PosNodeFactory.getInstance(),
                        AbsNodeFactory.getInstance(),
                        InvertNodeFactory.getInstance(),
                        GetItemNodeFactory.getInstance(),
                        SetItemNodeFactory.getInstance(),
                        DelItemNodeFactory.getInstance(),
                        ConcatNodeFactory.getInstance(),
                        ContainsNodeFactory.getInstance(),
                        IndexOfNodeFactory.getInstance(),
                        CountOfNodeFactory.getInstance(),
                        IConcatNodeFactory.getInstance(),
                        IAddNodeFactory.getInstance(),
                        ISubNodeFactory.getInstance(),
                        MulNodeFactory.getInstance(),
                        IMulNodeFactory.getInstance(),
                        IMatmulNodeFactory.getInstance(),
                        IFloorDivNodeFactory.getInstance(),
                        ITrueDivNodeFactory.getInstance(),
                        IModNodeFactory.getInstance(),
                        ILshiftNodeFactory.getInstance(),
                        IRshiftNodeFactory.getInstance(),
                        IAndNodeFactory.getInstance(),
                        IXorNodeFactory.getInstance(),
                        IOrNodeFactory.getInstance(),
                        IPowNodeFactory.getInstance(),
                        EqNodeFactory.getInstance(),
                        NeNodeFactory.getInstance(),
                        LtNodeFactory.getInstance(),
                        LeNodeFactory.getInstance(),
                        GtNodeFactory.getInstance(),
                        GeNodeFactory.getInstance(),
                        LengthHintNodeFactory.getInstance(),
                        CallOperatorNodeFactory.getInstance(),
                        CompareDigestNodeFactory.getInstance(),
                        IndexNodeFactory.getInstance()
        );
    }

    /**
     * Factory for the truth-test builtin, a one-operand form of the same pattern.
     */
    @GeneratedBy(OperatorModuleBuiltins.TruthNode.class)
    static final class TruthNodeFactory implements NodeFactory<TruthNode> {

        /**
         * Stateless singleton, like the other factories.
         */
        private static final TruthNodeFactory TRUTH_NODE_FACTORY_INSTANCE = new TruthNodeFactory();

        private TruthNodeFactory() {
        }

        @Override
        public Class<TruthNode> getNodeClass() {
            return TruthNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single entry: execute takes one operand besides the frame.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TruthNode createNode(Object... arguments) {
            // The same empty-argument rule as the other factories.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TruthNode> getInstance() {
            return TRUTH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TruthNode create() {
            // Each call creates a fresh node, unspecialized until it is first executed.
            return new TruthNodeGen();
        }

        /**
         * Node whose only specialization calls TruthNode.doObject with a lazily inserted
         * PyObjectIsTrueNode.
         */
        @GeneratedBy(OperatorModuleBuiltins.TruthNode.class)
        static final class TruthNodeGen extends TruthNode {

            /**
             * Bit 0b1 records that isTrueNode_ has been installed.
             */
            @CompilationFinal private int state_0_;
            /**
             * Truth-test helper, created on the first execution.
             */
            @Child private PyObjectIsTrueNode isTrueNode_;

            private TruthNodeGen() {
            }

            /**
             * execute is declared to return Object, so the slow path's boolean is boxed on return.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doObject(VirtualFrame, Object, PyObjectIsTrueNode) */) {
                    PyObjectIsTrueNode isTrueNode__ = this.isTrueNode_;
                    // Falls through when the helper is not yet visible, as in the binary nodes.
                    if (isTrueNode__ != null) {
                        return TruthNode.doObject(frameValue, arg0Value, isTrueNode__);
                    }
                }
                // Reached once per node in the normal case, when state_0_ is still 0.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Returns the primitive boolean from TruthNode.doObject; execute boxes it to Object.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Adopts a new PyObjectIsTrueNode under this node.
                PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) super.insert((PyObjectIsTrueNode.create()));
                Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the helper only after it is fully initialized.
                VarHandle.storeStoreFence();
                this.isTrueNode_ = isTrueNode__;
                state_0 |= 0b1 /* add-active doObject(VirtualFrame, Object, PyObjectIsTrueNode) */;
                // From now on, execute takes the fast path.
                state_0_ = state_0;
                return TruthNode.doObject(frameValue, arg0Value, isTrueNode__);
            }

        }
    }

    /**
     * Factory for the logical-not builtin, with the same one-operand shape as TruthNodeFactory.
     */
    @GeneratedBy(OperatorModuleBuiltins.NotNode.class)
    static final class NotNodeFactory implements NodeFactory<NotNode> {

        private static final NotNodeFactory NOT_NODE_FACTORY_INSTANCE = new NotNodeFactory();

        private NotNodeFactory() {
        }

        @Override
        public Class<NotNode> getNodeClass() {
            return NotNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One operand besides the frame.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public NotNode createNode(Object... arguments) {
            // Zero arguments only; anything else throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<NotNode> getInstance() {
            return NOT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NotNode create() {
            // A separate node per call, each with its own helper once executed.
            return new NotNodeGen();
        }

        /**
         * Node whose only specialization is NotNode.doObject, backed by a truth-test helper.
         */
        @GeneratedBy(OperatorModuleBuiltins.NotNode.class)
        static final class NotNodeGen extends NotNode {

            /**
             * Starts at 0 and becomes 1 after the first execution.
             */
            @CompilationFinal private int state_0_;
            /**
             * Same helper type as the truth node, but each node holds its own instance, adopted
             * through insert.
             */
            @Child private PyObjectIsTrueNode isTrueNode_;

            private NotNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Fast path, used only once the bit is set and the helper is visible.
                if (state_0 != 0 /* is-active doObject(VirtualFrame, Object, PyObjectIsTrueNode) */) {
                    PyObjectIsTrueNode isTrueNode__ = this.isTrueNode_;
                    if (isTrueNode__ != null) {
                        return NotNode.doObject(frameValue, arg0Value, isTrueNode__);
                    }
                }
                // Leaves compiled code so the node can be rewritten with its helper.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Like the truth node's slow path, returns a primitive boolean that execute boxes.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Creates and adopts the not node's own truth-test helper.
                PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) super.insert((PyObjectIsTrueNode.create()));
                Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders helper initialization before its publication.
                VarHandle.storeStoreFence();
                this.isTrueNode_ = isTrueNode__;
                state_0 |= 0b1 /* add-active doObject(VirtualFrame, Object, PyObjectIsTrueNode) */;
                // The bit is set only after the helper field has been stored.
                state_0_ = state_0;
                return NotNode.doObject(frameValue, arg0Value, isTrueNode__);
            }

        }
    }

    /**
     * Factory for the identity-test builtin, with two operands like add.
     */
    @GeneratedBy(OperatorModuleBuiltins.IsOperatorNode.class)
    static final class IsOperatorNodeFactory implements NodeFactory<IsOperatorNode> {

        private static final IsOperatorNodeFactory IS_OPERATOR_NODE_FACTORY_INSTANCE = new IsOperatorNodeFactory();

        private IsOperatorNodeFactory() {
        }

        @Override
        public Class<IsOperatorNode> getNodeClass() {
            return IsOperatorNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Left and right operands for the identity test.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IsOperatorNode createNode(Object... arguments) {
            // Zero arguments only.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<IsOperatorNode> getInstance() {
            return IS_OPERATOR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IsOperatorNode create() {
            return new IsOperatorNodeGen();
        }

        /**
         * Identity node whose single specialization uses a lazily inserted IsNode.
         */
        @GeneratedBy(OperatorModuleBuiltins.IsOperatorNode.class)
        static final class IsOperatorNodeGen extends IsOperatorNode {

            /**
             * 0 until the first execution, then 0b1.
             */
            @CompilationFinal private int state_0_;
            /**
             * Identity helper from IsNode.create, installed on first use.
             */
            @Child private IsNode isNode_;

            private IsOperatorNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // IsOperatorNode.doObject takes no frame, so the frame passed to execute is not
                // forwarded.
                if (state_0 != 0 /* is-active doObject(Object, Object, IsNode) */) {
                    IsNode isNode__ = this.isNode_;
                    if (isNode__ != null) {
                        return IsOperatorNode.doObject(arg0Value, arg1Value, isNode__);
                    }
                }
                // Invalidates compiled code before the node's state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * No frame parameter: the identity check needs only the two operands and the IsNode
             * child.
             */
            private boolean executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Adopts the identity helper under this node.
                IsNode isNode__ = (IsNode) super.insert((IsNode.create()));
                Objects.requireNonNull(isNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The helper must be fully built before other threads can read isNode_.
                VarHandle.storeStoreFence();
                this.isNode_ = isNode__;
                state_0 |= 0b1 /* add-active doObject(Object, Object, IsNode) */;
                // Sets the state after the helper is stored, enabling the fast path.
                state_0_ = state_0;
                return IsOperatorNode.doObject(arg0Value, arg1Value, isNode__);
            }

        }
    }

    /**
     * Factory for the negated identity builtin, with the same two-operand shape as
     * IsOperatorNodeFactory.
     */
    @GeneratedBy(OperatorModuleBuiltins.IsNotNode.class)
    static final class IsNotNodeFactory implements NodeFactory<IsNotNode> {

        private static final IsNotNodeFactory IS_NOT_NODE_FACTORY_INSTANCE = new IsNotNodeFactory();

        private IsNotNodeFactory() {
        }

        @Override
        public Class<IsNotNode> getNodeClass() {
            return IsNotNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operands, compared by identity.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IsNotNode createNode(Object... arguments) {
            // Zero arguments only; operands are never passed at creation.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<IsNotNode> getInstance() {
            return IS_NOT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IsNotNode create() {
            // Fresh node with state 0 and no helper.
            return new IsNotNodeGen();
        }

        /**
         * Node whose only specialization calls IsNotNode.doObject with its own IsNode.
         */
        @GeneratedBy(OperatorModuleBuiltins.IsNotNode.class)
        static final class IsNotNodeGen extends IsNotNode {

            /**
             * Bit 0b1 marks the single specialization as active.
             */
            @CompilationFinal private int state_0_;
            /**
             * A separate IsNode per node instance, created and adopted on the first execution.
             */
            @Child private IsNode isNode_;

            private IsNotNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // As with the is node, the frame is not used on this path.
                if (state_0 != 0 /* is-active doObject(Object, Object, IsNode) */) {
                    IsNode isNode__ = this.isNode_;
                    if (isNode__ != null) {
                        return IsNotNode.doObject(arg0Value, arg1Value, isNode__);
                    }
                }
                // Example: a fresh node executed with operands a and b reaches this line once and
                // sets the state to 1; later calls return directly through IsNotNode.doObject.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Frame-free slow path, mirroring the is node's.
             */
            private boolean executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Adopts a new IsNode as this node's child.
                IsNode isNode__ = (IsNode) super.insert((IsNode.create()));
                Objects.requireNonNull(isNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders helper construction before the field store.
                VarHandle.storeStoreFence();
                this.isNode_ = isNode__;
                state_0 |= 0b1 /* add-active doObject(Object, Object, IsNode) */;
                // The state is published last, so the fast path is enabled only after the helper
                // has been stored.
                state_0_ = state_0;
                // The triggering call is answered through the newly installed helper.
                return IsNotNode.doObject(arg0Value, arg1Value, isNode__);
            }

        }
    }

}
