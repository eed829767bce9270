/*
 * Builds the executable nodes for a zlib decompressor object's Python builtins: creating the
 * object, decompressing a buffer, and reading its unused data, end-of-stream flag and input-needed
 * flag. Each factory is a singleton that creates one node class, and getFactories hands all five
 * factories to the builtin registry. Most nodes keep an int bitmask recording which execution
 * paths have been taken. Their execute method re-tests the active paths' guards and, on a miss,
 * leaves compiled code and calls executeAndSpecialize, which picks the first matching path, sets
 * its bit and runs it, or throws UnsupportedSpecializationException. Native versus Java paths are
 * chosen by useNative() when constructing and by the object's isNativeDecompressor() flag
 * afterwards.
 */
package com.oracle.graal.python.builtins.modules.zlib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressorBuiltins.DecompressNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressorBuiltins.DecompressNode.DecompressBufInnerNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressorBuiltins.EOFNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressorBuiltins.NeedsInputNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressorBuiltins.UnusedDataNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibDecompressorBuiltins.ZlibDecompressorNewNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.GetNativeBufferNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibFunctionNativeErrorHandling;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibNativeDecompressor;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibNativeErrorHandling;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodesFactory.ZlibNativeDecompressorNodeGen;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodesFactory.ZlibNativeErrorHandlingNodeGen;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.ToBytesNode;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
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

/**
 * Holds one nested factory per builtin node, plus the buffer-access library factory that the
 * decompress node shares.
 */
@GeneratedBy(ZlibDecompressorBuiltins.class)
public final class ZlibDecompressorBuiltinsFactory {

    @GeneratedBy(ZlibDecompressorBuiltins.ZlibDecompressorNewNode.class)
    static final class ZlibDecompressorNewNodeFactory implements NodeFactory<ZlibDecompressorNewNode> {

        /**
         * Only instance, returned by getInstance; the private constructor below keeps it unique.
         */
        private static final ZlibDecompressorNewNodeFactory ZLIB_DECOMPRESSOR_NEW_NODE_FACTORY_INSTANCE = new ZlibDecompressorNewNodeFactory();

        private ZlibDecompressorNewNodeFactory() {
        }

