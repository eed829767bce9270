/*
 * Builds the accumulate type's slot table, SLOTS, which binds three slots to builtin nodes:
 * TP_ITERNEXT to NextNode, TP_ITER to IterNode under the name __iter__, and TP_NEW to
 * AccumulateNode. Each binding is a singleton wrapper around the matching factory's shared
 * instance, so every use of the table reaches the same factories.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class AccumulateBuiltinsSlotsGen {
    /**
     * Static and final, so the table is built once, when the class is initialized.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_NEW,
                    tp_new_Impl.INSTANCE).build();

    private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<AccumulateBuiltins.NextNode> {
        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();

        private tp_iternext_Impl() {
            super(AccumulateBuiltinsFactory.NextNodeFactory.getInstance());
        }
    }

    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<AccumulateBuiltins.IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            // Only this binding passes a method name; the other two are built from the factory
            // alone.
            super(AccumulateBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }

    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<AccumulateBuiltins.AccumulateNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(AccumulateBuiltinsFactory.AccumulateNodeFactory.getInstance());
        }
    }
}
