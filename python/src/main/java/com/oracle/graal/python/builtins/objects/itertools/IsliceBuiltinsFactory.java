/*
 * Supplies singleton factories for the islice built-in nodes, together with the concrete node
 * classes those factories create. Each node tests its argument types and a per-node state word on
 * every call, and calls the static implementation methods declared in IsliceBuiltins directly when
 * a matching path is already active. When no active path matches, the node drops to the
 * interpreter and records the chosen path in the state word, first creating and publishing any
 * cached child nodes it needs. It then calls the same implementation. Inlined helper nodes keep
 * their profiling data as bit ranges of a shared int field rather than as separate children, so
 * the field layouts must stay in step with the subUpdater offsets.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.itertools.IsliceBuiltins.IsliceNode;
import com.oracle.graal.python.builtins.objects.itertools.IsliceBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.itertools.IsliceBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.itertools.IsliceBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.itertools.IsliceBuiltins.SetStateNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetInstanceShape;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.HasObjectInitNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNextFactory;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one factory per islice operation; nothing here holds per-call state, since all mutable
 * state lives in the node instances the factories create.
 */
@GeneratedBy(IsliceBuiltins.class)
public final class IsliceBuiltinsFactory {

    /**
     * Returns an immutable List.of holding the five singleton factories in one fixed order;
     * repeated calls yield the same factory instances, because each getInstance returns a static
     * field.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(IsliceNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance(),
                        ReduceNodeFactory.getInstance(), SetStateNodeFactory.getInstance());
    }

    /**
     * Factory to create {@link IsliceNode}.
     */
    @GeneratedBy(IsliceBuiltins.IsliceNode.class)
    public static final class IsliceNodeFactory implements NodeFactory<IsliceNode> {

        /**
         * The single shared instance; the private constructor below keeps callers on getInstance.
         */
        private static final IsliceNodeFactory ISLICE_NODE_FACTORY_INSTANCE = new IsliceNodeFactory();

        private IsliceNodeFactory() {
        }

        @Override
        public Class<IsliceNode> getNodeClass() {
            return IsliceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one for each execute argument after the frame: the receiver, the
            // positional-argument array and the keyword array.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no parameters, matching createNode, which accepts only an
            // empty argument array.
            return List.of(
                            List.of());
        }

        @Override
        public IsliceNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected because create takes no parameters; for
            // example, createNode(x) throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<IsliceNode> getInstance() {
            return ISLICE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IsliceNode create() {
            // Each call returns a fresh node whose state word is zero, so its first execute always
            // goes through executeAndSpecialize.
            return new IsliceNodeGen();
        }

        @GeneratedBy(IsliceBuiltins.IsliceNode.class)
        public static final class IsliceNodeGen extends IsliceNode {

