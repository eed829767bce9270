/*
 * Returns the result of GetAIterNode.doGeneric on one object, passing it a class lookup, a cached
 * type-slot lookup, a unary slot call, two raise nodes and an async-iterator check. There is only
 * one variant, so execute never re-specializes. All six helpers are inlined: they pack their state
 * into the single int state_0_ and keep their children in the fields below. The Uncached subclass
 * makes the same call with each helper's uncached form, for use where no node tree exists.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFuncFactory;
import com.oracle.graal.python.lib.PyAIterCheckNode;
import com.oracle.graal.python.lib.PyAIterCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(GetAIterNode.class)
public final class GetAIterNodeGen extends GetAIterNode {

    /**
     * Updater over state_0_ from which each inlined helper gets its own disjoint bit range.
     */
    private final static InlineSupport.StateField STATE_0_GetAIterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * The class lookup uses bits 0 to 11 and the two getAsyncIterType fields.
     */
    private static final GetClassNode INLINED_GET_ASYNC_ITER_TYPE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                    STATE_0_GetAIterNode_UPDATER.subUpdater(0, 12),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAsyncIterType__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAsyncIterType__field2_", GetRegisteredClassNode.class)));
    /**
     * The slot lookup uses bits 12 to 19 and keeps one compilation-final Object reference in
     * getSlots__field1_.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                    STATE_0_GetAIterNode_UPDATER.subUpdater(12, 8),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Object.class)));
    /**
     * The slot call uses bits 20 to 23 and four child fields.
     */
    private static final TpSlotUnaryFunc.CallSlotUnaryNode INLINED_CALL_SLOT_ = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class,
                    STATE_0_GetAIterNode_UPDATER.subUpdater(20, 4),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field4_", Node.class)));
    /**
     * Each raise helper needs just one state bit: 24 here and 25 for the next one.
     */
    private static final PRaiseNode INLINED_RAISE_NO_AITER_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    STATE_0_GetAIterNode_UPDATER.subUpdater(24, 1)));
    private static final PRaiseNode INLINED_RAISE_NO_ANEXT_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    STATE_0_GetAIterNode_UPDATER.subUpdater(25, 1)));
    /**
     * The check uses bits 26 to 28, so bits 0 to 28 of state_0_ are taken in all.
     */
    private static final PyAIterCheckNode INLINED_CHECK_NODE_ = PyAIterCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyAIterCheckNode.class,
                    STATE_0_GetAIterNode_UPDATER.subUpdater(26, 3),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkNode__field1_", Node.class)));

    private final static GetAIterNodeGen.Uncached UNCACHED = new GetAIterNodeGen.Uncached();

    /**
     * Shared state bits for all six inlined helpers; nothing else in this class writes it.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;

    @Child @UnsafeAccessedField private Node getAsyncIterType__field1_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode getAsyncIterType__field2_;
    /**
     * Not a child node, so it is held as compilation-final rather than adopted into the tree.
     */
    @CompilationFinal @UnsafeAccessedField private Object getSlots__field1_;
    @Child @UnsafeAccessedField private Node callSlot__field1_;
    @Child @UnsafeAccessedField private Node callSlot__field2_;
    @Child @UnsafeAccessedField private Node callSlot__field3_;
    @Child @UnsafeAccessedField private Node callSlot__field4_;
    @Child @UnsafeAccessedField private Node checkNode__field1_;

    private GetAIterNodeGen() {
    }

    /**
     * Passes this node as the inlining target so the inlined helpers find their fields and state
     * bits on it.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Frame frameValue, Object arg0Value) {
        Node inliningTarget__ = GetAIterNodeGen.this;
        return GetAIterNode.doGeneric((VirtualFrame) frameValue, arg0Value, inliningTarget__, INLINED_GET_ASYNC_ITER_TYPE_, INLINED_GET_SLOTS_, INLINED_CALL_SLOT_, INLINED_RAISE_NO_AITER_, INLINED_RAISE_NO_ANEXT_, INLINED_CHECK_NODE_);
    }

    @NeverDefault
    public static GetAIterNode create() {
        return new GetAIterNodeGen();
    }

    /**
     * Shared singleton for callers that have no adopted node.
     */
    @NeverDefault
    public static GetAIterNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(GetAIterNode.class)
    @DenyReplace
    private static final class Uncached extends GetAIterNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Object arg0Value) {
            // Compiled code that reaches this node deoptimizes here, so the uncached path runs in
            // the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return GetAIterNode.doGeneric((VirtualFrame) frameValue, arg0Value, this, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.getUncached(), PRaiseNode.getUncached(), PRaiseNode.getUncached(), PyAIterCheckNodeGen.getUncached());
        }
    }
}
