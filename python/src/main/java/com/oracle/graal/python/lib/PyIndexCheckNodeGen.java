/*
 * Decides whether a value can serve as a Python index by dispatching on its Java type: Integer,
 * TruffleString, Long, Boolean, Double and PythonBuiltinClassType each go to their own handler on
 * PyIndexCheckNode, and any other value goes to doGeneric together with a node that looks up the
 * object's type slots. The Inlined form keeps seven state bits in a field of the host node. Bits
 * 0–5 record which type cases have been seen, and bit 6 records the generic case, whose
 * slot-lookup state lives in a FallbackData child inserted on first use. A call that matches no
 * recorded case deoptimizes, and executeAndSpecialize adds the matching bit. Uncached keeps no
 * state and tests each type on every call.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PyIndexCheckNode.class)
public final class PyIndexCheckNodeGen {

    /**
     * Addresses FallbackData's own int field rather than the host's, because the slot-lookup node
     * keeps its bits inside the FallbackData child.
     */
    private static final InlineSupport.StateField FALLBACK_PY_INDEX_CHECK_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    /**
     * One shared slot-lookup node whose state is bits 0–19 of fallback_state_0_ and whose three
     * references are FallbackData fields; because those fields live on FallbackData, doGeneric
     * must be handed the FallbackData instance as the inlining target, not the host node.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_FALLBACK_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                                                FALLBACK_PY_INDEX_CHECK_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 20),
                                                InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field1_", Node.class),
                                                InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field2_", GetRegisteredClassNode.class),
                                                InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field3_", Object.class)));

    /**
     * Returns the single shared stateless instance; calls on it never record state.
     */
    @NeverDefault
    public static PyIndexCheckNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply a 7-bit state field, holding the six type bits plus the generic bit,
     * and one Node reference, which holds the FallbackData child.
     */
    @NeverDefault
    public static PyIndexCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyIndexCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyIndexCheckNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<PyIndexCheckNodeGen.FallbackData> fallback_cache;

        private Inlined(InlineSupport.InlineTarget target) {
            super();
            assert target.getTargetClass().isAssignableFrom(PyIndexCheckNode.class);
            // Bit layout: 0b1 int, 0b10 TruffleString, 0b100 long, 0b1000 boolean, 0b10000 double,
            // 0b100000 PythonBuiltinClassType, 0b1000000 generic.
            this.state_0_ = target.getState(0, 7);
            this.fallback_cache = target.getReference(1, PyIndexCheckNodeGen.FallbackData.class);
        }

        /**
         * Refuses the generic path for a value whose dedicated type case has not been recorded
         * yet, so that type gets its own bit instead of being absorbed by doGeneric. Example: with
         * state 0b1000000 an Integer arrives, the guard returns false, execute falls through to
         * executeAndSpecialize, and the state becomes 0b1000001.
         */
        private boolean fallbackGuard_(int state_0, Node node, Object value) {
            if ((state_0 & 0b1) == 0 /* is-inactive int */ && (value instanceof Integer)) {
                return false;
            }
            if ((state_0 & 0b10) == 0 /* is-inactive TruffleString */ && (value instanceof TruffleString)) {
                return false;
            }
            if ((state_0 & 0b100) == 0 /* is-inactive long */ && (value instanceof Long)) {
                return false;
            }
            if ((state_0 & 0b1000) == 0 /* is-inactive boolean */ && (value instanceof Boolean)) {
                return false;
            }
            if ((state_0 & 0b10000) == 0 /* is-inactive double */ && (value instanceof Double)) {
                return false;
            }
            if ((state_0 & 0b100000) == 0 /* is-inactive PythonBuiltinClassType */ && (value instanceof PythonBuiltinClassType)) {
                return false;
            }
            return true;
        }

        @Override
        public boolean execute(Node inliningTarget, Object object) {
            int state_0 = state_0_.get(inliningTarget);
            // A state of 0 means no case has been recorded, so the first call always goes straight
            // to specialization.
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-state_0 int */ && object instanceof Integer) {
                    int integerValue = (int) object;
                    return doInt(integerValue);
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 TruffleString */ && object instanceof TruffleString) {
                    TruffleString s = (TruffleString) object;
                    return doString(s);
                }
                if ((state_0 & 0b100) != 0 /* is-state_0 long */ && object instanceof Long) {
                    long longValue = (long) object;
                    return doLong(longValue);
                }
                if ((state_0 & 0b1000) != 0 /* is-state_0 boolean */ && object instanceof Boolean) {
                    boolean booleanValue = (boolean) object;
                    return doBoolean(booleanValue);
                }
                if ((state_0 & 0b10000) != 0 /* is-state_0 double */ && object instanceof Double) {
                    double doubleValue = (double) object;
                    return doDouble(doubleValue);
                }
                if ((state_0 & 0b100000) != 0 /* is-state_0 PythonBuiltinClassType */ && object instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType pBCT = (PythonBuiltinClassType) object;
                    return doPBCT(pBCT);
                }
                // Reached only when no active type case matched; the null check covers a generic
                // bit that is set while the cached FallbackData reference is not yet visible.
                if ((state_0 & 0b1000000) != 0 /* is-state_0 doGeneric */) {
                    PyIndexCheckNodeGen.FallbackData s6_ = (PyIndexCheckNodeGen.FallbackData) fallback_cache.get(inliningTarget);
                    if (s6_ != null) {
                        if (fallbackGuard_(state_0, inliningTarget, object)) {
                            return doGeneric(s6_, object, INLINED_FALLBACK_GET_SLOTS_);
                        }
                    }
                }
            }
            // Any miss invalidates compiled code so that the bits added by executeAndSpecialize
            // take effect on recompilation.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, object);
        }

        /**
         * Tests the types in the same fixed order as execute; the first match ORs in its bit,
         * stores the state and calls its handler. Bits are only ever added, never cleared, so the
         * set of handled cases only grows.
         */
        private boolean executeAndSpecialize(Node inliningTarget, Object object) {
            int state_0 = state_0_.get(inliningTarget);
            if (object instanceof Integer) {
                int integerValue = (int) object;
                state_0 = state_0 | 0b1 /* set-state_0 int */;
                state_0_.set(inliningTarget, state_0);
                return doInt(integerValue);
            }
            if (object instanceof TruffleString) {
                TruffleString s = (TruffleString) object;
                state_0 = state_0 | 0b10 /* set-state_0 TruffleString */;
                state_0_.set(inliningTarget, state_0);
                return doString(s);
            }
            if (object instanceof Long) {
                long longValue = (long) object;
                state_0 = state_0 | 0b100 /* set-state_0 long */;
                state_0_.set(inliningTarget, state_0);
                return doLong(longValue);
            }
            if (object instanceof Boolean) {
                boolean booleanValue = (boolean) object;
                state_0 = state_0 | 0b1000 /* set-state_0 boolean */;
                state_0_.set(inliningTarget, state_0);
                return doBoolean(booleanValue);
            }
            if (object instanceof Double) {
                double doubleValue = (double) object;
                state_0 = state_0 | 0b10000 /* set-state_0 double */;
                state_0_.set(inliningTarget, state_0);
                return doDouble(doubleValue);
            }
            if (object instanceof PythonBuiltinClassType) {
                PythonBuiltinClassType pBCT = (PythonBuiltinClassType) object;
                state_0 = state_0 | 0b100000 /* set-state_0 PythonBuiltinClassType */;
                state_0_.set(inliningTarget, state_0);
                return doPBCT(pBCT);
            }
            // Inserting through the host adopts FallbackData as the host's child, which the
            // slot-lookup node's @Child fields need.
            PyIndexCheckNodeGen.FallbackData fallback_s6 = inliningTarget.insert(new PyIndexCheckNodeGen.FallbackData());
            // Publishes the fully built FallbackData before its reference is stored, and the
            // reference is stored before the generic bit, so a reader that sees the bit sees an
            // initialized object.
            VarHandle.storeStoreFence();
            this.fallback_cache.set(inliningTarget, fallback_s6);
            state_0 = state_0 | 0b1000000 /* add-fallback-state_0 */;
            state_0_.set(inliningTarget, state_0);
            return doGeneric(fallback_s6, object, INLINED_FALLBACK_GET_SLOTS_);
        }
    }

    /**
     * Holder for the generic case: its fields are the slot-lookup node's inlined state and
     * references, reached only through the updaters built from lookup_.
     */
    @GeneratedBy(PyIndexCheckNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0–19 of this int belong to the slot-lookup node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getSlots__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getSlots__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSlots__field3_;

        FallbackData() {
        }

        /**
         * Gives the static field updaters access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    private static final Uncached UNCACHED = new Uncached();

    @GeneratedBy(PyIndexCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PyIndexCheckNode implements UnadoptableNode {

        /**
         * Kept out of compiled code; uses the same type order as the cached forms, but passes the
         * caller's inliningTarget and an uncached slot-lookup node to doGeneric.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public boolean execute(Node inliningTarget, Object object) {
            if (object instanceof Integer) {
                int integerValue = (int) object;
                return doInt(integerValue);
            }
            if (object instanceof TruffleString) {
                TruffleString s = (TruffleString) object;
                return doString(s);
            }
            if (object instanceof Long) {
                long longValue = (long) object;
                return doLong(longValue);
            }
            if (object instanceof Boolean) {
                boolean booleanValue = (boolean) object;
                return doBoolean(booleanValue);
            }
            if (object instanceof Double) {
                double doubleValue = (double) object;
                return doDouble(doubleValue);
            }
            if (object instanceof PythonBuiltinClassType) {
                PythonBuiltinClassType pBCT = (PythonBuiltinClassType) object;
                return doPBCT(pBCT);
            }
            return doGeneric(inliningTarget, object, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached());
        }
    }
}
