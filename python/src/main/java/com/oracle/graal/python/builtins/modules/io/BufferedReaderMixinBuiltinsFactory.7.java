/*
 * Supplies the factory that builds ReadInto1Node instances and the concrete node subclass those
 * instances come from. One shared factory object answers reflective queries about the node class
 * and its signatures, and hands construction to create(), which takes no arguments. The concrete
 * subclass wires four helper nodes into itself in inlined form: EnterBufferedNode,
 * FlushAndRewindUnlockedNode, RawReadNode and FillBufferNode. Each helper keeps no node object of
 * its own; it reads and writes bit ranges and reference slots inside a cache object. There are two
 * parallel sets of helpers, one bound to BufferedReadintoGeneric0Data and one to
 * BufferedReadintoGeneric1Data, and the node holds one reference to each cache plus its own state
 * word.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Serves as a container for the nested factory, which callers reach through getInstance() rather
 * than by creating this class.
 */
@GeneratedBy(BufferedReaderMixinBuiltins.class)
public final class BufferedReaderMixinBuiltinsFactory {

    /**
     * Holds no per-node data, so a single instance can be handed to every caller.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.ReadInto1Node.class)
    static final class ReadInto1NodeFactory implements NodeFactory<BufferedReaderMixinBuiltins.ReadInto1Node> {

        /**
         * Created when the class initializes, so getInstance() never returns null and every caller
         * receives the same object.
         */
        private static final ReadInto1NodeFactory READ_INTO1NODE_FACTORY_INSTANCE = new ReadInto1NodeFactory();

        /**
         * Private, so READ_INTO1NODE_FACTORY_INSTANCE stays the only instance.
         */
        private ReadInto1NodeFactory() {
        }

        @Override
        public Class<BufferedReaderMixinBuiltins.ReadInto1Node> getNodeClass() {
            // Returns the declared node type rather than ReadInto1NodeGen, so callers see the
            // abstract class and not the concrete subclass.
            return BufferedReaderMixinBuiltins.ReadInto1Node.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Reports two execution slots, each declared only with the plain Node type, so no
            // narrower child type is promised.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Holds one signature with no parameter types, which matches createNode accepting only
            // an empty argument list.
            return List.of(List.of());
        }

