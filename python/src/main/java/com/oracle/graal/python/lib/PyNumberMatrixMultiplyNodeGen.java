/*
 * Negates nothing itself: both the cached node and the shared uncached node hand the two operands
 * to PyNumberMatrixMultiplyNode.doIt together with a CallBinaryOpNode. The cached node embeds that
 * CallBinaryOpNode inline instead of owning it as a separate child. Its specialization bits live
 * in fixed bit ranges of the three int state fields, and its children and cached values live in
 * the callBinaryOpNode__field* slots. All of these are reached through the single static
 * INLINED_CALL_BINARY_OP_NODE_ handle, with this node as inlining target. The uncached singleton
 * passes CallBinaryOpNodeGen.getUncached() instead and keeps no state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(PyNumberMatrixMultiplyNode.class)
public final class PyNumberMatrixMultiplyNodeGen extends PyNumberMatrixMultiplyNode {

    /**
     * Each updater reads and writes one int state field of whatever node is passed as inlining
     * target, and the inlined CallBinaryOpNode keeps its specialization bits only through these.
     */
    private static final InlineSupport.StateField STATE_0_PyNumberMatrixMultiplyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final InlineSupport.StateField STATE_1_PyNumberMatrixMultiplyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    private static final InlineSupport.StateField STATE_2_PyNumberMatrixMultiplyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
    /**
     * The shared handle owns bits 0–28 of state_0_ (29 bits), bits 0–11 of state_1_ (12 bits) and
     * bits 0–27 of state_2_ (28 bits), 69 bits in all, plus the sixteen slots
     * callBinaryOpNode__field3_ to field18_. The field names and types listed here must match the
     * declarations below. Nothing else in this class may use those bits.
     */
    private static final CallBinaryOpNode INLINED_CALL_BINARY_OP_NODE_ = CallBinaryOpNodeGen.inline(
                    InlineSupport.InlineTarget.create(CallBinaryOpNode.class,
                                    PyNumberMatrixMultiplyNodeGen.STATE_0_PyNumberMatrixMultiplyNode_UPDATER.subUpdater(0, 29),
                                    PyNumberMatrixMultiplyNodeGen.STATE_1_PyNumberMatrixMultiplyNode_UPDATER.subUpdater(0, 12),
                                    PyNumberMatrixMultiplyNodeGen.STATE_2_PyNumberMatrixMultiplyNode_UPDATER.subUpdater(0, 28),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field3_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field4_", GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field5_", Object.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field6_", Object.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field7_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field8_", GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field9_", InteropLibrary.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field10_", IsSubtypeNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field11_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field12_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field13_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field14_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field15_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field16_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field17_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOpNode__field18_", Node.class)));

    /**
     * One shared uncached instance; it holds no per-call state, so every caller can use it.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * CompilationFinal lets compiled code treat the current state words as constants, so a change
     * only reaches compiled code after that code is invalidated.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOpNode__field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callBinaryOpNode__field4_;
    /**
     * Non-node values cached by the inlined CallBinaryOpNode; like the state words, they are
     * constants to compiled code.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callBinaryOpNode__field5_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callBinaryOpNode__field6_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOpNode__field7_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callBinaryOpNode__field8_;
    @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary callBinaryOpNode__field9_;
    @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode callBinaryOpNode__field10_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOpNode__field11_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOpNode__field12_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOpNode__field13_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOpNode__field14_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOpNode__field15_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOpNode__field16_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOpNode__field17_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOpNode__field18_;

    /**
     * Private, so cached instances come only from create().
     */
    private PyNumberMatrixMultiplyNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        // Passing this node as inlining target makes the shared static handle use this instance's
        // own state and child fields, so two instances never share cached state.
        Node inliningTarget__ = this;
        return PyNumberMatrixMultiplyNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_CALL_BINARY_OP_NODE_);
    }

    @NeverDefault
    public static PyNumberMatrixMultiplyNode create() {
        // Each call yields a fresh node whose three state words start at zero.
        return new PyNumberMatrixMultiplyNodeGen();
    }

    @NeverDefault
    public static PyNumberMatrixMultiplyNode getUncached() {
        // The singleton is an UnadoptableNode, so it is used without being inserted into any tree.
        return UNCACHED;
    }

    @GeneratedBy(PyNumberMatrixMultiplyNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberMatrixMultiplyNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // If compiled code reaches this call it deoptimizes and is invalidated, keeping the
            // uncached path in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The node passes itself as inlining target and uses the uncached CallBinaryOpNode,
            // since it has no fields to hold inlined state.
            return PyNumberMatrixMultiplyNode.doIt(frameValue, arg0Value, arg1Value, this, CallBinaryOpNodeGen.getUncached());
        }
    }
}
