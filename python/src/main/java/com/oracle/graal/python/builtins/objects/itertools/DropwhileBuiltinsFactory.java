/*
 * Supplies the node factories behind the dropwhile iterator builtins: construction, iteration,
 * advancing, reducing and restoring state. Each factory is a singleton whose only signature takes
 * no arguments, and its node checks the receiver and hands the work to a static method of
 * DropwhileBuiltins. The construct and next nodes hold cached child nodes that are created on
 * first use. That first call goes through executeAndSpecialize, which inserts the children,
 * publishes them and sets bit 0 of state_0_ so later calls take the fast path. Inlined helper
 * nodes keep their own state in bit ranges of that same state_0_ int.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.itertools.DropwhileBuiltins.DropwhileNode;
import com.oracle.graal.python.builtins.objects.itertools.DropwhileBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.itertools.DropwhileBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.itertools.DropwhileBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.itertools.DropwhileBuiltins.SetStateNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNextFactory;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(DropwhileBuiltins.class)
public final class DropwhileBuiltinsFactory {

    /**
     * Returns the five factories in a fixed order, as an immutable list from List.of, so callers
     * cannot add or remove entries.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(DropwhileNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance(),
                ReduceNodeFactory.getInstance(), SetStateNodeFactory.getInstance());
    }

    /**
     * Factory for the node that builds a PDropwhile; its execute method receives the class, the
     * positional arguments and the keyword arguments.
     */
    @GeneratedBy(DropwhileBuiltins.DropwhileNode.class)
    public static final class DropwhileNodeFactory implements NodeFactory<DropwhileNode> {

        /**
         * The only instance, since the constructor is private; getInstance always hands out this
         * object.
         */
        private static final DropwhileNodeFactory DROPWHILE_NODE_FACTORY_INSTANCE = new DropwhileNodeFactory();

        private DropwhileNodeFactory() {
        }

        @Override
        public Class<DropwhileNode> getNodeClass() {
            return DropwhileNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one for each operand of execute after the frame: class, argument
            // array and keyword array.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, so createNode accepts only an empty argument array.
            return List.of(
                    List.of());
        }

        @Override
        public DropwhileNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException rather than
            // being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DropwhileNode> getInstance() {
            return DROPWHILE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DropwhileNode create() {
            return new DropwhileNodeFactory.DropwhileNodeGen();
        }

        @GeneratedBy(DropwhileBuiltins.DropwhileNode.class)
        public static final class DropwhileNodeGen extends DropwhileBuiltins.DropwhileNode {

            /**
             * Gives the inlined helper nodes below access to state_0_, so each can read and write
             * its own slice of the bits.
             */
            private static final InlineSupport.StateField STATE_0_DropwhileNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Bit 0 marks the construct path as active, bits 1 to 2 belong to the inlined get-iter
             * node, bits 3 to 7 to the inlined type check and bit 8 to the inlined raise node.
             * Being compilation-final, any change must go with an invalidation, as execute does
             * before calling executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Stays null until executeAndSpecialize first runs; execute checks for null before
             * using it.
             */
            @Child private TypeNodes.HasObjectInitNode hasObjectInitNode_;
            /**
             * Child slot owned by the inlined get-iter node; it is written through the
             * ReferenceField created below, not by name in this class.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node isTypeNode__field1_;
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            /**
             * Static, so one instance serves every node of this class; its per-node data lives in
             * this node's fields, which is why inliningTarget is passed on each call.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(
                    InlineSupport.InlineTarget.create(PyObjectGetIter.class,
                        STATE_0_DropwhileNode_UPDATER.subUpdater(1, 2),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
            /**
             * Uses the five bits starting at bit 3, so it does not overlap the get-iter bits 1 to
             * 2 or the raise bit 8.
             */
            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(
                    InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class,
                        STATE_0_DropwhileNode_UPDATER.subUpdater(3, 5),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)));
            /**
             * Needs only one state bit and no child field, so just a sub-updater is given.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                    InlineSupport.InlineTarget.create(PRaiseNode.class,
                        STATE_0_DropwhileNode_UPDATER.subUpdater(8, 1)));

            private DropwhileNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object clsValue, Object[] argsValue, PKeyword[] kwargsValue) {
                // Reads the state once into a local so that all checks in this call see one
                // consistent value.
                int state = state_0_;
                // The fast path needs the active bit and both cached children to be non-null; if
                // any check fails, control drops to the slow path below.
                if ((state & 0b1) != 0 /* is-active construct */) {
                    TypeNodes.HasObjectInitNode hasObjectInitNode__ = this.hasObjectInitNode_;
                    if (hasObjectInitNode__ != null) {
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                        if (getInstanceShape__ != null) {
                            Node inliningTarget = this;
                            return DropwhileNode.construct(frameValue, clsValue, argsValue, kwargsValue, inliningTarget, hasObjectInitNode__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // The slow path changes compilation-final state, so compiled code must be thrown
                // away and execution continued in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, clsValue, argsValue, kwargsValue);
            }

            /**
             * No guard is tested here: construction has one path for all arguments, so
             * specializing always succeeds. Example: with state_0_ at 0 the first call creates
             * both children and sets state to 0b1, and from then on execute takes the fast path.
             */
            private PDropwhile executeAndSpecialize(VirtualFrame frameValue, Object clsValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                // insert adopts the new node as a child of this one so that it is part of the tree
                // before it is executed.
                TypeNodes.HasObjectInitNode hasObjectInitNode__ = (TypeNodes.HasObjectInitNode) insert(TypeNodesFactory.HasObjectInitNodeGen.create());
                // Enforces the never-default rule: a null cache would make execute's null checks
                // send every call back to the slow path.
                Objects.requireNonNull(hasObjectInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the child's own fields visible to other threads before the
                // reference to it is, so a thread reading hasObjectInitNode_ in execute never sees
                // a half-built node.
                VarHandle.storeStoreFence();
                this.hasObjectInitNode_ = hasObjectInitNode__;
                TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // The active bit is set only after both children are stored, so a reader that sees
                // the bit also sees the children.
                state |= 0b1 /* add-active construct */;
                state_0_ = state;

                return DropwhileNode.construct(frameValue, clsValue, argsValue, kwargsValue, inliningTarget, hasObjectInitNode__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
            }

        }
    }

    /**
     * Factory for the node that returns the dropwhile object when asked for an iterator; its node
     * keeps no state and no children.
     */
    @GeneratedBy(DropwhileBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, for the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeFactory.IterNodeGen();
        }

        @GeneratedBy(DropwhileBuiltins.IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // Only a PDropwhile receiver is handled; there is no state to record, so each call
                // repeats this type test.
                if (selfValue instanceof PDropwhile) {
                    PDropwhile castSelfValue_ = (PDropwhile) selfValue;
                    return IterNode.iter(castSelfValue_);
                }
                // Any other receiver leads to UnsupportedSpecializationException carrying that
                // value; invalidation comes first, as the exception path is never compiled.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }
    }

    /**
     * Factory for the node that produces the next item, dropping leading items while the predicate
     * holds.
     */
    @GeneratedBy(DropwhileBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeFactory.NextNodeGen();
        }

        @GeneratedBy(DropwhileBuiltins.NextNode.class)
        public static final class NextNodeGen extends NextNode {

            /**
             * Shared by the inlined slot lookup, iter-next call and branch profile, which each
             * take a bit range of state_0_.
             */
            private static final InlineSupport.StateField STATE_0_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Bit 0 marks the next path as active, bits 1 to 20 belong to the slot lookup, bits 21
             * to 24 to the iter-next call and bit 25 to the done-dropping branch profile.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node getSlots__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
            /**
             * Compilation-final object slot of the inlined slot lookup.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field4_;
            /**
             * Created on first call in executeAndSpecialize; execute checks it and isTrue_ for
             * null before the fast path.
             */
            @Child private CallNode callNode_;
            @Child private PyObjectIsTrueNode isTrue_;
            /**
             * The loop profile keeps its counters in this long and the int below instead of in
             * state_0_ bits.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long loopProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int loopProfile__field1_;

            /**
             * Twenty state bits and three reference fields are handed to the inlined slot lookup,
             * which is shared by all instances of this class.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                        STATE_0_NextNode_UPDATER.subUpdater(1, 20),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)));
            /**
             * Four state bits starting at bit 21 and four child fields belong to the inlined
             * iter-next call.
             */
            private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_CALL_ITER_NEXT_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class,
                        STATE_0_NextNode_UPDATER.subUpdater(21, 4),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field4_", Node.class)));
            /**
             * One bit, bit 25, tells whether the done-dropping branch has been reached, so
             * compiled code can leave it out until it is.
             */
            private static final InlinedBranchProfile INLINED_DONE_DROPPING_PROFILE_ = InlinedBranchProfile.inline(
                    InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                        STATE_0_NextNode_UPDATER.subUpdater(25, 1)));
            /**
             * Built from a long and an int field, not from state bits.
             */
            private static final InlinedLoopConditionProfile INLINED_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(
                    InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class,
                        InlineSupport.LongField.create(MethodHandles.lookup(), "loopProfile__field0_"),
                        InlineSupport.IntField.create(MethodHandles.lookup(), "loopProfile__field1_")));

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state = state_0_;
                // Both the active bit and the receiver type are required; a receiver that is not a
                // PDropwhile falls through to executeAndSpecialize, which throws.
                if ((state & 0b1) != 0 /* is-active next */ && selfValue instanceof PDropwhile) {
                    PDropwhile castSelfValue_ = (PDropwhile) selfValue;
                    CallNode callNode__ = this.callNode_;
                    if (callNode__ != null) {
                        PyObjectIsTrueNode isTrue__ = this.isTrue_;
                        if (isTrue__ != null) {
                            Node inliningTarget = this;
                            return NextNode.next(frameValue, castSelfValue_, inliningTarget, INLINED_GET_SLOTS_, INLINED_CALL_ITER_NEXT_, callNode__, isTrue__, INLINED_DONE_DROPPING_PROFILE_, INLINED_LOOP_PROFILE_);
                        }
                    }
                }
                // The slow path may write state_0_ and child fields, which are compilation-final,
                // so compiled code is invalidated first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * Specializes only for a PDropwhile receiver; the children are inserted, published
             * behind a fence, and only then is bit 0 set.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state = state_0_;
                Node inliningTarget = null;
                if (selfValue instanceof PDropwhile) {
                    PDropwhile castSelfValue_ = (PDropwhile) selfValue;
                    inliningTarget = this;
                    CallNode callNode__ = (CallNode) insert(CallNode.create());
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes callNode__ fully visible to other threads before the field refers to
                    // it.
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    PyObjectIsTrueNode isTrue__ = (PyObjectIsTrueNode) insert(PyObjectIsTrueNode.create());
                    Objects.requireNonNull(isTrue__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.isTrue_ = isTrue__;
                    // Setting the bit last means a fast-path reader that sees it will also find
                    // both children stored.
                    state |= 0b1 /* add-active next */;
                    state_0_ = state;

                    return NextNode.next(frameValue, castSelfValue_, inliningTarget, INLINED_GET_SLOTS_, INLINED_CALL_ITER_NEXT_, callNode__, isTrue__, INLINED_DONE_DROPPING_PROFILE_, INLINED_LOOP_PROFILE_);
                }
                // Nothing was recorded for a bad receiver, so the state is unchanged and a later
                // call with a PDropwhile can still specialize.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }
    }

    /**
     * Factory for the node that reduces a dropwhile object; it keeps no state.
     */
    @GeneratedBy(DropwhileBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, for the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeFactory.ReduceNodeGen();
        }

        @GeneratedBy(DropwhileBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object selfValue) {
                // Receiver type is checked on every call; only PDropwhile reaches
                // ReduceNode.reduce.
                if (selfValue instanceof PDropwhile) {
                    PDropwhile castSelfValue_ = (PDropwhile) selfValue;
                    return ReduceNode.reduce(castSelfValue_);
                }
                // Invalidation before the throw keeps the failing path out of compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }
    }

    /**
     * Factory for the node that restores a dropwhile object from a state value.
     */
    @GeneratedBy(DropwhileBuiltins.SetStateNode.class)
    public static final class SetStateNodeFactory implements NodeFactory<SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        private SetStateNodeFactory() {
        }

        @Override
        public Class<SetStateNode> getNodeClass() {
            return SetStateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries: the receiver and the state value.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public SetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetStateNode create() {
            return new SetStateNodeFactory.SetStateNodeGen();
        }

        @GeneratedBy(DropwhileBuiltins.SetStateNode.class)
        public static final class SetStateNodeGen extends SetStateNode {

            private SetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object selfValue, Object stateValue) {
                // Only the receiver is type-checked; stateValue is passed on unchanged, along with
                // this node as inliningTarget.
                if (selfValue instanceof PDropwhile) {
                    PDropwhile castSelfValue_ = (PDropwhile) selfValue;
                    Node inliningTarget = this;
                    return SetStateNode.setState(castSelfValue_, stateValue, inliningTarget);
                }
                // The exception carries both operands, so the message shows the receiver and the
                // state value that were given.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue, stateValue);
            }

        }
    }
}
