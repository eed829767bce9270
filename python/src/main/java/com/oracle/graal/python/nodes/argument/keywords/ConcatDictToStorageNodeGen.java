/*
 * Routes a HashingStorage and another object to one of three static ConcatDictToStorageNode
 * methods, which return the resulting HashingStorage: doBuiltinDictEmptyDest for an EmptyStorage
 * destination and a PDict passing the hasBuiltinDictIter guard, doBuiltinDict for any destination
 * and such a PDict, and doMapping for any object accepted by isFallback. The execute method tests
 * the active-case bits in state0 and calls the first case whose guard holds. When no active case
 * applies, it drops to the interpreter and calls executeAndSpecialize, which turns on a case and
 * runs it. Helper nodes are inlined: their profiling state sits in bit ranges of int fields, and
 * their children sit in reference fields on this node or on the lazily created BuiltinDictData and
 * MappingData holders. The Uncached variant checks the same guards in the same order on every
 * call, with shared helper instances.
 */
package com.oracle.graal.python.nodes.argument.keywords;

import com.oracle.graal.python.builtins.objects.common.EmptyStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.builtins.ListNodesFactory;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;

/**
 * Cached node for one call site: each create() returns a fresh instance whose state0 starts at
 * zero. Its first execution therefore always goes through executeAndSpecialize.
 */
@GeneratedBy(ConcatDictToStorageNode.class)
public final class ConcatDictToStorageNodeGen extends ConcatDictToStorageNode {

