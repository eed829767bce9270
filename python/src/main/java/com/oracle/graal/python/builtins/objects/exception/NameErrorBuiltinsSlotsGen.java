/*
 * Builds the NameError type's slot table with a single TP_INIT entry, served by a singleton that
 * wraps the InitNode factory under the Python name __init__.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class NameErrorBuiltinsSlotsGen {
    static final TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.TP_INIT, tp_init_Impl.INSTANCE).build();

    private static final class tp_init_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<NameErrorBuiltins.InitNode> {
        public static final tp_init_Impl INSTANCE = new tp_init_Impl();

        private tp_init_Impl() {
            super(NameErrorBuiltinsFactory.InitNodeFactory.getInstance(), "__init__");
        }
    }
}
