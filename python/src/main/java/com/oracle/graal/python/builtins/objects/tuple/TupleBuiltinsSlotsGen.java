/*
 * Builds the slot table for the tuple type: each entry binds a TpSlotMeta key to a singleton
 * wrapper around one TupleBuiltins node factory. SLOTS is assembled once, during class
 * initialization. Reading each nested class's INSTANCE field initializes that class first, so
 * every wrapper exists before the builder receives it. Each wrapper passes its factory, and
 * sometimes a dunder name, to its slot base class. The two length wrappers can also return a
 * result directly through the uncached LenNode, without a node instance.
 */
package com.oracle.graal.python.builtins.objects.tuple;

import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.ContainsNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.GetItemNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.HashNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.LenNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.MulNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.TupleConcatNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.TupleNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.TupleRichCmpNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.TupleSqItem;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc.TpSlotMpSubscript;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc.TpSlotSqConcat;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun.TpSlotHashBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLen.TpSlotLenBuiltinSimple;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare.TpSlotRichCmpBuiltinComplex;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqContains.TpSlotSqContainsBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs.TpSlotNewBuiltin;

public class TupleBuiltinsSlotsGen {

    /**
     * The sequence and mapping protocols are both filled: SQ_ITEM and MP_SUBSCRIPT use different
     * nodes, while SQ_LENGTH and MP_LENGTH share the LenNode factory. As a result, tuple length
     * and indexing work through either protocol.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder().set(TpSlotMeta.SQ_CONTAINS, sq_contains_Impl.INSTANCE).set(TpSlotMeta.TP_HASH, tp_hash_Impl.INSTANCE).set(TpSlotMeta.TP_ITER,
                    tp_iter_Impl.INSTANCE).set(TpSlotMeta.SQ_ITEM, sq_item_Impl.INSTANCE).set(TpSlotMeta.MP_SUBSCRIPT, mp_subscript_Impl.INSTANCE).set(TpSlotMeta.SQ_LENGTH,
                    sq_length_Impl.INSTANCE).set(TpSlotMeta.MP_LENGTH, mp_length_Impl.INSTANCE).set(TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE).set(TpSlotMeta.TP_REPR,
                    tp_repr_Impl.INSTANCE).set(TpSlotMeta.SQ_REPEAT, sq_repeat_Impl.INSTANCE).set(TpSlotMeta.SQ_CONCAT,
                    sq_concat_Impl.INSTANCE).set(TpSlotMeta.TP_RICHCOMPARE, tp_richcompare_Impl.INSTANCE).build();

    /**
     * Serves the `in` test for tuples by giving the contains slot the ContainsNode factory. Like
     * every wrapper here, its constructor is private, so INSTANCE is the only object of this
     * class.
     */
    private static final class sq_contains_Impl extends TpSlotSqContainsBuiltin<ContainsNode> {
        public static final sq_contains_Impl INSTANCE = new sq_contains_Impl();

        private sq_contains_Impl(){
            super(TupleBuiltinsFactory.ContainsNodeFactory.getInstance());
        }
    }

    /**
     * Hash slot backed by HashNode. Its constructor passes only the factory, with no dunder name.
     */
    private static final class tp_hash_Impl extends TpSlotHashBuiltin<HashNode> {
        public static final tp_hash_Impl INSTANCE = new tp_hash_Impl();

        private tp_hash_Impl(){
            super(TupleBuiltinsFactory.HashNodeFactory.getInstance());
        }
    }

    /**
     * The unary-function base class takes a dunder name along with the factory. Here "__iter__"
     * identifies the iteration slot.
     */
    private static final class tp_iter_Impl extends TpSlotUnaryFuncBuiltin<IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl(){
            super(TupleBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }

    /**
     * The size-arg variant receives the index as a size argument, named "__getitem__". This is
     * separate from mp_subscript, which goes through GetItemNode and its own subscript base.
     */
    private static final class sq_item_Impl extends TpSlotSizeArgFunBuiltin<TupleSqItem> {
        public static final sq_item_Impl INSTANCE = new sq_item_Impl();

