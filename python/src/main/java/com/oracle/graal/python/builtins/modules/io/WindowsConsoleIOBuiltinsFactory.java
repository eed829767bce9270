/*
 * Builds the nodes behind four built-in operations, NewNode, InitNode, WriteNode and IsattyNode,
 * and each node reads its arguments, checks their types and calls the matching static method of
 * that operation. getFactories hands out one shared factory per operation, and each factory's
 * createNode checks the shape of its arguments before building a node. NewNodeGen creates its
 * shape-lookup child on the first call and reuses it afterwards. InitNodeGen and IsattyNodeGen
 * keep no cache and check types on every call. WriteNodeGen keeps a chain of at most three
 * buffer-library entries and switches for good to one uncached library once a fourth would be
 * needed. Values of the wrong type end in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.GilNode;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static factory classes; the outer class has no fields or instances of its own.
 */
@GeneratedBy(WindowsConsoleIOBuiltins.class)
public final class WindowsConsoleIOBuiltinsFactory {

    /**
     * The list has a fixed order: New, Init, Write, Isatty. Each element is the static singleton
     * of its factory, so repeated calls return the same four objects.
     */
    public static List<com.oracle.truffle.api.dsl.NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                // com.oracle.graal.python.builtins.modules.io.WindowsConsoleIOBuiltins.NewNode
                NewNodeFactory.getInstance(),
                // com.oracle.graal.python.builtins.modules.io.WindowsConsoleIOBuiltins.InitNode
                InitNodeFactory.getInstance(),
                // com.oracle.graal.python.builtins.modules.io.WindowsConsoleIOBuiltins.WriteNode
                WriteNodeFactory.getInstance(),
                // com.oracle.graal.python.builtins.modules.io.WindowsConsoleIOBuiltins.IsattyNode
                IsattyNodeFactory.getInstance());
    }

    /**
     * Singleton factory for NewNode, whose nodes read two arguments through ReadArgumentNode
     * children.
     */
    @GeneratedBy(WindowsConsoleIOBuiltins.NewNode.class)
    static final class NewNodeFactory implements NodeFactory<WindowsConsoleIOBuiltins.NewNode> {

        /**
         * Created once when the class loads; the private constructor keeps this the only instance.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        private NewNodeFactory() {
        }

        @Override
        public Class<WindowsConsoleIOBuiltins.NewNode> getNodeClass() {
            return WindowsConsoleIOBuiltins.NewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument readers, matching the arguments0_ and arguments1_ children that
            // NewNodeGen keeps.
            return List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature whose single parameter is an array of argument readers.
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public WindowsConsoleIOBuiltins.NewNode createNode(Object... arguments) {
            // Accepts exactly one argument, either null or a ReadArgumentNode array; null passes
            // the check and is handed on to create unchanged.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<WindowsConsoleIOBuiltins.NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WindowsConsoleIOBuiltins.NewNode create(ReadArgumentNode[] arguments) {
            return new NewNodeGen(arguments);
        }

        /**
         * Node for NewNode; it caches one GetInstanceShape child and then passes both argument
         * values straight to NewNode.create.
         */
        @GeneratedBy(WindowsConsoleIOBuiltins.NewNode.class)
        static final class NewNodeGen extends WindowsConsoleIOBuiltins.NewNode {

            /**
             * Bit 0 is set once getInstanceShape_ has been stored. CompilationFinal lets compiled
             * code treat the bit as a constant, so any change to it must first invalidate that
             * code.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            private NewNodeGen(ReadArgumentNode[] arguments) {
                // Only the first two entries are used. A null or shorter array leaves the missing
                // child null, and any extra entries are ignored.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Both arguments are read before the state check, so executeAndSpecialize receives
                // values that are already evaluated and does not read them a second time.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The fast path needs both the state bit and a non-null child. On the first call
                // state_0 is 0, so control goes to executeAndSpecialize.
                if (state_0 != 0) {
                    TypeNodes.GetInstanceShape getInstanceShapeValue = getInstanceShape_;
                    if (getInstanceShapeValue != null) {
                        return WindowsConsoleIOBuiltins.NewNode.create(arguments0Value_, arguments1Value_, getInstanceShapeValue);
                    }
                }
                // The state is about to change, so compiled code built on the old state is
                // discarded before the slow path runs.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            private PFileIO executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                // insert adopts the new node as a child of this node, giving it a parent in the
                // tree.
                TypeNodes.GetInstanceShape getInstanceShapeValue = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShapeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the child's own fields visible before the reference to it is
                // published, because execute reads getInstanceShape_ without locking.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShapeValue;
                // The state bit is set only after the field is stored; from then on, calls take
                // the fast path in execute.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return WindowsConsoleIOBuiltins.NewNode.create(arguments0Value, arguments1Value, getInstanceShapeValue);
            }

        }
    }

    /**
     * Public singleton factory for InitNode, whose nodes read five arguments.
     */
    @GeneratedBy(WindowsConsoleIOBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<WindowsConsoleIOBuiltins.InitNode> {

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public Class<WindowsConsoleIOBuiltins.InitNode> getNodeClass() {
            return WindowsConsoleIOBuiltins.InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Five argument readers, one for each of the children arguments0_ to arguments4_ in
            // InitNodeGen.
            return List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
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
        public WindowsConsoleIOBuiltins.InitNode createNode(Object... arguments) {
            // Same shape check as the other array factories: exactly one argument, either null or
            // a ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<WindowsConsoleIOBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WindowsConsoleIOBuiltins.InitNode create(ReadArgumentNode[] arguments) {
            return new InitNodeGen(arguments);
        }

        /**
         * Node for InitNode. It has a single type-checked path and no cache, so every call repeats
         * the same checks.
         */
        @GeneratedBy(WindowsConsoleIOBuiltins.InitNode.class)
        public static final class InitNodeGen extends WindowsConsoleIOBuiltins.InitNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            @Node.Child private ReadArgumentNode arguments4_;

            private InitNodeGen(ReadArgumentNode[] arguments) {
                // The array is passed through createCasts before its entries are split into the
                // five children; a null array leaves all five children null.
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
                // All five arguments are read in order before any type check, so reading every
                // argument happens even when a later check fails.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                // The only accepted combination is PFileIO, Integer, IOMode and Boolean for the
                // first four values, with the fifth passed on untyped. A Long in the second
                // position, for example, fails the Integer check and raises the exception below.
                if (arguments0Value_ instanceof PFileIO) {
                    PFileIO arguments0Value__ = (PFileIO) arguments0Value_;
                    if (arguments1Value_ instanceof Integer) {
                        int arguments1Value__ = (int) arguments1Value_;
                        if (arguments2Value_ instanceof IONodes.IOMode) {
                            IONodes.IOMode arguments2Value__ = (IONodes.IOMode) arguments2Value_;
                            if (arguments3Value_ instanceof Boolean) {
                                boolean arguments3Value__ = (boolean) arguments3Value_;
                                // The node itself is the inlining target because it holds no
                                // inlined cached nodes. The context is looked up through this node
                                // on every call.
                                Node inliningTarget__ = this;
                                PythonContext context__ = PythonContext.get(this);
                                return WindowsConsoleIOBuiltins.InitNode.init(arguments0Value__, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value_, inliningTarget__, context__);
                            }
                        }
                    }
                }
                // A mismatch keeps no state. The exception carries all five children and their
                // values, so the failing argument can be reported.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_}, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_);
            }

        }
    }

    /**
     * Singleton factory for WriteNode. Its nodes receive their two values directly through
     * executeWithoutClinic rather than through argument-reader children.
     */
    @GeneratedBy(WindowsConsoleIOBuiltins.WriteNode.class)
    static final class WriteNodeFactory implements NodeFactory<WindowsConsoleIOBuiltins.WriteNode> {

        private static final WriteNodeFactory WRITE_NODE_FACTORY_INSTANCE = new WriteNodeFactory();

        private WriteNodeFactory() {
        }

        @Override
        public Class<WindowsConsoleIOBuiltins.WriteNode> getNodeClass() {
            return WindowsConsoleIOBuiltins.WriteNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two plain Node slots, one for each value passed to executeWithoutClinic.
            return List.of(
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature with no parameters, so only createNode() with an empty
            // argument list succeeds.
            return List.of(
                    List.of(
                            ));
        }

        @Override
        public WindowsConsoleIOBuiltins.WriteNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<WindowsConsoleIOBuiltins.WriteNode> getInstance() {
            return WRITE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WindowsConsoleIOBuiltins.WriteNode create() {
            return new WriteNodeGen();
        }

        /**
         * Node for WriteNode. It picks a buffer library for the second value either from a cached
         * chain or from the single uncached library.
         */
        @GeneratedBy(WindowsConsoleIOBuiltins.WriteNode.class)
        static final class WriteNodeGen extends WindowsConsoleIOBuiltins.WriteNode {

            /**
             * Gives inlined nodes atomic access to chosen bits of state_0_; bit 2 is handed to the
             * uncached variant's construct-and-raise node.
             */
            private static final InlineSupport.StateField STATE_0_WriteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Allows volatile reads and compare-and-set on the head of the cache chain, so
             * concurrent specialization does not lose entries.
             */
            static final InlineSupport.ReferenceField<Write0Data> WRITE0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "write0_cache", Write0Data.class);
            // bit 0: per-argument cached buffer libraries, bit 1: uncached buffer library
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * GIL node for the uncached variant; it is non-null once bit 1 has been set.
             */
            @Node.Child private GilNode write1_gil_;
            /**
             * Head of the cached chain; the newest entry comes first.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Write0Data write0_cache;
            /**
             * Storage slot for the uncached variant's inlined construct-and-raise node.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode write1_constructAndRaiseNode__field1_;

            private WriteNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The state is read once, so every check in this call works from the same
                // snapshot.
                int state_0 = state_0_;
                PFileIO arg0Value_;
                // Both variants require a PFileIO receiver. If neither bit is set, or the receiver
                // has another type, control goes to specialization.
                if ((state_0 & 0b11) != 0 && (arg0Value instanceof PFileIO)) {
                    arg0Value_ = (PFileIO) arg0Value;
                    if ((state_0 & 0b1) != 0)  {
                        Write0Data s0_ = write0_cache;
                        // The first entry whose library accepts the second value wins. The chain
                        // never exceeds three entries, so ExplodeLoop can unroll this walk.
                        while (s0_ != null) {
                            if ((s0_.bufferLib_.accepts(arg1Value))) {
                                // The matching entry is the inlining target, so the inlined raise
                                // node uses that entry's own state and reference fields.
                                Node inliningTarget__ = s0_;
                                PythonContext context__ = PythonContext.get(s0_);
                                return WindowsConsoleIOBuiltins.WriteNode.write(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, s0_.bufferLib_, s0_.gil_, INLINED_WRITE0_CONSTRUCT_AND_RAISE_NODE_);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    // The null check on write1_gil_ guards against seeing bit 1 before the field
                    // it depends on has been published.
                    if ((state_0 & 0b10) != 0 && write1_gil_ != null) {
                        // The uncached library has no parent node, so this node is made the
                        // current encapsulating node for the call. The finally block restores the
                        // previous one even if the write throws.
                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                        Node prev_ = encapsulating_.set(this);
                        try {
                            Node inliningTarget__ = this;
                            PythonContext context__ = PythonContext.get(this);
                            PythonBufferAccessLibrary bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                            return WindowsConsoleIOBuiltins.WriteNode.write(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, bufferLib__, write1_gil_, INLINED_WRITE1_CONSTRUCT_AND_RAISE_NODE_);
                        } finally {
                            encapsulating_.set(prev_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Chooses or extends the cached chain when it can; otherwise it switches permanently
             * to the uncached library and then performs the write.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFileIO) {
                    PFileIO arg0Value_ = (PFileIO) arg0Value;

                    // The cached chain is tried only while the uncached variant is inactive; once
                    // bit 1 is set, new calls never add entries again.
                    if ((state_0 & 0b10) == 0) {
                        // Retry loop: if another thread replaces the chain head between the read
                        // and the compare-and-set, the whole scan starts over.
                        while (true) {
                            int count0_ = 0;
                            // A volatile read, so entries that another thread has fully built and
                            // published are visible here.
                            Write0Data s0_ = WRITE0_CACHE_UPDATER.getVolatile(this);
                            Write0Data s0_original = s0_;
                            Node inliningTarget__ = null;
                            PythonContext context__ = null;
                            // count0_ counts the entries checked without a match; on a match the
                            // loop breaks with s0_ non-null.
                            while (s0_ != null) {
                                if ((s0_.bufferLib_.accepts(arg1Value))) {
                                    inliningTarget__ = s0_;
                                    context__ = PythonContext.get(s0_);
                                    break;
                                }
                                s0_ = s0_.next_;
                                count0_++;
                            }
                            // A new entry is added only when nothing matched and fewer than three
                            // entries exist. With three entries and no match, count0_ is 3 and
                            // control falls through to the uncached path.
                            if (s0_ == null && count0_ < 3) {
                                // The new entry links to the old head and becomes the candidate
                                // new head; it is adopted as a child of this node.
                                s0_ = super.insert(new Write0Data(s0_original));
                                inliningTarget__ = s0_;
                                context__ = PythonContext.get(s0_);
                                // The library is created for this particular second value, so
                                // later calls reuse it only for values it accepts.
                                PythonBufferAccessLibrary bufferLib__ = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg1Value));
                                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                GilNode gil__ = s0_.insert(GilNode.create());
                                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.gil_ = gil__;
                                // The entry is published only if the head is unchanged since it
                                // was read. If not, the new entry is dropped and the loop
                                // restarts.
                                if (!WRITE0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_))  continue;
                                state_0 = state_0 | 0b1;
                                state_0_ = state_0;
                            }
                            // Reached after either a match or a successful insert. Bit 0 is
                            // written only if it was not already set, which avoids a needless
                            // store.
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                return WindowsConsoleIOBuiltins.WriteNode.write(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, s0_.bufferLib_, s0_.gil_, INLINED_WRITE0_CONSTRUCT_AND_RAISE_NODE_);
                            }
                            // No match and the chain is full, so the loop is left for the uncached
                            // path.
                            break;
                        }
                    }
                    // Reached when the receiver is a PFileIO but either bit 1 was already set or
                    // the chain was full.
                    PythonBufferAccessLibrary bufferLib__ = null;
                    GilNode gil__ = null;
                    Node inliningTarget__ = null;
                    PythonContext context__ = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        inliningTarget__ = this;
                        context__ = PythonContext.get(this);
                        bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        // Each pass through this path inserts a fresh GilNode, which replaces any
                        // earlier write1_gil_.
                        gil__ = super.insert(GilNode.create());
                        Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The GIL node's fields become visible before write1_gil_ is published to
                        // lock-free readers in executeWithoutClinic.
                        VarHandle.storeStoreFence();
                        this.write1_gil_ = gil__;
                        write0_cache = null;
                        // the uncached variant replaces all cached entries
                        state_0 = (state_0 & 0xfffffffe) | 0b10;
                        state_0_ = state_0;
                        return WindowsConsoleIOBuiltins.WriteNode.write(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, bufferLib__, gil__, INLINED_WRITE1_CONSTRUCT_AND_RAISE_NODE_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
                // Any receiver that is not a PFileIO is rejected without changing state; no child
                // nodes exist to report.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            @GeneratedBy(WindowsConsoleIOBuiltins.WriteNode.class)
            @DenyReplace
            private static final class Write0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State bits of this entry's inlined construct-and-raise node; bit 0 is used
                 * through the subUpdater in INLINED_WRITE0_CONSTRUCT_AND_RAISE_NODE_.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int write0_state_0_;
                /**
                 * The next, older entry in the chain, or null at the tail.
                 */
                @Child Write0Data next_;
                @Child PythonBufferAccessLibrary bufferLib_;
                @Child GilNode gil_;
                @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode write0_constructAndRaiseNode__field1_;

                Write0Data(Write0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Supplies a lookup with private access to Write0Data, so the static updaters can
                 * reach its private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
            /**
             * Resolved once and used two ways: create(value) builds a cached library for one
             * value, and getUncached returns the shared uncached one.
             */
            private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);
            private static final InlineSupport.StateField WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER = InlineSupport.StateField.create(Write0Data.lookup_(), "write0_state_0_");
            /**
             * One descriptor shared by all entries. Its live state is held in whichever entry is
             * passed as the inlining target, in bit 0 of write0_state_0_ and in the reference
             * field.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_WRITE0_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(Write0Data.lookup_(), "write0_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            /**
             * For the uncached variant, the inlined node's state uses bit 2 of state_0_, separate
             * from bits 0 and 1 that select the variant.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_WRITE1_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_WriteNode_UPDATER.subUpdater(2, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "write1_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
        }
    }

    /**
     * Singleton factory for IsattyNode, whose nodes take one receiver value.
     */
    @GeneratedBy(WindowsConsoleIOBuiltins.IsattyNode.class)
    static final class IsattyNodeFactory implements NodeFactory<WindowsConsoleIOBuiltins.IsattyNode> {

        private static final IsattyNodeFactory ISATTY_NODE_FACTORY_INSTANCE = new IsattyNodeFactory();

        private IsattyNodeFactory() {
        }

        @Override
        public Class<WindowsConsoleIOBuiltins.IsattyNode> getNodeClass() {
            return WindowsConsoleIOBuiltins.IsattyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node slot, for the single value passed to execute.
            return List.of(
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature with no parameters.
            return List.of(
                    List.of(
                            ));
        }

        @Override
        public WindowsConsoleIOBuiltins.IsattyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<WindowsConsoleIOBuiltins.IsattyNode> getInstance() {
            return ISATTY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WindowsConsoleIOBuiltins.IsattyNode create() {
            return new IsattyNodeGen();
        }

        /**
         * Node for IsattyNode, which only checks the receiver's type and then delegates.
         */
        @GeneratedBy(WindowsConsoleIOBuiltins.IsattyNode.class)
        static final class IsattyNodeGen extends WindowsConsoleIOBuiltins.IsattyNode {

            /**
             * Holds only the inlined raise node's state bit; the type check itself never changes
             * it.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private IsattyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                PFileIO arg0Value_;
                // Only a PFileIO receiver is accepted, and no cache is kept, so every call repeats
                // this check.
                if ((arg0Value instanceof PFileIO)) {
                    arg0Value_ = (PFileIO) arg0Value;
                    // This node is the inlining target, so INLINED_RAISE_ keeps its state in this
                    // node's state_0_.
                    Node inliningTarget__ = this;
                    return WindowsConsoleIOBuiltins.IsattyNode.isatty(arg0Value_, inliningTarget__, INLINED_RAISE_);
                }
                // Any other receiver type raises UnsupportedSpecializationException, with no child
                // nodes to report.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            private static final InlineSupport.StateField STATE_0_IsattyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined raise node uses bit 0 of state_0_, the only bit this node keeps.
             */
            private static final PRaiseNode INLINED_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_IsattyNode_UPDATER.subUpdater(0, 1)));
        }
    }
}
