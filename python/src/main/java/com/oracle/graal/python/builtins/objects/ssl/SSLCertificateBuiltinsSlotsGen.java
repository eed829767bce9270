/*
 * Builds the type-slot table for the certificate type, binding its rich-compare, repr and hash
 * slots to the matching node factories. Each slot class is a singleton that wraps one factory
 * instance, and `__repr__` is the name given to the repr slot.
 */
package com.oracle.graal.python.builtins.objects.ssl;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;

public class SSLCertificateBuiltinsSlotsGen {
    /**
     * `SLOTS` sets exactly three slots: rich compare, repr and hash.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
                    .set(TpSlots.TpSlotMeta.TP_RICHCOMPARE, tp_richcompare_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_HASH, tp_hash_Impl.INSTANCE)
                    .build();

    /**
     * Passes the rich-compare factory to the complex rich-compare slot base, which receives the
     * operator as an argument.
     */
    private static final class tp_richcompare_Impl extends TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<SSLCertificateBuiltins.RichCompareNode> {
        public static final tp_richcompare_Impl INSTANCE = new tp_richcompare_Impl();

        private tp_richcompare_Impl() {
            super(SSLCertificateBuiltinsFactory.RichCompareNodeFactory.getInstance());
        }
    }

    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<SSLCertificateBuiltins.ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        private tp_repr_Impl() {
            // Unlike the other two slots, the repr slot is also given its Python-visible method
            // name.
            super(SSLCertificateBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    private static final class tp_hash_Impl extends TpSlotHashFun.TpSlotHashBuiltin<SSLCertificateBuiltins.HashNode> {
        public static final tp_hash_Impl INSTANCE = new tp_hash_Impl();

        private tp_hash_Impl() {
            super(SSLCertificateBuiltinsFactory.HashNodeFactory.getInstance());
        }
    }
}
