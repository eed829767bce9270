/*
 * Builds the slot table for tzinfo with only a tp_new entry, whose single instance creates its
 * new-object node through the tzinfo NewNode factory.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class TzInfoBuiltinsSlotsGen {

    static final TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE).build();

    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<TzInfoBuiltins.NewNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(TzInfoBuiltinsFactory.NewNodeFactory.getInstance());
        }
    }
}
