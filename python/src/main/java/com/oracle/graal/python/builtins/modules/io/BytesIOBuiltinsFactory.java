/*
 * Builds the executable nodes for the BytesIO builtins of the io module and exposes one shared
 * NodeFactory per builtin through getFactories. Each node class pairs a fast execute method with
 * an executeAndSpecialize slow path. execute tests compilation-final state bits and cached
 * children, then calls the matching static routine in BytesIOBuiltins. When nothing matches,
 * execute invalidates compiled code and the slow path picks the first case whose guards hold,
 * creates that case's cached children and sets its bit. Most operations first send a PBytesIO
 * whose buffer is gone to a closedError routine, and cached children are published before the flag
 * bit that enables them.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.BytesIONode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.CloseNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.ClosedNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.FlushNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.GetBufferNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.GetStateNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.GetValueNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.InitNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.IsAttyNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.IternextNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.Read1Node;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.ReadIntoNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.ReadNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.ReadableNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.ReadlineNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.ReadlinesNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.SeekNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.SeekableNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.SetStateNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.TellNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.TruncateNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.WritableNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.WriteLinesNode;
import com.oracle.graal.python.builtins.modules.io.BytesIOBuiltins.WriteNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyMemoryViewFromObject;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no instance state of its own. The nested factories and node classes do all the work, and
 * the two library factories below are the only static values shared among them.
 */
@GeneratedBy(BytesIOBuiltins.class)
public final class BytesIOBuiltinsFactory {

    /**
     * Both library factories are resolved once per class load and shared by every node in this
     * file.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Used only by the write operation. It builds one acquire library per cached argument type and
     * supplies the uncached library once the per-type chain has been abandoned.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    /**
     * One factory per builtin, each a shared singleton. The list keeps the same order on every
     * call.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // List.of copies the array into an immutable list and rejects null elements, so every
        // getInstance call here must yield a non-null singleton. Each does, because each returns a
        // static final field that is set when its factory class initializes.
        return List.of(new NodeFactory[]{BytesIONodeFactory.getInstance(), InitNodeFactory.getInstance(),
                ReadNodeFactory.getInstance(), Read1NodeFactory.getInstance(), ReadlineNodeFactory.getInstance(),
                ReadlinesNodeFactory.getInstance(), ReadIntoNodeFactory.getInstance(),
                TruncateNodeFactory.getInstance(), WriteNodeFactory.getInstance(), WriteLinesNodeFactory.getInstance(),
                IsAttyNodeFactory.getInstance(), TellNodeFactory.getInstance(), SeekNodeFactory.getInstance(),
                GetBufferNodeFactory.getInstance(), GetValueNodeFactory.getInstance(),
                GetStateNodeFactory.getInstance(), SetStateNodeFactory.getInstance(), FlushNodeFactory.getInstance(),
                SeekableNodeFactory.getInstance(), ReadableNodeFactory.getInstance(), WritableNodeFactory.getInstance(),
                ClosedNodeFactory.getInstance(), CloseNodeFactory.getInstance(), IternextNodeFactory.getInstance()});
    }

    /**
     * Covers only the closed case. A PBytesIO without a buffer goes to closedError; an open buffer
     * or any other receiver raises UnsupportedSpecializationException.
     */
    @GeneratedBy(BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.class)
    static final class ClosedCheckPythonUnaryBuiltinNodeGen extends BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode {

