/*
 * Makes Python list objects (PList) usable as interop arrays: element writes and removals, and
 * queries on whether an element can be modified, inserted or removed. It does this by registering
 * an InteropLibrary export for PList with two implementations. Cached builds the helper nodes for
 * each message the first time that message runs, records this in a bit set, and reuses the nodes
 * on later calls. Uncached passes shared uncached helper instances on every call. Both forward the
 * real work to PList methods, always passing a GilNode, and inherit their other messages from the
 * sequence exports they extend.
 */
package com.oracle.graal.python.builtins.objects.list;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.IndexNodes.NormalizeIndexCustomMessageNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.AppendNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.DeleteItemNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.SetItemScalarGeneralizingNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.SetNativeItemScalarNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.SetNativeLenNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.AppendNodeGen;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.DeleteItemNodeGen;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.SetItemScalarGeneralizingNodeGen;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorNode;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorValueNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.util.CastToByteNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.sequence.PSequenceGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.InvalidArrayIndexException;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.interop.UnsupportedTypeException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder with no instances; its only job is the static registration below.
 */
@GeneratedBy(PList.class)
final class PListGen {

    static {
        // Runs when this class is initialized. Keying the export on PList.class is what lets
        // InteropLibrary lookups for PList receivers reach the Cached and Uncached implementations
        // below.
        LibraryExport.register(PList.class, new InteropLibraryExports());
    }

    /**
     * Private so the class is never instantiated; only the static initializer matters.
     */
    private PListGen() {
    }

    /**
     * Factory that the library machinery asks for an InteropLibrary instance bound to a PList
     * receiver, in either cached or uncached form.
     */
    @GeneratedBy(PList.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            // Ties this export to InteropLibrary as the library and PList as the receiver class.
            super(InteropLibrary.class, PList.class, false, false, 0);
        }

