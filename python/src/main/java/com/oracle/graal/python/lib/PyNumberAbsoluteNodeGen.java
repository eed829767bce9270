/*
 * Computes a Python absolute value by picking one of `PyNumberAbsoluteNode`'s handlers. The cases
 * are: an int other than `Integer.MIN_VALUE`, exactly `Integer.MIN_VALUE`, a long other than
 * `Long.MIN_VALUE`, a double, and otherwise `doObject`, which takes class, slot lookup, slot call
 * and raise helpers. The cached node records the cases it has seen in `state_0_`. `execute` runs
 * only those cases and otherwise leaves compiled code through `executeAndSpecialize`, which adds a
 * case. The `doObject` helpers keep their state in a `FallbackData` child. `Long.MIN_VALUE` has no
 * case of its own and always goes to `doObject`.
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
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PyNumberAbsoluteNode.class)
@SuppressWarnings("unused")
public final class PyNumberAbsoluteNodeGen extends PyNumberAbsoluteNode {

    /**
     * Bits: 0 is int, 1 is `Integer.MIN_VALUE`, 2 is long, 3 is double, 4 is `doObject`. Zero
     * means nothing has been specialized yet.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Null until the `doObject` case is first taken.
     */
    @Child private FallbackData fallback_cache;

    private PyNumberAbsoluteNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object objValue) {
        int state_0 = state_0_;
        if (state_0 != 0 /* is-not doInt(int) || doIntMin(int) || doLong(long) || doDouble(double) || doObject(VirtualFrame, Object, Node, GetClassNode, TpSlots.GetCachedTpSlotsNode, TpSlotUnaryFunc.CallSlotUnaryNode, PRaiseNode) */) {
            // The mask `0b11` tests both int bits at once. For example, `Integer.MIN_VALUE` with
            // only bit 0 set passes this test, fails both inner tests, and ends in specialization,
            // because `fallbackGuard_` rejects every `Integer`.
            if ((state_0 & 0b11) != 0 /* is-active doInt(int) || doIntMin(int) */ && objValue instanceof Integer) {
                int objValue_ = (int) objValue;
                if ((state_0 & 0b1) != 0 /* is-active doInt(int) */ && (objValue_ != Integer.MIN_VALUE)) {
                    return PyNumberAbsoluteNode.doInt(objValue_);
                }
                if ((state_0 & 0b10) != 0 /* is-active doIntMin(int) */ && (objValue_ == Integer.MIN_VALUE)) {
                    return PyNumberAbsoluteNode.doIntMin(objValue_);
                }
            }
            if ((state_0 & 0b100) != 0 /* is-active doLong(long) */ && objValue instanceof Long) {
                long objValue1_ = (long) objValue;
                // `Long.MIN_VALUE` fails here and can only be handled by `doObject`.
                if ((objValue1_ != Long.MIN_VALUE)) {
                    return PyNumberAbsoluteNode.doLong(objValue1_);
                }
            }
            if ((state_0 & 0b1000) != 0 /* is-active doDouble(double) */ && objValue instanceof Double) {
                double objValue2_ = (double) objValue;
                return PyNumberAbsoluteNode.doDouble(objValue2_);
            }
            if ((state_0 & 0b10000) != 0 /* is-active doObject(VirtualFrame, Object, Node, GetClassNode, TpSlots.GetCachedTpSlotsNode, TpSlotUnaryFunc.CallSlotUnaryNode, PRaiseNode) */) {
                FallbackData s5_ = this.fallback_cache;
                if (s5_ != null) {
                    // Keeps `doObject` from taking values that a typed case already covers. The
                    // guard's result depends on the current bits.
                    if (fallbackGuard_(state_0, objValue)) {
                        return PyNumberAbsoluteNode.doObject(frameValue, objValue, s5_, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_, INLINED_FALLBACK_CALL_SLOT_, INLINED_FALLBACK_RAISE_NODE_);
                    }
                }
            }
        }
        // Reached when no active case matched, or when the object case is active but its cache is
        // null or its guard rejects the value.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, objValue);
    }

    /**
     * Tests the cases in the same order as the uncached path, and records the first match with OR
     * so that earlier bits remain.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object objValue) {
        int state_0 = state_0_;
        if (objValue instanceof Integer) {
            int objValue_ = (int) objValue;
            if ((objValue_ != Integer.MIN_VALUE)) {
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active doInt(int) */;
                return PyNumberAbsoluteNode.doInt(objValue_);
            }
            // This is always true once the test above has failed, so every `Integer` returns
            // inside this block.
            if ((objValue_ == Integer.MIN_VALUE)) {
                this.state_0_ = state_0 = state_0 | 0b10 /* add-active doIntMin(int) */;
                return PyNumberAbsoluteNode.doIntMin(objValue_);
            }
        }
        // `Long.MIN_VALUE` skips this block and reaches the `doObject` case.
        if (objValue instanceof Long) {
            long objValue1_ = (long) objValue;
            if ((objValue1_ != Long.MIN_VALUE)) {
                this.state_0_ = state_0 = state_0 | 0b100 /* add-active doLong(long) */;
                return PyNumberAbsoluteNode.doLong(objValue1_);
            }
        }
        if (objValue instanceof Double) {
            double objValue2_ = (double) objValue;
            this.state_0_ = state_0 = state_0 | 0b1000 /* add-active doDouble(double) */;
            return PyNumberAbsoluteNode.doDouble(objValue2_);
        }
        {
            // Adopts a new data node whose fields hold the `doObject` helpers' state.
            FallbackData s5_ = insert(new FallbackData());
            // Orders the node's construction before its publication in `fallback_cache`, so the
            // fast path never sees a half-built node.
            VarHandle.storeStoreFence();
            this.fallback_cache = s5_;
            // The bit is set only after the cache is stored.
            this.state_0_ = state_0 = state_0 | 0b10000 /* add-active doObject(VirtualFrame, Object, Node, GetClassNode, TpSlots.GetCachedTpSlotsNode, TpSlotUnaryFunc.CallSlotUnaryNode, PRaiseNode) */;
            return PyNumberAbsoluteNode.doObject(frameValue, objValue, s5_, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_, INLINED_FALLBACK_CALL_SLOT_, INLINED_FALLBACK_RAISE_NODE_);
        }
    }

    /**
     * Each call returns a new node with empty state.
     */
    @NeverDefault
    public static PyNumberAbsoluteNode create() {
        return new PyNumberAbsoluteNodeGen();
    }

    @NeverDefault
    public static PyNumberAbsoluteNode getUncached() {
        return PyNumberAbsoluteNodeGen.UNCACHED;
    }

    @GeneratedBy(PyNumberAbsoluteNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getClassNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getClassNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSlots__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field4_;

        FallbackData() {
        }

        @SuppressWarnings("static-method")
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
    @GeneratedBy(PyNumberAbsoluteNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberAbsoluteNode implements UnadoptableNode {

        /**
         * Runs only in the interpreter and keeps no state. Each call repeats the type tests from
         * scratch.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Object objValue) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (objValue instanceof Integer) {
                int objValue_ = (int) objValue;
                if ((objValue_ != Integer.MIN_VALUE)) {
                    return (PyNumberAbsoluteNode.doInt(objValue_));
                }
                if ((objValue_ == Integer.MIN_VALUE)) {
                    return (PyNumberAbsoluteNode.doIntMin(objValue_));
                }
            }
            if (objValue instanceof Long) {
                long objValue1_ = (long) objValue;
                if ((objValue1_ != Long.MIN_VALUE)) {
                    return (PyNumberAbsoluteNode.doLong(objValue1_));
                }
            }
            if (objValue instanceof Double) {
                double objValue2_ = (double) objValue;
                return (PyNumberAbsoluteNode.doDouble(objValue2_));
            }
            {
                // Passes this node as the inlining target, together with uncached helpers.
                return (PyNumberAbsoluteNode.doObject(frameValue, objValue, this, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.getUncached(), PRaiseNode.getUncached()));
            }
        }
    }

    /**
     * Returns false for every `Integer`, for every `Long` except `Long.MIN_VALUE`, and for a
     * `Double` while the double bit is clear. For example, `Long.MIN_VALUE` gives true, the value
     * 5 gives false, and 2.0 with bit 3 clear gives false, so specialization adds the double case
     * instead of sending it to `doObject`.
     */
    private boolean fallbackGuard_(int state_0, Object objValue) {
        if ((objValue instanceof Integer)) {
            int objValue_ = (int) objValue;
            if ((objValue_ != Integer.MIN_VALUE)) {
                return false;
            }
        }
        if ((objValue instanceof Integer)) {
            int objValue_ = (int) objValue;
            if ((objValue_ == Integer.MIN_VALUE)) {
                return false;
            }
        }
        if ((objValue instanceof Long)) {
            long objValue1_ = (long) objValue;
            if ((objValue1_ != Long.MIN_VALUE)) {
                return false;
            }
        }
        // Once bit 3 is set, the double case has already returned in `execute`, so this test only
        // matters before that bit is set.
        if (((state_0 & 0b1000) == 0) && (objValue instanceof Double)) {
            return false;
        }
        return true;
    }

    /**
     * Accesses `FallbackData.fallback_state_0_`, which the four inlined helpers share in disjoint
     * bit ranges.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_ABSOLUTE_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    /**
     * The class lookup uses bits 0–11 and two child fields of `FallbackData`.
     */
    private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
            FALLBACK_PY_NUMBER_ABSOLUTE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field1_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
    /**
     * The slot lookup uses bits 12–19 and one cached field.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
            FALLBACK_PY_NUMBER_ABSOLUTE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(12, 8),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field1_", Object.class)));
    /**
     * The slot call uses bits 20–23 and four child fields.
     */
    private static final TpSlotUnaryFunc.CallSlotUnaryNode INLINED_FALLBACK_CALL_SLOT_ = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class,
            FALLBACK_PY_NUMBER_ABSOLUTE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(20, 4),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field1_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field2_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field3_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field4_", Node.class)));
    /**
     * The raise helper needs only bit 24 and no child fields.
     */
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
            FALLBACK_PY_NUMBER_ABSOLUTE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(24, 1)));

    /**
     * A single shared instance; `getUncached` always returns it.
     */
    private static final Uncached UNCACHED = new Uncached();

}