    /**
     * Handle to state1, which holds no case flags. It only packs the profiling bits of the
     * empty-destination guard helpers: bits 0–2 for the class lookup and bits 3–10 for the slot
     * lookup.
     */
    private static final InlineSupport.StateField STATE_1_ConcatDictToStorageNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state1");
    /**
     * Class lookup used by the empty-destination guard and passed on to doBuiltinDictEmptyDest.
     * Its state lives in state1 bits 0–2 plus two reference fields on this node, so calls must use
     * this node as the inlining target.
     */
    private static final GetClassNode.GetPythonObjectClassNode INLINED_BUILTIN_DICT_EMPTY_DEST_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, new InlineSupport.InlinableField[]{STATE_1_ConcatDictToStorageNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinDictEmptyDest_getClassNode__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinDictEmptyDest_getClassNode__field2_", com.oracle.truffle.api.nodes.Node.class)}));
    /**
     * Slot lookup for the same guard, with state in state1 bits 3–10 and one reference field on
     * this node. The class lookup and the slot lookup therefore share the state1 word without
     * overlapping.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_BUILTIN_DICT_EMPTY_DEST_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, new InlineSupport.InlinableField[]{STATE_1_ConcatDictToStorageNode_UPDATER.subUpdater(3, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinDictEmptyDest_getSlots__field1_", Object.class)}));
    /**
     * Handle to state0. Bits 0, 1 and 2 flag the empty-destination, builtin-dict and mapping
     * cases; bits 3–10 belong to the inlined copy helper. Every case test masks with 0b111 or
     * less, so copy-helper bits never count as an active case. For example, a value of 0b1001 has
     * 0b1001 & 0b111 = 0b001, which means only the empty-destination case is active.
     */
    private static final InlineSupport.StateField STATE_0_ConcatDictToStorageNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state0");
    /**
     * Storage copy helper passed only to doBuiltinDictEmptyDest. It takes state0 bits 3–10, above
     * the three case flags, which is why those flags must stay in bits 0–2.
     */
    private static final HashingStorageNodes.HashingStorageCopy INLINED_BUILTIN_DICT_EMPTY_DEST_COPY_NODE_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class, new InlineSupport.InlinableField[]{STATE_0_ConcatDictToStorageNode_UPDATER.subUpdater(3, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinDictEmptyDest_copyNode__field1_", com.oracle.truffle.api.object.DynamicObject.CopyPropertiesNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinDictEmptyDest_copyNode__field2_", com.oracle.truffle.api.nodes.Node.class)}));
    /**
     * Handle to builtinDict_state_0_ on the BuiltinDictData holder. It uses that class's lookup_
     * because the field is private there. Layout: class lookup 0–2, slots 3–10, storage get-item
     * 11–14, storage set-item 15–21, iterator 22–26, iterator key 27–31. All 32 bits are taken, so
     * the remaining helpers spill into builtinDict_state_1_.
     */
    private static final InlineSupport.StateField BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER = InlineSupport.StateField.create(BuiltinDictData.lookup_(), "builtinDict_state_0_");
    /**
     * Guard and argument helpers for doBuiltinDict live on the holder, not on this node. Every
     * call for this case must pass the BuiltinDictData instance as the inlining target, or these
     * handles would address fields the object lacks.
     */
    private static final GetClassNode.GetPythonObjectClassNode INLINED_BUILTIN_DICT_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, new InlineSupport.InlinableField[]{BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_getClassNode__field1_", Object.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_getClassNode__field2_", com.oracle.truffle.api.nodes.Node.class)}));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_BUILTIN_DICT_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, new InlineSupport.InlinableField[]{BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(3, 8), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_getSlots__field1_", Object.class)}));
    private static final HashingStorageNodes.HashingStorageGetItem INLINED_BUILTIN_DICT_RESULT_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, new InlineSupport.InlinableField[]{BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(11, 4), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_resultGetItem__field1_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_resultGetItem__field2_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_resultGetItem__field3_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_resultGetItem__field4_", com.oracle.truffle.api.nodes.Node.class)}));
    private static final HashingStorageNodes.HashingStorageSetItem INLINED_BUILTIN_DICT_RESULT_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, new InlineSupport.InlinableField[]{BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(15, 7), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field1_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field2_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field3_", com.oracle.truffle.api.object.DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field4_", com.oracle.truffle.api.object.DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field5_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field6_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field7_", com.oracle.truffle.api.nodes.Node.class)}));
    private static final HashingStorageNodes.HashingStorageGetIterator INLINED_BUILTIN_DICT_GET_ITERATOR_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, new InlineSupport.InlinableField[]{BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(22, 5), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_getIterator__field1_", com.oracle.truffle.api.object.DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_getIterator__field2_", com.oracle.truffle.api.interop.InteropLibrary.class)}));
    /**
     * Second state word of the holder. Layout: iterator next 0–8, iterator value 9–13, string cast
     * 14–23, same-key branch profile 24.
     */
    private static final InlineSupport.StateField BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_1_UPDATER = InlineSupport.StateField.create(BuiltinDictData.lookup_(), "builtinDict_state_1_");
    private static final HashingStorageNodes.HashingStorageIteratorNext INLINED_BUILTIN_DICT_ITER_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, new InlineSupport.InlinableField[]{BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_1_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_iterNext__field1_", com.oracle.truffle.api.object.DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_iterNext__field2_", com.oracle.truffle.api.interop.InteropLibrary.class)}));
    private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_BUILTIN_DICT_ITER_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, new InlineSupport.InlinableField[]{BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(27, 5), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_iterKey__field1_", com.oracle.truffle.api.nodes.Node.class)}));
    private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_BUILTIN_DICT_ITER_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, new InlineSupport.InlinableField[]{BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_1_UPDATER.subUpdater(9, 5), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_iterValue__field1_", com.oracle.truffle.api.nodes.Node.class)}));
    /**
     * The loop profile keeps its counts in a dedicated long and int field of the holder instead of
     * in packed state bits.
     */
    private static final InlinedLoopConditionProfile INLINED_BUILTIN_DICT_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, new InlineSupport.InlinableField[]{InlineSupport.LongField.create(BuiltinDictData.lookup_(), "builtinDict_loopProfile__field0_"), InlineSupport.IntField.create(BuiltinDictData.lookup_(), "builtinDict_loopProfile__field1_")}));
    private static final StringNodes.CastToTruffleStringChecked0Node INLINED_BUILTIN_DICT_CAST_TO_STRING_NODE_ = StringNodesFactory.CastToTruffleStringChecked0NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked0Node.class, new InlineSupport.InlinableField[]{BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_1_UPDATER.subUpdater(14, 10), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_castToStringNode__field1_", com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_castToStringNode__field2_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_castToStringNode__field3_", com.oracle.truffle.api.nodes.Node.class)}));
    private static final InlinedBranchProfile INLINED_BUILTIN_DICT_SAME_KEY_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_1_UPDATER.subUpdater(24, 1)}));
    /**
     * Handle to mapping_state_0_ on MappingData. Layout: class lookup 0–2, slots 3–10, same-key
     * profile 11, string cast 12–21, callKeys helper 22–30.
     */
    private static final InlineSupport.StateField MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER = InlineSupport.StateField.create(MappingData.lookup_(), "mapping_state_0_");
    private static final GetClassNode.GetPythonObjectClassNode INLINED_MAPPING_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, new InlineSupport.InlinableField[]{MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_getClassNode__field1_", Object.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_getClassNode__field2_", com.oracle.truffle.api.nodes.Node.class)}));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_MAPPING_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, new InlineSupport.InlinableField[]{MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER.subUpdater(3, 8), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_getSlots__field1_", Object.class)}));
    private static final InlinedBranchProfile INLINED_MAPPING_SAME_KEY_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER.subUpdater(11, 1)}));
    private static final StringNodes.CastToTruffleStringChecked0Node INLINED_MAPPING_CAST_TO_STRING_NODE_ = StringNodesFactory.CastToTruffleStringChecked0NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked0Node.class, new InlineSupport.InlinableField[]{MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER.subUpdater(12, 10), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_castToStringNode__field1_", com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_castToStringNode__field2_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_castToStringNode__field3_", com.oracle.truffle.api.nodes.Node.class)}));
    /**
     * Method-call helper for doMapping. Beyond its nine bits of state it needs nine reference
     * fields, four of them typed as the unary to quaternary special-method call nodes.
     */
    private static final PyObjectCallMethodObjArgs INLINED_MAPPING_CALL_KEYS_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER.subUpdater(22, 9), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callKeys__field1_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callKeys__field2_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callKeys__field3_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callKeys__field4_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callKeys__field5_", com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callKeys__field6_", com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callKeys__field7_", com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callKeys__field8_", com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callKeys__field9_", com.oracle.truffle.api.nodes.Node.class)}));
    /**
     * Second mapping state word. Layout: error profile 0–16, FastConstructListNode 17–18, storage
     * get-item 19–22, storage set-item 23–29.
     */
    private static final InlineSupport.StateField MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_1_UPDATER = InlineSupport.StateField.create(MappingData.lookup_(), "mapping_state_1_");
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_MAPPING_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_errorProfile__field1_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_errorProfile__field2_", com.oracle.graal.python.nodes.object.GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_errorProfile__field3_", com.oracle.graal.python.nodes.classes.IsSubtypeNode.class)}));
    private static final ListNodes.FastConstructListNode INLINED_MAPPING_AS_LIST_ = ListNodesFactory.FastConstructListNodeGen.inline(InlineSupport.InlineTarget.create(ListNodes.FastConstructListNode.class, new InlineSupport.InlinableField[]{MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_1_UPDATER.subUpdater(17, 2), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_asList__field1_", com.oracle.graal.python.nodes.builtins.ListNodes.ConstructListNode.class)}));
    private static final HashingStorageNodes.HashingStorageGetItem INLINED_MAPPING_RESULT_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, new InlineSupport.InlinableField[]{MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_1_UPDATER.subUpdater(19, 4), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_resultGetItem__field1_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_resultGetItem__field2_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_resultGetItem__field3_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_resultGetItem__field4_", com.oracle.truffle.api.nodes.Node.class)}));
    private static final HashingStorageNodes.HashingStorageSetItem INLINED_MAPPING_RESULT_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, new InlineSupport.InlinableField[]{MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_1_UPDATER.subUpdater(23, 7), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_resultSetItem__field1_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_resultSetItem__field2_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_resultSetItem__field3_", com.oracle.truffle.api.object.DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_resultSetItem__field4_", com.oracle.truffle.api.object.DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_resultSetItem__field5_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_resultSetItem__field6_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_resultSetItem__field7_", com.oracle.truffle.api.nodes.Node.class)}));
    /**
     * Third mapping state word. Layout: sequence scalar get-item 0–9, generic PyObjectGetItem
     * 10–13. This word was needed because the first two could not hold all the mapping helpers.
     */
    private static final InlineSupport.StateField MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_2_UPDATER = InlineSupport.StateField.create(MappingData.lookup_(), "mapping_state_2_");
    private static final SequenceStorageNodes.GetItemScalarNode INLINED_MAPPING_SEQUENCE_GET_ITEM_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, new InlineSupport.InlinableField[]{MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_2_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_sequenceGetItem__field1_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_sequenceGetItem__field2_", com.oracle.truffle.api.nodes.Node.class)}));
    private static final InlinedLoopConditionProfile INLINED_MAPPING_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, new InlineSupport.InlinableField[]{InlineSupport.LongField.create(MappingData.lookup_(), "mapping_loopProfile__field0_"), InlineSupport.IntField.create(MappingData.lookup_(), "mapping_loopProfile__field1_")}));
    private static final PyObjectGetItem INLINED_MAPPING_GET_ITEM_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, new InlineSupport.InlinableField[]{MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_2_UPDATER.subUpdater(10, 4), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_getItem__field1_", com.oracle.graal.python.builtins.objects.list.ListBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_getItem__field2_", com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_getItem__field3_", com.oracle.graal.python.builtins.objects.dict.DictBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_getItem__field4_", com.oracle.truffle.api.nodes.Node.class)}));
    /**
     * Atomic access to builtinDict_cache. executeAndSpecialize uses it for a volatile read and a
     * compareAndSet, so only one BuiltinDictData instance wins when several threads specialize at
     * once.
     */
    static final InlineSupport.ReferenceField<BuiltinDictData> BUILTIN_DICT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinDict_cache", BuiltinDictData.class);
    /**
     * Atomic access to mapping_cache, used exactly like the builtin-dict updater but for the
     * MappingData holder.
     */
    static final InlineSupport.ReferenceField<MappingData> MAPPING_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mapping_cache", MappingData.class);
    /**
     * Single shared instance returned by getUncached. It keeps no per-call-site state, so one
     * instance serves every caller.
     */
    private static final Uncached UNCACHED = new Uncached();
    /**
     * Case flags plus copy-helper bits. CompilationFinal lets compiled code treat the value as a
     * constant, so any write must go with invalidation of that code. execute does this through
     * transferToInterpreterAndInvalidate before specializing.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state0;
    /**
     * Profiling bits of the empty-destination guard helpers only; see the layout at
     * STATE_1_ConcatDictToStorageNode_UPDATER.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state1;
    /**
     * Reference fields owned by the inlined empty-destination helpers. They are read and written
     * only through the InlineSupport handles above, never directly in this class.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object builtinDictEmptyDest_getClassNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDictEmptyDest_getClassNode__field2_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object builtinDictEmptyDest_getSlots__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode builtinDictEmptyDest_copyNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDictEmptyDest_copyNode__field2_;
    /**
     * Holder for the builtin-dict case, null until executeAndSpecialize first accepts a PDict
     * there. That method publishes a holder only when it read null, so once set the field keeps
     * the same instance.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinDictData builtinDict_cache;
    /**
     * Holder for the mapping case, null until the first isFallback match in executeAndSpecialize.
     * Like builtinDict_cache, it is published once by compareAndSet from null.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private MappingData mapping_cache;

    /**
     * Private so that cached instances come only from create().
     */
    private ConcatDictToStorageNodeGen() {
    }

    /**
     * Fast path. It tries each active case in the order empty-destination, builtin dict, mapping,
     * and returns the first result whose guard holds. It never changes state itself; any miss goes
     * to executeAndSpecialize. SameDictKeyException and NonMappingException from the chosen method
     * pass through unchanged.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public com.oracle.graal.python.builtins.objects.common.HashingStorage execute(VirtualFrame frameValue, com.oracle.graal.python.builtins.objects.common.HashingStorage storageValue, Object otherValue) throws SameDictKeyException, NonMappingException {
        // Read once into a local so every test in this call sees the same snapshot, even if
        // another thread specializes meanwhile.
        int state0 = this.state0;
        // Zero in the low three bits means no case has been activated yet, so the node skips
        // straight to specialization.
        if ((state0 & 0b111) != 0 /* is-active any specialization */) {
            // Both dict cases require a PDict. Testing 0b11 first avoids the instanceof check when
            // only the mapping case is active, e.g. state0 = 0b100.
            if ((state0 & 0b11) != 0 /* is-active doBuiltinDictEmptyDest(EmptyStorage, PDict, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, HashingStorageCopy) || doBuiltinDict(VirtualFrame, HashingStorage, PDict, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, HashingStorageGetItem, HashingStorageSetItem, HashingStorageGetIterator, HashingStorageIteratorNext, HashingStorageIteratorKey, HashingStorageIteratorValue, InlinedLoopConditionProfile, CastToTruffleStringChecked0Node, InlinedBranchProfile) */) {
                if (otherValue instanceof PDict) {
                    PDict other = (PDict) otherValue;
                    // The empty-destination case needs both its flag and an EmptyStorage
                    // destination. If its guard then fails, control falls through to the
                    // builtin-dict test instead of returning.
                    if ((state0 & 0b1) != 0 /* is-active doBuiltinDictEmptyDest(EmptyStorage, PDict, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, HashingStorageCopy) */ && storageValue instanceof EmptyStorage) {
                        EmptyStorage emptyStorage = (EmptyStorage) storageValue;
                        // This node is the inlining target because the empty-destination helpers
                        // keep their state on this node itself.
                        Node inliningTarget = this;
                        if (PGuards.hasBuiltinDictIter(inliningTarget, other, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_SLOTS_)) {
                            return ConcatDictToStorageNode.doBuiltinDictEmptyDest(emptyStorage, other, inliningTarget, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_SLOTS_, INLINED_BUILTIN_DICT_EMPTY_DEST_COPY_NODE_);
                        }
                    }
                    // Also reached for an EmptyStorage destination whose empty-destination guard
                    // failed, since the dict case accepts any HashingStorage.
                    if ((state0 & 0b10) != 0 /* is-active doBuiltinDict(VirtualFrame, HashingStorage, PDict, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, HashingStorageGetItem, HashingStorageSetItem, HashingStorageGetIterator, HashingStorageIteratorNext, HashingStorageIteratorKey, HashingStorageIteratorValue, InlinedLoopConditionProfile, CastToTruffleStringChecked0Node, InlinedBranchProfile) */) {
                        // The null check guards against a flag seen before the holder reference;
                        // without a holder the helper state has nowhere to live.
                        BuiltinDictData s1_ = this.builtinDict_cache;
                        if (s1_ != null) {
                            // The holder becomes the inlining target, matching the BuiltinDictData
                            // lookups used to build the builtin-dict handles.
                            Node inliningTargetBuiltin = s1_;
                            if (PGuards.hasBuiltinDictIter(inliningTargetBuiltin, other, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_GET_SLOTS_)) {
                                return ConcatDictToStorageNode.doBuiltinDict(frameValue, storageValue, other, inliningTargetBuiltin, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_GET_SLOTS_, INLINED_BUILTIN_DICT_RESULT_GET_ITEM_, INLINED_BUILTIN_DICT_RESULT_SET_ITEM_, INLINED_BUILTIN_DICT_GET_ITERATOR_, INLINED_BUILTIN_DICT_ITER_NEXT_, INLINED_BUILTIN_DICT_ITER_KEY_, INLINED_BUILTIN_DICT_ITER_VALUE_, INLINED_BUILTIN_DICT_LOOP_PROFILE_, INLINED_BUILTIN_DICT_CAST_TO_STRING_NODE_, INLINED_BUILTIN_DICT_SAME_KEY_PROFILE_);
                            }
                        }
                    }
                }
            }
            // Checked even for a PDict whose dict guards failed, so a dict rejected by
            // hasBuiltinDictIter can still be handled here if isFallback accepts it.
            if ((state0 & 0b100) != 0 /* is-active doMapping(VirtualFrame, HashingStorage, Object, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, InlinedBranchProfile, CastToTruffleStringChecked0Node, PyObjectCallMethodObjArgs, IsBuiltinObjectProfile, FastConstructListNode, HashingStorageGetItem, HashingStorageSetItem, GetItemScalarNode, InlinedLoopConditionProfile, PyObjectGetItem) */) {
                MappingData s3_ = this.mapping_cache;
                if (s3_ != null) {
                    Node inliningTargetMapping = s3_;
                    // The mapping holder must be the inlining target here, because the mapping
                    // helpers were bound to MappingData fields.
                    if (ConcatDictToStorageNode.isFallback(inliningTargetMapping, otherValue, INLINED_MAPPING_GET_CLASS_NODE_, INLINED_MAPPING_GET_SLOTS_)) {
                        return ConcatDictToStorageNode.doMapping(frameValue, storageValue, otherValue, inliningTargetMapping, INLINED_MAPPING_GET_CLASS_NODE_, INLINED_MAPPING_GET_SLOTS_, INLINED_MAPPING_SAME_KEY_PROFILE_, INLINED_MAPPING_CAST_TO_STRING_NODE_, INLINED_MAPPING_CALL_KEYS_, INLINED_MAPPING_ERROR_PROFILE_, INLINED_MAPPING_AS_LIST_, INLINED_MAPPING_RESULT_GET_ITEM_, INLINED_MAPPING_RESULT_SET_ITEM_, INLINED_MAPPING_SEQUENCE_GET_ITEM_, INLINED_MAPPING_LOOP_PROFILE_, INLINED_MAPPING_GET_ITEM_);
                    }
                }
            }

        }
        // No active case accepted the arguments. Compiled code that assumed the current state is
        // dropped before specialization rewrites state0, which is CompilationFinal.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, storageValue, otherValue);
    }

    /**
     * Slow path. It reruns the guards, activates the first case that matches, installs its holder
     * node if needed, and calls it. A case flag may already be set here when its guard failed on
     * the fast path; in that case the flag is left alone.
     */
    private com.oracle.graal.python.builtins.objects.common.HashingStorage executeAndSpecialize(VirtualFrame frameValue, com.oracle.graal.python.builtins.objects.common.HashingStorage storageValue, Object otherValue) throws SameDictKeyException, NonMappingException {
        // Kept as a local and written back only when a bit is added, so unchanged state is never
        // stored again.
        int state0 = this.state0;
        if (otherValue instanceof PDict) {
            PDict other = (PDict) otherValue;
            // Stays null unless the empty-destination branch runs; it is assigned before every use
            // in that branch.
            Node inliningTarget = null;
            if (storageValue instanceof EmptyStorage) {
                EmptyStorage emptyStorage = (EmptyStorage) storageValue;
                // Becomes true if the case was already active and its guard holds, or if the guard
                // holds now and the case gets activated.
                boolean emptyDestFound = false;
                // Already active: just re-evaluate the guard against the current arguments.
                if ((state0 & 0b1) != 0) /* is-active doBuiltinDictEmptyDest(EmptyStorage, PDict, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, HashingStorageCopy) */ {
                    inliningTarget = this;
                    if (PGuards.hasBuiltinDictIter(inliningTarget, other, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_SLOTS_)) {
                        emptyDestFound = true;
                    }
                }
                // Not yet accepted. The guard is tried again, and the flag is added only when it
                // was clear, so the bit is set at most once here.
                if (!emptyDestFound) {
                    inliningTarget = this;
                    if (PGuards.hasBuiltinDictIter(inliningTarget, other, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_SLOTS_) &&
                                    (state0 & 0b1) == 0 /* is-not doBuiltinDictEmptyDest(EmptyStorage, PDict, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, HashingStorageCopy) */) {
                        this.state0 = state0 = state0 | 0b1 /* add doBuiltinDictEmptyDest(EmptyStorage, PDict, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, HashingStorageCopy) */;
                        emptyDestFound = true;
                    }
                }
                // Re-sets bit 0 and stores only on change. After the activation above this is a
                // no-op; the store happens only in the first branch's case if the bit was cleared
                // meanwhile.
                if (emptyDestFound) {
                    {
                        int s0_ = state0;
                        state0 |= 0b1 /* set  doBuiltinDictEmptyDest(EmptyStorage, PDict, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, HashingStorageCopy) */;
                        if (s0_ != state0) {
                            this.state0 = state0;
                        }
                    }
                    // Returns right away, so a matching empty destination never reaches the
                    // builtin-dict holder.
                    return ConcatDictToStorageNode.doBuiltinDictEmptyDest(emptyStorage, other, inliningTarget, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_SLOTS_, INLINED_BUILTIN_DICT_EMPTY_DEST_COPY_NODE_);
                }
            }
            // Reached when the destination is not an EmptyStorage or the empty-destination guard
            // failed.
            Node inliningTargetBuiltin = null;
            // Loops only when compareAndSet loses to another thread; every other path returns or
            // breaks after one pass.
            while (true) {
                // Counts guard failures of an existing holder. With the limit of one, an existing
                // holder blocks creation of a second one.
                int builtinDictMisses = 0;
                // Volatile read so a holder published by another thread is seen fully initialized.
                BuiltinDictData builtinDict__cache = BUILTIN_DICT_CACHE_UPDATER.getVolatile(this);
                // Remembers the value read, as the expected value for the later compareAndSet.
                BuiltinDictData builtinDict__cache_ = builtinDict__cache;
                if (builtinDict__cache != null) {
                    inliningTargetBuiltin = builtinDict__cache;
                    // Example: a first PDict passed and installed the holder, and a later PDict
                    // fails the guard. Then misses becomes 1, no new holder is made, and control
                    // breaks out of the loop to try the mapping case.
                    if (!PGuards.hasBuiltinDictIter(inliningTargetBuiltin, other, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_GET_SLOTS_)) {
                        builtinDictMisses++;
                        builtinDict__cache = null;
                    }
                }
                if (builtinDict__cache == null) {
                    // Only when no holder existed: allocate one.
                    if (builtinDictMisses < 1) {
                        // insert adopts the new holder as a child of this node before any helper
                        // inside it runs, giving the inlined helpers a parent.
                        builtinDict__cache = this.insert(new BuiltinDictData());
                        inliningTargetBuiltin = builtinDict__cache;
                        // The guard runs on the fresh, still unpublished holder, so its profiling
                        // state starts from that holder's fields.
                        if (PGuards.hasBuiltinDictIter(inliningTargetBuiltin, other, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_GET_SLOTS_)) {
                            // Publishes only if the field still holds the value read. If another
                            // thread won, the loop restarts and reads that thread's holder
                            // instead.
                            if (!BUILTIN_DICT_CACHE_UPDATER.compareAndSet(this, builtinDict__cache_, builtinDict__cache)) {
                                continue;
                            }
                            // The flag is added after the holder is published, so a fast path that
                            // sees bit 1 can then find the holder.
                            this.state0 = state0 = state0 | 0b10 /* add doBuiltinDict(VirtualFrame, HashingStorage, PDict, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, HashingStorageGetItem, HashingStorageSetItem, HashingStorageGetIterator, HashingStorageIteratorNext, HashingStorageIteratorKey, HashingStorageIteratorValue, InlinedLoopConditionProfile, CastToTruffleStringChecked0Node, InlinedBranchProfile) */;
                        } else {
                            // The guard rejected the fresh holder, so it is dropped unpublished
                            // and this case is skipped for these arguments.
                            builtinDict__cache = null;
                        }
                    }
                }
                // Non-null means either an existing holder whose guard held or a freshly published
                // one; in both cases inliningTargetBuiltin refers to it.
                if (builtinDict__cache != null) {
                    {
                        int s0_ = state0;
                        state0 |= 0b10 /* set  doBuiltinDict(VirtualFrame, HashingStorage, PDict, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, HashingStorageGetItem, HashingStorageSetItem, HashingStorageGetIterator, HashingStorageIteratorNext, HashingStorageIteratorKey, HashingStorageIteratorValue, InlinedLoopConditionProfile, CastToTruffleStringChecked0Node, InlinedBranchProfile) */;
                        if (s0_ != state0) {
                            this.state0 = state0;
                        }
                    }
                    // Runs the builtin-dict case with the holder as the inlining target for all
                    // its inlined helpers.
                    return ConcatDictToStorageNode.doBuiltinDict(frameValue, storageValue, other, inliningTargetBuiltin, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_GET_SLOTS_, INLINED_BUILTIN_DICT_RESULT_GET_ITEM_, INLINED_BUILTIN_DICT_RESULT_SET_ITEM_, INLINED_BUILTIN_DICT_GET_ITERATOR_, INLINED_BUILTIN_DICT_ITER_NEXT_, INLINED_BUILTIN_DICT_ITER_KEY_, INLINED_BUILTIN_DICT_ITER_VALUE_, INLINED_BUILTIN_DICT_LOOP_PROFILE_, INLINED_BUILTIN_DICT_CAST_TO_STRING_NODE_, INLINED_BUILTIN_DICT_SAME_KEY_PROFILE_);
                }
                // No builtin-dict holder applies; continue with the mapping case for this same
                // PDict.
                break;
            }
        }
        // Reached by every non-PDict and by any PDict that neither dict case accepted.
        Node inliningTargetMapping = null;
        // Same publish-once protocol as the builtin-dict loop, with isFallback as the guard and
        // MappingData as the holder.
        while (true) {
            int mappingMisses = 0;
            MappingData s3_ = MAPPING_CACHE_UPDATER.getVolatile(this);
            MappingData s3__ = s3_;
            if (s3_ != null) {
                inliningTargetMapping = s3_;
                // An existing holder whose isFallback check fails counts as one miss. No second
                // holder is created, so the call ends in the exception below.
                if (!ConcatDictToStorageNode.isFallback(inliningTargetMapping, otherValue, INLINED_MAPPING_GET_CLASS_NODE_, INLINED_MAPPING_GET_SLOTS_)) {
                    mappingMisses++;
                    s3_ = null;
                }
            }
            if (s3_ == null) {
                if (mappingMisses < 1) {
                    // The new holder is adopted before isFallback runs on it, for the same parent
                    // reason as the builtin-dict holder.
                    s3_ = this.insert(new MappingData());
                    inliningTargetMapping = s3_;
                    if (ConcatDictToStorageNode.isFallback(inliningTargetMapping, otherValue, INLINED_MAPPING_GET_CLASS_NODE_, INLINED_MAPPING_GET_SLOTS_)) {
                        // On a lost race the loop re-reads and tests the winner's holder, so the
                        // node keeps only one MappingData.
                        if (!MAPPING_CACHE_UPDATER.compareAndSet(this, s3__, s3_)) {
                            continue;
                        }
                        this.state0 = state0 = state0 | 0b100 /* add doMapping(VirtualFrame, HashingStorage, Object, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, InlinedBranchProfile, CastToTruffleStringChecked0Node, PyObjectCallMethodObjArgs, IsBuiltinObjectProfile, FastConstructListNode, HashingStorageGetItem, HashingStorageSetItem, GetItemScalarNode, InlinedLoopConditionProfile, PyObjectGetItem) */;
                    } else {
                        // isFallback rejected the fresh holder; it is discarded, and with no other
                        // case left the exception below follows.
                        s3_ = null;
                    }
                }
            }
            if (s3_ != null) {
                {
                    // Re-sets bit 2, storing only when it actually changes, as in the other cases.
                    int s0_ = state0;
                    state0 |= 0b100 /* set  doMapping(VirtualFrame, HashingStorage, Object, Node, GetPythonObjectClassNode, GetCachedTpSlotsNode, InlinedBranchProfile, CastToTruffleStringChecked0Node, PyObjectCallMethodObjArgs, IsBuiltinObjectProfile, FastConstructListNode, HashingStorageGetItem, HashingStorageSetItem, GetItemScalarNode, InlinedLoopConditionProfile, PyObjectGetItem) */;
                    if (s0_ != state0) {
                        this.state0 = state0;
                    }
                }
                // Runs doMapping with its holder as the inlining target for all its inlined
                // helpers.
                return ConcatDictToStorageNode.doMapping(frameValue, storageValue, otherValue, inliningTargetMapping, INLINED_MAPPING_GET_CLASS_NODE_, INLINED_MAPPING_GET_SLOTS_, INLINED_MAPPING_SAME_KEY_PROFILE_, INLINED_MAPPING_CAST_TO_STRING_NODE_, INLINED_MAPPING_CALL_KEYS_, INLINED_MAPPING_ERROR_PROFILE_, INLINED_MAPPING_AS_LIST_, INLINED_MAPPING_RESULT_GET_ITEM_, INLINED_MAPPING_RESULT_SET_ITEM_, INLINED_MAPPING_SEQUENCE_GET_ITEM_, INLINED_MAPPING_LOOP_PROFILE_, INLINED_MAPPING_GET_ITEM_);
            }
            break;
        }
        // No case accepts these arguments. The exception carries both argument values and a null
        // node list.
        throw new UnsupportedSpecializationException(this, null, storageValue, otherValue);
    }

    /**
     * Kept behind a TruffleBoundary so building the exception stays out of compiled code. Only the
     * Uncached variant calls it; the cached path builds the exception inline.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode, Object storageValue, Object otherValue) {
        return new UnsupportedSpecializationException(thisNode, null, storageValue, otherValue);
    }

    /**
     * Each call returns a new cached node with no active case. NeverDefault marks that the result
     * is never null.
     */
    @NeverDefault
    public static ConcatDictToStorageNode create() {
        return new ConcatDictToStorageNodeGen();
    }

    /**
     * Returns the shared node without state, for callers that run without a cached node tree.
     */
    @NeverDefault
    public static ConcatDictToStorageNode getUncached() {
        return UNCACHED;
    }

    /**
     * Lazily created child node holding the state and child fields of every inlined helper of the
     * builtin-dict case. DenyReplace stops it from being replaced in the tree; only the outer
     * class's static handles touch its fields.
     */
    @GeneratedBy(ConcatDictToStorageNode.class)
    @DenyReplace
    private static final class BuiltinDictData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Two packed state words for the builtin-dict helpers; see the layouts at the handles
         * built from BuiltinDictData.lookup_().
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinDict_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinDict_state_1_;
        /**
         * One field per helper reference slot, in the order the matching InlineSupport handle
         * lists them. Renaming or retyping a field breaks that handle's creation.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object builtinDict_getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_getClassNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object builtinDict_getSlots__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultGetItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultGetItem__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultGetItem__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultGetItem__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultSetItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultSetItem__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode builtinDict_resultSetItem__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode builtinDict_resultSetItem__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultSetItem__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultSetItem__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultSetItem__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode builtinDict_getIterator__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary builtinDict_getIterator__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode builtinDict_iterNext__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary builtinDict_iterNext__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_iterKey__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_iterValue__field1_;
        /**
         * Loop-profile counters, kept outside the packed words.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long builtinDict_loopProfile__field0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinDict_loopProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node builtinDict_castToStringNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_castToStringNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_castToStringNode__field3_;

        /**
         * Package-private and argument-free; created only by executeAndSpecialize through insert.
         */
        BuiltinDictData() {
        }

        /**
         * Returns a lookup with access to this class's private fields, so the outer class's static
         * initializers can create field handles for them.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Lazily created child node holding the state and child fields of every inlined helper of the
     * mapping case. Like BuiltinDictData it is DenyReplace and accessed only through the static
     * handles.
     */
    @GeneratedBy(ConcatDictToStorageNode.class)
    @DenyReplace
    private static final class MappingData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Three packed state words, since the mapping helpers need more bits than two ints hold;
         * see the layouts at the MappingData handles.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int mapping_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int mapping_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int mapping_state_2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object mapping_getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_getClassNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object mapping_getSlots__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node mapping_castToStringNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_castToStringNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_castToStringNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode mapping_callKeys__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode mapping_callKeys__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode mapping_callKeys__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode mapping_callKeys__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_errorProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode mapping_errorProfile__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode mapping_errorProfile__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private ListNodes.ConstructListNode mapping_asList__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultGetItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultGetItem__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultGetItem__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultGetItem__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultSetItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultSetItem__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode mapping_resultSetItem__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode mapping_resultSetItem__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultSetItem__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultSetItem__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultSetItem__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_sequenceGetItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_sequenceGetItem__field2_;
        /**
         * Loop-profile counters for the mapping case, separate from the three packed state words.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long mapping_loopProfile__field0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int mapping_loopProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode mapping_getItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode mapping_getItem__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode mapping_getItem__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_getItem__field4_;

        /**
         * Created only in executeAndSpecialize, then adopted through insert before use.
         */
        MappingData() {
        }

        /**
         * Gives the outer class's static handles access to the private mapping fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Stateless variant that keeps no flags and no holders. It is UnadoptableNode, so it is never
     * placed under a parent and one instance can be shared everywhere.
     */
    @GeneratedBy(ConcatDictToStorageNode.class)
    @DenyReplace
    private static final class Uncached extends ConcatDictToStorageNode implements UnadoptableNode {

        /**
         * Checks the cases in the cached order, empty destination, builtin dict, then mapping, on
         * every call, passing uncached helper instances and itself as the inlining target.
         */
        @Override
        public com.oracle.graal.python.builtins.objects.common.HashingStorage execute(VirtualFrame frameValue, com.oracle.graal.python.builtins.objects.common.HashingStorage storageValue, Object otherValue) throws SameDictKeyException, NonMappingException {
            // Moves execution to the interpreter before any guard runs, so this path always runs
            // there.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (otherValue instanceof PDict) {
                PDict other = (PDict) otherValue;
                // Only an EmptyStorage destination may use the empty-destination case, exactly as
                // on the cached path.
                if (storageValue instanceof EmptyStorage) {
                    EmptyStorage emptyStorage = (EmptyStorage) storageValue;
                    if (PGuards.hasBuiltinDictIter(this, other, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached())) {
                        return ConcatDictToStorageNode.doBuiltinDictEmptyDest(emptyStorage, other, this, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), HashingStorageNodesFactory.HashingStorageCopyNodeGen.getUncached());
                    }
                }
                // Reached for a non-empty destination or when the empty-destination guard failed;
                // the same guard decides the general dict case.
                if (PGuards.hasBuiltinDictIter(this, other, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached())) {
                    return ConcatDictToStorageNode.doBuiltinDict(frameValue, storageValue, other, this, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), HashingStorageNodes.HashingStorageSetItem.getUncached(), HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.getUncached(), InlinedLoopConditionProfile.getUncached(), StringNodes.CastToTruffleStringChecked0Node.getUncached(), InlinedBranchProfile.getUncached());
                }
            }
            // Any object, including a PDict the dict guards rejected, gets here; isFallback alone
            // decides.
            if (ConcatDictToStorageNode.isFallback(this, otherValue, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached())) {
                return ConcatDictToStorageNode.doMapping(frameValue, storageValue, otherValue, this, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), InlinedBranchProfile.getUncached(), StringNodes.CastToTruffleStringChecked0Node.getUncached(), PyObjectCallMethodObjArgs.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(), ListNodesFactory.FastConstructListNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), HashingStorageNodes.HashingStorageSetItem.getUncached(), SequenceStorageNodesFactory.GetItemScalarNodeGen.getUncached(), InlinedLoopConditionProfile.getUncached(), PyObjectGetItem.getUncached());
            }
            // No case matched; the exception is built behind the boundary helper with both
            // argument values.
            throw ConcatDictToStorageNodeGen.newUnsupportedSpecializationException2(this, storageValue, otherValue);
        }
    }
}
