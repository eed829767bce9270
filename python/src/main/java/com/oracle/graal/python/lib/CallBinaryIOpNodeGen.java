/*
 * Supplies the two concrete forms of CallBinaryIOpNode: an inlined node whose state lives in bit
 * fields and reference slots of a host node, and one shared uncached instance. Both forward to
 * CallBinaryIOpNode.doIt. They pass it helper nodes that fetch the classes of the two operands,
 * the cached type slots of each, a CallBinaryIOp1Node and a raise node, so the operation logic
 * itself lives in doIt. The inlined form splits three host state words among its helpers, while
 * the uncached form uses each helper's uncached instance and leaves compiled code on entry.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp.InplaceSlot;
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

/**
 * Holder class whose only public members are the two static factories, each returning a
 * CallBinaryIOpNode.
 */
@GeneratedBy(CallBinaryIOpNode.class)
public final class CallBinaryIOpNodeGen {

    /**
     * Uncached declares no fields of its own, so one instance is created once and handed to every
     * uncached caller.
     */
    private static final CallBinaryIOpNodeGen.Uncached UNCACHED = new CallBinaryIOpNodeGen.Uncached();

    /**
     * Returns that same shared instance on each call, never null.
     */
    @NeverDefault
    public static CallBinaryIOpNode getUncached() {
        return UNCACHED;
    }

