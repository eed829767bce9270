/*
 * Supplies one NodeFactory for each node declared in CoroutineBuiltins, each held as a single
 * shared instance that builds a concrete node subclass with a working execute method. Most execute
 * methods test that the argument is a PGenerator, call the matching specialization directly, and
 * otherwise leave compiled code and throw UnsupportedSpecializationException. The cr_frame and
 * repr nodes instead create a cached child node on their first call, record this in a state bit,
 * and check that bit and the child on every later call. getFactories collects all the shared
 * instances into the list the builtins registry reads.
 */
package com.oracle.graal.python.builtins.objects.generator;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.generator.CoroutineBuiltins.AwaitNode;
import com.oracle.graal.python.builtins.objects.generator.CoroutineBuiltins.ClassGetItemNode;
import com.oracle.graal.python.builtins.objects.generator.CoroutineBuiltins.GetAwait;
import com.oracle.graal.python.builtins.objects.generator.CoroutineBuiltins.GetCode;
import com.oracle.graal.python.builtins.objects.generator.CoroutineBuiltins.GetFrame;
import com.oracle.graal.python.builtins.objects.generator.CoroutineBuiltins.GetSuspendedNode;
import com.oracle.graal.python.builtins.objects.generator.CoroutineBuiltins.IsRunning;
import com.oracle.graal.python.builtins.objects.generator.CoroutineBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder class with no instance state; it only nests the per-node factories and the getFactories
 * list.
 */
@GeneratedBy(CoroutineBuiltins.class)
public final class CoroutineBuiltinsFactory {

