/*
 * Implements SequenceRepeatHelperNode as a cached node whose helpers (index check, size
 * conversion, slot call and raise) are inlined into fields of each instance, plus one shared
 * uncached instance. All helpers share a single int state word split into disjoint bit ranges, and
 * they reach their child nodes through reference fields looked up by name. execute passes this
 * node as the inlining target, together with the static helper instances, to sequenceRepeat. The
 * helpers therefore read and write the state of whichever node is executing.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.slots.TpSlot;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun.CallSlotSizeArgFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFunFactory.CallSlotSizeArgFunNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(SequenceRepeatHelperNode.class)
public final class SequenceRepeatHelperNodeGen extends SequenceRepeatHelperNode {

    /**
     * state_0_ is resolved by name through a method-handle lookup, so renaming the field breaks
     * class initialization.
     */
    private static final StateField STATE_0_SequenceRepeatHelperNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Bits 0 to 6 go to the index check, 7 to 11 to the size conversion, 12 to 22 to the slot call
     * and 23 to the raise node; the 24 bits fit in the int, and the ranges must not overlap.
     */
    private static final PyIndexCheckNode INLINED_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineTarget.create(PyIndexCheckNode.class, STATE_0_SequenceRepeatHelperNode_UPDATER.subUpdater(0, 7), ReferenceField.create(MethodHandles.lookup(), "indexCheckNode__field1_", Node.class)));
    private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_SequenceRepeatHelperNode_UPDATER.subUpdater(7, 5), ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)));
    /**
     * The slot call needs six reference fields, and the fourth is typed CallNode to match the
     * declared type of callSlotNode__field4_.
     */
    private static final CallSlotSizeArgFun INLINED_CALL_SLOT_NODE_ = CallSlotSizeArgFunNodeGen.inline(InlineTarget.create(CallSlotSizeArgFun.class, STATE_0_SequenceRepeatHelperNode_UPDATER.subUpdater(12, 11), ReferenceField.create(MethodHandles.lookup(), "callSlotNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callSlotNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callSlotNode__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callSlotNode__field4_", CallNode.class), ReferenceField.create(MethodHandles.lookup(), "callSlotNode__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callSlotNode__field6_", Node.class)));
    private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_SequenceRepeatHelperNode_UPDATER.subUpdater(23, 1)));

    private static final Uncached UNCACHED = new Uncached();

    /**
     * CompilationFinal lets compiled code treat the state as constant; the inlined helpers change
     * it through the updaters, which need the field marked as unsafe-accessed.
     */
    @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int state_0_;
    /**
     * Marked as Child so that nodes the inlined helpers store here are adopted into this node's
     * tree.
     */
    @Child @UnsafeAccessedField private Node indexCheckNode__field1_;
    @Child @UnsafeAccessedField private Node asSizeNode__field1_;
    @Child @UnsafeAccessedField private Node callSlotNode__field1_;
    @Child @UnsafeAccessedField private Node callSlotNode__field2_;
    @Child @UnsafeAccessedField private Node callSlotNode__field3_;
    @Child @UnsafeAccessedField private CallNode callSlotNode__field4_;
    @Child @UnsafeAccessedField private Node callSlotNode__field5_;
    @Child @UnsafeAccessedField private Node callSlotNode__field6_;

    private SequenceRepeatHelperNodeGen() {
    }

    @Override
    @InliningRoot
    Object execute(VirtualFrame frame, TpSlot slot, Object seq, Object indexObj) {
        // The node itself is the inlining target; the static helper instances keep no data of
        // their own and locate it in this instance.
        Node inliningTarget__ = this;
        return sequenceRepeat(frame, slot, seq, indexObj, inliningTarget__, INLINED_INDEX_CHECK_NODE_, INLINED_AS_SIZE_NODE_, INLINED_CALL_SLOT_NODE_, INLINED_RAISE_NODE_);
    }

    @NeverDefault
    public static SequenceRepeatHelperNode create() {
        // Each call returns a fresh node with empty state, so each use site specializes on its
        // own.
        return new SequenceRepeatHelperNodeGen();
    }

    @NeverDefault
    public static SequenceRepeatHelperNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(SequenceRepeatHelperNode.class)
    @DenyReplace
    private static final class Uncached extends SequenceRepeatHelperNode implements UnadoptableNode {

        @Override
        Object execute(VirtualFrame frame, TpSlot slot, Object seq, Object indexObj) {
            // Invalidates any compiled code that reaches this path; all helpers are then their
            // uncached variants, with this instance as the target.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return sequenceRepeat(frame, slot, seq, indexObj, this, PyIndexCheckNode.getUncached(), PyNumberAsSizeNode.getUncached(), CallSlotSizeArgFunNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
