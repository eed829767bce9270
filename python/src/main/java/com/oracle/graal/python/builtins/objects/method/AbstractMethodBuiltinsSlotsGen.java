/*
 * Builds the slot table for the abstract method type. The call, hash and rich-compare slots are
 * each bound to a singleton descriptor that wraps a node factory from AbstractMethodBuiltins. The
 * table is assembled once, when this class is initialized.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class AbstractMethodBuiltinsSlotsGen {

    /**
     * Each set call pairs a slot kind with the INSTANCE singleton of its descriptor class below.
     * build() turns those pairs into the TpSlots value held here.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
            .set(TpSlots.TpSlotMeta.TP_CALL, tp_call_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_HASH, tp_hash_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_RICHCOMPARE, tp_richcompare_Impl.INSTANCE)
            .build();

    private static final class tp_call_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<AbstractMethodBuiltins.CallNode> {
        public static final tp_call_Impl INSTANCE = new tp_call_Impl();

        private tp_call_Impl() {
            // The name "__call__" is passed along with the CallNode factory, so this varargs slot
            // carries the dunder name it is exposed under.
            super(AbstractMethodBuiltinsFactory.CallNodeFactory.getInstance(), "__call__");
        }
    }

    private static final class tp_hash_Impl extends TpSlotHashFun.TpSlotHashBuiltin<AbstractMethodBuiltins.HashNode> {
        public static final tp_hash_Impl INSTANCE = new tp_hash_Impl();

        private tp_hash_Impl() {
            super(AbstractMethodBuiltinsFactory.HashNodeFactory.getInstance());
        }
    }

    private static final class tp_richcompare_Impl extends TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<AbstractMethodBuiltins.EqNode> {
        public static final tp_richcompare_Impl INSTANCE = new tp_richcompare_Impl();

        private tp_richcompare_Impl() {
            // Rich comparison is served by the EqNode factory through the complex rich-compare
            // base.
            super(AbstractMethodBuiltinsFactory.EqNodeFactory.getInstance());
        }
    }
}
