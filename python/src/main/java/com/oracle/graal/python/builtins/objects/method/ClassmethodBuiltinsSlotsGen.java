/*
 * Builds the slot table for the classmethod type. Four slots are filled: repr, init, descr_get and
 * new. Each is bound to a singleton wrapper, and each wrapper passes a node factory from
 * ClassmethodBuiltinsFactory to its slot base class. The repr and init wrappers also pass the
 * Python method name under which the slot is exposed.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class ClassmethodBuiltinsSlotsGen {
    /**
     * Built once, when the class is initialized. Each set call stores one wrapper's INSTANCE under
     * its TpSlotMeta key, and build freezes the result into the TpSlots value that is read through
     * this field.
     */
    static final TpSlots SLOTS =                     TpSlots.newBuilder()
            .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_INIT, tp_init_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_DESCR_GET, tp_descr_get_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
        .build();

    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ClassmethodBuiltins.ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();
        private tp_repr_Impl() {
            super(ClassmethodBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    private static final class tp_init_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<ClassmethodBuiltins.InitNode> {
        public static final tp_init_Impl INSTANCE = new tp_init_Impl();
        private tp_init_Impl() {
            super(ClassmethodBuiltinsFactory.InitNodeFactory.getInstance(), "__init__");
        }
    }

    /**
     * Uses the complex descriptor-get builtin base and, unlike the repr and init wrappers, passes
     * only the factory and no name string.
     */
    private static final class tp_descr_get_Impl extends TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<ClassmethodBuiltins.GetNode> {
        public static final tp_descr_get_Impl INSTANCE = new tp_descr_get_Impl();
        private tp_descr_get_Impl() {
            super(ClassmethodBuiltinsFactory.GetNodeFactory.getInstance());
        }
    }

    /**
     * The new slot has its own base class, TpSlotNewBuiltin, which also takes only the factory.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<ClassmethodBuiltins.ClassmethodNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();
        private tp_new_Impl() {
            super(ClassmethodBuiltinsFactory.ClassmethodNodeFactory.getInstance());
        }
    }
}
