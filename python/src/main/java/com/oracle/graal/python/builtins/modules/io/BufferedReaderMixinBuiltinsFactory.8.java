/*
 * Runs the two-argument buffered readinto operation as a self-specializing Truffle node, and every
 * successful path ends in bufferedReadintoGeneric. The fast path executeWithoutClinic reads the
 * bitmask state_0_ and tries up to three cases in order: an error for an object that is not OK, a
 * short list of entries each holding a buffer library cached for one kind of second argument, and
 * then one entry that uses the uncached buffer library. When nothing matches, control drops to the
 * interpreter and executeAndSpecialize picks a case, builds its cache nodes, records the case in
 * state_0_ and makes the call. Each cache entry node owns the per-call data and the private fields
 * used by the inlined lock, flush-and-rewind, raw-read and fill-buffer helpers.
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
     * Resolved once and shared by every node of this class. It is used in two ways:
     * create(arg1Value) makes a library specialized to one argument for a list entry, and
     * getUncached() gives a library that handles any argument.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(BufferedReaderMixinBuiltins.ReadInto1Node.class)
    static final class ReadInto1NodeFactory implements NodeFactory<BufferedReaderMixinBuiltins.ReadInto1Node> {

        @GeneratedBy(BufferedReaderMixinBuiltins.ReadInto1Node.class)
        static final class ReadInto1NodeGen extends BufferedReaderMixinBuiltins.ReadInto1Node {

            /**
             * Bit 0b1 means the not-OK error case has been seen, 0b10 means the cached-library
             * list is active, and 0b100 means the uncached entry is active. Zero means nothing is
             * specialized yet, so the fast path goes straight to specialization. Because the field
             * is compilation-final, it is written only in executeAndSpecialize, which the fast
             * path reaches only after invalidating compiled code.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Gives a volatile read and a compare-and-set on the list head. Two threads that
             * specialize at the same time therefore cannot silently overwrite each other's new
             * entry.
             */
            static final InlineSupport.ReferenceField<BufferedReadintoGeneric0Data> BUFFERED_READINTO_GENERIC0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bufferedReadintoGeneric0_cache", BufferedReadintoGeneric0Data.class);
            /**
             * Head of the cached-library list, newest entry first, because each new entry links to
             * the previous head. The uncached case sets it to null.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private BufferedReadintoGeneric0Data bufferedReadintoGeneric0_cache;
            /**
             * Single entry for the uncached-library case. Once it is set, the list above is
             * dropped and bit 0b10 is cleared.
             */
            @Node.Child private BufferedReadintoGeneric1Data bufferedReadintoGeneric1_cache;

            /**
             * Checks the not-OK case first because both library cases require isOK(). The list
             * walk is unrolled for compilation, which works because the list holds at most three
             * entries. A non-PBuffered first argument never matches here and always goes to
             * specialization.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Reads the field into a local so that every check below uses one snapshot of the
                // state.
                int state_0 = state_0_;
                if (state_0 != 0 && arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    // An object that is not OK is passed with the second argument to initError,
                    // and its result is returned as is.
                    if ((state_0 & 0b1) != 0 && !arg0Value_.isOK()) {
                        Node inliningTarget__ = this;
                        return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    if ((state_0 & 0b10) != 0) {
                        // The first entry whose library accepts the second argument wins. For
                        // example, with two entries where only the older one accepts, the loop
                        // skips the head and calls through the second entry's call data and
                        // library.
                        for (BufferedReadintoGeneric0Data s1_ = bufferedReadintoGeneric0_cache; s1_ != null; s1_ = s1_.next_) {
                            // isOK() is checked again on each call because the object's state can
                            // differ from the one seen when the entry was made.
                            if (s1_.bufferLib_.accepts(arg1Value) && arg0Value_.isOK()) {
                                Node inliningTarget__ = s1_;
                                return bufferedReadintoGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__, s1_.callData_, s1_.bufferLib_, INLINED_BUFFERED_READINTO_GENERIC0_LOCK_, INLINED_BUFFERED_READINTO_GENERIC0_FLUSH_AND_REWIND_UNLOCKED_NODE_, INLINED_BUFFERED_READINTO_GENERIC0_RAW_READ_NODE_, INLINED_BUFFERED_READINTO_GENERIC0_FILL_BUFFER_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0) {
                        BufferedReadintoGeneric1Data s2_ = bufferedReadintoGeneric1_cache;
                        if (s2_ != null && arg0Value_.isOK()) {
                            // Uncached library calls are not adopted into the tree, so this node
                            // is set as the encapsulating node for the call's duration. The
                            // finally block restores the previous node even if the read throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                Node inliningTarget__ = s2_;
                                // The uncached library handles any value, so unlike the list path
                                // no accepts check is needed.
                                PythonBufferAccessLibrary bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                return bufferedReadintoGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__, s2_.callData_, bufferLib__, INLINED_BUFFERED_READINTO_GENERIC1_LOCK_, INLINED_BUFFERED_READINTO_GENERIC1_FLUSH_AND_REWIND_UNLOCKED_NODE_, INLINED_BUFFERED_READINTO_GENERIC1_RAW_READ_NODE_, INLINED_BUFFERED_READINTO_GENERIC1_FILL_BUFFER_NODE_);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // Reached for state 0, for a non-PBuffered first argument, or when no active case
                // accepts the arguments. Compiled code is invalidated before specializing because
                // state_0_ and the caches may change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Runs in the interpreter. It chooses the first applicable case, updates caches and
             * state bits, then performs the call itself, so the caller gets a result without
             * re-entering the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    // Records bit 0b1 before reporting the error, so later calls with such objects
                    // are handled on the fast path.
                    if (!arg0Value_.isOK()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    // Up to three cached buffer libraries; beyond that the uncached library is used.
                    if ((state_0 & 0b100) == 0) {
                        // Retry loop: a failed compare-and-set below restarts the scan from the
                        // current head.
                        while (true) {
                            int count1_ = 0;
                            // The volatile read ensures that entries published by other threads
                            // are seen with their fields filled.
                            BufferedReadintoGeneric0Data s1_ = BUFFERED_READINTO_GENERIC0_CACHE_UPDATER.getVolatile(this);
                            BufferedReadintoGeneric0Data s1_original = s1_;
                            // count1_ counts the entries scanned without a match. With three
                            // entries and none accepting, the scan ends with s1_ null and count1_
                            // = 3, so no entry is added and control falls through to the uncached
                            // case.
                            while (s1_ != null) {
                                if (s1_.bufferLib_.accepts(arg1Value) && arg0Value_.isOK()) {
                                    inliningTarget__1 = s1_;
                                    break;
                                }
                                s1_ = s1_.next_;
                                count1_++;
                            }
                            if (s1_ == null) {
                                if (arg0Value_.isOK() && count1_ < (3)) {
                                    // insert adopts the entry into this node's tree. The entry's
                                    // next_ is the old head, so the list grows at the front.
                                    s1_ = insert(new BufferedReadintoGeneric0Data(s1_original));
                                    inliningTarget__1 = s1_;
                                    // The call data is created with the entry as its owner and
                                    // must not be null.
                                    IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s1_.insert((IndirectCallData.InteropCallData.createFor(s1_)));
                                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s1_.callData_ = callData__;
                                    // The library is specialized to this second argument, so later
                                    // calls take this entry only when accepts() agrees.
                                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s1_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_).create(arg1Value));
                                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s1_.bufferLib_ = bufferLib__;
                                    // Publishes the entry only if the head is still the one
                                    // scanned. Otherwise the new entry is dropped and the scan is
                                    // repeated.
                                    if (!BUFFERED_READINTO_GENERIC0_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b10;
                                    state_0_ = state_0;
                                }
                            }
                            // s1_ is either a matching older entry or the one just added. State is
                            // written only when bit 0b10 was not already set, which avoids
                            // needless writes to a compilation-final field.
                            if (s1_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b10;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                return bufferedReadintoGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__1, s1_.callData_, s1_.bufferLib_, INLINED_BUFFERED_READINTO_GENERIC0_LOCK_, INLINED_BUFFERED_READINTO_GENERIC0_FLUSH_AND_REWIND_UNLOCKED_NODE_, INLINED_BUFFERED_READINTO_GENERIC0_RAW_READ_NODE_, INLINED_BUFFERED_READINTO_GENERIC0_FILL_BUFFER_NODE_);
                            }
                            // Reached when the limit of three is hit or the object is not OK, and
                            // leads to the uncached case.
                            break;
                        }
                    }
                    PythonBufferAccessLibrary bufferLib__ = null;
                    Node inliningTarget__11 = null;
                    {
                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                        Node prev_ = encapsulating_.set(this);
                        try {
                            // If the object is not OK at this point, no case applies and the
                            // exception below is thrown.
                            if (arg0Value_.isOK()) {
                                BufferedReadintoGeneric1Data s2_ = insert(new BufferedReadintoGeneric1Data());
                                inliningTarget__11 = s2_;
                                IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s2_.insert((IndirectCallData.InteropCallData.createFor(s2_)));
                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.callData_ = callData__;
                                bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                // Orders the writes to the entry's fields before the entry is
                                // stored in the cache field, so a thread on the fast path never
                                // sees a half-built entry.
                                VarHandle.storeStoreFence();
                                bufferedReadintoGeneric1_cache = s2_;
                                // The list is dropped because this case replaces it; entries can
                                // no longer be reached from this node.
                                bufferedReadintoGeneric0_cache = null;
                                // The mask 0xfffffffd clears bit 0b10 and the OR sets 0b100. For
                                // example, state 0b011 becomes 0b101, keeping the not-OK case.
                                state_0 = (state_0 & 0xfffffffd) | 0b100;
                                state_0_ = state_0;
                                return bufferedReadintoGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__11, callData__, bufferLib__, INLINED_BUFFERED_READINTO_GENERIC1_LOCK_, INLINED_BUFFERED_READINTO_GENERIC1_FLUSH_AND_REWIND_UNLOCKED_NODE_, INLINED_BUFFERED_READINTO_GENERIC1_RAW_READ_NODE_, INLINED_BUFFERED_READINTO_GENERIC1_FILL_BUFFER_NODE_);
                            }
                        } finally {
                            encapsulating_.set(prev_);
                        }
                    }
                }
                // Thrown for a first argument that is not PBuffered, with both arguments attached
                // to describe the failure.
                throw new UnsupportedSpecializationException(this, null, new Object[] { arg0Value, arg1Value });
            }

            /**
             * One list entry, tied to one cached buffer library. Replacing it is denied, so the
             * field references that the inlined helpers hold into it stay valid.
             */
            @GeneratedBy(BufferedReaderMixinBuiltins.ReadInto1Node.class)
            @DenyReplace
            private static final class BufferedReadintoGeneric0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State words for the inlined helper nodes, kept in this entry so that each
                 * entry's helpers specialize separately.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bufferedReadintoGeneric0_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bufferedReadintoGeneric0_state_1_;
                /**
                 * Older entry, or null at the end of the list.
                 */
                @Node.Child BufferedReadintoGeneric0Data next_;
                @Node.Child IndirectCallData.InteropCallData callData_;
                /**
                 * Decides through accepts() whether this entry serves a given second argument.
                 */
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                /**
                 * From here on, each field is a private slot for one inlined helper: the lock,
                 * flush-and-rewind, raw-read and fill-buffer nodes. They are reached through the
                 * field descriptors and not by name.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private GilNode bufferedReadintoGeneric0_lock__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_flushAndRewindUnlockedNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_flushAndRewindUnlockedNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode bufferedReadintoGeneric0_rawReadNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_rawReadNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_rawReadNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_rawReadNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_rawReadNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode bufferedReadintoGeneric0_rawReadNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode bufferedReadintoGeneric0_rawReadNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode bufferedReadintoGeneric0_rawReadNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode bufferedReadintoGeneric0_rawReadNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_rawReadNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_rawReadNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode bufferedReadintoGeneric0_fillBufferNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_fillBufferNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_fillBufferNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_fillBufferNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_fillBufferNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode bufferedReadintoGeneric0_fillBufferNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode bufferedReadintoGeneric0_fillBufferNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode bufferedReadintoGeneric0_fillBufferNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode bufferedReadintoGeneric0_fillBufferNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_fillBufferNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric0_fillBufferNode__field11_;

                /**
                 * Links the new entry in front of the current head. Call data and library are
                 * filled in after insert, before the entry is published.
                 */
                BufferedReadintoGeneric0Data(BufferedReadintoGeneric0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the field descriptors of the inlined helpers access to this class's
                 * private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
            /**
             * Entry for the uncached case, with the same helper slots as a list entry but no next_
             * or bufferLib_, because the library is fetched uncached on each call.
             */
            @GeneratedBy(BufferedReaderMixinBuiltins.ReadInto1Node.class)
            @DenyReplace
            private static final class BufferedReadintoGeneric1Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State words for this entry's inlined helpers, separate from those of any list
                 * entry.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bufferedReadintoGeneric1_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bufferedReadintoGeneric1_state_1_;
                @Node.Child IndirectCallData.InteropCallData callData_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GilNode bufferedReadintoGeneric1_lock__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_flushAndRewindUnlockedNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_flushAndRewindUnlockedNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode bufferedReadintoGeneric1_rawReadNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_rawReadNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_rawReadNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_rawReadNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_rawReadNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode bufferedReadintoGeneric1_rawReadNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode bufferedReadintoGeneric1_rawReadNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode bufferedReadintoGeneric1_rawReadNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode bufferedReadintoGeneric1_rawReadNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_rawReadNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_rawReadNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode bufferedReadintoGeneric1_fillBufferNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_fillBufferNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_fillBufferNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_fillBufferNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_fillBufferNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode bufferedReadintoGeneric1_fillBufferNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode bufferedReadintoGeneric1_fillBufferNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode bufferedReadintoGeneric1_fillBufferNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode bufferedReadintoGeneric1_fillBufferNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_fillBufferNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node bufferedReadintoGeneric1_fillBufferNode__field11_;

                /**
                 * Fields start empty. callData_ is set after insert, and the helper slots are
                 * filled through their field descriptors.
                 */
                BufferedReadintoGeneric1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
