/*
 * Supplies node factories for six thread-handle builtins: repr, ident, join, is-done, set-done and
 * the constructor. Each factory is a singleton that builds one concrete node subclass. Five of
 * these nodes accept only a PThreadHandle as the first argument and throw
 * UnsupportedSpecializationException for anything else; the constructor node accepts any argument.
 * Nodes that cache a child start with state 0. On the first call they leave compiled code, insert
 * the child, publish it behind a store-store fence and then set a state bit, so later calls take
 * the fast path. getFactories returns all six factories in one list.
 */
package com.oracle.graal.python.builtins.objects.thread;

import com.oracle.graal.python.builtins.objects.str.StringUtils.SimpleTruffleStringFormatNode;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.thread.ThreadHandleBuiltins.ConstructThreadHandleNode;
import com.oracle.graal.python.builtins.objects.thread.ThreadHandleBuiltins.IdentNode;
import com.oracle.graal.python.builtins.objects.thread.ThreadHandleBuiltins.IsDoneNode;
import com.oracle.graal.python.builtins.objects.thread.ThreadHandleBuiltins.JoinNode;
import com.oracle.graal.python.builtins.objects.thread.ThreadHandleBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.thread.ThreadHandleBuiltins.SetDoneNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetInstanceShape;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.GetInstanceShapeNodeGen;
import com.oracle.graal.python.lib.PyTimeFromObjectNode;
import com.oracle.graal.python.lib.PyTimeFromObjectNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Only the constructor factory, its getInstance and its node class are public; the other factories
 * are package-private and are reached through getFactories or from classes in this package.
 */
@GeneratedBy(ThreadHandleBuiltins.class)
public final class ThreadHandleBuiltinsFactory {

    @GeneratedBy(ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        /**
         * This is the only instance, because the constructor is private; getInstance returns it so
         * every caller shares the same factory.
         */
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Lists one entry, matching the single argument that execute receives after the frame.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Lists a single empty signature, so createNode accepts only an empty argument array.
            return List.of(List.of());
        }

