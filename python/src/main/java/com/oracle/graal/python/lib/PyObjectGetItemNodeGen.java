/*
 * Dispatches Python subscription of an object by a key through self-specializing Truffle nodes for
 * PyObjectGetItem, PyObjectGetItemOrNull and PyObjectGetItemGeneric. Each execute tests a bit set
 * of active cases in a fixed order. On a miss it leaves compiled code, and executeAndSpecialize
 * picks the first matching case, creates and publishes its cached nodes, sets its bit and runs it.
 * Each node also has an Inlined form that keeps its state in the host node, and a shared Uncached
 * instance that re-tests guards on every call. Broader cases evict narrower ones: generic drops
 * list, tuple and dict, and sequence drops the int fast path.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlots.GetObjectSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetObjectSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc.CallSlotBinaryFuncNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun.CallSlotSizeArgFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFunFactory.CallSlotSizeArgFunNodeGen;
import com.oracle.graal.python.lib.PySequenceGetItemNode.IndexForSqSlot;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinClassExactProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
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
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached form of PyObjectGetItem that owns its state word and child nodes. It specializes for
 * builtin list, tuple and dict, and otherwise uses a generic case fed by a slot-lookup node and a
 * PyObjectGetItemGeneric node.
 */
@GeneratedBy(PyObjectGetItem.class)
public final class PyObjectGetItemNodeGen extends PyObjectGetItem {

