/*
 * Builds the node classes behind four struct-access operations: reading an object, reading a char
 * pointer as a TruffleString, writing a TruffleString, and writing an object as a new reference,
 * each at a native address. Each class forwards to a static readLong or writeLong helper on its
 * base class and supplies the helper nodes that method needs. ReadObjectNodeGen,
 * WriteTruffleStringNodeGen and WriteObjectNewRefNodeGen create their helpers on the first call,
 * publish them, and then set bit 0 of their state. The fast path runs only once that bit is set
 * and the helpers are non-null. A single shared Uncached instance per class runs the same helper
 * with uncached nodes behind a Truffle boundary.
 */
package com.oracle.graal.python.builtins.objects.cext.structs;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(CStructAccess.class)
public final class CStructAccessFactory {

    /**
     * Reads an object from the address pointer plus offset and turns the native pointer there into
     * a Python value with a NativePtrToPythonNode.
     */
    @GeneratedBy(CStructAccess.ReadObjectNode.class)
    public static final class ReadObjectNodeGen extends CStructAccess.ReadObjectNode {

        /**
         * A single shared instance returned by getUncached; it holds no per-call state, so all
         * callers can share it.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Only bit 0 is used: it is set once toPython has been inserted, which enables the fast
         * path.
         */
        @CompilerDirectives.CompilationFinal private int state;
        /**
         * Stays null until the first execute reaches executeAndSpecialize.
         */
        @Node.Child private CApiTransitions.NativePtrToPythonNode toPython;

        /**
         * Cannot be adopted into or replaced within a node tree, so the single static instance can
         * serve any caller.
         */
        @GeneratedBy(CStructAccess.ReadObjectNode.class)
        @DenyReplace
        private static final class Uncached extends CStructAccess.ReadObjectNode implements UnadoptableNode {

            /**
             * The boundary keeps the uncached helper lookups and calls out of partial evaluation.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            Object execute(long pointer, long offset) {
                return CStructAccess.ReadObjectNode.readLong(pointer, offset, CApiTransitionsFactory.NativePtrToPythonNodeGen.getUncached());
            }

        }

        private ReadObjectNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        Object execute(long pointer, long offset) {
            int state_ = this.state;
            // The null check on toPython guards against seeing the state bit before the child
            // reference is visible.
            if (state_ != 0 /* is-active fasttr(0:readLong(long, long, NativePtrToPythonNode)) */ && this.toPython != null) {
                return CStructAccess.ReadObjectNode.readLong(pointer, offset, this.toPython);
            } else {
                // Invalidating discards compiled code that assumed the uninitialized state, so
                // recompilation sees the new child and state bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(pointer, offset);
            }
        }

        /**
         * Runs in the interpreter only; it creates the child, marks the state active, and
         * completes the read that triggered it.
         */
        private Object executeAndSpecialize(long pointer, long offset) {
            int state_ = this.state;
            // insert adopts the new node as a child of this node, so it gets a parent before it is
            // used.
            CApiTransitions.NativePtrToPythonNode toPython = ((CApiTransitions.NativePtrToPythonNode) (super.insert((CApiTransitionsFactory.NativePtrToPythonNodeGen.create()))));
            // Fails fast if the factory ever returns null, because the fast path treats a null
            // field as not yet initialized.
            Objects.requireNonNull(toPython, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Makes the child's own initializing writes visible before the reference is published,
            // so another thread reading toPython sees a complete node.
            VarHandle.storeStoreFence();
            this.toPython = toPython;
            // The state is written after toPython, so a reader that sees bit 0 also finds the
            // child set.
            state_ = state_ | 0b1 /* add-active fasttr(0:readLong(long, long, NativePtrToPythonNode)) */;
            this.state = state_;
            // Uses the local reference rather than re-reading the field.
            return CStructAccess.ReadObjectNode.readLong(pointer, offset, toPython);
        }

        /**
         * Each call returns a fresh node with state 0, so its first execute always specializes.
         */
        @NeverDefault
        public static CStructAccess.ReadObjectNode create() {
            return new ReadObjectNodeGen();
        }

        @NeverDefault
        public static CStructAccess.ReadObjectNode getUncached() {
            return UNCACHED;
        }

    }

    /**
     * Reads the char pointer stored at the given field of the struct and converts it to a
     * TruffleString through an inlined FromCharPointerNode.
     */
    @GeneratedBy(CStructAccess.ReadCharPtrNode.class)
    public static final class ReadCharPtrNodeGen extends CStructAccess.ReadCharPtrNode {

