/*
 * Implements CallTernaryOpNode in two forms, a shared uncached singleton and an inlined node whose
 * state sits in bit fields and reference fields owned by a host node. Both forms pass v, w, wSlot,
 * z, noValue, slotVW and pythonRaise unchanged to CallTernaryOpNode.doGeneric, together with a
 * fixed list of helper nodes and profiles; they differ only in where those helpers come from. In
 * the inlined form every helper except the subtype check is bound to a slice of the host's fields
 * when it is built. The subtype check is created lazily: the first execute call finds bit 0 of
 * state_0 clear and goes through executeAndSpecialize, which inserts the node, stores it and sets
 * that bit, so later calls take the direct path.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotNbPower;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotNbPowerFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(CallTernaryOpNode.class)
public final class CallTernaryOpNodeGen {

    /**
     * Holds no fields, so this one instance serves every caller of getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Returns the same singleton on every call; the annotation marks that the result is never the
     * default null.
     */
    @NeverDefault
    public static CallTernaryOpNode getUncached() {
        return UNCACHED;
    }

    /**
     * The annotation lists, in order, the host fields this node needs: a 31-bit and a 20-bit state
     * field, then 17 reference fields, one InteropLibrary, one IsSubtypeNode, thirteen Node, one
     * GetRegisteredClassNode and one Object. That order is the index order 0 to 18 that the
     * Inlined constructor reads, so the two lists must change together.
     */
    @NeverDefault
    public static CallTernaryOpNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 31, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(bits = 20, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Cannot be adopted into a tree or replaced, which lets the single shared instance stand in
     * any call site.
     */
    @GeneratedBy(CallTernaryOpNode.class)
    @DenyReplace
    private static final class Uncached extends CallTernaryOpNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue,
                        Node inliningTarget,
                        Object v,
                        Object w,
                        TpSlot wSlot,
                        Object z,
                        Object noValue,
                        TpSlot slotVW,
                        Object pythonRaise) {
            // When reached from compiled code this deoptimizes back to the interpreter, so the
            // uncached path does not become part of compiled code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Hands doGeneric the uncached form of each helper in the same positions the inlined
            // form uses: same-type check, same-slot check, two condition profiles, subtype check,
            // four branch profiles, three power-slot callers in w, v, z order, then class lookup
            // and slot lookup.
            return CallTernaryOpNode.doGeneric(frameValue, inliningTarget, v, w, wSlot, z, noValue, slotVW, pythonRaise, TypeNodes.IsSameTypeNode.getUncached(), TpSlotFactory.IsSameSlotNodeGen.getUncached(),
                            InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), IsSubtypeNode.getUncached(), InlinedBranchProfile.getUncached(),
                            InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), TpSlotNbPowerFactory.CallSlotNbPowerNodeGen.getUncached(),
                            TpSlotNbPowerFactory.CallSlotNbPowerNodeGen.getUncached(), TpSlotNbPowerFactory.CallSlotNbPowerNodeGen.getUncached(), GetClassNode.getUncached(),
                            TpSlots.GetCachedTpSlotsNode.getUncached());
        }
    }

    /**
     * Keeps no per-call data in its own fields beyond accessors; every read and write goes through
     * the host passed as inliningTarget, so one Inlined object can serve every host laid out the
     * same way.
     */
    @GeneratedBy(CallTernaryOpNode.class)
    @DenyReplace
    private static final class Inlined extends CallTernaryOpNode implements UnadoptableNode {

        /**
         * Bit 0 records that isSubtypeNode_ holds a node; bits 1 to 30 are lent to the inlined
         * helpers in the constructor, using all 31 bits.
         */
        private final InlineSupport.StateField state_0_;
        /**
         * Split between the class lookup for z, bits 0 to 11, and the slot lookup, bits 12 to 19,
         * filling all 20 bits.
         */
        private final InlineSupport.StateField state_1_;
        /**
         * Host reference used by isSameTypeNode_ for its cached state.
         */
        private final InlineSupport.ReferenceField<InteropLibrary> isSameTypeNode__field1_;
        /**
         * The only helper stored as a whole node rather than inlined; it stays null until
         * executeAndSpecialize sets it.
         */
        private final InlineSupport.ReferenceField<IsSubtypeNode> isSubtypeNode_;
        /**
         * Each power-slot caller gets four host references, passed together to its own inline
         * target.
         */
        private final InlineSupport.ReferenceField<Node> callSlotWNode__field1_;
        private final InlineSupport.ReferenceField<Node> callSlotWNode__field2_;
        private final InlineSupport.ReferenceField<Node> callSlotWNode__field3_;
        private final InlineSupport.ReferenceField<Node> callSlotWNode__field4_;
        private final InlineSupport.ReferenceField<Node> callSlotVNode__field1_;
        private final InlineSupport.ReferenceField<Node> callSlotVNode__field2_;
        private final InlineSupport.ReferenceField<Node> callSlotVNode__field3_;
        private final InlineSupport.ReferenceField<Node> callSlotVNode__field4_;
        private final InlineSupport.ReferenceField<Node> callSlotZNode__field1_;
        private final InlineSupport.ReferenceField<Node> callSlotZNode__field2_;
        private final InlineSupport.ReferenceField<Node> callSlotZNode__field3_;
        private final InlineSupport.ReferenceField<Node> callSlotZNode__field4_;
        private final InlineSupport.ReferenceField<Node> getZClass__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> getZClass__field2_;
        private final InlineSupport.ReferenceField<Object> getZSlots__field1_;
        /**
         * Helper views built over the host fields above; each reads and writes through the
         * inliningTarget it is given on every call.
         */
        private final TypeNodes.IsSameTypeNode isSameTypeNode_;
        private final TpSlot.IsSameSlotNode isSameSlotNode_;
        private final InlinedConditionProfile isSameTypeProfile_;
        private final InlinedConditionProfile isSameSlotProfile_;
        private final InlinedBranchProfile wResultBranch_;
        private final InlinedBranchProfile vResultBranch_;
        private final InlinedBranchProfile wResult2Branch_;
        private final InlinedBranchProfile notImplementedBranch_;
        private final TpSlotNbPower.CallSlotNbPowerNode callSlotWNode_;
        private final TpSlotNbPower.CallSlotNbPowerNode callSlotVNode_;
        private final TpSlotNbPower.CallSlotNbPowerNode callSlotZNode_;
        private final GetClassNode getZClass_;
        private final TpSlots.GetCachedTpSlotsNode getZSlots_;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            super();
            // Rejects a host whose target class does not accept this node type.
            assert inlineTarget.getTargetClass().isAssignableFrom(CallTernaryOpNode.class);
            // Indexes here must match the field order in the annotation on inline: 0 and 1 are the
            // state fields, 2 to 18 the references.
            this.state_0_ = inlineTarget.getState(0, 31);
            this.state_1_ = inlineTarget.getState(1, 20);
            this.isSameTypeNode__field1_ = inlineTarget.getReference(2, InteropLibrary.class);
            this.isSubtypeNode_ = inlineTarget.getReference(3, IsSubtypeNode.class);
            this.callSlotWNode__field1_ = inlineTarget.getReference(4, Node.class);
            this.callSlotWNode__field2_ = inlineTarget.getReference(5, Node.class);
            this.callSlotWNode__field3_ = inlineTarget.getReference(6, Node.class);
            this.callSlotWNode__field4_ = inlineTarget.getReference(7, Node.class);
            this.callSlotVNode__field1_ = inlineTarget.getReference(8, Node.class);
            this.callSlotVNode__field2_ = inlineTarget.getReference(9, Node.class);
            this.callSlotVNode__field3_ = inlineTarget.getReference(10, Node.class);
            this.callSlotVNode__field4_ = inlineTarget.getReference(11, Node.class);
            this.callSlotZNode__field1_ = inlineTarget.getReference(12, Node.class);
            this.callSlotZNode__field2_ = inlineTarget.getReference(13, Node.class);
            this.callSlotZNode__field3_ = inlineTarget.getReference(14, Node.class);
            this.callSlotZNode__field4_ = inlineTarget.getReference(15, Node.class);
            this.getZClass__field1_ = inlineTarget.getReference(16, Node.class);
            this.getZClass__field2_ = inlineTarget.getReference(17, GetRegisteredClassNode.class);
            this.getZSlots__field1_ = inlineTarget.getReference(18, Object.class);
            // subUpdater takes an offset and a length, so same-type gets bits 1 to 7 and same-slot
            // bits 8 to 10. The two condition profiles take 11 to 12 and 13 to 14, and the four
            // branch profiles one bit each from 15 to 18. The three power-slot callers take 19 to
            // 22, 23 to 26 and 27 to 30. No range may overlap bit 0 or another range.
            this.isSameTypeNode_ = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class, state_0_.subUpdater(1, 7), isSameTypeNode__field1_));
            this.isSameSlotNode_ = TpSlotFactory.IsSameSlotNodeGen.inline(InlineSupport.InlineTarget.create(TpSlot.IsSameSlotNode.class, state_0_.subUpdater(8, 3)));
            this.isSameTypeProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(11, 2)));
            this.isSameSlotProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(13, 2)));
            this.wResultBranch_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(15, 1)));
            this.vResultBranch_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(16, 1)));
            this.wResult2Branch_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(17, 1)));
            this.notImplementedBranch_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(18, 1)));
            this.callSlotWNode_ = TpSlotNbPowerFactory.CallSlotNbPowerNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotNbPower.CallSlotNbPowerNode.class, state_0_.subUpdater(19, 4), callSlotWNode__field1_, callSlotWNode__field2_, callSlotWNode__field3_, callSlotWNode__field4_));
            this.callSlotVNode_ = TpSlotNbPowerFactory.CallSlotNbPowerNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotNbPower.CallSlotNbPowerNode.class, state_0_.subUpdater(23, 4), callSlotVNode__field1_, callSlotVNode__field2_, callSlotVNode__field3_, callSlotVNode__field4_));
            this.callSlotZNode_ = TpSlotNbPowerFactory.CallSlotNbPowerNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotNbPower.CallSlotNbPowerNode.class, state_0_.subUpdater(27, 4), callSlotZNode__field1_, callSlotZNode__field2_, callSlotZNode__field3_, callSlotZNode__field4_));
            // Class lookup takes bits 0 to 11 of state_1; the slot lookup below continues at 12
            // for 8 bits, ending at bit 19.
            this.getZClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, state_1_.subUpdater(0, 12), getZClass__field1_, getZClass__field2_));
            this.getZSlots_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, state_1_.subUpdater(12, 8), getZSlots__field1_));
        }

        @Override
        public Object execute(VirtualFrame frameValue,
                        Node inliningTarget,
                        Object v,
                        Object w,
                        TpSlot wSlot,
                        Object z,
                        Object noValue,
                        TpSlot slotVW,
                        Object pythonRaise) {
            // Fast path: uses the stored subtype node once bit 0 shows it has been set.
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b1) != 0 /* is-active isSubtypeNode() */) {
                IsSubtypeNode isSubtypeNode__ = this.isSubtypeNode_.get(inliningTarget);
                // Besides the state bit, the reference itself must be non-null; if either check
                // fails, control falls to the specialization path below.
                if (isSubtypeNode__ != null) {
                    // Checks, only with assertions enabled, that every inlined field passed
                    // belongs to this host.
                    assert InlineSupport.validate(inliningTarget, state_0_, isSameTypeNode__field1_, state_0_, state_0_, state_0_, state_0_, state_0_, state_0_, state_0_, state_0_, callSlotWNode__field1_, callSlotWNode__field2_, callSlotWNode__field3_, callSlotWNode__field4_, state_0_, callSlotVNode__field1_, callSlotVNode__field2_, callSlotVNode__field3_, callSlotVNode__field4_, state_0_, callSlotZNode__field1_, callSlotZNode__field2_, callSlotZNode__field3_, callSlotZNode__field4_, state_1_, getZClass__field1_, getZClass__field2_, state_1_, getZSlots__field1_);
                    return CallTernaryOpNode.doGeneric(frameValue, inliningTarget, v, w, wSlot, z, noValue, slotVW, pythonRaise, isSameTypeNode_, isSameSlotNode_, isSameTypeProfile_, isSameSlotProfile_, isSubtypeNode__, wResultBranch_, vResultBranch_, wResult2Branch_, notImplementedBranch_, callSlotWNode_, callSlotVNode_, callSlotZNode_, getZClass_, getZSlots_);
                }
            }
            // Reached on the first call for a host; if running compiled, deoptimizes before
            // changing state so compiled code built without the subtype node is discarded.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, v, w, wSlot, z, noValue, slotVW, pythonRaise);
        }

        /**
         * One-time setup for a host: creates the subtype node, publishes it and marks it active,
         * then runs the same delegation as the fast path so the first call returns what later
         * calls would.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object v, Object w, TpSlot wSlot, Object z, Object noValue, TpSlot slotVW, Object pythonRaise) {
            int state_0 = state_0_.get(inliningTarget);
            // Inserting adopts the new node as a child of the host, giving it a parent in the
            // tree.
            IsSubtypeNode isSubtypeNode__ = inliningTarget.insert((IsSubtypeNode.create()));
            // A null here would be indistinguishable from the unset state that execute tests for,
            // so it fails at once with this message.
            Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the node's construction stores before the reference store below, so a thread
            // that reads the reference sees a fully built node.
            VarHandle.storeStoreFence();
            this.isSubtypeNode_.set(inliningTarget, isSubtypeNode__);
            // The bit is set only after the reference is stored, so a fast-path call that sees bit
            // 0 also finds the reference.
            state_0 |= 0b1 /* add-active isSubtypeNode() */;
            state_0_.set(inliningTarget, state_0);
            // Same field check as on the fast path, now with the subtype node in place.
            assert InlineSupport.validate(inliningTarget, state_0_, isSameTypeNode__field1_, state_0_, state_0_, state_0_, state_0_, state_0_, state_0_, state_0_, state_0_, callSlotWNode__field1_, callSlotWNode__field2_, callSlotWNode__field3_, callSlotWNode__field4_, state_0_, callSlotVNode__field1_, callSlotVNode__field2_, callSlotVNode__field3_, callSlotVNode__field4_, state_0_, callSlotZNode__field1_, callSlotZNode__field2_, callSlotZNode__field3_, callSlotZNode__field4_, state_1_, getZClass__field1_, getZClass__field2_, state_1_, getZSlots__field1_);
            return CallTernaryOpNode.doGeneric(frameValue, inliningTarget, v, w, wSlot, z, noValue, slotVW, pythonRaise, isSameTypeNode_, isSameSlotNode_, isSameTypeProfile_, isSameSlotProfile_, isSubtypeNode__, wResultBranch_, vResultBranch_, wResult2Branch_, notImplementedBranch_, callSlotWNode_, callSlotVNode_, callSlotZNode_, getZClass_, getZSlots_);
        }
    }
}
