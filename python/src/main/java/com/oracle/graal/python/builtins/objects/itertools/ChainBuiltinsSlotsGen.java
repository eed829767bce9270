/*
 * Builds the type-slot table for ChainBuiltins with three slots, TP_ITER, TP_ITERNEXT and TP_NEW,
 * each bound to a singleton wrapper around one node factory from ChainBuiltinsFactory. SLOTS is
 * built once at class initialization, and the wrappers use their factories to create nodes.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class ChainBuiltinsSlotsGen {

    /**
     * The builder runs once, when the class initializes; the three INSTANCE singletons are the
     * slot values it stores.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_NEW,
                tp_new_Impl.INSTANCE).build();

    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ChainBuiltins.IterNode> {

        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            // Only this wrapper passes an explicit method name; the iternext and new wrappers
            // receive the factory alone.
            super(ChainBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }

    private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<ChainBuiltins.NextNode> {

        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();

        private tp_iternext_Impl() {
            super(ChainBuiltinsFactory.NextNodeFactory.getInstance());
        }
    }

    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<ChainBuiltins.ChainNode> {

        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(ChainBuiltinsFactory.ChainNodeFactory.getInstance());
        }
    }
}