        @Override
        public ReprNode createNode(Object... arguments) {
            // Any argument makes the call fail, because the node takes no construction parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            /**
             * Stays 0 until the format child is inserted; bit 0 is set after that. execute copies
             * it into a local so that one call tests a single snapshot.
             */
            @CompilationFinal private int state_0_;
            @Child private SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0_ = this.state_0_;
                // The fast path needs the state bit, a PThreadHandle and a non-null child. The
                // child is re-checked for null rather than trusting the bit alone.
                if ((state_0_ != 0) && arg0Value instanceof PThreadHandle) {
                    PThreadHandle arg0Value_ = (PThreadHandle) arg0Value;
                    SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                    if (simpleTruffleStringFormatNode__ != null) {
                        return repr(arg0Value_, simpleTruffleStringFormatNode__);
                    }
                }
                // Invalidates compiled code, because specializing changes state that compiled code
                // treated as constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Example: on the first call with a PThreadHandle, state goes from 0 to 1 and the
             * child is inserted; the second call returns from execute directly. A call with any
             * other value throws on every call and leaves the state unchanged.
             */
            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0_ = this.state_0_;
                if (arg0Value instanceof PThreadHandle) {
                    PThreadHandle arg0Value_ = (PThreadHandle) arg0Value;
                    // insert adopts the new child into this node's tree before it is stored.
                    SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child write before the state write, so a reader that
                    // sees bit 0 also finds the child.
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    state_0_ = state_0_ | 0b1;
                    this.state_0_ = state_0_;
                    return repr(arg0Value_, simpleTruffleStringFormatNode__);
                } else {
                    // The offending argument is attached to the exception so the caller can report
                    // the unsupported type.
                    throw new UnsupportedSpecializationException(this, null, arg0Value);
                }
            }
        }

    }

    @GeneratedBy(IdentNode.class)
    static final class IdentNodeFactory implements NodeFactory<IdentNode> {

        private static final IdentNodeFactory IDENT_NODE_FACTORY_INSTANCE = new IdentNodeFactory();

        private IdentNodeFactory() {
        }

        @Override
        public Class<IdentNode> getNodeClass() {
            return IdentNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IdentNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<IdentNode> getInstance() {
            return IDENT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IdentNode create() {
            return new IdentNodeGen();
        }

        @GeneratedBy(IdentNode.class)
        static final class IdentNodeGen extends IdentNode {

            private IdentNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Has no cached child or state, so there is nothing to specialize. A non-handle
                // argument invalidates and throws straight away.
                if (arg0Value instanceof PThreadHandle) {
                    PThreadHandle arg0Value_ = (PThreadHandle) arg0Value;
                    return ident(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    @GeneratedBy(JoinNode.class)
    static final class JoinNodeFactory implements NodeFactory<JoinNode> {

        private static final JoinNodeFactory JOIN_NODE_FACTORY_INSTANCE = new JoinNodeFactory();

        private JoinNodeFactory() {
        }

        @Override
        public Class<JoinNode> getNodeClass() {
            return JoinNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries: the handle and the second argument that execute forwards to join
            // unchanged.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public JoinNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<JoinNode> getInstance() {
            return JOIN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static JoinNode create() {
            return new JoinNodeGen();
        }

        @GeneratedBy(JoinNode.class)
        static final class JoinNodeGen extends JoinNode {

            /**
             * state_0_ is shared by three users. Bit 0 marks the cached GilNode, bits 1 to 9
             * belong to the inlined PyTimeFromObjectNode, and bit 10 belongs to the inlined
             * PRaiseNode. These ranges must stay disjoint when any of them changes.
             */
            private static final InlineSupport.StateField STATE_0_JoinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The helper is a static instance that keeps its data in this node's state_0_ and
             * pyTimeFromObjectNode__field1_. That is why every call passes the node itself as
             * inliningTarget__ so the helper reads the right fields.
             */
            private static final PyTimeFromObjectNode INLINED_PY_TIME_FROM_OBJECT_NODE_ = PyTimeFromObjectNodeGen.inline(InlineTarget.create(PyTimeFromObjectNode.class, STATE_0_JoinNode_UPDATER.subUpdater(1, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTimeFromObjectNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_JoinNode_UPDATER.subUpdater(10, 1)));

            /**
             * Marked for unsafe access because the inlined helpers update their bit ranges through
             * the field updater, not through plain writes.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node pyTimeFromObjectNode__field1_;
            /**
             * Cached on the first successful call and flagged by bit 0 of state_0_.
             */
            @Child private GilNode gil_;

            private JoinNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0_ = this.state_0_;
                // Masks only bit 0, since the higher bits can be set by the inlined helpers.
                // Testing state_0_ != 0 here could take the fast path while gil_ is still null.
                if (((state_0_ & 0b1) != 0) && arg0Value instanceof PThreadHandle) {
                    PThreadHandle arg0Value_ = (PThreadHandle) arg0Value;
                    GilNode gil__ = this.gil_;
                    if (gil__ != null) {
                        Node inliningTarget__ = this;
                        return join(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_PY_TIME_FROM_OBJECT_NODE_, gil__, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0_ = this.state_0_;
                // Stays null only on the throwing path; a handle argument sets it to this node
                // before join runs.
                Node inliningTarget__ = null;
                if (arg0Value instanceof PThreadHandle) {
                    PThreadHandle arg0Value_ = (PThreadHandle) arg0Value;
                    inliningTarget__ = this;
                    // The GilNode is created once and inserted into the tree, then reused by every
                    // later fast-path call.
                    GilNode gil__ = this.insert(GilNode.create());
                    Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes gil_ before bit 0 is set, so a reader seeing the bit also finds
                    // the GilNode.
                    VarHandle.storeStoreFence();
                    this.gil_ = gil__;
                    state_0_ = state_0_ | 0b1;
                    this.state_0_ = state_0_;
                    return join(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_PY_TIME_FROM_OBJECT_NODE_, gil__, INLINED_RAISE_NODE_);
                } else {
                    // Both arguments are attached, although only the first caused the failure.
                    throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
                }
            }
        }

    }

    @GeneratedBy(IsDoneNode.class)
    static final class IsDoneNodeFactory implements NodeFactory<IsDoneNode> {

        private static final IsDoneNodeFactory IS_DONE_NODE_FACTORY_INSTANCE = new IsDoneNodeFactory();

        private IsDoneNodeFactory() {
        }

        @Override
        public Class<IsDoneNode> getNodeClass() {
            return IsDoneNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IsDoneNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<IsDoneNode> getInstance() {
            return IS_DONE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IsDoneNode create() {
            return new IsDoneNodeGen();
        }

        @GeneratedBy(IsDoneNode.class)
        static final class IsDoneNodeGen extends IsDoneNode {

            private IsDoneNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Like IdentNode, it keeps no state, so a non-handle argument always ends in the
                // exception.
                if (arg0Value instanceof PThreadHandle) {
                    PThreadHandle arg0Value_ = (PThreadHandle) arg0Value;
                    return isDone(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    @GeneratedBy(SetDoneNode.class)
    static final class SetDoneNodeFactory implements NodeFactory<SetDoneNode> {

        private static final SetDoneNodeFactory SET_DONE_NODE_FACTORY_INSTANCE = new SetDoneNodeFactory();

        private SetDoneNodeFactory() {
        }

        @Override
        public Class<SetDoneNode> getNodeClass() {
            return SetDoneNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SetDoneNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SetDoneNode> getInstance() {
            return SET_DONE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetDoneNode create() {
            return new SetDoneNodeGen();
        }

        @GeneratedBy(SetDoneNode.class)
        static final class SetDoneNodeGen extends SetDoneNode {

            /**
             * The only user of state_0_ here is the inlined PRaiseNode at bit 0. This node never
             * sets a bit itself.
             */
            private static final InlineSupport.StateField STATE_0_SetDoneNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_SetDoneNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private SetDoneNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // No cached child is needed, so a handle goes straight to setDone together with
                // the shared raise helper.
                if (arg0Value instanceof PThreadHandle) {
                    PThreadHandle arg0Value_ = (PThreadHandle) arg0Value;
                    // The inlined raise helper keeps its state in this node, so the node itself is
                    // passed as its target.
                    Node inliningTarget__ = this;
                    return setDone(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    @GeneratedBy(ConstructThreadHandleNode.class)
    public static final class ConstructThreadHandleNodeFactory implements NodeFactory<ConstructThreadHandleNode> {

        private static final ConstructThreadHandleNodeFactory CONSTRUCT_THREAD_HANDLE_NODE_FACTORY_INSTANCE = new ConstructThreadHandleNodeFactory();

        private ConstructThreadHandleNodeFactory() {
        }

        @Override
        public Class<ConstructThreadHandleNode> getNodeClass() {
            return ConstructThreadHandleNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ConstructThreadHandleNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ConstructThreadHandleNode> getInstance() {
            return CONSTRUCT_THREAD_HANDLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ConstructThreadHandleNode create() {
            return new ConstructThreadHandleNodeGen();
        }

        @GeneratedBy(ConstructThreadHandleNode.class)
        public static final class ConstructThreadHandleNodeGen extends ConstructThreadHandleNode {

            /**
             * 0 until the GetInstanceShape child is inserted; bit 0 is set afterwards.
             */
            @CompilationFinal private int state_0_;
            @Child private GetInstanceShape getInstanceShape_;

            private ConstructThreadHandleNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0_ = this.state_0_;
                // Unlike the other nodes, nothing checks the argument's type. Once the shape child
                // is cached, any value goes to construct.
                if (state_0_ != 0) {
                    GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        return construct(arg0Value, getInstanceShape__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Always succeeds, since there is no type test. Example: the first call inserts the
             * shape child and sets state to 1, and every later call returns from execute.
             */
            private PThreadHandle executeAndSpecialize(Object arg0Value) {
                int state_0_ = this.state_0_;
                GetInstanceShape getInstanceShape__ = this.insert(GetInstanceShapeNodeGen.create());
                // Fails only if child creation returns null, which the never-default rule forbids.
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                state_0_ = state_0_ | 0b1;
                this.state_0_ = state_0_;
                return construct(arg0Value, getInstanceShape__);
            }
        }

    }

    /**
     * Returns all six factories, with the constructor first; the list from List.of cannot be
     * modified.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ConstructThreadHandleNodeFactory.getInstance(), ReprNodeFactory.getInstance(), IdentNodeFactory.getInstance(), JoinNodeFactory.getInstance(), IsDoneNodeFactory.getInstance(),
                        SetDoneNodeFactory.getInstance());
    }

}
