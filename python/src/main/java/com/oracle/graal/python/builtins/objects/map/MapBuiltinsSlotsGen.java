/*
 * Builds the slot table for the map type, binding tp_iter, tp_new and tp_iternext to singleton
 * wrappers. Each wrapper is given the matching node factory from MapBuiltinsFactory, so slot calls
 * run IterNode, MapNode or NextNode.
 */
package com.oracle.graal.python.builtins.objects.map;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class MapBuiltinsSlotsGen {

    /**
     * Built once during class initialisation; slots not set here keep the builder's defaults.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
                    .set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE)
                    .build();
    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<MapBuiltins.IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            // Besides the factory, the tp_iter wrapper also gets the name __iter__, while the
            // other two receive only their factory.
            super(MapBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }

    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<MapBuiltins.MapNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(MapBuiltinsFactory.MapNodeFactory.getInstance());
        }
    }

    private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<MapBuiltins.NextNode> {
        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();

        private tp_iternext_Impl() {
            super(MapBuiltinsFactory.NextNodeFactory.getInstance());
        }
    }
}
