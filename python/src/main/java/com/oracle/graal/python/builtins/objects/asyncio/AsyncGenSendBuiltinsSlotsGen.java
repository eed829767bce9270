/*
 * Builds the slot table for the async-generator send builtin type, mapping `__await__`, `__iter__`
 * and `tp_iternext` to three distinct nodes (`Await`, `Iter`, `Next`). Each slot is a private
 * singleton around one node factory, and `SLOTS` gathers them once at class initialization.
 */
package com.oracle.graal.python.builtins.objects.asyncio;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;

public class AsyncGenSendBuiltinsSlotsGen {
    /**
     * Created once at class initialization and shared by all instances; only these three slots are
     * set.
     */
    final static TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.AM_AWAIT, am_await_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE).build();

    /**
     * `__await__` has its own `Await` node here, unlike the anext-awaitable table, where it shares
     * the `__iter__` node.
     */
    private static final class am_await_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<AsyncGenSendBuiltins.Await> {
        public static final am_await_Impl INSTANCE = new am_await_Impl();

        private am_await_Impl() {
            super(AsyncGenSendBuiltinsFactory.AwaitFactory.getInstance(), "__await__");
        }
    }
    /**
     * Iternext slots receive just the factory, with no method name.
     */
    private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<AsyncGenSendBuiltins.Next> {
        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();

        private tp_iternext_Impl() {
            super(AsyncGenSendBuiltinsFactory.NextFactory.getInstance());
        }
    }
    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<AsyncGenSendBuiltins.Iter> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            super(AsyncGenSendBuiltinsFactory.IterFactory.getInstance(), "__iter__");
        }
    }
}
