/*
 * Builds the executable nodes for the builtins declared in FaulthandlerModuleBuiltins and hands
 * them out through one singleton NodeFactory per builtin, collected by getFactories. Each factory
 * checks the shape of its bindings in createNode, then constructs a subclass that reads its
 * arguments, checks their Java types and forwards to the matching static or inherited operation.
 * Nodes that cache a helper keep a compilation-final state int whose bit 0 records that the helper
 * exists; until then a call deoptimizes, creates and adopts the helper, publishes it, sets the bit
 * and runs the operation. Inlined helpers such as GetFilenoNode, PyTimeFromObjectNode and the lazy
 * PConstructAndRaiseNode hold no per-use fields of their own but borrow bit ranges of the host's
 * state ints and reach child references through field handles, so each host's field array must
 * match the layout the helper requires. Where a node checks argument types, a mismatch ends in
 * UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.lib.PyLongAsIntNode;
import com.oracle.graal.python.lib.PyLongAsIntNodeGen;
import com.oracle.graal.python.lib.PyLongCheckNode;
import com.oracle.graal.python.lib.PyLongCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyTimeFromObjectNode;
import com.oracle.graal.python.lib.PyTimeFromObjectNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.GilNode;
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
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static members; getFactories is the entry point, and every nested factory is reached
 * through it or through its static create method.
 */
@GeneratedBy(FaulthandlerModuleBuiltins.class)
public final class FaulthandlerModuleBuiltinsFactory {

    /**
     * Returns an immutable list of the nine factory singletons; List.of rejects null elements, and
     * each getInstance returns a static final instance that is set when its class is initialized,
     * so none is null here.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(DumpTracebackNodeFactory.getInstance(), SigSegvNodeFactory.getInstance(),
                SigAbrtNodeFactory.getInstance(), DumpTracebackLaterNodeFactory.getInstance(),
                CancelDumpTracebackLaterFactory.getInstance(), EnableNodeFactory.getInstance(),
                DisableNodeFactory.getInstance(), IsEnabledNodeFactory.getInstance(),
                CancelDumpTracebackLaterNodeFactory.getInstance());
    }

    /**
     * Factory for the node that reads two arguments through ReadArgumentNode children; the second
     * must be a Boolean at run time.
     */
    @GeneratedBy(FaulthandlerModuleBuiltins.DumpTracebackNode.class)
    static final class DumpTracebackNodeFactory implements NodeFactory<FaulthandlerModuleBuiltins.DumpTracebackNode> {

        /**
         * Single shared instance; all callers of getInstance receive this object.
         */
        private static final DumpTracebackNodeFactory DUMP_TRACEBACK_NODE_FACTORY_INSTANCE = new DumpTracebackNodeFactory();

        /**
         * Private so that the static instance above is the only one.
         */
        private DumpTracebackNodeFactory() {
        }

        /**
         * Reports the abstract node class, while createNode returns the concrete subclass defined
         * below.
         */
        @Override
        public Class<FaulthandlerModuleBuiltins.DumpTracebackNode> getNodeClass() {
            return FaulthandlerModuleBuiltins.DumpTracebackNode.class;
        }

        /**
         * One construction signature: a single ReadArgumentNode[] binding, matching the check in
         * createNode.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Two ReadArgumentNode entries, one per argument that execute evaluates, in the order
         * arguments0_ then arguments1_.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public FaulthandlerModuleBuiltins.DumpTracebackNode createNode(Object... bindings) {
            // Accepts exactly one binding that is either null or a ReadArgumentNode[]; a null
            // binding is allowed and yields a node whose two argument children are null. Any other
            // shape, e.g. two bindings or a single List, throws IllegalArgumentException.
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) bindings[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FaulthandlerModuleBuiltins.DumpTracebackNode> getInstance() {
            return DUMP_TRACEBACK_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked as never returning the default value null, so a caller caching the result needs
         * no default check; each call builds a fresh node.
         */
        @NeverDefault
        public static FaulthandlerModuleBuiltins.DumpTracebackNode create(ReadArgumentNode[] arguments) {
            return new DumpTracebackNodeGen(arguments);
        }

        /**
         * Concrete node with one specialization that caches a BoundaryCallData and stores an
         * inlined GetFilenoNode's state and children in its own fields.
         */
        @GeneratedBy(FaulthandlerModuleBuiltins.DumpTracebackNode.class)
        static final class DumpTracebackNodeGen extends FaulthandlerModuleBuiltins.DumpTracebackNode {

