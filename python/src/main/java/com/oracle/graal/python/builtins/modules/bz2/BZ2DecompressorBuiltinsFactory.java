/*
 * Builds the Truffle nodes behind the Python bz2 decompressor builtins: one that creates a
 * decompressor from two arguments, one for init, one for decompress, and three that read unused
 * data, the needs-input flag and the end-of-stream flag. getFactories hands out one singleton
 * factory per builtin; each factory's createNode checks the argument shape and delegates to a
 * static create that builds a node subclass. Each node subclass checks that its receiver is a
 * BZ2Object.BZ2Decompressor and forwards to the matching operation of BZ2DecompressorBuiltins,
 * throwing UnsupportedSpecializationException otherwise. The decompress node alone records which
 * of its three paths have been taken, so later calls try only those paths before specializing
 * again.
 */
package com.oracle.graal.python.builtins.modules.bz2;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.bz2.BZ2DecompressorBuiltins.BZ2DecompressorNode;
import com.oracle.graal.python.builtins.modules.bz2.BZ2DecompressorBuiltins.DecompressNode;
import com.oracle.graal.python.builtins.modules.bz2.BZ2DecompressorBuiltins.EOFNode;
import com.oracle.graal.python.builtins.modules.bz2.BZ2DecompressorBuiltins.InitNode;
import com.oracle.graal.python.builtins.modules.bz2.BZ2DecompressorBuiltins.NeedsInputNode;
import com.oracle.graal.python.builtins.modules.bz2.BZ2DecompressorBuiltins.UnusedDataNode;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.PBytesLike;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

// Checkstyle: allow non-top level classes in file
@GeneratedBy(BZ2DecompressorBuiltins.class)
@SuppressWarnings("unused")
public final class BZ2DecompressorBuiltinsFactory {

    /**
     * Returns an immutable List.of holding the shared instance of each of the six factories, so
     * repeated calls hand out the same factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(BZ2DecompressorNodeFactory.getInstance(), InitNodeFactory.getInstance(),
                DecompressNodeFactory.getInstance(), UnusedDataNodeFactory.getInstance(),
                NeedsInputNodeFactory.getInstance(), EOFNodeFactory.getInstance());
    }

    /**
     * Factory for the node that reads two call arguments through ReadArgumentNode children and
     * passes them, with the language, to BZ2DecompressorNode.doNew.
     */
    @GeneratedBy(BZ2DecompressorBuiltins.BZ2DecompressorNode.class)
    public static final class BZ2DecompressorNodeFactory implements NodeFactory<BZ2DecompressorNode> {

        private BZ2DecompressorNodeFactory() {
        }

        @Override
        public Class<BZ2DecompressorNode> getNodeClass() {
            return BZ2DecompressorNode.class;
        }

        /**
         * Two ReadArgumentNode entries, matching the firstArgument_ and secondArgument_ children
         * the node evaluates.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * Only one creation shape is accepted: a single array of argument readers.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public BZ2DecompressorNode createNode(Object... arguments) {
            // Callers must pass the reader array as one element, e.g. createNode((Object)
            // readers); a bare ReadArgumentNode[] given to this varargs method becomes the
            // arguments array itself, so two readers give length 2 and the exception. A null
            // element passes the check and leaves both children null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<BZ2DecompressorNode> getInstance() {
            return BZ2DECOMPRESSOR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Created once when the class initializes; the factory has no fields, so sharing it needs
         * no locking.
         */
        private static final BZ2DecompressorNodeFactory BZ2DECOMPRESSOR_NODE_FACTORY_INSTANCE = new BZ2DecompressorNodeFactory();

        @NeverDefault
        public static BZ2DecompressorNode create(ReadArgumentNode[] arguments) {
            return new BZ2DecompressorNodeGen(arguments);
        }

        /**
         * Node that evaluates its two argument children on each call and delegates to doNew.
         */
        @GeneratedBy(BZ2DecompressorBuiltins.BZ2DecompressorNode.class)
        public static final class BZ2DecompressorNodeGen extends BZ2DecompressorNode {

            @Node.Child private ReadArgumentNode firstArgument_;
            @Node.Child private ReadArgumentNode secondArgument_;

