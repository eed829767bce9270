/*
 * Builds the nodes behind eight decompression-object builtins and hands out their factories
 * through getFactories. Each node keeps an int state word whose bits record which argument cases
 * it has already met. Its execute method tries those cases on a fast path. On a miss it leaves
 * compiled code, invalidates it, and runs executeAndSpecialize, which picks the case, creates any
 * cached child, sets the bit and calls the method on the builtin class. Objects are split into
 * native-backed and Java-backed kinds, and most cases also test isInitialized() and isEof().
 * Helper nodes such as BaseCopyNode and DecompressInnerNode are inlined into the caller's own
 * state word through non-overlapping bit ranges.
 */
package com.oracle.graal.python.builtins.modules.zlib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressBuiltins.BaseCopyNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressBuiltins.CopyNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressBuiltins.DecompressNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressBuiltins.DeepCopyNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressBuiltins.EOFNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressBuiltins.FlushNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressBuiltins.UnconsumedTailNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressBuiltins.UndescoreCopyNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressBuiltins.UnusedDataNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.GetNativeBufferNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.NativeDeallocation;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibFunctionNativeErrorHandling;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibNativeDecompressObj;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibNativeErrorHandling;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodesFactory.GetNativeBufferNodeGen;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodesFactory.NativeDeallocationNodeGen;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodesFactory.ZlibNativeDecompressObjNodeGen;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodesFactory.ZlibNativeErrorHandlingNodeGen;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.ToBytesNode;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(ZlibDecompressBuiltins.class)
@SuppressWarnings("unused")
public final class ZlibDecompressBuiltinsFactory {

    /**
     * One resolved buffer-access library factory shared by the whole class. Each DecompressNodeGen
     * draws its own dispatched instance from it on its first specialization, instead of resolving
     * the library on every call.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * The list has a fixed order: decompress, copy, underscore copy, deep copy, flush, unused
     * data, unconsumed tail, EOF. Each element is the single shared INSTANCE of its factory, so
     * repeated calls return lists made of the same factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(DecompressNodeFactory.getInstance(), CopyNodeFactory.getInstance(), UndescoreCopyNodeFactory.getInstance(), DeepCopyNodeFactory.getInstance(), FlushNodeFactory.getInstance(), UnusedDataNodeFactory.getInstance(), UnconsumedTailNodeFactory.getInstance(), EOFNodeFactory.getInstance());
    }

    /**
     * Factory for DecompressNode. Its nodes take no constructor arguments and read three execute
     * arguments, which is why the execution signature lists three Node entries.
     */
    @GeneratedBy(ZlibDecompressBuiltins.DecompressNode.class)
    static final class DecompressNodeFactory implements NodeFactory<DecompressNode> {

        private DecompressNodeFactory() {
        }

        @Override
        public Class<DecompressNode> getNodeClass() {
            return DecompressNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry per execute argument: the compression object, the input and the int
            // argument that executeWithoutClinic unboxes.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: the node is always built without arguments.
            return List.of(
                    List.of()
            );
        }

