/*
 * Produces a byte array from an arbitrary value by choosing one of four specialized paths:
 * bytes-like objects through a buffer access library, or any other value through a buffer acquire
 * library plus a dispatched access library. The execute method reads a bit set in state_0_ to pick
 * a path that is already active. When no active path fits, it drops to the interpreter and calls
 * executeAndSpecialize, which grows per-library cache lists, sets state bits and publishes new
 * cache nodes. Each cached list is capped; once it is full, its bit is replaced by an uncached
 * variant that serves every later value.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(BytesNodes.class)
public final class BytesNodesFactory {

    @GeneratedBy(BytesNodes.ToBytesNode.class)
    @SuppressWarnings("unused")
    public static final class ToBytesNodeGen extends BytesNodes.ToBytesNode {

        /**
         * Gives the raise node that is inlined into each Buffer0Data entry access to bits in that
         * entry's buffer0_state_0_ field. The entry itself is passed as the inlining target, so
         * each entry carries its own raise-node state.
         */
        private static final InlineSupport.StateField BUFFER0_TO_BYTES_NODE_BUFFER0_STATE_0_UPDATER = InlineSupport.StateField.create(Buffer0Data.lookup_(), "buffer0_state_0_");
        /**
         * subUpdater(0, 1) gives the inlined raise node bit 0 of the entry's state field, which is
         * one bit wide.
         */
        private static final PRaiseNode INLINED_BUFFER0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, BUFFER0_TO_BYTES_NODE_BUFFER0_STATE_0_UPDATER.subUpdater(0, 1)));
        private static final InlineSupport.StateField BUFFER1_TO_BYTES_NODE_BUFFER1_STATE_0_UPDATER = InlineSupport.StateField.create(Buffer1Data.lookup_(), "buffer1_state_0_");
        private static final PRaiseNode INLINED_BUFFER1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, BUFFER1_TO_BYTES_NODE_BUFFER1_STATE_0_UPDATER.subUpdater(0, 1)));
        /**
         * Lets the cache list heads be read with volatile semantics and swapped with
         * compareAndSet, so that two threads specializing at the same time cannot lose each
         * other's entries.
         */
        static final InlineSupport.ReferenceField<Bytes0Data> BYTES0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytes0_cache", Bytes0Data.class);
        static final InlineSupport.ReferenceField<Buffer0Data> BUFFER0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "buffer0_cache", Buffer0Data.class);

        /**
         * CompilationFinal lets compiled code treat the current bit set as a constant; any change
         * must be followed by invalidation, which the transferToInterpreterAndInvalidate call
         * before specializing supplies.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Head of a linked list of at most two entries, each holding an access library that
         * accepts some bytes-like receivers.
         */
        @Child @InlineSupport.UnsafeAccessedField private BytesNodesFactory.ToBytesNodeGen.Bytes0Data bytes0_cache;
        /**
         * Head of a linked list of at most three buffer entries, each pairing an acquire library
         * with its call data and a dispatched access library.
         */
        @Child @InlineSupport.UnsafeAccessedField private BytesNodesFactory.ToBytesNodeGen.Buffer0Data buffer0_cache;
        /**
         * Single entry used once the buffer list overflows; it is published only after its fields
         * are filled in.
         */
        @Child private BytesNodesFactory.ToBytesNodeGen.Buffer1Data buffer1_cache;

        private ToBytesNodeGen(PythonBuiltinClassType errorType, TruffleString errorMessageFormat) {
            super(errorType, errorMessageFormat);
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        public byte[] execute(VirtualFrame frame_Byte, Object value) {
            // Reads the state once, so that every bit test in this call sees the same snapshot.
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                // Bits 0b11 cover both bytes-like paths, so a value that is not PBytesLike skips
                // straight to the buffer checks.
                if ((state_0 & 0b11) != 0 /* is-state_0 Bytes_(PBytesLike, PythonBufferAccessLibrary) || Bytes1_(PBytesLike) */ && value instanceof PBytesLike) {
                    PBytesLike bytesValue = (PBytesLike) value;
                    if ((state_0 & 0b1) != 0 /* is-state_0 Bytes_(PBytesLike, PythonBufferAccessLibrary) */) {
                        // Scans for an entry whose library accepts this receiver. If none does and
                        // bit 0b10 is clear, control falls through to the buffer checks, or to
                        // specialization.
                        for (BytesNodesFactory.ToBytesNodeGen.Bytes0Data s0_ = bytes0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(bytesValue)) {
                                return doBytes(bytesValue, s0_.bufferLib_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 Bytes1_(PBytesLike) */) {
                        // Taken when the bytes list overflowed. The work runs behind a
                        // TruffleBoundary because the uncached library is looked up on every call.
                        return bytes1Boundary(state_0, bytesValue);
                    }
                }
                if ((state_0 & 0b1100) != 0 /* is-state_0 Buffer_(com.oracle.graal.python.runtime.IndirectCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) || Buffer1_(com.oracle.graal.python.runtime.IndirectCallData) */) {
                    if ((state_0 & 0b100) != 0 /* is-state_0 Buffer_(com.oracle.graal.python.runtime.IndirectCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */) {
                        for (BytesNodesFactory.ToBytesNodeGen.Buffer0Data s2_ = buffer0_cache; s2_ != null; s2_ = s2_.next_) {
                            if (s2_.bufferAcquireLib_.accepts(value)) {
                                // The cache entry doubles as the inlining target for doBuffer,
                                // which ties the inlined raise node to that entry's state field.
                                Node inliningTarget__ = (Node) s2_;
                                return doBuffer(frame_Byte, value, inliningTarget__, s2_.callData_, s2_.bufferAcquireLib_, s2_.bufferLib_, INLINED_BUFFER0_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-state_0 Buffer1_(com.oracle.graal.python.runtime.IndirectCallData) */) {
                        BytesNodesFactory.ToBytesNodeGen.Buffer1Data s3_ = buffer1_cache;
                        if (s3_ != null) {
                            // Sets this node as the encapsulating node while the uncached acquire
                            // library is in use, and restores the previous one in finally even if
                            // doBuffer throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                Node inliningTarget__ = (Node) s3_;
                                PythonBufferAcquireLibrary bufferAcquireLib__ = (PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                return doBuffer(frame_Byte, value, inliningTarget__, s3_.callData_, bufferAcquireLib__, s3_.bufferLib_, INLINED_BUFFER1_RAISE_NODE_);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
            }
            // Reached when no active path fits. Compiled code is discarded, because specializing
            // will change state_0_ or the caches.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame_Byte, value);
        }

        /**
         * The state_0 parameter is passed but not read; the uncached access library is fetched for
         * the specific bytesValue each time.
         */
        @CompilerDirectives.TruffleBoundary
        private byte[] bytes1Boundary(int state_0, PBytesLike bytesValue) {
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            Node prev_ = encapsulating_.set(this);
            try {
                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(bytesValue);
                return doBytes(bytesValue, bufferLib__);
            } finally {
                encapsulating_.set(prev_);
            }
        }

        /**
         * Runs in the interpreter and re-reads state_0_. Bytes-like values always return from the
         * first branch, so only other values reach the buffer logic below.
         */
        private byte[] executeAndSpecialize(VirtualFrame frame_Byte, Object value) {
            int state_0 = state_0_;
            if (value instanceof PBytesLike) {
                PBytesLike bytesValue = (PBytesLike) value;
                // Once the uncached bytes path is active, no new cache entries are made, and every
                // bytes-like value takes the uncached route.
                if ((state_0 & 0b10) == 0 /* is-not state_0 Bytes1_(PBytesLike) */) {
                    while (true) {
                        int count0_ = 0;
                        // Keeps the original head so that compareAndSet can detect a concurrent
                        // change to the list.
                        BytesNodesFactory.ToBytesNodeGen.Bytes0Data s0_ = (BytesNodesFactory.ToBytesNodeGen.Bytes0Data) BYTES0_CACHE_UPDATER.getVolatile(this);
                        BytesNodesFactory.ToBytesNodeGen.Bytes0Data s0_original = s0_;
                        // count0_ counts entries that were rejected. With two entries that both
                        // refuse the value, count0_ ends at 2, the limit is reached and no third
                        // entry is added.
                        while (s0_ != null && !s0_.bufferLib_.accepts(bytesValue)) {
                            s0_ = s0_.next_;
                            count0_++;
                        }
                        if (s0_ == null && count0_ < 2) {
                            // Prepends a new entry that links to the old head, so a published list
                            // is never changed in place.
                            s0_ = (BytesNodesFactory.ToBytesNodeGen.Bytes0Data) insert((new BytesNodesFactory.ToBytesNodeGen.Bytes0Data(s0_original)));
                            PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.create((bytesValue))));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.bufferLib_ = bufferLib__;
                            // If another thread replaced the head meanwhile, the new entry is
                            // dropped and the scan restarts from the fresh head.
                            if (!BYTES0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 |= 0b1 /* add-state_0 Bytes_(PBytesLike, PythonBufferAccessLibrary) */;
                            state_0_ = state_0;
                        }
                        // Covers both a newly added entry and one that a concurrent thread already
                        // inserted. The state field is written only when bit 0b1 was missing.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 0b1 /* add-state_0 Bytes_(PBytesLike, PythonBufferAccessLibrary) */;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return doBytes(bytesValue, s0_.bufferLib_);
                        }
                        break;
                    }
                }
                PythonBufferAccessLibrary bufferLib__ = null;
                {
                    // Limit reached. For example, state 0b0101 becomes 0b0110: the cached bytes
                    // list is discarded and bit 0b10 routes later bytes-like values through the
                    // boundary method.
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(bytesValue);
                        // Clearing the list lets its library nodes be collected, since the
                        // uncached path replaces them.
                        bytes0_cache = null;
                        state_0 = (state_0 & ~(0b1 /* remove-state_0 Bytes_(PBytesLike, PythonBufferAccessLibrary) */)) | 0b10 /* add-state_0 Bytes1_(PBytesLike) */;
                        state_0_ = state_0;
                        return doBytes(bytesValue, bufferLib__);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
            }
            Node inliningTarget__ = null;
            // When bit 0b1000 is set, the acquire-library list is no longer grown, and
            // specialization goes straight to a fresh uncached entry.
            if ((state_0 & 0b1000) == 0 /* is-not state_0 Buffer1_(com.oracle.graal.python.runtime.IndirectCallData) */) {
                while (true) {
                    int count2_ = 0;
                    BytesNodesFactory.ToBytesNodeGen.Buffer0Data s2_ = (BytesNodesFactory.ToBytesNodeGen.Buffer0Data) BUFFER0_CACHE_UPDATER.getVolatile(this);
                    BytesNodesFactory.ToBytesNodeGen.Buffer0Data s2_original = s2_;
                    // Stops at the first entry whose acquire library accepts the value;
                    // inliningTarget__ is set then, so it is never null where it is used below.
                    while (s2_ != null) {
                        if ((s2_.bufferAcquireLib_.accepts(value))) {
                            inliningTarget__ = (Node) s2_;
                            break;
                        }
                        s2_ = s2_.next_;
                        count2_++;
                    }
                    if (s2_ == null) {
                        // Allows up to three buffer entries. A fourth kind of value finds count2_
                        // equal to 3 and falls through to the uncached variant.
                        if (count2_ < 3) {
                            s2_ = (BytesNodesFactory.ToBytesNodeGen.Buffer0Data) insert((new BytesNodesFactory.ToBytesNodeGen.Buffer0Data(s2_original)));
                            inliningTarget__ = ((Node) (s2_));
                            com.oracle.graal.python.runtime.IndirectCallData.InteropCallData callData__ = (com.oracle.graal.python.runtime.IndirectCallData.InteropCallData) s2_.insert((com.oracle.graal.python.runtime.IndirectCallData.InteropCallData.createFor(s2_)));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.callData_ = callData__;
                            PythonBufferAcquireLibrary bufferAcquireLib__ = (PythonBufferAcquireLibrary) s2_.insert((PYTHON_BUFFER_ACQUIRE_LIBRARY_.create((value))));
                            Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.bufferAcquireLib_ = bufferAcquireLib__;
                            // The access library is dispatched with limit 1 rather than bound to a
                            // receiver, because the buffer it will read is only known after
                            // acquisition.
                            PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s2_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1)));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.bufferLib_ = bufferLib__;
                            // Same retry rule as the bytes list: a lost race discards the new
                            // entry and rescans.
                            if (!BUFFER0_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                continue;
                            }
                            state_0 |= 0b100 /* add-state_0 Buffer_(com.oracle.graal.python.runtime.IndirectCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */;
                            state_0_ = state_0;
                        }
                    }
                    // s2_ is null only when the list is full. In that case the loop breaks and
                    // control goes to the uncached buffer setup.
                    if (s2_ != null) {
                        int state_0_previous = state_0;
                        state_0 |= 0b100 /* add-state_0 Buffer_(com.oracle.graal.python.runtime.IndirectCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return doBuffer(frame_Byte, value, inliningTarget__, s2_.callData_, s2_.bufferAcquireLib_, s2_.bufferLib_, INLINED_BUFFER0_RAISE_NODE_);
                    }
                    break;
                }
            }
            PythonBufferAcquireLibrary bufferAcquireLib__ = null;
            Node inliningTarget__1 = null;
            {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    // Builds a new Buffer1Data on every such specialization and replaces any
                    // previous one; its fields are filled in before it is stored.
                    BytesNodesFactory.ToBytesNodeGen.Buffer1Data s3_ = (BytesNodesFactory.ToBytesNodeGen.Buffer1Data) insert((new BytesNodesFactory.ToBytesNodeGen.Buffer1Data()));
                    inliningTarget__1 = ((Node) (s3_));
                    com.oracle.graal.python.runtime.IndirectCallData.InteropCallData callData__ = (com.oracle.graal.python.runtime.IndirectCallData.InteropCallData) s3_.insert((com.oracle.graal.python.runtime.IndirectCallData.InteropCallData.createFor(s3_)));
                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.callData_ = callData__;
                    // The acquire library is uncached here, which is why execute sets the
                    // encapsulating node around this path.
                    bufferAcquireLib__ = (PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s3_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1)));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.bufferLib_ = bufferLib__;
                    // The store-store fence makes sure another thread that sees buffer1_cache also
                    // sees the fields written into it just above.
                    VarHandle.storeStoreFence();
                    buffer1_cache = s3_;
                    // For example, state 0b0110 becomes 0b1010: the cached buffer list is dropped
                    // and only the uncached-acquire path stays active for non-bytes values.
                    buffer0_cache = null;
                    state_0 = (state_0 & ~(0b100 /* remove-state_0 Buffer_(com.oracle.graal.python.runtime.IndirectCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */)) | 0b1000 /* add-state_0 Buffer1_(com.oracle.graal.python.runtime.IndirectCallData) */;
                    state_0_ = state_0;
                    return doBuffer(frame_Byte, value, inliningTarget__1, callData__, bufferAcquireLib__, bufferLib__, INLINED_BUFFER1_RAISE_NODE_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }
        }

        @NeverDefault
        public static BytesNodes.ToBytesNode create(PythonBuiltinClassType errorType, TruffleString errorMessageFormat) {
            return new BytesNodesFactory.ToBytesNodeGen(errorType, errorMessageFormat);
        }

        @GeneratedBy(BytesNodes.ToBytesNode.class)
        @DenyReplace
        @SuppressWarnings("unused")
        private static final class Bytes0Data extends Node implements DSLSupport.SpecializationDataNode {

            @Child Bytes0Data next_;
            @Child PythonBufferAccessLibrary bufferLib_;

            Bytes0Data(BytesNodesFactory.ToBytesNodeGen.Bytes0Data next_) {
                this.next_ = next_;
            }

        }

        @GeneratedBy(BytesNodes.ToBytesNode.class)
        @DenyReplace
        @SuppressWarnings("unused")
        private static final class Buffer0Data extends Node implements DSLSupport.SpecializationDataNode {

            @Child Buffer0Data next_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int buffer0_state_0_;
            @Child com.oracle.graal.python.runtime.IndirectCallData.InteropCallData callData_;
            @Child PythonBufferAcquireLibrary bufferAcquireLib_;
            @Child PythonBufferAccessLibrary bufferLib_;

            Buffer0Data(BytesNodesFactory.ToBytesNodeGen.Buffer0Data next_) {
                this.next_ = next_;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        @GeneratedBy(BytesNodes.ToBytesNode.class)
        @DenyReplace
        @SuppressWarnings("unused")
        private static final class Buffer1Data extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int buffer1_state_0_;
            @Child com.oracle.graal.python.runtime.IndirectCallData.InteropCallData callData_;
            @Child PythonBufferAccessLibrary bufferLib_;

            Buffer1Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
    }

    /**
     * Shared library factories. Entries create cached instances from them, and the uncached paths
     * call getUncached on them.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
}
