/*
 * Builds the slot table for the takewhile type by binding tp_iternext, tp_new and tp_iter to the
 * singleton factories in TakewhileBuiltinsFactory. Each slot class is a private singleton that
 * passes its factory to the matching builtin slot superclass.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class TakewhileBuiltinsSlotsGen {
    /**
     * Built once at class initialization. Only these three slots are set on the builder.
     */
    static final TpSlots SLOTS =
                    TpSlots.newBuilder()
                        .set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE)
                        .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
                        .set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE)
                        .build();

    private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<TakewhileBuiltins.NextNode> {
        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();

        private tp_iternext_Impl() {
            // Calls through this slot obtain their nodes from the NextNode factory.
            super(TakewhileBuiltinsFactory.NextNodeFactory.getInstance());
        }
    }
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<TakewhileBuiltins.TakewhileNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(TakewhileBuiltinsFactory.TakewhileNodeFactory.getInstance());
        }
    }
    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<TakewhileBuiltins.IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            // Unlike the other two slots, tp_iter also passes the name "__iter__" to its
            // superclass.
            super(TakewhileBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }
}
