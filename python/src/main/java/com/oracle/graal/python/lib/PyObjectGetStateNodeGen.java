/*
 * Provides uncached and inlined implementations of PyObjectGetStateNode; no create method is
 * offered, so there is no standalone cached node. Both forward to the static
 * PyObjectGetStateNode.get and differ only in the PyObjectCallMethodObjArgs they pass: either one
 * inlined over the host node's fields or the shared uncached instance.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

/**
 * Holds only static factories for the two variants.
 */
@GeneratedBy(PyObjectGetStateNode.class)
public final class PyObjectGetStateNodeGen {

    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyObjectGetStateNode getUncached() {
        return UNCACHED;
    }

    /**
     * The nine state bits and nine reference slots are not used by this node; they are passed
     * unchanged to the nested PyObjectCallMethodObjArgs, so they must match what its inline
     * factory needs.
     */
    @NeverDefault
    public static PyObjectGetStateNode inline(@InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(
                                    type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyObjectGetStateNode.class)
    @DenyReplace
    private static final class Inlined extends PyObjectGetStateNode implements UnadoptableNode {

        private final InlineSupport.StateField state0;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callMethodField1;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callMethodField2;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callMethodField3;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callMethodField4;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<CallUnaryMethodNode> callMethodField5;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<CallBinaryMethodNode> callMethodField6;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<CallTernaryMethodNode> callMethodField7;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<CallQuaternaryMethodNode> callMethodField8;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callMethodField9;

        private final PyObjectCallMethodObjArgs callMethodNode;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyObjectGetStateNode.class);
            // Index 0 is the state and indices 1 to 9 are the references, in the same order as the
            // required fields on inline.
            this.state0 = target.getState(0, 9);
            this.callMethodField1 = target.getReference(1, Node.class);
            this.callMethodField2 = target.getReference(2, Node.class);
            this.callMethodField3 = target.getReference(3, Node.class);
            this.callMethodField4 = target.getReference(4, Node.class);
            this.callMethodField5 = target.getReference(5, CallUnaryMethodNode.class);
            this.callMethodField6 = target.getReference(6, CallBinaryMethodNode.class);
            this.callMethodField7 = target.getReference(7, CallTernaryMethodNode.class);
            this.callMethodField8 = target.getReference(8, CallQuaternaryMethodNode.class);
            this.callMethodField9 = target.getReference(9, Node.class);
            // The nested node gets the whole 9-bit range through subUpdater(0, 9) together with
            // every reference field, so this wrapper adds no state of its own.
            this.callMethodNode = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, this.state0.subUpdater(0,
                            9), callMethodField1, callMethodField2, callMethodField3, callMethodField4, callMethodField5, callMethodField6, callMethodField7, callMethodField8, callMethodField9));
        }

        @Override
        public Object execute(VirtualFrame frame, Node inliningTarget, Object value) {
            // With assertions enabled, checks that inliningTarget actually carries the fields
            // these descriptors refer to before the nested node uses them.
            assert InlineSupport.validate(inliningTarget, state0, callMethodField1, callMethodField2, callMethodField3, callMethodField4, callMethodField5, callMethodField6, callMethodField7, callMethodField8,
                            callMethodField9);
            return PyObjectGetStateNode.get(frame, inliningTarget, value, callMethodNode);
        }

    }

    @GeneratedBy(PyObjectGetStateNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectGetStateNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frame, Node inliningTarget, Object value) {
            // Compiled code that reaches the uncached path returns to the interpreter before the
            // call.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The shared uncached call node keeps no per-site state, so this instance can be
            // reused everywhere.
            return PyObjectGetStateNode.get(frame, inliningTarget, value, PyObjectCallMethodObjArgs.getUncached());
        }
    }
}
