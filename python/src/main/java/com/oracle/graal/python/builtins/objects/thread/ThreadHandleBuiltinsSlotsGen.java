/*
 * Builds the fixed slot table for the thread-handle type. It maps tp_new to the constructor node
 * factory and tp_repr to the repr node factory. Each slot holds a single shared wrapper instance,
 * which is created once from the matching factory singleton.
 */
package com.oracle.graal.python.builtins.objects.thread;

import com.oracle.graal.python.builtins.objects.thread.ThreadHandleBuiltins.ConstructThreadHandleNode;
import com.oracle.graal.python.builtins.objects.thread.ThreadHandleBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class ThreadHandleBuiltinsSlotsGen {
    /**
     * Only two slots are filled here; other builtins of the type are not part of this table.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder().
                    set(TpSlotMeta.TP_NEW, SlotAccessor.tp_new_Impl.INSTANCE).
                    set(TpSlotMeta.TP_REPR, SlotAccessor.tp_repr_Impl.INSTANCE).
                    build();

    private static final class SlotAccessor {
        private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ReprNode> {
            public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();

            private tp_repr_Impl() {
                // The repr slot passes the factory together with the name __repr__, whereas
                // tp_new_Impl passes only its factory.
                super(ThreadHandleBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
            }
        }

        private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<ConstructThreadHandleNode> {
            public static final tp_new_Impl INSTANCE = new tp_new_Impl();

            private tp_new_Impl() {
                super(ThreadHandleBuiltinsFactory.ConstructThreadHandleNodeFactory.getInstance());
            }
        }

    }
}
