/*
 * Supplies one shared factory that creates a self-specializing node and hands it out through
 * getFactories. The node has a single specialization, which needs its third argument to be an
 * Integer. On the first call, executeAndSpecialize creates and stores the two child helpers, sets
 * bit 0 of state_0_, and then delegates. Later calls with an Integer take the fast path in
 * executeWithoutClinic and pass all helpers straight to construct. Four inlined helpers keep their
 * state in reserved bit ranges of the shared state_0_ int.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.iterator.IteratorNodes;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CombinationsWithReplacementBuiltins.class)
@SuppressWarnings("unused")
public final class CombinationsWithReplacementBuiltinsFactory {

    /**
     * Returns a one-element list, because this node type has exactly one factory and it is a
     * singleton.
     */
    public static List<NodeFactory<CombinationsWithReplacementBuiltins.CombinationsWithReplacementNode>> getFactories() {
        return List.of(CombinationsWithReplacementNodeFactory.getInstance());
    }

    @GeneratedBy(CombinationsWithReplacementBuiltins.CombinationsWithReplacementNode.class)
    public static final class CombinationsWithReplacementNodeFactory implements NodeFactory<CombinationsWithReplacementBuiltins.CombinationsWithReplacementNode> {

        private CombinationsWithReplacementNodeFactory() {
        }

        @Override
        public CombinationsWithReplacementBuiltins.CombinationsWithReplacementNode createNode(Object... arguments) {
            // The node has no constructor parameters, so only an empty argument array is accepted;
            // any other length throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<CombinationsWithReplacementBuiltins.CombinationsWithReplacementNode> getNodeClass() {
            return CombinationsWithReplacementBuiltins.CombinationsWithReplacementNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries describe the node's three executed arguments, which reach
            // executeWithoutClinic as arg0Value, arg1Value and arg2Value.
            return List.of(Node.class,Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Holds a single empty signature, which matches the no-argument create method.
            return List.of(
                    List.of());
        }

        public static NodeFactory<CombinationsWithReplacementBuiltins.CombinationsWithReplacementNode> getInstance() {
            return COMBINATIONS_WITH_REPLACEMENT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Made eagerly, so getInstance always returns this same object.
         */
        private static final CombinationsWithReplacementNodeFactory COMBINATIONS_WITH_REPLACEMENT_NODE_FACTORY_INSTANCE = new CombinationsWithReplacementNodeFactory();

        @GeneratedBy(CombinationsWithReplacementBuiltins.CombinationsWithReplacementNode.class)
        public static final class CombinationsWithReplacementNodeGen extends CombinationsWithReplacementBuiltins.CombinationsWithReplacementNode {

            /**
             * Gives field-style access to state_0_, so the inlined helpers below can each read and
             * write their own slice of its bits.
             */
            private static final InlineSupport.StateField STATE_0_CombinationsWithReplacementNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Takes state bits 1 to 5, and keeps its child reference in isTypeNode__field1_
             * instead of its own node object.
             */
            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, STATE_0_CombinationsWithReplacementNode_UPDATER.subUpdater(1, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)));
            /**
             * Takes state bits 6 and 7; the next two helpers take bits 8 and 9, then bit 10, so no
             * range overlaps bit 0 or any other range.
             */
            private static final InlinedConditionProfile INLINED_WRONG_TYPE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_CombinationsWithReplacementNode_UPDATER.subUpdater(6, 2)));
            private static final InlinedConditionProfile INLINED_NEGATIVE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_CombinationsWithReplacementNode_UPDATER.subUpdater(8, 2)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CombinationsWithReplacementNode_UPDATER.subUpdater(10, 1)));

            /**
             * Bit 0 marks the construct specialization as active; the higher bits belong to the
             * inlined helpers. It is compilation-final, so compiled code treats its value as a
             * constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isTypeNode__field1_;
            /**
             * Stays null until the first specializing call sets it; the fast path checks this
             * before using it.
             */
            @Node.Child private IteratorNodes.ToArrayNode toArrayNode_;
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private CombinationsWithReplacementNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Example: state_0_ starts at 0, so the first call skips the fast path and
                // specializes; after that it is 1, and an Integer argument goes straight to
                // construct.
                int state_0 = state_0_;
                // A non-Integer third argument fails this test even after specialization. It then
                // reaches executeAndSpecialize, which throws for it.
                if ((state_0 & 0b1) != 0 /* is-active construct(VirtualFrame, Object, Object, Object, Node, IsTypeNode, ToArrayNode, InlinedConditionProfile, InlinedConditionProfile, GetInstanceShape, PRaiseNode) */ && arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    IteratorNodes.ToArrayNode toArrayNode__ = this.toArrayNode_;
                    if (toArrayNode__ != null) {
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                        if (getInstanceShape__ != null) {
                            // The node itself is passed as the inlining target, because the
                            // inlined helpers keep their state in this node's fields.
                            Node inliningTarget__ = this;
                            return CombinationsWithReplacementBuiltins.CombinationsWithReplacementNode.construct(frameValue, arg0Value, arg1Value, arg2Value_, inliningTarget__, INLINED_IS_TYPE_NODE_, toArrayNode__, INLINED_WRONG_TYPE_PROFILE_, INLINED_NEGATIVE_PROFILE_, getInstanceShape__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Drops any compiled code for this node and goes on in the interpreter, so the
                // state change made next is picked up when the node is compiled again.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Runs only in the interpreter. It makes the caches for the first matching call and
             * records bit 0, so later calls can use the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state = state_0_;
                Node inliningTarget__ = null;
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    inliningTarget__ = this;
                    // insert adopts the new helper as a child of this node before the child is
                    // used.
                    IteratorNodes.ToArrayNode toArrayNode__ = (IteratorNodes.ToArrayNode) insert(IteratorNodesFactory.ToArrayNodeGen.create());
                    Objects.requireNonNull(toArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the writes that build the child before the write that publishes it,
                    // so a reader of the field never sees a half-built node.
                    VarHandle.storeStoreFence();
                    this.toArrayNode_ = toArrayNode__;
                    TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                    Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getInstanceShape_ = getInstanceShape__;
                    // State is written only after both child fields are set, and the fast path
                    // also checks both children for null.
                    state = state | 0b1 /* add-active construct(VirtualFrame, Object, Object, Object, Node, IsTypeNode, ToArrayNode, InlinedConditionProfile, InlinedConditionProfile, GetInstanceShape, PRaiseNode) */;
                    state_0_ = state;
                    return CombinationsWithReplacementBuiltins.CombinationsWithReplacementNode.construct(frameValue, arg0Value, arg1Value, arg2Value_, inliningTarget__, INLINED_IS_TYPE_NODE_, toArrayNode__, INLINED_WRONG_TYPE_PROFILE_, INLINED_NEGATIVE_PROFILE_, getInstanceShape__, INLINED_RAISE_NODE_);
                }
                // The only specialization needs an Integer third argument, so any other type ends
                // in this exception, which carries all three argument values.
                throw new UnsupportedSpecializationException(this, null, new Object[] { arg0Value, arg1Value, arg2Value});
            }
        }

        /**
         * Never returns null, which lets callers keep the result in caches that must not hold a
         * default value.
         */
        @NeverDefault
        public static CombinationsWithReplacementBuiltins.CombinationsWithReplacementNode create() {
            return new CombinationsWithReplacementNodeGen();
        }

    }
}
