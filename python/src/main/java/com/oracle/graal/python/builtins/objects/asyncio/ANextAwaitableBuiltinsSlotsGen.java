/*
 * Builds the slot table for the anext-awaitable builtin type: `__iter__` and `__await__` both
 * dispatch to the same `IterNode` factory, and `tp_iternext` dispatches to `IterNextNode`. Each
 * slot is a private singleton wrapping one node factory, and `SLOTS` collects them once when the
 * class is initialized.
 */
package com.oracle.graal.python.builtins.objects.asyncio;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;

public class ANextAwaitableBuiltinsSlotsGen {
    /**
     * Filled in once during class initialization; every instance of the type shares this table,
     * and only these three slots are set here.
     */
    final static TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE).set(TpSlots.TpSlotMeta.AM_AWAIT, am_await_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE).build();

    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ANextAwaitableBuiltins.IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            super(ANextAwaitableBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }
    /**
     * Uses the same `IterNode` factory as `tp_iter_Impl`, so `__await__` and `__iter__` run
     * identical logic and differ only in the name passed to the builtin.
     */
    private static final class am_await_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ANextAwaitableBuiltins.IterNode> {
        public static final am_await_Impl INSTANCE = new am_await_Impl();

        private am_await_Impl() {
            super(ANextAwaitableBuiltinsFactory.IterNodeFactory.getInstance(), "__await__");
        }
    }
    /**
     * The iternext builtin takes only the factory and no name string, unlike the two
     * unary-function slots above.
     */
    private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<ANextAwaitableBuiltins.IterNextNode> {
        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();

        private tp_iternext_Impl() {
            super(ANextAwaitableBuiltinsFactory.IterNextNodeFactory.getInstance());
        }
    }
}
