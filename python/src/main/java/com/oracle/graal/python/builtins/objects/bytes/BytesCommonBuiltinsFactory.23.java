/*
 * Builds the Truffle nodes behind three bytes operations, each as a NodeFactory singleton paired
 * with a concrete node subclass. Each node forwards its arguments to a static method on its parent
 * class, together with helper nodes inlined into it. Those helpers keep their specialization state
 * in bit ranges of this node's int fields, and their cached children in this node's child fields,
 * which are found by name through MethodHandles lookups. The two two-argument nodes accept only an
 * Integer second argument. The one-argument node forwards any receiver along with the current
 * PythonLanguage.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Holder for the factories; it has no state of its own, and each nested factory is reached through
 * its getInstance method.
 */
@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    /**
     * Factory for the node that takes a receiver plus one int argument and passes both to
     * ExpandTabsNode.expandtabs.
     */
    @GeneratedBy(BytesCommonBuiltins.ExpandTabsNode.class)
    static final class ExpandTabsNodeFactory implements NodeFactory<BytesCommonBuiltins.ExpandTabsNode> {
        /**
         * Single shared instance; the private constructor keeps it the only one, so callers obtain
         * it through getInstance.
         */
        private static final ExpandTabsNodeFactory EXPAND_TABS_NODE_FACTORY_INSTANCE = new ExpandTabsNodeFactory();

        private ExpandTabsNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.ExpandTabsNode> getNodeClass() {
            return BytesCommonBuiltins.ExpandTabsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one for each argument of executeWithoutClinic: the receiver and the
            // second argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature, matching the sole no-argument create method that createNode
            // relies on.
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.ExpandTabsNode createNode(Object... constants) {
            // Any constants at all mean a signature this factory does not offer, so the call fails
            // with IllegalArgumentException rather than ignoring them.
            if (constants.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.ExpandTabsNode> getInstance() {
            return EXPAND_TABS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Every call builds a fresh node with zeroed state, so each call site specializes on its
         * own; NeverDefault records that the result is never null.
         */
        @NeverDefault
        public static BytesCommonBuiltins.ExpandTabsNode create() {
            return new ExpandTabsNodeGen();
        }

        /**
         * Concrete node that owns the fields the inlined helpers write into and implements
         * executeWithoutClinic by delegation.
         */
        @GeneratedBy(BytesCommonBuiltins.ExpandTabsNode.class)
        static final class ExpandTabsNodeGen extends BytesCommonBuiltins.ExpandTabsNode {
            /**
             * Updater over state_0_, found by the field's name; the string must match the declared
             * field, or the helpers cannot reach their bits.
             */
            private static final InlineSupport.StateField STATE_0_ExpandTabsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_0_");
            /**
             * Storage lookup helper inlined into this node; it owns bits 0-1 of state_0_ and
             * caches its native-storage child in getBytesStorage__field1_.
             */
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class,
                            new InlineSupport.InlinableField[]{ExpandTabsNodeGen.STATE_0_ExpandTabsNode_UPDATER.subUpdater(0, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_",
                                                            BytesNodes.GetNativeBytesStorage.class)}));
            /**
             * Byte array helper; it owns the 25 bits from 2 through 26 of state_0_ and three
             * untyped child slots. The ranges are laid end to end (0+2 = 2, 2+25 = 27), so no two
             * helpers share a bit.
             */
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_GET_INTERNAL_BYTE_ARRAY_NODE_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class,
                                            new InlineSupport.InlinableField[]{ExpandTabsNodeGen.STATE_0_ExpandTabsNode_UPDATER.subUpdater(2, 25),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInternalByteArrayNode__field1_",
                                                                            Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInternalByteArrayNode__field2_",
                                                                            Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInternalByteArrayNode__field3_",
                                                                            Node.class)}));
            /**
             * Second state word, needed because state_0_ runs short: after bits 0-26 are taken,
             * only 5 bits remain.
             */
            private static final InlineSupport.StateField STATE_1_ExpandTabsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_1_");
            /**
             * The creation helper needs 7 state bits, more than state_0_ has left, so it is split
             * across both words. It takes bits 27-30 of state_0_ (4 bits) and bits 0-2 of state_1_
             * (3 bits), and caches a builtin-class profile in create__field2_.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class,
                            new InlineSupport.InlinableField[]{ExpandTabsNodeGen.STATE_0_ExpandTabsNode_UPDATER.subUpdater(27, 4),
                                            ExpandTabsNodeGen.STATE_1_ExpandTabsNode_UPDATER.subUpdater(0, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_",
                                                            BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));
            /**
             * The raise helper takes the last bit, 31, so 2+25+4+1 = 32 fills state_0_ exactly;
             * any further helper would have to draw its bits from state_1_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{ExpandTabsNodeGen.STATE_0_ExpandTabsNode_UPDATER.subUpdater(31, 1)}));

            /**
             * Specialization bits of the inlined helpers; CompilationFinal lets compiled code fold
             * their current values as constants.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Child slots for the inlined helpers. Node.Child makes their contents children of
             * this node, and UnsafeAccessedField marks them as written through the ReferenceField
             * handles above, not by direct assignment.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage getBytesStorage__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getInternalByteArrayNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getInternalByteArrayNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getInternalByteArrayNode__field3_;
            /**
             * Holds the builtin-class profile of the creation helper, the third field handed to it
             * after its two state ranges.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;

            private ExpandTabsNodeGen() {
            }

            /**
             * Entry point for the two-argument call; the frame is not passed on to the static
             * method.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Only a boxed Integer second argument is handled. A Long, or any other object,
                // falls through to the exception below, so conversion to Integer has to happen
                // before this node runs.
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (Integer) arg1Value;
                    // The inlined helpers keep their state in this node's fields, so this node
                    // itself is passed as their target; passing another node would make them read
                    // and write the wrong fields.
                    Node inliningTarget__ = this;
                    // The helper instances are static and shared by every node of this class; only
                    // the target passed alongside them tells each helper whose fields to use.
                    return BytesCommonBuiltins.ExpandTabsNode.expandtabs(arg0Value, arg1Value_, inliningTarget__,
                                    INLINED_GET_BYTES_STORAGE_, INLINED_GET_INTERNAL_BYTE_ARRAY_NODE_, INLINED_CREATE_,
                                    INLINED_RAISE_NODE_);
                }
                // Invalidates compiled code containing this path and returns to the interpreter
                // before throwing, so the failing case is not kept in compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    /**
     * Same pattern as ExpandTabsNodeFactory: a singleton with one no-argument create and a
     * two-argument node, delegating to ZFillNode.zfill.
     */
    @GeneratedBy(BytesCommonBuiltins.ZFillNode.class)
    static final class ZFillNodeFactory implements NodeFactory<BytesCommonBuiltins.ZFillNode> {
        private static final ZFillNodeFactory ZFILL_NODE_FACTORY_INSTANCE = new ZFillNodeFactory();

        private ZFillNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.ZFillNode> getNodeClass() {
            return BytesCommonBuiltins.ZFillNode.class;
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
        public BytesCommonBuiltins.ZFillNode createNode(Object... constants) {
            if (constants.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.ZFillNode> getInstance() {
            return ZFILL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.ZFillNode create() {
            return new ZFillNodeGen();
        }

        /**
         * Lays out helper state like ExpandTabsNodeGen (bits 0-1, 2-26 and 27-30 of state_0_, plus
         * bits 0-2 of state_1_), but it has no raise helper.
         */
        @GeneratedBy(BytesCommonBuiltins.ZFillNode.class)
        static final class ZFillNodeGen extends BytesCommonBuiltins.ZFillNode {
            private static final InlineSupport.StateField STATE_0_ZFillNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_0_");
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class,
                            new InlineSupport.InlinableField[]{ZFillNodeGen.STATE_0_ZFillNode_UPDATER.subUpdater(0, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_",
                                                            BytesNodes.GetNativeBytesStorage.class)}));
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_GET_INTERNAL_BYTE_ARRAY_NODE_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class,
                                            new InlineSupport.InlinableField[]{ZFillNodeGen.STATE_0_ZFillNode_UPDATER.subUpdater(2, 25),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInternalByteArrayNode__field1_",
                                                                            Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInternalByteArrayNode__field2_",
                                                                            Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInternalByteArrayNode__field3_",
                                                                            Node.class)}));
            private static final InlineSupport.StateField STATE_1_ZFillNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_1_");
            /**
             * Split across both state words for the same reason as in ExpandTabsNodeGen: the 7
             * bits it needs do not fit in what remains of state_0_.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class,
                            new InlineSupport.InlinableField[]{ZFillNodeGen.STATE_0_ZFillNode_UPDATER.subUpdater(27, 4),
                                            ZFillNodeGen.STATE_1_ZFillNode_UPDATER.subUpdater(0, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_",
                                                            BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage getBytesStorage__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getInternalByteArrayNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getInternalByteArrayNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getInternalByteArrayNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;

            private ZFillNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // As in ExpandTabsNodeGen, only an Integer second argument reaches zfill; the call
                // passes three helpers and no raise node.
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (Integer) arg1Value;
                    Node inliningTarget__ = this;
                    return BytesCommonBuiltins.ZFillNode.zfill(arg0Value, arg1Value_, inliningTarget__,
                                    INLINED_GET_BYTES_STORAGE_, INLINED_GET_INTERNAL_BYTE_ARRAY_NODE_, INLINED_CREATE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    /**
     * Public, unlike the other two factories, so code outside this package can reach it; its node
     * takes a single argument.
     */
    @GeneratedBy(BytesCommonBuiltins.GetNewargsNode.class)
    public static final class GetNewargsNodeFactory
                    implements
                        NodeFactory<BytesCommonBuiltins.GetNewargsNode> {
        private static final GetNewargsNodeFactory GET_NEWARGS_NODE_FACTORY_INSTANCE = new GetNewargsNodeFactory();

        private GetNewargsNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.GetNewargsNode> getNodeClass() {
            return BytesCommonBuiltins.GetNewargsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, for the single receiver argument of execute.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.GetNewargsNode createNode(Object... constants) {
            if (constants.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Public as well, so other packages can get the shared factory without building one.
         */
        public static NodeFactory<BytesCommonBuiltins.GetNewargsNode> getInstance() {
            return GET_NEWARGS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.GetNewargsNode create() {
            return new GetNewargsNodeGen();
        }

        /**
         * Needs only the storage helper, so one state word suffices and only bits 0-1 of it are
         * assigned.
         */
        @GeneratedBy(BytesCommonBuiltins.GetNewargsNode.class)
        public static final class GetNewargsNodeGen
                        extends
                            BytesCommonBuiltins.GetNewargsNode {
            private static final InlineSupport.StateField STATE_0_GetNewargsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_0_");
            /**
             * Same storage helper layout as in the other nodes: bits 0-1 of state_0_ and one
             * native-storage child slot.
             */
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class,
                            new InlineSupport.InlinableField[]{GetNewargsNodeGen.STATE_0_GetNewargsNode_UPDATER.subUpdater(0, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_",
                                                            BytesNodes.GetNativeBytesStorage.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage getBytesStorage__field1_;

            private GetNewargsNodeGen() {
            }

            /**
             * Has no type guard, so this method never throws UnsupportedSpecializationException
             * itself; every receiver goes on to doBytes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                // Looks up the PythonLanguage this node belongs to on each call and hands it to
                // doBytes along with the storage helper.
                PythonLanguage language__ = PythonLanguage.get(this);
                return BytesCommonBuiltins.GetNewargsNode.doBytes(arg0Value, inliningTarget__, language__,
                                INLINED_GET_BYTES_STORAGE_);
            }
        }
    }
}
