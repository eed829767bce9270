/*
 * Supplies node factories and self-specializing node classes for three array built-ins: filling an
 * array from a TruffleString through code-point helpers, turning an array into bytes through a
 * buffer library, and turning it into a list. Each node keeps a state_0_ bit set naming the
 * specializations it has activated. The execute method checks those bits and the cached children;
 * on a miss it leaves compiled code and calls executeAndSpecialize, which builds the caches,
 * publishes them behind a store-store fence, sets a bit and runs the operation. Each factory is a
 * singleton whose createNode accepts only an empty argument list.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

// Node factories and generated node wrappers for array built-ins.
@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    /**
     * Resolved once per class load; the ToBytes node calls createDispatched on it to get its own
     * buffer-access library child.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Factory for the array-from-string node; getInstance hands out one shared instance, while
     * create builds a fresh, unspecialized node each time.
     */
    @GeneratedBy(ArrayBuiltins.FromUnicodeNode.class)
    public static final class FromUnicodeNodeFactory implements NodeFactory<ArrayBuiltins.FromUnicodeNode> {

        private static final FromUnicodeNodeFactory FROM_UNICODE_NODE_FACTORY_INSTANCE = new FromUnicodeNodeFactory();

        @GeneratedBy(ArrayBuiltins.FromUnicodeNode.class)
        public static final class FromUnicodeNodeGen extends ArrayBuiltins.FromUnicodeNode {

            /**
             * Updaters over the int state fields of FromunicodeData, looked up through its private
             * lookup; subUpdater(offset, length) gives each inlined helper its own bit range.
             */
            private static final InlineSupport.StateField FROMUNICODE_FROM_UNICODE_NODE_FROMUNICODE_STATE_0_UPDATER = InlineSupport.StateField.create(FromunicodeData.lookup_(), "fromunicode_state_0_");
            private static final InlineSupport.StateField FROMUNICODE_FROM_UNICODE_NODE_FROMUNICODE_STATE_1_UPDATER = InlineSupport.StateField.create(FromunicodeData.lookup_(), "fromunicode_state_1_");
            /**
             * PutValue's inlined state spans bits 0..26 of fromunicode_state_0_ (offset 0, length
             * 27) and bits 0..16 of fromunicode_state_1_ (offset 0, length 17), plus eight child
             * slots in FromunicodeData, field2 through field9.
             */
            private static final ArrayNodes.PutValueNode INLINED_FROMUNICODE_PUT_VALUE_NODE_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class, FROMUNICODE_FROM_UNICODE_NODE_FROMUNICODE_STATE_0_UPDATER.subUpdater(0, 27), FROMUNICODE_FROM_UNICODE_NODE_FROMUNICODE_STATE_1_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(FromunicodeData.lookup_(), "fromunicode_putValueNode__field2_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField.create(FromunicodeData.lookup_(), "fromunicode_putValueNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(FromunicodeData.lookup_(), "fromunicode_putValueNode__field4_", Node.class), InlineSupport.ReferenceField.create(FromunicodeData.lookup_(), "fromunicode_putValueNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(FromunicodeData.lookup_(), "fromunicode_putValueNode__field6_", Node.class), InlineSupport.ReferenceField.create(FromunicodeData.lookup_(), "fromunicode_putValueNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(FromunicodeData.lookup_(), "fromunicode_putValueNode__field8_", PyObjectIsTrueNode.class),
                            InlineSupport.ReferenceField.create(FromunicodeData.lookup_(), "fromunicode_putValueNode__field9_", Node.class)));
            /**
             * EnsureCapacity takes bits 17..27 of fromunicode_state_1_ (offset 17, length 11),
             * right after PutValue's 17 bits, so the two ranges never overlap.
             */
            private static final ArrayNodes.EnsureCapacityNode INLINED_FROMUNICODE_ENSURE_CAPACITY_NODE_ = ArrayNodesFactory.EnsureCapacityNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.EnsureCapacityNode.class,
                            FROMUNICODE_FROM_UNICODE_NODE_FROMUNICODE_STATE_1_UPDATER.subUpdater(17, 11), InlineSupport.ReferenceField.create(FromunicodeData.lookup_(), "fromunicode_ensureCapacityNode__field1_", Node.class)));
            private static final InlineSupport.StateField FROMUNICODE_FROM_UNICODE_NODE_FROMUNICODE_STATE_2_UPDATER = InlineSupport.StateField.create(FromunicodeData.lookup_(), "fromunicode_state_2_");
            /**
             * SetLength uses the low 5 bits of the third state int and two child slots of its own.
             */
            private static final ArrayNodes.SetLengthNode INLINED_FROMUNICODE_SET_LENGTH_NODE_ = ArrayNodesFactory.SetLengthNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class,
                            FROMUNICODE_FROM_UNICODE_NODE_FROMUNICODE_STATE_2_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(FromunicodeData.lookup_(), "fromunicode_setLengthNode__field1_", SequenceStorageNodes.SetNativeLenNode.class),
                            InlineSupport.ReferenceField.create(FromunicodeData.lookup_(), "fromunicode_setLengthNode__field2_", Node.class)));
            /**
             * The raise helper needs a single bit: bit 27 of fromunicode_state_0_, just past
             * PutValue's 27 bits there (0..26).
             */
            private static final PRaiseNode INLINED_FROMUNICODE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FROMUNICODE_FROM_UNICODE_NODE_FROMUNICODE_STATE_0_UPDATER.subUpdater(27, 1)));

            /**
             * Bit 0b1 means the PArray/TruffleString specialization is active and bit 0b10 means
             * the error fallback is active. Because the field is compilation-final, compiled code
             * treats it as a constant, so every change is preceded by
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Non-null only once every cached child in it has been set; it also serves as the
             * inlining target through which the static inlined helpers reach their state and child
             * fields.
             */
            @Child private FromunicodeData fromunicode_cache;

            private FromUnicodeNodeGen() {
            }

            /**
             * Returns false only while the main specialization is still inactive and the arguments
             * would match it. Example: with state 0b10 and a (PArray, TruffleString) call, the
             * guard is false, so the call falls through to executeAndSpecialize and activates bit
             * 0b1 instead of raising.
             */
            private boolean fallbackGuard_(int state_0, Object array, Object unicode) {
                if (((state_0 & 0b1)) == 0 && array instanceof PArray && unicode instanceof TruffleString) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arrayValue, Object unicodeValue) {
                // Reads the state once into a local, so every check in this call sees the same
                // bits.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arrayValue instanceof PArray) {
                        PArray arrayValue_ = (PArray) arrayValue;
                        if (unicodeValue instanceof TruffleString) {
                            TruffleString unicodeValue_ = (TruffleString) unicodeValue;
                            {
                                // The cache is read into a local once; a null value means
                                // specialization has not finished publishing it, so the call falls
                                // through to specialization.
                                FromunicodeData s0_ = fromunicode_cache;
                                if (s0_ != null) {
                                    Node inliningTarget__ = s0_;
                                    // The helpers passed here are static, shared by all nodes of
                                    // this class; only s0_ ties them to this node's fields.
                                    return ArrayBuiltins.FromUnicodeNode.fromunicode(frameValue, arrayValue_, unicodeValue_, inliningTarget__, INLINED_FROMUNICODE_PUT_VALUE_NODE_, INLINED_FROMUNICODE_ENSURE_CAPACITY_NODE_, INLINED_FROMUNICODE_SET_LENGTH_NODE_, s0_.codePointLengthNode_, s0_.createCodePointIteratorNode_, s0_.nextNode_, s0_.fromCodePointNode_, INLINED_FROMUNICODE_RAISE_NODE_);
                                }
                            }
                        }
                    }
                    // The fallback is reached for argument types the main specialization rejects,
                    // or when its cache is missing; it uses this node, not the cache, as inlining
                    // target.
                    if ((state_0 & 0b10) != 0) {
                        Node inliningTarget__1 = this;
                        if (fallbackGuard_(state_0, arrayValue, unicodeValue)) {
                            return ArrayBuiltins.FromUnicodeNode.error(arrayValue, unicodeValue, inliningTarget__1);
                        }
                    }
                }
                // Any state change invalidates compiled code that assumed the old bits, so control
                // moves to the interpreter before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arrayValue, unicodeValue);
            }

            /**
             * Activates the first specialization that matches the arguments and runs it; it is
             * only called from the interpreter after invalidation.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arrayValue, Object unicodeValue) {
                int state_0 = state_0_;
                // Stays null unless the main specialization is chosen; the error branch uses its
                // own target.
                Node inliningTarget__ = null;
                if (arrayValue instanceof PArray) {
                    PArray arrayValue_ = (PArray) arrayValue;
                    if (unicodeValue instanceof TruffleString) {
                        TruffleString unicodeValue_ = (TruffleString) unicodeValue;
                        // The cache node is inserted into this node first, so the children
                        // inserted into it below are adopted into the node tree.
                        FromunicodeData s0_ = this.insert(new FromunicodeData());
                        inliningTarget__ = s0_;
                        TruffleString.CodePointLengthNode codePointLengthNode__ = s0_.insert(TruffleString.CodePointLengthNode.create());
                        // A null child would look like an uninitialized cache, so the initializer
                        // must never yield one; the check fails fast if it does.
                        Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                        + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.codePointLengthNode_ = codePointLengthNode__;
                        TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode__ = s0_.insert(TruffleString.CreateCodePointIteratorNode.create());
                        Objects.requireNonNull(createCodePointIteratorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                        + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.createCodePointIteratorNode_ = createCodePointIteratorNode__;
                        TruffleStringIterator.NextNode nextNode__ = s0_.insert(TruffleStringIterator.NextNode.create());
                        Objects.requireNonNull(nextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                        + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.nextNode_ = nextNode__;
                        TruffleString.FromCodePointNode fromCodePointNode__ = s0_.insert(TruffleString.FromCodePointNode.create());
                        Objects.requireNonNull(fromCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                        + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.fromCodePointNode_ = fromCodePointNode__;
                        // Makes all child writes above visible before the cache reference; a
                        // thread that sees a non-null fromunicode_cache then also sees its fully
                        // set fields.
                        VarHandle.storeStoreFence();
                        fromunicode_cache = s0_;
                        // The bit is set after the cache is published, so the fast path never sees
                        // bit 0b1 without a usable cache, apart from the null check kept there
                        // anyway.
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        // The new local children are passed directly rather than read back from
                        // the cache field.
                        return ArrayBuiltins.FromUnicodeNode.fromunicode(frameValue, arrayValue_, unicodeValue_, inliningTarget__, INLINED_FROMUNICODE_PUT_VALUE_NODE_, INLINED_FROMUNICODE_ENSURE_CAPACITY_NODE_,
                                        INLINED_FROMUNICODE_SET_LENGTH_NODE_, codePointLengthNode__, createCodePointIteratorNode__, nextNode__, fromCodePointNode__, INLINED_FROMUNICODE_RAISE_NODE_);
                    }
                }
                // Reached for any pair other than (PArray, TruffleString), e.g. a PArray with an
                // int; the error bit is then set, and later calls with such arguments take the
                // fast error path.
                Node inliningTarget__1 = null;
                inliningTarget__1 = this;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return ArrayBuiltins.FromUnicodeNode.error(arrayValue, unicodeValue, inliningTarget__1);
            }

            /**
             * Holds all per-node state for the main specialization. Replacement is denied so the
             * field offsets captured by the static updaters keep pointing at a live instance.
             */
            @GeneratedBy(ArrayBuiltins.FromUnicodeNode.class)
            @DenyReplace
            private static final class FromunicodeData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Gives the static StateField and ReferenceField factories access to the private
                 * fields below.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

                /**
                 * Three ints hold the packed bits of the four inlined helpers; they are read and
                 * written only through the updaters declared above.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fromunicode_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fromunicode_state_1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fromunicode_state_2_;
                /**
                 * Child slots for the inlined PutValue helper, bound by name in its ReferenceField
                 * list; the numbering must match those name strings.
                 */
                @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary fromunicode_putValueNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node fromunicode_putValueNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node fromunicode_putValueNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node fromunicode_putValueNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node fromunicode_putValueNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private Node fromunicode_putValueNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private PyObjectIsTrueNode fromunicode_putValueNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node fromunicode_putValueNode__field9_;
                /**
                 * Single child slot for EnsureCapacity; the next two slots belong to SetLength.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node fromunicode_ensureCapacityNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode fromunicode_setLengthNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node fromunicode_setLengthNode__field2_;
                /**
                 * Cached string helpers set once during specialization and passed straight into
                 * the operation on each fast call.
                 */
                @Child TruffleString.CodePointLengthNode codePointLengthNode_;
                @Child TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode_;
                @Child TruffleStringIterator.NextNode nextNode_;
                @Child TruffleString.FromCodePointNode fromCodePointNode_;

                FromunicodeData() {
                }

            }
        }

        /**
         * Private so the single instance above is the only factory.
         */
        private FromUnicodeNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.FromUnicodeNode> getNodeClass() {
            return ArrayBuiltins.FromUnicodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two arguments are executed: the array and the string.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature, taking no arguments.
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.FromUnicodeNode createNode(Object... arguments) {
            // Any non-empty argument list is rejected with IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ArrayBuiltins.FromUnicodeNode> getInstance() {
            return FROM_UNICODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.FromUnicodeNode create() {
            return new FromUnicodeNodeGen();
        }

    }

    /**
     * Factory for the array-to-bytes node; unlike the string node it has no fallback, so a
     * non-array argument ends in an exception.
     */
    @GeneratedBy(ArrayBuiltins.ToBytesNode.class)
    static final class ToBytesNodeFactory implements NodeFactory<ArrayBuiltins.ToBytesNode> {

        private static final ToBytesNodeFactory TO_BYTES_NODE_FACTORY_INSTANCE = new ToBytesNodeFactory();

        @GeneratedBy(ArrayBuiltins.ToBytesNode.class)
        static final class ToBytesNodeGen extends ArrayBuiltins.ToBytesNode {

            /**
             * Only bit 0b1 is used; it means the PArray specialization is active.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Set once, after a fence, and never reset; null means the specialization has not run
             * yet.
             */
            @Child private PythonBufferAccessLibrary bufferLib_;

            private ToBytesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arrayValue) {
                int state_0 = state_0_;
                // The fast path needs the bit, a PArray argument and a published library, all
                // three.
                if (state_0 != 0 && arrayValue instanceof PArray) {
                    PArray arrayValue_ = (PArray) arrayValue;
                    {
                        PythonBufferAccessLibrary bufferLib__ = bufferLib_;
                        if (bufferLib__ != null) {
                            // The language is fetched on every call and not cached in a field.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return tobytes(arrayValue_, bufferLib__, language__);
                        }
                    }
                }
                // Leaves compiled code before the state changes, as in the string node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arrayValue);
            }

            private Object executeAndSpecialize(Object arrayValue) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                if (arrayValue instanceof PArray) {
                    PArray arrayValue_ = (PArray) arrayValue;
                    // A dispatched library with a limit of 2, inserted as a child of this node so
                    // it is adopted.
                    PythonBufferAccessLibrary bufferLib__ = this.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the library's initialization before its publication in bufferLib_.
                    VarHandle.storeStoreFence();
                    bufferLib_ = bufferLib__;
                    language__ = PythonLanguage.get(this);
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return tobytes(arrayValue_, bufferLib__, language__);
                }
                // Non-array input sets no bit and raises UnsupportedSpecializationException
                // carrying the argument.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arrayValue});
            }

        }

        /**
         * Private so only the singleton exists.
         */
        private ToBytesNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ToBytesNode> getNodeClass() {
            return ArrayBuiltins.ToBytesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One execute argument, the array.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.ToBytesNode createNode(Object... arguments) {
            // Only an empty argument list is accepted.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.ToBytesNode> getInstance() {
            return TO_BYTES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.ToBytesNode create() {
            return new ToBytesNodeGen();
        }

    }

    /**
     * Factory for the array-to-list node; its single specialization caches one list-construction
     * child.
     */
    @GeneratedBy(ArrayBuiltins.ToListNode.class)
    static final class ToListNodeFactory implements NodeFactory<ArrayBuiltins.ToListNode> {

        private static final ToListNodeFactory TO_LIST_NODE_FACTORY_INSTANCE = new ToListNodeFactory();

        @GeneratedBy(ArrayBuiltins.ToListNode.class)
        static final class ToListNodeGen extends ArrayBuiltins.ToListNode {

            /**
             * Bit 0b1 marks that constructListNode_ has been published for PArray input.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Null until first specialization; after that it is reused for every list built by
             * this node.
             */
            @Child private ListNodes.ConstructListNode constructListNode_;

            private ToListNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arrayValue) {
                int state_0 = state_0_;
                // Falls through to specialization when the bit is clear, the argument is not a
                // PArray, or the child is still null.
                if (state_0 != 0 && arrayValue instanceof PArray) {
                    PArray arrayValue_ = (PArray) arrayValue;
                    {
                        ListNodes.ConstructListNode constructListNode__ = constructListNode_;
                        if (constructListNode__ != null) {
                            return ArrayBuiltins.ToListNode.tolist(frameValue, arrayValue_, constructListNode__);
                        }
                    }
                }
                // Invalidates compiled code before the state bits change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arrayValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arrayValue) {
                int state_0 = state_0_;
                if (arrayValue instanceof PArray) {
                    PArray arrayValue_ = (PArray) arrayValue;
                    // Inserted into this node before publication so the child has its parent set.
                    ListNodes.ConstructListNode constructListNode__ = this.insert(ListNodes.ConstructListNode.create());
                    Objects.requireNonNull(constructListNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's setup before the field write that the fast path
                    // reads.
                    VarHandle.storeStoreFence();
                    constructListNode_ = constructListNode__;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return ArrayBuiltins.ToListNode.tolist(frameValue, arrayValue_, constructListNode__);
                }
                // Non-array input leaves the state unchanged and raises
                // UnsupportedSpecializationException.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arrayValue});
            }

        }

        /**
         * Private so the single instance is the only factory.
         */
        private ToListNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ToListNode> getNodeClass() {
            return ArrayBuiltins.ToListNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.ToListNode createNode(Object... arguments) {
            // Any argument makes createNode throw IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.ToListNode> getInstance() {
            return TO_LIST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.ToListNode create() {
            return new ToListNodeGen();
        }

    }
}
