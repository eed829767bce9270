/*
 * Builds the slot table for instancemethod objects by binding six slots (call, init, getattro,
 * descr_get, repr and new) to singleton wrappers around the matching node factories. The call,
 * init and repr wrappers also pass a dunder name to their base class, while getattro, descr_get
 * and new pass only the factory. SLOTS is built once, when this class is initialized, and shared
 * from then on.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class InstancemethodBuiltinsSlotsGen {
    /**
     * Each set call keys one slot by its TpSlotMeta entry. Each nested class's INSTANCE is created
     * when that class is first touched here, so building the table also creates the six wrappers.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.TP_CALL, tp_call_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_INIT, tp_init_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_GETATTRO, tp_getattro_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_DESCR_GET, tp_descr_get_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
                    .build();
    /**
     * The call slot takes variable arguments and is registered under the name __call__.
     */
    private static final class tp_call_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<InstancemethodBuiltins.CallNode> {
        public static final tp_call_Impl INSTANCE = new tp_call_Impl();
        private tp_call_Impl() {
            super(InstancemethodBuiltinsFactory.CallNodeFactory.getInstance(), "__call__");
        }
    }

    private static final class tp_init_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<InstancemethodBuiltins.InitNode> {
        public static final tp_init_Impl INSTANCE = new tp_init_Impl();
        private tp_init_Impl() {
            super(InstancemethodBuiltinsFactory.InitNodeFactory.getInstance(), "__init__");
        }
    }

    private static final class tp_getattro_Impl extends TpSlotGetAttr.TpSlotGetAttrBuiltin<InstancemethodBuiltins.GetattributeNode> {
        public static final tp_getattro_Impl INSTANCE = new tp_getattro_Impl();
        private tp_getattro_Impl() {
            super(InstancemethodBuiltinsFactory.GetattributeNodeFactory.getInstance());
        }
    }

    private static final class tp_descr_get_Impl extends TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<InstancemethodBuiltins.GetNode> {
        public static final tp_descr_get_Impl INSTANCE = new tp_descr_get_Impl();
        private tp_descr_get_Impl() {
            super(InstancemethodBuiltinsFactory.GetNodeFactory.getInstance());
        }

        /**
         * This path is used when no node tree is available. It runs the uncached GetNode with a
         * null frame and passes self, obj and type through unchanged.
         */
        @Override
        public Object executeUncached(Object self, Object obj, Object type) {
            return InstancemethodBuiltinsFactory.GetNodeFactory.getUncached().execute(null, self, obj, type);
        }
    }

    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<InstancemethodBuiltins.ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();
        private tp_repr_Impl() {
            super(InstancemethodBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    /**
     * The new slot uses TpSlotNewBuiltin and, unlike the call and init slots, passes no name to
     * its base class.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<InstancemethodBuiltins.InstancemethodNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();
        private tp_new_Impl() {
            super(InstancemethodBuiltinsFactory.InstancemethodNodeFactory.getInstance());
        }
    }
}
