/*
 * Picks a handler for an object plus its encoding and errors arguments: PBytes, TruffleString and
 * PString values each have their own handler, and any other object goes to the buffer handler. The
 * inlined variant keeps one 10-bit state word in its host node: the low five bits record which
 * handlers have been seen, and the remaining bits belong to the bytes handler's inlined profile
 * and decoder. The fast path in execute only tests those bits and the cached buffer entries. Any
 * miss falls into executeAndSpecialize, which sets a bit and may add a buffer cache entry before
 * calling the handler. The uncached variant repeats the same order of type checks on every call
 * and keeps no state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyUnicodeFromEncodedObject.class)
public final class PyUnicodeFromEncodedObjectNodeGen {

    /**
     * State field inside each cached-buffer entry, so the shared inlined profile and decoder below
     * keep their bits per entry rather than on the host node.
     */
    private static final InlineSupport.StateField BUFFER0_PY_UNICODE_FROM_ENCODED_OBJECT_BUFFER0_STATE_0_UPDATER = InlineSupport.StateField.create(Buffer0Data.lookup_(), "buffer0_state_0_");
    /**
     * Uses bits 0-1 of the entry's state; doBuffer receives the entry itself as its inlining
     * target, so one static instance serves every Buffer0Data entry.
     */
    private static final InlinedConditionProfile INLINED_BUFFER0_EMPTY_STRING_PROFILE_ = InlinedConditionProfile.inline(
                    InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                    BUFFER0_PY_UNICODE_FROM_ENCODED_OBJECT_BUFFER0_STATE_0_UPDATER.subUpdater(0, 2)));
    /**
     * Takes bits 2-4 of the entry state and the entry's two decode child fields, matching the
     * three state bits and two references this decoder's inline form is given.
     */
    private static final PyUnicodeDecode INLINED_BUFFER0_DECODE_ = PyUnicodeDecodeNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeDecode.class,
                    BUFFER0_PY_UNICODE_FROM_ENCODED_OBJECT_BUFFER0_STATE_0_UPDATER.subUpdater(2, 3),
                    InlineSupport.ReferenceField.create(Buffer0Data.lookup_(), "buffer0_decode__field1_", CodecsModuleBuiltins.DecodeNode.class),
                    InlineSupport.ReferenceField.create(Buffer0Data.lookup_(), "buffer0_decode__field2_", Node.class)));
    /**
     * Same arrangement as the Buffer0 fields above, but stored in the single Buffer1Data entry
     * used once buffer handling stops caching per receiver.
     */
    private static final InlineSupport.StateField BUFFER1_PY_UNICODE_FROM_ENCODED_OBJECT_BUFFER1_STATE_0_UPDATER = InlineSupport.StateField.create(Buffer1Data.lookup_(), "buffer1_state_0_");
    private static final InlinedConditionProfile INLINED_BUFFER1_EMPTY_STRING_PROFILE_ = InlinedConditionProfile.inline(
                    InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                    BUFFER1_PY_UNICODE_FROM_ENCODED_OBJECT_BUFFER1_STATE_0_UPDATER.subUpdater(0, 2)));
    private static final PyUnicodeDecode INLINED_BUFFER1_DECODE_ = PyUnicodeDecodeNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeDecode.class,
                    BUFFER1_PY_UNICODE_FROM_ENCODED_OBJECT_BUFFER1_STATE_0_UPDATER.subUpdater(2, 3),
                    InlineSupport.ReferenceField.create(Buffer1Data.lookup_(), "buffer1_decode__field1_", CodecsModuleBuiltins.DecodeNode.class),
                    InlineSupport.ReferenceField.create(Buffer1Data.lookup_(), "buffer1_decode__field2_", Node.class)));
    /**
     * Shared stateless instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Node whose fields are views onto another node's storage; it owns no state itself, so it is
     * unadoptable and must not be replaced.
     */
    @GeneratedBy(PyUnicodeFromEncodedObject.class)
    @DenyReplace
    private static final class Inlined extends PyUnicodeFromEncodedObject implements UnadoptableNode {

        /**
         * Ten bits in total: 0-4 specialization flags, 5-6 the bytes empty-string profile, 7-9 the
         * bytes decoder.
         */
        private final InlineSupport.StateField state_0_;
        /**
         * Child slots owned by the host node that back the bytes decoder's inlined fields.
         */
        private final InlineSupport.ReferenceField<CodecsModuleBuiltins.DecodeNode> bytes_decode__field1_;
        private final InlineSupport.ReferenceField<Node> bytes_decode__field2_;
        /**
         * Head of the linked list of per-receiver buffer entries; cleared once the uncached buffer
         * entry takes over.
         */
        private final InlineSupport.ReferenceField<Buffer0Data> buffer0_cache;
        /**
         * Single buffer entry used after the cached list reached its limit.
         */
        private final InlineSupport.ReferenceField<Buffer1Data> buffer1_cache;
        private final InlinedConditionProfile bytes_emptyStringProfile_;
        private final PyUnicodeDecode bytes_decode_;

        /**
         * Reference indices 1-4 must match the order of RequiredField annotations on inline, or
         * fields would bind to the wrong slots.
         */
        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            assert inlineTarget.getTargetClass().isAssignableFrom(PyUnicodeFromEncodedObject.class);
            this.state_0_ = inlineTarget.getState(0, 10);
            this.bytes_decode__field1_ = inlineTarget.getReference(1, CodecsModuleBuiltins.DecodeNode.class);
            this.bytes_decode__field2_ = inlineTarget.getReference(2, Node.class);
            this.buffer0_cache = inlineTarget.getReference(3, Buffer0Data.class);
            this.buffer1_cache = inlineTarget.getReference(4, Buffer1Data.class);
            // Bits 5-6 of the host state, just above the five specialization flags.
            this.bytes_emptyStringProfile_ = InlinedConditionProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                            state_0_.subUpdater(5, 2)));
            // Bits 7-9, which is why the host state needs ten bits.
            this.bytes_decode_ = PyUnicodeDecodeNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeDecode.class,
                            state_0_.subUpdater(7, 3),
                            bytes_decode__field1_,
                            bytes_decode__field2_));
        }

        // State bits: 1 bytes, 2 string, 4 PString, 8 cached buffer, 16 uncached buffer.
        @ExplodeLoop
        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object object, Object encoding, Object errors) {
            // Read once so every branch tests the same snapshot of the flags.
            int state_0_ = this.state_0_.get(inliningTarget);
            // A fresh node has no flags set and goes straight to specialization.
            if ((state_0_ & 0b11111) != 0) {
                // Each type test is gated by its own flag, so a type seen for the first time still
                // falls through to specialization even if a later branch would accept it.
                if ((state_0_ & 0b1) != 0 && object instanceof PBytes) {
                    PBytes bytesValue = (PBytes) object;
                    // Checks under assertions that the inlining target really owns the state and
                    // reference fields used below.
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.state_0_, new InlineSupport.InlinableField[]{this.bytes_decode__field1_, this.bytes_decode__field2_});
                    return doBytes((VirtualFrame) frameValue, inliningTarget, bytesValue, encoding, errors, this.bytes_emptyStringProfile_, this.bytes_decode_);
                }
                if ((state_0_ & 0b10) != 0 && object instanceof TruffleString) {
                    TruffleString stringValue = (TruffleString) object;
                    Node inliningTarget__ = inliningTarget;
                    return doString((VirtualFrame) frameValue, stringValue, encoding, errors, inliningTarget__);
                }
                if ((state_0_ & 0b100) != 0 && object instanceof PString) {
                    PString pstringValue = (PString) object;
                    Node inliningTarget__1 = inliningTarget;
                    return doPString((VirtualFrame) frameValue, pstringValue, encoding, errors, inliningTarget__1);
                }
                // Buffer branches are tried only after the three concrete types, so bytes and
                // strings never reach doBuffer here.
                if ((state_0_ & 0b11000) != 0) {
                    if ((state_0_ & 0b1000) != 0) {
                        // Walks the cached entries; each entry's acquire library accepts only the
                        // receivers it was created for.
                        Buffer0Data s0_ = (Buffer0Data) this.buffer0_cache.get(inliningTarget);
                        while (s0_ != null) {
                            // The bytes and string exclusions matter when their own flags are not
                            // yet set; such objects then miss here and reach specialization
                            // instead of being handled as buffers.
                            if (s0_.bufferAcquireLib_.accepts(object) && !PGuards.isPBytes(object) && !PGuards.isString(object)) {
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                return doBuffer((VirtualFrame) frameValue, s0_, object, encoding, errors, language__, s0_.indirectCallNode_, INLINED_BUFFER0_EMPTY_STRING_PROFILE_, s0_.bufferAcquireLib_, INLINED_BUFFER0_DECODE_, s0_.bufferLib_);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((state_0_ & 0b10000) != 0) {
                        Buffer1Data s1_ = (Buffer1Data) this.buffer1_cache.get(inliningTarget);
                        // No accepts check: the uncached entry handles any object that is neither
                        // bytes nor a string.
                        if (s1_ != null && !PGuards.isPBytes(object) && !PGuards.isString(object)) {
                            {
                                // Marks the inlining target as the current node while uncached
                                // libraries run, restoring the previous node afterwards even on
                                // exceptions.
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(inliningTarget);
                                try {
                                    PythonLanguage language__ = PythonLanguage.get(s1_);
                                    // Looked up per call because the uncached acquire library
                                    // dispatches on each receiver.
                                    PythonBufferAcquireLibrary bufferAcquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                    return doBuffer((VirtualFrame) frameValue, s1_, object, encoding, errors, language__, s1_.indirectCallNode_, INLINED_BUFFER1_EMPTY_STRING_PROFILE_, bufferAcquireLib__, INLINED_BUFFER1_DECODE_, s1_.bufferLib_);
                                } finally {
                                    encapsulating_.set(prev_);
                                }
                            }
                        }
                    }
                }
            }
            // Reaching here means compiled code assumed a state that no longer fits, so it is
            // invalidated before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, object, encoding, errors);
        }

        /**
         * Runs the same type tests in the same order as execute, sets the matching flag first and
         * then calls the handler, so the next call with that type takes the fast path.
         */
        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object object, Object encoding, Object errors) {
            int state_0_ = this.state_0_.get(inliningTarget);
            if (object instanceof PBytes) {
                PBytes bytesValue = (PBytes) object;
                state_0_ = state_0_ | 0b1;
                this.state_0_.set(inliningTarget, state_0_);
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.state_0_, new InlineSupport.InlinableField[]{this.bytes_decode__field1_, this.bytes_decode__field2_});
                return doBytes((VirtualFrame) frameValue, inliningTarget, bytesValue, encoding, errors, this.bytes_emptyStringProfile_, this.bytes_decode_);
            }
            Node inliningTarget__ = null;
            if (object instanceof TruffleString) {
                TruffleString stringValue = (TruffleString) object;
                inliningTarget__ = inliningTarget;
                state_0_ = state_0_ | 0b10;
                this.state_0_.set(inliningTarget, state_0_);
                return doString((VirtualFrame) frameValue, stringValue, encoding, errors, inliningTarget__);
            }
            Node inliningTarget__1 = null;
            if (object instanceof PString) {
                PString pstringValue = (PString) object;
                inliningTarget__1 = inliningTarget;
                state_0_ = state_0_ | 0b100;
                this.state_0_.set(inliningTarget, state_0_);
                return doPString((VirtualFrame) frameValue, pstringValue, encoding, errors, inliningTarget__1);
            }
            {
                PythonLanguage language__ = null;
                // Once the uncached buffer flag is set, the cached list is never rebuilt and any
                // buffer object goes to the shared entry.
                if ((state_0_ & 0b10000) == 0) {
                    // Loops only to retry after a lost race when publishing a new entry.
                    while (true) {
                        int s0_count_ = 0;
                        // Volatile read so entries published by other threads are seen.
                        Buffer0Data s0_ = (Buffer0Data) this.buffer0_cache.getVolatile(inliningTarget);
                        // Remembered head, used both as next of a new entry and as the expected
                        // value of the compare-and-set.
                        Buffer0Data s0_original_ = s0_;
                        while (s0_ != null) {
                            if (s0_.bufferAcquireLib_.accepts(object) && !PGuards.isPBytes(object) && !PGuards.isString(object)) {
                                language__ = PythonLanguage.get(s0_);
                                break;
                            }
                            s0_count_++;
                            s0_ = s0_.next_;
                        }
                        // A new entry is added only when no existing one accepted the object and
                        // fewer than three exist; a fourth distinct receiver falls through to the
                        // uncached entry.
                        if (s0_ == null && !PGuards.isPBytes(object) && !PGuards.isString(object) && s0_count_ < (3)) {
                            // New entries are prepended: the old head becomes their next, and
                            // insert adopts the entry under the host node.
                            s0_ = (Buffer0Data) inliningTarget.insert((new Buffer0Data(s0_original_)));
                            language__ = PythonLanguage.get(s0_);
                            IndirectCallData.InteropCallData indirectCallNode__ = s0_.insert((IndirectCallData.InteropCallData.createFor(s0_)));
                            Objects.requireNonNull(indirectCallNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.indirectCallNode_ = indirectCallNode__;
                            // Acquire library specialized for this object's kind; its accepts
                            // check is what the fast path later uses to pick this entry.
                            PythonBufferAcquireLibrary bufferAcquireLib__ = s0_.insert((PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(object)));
                            Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.bufferAcquireLib_ = bufferAcquireLib__;
                            // Access library dispatching over up to three receiver types on its
                            // own.
                            PythonBufferAccessLibrary bufferLib__ = s0_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.bufferLib_ = bufferLib__;
                            // Another thread changed the cache list; retry the lookup.
                            if (!this.buffer0_cache.compareAndSet(inliningTarget, s0_original_, s0_)) {
                                continue;
                            }
                            // Flag set only after the entry is published, so the fast path never
                            // sees the flag without a list to walk.
                            state_0_ = state_0_ | 0b1000;
                            this.state_0_.set(inliningTarget, state_0_);
                        }
                        // Covers both a match found in the list and a new entry; the flag is
                        // written only when it actually changes.
                        if (s0_ != null) {
                            {
                                int state_0__ = state_0_;
                                state_0_ = state_0_ | 0b1000;
                                if (state_0__ != state_0_) {
                                    this.state_0_.set(inliningTarget, state_0_);
                                }
                            }
                            return doBuffer((VirtualFrame) frameValue, s0_, object, encoding, errors, language__, s0_.indirectCallNode_, INLINED_BUFFER0_EMPTY_STRING_PROFILE_, s0_.bufferAcquireLib_, INLINED_BUFFER0_DECODE_, s0_.bufferLib_);
                        }
                        // No entry matched and no new one was added, so control goes to the
                        // uncached entry below.
                        break;
                    }
                }
                PythonBufferAcquireLibrary bufferAcquireLib__ = null;
                PythonLanguage language__1 = null;
                {
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(inliningTarget);
                    try {
                        // Same exclusions as the cached path; if they fail nothing specializes and
                        // the exception below is thrown.
                        if (!PGuards.isPBytes(object) && !PGuards.isString(object)) {
                            Buffer1Data s1_ = (Buffer1Data) inliningTarget.insert((new Buffer1Data()));
                            language__1 = PythonLanguage.get(s1_);
                            IndirectCallData.InteropCallData indirectCallNode__ = s1_.insert((IndirectCallData.InteropCallData.createFor(s1_)));
                            Objects.requireNonNull(indirectCallNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.indirectCallNode_ = indirectCallNode__;
                            // Not stored in the entry; the fast path fetches it again on every
                            // call.
                            bufferAcquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                            PythonBufferAccessLibrary bufferLib__ = s1_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.bufferLib_ = bufferLib__;
                            // Makes the entry's child fields visible to other threads before the
                            // entry reference is published.
                            VarHandle.storeStoreFence();
                            this.buffer1_cache.set(inliningTarget, s1_);
                            // Drops the cached list since the uncached entry now handles every
                            // buffer object.
                            this.buffer0_cache.set(inliningTarget, null);
                            // Clears bit 8 and sets bit 16; for example 0b01001 (bytes and cached
                            // buffer) becomes 0b10001.
                            state_0_ = (state_0_ & 0xfffffff7) | 0b10000;
                            this.state_0_.set(inliningTarget, state_0_);
                            return doBuffer((VirtualFrame) frameValue, s1_, object, encoding, errors, language__1, s1_.indirectCallNode_, INLINED_BUFFER1_EMPTY_STRING_PROFILE_, bufferAcquireLib__, INLINED_BUFFER1_DECODE_, s1_.bufferLib_);
                        }
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
            }
            // Reached only when no branch above accepted the object.
            throw newUnsupportedSpecializationException4(this, inliningTarget, object, encoding, errors);
        }

    }
    /**
     * One cached buffer entry per receiver kind its acquire library accepts, chained through next_
     * and capped at three by executeAndSpecialize.
     */
    @GeneratedBy(PyUnicodeFromEncodedObject.class)
    @DenyReplace
    private static final class Buffer0Data extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Holds the bits for the static inlined profile (0-1) and decoder (2-4) when this entry is
         * their inlining target.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int buffer0_state_0_;
        @Node.Child IndirectCallData.InteropCallData indirectCallNode_;
        @Node.Child PythonBufferAcquireLibrary bufferAcquireLib_;
        /**
         * Backing slots for the static inlined decoder, reached by field name through lookup_.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private CodecsModuleBuiltins.DecodeNode buffer0_decode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node buffer0_decode__field2_;
        @Node.Child PythonBufferAccessLibrary bufferLib_;
        /**
         * Older entry, or null at the end of the list.
         */
        @Node.Child Buffer0Data next_;

        Buffer0Data(Buffer0Data next_) {
            this.next_ = next_;
        }

        /**
         * Gives InlineSupport access to this class's private fields by name when the static field
         * views are built.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Single entry used after the cached list overflows; it has no acquire library because that
     * library is fetched uncached on each call.
     */
    @GeneratedBy(PyUnicodeFromEncodedObject.class)
    @DenyReplace
    private static final class Buffer1Data extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits for the static inlined profile (0-1) and decoder (2-4) of the uncached buffer path.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int buffer1_state_0_;
        @Node.Child IndirectCallData.InteropCallData indirectCallNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CodecsModuleBuiltins.DecodeNode buffer1_decode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node buffer1_decode__field2_;
        @Node.Child PythonBufferAccessLibrary bufferLib_;

        Buffer1Data() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Stateless variant that applies the same type tests on every call and uses uncached profiles,
     * decoders and libraries.
     */
    @GeneratedBy(PyUnicodeFromEncodedObject.class)
    @DenyReplace
    private static final class Uncached extends PyUnicodeFromEncodedObject implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object object, Object encoding, Object errors) {
            // Calls on this variant are not meant for compiled code, so any compiled caller is
            // invalidated.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (object instanceof PBytes) {
                PBytes bytesValue = (PBytes) object;
                return doBytes((VirtualFrame) frameValue, inliningTarget, bytesValue, encoding, errors, InlinedConditionProfile.getUncached(), PyUnicodeDecodeNodeGen.getUncached());
            }
            if (object instanceof TruffleString) {
                TruffleString stringValue = (TruffleString) object;
                return doString((VirtualFrame) frameValue, stringValue, encoding, errors, this);
            }
            if (object instanceof PString) {
                PString pstringValue = (PString) object;
                return doPString((VirtualFrame) frameValue, pstringValue, encoding, errors, this);
            }
            if (!PGuards.isPBytes(object) && !PGuards.isString(object)) {
                // The acquire library is looked up for this particular object, while the access
                // library is the generic uncached one.
                return doBuffer((VirtualFrame) frameValue, inliningTarget, object, encoding, errors, PythonLanguage.get(this), IndirectCallData.InteropCallData.getUncached(), InlinedConditionProfile.getUncached(), PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(object), PyUnicodeDecodeNodeGen.getUncached(),
                                PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }
            throw newUnsupportedSpecializationException4(this, inliningTarget, object, encoding, errors);
        }

    }

    /**
     * Kept behind a boundary so building the exception and its argument array stays out of
     * compiled code.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException4(Node thisNode, Object inliningTarget, Object object, Object encoding, Object errors) {
        return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, object, encoding, errors});
    }

    /**
     * Resolved once per class so cached and uncached library instances come from the same
     * factories.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Always returns the same shared instance.
     */
    @NeverDefault
    public static PyUnicodeFromEncodedObject getUncached() {
        return UNCACHED;
    }

    /**
     * The host must provide ten state bits and four reference slots in the order the Inlined
     * constructor reads them: decoder, auxiliary node, cached buffer list, uncached buffer entry.
     */
    @NeverDefault
    public static PyUnicodeFromEncodedObject inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 10) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CodecsModuleBuiltins.DecodeNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget inlineTarget) {
        return new Inlined(inlineTarget);
    }

}
