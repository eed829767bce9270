/*
 * Provides the executable node classes behind four C-API unicode operations: encoding with the
 * filesystem default, encoding with the locale encoding, building a string from a wide-character
 * buffer, and encoding with a fixed native encoding. Each node keeps its helper nodes in one of
 * two ways: as inlined nodes that live in bit slices of a shared int state field plus named child
 * fields, or as child nodes inserted lazily on first use. In the lazy case, execute takes a fast
 * path only when the state bits and the cached children are both present. Otherwise it calls
 * transferToInterpreterAndInvalidate and runs executeAndSpecialize, which creates the children,
 * publishes them behind a store-store fence, sets the state bit and then does the work. Instances
 * come only from the static create methods, because every constructor is private.
 */
package com.oracle.graal.python.builtins.modules.cext;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNode;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Container for the node classes; each nested class extends the matching abstract node in
 * PythonCextUnicodeBuiltins and supplies its execute logic.
 */
@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {

    /**
     * Has no specialization of its own: every call goes straight to fromObject with two inlined
     * helpers, so there is no slow path and no UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_EncodeFSDefault.class)
    static final class PyUnicode_EncodeFSDefaultNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_EncodeFSDefault {

        /**
         * Gives the inlined helpers below read and write access to disjoint bit ranges of state_0_
         * on whichever instance is passed as the inlining target.
         */
        private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The encoder gets a one-bit slice at offset 7 of state_0_, while the cast below gets
         * seven bits at offset 0 (bits 0 to 6). The two slices therefore cover bits 0 to 7 without
         * overlap; each extra reference slot is bound by field name, so these strings must match
         * the declared field names exactly.
         */
        private static final PyUnicodeEncodeFSDefaultNode INLINED_ENCODE_FS_DEFAULT_NODE = PyUnicodeEncodeFSDefaultNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeEncodeFSDefaultNode.class,
                        new InlineSupport.InlinableField[]{STATE_UPDATER.subUpdater(7, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeFSDefaultNode__field1_", TruffleString.IsValidNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeFSDefaultNode__field2_", TruffleString.SwitchEncodingNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeFSDefaultNode__field3_", TruffleString.CopyToByteArrayNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeFSDefaultNode__field4_", CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class)}));
        /**
         * The cast helper keeps its specialization bits in bits 0 to 6 and three child slots; the
         * names here must match the castStr__ fields below.
         */
        private static final CastToTruffleStringNode INLINED_CAST_STR = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                        new InlineSupport.InlinableField[]{STATE_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStr__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStr__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStr__field3_", Node.class)}));

        /**
         * Holds only the inlined helpers' bits. Being compilation-final, compiled code treats it
         * as a constant, so the inlined helpers themselves must invalidate before changing it.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        /**
         * These child fields are never touched by name in this class; the inlined helpers read and
         * fill them through the handles created above.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castStr__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castStr__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castStr__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.IsValidNode encodeFSDefaultNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode encodeFSDefaultNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CopyToByteArrayNode encodeFSDefaultNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encodeFSDefaultNode__field4_;

        private PyUnicode_EncodeFSDefaultNodeGen() {
        }

        /**
         * Passing this as inliningTarget makes the shared static inlined helpers operate on this
         * instance's state_0_ and child fields.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object s) {
            Node inliningTarget = this;
            return PythonCextUnicodeBuiltins.PyUnicode_EncodeFSDefault.fromObject(s, inliningTarget, INLINED_CAST_STR, INLINED_ENCODE_FS_DEFAULT_NODE);
        }

        /**
         * The only way to obtain the node, since the constructor is private; the result is never
         * null.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_EncodeFSDefault create() {
            return new PyUnicode_EncodeFSDefaultNodeGen();
        }

    }

    /**
     * Has one specialization, recorded in bit 0 of state_0_. It is active once both the
     * encoding-lookup child and the encoder child are inserted.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_EncodeLocale.class)
    static final class PyUnicode_EncodeLocaleNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_EncodeLocale {

        private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Offset 1 with length 7 puts the cast's bits in 1 to 7, leaving bit 0 for this node's own
         * specialization flag.
         */
        private static final CastToTruffleStringNode INLINED_CAST = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                        new InlineSupport.InlinableField[]{STATE_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field3_", Node.class)}));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node cast__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node cast__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node cast__field3_;
        /**
         * Unlike the cast, these two helpers are ordinary children, so they start null and are
         * created on the first call.
         */
        @Node.Child private CodecsTruffleModuleBuiltins.GetEncodingNode getEncodingNode_;
        @Node.Child private CodecsModuleBuiltins.EncodeNode encodeNode_;

        private PyUnicode_EncodeLocaleNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object str, Object errors) {
            {
                // The fast path needs bit 0 set and both children non-null; the null checks also
                // cover a thread that sees the bit before seeing a child written by another
                // thread.
                int state = this.state_0_;
                if ((state & 1) != 0) {
                    CodecsTruffleModuleBuiltins.GetEncodingNode getEncodingNodeCached3 = this.getEncodingNode_;
                    if (getEncodingNodeCached3 != null) {
                        CodecsModuleBuiltins.EncodeNode encodeNodeCached = this.encodeNode_;
                        if (encodeNodeCached != null) {
                            Node inliningTarget = this;
                            return PythonCextUnicodeBuiltins.PyUnicode_EncodeLocale.encode(str, errors, inliningTarget, INLINED_CAST, getEncodingNodeCached3, encodeNodeCached);
                        }
                    }
                }
            }
            // Any miss, including the very first call with state 0, drops to the interpreter and
            // discards compiled code that assumed the old state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(str, errors);
        }

        /**
         * Accepts any argument types, so it always succeeds in choosing the one specialization. It
         * inserts fresh children into both fields even if they were already set, and then calls
         * encode.
         */
        private Object executeAndSpecialize(Object str, Object errors) {
            int state = this.state_0_;
            Node inliningTarget = null;
            {
                inliningTarget = this;
                CodecsTruffleModuleBuiltins.GetEncodingNode getEncodingNodeCached2 = super.insert((CodecsTruffleModuleBuiltinsFactory.GetEncodingNodeGen.create()));
                // A null here would be indistinguishable from the uninitialized field that the
                // fast path tests, so it is rejected at once.
                Objects.requireNonNull(getEncodingNodeCached2,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes sure the inserted child is fully visible to other threads before the field
                // that publishes it is written.
                VarHandle.storeStoreFence();
                this.getEncodingNode_ = getEncodingNodeCached2;
                CodecsModuleBuiltins.EncodeNode encodeNodeCached1 = super.insert((CodecsModuleBuiltinsFactory.EncodeNodeFactory.create()));
                Objects.requireNonNull(encodeNodeCached1,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encodeNode_ = encodeNodeCached1;
                // The bit is set only after both children are stored, so a fast path that sees bit
                // 0 will find them (or fall back on its null checks).
                this.state_0_ = state = state | 0b1;
                return PythonCextUnicodeBuiltins.PyUnicode_EncodeLocale.encode(str, errors, inliningTarget, INLINED_CAST, getEncodingNodeCached2, encodeNodeCached1);
            }
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_EncodeLocale create() {
            return new PyUnicode_EncodeLocaleNodeGen();
        }

    }

    /**
     * Has one specialization, for a native pointer and a length, both boxed as Long. Bit 0 of
     * state_0_ records that the string-building child exists.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_FromWideChar.class)
    static final class PyUnicode_FromWideCharNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_FromWideChar {

        private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The array reader is inlined into bits 1 to 5 (offset 1, length 5) of state_0_ and needs
         * no child reference fields; bit 0 belongs to this node.
         */
        private static final CExtCommonNodes.ReadUnicodeArrayNode INLINED_READ_ARRAY = CExtCommonNodesFactory.ReadUnicodeArrayNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.ReadUnicodeArrayNode.class,
                        new InlineSupport.InlinableField[]{STATE_UPDATER.subUpdater(1, 5)}));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        /**
         * Builds the result string from the UTF-32 code points that the array reader returns; it
         * is created on the first matching call.
         */
        @Node.Child private TruffleString.FromIntArrayUTF32Node fromArray_;

        private PyUnicode_FromWideCharNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object u, Object size) {
            {
                int state = this.state_0_;
                // Both arguments must be exactly Long; for example, an Integer size fails the
                // instanceof test and goes to executeAndSpecialize.
                if ((state & 0b1) != 0 && u instanceof Long) {
                    long u_long = (long) u;
                    if (size instanceof Long) {
                        long size_long = (long) size;
                        TruffleString.FromIntArrayUTF32Node fromArrayCached2 = this.fromArray_;
                        if (fromArrayCached2 != null) {
                            Node inliningTarget = this;
                            // doInt is inherited from the parent node and receives the inlined
                            // reader and the cached builder; it reads size elements starting at
                            // the pointer u.
                            return doInt(u_long, size_long, inliningTarget, INLINED_READ_ARRAY, fromArrayCached2);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(u, size);
        }

        private Object executeAndSpecialize(Object u, Object size) {
            int state = this.state_0_;
            Node inliningTarget = null;
            // Any pair other than (Long, Long), such as u passed as an Integer, skips both
            // branches and reaches the exception below.
            if (u instanceof Long) {
                long u_long = (long) u;
                if (size instanceof Long) {
                    long size_long = (long) size;
                    {
                        inliningTarget = this;
                        // Inserting adopts the new node as a child of this node before it is
                        // stored in the field that the fast path reads.
                        TruffleString.FromIntArrayUTF32Node fromArrayCached1 = super.insert((TruffleString.FromIntArrayUTF32Node.create()));
                        Objects.requireNonNull(fromArrayCached1,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.fromArray_ = fromArrayCached1;
                        // Bit 0 is set after the child is published, which lets later calls with
                        // two Longs stay on the fast path.
                        this.state_0_ = state = state | 0b1;
                        return doInt(u_long, size_long, inliningTarget, INLINED_READ_ARRAY, fromArrayCached1);
                    }
                }
            }
            // Reports the node and both actual arguments; no specialization applies, because only
            // Long pairs are supported.
            throw new UnsupportedSpecializationException(this, null, u, size);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_FromWideChar create() {
            return new PyUnicode_FromWideCharNodeGen();
        }

    }

    /**
     * Encodes with the fixed encoding passed to the constructor and chooses among three
     * specializations by the type of errors. Bit 0 covers the no-value marker, bit 1 covers a
     * TruffleString, and bit 2 is a fallback for anything else.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.NativeEncoderNode.class)
    static final class NativeEncoderNodeGen extends PythonCextUnicodeBuiltins.NativeEncoderNode {

        /**
         * There are no inlined helpers here, so the field carries only the three specialization
         * bits and needs no unsafe-access marking.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * The first two specializations share these two children, so whichever of them runs first
         * creates them and the other reuses them.
         */
        @Node.Child private CExtCommonNodes.EncodeNativeStringNode encodeNode;
        @Node.Child private TruffleString.CopyToByteArrayNode copyNode;

        private NativeEncoderNodeGen(TruffleString.Encoding encoding) {
            super(encoding);
        }

        /**
         * Returns false whenever errors belongs to another specialization: the no-value marker
         * always does, and a TruffleString does while bit 1 is still unset. For example, with
         * state 0b100 and a TruffleString errors, the guard fails, executeAndSpecialize runs, and
         * the state becomes 0b110.
         */
        private boolean fallbackGuard_(int state, Object str, Object errors) {
            if (errors instanceof PNone && PGuards.isNoValue((PNone) errors)) {
                return false;
            }
            if (((state & 0b10) == 0) && (errors instanceof TruffleString)) {
                return false;
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object str, Object errors) {
            {
                int state;
                // A zero state means no specialization has run yet, so all checks are skipped and
                // the node specializes.
                if ((state = this.state_0_) != 0) {
                    if ((state & 0b1) != 0 && errors instanceof PNone) {
                        PNone list2 = (PNone) errors;
                        CExtCommonNodes.EncodeNativeStringNode encodeNodeCached1 = this.encodeNode;
                        if (encodeNodeCached1 != null) {
                            TruffleString.CopyToByteArrayNode copyNodeCached1 = this.copyNode;
                            // Only the no-value marker matches this branch; any other PNone falls
                            // through and is handled by the fallback.
                            if (copyNodeCached1 != null && PGuards.isNoValue(list2)) {
                                return doUnicode(str, list2, encodeNodeCached1, copyNodeCached1);
                            }
                        }
                    }
                    if ((state & 0b10) != 0 && errors instanceof TruffleString) {
                        TruffleString list3 = (TruffleString) errors;
                        CExtCommonNodes.EncodeNativeStringNode encodeNodeCached11 = this.encodeNode;
                        if (encodeNodeCached11 != null) {
                            TruffleString.CopyToByteArrayNode copyNodeCached11 = this.copyNode;
                            if (copyNodeCached11 != null) {
                                // The TruffleString errors value is passed on unchanged as the
                                // error-handler name for the shared encoding path.
                                return doUnicode(str, list3, encodeNodeCached11, copyNodeCached11);
                            }
                        }
                    }
                    if ((state & 0b100) != 0) {
                        Node inliningTarget2 = this;
                        // The guard is rechecked on every call because a TruffleString errors
                        // value must not use the fallback before bit 1 has had its chance.
                        if (fallbackGuard_(state, str, errors)) {
                            return PythonCextUnicodeBuiltins.NativeEncoderNode.doUnicode(str, errors, inliningTarget2);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(str, errors);
        }

        /**
         * The specializations are tried in a fixed order: the no-value marker, then TruffleString,
         * then the fallback, which matches anything. This method therefore never throws for
         * unsupported arguments.
         */
        private Object executeAndSpecialize(Object str, Object errors) {
            int state = this.state_0_;
            if (errors instanceof PNone errors1 && PGuards.isNoValue(errors1)) {
                CExtCommonNodes.EncodeNativeStringNode encodeNodeCached;
                // Reuses a child already inserted by the TruffleString specialization, so that the
                // two specializations end up sharing one instance.
                CExtCommonNodes.EncodeNativeStringNode encodeNodeCached_ = this.encodeNode;
                if (encodeNodeCached_ != null) {
                    encodeNodeCached = encodeNodeCached_;
                } else {
                    encodeNodeCached = super.insert((CExtCommonNodesFactory.EncodeNativeStringNodeGen.create()));
                    if (encodeNodeCached == null) {
                        // A null child would be taken for an unset field by the other
                        // specialization, so it cannot be cached.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The field is written only when it is still empty, which keeps an existing shared
                // child that another specialization may already rely on.
                if (this.encodeNode == null) {
                    VarHandle.storeStoreFence();
                    this.encodeNode = encodeNodeCached;
                }

                TruffleString.CopyToByteArrayNode copyNodeCached;
                TruffleString.CopyToByteArrayNode copyNodeCached_ = this.copyNode;
                if (copyNodeCached_ != null) {
                    copyNodeCached = copyNodeCached_;
                } else {
                    copyNodeCached = super.insert((TruffleString.CopyToByteArrayNode.create()));
                    if (copyNodeCached == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.copyNode == null) {
                    VarHandle.storeStoreFence();
                    this.copyNode = copyNodeCached;
                }
                // Enables the no-value branch in execute; any bits already set stay set, so
                // several specializations can be active at once.
                this.state_0_ = state = state | 0b1;
                return doUnicode(str, errors1, encodeNodeCached, copyNodeCached);
            }
            // Reached for a TruffleString, or for a PNone that is not the no-value marker only if
            // it was also a TruffleString, which it cannot be; other PNone values fall through to
            // the fallback.
            if (errors instanceof TruffleString) {
                TruffleString errors2 = (TruffleString) errors;
                CExtCommonNodes.EncodeNativeStringNode encodeNodeCached1;
                CExtCommonNodes.EncodeNativeStringNode encodeNodeCached = this.encodeNode;
                if (encodeNodeCached != null) {
                    encodeNodeCached1 = encodeNodeCached;
                } else {
                    encodeNodeCached1 = super.insert((CExtCommonNodesFactory.EncodeNativeStringNodeGen.create()));
                    if (encodeNodeCached1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.encodeNode == null) {
                    VarHandle.storeStoreFence();
                    this.encodeNode = encodeNodeCached1;
                }

                TruffleString.CopyToByteArrayNode copyNodeCached1;
                TruffleString.CopyToByteArrayNode copyNodeCached = this.copyNode;
                if (copyNodeCached != null) {
                    copyNodeCached1 = copyNodeCached;
                } else {
                    copyNodeCached1 = super.insert((TruffleString.CopyToByteArrayNode.create()));
                    if (copyNodeCached1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.copyNode == null) {
                    VarHandle.storeStoreFence();
                    this.copyNode = copyNodeCached1;
                }
                // Setting bit 1 also turns off fallbackGuard_'s exclusion of TruffleString values.
                // From then on they are served by the branch above in execute, as long as both
                // children are present.
                this.state_0_ = state = state | 0b10;
                return doUnicode(str, errors2, encodeNodeCached1, copyNodeCached1);
            }
            // The fallback uses no cached children and calls the parent's static doUnicode with
            // this node as the inlining target.
            Node inliningTarget3 = null;
            {
                inliningTarget3 = this;
                // Once bit 2 is set, any errors value that passes fallbackGuard_ takes this path
                // in execute, without respecializing.
                this.state_0_ = state = state | 0b100;
                return PythonCextUnicodeBuiltins.NativeEncoderNode.doUnicode(str, errors, inliningTarget3);
            }
        }

        /**
         * The encoding is passed to the parent constructor; a separate node is needed for each
         * encoding.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.NativeEncoderNode create(TruffleString.Encoding encoding) {
            return new NativeEncoderNodeGen(encoding);
        }

    }
}
