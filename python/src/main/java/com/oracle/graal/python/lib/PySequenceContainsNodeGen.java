/*
 * Implements Python's containment test by delegating to PySequenceContainsNode.contains with five
 * helper nodes: class lookup, cached tp-slot lookup, a condition profile, a contains-slot call and
 * a lazy iteration search. The inlined variant splits a 27-bit state field and eight reference
 * fields in the host node among these helpers. The class lookup uses bits 0–11, the slot lookup
 * 12–19, the profile 20–21, the slot call 22–25 and the iteration search bit 26. The uncached
 * variant passes uncached helpers instead and keeps no state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqContains.CallSlotSqContainsNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqContainsFactory.CallSlotSqContainsNodeGen;
import com.oracle.graal.python.lib.PySequenceIterSearchNode.LazyPySequenceIterSeachNode;
import com.oracle.graal.python.lib.PySequenceIterSearchNodeGen.LazyPySequenceIterSeachNodeGen;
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
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

@GeneratedBy(PySequenceContainsNode.class)
public final class PySequenceContainsNodeGen {

    @GeneratedBy(PySequenceContainsNode.class)
    @DenyReplace
    private static final class Inlined extends PySequenceContainsNode implements UnadoptableNode {
        private final StateField state;
        private final ReferenceField<Node> getClassNodeField1;
        private final ReferenceField<GetRegisteredClassNode> getClassNodeField2;
        private final ReferenceField<Object> getSlotsField1;
        private final ReferenceField<Node> callSlotField1;
        private final ReferenceField<Node> callSlotField2;
        private final ReferenceField<Node> callSlotField3;
        private final ReferenceField<Node> callSlotField4;
        private final ReferenceField<PySequenceIterSearchNode> iterSearchField1;
        private final GetClassNode getClassNode;
        private final GetCachedTpSlotsNode getSlots;
        private final InlinedConditionProfile hasContains;
        private final CallSlotSqContainsNode callSlot;
        private final LazyPySequenceIterSeachNode iterSearch;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PySequenceContainsNode.class);
            // 27 bits is the sum of the helper widths 12 + 8 + 2 + 4 + 1. Growing any helper's
            // state would require a larger request here and in inline.
            this.state = target.getState(0, 27);
            this.getClassNodeField1 = target.getReference(1, Node.class);
            this.getClassNodeField2 = target.getReference(2, GetRegisteredClassNode.class);
            this.getSlotsField1 = target.getReference(3, Object.class);
            this.callSlotField1 = target.getReference(4, Node.class);
            this.callSlotField2 = target.getReference(5, Node.class);
            this.callSlotField3 = target.getReference(6, Node.class);
            this.callSlotField4 = target.getReference(7, Node.class);
            this.iterSearchField1 = target.getReference(8, PySequenceIterSearchNode.class);
            // Each helper gets a disjoint state sub-range plus its own reference fields.
            // Overlapping ranges would let one helper's specialization bits overwrite another's.
            this.getClassNode = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class,
                            state.subUpdater(0, 12), getClassNodeField1, getClassNodeField2));
            this.getSlots = GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class,
                            state.subUpdater(12, 8), getSlotsField1));
            this.hasContains = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class,
                            state.subUpdater(20, 2)));
            this.callSlot = CallSlotSqContainsNodeGen.inline(InlineTarget.create(CallSlotSqContainsNode.class,
                            state.subUpdater(22, 4), callSlotField1, callSlotField2, callSlotField3, callSlotField4));
            this.iterSearch = LazyPySequenceIterSeachNodeGen.inline(InlineTarget.create(LazyPySequenceIterSeachNode.class,
                            state.subUpdater(26, 1), iterSearchField1));
        }

        @Override
        public boolean execute(Frame frame, Node inliningTarget, Object sequence, Object value) {
            // Checks that inliningTarget really holds the declared fields. state is listed once
            // for each helper that reads it, in construction order.
            assert InlineSupport.validate(inliningTarget, state, getClassNodeField1, getClassNodeField2, state, getSlotsField1, state, state, callSlotField1, callSlotField2, callSlotField3, callSlotField4, state, iterSearchField1);
            // contains expects a VirtualFrame, so the generic Frame from the interface is cast.
            return PySequenceContainsNode.contains((VirtualFrame) frame, inliningTarget, sequence, value,
                            getClassNode, getSlots, hasContains, callSlot, iterSearch);
        }
    }

    @GeneratedBy(PySequenceContainsNode.class)
    @DenyReplace
    private static final class Uncached extends PySequenceContainsNode implements UnadoptableNode {
        @Override
        public boolean execute(Frame frame, Node inliningTarget, Object sequence, Object value) {
            // If reached from compiled code, this deoptimizes before running contains with
            // uncached helpers, so the uncached path executes in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PySequenceContainsNode.contains((VirtualFrame) frame, inliningTarget, sequence, value,
                            GetClassNode.getUncached(), GetCachedTpSlotsNode.getUncached(),
                            InlinedConditionProfile.getUncached(),
                            CallSlotSqContainsNodeGen.getUncached(),
                            LazyPySequenceIterSeachNodeGen.getUncached());
        }
    }

    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PySequenceContainsNode getUncached() {
        return UNCACHED;
    }

    /**
     * The required fields match the constructor's indexes 0 to 8: one 27-bit state, then eight
     * references whose types must line up with getReference.
     */
    @NeverDefault
    public static PySequenceContainsNode inline(@RequiredField(bits = 27, value = StateField.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = GetRegisteredClassNode.class) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = PySequenceIterSearchNode.class) InlineTarget target) {
        return new Inlined(target);
    }
}
