/*
 * Builds the slot table for the repeat type, tying its new, iter, repr and iternext slots to
 * builtin nodes. Each slot value is a single shared wrapper object holding the matching
 * RepeatBuiltinsFactory node factory. SLOTS is built once when the class initializes and then read
 * as a static field.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

// @formatter:off
public class RepeatBuiltinsSlotsGen {
    /**
     * Each set call binds one slot to its wrapper; build then fixes the table so it can be shared.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
            .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE)
            .build();

    /**
     * A private constructor and a static INSTANCE mean exactly one wrapper per slot; the same
     * pattern holds for every class below.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<RepeatBuiltins.RepeatNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();
        private tp_new_Impl() {super(RepeatBuiltinsFactory.RepeatNodeFactory.getInstance());}
    }

    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<RepeatBuiltins.IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();
        /**
         * The unary-function wrappers also carry a dunder name string; the new and iternext
         * wrappers pass only the factory.
         */
        private tp_iter_Impl() {super(RepeatBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");}
    }

    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<RepeatBuiltins.ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();
        private tp_repr_Impl() {super(RepeatBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");}
    }

    private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<RepeatBuiltins.NextNode> {
        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();
        private tp_iternext_Impl() {super(RepeatBuiltinsFactory.NextNodeFactory.getInstance());}
    }

}
// @formatter:on
