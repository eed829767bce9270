/*
 * Supplies factories and specialized node classes for three byte-sequence builtins that each take
 * four arguments: a counting node and two searching nodes. Each factory is a stateless singleton
 * whose createNode accepts only an empty argument list and builds a fresh specialized node. Each
 * node's execute method accepts a call only when its third and fourth arguments are boxed
 * Integers, and hands them as ints to a static method on the builtin class, together with helper
 * nodes. Helper nodes keep their specialization bits inside the owning node's two int state fields
 * and their children in its @Child fields, reached by field name through method-handle lookups.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesCommonBuiltins.CountNode;
import com.oracle.graal.python.builtins.objects.bytes.BytesCommonBuiltins.FindNode;
import com.oracle.graal.python.builtins.objects.bytes.BytesCommonBuiltins.RFindNode;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.GetBytesStorage;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.GetNativeBytesStorage;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.NeedleToBytesNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetInternalByteArrayNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.nodes.util.CastToByteNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Holder class only; each nested factory below is reached through its getInstance method.
 */
@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    /**
     * Public factory for the counting builtin, unlike the two search factories below, which are
     * package-private.
     */
    @GeneratedBy(BytesCommonBuiltins.CountNode.class)
    public static final class CountNodeFactory implements NodeFactory<CountNode> {

        /**
         * Private so that the single static instance is the only one.
         */
        private CountNodeFactory() {
        }

        @Override
        public Class<CountNode> getNodeClass() {
            return CountNode.class;
        }

        /**
         * Declares four child-node slots, matching the four Object arguments that
         * executeWithoutClinic receives.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, so zero construction arguments is the only accepted form;
            // createNode enforces the same rule.
            return List.of(List.of());
        }

        @Override
        public CountNode createNode(Object... arguments) {
            // Any non-empty argument array, even one holding a null, is rejected with
            // IllegalArgumentException rather than ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the same shared instance on every call; the factory holds no mutable state, so
         * sharing it is harmless.
         */
        public static NodeFactory<CountNode> getInstance() {
            return COUNT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Built during class initialization, so getInstance never returns null.
         */
        private static final CountNodeFactory COUNT_NODE_FACTORY_INSTANCE = new CountNodeFactory();

        /**
         * Each call returns a new node, because nodes carry their own specialization state and
         * child fields and cannot be shared between call sites.
         */
        @NeverDefault
        public static CountNode create() {
            return new CountNodeGen();
        }

        /**
         * Node subclass that holds the state bits and children for three helper nodes that do not
         * own fields of their own.
         */
        @GeneratedBy(BytesCommonBuiltins.CountNode.class)
        public static final class CountNodeGen extends
                        CountNode {

            /**
             * Bit-field accessor over state_0_, located by name; renaming state_0_ makes class
             * initialization fail at this lookup.
             */
            private static final StateField STATE_0_CountNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The storage helper gets subUpdater(0, 2), meaning bits 0 and 1 of state_0_, plus one
             * child field it stores its native-storage node in.
             */
            private static final GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineTarget.create(GetBytesStorage.class,
                            STATE_0_CountNode_UPDATER.subUpdater(0, 2), ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_", GetNativeBytesStorage.class)));
            /**
             * The needle helper takes two slices of state_0_: subUpdater(2, 3) is bits 2 to 4 and
             * subUpdater(5, 7) is bits 5 to 11. Together with the storage helper, bits 0 to 11 are
             * used with no overlap. Any resize must shift the later offsets so that the slices
             * stay disjoint.
             */
            private static final NeedleToBytesNode INLINED_NEEDLE_TO_BYTES_NODE_ = BytesNodesFactory.NeedleToBytesNodeGen.inline(InlineTarget.create(NeedleToBytesNode.class,
                            STATE_0_CountNode_UPDATER.subUpdater(2, 3), STATE_0_CountNode_UPDATER.subUpdater(5, 7), ReferenceField.create(MethodHandles.lookup(), "needleToBytesNode__field2_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "needleToBytesNode__field3_", CastToByteNode.class), ReferenceField.create(MethodHandles.lookup(), "needleToBytesNode__field4_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "needleToBytesNode__field5_", PythonBufferAccessLibrary.class)));
            /**
             * A second state word is needed because the byte-array helper below asks for 25 bits,
             * which do not fit in the 20 bits left in state_0_.
             */
            private static final StateField STATE_1_CountNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Uses subUpdater(0, 25), bits 0 to 24 of state_1_, which this helper has to itself,
             * plus three untyped child fields.
             */
            private static final GetInternalByteArrayNode INLINED_GET_INTERNAL_BYTE_ARRAY_NODE_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineTarget.create(GetInternalByteArrayNode.class,
                            STATE_1_CountNode_UPDATER.subUpdater(0, 25), ReferenceField.create(MethodHandles.lookup(), "getInternalByteArrayNode__field1_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "getInternalByteArrayNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getInternalByteArrayNode__field3_",
                                            Node.class)));

            /**
             * Marked compilation-final, so compiled code treats the current bits as constants; a
             * helper that changes them must first leave compiled code.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            /**
             * Children reached only through the ReferenceField handles above, never directly; the
             * names must match the strings passed to ReferenceField.create exactly.
             */
            @Child @UnsafeAccessedField private GetNativeBytesStorage getBytesStorage__field1_;
            @Child @UnsafeAccessedField private Node needleToBytesNode__field2_;
            @Child @UnsafeAccessedField private CastToByteNode needleToBytesNode__field3_;
            @Child @UnsafeAccessedField private Node needleToBytesNode__field4_;
            @Child @UnsafeAccessedField private PythonBufferAccessLibrary needleToBytesNode__field5_;
            @Child @UnsafeAccessedField private Node getInternalByteArrayNode__field1_;
            @Child @UnsafeAccessedField private Node getInternalByteArrayNode__field2_;
            @Child @UnsafeAccessedField private Node getInternalByteArrayNode__field3_;

            /**
             * Private; instances come only from CountNodeFactory.create.
             */
            private CountNodeGen() {
            }

            /**
             * The single entry point; both int checks must pass before any helper runs.
             */
            @InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value,
                            Object arg3Value) {
                // Only a boxed Integer passes; a Long or any other object, even one with a small
                // value, falls through to the exception below.
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    if (arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        // The node itself is passed as the inlining target, so each inlined helper
                        // reads and writes its state bits and children in this instance's fields.
                        Node inliningTarget__ = this;
                        return BytesCommonBuiltins.CountNode.count(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, INLINED_GET_BYTES_STORAGE_, INLINED_NEEDLE_TO_BYTES_NODE_,
                                        INLINED_GET_INTERNAL_BYTE_ARRAY_NODE_);
                    }
                }
                // Invalidates compiled code before throwing, so that a compiled version of this
                // node that hits this path is not reused with the same assumption. For example,
                // third argument 0 with fourth argument 5L ends here because 5L is a Long.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
            }

        }
    }
    /**
     * Same factory shape as the counting one, with package-private visibility for the class and
     * its getInstance.
     */
    @GeneratedBy(FindNode.class)
    static final class FindNodeFactory implements NodeFactory<FindNode> {

        private FindNodeFactory() {
        }

        @Override
        public Class<FindNode> getNodeClass() {
            return FindNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FindNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Hands out one shared factory; each createNode call still yields a separate node.
         */
        static NodeFactory<FindNode> getInstance() {
            return FIND_NODE_FACTORY_INSTANCE;
        }

        private static final FindNodeFactory FIND_NODE_FACTORY_INSTANCE = new FindNodeFactory();

        @NeverDefault
        public static FindNode create() {
            return new FindNodeGen();
        }

        /**
         * Hosts one inlined search helper whose state spans both int words.
         */
        @GeneratedBy(FindNode.class)
        static final class FindNodeGen extends FindNode {

            /**
             * Both state words are claimed by one helper, unlike the counting node, which splits
             * them among three.
             */
            private static final StateField STATE_0_FindNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final StateField STATE_1_FindNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The search helper gets bits 0 to 11 of state_0_ and bits 0 to 24 of state_1_, and
             * eight child fields numbered 2 to 9 through name-based ReferenceField lookups.
             */
            private static final BytesNodes.FindNode INLINED_FIND_NODE_ = BytesNodesFactory.FindNodeGen.inline(InlineTarget.create(BytesNodes.FindNode.class, STATE_0_FindNode_UPDATER.subUpdater(0, 12),
                            STATE_1_FindNode_UPDATER.subUpdater(0, 25), ReferenceField.create(MethodHandles.lookup(), "findNode__field2_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "findNode__field3_", CastToByteNode.class), ReferenceField.create(MethodHandles.lookup(), "findNode__field4_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "findNode__field5_", PythonBufferAccessLibrary.class),
                            ReferenceField.create(MethodHandles.lookup(), "findNode__field6_", GetNativeBytesStorage.class), ReferenceField.create(MethodHandles.lookup(), "findNode__field7_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "findNode__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "findNode__field9_", Node.class)));

            /**
             * Both words stay compilation-final; only the inlined helper writes them.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            /**
             * Each field name must match its ReferenceField string above, or class initialization
             * fails.
             */
            @Child @UnsafeAccessedField private Node findNode__field2_;
            @Child @UnsafeAccessedField private CastToByteNode findNode__field3_;
            @Child @UnsafeAccessedField private Node findNode__field4_;
            @Child @UnsafeAccessedField private PythonBufferAccessLibrary findNode__field5_;
            @Child @UnsafeAccessedField private GetNativeBytesStorage findNode__field6_;
            @Child @UnsafeAccessedField private Node findNode__field7_;
            @Child @UnsafeAccessedField private Node findNode__field8_;
            @Child @UnsafeAccessedField private Node findNode__field9_;

            private FindNodeGen() {
            }

            /**
             * Same argument gate as the counting node, with a single helper passed on.
             */
            @InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value,
                            Object arg3Value) {
                // The two checks are nested, so the fourth argument is examined only after the
                // third is known to be an Integer.
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    if (arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        Node inliningTarget__ = this;
                        // Forward search is chosen by calling FindNode.find; the reverse node
                        // below calls RFindNode.find with the same helper type.
                        return FindNode.find(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, INLINED_FIND_NODE_);
                    }
                }
                // Reached when either of the last two arguments is not a boxed Integer; the
                // exception carries all four original arguments.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
            }

        }
    }

    /**
     * Factory for the reverse search node, with the same zero-argument creation rule as the two
     * factories above.
     */
    @GeneratedBy(RFindNode.class)
    static final class RFindNodeFactory implements NodeFactory<RFindNode> {

        private RFindNodeFactory() {
        }

        @Override
        public Class<RFindNode> getNodeClass() {
            return RFindNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public RFindNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private like the forward search factory's accessor.
         */
        static NodeFactory<RFindNode> getInstance() {
            return RFIND_NODE_FACTORY_INSTANCE;
        }

        private static final RFindNodeFactory RFIND_NODE_FACTORY_INSTANCE = new RFindNodeFactory();

        @NeverDefault
        public static RFindNode create() {
            return new RFindNodeGen();
        }

        /**
         * Laid out exactly like the forward search node, down to field names and bit ranges, so
         * changes to one layout usually need the same change in the other.
         */
        @GeneratedBy(RFindNode.class)
        static final class RFindNodeGen extends RFindNode {

            private static final StateField STATE_0_RFindNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final StateField STATE_1_RFindNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The helper type is the same as in the forward node (bits 0 to 11 and 0 to 24); only
             * the static method called in execute differs.
             */
            private static final BytesNodes.FindNode INLINED_FIND_NODE_ = BytesNodesFactory.FindNodeGen.inline(InlineTarget.create(BytesNodes.FindNode.class, STATE_0_RFindNode_UPDATER.subUpdater(0, 12),
                            STATE_1_RFindNode_UPDATER.subUpdater(0, 25), ReferenceField.create(MethodHandles.lookup(), "findNode__field2_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "findNode__field3_", CastToByteNode.class), ReferenceField.create(MethodHandles.lookup(), "findNode__field4_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "findNode__field5_", PythonBufferAccessLibrary.class),
                            ReferenceField.create(MethodHandles.lookup(), "findNode__field6_", GetNativeBytesStorage.class), ReferenceField.create(MethodHandles.lookup(), "findNode__field7_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "findNode__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "findNode__field9_", Node.class)));

            /**
             * Per-node state words; two reverse-search nodes never share specialization bits.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @Child @UnsafeAccessedField private Node findNode__field2_;
            @Child @UnsafeAccessedField private CastToByteNode findNode__field3_;
            @Child @UnsafeAccessedField private Node findNode__field4_;
            @Child @UnsafeAccessedField private PythonBufferAccessLibrary findNode__field5_;
            @Child @UnsafeAccessedField private GetNativeBytesStorage findNode__field6_;
            @Child @UnsafeAccessedField private Node findNode__field7_;
            @Child @UnsafeAccessedField private Node findNode__field8_;
            @Child @UnsafeAccessedField private Node findNode__field9_;

            private RFindNodeGen() {
            }

            /**
             * Applies the same Integer gate on the last two arguments before any search work.
             */
            @InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value,
                            Object arg3Value) {
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    if (arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        Node inliningTarget__ = this;
                        // Uses RFindNode.find, which receives the same inputs as the forward call,
                        // so the difference in behavior lies in that static method.
                        return RFindNode.find(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, INLINED_FIND_NODE_);
                    }
                }
                // Any argument shape other than two boxed Integers in the last positions ends
                // here, after compiled code is invalidated.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
            }

        }
    }

}