        @Override
        public DecompressNode createNode(Object... arguments) {
            // Only the no-argument form is accepted. Passing any argument makes the length nonzero
            // and throws IllegalArgumentException instead of being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DecompressNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Each call returns a fresh node with all state bits clear and no cached children.
         */
        @NeverDefault
        public static DecompressNode create() {
            return new DecompressNodeGen();
        }

        /**
         * The single shared factory, returned by getInstance and listed by getFactories.
         */
        private static final DecompressNodeFactory INSTANCE = new DecompressNodeFactory();

        @GeneratedBy(DecompressNode.class)
        static final class DecompressNodeGen extends DecompressNode {

            /**
             * Updater over the int field state_0_. This node and each of its inlined helpers are
             * given their own bit range of this one word.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * DecompressInnerNode is stored inline. Its state is bits 1 to 3 of state_0_ (start 1,
             * length 3), and its references are the two child fields below. This leaves bit 0 free
             * for this node's own case flag.
             */
            private static final DecompressNode.DecompressInnerNode INLINED_INNER_NODE_ = DecompressInnerNodeGen.inline(InlineTarget.create(DecompressNode.DecompressInnerNode.class, STATE_0_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field1_", ZlibFunctionNativeErrorHandling.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field2_", ToBytesNode.class)));
            /**
             * The raise node is inlined into bit 4, the first bit left after bit 0 and the inner
             * node's bits 1 to 3.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(4, 1)));

            /**
             * Bit 0 set means the single decompress case has been specialized. Because the field
             * is compilation-final, compiled code treats its value as a constant and folds the bit
             * checks.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached children created by executeAndSpecialize. They stay null until the first
             * specialization, which is why the fast path checks each one for null.
             */
            @Child private PythonBufferAccessLibrary bufferLib_;
            @Child private InteropCallData callData_;
            /**
             * Backing storage for the inlined inner node. field1 holds its native error-handling
             * helper and field2 holds the ToBytesNode cached by its Java case.
             */
            @Child @InlineSupport.UnsafeAccessedField private ZlibFunctionNativeErrorHandling innerNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private ToBytesNode innerNode__field2_;

            private DecompressNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // The fast path is taken only if all of these hold: bit 0 is set, the object is a
                // ZLibCompObject, the third argument is a boxed Integer, and both caches are
                // present. Anything else falls through to respecialization.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    if ((arg0Value instanceof ZLibCompObject) && (arg2Value instanceof Integer)) {
                        ZLibCompObject arg0Value_ = (ZLibCompObject) arg0Value;
                        int arg2Value_ = (int) arg2Value;
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                        if (bufferLib__ != null) {
                            InteropCallData callData__ = this.callData_;
                            if (callData__ != null) {
                                // The node itself is the inlining target, because the inlined
                                // helpers keep their bits and children in this node's fields.
                                Node inliningTarget__ = this;
                                // The language is looked up on each call rather than cached in a
                                // field.
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return DecompressNode.decompress(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, language__, bufferLib__, callData__, INLINED_INNER_NODE_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Leaving compiled code and invalidating it here makes the code recompile after
                // state_0_ changes, since the compiled version assumed the old bit value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path. For a ZLibCompObject with an Integer third argument, it creates both
             * caches, publishes them, sets bit 0 and runs decompress. For example, a call with
             * such an object and the int 0 specializes, while the same object with a Long third
             * argument reaches the throw.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof ZLibCompObject) {
                    ZLibCompObject arg0Value_ = (ZLibCompObject) arg0Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        inliningTarget__ = this;
                        language__ = PythonLanguage.get(this);
                        {
                            // Dispatched buffer library with a limit of three cached receiver
                            // kinds. Inserting it adopts it as a child of this node, so it is part
                            // of the node tree.
                            PythonBufferAccessLibrary bufferLib__ = this.insert(ZlibDecompressBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                            // The cache initializer must not yield null, because a null field is
                            // how the fast path recognises that the case is not yet set up.
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The store fence orders the library's construction before the field
                            // write. Another thread that reads a non-null bufferLib_ therefore
                            // never sees a half-built object.
                            VarHandle.storeStoreFence();
                            this.bufferLib_ = bufferLib__;
                            InteropCallData callData__ = this.insert(InteropCallData.createFor(this));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.callData_ = callData__;
                            // The bit is set only after both fields are written. This keeps the
                            // fast path's bit check and null checks consistent with each other.
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return DecompressNode.decompress(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, language__, bufferLib__, callData__, INLINED_INNER_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Reached when the object is not a ZLibCompObject or the third argument is not an
                // Integer. The exception carries all three argument values.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }

        /**
         * Helper for the inner decompress step. It has no fields of its own: its state and
         * children live in its caller, reached through the inlining target.
         */
        @GeneratedBy(DecompressNode.DecompressInnerNode.class)
        static final class DecompressInnerNodeGen {

            /**
             * The annotations require the caller to supply three state bits and two reference
             * fields, ZlibFunctionNativeErrorHandling then ToBytesNode, in that order.
             */
            @NeverDefault
            public static DecompressNode.DecompressInnerNode inline(@RequiredField(bits = 3, value = StateField.class) @RequiredField(type = ZlibFunctionNativeErrorHandling.class, value = ReferenceField.class) @RequiredField(type = ToBytesNode.class, value = ReferenceField.class) InlineTarget target) {
                return new Inlined(target);
            }

            @GeneratedBy(DecompressNode.DecompressInnerNode.class)
            @DenyReplace
            private static final class Inlined extends DecompressNode.DecompressInnerNode implements UnadoptableNode {

                /**
                 * Local bit 0 marks the native case as seen, bit 1 marks the Java case, and bit 2
                 * is handed to the inlined native decompress-object helper.
                 */
                private final StateField state_0_;
                private final ReferenceField<ZlibFunctionNativeErrorHandling> native_decompressObj__field1_;
                /**
                 * Handle to the ToBytesNode cached by the Java case. The node lives in a field of
                 * the caller and is read through the inlining target.
                 */
                private final ReferenceField<ToBytesNode> java_toBytes_;

                private final ZlibNativeDecompressObj native_decompressObj_;
                @SuppressWarnings("hiding")
                private Inlined(InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(DecompressNode.DecompressInnerNode.class);
                    // Index 0 of the target is the state field, and indexes 1 and 2 are the
                    // references, matching the order of the RequiredField annotations.
                    this.state_0_ = target.getState(0, 3);
                    this.native_decompressObj__field1_ = target.getReference(1, ZlibFunctionNativeErrorHandling.class);
                    this.java_toBytes_ = target.getReference(2, ToBytesNode.class);
                    // The native helper takes local bit 2 and shares the error-handling reference,
                    // so its state sits inside the caller's word. For example, with
                    // DecompressNodeGen's range starting at bit 1, local bit 2 is bit 3 of its
                    // state_0_.
                    this.native_decompressObj_ = ZlibNativeDecompressObjNodeGen.inline(InlineTarget.create(ZlibNativeDecompressObj.class, state_0_.subUpdater(2, 1), native_decompressObj__field1_));
                }

                @Override
                byte[] execute(VirtualFrame frameValue, Node inliningTarget, Object data, byte[] input, int length, int wbits) {
                    // State is read from the inlining target because the bits live there. One
                    // Inlined instance therefore keeps separate state for each caller node.
                    int state_0 = state_0_.get(inliningTarget);
                    // Cases are tried native first, then Java. Data that is neither falls through
                    // to specialization, as does a Java object whose ToBytesNode is not yet
                    // cached.
                    if ((state_0 & 0b11) != 0) {
                        if ((state_0 & 0b1) != 0 && ((data) instanceof NativeZlibCompObject)) {
                            NativeZlibCompObject data_ = (NativeZlibCompObject) data;
                            // Assertion that the state and reference fields really belong to the
                            // inlining target that was passed in.
                            assert InlineSupport.validate(inliningTarget, state_0_, native_decompressObj__field1_);
                            return DecompressNode.DecompressInnerNode.doNative(inliningTarget, data_, input, length, wbits, native_decompressObj_);
                        }
                        if ((state_0 & 0b10) != 0 && ((data) instanceof JavaDecompress)) {
                            JavaDecompress data_1 = (JavaDecompress) data;
                            ToBytesNode toBytes__ = (ToBytesNode) this.java_toBytes_.get(inliningTarget);
                            if (toBytes__ != null) {
                                return DecompressNode.DecompressInnerNode.doJava(frameValue, inliningTarget, data_1, input, length, wbits, toBytes__);
                            }
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, inliningTarget, data, input, length, wbits);
                }

                /**
                 * Native objects need no cache, so only bit 0 is set. Java objects get a
                 * ToBytesNode inserted under the inlining target before bit 1 is set. Any other
                 * data type throws.
                 */
                private byte[] executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object data, byte[] input, int length, int wbits) {
                    int state_0 = state_0_.get(inliningTarget);
                    if ((data) instanceof NativeZlibCompObject) {
                        NativeZlibCompObject data_ = (NativeZlibCompObject) data;
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1);
                        assert InlineSupport.validate(inliningTarget, state_0_, native_decompressObj__field1_);
                        return DecompressNode.DecompressInnerNode.doNative(inliningTarget, data_, input, length, wbits, native_decompressObj_);
                    }
                    if ((data) instanceof JavaDecompress) {
                        JavaDecompress data_1 = (JavaDecompress) data;
                        {
                            // Inserted under inliningTarget rather than this, because this inlined
                            // node cannot adopt children.
                            ToBytesNode toBytes__ = (inliningTarget.insert((ToBytesNode.create())));
                            Objects.requireNonNull(toBytes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.java_toBytes_.set(inliningTarget, toBytes__);
                            this.state_0_.set(inliningTarget, state_0 = state_0 | 0b10);
                            return DecompressNode.DecompressInnerNode.doJava(frameValue, inliningTarget, data_1, input, length, wbits, toBytes__);
                        }
                    }
                    // Reached only for data that is neither a native nor a Java decompression
                    // object.
                    throw new UnsupportedSpecializationException(this, null, inliningTarget, data, input, length, wbits);
                }
            }
        }

    }

    /**
     * Copy helper shared by the three copy builtins. It is stored inline, with five state bits and
     * one reference field owned by the caller.
     */
    @GeneratedBy(BaseCopyNode.class)
    static final class BaseCopyNodeGen {

        @NeverDefault
        public static BaseCopyNode inline(@RequiredField(bits = 5, value = StateField.class) @RequiredField(type = ZlibFunctionNativeErrorHandling.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BaseCopyNode.class)
        @DenyReplace
        private static final class Inlined extends BaseCopyNode implements UnadoptableNode {

            /**
             * Local bits: bit 0 is native and initialized; bit 1 is Java, initialized and
             * copyable; bit 2 is Java, initialized and not copyable; bit 3 is uninitialized of any
             * kind; bit 4 belongs to the inlined error-handling helper.
             */
            private final StateField state_0_;
            private final ReferenceField<ZlibFunctionNativeErrorHandling> native_errorHandling__field1_;

            private final ZlibNativeErrorHandling native_errorHandling_;
            @SuppressWarnings("hiding")
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BaseCopyNode.class);
                this.state_0_ = target.getState(0, 5);
                this.native_errorHandling__field1_ = target.getReference(1, ZlibFunctionNativeErrorHandling.class);
                // Error handling takes local bit 4 and reuses field 1, so it does not overlap the
                // four case bits 0 to 3.
                this.native_errorHandling_ = ZlibNativeErrorHandlingNodeGen.inline(InlineTarget.create(ZlibNativeErrorHandling.class, state_0_.subUpdater(4, 1), native_errorHandling__field1_));
            }

            @Override
            public Object execute(Node inliningTarget, ZLibCompObject data) {
                // At least one of the four case bits must be set to try the fast path. Each case
                // repeats its own guard, because bits accumulate and several cases can be live at
                // once.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1111) != 0) {
                    if ((state_0 & 0b1) != 0 && ((data) instanceof NativeZlibCompObject)) {
                        NativeZlibCompObject data_ = (NativeZlibCompObject) data;
                        // A native object that is not initialized fails this guard and is handled
                        // by the bit 3 case below.
                        if (data_.isInitialized()) {
                            // The context is fetched per call and passed to doNative along with
                            // the error-handling helper.
                            PythonContext context__ = PythonContext.get(inliningTarget);
                            assert InlineSupport.validate(inliningTarget, state_0_, native_errorHandling__field1_);
                            return BaseCopyNode.doNative(inliningTarget, data_, context__, native_errorHandling_);
                        }
                    }
                    if ((state_0 & 0b110) != 0 && ((data) instanceof JavaDecompress)) {
                        JavaDecompress data_1 = (JavaDecompress) data;
                        // The two Java cases differ only in canCopy(). Both require
                        // isInitialized(), so an uninitialized Java object also lands in the bit 3
                        // case.
                        if ((state_0 & 0b10) != 0 && (data_1.isInitialized() && data_1.canCopy())) {
                            return BaseCopyNode.doJava(inliningTarget, data_1);
                        }
                        if ((state_0 & 0b100) != 0 && (data_1.isInitialized() && !data_1.canCopy())) {
                            Node inliningTarget__ = (inliningTarget);
                            return BaseCopyNode.error(data_1, inliningTarget__);
                        }
                    }
                    // Checked last, with a type-free guard, so it covers both native and Java
                    // objects. For example, an uninitialized native object skips the bit 0 case
                    // and reaches error here.
                    if ((state_0 & 0b1000) != 0 && !data.isInitialized()) {
                        Node inliningTarget__1 = (inliningTarget);
                        return BaseCopyNode.error(data, inliningTarget__1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, data);
            }

            /**
             * Tries the cases in the same order as the fast path, records the first match's bit
             * and runs it. An initialized object that is neither native nor Java matches no case
             * and throws.
             */
            private Object executeAndSpecialize(Node inliningTarget, ZLibCompObject data) {
                int state_0 = state_0_.get(inliningTarget);
                if ((data) instanceof NativeZlibCompObject) {
                    NativeZlibCompObject data_ = (NativeZlibCompObject) data;
                    PythonContext context__ = null;
                    if (data_.isInitialized()) {
                        context__ = PythonContext.get(inliningTarget);
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1);
                        assert InlineSupport.validate(inliningTarget, state_0_, native_errorHandling__field1_);
                        return BaseCopyNode.doNative(inliningTarget, data_, context__, native_errorHandling_);
                    }
                }
                if ((data) instanceof JavaDecompress) {
                    JavaDecompress data_1 = (JavaDecompress) data;
                    if (data_1.isInitialized() && data_1.canCopy()) {
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b10);
                        return BaseCopyNode.doJava(inliningTarget, data_1);
                    }
                    Node inliningTarget__ = null;
                    if (data_1.isInitialized() && !data_1.canCopy()) {
                        inliningTarget__ = (inliningTarget);
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b100);
                        return BaseCopyNode.error(data_1, inliningTarget__);
                    }
                }
                Node inliningTarget__1 = null;
                if (!data.isInitialized()) {
                    inliningTarget__1 = (inliningTarget);
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1000);
                    return BaseCopyNode.error(data, inliningTarget__1);
                }
                // Reached only for an initialized ZLibCompObject of some third kind.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, data);
            }

        }

    }

    /**
     * Factory for CopyNode. Its nodes take no constructor arguments and read one execute argument.
     */
    @GeneratedBy(CopyNode.class)
    static final class CopyNodeFactory implements NodeFactory<CopyNode> {

        private CopyNodeFactory() {
        }

        @Override
        public Class<CopyNode> getNodeClass() {
            return CopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of()
            );
        }

        @Override
        public CopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CopyNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static CopyNode create() {
            return new CopyNodeGen();
        }

        private static final CopyNodeFactory INSTANCE = new CopyNodeFactory();

        @GeneratedBy(CopyNode.class)
        static final class CopyNodeGen extends CopyNode {

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * BaseCopyNode takes bits 0 to 4, the whole five-bit range, because this node has no
             * case bit of its own. The helper's error-handling child lives in copyNode__field1_.
             */
            private static final BaseCopyNode INLINED_COPY_NODE_ = BaseCopyNodeGen.inline(InlineTarget.create(BaseCopyNode.class, STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field1_", ZlibFunctionNativeErrorHandling.class)));

            /**
             * Written only by the inlined copy helper; this node's execute never reads it.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private ZlibFunctionNativeErrorHandling copyNode__field1_;

            private CopyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The only check here is the argument type. All state-dependent dispatch happens
                // inside the inlined BaseCopyNode. Any other argument throws after leaving
                // compiled code.
                if ((arg0Value instanceof ZLibCompObject)) {
                    ZLibCompObject arg0Value_ = (ZLibCompObject) arg0Value;
                    Node inliningTarget__ = this;
                    return CopyNode.doit(arg0Value_, inliningTarget__, INLINED_COPY_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Factory for UndescoreCopyNode, with the same zero-argument construction and one execute
     * argument as CopyNodeFactory.
     */
    @GeneratedBy(UndescoreCopyNode.class)
    static final class UndescoreCopyNodeFactory implements NodeFactory<UndescoreCopyNode> {

        private UndescoreCopyNodeFactory() {
        }

        @Override
        public Class<UndescoreCopyNode> getNodeClass() {
            return UndescoreCopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of()
            );
        }

        @Override
        public UndescoreCopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<UndescoreCopyNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static UndescoreCopyNode create() {
            return new UndescoreCopyNodeGen();
        }

        private static final UndescoreCopyNodeFactory INSTANCE = new UndescoreCopyNodeFactory();

        @GeneratedBy(UndescoreCopyNode.class)
        static final class UndescoreCopyNodeGen extends UndescoreCopyNode {

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * A separate inlined copy helper bound to this class's own fields. Each helper is tied
             * to the field lookup of the class that created it, so it cannot be shared with
             * CopyNodeGen.
             */
            private static final BaseCopyNode INLINED_COPY_NODE_ = BaseCopyNodeGen.inline(InlineTarget.create(BaseCopyNode.class, STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field1_", ZlibFunctionNativeErrorHandling.class)));

            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private ZlibFunctionNativeErrorHandling copyNode__field1_;

            private UndescoreCopyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if ((arg0Value instanceof ZLibCompObject)) {
                    ZLibCompObject arg0Value_ = (ZLibCompObject) arg0Value;
                    Node inliningTarget__ = this;
                    // Delegates to CopyNode.doit, the same routine that CopyNodeGen runs, so both
                    // copy builtins share one code path.
                    return CopyNode.doit(arg0Value_, inliningTarget__, INLINED_COPY_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Factory for DeepCopyNode, whose node reads two execute arguments.
     */
    @GeneratedBy(DeepCopyNode.class)
    static final class DeepCopyNodeFactory implements NodeFactory<DeepCopyNode> {

        private DeepCopyNodeFactory() {
        }

        @Override
        public Class<DeepCopyNode> getNodeClass() {
            return DeepCopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of()
            );
        }

        @Override
        public DeepCopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DeepCopyNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static DeepCopyNode create() {
            return new DeepCopyNodeGen();
        }

        private static final DeepCopyNodeFactory INSTANCE = new DeepCopyNodeFactory();

        @GeneratedBy(DeepCopyNode.class)
        static final class DeepCopyNodeGen extends DeepCopyNode {

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            private static final BaseCopyNode INLINED_COPY_NODE_ = BaseCopyNodeGen.inline(InlineTarget.create(BaseCopyNode.class, STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field1_", ZlibFunctionNativeErrorHandling.class)));

            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private ZlibFunctionNativeErrorHandling copyNode__field1_;

            private DeepCopyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if ((arg0Value instanceof ZLibCompObject)) {
                    ZLibCompObject arg0Value_ = (ZLibCompObject) arg0Value;
                    Node inliningTarget__ = this;
                    // The second argument is passed unchanged to DeepCopyNode.doit; only the first
                    // is type-checked.
                    return DeepCopyNode.doit(arg0Value_, arg1Value, inliningTarget__, INLINED_COPY_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

    }

    /**
     * Factory for FlushNode, whose node reads the object and an int argument.
     */
    @GeneratedBy(FlushNode.class)
    static final class FlushNodeFactory implements NodeFactory<FlushNode> {

        private FlushNodeFactory() {
        }

        @Override
        public Class<FlushNode> getNodeClass() {
            return FlushNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of()
            );
        }

        @Override
        public FlushNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FlushNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static FlushNode create() {
            return new FlushNodeGen();
        }

        private static final FlushNodeFactory INSTANCE = new FlushNodeFactory();

        @GeneratedBy(FlushNode.class)
        static final class FlushNodeGen extends FlushNode {

            /**
             * Buffer helper inlined with no state or fields, so it reserves no bits of state_0_.
             */
            private static final GetNativeBufferNode INLINED_IT0_GET_BUFFER_ = GetNativeBufferNodeGen.inline(InlineTarget.create(GetNativeBufferNode.class));
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The deallocation helper uses bits 5 and 6, above the five case bits 0 to 4.
             */
            private static final NativeDeallocation INLINED_IT0_PROCESS_DEALLOCATION_ = NativeDeallocationNodeGen.inline(InlineTarget.create(NativeDeallocation.class, STATE_0_UPDATER.subUpdater(5, 2)));
            /**
             * Error handling uses bit 7 and keeps its child in it0_errorHandling__field1_. Bit 7
             * is the highest bit this node uses.
             */
            private static final ZlibNativeErrorHandling INLINED_IT0_ERROR_HANDLING_ = ZlibNativeErrorHandlingNodeGen.inline(InlineTarget.create(ZlibNativeErrorHandling.class, STATE_0_UPDATER.subUpdater(7, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it0_errorHandling__field1_", ZlibFunctionNativeErrorHandling.class)));

            /**
             * Bits 0 to 4 record the flush cases, in the order they are tried. Bits 5 to 7 belong
             * to the inlined helpers.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private ZlibFunctionNativeErrorHandling it0_errorHandling__field1_;
            /**
             * ToBytesNode for the live Java case. It stays null until that case is specialized.
             */
            @Child private ToBytesNode it1_toBytes_;

            private FlushNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The mask 0b11111 covers only the case bits, so helper bits alone never enable
                // the fast path. Every case requires the second argument to be a boxed Integer.
                if ((state_0 & 0b11111) != 0) {
                    if ((arg1Value instanceof Integer)) {
                        int arg1Value_ = (int) arg1Value;
                        if ((state_0 & 0b1) != 0 && ((arg0Value) instanceof NativeZlibCompObject)) {
                            NativeZlibCompObject arg0Value_ = (NativeZlibCompObject) arg0Value;
                            // A live native object means: positive length, not at EOF, and
                            // initialized.
                            if (arg1Value_ > 0
                                && !(arg0Value_.isEof())
                                && arg0Value_.isInitialized()) {
                                Node inliningTarget__ = this;
                                PythonContext context__ = PythonContext.get(this);
                                return FlushNode.doit(arg0Value_, arg1Value_, inliningTarget__, context__, INLINED_IT0_GET_BUFFER_, INLINED_IT0_PROCESS_DEALLOCATION_, INLINED_IT0_ERROR_HANDLING_);
                            }
                        }
                        if ((state_0 & 0b110) != 0 && ((arg0Value) instanceof JavaDecompress)) {
                            JavaDecompress arg0Value_1 = (JavaDecompress) arg0Value;
                            if ((state_0 & 0b10) != 0) {
                                ToBytesNode toBytes__ = this.it1_toBytes_;
                                if (toBytes__ != null) {
                                    if (arg1Value_ > 0
                                        && !(arg0Value_1.isEof())
                                        && arg0Value_1.isInitialized()) {
                                        PythonLanguage language__ = PythonLanguage.get(this);
                                        // Calls the node's own doit instance method, not the
                                        // static FlushNode.doit used for native objects.
                                        return doit(frameValue, arg0Value_1, arg1Value_, language__, toBytes__);
                                    }
                                }
                            }
                            // A Java object that is at EOF or not initialized, with a positive
                            // length, takes the empty case.
                            if ((state_0 & 0b100) != 0) {
                                if (arg1Value_ > 0
                                    && (arg0Value_1.isEof() || !arg0Value_1.isInitialized())) {
                                    PythonLanguage language__1 = PythonLanguage.get(this);
                                    return FlushNode.empty(arg0Value_1, arg1Value_, language__1);
                                }
                            }
                        }
                        // The same finished-object rule for native objects, tried after the Java
                        // cases.
                        if ((state_0 & 0b1000) != 0 && ((arg0Value) instanceof NativeZlibCompObject)) {
                            NativeZlibCompObject arg0Value_2 = (NativeZlibCompObject) arg0Value;
                            if (arg1Value_ > 0
                                && (arg0Value_2.isEof() || !arg0Value_2.isInitialized())) {
                                PythonLanguage language__2 = PythonLanguage.get(this);
                                return FlushNode.empty(arg0Value_2, arg1Value_, language__2);
                            }
                        }
                        // Any length of zero or below goes to error, whatever the object's kind or
                        // state. For example, 0 or -1 reaches here, while 1 picks one of the cases
                        // above.
                        if ((state_0 & 0b10000) != 0 && (arg0Value instanceof ZLibCompObject arg0Value_3) && arg1Value_ <= 0) {
                            Node inliningTarget__1 = this;
                            return FlushNode.error(arg0Value_3, arg1Value_, inliningTarget__1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Uses the fast path's order: live native, live Java, finished Java, finished native,
             * then non-positive length. For a positive length, each kind's two guards are exact
             * complements, so a native or Java object always matches. Other kinds, or a
             * non-Integer second argument, throw.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((arg1Value instanceof Integer)) {
                    int arg1Value_ = (int) arg1Value;
                    PythonContext context__ = null;
                    Node inliningTarget__ = null;
                    if ((arg0Value) instanceof NativeZlibCompObject) {
                        NativeZlibCompObject arg0Value_ = (NativeZlibCompObject) arg0Value;
                        if (arg1Value_ > 0
                            && !(arg0Value_.isEof())
                            && arg0Value_.isInitialized()) {
                            inliningTarget__ = this;
                            context__ = PythonContext.get(this);
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return FlushNode.doit(arg0Value_, arg1Value_, inliningTarget__, context__, INLINED_IT0_GET_BUFFER_, INLINED_IT0_PROCESS_DEALLOCATION_, INLINED_IT0_ERROR_HANDLING_);
                        }
                    }
                    if ((arg0Value) instanceof JavaDecompress) {
                        JavaDecompress arg0Value_1 = (JavaDecompress) arg0Value;
                        PythonLanguage language__ = null;
                        if (arg1Value_ > 0
                            && !(arg0Value_1.isEof())
                            && arg0Value_1.isInitialized()) {
                            language__ = PythonLanguage.get(this);
                            {
                                // The cache is published behind a store fence before bit 1 is set,
                                // as in the decompress node.
                                ToBytesNode toBytes__ = this.insert((BytesNodes.ToBytesNode.create()));
                                Objects.requireNonNull(toBytes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.it1_toBytes_ = toBytes__;
                                this.state_0_ = state_0 = state_0 | 0b10;
                                return doit(frameValue, arg0Value_1, arg1Value_, language__, toBytes__);
                            }
                        }
                        PythonLanguage language__1 = null;
                        if (arg1Value_ > 0
                            && (arg0Value_1.isEof() || !arg0Value_1.isInitialized())) {
                            language__1 = PythonLanguage.get(this);
                            this.state_0_ = state_0 = state_0 | 0b100;
                            return FlushNode.empty(arg0Value_1, arg1Value_, language__1);
                        }
                    }
                    PythonLanguage language__2 = null;
                    if ((arg0Value) instanceof NativeZlibCompObject) {
                        NativeZlibCompObject arg0Value_2 = (NativeZlibCompObject) arg0Value;
                        if (arg1Value_ > 0
                            && (arg0Value_2.isEof() || !arg0Value_2.isInitialized())) {
                            language__2 = PythonLanguage.get(this);
                            this.state_0_ = state_0 = state_0 | 0b1000;
                            return FlushNode.empty(arg0Value_2, arg1Value_, language__2);
                        }
                    }
                    Node inliningTarget__1 = null;
                    // Guarded only by the length, so it catches every ZLibCompObject, including
                    // kinds with no other case.
                    if (arg0Value instanceof ZLibCompObject arg0Value_3 && arg1Value_ <= 0) {
                        inliningTarget__1 = this;
                        this.state_0_ = state_0 = state_0 | 0b10000;
                        return FlushNode.error(arg0Value_3, arg1Value_, inliningTarget__1);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

    }

    /**
     * Factory for UnusedDataNode, whose node reads one execute argument.
     */
    @GeneratedBy(UnusedDataNode.class)
    static final class UnusedDataNodeFactory implements NodeFactory<UnusedDataNode> {

        private UnusedDataNodeFactory() {
        }

        @Override
        public Class<UnusedDataNode> getNodeClass() {
            return UnusedDataNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of()
            );
        }

        @Override
        public UnusedDataNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<UnusedDataNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static UnusedDataNode create() {
            return new UnusedDataNodeGen();
        }

        private static final UnusedDataNodeFactory INSTANCE = new UnusedDataNodeFactory();

        @GeneratedBy(UnusedDataNode.class)
        static final class UnusedDataNodeGen extends UnusedDataNode {

            /**
             * Stateless inlined buffer helper, used only by the initialized native case.
             */
            private static final GetNativeBufferNode INLINED_IT0_GET_BUFFER_ = GetNativeBufferNodeGen.inline(InlineTarget.create(GetNativeBufferNode.class));

            /**
             * Bit 0 is initialized native, bit 1 is uninitialized native, and bit 2 is Java.
             */
            @CompilationFinal private int state_0_;

            private UnusedDataNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    // The two native cases are complementary on isInitialized(). Once both bits
                    // are set, every native object takes the fast path.
                    if ((state_0 & 0b11) != 0 && (arg0Value instanceof NativeZlibCompObject arg0Value_)) {
                        if ((state_0 & 0b1) != 0 && arg0Value_.isInitialized()) {
                            Node inliningTarget__ = this;
                            PythonContext context__ = PythonContext.get(this);
                            return UnusedDataNode.doit(arg0Value_, inliningTarget__, context__, INLINED_IT0_GET_BUFFER_);
                        }
                        if ((state_0 & 0b10) != 0 && !(arg0Value_.isInitialized())) {
                            // The uninitialized case passes no context or buffer helper.
                            return UnusedDataNode.doeof(arg0Value_);
                        }
                    }
                    if ((state_0 & 0b100) != 0 && (arg0Value instanceof JavaDecompress arg0Value_1)) {
                        // Java objects have a single case, with no guard beyond their type.
                        return UnusedDataNode.doit(arg0Value_1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Picks the case from the object's type and isInitialized(), records its bit and runs
             * it. A value that is neither native nor Java throws.
             */
            private PBytes executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if ((arg0Value) instanceof NativeZlibCompObject) {
                    NativeZlibCompObject arg0Value_ = (NativeZlibCompObject) arg0Value;
                    PythonContext context__ = null;
                    Node inliningTarget__ = null;
                    if (arg0Value_.isInitialized()) {
                        inliningTarget__ = this;
                        context__ = PythonContext.get(this);
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return UnusedDataNode.doit(arg0Value_, inliningTarget__, context__, INLINED_IT0_GET_BUFFER_);
                    }
                    if (!arg0Value_.isInitialized()) {
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return UnusedDataNode.doeof(arg0Value_);
                    }
                }
                if (arg0Value instanceof JavaDecompress arg0Value_1) {
                    this.state_0_ = state_0 = state_0 | 0b100;
                    return UnusedDataNode.doit(arg0Value_1);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Factory for UnconsumedTailNode, with the same one-argument layout as UnusedDataNodeFactory.
     */
    @GeneratedBy(UnconsumedTailNode.class)
    static final class UnconsumedTailNodeFactory implements NodeFactory<UnconsumedTailNode> {

        private UnconsumedTailNodeFactory() {
        }

        @Override
        public Class<UnconsumedTailNode> getNodeClass() {
            return UnconsumedTailNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of()
            );
        }

        @Override
        public UnconsumedTailNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<UnconsumedTailNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static UnconsumedTailNode create() {
            return new UnconsumedTailNodeGen();
        }

        private static final UnconsumedTailNodeFactory INSTANCE = new UnconsumedTailNodeFactory();

        @GeneratedBy(UnconsumedTailNode.class)
        static final class UnconsumedTailNodeGen extends UnconsumedTailNode {

            private static final GetNativeBufferNode INLINED_IT0_GET_BUFFER_ = GetNativeBufferNodeGen.inline(InlineTarget.create(GetNativeBufferNode.class));

            /**
             * Same bit meanings as in UnusedDataNodeGen: initialized native, uninitialized native,
             * Java.
             */
            @CompilationFinal private int state_0_;

            private UnconsumedTailNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    // Same dispatch as UnusedDataNodeGen, but calling UnconsumedTailNode's
                    // methods.
                    if ((state_0 & 0b11) != 0 && (arg0Value instanceof NativeZlibCompObject arg0Value_)) {
                        if ((state_0 & 0b1) != 0 && arg0Value_.isInitialized()) {
                            Node inliningTarget__ = this;
                            PythonContext context__ = PythonContext.get(this);
                            return UnconsumedTailNode.doit(arg0Value_, inliningTarget__, context__, INLINED_IT0_GET_BUFFER_);
                        }
                        if ((state_0 & 0b10) != 0 && !(arg0Value_.isInitialized())) {
                            return UnconsumedTailNode.doeof(arg0Value_);
                        }
                    }
                    if ((state_0 & 0b100) != 0 && (arg0Value instanceof JavaDecompress arg0Value_1)) {
                        return UnconsumedTailNode.doit(arg0Value_1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * A native object always matches one of the two complementary guards, so only a value
             * that is neither native nor Java throws.
             */
            private PBytes executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if ((arg0Value) instanceof NativeZlibCompObject) {
                    NativeZlibCompObject arg0Value_ = (NativeZlibCompObject) arg0Value;
                    PythonContext context__ = null;
                    Node inliningTarget__ = null;
                    if (arg0Value_.isInitialized()) {
                        inliningTarget__ = this;
                        context__ = PythonContext.get(this);
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return UnconsumedTailNode.doit(arg0Value_, inliningTarget__, context__, INLINED_IT0_GET_BUFFER_);
                    }
                    if (!arg0Value_.isInitialized()) {
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return UnconsumedTailNode.doeof(arg0Value_);
                    }
                }
                if (arg0Value instanceof JavaDecompress arg0Value_1) {
                    this.state_0_ = state_0 = state_0 | 0b100;
                    return UnconsumedTailNode.doit(arg0Value_1);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Factory for EOFNode, whose node reads one execute argument.
     */
    @GeneratedBy(EOFNode.class)
    static final class EOFNodeFactory implements NodeFactory<EOFNode> {

        private EOFNodeFactory() {
        }

        @Override
        public Class<EOFNode> getNodeClass() {
            return EOFNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of()
            );
        }

        @Override
        public EOFNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<EOFNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static EOFNode create() {
            return new EOFNodeGen();
        }

        private static final EOFNodeFactory INSTANCE = new EOFNodeFactory();

        @GeneratedBy(EOFNode.class)
        static final class EOFNodeGen extends EOFNode {

            /**
             * Bit 0 is native at EOF or uninitialized, bit 1 is live native, and bit 2 is Java.
             */
            @CompilationFinal private int state_0_;

            private EOFNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b11) != 0 && (arg0Value instanceof NativeZlibCompObject arg0Value_)) {
                        // The first guard is the exact negation of the second, so native objects
                        // split cleanly. For example, an initialized object with isEof() true goes
                        // to doit, and one with isEof() false goes to getit.
                        if ((state_0 & 0b1) != 0 && (arg0Value_.isEof() || !arg0Value_.isInitialized())) {
                            return EOFNode.doit(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0 && !(arg0Value_.isEof()) && arg0Value_.isInitialized()) {
                            // getit is an instance method of the node and is used only for live
                            // native objects.
                            return getit(arg0Value_);
                        }
                    }
                    if ((state_0 & 0b100) != 0 && (arg0Value instanceof JavaDecompress arg0Value_1)) {
                        // Java objects are answered by a single static doit, with no state guard.
                        return EOFNode.doit(arg0Value_1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Returns a primitive boolean, which execute boxes. It records the matched case's bit
             * and throws for values that are neither native nor Java.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if ((arg0Value) instanceof NativeZlibCompObject) {
                    NativeZlibCompObject arg0Value_ = (NativeZlibCompObject) arg0Value;
                    if (arg0Value_.isEof() || !arg0Value_.isInitialized()) {
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return EOFNode.doit(arg0Value_);
                    }
                    if (!arg0Value_.isEof() && arg0Value_.isInitialized()) {
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return getit(arg0Value_);
                    }
                }
                if (arg0Value instanceof JavaDecompress arg0Value_1) {
                    this.state_0_ = state_0 = state_0 | 0b100;
                    return EOFNode.doit(arg0Value_1);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

}
