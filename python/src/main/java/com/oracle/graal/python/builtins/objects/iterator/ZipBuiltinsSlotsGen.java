/*
 * Builds the slot table for zip objects, binding the next-item, creation and iteration slots to
 * node factories from ZipBuiltinsFactory. Each slot entry is a private singleton wrapper around
 * the matching factory's shared instance, and SLOTS holds the finished table.
 */
package com.oracle.graal.python.builtins.objects.iterator;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class ZipBuiltinsSlotsGen {
    /**
     * Only three slots are set here: tp_iternext, tp_new and tp_iter.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
            .set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE)
            .build();

    private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<ZipBuiltins.NextNode> {
        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();
        private tp_iternext_Impl(){
            super(ZipBuiltinsFactory.NextNodeFactory.getInstance());
        }
    }
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<ZipBuiltins.ZipNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();
        private tp_new_Impl(){
            super(ZipBuiltinsFactory.ZipNodeFactory.getInstance());
        }
    }
    /**
     * Unlike the other two wrappers, the iteration slot also passes the "__iter__" name to its
     * base class.
     */
    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ZipBuiltins.IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();
        private tp_iter_Impl(){
            super(ZipBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }
}
