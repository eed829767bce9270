/*
 * Builds a TpSlots table that fills the TP_REPR and MP_SUBSCRIPT slots, each with one shared
 * wrapper that delegates to a node factory for MatchBuiltins.ReprNode or
 * MatchBuiltins.GetItemNode.
 */
package com.oracle.graal.python.builtins.modules.re;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;

@SuppressWarnings({"javadoc", "unused", "truffle-inlining"})
public class MatchBuiltinsSlotsGen {
    // Built once during class initialization, so the singleton INSTANCE fields must already exist
    // when build() runs.
    static final TpSlots SLOTS = TpSlots.newBuilder()
        .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE)
        .set(TpSlots.TpSlotMeta.MP_SUBSCRIPT, mp_subscript_Impl.INSTANCE)
        .build();

    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<MatchBuiltins.ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        /**
         * The private constructor keeps INSTANCE as the only object of this class.
         */
        private tp_repr_Impl() {
            super(MatchBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }
    private static final class mp_subscript_Impl extends TpSlotBinaryFunc.TpSlotMpSubscript<MatchBuiltins.GetItemNode> {
        public static final mp_subscript_Impl INSTANCE = new mp_subscript_Impl();

        private mp_subscript_Impl() {
            // Unlike the repr wrapper, this one passes no method name to its superclass.
            super(MatchBuiltinsFactory.GetItemNodeFactory.getInstance());
        }
    }
}
