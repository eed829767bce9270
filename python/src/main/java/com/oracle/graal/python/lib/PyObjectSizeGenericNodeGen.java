/*
 * Computes an object's size by delegating to PyObjectSizeGenericNode.doIt, handing it helper nodes
 * that look up the object's type slots, call its length slot and raise errors. The cached node
 * inlines those three helpers into its own fields, so their specialization state shares the single
 * int state_0_ and their child nodes live in reference fields of this instance. The uncached
 * singleton passes the helpers' uncached instances instead.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLenFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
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

@GeneratedBy(PyObjectSizeGenericNode.class)
final class PyObjectSizeGenericNodeGen extends PyObjectSizeGenericNode {

    /**
     * Splits state_0_ into ranges: bits 0–19 for slot lookup, bits 20–24 for the length-slot call,
     * bit 25 for raising. That is 26 of the 32 bits, so widening any range past 32 needs another
     * state field.
     */
    private static final InlineSupport.StateField STATE_0_PyObjectSizeGenericNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final TpSlots.GetObjectSlotsNode INLINED_GET_TP_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_PyObjectSizeGenericNode_UPDATER.subUpdater(0, 20),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTpSlotsNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTpSlotsNode__field2_", GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTpSlotsNode__field3_", Object.class)}));
    private static final TpSlotLen.CallSlotLenNode INLINED_CALL_SLOT_LEN_NODE_ = TpSlotLenFactory.CallSlotLenNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotLen.CallSlotLenNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_PyObjectSizeGenericNode_UPDATER.subUpdater(20, 5),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLenNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLenNode__field2_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLenNode__field3_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLenNode__field4_", Node.class)}));
    private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_PyObjectSizeGenericNode_UPDATER.subUpdater(25, 1)}));

    /**
     * Compilation-final, so compiled code treats the helpers' current specialization bits as
     * constant and deoptimizes when they change.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getTpSlotsNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getTpSlotsNode__field2_;
    /**
     * Non-child cached value owned by the inlined slot-lookup helper, reached only through its
     * field updater.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getTpSlotsNode__field3_;
    /**
     * These four children belong to the inlined length-slot call and are reached only through
     * INLINED_CALL_SLOT_LEN_NODE_.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotLenNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotLenNode__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotLenNode__field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotLenNode__field4_;

    private PyObjectSizeGenericNodeGen() {
    }

    /**
     * An inlining root, so the host compiler inlines the helper calls into this method.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    int execute(Frame frameValue,
                    Object arg0Value) {
        // Inlined helpers keep their state in the target node's fields, so this instance must be
        // passed as the target.
        Node inliningTarget__ = this;
        // The frame is cast, so a non-null frame that is not a VirtualFrame throws
        // ClassCastException.
        return PyObjectSizeGenericNode.doIt(((VirtualFrame) (frameValue)), arg0Value, inliningTarget__, INLINED_GET_TP_SLOTS_NODE_, INLINED_CALL_SLOT_LEN_NODE_, INLINED_RAISE_NODE_);
    }

    @NeverDefault
    public static PyObjectSizeGenericNode create() {
        return new PyObjectSizeGenericNodeGen();
    }

    @NeverDefault
    public static PyObjectSizeGenericNode getUncached() {
        return UNCACHED;
    }

    /**
     * Unadoptable and not replaceable, so one instance can be shared without being inserted into
     * any tree.
     */
    @GeneratedBy(PyObjectSizeGenericNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectSizeGenericNode implements UnadoptableNode {

        @Override
        int execute(Frame frameValue,
                        Object arg0Value) {
            // Invalidates and leaves compiled code when reached there, keeping this generic path
            // interpreter-only.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Here `this` is only a location, since the uncached helpers hold no per-node state.
            return PyObjectSizeGenericNode.doIt(((VirtualFrame) (frameValue)), arg0Value, this, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), TpSlotLenFactory.CallSlotLenNodeGen.getUncached(),
                            PRaiseNode.getUncached());
        }
    }

    /**
     * Shared singleton that getUncached returns; create instead builds a new cached node each
     * call.
     */
    private static final Uncached UNCACHED = new Uncached();
}
