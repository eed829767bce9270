/*
 * Provides the specializing nodes that measure, look up, clear, copy and store string keys in a
 * DynamicObjectStorage. Each operation has a cached or inlined form and a stateless Uncached
 * singleton. In the cached or inlined form, a state word records which specializations are active.
 * The fast execute path checks those bits and guards. When nothing matches, it invalidates
 * compiled code and calls executeAndSpecialize, which sets a bit, creates the child nodes that
 * case needs and runs it. The Uncached form re-evaluates every guard on each call. Length and
 * non-string lookups keep small shape-keyed caches of key arrays, and each switches to a generic
 * specialization that discards its cache once the cache is full or a shape misses.
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckExactNode;
import com.oracle.graal.python.lib.PyUnicodeCheckExactNodeGen;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromPythonObjectNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromPythonObjectNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.object.Shape;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds no state of its own; it only groups the node classes for DynamicObjectStorage and their
 * static create, inline and getUncached entry points.
 */
@GeneratedBy(DynamicObjectStorage.class)
@SuppressWarnings("unused")
public final class DynamicObjectStorageFactory {    @GeneratedBy(DynamicObjectStorage.LengthNode.class)
    public static final class LengthNodeGen extends DynamicObjectStorage.LengthNode {

        /**
         * Private, so cached length nodes are obtained only through create(), and each call yields
         * a fresh node with an empty state word.
         */
        private LengthNodeGen() {
        }

        /**
         * One entry in a singly linked cache keyed by storage shape, used when a storage has
         * deleted properties. New entries are prepended, so the head is the most recently added
         * shape.
         */
        @GeneratedBy(DynamicObjectStorage.LengthNode.class)
        @DenyReplace
        private static final class CachedLenData implements DSLSupport.SpecializationDataNode {

            /**
             * Final link to the entry that was the head when this one was added; the chain is only
             * ever extended at the front, never edited in place.
             */
            @CompilerDirectives.CompilationFinal final CachedLenData next;

            /**
             * Compilation-final, so compiled code can fold the identity check against the
             * storage's current shape to a constant comparison.
             */
            @CompilerDirectives.CompilationFinal Shape cachedShape;
            /**
             * Key array captured for cachedShape. Dimension 1 makes the array reference a
             * compile-time constant, and the specialization requires fewer than 16 entries.
             */
            @CompilerDirectives.CompilationFinal(dimensions = 1) Object[] keys;

            CachedLenData(CachedLenData next) {
                this.next = next;
            }

        }

        /**
         * Shared stateless instance returned by getUncached(); it keeps no state bits and builds
         * no caches.
         */
        private static final Uncached UNCACHED = new Uncached();

        // bit 0: cachedLength, bit 1: shapeLength, bit 2: cachedLen, bit 3: length
        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * Shared by the cachedLen and generic length specializations. Whichever activates first
         * creates it, and the other reuses it rather than inserting a second child.
         */
        @Child private ReadAttributeFromPythonObjectNode readNode;

        /**
         * Field updater for cachedLen_cache, which lets executeAndSpecialize publish a new head
         * entry with compareAndSet. Two threads specializing at once then cannot silently drop
         * each other's entry.
         */
        static final InlineSupport.ReferenceField<CachedLenData> CACHED_LEN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cachedLen_cache", CachedLenData.class);
        /**
         * Head of the shape cache. It is set to null once the generic length specialization takes
         * over.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private LengthNodeGen.CachedLenData cachedLen_cache;
        /**
         * Created only when the generic length specialization activates, and used there to fetch
         * the key array on every call instead of caching it.
         */
        @Child private DynamicObject.GetKeyArrayNode length_keyArrayNode_;

