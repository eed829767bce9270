/*
 * Builds the slot table for the generic alias type: one static TpSlots value that binds nine slots
 * (attribute lookup, subscription, construction, call, rich comparison, repr, iteration, the |
 * operator and hashing) to builtin slot objects. Each binding is a private singleton subclass of
 * the matching slot wrapper. Its constructor passes the wrapper the node factory from
 * GenericAliasBuiltinsFactory that creates the implementing node. Every constructor is private and
 * used only by its own INSTANCE field, so SLOTS holds the only instances.
 */
package com.oracle.graal.python.builtins.objects.types;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

// Tp Slots
public class GenericAliasBuiltinsSlotsGen {
    /**
     * The builder takes each slot id with its singleton wrapper, and build returns the table,
     * which is kept for the life of the class.
     */
    static final TpSlots SLOTS =
            TpSlots.newBuilder()
                    .set(TpSlots.TpSlotMeta.TP_GETATTRO, tp_getattro_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.MP_SUBSCRIPT, mp_subscript_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_CALL, tp_call_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_RICHCOMPARE, tp_richcompare_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.NB_OR, nb_or_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_HASH, tp_hash_Impl.INSTANCE)
                    .build();

    /**
     * Attribute lookup wrapper; like the subscript, new, rich-compare and hash wrappers, it gets
     * only the factory and no method name.
     */
    private static final class tp_getattro_Impl extends TpSlotGetAttr.TpSlotGetAttrBuiltin<GenericAliasBuiltins.GetAttributeNode> {
        public static final tp_getattro_Impl INSTANCE = new tp_getattro_Impl();

        private tp_getattro_Impl() {
            super(GenericAliasBuiltinsFactory.GetAttributeNodeFactory.getInstance());
        }
    }

    private static final class mp_subscript_Impl extends TpSlotBinaryFunc.TpSlotMpSubscript<GenericAliasBuiltins.GetItemNode> {
        public static final mp_subscript_Impl INSTANCE = new mp_subscript_Impl();

        private mp_subscript_Impl() {
            super(GenericAliasBuiltinsFactory.GetItemNodeFactory.getInstance());
        }
    }

    /**
     * Construction goes through the varargs new wrapper, with GenericAliasNode as the implementing
     * node.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<GenericAliasBuiltins.GenericAliasNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(GenericAliasBuiltinsFactory.GenericAliasNodeFactory.getInstance());
        }
    }

    private static final class tp_call_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<GenericAliasBuiltins.CallMethodNode> {
        public static final tp_call_Impl INSTANCE = new tp_call_Impl();

        private tp_call_Impl() {
            // The call, repr, iter and or wrappers also receive their dunder name as a string
            // alongside the factory; the other five get the factory alone.
            super(GenericAliasBuiltinsFactory.CallMethodNodeFactory.getInstance(), "__call__");
        }
    }

    private static final class tp_richcompare_Impl extends TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<GenericAliasBuiltins.EqNode> {
        public static final tp_richcompare_Impl INSTANCE = new tp_richcompare_Impl();

        private tp_richcompare_Impl() {
            super(GenericAliasBuiltinsFactory.EqNodeFactory.getInstance());
        }
    }

    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<GenericAliasBuiltins.ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        private tp_repr_Impl() {
            super(GenericAliasBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<GenericAliasBuiltins.IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            super(GenericAliasBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }

    /**
     * Binary-op wrapper for the | operator, backed by OrNode.
     */
    private static final class nb_or_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<GenericAliasBuiltins.OrNode> {
        public static final nb_or_Impl INSTANCE = new nb_or_Impl();

        private nb_or_Impl() {
            super(GenericAliasBuiltinsFactory.OrNodeFactory.getInstance(), "__or__");
        }
    }

    /**
     * Hash wrapper backed by HashNode; like getattro, it is built from the factory alone.
     */
    private static final class tp_hash_Impl extends TpSlotHashFun.TpSlotHashBuiltin<GenericAliasBuiltins.HashNode> {
        public static final tp_hash_Impl INSTANCE = new tp_hash_Impl();

        private tp_hash_Impl() {
            super(GenericAliasBuiltinsFactory.HashNodeFactory.getInstance());
        }
    }
}
