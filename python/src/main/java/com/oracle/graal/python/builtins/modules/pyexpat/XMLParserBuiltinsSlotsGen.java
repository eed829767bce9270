/*
 * Builds the type-slot table for the XML parser type, filling only the TP_NEW slot, so object
 * creation runs through NewNode.
 */
package com.oracle.graal.python.builtins.modules.pyexpat;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class XMLParserBuiltinsSlotsGen {
    static final TpSlots SLOTS =
        TpSlots.newBuilder()
            .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
            .build();

    /**
     * Adapter that hands the singleton NewNode factory to the builtin tp_new slot base class.
     */
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<XMLParserBuiltins.NewNode> {
    public static final tp_new_Impl INSTANCE = new tp_new_Impl();

    private tp_new_Impl() {
        super(XMLParserBuiltinsFactory.NewNodeFactory.getInstance());
    }
}

}
