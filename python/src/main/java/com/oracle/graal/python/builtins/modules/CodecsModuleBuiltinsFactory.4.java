/*
 * Supplies singleton node factories and self-specializing node classes for three codec builtins:
 * escape-decode, escape-encode, and lookup. Each factory accepts only an empty argument list and
 * returns a new node. The decode and encode nodes keep a state bit set recording which
 * specializations are active. Their fast execute path tests those bits against the argument types.
 * When nothing matches, they drop to the interpreter, invalidate compiled code, and call
 * executeAndSpecialize, which turns on a bit and runs the matching case. Decode also keeps a
 * linked cache of at most three buffer-library entries before it switches for good to one uncached
 * path.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.util.CharsetMapping;
import com.oracle.graal.python.util.CharsetMappingFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {

    /**
     * Resolved once and shared by every decode node. It creates a per-argument library for each
     * cache entry and supplies the uncached library for the generic path.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(CodecsModuleBuiltins.CodecsEscapeDecodeNode.class)
    public static final class CodecsEscapeDecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.CodecsEscapeDecodeNode> {

        /**
         * The only instance; getInstance returns it.
         */
        private static final CodecsEscapeDecodeNodeFactory CODECS_ESCAPE_DECODE_NODE_FACTORY_INSTANCE = new CodecsEscapeDecodeNodeFactory();

        private CodecsEscapeDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.CodecsEscapeDecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.CodecsEscapeDecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child slots, one for each of the builtin's two arguments.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, which matches createNode accepting only an empty
            // argument array.
            return List.of(List.of());
        }

        @Override
        public CodecsModuleBuiltins.CodecsEscapeDecodeNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, because no other create signature exists.
            if (arguments.length == 0) {
                return create();
            }

            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodecsModuleBuiltins.CodecsEscapeDecodeNode> getInstance() {
            return CODECS_ESCAPE_DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.CodecsEscapeDecodeNode create() {
            return new CodecsEscapeDecodeNodeGen();
        }

        /**
         * Decode node that dispatches on the state_0_ bits. byte[] input takes a direct path.
         * Other objects go through a buffer library, either a cached one per accepted receiver or
         * the uncached one.
         */
        @GeneratedBy(CodecsModuleBuiltins.CodecsEscapeDecodeNode.class)
        public static final class CodecsEscapeDecodeNodeGen extends CodecsModuleBuiltins.CodecsEscapeDecodeNode {

            /**
             * Provides volatile reads and compare-and-set on decode0_cache, so threads
             * specializing at the same time do not overwrite each other's cache entries.
             */
            static final InlineSupport.ReferenceField<Decode0Data> DECODE0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decode0_cache", Decode0Data.class);

            /**
             * Bit 0b1 marks decodeByteArray as active, 0b10 the cached decode, and 0b100 the
             * uncached decode. It starts at 0, so the first call always goes through
             * executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Head of a singly linked list of cache entries, newest first, holding at most three
             * entries.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Decode0Data decode0_cache;
            /**
             * Assigned only when the uncached decode is activated. The fast path checks it for
             * null before use.
             */
            @Node.Child private IndirectCallData.InteropCallData decode1_callData_;

            private CodecsEscapeDecodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frame, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Every specialization needs a TruffleString second argument. Any other value ends
                // in executeAndSpecialize, which then throws UnsupportedSpecializationException.
                if (state_0 != 0 /* is-active any specialization */ && arg1Value instanceof TruffleString) {
                    TruffleString arg1_ = (TruffleString) arg1Value;
                    // byte[] input skips the buffer library and goes straight to decodeByteArray.
                    if ((state_0 & 0b1) != 0 /* is-active decodeByteArray(byte[], TruffleString) */ && arg0Value instanceof byte[]) {
                        byte[] arg0_ = (byte[]) arg0Value;
                        PythonLanguage language = PythonLanguage.get(this);
                        return decodeByteArray(arg0_, arg1_, language);
                    }
                    if ((state_0 & 0b110) != 0 /* is-active decode(Object, TruffleString) cached or uncached */) {
                        if ((state_0 & 0b10) != 0 /* is-active decode(Object, TruffleString) cached */) {
                            // The first entry whose library accepts the argument is used. The loop
                            // can be unrolled because the list never grows beyond three entries.
                            for (Decode0Data s = this.decode0_cache; s != null; s = s.next_) {
                                if (s.bufferLib_.accepts(arg0Value)) {
                                    PythonLanguage language = PythonLanguage.get(s);
                                    return decode(frame, arg0Value, arg1_, language, s.callData_, s.bufferLib_);
                                }
                            }
                        }
                        // Serves arguments that no cached entry accepts, after the cache limit has
                        // forced the switch to the generic path.
                        if ((state_0 & 0b100) != 0 /* is-active decode(Object, TruffleString) uncached */) {
                            IndirectCallData.InteropCallData callData__ = this.decode1_callData_;
                            if (callData__ != null) {
                                // Makes this node the encapsulating node while the uncached
                                // library runs, so that calls made through it are attributed to
                                // this node. The finally block restores the previous node even if
                                // decode throws.
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(this);
                                try {
                                    PythonLanguage language = PythonLanguage.get(this);
                                    PythonBufferAccessLibrary bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                    return decode(frame, arg0Value, arg1_, language, callData__, bufferLib);
                                } finally {
                                    encapsulating_.set(prev_);
                                }
                            }
                        }
                    }
                }
                // No active case matched. Compiled code is invalidated before executeAndSpecialize
                // changes the state, so stale specialized code is not kept.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0Value, arg1Value);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frame, byte[] arg0_, TruffleString arg1_) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active any specialization */) {
                    if ((state_0 & 0b1) != 0 /* is-active decodeByteArray(byte[], TruffleString) */) {
                        PythonLanguage language = PythonLanguage.get(this);
                        return decodeByteArray(arg0_, arg1_, language);
                    }
                    if ((state_0 & 0b110) != 0 /* is-active decode(Object, TruffleString) cached or uncached */) {
                        if ((state_0 & 0b10) != 0 /* is-active decode(Object, TruffleString) cached */) {
                            for (Decode0Data s = this.decode0_cache; s != null; s = s.next_) {
                                if (s.bufferLib_.accepts(arg0_)) {
                                    PythonLanguage language = PythonLanguage.get(s);
                                    return decode(frame, arg0_, arg1_, language, s.callData_, s.bufferLib_);
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-active decode(Object, TruffleString) uncached */) {
                            IndirectCallData.InteropCallData callData__ = this.decode1_callData_;
                            if (callData__ != null) {
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(this);
                                try {
                                    PythonLanguage language = PythonLanguage.get(this);
                                    PythonBufferAccessLibrary bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                    return decode(frame, arg0_, arg1_, language, callData__, bufferLib);
                                } finally {
                                    encapsulating_.set(prev_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0_, arg1_);
            }

            /**
             * Cases are tried in a fixed order: byte[], then a cached library, then the uncached
             * library. Each path sets its state bit before decoding, so later calls for the same
             * kind of argument stay on the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof TruffleString) {
                    TruffleString arg1_ = (TruffleString) arg1Value;
                    PythonLanguage language = null;
                    if (arg0Value instanceof byte[]) {
                        byte[] arg0_ = (byte[]) arg0Value;
                        language = PythonLanguage.get(this);
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active decodeByteArray(byte[], TruffleString) */;
                        return decodeByteArray(arg0_, arg1_, language);
                    }
                    PythonLanguage language1 = null;
                    // After the uncached case is active, no new cached entries are added, and
                    // every non-byte[] argument goes straight to the generic block.
                    if ((state_0 & 0b100) == 0 /* is-not-active decode(Object, TruffleString) uncached */) {
                        while (true) {
                            int count0_ = 0;
                            // Snapshot of the current head. It is both the start of the scan and
                            // the expected value for the compare-and-set.
                            Decode0Data s = (Decode0Data) DECODE0_CACHE_UPDATER.getVolatile(this);
                            Decode0Data old = s;
                            while (s != null) {
                                if (s.bufferLib_.accepts(arg0Value)) {
                                    language1 = PythonLanguage.get(s);
                                    break;
                                }
                                count0_++;
                                s = s.next_;
                            }

                            // A new entry is made only when no existing entry accepts the argument
                            // and fewer than three exist. Example: three entries all reject, so
                            // count0_ reaches 3, s stays null, and control falls through to the
                            // uncached block.
                            if (s == null && count0_ < (3)) {
                                // The new entry points to the old head and is adopted as a child
                                // of this node, which makes it the new head once published.
                                s = insert(new Decode0Data(old));
                                language1 = PythonLanguage.get(s);
                                IndirectCallData.InteropCallData callData = s.insert(IndirectCallData.InteropCallData.createFor(s));
                                Objects.requireNonNull(callData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s.callData_ = callData;
                                // The library is created for this particular argument, so its
                                // accepts check matches later arguments of the same kind.
                                PythonBufferAccessLibrary bufferLib = s.insert((PYTHON_BUFFER_ACCESS_LIBRARY_).create(arg0Value));
                                Objects.requireNonNull(bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s.bufferLib_ = bufferLib;
                                // Another thread changed the head after the snapshot. The whole
                                // scan restarts, so an entry that thread added can be found
                                // instead of duplicated.
                                if (!DECODE0_CACHE_UPDATER.compareAndSet(this, old, s)) {
                                    continue;
                                }
                                this.state_0_ = state_0 = state_0 | 0b10 /* add-active decode(Object, TruffleString) cached */;
                            }
                            if (s != null) {
                                // Reached when an existing entry accepted the argument. This can
                                // happen when another thread inserted the entry, so the cached bit
                                // is set here if it is still clear.
                                if (state_0 != (state_0 | 0b10 /* add-active decode(Object, TruffleString) cached */)) {
                                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active decode(Object, TruffleString) cached */;
                                }
                                return decode(frame, arg0Value, arg1_, language1, s.callData_, s.bufferLib_);
                            }

                            // s is null and the limit has been reached, so control leaves the loop
                            // for the uncached path.
                            break;
                        }
                    }
                    PythonLanguage language2 = null;
                    PythonBufferAccessLibrary bufferLib = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        language2 = PythonLanguage.get(this);
                        IndirectCallData.InteropCallData callData = insert(IndirectCallData.InteropCallData.createFor(this));
                        Objects.requireNonNull(callData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Makes the fully built callData visible before the field is published,
                        // because the fast path reads decode1_callData_ without a lock and only
                        // checks it for null.
                        VarHandle.storeStoreFence();
                        this.decode1_callData_ = callData;
                        bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        // Cached entries are dropped. The mask 0xfffffffd clears bit 0b10 and
                        // 0b100 is added. Example: state 0b011 becomes 0b101, which keeps
                        // decodeByteArray and moves objects to the uncached path.
                        this.decode0_cache = null;
                        this.state_0_ = state_0 = (state_0 & 0xfffffffd /* remove-active decode(Object, TruffleString) cached */) | 0b100 /* add-active decode(Object, TruffleString) uncached */;
                        return decode(frame, arg0Value, arg1_, language2, callData, bufferLib);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
                // Reached only when the second argument is not a TruffleString.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            @GeneratedBy(CodecsModuleBuiltins.CodecsEscapeDecodeNode.class)
            @DenyReplace
            private static final class Decode0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Next older entry, or null at the tail.
                 */
                @Node.Child Decode0Data next_;
                @Node.Child IndirectCallData.InteropCallData callData_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;

                Decode0Data(Decode0Data next_) {
                    this.next_ = next_;
                }

            }
        }

    }

    /**
     * Singleton factory for the escape-encode node. Like the decode factory, it builds a node only
     * from an empty argument list.
     */
    @GeneratedBy(CodecsModuleBuiltins.CodecsEscapeEncodeNode.class)
    public static final class CodecsEscapeEncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.CodecsEscapeEncodeNode> {

        private static final CodecsEscapeEncodeNodeFactory CODECS_ESCAPE_ENCODE_NODE_FACTORY_INSTANCE = new CodecsEscapeEncodeNodeFactory();

        private CodecsEscapeEncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.CodecsEscapeEncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.CodecsEscapeEncodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CodecsModuleBuiltins.CodecsEscapeEncodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }

            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodecsModuleBuiltins.CodecsEscapeEncodeNode> getInstance() {
            return CODECS_ESCAPE_ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.CodecsEscapeEncodeNode create() {
            return new CodecsEscapeEncodeNodeGen();
        }

        /**
         * Encode node with two cases. PBytes with a TruffleString uses an inlined byte-array
         * accessor, and every other pairing uses the static fallback encode.
         */
        @GeneratedBy(CodecsModuleBuiltins.CodecsEscapeEncodeNode.class)
        public static final class CodecsEscapeEncodeNodeGen extends CodecsModuleBuiltins.CodecsEscapeEncodeNode {

            /**
             * Updates state_0_ as a whole. Bits 0 and 1 are this node's own specializations.
             * subUpdater(2, 25) hands the 25 bits starting at bit 2 to the inlined
             * GetInternalByteArrayNode.
             */
            private static final InlineSupport.StateField STATE_0_CodecsEscapeEncodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A single static instance serves every node. Its per-node state lives in state_0_ and
             * the three field slots below, which is why it is always called with inliningTarget
             * set to this.
             */
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_ENCODE_GET_INTERNAL_BYTE_ARRAY_NODE_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class, STATE_0_CodecsEscapeEncodeNode_UPDATER.subUpdater(2, 25), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encode_getInternalByteArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encode_getInternalByteArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encode_getInternalByteArrayNode__field3_", Node.class)));

            /**
             * Bit 0b1 marks the PBytes/TruffleString case as active and 0b10 the fallback. Higher
             * bits belong to the inlined byte-array node, so they must not be overwritten.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node encode_getInternalByteArrayNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node encode_getInternalByteArrayNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node encode_getInternalByteArrayNode__field3_;

            private CodecsEscapeEncodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The PBytes check runs first. Once bit 0b1 is active, a PBytes with a
                // TruffleString never reaches the fallback.
                if ((state_0 & 0b11) != 0 /* is-active CodecsEscapeEncode(PBytes, TruffleString) || is-active CodecsEscapeEncode(Object, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active CodecsEscapeEncode(PBytes, TruffleString) */ && arg0Value instanceof PBytes) {
                        PBytes arg0_ = (PBytes) arg0Value;
                        if (arg1Value instanceof TruffleString) {
                            TruffleString arg1_ = (TruffleString) arg1Value;
                            Node inliningTarget = this;
                            PythonLanguage language = PythonLanguage.get(this);
                            return encode(arg0_, arg1_, inliningTarget, language, INLINED_ENCODE_GET_INTERNAL_BYTE_ARRAY_NODE_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active CodecsEscapeEncode(Object, Object) */) {
                        Node inliningTarget1 = this;
                        // A PBytes with a TruffleString goes to the fallback only if the specific
                        // case is already active, and in that case it was handled above. Otherwise
                        // the node respecializes.
                        if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            return CodecsModuleBuiltins.CodecsEscapeEncodeNode.encode(arg0Value, arg1Value, inliningTarget1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Returns false only for a PBytes and TruffleString pair whose case is still inactive.
             * Example: with state 0b10, such a pair returns false, and executeAndSpecialize then
             * makes the state 0b11.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if ((state_0 & 0b1) == 0 /* is-not-active CodecsEscapeEncode(PBytes, TruffleString) */ && arg0Value instanceof PBytes && arg1Value instanceof TruffleString) {
                    return false;
                }
                return true;
            }

            /**
             * Never throws an unsupported-specialization error. Any pairing other than PBytes with
             * TruffleString activates the fallback. No frame is needed because neither encode path
             * uses one.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PythonLanguage language = null;
                Node inliningTarget = null;
                if (arg0Value instanceof PBytes) {
                    PBytes arg0_ = (PBytes) arg0Value;
                    if (arg1Value instanceof TruffleString) {
                        TruffleString arg1_ = (TruffleString) arg1Value;
                        inliningTarget = this;
                        language = PythonLanguage.get(this);
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active CodecsEscapeEncode(PBytes, TruffleString) */;
                        return encode(arg0_, arg1_, inliningTarget, language, INLINED_ENCODE_GET_INTERNAL_BYTE_ARRAY_NODE_);
                    }
                }
                Node inliningTarget1 = null;
                inliningTarget1 = this;
                // Sets the fallback bit for every remaining argument combination, including a
                // PBytes paired with a non-TruffleString.
                this.state_0_ = state_0 = state_0 | 0b10 /* add-active CodecsEscapeEncode(Object, Object) */;
                return CodecsModuleBuiltins.CodecsEscapeEncodeNode.encode(arg0Value, arg1Value, inliningTarget1);
            }

        }

    }

    /**
     * Package-private singleton factory for the lookup node. Its execution signature has a single
     * argument slot.
     */
    @GeneratedBy(CodecsModuleBuiltins.CodecsLookupNode.class)
    static final class CodecsLookupNodeFactory implements NodeFactory<CodecsModuleBuiltins.CodecsLookupNode> {

        private static final CodecsLookupNodeFactory CODECS_LOOKUP_NODE_FACTORY_INSTANCE = new CodecsLookupNodeFactory();

        private CodecsLookupNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.CodecsLookupNode> getNodeClass() {
            return CodecsModuleBuiltins.CodecsLookupNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CodecsModuleBuiltins.CodecsLookupNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }

            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CodecsModuleBuiltins.CodecsLookupNode> getInstance() {
            return CODECS_LOOKUP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.CodecsLookupNode create() {
            return new CodecsLookupNodeGen();
        }

        /**
         * Lookup node with a single case. It accepts only a TruffleString and passes it with an
         * inlined name normalizer to the static lookup.
         */
        @GeneratedBy(CodecsModuleBuiltins.CodecsLookupNode.class)
        static final class CodecsLookupNodeGen extends CodecsModuleBuiltins.CodecsLookupNode {

            /**
             * This node has no state bits of its own. subUpdater(0, 1) gives bit 0 entirely to the
             * inlined normalizer.
             */
            private static final InlineSupport.StateField STATE_0_CodecsLookupNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared inlined normalizer. Its four child nodes live in this node's fields and are
             * reached through inliningTarget.
             */
            private static final CharsetMapping.NormalizeEncodingNameNode INLINED_NORMALIZE_ENCODING_NAME_NODE_ = CharsetMappingFactory.NormalizeEncodingNameNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(CharsetMapping.NormalizeEncodingNameNode.class, STATE_0_CodecsLookupNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "normalizeEncodingNameNode__field1_", TruffleString.CreateCodePointIteratorNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "normalizeEncodingNameNode__field2_", TruffleStringIterator.NextNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "normalizeEncodingNameNode__field3_", TruffleStringBuilder.AppendCodePointNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "normalizeEncodingNameNode__field4_", TruffleStringBuilder.ToStringNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CreateCodePointIteratorNode normalizeEncodingNameNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringIterator.NextNode normalizeEncodingNameNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.AppendCodePointNode normalizeEncodingNameNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.ToStringNode normalizeEncodingNameNode__field4_;

            private CodecsLookupNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Any other argument type is rejected. There is no state to record, so
                // invalidation simply comes before the throw.
                if (arg0Value instanceof TruffleString) {
                    TruffleString arg0_ = (TruffleString) arg0Value;
                    Node inliningTarget = this;
                    return CodecsModuleBuiltins.CodecsLookupNode.lookup(arg0_, inliningTarget, INLINED_NORMALIZE_ENCODING_NAME_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }
}
