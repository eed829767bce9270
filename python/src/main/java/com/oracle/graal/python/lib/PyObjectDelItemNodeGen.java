/*
 * Dispatches an item deletion on a Python container: `execute` receives the container and key and
 * passes no value. Built-in lists go straight to the list's subscript-assignment node. Every other
 * container has its type's slots looked up and is handed to the nested generic node, which picks
 * the mapping slot, the sequence item slot (with a fast path for small non-negative int keys) or
 * an error. Each node keeps a bit-set state word of the cases it has seen; `execute` tests those
 * bits and guards, and on a miss drops to `executeAndSpecialize`, which builds the case's cache,
 * publishes it, sets the bit and runs it. Cached, inlined and uncached variants all end in the
 * same inherited `doList`, `doGeneric`, `doMapping`, `doSequenceFastPath`, `doSequence` and
 * `error` methods.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscriptFactory.CallSlotMpAssSubscriptNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqAssItem.CallSlotSqAssItemNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqAssItemFactory.CallSlotSqAssItemNodeGen;
import com.oracle.graal.python.lib.PySequenceGetItemNode.IndexForSqSlot;
import com.oracle.graal.python.lib.PySequenceGetItemNodeGen.IndexForSqSlotNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Generated implementation of {@link PyObjectDelItem}, with cached, inlined and uncached variants.
 */
@GeneratedBy(PyObjectDelItem.class)
public final class PyObjectDelItemNodeGen extends PyObjectDelItem {

    /**
     * Updater over the `generic_state_0_` int in `GenericData`; its bits are split between the two
     * inlined helpers below, 0..19 for the slots lookup and 20..23 for the generic node.
     */
    private static final InlineSupport.StateField GENERIC_PY_OBJECT_DEL_ITEM_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(GenericData.lookup(), "generic_state_0_");

    /**
     * Slots lookup inlined into `GenericData`: it owns 20 state bits starting at bit 0 plus three
     * reference fields, found by the exact field names given here.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_GENERIC_GET_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, GENERIC_PY_OBJECT_DEL_ITEM_GENERIC_STATE_0_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(GenericData.lookup(), "generic_getSlotsNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(GenericData.lookup(), "generic_getSlotsNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(GenericData.lookup(), "generic_getSlotsNode__field3_", Object.class)));
    /**
     * Generic delete node inlined into `GenericData`: it gets 4 state bits starting at bit 20 and
     * three Node fields, which is what its own `inline` method declares it needs.
     */
    private static final PyObjectDelItemGeneric INLINED_GENERIC_GENERIC_NODE_ = PyObjectDelItemGenericNodeGen.inline(
                    InlineSupport.InlineTarget.create(PyObjectDelItemGeneric.class, GENERIC_PY_OBJECT_DEL_ITEM_GENERIC_STATE_0_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(GenericData.lookup(), "generic_genericNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(GenericData.lookup(), "generic_genericNode__field2_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup(), "generic_genericNode__field3_", Node.class)));
    /**
     * Single shared stateless instance handed out by `getUncached`.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0b1 means the built-in list case is active and 0b10 means the generic case is active; 0
     * means no call has been specialized yet. Being compilation-final, compiled code treats the
     * value as constant, so every change goes through invalidation.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Set only while bit 0b1 is on; cleared to null when the generic case takes over.
     */
    @Child private ListBuiltins.SetSubscriptNode list_setItemNode_;
    /**
     * Holds the state and child fields that the two static inlined helpers use for the generic
     * case.
     */
    @Child private GenericData generic_cache;

    private PyObjectDelItemNodeGen() {
    }

