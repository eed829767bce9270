/*
 * Supplies the two concrete implementations of PySequenceInPlaceRepeatNode: an inlined one that
 * keeps all of its children's state in bit fields and reference slots of a host node, and one
 * shared uncached singleton. Both route execute to the static PySequenceInPlaceRepeatNode.doIt,
 * passing the frame, the host node, the object, the int count, and the same set of helpers: class
 * lookup, cached slot lookup, sequence check, in-place binary operation call, size-argument slot
 * call, four branch profiles and a raise node. The inlined variant must be built through inline
 * with an InlineTarget whose field layout matches its RequiredField list, and it needs a valid
 * host node at every call.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFunFactory;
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

/**
 * Holds only static factories; callers obtain instances through inline or getUncached and never
 * construct this class directly.
 */
@GeneratedBy(PySequenceInPlaceRepeatNode.class)
public final class PySequenceInPlaceRepeatNodeGen {

    /**
     * A single stateless instance is enough because the uncached variant fetches fresh uncached
     * helpers on every call instead of keeping any fields.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * The RequiredField annotations describe the storage the host must provide, in order: three
     * state fields of 31, 23 and 28 bits, then 26 reference slots. That order is the index order
     * Inlined reads back with getState and getReference, so adding, removing or reordering an
     * entry here without matching the constructor misaligns every later slot.
     */
    @NeverDefault
    public static PySequenceInPlaceRepeatNode inline(@RequiredField(bits = 31, value = StateField.class) @RequiredField(bits = 23, value = StateField.class) @RequiredField(bits = 28, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = InteropLibrary.class, value = ReferenceField.class) @RequiredField(type = IsSubtypeNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Returns the shared instance, so every caller of getUncached receives the same object.
     */
    @NeverDefault
    public static PySequenceInPlaceRepeatNode getUncached() {
        return UNCACHED;
    }

    /**
     * Owns no mutable state of its own: each final field is an accessor into the host node, so one
     * Inlined object can serve many hosts, and the actual host is passed as arg0Value on each
     * call.
     */
    @GeneratedBy(PySequenceInPlaceRepeatNode.class)
    @DenyReplace
    private static final class Inlined extends PySequenceInPlaceRepeatNode implements UnadoptableNode {

        /**
         * These three fields hold the packed specialization bits of every inlined child and
         * profile, with widths 31, 23 and 28 matching the first three RequiredField entries.
         */
        private final StateField state_0_;
        private final StateField state_1_;
        private final StateField state_2_;
        /**
         * The reference slots are grouped by the child that owns them, and each group is handed to
         * that child's inline factory unchanged, in the order the child itself declares.
         */
        private final ReferenceField<Node> getClassNode__field1_;
        private final ReferenceField<GetRegisteredClassNode> getClassNode__field2_;
        private final ReferenceField<Object> slotsNode__field1_;
        private final ReferenceField<Node> sequenceCheckNode__field1_;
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
        private final ReferenceField<Node> callSlot__field1_;
        private final ReferenceField<Node> callSlot__field2_;
        private final ReferenceField<Node> callSlot__field3_;
        private final ReferenceField<CallNode> callSlot__field4_;
        private final ReferenceField<Node> callSlot__field5_;
        private final ReferenceField<Node> callSlot__field6_;
        /**
         * Children that are themselves inlined views over sub-ranges of the state fields and over
         * the reference slots above, not separately adopted nodes.
         */
        private final GetClassNode getClassNode_;
        private final TpSlots.GetCachedTpSlotsNode slotsNode_;
        private final PySequenceCheckNode sequenceCheckNode_;
        private final CallBinaryIOp1Node callBinaryIOp1Node_;
        /**
         * Each profile takes a single bit of state_0_, at bits 27 to 30 in declaration order.
         */
        private final InlinedBranchProfile hasInplaceRepeat_;
        private final InlinedBranchProfile hasRepeat_;
        private final InlinedBranchProfile isSequence_;
        private final InlinedBranchProfile hasNbMultiplyResult_;
        private final TpSlotSizeArgFun.CallSlotSizeArgFun callSlot_;
        private final PRaiseNode raiseNode_;

        /**
         * Index 0 to 2 are state fields and 3 to 28 are references, which is exactly the position
         * of each RequiredField in inline.
         */
        private Inlined(InlineTarget target) {
            // Guards against a target that was built for an unrelated node class, whose field
            // layout would not fit the indices used below.
            assert target.getTargetClass().isAssignableFrom(PySequenceInPlaceRepeatNode.class);
            this.state_0_ = target.getState(0, 31);
            this.state_1_ = target.getState(1, 23);
            this.state_2_ = target.getState(2, 28);
            this.getClassNode__field1_ = target.getReference(3, Node.class);
            this.getClassNode__field2_ = target.getReference(4, GetRegisteredClassNode.class);
            this.slotsNode__field1_ = target.getReference(5, Object.class);
            this.sequenceCheckNode__field1_ = target.getReference(6, Node.class);
            this.callBinaryIOp1Node__field2_ = target.getReference(7, Node.class);
            this.callBinaryIOp1Node__field3_ = target.getReference(8, Node.class);
            this.callBinaryIOp1Node__field4_ = target.getReference(9, Node.class);
            this.callBinaryIOp1Node__field5_ = target.getReference(10, CallNode.class);
            this.callBinaryIOp1Node__field6_ = target.getReference(11, Node.class);
            this.callBinaryIOp1Node__field7_ = target.getReference(12, Node.class);
            this.callBinaryIOp1Node__field8_ = target.getReference(13, InteropLibrary.class);
            this.callBinaryIOp1Node__field9_ = target.getReference(14, IsSubtypeNode.class);
            this.callBinaryIOp1Node__field10_ = target.getReference(15, Node.class);
            this.callBinaryIOp1Node__field11_ = target.getReference(16, Node.class);
            this.callBinaryIOp1Node__field12_ = target.getReference(17, Node.class);
            this.callBinaryIOp1Node__field13_ = target.getReference(18, Node.class);
            this.callBinaryIOp1Node__field14_ = target.getReference(19, Node.class);
            this.callBinaryIOp1Node__field15_ = target.getReference(20, Node.class);
            this.callBinaryIOp1Node__field16_ = target.getReference(21, Node.class);
            this.callBinaryIOp1Node__field17_ = target.getReference(22, Node.class);
            this.callSlot__field1_ = target.getReference(23, Node.class);
            this.callSlot__field2_ = target.getReference(24, Node.class);
            this.callSlot__field3_ = target.getReference(25, Node.class);
            this.callSlot__field4_ = target.getReference(26, CallNode.class);
            this.callSlot__field5_ = target.getReference(27, Node.class);
            this.callSlot__field6_ = target.getReference(28, Node.class);
            // state_0_ is split without overlap: class lookup bits 0 to 11, slot lookup 12 to 19,
            // sequence check 20 to 25, raise node 26, profiles 27 to 30, which fills all 31 bits.
            // Growing any range requires widening the field in inline and shifting the ranges
            // after it.
            this.getClassNode_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(0, 12), getClassNode__field1_, getClassNode__field2_));
            // The slot lookup gets 8 bits starting at bit 12, directly after the 12 bits the class
            // lookup uses.
            this.slotsNode_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, state_0_.subUpdater(12, 8), slotsNode__field1_));
            this.sequenceCheckNode_ = PySequenceCheckNodeGen.inline(InlineTarget.create(PySequenceCheckNode.class, state_0_.subUpdater(20, 6), sequenceCheckNode__field1_));
            // The in-place binary call needs more state than one field holds, so it takes bits 0
            // to 11 of state_1_ and all 28 bits of state_2_, plus the sixteen reference slots at
            // indices 7 to 22.
            this.callBinaryIOp1Node_ = CallBinaryIOp1NodeGen.inline(InlineTarget.create(CallBinaryIOp1Node.class, state_1_.subUpdater(0, 12), state_2_.subUpdater(0, 28), callBinaryIOp1Node__field2_, callBinaryIOp1Node__field3_, callBinaryIOp1Node__field4_, callBinaryIOp1Node__field5_, callBinaryIOp1Node__field6_, callBinaryIOp1Node__field7_, callBinaryIOp1Node__field8_, callBinaryIOp1Node__field9_, callBinaryIOp1Node__field10_, callBinaryIOp1Node__field11_, callBinaryIOp1Node__field12_, callBinaryIOp1Node__field13_, callBinaryIOp1Node__field14_, callBinaryIOp1Node__field15_, callBinaryIOp1Node__field16_,
                            callBinaryIOp1Node__field17_));
            this.hasInplaceRepeat_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(27, 1)));
            this.hasRepeat_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(28, 1)));
            this.isSequence_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(29, 1)));
            this.hasNbMultiplyResult_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(30, 1)));
            // Takes bits 12 to 22 of state_1_, so state_1_ is fully used: 12 bits for the binary
            // call plus these 11 make 23.
            this.callSlot_ = TpSlotSizeArgFunFactory.CallSlotSizeArgFunNodeGen.inline(InlineTarget.create(TpSlotSizeArgFun.CallSlotSizeArgFun.class, state_1_.subUpdater(12, 11), callSlot__field1_, callSlot__field2_, callSlot__field3_, callSlot__field4_, callSlot__field5_, callSlot__field6_));
            // The raise node needs only one bit, bit 26, which sits between the sequence check
            // range and the profile bits.
            this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(26, 1)));
        }

        /**
         * arg0Value must be the host node whose fields this object was created over, since every
         * child reads and writes its state through that node.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, int arg2Value) {
            // In assertion-enabled runs this checks that arg0Value really carries each listed
            // field; every child's fields are listed in the order the children were built, so a
            // wrong host fails here rather than corrupting unrelated state.
            assert InlineSupport.validate(arg0Value, state_0_, getClassNode__field1_, getClassNode__field2_, state_0_, slotsNode__field1_, state_0_, sequenceCheckNode__field1_, state_1_, state_2_, callBinaryIOp1Node__field2_, callBinaryIOp1Node__field3_, callBinaryIOp1Node__field4_, callBinaryIOp1Node__field5_, callBinaryIOp1Node__field6_, callBinaryIOp1Node__field7_, callBinaryIOp1Node__field8_, callBinaryIOp1Node__field9_, callBinaryIOp1Node__field10_, callBinaryIOp1Node__field11_, callBinaryIOp1Node__field12_, callBinaryIOp1Node__field13_, callBinaryIOp1Node__field14_, callBinaryIOp1Node__field15_, callBinaryIOp1Node__field16_, callBinaryIOp1Node__field17_, state_0_, state_0_,
                            state_0_, state_0_, state_1_, callSlot__field1_, callSlot__field2_, callSlot__field3_, callSlot__field4_, callSlot__field5_, callSlot__field6_, state_0_);
            // The same helper objects are passed on every call, and doIt receives them as
            // parameters rather than reading fields, which lets the inlined and uncached paths
            // share one body.
            return PySequenceInPlaceRepeatNode.doIt(frameValue, arg0Value, arg1Value, arg2Value, getClassNode_, slotsNode_, sequenceCheckNode_, callBinaryIOp1Node_, hasInplaceRepeat_, hasRepeat_, isSequence_, hasNbMultiplyResult_, callSlot_, raiseNode_);
        }
    }

    /**
     * Used where no host node or caching is available, for example through getUncached; it
     * remembers nothing between calls.
     */
    @GeneratedBy(PySequenceInPlaceRepeatNode.class)
    @DenyReplace
    private static final class Uncached extends PySequenceInPlaceRepeatNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, int arg2Value) {
            // If this path is reached from compiled code, the call drops back to the interpreter
            // and invalidates that code, so the uncached lookups below are never compiled in.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Every helper is its own uncached instance, and the four profile arguments are the
            // same uncached profile passed four times, so no specialization is recorded; the host
            // node arg0Value is still forwarded for the helpers to use.
            return PySequenceInPlaceRepeatNode.doIt(frameValue, arg0Value, arg1Value, arg2Value, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), PySequenceCheckNodeGen.getUncached(), CallBinaryIOp1NodeGen.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), TpSlotSizeArgFunFactory.CallSlotSizeArgFunNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
