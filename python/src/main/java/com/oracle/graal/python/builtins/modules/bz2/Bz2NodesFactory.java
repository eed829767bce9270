/*
 * Provides the node classes behind the bz2 compression and decompression nodes declared in
 * Bz2Nodes. Each execute call is forwarded to a static method on the matching Bz2Nodes class,
 * together with the profiles and helper nodes it needs. Two classes are standalone nodes made by
 * create(); each holds one int of bit state, split into ranges for the inlined buffer, profile and
 * raise helpers it passes on. The other two are inline-only forms whose state lives in fields of a
 * host node, which is passed as the first execute argument. Decompression is layered: the inlined
 * decompressor lazily inserts a standalone internal decompressor, which in turn uses the inlined
 * output-buffer node.
 */
package com.oracle.graal.python.builtins.modules.bz2;

import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(Bz2Nodes.class)
public final class Bz2NodesFactory {

    @GeneratedBy(Bz2Nodes.GetOutputNativeBufferNode.class)
    public static final class GetOutputNativeBufferNodeGen {

        /**
         * Returns an instance that keeps no state of its own; the two state bits it needs are
         * claimed from the caller's InlineTarget, so the caller must supply that field layout.
         */
        @NeverDefault
        public static Bz2Nodes.GetOutputNativeBufferNode inline(
                        @RequiredField(value = StateField.class, bits = 2) InlineTarget target) {
            return new GetOutputNativeBufferNodeGen.Inlined(target);
        }

        /**
         * Bit 0 of the borrowed state backs the overflow branch profile and bit 1 backs the raise
         * node. As an UnadoptableNode marked DenyReplace it is never attached to a tree, so every
         * call must pass the owning node that holds those bits.
         */
        @GeneratedBy(Bz2Nodes.GetOutputNativeBufferNode.class)
        @DenyReplace
        private static final class Inlined extends Bz2Nodes.GetOutputNativeBufferNode implements UnadoptableNode {

