/*
 * Connects PByteArray to the Truffle InteropLibrary and PythonBufferAccessLibrary messages, with a
 * cached and an uncached implementation for each library. The cached implementations keep one
 * state bit per message, plus the helper nodes that message needs. The first call to a message
 * leaves compiled code, builds and publishes those helpers, sets the bit and then does the real
 * work. Later calls check the bit and go straight to the matching PByteArray method. The uncached
 * implementations fetch shared uncached helpers on every call and run behind a Truffle boundary.
 * Messages not overridden here are handled by the sequence and bytes-like superclasses.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.IndexNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorNode;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorValueNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.util.CastToByteNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.sequence.PSequenceGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.InvalidArrayIndexException;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.interop.UnsupportedTypeException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.nio.ByteOrder;
import java.util.Objects;

/**
 * Never instantiated. It holds the static library lookup, the registration block and the nested
 * export classes that the registration names.
 */
@GeneratedBy(PByteArray.class)
final class PByteArrayGen {

    /**
     * Resolved once when this class loads and used by both buffer exports. The cached one asks it
     * for dispatched library instances during specialization, and the uncached one asks it for its
     * uncached instance on every write.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    static {
        // Runs during class initialization and links both export objects to PByteArray. Library
        // lookups for a PByteArray receiver can then find the cached and uncached implementations
        // below.
        LibraryExport.register(PByteArray.class, new InteropLibraryExports(), new PythonBufferAccessLibraryExports());
    }

    private PByteArrayGen() {
    }

    @GeneratedBy(PByteArray.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PByteArray.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver_) {
            assert receiver_ instanceof PByteArray;
            InteropLibrary uncached_ = new Uncached(receiver_);
            return uncached_;
        }

        @Override
        protected InteropLibrary createCached(Object receiver_) {
            assert receiver_ instanceof PByteArray;
            return new Cached(receiver_);
        }

        @GeneratedBy(PByteArray.class)
        private static final class Cached extends PSequenceGen.InteropLibraryExports.Cached {

            /**
             * Compilation-final: compiled code may fold this value as a constant. Every change to
             * it is therefore made only after transferToInterpreterAndInvalidate has discarded
             * compiled code that assumed the old value.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private PForeignToPTypeNode convert_;
            @Node.Child private TruffleString.FromJavaStringNode js2ts_;
            @Node.Child private PythonAbstractObject.PKeyInfoNode keyInfoNode_;
            @Node.Child private GetInteropBehaviorNode getBehavior_;
            @Node.Child private GetInteropBehaviorValueNode getValue_;
            @Node.Child private GetClassNode getClass_;
            @Node.Child private PythonBufferAccessLibrary bufferLib_;
            /**
             * Filled by writeArrayElementAndSpecialize. Besides the convert and GIL nodes, the
             * node also carries the backing fields of the inlined set-item node.
             */
            @Node.Child private WriteArrayElementCache writeArrayElementCache_;
            @Node.Child private RemoveArrayElementCache removeArrayElementCache_;
            @Node.Child private IsArrayElementModifiableCache isArrayElementModifiableCache_;
            /**
             * isArrayElementInsertable needs only a GIL node, so that node is stored here directly
             * instead of inside a cache node.
             */
            @Node.Child private GilNode isArrayElementInsertableGil_;
            @Node.Child private IsArrayElementRemovableCache isArrayElementRemovableCache_;

