/*
 * Builds the slot table for staticmethod objects, binding repr, descriptor get, init, call and new
 * to adapters over node factories in StaticmethodBuiltinsFactory. SLOTS is package-private, so
 * code in this package reads the finished table. Each adapter is a nested class with a private
 * constructor and one INSTANCE, so the table and any other user share the same adapter objects.
 * Only the descriptor-get adapter adds its own uncached path; the others rely entirely on their
 * base classes.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class StaticmethodBuiltinsSlotsGen {
    /**
     * Each set call pairs one TpSlotMeta key with an adapter singleton, and build() freezes the
     * result. The nested adapter classes are initialized on first access, so their INSTANCE fields
     * exist by the time this initializer reads them.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
            .set(TpSlots.TpSlotMeta.TP_REPR, StaticmethodBuiltinsSlotsGen.tp_repr_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_DESCR_GET, StaticmethodBuiltinsSlotsGen.tp_descr_get_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_INIT, StaticmethodBuiltinsSlotsGen.tp_init_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_CALL, StaticmethodBuiltinsSlotsGen.tp_call_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_NEW, StaticmethodBuiltinsSlotsGen.tp_new_Impl.INSTANCE)
            .build();

    // Implementation of slot tp_repr
    // Adapter class: com.oracle.graal.python.builtins.objects.method.StaticmethodBuiltins.ReprNode
    // Factory: StaticmethodBuiltinsFactory.ReprNodeFactory
    private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<StaticmethodBuiltins.ReprNode> {

        public static final StaticmethodBuiltinsSlotsGen.tp_repr_Impl INSTANCE = new StaticmethodBuiltinsSlotsGen.tp_repr_Impl();

        private tp_repr_Impl() {
            // The Python-level name "__repr__" is handed to the unary-function base together with
            // the factory, unlike the descriptor-get and new adapters, which pass only a factory.
            super(StaticmethodBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }

    // Implementation of slot tp_descr_get
    // Adapter class: com.oracle.graal.python.builtins.objects.method.StaticmethodBuiltins.GetNode
    // Factory: StaticmethodBuiltinsFactory.GetNodeFactory
    private static final class tp_descr_get_Impl extends TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<StaticmethodBuiltins.GetNode> {

        public static final StaticmethodBuiltinsSlotsGen.tp_descr_get_Impl INSTANCE = new StaticmethodBuiltinsSlotsGen.tp_descr_get_Impl();

        private tp_descr_get_Impl() {
            // No method name is passed here; the simple descriptor-get base receives only the
            // GetNode factory.
            super(StaticmethodBuiltinsFactory.GetNodeFactory.getInstance());
        }

        @Override
        public Object executeUncached(Object self, Object obj, Object type) {
            // Runs the uncached GetNode with a null frame, then the descriptor, the instance it
            // was looked up on and the owner type, returning whatever that node yields.
            return StaticmethodBuiltinsFactory.GetNodeFactory.getUncached().execute(null, self, obj, type);
        }
    }

    // Implementation of slot tp_init
    // Adapter class: com.oracle.graal.python.builtins.objects.method.StaticmethodBuiltins.InitNode
    // Factory: StaticmethodBuiltinsFactory.InitNodeFactory
    private static final class tp_init_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<StaticmethodBuiltins.InitNode> {

        public static final StaticmethodBuiltinsSlotsGen.tp_init_Impl INSTANCE = new StaticmethodBuiltinsSlotsGen.tp_init_Impl();

        private tp_init_Impl() {
            // The init and call adapters share the varargs base and differ only in factory and in
            // the name they pass, "__init__" versus "__call__".
            super(StaticmethodBuiltinsFactory.InitNodeFactory.getInstance(), "__init__");
        }
    }

    // Implementation of slot tp_call
    // Adapter class: com.oracle.graal.python.builtins.objects.method.StaticmethodBuiltins.CallMethodNode
    // Factory: StaticmethodBuiltinsFactory.CallMethodNodeFactory
    private static final class tp_call_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<StaticmethodBuiltins.CallMethodNode> {

        public static final StaticmethodBuiltinsSlotsGen.tp_call_Impl INSTANCE = new StaticmethodBuiltinsSlotsGen.tp_call_Impl();

        private tp_call_Impl() {
            super(StaticmethodBuiltinsFactory.CallMethodNodeFactory.getInstance(), "__call__");
        }
    }

    // Implementation of slot tp_new
    // Adapter class: com.oracle.graal.python.builtins.objects.method.StaticmethodBuiltins.StaticmethodNode
    // Factory: StaticmethodBuiltinsFactory.StaticmethodNodeFactory
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<StaticmethodBuiltins.StaticmethodNode> {

        public static final StaticmethodBuiltinsSlotsGen.tp_new_Impl INSTANCE = new StaticmethodBuiltinsSlotsGen.tp_new_Impl();

        private tp_new_Impl() {
            // The new-slot base takes the factory alone, with no name argument.
            super(StaticmethodBuiltinsFactory.StaticmethodNodeFactory.getInstance());
        }
    }
}
