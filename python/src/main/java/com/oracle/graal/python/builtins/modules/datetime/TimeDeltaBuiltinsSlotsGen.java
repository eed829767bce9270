/*
 * Builds the slot table for the Python timedelta type, wiring arithmetic, comparison, truthiness,
 * hashing, string forms and construction to nodes from TimeDeltaBuiltinsFactory. Each of the
 * sixteen slots is a private singleton wrapper holding one node factory, and SLOTS collects their
 * INSTANCE fields once at class initialisation. Binary and unary wrappers also carry the Python
 * method name for their slot, while the comparison, hash, bool and new wrappers take only a
 * factory. The bool wrapper is the one place that adds behaviour: it supplies its own uncached
 * execution path.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class TimeDeltaBuiltinsSlotsGen {

    /**
     * Adding a slot needs both a wrapper class below and a set call here; a wrapper that is
     * declared but not set is never reached through SLOTS.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
                    .set(TpSlots.TpSlotMeta.NB_TRUE_DIVIDE, TimeDeltaBuiltinsSlotsGen.nb_true_divide_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.NB_REMAINDER, TimeDeltaBuiltinsSlotsGen.nb_remainder_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.NB_ADD, TimeDeltaBuiltinsSlotsGen.nb_add_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_RICHCOMPARE, TimeDeltaBuiltinsSlotsGen.tp_richcompare_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.NB_BOOL, TimeDeltaBuiltinsSlotsGen.nb_bool_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.NB_SUBTRACT, TimeDeltaBuiltinsSlotsGen.nb_subtract_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_HASH, TimeDeltaBuiltinsSlotsGen.tp_hash_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_REPR, TimeDeltaBuiltinsSlotsGen.tp_repr_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.NB_ABSOLUTE, TimeDeltaBuiltinsSlotsGen.nb_absolute_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.NB_FLOOR_DIVIDE, TimeDeltaBuiltinsSlotsGen.nb_floor_divide_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.NB_DIVMOD, TimeDeltaBuiltinsSlotsGen.nb_divmod_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.NB_MULTIPLY, TimeDeltaBuiltinsSlotsGen.nb_multiply_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_STR, TimeDeltaBuiltinsSlotsGen.tp_str_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.NB_POSITIVE, TimeDeltaBuiltinsSlotsGen.nb_positive_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.NB_NEGATIVE, TimeDeltaBuiltinsSlotsGen.nb_negative_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_NEW, TimeDeltaBuiltinsSlotsGen.tp_new_Impl.INSTANCE)
                    .build();

    /**
     * True division maps to DivNode under __truediv__ and is kept distinct from floor division,
     * which has its own slot and FloorDivNode further down.
     */
    private static final class nb_true_divide_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<TimeDeltaBuiltins.DivNode> {

        public static final TimeDeltaBuiltinsSlotsGen.nb_true_divide_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.nb_true_divide_Impl();

        private nb_true_divide_Impl() {
            super(TimeDeltaBuiltinsFactory.DivNodeFactory.getInstance(), "__truediv__");
        }
    }

    /**
     * The remainder slot is bound to ModNode and named __mod__; divmod has a separate wrapper, so
     * changing one does not change the other.
     */
    private static final class nb_remainder_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<TimeDeltaBuiltins.ModNode> {

        public static final TimeDeltaBuiltinsSlotsGen.nb_remainder_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.nb_remainder_Impl();

        private nb_remainder_Impl() {
            super(TimeDeltaBuiltinsFactory.ModNodeFactory.getInstance(), "__mod__");
        }
    }

    /**
     * Addition wraps AddNode; the binary-op base receives both the factory and the __add__ name,
     * the same two-argument pattern every binary wrapper here follows.
     */
    private static final class nb_add_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<TimeDeltaBuiltins.AddNode> {

        public static final TimeDeltaBuiltinsSlotsGen.nb_add_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.nb_add_Impl();

        private nb_add_Impl() {
            super(TimeDeltaBuiltinsFactory.AddNodeFactory.getInstance(), "__add__");
        }
    }

    /**
     * Comparison uses the complex rich-compare base around RichCmpNode and, like the hash and new
     * wrappers, passes no method name.
     */
    private static final class tp_richcompare_Impl extends TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<TimeDeltaBuiltins.RichCmpNode> {

        public static final TimeDeltaBuiltinsSlotsGen.tp_richcompare_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.tp_richcompare_Impl();

        private tp_richcompare_Impl() {
            super(TimeDeltaBuiltinsFactory.RichCmpNodeFactory.getInstance());
        }
    }

    /**
     * Truthiness uses the simple inquiry base around BoolNode; the cached path comes from the
     * factory passed to the superclass.
     */
    private static final class nb_bool_Impl extends TpSlotInquiry.TpSlotInquiryBuiltinSimple<TimeDeltaBuiltins.BoolNode> {

        public static final TimeDeltaBuiltinsSlotsGen.nb_bool_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.nb_bool_Impl();

        private nb_bool_Impl() {
            super(TimeDeltaBuiltinsFactory.BoolNodeFactory.getInstance());
        }

        /**
         * Uncached calls skip node creation and run the factory's shared uncached BoolNode
         * directly. The frame argument is null because this method receives no frame, and the
         * boolean it returns is the slot's answer.
         */
        @Override
        public boolean executeUncached(Object self) {
            return TimeDeltaBuiltinsFactory.BoolNodeFactory.getUncached().executeBool(null, self);
        }
    }

    /**
     * Subtraction wraps SubNode under __sub__; negation, also written with a minus sign, is the
     * separate unary NegNode wrapper.
     */
    private static final class nb_subtract_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<TimeDeltaBuiltins.SubNode> {

        public static final TimeDeltaBuiltinsSlotsGen.nb_subtract_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.nb_subtract_Impl();

        private nb_subtract_Impl() {
            super(TimeDeltaBuiltinsFactory.SubNodeFactory.getInstance(), "__sub__");
        }
    }

    /**
     * Hashing wraps HashNode through the hash-function base, which takes the factory alone.
     */
    private static final class tp_hash_Impl extends TpSlotHashFun.TpSlotHashBuiltin<TimeDeltaBuiltins.HashNode> {

        public static final TimeDeltaBuiltinsSlotsGen.tp_hash_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.tp_hash_Impl();

        private tp_hash_Impl() {
            super(TimeDeltaBuiltinsFactory.HashNodeFactory.getInstance());
        }
    }

    /**
     * Repr and str are two separate unary wrappers, ReprNode named __repr__ and StrNode named
     * __str__, so each can be changed on its own.
     */
    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<TimeDeltaBuiltins.ReprNode> {

        public static final TimeDeltaBuiltinsSlotsGen.tp_repr_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.tp_repr_Impl();

        private tp_repr_Impl() {
            super(TimeDeltaBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    /**
     * Absolute value is a unary slot wrapping AbsNode with the name __abs__.
     */
    private static final class nb_absolute_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<TimeDeltaBuiltins.AbsNode> {

        public static final TimeDeltaBuiltinsSlotsGen.nb_absolute_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.nb_absolute_Impl();

        private nb_absolute_Impl() {
            super(TimeDeltaBuiltinsFactory.AbsNodeFactory.getInstance(), "__abs__");
        }
    }

    /**
     * Floor division binds FloorDivNode to __floordiv__.
     */
    private static final class nb_floor_divide_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<TimeDeltaBuiltins.FloorDivNode> {

        public static final TimeDeltaBuiltinsSlotsGen.nb_floor_divide_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.nb_floor_divide_Impl();

        private nb_floor_divide_Impl() {
            super(TimeDeltaBuiltinsFactory.FloorDivNodeFactory.getInstance(), "__floordiv__");
        }
    }

    /**
     * Divmod is a binary slot around DivModNode named __divmod__, independent of the remainder and
     * floor-division wrappers above.
     */
    private static final class nb_divmod_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<TimeDeltaBuiltins.DivModNode> {

        public static final TimeDeltaBuiltinsSlotsGen.nb_divmod_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.nb_divmod_Impl();

        private nb_divmod_Impl() {
            super(TimeDeltaBuiltinsFactory.DivModNodeFactory.getInstance(), "__divmod__");
        }
    }

    /**
     * Multiplication wraps MulNode under __mul__.
     */
    private static final class nb_multiply_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<TimeDeltaBuiltins.MulNode> {

        public static final TimeDeltaBuiltinsSlotsGen.nb_multiply_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.nb_multiply_Impl();

        private nb_multiply_Impl() {
            super(TimeDeltaBuiltinsFactory.MulNodeFactory.getInstance(), "__mul__");
        }
    }

    private static final class tp_str_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<TimeDeltaBuiltins.StrNode> {

        public static final TimeDeltaBuiltinsSlotsGen.tp_str_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.tp_str_Impl();

        private tp_str_Impl() {
            super(TimeDeltaBuiltinsFactory.StrNodeFactory.getInstance(), "__str__");
        }
    }

    /**
     * Unary plus wraps PosNode with the name __pos__.
     */
    private static final class nb_positive_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<TimeDeltaBuiltins.PosNode> {

        public static final TimeDeltaBuiltinsSlotsGen.nb_positive_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.nb_positive_Impl();

        private nb_positive_Impl() {
            super(TimeDeltaBuiltinsFactory.PosNodeFactory.getInstance(), "__pos__");
        }
    }

    /**
     * Unary minus wraps NegNode with the name __neg__.
     */
    private static final class nb_negative_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<TimeDeltaBuiltins.NegNode> {

        public static final TimeDeltaBuiltinsSlotsGen.nb_negative_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.nb_negative_Impl();

        private nb_negative_Impl() {
            super(TimeDeltaBuiltinsFactory.NegNodeFactory.getInstance(), "__neg__");
        }
    }

    /**
     * Construction uses the varargs new-slot base around NewNode, taking only the factory.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<TimeDeltaBuiltins.NewNode> {

        public static final TimeDeltaBuiltinsSlotsGen.tp_new_Impl INSTANCE = new TimeDeltaBuiltinsSlotsGen.tp_new_Impl();

        private tp_new_Impl() {
            super(TimeDeltaBuiltinsFactory.NewNodeFactory.getInstance());
        }
    }
}
