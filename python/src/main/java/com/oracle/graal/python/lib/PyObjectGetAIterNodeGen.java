/*
 * Supplies the concrete node behind PyObjectGetAIter in three forms, all of which delegate to
 * doGeneric. The adoptable node keeps the state of its five subnodes in its own fields. The
 * Inlined wrapper keeps that same state in fields of a host node supplied by the caller. The
 * Uncached singleton holds no state. Specialization bits are packed into two int state fields and
 * child nodes into reference fields, with one layout whether the fields live here or in a host.
 * create returns a fresh node, getUncached the shared singleton, and inline an Inlined bound to a
 * host's fields.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFuncFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(PyObjectGetAIter.class)
@SuppressWarnings("unused")
public final class PyObjectGetAIterNodeGen extends PyObjectGetAIter {

    /**
     * state_0_ is split into slices: bits 0-19 for getSlots, 20-23 for callSlot, 24-26 for
     * checkNode and bit 27 for raiseNode. That makes 28 bits in all, matching the 28-bit state
     * requirement declared on inline.
     */
    private static final InlineSupport.StateField STATE_0_PyObjectGetAIter_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * getSlots gets the first 20 state bits plus three reference fields, one of them typed Object
     * instead of Node.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                                    STATE_0_PyObjectGetAIter_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)));
    /**
     * callSlot uses bits 20-23, which are four bits, together with four Node reference fields.
     */
    private static final TpSlotUnaryFunc.CallSlotUnaryNode INLINED_CALL_SLOT_ = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class,
                                    STATE_0_PyObjectGetAIter_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field3_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field4_", Node.class)));
    /**
     * checkNode takes the three bits 24-26 and a single Node reference field.
     */
    private static final PyAIterCheckNode INLINED_CHECK_NODE_ = PyAIterCheckNodeGen.inline(
                    InlineSupport.InlineTarget.create(PyAIterCheckNode.class,
                                    STATE_0_PyObjectGetAIter_UPDATER.subUpdater(24, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkNode__field1_", Node.class)));
    /**
     * getClassNode needs 12 bits, and 28 + 12 = 40 will not fit in one 32-bit int, so its state
     * lives in a second field.
     */
    private static final InlineSupport.StateField STATE_1_PyObjectGetAIter_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(
                    InlineSupport.InlineTarget.create(GetClassNode.class,
                                    STATE_1_PyObjectGetAIter_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
    /**
     * raiseNode needs only bit 27 of state_0_ and no reference fields.
     */
    private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                    InlineSupport.InlineTarget.create(PRaiseNode.class,
                                    STATE_0_PyObjectGetAIter_UPDATER.subUpdater(27, 1)));
    /**
     * One shared instance serves all uncached calls, since the Uncached class keeps no state.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Both state ints are compilation-final, so compiled code treats their current bits as
     * constants.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    /**
     * Subnodes that the inlined nodes create are stored in these child fields, which keeps them
     * adopted into this node's tree.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlots__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
    /**
     * This field holds a plain Object, not a Node, so it is marked compilation-final instead of
     * child.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlot__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlot__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlot__field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlot__field4_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node checkNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

    /**
     * Instances are obtained only through create.
     */
    private PyObjectGetAIterNodeGen() {
    }

    /**
     * The incoming inliningTarget is ignored and this is passed instead, because the static
     * inlined subnodes read and write their state in this node's fields.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Frame frame, Node inliningTarget, Object object) {
        return PyObjectGetAIter.doGeneric((VirtualFrame) (frame), this, object, INLINED_GET_SLOTS_, INLINED_CALL_SLOT_, INLINED_CHECK_NODE_, INLINED_GET_CLASS_NODE_, INLINED_RAISE_NODE_);
    }

    /**
     * Returns a new node each time, with all state bits zero and all reference fields null.
     */
    @NeverDefault
    public static PyObjectGetAIter create() {
        return new PyObjectGetAIterNodeGen();
    }

    /**
     * Returns the same singleton on every call.
     */
    @NeverDefault
    public static PyObjectGetAIter getUncached() {
        return UNCACHED;
    }

    /**
     * The annotations list the host fields in order: two state fields of 28 and 12 bits, then ten
     * reference fields. The constructor reads them by the indices 0 to 11 in that same order.
     */
    @NeverDefault
    public static PyObjectGetAIter inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 28) @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 12) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = GetRegisteredClassNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Object.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = GetRegisteredClassNode.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Owns no state of its own. Every field is a handle into a host node, which is passed as
     * inliningTarget on each call.
     */
    @GeneratedBy(PyObjectGetAIter.class)
    @DenyReplace
    private static final class Inlined extends PyObjectGetAIter implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.StateField state_1_;
        private final InlineSupport.ReferenceField<Node> getSlots__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> getSlots__field2_;
        private final InlineSupport.ReferenceField<Object> getSlots__field3_;
        private final InlineSupport.ReferenceField<Node> callSlot__field1_;
        private final InlineSupport.ReferenceField<Node> callSlot__field2_;
        private final InlineSupport.ReferenceField<Node> callSlot__field3_;
        private final InlineSupport.ReferenceField<Node> callSlot__field4_;
        private final InlineSupport.ReferenceField<Node> checkNode__field1_;
        private final InlineSupport.ReferenceField<Node> getClassNode__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClassNode__field2_;

        private final TpSlots.GetObjectSlotsNode getSlots_;
        private final TpSlotUnaryFunc.CallSlotUnaryNode callSlot_;
        private final PyAIterCheckNode checkNode_;
        private final GetClassNode getClassNode_;
        private final PRaiseNode raiseNode_;

        /**
         * Index 0 is read as a 28-bit state field and index 1 as a 12-bit one; indices 2-11 are
         * the reference fields in declaration order.
         */
        private Inlined(InlineSupport.InlineTarget target) {
            // The target must describe PyObjectGetAIter or one of its supertypes.
            assert target.getTargetClass().isAssignableFrom(PyObjectGetAIter.class);
            state_0_ = target.getState(0, 28);
            state_1_ = target.getState(1, 12);
            getSlots__field1_ = target.getReference(2, Node.class);
            getSlots__field2_ = target.getReference(3, GetRegisteredClassNode.class);
            getSlots__field3_ = target.getReference(4, Object.class);
            callSlot__field1_ = target.getReference(5, Node.class);
            callSlot__field2_ = target.getReference(6, Node.class);
            callSlot__field3_ = target.getReference(7, Node.class);
            callSlot__field4_ = target.getReference(8, Node.class);
            checkNode__field1_ = target.getReference(9, Node.class);
            getClassNode__field1_ = target.getReference(10, Node.class);
            getClassNode__field2_ = target.getReference(11, GetRegisteredClassNode.class);
            // The subnodes get the same bit slices as the static layout at the top of the class,
            // carved from the host's state fields instead of this node's own fields.
            getSlots_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(
                            InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                                            state_0_.subUpdater(0, 20), getSlots__field1_, getSlots__field2_, getSlots__field3_));
            callSlot_ = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(
                            InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class,
                                            state_0_.subUpdater(20, 4), callSlot__field1_, callSlot__field2_, callSlot__field3_, callSlot__field4_));
            checkNode_ = PyAIterCheckNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyAIterCheckNode.class,
                                            state_0_.subUpdater(24, 3), checkNode__field1_));
            getClassNode_ = GetClassNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetClassNode.class,
                                            state_1_.subUpdater(0, 12), getClassNode__field1_, getClassNode__field2_));
            // raiseNode receives only one state bit, bit 27, of the host's first state field.
            raiseNode_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            state_0_.subUpdater(27, 1)));
        }

        @Override
        public Object execute(Frame frame, Node inliningTarget, Object object) {
            // Under assertions, this checks that inliningTarget actually has every field passed
            // here. state_0_ appears once for each subnode that holds a slice of it.
            assert InlineSupport.validate(inliningTarget,
                            state_0_, getSlots__field1_, getSlots__field2_, getSlots__field3_,
                            state_0_, callSlot__field1_, callSlot__field2_, callSlot__field3_, callSlot__field4_,
                            state_0_, checkNode__field1_,
                            state_1_, getClassNode__field1_, getClassNode__field2_,
                            state_0_);
            // The caller's inliningTarget is passed through, so the subnodes update state in the
            // host node.
            return PyObjectGetAIter.doGeneric((VirtualFrame) (frame), inliningTarget, object, getSlots_, callSlot_, checkNode_, getClassNode_, raiseNode_);
        }
    }

    /**
     * Performs each call with the uncached form of every subnode, so nothing is specialized or
     * stored.
     */
    @GeneratedBy(PyObjectGetAIter.class)
    @DenyReplace
    private static final class Uncached extends PyObjectGetAIter implements UnadoptableNode {

        @Override
        public Object execute(Frame frame, Node inliningTarget, Object object) {
            // In compiled code this deoptimizes, which keeps the uncached path running in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // inliningTarget is passed on unchanged, even when it is null as it is from
            // executeUncached.
            return PyObjectGetAIter.doGeneric((VirtualFrame) (frame), inliningTarget, object, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.getUncached(),
                            PyAIterCheckNodeGen.getUncached(), GetClassNode.getUncached(), PRaiseNode.getUncached());
        }
    }
}
