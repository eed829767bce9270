/*
 * Supplies the specialized and uncached implementations of MappingToKeywordsNode and of its helper
 * nodes AddKeywordNode and HashingStorageToKeywords, which turn a mapping into a PKeyword array.
 * The inlined MappingToKeywordsNode keeps its flags in state fields owned by the host node. It
 * sends a PDict with a built-in dict iterator to doDict, and any other mapping to doMapping
 * through a lazily created ConcatDictToStorageNode. Each path gets its own
 * HashingStorageToKeywords, which picks a keywords-storage, empty-storage or cached per-entry copy
 * that relies on AddKeywordNode. Every uncached variant re-evaluates its guards on each call and
 * keeps no state.
 */
package com.oracle.graal.python.nodes.argument.keywords;

import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage.LengthNode;
import com.oracle.graal.python.builtins.objects.common.EmptyStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIterator;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageForEachNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageGetItemWithHashNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageIteratorKeyHashNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageLenNodeGen;
import com.oracle.graal.python.builtins.objects.common.KeywordsStorage;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.keywords.MappingToKeywordsNode.AddKeywordNode;
import com.oracle.graal.python.nodes.argument.keywords.MappingToKeywordsNode.HashingStorageToKeywords;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.LongField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.object.DynamicObject.GetKeyArrayNode;
import com.oracle.truffle.api.object.DynamicObject.GetNode;
import com.oracle.truffle.api.profiles.InlinedIntValueProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.HashCodeNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(MappingToKeywordsNode.class)
public final class MappingToKeywordsNodeGen {

