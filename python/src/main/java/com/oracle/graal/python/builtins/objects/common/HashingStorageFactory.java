/*
 * Builds HashingStorage objects and key-value pair lists through two self-specializing Truffle
 * nodes, one for HashingStorage.InitNode and one for HashingStorage.ObjectToArrayPairNode. Each
 * node keeps a state_0_ bit set of the cases it has seen. execute tests only those enabled cases
 * with cheap guards; on a miss it invalidates compiled code and enters executeAndSpecialize, which
 * picks the case, records its bit and runs it. Cases that need helper nodes keep them in a
 * per-case data child node, whose int fields are split into bit ranges owned by statically inlined
 * helpers. InitNodeGen's fallback case owns an adopted ObjectToArrayPairNodeGen child, which also
 * has a shared uncached form for callers outside a node tree.
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.builtins.ListNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.util.ArrayBuilder;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Only a container for the two node classes; it holds no state of its own.
 */
@GeneratedBy(HashingStorage.class)
public final class HashingStorageFactory {

    /**
     * Chooses among four cases, tracked in state_0_: 0b1 is no first argument and no keywords,
     * 0b10 is no first argument with keywords, 0b100 is a PDict that passes hasBuiltinDictIter,
     * and 0b1000 is everything else. Bits are only ever ORed in, so once a case is enabled its
     * guard is tested on every later call. At most one PDictData cache is kept, and a PDict that
     * its guard rejects is sent to the fallback.
     */
    @GeneratedBy(HashingStorage.InitNode.class)
    public static final class InitNodeGen extends HashingStorage.InitNode {

