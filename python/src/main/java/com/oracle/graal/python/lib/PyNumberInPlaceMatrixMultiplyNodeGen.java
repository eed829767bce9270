/*
 * Evaluates an in-place binary operation on x and y by handing both to the parent class's static
 * doIt together with a CallBinaryIOpNode helper, in either a cached or an uncached form. The
 * cached node keeps all of the inlined helper's state in its own fields: three int state words and
 * a set of child and reference fields. It reaches them through one static helper instance that is
 * bound to those fields by name. The uncached form is a single shared instance that uses the
 * helper's uncached variant and keeps no state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(PyNumberInPlaceMatrixMultiplyNode.class)
public final class PyNumberInPlaceMatrixMultiplyNodeGen extends PyNumberInPlaceMatrixMultiplyNode {

    /**
     * Each state word gives the helper a bit range starting at bit 0: 29 bits of state_0_, 24 of
     * state_1_ and 28 of state_2_. Any other state added later must use the bits above these.
     */
    private static final StateField STATE_0_PyNumberInPlaceMatrixMultiplyNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
    private static final StateField STATE_1_PyNumberInPlaceMatrixMultiplyNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
    private static final StateField STATE_2_PyNumberInPlaceMatrixMultiplyNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_2_");
    /**
     * One helper instance serves every node, because it holds handles to fields rather than
     * values; each call passes the owning node as inliningTarget so the helper reads and writes
     * that node's fields. The field names are looked up as strings when the class loads, so
     * renaming a declared field without changing its string here breaks class initialization.
     */
    private static final CallBinaryIOpNode INLINED_CALL_BINARY_OP_NODE_ = CallBinaryIOpNodeGen.inline(InlineTarget.create(CallBinaryIOpNode.class,
                    STATE_0_PyNumberInPlaceMatrixMultiplyNode_UPDATER.subUpdater(0, 29), STATE_1_PyNumberInPlaceMatrixMultiplyNode_UPDATER.subUpdater(0, 24), STATE_2_PyNumberInPlaceMatrixMultiplyNode_UPDATER.subUpdater(0, 28),
                    ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field4_", GetRegisteredClassNode.class),
                    ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field5_", Object.class), ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field6_", Object.class),
                    ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field8_", GetRegisteredClassNode.class),
                    ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field10_", Node.class),
                    ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field11_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field12_", CallNode.class),
                    ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field13_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field14_", Node.class),
                    ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field15_", InteropLibrary.class), ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field16_", IsSubtypeNode.class),
                    ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field17_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field18_", Node.class),
                    ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field19_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field20_", Node.class),
                    ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field21_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field22_", Node.class),
                    ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field23_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field24_", Node.class)));

    /**
     * Shared by every caller of getUncached, so it must never hold per-call state.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Compilation-final state is treated as constant by compiled code, so a change to it takes
     * effect only after the compiled code is invalidated; the writes go through the updaters above
     * rather than direct assignment.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    @CompilationFinal @UnsafeAccessedField private int state_1_;
    @CompilationFinal @UnsafeAccessedField private int state_2_;
    /**
     * Child fields are adopted into this node's tree so the helper's sub-nodes get a parent;
     * fields 5 and 6 are compilation-final Object slots that hold cached values rather than nodes.
     */
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field3_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode callBinaryOpNode__field4_;
    @CompilationFinal @UnsafeAccessedField private Object callBinaryOpNode__field5_;
    @CompilationFinal @UnsafeAccessedField private Object callBinaryOpNode__field6_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field7_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode callBinaryOpNode__field8_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field9_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field10_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field11_;
    @Child @UnsafeAccessedField private CallNode callBinaryOpNode__field12_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field13_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field14_;
    @Child @UnsafeAccessedField private InteropLibrary callBinaryOpNode__field15_;
    @Child @UnsafeAccessedField private IsSubtypeNode callBinaryOpNode__field16_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field17_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field18_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field19_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field20_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field21_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field22_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field23_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field24_;

    /**
     * Private, so the only way to get a cached instance is create, which always starts with all
     * state words at zero.
     */
    private PyNumberInPlaceMatrixMultiplyNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object x, Object y) {
        // Passing this node as the inlining target makes the shared static helper store its
        // specializations in this instance's fields.
        Node inliningTarget = this;
        return PyNumberInPlaceMatrixMultiplyNode.doIt(frameValue, x, y, inliningTarget, INLINED_CALL_BINARY_OP_NODE_);
    }

    /**
     * Returns a fresh node on each call, so separate call sites never share cached state.
     */
    @NeverDefault
    public static PyNumberInPlaceMatrixMultiplyNode create() {
        return new PyNumberInPlaceMatrixMultiplyNodeGen();
    }

    /**
     * Returns the same instance on every call, for use where no node tree is available.
     */
    @NeverDefault
    public static PyNumberInPlaceMatrixMultiplyNode getUncached() {
        return UNCACHED;
    }

    /**
     * The node cannot be replaced or adopted into a tree, which lets the single UNCACHED instance
     * be used from many places at once.
     */
    @GeneratedBy(PyNumberInPlaceMatrixMultiplyNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlaceMatrixMultiplyNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object x, Object y) {
            // Ensures this path runs only in the interpreter; it then passes this node and the
            // helper's stateless uncached form, so nothing is cached between calls.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PyNumberInPlaceMatrixMultiplyNode.doIt(frameValue, x, y, this, CallBinaryIOpNodeGen.getUncached());
        }
    }
}
