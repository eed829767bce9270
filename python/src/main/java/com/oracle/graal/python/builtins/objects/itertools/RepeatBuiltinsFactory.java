/*
 * Supplies the node factories for the builtins of the Python repeat iterator: construction,
 * `__iter__`, `__next__`, length hint, reduce and repr. `getFactories` hands out one shared
 * factory per builtin. Each factory accepts only an empty argument list and builds a fresh
 * specializing node. Each node first tests bits in its `state_0_` field against the argument; on a
 * miss it drops to the interpreter, invalidates compiled code and runs `executeAndSpecialize`.
 * That method picks a case by the type of the argument and the sign of `getCnt()`, records a bit
 * for the case, then calls the matching static method on `RepeatBuiltins`.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.itertools.RepeatBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.itertools.RepeatBuiltins.LengthHintNode;
import com.oracle.graal.python.builtins.objects.itertools.RepeatBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.itertools.RepeatBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.itertools.RepeatBuiltins.RepeatNode;
import com.oracle.graal.python.builtins.objects.itertools.RepeatBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes.DefaultObjectReprNode;
import com.oracle.graal.python.builtins.objects.str.StringUtils.SimpleTruffleStringFormatNode;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetInstanceShape;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsObjectNode;
import com.oracle.graal.python.lib.PyObjectReprAsObjectNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups the six factories; it holds no state of its own, only nested factory classes and their
 * singleton instances.
 */
@GeneratedBy(RepeatBuiltins.class)
public final class RepeatBuiltinsFactory {

    /**
     * The list order is constructor, iter, next, length hint, reduce, repr, and `List.of` makes it
     * immutable; callers registering builtins get the same singleton factories on every call.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(RepeatNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance(),
                        LengthHintNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), ReprNodeFactory.getInstance());
    }

    /**
     * Factory for the repeat constructor node, whose execute method takes three argument values
     * besides the frame.
     */
    @GeneratedBy(RepeatBuiltins.RepeatNode.class)
    @SuppressWarnings("unused")
    public static final class RepeatNodeFactory implements NodeFactory<RepeatNode> {

        private RepeatNodeFactory() {
        }

        @Override
        public Class<RepeatNode> getNodeClass() {
            return RepeatNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries here match the three argument parameters of `RepeatNodeGen.execute`
            // (arg0Value to arg2Value).
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature states that the only supported way to create the node takes
            // no extra arguments, which is what `createNode` enforces.
            return List.of(List.of());
        }

        @Override
        public RepeatNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with `IllegalArgumentException` rather than
            // ignored, so callers cannot pass configuration this factory does not understand.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the shared stateless factory instance; the private constructor keeps it the only
         * instance.
         */
        public static NodeFactory<RepeatNode> getInstance() {
            return REPEAT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static RepeatNode create() {
            return new RepeatNodeGen();
        }

        @GeneratedBy(RepeatBuiltins.RepeatNode.class)
        public static final class RepeatNodeGen extends RepeatNode {

            /**
             * Bit 0 records that the construct case has been specialized; bits 1 to 5 are handed
             * to the inlined size-conversion node through `subUpdater(1, 5)` in
             * `INLINED_AS_SIZE_NODE_`.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Reference storage owned by the inlined size-conversion node; it reaches this field
             * through the `ReferenceField` named in `INLINED_AS_SIZE_NODE_`.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node asSizeNode__field1_;
            /**
             * Child node created lazily on the first execution; null until `executeAndSpecialize`
             * has run once.
             */
            @Child private GetInstanceShape getInstanceShape_;

            private RepeatNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // The fast path needs both the recorded bit and a non-null shape node, because the
                // bit alone does not prove the cached child is visible to this thread.
                if ((state_0 & 0b1) != 0 /* is-state_0 construct */) {
                    GetInstanceShape getInstanceShape__ = getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        Node inliningTarget__ = this;
                        return RepeatBuiltins.RepeatNode.construct(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_AS_SIZE_NODE_, getInstanceShape__);
                    }
                }
                // Reaching here means the node has not been specialized yet, so compiled code that
                // assumed otherwise is discarded before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                            Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // `insert` adopts the new shape node as a child of this node before it is used, so
                // it joins the node tree.
                GetInstanceShape getInstanceShape__ = (GetInstanceShape) insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the construction of the child before its publication in
                // `getInstanceShape_`, so another thread that sees the field non-null also sees a
                // fully built node.
                VarHandle.storeStoreFence();
                getInstanceShape_ = getInstanceShape__;
                // The bit is set only after the cache field is written, so a later fast-path check
                // that sees the bit also finds the cache in place.
                this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 construct */;
                return RepeatBuiltins.RepeatNode.construct(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_AS_SIZE_NODE_, getInstanceShape__);
            }

