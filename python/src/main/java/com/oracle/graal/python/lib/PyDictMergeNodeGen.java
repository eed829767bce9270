/*
 * Provides the executable forms of a dictionary-merge node and its helper nodes. For each node
 * there is a shared uncached instance that needs no parent, and an inlined form whose state lives
 * in fields of the host node that embeds it. For each call the top-level merge picks one of two
 * paths. A PDict source accepted by isBuiltinDict or hasBuiltinDictIter goes to doBuiltinDict;
 * every other source goes to doMapping. The inlined merge records the paths it has seen in two
 * state bits and keeps each path's child nodes in a data node created on demand, so compiled code
 * tests only the paths already seen and otherwise returns to specialization.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodesFactory;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.DictNodes;
import com.oracle.graal.python.builtins.objects.dict.DictNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.builtins.ListNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds no instance state. Callers get nodes only through getUncached and inline, or through the
 * nested factory classes for the builtin-dict, mapping, iterable and sequence-item helper nodes.
 */
@GeneratedBy(PyDictMerge.class)
public final class PyDictMergeNodeGen {

    /**
     * Returns the one shared Uncached instance. It is an UnadoptableNode, so it can be used
     * without being inserted into a tree. It keeps no profile or specialization state, and it
     * looks up uncached child nodes on every call.
     */
    @NeverDefault
    public static PyDictMerge getUncached() {
        return UNCACHED;
    }

