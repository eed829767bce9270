/*
 * Holds the node factories for the New, Init, Decode, GetState, SetState and Reset builtins of the
 * multibyte incremental decoder, along with the node classes they build. Each factory is a
 * singleton that accepts only an empty argument list and returns a fresh node. Each node's execute
 * method checks argument types and hands off to the matching static or inherited method on
 * MultibyteIncrementalDecoderBuiltins. Nodes that need cached helpers create them on their first
 * run and record that in a bit of the int field state_0_. Shared inlined helper nodes keep their
 * own state in other bit ranges of that same field and in the calling node's child fields.
 */
package com.oracle.graal.python.builtins.modules.cjkcodecs;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Container for the six factories. It is never instantiated, and its only public entry point is
 * getFactories.
 */
@GeneratedBy(MultibyteIncrementalDecoderBuiltins.class)
public final class MultibyteIncrementalDecoderBuiltinsFactory {

    /**
     * Returns all six factories in a fixed order, New first and Reset last. List.of produces an
     * immutable list, so callers cannot add, drop or reorder entries.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance(), InitNodeFactory.getInstance(), DecodeNodeFactory.getInstance(),
                GetStateNodeFactory.getInstance(), SetStateNodeFactory.getInstance(), ResetNodeFactory.getInstance());
    }

    /**
     * Factory for the New node. Its class is protected, so code outside the package reaches it
     * only through getFactories.
     */
    @GeneratedBy(MultibyteIncrementalDecoderBuiltins.NewNode.class)
    protected static final class NewNodeFactory implements NodeFactory<MultibyteIncrementalDecoderBuiltins.NewNode> {

