/*
 * Builds the slot table for builtin classmethod objects, binding the descriptor-get and repr slots
 * to singleton descriptors. Those descriptors wrap the GetNode and ReprNode factories, and the get
 * slot also offers an uncached entry point.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;

public class BuiltinClassmethodBuiltinsSlotsGen {

    static final TpSlots SLOTS = TpSlots.newBuilder()
            .set(TpSlots.TpSlotMeta.TP_DESCR_GET, tp_descr_get_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE)
            .build();

    private static final class tp_descr_get_Impl extends TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<BuiltinClassmethodBuiltins.GetNode> {
        public static final tp_descr_get_Impl INSTANCE = new tp_descr_get_Impl();

        private tp_descr_get_Impl() {
            super(BuiltinClassmethodBuiltinsFactory.GetNodeFactory.getInstance());
        }

        /**
         * Uncached path: it uses the factory's uncached GetNode and passes null for the frame,
         * since this entry point receives no frame.
         */
        @Override
        public Object executeUncached(Object self, Object obj, Object type) {
            return BuiltinClassmethodBuiltinsFactory.GetNodeFactory.getUncached().execute(null, self, obj, type);
        }
    }

    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<BuiltinClassmethodBuiltins.ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        private tp_repr_Impl() {
            // The repr slot is registered under "__repr__" together with the ReprNode factory.
            super(BuiltinClassmethodBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }
}
