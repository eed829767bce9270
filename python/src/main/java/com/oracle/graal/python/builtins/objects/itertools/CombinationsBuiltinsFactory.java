/*
 * Supplies the node factories and node classes for the combinations iterator builtins: one node
 * that builds the object from a class, an iterable and an int r, one for each of the iter, next
 * and reduce entry points, and one that applies a state object. Each factory is a singleton that
 * reports its node class and signature, and it creates nodes only through a no-argument create. A
 * node checks the types of its arguments and calls a static method on the matching
 * CombinationsBuiltins node class. The stateful nodes record in a state_0_ bit set which cases
 * they have seen. A call that hits an unrecorded case is sent back to the interpreter, which sets
 * the case's bit before running it. getFactories hands all five factories out together.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodes;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodesFactory;
import com.oracle.graal.python.builtins.objects.itertools.CombinationsBuiltins.CombinationsNode;
import com.oracle.graal.python.builtins.objects.itertools.CombinationsBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.itertools.CombinationsBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.itertools.CombinationsBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.itertools.CombinationsBuiltins.SetStateNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;
import com.oracle.truffle.api.profiles.LoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CombinationsBuiltins.class)
public final class CombinationsBuiltinsFactory {

    /**
     * Factory for the constructor node, whose execution takes three values: the class, the
     * iterable and r.
     */
    @GeneratedBy(CombinationsBuiltins.CombinationsNode.class)
    public static final class CombinationsNodeFactory implements NodeFactory<CombinationsNode> {

        @GeneratedBy(CombinationsBuiltins.CombinationsNode.class)
        public static final class CombinationsNodeGen extends CombinationsNode {

            /**
             * Packs the states of all inlined helpers into state_0_, with subUpdater(offset,
             * length) handing each helper its own slice. Bit 0 marks the int specialization as
             * active, bits 1 to 5 belong to the type check, bits 6 to 7 and 8 to 9 belong to the
             * two condition profiles, and bit 10 belongs to the raise node, so no two helpers
             * overwrite each other's bits.
             */
            private static final InlineSupport.StateField STATE_0_CombinationsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined type check keeps a child reference in isTypeNode__field1_ as well as its
             * five state bits, so both must stay declared on this class under exactly these names,
             * because the handles look the fields up by string.
             */
            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, STATE_0_CombinationsNode_UPDATER.subUpdater(1, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)));
            /**
             * Each condition profile gets two state bits, one per branch outcome it can record as
             * seen.
             */
            private static final InlinedConditionProfile INLINED_WRONG_TYPE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_CombinationsNode_UPDATER.subUpdater(6, 2)));
            private static final InlinedConditionProfile INLINED_NEGATIVE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_CombinationsNode_UPDATER.subUpdater(8, 2)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CombinationsNode_UPDATER.subUpdater(10, 1)));

            /**
             * Marked compilation-final so that compiled code folds the observed state to a
             * constant, which means any change to it must first invalidate compiled code.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * These three cached children stay null until the first call with an int r fills them,
             * and after that they are never replaced.
             */
            @Child private IteratorNodes.ToArrayNode toArrayNode_;
            @CompilationFinal private LoopConditionProfile indicesLoopProfile_;
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;
            @Child @InlineSupport.UnsafeAccessedField private Node isTypeNode__field1_;

            private CombinationsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object clsObj, Object iterableObj, Object rObj) {
                // Reading the state once into a local gives every check below one consistent
                // snapshot, even if another thread specializes at the same time.
                int state_0 = state_0_;
                if (((state_0 & 0b1) != 0)) {
                    // Only a boxed Integer r takes the fast path. Any other r, for example a Long,
                    // reaches executeAndSpecialize, which has no case for it and throws.
                    if (rObj instanceof Integer) {
                        int r = (int) rObj;
                        IteratorNodes.ToArrayNode toArrayNode__ = this.toArrayNode_;
                        // The null checks keep the fast path from using a cache that has not been
                        // published yet, so a call that sees the bit but a null cache specializes
                        // again.
                        if (toArrayNode__ != null) {
                            LoopConditionProfile indicesLoopProfile__ = this.indicesLoopProfile_;
                            if (indicesLoopProfile__ != null) {
                                TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                                if (getInstanceShape__ != null) {
                                    // Inlined helpers keep their state in fields of this node, so
                                    // this node is the target they read and write through.
                                    Node inliningTarget__ = this;
                                    return CombinationsNode.construct(frameValue, clsObj, iterableObj, r, inliningTarget__, INLINED_IS_TYPE_NODE_, toArrayNode__, indicesLoopProfile__, INLINED_WRONG_TYPE_PROFILE_, INLINED_NEGATIVE_PROFILE_, getInstanceShape__, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Leaving compiled code and invalidating it is required before state_0_ and the
                // caches change, or compiled code would keep acting on stale constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, clsObj, iterableObj, rObj);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object clsObj, Object iterableObj, Object rObj) {
                int state_0 = state_0_;
                if (rObj instanceof Integer) {
                    int r = (int) rObj;
                    Node inliningTarget__ = this;
                    // insert adopts the new child into this node's tree, so that it has a parent
                    // and can be found by the runtime.
                    IteratorNodes.ToArrayNode toArrayNode__ = this.insert((IteratorNodesFactory.ToArrayNodeGen.create()));
                    // The cache contract forbids a null initializer result, because null is the
                    // marker for "not yet initialized" that the fast path tests.
                    toArrayNode__ = (IteratorNodes.ToArrayNode) Objects.requireNonNull(toArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence keeps the child's construction from being reordered after its
                    // publication, so no thread sees a reference to a half-built node.
                    VarHandle.storeStoreFence();
                    this.toArrayNode_ = toArrayNode__;
                    LoopConditionProfile indicesLoopProfile__ = LoopConditionProfile.create();
                    indicesLoopProfile__ = (LoopConditionProfile) Objects.requireNonNull(indicesLoopProfile__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.indicesLoopProfile_ = indicesLoopProfile__;
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                    getInstanceShape__ = (TypeNodes.GetInstanceShape) Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getInstanceShape_ = getInstanceShape__;
                    // The bit is set only after all three caches have been stored, so a reader
                    // that sees bit 0 set also sees the caches.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return CombinationsNode.construct(frameValue, clsObj, iterableObj, r, inliningTarget__, INLINED_IS_TYPE_NODE_, toArrayNode__, indicesLoopProfile__, INLINED_WRONG_TYPE_PROFILE_, INLINED_NEGATIVE_PROFILE_, getInstanceShape__, INLINED_RAISE_NODE_);
                }
                // Reached for any r that is not an Integer, and the exception carries all three
                // arguments for the error report.
                throw new UnsupportedSpecializationException(this, null, new Object[]{clsObj, iterableObj, rObj});
            }

        }
        /**
         * Single shared instance, which getInstance and getFactories hand out.
         */
        private static final CombinationsNodeFactory COMBINATIONS_NODE_FACTORY_INSTANCE = new CombinationsNodeFactory();

        private CombinationsNodeFactory() {
        }

        @Override
        public Class<CombinationsNode> getNodeClass() {
            return CombinationsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one creation signature, which takes no arguments and matches the zero-length
            // check in createNode.
            return List.of(List.of());
        }

        @Override
        public CombinationsNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, because the node needs no construction
            // parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CombinationsNode> getInstance() {
            return COMBINATIONS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CombinationsNode create() {
            return new CombinationsNodeGen();
        }

    }

    /**
     * Factory for the iter node, which takes one receiver.
     */
    @GeneratedBy(CombinationsBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        @GeneratedBy(CombinationsBuiltins.IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfObj) {
                // Keeps no state and has one case. A PAbstractCombinations receiver is passed to
                // IterNode.iter, and any other receiver goes to the interpreter and throws.
                if (selfObj instanceof PAbstractCombinations) {
                    PAbstractCombinations self = (PAbstractCombinations) selfObj;
                    return IterNode.iter(self);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfObj});
            }

        }
        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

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
     * Factory for the next node, the one node here with several cases chosen by the receiver's
     * state.
     */
    @GeneratedBy(CombinationsBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        @GeneratedBy(CombinationsBuiltins.NextNode.class)
        public static final class NextNodeGen extends NextNode {

            /**
             * Each inlined loop profile keeps its data in a long field and an int field of this
             * node, found by name, so those fields must keep these exact names.
             */
            private static final InlinedLoopConditionProfile INLINED_INDEX_LOOP_PROFILE = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(MethodHandles.lookup(), "indexLoopProfile_field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "indexLoopProfile_field1_")));
            private static final InlinedLoopConditionProfile INLINED_RESULT_LOOP_PROFILE = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(MethodHandles.lookup(), "resultLoopProfile_field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "resultLoopProfile_field1_")));
            private static final InlinedLoopConditionProfile INLINED_NEXT_NO_RESULT_LOOP_CONDITION_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(MethodHandles.lookup(), "nextNoResult_loopConditionProfile__field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "nextNoResult_loopConditionProfile__field1_")));

            /**
             * Bit 0b1 marks the stopped case as seen, 0b10 the case with no last result, 0b100
             * next on PCombinations and 0b1000 next on PCombinationsWithReplacement. For example,
             * a PCombinations object first met with a null last result, then with a result, then
             * stopped ends at 0b111.
             */
            @CompilationFinal private int state_0_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private long indexLoopProfile_field0_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int indexLoopProfile_field1_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private long resultLoopProfile_field0_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int resultLoopProfile_field1_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private long nextNoResult_loopConditionProfile__field0_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int nextNoResult_loopConditionProfile__field1_;

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfObj) {
                int state_0 = state_0_;
                // Zero means no case has been seen yet, so the first call always falls through to
                // executeAndSpecialize.
                if (state_0 != 0 /* is-active */ ) {
                    if ((state_0 & 0b11) != 0 /* is-active nextStopped(PAbstractCombinations, Node), nextNoResult(PAbstractCombinations, Node, PythonLanguage, InlinedLoopConditionProfile) */ ) {
                        if (selfObj instanceof PAbstractCombinations) {
                            PAbstractCombinations self = (PAbstractCombinations) selfObj;
                            // A set bit only says the case was seen once, so each guard is checked
                            // again on every call. The stopped flag and the last result can change
                            // between calls on the same object.
                            if (((state_0 & 0b1) != 0 /* is-active nextStopped(PAbstractCombinations, Node) */) && self.isStopped()) {
                                Node inliningTarget__ = this;
                                return NextNode.nextStopped(self, inliningTarget__);
                            }
                            // This guard excludes the stopped case again so that the cases stay
                            // disjoint. A receiver matches at most one of stopped, not stopped
                            // with a null last result, and not stopped with a result.
                            if (((state_0 & 0b10) != 0 /* is-active nextNoResult(PAbstractCombinations, Node, PythonLanguage, InlinedLoopConditionProfile) */) && (!(self.isStopped())) && (isLastResultNull(self))) {
                                Node inliningTarget__ = this;
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return NextNode.nextNoResult(self, inliningTarget__, language__, INLINED_NEXT_NO_RESULT_LOOP_CONDITION_PROFILE_);
                            }
                        }
                    }
                    // These two cases need the concrete subclass, because each next call binds to
                    // the overload for PCombinations or for PCombinationsWithReplacement.
                    if ((state_0 & 0b1100) != 0 /* is-active next(PCombinations, Node, InlinedLoopConditionProfile, InlinedLoopConditionProfile), next(PCombinationsWithReplacement, Node, InlinedLoopConditionProfile, InlinedLoopConditionProfile) */ ) {
                        if (((state_0 & 0b100) != 0 /* is-active next(PCombinations, Node, InlinedLoopConditionProfile, InlinedLoopConditionProfile) */) && (selfObj instanceof PCombinations)) {
                            PCombinations self = (PCombinations) selfObj;
                            if ((!(self.isStopped())) && (!(isLastResultNull(self)))) {
                                Node inliningTarget__ = this;
                                return NextNode.next(self, inliningTarget__, INLINED_INDEX_LOOP_PROFILE, INLINED_RESULT_LOOP_PROFILE);
                            }
                        }
                        if (((state_0 & 0b1000) != 0 /* is-active next(PCombinationsWithReplacement, Node, InlinedLoopConditionProfile, InlinedLoopConditionProfile) */) && (selfObj instanceof PCombinationsWithReplacement)) {
                            PCombinationsWithReplacement self = (PCombinationsWithReplacement) selfObj;
                            if ((!(self.isStopped())) && (!(isLastResultNull(self)))) {
                                Node inliningTarget__ = this;
                                return NextNode.next(self, inliningTarget__, INLINED_INDEX_LOOP_PROFILE, INLINED_RESULT_LOOP_PROFILE);
                            }
                        }
                    }
                }
                // No recorded case matched, for example an unseen subclass or a receiver that has
                // just stopped, so the node leaves compiled code before changing state_0_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfObj);
            }

            /**
             * Tries the guards in the same order as the fast path: stopped first, then a missing
             * last result, then each concrete subclass. That way the first matching case gets its
             * bit and runs.
             */
            private Object executeAndSpecialize(Object selfObj) {
                int state_0 = state_0_;
                if (selfObj instanceof PAbstractCombinations) {
                    PAbstractCombinations self = (PAbstractCombinations) selfObj;
                    Node inliningTarget__ = null;
                    if (self.isStopped()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return NextNode.nextStopped(self, inliningTarget__);
                    }
                    PythonLanguage language__ = null;
                    Node inliningTarget__1 = null;
                    if (!(self.isStopped()) && isLastResultNull(self)) {
                        inliningTarget__1 = this;
                        language__ = PythonLanguage.get(this);
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return NextNode.nextNoResult(self, inliningTarget__1, language__, INLINED_NEXT_NO_RESULT_LOOP_CONDITION_PROFILE_);
                    }
                }
                PCombinations self1 = null;
                Node inliningTarget__2 = null;
                // The comparison of self1 with itself is always true and serves only to bind the
                // cast inside the condition, so the later guards can call methods on self1.
                if (selfObj instanceof PCombinations && (self1 = (PCombinations) selfObj) == self1 && (!(self1.isStopped())) && (!(isLastResultNull(self1)))) {
                    inliningTarget__2 = this;
                    state_0 = state_0 | 0b100;
                    state_0_ = state_0;
                    return NextNode.next(self1, inliningTarget__2, INLINED_INDEX_LOOP_PROFILE, INLINED_RESULT_LOOP_PROFILE);
                }
                PCombinationsWithReplacement self2 = null;
                Node inliningTarget__3 = null;
                if (selfObj instanceof PCombinationsWithReplacement && (self2 = (PCombinationsWithReplacement) selfObj) == self2 && (!(self2.isStopped())) && (!(isLastResultNull(self2)))) {
                    inliningTarget__3 = this;
                    state_0 = state_0 | 0b1000;
                    state_0_ = state_0;
                    return NextNode.next(self2, inliningTarget__3, INLINED_INDEX_LOOP_PROFILE, INLINED_RESULT_LOOP_PROFILE);
                }
                // Reached for a non-combinations receiver, or for a PAbstractCombinations that is
                // neither stopped nor missing a last result and is neither concrete subclass.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfObj});
            }

        }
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
            return List.of(List.of());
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
     * Factory for the reduce node, which takes one receiver.
     */
    @GeneratedBy(CombinationsBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        @GeneratedBy(CombinationsBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object selfObj) {
                // Has no state bits and one case. A PAbstractCombinations receiver goes to
                // ReduceNode.reduce, and any other receiver throws after invalidation.
                if (selfObj instanceof PAbstractCombinations) {
                    PAbstractCombinations self = (PAbstractCombinations) selfObj;
                    return ReduceNode.reduce(self);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfObj});
            }

        }
        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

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
            return List.of(List.of());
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
     * Factory for the node that applies a state object, whose execution takes the receiver and the
     * state.
     */
    @GeneratedBy(CombinationsBuiltins.SetStateNode.class)
    public static final class SetStateNodeFactory implements NodeFactory<SetStateNode> {

        @GeneratedBy(CombinationsBuiltins.SetStateNode.class)
        public static final class SetStateNodeGen extends SetStateNode {

            private SetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object selfObj, Object stateObj) {
                // Only the receiver's type is checked here. stateObj is passed on as it is,
                // together with this node as the inlining target for setState.
                if (selfObj instanceof PAbstractCombinations) {
                    PAbstractCombinations self = (PAbstractCombinations) selfObj;
                    Node inliningTarget__ = this;
                    return SetStateNode.setState(self, stateObj, inliningTarget__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfObj, stateObj});
            }

        }
        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        private SetStateNodeFactory() {
        }

        @Override
        public Class<SetStateNode> getNodeClass() {
            return SetStateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two node-typed inputs, matching the receiver and state parameters of executeImpl.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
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
     * Returns one immutable list of the five singleton factories, so callers cannot add factories
     * to it or remove them.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(CombinationsNodeFactory.getInstance(),
                        IterNodeFactory.getInstance(),
                        NextNodeFactory.getInstance(),
                        ReduceNodeFactory.getInstance(),
                        SetStateNodeFactory.getInstance());
    }
}
