/*
 * Node classes for four unicode builtins of the C API layer, each routing its arguments to static
 * handler methods on the matching PythonCextUnicodeBuiltins class. Each node keeps an int state_0_
 * whose low bits record which handlers have been seen, and whose higher bits are lent to the
 * helper nodes inlined into it. On each call, execute first tries the cases already recorded. When
 * none of them matches, it leaves compiled code and calls executeAndSpecialize, which records the
 * new case and calls the handler. Child fields hold the nodes that the inlined helpers and cached
 * values need.
 */
package com.oracle.graal.python.builtins.modules.cext;
import com.oracle.graal.python.builtins.modules.codecs.ErrorHandlers;
import com.oracle.graal.python.builtins.modules.codecs.ErrorHandlersFactory;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.UnicodeObjectNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.UnicodeObjectNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Generated node factories for some of the unicode builtins, which wire
 * inlined and specialized helper nodes into each builtin's execute methods.
 */
@com.oracle.truffle.api.dsl.GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {

    /**
     * Handles an error-handler argument that is either a TruffleString or PNone; any other type is
     * rejected.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins._Py_GetErrorHandler.class)
    static final class _Py_GetErrorHandlerNodeGen extends PythonCextUnicodeBuiltins._Py_GetErrorHandler {

        /**
         * Bit 0 marks the TruffleString case and bit 1 the PNone case; bits 2 to 16 belong to the
         * inlined error-handler lookup node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        /**
         * Child slot owned by the inlined error-handler lookup node; it is reached only through
         * the reference field given to that node, not read directly here.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode generic_getErrorHandlerNode__field1_;

        private _Py_GetErrorHandlerNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
            // The state is read once into a local so that all checks below test the same snapshot.
            int state_0 = state_0_;
            // The outer test skips both type checks when no case has yet been recorded, such as on
            // the very first call.
            if ((state_0 & 0b11L) != 0 /* is-active doGeneric(TruffleString, Node, GetErrorHandlerNode), doNull(PNone) */) {
                if ((state_0 & 0b1L) != 0 /* is-active doGeneric(TruffleString, Node, GetErrorHandlerNode) */ && arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    // The node itself is passed as the inlining target, so the shared static
                    // helper instance can find its own state bits and child in this node.
                    Node inliningTarget__ = this;
                    return PythonCextUnicodeBuiltins._Py_GetErrorHandler.doGeneric(arg0Value_, inliningTarget__, INLINED_GENERIC_GET_ERROR_HANDLER_NODE_);
                }
                if ((state_0 & 0b10L) != 0 /* is-active doNull(PNone) */ && arg0Value instanceof PNone) {
                    PNone arg0Value_1 = (PNone) arg0Value;
                    return PythonCextUnicodeBuiltins._Py_GetErrorHandler.doNull(arg0Value_1);
                }
            }
            // A type that has not been recorded here invalidates any compiled code for this node,
            // so it can be recompiled once the state has widened.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        /**
         * Records the case for the argument's type before calling its handler. For example, a
         * first call with a TruffleString sets state to 0b1; a later call with PNone misses the
         * fast path, comes here and widens the state to 0b11.
         */
        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                inliningTarget__ = this;
                state_0 = state_0 | 0b1 /* add-active doGeneric(TruffleString, Node, GetErrorHandlerNode) */;
                state_0_ = state_0;
                return PythonCextUnicodeBuiltins._Py_GetErrorHandler.doGeneric(arg0Value_, inliningTarget__, INLINED_GENERIC_GET_ERROR_HANDLER_NODE_);
            }
            if (arg0Value instanceof PNone) {
                PNone arg0Value_1 = (PNone) arg0Value;
                state_0 = state_0 | 0b10 /* add-active doNull(PNone) */;
                state_0_ = state_0;
                return PythonCextUnicodeBuiltins._Py_GetErrorHandler.doNull(arg0Value_1);
            }
            // Reached for any argument that is neither a TruffleString nor a PNone; no state bit
            // is set for it.
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        /**
         * The new node starts with state 0, so its first execution always takes the slow path.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins._Py_GetErrorHandler create() {
            return new _Py_GetErrorHandlerNodeGen();
        }

        /**
         * Gives the inlined helpers access to bit ranges of state_0_. It must be declared before
         * the field below, because static fields are set up in textual order and the helper is
         * built from this updater.
         */
        private static final InlineSupport.StateField STATE_0__Py_GetErrorHandler_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The lookup node is inlined as one static instance shared by all nodes of this class. It
         * keeps its per-node state in bits 2 to 16 of state_0_ (start 2, length 15) and its child
         * in the field named here.
         */
        private static final ErrorHandlers.GetErrorHandlerNode INLINED_GENERIC_GET_ERROR_HANDLER_NODE_ = ErrorHandlersFactory.GetErrorHandlerNodeGen.inline(InlineSupport.InlineTarget.create(ErrorHandlers.GetErrorHandlerNode.class, _Py_GetErrorHandlerNodeGen.STATE_0__Py_GetErrorHandler_UPDATER.subUpdater(2, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_getErrorHandlerNode__field1_", TruffleString.EqualNode.class)));

    }

    /**
     * Handles a PString together with a Long size through doUnicode; every other pairing of
     * arguments goes to doError, so this node never throws UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsUnicodeAndSize.class)
    static final class GraalPyPrivate_Unicode_AsUnicodeAndSizeNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsUnicodeAndSize {

        /**
         * Bit 0 marks doUnicode and bit 1 doError. Bits 2-3 and 4-5 hold the two condition
         * profiles, bits 6-9 the wide-char node, bit 10 the attribute reader and bits 11-12 the
         * attribute writer.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        /**
         * These four children belong to the inlined wide-char, read and write helpers and are
         * reached only through the reference fields passed to them.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node unicode_asWideCharNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode unicode_readAttrNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode unicode_writeAttrNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode unicode_writeAttrNode__field2_;

        private GraalPyPrivate_Unicode_AsUnicodeAndSizeNodeGen() {
        }

        /**
         * Decides whether doError may take the arguments. It refuses a PString and Long pair while
         * doUnicode is not yet recorded, so that such a pair goes to the slow path and records
         * doUnicode instead of being sent to doError.
         */
        private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
            // Once doUnicode is active, a matching pair has already returned in execute before
            // this guard is asked, so true is the result for every pair that reaches it in that
            // state.
            if ((state_0 & 0b1L) == 0 /* is-not-active doUnicode(PString, long, Node, InlinedConditionProfile, InlinedConditionProfile, UnicodeAsWideCharNode, HiddenAttr.ReadNode, HiddenAttr.WriteNode) */ && arg0Value instanceof PString && arg1Value instanceof Long) {
                return false;
            }
            return true;
        }

        /**
         * A boxed Integer as the second argument is not a Long, so it does not match doUnicode and
         * is passed to doError.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // Both cases are tested only if at least one has been recorded; a state of 0 goes
            // directly to the slow path.
            if ((state_0 & 0b11L) != 0 /* is-active doUnicode(PString, long, Node, InlinedConditionProfile, InlinedConditionProfile, UnicodeAsWideCharNode, HiddenAttr.ReadNode, HiddenAttr.WriteNode), doError(Object, Object, Node) */) {
                if ((state_0 & 0b1L) != 0 /* is-active doUnicode(PString, long, Node, InlinedConditionProfile, InlinedConditionProfile, UnicodeAsWideCharNode, HiddenAttr.ReadNode, HiddenAttr.WriteNode) */ && arg0Value instanceof PString) {
                    PString arg0Value_ = (PString) arg0Value;
                    if (arg1Value instanceof Long) {
                        long arg1Value_ = (long) arg1Value;
                        Node inliningTarget__ = this;
                        return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsUnicodeAndSize.doUnicode(arg0Value_, arg1Value_, inliningTarget__, INLINED_UNICODE_HAS_SIZE_PROFILE_, INLINED_UNICODE_HAS_UNICODE_PROFILE_, INLINED_UNICODE_AS_WIDE_CHAR_NODE_, INLINED_UNICODE_READ_ATTR_NODE_, INLINED_UNICODE_WRITE_ATTR_NODE_);
                    }
                }
                // doError takes plain Objects, so it needs no casts, only the fallback guard.
                if ((state_0 & 0b10L) != 0 /* is-active doError(Object, Object, Node) */) {
                    Node inliningTarget__1 = this;
                    // Example: with state 0b10, a call with a PString and 5L fails this guard and
                    // goes to executeAndSpecialize, which sets bit 0 and calls doUnicode.
                    if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsUnicodeAndSize.doError(arg0Value, arg1Value, inliningTarget__1);
                    }

                }
            }
            // Reached when the matching case is not yet recorded, including the PString and Long
            // pair that the guard holds back.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Tries doUnicode first, so a PString and Long pair never ends in doError; anything that
         * falls through is recorded as doError.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (arg0Value instanceof PString) {
                PString arg0Value_ = (PString) arg0Value;
                if (arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b1 /* add-active doUnicode(PString, long, Node, InlinedConditionProfile, InlinedConditionProfile, UnicodeAsWideCharNode, HiddenAttr.ReadNode, HiddenAttr.WriteNode) */;
                    state_0_ = state_0;
                    return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsUnicodeAndSize.doUnicode(arg0Value_, arg1Value_, inliningTarget__, INLINED_UNICODE_HAS_SIZE_PROFILE_, INLINED_UNICODE_HAS_UNICODE_PROFILE_, INLINED_UNICODE_AS_WIDE_CHAR_NODE_, INLINED_UNICODE_READ_ATTR_NODE_, INLINED_UNICODE_WRITE_ATTR_NODE_);
                }
            }
            // The error case has no guard here, because every pair that could match doUnicode has
            // already returned above.
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            state_0 = state_0 | 0b10 /* add-active doError(Object, Object, Node) */;
            state_0_ = state_0;
            return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsUnicodeAndSize.doError(arg0Value, arg1Value, inliningTarget__1);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsUnicodeAndSize create() {
            return new GraalPyPrivate_Unicode_AsUnicodeAndSizeNodeGen();
        }

        /**
         * Declared before the inlined helpers because each of them is built from this updater
         * during static initialization.
         */
        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Unicode_AsUnicodeAndSize_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Two condition profiles each take two state bits, at offsets 2 and 4, so their counts are
         * kept per node and not shared across nodes.
         */
        private static final InlinedConditionProfile INLINED_UNICODE_HAS_SIZE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, GraalPyPrivate_Unicode_AsUnicodeAndSizeNodeGen.STATE_0_GraalPyPrivate_Unicode_AsUnicodeAndSize_UPDATER.subUpdater(2, 2)));
        private static final InlinedConditionProfile INLINED_UNICODE_HAS_UNICODE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, GraalPyPrivate_Unicode_AsUnicodeAndSizeNodeGen.STATE_0_GraalPyPrivate_Unicode_AsUnicodeAndSize_UPDATER.subUpdater(4, 2)));
        /**
         * The wide-char conversion node takes four bits starting at 6 and uses the UTF-32
         * native-pointer child declared above.
         */
        private static final UnicodeObjectNodes.UnicodeAsWideCharNode INLINED_UNICODE_AS_WIDE_CHAR_NODE_ = UnicodeObjectNodesFactory.UnicodeAsWideCharNodeGen.inline(InlineSupport.InlineTarget.create(UnicodeObjectNodes.UnicodeAsWideCharNode.class, GraalPyPrivate_Unicode_AsUnicodeAndSizeNodeGen.STATE_0_GraalPyPrivate_Unicode_AsUnicodeAndSize_UPDATER.subUpdater(6, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicode_asWideCharNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        /**
         * The hidden-attribute reader needs one state bit at offset 10. The writer that follows
         * takes two bits at offset 11 and two children, so the highest bit in use is 12.
         */
        private static final HiddenAttr.ReadNode INLINED_UNICODE_READ_ATTR_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, GraalPyPrivate_Unicode_AsUnicodeAndSizeNodeGen.STATE_0_GraalPyPrivate_Unicode_AsUnicodeAndSize_UPDATER.subUpdater(10, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicode_readAttrNode__field1_", DynamicObject.GetNode.class)));
        private static final HiddenAttr.WriteNode INLINED_UNICODE_WRITE_ATTR_NODE_ = HiddenAttrFactory.WriteNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.WriteNode.class, GraalPyPrivate_Unicode_AsUnicodeAndSizeNodeGen.STATE_0_GraalPyPrivate_Unicode_AsUnicodeAndSize_UPDATER.subUpdater(11, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicode_writeAttrNode__field1_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicode_writeAttrNode__field2_", DynamicObject.SetShapeFlagsNode.class)));

    }

    /**
     * Accepts only PythonAbstractNativeObject arguments. Besides an inlined cast it holds two
     * cached children that are created on first use.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillUnicode.class)
    static final class GraalPyPrivate_Unicode_FillUnicodeNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillUnicode {

        /**
         * Bit 0 marks doNative; bits 1 to 7 belong to the inlined cast node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        /**
         * Three children of the inlined cast helper, typed loosely as Node where the cast stores
         * more than one kind of node.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node cast__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node cast__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node cast__field3_;
        /**
         * Cached per node, unlike the inlined helpers; they stay null until executeAndSpecialize
         * fills them in.
         */
        @Node.Child private TruffleString.SwitchEncodingNode switchEncodingNode_;
        @Node.Child private CStructAccess.WriteTruffleStringNode writeTruffleStringNode_;

        private GraalPyPrivate_Unicode_FillUnicodeNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1L) != 0 /* is-active doNative(PythonAbstractNativeObject, Node, CastToTruffleStringNode, SwitchEncodingNode, WriteTruffleStringNode) */ && arg0Value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                // The fast path also checks that both cached children are set, so a state bit that
                // is visible before the children does not lead to a call with null children.
                TruffleString.SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode_;
                if (switchEncodingNode__ != null) {
                    CStructAccess.WriteTruffleStringNode writeTruffleStringNode__ = this.writeTruffleStringNode_;
                    if (writeTruffleStringNode__ != null) {
                        Node inliningTarget__ = this;
                        return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillUnicode.doNative(arg0Value_, inliningTarget__, INLINED_CAST_, switchEncodingNode__, writeTruffleStringNode__);
                    }
                }
            }
            // Reached on the first call or for a non-native argument; the slow path then creates
            // the children or rejects the argument.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        /**
         * Creates and publishes the two children before setting the state bit, so any path that
         * sees bit 0 also finds both children in place.
         */
        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (arg0Value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                inliningTarget__ = this;
                // insert adopts the new node as a child of this node, giving it a parent in the
                // tree before it is used.
                TruffleString.SwitchEncodingNode switchEncodingNode__ = this.insert(TruffleString.SwitchEncodingNode.create());
                // The message guards the rule that a cache initializer must not give the default
                // value null, because the fast path treats null as not yet initialized.
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence makes the node's construction visible before the field
                // that publishes it, so a thread that reads a non-null field sees a complete node.
                VarHandle.storeStoreFence();
                switchEncodingNode_ = switchEncodingNode__;
                CStructAccess.WriteTruffleStringNode writeTruffleStringNode__ = this.insert(CStructAccessFactory.WriteTruffleStringNodeGen.create());
                Objects.requireNonNull(writeTruffleStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                writeTruffleStringNode_ = writeTruffleStringNode__;
                // Set only after both children are stored, in line with the non-null checks on the
                // fast path.
                state_0 = state_0 | 0b1 /* add-active doNative(PythonAbstractNativeObject, Node, CastToTruffleStringNode, SwitchEncodingNode, WriteTruffleStringNode) */;
                state_0_ = state_0;
                return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillUnicode.doNative(arg0Value_, inliningTarget__, INLINED_CAST_, switchEncodingNode__, writeTruffleStringNode__);
            }
            // Any argument that is not a PythonAbstractNativeObject ends here and leaves the state
            // unchanged.
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillUnicode create() {
            return new GraalPyPrivate_Unicode_FillUnicodeNodeGen();
        }

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Unicode_FillUnicode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The cast is inlined into bits 1 to 7 and the three cast fields. It is shared statically
         * and only gets its per-node data through the inlining target passed at each call.
         */
        private static final CastToTruffleStringNode INLINED_CAST_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, GraalPyPrivate_Unicode_FillUnicodeNodeGen.STATE_0_GraalPyPrivate_Unicode_FillUnicode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field3_", Node.class)));

    }

    /**
     * Has a single case that accepts any first argument with an Integer second argument. It keeps
     * no choice bits of its own.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsWideChar.class)
    static final class GraalPyPrivate_Unicode_AsWideCharNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsWideChar {

        /**
         * Every bit here belongs to an inlined helper: bits 0-3 to the wide-char node, bits 4-10
         * to the string cast and bit 11 to the raise node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        /**
         * Children of the inlined wide-char and cast helpers. The cast uses three slots: the first
         * is UTF-32 typed and the other two are plain Node.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node asWideCharNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castStr__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castStr__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castStr__field3_;

        private GraalPyPrivate_Unicode_AsWideCharNodeGen() {
        }

        /**
         * There is no state check because only one case exists. Its only condition is the type
         * test on the second argument.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            // Only a boxed Integer matches, so a Long second argument is rejected here, unlike the
            // Long size expected by AsUnicodeAndSize.
            if (arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                Node inliningTarget__ = this;
                return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsWideChar.doUnicode(arg0Value, arg1Value_, inliningTarget__, INLINED_AS_WIDE_CHAR_NODE_, INLINED_CAST_STR_, INLINED_RAISE_NODE_);
            }
            // Nothing is recorded on failure. Any call whose second argument is not an Integer
            // throws with both arguments attached.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_AsWideChar create() {
            return new GraalPyPrivate_Unicode_AsWideCharNodeGen();
        }

        /**
         * Must precede the three inlined helpers below, which take their bit ranges from it during
         * static initialization.
         */
        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Unicode_AsWideChar_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Starts at bit 0, because no bits are kept for case selection in this node.
         */
        private static final UnicodeObjectNodes.UnicodeAsWideCharNode INLINED_AS_WIDE_CHAR_NODE_ = UnicodeObjectNodesFactory.UnicodeAsWideCharNodeGen.inline(InlineSupport.InlineTarget.create(UnicodeObjectNodes.UnicodeAsWideCharNode.class, GraalPyPrivate_Unicode_AsWideCharNodeGen.STATE_0_GraalPyPrivate_Unicode_AsWideChar_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asWideCharNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        private static final CastToTruffleStringNode INLINED_CAST_STR_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, GraalPyPrivate_Unicode_AsWideCharNodeGen.STATE_0_GraalPyPrivate_Unicode_AsWideChar_UPDATER.subUpdater(4, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStr__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStr__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStr__field3_", Node.class)));
        /**
         * The raise node needs a single bit at offset 11, just after the cast's range of 4 to 10,
         * so the helper ranges do not overlap.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, GraalPyPrivate_Unicode_AsWideCharNodeGen.STATE_0_GraalPyPrivate_Unicode_AsWideChar_UPDATER.subUpdater(11, 1)));

    }

}
