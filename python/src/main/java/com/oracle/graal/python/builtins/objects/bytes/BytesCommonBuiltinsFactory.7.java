/*
 * Runs a Python partition-style builtin on two arguments by passing them, with cached helper
 * nodes, to the partition method of BytesCommonBuiltins.PartitionNode. The factory is a single
 * shared instance that makes argument-free PartitionNodeGen objects. On execute, state bit 0
 * selects a linked list of at most three cache entries, each keyed by whether its acquire library
 * accepts the second argument. Bit 1 selects one generic entry that uses the uncached acquire
 * library. A miss drops to the interpreter, where executeAndSpecialize either prepends a list
 * entry or replaces the whole list with the generic entry for good. Inlined helpers keep their
 * state in bit ranges of an int on each entry node.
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
     * Resolved once per class load; list entries call create(arg) on it for a cached library, and
     * the generic path calls getUncached().
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    /**
     * Every entry draws its access library from this factory via createDispatched(3), whatever the
     * argument type.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(BytesCommonBuiltins.PartitionNode.class)
    public static final class PartitionNodeFactory implements NodeFactory<BytesCommonBuiltins.PartitionNode> {

        private PartitionNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.PartitionNode> getNodeClass() {
            return BytesCommonBuiltins.PartitionNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two slots, one for each Object argument that execute takes besides the frame.
            return List.of(Node.class
                            , Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The one signature has no parameters, which is why createNode accepts only an empty
            // argument array.
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.PartitionNode createNode(Object... arguments) {
            // Any argument at all is rejected, because the node has no constructor inputs.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless, so one instance can be shared by all callers of getInstance.
         */
        private static final PartitionNodeFactory PARTITION_NODE_FACTORY_INSTANCE = new PartitionNodeFactory();

        public static NodeFactory<BytesCommonBuiltins.PartitionNode> getInstance() {
            return PARTITION_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.PartitionNode create() {
            // Each node starts with state_0_ at zero, so its first execute always goes through
            // executeAndSpecialize.
            return new PartitionNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.PartitionNode.class)
        @SuppressWarnings("javadoc")
        public static final class PartitionNodeGen extends BytesCommonBuiltins.PartitionNode {

            private PartitionNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The state is read once, so both checks below test the same snapshot even if
                // another thread specializes meanwhile.
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    {
                        // The first list entry whose acquire library accepts arg1Value wins;
                        // arg0Value is never checked here and is passed through unchanged.
                        if ((state_0 & 0b1) != 0) {{
                            Partition0Data s0_ = partition0_cache;
                            while (s0_ != null) {
                                if (s0_.acquireLib_.accepts(arg1Value)) {
                                    // The entry itself is the inlining target, so inlined helpers
                                    // read and write their bits in that entry's
                                    // partition0_state_0_.
                                    Node inliningTarget__ = s0_;
                                    PythonLanguage language__ = PythonLanguage.get(s0_);
                                    return partition(frameValue, arg0Value, arg1Value, inliningTarget__, language__, s0_.callData_, s0_.acquireLib_, s0_.bufferLib_, INLINED_PARTITION0_GET_BYTES_STORAGE_, INLINED_PARTITION0_NOT_FOUND_, s0_.toBytesNode_, INLINED_PARTITION0_CREATE_BYTES_NODE_, INLINED_PARTITION0_RAISE_NODE_);
                                }
                                s0_ = s0_.next_;
                            }
                        }}
                        // Generic path: set only after the list was given up, and it matches any
                        // arg1Value.
                        if ((state_0 & 0b10) != 0) {{
                            Partition1Data s1_ = partition1_cache;
                            if (s1_ != null) {
                                // This node is made the encapsulating node so that calls made
                                // through the uncached library report this location; the finally
                                // block restores the previous node even when partition throws.
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(this);
                                try {
                                    Node inliningTarget__ = s1_;
                                    PythonLanguage language__ = PythonLanguage.get(s1_);
                                    PythonBufferAcquireLibrary acquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                    return partition(frameValue, arg0Value, arg1Value, inliningTarget__, language__, s1_.callData_, acquireLib__, s1_.bufferLib_, INLINED_PARTITION1_GET_BYTES_STORAGE_, INLINED_PARTITION1_NOT_FOUND_, s1_.toBytesNode_, INLINED_PARTITION1_CREATE_BYTES_NODE_, INLINED_PARTITION1_RAISE_NODE_);
                                } finally {
                                    encapsulating_.set(prev_);
                                }
                            }
                        }}
                    }
                }
                // No entry matched or nothing is specialized yet; compiled code built on the
                // CompilationFinal fields must be invalidated before they change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private PTuple executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                // Once bit 1 is set the list is never searched or grown again, so the node cannot
                // fall back from generic to cached.
                if ((state_0 & 0b10) == 0) {
                    // retried when another thread changed the cache list concurrently
                    while (true) {
                        int count0_ = 0;
                        // A volatile read so entries that other threads published with
                        // compareAndSet are seen.
                        Partition0Data s0_ = PARTITION0_CACHE_UPDATER.getVolatile(this);
                        Partition0Data s0_original = s0_;
                        while (s0_ != null) {
                            if (s0_.acquireLib_.accepts(arg1Value)) {
                                inliningTarget__ = s0_;
                                language__ = PythonLanguage.get(s0_);
                                break;
                            }
                            s0_ = s0_.next_;
                            count0_++;
                        }
                        if (s0_ == null) {
                            // count0_ equals the list length when no entry accepts; for example, a
                            // list of 2 gives count0_ 2, so a third entry is added, while a list
                            // of 3 skips insertion and leads to the generic path.
                            if (count0_ < (3)) {
                                // The new entry points to the old head, so entries are prepended
                                // and the newest one is tried first.
                                s0_ = insert(new Partition0Data(s0_original));
                                inliningTarget__ = s0_;
                                language__ = PythonLanguage.get(s0_);
                                // All children are filled in before the entry is published, so
                                // readers never see a half-built entry.
                                IndirectCallData.InteropCallData callData__ = s0_.insert((IndirectCallData.InteropCallData.createFor(s0_)));
                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.callData_ = callData__;
                                // The library is created for this exact arg1Value, so its accepts
                                // check is what keys this entry.
                                PythonBufferAcquireLibrary acquireLib__ = s0_.insert((PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(arg1Value)));
                                Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.acquireLib_ = acquireLib__;
                                PythonBufferAccessLibrary bufferLib__ = s0_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                BytesNodes.ToBytesNode toBytesNode__ = s0_.insert((BytesNodes.ToBytesNode.create()));
                                Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.toBytesNode_ = toBytesNode__;
                                // If another thread changed the head since it was read, this entry
                                // is dropped and the loop rescans, which may now find a matching
                                // entry added by that thread.
                                if (!PARTITION0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1;
                                this.state_0_ = state_0;
                            }
                        }
                        // Here s0_ is either a matching entry or one just inserted; the state
                        // field is written only when bit 0 was not already set.
                        if (s0_ != null) {
                            int state_0_ = state_0;
                            state_0 = state_0 | 0b1;
                            if (state_0_ != state_0) {
                                this.state_0_ = state_0;
                            }
                            return partition(frameValue, arg0Value, arg1Value, inliningTarget__, language__, s0_.callData_, s0_.acquireLib_, s0_.bufferLib_, INLINED_PARTITION0_GET_BYTES_STORAGE_, INLINED_PARTITION0_NOT_FOUND_, s0_.toBytesNode_, INLINED_PARTITION0_CREATE_BYTES_NODE_, INLINED_PARTITION0_RAISE_NODE_);
                        }
                        // The list is full and nothing matched, so control falls through to
                        // install the generic entry.
                        break;
                    }
                }
                PythonBufferAcquireLibrary acquireLib__ = null;
                PythonLanguage language__1 = null;
                Node inliningTarget__1 = null;
                {
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        {
                            // A single generic entry; it holds no acquire library and no next_
                            // link.
                            Partition1Data s1_ = insert(new Partition1Data());
                            inliningTarget__1 = s1_;
                            language__1 = PythonLanguage.get(s1_);
                            IndirectCallData.InteropCallData callData__ = s1_.insert((IndirectCallData.InteropCallData.createFor(s1_)));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.callData_ = callData__;
                            // The uncached library is not stored in the entry; execute fetches it
                            // again on each call.
                            acquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                            PythonBufferAccessLibrary bufferLib__ = s1_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.bufferLib_ = bufferLib__;
                            BytesNodes.ToBytesNode toBytesNode__ = s1_.insert((BytesNodes.ToBytesNode.create()));
                            Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.toBytesNode_ = toBytesNode__;
                            // Orders the child field writes before the publishing write below, so
                            // a thread that reads partition1_cache without a lock sees a fully
                            // built entry.
                            VarHandle.storeStoreFence();
                            this.partition1_cache = s1_;
                            // Dropping the list lets its entries be collected; execute can no
                            // longer reach them, because bit 0 is cleared next.
                            this.partition0_cache = null;
                            // Clears bit 0 and sets bit 1; for example, a state of 0b1 becomes
                            // 0b10.
                            state_0 = (state_0 & 0xfffffffe) | 0b10;
                            this.state_0_ = state_0;
                            return partition(frameValue, arg0Value, arg1Value, inliningTarget__1, language__1, callData__, acquireLib__, bufferLib__, INLINED_PARTITION1_GET_BYTES_STORAGE_, INLINED_PARTITION1_NOT_FOUND_, toBytesNode__, INLINED_PARTITION1_CREATE_BYTES_NODE_, INLINED_PARTITION1_RAISE_NODE_);
                        }
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
            }

            /**
             * Gives bit-level access to partition0_state_0_; the inlined helpers below split it
             * into bits 0-1, 2-3, 4-7 with 8-10, and 11, so their ranges never overlap.
             */
            private static final InlineSupport.StateField PARTITION0_PARTITION_NODE_PARTITION0_STATE_0_UPDATER = InlineSupport.StateField.create(Partition0Data.lookup_(), "partition0_state_0_");

            /**
             * One list entry per accepted kind of second argument, holding the child nodes and
             * inline state that partition needs for that kind.
             */
            @GeneratedBy(BytesCommonBuiltins.PartitionNode.class)
            @SuppressWarnings("javadoc")
            @DenyReplace
            private static final class Partition0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Provides private access to this class's fields for the state and reference field
                 * updaters declared outside it.
                 */
                private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                    return java.lang.invoke.MethodHandles.lookup();
                }

                /**
                 * Packed state for the inlined storage getter, profile, bytes creator and raise
                 * node; it is CompilationFinal, so compiled code treats its bits as constants.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int partition0_state_0_;
                /**
                 * Next entry in the list, or null at the tail; it is set only by the constructor.
                 */
                @Node.Child Partition0Data next_;
                @Node.Child IndirectCallData.InteropCallData callData_;
                @Node.Child PythonBufferAcquireLibrary acquireLib_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                @Node.Child BytesNodes.ToBytesNode toBytesNode_;
                /**
                 * Child node slot owned by the inlined storage getter, reached through a reference
                 * field instead of a plain child.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage partition0_getBytesStorage__field1_;
                /**
                 * Child profile slot owned by the inlined bytes creator.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile partition0_createBytesNode__field2_;

                Partition0Data(Partition0Data next_) {
                    this.next_ = next_;
                }

            }

            /**
             * Storage getter inlined into the entry's state bits 0-1 plus the reference field
             * above.
             */
            private static final BytesNodes.GetBytesStorage INLINED_PARTITION0_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, PARTITION0_PARTITION_NODE_PARTITION0_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(Partition0Data.lookup_(), "partition0_getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));

            /**
             * Condition profile using bits 2-3, passed to partition as its not-found profile.
             */
            private static final InlinedConditionProfile INLINED_PARTITION0_NOT_FOUND_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, PARTITION0_PARTITION_NODE_PARTITION0_STATE_0_UPDATER.subUpdater(2, 2)));

            /**
             * Bytes creator uses two ranges, bits 4-7 and 8-10, plus a reference field for its
             * builtin-class profile.
             */
            private static final BytesNodes.CreateBytesNode INLINED_PARTITION0_CREATE_BYTES_NODE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, PARTITION0_PARTITION_NODE_PARTITION0_STATE_0_UPDATER.subUpdater(4, 4), PARTITION0_PARTITION_NODE_PARTITION0_STATE_0_UPDATER.subUpdater(8, 3), InlineSupport.ReferenceField.create(Partition0Data.lookup_(), "partition0_createBytesNode__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));

            /**
             * Raise node needs only bit 11.
             */
            private static final PRaiseNode INLINED_PARTITION0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, PARTITION0_PARTITION_NODE_PARTITION0_STATE_0_UPDATER.subUpdater(11, 1)));

            @GeneratedBy(BytesCommonBuiltins.PartitionNode.class)
            @SuppressWarnings("javadoc")
            @DenyReplace
            private static final class Partition1Data extends Node implements DSLSupport.SpecializationDataNode {

                private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                    return java.lang.invoke.MethodHandles.lookup();
                }

                /**
                 * Same bit layout as partition0_state_0_, read by the inlined helpers of the
                 * generic path.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int partition1_state_0_;
                @Node.Child IndirectCallData.InteropCallData callData_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                @Node.Child BytesNodes.ToBytesNode toBytesNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage partition1_getBytesStorage__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile partition1_createBytesNode__field2_;

                Partition1Data() {
                }

            }

            /**
             * Gives volatile reads and compareAndSet on partition0_cache, which
             * executeAndSpecialize uses to add entries without locking.
             */
            static final InlineSupport.ReferenceField<Partition0Data> PARTITION0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "partition0_cache", Partition0Data.class);

            /**
             * Bit-level access to the generic entry's state, split into the same ranges used for
             * list entries.
             */
            private static final InlineSupport.StateField PARTITION1_PARTITION_NODE_PARTITION1_STATE_0_UPDATER = InlineSupport.StateField.create(Partition1Data.lookup_(), "partition1_state_0_");

            /**
             * Generic-path storage getter, bits 0-1 of partition1_state_0_.
             */
            private static final BytesNodes.GetBytesStorage INLINED_PARTITION1_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, PARTITION1_PARTITION_NODE_PARTITION1_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(Partition1Data.lookup_(), "partition1_getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));

            /**
             * Generic-path not-found profile, bits 2-3.
             */
            private static final InlinedConditionProfile INLINED_PARTITION1_NOT_FOUND_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, PARTITION1_PARTITION_NODE_PARTITION1_STATE_0_UPDATER.subUpdater(2, 2)));

            /**
             * Generic-path bytes creator, bits 4-7 and 8-10 plus its profile field.
             */
            private static final BytesNodes.CreateBytesNode INLINED_PARTITION1_CREATE_BYTES_NODE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, PARTITION1_PARTITION_NODE_PARTITION1_STATE_0_UPDATER.subUpdater(4, 4), PARTITION1_PARTITION_NODE_PARTITION1_STATE_0_UPDATER.subUpdater(8, 3), InlineSupport.ReferenceField.create(Partition1Data.lookup_(), "partition1_createBytesNode__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));

            /**
             * Generic-path raise node, bit 11.
             */
            private static final PRaiseNode INLINED_PARTITION1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, PARTITION1_PARTITION_NODE_PARTITION1_STATE_0_UPDATER.subUpdater(11, 1)));

            /**
             * Bit 0 means the list is active and bit 1 means the generic entry is active; once bit
             * 1 is set, bit 0 stays clear.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Head of the list, updated only through PARTITION0_CACHE_UPDATER and set to null once
             * the generic entry is installed.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Partition0Data partition0_cache;
            /**
             * Written once, after the fence in executeAndSpecialize, and read by execute when bit
             * 1 is set.
             */
            @Node.Child private Partition1Data partition1_cache;

        }

    }

}
