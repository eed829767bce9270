/*
 * Supplies two forms of CallBinaryOp1Node: a single shared uncached instance, and an inlined form
 * whose state and child references live in fields of the node it is inlined into. Both forms end
 * in CallBinaryOp1Node.doIt. They pass it helpers for type identity, slot identity and subtype
 * checks, four condition profiles, one branch profile, and the two slot-call nodes callSlotWNode
 * and callSlotVNode. The inlined form packs every helper's state into one 28-bit state field. It
 * creates only the IsSubtypeNode lazily, on the first call, and records that in bit 0. The
 * uncached form hands doIt each helper's own uncached instance instead.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.IsSameTypeNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.IsSameSlotNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp.CallSlotBinaryOpNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp.ReversibleSlot;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOpFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOpFactory.CallSlotBinaryOpNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotFactory.IsSameSlotNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(CallBinaryOp1Node.class)
public final class CallBinaryOp1NodeGen {

    /**
     * One object serves every caller that asks for the uncached form, because it holds no fields.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Returns the shared uncached node, which is never null, as the NeverDefault marker states.
     */
    @NeverDefault
    public static CallBinaryOp1Node getUncached() {
        return UNCACHED;
    }

    /**
     * Builds an inlined node over fields the caller provides, and they must match these required
     * fields in order. That means one 28-bit state field, then an InteropLibrary reference, an
     * IsSubtypeNode reference and eight Node references, which the constructor reads as indices 0
     * to 10.
     */
    @NeverDefault
    public static CallBinaryOp1Node inline(@RequiredField(bits = 28, value = StateField.class) @RequiredField(type = InteropLibrary.class, value = ReferenceField.class) @RequiredField(type = IsSubtypeNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Works on state held in the inlining target rather than in its own fields, so one instance
     * can serve every target with the same layout. It cannot be adopted into the tree or replaced.
     */
    @GeneratedBy(CallBinaryOp1Node.class)
    @DenyReplace
    private static final class Inlined extends CallBinaryOp1Node implements UnadoptableNode {

        /**
         * Bit 0 marks that the IsSubtypeNode cache is set, and bits 1 to 27 are split among the
         * inlined helpers below.
         */
        private final StateField state0;
        /**
         * These reference slots are handed on to the nested helpers: the four callSlotW slots go
         * to one slot-call node and the four callSlotV slots to the other.
         */
        private final ReferenceField<InteropLibrary> isSameTypeNodeRef;
        /**
         * This is the only cache this node fills itself, lazily in executeAndSpecialize.
         */
        private final ReferenceField<IsSubtypeNode> isSubtypeNodeRef;
        private final ReferenceField<Node> callSlotWNodeRef1;
        private final ReferenceField<Node> callSlotWNodeRef2;
        private final ReferenceField<Node> callSlotWNodeRef3;
        private final ReferenceField<Node> callSlotWNodeRef4;
        private final ReferenceField<Node> callSlotVNodeRef1;
        private final ReferenceField<Node> callSlotVNodeRef2;
        private final ReferenceField<Node> callSlotVNodeRef3;
        private final ReferenceField<Node> callSlotVNodeRef4;
        /**
         * Each inlined helper passed to doIt reads and writes only its own slice of state0 and its
         * own reference slots.
         */
        private final IsSameTypeNode isSameTypeNode;
        private final IsSameSlotNode isSameSlotNode;
        private final InlinedConditionProfile isSameTypeProfile;
        private final InlinedConditionProfile isSameSlotProfile;
        private final InlinedConditionProfile vResultProfile;
        private final InlinedConditionProfile wResultProfile;
        private final InlinedBranchProfile notImplementedBranch;
        private final CallSlotBinaryOpNode callSlotWNode;
        private final CallSlotBinaryOpNode callSlotVNode;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(CallBinaryOp1Node.class);
            // Claims 28 bits, with bit 0 left for the subtype cache flag. The sub-updaters below
            // carve out 1-7, 8-10, 11-12, 13-14, 15-16, 17-18, 19, 20-23 and 24-27, ending exactly
            // at bit 27.
            this.state0 = target.getState(0, 28);
            this.isSameTypeNodeRef = target.getReference(1, InteropLibrary.class);
            this.isSubtypeNodeRef = target.getReference(2, IsSubtypeNode.class);
            this.callSlotWNodeRef1 = target.getReference(3, Node.class);
            this.callSlotWNodeRef2 = target.getReference(4, Node.class);
            this.callSlotWNodeRef3 = target.getReference(5, Node.class);
            this.callSlotWNodeRef4 = target.getReference(6, Node.class);
            this.callSlotVNodeRef1 = target.getReference(7, Node.class);
            this.callSlotVNodeRef2 = target.getReference(8, Node.class);
            this.callSlotVNodeRef3 = target.getReference(9, Node.class);
            this.callSlotVNodeRef4 = target.getReference(10, Node.class);
            // The same-type helper's storage is bits 1 to 7 plus the reference at index 1.
            this.isSameTypeNode = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineTarget.create(IsSameTypeNode.class, state0.subUpdater(1, 7), isSameTypeNodeRef));
            this.isSameSlotNode = TpSlotFactory.IsSameSlotNodeGen.inline(InlineTarget.create(IsSameSlotNode.class, state0.subUpdater(8, 3)));
            // Each condition profile takes two bits and the branch profile takes one, so 11
            // through 19 hold the five profiles.
            this.isSameTypeProfile = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state0.subUpdater(11, 2)));
            this.isSameSlotProfile = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state0.subUpdater(13, 2)));
            this.vResultProfile = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state0.subUpdater(15, 2)));
            this.wResultProfile = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state0.subUpdater(17, 2)));
            this.notImplementedBranch = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state0.subUpdater(19, 1)));
            // Each slot-call node gets four state bits and four reference slots. W uses indices 3
            // to 6 and bits 20-23, and V uses indices 7 to 10 and bits 24-27.
            this.callSlotWNode = TpSlotBinaryOpFactory.CallSlotBinaryOpNodeGen.inline(InlineTarget.create(CallSlotBinaryOpNode.class, state0.subUpdater(20, 4), callSlotWNodeRef1, callSlotWNodeRef2, callSlotWNodeRef3, callSlotWNodeRef4));
            this.callSlotVNode = TpSlotBinaryOpFactory.CallSlotBinaryOpNodeGen.inline(InlineTarget.create(CallSlotBinaryOpNode.class, state0.subUpdater(24, 4), callSlotVNodeRef1, callSlotVNodeRef2, callSlotVNodeRef3, callSlotVNodeRef4));
        }

        /**
         * If bit 0 is set and the cached IsSubtypeNode is present, delegates straight to doIt.
         * Otherwise it falls back to specializing.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object vValue, Object wValue, TpSlots vSlotsValue, Object vClassValue, Object wClassValue, TpSlots wSlotsValue, ReversibleSlot opValue) {
            int stateValue0 = this.state0.get(inliningTarget);
            if ((((stateValue0 & 0b1) != 0))) {
                IsSubtypeNode isSubtypeNodeValue = this.isSubtypeNodeRef.get(inliningTarget);
                // Checks the reference as well as the flag, and takes the slow path if either is
                // missing, so doIt never receives a null subtype node here.
                if (isSubtypeNodeValue != null) {
                    // Runs only with assertions enabled, and checks that the listed state and
                    // reference fields belong to inliningTarget's layout.
                    assert InlineSupport.validate(inliningTarget, this.state0, this.isSameTypeNodeRef, this.state0, this.state0, this.state0, this.state0, this.state0, this.state0, this.state0, this.callSlotWNodeRef1, this.callSlotWNodeRef2, this.callSlotWNodeRef3, this.callSlotWNodeRef4, this.state0, this.callSlotVNodeRef1, this.callSlotVNodeRef2, this.callSlotVNodeRef3, this.callSlotVNodeRef4);
                    return CallBinaryOp1Node.doIt(frameValue, inliningTarget, vValue, wValue, vSlotsValue, vClassValue, wClassValue, wSlotsValue, opValue, this.isSameTypeNode, this.isSameSlotNode, this.isSameTypeProfile, this.isSameSlotProfile, isSubtypeNodeValue, this.vResultProfile, this.wResultProfile, this.notImplementedBranch, this.callSlotWNode, this.callSlotVNode);
                }
            }
            // Reaching this point means the cache is not ready. Compiled code deoptimizes, and the
            // specialization runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, vValue, wValue, vSlotsValue, vClassValue, wClassValue, wSlotsValue, opValue);
        }

        /**
         * Creates the IsSubtypeNode cache, publishes it, sets bit 0 and then runs doIt, so later
         * calls take the fast path.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object vValue, Object wValue, TpSlots vSlotsValue, Object vClassValue, Object wClassValue, TpSlots wSlotsValue, ReversibleSlot opValue) {
            int stateValue0 = this.state0.get(inliningTarget);
            // insert adopts the new node under inliningTarget, because this inlined node is not
            // itself part of the tree.
            IsSubtypeNode isSubtypeNodeValue = (IsSubtypeNode) inliningTarget.insert((IsSubtypeNode.create()));
            // A null cache could never pass the fast path's null check, so every call would come
            // back here.
            Objects.requireNonNull(isSubtypeNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the new node's initializing writes before the reference store, so a thread
            // that reads the reference sees a fully built node.
            VarHandle.storeStoreFence();
            this.isSubtypeNodeRef.set(inliningTarget, isSubtypeNodeValue);
            // The flag is set only after the reference is stored.
            stateValue0 = stateValue0 | 0b1;
            this.state0.set(inliningTarget, stateValue0);
            assert InlineSupport.validate(inliningTarget, this.state0, this.isSameTypeNodeRef, this.state0, this.state0, this.state0, this.state0, this.state0, this.state0, this.state0, this.callSlotWNodeRef1, this.callSlotWNodeRef2, this.callSlotWNodeRef3, this.callSlotWNodeRef4, this.state0, this.callSlotVNodeRef1, this.callSlotVNodeRef2, this.callSlotVNodeRef3, this.callSlotVNodeRef4);
            return CallBinaryOp1Node.doIt(frameValue, inliningTarget, vValue, wValue, vSlotsValue, vClassValue, wClassValue, wSlotsValue, opValue, this.isSameTypeNode, this.isSameSlotNode, this.isSameTypeProfile, this.isSameSlotProfile, isSubtypeNodeValue, this.vResultProfile, this.wResultProfile, this.notImplementedBranch, this.callSlotWNode, this.callSlotVNode);
        }

    }

    /**
     * Stateless fallback reached through getUncached, holding no cached helpers of its own.
     */
    @GeneratedBy(CallBinaryOp1Node.class)
    @DenyReplace
    private static final class Uncached extends CallBinaryOp1Node implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object vValue, Object wValue, TpSlots vSlotsValue, Object vClassValue, Object wClassValue, TpSlots wSlotsValue, ReversibleSlot opValue) {
            // Keeps this path out of compiled code, since any compiled caller deoptimizes here.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Uses the same argument order as the inlined path. All four condition profiles share
            // one uncached instance, and both slot-call arguments share one uncached
            // CallSlotBinaryOpNode.
            return CallBinaryOp1Node.doIt(frameValue, inliningTarget, vValue, wValue, vSlotsValue, vClassValue, wClassValue, wSlotsValue, opValue, com.oracle.graal.python.builtins.objects.type.TypeNodes.IsSameTypeNode.getUncached(), IsSameSlotNodeGen.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), IsSubtypeNode.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedBranchProfile.getUncached(), CallSlotBinaryOpNodeGen.getUncached(), CallSlotBinaryOpNodeGen.getUncached());
        }

    }

}
