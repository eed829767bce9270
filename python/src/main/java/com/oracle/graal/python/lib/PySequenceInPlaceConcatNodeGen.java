/*
 * Provides two ready-made implementations of PySequenceInPlaceConcatNode, and both pass their two
 * operands straight to the static PySequenceInPlaceConcatNode.doIt together with the helper nodes
 * it needs. One is a single shared uncached instance that supplies each helper's uncached
 * singleton. The other is an inlined variant that owns no state itself. It packs every helper's
 * specialization bits into four state words and thirty reference slots that live in the fields of
 * the node that embeds it. The host node is handed to execute as the Node argument.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFuncFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

@GeneratedBy(PySequenceInPlaceConcatNode.class)
public final class PySequenceInPlaceConcatNodeGen {

    /**
     * Single instance shared by every caller of getUncached; it has no fields, so sharing it
     * carries no per-call state.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Gives callers the uncached variant for use where no node tree is available, such as slow
     * paths.
     */
    @NeverDefault
    public static PySequenceInPlaceConcatNode getUncached() {
        return UNCACHED;
    }

    /**
     * Builds an inlined node whose storage is described by target, which must list four state
     * fields of 32, 25, 23 and 28 bits, then thirty reference fields, in exactly this order. The
     * constructor reads them by index 0 to 33, so reordering the annotations breaks the mapping.
     */
    @NeverDefault
    public static PySequenceInPlaceConcatNode inline(@RequiredField(bits = 32, value = StateField.class) @RequiredField(bits = 25, value = StateField.class) @RequiredField(bits = 23, value = StateField.class) @RequiredField(bits = 28, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = InteropLibrary.class, value = ReferenceField.class) @RequiredField(type = IsSubtypeNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Holds only accessors into the host node's fields, so one instance can serve many hosts;
     * DenyReplace and UnadoptableNode keep it from being adopted into or replaced within a tree.
     */
    @GeneratedBy(PySequenceInPlaceConcatNode.class)
    @DenyReplace
    private static final class Inlined extends PySequenceInPlaceConcatNode implements UnadoptableNode {

        /**
         * state_0_ bits: 0-11 getVClass_, 12-19 getVSlots_, 20-27 getWSlots_, 28 raiseNode_, 29
         * hasInplaceConcat_, 30 hasConcat_, 31 hasNbAddSlot_, giving 12+8+8+1+1+1+1 = 32.
         */
        private final StateField state_0_;
        /**
         * state_1_ bits: 0-11 getWClass_, 12-17 pySeqCheckV_, 18-23 pySeqCheckW_, 24
         * hasNbAddResult_, giving 12+6+6+1 = 25.
         */
        private final StateField state_1_;
        /**
         * state_2_ bits: 0-11 first state of callBinaryIOp1Node_, 12-22 callBinarySlotNode_,
         * giving 12+11 = 23.
         */
        private final StateField state_2_;
        /**
         * state_3_ holds the 28-bit second state word of callBinaryIOp1Node_ on its own, since it
         * does not fit beside the others.
         */
        private final StateField state_3_;
        /**
         * Reference slots that the inlined helpers below use for their cached children and values;
         * each name prefix tells which helper owns the slot.
         */
        private final ReferenceField<Node> getVClass__field1_;
        private final ReferenceField<GetRegisteredClassNode> getVClass__field2_;
        private final ReferenceField<Object> getVSlots__field1_;
        private final ReferenceField<Object> getWSlots__field1_;
        private final ReferenceField<Node> getWClass__field1_;
        private final ReferenceField<GetRegisteredClassNode> getWClass__field2_;
        private final ReferenceField<Node> pySeqCheckV__field1_;
        private final ReferenceField<Node> pySeqCheckW__field1_;
        private final ReferenceField<Node> callBinaryIOp1Node__field2_;
        private final ReferenceField<Node> callBinaryIOp1Node__field3_;
        private final ReferenceField<Node> callBinaryIOp1Node__field4_;
        private final ReferenceField<CallNode> callBinaryIOp1Node__field5_;
        private final ReferenceField<Node> callBinaryIOp1Node__field6_;
        private final ReferenceField<Node> callBinaryIOp1Node__field7_;
        private final ReferenceField<InteropLibrary> callBinaryIOp1Node__field8_;
        private final ReferenceField<IsSubtypeNode> callBinaryIOp1Node__field9_;
        private final ReferenceField<Node> callBinaryIOp1Node__field10_;
        private final ReferenceField<Node> callBinaryIOp1Node__field11_;
        private final ReferenceField<Node> callBinaryIOp1Node__field12_;
        private final ReferenceField<Node> callBinaryIOp1Node__field13_;
        private final ReferenceField<Node> callBinaryIOp1Node__field14_;
        private final ReferenceField<Node> callBinaryIOp1Node__field15_;
        private final ReferenceField<Node> callBinaryIOp1Node__field16_;
        private final ReferenceField<Node> callBinaryIOp1Node__field17_;
        private final ReferenceField<Node> callBinarySlotNode__field1_;
        private final ReferenceField<Node> callBinarySlotNode__field2_;
        private final ReferenceField<Node> callBinarySlotNode__field3_;
        private final ReferenceField<CallNode> callBinarySlotNode__field4_;
        private final ReferenceField<Node> callBinarySlotNode__field5_;
        private final ReferenceField<Node> callBinarySlotNode__field6_;
        /**
         * Inlined helper nodes, each working on its own slice of the state words and reference
         * slots above; the V and W pairs are separate instances so each operand keeps its own
         * profile.
         */
        private final GetClassNode getVClass_;
        private final TpSlots.GetCachedTpSlotsNode getVSlots_;
        private final TpSlots.GetCachedTpSlotsNode getWSlots_;
        private final GetClassNode getWClass_;
        private final PySequenceCheckNode pySeqCheckV_;
        private final PySequenceCheckNode pySeqCheckW_;
        private final CallBinaryIOp1Node callBinaryIOp1Node_;
        private final InlinedBranchProfile hasInplaceConcat_;
        private final InlinedBranchProfile hasConcat_;
        private final InlinedBranchProfile hasNbAddSlot_;
        private final InlinedBranchProfile hasNbAddResult_;
        private final TpSlotBinaryFunc.CallSlotBinaryFuncNode callBinarySlotNode_;
        private final PRaiseNode raiseNode_;

        /**
         * Binds every field to a fixed index of target, then carves the state words into
         * sub-ranges for the helpers; the ranges must not overlap, or one helper's specialization
         * would corrupt another's.
         */
        private Inlined(InlineTarget target) {
            // Guards against being given storage that belongs to an unrelated node class.
            assert target.getTargetClass().isAssignableFrom(PySequenceInPlaceConcatNode.class);
            // Index 0 to 3 are the state words, each taken with the bit width declared in inline.
            this.state_0_ = target.getState(0, 32);
            this.state_1_ = target.getState(1, 25);
            this.state_2_ = target.getState(2, 23);
            this.state_3_ = target.getState(3, 28);
            // Indices 4 to 33 follow the order of the RequiredField annotations after the four
            // state fields.
            this.getVClass__field1_ = target.getReference(4, Node.class);
            this.getVClass__field2_ = target.getReference(5, GetRegisteredClassNode.class);
            this.getVSlots__field1_ = target.getReference(6, Object.class);
            this.getWSlots__field1_ = target.getReference(7, Object.class);
            this.getWClass__field1_ = target.getReference(8, Node.class);
            this.getWClass__field2_ = target.getReference(9, GetRegisteredClassNode.class);
            this.pySeqCheckV__field1_ = target.getReference(10, Node.class);
            this.pySeqCheckW__field1_ = target.getReference(11, Node.class);
            this.callBinaryIOp1Node__field2_ = target.getReference(12, Node.class);
            this.callBinaryIOp1Node__field3_ = target.getReference(13, Node.class);
            this.callBinaryIOp1Node__field4_ = target.getReference(14, Node.class);
            this.callBinaryIOp1Node__field5_ = target.getReference(15, CallNode.class);
            this.callBinaryIOp1Node__field6_ = target.getReference(16, Node.class);
            this.callBinaryIOp1Node__field7_ = target.getReference(17, Node.class);
            this.callBinaryIOp1Node__field8_ = target.getReference(18, InteropLibrary.class);
            this.callBinaryIOp1Node__field9_ = target.getReference(19, IsSubtypeNode.class);
            this.callBinaryIOp1Node__field10_ = target.getReference(20, Node.class);
            this.callBinaryIOp1Node__field11_ = target.getReference(21, Node.class);
            this.callBinaryIOp1Node__field12_ = target.getReference(22, Node.class);
            this.callBinaryIOp1Node__field13_ = target.getReference(23, Node.class);
            this.callBinaryIOp1Node__field14_ = target.getReference(24, Node.class);
            this.callBinaryIOp1Node__field15_ = target.getReference(25, Node.class);
            this.callBinaryIOp1Node__field16_ = target.getReference(26, Node.class);
            this.callBinaryIOp1Node__field17_ = target.getReference(27, Node.class);
            this.callBinarySlotNode__field1_ = target.getReference(28, Node.class);
            this.callBinarySlotNode__field2_ = target.getReference(29, Node.class);
            this.callBinarySlotNode__field3_ = target.getReference(30, Node.class);
            this.callBinarySlotNode__field4_ = target.getReference(31, CallNode.class);
            this.callBinarySlotNode__field5_ = target.getReference(32, Node.class);
            this.callBinarySlotNode__field6_ = target.getReference(33, Node.class);
            // Operand V's class lookup takes 12 bits from offset 0 of state_0_ plus two reference
            // slots.
            this.getVClass_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(0, 12), getVClass__field1_, getVClass__field2_));
            this.getVSlots_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, state_0_.subUpdater(12, 8), getVSlots__field1_));
            this.getWSlots_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, state_0_.subUpdater(20, 8), getWSlots__field1_));
            // Operand W's class lookup mirrors V's but lives in state_1_, because state_0_ has no
            // 12 free bits left.
            this.getWClass_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_1_.subUpdater(0, 12), getWClass__field1_, getWClass__field2_));
            this.pySeqCheckV_ = PySequenceCheckNodeGen.inline(InlineTarget.create(PySequenceCheckNode.class, state_1_.subUpdater(12, 6), pySeqCheckV__field1_));
            this.pySeqCheckW_ = PySequenceCheckNodeGen.inline(InlineTarget.create(PySequenceCheckNode.class, state_1_.subUpdater(18, 6), pySeqCheckW__field1_));
            // This helper spans two state words, 12 bits of state_2_ and all 28 of state_3_, and
            // takes sixteen reference slots (field2 to field17).
            this.callBinaryIOp1Node_ = CallBinaryIOp1NodeGen.inline(InlineTarget.create(CallBinaryIOp1Node.class, state_2_.subUpdater(0, 12), state_3_.subUpdater(0, 28), callBinaryIOp1Node__field2_, callBinaryIOp1Node__field3_, callBinaryIOp1Node__field4_, callBinaryIOp1Node__field5_, callBinaryIOp1Node__field6_, callBinaryIOp1Node__field7_, callBinaryIOp1Node__field8_, callBinaryIOp1Node__field9_, callBinaryIOp1Node__field10_, callBinaryIOp1Node__field11_, callBinaryIOp1Node__field12_, callBinaryIOp1Node__field13_, callBinaryIOp1Node__field14_, callBinaryIOp1Node__field15_, callBinaryIOp1Node__field16_, callBinaryIOp1Node__field17_));
            // Each branch profile needs a single bit to record that its branch has run at least
            // once.
            this.hasInplaceConcat_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(29, 1)));
            this.hasConcat_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(30, 1)));
            this.hasNbAddSlot_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(31, 1)));
            // Placed at bit 24 of state_1_, since all 32 bits of state_0_ are already in use.
            this.hasNbAddResult_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_1_.subUpdater(24, 1)));
            // Uses bits 12 to 22 of state_2_, right after callBinaryIOp1Node_'s first word, and
            // six reference slots.
            this.callBinarySlotNode_ = TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen.inline(InlineTarget.create(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class, state_2_.subUpdater(12, 11), callBinarySlotNode__field1_, callBinarySlotNode__field2_, callBinarySlotNode__field3_, callBinarySlotNode__field4_, callBinarySlotNode__field5_, callBinarySlotNode__field6_));
            // The raise helper uses the one bit at offset 28 of state_0_, between the W slots
            // range and the profiles.
            this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(28, 1)));
        }

        /**
         * arg0Value is the host node whose fields hold this node's state; every helper reads and
         * writes through it.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, Object arg2Value) {
            // Checks, when assertions are on, that each state and reference field passed here
            // really belongs to arg0Value's class. This catches a host that passed the wrong node.
            assert InlineSupport.validate(arg0Value, state_0_, getVClass__field1_, getVClass__field2_, state_0_, getVSlots__field1_, state_0_, getWSlots__field1_, state_1_, getWClass__field1_, getWClass__field2_, state_1_, pySeqCheckV__field1_, state_1_, pySeqCheckW__field1_, state_2_, state_3_, callBinaryIOp1Node__field2_, callBinaryIOp1Node__field3_, callBinaryIOp1Node__field4_, callBinaryIOp1Node__field5_, callBinaryIOp1Node__field6_, callBinaryIOp1Node__field7_, callBinaryIOp1Node__field8_, callBinaryIOp1Node__field9_, callBinaryIOp1Node__field10_, callBinaryIOp1Node__field11_, callBinaryIOp1Node__field12_, callBinaryIOp1Node__field13_, callBinaryIOp1Node__field14_, callBinaryIOp1Node__field15_, callBinaryIOp1Node__field16_, callBinaryIOp1Node__field17_, state_0_, state_0_, state_0_, state_1_, state_2_, callBinarySlotNode__field1_, callBinarySlotNode__field2_, callBinarySlotNode__field3_, callBinarySlotNode__field4_, callBinarySlotNode__field5_, callBinarySlotNode__field6_, state_0_);
            // All the logic is in doIt; this method only supplies the inlined helpers that share
            // the host's storage.
            return PySequenceInPlaceConcatNode.doIt(frameValue, arg0Value, arg1Value, arg2Value, this.getVClass_, this.getVSlots_, this.getWSlots_, this.getWClass_, this.pySeqCheckV_, this.pySeqCheckW_, this.callBinaryIOp1Node_, this.hasInplaceConcat_, this.hasConcat_, this.hasNbAddSlot_, this.hasNbAddResult_, this.callBinarySlotNode_, this.raiseNode_);
        }
    }

    /**
     * Used when no node tree is available; each helper it passes is an uncached singleton, so no
     * specialization is kept between calls.
     */
    @GeneratedBy(PySequenceInPlaceConcatNode.class)
    @DenyReplace
    private static final class Uncached extends PySequenceInPlaceConcatNode implements UnadoptableNode {

        /**
         * Delegates to the same doIt as the inlined variant, so both variants produce the same
         * results and differ only in whether they cache.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, Object arg2Value) {
            // If reached from compiled code, this drops back to the interpreter and invalidates
            // that code, since the uncached path is meant to run only there.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The same uncached singletons stand in for both the V and W slots, and for all four
            // profiles, because uncached helpers hold no per-operand state.
            return PySequenceInPlaceConcatNode.doIt(frameValue, arg0Value, arg1Value, arg2Value, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached(), PySequenceCheckNodeGen.getUncached(), PySequenceCheckNodeGen.getUncached(), CallBinaryIOp1NodeGen.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
