/*
 * Supplies the node factories for the async generator builtins declared in AsyncGeneratorBuiltins.
 * getFactories returns one singleton factory per builtin, and each factory builds a concrete node
 * subclass whose execute forwards to a static helper on the matching builtin class. The nodes for
 * GetFrame, ASend, AThrow, ANext and AClose need a child node, so they start unspecialized: the
 * first call goes through executeAndSpecialize, which inserts and publishes the child and sets bit
 * 0b1 in state_0_, and later calls take the cached fast path. Where the receiver is typed as
 * Object and is not a PAsyncGen, the call ends in UnsupportedSpecializationException; AThrow also
 * reads its four arguments through ReadArgumentNode children.
 */
package com.oracle.graal.python.builtins.objects.asyncio;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltins;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltinsFactory;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.PythonContext;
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

/**
 * Holds one nested NodeFactory per builtin. Besides its singleton instance, no factory keeps any
 * state, so a single instance serves every caller.
 */
@GeneratedBy(AsyncGeneratorBuiltins.class)
public final class AsyncGeneratorBuiltinsFactory {

    /**
     * Returns the ten factories in a fixed order. List.of gives an immutable list, so a caller
     * cannot add or drop builtins through the returned value.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                GetCodeFactory.getInstance(),
                GetAwaitFactory.getInstance(),
                GetFrameFactory.getInstance(),
                IsRunningFactory.getInstance(),
                ASendFactory.getInstance(),
                AThrowFactory.getInstance(),
                AIterFactory.getInstance(),
                ANextFactory.getInstance(),
                ACloseFactory.getInstance(),
                ClassGetItemNodeFactory.getInstance()
        );
    }

    /**
     * Factory for GetCode, whose node takes only the receiver and keeps no cached state, so create
     * needs no arguments.
     */
    @GeneratedBy(AsyncGeneratorBuiltins.GetCode.class)
    public static final class GetCodeFactory implements NodeFactory<AsyncGeneratorBuiltins.GetCode> {

        /**
         * The one shared instance handed out by getInstance; the private constructor below keeps
         * any other instance from being made.
         */
        private static final GetCodeFactory GET_CODE_FACTORY_INSTANCE = new GetCodeFactory();

        private GetCodeFactory() {
        }

        @Override
        public Class<AsyncGeneratorBuiltins.GetCode> getNodeClass() {
            return AsyncGeneratorBuiltins.GetCode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry per evaluated argument; GetCode evaluates only the receiver, so the list
            // has a single Node entry.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, matching the no-argument create below.
            return List.of(List.of());
        }

        @Override
        public AsyncGeneratorBuiltins.GetCode createNode(Object... arguments) {
            // Only an empty argument list is accepted; any argument at all, null included, leads
            // to IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AsyncGeneratorBuiltins.GetCode> getInstance() {
            return GET_CODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AsyncGeneratorBuiltins.GetCode create() {
            return new GetCodeNodeGen();
        }

        /**
         * Concrete GetCode node with no fields: it has one type check and nothing to specialize,
         * so every call takes the same path.
         */
        @GeneratedBy(AsyncGeneratorBuiltins.GetCode.class)
        public static final class GetCodeNodeGen extends AsyncGeneratorBuiltins.GetCode {

            private GetCodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfArgValue) {
                // The receiver must be a PAsyncGen; any other value, null included, fails the
                // pattern match and falls through to the error.
                if (selfArgValue instanceof PAsyncGen castSelf) {
                    return AsyncGeneratorBuiltins.GetCode.getCode(castSelf);
                }
                // Invalidates compiled code and continues in the interpreter before the exception
                // is built, so the failure path does not stay in compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The node array is null because the receiver arrives as a parameter rather than
                // from a child node; the value array holds the rejected receiver for the error
                // message.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfArgValue});
            }

        }
    }
    /**
     * Factory for GetAwait, with the same shape as GetCodeFactory: no creation arguments, one
     * evaluated argument and a stateless node.
     */
    @GeneratedBy(AsyncGeneratorBuiltins.GetAwait.class)
    public static final class GetAwaitFactory implements NodeFactory<AsyncGeneratorBuiltins.GetAwait> {

