/*
 * Builds the slot table for the TypeVar type, binding repr, construction and the `|` operator to
 * nodes from TypeVarBuiltinsFactory. SLOTS is assembled once when the class initializes. Each
 * entry is a private singleton wrapper whose constructor hands the matching node factory to its
 * slot base class. The repr and or wrappers also pass the Python method name they answer to.
 */
package com.oracle.graal.python.builtins.objects.typing;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class TypeVarBuiltinsSlotsGen {
    static final TpSlots SLOTS = TpSlots.newBuilder()
            .set(TpSlots.TpSlotMeta.TP_REPR,
                            tp_repr_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_NEW,
                            tp_new_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.NB_OR,
                            nb_or_Impl.INSTANCE)
            .build();

    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<TypeVarBuiltins.ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        private tp_repr_Impl() {
            super(TypeVarBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    /**
     * Unlike the repr and or wrappers, the constructor slot passes only the factory and no dunder
     * name to its base class.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<TypeVarBuiltins.TypeVarNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(TypeVarBuiltinsFactory.TypeVarNodeFactory.getInstance());
        }
    }
    /**
     * Python's `|` with a TypeVar operand is dispatched to OrNode through this binary-op slot,
     * registered under "__or__".
     */
    private static final class nb_or_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<TypeVarBuiltins.OrNode> {
        public static final nb_or_Impl INSTANCE = new nb_or_Impl();

        private nb_or_Impl() {
            super(TypeVarBuiltinsFactory.OrNodeFactory.getInstance(), "__or__");
        }
    }
}