        @Override
        public BufferedReaderMixinBuiltins.ReadInto1Node createNode(Object... arguments) {
            // Example: createNode() builds a node through create(), while createNode(someValue)
            // with any single argument goes to the exception branch.
            if (arguments.length == 0) {
                return create();
            } else {
                // Rejects any argument count other than zero, so a caller that disagrees with
                // getNodeSignatures fails at once.
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BufferedReaderMixinBuiltins.ReadInto1Node> getInstance() {
            return READ_INTO1NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BufferedReaderMixinBuiltins.ReadInto1Node create() {
            // Each call yields a new node object, so separate call sites never share
            // specialization state.
            return new ReadInto1NodeGen();
        }

        /**
         * Concrete ReadInto1Node whose helper nodes are static inlined instances; they keep their
         * per-node state in the two cache objects declared below.
         */
        @GeneratedBy(value = BufferedReaderMixinBuiltins.ReadInto1Node.class)
        static final class ReadInto1NodeGen extends BufferedReaderMixinBuiltins.ReadInto1Node {

            /**
             * Updater for the int field bufferedReadintoGeneric0_state_0_ in
             * BufferedReadintoGeneric0Data. It is split into sub-ranges below so that three
             * inlined helpers share one word, using bits 0-5, 6-8 and 9-26.
             */
            private static final StateField BUFFERED_READINTO_GENERIC0_READ_INTO1NODE_BUFFERED_READINTO_GENERIC0_STATE_0_UPDATER = StateField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_state_0_");
            /**
             * EnterBufferedNode gets bits 0-5 (subUpdater(0, 6) means start 0, length 6) plus one
             * GilNode slot in the cache. This static object carries no per-node data, so one
             * instance serves every ReadInto1NodeGen.
             */
            private static final BufferedIONodes.EnterBufferedNode INLINED_BUFFERED_READINTO_GENERIC0_LOCK_ = BufferedIONodesFactory.EnterBufferedNodeGen.inline(InlineTarget.create(BufferedIONodes.EnterBufferedNode.class, new InlinableField[]{BUFFERED_READINTO_GENERIC0_READ_INTO1NODE_BUFFERED_READINTO_GENERIC0_STATE_0_UPDATER.subUpdater(0, 6),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_lock__field1_", GilNode.class)}));
            /**
             * Takes the next 3 bits, 6 to 8, directly after the lock's 6, plus two Node slots. The
             * ranges must not overlap, or the helpers would overwrite each other's state.
             */
            private static final BufferedIONodes.FlushAndRewindUnlockedNode INLINED_BUFFERED_READINTO_GENERIC0_FLUSH_AND_REWIND_UNLOCKED_NODE_ = BufferedIONodesFactory.FlushAndRewindUnlockedNodeGen.inline(
                            InlineTarget.create(BufferedIONodes.FlushAndRewindUnlockedNode.class, new InlinableField[]{BUFFERED_READINTO_GENERIC0_READ_INTO1NODE_BUFFERED_READINTO_GENERIC0_STATE_0_UPDATER.subUpdater(6, 3),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_flushAndRewindUnlockedNode__field1_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_flushAndRewindUnlockedNode__field2_", Node.class)}));
            /**
             * Starts at bit 9 and takes 18 bits, ending at bit 26, which fills 27 of the word's 32
             * bits. Its 11 reference slots hold its children, typed as ToBytesNode, plain Node and
             * the unary to quaternary method-call nodes.
             */
            private static final BufferedReaderMixinBuiltins.RawReadNode INLINED_BUFFERED_READINTO_GENERIC0_RAW_READ_NODE_ = RawReadNodeGen.inline(
                            InlineTarget.create(BufferedReaderMixinBuiltins.RawReadNode.class, new InlinableField[]{BUFFERED_READINTO_GENERIC0_READ_INTO1NODE_BUFFERED_READINTO_GENERIC0_STATE_0_UPDATER.subUpdater(9, 18),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field1_", BytesNodes.ToBytesNode.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field2_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field3_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field4_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field5_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field6_", CallUnaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field7_", CallBinaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field8_", CallTernaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field9_", CallQuaternaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field10_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field11_", Node.class)}));
            /**
             * A second state word is needed because FillBufferNode needs 18 more bits, and 27 + 18
             * = 45 exceeds the 32 bits of the first int.
             */
            private static final StateField BUFFERED_READINTO_GENERIC0_READ_INTO1NODE_BUFFERED_READINTO_GENERIC0_STATE_1_UPDATER = StateField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_state_1_");
            /**
             * Starts at bit 0 of the second word. Its 11 reference slots mirror the RawReadNode
             * layout, but each uses its own field name, so the two helpers never share child
             * nodes.
             */
            private static final BufferedReaderMixinBuiltins.FillBufferNode INLINED_BUFFERED_READINTO_GENERIC0_FILL_BUFFER_NODE_ = FillBufferNodeGen.inline(
                            InlineTarget.create(BufferedReaderMixinBuiltins.FillBufferNode.class, new InlinableField[]{BUFFERED_READINTO_GENERIC0_READ_INTO1NODE_BUFFERED_READINTO_GENERIC0_STATE_1_UPDATER.subUpdater(0, 18),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field1_", BytesNodes.ToBytesNode.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field2_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field3_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field4_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field5_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field6_", CallUnaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field7_", CallBinaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field8_", CallTernaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field9_", CallQuaternaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field10_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field11_", Node.class)}));
            /**
             * Same layout as the Generic0 set, but bound to BufferedReadintoGeneric1Data fields,
             * so each cache object carries independent state for its own helpers.
             */
            private static final StateField BUFFERED_READINTO_GENERIC1_READ_INTO1NODE_BUFFERED_READINTO_GENERIC1_STATE_0_UPDATER = StateField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_state_0_");
            /**
             * Uses bits 0-5 of the Generic1 first word plus one GilNode slot, mirroring the
             * Generic0 lock.
             */
            private static final BufferedIONodes.EnterBufferedNode INLINED_BUFFERED_READINTO_GENERIC1_LOCK_ = BufferedIONodesFactory.EnterBufferedNodeGen.inline(InlineTarget.create(BufferedIONodes.EnterBufferedNode.class,
                            new InlinableField[]{BUFFERED_READINTO_GENERIC1_READ_INTO1NODE_BUFFERED_READINTO_GENERIC1_STATE_0_UPDATER.subUpdater(0, 6),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_lock__field1_", GilNode.class)}));
            /**
             * Uses bits 6-8 and two Node slots, as in the Generic0 set.
             */
            private static final BufferedIONodes.FlushAndRewindUnlockedNode INLINED_BUFFERED_READINTO_GENERIC1_FLUSH_AND_REWIND_UNLOCKED_NODE_ = BufferedIONodesFactory.FlushAndRewindUnlockedNodeGen.inline(
                            InlineTarget.create(BufferedIONodes.FlushAndRewindUnlockedNode.class, new InlinableField[]{BUFFERED_READINTO_GENERIC1_READ_INTO1NODE_BUFFERED_READINTO_GENERIC1_STATE_0_UPDATER.subUpdater(6, 3),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_flushAndRewindUnlockedNode__field1_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_flushAndRewindUnlockedNode__field2_", Node.class)}));
            /**
             * Uses bits 9-26 and 11 child slots of the Generic1 cache, ending at the same bit 26
             * as its Generic0 counterpart.
             */
            private static final BufferedReaderMixinBuiltins.RawReadNode INLINED_BUFFERED_READINTO_GENERIC1_RAW_READ_NODE_ = RawReadNodeGen.inline(
                            InlineTarget.create(BufferedReaderMixinBuiltins.RawReadNode.class, new InlinableField[]{BUFFERED_READINTO_GENERIC1_READ_INTO1NODE_BUFFERED_READINTO_GENERIC1_STATE_0_UPDATER.subUpdater(9, 18),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field1_", BytesNodes.ToBytesNode.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field2_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field3_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field4_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field5_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field6_", CallUnaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field7_", CallBinaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field8_", CallTernaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field9_", CallQuaternaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field10_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field11_", Node.class)}));
            /**
             * Second Generic1 word, added for the same reason as the Generic0 pair: 45 bits do not
             * fit in one int.
             */
            private static final StateField BUFFERED_READINTO_GENERIC1_READ_INTO1NODE_BUFFERED_READINTO_GENERIC1_STATE_1_UPDATER = StateField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_state_1_");
            /**
             * Uses bits 0-17 of the second Generic1 word plus 11 child slots.
             */
            private static final BufferedReaderMixinBuiltins.FillBufferNode INLINED_BUFFERED_READINTO_GENERIC1_FILL_BUFFER_NODE_ = FillBufferNodeGen.inline(
                            InlineTarget.create(BufferedReaderMixinBuiltins.FillBufferNode.class, new InlinableField[]{BUFFERED_READINTO_GENERIC1_READ_INTO1NODE_BUFFERED_READINTO_GENERIC1_STATE_1_UPDATER.subUpdater(0, 18),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field1_", BytesNodes.ToBytesNode.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field2_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field3_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field4_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field5_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field6_", CallUnaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field7_", CallBinaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field8_", CallTernaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field9_", CallQuaternaryMethodNode.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field10_", Node.class),
                            ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field11_", Node.class)}));

            @CompilationFinal private int state_0_;

            @Child @UnsafeAccessedField private BufferedReadintoGeneric0Data bufferedReadintoGeneric0_cache;
            /**
             * Generic1 cache. Unlike the Generic0 field, this class declares no updater for it, so
             * the node reads it by plain field access.
             */
            @Child private BufferedReadintoGeneric1Data bufferedReadintoGeneric1_cache;
            /**
             * Built from this class's MethodHandles.lookup(), which grants access to the private
             * field. The declared type limits the stored value to BufferedReadintoGeneric0Data.
             */
            static final ReferenceField<BufferedReadintoGeneric0Data> BUFFERED_READINTO_GENERIC0_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "bufferedReadintoGeneric0_cache",
                            BufferedReadintoGeneric0Data.class);

            /**
             * Private, so nodes come only from ReadInto1NodeFactory.create(). All fields start at
             * zero or null, which means no state bits are set and neither cache exists yet.
             */
            private ReadInto1NodeGen() {
            }

        }

    }

}