    /**
     * Fast path: tries the active cases in order, list first, and deoptimizes into
     * `executeAndSpecialize` if none of them accepts the arguments.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public void execute(Frame frameValue, Node inliningTarget, Object container, Object key) {
        int state_0 = state_0_;
        // With no case active, every check is skipped and control goes straight to specialization.
        if (state_0 != 0 /* is-active list_setItem || generic */) {
            // A PList for which `isBuiltinList` is false fails this case and is tried against the
            // generic case instead.
            if ((state_0 & 0b1) != 0 /* is-state_0 list_setItem(ListBuiltins.SetSubscriptNode) */ && container instanceof PList) {
                PList container_list = (PList) container;
                ListBuiltins.SetSubscriptNode list_setItemNode_ = this.list_setItemNode_;
                // Null means the list node was dropped when the generic case replaced it, so this
                // case must not run.
                if (list_setItemNode_ != null) {
                    if (PGuards.isBuiltinList(container_list)) {
                        doList((VirtualFrame) frameValue, container_list, key, list_setItemNode_);
                        return;
                    }
                }
            }
            if ((state_0 & 0b10) != 0 /* is-state_0 generic(GenericData) */) {
                GenericData generic_cache = this.generic_cache;
                if (generic_cache != null) {
                    // `generic_cache` is passed as the inlining target, because the inlined
                    // helpers keep their fields inside that node.
                    doGeneric((VirtualFrame) frameValue, generic_cache, container, key, INLINED_GENERIC_GET_SLOTS_NODE_, INLINED_GENERIC_GENERIC_NODE_);
                    return;
                }
            }
        }
        // Invalidates compiled code that assumed the current state before the state is changed.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frameValue, inliningTarget, container, key);
    }

    /**
     * Chooses and records the case for this call. The list case is added only while generic is not
     * yet active; once generic is on, lists also go through it. For example, a built-in list first
     * gives state 0b01; a later dict sets state to (0b01 & 0xfffffffe) | 0b10 = 0b10 and drops the
     * list node.
     */
    private void executeAndSpecialize(Frame frameValue, Node inliningTarget, Object container, Object key) {
        int state_0 = this.state_0_;
        if (((state_0 & 0b10)) == 0 /* is-not-state_0 generic(GenericData) */ && container instanceof PList) {
            PList container_list = (PList) container;
            if (PGuards.isBuiltinList(container_list)) {
                // `insert` adopts the new node as a child of this node, so it joins the AST before
                // it is used.
                ListBuiltins.SetSubscriptNode list_setItemNode_ = this.insert((ListBuiltins.SetSubscriptNode) (ListBuiltinsFactory.SetSubscriptNodeFactory.create()));
                // The factory must never hand back null, since a null field is read as 'not yet
                // initialized' by the fast path.
                Objects.requireNonNull(list_setItemNode_,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the node's initialization before the field and state writes, so another
                // thread that sees the bit also sees a fully built node.
                VarHandle.storeStoreFence();
                this.list_setItemNode_ = list_setItemNode_;
                // State is written after the field, matching the read order in `execute`.
                this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 list_setItem(ListBuiltins.SetSubscriptNode) */;
                doList((VirtualFrame) frameValue, container_list, key, list_setItemNode_);
                return;
            }
        }
        GenericData generic_cache = this.insert(new GenericData());
        VarHandle.storeStoreFence();
        this.generic_cache = generic_cache;
        // The list node is released since the generic case now handles every container, lists
        // included.
        this.list_setItemNode_ = null;
        // 0xfffffffe clears bit 0 (list) and `| 0b10` sets the generic bit, leaving only 0b10
        // among these two bits.
        this.state_0_ = state_0 = state_0 & 0xfffffffe /* remove-state_list_setItem */ | 0b10 /* add-state_generic */;
        doGeneric((VirtualFrame) frameValue, generic_cache, container, key, INLINED_GENERIC_GET_SLOTS_NODE_, INLINED_GENERIC_GENERIC_NODE_);
        return;
    }

    /**
     * Returns a new cached instance of this node.
     */
    @NeverDefault
    public static PyObjectDelItem create() {
        return new PyObjectDelItemNodeGen();
    }

    /**
     * Returns the uncached version of this node.
     */
    @NeverDefault
    public static PyObjectDelItem getUncached() {
        return UNCACHED;
    }

    /**
     * Returns the inlined version of this node, storing its state in the fields of the given
     * inline target.
     */
    @NeverDefault
    public static PyObjectDelItem inline(@RequiredField(value = StateField.class, bits = 2) @RequiredField(type = ListBuiltins.SetSubscriptNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        // The target must supply a 2-bit state field and two reference fields; `Inlined` reads
        // them by index 0, 1 and 2 in that order.
        return new Inlined(target);
    }

    /**
     * Same dispatch as the enclosing class, but state and caches live in fields of
     * `inliningTarget`, reached through the StateField and ReferenceField handles. The instance
     * cannot be adopted or replaced, so every access must pass the host node.
     */
    @GeneratedBy(PyObjectDelItem.class)
    @DenyReplace
    private static final class Inlined extends PyObjectDelItem implements UnadoptableNode {

        private final StateField state_0_;
        private final ReferenceField<ListBuiltins.SetSubscriptNode> list_setItemNode_;
        private final ReferenceField<GenericData> generic_cache;

        private Inlined(InlineTarget inlineTarget) {
            // The inline target must be declared for this node's class, or the field indices below
            // would not line up.
            assert inlineTarget.getTargetClass().isAssignableFrom(PyObjectDelItem.class);
            // Index 0 is the 2-bit state, index 1 the list node and index 2 the generic cache, as
            // required by `inline`.
            this.state_0_ = inlineTarget.getState(0, 2);
            this.list_setItemNode_ = inlineTarget.getReference(1, ListBuiltins.SetSubscriptNode.class);
            this.generic_cache = inlineTarget.getReference(2, GenericData.class);
        }

        @Override
        public void execute(Frame frameValue, Node inliningTarget, Object container, Object key) {
            // State is read from the host node, not from this instance.
            int state_0 = state_0_.get(inliningTarget);
            if (state_0 != 0 /* is-active list_setItem || generic */) {
                if ((state_0 & 0b1) != 0 /* is-state_0 list_setItem(ListBuiltins.SetSubscriptNode) */ && container instanceof PList) {
                    PList container_list = (PList) container;
                    ListBuiltins.SetSubscriptNode list_setItemNode_ = (ListBuiltins.SetSubscriptNode) this.list_setItemNode_.get(inliningTarget);
                    if (list_setItemNode_ != null) {
                        if (PGuards.isBuiltinList(container_list)) {
                            doList((VirtualFrame) frameValue, container_list, key, list_setItemNode_);
                            return;
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 generic(GenericData) */) {
                    GenericData generic_cache = (GenericData) this.generic_cache.get(inliningTarget);
                    if (generic_cache != null) {
                        doGeneric((VirtualFrame) frameValue, generic_cache, container, key, INLINED_GENERIC_GET_SLOTS_NODE_, INLINED_GENERIC_GENERIC_NODE_);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, inliningTarget, container, key);
        }

        private void executeAndSpecialize(Frame frameValue, Node inliningTarget, Object container, Object key) {
            int state_0 = this.state_0_.get(inliningTarget);
            if (((state_0 & 0b10)) == 0 /* is-not-state_0 generic(GenericData) */ && container instanceof PList) {
                PList container_list = (PList) container;
                if (PGuards.isBuiltinList(container_list)) {
                    // Inserted under `inliningTarget` because this node is never adopted and
                    // cannot own children.
                    ListBuiltins.SetSubscriptNode list_setItemNode_ = inliningTarget.insert((ListBuiltins.SetSubscriptNode) (ListBuiltinsFactory.SetSubscriptNodeFactory.create()));
                    Objects.requireNonNull(list_setItemNode_,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Same publish order as the cached variant: fence, then field, then state bit.
                    VarHandle.storeStoreFence();
                    this.list_setItemNode_.set(inliningTarget, list_setItemNode_);
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1 /* add-state_0 list_setItem(ListBuiltins.SetSubscriptNode) */);
                    doList((VirtualFrame) frameValue, container_list, key, list_setItemNode_);
                    return;
                }
            }
            // The generic cache becomes a child of the host node; the static inlined helpers then
            // use it as their own inlining target.
            GenericData generic_cache = inliningTarget.insert(new GenericData());
            VarHandle.storeStoreFence();
            this.generic_cache.set(inliningTarget, generic_cache);
            this.list_setItemNode_.set(inliningTarget, null);
            // Clears the list bit and sets the generic bit, as in the cached variant.
            this.state_0_.set(inliningTarget, state_0 = state_0 & 0xfffffffe /* remove-state_list_setItem */ | 0b10 /* add-state_generic */);
            doGeneric((VirtualFrame) frameValue, generic_cache, container, key, INLINED_GENERIC_GET_SLOTS_NODE_, INLINED_GENERIC_GENERIC_NODE_);
            return;
        }

    }

    /**
     * Carrier node for the generic case. The StateField and ReferenceField handles at the top
     * reach its fields by name through `lookup`, so renaming a field breaks those handles.
     */
    @GeneratedBy(PyObjectDelItem.class)
    @DenyReplace
    private static final class GenericData extends Node implements SpecializationDataNode {

        /**
         * Shared state word: low 20 bits belong to the slots lookup, bits 20..23 to the generic
         * delete node.
         */
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int generic_state_0_;
        @Child @UnsafeAccessedField private Node generic_getSlotsNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode generic_getSlotsNode__field2_;
        /**
         * Compilation-final reference field used by the inlined slots lookup.
         */
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Object generic_getSlotsNode__field3_;
        @Child @UnsafeAccessedField private Node generic_genericNode__field1_;
        @Child @UnsafeAccessedField private Node generic_genericNode__field2_;
        @Child @UnsafeAccessedField private Node generic_genericNode__field3_;

        GenericData() {
        }

        /**
         * Gives the handle factories private access to this class's fields.
         */
        private static Lookup lookup() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Stateless variant: every call takes the generic route with uncached slot lookup and uncached
     * generic delete node, and no list shortcut.
     */
    @GeneratedBy(PyObjectDelItem.class)
    @DenyReplace
    private static final class Uncached extends PyObjectDelItem implements UnadoptableNode {

        @Override
        public void execute(Frame frameValue, Node inliningTarget, Object container, Object key) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // `inliningTarget` stands in for the cache node that the cached variants pass in this
            // position.
            doGeneric((VirtualFrame) frameValue, inliningTarget, container, key, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), PyObjectDelItemGenericNodeGen.getUncached());
            return;
        }

    }

    /**
     * Holds only the inlined and uncached forms of the generic delete node; its cases are tried in
     * the order mapping, sequence fast path, sequence, then error.
     */
    @GeneratedBy(PyObjectDelItemGeneric.class)
    static final class PyObjectDelItemGenericNodeGen {

        /**
         * Updater over the mapping case's state int; the mapping call node takes 13 bits starting
         * at bit 0.
         */
        private static final StateField MAPPING_PY_OBJECT_DEL_ITEM_GENERIC_MAPPING_STATE_0_UPDATER = StateField.create(MappingData.lookup(), "mapping_state_0_");
        /**
         * The seven reference fields must match the names and types declared in `MappingData`,
         * field4 being a CallNode.
         */
        private static final CallSlotMpAssSubscriptNode INLINED_MAPPING_CALL_NODE_ = CallSlotMpAssSubscriptNodeGen.inline(InlineTarget.create(CallSlotMpAssSubscriptNode.class, MAPPING_PY_OBJECT_DEL_ITEM_GENERIC_MAPPING_STATE_0_UPDATER.subUpdater(0, 13),
                        ReferenceField.create(MappingData.lookup(), "mapping_callNode__field1_", Node.class), ReferenceField.create(MappingData.lookup(), "mapping_callNode__field2_", Node.class),
                        ReferenceField.create(MappingData.lookup(), "mapping_callNode__field3_", Node.class), ReferenceField.create(MappingData.lookup(), "mapping_callNode__field4_", CallNode.class),
                        ReferenceField.create(MappingData.lookup(), "mapping_callNode__field5_", Node.class), ReferenceField.create(MappingData.lookup(), "mapping_callNode__field6_", Node.class),
                        ReferenceField.create(MappingData.lookup(), "mapping_callNode__field7_", Node.class)));
        /**
         * Updater for the sequence fast path's state int, of which the item-assignment call node
         * takes 13 bits.
         */
        private static final StateField SEQUENCE_FAST_PATH_PY_OBJECT_DEL_ITEM_GENERIC_SEQUENCE_FAST_PATH_STATE_0_UPDATER = StateField.create(SequenceFastPathData.lookup(), "sequenceFastPath_state_0_");
        private static final CallSlotSqAssItemNode INLINED_SEQUENCE_FAST_PATH_CALL_SQ_ITEM_ = CallSlotSqAssItemNodeGen.inline(
                        InlineTarget.create(CallSlotSqAssItemNode.class, SEQUENCE_FAST_PATH_PY_OBJECT_DEL_ITEM_GENERIC_SEQUENCE_FAST_PATH_STATE_0_UPDATER.subUpdater(0, 13),
                                        ReferenceField.create(SequenceFastPathData.lookup(), "sequenceFastPath_callSqItem__field1_", Node.class),
                                        ReferenceField.create(SequenceFastPathData.lookup(),
                                                        "sequenceFastPath_callSqItem__field2_", Node.class),
                                        ReferenceField.create(SequenceFastPathData.lookup(), "sequenceFastPath_callSqItem__field3_", Node.class), ReferenceField.create(SequenceFastPathData.lookup(),
                                                        "sequenceFastPath_callSqItem__field4_", CallNode.class),
                                        ReferenceField.create(SequenceFastPathData.lookup(), "sequenceFastPath_callSqItem__field5_", Node.class), ReferenceField.create(SequenceFastPathData.lookup(),
                                                        "sequenceFastPath_callSqItem__field6_", Node.class),
                                        ReferenceField.create(SequenceFastPathData.lookup(), "sequenceFastPath_callSqItem__field7_", Node.class)));
        /**
         * The sequence case shares one state int between two inlined nodes: bits 0..18 for index
         * handling and 19..31 for the call, 32 bits in all.
         */
        private static final StateField SEQUENCE_PY_OBJECT_DEL_ITEM_GENERIC_SEQUENCE_STATE_0_UPDATER = StateField.create(SequenceData.lookup(), "sequence_state_0_");
        /**
         * Index node for the general sequence case; its result feeds
         * `INLINED_SEQUENCE_CALL_SQ_ITEM_` inside `doSequence`.
         */
        private static final IndexForSqSlot INLINED_SEQUENCE_INDEX_FOR_SQ_SLOT_ = IndexForSqSlotNodeGen
                        .inline(InlineTarget.create(IndexForSqSlot.class, SEQUENCE_PY_OBJECT_DEL_ITEM_GENERIC_SEQUENCE_STATE_0_UPDATER.subUpdater(0, 19),
                                        ReferenceField.create(SequenceData.lookup(), "sequence_indexForSqSlot__field1_", Node.class),
                                        ReferenceField.create(SequenceData.lookup(), "sequence_indexForSqSlot__field2_", Node.class),
                                        ReferenceField.create(SequenceData.lookup(), "sequence_indexForSqSlot__field3_", Node.class), ReferenceField.create(SequenceData.lookup(),
                                                        "sequence_indexForSqSlot__field4_", Node.class)));
        /**
         * Item-assignment call for the general sequence case, starting at bit 19 so it does not
         * overlap the index node's 19 bits.
         */
        private static final CallSlotSqAssItemNode INLINED_SEQUENCE_CALL_SQ_ITEM_ = CallSlotSqAssItemNodeGen.inline(InlineTarget.create(CallSlotSqAssItemNode.class,
                        SEQUENCE_PY_OBJECT_DEL_ITEM_GENERIC_SEQUENCE_STATE_0_UPDATER.subUpdater(19, 13),
                        ReferenceField.create(SequenceData.lookup(), "sequence_callSqItem__field1_", Node.class),
                        ReferenceField.create(SequenceData.lookup(), "sequence_callSqItem__field2_", Node.class),
                        ReferenceField.create(SequenceData.lookup(), "sequence_callSqItem__field3_", Node.class), ReferenceField.create(SequenceData.lookup(), "sequence_callSqItem__field4_", CallNode.class),
                        ReferenceField.create(SequenceData.lookup(), "sequence_callSqItem__field5_", Node.class), ReferenceField.create(SequenceData.lookup(), "sequence_callSqItem__field6_", Node.class),
                        ReferenceField.create(SequenceData.lookup(), "sequence_callSqItem__field7_", Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Returns the uncached version of this node.
         */
        @NeverDefault
        public static PyObjectDelItemGeneric getUncached() {
            return UNCACHED;
        }

        /**
         * Returns the inlined version of this node, storing its state in the fields of the given
         * inline target.
         */
        @NeverDefault
        public static PyObjectDelItemGeneric inline(@RequiredField(value = StateField.class, bits = 4) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PyObjectDelItemGeneric.class)
        @DenyReplace
        private static final class Inlined extends PyObjectDelItemGeneric implements UnadoptableNode {

            /**
             * Four bits: 0b1 mapping, 0b10 sequence fast path, 0b100 sequence, 0b1000 error
             * fallback.
             */
            private final StateField state_0_;
            private final ReferenceField<MappingData> mapping_cache;
            private final ReferenceField<SequenceFastPathData> sequenceFastPath_cache;
            private final ReferenceField<SequenceData> sequence_cache;

            private Inlined(InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(PyObjectDelItemGeneric.class);
                // Index order 0..3 matches the four fields declared by `inline`: state, then the
                // mapping, fast-path and sequence caches.
                this.state_0_ = inlineTarget.getState(0, 4);
                this.mapping_cache = inlineTarget.getReference(1, MappingData.class);
                this.sequenceFastPath_cache = inlineTarget.getReference(2, SequenceFastPathData.class);
                this.sequence_cache = inlineTarget.getReference(3, SequenceData.class);
            }

            /**
             * Returns false if a specialization that is not active yet would apply to the
             * arguments.
             */
            private boolean fallbackGuard(int state_0, Node inliningTarget, Object container, TpSlots slots, Object key) {
                // A present `mp_ass_subscript` slot means the mapping case would take the call.
                if ((state_0 & 0b1) == 0 /* is-not-state_0 mapping(MappingData) */ && slots.mp_ass_subscript() != null) {
                    return false;
                }
                // The fast path need not be checked here, because the sequence case accepts every
                // call the fast path would.
                if ((state_0 & 0b100) == 0 /* is-not-state_0 sequence(SequenceData) */ && (slots.mp_ass_subscript() == null && slots.sq_ass_item() != null)) {
                    return false;
                }
                return true;
            }

            @Override
            public void execute(Frame frameValue, Node inliningTarget, Object container, TpSlots slots, Object key) {
                int state_0 = state_0_.get(inliningTarget);
                // Checks run in case order, so a type with both slots always takes the mapping
                // case, even if a sequence case is active.
                if (state_0 != 0 /* is-active mapping || sequenceFastPath || sequence || Fallback */) {
                    if ((state_0 & 0b1) != 0 /* is-state_0 mapping(MappingData) */) {
                        MappingData mapping_cache = (MappingData) this.mapping_cache.get(inliningTarget);
                        if (mapping_cache != null) {
                            if (slots.mp_ass_subscript() != null) {
                                doMapping((VirtualFrame) frameValue, mapping_cache, container, slots, key, INLINED_MAPPING_CALL_NODE_);
                                return;
                            }
                        }
                    }
                    // The fast path needs a boxed Integer key that is not negative: key 3 runs
                    // here as int 3, while key -1 or a non-Integer key falls through to the
                    // general sequence case.
                    if ((state_0 & 0b10) != 0 /* is-state_0 sequenceFastPath(SequenceFastPathData) */ && key instanceof Integer) {
                        int key_intValue = (int) key;
                        SequenceFastPathData sequenceFastPath_cache = (SequenceFastPathData) this.sequenceFastPath_cache.get(inliningTarget);
                        if (sequenceFastPath_cache != null) {
                            if ((slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) && key_intValue >= 0) {
                                doSequenceFastPath((VirtualFrame) frameValue, sequenceFastPath_cache, container, slots, key_intValue, INLINED_SEQUENCE_FAST_PATH_CALL_SQ_ITEM_);
                                return;
                            }
                        }
                    }
                    // One mask test covers both the sequence and fallback bits before checking
                    // them separately.
                    if ((state_0 & 0b1100) != 0) /* is-state_0 sequence(SequenceData) || Fallback */ {
                        if ((state_0 & 0b100) != 0 /* is-state_0 sequence(SequenceData) */) {
                            SequenceData sequence_cache = (SequenceData) this.sequence_cache.get(inliningTarget);
                            if (sequence_cache != null) {
                                if (slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) {
                                    doSequence((VirtualFrame) frameValue, sequence_cache, container, slots, key, INLINED_SEQUENCE_INDEX_FOR_SQ_SLOT_, INLINED_SEQUENCE_CALL_SQ_ITEM_);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-state_0 Fallback */) {
                            // Repeats the guards of inactive cases, so the error is raised only if
                            // no other case would now accept the arguments; otherwise control goes
                            // on to specialize.
                            if (fallbackGuard(state_0, inliningTarget, container, slots, key)) {
                                error(container, slots, key, inliningTarget);
                                return;
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, inliningTarget, container, slots, key);
            }

            /**
             * Picks the first case whose guards hold and records it. Mapping wins whenever
             * `mp_ass_subscript` is set, regardless of other bits.
             */
            private void executeAndSpecialize(Frame frameValue, Node inliningTarget, Object container, TpSlots slots, Object key) {
                int state_0 = this.state_0_.get(inliningTarget);
                if (slots.mp_ass_subscript() != null) {
                    MappingData mapping_cache = inliningTarget.insert(new MappingData());
                    VarHandle.storeStoreFence();
                    this.mapping_cache.set(inliningTarget, mapping_cache);
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1 /* add-state_0 mapping(MappingData) */);
                    doMapping((VirtualFrame) frameValue, mapping_cache, container, slots, key, INLINED_MAPPING_CALL_NODE_);
                } else if (((state_0 & 0b100)) == 0 /* is-not-state_0 sequence(SequenceData) */ && key instanceof Integer) {
                    int key_intValue = (int) key;
                    if ((slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) && key_intValue >= 0) {
                        SequenceFastPathData sequenceFastPath_cache = inliningTarget.insert(new SequenceFastPathData());
                        VarHandle.storeStoreFence();
                        this.sequenceFastPath_cache.set(inliningTarget, sequenceFastPath_cache);
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b10 /* add-state_0 sequenceFastPath(SequenceFastPathData) */);
                        doSequenceFastPath((VirtualFrame) frameValue, sequenceFastPath_cache, container, slots, key_intValue, INLINED_SEQUENCE_FAST_PATH_CALL_SQ_ITEM_);
                    } else if (slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) {
                        SequenceData sequence_cache = inliningTarget.insert(new SequenceData());
                        VarHandle.storeStoreFence();
                        this.sequence_cache.set(inliningTarget, sequence_cache);
                        this.sequenceFastPath_cache.set(inliningTarget, null);
                        // Sequence replaces the fast path. From state 0b0010, a call with key -1
                        // gives (0b0010 & 0b11111101) | 0b100 = 0b0100, and the fast-path cache is
                        // nulled.
                        this.state_0_.set(inliningTarget, state_0 = state_0 & 0b11111101 /* remove-state_sequenceFastPath */ | 0b100 /* add-state_0 sequence(SequenceData) */);
                        doSequence((VirtualFrame) frameValue, sequence_cache, container, slots, key, INLINED_SEQUENCE_INDEX_FOR_SQ_SLOT_, INLINED_SEQUENCE_CALL_SQ_ITEM_);
                    } else {
                        Node inliningTarget_ = null;
                        inliningTarget_ = inliningTarget;
                        // Neither slot is present: the fallback bit is set and `error` is called
                        // with the host node.
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1000 /* add-state_0 Fallback */);
                        error(container, slots, key, inliningTarget_);
                    }
                } else if (slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) {
                    SequenceData sequence_cache = inliningTarget.insert(new SequenceData());
                    VarHandle.storeStoreFence();
                    this.sequence_cache.set(inliningTarget, sequence_cache);
                    this.sequenceFastPath_cache.set(inliningTarget, null);
                    this.state_0_.set(inliningTarget, state_0 = state_0 & 0b11111101 /* remove-state_sequenceFastPath */ | 0b100 /* add-state_0 sequence(SequenceData) */);
                    doSequence((VirtualFrame) frameValue, sequence_cache, container, slots, key, INLINED_SEQUENCE_INDEX_FOR_SQ_SLOT_, INLINED_SEQUENCE_CALL_SQ_ITEM_);
                } else {
                    Node inliningTarget_ = null;
                    inliningTarget_ = inliningTarget;
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1000 /* add-state_0 Fallback */);
                    error(container, slots, key, inliningTarget_);
                }
                return;
            }

        }

        /**
         * Fields for the inlined mapping call node: one state int and seven children, reached by
         * name through the handles at the top of the enclosing class.
         */
        @GeneratedBy(PyObjectDelItemGeneric.class)
        @DenyReplace
        private static final class MappingData extends Node implements SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int mapping_state_0_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field1_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field2_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field3_;
            @Child @UnsafeAccessedField private CallNode mapping_callNode__field4_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field5_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field6_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field7_;

            MappingData() {
            }

            private static Lookup lookup() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Same field layout as `MappingData`, serving the item-assignment call node of the
         * sequence fast path.
         */
        @GeneratedBy(PyObjectDelItemGeneric.class)
        @DenyReplace
        private static final class SequenceFastPathData extends Node implements SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int sequenceFastPath_state_0_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field1_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field2_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field3_;
            @Child @UnsafeAccessedField private CallNode sequenceFastPath_callSqItem__field4_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field5_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field6_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field7_;

            SequenceFastPathData() {
            }

            private static Lookup lookup() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Holds two inlined nodes: four children for the index node and seven for the
         * item-assignment call, with one state int shared by both.
         */
        @GeneratedBy(PyObjectDelItemGeneric.class)
        @DenyReplace
        private static final class SequenceData extends Node implements SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int sequence_state_0_;
            @Child @UnsafeAccessedField private Node sequence_indexForSqSlot__field1_;
            @Child @UnsafeAccessedField private Node sequence_indexForSqSlot__field2_;
            @Child @UnsafeAccessedField private Node sequence_indexForSqSlot__field3_;
            @Child @UnsafeAccessedField private Node sequence_indexForSqSlot__field4_;
            @Child @UnsafeAccessedField private Node sequence_callSqItem__field1_;
            @Child @UnsafeAccessedField private Node sequence_callSqItem__field2_;
            @Child @UnsafeAccessedField private Node sequence_callSqItem__field3_;
            @Child @UnsafeAccessedField private CallNode sequence_callSqItem__field4_;
            @Child @UnsafeAccessedField private Node sequence_callSqItem__field5_;
            @Child @UnsafeAccessedField private Node sequence_callSqItem__field6_;
            @Child @UnsafeAccessedField private Node sequence_callSqItem__field7_;

            SequenceData() {
            }

            private static Lookup lookup() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Stateless form of the generic node: it applies the same guards in the same order on
         * every call, using uncached helpers and no caches.
         */
        @GeneratedBy(PyObjectDelItemGeneric.class)
        @DenyReplace
        private static final class Uncached extends PyObjectDelItemGeneric implements UnadoptableNode {

            @Override
            public void execute(Frame frameValue, Node inliningTarget, Object container, TpSlots slots, Object key) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Mapping slot checked first, as in the specialized variants.
                if (slots.mp_ass_subscript() != null) {
                    doMapping((VirtualFrame) frameValue, inliningTarget, container, slots, key, CallSlotMpAssSubscriptNodeGen.getUncached());
                    return;
                }
                if (key instanceof Integer) {
                    int key_intValue = (int) key;
                    if ((slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) && key_intValue >= 0) {
                        doSequenceFastPath((VirtualFrame) frameValue, inliningTarget, container, slots, key_intValue, CallSlotSqAssItemNodeGen.getUncached());
                        return;
                    }
                }
                // A sequence slot with a non-Integer or negative key goes through the uncached
                // index node.
                if (slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) {
                    doSequence((VirtualFrame) frameValue, inliningTarget, container, slots, key, IndexForSqSlotNodeGen.getUncached(), CallSlotSqAssItemNodeGen.getUncached());
                    return;
                }
                // `this` is passed as the node for the error, where the inlined variant passes the
                // host node.
                error(container, slots, key, this);
                return;
            }

        }

    }
}
