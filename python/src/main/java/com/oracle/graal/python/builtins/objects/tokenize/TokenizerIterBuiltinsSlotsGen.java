/*
 * Builds the slot table for the tokenizer-iterator type. It maps the construction, iterator-next
 * and iterator slots to builtin wrappers around the factories in TokenizerIterBuiltinsFactory.
 * Each wrapper is a private singleton that hands one factory to its base class, and the table is
 * built once as a static field.
 */
package com.oracle.graal.python.builtins.objects.tokenize;

import com.oracle.graal.python.builtins.objects.tokenize.TokenizerIterBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.tokenize.TokenizerIterBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.tokenize.TokenizerIterBuiltins.TokenizerIterNode;
import com.oracle.graal.python.builtins.objects.tokenize.TokenizerIterBuiltinsFactory.IterNodeFactory;
import com.oracle.graal.python.builtins.objects.tokenize.TokenizerIterBuiltinsFactory.NextNodeFactory;
import com.oracle.graal.python.builtins.objects.tokenize.TokenizerIterBuiltinsFactory.TokenizerIterNodeFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext.TpSlotIterNextBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs.TpSlotNewBuiltin;

public class TokenizerIterBuiltinsSlotsGen {
    /**
     * The builder collects the three slot entries, and build() yields the single TpSlots value
     * held by SLOTS.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
        .set(TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
        .set(TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE)
        .set(TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE)
            .build();

    /**
     * Construction wrapper; its factory takes no arguments and returns a new constructor node each
     * time.
     */
    private static final class tp_new_Impl extends TpSlotNewBuiltin<TokenizerIterNode> {
        public static final tp_new_Impl INSTANCE = new tp_new_Impl();

        private tp_new_Impl() {
            super(TokenizerIterNodeFactory.getInstance());
        }
    }

    /**
     * Iterator-next wrapper, backed by the node that advances the tokenizer iterator.
     */
    private static final class tp_iternext_Impl extends TpSlotIterNextBuiltin<NextNode> {
        public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();

        private tp_iternext_Impl() {
            super(NextNodeFactory.getInstance());
        }
    }

    /**
     * Unlike the other two wrappers, the iter wrapper also passes the name "__iter__" to its base
     * class.
     */
    private static final class tp_iter_Impl extends TpSlotUnaryFuncBuiltin<IterNode> {
        public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();

        private tp_iter_Impl() {
            super(IterNodeFactory.getInstance(), "__iter__");
        }
    }
}