            /**
             * Gives inlined helper nodes atomic access to slices of `state_0_` by field name.
             */
            private static final InlineSupport.StateField STATE_0_RepeatNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The size node keeps its own state in five bits of `state_0_` starting at bit 1,
             * leaving bit 0 to the construct flag. Its reference data lives in
             * `asSizeNode__field1_`, so it needs no separate child node.
             */
            private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_RepeatNode_UPDATER.subUpdater(1, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)));
        }

        private static final RepeatNodeFactory REPEAT_NODE_FACTORY_INSTANCE = new RepeatNodeFactory();
    }

    /**
     * Factory for the `__iter__` node, which takes the receiver only.
     */
    @GeneratedBy(RepeatBuiltins.IterNode.class)
    @SuppressWarnings("unused")
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        private IterNodeFactory() {
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry: the node's execute method takes a single argument besides the frame.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IterNode createNode(Object... arguments) {
            // Same rule as the other factories: only the no-argument form is accepted.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Shared stateless singleton for the iter builtin.
         */
        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

        @GeneratedBy(RepeatBuiltins.IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only `PRepeat` receivers are handled; the result is whatever `IterNode.iter`
                // returns for them.
                if (arg0Value instanceof PRepeat) {
                    PRepeat arg0Value_ = (PRepeat) arg0Value;
                    return RepeatBuiltins.IterNode.iter(arg0Value_);
                }
                // Any other receiver type leaves compiled code and fails with
                // `UnsupportedSpecializationException`, which carries this node and the offending
                // value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();
    }

    /**
     * Factory for the `__next__` node, which splits into three cases by the sign of the repeat
     * count.
     */
    @GeneratedBy(RepeatBuiltins.NextNode.class)
    @SuppressWarnings("unused")
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        private NextNodeFactory() {
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // `__next__` receives only the iterator itself.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public NextNode createNode(Object... arguments) {
            // Same rule as the other factories: only the no-argument form is accepted.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Shared stateless singleton for the next builtin.
         */
        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            // Each node starts with `state_0_` at zero, meaning no case has been seen yet.
            return new NextNodeGen();
        }

        @GeneratedBy(RepeatBuiltins.NextNode.class)
        public static final class NextNodeGen extends NextNode {

            /**
             * Bit 0b1 marks a positive count seen, 0b10 a zero count and 0b100 a negative count.
             * Example: a first call with count 3 sets 0b1; a later call with count 0 misses the
             * fast path and adds 0b10, leaving the state 0b11.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private NextNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // A zero state means nothing has been specialized, so the type and count checks
                // are skipped and the slow path runs directly.
                if (state_0 != 0 /* is-active */) {
                    if (arg0Value instanceof PRepeat) {
                        PRepeat arg0Value_ = (PRepeat) arg0Value;
                        // The count is read fresh on every call, because it can change between
                        // calls while the node stays the same. The three guards are disjoint
                        // (greater than, equal to, less than zero), so at most one can match.
                        if ((state_0 & 0b1) != 0 /* is-state_0 nextPos(PRepeat) */ && arg0Value_.getCnt() > 0) {
                            return RepeatBuiltins.NextNode.nextPos(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0 /* is-state_0 nextZero(PRepeat) */ && arg0Value_.getCnt() == 0) {
                            return RepeatBuiltins.NextNode.nextZero(arg0Value_);
                        }
                        if ((state_0 & 0b100) != 0 /* is-state_0 nextNeg(PRepeat) */ && arg0Value_.getCnt() < 0) {
                            return RepeatBuiltins.NextNode.nextNeg(arg0Value_);
                        }
                    }
                }
                // Reached when the receiver is not a `PRepeat` or its count falls into a case not
                // yet enabled; enabling a new case invalidates compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Checks the cases in the same order as the fast path and records the bit of the first
             * that matches before delegating, so the next call with that sign takes the fast path.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PRepeat) {
                    PRepeat arg0Value_ = (PRepeat) arg0Value;
                    if (arg0Value_.getCnt() > 0) {
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 nextPos(PRepeat) */;
                        return RepeatBuiltins.NextNode.nextPos(arg0Value_);
                    }
                    // A count of exactly zero gets its own case, separate from the negative one.
                    if (arg0Value_.getCnt() == 0) {
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 nextZero(PRepeat) */;
                        return RepeatBuiltins.NextNode.nextZero(arg0Value_);
                    }
                    // Negative counts get their own case, separate from positive and zero.
                    if (arg0Value_.getCnt() < 0) {
                        this.state_0_ = state_0 = state_0 | 0b100 /* add-state_0 nextNeg(PRepeat) */;
                        return RepeatBuiltins.NextNode.nextNeg(arg0Value_);
                    }
                }
                // Only non-`PRepeat` arguments can get here, since the three count comparisons
                // cover every int value.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();
    }

    /**
     * Factory for the length-hint node, which splits into two cases by the sign of the count.
     */
    @GeneratedBy(RepeatBuiltins.LengthHintNode.class)
    @SuppressWarnings("unused")
    public static final class LengthHintNodeFactory implements NodeFactory<LengthHintNode> {

        private LengthHintNodeFactory() {
        }

        @Override
        public Class<LengthHintNode> getNodeClass() {
            return LengthHintNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The length hint receives only the iterator.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public LengthHintNode createNode(Object... arguments) {
            // Same rule as the other factories: only the no-argument form is accepted.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Shared stateless singleton for the length-hint builtin.
         */
        public static NodeFactory<LengthHintNode> getInstance() {
            return LENGTH_HINT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static LengthHintNode create() {
            // Builds a fresh length-hint node with no cases enabled.
            return new LengthHintNodeGen();
        }

        @GeneratedBy(RepeatBuiltins.LengthHintNode.class)
        public static final class LengthHintNodeGen extends LengthHintNode {

            /**
             * Bit 0b1 marks the non-negative-count case and bit 0b10 the negative-count case.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private LengthHintNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    if (arg0Value instanceof PRepeat) {
                        PRepeat arg0Value_ = (PRepeat) arg0Value;
                        // Unlike `__next__`, a zero count shares the non-negative case here, so
                        // the split is only `>= 0` versus `< 0`. Example: counts 0 and 5 both go
                        // to `hintPos`, and -1 goes to `hintNeg`.
                        if ((state_0 & 0b1) != 0 /* is-state_0 hintPos(PRepeat) */ && arg0Value_.getCnt() >= 0) {
                            return RepeatBuiltins.LengthHintNode.hintPos(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0 /* is-state_0 hintNeg(PRepeat, Node) */ && arg0Value_.getCnt() < 0) {
                            // `hintNeg` takes this node as its inlining target, while `hintPos`
                            // needs no node context.
                            Node inliningTarget__ = this;
                            return RepeatBuiltins.LengthHintNode.hintNeg(arg0Value_, inliningTarget__);
                        }
                    }
                }
                // Reached for non-`PRepeat` receivers or a count sign not yet specialized.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Records the matching case bit before delegating, in the same order as the fast-path
             * checks.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PRepeat) {
                    PRepeat arg0Value_ = (PRepeat) arg0Value;
                    if (arg0Value_.getCnt() >= 0) {
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 hintPos(PRepeat) */;
                        return RepeatBuiltins.LengthHintNode.hintPos(arg0Value_);
                    }
                    // The target stays null unless the negative case is chosen, so it is only set
                    // when `hintNeg` actually needs it.
                    Node inliningTarget__ = null;
                    if (arg0Value_.getCnt() < 0) {
                        inliningTarget__ = this;
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 hintNeg(PRepeat, Node) */;
                        return RepeatBuiltins.LengthHintNode.hintNeg(arg0Value_, inliningTarget__);
                    }
                }
                // Only non-`PRepeat` arguments can get here, since the two count comparisons cover
                // every int value.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private static final LengthHintNodeFactory LENGTH_HINT_NODE_FACTORY_INSTANCE = new LengthHintNodeFactory();
    }

    /**
     * Factory for the reduce node used for pickling support.
     */
    @GeneratedBy(RepeatBuiltins.ReduceNode.class)
    @SuppressWarnings("unused")
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Reduce receives only the iterator.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReduceNode createNode(Object... arguments) {
            // Same rule as the other factories: only the no-argument form is accepted.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Shared stateless singleton for the reduce builtin.
         */
        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            // Builds a new reduce node; it keeps no cached state.
            return new ReduceNodeGen();
        }

        @GeneratedBy(RepeatBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private ReduceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeImpl(Object arg0Value) {
                if (arg0Value instanceof PRepeat) {
                    PRepeat arg0Value_ = (PRepeat) arg0Value;
                    return RepeatBuiltins.ReduceNode.reduce(arg0Value_);
                }
                // Other receiver types leave compiled code and raise
                // `UnsupportedSpecializationException`.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();
    }

    /**
     * Factory for the repr node, which has two cases by the sign of the count and shares a single
     * formatter between them.
     */
    @GeneratedBy(RepeatBuiltins.ReprNode.class)
    @SuppressWarnings("unused")
    public static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Repr receives only the iterator.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReprNode createNode(Object... arguments) {
            // Same rule as the other factories: only the no-argument form is accepted.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Shared stateless singleton for the repr builtin.
         */
        public static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            // Builds a fresh repr node; its formatter and inlined helper state start empty.
            return new ReprNodeGen();
        }

        @GeneratedBy(RepeatBuiltins.ReprNode.class)
        public static final class ReprNodeGen extends ReprNode {

            /**
             * Bit layout of `state_0_`: bit 0 is `reprPos` and bit 1 is `reprNeg`. Bits 2 to 13
             * belong to the inlined class lookup, bits 14 and 15 to the attribute lookup, bit 16
             * to the repr node, and bits 17 to 23 to the string cast.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * All 32 bits of this field belong to the inlined repr node, which also takes one bit
             * of `state_0_`.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * This and the following fields up to `castToTruffleString_field3_` are storage owned
             * by the inlined helper nodes; each is bound by name in one of the `INLINED_`
             * constants below.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getClass_field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClass_field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node getAttr_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getAttr_field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr_field2_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode repr_field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object repr_field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr_field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr_field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr_field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr_field8_;
            @Child @InlineSupport.UnsafeAccessedField private DefaultObjectReprNode repr_field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr_field10_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToTruffleString_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node castToTruffleString_field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node castToTruffleString_field3_;
            /**
             * One formatter child is shared by both cases, so whichever case runs first creates it
             * and the other reuses it.
             */
            @Child private SimpleTruffleStringFormatNode formatter;

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The mask 0b11 skips all checks until at least one of the two cases has been
                // enabled.
                if ((state_0 & 0b11) != 0 /* is-active reprPos, reprNeg */) {
                    if (arg0Value instanceof PRepeat) {
                        PRepeat arg0Value_ = (PRepeat) arg0Value;
                        if ((state_0 & 0b1) != 0 /* is-state_0 reprPos */) {
                            SimpleTruffleStringFormatNode formatter_ = formatter;
                            // Besides the case bit, the formatter must already be visible and the
                            // count must be non-negative; zero counts take this case.
                            if (formatter_ != null && arg0Value_.getCnt() >= 0) {
                                Node inliningTarget__ = this;
                                return RepeatBuiltins.ReprNode.reprPos(frameValue, arg0Value_, inliningTarget__, INLINED_GET_CLASS, INLINED_GET_ATTR, INLINED_REPR, INLINED_CAST_TO_TRUFFLE_STRING, formatter_);
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-state_0 reprNeg */) {
                            SimpleTruffleStringFormatNode formatter_1 = formatter;
                            // Same check for the negative case; it reads the same shared formatter
                            // field under a separate local.
                            if (formatter_1 != null && arg0Value_.getCnt() < 0) {
                                Node inliningTarget__1 = this;
                                return RepeatBuiltins.ReprNode.reprNeg(frameValue, arg0Value_, inliningTarget__1, INLINED_GET_CLASS, INLINED_GET_ATTR, INLINED_REPR, INLINED_CAST_TO_TRUFFLE_STRING, formatter_1);
                            }
                        }
                    }
                }
                // Reached for non-`PRepeat` receivers or a sign not yet specialized; compiled code
                // is invalidated first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * The declared return type is narrower than `execute`'s `Object` because both repr
             * cases produce a `TruffleString`.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PRepeat) {
                    PRepeat arg0Value_ = (PRepeat) arg0Value;
                    Node inliningTarget__ = null;
                    if (arg0Value_.getCnt() >= 0) {
                        inliningTarget__ = this;
                        SimpleTruffleStringFormatNode formatter__shared = this.formatter;
                        SimpleTruffleStringFormatNode formatter_;
                        // Reuses a formatter already created by the other case, so at most one
                        // formatter ever joins the node tree for this node.
                        if (formatter__shared != null) {
                            formatter_ = formatter__shared;
                        } else {
                            formatter_ = (SimpleTruffleStringFormatNode) insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                            // A null formatter would look like the uninitialized cache, so it is
                            // refused outright.
                            if (formatter_ == null) {
                                throw new java.lang.IllegalStateException("A specialization returned a default value for a cached initializer. " + "Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // The field is written only if still null, keeping any formatter already
                        // published; the fence ensures the child is fully built before another
                        // thread can see it.
                        if (this.formatter == null) {
                            VarHandle.storeStoreFence();
                            this.formatter = formatter_;
                        }
                        // Set after the formatter is stored, so a fast-path hit with this bit also
                        // finds a non-null formatter in most cases; the fast path still checks for
                        // null.
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 reprPos */;
                        return RepeatBuiltins.ReprNode.reprPos(frameValue, arg0Value_, inliningTarget__, INLINED_GET_CLASS, INLINED_GET_ATTR, INLINED_REPR, INLINED_CAST_TO_TRUFFLE_STRING, formatter_);
                    }
                    Node inliningTarget__1 = null;
                    // Negative counts take the same steps as above, differing only in the bit
                    // recorded and the method called.
                    if (arg0Value_.getCnt() < 0) {
                        inliningTarget__1 = this;
                        SimpleTruffleStringFormatNode formatter_1_shared = this.formatter;
                        SimpleTruffleStringFormatNode formatter_1;
                        if (formatter_1_shared != null) {
                            formatter_1 = formatter_1_shared;
                        } else {
                            formatter_1 = (SimpleTruffleStringFormatNode) insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                            if (formatter_1 == null) {
                                throw new java.lang.IllegalStateException("A specialization returned a default value for a cached initializer. " + "Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Same publish-once rule as the non-negative case, so the two cases cannot
                        // overwrite each other's formatter.
                        if (this.formatter == null) {
                            VarHandle.storeStoreFence();
                            this.formatter = formatter_1;
                        }
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 reprNeg */;
                        return RepeatBuiltins.ReprNode.reprNeg(frameValue, arg0Value_, inliningTarget__1, INLINED_GET_CLASS, INLINED_GET_ATTR, INLINED_REPR, INLINED_CAST_TO_TRUFFLE_STRING, formatter_1);
                    }
                }
                // Only non-`PRepeat` receivers can get here, because the two count guards cover
                // every int value.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Lets the inlined helpers update their slices of `state_0_` atomically.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Lets the inlined repr node update `state_1_`, which it uses in full.
             */
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

            /**
             * The class lookup uses 12 bits of `state_0_` starting at bit 2, plus two reference
             * fields for its nested nodes.
             */
            private static final GetClassNode INLINED_GET_CLASS = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_UPDATER.subUpdater(2, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass_field2_", GetRegisteredClassNode.class)));

            /**
             * The attribute lookup uses the two bits 14 and 15 of `state_0_` plus its two
             * reference fields.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_UPDATER.subUpdater(14, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr_field2_", Node.class)));

            /**
             * The repr node needs more state than fits beside the others: all of `state_1_`, bit
             * 16 of `state_0_`, and nine reference fields, including one cached `Object`.
             */
            private static final PyObjectReprAsObjectNode INLINED_REPR = PyObjectReprAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsObjectNode.class, STATE_1_UPDATER.subUpdater(0, 32), STATE_0_UPDATER.subUpdater(16, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_field9_", DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_field10_", Node.class)));

            /**
             * The string cast uses seven bits of `state_0_` from bit 17, ending at bit 23 and
             * leaving bits 24 to 31 unused, plus three reference fields.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_UPDATER.subUpdater(17, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleString_field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleString_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleString_field3_", Node.class)));
        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();
    }
}
