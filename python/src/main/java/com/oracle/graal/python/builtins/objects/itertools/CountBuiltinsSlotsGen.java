/*
 * Builds the slot table for the count iterator type by binding the iternext, new, repr and iter
 * slots to singleton descriptors. Each descriptor wraps the matching node factory from
 * CountBuiltinsFactory, so a slot call creates and runs that builtin node.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class CountBuiltinsSlotsGen {
    /**
     * Each set call keys one descriptor by its TpSlotMeta entry, and build() turns the four
     * bindings into the single TpSlots value held in this field.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE).build();

    /**
     * The private constructor leaves INSTANCE as the only object of this class, so the table and
     * any other user refer to the same slot descriptor.
     */
    private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<CountBuiltins.NextNode> {
        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();

        private tp_iternext_Impl() {
            super(CountBuiltinsFactory.NextNodeFactory.getInstance());
        }
    }

    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<CountBuiltins.CountNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(CountBuiltinsFactory.CountNodeFactory.getInstance());
        }
    }

    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<CountBuiltins.ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        private tp_repr_Impl() {
            // The unary-function slots for repr and iter also take the dunder name alongside the
            // factory, while the iternext and new descriptors pass only the factory.
            super(CountBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<CountBuiltins.IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            super(CountBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
        }
    }
}
