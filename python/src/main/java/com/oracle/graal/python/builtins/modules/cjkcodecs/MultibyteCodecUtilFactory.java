/*
 * Builds the executable node instances for the multibyte codec helpers: an error-callback caller,
 * an encode-error handler, a decode-error handler and an encoder. The encode-error and
 * decode-error handlers are standalone nodes. Their helper nodes are static and shared by every
 * handler instance. Each helper keeps its per-site state in a bit range of one of the handler's
 * two int fields, plus some of the handler's reference fields. The callback caller and the encoder
 * are inlined: they hold nothing themselves and read and write the fields of whichever host node
 * is passed as inliningTarget. Every node starts uninitialized, and its first execute drops to the
 * interpreter, creates the cached children and sets bit 0 of its state, so later calls take the
 * fast path straight into the MultibyteCodecUtil logic.
 */
package com.oracle.graal.python.builtins.modules.cjkcodecs;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.codecs.CodecsRegistry;
import com.oracle.graal.python.builtins.modules.codecs.CodecsRegistryFactory;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNode;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNodeGen;
import com.oracle.graal.python.lib.PyBytesCheckNode;
import com.oracle.graal.python.lib.PyBytesCheckNodeGen;
import com.oracle.graal.python.lib.PyLongAsIntNode;
import com.oracle.graal.python.lib.PyLongAsIntNodeGen;
import com.oracle.graal.python.lib.PyLongCheckNode;
import com.oracle.graal.python.lib.PyLongCheckNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one nested factory class per helper node; the outer class keeps no state, and all state
 * lives in the node instances or in their hosts' fields.
 */
@GeneratedBy(MultibyteCodecUtil.class)
public final class MultibyteCodecUtilFactory {

    /**
     * Offers only the inlined form of CallErrorCallbackNode; there is no standalone create, so any
     * host must reserve 6 state bits and two reference slots for it.
     */
    @GeneratedBy(MultibyteCodecUtil.CallErrorCallbackNode.class)
    static final class CallErrorCallbackNodeGen {

        /**
         * Wraps the host's reserved fields in an Inlined accessor. The target must list them in
         * the order the annotations give: the 6-bit state field first, then the BoundaryCallData
         * reference, then the CallNode reference, matching indices 0, 1 and 2 read in the
         * constructor.
         */
        @NeverDefault
        public static MultibyteCodecUtil.CallErrorCallbackNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 6) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = IndirectCallData.BoundaryCallData.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallNode.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Keeps no state of its own: every read and write goes through field handles into the
         * inliningTarget node, so one instance can serve many hosts, and it may not be adopted
         * into a tree or replaced.
         */
        @GeneratedBy(MultibyteCodecUtil.CallErrorCallbackNode.class)
        @DenyReplace
        private static final class Inlined extends MultibyteCodecUtil.CallErrorCallbackNode implements UnadoptableNode {