        private sq_item_Impl(){
            super(TupleBuiltinsFactory.TupleSqItemFactory.getInstance(), "__getitem__");
        }
    }

    /**
     * Mapping-style subscript slot backed by GetItemNode. Its base class takes only the factory,
     * with no name.
     */
    private static final class mp_subscript_Impl extends TpSlotMpSubscript<GetItemNode> {
        public static final mp_subscript_Impl INSTANCE = new mp_subscript_Impl();

        private mp_subscript_Impl(){
            super(TupleBuiltinsFactory.GetItemNodeFactory.getInstance());
        }
    }

    /**
     * Sequence length slot using the simple length base class.
     */
    private static final class sq_length_Impl extends TpSlotLenBuiltinSimple<LenNode> {
        public static final sq_length_Impl INSTANCE = new sq_length_Impl();

        private sq_length_Impl(){
            super(TupleBuiltinsFactory.LenNodeFactory.getInstance());
        }
        /**
         * Lets callers get a length without creating or adopting a node, by going through the
         * factory's uncached LenNode.
         */
        @Override
        public int executeUncached(java.lang.Object self) {
            // The frame argument is null because the uncached path runs outside any frame. The
            // result is returned as a Java int.
            return TupleBuiltinsFactory.LenNodeFactory.getUncached().executeInt(null, self);
        }
    }

    /**
     * Mapping length slot. It is built exactly like sq_length_Impl over the same LenNode factory,
     * so both protocols report the same length.
     */
    private static final class mp_length_Impl extends TpSlotLenBuiltinSimple<LenNode> {
        public static final mp_length_Impl INSTANCE = new mp_length_Impl();

        private mp_length_Impl(){
            super(TupleBuiltinsFactory.LenNodeFactory.getInstance());
        }
        /**
         * Same uncached route as the sequence length slot: the shared LenNode is called with a
         * null frame.
         */
        @Override
        public int executeUncached(java.lang.Object self) {
            return TupleBuiltinsFactory.LenNodeFactory.getUncached().executeInt(null, self);
        }
    }

    /**
     * Constructor slot backed by TupleNode, using the varargs "new" base class.
     */
    private static final class tp_new_Impl extends TpSlotNewBuiltin<TupleNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl(){
            super(TupleBuiltinsFactory.TupleNodeFactory.getInstance());
        }
    }

    /**
     * Representation slot named "__repr__", using the same unary-function base class as iteration.
     */
    private static final class tp_repr_Impl extends TpSlotUnaryFuncBuiltin<ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        private tp_repr_Impl(){
            super(TupleBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    /**
     * The repeat slot is bound to MulNode and named "__mul__", so sequence repetition and the
     * "__mul__" name resolve to the same node.
     */
    private static final class sq_repeat_Impl extends TpSlotSizeArgFunBuiltin<MulNode> {
        public static final sq_repeat_Impl INSTANCE = new sq_repeat_Impl();

        private sq_repeat_Impl(){
            super(TupleBuiltinsFactory.MulNodeFactory.getInstance(), "__mul__");
        }
    }

    /**
     * Concatenation slot backed by TupleConcatNode, passed to the concat subtype of the
     * binary-function slots.
     */
    private static final class sq_concat_Impl extends TpSlotSqConcat<TupleConcatNode> {
        public static final sq_concat_Impl INSTANCE = new sq_concat_Impl();

        private sq_concat_Impl(){
            super(TupleBuiltinsFactory.TupleConcatNodeFactory.getInstance());
        }
    }

    /**
     * Rich comparison uses the Complex variant of the builtin rich-compare base, backed by
     * TupleRichCmpNode.
     */
    private static final class tp_richcompare_Impl extends TpSlotRichCmpBuiltinComplex<TupleRichCmpNode> {
        public static final tp_richcompare_Impl INSTANCE = new tp_richcompare_Impl();

        private tp_richcompare_Impl(){
            super(TupleBuiltinsFactory.TupleRichCmpNodeFactory.getInstance());
        }
    }
}
