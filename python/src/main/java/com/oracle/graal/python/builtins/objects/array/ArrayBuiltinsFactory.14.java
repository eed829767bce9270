/*
 * Supplies the node factories and concrete nodes behind ArrayBuiltins.InsertNode and
 * ArrayBuiltins.RemoveNode, each reached through a singleton factory whose create() builds a fresh
 * node. The insert node passes a PArray, an int index and a value to
 * ArrayBuiltins.InsertNode.insert. Its first call goes through executeAndSpecialize, which
 * installs a cached index-normalizing child and sets an active bit so later calls take the fast
 * path. Helper nodes are inlined: each is a static shared object whose per-node state lives in
 * this node's int bit fields and child fields, so every call passes the owning node as inlining
 * target. The remove node needs no cached child and calls ArrayBuiltins.RemoveNode.remove directly
 * for any PArray.
 */
package com.oracle.graal.python.builtins.objects.array;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.IndexNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Outer holder only; it keeps no state, and each nested factory is reached through its own
 * getInstance().
 */
@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    /**
     * Factory for the insert node, used by callers that build nodes through the NodeFactory
     * interface rather than calling create() themselves.
     */
    @GeneratedBy(ArrayBuiltins.InsertNode.class)
    static final class InsertNodeFactory implements NodeFactory<ArrayBuiltins.InsertNode> {

        /**
         * Private so that the single INSERT_NODE_FACTORY_INSTANCE is the only instance.
         */
        private InsertNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.InsertNode> getNodeClass() {
            return ArrayBuiltins.InsertNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one per execution argument: the array, the index and the value to
            // insert.
            return List.of(Node.class,Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, matching createNode, which accepts only an empty
            // bindings array.
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.InsertNode createNode(Object... bindings) {
            // Any non-empty bindings array is rejected, since the node has no constructor
            // parameters to bind.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared factory; it holds no mutable state, so one instance serves all
         * callers.
         */
        static NodeFactory<ArrayBuiltins.InsertNode> getInstance() {
            return INSERT_NODE_FACTORY_INSTANCE;
        }

        private static final InsertNodeFactory INSERT_NODE_FACTORY_INSTANCE = new InsertNodeFactory();

        /**
         * Each call returns a new, unspecialized node whose state bits are all zero, so its first
         * execution always goes through executeAndSpecialize.
         */
        @NeverDefault
        public static ArrayBuiltins.InsertNode create() {
            return new InsertNodeGen();
        }

        /**
         * Concrete insert node; it keeps the cached index normalizer as a child and keeps the
         * state of the inlined helpers in its own fields.
         */
        @GeneratedBy(ArrayBuiltins.InsertNode.class)
        static final class InsertNodeGen extends ArrayBuiltins.InsertNode {

            /**
             * Gives access to state_0_, whose bits are shared: bit 0 marks the insert
             * specialization active, bits 1 to 27 belong to the inlined CheckValueNode and bit 28
             * to the inlined PRaiseNode.
             */
            private static final InlineSupport.StateField STATE_0_InsertNode_UPDATER = 
                InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Gives access to state_1_; bits 0 to 16 hold further CheckValueNode state.
             */
            private static final InlineSupport.StateField STATE_1_InsertNode_UPDATER = 
                InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Gives access to state_2_; bits 0 to 26 hold PutValueNode state.
             */
            private static final InlineSupport.StateField STATE_2_InsertNode_UPDATER = 
                InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Gives access to state_3_; bits 0 to 16 hold further PutValueNode state.
             */
            private static final InlineSupport.StateField STATE_3_InsertNode_UPDATER = 
                InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
            /**
             * Gives access to state_4_; bits 0 to 18 hold ShiftNode state.
             */
            private static final InlineSupport.StateField STATE_4_InsertNode_UPDATER = 
                InlineSupport.StateField.create(MethodHandles.lookup(), "state_4_");

            /**
             * A single shared CheckValueNode for all insert nodes; it reads and writes its state
             * through the bit ranges and checkValueNode__ fields named here, always on the node
             * passed as inlining target. Changing these offsets or lengths without matching the
             * other users of state_0_ would let two helpers overwrite each other's bits.
             */
            private static final ArrayNodes.CheckValueNode INLINED_CHECK_VALUE_NODE_ = ArrayNodesFactory.CheckValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.CheckValueNode.class, 
                    new InlineSupport.InlinableField[]{STATE_0_InsertNode_UPDATER.subUpdater(1, 27), 
                    STATE_1_InsertNode_UPDATER.subUpdater(0, 17), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkValueNode__field2_", PythonBufferAccessLibrary.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkValueNode__field3_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkValueNode__field4_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkValueNode__field5_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkValueNode__field6_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkValueNode__field7_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkValueNode__field8_", PyObjectIsTrueNode.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkValueNode__field9_", Node.class)}));
            /**
             * Shared PutValueNode with the same scheme; its state sits in state_2_ and state_3_
             * and its children in the putValueNode__ fields, so it does not overlap the
             * CheckValueNode bits.
             */
            private static final ArrayNodes.PutValueNode INLINED_PUT_VALUE_NODE_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class, 
                    new InlineSupport.InlinableField[]{STATE_2_InsertNode_UPDATER.subUpdater(0, 27), 
                    STATE_3_InsertNode_UPDATER.subUpdater(0, 17), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field2_", PythonBufferAccessLibrary.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field3_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field4_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field5_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field6_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field7_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field8_", PyObjectIsTrueNode.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field9_", Node.class)}));
            /**
             * Shared ShiftNode, given 19 bits of state_4_ plus five reference fields.
             */
            private static final ArrayNodes.ShiftNode INLINED_SHIFT_NODE_ = ArrayNodesFactory.ShiftNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.ShiftNode.class, 
                    new InlineSupport.InlinableField[]{STATE_4_InsertNode_UPDATER.subUpdater(0, 19), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "shiftNode__field1_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "shiftNode__field2_", SequenceStorageNodes.SetNativeLenNode.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "shiftNode__field3_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "shiftNode__field4_", Object.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "shiftNode__field5_", Node.class)}));
            /**
             * Shared PRaiseNode that needs only one state bit, bit 28 of state_0_, just past the
             * CheckValueNode range of bits 1 to 27.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, 
                    new InlineSupport.InlinableField[]{STATE_0_InsertNode_UPDATER.subUpdater(28, 1)}));

            /**
             * Each state int is compilation-final, so compiled code treats the bits as constants
             * and must be invalidated whenever they change.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_4_;
            /**
             * Cached normalizer for the int index; it stays null until the first
             * executeAndSpecialize call, and the fast path checks it for null before use.
             */
            @Node.Child private IndexNodes.NormalizeIndexWithoutBoundsCheckNode normalizeIndexNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary checkValueNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node checkValueNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node checkValueNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node checkValueNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node checkValueNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node checkValueNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectIsTrueNode checkValueNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node checkValueNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary putValueNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node putValueNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node putValueNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node putValueNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node putValueNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node putValueNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectIsTrueNode putValueNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node putValueNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node shiftNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode shiftNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node shiftNode__field3_;
            /**
             * Compilation-final rather than a child because its declared type is Object, not Node;
             * the ShiftNode stores a cached value here, not a subtree.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object shiftNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node shiftNode__field5_;

            /**
             * Private so that nodes are built only through create(), which guarantees the zero
             * initial state.
             */
            private InsertNodeGen() {
            }

            /**
             * Fast path: it is taken only when the insert bit is set, the receiver is a PArray,
             * the index arrives as a boxed Integer and the normalizer child is already set.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                            Object arg2Value) {
                // Reads the field once into a local so that all checks below see the same snapshot
                // of the bits.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active insert */ && arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    // Only an Integer index matches; an index of any other boxed type skips the
                    // fast path and, in executeAndSpecialize, ends in
                    // UnsupportedSpecializationException.
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        {
                            IndexNodes.NormalizeIndexWithoutBoundsCheckNode normalizeIndexNode__ = this.normalizeIndexNode_;
                            if (normalizeIndexNode__ != null) {
                                return ArrayBuiltins.InsertNode.insert(frameValue, arg0Value_, arg1Value_, arg2Value, this, normalizeIndexNode__, INLINED_CHECK_VALUE_NODE_, INLINED_PUT_VALUE_NODE_, INLINED_SHIFT_NODE_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Any miss invalidates compiled code before specializing, because state_0_ is
                // compilation-final and is about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path: it installs the normalizer, sets the active bit and performs the insert;
             * any argument shapes that match no specialization raise instead.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                            Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        // For this node the inlining target is the node itself, because the
                        // inlined helpers keep their state in this node's fields.
                        inliningTarget__ = this;
                        // Adopting the new child through insert() attaches it to this node's tree
                        // before it is stored in the field.
                        IndexNodes.NormalizeIndexWithoutBoundsCheckNode normalizeIndexNode__ = this.insert((IndexNodes.NormalizeIndexWithoutBoundsCheckNode.create()));
                        Objects.requireNonNull(normalizeIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The store-store fence makes the child's construction visible before the
                        // field write, so another thread that sees a non-null normalizeIndexNode_
                        // never sees a partly built node.
                        VarHandle.storeStoreFence();
                        this.normalizeIndexNode_ = normalizeIndexNode__;
                        // The bit is set only after the child field is filled; the fast path also
                        // tests the field for null, which covers a thread that sees the bit early.
                        state_0 = state_0 | 0b1 /* add-active insert */;
                        state_0_ = state_0;
                        return ArrayBuiltins.InsertNode.insert(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, normalizeIndexNode__, INLINED_CHECK_VALUE_NODE_, INLINED_PUT_VALUE_NODE_, INLINED_SHIFT_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // A null node list is passed, with the raw arguments, so the exception reports the
                // values that matched no specialization.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value});
            }

        }
    }
    /**
     * Factory for the remove node, built in the same way as the insert factory.
     */
    @GeneratedBy(ArrayBuiltins.RemoveNode.class)
    static final class RemoveNodeFactory implements NodeFactory<ArrayBuiltins.RemoveNode> {

        private RemoveNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.RemoveNode> getNodeClass() {
            return ArrayBuiltins.RemoveNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two execution arguments: the array and the value to remove.
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, so createNode takes no bindings.
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.RemoveNode createNode(Object... bindings) {
            // Non-empty bindings are refused because the node has no constructor parameters.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.RemoveNode> getInstance() {
            return REMOVE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Shared, stateless factory instance returned by getInstance().
         */
        private static final RemoveNodeFactory REMOVE_NODE_FACTORY_INSTANCE = new RemoveNodeFactory();

        /**
         * Returns a fresh node; remove keeps no cached child, so the node needs no first-call
         * setup.
         */
        @NeverDefault
        public static ArrayBuiltins.RemoveNode create() {
            return new RemoveNodeGen();
        }

        /**
         * Concrete remove node; it holds only the state and child fields of its four inlined
         * helpers.
         */
        @GeneratedBy(ArrayBuiltins.RemoveNode.class)
        static final class RemoveNodeGen extends ArrayBuiltins.RemoveNode {

            /**
             * Gives access to state_0_: bits 0 to 14 for the equality node, 15 to 30 for
             * GetValueNode and bit 31 for PRaiseNode, which fills all 32 bits.
             */
            private static final InlineSupport.StateField STATE_0_RemoveNode_UPDATER = 
                InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Gives access to state_1_; bits 0 to 11 hold DeleteArraySliceNode state.
             */
            private static final InlineSupport.StateField STATE_1_RemoveNode_UPDATER = 
                InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

            /**
             * Shared rich-compare-to-bool node, whose TruffleString equality child lives in
             * eqNode__field1_ of the owning node.
             */
            private static final PyObjectRichCompareBool INLINED_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, 
                    new InlineSupport.InlinableField[]{STATE_0_RemoveNode_UPDATER.subUpdater(0, 15), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eqNode__field1_", TruffleString.EqualNode.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eqNode__field2_", Node.class)}));
            /**
             * Shared GetValueNode; its 16 state bits start at bit 15, just after the equality
             * node's range.
             */
            private static final ArrayNodes.GetValueNode INLINED_GET_VALUE_NODE_ = ArrayNodesFactory.GetValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class, 
                    new InlineSupport.InlinableField[]{STATE_0_RemoveNode_UPDATER.subUpdater(15, 16), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getValueNode__field1_", PythonBufferAccessLibrary.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getValueNode__field2_", Node.class)}));
            /**
             * Shared DeleteArraySliceNode; its state lives wholly in state_1_ and its reference
             * fields.
             */
            private static final ArrayNodes.DeleteArraySliceNode INLINED_DELETE_SLICE_NODE_ = ArrayNodesFactory.DeleteArraySliceNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.DeleteArraySliceNode.class, 
                    new InlineSupport.InlinableField[]{STATE_1_RemoveNode_UPDATER.subUpdater(0, 12), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "deleteSliceNode__field1_", SequenceStorageNodes.SetNativeLenNode.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "deleteSliceNode__field2_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "deleteSliceNode__field3_", Object.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "deleteSliceNode__field4_", Node.class), 
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "deleteSliceNode__field5_", Node.class)}));
            /**
             * The raise helper takes the last free bit of state_0_; any added helper state would
             * need another int.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, 
                    new InlineSupport.InlinableField[]{STATE_0_RemoveNode_UPDATER.subUpdater(31, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode eqNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node eqNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary getValueNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getValueNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode deleteSliceNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node deleteSliceNode__field2_;
            /**
             * Held as a compilation-final Object rather than a child, since the slice-delete
             * helper caches a value that is not a Node here.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object deleteSliceNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node deleteSliceNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node deleteSliceNode__field5_;

            /**
             * Private so that only create() builds nodes.
             */
            private RemoveNodeGen() {
            }

            /**
             * Unlike insert, there is no active bit to test: any PArray receiver goes straight to
             * remove, whatever the type of the value to remove.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    {
                        // The node itself is the inlining target, since the four shared helpers
                        // read and write their state in its fields.
                        Node inliningTarget__ = this;
                        return ArrayBuiltins.RemoveNode.remove(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_EQ_NODE_, INLINED_GET_VALUE_NODE_, INLINED_DELETE_SLICE_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // Invalidation before the throw makes sure compiled code is not kept for a
                // receiver type that is not handled.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Only a receiver that is not a PArray reaches this line; the exception carries
                // both raw arguments.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

        }
    }
}
