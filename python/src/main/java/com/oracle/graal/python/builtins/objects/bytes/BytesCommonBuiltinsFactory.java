/*
 * Supplies the node factories and specialized node classes for the bytes builtins. getFactories
 * hands one shared factory per builtin to whatever registers them, and each factory's create()
 * builds a fresh node. The decode node takes its fast path only after a first call with two
 * TruffleString arguments has created and stored a codecs decode child and set a state bit; until
 * then, and whenever the guard fails, it drops to the interpreter and respecializes. The strip
 * node lazily creates an lstrip and an rstrip child the same way. The join node calls straight
 * into join with inlined helpers whose state is packed into two int fields.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns an immutable List.of, so callers cannot add or remove entries. The decode, strip and
     * join factories are built below; the rest are referenced by name only. Each entry is a
     * singleton, so repeated calls return the same factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                DecodeNodeFactory.getInstance(),
                StripNodeFactory.getInstance(),
                JoinNodeFactory.getInstance(),
                ConcatNodeFactory.getInstance(),
                MulNodeFactory.getInstance(),
                ModNodeFactory.getInstance(),
                LenNodeFactory.getInstance(),
                ContainsNodeFactory.getInstance(),
                IterNodeFactory.getInstance(),
                StartsWithNodeFactory.getInstance(),
                EndsWithNodeFactory.getInstance(),
                IndexNodeFactory.getInstance(),
                RIndexNodeFactory.getInstance(),
                PartitionNodeFactory.getInstance(),
                RPartitionNodeFactory.getInstance(),
                CountNodeFactory.getInstance(),
                FindNodeFactory.getInstance(),
                RFindNodeFactory.getInstance(),
                HexNodeFactory.getInstance(),
                IsASCIINodeFactory.getInstance(),
                IsAlnumNodeFactory.getInstance(),
                IsAlphaNodeFactory.getInstance(),
                IsDigitNodeFactory.getInstance(),
                IsLowerNodeFactory.getInstance(),
                IsUpperNodeFactory.getInstance(),
                IsSpaceNodeFactory.getInstance(),
                IsTitleNodeFactory.getInstance(),
                CenterNodeFactory.getInstance(),
                LJustNodeFactory.getInstance(),
                RJustNodeFactory.getInstance(),
                ReplaceNodeFactory.getInstance(),
                LowerNodeFactory.getInstance(),
                UpperNodeFactory.getInstance(),
                SplitNodeFactory.getInstance(),
                RSplitNodeFactory.getInstance(),
                SplitLinesNodeFactory.getInstance(),
                LStripNodeFactory.getInstance(),
                RStripNodeFactory.getInstance(),
                MakeTransNodeFactory.getInstance(),
                CapitalizeNodeFactory.getInstance(),
                TitleNodeFactory.getInstance(),
                SwapCaseNodeFactory.getInstance(),
                ExpandTabsNodeFactory.getInstance(),
                ZFillNodeFactory.getInstance(),
                GetNewargsNodeFactory.getInstance(),
                RemovePrefixNodeFactory.getInstance(),
                RemoveSuffixNodeFactory.getInstance());
    }

    /**
     * Stateless singleton that creates decode nodes. It only accepts an empty argument list,
     * because the node takes all of its inputs at execute time.
     */
    @GeneratedBy(BytesCommonBuiltins.DecodeNode.class)
    public static final class DecodeNodeFactory implements NodeFactory<BytesCommonBuiltins.DecodeNode> {

        /**
         * The one shared instance returned by getInstance; the private constructor below means no
         * other instance can exist.
         */
        private static final DecodeNodeFactory DECODE_NODE_FACTORY_INSTANCE = new DecodeNodeFactory();

        private DecodeNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.DecodeNode> getNodeClass() {
            return BytesCommonBuiltins.DecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one for each of the three values executeWithoutClinic receives
            // (arg0, arg1, arg2).
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, meaning the only supported way to build the node is with
            // no constructor arguments.
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.DecodeNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException rather than
            // ignored, so a caller passing arguments for a different signature fails at once.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<BytesCommonBuiltins.DecodeNode> getInstance() {
            return DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.DecodeNode create() {
            return new DecodeNodeFactory.DecodeNodeGen();
        }

        /**
         * Node that caches a codecs decode child after its first suitable call and then calls
         * decode with it and two inlined helpers.
         */
        @GeneratedBy(BytesCommonBuiltins.DecodeNode.class)
        public static final class DecodeNodeGen extends BytesCommonBuiltins.DecodeNode {

            /**
             * Bit layout of state_0_: bit 0 marks the decode specialization active, subUpdater(1,
             * 4) gives bits 1 to 4 to the inlined unicode check node, and subUpdater(5, 1) gives
             * bit 5 to the inlined raise node. For example, state 0b000001 means decode is active
             * and neither helper has specialized yet.
             */
            private static final InlineSupport.StateField STATE_0_DecodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined unicode check keeps no node object of its own; it stores its bits in
             * state_0_ and its child in unicodeCheckNode__field1_, both reached through this node.
             */
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, STATE_0_DecodeNode_UPDATER.subUpdater(1, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
            /**
             * The raise helper needs only one state bit and no extra child field.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_DecodeNode_UPDATER.subUpdater(5, 1)));
            /**
             * CompilationFinal, so compiled code folds the current value as a constant; any change
             * to it must be preceded by an invalidation or compiled code would keep using the old
             * bits.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Stays null until executeAndSpecialize first runs with two TruffleString arguments.
             */
            @Node.Child private CodecsModuleBuiltins.DecodeNode decodeNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;

            private DecodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Read once into a local so the guard and the call below see a single consistent
                // value.
                int state_0 = state_0_;
                // Fast path needs both the active bit and a TruffleString in the second argument;
                // the first argument is passed through untyped.
                if ((state_0 & 0b1) != 0 /* is-active decode(VirtualFrame, Object, TruffleString, TruffleString, Node, CodecsModuleBuiltins.DecodeNode, PyUnicodeCheckNode, PRaiseNode) */ && arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    if (arg2Value instanceof TruffleString) {
                        TruffleString arg2Value_ = (TruffleString) arg2Value;
                        {
                            CodecsModuleBuiltins.DecodeNode decodeNode__ = this.decodeNode_;
                            // The null check covers a node whose bit is set but whose child is not
                            // yet visible, which makes it fall through to respecialization instead
                            // of passing null to decode.
                            if (decodeNode__ != null) {
                                Node inliningTarget__ = this;
                                return decode(frameValue, arg0Value, arg1Value_, arg2Value_, inliningTarget__, decodeNode__, INLINED_UNICODE_CHECK_NODE_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Leaves compiled code and discards it before state changes, so the next
                // compilation sees the updated state_0_ and decodeNode_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path: checks the argument types again, creates and stores the child, sets the
             * state bit, and then runs decode once with the new child.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    if (arg2Value instanceof TruffleString) {
                        TruffleString arg2Value_ = (TruffleString) arg2Value;
                        // The node itself is the inlining target, since the inlined helpers keep
                        // their state in this node's fields.
                        inliningTarget__ = this;
                        // insert adopts the new child into this node's tree, so it gets a parent
                        // before it is executed.
                        CodecsModuleBuiltins.DecodeNode decodeNode__ = (CodecsModuleBuiltins.DecodeNode) insert((CodecsModuleBuiltinsFactory.DecodeNodeFactory.create()));
                        Objects.requireNonNull(decodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Makes the child's initialized fields visible before the reference to it
                        // is published, so another thread that reads decodeNode_ on the fast path
                        // never sees a half-built child.
                        VarHandle.storeStoreFence();
                        this.decodeNode_ = decodeNode__;
                        // The active bit is set only after decodeNode_ is written, so a reader
                        // that sees the bit will normally also find the child stored.
                        state_0 = state_0 | 0b1 /* add-active decode(VirtualFrame, Object, TruffleString, TruffleString, Node, CodecsModuleBuiltins.DecodeNode, PyUnicodeCheckNode, PRaiseNode) */;
                        state_0_ = state_0;
                        return decode(frameValue, arg0Value, arg1Value_, arg2Value_, inliningTarget__, decodeNode__, INLINED_UNICODE_CHECK_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // Reached when the second or third argument is not a TruffleString, for example an
                // int passed as the encoding; there is no other specialization to fall back to.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }
    }

    /**
     * Package-private singleton factory for strip nodes; like the decode factory, it only accepts
     * an empty argument list.
     */
    @GeneratedBy(BytesCommonBuiltins.StripNode.class)
    static final class StripNodeFactory implements NodeFactory<BytesCommonBuiltins.StripNode> {

        private static final StripNodeFactory STRIP_NODE_FACTORY_INSTANCE = new StripNodeFactory();

        private StripNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.StripNode> getNodeClass() {
            return BytesCommonBuiltins.StripNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, matching the two values execute receives.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.StripNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Package-private, unlike the decode and join accessors, so only code in this package can
         * reach the strip factory directly.
         */
        static NodeFactory<BytesCommonBuiltins.StripNode> getInstance() {
            return STRIP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.StripNode create() {
            return new StripNodeFactory.StripNodeGen();
        }

        /**
         * Node that builds strip from two children created on first use: an lstrip node and an
         * rstrip node.
         */
        @GeneratedBy(BytesCommonBuiltins.StripNode.class)
        static final class StripNodeGen extends BytesCommonBuiltins.StripNode {

            /**
             * Only bit 0 is used; any non-zero value means both children have been created and
             * stored.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Created by executeAndSpecialize; null until the first call.
             */
            @Node.Child private BytesCommonBuiltins.LStripNode lstripNode_;
            @Node.Child private BytesCommonBuiltins.RStripNode rstripNode_;

            private StripNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Any non-zero state counts as active, which is equivalent to testing bit 0
                // because no other bit is ever set.
                if (state_0 != 0 /* is-active */) {
                    {
                        BytesCommonBuiltins.LStripNode lstripNode__ = this.lstripNode_;
                        // Both children are checked for null so that a node whose state bit is
                        // visible before its children falls back to the slow path.
                        if (lstripNode__ != null) {
                            BytesCommonBuiltins.RStripNode rstripNode__ = this.rstripNode_;
                            if (rstripNode__ != null) {
                                return strip(frameValue, arg0Value, arg1Value, lstripNode__, rstripNode__);
                            }
                        }
                    }
                }
                // Invalidates compiled code before the child fields and state change, for the same
                // reason as in the decode node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Has no type guard, so it always succeeds: it creates both children, publishes each
             * behind a fence, and only then sets the state bit.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // lstrip is created and published before rstrip; the state bit waits until both
                // are stored, so the fast path never finds just one of them.
                BytesCommonBuiltins.LStripNode lstripNode__ = (BytesCommonBuiltins.LStripNode) insert((BytesCommonBuiltins.LStripNode.create()));
                Objects.requireNonNull(lstripNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.lstripNode_ = lstripNode__;
                BytesCommonBuiltins.RStripNode rstripNode__ = (BytesCommonBuiltins.RStripNode) insert((BytesCommonBuiltins.RStripNode.create()));
                Objects.requireNonNull(rstripNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.rstripNode_ = rstripNode__;
                // Writes the field and the local in one expression; the local is not read again
                // afterwards.
                state_0_ = state_0 = state_0 | 0b1 /* add-active strip(VirtualFrame, Object, Object, LStripNode, RStripNode) */;
                return strip(frameValue, arg0Value, arg1Value, lstripNode__, rstripNode__);
            }

        }
    }

    /**
     * Public singleton factory for join nodes, with the same empty-argument create rules as the
     * other factories.
     */
    @GeneratedBy(BytesCommonBuiltins.JoinNode.class)
    public static final class JoinNodeFactory implements NodeFactory<BytesCommonBuiltins.JoinNode> {

        private static final JoinNodeFactory JOIN_NODE_FACTORY_INSTANCE = new JoinNodeFactory();

        private JoinNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.JoinNode> getNodeClass() {
            return BytesCommonBuiltins.JoinNode.class;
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
        public BytesCommonBuiltins.JoinNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<BytesCommonBuiltins.JoinNode> getInstance() {
            return JOIN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.JoinNode create() {
            return new JoinNodeFactory.JoinNodeGen();
        }

        /**
         * Node that calls join on every execution with four inlined helpers. It has no
         * specialization guard of its own, so it never leaves compiled code to respecialize at
         * this level.
         */
        @GeneratedBy(BytesCommonBuiltins.JoinNode.class)
        public static final class JoinNodeGen extends BytesCommonBuiltins.JoinNode {

            /**
             * state_0_ is split among the inlined helpers: GetBytesStorage takes bits 0 and 1
             * (subUpdater(0, 2)) and ToByteArrayNode takes bits 2 to 5 (subUpdater(2, 4)).
             */
            private static final InlineSupport.StateField STATE_0_JoinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Its one extra child, of type GetNativeBytesStorage, lives in
             * getBytesStorage__field1_ on this node.
             */
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, STATE_0_JoinNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));
            private static final SequenceStorageNodes.ToByteArrayNode INLINED_TO_BYTE_ARRAY_NODE_ = SequenceStorageNodesFactory.ToByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToByteArrayNode.class, STATE_0_JoinNode_UPDATER.subUpdater(2, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toByteArrayNode__field1_", Node.class)));
            /**
             * Second state word, needed because the bytes join helper uses more bits than are left
             * in state_0_.
             */
            private static final InlineSupport.StateField STATE_1_JoinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * BytesJoinNode takes all 27 low bits of state_1_ and bits 6 to 22 of state_0_ (17
             * bits starting at 6), plus twelve reference fields, bytesJoinNode__field2_ to
             * bytesJoinNode__field13_.
             */
            private static final BytesNodes.BytesJoinNode INLINED_BYTES_JOIN_NODE_ = BytesNodesFactory.BytesJoinNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.BytesJoinNode.class, STATE_1_JoinNode_UPDATER.subUpdater(0, 27), STATE_0_JoinNode_UPDATER.subUpdater(6, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesJoinNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesJoinNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesJoinNode__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesJoinNode__field5_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesJoinNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesJoinNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesJoinNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesJoinNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesJoinNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesJoinNode__field11_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesJoinNode__field12_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesJoinNode__field13_", BytesNodes.ToBytesNode.class)));
            /**
             * CreateBytesNode takes bits 26 to 29 (subUpdater(26, 4)) and bits 23 to 25
             * (subUpdater(23, 3)) of state_0_. Together with the ranges above, this uses bits 0 to
             * 29 of state_0_ with no overlap.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, STATE_0_JoinNode_UPDATER.subUpdater(26, 4), STATE_0_JoinNode_UPDATER.subUpdater(23, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));
            /**
             * Shared by all four helpers, so changing any bit range above means checking it
             * against the others to avoid overlap.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage getBytesStorage__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toByteArrayNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node bytesJoinNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node bytesJoinNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode bytesJoinNode__field4_;
            /**
             * Holds an Object rather than a Node, so it is CompilationFinal instead of a Child and
             * is not adopted into the tree.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object bytesJoinNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node bytesJoinNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node bytesJoinNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node bytesJoinNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node bytesJoinNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node bytesJoinNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode bytesJoinNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode bytesJoinNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode bytesJoinNode__field13_;
            /**
             * Extra field for the inlined create helper, holding a builtin-object profile.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;

            private JoinNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Passing this as the inlining target tells each static helper which node's fields
                // hold its state; using another node would make them read unrelated fields.
                Node inliningTarget__ = this;
                return join(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GET_BYTES_STORAGE_, INLINED_TO_BYTE_ARRAY_NODE_, INLINED_BYTES_JOIN_NODE_, INLINED_CREATE_);
            }

        }
    }
}
