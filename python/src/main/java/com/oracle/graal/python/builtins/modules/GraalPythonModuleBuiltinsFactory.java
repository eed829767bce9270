/*
 * Builds the executable nodes for the builtins declared in GraalPythonModuleBuiltins. getFactories
 * lists one singleton NodeFactory per builtin, and each factory's create or createNode returns a
 * fresh node subclass that picks a specialization of the builtin at run time. Nodes that need
 * cached helpers keep a state_0_ bitmask of active specializations. A call that no active bit
 * covers leaves compiled code and goes through executeAndSpecialize, which builds the cache,
 * publishes it behind a store-store fence and only then sets the bit; later calls test the bit and
 * the cached field and call the specialization directly. Inlined helper nodes keep their state in
 * a slice of the same state_0_ word and in named child fields.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.cext.PythonCextCapsuleBuiltins;
import com.oracle.graal.python.builtins.modules.cext.PythonCextCapsuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.code.PCode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.method.PMethod;
import com.oracle.graal.python.builtins.objects.set.PSet;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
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
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(GraalPythonModuleBuiltins.class)
public final class GraalPythonModuleBuiltinsFactory {

    /**
     * Resolved once and shared by every node below that needs interop. Each user calls
     * createDispatched on it with its own limit, so the factory itself carries no per-node state
     * and can safely stay static.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Returns an immutable List.of holding each factory's singleton, fetched through getInstance,
     * so repeated calls hand back the same factory objects and build no nodes. A builtin whose
     * factory is not added here is absent from this list even though its factory class exists
     * further down.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
            GraalPythonModuleBuiltinsFactory.RunPathNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.CompileImportSourceNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.LoadBytecodeFileNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.ReadFileNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.DumpTruffleAstNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.CurrentImportFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.BlackholeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.CompilerBailoutForTestsFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.DebugNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.IndirectCallTesterNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.WasStackWalkNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.BuiltinNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.BuiltinMethodNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.DetermineSystemToolchainFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.NativeAccessNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.PosixModuleBackendNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.ZlibModuleBackendNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.Sha3ModuleBackendNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.PyExpatModuleBackendNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.TimeMillisFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.SetStorageStrategyNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.GetStorageStrategyNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.StorageToNativeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.StorageToNativePrimitiveFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.JavaExtendNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.DisNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.JavaSuperNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.WhichNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.DumpHeapNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.JavaAssertNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.IsNativeObjectFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.GetHandleTableIDFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.IsWeakHandleTableRefFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.HasIdReferenceFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.GetGraalVmVersionFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.GetJdkVersionFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.GetMaxProcessCountFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.GetPythonHomePathsFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.ClearInteropTypeRegistryFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.GetCurrentRSSFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.ReplicateExtNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.ForeignNumberListNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.ForeignWrapperNodeFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.CreateArrowPyCapsuleFactory.getInstance(),
            GraalPythonModuleBuiltinsFactory.LoadFileFactory.getInstance());
    }

    /**
     * Factory for the RunPathNode builtin. Its node reads nothing through child nodes before it
     * runs, so the execution signature is empty, while the single constructor signature still
     * takes a ReadArgumentNode array.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.RunPathNode.class)
    static final class RunPathNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.RunPathNode> {

        /**
         * Eager singleton created when the class initializes. getInstance and getFactories both
         * return this object, and the private constructor keeps it the only instance.
         */
        private static final GraalPythonModuleBuiltinsFactory.RunPathNodeFactory RUN_PATH_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.RunPathNodeFactory();

        private RunPathNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.RunPathNode> getNodeClass() {
            return GraalPythonModuleBuiltins.RunPathNode.class;
        }

        /**
         * No argument-reading child slots: RunPathNodeGen evaluates no children before
         * dispatching, unlike LoadBytecodeFileNodeGen, whose signature lists three
         * ReadArgumentNode slots.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        /**
         * Describes the one constructor shape that createNode accepts: a single ReadArgumentNode[]
         * parameter, wrapped in an outer list because a factory may in general offer several
         * shapes.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        /**
         * Reflective creation path. It checks that exactly one argument is given and that it is
         * null or a ReadArgumentNode array before casting, so two arguments or a String argument
         * end in IllegalArgumentException instead of a ClassCastException from the cast.
         */
        @Override
        public GraalPythonModuleBuiltins.RunPathNode createNode(Object... arguments) {
            // A null element passes the check because casting null to an array type is legal in
            // Java; create then receives null as the array.
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private accessor returning the shared RUN_PATH_NODE_FACTORY_INSTANCE, never a
         * new object.
         */
        static NodeFactory<GraalPythonModuleBuiltins.RunPathNode> getInstance() {
            return RUN_PATH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.RunPathNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.RunPathNodeFactory.RunPathNodeGen(arguments);
        }

        /**
         * Node the factory instantiates. It has one specialization, run, which needs a
         * BoundaryCallData cache; bit 0b1 of state_0_ records that the cache has been built.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.RunPathNode.class)
        static final class RunPathNodeGen extends GraalPythonModuleBuiltins.RunPathNode {

            /**
             * Bitmask of active specializations, where 0 means nothing has run yet.
             * CompilationFinal lets compiled code fold it as a constant, which is why every write
             * to it comes only after leaving compiled code.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * Cached boundary call data, adopted as a child through insert. It is null until the
             * first execute specializes, and the fast path uses it only after checking it is
             * non-null.
             */
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryCallData_;

            private RunPathNodeGen(ReadArgumentNode[] arguments) {
            }

            /**
             * Fast path: with a non-zero state and the cache present, run is called directly with
             * the cached data. Reading state_0_ into a local once keeps all checks within this
             * call consistent.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        return run(frameValue, boundaryCallData__);
                    }
                }
                // Reached on the first call. It invalidates compiled code that assumed the
                // uninitialized state before the node rewrites its fields, so the compiler can
                // later compile against the new state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue);
            }

            /**
             * Slow path that builds the cache once. insert adopts the new BoundaryCallData as a
             * child, the null check enforces the never-default rule, the fence orders the writes,
             * and only then are the field and the 0b1 bit published. Example: the state goes from
             * 0 to 0b1 on the first call, and every later call takes the fast path.
             */
            private PNone executeAndSpecialize(VirtualFrame frameValue) {
                int state_0 = state_0_;
                IndirectCallData.BoundaryCallData boundaryCallData__ = super.insert(IndirectCallData.BoundaryCallData.createFor(this));
                // The fast path treats a null cache as not yet specialized, so a null from
                // createFor would send every call back here; failing with this message makes that
                // visible at once.
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the fully built child visible to other threads before the field store
                // below, so a thread that reads a non-null boundaryCallData_ also sees its
                // initialized contents.
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                // The bit is set after the field store. The fast path checks both, so a reader
                // that sees the bit but not yet the field specializes again instead of using a
                // null cache.
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                // Calls the same run specialization as the fast path, so the first call returns
                // the same kind of result as later ones; the PNone return type follows from run's
                // result type.
                return run(frameValue, boundaryCallData__);
            }

        }
    }

    /**
     * Factory for the CompileImportSourceNode builtin. Its node receives two arguments that are
     * already read, hence two Node slots in the execution signature and a constructor without
     * arguments.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.CompileImportSourceNode.class)
    static final class CompileImportSourceNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.CompileImportSourceNode> {

        private static final GraalPythonModuleBuiltinsFactory.CompileImportSourceNodeFactory COMPILE_IMPORT_SOURCE_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.CompileImportSourceNodeFactory();

        private CompileImportSourceNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.CompileImportSourceNode> getNodeClass() {
            return GraalPythonModuleBuiltins.CompileImportSourceNode.class;
        }

        /**
         * One plain Node slot per argument handed to executeWithoutClinic; these are not
         * ReadArgumentNode children owned by the node.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        /**
         * Only an empty argument list is accepted, matching the single no-argument constructor
         * listed by getNodeSignatures; any other count is an IllegalArgumentException.
         */
        @Override
        public GraalPythonModuleBuiltins.CompileImportSourceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.CompileImportSourceNode> getInstance() {
            return COMPILE_IMPORT_SOURCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.CompileImportSourceNode create() {
            return new GraalPythonModuleBuiltinsFactory.CompileImportSourceNodeFactory.CompileImportSourceNodeGen();
        }

        /**
         * Node with one specialization, compile, which applies only when the first argument is
         * PBytes and the second a TruffleString. It combines an inlined byte-array reader with a
         * cached BoundaryCallData.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.CompileImportSourceNode.class)
        static final class CompileImportSourceNodeGen extends GraalPythonModuleBuiltins.CompileImportSourceNode {

            /**
             * Lets inlined nodes reach state_0_ by field name through MethodHandles.lookup, so
             * renaming that field would make this lookup fail when the class initializes.
             */
            private static final InlineSupport.StateField STATE_0_CompileImportSourceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static, shared inlined reader. It keeps no per-node state itself; its bits live in
             * state_0_ from offset 1 for 25 bits, that is bits 1 through 25, and its children live
             * in the three getBytes__field fields of the node passed as inliningTarget. Bit 0
             * stays free for compile's flag, so the two never overwrite each other.
             */
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_GET_BYTES_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class, STATE_0_CompileImportSourceNode_UPDATER.subUpdater(1, 25),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytes__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytes__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytes__field3_", Node.class)));

            /**
             * Shared bit field: bit 0b1 marks compile as active and bits 1 to 25 belong to
             * INLINED_GET_BYTES_. UnsafeAccessedField marks that the inlined node writes it
             * through its updater rather than through code in this class.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Child slots owned by the inlined byte-array reader. They are filled only through its
             * ReferenceField updaters, so their names must match the strings given in
             * INLINED_GET_BYTES_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getBytes__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getBytes__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getBytes__field3_;
            /**
             * Cached boundary call data for compile, published once by executeAndSpecialize.
             */
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryCallData_;

            private CompileImportSourceNodeGen() {
            }

            /**
             * Fast path that tests the 0b1 bit and both argument types on every call, because the
             * state does not fix the types. A PBytes plus TruffleString call after specialization
             * goes straight to compile; a call whose first argument is not PBytes misses and falls
             * through to executeAndSpecialize, which rejects it.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PBytes) {
                    PBytes arg0Value_ = (PBytes) arg0Value;
                    if (arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                        if (boundaryCallData__ != null) {
                            // The node itself is the inlining target, so the inlined reader finds
                            // its state and children in this object's fields. The PythonContext is
                            // looked up on every call rather than stored.
                            Node inliningTarget__ = this;
                            PythonContext context__ = PythonContext.get(this);
                            return GraalPythonModuleBuiltins.CompileImportSourceNode.compile(frameValue, arg0Value_, arg1Value_, inliningTarget__, context__, INLINED_GET_BYTES_, boundaryCallData__);
                        }
                    }
                }
                // Any miss, whether the state is uninitialized or the argument types are
                // unexpected, leaves compiled code before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Rechecks the argument types. On a match it builds and publishes the boundary cache,
             * ORs in 0b1 so the reader's bits survive, and runs compile. The two locals start as
             * null only because they are assigned inside the type checks.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBytes) {
                    PBytes arg0Value_ = (PBytes) arg0Value;
                    if (arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        inliningTarget__ = this;
                        context__ = PythonContext.get(this);
                        IndirectCallData.BoundaryCallData boundaryCallData__ = super.insert(IndirectCallData.BoundaryCallData.createFor(this));
                        Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.boundaryCallData_ = boundaryCallData__;
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return GraalPythonModuleBuiltins.CompileImportSourceNode.compile(frameValue, arg0Value_, arg1Value_, inliningTarget__, context__, INLINED_GET_BYTES_, boundaryCallData__);
                    }
                }
                // No specialization covers other argument types. The exception carries both values
                // and no child nodes because the arguments arrived as parameters; the state is
                // left unchanged, so a later valid call still specializes normally.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for the LoadBytecodeFileNode builtin, whose node reads its three arguments itself
     * through ReadArgumentNode children.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.LoadBytecodeFileNode.class)
    static final class LoadBytecodeFileNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.LoadBytecodeFileNode> {

        private static final GraalPythonModuleBuiltinsFactory.LoadBytecodeFileNodeFactory LOAD_BYTECODE_FILE_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.LoadBytecodeFileNodeFactory();

        private LoadBytecodeFileNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.LoadBytecodeFileNode> getNodeClass() {
            return GraalPythonModuleBuiltins.LoadBytecodeFileNode.class;
        }

        /**
         * One ReadArgumentNode per argument, in the order arguments0_, arguments1_ and arguments2_
         * are executed.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                ReadArgumentNode.class,
                ReadArgumentNode.class,
                ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.LoadBytecodeFileNode createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.LoadBytecodeFileNode> getInstance() {
            return LOAD_BYTECODE_FILE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.LoadBytecodeFileNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.LoadBytecodeFileNodeFactory.LoadBytecodeFileNodeGen(arguments);
        }

        /**
         * Node that evaluates three argument readers and passes their raw values to doit along
         * with a cached BoundaryCallData; no argument type is checked here.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.LoadBytecodeFileNode.class)
        static final class LoadBytecodeFileNodeGen extends GraalPythonModuleBuiltins.LoadBytecodeFileNode {

            /**
             * Reader for the first argument, taken from index 0 of the constructor array.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;
            @Node.Child
            private ReadArgumentNode arguments2_;
            /**
             * Only bit 0b1 is used: it marks that boundaryCallData_ has been built.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryCallData_;

            /**
             * Copies up to three readers from the array by position. An index at or beyond the
             * array length, or a null array, leaves that child null, and elements past index 2 are
             * not kept.
             */
            private LoadBytecodeFileNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = ((arguments != null) && (0 < arguments.length))?arguments[0]:null;
                this.arguments1_ = ((arguments != null) && (1 < arguments.length))?arguments[1]:null;
                this.arguments2_ = ((arguments != null) && (2 < arguments.length))?arguments[2]:null;
            }

            /**
             * All three readers run before any state check, so each argument is evaluated exactly
             * once per call, whether the fast path or executeAndSpecialize handles it.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // A non-zero state plus a published cache means doit can run directly, with this
                // node as inlining target and the current context.
                if (state_0 != 0) {
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = this;
                        PythonContext context__ = PythonContext.get(this);
                        return GraalPythonModuleBuiltins.LoadBytecodeFileNode.doit(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, context__, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Receives the already evaluated values so that specializing does not run the readers
             * a second time. It builds the boundary cache, publishes it behind a fence, sets 0b1
             * and calls doit.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value,
                            Object arguments2Value) {
                int state_0 = state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                context__ = PythonContext.get(this);
                IndirectCallData.BoundaryCallData boundaryCallData__ = super.insert(IndirectCallData.BoundaryCallData.createFor(this));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return GraalPythonModuleBuiltins.LoadBytecodeFileNode.doit(frameValue, arguments0Value, arguments1Value, arguments2Value, inliningTarget__, context__, boundaryCallData__);
            }

        }
    }

    /**
     * Public factory for the ReadFileNode builtin, so code outside this package can reach it; its
     * node takes one argument that is already read.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.ReadFileNode.class)
    public static final class ReadFileNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.ReadFileNode> {

        private static final GraalPythonModuleBuiltinsFactory.ReadFileNodeFactory READ_FILE_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.ReadFileNodeFactory();

        private ReadFileNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.ReadFileNode> getNodeClass() {
            return GraalPythonModuleBuiltins.ReadFileNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.ReadFileNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Public, unlike the package-private getInstance of RunPathNodeFactory, so the singleton
         * can be obtained from other packages.
         */
        public static NodeFactory<GraalPythonModuleBuiltins.ReadFileNode> getInstance() {
            return READ_FILE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.ReadFileNode create() {
            return new GraalPythonModuleBuiltinsFactory.ReadFileNodeFactory.ReadFileNodeGen();
        }

        /**
         * Node with one specialization, doString, which uses a cached CastToJavaStringNode and a
         * lazily built construct-and-raise helper inlined into this node.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.ReadFileNode.class)
        public static final class ReadFileNodeGen extends GraalPythonModuleBuiltins.ReadFileNode {

            /**
             * Updater over state_0_ that is handed to the inlined raise helper.
             */
            private static final InlineSupport.StateField STATE_0_ReadFileNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined lazy helper owning bit 1 of state_0_ (offset 1, length 1) and the
             * constructAndRaiseNode__field1_ child. Its child is filled only when first needed, so
             * calls that never raise keep no raise node; bit 0 is doString's flag.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_ReadFileNode_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Cached converter passed to doString; null until the first call specializes.
             */
            @Node.Child
            private CastToJavaStringNode castToStringNode_;
            /**
             * Child slot filled by the inlined lazy helper; its name must match the string in
             * INLINED_CONSTRUCT_AND_RAISE_NODE_ because it is found by name.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField
            private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private ReadFileNodeGen() {
            }

            /**
             * Fast path: with bit 0b1 set and the converter present, doString runs at once. The
             * extra braces only scope the local variables.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                {
                    int state_0 = state_0_;
                    // Only bit 0b1 is tested, not the whole word, because bit 1 may already be set
                    // by the inlined helper, and testing the whole word would count that bit as
                    // initialization.
                    if ((state_0 & 0b1) != 0) {
                        CastToJavaStringNode castToStringNode__ = this.castToStringNode_;
                        if (castToStringNode__ != null) {
                            Node inliningTarget__ = this;
                            PythonContext context__ = PythonContext.get(this);
                            return GraalPythonModuleBuiltins.ReadFileNode.doString(frameValue, arg0Value, inliningTarget__, context__, castToStringNode__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Creates and inserts the CastToJavaStringNode, publishes it behind a fence, sets 0b1
             * and calls doString. No argument type is checked, so this never throws an
             * unsupported-specialization error itself.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                context__ = PythonContext.get(this);
                CastToJavaStringNode castToStringNode__ = super.insert(CastToJavaStringNodeGen.create());
                Objects.requireNonNull(castToStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.castToStringNode_ = castToStringNode__;
                // ORing into the current value keeps bit 1 of the inlined helper; assigning 0b1
                // outright would clear it.
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return GraalPythonModuleBuiltins.ReadFileNode.doString(frameValue, arg0Value, inliningTarget__, context__, castToStringNode__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
            }

        }
    }

    /**
     * Public factory for the DumpTruffleAstNode builtin with one argument that is already read.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.DumpTruffleAstNode.class)
    public static final class DumpTruffleAstNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.DumpTruffleAstNode> {

        private static final GraalPythonModuleBuiltinsFactory.DumpTruffleAstNodeFactory DUMP_TRUFFLE_AST_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.DumpTruffleAstNodeFactory();

        private DumpTruffleAstNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.DumpTruffleAstNode> getNodeClass() {
            return GraalPythonModuleBuiltins.DumpTruffleAstNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.DumpTruffleAstNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.DumpTruffleAstNode> getInstance() {
            return DUMP_TRUFFLE_AST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.DumpTruffleAstNode create() {
            return new GraalPythonModuleBuiltinsFactory.DumpTruffleAstNodeFactory.DumpTruffleAstNodeGen();
        }

        /**
         * Node with one unconditional specialization, so it needs no state field, no cache and no
         * slow path.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.DumpTruffleAstNode.class)
        public static final class DumpTruffleAstNodeGen extends GraalPythonModuleBuiltins.DumpTruffleAstNode {

            private DumpTruffleAstNodeGen() {
            }

            /**
             * No type check happens here; the argument reaches doIt unchanged.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                return doIt(arg0Value);
            }

        }
    }

    /**
     * Public factory for the CurrentImport builtin; the node takes no arguments, so the execution
     * signature is empty.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.CurrentImport.class)
    public static final class CurrentImportFactory implements NodeFactory<GraalPythonModuleBuiltins.CurrentImport> {

        private static final GraalPythonModuleBuiltinsFactory.CurrentImportFactory CURRENT_IMPORT_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.CurrentImportFactory();

        private CurrentImportFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.CurrentImport> getNodeClass() {
            return GraalPythonModuleBuiltins.CurrentImport.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.CurrentImport createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.CurrentImport> getInstance() {
            return CURRENT_IMPORT_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.CurrentImport create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.CurrentImportFactory.CurrentImportNodeGen(arguments);
        }

        /**
         * Node that answers every call from doIt, with no arguments and no cached state.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.CurrentImport.class)
        public static final class CurrentImportNodeGen extends GraalPythonModuleBuiltins.CurrentImport {

            private CurrentImportNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return doIt();
            }

        }
    }

    /**
     * Public factory for the Blackhole builtin, taking one argument that is already read.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.Blackhole.class)
    public static final class BlackholeFactory implements NodeFactory<GraalPythonModuleBuiltins.Blackhole> {

        private static final GraalPythonModuleBuiltinsFactory.BlackholeFactory BLACKHOLE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.BlackholeFactory();

        private BlackholeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.Blackhole> getNodeClass() {
            return GraalPythonModuleBuiltins.Blackhole.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.Blackhole createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.Blackhole> getInstance() {
            return BLACKHOLE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.Blackhole create() {
            return new GraalPythonModuleBuiltinsFactory.BlackholeFactory.BlackholeNodeGen();
        }

        /**
         * Node without state that hands its one argument to doIt on every call.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.Blackhole.class)
        public static final class BlackholeNodeGen extends GraalPythonModuleBuiltins.Blackhole {

            private BlackholeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                return doIt(arg0Value);
            }

        }
    }

    /**
     * Public factory for the CompilerBailoutForTests builtin, which takes no arguments.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.CompilerBailoutForTests.class)
    public static final class CompilerBailoutForTestsFactory implements NodeFactory<GraalPythonModuleBuiltins.CompilerBailoutForTests> {

        private static final GraalPythonModuleBuiltinsFactory.CompilerBailoutForTestsFactory COMPILER_BAILOUT_FOR_TESTS_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.CompilerBailoutForTestsFactory();

        private CompilerBailoutForTestsFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.CompilerBailoutForTests> getNodeClass() {
            return GraalPythonModuleBuiltins.CompilerBailoutForTests.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.CompilerBailoutForTests createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.CompilerBailoutForTests> getInstance() {
            return COMPILER_BAILOUT_FOR_TESTS_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.CompilerBailoutForTests create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.CompilerBailoutForTestsFactory.CompilerBailoutForTestsNodeGen(arguments);
        }

        /**
         * Node without state that calls doIt on each execute.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.CompilerBailoutForTests.class)
        public static final class CompilerBailoutForTestsNodeGen extends GraalPythonModuleBuiltins.CompilerBailoutForTests {

            private CompilerBailoutForTestsNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return doIt();
            }

        }
    }

    /**
     * Public factory for the DebugNode builtin; its node reads one argument through a
     * ReadArgumentNode child.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.DebugNode.class)
    public static final class DebugNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.DebugNode> {

        private static final GraalPythonModuleBuiltinsFactory.DebugNodeFactory DEBUG_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.DebugNodeFactory();

        private DebugNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.DebugNode> getNodeClass() {
            return GraalPythonModuleBuiltins.DebugNode.class;
        }

        /**
         * One ReadArgumentNode slot, matching the arguments0_ child of DebugNodeGen.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.DebugNode createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.DebugNode> getInstance() {
            return DEBUG_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.DebugNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.DebugNodeFactory.DebugNodeGen(arguments);
        }

        /**
         * Node with two entry points: one takes the argument array directly, the other evaluates
         * the reader child and requires an Object[].
         */
        @GeneratedBy(GraalPythonModuleBuiltins.DebugNode.class)
        public static final class DebugNodeGen extends GraalPythonModuleBuiltins.DebugNode {

            /**
             * Reader for the single argument: index 0 of the constructor array, or null when the
             * array is null or empty.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;

            private DebugNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = ((arguments != null) && (0 < arguments.length))?arguments[0]:null;
            }

            /**
             * Direct entry point for callers that already hold the Object[]; it skips the reader
             * and any type check.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(Object[] arguments0Value) {
                return doIt(arguments0Value);
            }

            /**
             * Frame entry point: evaluates the reader, then accepts only an Object[] value. An
             * Integer fails the check, while a String[] passes because Java arrays are covariant.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof Object[]) {
                    Object[] arguments0Value__ = (Object[]) arguments0Value_;
                    return doIt(arguments0Value__);
                }
                // Leaves compiled code before throwing; the exception names the reader child so
                // that the rejected value can be traced back to it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
            }

        }
    }

    /**
     * Public factory for the IndirectCallTesterNode builtin, taking two arguments that are already
     * read.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.IndirectCallTesterNode.class)
    public static final class IndirectCallTesterNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.IndirectCallTesterNode> {

        private static final GraalPythonModuleBuiltinsFactory.IndirectCallTesterNodeFactory INDIRECT_CALL_TESTER_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.IndirectCallTesterNodeFactory();

        private IndirectCallTesterNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.IndirectCallTesterNode> getNodeClass() {
            return GraalPythonModuleBuiltins.IndirectCallTesterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.IndirectCallTesterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.IndirectCallTesterNode> getInstance() {
            return INDIRECT_CALL_TESTER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.IndirectCallTesterNode create() {
            return new GraalPythonModuleBuiltinsFactory.IndirectCallTesterNodeFactory.IndirectCallTesterNodeGen();
        }

        /**
         * Node whose second argument, an int from 1 to 4, selects one of four specializations,
         * each with its own cache and state bit: 1 runs doBoundary (0b1), 2 doInteropCall (0b10),
         * 3 doInterop (0b100) and 4 doBoundaryInterop (0b1000).
         */
        @GeneratedBy(GraalPythonModuleBuiltins.IndirectCallTesterNode.class)
        public static final class IndirectCallTesterNodeGen extends GraalPythonModuleBuiltins.IndirectCallTesterNode {

            /**
             * Union of the mode bits used so far; after calls with 2 and then 4 it holds 0b1010.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * Cache for mode 1. It is kept apart from boundaryInterop_boundaryCallData_, although
             * both hold BoundaryCallData, so each mode owns its own instance.
             */
            @Node.Child
            private IndirectCallData.BoundaryCallData boundary_boundaryCallData_;
            /**
             * CallNode cached for mode 2.
             */
            @Node.Child
            private CallNode interopCall_callNode_;
            /**
             * InteropCallData for mode 3, paired with interop_interop_; both are published before
             * bit 0b100, and the fast path requires both to be non-null.
             */
            @Node.Child
            private IndirectCallData.InteropCallData interop_callData_;
            @Node.Child
            private InteropLibrary interop_interop_;
            /**
             * BoundaryCallData cached for mode 4.
             */
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryInterop_boundaryCallData_;

            private IndirectCallTesterNodeGen() {
            }

            /**
             * Fast path: the second argument must be an Integer, and the matching bit, cache and
             * value must all agree. With state 0b10, a call with 2 runs doInteropCall here, while
             * a call with 1 misses and adds 0b1 in executeAndSpecialize, making the state 0b11.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Unboxes once; each branch compares the value, so only the branch whose bit and
                // value both match runs.
                if (state_0 != 0 && arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if ((state_0 & 0b1) != 0) {
                        IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundary_boundaryCallData_;
                        if (boundaryCallData__ != null && arg1Value_ == 1) {
                            return doBoundary(frameValue, arg0Value, arg1Value_, boundaryCallData__);
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        CallNode callNode__ = this.interopCall_callNode_;
                        if (callNode__ != null && arg1Value_ == 2) {
                            return doInteropCall(frameValue, arg0Value, arg1Value_, callNode__);
                        }
                    }
                    if ((state_0 & 0b100) != 0) {
                        IndirectCallData.InteropCallData callData__ = this.interop_callData_;
                        if (callData__ != null) {
                            InteropLibrary interop__ = this.interop_interop_;
                            if (interop__ != null && arg1Value_ == 3) {
                                return doInterop(frameValue, arg0Value, arg1Value_, callData__, interop__);
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0) {
                        IndirectCallData.BoundaryCallData boundaryCallData__1 = this.boundaryInterop_boundaryCallData_;
                        if (boundaryCallData__1 != null && arg1Value_ == 4) {
                            return doBoundaryInterop(frameValue, arg0Value, arg1Value_, boundaryCallData__1);
                        }
                    }
                }
                // Non-Integer second arguments and values outside 1 to 4 always land here, since
                // no bit can cover them.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Picks the mode from the int value and builds only that mode's cache. Earlier modes
             * stay active because each branch ORs its bit into the current state; non-Integer
             * input or any other number throws without changing the state.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if (arg1Value_ == 1) {
                        IndirectCallData.BoundaryCallData boundaryCallData__ = super.insert(IndirectCallData.BoundaryCallData.createFor(this));
                        Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.boundary_boundaryCallData_ = boundaryCallData__;
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return doBoundary(frameValue, arg0Value, arg1Value_, boundaryCallData__);
                    }
                    if (arg1Value_ == 2) {
                        CallNode callNode__ = super.insert(CallNode.create());
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.interopCall_callNode_ = callNode__;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return doInteropCall(frameValue, arg0Value, arg1Value_, callNode__);
                    }
                    if (arg1Value_ == 3) {
                        // Both mode-3 caches are created, checked and fenced one after the other,
                        // so each is fully visible before its field is set; the bit is set only
                        // once both are stored.
                        IndirectCallData.InteropCallData callData__ = super.insert(IndirectCallData.InteropCallData.createFor(this));
                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.interop_callData_ = callData__;
                        // Dispatched library with a limit of 1, so it specializes for at most one
                        // receiver type.
                        InteropLibrary interop__ = super.insert((InteropLibrary) INTEROP_LIBRARY_.createDispatched(1));
                        Objects.requireNonNull(interop__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.interop_interop_ = interop__;
                        state_0 = state_0 | 0b100;
                        this.state_0_ = state_0;
                        return doInterop(frameValue, arg0Value, arg1Value_, callData__, interop__);
                    }
                    if (arg1Value_ == 4) {
                        IndirectCallData.BoundaryCallData boundaryCallData__1 = super.insert(IndirectCallData.BoundaryCallData.createFor(this));
                        Objects.requireNonNull(boundaryCallData__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.boundaryInterop_boundaryCallData_ = boundaryCallData__1;
                        state_0 = state_0 | 0b1000;
                        this.state_0_ = state_0;
                        return doBoundaryInterop(frameValue, arg0Value, arg1Value_, boundaryCallData__1);
                    }
                }
                // Also reached for an Integer such as 0, 5 or a negative value; the exception
                // lists both arguments.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Public factory for the WasStackWalkNode builtin, taking one argument that is already read.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.WasStackWalkNode.class)
    public static final class WasStackWalkNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.WasStackWalkNode> {

        private static final GraalPythonModuleBuiltinsFactory.WasStackWalkNodeFactory WAS_STACK_WALK_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.WasStackWalkNodeFactory();

        private WasStackWalkNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.WasStackWalkNode> getNodeClass() {
            return GraalPythonModuleBuiltins.WasStackWalkNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.WasStackWalkNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.WasStackWalkNode> getInstance() {
            return WAS_STACK_WALK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.WasStackWalkNode create() {
            return new GraalPythonModuleBuiltinsFactory.WasStackWalkNodeFactory.WasStackWalkNodeGen();
        }

        /**
         * Node without state that calls doBoundary with the argument on every call.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.WasStackWalkNode.class)
        public static final class WasStackWalkNodeGen extends GraalPythonModuleBuiltins.WasStackWalkNode {

            private WasStackWalkNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                return doBoundary(arg0Value);
            }

        }
    }

    /**
     * Public factory for the BuiltinNode builtin, taking one argument that is already read.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.BuiltinNode.class)
    public static final class BuiltinNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.BuiltinNode> {

        private static final GraalPythonModuleBuiltinsFactory.BuiltinNodeFactory BUILTIN_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.BuiltinNodeFactory();

        private BuiltinNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.BuiltinNode> getNodeClass() {
            return GraalPythonModuleBuiltins.BuiltinNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.BuiltinNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.BuiltinNode> getInstance() {
            return BUILTIN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.BuiltinNode create() {
            return new GraalPythonModuleBuiltinsFactory.BuiltinNodeFactory.BuiltinNodeGen();
        }

        /**
         * Node that accepts only PFunction arguments and passes them to doIt with an inlined
         * item-lookup helper. It has no specialization bit of its own, so the whole state word
         * belongs to the helper.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.BuiltinNode.class)
        public static final class BuiltinNodeGen extends GraalPythonModuleBuiltins.BuiltinNode {

            /**
             * Updater over state_0_ for the inlined lookup helper.
             */
            private static final InlineSupport.StateField STATE_0_BuiltinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined item lookup owning bits 0 to 3 of state_0_ (offset 0, length 4) and four
             * child slots typed for list, tuple and dict item nodes plus a generic Node. Offset 0
             * works here because this node sets no bits itself.
             */
            private static final PyObjectGetItem INLINED_GET_ITEM_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, STATE_0_BuiltinNode_UPDATER.subUpdater(0, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", ListBuiltins.GetItemNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", TupleBuiltins.GetItemNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", DictBuiltins.GetItemNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)));

            /**
             * Holds only the inlined lookup's state; no code in this class writes it directly.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Child slots filled by the inlined lookup on demand; their names must match the
             * strings in INLINED_GET_ITEM_ because they are found by name.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField
            private ListBuiltins.GetItemNode getItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private TupleBuiltins.GetItemNode getItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private DictBuiltins.GetItemNode getItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field4_;

            private BuiltinNodeGen() {
            }

            /**
             * No slow path: a PFunction runs doIt at once with this node as inlining target, and
             * any other argument leaves compiled code and throws
             * UnsupportedSpecializationException.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PFunction) {
                    PFunction arg0Value_ = (PFunction) arg0Value;
                    Node inliningTarget__ = this;
                    PythonContext context__ = PythonContext.get(this);
                    return doIt(frameValue, arg0Value_, inliningTarget__, context__, INLINED_GET_ITEM_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Public factory for the BuiltinMethodNode builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.BuiltinMethodNode.class)
    public static final class BuiltinMethodNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.BuiltinMethodNode> {

        private static final GraalPythonModuleBuiltinsFactory.BuiltinMethodNodeFactory BUILTIN_METHOD_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.BuiltinMethodNodeFactory();

        private BuiltinMethodNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.BuiltinMethodNode> getNodeClass() {
            return GraalPythonModuleBuiltins.BuiltinMethodNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.BuiltinMethodNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.BuiltinMethodNode> getInstance() {
            return BUILTIN_METHOD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.BuiltinMethodNode create() {
            return new GraalPythonModuleBuiltinsFactory.BuiltinMethodNodeFactory.BuiltinMethodNodeGen();
        }

        /**
         * Node without state that accepts a PFunction and passes it to doIt; any other argument
         * type raises UnsupportedSpecializationException.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.BuiltinMethodNode.class)
        public static final class BuiltinMethodNodeGen extends GraalPythonModuleBuiltins.BuiltinMethodNode {

            private BuiltinMethodNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PFunction) {
                    PFunction arg0Value_ = (PFunction) arg0Value;
                    return doIt(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Public factory for the DetermineSystemToolchain builtin, taking one argument that is already
     * read.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.DetermineSystemToolchain.class)
    public static final class DetermineSystemToolchainFactory implements NodeFactory<GraalPythonModuleBuiltins.DetermineSystemToolchain> {

        private static final GraalPythonModuleBuiltinsFactory.DetermineSystemToolchainFactory DETERMINE_SYSTEM_TOOLCHAIN_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.DetermineSystemToolchainFactory();

        private DetermineSystemToolchainFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.DetermineSystemToolchain> getNodeClass() {
            return GraalPythonModuleBuiltins.DetermineSystemToolchain.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.DetermineSystemToolchain createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.DetermineSystemToolchain> getInstance() {
            return DETERMINE_SYSTEM_TOOLCHAIN_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.DetermineSystemToolchain create() {
            return new GraalPythonModuleBuiltinsFactory.DetermineSystemToolchainFactory.DetermineSystemToolchainNodeGen();
        }

        /**
         * Node with the single specialization doGeneric, which needs the PythonLanguage and a
         * cached BoundaryCallData.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.DetermineSystemToolchain.class)
        public static final class DetermineSystemToolchainNodeGen extends GraalPythonModuleBuiltins.DetermineSystemToolchain {

            @CompilerDirectives.CompilationFinal
            private int state_0_;
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryCallData_;

            private DetermineSystemToolchainNodeGen() {
            }

            /**
             * Fast path once the bit is set and the cache exists; the language is looked up on
             * each call, not stored.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return GraalPythonModuleBuiltins.DetermineSystemToolchain.doGeneric(frameValue, arg0Value, language__, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Builds and publishes the boundary cache, sets 0b1 and calls doGeneric. No argument
             * type is rejected here, so the first call always specializes unless createFor yields
             * null.
             */
            private PDict executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                language__ = PythonLanguage.get(this);
                IndirectCallData.BoundaryCallData boundaryCallData__ = super.insert(IndirectCallData.BoundaryCallData.createFor(this));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return GraalPythonModuleBuiltins.DetermineSystemToolchain.doGeneric(frameValue, arg0Value, language__, boundaryCallData__);
            }

        }
    }

    /**
     * Public factory for the NativeAccessNode builtin, which takes no arguments.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.NativeAccessNode.class)
    public static final class NativeAccessNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.NativeAccessNode> {

        private static final GraalPythonModuleBuiltinsFactory.NativeAccessNodeFactory NATIVE_ACCESS_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.NativeAccessNodeFactory();

        private NativeAccessNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.NativeAccessNode> getNodeClass() {
            return GraalPythonModuleBuiltins.NativeAccessNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.NativeAccessNode createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.NativeAccessNode> getInstance() {
            return NATIVE_ACCESS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.NativeAccessNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.NativeAccessNodeFactory.NativeAccessNodeGen(arguments);
        }

        /**
         * Node without state that answers every call from the current PythonContext.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.NativeAccessNode.class)
        public static final class NativeAccessNodeGen extends GraalPythonModuleBuiltins.NativeAccessNode {

            private NativeAccessNodeGen(ReadArgumentNode[] arguments) {
            }

            /**
             * The context is fetched on each execute, so the result follows the context the node
             * runs in, not one captured at creation.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                PythonContext context__ = PythonContext.get(this);
                return GraalPythonModuleBuiltins.NativeAccessNode.isAvailable(context__);
            }

        }
    }

    /**
     * Public factory for the PosixModuleBackendNode builtin; no arguments.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.PosixModuleBackendNode.class)
    public static final class PosixModuleBackendNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.PosixModuleBackendNode> {

        private static final GraalPythonModuleBuiltinsFactory.PosixModuleBackendNodeFactory POSIX_MODULE_BACKEND_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.PosixModuleBackendNodeFactory();

        private PosixModuleBackendNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.PosixModuleBackendNode> getNodeClass() {
            return GraalPythonModuleBuiltins.PosixModuleBackendNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.PosixModuleBackendNode createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.PosixModuleBackendNode> getInstance() {
            return POSIX_MODULE_BACKEND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.PosixModuleBackendNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.PosixModuleBackendNodeFactory.PosixModuleBackendNodeGen(arguments);
        }

        /**
         * Node without state returning posixModuleBackend() on every call.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.PosixModuleBackendNode.class)
        public static final class PosixModuleBackendNodeGen extends GraalPythonModuleBuiltins.PosixModuleBackendNode {

            private PosixModuleBackendNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return posixModuleBackend();
            }

        }
    }

    /**
     * Public factory for the ZlibModuleBackendNode builtin; no arguments.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.ZlibModuleBackendNode.class)
    public static final class ZlibModuleBackendNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.ZlibModuleBackendNode> {

        private static final GraalPythonModuleBuiltinsFactory.ZlibModuleBackendNodeFactory ZLIB_MODULE_BACKEND_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.ZlibModuleBackendNodeFactory();

        private ZlibModuleBackendNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.ZlibModuleBackendNode> getNodeClass() {
            return GraalPythonModuleBuiltins.ZlibModuleBackendNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.ZlibModuleBackendNode createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.ZlibModuleBackendNode> getInstance() {
            return ZLIB_MODULE_BACKEND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.ZlibModuleBackendNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.ZlibModuleBackendNodeFactory.ZlibModuleBackendNodeGen(arguments);
        }

        /**
         * Node without state returning zlibModuleBackend() on every call.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.ZlibModuleBackendNode.class)
        public static final class ZlibModuleBackendNodeGen extends GraalPythonModuleBuiltins.ZlibModuleBackendNode {

            private ZlibModuleBackendNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return zlibModuleBackend();
            }

        }
    }

    /**
     * Public factory for the Sha3ModuleBackendNode builtin; no arguments.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.Sha3ModuleBackendNode.class)
    public static final class Sha3ModuleBackendNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.Sha3ModuleBackendNode> {

        private static final GraalPythonModuleBuiltinsFactory.Sha3ModuleBackendNodeFactory SHA3MODULE_BACKEND_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.Sha3ModuleBackendNodeFactory();

        private Sha3ModuleBackendNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.Sha3ModuleBackendNode> getNodeClass() {
            return GraalPythonModuleBuiltins.Sha3ModuleBackendNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.Sha3ModuleBackendNode createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.Sha3ModuleBackendNode> getInstance() {
            return SHA3MODULE_BACKEND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.Sha3ModuleBackendNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.Sha3ModuleBackendNodeFactory.Sha3ModuleBackendNodeGen(arguments);
        }

        /**
         * Node without state returning sha3ModuleBackend() on every call.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.Sha3ModuleBackendNode.class)
        public static final class Sha3ModuleBackendNodeGen extends GraalPythonModuleBuiltins.Sha3ModuleBackendNode {

            private Sha3ModuleBackendNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return sha3ModuleBackend();
            }

        }
    }

    /**
     * Public factory for the PyExpatModuleBackendNode builtin; no arguments.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.PyExpatModuleBackendNode.class)
    public static final class PyExpatModuleBackendNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.PyExpatModuleBackendNode> {

        private static final GraalPythonModuleBuiltinsFactory.PyExpatModuleBackendNodeFactory PY_EXPAT_MODULE_BACKEND_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.PyExpatModuleBackendNodeFactory();

        private PyExpatModuleBackendNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.PyExpatModuleBackendNode> getNodeClass() {
            return GraalPythonModuleBuiltins.PyExpatModuleBackendNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.PyExpatModuleBackendNode createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.PyExpatModuleBackendNode> getInstance() {
            return PY_EXPAT_MODULE_BACKEND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.PyExpatModuleBackendNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.PyExpatModuleBackendNodeFactory.PyExpatModuleBackendNodeGen(arguments);
        }

        /**
         * Node without state returning pyexpatModuleBackend() on every call.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.PyExpatModuleBackendNode.class)
        public static final class PyExpatModuleBackendNodeGen extends GraalPythonModuleBuiltins.PyExpatModuleBackendNode {

            private PyExpatModuleBackendNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return pyexpatModuleBackend();
            }

        }
    }

    /**
     * Public factory for the TimeMillis builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.TimeMillis.class)
    public static final class TimeMillisFactory implements NodeFactory<GraalPythonModuleBuiltins.TimeMillis> {

        private static final GraalPythonModuleBuiltinsFactory.TimeMillisFactory TIME_MILLIS_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.TimeMillisFactory();

        private TimeMillisFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.TimeMillis> getNodeClass() {
            return GraalPythonModuleBuiltins.TimeMillis.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.TimeMillis createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.TimeMillis> getInstance() {
            return TIME_MILLIS_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.TimeMillis create() {
            return new GraalPythonModuleBuiltinsFactory.TimeMillisFactory.TimeMillisNodeGen();
        }

        /**
         * Calls the static doIt with the argument as received; no state is kept.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.TimeMillis.class)
        public static final class TimeMillisNodeGen extends GraalPythonModuleBuiltins.TimeMillis {

            private TimeMillisNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                return GraalPythonModuleBuiltins.TimeMillis.doIt(arg0Value);
            }

        }
    }

    /**
     * Public factory for the SetStorageStrategyNode builtin, taking two arguments that are already
     * read.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.SetStorageStrategyNode.class)
    public static final class SetStorageStrategyNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.SetStorageStrategyNode> {

        private static final GraalPythonModuleBuiltinsFactory.SetStorageStrategyNodeFactory SET_STORAGE_STRATEGY_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.SetStorageStrategyNodeFactory();

        private SetStorageStrategyNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.SetStorageStrategyNode> getNodeClass() {
            return GraalPythonModuleBuiltins.SetStorageStrategyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.SetStorageStrategyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.SetStorageStrategyNode> getInstance() {
            return SET_STORAGE_STRATEGY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.SetStorageStrategyNode create() {
            return new GraalPythonModuleBuiltinsFactory.SetStorageStrategyNodeFactory.SetStorageStrategyNodeGen();
        }

        /**
         * Node with two specializations that need no caches: doSet for a PSet target and doDict
         * for a PDict target, both requiring a TruffleString second argument. Bits 0b1 and 0b10
         * record which of them have been seen.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.SetStorageStrategyNode.class)
        public static final class SetStorageStrategyNodeGen extends GraalPythonModuleBuiltins.SetStorageStrategyNode {

            /**
             * No inlined node shares this word, so it holds only the two specialization bits.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private SetStorageStrategyNodeGen() {
            }

            /**
             * Fast path: the second argument must be a TruffleString, then the first argument's
             * type picks the method if its bit is set. After a set call (state 0b1), a later dict
             * call misses, specializes and leaves the state at 0b11.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0 && arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PSet) {
                        PSet arg0Value_ = (PSet) arg0Value;
                        return doSet(arg0Value_, arg1Value_);
                    }
                    if ((state_0 & 0b10) != 0 && arg0Value instanceof PDict) {
                        PDict arg0Value_1 = (PDict) arg0Value;
                        return doDict(arg0Value_1, arg1Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Needs no fence because no child node is created; it only sets the bit for the
             * matching type. A TruffleString with a list target, or any second argument that is
             * not a TruffleString, throws.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    if (arg0Value instanceof PSet) {
                        PSet arg0Value_ = (PSet) arg0Value;
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return doSet(arg0Value_, arg1Value_);
                    }
                    if (arg0Value instanceof PDict) {
                        PDict arg0Value_1 = (PDict) arg0Value;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return doDict(arg0Value_1, arg1Value_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Public factory for the GetStorageStrategyNode builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.GetStorageStrategyNode.class)
    public static final class GetStorageStrategyNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.GetStorageStrategyNode> {

        private static final GraalPythonModuleBuiltinsFactory.GetStorageStrategyNodeFactory GET_STORAGE_STRATEGY_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.GetStorageStrategyNodeFactory();

        private GetStorageStrategyNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.GetStorageStrategyNode> getNodeClass() {
            return GraalPythonModuleBuiltins.GetStorageStrategyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.GetStorageStrategyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.GetStorageStrategyNode> getInstance() {
            return GET_STORAGE_STRATEGY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.GetStorageStrategyNode create() {
            return new GraalPythonModuleBuiltinsFactory.GetStorageStrategyNodeFactory.GetStorageStrategyNodeGen();
        }

        /**
         * Node with no slow path: every call runs doSet with an inlined tuple check whose state
         * sits in state_0_.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.GetStorageStrategyNode.class)
        public static final class GetStorageStrategyNodeGen extends GraalPythonModuleBuiltins.GetStorageStrategyNode {

            private static final InlineSupport.StateField STATE_0_GetStorageStrategyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined tuple check owning bits 0 to 2 of state_0_ (offset 0, length 3). It needs no
             * child fields, so only the state word is shared.
             */
            private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, STATE_0_GetStorageStrategyNode_UPDATER.subUpdater(0, 3)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;

            private GetStorageStrategyNodeGen() {
            }

            /**
             * The argument is not type-checked here; it reaches doSet unchanged, with this node as
             * inlining target.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return GraalPythonModuleBuiltins.GetStorageStrategyNode.doSet(arg0Value, inliningTarget__, INLINED_TUPLE_CHECK_NODE_);
            }

        }
    }

    /**
     * Factory for the StorageToNative builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.StorageToNative.class)
    static final class StorageToNativeFactory implements NodeFactory<GraalPythonModuleBuiltins.StorageToNative> {

        private static final GraalPythonModuleBuiltinsFactory.StorageToNativeFactory STORAGE_TO_NATIVE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.StorageToNativeFactory();

        private StorageToNativeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.StorageToNative> getNodeClass() {
            return GraalPythonModuleBuiltins.StorageToNative.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.StorageToNative createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.StorageToNative> getInstance() {
            return STORAGE_TO_NATIVE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.StorageToNative create() {
            return new GraalPythonModuleBuiltinsFactory.StorageToNativeFactory.StorageToNativeNodeGen();
        }

        /**
         * Same shape as GetStorageStrategyNodeGen: no bits of its own, a three-bit inlined tuple
         * check in state_0_, and a direct call to doGeneric.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.StorageToNative.class)
        static final class StorageToNativeNodeGen extends GraalPythonModuleBuiltins.StorageToNative {

            private static final InlineSupport.StateField STATE_0_StorageToNative_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static, but its state is per node, because it lives in the state_0_ of the node
             * passed as inlining target.
             */
            private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, STATE_0_StorageToNative_UPDATER.subUpdater(0, 3)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;

            private StorageToNativeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return GraalPythonModuleBuiltins.StorageToNative.doGeneric(arg0Value, inliningTarget__, INLINED_TUPLE_CHECK_NODE_);
            }

        }
    }

    /**
     * Factory for the StorageToNativePrimitive builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.StorageToNativePrimitive.class)
    static final class StorageToNativePrimitiveFactory implements NodeFactory<GraalPythonModuleBuiltins.StorageToNativePrimitive> {

        private static final GraalPythonModuleBuiltinsFactory.StorageToNativePrimitiveFactory STORAGE_TO_NATIVE_PRIMITIVE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.StorageToNativePrimitiveFactory();

        private StorageToNativePrimitiveFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.StorageToNativePrimitive> getNodeClass() {
            return GraalPythonModuleBuiltins.StorageToNativePrimitive.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.StorageToNativePrimitive createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.StorageToNativePrimitive> getInstance() {
            return STORAGE_TO_NATIVE_PRIMITIVE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.StorageToNativePrimitive create() {
            return new GraalPythonModuleBuiltinsFactory.StorageToNativePrimitiveFactory.StorageToNativePrimitiveNodeGen();
        }

        /**
         * Direct call to doGeneric with its own inlined tuple check, laid out like
         * StorageToNativeNodeGen.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.StorageToNativePrimitive.class)
        static final class StorageToNativePrimitiveNodeGen extends GraalPythonModuleBuiltins.StorageToNativePrimitive {

            private static final InlineSupport.StateField STATE_0_StorageToNativePrimitive_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, STATE_0_StorageToNativePrimitive_UPDATER.subUpdater(0, 3)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;

            private StorageToNativePrimitiveNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return GraalPythonModuleBuiltins.StorageToNativePrimitive.doGeneric(arg0Value, inliningTarget__, INLINED_TUPLE_CHECK_NODE_);
            }

        }
    }

    /**
     * Public factory for the JavaExtendNode builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.JavaExtendNode.class)
    public static final class JavaExtendNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.JavaExtendNode> {

        private static final GraalPythonModuleBuiltinsFactory.JavaExtendNodeFactory JAVA_EXTEND_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.JavaExtendNodeFactory();

        private JavaExtendNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.JavaExtendNode> getNodeClass() {
            return GraalPythonModuleBuiltins.JavaExtendNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.JavaExtendNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.JavaExtendNode> getInstance() {
            return JAVA_EXTEND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.JavaExtendNode create() {
            return new GraalPythonModuleBuiltinsFactory.JavaExtendNodeFactory.JavaExtendNodeGen();
        }

        /**
         * Node with one specialization, doIt, which uses a cached dispatched InteropLibrary and an
         * inlined raise node.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.JavaExtendNode.class)
        public static final class JavaExtendNodeGen extends GraalPythonModuleBuiltins.JavaExtendNode {

            private static final InlineSupport.StateField STATE_0_JavaExtendNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined raise node owning bit 1 of state_0_; bit 0 is this node's doIt flag.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_JavaExtendNode_UPDATER.subUpdater(1, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Dispatched library created with a limit of 3, so it can specialize for up to three
             * receiver types.
             */
            @Node.Child
            private InteropLibrary lib_;

            private JavaExtendNodeGen() {
            }

            /**
             * Only bit 0b1 is tested, so a bit set by the inlined raise node never counts as
             * initialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                {
                    int state_0 = state_0_;
                    if ((state_0 & 0b1) != 0) {
                        InteropLibrary lib__ = this.lib_;
                        if (lib__ != null) {
                            Node inliningTarget__ = this;
                            return GraalPythonModuleBuiltins.JavaExtendNode.doIt(arg0Value, inliningTarget__, lib__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Creates and publishes the library, ORs in 0b1 to keep the raise node's bit, then
             * calls doIt; the argument is not type-checked.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                InteropLibrary lib__ = super.insert((InteropLibrary) INTEROP_LIBRARY_.createDispatched(3));
                Objects.requireNonNull(lib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.lib_ = lib__;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return GraalPythonModuleBuiltins.JavaExtendNode.doIt(arg0Value, inliningTarget__, lib__, INLINED_RAISE_NODE_);
            }

        }
    }

    /**
     * Factory for the DisNode builtin, taking two arguments that are already read.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.DisNode.class)
    static final class DisNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.DisNode> {

        private static final GraalPythonModuleBuiltinsFactory.DisNodeFactory DIS_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.DisNodeFactory();

        private DisNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.DisNode> getNodeClass() {
            return GraalPythonModuleBuiltins.DisNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.DisNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.DisNode> getInstance() {
            return DIS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.DisNode create() {
            return new GraalPythonModuleBuiltinsFactory.DisNodeFactory.DisNodeGen();
        }

        /**
         * Node with three typed specializations and one generic one. With a Boolean second
         * argument, PMethod goes to doMethod (0b1), PFunction to doFunction (0b10) and PCode to
         * doCode (0b100); every other combination goes to doObject (0b1000).
         */
        @GeneratedBy(GraalPythonModuleBuiltins.DisNode.class)
        static final class DisNodeGen extends GraalPythonModuleBuiltins.DisNode {

            /**
             * Four-bit mask in which typed and generic bits can be set together, e.g. 0b1010 after
             * one doObject call and one doFunction call.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private DisNodeGen() {
            }

            // The generic case may only run for arguments no not-yet-active typed specialization would take.
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if (arg1Value instanceof Boolean) {
                    if (((state_0 & 0b1)) == 0 && (arg0Value instanceof PMethod)) {
                        return false;
                    }
                    if (((state_0 & 0b10)) == 0 && (arg0Value instanceof PFunction)) {
                        return false;
                    }
                    if (((state_0 & 0b100)) == 0 && (arg0Value instanceof PCode)) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Typed checks come before the generic one, so an argument whose typed bit is active
             * never reaches doObject.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    // The 0b111 test skips all typed checks at once when none is active, before
                    // the Boolean test is even made.
                    if ((state_0 & 0b111) != 0 && arg1Value instanceof Boolean) {
                        boolean arg1Value_ = (boolean) arg1Value;
                        if ((state_0 & 0b1) != 0 && arg0Value instanceof PMethod) {
                            PMethod arg0Value_ = (PMethod) arg0Value;
                            return doMethod(arg0Value_, arg1Value_);
                        }
                        if ((state_0 & 0b10) != 0 && arg0Value instanceof PFunction) {
                            PFunction arg0Value_1 = (PFunction) arg0Value;
                            return doFunction(arg0Value_1, arg1Value_);
                        }
                        if ((state_0 & 0b100) != 0 && arg0Value instanceof PCode) {
                            PCode arg0Value_2 = (PCode) arg0Value;
                            return doCode(arg0Value_2, arg1Value_);
                        }
                    }
                    // doObject runs only if its bit is set and fallbackGuard_ agrees. Trace: with
                    // state 0b1000 and arguments (a PFunction, true), the typed checks skip
                    // because 0b10 is clear, the guard returns false, and executeAndSpecialize
                    // sets 0b10 and calls doFunction rather than doObject.
                    if ((state_0 & 0b1000) != 0 && fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        return doObject(arg0Value, arg1Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Sets the bit for the first matching case and calls it. The typed cases need a
             * Boolean second argument; anything else, e.g. a PCode with an int flag, falls to
             * doObject and bit 0b1000, so this method never throws for unmatched types.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof Boolean) {
                    boolean arg1Value_ = (boolean) arg1Value;
                    if (arg0Value instanceof PMethod) {
                        PMethod arg0Value_ = (PMethod) arg0Value;
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return doMethod(arg0Value_, arg1Value_);
                    }
                    if (arg0Value instanceof PFunction) {
                        PFunction arg0Value_1 = (PFunction) arg0Value;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return doFunction(arg0Value_1, arg1Value_);
                    }
                    if (arg0Value instanceof PCode) {
                        PCode arg0Value_2 = (PCode) arg0Value;
                        state_0 = state_0 | 0b100;
                        this.state_0_ = state_0;
                        return doCode(arg0Value_2, arg1Value_);
                    }
                }
                state_0 = state_0 | 0b1000;
                this.state_0_ = state_0;
                return doObject(arg0Value, arg1Value);
            }

        }
    }

    /**
     * Public factory for the JavaSuperNode builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.JavaSuperNode.class)
    public static final class JavaSuperNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.JavaSuperNode> {

        private static final GraalPythonModuleBuiltinsFactory.JavaSuperNodeFactory JAVA_SUPER_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.JavaSuperNodeFactory();

        private JavaSuperNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.JavaSuperNode> getNodeClass() {
            return GraalPythonModuleBuiltins.JavaSuperNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.JavaSuperNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.JavaSuperNode> getInstance() {
            return JAVA_SUPER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.JavaSuperNode create() {
            return new GraalPythonModuleBuiltinsFactory.JavaSuperNodeFactory.JavaSuperNodeGen();
        }

        /**
         * Node without state passing its argument to doIt.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.JavaSuperNode.class)
        public static final class JavaSuperNodeGen extends GraalPythonModuleBuiltins.JavaSuperNode {

            private JavaSuperNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                return doIt(arg0Value);
            }

        }
    }

    /**
     * Factory for the WhichNode builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.WhichNode.class)
    static final class WhichNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.WhichNode> {

        private static final GraalPythonModuleBuiltinsFactory.WhichNodeFactory WHICH_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.WhichNodeFactory();

        private WhichNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.WhichNode> getNodeClass() {
            return GraalPythonModuleBuiltins.WhichNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.WhichNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.WhichNode> getInstance() {
            return WHICH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.WhichNode create() {
            return new GraalPythonModuleBuiltinsFactory.WhichNodeFactory.WhichNodeGen();
        }

        /**
         * Node without state that calls the static which with its argument.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.WhichNode.class)
        static final class WhichNodeGen extends GraalPythonModuleBuiltins.WhichNode {

            private WhichNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                return GraalPythonModuleBuiltins.WhichNode.which(arg0Value);
            }

        }
    }

    /**
     * Factory for the DumpHeapNode builtin, which takes no arguments.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.DumpHeapNode.class)
    static final class DumpHeapNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.DumpHeapNode> {

        private static final GraalPythonModuleBuiltinsFactory.DumpHeapNodeFactory DUMP_HEAP_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.DumpHeapNodeFactory();

        private DumpHeapNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.DumpHeapNode> getNodeClass() {
            return GraalPythonModuleBuiltins.DumpHeapNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.DumpHeapNode createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.DumpHeapNode> getInstance() {
            return DUMP_HEAP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.DumpHeapNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.DumpHeapNodeFactory.DumpHeapNodeGen(arguments);
        }

        /**
         * Node with one specialization, doit, which uses a cached TruffleString.FromJavaStringNode
         * and a lazily built inlined construct-and-raise helper.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.DumpHeapNode.class)
        static final class DumpHeapNodeGen extends GraalPythonModuleBuiltins.DumpHeapNode {

            private static final InlineSupport.StateField STATE_0_DumpHeapNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Lazy helper owning bit 1 of state_0_ and the constructAndRaiseNode__field1_ child;
             * bit 0 marks doit as active.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_DumpHeapNode_UPDATER.subUpdater(1, 1),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Cached converter from Java strings; the slow path's return type shows that doit
             * yields a TruffleString.
             */
            @Node.Child
            private TruffleString.FromJavaStringNode fromJavaStringNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private DumpHeapNodeGen(ReadArgumentNode[] arguments) {
            }

            /**
             * Only bit 0b1 and the converter field are tested, so the helper's bit alone never
             * skips specialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    TruffleString.FromJavaStringNode fromJavaStringNode__ = this.fromJavaStringNode_;
                    if (fromJavaStringNode__ != null) {
                        Node inliningTarget__ = this;
                        return doit(frameValue, inliningTarget__, fromJavaStringNode__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue);
            }

            /**
             * Creates and publishes the converter behind a fence, ORs in 0b1 and calls doit with
             * this node as inlining target.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                TruffleString.FromJavaStringNode fromJavaStringNode__ = super.insert(TruffleString.FromJavaStringNode.create());
                Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fromJavaStringNode_ = fromJavaStringNode__;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return doit(frameValue, inliningTarget__, fromJavaStringNode__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
            }

        }
    }

    /**
     * Factory for the JavaAssertNode builtin, which takes no arguments.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.JavaAssertNode.class)
    static final class JavaAssertNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.JavaAssertNode> {

        private static final GraalPythonModuleBuiltinsFactory.JavaAssertNodeFactory JAVA_ASSERT_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.JavaAssertNodeFactory();

        private JavaAssertNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.JavaAssertNode> getNodeClass() {
            return GraalPythonModuleBuiltins.JavaAssertNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.JavaAssertNode createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.JavaAssertNode> getInstance() {
            return JAVA_ASSERT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.JavaAssertNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.JavaAssertNodeFactory.JavaAssertNodeGen(arguments);
        }

        /**
         * Node without state returning doit() on each call.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.JavaAssertNode.class)
        static final class JavaAssertNodeGen extends GraalPythonModuleBuiltins.JavaAssertNode {

            private JavaAssertNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return doit();
            }

        }
    }

    /**
     * Factory for the IsNativeObject builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.IsNativeObject.class)
    static final class IsNativeObjectFactory implements NodeFactory<GraalPythonModuleBuiltins.IsNativeObject> {

        private static final GraalPythonModuleBuiltinsFactory.IsNativeObjectFactory IS_NATIVE_OBJECT_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.IsNativeObjectFactory();

        private IsNativeObjectFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.IsNativeObject> getNodeClass() {
            return GraalPythonModuleBuiltins.IsNativeObject.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.IsNativeObject createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.IsNativeObject> getInstance() {
            return IS_NATIVE_OBJECT_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.IsNativeObject create() {
            return new GraalPythonModuleBuiltinsFactory.IsNativeObjectFactory.IsNativeObjectNodeGen();
        }

        /**
         * Node with a typed case for PythonAbstractNativeObject (0b1) and a generic case for
         * everything else (0b10); both call an isNative overload.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.IsNativeObject.class)
        static final class IsNativeObjectNodeGen extends GraalPythonModuleBuiltins.IsNativeObject {

            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private IsNativeObjectNodeGen() {
            }

            // The generic case may only run for arguments no not-yet-active typed specialization would take.
            private boolean fallbackGuard_(int state_0, Object arg0Value) {
                if (((state_0 & 0b1)) == 0 && (arg0Value instanceof PythonAbstractNativeObject)) {
                    return false;
                }
                return true;
            }

            /**
             * The typed check runs first; the generic overload runs only when its bit is set and
             * fallbackGuard_ agrees. Trace: with state 0b10 and a native object argument, the
             * typed bit is clear, the guard returns false, and executeAndSpecialize adds 0b1,
             * giving 0b11.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                        return isNative(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 && fallbackGuard_(state_0, arg0Value)) {
                        return isNative(arg0Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Sets the typed bit for native objects and the generic bit for anything else, then
             * calls the matching overload. It never throws for an unmatched type, and null takes
             * the generic branch because instanceof is false for null.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return isNative(arg0Value_);
                }
                state_0 = state_0 | 0b10;
                this.state_0_ = state_0;
                return isNative(arg0Value);
            }

        }
    }

    /**
     * Factory for the GetHandleTableID builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.GetHandleTableID.class)
    static final class GetHandleTableIDFactory implements NodeFactory<GraalPythonModuleBuiltins.GetHandleTableID> {

        private static final GraalPythonModuleBuiltinsFactory.GetHandleTableIDFactory GET_HANDLE_TABLE_ID_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.GetHandleTableIDFactory();

        private GetHandleTableIDFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.GetHandleTableID> getNodeClass() {
            return GraalPythonModuleBuiltins.GetHandleTableID.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.GetHandleTableID createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.GetHandleTableID> getInstance() {
            return GET_HANDLE_TABLE_ID_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.GetHandleTableID create() {
            return new GraalPythonModuleBuiltinsFactory.GetHandleTableIDFactory.GetHandleTableIDNodeGen();
        }

        /**
         * Node without state that calls the static doManaged with the argument unchanged.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.GetHandleTableID.class)
        static final class GetHandleTableIDNodeGen extends GraalPythonModuleBuiltins.GetHandleTableID {

            private GetHandleTableIDNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                return GraalPythonModuleBuiltins.GetHandleTableID.doManaged(arg0Value);
            }

        }
    }

    /**
     * Factory for the IsWeakHandleTableRef builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.IsWeakHandleTableRef.class)
    static final class IsWeakHandleTableRefFactory implements NodeFactory<GraalPythonModuleBuiltins.IsWeakHandleTableRef> {

        private static final GraalPythonModuleBuiltinsFactory.IsWeakHandleTableRefFactory IS_WEAK_HANDLE_TABLE_REF_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.IsWeakHandleTableRefFactory();

        private IsWeakHandleTableRefFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.IsWeakHandleTableRef> getNodeClass() {
            return GraalPythonModuleBuiltins.IsWeakHandleTableRef.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.IsWeakHandleTableRef createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.IsWeakHandleTableRef> getInstance() {
            return IS_WEAK_HANDLE_TABLE_REF_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.IsWeakHandleTableRef create() {
            return new GraalPythonModuleBuiltinsFactory.IsWeakHandleTableRefFactory.IsWeakHandleTableRefNodeGen();
        }

        @GeneratedBy(GraalPythonModuleBuiltins.IsWeakHandleTableRef.class)
        static final class IsWeakHandleTableRefNodeGen extends GraalPythonModuleBuiltins.IsWeakHandleTableRef {

            private IsWeakHandleTableRefNodeGen() {
            }

            /**
             * Accepts only a boxed Integer, unboxed to int for doGeneric. A Long value, even one
             * that fits in an int, is rejected with UnsupportedSpecializationException after
             * leaving compiled code.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    return GraalPythonModuleBuiltins.IsWeakHandleTableRef.doGeneric(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for the HasIdReference builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.HasIdReference.class)
    static final class HasIdReferenceFactory implements NodeFactory<GraalPythonModuleBuiltins.HasIdReference> {

        private static final GraalPythonModuleBuiltinsFactory.HasIdReferenceFactory HAS_ID_REFERENCE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.HasIdReferenceFactory();

        private HasIdReferenceFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.HasIdReference> getNodeClass() {
            return GraalPythonModuleBuiltins.HasIdReference.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.HasIdReference createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.HasIdReference> getInstance() {
            return HAS_ID_REFERENCE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.HasIdReference create() {
            return new GraalPythonModuleBuiltinsFactory.HasIdReferenceFactory.HasIdReferenceNodeGen();
        }

        /**
         * Node without state that calls the static doGeneric with its argument.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.HasIdReference.class)
        static final class HasIdReferenceNodeGen extends GraalPythonModuleBuiltins.HasIdReference {

            private HasIdReferenceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                return GraalPythonModuleBuiltins.HasIdReference.doGeneric(arg0Value);
            }

        }
    }

    /**
     * Factory for the GetGraalVmVersion builtin; no arguments.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.GetGraalVmVersion.class)
    static final class GetGraalVmVersionFactory implements NodeFactory<GraalPythonModuleBuiltins.GetGraalVmVersion> {

        private static final GraalPythonModuleBuiltinsFactory.GetGraalVmVersionFactory GET_GRAAL_VM_VERSION_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.GetGraalVmVersionFactory();

        private GetGraalVmVersionFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.GetGraalVmVersion> getNodeClass() {
            return GraalPythonModuleBuiltins.GetGraalVmVersion.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.GetGraalVmVersion createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.GetGraalVmVersion> getInstance() {
            return GET_GRAAL_VM_VERSION_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.GetGraalVmVersion create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.GetGraalVmVersionFactory.GetGraalVmVersionNodeGen(arguments);
        }

        /**
         * Node without state returning get() on every call.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.GetGraalVmVersion.class)
        static final class GetGraalVmVersionNodeGen extends GraalPythonModuleBuiltins.GetGraalVmVersion {

            private GetGraalVmVersionNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return get();
            }

        }
    }

    /**
     * Factory for the GetJdkVersion builtin; its node takes no arguments and calls get().
     */
    @GeneratedBy(GraalPythonModuleBuiltins.GetJdkVersion.class)
    static final class GetJdkVersionFactory implements NodeFactory<GraalPythonModuleBuiltins.GetJdkVersion> {

        private static final GraalPythonModuleBuiltinsFactory.GetJdkVersionFactory GET_JDK_VERSION_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.GetJdkVersionFactory();

        private GetJdkVersionFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.GetJdkVersion> getNodeClass() {
            return GraalPythonModuleBuiltins.GetJdkVersion.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.GetJdkVersion createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.GetJdkVersion> getInstance() {
            return GET_JDK_VERSION_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.GetJdkVersion create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.GetJdkVersionFactory.GetJdkVersionNodeGen(arguments);
        }

        @GeneratedBy(GraalPythonModuleBuiltins.GetJdkVersion.class)
        static final class GetJdkVersionNodeGen extends GraalPythonModuleBuiltins.GetJdkVersion {

            private GetJdkVersionNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return get();
            }

        }
    }

    /**
     * Factory for the GetMaxProcessCount builtin; its node takes no arguments and calls get().
     */
    @GeneratedBy(GraalPythonModuleBuiltins.GetMaxProcessCount.class)
    static final class GetMaxProcessCountFactory implements NodeFactory<GraalPythonModuleBuiltins.GetMaxProcessCount> {

        private static final GraalPythonModuleBuiltinsFactory.GetMaxProcessCountFactory GET_MAX_PROCESS_COUNT_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.GetMaxProcessCountFactory();

        private GetMaxProcessCountFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.GetMaxProcessCount> getNodeClass() {
            return GraalPythonModuleBuiltins.GetMaxProcessCount.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.GetMaxProcessCount createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.GetMaxProcessCount> getInstance() {
            return GET_MAX_PROCESS_COUNT_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.GetMaxProcessCount create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.GetMaxProcessCountFactory.GetMaxProcessCountNodeGen(arguments);
        }

        @GeneratedBy(GraalPythonModuleBuiltins.GetMaxProcessCount.class)
        static final class GetMaxProcessCountNodeGen extends GraalPythonModuleBuiltins.GetMaxProcessCount {

            private GetMaxProcessCountNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return get();
            }

        }
    }

    /**
     * Factory for the GetPythonHomePaths builtin; its node takes no arguments and calls get().
     */
    @GeneratedBy(GraalPythonModuleBuiltins.GetPythonHomePaths.class)
    static final class GetPythonHomePathsFactory implements NodeFactory<GraalPythonModuleBuiltins.GetPythonHomePaths> {

        private static final GraalPythonModuleBuiltinsFactory.GetPythonHomePathsFactory GET_PYTHON_HOME_PATHS_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.GetPythonHomePathsFactory();

        private GetPythonHomePathsFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.GetPythonHomePaths> getNodeClass() {
            return GraalPythonModuleBuiltins.GetPythonHomePaths.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.GetPythonHomePaths createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GraalPythonModuleBuiltins.GetPythonHomePaths> getInstance() {
            return GET_PYTHON_HOME_PATHS_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.GetPythonHomePaths create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.GetPythonHomePathsFactory.GetPythonHomePathsNodeGen(arguments);
        }

        @GeneratedBy(GraalPythonModuleBuiltins.GetPythonHomePaths.class)
        static final class GetPythonHomePathsNodeGen extends GraalPythonModuleBuiltins.GetPythonHomePaths {

            private GetPythonHomePathsNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return get();
            }

        }
    }

    /**
     * Public factory for the ClearInteropTypeRegistry builtin; no arguments.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.ClearInteropTypeRegistry.class)
    public static final class ClearInteropTypeRegistryFactory implements NodeFactory<GraalPythonModuleBuiltins.ClearInteropTypeRegistry> {

        private static final GraalPythonModuleBuiltinsFactory.ClearInteropTypeRegistryFactory CLEAR_INTEROP_TYPE_REGISTRY_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.ClearInteropTypeRegistryFactory();

        private ClearInteropTypeRegistryFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.ClearInteropTypeRegistry> getNodeClass() {
            return GraalPythonModuleBuiltins.ClearInteropTypeRegistry.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.ClearInteropTypeRegistry createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.ClearInteropTypeRegistry> getInstance() {
            return CLEAR_INTEROP_TYPE_REGISTRY_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.ClearInteropTypeRegistry create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.ClearInteropTypeRegistryFactory.ClearInteropTypeRegistryNodeGen(arguments);
        }

        /**
         * Node without state that calls doClear on each execute.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.ClearInteropTypeRegistry.class)
        public static final class ClearInteropTypeRegistryNodeGen extends GraalPythonModuleBuiltins.ClearInteropTypeRegistry {

            private ClearInteropTypeRegistryNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return doClear();
            }

        }
    }

    /**
     * Public factory for the GetCurrentRSS builtin; no arguments.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.GetCurrentRSS.class)
    public static final class GetCurrentRSSFactory implements NodeFactory<GraalPythonModuleBuiltins.GetCurrentRSS> {

        private static final GraalPythonModuleBuiltinsFactory.GetCurrentRSSFactory GET_CURRENT_RS_SFACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.GetCurrentRSSFactory();

        private GetCurrentRSSFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.GetCurrentRSS> getNodeClass() {
            return GraalPythonModuleBuiltins.GetCurrentRSS.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.GetCurrentRSS createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.GetCurrentRSS> getInstance() {
            return GET_CURRENT_RS_SFACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.GetCurrentRSS create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.GetCurrentRSSFactory.GetCurrentRSSNodeGen(arguments);
        }

        /**
         * Node without state returning currentRSS() on each call.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.GetCurrentRSS.class)
        public static final class GetCurrentRSSNodeGen extends GraalPythonModuleBuiltins.GetCurrentRSS {

            private GetCurrentRSSNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return currentRSS();
            }

        }
    }

    /**
     * Public factory for the ReplicateExtNode builtin; its node reads two arguments through
     * ReadArgumentNode children.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.ReplicateExtNode.class)
    public static final class ReplicateExtNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.ReplicateExtNode> {

        private static final GraalPythonModuleBuiltinsFactory.ReplicateExtNodeFactory REPLICATE_EXT_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.ReplicateExtNodeFactory();

        private ReplicateExtNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.ReplicateExtNode> getNodeClass() {
            return GraalPythonModuleBuiltins.ReplicateExtNode.class;
        }

        /**
         * Two reader slots, evaluated in order as arguments0_ then arguments1_.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                ReadArgumentNode.class,
                ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.ReplicateExtNode createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.ReplicateExtNode> getInstance() {
            return REPLICATE_EXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.ReplicateExtNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.ReplicateExtNodeFactory.ReplicateExtNodeGen(arguments);
        }

        /**
         * Node that requires a TruffleString and an Integer and calls the static replicate with
         * this node and the current context; it keeps no state or cache.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.ReplicateExtNode.class)
        public static final class ReplicateExtNodeGen extends GraalPythonModuleBuiltins.ReplicateExtNode {

            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;

            /**
             * Takes the readers at indices 0 and 1; a shorter or null array leaves the matching
             * child null.
             */
            private ReplicateExtNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = ((arguments != null) && (0 < arguments.length))?arguments[0]:null;
                this.arguments1_ = ((arguments != null) && (1 < arguments.length))?arguments[1]:null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Both readers run before any type check, so both arguments are evaluated even
                // when the first has the wrong type.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (arguments0Value_ instanceof TruffleString) {
                    TruffleString arguments0Value__ = (TruffleString) arguments0Value_;
                    if (arguments1Value_ instanceof Integer) {
                        int arguments1Value__ = (int) arguments1Value_;
                        // This node itself, not a separate child, is passed as the node parameter
                        // of replicate.
                        Node node__ = this;
                        PythonContext context__ = PythonContext.get(this);
                        return GraalPythonModuleBuiltins.ReplicateExtNode.replicate(arguments0Value__, arguments1Value__, node__, context__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception names both reader children and both values; a TruffleString with a
                // Long count, for example, is rejected here.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value_, arguments1Value_);
            }

        }
    }

    /**
     * Public factory for the ForeignNumberListNode builtin; one argument read through a
     * ReadArgumentNode.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.ForeignNumberListNode.class)
    public static final class ForeignNumberListNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.ForeignNumberListNode> {

        private static final GraalPythonModuleBuiltinsFactory.ForeignNumberListNodeFactory FOREIGN_NUMBER_LIST_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.ForeignNumberListNodeFactory();

        private ForeignNumberListNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.ForeignNumberListNode> getNodeClass() {
            return GraalPythonModuleBuiltins.ForeignNumberListNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.ForeignNumberListNode createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.ForeignNumberListNode> getInstance() {
            return FOREIGN_NUMBER_LIST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.ForeignNumberListNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.ForeignNumberListNodeFactory.ForeignNumberListNodeGen(arguments);
        }

        /**
         * Apart from its reader child the node has no state; it passes the value to
         * foreignNumberList without a type check.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.ForeignNumberListNode.class)
        public static final class ForeignNumberListNodeGen extends GraalPythonModuleBuiltins.ForeignNumberListNode {

            @Node.Child
            private ReadArgumentNode arguments0_;

            private ForeignNumberListNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = ((arguments != null) && (0 < arguments.length))?arguments[0]:null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                return foreignNumberList(arguments0Value_);
            }

        }
    }

    /**
     * Public factory for the ForeignWrapperNode builtin; one argument read through a
     * ReadArgumentNode.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.ForeignWrapperNode.class)
    public static final class ForeignWrapperNodeFactory implements NodeFactory<GraalPythonModuleBuiltins.ForeignWrapperNode> {

        private static final GraalPythonModuleBuiltinsFactory.ForeignWrapperNodeFactory FOREIGN_WRAPPER_NODE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.ForeignWrapperNodeFactory();

        private ForeignWrapperNodeFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.ForeignWrapperNode> getNodeClass() {
            return GraalPythonModuleBuiltins.ForeignWrapperNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(
                    ReadArgumentNode[].class));
        }

        @Override
        public GraalPythonModuleBuiltins.ForeignWrapperNode createNode(Object... arguments) {
            if ((arguments.length == 1)  &&
                            ((arguments[0] == null)  ||
                            (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.ForeignWrapperNode> getInstance() {
            return FOREIGN_WRAPPER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.ForeignWrapperNode create(ReadArgumentNode[] arguments) {
            return new GraalPythonModuleBuiltinsFactory.ForeignWrapperNodeFactory.ForeignWrapperNodeGen(arguments);
        }

        /**
         * Evaluates its reader and passes the value to foreignWrapper without a type check.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.ForeignWrapperNode.class)
        public static final class ForeignWrapperNodeGen extends GraalPythonModuleBuiltins.ForeignWrapperNode {

            @Node.Child
            private ReadArgumentNode arguments0_;

            private ForeignWrapperNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = ((arguments != null) && (0 < arguments.length))?arguments[0]:null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                return foreignWrapper(arguments0Value_);
            }

        }
    }

    /**
     * Public factory for the CreateArrowPyCapsule builtin, taking two arguments that are already
     * read.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.CreateArrowPyCapsule.class)
    public static final class CreateArrowPyCapsuleFactory implements NodeFactory<GraalPythonModuleBuiltins.CreateArrowPyCapsule> {

        private static final GraalPythonModuleBuiltinsFactory.CreateArrowPyCapsuleFactory CREATE_ARROW_PY_CAPSULE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.CreateArrowPyCapsuleFactory();

        private CreateArrowPyCapsuleFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.CreateArrowPyCapsule> getNodeClass() {
            return GraalPythonModuleBuiltins.CreateArrowPyCapsule.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.CreateArrowPyCapsule createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.CreateArrowPyCapsule> getInstance() {
            return CREATE_ARROW_PY_CAPSULE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.CreateArrowPyCapsule create() {
            return new GraalPythonModuleBuiltinsFactory.CreateArrowPyCapsuleFactory.CreateArrowPyCapsuleNodeGen();
        }

        /**
         * Node requiring two Long arguments, which it passes as primitive longs to doCreate
         * together with an inlined capsule-creation node.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.CreateArrowPyCapsule.class)
        public static final class CreateArrowPyCapsuleNodeGen extends GraalPythonModuleBuiltins.CreateArrowPyCapsule {

            private static final InlineSupport.StateField STATE_0_CreateArrowPyCapsule_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined capsule node owning bit 0 of state_0_ (offset 0, length 1); this node has no
             * bits of its own, so the whole word belongs to the helper.
             */
            private static final PythonCextCapsuleBuiltins.PyCapsuleNewNode INLINED_PY_CAPSULE_NEW_NODE_ = PythonCextCapsuleBuiltinsFactory.PyCapsuleNewNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextCapsuleBuiltins.PyCapsuleNewNode.class, STATE_0_CreateArrowPyCapsule_UPDATER.subUpdater(0, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;

            private CreateArrowPyCapsuleNodeGen() {
            }

            /**
             * Boxed Longs only: an Integer argument, even a small one, fails instanceof Long and
             * is rejected, so callers must supply long values.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof Long) {
                    long arg0Value_ = (long) arg0Value;
                    if (arg1Value instanceof Long) {
                        long arg1Value_ = (long) arg1Value;
                        Node inliningTarget__ = this;
                        return GraalPythonModuleBuiltins.CreateArrowPyCapsule.doCreate(arg0Value_, arg1Value_, inliningTarget__, INLINED_PY_CAPSULE_NEW_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Public factory for the LoadFile builtin, taking one argument.
     */
    @GeneratedBy(GraalPythonModuleBuiltins.LoadFile.class)
    public static final class LoadFileFactory implements NodeFactory<GraalPythonModuleBuiltins.LoadFile> {

        private static final GraalPythonModuleBuiltinsFactory.LoadFileFactory LOAD_FILE_FACTORY_INSTANCE = new GraalPythonModuleBuiltinsFactory.LoadFileFactory();

        private LoadFileFactory() {
        }

        @Override
        public Class<GraalPythonModuleBuiltins.LoadFile> getNodeClass() {
            return GraalPythonModuleBuiltins.LoadFile.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GraalPythonModuleBuiltins.LoadFile createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GraalPythonModuleBuiltins.LoadFile> getInstance() {
            return LOAD_FILE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GraalPythonModuleBuiltins.LoadFile create() {
            return new GraalPythonModuleBuiltinsFactory.LoadFileFactory.LoadFileNodeGen();
        }

        /**
         * Accepts a TruffleString argument and passes it with the current context to the static
         * doit; any other argument type leaves compiled code and throws
         * UnsupportedSpecializationException.
         */
        @GeneratedBy(GraalPythonModuleBuiltins.LoadFile.class)
        public static final class LoadFileNodeGen extends GraalPythonModuleBuiltins.LoadFile {

            private LoadFileNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    PythonContext context__ = PythonContext.get(this);
                    return GraalPythonModuleBuiltins.LoadFile.doit(arg0Value_, context__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }
}