    /**
     * The three RequiredField annotations describe, in order, the storage the host must provide:
     * two bits of state, then one reference for the builtin-dict data node and one for the
     * fallback data node. These match getState(0, 2), getReference(1, ...) and getReference(2,
     * ...) in the Inlined constructor, so changing one side requires changing the other.
     */
    @NeverDefault
    public static PyDictMerge inline(@SuppressWarnings("unused") @RequiredField(bits = 2, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Handles for the two int state words inside BuiltinDictData, found by field name through that
     * class's private lookup. In the first word, bits 0 and 1 are the data node's own flags, and
     * the guard and merge children pack their state above them. The second word belongs entirely
     * to the merge child.
     */
    private static final InlineSupport.StateField BUILTIN_DICT_PY_DICT_MERGE_BUILTIN_DICT_STATE_0_UPDATER = InlineSupport.StateField.create(BuiltinDictData.lookup_(), "builtinDict_state_0_");
    private static final InlineSupport.StateField BUILTIN_DICT_PY_DICT_MERGE_BUILTIN_DICT_STATE_1_UPDATER = InlineSupport.StateField.create(BuiltinDictData.lookup_(), "builtinDict_state_1_");
    /**
     * The same handles for FallbackData. The first word carries the attribute lookup's two bits;
     * the second carries the mapping merge's 31 bits.
     */
    private static final InlineSupport.StateField FALLBACK_PY_DICT_MERGE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final InlineSupport.StateField FALLBACK_PY_DICT_MERGE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    /**
     * The inlined children are static singletons. They hold only field handles into
     * BuiltinDictData or FallbackData, and they read and write those fields on whatever node they
     * receive as inlining target. For this reason the specializations pass the data node, not the
     * outer host, as inliningTarget. The class lookup takes bits 2 to 4 of the first state word,
     * which leaves bits 0 and 1 free for the data node's flags.
     */
    private static final GetClassNode.GetPythonObjectClassNode INLINED_BUILTIN_DICT_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, PyDictMergeNodeGen.BUILTIN_DICT_PY_DICT_MERGE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(2, 3), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_getClassNode__field1_", Object.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_getClassNode__field2_", Node.class)));
    /**
     * The slot lookup uses bits 5 to 12 of the same word, right after the class lookup's bits 2 to
     * 4. The two ranges must stay disjoint if either one grows.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_BUILTIN_DICT_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, PyDictMergeNodeGen.BUILTIN_DICT_PY_DICT_MERGE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(5, 8), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_getSlots__field1_", Object.class)));
    /**
     * The builtin-dict merge gets all 32 bits of the second state word and bit 13 of the first.
     * These match the 32-bit and 1-bit state fields its inline method requires, and are followed
     * by its ten reference fields in the exact order that method declares them.
     */
    private static final PyDictMerge.BuiltinDictNode INLINED_BUILTIN_DICT_MERGE_ = BuiltinDictNodeGen.inline(InlineTarget.create(PyDictMerge.BuiltinDictNode.class, PyDictMergeNodeGen.BUILTIN_DICT_PY_DICT_MERGE_BUILTIN_DICT_STATE_1_UPDATER.subUpdater(0, 32), PyDictMergeNodeGen.BUILTIN_DICT_PY_DICT_MERGE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(13, 1), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_merge__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_merge__field3_", Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_merge__field4_", Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_merge__field5_", Node.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_merge__field6_", DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_merge__field7_", InteropLibrary.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_merge__field8_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_merge__field9_", InteropLibrary.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_merge__field10_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_merge__field11_", Node.class)));
    /**
     * Attribute lookup for the fallback path, using bits 0 and 1 of the fallback's first state
     * word and two reference fields.
     */
    private static final PyObjectGetAttr INLINED_FALLBACK_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class, PyDictMergeNodeGen.FALLBACK_PY_DICT_MERGE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getAttr__field2_", Node.class)));
    /**
     * The mapping merge takes 31 bits of the fallback's second state word, sixteen reference
     * fields, and the long and int fields used by its loop profile. They are listed in the order
     * MappingNodeGen.inline declares them, which is also the index order its constructor reads
     * back.
     */
    private static final PyDictMerge.MappingNode INLINED_FALLBACK_MERGE_ = MappingNodeGen.inline(InlineTarget.create(PyDictMerge.MappingNode.class, PyDictMergeNodeGen.FALLBACK_PY_DICT_MERGE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 31), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field1_", CallNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field2_", ListNodes.ConstructListNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field4_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field5_", ListBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field6_", TupleBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field7_", DictBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field8_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field9_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field10_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field11_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field12_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field13_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field14_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field15_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_merge__field16_", Node.class), InlineSupport.LongField.create(FallbackData.lookup_(), "fallback_merge__field17_"), InlineSupport.IntField.create(FallbackData.lookup_(), "fallback_merge__field18_")));

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Uncached merge. It applies the same guard as the inlined form but builds it from uncached
     * children on each call, so the result depends only on the arguments and not on earlier calls.
     */
    @GeneratedBy(PyDictMerge.class)
    @DenyReplace
    private static final class Uncached extends PyDictMerge implements UnadoptableNode {

        @Override
        public void execute(VirtualFrame frameValue, Node inliningTarget, Object target,
                        Object source) {
            // Keeps this path out of compiled code: reaching it from compiled code invalidates
            // that code and continues in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The builtin path needs a PDict that passes isBuiltinDict, or that passes
            // hasBuiltinDictIter, which is evaluated here with the source's uncached class and
            // type-slot lookups. The uncached host itself serves as inlining target, because the
            // uncached children keep no state in it.
            if (source instanceof PDict) {
                PDict sourceDict = (PDict) source;
                if ((PGuards.isBuiltinDict(sourceDict) || PGuards.hasBuiltinDictIter(inliningTarget, sourceDict, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached()))) {
                    doBuiltinDict(frameValue, inliningTarget, target, sourceDict, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), BuiltinDictNodeGen.getUncached());
                    return;
                }
            }
            // Reached by every source that did not return above: non-PDict values, and PDict
            // values rejected by both guard tests.
            doMapping(frameValue, inliningTarget, target, source, PyObjectGetAttr.getUncached(), MappingNodeGen.getUncached());
        }

    }

    /**
     * Inlined merge. All mutable state sits in the host node and is reached through the three
     * fields below, so the correct host must be passed as inliningTarget on every call.
     */
    @GeneratedBy(PyDictMerge.class)
    @DenyReplace
    private static final class Inlined extends PyDictMerge implements UnadoptableNode {

        /**
         * Two bits in the host. Bit 0 is set once the builtin-dict path has been specialized, bit
         * 1 once the fallback path has. Zero means no call has been specialized yet, and execute
         * then goes straight to executeAndSpecialize.
         */
        private final InlineSupport.StateField state_0_;
        /**
         * Host reference to the builtin-dict data node. It is null until a PDict source first
         * reaches specialization. It is replaced only by compare-and-set, so concurrent
         * specializations cannot silently overwrite each other.
         */
        private final InlineSupport.ReferenceField<BuiltinDictData> builtinDict_cache;
        /**
         * Host reference to the fallback data node. It is written with a plain set after a
         * store-store fence and read with a plain get on the fast path.
         */
        private final InlineSupport.ReferenceField<FallbackData> fallback_cache;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyDictMerge.class);
            // Binds the host's fields by index: index 0 is the 2-bit state, indexes 1 and 2 are
            // the two data references. The widths and indexes must match the RequiredField list on
            // inline.
            this.state_0_ = target.getState(0, 2);
            this.builtinDict_cache = target.getReference(1, BuiltinDictData.class);
            this.fallback_cache = target.getReference(2, FallbackData.class);
        }

        /**
         * Fast path. It tries each path whose state bit is set, in the same order specialization
         * uses: builtin first, then fallback. Only when no active path accepts the call does it
         * fall into executeAndSpecialize, which may add a path.
         */
        @Override
        public void execute(VirtualFrame frameValue, Node inliningTarget, Object target,
                        Object source) {
            int state_0 = state_0_.get(inliningTarget);
            // With state zero, no path has been recorded, so both checks are skipped and the call
            // goes to specialization.
            if (state_0 != 0) /* Fast path */  {
                if ((state_0 & 0b1) != 0) /* is-active builtinDict */  {
                    if (source instanceof PDict) {
                        PDict sourceDict = (PDict) source;
                        // A plain read is enough here. The data node was published by
                        // compare-and-set before bit 0 of the outer state was set, and the null
                        // check covers the moment before publication.
                        BuiltinDictData s0_ = this.builtinDict_cache.get(inliningTarget);
                        if (s0_ != null) {
                            // Bit 1 of the data node's own word marks a node whose guard accepted
                            // a source and which was published as active. A node that carries only
                            // bit 0 was published to give the guard children storage, and it must
                            // not run doBuiltinDict.
                            if ((s0_.builtinDict_state_0_ & 0b10) != 0 /* is-active builtinDict */) {
                                // The guard's inlined children keep their state in s0_, so s0_ is
                                // passed as their inlining target instead of the outer host. The
                                // same s0_ then serves as inlining target for doBuiltinDict and
                                // the merge child.
                                if ((PGuards.isBuiltinDict(sourceDict) || PGuards.hasBuiltinDictIter(s0_, sourceDict, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_GET_SLOTS_))) {
                                    doBuiltinDict(frameValue, s0_, target, sourceDict, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_GET_SLOTS_, INLINED_BUILTIN_DICT_MERGE_);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached both when the builtin path is inactive and when its guard rejected the
                // source. A PDict that the builtin path rejects can therefore still be handled by
                // the fallback without respecializing.
                if ((state_0 & 0b10) != 0) /* is-active fallback */  {
                    FallbackData s1_ = this.fallback_cache.get(inliningTarget);
                    if (s1_ != null) {
                        // fallbackGuard_ re-checks that the builtin path does not apply. A builtin
                        // dict therefore never takes doMapping from the fast path, even when both
                        // bits are set.
                        if (fallbackGuard_(state_0, inliningTarget, target, source)) {
                            doMapping(frameValue, s1_, target, source, INLINED_FALLBACK_GET_ATTR_, INLINED_FALLBACK_MERGE_);
                            return;
                        }
                    }
                }
            }
            // A miss. Execution leaves compiled code before the state changes, because that code
            // was compiled for the current state bits and the data nodes' compilation-final
            // fields.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, inliningTarget, target, source);
            return;
        }

        /**
         * Runs in the interpreter. It decides the path for this source, records it in the state
         * bits and data nodes, then executes that path. The loop retries after a failed
         * compare-and-set on the builtin data reference, which happens when another thread
         * published a different node after the volatile read.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object target,
                        Object source) {
            int state_0 = state_0_.get(inliningTarget);
            if (source instanceof PDict) {
                PDict sourceDict = (PDict) source;
                while (true) {
                    int count0_ = 0;
                    // A volatile read, so the compare-and-set below compares against the latest
                    // published node. s0_original keeps that value as the expected old reference,
                    // because s0_ itself is reassigned.
                    BuiltinDictData s0_ = this.builtinDict_cache.getVolatile(inliningTarget);
                    BuiltinDictData s0_original = s0_;
                    if (s0_ != null) {
                        // An existing data node is set aside for this call when it is not active,
                        // or when its guard, evaluated with its own stored state, rejects the
                        // source.
                        if ((s0_.builtinDict_state_0_ & 0b10) == 0 /* is-not-active builtinDict */  || (!PGuards.isBuiltinDict(sourceDict) && !PGuards.hasBuiltinDictIter(s0_, sourceDict, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_GET_SLOTS_))) {
                            // count0_ counts active builtin data nodes that rejected the source.
                            // The path allows at most one such node. After a rejection by an
                            // active node, no new node is created and the source goes to the
                            // fallback. For example, an active node rejects a dict: count0_
                            // becomes 1, and the test below, count0_ < 1, fails.
                            if ((s0_.builtinDict_state_0_ & 0b10) != 0 /* is-active */) {
                                count0_++;
                            }
                            s0_ = null;
                        }
                    }
                    // A new data node is made only when no usable one exists and the limit has not
                    // been reached. For example, on a first call with a builtin dict the cache is
                    // null and count0_ is 0, so a node is made.
                    if (s0_ == null && count0_ < 1) {
                        s0_ = new BuiltinDictData();
                        s0_ = inliningTarget.insert(s0_);
                        // A fresh node always has a zero word, so this branch always runs. The
                        // node gets bit 0 and is published first, so the guard children have
                        // storage that stays in the host. The guard then runs on a private copy,
                        // and that copy's state reaches the host only together with bit 1, in the
                        // second compare-and-set.
                        if ((s0_.builtinDict_state_0_ & 0b1) == 0 /* is-not-active */) {
                            s0_.builtinDict_state_0_ = s0_.builtinDict_state_0_ | (0b1 /* is-active */);
                            // If another thread changed the reference after the volatile read, the
                            // loop starts over with that thread's node as the new current value.
                            if (this.builtinDict_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                s0_original = s0_;
                                // The copy carries over bit 0 and every child field. It is
                                // inserted into the host so that its @Child fields are adopted.
                                s0_ = new BuiltinDictData(s0_);
                                s0_ = inliningTarget.insert(s0_);
                            } else {
                                // Re-read cache if CAS fails
                                continue;
                            }
                        }
                        // Guard rejects the source: the copy is dropped. The published node with
                        // only bit 0 stays, so fallbackGuard_ can later evaluate the guard with
                        // cached storage, and the call continues to the fallback below.
                        if (!PGuards.isBuiltinDict(sourceDict) && !PGuards.hasBuiltinDictIter(s0_, sourceDict, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_GET_SLOTS_)) {
                            s0_ = null;
                        } else {
                            // Guard accepts the source: the copy is marked active and swapped in
                            // for the node published a few lines earlier. If another thread
                            // replaced that node meanwhile, the CAS fails and the whole decision
                            // is repeated.
                            s0_.builtinDict_state_0_ = s0_.builtinDict_state_0_ | (0b10 /* is-active */);
                            if (this.builtinDict_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                // Bit 0 of the outer state is set only after the active data node
                                // is in place, so the fast path finds that node when it sees the
                                // bit.
                                state_0 = state_0 | 0b1 /* add-active builtinDict */;
                                state_0_.set(inliningTarget, state_0);
                            } else {
                                // Re-read cache if CAS fails
                                continue;
                            }
                        }
                    }
                    // Reached with an existing active node whose guard accepted the source, or
                    // with the node just published. The outer state is written only if bit 0 was
                    // not already set.
                    if (s0_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b1 /* add-active builtinDict */;
                        if (state_0_previous != state_0) {
                            state_0_.set(inliningTarget, state_0);
                        }
                        doBuiltinDict(frameValue, s0_, target, sourceDict, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_GET_SLOTS_, INLINED_BUILTIN_DICT_MERGE_);
                        return;
                    }
                    // No builtin data node applies to this source, so the loop ends and the
                    // fallback path below takes over.
                    break;
                }
            }
            // Creates and inserts a fallback data node for the attribute lookup and mapping merge.
            // Non-PDict sources always reach this point, as do PDict sources rejected by the
            // builtin path.
            FallbackData s1_ = new FallbackData();
            s1_ = inliningTarget.insert(s1_);
            // Store-store fence: the inserted node's field writes must become visible before the
            // reference that publishes it, because the fast path reads that reference with a plain
            // get.
            VarHandle.storeStoreFence();
            this.fallback_cache.set(inliningTarget, s1_);
            // Bit 1 is set only after the data node is stored, so a fast-path check that sees the
            // bit finds the node.
            state_0 = state_0 | 0b10 /* add-active fallback */;
            state_0_.set(inliningTarget, state_0);
            doMapping(frameValue, s1_, target, source, INLINED_FALLBACK_GET_ATTR_, INLINED_FALLBACK_MERGE_);
        }

        /**
         * Decides whether the fallback fast path may take this call. Any non-PDict source
         * qualifies. A PDict qualifies only when a builtin data node exists with bit 0 set and its
         * guard rejects the source. Without such a node the guard has no storage, so the method
         * returns false and the call goes back to specialization, which creates that node. For
         * example, a builtin dict always returns false here.
         */
        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object target, Object source) {
            if (source instanceof PDict) {
                BuiltinDictData s0_ = this.builtinDict_cache.get(inliningTarget);
                PDict sourceDict = (PDict) source;
                if (s0_ == null || (s0_.builtinDict_state_0_ & 0b1) == 0 || PGuards.isBuiltinDict(sourceDict) || PGuards.hasBuiltinDictIter(s0_, sourceDict, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, INLINED_BUILTIN_DICT_GET_SLOTS_)) {
                    return false;
                }
            }
            return true;
        }

    }

    @GeneratedBy(PyDictMerge.class)
    @DenyReplace
    private static final class BuiltinDictData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bit 0 means published with storage for the guard children, and bit 1 means the builtin
         * path is active for this host. Bits 2 to 13 belong to the inlined class lookup, slot
         * lookup and merge.
         */
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int builtinDict_state_0_;
        /**
         * The whole word is owned by the inlined builtin-dict merge's 32-bit state.
         */
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int builtinDict_state_1_;
        /**
         * Each field is named after the inlined child that owns it and is reached only through the
         * static field handles, which look it up by this exact name. Renaming a field therefore
         * breaks handle creation when the class initializes.
         */
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Object builtinDict_getClassNode__field1_;
        @Child @UnsafeAccessedField private Node builtinDict_getClassNode__field2_;
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Object builtinDict_getSlots__field1_;
        @Child @UnsafeAccessedField private Node builtinDict_merge__field2_;
        @Child @UnsafeAccessedField private Node builtinDict_merge__field3_;
        @Child @UnsafeAccessedField private Node builtinDict_merge__field4_;
        @Child @UnsafeAccessedField private Node builtinDict_merge__field5_;
        @Child @UnsafeAccessedField private DynamicObject.GetKeyArrayNode builtinDict_merge__field6_;
        @Child @UnsafeAccessedField private InteropLibrary builtinDict_merge__field7_;
        @Child @UnsafeAccessedField private DynamicObject.GetNode builtinDict_merge__field8_;
        @Child @UnsafeAccessedField private InteropLibrary builtinDict_merge__field9_;
        @Child @UnsafeAccessedField private DynamicObjectStorage.LengthNode builtinDict_merge__field10_;
        @Child @UnsafeAccessedField private Node builtinDict_merge__field11_;

        /**
         * Starts with all flags zero. executeAndSpecialize then sets bit 0 and publishes it as the
         * first of two steps.
         */
        BuiltinDictData() {
        }

        /**
         * Copy constructor. It duplicates every field so that specialization can continue on an
         * unpublished copy. A field added to the class must be copied here too, or its value is
         * lost when the copy replaces the published node.
         */
        BuiltinDictData(BuiltinDictData next_) {
            this.builtinDict_state_0_ = next_.builtinDict_state_0_;
            this.builtinDict_state_1_ = next_.builtinDict_state_1_;
            this.builtinDict_getClassNode__field1_ = next_.builtinDict_getClassNode__field1_;
            this.builtinDict_getClassNode__field2_ = next_.builtinDict_getClassNode__field2_;
            this.builtinDict_getSlots__field1_ = next_.builtinDict_getSlots__field1_;
            this.builtinDict_merge__field2_ = next_.builtinDict_merge__field2_;
            this.builtinDict_merge__field3_ = next_.builtinDict_merge__field3_;
            this.builtinDict_merge__field4_ = next_.builtinDict_merge__field4_;
            this.builtinDict_merge__field5_ = next_.builtinDict_merge__field5_;
            this.builtinDict_merge__field6_ = next_.builtinDict_merge__field6_;
            this.builtinDict_merge__field7_ = next_.builtinDict_merge__field7_;
            this.builtinDict_merge__field8_ = next_.builtinDict_merge__field8_;
            this.builtinDict_merge__field9_ = next_.builtinDict_merge__field9_;
            this.builtinDict_merge__field10_ = next_.builtinDict_merge__field10_;
            this.builtinDict_merge__field11_ = next_.builtinDict_merge__field11_;
        }

        /**
         * Lookup with private access to this class. The static field handles need it to reach the
         * private fields by name.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Per-host storage for the fallback path. It holds the attribute lookup's and the mapping
     * merge's state words and references, including the primitive fields of the mapping merge's
     * loop profile.
     */
    @GeneratedBy(PyDictMerge.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0 and 1 belong to the inlined attribute lookup; the remaining bits are unused by
         * the children declared here.
         */
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int fallback_state_0_;
        /**
         * The low 31 bits belong to the inlined mapping merge, whose bit 0 is its own active flag.
         */
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int fallback_state_1_;
        @Child @UnsafeAccessedField private Node fallback_getAttr__field1_;
        @Child @UnsafeAccessedField private Node fallback_getAttr__field2_;
        @Child @UnsafeAccessedField private CallNode fallback_merge__field1_;
        @Child @UnsafeAccessedField private ListNodes.ConstructListNode fallback_merge__field2_;
        @Child @UnsafeAccessedField private Node fallback_merge__field3_;
        @Child @UnsafeAccessedField private Node fallback_merge__field4_;
        @Child @UnsafeAccessedField private ListBuiltins.GetItemNode fallback_merge__field5_;
        @Child @UnsafeAccessedField private TupleBuiltins.GetItemNode fallback_merge__field6_;
        @Child @UnsafeAccessedField private DictBuiltins.GetItemNode fallback_merge__field7_;
        @Child @UnsafeAccessedField private Node fallback_merge__field8_;
        @Child @UnsafeAccessedField private Node fallback_merge__field9_;
        @Child @UnsafeAccessedField private Node fallback_merge__field10_;
        @Child @UnsafeAccessedField private Node fallback_merge__field11_;
        @Child @UnsafeAccessedField private DynamicObject.PutNode fallback_merge__field12_;
        @Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode fallback_merge__field13_;
        @Child @UnsafeAccessedField private Node fallback_merge__field14_;
        @Child @UnsafeAccessedField private Node fallback_merge__field15_;
        @Child @UnsafeAccessedField private Node fallback_merge__field16_;
        /**
         * Primitive storage for the mapping merge's loop condition profile, passed to it as a long
         * field and an int field.
         */
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private long fallback_merge__field17_;
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int fallback_merge__field18_;

        /**
         * Only the empty constructor exists. Unlike BuiltinDictData, this node is published once
         * with a plain set and is never copied.
         */
        FallbackData() {
        }

        /**
         * Lookup with private access to this class, used by the fallback field handles.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Factories for the builtin-dict merge node, which copies entries from a PDict into the target
     * using the storage, iterator, length and transfer nodes listed below. It has one
     * specialization and no lazily created cache, so both forms call doMerge directly.
     */
    @GeneratedBy(PyDictMerge.BuiltinDictNode.class)
    public static final class BuiltinDictNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Returns the shared uncached builtin-dict merge. Each call supplies uncached helpers, so
         * no state carries over between calls.
         */
        @NeverDefault
        public static PyDictMerge.BuiltinDictNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply a 32-bit and a 1-bit state field and ten reference fields, in this
         * order. The Inlined constructor reads them back by indexes 0 to 11.
         */
        @NeverDefault
        public static PyDictMerge.BuiltinDictNode inline(@SuppressWarnings("unused") @RequiredField(bits = 32, value = InlineSupport.StateField.class) @RequiredField(bits = 1, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DynamicObject.GetKeyArrayNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DynamicObject.GetNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DynamicObjectStorage.LengthNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Uncached form of the builtin-dict merge. It fetches the uncached variant of each helper
         * on every call and passes them to doMerge.
         */
        @GeneratedBy(PyDictMerge.BuiltinDictNode.class)
        @DenyReplace
        private static final class Uncached extends PyDictMerge.BuiltinDictNode implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, Object target, PDict otherDict) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                doMerge(frameValue, inliningTarget, target, otherDict, DictNodesFactory.GetDictStorageNodeGen.getUncached(), DictNodesFactory.UpdateDictStorageNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageTransferItemNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached(), InlinedConditionProfile.getUncached(), PRaiseNode.getUncached());
            }

        }

        @GeneratedBy(PyDictMerge.BuiltinDictNode.class)
        @DenyReplace
        private static final class Inlined extends PyDictMerge.BuiltinDictNode implements UnadoptableNode {

            /**
             * 32 bits split among seven inlined helpers: storage lookup 0–2, storage update 3–6,
             * item transfer 7–10, iterator 11–15, iterator step 16–24, length 25–29, condition
             * profile 30–31.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * A separate one-bit word for the raise node, because the first word is fully used.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * Reference fields of the helpers, at host indexes 2 to 11. Each helper receives only
             * its own fields in its InlineTarget, and the storage update receives none.
             */
            private final InlineSupport.ReferenceField<Node> getStorageNode__field1_;
            private final InlineSupport.ReferenceField<Node> transferItem__field1_;
            private final InlineSupport.ReferenceField<Node> transferItem__field2_;
            private final InlineSupport.ReferenceField<Node> transferItem__field3_;
            private final InlineSupport.ReferenceField<DynamicObject.GetKeyArrayNode> getMappingIter__field1_;
            private final InlineSupport.ReferenceField<InteropLibrary> getMappingIter__field2_;
            private final InlineSupport.ReferenceField<DynamicObject.GetNode> iterNext__field1_;
            private final InlineSupport.ReferenceField<InteropLibrary> iterNext__field2_;
            private final InlineSupport.ReferenceField<DynamicObjectStorage.LengthNode> mappingLenNode__field1_;
            private final InlineSupport.ReferenceField<Node> mappingLenNode__field2_;

            /**
             * Helpers built once in the constructor. They carry only handles into host fields, so
             * the same instance works for any host that provides matching storage.
             */
            private final DictNodes.GetDictStorageNode getStorageNode_;
            private final DictNodes.UpdateDictStorageNode updateStorageNode_;
            private final HashingStorageNodes.HashingStorageTransferItem transferItem_;
            private final HashingStorageNodes.HashingStorageGetIterator getMappingIter_;
            private final HashingStorageNodes.HashingStorageIteratorNext iterNext_;
            private final HashingStorageNodes.HashingStorageLen mappingLenNode_;
            private final InlinedConditionProfile targetIsMapProfile_;
            private final PRaiseNode raiseNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PyDictMerge.BuiltinDictNode.class);
                this.state_0_ = target.getState(0, 32);
                this.state_1_ = target.getState(1, 1);
                this.getStorageNode__field1_ = target.getReference(2, Node.class);
                this.transferItem__field1_ = target.getReference(3, Node.class);
                this.transferItem__field2_ = target.getReference(4, Node.class);
                this.transferItem__field3_ = target.getReference(5, Node.class);
                this.getMappingIter__field1_ = target.getReference(6, DynamicObject.GetKeyArrayNode.class);
                this.getMappingIter__field2_ = target.getReference(7, InteropLibrary.class);
                this.iterNext__field1_ = target.getReference(8, DynamicObject.GetNode.class);
                this.iterNext__field2_ = target.getReference(9, InteropLibrary.class);
                this.mappingLenNode__field1_ = target.getReference(10, DynamicObjectStorage.LengthNode.class);
                this.mappingLenNode__field2_ = target.getReference(11, Node.class);
                // The bit ranges must stay disjoint and fit in 32. For example, the iterator step
                // starts at 16 and spans 9 bits, ending at 24, so the length helper starts at 25
                // and ends at 29.
                this.getStorageNode_ = DictNodesFactory.GetDictStorageNodeGen.inline(InlineTarget.create(DictNodes.GetDictStorageNode.class, state_0_.subUpdater(0, 3), getStorageNode__field1_));
                this.updateStorageNode_ = DictNodesFactory.UpdateDictStorageNodeGen.inline(InlineTarget.create(DictNodes.UpdateDictStorageNode.class, state_0_.subUpdater(3, 4)));
                this.transferItem_ = HashingStorageNodesFactory.HashingStorageTransferItemNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageTransferItem.class, state_0_.subUpdater(7, 4), transferItem__field1_, transferItem__field2_, transferItem__field3_));
                this.getMappingIter_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, state_0_.subUpdater(11, 5), getMappingIter__field1_, getMappingIter__field2_));
                this.iterNext_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, state_0_.subUpdater(16, 9), iterNext__field1_, iterNext__field2_));
                this.mappingLenNode_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, state_0_.subUpdater(25, 5), mappingLenNode__field1_, mappingLenNode__field2_));
                this.targetIsMapProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(30, 2)));
                this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_1_.subUpdater(0, 1)));
            }

            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, Object target, PDict otherDict) {
                // Runs only with assertions on. It checks that the host passed in really holds
                // every listed field, catching a call made with the wrong inliningTarget.
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.getStorageNode__field1_, this.state_0_, this.state_0_, this.transferItem__field1_, this.transferItem__field2_, this.transferItem__field3_, this.state_0_, this.getMappingIter__field1_, this.getMappingIter__field2_, this.state_0_, this.iterNext__field1_, this.iterNext__field2_, this.state_0_, this.mappingLenNode__field1_, this.mappingLenNode__field2_, this.state_0_, this.state_1_);
                doMerge(frameValue, inliningTarget, target, otherDict, getStorageNode_, updateStorageNode_, transferItem_, getMappingIter_, iterNext_, mappingLenNode_, targetIsMapProfile_, raiseNode_);
            }

        }
    }

    /**
     * Factories for the mapping merge node used by the fallback path. Its doMerge needs a CallNode
     * named callKeys that is created on the first execution, so the inlined form has a real
     * specialize step, unlike the builtin-dict node.
     */
    @GeneratedBy(PyDictMerge.MappingNode.class)
    public static final class MappingNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PyDictMerge.MappingNode getUncached() {
            return UNCACHED;
        }

        /**
         * Requires 31 state bits, sixteen reference fields, and then a long and an int for the
         * loop profile. The constructor reads them back by indexes 0 to 18, in this order.
         */
        @NeverDefault
        public static PyDictMerge.MappingNode inline(@SuppressWarnings("unused") @RequiredField(bits = 31, value = InlineSupport.StateField.class) @RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = ListNodes.ConstructListNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = ListBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = TupleBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DictBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DynamicObject.PutNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DynamicObject.SetShapeFlagsNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(InlineSupport.LongField.class) @RequiredField(InlineSupport.IntField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PyDictMerge.MappingNode.class)
        @DenyReplace
        private static final class Uncached extends PyDictMerge.MappingNode implements UnadoptableNode {

            /**
             * Uses uncached helpers and an uncached call node on every call; the otherKeys
             * argument is passed unchanged to doMerge.
             */
            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, Object target, Object other, Object otherKeys) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                doMerge(frameValue, inliningTarget, target, other, otherKeys, CallNode.getUncached(), ListNodesFactory.FastConstructListNodeGen.getUncached(), SequenceStorageNodesFactory.GetItemScalarNodeGen.getUncached(), PyObjectGetItem.getUncached(), HashingCollectionNodes.SetItemNode.getUncached(), InlinedLoopConditionProfile.getUncached());
            }

        }

        @GeneratedBy(PyDictMerge.MappingNode.class)
        @DenyReplace
        private static final class Inlined extends PyDictMerge.MappingNode implements UnadoptableNode {

            /**
             * Bit 0 marks doMerge active. The remaining bits go to key materialization 1–2, key
             * lookup 3–12, item read 13–16 and item write 17–30.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Cached call node, null until the first specialization. It is inserted into the host
             * as a real child instead of being inlined.
             */
            private final InlineSupport.ReferenceField<CallNode> callKeys_;
            private final InlineSupport.ReferenceField<ListNodes.ConstructListNode> materializeKeys__field1_;
            private final InlineSupport.ReferenceField<Node> getKey__field1_;
            private final InlineSupport.ReferenceField<Node> getKey__field2_;
            private final InlineSupport.ReferenceField<ListBuiltins.GetItemNode> getItem__field1_;
            private final InlineSupport.ReferenceField<TupleBuiltins.GetItemNode> getItem__field2_;
            private final InlineSupport.ReferenceField<DictBuiltins.GetItemNode> getItem__field3_;
            private final InlineSupport.ReferenceField<Node> getItem__field4_;
            private final InlineSupport.ReferenceField<Node> setItem__field1_;
            private final InlineSupport.ReferenceField<Node> setItem__field2_;
            private final InlineSupport.ReferenceField<Node> setItem__field3_;
            private final InlineSupport.ReferenceField<DynamicObject.PutNode> setItem__field4_;
            private final InlineSupport.ReferenceField<DynamicObject.SetShapeFlagsNode> setItem__field5_;
            private final InlineSupport.ReferenceField<Node> setItem__field6_;
            private final InlineSupport.ReferenceField<Node> setItem__field7_;
            private final InlineSupport.ReferenceField<Node> setItem__field8_;
            /**
             * Primitive fields of the inlined loop condition profile, which uses no state bits.
             */
            private final InlineSupport.LongField loopProfile__field0_;
            private final InlineSupport.IntField loopProfile__field1_;

            private final ListNodes.FastConstructListNode materializeKeys_;
            private final SequenceStorageNodes.GetItemScalarNode getKey_;
            private final PyObjectGetItem getItem_;
            private final HashingCollectionNodes.SetItemNode setItem_;
            private final InlinedLoopConditionProfile loopProfile_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PyDictMerge.MappingNode.class);
                this.state_0_ = target.getState(0, 31);
                this.callKeys_ = target.getReference(1, CallNode.class);
                this.materializeKeys__field1_ = target.getReference(2, ListNodes.ConstructListNode.class);
                this.getKey__field1_ = target.getReference(3, Node.class);
                this.getKey__field2_ = target.getReference(4, Node.class);
                this.getItem__field1_ = target.getReference(5, ListBuiltins.GetItemNode.class);
                this.getItem__field2_ = target.getReference(6, TupleBuiltins.GetItemNode.class);
                this.getItem__field3_ = target.getReference(7, DictBuiltins.GetItemNode.class);
                this.getItem__field4_ = target.getReference(8, Node.class);
                this.setItem__field1_ = target.getReference(9, Node.class);
                this.setItem__field2_ = target.getReference(10, Node.class);
                this.setItem__field3_ = target.getReference(11, Node.class);
                this.setItem__field4_ = target.getReference(12, DynamicObject.PutNode.class);
                this.setItem__field5_ = target.getReference(13, DynamicObject.SetShapeFlagsNode.class);
                this.setItem__field6_ = target.getReference(14, Node.class);
                this.setItem__field7_ = target.getReference(15, Node.class);
                this.setItem__field8_ = target.getReference(16, Node.class);
                this.loopProfile__field0_ = target.getPrimitive(17, InlineSupport.LongField.class);
                this.loopProfile__field1_ = target.getPrimitive(18, InlineSupport.IntField.class);
                // Each helper's bit range begins where the previous one ends: 1+2=3, 3+10=13,
                // 13+4=17 and 17+14=31. The 31-bit total therefore matches the width requested
                // from the host.
                this.materializeKeys_ = ListNodesFactory.FastConstructListNodeGen.inline(InlineTarget.create(ListNodes.FastConstructListNode.class, state_0_.subUpdater(1, 2), materializeKeys__field1_));
                this.getKey_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, state_0_.subUpdater(3, 10), getKey__field1_, getKey__field2_));
                this.getItem_ = PyObjectGetItemNodeGen.inline(InlineTarget.create(PyObjectGetItem.class, state_0_.subUpdater(13, 4), getItem__field1_, getItem__field2_, getItem__field3_, getItem__field4_));
                this.setItem_ = HashingCollectionNodesFactory.SetItemNodeGen.inline(InlineTarget.create(HashingCollectionNodes.SetItemNode.class, state_0_.subUpdater(17, 14), setItem__field1_, setItem__field2_, setItem__field3_, setItem__field4_, setItem__field5_, setItem__field6_, setItem__field7_, setItem__field8_));
                this.loopProfile_ = InlinedLoopConditionProfile.inline(InlineTarget.create(InlinedLoopConditionProfile.class, loopProfile__field0_, loopProfile__field1_));
            }

            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, Object target, Object other, Object otherKeys) {
                int state_0 = state_0_.get(inliningTarget);
                // The fast path needs both the active bit and a stored call node; if either is
                // missing, the call goes to specialization.
                if ((state_0 & 0b1) != 0 /* is-active doMerge */) {
                    CallNode callKeys__ = this.callKeys_.get(inliningTarget);
                    if (callKeys__ != null) {
                        assert InlineSupport.validate(inliningTarget, this.state_0_, this.materializeKeys__field1_, this.state_0_, this.getKey__field1_, this.getKey__field2_, this.state_0_, this.getItem__field1_, this.getItem__field2_, this.getItem__field3_, this.getItem__field4_, this.state_0_, this.setItem__field1_, this.setItem__field2_, this.setItem__field3_, this.setItem__field4_, this.setItem__field5_, this.setItem__field6_, this.setItem__field7_, this.setItem__field8_, this.loopProfile__field0_, this.loopProfile__field1_);
                        doMerge(frameValue, inliningTarget, target, other, otherKeys, callKeys__, materializeKeys_, getKey_, getItem_, setItem_, loopProfile_);
                        return;
                    }
                }
                // Leaves compiled code before the call node and state bit are written, since
                // compiled code assumes they do not change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, inliningTarget, target, other, otherKeys);
                return;
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object target, Object other, Object otherKeys) {
                int state_0 = state_0_.get(inliningTarget);
                // Creates the call node. requireNonNull enforces that this cache never holds a
                // null or default value.
                CallNode callKeys__ = CallNode.create();
                callKeys__ = Objects.requireNonNull(inliningTarget.insert(callKeys__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Fence so the call node's construction is visible before the reference that
                // publishes it to the host.
                VarHandle.storeStoreFence();
                callKeys_.set(inliningTarget, callKeys__);
                // The active bit is set only after the reference is stored, so the fast path that
                // sees the bit also finds the node.
                state_0 = state_0 | 0b1 /* add-active doMerge */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.materializeKeys__field1_, this.state_0_, this.getKey__field1_, this.getKey__field2_, this.state_0_, this.getItem__field1_, this.getItem__field2_, this.getItem__field3_, this.getItem__field4_, this.state_0_, this.setItem__field1_, this.setItem__field2_, this.setItem__field3_, this.setItem__field4_, this.setItem__field5_, this.setItem__field6_, this.setItem__field7_, this.setItem__field8_, this.loopProfile__field0_, this.loopProfile__field1_);
                doMerge(frameValue, inliningTarget, target, other, otherKeys, callKeys__, materializeKeys_, getKey_, getItem_, setItem_, loopProfile_);
                return;
            }

        }
    }

    /**
     * Factories for the node that fills a target from an iterable argument. doIterable receives an
     * iterator getter, an iterator step node and the set-item-from-sequence node. There is one
     * specialization and no lazy cache, so both forms call doIterable directly.
     */
    @GeneratedBy(PyDictMerge.FromSeq2Node.class)
    public static final class FromSeq2NodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PyDictMerge.FromSeq2Node getUncached() {
            return UNCACHED;
        }

        /**
         * Needs four state words of 26, 17, 29 and 17 bits and twenty-five reference fields. The
         * constructor reads them back by indexes 0 to 28.
         */
        @NeverDefault
        public static PyDictMerge.FromSeq2Node inline(@SuppressWarnings("unused") @RequiredField(bits = 26, value = InlineSupport.StateField.class) @RequiredField(bits = 17, value = InlineSupport.StateField.class) @RequiredField(bits = 29, value = InlineSupport.StateField.class) @RequiredField(bits = 17, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = ListNodes.ConstructListNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DynamicObject.PutNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DynamicObject.SetShapeFlagsNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PyDictMerge.FromSeq2Node.class)
        @DenyReplace
        private static final class Uncached extends PyDictMerge.FromSeq2Node implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, Object target, Object arg) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                doIterable(frameValue, inliningTarget, target, arg, PyObjectGetIter.getUncached(), PyIterNextNode.getUncached(), SetItemFromSequenceNodeGen.getUncached());
            }

        }

        @GeneratedBy(PyDictMerge.FromSeq2Node.class)
        @DenyReplace
        private static final class Inlined extends PyDictMerge.FromSeq2Node implements UnadoptableNode {

            /**
             * First word: iterator getter bits 0–1 and 24 bits of the iterator step in bits 2–25.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Second word: the iterator step's remaining 17 bits.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * The third and fourth words belong wholly to the set-item-from-sequence node, which
             * declares 29 and 17 bits.
             */
            private final InlineSupport.StateField state_2_;
            private final InlineSupport.StateField state_3_;
            private final InlineSupport.ReferenceField<Node> getIter__field1_;
            private final InlineSupport.ReferenceField<Node> next__field2_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> next__field3_;
            private final InlineSupport.ReferenceField<Object> next__field4_;
            private final InlineSupport.ReferenceField<Node> next__field5_;
            private final InlineSupport.ReferenceField<Node> next__field6_;
            private final InlineSupport.ReferenceField<Node> next__field7_;
            private final InlineSupport.ReferenceField<Node> next__field8_;
            private final InlineSupport.ReferenceField<Node> next__field9_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> next__field10_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> next__field11_;
            private final InlineSupport.ReferenceField<ListNodes.ConstructListNode> setItemFromSequence__field2_;
            private final InlineSupport.ReferenceField<Node> setItemFromSequence__field3_;
            private final InlineSupport.ReferenceField<Node> setItemFromSequence__field4_;
            private final InlineSupport.ReferenceField<Node> setItemFromSequence__field5_;
            private final InlineSupport.ReferenceField<Node> setItemFromSequence__field6_;
            private final InlineSupport.ReferenceField<Node> setItemFromSequence__field7_;
            private final InlineSupport.ReferenceField<DynamicObject.PutNode> setItemFromSequence__field8_;
            private final InlineSupport.ReferenceField<DynamicObject.SetShapeFlagsNode> setItemFromSequence__field9_;
            private final InlineSupport.ReferenceField<Node> setItemFromSequence__field10_;
            private final InlineSupport.ReferenceField<Node> setItemFromSequence__field11_;
            private final InlineSupport.ReferenceField<Node> setItemFromSequence__field12_;
            private final InlineSupport.ReferenceField<Node> setItemFromSequence__field13_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> setItemFromSequence__field14_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> setItemFromSequence__field15_;

            private final PyObjectGetIter getIter_;
            private final PyIterNextNode next_;
            private final PyDictMerge.SetItemFromSequenceNode setItemFromSequence_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PyDictMerge.FromSeq2Node.class);
                this.state_0_ = target.getState(0, 26);
                this.state_1_ = target.getState(1, 17);
                this.state_2_ = target.getState(2, 29);
                this.state_3_ = target.getState(3, 17);
                this.getIter__field1_ = target.getReference(4, Node.class);
                this.next__field2_ = target.getReference(5, Node.class);
                this.next__field3_ = target.getReference(6, GetRegisteredClassNode.class);
                this.next__field4_ = target.getReference(7, Object.class);
                this.next__field5_ = target.getReference(8, Node.class);
                this.next__field6_ = target.getReference(9, Node.class);
                this.next__field7_ = target.getReference(10, Node.class);
                this.next__field8_ = target.getReference(11, Node.class);
                this.next__field9_ = target.getReference(12, Node.class);
                this.next__field10_ = target.getReference(13, GetRegisteredClassNode.class);
                this.next__field11_ = target.getReference(14, IsSubtypeNode.class);
                this.setItemFromSequence__field2_ = target.getReference(15, ListNodes.ConstructListNode.class);
                this.setItemFromSequence__field3_ = target.getReference(16, Node.class);
                this.setItemFromSequence__field4_ = target.getReference(17, Node.class);
                this.setItemFromSequence__field5_ = target.getReference(18, Node.class);
                this.setItemFromSequence__field6_ = target.getReference(19, Node.class);
                this.setItemFromSequence__field7_ = target.getReference(20, Node.class);
                this.setItemFromSequence__field8_ = target.getReference(21, DynamicObject.PutNode.class);
                this.setItemFromSequence__field9_ = target.getReference(22, DynamicObject.SetShapeFlagsNode.class);
                this.setItemFromSequence__field10_ = target.getReference(23, Node.class);
                this.setItemFromSequence__field11_ = target.getReference(24, Node.class);
                this.setItemFromSequence__field12_ = target.getReference(25, Node.class);
                this.setItemFromSequence__field13_ = target.getReference(26, Node.class);
                this.setItemFromSequence__field14_ = target.getReference(27, GetRegisteredClassNode.class);
                this.setItemFromSequence__field15_ = target.getReference(28, IsSubtypeNode.class);
                this.getIter_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, state_0_.subUpdater(0, 2), getIter__field1_));
                // The iterator step spans two state words, bits 2–25 of the first and 0–16 of the
                // second, plus ten reference fields at host indexes 5 to 14.
                this.next_ = PyIterNextNodeGen.inline(InlineTarget.create(PyIterNextNode.class, state_0_.subUpdater(2, 24), state_1_.subUpdater(0, 17), next__field2_, next__field3_, next__field4_, next__field5_, next__field6_, next__field7_, next__field8_, next__field9_, next__field10_, next__field11_));
                // Passed in the order SetItemFromSequenceNodeGen.inline declares: the two state
                // ranges, the list constructor reference, then the remaining thirteen references.
                this.setItemFromSequence_ = SetItemFromSequenceNodeGen.inline(InlineTarget.create(PyDictMerge.SetItemFromSequenceNode.class, state_2_.subUpdater(0, 29), state_3_.subUpdater(0, 17), setItemFromSequence__field2_, setItemFromSequence__field3_, setItemFromSequence__field4_, setItemFromSequence__field5_, setItemFromSequence__field6_, setItemFromSequence__field7_, setItemFromSequence__field8_, setItemFromSequence__field9_, setItemFromSequence__field10_, setItemFromSequence__field11_, setItemFromSequence__field12_, setItemFromSequence__field13_, setItemFromSequence__field14_, setItemFromSequence__field15_));
            }

            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, Object target, Object arg) {
                // Runs only with assertions on. It checks that the host carries every state and
                // reference field handed to the three helpers.
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.getIter__field1_, this.state_0_, this.state_1_, this.next__field2_, this.next__field3_, this.next__field4_, this.next__field5_, this.next__field6_, this.next__field7_, this.next__field8_, this.next__field9_, this.next__field10_, this.next__field11_, this.state_2_, this.state_3_, this.setItemFromSequence__field2_, this.setItemFromSequence__field3_, this.setItemFromSequence__field4_, this.setItemFromSequence__field5_, this.setItemFromSequence__field6_, this.setItemFromSequence__field7_, this.setItemFromSequence__field8_, this.setItemFromSequence__field9_, this.setItemFromSequence__field10_, this.setItemFromSequence__field11_, this.setItemFromSequence__field12_, this.setItemFromSequence__field13_, this.setItemFromSequence__field14_, this.setItemFromSequence__field15_);
                doIterable(frameValue, inliningTarget, target, arg, getIter_, next_, setItemFromSequence_);
            }

        }
    }

    /**
     * Factories for the node that stores one element of the iterable into the target. The class
     * and its execute are package-private, so it is used only inside this package. The level
     * argument is passed unchanged to doGeneric.
     */
    @GeneratedBy(PyDictMerge.SetItemFromSequenceNode.class)
    static final class SetItemFromSequenceNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PyDictMerge.SetItemFromSequenceNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs 29 and 17 state bits and fourteen reference fields, with the list constructor
         * first, matching the constructor's indexes 0 to 15.
         */
        @NeverDefault
        public static PyDictMerge.SetItemFromSequenceNode inline(@SuppressWarnings("unused") @RequiredField(bits = 29, value = InlineSupport.StateField.class) @RequiredField(bits = 17, value = InlineSupport.StateField.class) @RequiredField(type = ListNodes.ConstructListNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DynamicObject.PutNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DynamicObject.SetShapeFlagsNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PyDictMerge.SetItemFromSequenceNode.class)
        @DenyReplace
        private static final class Uncached extends PyDictMerge.SetItemFromSequenceNode implements UnadoptableNode {

            @Override
            void execute(VirtualFrame frameValue, Node inliningTarget, Object target, Object elem, int level) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                doGeneric(frameValue, inliningTarget, target, elem, level, ListNodes.ConstructListNode.getUncached(), SequenceStorageNodesFactory.GetItemScalarNodeGen.getUncached(), HashingCollectionNodes.SetItemNode.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), PRaiseNode.getUncached());
            }

        }

        @GeneratedBy(PyDictMerge.SetItemFromSequenceNode.class)
        @DenyReplace
        private static final class Inlined extends PyDictMerge.SetItemFromSequenceNode implements UnadoptableNode {

            /**
             * Bit 0 marks doGeneric active. Then come item lookup 1–10, item store 11–24, the
             * tuple, list and generic branch profiles at 25, 26 and 27, and the length-error raise
             * node at 28.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Used entirely by the error-class profile, which needs 17 bits plus three references.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * Cached list constructor, a real child inserted into the host on first use. The other
             * helpers are inlined and use the host's fields instead.
             */
            private final InlineSupport.ReferenceField<ListNodes.ConstructListNode> createList_;
            private final InlineSupport.ReferenceField<Node> getItem__field1_;
            private final InlineSupport.ReferenceField<Node> getItem__field2_;
            private final InlineSupport.ReferenceField<Node> setItem__field1_;
            private final InlineSupport.ReferenceField<Node> setItem__field2_;
            private final InlineSupport.ReferenceField<Node> setItem__field3_;
            private final InlineSupport.ReferenceField<DynamicObject.PutNode> setItem__field4_;
            private final InlineSupport.ReferenceField<DynamicObject.SetShapeFlagsNode> setItem__field5_;
            private final InlineSupport.ReferenceField<Node> setItem__field6_;
            private final InlineSupport.ReferenceField<Node> setItem__field7_;
            private final InlineSupport.ReferenceField<Node> setItem__field8_;
            private final InlineSupport.ReferenceField<Node> isTypeErrorProfile__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> isTypeErrorProfile__field2_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> isTypeErrorProfile__field3_;

            private final SequenceStorageNodes.GetItemScalarNode getItem_;
            private final HashingCollectionNodes.SetItemNode setItem_;
            private final BuiltinClassProfiles.IsBuiltinObjectProfile isTypeErrorProfile_;
            private final InlinedBranchProfile tupleProfile_;
            private final InlinedBranchProfile listProfile_;
            private final InlinedBranchProfile genericProfile_;
            private final PRaiseNode raiseInvalidLength_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PyDictMerge.SetItemFromSequenceNode.class);
                this.state_0_ = target.getState(0, 29);
                this.state_1_ = target.getState(1, 17);
                this.createList_ = target.getReference(2, ListNodes.ConstructListNode.class);
                this.getItem__field1_ = target.getReference(3, Node.class);
                this.getItem__field2_ = target.getReference(4, Node.class);
                this.setItem__field1_ = target.getReference(5, Node.class);
                this.setItem__field2_ = target.getReference(6, Node.class);
                this.setItem__field3_ = target.getReference(7, Node.class);
                this.setItem__field4_ = target.getReference(8, DynamicObject.PutNode.class);
                this.setItem__field5_ = target.getReference(9, DynamicObject.SetShapeFlagsNode.class);
                this.setItem__field6_ = target.getReference(10, Node.class);
                this.setItem__field7_ = target.getReference(11, Node.class);
                this.setItem__field8_ = target.getReference(12, Node.class);
                this.isTypeErrorProfile__field1_ = target.getReference(13, Node.class);
                this.isTypeErrorProfile__field2_ = target.getReference(14, GetRegisteredClassNode.class);
                this.isTypeErrorProfile__field3_ = target.getReference(15, IsSubtypeNode.class);
                this.getItem_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, state_0_.subUpdater(1, 10), getItem__field1_, getItem__field2_));
                this.setItem_ = HashingCollectionNodesFactory.SetItemNodeGen.inline(InlineTarget.create(HashingCollectionNodes.SetItemNode.class, state_0_.subUpdater(11, 14), setItem__field1_, setItem__field2_, setItem__field3_, setItem__field4_, setItem__field5_, setItem__field6_, setItem__field7_, setItem__field8_));
                this.isTypeErrorProfile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, state_1_.subUpdater(0, 17), isTypeErrorProfile__field1_, isTypeErrorProfile__field2_, isTypeErrorProfile__field3_));
                // One bit per branch profile, recording whether that branch has run. Bits 25 to 27
                // follow the item store's range, which ends at 24.
                this.tupleProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(25, 1)));
                this.listProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(26, 1)));
                this.genericProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(27, 1)));
                this.raiseInvalidLength_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(28, 1)));
            }

            @Override
            void execute(VirtualFrame frameValue, Node inliningTarget, Object target, Object elem, int level) {
                int state_0 = state_0_.get(inliningTarget);
                // The fast path needs the active bit and a stored list constructor; otherwise the
                // call goes to specialization.
                if ((state_0 & 0b1) != 0 /* is-active doGeneric */) {
                    ListNodes.ConstructListNode createList__ = this.createList_.get(inliningTarget);
                    if (createList__ != null) {
                        assert InlineSupport.validate(inliningTarget, this.state_0_, this.getItem__field1_, this.getItem__field2_, this.state_0_, this.setItem__field1_, this.setItem__field2_, this.setItem__field3_, this.setItem__field4_, this.setItem__field5_, this.setItem__field6_, this.setItem__field7_, this.setItem__field8_, this.state_1_, this.isTypeErrorProfile__field1_, this.isTypeErrorProfile__field2_, this.isTypeErrorProfile__field3_, this.state_0_, this.state_0_, this.state_0_, this.state_0_);
                        doGeneric(frameValue, inliningTarget, target, elem, level, createList__, getItem_, setItem_, isTypeErrorProfile_, tupleProfile_, listProfile_, genericProfile_, raiseInvalidLength_);
                        return;
                    }
                }
                // Leaves compiled code before the cache and state bit are written.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, inliningTarget, target, elem, level);
                return;
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object target, Object elem, int level) {
                int state_0 = state_0_.get(inliningTarget);
                // Creates the list constructor. requireNonNull enforces that this cache never
                // holds a null value.
                ListNodes.ConstructListNode createList__ = ListNodes.ConstructListNode.create();
                createList__ = Objects.requireNonNull(inliningTarget.insert(createList__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Fence so the constructor's fields are visible before its reference is published
                // in the host.
                VarHandle.storeStoreFence();
                createList_.set(inliningTarget, createList__);
                // The active bit is set only after the reference is stored, so the fast path that
                // sees the bit always finds a non-null list constructor.
                state_0 = state_0 | 0b1 /* add-active doGeneric */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.getItem__field1_, this.getItem__field2_, this.state_0_, this.setItem__field1_, this.setItem__field2_, this.setItem__field3_, this.setItem__field4_, this.setItem__field5_, this.setItem__field6_, this.setItem__field7_, this.setItem__field8_, this.state_1_, this.isTypeErrorProfile__field1_, this.isTypeErrorProfile__field2_, this.isTypeErrorProfile__field3_, this.state_0_, this.state_0_, this.state_0_, this.state_0_);
                doGeneric(frameValue, inliningTarget, target, elem, level, createList__, getItem_, setItem_, isTypeErrorProfile_, tupleProfile_, listProfile_, genericProfile_, raiseInvalidLength_);
                return;
            }

        }
    }
}
