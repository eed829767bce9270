/*
 * Supplies the node factories that register a batch of sys-module builtins, and holds the
 * specializing node classes behind three of them (ExcInfoNode, ExceptionNode and GetFrameNode).
 * Every node class follows one pattern. Its execute method reads an int state word. It takes a
 * fast path only when bit 0 is set and its cached child node is present. Otherwise it drops to the
 * interpreter, and executeAndSpecialize creates and inserts the child, publishes it behind a store
 * fence, sets bit 0 and runs the same static method on SysModuleBuiltins. Helper nodes that are
 * inlined keep no object of their own: they borrow bit ranges of the host's state word and extra
 * fields of the host node.
 */
package com.oracle.graal.python.builtins.modules;

import static java.lang.invoke.MethodHandles.lookup;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.ExcInfoNode;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.ExceptionNode;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.GetFrameNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.GetTracebackNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.GetTracebackNodeGen;
import com.oracle.graal.python.builtins.objects.exception.GetEscapedExceptionNode;
import com.oracle.graal.python.builtins.objects.exception.GetEscapedExceptionNodeGen;
import com.oracle.graal.python.builtins.objects.frame.PFrame;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.ExceptionStateNodes.GetCaughtExceptionNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(SysModuleBuiltins.class)
public final class SysModuleBuiltinsFactory {
    /**
     * Wraps the factory array in an immutable list, so callers cannot add, remove or reorder
     * entries. The raw NodeFactory array is what lets factories of different node types share one
     * list typed as factories of PythonBuiltinBaseNode.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[]{ExcInfoNodeFactory.getInstance(), ExceptionNodeFactory.getInstance(),
                        GetFrameNodeFactory.getInstance(), GetFrameModuleNameNodeFactory.getInstance(),
                        CurrentFramesFactory.getInstance(), GetFileSystemEncodingNodeFactory.getInstance(),
                        GetFileSystemEncodeErrorsNodeFactory.getInstance(), InternNodeFactory.getInstance(),
                        IsInternedNodeFactory.getInstance(), IsGilEnabledNodeFactory.getInstance(),
                        GetDefaultEncodingNodeFactory.getInstance(), GetrefcountNodeFactory.getInstance(),
                        GetsizeofNodeFactory.getInstance(), SysAuditNodeFactory.getInstance(),
                        SysAuditHookNodeFactory.getInstance(), IsFinalizingNodeFactory.getInstance(),
                        SetTraceFactory.getInstance(), SetProfileFactory.getInstance(),
                        GetTraceFactory.getInstance(), GetProfileFactory.getInstance(),
                        SetAsyncgenHooksFactory.getInstance(), GetAsyncgenHooksFactory.getInstance(),
                        GetCoroOriginTrackingDepthFactory.getInstance(), SetCoroOriginTrackingDepthFactory.getInstance(),
                        UnraisableHookNodeFactory.getInstance(), ExceptHookNodeFactory.getInstance(),
                        DisplayHookNodeFactory.getInstance(), BreakpointHookNodeFactory.getInstance(),
                        GetRecursionLimitNodeFactory.getInstance(), SetRecursionLimitNodeFactory.getInstance(),
                        GetCheckIntervalNodeFactory.getInstance(), SetCheckIntervalNodeFactory.getInstance(),
                        GetSwitchIntervalNodeFactory.getInstance(), SetSwitchIntervalNodeFactory.getInstance(),
                        ExitNodeFactory.getInstance(), GetIntMaxStrDigitsFactory.getInstance(),
                        GetCpuCountConfigFactory.getInstance(), SetIntMaxStrDigitsFactory.getInstance(),
                        GetDlopenFlagsFactory.getInstance(), SetDlopenFlagsFactory.getInstance(),
                        GetWindowsVersionFactory.getInstance()});
    }

    @GeneratedBy(SysModuleBuiltins.ExcInfoNode.class)
    public static final class ExcInfoNodeFactory implements NodeFactory<ExcInfoNode> {
        /**
         * Single shared instance, handed out by getInstance; the private constructor keeps it the
         * only one.
         */
        private static final ExcInfoNodeFactory EXC_INFO_NODE_FACTORY_INSTANCE = new ExcInfoNodeFactory();

        private ExcInfoNodeFactory() {
        }

        @Override
        public Class<ExcInfoNode> getNodeClass() {
            return ExcInfoNode.class;
        }

