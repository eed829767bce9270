/*
 * Builds the node factories for the FileIO builtin methods and the self-specializing nodes that
 * choose among static case methods of FileIOBuiltins by argument types and by the file's closed,
 * readable or writable flags. Each node keeps a bit set of active cases in a compilation-final
 * int. The fast execute path tests those bits and each case's guards in a fixed order. On a miss
 * it leaves compiled code and calls executeAndSpecialize, which creates and inserts any cached
 * helper nodes, publishes them behind a store-store fence, sets the case bit and runs the case.
 * Several nodes pack the state of inlined helpers into bit ranges of the same int fields.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.builtins.modules.PosixModuleBuiltins;
import com.oracle.graal.python.builtins.modules.PosixModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.PosixSupportNodes;
import com.oracle.graal.python.nodes.util.PosixSupportNodesFactory;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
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
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one factory per builtin method plus the inlinable FileIOInit helper, which has no factory
 * of its own and is reached only through InitNode. Every nested node class follows the same
 * pattern: a state int whose low bits mark which cases have run, cached children filled in the
 * first time their case runs, and a specialize method that is the only place that writes them.
 */
@GeneratedBy(FileIOBuiltins.class)
public final class FileIOBuiltinsFactory {

    /**
     * Resolved once and shared by ReadintoNode, which builds a dispatched instance with a limit of
     * 3 from it, and by WriteNode, which builds one instance per accepted buffer in its cached
     * case and uses the uncached instance in its generic case.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns the fifteen builtin factories in a fixed order as an immutable list built from a raw
     * array. FileIOInitNodeGen is not among them because it exposes only an inline method and is
     * embedded in InitNodeGen rather than registered as a builtin. Adding a builtin here requires
     * a matching nested factory with a getInstance method.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[]{FileIONodeFactory.getInstance(), InitNodeFactory.getInstance(),
                ReadNodeFactory.getInstance(), ReadallNodeFactory.getInstance(), ReadintoNodeFactory.getInstance(),
                WriteNodeFactory.getInstance(), SeekNodeFactory.getInstance(), TellNodeFactory.getInstance(),
                TruncateNodeFactory.getInstance(), SeekableNodeFactory.getInstance(), IsattyNodeFactory.getInstance(),
                DeallocWarnNodeFactory.getInstance(), BlksizeNodeFactory.getInstance(),
                FinalizingNodeFactory.getInstance(), ReprNodeFactory.getInstance()});
    }

    /**
     * Factory for the node whose case method is doNew. It is a stateless singleton, so every
     * caller shares FILE_IO_NODE_FACTORY_INSTANCE, and each create call builds a fresh node that
     * owns its own specialization state.
     */
    @GeneratedBy(FileIOBuiltins.FileIONode.class)
    public static final class FileIONodeFactory implements NodeFactory<FileIOBuiltins.FileIONode> {

        private static final FileIONodeFactory FILE_IO_NODE_FACTORY_INSTANCE = new FileIONodeFactory();

        private FileIONodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.FileIONode> getNodeClass() {
            return FileIOBuiltins.FileIONode.class;
        }

