/*
 * Converts a value to a TruffleString by dispatching on its runtime type. A TruffleString goes to
 * doString, a PString to doPString and a PBytes to doBytes; any other value goes to doPathLike
 * together with a PyOSFSPathNode and a nested decoder. The cached node records which branches are
 * active in stateBits. execute tries the active branches in a fixed order, and on a miss
 * executeAndSpecialize builds that branch's cache node, publishes it, sets its bit and runs it.
 * One ByteIndexOfCodePointNode is shared by the string and bytes branches, and the Uncached class
 * performs the same dispatch without keeping any state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyUnicodeFSDecoderNode.class)
public final class PyUnicodeFSDecoderNodeGen extends PyUnicodeFSDecoderNode {

    /**
     * Updater for PStringData.pString_state_0_. The inlined cast node below keeps its state in
     * bits 0 to 6 of that int, taken through subUpdater(0, 7).
     */
    private static final InlineSupport.StateField PSTRING_STATE_UPDATER = InlineSupport.StateField.create(PyUnicodeFSDecoderNodeGen.PStringData.lookup(), "pString_state_0_");
    /**
     * A single static inlined CastToTruffleStringNode serves every instance. Its state bits and
     * its three child nodes live in whichever PStringData object is passed as the inlining target,
     * so each call must pass this node's own pString_cache.
     */
    private static final com.oracle.graal.python.nodes.util.CastToTruffleStringNode INLINED_P_STRING_CAST = com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.util.CastToTruffleStringNode.class, PyUnicodeFSDecoderNodeGen.PSTRING_STATE_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(
                    PyUnicodeFSDecoderNodeGen.PStringData.lookup(), "pString_cast__field1_",
                    com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(PyUnicodeFSDecoderNodeGen.PStringData.lookup(), "pString_cast__field2_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(
                    PyUnicodeFSDecoderNodeGen.PStringData.lookup(), "pString_cast__field3_", com.oracle.truffle.api.nodes.Node.class)));
    /**
     * Updater for FallbackData.fallback_state_0_. It is split into bits 0 to 7 and bits 8 to 14
     * for the inlined PyOSFSPathNode.
     */
    private static final InlineSupport.StateField FALLBACK_STATE_UPDATER = InlineSupport.StateField.create(PyUnicodeFSDecoderNodeGen.FallbackData.lookup(), "fallback_state_0_");
    /**
     * A static inlined PyOSFSPathNode whose state and children live in the FallbackData instance
     * passed as the inlining target.
     */
    private static final com.oracle.graal.python.lib.PyOSFSPathNode INLINED_FALLBACK_FSPATH_NODE = com.oracle.graal.python.lib.PyOSFSPathNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.lib.PyOSFSPathNode.class, PyUnicodeFSDecoderNodeGen.FALLBACK_STATE_UPDATER.subUpdater(0,
                    8), PyUnicodeFSDecoderNodeGen.FALLBACK_STATE_UPDATER.subUpdater(8, 7), InlineSupport.ReferenceField.create(
                    PyUnicodeFSDecoderNodeGen.FallbackData.lookup(), "fallback_fspathNode__field2_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(PyUnicodeFSDecoderNodeGen.FallbackData.lookup(), "fallback_fspathNode__field3_",
                    com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile.class), InlineSupport.ReferenceField.create(PyUnicodeFSDecoderNodeGen.FallbackData.lookup(), "fallback_fspathNode__field4_", com.oracle.truffle.api.nodes.Node.class)));
    /**
     * Atomic access to bytes0_cache. executeAndSpecialize uses it for a volatile read and a
     * compareAndSet, so concurrent specializers install at most one Bytes0Data.
     */
    static final InlineSupport.ReferenceField<PyUnicodeFSDecoderNodeGen.Bytes0Data> BYTES0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytes0_cache", PyUnicodeFSDecoderNodeGen.Bytes0Data.class);

    private static final PyUnicodeFSDecoderNodeGen.Uncached UNCACHED = new PyUnicodeFSDecoderNodeGen.Uncached();

    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Bit 0b1 means doString is active, 0b10 doPString, 0b100 doBytes with a cached library,
     * 0b1000 doBytes with an uncached library, and 0b10000 the path-like fallback. The field is
     * compilation-final, so any change must follow an invalidation of compiled code.
     */
    @CompilerDirectives.CompilationFinal private int stateBits;

    /**
     * Shared by doString, doPString and both doBytes branches. Whichever branch specializes first
     * creates it, and later branches reuse it instead of making another.
     */
    @Child private TruffleString.ByteIndexOfCodePointNode byteIndexOfCP;
    @Child private PStringData pString_cache;

    /**
     * Written both directly and through BYTES0_CACHE_UPDATER. It is set to null when the bytes
     * branch switches to the uncached library.
     */
    @Child @InlineSupport.UnsafeAccessedField private Bytes0Data bytes0_cache;
    @Child private Bytes1Data bytes1_cache;

    @Child private FallbackData fallback_cache;

    private PyUnicodeFSDecoderNodeGen() {
    }

    /**
     * Returns false when the value is a type whose own branch has not been activated yet. Such a
     * value then goes to executeAndSpecialize rather than the path-like branch. For example, with
     * state 0b10000 and a TruffleString value, bit 0b1 is clear, so the result is false. For
     * PBytes only bit 0b1000 is checked.
     */
    private boolean fallbackGuard(int state, Object value) {
        if ((state & 0b1) == 0 && (value instanceof TruffleString)) {
            return false;
        } else if ((state & 0b10) == 0 && (value instanceof PString)) {
            return false;
        } else if ((state & 0b1000) == 0 && (value instanceof PBytes)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
    public TruffleString execute(Frame frame, Object value) {
        // Each branch below reads its cache fields into locals and null-checks them. A set bit is
        // only trusted together with a non-null cache.
        int state = stateBits;
        if (state != 0) {
            if ((state & 0b1) != 0 /* is-active doString(TruffleString, ByteIndexOfCodePointNode) */ && (value instanceof TruffleString)) {
                TruffleString value_ = (TruffleString) value;
                TruffleString.ByteIndexOfCodePointNode byteIndexOfCP__ = (this.byteIndexOfCP);
                if (byteIndexOfCP__ != null) {
                    return doString(value_, byteIndexOfCP__);
                }
            }
            if ((state & 0b10) != 0 /* is-active doPString(PString, Node, CastToTruffleStringNode, ByteIndexOfCodePointNode) */ && (value instanceof PString)) {
                PString value_1 = (PString) value;
                PyUnicodeFSDecoderNodeGen.PStringData s1_ = (this.pString_cache);
                if (s1_ != null) {
                    TruffleString.ByteIndexOfCodePointNode s5_ = (this.byteIndexOfCP);
                    if (s5_ != null) {
                        com.oracle.truffle.api.nodes.Node inliningTarget__ = (s1_);
                        return PyUnicodeFSDecoderNode.doPString(value_1, inliningTarget__, INLINED_P_STRING_CAST, s5_);
                    }
                }
            }
            // 0b1100 tests both bytes bits at once, so a PBytes value is cast only when at least
            // one bytes mode is active.
            if ((state & 0b1100) != 0 /* is-active doBytes(PBytes, PythonBufferAccessLibrary, FromByteArrayNode, IsValidNode, SwitchEncodingNode, ByteIndexOfCodePointNode) || doBytes(PBytes, PythonBufferAccessLibrary, FromByteArrayNode, IsValidNode, SwitchEncodingNode, ByteIndexOfCodePointNode) */ && (value instanceof PBytes)) {
                PBytes value_2 = (PBytes) value;
                if ((state & 0b100) != 0 /* is-active doBytes(PBytes, PythonBufferAccessLibrary, FromByteArrayNode, IsValidNode, SwitchEncodingNode, ByteIndexOfCodePointNode) */) {
                    PyUnicodeFSDecoderNodeGen.Bytes0Data s1_ = (this.bytes0_cache);
                    if (s1_ != null) {
                        TruffleString.ByteIndexOfCodePointNode s5_ = (this.byteIndexOfCP);
                        // The cached library is bound to the kind of buffer it was created for. A
                        // PBytes it does not accept falls through to the uncached mode or to
                        // respecialization.
                        if (s5_ != null && (s1_.bufferLib.accepts(value_2))) {
                            return doBytes(value_2, s1_.bufferLib, s1_.fromByteArrayNode, s1_.isValidNode, s1_.switchEncodingNode, s5_);
                        }
                    }
                }
                if ((state & 0b1000) != 0 /* is-active doBytes(PBytes, PythonBufferAccessLibrary, FromByteArrayNode, IsValidNode, SwitchEncodingNode, ByteIndexOfCodePointNode) */) {
                    PyUnicodeFSDecoderNodeGen.Bytes1Data s1_ = (this.bytes1_cache);
                    if (s1_ != null) {
                        TruffleString.ByteIndexOfCodePointNode s5_ = (this.byteIndexOfCP);
                        if (s5_ != null) {
                            // Uncached library access is kept behind a boundary so it stays out of
                            // compiled code.
                            return bytes1Boundary(state, s1_, value_2, s5_);
                        }
                    }
                }
            }
            if ((state & 0b10000) != 0 /* is-active doPathLike(VirtualFrame, Object, Node, PyOSFSPathNode, PyUnicodeFSDecoderNode) */) {
                PyUnicodeFSDecoderNodeGen.FallbackData s1_ = (this.fallback_cache);
                if (s1_ != null) {
                    com.oracle.truffle.api.nodes.Node inliningTarget__ = (s1_);
                    // Without this guard, a TruffleString, PString or PBytes that arrives before
                    // its branch is active would be sent down the path-like branch.
                    if (fallbackGuard(state, value)) {
                        {
                            return PyUnicodeFSDecoderNode.doPathLike((VirtualFrame) frame, value, inliningTarget__, INLINED_FALLBACK_FSPATH_NODE, s1_.recursive);
                        }
                    }
                }
            }
        }
        {
            // stateBits and the cache fields are about to change. Compiled code that assumed their
            // old values must be discarded first.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, value);
        }
    }

    /**
     * Fetches the uncached buffer library for this particular object on every call. It sets this
     * node as the encapsulating node for the duration of the call and restores the previous one in
     * finally, even if doBytes throws.
     */
    @com.oracle.truffle.api.CompilerDirectives.TruffleBoundary
    private TruffleString bytes1Boundary(int state, PyUnicodeFSDecoderNodeGen.Bytes1Data s1_, PBytes value_2, TruffleString.ByteIndexOfCodePointNode s5_) {
        com.oracle.truffle.api.nodes.EncapsulatingNodeReference encapsulating_ = com.oracle.truffle.api.nodes.EncapsulatingNodeReference.getCurrent();
        com.oracle.truffle.api.nodes.Node encapsulating = encapsulating_.set(this);
        try {
            com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary bufferLib = (com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY.getUncached(value_2);
            return doBytes(value_2, bufferLib, s1_.fromByteArrayNode, s1_.isValidNode, s1_.switchEncodingNode, s5_);
        } finally {
            encapsulating_.set(encapsulating);
        }
    }

    /**
     * Runs on a fast-path miss. It checks the value types in the same order as execute, builds and
     * adopts the needed cache, publishes it, ORs in the branch bit and then runs the branch.
     * Unlike execute, it does not test active bits first, except for the bytes mode choice.
     */
    private TruffleString executeAndSpecialize(Frame frame, Object value) {
        int state = stateBits;
        if ((value instanceof TruffleString)) {
            TruffleString value_ = (TruffleString) value;
            TruffleString.ByteIndexOfCodePointNode byteIndexOfCP__shared = this.byteIndexOfCP;
            TruffleString.ByteIndexOfCodePointNode s5_;
            if (byteIndexOfCP__shared != null) {
                s5_ = byteIndexOfCP__shared;
            } else {
                // insert adopts the new node as a child of this node, so it gets a parent before
                // use.
                s5_ = (TruffleString.ByteIndexOfCodePointNode) insert(TruffleString.ByteIndexOfCodePointNode.create());
                if (s5_ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            // Keep an already published shared node. The fence makes the new node's initialization
            // visible before the reference to it.
            if (this.byteIndexOfCP == null) {
                VarHandle.storeStoreFence();
                this.byteIndexOfCP = s5_;
            }
            // The bit is stored only after the cache field, so the fast path never sees the bit
            // without a usable node.
            state = state | 0b1;
            this.stateBits = state;
            return doString(value_, s5_);
        }
        com.oracle.truffle.api.nodes.Node inliningTarget = null;
        if ((value instanceof PString)) {
            PString value_1 = (PString) value;
            PyUnicodeFSDecoderNodeGen.PStringData s1_;
            // A new PStringData is made each time this branch specializes. It is both the holder
            // of the inlined cast's state and the inlining target passed to doPString.
            s1_ = (PyUnicodeFSDecoderNodeGen.PStringData) insert(new PyUnicodeFSDecoderNodeGen.PStringData());
            inliningTarget = (s1_);
            TruffleString.ByteIndexOfCodePointNode byteIndexOfCP__shared1 = this.byteIndexOfCP;
            TruffleString.ByteIndexOfCodePointNode s5_;
            if (byteIndexOfCP__shared1 != null) {
                s5_ = byteIndexOfCP__shared1;
            } else {
                // When no shared node exists yet, it is adopted under the PStringData object
                // rather than directly under this node.
                s5_ = (TruffleString.ByteIndexOfCodePointNode) s1_.insert(TruffleString.ByteIndexOfCodePointNode.create());
                if (s5_ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.byteIndexOfCP == null) {
                this.byteIndexOfCP = s5_;
            }
            // The fence orders the writes into the new PStringData before pString_cache is
            // published.
            VarHandle.storeStoreFence();
            this.pString_cache = s1_;
            state = state | 0b10;
            this.stateBits = state;
            return PyUnicodeFSDecoderNode.doPString(value_1, inliningTarget, INLINED_P_STRING_CAST, s5_);
        }
        if ((value instanceof PBytes)) {
            PBytes value_2 = (PBytes) value;
            // Cached-library mode is tried only until the uncached mode (0b1000) is active. After
            // that, every PBytes goes to the uncached mode.
            if ((state & 0b1000) == 0 /* is-not-active doBytes(PBytes, PythonBufferAccessLibrary, FromByteArrayNode, IsValidNode, SwitchEncodingNode, ByteIndexOfCodePointNode) */) {
                OUT_1:
                for (int retryCount_ = 0;;) {
                    PyUnicodeFSDecoderNodeGen.Bytes0Data s1_0_ = BYTES0_CACHE_UPDATER.getVolatile(this);
                    PyUnicodeFSDecoderNodeGen.Bytes0Data bytes0_cacheOriginal_ = s1_0_;
                    if (s1_0_ != null) {
                        TruffleString.ByteIndexOfCodePointNode byteIndexOfCP__shared2 = this.byteIndexOfCP;
                        // A cache is treated as unusable when its library does not accept this
                        // object or the shared node is still unset.
                        if (byteIndexOfCP__shared2 == null || !(s1_0_.bufferLib.accepts(value_2))) {
                            retryCount_++;
                            s1_0_ = null;
                        }
                    }
                    if (s1_0_ == null && retryCount_ < 1) {
                        s1_0_ = (PyUnicodeFSDecoderNodeGen.Bytes0Data) insert(new PyUnicodeFSDecoderNodeGen.Bytes0Data());
                        com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary bufferLib2;
                        // The library is created for this specific object, and accepts later
                        // decides whether other objects may reuse it.
                        bufferLib2 = (PythonBufferAccessLibrary) s1_0_.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY.create(value_2));
                        Objects.requireNonNull(bufferLib2, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_0_.bufferLib = bufferLib2;
                        TruffleString.FromByteArrayNode fromByteArrayNode__;
                        fromByteArrayNode__ = (TruffleString.FromByteArrayNode) s1_0_.insert(TruffleString.FromByteArrayNode.create());
                        Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_0_.fromByteArrayNode = fromByteArrayNode__;
                        TruffleString.IsValidNode isValidNode__;
                        isValidNode__ = (TruffleString.IsValidNode) s1_0_.insert(TruffleString.IsValidNode.create());
                        Objects.requireNonNull(isValidNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_0_.isValidNode = isValidNode__;
                        TruffleString.SwitchEncodingNode switchEncodingNode__;
                        switchEncodingNode__ = (TruffleString.SwitchEncodingNode) s1_0_.insert(TruffleString.SwitchEncodingNode.create());
                        Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_0_.switchEncodingNode = switchEncodingNode__;
                        TruffleString.ByteIndexOfCodePointNode byteIndexOfCP__shared3 = this.byteIndexOfCP;
                        TruffleString.ByteIndexOfCodePointNode s5_0;
                        if (byteIndexOfCP__shared3 != null) {
                            s5_0 = byteIndexOfCP__shared3;
                        } else {
                            s5_0 = (TruffleString.ByteIndexOfCodePointNode) s1_0_.insert(TruffleString.ByteIndexOfCodePointNode.create());
                            if (s5_0 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.byteIndexOfCP == null) {
                            this.byteIndexOfCP = s5_0;
                        }
                        // Publishes the new cache only if the field still holds the value read at
                        // the top of the loop. If another thread installed a cache meanwhile, the
                        // loop starts over with that one.
                        if (!(BYTES0_CACHE_UPDATER.compareAndSet(this, bytes0_cacheOriginal_, s1_0_))) {
                            retryCount_ = 0;
                            continue OUT_1;
                        }
                        state = state | 0b100;
                        this.stateBits = state;
                    }
                    if (s1_0_ != null) {
                        // stateBits is written only when bit 0b100 was not already set. This
                        // avoids a redundant store on a cache hit.
                        int s6_ = state;
                        state = state | 0b100;
                        if (s6_ != state) {
                            this.stateBits = state;
                        }
                        // Reads the byteIndexOfCP field directly, which is non-null here because
                        // it was checked at 200 or set at 238.
                        return doBytes(value_2, s1_0_.bufferLib, s1_0_.fromByteArrayNode, s1_0_.isValidNode, s1_0_.switchEncodingNode, byteIndexOfCP);
                    }
                    break;
                }
            }
            // The uncached mode replaces the cached-library mode: it does not store a library in
            // its cache but looks one up per call.
            PythonBufferAccessLibrary bufferLib_shared = null;
            // Makes this node the encapsulating node while the uncached library is used, and
            // restores the previous one in finally.
            com.oracle.truffle.api.nodes.EncapsulatingNodeReference encapsulating_ = com.oracle.truffle.api.nodes.EncapsulatingNodeReference.getCurrent();
            com.oracle.truffle.api.nodes.Node encapsulating = encapsulating_.set(this);
            try {
                PyUnicodeFSDecoderNodeGen.Bytes1Data s1_1_;
                s1_1_ = (PyUnicodeFSDecoderNodeGen.Bytes1Data) insert(new PyUnicodeFSDecoderNodeGen.Bytes1Data());
                // The uncached library is stored only in a local here. The fast path fetches it
                // again in bytes1Boundary on each call.
                bufferLib_shared = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY.getUncached(value_2);
                TruffleString.FromByteArrayNode fromByteArrayNode__1;
                fromByteArrayNode__1 = (TruffleString.FromByteArrayNode) s1_1_.insert(TruffleString.FromByteArrayNode.create());
                Objects.requireNonNull(fromByteArrayNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s1_1_.fromByteArrayNode = fromByteArrayNode__1;
                TruffleString.IsValidNode isValidNode__1;
                isValidNode__1 = (TruffleString.IsValidNode) s1_1_.insert(TruffleString.IsValidNode.create());
                Objects.requireNonNull(isValidNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s1_1_.isValidNode = isValidNode__1;
                TruffleString.SwitchEncodingNode switchEncodingNode__1;
                switchEncodingNode__1 = (TruffleString.SwitchEncodingNode) s1_1_.insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s1_1_.switchEncodingNode = switchEncodingNode__1;
                TruffleString.ByteIndexOfCodePointNode byteIndexOfCP__shared4 = this.byteIndexOfCP;
                TruffleString.ByteIndexOfCodePointNode s5_1;
                if (byteIndexOfCP__shared4 != null) {
                    s5_1 = byteIndexOfCP__shared4;
                } else {
                    s5_1 = (TruffleString.ByteIndexOfCodePointNode) s1_1_.insert(TruffleString.ByteIndexOfCodePointNode.create());
                    if (s5_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.byteIndexOfCP == null) {
                    this.byteIndexOfCP = s5_1;
                }
                VarHandle.storeStoreFence();
                // Switching modes drops bytes0_cache and clears bit 0b100 through the mask
                // 0xfffffffb. For example, state 0b101 becomes 0b001 and then 0b1001 after 0b1000
                // is ORed in.
                this.bytes1_cache = s1_1_;
                this.bytes0_cache = null;
                state = state & 0xfffffffb;
                state = state | 0b1000;
                this.stateBits = state;
                return doBytes(value_2, bufferLib_shared, fromByteArrayNode__1, isValidNode__1, switchEncodingNode__1, s5_1);
            } finally {
                encapsulating_.set(encapsulating);
            }
        }
        // Reached for any value that is not a TruffleString, PString or PBytes. Each time this
        // runs, a new FallbackData replaces fallback_cache.
        com.oracle.truffle.api.nodes.Node fallbackInliningTarget = null;
        PyUnicodeFSDecoderNodeGen.FallbackData s1_2_;
        s1_2_ = (PyUnicodeFSDecoderNodeGen.FallbackData) insert(new PyUnicodeFSDecoderNodeGen.FallbackData());
        fallbackInliningTarget = (s1_2_);
        PyUnicodeFSDecoderNode recursive__;
        // The nested decoder is a fresh cached instance adopted under the FallbackData. It is
        // handed to doPathLike along with the inlined PyOSFSPathNode.
        recursive__ = (PyUnicodeFSDecoderNode) s1_2_.insert(create());
        Objects.requireNonNull(recursive__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s1_2_.recursive = recursive__;
        {
            // The fence orders the writes into the new FallbackData before fallback_cache and the
            // bit are published.
            VarHandle.storeStoreFence();
            this.fallback_cache = s1_2_;
            state = state | 0b10000;
            this.stateBits = state;
        }
        return PyUnicodeFSDecoderNode.doPathLike((VirtualFrame) frame, value, fallbackInliningTarget, INLINED_FALLBACK_FSPATH_NODE, recursive__);
    }

    /**
     * Each new node starts with stateBits 0 and no caches, so its first execute always goes
     * through executeAndSpecialize.
     */
    @NeverDefault
    public static PyUnicodeFSDecoderNode create() {
        return new PyUnicodeFSDecoderNodeGen();
    }

    /**
     * Returns one shared Uncached instance that holds no specialization state.
     */
    @NeverDefault
    public static PyUnicodeFSDecoderNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the state bits and child nodes of the inlined CastToTruffleStringNode. It also serves
     * as the inlining target passed to doPString. The decoder owns at most one, in pString_cache.
     */
    @GeneratedBy(PyUnicodeFSDecoderNode.class)
    @DenyReplace
    private static final class PStringData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pString_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node pString_cast__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node pString_cast__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node pString_cast__field3_;

        PStringData() {
        }

        /**
         * Gives INLINED_P_STRING_CAST and its updaters access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Holds the buffer library created for the first PBytes seen, plus the TruffleString nodes
     * doBytes needs. It is valid only for objects that bufferLib accepts.
     */
    @GeneratedBy(PyUnicodeFSDecoderNode.class)
    @DenyReplace
    private static final class Bytes0Data extends Node implements DSLSupport.SpecializationDataNode {

        @Child PythonBufferAccessLibrary bufferLib;
        @Child TruffleString.FromByteArrayNode fromByteArrayNode;
        @Child TruffleString.IsValidNode isValidNode;
        @Child TruffleString.SwitchEncodingNode switchEncodingNode;

        Bytes0Data() {
        }

    }

    /**
     * Same as Bytes0Data minus the library, which the uncached mode looks up per object.
     */
    @GeneratedBy(PyUnicodeFSDecoderNode.class)
    @DenyReplace
    private static final class Bytes1Data extends Node implements DSLSupport.SpecializationDataNode {

        @Child TruffleString.FromByteArrayNode fromByteArrayNode;
        @Child TruffleString.IsValidNode isValidNode;
        @Child TruffleString.SwitchEncodingNode switchEncodingNode;

        Bytes1Data() {
        }

    }

    /**
     * Holds the inlined PyOSFSPathNode's state bits and children, and serves as its inlining
     * target.
     */
    @GeneratedBy(PyUnicodeFSDecoderNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_fspathNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile fallback_fspathNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_fspathNode__field4_;
        /**
         * The nested decoder handed to doPathLike. It specializes independently of this node.
         */
        @Child PyUnicodeFSDecoderNode recursive;

        FallbackData() {
        }

        /**
         * Gives the fallback updaters access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Decodes without caches, using the uncached variant of every helper node. Being unadoptable,
     * it can be shared without a parent.
     */
    @GeneratedBy(PyUnicodeFSDecoderNode.class)
    @DenyReplace
    private static final class Uncached extends PyUnicodeFSDecoderNode implements UnadoptableNode {

        @Override
        public TruffleString execute(Frame frame, Object value) {
            // Invalidates compiled code and transfers to the interpreter at the start of every
            // call. The dispatch below then runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The type order matches the cached node: TruffleString, then PString, then PBytes,
            // then everything else.
            if ((value instanceof TruffleString)) {
                TruffleString value_ = (TruffleString) value;
                return doString(value_, TruffleString.ByteIndexOfCodePointNode.getUncached());
            }
            if ((value instanceof PString)) {
                PString value_1 = (PString) value;
                return PyUnicodeFSDecoderNode.doPString(value_1, this, CastToTruffleStringNode.getUncached(), TruffleString.ByteIndexOfCodePointNode.getUncached());
            }
            if ((value instanceof PBytes)) {
                PBytes value_2 = (PBytes) value;
                com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary bufferLib = (com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY.getUncached(value_2);
                return doBytes(value_2, bufferLib, TruffleString.FromByteArrayNode.getUncached(), TruffleString.IsValidNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached(), TruffleString.ByteIndexOfCodePointNode.getUncached());
            }
            {
                // Passes UNCACHED as the nested decoder, so any nested decoding in doPathLike is
                // also uncached. The frame is cast to VirtualFrame as doPathLike requires.
                return PyUnicodeFSDecoderNode.doPathLike((VirtualFrame) frame, value, this, PyOSFSPathNodeGen.getUncached(), UNCACHED);
            }
        }

    }

}
