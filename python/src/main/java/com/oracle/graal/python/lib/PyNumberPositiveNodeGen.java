/*
 * Implements unary plus for any value: `Number` instances go to `doNumber`, and every other value
 * goes to `doObject`, which receives helpers for class lookup, cached slot lookup, unary slot
 * calls and raising errors. The cached node records in `state_0_` which of the two paths it has
 * taken so far. The first call, or any value the recorded paths do not cover, drops to
 * `executeAndSpecialize`, which sets the matching bit and, for the object path, builds a
 * `FallbackData` child that holds all helper state. The shared uncached instance does the same
 * type dispatch with no recorded state.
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

@GeneratedBy(PyNumberPositiveNode.class)
public final class PyNumberPositiveNodeGen extends PyNumberPositiveNode {

    /**
     * Updater over `FallbackData.fallback_state_0_`. The inlined helpers below split its bits
     * without overlap: class lookup uses bits 0–11, slot lookup 12–19, slot call 20–23 and the
     * raise node bit 24, so any resizing must keep these ranges disjoint.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_POSITIVE_NODE_FALLBACK_STATE_0_UPDATER =
                    InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    /**
     * The inlined helpers keep no fields of their own; they read and write the `FallbackData` node
     * passed as `inliningTarget`, which is why the object path passes `fallbackCache` and not
     * `this`.
     */
    private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE_ = GetClassNodeGen.inline(
                    InlineSupport.InlineTarget.create(GetClassNode.class,
                            FALLBACK_PY_NUMBER_POSITIVE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                            FALLBACK_PY_NUMBER_POSITIVE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(12, 8),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field1_", Object.class)));
    private static final TpSlotUnaryFunc.CallSlotUnaryNode INLINED_FALLBACK_CALL_SLOT_ = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class,
                            FALLBACK_PY_NUMBER_POSITIVE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(20, 4),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field1_", Node.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field2_", Node.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field3_", Node.class),
                            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field4_", Node.class)));
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(
                    InlineSupport.InlineTarget.create(PRaiseNode.class,
                            FALLBACK_PY_NUMBER_POSITIVE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(24, 1)));

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 means the `Number` path is enabled and bit 1 the object path; 0 means nothing has run
     * yet. It is compilation-final, so every write to it is preceded by invalidating compiled
     * code.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Stays null until the object path first runs; `executeAndSpecialize` then adopts it as a
     * child.
     */
    @Node.Child private PyNumberPositiveNodeGen.FallbackData fallback_cache;

    private PyNumberPositiveNodeGen() {
    }

    /**
     * Keeps `Number` values out of the object path while `doNumber` is not yet enabled. Example:
     * with state `0b10` and an `Integer`, this returns false, execution falls to respecialization,
     * and the state becomes `0b11` with the value routed to `doNumber`.
     */
    private boolean fallbackGuard_(int state_0, Object value) {
        if ((state_0 & 0b1) == 0 /* is-state_0 doNumber(Number) */ && (value instanceof Number)) {
            return false;
        }
        return true;
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object value) {
        // The state is read once into a local so that every check in this call sees the same
        // value.
        int state_0 = state_0_;
        if (state_0 != 0 /* is-active */) {
            if ((state_0 & 0b1) != 0 /* is-state_0 doNumber(Number) */ && value instanceof Number) {
                Number valueCast0 = (Number) value;
                return PyNumberPositiveNode.doNumber(valueCast0);
            }
            if ((state_0 & 0b10) != 0 /* is-state_0 doObject(VirtualFrame, Object, Node, GetClassNode, GetCachedTpSlotsNode, CallSlotUnaryNode, PRaiseNode) || fallback(Object) */) {
                PyNumberPositiveNodeGen.FallbackData fallbackCache = this.fallback_cache;
                // If the cache is absent, control falls through to respecialization instead of
                // passing a null inlining target.
                if (fallbackCache != null) {
                    Node inliningTarget = fallbackCache;
                    if (fallbackGuard_(state_0, value)) {
                        return PyNumberPositiveNode.doObject(frameValue, value, inliningTarget, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_, INLINED_FALLBACK_CALL_SLOT_, INLINED_FALLBACK_RAISE_NODE_);
                    }
                }
            }
        }
        // Reaching here means no enabled path fits. Because the next step changes
        // compilation-final state, compiled code is discarded first.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, value);
    }

    @SuppressWarnings("unused")
    private Object executeAndSpecialize(VirtualFrame frameValue, Object value) {
        int state_0 = state_0_;
        // `Number` is tested first, so a number always takes `doNumber`, even after the object
        // path is enabled.
        if (value instanceof Number) {
            Number valueCast0 = (Number) value;
            state_0 = state_0 | 0b1 /* add-state_0 doNumber(Number) */;
            state_0_ = state_0;
            return PyNumberPositiveNode.doNumber(valueCast0);
        }
        Node inliningTarget = null;
        // `insert` makes the new node a child of this one, so the helpers stored in it belong to
        // this node's tree.
        PyNumberPositiveNodeGen.FallbackData fallbackCache = this.insert(new PyNumberPositiveNodeGen.FallbackData());
        inliningTarget = fallbackCache;
        // The fence makes the fully built `FallbackData` visible before it is published in
        // `fallback_cache`, so a reader of that field never sees a half-initialized node.
        VarHandle.storeStoreFence();
        this.fallback_cache = fallbackCache;
        // The state bit is written only after the cache is published, so a set bit 1 is never seen
        // alongside an unset cache in this thread's order.
        state_0 = state_0 | 0b10 /* add-state_0 doObject(VirtualFrame, Object, Node, GetClassNode, GetCachedTpSlotsNode, CallSlotUnaryNode, PRaiseNode) */;
        state_0_ = state_0;
        return PyNumberPositiveNode.doObject(frameValue, value, inliningTarget, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_, INLINED_FALLBACK_CALL_SLOT_, INLINED_FALLBACK_RAISE_NODE_);
    }

    @NeverDefault
    public static PyNumberPositiveNode create() {
        return new PyNumberPositiveNodeGen();
    }

    @NeverDefault
    public static PyNumberPositiveNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(PyNumberPositiveNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberPositiveNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object value) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (value instanceof Number) {
                Number valueCast0 = (Number) value;
                return PyNumberPositiveNode.doNumber(valueCast0);
            }
            return PyNumberPositiveNode.doObject(frameValue, value, this, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(),
                            TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }

    @GeneratedBy(PyNumberPositiveNode.class)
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

        /**
         * Gives the outer class's static initializers a lookup with private access to this class's
         * fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }
}