        /**
         * The node reads its two inputs through two ReadArgumentNode children, in this order; the
         * second signature method says createNode expects those children packed as a single
         * ReadArgumentNode array.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public FileIOBuiltins.FileIONode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array; a null
            // array is passed through and leaves both children null. Any other count or type of
            // argument raises IllegalArgumentException instead of building a node.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[])arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<FileIOBuiltins.FileIONode> getInstance() {
            return FILE_IO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.FileIONode create(ReadArgumentNode[] arguments) {
            return new FileIONodeGen(arguments);
        }

        /**
         * Single-case node: the first execution creates the GetInstanceShape helper and every
         * later execution calls doNew with it directly.
         */
        @GeneratedBy(FileIOBuiltins.FileIONode.class)
        public static final class FileIONodeGen extends FileIOBuiltins.FileIONode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            /**
             * Only bit 0 is used; it is set once doNew has been specialized and getInstanceShape_
             * published.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private FileIONodeGen(ReadArgumentNode[] arguments) {
                // Copies the first two array entries into the children; a shorter array leaves the
                // missing child null and any entries past index 1 are ignored.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                int state = state_0_;
                // Both argument children are evaluated before any dispatch, so their side effects
                // happen exactly once per call whether the fast path or the specialize path runs.
                Object arguments0Value_ = this.arguments0_.execute(frame);
                Object arguments1Value_ = this.arguments1_.execute(frame);
                // The state bit alone is not trusted: the cached helper is also null-checked, so a
                // thread that sees the bit before the field still goes through specialization
                // instead of passing null to doNew.
                if (state != 0 /* is-active doNew(Object, Object, GetInstanceShape) */) {
                    TypeNodes.GetInstanceShape getInstanceShape__1 = this.getInstanceShape_;
                    if (getInstanceShape__1 != null) {
                        return FileIOBuiltins.FileIONode.doNew(arguments0Value_, arguments1Value_, getInstanceShape__1);
                    }
                }
                // Leaves compiled code and invalidates it, because the specialize step below
                // changes node fields that compiled code treated as constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Has no guard to fail, so it always succeeds for any pair of arguments and never
             * throws an unsupported-specialization error.
             */
            private PFileIO executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state = state_0_;
                TypeNodes.GetInstanceShape getInstanceShape_1 = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // A null result would be indistinguishable from the uninitialized cache, so it is
                // rejected here rather than stored.
                getInstanceShape_1 = Objects.requireNonNull(getInstanceShape_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the helper's insertion before the field write, so a thread that reads a
                // non-null getInstanceShape_ sees a fully adopted node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape_1;
                state = state | 0b1 /* add-active doNew(Object, Object, GetInstanceShape) */;
                state_0_ = state;
                return FileIOBuiltins.FileIONode.doNew(arguments0Value, arguments1Value, getInstanceShape_1);
            }

        }
    }

    /**
     * Container for the inlined form of FileIOInit. Its only entry point is inline, which binds
     * the helper's state to 3 bits and one reference field supplied by the host node; InitNodeGen
     * supplies bits 0 to 2 of its state_0_ and its fileIOInit__field1_.
     */
    @GeneratedBy(FileIOBuiltins.FileIOInit.class)
    public static final class FileIOInitNodeGen {

        /**
         * The RequiredFields annotation states the storage contract: 3 state bits for the three
         * case flags and one Node-typed reference that will hold the InitData cache.
         */
        @NeverDefault
        public static FileIOBuiltins.FileIOInit inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new FileIOInitNodeGen.Inlined(target);
        }

        @DenyReplace
        @GeneratedBy(FileIOBuiltins.FileIOInit.class)
        private static final class Inlined extends FileIOBuiltins.FileIOInit implements UnadoptableNode {

            /**
             * All inlined helpers below keep their state inside InitData, split across two ints.
             * In init_state_0_ the index check uses bits 0 to 6, the size conversion 7 to 11,
             * set-attribute 12 to 24 and path creation 25 to 31. In init_state_1_ set-attribute
             * uses 0 to 22, audit 23, the four branch profiles 24 to 27, the condition profile 28
             * and 29, the raise node 30 and the lazy constructor 31, so both ints are fully used.
             */
            private static final InlineSupport.StateField INIT_FILE_IO_INIT_INIT_STATE_0_UPDATER = InlineSupport.StateField.create(InitData.lookup_(), "init_state_0_");
            private static final PyIndexCheckNode INLINED_INIT_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, INIT_FILE_IO_INIT_INIT_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_indexCheckNode__field1_", Node.class)));
            private static final PyNumberAsSizeNode INLINED_INIT_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, INIT_FILE_IO_INIT_INIT_STATE_0_UPDATER.subUpdater(7, 5), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_asSizeNode__field1_", Node.class)));
            private static final InlineSupport.StateField INIT_FILE_IO_INIT_INIT_STATE_1_UPDATER = InlineSupport.StateField.create(InitData.lookup_(), "init_state_1_");
            /**
             * The set-attribute helper needs more state than fits in one int: 23 bits come from
             * init_state_1_ and 13 from init_state_0_, 36 bits in total, together with eleven
             * reference fields that hold its own cached children inside InitData.
             */
            private static final PyObjectSetAttr INLINED_INIT_SET_ATTR_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, INIT_FILE_IO_INIT_INIT_STATE_1_UPDATER.subUpdater(0, 23), INIT_FILE_IO_INIT_INIT_STATE_0_UPDATER.subUpdater(12, 13), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_setAttr__field2_", Node.class),
                            InlineSupport.ReferenceField.create(InitData.lookup_(), "init_setAttr__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_setAttr__field4_", Object.class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_setAttr__field5_", Node.class),
                            InlineSupport.ReferenceField.create(InitData.lookup_(), "init_setAttr__field6_", Node.class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_setAttr__field7_", Node.class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_setAttr__field8_", CallNode.class),
                            InlineSupport.ReferenceField.create(InitData.lookup_(), "init_setAttr__field9_", Node.class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_setAttr__field10_", Node.class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_setAttr__field11_", Node.class),
                            InlineSupport.ReferenceField.create(InitData.lookup_(), "init_setAttr__field12_", Node.class)));
            private static final SysModuleBuiltins.AuditNode INLINED_INIT_AUDIT_NODE_ = SysModuleBuiltinsFactory.AuditNodeGen.inline(InlineSupport.InlineTarget.create(SysModuleBuiltins.AuditNode.class, INIT_FILE_IO_INIT_INIT_STATE_1_UPDATER.subUpdater(23, 1), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_auditNode__field1_", CallNode.class)));
            private static final InlinedBranchProfile INLINED_INIT_EXCEPTION_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, INIT_FILE_IO_INIT_INIT_STATE_1_UPDATER.subUpdater(24, 1)));
            private static final InlinedBranchProfile INLINED_INIT_EXCEPTION_PROFILE1_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, INIT_FILE_IO_INIT_INIT_STATE_1_UPDATER.subUpdater(25, 1)));
            private static final InlinedBranchProfile INLINED_INIT_EXCEPTION_PROFILE2_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, INIT_FILE_IO_INIT_INIT_STATE_1_UPDATER.subUpdater(26, 1)));
            private static final InlinedBranchProfile INLINED_INIT_EXCEPTION_PROFILE3_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, INIT_FILE_IO_INIT_INIT_STATE_1_UPDATER.subUpdater(27, 1)));
            private static final InlinedConditionProfile INLINED_INIT_ERROR_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, INIT_FILE_IO_INIT_INIT_STATE_1_UPDATER.subUpdater(28, 2)));
            private static final PosixSupportNodes.CreatePathFromStringNode INLINED_INIT_CREATE_PATH_FROM_STRING_NODE_ = PosixSupportNodesFactory.CreatePathFromStringNodeGen.inline(InlineSupport.InlineTarget.create(PosixSupportNodes.CreatePathFromStringNode.class, INIT_FILE_IO_INIT_INIT_STATE_0_UPDATER.subUpdater(25, 7), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_createPathFromStringNode__field1_", TruffleString.IsValidNode.class),
                            InlineSupport.ReferenceField.create(InitData.lookup_(), "init_createPathFromStringNode__field2_", TruffleString.SwitchEncodingNode.class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_createPathFromStringNode__field3_", TruffleString.CopyToByteArrayNode.class),
                            InlineSupport.ReferenceField.create(InitData.lookup_(), "init_createPathFromStringNode__field4_", CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_createPathFromStringNode__field5_", PosixSupportNodes.CreatePathFromStringNode.class),
                            InlineSupport.ReferenceField.create(InitData.lookup_(), "init_createPathFromStringNode__field6_", TruffleString.SwitchEncodingNode.class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_createPathFromStringNode__field7_", TruffleString.CopyToByteArrayNode.class),
                            InlineSupport.ReferenceField.create(InitData.lookup_(), "init_createPathFromStringNode__field8_", TruffleString.ToJavaStringNode.class)));
            private static final PRaiseNode INLINED_INIT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, INIT_FILE_IO_INIT_INIT_STATE_1_UPDATER.subUpdater(30, 1)));
            private static final PConstructAndRaiseNode.Lazy INLINED_INIT_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, INIT_FILE_IO_INIT_INIT_STATE_1_UPDATER.subUpdater(31, 1), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            /**
             * Bit 0 marks doInit, bit 1 invalidMode and bit 2 badMode; the bits live in the host's
             * state int, not in this object.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Points at the host's reference field that holds the InitData created on the first
             * doInit call.
             */
            private final InlineSupport.ReferenceField<InitData> init_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(FileIOBuiltins.FileIOInit.class);
                state_0_ = target.getState(0, 3);
                init_cache = target.getReference(1, InitData.class);
            }

            @Override
            public void execute(VirtualFrame frame, Node arg0Value, PFileIO arg1Value, Object arg2Value, IONodes.IOMode arg3Value, boolean arg4Value, Object arg5Value) {
                // State and cache are read from arg0Value, the host node, because this instance is
                // shared and must not keep per-host values.
                int state = state_0_.get(arg0Value);
                if (state != 0 /* is-active */) {
                    if ((state & 0b1) != 0 /* is-active doInit */) {
                        InitData s = this.init_cache.get(arg0Value);
                        // The doInit bit only records that the case has run before, so the mode is
                        // checked again on each call. A mode that is bad or invalid skips doInit
                        // even when its bit is set and falls to the checks below.
                        if (s != null && !isBadMode(arg3Value) && !isInvalidMode(arg3Value)) {
                            // The context is looked up through the InitData node, which is adopted
                            // under the host and so resolves to the same language context.
                            PythonContext context__ = PythonContext.get(s);
                            FileIOBuiltins.FileIOInit.doInit(frame, s, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, context__, s.callOpener_, INLINED_INIT_INDEX_CHECK_NODE_, INLINED_INIT_AS_SIZE_NODE_, s.castOpenNameNode_, s.posixClose_, INLINED_INIT_SET_ATTR_, INLINED_INIT_AUDIT_NODE_, INLINED_INIT_EXCEPTION_PROFILE_, INLINED_INIT_EXCEPTION_PROFILE1_, INLINED_INIT_EXCEPTION_PROFILE2_, INLINED_INIT_EXCEPTION_PROFILE3_, INLINED_INIT_ERROR_PROFILE_, s.gil_, INLINED_INIT_CREATE_PATH_FROM_STRING_NODE_, s.fromLongNode_, INLINED_INIT_RAISE_NODE_, INLINED_INIT_CONSTRUCT_AND_RAISE_NODE_);
                            return;
                        }
                    }
                    // invalidMode is tested before badMode, in the same order the specialize
                    // method uses, so a mode for which both predicates hold is always handled by
                    // invalidMode.
                    if ((state & 0b10) != 0 /* is-active invalidMode */ && isInvalidMode(arg3Value)) {
                        Node inliningTarget = arg0Value;
                        FileIOBuiltins.FileIOInit.invalidMode(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, inliningTarget);
                        return;
                    }
                    if ((state & 0b100) != 0 /* is-active badMode */ && isBadMode(arg3Value)) {
                        Node inliningTarget1 = arg0Value;
                        FileIOBuiltins.FileIOInit.badMode(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, inliningTarget1);
                        return;
                    }
                }
                // Reached when no active case matched, for example the first call or a mode kind
                // not seen before; it invalidates compiled code before the state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
            }

            /**
             * Tests the three cases in priority order, doInit, invalidMode, badMode, and activates
             * the first one that fits. Only doInit allocates anything; the two error cases just
             * set their bit.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node arg0Value, PFileIO arg1Value, Object arg2Value, IONodes.IOMode arg3Value, boolean arg4Value, Object arg5Value) {
                int state = state_0_.get(arg0Value);
                PythonContext context__ = null;
                if (!isBadMode(arg3Value) && !isInvalidMode(arg3Value)) {
                    // The InitData is inserted into the host node so its cached children are
                    // adopted there; all the nodes below are inserted into the InitData, not the
                    // host.
                    InitData s = arg0Value.insert(new InitData());
                    context__ = PythonContext.get(s);
                    CallNode callOpener__1 = s.insert(CallNode.create());
                    // Each cached helper is required to be non-null because null is reserved for
                    // the uninitialized field.
                    callOpener__1 = Objects.requireNonNull(callOpener__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s.callOpener_ = callOpener__1;
                    IONodes.CastOpenNameNode castOpenNameNode__1 = s.insert(IONodes.CastOpenNameNode.create());
                    castOpenNameNode__1 = Objects.requireNonNull(castOpenNameNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s.castOpenNameNode_ = castOpenNameNode__1;
                    PosixModuleBuiltins.CloseNode posixClose__1 = s.insert(PosixModuleBuiltinsFactory.CloseNodeFactory.create());
                    posixClose__1 = Objects.requireNonNull(posixClose__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s.posixClose_ = posixClose__1;
                    GilNode gil__1 = s.insert(GilNode.create());
                    gil__1 = Objects.requireNonNull(gil__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s.gil_ = gil__1;
                    TruffleString.FromLongNode fromLongNode__1 = s.insert(TruffleString.FromLongNode.create());
                    fromLongNode__1 = Objects.requireNonNull(fromLongNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s.fromLongNode_ = fromLongNode__1;
                    // Every field of the InitData is written before this fence, so a thread that
                    // reads the published init_cache through the host sees a complete object.
                    VarHandle.storeStoreFence();
                    this.init_cache.set(arg0Value, s);
                    state = state | 0b1 /* add-active doInit */;
                    state_0_.set(arg0Value, state);
                    // The first doInit call passes the local variables just created rather than
                    // rereading them from the InitData, so it does not depend on the publication
                    // above.
                    FileIOBuiltins.FileIOInit.doInit(frame, s, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, context__, callOpener__1, INLINED_INIT_INDEX_CHECK_NODE_, INLINED_INIT_AS_SIZE_NODE_, castOpenNameNode__1, posixClose__1, INLINED_INIT_SET_ATTR_, INLINED_INIT_AUDIT_NODE_, INLINED_INIT_EXCEPTION_PROFILE_, INLINED_INIT_EXCEPTION_PROFILE1_,
                                    INLINED_INIT_EXCEPTION_PROFILE2_, INLINED_INIT_EXCEPTION_PROFILE3_, INLINED_INIT_ERROR_PROFILE_, gil__1, INLINED_INIT_CREATE_PATH_FROM_STRING_NODE_, fromLongNode__1, INLINED_INIT_RAISE_NODE_, INLINED_INIT_CONSTRUCT_AND_RAISE_NODE_);
                    return;
                }
                // For the two error cases the host node itself is the inlining target; these cases
                // need no InitData.
                Node inliningTarget = null;
                if (isInvalidMode(arg3Value)) {
                    inliningTarget = arg0Value;
                    state = state | 0b10 /* add-active invalidMode */;
                    state_0_.set(arg0Value, state);
                    FileIOBuiltins.FileIOInit.invalidMode(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, inliningTarget);
                    return;
                }
                Node inliningTarget1 = null;
                if (isBadMode(arg3Value)) {
                    inliningTarget1 = arg0Value;
                    state = state | 0b100 /* add-active badMode */;
                    state_0_.set(arg0Value, state);
                    FileIOBuiltins.FileIOInit.badMode(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, inliningTarget1);
                    return;
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
            }

        }

        /**
         * Per-host cache object for doInit: it holds the state ints of the inlined helpers, their
         * reference fields and the directly cached children callOpener_, castOpenNameNode_,
         * posixClose_, gil_ and fromLongNode_. One instance is created per host, on the first
         * doInit call, and then only read.
         */
        @DenyReplace
        @GeneratedBy(FileIOBuiltins.FileIOInit.class)
        private static final class InitData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Both state ints are written through the StateField updaters declared in Inlined,
             * never directly; the bit ranges are listed there.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int init_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int init_state_1_;
            @CompilerDirectives.CompilationFinal private int init_state_2_;
            @Node.Child CallNode callOpener_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init_indexCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init_asSizeNode__field1_;
            @Node.Child IONodes.CastOpenNameNode castOpenNameNode_;
            @Node.Child PosixModuleBuiltins.CloseNode posixClose_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init_setAttr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode init_setAttr__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object init_setAttr__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init_setAttr__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init_setAttr__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init_setAttr__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode init_setAttr__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init_setAttr__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init_setAttr__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init_setAttr__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init_setAttr__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode init_auditNode__field1_;
            @Node.Child GilNode gil_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.IsValidNode init_createPathFromStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode init_createPathFromStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CopyToByteArrayNode init_createPathFromStringNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode init_createPathFromStringNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PosixSupportNodes.CreatePathFromStringNode init_createPathFromStringNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode init_createPathFromStringNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CopyToByteArrayNode init_createPathFromStringNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.ToJavaStringNode init_createPathFromStringNode__field8_;
            @Node.Child TruffleString.FromLongNode fromLongNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode init_constructAndRaiseNode__field1_;

            InitData() {
            }

            /**
             * Returns a lookup with private access to InitData, which the StateField and
             * ReferenceField accessors need to reach the private fields above by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Factory for the init builtin, whose node reads five arguments through ReadArgumentNode
     * children and delegates the work to the inlined FileIOInit helper.
     */
    @GeneratedBy(FileIOBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<FileIOBuiltins.InitNode> {

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.InitNode> getNodeClass() {
            return FileIOBuiltins.InitNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public FileIOBuiltins.InitNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[])arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<FileIOBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.InitNode create(ReadArgumentNode[] arguments) {
            return new InitNodeGen(arguments);
        }

        @GeneratedBy(FileIOBuiltins.InitNode.class)
        public static final class InitNodeGen extends FileIOBuiltins.InitNode {

            /**
             * The host's state_0_ is shared with the inlined FileIOInit helper, which takes bits 0
             * to 2; this node has no case bits of its own because it has a single case and no
             * specialize step.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final FileIOBuiltins.FileIOInit INLINED_FILE_IO_INIT_ = FileIOInitNodeGen.inline(InlineSupport.InlineTarget.create(FileIOBuiltins.FileIOInit.class, STATE_0_InitNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fileIOInit__field1_", Node.class)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            @Node.Child private ReadArgumentNode arguments4_;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Reference slot handed to the inlined helper, which stores its InitData here.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fileIOInit__field1_;

            private InitNodeGen(ReadArgumentNode[] arguments) {
                // The argument children first pass through createCasts from the parent class, and
                // the nodes it returns are the ones stored; a null array stays null and leaves all
                // five children null.
                arguments = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
                this.arguments4_ = arguments != null && 4 < arguments.length ? arguments[4] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                Object arguments0Value_ = this.arguments0_.execute(frame);
                Object arguments1Value_ = this.arguments1_.execute(frame);
                Object arguments2Value_ = this.arguments2_.execute(frame);
                Object arguments3Value_ = this.arguments3_.execute(frame);
                Object arguments4Value_ = this.arguments4_.execute(frame);
                // The single case requires the first argument to be a PFileIO, the third an IOMode
                // and the fourth a Boolean; the second and fifth may be any object. There is no
                // specialize step, so any other combination is an error.
                if ((arguments0Value_ instanceof PFileIO) && (arguments2Value_ instanceof IONodes.IOMode) && (arguments3Value_ instanceof Boolean)) {
                    PFileIO arguments0Value = (PFileIO) arguments0Value_;
                    IONodes.IOMode arguments2Value = (IONodes.IOMode) arguments2Value_;
                    boolean arguments3Value = (boolean) arguments3Value_;
                    // This node is passed as the inlining target, so the inlined FileIOInit reads
                    // and writes its state in this node's state_0_ and fileIOInit__field1_.
                    Node inliningTarget = this;
                    return FileIOBuiltins.InitNode.doInit(frame, arguments0Value, arguments1Value_, arguments2Value, arguments3Value, arguments4Value_, inliningTarget, INLINED_FILE_IO_INIT_);
                }
                // Invalidates compiled code before throwing, then reports all five child nodes and
                // the values they produced in the exception.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_}, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_);
            }

        }
    }

    /**
     * Factory for the read builtin; the node takes no constructor arguments, which is why the node
     * signature is an empty list and createNode accepts only a zero-length argument array.
     */
    @GeneratedBy(FileIOBuiltins.ReadNode.class)
    static final class ReadNodeFactory implements NodeFactory<FileIOBuiltins.ReadNode> {

        private static final ReadNodeFactory READ_NODE_FACTORY_INSTANCE = new ReadNodeFactory();

        private ReadNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.ReadNode> getNodeClass() {
            return FileIOBuiltins.ReadNode.class;
        }

        /**
         * Two execution inputs: the file object and the requested size.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.ReadNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FileIOBuiltins.ReadNode> getInstance() {
            return READ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.ReadNode create() {
            return new ReadNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.ReadNode.class)
        static final class ReadNodeGen extends FileIOBuiltins.ReadNode {

            /**
             * Bits 0 to 4 of state_0_ mark the five cases readall, none, read, notReadable and
             * closedError; bits 5 and 6 are the two read error profiles and bit 7 the lazy
             * exception constructor.
             */
            private static final InlineSupport.StateField STATE_0_ReadNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedBranchProfile INLINED_READ_READ_ERROR_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ReadNode_UPDATER.subUpdater(5, 1)));
            private static final InlinedBranchProfile INLINED_READ_READ_ERROR_PROFILE2_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ReadNode_UPDATER.subUpdater(6, 1)));
            private static final PConstructAndRaiseNode.Lazy INLINED_READ_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_ReadNode_UPDATER.subUpdater(7, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "read_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Cached readall node used for negative sizes; it is a full ReadallNode with its own
             * state, created only when that case first runs.
             */
            @Node.Child private FileIOBuiltins.ReadallNode readall_readallNode_;
            @Node.Child private GilNode read_gil_;

            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode read_constructAndRaiseNode__field1_;

            private ReadNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object fioValue, Object nValue) {
                int state = state_0_;
                // The mask 0b11111 covers all five case bits; the fast path also requires a
                // PFileIO and a boxed Integer size, and anything else falls through to
                // specialization.
                if ((state & 0b11111) != 0 /* is-active */ && (fioValue instanceof PFileIO) && (nValue instanceof Integer)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    int nValue_ = (int) nValue;
                    if ((state & 0b1) != 0 /* is-active readall(Object, int, ReadallNode) */) {
                        FileIOBuiltins.ReadallNode readallNodeValue = this.readall_readallNode_;
                        // Negative sizes on an open, readable file go to readall. Example: n = -1
                        // with bit 0 set and the child present runs readall; n = 5 fails the n < 0
                        // guard and continues to the next case.
                        if (readallNodeValue != null && !fioValue_.isClosed() && fioValue_.isReadable() && nValue_ < 0) {
                            return FileIOBuiltins.ReadNode.readall(frameValue, fioValue_, nValue_, readallNodeValue);
                        }
                    }
                    // A zero size goes to none, which needs only the language. The read case below
                    // also admits n = 0, so if read is already active and none is not, a zero size
                    // is served by read without activating none.
                    if ((state & 0b10) != 0 /* is-active none(Object, int, PythonLanguage) */ && !fioValue_.isClosed() && fioValue_.isReadable() && nValue_ == 0) {
                        PythonLanguage language = PythonLanguage.get(this);
                        return FileIOBuiltins.ReadNode.none(fioValue_, nValue_, language);
                    }
                    // Non-negative sizes on an open, readable file go to read with the cached GIL
                    // node and the inlined profiles; the GIL field is null-checked because it is
                    // published separately from the bit.
                    if ((state & 0b100) != 0 /* is-active read(Object, int, Node, InlinedBranchProfile, InlinedBranchProfile, PythonContext, GilNode, Lazy) */) {
                        GilNode gilValue = this.read_gil_;
                        if (gilValue != null && !fioValue_.isClosed() && fioValue_.isReadable() && nValue_ >= 0) {
                            Node inliningTarget = this;
                            PythonContext context = PythonContext.get(this);
                            return FileIOBuiltins.ReadNode.read(frameValue, fioValue_, nValue_, inliningTarget, INLINED_READ_READ_ERROR_PROFILE_, INLINED_READ_READ_ERROR_PROFILE2_, context, gilValue, INLINED_READ_CONSTRUCT_AND_RAISE_NODE_);
                        }
                    }
                    // notReadable accepts any size once the file is open but not readable; it is
                    // checked after the three readable cases so it never shadows them.
                    if ((state & 0b1000) != 0 /* is-active notReadable(Object, int, Node) */ && !fioValue_.isClosed() && !fioValue_.isReadable()) {
                        Node inliningTarget1 = this;
                        return FileIOBuiltins.ReadNode.notReadable(fioValue_, nValue_, inliningTarget1);
                    }
                    // Closed files are handled last; all earlier cases require an open file, so a
                    // closed one always reaches this check.
                    if ((state & 0b10000) != 0 /* is-active closedError(Object, int, Node) */ && fioValue_.isClosed()) {
                        Node inliningTarget2 = this;
                        return FileIOBuiltins.ReadNode.closedError(fioValue_, nValue_, inliningTarget2);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, fioValue, nValue);
            }

            /**
             * Tries the cases in the same order as the fast path and activates the first match:
             * readall for n < 0, none for n == 0, read for n >= 0, then notReadable and
             * closedError. Only readall and read allocate children.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object fioValue, Object nValue) {
                int state = state_0_;
                if ((fioValue instanceof PFileIO) && (nValue instanceof Integer)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    int nValue_ = (int) nValue;
                    if (!fioValue_.isClosed() && fioValue_.isReadable() && nValue_ < 0) {
                        // Built through ReadallNodeFactory so the child has its own specialization
                        // state and is adopted under this node.
                        FileIOBuiltins.ReadallNode readallNodeValue = this.insert(ReadallNodeFactory.create());
                        readallNodeValue = Objects.requireNonNull(readallNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.readall_readallNode_ = readallNodeValue;
                        state = state | 0b1 /* add-active readall(Object, int, ReadallNode) */;
                        state_0_ = state;
                        return FileIOBuiltins.ReadNode.readall(frameValue, fioValue_, nValue_, readallNodeValue);
                    }
                    PythonLanguage language = null;
                    // Reached only when n >= 0, since negative sizes on an open, readable file
                    // returned above; here n == 0 activates none.
                    if (!fioValue_.isClosed() && fioValue_.isReadable() && nValue_ == 0) {
                        language = PythonLanguage.get(this);
                        state = state | 0b10 /* add-active none(Object, int, PythonLanguage) */;
                        state_0_ = state;
                        return FileIOBuiltins.ReadNode.none(fioValue_, nValue_, language);
                    }
                    PythonContext context = null;
                    Node inliningTarget = null;
                    // Any remaining open, readable file has n > 0, so this branch takes all
                    // positive sizes and creates the GIL node.
                    if (!fioValue_.isClosed() && fioValue_.isReadable() && nValue_ >= 0) {
                        inliningTarget = this;
                        context = PythonContext.get(this);
                        GilNode gilValue = this.insert(GilNode.create());
                        gilValue = Objects.requireNonNull(gilValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.read_gil_ = gilValue;
                        state = state | 0b100 /* add-active read(Object, int, Node, InlinedBranchProfile, InlinedBranchProfile, PythonContext, GilNode, Lazy) */;
                        state_0_ = state;
                        return FileIOBuiltins.ReadNode.read(frameValue, fioValue_, nValue_, inliningTarget, INLINED_READ_READ_ERROR_PROFILE_, INLINED_READ_READ_ERROR_PROFILE2_, context, gilValue, INLINED_READ_CONSTRUCT_AND_RAISE_NODE_);
                    }
                    Node inliningTarget1 = null;
                    // An open file that is not readable; the size is not inspected.
                    if (!fioValue_.isClosed() && !fioValue_.isReadable()) {
                        inliningTarget1 = this;
                        state = state | 0b1000 /* add-active notReadable(Object, int, Node) */;
                        state_0_ = state;
                        return FileIOBuiltins.ReadNode.notReadable(fioValue_, nValue_, inliningTarget1);
                    }
                    Node inliningTarget2 = null;
                    if (fioValue_.isClosed()) {
                        inliningTarget2 = this;
                        state = state | 0b10000 /* add-active closedError(Object, int, Node) */;
                        state_0_ = state;
                        return FileIOBuiltins.ReadNode.closedError(fioValue_, nValue_, inliningTarget2);
                    }
                }
                // Reached only when the file is not a PFileIO or the size is not an Integer, since
                // for a PFileIO with an int size one of the five guards above always holds.
                throw new UnsupportedSpecializationException(this, null, fioValue, nValue);
            }

        }
    }

    /**
     * Factory for the readall builtin, a single-input node with an open-file case and a
     * closed-file case.
     */
    @GeneratedBy(FileIOBuiltins.ReadallNode.class)
    static final class ReadallNodeFactory implements NodeFactory<FileIOBuiltins.ReadallNode> {

        private static final ReadallNodeFactory READALL_NODE_FACTORY_INSTANCE = new ReadallNodeFactory();

        private ReadallNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.ReadallNode> getNodeClass() {
            return FileIOBuiltins.ReadallNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.ReadallNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FileIOBuiltins.ReadallNode> getInstance() {
            return READALL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.ReadallNode create() {
            return new ReadallNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.ReadallNode.class)
        static final class ReadallNodeGen extends FileIOBuiltins.ReadallNode {

            /**
             * Bits 0 and 1 mark readall and closedError; bit 2 is the read error profile, bits 3
             * to 27 the 25-bit state of the inlined byte-array accessor, bit 28 the multiple-reads
             * profile, bit 29 the lazy constructor and bit 30 the raise node.
             */
            private static final InlineSupport.StateField STATE_0_ReadallNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedBranchProfile INLINED_READALL_READ_ERROR_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ReadallNode_UPDATER.subUpdater(2, 1)));
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_READALL_GET_BYTES_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class, STATE_0_ReadallNode_UPDATER.subUpdater(3, 25), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readall_getBytes__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readall_getBytes__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readall_getBytes__field3_", Node.class)));
            private static final InlinedBranchProfile INLINED_READALL_MULTIPLE_READS_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ReadallNode_UPDATER.subUpdater(28, 1)));
            private static final PConstructAndRaiseNode.Lazy INLINED_READALL_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_ReadallNode_UPDATER.subUpdater(29, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readall_constructAndRaiseNode__field1_",
                            PConstructAndRaiseNode.class)));
            private static final PRaiseNode INLINED_READALL_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_ReadallNode_UPDATER.subUpdater(30, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Reference fields for the inlined byte-array accessor; they are written only through
             * the accessor created with the INLINED_READALL_GET_BYTES_ target.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readall_getBytes__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readall_getBytes__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readall_getBytes__field3_;
            @Node.Child private GilNode readall_gil_;

            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode readall_constructAndRaiseNode__field1_;

            private ReadallNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object fioValue) {
                int state = state_0_;
                // The mask 0b11 covers both case bits; a non-PFileIO argument always falls through
                // to specialization, which then throws.
                if ((state & 0b11) != 0 /* is-active */ && (fioValue instanceof PFileIO)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    if ((state & 0b1) != 0 /* is-active readall(Object, Node, InlinedBranchProfile, GetInternalByteArrayNode, PythonContext, InlinedBranchProfile, GilNode, Lazy, PRaiseNode) */) {
                        GilNode gilValue = this.readall_gil_;
                        // The open-file case needs the cached GIL node, which is null-checked
                        // because it may be visible before or after the case bit.
                        if (gilValue != null && !fioValue_.isClosed()) {
                            Node inliningTarget = this;
                            PythonContext context = PythonContext.get(this);
                            return FileIOBuiltins.ReadallNode.readall(frameValue, fioValue_, inliningTarget, INLINED_READALL_READ_ERROR_PROFILE_, INLINED_READALL_GET_BYTES_, context, INLINED_READALL_MULTIPLE_READS_PROFILE_, gilValue, INLINED_READALL_CONSTRUCT_AND_RAISE_NODE_, INLINED_READALL_RAISE_NODE_);
                        }
                    }
                    if ((state & 0b10) != 0 /* is-active closedError(Object, Node) */ && fioValue_.isClosed()) {
                        Node inliningTarget1 = this;
                        return FileIOBuiltins.ReadallNode.closedError(fioValue_, inliningTarget1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, fioValue);
            }

            /**
             * Only two outcomes exist for a PFileIO: open files activate readall and allocate the
             * GIL node, closed ones activate closedError.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object fioValue) {
                int state = state_0_;
                if ((fioValue instanceof PFileIO)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    PythonContext context = null;
                    Node inliningTarget = null;
                    if (!fioValue_.isClosed()) {
                        inliningTarget = this;
                        context = PythonContext.get(this);
                        GilNode gilValue = this.insert(GilNode.create());
                        gilValue = Objects.requireNonNull(gilValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.readall_gil_ = gilValue;
                        state = state | 0b1 /* add-active readall(Object, Node, InlinedBranchProfile, GetInternalByteArrayNode, PythonContext, InlinedBranchProfile, GilNode, Lazy, PRaiseNode) */;
                        state_0_ = state;
                        return FileIOBuiltins.ReadallNode.readall(frameValue, fioValue_, inliningTarget, INLINED_READALL_READ_ERROR_PROFILE_, INLINED_READALL_GET_BYTES_, context, INLINED_READALL_MULTIPLE_READS_PROFILE_, gilValue, INLINED_READALL_CONSTRUCT_AND_RAISE_NODE_, INLINED_READALL_RAISE_NODE_);
                    }
                    Node inliningTarget1 = null;
                    if (fioValue_.isClosed()) {
                        inliningTarget1 = this;
                        state = state | 0b10 /* add-active closedError(Object, Node) */;
                        state_0_ = state;
                        return FileIOBuiltins.ReadallNode.closedError(fioValue_, inliningTarget1);
                    }
                }
                // Reached only for an argument that is not a PFileIO.
                throw new UnsupportedSpecializationException(this, null, fioValue);
            }

        }
    }

    /**
     * Factory for the readinto builtin, taking the file object and a target buffer of any type.
     */
    @GeneratedBy(FileIOBuiltins.ReadintoNode.class)
    static final class ReadintoNodeFactory implements NodeFactory<FileIOBuiltins.ReadintoNode> {

        private static final ReadintoNodeFactory READINTO_NODE_FACTORY_INSTANCE = new ReadintoNodeFactory();

        private ReadintoNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.ReadintoNode> getNodeClass() {
            return FileIOBuiltins.ReadintoNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.ReadintoNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FileIOBuiltins.ReadintoNode> getInstance() {
            return READINTO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.ReadintoNode create() {
            return new ReadintoNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.ReadintoNode.class)
        static final class ReadintoNodeGen extends FileIOBuiltins.ReadintoNode {

            /**
             * Bits 0 to 2 are the case bits for readinto, notReadable and closedError; bit 3 is
             * the read error profile and bit 4 the lazy constructor.
             */
            private static final InlineSupport.StateField STATE_0_ReadintoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedBranchProfile INLINED_READINTO_READ_ERROR_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ReadintoNode_UPDATER.subUpdater(3, 1)));
            private static final PConstructAndRaiseNode.Lazy INLINED_READINTO_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_ReadintoNode_UPDATER.subUpdater(4, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readinto_constructAndRaiseNode__field1_",
                            PConstructAndRaiseNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * The three cached children of the readinto case: call data for calls made while the
             * buffer library runs, the buffer library itself and the GIL node. Each is published
             * by its own fence and write.
             */
            @Node.Child private IndirectCallData.InteropCallData readinto_callData_;
            @Node.Child private PythonBufferAccessLibrary readinto_bufferLib_;
            @Node.Child private GilNode readinto_gil_;

            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode readinto_constructAndRaiseNode__field1_;

            private ReadintoNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object fioValue, Object fbufValue) {
                int state = state_0_;
                // Only the file is type-checked; the buffer is passed as an Object and left to the
                // buffer library to handle.
                if ((state & 0b111) != 0 /* is-active */ && (fioValue instanceof PFileIO)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    if ((state & 0b1) != 0 /* is-active readinto(Object, Object, Node, InteropCallData, PythonBufferAccessLibrary, InlinedBranchProfile, PythonContext, GilNode, Lazy) */) {
                        // Each of the three cached fields is checked for null on its own because
                        // they are published one after another; the case runs only once all three
                        // are visible.
                        IndirectCallData.InteropCallData callData__shared = this.readinto_callData_;
                        if (callData__shared != null) {
                            PythonBufferAccessLibrary bufferLib__shared = this.readinto_bufferLib_;
                            if (bufferLib__shared != null) {
                                GilNode gilValue = this.readinto_gil_;
                                if (gilValue != null && !fioValue_.isClosed() && fioValue_.isReadable()) {
                                    Node inliningTarget = this;
                                    PythonContext context = PythonContext.get(this);
                                    return FileIOBuiltins.ReadintoNode.readinto(frameValue, fioValue_, fbufValue, inliningTarget, callData__shared, bufferLib__shared, INLINED_READINTO_READ_ERROR_PROFILE_, context, gilValue, INLINED_READINTO_CONSTRUCT_AND_RAISE_NODE_);
                                }
                            }
                        }
                    }
                    // An open file that is not readable goes to notReadable whatever the buffer
                    // is.
                    if ((state & 0b10) != 0 /* is-active notReadable(Object, Object, Node) */ && !fioValue_.isClosed() && !fioValue_.isReadable()) {
                        Node inliningTarget1 = this;
                        return FileIOBuiltins.ReadintoNode.notReadable(fioValue_, fbufValue, inliningTarget1);
                    }
                    if ((state & 0b100) != 0 /* is-active closedError(Object, Object, Node) */ && fioValue_.isClosed()) {
                        Node inliningTarget2 = this;
                        return FileIOBuiltins.ReadintoNode.closedError(fioValue_, fbufValue, inliningTarget2);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, fioValue, fbufValue);
            }

            /**
             * Activates readinto for an open, readable file, notReadable for an open file that is
             * not readable and closedError for a closed one; these three guards cover every
             * PFileIO.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object fioValue, Object fbufValue) {
                int state = state_0_;
                if ((fioValue instanceof PFileIO)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    PythonContext context = null;
                    Node inliningTarget = null;
                    if (!fioValue_.isClosed() && fioValue_.isReadable()) {
                        inliningTarget = this;
                        // The call data is created for this node and inserted as its child before
                        // it is published to readinto_callData_.
                        IndirectCallData.InteropCallData callData__shared = (IndirectCallData.InteropCallData) super.insert((IndirectCallData.InteropCallData.createFor(this)));
                        callData__shared = Objects.requireNonNull(callData__shared, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.readinto_callData_ = callData__shared;
                        // A dispatched library with a limit of 3 specializes itself for up to
                        // three receiver types internally, so one child serves buffers of
                        // different types without a cache list in this node.
                        PythonBufferAccessLibrary bufferLib__shared = (PythonBufferAccessLibrary) super.insert((PythonBufferAccessLibrary) FileIOBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                        bufferLib__shared = Objects.requireNonNull(bufferLib__shared, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.readinto_bufferLib_ = bufferLib__shared;
                        context = PythonContext.get(this);
                        GilNode gilValue = this.insert(GilNode.create());
                        gilValue = Objects.requireNonNull(gilValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.readinto_gil_ = gilValue;
                        state = state | 0b1 /* add-active readinto(Object, Object, Node, InteropCallData, PythonBufferAccessLibrary, InlinedBranchProfile, PythonContext, GilNode, Lazy) */;
                        state_0_ = state;
                        return FileIOBuiltins.ReadintoNode.readinto(frameValue, fioValue_, fbufValue, inliningTarget, callData__shared, bufferLib__shared, INLINED_READINTO_READ_ERROR_PROFILE_, context, gilValue, INLINED_READINTO_CONSTRUCT_AND_RAISE_NODE_);
                    }
                    Node inliningTarget1 = null;
                    if (!fioValue_.isClosed() && !fioValue_.isReadable()) {
                        inliningTarget1 = this;
                        state = state | 0b10 /* add-active notReadable(Object, Object, Node) */;
                        state_0_ = state;
                        return FileIOBuiltins.ReadintoNode.notReadable(fioValue_, fbufValue, inliningTarget1);
                    }
                    Node inliningTarget2 = null;
                    if (fioValue_.isClosed()) {
                        inliningTarget2 = this;
                        state = state | 0b100 /* add-active closedError(Object, Object, Node) */;
                        state_0_ = state;
                        return FileIOBuiltins.ReadintoNode.closedError(fioValue_, fbufValue, inliningTarget2);
                    }
                }
                // Reached only when the file argument is not a PFileIO.
                throw new UnsupportedSpecializationException(this, null, fioValue, fbufValue);
            }

        }
    }

    /**
     * Factory for the write builtin, taking the file object and the data to write.
     */
    @GeneratedBy(FileIOBuiltins.WriteNode.class)
    public static final class WriteNodeFactory implements NodeFactory<FileIOBuiltins.WriteNode> {

        private static final WriteNodeFactory WRITE_NODE_FACTORY_INSTANCE = new WriteNodeFactory();

        private WriteNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.WriteNode> getNodeClass() {
            return FileIOBuiltins.WriteNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.WriteNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<FileIOBuiltins.WriteNode> getInstance() {
            return WRITE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.WriteNode create() {
            return new WriteNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.WriteNode.class)
        public static final class WriteNodeGen extends FileIOBuiltins.WriteNode {

            /**
             * The cached case keeps the state of its inlined helpers in each Write0Data entry, in
             * write0_state_0_ bits 0 to 2: error profile, lazy constructor, raise node. The
             * generic case keeps its own helpers in bits 2 to 4 of the host state_0_, above the
             * two case bits.
             */
            private static final InlineSupport.StateField WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER = InlineSupport.StateField.create(Write0Data.lookup_(), "write0_state_0_");
            private static final InlinedBranchProfile INLINED_WRITE0_ERROR_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER.subUpdater(0, 1)));
            private static final PConstructAndRaiseNode.Lazy INLINED_WRITE0_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(Write0Data.lookup_(), "write0_constructAndRaiseNode__field1_",
                            PConstructAndRaiseNode.class)));
            private static final PRaiseNode INLINED_WRITE0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER.subUpdater(2, 1)));
            private static final InlineSupport.StateField STATE_0_WriteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedBranchProfile INLINED_WRITE1_ERROR_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_WriteNode_UPDATER.subUpdater(2, 1)));
            private static final PConstructAndRaiseNode.Lazy INLINED_WRITE1_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_WriteNode_UPDATER.subUpdater(3, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "write1_constructAndRaiseNode__field1_",
                            PConstructAndRaiseNode.class)));
            private static final PRaiseNode INLINED_WRITE1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_WriteNode_UPDATER.subUpdater(4, 1)));

            /**
             * Accessor for the head of the Write0Data list, used for the volatile read and the
             * compare-and-set that add entries when several threads specialize at once.
             */
            static final InlineSupport.ReferenceField<Write0Data> WRITE0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "write0_cache", Write0Data.class);
            /**
             * Bit 0 marks the per-buffer cached case and bit 1 the generic case; once bit 1 is
             * set, bit 0 is cleared and the list is dropped.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Write0Data write0_cache;

            /**
             * GIL node of the generic case; it lives in the host because the generic case has no
             * per-buffer entry.
             */
            @Node.Child private GilNode write1_gil_;

            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode write1_constructAndRaiseNode__field1_;

            private WriteNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object fioValue, Object bufferValue) {
                int state = state_0_;
                if ((state & 0b11) != 0 /* is-active */ && (fioValue instanceof PFileIO)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    if ((state & 0b1) != 0 /* is-active write(Object, Object, PythonBufferAccessLibrary, InlinedBranchProfile, Write0Data) */) {
                        // Walks the entries from newest to oldest and uses the first whose buffer
                        // library accepts the buffer; each entry brings its own library and GIL
                        // node.
                        for (Write0Data s = this.write0_cache; s != null; s = s.next_) {
                            if (s.bufferLib_.accepts(bufferValue)) {
                                // The entry, not this node, is the inlining target, so the
                                // helpers' state is read from that entry's write0_state_0_.
                                Node inliningTarget = s;
                                PythonContext context = PythonContext.get(s);
                                return FileIOBuiltins.WriteNode.write(frameValue, fioValue_, bufferValue, inliningTarget, context, s.bufferLib_, INLINED_WRITE0_ERROR_PROFILE_, s.gil_, INLINED_WRITE0_CONSTRUCT_AND_RAISE_NODE_, INLINED_WRITE0_RAISE_NODE_);
                            }
                        }
                    }
                    // The generic case uses the uncached buffer library, which works for any
                    // buffer but has no node of its own.
                    if ((state & 0b10) != 0 /* is-active write(Object, Object, Node, PythonContext, PythonBufferAccessLibrary, InlinedBranchProfile, GilNode, Lazy, PRaiseNode) */) {
                        GilNode gilValue = this.write1_gil_;
                        if (gilValue != null) {
                            // While the uncached library runs, this node is set as the current
                            // encapsulating node, so its calls are attributed to a node in the
                            // tree; the previous value is restored in the finally block even when
                            // write throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node encapsulatingNode_ = encapsulating_.set(this);
                            try {
                                Node inliningTarget = this;
                                PythonContext context = PythonContext.get(this);
                                PythonBufferAccessLibrary bufferLib = FileIOBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                return FileIOBuiltins.WriteNode.write(frameValue, fioValue_, bufferValue, inliningTarget, context, bufferLib, INLINED_WRITE1_ERROR_PROFILE_, gilValue, INLINED_WRITE1_CONSTRUCT_AND_RAISE_NODE_, INLINED_WRITE1_RAISE_NODE_);
                            } finally {
                                encapsulating_.set(encapsulatingNode_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, fioValue, bufferValue);
            }

            /**
             * Tries the cached case first, unless the generic case has already been activated, and
             * falls back to the generic case when no entry accepts the buffer and the list is
             * full.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object fioValue, Object bufferValue) {
                int state = state_0_;
                if ((fioValue instanceof PFileIO)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    PythonContext context = null;
                    Node inliningTarget = null;
                    // Once the generic case is active no new entries are added; every unmatched
                    // buffer then goes directly to the generic path.
                    if ((state & 0b10) == 0 /* is-not-active write(Object, Object, Node, PythonContext, PythonBufferAccessLibrary, InlinedBranchProfile, GilNode, Lazy, PRaiseNode) */) {
                        // Retry loop for the lock-free add: it restarts only when the
                        // compare-and-set below loses a race, and otherwise exits through return
                        // or break.
                        while (true) {
                            int count0_ = 0;
                            // The head is read with volatile semantics and remembered in sCopy, so
                            // the compare-and-set can tell whether another thread added an entry
                            // in the meantime.
                            Write0Data s = WRITE0_CACHE_UPDATER.getVolatile(this);
                            Write0Data sCopy = s;
                            // Scans for an entry whose library accepts this buffer while counting
                            // the entries checked; a match is reused without allocating anything.
                            while (s != null) {
                                if (s.bufferLib_.accepts(bufferValue)) {
                                    inliningTarget = s;
                                    context = PythonContext.get(s);
                                    break;
                                }
                                count0_++;
                                s = s.next_;
                            }
                            if (s == null) {
                                {
                                    // At most three entries are kept. Example: after three
                                    // different buffer kinds have each added an entry, a fourth
                                    // kind ends the scan with count0_ at 3 and s null, so no entry
                                    // is added and control reaches the generic case.
                                    if (count0_ < 3) {
                                        // The new entry is linked in front of the current head, so
                                        // earlier entries stay reachable through next_.
                                        s = this.insert(new Write0Data(sCopy));
                                        inliningTarget = s;
                                        context = PythonContext.get(s);
                                        // The library is created for this specific buffer value,
                                        // so it accepts that buffer and others it considers
                                        // compatible on later calls.
                                        PythonBufferAccessLibrary bufferLib = s.insert(FileIOBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.create(bufferValue));
                                        bufferLib = Objects.requireNonNull(bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s.bufferLib_ = bufferLib;
                                        GilNode gilValue = s.insert(GilNode.create());
                                        gilValue = Objects.requireNonNull(gilValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s.gil_ = gilValue;
                                        // Publishes the new entry only if the head is still the
                                        // one read above; if another thread changed it, the new
                                        // entry is dropped and the scan starts again with the
                                        // fresh list.
                                        if (!WRITE0_CACHE_UPDATER.compareAndSet(this, sCopy, s)) {
                                            continue;
                                        }
                                        // Bit 0 is set only after a successful publication, so the
                                        // fast path never looks for entries that were not
                                        // installed.
                                        state = state | 0b1 /* add-active write(Object, Object, PythonBufferAccessLibrary, InlinedBranchProfile, Write0Data) */;
                                        state_0_ = state;
                                    }
                                }
                            }
                            // An existing entry matched, or a new one was just installed; the
                            // state field is rewritten only if bit 0 was not already set, to avoid
                            // a needless write to a compilation-final field.
                            if (s != null) {
                                int statePrevious = state;
                                state |= 0b1 /* add-active write(Object, Object, PythonBufferAccessLibrary, InlinedBranchProfile, Write0Data) */;
                                if (statePrevious != state) {
                                    this.state_0_ = state;
                                }
                                return FileIOBuiltins.WriteNode.write(frameValue, fioValue_, bufferValue, inliningTarget, context, s.bufferLib_, INLINED_WRITE0_ERROR_PROFILE_, s.gil_, INLINED_WRITE0_CONSTRUCT_AND_RAISE_NODE_, INLINED_WRITE0_RAISE_NODE_);
                            }
                            // No entry matched and the limit was reached, so the loop is left and
                            // the generic case below takes over.
                            break;
                        }
                    }
                    {
                        // Generic case: this block runs for any PFileIO whose buffer reached it
                        // and never fails its own guard.
                        PythonBufferAccessLibrary bufferLib = null;
                        PythonContext context1 = null;
                        Node inliningTarget1 = null;
                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                        Node encapsulatingNode_ = encapsulating_.set(this);
                        try {
                            inliningTarget1 = this;
                            context1 = PythonContext.get(this);
                            bufferLib = FileIOBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                            GilNode gilValue = this.insert(GilNode.create());
                            gilValue = Objects.requireNonNull(gilValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.write1_gil_ = gilValue;
                            // Switching to the generic case drops the whole entry list and clears
                            // bit 0, so later calls never scan the list. Example: state 0b01
                            // becomes 0b10 after the mask and the OR below.
                            this.write0_cache = null;
                            // The mask 0xfffffffe clears only bit 0 and keeps the helper bits
                            // stored higher in the same int.
                            state = state & 0xfffffffe /* remove-active write(Object, Object, PythonBufferAccessLibrary, InlinedBranchProfile, Write0Data) */;
                            state = state | 0b10 /* add-active write(Object, Object, Node, PythonContext, PythonBufferAccessLibrary, InlinedBranchProfile, GilNode, Lazy, PRaiseNode) */;
                            state_0_ = state;
                            return FileIOBuiltins.WriteNode.write(frameValue, fioValue_, bufferValue, inliningTarget1, context1, bufferLib, INLINED_WRITE1_ERROR_PROFILE_, gilValue, INLINED_WRITE1_CONSTRUCT_AND_RAISE_NODE_, INLINED_WRITE1_RAISE_NODE_);
                        } finally {
                            encapsulating_.set(encapsulatingNode_);
                        }
                    }
                }
                // Reached only when the file argument is not a PFileIO.
                throw new UnsupportedSpecializationException(this, null, fioValue, bufferValue);
            }

            /**
             * One entry of the cached write case: a buffer library bound to the buffer kind that
             * created it, its own GIL node and the state of its inlined helpers. Entries form a
             * singly linked list through next_, newest first.
             */
            @GeneratedBy(FileIOBuiltins.WriteNode.class)
            @DenyReplace
            private static final class Write0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child Write0Data next_;
                /**
                 * Written only through WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER, which splits it
                 * among the three inlined helpers.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int write0_state_0_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                @Node.Child GilNode gil_;

                @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode write0_constructAndRaiseNode__field1_;

                /**
                 * Each entry is created with the former head as its successor, which is how the
                 * list grows at the front.
                 */
                Write0Data(Write0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the state and reference field accessors private access to this entry's
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the seek builtin, taking the file, the position and the whence value.
     */
    @GeneratedBy(FileIOBuiltins.SeekNode.class)
    static final class SeekNodeFactory implements NodeFactory<FileIOBuiltins.SeekNode> {

        private static final SeekNodeFactory SEEK_NODE_FACTORY_INSTANCE = new SeekNodeFactory();

        private SeekNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.SeekNode> getNodeClass() {
            return FileIOBuiltins.SeekNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.SeekNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FileIOBuiltins.SeekNode> getInstance() {
            return SEEK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.SeekNode create() {
            return new SeekNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.SeekNode.class)
        static final class SeekNodeGen extends FileIOBuiltins.SeekNode {

            /**
             * Bits 0 and 1 are the seek and closedError case bits; the lazy exception constructor
             * uses bit 2.
             */
            private static final InlineSupport.StateField STATE_0_SeekNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PConstructAndRaiseNode.Lazy INLINED_SEEK_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_SeekNode_UPDATER.subUpdater(2, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "seek_constructAndRaiseNode__field1_",
                            PConstructAndRaiseNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Node.Child private GilNode seek_gil_;

            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode seek_constructAndRaiseNode__field1_;

            private SeekNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object fioValue, Object posValue, Object howValue) {
                int state = state_0_;
                // Both cases need a PFileIO and an Integer whence; the position is type-checked
                // only inside the seek case, because closedError takes it as an Object.
                if ((state & 0b11) != 0 /* is-active */ && (fioValue instanceof PFileIO) && (howValue instanceof Integer)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    int howValue_ = (int) howValue;
                    // seek handles only a position already boxed as a Long. Example: an Integer
                    // position on an open file fails this check and reaches the specialize method,
                    // which has no case for it and throws.
                    if ((state & 0b1) != 0 /* is-active seek(Object, long, int, Node, GilNode, Lazy) */ && (posValue instanceof Long)) {
                        long posValue_ = (long) posValue;
                        GilNode gilValue = this.seek_gil_;
                        if (gilValue != null && !fioValue_.isClosed()) {
                            Node inliningTarget = this;
                            // Calls the seek method inherited from the parent class, with the
                            // cached GIL node and this node as inlining target.
                            return seek(frameValue, fioValue_, posValue_, howValue_, inliningTarget, gilValue, INLINED_SEEK_CONSTRUCT_AND_RAISE_NODE_);
                        }
                    }
                    // A closed file reaches closedError whatever the position's type, as long as
                    // whence is an Integer.
                    if ((state & 0b10) != 0 /* is-active closedError(Object, Object, int, Node) */ && fioValue_.isClosed()) {
                        Node inliningTarget1 = this;
                        return FileIOBuiltins.SeekNode.closedError(fioValue_, posValue, howValue_, inliningTarget1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, fioValue, posValue, howValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object fioValue, Object posValue, Object howValue) {
                int state = state_0_;
                // Open files with a Long position activate seek and create the GIL node; closed
                // files activate closedError regardless of the position.
                if ((fioValue instanceof PFileIO) && (howValue instanceof Integer)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    int howValue_ = (int) howValue;
                    Node inliningTarget = null;
                    if ((posValue instanceof Long)) {
                        long posValue_ = (long) posValue;
                        if (!fioValue_.isClosed()) {
                            inliningTarget = this;
                            GilNode gilValue = this.insert(GilNode.create());
                            gilValue = Objects.requireNonNull(gilValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.seek_gil_ = gilValue;
                            state = state | 0b1 /* add-active seek(Object, long, int, Node, GilNode, Lazy) */;
                            state_0_ = state;
                            return seek(frameValue, fioValue_, posValue_, howValue_, inliningTarget, gilValue, INLINED_SEEK_CONSTRUCT_AND_RAISE_NODE_);
                        }
                    }
                    Node inliningTarget1 = null;
                    if (fioValue_.isClosed()) {
                        inliningTarget1 = this;
                        state = state | 0b10 /* add-active closedError(Object, Object, int, Node) */;
                        state_0_ = state;
                        return FileIOBuiltins.SeekNode.closedError(fioValue_, posValue, howValue_, inliningTarget1);
                    }
                }
                // Thrown for a non-PFileIO file, a non-Integer whence, or an open file whose
                // position is not a Long.
                throw new UnsupportedSpecializationException(this, null, fioValue, posValue, howValue);
            }

        }
    }

    /**
     * Factory for the tell builtin, which reads a single file argument and relies on a child seek
     * node.
     */
    @GeneratedBy(FileIOBuiltins.TellNode.class)
    public static final class TellNodeFactory implements NodeFactory<FileIOBuiltins.TellNode> {

        private static final TellNodeFactory TELL_NODE_FACTORY_INSTANCE = new TellNodeFactory();

        private TellNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.TellNode> getNodeClass() {
            return FileIOBuiltins.TellNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.TellNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<FileIOBuiltins.TellNode> getInstance() {
            return TELL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.TellNode create() {
            return new TellNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.TellNode.class)
        public static final class TellNodeGen extends FileIOBuiltins.TellNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Child seek node; tell is computed through this node instead of a separate position
             * query.
             */
            @Node.Child private FileIOBuiltins.SeekNode seekNode_;

            private TellNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object fioObj) {
                int state = state_0_;
                // State 0 means the child has not been created; once set, only the PFileIO type
                // and the child's presence are checked.
                if (state != 0 /* is-active tell(VirtualFrame, Object, SeekNode) */ && (fioObj instanceof PFileIO)) {
                    PFileIO fioObj_ = (PFileIO) fioObj;
                    FileIOBuiltins.SeekNode seekNodeValue = this.seekNode_;
                    if (seekNodeValue != null) {
                        return FileIOBuiltins.TellNode.tell(frame, fioObj_, seekNodeValue);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, fioObj);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Object fioObj) {
                int state = state_0_;
                if ((fioObj instanceof PFileIO)) {
                    PFileIO fioObj_ = (PFileIO) fioObj;
                    // The child is a full SeekNode built by its own factory, so it carries its own
                    // specialization state and is adopted under this node.
                    FileIOBuiltins.SeekNode seekNodeValue = this.insert(SeekNodeFactory.create());
                    seekNodeValue = Objects.requireNonNull(seekNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.seekNode_ = seekNodeValue;
                    state = state | 0b1 /* add-active tell(VirtualFrame, Object, SeekNode) */;
                    state_0_ = state;
                    return FileIOBuiltins.TellNode.tell(frame, fioObj_, seekNodeValue);
                }
                // Reached only when the argument is not a PFileIO.
                throw new UnsupportedSpecializationException(this, null, fioObj);
            }

        }
    }

    /**
     * Factory for the truncate builtin, taking the file and an optional length.
     */
    @GeneratedBy(FileIOBuiltins.TruncateNode.class)
    static final class TruncateNodeFactory implements NodeFactory<FileIOBuiltins.TruncateNode> {

        private static final TruncateNodeFactory TRUNCATE_NODE_FACTORY_INSTANCE = new TruncateNodeFactory();

        private TruncateNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.TruncateNode> getNodeClass() {
            return FileIOBuiltins.TruncateNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.TruncateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FileIOBuiltins.TruncateNode> getInstance() {
            return TRUNCATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.TruncateNode create() {
            return new TruncateNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.TruncateNode.class)
        static final class TruncateNodeGen extends FileIOBuiltins.TruncateNode {

            /**
             * Bits 0 and 1 are the writable cases num and none; bits 2 and 3 are notWritable and
             * closedError.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * The ftruncate node is shared by the num and none cases: whichever runs first creates
             * it and the other reuses it, so the specialize method creates it only when the field
             * is still null.
             */
            @Node.Child private PosixModuleBuiltins.FtruncateNode ft;
            /**
             * lseek node used only by the none case.
             */
            @Node.Child private PosixModuleBuiltins.LseekNode none_posixSeek_;

            private TruncateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object filedo, Object lengthObj) {
                int state = state_0_;
                if (state != 0 /* is-active */ && (filedo instanceof PFileIO)) {
                    PFileIO filedo_ = (PFileIO) filedo;
                    // The cases are grouped by bits so that a node which has only seen writable
                    // files skips the error checks, and the reverse.
                    if ((state & 0b11) != 0 /* is-active */) {
                        if ((state & 0b1) != 0 /* is-active num(VirtualFrame, Object, Object, FtruncateNode) */) {
                            PosixModuleBuiltins.FtruncateNode ftValue = this.ft;
                            // A length other than a PNone goes to num, which uses only ftruncate.
                            if (ftValue != null && !filedo_.isClosed() && filedo_.isWritable() && !PGuards.isPNone(lengthObj)) {
                                return FileIOBuiltins.TruncateNode.num(frame, filedo_, lengthObj, ftValue);
                            }
                        }
                        // A PNone length goes to none, which needs both ftruncate and lseek; both
                        // fields are checked because they are published separately.
                        if ((state & 0b10) != 0 /* is-active none(VirtualFrame, Object, PNone, FtruncateNode, LseekNode) */ && (lengthObj instanceof PNone)) {
                            PNone lengthObj_ = (PNone) lengthObj;
                            PosixModuleBuiltins.FtruncateNode ftValue_ = this.ft;
                            if (ftValue_ != null) {
                                PosixModuleBuiltins.LseekNode posixSeekValue = this.none_posixSeek_;
                                if (posixSeekValue != null && !filedo_.isClosed() && filedo_.isWritable()) {
                                    return FileIOBuiltins.TruncateNode.none(frame, filedo_, lengthObj_, ftValue_, posixSeekValue);
                                }
                            }
                        }
                    }
                    // The error group: notWritable for an open file that is not writable, then
                    // closedError; neither inspects the length.
                    if ((state & 0b1100) != 0 /* is-active */) {
                        if ((state & 0b100) != 0 /* is-active notWritable(Object, Object, Node) */ && !filedo_.isClosed() && !filedo_.isWritable()) {
                            Node inliningTarget = this;
                            return FileIOBuiltins.TruncateNode.notWritable(filedo_, lengthObj, inliningTarget);
                        }
                        if ((state & 0b1000) != 0 /* is-active closedError(Object, Object, Node) */ && filedo_.isClosed()) {
                            Node inliningTarget1 = this;
                            return FileIOBuiltins.TruncateNode.closedError(filedo_, lengthObj, inliningTarget1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, filedo, lengthObj);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Object filedo, Object lengthObj) {
                int state = state_0_;
                if ((filedo instanceof PFileIO)) {
                    PFileIO filedo_ = (PFileIO) filedo;
                    // Matches the fast-path order: num first for a length that is not a PNone,
                    // then none for a PNone, then the two error cases.
                    if (!filedo_.isClosed() && filedo_.isWritable() && !PGuards.isPNone(lengthObj)) {
                        PosixModuleBuiltins.FtruncateNode ftValue = this.ft;
                        if (ftValue == null) {
                            ftValue = this.insert(PosixModuleBuiltinsFactory.FtruncateNodeFactory.create());
                            // The shared ftruncate cache may not hold null, because null is what
                            // marks it as not yet created; this check raises IllegalStateException
                            // instead of storing null.
                            if (ftValue == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            this.ft = ftValue;
                        }
                        state = state | 0b1 /* add-active num(VirtualFrame, Object, Object, FtruncateNode) */;
                        state_0_ = state;
                        return FileIOBuiltins.TruncateNode.num(frame, filedo_, lengthObj, ftValue);
                    }
                    if ((lengthObj instanceof PNone)) {
                        PNone lengthObj_ = (PNone) lengthObj;
                        if (!filedo_.isClosed() && filedo_.isWritable()) {
                            PosixModuleBuiltins.FtruncateNode ftValue_ = this.ft;
                            if (ftValue_ == null) {
                                ftValue_ = this.insert(PosixModuleBuiltinsFactory.FtruncateNodeFactory.create());
                                if (ftValue_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                                VarHandle.storeStoreFence();
                                this.ft = ftValue_;
                            }
                            // lseek is created here only; it is not shared with num.
                            PosixModuleBuiltins.LseekNode posixSeekValue = this.insert(PosixModuleBuiltinsFactory.LseekNodeFactory.create());
                            posixSeekValue = Objects.requireNonNull(posixSeekValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.none_posixSeek_ = posixSeekValue;
                            state = state | 0b10 /* add-active none(VirtualFrame, Object, PNone, FtruncateNode, LseekNode) */;
                            state_0_ = state;
                            return FileIOBuiltins.TruncateNode.none(frame, filedo_, lengthObj_, ftValue_, posixSeekValue);
                        }
                    }
                    Node inliningTarget = null;
                    // An open file that is not writable takes notWritable whatever the length is.
                    if (!filedo_.isClosed() && !filedo_.isWritable()) {
                        inliningTarget = this;
                        state = state | 0b100 /* add-active notWritable(Object, Object, Node) */;
                        state_0_ = state;
                        return FileIOBuiltins.TruncateNode.notWritable(filedo_, lengthObj, inliningTarget);
                    }
                    Node inliningTarget1 = null;
                    if (filedo_.isClosed()) {
                        inliningTarget1 = this;
                        state = state | 0b1000 /* add-active closedError(Object, Object, Node) */;
                        state_0_ = state;
                        return FileIOBuiltins.TruncateNode.closedError(filedo_, lengthObj, inliningTarget1);
                    }
                }
                // Reached only for a non-PFileIO file argument; for a PFileIO the four guards
                // above always select a case.
                throw new UnsupportedSpecializationException(this, null, filedo, lengthObj);
            }

        }
    }

    /**
     * Factory for the seekable builtin, a one-argument node with three cases.
     */
    @GeneratedBy(FileIOBuiltins.SeekableNode.class)
    static final class SeekableNodeFactory implements NodeFactory<FileIOBuiltins.SeekableNode> {

        private static final SeekableNodeFactory SEEKABLE_NODE_FACTORY_INSTANCE = new SeekableNodeFactory();

        private SeekableNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.SeekableNode> getNodeClass() {
            return FileIOBuiltins.SeekableNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.SeekableNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FileIOBuiltins.SeekableNode> getInstance() {
            return SEEKABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.SeekableNode create() {
            return new SeekableNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.SeekableNode.class)
        static final class SeekableNodeGen extends FileIOBuiltins.SeekableNode {

            /**
             * Bit 0 marks the unknown case, bit 1 known and bit 2 closedError.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private SeekableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object fioValue) {
                int state = state_0_;
                if (state != 0 /* is-active */ && (fioValue instanceof PFileIO)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    if ((state & 0b111) != 0 /* is-active */) {
                        // For an open file, isUnknown picks between unknown, which is inherited
                        // from the parent class and called on this node, and the static known.
                        if ((state & 0b1) != 0 /* is-active unknown(Object) */ && !fioValue_.isClosed() && FileIOBuiltins.SeekableNode.isUnknown(fioValue_)) {
                            return unknown(fioValue_);
                        }
                        if ((state & 0b10) != 0 /* is-active known(Object) */ && !fioValue_.isClosed() && !FileIOBuiltins.SeekableNode.isUnknown(fioValue_)) {
                            return FileIOBuiltins.SeekableNode.known(fioValue_);
                        }
                        // Closed files go to closedError before either seekable case is
                        // considered.
                        if ((state & 0b100) != 0 /* is-active closedError(Object, Node) */ && fioValue_.isClosed()) {
                            Node inliningTarget = this;
                            return FileIOBuiltins.SeekableNode.closedError(fioValue_, inliningTarget);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(fioValue);
            }

            /**
             * Needs no cached children; it only sets the bit of the first matching case, and for a
             * PFileIO one of the three guards always matches.
             */
            private Object executeAndSpecialize(Object fioValue) {
                int state = state_0_;
                if ((fioValue instanceof PFileIO)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    if (!fioValue_.isClosed() && FileIOBuiltins.SeekableNode.isUnknown(fioValue_)) {
                        state = state | 0b1 /* add-active unknown(Object) */;
                        state_0_ = state;
                        return unknown(fioValue_);
                    }
                    if (!fioValue_.isClosed() && !FileIOBuiltins.SeekableNode.isUnknown(fioValue_)) {
                        state = state | 0b10 /* add-active known(Object) */;
                        state_0_ = state;
                        return FileIOBuiltins.SeekableNode.known(fioValue_);
                    }
                    Node inliningTarget = null;
                    if (fioValue_.isClosed()) {
                        inliningTarget = this;
                        state = state | 0b100 /* add-active closedError(Object, Node) */;
                        state_0_ = state;
                        return FileIOBuiltins.SeekableNode.closedError(fioValue_, inliningTarget);
                    }
                }
                // Reached only for an argument that is not a PFileIO.
                throw new UnsupportedSpecializationException(this, null, fioValue);
            }

        }
    }

    /**
     * Factory for the isatty builtin, which takes only the file object.
     */
    @GeneratedBy(FileIOBuiltins.IsattyNode.class)
    static final class IsattyNodeFactory implements NodeFactory<FileIOBuiltins.IsattyNode> {

        private static final IsattyNodeFactory ISATTY_NODE_FACTORY_INSTANCE = new IsattyNodeFactory();

        private IsattyNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.IsattyNode> getNodeClass() {
            return FileIOBuiltins.IsattyNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.IsattyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FileIOBuiltins.IsattyNode> getInstance() {
            return ISATTY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.IsattyNode create() {
            return new IsattyNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.IsattyNode.class)
        static final class IsattyNodeGen extends FileIOBuiltins.IsattyNode {

            /**
             * Bit 0 marks isatty, bit 1 closedError.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            @Node.Child private GilNode isatty_gil_;

            private IsattyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object fioValue) {
                int state = state_0_;
                if (state != 0 /* is-active */ && (fioValue instanceof PFileIO)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    if ((state & 0b11) != 0 /* is-active */) {
                        if ((state & 0b1) != 0 /* is-active isatty(Object, GilNode) */) {
                            GilNode gilValue = this.isatty_gil_;
                            if (gilValue != null && !fioValue_.isClosed()) {
                                // Calls the isatty method inherited from the parent class, passing
                                // the cached GIL node.
                                return isatty(fioValue_, gilValue);
                            }
                        }
                        if ((state & 0b10) != 0 /* is-active closedError(Object, Node) */ && fioValue_.isClosed()) {
                            Node inliningTarget = this;
                            return FileIOBuiltins.IsattyNode.closedError(fioValue_, inliningTarget);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(fioValue);
            }

            /**
             * Declared to return boolean because both of its cases return one; the fast path
             * returns the same values boxed as Object.
             */
            private boolean executeAndSpecialize(Object fioValue) {
                int state = state_0_;
                if ((fioValue instanceof PFileIO)) {
                    PFileIO fioValue_ = (PFileIO) fioValue;
                    if (!fioValue_.isClosed()) {
                        GilNode gilValue = this.insert(GilNode.create());
                        gilValue = Objects.requireNonNull(gilValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.isatty_gil_ = gilValue;
                        state = state | 0b1 /* add-active isatty(Object, GilNode) */;
                        state_0_ = state;
                        return isatty(fioValue_, gilValue);
                    }
                    Node inliningTarget = null;
                    if (fioValue_.isClosed()) {
                        inliningTarget = this;
                        state = state | 0b10 /* add-active closedError(Object, Node) */;
                        state_0_ = state;
                        return FileIOBuiltins.IsattyNode.closedError(fioValue_, inliningTarget);
                    }
                }
                // Reached only for a non-PFileIO argument.
                throw new UnsupportedSpecializationException(this, null, fioValue);
            }

        }
    }

    /**
     * Factory for the node that runs deallocWarn, which takes only the file object.
     */
    @GeneratedBy(FileIOBuiltins.DeallocWarnNode.class)
    static final class DeallocWarnNodeFactory implements NodeFactory<FileIOBuiltins.DeallocWarnNode> {

        private static final DeallocWarnNodeFactory DEALLOC_WARN_NODE_FACTORY_INSTANCE = new DeallocWarnNodeFactory();

        private DeallocWarnNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.DeallocWarnNode> getNodeClass() {
            return FileIOBuiltins.DeallocWarnNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.DeallocWarnNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FileIOBuiltins.DeallocWarnNode> getInstance() {
            return DEALLOC_WARN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.DeallocWarnNode create() {
            return new DeallocWarnNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.DeallocWarnNode.class)
        static final class DeallocWarnNodeGen extends FileIOBuiltins.DeallocWarnNode {

            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Warning node created on the first call and reused by all later calls.
             */
            @Node.Child private WarningsModuleBuiltins.WarnNode warnNode_;

            private DeallocWarnNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfObj) {
                int state = state_0_;
                // State 0 means the warning node is not yet present; once set, the only remaining
                // checks are the PFileIO type and the field's presence.
                if (state != 0 /* is-active */ && (selfObj instanceof PFileIO)) {
                    PFileIO selfObj_ = (PFileIO) selfObj;
                    WarningsModuleBuiltins.WarnNode warnNodeValue = this.warnNode_;
                    if (warnNodeValue != null) {
                        return FileIOBuiltins.DeallocWarnNode.deallocWarn(frameValue, selfObj_, warnNodeValue);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfObj);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfObj) {
                int state = state_0_;
                if ((selfObj instanceof PFileIO)) {
                    PFileIO selfObj_ = (PFileIO) selfObj;
                    // Inserting the node adopts it under this node; the fence below orders that
                    // before the field write.
                    WarningsModuleBuiltins.WarnNode warnNodeValue = this.insert(WarningsModuleBuiltins.WarnNode.create());
                    warnNodeValue = Objects.requireNonNull(warnNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.warnNode_ = warnNodeValue;
                    state = state | 0b1 /* add-active deallocWarn(VirtualFrame, Object, WarnNode) */;
                    state_0_ = state;
                    return FileIOBuiltins.DeallocWarnNode.deallocWarn(frameValue, selfObj_, warnNodeValue);
                }
                throw new UnsupportedSpecializationException(this, null, selfObj);
            }

        }
    }

    /**
     * Factory for the blksize attribute node, which takes the file and a value argument.
     */
    @GeneratedBy(FileIOBuiltins.BlksizeNode.class)
    static final class BlksizeNodeFactory implements NodeFactory<FileIOBuiltins.BlksizeNode> {

        private static final BlksizeNodeFactory BLKSIZE_NODE_FACTORY_INSTANCE = new BlksizeNodeFactory();

        private BlksizeNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.BlksizeNode> getNodeClass() {
            return FileIOBuiltins.BlksizeNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.BlksizeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FileIOBuiltins.BlksizeNode> getInstance() {
            return BLKSIZE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.BlksizeNode create() {
            return new BlksizeNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.BlksizeNode.class)
        static final class BlksizeNodeGen extends FileIOBuiltins.BlksizeNode {

            /**
             * Bits 0 and 1 are the two doit cases; the inlined size conversion takes bits 2 to 6
             * and keeps a child in it1_asSizeNode__field1_.
             */
            private static final InlineSupport.StateField STATE_0_BlksizeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyNumberAsSizeNode INLINED_IT1_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_BlksizeNode_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it1_asSizeNode__field1_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_asSizeNode__field1_;

            private BlksizeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state = state_0_;
                if ((state & 0b11) != 0 /* is-active */ && (selfValue instanceof PFileIO)) {
                    PFileIO selfValue_ = (PFileIO) selfValue;
                    // The first case fires only when the value is a PNone that PGuards.isNoValue
                    // accepts; it calls doit without any conversion helper.
                    if ((state & 0b1) != 0 /* is-active doit(PFileIO, PNone) */ && (valueValue instanceof PNone)) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            return FileIOBuiltins.BlksizeNode.doit(selfValue_, valueValue_);
                        }
                    }
                    // Any value that isNoValue rejects, including a PNone that is not the no-value
                    // marker, goes to the second doit with the inlined size conversion.
                    if ((state & 0b10) != 0 /* is-active doit(PFileIO, Object, Node, PyNumberAsSizeNode) */ && !(PGuards.isNoValue(valueValue))) {
                        Node inliningTarget = this;
                        return FileIOBuiltins.BlksizeNode.doit(frameValue, selfValue_, valueValue, inliningTarget, INLINED_IT1_AS_SIZE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, valueValue);
            }

            /**
             * The two guards are complements, so any PFileIO self is handled; the second case
             * allocates nothing because its helper is inlined into this node's fields.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state = state_0_;
                if ((selfValue instanceof PFileIO)) {
                    PFileIO selfValue_ = (PFileIO) selfValue;
                    if ((valueValue instanceof PNone)) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            state = state | 0b1 /* add-active doit(PFileIO, PNone) */;
                            state_0_ = state;
                            return FileIOBuiltins.BlksizeNode.doit(selfValue_, valueValue_);
                        }
                    }
                    Node inliningTarget = null;
                    if (!(PGuards.isNoValue(valueValue))) {
                        inliningTarget = this;
                        state = state | 0b10 /* add-active doit(PFileIO, Object, Node, PyNumberAsSizeNode) */;
                        state_0_ = state;
                        return FileIOBuiltins.BlksizeNode.doit(frameValue, selfValue_, valueValue, inliningTarget, INLINED_IT1_AS_SIZE_NODE_);
                    }
                }
                // Reached only when self is not a PFileIO.
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }

        }
    }

    /**
     * Factory for the finalizing attribute node, shaped like the blksize node but using a truth
     * test instead of a size conversion.
     */
    @GeneratedBy(FileIOBuiltins.FinalizingNode.class)
    static final class FinalizingNodeFactory implements NodeFactory<FileIOBuiltins.FinalizingNode> {

        private static final FinalizingNodeFactory FINALIZING_NODE_FACTORY_INSTANCE = new FinalizingNodeFactory();

        private FinalizingNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.FinalizingNode> getNodeClass() {
            return FileIOBuiltins.FinalizingNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.FinalizingNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FileIOBuiltins.FinalizingNode> getInstance() {
            return FINALIZING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.FinalizingNode create() {
            return new FinalizingNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.FinalizingNode.class)
        static final class FinalizingNodeGen extends FileIOBuiltins.FinalizingNode {

            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Truth-test node used by the case that receives a real value; created only when that
             * case first runs.
             */
            @Node.Child private PyObjectIsTrueNode it1_isTrueNode_;

            private FinalizingNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state = state_0_;
                if (state != 0 /* is-active */ && (selfValue instanceof PFileIO)) {
                    PFileIO selfValue_ = (PFileIO) selfValue;
                    if ((state & 0b11) != 0 /* is-active */) {
                        // The no-value case passes the PNone straight to doit and needs no child.
                        if ((state & 0b1) != 0 /* is-active doit(PFileIO, PNone) */ && (valueValue instanceof PNone)) {
                            PNone valueValue_ = (PNone) valueValue;
                            if (PGuards.isNoValue(valueValue_)) {
                                return FileIOBuiltins.FinalizingNode.doit(selfValue_, valueValue_);
                            }
                        }
                        // Any other value goes to the doit that takes the truth-test node; the
                        // node is null-checked because it may be published after the state bit is
                        // seen.
                        if ((state & 0b10) != 0 /* is-active doit(PFileIO, Object) */) {
                            PyObjectIsTrueNode isTrueNode = this.it1_isTrueNode_;
                            if (isTrueNode != null && !(PGuards.isNoValue(valueValue))) {
                                return FileIOBuiltins.FinalizingNode.doit(frameValue, selfValue_, valueValue, isTrueNode);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, valueValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state = state_0_;
                if ((selfValue instanceof PFileIO)) {
                    PFileIO selfValue_ = (PFileIO) selfValue;
                    if ((valueValue instanceof PNone)) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            state = state | 0b1 /* add-active doit(PFileIO, PNone) */;
                            state_0_ = state;
                            return FileIOBuiltins.FinalizingNode.doit(selfValue_, valueValue_);
                        }
                    }
                    // Any value isNoValue rejects, including a PNone other than the no-value
                    // marker, ends up here and creates the truth-test node.
                    if (!(PGuards.isNoValue(valueValue))) {
                        PyObjectIsTrueNode isTrueNode = this.insert(PyObjectIsTrueNode.create());
                        isTrueNode = Objects.requireNonNull(isTrueNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.it1_isTrueNode_ = isTrueNode;
                        state = state | 0b10 /* add-active doit(PFileIO, Object) */;
                        state_0_ = state;
                        return FileIOBuiltins.FinalizingNode.doit(frameValue, selfValue_, valueValue, isTrueNode);
                    }
                }
                // Reached only when self is not a PFileIO.
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }

        }
    }

    /**
     * Factory for the repr builtin, which takes only the file object.
     */
    @GeneratedBy(FileIOBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<FileIOBuiltins.ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<FileIOBuiltins.ReprNode> getNodeClass() {
            return FileIOBuiltins.ReprNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FileIOBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FileIOBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FileIOBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(FileIOBuiltins.ReprNode.class)
        static final class ReprNodeGen extends FileIOBuiltins.ReprNode {

            /**
             * The open-file case keeps all inlined helper state in It1Data: attribute lookup in
             * bits 0 to 16 of it1_state_0_, repr in all 32 bits of it1_state_1_ plus bits 17 to 24
             * of it1_state_0_, and the raise node in bit 25.
             */
            private static final InlineSupport.StateField IT1_REPR_NODE_IT1_STATE_0_UPDATER = InlineSupport.StateField.create(It1Data.lookup_(), "it1_state_0_");
            private static final PyObjectLookupAttr INLINED_IT1_LOOKUP_NAME_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, IT1_REPR_NODE_IT1_STATE_0_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_lookupName__field1_", ReadAttributeFromObjectNode.class),
                            InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_lookupName__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_lookupName__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                            InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_lookupName__field4_", Node.class), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_lookupName__field5_", Node.class), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_lookupName__field6_", Node.class),
                            InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_lookupName__field7_", Node.class), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_lookupName__field8_", Node.class), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_lookupName__field9_", Node.class),
                            InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_lookupName__field10_", GetRegisteredClassNode.class)));
            private static final InlineSupport.StateField IT1_REPR_NODE_IT1_STATE_1_UPDATER = InlineSupport.StateField.create(It1Data.lookup_(), "it1_state_1_");
            private static final PyObjectReprAsTruffleStringNode INLINED_IT1_REPR_ = PyObjectReprAsTruffleStringNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, IT1_REPR_NODE_IT1_STATE_1_UPDATER.subUpdater(0, 32), IT1_REPR_NODE_IT1_STATE_0_UPDATER.subUpdater(17, 8), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_repr__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_repr__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_repr__field4_", Object.class),
                                            InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_repr__field5_", Node.class), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_repr__field6_", Node.class), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_repr__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_repr__field8_", Node.class), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_repr__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_repr__field10_", Node.class),
                                            InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_repr__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_repr__field12_", Node.class),
                                            InlineSupport.ReferenceField.create(It1Data.lookup_(), "it1_repr__field13_", Node.class)));

            private static final PRaiseNode INLINED_IT1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, IT1_REPR_NODE_IT1_STATE_0_UPDATER.subUpdater(25, 1)));

            /**
             * Bit 0 marks the closed-file doit, bit 1 the open-file doit that needs the It1Data
             * cache.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private It1Data it1_cache;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state = state_0_;
                if (state != 0 /* is-active */ && (selfValue instanceof PFileIO)) {
                    PFileIO selfValue_ = (PFileIO) selfValue;
                    if ((state & 0b11) != 0 /* is-active */) {
                        // A closed file is formatted by the one-argument doit, which needs no
                        // cached helpers.
                        if ((state & 0b1) != 0 /* is-active doit(PFileIO) */ && selfValue_.isClosed()) {
                            return FileIOBuiltins.ReprNode.doit(selfValue_);
                        }
                        if ((state & 0b10) != 0 /* is-active doit(VirtualFrame, PFileIO, Node, PyObjectLookupAttr, PyObjectReprAsTruffleStringNode, SimpleTruffleStringFormatNode, PRaiseNode) */) {
                            It1Data s = this.it1_cache;
                            if (s != null && !selfValue_.isClosed()) {
                                // The It1Data, not this node, is passed as inlining target because
                                // the inlined helpers store their state in its fields.
                                Node inliningTarget = s;
                                return FileIOBuiltins.ReprNode.doit(frameValue, selfValue_, inliningTarget, INLINED_IT1_LOOKUP_NAME_, INLINED_IT1_REPR_, s.simpleTruffleStringFormatNode_, INLINED_IT1_RAISE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * For a PFileIO exactly one of the two branches applies, according to isClosed; only
             * the open branch allocates the It1Data.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state = state_0_;
                if ((selfValue instanceof PFileIO)) {
                    PFileIO selfValue_ = (PFileIO) selfValue;
                    if (selfValue_.isClosed()) {
                        state = state | 0b1 /* add-active doit(PFileIO) */;
                        state_0_ = state;
                        return FileIOBuiltins.ReprNode.doit(selfValue_);
                    }
                    Node inliningTarget = null;
                    if (!selfValue_.isClosed()) {
                        // The It1Data is inserted under this node and the format node under the
                        // It1Data, then the fence publishes the whole object through it1_cache.
                        It1Data s = this.insert(new It1Data());
                        inliningTarget = s;
                        StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode = s.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                        simpleTruffleStringFormatNode = Objects.requireNonNull(simpleTruffleStringFormatNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode;
                        VarHandle.storeStoreFence();
                        this.it1_cache = s;
                        state = state | 0b10 /* add-active doit(VirtualFrame, PFileIO, Node, PyObjectLookupAttr, PyObjectReprAsTruffleStringNode, SimpleTruffleStringFormatNode, PRaiseNode) */;
                        state_0_ = state;
                        return FileIOBuiltins.ReprNode.doit(frameValue, selfValue_, inliningTarget, INLINED_IT1_LOOKUP_NAME_, INLINED_IT1_REPR_, simpleTruffleStringFormatNode, INLINED_IT1_RAISE_NODE_);
                    }
                }
                // Reached only when self is not a PFileIO.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

            /**
             * Cache object of the open-file repr case: it holds the state ints and reference
             * fields of the inlined attribute lookup, repr and raise helpers, plus the cached
             * string format node. One instance is created per ReprNodeGen.
             */
            @GeneratedBy(FileIOBuiltins.ReprNode.class)
            @DenyReplace
            private static final class It1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int it1_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int it1_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode it1_lookupName__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode it1_lookupName__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node it1_lookupName__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_lookupName__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_lookupName__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_lookupName__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_lookupName__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_lookupName__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_lookupName__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode it1_lookupName__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_repr__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode it1_repr__field3_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object it1_repr__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_repr__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_repr__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_repr__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_repr__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode it1_repr__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_repr__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node it1_repr__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_repr__field12_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_repr__field13_;
                @Node.Child StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

                It1Data() {
                }

                /**
                 * Gives the state and reference field accessors private access to the fields of
                 * It1Data.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