        /**
         * An empty execution signature means the node evaluates no child expressions before
         * execute runs; its execute method takes only the frame.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        /**
         * Exactly one creation signature: a single ReadArgumentNode array, matching the
         * one-argument check in createNode.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ExcInfoNode createNode(Object... arguments) {
            // Accepts exactly one argument, which must be a ReadArgumentNode array or null; the
            // explicit null test is needed because instanceof is false for null. For example
            // createNode(new ReadArgumentNode[0]) builds a node, while createNode() or a call with
            // two arguments throws IllegalArgumentException.
            if ((arguments.length == 1) && ((arguments[0] == null) || (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ExcInfoNode> getInstance() {
            return EXC_INFO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ExcInfoNode create(ReadArgumentNode[] arguments) {
            return new ExcInfoNodeGen(arguments);
        }

        @GeneratedBy(SysModuleBuiltins.ExcInfoNode.class)
        public static final class ExcInfoNodeGen extends ExcInfoNode {
            /**
             * Updater over state_0_. Bit 0 marks the run specialization as active, and sub-ranges
             * of the remaining bits are handed to the inlined helper nodes below.
             */
            private static final StateField STATE_0_ExcInfoNode_UPDATER = StateField.create(lookup(), "state_0_");
            /**
             * The inlined class lookup uses twelve bits of state_0_, starting at bit 1 (bits 1 to
             * 12), plus the two reference fields getClassNode__field1_ and getClassNode__field2_
             * of this node.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            STATE_0_ExcInfoNode_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(lookup(), "getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * The inlined escaped-exception lookup takes the two bits that follow, bits 13 and 14,
             * and needs no extra fields.
             */
            private static final GetEscapedExceptionNode INLINED_GET_ESCAPED_EXCEPTION_NODE_ = GetEscapedExceptionNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetEscapedExceptionNode.class, STATE_0_ExcInfoNode_UPDATER.subUpdater(13, 2)));
            /**
             * The inlined traceback lookup takes bits 15 to 19, plus a long, an int and a
             * reference field. Bits 0 to 19 of the 32-bit state word are therefore claimed, with
             * no overlap between the ranges.
             */
            private static final GetTracebackNode INLINED_GET_TRACEBACK_NODE_ = GetTracebackNodeGen.inline(InlineSupport.InlineTarget.create(GetTracebackNode.class,
                            STATE_0_ExcInfoNode_UPDATER.subUpdater(15, 5), InlineSupport.LongField.create(lookup(), "getTracebackNode__field1_"), InlineSupport.IntField.create(lookup(), "getTracebackNode__field2_"),
                            InlineSupport.ReferenceField.create(lookup(), "getTracebackNode__field3_", Node.class)));
            /**
             * Shared by this node and all three inlined helpers. Because the field is
             * compilation-final, compiled code treats its value as constant, so any change must
             * first invalidate that code.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            /**
             * The only cached helper that is not inlined. It stays null until the first call runs
             * executeAndSpecialize.
             */
            @Child private GetCaughtExceptionNode getCaughtExceptionNode_;
            @CompilationFinal @UnsafeAccessedField private long getTracebackNode__field1_;
            @CompilationFinal @UnsafeAccessedField private int getTracebackNode__field2_;
            @Child @UnsafeAccessedField private Node getTracebackNode__field3_;

            private ExcInfoNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @InliningRoot
            public PTuple execute(VirtualFrame frameValue) {
                // Reading the field once into a local gives the bit test a single consistent
                // value.
                int state_0 = state_0_;
                // The fast path needs both the active bit and a non-null cached child. If either
                // is missing, control falls through to specialization.
                if ((state_0 & 0b1) != 0 /* is-active run(VirtualFrame, Node, GetClassNode, GetEscapedExceptionNode, GetCaughtExceptionNode, GetTracebackNode, PythonLanguage) */) {
                    GetCaughtExceptionNode getCaughtExceptionNode__ = getCaughtExceptionNode_;
                    if (getCaughtExceptionNode__ != null) {
                        // Passing this node as the inlining target lets each inlined helper find
                        // its state bits and fields on this node.
                        Node inliningTarget__ = this;
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return SysModuleBuiltins.ExcInfoNode.run(frameValue, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_ESCAPED_EXCEPTION_NODE_, getCaughtExceptionNode__, INLINED_GET_TRACEBACK_NODE_, language__);
                    }
                }
                // Specializing is about to change compilation-final state, so compiled code that
                // assumed the old state is discarded and execution continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue);
            }

            private PTuple executeAndSpecialize(VirtualFrame frameValue) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // Inserting adopts the new child into this node's tree, so it gets this node as
                // its parent before it is used.
                GetCaughtExceptionNode getCaughtExceptionNode__ = (GetCaughtExceptionNode) super.insert((GetCaughtExceptionNode.create()));
                // The cache for this child is marked never-default, so a null from the initializer
                // is an error rather than a value to store.
                Objects.requireNonNull(getCaughtExceptionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's construction before the field write, so another
                // thread that reads a non-null field sees a fully built node.
                VarHandle.storeStoreFence();
                this.getCaughtExceptionNode_ = getCaughtExceptionNode__;
                language__ = (PythonLanguage.get(this));
                // The active bit is set only after the child field is stored. The fast path also
                // tests the child for null, so a reader never runs with a missing child.
                state_0 = state_0 | 0b1 /* add-active run(VirtualFrame, Node, GetClassNode, GetEscapedExceptionNode, GetCaughtExceptionNode, GetTracebackNode, PythonLanguage) */;
                this.state_0_ = state_0;
                // The first call gives the same result as the fast path, because it calls the same
                // static run method with the same helpers.
                return SysModuleBuiltins.ExcInfoNode.run(frameValue, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_ESCAPED_EXCEPTION_NODE_, getCaughtExceptionNode__, INLINED_GET_TRACEBACK_NODE_, language__);
            }
        }
    }

    @GeneratedBy(SysModuleBuiltins.ExceptionNode.class)
    static final class ExceptionNodeFactory implements NodeFactory<ExceptionNode> {
        /**
         * Single shared instance of this package-private factory; the private constructor prevents
         * others.
         */
        private static final ExceptionNodeFactory EXCEPTION_NODE_FACTORY_INSTANCE = new ExceptionNodeFactory();

        private ExceptionNodeFactory() {
        }

        @Override
        public Class<ExceptionNode> getNodeClass() {
            return ExceptionNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ExceptionNode createNode(Object... arguments) {
            // Same rule as the other array-taking factory: one argument, either null or a
            // ReadArgumentNode array; anything else throws IllegalArgumentException.
            if ((arguments.length == 1) && ((arguments[0] == null) || (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ExceptionNode> getInstance() {
            return EXCEPTION_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ExceptionNode create(ReadArgumentNode[] arguments) {
            return new ExceptionNodeGen(arguments);
        }

        @GeneratedBy(SysModuleBuiltins.ExceptionNode.class)
        static final class ExceptionNodeGen extends ExceptionNode {
            /**
             * Bit 0 marks the run specialization as active; bits 1 and 2 belong to the inlined
             * escaped-exception helper.
             */
            private static final StateField STATE_0_ExceptionNode_UPDATER = StateField.create(lookup(), "state_0_");
            private static final GetEscapedExceptionNode INLINED_GET_ESCAPED_EXCEPTION_NODE_ = GetEscapedExceptionNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetEscapedExceptionNode.class, STATE_0_ExceptionNode_UPDATER.subUpdater(1, 2)));
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Cached child that is not inlined, null until the first specialization installs it.
             */
            @Child private GetCaughtExceptionNode getCaughtExceptionNode_;

            private ExceptionNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Fast path only when the active bit is set and the cached child is present.
                if ((state_0 & 0b1) != 0 /* is-active run(VirtualFrame, Node, GetEscapedExceptionNode, GetCaughtExceptionNode) */) {
                    GetCaughtExceptionNode getCaughtExceptionNode__ = getCaughtExceptionNode_;
                    if (getCaughtExceptionNode__ != null) {
                        Node inliningTarget__ = this;
                        return SysModuleBuiltins.ExceptionNode.run(frameValue, inliningTarget__, INLINED_GET_ESCAPED_EXCEPTION_NODE_, getCaughtExceptionNode__);
                    }
                }
                // Invalidates compiled code because specialization changes compilation-final
                // state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // The child is adopted into the tree, checked for null and published behind a
                // store fence before the active bit is set, in the same order ExcInfoNodeGen uses.
                GetCaughtExceptionNode getCaughtExceptionNode__ = (GetCaughtExceptionNode) super.insert((GetCaughtExceptionNode.create()));
                Objects.requireNonNull(getCaughtExceptionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getCaughtExceptionNode_ = getCaughtExceptionNode__;
                state_0 = state_0 | 0b1 /* add-active run(VirtualFrame, Node, GetEscapedExceptionNode, GetCaughtExceptionNode) */;
                this.state_0_ = state_0;
                // Returns whatever run produces, typed as Object, exactly as the fast path does.
                return SysModuleBuiltins.ExceptionNode.run(frameValue, inliningTarget__, INLINED_GET_ESCAPED_EXCEPTION_NODE_, getCaughtExceptionNode__);
            }
        }
    }

    @GeneratedBy(SysModuleBuiltins.GetFrameNode.class)
    public static final class GetFrameNodeFactory implements NodeFactory<GetFrameNode> {
        /**
         * Single shared instance for the frame-lookup builtin.
         */
        private static final GetFrameNodeFactory GET_FRAME_NODE_FACTORY_INSTANCE = new GetFrameNodeFactory();

        private GetFrameNodeFactory() {
        }

        @Override
        public Class<GetFrameNode> getNodeClass() {
            return GetFrameNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry in the execution signature: the node receives one evaluated argument,
            // delivered to executeWithoutClinic as arg0Value.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // The only creation signature takes no arguments, so createNode must be called with an
            // empty argument list.
            return List.of(List.of());
        }

        @Override
        public GetFrameNode createNode(Object... arguments) {
            // Any non-empty argument list, even a single null, is rejected with
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<GetFrameNode> getInstance() {
            return GET_FRAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetFrameNode create() {
            return new GetFrameNodeGen();
        }

        @GeneratedBy(SysModuleBuiltins.GetFrameNode.class)
        public static final class GetFrameNodeGen extends GetFrameNode {
            /**
             * Bit 0 marks the counted specialization as active; bit 1 is the single state bit lent
             * to the inlined raise node.
             */
            private static final StateField STATE_0_GetFrameNode_UPDATER = StateField.create(lookup(), "state_0_");
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_GetFrameNode_UPDATER.subUpdater(1, 1)));
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Cached frame reader, null until the first Integer argument triggers specialization.
             */
            @Child private ReadFrameNode readFrameNode_;

            private GetFrameNodeGen() {
            }

            @Override
            @InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path requires both the active bit and an Integer argument. A call with,
                // for example, a Long still falls through to executeAndSpecialize, even after
                // specialization.
                if ((state_0 & 0b1) != 0 /* is-active counted(VirtualFrame, int, Node, ReadFrameNode, PRaiseNode) */ && arg0Value instanceof Integer) {
                    // Unboxes the argument, for example Integer 2 becomes int 2, before it is
                    // handed to counted.
                    int arg0Value_ = (int) arg0Value;
                    ReadFrameNode readFrameNode__ = readFrameNode_;
                    if (readFrameNode__ != null) {
                        Node inliningTarget__ = this;
                        // The same inlined raise node is passed on every call; its single state
                        // bit lives in state_0_.
                        return SysModuleBuiltins.GetFrameNode.counted(frameValue, arg0Value_, inliningTarget__, readFrameNode__, INLINED_RAISE_NODE_);
                    }
                }
                // Leaves compiled code before touching compilation-final fields, because
                // specialization may change them.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Declared to return PFrame, so the result of counted is a PFrame on this path.
             */
            private PFrame executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Only Integer arguments can be specialized. For an Integer, a frame reader is
                // created, inserted, checked, fenced, stored and marked active before counted
                // runs.
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    inliningTarget__ = this;
                    ReadFrameNode readFrameNode__ = (ReadFrameNode) super.insert((ReadFrameNode.create()));
                    Objects.requireNonNull(readFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readFrameNode_ = readFrameNode__;
                    state_0 = state_0 | 0b1 /* add-active counted(VirtualFrame, int, Node, ReadFrameNode, PRaiseNode) */;
                    this.state_0_ = state_0;
                    return SysModuleBuiltins.GetFrameNode.counted(frameValue, arg0Value_, inliningTarget__, readFrameNode__, INLINED_RAISE_NODE_);
                }
                // Any non-Integer argument ends here. For example a call with 1L, or with null,
                // throws UnsupportedSpecializationException carrying that value, and state_0_ is
                // left unchanged.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }
}
