/*
 * Converts a value to a Java long through doObject, which receives the overflow-aware converter
 * and a raise node; execute here declares no checked OverflowException. There are three forms. The
 * cached node keeps its state and child reference in its own fields and passes itself as the host.
 * The inlined form uses a caller's fields instead. The uncached singleton hands doObject uncached
 * collaborators.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(PyLongAsLongNode.class)
@SuppressWarnings("unused")
public final class PyLongAsLongNodeGen extends PyLongAsLongNode {

    /**
     * Updater bound to this class's state_0_ field; the static inlined collaborators below read
     * and write that field on whichever instance is passed to them as the host.
     */
    private static final InlineSupport.StateField STATE_0_PyLongAsLongNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Bits 0–12 of state_0_, together with the pyLongAsLongAndOverflow__field1_ reference, back
     * the converter, matching its 13-bit requirement.
     */
    private static final PyLongAsLongAndOverflowNode INLINED_PY_LONG_AS_LONG_AND_OVERFLOW_ = PyLongAsLongAndOverflowNodeGen.inline(
                    InlineSupport.InlineTarget.create(PyLongAsLongAndOverflowNode.class, STATE_0_PyLongAsLongNode_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                    "pyLongAsLongAndOverflow__field1_", Node.class)));
    /**
     * Bit 13 backs the raise node, bringing the cached node to 14 state bits in total.
     */
    private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PyLongAsLongNode_UPDATER.subUpdater(13, 1)));
    private static final Uncached UNCACHED = new Uncached();

    @CompilationFinal @UnsafeAccessedField private int state_0_;
    @Child @UnsafeAccessedField private Node pyLongAsLongAndOverflow__field1_;

    private PyLongAsLongNodeGen() {
    }

    /**
     * @see PRaiseNode
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public long execute(Frame frameValue, Node arg0Value, Object arg1Value) {
        // Passes this rather than arg0Value, so the shared static collaborators keep their state
        // in this node's own fields.
        return PyLongAsLongNode.doObject((VirtualFrame) frameValue, this, arg1Value, INLINED_PY_LONG_AS_LONG_AND_OVERFLOW_, INLINED_RAISE_NODE_);
    }

    @NeverDefault
    public static PyLongAsLongNode create() {
        return new PyLongAsLongNodeGen();
    }

    /**
     * @see PRaiseNode
     */
    @NeverDefault
    public static PyLongAsLongNode getUncached() {
        return UNCACHED;
    }

    /**
     * @see PRaiseNode
     */
    @NeverDefault
    public static PyLongAsLongNode inline(@RequiredFields({@RequiredField(bits = 14, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyLongAsLongNode.class)
    @DenyReplace
    private static final class Inlined extends PyLongAsLongNode implements UnadoptableNode {

        private final StateField state_0_;
        private final ReferenceField<Node> pyLongAsLongAndOverflow__field1_;
        private final PyLongAsLongAndOverflowNode pyLongAsLongAndOverflow_;
        private final PRaiseNode raiseNode_;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyLongAsLongNode.class);
            // Takes 14 bits of the host's state, split the same way as in the cached node: bits
            // 0–12 for the converter and bit 13 for the raise node.
            this.state_0_ = target.getState(0, 14);
            this.pyLongAsLongAndOverflow__field1_ = target.getReference(1, Node.class);
            this.pyLongAsLongAndOverflow_ = PyLongAsLongAndOverflowNodeGen.inline(InlineTarget.create(PyLongAsLongAndOverflowNode.class, state_0_.subUpdater(0, 13), pyLongAsLongAndOverflow__field1_));
            this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(13, 1)));
        }

        @Override
        public long execute(Frame frameValue, Node arg0Value, Object arg1Value) {
            // Here the host is arg0Value, so the state lives in the caller's fields rather than in
            // this object.
            assert InlineSupport.validate(arg0Value, state_0_, pyLongAsLongAndOverflow__field1_, state_0_);
            return PyLongAsLongNode.doObject((VirtualFrame) frameValue, arg0Value, arg1Value, pyLongAsLongAndOverflow_, raiseNode_);
        }
    }

    @GeneratedBy(PyLongAsLongNode.class)
    @DenyReplace
    private static final class Uncached extends PyLongAsLongNode implements UnadoptableNode {

        @Override
        public long execute(Frame frameValue, Node arg0Value, Object arg1Value) {
            // Leaves compiled code on every call and uses uncached collaborators, so this path
            // keeps no state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PyLongAsLongNode.doObject((VirtualFrame) frameValue, arg0Value, arg1Value, PyLongAsLongAndOverflowNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
