/*
 * Builds the slot table that the float type uses for hashing, truth testing, numeric conversion,
 * arithmetic, comparison, construction and repr. Each entry in SLOTS is the single shared instance
 * of a private nested class. Each such class only hands a node factory from FloatBuiltinsFactory
 * to its slot base class, and each unary-function and binary-operator slot also passes a Python
 * special-method name. The behaviour of every slot lives in the FloatBuiltins nodes. Two of the
 * classes, for truth testing and rich comparison, also supply an uncached path that runs the node
 * with a null frame.
 */
package com.oracle.graal.python.builtins.objects.floats;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotNbPower;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;
import com.oracle.graal.python.lib.RichCmpOp;

public class FloatBuiltinsSlotsGen {
    /**
     * Built once when the class is initialized and kept static. Each set call maps one TpSlotMeta
     * key to its implementation, and build turns the collected pairs into the TpSlots value. Slot
     * kinds not named in this chain get no entry from it.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
        .set(TpSlotMeta.TP_HASH, tp_hash_Impl.INSTANCE)
        .set(TpSlotMeta.NB_BOOL, nb_bool_Impl.INSTANCE)
        .set(TpSlotMeta.NB_POSITIVE, nb_positive_Impl.INSTANCE)
        .set(TpSlotMeta.NB_FLOAT, nb_float_Impl.INSTANCE)
        .set(TpSlotMeta.NB_DIVMOD, nb_divmod_Impl.INSTANCE)
        .set(TpSlotMeta.NB_INT, nb_int_Impl.INSTANCE)
        .set(TpSlotMeta.NB_FLOOR_DIVIDE, nb_floor_divide_Impl.INSTANCE)
        .set(TpSlotMeta.NB_MULTIPLY, nb_multiply_Impl.INSTANCE)
        .set(TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
        .set(TpSlotMeta.NB_ABSOLUTE, nb_absolute_Impl.INSTANCE)
        .set(TpSlotMeta.TP_RICHCOMPARE, tp_richcompare_Impl.INSTANCE)
        .set(TpSlotMeta.NB_REMAINDER, nb_remainder_Impl.INSTANCE)
        .set(TpSlotMeta.NB_TRUE_DIVIDE, nb_true_divide_Impl.INSTANCE)
        .set(TpSlotMeta.NB_SUBTRACT, nb_subtract_Impl.INSTANCE)
        .set(TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE)
        .set(TpSlotMeta.NB_ADD, nb_add_Impl.INSTANCE)
        .set(TpSlotMeta.NB_NEGATIVE, nb_negative_Impl.INSTANCE)
        .set(TpSlotMeta.NB_POWER, nb_power_Impl.INSTANCE)
        .build();

    /**
     * Hash slot wrapping the HashNode factory, with no special-method name. The private
     * constructor and public INSTANCE make this the one instance, which is what SLOTS stores;
     * every nested class below follows the same pattern.
     */
    private static final class tp_hash_Impl extends TpSlotHashFun.TpSlotHashBuiltin<FloatBuiltins.HashNode> {
        public static final tp_hash_Impl INSTANCE = new tp_hash_Impl();

        private tp_hash_Impl() {
            super(FloatBuiltinsFactory.HashNodeFactory.getInstance());
        }
    }
    /**
     * Truth-test slot backed by BoolNode. The factory passed to the base class covers the node
     * path, and the override below covers direct uncached calls.
     */
    private static final class nb_bool_Impl extends TpSlotInquiry.TpSlotInquiryBuiltinSimple<FloatBuiltins.BoolNode> {
        public static final nb_bool_Impl INSTANCE = new nb_bool_Impl();

        private nb_bool_Impl() {
            super(FloatBuiltinsFactory.BoolNodeFactory.getInstance());
        }

        /**
         * Runs the shared uncached BoolNode with a null frame; executeBool yields the Java boolean
         * that the inquiry slot returns.
         */
        @Override
        @SuppressWarnings("unused")
        public boolean executeUncached(Object self) {
            return FloatBuiltinsFactory.BoolNodeFactory.getUncached().executeBool(null, self);
        }
    }
    /**
     * Unary slot for unary plus; the string is the special-method name paired with the slot. The
     * float, int, abs, repr and neg slots below use the same two-argument form.
     */
    private static final class nb_positive_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<FloatBuiltins.PosNode> {
        public static final nb_positive_Impl INSTANCE = new nb_positive_Impl();

        private nb_positive_Impl() {
            super(FloatBuiltinsFactory.PosNodeFactory.getInstance(), "__pos__");
        }
    }
    private static final class nb_float_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<FloatBuiltins.FloatNode> {
        public static final nb_float_Impl INSTANCE = new nb_float_Impl();

        private nb_float_Impl() {
            super(FloatBuiltinsFactory.FloatNodeFactory.getInstance(), "__float__");
        }
    }
    /**
     * Binary slot for divmod; like the other binary slots here it pairs a node factory with a
     * special-method name and leaves operand handling to the node.
     */
    private static final class nb_divmod_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<FloatBuiltins.DivModNode> {
        public static final nb_divmod_Impl INSTANCE = new nb_divmod_Impl();

