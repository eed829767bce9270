/*
 * Node factories and node implementations for the LJustNode and RJustNode builtins of
 * BytesCommonBuiltins, which share one layout. Each factory is a singleton that builds its node
 * with no arguments. The node has a single specialization, bytes, which takes three arguments. On
 * first execution it inserts a dispatched buffer library, sets bit 0 of state_0_ and calls bytes;
 * later calls go straight to bytes. The helper nodes passed to bytes keep their state in bit
 * ranges of state_0_ and in the node's child fields, so one node instance carries all of it.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    /**
     * Resolved once and shared by both node classes; each node asks it for its own dispatched
     * library instance when it first specializes.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Describes and builds LJustNode instances; the builtin machinery reaches it through
     * getInstance.
     */
    @GeneratedBy(BytesCommonBuiltins.LJustNode.class)
    static final class LJustNodeFactory implements NodeFactory<BytesCommonBuiltins.LJustNode> {

        /**
         * Sole instance, since the factory has no state of its own.
         */
        private static final LJustNodeFactory LJUST_NODE_FACTORY_INSTANCE = new LJustNodeFactory();

        private LJustNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.LJustNode> getNodeClass() {
            return BytesCommonBuiltins.LJustNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries give the node's three argument slots, matching the three Object
            // arguments that execute takes after the frame.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature: create takes no arguments.
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.LJustNode createNode(Object... arguments) {
            // Only the empty argument list matches the signature above; any other count throws
            // rather than being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.LJustNode> getInstance() {
            return LJUST_NODE_FACTORY_INSTANCE;
        }

        /**
         * The returned node is never null, so callers may cache it without a null check.
         */
        @NeverDefault
        public static BytesCommonBuiltins.LJustNode create() {
            return new LJustNodeGen();
        }

        /**
         * Specialized LJustNode whose one specialization delegates to the inherited bytes method
         * with inlined helper nodes.
         */
        @GeneratedBy(BytesCommonBuiltins.LJustNode.class)
        static final class LJustNodeGen extends BytesCommonBuiltins.LJustNode {

            /**
             * Handle on state_0_ that each inlined helper below uses to read and write its own
             * slice of bits.
             */
            private static final InlineSupport.StateField STATE_0_LJustNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Storage lookup helper, using state bits 1 and 2 and the getBytesStorage__field1_
             * child; the field name string must match the declared field, or the handle lookup
             * fails when the class initializes.
             */
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(
                            InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class,
                                            LJustNodeGen.STATE_0_LJustNode_UPDATER.subUpdater(1, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));
            /**
             * Copy helper using 12 bits starting at bit 3, so bits 3 to 14, plus two child fields.
             */
            private static final SequenceStorageNodes.CopyNode INLINED_COPY_NODE_ = SequenceStorageNodesFactory.CopyNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceStorageNodes.CopyNode.class,
                                            LJustNodeGen.STATE_0_LJustNode_UPDATER.subUpdater(3, 12),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field2_", Node.class)));
            /**
             * Bytes construction helper with two bit ranges, 15 to 18 and 19 to 21, and one
             * profile child field.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(
                            InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class,
                                            LJustNodeGen.STATE_0_LJustNode_UPDATER.subUpdater(15, 4),
                                            LJustNodeGen.STATE_0_LJustNode_UPDATER.subUpdater(19, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));
            /**
             * Single-bit branch profile at bit 22, passed to bytes as its fill profile.
             */
            private static final InlinedBranchProfile INLINED_HAS_FILL_ = InlinedBranchProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                                            LJustNodeGen.STATE_0_LJustNode_UPDATER.subUpdater(22, 1)));
            /**
             * Size conversion helper using bits 23 to 27, so the highest bit used in state_0_ is
             * 28 and all ranges fit in one int.
             */
            private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class,
                                            LJustNodeGen.STATE_0_LJustNode_UPDATER.subUpdater(23, 5),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)));
            /**
             * Raise helper holding only bit 28.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            LJustNodeGen.STATE_0_LJustNode_UPDATER.subUpdater(28, 1)));

            /**
             * Bit 0 marks the bytes specialization as active; bits 1 to 28 belong to the inlined
             * helpers. CompilationFinal lets compiled code treat the value as constant, which is
             * why any change first leaves compiled code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Children from here down, except bufferLib_, are written only through the handles
             * above, not directly by this class.
             */
            @Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage getBytesStorage__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node copyNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node copyNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;
            /**
             * Stays null until the first execution specializes; execute checks it for null as well
             * as checking the state bit.
             */
            @Child private PythonBufferAccessLibrary bufferLib_;
            @Child @InlineSupport.UnsafeAccessedField private Node asSizeNode__field1_;

            /**
             * Private so instances come only from the factory's create method.
             */
            private LJustNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Read once into a local so the check and the call see the same value.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) /* is-active bytes(VirtualFrame, Object, Object, Object, Node, GetBytesStorage, CopyNode, CreateBytesNode, PythonBufferAccessLibrary, InlinedBranchProfile, PyNumberAsSizeNode, PRaiseNode) */ {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                    if (bufferLib__ != null) {
                        // The node itself is the inlining target, because the inlined helpers
                        // store their state in this node's fields.
                        Node inliningTarget__ = (this);
                        // Fast path: state bit set and library present, so no specialization work
                        // is done.
                        return bytes(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_BYTES_STORAGE_, INLINED_COPY_NODE_, INLINED_CREATE_, bufferLib__, INLINED_HAS_FILL_, INLINED_AS_SIZE_NODE_, INLINED_RAISE_NODE_)
                                        ;
                    }
                }
                // Reaching here means state will change, so any compiled code that assumed the old
                // state is discarded before updating it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Runs at most once in normal use, since afterwards bit 0 is set and execute takes the
             * fast path; it returns PBytesLike, which execute widens to Object.
             */
            private PBytesLike executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = (this);
                // The dispatched library is created with a limit of 2 and adopted as a child via
                // insert so it belongs to this node's tree.
                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) super.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                // Guards the rule that the cache value must never be null, since a null bufferLib_
                // is how execute tells that specialization has not happened yet.
                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the inserted library's own writes visible before the field store, so a
                // thread that sees bufferLib_ set also sees a fully built library.
                VarHandle.storeStoreFence();
                // Stored before the state bit is set, so a reader seeing bit 0 also finds the
                // library; execute still checks for null in case it sees them in the other order.
                this.bufferLib_ = bufferLib__;
                // Sets only bit 0, keeping whatever bits the inlined helpers already hold.
                state_0 = state_0 | (0b1 /* add-active bytes(VirtualFrame, Object, Object, Object, Node, GetBytesStorage, CopyNode, CreateBytesNode, PythonBufferAccessLibrary, InlinedBranchProfile, PyNumberAsSizeNode, PRaiseNode) */);
                state_0_ = state_0;
                // Uses the local library rather than rereading the field, so this first call never
                // depends on the field store above being visible.
                return bytes(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_BYTES_STORAGE_, INLINED_COPY_NODE_, INLINED_CREATE_, bufferLib__, INLINED_HAS_FILL_, INLINED_AS_SIZE_NODE_, INLINED_RAISE_NODE_);
            }

        }
    }

    /**
     * Describes and builds RJustNode instances with the same zero-argument contract as the
     * LJustNode factory.
     */
    @GeneratedBy(BytesCommonBuiltins.RJustNode.class)
    static final class RJustNodeFactory implements NodeFactory<BytesCommonBuiltins.RJustNode> {

        /**
         * Sole instance reached through getInstance.
         */
        private static final RJustNodeFactory RJUST_NODE_FACTORY_INSTANCE = new RJustNodeFactory();

        private RJustNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.RJustNode> getNodeClass() {
            return BytesCommonBuiltins.RJustNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three argument slots, matching the three Object arguments of execute.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.RJustNode createNode(Object... arguments) {
            // Any argument list other than an empty one throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.RJustNode> getInstance() {
            return RJUST_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, so a caller can cache the node without a null check.
         */
        @NeverDefault
        public static BytesCommonBuiltins.RJustNode create() {
            return new RJustNodeGen();
        }

        /**
         * Same state layout as the LJustNode node: bit 0 for the specialization, bits 1 to 28
         * split among the inlined helpers in the same order.
         */
        @GeneratedBy(BytesCommonBuiltins.RJustNode.class)
        static final class RJustNodeGen extends BytesCommonBuiltins.RJustNode {

            /**
             * Handle on this class's own state_0_, separate from the LJustNode one.
             */
            private static final InlineSupport.StateField STATE_0_RJustNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 1 and 2 plus getBytesStorage__field1_; the field name strings in these handles
             * must stay in step with the declarations below.
             */
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(
                            InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class,
                                            RJustNodeGen.STATE_0_RJustNode_UPDATER.subUpdater(1, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));
            /**
             * Bits 3 to 14 plus two child fields for the copy helper.
             */
            private static final SequenceStorageNodes.CopyNode INLINED_COPY_NODE_ = SequenceStorageNodesFactory.CopyNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceStorageNodes.CopyNode.class,
                                            RJustNodeGen.STATE_0_RJustNode_UPDATER.subUpdater(3, 12),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field2_", Node.class)));
            /**
             * Bit ranges 15 to 18 and 19 to 21 plus the profile child field.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(
                            InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class,
                                            RJustNodeGen.STATE_0_RJustNode_UPDATER.subUpdater(15, 4),
                                            RJustNodeGen.STATE_0_RJustNode_UPDATER.subUpdater(19, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));
            /**
             * One-bit fill profile at bit 22.
             */
            private static final InlinedBranchProfile INLINED_HAS_FILL_ = InlinedBranchProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                                            RJustNodeGen.STATE_0_RJustNode_UPDATER.subUpdater(22, 1)));
            /**
             * Bits 23 to 27 plus one child field for size conversion.
             */
            private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class,
                                            RJustNodeGen.STATE_0_RJustNode_UPDATER.subUpdater(23, 5),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)));
            /**
             * Bit 28, the last state bit in use.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            RJustNodeGen.STATE_0_RJustNode_UPDATER.subUpdater(28, 1)));

            /**
             * Bit 0 set means bytes is active and bufferLib_ has been stored.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage getBytesStorage__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node copyNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node copyNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;
            /**
             * Null until the first execution inserts the dispatched library.
             */
            @Child private PythonBufferAccessLibrary bufferLib_;
            @Child @InlineSupport.UnsafeAccessedField private Node asSizeNode__field1_;

            /**
             * Private; instances come only from create.
             */
            private RJustNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Bit 0 decides between the fast path and first-time specialization.
                if ((state_0 & 0b1) != 0) /* is-active bytes(VirtualFrame, Object, Object, Object, Node, GetBytesStorage, CopyNode, CreateBytesNode, PythonBufferAccessLibrary, InlinedBranchProfile, PyNumberAsSizeNode, PRaiseNode) */ {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                    if (bufferLib__ != null) {
                        // Passing this as the target lets the inlined helpers reach their bits and
                        // child fields on this node.
                        Node inliningTarget__ = (this);
                        return bytes(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_BYTES_STORAGE_, INLINED_COPY_NODE_, INLINED_CREATE_, bufferLib__, INLINED_HAS_FILL_, INLINED_AS_SIZE_NODE_, INLINED_RAISE_NODE_)
                                        ;
                    }
                }
                // Leaves compiled code before state_0_ and bufferLib_ change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * One-time specialization; writes the library, then the state bit, then performs the
             * call.
             */
            private PBytesLike executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = (this);
                // Dispatched library with a limit of 2, adopted into this node's tree.
                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) super.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the library's construction before its publication in bufferLib_.
                VarHandle.storeStoreFence();
                this.bufferLib_ = bufferLib__;
                // Only bit 0 is added; helper bits are kept.
                state_0 = state_0 | (0b1 /* add-active bytes(VirtualFrame, Object, Object, Object, Node, GetBytesStorage, CopyNode, CreateBytesNode, PythonBufferAccessLibrary, InlinedBranchProfile, PyNumberAsSizeNode, PRaiseNode) */);
                state_0_ = state_0;
                // First call uses the freshly created library held in the local.
                return bytes(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_BYTES_STORAGE_, INLINED_COPY_NODE_, INLINED_CREATE_, bufferLib__, INLINED_HAS_FILL_, INLINED_AS_SIZE_NODE_, INLINED_RAISE_NODE_);
            }

        }
    }
}
