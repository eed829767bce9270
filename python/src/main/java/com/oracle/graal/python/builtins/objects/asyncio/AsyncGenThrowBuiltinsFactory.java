/*
 * Builds the Truffle nodes behind six builtins of PAsyncGenAThrow objects: Await, Iter, Next,
 * Send, Throw and Close. Each nested factory is a stateless singleton that creates one node
 * subclass. Each node checks that its receiver is a PAsyncGenAThrow and hands the work to a method
 * it inherits from the matching builtin class. Next caches a Send node, while Send and Throw
 * create CommonGeneratorBuiltins helper nodes on first use and record this in a state bit. Their
 * inlined raise and class-profile helpers keep their own state in bit ranges of this node's int
 * fields. Any other receiver ends in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.objects.asyncio;

import com.oracle.graal.python.builtins.objects.asyncio.AsyncGenThrowBuiltins.Await;
import com.oracle.graal.python.builtins.objects.asyncio.AsyncGenThrowBuiltins.Close;
import com.oracle.graal.python.builtins.objects.asyncio.AsyncGenThrowBuiltins.Iter;
import com.oracle.graal.python.builtins.objects.asyncio.AsyncGenThrowBuiltins.Next;
import com.oracle.graal.python.builtins.objects.asyncio.AsyncGenThrowBuiltins.Send;
import com.oracle.graal.python.builtins.objects.asyncio.AsyncGenThrowBuiltins.Throw;
import com.oracle.graal.python.builtins.objects.generator.CommonGeneratorBuiltins;
import com.oracle.graal.python.builtins.objects.generator.CommonGeneratorBuiltinsFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectExactProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectExactProfileNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(AsyncGenThrowBuiltins.class)
public final class AsyncGenThrowBuiltinsFactory {

    /**
     * The list is immutable and its order is fixed: Await, Iter, Next, Send, Throw, Close. Each
     * entry is the shared singleton of its factory, so repeated calls return equal lists of the
     * same factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(AwaitFactory.getInstance(), IterFactory.getInstance(), NextFactory.getInstance(), SendFactory.getInstance(), ThrowFactory.getInstance(), CloseFactory.getInstance());
    }

    @GeneratedBy(AsyncGenThrowBuiltins.Await.class)
    public static final class AwaitFactory implements NodeFactory<Await> {

        /**
         * A single shared instance is enough because the factory holds no state; getInstance hands
         * it out and the constructor is private.
         */
        private static final AwaitFactory AWAIT_FACTORY_INSTANCE = new AwaitFactory();

        private AwaitFactory() {
        }

        public Class<Await> getNodeClass() {
            return Await.class;
        }

        /**
         * The one child of type Node is the receiver, which is the awaitable passed to execute.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * The one signature is empty, matching createNode, which accepts only zero arguments.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Any non-empty argument array is rejected with IllegalArgumentException instead of being
         * ignored, so a caller that passes construction arguments finds the mismatch at once.
         */
        public Await createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<Await> getInstance() {
            return AWAIT_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Await create() {
            // Every call returns a fresh node, because nodes are placed in a tree and cannot be
            // shared between parents.
            return new AwaitNodeGen();
        }

        @GeneratedBy(AsyncGenThrowBuiltins.Await.class)
        public static final class AwaitNodeGen extends Await {

            private AwaitNodeGen() {
            }

            /**
             * The node has no cached state, so one instanceof test picks the only supported case.
             */
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PAsyncGenAThrow) {
                    PAsyncGenAThrow arg0Value_ = (PAsyncGenAThrow) arg0Value;
                    return doAwait(arg0Value_);
                }
                // The transfer to the interpreter comes before the throw, so compiled code
                // deoptimizes on an unexpected receiver and the failure path is not compiled in.
                // For example, passing an int as arg0Value reaches this point and reports that int
                // as the offending value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    @GeneratedBy(AsyncGenThrowBuiltins.Iter.class)
    public static final class IterFactory implements NodeFactory<Iter> {

        private static final IterFactory ITER_FACTORY_INSTANCE = new IterFactory();

        private IterFactory() {
        }

        public Class<Iter> getNodeClass() {
            return Iter.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // As with Await, the single Node child is the receiver.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Only the empty signature is valid. Anything else fails here rather than being passed on
         * to create.
         */
        public Iter createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<Iter> getInstance() {
            return ITER_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Iter create() {
            return new IterNodeGen();
        }

        @GeneratedBy(AsyncGenThrowBuiltins.Iter.class)
        public static final class IterNodeGen extends Iter {

            private IterNodeGen() {
            }

            /**
             * Like Await, this node keeps no state. A PAsyncGenAThrow is passed straight to the
             * inherited doIter, and any other object fails.
             */
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PAsyncGenAThrow) {
                    PAsyncGenAThrow arg0Value_ = (PAsyncGenAThrow) arg0Value;
                    return doIter(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    @GeneratedBy(AsyncGenThrowBuiltins.Next.class)
    public static final class NextFactory implements NodeFactory<Next> {

        private static final NextFactory NEXT_FACTORY_INSTANCE = new NextFactory();

        private NextFactory() {
        }

        public Class<Next> getNodeClass() {
            return Next.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // The receiver is the only child, and no extra value is read here. Next forwards to
            // its cached Send node.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public Next createNode(Object... arguments) {
            // Zero arguments is the only accepted shape, the same as the other no-argument
            // factories in this file.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<Next> getInstance() {
            return NEXT_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Next create() {
            return new NextNodeGen();
        }

        @GeneratedBy(AsyncGenThrowBuiltins.Next.class)
        public static final class NextNodeGen extends Next {

            /**
             * Zero means doSend has not been set up yet. The slow path sets bit 0 once the Send
             * child exists, and the fast path treats any nonzero value as active.
             */
            @CompilationFinal private int state_0_;
            /**
             * Created lazily on the first matching call and then reused for every later call. It
             * stays null until then, which the fast path checks.
             */
            @Child private Send send_;

            private NextNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The fast path needs three things at once: the active bit, a PAsyncGenAThrow
                // receiver and a non-null cached Send. If any one is missing, control falls
                // through to the slow path.
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doSend */) {
                    if (arg0Value instanceof PAsyncGenAThrow) {
                        PAsyncGenAThrow arg0Value_ = (PAsyncGenAThrow) arg0Value;
                        Send send__ = this.send_;
                        if (send__ != null) {
                            return doSend(frameValue, arg0Value_, send__);
                        }
                    }
                }
                // Invalidation must come before executeAndSpecialize, because that method writes
                // @CompilationFinal fields that compiled code has folded as constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * The slow path either installs the Send child and runs doSend, or throws for a
             * receiver that is not a PAsyncGenAThrow. A wrong receiver leaves state_0_ and send_
             * untouched.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PAsyncGenAThrow) {
                    PAsyncGenAThrow arg0Value_ = (PAsyncGenAThrow) arg0Value;
                    // insert adopts the new Send node as a child of this node, so it takes part in
                    // this node's tree before it is first executed.
                    Send send__ = this.insert((SendFactory.create()));
                    // SendFactory.create is marked @NeverDefault. This check turns a broken
                    // initializer into a clear error instead of a cache entry that looks
                    // uninitialised forever.
                    Objects.requireNonNull(send__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence keeps the writes that build the child ordered before the field
                    // store that publishes it. A thread reading send_ on the lock-free fast path
                    // then never sees a half-built node.
                    VarHandle.storeStoreFence();
                    this.send_ = send__;
                    // The active bit is set only after send_ is stored. A thread that sees the bit
                    // also finds the child, and the fast path still checks for null as well.
                    state_0 = state_0 | 0b1 /* add-active doSend */;
                    state_0_ = state_0;
                    return doSend(frameValue, arg0Value_, send__);
                }
                // No child nodes are reported because the receiver comes in as an argument, not
                // from a child. Only the value is attached.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    @GeneratedBy(AsyncGenThrowBuiltins.Send.class)
    public static final class SendFactory implements NodeFactory<Send> {

        private static final SendFactory SEND_FACTORY_INSTANCE = new SendFactory();

        private SendFactory() {
        }

        public Class<Send> getNodeClass() {
            return Send.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // There are two children: the receiver and the value being sent into it.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public Send createNode(Object... arguments) {
            // Like the other no-argument factories, any construction argument is an error.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<Send> getInstance() {
            return SEND_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Send create() {
            return new SendNodeGen();
        }

        @GeneratedBy(AsyncGenThrowBuiltins.Send.class)
        public static final class SendNodeGen extends Send {

            /**
             * Layout of state_0_: bit 0 marks send as active, and bits 1 to 4 hold one bit each
             * for the four raise helpers. Bits 5 to 21 hold the 17-bit exact profile, and bit 22
             * the StopIteration raise helper. For example, subUpdater(5, 17) covers bits 5 through
             * 21, so 22 is the next free bit.
             */
            private static final StateField STATE_0_Send_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_RAISE_REUSE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_Send_UPDATER.subUpdater(1, 1)));
            private static final PRaiseNode INLINED_RAISE_ALREADY_RUNNING_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_Send_UPDATER.subUpdater(2, 1)));
            private static final PRaiseNode INLINED_RAISE_STOP_ASYNC_ITERATION_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_Send_UPDATER.subUpdater(3, 1)));
            private static final PRaiseNode INLINED_RAISE_NON_NODE_TO_NEW_CORO_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_Send_UPDATER.subUpdater(4, 1)));
            /**
             * These ReferenceField names must match the child fields declared below letter for
             * letter, because they are looked up by name when the class initializes. The profile
             * reads and writes its cached class nodes through them.
             */
            private static final IsBuiltinObjectExactProfile INLINED_IS_AG_WRAPPED_VALUE_ = IsBuiltinObjectExactProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectExactProfile.class, STATE_0_Send_UPDATER.subUpdater(5, 17),
                            ReferenceField.create(MethodHandles.lookup(), "isAGWrappedValue__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "isAGWrappedValue__field2_", GetRegisteredClassNode.class)));
            /**
             * The two 17-bit profiles get their own int fields because state_0_ already uses bits
             * 0 to 22. Another 17 bits would need bits up to 39, and an int holds only 32.
             */
            private static final StateField STATE_1_Send_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            private static final IsBuiltinObjectProfile INLINED_IS_STOP_ASYNC_ITER_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, STATE_1_Send_UPDATER.subUpdater(0, 17),
                            ReferenceField.create(MethodHandles.lookup(), "isStopAsyncIter__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "isStopAsyncIter__field2_", GetRegisteredClassNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "isStopAsyncIter__field3_", IsSubtypeNode.class)));
            private static final StateField STATE_2_Send_UPDATER = StateField.create(MethodHandles.lookup(), "state_2_");
            private static final IsBuiltinObjectProfile INLINED_IS_GENERATOR_EXIT_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, STATE_2_Send_UPDATER.subUpdater(0, 17),
                            ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field2_", GetRegisteredClassNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field3_", IsSubtypeNode.class)));
            private static final PRaiseNode INLINED_RAISE_STOP_ITERATION_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_Send_UPDATER.subUpdater(22, 1)));
            /**
             * All three state ints are changed only through the StateField updaters above and the
             * specialization code. Clearing or reordering their bits would corrupt the inlined
             * helpers' state.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @CompilationFinal @UnsafeAccessedField private int state_2_;
            /**
             * throwNode_ and sendNode_ are created together in executeAndSpecialize. The fast path
             * requires both to be non-null.
             */
            @Child private CommonGeneratorBuiltins.ThrowNode throwNode_;
            @Child @UnsafeAccessedField private Node isAGWrappedValue__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode isAGWrappedValue__field2_;
            @Child @UnsafeAccessedField private Node isStopAsyncIter__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode isStopAsyncIter__field2_;
            @Child @UnsafeAccessedField private IsSubtypeNode isStopAsyncIter__field3_;
            @Child @UnsafeAccessedField private Node isGeneratorExit__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode isGeneratorExit__field2_;
            @Child @UnsafeAccessedField private IsSubtypeNode isGeneratorExit__field3_;
            @Child private CommonGeneratorBuiltins.SendNode sendNode_;

            private SendNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Bit 0 alone decides whether send is set up, because the other bits of state_0_
                // belong to the inlined helpers. That is why the test masks with 0b1 instead of
                // comparing the whole int to zero.
                if ((state_0 & 0b1) != 0 /* is-active send */) {
                    if (arg0Value instanceof PAsyncGenAThrow) {
                        PAsyncGenAThrow arg0Value_ = (PAsyncGenAThrow) arg0Value;
                        CommonGeneratorBuiltins.ThrowNode throwNode__ = this.throwNode_;
                        if (throwNode__ != null) {
                            CommonGeneratorBuiltins.SendNode sendNode__ = this.sendNode_;
                            if (sendNode__ != null) {
                                // The inlined helpers keep their state in this node's fields, so
                                // this node itself is passed as the target they read and write
                                // through.
                                Node inliningTarget__ = this;
                                return send(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_RAISE_REUSE_, INLINED_RAISE_ALREADY_RUNNING_, INLINED_RAISE_STOP_ASYNC_ITERATION_,
                                                INLINED_RAISE_NON_NODE_TO_NEW_CORO_, throwNode__, INLINED_IS_AG_WRAPPED_VALUE_, INLINED_IS_STOP_ASYNC_ITER_, INLINED_IS_GENERATOR_EXIT_, INLINED_RAISE_STOP_ITERATION_,
                                                sendNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The target stays null unless the receiver matches. In that case send is never
                // called and nothing uses the target.
                Node inliningTarget__ = null;
                if (arg0Value instanceof PAsyncGenAThrow) {
                    PAsyncGenAThrow arg0Value_ = (PAsyncGenAThrow) arg0Value;
                    inliningTarget__ = this;
                    // The throw helper is created, checked, fenced and stored first, then the send
                    // helper in the same way. Only after both stores is bit 0 set, so the fast
                    // path never sees the active bit with either child missing.
                    CommonGeneratorBuiltins.ThrowNode throwNode__ = this.insert((CommonGeneratorBuiltinsFactory.ThrowNodeFactory.create()));
                    Objects.requireNonNull(throwNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    throwNode_ = throwNode__;
                    CommonGeneratorBuiltins.SendNode sendNode__ = this.insert((CommonGeneratorBuiltinsFactory.SendNodeFactory.create()));
                    Objects.requireNonNull(sendNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.sendNode_ = sendNode__;
                    state_0 = state_0 | 0b1 /* add-active send */;
                    state_0_ = state_0;
                    // The first matching call runs send right away with the new children. The
                    // caller gets the same result as on the fast path.
                    return send(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_RAISE_REUSE_, INLINED_RAISE_ALREADY_RUNNING_, INLINED_RAISE_STOP_ASYNC_ITERATION_,
                                    INLINED_RAISE_NON_NODE_TO_NEW_CORO_, throwNode__, INLINED_IS_AG_WRAPPED_VALUE_, INLINED_IS_STOP_ASYNC_ITER_, INLINED_IS_GENERATOR_EXIT_, INLINED_RAISE_STOP_ITERATION_,
                                    sendNode__);
                }
                // Both the receiver and the sent value are reported, so the error shows the full
                // argument pair that matched no case.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

        }

    }

    @GeneratedBy(AsyncGenThrowBuiltins.Throw.class)
    public static final class ThrowFactory implements NodeFactory<Throw> {

        private static final ThrowFactory THROW_FACTORY_INSTANCE = new ThrowFactory();

        private ThrowFactory() {
        }

        public Class<Throw> getNodeClass() {
            return Throw.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // The four children are argument readers. They let the node fetch the receiver and the
            // three throw arguments from the frame by itself.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        public Throw createNode(Object... arguments) {
            // The single argument must be a ReadArgumentNode array or null. A null array is
            // accepted here and yields a node whose four argument children are all null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<Throw> getInstance() {
            return THROW_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Throw create(ReadArgumentNode[] arguments) {
            return new ThrowNodeGen(arguments);
        }

        @GeneratedBy(AsyncGenThrowBuiltins.Throw.class)
        public static final class ThrowNodeGen extends Throw {

            /**
             * Layout of state_0_: bit 0 marks doThrow as active and bit 1 is the raise helper.
             * Bits 2 to 18 hold the StopAsyncIteration profile. The GeneratorExit profile and the
             * exact wrapped-value profile each need 17 bits, so they move to state_1_ and
             * state_2_, because 19 + 17 would pass bit 31.
             */
            private static final StateField STATE_0_Throw_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_RAISE_REUSE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_Throw_UPDATER.subUpdater(1, 1)));
            /**
             * The three ReferenceField names must match the isStopAsyncIteration child fields
             * below, because the lookup is by name when the class initializes.
             */
            private static final IsBuiltinObjectProfile INLINED_IS_STOP_ASYNC_ITERATION_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, STATE_0_Throw_UPDATER.subUpdater(2, 17),
                            ReferenceField.create(MethodHandles.lookup(), "isStopAsyncIteration__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "isStopAsyncIteration__field2_", GetRegisteredClassNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "isStopAsyncIteration__field3_", IsSubtypeNode.class)));
            private static final StateField STATE_1_Throw_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            private static final IsBuiltinObjectProfile INLINED_IS_GENERATOR_EXIT_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, STATE_1_Throw_UPDATER.subUpdater(0, 17),
                            ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field2_", GetRegisteredClassNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field3_", IsSubtypeNode.class)));
            private static final StateField STATE_2_Throw_UPDATER = StateField.create(MethodHandles.lookup(), "state_2_");
            private static final IsBuiltinObjectExactProfile INLINED_IS_AG_WRAPPED_VALUE_ = IsBuiltinObjectExactProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectExactProfile.class,
                            STATE_2_Throw_UPDATER.subUpdater(0, 17), ReferenceField.create(MethodHandles.lookup(), "isAGWrappedValue__field1_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "isAGWrappedValue__field2_", GetRegisteredClassNode.class)));
            /**
             * These hold the argument readers taken from the constructor array by position:
             * receiver first, then the three throw arguments.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @CompilationFinal @UnsafeAccessedField private int state_2_;
            @Child private CommonGeneratorBuiltins.ThrowNode throwNode_;
            @Child @UnsafeAccessedField private Node isStopAsyncIteration__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode isStopAsyncIteration__field2_;
            @Child @UnsafeAccessedField private IsSubtypeNode isStopAsyncIteration__field3_;
            @Child @UnsafeAccessedField private Node isGeneratorExit__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode isGeneratorExit__field2_;
            @Child @UnsafeAccessedField private IsSubtypeNode isGeneratorExit__field3_;
            @Child @UnsafeAccessedField private Node isAGWrappedValue__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode isAGWrappedValue__field2_;

            /**
             * Only the first four entries are copied. A shorter or null array leaves the remaining
             * argument fields null, and extra entries are ignored.
             */
            private ThrowNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
            }

            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, PAsyncGenAThrow arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active doThrow */) {
                    CommonGeneratorBuiltins.ThrowNode throwNode__ = this.throwNode_;
                    if (throwNode__ != null) {
                        Node inliningTarget__ = this;
                        return doThrow(frameValue, arguments0Value, arguments1Value, arguments2Value, arguments3Value, inliningTarget__, INLINED_RAISE_REUSE_, throwNode__, INLINED_IS_STOP_ASYNC_ITERATION_,
                                        INLINED_IS_GENERATOR_EXIT_, INLINED_IS_AG_WRAPPED_VALUE_);
                    }
                }
                // Invalidation comes first because the slow path below stores throwNode_ and
                // updates state_0_, both of which compiled code treats as constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value, arguments1Value, arguments2Value, arguments3Value);
            }

            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                if ((state_0 & 0b1) != 0 /* is-active doThrow */) {
                    // Unlike the typed overload, the receiver here is an Object read from the
                    // frame, so its type is checked before doThrow can be chosen.
                    if (arguments0Value_ instanceof PAsyncGenAThrow) {
                        PAsyncGenAThrow arguments0Value__ = (PAsyncGenAThrow) arguments0Value_;
                        CommonGeneratorBuiltins.ThrowNode throwNode__ = this.throwNode_;
                        if (throwNode__ != null) {
                            Node inliningTarget__ = this;
                            return doThrow(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget__, INLINED_RAISE_REUSE_, throwNode__,
                                            INLINED_IS_STOP_ASYNC_ITERATION_, INLINED_IS_GENERATOR_EXIT_, INLINED_IS_AG_WRAPPED_VALUE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * Both execute overloads meet here. The first matching call builds the throw helper,
             * and any other receiver type throws.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PAsyncGenAThrow) {
                    PAsyncGenAThrow arguments0Value_ = (PAsyncGenAThrow) arguments0Value;
                    inliningTarget__ = this;
                    // The same ordering as in Send applies: create, check that the node is not
                    // null, fence, then store. Only after that is bit 0 set, so a fast-path reader
                    // sees either no child or a fully built one.
                    CommonGeneratorBuiltins.ThrowNode throwNode__ = this.insert((CommonGeneratorBuiltinsFactory.ThrowNodeFactory.create()));
                    Objects.requireNonNull(throwNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    throwNode_ = throwNode__;
                    state_0 = state_0 | 0b1 /* add-active doThrow */;
                    state_0_ = state_0;
                    // doThrow runs at once with the cached throw node and the inlined profiles, so
                    // the first call returns a real result rather than a placeholder.
                    return doThrow(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value, inliningTarget__, INLINED_RAISE_REUSE_, throwNode__, INLINED_IS_STOP_ASYNC_ITERATION_,
                                    INLINED_IS_GENERATOR_EXIT_, INLINED_IS_AG_WRAPPED_VALUE_);
                }
                // The four argument readers are reported next to their values, so the failure can
                // be traced to the reader that produced each argument.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, new Object[] {arguments0Value, arguments1Value,
                                arguments2Value, arguments3Value});
            }

        }

    }

    @GeneratedBy(AsyncGenThrowBuiltins.Close.class)
    public static final class CloseFactory implements NodeFactory<Close> {

        private static final CloseFactory CLOSE_FACTORY_INSTANCE = new CloseFactory();

        private CloseFactory() {
        }

        public Class<Close> getNodeClass() {
            return Close.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // The receiver is the only child, as with Await and Iter.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public Close createNode(Object... arguments) {
            // The empty signature is the only accepted one. Any construction argument is rejected.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<Close> getInstance() {
            return CLOSE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Close create() {
            return new CloseNodeGen();
        }

        @GeneratedBy(AsyncGenThrowBuiltins.Close.class)
        public static final class CloseNodeGen extends Close {

            private CloseNodeGen() {
            }

            /**
             * The node keeps no cached state or helpers. The only decision is the receiver's type.
             */
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PAsyncGenAThrow) {
                    PAsyncGenAThrow arg0Value_ = (PAsyncGenAThrow) arg0Value;
                    // close is a static method of Close, so the call needs no instance data from
                    // this node. It only gets the type-checked receiver.
                    return Close.close(arg0Value_);
                }
                // As in the other stateless nodes, control moves to the interpreter before the
                // throw so the failure is not compiled in. The offending receiver is then reported
                // on its own.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

}
