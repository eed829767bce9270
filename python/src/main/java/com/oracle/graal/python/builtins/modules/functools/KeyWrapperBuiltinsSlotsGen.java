/*
 * Builds the slot table for the key-wrapper type. The rich-compare and call slots are each backed
 * by a singleton that wraps a node factory from KeyWrapperBuiltinsFactory, while the hash slot
 * gets the HASH_NOT_IMPLEMENTED marker instead of a hash function. SLOTS is built once, when the
 * class initializes.
 */
package com.oracle.graal.python.builtins.modules.functools;

import com.oracle.graal.python.builtins.modules.functools.KeyWrapperBuiltins.KWCallNode;
import com.oracle.graal.python.builtins.modules.functools.KeyWrapperBuiltins.KeyWrapperRichCmpNode;
import com.oracle.graal.python.builtins.modules.functools.KeyWrapperBuiltinsFactory.KWCallNodeFactory;
import com.oracle.graal.python.builtins.modules.functools.KeyWrapperBuiltinsFactory.KeyWrapperRichCmpNodeFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class KeyWrapperBuiltinsSlotsGen {
    /**
     * Binds the rich-compare slot to KeyWrapperRichCmpNode through its package-private factory.
     */
    private static final class tp_richcompare_Impl extends TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<KeyWrapperRichCmpNode> {

        public static final tp_richcompare_Impl INSTANCE = new tp_richcompare_Impl();

        private tp_richcompare_Impl() {
            super(KeyWrapperRichCmpNodeFactory.getInstance());
        }
    }

    private static final class tp_call_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<KWCallNode> {

        public static final tp_call_Impl INSTANCE = new tp_call_Impl();

        private tp_call_Impl() {
            // The call slot also carries the name __call__ alongside the factory.
            super(KWCallNodeFactory.getInstance(), "__call__");
        }
    }

    /**
     * Exactly three slots are set here: hash, rich-compare and call.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
                    .set(TpSlots.TpSlotMeta.TP_HASH, TpSlotHashFun.HASH_NOT_IMPLEMENTED)
                    .set(TpSlots.TpSlotMeta.TP_RICHCOMPARE, tp_richcompare_Impl.INSTANCE)
                    .set(TpSlots.TpSlotMeta.TP_CALL, tp_call_Impl.INSTANCE)
                    .build();
}
