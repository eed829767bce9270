/*
 * Supplies node factories and executable node classes for four operations on Python arrays: byte
 * swapping, locating a value, counting a value, and reversing in place. Each factory is a
 * singleton that reports its node class and argument signature, and builds nodes only through a
 * no-argument create. The byte-swap and reverse nodes keep an int bitmask of the cases already
 * seen, handle those on a fast path, and on a miss deoptimize into executeAndSpecialize, which
 * sets the bit and lazily inserts a buffer access library child. The index and count nodes have
 * one case each and hand inlined helper nodes to the builtin logic; those helpers keep their state
 * in bit ranges of a single int field and in reference fields of the host node.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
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
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    /**
     * Resolved once for the whole class and shared by the byte-swap and reverse nodes, which each
     * create dispatched library instances from it on first use.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Factory for the byte-swap builtin node, exposed publicly through getInstance and create.
     */
    @GeneratedBy(ArrayBuiltins.ByteSwapNode.class)
    public static final class ByteSwapNodeFactory implements NodeFactory<ArrayBuiltins.ByteSwapNode> {

        /**
         * Sole instance; the private constructor below prevents any other.
         */
        private static final ByteSwapNodeFactory BYTE_SWAP_NODE_FACTORY_INSTANCE = new ByteSwapNodeFactory();

        private ByteSwapNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ByteSwapNode> getNodeClass() {
            return ArrayBuiltins.ByteSwapNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry means the node receives exactly one evaluated argument, the array.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single empty signature means the node is built with no constructor arguments.
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.ByteSwapNode createNode(Object... arguments) {
            // Any argument at all is rejected, so createNode(x) throws IllegalArgumentException
            // rather than ignoring x.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ArrayBuiltins.ByteSwapNode> getInstance() {
            return BYTE_SWAP_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a new node with no bits set, so it starts on the specialization path.
         */
        @NeverDefault
        public static ArrayBuiltins.ByteSwapNode create() {
            return new ByteSwapNodeGen();
        }

        /**
         * Dispatches on the element size of the array's format and calls the matching static
         * byteswap routine.
         */
        @GeneratedBy(ArrayBuiltins.ByteSwapNode.class)
        public static final class ByteSwapNodeGen extends ArrayBuiltins.ByteSwapNode {

            /**
             * One library child shared by the 2-, 4- and 8-byte cases; it stays null until the
             * first of those cases runs, and the 1-byte case never needs it.
             */
            @Child private PythonBufferAccessLibrary bufferLib;
            /**
             * Bit 0b1 marks the 1-byte case, 0b10 the 2-byte, 0b100 the 4-byte and 0b1000 the
             * 8-byte case; zero means nothing has been seen yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private ByteSwapNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The state is read once into a local so every branch tests the same snapshot.
                // Each set bit still rechecks the element size, because one node can see arrays of
                // different formats. For state 0b101 and a 4-byte array, the 0b1 branch fails its
                // size test, 0b10 is unset, and 0b100 matches, so byteswap4 runs.
                int state_0 = this.state_0_;
                if ((state_0 != 0)) {
                    if ((arg0Value instanceof PArray arg0Value_)) {
                        if ((state_0 & 0b1) != 0) {
                            if (arg0Value_.getFormat().bytesize == 1) {
                                return ArrayBuiltins.ByteSwapNode.byteswap1(arg0Value_);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            PythonBufferAccessLibrary bufferLib_ = this.bufferLib;
                            // A set bit alone is not enough here; the library must also have been
                            // published before the fast path may pass it on.
                            if (bufferLib_ != null && arg0Value_.getFormat().bytesize == 2) {
                                Node inliningTarget__ = this;
                                return ArrayBuiltins.ByteSwapNode.byteswap2(arg0Value_, inliningTarget__, bufferLib_);
                            }
                        }
                        if ((state_0 & 0b100) != 0) {
                            PythonBufferAccessLibrary bufferLib_1 = this.bufferLib;
                            if (bufferLib_1 != null && arg0Value_.getFormat().bytesize == 4) {
                                Node inliningTarget__1 = this;
                                return ArrayBuiltins.ByteSwapNode.byteswap4(arg0Value_, inliningTarget__1, bufferLib_1);
                            }
                        }
                        if ((state_0 & 0b1000) != 0) {
                            PythonBufferAccessLibrary bufferLib_2 = this.bufferLib;
                            if (bufferLib_2 != null && arg0Value_.getFormat().bytesize == 8) {
                                Node inliningTarget__2 = this;
                                return ArrayBuiltins.ByteSwapNode.byteswap8(arg0Value_, inliningTarget__2, bufferLib_2);
                            }
                        }
                    }
                }
                // Reached for a non-array argument or a size whose bit is unset. Compiled code is
                // discarded before the state changes so it is not reused with stale assumptions.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Tries sizes 1, 2, 4 and 8 in that order; the first that matches adds its bit to the
             * state and runs its routine, so a node that has seen 2- and 8-byte arrays ends with
             * state 0b1010.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if ((arg0Value instanceof PArray arg0Value_)) {
                    // The 1-byte routine takes only the array, so no library is created for it.
                    if (arg0Value_.getFormat().bytesize == 1) {
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return ArrayBuiltins.ByteSwapNode.byteswap1(arg0Value_);
                    }
                    Node inliningTarget__ = null;
                    if (arg0Value_.getFormat().bytesize == 2) {
                        inliningTarget__ = this;
                        PythonBufferAccessLibrary bufferLib_ = this.bufferLib;
                        if (bufferLib_ == null) {
                            // Creates a library instance that dispatches on the receiver with a
                            // limit of 3 cached receiver types, and adopts it as a child of this
                            // node.
                            bufferLib_ = (PythonBufferAccessLibrary) insert((PythonBufferAccessLibrary) ArrayBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                            // A null library would be indistinguishable from the uninitialized
                            // field, so it is treated as a hard error.
                            if (bufferLib_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Stored only if no earlier case stored one, so the 2-, 4- and 8-byte
                        // cases all reuse the first library created. The store-store fence makes
                        // the library's initialization visible before the field that publishes it.
                        if (this.bufferLib == null) {
                            VarHandle.storeStoreFence();
                            this.bufferLib = bufferLib_;
                        }
                        // The bit is set before the call, so if byteswap2 throws, the case still
                        // stays enabled for later calls.
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return ArrayBuiltins.ByteSwapNode.byteswap2(arg0Value_, inliningTarget__, bufferLib_);
                    }
                    Node inliningTarget__1 = null;
                    if (arg0Value_.getFormat().bytesize == 4) {
                        inliningTarget__1 = this;
                        PythonBufferAccessLibrary bufferLib_1 = this.bufferLib;
                        if (bufferLib_1 == null) {
                            bufferLib_1 = (PythonBufferAccessLibrary) insert((PythonBufferAccessLibrary) ArrayBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                            if (bufferLib_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.bufferLib == null) {
                            VarHandle.storeStoreFence();
                            this.bufferLib = bufferLib_1;
                        }
                        this.state_0_ = state_0 = state_0 | 0b100;
                        return ArrayBuiltins.ByteSwapNode.byteswap4(arg0Value_, inliningTarget__1, bufferLib_1);
                    }
                    Node inliningTarget__2 = null;
                    if (arg0Value_.getFormat().bytesize == 8) {
                        inliningTarget__2 = this;
                        PythonBufferAccessLibrary bufferLib_2 = this.bufferLib;
                        if (bufferLib_2 == null) {
                            bufferLib_2 = (PythonBufferAccessLibrary) insert((PythonBufferAccessLibrary) ArrayBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                            if (bufferLib_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.bufferLib == null) {
                            VarHandle.storeStoreFence();
                            this.bufferLib = bufferLib_2;
                        }
                        this.state_0_ = state_0 = state_0 | 0b1000;
                        return ArrayBuiltins.ByteSwapNode.byteswap8(arg0Value_, inliningTarget__2, bufferLib_2);
                    }
                }
                // Reached when the argument is not a PArray or its element size is none of 1, 2, 4
                // or 8; the exception carries the offending value.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for the node that locates a value inside an array; it is package-private, unlike the
     * byte-swap factory.
     */
    @GeneratedBy(ArrayBuiltins.IndexNode.class)
    static final class IndexNodeFactory implements NodeFactory<ArrayBuiltins.IndexNode> {

        private static final IndexNodeFactory INDEX_NODE_FACTORY_INSTANCE = new IndexNodeFactory();

        private IndexNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.IndexNode> getNodeClass() {
            return ArrayBuiltins.IndexNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four Node entries: the node receives four evaluated arguments, the array first.
            return List.of(Node.class,
            Node.class,
            Node.class,
            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.IndexNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private accessor to the single factory instance.
         */
        static NodeFactory<ArrayBuiltins.IndexNode> getInstance() {
            return INDEX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.IndexNode create() {
            return new IndexNodeGen();
        }

        /**
         * Has one case only, so there is no fast-path bitmask or executeAndSpecialize; all mutable
         * state belongs to the inlined helper nodes.
         */
        @GeneratedBy(ArrayBuiltins.IndexNode.class)
        static final class IndexNodeGen extends ArrayBuiltins.IndexNode {

            /**
             * These four reference fields are not used by this class directly; the inlined helpers
             * below read and write them through field handles.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode eqNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node eqNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary getValueNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getValueNode__field2_;
            /**
             * Packs the helpers' state: bits 0 to 14 belong to the comparison helper, bits 15 to
             * 30 to the value-reading helper, and bit 31 to the raise helper, which fills all 32
             * bits.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Handle through which the helpers update state_0_ without their own fields.
             */
            private static final InlineSupport.StateField STATE_0_IndexNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Comparison helper bound to bits 0 to 14 (offset 0, width 15) and to the two eqNode
             * fields; being static, one instance serves every node of this class, and the node
             * passed as inlining target supplies the storage.
             */
            private static final PyObjectRichCompareBool INLINED_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, IndexNodeGen.STATE_0_IndexNode_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
            "eqNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eqNode__field2_", Node.class)));
            /**
             * Value-reading helper bound to bits 15 to 30 (offset 15, width 16) and to the two
             * getValueNode fields.
             */
            private static final ArrayNodes.GetValueNode INLINED_GET_VALUE_NODE_ = ArrayNodesFactory.GetValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class, IndexNodeGen.STATE_0_IndexNode_UPDATER.subUpdater(15, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
            "getValueNode__field1_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getValueNode__field2_", Node.class)));
            /**
             * Raise helper needs one bit, bit 31, and no reference fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, IndexNodeGen.STATE_0_IndexNode_UPDATER.subUpdater(31, 1)));

            private IndexNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                // The only accepted shape is a PArray with Integer third and fourth arguments; the
                // second argument may be any object. A Long in either bound position, for example,
                // fails these tests and falls through to the exception.
                if ((arg0Value instanceof PArray arg0Value_)) {
                    if ((arg2Value instanceof Integer)) {
                        int arg2Value_ = (int) arg2Value;
                        if ((arg3Value instanceof Integer)) {
                            int arg3Value_ = (int) arg3Value;
                            Node inliningTarget__ = this;
                            // Passing this as the inlining target ties the static helpers to this
                            // node's fields, so the helpers keep separate state for each node.
                            return ArrayBuiltins.IndexNode.index(frameValue, arg0Value_, arg1Value, arg2Value_, arg3Value_, inliningTarget__, INLINED_EQ_NODE_, INLINED_GET_VALUE_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // There is no other case to try, so after deoptimizing the call fails with all
                // four arguments attached.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
            }

        }
    }

    /**
     * Factory for the node that counts occurrences of a value in an array.
     */
    @GeneratedBy(ArrayBuiltins.CountNode.class)
    static final class CountNodeFactory implements NodeFactory<ArrayBuiltins.CountNode> {

        private static final CountNodeFactory COUNT_NODE_FACTORY_INSTANCE = new CountNodeFactory();

        private CountNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.CountNode> getNodeClass() {
            return ArrayBuiltins.CountNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two evaluated arguments: the array and the value to count.
            return List.of(Node.class,
            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.CountNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.CountNode> getInstance() {
            return COUNT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.CountNode create() {
            return new CountNodeGen();
        }

        /**
         * Like the index node, a single case whose only state belongs to the inlined helpers.
         */
        @GeneratedBy(ArrayBuiltins.CountNode.class)
        static final class CountNodeGen extends ArrayBuiltins.CountNode {

            @Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode eqNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node eqNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary getValueNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getValueNode__field2_;
            /**
             * Bits 0 to 14 hold the comparison helper's state and bits 15 to 30 the value-reading
             * helper's; no helper here claims bit 31.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            private static final InlineSupport.StateField STATE_0_CountNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same binding as in the index node: the comparison helper takes offset 0, width 15,
             * plus the two eqNode fields.
             */
            private static final PyObjectRichCompareBool INLINED_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, CountNodeGen.STATE_0_CountNode_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
            "eqNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eqNode__field2_", Node.class)));
            /**
             * Value-reading helper takes offset 15, width 16, plus the two getValueNode fields.
             */
            private static final ArrayNodes.GetValueNode INLINED_GET_VALUE_NODE_ = ArrayNodesFactory.GetValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class, CountNodeGen.STATE_0_CountNode_UPDATER.subUpdater(15, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
            "getValueNode__field1_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getValueNode__field2_", Node.class)));

            private CountNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Only the first argument is type-checked; the value to count is passed on as a
                // plain object.
                if ((arg0Value instanceof PArray)) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    Node inliningTarget__ = this;
                    return ArrayBuiltins.CountNode.count(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_EQ_NODE_, INLINED_GET_VALUE_NODE_);
                }
                // Any non-array receiver ends here with both arguments attached to the exception.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for the node that reverses an array in place.
     */
    @GeneratedBy(ArrayBuiltins.ReverseNode.class)
    static final class ReverseNodeFactory implements NodeFactory<ArrayBuiltins.ReverseNode> {

        private static final ReverseNodeFactory REVERSE_NODE_FACTORY_INSTANCE = new ReverseNodeFactory();

        private ReverseNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ReverseNode> getNodeClass() {
            return ArrayBuiltins.ReverseNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One evaluated argument, the array.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.ReverseNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.ReverseNode> getInstance() {
            return REVERSE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.ReverseNode create() {
            return new ReverseNodeGen();
        }

        /**
         * Has one case guarded by bit 0b1, which needs a buffer library created on the first call.
         */
        @GeneratedBy(ArrayBuiltins.ReverseNode.class)
        static final class ReverseNodeGen extends ArrayBuiltins.ReverseNode {

            /**
             * Null until the first specialization; the fast path relies on this to tell whether
             * the library is ready.
             */
            @Child private PythonBufferAccessLibrary bufferLib_;
            /**
             * Only bit 0b1 is used; zero means the node has not run yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private ReverseNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Takes the fast path only once the bit is set and the library is present;
                // otherwise it deoptimizes and specializes.
                int state_0 = this.state_0_;
                if ((state_0 != 0)) {
                    if ((arg0Value instanceof PArray arg0Value_)) {
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                        if (bufferLib__ != null) {
                            Node inliningTarget__ = this;
                            return ArrayBuiltins.ReverseNode.reverse(arg0Value_, inliningTarget__, bufferLib__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Unlike the byte-swap node, it does not look for an existing library; it inserts a
             * new one with a dispatch limit of 2, rejects null, fences, publishes it, and then
             * sets the bit. With a PArray argument this runs only while the state is zero or the
             * library is missing, since the fast path handles every other PArray.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if ((arg0Value instanceof PArray arg0Value_)) {
                    inliningTarget__ = this;
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) insert((PythonBufferAccessLibrary) ArrayBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    // A null library would look like the uninitialized state, so it fails here
                    // with a NullPointerException.
                    Objects.requireNonNull(bufferLib__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.bufferLib_ = bufferLib__;
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return ArrayBuiltins.ReverseNode.reverse(arg0Value_, inliningTarget__, bufferLib__);
                }
                // Any argument that is not a PArray is rejected; the state is left unchanged.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }
}
