/*
 * Builds the node classes and factories behind the accumulate iterator's builtins: construction
 * from four read arguments, __iter__, __next__, reduce and set-state. The constructor and __next__
 * nodes each keep a fast path in execute that runs only once their state bit and cached child
 * nodes are in place. Otherwise execute leaves compiled code, invalidates it and calls
 * executeAndSpecialize, which inserts the child nodes, fences, stores them and only then sets the
 * state bit. The __iter__, reduce and set-state nodes hold no cache; they check that the receiver
 * is a PAccumulate and forward to a static method on the matching builtin class. getFactories
 * exposes the five singleton factories as one list.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.itertools.AccumulateBuiltins.AccumulateNode;
import com.oracle.graal.python.builtins.objects.itertools.AccumulateBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.itertools.AccumulateBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.itertools.AccumulateBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.itertools.AccumulateBuiltins.SetStateNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots.GetObjectSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetObjectSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext.CallSlotTpIterNextNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNextFactory.CallSlotTpIterNextNodeGen;
import com.oracle.graal.python.lib.PyNumberAddNode;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per accumulate builtin; the outer class keeps no state and only gathers
 * the factories in getFactories.
 */
@GeneratedBy(AccumulateBuiltins.class)
public final class AccumulateBuiltinsFactory {

    /**
     * Factory to create AccumulateNode
     */
    @GeneratedBy(AccumulateBuiltins.AccumulateNode.class)
    public static final class AccumulateNodeFactory implements NodeFactory<AccumulateNode> {

        /**
         * Single shared instance returned by getInstance; the private constructor keeps it the
         * only one.
         */
        private static final AccumulateNodeFactory ACCUMULATE_NODE_FACTORY_INSTANCE = new AccumulateNodeFactory();

        /**
         * Node for the constructor: it reads four arguments, then calls AccumulateNode.construct
         * with a cached instance-shape node and an inlined get-iter node whose state lives in bits
         * 1-2 of state_0_.
         */
        @GeneratedBy(AccumulateBuiltins.AccumulateNode.class)
        public static final class AccumulateNodeGen extends AccumulateNode {

            /**
             * Gives inlined nodes atomic access to state_0_, so their state shares one int with
             * this node's own flag instead of needing fields of their own.
             */
            private static final StateField STATE_0_AccumulateNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Get-iter node inlined into this node: its state takes the 2 bits starting at bit 1
             * of state_0_, next to the construct flag in bit 0, and its one child lives in
             * getIter__field1_.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, STATE_0_AccumulateNode_UPDATER.subUpdater(1, 2),
                            ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));

