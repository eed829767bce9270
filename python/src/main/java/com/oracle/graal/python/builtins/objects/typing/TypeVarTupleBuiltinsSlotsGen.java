/*
 * Builds the slot table for the TypeVarTuple type, binding repr, iteration and construction to
 * nodes from TypeVarTupleBuiltinsFactory. SLOTS is assembled once when the class initializes. Each
 * entry is a private singleton wrapper that hands its node factory to the slot base class. The
 * unary wrappers also pass the dunder name they implement.
 */
package com.oracle.graal.python.builtins.objects.typing;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class TypeVarTupleBuiltinsSlotsGen {
    static final TpSlots SLOTS = TpSlots.newBuilder()
            .set(TpSlots.TpSlotMeta.TP_REPR,
                            tp_repr_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_ITER,
                            tp_iter_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_NEW,
                            tp_new_Impl.INSTANCE)
            .build();

    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<TypeVarTupleBuiltins.ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        private tp_repr_Impl() {
            super(TypeVarTupleBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    /**
     * Iteration over a TypeVarTuple goes through this unary slot to IterNode, which is exposed as
     * "__iter__".
     */
    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<TypeVarTupleBuiltins.IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            super(TypeVarTupleBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }

    /**
     * The constructor slot passes only the factory. Argument conversion for TypeVarTupleNode is
     * defined separately by its clinic provider.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<TypeVarTupleBuiltins.TypeVarTupleNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(TypeVarTupleBuiltinsFactory.TypeVarTupleNodeFactory.getInstance());
        }
    }
}
