/*
 * Stores a value under a name in a globals object, which must be a PDict; any other globals object
 * ends in UnsupportedSpecializationException. There are three paths. The first is bound by
 * identity to one builtin dict held weakly and is used only in a single context. The second
 * handles any dict that isBuiltinDict accepts through an inlined set-item node. The third handles
 * every other PDict through PyObjectSetItem. executeObjectWithGlobals tries the enabled paths in
 * that order. On a miss, executeAndSpecialize picks a path and only ever moves toward the more
 * general ones, disabling the narrower paths as it goes. The Uncached variant chooses between the
 * second and third paths on each call.
 */
package com.oracle.graal.python.nodes.frame;

import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.lib.PyObjectSetItem;
import com.oracle.graal.python.lib.PyObjectSetItemNodeGen;
import com.oracle.graal.python.nodes.PGuards;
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
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;

@GeneratedBy(WriteGlobalNode.class)
@SuppressWarnings("javadoc")
public final class WriteGlobalNodeGen extends WriteGlobalNode {

    /**
     * Both updaters address state_0_. Bits 0 to 2 mark the three paths, subUpdater(3, 14) gives
     * the set-item node bits 3 to 16, and subUpdater(17, 2) gives the generic store bits 17 and
     * 18.
     */
    private static final InlineSupport.StateField SET_ITEM_STATE_UPDATER = InlineSupport.StateField.create(
                    MethodHandles.lookup(), "state_0_");

    /**
     * Shared by the cached path and the WriteDictObject path, so switching between them keeps the
     * same setItemDict children and sub-state.
     */
    private static final HashingCollectionNodes.SetItemNode INLINED_SET_ITEM_DICT = HashingCollectionNodesFactory.SetItemNodeGen.inline(
                    com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(HashingCollectionNodes.SetItemNode.class,
                                    SET_ITEM_STATE_UPDATER.subUpdater(3, 14),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "setItemDict_field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "setItemDict_field2_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "setItemDict_field3_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "setItemDict_field4_", DynamicObject.PutNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "setItemDict_field5_", DynamicObject.SetShapeFlagsNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "setItemDict_field6_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "setItemDict_field7_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "setItemDict_field8_", Node.class)));

    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");

    /**
     * Used only by writeGenericDict. Its children live in the two writeGenericDict_storeNode
     * fields.
     */
    private static final PyObjectSetItem INLINED_WRITE_GENERIC_DICT_STORE_NODE = PyObjectSetItemNodeGen.inline(
                    com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PyObjectSetItem.class,
                                    STATE_UPDATER.subUpdater(17, 2),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "writeGenericDict_storeNode__field1_", ListBuiltins.SetSubscriptNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "writeGenericDict_storeNode__field2_", Node.class)));

