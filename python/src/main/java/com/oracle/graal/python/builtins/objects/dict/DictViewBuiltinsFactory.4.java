/*
 * Holds the node classes behind dict-view operations: a membership check that tests elements of
 * one object against another, and a rich-comparison helper for a dict view and a second operand.
 * Each node starts with no active path, and its first call goes through executeAndSpecialize. That
 * method drops to the interpreter, installs any child node it needs, records the path as a bit in
 * state_0_, and then runs it. Later calls test those bits in execute and go straight to doIt or
 * wrongTypes. Inlined helper nodes keep no objects of their own; their state lives in bit ranges
 * of the int state fields and in reference fields of the node that holds them.
 */
package com.oracle.graal.python.builtins.objects.dict;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PySequenceContainsNode;
import com.oracle.graal.python.lib.PySequenceContainsNodeGen;
import com.oracle.graal.python.lib.PySequenceIterSearchNode;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(DictViewBuiltins.class)
public final class DictViewBuiltinsFactory {

    @GeneratedBy(DictViewBuiltins.ContainedInNode.class)
    protected static final class ContainedInNodeGen extends DictViewBuiltins.ContainedInNode {

        /**
         * The updaters give inlined helpers access to slices of state_0_, state_1_ and state_2_,
         * so several helpers can share one int without overlapping.
         */
        private static final InlineSupport.StateField STATE_0_ContainedInNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InlineSupport.StateField STATE_1_ContainedInNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final InlineSupport.StateField STATE_2_ContainedInNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
        /**
         * The loop profile keeps its counters in the long and int fields named here, not in the
         * state ints, so it takes no state bits.
         */
        private static final InlinedLoopConditionProfile INLINED_LOOP_CONDITION_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(MethodHandles.lookup(), "loopConditionProfile__field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "loopConditionProfile__field1_")));
        /**
         * subUpdater(1, 2) hands the iterator node bits 1 and 2 of state_0_, leaving bit 0 free
         * for this node's own isTrueNode flag.
         */
        private static final PyObjectGetIter INLINED_GET_ITER_NODE_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_ContainedInNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterNode__field1_", Node.class)));
        /**
         * The next-item node gets 24 bits of state_0_ starting at bit 3 (bits 3 to 26) and 17 more
         * bits of state_1_ starting at 0, because it needs more than one int can spare. It also
         * keeps ten child or cached references in the nextNode fields below.
         */
        private static final PyIterNextNode INLINED_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, STATE_0_ContainedInNode_UPDATER.subUpdater(3, 24), STATE_1_ContainedInNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)));
        /**
         * The containment helper gets the low 27 bits of state_2_ and eight reference fields, so
         * its state never overlaps that of the iterator or next-item helpers.
         */
        private static final PySequenceContainsNode INLINED_CONTAINS_NODE_ = PySequenceContainsNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceContainsNode.class, STATE_2_ContainedInNode_UPDATER.subUpdater(0, 27), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field3_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field8_", PySequenceIterSearchNode.class)));

        /**
         * Bit 0 is set once isTrueNode_ is installed; the other bits belong to the inlined helpers
         * and must not be overwritten by this class.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
        /**
         * Set once, in executeAndSpecialize, and reused on every later call.
         */
        @Child private PyObjectIsTrueNode isTrueNode_;

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long loopConditionProfile__field0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int loopConditionProfile__field1_;

        @Child @InlineSupport.UnsafeAccessedField private Node getIterNode__field1_;

        @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field3_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nextNode__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field7_;
        @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field9_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field10_;
        @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode nextNode__field11_;

        @Child @InlineSupport.UnsafeAccessedField private Node containsNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode containsNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object containsNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node containsNode__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node containsNode__field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node containsNode__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node containsNode__field7_;
        @Child @InlineSupport.UnsafeAccessedField private PySequenceIterSearchNode containsNode__field8_;

        /**
         * The flag is handed unchanged to the parent class; the create factory below is the only
         * way to build this node.
         */
        private ContainedInNodeGen(boolean checkAll) {
            super(checkAll);
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public boolean execute(VirtualFrame frameValue,Object arg0Value,Object arg1Value) {
            int state_0 = state_0_;
            // The fast path needs both the active bit and a non-null child before it can skip
            // specialization.
            if ((state_0 & 0b1) != 0 /* is-active isTrueNode */) {
                PyObjectIsTrueNode isTrueNode__ = this.isTrueNode_;
                if (isTrueNode__ != null) {
                    // The inlined helpers read and write their state through this node's fields,
                    // so this node itself serves as their inlining target.
                    Node inliningTarget__ = this;
                    return doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_LOOP_CONDITION_PROFILE_, INLINED_GET_ITER_NODE_, INLINED_NEXT_NODE_, INLINED_CONTAINS_NODE_, isTrueNode__);
                }
            }
            // On the first call, or whenever the fast path cannot be used, control reaches this
            // point.
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        private boolean executeAndSpecialize(VirtualFrame frameValue, Object arg0Value,
                        Object arg1Value) {
            // Installing a child and changing state_0_ makes any compiled code for this node
            // invalid, so the call first moves back to the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // insert adopts the new node as a child of this one, so it joins this node's tree
            // before it is used.
            PyObjectIsTrueNode isTrueNode__ = this.insert(PyObjectIsTrueNode.create());
            Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence makes sure the child's own writes happen before the reference is
            // published. Another thread that reads isTrueNode_ without a lock then never sees a
            // half-built node.
            VarHandle.storeStoreFence();
            this.isTrueNode_ = isTrueNode__;
            // The bit is set only after the child field is stored. A thread that sees the bit
            // therefore also finds the child in place.
            state_0 = state_0 | 0b1 /* add-active isTrueNode */;
            state_0_ = state_0;
            return doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_LOOP_CONDITION_PROFILE_, INLINED_GET_ITER_NODE_, INLINED_NEXT_NODE_, INLINED_CONTAINS_NODE_, isTrueNode__);
        }

        /**
         * Each call returns a fresh node that carries the given flag.
         */
        @NeverDefault
        public static DictViewBuiltins.ContainedInNode create(boolean checkAll) {
            return new ContainedInNodeGen(checkAll);
        }

    }

    /**
     * A factory for the comparison helper. Its createNode only accepts an empty argument list and
     * builds a new node each time.
     */
    @GeneratedBy(DictViewBuiltins.DictViewRichcompareHelperNode.class)
    static final class DictViewRichcompareHelperNodeFactory implements NodeFactory<DictViewBuiltins.DictViewRichcompareHelperNode> {

        /**
         * A single shared instance is enough because the factory holds no per-node state.
         */
        private static final DictViewRichcompareHelperNodeFactory DICT_VIEW_RICHCOMPARE_HELPER_NODE_FACTORY_INSTANCE = new DictViewRichcompareHelperNodeFactory();

        private DictViewRichcompareHelperNodeFactory() {
        }

        @Override
        public Class<DictViewBuiltins.DictViewRichcompareHelperNode> getNodeClass() {
            return DictViewBuiltins.DictViewRichcompareHelperNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The node is executed with three operands, each given here as a plain Node.
            return List.of(
                        Node.class,
                        Node.class,
                        Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // There is only one construction signature, and it takes no arguments, which matches
            // createNode below.
            return List.of(
                    List.of()
            );
        }

        @Override
        public DictViewBuiltins.DictViewRichcompareHelperNode createNode(Object... arguments) {
            // Any non-empty argument array is refused, because the single signature takes none.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<DictViewBuiltins.DictViewRichcompareHelperNode> getInstance() {
            return DICT_VIEW_RICHCOMPARE_HELPER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DictViewBuiltins.DictViewRichcompareHelperNode create() {
            return new DictViewRichcompareHelperNodeGen();
        }

        @GeneratedBy(DictViewBuiltins.DictViewRichcompareHelperNode.class)
        static final class DictViewRichcompareHelperNodeGen extends DictViewBuiltins.DictViewRichcompareHelperNode {

            /**
             * The bits of state_0_ are laid out as follows. Bit 0 marks the "it" path and bit 1
             * the "wrong" path. Bits 2-3, 4-5 and 6-7 hold the set, length-check and reverse
             * condition profiles. Bits 8-12 hold the self length node and bits 13-17 the other
             * length node.
             */
            private static final InlineSupport.StateField STATE_0_DictViewRichcompareHelperNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedConditionProfile INLINED_IT_IS_SET_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_DictViewRichcompareHelperNode_UPDATER.subUpdater(2, 2)));
            private static final InlinedConditionProfile INLINED_IT_LEN_CHECK_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_DictViewRichcompareHelperNode_UPDATER.subUpdater(4, 2)));
            private static final InlinedConditionProfile INLINED_IT_REVERSE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_DictViewRichcompareHelperNode_UPDATER.subUpdater(6, 2)));
            /**
             * Each of the two length helpers also keeps two child fields, whose names start with
             * it_selfLenNode and it_otherLenNode.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_IT_SELF_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, STATE_0_DictViewRichcompareHelperNode_UPDATER.subUpdater(8, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_selfLenNode__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_selfLenNode__field2_", Node.class)));
            private static final HashingStorageNodes.HashingStorageLen INLINED_IT_OTHER_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, STATE_0_DictViewRichcompareHelperNode_UPDATER.subUpdater(13, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_otherLenNode__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_otherLenNode__field2_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The containment node used by the "it" path. It is installed on the first call where
             * both operands fit that path.
             */
            @Child private DictViewBuiltins.ContainedInNode it_allContained_;

            @Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode it_selfLenNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node it_selfLenNode__field2_;

            @Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode it_otherLenNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node it_otherLenNode__field2_;

            private DictViewRichcompareHelperNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,Object arg0Value,Object arg1Value,RichCmpOp arg2Value) {
                int state_0 = state_0_;
                // When both low bits are zero, no path is active yet, and both checks are skipped.
                if ((state_0 & 0b11) != 0 /* is-active it, wrong */) {
                    // The "it" path runs only when the first operand is a PDictView and
                    // isDictViewOrSet accepts the second.
                    if ((state_0 & 0b1) != 0 /* is-active it */ && arg0Value instanceof PDictView) {
                        PDictView arg0Value_ = (PDictView) arg0Value;
                        DictViewBuiltins.ContainedInNode allContained__ = this.it_allContained_;
                        if (allContained__ != null) {
                            if (isDictViewOrSet(arg1Value)) {
                                Node inliningTarget__ = this;
                                return doIt(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_IT_IS_SET_PROFILE_, INLINED_IT_LEN_CHECK_PROFILE_, INLINED_IT_REVERSE_PROFILE_, INLINED_IT_SELF_LEN_NODE_, INLINED_IT_OTHER_LEN_NODE_, allContained__);
                            }
                        }
                    }
                    // Operands that did not take the "it" path fall through to here. They reach
                    // wrongTypes only if that path is already active and the guard allows it.
                    if ((state_0 & 0b10) != 0 /* is-active wrong */) {
                        if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value)) {
                            return wrongTypes(arg0Value, arg1Value, arg2Value);
                        }
                    }
                }
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Returns false in one case only: the "it" path is not active yet, but the operands
             * would fit it. For example, suppose state_0 is 0b10, with a PDictView and a set as
             * operands. The guard returns false, so execute falls through to executeAndSpecialize,
             * which activates "it". Without this check, wrongTypes would handle those operands for
             * good.
             */
            private boolean fallbackGuard_(int state_0, Object dictView, Object otherView,
                            RichCmpOp op) {
                if (((state_0 & 0b1)) == 0 /* is-not-active it */ && (dictView instanceof PDictView) && (isDictViewOrSet(otherView))) {
                    return false;
                }
                return true;
            }

            /**
             * This method decides the path in the same order as execute, checking "it" before
             * "wrong". Each path it picks stays active for every later call.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object dictView,
                            Object otherView, RichCmpOp op) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // A failed check on either operand sends the call to the wrongTypes block below.
                if (dictView instanceof PDictView) {
                    PDictView arg0Value_ = (PDictView) dictView;
                    if (isDictViewOrSet(otherView)) {
                        inliningTarget__ = this;
                        // The child is installed before bit 0 is set, and the fence orders the two
                        // writes, just as in ContainedInNodeGen.
                        DictViewBuiltins.ContainedInNode allContained__ = this.insert(DictViewBuiltins.ContainedInNode.create());
                        Objects.requireNonNull(allContained__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                        + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.it_allContained_ = allContained__;
                        state_0 = state_0 | 0b1 /* add-active it */;
                        state_0_ = state_0;
                        return doIt(frameValue, arg0Value_, otherView, op, inliningTarget__, INLINED_IT_IS_SET_PROFILE_, INLINED_IT_LEN_CHECK_PROFILE_, INLINED_IT_REVERSE_PROFILE_, INLINED_IT_SELF_LEN_NODE_, INLINED_IT_OTHER_LEN_NODE_, allContained__);
                    }
                }
                {
                    // Setting this bit leaves any earlier bit 0 in place, so both paths can be
                    // active at once, and execute still tries "it" first.
                    state_0 = state_0 | 0b10 /* add-active wrong */;
                    state_0_ = state_0;
                    return wrongTypes(dictView, otherView, op);
                }
            }

        }
    }

}
