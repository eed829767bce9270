/*
 * Builds the slot table for the Python time type, binding rich comparison, repr, hash, str and
 * construction to nodes from TimeBuiltinsFactory. Each binding is a private singleton wrapper
 * around one node factory. SLOTS is assembled once at class initialisation from those INSTANCE
 * fields and is visible to the rest of the package.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class TimeBuiltinsSlotsGen {

    /**
     * The builder maps each TpSlotMeta key to its wrapper; a slot not set here, such as any
     * numeric slot, is simply absent from this table.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
                    .set(TpSlots.TpSlotMeta.TP_RICHCOMPARE, TimeBuiltinsSlotsGen.tp_richcompare_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_REPR, TimeBuiltinsSlotsGen.tp_repr_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_HASH, TimeBuiltinsSlotsGen.tp_hash_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_STR, TimeBuiltinsSlotsGen.tp_str_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_NEW, TimeBuiltinsSlotsGen.tp_new_Impl.INSTANCE)
                    .build();

    /**
     * Rich comparison wraps RichCmpNode; unlike the repr and str wrappers, it passes no dunder
     * name to its base class.
     */
    private static final class tp_richcompare_Impl extends TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<TimeBuiltins.RichCmpNode> {

        public static final TimeBuiltinsSlotsGen.tp_richcompare_Impl INSTANCE = new TimeBuiltinsSlotsGen.tp_richcompare_Impl();

        private tp_richcompare_Impl() {
            super(TimeBuiltinsFactory.RichCmpNodeFactory.getInstance());
        }
    }

    /**
     * The string given here is the Python-visible method name for the repr slot; the str wrapper
     * below follows the same pattern with __str__.
     */
    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<TimeBuiltins.ReprNode> {

        public static final TimeBuiltinsSlotsGen.tp_repr_Impl INSTANCE = new TimeBuiltinsSlotsGen.tp_repr_Impl();

        private tp_repr_Impl() {
            super(TimeBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    private static final class tp_hash_Impl extends TpSlotHashFun.TpSlotHashBuiltin<TimeBuiltins.HashNode> {

        public static final TimeBuiltinsSlotsGen.tp_hash_Impl INSTANCE = new TimeBuiltinsSlotsGen.tp_hash_Impl();

        private tp_hash_Impl() {
            super(TimeBuiltinsFactory.HashNodeFactory.getInstance());
        }
    }

    private static final class tp_str_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<TimeBuiltins.StrNode> {

        public static final TimeBuiltinsSlotsGen.tp_str_Impl INSTANCE = new TimeBuiltinsSlotsGen.tp_str_Impl();

        private tp_str_Impl() {
            super(TimeBuiltinsFactory.StrNodeFactory.getInstance(), "__str__");
        }
    }

    /**
     * Construction uses the varargs new-slot base around NewNode; like the hash wrapper, it takes
     * only the factory.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<TimeBuiltins.NewNode> {

        public static final TimeBuiltinsSlotsGen.tp_new_Impl INSTANCE = new TimeBuiltinsSlotsGen.tp_new_Impl();

        private tp_new_Impl() {
            super(TimeBuiltinsFactory.NewNodeFactory.getInstance());
        }
    }
}
