/*
 * Builds the slot table for Python method objects. A TpSlots builder binds four slots (repr,
 * descriptor get, construction and attribute lookup), each to a singleton wrapper. Each wrapper
 * hands its slot to a node factory from MethodBuiltinsFactory. The finished table sits in the
 * static SLOTS field and is assembled once, when the class initializes.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class MethodBuiltinsSlotsGen {

    /**
     * Each set call pairs one slot kind with the single shared INSTANCE of a wrapper below, so
     * every reader of SLOTS sees the same four wrapper objects; build() then freezes the table.
     */
    static final TpSlots SLOTS =
                    TpSlots // 
                                    .newBuilder() // 
                                    .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE) // 
                                    .set(TpSlots.TpSlotMeta.TP_DESCR_GET, tp_descr_get_Impl.INSTANCE) // 
                                    .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE) // 
                                    .set(TpSlots.TpSlotMeta.TP_GETATTRO, tp_getattro_Impl.INSTANCE) // 
                                    .build();

    /**
     * Unary slot wrapper: repr takes only the receiver, so it fits the one-argument builtin form.
     */
    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<MethodBuiltins.ReprNode> {

        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        private tp_repr_Impl() {
            // Besides the node factory, the repr wrapper is given the Python-level name __repr__.
            super(MethodBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    private static final class tp_descr_get_Impl extends TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<MethodBuiltins.GetNode> {

        public static final tp_descr_get_Impl INSTANCE = new tp_descr_get_Impl();

        private tp_descr_get_Impl() {
            super(MethodBuiltinsFactory.GetNodeFactory.getInstance());
        }

        /**
         * Path without a frame: runs the shared uncached GetNode with a null frame, passing the
         * descriptor, the instance and the owner type on in that order.
         */
        @Override
        public Object executeUncached(Object self, Object obj, Object type) {
            return MethodBuiltinsFactory.GetNodeFactory.getUncached().execute(null, self, obj, type);
        }
    }

    /**
     * Construction is a varargs slot, so the wrapper extends the new-builtin form rather than a
     * fixed-arity one.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<MethodBuiltins.MethodTypeNode> {

        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(MethodBuiltinsFactory.MethodTypeNodeFactory.getInstance());
        }
    }

    private static final class tp_getattro_Impl extends TpSlotGetAttr.TpSlotGetAttrBuiltin<MethodBuiltins.GetattributeNode> {

        public static final tp_getattro_Impl INSTANCE = new tp_getattro_Impl();

        private tp_getattro_Impl() {
            super(MethodBuiltinsFactory.GetattributeNodeFactory.getInstance());
        }
    }
}
