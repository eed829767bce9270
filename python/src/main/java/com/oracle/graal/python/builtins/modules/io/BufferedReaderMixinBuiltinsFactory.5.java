/*
 * Defines the factory and the concrete node class for the buffered reader's readinto builtin.
 * ReadIntoNodeGen extends BufferedReaderMixinBuiltins.ReadIntoNode and declares two cache
 * variants, numbered 0 and 1. Each variant embeds the same four helper nodes: a buffer-entry lock,
 * a flush-and-rewind step, a raw read and a buffer fill. No helper is a child of its own; each one
 * is bound to a bit range of an int state field and to named reference fields inside that
 * variant's data object, so a variant's helper state lives in the single cache object the node
 * holds. The static bindings are built once at class initialization and shared by all instances,
 * while each node keeps its own state word and two cache references.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;

/**
 * Serves as the holder for the nested factory and node class, all tied to
 * BufferedReaderMixinBuiltins.
 */
@GeneratedBy(BufferedReaderMixinBuiltins.class)
public final class BufferedReaderMixinBuiltinsFactory {

    /**
     * Implements Truffle's NodeFactory contract for ReadIntoNode. The node class is nested inside
     * it, so code in the same top-level class can reach the node's private constructor.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.ReadIntoNode.class)
    static final class ReadIntoNodeFactory implements NodeFactory<BufferedReaderMixinBuiltins.ReadIntoNode> {

        /**
         * Concrete ReadIntoNode whose specialization data sits in per-variant cache objects rather
         * than in many separate child fields.
         */
        @GeneratedBy(BufferedReaderMixinBuiltins.ReadIntoNode.class)
        static final class ReadIntoNodeGen extends BufferedReaderMixinBuiltins.ReadIntoNode {

