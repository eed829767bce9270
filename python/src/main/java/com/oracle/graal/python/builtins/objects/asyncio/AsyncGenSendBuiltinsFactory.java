/*
 * Supplies the node factories and node classes for six Python-level operations (await, next, send,
 * throw, iter, close) on PAsyncGenASend objects. Each factory is a stateless singleton whose
 * createNode checks the argument count and builds a fresh node. Await, Iter and Close nodes keep
 * no state and call their superclass method whenever the receiver is a PAsyncGenASend. Next, Send
 * and Throw nodes create one helper child node the first time they run, record that in bit 0 of
 * state_0_, and then take a fast path on later calls. Next hands its work to a Send node, which in
 * turn uses CommonGeneratorBuiltins.SendNode; Throw uses CommonGeneratorBuiltins.ThrowNode. A
 * receiver of any other type ends in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.objects.asyncio;

import com.oracle.graal.python.builtins.objects.asyncio.AsyncGenSendBuiltins.Await;
import com.oracle.graal.python.builtins.objects.asyncio.AsyncGenSendBuiltins.Close;
import com.oracle.graal.python.builtins.objects.asyncio.AsyncGenSendBuiltins.Iter;
import com.oracle.graal.python.builtins.objects.asyncio.AsyncGenSendBuiltins.Next;
import com.oracle.graal.python.builtins.objects.asyncio.AsyncGenSendBuiltins.Send;
import com.oracle.graal.python.builtins.objects.asyncio.AsyncGenSendBuiltins.Throw;
import com.oracle.graal.python.builtins.objects.generator.CommonGeneratorBuiltins;
import com.oracle.graal.python.builtins.objects.generator.CommonGeneratorBuiltinsFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(AsyncGenSendBuiltins.class)
public final class AsyncGenSendBuiltinsFactory {

    /**
     * Returns an immutable list of the six singleton factories, in the order Await, Next, Send,
     * Throw, Iter, Close; the list is built anew on each call, but its elements are always the
     * same instances.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(AwaitFactory.getInstance(), NextFactory.getInstance(), SendFactory.getInstance(), ThrowFactory.getInstance(), IterFactory.getInstance(), CloseFactory.getInstance());
    }

    /**
     * Factory for the await operation; its node takes only the receiver and has no cached children
     * or state.
     */
    @GeneratedBy(AsyncGenSendBuiltins.Await.class)
    public static final class AwaitFactory implements NodeFactory<Await> {

        private AwaitFactory() {
        }

        @Override
        public Class<Await> getNodeClass() {
            return Await.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child-node slot in the execution signature, which matches the single receiver
            // argument that AwaitNodeGen.execute takes.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single construction signature with no parameters, so createNode accepts only an
            // empty argument array.
            return List.of(List.of());
        }

        @Override
        public Await createNode(Object... arguments) {
            // For example, createNode() returns a new AwaitNodeGen, while createNode(x) with one
            // argument falls through to IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Await> getInstance() {
            return AWAIT_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Await create() {
            return new AwaitNodeGen();
        }

        /**
         * The singleton is created during class initialization, which happens before any static
         * getInstance call can read it, so getInstance never returns null.
         */
        private static final AwaitFactory AWAIT_FACTORY_INSTANCE = new AwaitFactory();

        @GeneratedBy(AsyncGenSendBuiltins.Await.class)
        public static final class AwaitNodeGen extends Await {

            private AwaitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // There is no cached state here, so the instanceof test is repeated on every call
                // and doAwait, defined in the superclass, receives the narrowed receiver.
                if (arg0Value instanceof PAsyncGenASend) {
                    PAsyncGenASend self = (PAsyncGenASend) arg0Value;
                    return doAwait(self);
                }
                // Leaves compiled code and invalidates it before throwing, so the rare wrong-type
                // path does not stay in the optimized code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for next on the send object; its node delegates to a lazily created Send node.
     */
    @GeneratedBy(AsyncGenSendBuiltins.Next.class)
    public static final class NextFactory implements NodeFactory<Next> {

        private NextFactory() {
        }

        @Override
        public Class<Next> getNodeClass() {
            return Next.class;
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
        public Next createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Next> getInstance() {
            return NEXT_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Next create() {
            return new NextNodeGen();
        }

        private static final NextFactory NEXT_FACTORY_INSTANCE = new NextFactory();

        @GeneratedBy(AsyncGenSendBuiltins.Next.class)
        public static final class NextNodeGen extends Next {

            /**
             * Bit 0 is set once sendNode_ has been installed; being CompilationFinal, the compiler
             * folds this value as a constant, so any change to it is made only after
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * The Send node that next forwards to; it stays null until the first
             * executeAndSpecialize and is adopted into this tree through insert.
             */
            @Node.Child
            private AsyncGenSendBuiltins.Send sendNode_;

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path needs both the state bit and a PAsyncGenASend receiver; a first
                // call, with state 0, always goes to executeAndSpecialize.
                if ((state_0 != 0) && (arg0Value instanceof PAsyncGenASend)) {
                    PAsyncGenASend self = (PAsyncGenASend) arg0Value;
                    AsyncGenSendBuiltins.Send sendNode__ = this.sendNode_;
                    // Re-reads the child and checks it for null, so a thread that sees the bit
                    // before the field still falls back to the slow path instead of failing.
                    if (sendNode__ != null) {
                        return next(frameValue, self, sendNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Invalidates the compiled code and specializes in the interpreter; after that,
                // later calls with a PAsyncGenASend use the fast path.
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PAsyncGenASend) {
                    PAsyncGenASend self = (PAsyncGenASend) arg0Value;
                    // insert adopts the new Send node as a child of this node, so it gets this
                    // node as parent before it runs.
                    AsyncGenSendBuiltins.Send sendNode__ = (AsyncGenSendBuiltins.Send) insert(AsyncGenSendBuiltinsFactory.SendFactory.create());
                    // create is marked NeverDefault, so a null here would break the cache rule
                    // that a null field means "not yet created"; the check turns that into an
                    // immediate error.
                    Objects.requireNonNull(sendNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the writes that build the child before the store that
                    // publishes it in sendNode_, so another thread that reads a non-null field
                    // sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.sendNode_ = sendNode__;
                    // The bit is set only after the child field is stored, keeping "bit set" from
                    // meaning "child ready" without the child being there.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return next(frameValue, self, sendNode__);
                }
                // Any receiver that is not a PAsyncGenASend ends here; no specialization bit is
                // set for it.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for send(value) on the send object; the node takes the receiver and the value to
     * send.
     */
    @GeneratedBy(AsyncGenSendBuiltins.Send.class)
    public static final class SendFactory implements NodeFactory<Send> {

        private SendFactory() {
        }

        @Override
        public Class<Send> getNodeClass() {
            return Send.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child-node slots, one for the receiver and one for the sent value, matching the
            // two Object arguments of SendNodeGen.execute.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Send createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Send> getInstance() {
            return SEND_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Send create() {
            return new SendNodeGen();
        }

        private static final SendFactory SEND_FACTORY_INSTANCE = new SendFactory();

        @GeneratedBy(AsyncGenSendBuiltins.Send.class)
        public static final class SendNodeGen extends Send {

            /**
             * state_0_ is divided by bit ranges: bit 0 marks sendNode_ as created, bit 1 belongs
             * to the reuse raise node, bit 2 to the already-running raise node, and bits 3 to 19
             * (subUpdater(3, 17)) to the isStopIteration profile.
             */
            private static final InlineSupport.StateField STATE_0_SEND_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined nodes are shared static instances; they keep their per-node state in this
             * node's fields through the given updater, so each call must pass this node as
             * inliningTarget.
             */
            private static final PRaiseNode INLINED_RAISE_REUSE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_SEND_UPDATER.subUpdater(1, 1)));
            private static final PRaiseNode INLINED_RAISE_ALREADY_RUNNING_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_SEND_UPDATER.subUpdater(2, 1)));
            /**
             * Besides its 17 state bits, the profile keeps three child references in the named
             * fields, so those names and types must match the declarations below.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_STOP_ITERATION_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_0_SEND_UPDATER.subUpdater(3, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field3_", IsSubtypeNode.class)));
            /**
             * A second state word is needed because state_0_ already uses 20 bits (1 + 1 + 1 +
             * 17), and another 17 would make 37, which is more than an int holds.
             */
            private static final InlineSupport.StateField STATE_1_SEND_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The isGenExit profile takes bits 0 to 16 of state_1_ plus its own three reference
             * fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_GEN_EXIT_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_1_SEND_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGenExit__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGenExit__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGenExit__field3_", IsSubtypeNode.class)));
            /**
             * A third word, because state_1_ already uses 17 bits and another 17 would make 34.
             */
            private static final InlineSupport.StateField STATE_2_SEND_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The exact-class profile keeps 17 state bits in state_2_ but only two reference
             * fields, with no IsSubtypeNode slot.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectExactProfile INLINED_IS_ASYNC_GEN_WRAPPED_VALUE_ = BuiltinClassProfilesFactory.IsBuiltinObjectExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class, STATE_2_SEND_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAsyncGenWrappedValue__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAsyncGenWrappedValue__field2_", GetRegisteredClassNode.class)));

            /**
             * Written both directly and through the updaters above, which is why it is marked as
             * accessed without ordinary field access.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_2_;
            /**
             * Common generator send node that does the actual resumption; it is created on first
             * execution in the same way as NextNodeGen.sendNode_.
             */
            @Node.Child
            private CommonGeneratorBuiltins.SendNode sendNode_;
            // Inlined field for isStopIteration()
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node isStopIteration__field1_;
            /**
             * Storage owned by the isStopIteration profile; it is reached only through the
             * ReferenceField handles, never read directly by this class.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode isStopIteration__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private IsSubtypeNode isStopIteration__field3_;
            // Inlined field for isGenExit()
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node isGenExit__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode isGenExit__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private IsSubtypeNode isGenExit__field3_;
            // Inlined field for isAsyncGenWrappedValue()
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node isAsyncGenWrappedValue__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode isAsyncGenWrappedValue__field2_;

            private SendNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Only bit 0 is tested; the other bits of state_0_ belong to the inlined nodes and
                // do not affect whether the fast path is taken.
                if (((state_0 & 0b1) != 0) && (arg0Value instanceof PAsyncGenASend)) {
                    PAsyncGenASend self = (PAsyncGenASend) arg0Value;
                    CommonGeneratorBuiltins.SendNode sendNode__ = this.sendNode_;
                    if (sendNode__ != null) {
                        // The inlined raise nodes and profiles find their state fields through
                        // this target, so it must be this node and not the child.
                        Node inliningTarget = this;
                        return send(frameValue, self, arg1Value, inliningTarget, INLINED_RAISE_REUSE_, INLINED_RAISE_ALREADY_RUNNING_, sendNode__, INLINED_IS_STOP_ITERATION_, INLINED_IS_GEN_EXIT_, INLINED_IS_ASYNC_GEN_WRAPPED_VALUE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Stays null unless the receiver matches; it is set to this before any inlined
                // node is used.
                Node inliningTarget = null;
                if (arg0Value instanceof PAsyncGenASend) {
                    PAsyncGenASend self = (PAsyncGenASend) arg0Value;
                    inliningTarget = this;
                    // Adopts a new common SendNode as this node's child; it is the only child
                    // created here, since the inlined nodes need no allocation.
                    CommonGeneratorBuiltins.SendNode sendNode__ = (CommonGeneratorBuiltins.SendNode) insert(CommonGeneratorBuiltinsFactory.SendNodeFactory.create());
                    Objects.requireNonNull(sendNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Same publication order as in NextNodeGen: the child is fully built before
                    // the field store, and the field store comes before the state bit.
                    VarHandle.storeStoreFence();
                    this.sendNode_ = sendNode__;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return send(frameValue, self, arg1Value, inliningTarget, INLINED_RAISE_REUSE_, INLINED_RAISE_ALREADY_RUNNING_, sendNode__, INLINED_IS_STOP_ITERATION_, INLINED_IS_GEN_EXIT_, INLINED_IS_ASYNC_GEN_WRAPPED_VALUE_);
                }
                // Reports both argument values; the null node array means no child nodes are
                // blamed for the values.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for throw on the send object; unlike the others, its node reads its own arguments
     * from four ReadArgumentNode children.
     */
    @GeneratedBy(AsyncGenSendBuiltins.Throw.class)
    public static final class ThrowFactory implements NodeFactory<Throw> {

        private ThrowFactory() {
        }

        @Override
        public Class<Throw> getNodeClass() {
            return Throw.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four argument readers, for the receiver and three further throw arguments, matching
            // the five-parameter execute.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One construction signature that takes a single ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Throw createNode(Object... arguments) {
            // A null array is accepted as well as a ReadArgumentNode[]; for example,
            // createNode((Object) null) builds a node whose four argument children are all null,
            // while two arguments or an Object[] cause IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Throw> getInstance() {
            return THROW_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Throw create(ReadArgumentNode[] arguments) {
            return new ThrowNodeGen(arguments);
        }

        private static final ThrowFactory THROW_FACTORY_INSTANCE = new ThrowFactory();

        @GeneratedBy(AsyncGenSendBuiltins.Throw.class)
        public static final class ThrowNodeGen extends Throw {

            /**
             * In this class state_0_ holds bit 0 for throwNode_, bit 1 for the reuse raise node
             * and bits 2 to 18 for isStopIteration, 19 bits in all, so the next 17-bit profile has
             * to go into state_1_.
             */
            private static final InlineSupport.StateField STATE_0_THROW_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_RAISE_REUSE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_THROW_UPDATER.subUpdater(1, 1)));
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_STOP_ITERATION_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_0_THROW_UPDATER.subUpdater(2, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field3_", IsSubtypeNode.class)));
            private static final InlineSupport.StateField STATE_1_THROW_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_GENERATOR_EXIT_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_1_THROW_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field3_", IsSubtypeNode.class)));
            private static final InlineSupport.StateField STATE_2_THROW_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Exact-class profile in bits 0 to 16 of state_2_, with two reference fields, used by
             * doThrow together with the other inlined nodes.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectExactProfile INLINED_IS_AG_WRAPPED_VALUE_ = BuiltinClassProfilesFactory.IsBuiltinObjectExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class, STATE_2_THROW_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAGWrappedValue__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAGWrappedValue__field2_", GetRegisteredClassNode.class)));

            /**
             * Argument readers taken from the constructor array; they are used only by
             * execute(VirtualFrame), which calls them in index order.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;
            @Node.Child
            private ReadArgumentNode arguments2_;
            @Node.Child
            private ReadArgumentNode arguments3_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_2_;
            /**
             * Common generator throw node; it stays null until the first specialization and is
             * guarded by bit 0 of state_0_.
             */
            @Node.Child
            private CommonGeneratorBuiltins.ThrowNode throwNode_;
            // Inlined field for isStopIteration()
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node isStopIteration__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode isStopIteration__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private IsSubtypeNode isStopIteration__field3_;
            // Inlined field for isGeneratorExit()
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node isGeneratorExit__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode isGeneratorExit__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private IsSubtypeNode isGeneratorExit__field3_;
            // Inlined field for isAGWrappedValue()
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node isAGWrappedValue__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode isAGWrappedValue__field2_;

            private ThrowNodeGen(ReadArgumentNode[] arguments) {
                // Each slot takes the array element only if the index is in range; for example, an
                // array of length 2 fills arguments0_ and arguments1_ and leaves arguments2_ and
                // arguments3_ null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, PAsyncGenASend arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    CommonGeneratorBuiltins.ThrowNode throwNode__ = this.throwNode_;
                    if (throwNode__ != null) {
                        Node inliningTarget = this;
                        return doThrow(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget, INLINED_RAISE_REUSE_, throwNode__, INLINED_IS_STOP_ITERATION_, INLINED_IS_GENERATOR_EXIT_, INLINED_IS_AG_WRAPPED_VALUE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All four arguments are evaluated first, in order, even on the slow path, so the
                // values handed to executeAndSpecialize are the ones already read and no reader
                // runs twice.
                Object arg0Value_ = this.arguments0_.execute(frameValue);
                Object arg1Value_ = this.arguments1_.execute(frameValue);
                Object arg2Value_ = this.arguments2_.execute(frameValue);
                Object arg3Value_ = this.arguments3_.execute(frameValue);
                // Here the receiver arrives as Object, so the type test is needed before the cast,
                // unlike in the typed execute above.
                if (((state_0 & 0b1) != 0) && (arg0Value_ instanceof PAsyncGenASend)) {
                    PAsyncGenASend self = (PAsyncGenASend) arg0Value_;
                    CommonGeneratorBuiltins.ThrowNode throwNode__ = this.throwNode_;
                    if (throwNode__ != null) {
                        Node inliningTarget = this;
                        return doThrow(frameValue, self, arg1Value_, arg2Value_, arg3Value_, inliningTarget, INLINED_RAISE_REUSE_, throwNode__, INLINED_IS_STOP_ITERATION_, INLINED_IS_GENERATOR_EXIT_, INLINED_IS_AG_WRAPPED_VALUE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value_, arg1Value_, arg2Value_, arg3Value_);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (arg0Value instanceof PAsyncGenASend) {
                    PAsyncGenASend self = (PAsyncGenASend) arg0Value;
                    inliningTarget = this;
                    // Installs the common ThrowNode as a child; the fence, field store and bit
                    // update that follow use the same order as in the other nodes.
                    CommonGeneratorBuiltins.ThrowNode throwNode__ = (CommonGeneratorBuiltins.ThrowNode) insert(CommonGeneratorBuiltinsFactory.ThrowNodeFactory.create());
                    Objects.requireNonNull(throwNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.throwNode_ = throwNode__;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return doThrow(frameValue, self, arg1Value, arg2Value, arg3Value, inliningTarget, INLINED_RAISE_REUSE_, throwNode__, INLINED_IS_STOP_ITERATION_, INLINED_IS_GENERATOR_EXIT_, INLINED_IS_AG_WRAPPED_VALUE_);
                }
                // The argument children are included so the error can tie each value to the node
                // that produced it; some of these children may be null if the constructor array
                // was short.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, arg0Value, arg1Value, arg2Value, arg3Value);
            }

        }
    }

    /**
     * Factory for iter on the send object; a stateless node like Await.
     */
    @GeneratedBy(AsyncGenSendBuiltins.Iter.class)
    public static final class IterFactory implements NodeFactory<Iter> {

        private IterFactory() {
        }

        @Override
        public Class<Iter> getNodeClass() {
            return Iter.class;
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
        public Iter createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Iter> getInstance() {
            return ITER_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Iter create() {
            return new IterNodeGen();
        }

        private static final IterFactory ITER_FACTORY_INSTANCE = new IterFactory();

        @GeneratedBy(AsyncGenSendBuiltins.Iter.class)
        public static final class IterNodeGen extends Iter {

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Type test on every call with no cached state; iter, defined in the superclass,
                // gets the narrowed receiver.
                if (arg0Value instanceof PAsyncGenASend) {
                    PAsyncGenASend self = (PAsyncGenASend) arg0Value;
                    return iter(self);
                }
                // Invalidates any compiled code for this node before throwing for a receiver of
                // the wrong type.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for close on the send object; a stateless node like Await and Iter.
     */
    @GeneratedBy(AsyncGenSendBuiltins.Close.class)
    public static final class CloseFactory implements NodeFactory<Close> {

        private CloseFactory() {
        }

        @Override
        public Class<Close> getNodeClass() {
            return Close.class;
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
        public Close createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Close> getInstance() {
            return CLOSE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Close create() {
            return new CloseNodeGen();
        }

        private static final CloseFactory CLOSE_FACTORY_INSTANCE = new CloseFactory();

        @GeneratedBy(AsyncGenSendBuiltins.Close.class)
        public static final class CloseNodeGen extends Close {

            private CloseNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Checks the receiver type on each call and passes the narrowed object to close,
                // defined in the superclass.
                if (arg0Value instanceof PAsyncGenASend) {
                    PAsyncGenASend self = (PAsyncGenASend) arg0Value;
                    return close(self);
                }
                // The failure path deoptimizes first, so it is not kept in compiled code, and then
                // reports the value that did not match.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }
}