    /**
     * Gives a volatile read and a compareAndSet on writeDictObjectCached_cache, so threads that
     * specialize at the same moment publish at most one cache entry.
     */
    @SuppressWarnings("rawtypes")
    static final InlineSupport.ReferenceField<WriteDictObjectCachedData> WRITE_DICT_OBJECT_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "writeDictObjectCached_cache", WriteDictObjectCachedData.class);

    /**
     * Bit 0 marks the identity-cached path, bit 1 WriteDictObject and bit 2 WriteGenericDict. The
     * higher bits belong to the two inlined nodes.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @Child @InlineSupport.UnsafeAccessedField private Node setItemDict_field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node setItemDict_field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node setItemDict_field3_;
    @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode setItemDict_field4_;
    @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setItemDict_field5_;
    @Child @InlineSupport.UnsafeAccessedField private Node setItemDict_field6_;
    @Child @InlineSupport.UnsafeAccessedField private Node setItemDict_field7_;
    @Child @InlineSupport.UnsafeAccessedField private Node setItemDict_field8_;
    /**
     * Holds the single cached globals dict. It is cleared whenever the node moves to a more
     * general path.
     */
    @Child @InlineSupport.UnsafeAccessedField private WriteDictObjectCachedData writeDictObjectCached_cache;
    @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.SetSubscriptNode writeGenericDict_storeNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node writeGenericDict_storeNode__field2_;

    private WriteGlobalNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public void executeObjectWithGlobals(VirtualFrame frameValue,
                    Object globalsValue,
                    TruffleString varnameValue,
                    Object valueValue) {
        int state_0 = state_0_;
        // At least one path must be enabled and globals must be a PDict; otherwise control goes
        // straight to specialization.
        if ((state_0 & 0b111) != 0 /* is-active WriteDictObjectCached || WriteDictObject || WriteGenericDict */
                        && globalsValue instanceof PDict) {
            PDict globalsValueCast_ = (PDict) globalsValue;
            if ((state_0 & 0b1) != 0 /* is-active WriteDictObjectCached */) {
                WriteDictObjectCachedData writedictobjectcachedData_ = this.writeDictObjectCached_cache;
                if (writedictobjectcachedData_ != null) {
                    // The weak reference may already be cleared if the dict was collected. Then
                    // the get returns null, this path fails and the next enabled path is tried.
                    PDict cachedGlobalsValue__ = writedictobjectcachedData_.weakGlobals.get();
                    assert DSLSupport.assertIdempotence(isSingleContext());
                    // Matching is by identity, not equality. Two distinct dicts with the same
                    // contents do not match.
                    if (cachedGlobalsValue__ != null && globalsValue == cachedGlobalsValue__) {
                        Node inliningTarget = this;
                        assert DSLSupport.assertIdempotence(PGuards.isBuiltinDict(cachedGlobalsValue__));
                        writeDictObjectCached(frameValue, globalsValueCast_, varnameValue, valueValue, inliningTarget, cachedGlobalsValue__, INLINED_SET_ITEM_DICT);
                        return;
                    }
                }
            }
            // isBuiltinDict is checked on every call. If it fails, the generic path is tried if
            // enabled, and otherwise control goes to specialization.
            if ((state_0 & 0b10) != 0 /* is-active WriteDictObject */
                            && PGuards.isBuiltinDict(globalsValueCast_)) {
                Node inliningTarget1_ = this;
                writeDictObject(frameValue, globalsValueCast_, varnameValue, valueValue, inliningTarget1_, INLINED_SET_ITEM_DICT);
                return;
            }
            if ((state_0 & 0b100) != 0 /* is-active WriteGenericDict */) {
                Node inliningTarget2_ = this;
                writeGenericDict(frameValue, globalsValueCast_, varnameValue, valueValue, inliningTarget2_, INLINED_WRITE_GENERIC_DICT_STORE_NODE);
                return;
            }
        }
        // The state is about to change, so compiled code built on the old state is discarded.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frameValue, globalsValue, varnameValue, valueValue);
    }

    private void executeAndSpecialize(VirtualFrame frameValue, Object globalsValue, TruffleString varnameValue, Object valueValue) {
        int state_0 = state_0_;
        if (globalsValue instanceof PDict) {
            PDict globalsValueCast = (PDict) globalsValue;
            PDict cachedGlobalsValue = null;
            Node inliningTarget = null;
            // The cached path is considered only while bits 1 and 2 are clear. Once the node has
            // gone general it never returns to identity caching.
            if ((state_0 & 0b110) == 0 /* only-active WriteDictObjectCached */) {
                // The loop runs again only when the compareAndSet below loses a race. Every other
                // outcome returns or breaks.
                while (true) {
                    // Counts cache entries that did not match. With a limit of one, a node that
                    // already caches dict A and then sees dict B creates no second entry and falls
                    // through to the general paths.
                    int count1_ = 0;
                    WriteDictObjectCachedData cache = WRITE_DICT_OBJECT_CACHED_CACHE_UPDATER.getVolatile(this);
                    WriteDictObjectCachedData originalCache = cache;
                    if (cache != null) {
                        cachedGlobalsValue = cache.weakGlobals.get();
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        if (cachedGlobalsValue != null && globalsValue == cachedGlobalsValue) {
                            assert DSLSupport.assertIdempotence(PGuards.isBuiltinDict(cachedGlobalsValue));
                            inliningTarget = this;
                        } else {
                            count1_++;
                            cache = null;
                        }
                    }
                    // A new entry is made only when none exists and the engine runs a single
                    // context, since a dict's identity cannot be shared across contexts.
                    if (cache == null && count1_ < 1 && isSingleContext()) {
                        // The weak reference keeps the node from holding the dict alive.
                        TruffleWeakReference<PDict> weakGlobalsValue = new TruffleWeakReference<>(globalsValueCast);
                        cachedGlobalsValue = weakGlobalsValue.get();
                        // Rereads through the weak reference and applies the isBuiltinDict guard
                        // before the entry is published.
                        if (cachedGlobalsValue != null && globalsValue == cachedGlobalsValue && PGuards.isBuiltinDict(cachedGlobalsValue)) {
                            cache = super.insert(new WriteDictObjectCachedData());
                            inliningTarget = this;
                            cache.weakGlobals = weakGlobalsValue;
                            // another thread changed the cache in the meantime; start over
                            if (!WRITE_DICT_OBJECT_CACHED_CACHE_UPDATER.compareAndSet(this, originalCache, cache)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                        }
                    }
                    // At this point cache is either a matching existing entry or one this thread
                    // just published.
                    if (cache != null) {
                        int oldState_ = state_0;
                        state_0 = state_0 | 0b1;
                        // state_0_ is written only when bit 0 was not already set.
                        if (oldState_ != state_0) {
                            state_0_ = state_0;
                        }
                        writeDictObjectCached(frameValue, globalsValueCast, varnameValue, valueValue, inliningTarget, cachedGlobalsValue, INLINED_SET_ITEM_DICT);
                        return;
                    }
                    // No cache entry applies, so control falls through to the general paths below.
                    break;
                }
            }
            Node inliningTarget1 = null;
            // WriteDictObject is taken unless the generic path is already enabled. Once bit 2 is
            // set, builtin dicts also go through the generic path.
            if ((state_0 & 0b100) == 0 /* is-not WriteGenericDict */
                            && PGuards.isBuiltinDict(globalsValueCast)) {
                inliningTarget1 = this;
                // Clearing the cache and bit 0 drops the identity path. For example, after dict A,
                // then dict B: count1_ is 1, no entry is created, and the state goes from 0b001 to
                // 0b010.
                writeDictObjectCached_cache = null;
                state_0 = state_0 & 0xfffffffe /* remove-active WriteDictObjectCached */;
                state_0 = state_0 | 0b10 /* add-active WriteDictObject */;
                state_0_ = state_0;
                writeDictObject(frameValue, globalsValueCast, varnameValue, valueValue, inliningTarget1, INLINED_SET_ITEM_DICT);
                return;
            }
            // Reached for a PDict that isBuiltinDict rejects, or when bit 2 is already set.
            Node inliningTarget2 = null;
            inliningTarget2 = this;
            writeDictObjectCached_cache = null;
            // The mask clears only bits 0 and 1, keeping the inlined nodes' bits. From then on
            // every PDict takes the generic path.
            state_0 = state_0 & 0xfffffffc /* remove-active WriteDictObjectCached, WriteDictObject */;
            state_0 = state_0 | 0b100 /* add-active WriteGenericDict */;
            state_0_ = state_0;
            writeGenericDict(frameValue, globalsValueCast, varnameValue, valueValue, inliningTarget2, INLINED_WRITE_GENERIC_DICT_STORE_NODE);
            return;
        }
        // Any globals object that is not a PDict ends here.
        throw new UnsupportedSpecializationException(this, null, new Object[] {globalsValue, varnameValue, valueValue});
    }

    /**
     * Builds the exception behind a boundary so the allocation stays out of compiled code. Only
     * the Uncached variant uses it.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode, Object globalsValue, Object varnameValue, Object valueValue) {
        return new UnsupportedSpecializationException(thisNode, null, new Object[] {globalsValue, varnameValue, valueValue});
    }

    @NeverDefault
    public static WriteGlobalNode create() {
        return new WriteGlobalNodeGen();
    }

    /**
     * A shared, unadoptable instance with no state. It never caches a dict's identity and passes
     * uncached helper nodes.
     */
    @GeneratedBy(WriteGlobalNode.class)
    @DenyReplace
    private static final class Uncached extends WriteGlobalNode implements UnadoptableNode {

        @Override
        public void executeObjectWithGlobals(VirtualFrame frameValue,
                        Object globalsValue,
                        TruffleString varnameValue,
                        Object valueValue) {
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (globalsValue instanceof PDict) {
                    PDict globalsValueCast1 = (PDict) globalsValue;
                    // The choice is made again on each call, so a dict that isBuiltinDict rejects
                    // goes to the generic store without affecting later calls.
                    if (PGuards.isBuiltinDict(globalsValueCast1)) {
                        writeDictObject(frameValue, globalsValueCast1, varnameValue, valueValue, this, HashingCollectionNodes.SetItemNode.getUncached());
                        return;
                    }
                    writeGenericDict(frameValue, globalsValueCast1, varnameValue, valueValue, this, PyObjectSetItem.getUncached());
                    return;
                }
                throw WriteGlobalNodeGen.newUnsupportedSpecializationException3(this, globalsValue, varnameValue, valueValue);
            }
        }

    }

    @NeverDefault
    public static WriteGlobalNode getUncached() {
        return UNCACHED;
    }

    private static final Uncached UNCACHED = new Uncached();

    /**
     * A Node so that it can be inserted and adopted as a child, and swapped in one compareAndSet.
     */
    @GeneratedBy(WriteGlobalNode.class)
    @DenyReplace
    private static final class WriteDictObjectCachedData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Compilation-final, so compiled code can treat the weak reference as a constant. It is
         * set before the entry is published.
         */
        @CompilerDirectives.CompilationFinal TruffleWeakReference<PDict> weakGlobals;

        WriteDictObjectCachedData() {
        }

    }
}
