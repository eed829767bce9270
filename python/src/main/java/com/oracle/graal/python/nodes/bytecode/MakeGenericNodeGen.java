/*
 * Cached and uncached nodes for MakeGenericNode. Both hand the frame and the int operand to the
 * static MakeGenericNode.makeGeneric, together with an unpack helper (UnpackTypeVarTuplesNode) and
 * a call helper (CallTypingFuncObjectNode). The cached node inlines both helpers: their
 * specialization bits share its single state_0_ int, and their child nodes sit in its own fields.
 * It passes itself as the inlining target so the helpers can find that storage. The uncached
 * singleton passes the helpers' own uncached instances instead and always runs in the interpreter.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.modules.TypingModuleBuiltins;
import com.oracle.graal.python.builtins.modules.TypingModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(MakeGenericNode.class)
@SuppressWarnings("unused")
public final class MakeGenericNodeGen extends MakeGenericNode {

    /**
     * Bit-level view over state_0_, found by field name through the lookup, so the string must
     * keep matching that field. Each inlined helper is given a disjoint slice of these bits.
     */
    private static final InlineSupport.StateField STATE_0_MakeGenericNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Binds the unpack helper to bits 0 to 25 of state_0_ (offset 0, length 26) and to the ten
     * unpackTypeVarTuplesNode__field slots below. Each slot is named by string and typed by class,
     * so a renamed or retyped field no longer matches its handle.
     */
    private static final TypingModuleBuiltins.UnpackTypeVarTuplesNode INLINED_UNPACK_TYPE_VAR_TUPLES_NODE_ = TypingModuleBuiltinsFactory.UnpackTypeVarTuplesNodeGen.inline(
                    InlineSupport.InlineTarget.create(TypingModuleBuiltins.UnpackTypeVarTuplesNode.class,
                                    STATE_0_MakeGenericNode_UPDATER.subUpdater(0, 26),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackTypeVarTuplesNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackTypeVarTuplesNode__field2_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackTypeVarTuplesNode__field3_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackTypeVarTuplesNode__field4_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackTypeVarTuplesNode__field5_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackTypeVarTuplesNode__field6_", IndirectCallData.BoundaryCallData.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackTypeVarTuplesNode__field7_", ListBuiltins.GetItemNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackTypeVarTuplesNode__field8_", TupleBuiltins.GetItemNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackTypeVarTuplesNode__field9_", DictBuiltins.GetItemNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackTypeVarTuplesNode__field10_", Node.class)));
    /**
     * Binds the call helper to bits 26 to 28 (offset 26, length 3). Together with the unpack slice
     * this uses 29 of the 32 bits in state_0_, so widening either slice means keeping the offsets
     * from overlapping.
     */
    private static final TypingModuleBuiltins.CallTypingFuncObjectNode INLINED_CALL_TYPING_FUNC_OBJECT_NODE_ = TypingModuleBuiltinsFactory.CallTypingFuncObjectNodeGen.inline(
                    InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallTypingFuncObjectNode.class,
                                    STATE_0_MakeGenericNode_UPDATER.subUpdater(26, 3),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field2_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field3_", IndirectCallData.BoundaryCallData.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field4_", CallNode.class)));
    /**
     * One stateless instance, handed out by getUncached and shared by all callers.
     */
    private static final MakeGenericNodeGen.Uncached UNCACHED = new MakeGenericNodeGen.Uncached();

    /**
     * Specialization bits for both inlined helpers. It is compilation-final, so compiled code
     * reads it as a constant.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Child slots that belong to the inlined unpack helper. This node only holds them, and the
     * helper reaches them through the ReferenceField handles above.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node unpackTypeVarTuplesNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node unpackTypeVarTuplesNode__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node unpackTypeVarTuplesNode__field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node unpackTypeVarTuplesNode__field4_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node unpackTypeVarTuplesNode__field5_;
    @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData unpackTypeVarTuplesNode__field6_;
    @Node.Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode unpackTypeVarTuplesNode__field7_;
    @Node.Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode unpackTypeVarTuplesNode__field8_;
    @Node.Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode unpackTypeVarTuplesNode__field9_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node unpackTypeVarTuplesNode__field10_;
    /**
     * Child slots for the inlined call helper, reached the same way through its handles.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData callTypingFuncObjectNode__field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callTypingFuncObjectNode__field4_;

    private MakeGenericNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public int execute(VirtualFrame frame, int what) {
        VirtualFrame frameValue = frame;
        // The helpers keep their state in this node's fields, so the owning node itself must be
        // passed as the inlining target for them to find it.
        Node inliningTarget = this;
        return MakeGenericNode.makeGeneric(frameValue, what, inliningTarget, INLINED_UNPACK_TYPE_VAR_TUPLES_NODE_, INLINED_CALL_TYPING_FUNC_OBJECT_NODE_);
    }

    @NeverDefault
    public static MakeGenericNode create() {
        return new MakeGenericNodeGen();
    }

    @NeverDefault
    public static MakeGenericNode getUncached() {
        return MakeGenericNodeGen.UNCACHED;
    }

    @GeneratedBy(MakeGenericNode.class)
    @DenyReplace
    private static final class Uncached extends MakeGenericNode implements UnadoptableNode {

        @Override
        public int execute(VirtualFrame frame, int what) {
            // Reaching this from compiled code drops back to the interpreter and invalidates that
            // code, so this path never stays compiled.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Same entry point as the cached path, but the helpers are their uncached instances,
            // which need no state stored in this node.
            return MakeGenericNode.makeGeneric(frame, what, this, TypingModuleBuiltinsFactory.UnpackTypeVarTuplesNodeGen.getUncached(), TypingModuleBuiltinsFactory.CallTypingFuncObjectNodeGen.getUncached());
        }
    }
}