            /**
             * Readers of the four call arguments, in order; execute runs all four on every call,
             * before it checks the specialization state.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;

            /**
             * Bit 0 set means construct is active and getInstanceShape_ has been stored; bits 1-2
             * belong to the inlined get-iter node.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Null until the first call, when executeAndSpecialize fills it once.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;
            @Child @UnsafeAccessedField private Node getIter__field1_;

            /**
             * A null array, or one shorter than four, leaves the missing readers null; for example
             * a two-entry array fills only arguments0_ and arguments1_.
             */
            private AccumulateNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The state is read once into a local, so the bit test below and the later logic
                // see one consistent value.
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // The fast path needs both the bit and a non-null cached node; the null check
                // covers a thread that sees the bit before it sees the stored field.
                if ((state_0 & 0b1) != 0 /* is-active construct */) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        // inliningTarget__ is this node, whose state_0_ and getIter__field1_ hold
                        // the inlined get-iter node's state.
                        Node inliningTarget__ = this;
                        return AccumulateNode.construct(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget__, getInstanceShape__, INLINED_GET_ITER_);
                    }
                }
                // Leaving compiled code here discards it, so it can be compiled again with the new
                // specialization in place.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The argument values already read are passed on, so the four readers are not
                // executed a second time.
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            @SuppressWarnings("cast")
            private PAccumulate executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2, Object arguments3) {
                int state_0 = state_0_;
                Node inliningTarget__;
                inliningTarget__ = this;
                // insert adopts the new node as a child of this node before it is stored in the
                // field.
                TypeNodes.GetInstanceShape getInstanceShape__ = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // The cached node must not be null, because execute treats a null field as not yet
                // specialized and would keep falling back here.
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the node's construction before its publication, so a thread
                // that reads the field sees a fully built node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // The bit is set only after the field is stored, so a thread that sees the bit
                // normally also finds the node in place.
                state_0 = state_0 | 0b1 /* add-active construct */;
                state_0_ = state_0;
                // The first call is answered here directly, with the same arguments the fast path
                // passes on later calls.
                return AccumulateNode.construct(frameValue, arguments0Value, arguments1Value, arguments2, arguments3, inliningTarget__, getInstanceShape__, INLINED_GET_ITER_);
            }

        }
        private AccumulateNodeFactory() {
        }

        @Override
        public Class<AccumulateNode> getNodeClass() {
            return AccumulateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four ReadArgumentNode children, matching arguments0_ to arguments3_.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation form that takes one ReadArgumentNode array.
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public AccumulateNode createNode(Object... arguments) {
            // The array must arrive as one element: since ReadArgumentNode[] is an Object[],
            // createNode(readers) with four readers spreads into arguments.length 4 and throws,
            // while createNode((Object) readers) reaches create; a lone null is also accepted and
            // yields a node with all four readers null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                ReadArgumentNode[] arguments0 = (ReadArgumentNode[]) arguments[0];
                return create(arguments0);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the shared factory, whereas create below builds a new node on every call.
         */
        public static NodeFactory<AccumulateNode> getInstance() {
            return ACCUMULATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AccumulateNode create(ReadArgumentNode[] arguments) {
            return new AccumulateNodeGen(arguments);
        }

    }
    /**
     * Factory to create IterNode
     */
    @GeneratedBy(AccumulateBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        /**
         * Node for __iter__ with no cached state: a PAccumulate receiver goes to IterNode.iter,
         * and any other value throws UnsupportedSpecializationException after leaving compiled
         * code.
         */
        @GeneratedBy(AccumulateBuiltins.IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PAccumulate) {
                    PAccumulate arg0Value_ = (PAccumulate) arg0Value;
                    return IterNode.iter(arg0Value_);
                }
                // Invalidating before the throw discards compiled code that assumed this path is
                // never taken.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
        private IterNodeFactory() {
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child slot for the receiver, typed only as Node.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Only the no-argument creation form exists, so createNode given any argument throws.
            return List.of(
                    List.of());
        }

        @Override
        public IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

    }
    /**
     * Factory to create NextNode
     */
    @GeneratedBy(AccumulateBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        /**
         * Node for __next__: once specialized, it passes the receiver, the add and call nodes and
         * five inlined helpers to NextNode.next, and all the helpers keep their state in state_0_.
         */
        @GeneratedBy(AccumulateBuiltins.NextNode.class)
        public static final class NextNodeGen extends NextNode {

            private static final StateField STATE_0_NextNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Slot-lookup node inlined over the 20 bits starting at bit 1, backed by the three
             * fields getSlots__field1_ to getSlots__field3_.
             */
            private static final GetObjectSlotsNode INLINED_GET_SLOTS_ = GetObjectSlotsNodeGen.inline(InlineTarget.create(GetObjectSlotsNode.class, STATE_0_NextNode_UPDATER.subUpdater(1, 20),
                            ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)));
            /**
             * Iter-next slot caller inlined over bits 21-24, backed by four child fields.
             */
            private static final CallSlotTpIterNextNode INLINED_CALL_ITER_NEXT_ = CallSlotTpIterNextNodeGen.inline(InlineTarget.create(CallSlotTpIterNextNode.class, STATE_0_NextNode_UPDATER.subUpdater(
                            21, 4), ReferenceField.create(MethodHandles.lookup(), "callIterNext__field1_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "callIterNext__field2_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "callIterNext__field3_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "callIterNext__field4_", Node.class)));
            /**
             * One-bit branch profile kept in bit 25.
             */
            private static final InlinedBranchProfile INLINED_HAS_INITIAL_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_0_NextNode_UPDATER.subUpdater(
                            25, 1)));
            /**
             * One-bit branch profile kept in bit 26.
             */
            private static final InlinedBranchProfile INLINED_MARKER_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_0_NextNode_UPDATER.subUpdater(26, 1)));
            /**
             * Condition profile kept in bits 27-28, one bit for each outcome of the condition.
             */
            private static final InlinedConditionProfile INLINED_HAS_FUNC_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_NextNode_UPDATER.subUpdater(
                            27, 2)));

            /**
             * Bit layout: 0 is the next-active flag, 1-20 slot lookup, 21-24 iter-next caller, 25
             * and 26 the branch profiles, 27-28 the condition profile, 29 bits in all; the ranges
             * must not overlap, or one helper's state would corrupt another's.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node getSlots__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
            @CompilationFinal @UnsafeAccessedField private Object getSlots__field3_;
            @Child @UnsafeAccessedField private Node callIterNext__field1_;
            @Child @UnsafeAccessedField private Node callIterNext__field2_;
            @Child @UnsafeAccessedField private Node callIterNext__field3_;
            @Child @UnsafeAccessedField private Node callIterNext__field4_;
            /**
             * Both nodes are created together on the first PAccumulate call and are null before
             * it.
             */
            @Child private PyNumberAddNode addNode_;
            @Child private CallNode callNode_;

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path needs the active bit and a PAccumulate receiver; any other
                // receiver goes through executeAndSpecialize and ends in
                // UnsupportedSpecializationException.
                if ((state_0 & 0b1) != 0 /* is-active next */ && arg0Value instanceof PAccumulate) {
                    PAccumulate arg0Value_ = (PAccumulate) arg0Value;
                    PyNumberAddNode addNode__ = this.addNode_;
                    // Both nested null checks must pass; a thread that sees the bit before either
                    // field falls through to specialization instead of using a null node.
                    if (addNode__ != null) {
                        CallNode callNode__ = this.callNode_;
                        if (callNode__ != null) {
                            Node inliningTarget__ = this;
                            // The inlined helpers are static objects shared by every NextNodeGen;
                            // each keeps its state in the fields of the node passed as
                            // inliningTarget__, here this node.
                            return AccumulateBuiltins.NextNode.next(frameValue, arg0Value_, inliningTarget__, INLINED_GET_SLOTS_, INLINED_CALL_ITER_NEXT_, addNode__, callNode__, INLINED_HAS_INITIAL_PROFILE_, INLINED_MARKER_PROFILE_, INLINED_HAS_FUNC_PROFILE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            @SuppressWarnings("cast")
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Only a PAccumulate receiver can specialize; nothing is cached for other values,
                // so each such call leaves compiled code and throws.
                if (arg0Value instanceof PAccumulate) {
                    PAccumulate arg0Value_ = (PAccumulate) arg0Value;
                    inliningTarget__ = this;
                    PyNumberAddNode addNode__ = this.insert(PyNumberAddNode.create());
                    Objects.requireNonNull(addNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders construction before publication, so a thread reading
                    // addNode_ never sees a half-built node.
                    VarHandle.storeStoreFence();
                    this.addNode_ = addNode__;
                    CallNode callNode__ = this.insert(CallNode.create());
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Same ordering for the call node; the state bit below is set only after both
                    // fields are stored.
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    // OR-ing keeps whatever bits the inlined helpers already hold in state_0_.
                    state_0 = state_0 | 0b1 /* add-active next */;
                    state_0_ = state_0;
                    return AccumulateBuiltins.NextNode.next(frameValue, arg0Value_, inliningTarget__, INLINED_GET_SLOTS_, INLINED_CALL_ITER_NEXT_, addNode__, callNode__, INLINED_HAS_INITIAL_PROFILE_, INLINED_MARKER_PROFILE_,
                                    INLINED_HAS_FUNC_PROFILE_);
                }
                // Reached only when the receiver is not a PAccumulate.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
        private NextNodeFactory() {
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child slot for the receiver.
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
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeGen();
        }

    }
    /**
     * Factory to create ReduceNode
     */
    @GeneratedBy(AccumulateBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        /**
         * Node for reduce with no cached state: every PAccumulate receiver goes through
         * ReduceNode.reduceNoFunc, and any other value throws UnsupportedSpecializationException.
         */
        @GeneratedBy(AccumulateBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value) {
                if (arg0Value instanceof PAccumulate) {
                    PAccumulate arg0Value_ = (PAccumulate) arg0Value;
                    return ReduceNode.reduceNoFunc(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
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
        public ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeGen();
        }

    }
    /**
     * Factory to create SetStateNode
     */
    @GeneratedBy(AccumulateBuiltins.SetStateNode.class)
    public static final class SetStateNodeFactory implements NodeFactory<SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        /**
         * Node for set-state: only the receiver is checked to be a PAccumulate, while the second
         * value is passed on to SetStateNode.setState unchecked; a failed check reports both
         * values in the exception.
         */
        @GeneratedBy(AccumulateBuiltins.SetStateNode.class)
        public static final class SetStateNodeGen extends SetStateNode {

            private SetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PAccumulate) {
                    PAccumulate arg0Value_ = (PAccumulate) arg0Value;
                    return SetStateNode.setState(arg0Value_, arg1Value);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }
        private SetStateNodeFactory() {
        }

        @Override
        public Class<SetStateNode> getNodeClass() {
            return SetStateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child slots: the receiver and the state value.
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
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetStateNode create() {
            return new SetStateNodeGen();
        }

    }
    /**
     * Lists the five shared factories in a fixed order: constructor, __iter__, __next__, reduce,
     * set-state.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                AccumulateNodeFactory.getInstance(),
                IterNodeFactory.getInstance(),
                NextNodeFactory.getInstance(),
                ReduceNodeFactory.getInstance(),
                SetStateNodeFactory.getInstance());
    }
}
