/*
 * Builds the executable nodes behind three fcntl-module builtins (flock, lockf and ioctl) and
 * exposes one factory for each. Each factory is a stateless singleton that checks the arguments
 * passed to createNode and builds a node subclass. Lockf and ioctl read their arguments through
 * child reader nodes; flock receives its two values already converted. Each node checks the boxed
 * Java types of the values and then passes them, together with helper nodes, to the static
 * implementation method on the builtin class. Helper nodes are inlined: their small state lives in
 * bit ranges of one int per node, and their children live in dedicated fields.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.FcntlModuleBuiltins.FlockNode;
import com.oracle.graal.python.builtins.modules.FcntlModuleBuiltins.IoctlNode;
import com.oracle.graal.python.builtins.modules.FcntlModuleBuiltins.LockfNode;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.AuditNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.lib.PyLongAsIntNode;
import com.oracle.graal.python.lib.PyLongAsIntNodeGen;
import com.oracle.graal.python.lib.PyLongAsLongNode;
import com.oracle.graal.python.lib.PyLongAsLongNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString.CopyToByteArrayNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static members and nested factories; callers reach the builtins through getFactories.
 */
@GeneratedBy(FcntlModuleBuiltins.class)
@SuppressWarnings("unused")
public final class FcntlModuleBuiltinsFactory {

    /**
     * Resolved once when the class is initialized; only the ioctl specialization uses these two
     * library factories, to create dispatched buffer libraries on its first matching call.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * List.of returns an immutable list, ordered flock, lockf, ioctl, and each entry is that
     * factory's shared singleton.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(FlockNodeFactory.getInstance(), LockfNodeFactory.getInstance(), IoctlNodeFactory.getInstance());
    }

    /**
     * Factory for lockf nodes; its only accepted creation input is an array of argument readers.
     */
    @GeneratedBy(FcntlModuleBuiltins.LockfNode.class)
    static final class LockfNodeFactory implements NodeFactory<LockfNode> {

        /**
         * Private so the single static instance below is the only one.
         */
        private LockfNodeFactory() {
        }

