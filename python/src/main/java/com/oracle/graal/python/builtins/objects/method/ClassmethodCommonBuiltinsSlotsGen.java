/*
 * Fills a single slot, TP_CALL, with a singleton wrapper around CallNodeFactory named "__call__".
 * Calls through this slot therefore run the node that accepts only PDecoratedMethod callees.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class ClassmethodCommonBuiltinsSlotsGen {
    static final TpSlots SLOTS =                     TpSlots.newBuilder()
            .set(TpSlots.TpSlotMeta.TP_CALL, tp_call_Impl.INSTANCE)
        .build();

    private static final class tp_call_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<ClassmethodCommonBuiltins.CallNode> {
        public static final tp_call_Impl INSTANCE = new tp_call_Impl();
        private tp_call_Impl() {
            super(ClassmethodCommonBuiltinsFactory.CallNodeFactory.getInstance(), "__call__");
        }
    }
}
