/*
 * Supplies node factories and specialized node classes for two buffered-reader builtins,
 * ReadableNode and ReadNode. Each factory is a stateless singleton that reports its node class and
 * signatures and builds a node only when handed no bindings. ReadableNodeGen accepts only a
 * PBuffered: one whose isOK() is false goes to initError, and an OK one goes to doit with an
 * inlined method-call node, while bits in state_0_ record which paths have been seen so later
 * calls skip the slow path. Inlined helper nodes are static and keep their per-node state bits and
 * child references in fields of a separate data node, reached through field updaters created once
 * per class. ReadNodeGen declares the same kind of inlined helpers for a generic read path and a
 * read-all path, dividing state words among them.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Groups the factories for the reader builtins; the annotation ties each nested class to the
 * builtin node it implements.
 */
@GeneratedBy(BufferedReaderMixinBuiltins.class)
public final class BufferedReaderMixinBuiltinsFactory {

    /**
     * Factory for the readable builtin; it holds no fields, so the single shared instance can
     * serve every caller.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.ReadableNode.class)
    static final class ReadableNodeFactory implements NodeFactory<BufferedReaderMixinBuiltins.ReadableNode> {

        private ReadableNodeFactory() {
        }

        @Override
        public Class<BufferedReaderMixinBuiltins.ReadableNode> getNodeClass() {
            return BufferedReaderMixinBuiltins.ReadableNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node.class entry, matching the single value, self, that ReadableNodeGen.execute
            // takes besides the frame.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature means the node has one way to be built, with no arguments,
            // which is why createNode accepts only an empty bindings array.
            return List.of(List.<Class<?>>of());
        }

        @Override
        public BufferedReaderMixinBuiltins.ReadableNode createNode(Object... bindings) {
            // Any non-empty bindings are rejected; for example createNode(x) throws
            // IllegalArgumentException instead of ignoring x.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the singleton instance of this factory.
         *
         * @return the singleton instance of this factory.
         */
        static NodeFactory<BufferedReaderMixinBuiltins.ReadableNode> getInstance() {
            return READABLE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Created eagerly when the class loads, so getInstance returns the same object on every
         * call.
         */
        private static final ReadableNodeFactory READABLE_NODE_FACTORY_INSTANCE = new ReadableNodeFactory();

        /**
         * Creates a node with currently supported specializations.
         *
         * @return a newly created node instance.
         */
        @NeverDefault
        public static BufferedReaderMixinBuiltins.ReadableNode create() {
            // Each call yields a fresh node whose state_0_ is 0, so its first execute always falls
            // through to executeAndSpecialize.
            return new ReadableNodeGen();
        }

        @GeneratedBy(BufferedReaderMixinBuiltins.ReadableNode.class)
        static final class ReadableNodeGen extends BufferedReaderMixinBuiltins.ReadableNode {

            /**
             * Updater for ItData.it_state_0_; it is found by field name through the lookup, so
             * renaming that field breaks this line at class initialization.
             */
            private static final InlineSupport.StateField IT_READABLE_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * One static call node shared by all ReadableNodeGen instances: it stores nothing
             * itself, reading and writing bits 0 to 8 of it_state_0_ and the nine
             * it_callMethod__field references on whichever ItData is passed as the inlining
             * target.
             */
            private static final PyObjectCallMethodObjArgs INLINED_IT_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                    IT_READABLE_NODE_IT_STATE_0_UPDATER.subUpdater(0, 9),
                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field1_", Node.class),
                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field2_", Node.class),
                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field3_", Node.class),
                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field4_", Node.class),
                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field5_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field6_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field7_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field8_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field9_", Node.class)));

            // bit 0: init-error specialization active, bit 1: doit specialization active
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until the doit path is first specialized; it is written only after the
             * store fence, and the fast path still checks it for null before use.
             */
            @Node.Child private ItData it_cache;

            private ReadableNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // The state is read once into a local, so both tests below work on the same
                // snapshot even if another thread updates the field.
                int state_0 = state_0_;
                // A zero state (nothing specialized yet) or a self that is not a PBuffered skips
                // straight to the slow path below.
                if (state_0 != 0 && selfValue instanceof PBuffered) {
                    PBuffered selfValue_ = (PBuffered) selfValue;
                    // Bit 0 set and the object not OK: the init-error case needs no cached data,
                    // so this node itself serves as the inlining target.
                    if ((state_0 & 0b1) != 0 && !selfValue_.isOK()) {
                        Node inliningTarget__ = this;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(selfValue_, inliningTarget__);
                    }
                    // Bit 1 enables doit, which also needs the cache present and the object OK;
                    // ItData is the inlining target so the shared call node finds its state there.
                    if ((state_0 & 0b10) != 0) {
                        ItData s1_ = it_cache;
                        if (s1_ != null) {
                            if (selfValue_.isOK()) {
                                Node inliningTarget__ = s1_;
                                return BufferedReaderMixinBuiltins.ReadableNode.doit(frameValue, selfValue_, inliningTarget__, INLINED_IT_CALL_METHOD_);
                            }
                        }
                    }
                }
                // Reached when no enabled case matches, for example the first call, or an OK
                // object seen when only bit 0 is set; compiled code is discarded and the
                // interpreter respecializes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * Picks the case that fits self, turns on its state bit and runs it; the state bits
             * only ever accumulate here, so once both are set the fast path handles every
             * PBuffered.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PBuffered) {
                    PBuffered selfValue_ = (PBuffered) selfValue;
                    {
                        Node inliningTarget__ = null;
                        if (!selfValue_.isOK()) {
                            inliningTarget__ = this;
                            // The bit is stored before initError is called, so it stays set
                            // whatever initError does, including throwing.
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(selfValue_, inliningTarget__);
                        }
                        Node inliningTarget_1__ = null;
                        // Reached only after isOK() returned true in the test just above, so this
                        // branch takes the doit case.
                        if (selfValue_.isOK()) {
                            // insert adopts the new ItData as a child of this node, giving the
                            // inlined call node a parent in the tree.
                            ItData s1_ = super.insert(new ItData());
                            inliningTarget_1__ = s1_;
                            // The fence orders the initialization of the new ItData before its
                            // publication in it_cache and the state bit, so a thread that sees the
                            // bit does not read a half-built cache.
                            VarHandle.storeStoreFence();
                            it_cache = s1_;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return BufferedReaderMixinBuiltins.ReadableNode.doit(frameValue, selfValue_, inliningTarget_1__, INLINED_IT_CALL_METHOD_);
                        }
                    }
                }
                // Any self that is not a PBuffered ends here, for example a plain int; the
                // exception carries this node and the offending value.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

            /**
             * Holds the doit case's cached state: one int of flags plus nine child slots, all
             * written through the updaters built from lookup_ rather than by direct field access.
             */
            @DenyReplace
            @GeneratedBy(BufferedReaderMixinBuiltins.ReadableNode.class)
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                @InlineSupport.UnsafeAccessedField
                @CompilerDirectives.CompilationFinal private int it_state_0_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node it_callMethod__field1_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node it_callMethod__field2_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node it_callMethod__field3_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node it_callMethod__field4_;
                @InlineSupport.UnsafeAccessedField @Node.Child private CallUnaryMethodNode it_callMethod__field5_;
                @InlineSupport.UnsafeAccessedField @Node.Child private CallBinaryMethodNode it_callMethod__field6_;
                @InlineSupport.UnsafeAccessedField @Node.Child private CallTernaryMethodNode it_callMethod__field7_;
                @InlineSupport.UnsafeAccessedField @Node.Child private CallQuaternaryMethodNode it_callMethod__field8_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node it_callMethod__field9_;

                ItData() {
                }

                /**
                 * Returns a Lookup created inside ItData, which has access to its private fields;
                 * the StateField and ReferenceField factories above need that access.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for the read builtin, built the same way as the readable factory: a stateless
     * singleton with one no-argument creation path.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.ReadNode.class)
    static final class ReadNodeFactory implements NodeFactory<BufferedReaderMixinBuiltins.ReadNode> {

        private ReadNodeFactory() {
        }

        @Override
        public Class<BufferedReaderMixinBuiltins.ReadNode> getNodeClass() {
            return BufferedReaderMixinBuiltins.ReadNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node.class entries, one per value the read node's execute takes besides the
            // frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.<Class<?>>of());
        }

        @Override
        public BufferedReaderMixinBuiltins.ReadNode createNode(Object... bindings) {
            // As with the readable factory, bindings of any length but zero are rejected with
            // IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the singleton instance of this factory.
         *
         * @return the singleton instance of this factory.
         */
        static NodeFactory<BufferedReaderMixinBuiltins.ReadNode> getInstance() {
            return READ_NODE_FACTORY_INSTANCE;
        }

        /**
         * Eagerly built singleton; getInstance always returns this same object.
         */
        private static final ReadNodeFactory READ_NODE_FACTORY_INSTANCE = new ReadNodeFactory();

        /**
         * Creates a node with currently supported specializations.
         *
         * @return a newly created node instance.
         */
        @NeverDefault
        public static BufferedReaderMixinBuiltins.ReadNode create() {
            // A new node per call; nothing is shared between instances except the static inlined
            // helpers.
            return new ReadNodeGen();
        }

        @GeneratedBy(BufferedReaderMixinBuiltins.ReadNode.class)
        static final class ReadNodeGen extends BufferedReaderMixinBuiltins.ReadNode {

            /**
             * State word for the generic read path, split among inlined nodes: the lock takes bits
             * 0 to 5, the raw read node bits 6 to 23, and flush-and-rewind bits 24 to 26, using 27
             * of its 32 bits.
             */
            private static final InlineSupport.StateField BUFFEREDREADER_READ_GENERIC_READ_NODE_BUFFEREDREADER_READ_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_state_0_");
            /**
             * Inlined EnterBufferedNode for the generic path: six state bits plus one GilNode
             * child slot in the generic data node.
             */
            private static final BufferedIONodes.EnterBufferedNode INLINED_BUFFEREDREADER_READ_GENERIC_LOCK_ = BufferedIONodesFactory.EnterBufferedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.EnterBufferedNode.class,
                    BUFFEREDREADER_READ_GENERIC_READ_NODE_BUFFEREDREADER_READ_GENERIC_STATE_0_UPDATER.subUpdater(0, 6),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_lock__field1_", GilNode.class)));
            /**
             * Inlined RawReadNode: eighteen state bits starting at bit 6, and eleven reference
             * slots whose names and declared types must match the fields of
             * BufferedreaderReadGenericData.
             */
            private static final BufferedReaderMixinBuiltins.RawReadNode INLINED_BUFFEREDREADER_READ_GENERIC_RAW_READ_NODE_ = RawReadNodeGen.inline(InlineSupport.InlineTarget.create(BufferedReaderMixinBuiltins.RawReadNode.class,
                    BUFFEREDREADER_READ_GENERIC_READ_NODE_BUFFEREDREADER_READ_GENERIC_STATE_0_UPDATER.subUpdater(6, 18),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_rawReadNode__field1_", BytesNodes.ToBytesNode.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_rawReadNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_rawReadNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_rawReadNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_rawReadNode__field5_", Node.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_rawReadNode__field6_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_rawReadNode__field7_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_rawReadNode__field8_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_rawReadNode__field9_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_rawReadNode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_rawReadNode__field11_", Node.class)));
            /**
             * A second state word is needed because the fill-buffer node's 18 bits would not fit
             * beside the 27 bits already taken in the first (27 + 18 = 45 > 32).
             */
            private static final InlineSupport.StateField BUFFEREDREADER_READ_GENERIC_READ_NODE_BUFFEREDREADER_READ_GENERIC_STATE_1_UPDATER = InlineSupport.StateField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_state_1_");
            /**
             * Inlined FillBufferNode, using bits 0 to 17 of the second word and its own eleven
             * reference slots, separate from those of the raw read node.
             */
            private static final BufferedReaderMixinBuiltins.FillBufferNode INLINED_BUFFEREDREADER_READ_GENERIC_FILL_BUFFER_NODE_ = FillBufferNodeGen.inline(InlineSupport.InlineTarget.create(BufferedReaderMixinBuiltins.FillBufferNode.class,
                    BUFFEREDREADER_READ_GENERIC_READ_NODE_BUFFEREDREADER_READ_GENERIC_STATE_1_UPDATER.subUpdater(0, 18),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_fillBufferNode__field1_", BytesNodes.ToBytesNode.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_fillBufferNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_fillBufferNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_fillBufferNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_fillBufferNode__field5_", Node.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_fillBufferNode__field6_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_fillBufferNode__field7_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_fillBufferNode__field8_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_fillBufferNode__field9_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_fillBufferNode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_fillBufferNode__field11_", Node.class)));
            /**
             * Flush-and-rewind for the generic path takes the three bits 24 to 26 of the first
             * word, directly after the raw read node's range ends at bit 23.
             */
            private static final BufferedIONodes.FlushAndRewindUnlockedNode INLINED_BUFFEREDREADER_READ_GENERIC_FLUSH_AND_REWIND_UNLOCKED_NODE_ = BufferedIONodesFactory.FlushAndRewindUnlockedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.FlushAndRewindUnlockedNode.class,
                    BUFFEREDREADER_READ_GENERIC_READ_NODE_BUFFEREDREADER_READ_GENERIC_STATE_0_UPDATER.subUpdater(24, 3),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_flushAndRewindUnlockedNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadGenericData.lookup_(), "bufferedreaderReadGeneric_flushAndRewindUnlockedNode__field2_", Node.class)));
            /**
             * State word for the read-all path: lock bits 0 to 5, flush-and-rewind bits 6 to 8,
             * and two profiles at bits 9 to 10 and 11 to 12, so thirteen bits fit in one word.
             */
            private static final InlineSupport.StateField BUFFEREDREADER_READ_ALL_READ_NODE_BUFFEREDREADER_READ_ALL_STATE_0_UPDATER = InlineSupport.StateField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_state_0_");
            /**
             * A separate lock instance from the generic path's, since it reads its state from the
             * read-all data node rather than the generic one.
             */
            private static final BufferedIONodes.EnterBufferedNode INLINED_BUFFEREDREADER_READ_ALL_LOCK_ = BufferedIONodesFactory.EnterBufferedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.EnterBufferedNode.class,
                    BUFFEREDREADER_READ_ALL_READ_NODE_BUFFEREDREADER_READ_ALL_STATE_0_UPDATER.subUpdater(0, 6),
                    InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_lock__field1_", GilNode.class)));
            private static final BufferedIONodes.FlushAndRewindUnlockedNode INLINED_BUFFEREDREADER_READ_ALL_FLUSH_AND_REWIND_UNLOCKED_NODE_ = BufferedIONodesFactory.FlushAndRewindUnlockedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.FlushAndRewindUnlockedNode.class,
                    BUFFEREDREADER_READ_ALL_READ_NODE_BUFFEREDREADER_READ_ALL_STATE_0_UPDATER.subUpdater(6, 3),
                    InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_flushAndRewindUnlockedNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_flushAndRewindUnlockedNode__field2_", Node.class)));
            /**
             * Condition profile with two bits, recording whether the true and false outcomes have
             * each been seen, so compiled code can leave out a branch never taken.
             */
            private static final InlinedConditionProfile INLINED_BUFFEREDREADER_READ_ALL_HAS_READALL_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    BUFFEREDREADER_READ_ALL_READ_NODE_BUFFEREDREADER_READ_ALL_STATE_0_UPDATER.subUpdater(9, 2)));
            /**
             * Second two-bit condition profile, at bits 11 to 12, tracking the outcomes of its own
             * condition independently of the profile above.
             */
            private static final InlinedConditionProfile INLINED_BUFFEREDREADER_READ_ALL_CURRENT_SIZE0PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    BUFFEREDREADER_READ_ALL_READ_NODE_BUFFEREDREADER_READ_ALL_STATE_0_UPDATER.subUpdater(11, 2)));

        }
    }

}
