/*
 * Builds the slot table for the tuple-getter type, binding its descriptor get, descriptor set and
 * new slots to singleton wrappers around factories from TupleGetterBuiltinsFactory.
 */
package com.oracle.graal.python.builtins.objects.tuple;

import com.oracle.graal.python.builtins.objects.tuple.TupleGetterBuiltins.DescrSet;
import com.oracle.graal.python.builtins.objects.tuple.TupleGetterBuiltins.TupleGetterGetNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleGetterBuiltins.TupleGetterNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleGetterBuiltinsFactory.DescrSetFactory;
import com.oracle.graal.python.builtins.objects.tuple.TupleGetterBuiltinsFactory.TupleGetterGetNodeFactory;
import com.oracle.graal.python.builtins.objects.tuple.TupleGetterBuiltinsFactory.TupleGetterNodeFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet.TpSlotDescrGetBuiltinComplex;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrSet.TpSlotDescrSetBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs.TpSlotNewBuiltin;

public class TupleGetterBuiltinsSlotsGen {
    /**
     * Built once at class initialization; only these three slots are set here.
     */
    final static TpSlots SLOTS = TpSlots.newBuilder().set(TpSlotMeta.TP_DESCR_GET, tp_descr_get_Impl.INSTANCE).set(TpSlotMeta.TP_DESCR_SET, tp_descr_set_Impl.INSTANCE).set(TpSlotMeta.TP_NEW,
                    tp_new_Impl.INSTANCE).build();

    /**
     * Uses the complex descriptor-get base and passes it the get factory, whose node takes self,
     * closure and type arguments.
     */
    private final static class tp_descr_get_Impl extends TpSlotDescrGetBuiltinComplex<TupleGetterGetNode> {
        public final static tp_descr_get_Impl INSTANCE = new tp_descr_get_Impl();

        private tp_descr_get_Impl() {
            super(TupleGetterGetNodeFactory.getInstance());
        }
    }

    /**
     * The descriptor-set slot builds its nodes from DescrSetFactory, which accepts only a
     * PTupleGetter self.
     */
    private final static class tp_descr_set_Impl extends TpSlotDescrSetBuiltin<DescrSet> {
        public final static tp_descr_set_Impl INSTANCE = new tp_descr_set_Impl();

        private tp_descr_set_Impl() {
            super(DescrSetFactory.getInstance());
        }
    }

    /**
     * The new slot builds its nodes from TupleGetterNodeFactory, whose node requires an Integer as
     * its second argument.
     */
    private final static class tp_new_Impl extends TpSlotNewBuiltin<TupleGetterNode> {
        public final static tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(TupleGetterNodeFactory.getInstance());
        }
    }
}