        /**
         * A single shared instance is enough, because the factory holds no state and each
         * createNode call builds a new node.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        private NewNodeFactory() {
        }

        @Override
        public Class<MultibyteIncrementalDecoderBuiltins.NewNode> getNodeClass() {
            return MultibyteIncrementalDecoderBuiltins.NewNode.class;
        }

        /**
         * Lists one Node entry per value argument of execute after the frame, so two entries here
         * for arg0Value and arg1Value.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // Holds one empty signature, because the node class has no constructor parameters. For
            // the same reason createNode accepts only an empty argument array.
            return List.of(List.of());
        }

        @Override
        public MultibyteIncrementalDecoderBuiltins.NewNode createNode(Object... arguments) {
            // Any non-empty array is rejected rather than ignored. For example, createNode("x")
            // throws IllegalArgumentException instead of returning a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        protected static NodeFactory<MultibyteIncrementalDecoderBuiltins.NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteIncrementalDecoderBuiltins.NewNode create() {
            return new NewNodeGen();
        }

        @GeneratedBy(MultibyteIncrementalDecoderBuiltins.NewNode.class)
        protected static final class NewNodeGen extends MultibyteIncrementalDecoderBuiltins.NewNode {

            /**
             * The updater over state_0_ from which the inlined helpers below take their bit
             * ranges. Bit 0 marks the specialization active, bits 1 to 7 belong to the cast node,
             * bits 8 and 9 to the attribute lookup, and bit 10 to the raise node. That uses 11 of
             * the 32 bits.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * These inlined helpers are static and shared by every NewNodeGen instance, so they
             * hold no per-node data themselves. On each call they read and write the state bits
             * and child fields of the node passed as inliningTarget. subUpdater(1, 7) gives the
             * cast node seven bits starting at bit 1.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                        NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(1, 7),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)));

            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class,
                        NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(8, 2),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));

            /**
             * The raise node needs only one state bit (bit 10) and no child fields. It is the last
             * range, so adding a helper would have to start at bit 11.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(10, 1)));

            /**
             * Marked compilation-final, so compiled code treats its value as a constant. Any
             * change to it must follow an invalidation, which is why
             * transferToInterpreterAndInvalidate runs before executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttr__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttr__field2_;
            /**
             * isEqual_ and getInstanceShape_ stay null until the first execution creates them. The
             * fast path tests them for null before use.
             */
            @Node.Child private TruffleString.EqualNode isEqual_;
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private NewNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                {
                    int state_0 = state_0_;
                    // The fast path applies only when bit 0 is set and both cached nodes are
                    // present. Otherwise control falls through to the slow path. This node has no
                    // type guard, so any pair of arguments goes to mbstreamreaderNew.
                    if ((state_0 & 0b1) != 0 /* is-active specialization 0 {mbstreamreaderNew(VirtualFrame, Object, Object, Node, CastToTruffleStringNode, PyObjectGetAttr, TruffleString.EqualNode, TypeNodes.GetInstanceShape, PRaiseNode)} */) {
                        TruffleString.EqualNode isEqual__ = this.isEqual_;
                        if (isEqual__ != null) {
                            TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                            if (getInstanceShape__ != null) {
                                // Passing this as inliningTarget lets each shared inlined helper
                                // find its state in this particular node's fields.
                                Node inliningTarget__ = this;
                                return MultibyteIncrementalDecoderBuiltins.NewNode.mbstreamreaderNew(frameValue, arg0Value, arg1Value, inliningTarget__, NewNodeGen.INLINED_CAST_TO_STRING_NODE_, NewNodeGen.INLINED_GET_ATTR_, isEqual__, getInstanceShape__, NewNodeGen.INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Leaves compiled code and discards it before the compilation-final state is
                // changed, so no stale compiled version keeps running with old assumptions.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Runs on the first call, or whenever the fast path finds a cache missing. It always
             * succeeds, because the specialization has no guard that could reject the arguments.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new node as a child of this node so it becomes part of the
                // tree. requireNonNull enforces that the cache is never left at its null default,
                // since null is what the fast path reads as "not yet created".
                TruffleString.EqualNode isEqual__ = insert(TruffleString.EqualNode.create());
                Objects.requireNonNull(isEqual__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence orders the child's construction before its publication in
                // the field. A thread that reads a non-null isEqual_ on the fast path therefore
                // sees a fully built node.
                VarHandle.storeStoreFence();
                this.isEqual_ = isEqual__;
                TypeNodes.GetInstanceShape getInstanceShape__ = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                {
                    // The active bit is set only after both cached fields have been written. The
                    // state field itself is written last.
                    state_0 = state_0 | 0b1 /* add-active specialization 0 */;
                    this.state_0_ = state_0;
                }
                // The first call passes the freshly created locals directly instead of reading the
                // fields again.
                return MultibyteIncrementalDecoderBuiltins.NewNode.mbstreamreaderNew(frameValue, arg0Value, arg1Value, inliningTarget__, NewNodeGen.INLINED_CAST_TO_STRING_NODE_, NewNodeGen.INLINED_GET_ATTR_, isEqual__, getInstanceShape__, NewNodeGen.INLINED_RAISE_NODE_);
            }

        }
    }

    /**
     * Factory for the Init node. Unlike the other factories, this class and its node class are
     * public.
     */
    @GeneratedBy(MultibyteIncrementalDecoderBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<MultibyteIncrementalDecoderBuiltins.InitNode> {

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public Class<MultibyteIncrementalDecoderBuiltins.InitNode> getNodeClass() {
            return MultibyteIncrementalDecoderBuiltins.InitNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry, matching the one value argument of execute.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MultibyteIncrementalDecoderBuiltins.InitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MultibyteIncrementalDecoderBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteIncrementalDecoderBuiltins.InitNode create() {
            return new InitNodeGen();
        }

        /**
         * Has no state field and no cached children, because init needs only its argument.
         */
        @GeneratedBy(MultibyteIncrementalDecoderBuiltins.InitNode.class)
        public static final class InitNodeGen extends MultibyteIncrementalDecoderBuiltins.InitNode {

            private InitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The only accepted argument type is MultibyteIncrementalDecoderObject, checked on
                // every call with a pattern match.
                if (arg0Value instanceof MultibyteIncrementalDecoderObject arg0Value_) {
                    return MultibyteIncrementalDecoderBuiltins.InitNode.init(arg0Value_);
                }
                // Any other argument, including null, fails the instanceof check and raises
                // UnsupportedSpecializationException carrying the rejected value. No state is
                // changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {
                                arg0Value});
            }

        }
    }

    /**
     * Factory for the Decode node, which takes three value arguments.
     */
    @GeneratedBy(MultibyteIncrementalDecoderBuiltins.DecodeNode.class)
    static final class DecodeNodeFactory implements NodeFactory<MultibyteIncrementalDecoderBuiltins.DecodeNode> {

        private static final DecodeNodeFactory DECODE_NODE_FACTORY_INSTANCE = new DecodeNodeFactory();

        private DecodeNodeFactory() {
        }

        @Override
        public Class<MultibyteIncrementalDecoderBuiltins.DecodeNode> getNodeClass() {
            return MultibyteIncrementalDecoderBuiltins.DecodeNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one for each of arg0Value, arg1Value and arg2Value.
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MultibyteIncrementalDecoderBuiltins.DecodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MultibyteIncrementalDecoderBuiltins.DecodeNode> getInstance() {
            return DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteIncrementalDecoderBuiltins.DecodeNode create() {
            return new DecodeNodeGen();
        }

        @GeneratedBy(MultibyteIncrementalDecoderBuiltins.DecodeNode.class)
        static final class DecodeNodeGen extends MultibyteIncrementalDecoderBuiltins.DecodeNode {

            /**
             * Bit 0 of state_0_ marks decode active, and bit 1 belongs to the inlined raise node.
             */
            private static final InlineSupport.StateField STATE_0_DecodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        DecodeNodeGen.STATE_0_DecodeNode_UPDATER.subUpdater(1, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Created lazily on the first call that has matching argument types. It stays null
             * before that.
             */
            @Node.Child private MultibyteCodecUtil.DecodeErrorNode decodeErrorNode_;

            private DecodeNodeGen() {
            }

            /**
             * Dispatches to decode only when arg0 is a decoder object, arg1 a byte[] and arg2 an
             * Integer. The types are checked on every call, even after specialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                {
                    int state_0 = state_0_;
                    if ((state_0 & 0b1) != 0 /* is-active specialization 0 {decode(VirtualFrame, MultibyteIncrementalDecoderObject, byte[], int, Node, MultibyteCodecUtil.DecodeErrorNode, PRaiseNode)} */) {
                        // The active bit records only that the cache exists, not which types were
                        // seen, so the guards are repeated here. For example, a later call whose
                        // arg2 is a Long fails this test and goes to executeAndSpecialize, which
                        // then throws.
                        if ((arg0Value instanceof MultibyteIncrementalDecoderObject) && (arg1Value instanceof byte[]) && (arg2Value instanceof Integer)) {
                            MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                            byte[] arg1Value_ = (byte[]) arg1Value;
                            // Unboxes the Integer. A null arg2 cannot reach this line, because
                            // null fails the instanceof check above.
                            int arg2Value_ = (int) arg2Value;
                            MultibyteCodecUtil.DecodeErrorNode decodeErrorNode__ = this.decodeErrorNode_;
                            if (decodeErrorNode__ != null) {
                                Node inliningTarget__ = this;
                                return MultibyteIncrementalDecoderBuiltins.DecodeNode.decode(frameValue, arg0Value_, arg1Value_, arg2Value_, inliningTarget__, decodeErrorNode__, DecodeNodeGen.INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Applies the same three type guards as the fast path. The cache is created only
                // when the arguments could actually be decoded.
                if ((arg0Value instanceof MultibyteIncrementalDecoderObject) && (arg1Value instanceof byte[]) && (arg2Value instanceof Integer)) {
                    MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                    byte[] arg1Value_ = (byte[]) arg1Value;
                    int arg2Value_ = (int) arg2Value;
                    inliningTarget__ = this;
                    // A new DecodeErrorNode is adopted as a child and published behind a
                    // store-store fence before the active bit is set. This is the same ordering
                    // NewNodeGen uses.
                    MultibyteCodecUtil.DecodeErrorNode decodeErrorNode__ = insert(MultibyteCodecUtilFactory.DecodeErrorNodeGen.create());
                    Objects.requireNonNull(decodeErrorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.decodeErrorNode_ = decodeErrorNode__;
                    {
                        state_0 = state_0 | 0b1 /* add-active specialization 0 */;
                        this.state_0_ = state_0;
                    }
                    return MultibyteIncrementalDecoderBuiltins.DecodeNode.decode(frameValue, arg0Value_, arg1Value_, arg2Value_, inliningTarget__, decodeErrorNode__, DecodeNodeGen.INLINED_RAISE_NODE_);
                }
                // Reached when any of the three types does not match. The exception carries all
                // three values, and state_0_ and the cache are left untouched.
                throw new UnsupportedSpecializationException(this, null, new Object[] {
                                arg0Value, arg1Value, arg2Value});
            }

        }
    }

    /**
     * Factory for the GetState node, which takes one value argument.
     */
    @GeneratedBy(MultibyteIncrementalDecoderBuiltins.GetStateNode.class)
    static final class GetStateNodeFactory implements NodeFactory<MultibyteIncrementalDecoderBuiltins.GetStateNode> {

        private static final GetStateNodeFactory GET_STATE_NODE_FACTORY_INSTANCE = new GetStateNodeFactory();

        private GetStateNodeFactory() {
        }

        @Override
        public Class<MultibyteIncrementalDecoderBuiltins.GetStateNode> getNodeClass() {
            return MultibyteIncrementalDecoderBuiltins.GetStateNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MultibyteIncrementalDecoderBuiltins.GetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MultibyteIncrementalDecoderBuiltins.GetStateNode> getInstance() {
            return GET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteIncrementalDecoderBuiltins.GetStateNode create() {
            return new GetStateNodeGen();
        }

        @GeneratedBy(MultibyteIncrementalDecoderBuiltins.GetStateNode.class)
        static final class GetStateNodeGen extends MultibyteIncrementalDecoderBuiltins.GetStateNode {

            /**
             * This node has no activation bit. The whole of state_0_ that is in use belongs to the
             * inlined hidden-attribute write node.
             */
            private static final InlineSupport.StateField STATE_0_GetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * subUpdater(0, 2) hands bits 0 and 1 to the write node, along with two child fields
             * for its object put and shape-flag nodes.
             */
            private static final HiddenAttr.WriteNode INLINED_WRITE_HIDDEN_ATTR_NODE_ = HiddenAttrFactory.WriteNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.WriteNode.class,
                        GetStateNodeGen.STATE_0_GetStateNode_UPDATER.subUpdater(0, 2),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeHiddenAttrNode__field1_", DynamicObject.PutNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeHiddenAttrNode__field2_", DynamicObject.SetShapeFlagsNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode writeHiddenAttrNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode writeHiddenAttrNode__field2_;

            private GetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Accepts only a MultibyteIncrementalDecoderObject. Any other value raises
                // UnsupportedSpecializationException below.
                if (arg0Value instanceof MultibyteIncrementalDecoderObject arg0Value_) {
                    Node inliningTarget__ = this;
                    // The language instance is looked up on every call rather than cached, then
                    // passed to getstate together with the inlined write node.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    // getstate is called without qualification, so it resolves to the method
                    // inherited from GetStateNode.
                    return getstate(arg0Value_, inliningTarget__, language__, INLINED_WRITE_HIDDEN_ATTR_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {
                                arg0Value});
            }

        }
    }

    /**
     * Factory for the SetState node, which takes the decoder and a tuple.
     */
    @GeneratedBy(MultibyteIncrementalDecoderBuiltins.SetStateNode.class)
    static final class SetStateNodeFactory implements NodeFactory<MultibyteIncrementalDecoderBuiltins.SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        private SetStateNodeFactory() {
        }

        @Override
        public Class<MultibyteIncrementalDecoderBuiltins.SetStateNode> getNodeClass() {
            return MultibyteIncrementalDecoderBuiltins.SetStateNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MultibyteIncrementalDecoderBuiltins.SetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MultibyteIncrementalDecoderBuiltins.SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteIncrementalDecoderBuiltins.SetStateNode create() {
            return new SetStateNodeGen();
        }

        @GeneratedBy(MultibyteIncrementalDecoderBuiltins.SetStateNode.class)
        static final class SetStateNodeGen extends MultibyteIncrementalDecoderBuiltins.SetStateNode {

            /**
             * Bit 0 marks setstate active, bit 1 is the hidden-attribute read, bits 2 to 16 are
             * the internal-array node (15 bits), and bit 17 is the raise node. That uses 18 of the
             * 32 bits.
             */
            private static final InlineSupport.StateField STATE_0_SetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            private static final HiddenAttr.ReadNode INLINED_READ_HIDDEN_ATTR_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class,
                        SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(1, 1),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readHiddenAttrNode__field1_", DynamicObject.GetNode.class)));

            /**
             * The internal-array node takes the widest range, 15 bits starting at bit 2, plus
             * three child fields. Shifting or widening it would collide with the raise node's bit
             * 17.
             */
            private static final SequenceStorageNodes.GetInternalObjectArrayNode INLINED_GET_ARRAY_ = SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalObjectArrayNode.class,
                        SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(2, 15),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArray__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArray__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArray__field3_", Node.class)));

            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(17, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode readHiddenAttrNode__field1_;
            /**
             * The one cached child that is not inlined. It is created on first use and stays null
             * before that.
             */
            @Node.Child private BytesNodes.ToBytesNode toBytesNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getArray__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getArray__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getArray__field3_;

            private SetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                {
                    int state_0 = state_0_;
                    // The fast path requires the active bit, a decoder object, a PTuple and a
                    // non-null toBytesNode_. A non-tuple second argument falls through to the slow
                    // path even after specialization.
                    if ((state_0 & 0b1) != 0 /* is-active specialization 0 {setstate(VirtualFrame, MultibyteIncrementalDecoderObject, PTuple, Node, HiddenAttr.ReadNode, BytesNodes.ToBytesNode, GetInternalObjectArrayNode, PRaiseNode)} */) {
                        if (arg0Value instanceof MultibyteIncrementalDecoderObject) {
                            MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                            if (arg1Value instanceof PTuple) {
                                PTuple arg1Value_ = (PTuple) arg1Value;
                                BytesNodes.ToBytesNode toBytesNode__ = this.toBytesNode_;
                                if (toBytesNode__ != null) {
                                    Node inliningTarget__ = this;
                                    // The inherited setstate receives the inlined read, array and
                                    // raise helpers plus the cached bytes converter, all bound to
                                    // this node through inliningTarget.
                                    return setstate(frameValue, arg0Value_, arg1Value_, inliningTarget__, SetStateNodeGen.INLINED_READ_HIDDEN_ATTR_NODE_, toBytesNode__, SetStateNodeGen.INLINED_GET_ARRAY_, SetStateNodeGen.INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // The argument types are checked first, so the converter is created only when
                // setstate can actually run.
                if (arg0Value instanceof MultibyteIncrementalDecoderObject) {
                    MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                    if (arg1Value instanceof PTuple) {
                        PTuple arg1Value_ = (PTuple) arg1Value;
                        inliningTarget__ = this;
                        // The bytes converter is adopted and fenced before it is published, and
                        // the active bit is written only afterwards.
                        BytesNodes.ToBytesNode toBytesNode__ = insert(BytesNodes.ToBytesNode.create());
                        Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.toBytesNode_ = toBytesNode__;
                        {
                            state_0 = state_0 | 0b1 /* add-active specialization 0 */;
                            this.state_0_ = state_0;
                        }
                        return setstate(frameValue, arg0Value_, arg1Value_, inliningTarget__, SetStateNodeGen.INLINED_READ_HIDDEN_ATTR_NODE_, toBytesNode__, SetStateNodeGen.INLINED_GET_ARRAY_, SetStateNodeGen.INLINED_RAISE_NODE_);
                    }
                }
                // Reached when arg0 is not a decoder object or arg1 is not a PTuple. Both values
                // go into the exception, and the node state stays unchanged.
                throw new UnsupportedSpecializationException(this, null, new Object[] {
                                arg0Value, arg1Value});
            }

        }
    }

    /**
     * Factory for the Reset node, which takes one value argument.
     */
    @GeneratedBy(MultibyteIncrementalDecoderBuiltins.ResetNode.class)
    static final class ResetNodeFactory implements NodeFactory<MultibyteIncrementalDecoderBuiltins.ResetNode> {

        private static final ResetNodeFactory RESET_NODE_FACTORY_INSTANCE = new ResetNodeFactory();

        private ResetNodeFactory() {
        }

        @Override
        public Class<MultibyteIncrementalDecoderBuiltins.ResetNode> getNodeClass() {
            return MultibyteIncrementalDecoderBuiltins.ResetNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MultibyteIncrementalDecoderBuiltins.ResetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MultibyteIncrementalDecoderBuiltins.ResetNode> getInstance() {
            return RESET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteIncrementalDecoderBuiltins.ResetNode create() {
            return new ResetNodeGen();
        }

        /**
         * Has no state field or children, because reset needs only the decoder object.
         */
        @GeneratedBy(MultibyteIncrementalDecoderBuiltins.ResetNode.class)
        static final class ResetNodeGen extends MultibyteIncrementalDecoderBuiltins.ResetNode {

            private ResetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Calls the inherited reset directly once the pattern match succeeds. Any other
                // argument raises UnsupportedSpecializationException.
                if (arg0Value instanceof MultibyteIncrementalDecoderObject arg0Value_) {
                    return reset(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {
                                arg0Value});
            }

        }
    }
}