        /**
         * Private, so instances come only from create, which hands out a fresh node on every call.
         */
        private ClosedCheckPythonUnaryBuiltinNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            {
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    if (!arg0Value_.hasBuf()) {
                        // The node passes itself as inlining target because it owns no separate
                        // data holder, and closedError receives it together with the receiver.
                        Node inliningTarget__ = this;
                        return closedError(arg0Value_, inliningTarget__);
                    }
                }
            }
            // Compiled code that reaches the no-match case is invalidated before the exception is
            // thrown.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The constructor takes this node, a null array of child nodes (the values arrive as
            // parameters, not from children) and the received values, so the exception names
            // exactly what was passed in.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
        }

        /**
         * Marked as never returning the default value, which lets callers cache the result without
         * a null check. The method always returns a new instance.
         */
        @NeverDefault
        public static BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode create() {
            return new ClosedCheckPythonUnaryBuiltinNodeGen();
        }

    }

    /**
     * Two-argument form of the closed-only check. The second argument is passed through to
     * closedError unchanged.
     */
    @GeneratedBy(BytesIOBuiltins.ClosedCheckPythonBinaryBuiltinNode.class)
    static final class ClosedCheckPythonBinaryBuiltinNodeGen extends BytesIOBuiltins.ClosedCheckPythonBinaryBuiltinNode {

        private ClosedCheckPythonBinaryBuiltinNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            {
                // Only the receiver is checked. The second argument may be any object and is never
                // inspected here.
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    if (!arg0Value_.hasBuf()) {
                        Node inliningTarget__ = this;
                        return closedError(arg0Value_, arg1Value, inliningTarget__);
                    }
                }
            }
            // Reached when the receiver is not a PBytesIO or still holds its buffer. Both
            // arguments are reported in the exception.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
        }

        @NeverDefault
        public static BytesIOBuiltins.ClosedCheckPythonBinaryBuiltinNode create() {
            return new ClosedCheckPythonBinaryBuiltinNodeGen();
        }

    }

    /**
     * Closed-only check for builtins whose arguments go through argument conversion first. The
     * override is executeWithoutClinic, so it sees the already converted values.
     */
    @GeneratedBy(BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.class)
    static final class ClosedCheckPythonBinaryClinicBuiltinNodeGen extends BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode {

        private ClosedCheckPythonBinaryClinicBuiltinNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            {
                // Same closed-only rule as the plain binary form; only the entry point that
                // receives the values differs.
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    if (!arg0Value_.hasBuf()) {
                        Node inliningTarget__ = this;
                        return closedError(arg0Value_, arg1Value, inliningTarget__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
        }

        /**
         * Returns a new node each time; the node has no fields, so two instances behave
         * identically.
         */
        @NeverDefault
        public static BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode create() {
            return new ClosedCheckPythonBinaryClinicBuiltinNodeGen();
        }

    }

    /**
     * Public factory for the constructor builtin. Unlike the other factories in this file, its
     * node pulls both values from ReadArgumentNode children inside execute instead of receiving
     * them as parameters.
     */
    @GeneratedBy(BytesIOBuiltins.BytesIONode.class)
    public static final class BytesIONodeFactory implements NodeFactory<BytesIONode> {

        /**
         * Single shared factory instance; getInstance always returns this same object.
         */
        private static final BytesIONodeFactory BYTES_IO_NODE_FACTORY_INSTANCE = new BytesIONodeFactory();

        @GeneratedBy(BytesIOBuiltins.BytesIONode.class)
        public static final class BytesIONodeGen extends BytesIONode {

            /**
             * Child that supplies the first value passed to doNew. It is null when the array given
             * to the constructor had no first entry.
             */
            @Child private ReadArgumentNode arguments0_;
            /**
             * Child for the second value passed to doNew, with the same null rule for a missing
             * second entry.
             */
            @Child private ReadArgumentNode arguments1_;
            /**
             * Only bit 0 is ever set, and only once getInstanceShape_ has been created. Zero means
             * the slow path has not yet run on this node.
             */
            @CompilationFinal private int state_0_;
            /**
             * Shape lookup node created on the first call and reused for every later one; null
             * until then.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            /**
             * Only the first two entries of arguments are used. A null or shorter array leaves the
             * corresponding child null.
             */
            private BytesIONodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Read once into a local so that every test in this call sees one consistent
                // value, even if a concurrent slow path updates the field meanwhile.
                int state_0 = state_0_;
                // Both argument children are evaluated before any state check. Each runs exactly
                // once per call, whether or not the node still has to specialize.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Both the flag and the cached node must be present. A set flag with a still-null
                // field falls through to the slow path instead of failing.
                if (state_0 != 0) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        // The language is looked up per call from this node rather than cached in
                        // a field.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        // The two argument values go to doNew unchecked; no type guard applies to
                        // either of them.
                        return BytesIOBuiltins.BytesIONode.doNew(arguments0Value_, arguments1Value_, language__, getInstanceShape__);
                    }
                }
                // The slow path rewrites compilation-final state. Compiled code that assumed the
                // old state must be discarded before that happens.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * The single case has no guards, so this method always succeeds and never throws
             * UnsupportedSpecializationException. Each run installs a new shape node. The fast
             * path prevents further runs once both the flag and the field are set.
             */
            private PBytesIO executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                language__ = PythonLanguage.get(this);
                // The instance-shape node is created on the first call and kept. Bit 0 of state_0_
                // records that it exists.
                TypeNodes.GetInstanceShape getInstanceShape__ = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // Null is reserved for a cache that has not been created yet, and the fast path
                // tests the field for null. A null cache would therefore send every call back to
                // the slow path.
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the construction of the child before its publication, so
                // another thread that reads the field sees a fully built node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                state_0 = state_0 | 0b1;
                // The flag is written after the field. The fast path checks both the flag and the
                // field, so a call that sees only one of them falls back to the slow path.
                state_0_ = state_0;
                // The first call is answered with the node just created; the fast path takes over
                // from the next call on.
                return BytesIOBuiltins.BytesIONode.doNew(arguments0Value, arguments1Value, language__, getInstanceShape__);
            }

        }

        /**
         * Private so the static instance stays the only factory object.
         */
        private BytesIONodeFactory() {
        }

        @Override
        public Class<BytesIONode> getNodeClass() {
            return BytesIONode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode children, matching arguments0_ and arguments1_ in that order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The one accepted construction shape is a single ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public BytesIONode createNode(Object... arguments) {
            // Accepts exactly one argument, which must be a ReadArgumentNode array or null. Any
            // other shape raises IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                // The cast also accepts null, which is passed to the constructor unchanged.
                return create((ReadArgumentNode[]) arguments[0]);
            }
            // Reached for zero arguments, for several arguments, or for one argument of another
            // type, such as a single ReadArgumentNode instead of an array.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Public, so code outside this package can obtain the constructor factory directly, not
         * only through getFactories.
         */
        public static NodeFactory<BytesIONode> getInstance() {
            return BYTES_IO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesIONode create(ReadArgumentNode[] arguments) {
            // Each call builds a separate node with its own state bits and its own shape cache.
            return new BytesIONodeGen(arguments);
        }

    }

    /**
     * Factory for __init__. Its node chooses between an initialization with no content and one
     * that writes the initial value through a cached WriteNode.
     */
    @GeneratedBy(BytesIOBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<InitNode> {

        /**
         * Shared instance returned by getInstance.
         */
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        @GeneratedBy(BytesIOBuiltins.InitNode.class)
        public static final class InitNodeGen extends InitNode {

            /**
             * The updater reaches state_0_ through this class's method-handle lookup and finds the
             * field by its name, so the field name and this string must stay in step.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined raise node owns bit 2 of state_0_; subUpdater(2, 1) means offset 2,
             * width 1. Bits 0 and 1 are the flags of the two init cases.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(2, 1)));
            /**
             * Read directly by execute, and written both directly and, on behalf of the inlined
             * raise node, through STATE_0_UPDATER.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * WriteNode for the non-None case; null until that case first runs.
             */
            @Child private BytesIOBuiltins.WriteNode init1_writeNode_;

            private InitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Mask 0b11 covers both init cases. With neither bit set the node has never run
                // and goes straight to the slow path.
                if ((state_0 & 0b11) != 0) {
                    // Neither case applies to a receiver that is not a PBytesIO, so such a call
                    // always ends in the slow path's exception.
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        // The two guards split the second argument: a PNone initializes with no
                        // content, and any other value is written through the cached WriteNode.
                        if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            Node inliningTarget__ = this;
                            // This overload needs neither the frame nor a WriteNode, only the
                            // shared inlined raise node.
                            return BytesIOBuiltins.InitNode.init(arg0Value_, arg1Value_, inliningTarget__, INLINED_RAISE_NODE);
                        }
                        // A PNone argument is routed to the first case. The second case takes
                        // every argument that PGuards.isPNone rejects.
                        if ((state_0 & 0b10) != 0 && (!PGuards.isPNone(arg1Value))) {
                            BytesIOBuiltins.WriteNode writeNode__ = this.init1_writeNode_;
                            // The flag alone is not enough; a null field sends the call to the
                            // slow path.
                            if (writeNode__ != null) {
                                Node inliningTarget__ = this;
                                // This overload also receives the frame and the cached WriteNode,
                                // in addition to the raise node.
                                return BytesIOBuiltins.InitNode.init(frameValue, arg0Value_, arg1Value, inliningTarget__, writeNode__, INLINED_RAISE_NODE);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The frame is forwarded because the write case needs it even on its first call.
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Declared to return PNone, so both init overloads produce PNone. The PNone case is
             * tried first, exactly as on the fast path, and a receiver that is not a PBytesIO
             * fails both cases.
             */
            private PNone executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        // The flag is stored before init runs, so it stays set even if init
                        // raises. The next call with a PNone argument then uses the fast path.
                        state_0_ = state_0;
                        return BytesIOBuiltins.InitNode.init(arg0Value_, arg1Value_, inliningTarget__, INLINED_RAISE_NODE);
                    }
                    Node inliningTarget__1 = null;
                    if (!PGuards.isPNone(arg1Value)) {
                        inliningTarget__1 = this;
                        // The WriteNode is created on the first non-None initial value and reused
                        // for all later ones.
                        BytesIOBuiltins.WriteNode writeNode__ = insert(WriteNodeFactory.create());
                        Objects.requireNonNull(writeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Publishing follows the order used throughout this file: the fence, then
                        // the field, then flag bit 0b10. A reader that sees the bit therefore also
                        // sees the node.
                        VarHandle.storeStoreFence();
                        this.init1_writeNode_ = writeNode__;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        // This first call already uses the new WriteNode, passed directly rather
                        // than read back from the field.
                        return BytesIOBuiltins.InitNode.init(frameValue, arg0Value_, arg1Value, inliningTarget__1, writeNode__, INLINED_RAISE_NODE);
                    }
                }
                // Reached when the receiver is not a PBytesIO, or when the second argument passes
                // neither guard.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }

        private InitNodeFactory() {
        }

        @Override
        public Class<InitNode> getNodeClass() {
            return InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value slots: the receiver and the initial value.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Only a no-argument construction exists.
            return List.of(List.of());
        }

        @Override
        public InitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            // Any extra argument is rejected because the node takes no construction parameters.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InitNode create() {
            return new InitNodeGen();
        }

    }

    /**
     * Factory for read. Like most factories in this file it is package-private, so its nodes are
     * obtained through getFactories or create.
     */
    @GeneratedBy(BytesIOBuiltins.ReadNode.class)
    static final class ReadNodeFactory implements NodeFactory<ReadNode> {

        private static final ReadNodeFactory READ_NODE_FACTORY_INSTANCE = new ReadNodeFactory();

        @GeneratedBy(BytesIOBuiltins.ReadNode.class)
        static final class ReadNodeGen extends ReadNode {

            /**
             * Bit 0 marks the closed case and bit 1 the read case. Both can be set on the same
             * node.
             */
            @CompilationFinal private int state_0_;
            /**
             * Buffer access library with dispatch limit 1, created together with the read case and
             * kept from then on.
             */
            @Child private PythonBufferAccessLibrary read_bufferLib_;

            private ReadNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // A zero state means no case has run yet, and every call goes to the slow path
                // until one does.
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        // The closed case is tried before the read. A buffer-less object never
                        // reaches the read routine on either path.
                        if ((state_0 & 0b1) != 0) {
                            // hasBuf is tested on every call rather than remembered, because an
                            // object can be closed between two calls on the same node.
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            // The size must already be a Java int; any other value matches no case
                            // and fails with UnsupportedSpecializationException.
                            if (arg1Value instanceof Integer) {
                                // Unboxing cannot fail here, since the instanceof test just above
                                // guarantees an Integer.
                                int arg1Value_ = (int) arg1Value;
                                PythonBufferAccessLibrary bufferLib__ = this.read_bufferLib_;
                                if (bufferLib__ != null) {
                                    // When only the read case has been specialized, a receiver
                                    // closed since then fails this test. It goes to the slow path,
                                    // which then adds bit 0b1.
                                    if (arg0Value_.hasBuf()) {
                                        PythonLanguage language__ = PythonLanguage.get(this);
                                        // read takes no frame and no inlining target; besides the
                                        // two values it needs only the language and the library.
                                        return BytesIOBuiltins.ReadNode.read(arg0Value_, arg1Value_, language__, bufferLib__);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The frame is not forwarded because neither case here uses it.
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Tries the closed case before the read case, in the same order as the fast path. A
             * size that is not a boxed Integer matches nothing and ends in the exception.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        // The closed flag is stored before closedError runs, so it remains set
                        // even if closedError raises.
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    PythonLanguage language__ = null;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        // Always true at this point, since a receiver without a buffer has already
                        // returned above.
                        if (arg0Value_.hasBuf()) {
                            language__ = PythonLanguage.get(this);
                            // Access library with a dispatch limit of 1. The readinto and write
                            // libraries use limits of 3 and 2.
                            PythonBufferAccessLibrary bufferLib__ = insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.read_bufferLib_ = bufferLib__;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return BytesIOBuiltins.ReadNode.read(arg0Value_, arg1Value_, language__, bufferLib__);
                        }
                    }
                }
                // Reached for a receiver that is not a PBytesIO, or for an open one whose size is
                // not a boxed Integer, for example a Long.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }

        private ReadNodeFactory() {
        }

        @Override
        public Class<ReadNode> getNodeClass() {
            return ReadNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value slots: the receiver and the size.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReadNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private; code outside this package reaches the factory through getFactories.
         */
        static NodeFactory<ReadNode> getInstance() {
            return READ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReadNode create() {
            return new ReadNodeGen();
        }

    }

    /**
     * read1 shares the read routine and guards of read but keeps its own cached library.
     */
    @GeneratedBy(BytesIOBuiltins.Read1Node.class)
    static final class Read1NodeFactory implements NodeFactory<Read1Node> {

        private static final Read1NodeFactory READ1NODE_FACTORY_INSTANCE = new Read1NodeFactory();

        @GeneratedBy(BytesIOBuiltins.Read1Node.class)
        static final class Read1NodeGen extends Read1Node {

            /**
             * Same two-bit layout as read: bit 0 closed, bit 1 read on an open buffer.
             */
            @CompilationFinal private int state_0_;
            /**
             * Distinct from the field of the same name in ReadNodeGen. Specializing one node never
             * fills the other node's cache.
             */
            @Child private PythonBufferAccessLibrary read_bufferLib_;

            private Read1NodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Zero means neither case has run. With any bit set, the cases are checked in
                // closed-then-read order.
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            if (arg1Value instanceof Integer) {
                                int arg1Value_ = (int) arg1Value;
                                PythonBufferAccessLibrary bufferLib__ = this.read_bufferLib_;
                                if (bufferLib__ != null) {
                                    // Fails for a receiver closed after the read case was
                                    // specialized. The slow path then takes the closed branch and
                                    // sets bit 0b1.
                                    if (arg0Value_.hasBuf()) {
                                        PythonLanguage language__ = PythonLanguage.get(this);
                                        // Delegates to the same read routine as read; only the
                                        // node and its cache differ.
                                        return BytesIOBuiltins.ReadNode.read(arg0Value_, arg1Value_, language__, bufferLib__);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Same selection as read: the closed case first, then an open buffer with an Integer
             * size. The library created here belongs to this node alone.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    PythonLanguage language__ = null;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if (arg0Value_.hasBuf()) {
                            language__ = PythonLanguage.get(this);
                            // A fresh dispatched library with limit 1, inserted under this node.
                            PythonBufferAccessLibrary bufferLib__ = insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.read_bufferLib_ = bufferLib__;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return BytesIOBuiltins.ReadNode.read(arg0Value_, arg1Value_, language__, bufferLib__);
                        }
                    }
                }
                // Reached for a receiver that is not a PBytesIO, or for an open receiver with a
                // size that is not a boxed Integer.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }

        private Read1NodeFactory() {
        }

        @Override
        public Class<Read1Node> getNodeClass() {
            return Read1Node.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Receiver and size slots, as for read.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Read1Node createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<Read1Node> getInstance() {
            return READ1NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Read1Node create() {
            return new Read1NodeGen();
        }

    }

    /**
     * Factory for readline. It has the same closed and Integer-size cases as read, but the work is
     * done by readline.
     */
    @GeneratedBy(BytesIOBuiltins.ReadlineNode.class)
    static final class ReadlineNodeFactory implements NodeFactory<ReadlineNode> {

        private static final ReadlineNodeFactory READLINE_NODE_FACTORY_INSTANCE = new ReadlineNodeFactory();

        @GeneratedBy(BytesIOBuiltins.ReadlineNode.class)
        static final class ReadlineNodeGen extends ReadlineNode {

            /**
             * Bit 0 closed, bit 1 readline case.
             */
            @CompilationFinal private int state_0_;
            /**
             * Access library for readline, created on its first open-buffer call.
             */
            @Child private PythonBufferAccessLibrary readline_bufferLib_;

            private ReadlineNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            // A size in any other form, such as PNone or a Long, falls through to
                            // the slow path and from there to the exception.
                            if (arg1Value instanceof Integer) {
                                int arg1Value_ = (int) arg1Value;
                                PythonBufferAccessLibrary bufferLib__ = this.readline_bufferLib_;
                                if (bufferLib__ != null) {
                                    if (arg0Value_.hasBuf()) {
                                        PythonLanguage language__ = PythonLanguage.get(this);
                                        // readline is called without a class qualifier, so it
                                        // resolves to a method reachable from ReadlineNode. It
                                        // receives no frame and no inlining target.
                                        return readline(arg0Value_, arg1Value_, language__, bufferLib__);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Same case order as the fast path. Each branch writes its flag before calling into
             * the builtin routine.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    PythonLanguage language__ = null;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if (arg0Value_.hasBuf()) {
                            language__ = PythonLanguage.get(this);
                            // Library instance owned by this node alone, with dispatch limit 1.
                            PythonBufferAccessLibrary bufferLib__ = insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.readline_bufferLib_ = bufferLib__;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return readline(arg0Value_, arg1Value_, language__, bufferLib__);
                        }
                    }
                }
                // Reached for a receiver that is not a PBytesIO, or for an open one with a size
                // that is not a boxed Integer.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }

        private ReadlineNodeFactory() {
        }

        @Override
        public Class<ReadlineNode> getNodeClass() {
            return ReadlineNode.class;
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
        public ReadlineNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ReadlineNode> getInstance() {
            return READLINE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReadlineNode create() {
            return new ReadlineNodeGen();
        }

    }

    /**
     * Factory for readlines. Unlike read and readline, its routine also receives this node as
     * inlining target.
     */
    @GeneratedBy(BytesIOBuiltins.ReadlinesNode.class)
    static final class ReadlinesNodeFactory implements NodeFactory<ReadlinesNode> {

        private static final ReadlinesNodeFactory READLINES_NODE_FACTORY_INSTANCE = new ReadlinesNodeFactory();

        @GeneratedBy(BytesIOBuiltins.ReadlinesNode.class)
        static final class ReadlinesNodeGen extends ReadlinesNode {

            /**
             * Bit 0 closed, bit 1 readlines case.
             */
            @CompilationFinal private int state_0_;
            /**
             * Access library for readlines, null until the readlines case first runs.
             */
            @Child private PythonBufferAccessLibrary readlines_bufferLib_;

            private ReadlinesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            if (arg1Value instanceof Integer) {
                                int arg1Value_ = (int) arg1Value;
                                PythonBufferAccessLibrary bufferLib__ = this.readlines_bufferLib_;
                                if (bufferLib__ != null) {
                                    if (arg0Value_.hasBuf()) {
                                        // The node itself is passed as inlining target to
                                        // readlines.
                                        Node inliningTarget__1 = this;
                                        PythonLanguage language__ = PythonLanguage.get(this);
                                        // readlines is a static routine of ReadlinesNode. It gets
                                        // the inlining target in addition to the language and the
                                        // library.
                                        return BytesIOBuiltins.ReadlinesNode.readlines(arg0Value_, arg1Value_, inliningTarget__1, language__, bufferLib__);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * The closed case comes first, then an open buffer with an Integer size; no other
             * combination is handled.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    PythonLanguage language__ = null;
                    // Set only once the Integer and buffer guards pass; until then it stays null,
                    // matching the fast path's local of the same name.
                    Node inliningTarget__1 = null;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if (arg0Value_.hasBuf()) {
                            inliningTarget__1 = this;
                            language__ = PythonLanguage.get(this);
                            PythonBufferAccessLibrary bufferLib__ = insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.readlines_bufferLib_ = bufferLib__;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return BytesIOBuiltins.ReadlinesNode.readlines(arg0Value_, arg1Value_, inliningTarget__1, language__, bufferLib__);
                        }
                    }
                }
                // Reached for a receiver that is not a PBytesIO, or for a size that is not a boxed
                // Integer on an open buffer.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }

        private ReadlinesNodeFactory() {
        }

        @Override
        public Class<ReadlinesNode> getNodeClass() {
            return ReadlinesNode.class;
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
        public ReadlinesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ReadlinesNode> getInstance() {
            return READLINES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReadlinesNode create() {
            return new ReadlinesNodeGen();
        }

    }

    /**
     * Factory for readinto. Its node caches both call data and an access library, and it passes
     * the frame through to the routine.
     */
    @GeneratedBy(BytesIOBuiltins.ReadIntoNode.class)
    static final class ReadIntoNodeFactory implements NodeFactory<ReadIntoNode> {

        private static final ReadIntoNodeFactory READ_INTO_NODE_FACTORY_INSTANCE = new ReadIntoNodeFactory();

        @GeneratedBy(BytesIOBuiltins.ReadIntoNode.class)
        static final class ReadIntoNodeGen extends ReadIntoNode {

            /**
             * Bit 0 closed, bit 1 readinto case.
             */
            @CompilationFinal private int state_0_;
            /**
             * Call data created for this node. It is set before readinto_bufferLib_, and both must
             * be non-null for the fast path to use them.
             */
            @Child private InteropCallData readinto_callData_;
            /**
             * Access library with dispatch limit 3, the highest limit used in this file.
             */
            @Child private PythonBufferAccessLibrary readinto_bufferLib_;

            private ReadIntoNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            // readinto needs both call data and an access library. The fast path
                            // uses them only when both fields are set and the buffer is present.
                            InteropCallData callData__ = this.readinto_callData_;
                            if (callData__ != null) {
                                PythonBufferAccessLibrary bufferLib__ = this.readinto_bufferLib_;
                                if (bufferLib__ != null) {
                                    if (arg0Value_.hasBuf()) {
                                        // readinto is called unqualified with the frame, the
                                        // untouched second argument and both cached children.
                                        return readinto(frameValue, arg0Value_, arg1Value, callData__, bufferLib__);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The frame is forwarded because readinto needs it on the first call as well.
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Two cases: a closed receiver, or an open one with any second argument. There is no
             * type guard on the second argument here.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    // Always true here, since a receiver without a buffer has already returned
                    // above. The second argument is passed on without a type check.
                    if (arg0Value_.hasBuf()) {
                        // The call data is created and published first and the library follows.
                        // The flag is written only after both fields are set.
                        InteropCallData callData__ = insert(InteropCallData.createFor(this));
                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.readinto_callData_ = callData__;
                        // Dispatch limit 3 for the access library used by readinto.
                        PythonBufferAccessLibrary bufferLib__ = insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.readinto_bufferLib_ = bufferLib__;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ReadIntoNode.readinto(frameValue, arg0Value_, arg1Value, callData__, bufferLib__);
                    }
                }
                // Both branches above return for any PBytesIO, so only a receiver of another type
                // arrives here.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }

        private ReadIntoNodeFactory() {
        }

        @Override
        public Class<ReadIntoNode> getNodeClass() {
            return ReadIntoNode.class;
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
        public ReadIntoNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ReadIntoNode> getInstance() {
            return READ_INTO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReadIntoNode create() {
            return new ReadIntoNodeGen();
        }

    }

    /**
     * Factory for truncate. Its node has four cases, and three of them share one access library.
     */
    @GeneratedBy(BytesIOBuiltins.TruncateNode.class)
    static final class TruncateNodeFactory implements NodeFactory<TruncateNode> {

        private static final TruncateNodeFactory TRUNCATE_NODE_FACTORY_INSTANCE = new TruncateNodeFactory();

        @GeneratedBy(BytesIOBuiltins.TruncateNode.class)
        static final class TruncateNodeGen extends TruncateNode {

            /**
             * Updater over state_0_, used for the raise node shared by the int and None cases.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Layout of state_0_. Bits 0 to 3 are the four specialization flags: closed, int size,
             * None, and any other value. Bit 4 is the raise node shared by the int and None cases.
             * Bits 5 to 9 belong to the size conversion node: subUpdater(5, 5) means offset 5,
             * width 5, covering bits 5, 6, 7, 8 and 9. Bit 10 is the raise node of the generic
             * case. The ranges must not overlap.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(4, 1)));
            /**
             * A second updater over the same state_0_ field. The ranges taken through it start at
             * bit 5, after the flags and the bit taken through STATE_0_UPDATER.
             */
            private static final InlineSupport.StateField STATE_0_TruncateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined size conversion for the generic case. Its state sits in bits 5 to 9, and its
             * one child lives in truncate2_asSizeNode__field1_.
             */
            private static final PyNumberAsSizeNode INLINED_TRUNCATE2_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_TruncateNode_UPDATER.subUpdater(5, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "truncate2_asSizeNode__field1_", Node.class)));
            /**
             * Separate raise node for the generic case, kept apart from INLINED_RAISE_NODE in bit
             * 10.
             */
            private static final PRaiseNode INLINED_TRUNCATE2_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_TruncateNode_UPDATER.subUpdater(10, 1)));
            /**
             * Holds the four case flags in bits 0 to 3 and the inlined nodes' state above them. It
             * is written both directly and through the two updaters.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * One buffer access library shared by the int, None and generic truncate cases.
             * Whichever of them specializes first creates it, and the others reuse the same
             * instance.
             */
            @Child private PythonBufferAccessLibrary lib;
            /**
             * Child slot owned by the inlined size conversion node; this class never reads it
             * directly.
             */
            @Child @UnsafeAccessedField private Node truncate2_asSizeNode__field1_;

            private TruncateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The mask matters because bits 4 to 10 belong to inlined nodes. Only the low four
                // bits say which cases have run.
                if ((state_0 & 0b1111) != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                // Truncate uses the plain binary closed check, because this node
                                // is entered through execute rather than executeWithoutClinic.
                                return BytesIOBuiltins.ClosedCheckPythonBinaryBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            // A Java Integer size takes the int overload, for example a size of 5
                            // boxed as Integer.
                            if (arg1Value instanceof Integer) {
                                int arg1Value_ = (int) arg1Value;
                                PythonBufferAccessLibrary lib_ = this.lib;
                                // The shared library may already exist because of another case,
                                // but this flag is set only once the int case itself has run.
                                if (lib_ != null) {
                                    if (arg0Value_.hasBuf()) {
                                        Node inliningTarget__1 = this;
                                        PythonLanguage language__ = PythonLanguage.get(this);
                                        return BytesIOBuiltins.TruncateNode.truncate(arg0Value_, arg1Value_, inliningTarget__1, language__, lib_, INLINED_RAISE_NODE);
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0) {
                            // A PNone size takes its own overload, so the int overload never sees
                            // PNone.
                            if (arg1Value instanceof PNone) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                PythonBufferAccessLibrary lib_1 = this.lib;
                                if (lib_1 != null) {
                                    if (arg0Value_.hasBuf()) {
                                        Node inliningTarget__2 = this;
                                        PythonLanguage language__1 = PythonLanguage.get(this);
                                        return BytesIOBuiltins.TruncateNode.truncate(arg0Value_, arg1Value_, inliningTarget__2, language__1, lib_1, INLINED_RAISE_NODE);
                                    }
                                }
                            }
                        }
                        // The generic case accepts any non-None size and converts it with the
                        // inlined size node. It is tried after the int and None cases, so a Java
                        // int or a PNone never reaches the conversion.
                        if ((state_0 & 0b1000) != 0) {
                            PythonBufferAccessLibrary lib_2 = this.lib;
                            if (lib_2 != null) {
                                if (arg0Value_.hasBuf()) {
                                    if ((!PGuards.isPNone(arg1Value))) {
                                        Node inliningTarget__3 = this;
                                        PythonLanguage language__2 = PythonLanguage.get(this);
                                        // The generic overload takes the frame and the inlined
                                        // size conversion node, plus its own raise node.
                                        return BytesIOBuiltins.TruncateNode.truncate(frameValue, arg0Value_, arg1Value, inliningTarget__3, language__2, INLINED_TRUNCATE2_AS_SIZE_NODE_, lib_2, INLINED_TRUNCATE2_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Tries closed, int, None and generic in that order. Worked example: a size of 5 as
             * Integer sets 0b10. A later PNone sets 0b100 and leaves 0b110 in the low bits. Both
             * calls use the one library created by the first.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonBinaryBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    PythonLanguage language__ = null;
                    Node inliningTarget__1 = null;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if (arg0Value_.hasBuf()) {
                            inliningTarget__1 = this;
                            language__ = PythonLanguage.get(this);
                            // Reuse the shared library if another truncate case has already
                            // created it.
                            PythonBufferAccessLibrary lib__shared = this.lib;
                            PythonBufferAccessLibrary lib_;
                            if (lib__shared != null) {
                                lib_ = lib__shared;
                            } else {
                                // Created only by whichever of the three cases specializes first.
                                lib_ = insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                                // Null cannot be stored in the shared field, because a null
                                // this.lib is what marks the shared library as not yet created.
                                if (lib_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // Store only if the field is still unset, so a library already used by
                            // another specialization is never swapped out.
                            if (this.lib == null) {
                                VarHandle.storeStoreFence();
                                this.lib = lib_;
                            }
                            // The int flag is written after the shared field, so the fast path
                            // never sees the flag together with a null library.
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return BytesIOBuiltins.TruncateNode.truncate(arg0Value_, arg1Value_, inliningTarget__1, language__, lib_, INLINED_RAISE_NODE);
                        }
                    }
                    PythonLanguage language__1 = null;
                    Node inliningTarget__2 = null;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        // Mirrors the int case: reuse or create the shared library, store it if
                        // the field is still unset, then set bit 0b100.
                        if (arg0Value_.hasBuf()) {
                            inliningTarget__2 = this;
                            language__1 = PythonLanguage.get(this);
                            // Same reuse-or-create rule for the shared library as in the int case
                            // above.
                            PythonBufferAccessLibrary lib_1_shared = this.lib;
                            PythonBufferAccessLibrary lib_1;
                            if (lib_1_shared != null) {
                                lib_1 = lib_1_shared;
                            } else {
                                lib_1 = insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                                if (lib_1 == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.lib == null) {
                                VarHandle.storeStoreFence();
                                this.lib = lib_1;
                            }
                            state_0 = state_0 | 0b100;
                            state_0_ = state_0;
                            return BytesIOBuiltins.TruncateNode.truncate(arg0Value_, arg1Value_, inliningTarget__2, language__1, lib_1, INLINED_RAISE_NODE);
                        }
                    }
                    PythonLanguage language__2 = null;
                    Node inliningTarget__3 = null;
                    // Reached for sizes that are neither a boxed Integer nor a PNone. A Long size,
                    // for example, comes here and is converted by the inlined size node.
                    if (arg0Value_.hasBuf()) {
                        if ((!PGuards.isPNone(arg1Value))) {
                            inliningTarget__3 = this;
                            language__2 = PythonLanguage.get(this);
                            // Same reuse-or-create rule for the shared library, for the generic
                            // case.
                            PythonBufferAccessLibrary lib_2_shared = this.lib;
                            PythonBufferAccessLibrary lib_2;
                            if (lib_2_shared != null) {
                                lib_2 = lib_2_shared;
                            } else {
                                lib_2 = insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                                if (lib_2 == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.lib == null) {
                                VarHandle.storeStoreFence();
                                this.lib = lib_2;
                            }
                            // Setting the generic flag does not clear the int or None flags. All
                            // three paths can stay active together.
                            state_0 = state_0 | 0b1000;
                            state_0_ = state_0;
                            return BytesIOBuiltins.TruncateNode.truncate(frameValue, arg0Value_, arg1Value, inliningTarget__3, language__2, INLINED_TRUNCATE2_AS_SIZE_NODE_, lib_2, INLINED_TRUNCATE2_RAISE_NODE_);
                        }
                    }
                }
                // Reached for a receiver that is not a PBytesIO, or if an open receiver's size
                // passes none of the three guards.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }

        private TruncateNodeFactory() {
        }

        @Override
        public Class<TruncateNode> getNodeClass() {
            return TruncateNode.class;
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
        public TruncateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TruncateNode> getInstance() {
            return TRUNCATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TruncateNode create() {
            return new TruncateNodeGen();
        }

    }

    /**
     * Factory for write. Its node keeps up to three per-type entries, each with its own acquire
     * library. When a fourth type appears, it switches to one generic path that uses the uncached
     * acquire library.
     */
    @GeneratedBy(BytesIOBuiltins.WriteNode.class)
    static final class WriteNodeFactory implements NodeFactory<WriteNode> {

        private static final WriteNodeFactory WRITE_NODE_FACTORY_INSTANCE = new WriteNodeFactory();

        @GeneratedBy(BytesIOBuiltins.WriteNode.class)
        static final class WriteNodeGen extends WriteNode {

            /**
             * The raise node of the per-type case keeps its single state bit in bit 0 of the
             * entry's own write0_state_0_ field. Each Write0Data therefore carries an independent
             * bit.
             */
            private static final InlineSupport.StateField WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER = InlineSupport.StateField.create(WriteNodeGen.Write0Data.lookup_(), "write0_state_0_");
            /**
             * Inlined raise node for the per-type case. Each call passes the entry as inlining
             * target, so the bit it touches is the one inside that entry.
             */
            private static final PRaiseNode INLINED_WRITE0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER.subUpdater(0, 1)));
            /**
             * Updater over this node's own state_0_, used only for the generic case's raise node.
             */
            private static final InlineSupport.StateField STATE_0_WriteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node of the generic case owns bit 3 of state_0_. Bits 0 to 2 are the
             * closed, per-type and generic specialization flags, and any new flag must stay clear
             * of bit 3.
             */
            private static final PRaiseNode INLINED_WRITE1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_WriteNode_UPDATER.subUpdater(3, 1)));
            /**
             * Updater for the chain head, providing the volatile read and compare-and-set used
             * while adding entries concurrently.
             */
            static final InlineSupport.ReferenceField<WriteNodeGen.Write0Data> WRITE0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "write0_cache", WriteNodeGen.Write0Data.class);

            /**
             * Bit 0 closed, bit 1 per-type chain, bit 2 generic case, bit 3 raise node of the
             * generic case.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Head of the per-type chain. It is null when the chain is empty or after the switch
             * to the generic case, and it is written by compare-and-set while entries are added.
             */
            @Child @UnsafeAccessedField private Write0Data write0_cache;
            /**
             * Call data of the generic case; null until that case first runs.
             */
            @Child private InteropCallData write1_callData_;
            /**
             * Access library of the generic case, with dispatch limit 2.
             */
            @Child private PythonBufferAccessLibrary write1_bufferLib_;

            private WriteNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Masking with 0b111 ignores bit 3, which belongs to the inlined raise node rather
                // than to any case.
                if ((state_0 & 0b111) != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonBinaryBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            // The chain head is read with a plain field access. Entries are fully
                            // built before a compare-and-set publishes them.
                            Write0Data s1_ = this.write0_cache;
                            // Walks at most three entries, which lets the explode-loop annotation
                            // on execute unroll the walk. An entry applies only when its acquire
                            // library accepts the argument and the buffer is still present.
                            while (s1_ != null) {
                                // accepts tests whether the entry's acquire library handles this
                                // argument. A mismatch moves on to the next entry.
                                if (s1_.acquireLib_.accepts(arg1Value)) {
                                    if (arg0Value_.hasBuf()) {
                                        // The entry is the inlining target, so the inlined raise
                                        // node uses the entry's own state bit.
                                        Node inliningTarget__1 = s1_;
                                        // The language is looked up from the entry node, which
                                        // sits in the same tree as this node.
                                        PythonLanguage language__ = PythonLanguage.get(s1_);
                                        return BytesIOBuiltins.WriteNode.doWrite(frameValue, arg0Value_, arg1Value, inliningTarget__1, language__, s1_.callData_, s1_.acquireLib_, s1_.bufferLib_, INLINED_WRITE0_RAISE_NODE_);
                                    }
                                }
                                s1_ = s1_.next_;
                            }
                        }
                        // The generic case is checked after the per-type chain. Once it is active
                        // the chain has been cleared, so in practice only one of the two paths is
                        // live at a time.
                        if ((state_0 & 0b100) != 0) {
                            InteropCallData callData__ = this.write1_callData_;
                            if (callData__ != null) {
                                PythonBufferAccessLibrary bufferLib__ = this.write1_bufferLib_;
                                if (bufferLib__ != null) {
                                    if (arg0Value_.hasBuf()) {
                                        // Same bracket as in the specializing path. The uncached
                                        // acquire library runs with this node as the encapsulating
                                        // node, and the previous node is put back on both normal
                                        // and exceptional exit.
                                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                        // set returns the node that was current before, and the
                                        // finally block puts it back.
                                        Node prev_ = encapsulating_.set(this);
                                        try {
                                            Node inliningTarget__1 = this;
                                            PythonLanguage language__ = PythonLanguage.get(this);
                                            // The uncached library handles any argument type
                                            // without per-type specialization.
                                            PythonBufferAcquireLibrary acquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                            return BytesIOBuiltins.WriteNode.doWrite(frameValue, arg0Value_, arg1Value, inliningTarget__1, language__, callData__, acquireLib__, bufferLib__, INLINED_WRITE1_RAISE_NODE_);
                                        } finally {
                                            encapsulating_.set(prev_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Order of attempts: the closed case, then the per-type chain while the generic flag
             * is clear, then the generic case.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonBinaryBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    PythonLanguage language__ = null;
                    Node inliningTarget__1 = null;
                    // Per-type entries are added only while the generic write case (bit 0b100) is
                    // off. Once that bit is set, every argument type goes through the uncached
                    // acquire library and the per-type chain is never rebuilt.
                    if ((state_0 & 0b100) == 0) {
                        // Retry loop for adding a per-type write entry. The chain head is read
                        // with a volatile get and replaced by compare-and-set. If another thread
                        // specializes at the same time, this thread rescans the new head, so
                        // neither thread's entry is lost.
                        while (true) {
                            // Counts the entries passed over in this pass. It is reset on every
                            // retry, so a rescan after a failed compare-and-set counts the new
                            // chain afresh.
                            int count1_ = 0;
                            Write0Data s1_ = WRITE0_CACHE_UPDATER.getVolatile(this);
                            // The head seen at the start of this pass. It is kept both for the
                            // compare-and-set and as the new entry's successor.
                            Write0Data s1_original = s1_;
                            while (s1_ != null) {
                                // An entry matches when its library accepts the argument and the
                                // receiver still holds a buffer.
                                if (s1_.acquireLib_.accepts(arg1Value)) {
                                    if (arg0Value_.hasBuf()) {
                                        inliningTarget__1 = s1_;
                                        language__ = PythonLanguage.get(s1_);
                                        // Leaves the scan with s1_ pointing at the matching entry.
                                        break;
                                    }
                                }
                                s1_ = s1_.next_;
                                // Incremented only for entries that did not match, so with three
                                // non-matching entries count1_ reaches 3.
                                count1_++;
                            }
                            // s1_ is null here either because no entry accepted the argument or
                            // because the loop broke out without a match.
                            if (s1_ == null) {
                                // Always true here, since the closed case returned earlier. A
                                // fourth argument type then finds count1_ at 3 and is not
                                // inserted.
                                if (arg0Value_.hasBuf()) {
                                    // At most three argument types get their own entry. count1_
                                    // counts the entries scanned in this pass, so with three
                                    // entries present a fourth type is not inserted. s1_ stays
                                    // null, the loop ends, and the generic specialization below
                                    // takes over.
                                    if (count1_ < (3)) {
                                        // The new entry links to the head read at the start of
                                        // this pass. Entries are therefore prepended, and the
                                        // newest type is tried first on the fast path.
                                        s1_ = insert(new Write0Data(s1_original));
                                        inliningTarget__1 = s1_;
                                        language__ = PythonLanguage.get(s1_);
                                        // The entry's children are inserted under the entry rather
                                        // than under this node, because the entry is the inlining
                                        // target handed to doWrite. The language lookup above also
                                        // uses the entry as its anchor.
                                        InteropCallData callData__ = s1_.insert(InteropCallData.createFor(s1_));
                                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s1_.callData_ = callData__;
                                        // create(arg1Value) builds an acquire library specialized
                                        // for this argument. On later calls, accepts tests new
                                        // arguments against that specialization.
                                        PythonBufferAcquireLibrary acquireLib__ = s1_.insert((PythonBufferAcquireLibrary) ((LibraryFactory<?>) PYTHON_BUFFER_ACQUIRE_LIBRARY_).create(arg1Value));
                                        Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s1_.acquireLib_ = acquireLib__;
                                        // Access library with dispatch limit 2, the same limit as
                                        // in the generic case.
                                        PythonBufferAccessLibrary bufferLib__ = s1_.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s1_.bufferLib_ = bufferLib__;
                                        // the cache head changed concurrently; rescan it
                                        if (!WRITE0_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                            // The compare-and-set failed because the head changed
                                            // since the volatile read. The entry built in this
                                            // pass is discarded and the scan restarts from the new
                                            // head.
                                            continue;
                                        }
                                        // The per-type flag is set only after the compare-and-set
                                        // succeeds, so the fast path never sees the flag before
                                        // the chain holds an entry.
                                        state_0 = state_0 | 0b10;
                                        state_0_ = state_0;
                                    }
                                }
                            }
                            // Reached with an entry that either already accepted the argument or
                            // was just published. The state field is written only when bit 0b10
                            // was not already set, so the compilation-final field is not rewritten
                            // on every slow-path call.
                            if (s1_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b10;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                // Uses the matched or new entry's children. Besides the continue
                                // above and the break below, this return is the only way out of
                                // the retry loop.
                                return BytesIOBuiltins.WriteNode.doWrite(frameValue, arg0Value_, arg1Value, inliningTarget__1, language__, s1_.callData_, s1_.acquireLib_, s1_.bufferLib_, INLINED_WRITE0_RAISE_NODE_);
                            }
                            // No entry matched and none could be added, either because the limit
                            // of three was reached or because the buffer is gone. Control leaves
                            // the loop and tries the generic case.
                            break;
                        }
                    }
                    // Locals for the generic case, filled only if the receiver still holds a
                    // buffer.
                    PythonBufferAcquireLibrary acquireLib__ = null;
                    PythonLanguage language__1 = null;
                    Node inliningTarget__11 = null;
                    // The uncached acquire library needs a current encapsulating node to report
                    // against. It is set to this node for the duration of the call, and the
                    // previous value is restored in finally, including when doWrite raises.
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        // Always true for a PBytesIO here, since a closed receiver returned at the
                        // top of this method.
                        if (arg0Value_.hasBuf()) {
                            inliningTarget__11 = this;
                            language__1 = PythonLanguage.get(this);
                            // Created under this node, not under an entry, since the generic case
                            // keeps its children on the node itself.
                            InteropCallData callData__ = insert(InteropCallData.createFor(this));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.write1_callData_ = callData__;
                            // Fetched on each call rather than stored; the uncached library is not
                            // a child of this node.
                            acquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                            PythonBufferAccessLibrary bufferLib__ = insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.write1_bufferLib_ = bufferLib__;
                            // Switching to the generic write drops the whole per-type chain and
                            // clears bit 0b10. The mask 0xfffffffd keeps every bit except bit 1,
                            // so the closed flag in bit 0 and the raise-node bit 3 survive. The
                            // fast path then no longer walks entries that will never be used
                            // again.
                            this.write0_cache = null;
                            // The closed flag is untouched by this mask, so closed objects still
                            // take their own path after the switch.
                            state_0 = (state_0 & 0xfffffffd);
                            // Worked example: low bits 0b011 (closed plus per-type) become 0b001
                            // after the mask and 0b101 after this line. The fast path then tests
                            // only the closed and generic cases.
                            state_0 = state_0 | 0b100;
                            state_0_ = state_0;
                            return BytesIOBuiltins.WriteNode.doWrite(frameValue, arg0Value_, arg1Value, inliningTarget__11, language__1, callData__, acquireLib__, bufferLib__, INLINED_WRITE1_RAISE_NODE_);
                        }
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
                // Only a receiver that is not a PBytesIO reaches this point. A closed receiver, a
                // chain hit and the generic case each return above.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * One entry of the per-type write cache. The entries form a singly linked list through
             * next_, and each holds the call data, acquire library and access library for one
             * accepted argument type. Entries cannot be replaced in the tree; the list only grows
             * at its head or is dropped as a whole.
             */
            @GeneratedBy(BytesIOBuiltins.WriteNode.class)
            @DenyReplace
            private static final class Write0Data extends Node implements SpecializationDataNode {

                /**
                 * Next older entry, null at the tail. Entries are prepended, so the head is the
                 * newest type.
                 */
                @Child Write0Data next_;
                /**
                 * Holds the single state bit of the inlined raise node for this entry.
                 */
                @CompilationFinal @UnsafeAccessedField private int write0_state_0_;
                /**
                 * Call data for this entry, inserted under the entry.
                 */
                @Child InteropCallData callData_;
                /**
                 * Acquire library specialized for one argument; its accepts decides whether the
                 * entry applies to a call.
                 */
                @Child PythonBufferAcquireLibrary acquireLib_;
                /**
                 * Access library with dispatch limit 2 for this entry.
                 */
                @Child PythonBufferAccessLibrary bufferLib_;

                /**
                 * Takes the current chain head as successor. The entry becomes visible only when
                 * the caller's compare-and-set installs it as the new head.
                 */
                Write0Data(Write0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the static updaters access to this class's private state field.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        private WriteNodeFactory() {
        }

        @Override
        public Class<WriteNode> getNodeClass() {
            return WriteNode.class;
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
        public WriteNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<WriteNode> getInstance() {
            return WRITE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WriteNode create() {
            return new WriteNodeGen();
        }

    }

    /**
     * Factory for writelines. Its node writes through a nested WriteNode kept in one
     * WriteLinesData holder, which also carries the state of the inlined iterator, next and raise
     * nodes.
     */
    @GeneratedBy(BytesIOBuiltins.WriteLinesNode.class)
    static final class WriteLinesNodeFactory implements NodeFactory<WriteLinesNode> {

        private static final WriteLinesNodeFactory WRITE_LINES_NODE_FACTORY_INSTANCE = new WriteLinesNodeFactory();

        @GeneratedBy(BytesIOBuiltins.WriteLinesNode.class)
        static final class WriteLinesNodeGen extends WriteLinesNode {

            /**
             * The inlined nodes of writelines keep their state inside WriteLinesData rather than
             * in this node. The iterator node uses bits 0 and 1 of writeLines_state_0_, and the
             * raise node uses bit 26.
             */
            private static final InlineSupport.StateField WRITE_LINES_WRITE_LINES_NODE_WRITE_LINES_STATE_0_UPDATER = InlineSupport.StateField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_state_0_");
            /**
             * Only one instance of each inlined node exists for the class. Per-node state lives in
             * each node's WriteLinesData, which is passed as inlining target.
             */
            private static final PyObjectGetIter INLINED_WRITE_LINES_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, WRITE_LINES_WRITE_LINES_NODE_WRITE_LINES_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_getIter__field1_", Node.class)));
            private static final InlineSupport.StateField WRITE_LINES_WRITE_LINES_NODE_WRITE_LINES_STATE_1_UPDATER = InlineSupport.StateField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_state_1_");
            /**
             * The next node needs more state than one field leaves free. It takes bits 2 to 25 of
             * writeLines_state_0_ (24 bits) plus bits 0 to 16 of writeLines_state_1_ (17 bits),
             * along with ten reference fields in WriteLinesData.
             */
            private static final PyIterNextNode INLINED_WRITE_LINES_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, WRITE_LINES_WRITE_LINES_NODE_WRITE_LINES_STATE_0_UPDATER.subUpdater(2, 24), WRITE_LINES_WRITE_LINES_NODE_WRITE_LINES_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_nextNode__field6_", Node.class), InlineSupport.ReferenceField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(WriteLinesNodeGen.WriteLinesData.lookup_(), "writeLines_nextNode__field11_", IsSubtypeNode.class)));
            private static final PRaiseNode INLINED_WRITE_LINES_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, WRITE_LINES_WRITE_LINES_NODE_WRITE_LINES_STATE_0_UPDATER.subUpdater(26, 1)));
            /**
             * Bit 0 closed, bit 1 writelines case. No inlined node uses this field, so any nonzero
             * value means a case has run.
             */
            @CompilationFinal private int state_0_;
            /**
             * Holder created on the first open-buffer call and never replaced; null until then.
             */
            @Child private WriteLinesData writeLines_cache;

            private WriteLinesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonBinaryBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            WriteLinesData s1_ = this.writeLines_cache;
                            // A set flag with a null holder falls through to the slow path.
                            if (s1_ != null) {
                                if (arg0Value_.hasBuf()) {
                                    Node inliningTarget__1 = s1_;
                                    // The holder is the inlining target, so the three inlined
                                    // nodes read and write their state inside it.
                                    return BytesIOBuiltins.WriteLinesNode.writeLines(frameValue, arg0Value_, arg1Value, inliningTarget__1, s1_.writeNode_, INLINED_WRITE_LINES_GET_ITER_, INLINED_WRITE_LINES_NEXT_NODE_, INLINED_WRITE_LINES_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * The closed case first, then the single open-buffer case. There is no guard on the
             * second argument.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonBinaryBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if (arg0Value_.hasBuf()) {
                        // WriteLinesData is created once and never replaced. It is the inlining
                        // target for the inlined iterator, next and raise nodes, whose reference
                        // fields live in it.
                        WriteLinesData s1_ = insert(new WriteLinesData());
                        inliningTarget__1 = s1_;
                        // The WriteNode is adopted by the holder rather than by this node.
                        BytesIOBuiltins.WriteNode writeNode__ = s1_.insert(WriteNodeFactory.create());
                        Objects.requireNonNull(writeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The entry's writeNode_ is filled before the fence and before
                        // writeLines_cache is published, so a reader that sees the entry also sees
                        // its WriteNode.
                        s1_.writeNode_ = writeNode__;
                        VarHandle.storeStoreFence();
                        // Publishing the holder after the fence makes its WriteNode visible
                        // together with it.
                        this.writeLines_cache = s1_;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return BytesIOBuiltins.WriteLinesNode.writeLines(frameValue, arg0Value_, arg1Value, inliningTarget__1, writeNode__, INLINED_WRITE_LINES_GET_ITER_, INLINED_WRITE_LINES_NEXT_NODE_, INLINED_WRITE_LINES_RAISE_NODE_);
                    }
                }
                // Reached only for a receiver that is not a PBytesIO, since both branches above
                // return for any PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * Holder for the writelines WriteNode and for the state and child fields of the
             * inlined iterator, next and raise nodes.
             */
            @GeneratedBy(BytesIOBuiltins.WriteLinesNode.class)
            @DenyReplace
            private static final class WriteLinesData extends Node implements SpecializationDataNode {

                /**
                 * State of the inlined iterator node (bits 0 and 1), the first part of the next
                 * node (bits 2 to 25) and the raise node (bit 26).
                 */
                @CompilationFinal @UnsafeAccessedField private int writeLines_state_0_;
                /**
                 * Second state field, holding the rest of the inlined next node's state in bits 0
                 * to 16.
                 */
                @CompilationFinal @UnsafeAccessedField private int writeLines_state_1_;
                /**
                 * Nested WriteNode handed to writeLines on every call.
                 */
                @Child BytesIOBuiltins.WriteNode writeNode_;
                /**
                 * Reference slot of the inlined iterator node.
                 */
                @Child @UnsafeAccessedField private Node writeLines_getIter__field1_;
                @Child @UnsafeAccessedField private Node writeLines_nextNode__field2_;
                @Child @UnsafeAccessedField private GetRegisteredClassNode writeLines_nextNode__field3_;
                /**
                 * Holds a plain object rather than a node, so it is compilation-final instead of a
                 * child.
                 */
                @CompilationFinal @UnsafeAccessedField private Object writeLines_nextNode__field4_;
                @Child @UnsafeAccessedField private Node writeLines_nextNode__field5_;
                @Child @UnsafeAccessedField private Node writeLines_nextNode__field6_;
                @Child @UnsafeAccessedField private Node writeLines_nextNode__field7_;
                @Child @UnsafeAccessedField private Node writeLines_nextNode__field8_;
                @Child @UnsafeAccessedField private Node writeLines_nextNode__field9_;
                @Child @UnsafeAccessedField private GetRegisteredClassNode writeLines_nextNode__field10_;
                @Child @UnsafeAccessedField private IsSubtypeNode writeLines_nextNode__field11_;

                WriteLinesData() {
                }

                /**
                 * Lookup for the updaters declared in WriteLinesNodeGen, which need to reach this
                 * class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        private WriteLinesNodeFactory() {
        }

        @Override
        public Class<WriteLinesNode> getNodeClass() {
            return WriteLinesNode.class;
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
        public WriteLinesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<WriteLinesNode> getInstance() {
            return WRITE_LINES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WriteLinesNode create() {
            return new WriteLinesNodeGen();
        }

    }

    /**
     * Factory for isatty. The open-buffer case has no cached children.
     */
    @GeneratedBy(BytesIOBuiltins.IsAttyNode.class)
    static final class IsAttyNodeFactory implements NodeFactory<IsAttyNode> {

        private static final IsAttyNodeFactory IS_ATTY_NODE_FACTORY_INSTANCE = new IsAttyNodeFactory();

        @GeneratedBy(BytesIOBuiltins.IsAttyNode.class)
        static final class IsAttyNodeGen extends IsAttyNode {

            /**
             * Bit 0 closed, bit 1 open buffer.
             */
            @CompilationFinal private int state_0_;

            private IsAttyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                            }
                        }
                        // The open-buffer case needs no cached children. Bit 0b10 only records
                        // that this case has run.
                        if ((state_0 & 0b10) != 0) {
                            if (arg0Value_.hasBuf()) {
                                // atty is called unqualified with the receiver only.
                                return atty(arg0Value_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * The two cases split purely on hasBuf, so for a PBytesIO one of them always matches.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                    }
                    if (arg0Value_.hasBuf()) {
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return atty(arg0Value_);
                    }
                }
                // Reached only for a receiver that is not a PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

        private IsAttyNodeFactory() {
        }

        @Override
        public Class<IsAttyNode> getNodeClass() {
            return IsAttyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value slot, the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IsAttyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<IsAttyNode> getInstance() {
            return IS_ATTY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IsAttyNode create() {
            return new IsAttyNodeGen();
        }

    }

    /**
     * Factory for tell, with the same two-case shape as isatty.
     */
    @GeneratedBy(BytesIOBuiltins.TellNode.class)
    static final class TellNodeFactory implements NodeFactory<TellNode> {

        private static final TellNodeFactory TELL_NODE_FACTORY_INSTANCE = new TellNodeFactory();

        @GeneratedBy(BytesIOBuiltins.TellNode.class)
        static final class TellNodeGen extends TellNode {

            /**
             * Bit 0 closed, bit 1 open buffer.
             */
            @CompilationFinal private int state_0_;

            private TellNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            // A receiver closed after only the open case was specialized fails
                            // here. It is sent to the slow path, which adds the closed flag.
                            if (arg0Value_.hasBuf()) {
                                return tell(arg0Value_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                    }
                    if (arg0Value_.hasBuf()) {
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return tell(arg0Value_);
                    }
                }
                // Reached only for a receiver that is not a PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

        private TellNodeFactory() {
        }

        @Override
        public Class<TellNode> getNodeClass() {
            return TellNode.class;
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
        public TellNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TellNode> getInstance() {
            return TELL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TellNode create() {
            return new TellNodeGen();
        }

    }

    /**
     * Factory for seek. Its node splits each call into one valid case and five error cases, chosen
     * by whence, offset and buffer state.
     */
    @GeneratedBy(BytesIOBuiltins.SeekNode.class)
    static final class SeekNodeFactory implements NodeFactory<SeekNode> {

        private static final SeekNodeFactory SEEK_NODE_FACTORY_INSTANCE = new SeekNodeFactory();

        @GeneratedBy(BytesIOBuiltins.SeekNode.class)
        static final class SeekNodeGen extends SeekNode {

            /**
             * Six flag bits, one per case: valid seek, unsupported whence, the two large-offset
             * errors, the negative-offset error and the closed case.
             */
            @CompilationFinal private int state_0_;

            private SeekNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        // Both the offset and whence must arrive as Java ints. Any other
                        // representation matches no case and raises
                        // UnsupportedSpecializationException.
                        if (arg1Value instanceof Integer) {
                            int arg1Value_ = (int) arg1Value;
                            if (arg2Value instanceof Integer) {
                                int arg2Value_ = (int) arg2Value;
                                // Cases are tried in a fixed order, and the first whose guards all
                                // hold wins. The order is: valid seek, unsupported whence,
                                // too-large offset with whence 1, too-large offset with whence 2,
                                // negative offset with whence 0, closed object.
                                if ((state_0 & 0b1) != 0) {
                                    if (arg0Value_.hasBuf()) {
                                        // The valid case needs a supported whence and a position
                                        // accepted by validPos. Failing either leaves the call to
                                        // the error cases below.
                                        if (isSupportedWhence(arg2Value_)) {
                                            if (validPos(arg0Value_, arg1Value_, arg2Value_)) {
                                                return seek(arg0Value_, arg1Value_, arg2Value_);
                                            }
                                        }
                                    }
                                }
                                if ((state_0 & 0b10) != 0) {
                                    if (arg0Value_.hasBuf()) {
                                        if ((!isSupportedWhence(arg2Value_))) {
                                            Node inliningTarget__1 = this;
                                            // whenceError receives all three values and this node.
                                            return whenceError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__1);
                                        }
                                    }
                                }
                                if ((state_0 & 0b100) != 0) {
                                    if (arg0Value_.hasBuf()) {
                                        // For whence 1, isLargePos is tested against the current
                                        // position; for whence 2 it is tested against
                                        // getStringSize(). Both checks run only on an open buffer.
                                        if (isLargePos(arg1Value_, arg0Value_.getPos())) {
                                            // Applies only for whence 1.
                                            if (arg2Value_ == 1) {
                                                Node inliningTarget__2 = this;
                                                return largePos1(arg0Value_, arg1Value_, arg2Value_, inliningTarget__2);
                                            }
                                        }
                                    }
                                }
                                if ((state_0 & 0b1000) != 0) {
                                    if (arg0Value_.hasBuf()) {
                                        if (isLargePos(arg1Value_, arg0Value_.getStringSize())) {
                                            // For whence 2 the offset is compared with
                                            // getStringSize rather than with the current position.
                                            if (arg2Value_ == 2) {
                                                Node inliningTarget__3 = this;
                                                return largePos2(arg0Value_, arg1Value_, arg2Value_, inliningTarget__3);
                                            }
                                        }
                                    }
                                }
                                if ((state_0 & 0b1_0000) != 0) {
                                    if (arg0Value_.hasBuf()) {
                                        // The negative-offset case applies only together with
                                        // whence 0.
                                        if (arg1Value_ < 0) {
                                            if (arg2Value_ == 0) {
                                                Node inliningTarget__4 = this;
                                                return negPos(arg0Value_, arg1Value_, arg2Value_, inliningTarget__4);
                                            }
                                        }
                                    }
                                }
                                // Here the closed check comes last, unlike the other operations in
                                // this file where it is tried first. It still catches every closed
                                // object, because each earlier case requires hasBuf().
                                if ((state_0 & 0b10_0000) != 0) {
                                    if ((!arg0Value_.hasBuf())) {
                                        Node inliningTarget__5 = this;
                                        // closedError is called unqualified here and receives both
                                        // integers along with the receiver.
                                        return closedError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__5);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Tries the cases in the same order as the fast path and sets the matching bit before
             * calling the routine.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    // Unlike the other operations in this file, even the closed case requires both
                    // arguments to be boxed Integers. A closed object with an offset of another
                    // type ends in the exception.
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if (arg2Value instanceof Integer) {
                            int arg2Value_ = (int) arg2Value;
                            // Each matched case sets its own flag: 0b1 valid seek, 0b10 whence
                            // error, 0b100 and 0b1000 the two large-offset errors, 0b1_0000
                            // negative offset, 0b10_0000 closed.
                            if (arg0Value_.hasBuf()) {
                                // A valid seek needs both a supported whence and a position
                                // accepted by validPos. Failing either moves on to the error cases
                                // below.
                                if (isSupportedWhence(arg2Value_)) {
                                    if (validPos(arg0Value_, arg1Value_, arg2Value_)) {
                                        state_0 = state_0 | 0b1;
                                        state_0_ = state_0;
                                        return seek(arg0Value_, arg1Value_, arg2Value_);
                                    }
                                }
                            }
                            Node inliningTarget__ = null;
                            // Reached with an open buffer only when the valid case failed. An
                            // unsupported whence is reported before any offset check.
                            if (arg0Value_.hasBuf()) {
                                if ((!isSupportedWhence(arg2Value_))) {
                                    inliningTarget__ = this;
                                    state_0 = state_0 | 0b10;
                                    state_0_ = state_0;
                                    return whenceError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__);
                                }
                            }
                            Node inliningTarget__1 = null;
                            if (arg0Value_.hasBuf()) {
                                // With whence 1 the offset is tested together with getPos; with
                                // whence 2 it is tested together with getStringSize. One offset
                                // can therefore pass one test and fail the other.
                                if (isLargePos(arg1Value_, arg0Value_.getPos())) {
                                    if (arg2Value_ == 1) {
                                        inliningTarget__1 = this;
                                        state_0 = state_0 | 0b100;
                                        state_0_ = state_0;
                                        return largePos1(arg0Value_, arg1Value_, arg2Value_, inliningTarget__1);
                                    }
                                }
                            }
                            Node inliningTarget__2 = null;
                            if (arg0Value_.hasBuf()) {
                                if (isLargePos(arg1Value_, arg0Value_.getStringSize())) {
                                    if (arg2Value_ == 2) {
                                        inliningTarget__2 = this;
                                        state_0 = state_0 | 0b1000;
                                        state_0_ = state_0;
                                        return largePos2(arg0Value_, arg1Value_, arg2Value_, inliningTarget__2);
                                    }
                                }
                            }
                            Node inliningTarget__3 = null;
                            // Worked example: offset -3 with whence 0 on an open buffer, when
                            // validPos rejects it and whence 0 is supported, skips the whence
                            // error and both large-offset cases (which need whence 1 or 2). It
                            // lands here and sets 0b1_0000.
                            if (arg0Value_.hasBuf()) {
                                // A negative offset is treated separately only for whence 0. For
                                // whence 1 and 2 the large-offset checks above apply.
                                if (arg1Value_ < 0) {
                                    if (arg2Value_ == 0) {
                                        inliningTarget__3 = this;
                                        state_0 = state_0 | 0b1_0000;
                                        state_0_ = state_0;
                                        return negPos(arg0Value_, arg1Value_, arg2Value_, inliningTarget__3);
                                    }
                                }
                            }
                            Node inliningTarget__4 = null;
                            // The last case, and the only one that applies without a buffer.
                            if ((!arg0Value_.hasBuf())) {
                                inliningTarget__4 = this;
                                state_0 = state_0 | 0b10_0000;
                                state_0_ = state_0;
                                return closedError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__4);
                            }
                        }
                    }
                }
                // Reached for a non-Integer offset or whence, for a receiver that is not a
                // PBytesIO, or for an open receiver that fits none of the five open-buffer cases.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

        }

        private SeekNodeFactory() {
        }

        @Override
        public Class<SeekNode> getNodeClass() {
            return SeekNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three value slots: receiver, offset and whence.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SeekNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SeekNode> getInstance() {
            return SEEK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SeekNode create() {
            return new SeekNodeGen();
        }

    }

    /**
     * Factory for getbuffer. Its open-buffer case keeps an access library, a memory-view node and
     * the state of an inlined length setter in one ItData holder.
     */
    @GeneratedBy(BytesIOBuiltins.GetBufferNode.class)
    static final class GetBufferNodeFactory implements NodeFactory<GetBufferNode> {

        private static final GetBufferNodeFactory GET_BUFFER_NODE_FACTORY_INSTANCE = new GetBufferNodeFactory();

        @GeneratedBy(BytesIOBuiltins.GetBufferNode.class)
        static final class GetBufferNodeGen extends GetBufferNode {

            /**
             * Updater over ItData's own state field, so the length setter's state travels with the
             * holder rather than with the node.
             */
            private static final InlineSupport.StateField IT_GET_BUFFER_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(GetBufferNodeGen.ItData.lookup_(), "it_state_0_");
            /**
             * The inlined length setter keeps its state in bits 0 to 4 of ItData.it_state_0_, and
             * its two reference fields also live in ItData.
             */
            private static final SequenceStorageNodes.SetLenNode INLINED_IT_SET_LEN_NODE_ = SequenceStorageNodesFactory.SetLenNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.SetLenNode.class, IT_GET_BUFFER_NODE_IT_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(GetBufferNodeGen.ItData.lookup_(), "it_setLenNode__field1_", SequenceStorageNodes.SetNativeLenNode.class), InlineSupport.ReferenceField.create(GetBufferNodeGen.ItData.lookup_(), "it_setLenNode__field2_", Node.class)));
            /**
             * Bit 0 closed, bit 1 getbuffer case.
             */
            @CompilationFinal private int state_0_;
            /**
             * Holder for the open-buffer case; null until that case first runs and never replaced
             * afterwards.
             */
            @Child private GetBufferNodeGen.ItData it_cache;

            private GetBufferNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            GetBufferNodeGen.ItData s1_ = this.it_cache;
                            // Holder presence and buffer presence are tested together. A missing
                            // holder, or a receiver closed since specialization, sends the call to
                            // the slow path.
                            if (s1_ != null && arg0Value_.hasBuf()) {
                                Node inliningTarget__1 = s1_;
                                PythonLanguage language__ = PythonLanguage.get(s1_);
                                // doit gets the holder's library, the holder as inlining target
                                // and its memory-view node. The length setter is the single shared
                                // inlined instance.
                                return BytesIOBuiltins.GetBufferNode.doit(frameValue, arg0Value_, s1_.bufferLib_, inliningTarget__1, language__, s1_.memoryViewNode_, INLINED_IT_SET_LEN_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * No hasBuf test guards the second case here, since every receiver without a buffer
             * has already returned.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                    }
                    PythonLanguage language__ = null;
                    Node inliningTarget__1 = null;
                    // The access library and memory-view node are inserted under ItData and filled
                    // in before the fence. Only then is it_cache published, so a reader never sees
                    // a half-filled ItData.
                    GetBufferNodeGen.ItData s1_ = insert(new GetBufferNodeGen.ItData());
                    // Library inserted under the holder, with dispatch limit 1.
                    PythonBufferAccessLibrary bufferLib__ = s1_.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.bufferLib_ = bufferLib__;
                    inliningTarget__1 = s1_;
                    // The language is looked up from the holder, which is the inlining target.
                    language__ = PythonLanguage.get(s1_);
                    PyMemoryViewFromObject memoryViewNode__ = s1_.insert(PyMemoryViewFromObject.create());
                    Objects.requireNonNull(memoryViewNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.memoryViewNode_ = memoryViewNode__;
                    VarHandle.storeStoreFence();
                    this.it_cache = s1_;
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return BytesIOBuiltins.GetBufferNode.doit(frameValue, arg0Value_, bufferLib__, inliningTarget__1, language__, memoryViewNode__, INLINED_IT_SET_LEN_NODE_);
                }
                // Reached only for a receiver that is not a PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

            /**
             * Holder for the getbuffer access library, the memory-view node, and the state and
             * children of the inlined length setter.
             */
            @GeneratedBy(BytesIOBuiltins.GetBufferNode.class)
            @DenyReplace
            private static final class ItData extends Node implements SpecializationDataNode {

                /**
                 * Bits 0 to 4 hold the inlined length setter's state.
                 */
                @CompilationFinal @UnsafeAccessedField private int it_state_0_;
                @Child PythonBufferAccessLibrary bufferLib_;
                /**
                 * Memory-view node handed to doit on every call.
                 */
                @Child PyMemoryViewFromObject memoryViewNode_;
                /**
                 * Reference slots of the inlined length setter; this class does not touch them
                 * directly.
                 */
                @Child @UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode it_setLenNode__field1_;
                @Child @UnsafeAccessedField private Node it_setLenNode__field2_;

                ItData() {
                }

                /**
                 * Lookup through which the updaters reach this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        private GetBufferNodeFactory() {
        }

        @Override
        public Class<GetBufferNode> getNodeClass() {
            return GetBufferNode.class;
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
        public GetBufferNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GetBufferNode> getInstance() {
            return GET_BUFFER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetBufferNode create() {
            return new GetBufferNodeGen();
        }

    }

    /**
     * Factory for getvalue. The open-buffer case copies through a cached access library.
     */
    @GeneratedBy(BytesIOBuiltins.GetValueNode.class)
    static final class GetValueNodeFactory implements NodeFactory<GetValueNode> {

        private static final GetValueNodeFactory GET_VALUE_NODE_FACTORY_INSTANCE = new GetValueNodeFactory();

        @GeneratedBy(BytesIOBuiltins.GetValueNode.class)
        static final class GetValueNodeGen extends GetValueNode {

            /**
             * Bit 0 closed, bit 1 copy case.
             */
            @CompilationFinal private int state_0_;
            /**
             * Access library with dispatch limit 1, created together with the copy case.
             */
            @Child private PythonBufferAccessLibrary copy_bufferLib_;

            private GetValueNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                            }
                        }
                        // The copy uses an access library created on the first open-buffer call
                        // and kept in copy_bufferLib_.
                        if ((state_0 & 0b10) != 0) {
                            PythonBufferAccessLibrary bufferLib__ = this.copy_bufferLib_;
                            if (bufferLib__ != null) {
                                if (arg0Value_.hasBuf()) {
                                    PythonLanguage language__ = PythonLanguage.get(this);
                                    // doCopy needs no frame and no inlining target.
                                    return BytesIOBuiltins.GetValueNode.doCopy(arg0Value_, language__, bufferLib__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * The closed case first, then the copy case; for a PBytesIO one of the two always
             * applies.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                    }
                    PythonLanguage language__ = null;
                    if (arg0Value_.hasBuf()) {
                        language__ = PythonLanguage.get(this);
                        PythonBufferAccessLibrary bufferLib__ = insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.copy_bufferLib_ = bufferLib__;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return BytesIOBuiltins.GetValueNode.doCopy(arg0Value_, language__, bufferLib__);
                    }
                }
                // Reached only for a receiver that is not a PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

        private GetValueNodeFactory() {
        }

        @Override
        public Class<GetValueNode> getNodeClass() {
            return GetValueNode.class;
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
        public GetValueNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GetValueNode> getInstance() {
            return GET_VALUE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetValueNode create() {
            return new GetValueNodeGen();
        }

    }

    /**
     * Factory for __getstate__. Its node reads the value through a nested GetValueNode and uses an
     * inlined dictionary node, both kept in ItData.
     */
    @GeneratedBy(BytesIOBuiltins.GetStateNode.class)
    static final class GetStateNodeFactory implements NodeFactory<GetStateNode> {

        private static final GetStateNodeFactory GET_STATE_NODE_FACTORY_INSTANCE = new GetStateNodeFactory();

        @GeneratedBy(BytesIOBuiltins.GetStateNode.class)
        static final class GetStateNodeGen extends GetStateNode {

            /**
             * Updater over the holder's own state field.
             */
            private static final InlineSupport.StateField IT_GET_STATE_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(GetStateNodeGen.ItData.lookup_(), "it_state_0_");
            /**
             * The inlined dictionary node keeps its state in bits 0 to 8 of ItData.it_state_0_,
             * and its four reference fields also live in ItData.
             */
            private static final GetOrCreateDictNode INLINED_IT_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, IT_GET_STATE_NODE_IT_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(GetStateNodeGen.ItData.lookup_(), "it_getDict__field1_", GetDictIfExistsNode.class), InlineSupport.ReferenceField.create(GetStateNodeGen.ItData.lookup_(), "it_getDict__field2_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(GetStateNodeGen.ItData.lookup_(), "it_getDict__field3_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(GetStateNodeGen.ItData.lookup_(), "it_getDict__field4_", Node.class)));
            /**
             * Bit 0 closed, bit 1 getstate case.
             */
            @CompilationFinal private int state_0_;
            /**
             * Holder for the getstate case; null until that case first runs.
             */
            @Child private GetStateNodeGen.ItData it_cache;

            private GetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            GetStateNodeGen.ItData s1_ = this.it_cache;
                            // A set flag with no holder falls through to the slow path.
                            if (s1_ != null) {
                                if (arg0Value_.hasBuf()) {
                                    Node inliningTarget__1 = s1_;
                                    PythonLanguage language__ = PythonLanguage.get(s1_);
                                    // doit receives the frame, the holder as inlining target, the
                                    // holder's GetValueNode and the shared inlined dictionary
                                    // node.
                                    return BytesIOBuiltins.GetStateNode.doit(frameValue, arg0Value_, inliningTarget__1, language__, s1_.getValueNode_, INLINED_IT_GET_DICT_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Same two-case split as getvalue, with the holder built on the first open-buffer
             * call.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                    }
                    PythonLanguage language__ = null;
                    Node inliningTarget__1 = null;
                    if (arg0Value_.hasBuf()) {
                        // The holder is inserted under this node before its GetValueNode exists.
                        // It becomes visible to the fast path only when it_cache is written after
                        // the fence.
                        GetStateNodeGen.ItData s1_ = insert(new GetStateNodeGen.ItData());
                        inliningTarget__1 = s1_;
                        language__ = PythonLanguage.get(s1_);
                        // The state is built with its own cached GetValueNode, created once inside
                        // ItData.
                        BytesIOBuiltins.GetValueNode getValueNode__ = s1_.insert(GetValueNodeFactory.create());
                        Objects.requireNonNull(getValueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.getValueNode_ = getValueNode__;
                        VarHandle.storeStoreFence();
                        this.it_cache = s1_;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return BytesIOBuiltins.GetStateNode.doit(frameValue, arg0Value_, inliningTarget__1, language__, getValueNode__, INLINED_IT_GET_DICT_);
                    }
                }
                // Reached only for a receiver that is not a PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

            /**
             * Holder for the getstate GetValueNode and for the state and children of the inlined
             * dictionary node.
             */
            @GeneratedBy(BytesIOBuiltins.GetStateNode.class)
            @DenyReplace
            private static final class ItData extends Node implements SpecializationDataNode {

                /**
                 * Bits 0 to 8 belong to the inlined dictionary node.
                 */
                @CompilationFinal @UnsafeAccessedField private int it_state_0_;
                /**
                 * Nested GetValueNode with its own closed and copy cases.
                 */
                @Child BytesIOBuiltins.GetValueNode getValueNode_;
                /**
                 * Reference slots of the inlined dictionary node, spread over this and the next
                 * three fields.
                 */
                @Child @UnsafeAccessedField private GetDictIfExistsNode it_getDict__field1_;
                @Child @UnsafeAccessedField private DynamicObject.PutNode it_getDict__field2_;
                @Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode it_getDict__field3_;
                @Child @UnsafeAccessedField private Node it_getDict__field4_;

                ItData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        private GetStateNodeFactory() {
        }

        @Override
        public Class<GetStateNode> getNodeClass() {
            return GetStateNode.class;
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
        public GetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GetStateNode> getInstance() {
            return GET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetStateNode create() {
            return new GetStateNodeGen();
        }

    }

    /**
     * Factory for __setstate__. Its node has one case and many inlined helper nodes spread over
     * two state fields.
     */
    @GeneratedBy(BytesIOBuiltins.SetStateNode.class)
    static final class SetStateNodeFactory implements NodeFactory<SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        @GeneratedBy(BytesIOBuiltins.SetStateNode.class)
        static final class SetStateNodeGen extends SetStateNode {

            /**
             * Layout of state_0_: bit 0 is the only specialization flag. Bits 1 and 2 go to the
             * tuple storage node, 3 to 17 to the array node, 18 to 24 to the index check, 25 to 29
             * to the size conversion, and 30 and 31 to the add-all node. That fills all 32 bits,
             * so the dictionary node (bits 0 to 8), tuple check (9 to 11) and raise node (bit 12)
             * spill into state_1_.
             */
            private static final InlineSupport.StateField STATE_0_SetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Tuple storage access inlined into bits 1 and 2 of state_0_.
             */
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, STATE_0_SetStateNode_UPDATER.subUpdater(1, 2)));
            private static final SequenceStorageNodes.GetInternalObjectArrayNode INLINED_GET_ARRAY_ = SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalObjectArrayNode.class, STATE_0_SetStateNode_UPDATER.subUpdater(3, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArray__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArray__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArray__field3_", Node.class)));
            /**
             * Index check inlined into bits 18 to 24 of state_0_, with one reference field.
             */
            private static final PyIndexCheckNode INLINED_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, STATE_0_SetStateNode_UPDATER.subUpdater(18, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexCheckNode__field1_", Node.class)));
            /**
             * Size conversion inlined into bits 25 to 29 of state_0_.
             */
            private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_SetStateNode_UPDATER.subUpdater(25, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)));
            /**
             * Second state field, needed because state_0_ has no free bits left for the
             * dictionary, tuple check and raise nodes.
             */
            private static final InlineSupport.StateField STATE_1_SetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Dictionary node inlined into bits 0 to 8 of state_1_, with four reference fields on
             * this node.
             */
            private static final GetOrCreateDictNode INLINED_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, STATE_1_SetStateNode_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field1_", GetDictIfExistsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field2_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field3_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field4_", Node.class)));
            /**
             * Declared after the dictionary node but stored in bits 30 and 31 of state_0_, the
             * last free bits of that field.
             */
            private static final HashingStorageNodes.HashingStorageAddAllToOther INLINED_ADD_ALL_TO_OTHER_NODE_ = HashingStorageNodesFactory.HashingStorageAddAllToOtherNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageAddAllToOther.class, STATE_0_SetStateNode_UPDATER.subUpdater(30, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "addAllToOtherNode__field1_", Node.class)));
            /**
             * Tuple check in bits 9 to 11 of state_1_.
             */
            private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, STATE_1_SetStateNode_UPDATER.subUpdater(9, 3)));
            /**
             * Raise node in bit 12 of state_1_. No inlined node here is assigned bits 13 to 31 of
             * state_1_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_1_SetStateNode_UPDATER.subUpdater(12, 1)));
            /**
             * Bit 0 is the only case flag; every other bit belongs to an inlined node.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Used only by the inlined dictionary, tuple-check and raise nodes.
             */
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            /**
             * Reference slots of the inlined array node, spread over this and the next two fields.
             */
            @Child @UnsafeAccessedField private Node getArray__field1_;
            @Child @UnsafeAccessedField private Node getArray__field2_;
            @Child @UnsafeAccessedField private Node getArray__field3_;
            /**
             * Nested WriteNode handed to doit; null until the single case first runs.
             */
            @Child private BytesIOBuiltins.WriteNode writeNode_;
            /**
             * Reference slot of the inlined index check.
             */
            @Child @UnsafeAccessedField private Node indexCheckNode__field1_;
            /**
             * Reference slot of the inlined size conversion.
             */
            @Child @UnsafeAccessedField private Node asSizeNode__field1_;
            /**
             * Reference slots of the inlined dictionary node, spread over this and the next three
             * fields.
             */
            @Child @UnsafeAccessedField private GetDictIfExistsNode getDict__field1_;
            @Child @UnsafeAccessedField private DynamicObject.PutNode getDict__field2_;
            @Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getDict__field3_;
            @Child @UnsafeAccessedField private Node getDict__field4_;
            /**
             * Reference slot of the inlined add-all node.
             */
            @Child @UnsafeAccessedField private Node addAllToOtherNode__field1_;

            private SetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Only bit 0 is tested below, because the other bits of state_0_ change as the
                // inlined nodes specialize.
                int state_0 = state_0_;
                // A single case that requires only a PBytesIO receiver. This node does no closed
                // check of its own.
                if ((state_0 & 0b1) != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        BytesIOBuiltins.WriteNode writeNode__ = this.writeNode_;
                        if (writeNode__ != null) {
                            Node inliningTarget__ = this;
                            // All inlined helpers are the static shared instances; their state
                            // comes from this node, which serves as the inlining target.
                            return BytesIOBuiltins.SetStateNode.doit(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_GET_TUPLE_STORAGE_, INLINED_GET_ARRAY_, writeNode__, INLINED_INDEX_CHECK_NODE_, INLINED_AS_SIZE_NODE_, INLINED_GET_DICT_, INLINED_ADD_ALL_TO_OTHER_NODE_, INLINED_TUPLE_CHECK_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * A PBytesIO receiver always takes the single case, whether open or closed. Any other
             * receiver ends in the exception.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    inliningTarget__ = this;
                    // The buffer content is written through a WriteNode that is created once and
                    // kept for this node.
                    BytesIOBuiltins.WriteNode writeNode__ = insert(WriteNodeFactory.create());
                    Objects.requireNonNull(writeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.writeNode_ = writeNode__;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return BytesIOBuiltins.SetStateNode.doit(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_GET_TUPLE_STORAGE_, INLINED_GET_ARRAY_, writeNode__, INLINED_INDEX_CHECK_NODE_, INLINED_AS_SIZE_NODE_, INLINED_GET_DICT_, INLINED_ADD_ALL_TO_OTHER_NODE_, INLINED_TUPLE_CHECK_NODE_, INLINED_RAISE_NODE_);
                }
                // Reached only for a receiver that is not a PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }

        private SetStateNodeFactory() {
        }

        @Override
        public Class<SetStateNode> getNodeClass() {
            return SetStateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value slots: the receiver and the state object.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetStateNode create() {
            return new SetStateNodeGen();
        }

    }

    /**
     * Factory for flush. The open-buffer case calls doit with the receiver only.
     */
    @GeneratedBy(BytesIOBuiltins.FlushNode.class)
    static final class FlushNodeFactory implements NodeFactory<FlushNode> {

        private static final FlushNodeFactory FLUSH_NODE_FACTORY_INSTANCE = new FlushNodeFactory();

        @GeneratedBy(BytesIOBuiltins.FlushNode.class)
        static final class FlushNodeGen extends FlushNode {

            /**
             * Bit 0 closed, bit 1 open buffer.
             */
            @CompilationFinal private int state_0_;

            private FlushNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            if (arg0Value_.hasBuf()) {
                                // doit gets no frame, no inlining target and no cached child.
                                return doit(arg0Value_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * The closed case first, then the open case; a PBytesIO always matches one of the two.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                    }
                    if (arg0Value_.hasBuf()) {
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return doit(arg0Value_);
                    }
                }
                // Reached only for a receiver that is not a PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

        private FlushNodeFactory() {
        }

        @Override
        public Class<FlushNode> getNodeClass() {
            return FlushNode.class;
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
        public FlushNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FlushNode> getInstance() {
            return FLUSH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FlushNode create() {
            return new FlushNodeGen();
        }

    }

    /**
     * Factory for seekable, with the same closed-then-open pattern and no cached children.
     */
    @GeneratedBy(BytesIOBuiltins.SeekableNode.class)
    static final class SeekableNodeFactory implements NodeFactory<SeekableNode> {

        private static final SeekableNodeFactory SEEKABLE_NODE_FACTORY_INSTANCE = new SeekableNodeFactory();

        @GeneratedBy(BytesIOBuiltins.SeekableNode.class)
        static final class SeekableNodeGen extends SeekableNode {

            /**
             * Bit 0 closed, bit 1 open buffer.
             */
            @CompilationFinal private int state_0_;

            private SeekableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            // Tested again because the receiver may have been closed since this
                            // case was specialized.
                            if (arg0Value_.hasBuf()) {
                                return seekable(arg0Value_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                    }
                    if (arg0Value_.hasBuf()) {
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return seekable(arg0Value_);
                    }
                }
                // Reached only for a receiver that is not a PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

        private SeekableNodeFactory() {
        }

        @Override
        public Class<SeekableNode> getNodeClass() {
            return SeekableNode.class;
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
        public SeekableNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SeekableNode> getInstance() {
            return SEEKABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SeekableNode create() {
            return new SeekableNodeGen();
        }

    }

    /**
     * Factory for readable, with the same two-case pattern as seekable.
     */
    @GeneratedBy(BytesIOBuiltins.ReadableNode.class)
    static final class ReadableNodeFactory implements NodeFactory<ReadableNode> {

        private static final ReadableNodeFactory READABLE_NODE_FACTORY_INSTANCE = new ReadableNodeFactory();

        @GeneratedBy(BytesIOBuiltins.ReadableNode.class)
        static final class ReadableNodeGen extends ReadableNode {

            /**
             * Bit 0 closed, bit 1 open buffer.
             */
            @CompilationFinal private int state_0_;

            private ReadableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            if (arg0Value_.hasBuf()) {
                                // readable gets only the receiver.
                                return readable(arg0Value_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                    }
                    if (arg0Value_.hasBuf()) {
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return readable(arg0Value_);
                    }
                }
                // Reached only for a receiver that is not a PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

        private ReadableNodeFactory() {
        }

        @Override
        public Class<ReadableNode> getNodeClass() {
            return ReadableNode.class;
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
        public ReadableNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ReadableNode> getInstance() {
            return READABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReadableNode create() {
            return new ReadableNodeGen();
        }

    }

    /**
     * Factory for writable, with the same two-case pattern as readable.
     */
    @GeneratedBy(BytesIOBuiltins.WritableNode.class)
    static final class WritableNodeFactory implements NodeFactory<WritableNode> {

        private static final WritableNodeFactory WRITABLE_NODE_FACTORY_INSTANCE = new WritableNodeFactory();

        @GeneratedBy(BytesIOBuiltins.WritableNode.class)
        static final class WritableNodeGen extends WritableNode {

            /**
             * Bit 0 closed, bit 1 open buffer.
             */
            @CompilationFinal private int state_0_;

            private WritableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            if (arg0Value_.hasBuf()) {
                                // writable gets only the receiver.
                                return writable(arg0Value_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                    }
                    if (arg0Value_.hasBuf()) {
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return writable(arg0Value_);
                    }
                }
                // Reached only for a receiver that is not a PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

        private WritableNodeFactory() {
        }

        @Override
        public Class<WritableNode> getNodeClass() {
            return WritableNode.class;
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
        public WritableNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<WritableNode> getInstance() {
            return WRITABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WritableNode create() {
            return new WritableNodeGen();
        }

    }

    /**
     * Factory for the closed query. Its node keeps no state.
     */
    @GeneratedBy(BytesIOBuiltins.ClosedNode.class)
    static final class ClosedNodeFactory implements NodeFactory<ClosedNode> {

        private static final ClosedNodeFactory CLOSED_NODE_FACTORY_INSTANCE = new ClosedNodeFactory();

        @GeneratedBy(BytesIOBuiltins.ClosedNode.class)
        static final class ClosedNodeGen extends ClosedNode {

            /**
             * The node has no fields at all, so nothing about it changes after the first call.
             */
            private ClosedNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                {
                    // No state and no guard on the buffer: every PBytesIO, open or closed, goes to
                    // closed(), and any other receiver raises UnsupportedSpecializationException.
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        // closed receives the receiver whether or not it still holds a buffer.
                        return closed(arg0Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reached only for a receiver that is not a PBytesIO. The invalidation before the
                // throw discards any compiled code that reached this path.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

        private ClosedNodeFactory() {
        }

        @Override
        public Class<ClosedNode> getNodeClass() {
            return ClosedNode.class;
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
        public ClosedNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ClosedNode> getInstance() {
            return CLOSED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ClosedNode create() {
            return new ClosedNodeGen();
        }

    }

    /**
     * Factory for close. Its node has no case flags, only the inlined raise node's bit.
     */
    @GeneratedBy(BytesIOBuiltins.CloseNode.class)
    static final class CloseNodeFactory implements NodeFactory<CloseNode> {

        private static final CloseNodeFactory CLOSE_NODE_FACTORY_INSTANCE = new CloseNodeFactory();

        @GeneratedBy(BytesIOBuiltins.CloseNode.class)
        static final class CloseNodeGen extends CloseNode {

            private static final InlineSupport.StateField STATE_0_CloseNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined raise node is the only state user here and owns bit 0 of state_0_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CloseNode_UPDATER.subUpdater(0, 1)));
            /**
             * Holds nothing but the raise node's bit 0.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private CloseNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                {
                    // close runs whether or not the buffer is still present; there is no closed
                    // check in front of it.
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        Node inliningTarget__ = this;
                        // close is called for both open and closed receivers, with this node as
                        // inlining target.
                        return close(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reached only for a receiver that is not a PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

        private CloseNodeFactory() {
        }

        @Override
        public Class<CloseNode> getNodeClass() {
            return CloseNode.class;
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
        public CloseNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CloseNode> getInstance() {
            return CLOSE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CloseNode create() {
            return new CloseNodeGen();
        }

    }

    /**
     * Factory for the iterator step. The open-buffer case uses a cached access library.
     */
    @GeneratedBy(BytesIOBuiltins.IternextNode.class)
    static final class IternextNodeFactory implements NodeFactory<IternextNode> {

        private static final IternextNodeFactory ITERNEXT_NODE_FACTORY_INSTANCE = new IternextNodeFactory();

        @GeneratedBy(BytesIOBuiltins.IternextNode.class)
        static final class IternextNodeGen extends IternextNode {

            /**
             * Bit 0 closed, bit 1 open-buffer step.
             */
            @CompilationFinal private int state_0_;
            /**
             * Access library with dispatch limit 1; null until the open-buffer case first runs.
             */
            @Child private PythonBufferAccessLibrary it_bufferLib_;

            private IternextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBytesIO) {
                        PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!arg0Value_.hasBuf()) {
                                Node inliningTarget__ = this;
                                return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                            }
                        }
                        // The iterator step uses an access library with dispatch limit 1, created
                        // once and kept in it_bufferLib_.
                        if ((state_0 & 0b10) != 0) {
                            PythonBufferAccessLibrary bufferLib__ = this.it_bufferLib_;
                            if (bufferLib__ != null) {
                                // A receiver closed since specialization fails here and goes to
                                // the slow path.
                                if (arg0Value_.hasBuf()) {
                                    PythonLanguage language__ = PythonLanguage.get(this);
                                    // doit takes the receiver, the language and the library, but
                                    // no frame.
                                    return BytesIOBuiltins.IternextNode.doit(arg0Value_, language__, bufferLib__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * The closed case first, then the open-buffer case; every PBytesIO matches one of
             * them.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBytesIO) {
                    PBytesIO arg0Value_ = (PBytesIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!arg0Value_.hasBuf()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return BytesIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__);
                    }
                    PythonLanguage language__ = null;
                    if (arg0Value_.hasBuf()) {
                        language__ = PythonLanguage.get(this);
                        // Created only for an open buffer. A closed object on the first call sets
                        // the closed flag and leaves it_bufferLib_ null.
                        PythonBufferAccessLibrary bufferLib__ = insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.it_bufferLib_ = bufferLib__;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return BytesIOBuiltins.IternextNode.doit(arg0Value_, language__, bufferLib__);
                    }
                }
                // Reached only for a receiver that is not a PBytesIO.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

        private IternextNodeFactory() {
        }

        @Override
        public Class<IternextNode> getNodeClass() {
            return IternextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value slot, the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IternextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<IternextNode> getInstance() {
            return ITERNEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IternextNode create() {
            return new IternextNodeGen();
        }

    }

}