    /**
     * Descriptor for the int state word inside GenericData. The two inlined nodes below each own a
     * disjoint bit range of it, bits 0-19 for slot lookup and bits 20-23 for the generic node, so
     * the ranges must not overlap.
     */
    private static final InlineSupport.StateField GENERIC_PY_OBJECT_GET_ITEM_GENERIC_STATE_0_UPDATER =
                    InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_0_");
    /**
     * One instance is shared by every PyObjectGetItemNodeGen. It holds only field descriptors, and
     * its actual state lives in whichever GenericData node is passed to it as the node argument.
     */
    private static final GetObjectSlotsNode INLINED_GENERIC_GET_SLOTS_NODE_ = GetObjectSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(GetObjectSlotsNode.class,
                                    GENERIC_PY_OBJECT_GET_ITEM_GENERIC_STATE_0_UPDATER.subUpdater(0, 20),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field2_", GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field3_", Object.class)));
    /**
     * Same sharing scheme for PyObjectGetItemGeneric, using bits 20-23 of generic_state_0_ and
     * four reference fields of GenericData.
     */
    private static final PyObjectGetItemGeneric INLINED_GENERIC_GENERIC_NODE_ = PyObjectGetItemGenericNodeGen.inline(
                    InlineSupport.InlineTarget.create(PyObjectGetItemGeneric.class,
                                    GENERIC_PY_OBJECT_GET_ITEM_GENERIC_STATE_0_UPDATER.subUpdater(20, 4),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field2_", Node.class),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field3_", Node.class),
                                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field4_", Node.class)));

    /**
     * Singleton returned by getUncached; it holds no state, so one instance serves all callers.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit set of active cases: 0b1 list, 0b10 generic, 0b100 tuple, 0b1000 dict. Zero means
     * nothing is specialized yet, so the first call always goes through executeAndSpecialize.
     * CompilationFinal lets compiled code treat the value as a constant, and the value only
     * changes after transferToInterpreterAndInvalidate.
     */
    @CompilationFinal private int state_0_;
    /**
     * Child nodes for the list, tuple and dict cases. Each is stored before its bit is set, and
     * all three are reset to null when the generic case takes over.
     */
    @Child private ListBuiltins.GetItemNode list_getItemNode_;
    @Child private TupleBuiltins.GetItemNode tuple_getItemNode_;
    @Child private DictBuiltins.GetItemNode dict_getItemNode_;
    /**
     * Holder for the generic case's inlined state and children. It is created when generic is
     * first needed and is not removed by any code in this class.
     */
    @Child private GenericData generic_cache;

    /**
     * Instances come only from create().
     */
    private PyObjectGetItemNodeGen() {
    }

    /**
     * Fast path that tests the active cases in the order list, tuple, dict, generic. It returns
     * from the first case whose instanceof check, non-null cache and builtin guard all hold. Any
     * miss, including a PList that fails isBuiltinList, goes to executeAndSpecialize. The cast to
     * VirtualFrame requires callers to pass a VirtualFrame or null.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Frame frameValue, Node inliningTarget, Object obj, Object key) {
        int state_0 = state_0_;
        if (state_0 != 0 /* is-active */) {
            if ((state_0 & 0b1) != 0 /* is-active list */  && obj instanceof PList) {
                PList listValue = (PList) obj;
                ListBuiltins.GetItemNode listGetItemNodeValue_ = this.list_getItemNode_;
                if (listGetItemNodeValue_ != null) {
                    // The builtin guard is re-tested on every call because being a PList is not
                    // enough; only objects passing isBuiltinList use the list node.
                    if ((PGuards.isBuiltinList(listValue))) {
                        return PyObjectGetItem.doList((VirtualFrame) frameValue, listValue, key, listGetItemNodeValue_);
                    }
                }
            }
            if ((state_0 & 0b100) != 0 /* is-active tuple */  && obj instanceof PTuple) {
                PTuple tupleValue = (PTuple) obj;
                TupleBuiltins.GetItemNode tupleGetItemNodeValue_ = this.tuple_getItemNode_;
                if (tupleGetItemNodeValue_ != null) {
                    if ((PGuards.isBuiltinTuple(tupleValue))) {
                        return PyObjectGetItem.doTuple((VirtualFrame) frameValue, tupleValue, key, tupleGetItemNodeValue_);
                    }
                }
            }
            if ((state_0 & 0b1000) != 0 /* is-active dict */  && obj instanceof PDict) {
                PDict dictValue = (PDict) obj;
                DictBuiltins.GetItemNode dictGetItemNodeValue_ = this.dict_getItemNode_;
                if (dictGetItemNodeValue_ != null) {
                    if ((PGuards.isBuiltinDict(dictValue))) {
                        return PyObjectGetItem.doDict((VirtualFrame) frameValue, dictValue, key, dictGetItemNodeValue_);
                    }
                }
            }
            // Generic has no guard of its own, so once active it accepts every obj. Because
            // activating it clears the list, tuple and dict bits, it is then the only case tested.
            if ((state_0 & 0b10) != 0 /* is-active generic */ ) {
                GenericData generic_cacheValue = this.generic_cache;
                if (generic_cacheValue != null) {
                    // The GenericData node is passed as the node argument, so the shared inlined
                    // nodes read and write their state in it rather than in this node.
                    return PyObjectGetItem.doGeneric((VirtualFrame) frameValue, generic_cacheValue, obj, key, INLINED_GENERIC_GET_SLOTS_NODE_, INLINED_GENERIC_GENERIC_NODE_);
                }
            }
        }
        // No active case matched. This invalidates compiled code for this node and continues in
        // the interpreter, where changing state_0_ and the children is allowed.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, inliningTarget, obj, key);
    }

    /**
     * Slow path that chooses and installs a case, then runs it for this call. It tries list, tuple
     * and dict in that order, and skips each of them once generic is active, so the narrow cases
     * are never reinstalled after the switch to generic.
     */
    private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object obj, Object key) {
        int state_0 = state_0_;
        if ((state_0 & 0b10) == 0 /* is-not-active generic */ ) {
            if (obj instanceof PList) {
                PList listValue = (PList) obj;
                if ((PGuards.isBuiltinList(listValue))) {
                    // insert adopts the new child under this node before the child is stored in
                    // the field.
                    ListBuiltins.GetItemNode listGetItemNodeValue_ = (ListBuiltins.GetItemNode) insert((ListBuiltinsFactory.GetItemNodeFactory.create()));
                    // Throws NullPointerException if the factory returns null. A null cache could
                    // not be told apart from an uninitialized one, because the fast path tests the
                    // field against null.
                    Objects.requireNonNull(listGetItemNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the child's construction and adoption before the field store and the
                    // state update. Another thread that sees the field or the bit then also sees
                    // an initialized node.
                    VarHandle.storeStoreFence();
                    this.list_getItemNode_ = listGetItemNodeValue_;
                    // Example: a first call with a builtin list moves state_0_ from 0 to 0b1. A
                    // later builtin tuple adds 0b100, giving 0b101, and both fast paths stay live.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active list */;
                    return PyObjectGetItem.doList((VirtualFrame) frameValue, listValue, key, listGetItemNodeValue_);
                }
            }
        }
        if ((state_0 & 0b10) == 0 /* is-not-active generic */ ) {
            if (obj instanceof PTuple) {
                PTuple tupleValue = (PTuple) obj;
                if ((PGuards.isBuiltinTuple(tupleValue))) {
                    TupleBuiltins.GetItemNode tupleGetItemNodeValue_ = (TupleBuiltins.GetItemNode) insert((TupleBuiltinsFactory.GetItemNodeFactory.create()));
                    Objects.requireNonNull(tupleGetItemNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.tuple_getItemNode_ = tupleGetItemNodeValue_;
                    state_0 = state_0_ = state_0 | 0b100 /* add-active tuple */;
                    return PyObjectGetItem.doTuple((VirtualFrame) frameValue, tupleValue, key, tupleGetItemNodeValue_);
                }
            }
        }
        if ((state_0 & 0b10) == 0 /* is-not-active generic */ ) {
            if (obj instanceof PDict) {
                PDict dictValue = (PDict) obj;
                if ((PGuards.isBuiltinDict(dictValue))) {
                    DictBuiltins.GetItemNode dictGetItemNodeValue_ = (DictBuiltins.GetItemNode) insert((DictBuiltinsFactory.GetItemNodeFactory.create()));
                    Objects.requireNonNull(dictGetItemNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.dict_getItemNode_ = dictGetItemNodeValue_;
                    state_0 = state_0_ = state_0 | 0b1000 /* add-active dict */;
                    return PyObjectGetItem.doDict((VirtualFrame) frameValue, dictValue, key, dictGetItemNodeValue_);
                }
            }
        }
        {
            // Reached for any obj the narrow cases reject, such as a PList that fails
            // isBuiltinList or any object that is not a PList, PTuple or PDict. It allocates the
            // GenericData holder and adopts it under this node.
            GenericData generic_cacheValue = (GenericData) insert(new GenericData());
            VarHandle.storeStoreFence();
            this.generic_cache = generic_cacheValue;
            // After this, every obj takes the generic path, so these children are no longer
            // reached from the fast path and are dropped.
            this.list_getItemNode_ = null;
            this.tuple_getItemNode_ = null;
            this.dict_getItemNode_ = null;
            // The mask 0xfffffff2 clears 0b1, 0b100 and 0b1000 and keeps 0b10. For example, state
            // 0b101 (list and tuple) becomes 0b101 & 0xfffffff2 = 0b0000, and then | 0b10 gives
            // 0b10.
            state_0 = state_0_ = state_0 & 0xfffffff2 /* remove-active list, tuple, dict */ | 0b10 /* add-active generic */;
            return PyObjectGetItem.doGeneric((VirtualFrame) frameValue, generic_cacheValue, obj, key, INLINED_GENERIC_GET_SLOTS_NODE_, INLINED_GENERIC_GENERIC_NODE_);
        }
    }

    /**
     * Creates a cached node with no active case; its first execute specializes it.
     */
    @NeverDefault
    public static PyObjectGetItem create() {
        return new PyObjectGetItemNodeGen();
    }

    /**
     * Returns the shared Uncached instance, which keeps no state and sends every call down the
     * generic path.
     */
    @NeverDefault
    public static PyObjectGetItem getUncached() {
        return UNCACHED;
    }

    /**
     * Builds a node that stores its state in a host. The target must provide 4 state bits, then
     * references for the list, tuple and dict nodes and the generic cache, in that order, matching
     * the indices read by Inlined.
     */
    @NeverDefault
    public static PyObjectGetItem inline(@RequiredField(bits = 4, value = StateField.class) @RequiredField(type = ListBuiltins.GetItemNode.class, value = ReferenceField.class) @RequiredField(type = TupleBuiltins.GetItemNode.class, value = ReferenceField.class) @RequiredField(type = DictBuiltins.GetItemNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Same decision logic as the cached form, but every read and write goes through StateField and
     * ReferenceField descriptors applied to inliningTarget. The object itself holds only
     * descriptors, and DenyReplace and UnadoptableNode keep it from being adopted into or replaced
     * in the node tree.
     */
    @DenyReplace
    @GeneratedBy(PyObjectGetItem.class)
    private static final class Inlined extends PyObjectGetItem implements UnadoptableNode {

        /**
         * These are descriptors, not values; each get or set takes the host node.
         */
        private final StateField state_0_;
        private final ReferenceField<ListBuiltins.GetItemNode> list_getItemNode_;
        private final ReferenceField<TupleBuiltins.GetItemNode> tuple_getItemNode_;
        private final ReferenceField<DictBuiltins.GetItemNode> dict_getItemNode_;
        private final ReferenceField<PyObjectGetItemNodeGen.GenericData> generic_cache;

        /**
         * Index 0 is the 4-bit state range and indices 1 to 4 are the references, in the order
         * declared on inline(), so the host must lay out its fields in that order.
         */
        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyObjectGetItem.class);
            this.state_0_ = target.getState(0, 4);
            this.list_getItemNode_ = target.getReference(1, ListBuiltins.GetItemNode.class);
            this.tuple_getItemNode_ = target.getReference(2, TupleBuiltins.GetItemNode.class);
            this.dict_getItemNode_ = target.getReference(3, DictBuiltins.GetItemNode.class);
            this.generic_cache = target.getReference(4, PyObjectGetItemNodeGen.GenericData.class);
        }

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object obj, Object key) {
            // The state is read from the host on each call. As in the cached form, 0 means no case
            // is active yet.
            int state_0 = state_0_.get(inliningTarget);
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active list */  && obj instanceof PList) {
                    PList listValue = (PList) obj;
                    ListBuiltins.GetItemNode listGetItemNodeValue_ = this.list_getItemNode_.get(inliningTarget);
                    if (listGetItemNodeValue_ != null) {
                        if ((PGuards.isBuiltinList(listValue))) {
                            return PyObjectGetItem.doList((VirtualFrame) frameValue, listValue, key, listGetItemNodeValue_);
                        }
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active tuple */  && obj instanceof PTuple) {
                    PTuple tupleValue = (PTuple) obj;
                    TupleBuiltins.GetItemNode tupleGetItemNodeValue_ = this.tuple_getItemNode_.get(inliningTarget);
                    if (tupleGetItemNodeValue_ != null) {
                        if ((PGuards.isBuiltinTuple(tupleValue))) {
                            return PyObjectGetItem.doTuple((VirtualFrame) frameValue, tupleValue, key, tupleGetItemNodeValue_);
                        }
                    }
                }
                if ((state_0 & 0b1000) != 0 /* is-active dict */  && obj instanceof PDict) {
                    PDict dictValue = (PDict) obj;
                    DictBuiltins.GetItemNode dictGetItemNodeValue_ = this.dict_getItemNode_.get(inliningTarget);
                    if (dictGetItemNodeValue_ != null) {
                        if ((PGuards.isBuiltinDict(dictValue))) {
                            return PyObjectGetItem.doDict((VirtualFrame) frameValue, dictValue, key, dictGetItemNodeValue_);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active generic */ ) {
                    PyObjectGetItemNodeGen.GenericData generic_cacheValue = this.generic_cache.get(inliningTarget);
                    if (generic_cacheValue != null) {
                        return PyObjectGetItem.doGeneric((VirtualFrame) frameValue, generic_cacheValue, obj, key, PyObjectGetItemNodeGen.INLINED_GENERIC_GET_SLOTS_NODE_, PyObjectGetItemNodeGen.INLINED_GENERIC_GENERIC_NODE_);
                    }
                }
            }
            // The miss handling mirrors the cached execute: it deoptimizes, then specializes
            // against the host's fields.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, obj, key);
        }

        /**
         * Makes the same choices as the cached slow path. The difference is that new children are
         * adopted by inliningTarget and the state is written back through state_0_ after each
         * change.
         */
        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object obj, Object key) {
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b10) == 0 /* is-not-active generic */ ) {
                if (obj instanceof PList) {
                    PList listValue = (PList) obj;
                    if ((PGuards.isBuiltinList(listValue))) {
                        // Children are adopted by inliningTarget because this object is not part
                        // of the node tree itself.
                        ListBuiltins.GetItemNode listGetItemNodeValue_ = (ListBuiltins.GetItemNode) inliningTarget.insert((ListBuiltinsFactory.GetItemNodeFactory.create()));
                        Objects.requireNonNull(listGetItemNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.list_getItemNode_.set(inliningTarget, listGetItemNodeValue_);
                        // The local state is updated first and then written to the host through
                        // the descriptor, which covers only this node's 4-bit range.
                        state_0 |= 0b1 /* add-active list */;
                        state_0_.set(inliningTarget, state_0);
                        return PyObjectGetItem.doList((VirtualFrame) frameValue, listValue, key, listGetItemNodeValue_);
                    }
                }
            }
            if ((state_0 & 0b10) == 0 /* is-not-active generic */ ) {
                if (obj instanceof PTuple) {
                    PTuple tupleValue = (PTuple) obj;
                    if ((PGuards.isBuiltinTuple(tupleValue))) {
                        TupleBuiltins.GetItemNode tupleGetItemNodeValue_ = (TupleBuiltins.GetItemNode) inliningTarget.insert((TupleBuiltinsFactory.GetItemNodeFactory.create()));
                        Objects.requireNonNull(tupleGetItemNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.tuple_getItemNode_.set(inliningTarget, tupleGetItemNodeValue_);
                        state_0 |= 0b100 /* add-active tuple */;
                        state_0_.set(inliningTarget, state_0);
                        return PyObjectGetItem.doTuple((VirtualFrame) frameValue, tupleValue, key, tupleGetItemNodeValue_);
                    }
                }
            }
            if ((state_0 & 0b10) == 0 /* is-not-active generic */ ) {
                if (obj instanceof PDict) {
                    PDict dictValue = (PDict) obj;
                    if ((PGuards.isBuiltinDict(dictValue))) {
                        DictBuiltins.GetItemNode dictGetItemNodeValue_ = (DictBuiltins.GetItemNode) inliningTarget.insert((DictBuiltinsFactory.GetItemNodeFactory.create()));
                        Objects.requireNonNull(dictGetItemNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.dict_getItemNode_.set(inliningTarget, dictGetItemNodeValue_);
                        state_0 |= 0b1000 /* add-active dict */;
                        state_0_.set(inliningTarget, state_0);
                        return PyObjectGetItem.doDict((VirtualFrame) frameValue, dictValue, key, dictGetItemNodeValue_);
                    }
                }
            }
            {
                // Generic case for the inlined form. GenericData is adopted by inliningTarget, and
                // the same static inlined nodes as in the cached form are reused, since they keep
                // their state in GenericData.
                PyObjectGetItemNodeGen.GenericData generic_cacheValue = (PyObjectGetItemNodeGen.GenericData) inliningTarget.insert(new PyObjectGetItemNodeGen.GenericData());
                VarHandle.storeStoreFence();
                this.generic_cache.set(inliningTarget, generic_cacheValue);
                this.list_getItemNode_.set(inliningTarget, null);
                this.tuple_getItemNode_.set(inliningTarget, null);
                this.dict_getItemNode_.set(inliningTarget, null);
                // Same mask as the cached form: for example, 0b1000 (dict only) becomes 0b0000,
                // and then | 0b10 gives 0b10.
                state_0 = state_0 & 0xfffffff2 /* remove-active list, tuple, dict */ | 0b10 /* add-active generic */;
                state_0_.set(inliningTarget, state_0);
                return PyObjectGetItem.doGeneric((VirtualFrame) frameValue, generic_cacheValue, obj, key, PyObjectGetItemNodeGen.INLINED_GENERIC_GET_SLOTS_NODE_, PyObjectGetItemNodeGen.INLINED_GENERIC_GENERIC_NODE_);
            }
        }
    }

    /**
     * Child node that holds the generic case's per-node state. It contains one int state word and
     * the reference fields of two inlined nodes, all reached through the descriptors built from
     * lookup_().
     */
    @GeneratedBy(PyObjectGetItem.class)
    @DenyReplace
    private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0-19 belong to slot lookup and bits 20-23 to PyObjectGetItemGeneric; both nodes
         * write into this one word.
         */
        @CompilationFinal @UnsafeAccessedField private int generic_state_0_;

        /**
         * Three references used by the slot-lookup node; the third is a plain CompilationFinal
         * Object field rather than a child.
         */
        @Child @UnsafeAccessedField private Node generic_getSlotsNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode generic_getSlotsNode__field2_;
        @CompilationFinal @UnsafeAccessedField private Object generic_getSlotsNode__field3_;

        /**
         * Four references used by the inlined PyObjectGetItemGeneric; the ReferenceField indices
         * 1-4 of its target map to these fields in order.
         */
        @Child @UnsafeAccessedField private Node generic_genericNode__field1_;
        @Child @UnsafeAccessedField private Node generic_genericNode__field2_;
        @Child @UnsafeAccessedField private Node generic_genericNode__field3_;
        @Child @UnsafeAccessedField private Node generic_genericNode__field4_;

        GenericData() {
        }

        /**
         * Gives the descriptors private access to this class's fields; the static updaters call it
         * during their initialization.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return java.lang.invoke.MethodHandles.lookup();
        }
    }

    /**
     * Form with no specialization state that dispatches every call straight to the generic case
     * using uncached helper nodes.
     */
    @DenyReplace
    @GeneratedBy(PyObjectGetItem.class)
    private static final class Uncached extends PyObjectGetItem implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object obj, Object key) {
            // Leaves compiled code before running the uncached generic path.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // inliningTarget is passed through as the node argument, so the uncached helpers see
            // the caller's node.
            return PyObjectGetItem.doGeneric((VirtualFrame) frameValue, inliningTarget, obj, key, GetObjectSlotsNodeGen.getUncached(), PyObjectGetItemGenericNodeGen.getUncached());
        }

    }

    /**
     * Holder for the PyObjectGetItemOrNull implementations, which take a TruffleString key; it
     * exposes only getUncached and inline.
     */
    @GeneratedBy(PyObjectGetItem.PyObjectGetItemOrNull.class)
    public static final class PyObjectGetItemOrNullNodeGen {

        /**
         * Per-node state for the fallback case. It holds two int state words and the references
         * for three inlined nodes: slot lookup, PyObjectGetItemGeneric and an error profile.
         */
        @GeneratedBy(PyObjectGetItem.PyObjectGetItemOrNull.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * fallback_state_0_ holds slot lookup in bits 0-19 and the generic node in bits 20-23.
             * The error profile's 17 bits go into fallback_state_1_, because 24 + 17 = 41 bits
             * would not fit in one int.
             */
            @CompilationFinal @UnsafeAccessedField private int fallback_state_0_;
            @CompilationFinal @UnsafeAccessedField private int fallback_state_1_;

            @Child @UnsafeAccessedField private Node fallback_getSlotsNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_getSlotsNode__field2_;
            @CompilationFinal @UnsafeAccessedField private Object fallback_getSlotsNode__field3_;

            @Child @UnsafeAccessedField private Node fallback_genericNode__field1_;
            @Child @UnsafeAccessedField private Node fallback_genericNode__field2_;
            @Child @UnsafeAccessedField private Node fallback_genericNode__field3_;
            @Child @UnsafeAccessedField private Node fallback_genericNode__field4_;

            /**
             * References for the IsBuiltinObjectProfile; the third is an IsSubtypeNode child.
             */
            @Child @UnsafeAccessedField private Node fallback_errorProfile__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_errorProfile__field2_;
            @Child @UnsafeAccessedField private IsSubtypeNode fallback_errorProfile__field3_;

            FallbackData() {
            }

            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return java.lang.invoke.MethodHandles.lookup();
            }
        }

        private static final StateField FALLBACK_PY_OBJECT_GET_ITEM_OR_NULL_FALLBACK_STATE_0_UPDATER =
                        StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        /**
         * Shared inlined nodes for the fallback case. They are laid out as in
         * PyObjectGetItemNodeGen's generic case, but over FallbackData's fields.
         */
        private static final GetObjectSlotsNode INLINED_FALLBACK_GET_SLOTS_NODE_ = GetObjectSlotsNodeGen.inline(
                        InlineTarget.create(GetObjectSlotsNode.class,
                                        FALLBACK_PY_OBJECT_GET_ITEM_OR_NULL_FALLBACK_STATE_0_UPDATER.subUpdater(0, 20),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_getSlotsNode__field1_", Node.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_getSlotsNode__field2_", GetRegisteredClassNode.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_getSlotsNode__field3_", Object.class)));
        private static final PyObjectGetItemGeneric INLINED_FALLBACK_GENERIC_NODE_ = PyObjectGetItemGenericNodeGen.inline(
                        InlineTarget.create(PyObjectGetItemGeneric.class,
                                        FALLBACK_PY_OBJECT_GET_ITEM_OR_NULL_FALLBACK_STATE_0_UPDATER.subUpdater(20, 4),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_genericNode__field1_", Node.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_genericNode__field2_", Node.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_genericNode__field3_", Node.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_genericNode__field4_", Node.class)));
        private static final StateField FALLBACK_PY_OBJECT_GET_ITEM_OR_NULL_FALLBACK_STATE_1_UPDATER =
                        StateField.create(FallbackData.lookup_(), "fallback_state_1_");
        /**
         * Error profile over bits 0-16 of fallback_state_1_. It is passed to doPDictGeneric
         * together with the slot and generic nodes.
         */
        private static final IsBuiltinObjectProfile INLINED_FALLBACK_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(
                        InlineTarget.create(IsBuiltinObjectProfile.class,
                                        FALLBACK_PY_OBJECT_GET_ITEM_OR_NULL_FALLBACK_STATE_1_UPDATER.subUpdater(0, 17),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_errorProfile__field1_", Node.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_errorProfile__field2_", GetRegisteredClassNode.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_errorProfile__field3_", IsSubtypeNode.class)));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Shared instance with no state.
         */
        @NeverDefault
        public static PyObjectGetItemOrNull getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply 6 state bits and five references, in this order: four for the
         * inlined hashing-storage lookup and one for the FallbackData cache.
         */
        @NeverDefault
        public static PyObjectGetItemOrNull inline(@RequiredField(bits = 6, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(
                        type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined PyObjectGetItemOrNull with two cases. A builtin-dict case calls doPDict with a
         * HashingStorageGetItem node, and a fallback case handles every other object.
         */
        @GeneratedBy(PyObjectGetItem.PyObjectGetItemOrNull.class)
        @DenyReplace
        private static final class Inlined extends PyObjectGetItemOrNull implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<Node> pDict_getItem__field1_;
            private final ReferenceField<Node> pDict_getItem__field2_;
            private final ReferenceField<Node> pDict_getItem__field3_;
            private final ReferenceField<Node> pDict_getItem__field4_;

            /**
             * Unlike the cached children elsewhere, this node is built once in the constructor
             * over the host's fields. The pDict case therefore needs no cache object and no
             * insert.
             */
            private final HashingStorageNodes.HashingStorageGetItem pDict_getItem_;

            private final ReferenceField<PyObjectGetItemOrNullNodeGen.FallbackData> fallback_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PyObjectGetItemOrNull.class);
                // Bits 0-1 mark the pDict and fallback cases; bits 2-5 are handed to the hashing
                // node below.
                this.state_0_ = target.getState(0, 6);
                this.pDict_getItem__field1_ = target.getReference(1, Node.class);
                this.pDict_getItem__field2_ = target.getReference(2, Node.class);
                this.pDict_getItem__field3_ = target.getReference(3, Node.class);
                this.pDict_getItem__field4_ = target.getReference(4, Node.class);
                this.fallback_cache = target.getReference(5, PyObjectGetItemOrNullNodeGen.FallbackData.class);
                // The hashing node gets state bits 2-5 through subUpdater(2, 4) and reference
                // indices 1-4, so it shares the host's state word with this node's own two bits.
                this.pDict_getItem_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(
                                InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class,
                                                state_0_.subUpdater(2, 4),
                                                this.pDict_getItem__field1_,
                                                this.pDict_getItem__field2_,
                                                this.pDict_getItem__field3_,
                                                this.pDict_getItem__field4_));
            }

            /**
             * Returns true for any obj that is not a builtin PDict, so fallback never handles what
             * the pDict case accepts, even while pDict is inactive. A builtin dict that arrives
             * when only fallback is active goes back through executeAndSpecialize and adds pDict.
             * The key is not consulted.
             */
            private boolean fallbackGuard_(Node inliningTarget, Object obj, TruffleString key) {
                if (obj instanceof PDict) {
                    PDict dictValue = (PDict) obj;
                    if (PGuards.isBuiltinDict(dictValue)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, Object obj, TruffleString key) {
                int state_0 = state_0_.get(inliningTarget);
                // Only this node's two bits decide whether any case is active; bits 2-5 belong to
                // the hashing node.
                if ((state_0 & 0b11) != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active pDict */  && obj instanceof PDict) {
                        PDict dictValue = (PDict) obj;
                        if ((PGuards.isBuiltinDict(dictValue))) {
                            // Under assertions, checks that the state and the four references are
                            // valid on inliningTarget before the hashing node uses them.
                            assert InlineSupport.validate(inliningTarget, this.state_0_, this.pDict_getItem__field1_, this.pDict_getItem__field2_, this.pDict_getItem__field3_, this.pDict_getItem__field4_);
                            return PyObjectGetItem.PyObjectGetItemOrNull.doPDict(frameValue, inliningTarget, dictValue, key, this.pDict_getItem_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active fallback */ ) {
                        PyObjectGetItemOrNullNodeGen.FallbackData fallback_cacheValue = this.fallback_cache.get(inliningTarget);
                        // Both a non-null cache and the guard must hold. A builtin dict seen here
                        // falls through to re-specialization instead of taking the fallback.
                        if (fallback_cacheValue != null && fallbackGuard_(inliningTarget, obj, key)) {
                            return PyObjectGetItem.PyObjectGetItemOrNull.doPDictGeneric(frameValue, fallback_cacheValue, obj, key, PyObjectGetItemOrNullNodeGen.INLINED_FALLBACK_GET_SLOTS_NODE_,
                                            PyObjectGetItemOrNullNodeGen.INLINED_FALLBACK_GENERIC_NODE_, PyObjectGetItemOrNullNodeGen.INLINED_FALLBACK_ERROR_PROFILE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, obj, key);
            }

            /**
             * Specializes on obj alone: a builtin PDict activates pDict, and anything else
             * activates fallback. Neither case evicts the other, so both bits can be set at once.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object obj, TruffleString key) {
                int state_0 = state_0_.get(inliningTarget);
                if (obj instanceof PDict) {
                    PDict dictValue = (PDict) obj;
                    if ((PGuards.isBuiltinDict(dictValue))) {
                        // No cache is created here, because the hashing node already lives in the
                        // host's fields; setting the bit is enough.
                        state_0 |= 0b1 /* add-active pDict */;
                        state_0_.set(inliningTarget, state_0);
                        assert InlineSupport.validate(inliningTarget, this.state_0_, this.pDict_getItem__field1_, this.pDict_getItem__field2_, this.pDict_getItem__field3_, this.pDict_getItem__field4_);
                        return PyObjectGetItem.PyObjectGetItemOrNull.doPDict(frameValue, inliningTarget, dictValue, key, this.pDict_getItem_);
                    }
                }
                {
                    // Reached for any obj other than a builtin PDict. Since the fast path takes
                    // such objects whenever fallback is active with a cache, this block normally
                    // runs once per host.
                    PyObjectGetItemOrNullNodeGen.FallbackData fallback_cacheValue = (PyObjectGetItemOrNullNodeGen.FallbackData) inliningTarget.insert(new PyObjectGetItemOrNullNodeGen.FallbackData());
                    VarHandle.storeStoreFence();
                    this.fallback_cache.set(inliningTarget, fallback_cacheValue);
                    state_0 |= 0b10 /* add-active fallback */;
                    state_0_.set(inliningTarget, state_0);
                    return PyObjectGetItem.PyObjectGetItemOrNull.doPDictGeneric(frameValue, fallback_cacheValue, obj, key, PyObjectGetItemOrNullNodeGen.INLINED_FALLBACK_GET_SLOTS_NODE_,
                                    PyObjectGetItemOrNullNodeGen.INLINED_FALLBACK_GENERIC_NODE_, PyObjectGetItemOrNullNodeGen.INLINED_FALLBACK_ERROR_PROFILE_);
                }
            }
        }

        /**
         * Uncached form that applies the same builtin-dict test on each call. It then picks either
         * the uncached hashing lookup or the generic path.
         */
        @DenyReplace
        @GeneratedBy(PyObjectGetItem.PyObjectGetItemOrNull.class)
        private static final class Uncached extends PyObjectGetItemOrNull implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, Object obj, TruffleString key) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (obj instanceof PDict) {
                    PDict dictValue = (PDict) obj;
                    if ((PGuards.isBuiltinDict(dictValue))) {
                        return PyObjectGetItem.PyObjectGetItemOrNull.doPDict(frameValue, inliningTarget, dictValue, key, HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached());
                    }
                }
                // Every obj that is not a builtin PDict goes here, with uncached slot, generic and
                // error-profile nodes.
                return PyObjectGetItem.PyObjectGetItemOrNull.doPDictGeneric(frameValue, inliningTarget, obj, key, GetObjectSlotsNodeGen.getUncached(), PyObjectGetItemGenericNodeGen.getUncached(),
                                IsBuiltinObjectProfile.getUncached());
            }
        }
    }

    /**
     * Holder for PyObjectGetItemGeneric, which picks the lookup from the slots passed in. It tries
     * mp_subscript first, then sq_item with an optional non-negative int fast path, and finally a
     * fallback through tryType.
     */
    @GeneratedBy(PyObjectGetItem.PyObjectGetItemGeneric.class)
    public static final class PyObjectGetItemGenericNodeGen {

        /**
         * Per-node state for the fallback case: one state word shared by four inlined nodes, plus
         * a regular CallNode child.
         */
        @GeneratedBy(PyObjectGetItem.PyObjectGetItemGeneric.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int fallback_state_0_;

            @Child @UnsafeAccessedField private Node fallback_isTypeNode__field1_;

            @Child @UnsafeAccessedField private ReadAttributeFromObjectNode fallback_lookupClassGetItem__field1_;
            @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode fallback_lookupClassGetItem__field2_;
            @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node fallback_lookupClassGetItem__field3_;
            @Child @UnsafeAccessedField private Node fallback_lookupClassGetItem__field4_;
            @Child @UnsafeAccessedField private Node fallback_lookupClassGetItem__field5_;
            @Child @UnsafeAccessedField private Node fallback_lookupClassGetItem__field6_;
            @Child @UnsafeAccessedField private Node fallback_lookupClassGetItem__field7_;
            @Child @UnsafeAccessedField private Node fallback_lookupClassGetItem__field8_;
            @Child @UnsafeAccessedField private Node fallback_lookupClassGetItem__field9_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_lookupClassGetItem__field10_;

            /**
             * A plain child, not inlined. It is created with CallNode.create() when the fallback
             * case is installed and is passed to tryType.
             */
            @Child CallNode callClassGetItem_;

            FallbackData() {
            }

            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return java.lang.invoke.MethodHandles.lookup();
            }
        }

        /**
         * State word and six references for the inlined CallSlotBinaryFuncNode used with
         * mp_subscript.
         */
        @GeneratedBy(PyObjectGetItem.PyObjectGetItemGeneric.class)
        @DenyReplace
        private static final class MappingData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int mapping_state_0_;

            @Child @UnsafeAccessedField private Node mapping_callNode__field1_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field2_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field3_;
            @Child @UnsafeAccessedField private CallNode mapping_callNode__field4_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field5_;
            @Child @UnsafeAccessedField private Node mapping_callNode__field6_;

            MappingData() {
            }

            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return java.lang.invoke.MethodHandles.lookup();
            }
        }

        /**
         * The state word is split between IndexForSqSlot (bits 0-18, four references) and the
         * sq_item call node (bits 19-29, six references).
         */
        @GeneratedBy(PyObjectGetItem.PyObjectGetItemGeneric.class)
        @DenyReplace
        private static final class SequenceData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int sequence_state_0_;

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

            SequenceData() {
            }

            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return java.lang.invoke.MethodHandles.lookup();
            }
        }

        /**
         * Same layout as MappingData, but for the CallSlotSizeArgFun that calls sq_item with an
         * int index.
         */
        @GeneratedBy(PyObjectGetItem.PyObjectGetItemGeneric.class)
        @DenyReplace
        private static final class SequenceFastPathData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int sequenceFastPath_state_0_;

            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field1_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field2_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field3_;
            @Child @UnsafeAccessedField private CallNode sequenceFastPath_callSqItem__field4_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field5_;
            @Child @UnsafeAccessedField private Node sequenceFastPath_callSqItem__field6_;

            SequenceFastPathData() {
            }

            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return java.lang.invoke.MethodHandles.lookup();
            }
        }

        private static final StateField MAPPING_PY_OBJECT_GET_ITEM_GENERIC_MAPPING_STATE_0_UPDATER =
                        StateField.create(MappingData.lookup_(), "mapping_state_0_");
        /**
         * Mapping call node over bits 0-10 of mapping_state_0_.
         */
        private static final CallSlotBinaryFuncNode INLINED_MAPPING_CALL_NODE_ = CallSlotBinaryFuncNodeGen.inline(
                        InlineTarget.create(CallSlotBinaryFuncNode.class,
                                        MAPPING_PY_OBJECT_GET_ITEM_GENERIC_MAPPING_STATE_0_UPDATER.subUpdater(0, 11),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field1_", Node.class),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field2_", Node.class),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field3_", Node.class),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field4_", CallNode.class),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field5_", Node.class),
                                        ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field6_", Node.class)));
        private static final StateField SEQUENCE_FAST_PATH_PY_OBJECT_GET_ITEM_GENERIC_SEQUENCE_FAST_PATH_STATE_0_UPDATER =
                        StateField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_state_0_");
        /**
         * Fast-path sq_item call node over bits 0-10 of sequenceFastPath_state_0_. It is a
         * different instance from the sequence case's call node, so the two keep separate state.
         */
        private static final CallSlotSizeArgFun INLINED_SEQUENCE_FAST_PATH_CALL_SQ_ITEM_ = CallSlotSizeArgFunNodeGen.inline(
                        InlineTarget.create(CallSlotSizeArgFun.class,
                                        SEQUENCE_FAST_PATH_PY_OBJECT_GET_ITEM_GENERIC_SEQUENCE_FAST_PATH_STATE_0_UPDATER.subUpdater(0, 11),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field1_", Node.class),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field2_", Node.class),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field3_", Node.class),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field4_", CallNode.class),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field5_", Node.class),
                                        ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field6_", Node.class)));
        private static final StateField SEQUENCE_PY_OBJECT_GET_ITEM_GENERIC_SEQUENCE_STATE_0_UPDATER =
                        StateField.create(SequenceData.lookup_(), "sequence_state_0_");
        /**
         * Index conversion for the general sequence case, over bits 0-18. The sq_item call node
         * below starts at bit 19, so the two ranges, 19 and 11 bits wide, fill bits 0-29 without
         * overlap.
         */
        private static final IndexForSqSlot INLINED_SEQUENCE_INDEX_FOR_SQ_SLOT_ = PySequenceGetItemNodeGen.IndexForSqSlotNodeGen.inline(
                        InlineTarget.create(IndexForSqSlot.class,
                                        SEQUENCE_PY_OBJECT_GET_ITEM_GENERIC_SEQUENCE_STATE_0_UPDATER.subUpdater(0, 19),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_indexForSqSlot__field1_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_indexForSqSlot__field2_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_indexForSqSlot__field3_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_indexForSqSlot__field4_", Node.class)));
        private static final CallSlotSizeArgFun INLINED_SEQUENCE_CALL_SQ_ITEM_ = CallSlotSizeArgFunNodeGen.inline(
                        InlineTarget.create(CallSlotSizeArgFun.class,
                                        SEQUENCE_PY_OBJECT_GET_ITEM_GENERIC_SEQUENCE_STATE_0_UPDATER.subUpdater(19, 11),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field1_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field2_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field3_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field4_", CallNode.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field5_", Node.class),
                                        ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field6_", Node.class)));
        private static final StateField FALLBACK_PY_OBJECT_GET_ITEM_GENERIC_FALLBACK_STATE_0_UPDATER =
                        StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        /**
         * The fallback helpers share fallback_state_0_: IsTypeNode uses bits 0-4, the lookup bits
         * 5-21, the builtin-class profile bits 22-26 and the raise node bit 27. The last two need
         * no references.
         */
        private static final IsTypeNode INLINED_FALLBACK_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(
                        InlineTarget.create(IsTypeNode.class,
                                        FALLBACK_PY_OBJECT_GET_ITEM_GENERIC_FALLBACK_STATE_0_UPDATER.subUpdater(0, 5),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_isTypeNode__field1_", Node.class)));
        /**
         * Attribute lookup with ten references, passed to tryType for the class-level item lookup.
         */
        private static final PyObjectLookupAttr INLINED_FALLBACK_LOOKUP_CLASS_GET_ITEM_ = PyObjectLookupAttrNodeGen.inline(
                        InlineTarget.create(PyObjectLookupAttr.class,
                                        FALLBACK_PY_OBJECT_GET_ITEM_GENERIC_FALLBACK_STATE_0_UPDATER.subUpdater(5, 17),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClassGetItem__field1_", ReadAttributeFromObjectNode.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClassGetItem__field2_", TruffleString.CodePointLengthNode.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClassGetItem__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClassGetItem__field4_", Node.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClassGetItem__field5_", Node.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClassGetItem__field6_", Node.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClassGetItem__field7_", Node.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClassGetItem__field8_", Node.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClassGetItem__field9_", Node.class),
                                        ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClassGetItem__field10_", GetRegisteredClassNode.class)));
        private static final IsBuiltinClassExactProfile INLINED_FALLBACK_IS_BUILTIN_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(
                        InlineTarget.create(IsBuiltinClassExactProfile.class,
                                        FALLBACK_PY_OBJECT_GET_ITEM_GENERIC_FALLBACK_STATE_0_UPDATER.subUpdater(22, 5)));
        private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(
                        InlineTarget.create(PRaiseNode.class,
                                        FALLBACK_PY_OBJECT_GET_ITEM_GENERIC_FALLBACK_STATE_0_UPDATER.subUpdater(27, 1)));

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PyObjectGetItemGeneric getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide 4 state bits and four references, for the mapping, fast-path,
         * sequence and fallback caches in that order.
         */
        @NeverDefault
        public static PyObjectGetItemGeneric inline(@RequiredField(bits = 4, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(
                        type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined PyObjectGetItemGeneric with bits 0b1 mapping, 0b10 sequenceFastPath, 0b100
         * sequence and 0b1000 fallback. Each case keeps its helpers in its own data node, created
         * on first use and adopted by inliningTarget.
         */
        @GeneratedBy(PyObjectGetItem.PyObjectGetItemGeneric.class)
        @DenyReplace
        private static final class Inlined extends PyObjectGetItemGeneric implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<PyObjectGetItemGenericNodeGen.MappingData> mapping_cache;
            private final ReferenceField<PyObjectGetItemGenericNodeGen.SequenceFastPathData> sequenceFastPath_cache;
            private final ReferenceField<PyObjectGetItemGenericNodeGen.SequenceData> sequence_cache;
            private final ReferenceField<PyObjectGetItemGenericNodeGen.FallbackData> fallback_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PyObjectGetItemGeneric.class);
                this.state_0_ = target.getState(0, 4);
                this.mapping_cache = target.getReference(1, PyObjectGetItemGenericNodeGen.MappingData.class);
                this.sequenceFastPath_cache = target.getReference(2, PyObjectGetItemGenericNodeGen.SequenceFastPathData.class);
                this.sequence_cache = target.getReference(3, PyObjectGetItemGenericNodeGen.SequenceData.class);
                this.fallback_cache = target.getReference(4, PyObjectGetItemGenericNodeGen.FallbackData.class);
            }

            /**
             * Lets an object use fallback only if no inactive case would accept it. Example: with
             * only fallback active (0b1000), an object with a non-null mp_subscript fails this
             * guard. executeAndSpecialize then adds mapping, giving 0b1001.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object obj, TpSlots slots, Object key) {
                // When mapping is active, execute has already returned for every non-null
                // mp_subscript, so no check is needed here.
                if ((state_0 & 0b1) == 0 /* is-not-active mapping */ ) {
                    if (slots.mp_subscript() != null) {
                        return false;
                    }
                }
                // The fast-path bit is not consulted. A sequence object that an active fast path
                // does not serve, such as one with key -1, fails here and makes
                // executeAndSpecialize install sequence.
                if ((state_0 & 0b100) == 0 /* is-not-active sequence */ ) {
                    if (slots.mp_subscript() == null && slots.sq_item() != null) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Object execute(Frame frameValue, Node inliningTarget, Object obj, TpSlots slots, Object key) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0 /* is-active */) {
                    // Mapping is tried first, so an object with both mp_subscript and sq_item
                    // always uses mapping.
                    if ((state_0 & 0b1) != 0 /* is-active mapping */ ) {
                        PyObjectGetItemGenericNodeGen.MappingData mapping_cacheValue = this.mapping_cache.get(inliningTarget);
                        if (mapping_cacheValue != null) {
                            if ((slots.mp_subscript() != null)) {
                                return PyObjectGetItem.PyObjectGetItemGeneric.doMapping((VirtualFrame) frameValue, mapping_cacheValue, obj, slots, key, PyObjectGetItemGenericNodeGen.INLINED_MAPPING_CALL_NODE_);
                            }
                        }
                    }
                    // The fast path needs a boxed Integer key that is non-negative. For example,
                    // key 3 qualifies, while -1 or a Long does not and falls to the sequence case.
                    if ((state_0 & 0b10) != 0 /* is-active sequenceFastPath */  && key instanceof Integer) {
                        int indexValue = (int) (Integer) key;
                        PyObjectGetItemGenericNodeGen.SequenceFastPathData sequenceFastPath_cacheValue = this.sequenceFastPath_cache.get(inliningTarget);
                        if (sequenceFastPath_cacheValue != null) {
                            if ((slots.mp_subscript() == null && slots.sq_item() != null && indexValue >= 0)) {
                                return PyObjectGetItem.PyObjectGetItemGeneric.doSequenceFastPath((VirtualFrame) frameValue, sequenceFastPath_cacheValue, obj, slots, indexValue, PyObjectGetItemGenericNodeGen.INLINED_SEQUENCE_FAST_PATH_CALL_SQ_ITEM_);
                            }
                        }
                    }
                    // A single combined test skips both the sequence and fallback checks when
                    // neither bit is set.
                    if ((state_0 & 0b1100) != 0 /* is-active sequence || fallback */ ) {
                        if ((state_0 & 0b100) != 0 /* is-active sequence */ ) {
                            PyObjectGetItemGenericNodeGen.SequenceData sequence_cacheValue = this.sequence_cache.get(inliningTarget);
                            if (sequence_cacheValue != null) {
                                // Accepts any key, including the negative ints the fast path
                                // rejects.
                                if ((slots.mp_subscript() == null && slots.sq_item() != null)) {
                                    return PyObjectGetItem.PyObjectGetItemGeneric.doSequence((VirtualFrame) frameValue, sequence_cacheValue, obj, slots, key, PyObjectGetItemGenericNodeGen.INLINED_SEQUENCE_INDEX_FOR_SQ_SLOT_,
                                                    PyObjectGetItemGenericNodeGen.INLINED_SEQUENCE_CALL_SQ_ITEM_);
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active fallback */ ) {
                            PyObjectGetItemGenericNodeGen.FallbackData fallback_cacheValue = this.fallback_cache.get(inliningTarget);
                            if (fallback_cacheValue != null) {
                                // Besides the static inlined helpers, tryType receives the
                                // CallNode child held in the fallback cache.
                                if (fallbackGuard_(state_0, inliningTarget, obj, slots, key)) {
                                    return PyObjectGetItem.PyObjectGetItemGeneric.tryType((VirtualFrame) frameValue, fallback_cacheValue, obj, slots, key, PyObjectGetItemGenericNodeGen.INLINED_FALLBACK_IS_TYPE_NODE_,
                                                    PyObjectGetItemGenericNodeGen.INLINED_FALLBACK_LOOKUP_CLASS_GET_ITEM_, PyObjectGetItemGenericNodeGen.INLINED_FALLBACK_IS_BUILTIN_CLASS_PROFILE_,
                                                    fallback_cacheValue.callClassGetItem_, PyObjectGetItemGenericNodeGen.INLINED_FALLBACK_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, obj, slots, key);
            }

            /**
             * Slow path: mapping is chosen whenever mp_subscript is set. Otherwise a non-negative
             * Integer key with sq_item picks the fast path, unless sequence is already active.
             * Other sq_item objects pick sequence, and everything else picks fallback.
             */
            private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object obj, TpSlots slots, Object key) {
                int state_0 = state_0_.get(inliningTarget);
                if (slots.mp_subscript() != null) {
                    PyObjectGetItemGenericNodeGen.MappingData mapping_cacheValue = (PyObjectGetItemGenericNodeGen.MappingData) inliningTarget.insert(new PyObjectGetItemGenericNodeGen.MappingData());
                    VarHandle.storeStoreFence();
                    this.mapping_cache.set(inliningTarget, mapping_cacheValue);
                    state_0 |= 0b1 /* add-active mapping */;
                    state_0_.set(inliningTarget, state_0);
                    return PyObjectGetItem.PyObjectGetItemGeneric.doMapping((VirtualFrame) frameValue, mapping_cacheValue, obj, slots, key, PyObjectGetItemGenericNodeGen.INLINED_MAPPING_CALL_NODE_);
                }
                // Once sequence is active the fast path is never installed again, since sequence
                // accepts the same inputs.
                if ((state_0 & 0b100) == 0 /* is-not-active sequence */ ) {
                    if (key instanceof Integer) {
                        int indexValue = (int) (Integer) key;
                        // Example: slots without mp_subscript but with sq_item, and key 0, install
                        // the fast path and set bit 0b10.
                        if (slots.mp_subscript() == null && slots.sq_item() != null && indexValue >= 0) {
                            PyObjectGetItemGenericNodeGen.SequenceFastPathData sequenceFastPath_cacheValue = (PyObjectGetItemGenericNodeGen.SequenceFastPathData) inliningTarget.insert(new PyObjectGetItemGenericNodeGen.SequenceFastPathData());
                            VarHandle.storeStoreFence();
                            this.sequenceFastPath_cache.set(inliningTarget, sequenceFastPath_cacheValue);
                            state_0 |= 0b10 /* add-active sequenceFastPath */;
                            state_0_.set(inliningTarget, state_0);
                            return PyObjectGetItem.PyObjectGetItemGeneric.doSequenceFastPath((VirtualFrame) frameValue, sequenceFastPath_cacheValue, obj, slots, indexValue, PyObjectGetItemGenericNodeGen.INLINED_SEQUENCE_FAST_PATH_CALL_SQ_ITEM_);
                        }
                    }
                }
                // Reached for sq_item objects whose key is not a non-negative Integer, or for any
                // sq_item object once sequence is active.
                if (slots.mp_subscript() == null && slots.sq_item() != null) {
                    PyObjectGetItemGenericNodeGen.SequenceData sequence_cacheValue = (PyObjectGetItemGenericNodeGen.SequenceData) inliningTarget.insert(new PyObjectGetItemGenericNodeGen.SequenceData());
                    VarHandle.storeStoreFence();
                    this.sequence_cache.set(inliningTarget, sequence_cacheValue);
                    // Evicts the fast path by dropping its cache and clearing its bit. For
                    // example, state 0b11 (mapping and fast path) becomes 0b11 & 0xfffffffd = 0b1,
                    // and then | 0b100 gives 0b101.
                    this.sequenceFastPath_cache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffd /* remove-active sequenceFastPath */ | 0b100 /* add-active sequence */;
                    state_0_.set(inliningTarget, state_0);
                    return PyObjectGetItem.PyObjectGetItemGeneric.doSequence((VirtualFrame) frameValue, sequence_cacheValue, obj, slots, key, PyObjectGetItemGenericNodeGen.INLINED_SEQUENCE_INDEX_FOR_SQ_SLOT_,
                                    PyObjectGetItemGenericNodeGen.INLINED_SEQUENCE_CALL_SQ_ITEM_);
                }
                {
                    // Objects whose slots have neither mp_subscript nor sq_item end here and go to
                    // tryType. The CallNode child is created and adopted by the new cache before
                    // the cache is published.
                    PyObjectGetItemGenericNodeGen.FallbackData fallback_cacheValue = (PyObjectGetItemGenericNodeGen.FallbackData) inliningTarget.insert(new PyObjectGetItemGenericNodeGen.FallbackData());
                    {
                        // Adopted by fallback_cacheValue rather than by inliningTarget, since it
                        // is a field of the cache node.
                        CallNode callClassGetItem__ = (CallNode) fallback_cacheValue.insert((CallNode.create()));
                        Objects.requireNonNull(callClassGetItem__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        fallback_cacheValue.callClassGetItem_ = callClassGetItem__;
                    }
                    // Makes the CallNode store into the cache visible before the cache reference
                    // and the bit are.
                    VarHandle.storeStoreFence();
                    this.fallback_cache.set(inliningTarget, fallback_cacheValue);
                    state_0 |= 0b1000 /* add-active fallback */;
                    state_0_.set(inliningTarget, state_0);
                    return PyObjectGetItem.PyObjectGetItemGeneric.tryType((VirtualFrame) frameValue, fallback_cacheValue, obj, slots, key, PyObjectGetItemGenericNodeGen.INLINED_FALLBACK_IS_TYPE_NODE_,
                                    PyObjectGetItemGenericNodeGen.INLINED_FALLBACK_LOOKUP_CLASS_GET_ITEM_, PyObjectGetItemGenericNodeGen.INLINED_FALLBACK_IS_BUILTIN_CLASS_PROFILE_,
                                    fallback_cacheValue.callClassGetItem_, PyObjectGetItemGenericNodeGen.INLINED_FALLBACK_RAISE_NODE_);
                }
            }
        }

        /**
         * Uncached form that evaluates the same guards in the same order as executeAndSpecialize
         * on each call. With no state, the fast path is always eligible for non-negative Integer
         * keys.
         */
        @DenyReplace
        @GeneratedBy(PyObjectGetItem.PyObjectGetItemGeneric.class)
        private static final class Uncached extends PyObjectGetItemGeneric implements UnadoptableNode {

            @Override
            public Object execute(Frame frameValue, Node inliningTarget, Object obj, TpSlots slots, Object key) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slots.mp_subscript() != null) {
                    return PyObjectGetItem.PyObjectGetItemGeneric.doMapping((VirtualFrame) frameValue, inliningTarget, obj, slots, key, CallSlotBinaryFuncNodeGen.getUncached());
                }
                if (key instanceof Integer) {
                    int indexValue = (int) (Integer) key;
                    if (slots.mp_subscript() == null && slots.sq_item() != null && indexValue >= 0) {
                        return PyObjectGetItem.PyObjectGetItemGeneric.doSequenceFastPath((VirtualFrame) frameValue, inliningTarget, obj, slots, indexValue, CallSlotSizeArgFunNodeGen.getUncached());
                    }
                }
                // Handles a negative Integer or a non-Integer key on an object that has sq_item
                // but no mp_subscript.
                if (slots.mp_subscript() == null && slots.sq_item() != null) {
                    return PyObjectGetItem.PyObjectGetItemGeneric.doSequence((VirtualFrame) frameValue, inliningTarget, obj, slots, key, PySequenceGetItemNodeGen.IndexForSqSlotNodeGen.getUncached(),
                                    CallSlotSizeArgFunNodeGen.getUncached());
                }
                // Remaining objects, with neither slot usable, go to tryType with uncached
                // helpers.
                return PyObjectGetItem.PyObjectGetItemGeneric.tryType((VirtualFrame) frameValue, inliningTarget, obj, slots, key, TypeNodesFactory.IsTypeNodeGen.getUncached(), PyObjectLookupAttr.getUncached(),
                                IsBuiltinClassExactProfile.getUncached(), CallNode.getUncached(), PRaiseNode.getUncached());
            }
        }
    }

}
