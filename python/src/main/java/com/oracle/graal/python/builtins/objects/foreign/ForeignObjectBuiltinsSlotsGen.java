/*
 * Builds the type-slot table for foreign objects by filling five slots (hash, str, repr, attribute
 * get and attribute set) with singleton wrappers. Each wrapper holds a node factory from
 * ForeignObjectBuiltinsFactory. The table is assembled once, in a static field, when the class is
 * initialized, and each wrapper is created eagerly through its own static INSTANCE field.
 */
package com.oracle.graal.python.builtins.objects.foreign;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;

public class ForeignObjectBuiltinsSlotsGen {
  /**
   * Only these five slot keys are set before build is called. The static initializer runs once per
   * class load, so every use of SLOTS shares the one resulting table.
   */
  final static TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.TP_HASH, ForeignObjectBuiltinsSlotsGen.tp_hash_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_STR, ForeignObjectBuiltinsSlotsGen.tp_str_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_REPR, ForeignObjectBuiltinsSlotsGen.tp_repr_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_GETATTRO, ForeignObjectBuiltinsSlotsGen.tp_getattro_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_SETATTRO, ForeignObjectBuiltinsSlotsGen.tp_setattro_Impl.INSTANCE).build();

  private static final class tp_hash_Impl extends TpSlotHashFun.TpSlotHashBuiltin<ForeignObjectBuiltins.HashNode> {
    public static final ForeignObjectBuiltinsSlotsGen.tp_hash_Impl INSTANCE = new ForeignObjectBuiltinsSlotsGen.tp_hash_Impl();

    private tp_hash_Impl(
        ) {
      // The hash wrapper receives only the factory. Unlike the str and repr wrappers below, it is
      // given no method name string.
      super(ForeignObjectBuiltinsFactory.HashNodeFactory.getInstance());
    }

    }

  private static final class tp_str_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ForeignObjectBuiltins.StrNode> {
    public static final ForeignObjectBuiltinsSlotsGen.tp_str_Impl INSTANCE = new ForeignObjectBuiltinsSlotsGen.tp_str_Impl();

    private tp_str_Impl(
        ) {
      // The str and repr wrappers pass the Python method name along with the factory: "__str__"
      // here and "__repr__" for repr.
      super(ForeignObjectBuiltinsFactory.StrNodeFactory.getInstance(), "__str__");
    }

    }

  private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ForeignObjectBuiltins.ReprNode> {
    public static final ForeignObjectBuiltinsSlotsGen.tp_repr_Impl INSTANCE = new ForeignObjectBuiltinsSlotsGen.tp_repr_Impl();

    private tp_repr_Impl(
        ) {
      super(ForeignObjectBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
    }

    }

  private static final class tp_getattro_Impl extends TpSlotGetAttr.TpSlotGetAttrBuiltin<ForeignObjectBuiltins.GetAttributeNode> {
    public static final ForeignObjectBuiltinsSlotsGen.tp_getattro_Impl INSTANCE = new ForeignObjectBuiltinsSlotsGen.tp_getattro_Impl();

    private tp_getattro_Impl(
        ) {
      // The attribute get and set wrappers, like hash, take only the factory, each pointing at the
      // matching node class in ForeignObjectBuiltins.
      super(ForeignObjectBuiltinsFactory.GetAttributeNodeFactory.getInstance());
    }

    }

  private static final class tp_setattro_Impl extends TpSlotSetAttr.TpSlotSetAttrBuiltin<ForeignObjectBuiltins.SetattrNode> {
    public static final ForeignObjectBuiltinsSlotsGen.tp_setattro_Impl INSTANCE = new ForeignObjectBuiltinsSlotsGen.tp_setattro_Impl();

    private tp_setattro_Impl(
        ) {
      super(ForeignObjectBuiltinsFactory.SetattrNodeFactory.getInstance());
    }

    }
}
