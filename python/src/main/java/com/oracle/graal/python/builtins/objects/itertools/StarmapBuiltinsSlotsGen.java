/*
 * Builds the type-slot table for starmap by binding tp_iternext, tp_iter and tp_new to singleton
 * wrappers around the matching node factories in StarmapBuiltinsFactory. Each wrapper passes its
 * factory to its slot base class, so slot calls reach the NextNode, IterNode and StarmapNode
 * implementations.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

@SuppressWarnings("unused")
public class StarmapBuiltinsSlotsGen {

    /**
     * Built once at class initialization; only these three slots are set on the builder.
     */
    static final TpSlots SLOTS =
        TpSlots.newBuilder()
            .set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
        .build();

    private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<StarmapBuiltins.NextNode> {
        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();

        private tp_iternext_Impl() {
            super(StarmapBuiltinsFactory.NextNodeFactory.getInstance());
        }

    }

    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<StarmapBuiltins.IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            // Of the three wrappers, only tp_iter also passes a method name, "__iter__", to its
            // base class.
            super(StarmapBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }

    }

    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<StarmapBuiltins.StarmapNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(StarmapBuiltinsFactory.StarmapNodeFactory.getInstance());
        }

    }
}
