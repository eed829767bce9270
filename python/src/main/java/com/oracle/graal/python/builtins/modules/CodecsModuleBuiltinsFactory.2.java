/*
 * Supplies the executable nodes behind two codec helpers: a charset lookup node and a node that
 * encodes a Python object to a Java byte array, given an encoding and an error-handling name. The
 * encode node has one specialization, tracked by bit 0 of state_0_. The first call goes through
 * executeAndSpecialize, which creates, adopts and publishes nine child nodes and libraries, then
 * sets that bit and calls encode. Later calls see the bit and the non-null children and call
 * encode directly. Inlined helpers keep their state in bit ranges of state_0_ and state_1_ and in
 * named reference fields on the same node; the uncached singleton passes uncached helper instances
 * instead.
 */
package com.oracle.graal.python.builtins.modules;
import com.oracle.graal.python.builtins.modules.codecs.ErrorHandlers;
import com.oracle.graal.python.builtins.modules.codecs.ErrorHandlersFactory;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.util.CharsetMapping;
import com.oracle.graal.python.util.CharsetMappingFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {

    /**
     * Resolved once when the class loads and shared by every node. Cached nodes build dispatched
     * libraries from it in executeAndSpecialize, and the uncached encode path takes its uncached
     * instance.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Only the dynamic data holder and the uncached variant are shown here; the encode node below
     * reaches this lookup through CharsetLookupNodeGen.inline, with its state in three bits of the
     * caller's state_0_ and three reference fields.
     */
    @GeneratedBy(CodecsModuleBuiltins.CharsetLookupNode.class)
    public static final class CharsetLookupNodeGen extends CodecsModuleBuiltins.CharsetLookupNode {

        /**
         * Holds a state word and four child slots as plain fields, so that inlining support can
         * read and write them through field handles. Replacing this node is denied, so those
         * handles keep pointing at the same object.
         */
        @GeneratedBy(CodecsModuleBuiltins.CharsetLookupNode.class)
        @DenyReplace
        private static final class DynamicData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * CompilationFinal means compiled code treats the current value as a constant; any
             * later change has to go with a deoptimization.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dynamic_state_0_;
            /**
             * These four children create a code-point iterator, advance it, append code points to
             * a builder and turn the builder into a string. The field names tie them to the
             * normalize-encoding-name node, which needs all four together.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CreateCodePointIteratorNode dynamic_normalizeEncodingNameNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringIterator.NextNode dynamic_normalizeEncodingNameNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.AppendCodePointNode dynamic_normalizeEncodingNameNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.ToStringNode dynamic_normalizeEncodingNameNode__field4_;

            DynamicData() {
            }

            /**
             * Returns a lookup made inside this class, so field handles built from it can reach
             * the private fields above.
             */
            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return java.lang.invoke.MethodHandles.lookup();
            }
        }

        /**
         * Shared uncached lookup. UnadoptableNode keeps it out of any node tree, so one instance
         * can serve every caller, and DenyReplace stops node rewriting from swapping it out.
         */
        @GeneratedBy(CodecsModuleBuiltins.CharsetLookupNode.class)
        @DenyReplace
        private static final class Uncached extends CodecsModuleBuiltins.CharsetLookupNode implements UnadoptableNode {

            /**
             * TruffleBoundary keeps this call out of compiled code. It hands the caller's inlining
             * target straight to doDynamic, together with the uncached normalize-encoding-name
             * node, so nothing is cached between calls.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public CharsetMapping.CharsetWrapper execute(Node inliningTarget, TruffleString encoding) {
                return CodecsModuleBuiltins.CharsetLookupNode.doDynamic(inliningTarget, encoding, CharsetMappingFactory.NormalizeEncodingNameNodeGen.getUncached());
            }
        }
    }

    @GeneratedBy(CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class)
    public static final class CodecsEncodeToJavaBytesNodeGen extends CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode {

        /**
         * Bit layout of state_0_ as the sub-updaters split it: bit 0 marks the single
         * specialization, bits 1 to 7 belong to the string cast, 8 and 9 to the fast-path profile,
         * 10 to 22 to the error handler, 23 to the raise node and 24 to 26 to the charset lookup.
         * Bits 27 to 31 are left unused. Overlapping ranges would corrupt one helper's state with
         * another's.
         */
        private static final InlineSupport.StateField STATE_0_CodecsEncodeToJavaBytesNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The inlined cast keeps its three children in the castTruffleStr__field fields. Those
         * fields are found by name when the class initializes, so renaming one without updating
         * the string here breaks class loading.
         */
        private static final CastToTruffleStringNode INLINED_CAST_TRUFFLE_STR_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_CodecsEncodeToJavaBytesNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castTruffleStr__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castTruffleStr__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castTruffleStr__field3_", Node.class)));
        /**
         * Two bits are enough for a condition profile to record whether the true branch, the false
         * branch or both have been seen.
         */
        private static final InlinedConditionProfile INLINED_FAST_PATH_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_CodecsEncodeToJavaBytesNode_UPDATER.subUpdater(8, 2)));
        /**
         * Second state word, used only by the error handler.
         */
        private static final InlineSupport.StateField STATE_1_CodecsEncodeToJavaBytesNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * The error handler needs more state than fits in the free bits of state_0_. It takes 13
         * bits there plus the low 28 bits of state_1_, 41 bits in all, and ten reference fields,
         * errorHandler__field2_ to errorHandler__field11_.
         */
        private static final ErrorHandlers.CallEncodingErrorHandlerNode INLINED_ERROR_HANDLER_ = ErrorHandlersFactory.CallEncodingErrorHandlerNodeGen.inline(InlineSupport.InlineTarget.create(ErrorHandlers.CallEncodingErrorHandlerNode.class, STATE_0_CodecsEncodeToJavaBytesNode_UPDATER.subUpdater(10, 13), STATE_1_CodecsEncodeToJavaBytesNode_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorHandler__field2_", IndirectCallData.BoundaryCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorHandler__field3_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorHandler__field4_", BaseExceptionAttrNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                        "errorHandler__field5_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorHandler__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorHandler__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorHandler__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorHandler__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorHandler__field10_", BuiltinClassProfiles.IsBuiltinObjectProfile.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorHandler__field11_", TruffleString.CodePointLengthNode.class)));
        /**
         * The raise node needs just one state bit and no reference fields.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CodecsEncodeToJavaBytesNode_UPDATER.subUpdater(23, 1)));
        /**
         * The charset lookup takes bits 24 to 26 and three fields. The first is a CompilationFinal
         * Object rather than a child node, so it can hold a value that is not part of the node
         * tree.
         */
        private static final CodecsModuleBuiltins.CharsetLookupNode INLINED_CHARSET_LOOKUP_NODE_ = CharsetLookupNodeGen.inline(InlineSupport.InlineTarget.create(CodecsModuleBuiltins.CharsetLookupNode.class, STATE_0_CodecsEncodeToJavaBytesNode_UPDATER.subUpdater(24, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "charsetLookupNode__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "charsetLookupNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "charsetLookupNode__field3_", Node.class)));
        /**
         * One instance serves every uncached caller; getUncached returns it.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Both state words start at zero. They are only changed after
         * transferToInterpreterAndInvalidate, since compiled code relies on their values.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Backing fields for the inlined helpers above. Their values are owned by those helpers
         * and reached through the reference fields, not read directly by this node.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castTruffleStr__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castTruffleStr__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castTruffleStr__field3_;
        /**
         * Cached children, all null until the first executeAndSpecialize and non-null after it.
         * The fast path checks each one before use.
         */
        @Node.Child private TruffleString.IsValidNode isValidNode_;
        @Node.Child private TruffleString.GetCodeRangeNode getCodeRangeNode_;
        @Node.Child private TruffleString.SwitchEncodingNode switchEncodingNode_;
        @Node.Child private TruffleString.CopyToByteArrayNode copyToByteArrayNode_;
        @Node.Child private TruffleString.ToJavaStringNode toJavaStringNode_;
        @Node.Child private TruffleString.EqualNode equalNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData errorHandler__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode errorHandler__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private BaseExceptionAttrNode errorHandler__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode errorHandler__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node errorHandler__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node errorHandler__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node errorHandler__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node errorHandler__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile errorHandler__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode errorHandler__field11_;
        /**
         * Libraries created with a dispatch limit of 3, covering up to three receiver kinds with
         * specialized code before falling back to a generic one.
         */
        @Node.Child private PythonBufferAcquireLibrary acquireLib_;
        @Node.Child private PythonBufferAccessLibrary bufferLib_;
        @Node.Child private CastToJavaStringNode castToJavaStringNode_;
        /**
         * Backing fields for the inlined charset lookup, in the order named at its InlineTarget
         * above.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object charsetLookupNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node charsetLookupNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node charsetLookupNode__field3_;

        private CodecsEncodeToJavaBytesNodeGen() {
        }

        /**
         * Fast path. Bit 0 must be set and every cached child must be non-null; only then is
         * encode called with the cached children and the static inlined helpers. If any check
         * fails, control falls through to the slow path.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public byte[] execute(Frame frameValue, Object objectValue, TruffleString encodingValue, TruffleString errorsValue) {
            int state_0_ = this.state_0_;
            if ((state_0_ & 0b1) != 0) {
                TruffleString.IsValidNode isValidNode__ = isValidNode_;
                if (isValidNode__ != null) {
                    TruffleString.GetCodeRangeNode getCodeRangeNode__ = getCodeRangeNode_;
                    if (getCodeRangeNode__ != null) {
                        TruffleString.SwitchEncodingNode switchEncodingNode__ = switchEncodingNode_;
                        if (switchEncodingNode__ != null) {
                            TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = copyToByteArrayNode_;
                            if (copyToByteArrayNode__ != null) {
                                TruffleString.ToJavaStringNode toJavaStringNode__ = toJavaStringNode_;
                                if (toJavaStringNode__ != null) {
                                    TruffleString.EqualNode equalNode__ = equalNode_;
                                    if (equalNode__ != null) {
                                        PythonBufferAcquireLibrary acquireLib__ = acquireLib_;
                                        if (acquireLib__ != null) {
                                            PythonBufferAccessLibrary bufferLib__ = bufferLib_;
                                            if (bufferLib__ != null) {
                                                CastToJavaStringNode castToJavaStringNode__ = castToJavaStringNode_;
                                                if (castToJavaStringNode__ != null) {
                                                    // The node itself is the inlining target, because
                                                    // the inlined helpers keep their state in this
                                                    // node's fields.
                                                    Node inliningTarget__ = this;
                                                    return encode((VirtualFrame) frameValue, objectValue, encodingValue, errorsValue, inliningTarget__, INLINED_CAST_TRUFFLE_STR_, isValidNode__, getCodeRangeNode__, INLINED_FAST_PATH_PROFILE_, switchEncodingNode__, copyToByteArrayNode__, toJavaStringNode__, equalNode__, INLINED_ERROR_HANDLER_, acquireLib__, bufferLib__, castToJavaStringNode__, INLINED_RAISE_NODE_, INLINED_CHARSET_LOOKUP_NODE_);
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
            // Before specializing, invalidate compiled code and move to the interpreter, so no
            // compiled code keeps assuming the old state word or null children.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, objectValue, encodingValue, errorsValue);
        }

        /**
         * Slow path for the single specialization, which has no guards. Each child is created,
         * adopted with insert, checked non-null, fenced and then stored. The state bit is set only
         * after all nine stores, so a reader that sees bit 0 finds every child published. For
         * example, state_0_ goes from 0 to 1 on the first call, and the second call takes the fast
         * path.
         */
        private byte[] executeAndSpecialize(Frame frameValue, Object objectValue, TruffleString encodingValue, TruffleString errorsValue) {
            int state_0_ = this.state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            TruffleString.IsValidNode isValidNode__ = super.insert((TruffleString.IsValidNode.create()));
            // The caches are marked never-default, so a null from a factory is an error and fails
            // here instead of leaving the fast path stuck on a null check.
            Objects.requireNonNull(isValidNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the adopted child's initialization before its publication, so
            // another thread that reads the field never sees a partly built node.
            VarHandle.storeStoreFence();
            this.isValidNode_ = isValidNode__;
            TruffleString.GetCodeRangeNode getCodeRangeNode__ = super.insert((TruffleString.GetCodeRangeNode.create()));
            Objects.requireNonNull(getCodeRangeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getCodeRangeNode_ = getCodeRangeNode__;
            TruffleString.SwitchEncodingNode switchEncodingNode__ = super.insert((TruffleString.SwitchEncodingNode.create()));
            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.switchEncodingNode_ = switchEncodingNode__;
            TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = super.insert((TruffleString.CopyToByteArrayNode.create()));
            Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.copyToByteArrayNode_ = copyToByteArrayNode__;
            TruffleString.ToJavaStringNode toJavaStringNode__ = super.insert((TruffleString.ToJavaStringNode.create()));
            Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.toJavaStringNode_ = toJavaStringNode__;
            TruffleString.EqualNode equalNode__ = super.insert((TruffleString.EqualNode.create()));
            Objects.requireNonNull(equalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.equalNode_ = equalNode__;
            // Same create, check, fence and store sequence as above, for the buffer-acquire
            // library with a dispatch limit of 3.
            PythonBufferAcquireLibrary acquireLib__ = super.insert((PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3)));
            Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.acquireLib_ = acquireLib__;
            // Same sequence again, for the buffer-access library with the same dispatch limit.
            PythonBufferAccessLibrary bufferLib__ = super.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.bufferLib_ = bufferLib__;
            // Last cached child. After it is stored, every field the fast path tests is non-null.
            CastToJavaStringNode castToJavaStringNode__ = super.insert((CastToJavaStringNodeGen.create()));
            Objects.requireNonNull(castToJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.castToJavaStringNode_ = castToJavaStringNode__;
            // Setting bit 0 last makes the fast-path check true only once every child above has
            // been stored.
            this.state_0_ = state_0_ = state_0_ | 0b1;
            // The first call returns through encode with the same argument list the fast path
            // uses, so first and later calls behave alike.
            return encode((VirtualFrame) frameValue, objectValue, encodingValue, errorsValue, inliningTarget__, INLINED_CAST_TRUFFLE_STR_, isValidNode__, getCodeRangeNode__, INLINED_FAST_PATH_PROFILE_, switchEncodingNode__, copyToByteArrayNode__, toJavaStringNode__, equalNode__, INLINED_ERROR_HANDLER_, acquireLib__, bufferLib__, castToJavaStringNode__, INLINED_RAISE_NODE_, INLINED_CHARSET_LOOKUP_NODE_);
        }

        /**
         * Each call gives a fresh node with both state words at zero, so its first execute goes
         * through executeAndSpecialize.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode create() {
            return new CodecsEncodeToJavaBytesNodeGen();
        }

        /**
         * Returns the shared UNCACHED instance instead of allocating a new one.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode getUncached() {
            return UNCACHED;
        }

        /**
         * Uncached encode variant. It holds no state and can't be adopted, so the one shared
         * instance is reused across all callers.
         */
        @GeneratedBy(CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class)
        @DenyReplace
        private static final class Uncached extends CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode implements UnadoptableNode {

            /**
             * Passes itself as the inlining target, and the uncached instance of every helper and
             * library, straight to encode. It stores no state, so nothing is specialized or
             * remembered between calls.
             */
            @Override
            public byte[] execute(Frame frameValue, Object objectValue, TruffleString encodingValue, TruffleString errorsValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return encode((VirtualFrame) frameValue, objectValue, encodingValue, errorsValue, this, CastToTruffleStringNode.getUncached(), TruffleString.IsValidNode.getUncached(), TruffleString.GetCodeRangeNode.getUncached(), InlinedConditionProfile.getUncached(), TruffleString.SwitchEncodingNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached(), TruffleString.ToJavaStringNode.getUncached(), TruffleString.EqualNode.getUncached(), ErrorHandlersFactory.CallEncodingErrorHandlerNodeGen.getUncached(), PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(), PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(), CastToJavaStringNode.getUncached(), PRaiseNode.getUncached(), CharsetLookupNodeGen.getUncached());
            }
        }
    }
}