        /**
         * Returns a fresh Uncached wrapper per call; the assert only checks that the caller picked
         * this export for a PList.
         */
        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PList;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        /**
         * Each Cached instance starts with stateBits at zero and empty caches, so its first call
         * to every message goes through that message's specialize method.
         */
        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PList;
            return new Cached(receiver);
        }

        /**
         * Node-based implementation with one bit per message in stateBits: 0b1 write, 0b10 remove,
         * 0b100 modifiable, 0b1000 insertable, 0b10000 removable. A message takes its fast path
         * only when its bit is set and its cache field is non-null; otherwise it drops to the
         * interpreter and builds the cache.
         */
        @GeneratedBy(PList.class)
        private static final class Cached extends PSequenceGen.InteropLibraryExports.Cached {

            /**
             * Handle to the int state field inside WriteArrayElementCache. The three inlined write
             * helpers below split that one int into bit ranges: set-item uses 20 bits from bit 0,
             * append uses 4 bits from bit 20, and the profile uses 1 bit at 24, so 25 of the 32
             * bits are taken.
             */
            private static final StateField WRITE_ARRAY_ELEMENT_STATE_UPDATER = StateField.create(WriteArrayElementCache.lookup(), "writeArrayElement_state_0_");

            /**
             * A single static instance shared by every Cached node. It keeps no state of its own;
             * its state bits and child nodes live in the named fields of whichever
             * WriteArrayElementCache is passed as inliningTarget. That is why the fast path must
             * pass the cache itself as the target.
             */
            private static final SetItemScalarGeneralizingNode WRITE_SET_ITEM_NODE = SetItemScalarGeneralizingNodeGen.inline(InlineTarget.create(SetItemScalarGeneralizingNode.class,
                            WRITE_ARRAY_ELEMENT_STATE_UPDATER.subUpdater(0, 20), ReferenceField.create(WriteArrayElementCache.lookup(), "writeArrayElementNode__writeArrayElement_setItem__field1_",
                                            CastToByteNode.class),
                            ReferenceField.create(WriteArrayElementCache.lookup(), "writeArrayElementNode__writeArrayElement_setItem__field2_", Node.class),
                            ReferenceField.create(WriteArrayElementCache.lookup(), "writeArrayElementNode__writeArrayElement_setItem__field3_", SetNativeItemScalarNode.class),
                            ReferenceField.create(WriteArrayElementCache.lookup(), "writeArrayElementNode__writeArrayElement_setItem__field4_", Node.class)));
            /**
             * Inlined append helper whose state is bits 20 to 23 of the same int. Its three child
             * references are the appendNode fields of the cache, so the bit ranges and field names
             * here must match the cache's declarations exactly.
             */
            private static final AppendNode WRITE_APPEND_NODE = AppendNodeGen.inline(InlineTarget.create(AppendNode.class,
                            WRITE_ARRAY_ELEMENT_STATE_UPDATER.subUpdater(20, 4), ReferenceField.create(WriteArrayElementCache.lookup(), "writeArrayElementNode__writeArrayElement_appendNode__field1_",
                                            AppendNode.class),
                            ReferenceField.create(WriteArrayElementCache.lookup(), "writeArrayElementNode__writeArrayElement_appendNode__field2_", Node.class),
                            ReferenceField.create(WriteArrayElementCache.lookup(), "writeArrayElementNode__writeArrayElement_appendNode__field3_", Node.class)));
            /**
             * One-bit branch profile at bit 24, handed to PList.writeArrayElement together with
             * the set-item and append helpers.
             */
            private static final InlinedBranchProfile WRITE_GENERALIZED_PROFILE = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class,
                            WRITE_ARRAY_ELEMENT_STATE_UPDATER.subUpdater(24, 1)));
            /**
             * Separate state handle for removal, pointing at the int in RemoveArrayElementCache,
             * so removal bits never collide with write bits.
             */
            private static final StateField REMOVE_ARRAY_ELEMENT_STATE_UPDATER = StateField.create(RemoveArrayElementCache.lookup(), "removeArrayElement_state_0_");

            /**
             * Inlined delete helper using bits 0 to 8 (9 bits) of the removal state and the five
             * delItem reference fields of RemoveArrayElementCache.
             */
            private static final DeleteItemNode REMOVE_DEL_ITEM_NODE = DeleteItemNodeGen.inline(InlineTarget.create(DeleteItemNode.class,
                            REMOVE_ARRAY_ELEMENT_STATE_UPDATER.subUpdater(0, 9), ReferenceField.create(RemoveArrayElementCache.lookup(), "removeArrayElementNode__removeArrayElement_delItem__field1_",
                                            SetNativeLenNode.class),
                            ReferenceField.create(RemoveArrayElementCache.lookup(), "removeArrayElementNode__removeArrayElement_delItem__field2_", Node.class),
                            ReferenceField.create(RemoveArrayElementCache.lookup(), "removeArrayElementNode__removeArrayElement_delItem__field3_", Node.class),
                            ReferenceField.create(RemoveArrayElementCache.lookup(), "removeArrayElementNode__removeArrayElement_delItem__field4_", Node.class),
                            ReferenceField.create(RemoveArrayElementCache.lookup(), "removeArrayElementNode__removeArrayElement_delItem__field5_", Node.class)));

            /**
             * Marked compilation-final, so compiled code treats the bits as constants. It is
             * changed only after transferToInterpreterAndInvalidate, which throws away any
             * compiled code that assumed the old value.
             */
            @CompilationFinal private int stateBits;

            @Child private PForeignToPTypeNode convert;
            @Child private TruffleString.FromJavaStringNode js2ts;
            @Child private PythonAbstractObject.PKeyInfoNode keyInfoNode;
            @Child private GetInteropBehaviorNode getBehavior;
            @Child private GetInteropBehaviorValueNode getValue;
            @Child private GetClassNode getClass;
            @Child private PythonBufferAccessLibrary bufferLib;
            /**
             * Each per-message cache stays null until its specialize method runs and publishes it;
             * the fast paths check for null as well as the state bit.
             */
            @Child private WriteArrayElementCache writeArrayElementCache;
            @Child private RemoveArrayElementCache removeArrayElementCache;
            @Child private IsArrayElementModifiableCache isArrayElementModifiableCache;
            /**
             * isArrayElementInsertable needs nothing but a GilNode, so that node is stored
             * directly here instead of in a wrapper cache node.
             */
            @Child private GilNode isArrayElementInsertableGil;
            @Child private IsArrayElementRemovableCache isArrayElementRemovableCache;

            protected Cached(Object receiver) {
                super(receiver);
            }

            /**
             * Fast path: after the first call it reads the cache and forwards to
             * PList.writeArrayElement with the cached convert and GIL nodes and the static inlined
             * helpers. Interop exceptions raised by the list method pass straight through to the
             * caller.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeArrayElement(Object receiver, long index, Object value) throws UnsupportedMessageException, UnsupportedTypeException, InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PList list = (PList) receiver;
                int state = stateBits;
                // Checking the bit first lets compiled code fold the branch away; the null check
                // covers a cache reference that is not yet visible.
                if ((state & 0b1) != 0 /* is-active writeArrayElement(PList, long, Object, Node, PForeignToPTypeNode, SetItemScalarGeneralizingNode, AppendNode, InlinedBranchProfile, GilNode) */) {
                    WriteArrayElementCache cache = writeArrayElementCache;
                    if (cache != null) {
                        // The cache doubles as the inlining target, so the static helpers read and
                        // write their state in this cache's fields.
                        Node inliningTarget = cache;
                        list.writeArrayElement(index, value, inliningTarget,
                                        cache.convertNode,
                                        WRITE_SET_ITEM_NODE,
                                        WRITE_APPEND_NODE,
                                        WRITE_GENERALIZED_PROFILE,
                                        cache.gilNode);
                        return;
                    }
                }
                // The node tree is about to change, so execution leaves compiled code and that
                // code is invalidated before the cache is built.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                specializeWriteArrayElement(list, index, value);
                return;
            }

            /**
             * Slow path, taken once per Cached node in normal use. It builds and adopts the cache
             * and its children, publishes the cache, sets bit 0b1, and then performs the first
             * write with the same nodes the fast path will reuse.
             */
            private void specializeWriteArrayElement(PList list, long index, Object value) throws InvalidArrayIndexException {
                int state = stateBits;
                Node inliningTarget = null;

                // insert adopts the new cache as a child of this node, so the cache and everything
                // inserted under it have a parent and belong to the tree.
                WriteArrayElementCache cache = insert(new WriteArrayElementCache());
                inliningTarget = cache;
                PForeignToPTypeNode convertNode = cache.insert(PForeignToPTypeNode.create());
                // Fails with NullPointerException and this message if the factory returns null,
                // which keeps a null cached node out of the fast path.
                PForeignToPTypeNode convertNode1 = Objects.requireNonNull(convertNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.convertNode = convertNode1;

                GilNode gilNode = cache.insert(GilNode.create());
                GilNode gilNode1 = Objects.requireNonNull(gilNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.gilNode = gilNode1;
                // Makes sure the cache's convertNode and gilNode are written before the cache
                // reference becomes visible. Without the fence, another thread could see a
                // non-null cache whose children are still null.
                VarHandle.storeStoreFence();
                writeArrayElementCache = cache;

                // The bit is set only after the cache is published, so a reader that sees the bit
                // finds a complete cache or falls back to the slow path.
                state = state | 0b1 /* add-active writeArrayElement(PList, long, Object, Node, PForeignToPTypeNode, SetItemScalarGeneralizingNode, AppendNode, InlinedBranchProfile, GilNode) */;
                stateBits = state;

                // The first write runs here rather than by going back through the fast path; any
                // InvalidArrayIndexException from the list propagates after the cache is already
                // installed.
                list.writeArrayElement(index, value, inliningTarget, convertNode1, WRITE_SET_ITEM_NODE, WRITE_APPEND_NODE, WRITE_GENERALIZED_PROFILE, gilNode1);
            }

            /**
             * Same shape as writeArrayElement using bit 0b10. Only the GilNode is kept as a plain
             * child; the delete helper is inlined into the cache's fields.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void removeArrayElement(Object receiver, long index) throws UnsupportedMessageException, InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PList list = (PList) receiver;
                int state = stateBits;
                // Needs both the bit and a non-null cache, as in the write path; either one
                // missing leads to re-specialization.
                if ((state & 0b10) != 0 /* is-active removeArrayElement(PList, long, Node, DeleteItemNode, GilNode) */) {

                    RemoveArrayElementCache cache = removeArrayElementCache;
                    if (cache != null) {
                        // The cache is passed as the inlining target so REMOVE_DEL_ITEM_NODE uses
                        // this cache's state int and reference fields.
                        Node inliningTarget = cache;
                        list.removeArrayElement(index, inliningTarget,
                                        REMOVE_DEL_ITEM_NODE,
                                        cache.gilNode);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                specializeRemoveArrayElement(list, index);
                return;
            }

            /**
             * Builds and adopts the removal cache with its GilNode, fences, publishes it, sets bit
             * 0b10, then performs the first removal.
             */
            private void specializeRemoveArrayElement(PList list, long index) throws InvalidArrayIndexException {
                int state = stateBits;
                Node inliningTarget = null;

                RemoveArrayElementCache cache = insert(new RemoveArrayElementCache());
                inliningTarget = cache;

                GilNode gilNode = cache.insert(GilNode.create());
                GilNode gilNode1 = Objects.requireNonNull(gilNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.gilNode = gilNode1;
                // Orders the gilNode store before publishing the cache, for the same reason as in
                // the write path.
                VarHandle.storeStoreFence();
                removeArrayElementCache = cache;

                state = state | 0b10 /* add-active removeArrayElement(PList, long, Node, DeleteItemNode, GilNode) */;
                stateBits = state;

                list.removeArrayElement(index, inliningTarget, REMOVE_DEL_ITEM_NODE, gilNode1);
            }

            /**
             * Query path using bit 0b100. Its helper nodes are ordinary children of the cache
             * rather than inlined ones, so no inlining target is passed.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isArrayElementModifiable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PList list = (PList) receiver;
                int state = stateBits;
                if ((state & 0b100) != 0 /* is-active isArrayElementModifiable(PList, long, NormalizeIndexCustomMessageNode, GilNode) */) {

                    IsArrayElementModifiableCache cache = isArrayElementModifiableCache;
                    if (cache != null) {
                        // Returns whatever the list reports for this index; the normalize node is
                        // supplied so the list can interpret the index against its length.
                        return list.isArrayElementModifiable(index,
                                        cache.normalizeNode,
                                        cache.gilNode);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return specializeIsArrayElementModifiable(list, index);
            }

            /**
             * Creates the normalize and GIL nodes under a new cache, publishes it behind a fence,
             * sets 0b100, and answers the first query with those nodes.
             */
            private boolean specializeIsArrayElementModifiable(PList list, long index) {
                int state = stateBits;

                IsArrayElementModifiableCache cache = insert(new IsArrayElementModifiableCache());
                NormalizeIndexCustomMessageNode normalizeNode = cache.insert(NormalizeIndexCustomMessageNode.create());
                NormalizeIndexCustomMessageNode normalizeNode1 = Objects.requireNonNull(normalizeNode,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.normalizeNode = normalizeNode1;

                GilNode gilNode = cache.insert(GilNode.create());
                GilNode gilNode1 = Objects.requireNonNull(gilNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.gilNode = gilNode1;
                VarHandle.storeStoreFence();
                isArrayElementModifiableCache = cache;

                state = state | 0b100 /* add-active isArrayElementModifiable(PList, long, NormalizeIndexCustomMessageNode, GilNode) */;
                stateBits = state;

                return list.isArrayElementModifiable(index, normalizeNode1, gilNode1);
            }

            /**
             * Uses bit 0b1000 and the single cached GilNode; no index normalization node is passed
             * for insertability.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isArrayElementInsertable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PList list = (PList) receiver;
                int state = stateBits;
                if ((state & 0b1000) != 0 /* is-active isArrayElementInsertable(PList, long, GilNode) */) {

                    GilNode gilNode = isArrayElementInsertableGil;
                    if (gilNode != null) {
                        return list.isArrayElementInsertable(index, gilNode);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return specializeIsArrayElementInsertable(list, index);
            }

            /**
             * The GilNode is adopted directly by this Cached node and published after the fence,
             * since no wrapper cache is involved.
             */
            private boolean specializeIsArrayElementInsertable(PList list, long index) {
                int state = stateBits;

                GilNode gilNode = insert(GilNode.create());
                GilNode gilNode1 = Objects.requireNonNull(gilNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                isArrayElementInsertableGil = gilNode1;

                state = state | 0b1000 /* add-active isArrayElementInsertable(PList, long, GilNode) */;
                stateBits = state;

                return list.isArrayElementInsertable(index, gilNode1);
            }

            /**
             * Removability query using bit 0b10000, with the same cached node pair as the
             * modifiable query but kept in its own cache.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isArrayElementRemovable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PList list = (PList) receiver;
                int state = stateBits;
                if ((state & 0b10000) != 0 /* is-active isArrayElementRemovable(PList, long, NormalizeIndexCustomMessageNode, GilNode) */) {

                    IsArrayElementRemovableCache cache = isArrayElementRemovableCache;
                    if (cache != null) {
                        return list.isArrayElementRemovable(index,
                                        cache.normalizeNode,
                                        cache.gilNode);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return specializeIsArrayElementRemovable(list, index);
            }

            /**
             * Mirrors specializeIsArrayElementModifiable but fills IsArrayElementRemovableCache
             * and sets bit 0b10000.
             */
            private boolean specializeIsArrayElementRemovable(PList list, long index) {
                int state = stateBits;

                IsArrayElementRemovableCache cache = insert(new IsArrayElementRemovableCache());
                NormalizeIndexCustomMessageNode normalizeNode = cache.insert(NormalizeIndexCustomMessageNode.create());
                NormalizeIndexCustomMessageNode normalizeNode1 = Objects.requireNonNull(normalizeNode,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.normalizeNode = normalizeNode1;

                GilNode gilNode = cache.insert(GilNode.create());
                GilNode gilNode1 = Objects.requireNonNull(gilNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.gilNode = gilNode1;
                VarHandle.storeStoreFence();
                isArrayElementRemovableCache = cache;

                state = state | 0b10000 /* add-active isArrayElementRemovable(PList, long, NormalizeIndexCustomMessageNode, GilNode) */;
                stateBits = state;

                return list.isArrayElementRemovable(index, normalizeNode1, gilNode1);
            }

            /**
             * Holds the state and children for the write message. The private fields are reached
             * by name through the StateField and ReferenceField handles above, and replacing this
             * node is blocked so those handles keep pointing at live fields.
             */
            @GeneratedBy(PList.class)
            @DenyReplace
            private static final class WriteArrayElementCache extends Node implements SpecializationDataNode {

                /**
                 * Split into bit ranges 0 to 19, 20 to 23 and 24 by the three write helpers; it is
                 * accessed only through WRITE_ARRAY_ELEMENT_STATE_UPDATER and its sub-updaters.
                 */
                @CompilationFinal @UnsafeAccessedField private int writeArrayElement_state_0_;
                /**
                 * Read directly by the fast path and not through a handle, so it is
                 * package-visible rather than private.
                 */
                @Child PForeignToPTypeNode convertNode;
                @Child @UnsafeAccessedField private CastToByteNode writeArrayElementNode__writeArrayElement_setItem__field1_;
                @Child @UnsafeAccessedField private Node writeArrayElementNode__writeArrayElement_setItem__field2_;
                @Child @UnsafeAccessedField private SetNativeItemScalarNode writeArrayElementNode__writeArrayElement_setItem__field3_;
                @Child @UnsafeAccessedField private Node writeArrayElementNode__writeArrayElement_setItem__field4_;
                @Child @UnsafeAccessedField private AppendNode writeArrayElementNode__writeArrayElement_appendNode__field1_;
                @Child @UnsafeAccessedField private Node writeArrayElementNode__writeArrayElement_appendNode__field2_;
                @Child @UnsafeAccessedField private Node writeArrayElementNode__writeArrayElement_appendNode__field3_;
                @Child GilNode gilNode;

                WriteArrayElementCache() {
                }

                /**
                 * Returns a lookup with private access to this class, which the field-handle
                 * factories need to reach the private fields. A field renamed here without
                 * changing the matching string breaks class initialization of Cached.
                 */
                private static java.lang.invoke.MethodHandles.Lookup lookup() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Holds the removal state int, the five delItem reference fields used by
             * REMOVE_DEL_ITEM_NODE, and the GilNode read by the fast path.
             */
            @GeneratedBy(PList.class)
            @DenyReplace
            private static final class RemoveArrayElementCache extends Node implements SpecializationDataNode {

                /**
                 * Nine bits of this int are assigned to the inlined delete helper through
                 * REMOVE_ARRAY_ELEMENT_STATE_UPDATER.
                 */
                @CompilationFinal @UnsafeAccessedField private int removeArrayElement_state_0_;
                @Child @UnsafeAccessedField private SetNativeLenNode removeArrayElementNode__removeArrayElement_delItem__field1_;
                @Child @UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field2_;
                @Child @UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field3_;
                @Child @UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field4_;
                @Child @UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field5_;
                @Child GilNode gilNode;

                RemoveArrayElementCache() {
                }

                /**
                 * Gives the removal handles private access to this class's fields, just as the
                 * write cache does.
                 */
                private static java.lang.invoke.MethodHandles.Lookup lookup() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Plain holder for two adopted children; it has no state int because none of its nodes
             * are inlined.
             */
            @GeneratedBy(PList.class)
            @DenyReplace
            private static final class IsArrayElementModifiableCache extends Node implements SpecializationDataNode {

                @Child NormalizeIndexCustomMessageNode normalizeNode;
                @Child GilNode gilNode;

                IsArrayElementModifiableCache() {
                }
            }

            /**
             * Same layout as the modifiable cache, kept separate so each query is specialized on
             * its own.
             */
            @GeneratedBy(PList.class)
            @DenyReplace
            private static final class IsArrayElementRemovableCache extends Node implements SpecializationDataNode {

                @Child NormalizeIndexCustomMessageNode normalizeNode;
                @Child GilNode gilNode;

                IsArrayElementRemovableCache() {
                }
            }
        }

        /**
         * Stateless implementation: every call fetches uncached helper instances and forwards to
         * the same PList methods as Cached. It never specializes or invalidates, and each message
         * is a boundary, so compiled callers do not inline it.
         */
        @GeneratedBy(PList.class)
        @DenyReplace
        private static final class Uncached extends PSequenceGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            /**
             * Delegates to the parent check and only adds a boundary around it.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            /**
             * Passes this as the inlining target because there is no cache node. Of the interop
             * exceptions, only InvalidArrayIndexException is declared here.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void writeArrayElement(Object receiver, long index, Object value) throws InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PList list = (PList) receiver;
                list.writeArrayElement(index, value,
                                this,
                                PForeignToPTypeNode.getUncached(),
                                SetItemScalarGeneralizingNodeGen.getUncached(),
                                AppendNode.getUncached(),
                                InlinedBranchProfile.getUncached(),
                                GilNode.getUncached());
            }

            /**
             * Same call as the cached removal, but with the uncached delete helper and GIL node.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void removeArrayElement(Object receiver, long index) throws InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PList list = (PList) receiver;
                list.removeArrayElement(index, this,
                                DeleteItemNodeGen.getUncached(),
                                GilNode.getUncached());
            }

            /**
             * Uses the uncached normalize and GIL nodes, so the answer depends only on the list
             * and the index.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isArrayElementModifiable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PList list = (PList) receiver;
                return list.isArrayElementModifiable(index,
                                NormalizeIndexCustomMessageNode.getUncached(),
                                GilNode.getUncached());
            }

            /**
             * The insertability query needs only the uncached GilNode besides the index.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isArrayElementInsertable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PList list = (PList) receiver;
                return list.isArrayElementInsertable(index, GilNode.getUncached());
            }

            /**
             * Matches the modifiable query's arguments but calls the list's removability check.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isArrayElementRemovable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PList list = (PList) receiver;
                return list.isArrayElementRemovable(index,
                                NormalizeIndexCustomMessageNode.getUncached(),
                                GilNode.getUncached());
            }
        }
    }
}
