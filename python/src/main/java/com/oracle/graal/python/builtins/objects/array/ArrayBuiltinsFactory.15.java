/*
 * Builds the Truffle nodes behind the array `pop` and `frombytes` builtins. Each node checks its
 * argument types, creates its cached helper nodes on first use, then calls the inherited `pop` or
 * `frombytes` method with those helpers. Each node keeps one int state word: bit 0 marks its
 * single specialization as active, and higher bit ranges are lent to inlined helper nodes as their
 * own state. A call first tries the fast path in executeWithoutClinic; when the bit is clear, the
 * types differ or a cache is still null, it invalidates compiled code and falls into
 * executeAndSpecialize, which fills the caches, sets the bit and runs the operation.
 */
package com.oracle.graal.python.builtins.objects.array;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.IndexNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {
    /**
     * Shared by both factories; only frombytes uses it, to create a dispatched buffer-access
     * library with a limit of 3.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(ArrayBuiltins.PopNode.class)
    static final class PopNodeFactory implements NodeFactory<ArrayBuiltins.PopNode> {
        /**
         * Sole instance returned by getInstance; the private constructor keeps any other instance
         * from being made.
         */
        private static final PopNodeFactory POP_NODE_FACTORY_INSTANCE = new PopNodeFactory();

        private PopNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.PopNode> getNodeClass() {
            return ArrayBuiltins.PopNode.class;
        }

        /**
         * Two Node-typed execution slots, one for each Object argument (the array and the index)
         * that executeWithoutClinic takes after the frame.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class);
        }

        /**
         * One signature with no constructor arguments, the only shape createNode accepts.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public ArrayBuiltins.PopNode createNode(Object... constants) {
            // Only an empty constants array is accepted; passing any constant throws
            // IllegalArgumentException instead of being ignored.
            if (constants.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.PopNode> getInstance() {
            return POP_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked NeverDefault because it always returns a fresh node and never null, so callers
         * caching it need no null check.
         */
        @NeverDefault
        public static ArrayBuiltins.PopNode create() {
            return new PopNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.PopNode.class)
        static final class PopNodeGen extends ArrayBuiltins.PopNode {
            /**
             * Handle on state_0_; subUpdater(offset, width) carves slices of this int for the
             * inlined helpers below.
             */
            private static final InlineSupport.StateField STATE_0_PopNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined GetValueNode keeps its state in bits 1 to 16 of state_0_ (offset 1,
             * width 16) and its references in the two getValueNode__ fields, looked up by name, so
             * renaming those fields breaks this lookup.
             */
            private static final ArrayNodes.GetValueNode INLINED_GET_VALUE_NODE_ = ArrayNodesFactory.GetValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class, new InlineSupport.InlinableField[]{PopNodeGen.STATE_0_PopNode_UPDATER.subUpdater(1, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getValueNode__field1_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getValueNode__field2_", Node.class)}));
            /**
             * The inlined DeleteArraySliceNode uses bits 17 to 28 (offset 17, width 12) plus the
             * five deleteSliceNode__ fields, again found by their names.
             */
            private static final ArrayNodes.DeleteArraySliceNode INLINED_DELETE_SLICE_NODE_ = ArrayNodesFactory.DeleteArraySliceNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.DeleteArraySliceNode.class, new InlineSupport.InlinableField[]{PopNodeGen.STATE_0_PopNode_UPDATER.subUpdater(17, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "deleteSliceNode__field1_", SequenceStorageNodes.SetNativeLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "deleteSliceNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "deleteSliceNode__field3_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "deleteSliceNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "deleteSliceNode__field5_", Node.class)}));
            /**
             * The raise node needs one bit, bit 29. With bit 0 for pop, bits 1–16, 17–28 and 29 do
             * not overlap, so all four users share one int.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{PopNodeGen.STATE_0_PopNode_UPDATER.subUpdater(29, 1)}));
            /**
             * CompilationFinal, so compiled code folds it as a constant; every change to it
             * therefore happens only after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Null until the first specialization; the fast path treats null as not yet
             * initialized and falls back to the slow path.
             */
            @Node.Child private IndexNodes.NormalizeIndexWithBoundsCheckNode normalizeIndexNode_;
            /**
             * Storage owned by the inlined GetValueNode; only that helper reads or writes it,
             * through the handles built above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary getValueNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getValueNode__field2_;
            /**
             * Storage owned by the inlined DeleteArraySliceNode; field3 is CompilationFinal rather
             * than a child because it is declared as Object, not Node.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode deleteSliceNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node deleteSliceNode__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object deleteSliceNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node deleteSliceNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node deleteSliceNode__field5_;

            private PopNodeGen() {
            }

            /**
             * Goes straight to pop only when bit 0 is set, the receiver is a PArray, the index is
             * a boxed Integer and the normalize node is cached. For example, pop(arr, -1) takes
             * this path once specialized, while a Long index goes to executeAndSpecialize and
             * fails there.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active PopNode.pop(PArray, int) */ && arg0Value instanceof PArray && arg1Value instanceof Integer) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    int arg1Value_ = (Integer) arg1Value;
                    IndexNodes.NormalizeIndexWithBoundsCheckNode normalizeIndexNode__ = this.normalizeIndexNode_;
                    if (normalizeIndexNode__ != null) {
                        // The node itself is the inlining target because the inlined helpers keep
                        // their state in this node's fields.
                        Node inliningTarget__ = this;
                        return pop(arg0Value_, arg1Value_, inliningTarget__, normalizeIndexNode__, INLINED_GET_VALUE_NODE_, INLINED_DELETE_SLICE_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // Reaching here means the state is about to change, so compiled code built on the
                // old constant state is discarded first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Runs in the interpreter. It adopts the normalize node through insert, publishes it
             * behind a store-store fence so a reader that sees the field non-null also sees a
             * fully built node, and only then sets the state bit.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PArray && arg1Value instanceof Integer) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    int arg1Value_ = (Integer) arg1Value;
                    inliningTarget__ = this;
                    IndexNodes.NormalizeIndexWithBoundsCheckNode normalizeIndexNode__ = (IndexNodes.NormalizeIndexWithBoundsCheckNode) this.insert((IndexNodes.NormalizeIndexWithBoundsCheckNode.create()));
                    Objects.requireNonNull(normalizeIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.normalizeIndexNode_ = normalizeIndexNode__;
                    // The bit is set after the cache field is stored, so the fast path never sees
                    // an active bit paired with a missing cache.
                    state_0 = state_0 | 0b1 /* add-active PopNode.pop(PArray, int) */;
                    this.state_0_ = state_0;
                    return pop(arg0Value_, arg1Value_, inliningTarget__, normalizeIndexNode__, INLINED_GET_VALUE_NODE_, INLINED_DELETE_SLICE_NODE_, INLINED_RAISE_NODE_);
                }
                // Any pair other than (PArray, Integer) ends here, for example a non-array
                // receiver; both arguments are reported in the exception.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }

    @GeneratedBy(ArrayBuiltins.FromBytesNode.class)
    public static final class FromBytesNodeFactory implements NodeFactory<ArrayBuiltins.FromBytesNode> {
        private static final FromBytesNodeFactory FROM_BYTES_NODE_FACTORY_INSTANCE = new FromBytesNodeFactory();

        private FromBytesNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.FromBytesNode> getNodeClass() {
            return ArrayBuiltins.FromBytesNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public ArrayBuiltins.FromBytesNode createNode(Object... constants) {
            if (constants.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Unlike the pop factory, this one and its node class are public, so the singleton can be
         * reached from outside the package.
         */
        public static NodeFactory<ArrayBuiltins.FromBytesNode> getInstance() {
            return FROM_BYTES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.FromBytesNode create() {
            return new FromBytesNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.FromBytesNode.class)
        public static final class FromBytesNodeGen extends ArrayBuiltins.FromBytesNode {
            private static final InlineSupport.StateField STATE_0_FromBytesNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined EnsureCapacityNode takes bits 1 to 11 (offset 1, width 11) and one
             * reference field; bit 0 stays reserved for frombytes itself.
             */
            private static final ArrayNodes.EnsureCapacityNode INLINED_ENSURE_CAPACITY_NODE_ = ArrayNodesFactory.EnsureCapacityNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.EnsureCapacityNode.class, new InlineSupport.InlinableField[]{FromBytesNodeGen.STATE_0_FromBytesNode_UPDATER.subUpdater(1, 11), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureCapacityNode__field1_", Node.class)}));
            /**
             * The inlined SetLengthNode takes bits 12 to 16 (offset 12, width 5), directly after
             * the capacity node's bits, plus two reference fields.
             */
            private static final ArrayNodes.SetLengthNode INLINED_SET_LENGTH_NODE_ = ArrayNodesFactory.SetLengthNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class, new InlineSupport.InlinableField[]{FromBytesNodeGen.STATE_0_FromBytesNode_UPDATER.subUpdater(12, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setLengthNode__field1_", SequenceStorageNodes.SetNativeLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setLengthNode__field2_", Node.class)}));
            /**
             * The raise node takes bit 17, so the bits in use run from 0 to 17 without overlap.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{FromBytesNodeGen.STATE_0_FromBytesNode_UPDATER.subUpdater(17, 1)}));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Both caches start null, and the fast path requires both to be set before it calls
             * frombytes.
             */
            @Node.Child private IndirectCallData.InteropCallData callData_;
            @Node.Child private PythonBufferAccessLibrary bufferLib_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node ensureCapacityNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode setLengthNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setLengthNode__field2_;

            private FromBytesNodeGen() {
            }

            /**
             * Only the receiver's type is checked; the second argument goes to frombytes unchecked
             * as Object, so frombytes alone decides how to handle the source. The frame is passed
             * through, unlike in pop.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active FromBytesNode.frombytes(VirtualFrame, PArray, Object) */ && arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    IndirectCallData.InteropCallData callData__ = this.callData_;
                    if (callData__ != null) {
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                        if (bufferLib__ != null) {
                            Node inliningTarget__ = this;
                            return frombytes(frameValue, arg0Value_, arg1Value, inliningTarget__, callData__, bufferLib__, INLINED_ENSURE_CAPACITY_NODE_, INLINED_SET_LENGTH_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    inliningTarget__ = this;
                    // The call data is created for this node and adopted through insert before
                    // being published behind a fence.
                    IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) this.insert((IndirectCallData.InteropCallData.createFor(this)));
                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callData_ = callData__;
                    // A dispatched buffer-access library with limit 3, adopted as a child so it
                    // sits in this node's tree.
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.bufferLib_ = bufferLib__;
                    // Set only after both caches are stored, so an active bit always comes with
                    // both children present.
                    state_0 = state_0 | 0b1 /* add-active FromBytesNode.frombytes(VirtualFrame, PArray, Object) */;
                    this.state_0_ = state_0;
                    return frombytes(frameValue, arg0Value_, arg1Value, inliningTarget__, callData__, bufferLib__, INLINED_ENSURE_CAPACITY_NODE_, INLINED_SET_LENGTH_NODE_, INLINED_RAISE_NODE_);
                }
                // Reached only when the first argument is not a PArray, since the second argument
                // is never type-checked.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }
}