            /**
             * Bit layout of the variant-0 first state word: lock uses offset 0 width 6 (bits 0 to
             * 5), flush-and-rewind uses offset 6 width 3 (bits 6 to 8), and raw read uses offset 9
             * width 18 (bits 9 to 26). That gives 6 + 3 + 18 = 27 bits with no overlap, so
             * changing any width means moving every later offset to keep the ranges disjoint.
             */
            private static final InlineSupport.StateField BUFFERED_READINTO_GENERIC0_READ_INTO_NODE_BUFFERED_READINTO_GENERIC0_STATE_0_UPDATER = InlineSupport.StateField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_state_0_");
            /**
             * Lock helper, bound to bits 0 to 5 and to one GilNode reference field in the
             * variant-0 data object.
             */
            private static final BufferedIONodes.EnterBufferedNode INLINED_BUFFERED_READINTO_GENERIC0_LOCK_ = BufferedIONodesFactory.EnterBufferedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.EnterBufferedNode.class, BUFFERED_READINTO_GENERIC0_READ_INTO_NODE_BUFFERED_READINTO_GENERIC0_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_lock__field1_", GilNode.class)));
            /**
             * Flush-and-rewind helper, bound to bits 6 to 8 and to two Node reference fields. Its
             * range starts exactly where the lock's 6 bits end.
             */
            private static final BufferedIONodes.FlushAndRewindUnlockedNode INLINED_BUFFERED_READINTO_GENERIC0_FLUSH_AND_REWIND_UNLOCKED_NODE_ = BufferedIONodesFactory.FlushAndRewindUnlockedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.FlushAndRewindUnlockedNode.class, BUFFERED_READINTO_GENERIC0_READ_INTO_NODE_BUFFERED_READINTO_GENERIC0_STATE_0_UPDATER.subUpdater(6, 3), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_flushAndRewindUnlockedNode__field1_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_flushAndRewindUnlockedNode__field2_", Node.class)));
            /**
             * Raw-read helper, bound to bits 9 to 26 and to eleven reference fields. Their types,
             * in order, are ToBytesNode, four Node, the unary, binary, ternary and quaternary call
             * nodes, then two Node.
             */
            private static final BufferedReaderMixinBuiltins.RawReadNode INLINED_BUFFERED_READINTO_GENERIC0_RAW_READ_NODE_ = RawReadNodeGen.inline(InlineSupport.InlineTarget.create(BufferedReaderMixinBuiltins.RawReadNode.class, BUFFERED_READINTO_GENERIC0_READ_INTO_NODE_BUFFERED_READINTO_GENERIC0_STATE_0_UPDATER.subUpdater(9, 18), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field1_", BytesNodes.ToBytesNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field2_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field3_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field4_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field5_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field6_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field7_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field8_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field9_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field10_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_rawReadNode__field11_", Node.class)));
            /**
             * A second state word for variant 0. Bits 0 to 26 of the first word are already taken,
             * so the next 18-bit range would not fit there.
             */
            private static final InlineSupport.StateField BUFFERED_READINTO_GENERIC0_READ_INTO_NODE_BUFFERED_READINTO_GENERIC0_STATE_1_UPDATER = InlineSupport.StateField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_state_1_");
            /**
             * Fill-buffer helper, bound to bits 0 to 17 of the second state word. Its eleven
             * reference fields have the same type sequence as the raw-read helper's but different
             * field names, so the two helpers never share cached children.
             */
            private static final BufferedReaderMixinBuiltins.FillBufferNode INLINED_BUFFERED_READINTO_GENERIC0_FILL_BUFFER_NODE_ = FillBufferNodeGen.inline(InlineSupport.InlineTarget.create(BufferedReaderMixinBuiltins.FillBufferNode.class, BUFFERED_READINTO_GENERIC0_READ_INTO_NODE_BUFFERED_READINTO_GENERIC0_STATE_1_UPDATER.subUpdater(0, 18), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field1_", BytesNodes.ToBytesNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field2_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field3_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field4_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field5_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field6_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field7_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field8_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field9_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field10_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_fillBufferNode__field11_", Node.class)));
            /**
             * Variant-1 first state word, using the same layout as variant 0. Every field name is
             * prefixed with its variant, so the two caches stay fully separate.
             */
            private static final InlineSupport.StateField BUFFERED_READINTO_GENERIC1_READ_INTO_NODE_BUFFERED_READINTO_GENERIC1_STATE_0_UPDATER = InlineSupport.StateField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_state_0_");
            /**
             * Variant-1 lock helper: bits 0 to 5 plus one GilNode reference, the same as variant
             * 0.
             */
            private static final BufferedIONodes.EnterBufferedNode INLINED_BUFFERED_READINTO_GENERIC1_LOCK_ = BufferedIONodesFactory.EnterBufferedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.EnterBufferedNode.class, BUFFERED_READINTO_GENERIC1_READ_INTO_NODE_BUFFERED_READINTO_GENERIC1_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_lock__field1_", GilNode.class)));
            /**
             * Variant-1 flush-and-rewind helper: bits 6 to 8 plus two Node references.
             */
            private static final BufferedIONodes.FlushAndRewindUnlockedNode INLINED_BUFFERED_READINTO_GENERIC1_FLUSH_AND_REWIND_UNLOCKED_NODE_ = BufferedIONodesFactory.FlushAndRewindUnlockedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.FlushAndRewindUnlockedNode.class, BUFFERED_READINTO_GENERIC1_READ_INTO_NODE_BUFFERED_READINTO_GENERIC1_STATE_0_UPDATER.subUpdater(6, 3), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_flushAndRewindUnlockedNode__field1_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_flushAndRewindUnlockedNode__field2_", Node.class)));
            /**
             * Variant-1 raw-read helper: bits 9 to 26 plus eleven reference fields, in the same
             * type order as variant 0.
             */
            private static final BufferedReaderMixinBuiltins.RawReadNode INLINED_BUFFERED_READINTO_GENERIC1_RAW_READ_NODE_ = RawReadNodeGen.inline(InlineSupport.InlineTarget.create(BufferedReaderMixinBuiltins.RawReadNode.class, BUFFERED_READINTO_GENERIC1_READ_INTO_NODE_BUFFERED_READINTO_GENERIC1_STATE_0_UPDATER.subUpdater(9, 18), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field1_", BytesNodes.ToBytesNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field2_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field3_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field4_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field5_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field6_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field7_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field8_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field9_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field10_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_rawReadNode__field11_", Node.class)));
            /**
             * Variant-1 second state word, needed for the same reason as in variant 0: the first
             * word has no room for another 18 bits.
             */
            private static final InlineSupport.StateField BUFFERED_READINTO_GENERIC1_READ_INTO_NODE_BUFFERED_READINTO_GENERIC1_STATE_1_UPDATER = InlineSupport.StateField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_state_1_");
            /**
             * Variant-1 fill-buffer helper: bits 0 to 17 of the second word, with its own eleven
             * reference fields.
             */
            private static final BufferedReaderMixinBuiltins.FillBufferNode INLINED_BUFFERED_READINTO_GENERIC1_FILL_BUFFER_NODE_ = FillBufferNodeGen.inline(InlineSupport.InlineTarget.create(BufferedReaderMixinBuiltins.FillBufferNode.class, BUFFERED_READINTO_GENERIC1_READ_INTO_NODE_BUFFERED_READINTO_GENERIC1_STATE_1_UPDATER.subUpdater(0, 18), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field1_", BytesNodes.ToBytesNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field2_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field3_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field4_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field5_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field6_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field7_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field8_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field9_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field10_", Node.class), InlineSupport.ReferenceField.create(BufferedReadintoGeneric1Data.lookup_(), "bufferedReadintoGeneric1_fillBufferNode__field11_", Node.class)));
            /**
             * Field accessor for this node's own variant-0 cache reference. It is created with
             * this class's lookup, so the private field is reachable. It matches the
             * UnsafeAccessedField marking on that field, and no such accessor is declared for the
             * variant-1 cache.
             */
            static final InlineSupport.ReferenceField<BufferedReadintoGeneric0Data> BUFFERED_READINTO_GENERIC0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bufferedReadintoGeneric0_cache", BufferedReadintoGeneric0Data.class);
            /**
             * The node's own specialization bits, kept apart from the state words inside the cache
             * objects. Because the field is CompilationFinal, compiled code may treat its value as
             * a constant. Any write after compilation must first invalidate that code, or the
             * compiled code would keep acting on the old bits.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * The variant-0 data object, marked as a child so the node tree adopts it. It is also
             * flagged as accessed through the updater above, not only through plain field reads. A
             * null value means variant 0 holds no cached data yet.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private BufferedReadintoGeneric0Data bufferedReadintoGeneric0_cache;
            /**
             * The variant-1 data object, also adopted as a child. It has no updater or
             * unsafe-access marking, so the shown code reaches it only by direct field access.
             */
            @Node.Child
            private BufferedReadintoGeneric1Data bufferedReadintoGeneric1_cache;

            /**
             * Private and empty: all fields start at zero or null, so a new node holds no
             * specialization bits and neither cache object.
             */
            private ReadIntoNodeGen() {
            }
        }
    }
}
