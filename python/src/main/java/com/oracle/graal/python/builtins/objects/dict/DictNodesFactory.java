/*
 * Holds the specialized node implementations behind three dictionary operations: getting the
 * HashingStorage of a Python hashing collection or of a foreign object with hash entries, handing
 * storage back to an object, and updating one object from another. The storage getter and the
 * storage writer keep a bit set of active cases in @CompilationFinal state. Their execute methods
 * try the active cases first; on a miss they deoptimize and run executeAndSpecialize, which picks
 * the case for the argument and sets its bit. The update node passes every call to
 * updateDictGeneric with inlined helpers whose state lives in its own fields. Uncached variants
 * re-check their cases on each call with uncached helpers.
 */
package com.oracle.graal.python.builtins.objects.dict;

import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.PHashingCollection;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.lib.PyDictMerge;
import com.oracle.graal.python.lib.PyDictMergeNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

/**
 * Groups the three node implementations as static nested classes and keeps no fields of its own.
 */
@GeneratedBy(DictNodes.class)
public final class DictNodesFactory {

    /**
     * Returns the HashingStorage for a PHashingCollection, for a foreign object with hash entries,
     * or through doFallback for anything else. Bit 0b1 of the state marks the collection case,
     * 0b10 the foreign case and 0b100 the fallback. The foreign case keeps its guard node and
     * interop library in one ForeignData entry, so each node holds at most one foreign cache
     * entry.
     */
    @GeneratedBy(DictNodes.GetDictStorageNode.class)
    public static final class GetDictStorageNodeGen extends DictNodes.GetDictStorageNode {

        /**
         * Resolved once and shared; each ForeignData gets its own dispatched library from it, and
         * the uncached path uses its uncached library.
         */
        private final static LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

        /**
         * Reads and writes foreign_state_0_ inside a ForeignData instance, not inside this node;
         * it uses ForeignData's own lookup because that field is private to the nested class.
         */
        private static final InlineSupport.StateField FOREIGN_GET_DICT_STORAGE_NODE_FOREIGN_STATE_0_UPDATER = InlineSupport.StateField.create(ForeignData.lookup_(), "foreign_state_0_");
        /**
         * Gives volatile reads and compare-and-set on foreign_cache, which executeAndSpecialize
         * uses to publish a new ForeignData copy only if nobody replaced the one it started from.
         */
        static final InlineSupport.ReferenceField<ForeignData> FOREIGN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "foreign_cache", ForeignData.class);
        /**
         * Null until the first non-collection argument reaches executeAndSpecialize; afterwards it
         * holds the ForeignData whose state bits tell how far its setup got.
         */
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private ForeignData foreign_cache;