    /**
     * One shared stateless instance, returned from every getUncached call, so callers never
     * allocate an uncached node.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * The caller must reserve fields in exactly this order: a 9-bit state, an 11-bit state, then
     * six references. The Inlined constructor reads them by index 0 to 7, so reordering the
     * annotation without the constructor mixes up the caches.
     */
    @NeverDefault
    public static MappingToKeywordsNode inline(@RequiredFields({@RequiredField(bits = 9, value = StateField.class), @RequiredField(bits = 11, value = StateField.class), @RequiredField(type = Object.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Object.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = ConcatDictToStorageNode.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
        return new Inlined(target);
    }

    @NeverDefault
    public static MappingToKeywordsNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds no node state of its own. Every cached value lives in fields of the host node passed
     * as node, which is why the class is unadoptable and must not be replaced.
     */
    @GeneratedBy(MappingToKeywordsNode.class)
    @DenyReplace
    private static final class Inlined extends MappingToKeywordsNode implements UnadoptableNode {

        /**
         * Bit 0 marks the dict case and bit 1 records that the built-in dict iterator guard has
         * been evaluated. Bit 2 marks the fallback case, bits 3 to 5 belong to dict_convert_ and
         * bits 6 to 8 to fallback_convert_.
         */
        private final StateField state_0_;
        /**
         * Split between the inlined class lookup in bits 0 to 2 and the cached slot lookup in bits
         * 3 to 10, 11 bits in total.
         */
        private final StateField state_1_;
        private final ReferenceField<Object> dict_getClassNode__field1_;
        private final ReferenceField<Node> dict_getClassNode__field2_;
        private final ReferenceField<Object> dict_getSlots__field1_;
        private final ReferenceField<Node> dict_convert__field1_;
        /**
         * Stays null until the first fallback specialization. The fast path treats null as
         * "fallback not ready" even when bit 2 is set.
         */
        private final ReferenceField<ConcatDictToStorageNode> fallback_concatDictToStorageNode_;
        private final ReferenceField<Node> fallback_convert__field1_;
        /**
         * The helper nodes below are views over slices of state_0_ and state_1_ plus the reference
         * fields above, so they carry no storage of their own.
         */
        private final GetClassNode.GetPythonObjectClassNode dict_getClassNode_;
        private final TpSlots.GetCachedTpSlotsNode dict_getSlots_;
        private final HashingStorageToKeywords dict_convert_;
        private final HashingStorageToKeywords fallback_convert_;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(MappingToKeywordsNode.class);
            this.state_0_ = target.getState(0, 9);
            this.state_1_ = target.getState(1, 11);
            this.dict_getClassNode__field1_ = target.getReference(2, Object.class);
            this.dict_getClassNode__field2_ = target.getReference(3, Node.class);
            this.dict_getSlots__field1_ = target.getReference(4, Object.class);
            this.dict_convert__field1_ = target.getReference(5, Node.class);
            this.fallback_concatDictToStorageNode_ = target.getReference(6, ConcatDictToStorageNode.class);
            this.fallback_convert__field1_ = target.getReference(7, Node.class);
            // subUpdater(0, 3) and subUpdater(3, 8) give the two helpers disjoint bit ranges
            // inside state_1_. Overlapping ranges would make one helper corrupt the other's cache
            // state.
            this.dict_getClassNode_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, state_1_.subUpdater(0, 3), dict_getClassNode__field1_, dict_getClassNode__field2_));
            this.dict_getSlots_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, state_1_.subUpdater(3, 8), dict_getSlots__field1_));
            // The two converters get separate 3-bit slices of state_0_ at offsets 3 and 6, so the
            // dict and fallback paths specialize their storage conversion independently.
            this.dict_convert_ = HashingStorageToKeywordsNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageToKeywords.class, state_0_.subUpdater(3, 3), dict_convert__field1_));
            this.fallback_convert_ = HashingStorageToKeywordsNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageToKeywords.class, state_0_.subUpdater(6, 3), fallback_convert__field1_));
        }

        /**
         * Decides whether a mapping may take the fallback path in the fast path: any non-PDict
         * passes. A PDict passes only once bit 1 shows the iterator guard has been evaluated and
         * the dict lacks a built-in iterator.
         */
        private boolean fallbackGuard_(int state_0, Node node, Object mapping) {
            if ((mapping instanceof PDict)) {
                PDict dict = (PDict) (mapping);
                // When bit 1 is still clear, a PDict is rejected here and goes to
                // executeAndSpecialize, which evaluates the iterator guard and sets bit 1 first.
                if ((state_0 & 0b10) != 0 /* is-active dict_hasBuiltinDictIter(Node, PDict, GetClassNode, GetCachedTpSlotsNode) */) {
                    if (!PGuards.hasBuiltinDictIter(node, dict, this.dict_getClassNode_, this.dict_getSlots_)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Fast path. It reads state_0 once and tries the active cases in order, dict before
         * fallback, because the same PDict could otherwise satisfy both.
         */
        @Override
        public PKeyword[] execute(VirtualFrame frameValue, Node node, Object mapping) throws SameDictKeyException, NonMappingException {
            int state_0 = state_0_.get(node);
            // 0b101 tests bits 0 and 2 together. A zero state means nothing is specialized yet, so
            // the call goes straight to specialization.
            if ((state_0 & 0b101) != 0 /* is-active dict || fallback */) {
                // Even with the dict case active, the type check and iterator guard are repeated
                // on every call, because a PDict subclass may override iteration.
                if ((state_0 & 0b1) != 0 /* is-active dict */ && (mapping instanceof PDict)) {
                    PDict dict = (PDict) (mapping);
                    if (PGuards.hasBuiltinDictIter(node, dict, this.dict_getClassNode_, this.dict_getSlots_)) {
                        assert InlineSupport.validate(node, this.state_1_, this.dict_getClassNode__field1_, this.dict_getClassNode__field2_, this.state_1_, this.dict_getSlots__field1_, this.state_0_, this.dict_convert__field1_);
                        return MappingToKeywordsNode.doDict(frameValue, node, dict, this.dict_getClassNode_, this.dict_getSlots_, this.dict_convert_);
                    }
                }
                // Example: after one built-in dict call and then one plain mapping call, the low
                // three bits read 0b111, and a non-PDict mapping skips the dict branch and lands
                // here.
                if ((state_0 & 0b100) != 0 /* is-active fallback */) {
                    ConcatDictToStorageNode concatNode = this.fallback_concatDictToStorageNode_.get(node);
                    if (concatNode != null) {
                        if (fallbackGuard_(state_0, node, mapping)) {
                            assert InlineSupport.validate(node, this.state_0_, this.fallback_convert__field1_);
                            return MappingToKeywordsNode.doMapping(frameValue, node, mapping, concatNode, this.fallback_convert_);
                        }
                    }
                }
            }
            // Any miss invalidates compiled code before the state changes, because the state bits
            // are read as compilation-final constants.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, node, mapping);
        }

        /**
         * Slow path. It adds the matching case's bits to state_0, fills any caches that case needs
         * and then runs it, so later calls with the same shape hit the fast path.
         */
        private PKeyword[] executeAndSpecialize(VirtualFrame frameValue, Node node, Object mapping) throws SameDictKeyException, NonMappingException {
            int state_0 = state_0_.get(node);
            if ((mapping instanceof PDict)) {
                PDict dict = (PDict) (mapping);
                // Set when the dict case applies, either because it was already active and the
                // guard holds, or because it is activated now.
                boolean dictBoundary = false;
                if ((state_0 & 0b1) != 0 /* is-active dict */) {
                    if (PGuards.hasBuiltinDictIter(node, dict, this.dict_getClassNode_, this.dict_getSlots_)) {
                        dictBoundary = true;
                    }
                }
                if (!dictBoundary) {
                    // Marks the iterator guard as evaluated before testing it, so fallbackGuard_
                    // can later trust the negated guard for PDicts.
                    if ((state_0 & 0b10) == 0 /* is-not-active dict_hasBuiltinDictIter(Node, PDict, GetClassNode, GetCachedTpSlotsNode) */) {
                        this.state_0_.set(node, state_0 = state_0 | 0b10 /* add-active dict_hasBuiltinDictIter(Node, PDict, GetClassNode, GetCachedTpSlotsNode) */);
                    }
                    if (PGuards.hasBuiltinDictIter(node, dict, this.dict_getClassNode_, this.dict_getSlots_) && (state_0 & 0b1) == 0 /* is-not-active dict */) {
                        this.state_0_.set(node, state_0 = state_0 | 0b1 /* add-active dict */);
                        dictBoundary = true;
                    }
                }
                // Reached for a PDict with a built-in iterator. Setting bit 0 a second time does
                // not change the state.
                if (dictBoundary) {
                    this.state_0_.set(node, state_0 = state_0 | 0b1 /* add-active dict */);
                    assert InlineSupport.validate(node, this.state_1_, this.dict_getClassNode__field1_, this.dict_getClassNode__field2_, this.state_1_, this.dict_getSlots__field1_, this.state_0_, this.dict_convert__field1_);
                    return MappingToKeywordsNode.doDict(frameValue, node, dict, this.dict_getClassNode_, this.dict_getSlots_, this.dict_convert_);
                }
            }
            // A PDict whose type overrides iteration reaches this point as well as any non-PDict,
            // so such dicts are handled through the generic mapping path.
            ConcatDictToStorageNode concatNode = node.insert(ConcatDictToStorageNodeGen.create());
            Objects.requireNonNull(concatNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Makes the new node's own writes visible before the reference and the state bit are
            // published, so a thread that sees bit 2 never sees a half-built node.
            VarHandle.storeStoreFence();
            this.fallback_concatDictToStorageNode_.set(node, concatNode);
            // The state bit is set only after the reference is stored, and the fast path also
            // checks the reference for null.
            this.state_0_.set(node, state_0 = state_0 | 0b100 /* add-active fallback */);
            assert InlineSupport.validate(node, this.state_0_, this.fallback_convert__field1_);
            return MappingToKeywordsNode.doMapping(frameValue, node, mapping, concatNode, this.fallback_convert_);
        }
    }

    /**
     * Stateless variant: it evaluates the same dict guard on each call with uncached helpers and
     * never records which case was taken.
     */
    @GeneratedBy(MappingToKeywordsNode.class)
    @DenyReplace
    private static final class Uncached extends MappingToKeywordsNode implements UnadoptableNode {

        @Override
        public PKeyword[] execute(VirtualFrame frameValue, Node node, Object mapping) throws SameDictKeyException, NonMappingException {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Same priority as the cached node: a PDict with a built-in iterator goes to doDict,
            // and everything else, subclassed dicts included, goes to doMapping.
            if ((mapping instanceof PDict)) {
                PDict dict = (PDict) (mapping);
                if (PGuards.hasBuiltinDictIter(node, dict, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached())) {
                    return MappingToKeywordsNode.doDict(frameValue, node, dict, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), HashingStorageToKeywordsNodeGen.getUncached());
                }
            }
            // Uses the shared uncached ConcatDictToStorageNode instead of inserting a child, since
            // this node cannot adopt children.
            return MappingToKeywordsNode.doMapping(frameValue, node, mapping, ConcatDictToStorageNodeGen.getUncached(), HashingStorageToKeywordsNodeGen.getUncached());
        }
    }

    /**
     * Regular adoptable node for AddKeywordNode. Its helper nodes are static singletons whose
     * state lives in this instance's fields.
     */
    @GeneratedBy(AddKeywordNode.class)
    static final class AddKeywordNodeGen extends AddKeywordNode {

        /**
         * One int of state shared by the five inlined helpers. Each helper gets a fixed bit range:
         * raise 0, cast 1 to 7, key 8 to 12, key hash 13 to 17 and get-item 18 to 23, 24 bits in
         * all.
         */
        private static final StateField STATE_0_AddKeywordNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * These static nodes hold no per-instance data. They read and write the fields named in
         * their ReferenceField descriptors on whatever node instance is passed as the inlining
         * target.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_AddKeywordNode_UPDATER.subUpdater(0, 1)));
        private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_AddKeywordNode_UPDATER.subUpdater(1, 7), ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)));
        private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_IT_KEY_ = HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, STATE_0_AddKeywordNode_UPDATER.subUpdater(8, 5), ReferenceField.create(MethodHandles.lookup(), "itKey__field1_", Node.class)));
        private static final HashingStorageNodes.HashingStorageIteratorKeyHash INLINED_IT_KEY_HASH_ = HashingStorageIteratorKeyHashNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKeyHash.class, STATE_0_AddKeywordNode_UPDATER.subUpdater(13, 5), ReferenceField.create(MethodHandles.lookup(), "itKeyHash__field1_", TruffleString.HashCodeNode.class), ReferenceField.create(MethodHandles.lookup(), "itKeyHash__field2_", Node.class)));
        private static final HashingStorageNodes.HashingStorageGetItemWithHash INLINED_GET_ITEM_ = HashingStorageGetItemWithHashNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItemWithHash.class, STATE_0_AddKeywordNode_UPDATER.subUpdater(18, 6), ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)));
        /**
         * Shared instance returned by getUncached, used when no adoptable AddKeywordNode is
         * wanted.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Written only while specializing. Declaring it compilation-final lets compiled code fold
         * the helpers' checks on it.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Backing storage for the inlined string cast. The three fields match, in order, the three
         * ReferenceField descriptors given to INLINED_CAST_TO_TRUFFLE_STRING_NODE_.
         */
        @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;
        @Child @UnsafeAccessedField private Node castToTruffleStringNode__field2_;
        @Child @UnsafeAccessedField private Node castToTruffleStringNode__field3_;
        @Child @UnsafeAccessedField private Node itKey__field1_;
        @Child @UnsafeAccessedField private HashCodeNode itKeyHash__field1_;
        @Child @UnsafeAccessedField private Node itKeyHash__field2_;
        @Child @UnsafeAccessedField private Node getItem__field1_;
        @Child @UnsafeAccessedField private Node getItem__field2_;
        @Child @UnsafeAccessedField private Node getItem__field3_;
        @Child @UnsafeAccessedField private Node getItem__field4_;

        private AddKeywordNodeGen() {
        }

        /**
         * Marked as an inlining root so the host compiler can inline the static helper calls made
         * through add.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public MappingToKeywordsNode.CopyKeywordsState execute(Frame frameValue, Node node, HashingStorage storage, HashingStorageIterator it, MappingToKeywordsNode.CopyKeywordsState copyState) {
            // Passing this as the inlining target is what ties the static helpers to this
            // instance's state_0_ and child fields.
            Node inliningTarget = this;
            return add(frameValue, node, storage, it, copyState, inliningTarget, INLINED_RAISE_NODE_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, INLINED_IT_KEY_, INLINED_IT_KEY_HASH_, INLINED_GET_ITEM_);
        }

        @NeverDefault
        public static AddKeywordNode create() {
            return new AddKeywordNodeGen();
        }

        @NeverDefault
        public static AddKeywordNode getUncached() {
            return UNCACHED;
        }

        /**
         * Stateless twin of AddKeywordNodeGen. It hands add the uncached form of each helper and
         * itself as the inlining target.
         */
        @GeneratedBy(AddKeywordNode.class)
        @DenyReplace
        private static final class Uncached extends AddKeywordNode implements UnadoptableNode {

            @Override
            public MappingToKeywordsNode.CopyKeywordsState execute(Frame frameValue, Node node, HashingStorage storage, HashingStorageIterator it, MappingToKeywordsNode.CopyKeywordsState copyState) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return add(frameValue, node, storage, it, copyState, this, PRaiseNode.getUncached(), CastToTruffleStringNode.getUncached(), HashingStorageIteratorKeyNodeGen.getUncached(), HashingStorageIteratorKeyHashNodeGen.getUncached(), HashingStorageGetItemWithHashNodeGen.getUncached());
            }
        }
    }

    /**
     * Holds the inlined and uncached forms of HashingStorageToKeywords. The cached case keeps its
     * larger state in a separate CachedData node, so the host only reserves 3 bits and one
     * reference.
     */
    @GeneratedBy(HashingStorageToKeywords.class)
    static final class HashingStorageToKeywordsNodeGen {

        /**
         * State lives in CachedData, not in the host. The updater is built from CachedData's
         * lookup so it can reach that class's private fields.
         */
        private static final StateField CACHED_HASHING_STORAGE_TO_KEYWORDS_CACHED_STATE_0_UPDATER = StateField.create(CachedData.lookup_(), "cached_state_0_");
        /**
         * The for-each helper takes 14 bits, bits 0 to 13, of CachedData's state plus six backing
         * fields of mixed reference, long and int kinds.
         */
        private static final HashingStorageNodes.HashingStorageForEach INLINED_CACHED_FOR_EACH_NODE_ = HashingStorageForEachNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageForEach.class, CACHED_HASHING_STORAGE_TO_KEYWORDS_CACHED_STATE_0_UPDATER.subUpdater(0, 14), ReferenceField.create(CachedData.lookup_(), "cached_forEachNode__field1_", DynamicObject.GetKeyArrayNode.class), ReferenceField.create(CachedData.lookup_(), "cached_forEachNode__field2_", InteropLibrary.class), ReferenceField.create(CachedData.lookup_(), "cached_forEachNode__field3_", DynamicObject.GetNode.class), ReferenceField.create(CachedData.lookup_(), "cached_forEachNode__field4_", InteropLibrary.class), LongField.create(CachedData.lookup_(), "cached_forEachNode__field5_"), IntField.create(CachedData.lookup_(), "cached_forEachNode__field6_")));
        private static final HashingStorageNodes.HashingStorageLen INLINED_CACHED_LEN_NODE_ = HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, CACHED_HASHING_STORAGE_TO_KEYWORDS_CACHED_STATE_0_UPDATER.subUpdater(14, 5), ReferenceField.create(CachedData.lookup_(), "cached_lenNode__field1_", DynamicObjectStorage.LengthNode.class), ReferenceField.create(CachedData.lookup_(), "cached_lenNode__field2_", Node.class)));
        /**
         * The length profile uses bits 19 to 20, after the length node's bits 14 to 18, for 21
         * bits of cached_state_0_ in total.
         */
        private static final InlinedIntValueProfile INLINED_CACHED_LEN_PROFILE_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget.create(InlinedIntValueProfile.class, CACHED_HASHING_STORAGE_TO_KEYWORDS_CACHED_STATE_0_UPDATER.subUpdater(19, 2), IntField.create(CachedData.lookup_(), "cached_lenProfile__field1_")));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Building the exception is kept behind a boundary so it never enters compiled code. The
         * storage is recorded as the rejected argument value.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode, Object node, Object storage) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[] { node, storage });
        }

        /**
         * The host must reserve a 3-bit state and one reference, read by index 0 and 1 in the
         * Inlined constructor.
         */
        @NeverDefault
        public static HashingStorageToKeywords inline(@RequiredFields({@RequiredField(bits = 3, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static HashingStorageToKeywords getUncached() {
            return UNCACHED;
        }

        /**
         * Per-host data node for the cached case, created on first use and inserted as a child of
         * the host. It also serves as the inlining target for the static cached helpers.
         */
        @GeneratedBy(HashingStorageToKeywords.class)
        @DenyReplace
        private static final class CachedData extends Node implements SpecializationDataNode {

            CachedData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

            /**
             * Packs the for-each, length and length-profile states. It is only changed during
             * specialization, so it is compilation-final.
             */
            @CompilationFinal @UnsafeAccessedField private int cached_state_0_;
            /**
             * Plain child reference set once before publication. It is adopted by this data node
             * through insert.
             */
            @Child AddKeywordNode addKeywordNode_;
            @Child @UnsafeAccessedField private GetKeyArrayNode cached_forEachNode__field1_;
            @Child @UnsafeAccessedField private InteropLibrary cached_forEachNode__field2_;
            @Child @UnsafeAccessedField private GetNode cached_forEachNode__field3_;
            @Child @UnsafeAccessedField private InteropLibrary cached_forEachNode__field4_;
            @CompilationFinal @UnsafeAccessedField private long cached_forEachNode__field5_;
            @CompilationFinal @UnsafeAccessedField private int cached_forEachNode__field6_;
            @Child @UnsafeAccessedField private LengthNode cached_lenNode__field1_;
            @Child @UnsafeAccessedField private Node cached_lenNode__field2_;
            @CompilationFinal @UnsafeAccessedField private int cached_lenProfile__field1_;
        }

        /**
         * Bit 0 marks the KeywordsStorage case, bit 1 the EmptyStorage case and bit 2 the cached
         * case. The cached case needs the CachedData reference to be non-null.
         */
        @GeneratedBy(HashingStorageToKeywords.class)
        @DenyReplace
        private static final class Inlined extends HashingStorageToKeywords implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<CachedData> cached_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(HashingStorageToKeywords.class);
                this.state_0_ = target.getState(0, 3);
                this.cached_cache = target.getReference(1, CachedData.class);
            }

            /**
             * Fast path. The two cheap type-specific cases come before the cached copy, so
             * storages that already hold keywords or nothing skip the per-entry loop.
             */
            @Override
            public PKeyword[] execute(VirtualFrame frameValue, Node node, HashingStorage storage) {
                int state_0 = state_0_.get(node);
                // All three bits clear means no case has been specialized yet, so the call goes
                // directly to specialization.
                if (state_0 != 0 /* is-active keywordsStorage || emptyStorage || cached */) {
                    if ((state_0 & 0b1) != 0 /* is-active keywordsStorage */ && (storage instanceof KeywordsStorage)) {
                        KeywordsStorage keywordsStorage = (KeywordsStorage) (storage);
                        return HashingStorageToKeywords.doKeywordsStorage(keywordsStorage);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active emptyStorage */ && (storage instanceof EmptyStorage)) {
                        EmptyStorage emptyStorage = (EmptyStorage) (storage);
                        return HashingStorageToKeywords.doEmptyStorage(emptyStorage);
                    }
                    if ((state_0 & 0b100) != 0 /* is-active cached */) {
                        CachedData cached = this.cached_cache.get(node);
                        if (cached != null) {
                            // The cached case is the catch-all for storages that are neither
                            // keywords nor empty. These checks keep it disjoint from the first two
                            // cases.
                            if (!HashingStorageToKeywords.isKeywordsStorage(storage) && !HashingStorageToKeywords.isEmptyStorage(storage)) {
                                return HashingStorageToKeywords.doCached(frameValue, cached, storage, cached.addKeywordNode_, INLINED_CACHED_FOR_EACH_NODE_, INLINED_CACHED_LEN_NODE_, INLINED_CACHED_LEN_PROFILE_);
                            }
                        }
                    }
                }
                // Deoptimizes first because the state and cache fields are baked into compiled
                // code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, node, storage);
            }

            /**
             * Activates the first matching case. For example, a first call with an EmptyStorage
             * sets state 0b10, and a later call with an ordinary storage adds 0b100 to give 0b110.
             */
            private PKeyword[] executeAndSpecialize(VirtualFrame frameValue, Node node, HashingStorage storage) {
                int state_0 = state_0_.get(node);
                if ((storage instanceof KeywordsStorage)) {
                    KeywordsStorage keywordsStorage = (KeywordsStorage) (storage);
                    this.state_0_.set(node, state_0 = state_0 | 0b1 /* add-active keywordsStorage */);
                    return HashingStorageToKeywords.doKeywordsStorage(keywordsStorage);
                }
                if ((storage instanceof EmptyStorage)) {
                    EmptyStorage emptyStorage = (EmptyStorage) (storage);
                    this.state_0_.set(node, state_0 = state_0 | 0b10 /* add-active emptyStorage */);
                    return HashingStorageToKeywords.doEmptyStorage(emptyStorage);
                }
                // Reached only if neither instanceof test matched, yet the predicates still
                // classify the storage as keywords or empty. No case accepts that combination, so
                // it is rejected.
                if (HashingStorageToKeywords.isKeywordsStorage(storage) || HashingStorageToKeywords.isEmptyStorage(storage)) {
                    throw newUnsupportedSpecializationException2(this, node, storage);
                }
                // CachedData becomes a child of the host, and AddKeywordNode a child of
                // CachedData, so both are adopted into the tree before first use.
                CachedData cached = node.insert(new CachedData());
                AddKeywordNode addKeywordNode = cached.insert(AddKeywordNodeGen.create());
                Objects.requireNonNull(addKeywordNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cached.addKeywordNode_ = addKeywordNode;
                // Publishes CachedData only after its child field is written, so concurrent
                // fast-path readers see a complete object.
                VarHandle.storeStoreFence();
                this.cached_cache.set(node, cached);
                this.state_0_.set(node, state_0 = state_0 | 0b100 /* add-active cached */);
                return HashingStorageToKeywords.doCached(frameValue, cached, storage, cached.addKeywordNode_, INLINED_CACHED_FOR_EACH_NODE_, INLINED_CACHED_LEN_NODE_, INLINED_CACHED_LEN_PROFILE_);
            }
        }

        /**
         * Stateless form. It tests the three cases on every call in the same order and uses the
         * host node itself as the target for the uncached helpers.
         */
        @GeneratedBy(HashingStorageToKeywords.class)
        @DenyReplace
        private static final class Uncached extends HashingStorageToKeywords implements UnadoptableNode {

            @Override
            public PKeyword[] execute(VirtualFrame frameValue, Node node, HashingStorage storage) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (storage instanceof KeywordsStorage) {
                    KeywordsStorage keywordsStorage = (KeywordsStorage) (storage);
                    return HashingStorageToKeywords.doKeywordsStorage(keywordsStorage);
                }
                if (storage instanceof EmptyStorage) {
                    EmptyStorage emptyStorage = (EmptyStorage) (storage);
                    return HashingStorageToKeywords.doEmptyStorage(emptyStorage);
                }
                // The same disjointness checks as the cached case. Uncached helpers replace the
                // static inlined ones and the CachedData node.
                if (!HashingStorageToKeywords.isKeywordsStorage(storage) && !HashingStorageToKeywords.isEmptyStorage(storage)) {
                    return HashingStorageToKeywords.doCached(frameValue, node, storage, AddKeywordNodeGen.getUncached(), HashingStorageForEachNodeGen.getUncached(), HashingStorageLenNodeGen.getUncached(), InlinedIntValueProfile.getUncached());
                }
                // Only reachable when the storage fails both type tests but the predicates still
                // classify it as keywords or empty, matching the cached node's rejection.
                throw newUnsupportedSpecializationException2(this, node, storage);
            }
        }
    }
}
