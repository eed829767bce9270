/*
 * Specializing Truffle nodes back two C-API unicode builtins. The first node takes a PString and a
 * long; on the first such call it creates and adopts four child nodes, publishes them behind
 * memory fences, sets bit 0 of state_0_ and calls doUnicode, while any other argument pair sets
 * bit 1 and goes to doError. The same state_0_ word also holds the state bits of two nodes that
 * are inlined into the first node's own fields. The second node accepts only
 * PythonAbstractNativeObject, caching two child nodes before calling doNative, and throws
 * UnsupportedSpecializationException for anything else. In both, execute tries the cached fast
 * path and otherwise falls back to executeAndSpecialize, invalidating compiled code first.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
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
 * Holds one node class per builtin; instances are made only through each class's static create
 * method, since the constructors are private.
 */
@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {

    /**
     * Node for the UTF-8-and-size builtin. Bits 0 and 1 of state_0_ mark doUnicode and doError as
     * active, bits 2 and 3 belong to the inlined StringMaterializeNode and bit 4 to the inlined
     * FillNativeDataWithKind, as set by the subUpdater offsets at the end of the class.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsUTF8AndSize.class)
    static final class GraalPyPrivate_Unicode_AsUTF8AndSizeNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsUTF8AndSize {

        /**
         * Backing reference for the inlined StringMaterializeNode; it is reached through the
         * ReferenceField in INLINED_UNICODE_STRING_MATERIALIZE_NODE_, not read directly by this
         * class.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node unicode_stringMaterializeNode__field1_;
        @Node.Child private TruffleString.GetCodeRangeNode unicode_getCodeRangeNode_;
        /**
         * With the next field, the two references the inlined FillNativeDataWithKind keeps in this
         * node instead of in a node of its own.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode unicode_fillNativeDataWithKind__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.WriteTruffleStringNode unicode_fillNativeDataWithKind__field2_;
        /**
         * Children cached for doUnicode; each stays null until the first PString and Long call,
         * and execute checks every one for null before taking the fast path.
         */
        @Node.Child private CExtCommonNodes.EncodeNativeStringNode unicode_encodeNativeStringNode_;
        @Node.Child private CStructAccess.WriteTruffleStringNode unicode_writeTruffleStringNode_;
        @Node.Child private TruffleString.CopyToNativeMemoryNode unicode_copyToNativeMemoryNode_;
        /**
         * Shared bit set of specialization flags and inlined-node state; CompilationFinal lets
         * compiled code treat the value it read as constant until invalidated.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        private GraalPyPrivate_Unicode_AsUTF8AndSizeNodeGen() {
        }

        /**
         * Tells whether doError may take these arguments. It returns false only when doUnicode is
         * not yet active and the pair is a PString and a Long, so such a pair goes to
         * executeAndSpecialize to enable doUnicode instead of being swallowed by doError.
         */
        private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
            if (!((state_0 & 0b1) != 0/* is-active doUnicode(PString, long) */) && arg0Value instanceof PString && arg1Value instanceof Long) {
                return false;
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            // Read once into a local so every check in this call sees the same state even if
            // another thread specializes meanwhile.
            int state_0 = state_0_;
            // Masks only the two specialization bits and ignores the inlined nodes' bits 2 to 4.
            if ((state_0 & 0b11) != 0/* is-active doUnicode || doError */) {
                if ((state_0 & 0b1) != 0/* is-active doUnicode(PString, long) */ && arg0Value instanceof PString && arg1Value instanceof Long) {
                    PString arg0Value_ = (PString) arg0Value;
                    long arg1Value_ = (long) arg1Value;
                    TruffleString.GetCodeRangeNode getCodeRangeNode__ = this.unicode_getCodeRangeNode_;
                    if (getCodeRangeNode__ != null) {
                        CExtCommonNodes.EncodeNativeStringNode encodeNativeStringNode__ = this.unicode_encodeNativeStringNode_;
                        if (encodeNativeStringNode__ != null) {
                            CStructAccess.WriteTruffleStringNode writeTruffleStringNode__ = this.unicode_writeTruffleStringNode_;
                            if (writeTruffleStringNode__ != null) {
                                TruffleString.CopyToNativeMemoryNode copyToNativeMemoryNode__ = this.unicode_copyToNativeMemoryNode_;
                                if (copyToNativeMemoryNode__ != null) {
                                    // The node itself is the inlining target, so the inlined nodes
                                    // reach their state bits and fields through this instance.
                                    Node inliningTarget__ = this;
                                    // The two INLINED_ constants are shared statics; the per-node
                                    // data they use comes from inliningTarget__.
                                    return doUnicode(arg0Value_, arg1Value_, inliningTarget__, INLINED_UNICODE_STRING_MATERIALIZE_NODE_, getCodeRangeNode__, INLINED_UNICODE_FILL_NATIVE_DATA_WITH_KIND_, encodeNativeStringNode__, writeTruffleStringNode__, copyToNativeMemoryNode__);
                                }
                            }
                        }
                    }
                }
                // Checked after doUnicode, so a PString and Long pair uses doUnicode whenever it
                // is active and fully cached.
                if ((state_0 & 0b10) != 0/* is-active doError(Object, Object) */) {
                    Node inliningTarget__ = this;
                    if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        return doError(arg0Value, arg1Value, inliningTarget__);
                    }
                }
            }
            // Leaving the fast path means the compiled assumptions about state_0_ no longer hold,
            // so compiled code is discarded before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Slow path run in the interpreter: picks the specialization for these argument types,
         * records it in state_0_ and runs it. Example: a PString with a Long moves the state from
         * 0b00 to 0b01; a PString with an Integer, or any non-PString first argument, sets bit 1.
         * Both bits can end up set.
         */
        private long executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (arg0Value instanceof PString) {
                PString arg0Value_ = (PString) arg0Value;
                if (arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    inliningTarget__ = this;
                    // insert adopts the new node as a child of this node so it is part of the tree
                    // before being cached.
                    TruffleString.GetCodeRangeNode getCodeRangeNode__ = (insert(TruffleString.GetCodeRangeNode.create()));
                    Objects.requireNonNull(getCodeRangeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's initialization before its reference is
                    // published, so a racing execute that sees a non-null field sees a complete
                    // node.
                    VarHandle.storeStoreFence();
                    this.unicode_getCodeRangeNode_ = getCodeRangeNode__;
                    CExtCommonNodes.EncodeNativeStringNode encodeNativeStringNode__ = (insert(CExtCommonNodesFactory.EncodeNativeStringNodeGen.create()));
                    Objects.requireNonNull(encodeNativeStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.unicode_encodeNativeStringNode_ = encodeNativeStringNode__;
                    CStructAccess.WriteTruffleStringNode writeTruffleStringNode__ = (insert(CStructAccessFactory.WriteTruffleStringNodeGen.create()));
                    Objects.requireNonNull(writeTruffleStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.unicode_writeTruffleStringNode_ = writeTruffleStringNode__;
                    TruffleString.CopyToNativeMemoryNode copyToNativeMemoryNode__ = (insert(TruffleString.CopyToNativeMemoryNode.create()));
                    Objects.requireNonNull(copyToNativeMemoryNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.unicode_copyToNativeMemoryNode_ = copyToNativeMemoryNode__;
                    // The bit is written only after all four fields are stored, matching the null
                    // checks in execute.
                    state_0 = state_0 | 0b1 /* add-active doUnicode(PString, long) */;
                    state_0_ = state_0;
                    return doUnicode(arg0Value_, arg1Value_, inliningTarget__, INLINED_UNICODE_STRING_MATERIALIZE_NODE_, getCodeRangeNode__, INLINED_UNICODE_FILL_NATIVE_DATA_WITH_KIND_, encodeNativeStringNode__, writeTruffleStringNode__, copyToNativeMemoryNode__);
                }
            }
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            // doError takes every pair not handled above with no further guard, so this path does
            // not throw UnsupportedSpecializationException.
            state_0 = state_0 | 0b10 /* add-active doError(Object, Object) */;
            state_0_ = state_0;
            return doError(arg0Value, arg1Value, inliningTarget__1);
        }

        /**
         * Returns a node with state 0 and no children; specialization happens on its first
         * execute.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsUTF8AndSize create() {
            return new GraalPyPrivate_Unicode_AsUTF8AndSizeNodeGen();
        }

        /**
         * Updater over state_0_; the inlined nodes below each get a slice of it by bit offset and
         * length.
         */
        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Unicode_AsUTF8AndSize_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Hands the inlined StringMaterializeNode two bits starting at bit 2 plus the
         * materialize-node reference field.
         */
        private static final StringNodes.StringMaterializeNode INLINED_UNICODE_STRING_MATERIALIZE_NODE_ = StringNodesFactory.StringMaterializeNodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.StringMaterializeNode.class, new InlineSupport.InlinableField[]{STATE_0_GraalPyPrivate_Unicode_AsUTF8AndSize_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicode_stringMaterializeNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)}));
        /**
         * Hands the inlined FillNativeDataWithKind one bit at bit 4 plus its two reference fields.
         */
        private static final PythonCextUnicodeBuiltins.FillNativeDataWithKind INLINED_UNICODE_FILL_NATIVE_DATA_WITH_KIND_ = FillNativeDataWithKindNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextUnicodeBuiltins.FillNativeDataWithKind.class, new InlineSupport.InlinableField[]{STATE_0_GraalPyPrivate_Unicode_AsUTF8AndSize_UPDATER.subUpdater(4, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicode_fillNativeDataWithKind__field1_", TruffleString.SwitchEncodingNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicode_fillNativeDataWithKind__field2_", CStructAccess.WriteTruffleStringNode.class)}));
    }

    /**
     * Node for the fill-UTF-8 builtin; its only specialization, doNative, is flagged by bit 0 of
     * state_0_.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillUtf8.class)
    static final class GraalPyPrivate_Unicode_FillUtf8NodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillUtf8 {

        @Node.Child private CExtCommonNodes.EncodeNativeStringNode encodeNativeStringNode_;
        @Node.Child private CStructAccess.WriteTruffleStringNode writeTruffleStringNode_;
        /**
         * Zero until the first native object is seen; after that bit 0 is set and both child
         * fields have been stored.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private GraalPyPrivate_Unicode_FillUtf8NodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
            int state_0 = state_0_;
            // Any nonzero state means doNative is active, since bit 0 is the only bit this node
            // ever sets.
            if (state_0 != 0) {
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    CExtCommonNodes.EncodeNativeStringNode encodeNativeStringNode__ = this.encodeNativeStringNode_;
                    if (encodeNativeStringNode__ != null) {
                        CStructAccess.WriteTruffleStringNode writeTruffleStringNode__ = this.writeTruffleStringNode_;
                        if (writeTruffleStringNode__ != null) {
                            return doNative(arg0Value_, encodeNativeStringNode__, writeTruffleStringNode__);
                        }
                    }
                }
            }
            // Non-native arguments and a not-yet-specialized node both end up here; compiled code
            // is invalidated first.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        /**
         * Caches the two children for a native object, sets bit 0 and runs doNative; any other
         * argument, such as a PString, is rejected with an exception.
         */
        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                CExtCommonNodes.EncodeNativeStringNode encodeNativeStringNode__ = (insert(CExtCommonNodesFactory.EncodeNativeStringNodeGen.create()));
                Objects.requireNonNull(encodeNativeStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Same fence as in the other node: the child is fully built before its field
                // becomes non-null.
                VarHandle.storeStoreFence();
                this.encodeNativeStringNode_ = encodeNativeStringNode__;
                CStructAccess.WriteTruffleStringNode writeTruffleStringNode__ = (insert(CStructAccessFactory.WriteTruffleStringNodeGen.create()));
                Objects.requireNonNull(writeTruffleStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.writeTruffleStringNode_ = writeTruffleStringNode__;
                state_0 = state_0 | 0b1 /* add-active doNative(PythonAbstractNativeObject) */;
                state_0_ = state_0;
                return doNative(arg0Value_, encodeNativeStringNode__, writeTruffleStringNode__);
            }
            // No child nodes are passed to the exception; the argument array carries the rejected
            // value.
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
        }

        /**
         * Returns a node with state 0 and both children null until its first execute.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillUtf8 create() {
            return new GraalPyPrivate_Unicode_FillUtf8NodeGen();
        }
    }
}