            private final InlinedBranchProfile ofProfile_;
            private final PRaiseNode raiseNode_;
            private final StateField state_0_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(Bz2Nodes.GetOutputNativeBufferNode.class);
                // Takes offset 0, length 2 of the host's state field; the sub-updaters below split
                // that range so the profile and the raise node cannot overwrite each other's bits.
                state_0_ = target.getState(0, 2);
                this.ofProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(0, 1)));
                this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(1, 1)));
            }

            @Override
            public byte[] execute(Node node, long length, PythonContext context) {
                // Checks, with assertions enabled, that node really owns the state field this
                // instance was bound to; a different node would have its bits read and written
                // instead.
                assert InlineSupport.validate(node, state_0_, state_0_);
                // All the work is done by the static getBuffer, which receives the owning node so
                // the profile and raise node can reach their bits in it.
                return Bz2Nodes.GetOutputNativeBufferNode.getBuffer(node, length, context, ofProfile_, raiseNode_);
            }
        }
    }

    /**
     * Standalone internal decompressor: each instance owns the state_0_ int that the four static
     * inlined helpers below update through this.
     */
    @GeneratedBy(Bz2Nodes.Bz2NativeInternalDecompress.class)
    public static final class Bz2NativeInternalDecompressNodeGen extends Bz2Nodes.Bz2NativeInternalDecompress {

        /**
         * Updater over the state_0_ field, located by name through a method-handle lookup, so the
         * field name and this string must match.
         */
        private static final StateField STATE_0_Bz2NativeInternalDecompress_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Layout of state_0_: bits 0..1 for the output buffer node, bits 2..3 for this two-bit
         * condition profile, bit 4 for the overflow branch profile and bit 5 for the raise node.
         * The ranges must not overlap; the helpers are static and shared by every instance, so
         * their per-node state exists only in each instance's state_0_.
         */
        private static final InlinedConditionProfile INLINED_ERR_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_Bz2NativeInternalDecompress_UPDATER.subUpdater(2, 2)));
        private static final InlinedBranchProfile INLINED_OF_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_0_Bz2NativeInternalDecompress_UPDATER.subUpdater(4, 1)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_Bz2NativeInternalDecompress_UPDATER.subUpdater(5, 1)));
        private static final Bz2Nodes.GetOutputNativeBufferNode INLINED_GET_BUFFER_ = GetOutputNativeBufferNodeGen.inline(InlineTarget.create(Bz2Nodes.GetOutputNativeBufferNode.class, STATE_0_Bz2NativeInternalDecompress_UPDATER.subUpdater(0, 2)));

        // Bit state shared by the inlined nodes above.
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;

        private Bz2NativeInternalDecompressNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public byte[] execute(BZ2Object.BZ2Decompressor decompressor, int maxLength) {
            // Passes this as the inlining node, which makes the shared static helpers read and
            // write this instance's state_0_ rather than any other's.
            return Bz2Nodes.Bz2NativeInternalDecompress.nativeInternalDecompress(decompressor, maxLength, this, INLINED_GET_BUFFER_, INLINED_ERR_PROFILE_, INLINED_OF_PROFILE_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static Bz2Nodes.Bz2NativeInternalDecompress create() {
            // Each call builds a fresh node with all state bits clear, so every profile starts
            // unvisited.
            return new Bz2NativeInternalDecompressNodeGen();
        }
    }

    @GeneratedBy(Bz2Nodes.Bz2NativeDecompress.class)
    public static final class Bz2NativeDecompressNodeGen {
        /**
         * The host must reserve six state bits plus one reference slot; the slot holds the
         * internal decompressor, which is created on first use.
         */
        @NeverDefault
        public static Bz2Nodes.Bz2NativeDecompress inline(
                        @RequiredField(value = StateField.class, bits = 6) @RequiredField(value = ReferenceField.class,
                                        type = Bz2Nodes.Bz2NativeInternalDecompress.class) InlineTarget target) {
            return new Bz2NativeDecompressNodeGen.Inlined(target);
        }

        @GeneratedBy(Bz2Nodes.Bz2NativeDecompress.class)
        @DenyReplace
        private static final class Inlined extends Bz2Nodes.Bz2NativeDecompress implements UnadoptableNode {

            private final InlinedConditionProfile hasNextIntProfile_;
            private final InlinedBranchProfile isEofProfile_;
            private final InlinedBranchProfile bzsAvailProfile_;
            private final InlinedBranchProfile noInputBufferInUseProfile_;
            private final StateField state_0_;
            private final ReferenceField<Bz2Nodes.Bz2NativeInternalDecompress> decompress_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(Bz2Nodes.Bz2NativeDecompress.class);
                // Bit 0 marks the internal decompressor as created; bits 1..2 back the hasNextInt
                // condition profile, and bits 3, 4 and 5 back the eof, available-input and
                // no-input-buffer branch profiles.
                state_0_ = target.getState(0, 6);
                // Reference slot 1 of the target holds the child decompressor; it is read and
                // written only through the host node passed to execute.
                decompress_ = target.getReference(1, Bz2Nodes.Bz2NativeInternalDecompress.class);
                this.hasNextIntProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(1, 2)));
                this.isEofProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(3, 1)));
                this.bzsAvailProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(4, 1)));
                this.noInputBufferInUseProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(5, 1)));
            }

            @Override
            public byte[] execute(Node node, BZ2Object.BZ2Decompressor decompressor, byte[] data, int datalen, int maxLength) {
                int state_0 = state_0_.get(node);
                // Fast path once bit 0 is set: the cached child is read from the host node. If
                // that read yields null, control falls through to the specialization path below.
                if ((state_0 & 0b1) != 0 /* is-active decompress */) {
                    Bz2Nodes.Bz2NativeInternalDecompress decompressNodeLocal__ = this.decompress_.get(node);
                    if (decompressNodeLocal__ != null) {
                        assert InlineSupport.validate(node, state_0_, state_0_, new InlinableField[]{state_0_, state_0_});
                        return Bz2Nodes.Bz2NativeDecompress.nativeDecompress(node, decompressor, data, datalen, maxLength, hasNextIntProfile_, isEofProfile_, bzsAvailProfile_, noInputBufferInUseProfile_, decompressNodeLocal__);
                    }
                }
                // state_0_ is compilation-final, so compiled code is invalidated before the state
                // changes; otherwise it would keep assuming bit 0 is clear.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, decompressor, data, datalen, maxLength);
            }

            private byte[] executeAndSpecialize(Node node, BZ2Object.BZ2Decompressor decompressor, byte[] data, int datalen, int maxLength) {
                int state_0 = state_0_.get(node);
                // The child is inserted under the host node, because this inlined instance is
                // unadoptable and cannot own children itself.
                final Bz2Nodes.Bz2NativeInternalDecompress decompressNodeLocal__ = node.insert(Bz2NativeInternalDecompressNodeGen.create());
                Objects.requireNonNull(decompressNodeLocal__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the writes that built and inserted the child before the reference is
                // published, so a thread that sees the reference also sees a fully built node.
                VarHandle.storeStoreFence();
                this.decompress_.set(node, decompressNodeLocal__);
                // Bit 0 is set only after the reference is stored, and the other five bits keep
                // their values; any later pass through this method inserts and stores a fresh
                // child.
                state_0 = state_0 | 0b1 /* add-active decompress */;
                state_0_.set(node, state_0);
                assert InlineSupport.validate(node, state_0_, state_0_, new InlinableField[]{state_0_, state_0_});
                return Bz2Nodes.Bz2NativeDecompress.nativeDecompress(node, decompressor, data, datalen, maxLength, hasNextIntProfile_, isEofProfile_, bzsAvailProfile_, noInputBufferInUseProfile_, decompressNodeLocal__);
            }
        }
    }

    /**
     * Standalone compressor whose state_0_ uses bits 0..1 for the output buffer node and bit 2 for
     * the raise node.
     */
    @GeneratedBy(Bz2Nodes.Bz2NativeCompress.class)
    public static final class Bz2NativeCompressNodeGen extends Bz2Nodes.Bz2NativeCompress {

        private static final StateField STATE_0_Bz2NativeCompress_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final Bz2Nodes.GetOutputNativeBufferNode INLINED_GET_BUFFER_ = GetOutputNativeBufferNodeGen.inline(InlineTarget.create(Bz2Nodes.GetOutputNativeBufferNode.class, STATE_0_Bz2NativeCompress_UPDATER.subUpdater(0, 2)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_Bz2NativeCompress_UPDATER.subUpdater(2, 1)));

        // Bit state shared by the inlined nodes above.
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;

        private Bz2NativeCompressNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public byte[] execute(BZ2Object.BZ2Compressor compressor, PythonContext context, byte[] data, int datalen, int len) {
            // Passes this as the inlining node so both shared static helpers act on this
            // instance's state bits.
            return Bz2Nodes.Bz2NativeCompress.nativeCompress(compressor, context, data, datalen, len, this, INLINED_GET_BUFFER_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static Bz2Nodes.Bz2NativeCompress create() {
            return new Bz2NativeCompressNodeGen();
        }
    }
}
