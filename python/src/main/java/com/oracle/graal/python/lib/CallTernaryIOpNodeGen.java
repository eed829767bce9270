/*
 * Builds the node that evaluates a three-operand in-place call on v, w and z, in two forms: a
 * shared uncached instance and an inlined instance whose state lives in a host node. Both forms
 * pass the same six helpers to CallTernaryIOpNode.doGeneric: class lookups for v and w, cached
 * slot lookups for each class, an in-place power slot caller and a fallback ternary-op node. The
 * inlined form holds no mutable data itself: it keeps field descriptors into the host node that is
 * passed in as inliningTarget. Its helpers share four host bit fields, each cut into disjoint
 * ranges, plus 27 host reference fields.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotNbPower.CallSlotNbInPlacePowerNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotNbPowerFactory.CallSlotNbInPlacePowerNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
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

/**
 * Exposes only static factories; callers choose getUncached for slow paths or inline for a node
 * embedded in a host whose fields hold the state.
 */
@GeneratedBy(CallTernaryIOpNode.class)
public final class CallTernaryIOpNodeGen {

    /**
     * One stateless instance serves every uncached caller, since Uncached has no fields to
     * conflict over.
     */
    private static final CallTernaryIOpNodeGen.Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static CallTernaryIOpNode getUncached() {
        return UNCACHED;
    }

