/*
 * Creates the Truffle nodes behind three pairwise builtins: one that builds a PPairwise object
 * from two arguments, one for iter and one for next. Each builtin has a singleton NodeFactory that
 * reports the node class and argument shape and creates nodes only when given no arguments. Each
 * node with choices keeps an int bitmask, state_0_, that records which paths are active. The first
 * call, or any call that no active path fits, goes through executeAndSpecialize, which sets the
 * bits; later calls go straight to the path they select. getFactories hands out the three
 * factories together.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNextFactory;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(PairwiseBuiltins.class)
@SuppressWarnings("unused")
public final class PairwiseBuiltinsFactory {

    /**
     * 
     * @see PairwiseBuiltins.PairwaiseNode
     */
    @GeneratedBy(PairwiseBuiltins.PairwaiseNode.class)
    public static final class PairwaiseNodeFactory implements NodeFactory<PairwiseBuiltins.PairwaiseNode> {

        /**
         * Built once when the class loads; getInstance always returns this object, so every caller
         * shares one factory.
         */
        private static final PairwaiseNodeFactory PAIRWAISE_NODE_FACTORY_INSTANCE = new PairwaiseNodeFactory();

        @GeneratedBy(PairwiseBuiltins.PairwaiseNode.class)
        public static final class PairwaiseNodeGen extends PairwiseBuiltins.PairwaiseNode {

            /**
             * Shares state_0_ between this node and its inlined helpers: bit 0 is this node's own
             * construct flag, subUpdater(1, 2) gives getIter bits 1-2, subUpdater(3, 5) gives
             * isTypeNode bits 3-7 and subUpdater(8, 1) gives the raise node bit 8, so the ranges
             * never overlap.
             */
            private static final InlineSupport.StateField STATE_0_PairwaiseNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * One static helper serves every node instance; per-node data lives in this node's
             * state bits and in getIter__field1_, which is reached through the lookup rather than
             * through a field of the helper.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_PairwaiseNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));

            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, STATE_0_PairwaiseNode_UPDATER.subUpdater(3, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)));

            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PairwaiseNode_UPDATER.subUpdater(8, 1)));

            /**
             * CompilationFinal makes compiled code treat the bits as constants, so any change must
             * be preceded by invalidation, as in execute before it calls executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Child slots owned by the inlined getIter and isType helpers, reached only through
             * the ReferenceFields named above.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node isTypeNode__field1_;

            /**
             * Not inlined: created on the first call and then reused for every later call on this
             * node.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private PairwaiseNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Reads the volatile-free field once so the flag test and the call below both see
                // the same value.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active construct(VirtualFrame, Object, Object, Node, PyObjectGetIter, IsTypeNode, GetInstanceShape, PRaiseNode) */) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    // The flag alone is not trusted: a null child also sends the call to the slow
                    // path rather than passing null into construct.
                    if (getInstanceShape__ != null) {
                        Node inliningTarget__ = this;
                        return construct(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
                    }
                }
                // Leaving compiled code here is required because the slow path writes state_0_,
                // which compiled code holds as a constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private PPairwise executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new child into this node's tree before it is stored in the
                // field.
                TypeNodes.GetInstanceShape getInstanceShape__ = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // Stops a null from ever becoming the cached child, since the fast path reads null
                // as "not yet set up".
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the child write before the state write, so a thread that sees bit 0 set
                // also sees the stored child.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // Sets bit 0 only after the child is in place; running this again just sets the
                // same bit.
                state_0 = state_0 | 0b1 /* add-active construct(VirtualFrame, Object, Object, Node, PyObjectGetIter, IsTypeNode, GetInstanceShape, PRaiseNode) */;
                state_0_ = state_0;
                return construct(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
            }

        }

        private PairwaiseNodeFactory() {
        }

        @Override
        public Class<PairwiseBuiltins.PairwaiseNode> getNodeClass() {
            return PairwiseBuiltins.PairwaiseNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries because execute takes two argument values besides the frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no parameters, matching createNode, which accepts only an
            // empty argument list.
            return List.of(List.of());
        }

        @Override
        public PairwiseBuiltins.PairwaiseNode createNode(Object... arguments) {
            // Only an empty argument list is valid; for example createNode(x) with one argument
            // throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PairwiseBuiltins.PairwaiseNode> getInstance() {
            return PAIRWAISE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PairwiseBuiltins.PairwaiseNode create() {
            return new PairwaiseNodeGen();
        }

    }

    /**
     * 
     * @see PairwiseBuiltins.IterNode
     */
    @GeneratedBy(PairwiseBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<PairwiseBuiltins.IterNode> {

        /**
         * Shared singleton returned by getInstance.
         */
        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        @GeneratedBy(PairwiseBuiltins.IterNode.class)
        public static final class IterNodeGen extends PairwiseBuiltins.IterNode {

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // No state is kept here: each call checks the type again, and only a PPairwise
                // reaches iter.
                if ((arg0Value) instanceof PPairwise) {
                    PPairwise arg0Value_ = (PPairwise) (arg0Value);
                    return iter(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Any other receiver ends here, with the offending value passed along in the
                // exception.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }

        private IterNodeFactory() {
        }

        @Override
        public Class<PairwiseBuiltins.IterNode> getNodeClass() {
            return PairwiseBuiltins.IterNode.class;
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
        public PairwiseBuiltins.IterNode createNode(Object... arguments) {
            // As for the construct node, any argument makes creation fail.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PairwiseBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PairwiseBuiltins.IterNode create() {
            return new IterNodeGen();
        }

    }

    /**
     * 
     * @see PairwiseBuiltins.NextNode
     */
    @GeneratedBy(PairwiseBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<PairwiseBuiltins.NextNode> {

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        @GeneratedBy(PairwiseBuiltins.NextNode.class)
        public static final class NextNodeGen extends PairwiseBuiltins.NextNode {

            /**
             * Bit layout for this node: bits 0-1 are its own two paths, subUpdater(2, 20) gives
             * the slot lookup bits 2-21 and subUpdater(22, 4) gives the iter-next call bits 22-25.
             */
            private static final InlineSupport.StateField STATE_0_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            private static final TpSlots.GetObjectSlotsNode INLINED_NEXT0_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, STATE_0_NextNode_UPDATER.subUpdater(2, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next0_getSlots__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next0_getSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next0_getSlots__field3_", Object.class)));

            private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_NEXT0_CALL_ITER_NEXT_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class, STATE_0_NextNode_UPDATER.subUpdater(22, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next0_callIterNext__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next0_callIterNext__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next0_callIterNext__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next0_callIterNext__field4_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Child @InlineSupport.UnsafeAccessedField private Node next0_getSlots__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode next0_getSlots__field2_;
            /**
             * Object value held by the slot lookup helper; CompilationFinal, so compiled code
             * folds it in and any change must first invalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object next0_getSlots__field3_;
            /**
             * Four child slots owned by the inlined iter-next call helper.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node next0_callIterNext__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node next0_callIterNext__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node next0_callIterNext__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node next0_callIterNext__field4_;

            private NextNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // 0b11 tests whether either path has ever been enabled; with no bit set the call
                // drops straight to the slow path.
                if ((state_0 & 0b11) != 0 /* is-active */) {
                    if ((arg0Value) instanceof PPairwise) {
                        PPairwise arg0Value_ = (PPairwise) (arg0Value);
                        // The path is picked by getIterable: non-null uses slot lookup and the
                        // iter-next call; null uses the one-argument next. For example, if the
                        // first call has a non-null iterable, state becomes 0b01. A later call
                        // with null misses here, the slow path adds 0b10, and from then on both
                        // checks can match.
                        if ((state_0 & 0b1) != 0 /* is-active next(VirtualFrame, PPairwise, Node, GetObjectSlotsNode, CallSlotTpIterNextNode, PythonLanguage) */ && arg0Value_.getIterable() != null) {
                            Node inliningTarget__ = this;
                            // The language object is fetched from this node on each call rather
                            // than cached in a field.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return next(frameValue, arg0Value_, inliningTarget__, INLINED_NEXT0_GET_SLOTS_, INLINED_NEXT0_CALL_ITER_NEXT_, language__);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active next(PPairwise) */ && arg0Value_.getIterable() == null) {
                            return next(arg0Value_);
                        }
                    }
                }
                // Reached for a non-PPairwise argument or for an iterable case whose bit is not
                // yet set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((arg0Value) instanceof PPairwise) {
                    PPairwise arg0Value_ = (PPairwise) (arg0Value);
                    PythonLanguage language__ = null;
                    Node inliningTarget__ = null;
                    // The two tests are exact opposites, so every PPairwise takes one branch and
                    // marks it active before returning.
                    if (arg0Value_.getIterable() != null) {
                        inliningTarget__ = this;
                        language__ = PythonLanguage.get(this);
                        state_0 = state_0 | 0b1 /* add-active next(VirtualFrame, PPairwise, Node, GetObjectSlotsNode, CallSlotTpIterNextNode, PythonLanguage) */;
                        state_0_ = state_0;
                        return next(frameValue, arg0Value_, inliningTarget__, INLINED_NEXT0_GET_SLOTS_, INLINED_NEXT0_CALL_ITER_NEXT_, language__);
                    }
                    if (arg0Value_.getIterable() == null) {
                        state_0 = state_0 | 0b10 /* add-active next(PPairwise) */;
                        state_0_ = state_0;
                        return next(arg0Value_);
                    }
                }
                // Only values that are not PPairwise reach this throw.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

        private NextNodeFactory() {
        }

        @Override
        public Class<PairwiseBuiltins.NextNode> getNodeClass() {
            return PairwiseBuiltins.NextNode.class;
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
        public PairwiseBuiltins.NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PairwiseBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PairwiseBuiltins.NextNode create() {
            return new NextNodeGen();
        }

    }

    /**
     * Lists the three factories in a fixed order: construct, iter, next.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(PairwaiseNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance());
    }
}
