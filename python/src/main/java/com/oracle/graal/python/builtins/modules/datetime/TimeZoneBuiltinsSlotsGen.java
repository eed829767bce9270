/*
 * Assembles the type slot table for the timezone type, binding rich comparison, repr, new, str and
 * hash to the node factories in TimeZoneBuiltins. SLOTS is built once, when the class initializes,
 * from five singleton slot wrappers. Each wrapper's private constructor passes its factory to its
 * base slot class; the unary ones also pass the name __repr__ or __str__.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.builtins.modules.datetime.TimeZoneBuiltins.HashNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeZoneBuiltins.NewNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeZoneBuiltins.ReprNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeZoneBuiltins.RichCmpNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeZoneBuiltins.StrNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeZoneBuiltinsFactory.HashNodeFactory;
import com.oracle.graal.python.builtins.modules.datetime.TimeZoneBuiltinsFactory.NewNodeFactory;
import com.oracle.graal.python.builtins.modules.datetime.TimeZoneBuiltinsFactory.ReprNodeFactory;
import com.oracle.graal.python.builtins.modules.datetime.TimeZoneBuiltinsFactory.RichCmpNodeFactory;
import com.oracle.graal.python.builtins.modules.datetime.TimeZoneBuiltinsFactory.StrNodeFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun.TpSlotHashBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare.TpSlotRichCmpBuiltinComplex;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs.TpSlotNewBuiltin;

// Checkstyle: stop
// @formatter:off
public class TimeZoneBuiltinsSlotsGen {
    /**
     * This table sets only these five slots; each value is the single INSTANCE of its wrapper.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
                .set(TpSlots.TpSlotMeta.TP_RICHCOMPARE, tp_richcompare_Impl.INSTANCE)
                .set(TpSlots.TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE)
                .set(TpSlots.TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
                .set(TpSlots.TpSlotMeta.TP_STR, tp_str_Impl.INSTANCE)
                .set(TpSlots.TpSlotMeta.TP_HASH, tp_hash_Impl.INSTANCE)
            .build();
    /**
     * Rich comparison uses the complex builtin wrapper around RichCmpNode.
     */
    private static final class tp_richcompare_Impl extends TpSlotRichCmpBuiltinComplex<RichCmpNode> {
        public static final tp_richcompare_Impl INSTANCE = new tp_richcompare_Impl();
        private tp_richcompare_Impl() {
            super(RichCmpNodeFactory.getInstance());
        }
    }
    /**
     * Repr and str share the unary-function wrapper and differ only in factory and method name.
     */
    private static final class tp_repr_Impl extends TpSlotUnaryFuncBuiltin<ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();
        private tp_repr_Impl() {
            super(ReprNodeFactory.getInstance(), "__repr__");
        }
    }
    /**
     * Wraps NewNode as the constructor slot, so creating a timezone dispatches to that node's
     * factory.
     */
    private static final class tp_new_Impl extends TpSlotNewBuiltin<NewNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();
        private tp_new_Impl() {
            super(NewNodeFactory.getInstance());
        }
    }
    private static final class tp_str_Impl extends TpSlotUnaryFuncBuiltin<StrNode> {
        public static final tp_str_Impl INSTANCE = new tp_str_Impl();
        private tp_str_Impl() {
            super(StrNodeFactory.getInstance(), "__str__");
        }
    }
    /**
     * Hash slot backed by HashNode through the builtin hash wrapper.
     */
    private static final class tp_hash_Impl extends TpSlotHashBuiltin<HashNode> {
        public static final tp_hash_Impl INSTANCE = new tp_hash_Impl();
        private tp_hash_Impl() {
            super(HashNodeFactory.getInstance());
        }
    }
}