        @Override
        public Class<LockfNode> getNodeClass() {
            return LockfNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Five argument readers, one for each child field of LockfNodeGen, in argument order.
            return List.of(
                            ReadArgumentNode.class,
                            ReadArgumentNode.class,
                            ReadArgumentNode.class,
                            ReadArgumentNode.class,
                            ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single creation signature takes one ReadArgumentNode array, which matches
            // createNode's check.
            return List.of(List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public LockfNode createNode(Object... arguments) {
            // A null array passes this check and is forwarded; the constructor then leaves every
            // reader child null. Any other count or type of arguments is rejected.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Eagerly created singleton shared by every caller of getInstance.
         */
        private static final LockfNodeFactory LOCKF_NODE_FACTORY_INSTANCE = new LockfNodeFactory();

        static NodeFactory<LockfNode> getInstance() {
            return LOCKF_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault marks that create never returns null, so callers caching its result need no
         * null handling.
         */
        @NeverDefault
        public static LockfNode create(ReadArgumentNode[] arguments) {
            return new LockfNodeGen(arguments);
        }

        @GeneratedBy(FcntlModuleBuiltins.LockfNode.class)
        static final class LockfNodeGen extends LockfNode {

            /**
             * Every inlined helper below stores its state in a sub-range of state_0_. Audit uses
             * bit 0, the long conversion bits 1 to 14, raise bit 15 and the lazy
             * construct-and-raise bit 16, so 17 bits of the int are used and the ranges must not
             * overlap.
             */
            private static final StateField STATE_0_LockfNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The audit helper keeps its one state bit at offset 0 and its call child in
             * auditNode__field1_, which it reaches through this node at run time.
             */
            private static final AuditNode INLINED_AUDIT_NODE_ = SysModuleBuiltinsFactory.AuditNodeGen.inline(InlineTarget.create(AuditNode.class,
                            STATE_0_LockfNode_UPDATER.subUpdater(0, 1),
                            ReferenceField.create(MethodHandles.lookup(), "auditNode__field1_", CallNode.class)));
            /**
             * The long-conversion helper needs 14 state bits and one generic child slot; it
             * converts the Object-typed arguments inside lockf.
             */
            private static final PyLongAsLongNode INLINED_AS_LONG_NODE_ = PyLongAsLongNodeGen.inline(InlineTarget.create(PyLongAsLongNode.class,
                            STATE_0_LockfNode_UPDATER.subUpdater(1, 14),
                            ReferenceField.create(MethodHandles.lookup(), "asLongNode__field1_", Node.class)));
            /**
             * The raise helper needs only a state bit and no child field.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                            STATE_0_LockfNode_UPDATER.subUpdater(15, 1)));
            /**
             * Lazy wrapper whose construct-and-raise node is created only when needed and kept in
             * constructAndRaiseNode__field1_.
             */
            private static final Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class,
                            STATE_0_LockfNode_UPDATER.subUpdater(16, 1),
                            ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            /**
             * Argument readers in positional order; execute evaluates all five on every call.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;

            /**
             * Shared bit field for the inlined helpers; CompilationFinal lets compiled code treat
             * its current value as a constant, so any change must invalidate compiled code.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * These child fields belong to the inlined helpers and are written by them through the
             * field handles above, not by this class directly.
             */
            @Child @UnsafeAccessedField private CallNode auditNode__field1_;
            @Child @UnsafeAccessedField private Node asLongNode__field1_;
            @Child @UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private LockfNodeGen(ReadArgumentNode[] arguments) {
                // The readers pass through createCasts before being stored. Each index is taken
                // only if the array is long enough, so a three-element array leaves arguments3_
                // and arguments4_ null.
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
                // All five arguments are evaluated in order before any type test, so every reader
                // runs even when the call then fails.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                // Only the first, second and fifth values must be boxed Integers; the third and
                // fourth go through as Object and are converted inside lockf. For example, five
                // boxed ints reach lockf, but a Long in the second position falls through to the
                // exception.
                if (arguments0Value_ instanceof Integer) {
                    int arguments0Value__ = (int) arguments0Value_;
                    if (arguments1Value_ instanceof Integer) {
                        int arguments1Value__ = (int) arguments1Value_;
                        if (arguments4Value_ instanceof Integer) {
                            int arguments4Value__ = (int) arguments4Value_;
                            // The node itself is the inlining target, through which the static
                            // helpers find their state bits and child fields.
                            Node inliningTarget__ = this;
                            return FcntlModuleBuiltins.LockfNode.lockf(frameValue, arguments0Value__, arguments1Value__, arguments2Value_, arguments3Value_, arguments4Value__, inliningTarget__, INLINED_AUDIT_NODE_, INLINED_AS_LONG_NODE_, INLINED_RAISE_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                        }
                    }
                }
                // Deoptimizes before throwing so compiled code does not keep this failure path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception carries the reader nodes and the evaluated values, so the error
                // can report what was passed.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_}, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_);
            }

        }
    }

    /**
     * Factory for flock nodes, which take no constructor inputs.
     */
    @GeneratedBy(FcntlModuleBuiltins.FlockNode.class)
    static final class FlockNodeFactory implements NodeFactory<FlockNode> {

        private FlockNodeFactory() {
        }

        @Override
        public Class<FlockNode> getNodeClass() {
            return FlockNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two generic Node entries stand for the two values that arrive in
            // executeWithoutClinic, not for reader children.
            return List.of(
                            Node.class,
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature with no parameters, so createNode accepts only an empty
            // argument array.
            return List.of(List.of());
        }

        @Override
        public FlockNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Eagerly created singleton returned by getInstance.
         */
        private static final FlockNodeFactory FLOCK_NODE_FACTORY_INSTANCE = new FlockNodeFactory();

        static NodeFactory<FlockNode> getInstance() {
            return FLOCK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FlockNode create() {
            return new FlockNodeGen();
        }

        @GeneratedBy(FcntlModuleBuiltins.FlockNode.class)
        static final class FlockNodeGen extends FlockNode {

            /**
             * Audit takes bit 0 and lazy construct-and-raise takes bit 1 of state_0_; the other
             * bits stay unused.
             */
            private static final StateField STATE_0_FlockNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final AuditNode INLINED_AUDIT_NODE_ = SysModuleBuiltinsFactory.AuditNodeGen.inline(InlineTarget.create(AuditNode.class,
                            STATE_0_FlockNode_UPDATER.subUpdater(0, 1),
                            ReferenceField.create(MethodHandles.lookup(), "auditNode__field1_", CallNode.class)));
            private static final Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class,
                            STATE_0_FlockNode_UPDATER.subUpdater(1, 1),
                            ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            /**
             * Bit field written only by the two inlined helpers through the updater above.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            @Child @UnsafeAccessedField private CallNode auditNode__field1_;
            @Child @UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private FlockNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object fdValue, Object operationValue) {
                if (fdValue instanceof Integer) {
                    int fdValue_ = (int) fdValue;
                    if (operationValue instanceof Integer) {
                        int operationValue_ = (int) operationValue;
                        Node inliningTarget__ = this;
                        return FcntlModuleBuiltins.FlockNode.flock(frameValue, fdValue_, operationValue_, inliningTarget__, INLINED_AUDIT_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Null is passed for the child nodes because flock nodes have no argument readers.
                throw new UnsupportedSpecializationException(this, null, fdValue, operationValue);
            }

        }
    }

    /**
     * Factory for ioctl nodes; like lockf, it builds its node from an array of argument readers.
     */
    @GeneratedBy(FcntlModuleBuiltins.IoctlNode.class)
    static final class IoctlNodeFactory implements NodeFactory<IoctlNode> {

        private IoctlNodeFactory() {
        }

        @Override
        public Class<IoctlNode> getNodeClass() {
            return IoctlNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four readers, one for each child field of IoctlNodeGen, in argument order.
            return List.of(
                            ReadArgumentNode.class,
                            ReadArgumentNode.class,
                            ReadArgumentNode.class,
                            ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public IoctlNode createNode(Object... arguments) {
            // Same rule as lockf: exactly one argument, either null or a ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Eagerly created singleton returned by getInstance.
         */
        private static final IoctlNodeFactory IOCTL_NODE_FACTORY_INSTANCE = new IoctlNodeFactory();

        static NodeFactory<IoctlNode> getInstance() {
            return IOCTL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IoctlNode create(ReadArgumentNode[] arguments) {
            return new IoctlNodeGen(arguments);
        }

        @GeneratedBy(FcntlModuleBuiltins.IoctlNode.class)
        static final class IoctlNodeGen extends IoctlNode {

            /**
             * Bit 0 of state_0_ is the activation flag of the ioctl specialization, so the inlined
             * helpers start at bit 1. The int conversion uses bits 1 to 16, the string cast 17 to
             * 23, raise 24, construct-and-raise 25 and audit 26, which is 27 bits in all.
             */
            private static final StateField STATE_0_IoctlNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyLongAsIntNode INLINED_AS_INT_NODE_ = PyLongAsIntNodeGen.inline(InlineTarget.create(PyLongAsIntNode.class,
                            STATE_0_IoctlNode_UPDATER.subUpdater(1, 16),
                            ReferenceField.create(MethodHandles.lookup(), "asIntNode__field1_", Node.class)));
            /**
             * The string-cast helper needs seven state bits and three child slots, the first of
             * them typed for building strings from native UTF-32 pointers.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class,
                            STATE_0_IoctlNode_UPDATER.subUpdater(17, 7),
                            ReferenceField.create(MethodHandles.lookup(), "castToString__field1_", FromNativePointerWithCompactionUTF32Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "castToString__field2_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "castToString__field3_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                            STATE_0_IoctlNode_UPDATER.subUpdater(24, 1)));
            private static final Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class,
                            STATE_0_IoctlNode_UPDATER.subUpdater(25, 1),
                            ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            private static final AuditNode INLINED_AUDIT_NODE_ = SysModuleBuiltinsFactory.AuditNodeGen.inline(InlineTarget.create(AuditNode.class,
                            STATE_0_IoctlNode_UPDATER.subUpdater(26, 1),
                            ReferenceField.create(MethodHandles.lookup(), "auditNode__field1_", CallNode.class)));

            /**
             * Argument readers in positional order, all evaluated on each call.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * The cached library, call-data and string nodes stay null until executeAndSpecialize
             * first creates and inserts them.
             */
            @Child private PythonBufferAcquireLibrary acquireLib_;
            @Child private PythonBufferAccessLibrary bufferLib_;
            @Child private InteropCallData callData_;
            @Child @UnsafeAccessedField private Node asIntNode__field1_;
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node castToString__field1_;
            @Child @UnsafeAccessedField private Node castToString__field2_;
            @Child @UnsafeAccessedField private Node castToString__field3_;
            @Child private SwitchEncodingNode switchEncodingNode_;
            @Child private CopyToByteArrayNode copyToByteArrayNode_;
            @Child private GilNode gilNode_;
            @Child @UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;
            @Child @UnsafeAccessedField private CallNode auditNode__field1_;

            private IoctlNodeGen(ReadArgumentNode[] arguments) {
                // Same copying rule as lockf: indices past the array's length leave their reader
                // null.
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The state is read once into a local so the activation check and the later
                // branches use one consistent value.
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // The fast path needs the activation bit plus a boxed Integer first value, a Long
                // second value and a Boolean fourth value; the third stays Object. For example,
                // (Integer 5, Long 42, any object, Boolean true) goes through once the bit is set,
                // but an Integer in the second position goes to the slow path.
                if ((state_0 & 0b1) != 0 /* is-active ioctl(int, long, Object, boolean) */ && arguments0Value_ instanceof Integer) {
                    int arguments0Value__ = (int) arguments0Value_;
                    if (arguments1Value_ instanceof Long) {
                        long arguments1Value__ = (long) arguments1Value_;
                        if (arguments3Value_ instanceof Boolean) {
                            boolean arguments3Value__ = (boolean) arguments3Value_;
                            // Each cached field is tested for null even with the bit set, so a
                            // thread that sees the bit before a field's write falls to the slow
                            // path and never passes null into ioctl.
                            PythonBufferAcquireLibrary acquireLib__ = this.acquireLib_;
                            if (acquireLib__ != null) {
                                PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                                if (bufferLib__ != null) {
                                    InteropCallData callData__ = this.callData_;
                                    if (callData__ != null) {
                                        SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode_;
                                        if (switchEncodingNode__ != null) {
                                            CopyToByteArrayNode copyToByteArrayNode__ = this.copyToByteArrayNode_;
                                            if (copyToByteArrayNode__ != null) {
                                                GilNode gilNode__ = this.gilNode_;
                                                if (gilNode__ != null) {
                                                    Node inliningTarget__ = this;
                                                    // The context is looked up on each call rather than
                                                    // cached in a field.
                                                    PythonContext context__ = PythonContext.get(this);
                                                    return FcntlModuleBuiltins.IoctlNode.ioctl(frameValue, arguments0Value__, arguments1Value__, arguments2Value_, arguments3Value__, inliningTarget__, context__, acquireLib__, bufferLib__, callData__, INLINED_AS_INT_NODE_, INLINED_CAST_TO_STRING_, switchEncodingNode__, copyToByteArrayNode__, gilNode__, INLINED_RAISE_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_AUDIT_NODE_);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A first call, a type mismatch or a missing cached field all reach here;
                // deoptimizing first keeps this path out of compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * Slow path: it checks the same types again and, on a match, creates every cached
             * value, publishes it, sets the activation bit and calls ioctl; otherwise it throws
             * without changing state. Each visit creates fresh cached nodes and overwrites the
             * fields.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = this.state_0_;
                // Both stay null unless the types match; they are assigned only inside the
                // matching branch.
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof Integer) {
                    int arguments0Value_ = (int) arguments0Value;
                    if (arguments1Value instanceof Long) {
                        long arguments1Value_ = (long) arguments1Value;
                        if (arguments3Value instanceof Boolean) {
                            boolean arguments3Value_ = (boolean) arguments3Value;
                            inliningTarget__ = this;
                            context__ = PythonContext.get(this);
                            // createDispatched(3) gives a library that caches up to three receiver
                            // types before it switches to generic dispatch; insert adopts it as a
                            // child of this node.
                            PythonBufferAcquireLibrary acquireLib__ = this.insert((PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3));
                            // Enforces the rule that this cache is never null; the fast path
                            // relies on null meaning not yet initialized.
                            Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The fence orders the node's initialization before its reference is
                            // published, so another thread that reads the field sees a complete
                            // node.
                            VarHandle.storeStoreFence();
                            this.acquireLib_ = acquireLib__;
                            PythonBufferAccessLibrary bufferLib__ = this.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.bufferLib_ = bufferLib__;
                            // The call data is created for this node, so it is tied to this call
                            // site.
                            InteropCallData callData__ = this.insert(InteropCallData.createFor(this));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.callData_ = callData__;
                            SwitchEncodingNode switchEncodingNode__ = this.insert(SwitchEncodingNode.create());
                            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.switchEncodingNode_ = switchEncodingNode__;
                            CopyToByteArrayNode copyToByteArrayNode__ = this.insert(CopyToByteArrayNode.create());
                            Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.copyToByteArrayNode_ = copyToByteArrayNode__;
                            // The GIL node goes to ioctl together with the other cached nodes.
                            GilNode gilNode__ = this.insert(GilNode.create());
                            Objects.requireNonNull(gilNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.gilNode_ = gilNode__;
                            // The bit is set only after all six cached fields are written, so the
                            // fast path never trusts the bit alone; it also checks each field.
                            state_0 = state_0 | 0b1; /* add-active ioctl(int, long, Object, boolean) */
                            this.state_0_ = state_0;
                            // The first call gets its result straight from ioctl, using the local
                            // references created above.
                            return FcntlModuleBuiltins.IoctlNode.ioctl(frameValue, arguments0Value_, arguments1Value_, arguments2Value, arguments3Value_, inliningTarget__, context__, acquireLib__, bufferLib__, callData__, INLINED_AS_INT_NODE_, INLINED_CAST_TO_STRING_, switchEncodingNode__, copyToByteArrayNode__, gilNode__, INLINED_RAISE_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_AUDIT_NODE_);
                        }
                    }
                }
                // Reached only on a type mismatch; state_0_ is unchanged, so the next call again
                // takes the slow path.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value);
            }

        }
    }
}
