/*
 * Builds the slot table for the partial type by binding four slots to node factories from
 * PartialBuiltinsFactory: construction, calling, descriptor binding and repr. Each slot is a
 * private singleton subclass of a slot base type, chosen by the slot's calling convention, that
 * passes its factory to the superclass constructor. The call and repr slots also pass their dunder
 * names, while the new and descriptor-get slots pass only the factory. SLOTS is assembled once,
 * when the class initializes, and is package-private.
 */
package com.oracle.graal.python.builtins.modules.functools;

import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialCallNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialDescrGetNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialNewNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialReprNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltinsFactory.PartialCallNodeFactory;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltinsFactory.PartialDescrGetNodeFactory;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltinsFactory.PartialNewNodeFactory;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltinsFactory.PartialReprNodeFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class PartialBuiltinsSlotsGen {
    /**
     * The new slot uses the TpSlotNewBuiltin base, which receives only the factory.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<PartialNewNode> {

        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(PartialNewNodeFactory.getInstance());
        }
    }

    private static final class tp_call_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<PartialCallNode> {

        public static final tp_call_Impl INSTANCE = new tp_call_Impl();

        private tp_call_Impl() {
            super(PartialCallNodeFactory.getInstance(), "__call__");
        }
    }

    /**
     * The descriptor-get slot uses the Complex builtin variant of TpSlotDescrGet and passes no
     * name.
     */
    private static final class tp_descr_get_Impl extends TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<PartialDescrGetNode> {

        public static final tp_descr_get_Impl INSTANCE = new tp_descr_get_Impl();

        private tp_descr_get_Impl() {
            super(PartialDescrGetNodeFactory.getInstance());
        }
    }

    /**
     * The repr slot is a unary-function slot, so its node takes only the partial object, and it is
     * named __repr__.
     */
    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<PartialReprNode> {

        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

        private tp_repr_Impl() {
            super(PartialReprNodeFactory.getInstance(), "__repr__");
        }
    }

    /**
     * Four slots are set here: new, call, descr_get and repr.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
                    .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_CALL, tp_call_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_DESCR_GET, tp_descr_get_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE)
                    .build();
}