        /**
         * Static and shared by every node: its state is bits 3 to 10 of whichever ForeignData is
         * passed as inlining target, so each cache entry carries its own specialization of the
         * foreign check. Bits 0 to 2 of the same int stay free for the entry's progress flags.
         */
        private static final IsForeignObjectNode INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.object.IsForeignObjectNode.class,
                FOREIGN_GET_DICT_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.subUpdater(3, 8)));

        /**
         * Singleton handed out by getUncached; it keeps no state, so all callers can share it.
         */
        private static final DictNodes.GetDictStorageNode UNCACHED = new Uncached();

        /**
         * Active cases: 0b1 collection, 0b10 foreign, 0b100 fallback. Zero means nothing has been
         * specialized yet, so execute goes straight to executeAndSpecialize.
         */
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * Instances come only from create().
         */
        private GetDictStorageNodeGen() {
        }

        /**
         * Tells execute whether the fallback applies, by negating the other cases' guards as far
         * as their state allows. A PHashingCollection is refused while the collection case is
         * still inactive, so it gets specialized rather than taken by the fallback. With a cache
         * entry present, the argument qualifies when the entry's foreign check is set up (bit 0b1)
         * and says it is not foreign, or when its library exists (bit 0b10) and reports no hash
         * entries. With no entry it does not qualify.
         */
        private boolean fallbackGuard_(int state, Node inliningTarget, Object object) {
            if (((state & 0x00000001)) == 0 && (object instanceof PHashingCollection)) {
                return false;
            }
            ForeignData foreignData_ = this.foreign_cache;
            // This is why executeAndSpecialize publishes partial entries: an entry that stopped
            // after its foreign check still has bit 0b1, so later non-foreign arguments are
            // recognized here without any library.
            if (foreignData_ != null && (FOREIGN_GET_DICT_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.get(foreignData_) & 0b1) != 0 && !INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(foreignData_, object)
                    || foreignData_ != null && (FOREIGN_GET_DICT_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.get(foreignData_) & 0b10) != 0 && !(foreignData_.interop_.hasHashEntries(object))) {
                return true;
            }
            return false;
        }

        /**
         * Fast path for compiled code: tests the active cases in a fixed order, collection first,
         * then the foreign entry, then the fallback guard, and returns the first that matches. An
         * argument that matches none falls through to specialization.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public HashingStorage execute(Node inliningTarget, Object object) {
            int state_0 = this.state_0_;
            if (state_0 != 0) /* Is-active */  {
                // The instanceof test is the whole guard, so this case needs no cached data.
                if ((state_0 & 0b1) != 0 /* is-active doPHashingCollection(PHashingCollection) */ && (object instanceof PHashingCollection) /* doPHashingCollection(object) */) {
                    PHashingCollection collection = (PHashingCollection) object;
                    return doPHashingCollection(collection);
                }
                // The foreign and fallback tests sit under one combined check, so a node with only
                // the collection case active skips both with a single test.
                if ((state_0 & 0b110) != 0 /* is-active doForeign(Node, Object, IsForeignObjectNode, InteropLibrary) || doFallback(Node, Object) */) {
                    if ((state_0 & 0b10) != 0 /* is-active doForeign(Node, Object, IsForeignObjectNode, InteropLibrary) */) {
                        ForeignData foreignData_ = this.foreign_cache;
                        // The entry serves this case only once fully set up (bit 0b100); entries
                        // left at 0b1 or 0b10 by a failed attempt serve only the fallback guard.
                        if ((foreignData_ != null && (FOREIGN_GET_DICT_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.get(foreignData_) & 0b100) != 0 && INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(foreignData_, object) && foreignData_.interop_.hasHashEntries(object))) {
                            return doForeign(foreignData_, object, INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_, foreignData_.interop_);
                        }
                    }
                    // The guard also receives state_0 so that a collection arriving before its
                    // case is active is sent to specialization.
                    if ((state_0 & 0b100) != 0 /* is-active doFallback(Node, Object) */ && fallbackGuard_(state_0, inliningTarget, object)) {
                        // The node passes itself as inlining target because the cached node is its
                        // own host.
                        return doFallback(this, object);
                    }
                }
            }
            // Specializing writes @CompilationFinal fields, so compiled code that reaches this
            // point is invalidated and the rest runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, object);
        }

        /**
         * Picks the case for the argument, records it in state_0_ and runs it. Collections are
         * handled before any foreign work. For other objects the loop tries to set up the single
         * ForeignData entry; the argument takes the foreign case if the entry ends up complete and
         * both guards hold, and the fallback otherwise.
         */
        private HashingStorage executeAndSpecialize(Node inliningTarget, Object object) {
            int state_0 = this.state_0_;
            if (object instanceof PHashingCollection) {
                PHashingCollection collection = (PHashingCollection) object;
                // Bits are only ever ORed in, so a node that once saw a collection keeps that case
                // active.
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active doPHashingCollection(PHashingCollection) */;
                return doPHashingCollection(collection);
            }
            ForeignData s0_;
            // publish the foreign cache step by step; retry whenever another thread replaced it
            while (true) {
                // Counts complete entries whose guards reject the argument; with room for only one
                // entry, a count of one means the slot is taken and no new entry may be built.
                int count0_ = 0;
                // Volatile read so the loop sees an entry another thread has published before
                // deciding to build one.
                s0_ = FOREIGN_CACHE_UPDATER.getVolatile(this);
                // Kept as the expected value for the compare-and-set that publishes the next copy.
                ForeignData s0_original = s0_;
                // An existing entry is reused only when it is complete and both its guards accept
                // the argument; otherwise the local reference is dropped.
                if (s0_ != null && ((s0_.foreign_state_0_ & 0b100) == 0 || !INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(s0_, object) || !s0_.interop_.hasHashEntries(object))) {
                    if ((s0_.foreign_state_0_ & 0b100) != 0) {
                        count0_++;
                    }
                    s0_ = null;
                }
                // Example: the cache holds a complete entry built for a foreign map and the
                // argument is not foreign. The check above fails, count0_ becomes 1 and the loop
                // exits with s0_ null, which leads to the fallback. An incomplete entry counts
                // zero, so a fresh attempt starts over from it.
                if (s0_ != null || count0_ >= 1) {
                    break;
                }
                // The new entry is adopted as a child of this node before it is filled, so the
                // library later inserted under it is part of the tree.
                s0_ = insert(new ForeignData());
                if ((s0_.foreign_state_0_ & 0b1) == 0) {
                    // Marks the foreign check as set up and publishes the entry at this stage, so
                    // a later fallback guard can run that check even if this argument turns out
                    // not to be foreign.
                    s0_.foreign_state_0_ |= 0b1;
                    // Fails when foreign_cache changed since the volatile read; the loop then
                    // rereads it and starts over.
                    if (!FOREIGN_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                        continue;
                    }
                    s0_original = s0_;
                    // Further changes go to a fresh copy; the published instance is not modified
                    // again, and the copy becomes visible only through the next compare-and-set.
                    s0_ = insert(new ForeignData(s0_));
                }
                // Runs the foreign check against the copy, whose bits may change as the check
                // specializes. A non-foreign argument ends the loop with the partial entry already
                // published and goes to the fallback.
                if (!INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(s0_, object)) {
                    s0_ = null;
                    break;
                }
                // Inserted under the copy so the library is adopted; its dispatch limit comes from
                // the Python call-site inline cache option.
                InteropLibrary interop__ = s0_.insert((INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth())));
                if ((s0_.foreign_state_0_ & 0b10) == 0) {
                    // A null library throws here with the given message instead of leaving an
                    // entry that claims a library it lacks.
                    s0_.interop_ = Objects.requireNonNull(s0_.insert((interop__)), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Bit 0b10 lets the fallback guard call hasHashEntries later, so this stage is
                    // published before the hash check runs.
                    s0_.foreign_state_0_ |= 0b10;
                    if (!FOREIGN_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                        continue;
                    }
                    s0_original = s0_;
                    s0_ = insert(new ForeignData(s0_));
                }
                // A foreign object without hash entries leaves the published entry with bits 0b1
                // and 0b10 set and takes the fallback.
                if (!interop__.hasHashEntries(object)) {
                    s0_ = null;
                    break;
                }
                s0_.interop_ = Objects.requireNonNull(s0_.insert((interop__)), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Bit 0b100 marks the entry complete; only complete entries serve the foreign case
                // in execute.
                s0_.foreign_state_0_ |= 0b100;
                // On success the foreign bit is set at once; on failure the loop restarts from a
                // fresh read.
                if (FOREIGN_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active doForeign(Node, Object, IsForeignObjectNode, InteropLibrary) */;
                    break;
                }
            }
            // s0_ is non-null either because a complete matching entry was found or because this
            // call just published one; ORing 0b10 a second time leaves the state unchanged.
            if (s0_ != null) {
                this.state_0_ = state_0 = state_0 | 0b10 /* add-active doForeign(Node, Object, IsForeignObjectNode, InteropLibrary) */;
                return doForeign(s0_, object, INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_, s0_.interop_);
            } else {
                // Reached for a non-foreign argument, for one without hash entries, and when the
                // single slot already holds a complete entry that rejects it.
                this.state_0_ = state_0 = state_0 | 0b100 /* add-active doFallback(Node, Object) */;
                return doFallback(this, object);
            }
        }

        /**
         * Each call builds a node with zero state and no cache entry.
         */
        @NeverDefault
        public static DictNodes.GetDictStorageNode create() {
            return new GetDictStorageNodeGen();
        }

        @NeverDefault
        public static DictNodes.GetDictStorageNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must give three state bits, matching the three case flags, and one reference
         * field for the ForeignData entry; the Inlined constructor reads them in that order.
         */
        @NeverDefault
        public static DictNodes.GetDictStorageNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Same cases and order as the cached node, but state_0_ and the cache entry live in fields
         * of the host node named by inliningTarget, so every read and write goes through that
         * argument. The instance itself is never adopted into a tree.
         */
        @GeneratedBy(DictNodes.GetDictStorageNode.class)
        @DenyReplace
        private static final class Inlined extends DictNodes.GetDictStorageNode implements UnadoptableNode {

            /**
             * View of the host's three state bits; get and set both need the host node.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Host reference field holding the ForeignData entry, with volatile read and
             * compare-and-set like the cached node's updater.
             */
            private final InlineSupport.ReferenceField<ForeignData> foreign_cache;

            /**
             * Same test as the cached node's fallback guard, reading the entry from the host.
             */
            private boolean fallbackGuard_(int state, Node inliningTarget, Object object) {
                if (((state & 0x00000001)) == 0 && (object instanceof PHashingCollection)) {
                    return false;
                }
                ForeignData foreignData_ = (ForeignData) this.foreign_cache.get(inliningTarget);
                if (foreignData_ != null && (FOREIGN_GET_DICT_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.get(foreignData_) & 0b1) != 0 && !INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(foreignData_, object)
                        || foreignData_ != null && (FOREIGN_GET_DICT_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.get(foreignData_) & 0b10) != 0 && !(foreignData_.interop_.hasHashEntries(object))) {
                    return true;
                }
                return false;
            }

            /**
             * Indices 0 and 1 follow the order of the RequiredFields in inline(); the assert
             * catches a target built for an unrelated node class.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(DictNodes.GetDictStorageNode.class);
                this.state_0_ = target.getState(0, 3);
                this.foreign_cache = target.getReference(1, ForeignData.class);
            }

            @Override
            public HashingStorage execute(Node inliningTarget, Object object) {
                // A host on which this node never ran reads zero and goes straight to
                // specialization.
                int state_0 = this.state_0_.get(inliningTarget);
                if (state_0 != 0) /* Is-active */  {
                    if ((state_0 & 0b1) != 0 /* is-active doPHashingCollection(PHashingCollection) */ && (object instanceof PHashingCollection) /* doPHashingCollection(object) */) {
                        PHashingCollection collection = (PHashingCollection) object;
                        return doPHashingCollection(collection);
                    }
                    if ((state_0 & 0b110) != 0 /* is-active doForeign(Node, Object, IsForeignObjectNode, InteropLibrary) || doFallback(Node, Object) */) {
                        if ((state_0 & 0b10) != 0 /* is-active doForeign(Node, Object, IsForeignObjectNode, InteropLibrary) */) {
                            ForeignData foreignData_ = (ForeignData) this.foreign_cache.get(inliningTarget);
                            if ((foreignData_ != null && (FOREIGN_GET_DICT_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.get(foreignData_) & 0b100) != 0 && INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(foreignData_, object) && foreignData_.interop_.hasHashEntries(object))) {
                                return doForeign(foreignData_, object, INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_, foreignData_.interop_);
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-active doFallback(Node, Object) */ && fallbackGuard_(state_0, inliningTarget, object)) {
                            // The real host is passed on here, where the cached node passes
                            // itself.
                            return doFallback(inliningTarget, object);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object);
            }

            /**
             * Mirrors the cached executeAndSpecialize step for step; the differences are that
             * state is written back with set and new entries are adopted by the host through
             * inliningTarget.insert, since this node has no place in the tree.
             */
            private HashingStorage executeAndSpecialize(Node inliningTarget, Object object) {
                int state_0 = this.state_0_.get(inliningTarget);
                if (object instanceof PHashingCollection) {
                    PHashingCollection collection = (PHashingCollection) object;
                    state_0 = state_0 | 0b1 /* add-active doPHashingCollection(PHashingCollection) */;
                    // Written at once so a later call on the same host sees the collection case
                    // active.
                    this.state_0_.set(inliningTarget, state_0);
                    return doPHashingCollection(collection);
                }
                ForeignData s0_;
                // publish the foreign cache step by step; retry whenever another thread replaced it
                while (true) {
                    int count0_ = 0;
                    s0_ = this.foreign_cache.getVolatile(inliningTarget);
                    ForeignData s0_original = s0_;
                    if (s0_ != null && ((s0_.foreign_state_0_ & 0b100) == 0 || !INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(s0_, object) || !s0_.interop_.hasHashEntries(object))) {
                        if ((s0_.foreign_state_0_ & 0b100) != 0) {
                            count0_++;
                        }
                        s0_ = null;
                    }
                    if (s0_ != null || count0_ >= 1) {
                        break;
                    }
                    s0_ = inliningTarget.insert(new ForeignData());
                    if ((s0_.foreign_state_0_ & 0b1) == 0) {
                        s0_.foreign_state_0_ |= 0b1;
                        if (!this.foreign_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                            continue;
                        }
                        s0_original = s0_;
                        s0_ = inliningTarget.insert(new ForeignData(s0_));
                    }
                    if (!INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(s0_, object)) {
                        s0_ = null;
                        break;
                    }
                    InteropLibrary interop__ = s0_.insert((INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth())));
                    if ((s0_.foreign_state_0_ & 0b10) == 0) {
                        s0_.interop_ = Objects.requireNonNull(s0_.insert((interop__)), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.foreign_state_0_ |= 0b10;
                        if (!this.foreign_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                            continue;
                        }
                        s0_original = s0_;
                        s0_ = inliningTarget.insert(new ForeignData(s0_));
                    }
                    if (!interop__.hasHashEntries(object)) {
                        s0_ = null;
                        break;
                    }
                    s0_.interop_ = Objects.requireNonNull(s0_.insert((interop__)), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.foreign_state_0_ |= 0b100;
                    if (this.foreign_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                        state_0 = state_0 | 0b10 /* add-active doForeign(Node, Object, IsForeignObjectNode, InteropLibrary) */;
                        this.state_0_.set(inliningTarget, state_0);
                        break;
                    }
                }
                if (s0_ != null) {
                    state_0 = state_0 | 0b10 /* add-active doForeign(Node, Object, IsForeignObjectNode, InteropLibrary) */;
                    this.state_0_.set(inliningTarget, state_0);
                    return doForeign(s0_, object, INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_, s0_.interop_);
                } else {
                    state_0 = state_0 | 0b100 /* add-active doFallback(Node, Object) */;
                    this.state_0_.set(inliningTarget, state_0);
                    return doFallback(inliningTarget, object);
                }
            }
        }

        /**
         * Cache entry for the foreign case. Bits 0 to 2 of foreign_state_0_ track setup progress
         * (0b1 foreign check ready, 0b10 library ready, 0b100 complete) and bits 3 to 10 carry the
         * inlined foreign check's own state. As a Node it adopts interop_ and is adopted by the
         * host.
         */
        @GeneratedBy(DictNodes.GetDictStorageNode.class)
        @DenyReplace
        private static final class ForeignData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Read through the static updater in execute and the fallback guard, and written
             * directly during specialization.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foreign_state_0_;
            @Node.Child InteropLibrary interop_;

            ForeignData() {
            }

            /**
             * Copies both the state and the library, so each publication step starts from what the
             * previous step published, including the foreign check's specialized bits.
             */
            ForeignData(ForeignData delegate) {
                this.foreign_state_0_ = delegate.foreign_state_0_;
                this.interop_ = delegate.interop_;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Keeps no cached state: each call checks the collection case, then the foreign case with
         * uncached helpers, then falls back. The boundary keeps this path out of partial
         * evaluation.
         */
        @GeneratedBy(DictNodes.GetDictStorageNode.class)
        @DenyReplace
        private static final class Uncached extends DictNodes.GetDictStorageNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public HashingStorage execute(Node inliningTarget, Object object) {
                if ((object instanceof PHashingCollection)) {
                    PHashingCollection collection = (PHashingCollection) object;
                    return doPHashingCollection(collection);
                }
                // Both guards must hold; a foreign object without hash entries goes to the
                // fallback, as in the cached node.
                if (com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen.getUncached().execute(inliningTarget, object) && (INTEROP_LIBRARY_.getUncached().hasHashEntries(object))) {
                    return doForeign(inliningTarget, object, com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen.getUncached(), INTEROP_LIBRARY_.getUncached());
                }
                return doFallback(inliningTarget, object);
            }
        }
    }

    /**
     * Offers only inlined and uncached forms, with no create(). Both send a PHashingCollection to
     * doPHashingCollection with a condition profile and every other object to doForeign, passing
     * dest and source through unchanged.
     */
    @GeneratedBy(DictNodes.UpdateDictStorageNode.class)
    public static final class UpdateDictStorageNodeGen {

        @GeneratedBy(DictNodes.UpdateDictStorageNode.class)
        @DenyReplace
        private static final class Inlined extends DictNodes.UpdateDictStorageNode implements UnadoptableNode {

            /**
             * Four host bits: bits 0 and 1 are the case flags (0b1 collection, 0b10 every other
             * object), bits 2 and 3 hold the condition profile.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Its state is carved out of state_0_ bits 2 and 3, so it needs no field of its own.
             */
            private final InlinedConditionProfile pHashingCollection_generalizedProfile_;

            /**
             * Rejects a PHashingCollection only while the collection case is inactive; anything
             * else may use doForeign. Once both cases are active a collection never gets here,
             * because execute tests the collection case first.
             */
            private boolean fallbackGuard_(int state, Node inliningTarget, Object object, HashingStorage dest, HashingStorage source) {
                if (((state & 0x00000001)) == 0 && (object instanceof PHashingCollection)) {
                    return false;
                }
                return true;
            }

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(DictNodes.UpdateDictStorageNode.class);
                // Reads four bits at index 0, as inline() requires.
                this.state_0_ = target.getState(0, 4);
                this.pHashingCollection_generalizedProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(2, 2)));
            }

            @Override
            public void execute(Node inliningTarget, Object object, HashingStorage dest, HashingStorage source) {
                int state_0 = this.state_0_.get(inliningTarget);
                // Only bits 0 and 1 are case flags; the mask leaves the profile's bits 2 and 3 out
                // of the activity test.
                if ((state_0 & 0b11) != 0) /* Is-active */  {
                    if ((state_0 & 0b1) != 0 /* is-active doPHashingCollection(Node, PHashingCollection, HashingStorage, HashingStorage, InlinedConditionProfile) */ && (object instanceof PHashingCollection) /* doPHashingCollection(inliningTarget, object, dest, source, pHashingCollection_generalizedProfile_) */) {
                        PHashingCollection collection = (PHashingCollection) object;
                        // Assert-only check that state_0_ can be accessed on this host; the
                        // profile passed next shares that field.
                        assert InlineSupport.validate(inliningTarget, state_0_);
                        doPHashingCollection(inliningTarget, collection, dest, source, pHashingCollection_generalizedProfile_);
                        return;
                    }
                    // Here the fallback guard alone protects doForeign, so a collection arriving
                    // before its case is active reaches specialization instead.
                    if ((state_0 & 0b10) != 0 /* is-active doForeign(Object, HashingStorage, HashingStorage) */ && fallbackGuard_(state_0, inliningTarget, object, dest, source)) {
                        doForeign(object, dest, source);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, object, dest, source);
            }

            /**
             * Has no failing path: a PHashingCollection activates bit 0b1, any other object
             * activates bit 0b10, and the chosen case runs at once.
             */
            private void executeAndSpecialize(Node inliningTarget, Object object, HashingStorage dest, HashingStorage source) {
                int state_0 = this.state_0_.get(inliningTarget);
                if (object instanceof PHashingCollection) {
                    PHashingCollection collection = (PHashingCollection) object;
                    state_0 = state_0 | 0b1 /* add-active doPHashingCollection(Node, PHashingCollection, HashingStorage, HashingStorage, InlinedConditionProfile) */;
                    this.state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_);
                    doPHashingCollection(inliningTarget, collection, dest, source, pHashingCollection_generalizedProfile_);
                    return;
                }
                state_0 = state_0 | 0b10 /* add-active doForeign(Object, HashingStorage, HashingStorage) */;
                this.state_0_.set(inliningTarget, state_0);
                doForeign(object, dest, source);
                return;
            }
        }

        @GeneratedBy(DictNodes.UpdateDictStorageNode.class)
        @DenyReplace
        private static final class Uncached extends DictNodes.UpdateDictStorageNode implements UnadoptableNode {

            /**
             * Same two-way split without state, using the uncached profile; the boundary keeps it
             * out of compiled code.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public void execute(Node inliningTarget, Object object, HashingStorage dest, HashingStorage source) {
                if ((object instanceof PHashingCollection)) {
                    PHashingCollection collection = (PHashingCollection) object;
                    doPHashingCollection(inliningTarget, collection, dest, source, InlinedConditionProfile.getUncached());
                    return;
                }
                doForeign(object, dest, source);
                return;
            }
        }

        @NeverDefault
        public static DictNodes.UpdateDictStorageNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must give four state bits: two case flags plus the profile's two.
         */
        @NeverDefault
        public static DictNodes.UpdateDictStorageNode inline(@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        private static final DictNodes.UpdateDictStorageNode UNCACHED = new Uncached();
    }

    /**
     * Single case: every call goes to updateDictGeneric with seven helper nodes. The helpers are
     * static inlined singletons whose state and cached children live in this node's fields, so
     * each UpdateNodeGen holds its own helper state while sharing the helper objects.
     */
    @GeneratedBy(DictNodes.UpdateNode.class)
    public static final class UpdateNodeGen extends DictNodes.UpdateNode {

        /**
         * One updater per state int; the helpers get sub-ranges of these instead of owning fields.
         */
        private static final InlineSupport.StateField STATE_0_UpdateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InlineSupport.StateField STATE_1_UpdateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final InlineSupport.StateField STATE_2_UpdateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
        private static final InlineSupport.StateField STATE_3_UpdateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
        private static final InlineSupport.StateField STATE_4_UpdateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_4_");
        private static final InlineSupport.StateField STATE_5_UpdateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_5_");
        private static final InlineSupport.StateField STATE_6_UpdateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_6_");

        /**
         * state_0_ is shared by five helpers: bits 0-16 key lookup, 17-24 slot lookup, 25-26
         * builtin-dict profile, 27-29 class lookup, bit 30 builtin-dict merge. These ranges must
         * not overlap, since every helper reads and writes the same int.
         */
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * state_1_ belongs entirely to the builtin-dict merge (all 32 bits), together with bit 30
         * of state_0_.
         */
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Bits 0-30 of state_2_ hold the mapping merge's state.
         */
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
        /**
         * state_3_ through state_6_ all belong to the sequence merge, which uses 26, 17, 29 and 17
         * bits of them.
         */
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_4_;
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_5_;
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_6_;
        /**
         * Cached children of the inlined helpers, one field per slot they asked for. The number
         * after field is the slot's position in that helper's InlineTarget argument list, where
         * state ranges come first: the key lookup has one state range, so its references start at
         * 1, while the sequence merge has four and starts at 4.
         */
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookupKeys__field1_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookupKeys__field2_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupKeys__field3_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupKeys__field4_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupKeys__field5_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupKeys__field6_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupKeys__field7_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupKeys__field8_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupKeys__field9_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupKeys__field10_;
        /**
         * The builtin-dict merge's references start at 2 because its first two slots are the
         * state_1_ range and bit 30 of state_0_.
         */
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeBuiltinDict__field2_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeBuiltinDict__field3_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeBuiltinDict__field4_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeBuiltinDict__field5_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode mergeBuiltinDict__field6_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary mergeBuiltinDict__field7_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode mergeBuiltinDict__field8_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary mergeBuiltinDict__field9_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode mergeBuiltinDict__field10_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeBuiltinDict__field11_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private CallNode mergeMapping__field1_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private ListNodes.ConstructListNode mergeMapping__field2_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeMapping__field3_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeMapping__field4_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode mergeMapping__field5_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode mergeMapping__field6_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode mergeMapping__field7_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeMapping__field8_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeMapping__field9_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeMapping__field10_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeMapping__field11_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode mergeMapping__field12_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode mergeMapping__field13_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeMapping__field14_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeMapping__field15_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeMapping__field16_;
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long mergeMapping__field17_;
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int mergeMapping__field18_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field4_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field5_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode mergeFromSeq2__field6_;
        /**
         * Typed Object and not marked as a child, so whatever the sequence merge keeps here is not
         * adopted as a node.
         */
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object mergeFromSeq2__field7_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field8_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field9_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field10_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field11_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field12_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode mergeFromSeq2__field13_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode mergeFromSeq2__field14_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private ListNodes.ConstructListNode mergeFromSeq2__field15_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field16_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field17_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field18_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field19_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field20_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode mergeFromSeq2__field21_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode mergeFromSeq2__field22_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field23_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field24_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field25_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node mergeFromSeq2__field26_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode mergeFromSeq2__field27_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode mergeFromSeq2__field28_;
        /**
         * The class lookup and slot lookup keep cached values in Object fields that compiled code
         * reads as constants.
         */
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getClassNode__field1_;
        @SuppressWarnings("FieldMayBeFinal") @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field2_;
        @SuppressWarnings("FieldMayBeFinal") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field1_;

        /**
         * Built only through create().
         */
        private UpdateNodeGen() {
        }

        /**
         * Passes itself as inliningTarget so every helper reads its state from this node's fields;
         * the frame is cast to VirtualFrame, which updateDictGeneric takes.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public void execute(Frame frameValue, Object selfValue, Object otherValue) {
            Node inliningTarget = this;
            updateDictGeneric(((VirtualFrame) frameValue), selfValue, otherValue, inliningTarget, INLINED_LOOKUP_KEYS_, INLINED_MERGE_BUILTIN_DICT_, INLINED_MERGE_MAPPING_, INLINED_MERGE_FROM_SEQ2_, INLINED_GET_CLASS_NODE_, INLINED_GET_SLOTS_, INLINED_BUILTIN_DICT_PROFILE_);
        }

        /**
         * Attribute lookup helper: the lowest 17 bits of state_0_ and ten reference fields.
         */
        private static final PyObjectLookupAttr INLINED_LOOKUP_KEYS_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                STATE_0_UpdateNode_UPDATER.subUpdater(0, 17),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupKeys__field1_", ReadAttributeFromObjectNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupKeys__field2_", TruffleString.CodePointLengthNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupKeys__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupKeys__field4_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupKeys__field5_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupKeys__field6_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupKeys__field7_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupKeys__field8_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupKeys__field9_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupKeys__field10_", GetRegisteredClassNode.class)));

        /**
         * Builtin-dict merge helper: slots 0 and 1 are all of state_1_ and bit 30 of state_0_,
         * followed by ten references.
         */
        private static final PyDictMerge.BuiltinDictNode INLINED_MERGE_BUILTIN_DICT_ = PyDictMergeNodeGen.BuiltinDictNodeGen.inline(InlineSupport.InlineTarget.create(PyDictMerge.BuiltinDictNode.class,
                STATE_1_UpdateNode_UPDATER.subUpdater(0, 32),
                STATE_0_UpdateNode_UPDATER.subUpdater(30, 1),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeBuiltinDict__field2_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeBuiltinDict__field3_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeBuiltinDict__field4_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeBuiltinDict__field5_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeBuiltinDict__field6_", DynamicObject.GetKeyArrayNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeBuiltinDict__field7_", InteropLibrary.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeBuiltinDict__field8_", DynamicObject.GetNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeBuiltinDict__field9_", InteropLibrary.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeBuiltinDict__field10_", DynamicObjectStorage.LengthNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeBuiltinDict__field11_", Node.class)));

        /**
         * Mapping merge helper: 31 bits of state_2_, sixteen references, then a long and an int
         * value slot.
         */
        private static final PyDictMerge.MappingNode INLINED_MERGE_MAPPING_ = PyDictMergeNodeGen.MappingNodeGen.inline(InlineSupport.InlineTarget.create(PyDictMerge.MappingNode.class,
                STATE_2_UpdateNode_UPDATER.subUpdater(0, 31),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field1_", CallNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field2_", ListNodes.ConstructListNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field3_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field4_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field5_", ListBuiltins.GetItemNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field6_", TupleBuiltins.GetItemNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field7_", DictBuiltins.GetItemNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field8_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field9_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field10_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field11_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field12_", DynamicObject.PutNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field13_", DynamicObject.SetShapeFlagsNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field14_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field15_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeMapping__field16_", Node.class),
                InlineSupport.LongField.create(MethodHandles.lookup(), "mergeMapping__field17_"),
                InlineSupport.IntField.create(MethodHandles.lookup(), "mergeMapping__field18_")));

        /**
         * Sequence merge helper with the largest state, 26 + 17 + 29 + 17 = 89 bits across four
         * ints, and 25 references.
         */
        private static final PyDictMerge.FromSeq2Node INLINED_MERGE_FROM_SEQ2_ = PyDictMergeNodeGen.FromSeq2NodeGen.inline(InlineSupport.InlineTarget.create(PyDictMerge.FromSeq2Node.class,
                STATE_3_UpdateNode_UPDATER.subUpdater(0, 26),
                STATE_4_UpdateNode_UPDATER.subUpdater(0, 17),
                STATE_5_UpdateNode_UPDATER.subUpdater(0, 29),
                STATE_6_UpdateNode_UPDATER.subUpdater(0, 17),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field4_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field5_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field6_", GetRegisteredClassNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field7_", Object.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field8_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field9_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field10_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field11_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field12_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field13_", GetRegisteredClassNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field14_", IsSubtypeNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field15_", ListNodes.ConstructListNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field16_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field17_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field18_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field19_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field20_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field21_", DynamicObject.PutNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field22_", DynamicObject.SetShapeFlagsNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field23_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field24_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field25_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field26_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field27_", GetRegisteredClassNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mergeFromSeq2__field28_", IsSubtypeNode.class)));

        /**
         * Class lookup helper: three bits at 27-29 of state_0_, an Object value slot and one
         * child.
         */
        private static final GetClassNode.GetPythonObjectClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class,
                STATE_0_UpdateNode_UPDATER.subUpdater(27, 3),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Object.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", Node.class)));

        /**
         * Slot lookup helper: bits 17-24 of state_0_ and one Object value slot.
         */
        private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                STATE_0_UpdateNode_UPDATER.subUpdater(17, 8),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Object.class)));

        /**
         * Two-bit condition profile at bits 25-26 of state_0_; the uncached path passes
         * InlinedConditionProfile.getUncached() instead.
         */
        private static final InlinedConditionProfile INLINED_BUILTIN_DICT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                STATE_0_UpdateNode_UPDATER.subUpdater(25, 2)));

        /**
         * Each node made here starts with all state zero, so every helper begins unspecialized.
         */
        @NeverDefault
        public static DictNodes.UpdateNode create() {
            return new UpdateNodeGen();
        }

        @NeverDefault
        public static DictNodes.UpdateNode getUncached() {
            return UNCACHED;
        }

        /**
         * Shared stateless instance behind getUncached.
         */
        private static final DictNodes.UpdateNode UNCACHED = new Uncached();

        /**
         * Uses the uncached form of each helper, with this node as inlining target.
         */
        @GeneratedBy(DictNodes.UpdateNode.class)
        @DenyReplace
        private static final class Uncached extends DictNodes.UpdateNode implements UnadoptableNode {

            @Override
            public void execute(Frame frameValue, Object selfValue, Object otherValue) {
                // Invalidates on every call, so compiled code that reaches it drops back to the
                // interpreter before the uncached helpers run.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                updateDictGeneric(((VirtualFrame) frameValue), selfValue, otherValue, this, PyObjectLookupAttr.getUncached(), PyDictMergeNodeGen.BuiltinDictNodeGen.getUncached(), PyDictMergeNodeGen.MappingNodeGen.getUncached(), PyDictMergeNodeGen.FromSeq2NodeGen.getUncached(), GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), InlinedConditionProfile.getUncached());
            }
        }
    }
}
