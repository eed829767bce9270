/*
 * Builds the slot table for the thread-local type. It fills attribute lookup (tp_getattro),
 * attribute assignment (tp_setattro) and construction (tp_new). Each slot holds one static wrapper
 * instance, which takes its node from the matching factory singleton in
 * ThreadLocalBuiltinsFactory.
 */
package com.oracle.graal.python.builtins.objects.thread;

import com.oracle.graal.python.builtins.objects.thread.ThreadLocalBuiltins.GetAttributeNode;
import com.oracle.graal.python.builtins.objects.thread.ThreadLocalBuiltins.SetattrNode;
import com.oracle.graal.python.builtins.objects.thread.ThreadLocalBuiltins.ThreadLocalNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class ThreadLocalBuiltinsSlotsGen {
    /**
     * The table is built once when the class loads, and the same instance is shared by every use
     * of SLOTS in this package.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder().
                    set(TpSlotMeta.TP_GETATTRO, SlotAccessor.tp_getattro_Impl.INSTANCE).
                    set(TpSlotMeta.TP_SETATTRO, SlotAccessor.tp_setattro_Impl.INSTANCE).
                    set(TpSlotMeta.TP_NEW, SlotAccessor.tp_new_Impl.INSTANCE).
                    build();

    private static final class SlotAccessor {
        /**
         * Binds the attribute-read slot to GetAttributeNode. The wrapper is private and exists
         * only as INSTANCE.
         */
        private static final class tp_getattro_Impl extends TpSlotGetAttr.TpSlotGetAttrBuiltin<GetAttributeNode> {
            public static final tp_getattro_Impl INSTANCE = new tp_getattro_Impl();

            private tp_getattro_Impl() {
                super(ThreadLocalBuiltinsFactory.GetAttributeNodeFactory.getInstance());
            }
        }

        /**
         * Binds the attribute-write slot to SetattrNode.
         */
        private static final class tp_setattro_Impl extends TpSlotSetAttr.TpSlotSetAttrBuiltin<SetattrNode> {
            public static final tp_setattro_Impl INSTANCE = new tp_setattro_Impl();

            private tp_setattro_Impl() {
                super(ThreadLocalBuiltinsFactory.SetattrNodeFactory.getInstance());
            }
        }

        /**
         * Binds construction to ThreadLocalNode through the varargs new-slot wrapper.
         */
        private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<ThreadLocalNode> {
            public static final tp_new_Impl INSTANCE = new tp_new_Impl();

            private tp_new_Impl() {
                super(ThreadLocalBuiltinsFactory.ThreadLocalNodeFactory.getInstance());
            }
        }

    }
}
