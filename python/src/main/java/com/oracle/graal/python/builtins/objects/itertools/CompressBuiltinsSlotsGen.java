/*
 * Builds the slot table for the compress type, binding three slots to wrappers backed by the node
 * factories. `tp_iter` uses the iter node, `tp_new` the constructor node, and `tp_iternext` the
 * next node.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class CompressBuiltinsSlotsGen {
    /**
     * Built once when the class is initialized and shared from then on. No other slots are set
     * here.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
                    .set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE)
                    .build();

    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<CompressBuiltins.IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();
        private tp_iter_Impl() {
            // Besides its factory, this wrapper is given the name `__iter__`; the other two
            // wrappers receive only a factory.
            super(CompressBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }

    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<CompressBuiltins.CompressNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();
        private tp_new_Impl() {
            // Backs `tp_new` with the constructor node, which takes three arguments.
            super(CompressBuiltinsFactory.CompressNodeFactory.getInstance());
        }
    }

    private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<CompressBuiltins.NextNode> {
        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();
        private tp_iternext_Impl() {
            // Backs `tp_iternext` with the next node, which drives both the data and the selectors
            // iterators.
            super(CompressBuiltinsFactory.NextNodeFactory.getInstance());
        }
    }
}
