/*
 * Builds the filter type's slot table by binding `tp_iternext`, `tp_iter` and `tp_new` to the
 * singleton `NextNode`, `IterNode` and `FilterNode` factories. `ReduceNode` has no slot here.
 */
package com.oracle.graal.python.builtins.objects.filter;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class FilterBuiltinsSlotsGen {

    /**
     * Built once during class initialization; any slot not set here stays unset in the `TpSlots`
     * builder's result.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
                    .set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
                    .build();

    private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<FilterBuiltins.NextNode> {

        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();

        private tp_iternext_Impl() {
            super(FilterBuiltinsFactory.NextNodeFactory.getInstance());
        }
    }

    /**
     * The unary-func slot also carries the name `__iter__`, which is passed to the superclass
     * constructor.
     */
    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<FilterBuiltins.IterNode> {

        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            super(FilterBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }

    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<FilterBuiltins.FilterNode> {

        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(FilterBuiltinsFactory.FilterNodeFactory.getInstance());
        }
    }
}
