/*
 * Evaluates Python's three-operand in-place power by handing the operands to
 * PyNumberInPlacePowerNode.doIt, together with a node that calls the ternary operation and a node
 * that raises errors. The cached variant keeps all of those helper nodes' state inline in its own
 * fields: four int bitfields plus a run of child and reference fields, reached through static
 * InlineSupport descriptors that look the fields up by name. The uncached variant is one shared
 * instance that passes the uncached helper nodes instead. create() makes a new cached node for
 * each caller, while getUncached() always returns the same singleton.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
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

@GeneratedBy(PyNumberInPlacePowerNode.class)
public final class PyNumberInPlacePowerNodeGen extends PyNumberInPlacePowerNode {

    /**
     * Each updater binds to an int field by its string name through this class's lookup, so these
     * names must stay identical to the state fields declared below.
     */
    private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    private static final InlineSupport.StateField STATE_2_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
    private static final InlineSupport.StateField STATE_3_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");

    /**
     * The ternary-op helper's bits are split across all four ints: 32 bits of state_0_ (bits
     * 0–31), 17 of state_1_ (0–16), 31 of state_2_ (0–30) and 20 of state_3_ (0–19). Its 27
     * reference slots, field4_ through field30_, follow in the order given here. This one static
     * instance serves every node of this class because it keeps no state of its own and works only
     * on the target node passed at call time.
     */
    private static final CallTernaryIOpNode INLINED_CALL_TERNARY_OP_NODE = CallTernaryIOpNodeGen.inline(
                    InlineSupport.InlineTarget.create(CallTernaryIOpNode.class, STATE_0_UPDATER.subUpdater(0, 32), STATE_1_UPDATER.subUpdater(0, 17), STATE_2_UPDATER.subUpdater(0, 31),
                                    STATE_3_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field4_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field5_", GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field6_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field7_", GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field8_", Object.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field9_", Object.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field10_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field11_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field12_",
                                                    CallNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field13_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field14_",
                                                    InteropLibrary.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field15_", IsSubtypeNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field16_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field17_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field18_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field19_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field20_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field21_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field22_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field23_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field24_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field25_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field26_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field27_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field28_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field29_",
                                                    GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode_field30_", Object.class)));

    /**
     * The raise helper takes the single bit at offset 17 of state_1_, just past the ternary
     * helper's bits 0–16, so the two inlined nodes never overlap in that int.
     */
    private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(
                    InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_1_UPDATER.subUpdater(17, 1)));

    /**
     * Compilation-final bitfields are read as constants by compiled code, so changing a bit after
     * compilation needs the usual deoptimization to take effect.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;
    /**
     * Child-annotated slots hold nodes that the inlined helper adopts into this node's tree. The
     * descriptor above names each one, so its declared type must match the class given there.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field4_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callTernaryOpNode_field5_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field6_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callTernaryOpNode_field7_;
    /**
     * Plain Object slots are marked compilation-final rather than child, so they hold cached
     * values and not adopted subnodes.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callTernaryOpNode_field8_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callTernaryOpNode_field9_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field10_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field11_;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callTernaryOpNode_field12_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field13_;
    @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary callTernaryOpNode_field14_;
    @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode callTernaryOpNode_field15_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field16_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field17_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field18_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field19_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field20_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field21_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field22_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field23_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field24_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field25_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field26_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field27_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode_field28_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callTernaryOpNode_field29_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callTernaryOpNode_field30_;

    /**
     * Private, so callers get instances only through create().
     */
    private PyNumberInPlacePowerNodeGen() {
    }

    /**
     * Passing this as the inlining target is what links the shared static helper instances to this
     * node's own fields. Every state read and write they perform during doIt lands in state_0_
     * through state_3_ and the callTernaryOpNode_ slots.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
        Node inliningTarget__ = this;
        return PyNumberInPlacePowerNode.doIt(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_CALL_TERNARY_OP_NODE, INLINED_RAISE_NODE);
    }

    /**
     * Each call builds a fresh node with all state bits zero, so its specializations start unset
     * and are filled in as it runs.
     */
    @NeverDefault
    public static PyNumberInPlacePowerNode create() {
        return new PyNumberInPlacePowerNodeGen();
    }

    /**
     * Returns the one shared instance for callers that do not keep a cached node, for example code
     * that runs outside a node tree.
     */
    @NeverDefault
    public static PyNumberInPlacePowerNode getUncached() {
        return UNCACHED;
    }

    /**
     * Created once when the class is initialized and reused by every getUncached() caller.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * DenyReplace stops the node from being swapped out during rewriting. UnadoptableNode keeps it
     * from joining any parent tree, which is what allows one instance to be shared everywhere.
     */
    @GeneratedBy(PyNumberInPlacePowerNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlacePowerNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
            // The uncached path is meant for the interpreter. If compiled code reaches it, this
            // call leaves compiled code and invalidates it, so the operation continues in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The uncached helpers do not use inline state, so passing this as the inlining target
            // needs no state fields here, unlike the cached execute above.
            return PyNumberInPlacePowerNode.doIt(frameValue, arg0Value, arg1Value, arg2Value, this, CallTernaryIOpNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
