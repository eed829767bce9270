/*
 * Builds the slot table for the union type by binding six type slots to singleton wrappers. The
 * slots are attribute lookup, hash, repr, rich compare, subscription and binary `|`. Each wrapper
 * passes the factory of the matching `UnionTypeBuiltins` node to its slot base class, so the slot
 * creates that node when called. The repr and or wrappers also pass their Python method names.
 */
package com.oracle.graal.python.builtins.objects.types;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;

public class UnionTypeBuiltinsSlotsGen {
    /**
     * The table is built once in a static initializer. The slot metas not set here are left to the
     * `TpSlots` builder's defaults.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder() //
                    .set(TpSlots.TpSlotMeta.TP_GETATTRO, tp_getattro_Impl.INSTANCE) //
                    .set(TpSlots.TpSlotMeta.TP_HASH, tp_hash_Impl.INSTANCE) //
                    .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE) //
                    .set(TpSlots.TpSlotMeta.TP_RICHCOMPARE, tp_richcompare_Impl.INSTANCE) //
                    .set(TpSlots.TpSlotMeta.MP_SUBSCRIPT, mp_subscript_Impl.INSTANCE) //
                    .set(TpSlots.TpSlotMeta.NB_OR, nb_or_Impl.INSTANCE) //
                    .build();

    private static final class tp_getattro_Impl extends TpSlotGetAttr.TpSlotGetAttrBuiltin<UnionTypeBuiltins.GetAttributeNode> {
        public static final tp_getattro_Impl INSTANCE = new tp_getattro_Impl();

        private tp_getattro_Impl() {
            super(UnionTypeBuiltinsFactory.GetAttributeNodeFactory.getInstance());
        }
    }

    private static final class tp_hash_Impl extends TpSlotHashFun.TpSlotHashBuiltin<UnionTypeBuiltins.HashNode> {
        public static final tp_hash_Impl INSTANCE = new tp_hash_Impl();

        private tp_hash_Impl() {
            super(UnionTypeBuiltinsFactory.HashNodeFactory.getInstance());
        }
    }

    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<UnionTypeBuiltins.ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        private tp_repr_Impl() {
            super(UnionTypeBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    /**
     * Rich comparison is served by the node named `EqNode` through the "complex" rich-compare
     * wrapper, which receives all comparison operations.
     */
    private static final class tp_richcompare_Impl extends TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<UnionTypeBuiltins.EqNode> {
        public static final tp_richcompare_Impl INSTANCE = new tp_richcompare_Impl();

        private tp_richcompare_Impl() {
            super(UnionTypeBuiltinsFactory.EqNodeFactory.getInstance());
        }
    }

    /**
     * Registered as the mapping subscript slot, so `union[...]` dispatches to `GetItemNode`.
     */
    private static final class mp_subscript_Impl extends TpSlotBinaryFunc.TpSlotMpSubscript<UnionTypeBuiltins.GetItemNode> {
        public static final mp_subscript_Impl INSTANCE = new mp_subscript_Impl();

        private mp_subscript_Impl() {
            super(UnionTypeBuiltinsFactory.GetItemNodeFactory.getInstance());
        }
    }

    /**
     * Binary `|` on a union object is dispatched through this slot to `OrNode`.
     */
    private static final class nb_or_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<UnionTypeBuiltins.OrNode> {
        public static final nb_or_Impl INSTANCE = new nb_or_Impl();

        private nb_or_Impl() {
            super(UnionTypeBuiltinsFactory.OrNodeFactory.getInstance(), "__or__");
        }
    }
}