        private nb_divmod_Impl() {
            super(FloatBuiltinsFactory.DivModNodeFactory.getInstance(), "__divmod__");
        }
    }
    private static final class nb_int_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<FloatBuiltins.IntNode> {
        public static final nb_int_Impl INSTANCE = new nb_int_Impl();

        private nb_int_Impl() {
            super(FloatBuiltinsFactory.IntNodeFactory.getInstance(), "__int__");
        }
    }
    private static final class nb_floor_divide_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<FloatBuiltins.FloorDivNode> {
        public static final nb_floor_divide_Impl INSTANCE = new nb_floor_divide_Impl();

        private nb_floor_divide_Impl() {
            super(FloatBuiltinsFactory.FloorDivNodeFactory.getInstance(), "__floordiv__");
        }
    }
    private static final class nb_multiply_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<FloatBuiltins.MulNode> {
        public static final nb_multiply_Impl INSTANCE = new nb_multiply_Impl();

        private nb_multiply_Impl() {
            super(FloatBuiltinsFactory.MulNodeFactory.getInstance(), "__mul__");
        }
    }
    /**
     * Construction slot on the varargs new-slot base; unlike the fixed-arity slots it is given no
     * name string.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<FloatBuiltins.FloatNewNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(FloatBuiltinsFactory.FloatNewNodeFactory.getInstance());
        }
    }
    private static final class nb_absolute_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<FloatBuiltins.AbsNode> {
        public static final nb_absolute_Impl INSTANCE = new nb_absolute_Impl();

        private nb_absolute_Impl() {
            super(FloatBuiltinsFactory.AbsNodeFactory.getInstance(), "__abs__");
        }
    }
    /**
     * Rich-comparison slot backed by EqNode. The node receives the RichCmpOp as an argument, so
     * this one node serves every comparison operator dispatched through the slot, not only
     * equality.
     */
    private static final class tp_richcompare_Impl extends TpSlotRichCompare.TpSlotRichCmpBuiltinSimple<FloatBuiltins.EqNode> {
        public static final tp_richcompare_Impl INSTANCE = new tp_richcompare_Impl();

        private tp_richcompare_Impl() {
            super(FloatBuiltinsFactory.EqNodeFactory.getInstance());
        }

        /**
         * Forwards self, the other operand and the operator to the shared uncached EqNode with a
         * null frame, and returns its Object result unchanged.
         */
        @Override
        @SuppressWarnings("unused")
        public Object executeUncached(Object self, Object obj, RichCmpOp op) {
            return FloatBuiltinsFactory.EqNodeFactory.getUncached().execute(null, self, obj, op);
        }
    }
    private static final class nb_remainder_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<FloatBuiltins.ModNode> {
        public static final nb_remainder_Impl INSTANCE = new nb_remainder_Impl();

        private nb_remainder_Impl() {
            super(FloatBuiltinsFactory.ModNodeFactory.getInstance(), "__mod__");
        }
    }
    private static final class nb_true_divide_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<FloatBuiltins.DivNode> {
        public static final nb_true_divide_Impl INSTANCE = new nb_true_divide_Impl();

        private nb_true_divide_Impl() {
            super(FloatBuiltinsFactory.DivNodeFactory.getInstance(), "__truediv__");
        }
    }
    private static final class nb_subtract_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<FloatBuiltins.SubNode> {
        public static final nb_subtract_Impl INSTANCE = new nb_subtract_Impl();

        private nb_subtract_Impl() {
            super(FloatBuiltinsFactory.SubNodeFactory.getInstance(), "__sub__");
        }
    }
    /**
     * The repr slot is backed by StrNode under the __repr__ name, so a float's repr comes from
     * StrNode.
     */
    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<FloatBuiltins.StrNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        private tp_repr_Impl() {
            super(FloatBuiltinsFactory.StrNodeFactory.getInstance(), "__repr__");
        }
    }
    private static final class nb_add_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<FloatBuiltins.AddNode> {
        public static final nb_add_Impl INSTANCE = new nb_add_Impl();

        private nb_add_Impl() {
            super(FloatBuiltinsFactory.AddNodeFactory.getInstance(), "__add__");
        }
    }
    private static final class nb_negative_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<FloatBuiltins.NegNode> {
        public static final nb_negative_Impl INSTANCE = new nb_negative_Impl();

        private nb_negative_Impl() {
            super(FloatBuiltinsFactory.NegNodeFactory.getInstance(), "__neg__");
        }
    }
    /**
     * Power slot on its own base class, TpSlotNbPowerBuiltin, rather than the binary-op base, and
     * with no name string.
     */
    private static final class nb_power_Impl extends TpSlotNbPower.TpSlotNbPowerBuiltin<FloatBuiltins.PowNode> {
        public static final nb_power_Impl INSTANCE = new nb_power_Impl();

        private nb_power_Impl() {
            super(FloatBuiltinsFactory.PowNodeFactory.getInstance());
        }
    }
}