        /**
         * Gives inlined nodes access to bits of state_0_ by name; here bit 0 is handed to the
         * inlined converter through subUpdater(0, 1).
         */
        private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        // the inlined node keeps its state in the fields below, resolved by name
        private static final CExtNodes.FromCharPointerNode INLINED_TO_PYTHON = CExtNodesFactory.FromCharPointerNodeGen.inline(InlineSupport.InlineTarget.create(CExtNodes.FromCharPointerNode.class,
                new InlineSupport.InlinableField[]{STATE_UPDATER.subUpdater(0, 1),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toPython__field1_", TruffleString.FromZeroTerminatedNativePointerNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toPython__field2_", TruffleString.SwitchEncodingNode.class)}));
        /**
         * Shared uncached instance that passes itself as the inlining target together with an
         * uncached converter.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Holds the converter's single state bit; this class has no specialization flag of its
         * own.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromZeroTerminatedNativePointerNode toPython__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode toPython__field2_;

        /**
         * Cannot be adopted or replaced, so the static instance can be shared across trees.
         */
        @GeneratedBy(CStructAccess.ReadCharPtrNode.class)
        @DenyReplace
        private final static class Uncached extends CStructAccess.ReadCharPtrNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            TruffleString execute(long pointer, CFields field) {
                return CStructAccess.ReadCharPtrNode.readLong(pointer, field, this, CExtNodesFactory.FromCharPointerNodeGen.getUncached());
            }

        }

        private ReadCharPtrNodeGen() {
        }

        /**
         * With no cached children to set up, there is no specialize step, and every call takes
         * this single path.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        TruffleString execute(long pointer, CFields field) {
            // The inlined converter stores its state in this node's fields, so this node must be
            // the target passed along with it.
            Node inliningTarget = this;
            return CStructAccess.ReadCharPtrNode.readLong(pointer, field, inliningTarget, INLINED_TO_PYTHON);
        }

        @NeverDefault
        public static CStructAccess.ReadCharPtrNode create() {
            return new ReadCharPtrNodeGen();
        }

        @NeverDefault
        public static CStructAccess.ReadCharPtrNode getUncached() {
            return UNCACHED;
        }

    }

    /**
     * Copies a TruffleString into native memory at pointer plus offset through a
     * CopyToNativeMemoryNode; the length, element size and encoding arguments go unchanged to
     * writeLong.
     */
    @GeneratedBy(CStructAccess.WriteTruffleStringNode.class)
    public static final class WriteTruffleStringNodeGen extends CStructAccess.WriteTruffleStringNode {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 is set once copyToNativeMemoryNode is inserted; no other bit is used.
         */
        @CompilerDirectives.CompilationFinal private int state;
        @Node.Child private TruffleString.CopyToNativeMemoryNode copyToNativeMemoryNode;

        @GeneratedBy(CStructAccess.WriteTruffleStringNode.class)
        @DenyReplace
        private static final class Uncached extends CStructAccess.WriteTruffleStringNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            void execute(long pointer, int offset, TruffleString value, int byteLength, int elementSize, TruffleString.Encoding nativeEncoding) {
                // Uses the uncached copy node, so no node state is kept between calls.
                CStructAccess.WriteTruffleStringNode.writeLong(pointer, offset, value, byteLength, elementSize, nativeEncoding, TruffleString.CopyToNativeMemoryNode.getUncached());
            }

        }

        private WriteTruffleStringNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long pointer, int offset, TruffleString value, int byteLength, int elementSize, TruffleString.Encoding nativeEncoding) {
            int state_ = this.state;
            // Both the state bit and a non-null child are needed before the cached node is used.
            if (state_ != 0 /* is-active fasttr(0:writeLong(long, int, TruffleString, int, int, Encoding, CopyToNativeMemoryNode)) */ && this.copyToNativeMemoryNode != null) {
                CStructAccess.WriteTruffleStringNode.writeLong(pointer, offset, value, byteLength, elementSize, nativeEncoding, this.copyToNativeMemoryNode);
            } else {
                // Deoptimizes before the state changes, so compiled code never runs with the old
                // assumption.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(pointer, offset, value, byteLength, elementSize, nativeEncoding);
            }
        }

        private void executeAndSpecialize(long pointer, int offset, TruffleString value, int byteLength, int elementSize, TruffleString.Encoding nativeEncoding) {
            int state_ = this.state;
            TruffleString.CopyToNativeMemoryNode copyToNativeMemoryNode = ((TruffleString.CopyToNativeMemoryNode) (super.insert((TruffleString.CopyToNativeMemoryNode.create()))));
            Objects.requireNonNull(copyToNativeMemoryNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the child's construction before its publication in the field below.
            VarHandle.storeStoreFence();
            this.copyToNativeMemoryNode = copyToNativeMemoryNode;
            // Set after the field store, matching the order the fast-path check relies on.
            state_ = state_ | 0b1 /* add-active fasttr(0:writeLong(long, int, TruffleString, int, int, Encoding, CopyToNativeMemoryNode)) */;
            this.state = state_;
            CStructAccess.WriteTruffleStringNode.writeLong(pointer, offset, value, byteLength, elementSize, nativeEncoding, copyToNativeMemoryNode);
        }

        @NeverDefault
        public static CStructAccess.WriteTruffleStringNode create() {
            return new WriteTruffleStringNodeGen();
        }

        @NeverDefault
        public static CStructAccess.WriteTruffleStringNode getUncached() {
            return UNCACHED;
        }

    }

    /**
     * Writes an object into the struct slot at pointer plus offset as a new reference, combining a
     * pointer-to-Python node, an EnsurePythonObjectNode and an inlined PythonToNativeInternalNode.
     */
    @GeneratedBy(CStructAccess.WriteObjectNewRefNode.class)
    public static final class WriteObjectNewRefNodeGen extends CStructAccess.WriteObjectNewRefNode {

        private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        // the inlined node keeps its state in bits 1..9 and in the fields below, resolved by name
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_TO_NATIVE = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                new InlineSupport.InlinableField[]{STATE_UPDATER.subUpdater(1, 9),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toNative__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toNative__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toNative__field3_", Node.class)}));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 marks that both cached children exist; bits 1 to 9 belong to the inlined native
         * conversion node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Stays null until the first specialization; checked along with bit 0 on the fast path.
         */
        @Node.Child private CApiTransitions.NativePtrToPythonNode toPython;
        /**
         * Also created on first use; the fast path needs it non-null as well.
         */
        @Node.Child private CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node toNative__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node toNative__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node toNative__field3_;

        @GeneratedBy(CStructAccess.WriteObjectNewRefNode.class)
        @DenyReplace
        private static final class Uncached extends CStructAccess.WriteObjectNewRefNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            void execute(long pointer, long offset, Object value) {
                // Passes itself as the inlining target together with uncached forms of all three
                // helpers.
                CStructAccess.WriteObjectNewRefNode.writeLong(pointer, offset, value, this, CApiTransitionsFactory.NativePtrToPythonNodeGen.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached());
            }

        }

        private WriteObjectNewRefNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long pointer, long offset, Object value) {
            int state_ = this.state_0_;
            // Masking with 0b1 is required because the inlined node may set bits 1 to 9
            // independently; for example, a state of 0b1000 is non-zero, but masked it is 0, so
            // the call still specializes.
            if ((state_ & 0b1) != 0 /* is-active fasttr(0:writeLong(long, long, Object, Node, NativePtrToPythonNode, EnsurePythonObjectNode, PythonToNativeInternalNode)) */ && this.toPython != null && this.ensurePythonObjectNode != null) {
                Node inliningTarget = this;
                CStructAccess.WriteObjectNewRefNode.writeLong(pointer, offset, value, inliningTarget, this.toPython, this.ensurePythonObjectNode, INLINED_TO_NATIVE);
            } else {
                // Leaves compiled code before specializing, since state_0_ is compilation-final.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(pointer, offset, value);
            }
        }

        private void executeAndSpecialize(long pointer, long offset, Object value) {
            int state_ = this.state_0_;
            // This node is the inlining target, as the inlined node's state lives in its fields.
            Node inliningTarget = null;
            inliningTarget = this;
            CApiTransitions.NativePtrToPythonNode toPython = ((CApiTransitions.NativePtrToPythonNode) (super.insert((CApiTransitionsFactory.NativePtrToPythonNodeGen.create()))));
            Objects.requireNonNull(toPython, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Each child is fenced and published separately before the state bit is set, so
            // neither reference is seen half built.
            VarHandle.storeStoreFence();
            this.toPython = toPython;
            CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode = ((CExtNodes.EnsurePythonObjectNode) (super.insert((CExtNodes.EnsurePythonObjectNode.create()))));
            Objects.requireNonNull(ensurePythonObjectNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.ensurePythonObjectNode = ensurePythonObjectNode;
            // Only bit 0 is ORed in, which keeps any bits the inlined node has already set in
            // state_0_.
            state_ = state_ | 0b1 /* add-active fasttr(0:writeLong(long, long, Object, Node, NativePtrToPythonNode, EnsurePythonObjectNode, PythonToNativeInternalNode)) */;
            this.state_0_ = state_;
            // The first write is completed with the local child references, and later calls go
            // through the fast path.
            CStructAccess.WriteObjectNewRefNode.writeLong(pointer, offset, value, inliningTarget, toPython, ensurePythonObjectNode, INLINED_TO_NATIVE);
        }

        @NeverDefault
        public static CStructAccess.WriteObjectNewRefNode create() {
            return new WriteObjectNewRefNodeGen();
        }

        /**
         * Returns the shared instance; it is never adopted and keeps no cached children.
         */
        @NeverDefault
        public static CStructAccess.WriteObjectNewRefNode getUncached() {
            return UNCACHED;
        }

    }

}