            private BZ2DecompressorNodeGen(ReadArgumentNode[] arguments) {
                // Entries beyond the array's length, or a null array, leave the child null; e.g. a
                // one-element array sets only firstArgument_.
                this.firstArgument_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.secondArgument_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The arguments are read first, then second, on every call; nothing is cached
                // between calls.
                Object firstArgumentValue_ = this.firstArgument_.execute(frameValue);
                Object secondArgumentValue_ = this.secondArgument_.execute(frameValue);
                // Looks up the running PythonLanguage through this node and passes it to doNew
                // with the two values.
                PythonLanguage pythonLanguageValue = PythonLanguage.get(this);
                return BZ2DecompressorNode.doNew(firstArgumentValue_, secondArgumentValue_, pythonLanguageValue);
            }

        }
    }

    /**
     * Factory for the init node, which takes no construction arguments and executes on a single
     * value.
     */
    @GeneratedBy(BZ2DecompressorBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<InitNode> {

        private InitNodeFactory() {
        }

        @Override
        public Class<InitNode> getNodeClass() {
            return InitNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public InitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        @NeverDefault
        public static InitNode create() {
            return new InitNodeGen();
        }

        @GeneratedBy(BZ2DecompressorBuiltins.InitNode.class)
        public static final class InitNodeGen extends InitNode {

            /**
             * Var-handle access to state_0_, so inlined nodes can keep their state inside this
             * node's int field instead of in child nodes.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * One static inlined raise node serves every InitNodeGen; its state is the lowest bit
             * of each instance's state_0_, and init receives this node as the inlining target so
             * that state is read from the right instance.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    STATE_0_InitNode_UPDATER.subUpdater(0, 1)
                ));

            /**
             * Holds the inlined raise node's bit; marked compilation-final so compiled code treats
             * the value it sees as a constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private InitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object value) {
                // Only a BZ2Decompressor receiver is handled; any other value ends in the
                // exception below.
                if ((value instanceof BZ2Object.BZ2Decompressor)) {
                    BZ2Object.BZ2Decompressor value1_ = (BZ2Object.BZ2Decompressor) value;
                    return InitNode.init(value1_, this, INLINED_RAISE_NODE_);
                }
                // Invalidates compiled code and returns to the interpreter before throwing, so the
                // failure path does not stay in compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, value);
            }

        }
    }

    /**
     * Package-private factory for the decompress node, whose execute takes three values:
     * decompressor, data and maxLength.
     */
    @GeneratedBy(BZ2DecompressorBuiltins.DecompressNode.class)
    static final class DecompressNodeFactory implements NodeFactory<DecompressNode> {

        private DecompressNodeFactory() {
        }

        @Override
        public Class<DecompressNode> getNodeClass() {
            return DecompressNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public DecompressNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Package-private, unlike the accessors of the first two factories, so only this package
         * can reach it directly.
         */
        static NodeFactory<DecompressNode> getInstance() {
            return DECOMPRESS_NODE_FACTORY_INSTANCE;
        }

        private static final DecompressNodeFactory DECOMPRESS_NODE_FACTORY_INSTANCE = new DecompressNodeFactory();

        @NeverDefault
        public static DecompressNode create() {
            return new DecompressNodeGen();
        }

        @GeneratedBy(BZ2DecompressorBuiltins.DecompressNode.class)
        static final class DecompressNodeGen extends DecompressNode {

            /**
             * The inlined byte-array reader uses 25 bits of state_0_ starting at bit 3, plus three
             * child fields; bits 0 to 2 stay free for the three path flags tested in
             * executeWithoutClinic.
             */
            private static final InlineSupport.StateField STATE_0_DecompressNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_NATIVE_BYTES_TO_BYTES_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class,
                    STATE_0_DecompressNode_UPDATER.subUpdater(3, 25),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeBytes_toBytes__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeBytes_toBytes__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeBytes_toBytes__field3_", Node.class)
                ));
            /**
             * state_1_ is split between two inlined decompress nodes: bits 0 to 5 for the bytes
             * path and bits 6 to 11 for the object path, each with its own child field, so the two
             * paths never share cached decompress state.
             */
            private static final InlineSupport.StateField STATE_1_DecompressNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final Bz2Nodes.Bz2NativeDecompress INLINED_NATIVE_BYTES_DECOMPRESS_ = Bz2NodesFactory.Bz2NativeDecompressNodeGen.inline(InlineSupport.InlineTarget.create(Bz2Nodes.Bz2NativeDecompress.class,
                    STATE_1_DecompressNode_UPDATER.subUpdater(0, 6),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeBytes_decompress__field1_", Bz2Nodes.Bz2NativeInternalDecompress.class)
                ));
            private static final Bz2Nodes.Bz2NativeDecompress INLINED_NATIVE_OBJECT_DECOMPRESS_ = Bz2NodesFactory.Bz2NativeDecompressNodeGen.inline(InlineSupport.InlineTarget.create(Bz2Nodes.Bz2NativeDecompress.class,
                    STATE_1_DecompressNode_UPDATER.subUpdater(6, 6),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeObject_decompress__field1_", Bz2Nodes.Bz2NativeInternalDecompress.class)
                ));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeBytes_toBytes__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeBytes_toBytes__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeBytes_toBytes__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Bz2Nodes.Bz2NativeInternalDecompress nativeBytes_decompress__field1_;
            /**
             * Ordinary child created only when the object path is first taken; null means that
             * path has not been prepared yet.
             */
            @Node.Child private BytesNodes.ToBytesNode nativeObject_toBytes_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Bz2Nodes.Bz2NativeInternalDecompress nativeObject_decompress__field1_;

            private DecompressNodeGen() {
            }

            /**
             * Fast path: tries only the paths whose flags are set in state_0_. E.g. with only bit
             * 0 set, a PBytesLike before end of stream goes to doNativeBytes, while non-bytes data
             * falls through to executeAndSpecialize, which sets bit 1 and uses doNativeObject.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object decompressor, Object data, Object maxLength) {
                // Read once into a local so all flag checks in this call see the same state value.
                int state_0 = this.state_0_;
                if (decompressor instanceof BZ2Object.BZ2Decompressor) {
                    BZ2Object.BZ2Decompressor decompressorCast_ = (BZ2Object.BZ2Decompressor) decompressor;
                    // maxLength must arrive as a boxed Integer; any other type skips every path
                    // here and also fails the same check in executeAndSpecialize, which then
                    // throws.
                    if (maxLength instanceof Integer) {
                        int maxLengthCast = (int) maxLength;
                        // Tests all three path flags in one mask; if none is set, nothing has been
                        // specialized yet.
                        if ((state_0 & 0b111) != 0 /* is-active doNativeBytes(BZ2Decompressor, PBytesLike, int, Node, PythonLanguage, GetInternalByteArrayNode, Bz2NativeDecompress) || doNativeObject(VirtualFrame, BZ2Decompressor, Object, int, Node, PythonLanguage, ToBytesNode, Bz2NativeDecompress) || err(BZ2Decompressor, PBytesLike, int, Node) */) {
                            if ((state_0 & 0b1) != 0 /* is-active doNativeBytes(BZ2Decompressor, PBytesLike, int, Node, PythonLanguage, GetInternalByteArrayNode, Bz2NativeDecompress) */) {
                                if ((data instanceof PBytesLike)) {
                                    PBytesLike dataCast_ = (PBytesLike) data;
                                    // End of stream is checked on every call because it changes as
                                    // data is consumed; once it is reached, this path stops
                                    // matching and err can take over.
                                    if (!decompressorCast_.isEOF()) {
                                        Node inliningTarget = this;
                                        PythonLanguage language = PythonLanguage.get(this);
                                        return DecompressNode.doNativeBytes(decompressorCast_, dataCast_, maxLengthCast, inliningTarget, language, INLINED_NATIVE_BYTES_TO_BYTES_, INLINED_NATIVE_BYTES_DECOMPRESS_);
                                    }
                                }
                            }
                            if ((state_0 & 0b10) != 0 /* is-active doNativeObject(VirtualFrame, BZ2Decompressor, Object, int, Node, PythonLanguage, ToBytesNode, Bz2NativeDecompress) */) {
                                BytesNodes.ToBytesNode toBytesNodeValue_ = this.nativeObject_toBytes_;
                                // Guards against a set flag whose child is not yet visible; the
                                // child is stored before the flag in executeAndSpecialize.
                                if (toBytesNodeValue_ != null) {
                                    if (!decompressorCast_.isEOF()) {
                                        Node inliningTarget1 = this;
                                        PythonLanguage language1 = PythonLanguage.get(this);
                                        return DecompressNode.doNativeObject(frameValue, decompressorCast_, data, maxLengthCast, inliningTarget1, language1, toBytesNodeValue_, INLINED_NATIVE_OBJECT_DECOMPRESS_);
                                    }
                                }
                            }
                            // err is reachable only for PBytesLike data after end of stream; other
                            // data at that point matches no path and ends in the exception.
                            if ((state_0 & 0b100) != 0 /* is-active err(BZ2Decompressor, PBytesLike, int, Node) */) {
                                if ((data instanceof PBytesLike)) {
                                    PBytesLike dataCast1_ = (PBytesLike) data;
                                    if (decompressorCast_.isEOF()) {
                                        Node inliningTarget2 = this;
                                        return DecompressNode.err(decompressorCast_, dataCast1_, maxLengthCast, inliningTarget2);
                                    }
                                }
                            }
                        }
                    }
                }
                // No active path matched, so compiled code is invalidated before specializing on
                // these values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, decompressor, data, maxLength);
            }

            /**
             * Tries the paths in a fixed order: bytes, object, err, setting the chosen path's bit
             * in state_0_ before calling it. Because bytes comes first, PBytesLike data before end
             * of stream never uses the object path, so the object path in practice serves other
             * data types.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object decompressor, Object data, Object maxLength) {
                int state_0 = this.state_0_;
                if ((decompressor instanceof BZ2Object.BZ2Decompressor)) {
                    BZ2Object.BZ2Decompressor decompressorCast_ = (BZ2Object.BZ2Decompressor) decompressor;
                    if (maxLength instanceof Integer) {
                        int maxLengthCast = (int) maxLength;
                        // Each path's locals start null and are filled only when that path is
                        // chosen.
                        Node inliningTarget = null;
                        PythonLanguage language = null;
                        Node inliningTarget1 = null;
                        if ((data instanceof PBytesLike)) {
                            PBytesLike dataCast_ = (PBytesLike) data;
                            if (!decompressorCast_.isEOF()) {
                                inliningTarget = this;
                                language = PythonLanguage.get(this);
                                state_0 = state_0 | 0b1 /* add-active doNativeBytes(BZ2Decompressor, PBytesLike, int, Node, PythonLanguage, GetInternalByteArrayNode, Bz2NativeDecompress) */;
                                this.state_0_ = state_0;
                                return DecompressNode.doNativeBytes(decompressorCast_, dataCast_, maxLengthCast, inliningTarget, language, INLINED_NATIVE_BYTES_TO_BYTES_, INLINED_NATIVE_BYTES_DECOMPRESS_);
                            }
                        }
                        // Clears language left unset by the skipped bytes path before trying the
                        // object path.
                        language = null;
                        Node inliningTarget3 = null;
                        if (!decompressorCast_.isEOF()) {
                            inliningTarget3 = this;
                            language = PythonLanguage.get(this);
                            // insert adopts the new ToBytesNode as a child of this node before it
                            // is used.
                            BytesNodes.ToBytesNode toBytesNodeValue_ = super.insert(BytesNodes.ToBytesNode.create());
                            // Rejects a null cache value, since null in nativeObject_toBytes_ is
                            // what marks this path as unprepared on the fast path.
                            Objects.requireNonNull(toBytesNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Orders the child's construction before publishing the field, so
                            // another thread that sees the field also sees a fully built node.
                            VarHandle.storeStoreFence();
                            this.nativeObject_toBytes_ = toBytesNodeValue_;
                            // The flag is written only after the child is stored, which the null
                            // check on the fast path relies on.
                            state_0 = state_0 | 0b10 /* add-active doNativeObject(VirtualFrame, BZ2Decompressor, Object, int, Node, PythonLanguage, ToBytesNode, Bz2NativeDecompress) */;
                            this.state_0_ = state_0;
                            return DecompressNode.doNativeObject(frameValue, decompressorCast_, data, maxLengthCast, inliningTarget3, language, toBytesNodeValue_, INLINED_NATIVE_OBJECT_DECOMPRESS_);
                        }
                        inliningTarget1 = null;
                        if ((data instanceof PBytesLike)) {
                            PBytesLike dataCast1_ = (PBytesLike) data;
                            // After end of stream, PBytesLike data goes to err; the other two
                            // paths already refused it because both require not being at end of
                            // stream.
                            if (decompressorCast_.isEOF()) {
                                inliningTarget1 = this;
                                state_0 = state_0 | 0b100 /* add-active err(BZ2Decompressor, PBytesLike, int, Node) */;
                                this.state_0_ = state_0;
                                return DecompressNode.err(decompressorCast_, dataCast1_, maxLengthCast, inliningTarget1);
                            }
                        }
                    }
                }
                // Reached for a non-decompressor receiver, a non-Integer maxLength, or
                // non-PBytesLike data after end of stream.
                throw new UnsupportedSpecializationException(this, null, decompressor, data, maxLength);
            }

        }
    }

    /**
     * Factory for the node that reads a decompressor's unused data; it takes no construction
     * arguments.
     */
    @GeneratedBy(BZ2DecompressorBuiltins.UnusedDataNode.class)
    static final class UnusedDataNodeFactory implements NodeFactory<UnusedDataNode> {

        private UnusedDataNodeFactory() {
        }

        @Override
        public Class<UnusedDataNode> getNodeClass() {
            return UnusedDataNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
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

        private static final UnusedDataNodeFactory UNUSED_DATA_NODE_FACTORY_INSTANCE = new UnusedDataNodeFactory();

        @NeverDefault
        public static UnusedDataNode create() {
            return new UnusedDataNodeGen();
        }

        @GeneratedBy(BZ2DecompressorBuiltins.UnusedDataNode.class)
        static final class UnusedDataNodeGen extends UnusedDataNode {

            private UnusedDataNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object decompressor) {
                if ((decompressor instanceof BZ2Object.BZ2Decompressor)) {
                    BZ2Object.BZ2Decompressor decompressor_ = (BZ2Object.BZ2Decompressor) decompressor;
                    // doit also receives the PythonLanguage, looked up through this node on each
                    // call.
                    PythonLanguage pythonLanguageValue = PythonLanguage.get(this);
                    return UnusedDataNode.doit(decompressor_, pythonLanguageValue);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, decompressor);
            }

        }
    }

    /**
     * Factory for the node that reports whether the decompressor needs more input.
     */
    @GeneratedBy(BZ2DecompressorBuiltins.NeedsInputNode.class)
    static final class NeedsInputNodeFactory implements NodeFactory<NeedsInputNode> {

        private NeedsInputNodeFactory() {
        }

        @Override
        public Class<NeedsInputNode> getNodeClass() {
            return NeedsInputNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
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

        private static final NeedsInputNodeFactory NEEDS_INPUT_NODE_FACTORY_INSTANCE = new NeedsInputNodeFactory();

        @NeverDefault
        public static NeedsInputNode create() {
            return new NeedsInputNodeGen();
        }

        @GeneratedBy(BZ2DecompressorBuiltins.NeedsInputNode.class)
        static final class NeedsInputNodeGen extends NeedsInputNode {

            private NeedsInputNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object decompressor) {
                if ((decompressor instanceof BZ2Object.BZ2Decompressor)) {
                    BZ2Object.BZ2Decompressor decompressor_ = (BZ2Object.BZ2Decompressor) decompressor;
                    // Unlike the unused-data node, no language is passed; doit gets only the
                    // decompressor.
                    return doit(decompressor_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, decompressor);
            }

        }
    }

    /**
     * Factory for the node that reports whether the end of the compressed stream has been reached.
     */
    @GeneratedBy(BZ2DecompressorBuiltins.EOFNode.class)
    static final class EOFNodeFactory implements NodeFactory<EOFNode> {

        private EOFNodeFactory() {
        }

        @Override
        public Class<EOFNode> getNodeClass() {
            return EOFNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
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
            return EOF_NODE_FACTORY_INSTANCE;
        }

        private static final EOFNodeFactory EOF_NODE_FACTORY_INSTANCE = new EOFNodeFactory();

        @NeverDefault
        public static EOFNode create() {
            return new EOFNodeGen();
        }

        @GeneratedBy(BZ2DecompressorBuiltins.EOFNode.class)
        static final class EOFNodeGen extends EOFNode {

            private EOFNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object decompressor) {
                if ((decompressor instanceof BZ2Object.BZ2Decompressor)) {
                    BZ2Object.BZ2Decompressor decompressor_ = (BZ2Object.BZ2Decompressor) decompressor;
                    return doit(decompressor_);
                }
                // Any receiver other than a BZ2Decompressor invalidates compiled code and then
                // throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, decompressor);
            }

        }
    }
}