        @Override
        public Class<ZlibDecompressorNewNode> getNodeClass() {
            return ZlibDecompressorNewNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            // One argument reader per value the constructor node evaluates, in the order
            // arguments0_, arguments1_, arguments2_.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation signature: one ReadArgumentNode array holding all argument
            // readers.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ZlibDecompressorNewNode createNode(Object... arguments) {
            // Exactly one argument is accepted, and it must be null or a ReadArgumentNode array;
            // any other count or type is rejected before a node is built.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ZlibDecompressorNewNode> getInstance() {
            return ZLIB_DECOMPRESSOR_NEW_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault records that create never returns null, so callers caching its result need
         * no null handling.
         */
        @NeverDefault
        public static ZlibDecompressorNewNode create(ReadArgumentNode[] arguments) {
            return new ZlibDecompressorNewNodeGen(arguments);
        }

        @GeneratedBy(ZlibDecompressorBuiltins.ZlibDecompressorNewNode.class)
        static final class ZlibDecompressorNewNodeGen extends ZlibDecompressorNewNode {

            /**
             * Updater over state_0_ that lets inlined child nodes store their own bits inside this
             * node's state word instead of in separate fields.
             */
            private static final InlineSupport.StateField STATE_0_ZlibDecompressorNewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined error handler that owns bit 2 of state_0_ (offset 2, length 1) and keeps its
             * child node in native_errorHandling__field1_, so it is built once per class and holds
             * no state of its own.
             */
            private static final ZlibNativeErrorHandling INLINED_NATIVE_ERROR_HANDLING_ = ZlibNativeErrorHandlingNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNativeErrorHandling.class, STATE_0_ZlibDecompressorNewNode_UPDATER.subUpdater(2, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native_errorHandling__field1_", ZlibNodes.ZlibFunctionNativeErrorHandling.class)));

            /**
             * Argument readers; all three are evaluated on every execute before any path is
             * chosen.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            /**
             * Bit 0 marks doNative active, bit 1 doJava, and bit 2 belongs to the inlined error
             * handler; CompilationFinal lets compiled code treat it as constant, so every change
             * is preceded by transferToInterpreterAndInvalidate.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Child slot owned by the inlined error handler through the reference field named in
             * its inline target.
             */
            @Child @InlineSupport.UnsafeAccessedField private ZlibNodes.ZlibFunctionNativeErrorHandling native_errorHandling__field1_;

            /**
             * Arrays longer than three have their extra readers ignored and shorter ones leave the
             * remaining fields null; for example a two-element array sets arguments0_ and
             * arguments1_ and leaves arguments2_ null.
             */
            private ZlibDecompressorNewNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
            }

            @Override
            @SuppressWarnings("unused")
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Read the state once so every guard below tests the same snapshot.
                int state_0 = state_0_;
                // Arguments are evaluated before dispatch, so any side effects of the readers
                // happen even when no path matches and specialization runs.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // When neither bit 0 nor bit 1 is set, no path has run yet and control drops
                // straight to specialization.
                if ((state_0 & 0b11) != 0 /* is-active doNative(Object, int, byte[], Node, PythonContext, ZlibNativeErrorHandling) || doJava(Object, int, byte[], PythonLanguage) */) {
                    // Both paths require a boxed Integer second argument and a byte array third
                    // argument; any other types fall through to executeAndSpecialize, which then
                    // throws.
                    if (arguments1Value_ instanceof Integer) {
                        int arguments1Value__ = (int) arguments1Value_;
                        if (arguments2Value_ instanceof byte[]) {
                            byte[] arguments2Value__ = (byte[]) arguments2Value_;
                            // useNative() is re-tested on every call, so a node that has only the
                            // native bit falls back to specialization if it later returns false.
                            if ((state_0 & 0b1) != 0 /* is-active doNative(Object, int, byte[], Node, PythonContext, ZlibNativeErrorHandling) */ && (useNative())) {
                                Node inliningTarget__ = this;
                                PythonContext context__ = PythonContext.get(this);
                                return ZlibDecompressorNewNode.doNative(arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__, context__, INLINED_NATIVE_ERROR_HANDLING_);
                            }
                            // The Java path additionally requires isValidWBitRange on the integer
                            // argument; when it fails and native is not in use, no path matches
                            // and specialization throws.
                            if ((state_0 & 0b10) != 0 /* is-active doJava(Object, int, byte[], PythonLanguage) */ && (!(useNative())) && ZlibDecompressorNewNode.isValidWBitRange(arguments1Value__)) {
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return ZlibDecompressorNewNode.doJava(arguments0Value_, arguments1Value__, arguments2Value__, language__);
                            }
                        }
                    }
                }
                // State is about to change, so compiled code that assumed the old state is
                // discarded before continuing in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Chooses a path in the same priority order as execute, native first, records it in
             * state_0_ and runs it.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                if (arguments1Value instanceof Integer) {
                    int arguments1Value_ = (int) arguments1Value;
                    if (arguments2Value instanceof byte[]) {
                        byte[] arguments2Value_ = (byte[]) arguments2Value;
                        PythonContext context__ = null;
                        Node inliningTarget__ = null;
                        // Because native is tested first, a call where useNative() is true never
                        // activates doJava.
                        if (useNative()) {
                            inliningTarget__ = this;
                            context__ = PythonContext.get(this);
                            // The bit is stored before doNative runs, so it stays set even if that
                            // call throws.
                            state_0 = state_0 | 0b1 /* add-active doNative(Object, int, byte[], Node, PythonContext, ZlibNativeErrorHandling) */;
                            state_0_ = state_0;
                            return ZlibDecompressorNewNode.doNative(arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__, context__, INLINED_NATIVE_ERROR_HANDLING_);
                        }
                        PythonLanguage language__ = null;
                        // Only reached when useNative() is false, so the negation repeats the
                        // execute guard and the range check decides whether Java construction is
                        // allowed.
                        if (!(useNative()) && ZlibDecompressorNewNode.isValidWBitRange(arguments1Value_)) {
                            language__ = PythonLanguage.get(this);
                            state_0 = state_0 | 0b10 /* add-active doJava(Object, int, byte[], PythonLanguage) */;
                            state_0_ = state_0;
                            return ZlibDecompressorNewNode.doJava(arguments0Value, arguments1Value_, arguments2Value_, language__);
                        }
                    }
                }
                // Reports the three argument readers and the values they produced when the types
                // or the bit-range check rule out both paths.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    @GeneratedBy(ZlibDecompressorBuiltins.DecompressNode.class)
    static final class DecompressNodeFactory implements NodeFactory<DecompressNode> {

        private static final DecompressNodeFactory DECOMPRESS_NODE_FACTORY_INSTANCE = new DecompressNodeFactory();

        private DecompressNodeFactory() {
        }

        @Override
        public Class<DecompressNode> getNodeClass() {
            return DecompressNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three plain Node placeholders: the values arrive through executeWithoutClinic rather
            // than from argument children.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            // The only creation signature takes no arguments.
            return List.of(List.of());
        }

        @Override
        public DecompressNode createNode(Object... arguments) {
            // Any non-empty argument list is rejected; the node needs no construction parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<DecompressNode> getInstance() {
            return DECOMPRESS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DecompressNode create() {
            return new DecompressNodeGen();
        }

        @GeneratedBy(ZlibDecompressorBuiltins.DecompressNode.class)
        static final class DecompressNodeGen extends DecompressNode {

            /**
             * Updater over this node's state word, split among the node itself and its two inlined
             * helpers.
             */
            private static final InlineSupport.StateField STATE_0_DecompressNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inner node that receives bits 1 to 3 (offset 1, length 3) plus two child slots, one
             * for native error handling and one for bytes conversion.
             */
            private static final DecompressBufInnerNode INLINED_INNER_NODE_ = DecompressBufInnerNodeGen.inline(InlineSupport.InlineTarget.create(DecompressBufInnerNode.class, STATE_0_DecompressNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field1_", ZlibNodes.ZlibFunctionNativeErrorHandling.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field2_", BytesNodes.ToBytesNode.class)));
            /**
             * Raise node that receives bit 4 alone and keeps no child slots.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_DecompressNode_UPDATER.subUpdater(4, 1)));

            /**
             * Bit 0 marks decompress active, bits 1 to 3 belong to the inner node and bit 4 to the
             * raise node.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Buffer library and call data stay null until the first specialization creates them;
             * the fast path tests both before using them.
             */
            @Child private PythonBufferAccessLibrary bufferLib_;
            @Child private InteropCallData callData_;
            @Child @InlineSupport.UnsafeAccessedField private ZlibNodes.ZlibFunctionNativeErrorHandling innerNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode innerNode__field2_;

            private DecompressNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Only one path exists, so bit 0 alone says whether the caches and the path are
                // ready.
                if ((state_0 & 0b1) != 0 /* is-active decompress(VirtualFrame, ZlibDecompressorObject, Object, int, Node, PythonLanguage, PythonBufferAccessLibrary, InteropCallData, DecompressBufInnerNode, PRaiseNode) */) {
                    // The first value must be a ZlibDecompressorObject and the third a boxed
                    // Integer; the middle value is passed on unchecked for decompress to read
                    // through the buffer library.
                    if (arg0Value instanceof ZlibDecompressorObject) {
                        ZlibDecompressorObject arg0Value_ = (ZlibDecompressorObject) arg0Value;
                        if (arg2Value instanceof Integer) {
                            int arg2Value_ = (int) arg2Value;
                            PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                            // The null checks keep the fast path from using a cache that
                            // specialization has not yet published.
                            if (bufferLib__ != null) {
                                InteropCallData callData__ = this.callData_;
                                if (callData__ != null) {
                                    Node inliningTarget__ = this;
                                    PythonLanguage language__ = PythonLanguage.get(this);
                                    return DecompressNode.decompress(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, language__, bufferLib__, callData__, INLINED_INNER_NODE_, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Creates both caches, publishes them, sets bit 0 and runs decompress; other receiver
             * or length types throw.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof ZlibDecompressorObject) {
                    ZlibDecompressorObject arg0Value_ = (ZlibDecompressorObject) arg0Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        inliningTarget__ = this;
                        language__ = PythonLanguage.get(this);
                        // Buffer library dispatched on its receiver with a limit of 3, inserted as
                        // a child so it is adopted by this node.
                        PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) this.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                        // Enforces the never-default contract: a null library here would otherwise
                        // be mistaken later for an unset cache.
                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the inserted node's construction visible before its
                        // reference is published, because the fast path reads the field without
                        // locking.
                        VarHandle.storeStoreFence();
                        this.bufferLib_ = bufferLib__;
                        // Call data created for this node and inserted as a child, with the same
                        // null rule and fence as the library.
                        InteropCallData callData__ = (InteropCallData) this.insert(InteropCallData.createFor(this));
                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.callData_ = callData__;
                        // The bit is set only after both caches are stored, so a reader that sees
                        // it finds both fields filled.
                        state_0 = state_0 | 0b1 /* add-active decompress(VirtualFrame, ZlibDecompressorObject, Object, int, Node, PythonLanguage, PythonBufferAccessLibrary, InteropCallData, DecompressBufInnerNode, PRaiseNode) */;
                        state_0_ = state_0;
                        return DecompressNode.decompress(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, language__, bufferLib__, callData__, INLINED_INNER_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // No child nodes evaluate these values, so the exception carries null in place of
                // the child array.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }

        @GeneratedBy(ZlibDecompressorBuiltins.DecompressNode.DecompressBufInnerNode.class)
        static final class DecompressBufInnerNodeGen {

            /**
             * The target must supply three state bits and two reference fields, in this order:
             * error handling, then bytes conversion.
             */
            @NeverDefault
            public static DecompressBufInnerNode inline(@InlineSupport.RequiredFields({@RequiredField(bits = 3, value = InlineSupport.StateField.class), @RequiredField(type = ZlibFunctionNativeErrorHandling.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = ToBytesNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
                return new Inlined(target);
            }

            @GeneratedBy(ZlibDecompressorBuiltins.DecompressNode.DecompressBufInnerNode.class)
            @DenyReplace
            private static final class Inlined extends DecompressBufInnerNode implements UnadoptableNode {

                private final InlineSupport.StateField state_0_;
                private final InlineSupport.ReferenceField<ZlibFunctionNativeErrorHandling> native_decompress__field1_;
                private final InlineSupport.ReferenceField<ToBytesNode> java_toBytes_;
                private final ZlibNativeDecompressor native_decompress_;

                private Inlined(InlineSupport.InlineTarget target) {
                    super();
                    assert target.getTargetClass().isAssignableFrom(DecompressBufInnerNode.class);
                    // The three state bits: bit 0 doNative, bit 1 doJava, bit 2 handed to the
                    // inlined native decompressor.
                    this.state_0_ = target.getState(0, 3);
                    this.native_decompress__field1_ = target.getReference(1, ZlibFunctionNativeErrorHandling.class);
                    this.java_toBytes_ = target.getReference(2, ToBytesNode.class);
                    // The native decompressor is inlined into bit 2 of this slice and shares the
                    // error-handling child slot at index 1.
                    this.native_decompress_ = ZlibNativeDecompressorNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNativeDecompressor.class, this.state_0_.subUpdater(2, 1), native_decompress__field1_));
                }

                @Override
                byte[] execute(VirtualFrame frameValue, Node inliningTarget, Object self, byte[] bytes, int offset, int length) {
                    int state_0 = this.state_0_.get(inliningTarget);
                    // Skip to specialization until at least one of bits 0 and 1 is set.
                    if ((state_0 & 0b11) != 0 /* is-active doNative(Node, Object, byte[], int, int, ZlibNativeDecompressor) || doJava(VirtualFrame, Node, Object, byte[], int, int, ToBytesNode) */) {
                        if (self instanceof ZlibDecompressorObject) {
                            ZlibDecompressorObject self_ = (ZlibDecompressorObject) self;
                            // The path is chosen per object by isNativeDecompressor(), so one node
                            // can serve native and Java objects once both bits are set.
                            if ((state_0 & 0b1) != 0 /* is-active doNative(Node, Object, byte[], int, int, ZlibNativeDecompressor) */ && (self_.isNativeDecompressor())) {
                                // Checks in assertions that inliningTarget really owns the state
                                // and child fields this instance was built for.
                                assert InlineSupport.validate(inliningTarget, this.state_0_, native_decompress__field1_);
                                return DecompressNode.DecompressBufInnerNode.doNative(inliningTarget, self_, bytes, offset, length, native_decompress_);
                            }
                            if ((state_0 & 0b10) != 0 /* is-active doJava(VirtualFrame, Node, Object, byte[], int, int, ToBytesNode) */) {
                                // The bytes converter is read from the host's child slot and may
                                // still be null if specialization has not stored it.
                                ToBytesNode toBytes__ = this.java_toBytes_.get(inliningTarget);
                                if (toBytes__ != null && (!(self_.isNativeDecompressor()))) {
                                    return DecompressNode.DecompressBufInnerNode.doJava(frameValue, inliningTarget, self_, bytes, offset, length, toBytes__);
                                }
                            }
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, inliningTarget, self, bytes, offset, length);
                }

                /**
                 * Picks native for native objects and Java otherwise; these guards are
                 * complements, so only a receiver that is not a ZlibDecompressorObject reaches the
                 * exception.
                 */
                private byte[] executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object self, byte[] bytes, int offset, int length) {
                    int state_0 = this.state_0_.get(inliningTarget);
                    if (self instanceof ZlibDecompressorObject) {
                        ZlibDecompressorObject self_ = (ZlibDecompressorObject) self;
                        if (self_.isNativeDecompressor()) {
                            state_0 = state_0 | 0b1 /* add-active doNative(Node, Object, byte[], int, int, ZlibNativeDecompressor) */;
                            this.state_0_.set(inliningTarget, state_0);
                            assert InlineSupport.validate(inliningTarget, this.state_0_, native_decompress__field1_);
                            return DecompressNode.DecompressBufInnerNode.doNative(inliningTarget, self_, bytes, offset, length, native_decompress_);
                        }
                        if (!(self_.isNativeDecompressor())) {
                            // Inserted into the host node because this instance cannot adopt
                            // children itself.
                            ToBytesNode toBytes__ = (ToBytesNode) inliningTarget.insert(ToBytesNode.create());
                            Objects.requireNonNull(toBytes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Publish the converter only after its construction is visible,
                            // matching the unlocked read in execute.
                            VarHandle.storeStoreFence();
                            this.java_toBytes_.set(inliningTarget, toBytes__);
                            state_0 = state_0 | 0b10 /* add-active doJava(VirtualFrame, Node, Object, byte[], int, int, ToBytesNode) */;
                            this.state_0_.set(inliningTarget, state_0);
                            return DecompressNode.DecompressBufInnerNode.doJava(frameValue, inliningTarget, self_, bytes, offset, length, toBytes__);
                        }
                    }
                    // The host is listed among the values because this node has no child nodes of
                    // its own.
                    throw new UnsupportedSpecializationException(this, null, inliningTarget, self, bytes, offset, length);
                }

            }
        }
    }

    @GeneratedBy(ZlibDecompressorBuiltins.UnusedDataNode.class)
    static final class UnusedDataNodeFactory implements NodeFactory<UnusedDataNode> {

        private static final UnusedDataNodeFactory UNUSED_DATA_NODE_FACTORY_INSTANCE = new UnusedDataNodeFactory();

        private UnusedDataNodeFactory() {
        }

        @Override
        public Class<UnusedDataNode> getNodeClass() {
            return UnusedDataNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            // One placeholder for the receiver value.
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public UnusedDataNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<UnusedDataNode> getInstance() {
            return UNUSED_DATA_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnusedDataNode create() {
            return new UnusedDataNodeGen();
        }

        @GeneratedBy(ZlibDecompressorBuiltins.UnusedDataNode.class)
        static final class UnusedDataNodeGen extends UnusedDataNode {

            /**
             * Native buffer helper inlined with no state bits and no child slots, so it keeps
             * nothing per host.
             */
            private static final GetNativeBufferNode INLINED_IT0_GET_BUFFER_ = ZlibNodesFactory.GetNativeBufferNodeGen.inline(InlineSupport.InlineTarget.create(GetNativeBufferNode.class));

            /**
             * Bit 0 marks native-initialized, bit 1 native-uninitialized and bit 2 the Java path.
             */
            @CompilationFinal private int state_0_;

            private UnusedDataNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue, Object self) {
                int state_0 = state_0_;
                // Zero means no path has run yet.
                if (state_0 != 0 /* is-active */) {
                    if (self instanceof ZlibDecompressorObject) {
                        ZlibDecompressorObject self_ = (ZlibDecompressorObject) self;
                        // Native and initialized objects read their data through the native buffer
                        // helper and the context.
                        if ((state_0 & 0b1) != 0 /* is-active doit(ZlibDecompressorObject, Node, PythonContext, GetNativeBufferNode) */ && (self_.isInitialized() && self_.isNativeDecompressor())) {
                            Node inliningTarget__ = this;
                            PythonContext context__ = PythonContext.get(this);
                            return UnusedDataNode.doit(self_, inliningTarget__, context__, INLINED_IT0_GET_BUFFER_);
                        }
                        // Native objects that are not initialized take doeof instead of touching
                        // the native buffer.
                        if ((state_0 & 0b10) != 0 /* is-active doeof(ZlibDecompressorObject) */ && (!(self_.isInitialized()) && self_.isNativeDecompressor())) {
                            return UnusedDataNode.doeof(self_);
                        }
                        // Java objects need neither initialization nor context.
                        if ((state_0 & 0b100) != 0 /* is-active doit(ZlibDecompressorObject) */ && (!(self_.isNativeDecompressor()))) {
                            return UnusedDataNode.doit(self_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self);
            }

            /**
             * The three guards together cover every ZlibDecompressorObject; for example a native
             * object with isInitialized() false sets bit 1 and runs doeof.
             */
            private PBytes executeAndSpecialize(Object self) {
                int state_0 = state_0_;
                if (self instanceof ZlibDecompressorObject) {
                    ZlibDecompressorObject self_ = (ZlibDecompressorObject) self;
                    Node inliningTarget__ = null;
                    PythonContext context__ = null;
                    if (self_.isInitialized() && self_.isNativeDecompressor()) {
                        inliningTarget__ = this;
                        context__ = PythonContext.get(this);
                        state_0 = state_0 | 0b1 /* add-active doit(ZlibDecompressorObject, Node, PythonContext, GetNativeBufferNode) */;
                        state_0_ = state_0;
                        return UnusedDataNode.doit(self_, inliningTarget__, context__, INLINED_IT0_GET_BUFFER_);
                    }
                    if (!(self_.isInitialized()) && self_.isNativeDecompressor()) {
                        state_0 = state_0 | 0b10 /* add-active doeof(ZlibDecompressorObject) */;
                        state_0_ = state_0;
                        return UnusedDataNode.doeof(self_);
                    }
                    if (!(self_.isNativeDecompressor())) {
                        state_0 = state_0 | 0b100 /* add-active doit(ZlibDecompressorObject) */;
                        state_0_ = state_0;
                        return UnusedDataNode.doit(self_);
                    }
                }
                // Only a receiver that is not a ZlibDecompressorObject reaches this.
                throw new UnsupportedSpecializationException(this, null, self);
            }

        }
    }

    @GeneratedBy(ZlibDecompressorBuiltins.EOFNode.class)
    static final class EOFNodeFactory implements NodeFactory<EOFNode> {

        private static final EOFNodeFactory EO_FNODE_FACTORY_INSTANCE = new EOFNodeFactory();

        private EOFNodeFactory() {
        }

        @Override
        public Class<EOFNode> getNodeClass() {
            return EOFNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public EOFNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<EOFNode> getInstance() {
            return EO_FNODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static EOFNode create() {
            return new EOFNodeGen();
        }

        @GeneratedBy(ZlibDecompressorBuiltins.EOFNode.class)
        static final class EOFNodeGen extends EOFNode {

            /**
             * Bit 0 marks native-at-end-or-uninitialized, bit 1 native-live and bit 2 Java.
             */
            @CompilationFinal private int state_0_;

            private EOFNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue, Object self) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    if (self instanceof ZlibDecompressorObject) {
                        ZlibDecompressorObject self_ = (ZlibDecompressorObject) self;
                        // A native object that is at end or not yet initialized is answered by
                        // doit without native work.
                        if ((state_0 & 0b1) != 0 /* is-active doit(ZlibDecompressorObject) */ && ((self_.isEof() || !(self_.isInitialized())) && self_.isNativeDecompressor())) {
                            return EOFNode.doit(self_);
                        }
                        // Only native objects that are initialized and not at end take doNative;
                        // for example isEof() false and isInitialized() true select bit 1.
                        if ((state_0 & 0b10) != 0 /* is-active doNative(ZlibDecompressorObject) */ && (!(self_.isEof()) && self_.isInitialized() && self_.isNativeDecompressor())) {
                            return doNative(self_);
                        }
                        if ((state_0 & 0b100) != 0 /* is-active doJava(ZlibDecompressorObject) */ && (!(self_.isNativeDecompressor()))) {
                            return EOFNode.doJava(self_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self);
            }

            /**
             * The first two guards split native objects by eof and initialization and the third
             * takes every Java object, so only non-decompressor receivers throw.
             */
            private boolean executeAndSpecialize(Object self) {
                int state_0 = state_0_;
                if (self instanceof ZlibDecompressorObject) {
                    ZlibDecompressorObject self_ = (ZlibDecompressorObject) self;
                    if ((self_.isEof() || !(self_.isInitialized())) && self_.isNativeDecompressor()) {
                        state_0 = state_0 | 0b1 /* add-active doit(ZlibDecompressorObject) */;
                        state_0_ = state_0;
                        return EOFNode.doit(self_);
                    }
                    if (!(self_.isEof()) && self_.isInitialized() && self_.isNativeDecompressor()) {
                        state_0 = state_0 | 0b10 /* add-active doNative(ZlibDecompressorObject) */;
                        state_0_ = state_0;
                        return doNative(self_);
                    }
                    if (!(self_.isNativeDecompressor())) {
                        state_0 = state_0 | 0b100 /* add-active doJava(ZlibDecompressorObject) */;
                        state_0_ = state_0;
                        return EOFNode.doJava(self_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, self);
            }

        }
    }

    @GeneratedBy(ZlibDecompressorBuiltins.NeedsInputNode.class)
    static final class NeedsInputNodeFactory implements NodeFactory<NeedsInputNode> {

        private static final NeedsInputNodeFactory NEEDS_INPUT_NODE_FACTORY_INSTANCE = new NeedsInputNodeFactory();

        private NeedsInputNodeFactory() {
        }

        @Override
        public Class<NeedsInputNode> getNodeClass() {
            return NeedsInputNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public NeedsInputNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<NeedsInputNode> getInstance() {
            return NEEDS_INPUT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NeedsInputNode create() {
            return new NeedsInputNodeGen();
        }

        @GeneratedBy(ZlibDecompressorBuiltins.NeedsInputNode.class)
        static final class NeedsInputNodeGen extends NeedsInputNode {

            private NeedsInputNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue, Object self) {
                // Every ZlibDecompressorObject takes doit directly; no bookkeeping is needed when
                // there is nothing to choose.
                if (self instanceof ZlibDecompressorObject) {
                    ZlibDecompressorObject self_ = (ZlibDecompressorObject) self;
                    return NeedsInputNode.doit(self_);
                }
                // Leave compiled code before throwing for a receiver of the wrong type.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self);
            }

        }
    }

    /**
     * Resolved once and used by the decompress node to create its dispatched buffer library.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Registration list of the five node factories, in constructor, decompress, unused-data,
     * end-of-stream, input-needed order.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ZlibDecompressorNewNodeFactory.getInstance(), DecompressNodeFactory.getInstance(), UnusedDataNodeFactory.getInstance(), EOFNodeFactory.getInstance(), NeedsInputNodeFactory.getInstance());
    }
}
