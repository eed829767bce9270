/*
 * Connects the date type's special-method slots to builtin node implementations. SLOTS is built
 * once, when the class is initialized, by chaining set calls on a TpSlots builder and then calling
 * build. Each call maps one slot key (subtract, add, hash, repr, rich compare, new, str) to a
 * singleton wrapper. Each wrapper is a private nested class whose constructor passes a node
 * factory from DateBuiltinsFactory to a slot base class. The binary and unary wrappers also pass
 * the Python method name, while hash, rich compare and new pass only the factory.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import static com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta.NB_ADD;
import static com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta.NB_SUBTRACT;
import static com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta.TP_HASH;
import static com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta.TP_NEW;
import static com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta.TP_REPR;
import static com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta.TP_RICHCOMPARE;
import static com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta.TP_STR;

import com.oracle.graal.python.builtins.modules.datetime.DateBuiltins.AddNode;
import com.oracle.graal.python.builtins.modules.datetime.DateBuiltins.HashNode;
import com.oracle.graal.python.builtins.modules.datetime.DateBuiltins.NewNode;
import com.oracle.graal.python.builtins.modules.datetime.DateBuiltins.ReprNode;
import com.oracle.graal.python.builtins.modules.datetime.DateBuiltins.RichCmpNode;
import com.oracle.graal.python.builtins.modules.datetime.DateBuiltins.StrNode;
import com.oracle.graal.python.builtins.modules.datetime.DateBuiltins.SubNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp.TpSlotBinaryOpBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun.TpSlotHashBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare.TpSlotRichCmpBuiltinComplex;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs.TpSlotNewBuiltin;

public class DateBuiltinsSlotsGen {
    
    /**
     * Exactly seven slots are set here, so a new special method for dates needs both a nested
     * wrapper class and a matching set call in this chain.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder().set(NB_SUBTRACT, nb_subtract_Impl.INSTANCE).set(NB_ADD, nb_add_Impl.INSTANCE).set(TP_HASH, tp_hash_Impl.INSTANCE).set(TP_REPR, tp_repr_Impl.INSTANCE).set(TP_RICHCOMPARE, tp_richcompare_Impl.INSTANCE).set(TP_NEW, tp_new_Impl.INSTANCE).set(TP_STR, tp_str_Impl.INSTANCE).build();

    /**
     * The subtraction slot is backed by SubNode and exposed under the name "__sub__".
     */
    private static final class nb_subtract_Impl extends TpSlotBinaryOpBuiltin<SubNode> {
        /**
         * SLOTS reads this field while the outer class initializes, so the JVM initializes this
         * nested class first, on that first access.
         */
        public static final nb_subtract_Impl INSTANCE = new nb_subtract_Impl();
        
        private nb_subtract_Impl() {
            super(DateBuiltinsFactory.SubNodeFactory.getInstance(), "__sub__");
        }
    }
    
    private static final class nb_add_Impl extends TpSlotBinaryOpBuiltin<AddNode> {
        public static final nb_add_Impl INSTANCE = new nb_add_Impl();
        
        private nb_add_Impl() {
            super(DateBuiltinsFactory.AddNodeFactory.getInstance(), "__add__");
        }
    }
    
    private static final class tp_hash_Impl extends TpSlotHashBuiltin<HashNode> {
        public static final tp_hash_Impl INSTANCE = new tp_hash_Impl();
        
        private tp_hash_Impl() {
            // Unlike the binary and unary wrappers, the hash slot base takes only the factory and
            // no dunder name.
            super(DateBuiltinsFactory.HashNodeFactory.getInstance());
        }
    }
    
    private static final class tp_repr_Impl extends TpSlotUnaryFuncBuiltin<ReprNode> {
        public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();
        
        private tp_repr_Impl() {
            super(DateBuiltinsFactory.ReprNodeFactory.getInstance(), "__repr__");
        }
    }
    
    /**
     * Rich comparison uses the Complex variant of the rich-compare base class, backed by
     * RichCmpNode.
     */
    private static final class tp_richcompare_Impl extends TpSlotRichCmpBuiltinComplex<RichCmpNode> {
        public static final tp_richcompare_Impl INSTANCE = new tp_richcompare_Impl();
        
        private tp_richcompare_Impl() {
            super(DateBuiltinsFactory.RichCmpNodeFactory.getInstance());
        }
    }
    
    private static final class tp_new_Impl extends TpSlotNewBuiltin<NewNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();
        
        private tp_new_Impl() {
            // The new slot takes only the NewNode factory, with no method name passed.
            super(DateBuiltinsFactory.NewNodeFactory.getInstance());
        }
    }
    
    private static final class tp_str_Impl extends TpSlotUnaryFuncBuiltin<StrNode> {
        public static final tp_str_Impl INSTANCE = new tp_str_Impl();
        
        private tp_str_Impl() {
            // The str and repr wrappers share the unary-function base and differ only in their
            // node class and name.
            super(DateBuiltinsFactory.StrNodeFactory.getInstance(), "__str__");
        }
    }
}
