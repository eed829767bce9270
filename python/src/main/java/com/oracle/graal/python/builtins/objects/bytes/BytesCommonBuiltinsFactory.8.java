/*
 * Implements rpartition for bytes-like objects. It chooses between cached and uncached
 * buffer-acquire library handling of the separator argument. A shared factory instance creates
 * RPartitionNodeGen nodes, which take no creation arguments. On each execute the node reads its
 * state bits. Bit 0 means a linked list of at most three Partition0Data entries, each owning an
 * acquire library that accepts certain separators. Bit 1 means a single Partition1Data entry that
 * uses the uncached acquire library for any separator. When nothing matches, executeAndSpecialize
 * adds a list entry or switches to the uncached entry for good; both paths finish in the inherited
 * partition method.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {
    /**
     * Resolved once at class load and shared by every node. Cached entries call create(sepValue)
     * on it, and the uncached entry calls getUncached() on each use.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    /**
     * Both entry kinds obtain their access library from this factory through createDispatched(3),
     * so each access library handles up to three receiver kinds before it goes generic.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(BytesCommonBuiltins.RPartitionNode.class)
    public static final class RPartitionNodeFactory implements NodeFactory<BytesCommonBuiltins.RPartitionNode> {
        private RPartitionNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.RPartitionNode> getNodeClass() {
            return BytesCommonBuiltins.RPartitionNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
              Node.class,
              Node.class);
        }

        /**
         * The single empty signature matches createNode, which accepts only an empty argument
         * list.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
              List.of());
        }

        @Override
        public BytesCommonBuiltins.RPartitionNode createNode(Object... arguments) {
            // Any argument at all is rejected, because the node keeps no construction-time
            // parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Eagerly created singleton, so getInstance never allocates.
         */
        private static final RPartitionNodeFactory RPARTITION_NODE_FACTORY_INSTANCE = new RPartitionNodeFactory();

        public static NodeFactory<BytesCommonBuiltins.RPartitionNode> getInstance() {
            return RPARTITION_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.RPartitionNode create() {
            return new RPartitionNodeFactory.RPartitionNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.RPartitionNode.class)
        public static final class RPartitionNodeGen extends BytesCommonBuiltins.RPartitionNode {
            @GeneratedBy(BytesCommonBuiltins.RPartitionNode.class)
            @DenyReplace
            private static final class Partition0Data extends Node implements DSLSupport.SpecializationDataNode {
                /**
                 * Points to the previous list head. The constructor receives the old head, so a
                 * new entry is prepended without touching existing entries.
                 */
                @Node.Child
                Partition0Data next_;
                /**
                 * Holds the packed state bits of the inlined helpers of this entry, so helper
                 * state is kept per entry rather than per node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int partition0_state_0_;
                @Node.Child IndirectCallData.InteropCallData callData_;
                @Node.Child PythonBufferAcquireLibrary acquireLib_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                /**
                 * Backing reference slot for the inlined GetBytesStorage helper; the helper writes
                 * into it through a ReferenceField.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage partition0_getBytesStorage__field1_;
                @Node.Child BytesNodes.ToBytesNode toBytesNode_;
                /**
                 * Backing reference slot for the builtin-class profile of the inlined
                 * CreateBytesNode helper.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile partition0_createBytesNode__field2_;

                Partition0Data(Partition0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the static StateField and ReferenceField objects access to this class's
                 * private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
            @GeneratedBy(BytesCommonBuiltins.RPartitionNode.class)
            @DenyReplace
            private static final class Partition1Data extends Node implements DSLSupport.SpecializationDataNode {
                /**
                 * Uses the same bit layout as the cached entry's state, so the same helper shapes
                 * work with either entry kind.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int partition1_state_0_;
                @Node.Child IndirectCallData.InteropCallData callData_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage partition1_getBytesStorage__field1_;
                @Node.Child BytesNodes.ToBytesNode toBytesNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile partition1_createBytesNode__field2_;

                Partition1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
            // Inlined nodes of each partition share the bits of that partition's state field
            private static final InlineSupport.StateField PARTITION0_RPARTITION_NODE_PARTITION0_STATE_0_UPDATER = InlineSupport.StateField.create(Partition0Data.lookup_(),
                    "partition0_state_0_");
            /**
             * GetBytesStorage owns bits 0–1 of the entry state plus the native-storage reference
             * slot.
             */
            private static final BytesNodes.GetBytesStorage INLINED_PARTITION0_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class,
                    new InlineSupport.InlinableField[]{RPartitionNodeGen.PARTITION0_RPARTITION_NODE_PARTITION0_STATE_0_UPDATER.subUpdater(0, 2),
                    InlineSupport.ReferenceField.create(Partition0Data.lookup_(), "partition0_getBytesStorage__field1_",
                    BytesNodes.GetNativeBytesStorage.class)}));
            /**
             * The not-found condition profile owns bits 2–3.
             */
            private static final InlinedConditionProfile INLINED_PARTITION0_NOT_FOUND_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    new InlineSupport.InlinableField[]{RPartitionNodeGen.PARTITION0_RPARTITION_NODE_PARTITION0_STATE_0_UPDATER.subUpdater(2, 2)}));
            /**
             * CreateBytesNode owns two ranges, bits 4–7 and bits 8–10, plus the profile reference
             * slot. In total the layout uses 12 bits.
             */
            private static final BytesNodes.CreateBytesNode INLINED_PARTITION0_CREATE_BYTES_NODE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class,
                    new InlineSupport.InlinableField[]{RPartitionNodeGen.PARTITION0_RPARTITION_NODE_PARTITION0_STATE_0_UPDATER.subUpdater(4, 4),
                    RPartitionNodeGen.PARTITION0_RPARTITION_NODE_PARTITION0_STATE_0_UPDATER.subUpdater(8, 3),
                    InlineSupport.ReferenceField.create(Partition0Data.lookup_(), "partition0_createBytesNode__field2_",
                    BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));
            /**
             * The raise helper owns only bit 11. Because its range does not overlap the others,
             * the helpers can update state independently.
             */
            private static final PRaiseNode INLINED_PARTITION0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{RPartitionNodeGen.PARTITION0_RPARTITION_NODE_PARTITION0_STATE_0_UPDATER.subUpdater(11, 1)}));
            /**
             * A second, identical set of helpers bound to Partition1Data's fields. Helpers are
             * bound to one class's fields, so each entry kind needs its own set.
             */
            private static final InlineSupport.StateField PARTITION1_RPARTITION_NODE_PARTITION1_STATE_0_UPDATER = InlineSupport.StateField.create(Partition1Data.lookup_(),
                    "partition1_state_0_");
            private static final BytesNodes.GetBytesStorage INLINED_PARTITION1_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class,
                    new InlineSupport.InlinableField[]{RPartitionNodeGen.PARTITION1_RPARTITION_NODE_PARTITION1_STATE_0_UPDATER.subUpdater(0, 2),
                    InlineSupport.ReferenceField.create(Partition1Data.lookup_(), "partition1_getBytesStorage__field1_",
                    BytesNodes.GetNativeBytesStorage.class)}));
            private static final InlinedConditionProfile INLINED_PARTITION1_NOT_FOUND_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    new InlineSupport.InlinableField[]{RPartitionNodeGen.PARTITION1_RPARTITION_NODE_PARTITION1_STATE_0_UPDATER.subUpdater(2, 2)}));
            private static final BytesNodes.CreateBytesNode INLINED_PARTITION1_CREATE_BYTES_NODE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class,
                    new InlineSupport.InlinableField[]{RPartitionNodeGen.PARTITION1_RPARTITION_NODE_PARTITION1_STATE_0_UPDATER.subUpdater(4, 4),
                    RPartitionNodeGen.PARTITION1_RPARTITION_NODE_PARTITION1_STATE_0_UPDATER.subUpdater(8, 3),
                    InlineSupport.ReferenceField.create(Partition1Data.lookup_(), "partition1_createBytesNode__field2_",
                    BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));
            private static final PRaiseNode INLINED_PARTITION1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{RPartitionNodeGen.PARTITION1_RPARTITION_NODE_PARTITION1_STATE_0_UPDATER.subUpdater(11, 1)}));
            /**
             * Provides volatile reads and compareAndSet on the list head, which
             * executeAndSpecialize needs to publish entries without a lock.
             */
            static final InlineSupport.ReferenceField<Partition0Data> PARTITION0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "partition0_cache", Partition0Data.class);

            /**
             * Bit 0 means the cached list is in use, and bit 1 means the uncached entry is in use.
             * Zero means nothing is set up yet. The field is compilation-final, so changes must go
             * through invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Head of the cached list. It is nulled when the node switches to the uncached entry.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Partition0Data partition0_cache;
            /**
             * Set at most once per switch; when present, it handles every separator.
             */
            @Node.Child private Partition1Data partition1_cache;

            private RPartitionNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Object xValue, Object sepValue) {
                int state_0 = this.state_0_;
                // State zero skips both checks and goes straight to specialization.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        Partition0Data s0_ = this.partition0_cache;
                        while (s0_ != null) {
                            // The first entry whose library accepts the separator wins. The loop
                            // is exploded because the list holds at most three entries.
                            if ((s0_.acquireLib_.accepts(sepValue))) {
                                {
                                    // Passing the entry as inlining target makes the static
                                    // helpers read and write that entry's state field and
                                    // reference slots.
                                    Node inliningTarget__ = s0_;
                                    PythonLanguage language__ = PythonLanguage.get(s0_);
                                    return partition(frameValue, xValue, sepValue, inliningTarget__, language__, s0_.callData_, s0_.acquireLib_, s0_.bufferLib_, INLINED_PARTITION0_GET_BYTES_STORAGE_, INLINED_PARTITION0_NOT_FOUND_, s0_.toBytesNode_, INLINED_PARTITION0_CREATE_BYTES_NODE_, INLINED_PARTITION0_RAISE_NODE_);
                                }
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        Partition1Data s1_ = this.partition1_cache;
                        if (s1_ != null) {
                            // Installs this node as the encapsulating node while the uncached
                            // library runs. The previous node is restored in finally, even if
                            // partition throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                {
                                    Node inliningTarget__ = s1_;
                                    PythonLanguage language__ = PythonLanguage.get(s1_);
                                    // Looked up on each call; it needs no accepts check, so any
                                    // separator is handled.
                                    PythonBufferAcquireLibrary acquireLib__ = BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                    return partition(frameValue, xValue, sepValue, inliningTarget__, language__, s1_.callData_, acquireLib__, s1_.bufferLib_, INLINED_PARTITION1_GET_BYTES_STORAGE_, INLINED_PARTITION1_NOT_FOUND_, s1_.toBytesNode_, INLINED_PARTITION1_CREATE_BYTES_NODE_, INLINED_PARTITION1_RAISE_NODE_);
                                }
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // No entry matched, so compiled code that assumed the current state is discarded
                // before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, xValue, sepValue);
            }

            private PTuple executeAndSpecialize(VirtualFrame frameValue, Object xValue, Object sepValue) {
                // Works on a local copy of the state and writes it back only after a new entry has
                // been fully built.
                int state_0 = this.state_0_;
                {
                    PythonLanguage language__ = null;
                    Node inliningTarget__ = null;
                    // Once bit 1 is set the cached list is never consulted or grown again.
                    if ((state_0 & 0b10) == 0) {
                        // retried when another thread changed the cache list concurrently
                        while (true) {
                            int count0_ = 0;
                            // A volatile read, so entries published by another thread's
                            // compareAndSet are seen here.
                            Partition0Data s0_ = PARTITION0_CACHE_UPDATER.getVolatile(this);
                            Partition0Data s0_original = s0_;
                            while (s0_ != null) {
                                if ((s0_.acquireLib_.accepts(sepValue))) {
                                    inliningTarget__ = s0_;
                                    language__ = PythonLanguage.get(s0_);
                                    break;
                                }
                                s0_ = s0_.next_;
                                count0_++;
                            }
                            // count0_ counts the non-matching entries walked. With three entries
                            // and a fourth separator none of them accepts, s0_ is null and count0_
                            // is 3, so no entry is added and control reaches the uncached path.
                            if (s0_ == null && count0_ < 3) {
                                // The new entry points at the head read earlier, which is why a
                                // concurrent change to the head must cause a retry.
                                s0_ = this.insert(new Partition0Data(s0_original));
                                inliningTarget__ = s0_;
                                language__ = PythonLanguage.get(s0_);
                                IndirectCallData.InteropCallData callData__ = s0_.insert((IndirectCallData.InteropCallData.createFor(s0_)));
                                // Each cached child must be non-null. A null here means its
                                // factory broke the never-default rule, so it fails at once.
                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.callData_ = callData__;
                                // Created for this specific separator, so the new entry's accepts
                                // check succeeds for it on the next execute.
                                PythonBufferAcquireLibrary acquireLib__ = s0_.insert((BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(sepValue)));
                                Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.acquireLib_ = acquireLib__;
                                PythonBufferAccessLibrary bufferLib__ = s0_.insert(BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                BytesNodes.ToBytesNode toBytesNode__ = s0_.insert((BytesNodes.ToBytesNode.create()));
                                Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.toBytesNode_ = toBytesNode__;
                                // If another thread replaced the head since the read, the built
                                // entry is dropped and the whole search restarts with the new
                                // list.
                                if (!PARTITION0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                // Bit 0 is set only after a successful publish, so no reader sees
                                // the bit without an entry behind it.
                                state_0 = state_0 | 0b1;
                                this.state_0_ = state_0;
                            }
                            // Reached with either a matched or a new entry. Bit 0 is written only
                            // if it is not already set, which avoids needless writes to the
                            // compilation-final field.
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1;
                                if (state_0_previous != state_0) {
                                    this.state_0_ = state_0;
                                }
                                return partition(frameValue, xValue, sepValue, inliningTarget__, language__, s0_.callData_, s0_.acquireLib_, s0_.bufferLib_, INLINED_PARTITION0_GET_BYTES_STORAGE_, INLINED_PARTITION0_NOT_FOUND_, s0_.toBytesNode_, INLINED_PARTITION0_CREATE_BYTES_NODE_, INLINED_PARTITION0_RAISE_NODE_);
                            }
                            // A null entry means the limit was reached, so control falls through
                            // to build the uncached entry.
                            break;
                        }
                    }
                }
                {
                    PythonBufferAcquireLibrary acquireLib__ = null;
                    PythonLanguage language__ = null;
                    Node inliningTarget__ = null;
                    // Encapsulating-node setup mirrors the uncached fast path, because the
                    // uncached library also runs during this first call.
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        // A new uncached entry is built and inserted each time this block runs,
                        // replacing any earlier one.
                        Partition1Data s1_ = this.insert(new Partition1Data());
                        inliningTarget__ = s1_;
                        language__ = PythonLanguage.get(s1_);
                        IndirectCallData.InteropCallData callData__ = s1_.insert((IndirectCallData.InteropCallData.createFor(s1_)));
                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.callData_ = callData__;
                        acquireLib__ = BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                        PythonBufferAccessLibrary bufferLib__ = s1_.insert(BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.bufferLib_ = bufferLib__;
                        BytesNodes.ToBytesNode toBytesNode__ = s1_.insert((BytesNodes.ToBytesNode.create()));
                        Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.toBytesNode_ = toBytesNode__;
                        // Ensures the entry's children are visible to other threads before the
                        // entry itself is published through the field writes below.
                        VarHandle.storeStoreFence();
                        this.partition1_cache = s1_;
                        // Drops the cached list so its entries and libraries can be collected;
                        // execute no longer needs them.
                        this.partition0_cache = null;
                        // Clears bit 0 and sets bit 1. For example, state 0b01 becomes 0b10, and a
                        // state of 0 also becomes 0b10.
                        state_0 = (state_0 & 0xfffffffe) | 0b10;
                        this.state_0_ = state_0;
                        // Uses the freshly created locals directly instead of rereading them from
                        // the entry just published.
                        return partition(frameValue, xValue, sepValue, inliningTarget__, language__, callData__, acquireLib__, bufferLib__, INLINED_PARTITION1_GET_BYTES_STORAGE_, INLINED_PARTITION1_NOT_FOUND_, toBytesNode__, INLINED_PARTITION1_CREATE_BYTES_NODE_, INLINED_PARTITION1_RAISE_NODE_);
                    } finally {
                        // Restores the previous encapsulating node whether partition returns
                        // normally or throws.
                        encapsulating_.set(prev_);
                    }
                }
            }

        }
    }
}