        /**
         * Handle on PDictData.pDict_state_0_, which the inlined PDict helpers below share by
         * taking slices of it. Bits 0 and 1 are kept for the PDictData flags 0b1 and 0b10, which
         * is why the first slice starts at bit 2.
         */
        private static final InlineSupport.StateField PDICT_INIT_NODE_P_DICT_STATE_0_UPDATER = InlineSupport.StateField.create(PDictData.lookup_(), "pDict_state_0_");
        /**
         * Class lookup used both by the hasBuiltinDictIter guard and by doPDict; subUpdater(2, 3)
         * means offset 2 and width 3, so it owns bits 2 to 4, plus two reference fields named in
         * PDictData.
         */
        private static final GetClassNode.GetPythonObjectClassNode INLINED_P_DICT_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class,
                        new InlineSupport.InlinableField[]{PDICT_INIT_NODE_P_DICT_STATE_0_UPDATER.subUpdater(2, 3),
                                        InlineSupport.ReferenceField.create(PDictData.lookup_(), "pDict_getClassNode__field1_", Object.class), InlineSupport.ReferenceField.create(PDictData.lookup_(), "pDict_getClassNode__field2_", Node.class)}));
        /**
         * Slot lookup for the same guard, owning bits 5 to 12 (offset 5, width 8), right after the
         * class lookup's range, which ends at bit 4.
         */
        private static final TpSlots.GetCachedTpSlotsNode INLINED_P_DICT_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                        new InlineSupport.InlinableField[]{PDICT_INIT_NODE_P_DICT_STATE_0_UPDATER.subUpdater(5, 8),
                                        InlineSupport.ReferenceField.create(PDictData.lookup_(), "pDict_getSlots__field1_", Object.class)}));
        /**
         * Single-bit profile at bit 13, used inside doPDict.
         */
        private static final InlinedBranchProfile INLINED_P_DICT_NOT_EMPTY_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                        new InlineSupport.InlinableField[]{PDICT_INIT_NODE_P_DICT_STATE_0_UPDATER.subUpdater(13, 1)}));
        /**
         * Bits 14 to 21 plus two child fields. The slices are packed back to back, so widening any
         * one means shifting every later offset.
         */
        private static final HashingStorageNodes.HashingStorageCopy INLINED_P_DICT_COPY_NODE_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class,
                        new InlineSupport.InlinableField[]{PDICT_INIT_NODE_P_DICT_STATE_0_UPDATER.subUpdater(14, 8),
                                        InlineSupport.ReferenceField.create(PDictData.lookup_(), "pDict_copyNode__field1_", DynamicObject.CopyPropertiesNode.class),
                                        InlineSupport.ReferenceField.create(PDictData.lookup_(), "pDict_copyNode__field2_", Node.class)}));
        /**
         * Bits 22 and 23, the last slice of pDict_state_0_; bits 24 to 31 stay unused.
         */
        private static final HashingStorageNodes.HashingStorageAddAllToOther INLINED_P_DICT_ADD_ALL_TO_OTHER_ = HashingStorageNodesFactory.HashingStorageAddAllToOtherNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageAddAllToOther.class,
                        new InlineSupport.InlinableField[]{PDICT_INIT_NODE_P_DICT_STATE_0_UPDATER.subUpdater(22, 2),
                                        InlineSupport.ReferenceField.create(PDictData.lookup_(), "pDict_addAllToOther__field1_", Node.class)}));
        /**
         * Handle on FallbackData.fallback_state_0_. Here the slices start at bit 0 because
         * FallbackData keeps no flag bits of its own.
         */
        private static final InlineSupport.StateField FALLBACK_INIT_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        /**
         * Bits 0 to 16 plus ten reference fields. Field handles resolve the field names as
         * strings, so each must match a field declared in FallbackData exactly.
         */
        private static final PyObjectLookupAttr INLINED_FALLBACK_LOOKUP_KEYS_ATTRIBUTE_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                        new InlineSupport.InlinableField[]{FALLBACK_INIT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 17),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupKeysAttributeNode__field1_", ReadAttributeFromObjectNode.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupKeysAttributeNode__field2_", TruffleString.CodePointLengthNode.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupKeysAttributeNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupKeysAttributeNode__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupKeysAttributeNode__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupKeysAttributeNode__field6_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupKeysAttributeNode__field7_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupKeysAttributeNode__field8_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupKeysAttributeNode__field9_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupKeysAttributeNode__field10_", GetRegisteredClassNode.class)}));
        /**
         * Bits 17 to 22 of fallback_state_0_ and six reference fields.
         */
        private static final HashingStorageNodes.HashingStorageSetItem INLINED_FALLBACK_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class,
                        new InlineSupport.InlinableField[]{FALLBACK_INIT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(17, 6),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setItem__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setItem__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setItem__field3_", DynamicObject.PutNode.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setItem__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setItem__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setItem__field6_", Node.class)}));
        /**
         * Bits 23 and 24 of fallback_state_0_.
         */
        private static final HashingStorageNodes.HashingStorageAddAllToOther INLINED_FALLBACK_ADD_ALL_TO_OTHER_ = HashingStorageNodesFactory.HashingStorageAddAllToOtherNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageAddAllToOther.class,
                        new InlineSupport.InlinableField[]{FALLBACK_INIT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(23, 2),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_addAllToOther__field1_", Node.class)}));
        /**
         * Two-bit condition profile at bits 25 and 26, so the fallback uses bits 0 to 26 in all.
         */
        private static final InlinedConditionProfile INLINED_FALLBACK_HAS_KWDS_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{FALLBACK_INIT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(25, 2)}));
        /**
         * Field handle used for volatile reads and compare-and-set on pDict_cache. This lets a
         * specializing call detect that another thread replaced the cache in the meantime and
         * retry.
         */
        static final InlineSupport.ReferenceField<PDictData> P_DICT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pDict_cache", PDictData.class);

        /**
         * Null until the PDict case is first attempted. After that it is replaced only through
         * P_DICT_CACHE_UPDATER, never by a plain write.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private PDictData pDict_cache;
        /**
         * Assigned in executeAndSpecialize only after its child is set and a store-store fence has
         * run.
         */
        @Node.Child private FallbackData fallback_cache;

        /**
         * Compilation-final, so compiled code folds it as a constant. It must be preceded by an
         * invalidation whenever it grows.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * Instances come only from create().
         */
        private InitNodeGen() {
        }

        /**
         * Tests enabled cases in the fixed order empty, keywords, PDict, fallback, and returns
         * from the first whose guard holds. For example, with state 0b0101 and a PDict whose class
         * passes the guard it runs doPDict. With no first argument and a non-empty keyword array,
         * bit 0b10 is clear, so it respecializes.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public HashingStorage execute(VirtualFrame frame, Object arg0Value, PKeyword[] arg1Value) {
            // Read once into a local so every test in this call sees one consistent value, even if
            // another thread specializes concurrently.
            int state_0 = state_0_;
            if (state_0 != 0) {
                // The 0b11 mask skips both PNone checks when neither no-value case is enabled.
                if ((state_0 & 0b11) != 0 && arg0Value instanceof PNone) {
                    PNone arg0Value_ = (PNone) arg0Value;
                    // For a no-value first argument the two guards here are exact complements,
                    // split only by whether the keyword array is empty.
                    if ((state_0 & 0b1) != 0 && PGuards.isNoValue(arg0Value_) && isEmpty(arg1Value)) {
                        return HashingStorage.InitNode.doEmpty(arg0Value_, arg1Value);
                    }
                    if ((state_0 & 0b10) != 0 && PGuards.isNoValue(arg0Value_) && !isEmpty(arg1Value)) {
                        return HashingStorage.InitNode.doKeywords(arg0Value_, arg1Value);
                    }
                }
                // The cache's own 0b10 flag is checked in addition to the state bit, so a cache
                // node carrying only the published flag 0b1 is never used to run doPDict.
                if ((state_0 & 0b100) != 0 && arg0Value instanceof PDict) {
                    PDictData s2_ = pDict_cache;
                    if (s2_ != null && (s2_.pDict_state_0_ & 0b10) != 0) {
                        PDict arg0Value_1 = (PDict) arg0Value;
                        {
                            // The data node doubles as inlining target, so the static helpers read
                            // and write their state slices in its fields.
                            Node inliningTarget__ = s2_;
                            // A dict whose class fails here goes on to the fallback check instead
                            // of failing.
                            if (PGuards.hasBuiltinDictIter(inliningTarget__, arg0Value_1, INLINED_P_DICT_GET_CLASS_NODE_, INLINED_P_DICT_GET_SLOTS_)) {
                                return HashingStorage.InitNode.doPDict(frame, arg0Value_1, arg1Value, inliningTarget__, INLINED_P_DICT_GET_CLASS_NODE_, INLINED_P_DICT_GET_SLOTS_, INLINED_P_DICT_NOT_EMPTY_PROFILE_,
                                                INLINED_P_DICT_COPY_NODE_, INLINED_P_DICT_ADD_ALL_TO_OTHER_);
                            }
                        }
                    }
                }
                // A PDict rejected above, or any other argument, is tried here before
                // respecializing.
                if ((state_0 & 0b1000) != 0) {
                    FallbackData s3_ = fallback_cache;
                    if (s3_ != null) {
                        Node inliningTarget__ = s3_;
                        // Repeats the exclusion tests of the earlier cases, so updateArg never
                        // gets a no-value argument or a PDict that the PDict case would take.
                        if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            // toArrayPair_ is an ordinary child of the data node rather than a
                            // static inlined helper, so it is read from the cache.
                            return HashingStorage.InitNode.updateArg(frame, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_LOOKUP_KEYS_ATTRIBUTE_NODE_, s3_.toArrayPair_, INLINED_FALLBACK_SET_ITEM_,
                                            INLINED_FALLBACK_ADD_ALL_TO_OTHER_, INLINED_FALLBACK_HAS_KWDS_);
                        }
                    }
                }
            }
            // Drops compiled code that assumed the current state before that state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, arg0Value, arg1Value);
        }

        /**
         * Tries the cases in the same order as execute, records the first that applies and runs
         * it. The PDict part loops so that a lost compare-and-set on pDict_cache restarts from a
         * fresh volatile read instead of overwriting another thread's node.
         */
        private HashingStorage executeAndSpecialize(VirtualFrame frame, Object arg0Value, PKeyword[] arg1Value) {
            // Local copy, written back to state_0_ only when a bit is added.
            int state_0 = state_0_;
            // Both no-value cases need no cache node, so they only set their bit.
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                if (PGuards.isNoValue(arg0Value_) && isEmpty(arg1Value)) {
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return HashingStorage.InitNode.doEmpty(arg0Value_, arg1Value);
                }
                if (PGuards.isNoValue(arg0Value_) && !isEmpty(arg1Value)) {
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return HashingStorage.InitNode.doKeywords(arg0Value_, arg1Value);
                }
            }
            // Set to the data node the PDict guard was evaluated against, and passed to doPDict as
            // inlining target.
            Node inliningTarget__ = null;
            if (arg0Value instanceof PDict) {
                lbl_doPDict_cached_2:
                while (true) {
                    // Counts a fully enabled cache that rejects this dict. With the limit of 1
                    // below, such a rejection sends the call to the fallback instead of building a
                    // second cache.
                    int count2_ = 0;
                    // The volatile read pairs with the compare-and-set calls below, so the retry
                    // compares against the node actually published.
                    PDictData s2_ = (PDictData) P_DICT_CACHE_UPDATER.getVolatile(this);
                    // Expected value for the first compare-and-set.
                    PDictData s2_original = s2_;
                    if (s2_ != null) {
                        // An existing cache is reused only if it has the 0b10 flag and its guard
                        // accepts this dict; otherwise it is treated as absent.
                        if ((s2_.pDict_state_0_ & 0b10) == 0
                                        || !PGuards.hasBuiltinDictIter(inliningTarget__ = s2_, (PDict) arg0Value, INLINED_P_DICT_GET_CLASS_NODE_, INLINED_P_DICT_GET_SLOTS_)) {
                            // Only a rejected cache that is fully enabled counts toward the limit.
                            // A cache left with just 0b1 is replaced on the next attempt.
                            if ((s2_.pDict_state_0_ & 0b10) != 0) {
                                count2_++;
                            }
                            s2_ = null;
                        }
                    }
                    if (s2_ == null) {
                        // Example: on the first PDict call pDict_cache is null and count2_ is 0,
                        // so a cache is built. Later, a dict whose class fails the guard of an
                        // enabled cache gives count2_ 1, and this block is skipped.
                        if (count2_ < (1)) {
                            // insert adopts the node into this tree, so its helpers have a parent
                            // before the guard runs on it.
                            s2_ = insert(new PDictData());
                            inliningTarget__ = s2_;
                            // Always true for a fresh node. The 0b1 flag marks it as published.
                            if ((s2_.pDict_state_0_ & 0b1) == 0) {
                                s2_.pDict_state_0_ = s2_.pDict_state_0_ | 0b1;
                                // Publishes the 0b1 node only if pDict_cache still holds the value
                                // read above; on failure the whole attempt restarts.
                                if (!P_DICT_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                    continue lbl_doPDict_cached_2;
                                }
                                // The node just published becomes the expected value for the
                                // second compare-and-set.
                                s2_original = s2_;
                                // A second node is built from the published one. The guard below
                                // runs against the published node, while this copy is the one that
                                // receives the 0b10 flag.
                                s2_ = insert(new PDictData(s2_));
                            }
                            // Evaluated with the published node as inlining target, so the guard
                            // helpers write their state slices into that node.
                            if (PGuards.hasBuiltinDictIter(inliningTarget__, (PDict) arg0Value, INLINED_P_DICT_GET_CLASS_NODE_, INLINED_P_DICT_GET_SLOTS_)) {
                                // Enables the copy, then swaps it in; as before, losing the race
                                // restarts the loop.
                                s2_.pDict_state_0_ = s2_.pDict_state_0_ | 0b10;
                                if (!P_DICT_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                    continue lbl_doPDict_cached_2;
                                }
                                // The state bit is set only after the enabled copy has been
                                // published.
                                state_0 = state_0 | 0b100;
                                state_0_ = state_0;
                            } else {
                                // The guard rejected the dict. The 0b1-only node stays in
                                // pDict_cache, and fallbackGuard_ uses that flag to let such dicts
                                // reach updateArg.
                                s2_ = null;
                            }
                        }
                    }
                    // Reached with either a reused cache or a newly enabled one. When 0b100 is
                    // already set, the field write is skipped.
                    if (s2_ != null) {
                        int state_0_before = state_0;
                        state_0 = state_0 | 0b100;
                        if (state_0_before != state_0) {
                            state_0_ = state_0;
                        }
                        return HashingStorage.InitNode.doPDict(frame, (PDict) arg0Value, arg1Value, inliningTarget__, INLINED_P_DICT_GET_CLASS_NODE_, INLINED_P_DICT_GET_SLOTS_, INLINED_P_DICT_NOT_EMPTY_PROFILE_,
                                        INLINED_P_DICT_COPY_NODE_, INLINED_P_DICT_ADD_ALL_TO_OTHER_);
                    }
                    // No PDict cache applies, so control leaves the loop for the fallback.
                    break;
                }
            }
            // Fallback setup runs every time the slow path gets here, inserting a fresh
            // FallbackData that replaces any earlier one.
            Node inliningTarget__1 = null;
            FallbackData s3_ = insert(new FallbackData());
            inliningTarget__1 = s3_;
            // The helper is inserted under the data node, so it is adopted before use.
            HashingStorage.ObjectToArrayPairNode toArrayPair__ = s3_.insert(ObjectToArrayPairNodeGen.create());
            // Fails with a NullPointerException carrying this message if the factory returned
            // null.
            Objects.requireNonNull(toArrayPair__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Child set before the fence, so it is complete when the data node becomes visible.
            s3_.toArrayPair_ = toArrayPair__;
            // Orders the toArrayPair_ write before the fallback_cache write, so a thread that
            // reads the cache also sees its child.
            VarHandle.storeStoreFence();
            fallback_cache = s3_;
            // The bit is set after fallback_cache, so execute finds the cache once it sees 0b1000.
            state_0 = state_0 | 0b1000;
            state_0_ = state_0;
            // Uses the local helper rather than rereading the field.
            return HashingStorage.InitNode.updateArg(frame, arg0Value, arg1Value, inliningTarget__1, INLINED_FALLBACK_LOOKUP_KEYS_ATTRIBUTE_NODE_, toArrayPair__, INLINED_FALLBACK_SET_ITEM_,
                            INLINED_FALLBACK_ADD_ALL_TO_OTHER_, INLINED_FALLBACK_HAS_KWDS_);
        }

        @NeverDefault
        public static HashingStorage.InitNode create() {
            return new InitNodeGen();
        }

        // The fallback applies only when no other specialization can handle the arguments.
        private boolean fallbackGuard_(int state_0, Object arg0Value, PKeyword[] arg1Value) {
            // Either no-value case takes precedence whatever the keywords are, so both return
            // false here.
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                if (PGuards.isNoValue(arg0Value_) && isEmpty(arg1Value)) {
                    return false;
                }
                if (PGuards.isNoValue(arg0Value_) && !isEmpty(arg1Value)) {
                    return false;
                }
            }
            // A PDict goes to the fallback only when the cache exists, carries the 0b1 flag, and
            // its guard rejects the dict. With no cache yet this returns false, so the slow path
            // gets to try the PDict case first.
            if (arg0Value instanceof PDict) {
                PDictData s2_ = pDict_cache;
                if (s2_ == null || (s2_.pDict_state_0_ & 0b1) == 0 ||
                                PGuards.hasBuiltinDictIter(s2_, (PDict) arg0Value, INLINED_P_DICT_GET_CLASS_NODE_, INLINED_P_DICT_GET_SLOTS_)) {
                    return false;
                }
            }
            // Reached for any first argument that is neither a PDict nor a PNone, and for a PNone
            // that isNoValue rejects.
            return true;
        }

        /**
         * Data node for the PDict case. It holds the state int and the reference fields that the
         * static helpers reach by name. It is replaced only through the compare-and-set handle,
         * never by node replacement.
         */
        @DenyReplace
        @GeneratedBy(HashingStorage.InitNode.class)
        private static final class PDictData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bit 0b1 marks the node as published and 0b10 marks it as enabled for doPDict. Bits 2
             * to 23 belong to the inlined helpers as laid out in InitNodeGen.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pDict_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object pDict_getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pDict_getClassNode__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object pDict_getSlots__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode pDict_copyNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pDict_copyNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pDict_addAllToOther__field1_;

            PDictData() {
            }

            /**
             * Builds the flagged replacement, copying the state int and every helper field as they
             * stand when the copy is made.
             */
            PDictData(InitNodeGen.PDictData super0) {
                this.pDict_state_0_ = super0.pDict_state_0_;
                this.pDict_getClassNode__field1_ = super0.pDict_getClassNode__field1_;
                this.pDict_getClassNode__field2_ = super0.pDict_getClassNode__field2_;
                this.pDict_getSlots__field1_ = super0.pDict_getSlots__field1_;
                this.pDict_copyNode__field1_ = super0.pDict_copyNode__field1_;
                this.pDict_copyNode__field2_ = super0.pDict_copyNode__field2_;
                this.pDict_addAllToOther__field1_ = super0.pDict_addAllToOther__field1_;
            }

            /**
             * Returns a lookup with private access to this class, which the field handles need to
             * reach these private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Data node for the fallback case: a state int, the helpers' reference fields, and one
         * ordinary child, toArrayPair_.
         */
        @DenyReplace
        @GeneratedBy(HashingStorage.InitNode.class)
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 26 are split among the four inlined helpers; none are used as flags.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode fallback_lookupKeysAttributeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode fallback_lookupKeysAttributeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node fallback_lookupKeysAttributeNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_lookupKeysAttributeNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_lookupKeysAttributeNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_lookupKeysAttributeNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_lookupKeysAttributeNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_lookupKeysAttributeNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_lookupKeysAttributeNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_lookupKeysAttributeNode__field10_;
            /**
             * Assigned once in executeAndSpecialize before publication and not accessed through a
             * field handle.
             */
            @Node.Child HashingStorage.ObjectToArrayPairNode toArrayPair_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_setItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_setItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode fallback_setItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_setItem__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_setItem__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_setItem__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_addAllToOther__field1_;

            /**
             * Fields are filled in after construction by the helpers and by executeAndSpecialize.
             */
            FallbackData() {
            }

            /**
             * Returns a private-access lookup used to resolve this class's fields by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
    }

    /**
     * Returns an ArrayBuilder of KeyValue from two arguments, with two cases. Bit 0b1 applies when
     * isNoValue rejects the second argument; it uses iteration, item lookup and a CallNode. Bit
     * 0b10 applies when the second argument is a PNone that isNoValue accepts; it uses iteration,
     * list building, scalar indexing, a length-two profile and a type-error profile.
     */
    @GeneratedBy(HashingStorage.ObjectToArrayPairNode.class)
    public static final class ObjectToArrayPairNodeGen extends HashingStorage.ObjectToArrayPairNode {

        /**
         * The first state int of PartialMergeData. Its iteration helper needs more than 32 bits,
         * so a second int follows.
         */
        private static final InlineSupport.StateField PARTIAL_MERGE_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_STATE_0_UPDATER = InlineSupport.StateField.create(PartialMergeData.lookup_(), "partialMerge_state_0_");
        /**
         * Bits 0 and 1 of the first int.
         */
        private static final PyObjectGetIter INLINED_PARTIAL_MERGE_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class,
                        new InlineSupport.InlinableField[]{PARTIAL_MERGE_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_STATE_0_UPDATER.subUpdater(0, 2),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_getIter__field1_", Node.class)}));
        /**
         * The second int is used only by the next-item helper.
         */
        private static final InlineSupport.StateField PARTIAL_MERGE_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_STATE_1_UPDATER = InlineSupport.StateField.create(PartialMergeData.lookup_(), "partialMerge_state_1_");
        /**
         * Spans two ints: bits 2 to 25 of the first and bits 0 to 16 of the second, 24 plus 17 or
         * 41 bits in all.
         */
        private static final PyIterNextNode INLINED_PARTIAL_MERGE_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class,
                        new InlineSupport.InlinableField[]{PARTIAL_MERGE_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_STATE_0_UPDATER.subUpdater(2, 24),
                                        PARTIAL_MERGE_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_STATE_1_UPDATER.subUpdater(0, 17),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_nextNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_nextNode__field3_", GetRegisteredClassNode.class),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_nextNode__field4_", Object.class),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_nextNode__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_nextNode__field6_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_nextNode__field7_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_nextNode__field8_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_nextNode__field9_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_nextNode__field10_", GetRegisteredClassNode.class),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_nextNode__field11_", IsSubtypeNode.class)}));
        /**
         * Bits 26 to 29 of the first int, leaving bits 30 and 31 unused.
         */
        private static final PyObjectGetItem INLINED_PARTIAL_MERGE_GET_ITEM_NODE_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class,
                        new InlineSupport.InlinableField[]{PARTIAL_MERGE_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_STATE_0_UPDATER.subUpdater(26, 4),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_getItemNode__field1_", ListBuiltins.GetItemNode.class),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_getItemNode__field2_", TupleBuiltins.GetItemNode.class),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_getItemNode__field3_", DictBuiltins.GetItemNode.class),
                                        InlineSupport.ReferenceField.create(PartialMergeData.lookup_(), "partialMerge_getItemNode__field4_", Node.class)}));
        /**
         * PartialMergeFromSeq2Data needs three state ints, and this is the first.
         */
        private static final InlineSupport.StateField PARTIAL_MERGE_FROM_SEQ2_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_FROM_SEQ2_STATE_0_UPDATER = InlineSupport.StateField.create(PartialMergeFromSeq2Data.lookup_(),
                        "partialMergeFromSeq2_state_0_");
        /**
         * Bits 0 and 1 of the first int, as in the other case.
         */
        private static final PyObjectGetIter INLINED_PARTIAL_MERGE_FROM_SEQ2_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class,
                        new InlineSupport.InlinableField[]{PARTIAL_MERGE_FROM_SEQ2_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_FROM_SEQ2_STATE_0_UPDATER.subUpdater(0, 2),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_getIter__field1_", Node.class)}));
        /**
         * The second int, shared by the next-item helper and the scalar-indexing helper.
         */
        private static final InlineSupport.StateField PARTIAL_MERGE_FROM_SEQ2_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_FROM_SEQ2_STATE_1_UPDATER = InlineSupport.StateField.create(PartialMergeFromSeq2Data.lookup_(),
                        "partialMergeFromSeq2_state_1_");
        /**
         * Same split as the other case's next-item helper: bits 2 to 25 of int 0 and bits 0 to 16
         * of int 1.
         */
        private static final PyIterNextNode INLINED_PARTIAL_MERGE_FROM_SEQ2_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class,
                        new InlineSupport.InlinableField[]{PARTIAL_MERGE_FROM_SEQ2_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_FROM_SEQ2_STATE_0_UPDATER.subUpdater(2, 24),
                                        PARTIAL_MERGE_FROM_SEQ2_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_FROM_SEQ2_STATE_1_UPDATER.subUpdater(0, 17),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_nextNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_nextNode__field3_", GetRegisteredClassNode.class),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_nextNode__field4_", Object.class),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_nextNode__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_nextNode__field6_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_nextNode__field7_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_nextNode__field8_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_nextNode__field9_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_nextNode__field10_", GetRegisteredClassNode.class),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_nextNode__field11_", IsSubtypeNode.class)}));
        /**
         * Bits 26 and 27 of the first int.
         */
        private static final ListNodes.FastConstructListNode INLINED_PARTIAL_MERGE_FROM_SEQ2_CREATE_LIST_NODE_ = ListNodesFactory.FastConstructListNodeGen.inline(InlineSupport.InlineTarget.create(ListNodes.FastConstructListNode.class,
                        new InlineSupport.InlinableField[]{PARTIAL_MERGE_FROM_SEQ2_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_FROM_SEQ2_STATE_0_UPDATER.subUpdater(26, 2),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_createListNode__field1_", ListNodes.ConstructListNode.class)}));
        /**
         * Bits 17 to 26 of the second int, directly after the next-item helper's bits 0 to 16.
         */
        private static final SequenceStorageNodes.GetItemScalarNode INLINED_PARTIAL_MERGE_FROM_SEQ2_GET_ITEM_SCALAR_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class,
                        new InlineSupport.InlinableField[]{PARTIAL_MERGE_FROM_SEQ2_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_FROM_SEQ2_STATE_1_UPDATER.subUpdater(17, 10),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_getItemScalarNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_getItemScalarNode__field2_", Node.class)}));
        /**
         * Single bit 28 of the first int.
         */
        private static final PRaiseNode INLINED_PARTIAL_MERGE_FROM_SEQ2_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        new InlineSupport.InlinableField[]{PARTIAL_MERGE_FROM_SEQ2_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_FROM_SEQ2_STATE_0_UPDATER.subUpdater(28, 1)}));
        /**
         * Bits 29 and 30 of the first int, so only bit 31 is left unused.
         */
        private static final InlinedConditionProfile INLINED_PARTIAL_MERGE_FROM_SEQ2_LENGTH_TWO_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{PARTIAL_MERGE_FROM_SEQ2_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_FROM_SEQ2_STATE_0_UPDATER.subUpdater(29, 2)}));
        /**
         * The third int is taken by the type-error profile alone, at bits 0 to 16.
         */
        private static final InlineSupport.StateField PARTIAL_MERGE_FROM_SEQ2_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_FROM_SEQ2_STATE_2_UPDATER = InlineSupport.StateField.create(PartialMergeFromSeq2Data.lookup_(),
                        "partialMergeFromSeq2_state_2_");
        /**
         * Also holds three reference fields, whose names must match PartialMergeFromSeq2Data.
         */
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_PARTIAL_MERGE_FROM_SEQ2_IS_TYPE_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                        new InlineSupport.InlinableField[]{PARTIAL_MERGE_FROM_SEQ2_OBJECT_TO_ARRAY_PAIR_NODE_PARTIAL_MERGE_FROM_SEQ2_STATE_2_UPDATER.subUpdater(0, 17),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_isTypeErrorProfile__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_isTypeErrorProfile__field2_", GetRegisteredClassNode.class),
                                        InlineSupport.ReferenceField.create(PartialMergeFromSeq2Data.lookup_(), "partialMergeFromSeq2_isTypeErrorProfile__field3_", IsSubtypeNode.class)}));
        /**
         * Shared instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Null until the first case has been specialized.
         */
        @Node.Child private PartialMergeData partialMerge_cache;
        /**
         * Null until the second case has been specialized.
         */
        @Node.Child private PartialMergeFromSeq2Data partialMergeFromSeq2_cache;

        /**
         * Bit 0b1 is the first case and 0b10 the second; bits are only ever added.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private ObjectToArrayPairNodeGen() {
        }

        /**
         * The two guards exclude each other, since one needs isNoValue false and the other true,
         * so at most one case can match a call. The first case needs no type test, the second also
         * needs a PNone.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public ArrayBuilder<HashingStorage.KeyValue> execute(VirtualFrame frame, Object arg0Value, Object arg1Value) {
            // Read once so both tests see the same state.
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0) {
                    PartialMergeData s0_ = partialMerge_cache;
                    if (s0_ != null && !PGuards.isNoValue(arg1Value)) {
                        {
                            Node inliningTarget__ = s0_;
                            // callKeysMethod_ is an ordinary child of the data node, while the
                            // other helpers are static inlined ones using the data node as target.
                            return HashingStorage.ObjectToArrayPairNode.partialMerge(frame, arg0Value, arg1Value, inliningTarget__, INLINED_PARTIAL_MERGE_GET_ITER_, INLINED_PARTIAL_MERGE_NEXT_NODE_,
                                            INLINED_PARTIAL_MERGE_GET_ITEM_NODE_, s0_.callKeysMethod_);
                        }
                    }
                }
                // The instanceof test comes before the cast, so a non-PNone second argument skips
                // this case.
                if ((state_0 & 0b10) != 0 && arg1Value instanceof PNone) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    PartialMergeFromSeq2Data s1_ = partialMergeFromSeq2_cache;
                    if (s1_ != null && PGuards.isNoValue(arg1Value_)) {
                        {
                            Node inliningTarget__ = s1_;
                            return HashingStorage.ObjectToArrayPairNode.partialMergeFromSeq2(frame, arg0Value, arg1Value_, inliningTarget__, INLINED_PARTIAL_MERGE_FROM_SEQ2_GET_ITER_, INLINED_PARTIAL_MERGE_FROM_SEQ2_NEXT_NODE_,
                                            INLINED_PARTIAL_MERGE_FROM_SEQ2_CREATE_LIST_NODE_, INLINED_PARTIAL_MERGE_FROM_SEQ2_GET_ITEM_SCALAR_NODE_, INLINED_PARTIAL_MERGE_FROM_SEQ2_RAISE_,
                                            INLINED_PARTIAL_MERGE_FROM_SEQ2_LENGTH_TWO_PROFILE_, INLINED_PARTIAL_MERGE_FROM_SEQ2_IS_TYPE_ERROR_PROFILE_);
                        }
                    }
                }
            }
            // Drops compiled code before the state grows.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, arg0Value, arg1Value);
        }

        /**
         * Enables the case that matches the second argument, builds its data node, publishes it
         * after a store-store fence, sets the bit and runs it. A new data node is built each time
         * this is reached, replacing the previous one.
         */
        private ArrayBuilder<HashingStorage.KeyValue> executeAndSpecialize(VirtualFrame frame, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // There is no type test here; any value isNoValue rejects takes this branch.
            if (!PGuards.isNoValue(arg1Value)) {
                PartialMergeData s0_ = insert(new PartialMergeData());
                inliningTarget__ = s0_;
                // Inserted under the data node so it is adopted before the first call.
                CallNode callKeysMethod__ = s0_.insert(CallNode.create());
                Objects.requireNonNull(callKeysMethod__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.callKeysMethod_ = callKeysMethod__;
                // Makes the callKeysMethod_ write visible before partialMerge_cache, so readers of
                // the cache see its child.
                VarHandle.storeStoreFence();
                partialMerge_cache = s0_;
                // The bit is set after the cache field, matching execute's order of reads.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return HashingStorage.ObjectToArrayPairNode.partialMerge(frame, arg0Value, arg1Value, inliningTarget__, INLINED_PARTIAL_MERGE_GET_ITER_, INLINED_PARTIAL_MERGE_NEXT_NODE_,
                                INLINED_PARTIAL_MERGE_GET_ITEM_NODE_, callKeysMethod__);
            }
            Node inliningTarget__1 = null;
            if (arg1Value instanceof PNone) {
                PNone arg1Value_ = (PNone) arg1Value;
                if (PGuards.isNoValue(arg1Value_)) {
                    // This data node holds only inlined state, so no child is created before it is
                    // published.
                    PartialMergeFromSeq2Data s1_ = insert(new PartialMergeFromSeq2Data());
                    inliningTarget__1 = s1_;
                    // Orders the data node's construction before the cache write.
                    VarHandle.storeStoreFence();
                    partialMergeFromSeq2_cache = s1_;
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return HashingStorage.ObjectToArrayPairNode.partialMergeFromSeq2(frame, arg0Value, arg1Value_, inliningTarget__1, INLINED_PARTIAL_MERGE_FROM_SEQ2_GET_ITER_,
                                    INLINED_PARTIAL_MERGE_FROM_SEQ2_NEXT_NODE_, INLINED_PARTIAL_MERGE_FROM_SEQ2_CREATE_LIST_NODE_, INLINED_PARTIAL_MERGE_FROM_SEQ2_GET_ITEM_SCALAR_NODE_, INLINED_PARTIAL_MERGE_FROM_SEQ2_RAISE_,
                                    INLINED_PARTIAL_MERGE_FROM_SEQ2_LENGTH_TWO_PROFILE_, INLINED_PARTIAL_MERGE_FROM_SEQ2_IS_TYPE_ERROR_PROFILE_);
                }
            }
            // Reached only when isNoValue accepts the second argument but it is not a PNone. The
            // exception carries both arguments.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
        }

        /**
         * Creates the exception behind a boundary, so the uncached path keeps this allocation out
         * of partial evaluation.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object arg0Value, Object arg1Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value});
        }

        /**
         * Each call returns a new, unspecialized node with state 0.
         */
        @NeverDefault
        public static HashingStorage.ObjectToArrayPairNode create() {
            return new ObjectToArrayPairNodeGen();
        }

        /**
         * Every caller gets the same instance. It cannot be adopted and keeps no state, so each
         * call goes through the uncached helper variants.
         */
        @NeverDefault
        public static HashingStorage.ObjectToArrayPairNode getUncached() {
            return UNCACHED;
        }

        /**
         * Data for the first case. Its field names must match the strings given to the inline
         * targets above.
         */
        @DenyReplace
        @GeneratedBy(HashingStorage.ObjectToArrayPairNode.class)
        private static final class PartialMergeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * The helpers use bits 0 to 29 of this int.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int partialMerge_state_0_;
            /**
             * Bits 0 to 16, all owned by the next-item helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int partialMerge_state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMerge_getIter__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMerge_nextNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode partialMerge_nextNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object partialMerge_nextNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMerge_nextNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMerge_nextNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMerge_nextNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMerge_nextNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMerge_nextNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode partialMerge_nextNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode partialMerge_nextNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode partialMerge_getItemNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode partialMerge_getItemNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode partialMerge_getItemNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMerge_getItemNode__field4_;
            /**
             * Ordinary child, set once before the data node is published.
             */
            @Node.Child CallNode callKeysMethod_;

            PartialMergeData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Data for the second case, with three state ints and only inlined helper fields.
         */
        @DenyReplace
        @GeneratedBy(HashingStorage.ObjectToArrayPairNode.class)
        private static final class PartialMergeFromSeq2Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 30 of this int are used, by five helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int partialMergeFromSeq2_state_0_;
            /**
             * Bits 0 to 26 are used, split between the next-item and scalar-indexing helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int partialMergeFromSeq2_state_1_;
            /**
             * Bits 0 to 16 are used, by the type-error profile alone.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int partialMergeFromSeq2_state_2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMergeFromSeq2_getIter__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMergeFromSeq2_nextNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode partialMergeFromSeq2_nextNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object partialMergeFromSeq2_nextNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMergeFromSeq2_nextNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMergeFromSeq2_nextNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMergeFromSeq2_nextNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMergeFromSeq2_nextNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMergeFromSeq2_nextNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode partialMergeFromSeq2_nextNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode partialMergeFromSeq2_nextNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ListNodes.ConstructListNode partialMergeFromSeq2_createListNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMergeFromSeq2_getItemScalarNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMergeFromSeq2_getItemScalarNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node partialMergeFromSeq2_isTypeErrorProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode partialMergeFromSeq2_isTypeErrorProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode partialMergeFromSeq2_isTypeErrorProfile__field3_;

            /**
             * No children are set after construction; all fields are filled in by the helpers.
             */
            PartialMergeFromSeq2Data() {
            }

            /**
             * Returns a private-access lookup for resolving the field names above.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Dispatch without caches for use outside an adopted tree. It passes itself as inlining
         * target and the uncached form of every helper.
         */
        @DenyReplace
        @GeneratedBy(HashingStorage.ObjectToArrayPairNode.class)
        private static final class Uncached extends HashingStorage.ObjectToArrayPairNode implements UnadoptableNode {

            /**
             * Follows the same guard order as the cached execute, but never records state.
             */
            @Override
            public ArrayBuilder<HashingStorage.KeyValue> execute(VirtualFrame frame, Object arg0Value, Object arg1Value) {
                // Leaves compiled code if reached there, so this dispatch always runs in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // First case, chosen whenever isNoValue rejects the second argument.
                if (!PGuards.isNoValue(arg1Value)) {
                    return HashingStorage.ObjectToArrayPairNode.partialMerge(frame, arg0Value, arg1Value, this, PyObjectGetIter.getUncached(), PyIterNextNode.getUncached(), PyObjectGetItem.getUncached(),
                                    CallNode.getUncached());
                }
                // Second case, which needs a PNone accepted by isNoValue.
                if (arg1Value instanceof PNone) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    if (PGuards.isNoValue(arg1Value_)) {
                        return HashingStorage.ObjectToArrayPairNode.partialMergeFromSeq2(frame, arg0Value, arg1Value_, this, PyObjectGetIter.getUncached(), PyIterNextNode.getUncached(),
                                        ListNodesFactory.FastConstructListNodeGen.getUncached(), SequenceStorageNodesFactory.GetItemScalarNodeGen.getUncached(), PRaiseNode.getUncached(),
                                        InlinedConditionProfile.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
                    }
                }
                // Uses the boundary helper so that creating the exception stays out of compiled
                // code.
                throw ObjectToArrayPairNodeGen.newUnsupportedSpecializationException2(this, arg0Value, arg1Value);
            }
        }
    }
}
