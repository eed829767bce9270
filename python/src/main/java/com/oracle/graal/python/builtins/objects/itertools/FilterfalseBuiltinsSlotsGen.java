/*
 * Builds the slot table for the filterfalse type, binding tp_iter, tp_iternext and tp_new to the
 * singleton node factories from FilterfalseBuiltinsFactory, each through a private single-instance
 * wrapper class.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class FilterfalseBuiltinsSlotsGen {
  /**
   * Built once during class initialization, from the three wrapper singletons.
   */
  static final TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE).build();

  private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<FilterfalseBuiltins.IterNode> {
    public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

    private tp_iter_Impl() {
      // Only the tp_iter wrapper also passes a method name, "__iter__"; the other two wrappers
      // pass just the factory.
      super(FilterfalseBuiltinsFactory.IterNodeFactory.getInstance(), "__iter__");
    }
  }

  private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<FilterfalseBuiltins.NextNode> {
    public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();

    private tp_iternext_Impl() {
      super(FilterfalseBuiltinsFactory.NextNodeFactory.getInstance());
    }
  }

  private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<FilterfalseBuiltins.FilterFalseNode> {
    public static final tp_new_Impl INSTANCE = new tp_new_Impl();

    private tp_new_Impl() {
      super(FilterfalseBuiltinsFactory.FilterFalseNodeFactory.getInstance());
    }
  }
}
