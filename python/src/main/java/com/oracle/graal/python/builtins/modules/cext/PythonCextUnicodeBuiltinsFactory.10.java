/*
 * Wraps five Python C API unicode builtins as self-specializing Truffle nodes, each handing its
 * arguments to a static specialization method in PythonCextUnicodeBuiltins. A node's execute first
 * tests bit 0 of its state_0_ field, the argument types and its cached child nodes, and calls the
 * specialization directly when all of them hold. Otherwise it drops to the interpreter and runs
 * executeAndSpecialize, which creates and publishes the children, sets bit 0 and makes the same
 * call. In three nodes the higher bits of state_0_ are lent to inlined helper nodes, whose state
 * and child slots live in the owning node's fields. Instances come only from each class's static
 * create method.
 */
package com.oracle.graal.python.builtins.modules.cext;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNode;
import com.oracle.graal.python.builtins.objects.exception.UnicodeDecodeErrorBuiltins;
import com.oracle.graal.python.builtins.objects.exception.UnicodeDecodeErrorBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.str.StringBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringBuiltinsFactory;
import com.oracle.graal.python.lib.PyUnicodeFSDecoderNode;
import com.oracle.graal.python.lib.PyUnicodeFSDecoderNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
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
 * Holds no state of its own; every node is obtained through the static create method of one of the
 * nested classes.
 */
