/*
 * Supplies a shared uncached CallBinaryOpNode and an inlined one that keeps all its state in
 * fields of the host node. Either way the call goes straight to CallBinaryOpNode.doIt with the
 * operands, the ReversibleSlot and the error message. It also passes helpers that fetch each
 * operand's class and cached slots, a CallBinaryOp1Node and a raise node. The inlined form has no
 * specialization bits of its own, because its three state fields only host the nested helpers'
 * state. The nested CallBinaryOp1Node is built from reference fields 9 to 18 and all of state2.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp.ReversibleSlot;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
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

@GeneratedBy(CallBinaryOpNode.class)
public final class CallBinaryOpNodeGen {

    /**
     * This shared stateless instance is what getUncached returns.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static CallBinaryOpNode getUncached() {
        return UNCACHED;
    }

    /**
     * Required fields come in the order the constructor reads them: state fields of 29, 12 and 28
     * bits at indices 0 to 2, then sixteen references at 3 to 18. The 28-bit field and the last
     * ten references have exactly the shape CallBinaryOp1NodeGen.inline asks for.
     */
    @NeverDefault
    public static CallBinaryOpNode inline(@RequiredField(bits = 29, value = StateField.class) @RequiredField(bits = 12, value = StateField.class) @RequiredField(bits = 28, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = InteropLibrary.class, value = ReferenceField.class) @RequiredField(type = IsSubtypeNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Every field is a handle into the inlining target's storage, split among the nested helpers.
     */
    @GeneratedBy(CallBinaryOpNode.class)
    @DenyReplace
    private static final class Inlined extends CallBinaryOpNode implements UnadoptableNode {

        /**
         * Holds the V class lookup (bits 0-11), both slot lookups (12-19 and 20-27) and the raise
         * node (28), 29 bits in all.
         */
        private final StateField state0;
        /**
         * Holds only the W class lookup, whose 12 bits would have brought state0 to 41, past the
         * 32 bits of an int.
         */
        private final StateField state1;
        /**
         * All 28 bits go to the nested CallBinaryOp1Node.
         */
        private final StateField state2;
        /**
         * Each class lookup gets two reference slots and each slot lookup gets one.
         */
        private final ReferenceField<Node> getVClassRef1;
        private final ReferenceField<GetRegisteredClassNode> getVClassRef2;
        private final ReferenceField<Object> getVSlotsRef;
        private final ReferenceField<Object> getWSlotsRef;
        private final ReferenceField<Node> getWClassRef1;
        private final ReferenceField<GetRegisteredClassNode> getWClassRef2;
        /**
         * These ten slots pass through unchanged to the nested CallBinaryOp1Node. They match its
         * required InteropLibrary, IsSubtypeNode and eight Node references.
         */
        private final ReferenceField<InteropLibrary> callBinaryOp1NodeRef1;
        private final ReferenceField<IsSubtypeNode> callBinaryOp1NodeRef2;
        private final ReferenceField<Node> callBinaryOp1NodeRef3;
        private final ReferenceField<Node> callBinaryOp1NodeRef4;
        private final ReferenceField<Node> callBinaryOp1NodeRef5;
        private final ReferenceField<Node> callBinaryOp1NodeRef6;
        private final ReferenceField<Node> callBinaryOp1NodeRef7;
        private final ReferenceField<Node> callBinaryOp1NodeRef8;
        private final ReferenceField<Node> callBinaryOp1NodeRef9;
        private final ReferenceField<Node> callBinaryOp1NodeRef10;
        private final GetClassNode getVClass;
        private final GetCachedTpSlotsNode getVSlots;
        private final GetCachedTpSlotsNode getWSlots;
        private final GetClassNode getWClass;
        private final CallBinaryOp1Node callBinaryOp1Node;
        private final PRaiseNode raiseNode;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(CallBinaryOpNode.class);
            this.state0 = target.getState(0, 29);
            this.state1 = target.getState(1, 12);
            this.state2 = target.getState(2, 28);
            this.getVClassRef1 = target.getReference(3, Node.class);
            this.getVClassRef2 = target.getReference(4, GetRegisteredClassNode.class);
            this.getVSlotsRef = target.getReference(5, Object.class);
            this.getWSlotsRef = target.getReference(6, Object.class);
            this.getWClassRef1 = target.getReference(7, Node.class);
            this.getWClassRef2 = target.getReference(8, GetRegisteredClassNode.class);
            this.callBinaryOp1NodeRef1 = target.getReference(9, InteropLibrary.class);
            this.callBinaryOp1NodeRef2 = target.getReference(10, IsSubtypeNode.class);
            this.callBinaryOp1NodeRef3 = target.getReference(11, Node.class);
            this.callBinaryOp1NodeRef4 = target.getReference(12, Node.class);
            this.callBinaryOp1NodeRef5 = target.getReference(13, Node.class);
            this.callBinaryOp1NodeRef6 = target.getReference(14, Node.class);
            this.callBinaryOp1NodeRef7 = target.getReference(15, Node.class);
            this.callBinaryOp1NodeRef8 = target.getReference(16, Node.class);
            this.callBinaryOp1NodeRef9 = target.getReference(17, Node.class);
            this.callBinaryOp1NodeRef10 = target.getReference(18, Node.class);
            // The sub-updater ranges must not overlap: in state0, ranges 0-11, 12-19, 20-27 and 28
            // cover bits 0 to 28 once each.
            this.getVClass = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state0.subUpdater(0, 12), getVClassRef1, getVClassRef2));
            this.getVSlots = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, state0.subUpdater(12, 8), getVSlotsRef));
            this.getWSlots = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, state0.subUpdater(20, 8), getWSlotsRef));
            this.getWClass = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state1.subUpdater(0, 12), getWClassRef1, getWClassRef2));
            // Passes the whole of state2 and references 9 to 18, so the nested node's bit 0 cache
            // flag lives at bit 0 of state2.
            this.callBinaryOp1Node = CallBinaryOp1NodeGen.inline(InlineTarget.create(CallBinaryOp1Node.class, state2.subUpdater(0, 28), callBinaryOp1NodeRef1, callBinaryOp1NodeRef2, callBinaryOp1NodeRef3, callBinaryOp1NodeRef4, callBinaryOp1NodeRef5, callBinaryOp1NodeRef6, callBinaryOp1NodeRef7, callBinaryOp1NodeRef8, callBinaryOp1NodeRef9, callBinaryOp1NodeRef10));
            this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state0.subUpdater(28, 1)));
        }

        /**
         * Has no guard or specialization step, so after the layout assertion every call goes
         * straight to doIt. Any caching happens inside the nested helpers, such as
         * CallBinaryOp1Node's subtype cache.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object vValue, Object wValue, ReversibleSlot opValue, String errorMsgValue) {
            // With assertions on, checks that each listed state and reference field belongs to
            // inliningTarget.
            assert InlineSupport.validate(inliningTarget, this.state0, this.getVClassRef1, this.getVClassRef2, this.state0, this.getVSlotsRef, this.state0, this.getWSlotsRef, this.state1, this.getWClassRef1, this.getWClassRef2, this.state2, this.callBinaryOp1NodeRef1, this.callBinaryOp1NodeRef2, this.callBinaryOp1NodeRef3, this.callBinaryOp1NodeRef4, this.callBinaryOp1NodeRef5, this.callBinaryOp1NodeRef6, this.callBinaryOp1NodeRef7, this.callBinaryOp1NodeRef8, this.callBinaryOp1NodeRef9, this.callBinaryOp1NodeRef10, this.state0);
            return CallBinaryOpNode.doIt(frameValue, inliningTarget, vValue, wValue, opValue, errorMsgValue, this.getVClass, this.getVSlots, this.getWSlots, this.getWClass, this.callBinaryOp1Node, this.raiseNode);
        }

    }

    /**
     * Stateless form that passes each helper's uncached instance to doIt.
     */
    @GeneratedBy(CallBinaryOpNode.class)
    @DenyReplace
    private static final class Uncached extends CallBinaryOpNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object vValue, Object wValue, ReversibleSlot opValue, String errorMsgValue) {
            // Forces interpretation, so compiled code that reaches this node deoptimizes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Both slot lookups share one uncached GetCachedTpSlotsNode, and both class lookups
            // share one uncached GetClassNode. The nested call uses CallBinaryOp1NodeGen's
            // uncached singleton.
            return CallBinaryOpNode.doIt(frameValue, inliningTarget, vValue, wValue, opValue, errorMsgValue, GetClassNode.getUncached(), GetCachedTpSlotsNode.getUncached(), GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached(), CallBinaryOp1NodeGen.getUncached(), PRaiseNode.getUncached());
        }

    }

}
