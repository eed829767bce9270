/*
 * Builds the TpSlots table of the builtin type once, when this class initializes, by filling seven
 * slots. Each slot holds a private singleton that binds one TypeBuiltins node factory to a slot
 * kind. Slots not set here keep whatever the builder leaves in them.
 */
package com.oracle.graal.python.builtins.objects.type;

import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

/**
 * Slot table of the builtin {@code type}, mapping each slot to its node in {@link TypeBuiltins}.
 */
public class TypeBuiltinsSlotsGen {
    /**
     * Each slot is set once. For example, TP_CALL gets tp_call_Impl, which is bound to
     * TypeBuiltins.CallNode.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
                    .set(TpSlots.TpSlotMeta.TP_INIT, tp_init_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_SETATTRO, tp_setattro_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_GETATTRO, tp_getattro_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_CALL, tp_call_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.NB_OR, nb_or_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE)
                    .build();

    /**
     * The string passed to the base class names the Python-level method of the slot. tp_setattro,
     * tp_new and tp_getattro pass no such name.
     */
    private static final class tp_init_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<TypeBuiltins.InitNode> {
        public static final tp_init_Impl INSTANCE = new tp_init_Impl();

        private tp_init_Impl() {
            super(TypeBuiltinsFactory.InitNodeFactory.getInstance(), "__init__");
        }
    }
    private static final class tp_setattro_Impl extends TpSlotSetAttr.TpSlotSetAttrBuiltin<TypeBuiltins.SetattrNode> {
        public static final tp_setattro_Impl INSTANCE = new tp_setattro_Impl();

        private tp_setattro_Impl() {
            super(TypeBuiltinsFactory.SetattrNodeFactory.getInstance());
        }
    }
    /**
     * tp_new uses TpSlotNewBuiltin, which is nested in TpSlotVarargs like the base of tp_init and
     * tp_call, rather than TpSlotVarargsBuiltin.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<TypeBuiltins.TypeNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(TypeBuiltinsFactory.TypeNodeFactory.getInstance());
        }
    }
    private static final class tp_getattro_Impl extends TpSlotGetAttr.TpSlotGetAttrBuiltin<TypeBuiltins.GetattributeNode> {
        public static final tp_getattro_Impl INSTANCE = new tp_getattro_Impl();

        private tp_getattro_Impl() {
            super(TypeBuiltinsFactory.GetattributeNodeFactory.getInstance());
        }
    }
    private static final class tp_call_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<TypeBuiltins.CallNode> {
        public static final tp_call_Impl INSTANCE = new tp_call_Impl();

        private tp_call_Impl() {
            super(TypeBuiltinsFactory.CallNodeFactory.getInstance(), "__call__");
        }
    }
    /**
     * OrNode is bound as a binary-operator slot rather than a varargs one, under the name __or__.
     */
    private static final class nb_or_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<TypeBuiltins.OrNode> {
        public static final nb_or_Impl INSTANCE = new nb_or_Impl();

        private nb_or_Impl() {
            super(TypeBuiltinsFactory.OrNodeFactory.getInstance(), "__or__");
        }
    }
    /**
     * ReprNode is bound through the unary-function slot base, taking only the receiver.
     */
    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<TypeBuiltins.ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        private tp_repr_Impl() {
            super(TypeBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }
}
