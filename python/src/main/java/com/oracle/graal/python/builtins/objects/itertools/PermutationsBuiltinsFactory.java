/*
 * Builds the node factories for the builtin operations of the permutations iterator object:
 * construction, iteration, advancing, reduction and state restoration. Each node reads a state int
 * on every call, and when a specialization's bit is set and its guard holds, it calls the matching
 * static method on PermutationsBuiltins directly. Otherwise it drops to the interpreter and calls
 * executeAndSpecialize, which sets the bit, creates any cached children and then makes the same
 * call. Inlined profiles and helper nodes keep their data in bit ranges of a state field or in
 * dedicated long/int fields. Those fields are found by name, so the field names passed to the
 * updaters must match the declared fields exactly.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodes;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(PermutationsBuiltins.class)
public final class PermutationsBuiltinsFactory {

    /**
     * Each factory is a singleton, so every call returns the same five instances in this fixed
     * order.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(PermutationsNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), SetStateNodeFactory.getInstance());
    }

    /**
     * Holds the per-node storage for the specialization that advances a running iterator. It is
     * allocated only when such an iterator is first seen, so a node that only ever sees stopped
     * iterators never pays for it. Its private fields are reached by name through updaters
     * declared in NextNodeGen.
     */
    @GeneratedBy(PermutationsBuiltins.NextNode.class)
    @DenyReplace
    private static final class Next1Data extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Packs two profiles into one int: bits 0-1 hold the is-started condition profile and bit
         * 2 holds the j branch profile, matching subUpdater(0, 2) and subUpdater(2, 1).
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int next1_state_0_;
        /**
         * Each loop condition profile needs a long and an int, so it gets its own field pair
         * rather than state bits; this pair backs the result loop profile.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long next1_resultLoopProfile__field0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int next1_resultLoopProfile__field1_;
        /**
         * Field pair backing the main loop profile.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long next1_mainLoopProfile__field0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int next1_mainLoopProfile__field1_;
        /**
         * Field pair backing the shift-indices loop profile.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long next1_shiftIndicesProfile__field0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int next1_shiftIndicesProfile__field1_;

        Next1Data() {
        }

        /**
         * Returns a Lookup with private access to this class, which the updaters in NextNodeGen
         * need to resolve these private fields by name from outside the class.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }
    @GeneratedBy(PermutationsBuiltins.PermutationsNode.class)
    public static final class PermutationsNodeFactory implements NodeFactory<PermutationsBuiltins.PermutationsNode> {

        /**
         * Shared singleton handed out by getInstance; the factory itself holds no state.
         */
        private static final PermutationsNodeFactory PERMUTATIONS_NODE_FACTORY_INSTANCE = new PermutationsNodeFactory();

        @GeneratedBy(PermutationsBuiltins.PermutationsNode.class)
        public static final class PermutationsNodeGen extends PermutationsBuiltins.PermutationsNode {

            /**
             * Updater over state_0_. Bit 0 marks the construct specialization as active, and the
             * sub-updaters below carve the remaining bits as (offset, length). For example,
             * subUpdater(3, 14) gives the cast node bits 3 to 16, and subUpdater(23, 5) gives the
             * type check bits 23 to 27. The ranges must not overlap, and the highest one, bit 28,
             * still fits in the int.
             */
            private static final InlineSupport.StateField STATE_0_PermutationsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedConditionProfile INLINED_R_IS_NONE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_PermutationsNode_UPDATER.subUpdater(1, 2)));
            private static final CastToJavaIntExactNode INLINED_CAST_TO_INT_ = CastToJavaIntExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaIntExactNode.class, STATE_0_PermutationsNode_UPDATER.subUpdater(3, 14)));
            private static final InlinedConditionProfile INLINED_WRONG_TYPE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_PermutationsNode_UPDATER.subUpdater(17, 2)));
            private static final InlinedBranchProfile INLINED_WRONG_RPROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_PermutationsNode_UPDATER.subUpdater(19, 1)));
            private static final InlinedBranchProfile INLINED_NEG_RPROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_PermutationsNode_UPDATER.subUpdater(20, 1)));
            private static final InlinedConditionProfile INLINED_NR_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_PermutationsNode_UPDATER.subUpdater(21, 2)));
            /**
             * Loop profiles keep counts in a long/int pair, so they use dedicated fields on this
             * node instead of state bits.
             */
            private static final InlinedLoopConditionProfile INLINED_INDICES_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(MethodHandles.lookup(), "indicesLoopProfile__field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "indicesLoopProfile__field1_")));
            private static final InlinedLoopConditionProfile INLINED_CYCLES_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(MethodHandles.lookup(), "cyclesLoopProfile__field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "cyclesLoopProfile__field1_")));
            /**
             * The type check uses both five state bits and a child node reference, stored in
             * isTypeNode__field1_.
             */
            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, STATE_0_PermutationsNode_UPDATER.subUpdater(23, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PermutationsNode_UPDATER.subUpdater(28, 1)));

            /**
             * Bit 0 set means both cached children below have been created; the other bits belong
             * to the inlined profiles and helper nodes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached child created once in executeAndSpecialize; the fast path also checks it for
             * null before use.
             */
            @Child private IteratorNodes.ToArrayNode toArrayNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long indicesLoopProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int indicesLoopProfile__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long cyclesLoopProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int cyclesLoopProfile__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node isTypeNode__field1_;
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private PermutationsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Fast path: it runs only when bit 0 is set and both cached children are present.
                // Any other case falls through to specialization.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    IteratorNodes.ToArrayNode toArrayNode__ = this.toArrayNode_;
                    if (toArrayNode__ != null) {
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                        if (getInstanceShape__ != null) {
                            // The inlined profiles keep their state in this node's fields, so this
                            // node is passed as their inlining target.
                            Node inliningTarget__ = this;
                            return PermutationsBuiltins.PermutationsNode.construct(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_R_IS_NONE_PROFILE_, toArrayNode__, INLINED_CAST_TO_INT_, INLINED_WRONG_TYPE_PROFILE_, INLINED_WRONG_RPROFILE_, INLINED_NEG_RPROFILE_, INLINED_NR_PROFILE_, INLINED_INDICES_LOOP_PROFILE_, INLINED_CYCLES_LOOP_PROFILE_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Discards any compiled code built on the current state before the state is
                // changed, so compiled code never runs with stale assumptions.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Has no guard to fail, so unlike the other nodes it never throws
             * UnsupportedSpecializationException. It installs both children, sets bit 0 and
             * performs the construct call with the same arguments.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                IteratorNodes.ToArrayNode toArrayNode__;
                TypeNodes.GetInstanceShape getInstanceShape__;
                inliningTarget__ = this;
                // insert adopts the new child into this node's tree before it is stored in the
                // field.
                toArrayNode__ = (IteratorNodes.ToArrayNode) insert(IteratorNodesFactory.ToArrayNodeGen.create());
                // create is declared never to return null; a null here would be mistaken for an
                // uninitialized cache, so it fails fast instead.
                Objects.requireNonNull(toArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the child's initialization before its publication, so a thread that reads
                // a non-null field sees a fully built node.
                VarHandle.storeStoreFence();
                this.toArrayNode_ = toArrayNode__;

                getInstanceShape__ = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // Set only after both children are stored, so the fast path finds them present
                // whenever bit 0 is set.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return PermutationsBuiltins.PermutationsNode.construct(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_R_IS_NONE_PROFILE_, toArrayNode__, INLINED_CAST_TO_INT_, INLINED_WRONG_TYPE_PROFILE_, INLINED_WRONG_RPROFILE_, INLINED_NEG_RPROFILE_, INLINED_NR_PROFILE_, INLINED_INDICES_LOOP_PROFILE_, INLINED_CYCLES_LOOP_PROFILE_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
            }

        }
        private PermutationsNodeFactory() {
        }

        @Override
        public Class<PermutationsBuiltins.PermutationsNode> getNodeClass() {
            return PermutationsBuiltins.PermutationsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one for each argument value taken by executeWithoutClinic.
            return List.of(
                        Node.class,
                        Node.class,
                        Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: the node is built with no constructor arguments.
            return List.of(
                        List.of());
        }

        @Override
        public PermutationsBuiltins.PermutationsNode createNode(Object... arguments) {
            // Only a zero-argument call is accepted; any other count throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PermutationsBuiltins.PermutationsNode> getInstance() {
            return PERMUTATIONS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, so callers may cache the result with the never-default rule.
         */
        @NeverDefault
        public static PermutationsBuiltins.PermutationsNode create() {
            return new PermutationsNodeGen();
        }

    }
    @GeneratedBy(PermutationsBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<PermutationsBuiltins.IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        @GeneratedBy(PermutationsBuiltins.IterNode.class)
        public static final class IterNodeGen extends PermutationsBuiltins.IterNode {

            private IterNodeGen() {
            }

            /**
             * Has a single specialization that needs no cached data, so there is no state field. A
             * PPermutations receiver is passed straight to iter, and any other value deoptimizes
             * and throws UnsupportedSpecializationException.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PPermutations) {
                    PPermutations arg0Value_ = (PPermutations) arg0Value;
                    return PermutationsBuiltins.IterNode.iter(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }
        private IterNodeFactory() {
        }

        @Override
        public Class<PermutationsBuiltins.IterNode> getNodeClass() {
            return PermutationsBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, for the single receiver argument of execute.
            return List.of(
                        Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public PermutationsBuiltins.IterNode createNode(Object... arguments) {
            // Rejects any non-empty argument array, as the node takes no construction arguments.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PermutationsBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PermutationsBuiltins.IterNode create() {
            return new IterNodeGen();
        }

    }
    @GeneratedBy(PermutationsBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<PermutationsBuiltins.NextNode> {

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        @GeneratedBy(PermutationsBuiltins.NextNode.class)
        public static final class NextNodeGen extends PermutationsBuiltins.NextNode {

            /**
             * Updater over the state int inside Next1Data, reached through its lookup_. The
             * sub-updaters below split it into bits 0-1 for the is-started profile and bit 2 for
             * the j profile.
             */
            private static final InlineSupport.StateField NEXT1_NEXT_NODE_NEXT1_STATE_0_UPDATER = InlineSupport.StateField.create(Next1Data.lookup_(), "next1_state_0_");
            private static final InlinedConditionProfile INLINED_NEXT1_IS_STARTED_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, NEXT1_NEXT_NODE_NEXT1_STATE_0_UPDATER.subUpdater(0, 2)));
            private static final InlinedBranchProfile INLINED_NEXT1_J_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, NEXT1_NEXT_NODE_NEXT1_STATE_0_UPDATER.subUpdater(2, 1)));
            private static final InlinedLoopConditionProfile INLINED_NEXT1_RESULT_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(Next1Data.lookup_(), "next1_resultLoopProfile__field0_"), InlineSupport.IntField.create(Next1Data.lookup_(), "next1_resultLoopProfile__field1_")));
            private static final InlinedLoopConditionProfile INLINED_NEXT1_MAIN_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(Next1Data.lookup_(), "next1_mainLoopProfile__field0_"), InlineSupport.IntField.create(Next1Data.lookup_(), "next1_mainLoopProfile__field1_")));
            private static final InlinedLoopConditionProfile INLINED_NEXT1_SHIFT_INDICES_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(Next1Data.lookup_(), "next1_shiftIndicesProfile__field0_"), InlineSupport.IntField.create(Next1Data.lookup_(), "next1_shiftIndicesProfile__field1_")));

            /**
             * Bit 0b1 enables the stopped-iterator case and bit 0b10 the running-iterator case.
             * Both may be set at once.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Storage for the running case's profiles; it is null until that case is first
             * specialized.
             */
            @Child private Next1Data next1_cache;

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The two guards test isStopped and its negation, so exactly one case applies to
                // any PPermutations. For example, a fresh iterator first sets 0b10. Once that
                // iterator stops, the 0b1 check fails, specialization sets 0b1, and from then on
                // the state 0b11 serves both cases without deoptimizing.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PPermutations) {
                        PPermutations arg0Value_ = (PPermutations) arg0Value;
                        if ((state_0 & 0b1) != 0 && arg0Value_.isStopped()) {
                            return PermutationsBuiltins.NextNode.next(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0) {
                            Next1Data s1_ = this.next1_cache;
                            if (s1_ != null && !arg0Value_.isStopped()) {
                                // The running case's profile fields live in Next1Data, so the
                                // cached data node, not this node, is the inlining target.
                                Node inliningTarget__ = s1_;
                                // The language is looked up from the cached data node, which is
                                // already adopted into the tree.
                                PythonLanguage language__ = PythonLanguage.get(s1_);
                                return PermutationsBuiltins.NextNode.next(arg0Value_, inliningTarget__, INLINED_NEXT1_IS_STARTED_PROFILE_, INLINED_NEXT1_J_PROFILE_, INLINED_NEXT1_RESULT_LOOP_PROFILE_, INLINED_NEXT1_MAIN_LOOP_PROFILE_, INLINED_NEXT1_SHIFT_INDICES_PROFILE_, language__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Tries the stopped case first and the running case second, matching the order of the
             * fast path. A value that is not a PPermutations reaches the throw at the end.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Next1Data s1_;
                if (arg0Value instanceof PPermutations) {
                    PPermutations arg0Value_ = (PPermutations) arg0Value;
                    if (arg0Value_.isStopped()) {
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return PermutationsBuiltins.NextNode.next(arg0Value_);
                    }
                    PythonLanguage language__ = null;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.isStopped()) {
                        // A new data node is inserted on each specialization of this case. It only
                        // happens when bit 0b10 was unset or the cache was null, because otherwise
                        // the fast path would have taken the call.
                        s1_ = insert(new Next1Data());
                        inliningTarget__ = s1_;
                        language__ = PythonLanguage.get(s1_);
                        // Publishes the data node only after its construction is visible, before
                        // the state bit that lets the fast path use it.
                        VarHandle.storeStoreFence();
                        this.next1_cache = s1_;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return PermutationsBuiltins.NextNode.next(arg0Value_, inliningTarget__, INLINED_NEXT1_IS_STARTED_PROFILE_, INLINED_NEXT1_J_PROFILE_, INLINED_NEXT1_RESULT_LOOP_PROFILE_, INLINED_NEXT1_MAIN_LOOP_PROFILE_, INLINED_NEXT1_SHIFT_INDICES_PROFILE_, language__);
                    }
                }
                // Reached only when the receiver is not a PPermutations, since the two checks
                // above cover both values of isStopped.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }
        private NextNodeFactory() {
        }

        @Override
        public Class<PermutationsBuiltins.NextNode> getNodeClass() {
            // getNodeClass reports the abstract node type, not NextNodeGen, so callers see the
            // declared builtin class.
            return PermutationsBuiltins.NextNode.class;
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
        public PermutationsBuiltins.NextNode createNode(Object... arguments) {
            // Like the other factories, it builds a node only from an empty argument array.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PermutationsBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PermutationsBuiltins.NextNode create() {
            return new NextNodeGen();
        }

    }
    @GeneratedBy(PermutationsBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<PermutationsBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        @GeneratedBy(PermutationsBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends PermutationsBuiltins.ReduceNode {

            /**
             * Bit 0b1 enables reduce, used while isRaisedStopIteration is false, and bit 0b10
             * enables reduceStopped, used once it is true.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value) {
                // The guards are complementary on isRaisedStopIteration, so each PPermutations
                // matches exactly one case. An iterator that switches to the raised state
                // deoptimizes once, then runs with both bits set.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PPermutations) {
                        PPermutations arg0Value_ = (PPermutations) arg0Value;
                        if ((state_0 & 0b1) != 0 && !arg0Value_.isRaisedStopIteration()) {
                            return PermutationsBuiltins.ReduceNode.reduce(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0 && arg0Value_.isRaisedStopIteration()) {
                            // reduceStopped is given this node as its inlining target, while
                            // reduce takes only the receiver.
                            Node inliningTarget__ = this;
                            return PermutationsBuiltins.ReduceNode.reduceStopped(arg0Value_, inliningTarget__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Checks the not-raised case before the raised case and records whichever one matched.
             * A receiver that is not a PPermutations skips both and throws.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PPermutations) {
                    PPermutations arg0Value_ = (PPermutations) arg0Value;
                    if (!arg0Value_.isRaisedStopIteration()) {
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return PermutationsBuiltins.ReduceNode.reduce(arg0Value_);
                    }
                    Node inliningTarget__ = null;
                    if (arg0Value_.isRaisedStopIteration()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return PermutationsBuiltins.ReduceNode.reduceStopped(arg0Value_, inliningTarget__);
                    }
                }
                // Only a receiver that is not a PPermutations gets here.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }
        private ReduceNodeFactory() {
        }

        @Override
        public Class<PermutationsBuiltins.ReduceNode> getNodeClass() {
            return PermutationsBuiltins.ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, for the receiver passed to executeImpl.
            return List.of(
                        Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public PermutationsBuiltins.ReduceNode createNode(Object... arguments) {
            // Any non-empty argument array is an error, since the node has no construction
            // parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PermutationsBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PermutationsBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

    }
    @GeneratedBy(PermutationsBuiltins.SetStateNode.class)
    public static final class SetStateNodeFactory implements NodeFactory<PermutationsBuiltins.SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        @GeneratedBy(PermutationsBuiltins.SetStateNode.class)
        public static final class SetStateNodeGen extends PermutationsBuiltins.SetStateNode {

            private SetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PPermutations) {
                    PPermutations arg0Value_ = (PPermutations) arg0Value;
                    Node inliningTarget__ = this;
                    return PermutationsBuiltins.SetStateNode.setState(arg0Value_, arg1Value, inliningTarget__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

        }
        private SetStateNodeFactory() {
        }

        @Override
        public Class<PermutationsBuiltins.SetStateNode> getNodeClass() {
            return PermutationsBuiltins.SetStateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries: the receiver and the state value.
            return List.of(
                        Node.class,
                        Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public PermutationsBuiltins.SetStateNode createNode(Object... arguments) {
            // As with the other factories, zero arguments creates a node and any other count
            // throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PermutationsBuiltins.SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new node on each call; only the factory is shared.
         */
        @NeverDefault
        public static PermutationsBuiltins.SetStateNode create() {
            return new SetStateNodeGen();
        }

    }
}
