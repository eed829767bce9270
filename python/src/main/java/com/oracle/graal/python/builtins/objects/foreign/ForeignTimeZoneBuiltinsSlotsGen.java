/*
 * Builds the slot table for foreign time-zone objects by setting only the str and repr slots. Each
 * slot gets a singleton wrapper around the matching factory in ForeignTimeZoneBuiltinsFactory, and
 * the other five nodes listed there get no slot in this table.
 */
package com.oracle.graal.python.builtins.objects.foreign;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;

public class ForeignTimeZoneBuiltinsSlotsGen {
  /**
   * The table is built once during static initialization from the two eagerly created wrapper
   * instances.
   */
  final static TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.TP_STR, ForeignTimeZoneBuiltinsSlotsGen.tp_str_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_REPR, ForeignTimeZoneBuiltinsSlotsGen.tp_repr_Impl.INSTANCE).build();

  private static final class tp_str_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ForeignTimeZoneBuiltins.StrNode> {
    public static final ForeignTimeZoneBuiltinsSlotsGen.tp_str_Impl INSTANCE = new ForeignTimeZoneBuiltinsSlotsGen.tp_str_Impl();

    private tp_str_Impl(
        ) {
      // The string passed with each factory names the Python method the slot stands for: "__str__"
      // here and "__repr__" for the repr wrapper below.
      super(ForeignTimeZoneBuiltinsFactory.StrNodeFactory.getInstance(), "__str__");
    }

    }

  private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ForeignTimeZoneBuiltins.ReprNode> {
    public static final ForeignTimeZoneBuiltinsSlotsGen.tp_repr_Impl INSTANCE = new ForeignTimeZoneBuiltinsSlotsGen.tp_repr_Impl();

    private tp_repr_Impl(
        ) {
      super(ForeignTimeZoneBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
    }

    }
}