            /**
             * Handle to the host's 6-bit range; bit 0 marks the single specialization active, and
             * bits 1 to 5 belong to the nested lookup-error node.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Reference slot handed to the nested lookup-error node; this class passes it on and
             * validates it but never reads it for its own logic.
             */
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> lookupErrorNode__field1_;
            /**
             * Slot for the CallNode that invokes the error handler; it stays null in the host
             * until the first execute specializes.
             */
            private final InlineSupport.ReferenceField<CallNode> callNode_;
            /**
             * Nested inlined node built once in the constructor; it shares this node's state field
             * and reference slot 1, so it too stores nothing itself.
             */
            private final CodecsRegistry.PyCodecLookupErrorNode lookupErrorNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(MultibyteCodecUtil.CallErrorCallbackNode.class);
                this.state_0_ = target.getState(0, 6);
                this.lookupErrorNode__field1_ = target.getReference(1, IndirectCallData.BoundaryCallData.class);
                this.callNode_ = target.getReference(2, CallNode.class);
                // subUpdater(1, 5) gives the lookup-error node host bits 1 to 5 and leaves bit 0
                // to this node. For example, when the host reserved bits 22 to 27 of an int, the
                // nested node sees bits 23 to 27.
                this.lookupErrorNode_ = CodecsRegistryFactory.PyCodecLookupErrorNodeGen.inline(InlineSupport.InlineTarget.create(CodecsRegistry.PyCodecLookupErrorNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 5), lookupErrorNode__field1_}));
            }

            /**
             * Calls the callback helper directly only when the active bit is set and the CallNode
             * slot is already filled; any other case respecializes.
             */
            @Override
            Object execute(VirtualFrame frame, Node inliningTarget, TruffleString errors, Object exception) {
                int state_0 = state_0_.get(inliningTarget);
                // The loop body runs at most once and serves as a block that break can leave, so a
                // set bit with a still-null CallNode falls through to respecialization.
                while ((state_0 & 0b1) != 0 /* is-active callErrorCallback(Frame, Node, TruffleString, Object, PyCodecLookupErrorNode, CallNode) */) {
                    CallNode callNode__ = this.callNode_.get(inliningTarget);
                    if (callNode__ != null) {
                        assert InlineSupport.validate(inliningTarget, state_0_, lookupErrorNode__field1_);
                        return MultibyteCodecUtil.CallErrorCallbackNode.callErrorCallback(frame, inliningTarget, errors, exception, this.lookupErrorNode_, callNode__);
                    }
                    break;
                }
                // Anything not yet specialized invalidates compiled code and returns to the
                // interpreter before nodes are created, since the node tree may only change there.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, errors, exception);
            }

            /**
             * Creates the CallNode, stores it in the host slot, sets the active bit, then makes
             * the same helper call as the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TruffleString errors, Object exception) {
                int state_0 = state_0_.get(inliningTarget);
                // The CallNode is inserted into the host node, because this unadoptable accessor
                // cannot own children itself.
                CallNode callNode__ = (CallNode) inliningTarget.insert((CallNode.create()));
                // A null cache value would look the same as a cache that was never filled, so a
                // null from CallNode.create fails here at once.
                Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the new node's writes before the store that publishes it, so
                // another thread reading a non-null CallNode does not see it half built.
                VarHandle.storeStoreFence();
                this.callNode_.set(inliningTarget, callNode__);
                // The active bit is written only after the slot is stored, and the fast path still
                // checks the slot for null before using it.
                state_0 = state_0 | 0b1 /* add-active callErrorCallback(Frame, Node, TruffleString, Object, PyCodecLookupErrorNode, CallNode) */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, lookupErrorNode__field1_);
                return MultibyteCodecUtil.CallErrorCallbackNode.callErrorCallback(frame, inliningTarget, errors, exception, this.lookupErrorNode_, callNode__);
            }
        }

    }

    /**
     * Standalone encode-error node; each use site gets its own instance through create().
     */
    @GeneratedBy(MultibyteCodecUtil.EncodeErrorNode.class)
    static final class EncodeErrorNodeGen extends MultibyteCodecUtil.EncodeErrorNode {

        /**
         * Updater for state_0_; each inlined helper below gets a disjoint bit range of that int,
         * with bit 0 kept as this node's own active flag.
         */
        private static final InlineSupport.StateField STATE_0_EncodeErrorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * These helpers are static, so one object serves every EncodeErrorNodeGen instance, and
         * each call reaches its state through the instance passed as inliningTarget.
         * GetTupleStorage takes bits 1 to 2 of state_0_.
         */
        private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, new InlineSupport.InlinableField[]{EncodeErrorNodeGen.STATE_0_EncodeErrorNode_UPDATER.subUpdater(1, 2)}));
        /**
         * subUpdater(3, 10) covers bits 3 to 12. The ranges that follow continue the packing: 13
         * to 16 for the str check, 17 to 23 for the string cast, 24 to 29 for the int check, and
         * 30 to 31 for the encoder, filling all 32 bits.
         */
        private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, new InlineSupport.InlinableField[]{EncodeErrorNodeGen.STATE_0_EncodeErrorNode_UPDATER.subUpdater(3, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", Node.class)}));
        private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, new InlineSupport.InlinableField[]{EncodeErrorNodeGen.STATE_0_EncodeErrorNode_UPDATER.subUpdater(13, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)}));
        private static final CastToTruffleStringNode INLINED_TO_TSTRING_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{EncodeErrorNodeGen.STATE_0_EncodeErrorNode_UPDATER.subUpdater(17, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toTString__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toTString__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toTString__field3_", Node.class)}));
        private static final PyLongCheckNode INLINED_LONG_CHECK_NODE_ = PyLongCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckNode.class, new InlineSupport.InlinableField[]{EncodeErrorNodeGen.STATE_0_EncodeErrorNode_UPDATER.subUpdater(24, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)}));
        /**
         * Second int for the helpers that no longer fit in state_0_.
         */
        private static final InlineSupport.StateField STATE_1_EncodeErrorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * state_1_ holds the bytes check in bits 0 to 2, the int conversion in 3 to 18, the tuple
         * check in 19 to 21, the callback caller in 22 to 27 and the raise node in bit 28.
         */
        private static final PyBytesCheckNode INLINED_BYTES_CHECK_NODE_ = PyBytesCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyBytesCheckNode.class, new InlineSupport.InlinableField[]{EncodeErrorNodeGen.STATE_1_EncodeErrorNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesCheckNode__field1_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));
        private static final PyLongAsIntNode INLINED_AS_SIZE_NODE_ = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class, new InlineSupport.InlinableField[]{EncodeErrorNodeGen.STATE_1_EncodeErrorNode_UPDATER.subUpdater(3, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)}));
        private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, new InlineSupport.InlinableField[]{EncodeErrorNodeGen.STATE_1_EncodeErrorNode_UPDATER.subUpdater(19, 3)}));
        /**
         * The callback caller gets its 6 bits of state_1_ plus two reference slots of this node,
         * in the order its inline method requires.
         */
        private static final MultibyteCodecUtil.CallErrorCallbackNode INLINED_CALL_ERROR_CALLBACK_NODE_ = CallErrorCallbackNodeGen.inline(InlineSupport.InlineTarget.create(MultibyteCodecUtil.CallErrorCallbackNode.class, new InlineSupport.InlinableField[]{EncodeErrorNodeGen.STATE_1_EncodeErrorNode_UPDATER.subUpdater(22, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callErrorCallbackNode__field1_", IndirectCallData.BoundaryCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callErrorCallbackNode__field2_", CallNode.class)}));
        /**
         * An EncodeNode is inlined here, while EncodeNode itself creates its EncodeErrorNode only
         * on first execute. If it built one eagerly, each new error node would build another
         * encoder and handler without end.
         */
        private static final MultibyteCodecUtil.EncodeNode INLINED_ENCODE_NODE_ = EncodeNodeGen.inline(InlineSupport.InlineTarget.create(MultibyteCodecUtil.EncodeNode.class, new InlineSupport.InlinableField[]{EncodeErrorNodeGen.STATE_0_EncodeErrorNode_UPDATER.subUpdater(30, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeNode__field1_", Node.class)}));
        /**
         * The raise node needs just one state bit, bit 28 of state_1_.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{EncodeErrorNodeGen.STATE_1_EncodeErrorNode_UPDATER.subUpdater(28, 1)}));

        /**
         * Compiled code may treat these ints as constants, so a change must first invalidate
         * compiled code, as execute does before executeAndSpecialize.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Cached children that stay null until the first execute; the fast path needs all three of
         * them present.
         */
        @Node.Child private BaseExceptionAttrNode attrNode_;
        /**
         * Reference slots belonging to the inlined helpers, reached only through the field handles
         * built in the static initializers.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;
        @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toTString__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node toTString__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node toTString__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node longCheckNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile bytesCheckNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node asSizeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData callErrorCallbackNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callErrorCallbackNode__field2_;
        @Node.Child private BytesNodes.ToBytesNode toBytesNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node encodeNode__field1_;

        /**
         * Private so that instances come only from create().
         */
        private EncodeErrorNodeGen() {
        }

        /**
         * Returns the int result of encerror. All cached children and shared inlined helpers are
         * passed as arguments, with this node as the inlining target.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        int execute(VirtualFrame frame, MultibyteCodec codec, MultibyteCodecState codecState, MultibyteEncodeBuffer buf, TruffleString errors, int e) {
            int state_0 = this.state_0_;
            // Fast path requires bit 0 and all three cached children to be non-null.
            if ((state_0 & 0b1) != 0 /* is-active encerror(Frame, MultibyteCodec, MultibyteCodecState, MultibyteEncodeBuffer, TruffleString, int, Node, PythonLanguage, BaseExceptionAttrNode, GetTupleStorage, GetItemScalarNode, PyUnicodeCheckNode, CodePointLengthNode, CastToTruffleStringNode, PyLongCheckNode, PyBytesCheckNode, PyLongAsIntNode, PyTupleCheckNode, CallErrorCallbackNode, ToBytesNode, EncodeNode, PRaiseNode) */) {
                BaseExceptionAttrNode attrNode__ = this.attrNode_;
                if (attrNode__ != null) {
                    TruffleString.CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                    if (codePointLengthNode__ != null) {
                        BytesNodes.ToBytesNode toBytesNode__ = this.toBytesNode_;
                        if (toBytesNode__ != null) {
                            // The shared inlined helpers find their state in this node's fields
                            // through this reference.
                            Node inliningTarget = this;
                            // The language is looked up from the node on each call rather than
                            // kept in a field.
                            PythonLanguage language = PythonLanguage.get(inliningTarget);
                            return MultibyteCodecUtil.EncodeErrorNode.encerror(frame, codec, codecState, buf, errors, e, inliningTarget, language, attrNode__, INLINED_GET_TUPLE_STORAGE_, INLINED_GET_ITEM_NODE_, INLINED_UNICODE_CHECK_NODE_, codePointLengthNode__, INLINED_TO_TSTRING_, INLINED_LONG_CHECK_NODE_, INLINED_BYTES_CHECK_NODE_, INLINED_AS_SIZE_NODE_, INLINED_TUPLE_CHECK_NODE_, INLINED_CALL_ERROR_CALLBACK_NODE_, toBytesNode__, INLINED_ENCODE_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
            }
            // Any missing piece sends execution to the interpreter and invalidates compiled code
            // before the tree changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, codec, codecState, buf, errors, e);
        }

        /**
         * Creates the three children, publishes each one behind a fence, sets bit 0, then calls
         * encerror with the new children.
         */
        private int executeAndSpecialize(VirtualFrame frame, MultibyteCodec codec, MultibyteCodecState codecState, MultibyteEncodeBuffer buf, TruffleString errors, int e) {
            // state_0 is read before the children are built and is written back later with bit 0
            // added.
            int state_0 = this.state_0_;
            Node inliningTarget = null;
            PythonLanguage language = null;
            inliningTarget = this;
            language = PythonLanguage.get(inliningTarget);
            // insert adopts the child into this node so that it becomes part of the tree.
            BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) insert(BaseExceptionAttrNodeGen.create());
            Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.attrNode_ = attrNode__;
            TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) insert(TruffleString.CodePointLengthNode.create());
            Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.codePointLengthNode_ = codePointLengthNode__;
            BytesNodes.ToBytesNode toBytesNode__ = (BytesNodes.ToBytesNode) insert(BytesNodes.ToBytesNode.create());
            Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.toBytesNode_ = toBytesNode__;
            // Bit 0 is written last, after all three children are stored, and the fast path still
            // checks each of them for null.
            state_0 = state_0 | 0b1 /* add-active encerror(Frame, MultibyteCodec, MultibyteCodecState, MultibyteEncodeBuffer, TruffleString, int, Node, PythonLanguage, BaseExceptionAttrNode, GetTupleStorage, GetItemScalarNode, PyUnicodeCheckNode, CodePointLengthNode, CastToTruffleStringNode, PyLongCheckNode, PyBytesCheckNode, PyLongAsIntNode, PyTupleCheckNode, CallErrorCallbackNode, ToBytesNode, EncodeNode, PRaiseNode) */;
            this.state_0_ = state_0;
            return MultibyteCodecUtil.EncodeErrorNode.encerror(frame, codec, codecState, buf, errors, e, inliningTarget, language, attrNode__, INLINED_GET_TUPLE_STORAGE_, INLINED_GET_ITEM_NODE_, INLINED_UNICODE_CHECK_NODE_, codePointLengthNode__, INLINED_TO_TSTRING_, INLINED_LONG_CHECK_NODE_, INLINED_BYTES_CHECK_NODE_, INLINED_AS_SIZE_NODE_, INLINED_TUPLE_CHECK_NODE_, INLINED_CALL_ERROR_CALLBACK_NODE_, toBytesNode__, INLINED_ENCODE_NODE_, INLINED_RAISE_NODE_);
        }

        /**
         * Returns a fresh, unspecialized node; its first execute does the setup.
         */
        @NeverDefault
        public static MultibyteCodecUtil.EncodeErrorNode create() {
            return new EncodeErrorNodeGen();
        }

    }

    /**
     * Standalone decode-error node shaped like the encode-error node. It has no encoder, bytes
     * helpers or TruffleString cast, it uses a Java string cast instead, and its execute returns
     * nothing.
     */
    @GeneratedBy(MultibyteCodecUtil.DecodeErrorNode.class)
    static final class DecodeErrorNodeGen extends MultibyteCodecUtil.DecodeErrorNode {

        /**
         * state_0_ layout: bit 0 is the active flag, 1 to 2 tuple storage, 3 to 12 item access, 13
         * to 16 str check, 17 to 22 int check, 23 to 25 tuple check and 26 to 31 callback caller.
         */
        private static final InlineSupport.StateField STATE_0_DecodeErrorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, new InlineSupport.InlinableField[]{DecodeErrorNodeGen.STATE_0_DecodeErrorNode_UPDATER.subUpdater(1, 2)}));
        private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, new InlineSupport.InlinableField[]{DecodeErrorNodeGen.STATE_0_DecodeErrorNode_UPDATER.subUpdater(3, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", Node.class)}));
        private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, new InlineSupport.InlinableField[]{DecodeErrorNodeGen.STATE_0_DecodeErrorNode_UPDATER.subUpdater(13, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)}));
        private static final PyLongCheckNode INLINED_LONG_CHECK_NODE_ = PyLongCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckNode.class, new InlineSupport.InlinableField[]{DecodeErrorNodeGen.STATE_0_DecodeErrorNode_UPDATER.subUpdater(17, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)}));
        private static final InlineSupport.StateField STATE_1_DecodeErrorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * state_1_ holds the int conversion in bits 0 to 15 and the raise node in bit 16.
         */
        private static final PyLongAsIntNode INLINED_AS_SIZE_NODE_ = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class, new InlineSupport.InlinableField[]{DecodeErrorNodeGen.STATE_1_DecodeErrorNode_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)}));
        /**
         * Here the tuple check sits in state_0_, bits 23 to 25, whereas the encode-error node
         * keeps it in state_1_.
         */
        private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, new InlineSupport.InlinableField[]{DecodeErrorNodeGen.STATE_0_DecodeErrorNode_UPDATER.subUpdater(23, 3)}));
        private static final MultibyteCodecUtil.CallErrorCallbackNode INLINED_CALL_ERROR_CALLBACK_NODE_ = CallErrorCallbackNodeGen.inline(InlineSupport.InlineTarget.create(MultibyteCodecUtil.CallErrorCallbackNode.class, new InlineSupport.InlinableField[]{DecodeErrorNodeGen.STATE_0_DecodeErrorNode_UPDATER.subUpdater(26, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callErrorCallbackNode__field1_", IndirectCallData.BoundaryCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callErrorCallbackNode__field2_", CallNode.class)}));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{DecodeErrorNodeGen.STATE_1_DecodeErrorNode_UPDATER.subUpdater(16, 1)}));

        /**
         * Compiled code may treat these ints as constants; they change only in the interpreter
         * after invalidation.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Cached child that stays null until the first execute.
         */
        @Node.Child private BaseExceptionAttrNode attrNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node longCheckNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node asSizeNode__field1_;
        /**
         * Cached cast to a Java String, created on first execute and required by the fast path.
         */
        @Node.Child private CastToJavaStringNode toString_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData callErrorCallbackNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callErrorCallbackNode__field2_;

        private DecodeErrorNodeGen() {
        }

        /**
         * Runs decerror for its effects on the buffer and returns nothing.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        void execute(VirtualFrame frame, MultibyteCodec codec, MultibyteDecodeBuffer buf, TruffleString errors, int e) {
            int state_0 = this.state_0_;
            // Fast path requires bit 0 and both cached children to be non-null.
            if ((state_0 & 0b1) != 0 /* is-active decerror(Frame, MultibyteCodec, MultibyteDecodeBuffer, TruffleString, int, Node, PythonLanguage, BaseExceptionAttrNode, GetTupleStorage, GetItemScalarNode, PyUnicodeCheckNode, PyLongCheckNode, PyLongAsIntNode, PyTupleCheckNode, CastToJavaStringNode, CallErrorCallbackNode, PRaiseNode) */) {
                BaseExceptionAttrNode attrNode__ = this.attrNode_;
                if (attrNode__ != null) {
                    CastToJavaStringNode toString__ = this.toString_;
                    if (toString__ != null) {
                        Node inliningTarget = this;
                        PythonLanguage language = PythonLanguage.get(inliningTarget);
                        // The early return keeps a successful fast path from falling into
                        // respecialization.
                        MultibyteCodecUtil.DecodeErrorNode.decerror(frame, codec, buf, errors, e, inliningTarget, language, attrNode__, INLINED_GET_TUPLE_STORAGE_, INLINED_GET_ITEM_NODE_, INLINED_UNICODE_CHECK_NODE_, INLINED_LONG_CHECK_NODE_, INLINED_AS_SIZE_NODE_, INLINED_TUPLE_CHECK_NODE_, toString__, INLINED_CALL_ERROR_CALLBACK_NODE_, INLINED_RAISE_NODE_);
                        return;
                    }
                }
            }
            // Returns to the interpreter and invalidates compiled code before the children are
            // built.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, codec, buf, errors, e);
        }

        /**
         * Builds both children, publishes each one behind a fence, sets bit 0, then runs decerror.
         */
        private void executeAndSpecialize(VirtualFrame frame, MultibyteCodec codec, MultibyteDecodeBuffer buf, TruffleString errors, int e) {
            int state_0 = this.state_0_;
            Node inliningTarget = null;
            PythonLanguage language = null;
            inliningTarget = this;
            language = PythonLanguage.get(inliningTarget);
            BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) insert(BaseExceptionAttrNodeGen.create());
            Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.attrNode_ = attrNode__;
            // Follows the same publishing order as the first child: insert, null check, fence,
            // then store.
            CastToJavaStringNode toString__ = (CastToJavaStringNode) insert(CastToJavaStringNodeGen.create());
            Objects.requireNonNull(toString__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.toString_ = toString__;
            // Bit 0 is written only after both children are stored.
            state_0 = state_0 | 0b1 /* add-active decerror(Frame, MultibyteCodec, MultibyteDecodeBuffer, TruffleString, int, Node, PythonLanguage, BaseExceptionAttrNode, GetTupleStorage, GetItemScalarNode, PyUnicodeCheckNode, PyLongCheckNode, PyLongAsIntNode, PyTupleCheckNode, CastToJavaStringNode, CallErrorCallbackNode, PRaiseNode) */;
            this.state_0_ = state_0;
            MultibyteCodecUtil.DecodeErrorNode.decerror(frame, codec, buf, errors, e, inliningTarget, language, attrNode__, INLINED_GET_TUPLE_STORAGE_, INLINED_GET_ITEM_NODE_, INLINED_UNICODE_CHECK_NODE_, INLINED_LONG_CHECK_NODE_, INLINED_AS_SIZE_NODE_, INLINED_TUPLE_CHECK_NODE_, toString__, INLINED_CALL_ERROR_CALLBACK_NODE_, INLINED_RAISE_NODE_);
        }

        /**
         * Returns a fresh node whose first execute sets it up.
         */
        @NeverDefault
        public static MultibyteCodecUtil.DecodeErrorNode create() {
            return new DecodeErrorNodeGen();
        }

    }

    /**
     * Offers only the inlined form of EncodeNode; a host must reserve 2 state bits and one
     * reference slot.
     */
    @GeneratedBy(MultibyteCodecUtil.EncodeNode.class)
    static final class EncodeNodeGen {

        /**
         * Index 0 of the target is the 2-bit state field, and index 1 is the reference slot that
         * will hold the EncodeErrorNode.
         */
        @NeverDefault
        public static MultibyteCodecUtil.EncodeNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 2) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Stateless accessor into the host's fields; it cannot be adopted into a tree or replaced.
         */
        @GeneratedBy(MultibyteCodecUtil.EncodeNode.class)
        @DenyReplace
        private static final class Inlined extends MultibyteCodecUtil.EncodeNode implements UnadoptableNode {

            /**
             * Bit 0 is the active flag and bit 1 belongs to the raise node.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Holds the lazily created EncodeErrorNode; in EncodeErrorNodeGen the backing slot is
             * declared as Node and read back through this typed handle.
             */
            private final InlineSupport.ReferenceField<MultibyteCodecUtil.EncodeErrorNode> encodeErrorNode_;
            /**
             * Built once in the constructor from bit 1 of the host range.
             */
            private final PRaiseNode raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(MultibyteCodecUtil.EncodeNode.class);
                this.state_0_ = target.getState(0, 2);
                this.encodeErrorNode_ = target.getReference(1, MultibyteCodecUtil.EncodeErrorNode.class);
                // subUpdater(1, 1) gives the raise node only bit 1. In EncodeErrorNodeGen, whose
                // encoder range starts at bit 30, that is bit 31 of state_0_.
                this.raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 1)}));
            }

            /**
             * Returns the PBytes from encode, passing along the error handler and the raise node;
             * length is forwarded unchanged.
             */
            @Override
            PBytes execute(VirtualFrame frame, Node inliningTarget, MultibyteCodec codec, MultibyteCodecState state, MultibyteEncodeBuffer buf, TruffleString errors, int length) {
                int state_0 = state_0_.get(inliningTarget);
                // A single-pass loop: a set active bit with a non-null handler goes straight to
                // encode, and anything else breaks out to respecialization.
                while ((state_0 & 0b1) != 0 /* is-active encode(Frame, Node, MultibyteCodec, MultibyteCodecState, MultibyteEncodeBuffer, TruffleString, int, EncodeErrorNode, PRaiseNode) */) {
                    MultibyteCodecUtil.EncodeErrorNode encodeErrorNode__ = this.encodeErrorNode_.get(inliningTarget);
                    if (encodeErrorNode__ != null) {
                        assert InlineSupport.validate(inliningTarget, state_0_);
                        return MultibyteCodecUtil.EncodeNode.encode(frame, inliningTarget, codec, state, buf, errors, length, encodeErrorNode__, this.raiseNode_);
                    }
                    break;
                }
                // Returns to the interpreter and invalidates compiled code before the handler is
                // created.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, codec, state, buf, errors, length);
            }

            /**
             * Creates the EncodeErrorNode, stores it in the host slot, sets bit 0, then encodes.
             */
            private PBytes executeAndSpecialize(VirtualFrame frame, Node inliningTarget, MultibyteCodec codec, MultibyteCodecState state, MultibyteEncodeBuffer buf, TruffleString errors, int length) {
                int state_0 = state_0_.get(inliningTarget);
                // The handler is inserted into the host because this accessor cannot adopt it. It
                // is created only here, on first use, which keeps the nesting of encoder and error
                // handler finite.
                MultibyteCodecUtil.EncodeErrorNode encodeErrorNode__ = (MultibyteCodecUtil.EncodeErrorNode) inliningTarget.insert((MultibyteCodecUtilFactory.EncodeErrorNodeGen.create()));
                Objects.requireNonNull(encodeErrorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encodeErrorNode_.set(inliningTarget, encodeErrorNode__);
                // The active bit is set only after the slot is stored; the fast path still checks
                // the slot for null.
                state_0 = state_0 | 0b1 /* add-active encode(Frame, Node, MultibyteCodec, MultibyteCodecState, MultibyteEncodeBuffer, TruffleString, int, EncodeErrorNode, PRaiseNode) */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_);
                // Makes the same call as the fast path, now with the handler just created.
                return MultibyteCodecUtil.EncodeNode.encode(frame, inliningTarget, codec, state, buf, errors, length, encodeErrorNode__, this.raiseNode_);
            }
        }

    }
}
