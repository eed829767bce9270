/*
 * Supplies the executable node for reading a line from a PTextIO object, and every path ends in
 * TextIOWrapperNodes.ReadlineNode.readline with a fixed set of helper nodes. On the first run,
 * executeAndSpecialize creates and adopts five string helper nodes, stores them in child fields,
 * sets an active bit in state_0_, and calls readline. Later runs of execute read those cached
 * children and call readline directly. Three further helpers (chunk reading, write flushing,
 * line-ending search) are inlined: they keep their state in bit ranges of the same state_0_ int
 * and their children in fields of this node.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the node classes of TextIOWrapperNodes; only the readline node is shown here.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    @GeneratedBy(TextIOWrapperNodes.ReadlineNode.class)
    protected static final class ReadlineNodeGen extends TextIOWrapperNodes.ReadlineNode {

        /**
         * Updater over state_0_; bit 0 is the active flag for execute, and the subUpdater slices
         * below give the remaining bits to the inlined helpers, so their ranges must not overlap.
         */
        private static final InlineSupport.StateField STATE_0_ReadlineNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(1, 2) hands bits 1 and 2 of state_0_ to the chunk-reading helper, whose
         * single child lives in readChunkNode__field1_ and is found by that field name, so
         * renaming the field breaks this lookup.
         */
        private static final TextIOWrapperNodes.ReadChunkNode INLINED_READ_CHUNK_NODE_ = ReadChunkNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.ReadChunkNode.class, STATE_0_ReadlineNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readChunkNode__field1_", Node.class)));
        /**
         * The write-flush helper gets bits 3 and 4, directly after the chunk reader's two bits.
         */
        private static final TextIOWrapperNodes.WriteFlushNode INLINED_WRITE_FLUSH_NODE_ = WriteFlushNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.WriteFlushNode.class, STATE_0_ReadlineNode_UPDATER.subUpdater(3, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeFlushNode__field1_", Node.class)));
        /**
         * The line-ending helper gets bits 5 to 7 and four string child nodes, each bound by field
         * name and exact type.
         */
        private static final TextIOWrapperNodes.FindLineEndingNode INLINED_FIND_LINE_ENDING_NODE_ = FindLineEndingNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.FindLineEndingNode.class, STATE_0_ReadlineNode_UPDATER.subUpdater(5, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findLineEndingNode__field1_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findLineEndingNode__field2_", TruffleString.IndexOfCodePointNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findLineEndingNode__field3_", TruffleString.IndexOfStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findLineEndingNode__field4_", TruffleString.CodePointAtIndexUTF32Node.class)));

        /**
         * Compiled code treats this value as a constant, so execute deoptimizes before
         * executeAndSpecialize changes it.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunkNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node writeFlushNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode findLineEndingNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.IndexOfCodePointNode findLineEndingNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.IndexOfStringNode findLineEndingNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node findLineEndingNode__field4_;
        /**
         * Null until the first executeAndSpecialize; after that they stay fixed for the life of
         * the node.
         */
        @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
        @Node.Child private TruffleStringBuilder.ToStringNode toStringNode_;
        @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode_;
        @Node.Child private TruffleString.SubstringNode substringNode_;
        @Node.Child private TruffleString.ConcatNode concatNode_;

        private ReadlineNodeGen() {
        }

        /**
         * Fast path: the helpers are used only if bit 0 is set and all five cached children are
         * non-null.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public TruffleString execute(VirtualFrame frameValue, PTextIO selfValue, int sizeValue) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active execute(VirtualFrame, PTextIO, int) */) {
                TruffleStringBuilder.AppendStringNode appendStringNode = appendStringNode_;
                TruffleStringBuilder.ToStringNode toStringNode = toStringNode_;
                TruffleString.CodePointLengthNode codePointLengthNode = codePointLengthNode_;
                TruffleString.SubstringNode substringNode = substringNode_;
                TruffleString.ConcatNode concatNode = concatNode_;
                // Checking each field as well as the bit means a reader that sees the bit before
                // every field store falls through to specialization instead of passing a null
                // helper.
                if (appendStringNode != null && toStringNode != null && codePointLengthNode != null && substringNode != null && concatNode != null) {
                    // The inlined helpers locate their state bits and child fields through this
                    // node, so it is passed as inliningTarget.
                    Node inliningTarget = this;
                    return TextIOWrapperNodes.ReadlineNode.readline(frameValue, selfValue, sizeValue, inliningTarget, INLINED_READ_CHUNK_NODE_, INLINED_WRITE_FLUSH_NODE_, INLINED_FIND_LINE_ENDING_NODE_, appendStringNode, toStringNode, codePointLengthNode, substringNode, concatNode);
                }
            }
            // Reached on first use or after an incomplete initialization; compiled code is
            // invalidated so the state change is not ignored.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, selfValue, sizeValue);
        }

        /**
         * Creates all five helpers unconditionally, so repeated calls would replace earlier
         * children rather than reuse them.
         */
        private TruffleString executeAndSpecialize(VirtualFrame frameValue, PTextIO selfValue, int sizeValue) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            {
                inliningTarget = this;
                // insert adopts the new node as a child of this node, which it needs before it is
                // executed in the tree.
                TruffleStringBuilder.AppendStringNode appendStringNode = super.insert(TruffleStringBuilder.AppendStringNode.create());
                // The cached helpers must never be null, because a null field is how execute
                // recognizes an uninitialized cache.
                Objects.requireNonNull(appendStringNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the node's construction and adoption before its publication in
                // the field, so another thread that reads the field sees a fully built node.
                VarHandle.storeStoreFence();
                appendStringNode_ = appendStringNode;
                TruffleStringBuilder.ToStringNode toStringNode = super.insert(TruffleStringBuilder.ToStringNode.create());
                Objects.requireNonNull(toStringNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                toStringNode_ = toStringNode;
                TruffleString.CodePointLengthNode codePointLengthNode = super.insert(TruffleString.CodePointLengthNode.create());
                Objects.requireNonNull(codePointLengthNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                codePointLengthNode_ = codePointLengthNode;
                TruffleString.SubstringNode substringNode = super.insert(TruffleString.SubstringNode.create());
                Objects.requireNonNull(substringNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                substringNode_ = substringNode;
                TruffleString.ConcatNode concatNode = super.insert(TruffleString.ConcatNode.create());
                Objects.requireNonNull(concatNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                concatNode_ = concatNode;
                // The active bit is written only after all five fields, which keeps the fast
                // path's check consistent.
                state_0 = state_0 | 0b1 /* add-active execute(VirtualFrame, PTextIO, int) */;
                state_0_ = state_0;
                // Uses the locals just created rather than re-reading the fields.
                return TextIOWrapperNodes.ReadlineNode.readline(frameValue, selfValue, sizeValue, inliningTarget, INLINED_READ_CHUNK_NODE_, INLINED_WRITE_FLUSH_NODE_, INLINED_FIND_LINE_ENDING_NODE_, appendStringNode, toStringNode, codePointLengthNode, substringNode, concatNode);
            }
        }

        /**
         * Each call returns a new node with state 0, so its first execute always specializes.
         */
        @NeverDefault
        public static TextIOWrapperNodes.ReadlineNode create() {
            return new ReadlineNodeGen();
        }
    }
}
