/*
 * Selects and runs one of five behaviours of BytesCommonBuiltins.SepExpectByteNode for a single
 * argument: the no-value PNone goes to none, a string to pstring, an object with a buffer to
 * doBuffer, and anything else to error. execute reads the bit set in state_0_ and tries each
 * active case in that order. When no active case matches, it leaves compiled code and calls
 * executeAndSpecialize, which checks the value directly, builds the cache objects the chosen case
 * needs, sets that case's bit and runs it. Buffer objects first get up to three per-receiver
 * library caches linked in a list; after that, one case using the uncached acquire library
 * replaces the list for good.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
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

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {
    /**
     * Resolved once per class. getUncached() serves the generic buffer case and the fallback
     * guard, and create(value) builds the per-receiver instances kept in the cached list.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(BytesCommonBuiltins.SepExpectByteNode.class)
    public static final class SepExpectByteNodeGen extends BytesCommonBuiltins.SepExpectByteNode {

        /**
         * Packs the state of the two nodes inlined into PstringData into its pstring_state_0_ int:
         * bits 0 to 6 belong to the string cast and bit 7 to the raise node.
         */
        private static final InlineSupport.StateField PSTRING_SEP_EXPECT_BYTE_NODE_PSTRING_STATE_0_UPDATER = InlineSupport.StateField.create(PstringData.lookup_(), "pstring_state_0_");
        /**
         * The inlined cast keeps its reference fields in PstringData, so it only works with the
         * PstringData instance passed alongside it to pstring.
         */
        private static final CastToTruffleStringNode INLINED_PSTRING_TO_STR_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, PSTRING_SEP_EXPECT_BYTE_NODE_PSTRING_STATE_0_UPDATER.subUpdater(0, 7),
                        InlineSupport.ReferenceField.create(PstringData.lookup_(), "pstring_toStr__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                        InlineSupport.ReferenceField.create(PstringData.lookup_(), "pstring_toStr__field2_", Node.class), InlineSupport.ReferenceField.create(PstringData.lookup_(), "pstring_toStr__field3_", Node.class)));
        private static final PRaiseNode INLINED_PSTRING_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, PSTRING_SEP_EXPECT_BYTE_NODE_PSTRING_STATE_0_UPDATER.subUpdater(7, 1)));
        /**
         * Buffer0Data and Buffer1Data each keep one state bit for their own inlined raise node.
         * One static node serves every entry because it works on the data object it is handed in
         * doBuffer.
         */
        private static final InlineSupport.StateField BUFFER0_SEP_EXPECT_BYTE_NODE_BUFFER0_STATE_0_UPDATER = InlineSupport.StateField.create(Buffer0Data.lookup_(), "buffer0_state_0_");
        private static final PRaiseNode INLINED_BUFFER0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, BUFFER0_SEP_EXPECT_BYTE_NODE_BUFFER0_STATE_0_UPDATER.subUpdater(0, 1)));
        private static final InlineSupport.StateField BUFFER1_SEP_EXPECT_BYTE_NODE_BUFFER1_STATE_0_UPDATER = InlineSupport.StateField.create(Buffer1Data.lookup_(), "buffer1_state_0_");
        private static final PRaiseNode INLINED_BUFFER1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, BUFFER1_SEP_EXPECT_BYTE_NODE_BUFFER1_STATE_0_UPDATER.subUpdater(0, 1)));
        /**
         * Used for volatile reads and compare-and-set on buffer0_cache, so threads adding list
         * entries at the same time do not lose one another's entries.
         */
        static final InlineSupport.ReferenceField<Buffer0Data> BUFFER0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "buffer0_cache", Buffer0Data.class);

        /**
         * Bit set of active cases: 0b1 none, 0b10 pstring, 0b100 cached-library doBuffer, 0b1000
         * uncached-library doBuffer, 0b10000 error. Zero means nothing has run yet.
         * CompilationFinal lets compiled code treat the value as a constant, which is why every
         * change is preceded by invalidation.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        @Node.Child private PstringData pstring_cache;
        /**
         * Head of a linked list of at most three entries, each owning an acquire library instance
         * that accepts one kind of receiver. It is set to null once the uncached case takes over.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Buffer0Data buffer0_cache;
        @Node.Child private Buffer1Data buffer1_cache;

        private SepExpectByteNodeGen(Object defaultValue) {
            super(defaultValue);
        }

        /**
         * Returns true only when no other case could claim the value. It returns false for the
         * no-value PNone, for a string while pstring is inactive, and for an object with a buffer
         * while the uncached buffer case is inactive. When a bit is already set, execute has tried
         * that case before it reaches error.
         */
        private boolean fallbackGuard_(int state, Object value) {
            if (value instanceof PNone noValue && PGuards.isNoValue(noValue)) {
                return false;
            }
            if ((state & 0b10) == 0 /* is-inactive pstring(Object) */ && PGuards.isString(value)) {
                return false;
            }
            // Uses the uncached library, so any receiver can be asked without a cache entry.
            if ((state & 0b1000) == 0 /* is-inactive doBuffer(VirtualFrame, Object) */ && PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached().hasBuffer(value)) {
                return false;
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        public Object execute(VirtualFrame frameValue, Object thisValue) {
            // Read once into a local so every test in this call sees the same bits, even if
            // another thread specializes meanwhile.
            int state = state_0_;
            if (state != 0 /* is-active */) {
                if ((state & 0b1) != 0 /* is-active none(PNone) */ && thisValue instanceof PNone thisValue_ && PGuards.isNoValue(thisValue_)) {
                    return none(thisValue_);
                }
                // One combined test skips all four remaining cases at once when only none is
                // active.
                if ((state & 0b11110) != 0 /* is-active pstring(Object) || doBuffer(VirtualFrame, Object) || error(VirtualFrame, Object) */) {
                    if ((state & 0b10) != 0 /* is-active pstring(Object) */) {
                        PstringData s0_ = pstring_cache;
                        // A missing cache or a non-string value falls through to the buffer checks
                        // and, failing those, to specialization.
                        if (s0_ != null) {
                            if (PGuards.isString(thisValue)) {
                                return pstring(thisValue, s0_, INLINED_PSTRING_TO_STR_, s0_.codePointLengthNode_, s0_.codePointAtIndexNode_, INLINED_PSTRING_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state & 0b100) != 0 /* is-active doBuffer(VirtualFrame, Object) */) {
                        Buffer0Data s1_ = buffer0_cache;
                        // Walks the list, using an entry only if its library accepts the receiver
                        // and reports a buffer. Example: with entries for two receiver kinds, a
                        // value of a third kind skips both and reaches the uncached check or
                        // specialization.
                        while (s1_ != null) {
                            if (s1_.bufferAcquireLib_.accepts(thisValue)) {
                                if (s1_.bufferAcquireLib_.hasBuffer(thisValue)) {
                                    return doBuffer(frameValue, thisValue, s1_, s1_.callData_, s1_.bufferAcquireLib_, s1_.bufferLib_, INLINED_BUFFER0_RAISE_NODE_);
                                }
                            }
                            s1_ = s1_.next_;
                        }
                    }
                    if ((state & 0b1000) != 0 /* is-active doBuffer(VirtualFrame, Object) */) {
                        Buffer1Data s2_ = buffer1_cache;
                        if (s2_ != null) {
                            // Marks this node as the encapsulating node while the uncached library
                            // runs, so calls made through that library are attributed here. The
                            // finally block restores the previous node even when doBuffer throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node encapsulatingNode_ = encapsulating_.set(this);
                            try {
                                {
                                    PythonBufferAcquireLibrary bufferAcquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                    if (bufferAcquireLib__.hasBuffer(thisValue)) {
                                        return doBuffer(frameValue, thisValue, s2_, s2_.callData_, bufferAcquireLib__, s2_.bufferLib_, INLINED_BUFFER1_RAISE_NODE_);
                                    }
                                }
                            } finally {
                                encapsulating_.set(encapsulatingNode_);
                            }
                        }
                    }
                    // error is reached only after the earlier active cases failed. The fallback
                    // guard still rejects values that an inactive case could take, so such a value
                    // goes to specialization instead of error.
                    if ((state & 0b10000) != 0 /* is-active error(VirtualFrame, Object) */) {
                        if (fallbackGuard_(state, thisValue)) {
                            return error(frameValue, thisValue, this);
                        }
                    }
                }
            }
            // Some input matched no active case, so compiled code that assumed the current state
            // is discarded before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, thisValue);
        }

        /**
         * Decides the case from the value itself, in the same order as execute: no-value, string,
         * cached buffer list, uncached buffer, error. Each branch stores its cache before setting
         * its bit and writing state_0_, then returns that case's result.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object thisValue) {
            int state = state_0_;
            {
                if (thisValue instanceof PNone noValue && PGuards.isNoValue(noValue)) {
                    state |= 0b1 /* add-active none(PNone) */;
                    state_0_ = state;
                    return none(noValue);
                }
            }
            {
                PstringData node__ = null;
                // A new PstringData replaces any previous one. Its two code point nodes are
                // inserted as its children so they are adopted into the tree.
                if (PGuards.isString(thisValue)) {
                    node__ = insert((new PstringData()));
                    TruffleString.CodePointLengthNode codePointLengthNode__;
                    codePointLengthNode__ = ((TruffleString.CodePointLengthNode) (node__.insert((TruffleString.CodePointLengthNode.create()))));
                    Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    node__.codePointLengthNode_ = codePointLengthNode__;
                    TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__;
                    codePointAtIndexNode__ = ((TruffleString.CodePointAtIndexUTF32Node) (node__.insert((TruffleString.CodePointAtIndexUTF32Node.create()))));
                    Objects.requireNonNull(codePointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    node__.codePointAtIndexNode_ = codePointAtIndexNode__;
                    // Makes the child fields written above visible to other threads before the
                    // cache reference is published.
                    VarHandle.storeStoreFence();
                    pstring_cache = node__;
                    state |= 0b10 /* add-active pstring(Object) */;
                    state_0_ = state;
                    return pstring(thisValue, node__, INLINED_PSTRING_TO_STR_, codePointLengthNode__, codePointAtIndexNode__, INLINED_PSTRING_RAISE_NODE_);
                }
            }
            {
                Node node1__ = null;
                // Once the uncached case is active the list is never rebuilt, so values with
                // buffers go straight to that case.
                if ((state & 0b1000) == 0 /* is-not-active doBuffer(VirtualFrame, Object) */) {
                    // Retry loop. Each pass rereads the list head and repeats only when
                    // compareAndSet lost a race.
                    while (true) {
                        int bufferLibrary_callCacheCount_ = 0;
                        Buffer0Data next_0 = BUFFER0_CACHE_UPDATER.getVolatile(this);
                        Buffer0Data currentHead__ = next_0;
                        while (next_0 != null) {
                            if (next_0.bufferAcquireLib_.accepts(thisValue)) {
                                if (next_0.bufferAcquireLib_.hasBuffer(thisValue)) {
                                    node1__ = next_0;
                                    break;
                                }
                            }
                            bufferLibrary_callCacheCount_++;
                            next_0 = next_0.next_;
                        }
                        // Reached when no entry matched. A new entry is made only if the fresh
                        // library reports a buffer and fewer than three entries were walked.
                        // Example: with three entries present the count is 3, nothing is added,
                        // and the value moves on to the uncached case.
                        if (next_0 == null) {
                            PythonBufferAcquireLibrary bufferAcquireLib__ = insert(PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(thisValue));
                            // at most three cached library instances
                            if (bufferAcquireLib__.hasBuffer(thisValue) && bufferLibrary_callCacheCount_ < 3) {
                                // The new entry points at the head read at the start of this pass
                                // and becomes the new head.
                                next_0 = insert(new Buffer0Data(currentHead__));
                                node1__ = next_0;
                                IndirectCallData.InteropCallData callData__ = next_0.insert((IndirectCallData.InteropCallData.createFor(next_0)));
                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                next_0.callData_ = callData__;
                                Objects.requireNonNull((PythonBufferAcquireLibrary) next_0.insert((bufferAcquireLib__)), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                next_0.bufferAcquireLib_ = bufferAcquireLib__;
                                // Dispatched access library with a limit of one receiver kind per
                                // entry.
                                PythonBufferAccessLibrary bufferLib__ = ((PythonBufferAccessLibrary) (next_0.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1)))));
                                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                next_0.bufferLib_ = bufferLib__;
                                // Fails if another thread changed the head since it was read. In
                                // that case the entry built here is dropped and the pass restarts
                                // with the new list.
                                if (!BUFFER0_CACHE_UPDATER.compareAndSet(this, currentHead__, next_0)) {
                                    continue;
                                }
                                state |= 0b100 /* add-active doBuffer(VirtualFrame, Object) */;
                                state_0_ = state;
                            }
                        }
                        // next_0 is non-null either because an existing entry matched or because a
                        // new one was just installed. Setting the bit again is harmless, and
                        // state_0_ is written only if the value changed.
                        if (next_0 != null) {
                            int previousState = state;
                            state |= 0b100 /* add-active doBuffer(VirtualFrame, Object) */;
                            if (previousState != state) {
                                state_0_ = state;
                            }
                            return doBuffer(frameValue, thisValue, node1__, next_0.callData_, next_0.bufferAcquireLib_, next_0.bufferLib_, INLINED_BUFFER0_RAISE_NODE_);
                        }
                        // Either this value has no buffer or the list is full, so control goes on
                        // to the uncached check.
                        break;
                    }
                }
            }
            {
                Buffer1Data node2__ = null;
                PythonBufferAcquireLibrary bufferAcquireLib_1 = null;
                EncapsulatingNodeReference encapsulating_2 = EncapsulatingNodeReference.getCurrent();
                Node encapsulatingNode__ = encapsulating_2.set(this);
                try {
                    {
                        // The uncached library answers for any receiver, so this case covers every
                        // buffer object the list could not.
                        PythonBufferAcquireLibrary bufferAcquireLib__1 = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                        if (bufferAcquireLib__1.hasBuffer(thisValue)) {
                            node2__ = insert((new Buffer1Data()));
                            bufferAcquireLib_1 = bufferAcquireLib__1;
                            IndirectCallData.InteropCallData callData__ = node2__.insert((IndirectCallData.InteropCallData.createFor(node2__)));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            node2__.callData_ = callData__;
                            PythonBufferAccessLibrary bufferLib__ = ((PythonBufferAccessLibrary) (node2__.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1)))));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            node2__.bufferLib_ = bufferLib__;
                            VarHandle.storeStoreFence();
                            buffer1_cache = node2__;
                            // Dropping the list and clearing bit 0b100 leaves the single uncached
                            // case for all buffer objects from now on, so execute no longer walks
                            // entries.
                            buffer0_cache = null;
                            state = state & 0xfffffffb /* remove-active doBuffer(VirtualFrame, Object) */;
                            state |= 0b1000 /* add-active doBuffer(VirtualFrame, Object) */;
                            state_0_ = state;
                            return doBuffer(frameValue, thisValue, node2__, callData__, bufferAcquireLib_1, bufferLib__, INLINED_BUFFER1_RAISE_NODE_);
                        }
                    }
                } finally {
                    encapsulating_2.set(encapsulatingNode__);
                }
            }
            {
                // Catch-all for any value that is not the no-value PNone, not a string and has no
                // buffer. The node itself is passed to error.
                Node node3__ = null;
                node3__ = this;
                state |= 0b10000 /* add-active error(VirtualFrame, Object) */;
                state_0_ = state;
                return error(frameValue, thisValue, node3__);
            }
        }

        /**
         * The default value is passed unchanged to the superclass constructor.
         */
        @NeverDefault
        public static BytesCommonBuiltins.SepExpectByteNode create(Object defaultValue) {
            return new SepExpectByteNodeGen(defaultValue);
        }

        /**
         * Holds the cached nodes of pstring: the inlined cast's state and reference fields, plus
         * the code point length and index nodes. DenyReplace keeps it from being swapped out of
         * the tree.
         */
        @GeneratedBy(BytesCommonBuiltins.SepExpectByteNode.class)
        @DenyReplace
        private static final class PstringData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 7 are used by the inlined cast and raise node through the updater in the
             * enclosing class; they are never read here directly.
             */
            @SuppressWarnings("unused") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pstring_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node pstring_toStr__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pstring_toStr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pstring_toStr__field3_;

            @Node.Child TruffleString.CodePointLengthNode codePointLengthNode_;
            @Node.Child TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_;

            PstringData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * One list entry for the cached buffer case, owning a call-data node and a library
         * instance bound to one kind of receiver.
         */
        @GeneratedBy(BytesCommonBuiltins.SepExpectByteNode.class)
        @DenyReplace
        private static final class Buffer0Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Next older entry. Entries are only prepended, so the list runs newest first.
             */
            @Node.Child Buffer0Data next_;

            @SuppressWarnings("unused") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int buffer0_state_0_;

            @Node.Child IndirectCallData.InteropCallData callData_;
            @Node.Child PythonBufferAcquireLibrary bufferAcquireLib_;
            @Node.Child PythonBufferAccessLibrary bufferLib_;

            Buffer0Data(Buffer0Data next_) {
                this.next_ = next_;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Cache for the uncached buffer case. It needs no acquire library of its own because the
         * uncached one is fetched on each call.
         */
        @GeneratedBy(BytesCommonBuiltins.SepExpectByteNode.class)
        @DenyReplace
        private static final class Buffer1Data extends Node implements DSLSupport.SpecializationDataNode {

            @SuppressWarnings("unused") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int buffer1_state_0_;

            @Node.Child IndirectCallData.InteropCallData callData_;
            @Node.Child PythonBufferAccessLibrary bufferLib_;

            Buffer1Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }
}
