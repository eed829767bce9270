/*
 * Builds the slot table for mmap objects from seven adapters that cover item and subscript reads
 * and writes, construction, and both length slots. The mapping-length and sequence-length slots
 * wrap the same LenNode factory, so both protocols report one length, and each of those two
 * adapters overrides executeUncached to call the uncached LenNode directly. Sequence-item reads
 * use MMapSqItemNode while mapping subscripts use GetItemNode, so the two read paths run through
 * different nodes. Every adapter is a private nested singleton reached only through SLOTS.
 */
package com.oracle.graal.python.builtins.objects.mmap;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscript;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqAssItem;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

public class MMapBuiltinsSlotsGen {
    /**
     * Seven keys are set. MP_LENGTH and SQ_LENGTH receive two distinct adapter instances that both
     * delegate to LenNode.
     */
    static final TpSlots SLOTS = TpSlots.newBuilder()
            .set(TpSlots.TpSlotMeta.SQ_ASS_ITEM, MMapBuiltinsSlotsGen.sq_ass_item_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.MP_SUBSCRIPT, MMapBuiltinsSlotsGen.mp_subscript_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.MP_LENGTH, MMapBuiltinsSlotsGen.mp_length_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.SQ_ITEM, MMapBuiltinsSlotsGen.sq_item_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.MP_ASS_SUBSCRIPT, MMapBuiltinsSlotsGen.mp_ass_subscript_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.TP_NEW, MMapBuiltinsSlotsGen.tp_new_Impl.INSTANCE)
            .set(TpSlots.TpSlotMeta.SQ_LENGTH, MMapBuiltinsSlotsGen.sq_length_Impl.INSTANCE)
            .build();

    // Implementation of slot sq_ass_item
    // Adapter class: com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.SetItemNode
    // Factory: MMapBuiltinsFactory.SetItemNodeFactory
    private static final class sq_ass_item_Impl extends TpSlotSqAssItem.TpSlotSqAssItemBuiltin<MMapBuiltins.SetItemNode> {

        public static final MMapBuiltinsSlotsGen.sq_ass_item_Impl INSTANCE = new MMapBuiltinsSlotsGen.sq_ass_item_Impl();

        private sq_ass_item_Impl() {
            // The sequence item-assignment base receives only the SetItemNode factory, with no
            // method name.
            super(MMapBuiltinsFactory.SetItemNodeFactory.getInstance());
        }
    }

    // Implementation of slot mp_subscript
    // Adapter class: com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.GetItemNode
    // Factory: MMapBuiltinsFactory.GetItemNodeFactory
    private static final class mp_subscript_Impl extends TpSlotBinaryFunc.TpSlotMpSubscript<MMapBuiltins.GetItemNode> {

        public static final MMapBuiltinsSlotsGen.mp_subscript_Impl INSTANCE = new MMapBuiltinsSlotsGen.mp_subscript_Impl();

        private mp_subscript_Impl() {
            super(MMapBuiltinsFactory.GetItemNodeFactory.getInstance());
        }
    }

    // Implementation of slot mp_length
    // Adapter class: com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.LenNode
    // Factory: MMapBuiltinsFactory.LenNodeFactory
    private static final class mp_length_Impl extends TpSlotLen.TpSlotLenBuiltinSimple<MMapBuiltins.LenNode> {

        public static final MMapBuiltinsSlotsGen.mp_length_Impl INSTANCE = new MMapBuiltinsSlotsGen.mp_length_Impl();

        private mp_length_Impl() {
            super(MMapBuiltinsFactory.LenNodeFactory.getInstance());
        }

        @Override
        public int executeUncached(Object self) {
            // Calls executeInt on the uncached LenNode with a null frame, so the length comes back
            // as a Java int without boxing.
            return MMapBuiltinsFactory.LenNodeFactory.getUncached().executeInt(null, self);
        }
    }

    // Implementation of slot sq_item
    // Adapter class: com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.MMapSqItemNode
    // Factory: MMapBuiltinsFactory.MMapSqItemNodeFactory
    private static final class sq_item_Impl extends TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<MMapBuiltins.MMapSqItemNode> {

        public static final MMapBuiltinsSlotsGen.sq_item_Impl INSTANCE = new MMapBuiltinsSlotsGen.sq_item_Impl();

        private sq_item_Impl() {
            // Although this slot is named "__getitem__", it is backed by MMapSqItemNode rather
            // than the GetItemNode behind mp_subscript. A change to one read path does not reach
            // the other.
            super(MMapBuiltinsFactory.MMapSqItemNodeFactory.getInstance(), "__getitem__");
        }
    }

    // Implementation of slot mp_ass_subscript
    // Adapter class: com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.SetSubscriptNode
    // Factory: MMapBuiltinsFactory.SetSubscriptNodeFactory
    private static final class mp_ass_subscript_Impl extends TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<MMapBuiltins.SetSubscriptNode> {

        public static final MMapBuiltinsSlotsGen.mp_ass_subscript_Impl INSTANCE = new MMapBuiltinsSlotsGen.mp_ass_subscript_Impl();

        private mp_ass_subscript_Impl() {
            // Subscript assignment goes through SetSubscriptNode, separate from the SetItemNode
            // that serves the sequence item-assignment slot.
            super(MMapBuiltinsFactory.SetSubscriptNodeFactory.getInstance());
        }
    }

    // Implementation of slot tp_new
    // Adapter class: com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.MMapNode
    // Factory: MMapBuiltinsFactory.MMapNodeFactory
    private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<MMapBuiltins.MMapNode> {

        public static final MMapBuiltinsSlotsGen.tp_new_Impl INSTANCE = new MMapBuiltinsSlotsGen.tp_new_Impl();

        private tp_new_Impl() {
            // Construction uses the MMapNode factory, the same node whose arguments
            // MMapNodeClinicProviderGen converts.
            super(MMapBuiltinsFactory.MMapNodeFactory.getInstance());
        }
    }

    // Implementation of slot sq_length
    // Adapter class: com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.LenNode
    // Factory: MMapBuiltinsFactory.LenNodeFactory
    private static final class sq_length_Impl extends TpSlotLen.TpSlotLenBuiltinSimple<MMapBuiltins.LenNode> {

        public static final MMapBuiltinsSlotsGen.sq_length_Impl INSTANCE = new MMapBuiltinsSlotsGen.sq_length_Impl();

        private sq_length_Impl() {
            super(MMapBuiltinsFactory.LenNodeFactory.getInstance());
        }

        @Override
        public int executeUncached(Object self) {
            // Identical to the mapping-length adapter's uncached path: both call the uncached
            // LenNode's executeInt with a null frame and self.
            return MMapBuiltinsFactory.LenNodeFactory.getUncached().executeInt(null, self);
        }
    }
}
