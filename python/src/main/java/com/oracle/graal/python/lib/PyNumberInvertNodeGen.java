/*
 * Computes the unary invert of a value through a self-specializing node. `execute` first tries the
 * specializations already recorded in `state_0_`. On a miss it calls `executeAndSpecialize`, which
 * picks `doInt` for an `Integer`, `doLong` for a `Long`, or otherwise `doObject`, and records that
 * choice as a bit. The `doObject` path keeps the state and child references of its four inlined
 * helper nodes in one `FallbackData` child, which also serves as their inlining target. `Uncached`
 * repeats the same type dispatch on every call, with no state and with uncached helper nodes.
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

@GeneratedBy(PyNumberInvertNode.class)
public final class PyNumberInvertNodeGen extends PyNumberInvertNode {

    /**
     * All four inlined helpers share the single int `fallback_state_0_` in `FallbackData`, each
     * getting its own bit range: `GetClassNode` bits 0–11, `GetCachedTpSlotsNode` 12–19,
     * `CallSlotUnaryNode` 20–23 and `PRaiseNode` bit 24. These ranges must not overlap.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_INVERT_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_INVERT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_INVERT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field1_", Object.class)));
    private static final TpSlotUnaryFunc.CallSlotUnaryNode INLINED_FALLBACK_CALL_SLOT_ = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class, FALLBACK_PY_NUMBER_INVERT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field4_", Node.class)));
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_PY_NUMBER_INVERT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(24, 1)));

    /**
     * One shared stateless instance, returned by `getUncached()` for callers that run without an
     * adopted node tree.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0b1 marks `doInt` as active, 0b10 `doLong` and 0b100 the fallback. Bits are only ever
     * set, never cleared, so zero means nothing has specialized yet.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    @Node.Child private FallbackData fallback_cache;

    private PyNumberInvertNodeGen() {
    }

    /**
     * Returns false when the value is an `Integer` or `Long` whose own specialization is not
     * active yet. Such a value then goes to `executeAndSpecialize` and activates `doInt` or
     * `doLong` instead of being handed to `doObject`. Example: with state 0b100 and an `Integer`
     * argument, the guard fails, and respecializing makes the state 0b101.
     */
    private boolean fallbackGuard_(int state, Object arg0Value) {
        if ((state & 0b1) == 0 /* is-not doInt(int) */ && (arg0Value instanceof Integer)) {
            return false;
        }
        if ((state & 0b10) == 0 /* is-not doLong(long) */ && (arg0Value instanceof Long)) {
            return false;
        }
        return true;
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value) {
        // The state is read once into a local, so every check in this call sees the same bits.
        int state_0 = state_0_;
        if (state_0 != 0 /* is-active */) {
            if ((state_0 & 0b1) != 0 /* is-active doInt(int) */ && (arg0Value instanceof Integer)) {
                int arg0Value_ = (int) arg0Value;
                return PyNumberInvertNode.doInt(arg0Value_);
            }
            if ((state_0 & 0b10) != 0 /* is-active doLong(long) */ && (arg0Value instanceof Long)) {
                long arg0Value_ = (long) arg0Value;
                return PyNumberInvertNode.doLong(arg0Value_);
            }
            if ((state_0 & 0b100) != 0 /* is-active FALLBACK */) {
                FallbackData s2_ = fallback_cache;
                // The cache can still be null if the fallback bit is seen before the child has
                // been published; in that case execution falls through and respecializes.
                if (s2_ != null) {
                    Node inliningTarget__ = (Node) s2_;
                    if (fallbackGuard_(state_0, arg0Value)) {
                        return PyNumberInvertNode.doObject(frameValue, arg0Value, inliningTarget__, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_, INLINED_FALLBACK_CALL_SLOT_, INLINED_FALLBACK_RAISE_NODE_);
                    }
                }
            }
        }
        // No active specialization matched, so compiled code is invalidated before the state is
        // changed in the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value);
    }

    /**
     * Tests run in a fixed order: `Integer`, then `Long`, then anything else. Each branch ORs its
     * own bit into the state and then computes the result immediately.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        if ((arg0Value instanceof Integer)) {
            int arg0Value_ = (int) arg0Value;
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            return PyNumberInvertNode.doInt(arg0Value_);
        }
        if ((arg0Value instanceof Long)) {
            long arg0Value_ = (long) arg0Value;
            state_0 = state_0 | 0b10;
            state_0_ = state_0;
            return PyNumberInvertNode.doLong(arg0Value_);
        }
        Node inliningTarget__ = null;
        // `insert` adopts the new `FallbackData` as a child of this node, so its own `@Child`
        // fields can be adopted later by the inlined helpers.
        FallbackData s2_ = (FallbackData) insert((new FallbackData()));
        inliningTarget__ = (Node) s2_;
        // The fence keeps the child's construction ordered before it is published to
        // `fallback_cache`, so a thread that reads the field sees a fully built object.
        VarHandle.storeStoreFence();
        fallback_cache = s2_;
        state_0 = state_0 | 0b100;
        state_0_ = state_0;
        return PyNumberInvertNode.doObject(frameValue, arg0Value, inliningTarget__, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_, INLINED_FALLBACK_CALL_SLOT_, INLINED_FALLBACK_RAISE_NODE_);
    }

    @NeverDefault
    public static PyNumberInvertNode create() {
        return new PyNumberInvertNodeGen();
    }

    @NeverDefault
    public static PyNumberInvertNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(PyNumberInvertNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getClassNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSlots__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field4_;

        FallbackData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Checks types on every call and records nothing. It passes itself as the inlining target,
     * together with the uncached helper nodes, so no `FallbackData` is needed.
     */
    @GeneratedBy(PyNumberInvertNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInvertNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if ((arg0Value instanceof Integer)) {
                int arg0Value_ = (int) arg0Value;
                return PyNumberInvertNode.doInt(arg0Value_);
            }
            if ((arg0Value instanceof Long)) {
                long arg0Value_ = (long) arg0Value;
                return PyNumberInvertNode.doLong(arg0Value_);
            }
            return PyNumberInvertNode.doObject(frameValue, arg0Value, this, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.getUncached(), PRaiseNode.getUncached());
        }

    }
}