        private static final GetAwaitFactory GET_AWAIT_FACTORY_INSTANCE = new GetAwaitFactory();

        private GetAwaitFactory() {
        }

        @Override
        public Class<AsyncGeneratorBuiltins.GetAwait> getNodeClass() {
            return AsyncGeneratorBuiltins.GetAwait.class;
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
        public AsyncGeneratorBuiltins.GetAwait createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AsyncGeneratorBuiltins.GetAwait> getInstance() {
            return GET_AWAIT_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AsyncGeneratorBuiltins.GetAwait create() {
            return new GetAwaitNodeGen();
        }

        /**
         * Stateless node that forwards a PAsyncGen receiver to GetAwait.getAwait and rejects
         * anything else.
         */
        @GeneratedBy(AsyncGeneratorBuiltins.GetAwait.class)
        public static final class GetAwaitNodeGen extends AsyncGeneratorBuiltins.GetAwait {

            private GetAwaitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfArgValue) {
                // Same receiver check as GetCode; a value that is not a PAsyncGen goes to the
                // exception below.
                if (selfArgValue instanceof PAsyncGen castSelf) {
                    return AsyncGeneratorBuiltins.GetAwait.getAwait(castSelf);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfArgValue});
            }

        }
    }
    /**
     * Factory for GetFrame. Unlike the stateless nodes above, its node caches a child node that is
     * created on the first call.
     */
    @GeneratedBy(AsyncGeneratorBuiltins.GetFrame.class)
    public static final class GetFrameFactory implements NodeFactory<AsyncGeneratorBuiltins.GetFrame> {

        private static final GetFrameFactory GET_FRAME_FACTORY_INSTANCE = new GetFrameFactory();

        private GetFrameFactory() {
        }

