/*
 * Carries out Python item assignment, container[key] = value, as a self-specializing Truffle node.
 * The outer node takes a fast path for built-in lists through a list set-subscript child. Any
 * other container goes to doGeneric, which receives an object-slot lookup node and an inner
 * PyObjectSetItemGeneric node. That inner node picks a case from the type slots it is given: a
 * mapping-assignment slot, a sequence item slot with a non-negative int key, a sequence item slot
 * with a key that needs index conversion, or an error. Both nodes keep a bit set of active cases.
 * execute tries those cases, and when none fits, executeAndSpecialize chooses one, builds its
 * cache, sets its bit and runs it. Each node comes in inlined and uncached forms, and the outer
 * node also has a standalone cached form.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetObjectSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscript;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscriptFactory.CallSlotMpAssSubscriptNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqAssItem;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqAssItemFactory.CallSlotSqAssItemNodeGen;
import com.oracle.graal.python.lib.PySequenceGetItemNodeGen.IndexForSqSlotNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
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
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectSetItem.class)
public final class PyObjectSetItemNodeGen extends PyObjectSetItem {

    /**
     * Updater for the int generic_state_0_ inside GenericData, which both inlined children share.
     * Bits 0 to 19 go to the slot lookup node and bits 20 to 23 go to the inner generic node, so
     * the two ranges never overlap.
     */
    private static final InlineSupport.StateField GENERIC_PY_OBJECT_SET_ITEM_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_0_");
    /**
     * Static descriptor for an inlined slot lookup node. Its state and its three reference fields
     * live in GenericData, not in this descriptor. Each call passes the GenericData instance as
     * the node, so one static descriptor serves every GenericData.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_GENERIC_GET_SLOTS_NODE_ = GetObjectSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                                    GENERIC_PY_OBJECT_SET_ITEM_GENERIC_STATE_0_UPDATER.subUpdater(0, 20),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field2_", GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field3_", Object.class)));
    /**
     * The 4 state bits at offset 20 match the bits = 4 that PyObjectSetItemGenericNodeGen.inline
     * requires. The three Node reference fields become that node's mapping, sequenceFastPath and
     * sequence caches, at target indices 1 to 3.
     */
    private static final PyObjectSetItem.PyObjectSetItemGeneric INLINED_GENERIC_GENERIC_NODE_ = PyObjectSetItemGenericNodeGen.inline(
                    InlineSupport.InlineTarget.create(PyObjectSetItem.PyObjectSetItemGeneric.class,
                                    GENERIC_PY_OBJECT_SET_ITEM_GENERIC_STATE_0_UPDATER.subUpdater(20, 4),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field2_", Node.class),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field3_", Node.class)));

    /**
     * One shared instance without per-site state; getUncached returns it.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0b1 marks the list case and bit 0b10 marks the generic case; 0 means nothing is
     * specialized yet. Because the field is compilation-final, compiled code treats it as a
     * constant, so any change has to go through invalidation.
     */
    @CompilationFinal private int state_0_;
    /**
     * Set only when the list case is installed, and cleared again when the generic case replaces
     * it.
     */
    @Node.Child private ListBuiltins.SetSubscriptNode list_setItemNode_;
    /**
     * Holds the fields behind the two inlined children used by doGeneric. It stays null until the
     * generic case is installed.
     */
    @Node.Child private GenericData generic_cache;

    private PyObjectSetItemNodeGen() {
    }

    @Override
    @InliningRoot
    public void execute(Frame frame, Node node, Object container, Object key, Object value) {
        // Reads the state once into a local, so every bit test in this call uses the same
        // snapshot.
        int state_0 = state_0_;
        if (state_0 != 0 /* is-active specialization(s): list, generic */ ) {
            if ((state_0 & 0b11) != 0 /* is-active specialization list: list, generic */ ) {
                // The list case needs its bit and a PList. The child is re-read and null-checked,
                // so a child that has been cleared or is not yet visible is never used; such a
                // call falls through to the generic check or to respecialization.
                if ((state_0 & 0b1) != 0 /* is-active specialization: list */ && container instanceof PList) {
                    PList container_ = (PList) container;
                    ListBuiltins.SetSubscriptNode setItemNode = list_setItemNode_;
                    if (setItemNode != null) {
                        // A PList that fails isBuiltinList, such as an instance of a Python
                        // subclass of list, skips this case and reaches the generic case or
                        // executeAndSpecialize.
                        if (PGuards.isBuiltinList(container_)) {
                            doList((VirtualFrame) frame, container_, key, value, setItemNode);
                            return;
                        }
                    }
                }
                // The generic case accepts any container once its bit and data node are present.
                // After it is installed, further calls do not respecialize.
                if ((state_0 & 0b10) != 0 /* is-active specialization: generic */) {
                    GenericData s = generic_cache;
                    if (s != null) {
                        doGeneric((VirtualFrame) frame, s, container, key, value, INLINED_GENERIC_GET_SLOTS_NODE_, INLINED_GENERIC_GENERIC_NODE_);
                        return;
                    }
                }
            }
        }
        // No active case matched, so the state must change. Compiled code that assumed the old
        // state is invalidated and execution continues in the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frame, node, container, key, value);
    }

    /**
     * Chooses a case from the current state and the arguments, publishes it, and runs it. Each
     * branch returns, so the loop body runs only once.
     */
    private void executeAndSpecialize(Frame frame, Node node, Object container, Object key, Object value) {
        int state_0 = state_0_;
        do {
            // The list case is considered only while the generic case is inactive. Once the
            // generic case has replaced it, lists stay on the generic path.
            if ((state_0 & 0b10) == 0 /* is-not-active specialization: generic */) {
                if (container instanceof PList) {
                    PList container_ = (PList) container;
                    if (PGuards.isBuiltinList(container_)) {
                        ListBuiltins.SetSubscriptNode setItemNode;
                        // insert adopts the new child into this node's tree before it is stored.
                        setItemNode = insert(ListBuiltinsFactory.SetSubscriptNodeFactory.create());
                        Objects.requireNonNull(setItemNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the child field visible to other threads before the
                        // state bit that announces it. A thread that sees bit 0b1 therefore finds
                        // the child, or finds null and falls through.
                        VarHandle.storeStoreFence();
                        list_setItemNode_ = setItemNode;
                        // Example: from state 0 this gives 0b01, and a later generic install turns
                        // it into 0b10.
                        state_0 = state_0 | 0b1 /* add specialization state bit: list */;
                        state_0_ = state_0;
                        doList((VirtualFrame) frame, container_, key, value, setItemNode);
                        return;
                    }
                }
            }
            {
                // Reached for any container that is not a built-in list, or for every container
                // once the generic bit is set. The data node is adopted like a child.
                GenericData s = (GenericData) insert(new GenericData());
                VarHandle.storeStoreFence();
                generic_cache = s;
                // The generic case replaces the list case. The list child is dropped and bit 0b1
                // is cleared (0b01 becomes 0b00 and then 0b10), so built-in lists also take
                // doGeneric from now on.
                list_setItemNode_ = null;
                state_0 = state_0 & 0xfffffffe /* remove specialization state bit list */;
                state_0 = state_0 | 0b10 /* add specialization state bit generic */;
                state_0_ = state_0;
                doGeneric((VirtualFrame) frame, s, container, key, value, INLINED_GENERIC_GET_SLOTS_NODE_, INLINED_GENERIC_GENERIC_NODE_);
                return;
            }
        } while (true);
    }

    /**
     * Returns a new standalone node with empty state, for a single call site.
     */
    @NeverDefault
    public static PyObjectSetItem create() {
        return new PyObjectSetItemNodeGen();
    }

    @NeverDefault
    public static PyObjectSetItem getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply 2 state bits and two reference fields. Index 0 is the state, index 1
     * holds the list child and index 2 holds the GenericData.
     */
    @NeverDefault
    public static PyObjectSetItem inline(@RequiredField(bits = 2, value = StateField.class) @RequiredField(value = ReferenceField.class, type = ListBuiltins.SetSubscriptNode.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Same logic as the outer class, but every field is read and written through the host node
     * passed as the node argument. The instance is unadoptable and cannot be replaced, so one
     * instance can serve many hosts.
     */
    @GeneratedBy(PyObjectSetItem.class)
    @DenyReplace
    private static final class Inlined extends PyObjectSetItem implements UnadoptableNode {

        /**
         * Descriptors for fields that live in the host node; each holds no per-call-site data
         * itself.
         */
        private final StateField state_0_;
        private final ReferenceField<ListBuiltins.SetSubscriptNode> list_setItemNode_;
        private final ReferenceField<GenericData> generic_cache;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyObjectSetItem.class);
            // Takes 2 bits of the host's state field, matching the @RequiredField on inline.
            this.state_0_ = target.getState(0, 2);
            this.list_setItemNode_ = target.getReference(1, ListBuiltins.SetSubscriptNode.class);
            this.generic_cache = target.getReference(2, GenericData.class);
        }

        @Override
        public void execute(Frame frame, Node node, Object container, Object key, Object value) {
            // State is per host, so it is read from node instead of from this instance.
            int state_0 = state_0_.get(node);
            if (state_0 != 0 /* is-active specialization(s): list, generic */ ) {
                if ((state_0 & 0b11) != 0 /* is-active specialization list: list, generic */ ) {
                    if ((state_0 & 0b1) != 0 /* is-active specialization: list */ && container instanceof PList) {
                        PList container_ = (PList) container;
                        // The reference field returns an untyped value, so it is cast to the
                        // declared child type.
                        ListBuiltins.SetSubscriptNode setItemNode = (ListBuiltins.SetSubscriptNode) list_setItemNode_.get(node);
                        if (setItemNode != null) {
                            if (PGuards.isBuiltinList(container_)) {
                                doList((VirtualFrame) frame, container_, key, value, setItemNode);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active specialization: generic */) {
                        GenericData s = (GenericData) generic_cache.get(node);
                        if (s != null) {
                            // Passes the GenericData read from the host. The static inlined
                            // descriptors then resolve their fields inside it.
                            doGeneric((VirtualFrame) frame, s, container, key, value, INLINED_GENERIC_GET_SLOTS_NODE_, INLINED_GENERIC_GENERIC_NODE_);
                            return;
                        }
                    }
                }
            }
            // No active case fits this host's state, so execution leaves compiled code before the
            // host's fields are rewritten.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, node, container, key, value);
        }

        private void executeAndSpecialize(Frame frame, Node node, Object container, Object key, Object value) {
            // Same selection order as the outer executeAndSpecialize; only the storage differs.
            int state_0 = state_0_.get(node);
            do {
                if ((state_0 & 0b10) == 0 /* is-not-active specialization: generic */) {
                    if (container instanceof PList) {
                        PList container_ = (PList) container;
                        if (PGuards.isBuiltinList(container_)) {
                            ListBuiltins.SetSubscriptNode setItemNode;
                            // Inlined is unadoptable, so new children are adopted by the host
                            // node.
                            setItemNode = (ListBuiltins.SetSubscriptNode) node.insert(ListBuiltinsFactory.SetSubscriptNodeFactory.create());
                            Objects.requireNonNull(setItemNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Publishes the child in the host before the list bit, for the same
                            // reason as in the outer class.
                            VarHandle.storeStoreFence();
                            list_setItemNode_.set(node, setItemNode);
                            state_0= state_0 | 0b1 /* add specialization state bit: list */;
                            state_0_.set(node, state_0);
                            doList((VirtualFrame) frame, container_, key, value, setItemNode);
                            return;
                        }
                    }
                }
                {
                    // The GenericData is adopted by the host node, like the list child.
                    GenericData s = (GenericData) node.insert(new GenericData());
                    VarHandle.storeStoreFence();
                    generic_cache.set(node, s);
                    // Clears the host's list child so the generic case alone handles lists, as in
                    // the outer class.
                    list_setItemNode_.set(node, null);
                    state_0 = state_0 & 0xfffffffe /* remove specialization state bit list */;
                    state_0 = state_0 | 0b10 /* add specialization state bit generic */;
                    state_0_.set(node, state_0);
                    doGeneric((VirtualFrame) frame, s, container, key, value, INLINED_GENERIC_GET_SLOTS_NODE_, INLINED_GENERIC_GENERIC_NODE_);
                    return;
                }
            } while (true);
        }

    }

    /**
     * Storage for the inlined slot lookup node and the inlined inner generic node. The first three
     * reference fields and part of generic_state_0_ belong to the slot lookup node; the
     * genericNode fields and bits 20 to 23 belong to the inner generic node.
     */
    @GeneratedBy(PyObjectSetItem.class)
    @DenyReplace
    private static final class GenericData extends Node implements SpecializationDataNode {

        @Child @UnsafeAccessedField private Node generic_getSlotsNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode generic_getSlotsNode__field2_;
        /**
         * Not a child field, so the object here is stored without adoption. It is
         * compilation-final, so compiled code reads it as a constant.
         */
        @UnsafeAccessedField @CompilationFinal private Object generic_getSlotsNode__field3_;
        @Child @UnsafeAccessedField private Node generic_genericNode__field1_;
        @Child @UnsafeAccessedField private Node generic_genericNode__field2_;
        @Child @UnsafeAccessedField private Node generic_genericNode__field3_;
        /**
         * 24 of its bits are in use: 20 for the slot lookup node and 4 for the inner generic node.
         */
        @UnsafeAccessedField @CompilationFinal private int generic_state_0_;

        GenericData() {
        }

        /**
         * Gives StateField and ReferenceField a lookup with private access, which they need to
         * reach this class's private fields by name.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Has no state and no caches. Every call goes straight to doGeneric with uncached helper
     * nodes.
     */
    @GeneratedBy(PyObjectSetItem.class)
    @DenyReplace
    private static final class Uncached extends PyObjectSetItem implements UnadoptableNode {

        @Override
        public void execute(Frame frame, Node node, Object container, Object key, Object value) {
            // Marks a path that compiled code should not include.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // With no GenericData, the caller's node is the inlining target passed to doGeneric.
            doGeneric((VirtualFrame) frame, node, container, key, value, GetObjectSlotsNodeGen.getUncached(), PyObjectSetItemGenericNodeGen.getUncached());
        }
    }

    /**
     * Holds the inlined and uncached forms of the inner generic node. Nothing here creates a
     * standalone cached instance.
     */
    @GeneratedBy(PyObjectSetItem.PyObjectSetItemGeneric.class)
    static final class PyObjectSetItemGenericNodeGen {

        /**
         * Each case gets its own data node with a private state int. Here the mapping slot call
         * node takes bits 0 to 12.
         */
        private static final StateField MAPPING_PY_OBJECT_SET_ITEM_GENERIC_MAPPING_STATE_0_UPDATER = StateField.create(MappingData.lookup_(), "mapping_state_0_");
        /**
         * Descriptor for the mapping slot call node. Its seven reference fields are mapped onto
         * MappingData, and the CallNode-typed one is the fourth.
         */
        private static final TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode INLINED_MAPPING_CALL_NODE_ = CallSlotMpAssSubscriptNodeGen.inline(
                        InlineTarget.create(TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.class,
                                        MAPPING_PY_OBJECT_SET_ITEM_GENERIC_MAPPING_STATE_0_UPDATER.subUpdater(0, 13),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field1_", Node.class),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field2_", Node.class),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field3_", Node.class),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field4_", CallNode.class),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field5_", Node.class),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field6_", Node.class),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field7_", Node.class)));
        /**
         * State updater for SequenceFastPathData. The sequence item call node uses bits 0 to 12 of
         * it.
         */
        private static final StateField SEQUENCE_FAST_PATH_PY_OBJECT_SET_ITEM_GENERIC_SEQUENCE_FAST_PATH_STATE_0_UPDATER = StateField.create(SequenceFastPathData.lookup_(),
                        "sequenceFastPath_state_0_");
        private static final TpSlotSqAssItem.CallSlotSqAssItemNode INLINED_SEQUENCE_FAST_PATH_CALL_SQ_ITEM_ = CallSlotSqAssItemNodeGen.inline(
                        InlineTarget.create(TpSlotSqAssItem.CallSlotSqAssItemNode.class,
                                        SEQUENCE_FAST_PATH_PY_OBJECT_SET_ITEM_GENERIC_SEQUENCE_FAST_PATH_STATE_0_UPDATER.subUpdater(0, 13),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field1_", Node.class),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field2_", Node.class),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field3_", Node.class),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field4_", CallNode.class),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field5_", Node.class),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field6_", Node.class),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field7_", Node.class)));
        /**
         * The sequence case stores two inlined nodes in one int. Index conversion takes bits 0 to
         * 18 and the item call takes bits 19 to 31, so 19 + 13 = 32 bits fill it exactly.
         */
        private static final StateField SEQUENCE_PY_OBJECT_SET_ITEM_GENERIC_SEQUENCE_STATE_0_UPDATER = StateField.create(SequenceData.lookup_(), "sequence_state_0_");
        private static final PySequenceGetItemNode.IndexForSqSlot INLINED_SEQUENCE_INDEX_FOR_SQ_SLOT_ = IndexForSqSlotNodeGen.inline(
                        InlineTarget.create(PySequenceGetItemNode.IndexForSqSlot.class,
                                        SEQUENCE_PY_OBJECT_SET_ITEM_GENERIC_SEQUENCE_STATE_0_UPDATER.subUpdater(0, 19),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_indexForSqSlot__field1_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_indexForSqSlot__field2_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_indexForSqSlot__field3_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_indexForSqSlot__field4_", Node.class)));
        /**
         * A second, separate item-call descriptor. Its storage lives in SequenceData, not in
         * SequenceFastPathData.
         */
        private static final TpSlotSqAssItem.CallSlotSqAssItemNode INLINED_SEQUENCE_CALL_SQ_ITEM_ = CallSlotSqAssItemNodeGen.inline(
                        InlineTarget.create(TpSlotSqAssItem.CallSlotSqAssItemNode.class,
                                        SEQUENCE_PY_OBJECT_SET_ITEM_GENERIC_SEQUENCE_STATE_0_UPDATER.subUpdater(19, 13),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field1_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field2_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field3_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field4_", CallNode.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field5_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field6_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field7_", Node.class)));

        /**
         * One shared instance that keeps no state; getUncached returns it.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PyObjectSetItemGeneric getUncached() {
            return UNCACHED;
        }

        /**
         * The 4 state bits are 0b1 mapping, 0b10 sequenceFastPath, 0b100 sequence and 0b1000
         * error. The three references become the three case data nodes; the error case needs none.
         */
        @NeverDefault
        public static PyObjectSetItemGeneric inline(@RequiredField(bits = 4, value = StateField.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PyObjectSetItemGeneric.class)
        @DenyReplace
        private static final class Inlined extends PyObjectSetItemGeneric implements UnadoptableNode {

            /**
             * Fields in the host that hold the state and the per-case data nodes.
             */
            private final StateField state_0_;
            private final ReferenceField<MappingData> mapping_cache;
            private final ReferenceField<SequenceFastPathData> sequenceFastPath_cache;
            private final ReferenceField<SequenceData> sequence_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PyObjectSetItemGeneric.class);
                this.state_0_ = target.getState(0, 4);
                this.mapping_cache = target.getReference(1, MappingData.class);
                this.sequenceFastPath_cache = target.getReference(2, SequenceFastPathData.class);
                this.sequence_cache = target.getReference(3, SequenceData.class);
            }

            /**
             * Decides whether the error case still holds for these slots. It returns false when a
             * mapping slot exists but mapping is inactive, or when only a sequence item slot
             * exists but sequence is inactive. Example: with state 0b1000 and a type that now has
             * mp_ass_subscript, this returns false and the call respecializes to mapping instead
             * of raising through error.
             */
            private boolean fallbackGuard_(int state_0, Node node, Object container, TpSlots slots, Object key, Object value) {
                if ((state_0 & 0b1) == 0 /* is-not mapping */ && slots.mp_ass_subscript() != null) {
                    return false;
                }
                if ((state_0 & 0b100) == 0 /* is-not sequence */ && slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) {
                    return false;
                }
                return true;
            }

            @Override
            public void execute(Frame frame, Node node, Object container, TpSlots slots, Object key, Object value) {
                // The slots differ per call, so each case's slot guard is checked again on every
                // call, even when its bit is set.
                int state_0 = state_0_.get(node);
                if (state_0 != 0 /* is-active specialization(s): mapping, sequenceFastPath, sequence, error */ ) {
                    if ((state_0 & 0b1) != 0 /* is-active specialization: mapping */) {
                        MappingData s = (MappingData) mapping_cache.get(node);
                        // Mapping assignment comes first whenever the type has the slot, even if
                        // it also has a sequence item slot.
                        if (s != null && slots.mp_ass_subscript() != null) {
                            doMapping((VirtualFrame) frame, s, container, slots, key, value, INLINED_MAPPING_CALL_NODE_);
                            return;
                        }
                    }
                    // The fast path needs a boxed Integer key. After the slot checks it also needs
                    // idx >= 0; for example, key -1 skips this branch and goes to the sequence
                    // case or to respecialization.
                    if ((state_0 & 0b10) != 0 /* is-active specialization: sequenceFastPath */ && key instanceof Integer) {
                        int idx = (int) (Integer) key;
                        SequenceFastPathData s = (SequenceFastPathData) sequenceFastPath_cache.get(node);
                        if (s != null && slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) {
                            if (idx >= 0) {
                                doSequenceFastPath((VirtualFrame) frame, s, container, slots, idx, value, INLINED_SEQUENCE_FAST_PATH_CALL_SQ_ITEM_);
                                return;
                            }
                        }
                    }
                    // One test covers both the sequence and error bits before each is checked on
                    // its own.
                    if ((state_0 & 0b1100) != 0 /* is-active specialization list: sequence, error */ ) {
                        if ((state_0 & 0b100) != 0 /* is-active specialization: sequence */) {
                            SequenceData s = (SequenceData) sequence_cache.get(node);
                            // The general sequence case accepts any key type and passes the key
                            // through index conversion before the item call.
                            if (s != null && slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) {
                                doSequence((VirtualFrame) frame, s, container, slots, key, value, INLINED_SEQUENCE_INDEX_FOR_SQ_SLOT_, INLINED_SEQUENCE_CALL_SQ_ITEM_);
                                return;
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active specialization: error */) {
                            Node inliningTarget__ = node;
                            // The guard is evaluated again so that types gaining a usable slot
                            // leave the error case.
                            if (fallbackGuard_(state_0, node, container, slots, key, value)) {
                                error(container, slots, key, value, inliningTarget__);
                                return;
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, node, container, slots, key, value);
            }

            private void executeAndSpecialize(Frame frame, Node node, Object container, TpSlots slots, Object key, Object value) {
                // Order of selection: mapping, then the int fast path, then general sequence, then
                // error. The first case that fits is installed and run, and the loop body returns
                // on its first pass.
                int state_0 = state_0_.get(node);
                do {
                    // Mapping is added next to any bits already set. Several cases can be active
                    // at once, because different containers reach the same node.
                    if (slots.mp_ass_subscript() != null) {
                        MappingData s = (MappingData) node.insert(new MappingData());
                        VarHandle.storeStoreFence();
                        mapping_cache.set(node, s);
                        state_0 = state_0 | 0b1 /* add specialization state bit: mapping */;
                        state_0_.set(node, state_0);
                        doMapping((VirtualFrame) frame, s, container, slots, key, value, INLINED_MAPPING_CALL_NODE_);
                        return;
                    }
                    // The fast path is installed only while the general sequence case is inactive.
                    // After sequence is installed, int keys also go through it.
                    if ((state_0 & 0b100) == 0 /* is-not-active specialization: sequence */ && key instanceof Integer) {
                        int idx = (int) (Integer) key;
                        if (slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) {
                            if (idx >= 0) {
                                // Example: slots with only sq_ass_item and key 3 take this path,
                                // while key -3 falls through to the general sequence case below.
                                SequenceFastPathData s = (SequenceFastPathData) node.insert(new SequenceFastPathData());
                                VarHandle.storeStoreFence();
                                sequenceFastPath_cache.set(node, s);
                                state_0 = state_0 | 0b10 /* add specialization state bit: sequenceFastPath */;
                                state_0_.set(node, state_0);
                                doSequenceFastPath((VirtualFrame) frame, s, container, slots, idx, value, INLINED_SEQUENCE_FAST_PATH_CALL_SQ_ITEM_);
                                return;
                            }
                        }
                    }
                    // The general sequence case replaces the fast path. Its cache is dropped and
                    // bit 0b10 is cleared; for example state 0b0011 becomes 0b0001 and then
                    // 0b0101.
                    if (slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) {
                        SequenceData s = (SequenceData) node.insert(new SequenceData());
                        VarHandle.storeStoreFence();
                        sequence_cache.set(node, s);
                        sequenceFastPath_cache.set(node, null);
                        state_0 = state_0 & 0xfffffffd /* remove specialization state bit sequenceFastPath */;
                        state_0 = state_0 | 0b100 /* add specialization state bit: sequence */;
                        state_0_.set(node, state_0);
                        doSequence((VirtualFrame) frame, s, container, slots, key, value, INLINED_SEQUENCE_INDEX_FOR_SQ_SLOT_, INLINED_SEQUENCE_CALL_SQ_ITEM_);
                        return;
                    }
                    {
                        // Neither assignment slot applies. The error case needs no data node, only
                        // the host as inlining target.
                        Node inliningTarget__ = null;
                        inliningTarget__ = node;
                        // Setting the error bit lets later calls go through fallbackGuard_ instead
                        // of respecializing.
                        state_0 = state_0 | 0b1000 /* add specialization state bit: error */;
                        state_0_.set(node, state_0);
                        error(container, slots, key, value, inliningTarget__);
                        return;
                    }
                } while (true);
            }

        }

        /**
         * Host-side storage for the inlined mapping slot call node: seven reference fields and a
         * 13-bit state.
         */
        @GeneratedBy(PyObjectSetItemGeneric.class)
        @DenyReplace
        private static final class MappingData extends Node implements SpecializationDataNode {

            @Child @UnsafeAccessedField private Node mapping_callNode__field1_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field2_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field3_;
            @Child @UnsafeAccessedField private CallNode mapping_callNode__field4_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field5_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field6_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field7_;
            @UnsafeAccessedField @CompilationFinal private int mapping_state_0_;

            MappingData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Storage for the item call node of the fast path. It has the same layout as MappingData,
         * so the two cases do not share state.
         */
        @GeneratedBy(PyObjectSetItemGeneric.class)
        @DenyReplace
        private static final class SequenceFastPathData extends Node implements SpecializationDataNode {

            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field1_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field2_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field3_;
            @Child @UnsafeAccessedField private CallNode sequenceFastPath_callSqItem__field4_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field5_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field6_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field7_;
            @UnsafeAccessedField @CompilationFinal private int sequenceFastPath_state_0_;

            SequenceFastPathData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Storage for the index conversion node (four fields) and the item call node (seven
         * fields), which split sequence_state_0_ between them.
         */
        @GeneratedBy(PyObjectSetItemGeneric.class)
        @DenyReplace
        private static final class SequenceData extends Node implements SpecializationDataNode {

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
            @UnsafeAccessedField @CompilationFinal private int sequence_state_0_;

            SequenceData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Applies the same priority as executeAndSpecialize but keeps no state. Unlike the inlined
         * form, the int fast path is not turned off by an earlier sequence call.
         */
        @GeneratedBy(PyObjectSetItemGeneric.class)
        @DenyReplace
        private static final class Uncached extends PyObjectSetItemGeneric implements UnadoptableNode {

            @Override
            public void execute(Frame frame, Node node, Object container, TpSlots slots, Object key, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Each branch passes node, the caller's inlining target, together with uncached
                // helper nodes.
                if (slots.mp_ass_subscript() != null) {
                    doMapping((VirtualFrame) frame, node, container, slots, key, value, CallSlotMpAssSubscriptNodeGen.getUncached());
                    return;
                }
                if (key instanceof Integer) {
                    int idx = (int) (Integer) key;
                    if (slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) {
                        if (idx >= 0) {
                            doSequenceFastPath((VirtualFrame) frame, node, container, slots, idx, value, CallSlotSqAssItemNodeGen.getUncached());
                            return;
                        }
                    }
                }
                // Reached for non-Integer keys and for negative int keys when only a sequence item
                // slot exists.
                if (slots.mp_ass_subscript() == null && slots.sq_ass_item() != null) {
                    doSequence((VirtualFrame) frame, node, container, slots, key, value, IndexForSqSlotNodeGen.getUncached(), CallSlotSqAssItemNodeGen.getUncached());
                    return;
                }
                // No assignment slot applies. This instance, not node, is passed as the inlining
                // target.
                error(container, slots, key, value, this);
            }
        }
    }
}