            /**
             * One state word serves every inlined helper below, and each subUpdater(offset, width)
             * reserves a bit range of state_0_. Bit 0 is the specialization-active flag, so
             * getIter starts at bits 1–2 and asInt takes 3–7. The nine branch profiles take bits
             * 8–16, the three condition profiles two bits each in 17–22, the wrong-type and
             * wrong-args profiles 23 and 24, isType 25–29, and raise bit 30. That is 31 bits in
             * total, so everything fits in one int, and overlapping ranges would corrupt each
             * other's data.
             */
            private static final InlineSupport.StateField STATE_0_IsliceBuiltins_IsliceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(
                            InlineTarget.create(PyObjectGetIter.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
            private static final PyNumberAsSizeNode INLINED_AS_INT_NODE_ = PyNumberAsSizeNodeGen.inline(
                            InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(3, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asIntNode__field1_", Node.class)));
            private static final InlinedBranchProfile INLINED_HAS_START_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(8, 1)));
            private static final InlinedBranchProfile INLINED_HAS_STOP_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(9, 1)));
            private static final InlinedBranchProfile INLINED_HAS_STEP_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(10, 1)));
            private static final InlinedBranchProfile INLINED_STOP_NOT_INT_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(11, 1)));
            private static final InlinedBranchProfile INLINED_START_NOT_INT_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(12, 1)));
            private static final InlinedBranchProfile INLINED_STOP_WRONG_VALUE_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(13, 1)));
            private static final InlinedBranchProfile INLINED_STEP_WRONG_VALUE_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(14, 1)));
            private static final InlinedBranchProfile INLINED_WRONG_VALUE_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(15, 1)));
            private static final InlinedBranchProfile INLINED_OVERFLOW_BRANCH_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(16, 1)));
            private static final InlinedConditionProfile INLINED_ARGS_LEN1_ = InlinedConditionProfile.inline(
                            InlineTarget.create(InlinedConditionProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(17, 2)));
            private static final InlinedConditionProfile INLINED_ARGS_LEN2_ = InlinedConditionProfile.inline(
                            InlineTarget.create(InlinedConditionProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(19, 2)));
            private static final InlinedConditionProfile INLINED_ARGS_LEN3_ = InlinedConditionProfile.inline(
                            InlineTarget.create(InlinedConditionProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(21, 2)));
            private static final InlinedBranchProfile INLINED_WRONG_TYPE_BRANCH_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(23, 1)));
            private static final InlinedBranchProfile INLINED_WRONG_ARGS_BRANCH_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(24, 1)));
            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(
                            InlineTarget.create(IsTypeNode.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(25, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineTarget.create(PRaiseNode.class, STATE_0_IsliceBuiltins_IsliceNode_UPDATER.subUpdater(30, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Cached child nodes that stay null until the first specialization; execute checks
             * both for null before using them.
             */
            @Child private TypeNodes.HasObjectInitNode hasObjectInitNode_;
            /**
             * Child slots owned by the inlined getIter, asInt and isType helpers, which reach them
             * through the ReferenceFields above rather than by name.
             */
            @Child @UnsafeAccessedField private Node getIter__field1_;
            @Child @UnsafeAccessedField private Node asIntNode__field1_;
            @Child @UnsafeAccessedField private Node isTypeNode__field1_;
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private IsliceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object arg0, Object[] arg1, PKeyword[] arg2) {
                // Reads the field once into a local, so the flag test works on one consistent
                // value.
                int state_0 = state_0_;
                // The fast path is taken only when bit 0 is set and both cached nodes have been
                // published; any other combination falls through to specialization.
                if ((state_0 & 0x1) != 0) {
                    {
                        HasObjectInitNode hasObjectInitNode__ = this.hasObjectInitNode_;
                        if (hasObjectInitNode__ != null) {
                            GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                            if (getInstanceShape__ != null) {
                                // Passes this node as the inlining target, so the static INLINED_
                                // helpers read and write their bits in this instance's state_0_.
                                return IsliceNode.constructOne(frame, arg0, arg1, arg2, this, hasObjectInitNode__, INLINED_GET_ITER_, INLINED_AS_INT_NODE_, INLINED_HAS_START_, INLINED_HAS_STOP_, INLINED_HAS_STEP_, INLINED_STOP_NOT_INT_, INLINED_START_NOT_INT_, INLINED_STOP_WRONG_VALUE_, INLINED_STEP_WRONG_VALUE_, INLINED_WRONG_VALUE_, INLINED_OVERFLOW_BRANCH_, INLINED_ARGS_LEN1_, INLINED_ARGS_LEN2_, INLINED_ARGS_LEN3_, INLINED_WRONG_TYPE_BRANCH_, INLINED_WRONG_ARGS_BRANCH_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Reaching here means the fast path did not apply, so compiled code is invalidated
                // before the children and state word change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0, arg1, arg2);
            }

            /**
             * Creates and adopts both cached children, publishes them, sets bit 0 and then
             * performs the call. Once bit 0 is set and both fields are non-null, execute handles
             * every later call without coming here.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object arg0, Object[] arg1, PKeyword[] arg2) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                // insert adopts the new node as a child of this one, so it is part of the tree
                // before it runs.
                HasObjectInitNode hasObjectInitNode__ = super.insert((TypeNodesFactory.HasObjectInitNodeGen.create()));
                // The cache is declared never-default, so a null here signals a broken initializer
                // rather than a valid empty cache.
                Objects.requireNonNull(hasObjectInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the node's construction before the field write, so a thread
                // that sees the non-null field also sees a fully built node.
                VarHandle.storeStoreFence();
                this.hasObjectInitNode_ = hasObjectInitNode__;
                GetInstanceShape getInstanceShape__ = (GetInstanceShape) insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                Objects.requireNonNull(getInstanceShape__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // Bit 0 is set only after both fields are stored, which matches the order in which
                // execute checks them.
                state_0 = state_0_ = state_0 | 0x1;
                // inliningTarget is this node, the same object execute passes, so both paths share
                // one set of profiled bits.
                return IsliceNode.constructOne(frame, arg0, arg1, arg2, inliningTarget, hasObjectInitNode__, INLINED_GET_ITER_, INLINED_AS_INT_NODE_, INLINED_HAS_START_, INLINED_HAS_STOP_, INLINED_HAS_STEP_, INLINED_STOP_NOT_INT_, INLINED_START_NOT_INT_, INLINED_STOP_WRONG_VALUE_, INLINED_STEP_WRONG_VALUE_, INLINED_WRONG_VALUE_, INLINED_OVERFLOW_BRANCH_, INLINED_ARGS_LEN1_, INLINED_ARGS_LEN2_, INLINED_ARGS_LEN3_, INLINED_WRONG_TYPE_BRANCH_, INLINED_WRONG_ARGS_BRANCH_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
            }

        }
    }

    /**
     * Factory to create {@link IterNode}.
     */
    @GeneratedBy(IsliceBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        /**
         * Shared instance, handed out by getInstance in the same way as the other factories.
         */
        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, for the islice receiver.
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

        @GeneratedBy(IsliceBuiltins.IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object arg0) {
                // Only PIslice receivers are handled; no state word is needed, because there is a
                // single path with no guard or cache.
                if (arg0 instanceof PIslice) {
                    PIslice arg0_ = (PIslice) arg0;
                    return IterNode.iter(arg0_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Any other receiver, for example a plain list, gets an
                // UnsupportedSpecializationException carrying the offending argument.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0});
            }

        }
    }

    /**
     * Factory to create {@link NextNode}.
     */
    @GeneratedBy(IsliceBuiltins.NextNode.class)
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
            // One entry, for the islice receiver whose next element is requested.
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
            // Each new node starts with state zero and no cache.
            return new NextNodeGen();
        }

        @GeneratedBy(IsliceBuiltins.NextNode.class)
        public static final class NextNodeGen extends NextNode {

            /**
             * State word inside Next1Data: getSlots takes bits 0–19, callIterNext bits 20–23 and
             * the set-next branch profile bit 24. The loop profile keeps its data in its own long
             * and int fields instead.
             */
            private static final InlineSupport.StateField NEXT1_NEXT_NODE_NEXT1_STATE_0_UPDATER = InlineSupport.StateField.create(Next1Data.lookup_(), "next1_state_0_");
            /**
             * Lookups come from Next1Data.lookup_ because the fields they name are private members
             * of Next1Data, not of NextNodeGen.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_NEXT1_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(
                            InlineTarget.create(TpSlots.GetObjectSlotsNode.class, NEXT1_NEXT_NODE_NEXT1_STATE_0_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(Next1Data.lookup_(),
                                            "next1_getSlots__field1_", Node.class), InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_getSlots__field2_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_getSlots__field3_", Object.class)));
            private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_NEXT1_CALL_ITER_NEXT_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(
                            InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class, NEXT1_NEXT_NODE_NEXT1_STATE_0_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(
                                            Next1Data.lookup_(), "next1_callIterNext__field1_", Node.class), InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_callIterNext__field2_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(Next1Data.lookup_(),
                                                            "next1_callIterNext__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_callIterNext__field4_", Node.class)));
            private static final InlinedLoopConditionProfile INLINED_NEXT1_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(
                            InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(Next1Data.lookup_(), "next1_loopProfile__field0_"),
                                            InlineSupport.IntField.create(Next1Data.lookup_(),
                                                            "next1_loopProfile__field1_")));
            private static final InlinedBranchProfile INLINED_NEXT1_SET_NEXT_PROFILE_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, NEXT1_NEXT_NODE_NEXT1_STATE_0_UPDATER.subUpdater(24, 1)));

            /**
             * Bit 0x1 marks the path for an islice whose iterable is None, and bit 0x2 the path
             * for any other iterable. Both can be set at once, after which either kind of receiver
             * is served without respecializing.
             */
            @CompilationFinal private int state_0_;
            /**
             * Holds the data for the 0x2 path. It serves as the inlining target of the helpers
             * above, so their state lives there and not in this node.
             */
            @Child private Next1Data next1_cache;

            private NextNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object arg0) {
                {
                    int state_0 = this.state_0_;
                    // Zero means no path has been chosen yet, so all checks are skipped and the
                    // call goes straight to specialization.
                    if (state_0 != 0 /* is-active */) {
                        if (arg0 instanceof PIslice) {
                            PIslice arg0_ = (PIslice) arg0;
                            // The None-iterable path needs neither the frame nor any helper and
                            // calls the one-argument next.
                            if ((state_0 & 0x1) != 0 /* is-active next(PIslice) */ && PGuards.isNone(arg0_.getIterable())) {
                                return NextNode.next(arg0_);
                            }
                            // The cache must be published before it is used; a set bit with a null
                            // cache falls through to respecialization.
                            if ((state_0 & 0x2) != 0) {
                                Next1Data s1_ = this.next1_cache;
                                if (s1_ != null) {
                                    if (!PGuards.isNone(arg0_.getIterable())) {
                                        // Passes the cache node s1_ as the inlining target, so the
                                        // helpers address Next1Data's fields.
                                        return NextNode.next(frame, arg0_, s1_, INLINED_NEXT1_GET_SLOTS_, INLINED_NEXT1_CALL_ITER_NEXT_, INLINED_NEXT1_LOOP_PROFILE_, INLINED_NEXT1_SET_NEXT_PROFILE_);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Object arg0) {
                // Chooses the path from the iterable seen at this call. An islice with a None
                // iterable sets 0x1 and returns at once; any other iterable takes the second
                // branch.
                int state_0 = state_0_;
                if (arg0 instanceof PIslice) {
                    PIslice arg0_ = (PIslice) arg0;
                    if (PGuards.isNone(arg0_.getIterable())) {
                        state_0 = state_0_ = state_0 | 0x1;
                        return NextNode.next(arg0_);
                    }
                    Node inliningTarget = null;
                    // A fresh Next1Data is built each time this branch runs. execute sends a
                    // non-None iterable here only while bit 0x2 is clear or the cache is still
                    // null.
                    if (!PGuards.isNone(arg0_.getIterable())) {
                        Next1Data s1_ = super.insert(new Next1Data());
                        inliningTarget = s1_;
                        // The fence ensures a thread reading next1_cache sees a completely
                        // constructed Next1Data.
                        VarHandle.storeStoreFence();
                        next1_cache = s1_;
                        state_0 = state_0_ = state_0 | 0x2;
                        return NextNode.next(frame, arg0_, inliningTarget, INLINED_NEXT1_GET_SLOTS_, INLINED_NEXT1_CALL_ITER_NEXT_, INLINED_NEXT1_LOOP_PROFILE_, INLINED_NEXT1_SET_NEXT_PROFILE_);
                    }
                }
                // Reached for any receiver that is not a PIslice, and the state word is left
                // unchanged.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0});
            }

            /**
             * Holds the fields of the non-None next path in a separate child node, so that storage
             * exists only after that path is first used.
             */
            @GeneratedBy(IsliceBuiltins.NextNode.class)
            @DenyReplace
            private static final class Next1Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Packed state for the inlined getSlots, callIterNext and set-next profile
                 * helpers, covering bits 0–24.
                 */
                @CompilationFinal @UnsafeAccessedField private int next1_state_0_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node next1_getSlots__field1_;
                @Child @UnsafeAccessedField private GetRegisteredClassNode next1_getSlots__field2_;
                @CompilationFinal @UnsafeAccessedField private Object next1_getSlots__field3_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node next1_callIterNext__field1_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node next1_callIterNext__field2_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node next1_callIterNext__field3_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node next1_callIterNext__field4_;
                /**
                 * Storage for the loop condition profile, kept outside the packed int state word.
                 */
                @CompilationFinal @UnsafeAccessedField private long next1_loopProfile__field0_;
                @CompilationFinal @UnsafeAccessedField private int next1_loopProfile__field1_;

                Next1Data() {
                }

                /**
                 * Returns a lookup with Next1Data's private access, which the field handles in
                 * NextNodeGen's static initializers need.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory to create {@link ReduceNode}.
     */
    @GeneratedBy(IsliceBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            // Reduce has two guarded paths, distinguished by whether the islice's iterable is
            // None.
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

        @GeneratedBy(IsliceBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            /**
             * 0x1 marks reduceNoIterable (iterable is None) and 0x2 marks reduce (any other
             * iterable). Only one guard holds for a given call, but both bits can accumulate
             * across calls.
             */
            @CompilationFinal private int state_0_;

            private ReduceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeImpl(Object arg0) {
                {
                    int state_0 = this.state_0_;
                    if (state_0 != 0 /* is-active */) {
                        if (arg0 instanceof PIslice) {
                            PIslice arg0_ = (PIslice) arg0;
                            // Each check re-tests its guard, because a set bit only says that path
                            // was seen before, not that this receiver fits it.
                            if ((state_0 & 0x1) != 0 /* is-active reduceNoIterable(PIslice) */ && PGuards.isNone(arg0_.getIterable())) {
                                return ReduceNode.reduceNoIterable(arg0_);
                            }
                            if ((state_0 & 0x2) != 0 /* is-active reduce(PIslice) */ && !PGuards.isNone(arg0_.getIterable())) {
                                return ReduceNode.reduce(arg0_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0);
            }

            /**
             * No cached data is needed, so specializing only sets the matching bit and calls the
             * method directly.
             */
            private Object executeAndSpecialize(Object arg0) {
                int state_0 = state_0_;
                if (arg0 instanceof PIslice) {
                    PIslice arg0_ = (PIslice) arg0;
                    if (PGuards.isNone(arg0_.getIterable())) {
                        state_0 = state_0_ = state_0 | 0x1;
                        return ReduceNode.reduceNoIterable(arg0_);
                    }
                    // Reached only with a non-None iterable, since the None case has already
                    // returned above.
                    if (!PGuards.isNone(arg0_.getIterable())) {
                        state_0 = state_0_ = state_0 | 0x2;
                        return ReduceNode.reduce(arg0_);
                    }
                }
                // A receiver that is not a PIslice leaves the state unchanged and raises.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0});
            }

        }
    }

    /**
     * Factory to create {@link SetStateNode}.
     */
    @GeneratedBy(IsliceBuiltins.SetStateNode.class)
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
            // Two entries: the islice receiver and the state value to apply.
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
            // The node keeps no state word, since it has a single unguarded path.
            return new SetStateNodeGen();
        }

        @GeneratedBy(IsliceBuiltins.SetStateNode.class)
        public static final class SetStateNodeGen extends SetStateNode {

            private SetStateNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeImpl(Object arg0, Object arg1) {
                // Only the receiver is type-checked. arg1 is passed on unchanged, and this node is
                // handed to setState as its node argument.
                if (arg0 instanceof PIslice) {
                    PIslice arg0_ = (PIslice) arg0;
                    return SetStateNode.setState(arg0_, arg1, this);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Both arguments go into the exception, so a caller can see which receiver failed
                // the PIslice check.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0, arg1});
            }

        }
    }
}