        @Override
        public Class<AsyncGeneratorBuiltins.GetFrame> getNodeClass() {
            return AsyncGeneratorBuiltins.GetFrame.class;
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
        public AsyncGeneratorBuiltins.GetFrame createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AsyncGeneratorBuiltins.GetFrame> getInstance() {
            return GET_FRAME_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AsyncGeneratorBuiltins.GetFrame create() {
            return new GetFrameNodeGen();
        }

        /**
         * GetFrame node with one specialization: the fast path in execute and the slow path in
         * executeAndSpecialize share the state_0_ bit and the getFrameNode child.
         */
        @GeneratedBy(AsyncGeneratorBuiltins.GetFrame.class)
        public static final class GetFrameNodeGen extends AsyncGeneratorBuiltins.GetFrame {

            /**
             * Bit 0b1 set means the getFrame specialization is active and getFrameNode is
             * installed; 0 means no PAsyncGen call has succeeded yet. CompilationFinal lets
             * compiled code treat the value as a constant, which is why it changes only after
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Child that fetches the frame; it stays null until the first PAsyncGen call creates
             * it in executeAndSpecialize.
             */
            @Node.Child private GeneratorBuiltins.GetFrameNode getFrameNode;

            private GetFrameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfArgValue) {
                // Reads the field once into a local, so the test below works on a single snapshot.
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active getFrame(VirtualFrame, PAsyncGen, GetFrameNode) */) {
                    if (selfArgValue instanceof PAsyncGen castSelf_) {
                        GeneratorBuiltins.GetFrameNode getFrameNodeValue_ = this.getFrameNode;
                        // The child is checked for null even when the state bit is set, so a
                        // reader that sees the bit before the child's store falls to the slow path
                        // instead of passing null on.
                        if (getFrameNodeValue_ != null) {
                            return AsyncGeneratorBuiltins.GetFrame.getFrame(frameValue, castSelf_, getFrameNodeValue_);
                        }
                    }
                }
                // Any miss (first call, wrong receiver type or missing child) invalidates compiled
                // code and specializes in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArgValue);
            }

            /**
             * Slow path. For a PAsyncGen receiver it creates and adopts the child, publishes it,
             * marks the specialization active and computes the result; for any other receiver it
             * throws and leaves the state unchanged.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfArgValue) {
                int state_0 = state_0_;
                if (selfArgValue instanceof PAsyncGen castSelf) {
                    // insert adopts the new node as a child of this node, so it belongs to the
                    // tree before it is used.
                    GeneratorBuiltins.GetFrameNode getFrameNodeValue = this.insert(GeneratorBuiltinsFactory.GetFrameNodeFactory.create());
                    // Fails at once if the factory returned null, because a null child would look
                    // the same as the uninitialized state that execute tests for.
                    Objects.requireNonNull(getFrameNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's construction before its publication, so a
                    // thread that reads a non-null getFrameNode sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.getFrameNode = getFrameNodeValue;
                    // The state bit is written only after the child field, the same order the fast
                    // path expects when it tests the bit and then the field.
                    state_0 = state_0 | 0b1 /* add-active getFrame(VirtualFrame, PAsyncGen, GetFrameNode) */;
                    state_0_ = state_0;
                    // The first call gets its result from the same helper the fast path uses, so
                    // first and later calls return alike.
                    return AsyncGeneratorBuiltins.GetFrame.getFrame(frameValue, castSelf, getFrameNodeValue);
                }
                // Reached only for a receiver that is not a PAsyncGen; state_0_ stays 0, so a
                // later PAsyncGen call can still specialize.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfArgValue});
            }

        }
    }
    /**
     * Factory for IsRunning, a stateless one-argument node like GetCode.
     */
    @GeneratedBy(AsyncGeneratorBuiltins.IsRunning.class)
    public static final class IsRunningFactory implements NodeFactory<AsyncGeneratorBuiltins.IsRunning> {

        private static final IsRunningFactory IS_RUNNING_FACTORY_INSTANCE = new IsRunningFactory();

        private IsRunningFactory() {
        }

        @Override
        public Class<AsyncGeneratorBuiltins.IsRunning> getNodeClass() {
            return AsyncGeneratorBuiltins.IsRunning.class;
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
        public AsyncGeneratorBuiltins.IsRunning createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AsyncGeneratorBuiltins.IsRunning> getInstance() {
            return IS_RUNNING_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AsyncGeneratorBuiltins.IsRunning create() {
            return new IsRunningNodeGen();
        }

        @GeneratedBy(AsyncGeneratorBuiltins.IsRunning.class)
        public static final class IsRunningNodeGen extends AsyncGeneratorBuiltins.IsRunning {

            private IsRunningNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfArgValue) {
                // Forwards a PAsyncGen receiver to IsRunning.isRunning; any other value, null
                // included, ends in the exception below.
                if (selfArgValue instanceof PAsyncGen castSelf) {
                    return AsyncGeneratorBuiltins.IsRunning.isRunning(castSelf);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfArgValue});
            }

        }
    }
    /**
     * Factory for ASend, whose node takes the receiver and a value and caches a
     * CallUnaryMethodNode child once specialized.
     */
    @GeneratedBy(AsyncGeneratorBuiltins.ASend.class)
    public static final class ASendFactory implements NodeFactory<AsyncGeneratorBuiltins.ASend> {

        private static final ASendFactory ASEND_FACTORY_INSTANCE = new ASendFactory();

        private ASendFactory() {
        }

        @Override
        public Class<AsyncGeneratorBuiltins.ASend> getNodeClass() {
            return AsyncGeneratorBuiltins.ASend.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two evaluated arguments: the receiver and the value passed to aSend.
            return List.of(
                Node.class,
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public AsyncGeneratorBuiltins.ASend createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AsyncGeneratorBuiltins.ASend> getInstance() {
            return ASEND_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AsyncGeneratorBuiltins.ASend create() {
            return new ASendNodeGen();
        }

        /**
         * ASend node with the same single-specialization scheme as GetFrameNodeGen, but its cached
         * child is a CallUnaryMethodNode and the helper also receives the context and language.
         */
        @GeneratedBy(AsyncGeneratorBuiltins.ASend.class)
        public static final class ASendNodeGen extends AsyncGeneratorBuiltins.ASend {

            /**
             * Bit 0b1 marks the aSend specialization as active; it is set only after callFirstIter
             * is stored.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Unary call node handed to aSend; null until the first PAsyncGen call.
             */
            @Node.Child private CallUnaryMethodNode callFirstIter;

            private ASendNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfArgValue, Object valueArgValue) {
                // Snapshot of the state for the fast-path test.
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active aSend(VirtualFrame, PAsyncGen, Object, Node, PythonContext, CallUnaryMethodNode, PythonLanguage) */) {
                    if (selfArgValue instanceof PAsyncGen castSelf_) {
                        CallUnaryMethodNode callFirstIterValue_ = this.callFirstIter;
                        if (callFirstIterValue_ != null) {
                            // The inlining target is this node itself; context and language are
                            // looked up from it on every call rather than cached in fields.
                            Node inliningTarget__imported__ = (this);
                            PythonContext context__imported__ = (PythonContext.get(this));
                            PythonLanguage language__imported__ = (PythonLanguage.get(this));
                            // The value argument is passed on unchecked; only the receiver's type
                            // matters for dispatch.
                            return AsyncGeneratorBuiltins.ASend.aSend(frameValue, castSelf_, valueArgValue, inliningTarget__imported__, context__imported__, callFirstIterValue_, language__imported__);
                        }
                    }
                }
                // Any miss invalidates compiled code before specializing, so the specialization
                // step does not run as compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArgValue, valueArgValue);
            }

            /**
             * Slow path for ASend: same steps as GetFrame's executeAndSpecialize, plus the context
             * and language lookups that aSend needs.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfArgValue,
                    Object valueArgValue) {
                int state_0 = state_0_;
                // Declared up front and filled only in the PAsyncGen branch; the error path never
                // reads them.
                PythonContext context__imported__ = null;
                Node inliningTarget__imported__ = null;
                PythonLanguage language__imported__ = null;
                if (selfArgValue instanceof PAsyncGen castSelf_) {
                    inliningTarget__imported__ = (this);
                    context__imported__ = (PythonContext.get(this));
                    // Creates the unary call node and adopts it into the tree before it is stored
                    // or used.
                    CallUnaryMethodNode callFirstIterValue_ = (this.insert((CallUnaryMethodNode.create())));
                    // Rejects a null from CallUnaryMethodNode.create, since null is what execute
                    // reads as "not yet initialized".
                    Objects.requireNonNull(callFirstIterValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Keeps the child's construction ordered before its publication in
                    // callFirstIter.
                    VarHandle.storeStoreFence();
                    this.callFirstIter = callFirstIterValue_;
                    language__imported__ = (PythonLanguage.get(this));
                    // Marks the specialization active only after the child is published.
                    state_0 = state_0 | 0b1 /* add-active aSend(VirtualFrame, PAsyncGen, Object, Node, PythonContext, CallUnaryMethodNode, PythonLanguage) */;
                    state_0_ = state_0;
                    return AsyncGeneratorBuiltins.ASend.aSend(frameValue, castSelf_, valueArgValue, inliningTarget__imported__, context__imported__, callFirstIterValue_, language__imported__);
                }
                // Both arguments go into the exception, so the error shows the full call that
                // failed.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfArgValue, valueArgValue});
            }

        }
    }
    /**
     * Factory for AThrow, the only node here that is built from argument nodes and can read its
     * own inputs from the frame.
     */
    @GeneratedBy(AsyncGeneratorBuiltins.AThrow.class)
    public static final class AThrowFactory implements NodeFactory<AsyncGeneratorBuiltins.AThrow> {

        private static final AThrowFactory ATHROW_FACTORY_INSTANCE = new AThrowFactory();

        private AThrowFactory() {
        }

        @Override
        public Class<AsyncGeneratorBuiltins.AThrow> getNodeClass() {
            return AsyncGeneratorBuiltins.AThrow.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four readers, one each for the receiver, typ, val and tb, in the same order as
            // argNode0_ to argNode3_.
            return List.of(
                ReadArgumentNode.class,
                ReadArgumentNode.class,
                ReadArgumentNode.class,
                ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature: a single ReadArgumentNode array, which create takes as its parameter.
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public AsyncGeneratorBuiltins.AThrow createNode(Object... arguments) {
            // Accepts exactly one argument that is a ReadArgumentNode array or null; null passes
            // both the test and the cast and then leaves all four argument nodes null.
            if (arguments.length == 1 && (arguments[0] instanceof ReadArgumentNode[] || arguments[0] == null)) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AsyncGeneratorBuiltins.AThrow> getInstance() {
            return ATHROW_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AsyncGeneratorBuiltins.AThrow create(ReadArgumentNode[] argumentNodes) {
            return new AThrowNodeGen(argumentNodes);
        }

        /**
         * AThrow node with two entry points, one with the arguments already evaluated and one that
         * reads them from the frame; both share the state_0_ bit, the callFirstIter child and
         * executeAndSpecialize.
         */
        @GeneratedBy(AsyncGeneratorBuiltins.AThrow.class)
        public static final class AThrowNodeGen extends AsyncGeneratorBuiltins.AThrow {

            /**
             * Argument readers in position order, adopted as children; each is taken from the
             * array given at construction.
             */
            @Node.Child private ReadArgumentNode argNode0_;
            @Node.Child private ReadArgumentNode argNode1_;
            @Node.Child private ReadArgumentNode argNode2_;
            @Node.Child private ReadArgumentNode argNode3_;
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private CallUnaryMethodNode callFirstIter;

            /**
             * Copies entry i only when the array is non-null and i is below its length. For
             * example, an array of length two fills argNode0_ and argNode1_ and leaves argNode2_
             * and argNode3_ null.
             */
            private AThrowNodeGen(ReadArgumentNode[] argumentNodes) {
                this.argNode0_ = ((argumentNodes != null && 0 < argumentNodes.length ? argumentNodes[0] : null));
                this.argNode1_ = ((argumentNodes != null && 1 < argumentNodes.length ? argumentNodes[1] : null));
                this.argNode2_ = ((argumentNodes != null && 2 < argumentNodes.length ? argumentNodes[2] : null));
                this.argNode3_ = ((argumentNodes != null && 3 < argumentNodes.length ? argumentNodes[3] : null));
            }

            /**
             * Entry for callers that already hold the arguments. The receiver is typed as
             * PAsyncGen here, so no instanceof check is needed.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, PAsyncGen selfArgValue,
                    Object typArgValue, Object valArgValue, Object tbArgValue) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active athrow(VirtualFrame, PAsyncGen, Object, Object, Object, Node, PythonContext, CallUnaryMethodNode, PythonLanguage) */) {
                    // Only the cached child is tested, since the signature already guarantees the
                    // receiver's type.
                    CallUnaryMethodNode callFirstIterValue_ = this.callFirstIter;
                    if (callFirstIterValue_ != null) {
                        Node inliningTarget__imported__ = (this);
                        PythonContext context__imported__ = (PythonContext.get(this));
                        PythonLanguage language__imported__ = (PythonLanguage.get(this));
                        // Same arguments as the frame-reading path, with the typed receiver passed
                        // directly.
                        return AsyncGeneratorBuiltins.AThrow.athrow(frameValue, selfArgValue, typArgValue, valArgValue, tbArgValue, inliningTarget__imported__, context__imported__, callFirstIterValue_, language__imported__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArgValue, typArgValue, valArgValue, tbArgValue);
            }

            /**
             * Entry for use as a tree node: it evaluates its four argument nodes against the frame
             * and then dispatches.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All four arguments are read before the state test, so they are evaluated exactly
                // once and in order, whether the call then takes the fast path or specializes.
                Object selfArgValue = this.argNode0_.execute(frameValue);
                Object typArgValue = this.argNode1_.execute(frameValue);
                Object valArgValue = this.argNode2_.execute(frameValue);
                Object tbArgValue = this.argNode3_.execute(frameValue);
                if (state_0 != 0 /* is-active athrow(VirtualFrame, PAsyncGen, Object, Object, Object, Node, PythonContext, CallUnaryMethodNode, PythonLanguage) */) {
                    // A ReadArgumentNode yields an Object, so the receiver's type has to be
                    // checked here, unlike in the typed entry above.
                    if (selfArgValue instanceof PAsyncGen castSelf_) {
                        CallUnaryMethodNode callFirstIterValue_ = this.callFirstIter;
                        if (callFirstIterValue_ != null) {
                            Node inliningTarget__imported__ = (this);
                            PythonContext context__imported__ = (PythonContext.get(this));
                            PythonLanguage language__imported__ = (PythonLanguage.get(this));
                            return AsyncGeneratorBuiltins.AThrow.athrow(frameValue, castSelf_, typArgValue, valArgValue, tbArgValue, inliningTarget__imported__, context__imported__, callFirstIterValue_, language__imported__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Passes the values already read, so the argument nodes are not executed a second
                // time during specialization.
                return executeAndSpecialize(frameValue, selfArgValue, typArgValue, valArgValue, tbArgValue);
            }

            /**
             * Slow path shared by both entries. It creates and publishes callFirstIter, sets bit
             * 0b1 and calls athrow; a receiver that is not a PAsyncGen can reach the throw only
             * through the frame-reading entry.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfArgValue,
                    Object typArgValue, Object valArgValue, Object tbArgValue) {
                int state_0 = state_0_;
                PythonContext context__imported__ = null;
                Node inliningTarget__imported__ = null;
                PythonLanguage language__imported__ = null;
                if (selfArgValue instanceof PAsyncGen castSelf_) {
                    inliningTarget__imported__ = (this);
                    context__imported__ = (PythonContext.get(this));
                    // Creates and adopts the call node before it is published or passed to athrow.
                    CallUnaryMethodNode callFirstIterValue_ = (this.insert((CallUnaryMethodNode.create())));
                    Objects.requireNonNull(callFirstIterValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders construction before the store to callFirstIter, so readers
                    // on other threads never see a half-built child.
                    VarHandle.storeStoreFence();
                    this.callFirstIter = callFirstIterValue_;
                    language__imported__ = (PythonLanguage.get(this));
                    // The state bit follows the child store, the same order both fast paths
                    // expect.
                    state_0 = state_0 | 0b1 /* add-active athrow(VirtualFrame, PAsyncGen, Object, Object, Object, Node, PythonContext, CallUnaryMethodNode, PythonLanguage) */;
                    state_0_ = state_0;
                    return AsyncGeneratorBuiltins.AThrow.athrow(frameValue, castSelf_, typArgValue, valArgValue, tbArgValue, inliningTarget__imported__, context__imported__, callFirstIterValue_, language__imported__);
                }
                // Unlike the other nodes, this one passes its argument nodes along with the
                // values, so the exception can link each rejected value to the node that produced
                // it.
                throw new UnsupportedSpecializationException(this, new Node[] {this.argNode0_, this.argNode1_, this.argNode2_, this.argNode3_}, new Object[]{selfArgValue, typArgValue, valArgValue, tbArgValue});
            }

        }
    }
    /**
     * Factory for AIter, a stateless one-argument node like GetCode.
     */
    @GeneratedBy(AsyncGeneratorBuiltins.AIter.class)
    public static final class AIterFactory implements NodeFactory<AsyncGeneratorBuiltins.AIter> {

        private static final AIterFactory AITER_FACTORY_INSTANCE = new AIterFactory();

        private AIterFactory() {
        }

        @Override
        public Class<AsyncGeneratorBuiltins.AIter> getNodeClass() {
            return AsyncGeneratorBuiltins.AIter.class;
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
        public AsyncGeneratorBuiltins.AIter createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AsyncGeneratorBuiltins.AIter> getInstance() {
            return AITER_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AsyncGeneratorBuiltins.AIter create() {
            return new AIterNodeGen();
        }

        @GeneratedBy(AsyncGeneratorBuiltins.AIter.class)
        public static final class AIterNodeGen extends AsyncGeneratorBuiltins.AIter {

            private AIterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfArgValue) {
                // Forwards a PAsyncGen receiver to AIter.aIter; any other value goes to the
                // exception below.
                if (selfArgValue instanceof PAsyncGen castSelf) {
                    return AsyncGeneratorBuiltins.AIter.aIter(castSelf);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfArgValue});
            }

        }
    }
    /**
     * Factory for ANext, whose node caches a CallUnaryMethodNode child in the same way as ASend
     * but takes only the receiver.
     */
    @GeneratedBy(AsyncGeneratorBuiltins.ANext.class)
    public static final class ANextFactory implements NodeFactory<AsyncGeneratorBuiltins.ANext> {

        private static final ANextFactory ANEXT_FACTORY_INSTANCE = new ANextFactory();

        private ANextFactory() {
        }

        @Override
        public Class<AsyncGeneratorBuiltins.ANext> getNodeClass() {
            return AsyncGeneratorBuiltins.ANext.class;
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
        public AsyncGeneratorBuiltins.ANext createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AsyncGeneratorBuiltins.ANext> getInstance() {
            return ANEXT_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AsyncGeneratorBuiltins.ANext create() {
            return new ANextNodeGen();
        }

        /**
         * ANext node: one specialization guarded by the state_0_ bit and a lazily created
         * callFirstIter child.
         */
        @GeneratedBy(AsyncGeneratorBuiltins.ANext.class)
        public static final class ANextNodeGen extends AsyncGeneratorBuiltins.ANext {

            /**
             * Bit 0b1 set means callFirstIter is installed and aNext can be called directly.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Unary call node passed to aNext; null until the first PAsyncGen call.
             */
            @Node.Child private CallUnaryMethodNode callFirstIter;

            private ANextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfArgValue) {
                int state_0 = state_0_;
                // The fast path needs the state bit, a PAsyncGen receiver and a non-null child;
                // failing any of these falls through to specialization.
                if (state_0 != 0 /* is-active aNext(VirtualFrame, PAsyncGen, Node, PythonContext, CallUnaryMethodNode, PythonLanguage) */) {
                    if (selfArgValue instanceof PAsyncGen castSelf_) {
                        CallUnaryMethodNode callFirstIterValue_ = this.callFirstIter;
                        if (callFirstIterValue_ != null) {
                            // Context and language are fetched on each call from this node, which
                            // also serves as the inlining target.
                            Node inliningTarget__imported__ = (this);
                            PythonContext context__imported__ = (PythonContext.get(this));
                            PythonLanguage language__imported__ = (PythonLanguage.get(this));
                            return AsyncGeneratorBuiltins.ANext.aNext(frameValue, castSelf_, inliningTarget__imported__, context__imported__, callFirstIterValue_, language__imported__);
                        }
                    }
                }
                // Invalidates compiled code before the slow path, which then changes state and the
                // child field.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArgValue);
            }

            /**
             * Slow path for ANext, with the same steps as ASend's apart from the missing value
             * argument.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfArgValue) {
                int state_0 = state_0_;
                PythonContext context__imported__ = null;
                Node inliningTarget__imported__ = null;
                PythonLanguage language__imported__ = null;
                if (selfArgValue instanceof PAsyncGen castSelf_) {
                    inliningTarget__imported__ = (this);
                    context__imported__ = (PythonContext.get(this));
                    // Creates and adopts the unary call node that aNext receives.
                    CallUnaryMethodNode callFirstIterValue_ = (this.insert((CallUnaryMethodNode.create())));
                    Objects.requireNonNull(callFirstIterValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the child's construction before its publication.
                    VarHandle.storeStoreFence();
                    this.callFirstIter = callFirstIterValue_;
                    language__imported__ = (PythonLanguage.get(this));
                    // Marks the specialization active once the child is in place.
                    state_0 = state_0 | 0b1 /* add-active aNext(VirtualFrame, PAsyncGen, Node, PythonContext, CallUnaryMethodNode, PythonLanguage) */;
                    state_0_ = state_0;
                    return AsyncGeneratorBuiltins.ANext.aNext(frameValue, castSelf_, inliningTarget__imported__, context__imported__, callFirstIterValue_, language__imported__);
                }
                // Only the receiver is reported, as it is this node's one argument.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfArgValue});
            }

        }
    }
    /**
     * Factory for AClose, built like ANextFactory with no creation arguments and one evaluated
     * argument.
     */
    @GeneratedBy(AsyncGeneratorBuiltins.AClose.class)
    public static final class ACloseFactory implements NodeFactory<AsyncGeneratorBuiltins.AClose> {

        private static final ACloseFactory ACLOSE_FACTORY_INSTANCE = new ACloseFactory();

        private ACloseFactory() {
        }

        @Override
        public Class<AsyncGeneratorBuiltins.AClose> getNodeClass() {
            return AsyncGeneratorBuiltins.AClose.class;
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
        public AsyncGeneratorBuiltins.AClose createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AsyncGeneratorBuiltins.AClose> getInstance() {
            return ACLOSE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AsyncGeneratorBuiltins.AClose create() {
            return new ACloseNodeGen();
        }

        /**
         * AClose node with the same single-specialization scheme as ANext, caching a
         * CallUnaryMethodNode child.
         */
        @GeneratedBy(AsyncGeneratorBuiltins.AClose.class)
        public static final class ACloseNodeGen extends AsyncGeneratorBuiltins.AClose {

            /**
             * Bit 0b1 records that callFirstIter has been installed for aClose.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Unary call node passed to aClose; null until the first PAsyncGen call.
             */
            @Node.Child private CallUnaryMethodNode callFirstIter;

            private ACloseNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfArgValue) {
                int state_0 = state_0_;
                // Fast path taken only once the bit is set, the receiver is a PAsyncGen and the
                // child is non-null.
                if (state_0 != 0 /* is-active aClose(VirtualFrame, PAsyncGen, Node, PythonContext, CallUnaryMethodNode, PythonLanguage) */) {
                    if (selfArgValue instanceof PAsyncGen castSelf_) {
                        CallUnaryMethodNode callFirstIterValue_ = this.callFirstIter;
                        if (callFirstIterValue_ != null) {
                            Node inliningTarget__imported__ = (this);
                            PythonContext context__imported__ = (PythonContext.get(this));
                            PythonLanguage language__imported__ = (PythonLanguage.get(this));
                            // aClose is called without a class name and resolves through the
                            // AClose superclass; the arguments match those ANext passes to aNext.
                            return aClose(frameValue, castSelf_, inliningTarget__imported__, context__imported__, callFirstIterValue_, language__imported__);
                        }
                    }
                }
                // A miss invalidates compiled code before the slow path updates the state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArgValue);
            }

            /**
             * Slow path for AClose: it installs the child, sets the bit and calls aClose, or
             * throws for a receiver that is not a PAsyncGen.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfArgValue) {
                int state_0 = state_0_;
                PythonContext context__imported__ = null;
                Node inliningTarget__imported__ = null;
                PythonLanguage language__imported__ = null;
                if (selfArgValue instanceof PAsyncGen castSelf_) {
                    inliningTarget__imported__ = (this);
                    context__imported__ = (PythonContext.get(this));
                    // Creates and adopts the call node before it is stored or used.
                    CallUnaryMethodNode callFirstIterValue_ = (this.insert((CallUnaryMethodNode.create())));
                    Objects.requireNonNull(callFirstIterValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence keeps construction ahead of the store that makes the child
                    // visible.
                    VarHandle.storeStoreFence();
                    this.callFirstIter = callFirstIterValue_;
                    language__imported__ = (PythonLanguage.get(this));
                    // Activates the specialization only after callFirstIter is set.
                    state_0 = state_0 | 0b1 /* add-active aClose(VirtualFrame, PAsyncGen, Node, PythonContext, CallUnaryMethodNode, PythonLanguage) */;
                    state_0_ = state_0;
                    return aClose(frameValue, castSelf_, inliningTarget__imported__, context__imported__, callFirstIterValue_, language__imported__);
                }
                // Reached only for a receiver that is not a PAsyncGen, leaving the state at 0.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfArgValue});
            }

        }
    }
    /**
     * Factory for ClassGetItemNode, which takes a class and a key and keeps no cached state.
     */
    @GeneratedBy(AsyncGeneratorBuiltins.ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<AsyncGeneratorBuiltins.ClassGetItemNode> {

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<AsyncGeneratorBuiltins.ClassGetItemNode> getNodeClass() {
            return AsyncGeneratorBuiltins.ClassGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two evaluated arguments: the class and the key.
            return List.of(
                Node.class,
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public AsyncGeneratorBuiltins.ClassGetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AsyncGeneratorBuiltins.ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AsyncGeneratorBuiltins.ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        /**
         * Node with no state and no type checks, so it has no slow path and cannot throw
         * UnsupportedSpecializationException itself.
         */
        @GeneratedBy(AsyncGeneratorBuiltins.ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends AsyncGeneratorBuiltins.ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object clsArgValue, Object keyArgValue) {
                // The language is looked up on every call; cls and key go to classGetItem as they
                // are, whatever their types.
                PythonLanguage language = PythonLanguage.get(this);
                return AsyncGeneratorBuiltins.ClassGetItemNode.classGetItem(clsArgValue, keyArgValue, language);
            }

        }
    }
}
