/*
 * Provides the node factories and specializing node classes behind the zlib compress object's
 * compress, flush, copy, __copy__ and __deepcopy__ builtins. Each node keeps an int bitset of the
 * specializations it has enabled. The fast path tests those bits together with the argument types.
 * On a miss it invalidates compiled code and hands off to executeAndSpecialize, which picks the
 * first matching case, records its bit and runs it. Helper nodes such as the shared copy logic,
 * the inner compress step and native error handling are inlined: they keep their state in bit
 * ranges of the owning node's state_0_ and in its reference child fields.
 */
package com.oracle.graal.python.builtins.modules.zlib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(ZlibCompressBuiltins.class)
public final class ZlibCompressBuiltinsFactory {

    /**
     * Returns one singleton factory for each of the five builtins, in the order compress, copy,
     * __copy__, __deepcopy__, flush. Each factory builds its node only through the no-argument
     * create().
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(CompressNodeFactory.getInstance(), CopyNodeFactory.getInstance(), UndescoreCopyNodeFactory.getInstance(), DeepCopyNodeFactory.getInstance(), FlushNodeFactory.getInstance());
    }

    @GeneratedBy(ZlibCompressBuiltins.FlushNode.class)
    static final class FlushNodeFactory implements NodeFactory<ZlibCompressBuiltins.FlushNode> {

        /**
         * Shared singleton returned by getInstance; the factory holds no per-node state, so one
         * instance serves every caller.
         */
        private static final FlushNodeFactory FLUSH_NODE_FACTORY_INSTANCE = new FlushNodeFactory();

        static final class FlushNodeGen extends ZlibCompressBuiltins.FlushNode {