            /**
             * Handle onto state_0_: bit 0 is this node's flag that doit has been specialized, and
             * bits 1 to 26 are lent to the inlined GetFilenoNode.
             */
            private static final InlineSupport.StateField STATE_0_DumpTracebackNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Handle onto state_1_, whose low 9 bits hold the inlined GetFilenoNode's second state
             * range.
             */
            private static final InlineSupport.StateField STATE_1_DumpTracebackNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * One static GetFilenoNode shared by every instance of this class; it stores no
             * per-node data and reaches this node's state and children through the listed handles,
             * with the host passed as inliningTarget. The array order is fixed: index 0 is a
             * 26-bit slice of state_0_ from bit 1, index 1 a 9-bit slice of state_1_ from bit 0,
             * and indices 2 to 15 the getFilenoNode__field children in the required types. Worked
             * case: GetFilenoNode's own bit 0 lands on bit 1 of state_0_, and its bit 25 on bit
             * 26.
             */
            private static final FaulthandlerModuleBuiltins.GetFilenoNode INLINED_GET_FILENO_NODE_ = GetFilenoNodeGen.inline(InlineSupport.InlineTarget.create(FaulthandlerModuleBuiltins.GetFilenoNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_DumpTracebackNode_UPDATER.subUpdater(1, 26), STATE_1_DumpTracebackNode_UPDATER.subUpdater(0, 9),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field5_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field9_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field10_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field11_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field12_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field13_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field14_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field15_", WarningsModuleBuiltins.WarnNode.class)}));

            /**
             * Children that read the first and second call argument from the frame; as Child
             * fields they are adopted into this node's tree.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * CompilationFinal lets compiled code fold the current value as a constant, so every
             * change to it is preceded by transferToInterpreterAndInvalidate; UnsafeAccessedField
             * marks it as also written through the StateField handles.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Storage for GetFilenoNode's child nodes; only the inlined GetFilenoNode touches
             * these, through ReferenceField handles looked up by these exact names, so renaming a
             * field breaks that lookup.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode getFilenoNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode getFilenoNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode getFilenoNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode getFilenoNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private WarningsModuleBuiltins.WarnNode getFilenoNode__field15_;
            /**
             * Set once by executeAndSpecialize and passed to doit on each later call; null means
             * the node has not yet specialized.
             */
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            /**
             * The argument array passes through createCasts before the slots are read; a missing
             * slot, e.g. index 1 of a one-element array, leaves that child null.
             */
            private DumpTracebackNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Read once into a local so the guard below tests a single consistent value.
                int state_0 = state_0_;
                // Both arguments are evaluated before any guard, and the values are handed to
                // executeAndSpecialize on the slow path so the children are not executed twice.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The fast path needs both the specialization bit and a Boolean second argument;
                // e.g. an Integer 1 fails here and falls through to the slow path.
                if ((state_0 & 0b1) != 0 && arguments1Value_ instanceof Boolean) {
                    boolean arguments1Value__ = (boolean) arguments1Value_;
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    // Only a non-null BoundaryCallData reaches doit from the fast path; an unset
                    // cache falls through to specialization.
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = this;
                        return doit(frameValue, arguments0Value_, arguments1Value__, inliningTarget__, INLINED_GET_FILENO_NODE_, boundaryCallData__);
                    }
                }
                // Leaves compiled code and discards it, because the slow path rewrites state_0_,
                // which compiled code has folded as a constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Slow path, run in the interpreter: creates the cache, records bit 0 and calls doit,
             * or throws when the second argument is not a Boolean.
             */
            private PNone executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof Boolean) {
                    boolean arguments1Value_ = (boolean) arguments1Value;
                    inliningTarget__ = this;
                    // insert adopts the new BoundaryCallData as a child of this node before it is
                    // stored in the field.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = (IndirectCallData.BoundaryCallData) insert(IndirectCallData.BoundaryCallData.createFor(this));
                    Objects.requireNonNull(boundaryCallData__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the object's initializing writes before the store that publishes it,
                    // so a thread that reads boundaryCallData_ sees a fully built object.
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    // The bit is set only after the field is written, so a fast path that sees the
                    // bit also finds the cache.
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return doit(frameValue, arguments0Value, arguments1Value_, inliningTarget__, INLINED_GET_FILENO_NODE_, boundaryCallData__);
                }
                // Reached only for a non-Boolean second argument; the exception carries both
                // children and both evaluated values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for a node run through executeWithoutClinic with one argument that must be a
     * Boolean.
     */
    @GeneratedBy(FaulthandlerModuleBuiltins.SigSegvNode.class)
    static final class SigSegvNodeFactory implements NodeFactory<FaulthandlerModuleBuiltins.SigSegvNode> {

        private static final SigSegvNodeFactory SIG_SEGV_NODE_FACTORY_INSTANCE = new SigSegvNodeFactory();

        private SigSegvNodeFactory() {
        }

        @Override
        public Class<FaulthandlerModuleBuiltins.SigSegvNode> getNodeClass() {
            return FaulthandlerModuleBuiltins.SigSegvNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Takes no construction bindings.
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, matching the single argument value passed to executeWithoutClinic.
            return List.of(Node.class);
        }

        @Override
        public FaulthandlerModuleBuiltins.SigSegvNode createNode(Object... bindings) {
            // Any non-empty bindings array throws IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FaulthandlerModuleBuiltins.SigSegvNode> getInstance() {
            return SIG_SEGV_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FaulthandlerModuleBuiltins.SigSegvNode create() {
            return new SigSegvNodeGen();
        }

        @GeneratedBy(FaulthandlerModuleBuiltins.SigSegvNode.class)
        static final class SigSegvNodeGen extends FaulthandlerModuleBuiltins.SigSegvNode {

            /**
             * Handle onto state_0_: bit 0 flags the doIt specialization, and bit 1 belongs to the
             * inlined lazy PConstructAndRaiseNode.
             */
            private static final InlineSupport.StateField STATE_0_SigSegvNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static lazy PConstructAndRaiseNode shared by all instances; it keeps its 1-bit state
             * in bit 1 of state_0_ and its node in constructAndRaiseNode__field1_, reaching both
             * per host through inliningTarget.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                    new InlineSupport.InlinableField[]{STATE_0_SigSegvNode_UPDATER.subUpdater(1, 1),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * GilNode cached on first use; null until executeAndSpecialize runs.
             */
            @Node.Child private GilNode gil_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private SigSegvNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path requires bit 0 and a Boolean argument; any other argument type
                // falls through to the slow path.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof Boolean) {
                    boolean arg0Value_ = (boolean) arg0Value;
                    GilNode gil__ = this.gil_;
                    if (gil__ != null) {
                        // The context is looked up on every call rather than cached in a field.
                        PythonContext context__ = PythonContext.get(this);
                        Node inliningTarget__ = this;
                        return FaulthandlerModuleBuiltins.SigSegvNode.doIt(frameValue, arg0Value_, context__, inliningTarget__, gil__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                    }
                }
                // Deoptimizes before the slow path changes the compilation-final state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Creates and adopts the GilNode, publishes it before setting bit 0, then runs doIt; a
             * non-Boolean argument throws UnsupportedSpecializationException instead.
             */
            private PNone executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof Boolean) {
                    boolean arg0Value_ = (boolean) arg0Value;
                    context__ = PythonContext.get(this);
                    inliningTarget__ = this;
                    GilNode gil__ = (GilNode) insert(GilNode.create());
                    Objects.requireNonNull(gil__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence publishes the fully built GilNode before gil_ is written, and the
                    // state bit is set only after that.
                    VarHandle.storeStoreFence();
                    this.gil_ = gil__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return FaulthandlerModuleBuiltins.SigSegvNode.doIt(frameValue, arg0Value_, context__, inliningTarget__, gil__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                }

                // No child nodes are passed, because the argument arrives as a parameter rather
                // than from a child node.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for a node that executes with only the frame and no argument values.
     */
    @GeneratedBy(FaulthandlerModuleBuiltins.SigAbrtNode.class)
    static final class SigAbrtNodeFactory implements NodeFactory<FaulthandlerModuleBuiltins.SigAbrtNode> {

        private static final SigAbrtNodeFactory SIG_ABRT_NODE_FACTORY_INSTANCE = new SigAbrtNodeFactory();

        private SigAbrtNodeFactory() {
        }

        @Override
        public Class<FaulthandlerModuleBuiltins.SigAbrtNode> getNodeClass() {
            return FaulthandlerModuleBuiltins.SigAbrtNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Construction still takes one ReadArgumentNode[] binding, null or an array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Empty, because execute receives no argument values.
            return List.of();
        }

        @Override
        public FaulthandlerModuleBuiltins.SigAbrtNode createNode(Object... bindings) {
            // Same binding rule as the other array-based factories: one binding that is null or a
            // ReadArgumentNode[], otherwise IllegalArgumentException.
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) bindings[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FaulthandlerModuleBuiltins.SigAbrtNode> getInstance() {
            return SIG_ABRT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FaulthandlerModuleBuiltins.SigAbrtNode create(ReadArgumentNode[] arguments) {
            return new SigAbrtNodeGen(arguments);
        }

        @GeneratedBy(FaulthandlerModuleBuiltins.SigAbrtNode.class)
        static final class SigAbrtNodeGen extends FaulthandlerModuleBuiltins.SigAbrtNode {

            /**
             * state_0_ bit 0 flags the doIt specialization; bit 1 is lent to the inlined lazy
             * PConstructAndRaiseNode.
             */
            private static final InlineSupport.StateField STATE_0_SigAbrtNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared lazy raise helper whose 1-bit state sits in bit 1 of state_0_ and whose node
             * sits in constructAndRaiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                    new InlineSupport.InlinableField[]{STATE_0_SigAbrtNode_UPDATER.subUpdater(1, 1),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private GilNode gil_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private SigAbrtNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // With no arguments the only guards are the specialization bit and a non-null
                // cached GilNode.
                if ((state_0 & 0b1) != 0) {
                    GilNode gil__ = this.gil_;
                    if (gil__ != null) {
                        PythonContext context__ = PythonContext.get(this);
                        Node inliningTarget__ = this;
                        return FaulthandlerModuleBuiltins.SigAbrtNode.doIt(frameValue, context__, inliningTarget__, gil__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue);
            }

            /**
             * Has no type guard, so it always specializes: creates and adopts a GilNode, publishes
             * it, sets bit 0 and calls doIt; requireNonNull fails only if GilNode.create returned
             * null.
             */
            private PNone executeAndSpecialize(VirtualFrame frameValue) {
                int state_0 = state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                context__ = PythonContext.get(this);
                inliningTarget__ = this;
                GilNode gil__ = (GilNode) insert(GilNode.create());
                Objects.requireNonNull(gil__,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.gil_ = gil__;
                state_0 |= 0b1;
                state_0_ = state_0;
                return FaulthandlerModuleBuiltins.SigAbrtNode.doIt(frameValue, context__, inliningTarget__, gil__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
            }

        }
    }

    /**
     * Factory for the five-argument node; the first argument must be a PythonModule and the third
     * and fifth must be Booleans.
     */
    @GeneratedBy(FaulthandlerModuleBuiltins.DumpTracebackLaterNode.class)
    static final class DumpTracebackLaterNodeFactory implements NodeFactory<FaulthandlerModuleBuiltins.DumpTracebackLaterNode> {

        private static final DumpTracebackLaterNodeFactory DUMP_TRACEBACK_LATER_NODE_FACTORY_INSTANCE = new DumpTracebackLaterNodeFactory();

        private DumpTracebackLaterNodeFactory() {
        }

        @Override
        public Class<FaulthandlerModuleBuiltins.DumpTracebackLaterNode> getNodeClass() {
            return FaulthandlerModuleBuiltins.DumpTracebackLaterNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Five entries, one per ReadArgumentNode child, in the order they are executed.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public FaulthandlerModuleBuiltins.DumpTracebackLaterNode createNode(Object... bindings) {
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) bindings[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FaulthandlerModuleBuiltins.DumpTracebackLaterNode> getInstance() {
            return DUMP_TRACEBACK_LATER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FaulthandlerModuleBuiltins.DumpTracebackLaterNode create(ReadArgumentNode[] arguments) {
            return new DumpTracebackLaterNodeGen(arguments);
        }

        @GeneratedBy(FaulthandlerModuleBuiltins.DumpTracebackLaterNode.class)
        static final class DumpTracebackLaterNodeGen extends FaulthandlerModuleBuiltins.DumpTracebackLaterNode {

            /**
             * Handle onto state_0_: bits 0 to 8 hold PyTimeFromObjectNode's state and bits 9 to 17
             * hold GetFilenoNode's second state range.
             */
            private static final InlineSupport.StateField STATE_0_DumpTracebackLaterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static PyTimeFromObjectNode inlined into this class, using a 9-bit slice of state_0_
             * from bit 0 and one Node child field.
             */
            private static final PyTimeFromObjectNode INLINED_PY_TIME_FROM_OBJECT_NODE_ = PyTimeFromObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyTimeFromObjectNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_DumpTracebackLaterNode_UPDATER.subUpdater(0, 9),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTimeFromObjectNode__field1_", Node.class)}));
            /**
             * Handle onto state_1_, which carries GetFilenoNode's 26-bit first range starting at
             * bit 0.
             */
            private static final InlineSupport.StateField STATE_1_DumpTracebackLaterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * GetFilenoNode inlined with its two state ranges placed differently than in
             * DumpTracebackNodeGen: index 0 (26 bits) maps to state_1_ from bit 0, and index 1 (9
             * bits) to state_0_ from bit 9. Worked case: GetFilenoNode's call-method state bit 0
             * becomes state_0_ bit 9, directly after PyTimeFromObjectNode's bits 0 to 8, so the
             * two inlined nodes' state slices do not overlap.
             */
            private static final FaulthandlerModuleBuiltins.GetFilenoNode INLINED_GET_FILENO_NODE_ = GetFilenoNodeGen.inline(InlineSupport.InlineTarget.create(FaulthandlerModuleBuiltins.GetFilenoNode.class,
                    new InlineSupport.InlinableField[]{STATE_1_DumpTracebackLaterNode_UPDATER.subUpdater(0, 26), STATE_0_DumpTracebackLaterNode_UPDATER.subUpdater(9, 9),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field5_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field9_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field10_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field11_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field12_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field13_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field14_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilenoNode__field15_", WarningsModuleBuiltins.WarnNode.class)}));

            /**
             * Children reading the five arguments, held as separate fields rather than as an
             * array.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            @Node.Child private ReadArgumentNode arguments4_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Child storage for the inlined PyTimeFromObjectNode, reached only through its
             * ReferenceField handle by this name.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTimeFromObjectNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode getFilenoNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode getFilenoNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode getFilenoNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode getFilenoNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getFilenoNode__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private WarningsModuleBuiltins.WarnNode getFilenoNode__field15_;

            /**
             * Same slot rule as the two-argument node: an index at or beyond the array's length
             * leaves that child null.
             */
            private DumpTracebackLaterNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
                this.arguments4_ = arguments_ != null && 4 < arguments_.length ? arguments_[4] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // All five arguments are evaluated first, so each child runs even when a later
                // type check fails.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                // This node caches nothing of its own, so it never specializes: it checks types on
                // every call and either calls dumpLater or throws. The second and fourth arguments
                // are passed through without a type check.
                if (arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    if (arguments2Value_ instanceof Boolean) {
                        boolean arguments2Value__ = (boolean) arguments2Value_;
                        if (arguments4Value_ instanceof Boolean) {
                            boolean arguments4Value__ = (boolean) arguments4Value_;
                            // The host itself is passed as inliningTarget so the two static
                            // inlined nodes can find this node's state and child fields.
                            return FaulthandlerModuleBuiltins.DumpTracebackLaterNode.dumpLater(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value_, arguments4Value__, this, INLINED_PY_TIME_FROM_OBJECT_NODE_, INLINED_GET_FILENO_NODE_);
                        }
                    }
                }
                // Deoptimizes so the failing call is thrown from the interpreter; e.g. an Integer
                // third argument instead of a Boolean lands here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_}, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_);
            }

        }
    }

    /**
     * Factory for a one-argument node whose argument must be a PythonModule; the node keeps no
     * cached state.
     */
    @GeneratedBy(FaulthandlerModuleBuiltins.CancelDumpTracebackLater.class)
    static final class CancelDumpTracebackLaterFactory implements NodeFactory<FaulthandlerModuleBuiltins.CancelDumpTracebackLater> {

        private static final CancelDumpTracebackLaterFactory CANCEL_DUMP_TRACEBACK_LATER_FACTORY_INSTANCE = new CancelDumpTracebackLaterFactory();

        private CancelDumpTracebackLaterFactory() {
        }

        @Override
        public Class<FaulthandlerModuleBuiltins.CancelDumpTracebackLater> getNodeClass() {
            return FaulthandlerModuleBuiltins.CancelDumpTracebackLater.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public FaulthandlerModuleBuiltins.CancelDumpTracebackLater createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FaulthandlerModuleBuiltins.CancelDumpTracebackLater> getInstance() {
            return CANCEL_DUMP_TRACEBACK_LATER_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FaulthandlerModuleBuiltins.CancelDumpTracebackLater create() {
            return new CancelDumpTracebackLaterNodeGen();
        }

        @GeneratedBy(FaulthandlerModuleBuiltins.CancelDumpTracebackLater.class)
        static final class CancelDumpTracebackLaterNodeGen extends FaulthandlerModuleBuiltins.CancelDumpTracebackLater {

            private CancelDumpTracebackLaterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The type is checked on every call; a match goes straight to the static cancel
                // with no specialization state.
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    return FaulthandlerModuleBuiltins.CancelDumpTracebackLater.cancel(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Non-PythonModule values deoptimize and throw; no children are named because the
                // value arrives as a parameter.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for a three-argument node in which only the first argument's type is checked.
     */
    @GeneratedBy(FaulthandlerModuleBuiltins.EnableNode.class)
    static final class EnableNodeFactory implements NodeFactory<FaulthandlerModuleBuiltins.EnableNode> {

        private static final EnableNodeFactory ENABLE_NODE_FACTORY_INSTANCE = new EnableNodeFactory();

        private EnableNodeFactory() {
        }

        @Override
        public Class<FaulthandlerModuleBuiltins.EnableNode> getNodeClass() {
            return FaulthandlerModuleBuiltins.EnableNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one for each value passed to execute after the frame.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public FaulthandlerModuleBuiltins.EnableNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FaulthandlerModuleBuiltins.EnableNode> getInstance() {
            return ENABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FaulthandlerModuleBuiltins.EnableNode create() {
            return new EnableNodeGen();
        }

        @GeneratedBy(FaulthandlerModuleBuiltins.EnableNode.class)
        static final class EnableNodeGen extends FaulthandlerModuleBuiltins.EnableNode {

            private EnableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Only the first argument is guarded as a PythonModule; the second and third go to
                // doit as plain Objects of whatever type they have.
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    return FaulthandlerModuleBuiltins.EnableNode.doit(arg0Value_, arg1Value, arg2Value);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }
    }

    /**
     * Factory for a one-argument node that forwards a PythonModule to the static doit.
     */
    @GeneratedBy(FaulthandlerModuleBuiltins.DisableNode.class)
    static final class DisableNodeFactory implements NodeFactory<FaulthandlerModuleBuiltins.DisableNode> {

        private static final DisableNodeFactory DISABLE_NODE_FACTORY_INSTANCE = new DisableNodeFactory();

        private DisableNodeFactory() {
        }

        @Override
        public Class<FaulthandlerModuleBuiltins.DisableNode> getNodeClass() {
            return FaulthandlerModuleBuiltins.DisableNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public FaulthandlerModuleBuiltins.DisableNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FaulthandlerModuleBuiltins.DisableNode> getInstance() {
            return DISABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FaulthandlerModuleBuiltins.DisableNode create() {
            return new DisableNodeGen();
        }

        @GeneratedBy(FaulthandlerModuleBuiltins.DisableNode.class)
        static final class DisableNodeGen extends FaulthandlerModuleBuiltins.DisableNode {

            private DisableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // No cache is kept; a value that is not a PythonModule throws
                // UnsupportedSpecializationException after deoptimizing.
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    return FaulthandlerModuleBuiltins.DisableNode.doit(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for a one-argument node that forwards a PythonModule to the static doit and returns
     * its result.
     */
    @GeneratedBy(FaulthandlerModuleBuiltins.IsEnabledNode.class)
    static final class IsEnabledNodeFactory implements NodeFactory<FaulthandlerModuleBuiltins.IsEnabledNode> {

        private static final IsEnabledNodeFactory IS_ENABLED_NODE_FACTORY_INSTANCE = new IsEnabledNodeFactory();

        private IsEnabledNodeFactory() {
        }

        @Override
        public Class<FaulthandlerModuleBuiltins.IsEnabledNode> getNodeClass() {
            return FaulthandlerModuleBuiltins.IsEnabledNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public FaulthandlerModuleBuiltins.IsEnabledNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FaulthandlerModuleBuiltins.IsEnabledNode> getInstance() {
            return IS_ENABLED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FaulthandlerModuleBuiltins.IsEnabledNode create() {
            return new IsEnabledNodeGen();
        }

        @GeneratedBy(FaulthandlerModuleBuiltins.IsEnabledNode.class)
        static final class IsEnabledNodeGen extends FaulthandlerModuleBuiltins.IsEnabledNode {

            private IsEnabledNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Same single-guard shape as the disable node: a PythonModule goes to doit,
                // anything else throws after deoptimizing.
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    return FaulthandlerModuleBuiltins.IsEnabledNode.doit(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for a node built from a ReadArgumentNode[] binding whose execute passes no arguments
     * on.
     */
    @GeneratedBy(FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode.class)
    static final class CancelDumpTracebackLaterNodeFactory implements NodeFactory<FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode> {

        private static final CancelDumpTracebackLaterNodeFactory CANCEL_DUMP_TRACEBACK_LATER_NODE_FACTORY_INSTANCE = new CancelDumpTracebackLaterNodeFactory();

        private CancelDumpTracebackLaterNodeFactory() {
        }

        @Override
        public Class<FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode> getNodeClass() {
            return FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Empty, because execute hands no argument values to its operation.
            return List.of();
        }

        @Override
        public FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode createNode(Object... bindings) {
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) bindings[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode> getInstance() {
            return CANCEL_DUMP_TRACEBACK_LATER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode create(ReadArgumentNode[] arguments) {
            return new CancelDumpTracebackLaterNodeGen(arguments);
        }

        @GeneratedBy(FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode.class)
        static final class CancelDumpTracebackLaterNodeGen extends FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode {

            private CancelDumpTracebackLaterNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Calls the inherited doit directly; this method adds no guard, cache or
                // specialization step of its own.
                return doit();
            }

        }
    }

    /**
     * Holder for GetFilenoNode's static inline method, which the two traceback hosts above call
     * when their classes are initialized.
     */
    @GeneratedBy(FaulthandlerModuleBuiltins.GetFilenoNode.class)
    static final class GetFilenoNodeGen {

        /**
         * Builds an Inlined GetFilenoNode over a host's fields. The RequiredFields list fixes what
         * the host supplies, in order: a 26-bit state range, a 9-bit state range, then fourteen
         * reference fields of the listed types; both hosts above pass this layout.
         */
        @NeverDefault
        public static FaulthandlerModuleBuiltins.GetFilenoNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 26, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = WarningsModuleBuiltins.WarnNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * View of GetFilenoNode that keeps every per-use value in the host node and reaches it
         * through inliningTarget, so one instance serves all hosts of a class. UnadoptableNode and
         * DenyReplace keep it from being adopted into or replaced within a tree, since it has no
         * single parent.
         */
        @GeneratedBy(FaulthandlerModuleBuiltins.GetFilenoNode.class)
        @DenyReplace
        private static final class Inlined extends FaulthandlerModuleBuiltins.GetFilenoNode implements UnadoptableNode {

            /**
             * Handles to the host's two state ranges: state_0_ covers 26 bits and state_1_ covers
             * 9 bits.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.StateField state_1_;
            /**
             * Handles to the host's child fields, one per slot of the helpers inlined below plus
             * warnNode_ for the cached WarnNode.
             */
            private final InlineSupport.ReferenceField<Node> getAttr__field1_;
            private final InlineSupport.ReferenceField<Node> getAttr__field2_;
            private final InlineSupport.ReferenceField<Node> longCheckNode__field1_;
            private final InlineSupport.ReferenceField<Node> asIntNode__field1_;
            private final InlineSupport.ReferenceField<Node> callMethod__field1_;
            private final InlineSupport.ReferenceField<Node> callMethod__field2_;
            private final InlineSupport.ReferenceField<Node> callMethod__field3_;
            private final InlineSupport.ReferenceField<Node> callMethod__field4_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> callMethod__field5_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> callMethod__field6_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> callMethod__field7_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> callMethod__field8_;
            private final InlineSupport.ReferenceField<Node> callMethod__field9_;
            private final InlineSupport.ReferenceField<WarningsModuleBuiltins.WarnNode> warnNode_;
            /**
             * Helpers inlined again into slices of this node's ranges, so their state also ends up
             * stored in the host.
             */
            private final PyObjectGetAttr getAttr_;
            private final PyLongCheckNode longCheckNode_;
            private final PyLongAsIntNode asIntNode_;
            private final PyObjectCallMethodObjArgs callMethod_;
            private final PRaiseNode raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Checks, only when assertions are on, that the target was created for
                // GetFilenoNode or a supertype of it.
                assert target.getTargetClass().isAssignableFrom(FaulthandlerModuleBuiltins.GetFilenoNode.class);
                // Indices 0 to 15 follow the RequiredFields order, so a host must supply its field
                // array in that same order.
                this.state_0_ = target.getState(0, 26);
                this.state_1_ = target.getState(1, 9);
                this.getAttr__field1_ = target.getReference(2, Node.class);
                this.getAttr__field2_ = target.getReference(3, Node.class);
                this.longCheckNode__field1_ = target.getReference(4, Node.class);
                this.asIntNode__field1_ = target.getReference(5, Node.class);
                this.callMethod__field1_ = target.getReference(6, Node.class);
                this.callMethod__field2_ = target.getReference(7, Node.class);
                this.callMethod__field3_ = target.getReference(8, Node.class);
                this.callMethod__field4_ = target.getReference(9, Node.class);
                this.callMethod__field5_ = target.getReference(10, CallUnaryMethodNode.class);
                this.callMethod__field6_ = target.getReference(11, CallBinaryMethodNode.class);
                this.callMethod__field7_ = target.getReference(12, CallTernaryMethodNode.class);
                this.callMethod__field8_ = target.getReference(13, CallQuaternaryMethodNode.class);
                this.callMethod__field9_ = target.getReference(14, Node.class);
                this.warnNode_ = target.getReference(15, WarningsModuleBuiltins.WarnNode.class);
                // Layout of state_0_: bit 0 is the fileno specialization flag, bits 1 to 2
                // PyObjectGetAttr, bits 3 to 8 PyLongCheckNode, bits 9 to 24 PyLongAsIntNode and
                // bit 25 PRaiseNode, which adds up to the 26 bits requested. Nested offsets add;
                // in DumpTracebackNodeGen PyLongAsIntNode's bits 9 to 24 become host bits 10 to
                // 25.
                this.getAttr_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class,
                        new InlineSupport.InlinableField[]{this.state_0_.subUpdater(1, 2), this.getAttr__field1_, this.getAttr__field2_}));
                this.longCheckNode_ = PyLongCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckNode.class,
                        new InlineSupport.InlinableField[]{this.state_0_.subUpdater(3, 6), this.longCheckNode__field1_}));
                this.asIntNode_ = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class,
                        new InlineSupport.InlinableField[]{this.state_0_.subUpdater(9, 16), this.asIntNode__field1_}));
                // PyObjectCallMethodObjArgs takes all 9 bits of state_1_ and the nine callMethod
                // reference fields.
                this.callMethod_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                        new InlineSupport.InlinableField[]{this.state_1_.subUpdater(0, 9), this.callMethod__field1_, this.callMethod__field2_, this.callMethod__field3_, this.callMethod__field4_, this.callMethod__field5_, this.callMethod__field6_, this.callMethod__field7_, this.callMethod__field8_, this.callMethod__field9_}));
                // PRaiseNode needs only one state bit and no child field.
                this.raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        new InlineSupport.InlinableField[]{this.state_0_.subUpdater(25, 1)}));
            }

            /**
             * Calls fileno with the inlined helpers once bit 0 is set and the shared WarnNode is
             * present; otherwise deoptimizes and specializes.
             */
            @Override
            public int execute(VirtualFrame frameValue, Node inliningTarget, Object fileObj) {
                // State is read from the host, not from this object, because this object is shared
                // by every host of a class.
                int state_0 = this.state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0) {
                    WarningsModuleBuiltins.WarnNode warnNode__shared = (WarningsModuleBuiltins.WarnNode) this.warnNode_.get(inliningTarget);
                    if (warnNode__shared != null) {
                        // Assertion-only check that the field handles fit inliningTarget; it has
                        // no effect when assertions are disabled.
                        assert InlineSupport.validate(inliningTarget, this.state_0_, this.getAttr__field1_,
                                new InlineSupport.InlinableField[]{this.getAttr__field2_, this.state_0_, this.longCheckNode__field1_, this.state_0_, this.asIntNode__field1_, this.state_1_, this.callMethod__field1_, this.callMethod__field2_, this.callMethod__field3_, this.callMethod__field4_, this.callMethod__field5_, this.callMethod__field6_, this.callMethod__field7_, this.callMethod__field8_, this.callMethod__field9_, this.state_0_});
                        return FaulthandlerModuleBuiltins.GetFilenoNode.fileno(frameValue, inliningTarget, fileObj, this.getAttr_, this.longCheckNode_, this.asIntNode_, this.callMethod_, warnNode__shared, this.raiseNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, fileObj);
            }

            /**
             * Has no type guard on fileObj, so it always specializes; the WarnNode is inserted
             * under inliningTarget because this shared node cannot adopt children itself.
             */
            private int executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object fileObj) {
                int state_0 = this.state_0_.get(inliningTarget);
                WarningsModuleBuiltins.WarnNode warnNode__shared = (WarningsModuleBuiltins.WarnNode) inliningTarget.insert(WarningsModuleBuiltins.WarnNode.create());
                Objects.requireNonNull(warnNode__shared,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the built WarnNode before its reference is stored in the host and
                // before bit 0 is set.
                VarHandle.storeStoreFence();
                this.warnNode_.set(inliningTarget, warnNode__shared);
                // Setting bit 0 through the handle writes bit 1 of state_0_ in
                // DumpTracebackNodeGen and bit 0 of state_1_ in DumpTracebackLaterNodeGen.
                state_0 |= 0b1;
                this.state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.getAttr__field1_,
                        new InlineSupport.InlinableField[]{this.getAttr__field2_, this.state_0_, this.longCheckNode__field1_, this.state_0_, this.asIntNode__field1_, this.state_1_, this.callMethod__field1_, this.callMethod__field2_, this.callMethod__field3_, this.callMethod__field4_, this.callMethod__field5_, this.callMethod__field6_, this.callMethod__field7_, this.callMethod__field8_, this.callMethod__field9_, this.state_0_});
                return FaulthandlerModuleBuiltins.GetFilenoNode.fileno(frameValue, inliningTarget, fileObj, this.getAttr_, this.longCheckNode_, this.asIntNode_, this.callMethod_, warnNode__shared, this.raiseNode_);
            }
        }
    }
}
