/*
 * Implements CanBeDoubleNode in two forms: an inlined one that specializes itself and keeps its
 * state bits and fallback holder in fields of the host node, and an uncached one with no state.
 * Both send Double, Integer, Long, Boolean, TruffleString and PythonBuiltinClassType values to the
 * matching do* method, and any other value to doGeneric together with an object-slots lookup node.
 * In the inlined form, execute first tries the cases already marked active in the state bits. On a
 * miss it leaves compiled code and calls executeAndSpecialize, which sets the bit for the new
 * case, or creates the fallback holder for the generic case, and then runs it. Bits are only ever
 * added, never cleared.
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

@GeneratedBy(CanBeDoubleNode.class)
public final class CanBeDoubleNodeGen {

    /**
     * Updater over FallbackData.fallback_state_0_. Its lower 20 bits, taken with subUpdater(0,
     * 20), serve as the state of the inlined slots node.
     */
    private static final InlineSupport.StateField FALLBACK_CAN_BE_DOUBLE_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    /**
     * One shared inlined GetObjectSlotsNode whose state and child fields all live in a
     * FallbackData. It works on whichever FallbackData is passed to it as the node, so doGeneric
     * receives the holder s6_ and not the host node.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_FALLBACK_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, FALLBACK_CAN_BE_DOUBLE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field3_", Object.class)));

    /**
     * Shared by all uncached callers; it holds no fields, so one instance is enough.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static CanBeDoubleNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply 7 state bits, one per case (six boxed or object types plus the generic
     * case), and one reference slot that later holds the FallbackData.
     */
    @NeverDefault
    public static CanBeDoubleNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(CanBeDoubleNode.class)
    @DenyReplace
    private static final class Inlined extends CanBeDoubleNode implements UnadoptableNode {

        /**
         * Both fields are accessors into the host node, not storage, so every read and write takes
         * the host (arg0Value) as its receiver.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<FallbackData> fallback_cache;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(CanBeDoubleNode.class);
            // Bits 0 to 6 of the host's state. In order they mark Double, Integer, Long, Boolean,
            // TruffleString, PythonBuiltinClassType and generic as active.
            this.state_0_ = target.getState(0, 7);
            this.fallback_cache = target.getReference(1, FallbackData.class);
        }

        /**
         * Lets the generic case take only values that no typed case could claim. A value of one of
         * the six types whose bit is still clear returns false, so that type gets its own case
         * activated. For example, with state 0b1000000 and an Integer argument the guard fails,
         * and executeAndSpecialize then sets 0b10, giving 0b1000010.
         */
        private boolean fallbackGuard_(int state_0, Node arg0Value, Object arg1Value) {
            if ((state_0 & 0b1) == 0  /* is-not Double(arg1Value) */ && arg1Value instanceof Double) {
                return false;
            }
            if ((state_0 & 0b10) == 0  /* is-not Integer(arg1Value) */ && arg1Value instanceof Integer) {
                return false;
            }
            if ((state_0 & 0b100) == 0  /* is-not Long(arg1Value) */ && arg1Value instanceof Long) {
                return false;
            }
            if ((state_0 & 0b1000) == 0  /* is-not Boolean(arg1Value) */ && arg1Value instanceof Boolean) {
                return false;
            }
            if ((state_0 & 0b10000) == 0  /* is-not TruffleString(arg1Value) */ && arg1Value instanceof TruffleString) {
                return false;
            }
            if ((state_0 & 0b100000) == 0  /* is-not PythonBuiltinClassType(arg1Value) */ && arg1Value instanceof PythonBuiltinClassType) {
                return false;
            }
            return true;
        }

        @Override
        public boolean execute(Node arg0Value, Object arg1Value) {
            int state_0 = state_0_.get(arg0Value);
            // A state of zero means no call has specialized this site yet, so all checks are
            // skipped.
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active Double(arg1Value) */ && arg1Value instanceof Double) {
                    Double arg1Value_ = (Double) arg1Value;
                    return doDouble(arg1Value_);
                }
                if ((state_0 & 0b10) != 0 /* is-active Integer(arg1Value) */ && arg1Value instanceof Integer) {
                    Integer arg1Value_1 = (Integer) arg1Value;
                    return doInt(arg1Value_1);
                }
                if ((state_0 & 0b100) != 0 /* is-active Long(arg1Value) */ && arg1Value instanceof Long) {
                    Long arg1Value_2 = (Long) arg1Value;
                    return doLong(arg1Value_2);
                }
                if ((state_0 & 0b1000) != 0 /* is-active Boolean(arg1Value) */ && arg1Value instanceof Boolean) {
                    Boolean arg1Value_3 = (Boolean) arg1Value;
                    return doBoolean(arg1Value_3);
                }
                if ((state_0 & 0b10000) != 0 /* is-active TruffleString(arg1Value) */ && arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_4 = (TruffleString) arg1Value;
                    return doString(arg1Value_4);
                }
                if ((state_0 & 0b100000) != 0 /* is-active PythonBuiltinClassType(arg1Value) */ && arg1Value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType arg1Value_5 = (PythonBuiltinClassType) arg1Value;
                    return doPBCT(arg1Value_5);
                }
                // Reaching here means no active typed case matched. The typed checks above run
                // first, so a value of a type whose bit is already set never gets this far.
                if ((state_0 & 0b1000000) != 0 /* is-active Generic(Node, Object, GetObjectSlotsNode) */) {
                    FallbackData s6_ = ((FallbackData) fallback_cache.get(arg0Value));
                    // A null holder sends the call to specialization instead of dereferencing it.
                    if (s6_ != null) {
                        if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            return doGeneric(s6_, arg1Value, INLINED_FALLBACK_GET_SLOTS_);
                        }
                    }
                }
            }
            // The set of active cases is about to grow, so compiled code built on the old state
            // must be discarded.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Tests the types in the same order as execute, ORs in the bit for the first match, stores
         * it and then runs that case. Any value that matches none of the six types activates the
         * generic case.
         */
        private boolean executeAndSpecialize(Node arg0Value, Object arg1Value) {
            int state_0 = state_0_.get(arg0Value);
            if (arg1Value instanceof Double) {
                Double arg1Value_ = (Double) arg1Value;
                state_0 = state_0 | 0b1 /* add-active Double(arg1Value) */;
                state_0_.set(arg0Value, state_0);
                return doDouble(arg1Value_);
            }
            if (arg1Value instanceof Integer) {
                Integer arg1Value_1 = (Integer) arg1Value;
                state_0 = state_0 | 0b10 /* add-active Integer(arg1Value) */;
                state_0_.set(arg0Value, state_0);
                return doInt(arg1Value_1);
            }
            if (arg1Value instanceof Long) {
                Long arg1Value_2 = (Long) arg1Value;
                state_0 = state_0 | 0b100 /* add-active Long(arg1Value) */;
                state_0_.set(arg0Value, state_0);
                return doLong(arg1Value_2);
            }
            if (arg1Value instanceof Boolean) {
                Boolean arg1Value_3 = (Boolean) arg1Value;
                state_0 = state_0 | 0b1000 /* add-active Boolean(arg1Value) */;
                state_0_.set(arg0Value, state_0);
                return doBoolean(arg1Value_3);
            }
            if (arg1Value instanceof TruffleString) {
                TruffleString arg1Value_4 = (TruffleString) arg1Value;
                state_0 = state_0 | 0b10000 /* add-active TruffleString(arg1Value) */;
                state_0_.set(arg0Value, state_0);
                return doString(arg1Value_4);
            }
            if (arg1Value instanceof PythonBuiltinClassType) {
                PythonBuiltinClassType arg1Value_5 = (PythonBuiltinClassType) arg1Value;
                state_0 = state_0 | 0b100000 /* add-active PythonBuiltinClassType(arg1Value) */;
                state_0_.set(arg0Value, state_0);
                return doPBCT(arg1Value_5);
            }
            FallbackData s6_;
            // insert adopts the holder as a child of the host, so that the slots node's own child
            // fields, kept inside it, have a parent.
            s6_ = (FallbackData) arg0Value.insert((new FallbackData()));
            // Makes the holder's construction visible before its reference is published, so a
            // concurrent reader in execute never sees a partly built holder.
            VarHandle.storeStoreFence();
            fallback_cache.set(arg0Value, s6_);
            // The generic bit is stored only after the holder reference, so a reader that sees the
            // bit can find the holder.
            state_0 = state_0 | 0b1000000 /* add-active Generic(Node, Object, GetObjectSlotsNode) */;
            state_0_.set(arg0Value, state_0);
            return doGeneric(s6_, arg1Value, INLINED_FALLBACK_GET_SLOTS_);
        }

    }

    /**
     * Holds the fields of the inlined slots node for the generic case. They are reached only
     * through the static updaters built from lookup_.
     */
    @GeneratedBy(CanBeDoubleNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * State bits of the inlined slots node, written through the 20-bit sub-updater.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getSlots__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getSlots__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSlots__field3_;

        FallbackData() {
        }

        /**
         * Gives the static field descriptors private access to this class's fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Checks types afresh on every call and keeps no state. The generic case passes the caller's
     * node and the uncached slots node.
     */
    @GeneratedBy(CanBeDoubleNode.class)
    @DenyReplace
    private static final class Uncached extends CanBeDoubleNode implements UnadoptableNode {

        /**
         * Kept out of partial evaluation, since the uncached path is not specialized.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public boolean execute(Node arg0Value, Object arg1Value) {
            if (arg1Value instanceof Double) {
                Double arg1Value_ = (Double) arg1Value;
                return doDouble(arg1Value_);
            }
            if (arg1Value instanceof Integer) {
                Integer arg1Value_1 = (Integer) arg1Value;
                return doInt(arg1Value_1);
            }
            if (arg1Value instanceof Long) {
                Long arg1Value_2 = (Long) arg1Value;
                return doLong(arg1Value_2);
            }
            if (arg1Value instanceof Boolean) {
                Boolean arg1Value_3 = (Boolean) arg1Value;
                return doBoolean(arg1Value_3);
            }
            if (arg1Value instanceof TruffleString) {
                TruffleString arg1Value_4 = (TruffleString) arg1Value;
                return doString(arg1Value_4);
            }
            if (arg1Value instanceof PythonBuiltinClassType) {
                PythonBuiltinClassType arg1Value_5 = (PythonBuiltinClassType) arg1Value;
                return doPBCT(arg1Value_5);
            }
            return doGeneric(arg0Value, arg1Value, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached());
        }

    }

}