            /**
             * Gives the inlined helper nodes below access to this node's state_0_ field, so each
             * helper can own a slice of its bits.
             */
            private static final InlineSupport.StateField STATE_FlushNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The buffer helper is inlined with no state or reference fields, so it takes no bits
             * of state_0_.
             */
            private static final ZlibNodes.GetNativeBufferNode INLINED_IT0_GET_BUFFER = ZlibNodesFactory.GetNativeBufferNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNodes.GetNativeBufferNode.class));

            /**
             * The deallocation helper owns bits 4 and 5 of state_0_. Bits 0 to 3 stay reserved for
             * this node's four specializations, so the ranges must not overlap.
             */
            private static final ZlibNodes.NativeDeallocation INLINED_IT0_PROCESS_DEALLOCATION = ZlibNodesFactory.NativeDeallocationNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNodes.NativeDeallocation.class, FlushNodeGen.STATE_FlushNode_UPDATER.subUpdater(4, 2)));

            /**
             * Error handling owns bit 6 of state_0_ and keeps its child node in
             * it0_errorHandling__field1_, which it reaches by name through the lookup.
             */
            private static final ZlibNodes.ZlibNativeErrorHandling INLINED_IT0_ERROR_HANDLING = ZlibNodesFactory.ZlibNativeErrorHandlingNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNodes.ZlibNativeErrorHandling.class, FlushNodeGen.STATE_FlushNode_UPDATER.subUpdater(6, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it0_errorHandling__field1_", ZlibNodes.ZlibFunctionNativeErrorHandling.class)));

            /**
             * Bit 0 marks empty, bit 1 the native doit, bit 2 the Java doit and bit 3 error; bits
             * 4 to 6 belong to the inlined helpers. Being compilation-final, compiled code folds
             * it to a constant, so every change must first invalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Child slot owned by the inlined error-handling helper; this node itself never reads
             * it directly.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ZlibNodes.ZlibFunctionNativeErrorHandling it0_errorHandling__field1_;

            private FlushNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object objValue, Object modeValue) {
                // Reads the state once so that all guards below test one consistent snapshot.
                int stateValue0 = this.state_0_;
                // Mask 0b1111 asks whether any of the four own specializations is active. Every
                // case needs a boxed Integer mode, so a non-int mode always drops through to
                // executeAndSpecialize, which then throws.
                if ((stateValue0 & 0b1111) != 0 /* is-state_0 empty(ZLibCompObject, int, PythonLanguage) || doit(NativeZlibCompObject, ...) || doit(JavaCompress, int, PythonLanguage) || error(ZLibCompObject, int, Node) */ && modeValue instanceof Integer) {
                    int modeValue1 = (int) modeValue;
                    if ((stateValue0 & 0b1) != 0 /* is-state_0 empty(ZLibCompObject, int, PythonLanguage) */ && objValue instanceof ZLibCompObject) {
                        ZLibCompObject objValue1 = (ZLibCompObject) objValue;
                        // Mode 0 selects empty without looking at whether the object is
                        // initialized, so a zero-mode flush is answered before any native or Java
                        // flushing is attempted.
                        if (modeValue1 == 0) {
                            PythonLanguage languageValue = PythonLanguage.get(this);
                            return ZlibCompressBuiltins.FlushNode.empty(objValue1, modeValue1, languageValue);
                        }
                    }
                    if ((stateValue0 & 0b10) != 0 /* is-state_0 doit(NativeZlibCompObject, int, Node, GetNativeBufferNode, NativeDeallocation, ZlibNativeErrorHandling) */ && objValue instanceof NativeZlibCompObject) {
                        NativeZlibCompObject objValue2 = (NativeZlibCompObject) objValue;
                        // A native object is flushed only when the mode is nonzero and its stream
                        // is initialized; an uninitialized one is left to the error case further
                        // down.
                        if (modeValue1 != 0 && objValue2.isInitialized()) {
                            Node inliningTarget = this;
                            return ZlibCompressBuiltins.FlushNode.doit(objValue2, modeValue1, inliningTarget, INLINED_IT0_GET_BUFFER, INLINED_IT0_PROCESS_DEALLOCATION, INLINED_IT0_ERROR_HANDLING);
                        }
                    }
                    if ((stateValue0 & 0b100) != 0 /* is-state_0 doit(JavaCompress, int, PythonLanguage) */ && objValue instanceof JavaCompress) {
                        JavaCompress objValue3 = (JavaCompress) objValue;
                        // Same guard as the native case, applied to the Java-side compressor; both
                        // read the language only when this branch is taken.
                        if (modeValue1 != 0 && objValue3.isInitialized()) {
                            PythonLanguage languageValue_ = PythonLanguage.get(this);
                            return ZlibCompressBuiltins.FlushNode.doit(objValue3, modeValue1, languageValue_);
                        }
                    }
                    if ((stateValue0 & 0b1000) != 0 /* is-state_0 error(ZLibCompObject, int, Node) */ && objValue instanceof ZLibCompObject) {
                        ZLibCompObject objValue4 = (ZLibCompObject) objValue;
                        // Catches objects that are not initialized; error receives the mode but
                        // does not flush.
                        if (!objValue4.isInitialized()) {
                            Node inliningTarget1 = this;
                            return ZlibCompressBuiltins.FlushNode.error(objValue4, modeValue1, inliningTarget1);
                        }
                    }
                }
                // state_0_ is about to change and compiled code assumed its old value, so
                // execution moves back to the interpreter and the compiled code is discarded
                // before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(objValue, modeValue);
            }

            /**
             * Tests the cases in the same order as the fast path. For example, an initialized
             * native object with mode 2 fails the mode-0 check and matches the native doit,
             * setting bit 1 so later calls of that shape stay on the fast path.
             */
            private PythonAbstractObject executeAndSpecialize(Object objValue, Object modeValue) {
                int stateValue0 = this.state_0_;
                if (modeValue instanceof Integer) {
                    int modeValue1 = (int) modeValue;
                    if (objValue instanceof ZLibCompObject) {
                        ZLibCompObject objValue1 = (ZLibCompObject) objValue;
                        if (modeValue1 == 0) {
                            PythonLanguage languageValue = PythonLanguage.get(this);
                            // The bit is stored before the call, so the state is already updated
                            // even if empty raises.
                            this.state_0_ = stateValue0 = stateValue0 | 0b1 /* add-state_0 empty(ZLibCompObject, int, PythonLanguage) */;
                            return ZlibCompressBuiltins.FlushNode.empty(objValue1, modeValue1, languageValue);
                        }
                    }
                    if (objValue instanceof NativeZlibCompObject) {
                        NativeZlibCompObject objValue2 = (NativeZlibCompObject) objValue;
                        if (modeValue1 != 0 && objValue2.isInitialized()) {
                            Node inliningTarget = this;
                            this.state_0_ = stateValue0 = stateValue0 | 0b10 /* add-state_0 doit(NativeZlibCompObject, int, Node, GetNativeBufferNode, NativeDeallocation, ZlibNativeErrorHandling) */;
                            return ZlibCompressBuiltins.FlushNode.doit(objValue2, modeValue1, inliningTarget, INLINED_IT0_GET_BUFFER, INLINED_IT0_PROCESS_DEALLOCATION, INLINED_IT0_ERROR_HANDLING);
                        }
                    }
                    if (objValue instanceof JavaCompress) {
                        JavaCompress objValue3 = (JavaCompress) objValue;
                        if (modeValue1 != 0 && objValue3.isInitialized()) {
                            PythonLanguage languageValue_ = PythonLanguage.get(this);
                            this.state_0_ = stateValue0 = stateValue0 | 0b100 /* add-state_0 doit(JavaCompress, int, PythonLanguage) */;
                            return ZlibCompressBuiltins.FlushNode.doit(objValue3, modeValue1, languageValue_);
                        }
                    }
                    if (objValue instanceof ZLibCompObject) {
                        ZLibCompObject objValue4 = (ZLibCompObject) objValue;
                        if (!objValue4.isInitialized()) {
                            Node inliningTarget1 = this;
                            // Recording error as a specialization lets later calls on
                            // uninitialized objects skip this slow path.
                            this.state_0_ = stateValue0 = stateValue0 | 0b1000 /* add-state_0 error(ZLibCompObject, int, Node) */;
                            return ZlibCompressBuiltins.FlushNode.error(objValue4, modeValue1, inliningTarget1);
                        }
                    }
                }
                // Reached when the mode is not an Integer or the object is not a ZLibCompObject.
                // It is also reached for an initialized object with a nonzero mode that is neither
                // native nor JavaCompress.
                throw new UnsupportedSpecializationException(this, null, objValue, modeValue);
            }

        }

        /**
         * Private so the singleton above is the only instance.
         */
        private FlushNodeFactory() {
        }

        @Override
        public Class<ZlibCompressBuiltins.FlushNode> getNodeClass() {
            return ZlibCompressBuiltins.FlushNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument nodes, one for the compress object and one for the flush mode, matching
            // executeWithoutClinic.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, because create takes no arguments.
            return List.of(List.of());
        }

        @Override
        public ZlibCompressBuiltins.FlushNode createNode(Object... arguments) {
            // Only the empty argument list is accepted; any other count is rejected with
            // IllegalArgumentException instead of being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ZlibCompressBuiltins.FlushNode> getInstance() {
            return FLUSH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZlibCompressBuiltins.FlushNode create() {
            return new FlushNodeGen();
        }

    }

    @GeneratedBy(ZlibCompressBuiltins.DeepCopyNode.class)
    static final class DeepCopyNodeFactory implements NodeFactory<ZlibCompressBuiltins.DeepCopyNode> {

        private static final DeepCopyNodeFactory DEEP_COPY_NODE_FACTORY_INSTANCE = new DeepCopyNodeFactory();

        static final class DeepCopyNodeGen extends ZlibCompressBuiltins.DeepCopyNode {

            /**
             * The only user of state_0_ in this node is the inlined copy helper; deepcopy itself
             * has a single case guarded by a type test alone, so it needs no bit.
             */
            private static final InlineSupport.StateField STATE_DeepCopyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The copy helper takes bits 0 to 4 of state_0_ and keeps its error-handling child in
             * copyNode__field1_. Copy and __copy__ set up the same helper the same way.
             */
            private static final ZlibCompressBuiltins.BaseCopyNode INLINED_COPY_NODE = ZlibCompressBuiltinsFactory.BaseCopyNodeGen.inline(InlineSupport.InlineTarget.create(ZlibCompressBuiltins.BaseCopyNode.class, DeepCopyNodeGen.STATE_DeepCopyNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field1_", ZlibNodes.ZlibFunctionNativeErrorHandling.class)));

            /**
             * All five bits here belong to the inlined copy helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Node.Child @InlineSupport.UnsafeAccessedField private ZlibNodes.ZlibFunctionNativeErrorHandling copyNode__field1_;

            private DeepCopyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object objValue, Object memoValue) {
                // The memo argument is passed through unchanged to doit; any ZLibCompObject is
                // accepted here, and the copy helper decides between native, Java and error.
                if (objValue instanceof ZLibCompObject) {
                    ZLibCompObject objValue1 = (ZLibCompObject) objValue;
                    Node inliningTarget = this;
                    return ZlibCompressBuiltins.DeepCopyNode.doit(objValue1, memoValue, inliningTarget, INLINED_COPY_NODE);
                }
                // Any other receiver type cannot be handled, so the node invalidates and throws
                // UnsupportedSpecializationException with both arguments.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, objValue, memoValue);
            }

        }

        private DeepCopyNodeFactory() {
        }

        @Override
        public Class<ZlibCompressBuiltins.DeepCopyNode> getNodeClass() {
            return ZlibCompressBuiltins.DeepCopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ZlibCompressBuiltins.DeepCopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ZlibCompressBuiltins.DeepCopyNode> getInstance() {
            return DEEP_COPY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZlibCompressBuiltins.DeepCopyNode create() {
            return new DeepCopyNodeGen();
        }

    }

    @GeneratedBy(ZlibCompressBuiltins.UndescoreCopyNode.class)
    static final class UndescoreCopyNodeFactory implements NodeFactory<ZlibCompressBuiltins.UndescoreCopyNode> {

        private static final UndescoreCopyNodeFactory UNDESCORE_COPY_NODE_FACTORY_INSTANCE = new UndescoreCopyNodeFactory();

        static final class UndescoreCopyNodeGen extends ZlibCompressBuiltins.UndescoreCopyNode {

            /**
             * Same layout as the deepcopy node: the state field exists only to give the copy
             * helper its five bits.
             */
            private static final InlineSupport.StateField STATE_UndescoreCopyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            private static final ZlibCompressBuiltins.BaseCopyNode INLINED_COPY_NODE = ZlibCompressBuiltinsFactory.BaseCopyNodeGen.inline(InlineSupport.InlineTarget.create(ZlibCompressBuiltins.BaseCopyNode.class, UndescoreCopyNodeGen.STATE_UndescoreCopyNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field1_", ZlibNodes.ZlibFunctionNativeErrorHandling.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Node.Child @InlineSupport.UnsafeAccessedField private ZlibNodes.ZlibFunctionNativeErrorHandling copyNode__field1_;

            private UndescoreCopyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object objValue) {
                if (objValue instanceof ZLibCompObject) {
                    ZLibCompObject objValue1 = (ZLibCompObject) objValue;
                    Node inliningTarget = this;
                    // Delegates to CopyNode.doit, so __copy__ and copy run the same path through
                    // the shared copy helper.
                    return ZlibCompressBuiltins.CopyNode.doit(objValue1, inliningTarget, INLINED_COPY_NODE);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // A receiver that is not a ZLibCompObject ends here with
                // UnsupportedSpecializationException.
                throw new UnsupportedSpecializationException(this, null, objValue);
            }

        }

        private UndescoreCopyNodeFactory() {
        }

        @Override
        public Class<ZlibCompressBuiltins.UndescoreCopyNode> getNodeClass() {
            return ZlibCompressBuiltins.UndescoreCopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One argument node, the compress object, since __copy__ takes no further parameters.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ZlibCompressBuiltins.UndescoreCopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ZlibCompressBuiltins.UndescoreCopyNode> getInstance() {
            return UNDESCORE_COPY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZlibCompressBuiltins.UndescoreCopyNode create() {
            return new UndescoreCopyNodeGen();
        }

    }

    @GeneratedBy(ZlibCompressBuiltins.CopyNode.class)
    static final class CopyNodeFactory implements NodeFactory<ZlibCompressBuiltins.CopyNode> {

        private static final CopyNodeFactory COPY_NODE_FACTORY_INSTANCE = new CopyNodeFactory();

        static final class CopyNodeGen extends ZlibCompressBuiltins.CopyNode {

            /**
             * Layout as above: bits 0 to 4 of state_0_ and the copyNode__field1_ child serve the
             * inlined copy helper.
             */
            private static final InlineSupport.StateField STATE_CopyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            private static final ZlibCompressBuiltins.BaseCopyNode INLINED_COPY_NODE = ZlibCompressBuiltinsFactory.BaseCopyNodeGen.inline(InlineSupport.InlineTarget.create(ZlibCompressBuiltins.BaseCopyNode.class, CopyNodeGen.STATE_CopyNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field1_", ZlibNodes.ZlibFunctionNativeErrorHandling.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Node.Child @InlineSupport.UnsafeAccessedField private ZlibNodes.ZlibFunctionNativeErrorHandling copyNode__field1_;

            private CopyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object objValue) {
                // Any ZLibCompObject is accepted; whether it is copied natively, copied in Java or
                // rejected is decided inside the helper.
                if (objValue instanceof ZLibCompObject) {
                    ZLibCompObject objValue1 = (ZLibCompObject) objValue;
                    Node inliningTarget = this;
                    return ZlibCompressBuiltins.CopyNode.doit(objValue1, inliningTarget, INLINED_COPY_NODE);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Invalidates before throwing, so compiled code that reached this point is
                // discarded.
                throw new UnsupportedSpecializationException(this, null, objValue);
            }

        }

        private CopyNodeFactory() {
        }

        @Override
        public Class<ZlibCompressBuiltins.CopyNode> getNodeClass() {
            return ZlibCompressBuiltins.CopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Single argument node for the compress object.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ZlibCompressBuiltins.CopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ZlibCompressBuiltins.CopyNode> getInstance() {
            return COPY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZlibCompressBuiltins.CopyNode create() {
            return new CopyNodeGen();
        }

    }

    @GeneratedBy(ZlibCompressBuiltins.BaseCopyNode.class)
    static final class BaseCopyNodeGen {

        /**
         * The owner must supply a 5-bit state range and one reference field typed for native error
         * handling; the copy, __copy__ and deepcopy nodes each pass bits 0 to 4 of their state_0_.
         */
        @NeverDefault
        public static ZlibCompressBuiltins.BaseCopyNode inline(
                        @InlineSupport.RequiredFields({
                                        @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 5),
                                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = ZlibNodes.ZlibFunctionNativeErrorHandling.class)
                        }) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ZlibCompressBuiltins.BaseCopyNode.class)
        @DenyReplace
        private static final class Inlined extends ZlibCompressBuiltins.BaseCopyNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;

            /**
             * Accessor for the owner's child slot that the inlined error handling stores its node
             * in.
             */
            private final InlineSupport.ReferenceField<ZlibNodes.ZlibFunctionNativeErrorHandling> native_errorHandling__field1_;

            private final ZlibNodes.ZlibNativeErrorHandling native_errorHandling_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ZlibCompressBuiltins.BaseCopyNode.class);
                // Takes the first five bits of the target's state. Bits 0 to 3 are the four copy
                // cases and bit 4 is given to error handling below.
                this.state_0_ = target.getState(0, 5);
                this.native_errorHandling__field1_ = target.getReference(1, ZlibNodes.ZlibFunctionNativeErrorHandling.class);
                // A sub-slice of a sub-slice: bit 4 of this helper's range. In the deepcopy node
                // that is bit 4 of its own state_0_, because the helper range starts at 0.
                this.native_errorHandling_ = ZlibNodesFactory.ZlibNativeErrorHandlingNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNodes.ZlibNativeErrorHandling.class, state_0_.subUpdater(4, 1), native_errorHandling__field1_));
            }

            @Override
            public Object execute(Node inliningTarget, ZLibCompObject obj) {
                // State is fetched from the owning node rather than from this object, so the same
                // helper instance can carry different states in different owners.
                int state_0 = this.state_0_.get(inliningTarget);
                // Bit 0 is native copy, bit 1 Java copy, bit 2 the Java error case and bit 3 the
                // uninitialized error case.
                if ((state_0 & 0b1111) != 0 /* is-state_0 doNative(NativeZlibCompObject, PythonContext, ZlibNativeErrorHandling) || doJava(JavaCompress) || error(JavaCompress, Node) || error(ZLibCompObject, Node) */) {
                    if ((state_0 & 0b1) != 0 /* is-state_0 doNative(NativeZlibCompObject, PythonContext, ZlibNativeErrorHandling) */ && obj instanceof NativeZlibCompObject) {
                        NativeZlibCompObject obj_ = (NativeZlibCompObject) obj;
                        if (obj_.isInitialized()) {
                            PythonContext context = PythonContext.get(inliningTarget);
                            // Checks, with assertions on, that inliningTarget really carries the
                            // state and reference fields this helper was built for before the
                            // error-handling helper uses them.
                            assert InlineSupport.validate(inliningTarget, state_0_, native_errorHandling__field1_);
                            return ZlibCompressBuiltins.BaseCopyNode.doNative(inliningTarget, obj_, context, native_errorHandling_);
                        }
                    }
                    // Mask 0b110 lets one type test serve both Java cases, which then split on
                    // canCopy.
                    if ((state_0 & 0b110) != 0 /* is-state_0 doJava(JavaCompress) || error(JavaCompress, Node) */ && obj instanceof JavaCompress) {
                        JavaCompress obj1 = (JavaCompress) obj;
                        // An initialized Java compressor is copied only when canCopy reports it
                        // can be; otherwise the next branch raises instead.
                        if ((state_0 & 0b10) != 0 /* is-state_0 doJava(JavaCompress) */ && obj1.isInitialized() && obj1.canCopy()) {
                            return ZlibCompressBuiltins.BaseCopyNode.doJava(obj1);
                        }
                        if ((state_0 & 0b100) != 0 /* is-state_0 error(JavaCompress, Node) */ && obj1.isInitialized() && !(obj1.canCopy())) {
                            Node inliningTarget_ = inliningTarget;
                            return ZlibCompressBuiltins.BaseCopyNode.error(obj1, inliningTarget_);
                        }
                    }
                    // Applies to any ZLibCompObject subtype whose stream is not initialized.
                    if ((state_0 & 0b1000) != 0 /* is-state_0 error(ZLibCompObject, Node) */ && !obj.isInitialized()) {
                        Node inliningTarget_1 = inliningTarget;
                        return ZlibCompressBuiltins.BaseCopyNode.error(obj, inliningTarget_1);
                    }
                }
                // A case not yet enabled was needed, so compiled code is invalidated before the
                // state bits change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, obj);
            }

            /**
             * Order: initialized native, initialized copyable Java, initialized non-copyable Java,
             * then uninitialized of any kind. For example, an initialized JavaCompress with
             * canCopy false skips doJava, sets bit 2 and calls error.
             */
            private Object executeAndSpecialize(Node inliningTarget, ZLibCompObject obj) {
                int state_0 = this.state_0_.get(inliningTarget);
                // The context is looked up only on the native branch, which is the only one that
                // needs it.
                PythonContext context = null;
                if (obj instanceof NativeZlibCompObject) {
                    NativeZlibCompObject obj_ = (NativeZlibCompObject) obj;
                    if (obj_.isInitialized()) {
                        context = PythonContext.get(inliningTarget);
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1 /* add-state_0 doNative(NativeZlibCompObject, PythonContext, ZlibNativeErrorHandling) */);
                        assert InlineSupport.validate(inliningTarget, state_0_, native_errorHandling__field1_);
                        return ZlibCompressBuiltins.BaseCopyNode.doNative(inliningTarget, obj_, context, native_errorHandling_);
                    }
                }
                if (obj instanceof JavaCompress) {
                    JavaCompress obj1 = (JavaCompress) obj;
                    if (obj1.isInitialized() && obj1.canCopy()) {
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b10 /* add-state_0 doJava(JavaCompress) */);
                        return ZlibCompressBuiltins.BaseCopyNode.doJava(obj1);
                    }
                    // The inliningTarget_ copy is assigned only on the branch that passes it to
                    // error.
                    Node inliningTarget_ = null;
                    if (obj1.isInitialized() && !(obj1.canCopy())) {
                        inliningTarget_ = inliningTarget;
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b100 /* add-state_0 error(JavaCompress, Node) */);
                        return ZlibCompressBuiltins.BaseCopyNode.error(obj1, inliningTarget_);
                    }
                }
                Node inliningTarget_1 = null;
                if (!obj.isInitialized()) {
                    inliningTarget_1 = inliningTarget;
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1000 /* add-state_0 error(ZLibCompObject, Node) */);
                    return ZlibCompressBuiltins.BaseCopyNode.error(obj, inliningTarget_1);
                }
                // Only an initialized object that is neither NativeZlibCompObject nor JavaCompress
                // gets here.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, obj);
            }

        }
    }

    @GeneratedBy(ZlibCompressBuiltins.CompressNode.class)
    static final class CompressNodeFactory implements NodeFactory<ZlibCompressBuiltins.CompressNode> {

        private static final CompressNodeFactory COMPRESS_NODE_FACTORY_INSTANCE = new CompressNodeFactory();

        /**
         * Resolved once and shared by every compress node; each node then creates its own
         * dispatched library from it.
         */
        private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

        @GeneratedBy(ZlibCompressBuiltins.CompressNode.CompressInnerNode.class)
        static final class CompressInnerNodeGen {

            @NeverDefault
            public static ZlibCompressBuiltins.CompressNode.CompressInnerNode inline(
                            @InlineSupport.RequiredFields({
                                            // The owner must give three state bits and one
                                            // reference field; the compress node passes bits 1 to
                                            // 3 of its state_0_.
                                            @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 3),
                                            @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = ZlibNodes.ZlibFunctionNativeErrorHandling.class)
                            }) InlineSupport.InlineTarget target) {
                return new Inlined(target);
            }

            @GeneratedBy(ZlibCompressBuiltins.CompressNode.CompressInnerNode.class)
            @DenyReplace
            private static final class Inlined extends ZlibCompressBuiltins.CompressNode.CompressInnerNode implements UnadoptableNode {

                private final InlineSupport.StateField state_0_;

                private final InlineSupport.ReferenceField<ZlibNodes.ZlibFunctionNativeErrorHandling> native_compressObj__field1_;

                private final ZlibNodes.ZlibNativeCompressObj native_compressObj_;

                private Inlined(InlineSupport.InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(ZlibCompressBuiltins.CompressNode.CompressInnerNode.class);
                    // Bits 0 and 1 of this range mark the native and Java cases; bit 2 is handed
                    // to the native compress helper.
                    this.state_0_ = target.getState(0, 3);
                    this.native_compressObj__field1_ = target.getReference(1, ZlibNodes.ZlibFunctionNativeErrorHandling.class);
                    // The native compress helper uses bit 2 of this range, which is bit 3 of the
                    // compress node's state_0_, and shares the error-handling child slot.
                    this.native_compressObj_ = ZlibNodesFactory.ZlibNativeCompressObjNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNodes.ZlibNativeCompressObj.class, state_0_.subUpdater(2, 1), native_compressObj__field1_));
                }

                @Override
                byte[] execute(Node inliningTarget, Object obj, byte[] data, int mode) {
                    int state_0 = state_0_.get(inliningTarget);
                    // Neither case tests initialization or the mode here; only the concrete type
                    // of obj selects native or Java compression.
                    if ((state_0 & 0b11) != 0 /* is-state_0 doNative(Node, NativeZlibCompObject, byte[], int, ZlibNativeCompressObj) || doJava(JavaCompress, byte[], int) */) {
                        if ((state_0 & 0b1) != 0 /* is-state_0 doNative(Node, NativeZlibCompObject, byte[], int, ZlibNativeCompressObj) */ && obj instanceof NativeZlibCompObject) {
                            NativeZlibCompObject obj_ = (NativeZlibCompObject) obj;
                            assert InlineSupport.validate(inliningTarget, state_0_, native_compressObj__field1_);
                            return ZlibCompressBuiltins.CompressNode.CompressInnerNode.doNative(inliningTarget, obj_, data, mode, native_compressObj_);
                        }
                        if ((state_0 & 0b10) != 0 /* is-state_0 doJava(JavaCompress, byte[], int) */ && obj instanceof JavaCompress) {
                            JavaCompress obj1 = (JavaCompress) obj;
                            return ZlibCompressBuiltins.CompressNode.CompressInnerNode.doJava(obj1, data, mode);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Falls back to the slow path whenever the needed bit is not set yet or obj
                    // matches no enabled case.
                    return executeAndSpecialize(inliningTarget, obj, data, mode);
                }

                /**
                 * Native is tested before Java. The first call with a NativeZlibCompObject sets
                 * bit 0 and compresses natively; a later JavaCompress call adds bit 1 and both
                 * stay enabled.
                 */
                private byte[] executeAndSpecialize(Node inliningTarget, Object obj, byte[] data, int mode) {
                    int state_0 = this.state_0_.get(inliningTarget);
                    if (obj instanceof NativeZlibCompObject) {
                        NativeZlibCompObject obj_ = (NativeZlibCompObject) obj;
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1 /* add-state_0 doNative(Node, NativeZlibCompObject, byte[], int, ZlibNativeCompressObj) */);
                        assert InlineSupport.validate(inliningTarget, state_0_, native_compressObj__field1_);
                        return ZlibCompressBuiltins.CompressNode.CompressInnerNode.doNative(inliningTarget, obj_, data, mode, native_compressObj_);
                    }
                    if (obj instanceof JavaCompress) {
                        JavaCompress obj1 = (JavaCompress) obj;
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b10 /* add-state_0 doJava(JavaCompress, byte[], int) */);
                        return ZlibCompressBuiltins.CompressNode.CompressInnerNode.doJava(obj1, data, mode);
                    }
                    // Thrown when obj is neither a NativeZlibCompObject nor a JavaCompress.
                    throw new UnsupportedSpecializationException(this, null, inliningTarget, obj, data, mode);
                }

            }
        }

        static final class CompressNodeGen extends ZlibCompressBuiltins.CompressNode {

            /**
             * Its bits are split so that bit 0 is the compress specialization, bits 1 to 3 the
             * inner helper and bit 4 the raise helper.
             */
            private static final InlineSupport.StateField STATE_CompressNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The inner compress helper gets bits 1 to 3 of state_0_ and keeps its native
             * error-handling child in innerNode__field1_.
             */
            private static final ZlibCompressBuiltins.CompressNode.CompressInnerNode INLINED_INNER_NODE = CompressInnerNodeGen.inline(InlineSupport.InlineTarget.create(ZlibCompressBuiltins.CompressNode.CompressInnerNode.class, CompressNodeGen.STATE_CompressNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field1_", ZlibNodes.ZlibFunctionNativeErrorHandling.class)));

            /**
             * The raise helper owns bit 4 of state_0_ and needs no reference field.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, CompressNodeGen.STATE_CompressNode_UPDATER.subUpdater(4, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Buffer library used by compress to read the data argument; it is created lazily on
             * first specialization.
             */
            @Node.Child private PythonBufferAccessLibrary bufferLib_;

            /**
             * Call data created for this node on the same first specialization and passed to
             * compress with the buffer library.
             */
            @Node.Child private IndirectCallData.InteropCallData callData_;

            @Node.Child @InlineSupport.UnsafeAccessedField private ZlibNodes.ZlibFunctionNativeErrorHandling innerNode__field1_;

            private CompressNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object compObjValue, Object dataValue) {
                int stateValue0 = this.state_0_;
                // The fast path requires bit 0, a ZLibCompObject and both cached children already
                // present. If either child is still null the call goes through specialization
                // again.
                if ((stateValue0 & 0b1) != 0 /* is-state_0 compress(VirtualFrame, ZLibCompObject, Object, Node, PythonLanguage, PythonBufferAccessLibrary, InteropCallData, CompressInnerNode, PRaiseNode) */ && compObjValue instanceof ZLibCompObject) {
                    ZLibCompObject compObjValue1 = (ZLibCompObject) compObjValue;
                    PythonBufferAccessLibrary bufferLibValue = this.bufferLib_;
                    if (bufferLibValue != null) {
                        IndirectCallData.InteropCallData callDataValue = this.callData_;
                        if (callDataValue != null) {
                            Node inliningTarget = this;
                            PythonLanguage languageValue = PythonLanguage.get(this);
                            return ZlibCompressBuiltins.CompressNode.compress(frameValue, compObjValue1, dataValue, inliningTarget, languageValue, bufferLibValue, callDataValue, INLINED_INNER_NODE, INLINED_RAISE_NODE);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, compObjValue, dataValue);
            }

            /**
             * Runs on the first call, or after a guard miss, to build the cached children and
             * enable the single compress case.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object compObjValue, Object dataValue) {
                int stateValue0 = this.state_0_;
                Node inliningTarget = null;
                PythonLanguage languageValue = null;
                if (compObjValue instanceof ZLibCompObject) {
                    ZLibCompObject compObjValue1 = (ZLibCompObject) compObjValue;
                    inliningTarget = this;
                    languageValue = PythonLanguage.get(this);
                    // insert adopts the library as a child of this node; the dispatched form
                    // caches up to three receiver types.
                    PythonBufferAccessLibrary bufferLibValue = (PythonBufferAccessLibrary) super.insert(PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3));
                    // The fence orders the child's initialization before its publication in the
                    // field, so a thread reading bufferLib_ sees a fully built node.
                    VarHandle.storeStoreFence();
                    // A null library would be treated by the fast path as not yet created, so a
                    // null result is turned into a failure here.
                    this.bufferLib_ = bufferLibValue = Objects.requireNonNull(bufferLibValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    IndirectCallData.InteropCallData callDataValue = (IndirectCallData.InteropCallData) super.insert(IndirectCallData.InteropCallData.createFor(this));
                    // Same publication ordering for the call data as for the buffer library above.
                    VarHandle.storeStoreFence();
                    this.callData_ = callDataValue = Objects.requireNonNull(callDataValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The state bit is set only after both children are stored, so the fast path
                    // never sees bit 0 set while either child is missing.
                    this.state_0_ = stateValue0 = stateValue0 | 0b1 /* add-state_0 compress(VirtualFrame, ZLibCompObject, Object, Node, PythonLanguage, PythonBufferAccessLibrary, InteropCallData, CompressInnerNode, PRaiseNode) */;
                    return ZlibCompressBuiltins.CompressNode.compress(frameValue, compObjValue1, dataValue, inliningTarget, languageValue, bufferLibValue, callDataValue, INLINED_INNER_NODE, INLINED_RAISE_NODE);
                }
                // Any receiver other than a ZLibCompObject is rejected; the data argument is not
                // inspected before this point.
                throw new UnsupportedSpecializationException(this, null, compObjValue, dataValue);
            }

        }

        private CompressNodeFactory() {
        }

        @Override
        public Class<ZlibCompressBuiltins.CompressNode> getNodeClass() {
            return ZlibCompressBuiltins.CompressNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument nodes, the compress object and the data to compress, matching
            // executeWithoutClinic.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ZlibCompressBuiltins.CompressNode createNode(Object... arguments) {
            // Only a call with no arguments builds a node; any other argument count raises
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ZlibCompressBuiltins.CompressNode> getInstance() {
            return COMPRESS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZlibCompressBuiltins.CompressNode create() {
            return new CompressNodeGen();
        }

    }
}