    /**
     * Each RequiredField annotation reserves one slot in the host, in the order the constructor
     * reads them: three state words of 29, 24 and 28 bits, then 22 references at indices 3 to 24.
     * Adding or removing a helper means changing this list and the constructor's indices together.
     */
    @NeverDefault
    public static CallBinaryIOpNode inline(@RequiredField(bits = 29, value = StateField.class) @RequiredField(bits = 24, value = StateField.class) @RequiredField(bits = 28, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = InteropLibrary.class, value = ReferenceField.class) @RequiredField(type = IsSubtypeNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Holds only views onto storage in the node passed as node to execute, so one instance can
     * serve whichever host the target describes; DenyReplace and UnadoptableNode mean it is
     * neither replaced nor adopted into a tree.
     */
    @GeneratedBy(CallBinaryIOpNode.class)
    @DenyReplace
    private static final class Inlined extends CallBinaryIOpNode implements UnadoptableNode {

        /**
         * Three state words taken from the host; the constructor carves their bits into
         * sub-ranges, one per helper node.
         */
        private final StateField state_0_;
        private final StateField state_1_;
        private final StateField state_2_;
        /**
         * Reference slots named after the helper that reads them; their target indices follow the
         * order of the annotations on inline.
         */
        private final ReferenceField<Node> getVClass__field1_;
        private final ReferenceField<GetRegisteredClassNode> getVClass__field2_;
        private final ReferenceField<Object> getVSlots__field1_;
        private final ReferenceField<Object> getWSlots__field1_;
        private final ReferenceField<Node> getWClass__field1_;
        private final ReferenceField<GetRegisteredClassNode> getWClass__field2_;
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

        /**
         * Helper nodes built once in the constructor over the slots above; all their
         * specialization data lives in the host's fields.
         */
        private final GetClassNode getVClass_;
        private final GetCachedTpSlotsNode getVSlots_;
        private final GetCachedTpSlotsNode getWSlots_;
        private final GetClassNode getWClass_;
        private final CallBinaryIOp1Node callBinaryIOp1Node_;
        private final PRaiseNode raiseNode_;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(CallBinaryIOpNode.class);
            // The widths must match the inline annotations: 29 bits at index 0, 24 at index 1, 28
            // at index 2.
            this.state_0_ = target.getState(0, 29);
            this.state_1_ = target.getState(1, 24);
            this.state_2_ = target.getState(2, 28);
            this.getVClass__field1_ = target.getReference(3, Node.class);
            this.getVClass__field2_ = target.getReference(4, GetRegisteredClassNode.class);
            this.getVSlots__field1_ = target.getReference(5, Object.class);
            this.getWSlots__field1_ = target.getReference(6, Object.class);
            this.getWClass__field1_ = target.getReference(7, Node.class);
            this.getWClass__field2_ = target.getReference(8, GetRegisteredClassNode.class);
            this.callBinaryIOp1Node__field2_ = target.getReference(9, Node.class);
            this.callBinaryIOp1Node__field3_ = target.getReference(10, Node.class);
            this.callBinaryIOp1Node__field4_ = target.getReference(11, Node.class);
            this.callBinaryIOp1Node__field5_ = target.getReference(12, CallNode.class);
            this.callBinaryIOp1Node__field6_ = target.getReference(13, Node.class);
            this.callBinaryIOp1Node__field7_ = target.getReference(14, Node.class);
            this.callBinaryIOp1Node__field8_ = target.getReference(15, InteropLibrary.class);
            this.callBinaryIOp1Node__field9_ = target.getReference(16, IsSubtypeNode.class);
            this.callBinaryIOp1Node__field10_ = target.getReference(17, Node.class);
            this.callBinaryIOp1Node__field11_ = target.getReference(18, Node.class);
            this.callBinaryIOp1Node__field12_ = target.getReference(19, Node.class);
            this.callBinaryIOp1Node__field13_ = target.getReference(20, Node.class);
            this.callBinaryIOp1Node__field14_ = target.getReference(21, Node.class);
            this.callBinaryIOp1Node__field15_ = target.getReference(22, Node.class);
            this.callBinaryIOp1Node__field16_ = target.getReference(23, Node.class);
            this.callBinaryIOp1Node__field17_ = target.getReference(24, Node.class);
            // Bits 0 to 11 of the first word go to the class lookup for v; subUpdater(offset,
            // length) covers bits offset through offset plus length minus 1.
            this.getVClass_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(0, 12), getVClass__field1_, getVClass__field2_));
            // Bits 12 to 19 of the first word hold the slot lookup for v.
            this.getVSlots_ = GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, state_0_.subUpdater(12, 8), getVSlots__field1_));
            // Bits 20 to 27 hold the slot lookup for w, so 12 + 8 + 8 = 28 of the first word's 29
            // bits are used before the raise node.
            this.getWSlots_ = GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, state_0_.subUpdater(20, 8), getWSlots__field1_));
            // The second word starts again at bit 0: bits 0 to 11 go to the class lookup for w.
            this.getWClass_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_1_.subUpdater(0, 12), getWClass__field1_, getWClass__field2_));
            // CallBinaryIOp1Node needs more state than one word holds: bits 12 to 23 of the second
            // word (12 + 12 = 24, that word's full width) plus all 28 bits of the third, together
            // with 16 references.
            this.callBinaryIOp1Node_ = CallBinaryIOp1NodeGen.inline(InlineTarget.create(CallBinaryIOp1Node.class, state_1_.subUpdater(12, 12), state_2_.subUpdater(0, 28), callBinaryIOp1Node__field2_, callBinaryIOp1Node__field3_, callBinaryIOp1Node__field4_, callBinaryIOp1Node__field5_, callBinaryIOp1Node__field6_, callBinaryIOp1Node__field7_, callBinaryIOp1Node__field8_, callBinaryIOp1Node__field9_, callBinaryIOp1Node__field10_, callBinaryIOp1Node__field11_, callBinaryIOp1Node__field12_, callBinaryIOp1Node__field13_, callBinaryIOp1Node__field14_, callBinaryIOp1Node__field15_, callBinaryIOp1Node__field16_, callBinaryIOp1Node__field17_));
            // Bit 28, the last bit of the first word, brings its use to exactly the 29 bits
            // declared.
            this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(28, 1)));
        }

        @Override
        public Object execute(VirtualFrame frameValue, Node node, Object vValue, Object wValue, InplaceSlot slotValue, String opName) {
            // With assertions enabled, checks that node is the host whose fields this instance was
            // built over; passing a different node would read and write another node's state.
            assert InlineSupport.validate(node, state_0_, getVClass__field1_, new InlineSupport.InlinableField[]{getVClass__field2_, state_0_, getVSlots__field1_, state_0_, getWSlots__field1_, state_1_, getWClass__field1_, getWClass__field2_, state_1_, state_2_, callBinaryIOp1Node__field2_, callBinaryIOp1Node__field3_, callBinaryIOp1Node__field4_, callBinaryIOp1Node__field5_, callBinaryIOp1Node__field6_, callBinaryIOp1Node__field7_, callBinaryIOp1Node__field8_, callBinaryIOp1Node__field9_, callBinaryIOp1Node__field10_, callBinaryIOp1Node__field11_, callBinaryIOp1Node__field12_, callBinaryIOp1Node__field13_, callBinaryIOp1Node__field14_, callBinaryIOp1Node__field15_, callBinaryIOp1Node__field16_, callBinaryIOp1Node__field17_, state_0_});
            // Which slot to call and when to raise are decided inside doIt; this method only
            // supplies the inlined helpers in the parameter order doIt declares.
            return CallBinaryIOpNode.doIt(frameValue, node, vValue, wValue, slotValue, opName, getVClass_, getVSlots_, getWSlots_, getWClass_, callBinaryIOp1Node_, raiseNode_);
        }
    }

    /**
     * Fallback that keeps no specialization state, for callers that have no host node to inline
     * into.
     */
    @GeneratedBy(CallBinaryIOpNode.class)
    @DenyReplace
    private static final class Uncached extends CallBinaryIOpNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Node node, Object vValue, Object wValue, InplaceSlot slotValue, String opName) {
            // Invalidates any compiled code and continues in the interpreter, so calls through the
            // uncached node are not compiled past this point.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // GetClassNode.getUncached and GetCachedTpSlotsNode.getUncached are each called twice,
            // once for v and once for w, matching the positions of getVClass, getVSlots, getWSlots
            // and getWClass in the inlined call.
            return CallBinaryIOpNode.doIt(frameValue, node, vValue, wValue, slotValue, opName, GetClassNode.getUncached(), GetCachedTpSlotsNode.getUncached(), GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached(), CallBinaryIOp1NodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