    /**
     * Factory for the two-argument classmethod node; its node takes cls and key as plain Objects.
     */
    @GeneratedBy(CoroutineBuiltins.ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<ClassGetItemNode> {

        /**
         * Created once when the class loads; the private constructor keeps getInstance as the only
         * way to reach it.
         */
        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<ClassGetItemNode> getNodeClass() {
            return ClassGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one per execute argument after the frame: cls and key.
            return List.of(
                            Node.class,
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: the node takes no constructor arguments, which createNode
            // enforces.
            return List.of(
                            List.of());
        }

        @Override
        public ClassGetItemNode createNode(Object... arguments) {
            // Only a zero-length argument array is valid; passing even one argument throws
            // IllegalArgumentException instead of being ignored.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ClassGetItemNode create() {
            // The factory is shared but each call returns a new node, so node instances are never
            // shared between call sites.
            return new ClassGetItemNodeFactory.ClassGetItemNodeGen();
        }

        @GeneratedBy(CoroutineBuiltins.ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Supplies the @Bind language parameter by looking it up from this node on each
                // call rather than caching it in a field.
                PythonLanguage language__ = PythonLanguage.get(this);
                // There is no type guard here: any cls and key are accepted, so this node never
                // raises an unsupported-specialization error.
                return classGetItem(arg0Value, arg1Value, language__);
            }

        }

    }

    /**
     * Factory for the cr_await getter node; it takes the coroutine as its one argument.
     */
    @GeneratedBy(CoroutineBuiltins.GetAwait.class)
    public static final class GetAwaitFactory implements NodeFactory<GetAwait> {

        private static final GetAwaitFactory GET_AWAIT_FACTORY_INSTANCE = new GetAwaitFactory();

        private GetAwaitFactory() {
        }

        @Override
        public Class<GetAwait> getNodeClass() {
            return GetAwait.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry for the single self argument the getter receives.
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public GetAwait createNode(Object... arguments) {
            // Same zero-argument rule as the other factories; the getter node has no constructor
            // parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<GetAwait> getInstance() {
            return GET_AWAIT_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetAwait create() {
            return new GetAwaitFactory.GetAwaitNodeGen();
        }

        @GeneratedBy(CoroutineBuiltins.GetAwait.class)
        public static final class GetAwaitNodeGen extends GetAwait {

            private GetAwaitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The instanceof test is the whole guard of the single specialization; there is no
                // cached state to check.
                if (arg0Value instanceof PGenerator) {
                    {
                        PGenerator arg0Value_ = (PGenerator) arg0Value;
                        return getAwait(arg0Value_);
                    }
                }
                // A non-PGenerator self, e.g. an int passed to the getter, invalidates compiled
                // code and fails here with no fallback path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Factory for the cr_code getter node, built the same way as the cr_await factory.
     */
    @GeneratedBy(CoroutineBuiltins.GetCode.class)
    public static final class GetCodeFactory implements NodeFactory<GetCode> {

        private static final GetCodeFactory GET_CODE_FACTORY_INSTANCE = new GetCodeFactory();

        private GetCodeFactory() {
        }

        @Override
        public Class<GetCode> getNodeClass() {
            return GetCode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public GetCode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<GetCode> getInstance() {
            return GET_CODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetCode create() {
            return new GetCodeFactory.GetCodeNodeGen();
        }

        @GeneratedBy(CoroutineBuiltins.GetCode.class)
        public static final class GetCodeNodeGen extends GetCode {

            private GetCodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PGenerator) {
                    {
                        PGenerator arg0Value_ = (PGenerator) arg0Value;
                        // The code object from getCode is returned as is, with no None
                        // substitution as in cr_await.
                        return getCode(arg0Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The offending value is carried in the exception so the caller can report which
                // argument type was unsupported.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Factory for the cr_frame getter node, the first node here that keeps a cached child.
     */
    @GeneratedBy(CoroutineBuiltins.GetFrame.class)
    public static final class GetFrameFactory implements NodeFactory<GetFrame> {

        private static final GetFrameFactory GET_FRAME_FACTORY_INSTANCE = new GetFrameFactory();

        private GetFrameFactory() {
        }

        @Override
        public Class<GetFrame> getNodeClass() {
            return GetFrame.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public GetFrame createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<GetFrame> getInstance() {
            return GET_FRAME_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetFrame create() {
            return new GetFrameFactory.GetFrameNodeGen();
        }

        @GeneratedBy(CoroutineBuiltins.GetFrame.class)
        public static final class GetFrameNodeGen extends GetFrame {

            /**
             * Bit 0 is set once the child below has been inserted; being compilation-final lets
             * compiled code treat the bit as constant until invalidated.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Child node for the frame lookup, null until the first call runs
             * executeAndSpecialize.
             */
            @Node.Child private GeneratorBuiltins.GetFrameNode getFrame_;

            private GetFrameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                {
                    int state_0 = state_0_;
                    // The fast path needs both the active bit and a PGenerator argument; either
                    // failing sends the call to the slow path.
                    if ((state_0 & 0b1) != 0 /* is-active getFrame(PGenerator, GetFrameNode) */ && arg0Value instanceof PGenerator) {
                        GeneratorBuiltins.GetFrameNode getFrameNode__ = this.getFrame_;
                        // The null check guards against seeing the bit before the child reference,
                        // so a half-published cache falls through instead of failing.
                        if (getFrameNode__ != null) {
                            PGenerator arg0Value_ = (PGenerator) arg0Value;
                            return getFrame(frameValue, arg0Value_, getFrameNode__);
                        }
                    }
                }
                // Reached on the very first call and on any miss; specializing must happen in the
                // interpreter, so compiled code is discarded first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Creates and stores the child, sets the active bit, then runs the specialization; it
             * runs again on each fast-path miss.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PGenerator) {
                    PGenerator arg0Value_ = (PGenerator) arg0Value;
                    // insert adopts the new child into the node tree so it has this node as parent
                    // before it is used.
                    GeneratorBuiltins.GetFrameNode getFrameNode__ = (GeneratorBuiltins.GetFrameNode) super.insert(GeneratorBuiltinsFactory.GetFrameNodeFactory.create());
                    // The cached child may never be null, since the fast-path null check would
                    // then fail on every call and always re-enter this method.
                    Objects.requireNonNull(getFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the fully built child visible before the reference to it is
                    // stored, so another thread reading the field never sees a partly built node.
                    VarHandle.storeStoreFence();
                    this.getFrame_ = getFrameNode__;
                    // The bit is set only after the child field is written, keeping the fast path
                    // from running before its cache exists.
                    state_0 = state_0 | 0b1 /* add-active getFrame(PGenerator, GetFrameNode) */;
                    state_0_ = state_0;
                    return getFrame(frameValue, arg0Value_, getFrameNode__);
                }
                // A non-PGenerator argument is rejected here without setting the bit, so the next
                // call still takes the slow path.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Package-private like ReprNode itself, since the repr slot is reached through the slot table
     * rather than by name.
     */
    @GeneratedBy(CoroutineBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public ReprNode createNode(Object... arguments) {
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
            return new ReprNodeFactory.ReprNodeGen();
        }

        @GeneratedBy(CoroutineBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            /**
             * Bit 0 marks that the format child has been inserted, following the same protocol as
             * the cr_frame node.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Cached string-format child used to build the repr text; null until first use.
             */
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                {
                    int state_0 = state_0_;
                    // Both the state bit and the PGenerator type must match to use the cached
                    // formatter.
                    if ((state_0 & 0b1) != 0 /* is-active repr(PGenerator, SimpleTruffleStringFormatNode) */ && arg0Value instanceof PGenerator) {
                        StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                        // A null formatter here means the cache is not yet visible, so the call
                        // drops to the slow path.
                        if (simpleTruffleStringFormatNode__ != null) {
                            PGenerator arg0Value_ = (PGenerator) arg0Value;
                            return repr(arg0Value_, simpleTruffleStringFormatNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Only the argument is passed on; repr does not need the frame, unlike the
                // cr_frame slow path.
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Returns TruffleString since the repr specialization itself returns one.
             */
            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PGenerator) {
                    PGenerator arg0Value_ = (PGenerator) arg0Value;
                    // The formatter is created and adopted as a child once, then reused by every
                    // later call on this node.
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) super.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the fully built formatter before its reference, the same ordering
                    // as in the cr_frame node.
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    state_0 = state_0 | 0b1 /* add-active repr(PGenerator, SimpleTruffleStringFormatNode) */;
                    // From here on the fast path in execute handles PGenerator arguments without
                    // going back to the slow path.
                    state_0_ = state_0;
                    return repr(arg0Value_, simpleTruffleStringFormatNode__);
                }
                // Non-PGenerator self values are rejected and leave the state unchanged.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Factory for the am_await slot node; like the repr factory it is package-private.
     */
    @GeneratedBy(CoroutineBuiltins.AwaitNode.class)
    static final class AwaitNodeFactory implements NodeFactory<AwaitNode> {

        private static final AwaitNodeFactory AWAIT_NODE_FACTORY_INSTANCE = new AwaitNodeFactory();

        private AwaitNodeFactory() {
        }

        @Override
        public Class<AwaitNode> getNodeClass() {
            return AwaitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public AwaitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<AwaitNode> getInstance() {
            return AWAIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AwaitNode create() {
            return new AwaitNodeFactory.AwaitNodeGen();
        }

        @GeneratedBy(CoroutineBuiltins.AwaitNode.class)
        static final class AwaitNodeGen extends AwaitNode {

            private AwaitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PGenerator) {
                    {
                        // The language is looked up only after the type guard passes, and only to
                        // build the wrapper.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        PGenerator arg0Value_ = (PGenerator) arg0Value;
                        return await(arg0Value_, language__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Awaiting a non-PGenerator through this slot fails here with no fallback
                // specialization.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Factory for the cr_suspended getter node, package-private to match its node class.
     */
    @GeneratedBy(CoroutineBuiltins.GetSuspendedNode.class)
    static final class GetSuspendedNodeFactory implements NodeFactory<GetSuspendedNode> {

        private static final GetSuspendedNodeFactory GET_SUSPENDED_NODE_FACTORY_INSTANCE = new GetSuspendedNodeFactory();

        private GetSuspendedNodeFactory() {
        }

        @Override
        public Class<GetSuspendedNode> getNodeClass() {
            return GetSuspendedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public GetSuspendedNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GetSuspendedNode> getInstance() {
            return GET_SUSPENDED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetSuspendedNode create() {
            return new GetSuspendedNodeFactory.GetSuspendedNodeGen();
        }

        @GeneratedBy(CoroutineBuiltins.GetSuspendedNode.class)
        static final class GetSuspendedNodeGen extends GetSuspendedNode {

            private GetSuspendedNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PGenerator) {
                    {
                        PGenerator arg0Value_ = (PGenerator) arg0Value;
                        // The suspended test combines three PGenerator state flags and holds no
                        // cached state between calls.
                        return suspended(arg0Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // As in the other stateless nodes, an unsupported argument throws after leaving
                // compiled code.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Factory for the cr_running getter node, built the same way as the cr_await factory.
     */
    @GeneratedBy(CoroutineBuiltins.IsRunning.class)
    public static final class IsRunningFactory implements NodeFactory<IsRunning> {

        private static final IsRunningFactory IS_RUNNING_FACTORY_INSTANCE = new IsRunningFactory();

        private IsRunningFactory() {
        }

        @Override
        public Class<IsRunning> getNodeClass() {
            return IsRunning.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public IsRunning createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<IsRunning> getInstance() {
            return IS_RUNNING_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IsRunning create() {
            return new IsRunningFactory.IsRunningNodeGen();
        }

        @GeneratedBy(CoroutineBuiltins.IsRunning.class)
        public static final class IsRunningNodeGen extends IsRunning {

            private IsRunningNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PGenerator) {
                    {
                        PGenerator arg0Value_ = (PGenerator) arg0Value;
                        // The boolean result is returned boxed through the Object-typed execute
                        // method.
                        return isRunning(arg0Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Lists the eight shared factories, one for each node class in CoroutineBuiltins; List.of
     * builds a new unmodifiable list on each call.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                        CoroutineBuiltinsFactory.GetCodeFactory.getInstance(),
                        CoroutineBuiltinsFactory.GetAwaitFactory.getInstance(),
                        CoroutineBuiltinsFactory.GetFrameFactory.getInstance(),
                        CoroutineBuiltinsFactory.IsRunningFactory.getInstance(),
                        CoroutineBuiltinsFactory.GetSuspendedNodeFactory.getInstance(),
                        CoroutineBuiltinsFactory.AwaitNodeFactory.getInstance(),
                        CoroutineBuiltinsFactory.ReprNodeFactory.getInstance(),
                        CoroutineBuiltinsFactory.ClassGetItemNodeFactory.getInstance());
    }

}
