/*
 * Builds the specializing Truffle nodes behind the codecs module's encode and decode builtins,
 * plus singleton factories that create them with no arguments. Each node keeps a compilation-final
 * int state_0_ whose low bits record which specializations are active and whose higher bits hold
 * the state of inlined helper nodes. A call first tries the fast path in executeWithoutClinic,
 * which checks the active bits, the argument types and that each cached child is present. On a
 * miss it leaves compiled code, and executeAndSpecialize creates and inserts the cached children,
 * sets the bit and delegates to the static encode or decode method of the builtin class. Encode
 * has a string specialization and a generic fallback, while decode has one specialization and
 * rejects other argument types.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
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
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds the two node factories; the library factories below are resolved once when the class loads
 * and are shared by each decode node when it fills its buffer library caches.
 */
@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {
    /**
     * createDispatched(3) on these factories yields a library node that dispatches on the receiver
     * and caches up to three receiver kinds.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Factory for the encode builtin node; getInstance returns one shared instance, and the node
     * takes no construction arguments.
     */
    @GeneratedBy(CodecsModuleBuiltins.CodecsEncodeNode.class)
    public static final class CodecsEncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.CodecsEncodeNode> {

        private CodecsEncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.CodecsEncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.CodecsEncodeNode.class;
        }

        @Override
        public CodecsModuleBuiltins.CodecsEncodeNode createNode(Object... arguments) {
            // Only an empty argument array is accepted because the node has no constructor
            // parameters; any other length, for example one argument, throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodecsModuleBuiltins.CodecsEncodeNode> getInstance() {
            return CODECS_ENCODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Three child slots, one for each of the astr, text and errors arguments that
         * executeWithoutClinic receives.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * A single signature with no parameters, matching create().
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @NeverDefault
        public static CodecsModuleBuiltins.CodecsEncodeNode create() {
            return new CodecsEncodeNodeGen();
        }

        /**
         * Eager singleton handed out by getInstance; the private constructor keeps it the only
         * instance.
         */
        private static final CodecsEncodeNodeFactory CODECS_ENCODE_NODE_FACTORY_INSTANCE = new CodecsEncodeNodeFactory();

        /**
         * Encode node with two specializations: bit 0 of state_0_ marks the string path that uses
         * cached TruffleString helpers, and bit 1 marks the generic path taking plain Objects.
         * Both bits may be set at once, in which case the string path is tried first.
         */
        @GeneratedBy(CodecsModuleBuiltins.CodecsEncodeNode.class)
        public static final class CodecsEncodeNodeGen extends CodecsModuleBuiltins.CodecsEncodeNode {

            /**
             * Gives field-level access to state_0_ so inlined helpers can keep their own state
             * inside the same int.
             */
            private static final InlineSupport.StateField STATE_0_CodecsEncodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The string-cast helper is inlined into this node: its state lives in bits 2 through
             * 8 of state_0_ (subUpdater(2, 7) is seven bits starting at bit 2) and its children in
             * the three encode_castStr__ fields, so no separate child node is allocated.
             */
            private static final CastToTruffleStringNode INLINED_ENCODE_CAST_STR_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                    new InlineSupport.InlinableField[]{CodecsEncodeNodeGen.STATE_0_CodecsEncodeNode_UPDATER.subUpdater(2, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encode_castStr__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encode_castStr__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encode_castStr__field3_", Node.class)}));

            /**
             * Bit 0 set means the string specialization is active, bit 1 the generic one; bits 2
             * to 8 belong to the inlined cast helper. Being compilation-final, compiled code folds
             * it, so each change must be preceded by invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node encode_castStr__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node encode_castStr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node encode_castStr__field3_;
            /**
             * Cached helpers for the string specialization; they stay null until
             * executeAndSpecialize first takes that path, and the fast path null-checks them
             * before use.
             */
            @Node.Child private TruffleString.CodePointLengthNode encode_codePointLengthNode_;
            @Node.Child private CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encode_encode_;

            private CodecsEncodeNodeGen() {
            }

            // The generic specialization only applies while the string specialization is inactive or does not match.
            private boolean fallbackGuard_(int state_0, Object astr, Object text, Object errors) {
                // Example: with state_0 = 0b10 and text, errors and astr all strings, this returns
                // false, so the caller respecializes and activates the string path. Once bit 0 is
                // set the check returns true, because the string branch, tried first, has already
                // handled matching inputs.
                if ((state_0 & 0b1) == 0 && text instanceof TruffleString && errors instanceof TruffleString && PGuards.isString(astr)) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frame, Object astr, Object text, Object errors) {
                // Read the state once into a local so every check in this call sees one value.
                int state_0 = state_0_;
                // Zero means no specialization has run yet, so both paths are skipped and
                // execution goes straight to specialization.
                if ((state_0 & 0b11) != 0) {
                    // The string path needs bit 0, TruffleString text and errors, both cached
                    // helpers present and an astr that PGuards accepts as a string; failing any
                    // check falls through to the generic check rather than respecializing.
                    if ((state_0 & 0b1) != 0 && text instanceof TruffleString) {
                        TruffleString text_ = (TruffleString) text;
                        if (errors instanceof TruffleString) {
                            TruffleString errors_ = (TruffleString) errors;
                            TruffleString.CodePointLengthNode codePointLengthNode__ = this.encode_codePointLengthNode_;
                            if (codePointLengthNode__ != null) {
                                CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encode__ = this.encode_encode_;
                                if (encode__ != null) {
                                    if (PGuards.isString(astr)) {
                                        // The node itself is the inlining target through which the
                                        // inlined cast helper reaches its fields in this node.
                                        Node inliningTarget = this;
                                        PythonLanguage language = PythonLanguage.get(this);
                                        // Delegates to the builtin's string encoding, passing the
                                        // cached code point length and Java bytes encoder nodes
                                        // along with the inlined cast helper.
                                        return CodecsModuleBuiltins.CodecsEncodeNode.encode(frame, astr, text_, errors_, inliningTarget, language, INLINED_ENCODE_CAST_STR_, codePointLengthNode__, encode__);
                                    }
                                }
                            }
                        }
                    }
                    // The generic path runs only if it was already activated and the inputs are
                    // not ones the string specialization should take.
                    if ((state_0 & 0b10) != 0) {
                        Node inliningTarget = this;
                        if (fallbackGuard_(state_0, astr, text, errors)) {
                            return CodecsModuleBuiltins.CodecsEncodeNode.encode(astr, text, errors, inliningTarget);
                        }
                    }
                }
                // No active specialization fits these arguments: leave compiled code and
                // invalidate it, since state_0_ and cached children are about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, astr, text, errors);
            }

            /**
             * Chooses a specialization for the current arguments, records it in state_0_ and runs
             * it in the same call. Example: a first call with three strings moves state from 0 to
             * 0b1; a later call with a non-string text adds 0b10, giving 0b11, and both paths stay
             * active.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object astr, Object text, Object errors) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                PythonLanguage language = null;
                if (text instanceof TruffleString) {
                    TruffleString text_ = (TruffleString) text;
                    if (errors instanceof TruffleString) {
                        TruffleString errors_ = (TruffleString) errors;
                        if (PGuards.isString(astr)) {
                            inliningTarget = this;
                            language = PythonLanguage.get(this);
                            // Create the cached child, adopt it with insert so it joins this node
                            // tree, and turn a null result into a NullPointerException.
                            TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) this.insert((TruffleString.CodePointLengthNode.create()));
                            Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Fence so the child's initialized fields become visible before the
                            // reference is published; the fast path reads the field without
                            // locking.
                            VarHandle.storeStoreFence();
                            this.encode_codePointLengthNode_ = codePointLengthNode__;
                            CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encode__ = (CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode) this.insert((CodecsEncodeToJavaBytesNodeGen.create()));
                            Objects.requireNonNull(encode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.encode_encode_ = encode__;
                            // Set bit 0 only after both caches are stored; OR keeps bits already
                            // set, including the generic bit and the inlined helper's bits.
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return CodecsModuleBuiltins.CodecsEncodeNode.encode(frame, astr, text_, errors_, inliningTarget, language, INLINED_ENCODE_CAST_STR_, codePointLengthNode__, encode__);
                        }
                    }
                }
                // Any other argument combination takes the generic path, which needs no cached
                // children, only the inlining target.
                inliningTarget = this;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                // The generic call passes only the raw arguments and the inlining target.
                return CodecsModuleBuiltins.CodecsEncodeNode.encode(astr, text, errors, inliningTarget);
            }
        }
    }

    /**
     * Factory for the decode builtin node, shaped like the encode factory: one shared instance and
     * a zero-argument create.
     */
    @GeneratedBy(CodecsModuleBuiltins.CodecsDecodeNode.class)
    public static final class CodecsDecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.CodecsDecodeNode> {

        private CodecsDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.CodecsDecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.CodecsDecodeNode.class;
        }

        @Override
        public CodecsModuleBuiltins.CodecsDecodeNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodecsModuleBuiltins.CodecsDecodeNode> getInstance() {
            return CODECS_DECODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Four slots for astr, encoding, errors and finalData.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @NeverDefault
        public static CodecsModuleBuiltins.CodecsDecodeNode create() {
            return new CodecsDecodeNodeGen();
        }

        private static final CodecsDecodeNodeFactory CODECS_DECODE_NODE_FACTORY_INSTANCE = new CodecsDecodeNodeFactory();

        /**
         * Decode node with a single specialization marked by bit 0 of state_0_; arguments of other
         * types raise UnsupportedSpecializationException instead of falling back to a generic
         * path.
         */
        @GeneratedBy(CodecsModuleBuiltins.CodecsDecodeNode.class)
        public static final class CodecsDecodeNodeGen extends CodecsModuleBuiltins.CodecsDecodeNode {

            private static final InlineSupport.StateField STATE_0_CodecsDecodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined helpers share state_0_: the condition profile uses bits 1 and 2, the charset
             * lookup bits 3 to 5 plus the three charsetLookupNode__ fields, and the raise node bit
             * 6, leaving bit 0 for the specialization flag.
             */
            private static final InlinedConditionProfile INLINED_FAST_PATH_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    new InlineSupport.InlinableField[]{CodecsDecodeNodeGen.STATE_0_CodecsDecodeNode_UPDATER.subUpdater(1, 2)}));
            private static final CodecsModuleBuiltins.CharsetLookupNode INLINED_CHARSET_LOOKUP_NODE_ = CharsetLookupNodeGen.inline(InlineSupport.InlineTarget.create(CodecsModuleBuiltins.CharsetLookupNode.class,
                    new InlineSupport.InlinableField[]{CodecsDecodeNodeGen.STATE_0_CodecsDecodeNode_UPDATER.subUpdater(3, 3),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "charsetLookupNode__field1_", Object.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "charsetLookupNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "charsetLookupNode__field3_", Node.class)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{CodecsDecodeNodeGen.STATE_0_CodecsDecodeNode_UPDATER.subUpdater(6, 1)}));

            /**
             * Bit 0 records that decode's cached children exist; higher bits are owned by the
             * inlined profile, charset lookup and raise helpers, so writes keep them by OR.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached children for the specialization, all null until executeAndSpecialize first
             * succeeds; the fast path requires each to be non-null.
             */
            @Node.Child private IndirectCallData.InteropCallData callData_;
            @Node.Child private PythonBufferAcquireLibrary acquireLib_;
            @Node.Child private PythonBufferAccessLibrary bufferLib_;
            @Node.Child private TruffleString.FromByteArrayNode fromByteArrayNode_;
            @Node.Child private TruffleString.IsValidNode isValidNode_;
            @Node.Child private TruffleString.SwitchEncodingNode switchEncodingNode_;
            /**
             * Storage of the inlined charset lookup helper, reached only through
             * INLINED_CHARSET_LOOKUP_NODE_.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object charsetLookupNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node charsetLookupNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node charsetLookupNode__field3_;
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            private CodecsDecodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frame, Object astr, Object encoding, Object errors, Object finalData) {
                int state_0 = state_0_;
                // The fast path needs bit 0, TruffleString encoding and errors and a Boolean
                // finalData, which is unboxed into a primitive.
                if ((state_0 & 0b1) != 0 && encoding instanceof TruffleString) {
                    TruffleString encoding_ = (TruffleString) encoding;
                    if (errors instanceof TruffleString) {
                        TruffleString errors_ = (TruffleString) errors;
                        if (finalData instanceof Boolean) {
                            boolean finalData_ = (Boolean) finalData;
                            // Each cached child is null-checked in turn; any null drops to the
                            // specialization path below.
                            IndirectCallData.InteropCallData callData__ = this.callData_;
                            if (callData__ != null) {
                                PythonBufferAcquireLibrary acquireLib__ = this.acquireLib_;
                                if (acquireLib__ != null) {
                                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                                    if (bufferLib__ != null) {
                                        TruffleString.FromByteArrayNode fromByteArrayNode__ = this.fromByteArrayNode_;
                                        if (fromByteArrayNode__ != null) {
                                            TruffleString.IsValidNode isValidNode__ = this.isValidNode_;
                                            if (isValidNode__ != null) {
                                                TruffleString.SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode_;
                                                if (switchEncodingNode__ != null) {
                                                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                                                    if (boundaryCallData__ != null) {
                                                        Node inliningTarget = this;
                                                        PythonLanguage language = PythonLanguage.get(this);
                                                        // The inlined profile, lookup and raise helpers are
                                                        // passed as shared static instances; they reach
                                                        // their per-node state through inliningTarget, which
                                                        // is this node.
                                                        return CodecsModuleBuiltins.CodecsDecodeNode.decode(frame, astr, encoding_, errors_, finalData_, inliningTarget, language, callData__, acquireLib__, bufferLib__, fromByteArrayNode__, isValidNode__, switchEncodingNode__, INLINED_FAST_PATH_PROFILE_, INLINED_CHARSET_LOOKUP_NODE_, boundaryCallData__, INLINED_RAISE_NODE_);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // No match: invalidate compiled code before the state can change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, astr, encoding, errors, finalData);
            }

            /**
             * Example: decode called with a string encoding, string errors and True creates all
             * seven children, sets bit 0 of state_0_ and decodes; the same call with an Integer
             * finalData throws UnsupportedSpecializationException carrying all four arguments.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object astr, Object encoding, Object errors, Object finalData) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                PythonLanguage language = null;
                if (encoding instanceof TruffleString) {
                    TruffleString encoding_ = (TruffleString) encoding;
                    if (errors instanceof TruffleString) {
                        TruffleString errors_ = (TruffleString) errors;
                        if (finalData instanceof Boolean) {
                            boolean finalData_ = (Boolean) finalData;
                            inliningTarget = this;
                            language = PythonLanguage.get(this);
                            // Call data objects are created for this node and adopted with insert
                            // like the other children, each published after a fence.
                            IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) this.insert((IndirectCallData.InteropCallData.createFor(this)));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.callData_ = callData__;
                            // Buffer libraries come from the shared factories as dispatched
                            // instances limited to three cached receiver types.
                            PythonBufferAcquireLibrary acquireLib__ = (PythonBufferAcquireLibrary) this.insert((PythonBufferAcquireLibrary) CodecsModuleBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3));
                            Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.acquireLib_ = acquireLib__;
                            PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) this.insert((PythonBufferAccessLibrary) CodecsModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.bufferLib_ = bufferLib__;
                            TruffleString.FromByteArrayNode fromByteArrayNode__ = (TruffleString.FromByteArrayNode) this.insert((TruffleString.FromByteArrayNode.create()));
                            Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.fromByteArrayNode_ = fromByteArrayNode__;
                            TruffleString.IsValidNode isValidNode__ = (TruffleString.IsValidNode) this.insert((TruffleString.IsValidNode.create()));
                            Objects.requireNonNull(isValidNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.isValidNode_ = isValidNode__;
                            TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) this.insert((TruffleString.SwitchEncodingNode.create()));
                            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.switchEncodingNode_ = switchEncodingNode__;
                            IndirectCallData.BoundaryCallData boundaryCallData__ = (IndirectCallData.BoundaryCallData) this.insert((IndirectCallData.BoundaryCallData.createFor(this)));
                            Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.boundaryCallData_ = boundaryCallData__;
                            // Bit 0 is set only after all seven children are stored, so the fast
                            // path finds them present once it sees the bit.
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return CodecsModuleBuiltins.CodecsDecodeNode.decode(frame, astr, encoding_, errors_, finalData_, inliningTarget, language, callData__, acquireLib__, bufferLib__, fromByteArrayNode__, isValidNode__, switchEncodingNode__, INLINED_FAST_PATH_PROFILE_, INLINED_CHARSET_LOOKUP_NODE_, boundaryCallData__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Reached when encoding or errors is not a TruffleString or finalData is not a
                // Boolean, including null; no generic decode exists to fall back to.
                throw new UnsupportedSpecializationException(this, null, new Object[] {astr, encoding, errors, finalData});
            }
        }
    }
}
