/*
 * Provides the cached and uncached executions of PyNumberNegativeNode. The cached node records in
 * state_0_ which specializations it has seen, and execute tries only the active ones against the
 * argument. When none fits, execute drops to the interpreter, and executeAndSpecialize activates
 * the first matching specialization and runs it. The object fallback keeps the state of its
 * inlined class lookup, slot lookup, slot call and raise nodes in a FallbackData child that is
 * created lazily, so a node that only sees primitives never allocates it. The uncached singleton
 * runs the same checks in the same order on every call and records nothing.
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

@GeneratedBy(PyNumberNegativeNode.class)
public final class PyNumberNegativeNodeGen extends PyNumberNegativeNode {

    /**
     * Bits of FallbackData.fallback_state_0_ shared by the four inlined fallback nodes:
     * GetClassNode uses bits 0–11, the slot lookup bits 12–19, the slot call bits 20–23 and
     * PRaiseNode bit 24, and these ranges must not overlap.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_NEGATIVE_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE_ = GetClassNodeGen.inline(
                    InlineSupport.InlineTarget.create(GetClassNode.class,
                                    PyNumberNegativeNodeGen.FALLBACK_PY_NUMBER_NEGATIVE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                                    PyNumberNegativeNodeGen.FALLBACK_PY_NUMBER_NEGATIVE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(12, 8),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field1_", Object.class)));
    /**
     * The inlined slot call keeps four child nodes in FallbackData, in fallback_callSlot__field1_
     * to field4_.
     */
    private static final TpSlotUnaryFunc.CallSlotUnaryNode INLINED_FALLBACK_CALL_SLOT_ = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class,
                                    PyNumberNegativeNodeGen.FALLBACK_PY_NUMBER_NEGATIVE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(20, 4),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field2_", Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field3_", Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field4_", Node.class)));
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(
                    InlineSupport.InlineTarget.create(PRaiseNode.class,
                                    PyNumberNegativeNodeGen.FALLBACK_PY_NUMBER_NEGATIVE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(24, 1)));

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit layout: 0b1 doInt, 0b10 doIntMin, 0b100 doLong, 0b1000 doDouble, 0b10000 doObject. Bits
     * are only ever added, by the OR operations in executeAndSpecialize.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Null until doObject is first activated; executeAndSpecialize sets it before setting the
     * 0b10000 bit.
     */
    @Node.Child private FallbackData fallback_cache;

    private PyNumberNegativeNodeGen() {
    }

    private boolean fallbackGuard_(int state_0, Object arg0Value) {
        if (((arg0Value instanceof Integer))) {
            if ((((arg0Value instanceof Integer)) && (((int) arg0Value) != INT_MIN_VALUE))) {
                return false;
            }
            if ((((arg0Value instanceof Integer)) && (((int) arg0Value) == INT_MIN_VALUE))) {
                return false;
            }
        }
        if (((arg0Value instanceof Long))) {
            if (((arg0Value instanceof Long) && (((long) arg0Value) != LONG_MIN_VALUE))) {
                return false;
            }
        }
        // A Double only needs rejecting here while doDouble is inactive, so that
        // executeAndSpecialize can activate it. Once doDouble is active, execute has already
        // returned for every Double before this guard runs.
        if ((state_0 & 0b1000) == 0 /* is-not doDouble(double) */) {
            if ((arg0Value instanceof Double)) {
                return false;
            }
        }
        return true;
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        // A zero state means nothing is specialized yet, so the first call always goes to
        // executeAndSpecialize.
        if ((state_0 & 0b11111) != 0 /* is-active doInt(int), doIntMin(int), doLong(long), doDouble(double), doObject(VirtualFrame, Object, Node, GetClassNode, GetCachedTpSlotsNode, CallSlotUnaryNode, PRaiseNode) */) {
            if ((state_0 & 0b11) != 0 /* is-active doInt(int), doIntMin(int) */) {
                if ((arg0Value instanceof Integer)) {
                    int arg0Value_ = (int) arg0Value;
                    // A specialization runs only if its bit is set and its guard holds. For
                    // example, with only 0b1 active, Integer.MIN_VALUE passes neither test and
                    // falls to respecialization.
                    if ((state_0 & 0b1) != 0 /* is-active doInt(int) */ && (arg0Value_ != INT_MIN_VALUE)) {
                        return PyNumberNegativeNode.doInt(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doIntMin(int) */ && (arg0Value_ == INT_MIN_VALUE)) {
                        return PyNumberNegativeNode.doIntMin(arg0Value_);
                    }
                }
            }
            if ((state_0 & 0b100) != 0 /* is-active doLong(long) */) {
                if ((arg0Value instanceof Long)) {
                    long arg0Value_ = (long) arg0Value;
                    if ((arg0Value_ != LONG_MIN_VALUE)) {
                        return PyNumberNegativeNode.doLong(arg0Value_);
                    }
                }
            }
            if ((state_0 & 0b1000) != 0 /* is-active doDouble(double) */) {
                if ((arg0Value instanceof Double)) {
                    double arg0Value_ = (double) arg0Value;
                    return PyNumberNegativeNode.doDouble(arg0Value_);
                }
            }
            if ((state_0 & 0b10000) != 0 /* is-active doObject(VirtualFrame, Object, Node, GetClassNode, GetCachedTpSlotsNode, CallSlotUnaryNode, PRaiseNode) */) {
                // The null check protects the read of the cache, which executeAndSpecialize writes
                // before the state bit.
                FallbackData s4_ = this.fallback_cache;
                if (s4_ != null) {
                    // The FallbackData node, not this one, is the inlining target, so the static
                    // INLINED_FALLBACK_ handles use its fields.
                    Node inliningTarget__ = s4_;
                    if (fallbackGuard_(state_0, arg0Value)) {
                        return PyNumberNegativeNode.doObject(frameValue, arg0Value, inliningTarget__, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_, INLINED_FALLBACK_CALL_SLOT_, INLINED_FALLBACK_RAISE_NODE_);
                    }
                }
            }
        }
        // Reached when no active specialization fits. Invalidating compiled code here lets it be
        // rebuilt with the widened state.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value);
    }

    /**
     * Checks the specializations in the same order as execute, sets the bit of the first one whose
     * type and guard match, stores state_0_ and runs that specialization. For example, an Integer
     * 5 adds 0b1 and returns -5. A later Integer.MIN_VALUE adds 0b10 and returns 2147483648L,
     * leaving the state at 0b11.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        if ((arg0Value instanceof Integer)) {
            int arg0Value_ = (int) arg0Value;
            if ((arg0Value_ != INT_MIN_VALUE)) {
                state_0 = state_0 | 0b1 /* add-active doInt(int) */;
                state_0_ = state_0;
                return PyNumberNegativeNode.doInt(arg0Value_);
            }
            if ((arg0Value_ == INT_MIN_VALUE)) {
                state_0 = state_0 | 0b10 /* add-active doIntMin(int) */;
                state_0_ = state_0;
                return PyNumberNegativeNode.doIntMin(arg0Value_);
            }
        }
        if ((arg0Value instanceof Long)) {
            long arg0Value_ = (long) arg0Value;
            // Long.MIN_VALUE fails this guard and falls through to the fallback.
            if ((arg0Value_ != LONG_MIN_VALUE)) {
                state_0 = state_0 | 0b100 /* add-active doLong(long) */;
                state_0_ = state_0;
                return PyNumberNegativeNode.doLong(arg0Value_);
            }
        }
        if ((arg0Value instanceof Double)) {
            double arg0Value_ = (double) arg0Value;
            state_0 = state_0 | 0b1000 /* add-active doDouble(double) */;
            state_0_ = state_0;
            return PyNumberNegativeNode.doDouble(arg0Value_);
        }
        // Anything not matched above, such as Long.MIN_VALUE or a non-numeric object, activates
        // doObject.
        Node inliningTarget__ = null;
        FallbackData s4_;
        // insert adopts the new FallbackData as a child of this node, so the nodes later stored in
        // its child fields are part of this tree.
        s4_ = this.insert((new FallbackData()));
        inliningTarget__ = s4_;
        // The fence orders the initializing stores before the reference is published in
        // fallback_cache, so a thread that reads the cache does not see a half-built node.
        VarHandle.storeStoreFence();
        this.fallback_cache = s4_;
        state_0 = state_0 | 0b10000 /* add-active doObject(VirtualFrame, Object, Node, GetClassNode, GetCachedTpSlotsNode, CallSlotUnaryNode, PRaiseNode) */;
        state_0_ = state_0;
        return PyNumberNegativeNode.doObject(frameValue, arg0Value, inliningTarget__, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_, INLINED_FALLBACK_CALL_SLOT_, INLINED_FALLBACK_RAISE_NODE_);
    }

    @NeverDefault
    public static PyNumberNegativeNode create() {
        return new PyNumberNegativeNodeGen();
    }

    @NeverDefault
    public static PyNumberNegativeNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the doObject state word and children; it is created only on the fallback path.
     */
    @GeneratedBy(PyNumberNegativeNode.class)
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
         * Gives the static updaters a lookup with private access to FallbackData's fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    @GeneratedBy(PyNumberNegativeNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberNegativeNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            // If reached from compiled code this invalidates it, keeping the stateless path in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // With no state kept, every call walks the checks from the start in the same order as
            // executeAndSpecialize, so it picks the same specialization for a given argument.
            if ((arg0Value instanceof Integer)) {
                int arg0Value_ = (int) arg0Value;
                if ((arg0Value_ != INT_MIN_VALUE)) {
                    return PyNumberNegativeNode.doInt(arg0Value_);
                }
                if ((arg0Value_ == INT_MIN_VALUE)) {
                    return PyNumberNegativeNode.doIntMin(arg0Value_);
                }
            }
            if ((arg0Value instanceof Long)) {
                long arg0Value_ = (long) arg0Value;
                if ((arg0Value_ != LONG_MIN_VALUE)) {
                    return PyNumberNegativeNode.doLong(arg0Value_);
                }
            }
            if ((arg0Value instanceof Double)) {
                double arg0Value_ = (double) arg0Value;
                return PyNumberNegativeNode.doDouble(arg0Value_);
            }
            // Uses the uncached helper nodes and this node as inlining target, since there is no
            // FallbackData to hold inlined state.
            return PyNumberNegativeNode.doObject(frameValue, arg0Value, this, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
