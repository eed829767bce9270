/*
 * Looks up a key in a KeywordsStorage by choosing one of four lookup paths from the key's runtime
 * type and remembering in a small bit set which paths have been seen. TruffleString keys use the
 * cached path (storage length fixed per node and under 6) or the general string path. Exact
 * builtin str PString keys use the pstring path, and every other non-exact-str key uses notString,
 * which hashes and compares. The Uncached variant re-dispatches on each call without keeping
 * state. The Inlined variant keeps its state bits and per-path data in fields of a host node,
 * reached through InlineSupport handles. It runs a fast path over already active paths and falls
 * into executeAndSpecialize only when none of them applies.
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckExactNode;
import com.oracle.graal.python.lib.PyUnicodeCheckExactNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(KeywordsStorage.class)
public final class KeywordsStorageFactory {

    @GeneratedBy(KeywordsStorage.GetKeywordsStorageItemNode.class)
    public static final class GetKeywordsStorageItemNodeGen {

        /**
         * Holds the inline state bits of PstringData; bits 0..2 belong to the exact-str check and
         * bits 3..9 to the cast to TruffleString, as set by the two sub-updaters below.
         */
        private static final InlineSupport.StateField PSTRING_GET_KEYWORDS_STORAGE_ITEM_NODE_PSTRING_STATE_0_UPDATER = InlineSupport.StateField.create(PstringData.lookup_(), "pstring_state_0_");
        private static final PyUnicodeCheckExactNode INLINED_PSTRING_IS_BUILTIN_STRING_ = PyUnicodeCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckExactNode.class, PSTRING_GET_KEYWORDS_STORAGE_ITEM_NODE_PSTRING_STATE_0_UPDATER.subUpdater(0, 3)));
        /**
         * The cast node also keeps three child references in PstringData, named field1 to field3,
         * besides its 7 state bits.
         */
        private static final CastToTruffleStringNode INLINED_PSTRING_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, PSTRING_GET_KEYWORDS_STORAGE_ITEM_NODE_PSTRING_STATE_0_UPDATER.subUpdater(3, 7),
                        InlineSupport.ReferenceField.create(PstringData.lookup_(), "pstring_castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                        InlineSupport.ReferenceField.create(PstringData.lookup_(), "pstring_castToTruffleStringNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(PstringData.lookup_(), "pstring_castToTruffleStringNode__field3_", Node.class)));
        /**
         * Holds the inline state bits of NotStringData, split as 3 bits for the exact-str check, 7
         * bits from offset 3 for hashing and 15 bits from offset 10 for rich comparison.
         */
        private static final InlineSupport.StateField NOT_STRING_GET_KEYWORDS_STORAGE_ITEM_NODE_NOT_STRING_STATE_0_UPDATER = InlineSupport.StateField.create(NotStringData.lookup_(), "notString_state_0_");
        private static final PyUnicodeCheckExactNode INLINED_NOT_STRING_IS_BUILTIN_STRING_ = PyUnicodeCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckExactNode.class, NOT_STRING_GET_KEYWORDS_STORAGE_ITEM_NODE_NOT_STRING_STATE_0_UPDATER.subUpdater(0, 3)));
        private static final PyObjectHashNode INLINED_NOT_STRING_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, NOT_STRING_GET_KEYWORDS_STORAGE_ITEM_NODE_NOT_STRING_STATE_0_UPDATER.subUpdater(3, 7),
                        InlineSupport.ReferenceField.create(NotStringData.lookup_(), "notString_hashNode__field1_", TruffleString.HashCodeNode.class),
                        InlineSupport.ReferenceField.create(NotStringData.lookup_(), "notString_hashNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(NotStringData.lookup_(), "notString_hashNode__field3_", Node.class)));
        private static final PyObjectRichCompareBool INLINED_NOT_STRING_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, NOT_STRING_GET_KEYWORDS_STORAGE_ITEM_NODE_NOT_STRING_STATE_0_UPDATER.subUpdater(10, 15),
                        InlineSupport.ReferenceField.create(NotStringData.lookup_(), "notString_eqNode__field1_", TruffleString.EqualNode.class),
                        InlineSupport.ReferenceField.create(NotStringData.lookup_(), "notString_eqNode__field2_", Node.class)));

        /**
         * A single shared instance that getUncached returns; it keeps no per-call state.
         */
        private static final Uncached UNCACHED = new Uncached();

        @GeneratedBy(KeywordsStorage.GetKeywordsStorageItemNode.class)
        @DenyReplace
        private static final class Uncached extends KeywordsStorage.GetKeywordsStorageItemNode implements UnadoptableNode {

            /**
             * Dispatches in the same order as the specializing path: TruffleString, then exact-str
             * PString, then non-str keys. It never takes the cached path, because there is nowhere
             * to remember a length.
             */
            @Override
            public Object execute(Frame frameValue, Node thisNode_, KeywordsStorage keywordsArg, Object keyArg, long key) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                {
                    if (keyArg instanceof TruffleString) {
                        TruffleString keyArg_ = (TruffleString) keyArg;
                        return KeywordsStorage.GetKeywordsStorageItemNode.string(keywordsArg, keyArg_, key, TruffleString.EqualNode.getUncached());
                    }
                    if (keyArg instanceof PString) {
                        PString keyArg_1 = (PString) keyArg;
                        // A PString that is a str subclass rather than exact str fails this check
                        // and falls through to the notString path below.
                        if ((PyUnicodeCheckExactNodeGen.getUncached().execute(thisNode_, keyArg_1))) {
                            return KeywordsStorage.GetKeywordsStorageItemNode.pstring(thisNode_, keywordsArg, keyArg_1, key, PyUnicodeCheckExactNodeGen.getUncached(), CastToTruffleStringNode.getUncached(),
                                            TruffleString.EqualNode.getUncached());
                        }
                    }
                    // A key that reaches this point and still passes the exact-str check fits none
                    // of the three paths, so it is rejected rather than hashed generically.
                    if ((PyUnicodeCheckExactNodeGen.getUncached().execute(thisNode_, keyArg))) {
                        throw newUnsupportedSpecializationException4LLLJ(this, thisNode_, keywordsArg, keyArg, key);
                    }
                    return KeywordsStorage.GetKeywordsStorageItemNode.notString(frameValue, thisNode_, keywordsArg, keyArg, key, PyUnicodeCheckExactNodeGen.getUncached(), PyObjectHashNodeGen.getUncached(),
                                    PyObjectRichCompareBool.getUncached());
                }
            }
        }

        /**
         * Kept behind a boundary so building the exception and its argument array stays out of
         * compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException4LLLJ(Node node, Object thisNode_, Object keywordsArg, Object keyArg, long key) {
            // The argument array records the host node, storage, key and long key, so the error
            // reports the values that failed to dispatch.
            return new UnsupportedSpecializationException(node, null, new Object[]{thisNode_, keywordsArg, keyArg, key});
        }

        /*
         * State bits: 0b1 cached, 0b10 string, 0b100 pstring, 0b1000 notString.
         */
        @GeneratedBy(KeywordsStorage.GetKeywordsStorageItemNode.class)
        @DenyReplace
        private static final class Inlined extends KeywordsStorage.GetKeywordsStorageItemNode implements UnadoptableNode {

            /**
             * The 4-bit state in the host node; bit 0b1 is cached, 0b10 string, 0b100 pstring and
             * 0b1000 notString.
             */
            private final InlineSupport.StateField stateField;
            /**
             * A single EqualNode shared by the cached, string and pstring paths; it is stored once
             * and reused after that.
             */
            private final InlineSupport.ReferenceField<TruffleString.EqualNode> tsEqual;
            private final InlineSupport.ReferenceField<CachedData> cached_cache;
            private final InlineSupport.ReferenceField<PstringData> pstring_cache;
            private final InlineSupport.ReferenceField<NotStringData> notString_cache;

            /**
             * Reference indices 1 to 4 must match the order of the RequiredFields declared on
             * inline(): EqualNode, cached data, pstring data, notString data.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(KeywordsStorage.GetKeywordsStorageItemNode.class);
                stateField = target.getState(0, 4);
                tsEqual = target.getReference(1, TruffleString.EqualNode.class);
                cached_cache = target.getReference(2, CachedData.class);
                pstring_cache = target.getReference(3, PstringData.class);
                notString_cache = target.getReference(4, NotStringData.class);
            }

            @Override
            public Object execute(Frame frameValue, Node thisNode_, KeywordsStorage keywordsArg, Object keyArg, long key) {
                // Zero state means no path has been chosen yet, so the call goes straight to
                // specialization.
                int state = stateField.get(thisNode_);
                if (state != 0) {
                    // Testing 0b11 together lets a TruffleString key enter when either the cached
                    // or the string path is active.
                    if ((state & 0b11) != 0 && keyArg instanceof TruffleString) {
                        TruffleString keyArg_ = (TruffleString) keyArg;
                        if ((state & 0b1) != 0) {
                            CachedData cachedData_ = cached_cache.get(thisNode_);
                            if (cachedData_ != null) {
                                TruffleString.EqualNode equalNodeCacheVal = tsEqual.get(thisNode_);
                                // The cached path holds only while the storage length equals the
                                // length seen when it was set up. For example, if cachedLen_ is 3
                                // and the storage now has 4 entries, control drops through to the
                                // string check or to specialization.
                                if (equalNodeCacheVal != null && keywordsArg.length() == cachedData_.cachedLen_) {
                                    assert DSLSupport.assertIdempotence(cachedData_.cachedLen_ < 6);
                                    return KeywordsStorage.GetKeywordsStorageItemNode.cached(keywordsArg, keyArg_, key, cachedData_.cachedLen_, equalNodeCacheVal);
                                }
                            }
                        }
                        if ((state & 0b10) != 0) {
                            TruffleString.EqualNode equalNodeCacheVal = tsEqual.get(thisNode_);
                            if (equalNodeCacheVal != null) {
                                return KeywordsStorage.GetKeywordsStorageItemNode.string(keywordsArg, keyArg_, key, equalNodeCacheVal);
                            }
                        }
                    }
                    // The data node and the shared EqualNode are null-checked again because the
                    // state bit alone does not show that both references have been published.
                    if ((state & 0b100) != 0 && keyArg instanceof PString) {
                        PString keyArg_1 = (PString) keyArg;
                        {
                            PstringData s3_ = pstring_cache.get(thisNode_);
                            if (s3_ != null) {
                                TruffleString.EqualNode equalNodeEqualNode = tsEqual.get(thisNode_);
                                if (equalNodeEqualNode != null) {
                                    if (INLINED_PSTRING_IS_BUILTIN_STRING_.execute(s3_, keyArg_1)) {
                                        return KeywordsStorage.GetKeywordsStorageItemNode.pstring(s3_, keywordsArg, keyArg_1, key, INLINED_PSTRING_IS_BUILTIN_STRING_, INLINED_PSTRING_CAST_TO_TRUFFLE_STRING_NODE_,
                                                        equalNodeEqualNode);
                                    }
                                }
                            }
                        }
                    }
                    if ((state & 0b1000) != 0) {
                        {
                            NotStringData s4_ = notString_cache.get(thisNode_);
                            if (s4_ != null) {
                                // The guard is re-evaluated on each call; an exact-str key here is
                                // not accepted by notString and must be handled by specialization.
                                if (!INLINED_NOT_STRING_IS_BUILTIN_STRING_.execute(s4_, keyArg)) {
                                    return KeywordsStorage.GetKeywordsStorageItemNode.notString(frameValue, s4_, keywordsArg, keyArg, key, INLINED_NOT_STRING_IS_BUILTIN_STRING_, INLINED_NOT_STRING_HASH_NODE_,
                                                    INLINED_NOT_STRING_EQ_NODE_);
                                }
                            }
                        }
                    }
                }
                // Invalidating before specializing discards compiled code that assumed the old
                // state bits, since the state is about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, thisNode_, keywordsArg, keyArg, key);
            }

            /**
             * Tries the paths in a fixed order and activates the first whose guards hold: cached,
             * string, pstring, notString. It throws only if every guard fails.
             */
            private Object executeAndSpecialize(Frame frameValue, Node thisNode_, KeywordsStorage keywordsArg, Object keyArg, long key) {
                int state = stateField.get(thisNode_);
                if (keyArg instanceof TruffleString) {
                    TruffleString keyArg_ = (TruffleString) keyArg;
                    // Once string is active the cached path is never tried again, because string
                    // replaces it.
                    if ((state & 0b10) == 0) {
                        while (true) {
                            // counter counts existing cached data that failed its guard; because
                            // only one instance is allowed, a mismatch blocks creating a new one
                            // and sends the key to the string path.
                            int counter = 0;
                            CachedData cachedData_ = cached_cache.getVolatile(thisNode_);
                            CachedData cachedData__ = cachedData_;
                            if (cachedData_ != null) {
                                TruffleString.EqualNode equalNodeCacheVal = tsEqual.get(thisNode_);
                                if (equalNodeCacheVal == null || keywordsArg.length() != cachedData_.cachedLen_) {
                                    counter++;
                                    cachedData_ = null;
                                } else {
                                    assert DSLSupport.assertIdempotence(cachedData_.cachedLen_ < 6);
                                }
                            }
                            if (cachedData_ == null && counter < 1) {
                                int cachedLenCache = keywordsArg.length();
                                // Sizes 6 and above are never cached. For example, a first call on
                                // a 7-entry storage skips this block, leaves cachedData_ null and
                                // ends in the string path.
                                if (keywordsArg.length() == cachedLenCache && cachedLenCache < 6) {
                                    cachedData_ = new CachedData();
                                    cachedData_.cachedLen_ = cachedLenCache;

                                    TruffleString.EqualNode equalNodeCacheVal__shared = tsEqual.get(thisNode_);
                                    TruffleString.EqualNode equalNodeCacheVal;
                                    if (equalNodeCacheVal__shared != null) {
                                        equalNodeCacheVal = equalNodeCacheVal__shared;
                                    } else {
                                        // insert adopts the new EqualNode as a child of the host
                                        // node so it joins its tree.
                                        equalNodeCacheVal = thisNode_.insert(TruffleString.EqualNode.create());
                                        // Null is reserved to mean an empty shared slot, so an
                                        // initializer that returned null could not be told apart
                                        // from an uninitialized one.
                                        if (equalNodeCacheVal == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. " + "Default values are not supported for shared cached initializers because " +
                                                            "the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    if (tsEqual.get(thisNode_) == null) {
                                        tsEqual.set(thisNode_, equalNodeCacheVal);
                                    }
                                    // Publishes the new data only if no other thread replaced the
                                    // slot since it was read; on a race the loop rereads and tries
                                    // again.
                                    if (!cached_cache.compareAndSet(thisNode_, cachedData__, cachedData_)) {
                                        continue;
                                    }
                                    state |= 0b1;
                                    stateField.set(thisNode_, state);
                                }
                            }
                            // This handles both a freshly installed entry and an existing one
                            // whose length matched; setting the bit again is skipped when it is
                            // already present.
                            if (cachedData_ != null) {
                                int statePrevious = state;
                                state |= 0b1;
                                if (statePrevious != state) {
                                    stateField.set(thisNode_, state);
                                }
                                return KeywordsStorage.GetKeywordsStorageItemNode.cached(keywordsArg, keyArg_, key, cachedData_.cachedLen_, tsEqual.get(thisNode_));
                            }
                            break;
                        }
                    }

                    // String path: it either activates directly or, if cached data had a different
                    // length, takes over from cached. For example, a node first used on 3 entries
                    // and then on 4 ends here with state 0b10.
                    TruffleString.EqualNode equalNodeCacheVal__shared1 = tsEqual.get(thisNode_);
                    TruffleString.EqualNode equalNodeCacheVal;
                    if (equalNodeCacheVal__shared1 != null) {
                        equalNodeCacheVal = equalNodeCacheVal__shared1;
                    } else {
                        equalNodeCacheVal = thisNode_.insert(TruffleString.EqualNode.create());
                        if (equalNodeCacheVal == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. " + "Default values are not supported for shared cached initializers because " +
                                            "the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (tsEqual.get(thisNode_) == null) {
                        // The fence orders the EqualNode's construction before its reference is
                        // stored, so a reader that sees the reference also sees a fully built
                        // node.
                        VarHandle.storeStoreFence();
                        tsEqual.set(thisNode_, equalNodeCacheVal);
                    }
                    // Clearing cached data and its bit makes string the only TruffleString path
                    // from now on.
                    cached_cache.set(thisNode_, null);
                    state &= ~0b1;
                    state |= 0b10;
                    stateField.set(thisNode_, state);
                    return KeywordsStorage.GetKeywordsStorageItemNode.string(keywordsArg, keyArg_, key, equalNodeCacheVal);
                }
                if (keyArg instanceof PString) {
                    PString keyArg_1 = (PString) keyArg;
                    while (true) {
                        int counter = 0;
                        // A volatile read so the compareAndSet below compares against the latest
                        // published PstringData.
                        PstringData s3_ = pstring_cache.getVolatile(thisNode_);
                        PstringData s3_original = s3_;
                        if (s3_ != null) {
                            TruffleString.EqualNode equalNodeCacheVal = tsEqual.get(thisNode_);
                            if (equalNodeCacheVal == null || !INLINED_PSTRING_IS_BUILTIN_STRING_.execute(s3_, keyArg_1)) {
                                counter++;
                                s3_ = null;
                            }
                        }
                        if (s3_ == null && counter < 1) {
                            // The data node is inserted before the guard runs because the inlined
                            // exact-str check keeps its state inside it. If the guard then fails,
                            // the node is dropped.
                            s3_ = thisNode_.insert(new PstringData());
                            if (!INLINED_PSTRING_IS_BUILTIN_STRING_.execute(s3_, keyArg_1)) {
                                s3_ = null;
                            } else {

                                TruffleString.EqualNode equalNodeCacheVal__shared2 = tsEqual.get(thisNode_);
                                TruffleString.EqualNode equalNodeCacheVal;
                                if (equalNodeCacheVal__shared2 != null) {
                                    equalNodeCacheVal = equalNodeCacheVal__shared2;
                                } else {
                                    // Here the EqualNode is adopted by the new PstringData instead
                                    // of the host node, but it is still stored in the shared slot.
                                    equalNodeCacheVal = s3_.insert(TruffleString.EqualNode.create());
                                    if (equalNodeCacheVal == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. " + "Default values are not supported for shared cached initializers because " +
                                                        "the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (tsEqual.get(thisNode_) == null) {
                                    tsEqual.set(thisNode_, equalNodeCacheVal);
                                }
                                if (!pstring_cache.compareAndSet(thisNode_, s3_original, s3_)) {
                                    continue;
                                }
                                state |= 0b100;
                                stateField.set(thisNode_, state);
                            }
                        }
                        if (s3_ != null) {
                            int statePrevious = state;
                            state |= 0b100;
                            if (statePrevious != state) {
                                stateField.set(thisNode_, state);
                            }
                            // The shared EqualNode is read back from the slot, so a node set by
                            // another path or thread is reused.
                            return KeywordsStorage.GetKeywordsStorageItemNode.pstring(s3_, keywordsArg, keyArg_1, key, INLINED_PSTRING_IS_BUILTIN_STRING_, INLINED_PSTRING_CAST_TO_TRUFFLE_STRING_NODE_,
                                            tsEqual.get(thisNode_));
                        }
                        break;
                    }
                }
                // Reached by any key not taken above, including a str-subclass PString or a
                // TruffleString-free exact-str object.
                NotStringData s4_;
                while (true) {
                    int counter = 0;
                    s4_ = notString_cache.getVolatile(thisNode_);
                    NotStringData s4_original = s4_;
                    // Existing notString data is used only for keys that fail the exact-str check;
                    // an exact-str key sets counter and leaves the loop with no data.
                    if (s4_ != null && INLINED_NOT_STRING_IS_BUILTIN_STRING_.execute(s4_, keyArg)) {
                        counter++;
                        s4_ = null;
                    }
                    if (s4_ != null || counter >= 1) {
                        break;
                    }
                    // As in the pstring path, a fresh data node hosts the inlined check before the
                    // guard can be run on it.
                    s4_ = thisNode_.insert(new NotStringData());
                    if (INLINED_NOT_STRING_IS_BUILTIN_STRING_.execute(s4_, keyArg)) {
                        s4_ = null;
                        break;
                    }
                    // If another thread installed different data first, the loop repeats and
                    // evaluates the guard on the published instance.
                    if (notString_cache.compareAndSet(thisNode_, s4_original, s4_)) {
                        state |= 0b1000;
                        stateField.set(thisNode_, state);
                        break;
                    }
                }
                if (s4_ != null) {
                    int statePrevious = state;
                    state |= 0b1000;
                    if (statePrevious != state) {
                        stateField.set(thisNode_, state);
                    }
                    return KeywordsStorage.GetKeywordsStorageItemNode.notString(frameValue, s4_, keywordsArg, keyArg, key, INLINED_NOT_STRING_IS_BUILTIN_STRING_, INLINED_NOT_STRING_HASH_NODE_,
                                    INLINED_NOT_STRING_EQ_NODE_);
                }
                // Reached only when the key passes the exact-str check but was neither a
                // TruffleString nor an exact-str PString.
                throw newUnsupportedSpecializationException4LLLJ(this, thisNode_, keywordsArg, keyArg, key);
            }
        }

        /**
         * The uncached node needs no inline fields and can run directly, for example from slow
         * paths.
         */
        @NeverDefault
        public static KeywordsStorage.GetKeywordsStorageItemNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply a 4-bit state field and four reference fields in this order. The
         * Object-typed field holds CachedData, which is not a Node, and the two Node fields hold
         * PstringData and NotStringData.
         */
        @NeverDefault
        public static KeywordsStorage.GetKeywordsStorageItemNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.EqualNode.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Object.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds the storage length seen when the cached path was chosen. It is not a Node and
         * keeps no children, which is why its reference field is typed Object.
         */
        @GeneratedBy(KeywordsStorage.GetKeywordsStorageItemNode.class)
        @DenyReplace
        private static final class CachedData implements DSLSupport.SpecializationDataNode {

            /**
             * Compilation-final, so compiled code can treat the length as a constant; it stays
             * under 6 by the guard that creates it.
             */
            @CompilerDirectives.CompilationFinal int cachedLen_;

            CachedData() {
            }

        }

        /**
         * A Node, so that the inlined exact-str check and cast can keep their state bits and child
         * nodes as fields here.
         */
        @GeneratedBy(KeywordsStorage.GetKeywordsStorageItemNode.class)
        @DenyReplace
        private static final class PstringData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pstring_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node pstring_castToTruffleStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pstring_castToTruffleStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pstring_castToTruffleStringNode__field3_;

            PstringData() {
            }

            /**
             * Supplies the lookup that InlineSupport uses to reach the private fields of this
             * class from the static updaters.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * A Node that hosts the inlined exact-str check, hash node and rich-compare node of the
         * notString path, together with their state and children.
         */
        @GeneratedBy(KeywordsStorage.GetKeywordsStorageItemNode.class)
        @DenyReplace
        private static final class NotStringData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Holds 25 bits in total: 3 for the exact-str check, 7 for hashing from offset 3 and
             * 15 for comparison from offset 10.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int notString_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode notString_hashNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node notString_hashNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node notString_hashNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode notString_eqNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node notString_eqNode__field2_;

            NotStringData() {
            }

            /**
             * Gives InlineSupport access to this class's private inline fields when the static
             * field handles are created.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }
}