            protected Cached(Object receiver_) {
                super(receiver_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeArrayElement(Object receiverValue, long index, Object valueValue) throws UnsupportedMessageException, UnsupportedTypeException, InvalidArrayIndexException {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                int state_0 = state_0_;
                // Fast path: it needs both bit 0b1 and a non-null cache field. If either is
                // missing, control drops to the slow path below.
                if ((state_0 & 0b1) != 0) {
                    WriteArrayElementCache s0_ = writeArrayElementCache_;
                    if (s0_ != null) {
                        // The cache node is passed as the inlining target.
                        // INLINED_WRITE_ARRAY_ELEMENT_SET_ITEM is one static object shared by all
                        // sites, and it reads and writes its state and children through the fields
                        // of the node passed here.
                        Node inliningTarget__ = s0_;
                        receiverValue_.writeArrayElement(index, valueValue, inliningTarget__, INLINED_WRITE_ARRAY_ELEMENT_SET_ITEM, s0_.convert_, s0_.gil_);
                        return;
                    }
                }
                // Reached on the first call, or whenever the fast-path check fails. It leaves
                // compiled code and invalidates it, because specializing changes the
                // compilation-final state_0_ and adds children.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeArrayElementAndSpecialize(receiverValue_, index, valueValue);
            }

            /**
             * Builds a fresh WriteArrayElementCache, adopts it under this node with insert, and
             * adopts the convert and GIL nodes under the cache. If it is entered again, the new
             * cache replaces the earlier field value.
             */
            private void writeArrayElementAndSpecialize(PByteArray receiverValue_, long index, Object valueValue) throws InvalidArrayIndexException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                WriteArrayElementCache s0_ = insert(new WriteArrayElementCache());
                inliningTarget__ = (s0_);
                PForeignToPTypeNode convertNode__ = s0_.insert(PForeignToPTypeNode.create());
                // A null from the factory would look the same as an unfilled cache slot, so it
                // fails here with NullPointerException instead of being stored.
                Objects.requireNonNull(convertNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.convert_ = convertNode__;
                GilNode gil__ = s0_.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                // Orders the stores of convert_ and gil_ before the store that publishes the
                // cache. A thread that reads a non-null writeArrayElementCache_ on the fast path
                // then also sees its filled children.
                VarHandle.storeStoreFence();
                writeArrayElementCache_ = s0_;
                // The bit goes on only after the cache is published. For example, from 0b100 (only
                // isArrayElementModifiable specialized) the state becomes 0b101.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                // The specializing call also performs the write with the new nodes, so the first
                // call does its work like any later one.
                receiverValue_.writeArrayElement(index, valueValue, inliningTarget__, INLINED_WRITE_ARRAY_ELEMENT_SET_ITEM, convertNode__, gil__);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void removeArrayElement(Object receiverValue, long index) throws UnsupportedMessageException, InvalidArrayIndexException {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                int state_0 = state_0_;
                // Same scheme as writeArrayElement, keyed on bit 0b10 and
                // removeArrayElementCache_. The cache node again serves as inlining target, here
                // for the shared delete-item node.
                if ((state_0 & 0b10) != 0) {
                    RemoveArrayElementCache s1_ = removeArrayElementCache_;
                    if (s1_ != null) {
                        Node inliningTarget__ = s1_;
                        receiverValue_.removeArrayElement(index, inliningTarget__, INLINED_REMOVE_ARRAY_ELEMENT_DEL_ITEM, s1_.gil_);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                removeArrayElementAndSpecialize(receiverValue_, index);
            }

            /**
             * Only a GIL node is created explicitly. The inlined delete-item node fills its own
             * child slots in the RemoveArrayElementCache fields as it runs.
             */
            private void removeArrayElementAndSpecialize(PByteArray receiverValue_, long index) throws InvalidArrayIndexException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                RemoveArrayElementCache s1_ = insert(new RemoveArrayElementCache());
                inliningTarget__ = (s1_);
                GilNode gil__ = s1_.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s1_.gil_ = gil__;
                // Makes the stored gil_ visible before the cache reference that the fast path
                // reads.
                VarHandle.storeStoreFence();
                removeArrayElementCache_ = s1_;
                // Sets bit 0b10. Bits already set for other messages are kept, because state_0 was
                // read from state_0_ at the start.
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                receiverValue_.removeArrayElement(index, inliningTarget__, INLINED_REMOVE_ARRAY_ELEMENT_DEL_ITEM, gil__);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isArrayElementModifiable(Object receiverValue, long index) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                int state_0 = state_0_;
                // No inlined node is used for this message, so no inlining target is passed;
                // PByteArray receives only the normalize and GIL nodes.
                if ((state_0 & 0b100) != 0) {
                    IsArrayElementModifiableCache s2_ = isArrayElementModifiableCache_;
                    if (s2_ != null) {
                        return receiverValue_.isArrayElementModifiable(index, s2_.normalize_, s2_.gil_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isArrayElementModifiableAndSpecialize(receiverValue_, index);
            }

            /**
             * Creates the normalize and GIL children under a new IsArrayElementModifiableCache,
             * fences, publishes the cache and then sets bit 0b100.
             */
            private boolean isArrayElementModifiableAndSpecialize(PByteArray receiverValue_, long index) {
                int state_0 = state_0_;
                IsArrayElementModifiableCache s2_ = insert(new IsArrayElementModifiableCache());
                IndexNodes.NormalizeIndexCustomMessageNode normalize__ = s2_.insert(IndexNodes.NormalizeIndexCustomMessageNode.create());
                Objects.requireNonNull(normalize__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s2_.normalize_ = normalize__;
                GilNode gil__ = s2_.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s2_.gil_ = gil__;
                // Orders the stores of normalize_ and gil_ before the cache becomes reachable from
                // isArrayElementModifiableCache_.
                VarHandle.storeStoreFence();
                isArrayElementModifiableCache_ = s2_;
                state_0 = state_0 | 0b100;
                state_0_ = state_0;
                return receiverValue_.isArrayElementModifiable(index, normalize__, gil__);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isArrayElementInsertable(Object receiverValue, long index) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                int state_0 = state_0_;
                // Bit 0b1000 guards the bare GIL field. A null field still falls through to
                // specialization.
                if ((state_0 & 0b1000) != 0) {
                    GilNode gil__ = isArrayElementInsertableGil_;
                    if (gil__ != null) {
                        return receiverValue_.isArrayElementInsertable(index, gil__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isArrayElementInsertableAndSpecialize(receiverValue_, index);
            }

            /**
             * No wrapper node: the GIL node is inserted directly as a child of this library
             * instance, then published after the fence.
             */
            private boolean isArrayElementInsertableAndSpecialize(PByteArray receiverValue_, long index) {
                int state_0 = state_0_;
                GilNode gil__ = insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                isArrayElementInsertableGil_ = gil__;
                state_0 = state_0 | 0b1000;
                state_0_ = state_0;
                return receiverValue_.isArrayElementInsertable(index, gil__);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isArrayElementRemovable(Object receiverValue, long index) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                int state_0 = state_0_;
                // Mirrors isArrayElementModifiable with its own cache and bit 0b10000. The two
                // messages do not share normalize or GIL nodes, so specializing one leaves the
                // other unset.
                if ((state_0 & 0b10000) != 0) {
                    IsArrayElementRemovableCache s4_ = isArrayElementRemovableCache_;
                    if (s4_ != null) {
                        return receiverValue_.isArrayElementRemovable(index, s4_.normalize_, s4_.gil_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isArrayElementRemovableAndSpecialize(receiverValue_, index);
            }

            /**
             * Same steps as isArrayElementModifiableAndSpecialize, but the result is stored in
             * isArrayElementRemovableCache_ and bit 0b10000 is set.
             */
            private boolean isArrayElementRemovableAndSpecialize(PByteArray receiverValue_, long index) {
                int state_0 = state_0_;
                IsArrayElementRemovableCache s4_ = insert(new IsArrayElementRemovableCache());
                IndexNodes.NormalizeIndexCustomMessageNode normalize__ = s4_.insert(IndexNodes.NormalizeIndexCustomMessageNode.create());
                Objects.requireNonNull(normalize__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s4_.normalize_ = normalize__;
                GilNode gil__ = s4_.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s4_.gil_ = gil__;
                VarHandle.storeStoreFence();
                isArrayElementRemovableCache_ = s4_;
                state_0 = state_0 | 0b10000;
                state_0_ = state_0;
                return receiverValue_.isArrayElementRemovable(index, normalize__, gil__);
            }

            @GeneratedBy(PByteArray.class)
            @DenyReplace
            private static final class WriteArrayElementCache extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State word of the inlined set-item node. Only bits 0 to 16 are handed to it,
                 * through subUpdater(0, 17). It is reached through a field descriptor looked up by
                 * name rather than through normal field access.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int writeArrayElement_state_0_;
                /**
                 * The three child slots the inlined set-item node uses. Their names and types must
                 * match the three ReferenceField entries built for
                 * INLINED_WRITE_ARRAY_ELEMENT_SET_ITEM, in the same order.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private CastToByteNode writeArrayElementNode__writeArrayElement_setItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node writeArrayElementNode__writeArrayElement_setItem__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeItemScalarNode writeArrayElementNode__writeArrayElement_setItem__field3_;
                /**
                 * Package-private so the enclosing Cached class can set it during specialization
                 * and read it on the fast path.
                 */
                @Node.Child PForeignToPTypeNode convert_;
                @Node.Child GilNode gil_;

                WriteArrayElementCache() {
                }

                /**
                 * Lets the static field descriptors below reach this class's private fields by
                 * name. Renaming a field without changing its string in those descriptors breaks
                 * the lookup when the descriptors are created.
                 */
                private static MethodHandles.Lookup lookup() {
                    return MethodHandles.lookup();
                }
            }

            @GeneratedBy(PByteArray.class)
            @DenyReplace
            private static final class RemoveArrayElementCache extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State word of the inlined delete-item node, which uses bits 0 to 8 through
                 * subUpdater(0, 9).
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int removeArrayElement_state_0_;
                /**
                 * Five child slots used by the inlined delete-item node. The first is typed as a
                 * native length-setting node and the rest as plain Node; they must line up with
                 * the ReferenceField list in INLINED_REMOVE_ARRAY_ELEMENT_DEL_ITEM.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode removeArrayElementNode__removeArrayElement_delItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field5_;
                @Node.Child GilNode gil_;

                RemoveArrayElementCache() {
                }

                private static MethodHandles.Lookup lookup() {
                    return MethodHandles.lookup();
                }
            }

            @GeneratedBy(PByteArray.class)
            @DenyReplace
            private static final class IsArrayElementModifiableCache extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child IndexNodes.NormalizeIndexCustomMessageNode normalize_;
                @Node.Child GilNode gil_;

                IsArrayElementModifiableCache() {
                }
            }

            @GeneratedBy(PByteArray.class)
            @DenyReplace
            private static final class IsArrayElementRemovableCache extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child IndexNodes.NormalizeIndexCustomMessageNode normalize_;
                @Node.Child GilNode gil_;

                IsArrayElementRemovableCache() {
                }
            }

            /**
             * Static descriptor of the writeArrayElement_state_0_ field. It is shared by all
             * instances, and each call reaches a concrete field through the inlining target node
             * it is given.
             */
            private static final InlineSupport.StateField WRITE_ARRAY_ELEMENT_STATE_UPDATER = InlineSupport.StateField.create(WriteArrayElementCache.lookup(), "writeArrayElement_state_0_");
            /**
             * Single inlined SetItemScalarNode shared by every call site. It owns no per-site
             * fields: its 17 state bits and three children live in the WriteArrayElementCache
             * passed as inlining target, so that argument must be such a cache node.
             */
            private static final SequenceStorageNodes.SetItemScalarNode INLINED_WRITE_ARRAY_ELEMENT_SET_ITEM = SequenceStorageNodesFactory.SetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.SetItemScalarNode.class, WRITE_ARRAY_ELEMENT_STATE_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(WriteArrayElementCache.lookup(), "writeArrayElementNode__writeArrayElement_setItem__field1_", CastToByteNode.class), InlineSupport.ReferenceField.create(WriteArrayElementCache.lookup(), "writeArrayElementNode__writeArrayElement_setItem__field2_", Node.class), InlineSupport.ReferenceField.create(WriteArrayElementCache.lookup(), "writeArrayElementNode__writeArrayElement_setItem__field3_", SequenceStorageNodes.SetNativeItemScalarNode.class)));
            /**
             * Descriptor for the delete-item node's state word, resolved by name through
             * RemoveArrayElementCache.lookup().
             */
            private static final InlineSupport.StateField REMOVE_ARRAY_ELEMENT_STATE_UPDATER = InlineSupport.StateField.create(RemoveArrayElementCache.lookup(), "removeArrayElement_state_0_");
            /**
             * Single inlined DeleteItemNode built like the set-item node above, with 9 state bits
             * and five children stored in the RemoveArrayElementCache passed at each call.
             */
            private static final SequenceStorageNodes.DeleteItemNode INLINED_REMOVE_ARRAY_ELEMENT_DEL_ITEM = SequenceStorageNodesFactory.DeleteItemNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.DeleteItemNode.class, REMOVE_ARRAY_ELEMENT_STATE_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(RemoveArrayElementCache.lookup(), "removeArrayElementNode__removeArrayElement_delItem__field1_", SequenceStorageNodes.SetNativeLenNode.class), InlineSupport.ReferenceField.create(RemoveArrayElementCache.lookup(), "removeArrayElementNode__removeArrayElement_delItem__field2_", Node.class), InlineSupport.ReferenceField.create(RemoveArrayElementCache.lookup(), "removeArrayElementNode__removeArrayElement_delItem__field3_", Node.class), InlineSupport.ReferenceField.create(RemoveArrayElementCache.lookup(), "removeArrayElementNode__removeArrayElement_delItem__field4_", Node.class), InlineSupport.ReferenceField.create(RemoveArrayElementCache.lookup(), "removeArrayElementNode__removeArrayElement_delItem__field5_", Node.class)));
        }

        @GeneratedBy(PByteArray.class)
        @DenyReplace
        private static final class Uncached extends PSequenceGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver_) {
                super(receiver_);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver_) {
                return super.accepts(receiver_);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeArrayElement(Object receiverValue, long index, Object valueValue) throws InvalidArrayIndexException {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                // Passes this instance as the inlining target together with the uncached set-item
                // node, which does not use the per-site cache fields the cached path needs.
                receiverValue_.writeArrayElement(index, valueValue, this, SequenceStorageNodesFactory.SetItemScalarNodeGen.getUncached(), PForeignToPTypeNode.getUncached(), GilNode.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void removeArrayElement(Object receiverValue, long index) throws InvalidArrayIndexException {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                // Uses the uncached delete-item node and the uncached GIL node; no state is kept
                // between calls.
                receiverValue_.removeArrayElement(index, this, SequenceStorageNodesFactory.DeleteItemNodeGen.getUncached(), GilNode.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isArrayElementModifiable(Object receiverValue, long index) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                // Same check as the cached path, with the uncached normalize and GIL nodes fetched
                // on each call.
                return receiverValue_.isArrayElementModifiable(index, IndexNodes.NormalizeIndexCustomMessageNode.getUncached(), GilNode.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isArrayElementInsertable(Object receiverValue, long index) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                // Only the uncached GIL node is needed, matching the cached version, which stores
                // just a GIL node for this message.
                return receiverValue_.isArrayElementInsertable(index, GilNode.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isArrayElementRemovable(Object receiverValue, long index) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                // Same uncached normalize and GIL helpers as isArrayElementModifiable.
                return receiverValue_.isArrayElementRemovable(index, IndexNodes.NormalizeIndexCustomMessageNode.getUncached(), GilNode.getUncached());
            }
        }
    }

    @GeneratedBy(PByteArray.class)
    private static final class PythonBufferAccessLibraryExports extends LibraryExport<PythonBufferAccessLibrary> {

        private PythonBufferAccessLibraryExports() {
            super(PythonBufferAccessLibrary.class, PByteArray.class, false, false, 0);
        }

        @Override
        protected PythonBufferAccessLibrary createUncached(Object receiver_) {
            assert receiver_ instanceof PByteArray;
            PythonBufferAccessLibrary uncached_ = new Uncached(receiver_);
            return uncached_;
        }

        @Override
        protected PythonBufferAccessLibrary createCached(Object receiver_) {
            assert receiver_ instanceof PByteArray;
            return new Cached(receiver_);
        }

        @GeneratedBy(PByteArray.class)
        private static final class Cached extends PBytesLikeGen.PythonBufferAccessLibraryExports.Cached {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Created lazily by whichever write message specializes first. Later specializations
             * reuse it rather than create another.
             */
            @Node.Child private PythonBufferAccessLibrary bufferLib_;

            protected Cached(Object receiver_) {
                super(receiver_);
            }

            @Override
            public boolean isReadonly(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                return ((PByteArray) receiver_).isReadonly();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeByte(Object receiverValue, int index, byte value) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                int state_0 = state_0_;
                // Fast path for writeByte: bit 0b1 plus a non-null shared library.
                if ((state_0 & 0b1) != 0) {
                    PythonBufferAccessLibrary bufferLib = bufferLib_;
                    if (bufferLib != null) {
                        receiverValue_.writeByte(index, value, bufferLib);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeByteAndSpecialize(receiverValue_, index, value);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeShortByteOrder(Object receiverValue, int index, short value, ByteOrder byteOrder) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                int state_0 = state_0_;
                // A bufferLib_ made by another write message is not enough on its own. This
                // message's bit must also be set, so its first call still takes the slow path,
                // which then reuses the existing library.
                if ((state_0 & 0b10) != 0) {
                    PythonBufferAccessLibrary bufferLib = bufferLib_;
                    if (bufferLib != null) {
                        receiverValue_.writeShortByteOrder(index, value, byteOrder, bufferLib);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeShortByteOrderAndSpecialize(receiverValue_, index, value, byteOrder);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeIntByteOrder(Object receiverValue, int index, int value, ByteOrder byteOrder) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                int state_0 = state_0_;
                // Fast path for 4-byte writes, guarded by bit 0b100.
                if ((state_0 & 0b100) != 0) {
                    PythonBufferAccessLibrary bufferLib = bufferLib_;
                    if (bufferLib != null) {
                        receiverValue_.writeIntByteOrder(index, value, byteOrder, bufferLib);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeIntByteOrderAndSpecialize(receiverValue_, index, value, byteOrder);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeLongByteOrder(Object receiverValue, int index, long value, ByteOrder byteOrder) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                int state_0 = state_0_;
                // Fast path for 8-byte integer writes, guarded by bit 0b1000.
                if ((state_0 & 0b1000) != 0) {
                    PythonBufferAccessLibrary bufferLib = bufferLib_;
                    if (bufferLib != null) {
                        receiverValue_.writeLongByteOrder(index, value, byteOrder, bufferLib);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeLongByteOrderAndSpecialize(receiverValue_, index, value, byteOrder);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeFloatByteOrder(Object receiverValue, int index, float value, ByteOrder byteOrder) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                int state_0 = state_0_;
                // Fast path for float writes, guarded by bit 0b10000.
                if ((state_0 & 0b10000) != 0) {
                    PythonBufferAccessLibrary bufferLib = bufferLib_;
                    if (bufferLib != null) {
                        receiverValue_.writeFloatByteOrder(index, value, byteOrder, bufferLib);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeFloatByteOrderAndSpecialize(receiverValue_, index, value, byteOrder);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeDoubleByteOrder(Object receiverValue, int index, double value, ByteOrder byteOrder) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                int state_0 = state_0_;
                // Fast path for double writes, guarded by bit 0b100000.
                if ((state_0 & 0b100000) != 0) {
                    PythonBufferAccessLibrary bufferLib = bufferLib_;
                    if (bufferLib != null) {
                        receiverValue_.writeDoubleByteOrder(index, value, byteOrder, bufferLib);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeDoubleByteOrderAndSpecialize(receiverValue_, index, value, byteOrder);
            }

            /**
             * Reuses the shared library if any write message already created it; otherwise inserts
             * a new dispatched one. For example, writeByte followed by writeIntByteOrder on a
             * fresh instance creates one library and leaves state_0_ at 0b101.
             */
            private void writeByteAndSpecialize(PByteArray receiverValue_, int index, byte value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib_shared_ = bufferLib_;
                PythonBufferAccessLibrary bufferLib;
                if (bufferLib_shared_ != null) {
                    bufferLib = bufferLib_shared_;
                } else {
                    // A dispatched library with limit 2, obtained from the resolved library
                    // factory and adopted under this node by insert.
                    bufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (bufferLib == null) {
                        // Null is reserved to mean "not yet created" for the shared field, so a
                        // null result is rejected instead of being stored.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Stores only when the field is still unset, so a library that is already
                // published is not replaced. The fence orders the inserted node's setup before the
                // reference becomes visible.
                if (bufferLib_ == null) {
                    VarHandle.storeStoreFence();
                    bufferLib_ = bufferLib;
                }
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                // The specializing call performs the write itself with the chosen library.
                receiverValue_.writeByte(index, value, bufferLib);
            }

            /**
             * Same steps as writeByteAndSpecialize, setting bit 0b10 for writeShortByteOrder.
             */
            private void writeShortByteOrderAndSpecialize(PByteArray receiverValue_, int index, short value, ByteOrder byteOrder) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib_shared_ = bufferLib_;
                PythonBufferAccessLibrary bufferLib;
                if (bufferLib_shared_ != null) {
                    bufferLib = bufferLib_shared_;
                } else {
                    bufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (bufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Publishes the library only if no other write message has published one yet.
                if (bufferLib_ == null) {
                    VarHandle.storeStoreFence();
                    bufferLib_ = bufferLib;
                }
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                receiverValue_.writeShortByteOrder(index, value, byteOrder, bufferLib);
            }

            /**
             * Same steps as writeByteAndSpecialize, setting bit 0b100 for writeIntByteOrder.
             */
            private void writeIntByteOrderAndSpecialize(PByteArray receiverValue_, int index, int value, ByteOrder byteOrder) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib_shared_ = bufferLib_;
                PythonBufferAccessLibrary bufferLib;
                if (bufferLib_shared_ != null) {
                    bufferLib = bufferLib_shared_;
                } else {
                    bufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (bufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (bufferLib_ == null) {
                    VarHandle.storeStoreFence();
                    bufferLib_ = bufferLib;
                }
                state_0 = state_0 | 0b100;
                state_0_ = state_0;
                receiverValue_.writeIntByteOrder(index, value, byteOrder, bufferLib);
            }

            /**
             * Same steps as writeByteAndSpecialize, setting bit 0b1000 for writeLongByteOrder.
             */
            private void writeLongByteOrderAndSpecialize(PByteArray receiverValue_, int index, long value, ByteOrder byteOrder) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib_shared_ = bufferLib_;
                PythonBufferAccessLibrary bufferLib;
                if (bufferLib_shared_ != null) {
                    bufferLib = bufferLib_shared_;
                } else {
                    bufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (bufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (bufferLib_ == null) {
                    VarHandle.storeStoreFence();
                    bufferLib_ = bufferLib;
                }
                state_0 = state_0 | 0b1000;
                state_0_ = state_0;
                receiverValue_.writeLongByteOrder(index, value, byteOrder, bufferLib);
            }

            /**
             * Same steps as writeByteAndSpecialize, setting bit 0b10000 for writeFloatByteOrder.
             */
            private void writeFloatByteOrderAndSpecialize(PByteArray receiverValue_, int index, float value, ByteOrder byteOrder) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib_shared_ = bufferLib_;
                PythonBufferAccessLibrary bufferLib;
                if (bufferLib_shared_ != null) {
                    bufferLib = bufferLib_shared_;
                } else {
                    bufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (bufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (bufferLib_ == null) {
                    VarHandle.storeStoreFence();
                    bufferLib_ = bufferLib;
                }
                state_0 = state_0 | 0b10000;
                state_0_ = state_0;
                receiverValue_.writeFloatByteOrder(index, value, byteOrder, bufferLib);
            }

            /**
             * Same steps as writeByteAndSpecialize, setting bit 0b100000 for writeDoubleByteOrder.
             */
            private void writeDoubleByteOrderAndSpecialize(PByteArray receiverValue_, int index, double value, ByteOrder byteOrder) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib_shared_ = bufferLib_;
                PythonBufferAccessLibrary bufferLib;
                if (bufferLib_shared_ != null) {
                    bufferLib = bufferLib_shared_;
                } else {
                    bufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (bufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (bufferLib_ == null) {
                    VarHandle.storeStoreFence();
                    bufferLib_ = bufferLib;
                }
                // After this, for example after a prior writeByte, state_0_ reads 0b100001.
                state_0 = state_0 | 0b100000;
                state_0_ = state_0;
                receiverValue_.writeDoubleByteOrder(index, value, byteOrder, bufferLib);
            }
        }

        @GeneratedBy(PByteArray.class)
        @DenyReplace
        private static final class Uncached extends PBytesLikeGen.PythonBufferAccessLibraryExports.Uncached {

            protected Uncached(Object receiver_) {
                super(receiver_);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver_) {
                return super.accepts(receiver_);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isReadonly(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                // Same direct delegation as the cached isReadonly, with no state involved.
                return ((PByteArray) receiver_).isReadonly();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeByte(Object receiverValue, int index, byte value) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                // The library handed to PByteArray is the uncached one, matching this uncached
                // context; nothing is stored between calls.
                receiverValue_.writeByte(index, value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeShortByteOrder(Object receiverValue, int index, short value, ByteOrder byteOrder) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                // Same as writeByte, with the byte order passed through unchanged.
                receiverValue_.writeShortByteOrder(index, value, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeIntByteOrder(Object receiverValue, int index, int value, ByteOrder byteOrder) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                // Same uncached delegation for 4-byte integer writes.
                receiverValue_.writeIntByteOrder(index, value, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeLongByteOrder(Object receiverValue, int index, long value, ByteOrder byteOrder) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                // Same uncached delegation for 8-byte integer writes.
                receiverValue_.writeLongByteOrder(index, value, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeFloatByteOrder(Object receiverValue, int index, float value, ByteOrder byteOrder) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                // Same uncached delegation for float writes.
                receiverValue_.writeFloatByteOrder(index, value, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeDoubleByteOrder(Object receiverValue, int index, double value, ByteOrder byteOrder) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                PByteArray receiverValue_ = (PByteArray) receiverValue;
                // Same uncached delegation for double writes.
                receiverValue_.writeDoubleByteOrder(index, value, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }
        }
    }
}
