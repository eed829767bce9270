/*
 * Runs a buffered reader's readinto operation: it takes a PBuffered and a target buffer argument,
 * and either reports an init error or calls bufferedReadintoGeneric with a buffer library and
 * helper nodes. The fast path executeWithoutClinic reads the state_0_ bits to find the active
 * cases and walks their caches. On a miss it drops to the interpreter and calls
 * executeAndSpecialize, which picks a case, records its bit and runs it. Bit 0b1 is the
 * not-initialized case, 0b10 a linked list of cache entries each bound to one buffer library, and
 * 0b100 a single entry using the uncached library, which replaces the list once chosen.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(BufferedReaderMixinBuiltins.class)
public final class BufferedReaderMixinBuiltinsFactory {

    /**
     * Resolved once and shared by all instances: create(arg1Value) yields a library instance bound
     * to that buffer for list entries, and getUncached() serves the single uncached entry.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Holds the node class that carries the specializing readinto logic.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.ReadIntoNode.class)
    static final class ReadIntoNodeFactory implements NodeFactory<BufferedReaderMixinBuiltins.ReadIntoNode> {

        /**
         * All mutable dispatch state is state_0_ plus the two cache fields below, and only
         * executeAndSpecialize changes them.
         */
        @GeneratedBy(BufferedReaderMixinBuiltins.ReadIntoNode.class)
        static final class ReadIntoNodeGen extends BufferedReaderMixinBuiltins.ReadIntoNode {

            /**
             * Gives volatile reads and compare-and-set on the list head, so two threads adding
             * entries at once cannot silently drop one.
             */
            static final InlineSupport.ReferenceField<BufferedReadintoGeneric0Data> BUFFERED_READINTO_GENERIC0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bufferedReadintoGeneric0_cache", BufferedReadintoGeneric0Data.class);
            /**
             * Bit set of active cases: 0b1 not-initialized reader, 0b10 library-bound list, 0b100
             * uncached entry. Compiled code treats it as constant, so every change is preceded by
             * transferToInterpreterAndInvalidate on the fast path.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Head of the list of library-bound entries; each new entry points at the old head, so
             * the newest is checked first.
             */
            @Child @InlineSupport.UnsafeAccessedField private BufferedReadintoGeneric0Data bufferedReadintoGeneric0_cache;
            /**
             * Once set, the list head is cleared and never refilled, because executeAndSpecialize
             * only searches or grows the list while bit 0b100 is clear.
             */
            @Child private BufferedReadintoGeneric1Data bufferedReadintoGeneric1_cache;

            /**
             * Checks cases in a fixed order: not-initialized error, then list entries, then the
             * uncached entry. For example, with two list entries and an OK reader, the first entry
             * whose library accepts arg1Value handles the call. The loop is unrolled in compiled
             * code, which the cap on list length keeps small.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0
                            && arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    // Comes first because both read cases are guarded by isOK(); a reader that is
                    // not OK goes to initError with this node as inlining target.
                    if ((state_0 & 0b1) != 0 && !(arg0Value_.isOK())) {
                        Node inliningTarget__ = this;
                        return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    if ((state_0 & 0b10) != 0) {
                        for (BufferedReadintoGeneric0Data s1_ = bufferedReadintoGeneric0_cache; s1_ != null; s1_ = s1_.next_) {
                            // accepts tells whether the library instance bound when the entry was
                            // made also applies to this buffer; isOK() is rechecked because it is
                            // the guard of the read case.
                            if (s1_.bufferLib_.accepts(arg1Value) && arg0Value_.isOK()) {
                                Node inliningTarget__1 = s1_;
                                return bufferedReadintoGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__1, s1_.callData_, s1_.bufferLib_, INLINED_BUFFERED_READINTO_GENERIC0_LOCK_, INLINED_BUFFERED_READINTO_GENERIC0_FLUSH_AND_REWIND_UNLOCKED_NODE_, INLINED_BUFFERED_READINTO_GENERIC0_RAW_READ_NODE_, INLINED_BUFFERED_READINTO_GENERIC0_FILL_BUFFER_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0) {
                        BufferedReadintoGeneric1Data s2_ = bufferedReadintoGeneric1_cache;
                        if (s2_ != null) {
                            if (arg0Value_.isOK()) {
                                // Uncached library calls run with this node set as the current
                                // encapsulating node; the finally block restores the previous node
                                // even when the read throws.
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(this);
                                try {
                                    Node inliningTarget__1 = s2_;
                                    PythonBufferAccessLibrary bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                    return bufferedReadintoGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__1, s2_.callData_, bufferLib__, INLINED_BUFFERED_READINTO_GENERIC1_LOCK_, INLINED_BUFFERED_READINTO_GENERIC1_FLUSH_AND_REWIND_UNLOCKED_NODE_, INLINED_BUFFERED_READINTO_GENERIC1_RAW_READ_NODE_, INLINED_BUFFERED_READINTO_GENERIC1_FILL_BUFFER_NODE_);
                                } finally {
                                    encapsulating_.set(prev_);
                                }
                            }
                        }
                    }
                }
                // Nothing active matched, so compiled code is invalidated and the slow path may
                // add a case before running it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Applies the same order as the fast path, sets the bit of the chosen case and runs
             * it. The exception at the end is reached when arg0Value is not a PBuffered, or when
             * isOK() is false by the time the uncached entry is built.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        // The bit is stored before returning so the next call takes the error
                        // branch on the fast path instead of coming back here.
                        state_0 |= 0b1;
                        this.state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    // After the uncached case is active the list is skipped entirely and control
                    // falls straight to the uncached block.
                    if ((state_0 & 0b100) == 0) {
                        // Loops only when the compare-and-set below fails; each pass rereads the
                        // head and rescans, because another thread may have added an entry that
                        // already matches.
                        while (true) {
                            int count1_ = 0;
                            BufferedReadintoGeneric0Data s1_ = (BufferedReadintoGeneric0Data) BUFFERED_READINTO_GENERIC0_CACHE_UPDATER.getVolatile(this);
                            BufferedReadintoGeneric0Data s1_original = s1_;
                            for (; s1_ != null; s1_ = s1_.next_) {
                                if (s1_.bufferLib_.accepts(arg1Value) && arg0Value_.isOK()) {
                                    inliningTarget__1 = s1_;
                                    break;
                                }
                                // Counts entries that did not match. Example: three entries, none
                                // accepting arg1Value, leave count1_ at 3, so no entry is added,
                                // s1_ stays null and the uncached path follows.
                                count1_++;
                            }
                            // at most three cached buffer libraries before switching to the uncached one
                            if (s1_ == null && arg0Value_.isOK() && count1_ < 3) {
                                // The new entry links to the head read above and is adopted into
                                // the tree before its children are set, so its own insert calls
                                // have a parent.
                                s1_ = insert(new BufferedReadintoGeneric0Data(s1_original));
                                inliningTarget__1 = s1_;
                                IndirectCallData.InteropCallData callData__ = s1_.insert(IndirectCallData.InteropCallData.createFor(s1_));
                                // A null call data would break the entry, so creation fails here
                                // rather than leaving a half-built cache.
                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.callData_ = callData__;
                                PythonBufferAccessLibrary bufferLib__ = s1_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg1Value));
                                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.bufferLib_ = bufferLib__;
                                // Publishes the entry only if the head is still the one read
                                // above; on failure the new entry is discarded and the loop
                                // retries with the current list.
                                if (!BUFFERED_READINTO_GENERIC0_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                    continue;
                                }
                                state_0 |= 0b10;
                                this.state_0_ = state_0;
                            }
                            // Reached both for an existing match and for a new entry; the bit
                            // write is skipped when the bit is already set, as after the insertion
                            // branch.
                            if (s1_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 0b10;
                                if (state_0_previous != state_0) {
                                    this.state_0_ = state_0;
                                }
                                return bufferedReadintoGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__1, s1_.callData_, s1_.bufferLib_, INLINED_BUFFERED_READINTO_GENERIC0_LOCK_, INLINED_BUFFERED_READINTO_GENERIC0_FLUSH_AND_REWIND_UNLOCKED_NODE_, INLINED_BUFFERED_READINTO_GENERIC0_RAW_READ_NODE_, INLINED_BUFFERED_READINTO_GENERIC0_FILL_BUFFER_NODE_);
                            }
                            // s1_ is null here only when the limit was hit, so the uncached block
                            // below takes over.
                            break;
                        }
                    }
                    PythonBufferAccessLibrary bufferLib__ = null;
                    Node inliningTarget__11 = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        if (arg0Value_.isOK()) {
                            // This entry has no accepts guard and takes the library from
                            // getUncached() on every call, so it works for any buffer argument.
                            BufferedReadintoGeneric1Data s2_ = insert(new BufferedReadintoGeneric1Data());
                            inliningTarget__11 = s2_;
                            IndirectCallData.InteropCallData callData__ = s2_.insert(IndirectCallData.InteropCallData.createFor(s2_));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.callData_ = callData__;
                            bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                            // Makes the entry's initialized child fields visible before the entry
                            // is published through the field, so a thread seeing the field sees a
                            // complete entry.
                            VarHandle.storeStoreFence();
                            this.bufferedReadintoGeneric1_cache = s2_;
                            // Dropping the list and clearing 0b10 makes the uncached entry the
                            // only read case; the fast path then checks only 0b1 and 0b100.
                            this.bufferedReadintoGeneric0_cache = null;
                            state_0 &= ~0b10;
                            state_0 |= 0b100;
                            this.state_0_ = state_0;
                            return bufferedReadintoGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__11, callData__, bufferLib__, INLINED_BUFFERED_READINTO_GENERIC1_LOCK_, INLINED_BUFFERED_READINTO_GENERIC1_FLUSH_AND_REWIND_UNLOCKED_NODE_, INLINED_BUFFERED_READINTO_GENERIC1_RAW_READ_NODE_, INLINED_BUFFERED_READINTO_GENERIC1_FILL_BUFFER_NODE_);
                        }
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
                // Carries both arguments so the error can report which values no case accepted.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * One list entry: next_ links to older entries, callData_ holds interop call data,
             * bufferLib_ is bound to one buffer library, and the remaining fields and state words
             * are storage for the inlined lock, flush-and-rewind, raw-read and fill-buffer
             * helpers, which get this entry as their inlining target.
             */
            @GeneratedBy(BufferedReaderMixinBuiltins.ReadIntoNode.class)
            @DenyReplace
            private static final class BufferedReadintoGeneric0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Marked as a child so the whole chain is adopted by this node, not just the head.
                 */
                @Child BufferedReadintoGeneric0Data next_;
                /**
                 * State words for the inlined helpers, read and written through unsafe field
                 * access; compiled code treats their values as constant.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bufferedReadintoGeneric0_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bufferedReadintoGeneric0_state_1_;
                @Child IndirectCallData.InteropCallData callData_;
                @Child PythonBufferAccessLibrary bufferLib_;
                @Child @InlineSupport.UnsafeAccessedField private GilNode bufferedReadintoGeneric0_lock__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_flushAndRewindUnlockedNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_flushAndRewindUnlockedNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode bufferedReadintoGeneric0_rawReadNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_rawReadNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_rawReadNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_rawReadNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_rawReadNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode bufferedReadintoGeneric0_rawReadNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode bufferedReadintoGeneric0_rawReadNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode bufferedReadintoGeneric0_rawReadNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode bufferedReadintoGeneric0_rawReadNode__field9_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_rawReadNode__field10_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_rawReadNode__field11_;
                @Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode bufferedReadintoGeneric0_fillBufferNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_fillBufferNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_fillBufferNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_fillBufferNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_fillBufferNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode bufferedReadintoGeneric0_fillBufferNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode bufferedReadintoGeneric0_fillBufferNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode bufferedReadintoGeneric0_fillBufferNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode bufferedReadintoGeneric0_fillBufferNode__field9_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_fillBufferNode__field10_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_fillBufferNode__field11_;

                /**
                 * Receives the head at the time of creation, null for the first entry, so the
                 * chain order is set before publication.
                 */
                BufferedReadintoGeneric0Data(BufferedReadintoGeneric0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Returns a lookup with private access to this class, which field handles for its
                 * private fields need.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Entry for the uncached case: it has no next_ because only one exists, and no
             * bufferLib_ because the uncached library is fetched on each call.
             */
            @GeneratedBy(BufferedReaderMixinBuiltins.ReadIntoNode.class)
            @DenyReplace
            private static final class BufferedReadintoGeneric1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bufferedReadintoGeneric1_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bufferedReadintoGeneric1_state_1_;
                @Child IndirectCallData.InteropCallData callData_;
                @Child @InlineSupport.UnsafeAccessedField private GilNode bufferedReadintoGeneric1_lock__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_flushAndRewindUnlockedNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_flushAndRewindUnlockedNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode bufferedReadintoGeneric1_rawReadNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_rawReadNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_rawReadNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_rawReadNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_rawReadNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode bufferedReadintoGeneric1_rawReadNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode bufferedReadintoGeneric1_rawReadNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode bufferedReadintoGeneric1_rawReadNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode bufferedReadintoGeneric1_rawReadNode__field9_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_rawReadNode__field10_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_rawReadNode__field11_;
                @Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode bufferedReadintoGeneric1_fillBufferNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_fillBufferNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_fillBufferNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_fillBufferNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_fillBufferNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode bufferedReadintoGeneric1_fillBufferNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode bufferedReadintoGeneric1_fillBufferNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode bufferedReadintoGeneric1_fillBufferNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode bufferedReadintoGeneric1_fillBufferNode__field9_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_fillBufferNode__field10_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_fillBufferNode__field11_;

                /**
                 * Starts empty; callData_ is set right after the entry is inserted into the tree.
                 */
                BufferedReadintoGeneric1Data() {
                }

                /**
                 * Gives the same private-access lookup as the list entry, for this class's own
                 * private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

}
