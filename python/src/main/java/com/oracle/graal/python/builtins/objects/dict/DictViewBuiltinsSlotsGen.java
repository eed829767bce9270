/*
 * Builds the slot table for dict view types by binding eight slots (rich comparison, subtraction,
 * containment, length, xor, or, iteration and and) to node factories from DictViewBuiltinsFactory.
 * Each slot is a singleton subclass of a TpSlots base class whose constructor receives the factory
 * and, for the binary operators and iteration, the Python method name. SLOTS collects the
 * singletons through the TpSlots builder, and the length slot alone adds a direct uncached path.
 */
package com.oracle.graal.python.builtins.objects.dict;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqContains;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;

public class DictViewBuiltinsSlotsGen {

    // Implementation of slot: tp_richcompare
    private static final class tp_richcompare_Impl extends TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<DictViewBuiltins.DictViewRichcompareHelperNode> {
        /**
         * The private constructor below makes this the only instance, and it is the one SLOTS
         * stores.
         */
        public static final tp_richcompare_Impl INSTANCE = new tp_richcompare_Impl();

        private tp_richcompare_Impl() {
            // Rich comparison is handed to the helper node's factory. Unlike the binary operators,
            // no dunder name is passed here.
            super(DictViewBuiltinsFactory.DictViewRichcompareHelperNodeFactory.getInstance());
        }
    }

    // Implementation of slot: nb_subtract
    private static final class nb_subtract_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<DictViewBuiltins.SubNode> {
        public static final nb_subtract_Impl INSTANCE = new nb_subtract_Impl();

        private nb_subtract_Impl() {
            // The base class receives the Python method name "__sub__" alongside the factory.
            super(DictViewBuiltinsFactory.SubNodeFactory.getInstance(), "__sub__");
        }
    }

    // Implementation of slot: sq_contains
    private static final class sq_contains_Impl extends TpSlotSqContains.TpSlotSqContainsBuiltin<DictViewBuiltins.ContainsNode> {
        public static final sq_contains_Impl INSTANCE = new sq_contains_Impl();

        private sq_contains_Impl() {
            // Containment passes only the factory, with no method name.
            super(DictViewBuiltinsFactory.ContainsNodeFactory.getInstance());
        }
    }

    // Implementation of slot: sq_length
    private static final class sq_length_Impl extends TpSlotLen.TpSlotLenBuiltinSimple<DictViewBuiltins.LenNode> {
        public static final sq_length_Impl INSTANCE = new sq_length_Impl();

        private sq_length_Impl() {
            // Length uses the simple builtin slot kind and also overrides executeUncached below.
            super(DictViewBuiltinsFactory.LenNodeFactory.getInstance());
        }

        @Override
        public int executeUncached(java.lang.Object self) {
            // The uncached path calls the shared uncached LenNode with a null frame, so no node is
            // created or adopted for the call.
            return DictViewBuiltinsFactory.LenNodeFactory.getUncached().executeInt(null, self);
        }
    }

    // Implementation of slot: nb_xor
    private static final class nb_xor_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<DictViewBuiltins.XorNode> {
        public static final nb_xor_Impl INSTANCE = new nb_xor_Impl();

        private nb_xor_Impl() {
            // The xor slot is bound together with the name "__xor__".
            super(DictViewBuiltinsFactory.XorNodeFactory.getInstance(), "__xor__");
        }
    }

    // Implementation of slot: nb_or
    private static final class nb_or_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<DictViewBuiltins.OrNode> {
        public static final nb_or_Impl INSTANCE = new nb_or_Impl();

        private nb_or_Impl() {
            // The or slot is bound together with the name "__or__".
            super(DictViewBuiltinsFactory.OrNodeFactory.getInstance(), "__or__");
        }
    }

    // Implementation of slot: tp_iter
    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<DictViewBuiltins.IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            // Iteration is a unary slot, and it is the only non-operator slot here that passes a
            // method name, "__iter__".
            super(DictViewBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }

    // Implementation of slot: nb_and
    private static final class nb_and_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<DictViewBuiltins.AndNode> {
        public static final nb_and_Impl INSTANCE = new nb_and_Impl();

        private nb_and_Impl() {
            // The and slot is bound together with the name "__and__", the last of the eight
            // singletons that SLOTS registers.
            super(DictViewBuiltinsFactory.AndNodeFactory.getInstance(), "__and__");
        }
    }

    // Table of slot intrinsics
    static final TpSlots SLOTS = TpSlots.newBuilder().
        set(TpSlots.TpSlotMeta.TP_RICHCOMPARE, tp_richcompare_Impl.INSTANCE).
        set(TpSlots.TpSlotMeta.NB_SUBTRACT, nb_subtract_Impl.INSTANCE).
        set(TpSlots.TpSlotMeta.SQ_CONTAINS, sq_contains_Impl.INSTANCE).
        set(TpSlots.TpSlotMeta.SQ_LENGTH, sq_length_Impl.INSTANCE).
        set(TpSlots.TpSlotMeta.NB_XOR, nb_xor_Impl.INSTANCE).
        set(TpSlots.TpSlotMeta.NB_OR, nb_or_Impl.INSTANCE).
        set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE).
        set(TpSlots.TpSlotMeta.NB_AND, nb_and_Impl.INSTANCE).
        build();
}