        /**
         * Fast path: tries each active specialization in the order the state bits define, and
         * falls through to respecialization when none of their guards hold.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        @ExplodeLoop
        public int execute(DynamicObjectStorage storage) {
            // State is read once into a local, so every check below sees one consistent snapshot
            // even if another thread specializes meanwhile.
            int state_0 = state_0_;
            if (state_0 != 0) {
                // A non-negative cachedLength is returned directly by cachedLength; any negative
                // value means no stored length, and the shape-based paths must compute it.
                if ((state_0 & 0b1) != 0 && storage.cachedLength >= 0) {
                    return cachedLength(storage);
                }
                // Without deleted properties the length can come from the shape alone, with no
                // need to inspect each key.
                if ((state_0 & 0b10) != 0 && storage.cachedLength < 0 && hasNoDeletedProperties(storage)) {
                    return shapeLength(storage);
                }
                // Only storages with deleted properties and no stored length reach the shape
                // cache; the guards are mutually exclusive with the two cases above.
                if ((state_0 & 0b100) != 0 && storage.cachedLength < 0 && !(hasNoDeletedProperties(storage))) {
                    LengthNodeGen.CachedLenData s2_ = cachedLen_cache;
                    if (s2_ != null) {
                        ReadAttributeFromPythonObjectNode readNode__ = this.readNode;
                        if (readNode__ != null) {
                            do {
                                // An entry matches only when it holds exactly the storage's
                                // current shape and its key array has fewer than 16 elements.
                                // Otherwise the walk moves on to the next entry.
                                if (s2_.cachedShape == storage.store.getShape() && s2_.keys.length < 16) {
                                    return cachedLen(storage, s2_.cachedShape, s2_.keys, readNode__);
                                }
                                s2_ = s2_.next;
                            } while (s2_ != null);
                        }
                    }
                }
                // The generic case needs both readNode and the key-array node to be present. Their
                // null checks guard against a state bit becoming visible before its fields on
                // another thread.
                if ((state_0 & 0b1000) != 0) {
                    ReadAttributeFromPythonObjectNode readNode__1 = this.readNode;
                    if (readNode__1 != null) {
                        DynamicObject.GetKeyArrayNode length_keyArrayNode__ = this.length_keyArrayNode_;
                        if (length_keyArrayNode__ != null) {
                            if (storage.cachedLength < 0 && !(hasNoDeletedProperties(storage))) {
                                Node inliningTarget = this;
                                return length(storage, inliningTarget, readNode__1, length_keyArrayNode__);
                            }
                        }
                    }
                }
            }
            // No active case accepted this storage, so compiled code is invalidated and the slow
            // path decides, and records, which case applies.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(storage);
        }

        /**
         * Evaluates the guards in the same priority as execute, activates the first that holds and
         * runs it. The shape cache may grow here, or it may be replaced by the generic case.
         */
        private int executeAndSpecialize(DynamicObjectStorage storage) {
            int state_0 = state_0_;
            // Example: a storage with cachedLength 3 sets bit 0 and returns 3 via cachedLength,
            // regardless of deleted properties.
            if (storage.cachedLength >= 0) {
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return cachedLength(storage);
            }
            // Sets bit 1; later storages with no stored length and no deletions then stay on the
            // fast path.
            if (storage.cachedLength < 0 && hasNoDeletedProperties(storage)) {
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return shapeLength(storage);
            }
            // Once bit 3 (generic length) is set, no new cache entries are made and the code skips
            // straight to the generic case.
            if ((state_0 & 0b1000) == 0 && storage.cachedLength < 0 && !(hasNoDeletedProperties(storage))) {
                // retry when another thread changed the cache concurrently
                while (true) {
                    // Counts the entries passed during the walk; this bounds the cache at two
                    // entries.
                    int cachedLen_shape_cacheCount = 0;
                    // Volatile read of the head. The same value is kept as original, the expected
                    // value for the compareAndSet below.
                    LengthNodeGen.CachedLenData s2_cachedLen_cache_volatile = CACHED_LEN_CACHE_UPDATER.getVolatile(this);
                    LengthNodeGen.CachedLenData s2_cachedLen_cache_original = s2_cachedLen_cache_volatile;
                    LengthNodeGen.CachedLenData s2_ = s2_cachedLen_cache_volatile;
                    while (s2_ != null) {
                        ReadAttributeFromPythonObjectNode readNode__ = this.readNode;
                        if (readNode__ != null && s2_.cachedShape == storage.store.getShape() && s2_.keys.length < 16) {
                            break;
                        }
                        s2_ = s2_.next;
                        cachedLen_shape_cacheCount++;
                    }
                    if (s2_ == null) {
                        Shape cachedLen_shape__ = (storage.store.getShape());
                        // Re-reads the shape and requires it to equal the value about to be
                        // cached. The cached entry is therefore the same shape that the guard
                        // compares against later.
                        if (!(cachedLen_shape__ != storage.store.getShape())) {
                            // The key array is captured once per shape and then reused on every
                            // fast-path hit for that shape, so it is not fetched again.
                            Object[] cachedLen_keys__ = (DynamicObjectStorage.keyArray(storage));
                            // Example: with entries for shapes A and B already present, a storage
                            // of shape C walks two entries (count 2). No entry is added, and
                            // control falls through to the generic case, which clears the cache.
                            if (!(cachedLen_keys__.length >= 16) && cachedLen_shape_cacheCount < 2) {
                                // The new entry links to the head read at the loop start.
                                // Publishing it prepends it while keeping the older entries
                                // reachable.
                                s2_ = new LengthNodeGen.CachedLenData(s2_cachedLen_cache_original);
                                Objects.requireNonNull(cachedLen_shape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.cachedShape = cachedLen_shape__;
                                s2_.keys = cachedLen_keys__;
                                ReadAttributeFromPythonObjectNode readNode__shared = readNode;
                                ReadAttributeFromPythonObjectNode readNode__;
                                if (readNode__shared != null) {
                                    readNode__ = readNode__shared;
                                } else {
                                    // insert adopts the new child under this node. It becomes the
                                    // shared readNode only if no other specialization has set one
                                    // yet.
                                    readNode__ = super.insert(ReadAttributeFromPythonObjectNode.create());
                                    if (readNode__ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (readNode == null) {
                                    readNode = readNode__;
                                }
                                // If another thread replaced the head since the volatile read, the
                                // whole walk restarts against the new list. That thread's entry is
                                // then seen rather than overwritten.
                                if (!CACHED_LEN_CACHE_UPDATER.compareAndSet(this, s2_cachedLen_cache_original, s2_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b100;
                                state_0_ = state_0;
                            }
                        }
                    }
                    // Reached both on a cache hit and after a successful insert. The state is
                    // written only if bit 2 was not yet set, which avoids needless writes to
                    // compilation-final state.
                    if (s2_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b100;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return cachedLen(storage, s2_.cachedShape, s2_.keys, readNode);
                    }
                    break;
                }
            }
            Node inliningTarget = null;
            // Generic case: the same guard as cachedLen, but with no shape limit, so any shape and
            // any key count is accepted.
            if (storage.cachedLength < 0 && !(hasNoDeletedProperties(storage))) {
                inliningTarget = this;
                ReadAttributeFromPythonObjectNode readNode__shared = readNode;
                ReadAttributeFromPythonObjectNode readNode__1;
                if (readNode__shared != null) {
                    readNode__1 = readNode__shared;
                } else {
                    readNode__1 = super.insert(ReadAttributeFromPythonObjectNode.create());
                    if (readNode__1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (readNode == null) {
                    // Store-store fence: the fully initialized child node becomes visible before
                    // the field that publishes it, so a racing fast path never sees a half-built
                    // node.
                    VarHandle.storeStoreFence();
                    readNode = readNode__1;
                }
                // A new key-array node is always inserted here, because this branch runs only
                // while the generic case is inactive.
                DynamicObject.GetKeyArrayNode length_keyArrayNode__ = (super.insert(DynamicObject.GetKeyArrayNode.create()));
                Objects.requireNonNull(length_keyArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                length_keyArrayNode_ = length_keyArrayNode__;
                // Dropping the cache head lets the entries and their captured shapes and key
                // arrays be garbage collected once the generic case handles every shape.
                cachedLen_cache = null;
                // the generic length specialization replaces the shape cache
                state_0 = (state_0 & 0xfffffffb) | 0b1000;
                state_0_ = state_0;
                return length(storage, inliningTarget, readNode__1, length_keyArrayNode__);
            }
            // Reached only if none of the three guards held for this storage; the exception
            // reports this node and the storage as the unsupported value.
            throw newUnsupportedSpecializationException1(this, storage);
        }

        /**
         * Evaluates the same guards on every call and passes uncached helper nodes.
         * TruffleBoundary keeps this slow, unprofiled path out of compiled code.
         */
        @GeneratedBy(DynamicObjectStorage.LengthNode.class)
        @DenyReplace
        private static final class Uncached extends DynamicObjectStorage.LengthNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public int execute(DynamicObjectStorage storage) {
                if (storage.cachedLength >= 0) {
                    return cachedLength(storage);
                }
                if (storage.cachedLength < 0 && hasNoDeletedProperties(storage)) {
                    return shapeLength(storage);
                }
                if (storage.cachedLength < 0 && !(hasNoDeletedProperties(storage))) {
                    return length(storage, this, ReadAttributeFromPythonObjectNode.getUncached(), DynamicObject.GetKeyArrayNode.getUncached());
                }
                throw newUnsupportedSpecializationException1(this, storage);
            }

        }

        /**
         * Returns a fresh node with no active specializations; its first execute always goes
         * through executeAndSpecialize.
         */
        @NeverDefault
        public static DynamicObjectStorage.LengthNode create() {
            return new LengthNodeGen();
        }

        /**
         * Returns the shared stateless node for callers that cannot hold an adopted, specializing
         * child.
         */
        @NeverDefault
        public static DynamicObjectStorage.LengthNode getUncached() {
            return UNCACHED;
        }

        /**
         * TruffleBoundary keeps construction of the exception out of compiled code. The null
         * argument means no child nodes are reported, only the storage value.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode, Object storage) {
            return new UnsupportedSpecializationException(thisNode, null, storage);
        }

    }

    /**
     * Offers only inline() and getUncached(), so a GetItemNode either lives inside a host node's
     * fields or is the shared uncached instance; there is no standalone cached form.
     */
    @GeneratedBy(DynamicObjectStorage.GetItemNode.class)
    public static final class GetItemNodeGen {

        /**
         * Keeps all of its state in fields of the host node passed as inliningTarget. Being
         * unadoptable, it inserts child nodes into that host rather than into itself.
         */
        @GeneratedBy(DynamicObjectStorage.GetItemNode.class)
        @DenyReplace
        private static final class Inlined extends DynamicObjectStorage.GetItemNode implements UnadoptableNode {

            // bit 0: string, bit 1: pstring, bit 2: isBuiltinString initialized, bit 3: nonStringKey
            private final InlineSupport.StateField state_0_;
            /**
             * Separate 3-bit state word, all of it used by the inlined isBuiltinString check.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * These two reference fields belong to the inlined readKey node, which stores its own
             * children in the host through them.
             */
            private final InlineSupport.ReferenceField<Object> readKey_field1_;
            private final InlineSupport.ReferenceField<DynamicObject.GetNode> readKey_field2_;
            /**
             * Cast node for the exact-str specialization; it stays null until that specialization
             * first activates.
             */
            private final InlineSupport.ReferenceField<CastToTruffleStringNode> pstring_castStr_;
            /**
             * Nested node used for keys that are neither TruffleString nor exact str; created when
             * the fallback case activates.
             */
            private final InlineSupport.ReferenceField<GetItemNoStringKeyNode> fallback_getItemNoStringKeyNode_;

            private final ReadAttributeFromPythonObjectNode readKey;
            private final InlinedConditionProfile noValueProfile;
            private final PyUnicodeCheckExactNode isBuiltinString;

            /**
             * The state and reference indices passed to getState and getReference must match the
             * order of RequiredFields in inline(). Otherwise the node would read another node's
             * fields.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(DynamicObjectStorage.GetItemNode.class);
                this.state_0_ = target.getState(0, 9);
                this.state_1_ = target.getState(1, 3);
                this.readKey_field1_ = target.getReference(2, Object.class);
                this.readKey_field2_ = target.getReference(3, DynamicObject.GetNode.class);
                this.pstring_castStr_ = target.getReference(4, CastToTruffleStringNode.class);
                this.fallback_getItemNoStringKeyNode_ = target.getReference(5, GetItemNoStringKeyNode.class);
                // readKey uses bits 4-6 of state_0_, above the four specialization bits, so its
                // own specialization state does not collide with this node's.
                this.readKey = ReadAttributeFromPythonObjectNodeGen.inline(InlineSupport.InlineTarget.create(ReadAttributeFromPythonObjectNode.class, state_0_.subUpdater(4, 3), readKey_field1_, readKey_field2_));
                // The no-value profile takes bits 7-8, the last two of the nine bits reserved for
                // state_0_.
                this.noValueProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(7, 2)));
                // isBuiltinString uses all three bits of state_1_.
                this.isBuiltinString = PyUnicodeCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckExactNode.class, state_1_.subUpdater(0, 3)));
            }

            /**
             * Decides whether the fallback specialization may take this key. It accepts only keys
             * that no string specialization handles, or could handle after respecializing.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, DynamicObjectStorage storage, Object key, long hash) {
                // While the TruffleString case is inactive, a TruffleString key must respecialize
                // to activate it instead of being sent down the slower fallback path.
                if ((state_0 & 0b1) == 0) {
                    if (key instanceof TruffleString) {
                        return false;
                    }
                }
                if (key instanceof PString) {
                    PString pKey = (PString) key;
                    PyUnicodeCheckExactNode isBuiltinString_ = isBuiltinString;
                    // If the exact-str check has not been initialized yet (bit 2 clear), it cannot
                    // be evaluated here, so fallback is refused and the slow path decides.
                    if ((state_0 & 0b100) == 0 || isBuiltinString_ == null) {
                        return false;
                    }
                    // An exact str belongs to the pstring specialization. Only subclasses of str
                    // remain eligible for fallback.
                    if (isBuiltinString_.execute(inliningTarget, pKey)) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Tries the TruffleString case, then exact str, then fallback, matching the priority
             * that executeAndSpecialize uses when activating them.
             */
            @Override
            public Object execute(Frame frameValue, Node inliningTarget, DynamicObjectStorage storage, Object key, long hash) {
                int state_0 = state_0_.get(inliningTarget);
                // The mask 0b1011 skips bit 2, because that bit only records that isBuiltinString
                // was initialized and does not mark an active specialization.
                if ((state_0 & 0b1011) != 0) {
                    if ((state_0 & 0b1) != 0 && key instanceof TruffleString) {
                        TruffleString stringKey = (TruffleString) key;
                        return string(inliningTarget, storage, stringKey, hash, readKey, noValueProfile);
                    }
                    if ((state_0 & 0b10) != 0 && key instanceof PString) {
                        PString pstringKey = (PString) key;
                        CastToTruffleStringNode castStr__ = (CastToTruffleStringNode) pstring_castStr_.get(inliningTarget);
                        // A PString whose type is a subclass of str fails the exact check here and
                        // goes on to the fallback test below.
                        if (castStr__ != null && isBuiltinString.execute(inliningTarget, pstringKey)) {
                            return pstring(inliningTarget, storage, pstringKey, hash, isBuiltinString, castStr__, readKey, noValueProfile);
                        }
                    }
                    if ((state_0 & 0b1000) != 0) {
                        GetItemNoStringKeyNode getItemNoStringKeyNode__ = (GetItemNoStringKeyNode) fallback_getItemNoStringKeyNode_.get(inliningTarget);
                        if (getItemNoStringKeyNode__ != null) {
                            // The guard is re-evaluated on every call, because the fallback bit
                            // alone does not show that this particular key is not a string.
                            if (fallbackGuard_(state_0, inliningTarget, storage, key, hash)) {
                                return nonStringKey(frameValue, storage, key, hash, getItemNoStringKeyNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, storage, key, hash);
            }

            /**
             * Chooses a specialization for the key type, creates any child node it needs,
             * publishes it through the host's fields, and then runs it.
             */
            private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, DynamicObjectStorage storage, Object key, long hash) {
                int state_0 = state_0_.get(inliningTarget);
                // Any TruffleString key is handled by string directly, with no type check beyond
                // instanceof.
                if (key instanceof TruffleString) {
                    TruffleString stringKey = (TruffleString) key;
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return string(inliningTarget, storage, stringKey, hash, readKey, noValueProfile);
                }
                if (key instanceof PString) {
                    PString pstringKey = (PString) key;
                    // Marks isBuiltinString as initialized before it is used. After that,
                    // fallbackGuard_ can evaluate it on the fast path for every later PString.
                    if ((state_0 & 0b100) == 0) {
                        state_0 = state_0 | 0b100;
                        state_0_.set(inliningTarget, state_0);
                    }
                    // Example: a plain str key passes and is cast to TruffleString in pstring,
                    // while an instance of a str subclass fails and falls through to nonStringKey
                    // below.
                    if (isBuiltinString.execute(inliningTarget, pstringKey)) {
                        // The cast node is inserted under the host node and fenced before
                        // publication, so a concurrent fast path sees either null or a complete
                        // node.
                        CastToTruffleStringNode castStr__1 = (CastToTruffleStringNode) inliningTarget.insert(CastToTruffleStringNode.create());
                        Objects.requireNonNull(castStr__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        pstring_castStr_.set(inliningTarget, castStr__1);
                        state_0 = state_0 | 0b10;
                        state_0_.set(inliningTarget, state_0);
                        return pstring(inliningTarget, storage, pstringKey, hash, isBuiltinString, castStr__1, readKey, noValueProfile);
                    }
                }
                // Every remaining key goes to GetItemNoStringKeyNode; this includes str subclasses
                // and all non-string objects.
                GetItemNoStringKeyNode getItemNoStringKeyNode__1 = (GetItemNoStringKeyNode) inliningTarget.insert(GetItemNoStringKeyNodeGen.create());
                Objects.requireNonNull(getItemNoStringKeyNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                fallback_getItemNoStringKeyNode_.set(inliningTarget, getItemNoStringKeyNode__1);
                // Only bit 3 is set; any bits activated earlier stay on, so several key kinds can
                // be served by one node.
                state_0 = state_0 | 0b1000;
                state_0_.set(inliningTarget, state_0);
                return nonStringKey(frameValue, storage, key, hash, getItemNoStringKeyNode__1);
            }

        }

        /**
         * Applies the same dispatch as the inlined node on every call, using uncached versions of
         * each helper.
         */
        @GeneratedBy(DynamicObjectStorage.GetItemNode.class)
        @DenyReplace
        private static final class Uncached extends DynamicObjectStorage.GetItemNode implements UnadoptableNode {

            /**
             * Re-checks the key type on each call; there are no state bits to consult.
             */
            @Override
            public Object execute(Frame frameValue, Node inliningTarget, DynamicObjectStorage storage, Object key, long hash) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (key instanceof TruffleString) {
                    TruffleString stringKey = (TruffleString) key;
                    return string(inliningTarget, storage, stringKey, hash, ReadAttributeFromPythonObjectNode.getUncached(), InlinedConditionProfile.getUncached());
                }
                if (key instanceof PString) {
                    PString pstringKey = (PString) key;
                    if (PyUnicodeCheckExactNodeGen.getUncached().execute(inliningTarget, pstringKey)) {
                        return pstring(inliningTarget, storage, pstringKey, hash, PyUnicodeCheckExactNodeGen.getUncached(), CastToTruffleStringNode.getUncached(), ReadAttributeFromPythonObjectNode.getUncached(), InlinedConditionProfile.getUncached());
                    }
                }
                // Str subclasses and non-string keys both land here, just as in the specializing
                // path.
                return nonStringKey(frameValue, storage, key, hash, GetItemNoStringKeyNodeGen.getUncached());
            }

        }

        /**
         * Looks up a key that is not a plain string. It compares the key against the storage's
         * keys using Python hashing and rich comparison, with either a single cached shape or a
         * generic loop.
         */
        @GeneratedBy(DynamicObjectStorage.GetItemNode.GetItemNoStringKeyNode.class)
        static final class GetItemNoStringKeyNodeGen extends DynamicObjectStorage.GetItemNode.GetItemNoStringKeyNode {

            private GetItemNoStringKeyNodeGen() {
            }

            /**
             * Extends Node so it can be inserted as a child, which lets it adopt a readKey node
             * created under it. It holds one shape and the key array captured for that shape.
             */
            @GeneratedBy(DynamicObjectStorage.GetItemNode.GetItemNoStringKeyNode.class)
            @DenyReplace
            private static final class NotStringData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal Shape cachedShape;
                @CompilerDirectives.CompilationFinal(dimensions = 1) Object[] keyList;

                NotStringData() {
                }

            }

            /**
             * Updater for this class's state_0_. The static inlined nodes below use it to reach
             * each instance's state bits, not a state of their own.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A single static eq node serves every instance. Its 15 state bits (2-16) and its two
             * children live in each instance's state_0_ and in fields looked up by name. Renaming
             * those fields would break class initialization.
             */
            private static final PyObjectRichCompareBool INLINED_EQ_NODE = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, STATE_0_UPDATER.subUpdater(2, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eqNode_field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eqNode_field2_", Node.class)));
            /**
             * The hash node's state sits in bits 17-23 of state_0_, right above the eq node's
             * bits, and its three children live in the hashNode_field fields.
             */
            private static final PyObjectHashNode INLINED_HASH_NODE = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, STATE_0_UPDATER.subUpdater(17, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode_field1_", TruffleString.HashCodeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode_field3_", Node.class)));
            /**
             * Two-bit profile in bits 24-25 that records whether lookups found no value.
             */
            private static final InlinedConditionProfile INLINED_NO_VALUE_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_UPDATER.subUpdater(24, 2)));
            /**
             * Updater that lets executeAndSpecialize install the shape cache with compareAndSet.
             */
            static final InlineSupport.ReferenceField<GetItemNoStringKeyNodeGen.NotStringData> NOT_STRING_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "notString_cache", GetItemNoStringKeyNodeGen.NotStringData.class);

            private static final Uncached UNCACHED = new Uncached();

            // bit 0: notString, bit 1: notStringLoop; higher bits hold the inlined nodes' state
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Shared between both specializations; the one that activates first creates it.
             */
            @Child private ReadAttributeFromPythonObjectNode readKey;
            /**
             * Child slot owned by the static INLINED_EQ_NODE. Only that node reads or writes it,
             * through the updater created by name.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode eqNode_field1_;

            @Child @InlineSupport.UnsafeAccessedField private Node eqNode_field2_;

            /**
             * First of three child slots owned by the static INLINED_HASH_NODE.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode hashNode_field1_;

            @Child @InlineSupport.UnsafeAccessedField private Node hashNode_field2_;

            @Child @InlineSupport.UnsafeAccessedField private Node hashNode_field3_;

            /**
             * The single shape cache. It is an adopted child and is reset to null when the loop
             * specialization takes over.
             */
            @Child @InlineSupport.UnsafeAccessedField private GetItemNoStringKeyNodeGen.NotStringData notString_cache;

            /**
             * Uses the cached shape's key list when the storage's shape matches, and otherwise the
             * generic loop if it is active. Anything else goes to executeAndSpecialize.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(Frame frameValue, DynamicObjectStorage storage, Object key, long hash) {
                int state_0 = state_0_;
                // Only bits 0 and 1 are specialization bits; the higher bits belong to the inlined
                // helper nodes and must not trigger this dispatch.
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        GetItemNoStringKeyNodeGen.NotStringData s0_ = notString_cache;
                        if (s0_ != null) {
                            ReadAttributeFromPythonObjectNode readKey__ = this.readKey;
                            if (readKey__ != null) {
                                // A hit requires the same shape identity and a key list of fewer
                                // than 16 elements; the small bound keeps the per-key comparison
                                // loop short.
                                if (s0_.cachedShape == storage.store.getShape() && s0_.keyList.length < 16) {
                                    Node inliningTarget = this;
                                    return notString(frameValue, storage, key, hash, inliningTarget, readKey__, s0_.cachedShape, s0_.keyList, INLINED_EQ_NODE, INLINED_HASH_NODE, INLINED_NO_VALUE_PROFILE);
                                }
                            }
                        }
                    }
                    // The generic loop accepts every storage, so once active it catches every miss
                    // of the shape cache.
                    if ((state_0 & 0b10) != 0) {
                        ReadAttributeFromPythonObjectNode readKey__1 = this.readKey;
                        if (readKey__1 != null) {
                            Node inliningTarget = this;
                            return notStringLoop(frameValue, storage, key, hash, inliningTarget, readKey__1, INLINED_EQ_NODE, INLINED_HASH_NODE, INLINED_NO_VALUE_PROFILE);
                        }
                    }
                }
                // Reached only before any specialization is active, or when the shape cache misses
                // while the loop is still inactive.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, storage, key, hash);
            }

            /**
             * Tries to use or install the one-entry shape cache, and otherwise activates the
             * generic loop, which discards the cache for good.
             */
            private Object executeAndSpecialize(Frame frameValue, DynamicObjectStorage storage, Object key, long hash) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                // The shape cache is considered only while the loop specialization is inactive;
                // after that, every lookup uses the loop.
                if ((state_0 & 0b10) == 0) {
                    // retry when another thread changed the cache concurrently
                    while (true) {
                        // Counts mismatching entries; a count of one blocks a new entry, which
                        // limits the cache to one shape.
                        int notString_shape_cacheCount = 0;
                        GetItemNoStringKeyNodeGen.NotStringData s0_notString_cache_volatile = NOT_STRING_CACHE_UPDATER.getVolatile(this);
                        GetItemNoStringKeyNodeGen.NotStringData s0_notString_cache_original = s0_notString_cache_volatile;
                        GetItemNoStringKeyNodeGen.NotStringData s0_ = s0_notString_cache_volatile;
                        if (s0_ != null) {
                            ReadAttributeFromPythonObjectNode readKey__ = this.readKey;
                            // On a hit, the existing entry is reused, and later code only needs to
                            // make sure bit 0 is set.
                            if (readKey__ != null && s0_.cachedShape == storage.store.getShape() && s0_.keyList.length < 16) {
                                inliningTarget = this;
                            } else {
                                // A mismatch leaves s0_ null and the count at one, so the loop is
                                // used rather than a second entry being added.
                                notString_shape_cacheCount++;
                                s0_ = null;
                            }
                        }
                        // Example: the first call sees shape A and caches it. A later storage of
                        // shape B misses, the count becomes 1, no entry is made, and the code
                        // falls through to activate the loop.
                        if (s0_ == null && notString_shape_cacheCount < 1) {
                            Shape notString_shape__ = (storage.store.getShape());
                            // Re-reads the shape and requires it to equal the value being cached,
                            // so the entry matches the guard that later compares against it.
                            if (!(notString_shape__ != storage.store.getShape())) {
                                Object[] notString_keyList__ = (DynamicObjectStorage.keyArray(storage));
                                // A shape with 16 or more keys is never cached and goes straight
                                // to the loop.
                                if (!(notString_keyList__.length >= 16)) {
                                    // The data node is inserted under this node before it is
                                    // filled, so its own children are adopted into the tree.
                                    s0_ = (super.insert(new GetItemNoStringKeyNodeGen.NotStringData()));
                                    inliningTarget = this;
                                    ReadAttributeFromPythonObjectNode readKey__shared = readKey;
                                    ReadAttributeFromPythonObjectNode readKey__1;
                                    if (readKey__shared != null) {
                                        readKey__1 = readKey__shared;
                                    } else {
                                        // When no readKey exists yet, it is created as a child of
                                        // the data node and also stored as this node's shared
                                        // readKey.
                                        readKey__1 = s0_.insert(ReadAttributeFromPythonObjectNode.create());
                                        if (readKey__1 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    if (readKey == null) {
                                        readKey = readKey__1;
                                    }
                                    Objects.requireNonNull(notString_shape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.cachedShape = notString_shape__;
                                    s0_.keyList = notString_keyList__;
                                    // Publishes the entry only if the cache still holds the value
                                    // read at loop start. Otherwise the loop retries, so another
                                    // thread's entry is not overwritten.
                                    if (!NOT_STRING_CACHE_UPDATER.compareAndSet(this, s0_notString_cache_original, s0_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1;
                                    state_0_ = state_0;
                                }
                            }
                        }
                        // Runs after either a hit or a successful install; the state word is
                        // written only when bit 0 was not already set.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return notString(frameValue, storage, key, hash, inliningTarget, readKey, s0_.cachedShape, s0_.keyList, INLINED_EQ_NODE, INLINED_HASH_NODE, INLINED_NO_VALUE_PROFILE);
                        }
                        break;
                    }
                }
                inliningTarget = null;
                // The loop always runs with this node as the inlining target, since the static
                // inlined helpers keep their state in this instance.
                inliningTarget = this;
                ReadAttributeFromPythonObjectNode readKey__shared = readKey;
                ReadAttributeFromPythonObjectNode readKey__1;
                if (readKey__shared != null) {
                    readKey__1 = readKey__shared;
                } else {
                    readKey__1 = super.insert(ReadAttributeFromPythonObjectNode.create());
                    if (readKey__1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Store-store fence, so a fully built readKey is visible before the field that
                // other threads read on the fast path.
                if (readKey == null) {
                    VarHandle.storeStoreFence();
                    readKey = readKey__1;
                }
                // Drops the cached shape and key list, because they will not be consulted again
                // once the loop is active.
                this.notString_cache = null;
                // the generic loop specialization replaces the shape cache
                state_0 = (state_0 & 0xfffffffe) | 0b10;
                state_0_ = state_0;
                return notStringLoop(frameValue, storage, key, hash, inliningTarget, readKey__1, INLINED_EQ_NODE, INLINED_HASH_NODE, INLINED_NO_VALUE_PROFILE);
            }

            /**
             * Stateless variant that always runs the generic loop with uncached helpers, because
             * it has no cache to consult.
             */
            @GeneratedBy(DynamicObjectStorage.GetItemNode.GetItemNoStringKeyNode.class)
            @DenyReplace
            private static final class Uncached extends DynamicObjectStorage.GetItemNode.GetItemNoStringKeyNode implements UnadoptableNode {

                @Override
                public Object execute(Frame frameValue, DynamicObjectStorage storage, Object key, long hash) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return notStringLoop(frameValue, storage, key, hash, this, ReadAttributeFromPythonObjectNode.getUncached(), PyObjectRichCompareBool.getUncached(), PyObjectHashNodeGen.getUncached(), InlinedConditionProfile.getUncached());
                }

            }

            /**
             * Returns a fresh specializing node with an empty cache and no active specializations.
             */
            @NeverDefault
            public static DynamicObjectStorage.GetItemNode.GetItemNoStringKeyNode create() {
                return new GetItemNoStringKeyNodeGen();
            }

            /**
             * Returns the shared stateless instance used by the uncached item lookup.
             */
            @NeverDefault
            public static DynamicObjectStorage.GetItemNode.GetItemNoStringKeyNode getUncached() {
                return UNCACHED;
            }

        }

        /**
         * Returns the shared instance that dispatches on key type on each call, with no stored
         * state.
         */
        @NeverDefault
        public static DynamicObjectStorage.GetItemNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide a 9-bit and a 3-bit state field plus four reference fields, in the
         * same order the Inlined constructor reads them by index.
         */
        @NeverDefault
        public static DynamicObjectStorage.GetItemNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 9), @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 3), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Object.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = DynamicObject.GetNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CastToTruffleStringNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Stateless singleton, initialized when the class loads.
         */
        private static final Uncached UNCACHED = new Uncached();

    }

    /**
     * Offers inline() and getUncached(). Clearing takes one of two paths depending on whether the
     * storage's backing store is a Python object.
     */
    @GeneratedBy(DynamicObjectStorage.ClearNode.class)
    static final class ClearNodeGen {

        /**
         * Keeps its state and child references in the host node's fields, and inserts any new
         * children into that host.
         */
        @GeneratedBy(DynamicObjectStorage.ClearNode.class)
        @DenyReplace
        private static final class Inlined extends DynamicObjectStorage.ClearNode implements UnadoptableNode {

            /**
             * Four bits: bits 0 and 1 select the plain and object-backed cases, bit 2 belongs to
             * the length profile, and bit 3 to the hidden-attribute read node.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<DynamicObject.ResetShapeNode> clearPlain_resetShapeNode_;
            private final InlineSupport.ReferenceField<DynamicObject.GetNode> clearObjectBacked_readHiddenAttrNode__field1_;
            private final InlineSupport.ReferenceField<DynamicObject.SetShapeFlagsNode> clearObjectBacked_setShapeFlagsNode_;

            private final InlinedBranchProfile clearPlain_invalidateLengthProfile_;
            /**
             * Inlined read node whose single state bit is bit 3 and whose child lives in the
             * GetNode reference field.
             */
            private final HiddenAttr.ReadNode clearObjectBacked_readHiddenAttrNode_;

            /**
             * Indices 0-3 must follow the order of RequiredFields in inline().
             */
            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(DynamicObjectStorage.ClearNode.class);
                this.state_0_ = target.getState(0, 4);
                this.clearPlain_resetShapeNode_ = target.getReference(1, DynamicObject.ResetShapeNode.class);
                this.clearObjectBacked_readHiddenAttrNode__field1_ = target.getReference(2, DynamicObject.GetNode.class);
                this.clearObjectBacked_setShapeFlagsNode_ = target.getReference(3, DynamicObject.SetShapeFlagsNode.class);
                this.clearPlain_invalidateLengthProfile_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(2, 1)));
                this.clearObjectBacked_readHiddenAttrNode_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, state_0_.subUpdater(3, 1), clearObjectBacked_readHiddenAttrNode__field1_));
            }

            /**
             * Uses the plain case when the store is not a Python object and the object-backed case
             * when it is. Each case requires its child node to be present before use.
             */
            @Override
            public HashingStorage execute(Node inliningTarget, HashingStorage storage) {
                int state_0 = state_0_.get(inliningTarget);
                // Only bits 0 and 1 mark active cases; bits 2 and 3 hold helper-node state.
                if ((state_0 & 0b11) != 0) {
                    if (storage instanceof DynamicObjectStorage) {
                        DynamicObjectStorage dynamicStorage = (DynamicObjectStorage) storage;
                        if ((state_0 & 0b1) != 0) {
                            DynamicObject.ResetShapeNode resetShapeNode__ = (DynamicObject.ResetShapeNode) clearPlain_resetShapeNode_.get(inliningTarget);
                            if (resetShapeNode__ != null) {
                                // Plain stores are cleared through ResetShapeNode, with the branch
                                // profile tracking the length-invalidation path.
                                if (!(PGuards.isPythonObject(dynamicStorage.getStore()))) {
                                    assert InlineSupport.validate(inliningTarget, state_0_);
                                    return clearPlain(inliningTarget, dynamicStorage, this.clearPlain_invalidateLengthProfile_, resetShapeNode__);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            DynamicObject.SetShapeFlagsNode setShapeFlagsNode__ = (DynamicObject.SetShapeFlagsNode) clearObjectBacked_setShapeFlagsNode_.get(inliningTarget);
                            if (setShapeFlagsNode__ != null) {
                                if (PGuards.isPythonObject(dynamicStorage.getStore())) {
                                    // Validation in assertions also covers the hidden-attribute
                                    // reference field, because this case reads through it.
                                    assert InlineSupport.validate(inliningTarget, state_0_, clearObjectBacked_readHiddenAttrNode__field1_);
                                    return clearObjectBacked(inliningTarget, dynamicStorage, this.clearObjectBacked_readHiddenAttrNode_, setShapeFlagsNode__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, storage);
            }

            /**
             * Activates whichever of the two cases matches the store, creating its child node
             * under the host node and fencing it before publication.
             */
            private HashingStorage executeAndSpecialize(Node inliningTarget, HashingStorage storage) {
                int state_0 = state_0_.get(inliningTarget);
                if (storage instanceof DynamicObjectStorage) {
                    DynamicObjectStorage dynamicStorage = (DynamicObjectStorage) storage;
                    // The two guards are exact opposites, so every DynamicObjectStorage activates
                    // one of them. Only other HashingStorage types reach the exception.
                    if (!(PGuards.isPythonObject(dynamicStorage.getStore()))) {
                        DynamicObject.ResetShapeNode resetShapeNode__1 = (DynamicObject.ResetShapeNode) inliningTarget.insert(DynamicObject.ResetShapeNode.create());
                        Objects.requireNonNull(resetShapeNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        clearPlain_resetShapeNode_.set(inliningTarget, resetShapeNode__1);
                        state_0 = state_0 | 0b1;
                        state_0_.set(inliningTarget, state_0);
                        assert InlineSupport.validate(inliningTarget, state_0_);
                        return clearPlain(inliningTarget, dynamicStorage, this.clearPlain_invalidateLengthProfile_, resetShapeNode__1);
                    }
                    if (PGuards.isPythonObject(dynamicStorage.getStore())) {
                        // The object-backed case needs a SetShapeFlagsNode; the hidden-attribute
                        // reader is inlined and needs no insert here.
                        DynamicObject.SetShapeFlagsNode setShapeFlagsNode__1 = (DynamicObject.SetShapeFlagsNode) inliningTarget.insert(DynamicObject.SetShapeFlagsNode.create());
                        Objects.requireNonNull(setShapeFlagsNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        clearObjectBacked_setShapeFlagsNode_.set(inliningTarget, setShapeFlagsNode__1);
                        state_0 = state_0 | 0b10;
                        state_0_.set(inliningTarget, state_0);
                        assert InlineSupport.validate(inliningTarget, state_0_, clearObjectBacked_readHiddenAttrNode__field1_);
                        return clearObjectBacked(inliningTarget, dynamicStorage, this.clearObjectBacked_readHiddenAttrNode_, setShapeFlagsNode__1);
                    }
                }
                // A storage that is not a DynamicObjectStorage is reported together with the
                // inlining target as the unsupported values.
                throw newUnsupportedSpecializationException2(this, inliningTarget, storage);
            }

        }

        /**
         * Applies the same two guards on every call, using uncached nodes and profiles;
         * TruffleBoundary keeps it out of compiled code.
         */
        @GeneratedBy(DynamicObjectStorage.ClearNode.class)
        @DenyReplace
        private static final class Uncached extends DynamicObjectStorage.ClearNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public HashingStorage execute(Node inliningTarget, HashingStorage storage) {
                if (storage instanceof DynamicObjectStorage) {
                    DynamicObjectStorage dynamicStorage = (DynamicObjectStorage) storage;
                    if (!(PGuards.isPythonObject(dynamicStorage.getStore()))) {
                        return clearPlain(inliningTarget, dynamicStorage, InlinedBranchProfile.getUncached(), DynamicObject.ResetShapeNode.getUncached());
                    }
                    if (PGuards.isPythonObject(dynamicStorage.getStore())) {
                        return clearObjectBacked(inliningTarget, dynamicStorage, HiddenAttr.ReadNode.getUncached(), DynamicObject.SetShapeFlagsNode.getUncached());
                    }
                }
                throw newUnsupportedSpecializationException2(this, inliningTarget, storage);
            }

        }

        /**
         * The host must provide a 4-bit state field and three reference fields, in the order the
         * Inlined constructor reads them.
         */
        @NeverDefault
        public static DynamicObjectStorage.ClearNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 4), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = DynamicObject.ResetShapeNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = DynamicObject.GetNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = DynamicObject.SetShapeFlagsNode.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static DynamicObjectStorage.ClearNode getUncached() {
            return UNCACHED;
        }

        /**
         * Kept behind TruffleBoundary so that building the exception stays out of compiled code;
         * both the inlining target and the storage are reported.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode, Object nodeValue, Object storage) {
            return new UnsupportedSpecializationException(thisNode, null, nodeValue, storage);
        }

        /**
         * Stateless singleton, initialized when the class loads.
         */
        private static final Uncached UNCACHED = new Uncached();

    }

    /**
     * A single unconditional specialization that copies a storage's properties through a
     * CopyPropertiesNode.
     */
    @GeneratedBy(DynamicObjectStorage.Copy.class)
    static final class CopyNodeGen {

        @GeneratedBy(DynamicObjectStorage.Copy.class)
        @DenyReplace
        private static final class Inlined extends DynamicObjectStorage.Copy implements UnadoptableNode {

            /**
             * One bit, set once the CopyPropertiesNode has been created and published.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<DynamicObject.CopyPropertiesNode> copyPropertiesNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(DynamicObjectStorage.Copy.class);
                this.state_0_ = target.getState(0, 1);
                this.copyPropertiesNode_ = target.getReference(1, DynamicObject.CopyPropertiesNode.class);
            }

            /**
             * Runs copy when the state bit is set and the child node is present. The first call,
             * or a call that sees the bit without the node, goes to the slow path.
             */
            @Override
            DynamicObjectStorage execute(Node inliningTarget, DynamicObjectStorage storage) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    DynamicObject.CopyPropertiesNode copyPropertiesNode__ = (DynamicObject.CopyPropertiesNode) copyPropertiesNode_.get(inliningTarget);
                    if (copyPropertiesNode__ != null) {
                        Node inliningTarget_ = inliningTarget;
                        return copy(storage, inliningTarget_, copyPropertiesNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, storage);
            }

            /**
             * Creates the CopyPropertiesNode, fences it, stores it in the host's reference field,
             * and then sets the bit.
             */
            private DynamicObjectStorage executeAndSpecialize(Node inliningTarget, DynamicObjectStorage storage) {
                int state_0 = state_0_.get(inliningTarget);
                Node inliningTarget_ = null;
                inliningTarget_ = inliningTarget;
                // The child is inserted under the host node, since this inlined node is
                // unadoptable and cannot own children.
                DynamicObject.CopyPropertiesNode copyPropertiesNode__ = (DynamicObject.CopyPropertiesNode) inliningTarget_.insert(DynamicObject.CopyPropertiesNode.create());
                Objects.requireNonNull(copyPropertiesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                copyPropertiesNode_.set(inliningTarget, copyPropertiesNode__);
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                return copy(storage, inliningTarget_, copyPropertiesNode__);
            }

        }

        /**
         * Copies on every call with the uncached CopyPropertiesNode, behind a boundary.
         */
        @GeneratedBy(DynamicObjectStorage.Copy.class)
        @DenyReplace
        private static final class Uncached extends DynamicObjectStorage.Copy implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            DynamicObjectStorage execute(Node inliningTarget, DynamicObjectStorage storage) {
                return copy(storage, this, DynamicObject.CopyPropertiesNode.getUncached());
            }

        }

        /**
         * The host must provide a 1-bit state field and a CopyPropertiesNode reference field.
         */
        @NeverDefault
        public static DynamicObjectStorage.Copy inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 1), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = DynamicObject.CopyPropertiesNode.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Returns the shared stateless copy node.
         */
        @NeverDefault
        public static DynamicObjectStorage.Copy getUncached() {
            return UNCACHED;
        }

        private static final Uncached UNCACHED = new Uncached();

    }

    /**
     * Stores a value under a TruffleString key. Its one specialization accepts any HashingStorage
     * argument and passes it to doIt, which also receives a put node, a shape-flags node and a
     * length profile.
     */
    @GeneratedBy(DynamicObjectStorage.DynamicObjectStorageSetStringKey.class)
    public static final class DynamicObjectStorageSetStringKeyNodeGen {

        @GeneratedBy(DynamicObjectStorage.DynamicObjectStorageSetStringKey.class)
        @DenyReplace
        private static final class Inlined extends DynamicObjectStorage.DynamicObjectStorageSetStringKey implements UnadoptableNode {

            /**
             * Two bits: bit 0 marks that both child nodes exist, and bit 1 belongs to the
             * length-invalidation profile.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<DynamicObject.PutNode> putNode_;
            private final InlineSupport.ReferenceField<DynamicObject.SetShapeFlagsNode> setShapeFlagsNode_;

            private final InlinedBranchProfile invalidateLengthProfile_;

            /**
             * Indices 0-2 must follow the order of RequiredFields in inline().
             */
            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(DynamicObjectStorage.DynamicObjectStorageSetStringKey.class);
                this.state_0_ = target.getState(0, 2);
                this.putNode_ = target.getReference(1, DynamicObject.PutNode.class);
                this.setShapeFlagsNode_ = target.getReference(2, DynamicObject.SetShapeFlagsNode.class);
                // The profile uses bit 1, just above the specialization bit.
                this.invalidateLengthProfile_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(1, 1)));
            }

            /**
             * No type check is made on s here. Both children must be non-null before the fast path
             * calls doIt, and otherwise it respecializes.
             */
            @Override
            public void execute(Node inliningTarget, HashingStorage s, TruffleString key, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0) {
                    DynamicObject.PutNode putNode__ = (DynamicObject.PutNode) putNode_.get(inliningTarget);
                    if (putNode__ != null) {
                        DynamicObject.SetShapeFlagsNode setShapeFlagsNode__ = (DynamicObject.SetShapeFlagsNode) setShapeFlagsNode_.get(inliningTarget);
                        if (setShapeFlagsNode__ != null) {
                            assert InlineSupport.validate(inliningTarget, state_0_);
                            doIt(inliningTarget, s, key, value, putNode__, this.invalidateLengthProfile_, setShapeFlagsNode__);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, s, key, value);
            }

            /**
             * Creates and publishes both child nodes, each fenced before its field is set, then
             * sets bit 0 and runs doIt.
             */
            private void executeAndSpecialize(Node inliningTarget, HashingStorage s, TruffleString key, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                // The put node is inserted under the host node because this inlined node cannot
                // adopt children.
                DynamicObject.PutNode putNode__1 = (DynamicObject.PutNode) inliningTarget.insert(DynamicObject.PutNode.create());
                Objects.requireNonNull(putNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                putNode_.set(inliningTarget, putNode__1);
                // The shape-flags node is published only after the put node. Since the fast path
                // checks bit 0 first and then each field, it never runs with a missing child.
                DynamicObject.SetShapeFlagsNode setShapeFlagsNode__1 = (DynamicObject.SetShapeFlagsNode) inliningTarget.insert(DynamicObject.SetShapeFlagsNode.create());
                Objects.requireNonNull(setShapeFlagsNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                setShapeFlagsNode_.set(inliningTarget, setShapeFlagsNode__1);
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_);
                doIt(inliningTarget, s, key, value, putNode__1, this.invalidateLengthProfile_, setShapeFlagsNode__1);
            }

        }

        /**
         * Performs the store on every call with uncached nodes and profile; TruffleBoundary keeps
         * it out of compiled code.
         */
        @GeneratedBy(DynamicObjectStorage.DynamicObjectStorageSetStringKey.class)
        @DenyReplace
        private static final class Uncached extends DynamicObjectStorage.DynamicObjectStorageSetStringKey implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public void execute(Node inliningTarget, HashingStorage s, TruffleString key, Object value) {
                doIt(inliningTarget, s, key, value, DynamicObject.PutNode.getUncached(), InlinedBranchProfile.getUncached(), DynamicObject.SetShapeFlagsNode.getUncached());
            }

        }

        /**
         * The host must provide a 2-bit state field and PutNode and SetShapeFlagsNode reference
         * fields, in that order.
         */
        @NeverDefault
        public static DynamicObjectStorage.DynamicObjectStorageSetStringKey inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 2), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = DynamicObject.PutNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = DynamicObject.SetShapeFlagsNode.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Returns the shared stateless store node.
         */
        @NeverDefault
        public static DynamicObjectStorage.DynamicObjectStorageSetStringKey getUncached() {
            return UNCACHED;
        }

        /**
         * Stateless singleton, initialized when the class loads.
         */
        private static final Uncached UNCACHED = new Uncached();

    }
}
