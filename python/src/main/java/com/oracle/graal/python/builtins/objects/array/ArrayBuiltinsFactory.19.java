/*
 * Builds the Truffle nodes behind three Python array methods: converting an array to a string,
 * clearing it, and writing it to a file. Each factory is a singleton that only creates its node
 * with zero arguments. Each created node checks that its first argument is a PArray and then
 * passes it, together with helper nodes, to a static method on the matching ArrayBuiltins node
 * class. Helper nodes are set up in one of two ways. Inlined helpers are shared static objects
 * that keep their per-node state in this node's `state_0_` bits and reference fields, and they
 * reach that state through the inlining target `this`. Other helpers are child nodes that are
 * created lazily on the first call.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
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
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    /**
     * Resolved once and shared by every node in this class; only ToFileNodeGen uses it, to create
     * its buffer library on its first specialization.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Declares a single execution child, so the node takes one argument: the array. Its only node
     * signature is empty.
     */
    @GeneratedBy(ArrayBuiltins.ToUnicodeNode.class)
    static final class ToUnicodeNodeFactory implements NodeFactory<ArrayBuiltins.ToUnicodeNode> {

        private static final ToUnicodeNodeFactory TO_UNICODE_NODE_FACTORY_INSTANCE = new ToUnicodeNodeFactory();

        private ToUnicodeNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ToUnicodeNode> getNodeClass() {
            return ArrayBuiltins.ToUnicodeNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Only an empty argument list is accepted, which matches the one empty node signature; any
         * other argument count is rejected.
         */
        @Override
        public ArrayBuiltins.ToUnicodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.ToUnicodeNode> getInstance() {
            return TO_UNICODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Always returns a fresh instance, so callers must never see a null or default value here.
         */
        @NeverDefault
        public static ArrayBuiltins.ToUnicodeNode create() {
            return new ToUnicodeNodeGen();
        }

        /**
         * Turns a PArray into a TruffleString using a builder. The string builder nodes are child
         * nodes that are filled in on first use. The format profile, value reader and raise node
         * are inlined and keep their state in `state_0_`.
         */
        @GeneratedBy(ArrayBuiltins.ToUnicodeNode.class)
        static final class ToUnicodeNodeGen extends ArrayBuiltins.ToUnicodeNode {

            /**
             * Gives the inlined helpers bit-range access to this node's `state_0_` int, so that
             * several helpers can share one field without overlapping.
             */
            private static final InlineSupport.StateField STATE_0_ToUnicodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The format profile uses bits 1–2 of `state_0_`. Bit 0 stays reserved as the flag
             * that says the specialization is active.
             */
            private static final InlinedConditionProfile INLINED_FORMAT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    new InlineSupport.InlinableField[]{ToUnicodeNodeGen.STATE_0_ToUnicodeNode_UPDATER.subUpdater(1, 2)}));
            /**
             * The value reader uses bits 3 to 18 (offset 3, length 16) plus two reference fields
             * of this node. So a per-node cache lives here even though the helper object is
             * static.
             */
            private static final ArrayNodes.GetValueNode INLINED_GET_VALUE_NODE_ = ArrayNodesFactory.GetValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class,
                    new InlineSupport.InlinableField[]{ToUnicodeNodeGen.STATE_0_ToUnicodeNode_UPDATER.subUpdater(3, 16),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getValueNode__field1_", PythonBufferAccessLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getValueNode__field2_", Node.class)}));
            /**
             * The raise node takes bit 19, the last bit used. That puts the whole state layout
             * within bits 0–19 of one int.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{ToUnicodeNodeGen.STATE_0_ToUnicodeNode_UPDATER.subUpdater(19, 1)}));
            /**
             * Marked compilation-final, so compiled code treats the bits as constants. Any change
             * to them must first go through the interpreter with invalidation, as done before
             * `executeAndSpecialize`.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Backing storage for the inlined value reader; reached only through the reference
             * field set up in `INLINED_GET_VALUE_NODE_`.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary getValueNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getValueNode__field2_;
            /**
             * Created lazily in `executeAndSpecialize`. A null here means the specialization has
             * not run yet.
             */
            @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Node.Child private TruffleStringBuilder.ToStringNode toStringNode_;

            private ToUnicodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Reads the state once into a local, so the active-bit check below sees a single
                // consistent value.
                int state_0 = state_0_;
                // The fast path needs bit 0 set, a PArray argument and both lazily created
                // children to be present. If any of these fails, the call falls through to
                // specialization.
                if ((state_0 & 0b1) != 0 /* is-active tounicode(PArray, Node, InlinedConditionProfile, GetValueNode, AppendStringNode, ToStringNode, PRaiseNode) */ && arg0Value instanceof PArray arg0Value_) {
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = appendStringNode_;
                    if (appendStringNode__ != null) {
                        TruffleStringBuilder.ToStringNode toStringNode__ = toStringNode_;
                        if (toStringNode__ != null) {
                            // Passing `this` as the inlining target is what lets the shared static
                            // helpers find this node's own state bits and fields.
                            Node inliningTarget__ = this;
                            return ArrayBuiltins.ToUnicodeNode.tounicode(arg0Value_, inliningTarget__, INLINED_FORMAT_PROFILE_, INLINED_GET_VALUE_NODE_, appendStringNode__, toStringNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Discards compiled code before `executeAndSpecialize` changes state, because the
                // compiled code folded in the old `state_0_` and children as constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Runs in the interpreter only. It installs the children, sets the active bit and then
             * performs the call, so later calls take the fast path.
             */
            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PArray arg0Value_) {
                    inliningTarget__ = this;
                    // `insert` adopts the new node as a child of this node before it is stored, so
                    // it becomes part of the tree.
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = (TruffleStringBuilder.AppendStringNode) insert(TruffleStringBuilder.AppendStringNode.create());
                    Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes sure the inserted child is fully written before its field is
                    // published, so another thread that sees the field non-null also sees an
                    // initialized node.
                    VarHandle.storeStoreFence();
                    this.appendStringNode_ = appendStringNode__;
                    TruffleStringBuilder.ToStringNode toStringNode__ = (TruffleStringBuilder.ToStringNode) insert(TruffleStringBuilder.ToStringNode.create());
                    Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toStringNode_ = toStringNode__;
                    // The active bit is set only after both children are stored. A thread that
                    // reads the bit first then finds the children, and the fast path still
                    // null-checks them anyway.
                    state_0 |= 0b1 /* add-active tounicode(PArray, Node, InlinedConditionProfile, GetValueNode, AppendStringNode, ToStringNode, PRaiseNode) */;
                    state_0_ = state_0;
                    return ArrayBuiltins.ToUnicodeNode.tounicode(arg0Value_, inliningTarget__, INLINED_FORMAT_PROFILE_, INLINED_GET_VALUE_NODE_, appendStringNode__, toStringNode__, INLINED_RAISE_NODE_);
                }
                // Any non-PArray argument ends here. Since no state was changed, a later PArray
                // call can still specialize.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Same factory shape as ToUnicodeNodeFactory: one execution child and only a zero-argument
     * create.
     */
    @GeneratedBy(ArrayBuiltins.ClearNode.class)
    static final class ClearNodeFactory implements NodeFactory<ArrayBuiltins.ClearNode> {

        private static final ClearNodeFactory CLEAR_NODE_FACTORY_INSTANCE = new ClearNodeFactory();

        private ClearNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ClearNode> getNodeClass() {
            return ArrayBuiltins.ClearNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.ClearNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.ClearNode> getInstance() {
            return CLEAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.ClearNode create() {
            return new ClearNodeGen();
        }

        /**
         * Empties a PArray through inlined length and raise helpers. It has no lazily created
         * children, so there is nothing to specialize and no active bit to track.
         */
        @GeneratedBy(ArrayBuiltins.ClearNode.class)
        static final class ClearNodeGen extends ArrayBuiltins.ClearNode {

            private static final InlineSupport.StateField STATE_0_ClearNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The length setter owns bits 0 to 4 of `state_0_` plus two reference fields. Unlike
             * ToUnicodeNodeGen, bit 0 is not kept as an active flag here.
             */
            private static final ArrayNodes.SetLengthNode INLINED_SET_LENGTH_NODE_ = ArrayNodesFactory.SetLengthNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class,
                    new InlineSupport.InlinableField[]{ClearNodeGen.STATE_0_ClearNode_UPDATER.subUpdater(0, 5),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setLengthNode__field1_", SequenceStorageNodes.SetNativeLenNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setLengthNode__field2_", Node.class)}));
            /**
             * The raise node takes bit 5, right after the five bits of the length setter.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{ClearNodeGen.STATE_0_ClearNode_UPDATER.subUpdater(5, 1)}));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode setLengthNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setLengthNode__field2_;

            private ClearNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The type check is the only guard. A PArray always goes straight to `clear` with
                // no state check.
                if (arg0Value instanceof PArray arg0Value_) {
                    Node inliningTarget__ = this;
                    return ArrayBuiltins.ClearNode.clear(arg0Value_, inliningTarget__, INLINED_SET_LENGTH_NODE_, INLINED_RAISE_NODE_);
                }
                // A non-PArray argument invalidates compiled code and then fails. No state is
                // changed, so later PArray calls are unaffected.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Declares two execution children: the array and a second argument that is passed on
     * unchanged.
     */
    @GeneratedBy(ArrayBuiltins.ToFileNode.class)
    static final class ToFileNodeFactory implements NodeFactory<ArrayBuiltins.ToFileNode> {

        private static final ToFileNodeFactory TO_FILE_NODE_FACTORY_INSTANCE = new ToFileNodeFactory();

        private ToFileNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ToFileNode> getNodeClass() {
            return ArrayBuiltins.ToFileNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.ToFileNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.ToFileNode> getInstance() {
            return TO_FILE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.ToFileNode create() {
            return new ToFileNodeGen();
        }

        /**
         * Writes a PArray to a file. It combines a buffer library, created lazily as a child node,
         * with an inlined method-call helper, passes the current frame through, and supplies the
         * language instance.
         */
        @GeneratedBy(ArrayBuiltins.ToFileNode.class)
        static final class ToFileNodeGen extends ArrayBuiltins.ToFileNode {

            private static final InlineSupport.StateField STATE_0_ToFileNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The method-call helper uses bits 1 to 9 of `state_0_` and nine reference fields.
             * That leaves bit 0 as the flag for whether `tofile` is active.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                    new InlineSupport.InlinableField[]{ToFileNodeGen.STATE_0_ToFileNode_UPDATER.subUpdater(1, 9),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Null until the first specialization. The fast path checks both this field and the
             * active bit.
             */
            @Node.Child private PythonBufferAccessLibrary bufferLib_;
            /**
             * The nine fields below are storage for the inlined method-call helper only. Their
             * order must match the reference fields listed in `INLINED_CALL_METHOD_`.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;

            private ToFileNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // As in ToUnicodeNodeGen, the active bit and the PArray type check have to pass
                // together before the cached library is used.
                if ((state_0 & 0b1) != 0 /* is-active tofile(VirtualFrame, PArray, Object, Node, PythonLanguage, PythonBufferAccessLibrary, PyObjectCallMethodObjArgs) */ && arg0Value instanceof PArray arg0Value_) {
                    PythonBufferAccessLibrary bufferLib__ = bufferLib_;
                    if (bufferLib__ != null) {
                        Node inliningTarget__ = this;
                        // The language is looked up on each call rather than cached in a field, in
                        // both the fast path and the specialization path.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return ArrayBuiltins.ToFileNode.tofile(frameValue, arg0Value_, arg1Value, inliningTarget__, language__, bufferLib__, INLINED_CALL_METHOD_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Creates and publishes the buffer library before setting bit 0, then makes the call
             * itself, so the first PArray call also returns a result.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PArray arg0Value_) {
                    inliningTarget__ = this;
                    language__ = PythonLanguage.get(this);
                    // `createDispatched(2)` makes a library that caches up to two receiver types
                    // before it falls back to a generic dispatch, and `insert` adopts it as a
                    // child.
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) insert((PythonBufferAccessLibrary) ArrayBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the library's initialization before the field write, so concurrent
                    // readers never see a half-built child through `bufferLib_`.
                    VarHandle.storeStoreFence();
                    this.bufferLib_ = bufferLib__;
                    state_0 |= 0b1 /* add-active tofile(VirtualFrame, PArray, Object, Node, PythonLanguage, PythonBufferAccessLibrary, PyObjectCallMethodObjArgs) */;
                    state_0_ = state_0;
                    return ArrayBuiltins.ToFileNode.tofile(frameValue, arg0Value_, arg1Value, inliningTarget__, language__, bufferLib__, INLINED_CALL_METHOD_);
                }
                // Reports both arguments, not only the non-PArray one, so the exception shows the
                // full call. `state_0_` stays unchanged.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

        }

    }
}
