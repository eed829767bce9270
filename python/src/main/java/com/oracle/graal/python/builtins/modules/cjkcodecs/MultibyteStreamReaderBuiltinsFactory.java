/*
 * Supplies the Truffle node factories for the builtins of MultibyteStreamReaderBuiltins (NewNode,
 * InitNode, ReadNode, ReadlineNode, ReadlinesNode, ResetNode and StreamMemberNode), plus
 * IReadNodeGen, a helper node that each of the three read nodes keeps as its own child. Each
 * factory is a singleton that builds its node only when given no bindings, and getFactories hands
 * all seven out as one list. Except for NewNode, every node checks its argument types on each call
 * and passes them to the matching method of the builtin class. Nodes with cached children create
 * those children on their first call in executeAndSpecialize, publish them behind a store fence
 * and then set bit 0 of state_0_, so later calls take the fast path. Arguments of the wrong type
 * end in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.cjkcodecs;

import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.str.StringBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyBytesCheckNode;
import com.oracle.graal.python.lib.PyBytesCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(MultibyteStreamReaderBuiltins.class)
public final class MultibyteStreamReaderBuiltinsFactory {

    /**
     * Returns an immutable list of the seven singleton factories, in a fixed order: New, Init,
     * Read, Readline, Readlines, Reset, StreamMember. Repeated calls build a new list but reuse
     * the same factory instances.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance(), InitNodeFactory.getInstance(), ReadNodeFactory.getInstance(),
                        ReadlineNodeFactory.getInstance(), ReadlinesNodeFactory.getInstance(), ResetNodeFactory.getInstance(),
                        StreamMemberNodeFactory.getInstance());
    }

    /**
     * Factory for ResetNode; its node takes one argument and holds no cached state, so it has no
     * specialize step.
     */
    @GeneratedBy(MultibyteStreamReaderBuiltins.ResetNode.class)
    static final class ResetNodeFactory implements NodeFactory<MultibyteStreamReaderBuiltins.ResetNode> {

        private ResetNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamReaderBuiltins.ResetNode> getNodeClass() {
            return MultibyteStreamReaderBuiltins.ResetNode.class;
        }

        /**
         * One Node.class entry per execute argument; ResetNode receives only the reader object, so
         * the list has a single entry.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * A single empty signature means the node can be created only with no constructor
         * arguments, which createNode enforces.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MultibyteStreamReaderBuiltins.ResetNode createNode(Object... bindings) {
            // Only an empty bindings array is accepted; passing any binding, even null, makes the
            // length nonzero and throws IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the shared INSTANCE; the factory has a private constructor, so this is the only
         * instance.
         */
        static NodeFactory<MultibyteStreamReaderBuiltins.ResetNode> getInstance() {
            return ResetNodeFactory.INSTANCE;
        }

        /**
         * Marked NeverDefault because it always returns a fresh node, never null, so callers
         * caching the result need no null check.
         */
        @NeverDefault
        public static MultibyteStreamReaderBuiltins.ResetNode create() {
            return new ResetNodeGen();
        }

        @GeneratedBy(MultibyteStreamReaderBuiltins.ResetNode.class)
        static final class ResetNodeGen extends MultibyteStreamReaderBuiltins.ResetNode {

            private ResetNodeGen() {
            }

            /**
             * Stateless execution: the node has no cache, so each call simply re-tests the
             * argument type and dispatches.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                {
                    // Only a MultibyteStreamReaderObject reaches reset; any other receiver,
                    // including null, fails this instanceof test.
                    if (arg0Value instanceof MultibyteStreamReaderObject) {
                        MultibyteStreamReaderObject arg0Value_ = (MultibyteStreamReaderObject) arg0Value;
                        return reset(arg0Value_);
                    }
                }
                // Compiled code is discarded before throwing, so a wrong-typed receiver leaves the
                // slow path and the exception out of later compiled versions.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        /**
         * Created eagerly when the class is initialised, so getInstance never returns null.
         */
        private static final ResetNodeFactory INSTANCE = new ResetNodeFactory();
    }

    /**
     * Factory for StreamMemberNode, which follows the same one-argument, cache-free shape as
     * ResetNodeFactory.
     */
    @GeneratedBy(MultibyteStreamReaderBuiltins.StreamMemberNode.class)
    static final class StreamMemberNodeFactory implements NodeFactory<MultibyteStreamReaderBuiltins.StreamMemberNode> {

        private StreamMemberNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamReaderBuiltins.StreamMemberNode> getNodeClass() {
            return MultibyteStreamReaderBuiltins.StreamMemberNode.class;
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
        public MultibyteStreamReaderBuiltins.StreamMemberNode createNode(Object... bindings) {
            // Same rule as every factory here: any non-empty bindings array is rejected.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MultibyteStreamReaderBuiltins.StreamMemberNode> getInstance() {
            return StreamMemberNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static MultibyteStreamReaderBuiltins.StreamMemberNode create() {
            return new StreamMemberNodeGen();
        }

        @GeneratedBy(MultibyteStreamReaderBuiltins.StreamMemberNode.class)
        static final class StreamMemberNodeGen extends MultibyteStreamReaderBuiltins.StreamMemberNode {

            private StreamMemberNodeGen() {
            }

            /**
             * Same stateless dispatch as ResetNodeGen, but the call goes to stream on the reader
             * object.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                {
                    // A non-reader argument falls through to the exception below rather than being
                    // converted.
                    if (arg0Value instanceof MultibyteStreamReaderObject) {
                        MultibyteStreamReaderObject arg0Value_ = (MultibyteStreamReaderObject) arg0Value;
                        return stream(arg0Value_);
                    }
                }
                // Invalidates compiled code before reporting the type mismatch, for the same
                // reason as in ResetNodeGen.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private static final StreamMemberNodeFactory INSTANCE = new StreamMemberNodeFactory();
    }

    /**
     * Factory for NewNode, the only node here that takes three arguments and caches several helper
     * nodes.
     */
    @GeneratedBy(MultibyteStreamReaderBuiltins.NewNode.class)
    protected static final class NewNodeFactory implements NodeFactory<MultibyteStreamReaderBuiltins.NewNode> {

        private NewNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamReaderBuiltins.NewNode> getNodeClass() {
            return MultibyteStreamReaderBuiltins.NewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries because NewNode's execute receives three argument objects.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public MultibyteStreamReaderBuiltins.NewNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Unlike the other factories, this singleton is stored in a field named
         * NEW_NODE_FACTORY_INSTANCE.
         */
        protected static NodeFactory<MultibyteStreamReaderBuiltins.NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteStreamReaderBuiltins.NewNode create() {
            return new NewNodeGen();
        }

        /**
         * Node for NewNode with one specialization; bit 0 of state_0_ records that it has been set
         * up, and higher bits belong to the inlined helper nodes.
         */
        @GeneratedBy(MultibyteStreamReaderBuiltins.NewNode.class)
        protected static final class NewNodeGen extends MultibyteStreamReaderBuiltins.NewNode {

            /**
             * Accessor for the int field state_0_; its subUpdater slices hand disjoint bit ranges
             * of that one field to each inlined node.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined string cast: its state uses 7 bits starting at bit 1 (bits 1 to 7), and its
             * child nodes live in the three castToStringNode fields of this node.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            new InlineSupport.InlinableField[]{NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(1, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)}));
            /**
             * Inlined attribute lookup: it owns bits 8 and 9 of state_0_ and stores its children
             * in the two getAttr fields.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class,
                            new InlineSupport.InlinableField[]{NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(8, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)}));
            /**
             * Inlined raise node needs only bit 10 and no child fields; so bits 0 to 10 of
             * state_0_ are all assigned and none overlap.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(10, 1)}));

            /**
             * CompilationFinal means compiled code treats the bits as constants, so any change to
             * them has to be preceded by invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * This and the next four fields are the storage the inlined nodes reach through their
             * ReferenceField accessors; they are not read directly here.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field2_;
            /**
             * Cached string-equality node, null until the first call stores it in
             * executeAndSpecialize.
             */
            @Child private TruffleString.EqualNode isEqual_;
            /**
             * Cached instance-shape lookup, filled in together with isEqual_ during
             * specialization.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private NewNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value,
                            Object arg1Value,
                            Object arg2Value) {
                // Reads the state once into a local so the bit test and the cached fields below
                // are checked against one snapshot.
                int state_0 = state_0_;
                {
                    TruffleString.EqualNode isEqual__;
                    TypeNodes.GetInstanceShape getInstanceShape__;
                    // Fast path needs the specialization bit set and both cached nodes non-null;
                    // reading the fields into locals also keeps one consistent reference for the
                    // call.
                    if ((state_0 & 0b1) != 0 && (isEqual__ = this.isEqual_) != null && (getInstanceShape__ = this.getInstanceShape_) != null) {
                        // Passing this as the inlining target tells the static inlined nodes whose
                        // fields to use for their state and children.
                        Node inliningTarget__ = (this);
                        return mbstreamreaderNew(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_CAST_TO_STRING_NODE_, INLINED_GET_ATTR_, isEqual__, getInstanceShape__, INLINED_RAISE_NODE_);
                    }
                }
                // Reaching here means the node is not yet specialized, so compiled code is
                // invalidated before the state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Runs on the first call (or after a failed fast-path check): it creates the cached
             * nodes, marks the state, then performs the call.
             */
            @SuppressWarnings("unused")
            private Object executeAndSpecialize(
                            VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                            Object arg2Value) {
                int state_0 = state_0_;
                // No guard is tested on the three arguments, so this specialization always applies
                // and the method never throws UnsupportedSpecializationException itself.
                Node inliningTarget__ = null;
                {
                    inliningTarget__ = this;
                    // insert adopts the new EqualNode as a child of this node before it is used.
                    TruffleString.EqualNode isEqual__ = this.insert(TruffleString.EqualNode.create());
                    // Fails fast with NullPointerException if the factory ever returned null,
                    // since a null cache would be confused with "not yet created" by the fast
                    // path.
                    isEqual__ = Objects.requireNonNull(isEqual__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Store fence orders the child's construction writes before the field write
                    // below, so another thread that sees the field sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.isEqual_ = isEqual__;
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                    getInstanceShape__ = Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getInstanceShape_ = getInstanceShape__;
                    // Bit 0 is set only after both caches are published; e.g. state 0b0 becomes
                    // 0b1, leaving any bits 1 to 10 already set by inlined nodes untouched.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    // The first call uses the same freshly cached nodes that later fast-path calls
                    // will read from the fields.
                    return mbstreamreaderNew(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_CAST_TO_STRING_NODE_, INLINED_GET_ATTR_, isEqual__, getInstanceShape__, INLINED_RAISE_NODE_);
                }
            }
        }
        /**
         * Eager singleton returned by getInstance.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();
    }

    /**
     * Factory for InitNode; unlike most others here it and its node class are public.
     */
    @GeneratedBy(MultibyteStreamReaderBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<MultibyteStreamReaderBuiltins.InitNode> {

        private InitNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamReaderBuiltins.InitNode> getNodeClass() {
            return MultibyteStreamReaderBuiltins.InitNode.class;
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
        public MultibyteStreamReaderBuiltins.InitNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<MultibyteStreamReaderBuiltins.InitNode> getInstance() {
            return InitNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static MultibyteStreamReaderBuiltins.InitNode create() {
            return new InitNodeGen();
        }

        @GeneratedBy(MultibyteStreamReaderBuiltins.InitNode.class)
        public static final class InitNodeGen extends MultibyteStreamReaderBuiltins.InitNode {

            private InitNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                // Uses a pattern-matching instanceof, which binds the cast reader in one step; a
                // non-reader argument falls through to the exception.
                if (arg0Value instanceof MultibyteStreamReaderObject arg0Value_) {
                    return init(arg0Value_);
                }
                // Invalidates compiled code before reporting an argument of the wrong type.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
        private static final InitNodeFactory INSTANCE = new InitNodeFactory();
    }

    /**
     * Helper node with no factory, built through create and held as a child by ReadNodeGen,
     * ReadlineNodeGen and ReadlinesNodeGen; each of those holds its own instance.
     */
    @GeneratedBy(MultibyteStreamReaderBuiltins.IReadNode.class)
    static final class IReadNodeGen extends MultibyteStreamReaderBuiltins.IReadNode {

        /**
         * Accessor for state_0_, split among the inlined nodes the same way as in NewNodeGen.
         */
        private static final InlineSupport.StateField STATE_0_IReadNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Inlined method-call helper: it takes 9 state bits starting at bit 1 (bits 1 to 9) and
         * nine child fields, including the unary to quaternary call nodes.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                        new InlineSupport.InlinableField[]{IReadNodeGen.STATE_0_IReadNode_UPDATER.subUpdater(1, 9),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));
        /**
         * Inlined bytes check: 3 bits from bit 10 (bits 10 to 12) plus one builtin-object profile
         * field.
         */
        private static final PyBytesCheckNode INLINED_BYTES_CHECK_NODE_ = PyBytesCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyBytesCheckNode.class,
                        new InlineSupport.InlinableField[]{IReadNodeGen.STATE_0_IReadNode_UPDATER.subUpdater(10, 3),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesCheckNode__field1_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));
        /**
         * Inlined raise node on bit 13; together with bit 0 for the specialization, bits 0 to 13
         * are in use.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        new InlineSupport.InlinableField[]{IReadNodeGen.STATE_0_IReadNode_UPDATER.subUpdater(13, 1)}));

        /**
         * Bit 0 marks that toBytesNode_ and decodeErrorNode_ are published; the other set bits are
         * owned by the inlined nodes above.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * This and the following child fields back INLINED_CALL_METHOD_ and
         * INLINED_BYTES_CHECK_NODE_ through their ReferenceField accessors.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
        @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
        @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
        @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
        @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;
        @Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile bytesCheckNode__field1_;
        /**
         * Cached byte conversion node, created on the first call.
         */
        @Child private BytesNodes.ToBytesNode toBytesNode_;
        /**
         * Cached decode-error handler, created alongside toBytesNode_.
         */
        @Child private MultibyteCodecUtil.DecodeErrorNode decodeErrorNode_;

        private IReadNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        TruffleString execute(VirtualFrame frameValue, MultibyteStreamReaderObject self, TruffleString method,
                        long sizehint) {
            int state_0 = state_0_;
            {
                BytesNodes.ToBytesNode toBytesNode__;
                MultibyteCodecUtil.DecodeErrorNode decodeErrorNode__;
                // Same fast-path test as NewNodeGen: specialization bit set and both cached
                // children present.
                if ((state_0 & 0b1) != 0 && (toBytesNode__ = this.toBytesNode_) != null && (decodeErrorNode__ = this.decodeErrorNode_) != null) {
                    Node inliningTarget__ = (this);
                    return iread(frameValue, self, method, sizehint, inliningTarget__, INLINED_CALL_METHOD_, INLINED_BYTES_CHECK_NODE_, toBytesNode__, decodeErrorNode__, INLINED_RAISE_NODE_);
                }
            }
            // First call lands here; compiled code is invalidated before the caches and state
            // change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, self, method, sizehint);
        }

        @SuppressWarnings("unused")
        private TruffleString executeAndSpecialize(
                        VirtualFrame frameValue, MultibyteStreamReaderObject self, TruffleString method,
                        long sizehint) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            {
                inliningTarget__ = this;
                // Adopted as a child via insert, then checked and fenced before it becomes visible
                // through the field.
                BytesNodes.ToBytesNode toBytesNode__ = this.insert(BytesNodes.ToBytesNode.create());
                toBytesNode__ = Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.toBytesNode_ = toBytesNode__;
                // Created through MultibyteCodecUtilFactory and published the same way as the byte
                // conversion node.
                MultibyteCodecUtil.DecodeErrorNode decodeErrorNode__ = this.insert(MultibyteCodecUtilFactory.DecodeErrorNodeGen.create());
                decodeErrorNode__ = Objects.requireNonNull(decodeErrorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.decodeErrorNode_ = decodeErrorNode__;
                // The bit is set last, after both caches are visible, so the fast path never sees
                // the bit without its nodes.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return iread(frameValue, self, method, sizehint, inliningTarget__, INLINED_CALL_METHOD_, INLINED_BYTES_CHECK_NODE_, toBytesNode__, decodeErrorNode__, INLINED_RAISE_NODE_);
            }
        }

        /**
         * The only way to obtain this node; the constructor is private and there is no NodeFactory
         * for it.
         */
        @NeverDefault
        public static MultibyteStreamReaderBuiltins.IReadNode create() {
            return new IReadNodeGen();
        }

    }

    /**
     * Factory for ReadNode, whose node takes two arguments: the reader and a long.
     */
    @GeneratedBy(MultibyteStreamReaderBuiltins.ReadNode.class)
    static final class ReadNodeFactory implements NodeFactory<MultibyteStreamReaderBuiltins.ReadNode> {

        private ReadNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamReaderBuiltins.ReadNode> getNodeClass() {
            return MultibyteStreamReaderBuiltins.ReadNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one for the reader and one for the numeric argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MultibyteStreamReaderBuiltins.ReadNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MultibyteStreamReaderBuiltins.ReadNode> getInstance() {
            return ReadNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static MultibyteStreamReaderBuiltins.ReadNode create() {
            return new ReadNodeGen();
        }

        @GeneratedBy(MultibyteStreamReaderBuiltins.ReadNode.class)
        static final class ReadNodeGen extends MultibyteStreamReaderBuiltins.ReadNode {

            /**
             * Only bit 0 is used, marking that iReadNode_ has been created; there are no inlined
             * nodes in this class.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Per-node IReadNode child; it is created lazily and never shared with the readline or
             * readlines nodes.
             */
            @Child private MultibyteStreamReaderBuiltins.IReadNode iReadNode_;

            private ReadNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue,
                            Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                // A nonzero state means the specialization has been set up; since only bit 0
                // exists, this equals testing that bit.
                if (state_0 != 0 /* is-non-empty */) {
                    long arg1Value_;
                    MultibyteStreamReaderBuiltins.IReadNode iReadNode__;
                    // The second argument must be a boxed Long; for example an Integer 5 fails
                    // this test and, after specialization, ends in
                    // UnsupportedSpecializationException.
                    if (arg0Value instanceof MultibyteStreamReaderObject && arg1Value instanceof Long) {
                        MultibyteStreamReaderObject arg0Value_ = (MultibyteStreamReaderObject) arg0Value;
                        // Re-checks the cached child so a null field is never passed to read.
                        if ((iReadNode__ = this.iReadNode_) != null) {
                            // Unboxes the Long only after both type checks have passed.
                            arg1Value_ = (long) arg1Value;
                            return read(frameValue, arg0Value_, arg1Value_, iReadNode__);
                        }
                    }
                }
                // Both a first call and a type mismatch reach this point; in either case compiled
                // code is invalidated before executeAndSpecialize runs.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            @SuppressWarnings("unused")
            private Object executeAndSpecialize(
                            VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                {
                    long arg1Value_;
                    MultibyteStreamReaderBuiltins.IReadNode iReadNode__;
                    // Type guards are repeated here because the fast path may have failed on them,
                    // not only on the state.
                    if (arg0Value instanceof MultibyteStreamReaderObject && arg1Value instanceof Long) {
                        MultibyteStreamReaderObject arg0Value_ = (MultibyteStreamReaderObject) arg0Value;
                        arg1Value_ = (long) arg1Value;
                        // A new IReadNode is created and adopted on specialization; if this ran
                        // again it would replace the earlier child.
                        iReadNode__ = this.insert(IReadNodeGen.create());
                        iReadNode__ = Objects.requireNonNull(iReadNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Fence before publishing the child so other threads reading iReadNode_
                        // see it fully constructed.
                        VarHandle.storeStoreFence();
                        this.iReadNode_ = iReadNode__;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return read(frameValue, arg0Value_, arg1Value_, iReadNode__);
                    }
                }
                // Reached only when an argument has the wrong type; no state is changed in that
                // case.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
        private static final ReadNodeFactory INSTANCE = new ReadNodeFactory();
    }

    /**
     * Factory for ReadlineNode, with the same two-argument shape and single cache as
     * ReadNodeFactory.
     */
    @GeneratedBy(MultibyteStreamReaderBuiltins.ReadlineNode.class)
    static final class ReadlineNodeFactory implements NodeFactory<MultibyteStreamReaderBuiltins.ReadlineNode> {

        private ReadlineNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamReaderBuiltins.ReadlineNode> getNodeClass() {
            return MultibyteStreamReaderBuiltins.ReadlineNode.class;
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
        public MultibyteStreamReaderBuiltins.ReadlineNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MultibyteStreamReaderBuiltins.ReadlineNode> getInstance() {
            return ReadlineNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static MultibyteStreamReaderBuiltins.ReadlineNode create() {
            return new ReadlineNodeGen();
        }

        @GeneratedBy(MultibyteStreamReaderBuiltins.ReadlineNode.class)
        static final class ReadlineNodeGen extends MultibyteStreamReaderBuiltins.ReadlineNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Own IReadNode child, separate from the one held by any ReadNode.
             */
            @Child private MultibyteStreamReaderBuiltins.IReadNode iReadNode_;

            private ReadlineNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue,
                            Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                // Same nonzero-state fast-path test as ReadNodeGen, followed by the same reader
                // and Long guards.
                if (state_0 != 0 /* is-non-empty */) {
                    long arg1Value_;
                    MultibyteStreamReaderBuiltins.IReadNode iReadNode__;
                    // Non-reader or non-Long arguments skip the fast path and are rejected in
                    // executeAndSpecialize.
                    if (arg0Value instanceof MultibyteStreamReaderObject && arg1Value instanceof Long) {
                        MultibyteStreamReaderObject arg0Value_ = (MultibyteStreamReaderObject) arg0Value;
                        if ((iReadNode__ = this.iReadNode_) != null) {
                            arg1Value_ = (long) arg1Value;
                            return readline(frameValue, arg0Value_, arg1Value_, iReadNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            @SuppressWarnings("unused")
            private Object executeAndSpecialize(
                            VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                {
                    long arg1Value_;
                    MultibyteStreamReaderBuiltins.IReadNode iReadNode__;
                    if (arg0Value instanceof MultibyteStreamReaderObject && arg1Value instanceof Long) {
                        MultibyteStreamReaderObject arg0Value_ = (MultibyteStreamReaderObject) arg0Value;
                        arg1Value_ = (long) arg1Value;
                        // Creates and adopts the IReadNode on the first matching call.
                        iReadNode__ = this.insert(IReadNodeGen.create());
                        iReadNode__ = Objects.requireNonNull(iReadNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.iReadNode_ = iReadNode__;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        // The first call goes through readline with the node just cached.
                        return readline(frameValue, arg0Value_, arg1Value_, iReadNode__);
                    }
                }
                // Thrown without changing state when the arguments do not match the reader and
                // Long guards.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
        private static final ReadlineNodeFactory INSTANCE = new ReadlineNodeFactory();
    }

    /**
     * Factory for ReadlinesNode, which caches two children instead of one.
     */
    @GeneratedBy(MultibyteStreamReaderBuiltins.ReadlinesNode.class)
    static final class ReadlinesNodeFactory implements NodeFactory<MultibyteStreamReaderBuiltins.ReadlinesNode> {

        private ReadlinesNodeFactory() {
        }

        @Override
        public Class<MultibyteStreamReaderBuiltins.ReadlinesNode> getNodeClass() {
            return MultibyteStreamReaderBuiltins.ReadlinesNode.class;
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
        public MultibyteStreamReaderBuiltins.ReadlinesNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MultibyteStreamReaderBuiltins.ReadlinesNode> getInstance() {
            return ReadlinesNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static MultibyteStreamReaderBuiltins.ReadlinesNode create() {
            return new ReadlinesNodeGen();
        }

        @GeneratedBy(MultibyteStreamReaderBuiltins.ReadlinesNode.class)
        static final class ReadlinesNodeGen extends MultibyteStreamReaderBuiltins.ReadlinesNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Cached line-splitting node from the string builtins, created during specialization.
             */
            @Child private StringBuiltins.SplitLinesNode splitLinesNode_;
            /**
             * Own IReadNode child, as in the read and readline nodes.
             */
            @Child private MultibyteStreamReaderBuiltins.IReadNode iReadNode_;

            private ReadlinesNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue,
                            Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-non-empty */) {
                    long arg1Value_;
                    StringBuiltins.SplitLinesNode splitLinesNode__;
                    MultibyteStreamReaderBuiltins.IReadNode iReadNode__;
                    if (arg0Value instanceof MultibyteStreamReaderObject && arg1Value instanceof Long) {
                        MultibyteStreamReaderObject arg0Value_ = (MultibyteStreamReaderObject) arg0Value;
                        // Both cached children must be present; the fast path is skipped if either
                        // field is still null.
                        if ((splitLinesNode__ = this.splitLinesNode_) != null && (iReadNode__ = this.iReadNode_) != null) {
                            arg1Value_ = (long) arg1Value;
                            return readlines(frameValue, arg0Value_, arg1Value_, splitLinesNode__, iReadNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            @SuppressWarnings("unused")
            private Object executeAndSpecialize(
                            VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                {
                    long arg1Value_;
                    StringBuiltins.SplitLinesNode splitLinesNode__;
                    MultibyteStreamReaderBuiltins.IReadNode iReadNode__;
                    if (arg0Value instanceof MultibyteStreamReaderObject && arg1Value instanceof Long) {
                        MultibyteStreamReaderObject arg0Value_ = (MultibyteStreamReaderObject) arg0Value;
                        arg1Value_ = (long) arg1Value;
                        // The line splitter is created and published first; the specialization bit
                        // is not set until the IReadNode below is published too.
                        splitLinesNode__ = this.insert(StringBuiltinsFactory.SplitLinesNodeFactory.create());
                        splitLinesNode__ = Objects.requireNonNull(splitLinesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.splitLinesNode_ = splitLinesNode__;
                        // Second cache, created and fenced the same way as the splitter.
                        iReadNode__ = this.insert(IReadNodeGen.create());
                        iReadNode__ = Objects.requireNonNull(iReadNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.iReadNode_ = iReadNode__;
                        // Setting bit 0 last guarantees that a nonzero state implies both children
                        // are in place.
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return readlines(frameValue, arg0Value_, arg1Value_, splitLinesNode__, iReadNode__);
                    }
                }
                // Wrong argument types are reported here without touching either cache.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
        /**
         * Eager singleton returned by getInstance.
         */
        private static final ReadlinesNodeFactory INSTANCE = new ReadlinesNodeFactory();
    }
}
