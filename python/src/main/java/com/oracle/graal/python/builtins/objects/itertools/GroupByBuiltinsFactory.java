/*
 * Builds the node factories for five groupby operations: creating the object, iterating it,
 * advancing it, reducing it and restoring its state. Each node checks that its first argument is a
 * PGroupBy (creation takes its arguments unchecked) and passes the work to a static method in
 * GroupByBuiltins. Two of the nodes cache children: the first run takes a slow path that inserts
 * the child, publishes it and sets bit 0 of state_0_, and later runs take the fast path. Inlined
 * helper nodes keep their state in disjoint bit ranges of the owning node's state ints and in its
 * reference fields, so they share storage with that node.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.itertools.GroupByBuiltins.GroupByNode;
import com.oracle.graal.python.builtins.objects.itertools.GroupByBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.itertools.GroupByBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.itertools.GroupByBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.itertools.GroupByBuiltins.SetStateNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.LongField;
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
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(GroupByBuiltins.class)
public final class GroupByBuiltinsFactory {

    /**
     * The list holds one singleton factory per operation in a fixed order. Each singleton comes
     * from a static final field, so repeated calls return the same factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(GroupByNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance(),
                ReduceNodeFactory.getInstance(), SetStateNodeFactory.getInstance());
    }

    /**
     * This factory makes nodes that build a PGroupBy. It has one no-argument signature, so the
     * only way to obtain a node is through create().
     */
    @GeneratedBy(GroupByBuiltins.GroupByNode.class)
    public static final class GroupByNodeFactory implements NodeFactory<GroupByNode> {

        private GroupByNodeFactory() {}

        @Override
        public Class<GroupByNode> getNodeClass() {
            return GroupByNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The three Node entries line up with the three Object arguments that
            // executeWithoutClinic receives, after the frame.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature means the node takes no constructor parameters.
            return List.of(List.of());
        }

        @SuppressWarnings("SuspiciousAccessorMethodName")
        @Override
        public GroupByNode createNode(Object... arguments) {
            // Only an empty argument array is accepted. For example, createNode(x) with one
            // argument falls through and throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /** Returns the singleton instance of this factory. */
        public static NodeFactory<GroupByNode> getInstance() {
            return GROUP_BY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GroupByNode create() {
            return new GroupByNodeGen();
        }

        private static final GroupByNodeFactory GROUP_BY_NODE_FACTORY_INSTANCE = new GroupByNodeFactory();

        /**
         * The node keeps one state int, child fields owned by inlined helpers, and a lazily
         * created GetInstanceShape child.
         */
        @GeneratedBy(GroupByBuiltins.GroupByNode.class)
        public static final class GroupByNodeGen extends GroupByNode {

            /**
             * Bit 0 marks the construct path as ready. Bits 1–2 belong to the inlined getIter
             * node, bits 3–7 to isTypeNode and bit 8 to the raise node, following the subUpdater
             * ranges below.
             */
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * These fields are not read directly here; the inlined nodes reach them through the
             * ReferenceField handles, so they are marked as unsafely accessed.
             */
            @Node.Child @UnsafeAccessedField private Node getIter__field1_;
            @Node.Child @UnsafeAccessedField private Node isTypeNode__field1_;
            /**
             * This field stays null until the first execution inserts the node.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private GroupByNodeGen() {}

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // The state is read once into a local, so every check in this call sees the same
                // snapshot.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    // The fast path needs both the bit and a non-null child; if either is missing,
                    // control goes to specialization.
                    if (getInstanceShape__ != null) {
                        Node inliningTarget__ = this;
                        // inliningTarget is this node, because the inlined helpers keep their data
                        // in this node's fields.
                        return GroupByBuiltins.GroupByNode.construct(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
                    }
                }
                // Compiled code that reached the uninitialized state is invalidated, so it can be
                // recompiled with the new state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private PGroupBy executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new child into this node's tree before it is used.
                TypeNodes.GetInstanceShape getInstanceShape__ = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // null stands for an empty cache, so a null from the initializer would look
                // uninitialized and is rejected at once.
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's construction before the field write. Another thread
                // that sees the field then sees a fully built node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // The bit is set only after the field is stored, so a reader that sees bit 0 also
                // finds the child.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return GroupByBuiltins.GroupByNode.construct(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
            }

            /**
             * This updater covers the whole state_0_ int; the inlined nodes below get sub-ranges
             * of it.
             */
            private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * getIter gets 2 state bits starting at bit 1, plus one reference field for its own
             * child.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, GroupByNodeGen.STATE_0_UPDATER.subUpdater(1, 2), ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
            /**
             * isTypeNode gets 5 bits starting at bit 3, so it uses bits 3 to 7.
             */
            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineTarget.create(TypeNodes.IsTypeNode.class, GroupByNodeGen.STATE_0_UPDATER.subUpdater(3, 5), ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)));
            /**
             * The raise node needs a single bit, bit 8, and no reference fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, GroupByNodeGen.STATE_0_UPDATER.subUpdater(8, 1)));
        }
    }

    /**
     * This factory makes nodes that take one PGroupBy and return what IterNode.iter yields for it.
     */
    @GeneratedBy(GroupByBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        private IterNodeFactory() {}

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @SuppressWarnings("SuspiciousAccessorMethodName")
        @Override
        public IterNode createNode(Object... arguments) {
            // As with the other factories, any non-empty argument array throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /** Returns the singleton instance of this factory. */
        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        /**
         * The node has no cached state, so it has no specialization step and no state field.
         */
        @GeneratedBy(GroupByBuiltins.IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {}

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only a PGroupBy is handled; any other receiver has no matching case.
                if (arg0Value instanceof PGroupBy) {
                    PGroupBy arg0Value_ = (PGroupBy) arg0Value;
                    return GroupByBuiltins.IterNode.iter(arg0Value_);
                }
                // Compiled code is invalidated before the exception is built, and the rejected
                // argument is passed along for the error report.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }
    }

    /**
     * This factory makes nodes that produce the next item of a PGroupBy through NextNode.next.
     */
    @GeneratedBy(GroupByBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        private NextNodeFactory() {}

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
            return List.of(List.of());
        }

        @SuppressWarnings("SuspiciousAccessorMethodName")
        @Override
        public NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /** Returns the singleton instance of this factory. */
        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeGen();
        }

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        /**
         * The node carries one cached CallNode plus storage for several inlined helpers: an
         * iterator-next node, a comparison node, two profiles and a loop profile.
         */
        @GeneratedBy(GroupByBuiltins.NextNode.class)
        public static final class NextNodeGen extends NextNode {

            /**
             * The inlined helpers need more bits than one int has, so state is split across two
             * ints. In state_0_, bit 0 is the specialization flag, bits 1–24 belong to the next
             * node, bit 25 to the eq branch profile and bits 26–27 to the has-func profile.
             */
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * In state_1_, bits 0–16 continue the next node's state (24 + 17 = 41 bits in total),
             * and bits 17–31 hold the 15 bits of the comparison node, which fills all 32 bits.
             */
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int state_1_;
            /**
             * Fields 2 through 11 belong to the inlined next node, in the order its ReferenceField
             * handles list them.
             */
            @Node.Child @UnsafeAccessedField private Node nextNode__field2_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode nextNode__field3_;
            /**
             * This Object field is compilation-final rather than a child, so changing it after
             * compilation needs invalidation, not adoption.
             */
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Object nextNode__field4_;
            @Node.Child @UnsafeAccessedField private Node nextNode__field5_;
            @Node.Child @UnsafeAccessedField private Node nextNode__field6_;
            @Node.Child @UnsafeAccessedField private Node nextNode__field7_;
            @Node.Child @UnsafeAccessedField private Node nextNode__field8_;
            @Node.Child @UnsafeAccessedField private Node nextNode__field9_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode nextNode__field10_;
            @Node.Child @UnsafeAccessedField private IsSubtypeNode nextNode__field11_;
            /**
             * The CallNode is created on the first execution; the fast path treats null as not yet
             * ready.
             */
            @Node.Child private CallNode callNode_;
            /**
             * These two fields belong to the inlined comparison node.
             */
            @Node.Child @UnsafeAccessedField private TruffleString.EqualNode eqNode__field1_;
            @Node.Child @UnsafeAccessedField private Node eqNode__field2_;
            /**
             * The loop profile keeps its counts in a long and an int field instead of state bits.
             */
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private long loopConditionProfile__field0_;
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int loopConditionProfile__field1_;

            private NextNodeGen() {}

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The receiver type is checked here as well, because bit 0 only says the cache
                // exists, not that this argument fits.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PGroupBy) {
                    PGroupBy grouperValue = (PGroupBy) arg0Value;
                    CallNode callNodeValue = this.callNode_;
                    if (callNodeValue != null) {
                        Node inliningTarget = this;
                        // The language is looked up on each call rather than cached in a field.
                        PythonLanguage language = PythonLanguage.get(this);
                        // All inlined helpers share this node as their inlining target, so their
                        // bits and fields resolve against this instance.
                        return GroupByBuiltins.NextNode.next(frameValue, grouperValue, inliningTarget, INLINED_NEXT_NODE_, callNodeValue, INLINED_EQ_NODE_, INLINED_EQ_PROFILE_, INLINED_HAS_FUNC_PROFILE_, INLINED_LOOP_CONDITION_PROFILE_, language);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                PythonLanguage language = null;
                Node inliningTarget = null;
                // A non-PGroupBy receiver leaves the state untouched and reaches the throw below.
                if (arg0Value instanceof PGroupBy) {
                    PGroupBy grouperValue = (PGroupBy) arg0Value;
                    inliningTarget = this;
                    // insert adopts the new CallNode so it becomes part of this node's tree.
                    CallNode callNodeValue = insert(CallNode.create());
                    Objects.requireNonNull(callNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence publishes the fully built CallNode before it becomes visible
                    // through the field.
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNodeValue;
                    language = PythonLanguage.get(this);
                    // Bit 0 is set last, after the CallNode field, so a later fast path that sees
                    // the bit also finds a non-null field.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return GroupByBuiltins.NextNode.next(frameValue, grouperValue, inliningTarget, INLINED_NEXT_NODE_, callNodeValue, INLINED_EQ_NODE_, INLINED_EQ_PROFILE_, INLINED_HAS_FUNC_PROFILE_, INLINED_LOOP_CONDITION_PROFILE_, language);
                }
                // No invalidation happens here, because execute already invalidated before calling
                // this method.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final StateField STATE_1_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");

            /**
             * The next node takes 24 bits of state_0_ starting at bit 1 and the first 17 bits of
             * state_1_, plus ten reference fields.
             */
            private static final PyIterNextNode INLINED_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineTarget.create(PyIterNextNode.class, GroupByBuiltinsFactory.NextNodeFactory.NextNodeGen.STATE_0_UPDATER.subUpdater(1, 24), GroupByBuiltinsFactory.NextNodeFactory.NextNodeGen.STATE_1_UPDATER.subUpdater(0, 17), ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)));
            /**
             * The comparison node takes the top 15 bits of state_1_, from bit 17, plus two
             * reference fields.
             */
            private static final PyObjectRichCompareBool INLINED_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineTarget.create(PyObjectRichCompareBool.class, GroupByBuiltinsFactory.NextNodeFactory.NextNodeGen.STATE_1_UPDATER.subUpdater(17, 15), ReferenceField.create(MethodHandles.lookup(), "eqNode__field1_", TruffleString.EqualNode.class), ReferenceField.create(MethodHandles.lookup(), "eqNode__field2_", Node.class)));
            /**
             * The branch profile for the equality branch uses bit 25 of state_0_.
             */
            private static final InlinedBranchProfile INLINED_EQ_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, GroupByBuiltinsFactory.NextNodeFactory.NextNodeGen.STATE_0_UPDATER.subUpdater(25, 1)));
            /**
             * The condition profile uses two bits, 26 and 27, one for each outcome it records.
             */
            private static final InlinedConditionProfile INLINED_HAS_FUNC_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, GroupByBuiltinsFactory.NextNodeFactory.NextNodeGen.STATE_0_UPDATER.subUpdater(26, 2)));
            /**
             * The loop profile is given field handles instead of state bits, because it stores
             * counts rather than flags.
             */
            private static final InlinedLoopConditionProfile INLINED_LOOP_CONDITION_PROFILE_ = InlinedLoopConditionProfile.inline(InlineTarget.create(InlinedLoopConditionProfile.class, LongField.create(MethodHandles.lookup(), "loopConditionProfile__field0_"), IntField.create(MethodHandles.lookup(), "loopConditionProfile__field1_")));
        }
    }

    /**
     * This factory makes nodes that reduce a PGroupBy through ReduceNode.reduceMarkerNotSet.
     */
    @GeneratedBy(GroupByBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private ReduceNodeFactory() {}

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
            return List.of(List.of());
        }

        @SuppressWarnings("SuspiciousAccessorMethodName")
        @Override
        public ReduceNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /** Returns the singleton instance of this factory. */
        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeGen();
        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        @GeneratedBy(GroupByBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private ReduceNodeGen() {}

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value) {
                // reduceMarkerNotSet is the only case handled here; a receiver that is not a
                // PGroupBy reaches the throw.
                if (arg0Value instanceof PGroupBy) {
                    PGroupBy arg0Value_ = (PGroupBy) arg0Value;
                    return GroupByBuiltins.ReduceNode.reduceMarkerNotSet(arg0Value_);
                }
                // Compiled code is invalidated before the exception reports the unmatched
                // receiver.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }
    }

    /**
     * This factory makes nodes that restore a PGroupBy from a state argument through
     * SetStateNode.setState.
     */
    @GeneratedBy(GroupByBuiltins.SetStateNode.class)
    public static final class SetStateNodeFactory implements NodeFactory<SetStateNode> {

        private SetStateNodeFactory() {}

        @Override
        public Class<SetStateNode> getNodeClass() {
            return SetStateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The two entries stand for the receiver and the state argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @SuppressWarnings("SuspiciousAccessorMethodName")
        @Override
        public SetStateNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /** Returns the singleton instance of this factory. */
        public static NodeFactory<SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetStateNode create() {
            return new SetStateNodeGen();
        }

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        @GeneratedBy(GroupByBuiltins.SetStateNode.class)
        public static final class SetStateNodeGen extends SetStateNode {

            private SetStateNodeGen() {}

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value, Object arg1Value) {
                // Only the receiver's type is checked here; the state argument is passed on
                // unchecked for setState to handle.
                if (arg0Value instanceof PGroupBy) {
                    PGroupBy arg0Value_ = (PGroupBy) arg0Value;
                    Node inliningTarget__ = this;
                    return GroupByBuiltins.SetStateNode.setState(arg0Value_, arg1Value, inliningTarget__);
                }
                // Both arguments go into the exception, so the error report shows the whole
                // failing call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

        }
    }
}
