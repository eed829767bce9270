/*
 * Provides two executable forms of CallBinaryIOp1Node: an inlined one whose state lives in fields
 * owned by a host node, and a stateless uncached singleton. Both forms forward to
 * CallBinaryIOp1Node.doIt together with three helpers: a binary-slot caller, a branch profile and
 * a CallBinaryOp1Node. In the inlined form, the first state word is split between the slot caller
 * (bits 0–10) and the profile (bit 11). The second word goes entirely to CallBinaryOp1Node.
 * Reference fields 2–7 belong to the slot caller, and fields 8–17 belong to CallBinaryOp1Node.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFuncFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

@GeneratedBy(CallBinaryIOp1Node.class)
public final class CallBinaryIOp1NodeGen {

    /**
     * One shared instance serves every getUncached caller; this works because Uncached keeps no
     * per-use state.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * The host must supply fields in exactly this order: a 12-bit state, a 28-bit state, then
     * sixteen references. The Inlined constructor reads them by position, indices 0–17. Reordering
     * the list without matching those indices would hand helpers the wrong storage.
     */
    @NeverDefault
    public static CallBinaryIOp1Node inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(bits = 28, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @NeverDefault
    public static CallBinaryIOp1Node getUncached() {
        return UNCACHED;
    }

    /**
     * Marked non-replaceable and unadoptable because the object is only a view over the host's
     * fields. Its specialization state is stored in the host, not in this node.
     */
    @GeneratedBy(CallBinaryIOp1Node.class)
    @DenyReplace
    private static final class Inlined extends CallBinaryIOp1Node implements UnadoptableNode {

        /**
         * Holds 12 bits: 11 for the slot caller and 1 for resultProfile_.
         */
        private final InlineSupport.StateField state_0_;
        /**
         * All 28 bits belong to callBinaryOp1Node_.
         */
        private final InlineSupport.StateField state_1_;
        /**
         * Fields callSlotNode__field1_ through callSlotNode__field6_ are passed unchanged to the
         * slot caller as its reference storage.
         */
        private final InlineSupport.ReferenceField<Node> callSlotNode__field1_;
        private final InlineSupport.ReferenceField<Node> callSlotNode__field2_;
        private final InlineSupport.ReferenceField<Node> callSlotNode__field3_;
        private final InlineSupport.ReferenceField<CallNode> callSlotNode__field4_;
        private final InlineSupport.ReferenceField<Node> callSlotNode__field5_;
        private final InlineSupport.ReferenceField<Node> callSlotNode__field6_;
        /**
         * Fields callBinaryOp1Node__field1_ through callBinaryOp1Node__field10_ are passed
         * unchanged to the inlined CallBinaryOp1Node as its reference storage.
         */
        private final InlineSupport.ReferenceField<InteropLibrary> callBinaryOp1Node__field1_;
        private final InlineSupport.ReferenceField<IsSubtypeNode> callBinaryOp1Node__field2_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field3_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field4_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field5_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field6_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field7_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field8_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field9_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field10_;
        /**
         * These three helpers are themselves inlined views over the fields above, so they add no
         * storage of their own.
         */
        private final TpSlotBinaryFunc.CallSlotBinaryFuncNode callSlotNode_;
        private final InlinedBranchProfile resultProfile_;
        private final CallBinaryOp1Node callBinaryOp1Node_;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(CallBinaryIOp1Node.class);
            // getState(index, bits) takes the index-th required field with the declared width.
            // Indices 0 and 1 are the two state fields from the annotation.
            this.state_0_ = target.getState(0, 12);
            this.state_1_ = target.getState(1, 28);
            this.callSlotNode__field1_ = target.getReference(2, Node.class);
            this.callSlotNode__field2_ = target.getReference(3, Node.class);
            this.callSlotNode__field3_ = target.getReference(4, Node.class);
            this.callSlotNode__field4_ = target.getReference(5, CallNode.class);
            this.callSlotNode__field5_ = target.getReference(6, Node.class);
            this.callSlotNode__field6_ = target.getReference(7, Node.class);
            this.callBinaryOp1Node__field1_ = target.getReference(8, InteropLibrary.class);
            this.callBinaryOp1Node__field2_ = target.getReference(9, IsSubtypeNode.class);
            this.callBinaryOp1Node__field3_ = target.getReference(10, Node.class);
            this.callBinaryOp1Node__field4_ = target.getReference(11, Node.class);
            this.callBinaryOp1Node__field5_ = target.getReference(12, Node.class);
            this.callBinaryOp1Node__field6_ = target.getReference(13, Node.class);
            this.callBinaryOp1Node__field7_ = target.getReference(14, Node.class);
            this.callBinaryOp1Node__field8_ = target.getReference(15, Node.class);
            this.callBinaryOp1Node__field9_ = target.getReference(16, Node.class);
            this.callBinaryOp1Node__field10_ = target.getReference(17, Node.class);
            // The slot caller receives bits 0–10 of state_0_ plus six references, in the order its
            // own inline signature requires. If its state grows past 11 bits, it would overlap the
            // profile's bit unless state_0_ is widened.
            this.callSlotNode_ = TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class,
                            new InlineSupport.InlinableField[]{state_0_.subUpdater(0, 11), callSlotNode__field1_,
                                            callSlotNode__field2_, callSlotNode__field3_, callSlotNode__field4_, callSlotNode__field5_,
                                            callSlotNode__field6_}));
            // The profile takes the single remaining bit, 11, so 11 + 1 fills the 12-bit word
            // exactly.
            this.resultProfile_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{state_0_.subUpdater(11, 1)}));
            // CallBinaryOp1Node takes the full 28-bit second word (offset 0, length 28) and the
            // last ten references, indices 8–17.
            this.callBinaryOp1Node_ = CallBinaryOp1NodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryOp1Node.class,
                            new InlineSupport.InlinableField[]{state_1_.subUpdater(0, 28), callBinaryOp1Node__field1_,
                                            callBinaryOp1Node__field2_, callBinaryOp1Node__field3_, callBinaryOp1Node__field4_,
                                            callBinaryOp1Node__field5_, callBinaryOp1Node__field6_, callBinaryOp1Node__field7_,
                                            callBinaryOp1Node__field8_, callBinaryOp1Node__field9_, callBinaryOp1Node__field10_}));
        }

        @Override
        public Object execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, TpSlots arg3Value, Object arg4Value, Object arg5Value, TpSlots arg6Value,
                        TpSlotBinaryOp.InplaceSlot arg7Value) {
            // With assertions enabled, this checks that arg0Value is a node carrying the fields
            // this instance was built over. Passing any other node would make the helpers read
            // foreign state.
            assert InlineSupport.validate(arg0Value, state_0_, callSlotNode__field1_,
                            new InlineSupport.InlinableField[]{callSlotNode__field2_, callSlotNode__field3_,
                                            callSlotNode__field4_, callSlotNode__field5_, callSlotNode__field6_, state_0_, state_1_,
                                            callBinaryOp1Node__field1_, callBinaryOp1Node__field2_, callBinaryOp1Node__field3_,
                                            callBinaryOp1Node__field4_, callBinaryOp1Node__field5_, callBinaryOp1Node__field6_,
                                            callBinaryOp1Node__field7_, callBinaryOp1Node__field8_, callBinaryOp1Node__field9_,
                                            callBinaryOp1Node__field10_});
            // arg0Value is the inlining host and is forwarded unchanged, so the inlined helpers
            // resolve their fields against it.
            return CallBinaryIOp1Node.doIt(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value,
                            arg6Value, arg7Value, callSlotNode_, resultProfile_, callBinaryOp1Node_);
        }
    }

    /**
     * Used where no host node supplies state. Every call takes the generic path through uncached
     * helpers.
     */
    @GeneratedBy(CallBinaryIOp1Node.class)
    @DenyReplace
    private static final class Uncached extends CallBinaryIOp1Node implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, TpSlots arg3Value, Object arg4Value, Object arg5Value, TpSlots arg6Value,
                        TpSlotBinaryOp.InplaceSlot arg7Value) {
            // Deoptimizes if reached from compiled code, which keeps this unprofiled path out of
            // optimized machine code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Each of the three helpers is replaced by its own uncached variant, so the same doIt
            // logic runs without any stored profiles.
            return CallBinaryIOp1Node.doIt(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value,
                            arg6Value, arg7Value, TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen.getUncached(),
                            InlinedBranchProfile.getUncached(), CallBinaryOp1NodeGen.getUncached());
        }
    }
}