    /**
     * The order and sizes of the RequiredField annotations define the host layout: four state
     * fields of 32, 17, 31 and 20 bits, then 27 references. The Inlined constructor reads indices
     * 0 to 30 in exactly this order, so any reordering here must be mirrored there.
     */
    @NeverDefault
    public static CallTernaryIOpNode inline(@RequiredField(bits = 32, value = StateField.class) @RequiredField(bits = 17, value = StateField.class) @RequiredField(bits = 31, value = StateField.class) @RequiredField(bits = 20, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = InteropLibrary.class, value = ReferenceField.class) @RequiredField(type = com.oracle.graal.python.nodes.classes.IsSubtypeNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Marked unadoptable and not replaceable, so one instance can be shared by many hosts without
     * being linked into a single parent in the node tree.
     */
    @GeneratedBy(CallTernaryIOpNode.class)
    @DenyReplace
    private static final class Inlined extends CallTernaryIOpNode implements UnadoptableNode {

        /**
         * Views of the host's bit fields, in the order declared for inline: indices 0 to 3 with
         * widths 32, 17, 31 and 20.
         */
        private final StateField state_0_;
        private final StateField state_1_;
        private final StateField state_2_;
        private final StateField state_3_;
        /**
         * References that the host owns; each pair or group belongs to the helper named in its
         * prefix and is handed to that helper's own inline call.
         */
        private final ReferenceField<Node> getVClass__field1_;
        private final ReferenceField<GetRegisteredClassNode> getVClass__field2_;
        private final ReferenceField<Node> getWClass__field1_;
        private final ReferenceField<GetRegisteredClassNode> getWClass__field2_;
        private final ReferenceField<Object> getVSlots__field1_;
        private final ReferenceField<Object> getWSlots__field1_;
        private final ReferenceField<Node> callInplacePower__field1_;
        private final ReferenceField<Node> callInplacePower__field2_;
        private final ReferenceField<CallNode> callInplacePower__field3_;
        private final ReferenceField<Node> callInplacePower__field4_;
        private final ReferenceField<InteropLibrary> callTernaryOpNode__field2_;
        private final ReferenceField<com.oracle.graal.python.nodes.classes.IsSubtypeNode> callTernaryOpNode__field3_;
        private final ReferenceField<Node> callTernaryOpNode__field4_;
        private final ReferenceField<Node> callTernaryOpNode__field5_;
        private final ReferenceField<Node> callTernaryOpNode__field6_;
        private final ReferenceField<Node> callTernaryOpNode__field7_;
        private final ReferenceField<Node> callTernaryOpNode__field8_;
        private final ReferenceField<Node> callTernaryOpNode__field9_;
        private final ReferenceField<Node> callTernaryOpNode__field10_;
        private final ReferenceField<Node> callTernaryOpNode__field11_;
        private final ReferenceField<Node> callTernaryOpNode__field12_;
        private final ReferenceField<Node> callTernaryOpNode__field13_;
        private final ReferenceField<Node> callTernaryOpNode__field14_;
        private final ReferenceField<Node> callTernaryOpNode__field15_;
        private final ReferenceField<Node> callTernaryOpNode__field16_;
        private final ReferenceField<GetRegisteredClassNode> callTernaryOpNode__field17_;
        private final ReferenceField<Object> callTernaryOpNode__field18_;
        /**
         * Helper nodes built once over slices of the state and reference fields above; they are
         * stateless views, so the state of each host stays separate.
         */
        private final GetClassNode getVClass_;
        private final GetClassNode getWClass_;
        private final GetCachedTpSlotsNode getVSlots_;
        private final GetCachedTpSlotsNode getWSlots_;
        private final CallSlotNbInPlacePowerNode callInplacePower_;
        private final CallTernaryOpNode callTernaryOpNode_;

        private Inlined(InlineTarget inlineTarget) {
            super();
            // Guards against a target built for an unrelated node class, which would leave the
            // indices below pointing at the wrong fields.
            assert inlineTarget.getTargetClass().isAssignableFrom(CallTernaryIOpNode.class);
            // The second argument is the bit width the host reserved; it must match the annotation
            // at the same index.
            this.state_0_ = inlineTarget.getState(0, 32);
            this.state_1_ = inlineTarget.getState(1, 17);
            this.state_2_ = inlineTarget.getState(2, 31);
            this.state_3_ = inlineTarget.getState(3, 20);
            // Reference indices continue from 4 after the four state fields and run up to 30.
            this.getVClass__field1_ = inlineTarget.getReference(4, Node.class);
            this.getVClass__field2_ = inlineTarget.getReference(5, GetRegisteredClassNode.class);
            this.getWClass__field1_ = inlineTarget.getReference(6, Node.class);
            this.getWClass__field2_ = inlineTarget.getReference(7, GetRegisteredClassNode.class);
            this.getVSlots__field1_ = inlineTarget.getReference(8, Object.class);
            this.getWSlots__field1_ = inlineTarget.getReference(9, Object.class);
            this.callInplacePower__field1_ = inlineTarget.getReference(10, Node.class);
            this.callInplacePower__field2_ = inlineTarget.getReference(11, Node.class);
            this.callInplacePower__field3_ = inlineTarget.getReference(12, CallNode.class);
            this.callInplacePower__field4_ = inlineTarget.getReference(13, Node.class);
            this.callTernaryOpNode__field2_ = inlineTarget.getReference(14, InteropLibrary.class);
            this.callTernaryOpNode__field3_ = inlineTarget.getReference(15, com.oracle.graal.python.nodes.classes.IsSubtypeNode.class);
            this.callTernaryOpNode__field4_ = inlineTarget.getReference(16, Node.class);
            this.callTernaryOpNode__field5_ = inlineTarget.getReference(17, Node.class);
            this.callTernaryOpNode__field6_ = inlineTarget.getReference(18, Node.class);
            this.callTernaryOpNode__field7_ = inlineTarget.getReference(19, Node.class);
            this.callTernaryOpNode__field8_ = inlineTarget.getReference(20, Node.class);
            this.callTernaryOpNode__field9_ = inlineTarget.getReference(21, Node.class);
            this.callTernaryOpNode__field10_ = inlineTarget.getReference(22, Node.class);
            this.callTernaryOpNode__field11_ = inlineTarget.getReference(23, Node.class);
            this.callTernaryOpNode__field12_ = inlineTarget.getReference(24, Node.class);
            this.callTernaryOpNode__field13_ = inlineTarget.getReference(25, Node.class);
            this.callTernaryOpNode__field14_ = inlineTarget.getReference(26, Node.class);
            this.callTernaryOpNode__field15_ = inlineTarget.getReference(27, Node.class);
            this.callTernaryOpNode__field16_ = inlineTarget.getReference(28, Node.class);
            this.callTernaryOpNode__field17_ = inlineTarget.getReference(29, GetRegisteredClassNode.class);
            this.callTernaryOpNode__field18_ = inlineTarget.getReference(30, Object.class);
            // Bits 0 to 11 of state_0_ hold the class-lookup state for v.
            this.getVClass_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(0, 12), getVClass__field1_, getVClass__field2_));
            // Bits 12 to 23 of state_0_ belong to the class lookup for w; offset 12 follows
            // directly after v's 12 bits, so the two ranges never overlap.
            this.getWClass_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(12, 12), getWClass__field1_, getWClass__field2_));
            // Bits 24 to 31 fill the rest of state_0_: 24 + 8 = 32, its full width.
            this.getVSlots_ = GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, state_0_.subUpdater(24, 8), getVSlots__field1_));
            // state_0_ is full, so the slot lookup for w starts a new field at bit 0 and takes 8
            // bits.
            this.getWSlots_ = GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, state_1_.subUpdater(0, 8), getWSlots__field1_));
            // Bits 8 to 16 of state_1_: 8 + 9 = 17, which uses exactly the 17 bits reserved for
            // index 1.
            this.callInplacePower_ = CallSlotNbInPlacePowerNodeGen.inline(InlineTarget.create(CallSlotNbInPlacePowerNode.class, state_1_.subUpdater(8, 9), callInplacePower__field1_, callInplacePower__field2_, callInplacePower__field3_, callInplacePower__field4_));
            // This helper needs two whole state fields, 31 bits from state_2_ and 20 from
            // state_3_, plus references 14 to 30.
            this.callTernaryOpNode_ = CallTernaryOpNodeGen.inline(InlineTarget.create(CallTernaryOpNode.class, state_2_.subUpdater(0, 31), state_3_.subUpdater(0, 20), callTernaryOpNode__field2_, callTernaryOpNode__field3_, callTernaryOpNode__field4_, callTernaryOpNode__field5_, callTernaryOpNode__field6_, callTernaryOpNode__field7_, callTernaryOpNode__field8_, callTernaryOpNode__field9_, callTernaryOpNode__field10_, callTernaryOpNode__field11_, callTernaryOpNode__field12_, callTernaryOpNode__field13_, callTernaryOpNode__field14_, callTernaryOpNode__field15_, callTernaryOpNode__field16_, callTernaryOpNode__field17_, callTernaryOpNode__field18_));
        }

        /**
         * inliningTarget must be the host node whose fields this instance was created for; every
         * helper reads and writes its state through it.
         */
        @Override
        public Object execute(VirtualFrame frame, Node inliningTarget, Object v, Object w, Object z) {
            // Runs only with assertions on; it checks that the host has the expected fields for
            // every descriptor before any helper touches them.
            assert InlineSupport.validate(inliningTarget, state_0_, getVClass__field1_, getVClass__field2_, state_0_, getWClass__field1_, getWClass__field2_, state_0_, getVSlots__field1_, state_1_, getWSlots__field1_, state_1_, callInplacePower__field1_, callInplacePower__field2_, callInplacePower__field3_, callInplacePower__field4_, state_2_, state_3_, callTernaryOpNode__field2_, callTernaryOpNode__field3_, callTernaryOpNode__field4_, callTernaryOpNode__field5_, callTernaryOpNode__field6_, callTernaryOpNode__field7_, callTernaryOpNode__field8_, callTernaryOpNode__field9_, callTernaryOpNode__field10_, callTernaryOpNode__field11_, callTernaryOpNode__field12_, callTernaryOpNode__field13_, callTernaryOpNode__field14_, callTernaryOpNode__field15_, callTernaryOpNode__field16_, callTernaryOpNode__field17_, callTernaryOpNode__field18_);
            // State is not kept between calls in this object, so the same instance can run for any
            // number of hosts, each supplying its own fields.
            return CallTernaryIOpNode.doGeneric(frame, inliningTarget, v, w, z, getVClass_, getWClass_, getVSlots_, getWSlots_, callInplacePower_, callTernaryOpNode_);
        }

    }

    /**
     * Used where no node tree holds cached state; each call resolves everything afresh through the
     * uncached helpers.
     */
    @GeneratedBy(CallTernaryIOpNode.class)
    @DenyReplace
    private static final class Uncached extends CallTernaryIOpNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frame, Node inliningTarget, Object v, Object w, Object z) {
            // If this path is reached from compiled code, the code is invalidated and execution
            // moves to the interpreter, so compiled code never contains the uncached path.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The class-lookup and slot-lookup singletons are each passed twice, once for v and
            // once for w; this is allowed because uncached helpers keep no per-use state.
            return CallTernaryIOpNode.doGeneric(frame, inliningTarget, v, w, z, GetClassNode.getUncached(), GetClassNode.getUncached(), GetCachedTpSlotsNode.getUncached(), GetCachedTpSlotsNode.getUncached(), CallSlotNbInPlacePowerNodeGen.getUncached(), CallTernaryOpNodeGen.getUncached());
        }

    }

}