@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {

    /**
     * Accepts exactly (Long, Long, Integer). In state_0_, bit 0 marks doNative as active and bit 1
     * belongs to the inlined raise node.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromUCS.class)
    static final class GraalPyPrivate_Unicode_FromUCSNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromUCS {

        /**
         * Compiled code folds this compilation-final value as a constant, so every write to it
         * must be preceded by transferToInterpreterAndInvalidate, as execute does before calling
         * the slow path.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Stays null until the first call with matching argument types; the fast path treats null
         * as not ready and falls back.
         */
        @Node.Child private TruffleString.FromNativePointerWithCompactionUTF32Node fromNativePointerNode_;

        /**
         * The field is looked up by the name string, so renaming state_0_ without changing this
         * literal means the field is no longer found.
         */
        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Unicode_FromUCS_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * One static instance serves every node of this class. Its per-node state is the single
         * bit at offset 1 of state_0_ in whichever node is passed as the inlining target.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GraalPyPrivate_Unicode_FromUCS_UPDATER.subUpdater(1, 1)));

        private GraalPyPrivate_Unicode_FromUCSNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0, Object arg1, Object arg2) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active doNative(long, long, int, Node, FromNativePointerWithCompactionUTF32Node, PRaiseNode) */ && arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                if (arg1 instanceof Long) {
                    long arg1_ = (long) arg1;
                    if (arg2 instanceof Integer) {
                        int arg2_ = (int) arg2;
                        TruffleString.FromNativePointerWithCompactionUTF32Node fromNativePointerNode__ = this.fromNativePointerNode_;
                        if (fromNativePointerNode__ != null) {
                            // The node itself is the inlining target because the inlined raise
                            // node reads and writes its state in this node's state_0_.
                            Node inliningTarget__ = (Node) this;
                            return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromUCS.doNative(arg0_, arg1_, arg2_, inliningTarget__, fromNativePointerNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
            }
            // Must come before executeAndSpecialize changes state_0_ or a child, so that compiled
            // code built on the old state is discarded.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0, arg1, arg2);
        }

        /**
         * Runs in the interpreter. Nothing records a failed match, so every later mismatching call
         * repeats the invalidation and throws again.
         */
        private Object executeAndSpecialize(Object arg0, Object arg1, Object arg2) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                if (arg1 instanceof Long) {
                    long arg1_ = (long) arg1;
                    if (arg2 instanceof Integer) {
                        int arg2_ = (int) arg2;
                        inliningTarget__ = (Node) this;
                        // insert adopts the new child into this node's tree before the child is
                        // stored in the field.
                        TruffleString.FromNativePointerWithCompactionUTF32Node fromNativePointerNode__ = (TruffleString.FromNativePointerWithCompactionUTF32Node) insert((TruffleString.FromNativePointerWithCompactionUTF32Node.create()));
                        Objects.requireNonNull(fromNativePointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the child's construction writes before the field write, so a
                        // thread that reads a non-null field also sees a fully built node.
                        VarHandle.storeStoreFence();
                        this.fromNativePointerNode_ = fromNativePointerNode__;
                        // Bit 0 is set only after the child is stored, and the fast path also
                        // checks the child for null, so doNative never receives a null child.
                        state_0 = state_0_ = state_0 | 0b1 /* add-active doNative(long, long, int, Node, FromNativePointerWithCompactionUTF32Node, PRaiseNode) */;
                        return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromUCS.doNative(arg0_, arg1_, arg2_, inliningTarget__, fromNativePointerNode__, INLINED_RAISE_NODE_);
                    }
                }
            }
            // Reached for any other type mix, for example an Integer where a Long is expected. The
            // exception carries all three received values.
            throw new UnsupportedSpecializationException(this, null, arg0, arg1, arg2);
        }

        /**
         * Each call returns a new node whose state_0_ is zero; the constructor is private, so this
         * is the only way to obtain one.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromUCS create() {
            return new GraalPyPrivate_Unicode_FromUCSNodeGen();
        }
    }

    /**
     * Uses the same (Long, Long, Integer) guard but caches three children and uses two inlined
     * helpers. In state_0_, bit 0 marks doNative, bits 1 to 3 belong to the decode-exception
     * helper and bit 4 to the raise node.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromUTF.class)
    static final class GraalPyPrivate_Unicode_FromUTFNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromUTF {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private TruffleString.FromNativePointerNode fromNativePointerNode_;
        @Node.Child private TruffleString.IsValidNode isValidNode_;
        /**
         * Child slots of the inlined MakeDecodeExceptionNode. They are reached through the
         * ReferenceField names given in INLINED_MAKE_DECODING_EXCEPTION_NODE_, so those literals
         * must match the field names. No code in this class writes them directly.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode makeDecodingExceptionNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private BaseExceptionAttrNode makeDecodingExceptionNode__field2_;
        @Node.Child private TruffleString.SwitchEncodingNode switchEncodingNode_;

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Unicode_FromUTF_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Gives the helper a three-bit slice through subUpdater(1, 3), plus the two reference
         * fields above for its children.
         */
        private static final UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode INLINED_MAKE_DECODING_EXCEPTION_NODE_ = UnicodeDecodeErrorBuiltinsFactory.MakeDecodeExceptionNodeGen.inline(InlineSupport.InlineTarget.create(UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.class, STATE_0_GraalPyPrivate_Unicode_FromUTF_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "makeDecodingExceptionNode__field1_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "makeDecodingExceptionNode__field2_", BaseExceptionAttrNode.class)));
        /**
         * Starts at bit 4, directly after the three decode-exception bits. If the offsets
         * overlapped, the two helpers would overwrite each other's state.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GraalPyPrivate_Unicode_FromUTF_UPDATER.subUpdater(4, 1)));

        private GraalPyPrivate_Unicode_FromUTFNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0, Object arg1, Object arg2) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active doNative(long, long, int, Node, FromNativePointerNode, IsValidNode, MakeDecodeExceptionNode, SwitchEncodingNode, PRaiseNode) */ && arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                if (arg1 instanceof Long) {
                    long arg1_ = (long) arg1;
                    if (arg2 instanceof Integer) {
                        int arg2_ = (int) arg2;
                        TruffleString.FromNativePointerNode fromNativePointerNode__ = this.fromNativePointerNode_;
                        if (fromNativePointerNode__ != null) {
                            TruffleString.IsValidNode isValidNode__ = this.isValidNode_;
                            if (isValidNode__ != null) {
                                TruffleString.SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode_;
                                if (switchEncodingNode__ != null) {
                                    // The node itself is the inlining target because both inlined
                                    // helpers keep their state in this node's fields.
                                    Node inliningTarget__ = (Node) this;
                                    return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromUTF.doNative(arg0_, arg1_, arg2_, inliningTarget__, fromNativePointerNode__, isValidNode__, INLINED_MAKE_DECODING_EXCEPTION_NODE_, switchEncodingNode__, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
            }
            // Invalidates before any state change, for the same reason as in the UCS node.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0, arg1, arg2);
        }

        private Object executeAndSpecialize(Object arg0, Object arg1, Object arg2) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                if (arg1 instanceof Long) {
                    long arg1_ = (long) arg1;
                    if (arg2 instanceof Integer) {
                        int arg2_ = (int) arg2;
                        inliningTarget__ = (Node) this;
                        // The children are created, fenced and published one at a time in a fixed
                        // order. Each fence keeps a published reference from becoming visible
                        // before that child is fully constructed.
                        TruffleString.FromNativePointerNode fromNativePointerNode__ = (TruffleString.FromNativePointerNode) insert((TruffleString.FromNativePointerNode.create()));
                        Objects.requireNonNull(fromNativePointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.fromNativePointerNode_ = fromNativePointerNode__;
                        TruffleString.IsValidNode isValidNode__ = (TruffleString.IsValidNode) insert((TruffleString.IsValidNode.create()));
                        Objects.requireNonNull(isValidNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.isValidNode_ = isValidNode__;
                        TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) insert((TruffleString.SwitchEncodingNode.create()));
                        Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.switchEncodingNode_ = switchEncodingNode__;
                        // Set after switchEncodingNode_, the last of the three children, is
                        // stored. This keeps the bit from being written before all three children
                        // exist.
                        state_0 = state_0_ = state_0 | 0b1 /* add-active doNative(long, long, int, Node, FromNativePointerNode, IsValidNode, MakeDecodeExceptionNode, SwitchEncodingNode, PRaiseNode) */;
                        return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromUTF.doNative(arg0_, arg1_, arg2_, inliningTarget__, fromNativePointerNode__, isValidNode__, INLINED_MAKE_DECODING_EXCEPTION_NODE_, switchEncodingNode__, INLINED_RAISE_NODE_);
                    }
                }
            }
            // Any non-matching argument ends here, for example a Long third argument, without
            // changing state_0_.
            throw new UnsupportedSpecializationException(this, null, arg0, arg1, arg2);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromUTF create() {
            return new GraalPyPrivate_Unicode_FromUTFNodeGen();
        }
    }

    /**
     * Only the second argument is type-checked, and it must be a Long. The first argument is
     * passed through as Object to the inlined CastToTruffleStringNode. In state_0_, bit 0 marks
     * doGeneric, bits 1 to 7 belong to the cast helper and bit 8 to the raise node.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_ReadChar.class)
    static final class PyUnicode_ReadCharNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_ReadChar {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private TruffleString.CodePointLengthNode lengthNode_;
        @Node.Child private TruffleString.CodePointAtIndexUTF32Node codepointAtIndexNode_;
        /**
         * Three child slots owned by the inlined cast helper and matched by name in
         * INLINED_CAST_TO_STRING_NODE_. Only the first has a specific type; the other two are
         * declared as plain Node.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field3_;

        private static final InlineSupport.StateField STATE_0_PyUnicode_ReadChar_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Seven bits from offset 1 go to the cast helper, so the raise node's single bit has to
         * start at 8. This class's own guard tests only bit 0.
         */
        private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_PyUnicode_ReadChar_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PyUnicode_ReadChar_UPDATER.subUpdater(8, 1)));

        private PyUnicode_ReadCharNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0, Object arg1) {
            int state_0 = state_0_;
            // Because arg0 is never checked, any first argument reaches doGeneric once the bit is
            // set. Only a second argument that is not a Long, such as an Integer index, leaves the
            // fast path.
            if ((state_0 & 0b1) != 0 /* is-active doGeneric(Object, long, Node, CastToTruffleStringNode, CodePointLengthNode, CodePointAtIndexUTF32Node, PRaiseNode) */ && arg1 instanceof Long) {
                long arg1_ = (long) arg1;
                TruffleString.CodePointLengthNode lengthNode__ = this.lengthNode_;
                if (lengthNode__ != null) {
                    TruffleString.CodePointAtIndexUTF32Node codepointAtIndexNode__ = this.codepointAtIndexNode_;
                    if (codepointAtIndexNode__ != null) {
                        // The inlining target is required because both the cast helper and the
                        // raise node store their state in this node.
                        Node inliningTarget__ = (Node) this;
                        return PythonCextUnicodeBuiltins.PyUnicode_ReadChar.doGeneric(arg0, arg1_, inliningTarget__, INLINED_CAST_TO_STRING_NODE_, lengthNode__, codepointAtIndexNode__, INLINED_RAISE_NODE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0, arg1);
        }

        /**
         * Returns int, which execute boxes into its Object result. It throws only when arg1 is not
         * a Long, whatever arg0 is.
         */
        private int executeAndSpecialize(Object arg0, Object arg1) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (arg1 instanceof Long) {
                long arg1_ = (long) arg1;
                inliningTarget__ = (Node) this;
                // Both children are created and published before the state bit is set, in the same
                // order that the fast path checks them.
                TruffleString.CodePointLengthNode lengthNode__ = (TruffleString.CodePointLengthNode) insert((TruffleString.CodePointLengthNode.create()));
                Objects.requireNonNull(lengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.lengthNode_ = lengthNode__;
                TruffleString.CodePointAtIndexUTF32Node codepointAtIndexNode__ = (TruffleString.CodePointAtIndexUTF32Node) insert((TruffleString.CodePointAtIndexUTF32Node.create()));
                Objects.requireNonNull(codepointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.codepointAtIndexNode_ = codepointAtIndexNode__;
                state_0 = state_0_ = state_0 | 0b1 /* add-active doGeneric(Object, long, Node, CastToTruffleStringNode, CodePointLengthNode, CodePointAtIndexUTF32Node, PRaiseNode) */;
                return PythonCextUnicodeBuiltins.PyUnicode_ReadChar.doGeneric(arg0, arg1_, inliningTarget__, INLINED_CAST_TO_STRING_NODE_, lengthNode__, codepointAtIndexNode__, INLINED_RAISE_NODE_);
            }
            // The exception lists both arguments, even though only the second was tested.
            throw new UnsupportedSpecializationException(this, null, arg0, arg1);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_ReadChar create() {
            return new PyUnicode_ReadCharNodeGen();
        }
    }

    /**
     * Has no type guard at all. Its only specialization, contains, accepts any two objects, so
     * once bit 0 is set the only remaining check is for the cached ContainsNode.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_Contains.class)
    static final class PyUnicode_ContainsNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_Contains {

        /**
         * No inlined node shares this field, so the guard can compare the whole value with zero
         * instead of masking bit 0.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private StringBuiltins.ContainsNode containsNode_;

        private PyUnicode_ContainsNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0, Object arg1) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active contains(Object, Object, ContainsNode) */) {
                StringBuiltins.ContainsNode containsNode__ = this.containsNode_;
                if (containsNode__ != null) {
                    // Delegates the containment test to the cached StringBuiltins.ContainsNode
                    // child.
                    return PythonCextUnicodeBuiltins.PyUnicode_Contains.contains(arg0, arg1, containsNode__);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0, arg1);
        }

        /**
         * Always ends by calling contains, because there is no guard that could fail. The int
         * result is boxed by execute.
         */
        private int executeAndSpecialize(Object arg0, Object arg1) {
            int state_0 = state_0_;
            // The child comes from StringBuiltinsFactory, so this node reuses
            // StringBuiltins.ContainsNode as an adopted child rather than as an inlined helper.
            StringBuiltins.ContainsNode containsNode__ = (StringBuiltins.ContainsNode) insert((StringBuiltinsFactory.ContainsNodeFactory.create()));
            Objects.requireNonNull(containsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.containsNode_ = containsNode__;
            state_0 = state_0_ = state_0 | 0b1 /* add-active contains(Object, Object, ContainsNode) */;
            return PythonCextUnicodeBuiltins.PyUnicode_Contains.contains(arg0, arg1, containsNode__);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_Contains create() {
            return new PyUnicode_ContainsNodeGen();
        }
    }

    /**
     * Takes one argument and has no guard, following the same zero-test, single-child pattern as
     * the contains node, with a PyUnicodeFSDecoderNode as the child.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FSDecoder.class)
    static final class GraalPyPrivate_Unicode_FSDecoderNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FSDecoder {

        /**
         * No other node shares these bits, so any nonzero value means fsDecoder is active.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private PyUnicodeFSDecoderNode fsDecoderNode_;

        private GraalPyPrivate_Unicode_FSDecoderNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active fsDecoder(Object, PyUnicodeFSDecoderNode) */) {
                PyUnicodeFSDecoderNode fsDecoderNode__ = this.fsDecoderNode_;
                // The null check keeps a state that is visible without its child from passing null
                // to fsDecoder.
                if (fsDecoderNode__ != null) {
                    return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FSDecoder.fsDecoder(arg0, fsDecoderNode__);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        /**
         * Always ends in fsDecoder. It runs only after a fast-path miss, and each run stores a
         * newly created decoder node in fsDecoderNode_.
         */
        private Object executeAndSpecialize(Object arg0) {
            int state_0 = state_0_;
            PyUnicodeFSDecoderNode fsDecoderNode__ = (PyUnicodeFSDecoderNode) insert((PyUnicodeFSDecoderNodeGen.create()));
            Objects.requireNonNull(fsDecoderNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            // Published after the fence and before bit 0 is set, so the fast path sees either no
            // bit or a fully built child.
            this.fsDecoderNode_ = fsDecoderNode__;
            state_0 = state_0_ = state_0 | 0b1 /* add-active fsDecoder(Object, PyUnicodeFSDecoderNode) */;
            return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FSDecoder.fsDecoder(arg0, fsDecoderNode__);
        }

        /**
         * Each call yields a fresh node whose state_0_ is zero and whose fsDecoderNode_ is null.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FSDecoder create() {
            return new GraalPyPrivate_Unicode_FSDecoderNodeGen();
        }
    }
}
