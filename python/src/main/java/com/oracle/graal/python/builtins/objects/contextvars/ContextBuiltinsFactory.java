/*
 * Supplies singleton factories for the context object's Python built-ins, and the nodes those
 * factories create. Each factory reports its node class, how many argument nodes feed the node and
 * which creation parameters it accepts. Each node's execute method usually checks that the
 * receiver is a PContextVarsContext and hands it, along with the language, the Python context or
 * inlined helper nodes, to the method of the node class it extends. Any other receiver raises
 * UnsupportedSpecializationException. The constructor node passes its argument on unchecked, and
 * only the Run node keeps a lazily created call node behind a specialization bit.
 */
package com.oracle.graal.python.builtins.objects.contextvars;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.contextvars.ContextBuiltins.Contains;
import com.oracle.graal.python.builtins.objects.contextvars.ContextBuiltins.ContextNode;
import com.oracle.graal.python.builtins.objects.contextvars.ContextBuiltins.Copy;
import com.oracle.graal.python.builtins.objects.contextvars.ContextBuiltins.GetContextVar;
import com.oracle.graal.python.builtins.objects.contextvars.ContextBuiltins.GetMethod;
import com.oracle.graal.python.builtins.objects.contextvars.ContextBuiltins.Items;
import com.oracle.graal.python.builtins.objects.contextvars.ContextBuiltins.Iter;
import com.oracle.graal.python.builtins.objects.contextvars.ContextBuiltins.Keys;
import com.oracle.graal.python.builtins.objects.contextvars.ContextBuiltins.LenNode;
import com.oracle.graal.python.builtins.objects.contextvars.ContextBuiltins.Run;
import com.oracle.graal.python.builtins.objects.contextvars.ContextBuiltins.Values;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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
 * Holds one nested factory per built-in node of ContextBuiltins. The class keeps no state of its
 * own; it only groups the factories and lists them through getFactories.
 */
@GeneratedBy(ContextBuiltins.class)
public final class ContextBuiltinsFactory {
    /**
     * Returns an immutable list of all eleven factories in a fixed order. List.of throws on a null
     * element, and each getInstance returns a static final field set during class initialisation,
     * so no entry is null.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // The raw NodeFactory array is spread as varargs, so the element type is not checked. Each
        // call builds a new list object with the same content.
        return List.of(new NodeFactory[] {ContextNodeFactory.getInstance(), LenNodeFactory.getInstance(),
                        GetContextVarFactory.getInstance(), IterFactory.getInstance(), KeysFactory.getInstance(),
                        ValuesFactory.getInstance(), ItemsFactory.getInstance(), RunFactory.getInstance(),
                        CopyFactory.getInstance(), GetMethodFactory.getInstance(), ContainsFactory.getInstance()});
    }

    /**
     * Creates nodes for the constructor built-in. These nodes take one evaluated argument and have
     * no creation parameters.
     */
    @GeneratedBy(ContextBuiltins.ContextNode.class)
    @SuppressWarnings("javadoc")
    public static final class ContextNodeFactory implements NodeFactory<ContextNode> {
        /**
         * The single shared instance; the private constructor prevents any other, so getInstance
         * always returns this object.
         */
        private static final ContextNodeFactory CONTEXT_NODE_FACTORY_INSTANCE = new ContextNodeFactory();

        private ContextNodeFactory() {
        }

        @Override
        public Class<ContextNode> getNodeClass() {
            return ContextNode.class;
        }

        /**
         * One Node entry means execute receives exactly one evaluated value besides the frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * A single empty parameter list: the only way to create the node takes no arguments, which
         * createNode enforces.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ContextNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected. For example, createNode() returns a fresh
            // node while createNode(x) throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ContextNode> getInstance() {
            return CONTEXT_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(ContextNode.class)
        @SuppressWarnings("javadoc")
        public static final class ContextNodeGen extends ContextNode {
            private ContextNodeGen() {
            }

            /**
             * Looks up the language from this node on every call and passes it, with the argument,
             * to construct. No type test is made here, so any object reaches construct.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                PythonLanguage language__ = PythonLanguage.get(this);
                return ContextNode.construct(arg0Value, language__);
            }
        }
        @NeverDefault
        public static ContextNode create() {
            return new ContextNodeGen();
        }
    }

    /**
     * Creates nodes for the length built-in. Unlike the other factories here, it also offers an
     * uncached instance that callers can use without a node tree.
     */
    @GeneratedBy(ContextBuiltins.LenNode.class)
    @SuppressWarnings("javadoc")
    public static final class LenNodeFactory implements NodeFactory<LenNode> {
        private static final LenNodeFactory LEN_NODE_FACTORY_INSTANCE = new LenNodeFactory();

        private LenNodeFactory() {
        }

        @Override
        public Class<LenNode> getNodeClass() {
            return LenNode.class;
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
        public LenNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the same shared uncached node as getUncached, not a new one.
         */
        @Override
        public LenNode getUncachedInstance() {
            return LenNodeGen.UNCACHED;
        }

        public static NodeFactory<LenNode> getInstance() {
            return LEN_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(LenNode.class)
        @SuppressWarnings("javadoc")
        public static final class LenNodeGen extends LenNode {
            /**
             * One uncached node serves every caller; as an UnadoptableNode, it is never adopted
             * into a tree.
             */
            private static final Uncached UNCACHED = new Uncached();

            private LenNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                // Only a PContextVarsContext receiver is handled, and the result is whatever len
                // returns, kept as a primitive int.
                if (arg0Value instanceof PContextVarsContext) {
                    PContextVarsContext arg0Value_ = (PContextVarsContext) arg0Value;
                    return len(arg0Value_);
                }
                // On any other receiver, compiled code is invalidated and control returns to the
                // interpreter before the exception is thrown, so this failing path stays out of
                // compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            /**
             * Builds the exception behind a TruffleBoundary, so its construction is never
             * partially evaluated into compiled code.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode_, Object arg0Value) {
                return new UnsupportedSpecializationException(thisNode_, null, new Object[] { arg0Value });
            }

            @GeneratedBy(LenNode.class)
            @DenyReplace
            private static final class Uncached extends LenNode implements UnadoptableNode {
                @Override
                public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                    // The transfer runs first on every call. It has no effect while already
                    // interpreting and keeps this whole path out of compiled code.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof PContextVarsContext) {
                        PContextVarsContext arg0Value_ = (PContextVarsContext) arg0Value;
                        return len(arg0Value_);
                    }
                    // Unlike the cached node, this one builds its exception through the boundary
                    // helper, passing itself as the node that failed.
                    throw newUnsupportedSpecializationException1(this, arg0Value);
                }

            }
        }
        @NeverDefault
        public static LenNode create() {
            return new LenNodeGen();
        }

        @NeverDefault
        public static LenNode getUncached() {
            return LenNodeGen.UNCACHED;
        }
    }

    /**
     * Creates nodes for the item-lookup built-in, which takes the context and a key as two
     * evaluated arguments.
     */
    @GeneratedBy(ContextBuiltins.GetContextVar.class)
    @SuppressWarnings("javadoc")
    public static final class GetContextVarFactory implements NodeFactory<GetContextVar> {
        private static final GetContextVarFactory GET_CONTEXT_VAR_FACTORY_INSTANCE = new GetContextVarFactory();

        private GetContextVarFactory() {
        }

        @Override
        public Class<GetContextVar> getNodeClass() {
            return GetContextVar.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: the receiver first, then the key.
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public GetContextVar createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetContextVar> getInstance() {
            return GET_CONTEXT_VAR_FACTORY_INSTANCE;
        }

        @GeneratedBy(GetContextVar.class)
        @SuppressWarnings("javadoc")
        public static final class GetContextVarNodeGen extends GetContextVar {
            /**
             * Updater over state_0_. It lets inlined helpers keep their bits in this node's own
             * int field instead of in separate child nodes.
             */
            private static final InlineSupport.StateField STATE_0_GetContextVar_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_0_");
            /**
             * The inlined raise node gets bit 0 only (offset 0, length 1). This node has no
             * specialization bit, so that is the only bit in use.
             */
            private static final com.oracle.graal.python.nodes.PRaiseNode INLINED_RAISE_ = com.oracle.graal.python.nodes.PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.PRaiseNode.class,STATE_0_GetContextVar_UPDATER.subUpdater(0,1)));
            /**
             * Holds the inlined raise node's state. CompilationFinal lets compiled code treat the
             * value as a constant until it changes and invalidates that code.
             */
            @CompilerDirectives.CompilationFinal 
            @InlineSupport.UnsafeAccessedField 
            private int state_0_;

            private GetContextVarNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The key is passed through unchecked. get receives this node as inlining target,
                // so the inlined raise node can find its bit in state_0_.
                if (arg0Value instanceof PContextVarsContext) {
                    PContextVarsContext arg0Value_ = (PContextVarsContext) arg0Value;
                    Node inliningTarget__ = this;
                    return get(arg0Value_, arg1Value, inliningTarget__, INLINED_RAISE_);
                }
                // Only a non-context receiver reaches here, and it invalidates compiled code
                // before throwing with both values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }
        }
        @NeverDefault
        public static GetContextVar create() {
            return new GetContextVarNodeGen();
        }
    }

    /**
     * Creates nodes for the iteration built-in, which takes only the context.
     */
    @GeneratedBy(ContextBuiltins.Iter.class)
    @SuppressWarnings("javadoc")
    public static final class IterFactory implements NodeFactory<Iter> {
        private static final IterFactory ITER_FACTORY_INSTANCE = new IterFactory();

        private IterFactory() {
        }

        @Override
        public Class<Iter> getNodeClass() {
            return Iter.class;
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
        public Iter createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Iter> getInstance() {
            return ITER_FACTORY_INSTANCE;
        }

        @GeneratedBy(Iter.class)
        @SuppressWarnings("javadoc")
        public static final class IterNodeGen extends Iter {
            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The language is read only after the type test passes, and goes to iter together
                // with the context.
                if (arg0Value instanceof PContextVarsContext) {
                    PContextVarsContext arg0Value_ = (PContextVarsContext) arg0Value;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return Iter.iter(arg0Value_, language__);
                }
                // Any non-context receiver deoptimises and fails; there is no second
                // specialization to fall back on.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
        @NeverDefault
        public static Iter create() {
            return new IterNodeGen();
        }
    }

    /**
     * Creates nodes for the keys built-in, which takes only the context.
     */
    @GeneratedBy(ContextBuiltins.Keys.class)
    @SuppressWarnings("javadoc")
    public static final class KeysFactory implements NodeFactory<Keys> {
        private static final KeysFactory KEYS_FACTORY_INSTANCE = new KeysFactory();

        private KeysFactory() {
        }

        @Override
        public Class<Keys> getNodeClass() {
            return Keys.class;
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
        public Keys createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Keys> getInstance() {
            return KEYS_FACTORY_INSTANCE;
        }

        @GeneratedBy(Keys.class)
        @SuppressWarnings("javadoc")
        public static final class KeysNodeGen extends Keys {
            private KeysNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // On a context receiver, keys receives it together with the language fetched from
                // this node.
                if (arg0Value instanceof PContextVarsContext) {
                    PContextVarsContext arg0Value_ = (PContextVarsContext) arg0Value;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return Keys.keys(arg0Value_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
        @NeverDefault
        public static Keys create() {
            return new KeysNodeGen();
        }
    }

    /**
     * Creates nodes for the values built-in, which takes only the context.
     */
    @GeneratedBy(ContextBuiltins.Values.class)
    @SuppressWarnings("javadoc")
    public static final class ValuesFactory implements NodeFactory<Values> {
        private static final ValuesFactory VALUES_FACTORY_INSTANCE = new ValuesFactory();

        private ValuesFactory() {
        }

        @Override
        public Class<Values> getNodeClass() {
            return Values.class;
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
        public Values createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Values> getInstance() {
            return VALUES_FACTORY_INSTANCE;
        }

        @GeneratedBy(Values.class)
        @SuppressWarnings("javadoc")
        public static final class ValuesNodeGen extends Values {
            private ValuesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // On a context receiver, values receives it together with the current language.
                if (arg0Value instanceof PContextVarsContext) {
                    PContextVarsContext arg0Value_ = (PContextVarsContext) arg0Value;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return Values.values(arg0Value_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
        @NeverDefault
        public static Values create() {
            return new ValuesNodeGen();
        }
    }

    /**
     * Creates nodes for the items built-in, which takes only the context.
     */
    @GeneratedBy(ContextBuiltins.Items.class)
    @SuppressWarnings("javadoc")
    public static final class ItemsFactory implements NodeFactory<Items> {
        private static final ItemsFactory ITEMS_FACTORY_INSTANCE = new ItemsFactory();

        private ItemsFactory() {
        }

        @Override
        public Class<Items> getNodeClass() {
            return Items.class;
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
        public Items createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Items> getInstance() {
            return ITEMS_FACTORY_INSTANCE;
        }

        @GeneratedBy(Items.class)
        @SuppressWarnings("javadoc")
        public static final class ItemsNodeGen extends Items {
            private ItemsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // On a context receiver, items receives it together with the current language.
                if (arg0Value instanceof PContextVarsContext) {
                    PContextVarsContext arg0Value_ = (PContextVarsContext) arg0Value;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return Items.items(arg0Value_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
        @NeverDefault
        public static Items create() {
            return new ItemsNodeGen();
        }
    }

    /**
     * Creates nodes for the run built-in. These nodes read their four arguments from the frame
     * through child nodes, instead of receiving evaluated values.
     */
    @GeneratedBy(ContextBuiltins.Run.class)
    @SuppressWarnings("javadoc")
    public static final class RunFactory implements NodeFactory<Run> {
        private static final RunFactory RUN_FACTORY_INSTANCE = new RunFactory();

        private RunFactory() {
        }

        @Override
        public Class<Run> getNodeClass() {
            return Run.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four ReadArgumentNode entries, in the order execute reads them: the receiver, an
            // unchecked second value, an Object[] and a PKeyword[].
            return List.of(ReadArgumentNode.class,ReadArgumentNode.class,ReadArgumentNode.class,ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single creation form takes one ReadArgumentNode array, which createNode matches
            // against its sole argument.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Run createNode(Object... arguments) {
            // Accepts exactly one argument that is either a ReadArgumentNode array or null. A null
            // array leaves all four children null in the node constructor.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Run> getInstance() {
            return RUN_FACTORY_INSTANCE;
        }

        @GeneratedBy(Run.class)
        @SuppressWarnings("javadoc")
        public static final class RunNodeGen extends Run {
            /**
             * Updater over state_0_, whose bits are split between the specialization flag and the
             * inlined raise node.
             */
            private static final InlineSupport.StateField STATE_0_Run_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_0_");
            /**
             * The raise node gets bit 1 (offset 1, length 1), because bit 0 records whether the
             * get specialization is active. Sharing a bit would corrupt both.
             */
            private static final com.oracle.graal.python.nodes.PRaiseNode INLINED_RAISE_ = com.oracle.graal.python.nodes.PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.PRaiseNode.class,STATE_0_Run_UPDATER.subUpdater(1,1)));
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            /**
             * Bit 0 set means call_ has been created and the fast path in execute may run; bit 1
             * belongs to the inlined raise node.
             */
            @CompilerDirectives.CompilationFinal 
            @InlineSupport.UnsafeAccessedField 
            private int state_0_;
            /**
             * Call node created on first specialization and reused by every later call. It is null
             * until then.
             */
            @Node.Child private CallNode call_;

            /**
             * Copies the first four array entries into the children. A shorter array leaves the
             * remaining children null, and extra entries are ignored.
             */
            private RunNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The state is read once into a local, so every test in this call sees one value.
                int state_0 = state_0_;
                // All four arguments are evaluated before any type test. Each read therefore
                // happens once per call, whether the fast path or the specializing path runs.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // The fast path is taken only once bit 0 is set and all three typed arguments
                // match; the second argument is never checked.
                if ((state_0 & 0b1) != 0 /* is-active get(PContextVarsContext, Object, Object[], PKeyword[], Node, PythonContext, CallNode, PRaiseNode) */) {
                    if (arguments0Value_ instanceof PContextVarsContext) {
                        PContextVarsContext arguments0Value__ = (PContextVarsContext) arguments0Value_;
                        if (arguments2Value_ instanceof Object[]) {
                            Object[] arguments2Value__ = (Object[]) arguments2Value_;
                            if (arguments3Value_ instanceof PKeyword[]) {
                                PKeyword[] arguments3Value__ = (PKeyword[]) arguments3Value_;
                                CallNode call__ = this.call_;
                                // call_ is tested for null as well, because bit 0 and the field
                                // are written in separate stores.
                                if (call__ != null) {
                                    Node inliningTarget__ = this;
                                    // The Python context is looked up from this node on each call
                                    // and handed to get with the cached call node and the inlined
                                    // raise node.
                                    PythonContext context__ = PythonContext.get(this);
                                    return get(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value__, inliningTarget__, context__, call__, INLINED_RAISE_);
                                }
                            }
                        }
                    }
                }
                // Any mismatch, including the very first call when the state is 0, returns to the
                // interpreter and re-specializes with the values already read, so no argument is
                // evaluated twice.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * Creates the call node and activates the single specialization. For example, on a
             * first call with state 0 and arguments of a context, anything, an Object[] and a
             * PKeyword[], it inserts a CallNode, sets state to 0b1 and delegates to get, so the
             * next call takes the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PContextVarsContext) {
                    PContextVarsContext arguments0Value_ = (PContextVarsContext) arguments0Value;
                    if (arguments2Value instanceof Object[]) {
                        Object[] arguments2Value_ = (Object[]) arguments2Value;
                        if (arguments3Value instanceof PKeyword[]) {
                            PKeyword[] arguments3Value_ = (PKeyword[]) arguments3Value;
                            {
                                inliningTarget__ = this;
                                context__ = PythonContext.get(this);
                                // insert adopts the new call node as a child of this node before
                                // it is stored anywhere.
                                CallNode call__ = (CallNode) insert(CallNode.create());
                                // The cache is declared never-default, so a null call node fails
                                // here at once with this message rather than leaving the fast path
                                // unreachable.
                                Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                // The fence orders the call node's initialising writes before its
                                // publication in call_, so any thread reading the field sees a
                                // fully built node.
                                VarHandle.storeStoreFence();
                                this.call_ = call__;
                                // The bit is set only after call_ is stored, so bit 0 never
                                // announces a call node that is not yet in place.
                                state_0 = state_0 | 0b1 /* add-active get(PContextVarsContext, Object, Object[], PKeyword[], Node, PythonContext, CallNode, PRaiseNode) */;
                                state_0_ = state_0;
                                return get(frameValue, arguments0Value_, arguments1Value, arguments2Value_, arguments3Value_, inliningTarget__, context__, call__, INLINED_RAISE_);
                            }
                        }
                    }
                }
                // Receivers or arrays of other types end here. The child nodes are passed with the
                // values so the exception can link each value to the node that read it.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, new Object[] {arguments0Value, arguments1Value, arguments2Value, arguments3Value});
            }
        }
        @NeverDefault
        public static Run create(ReadArgumentNode[] arguments) {
            return new RunNodeGen(arguments);
        }
    }

    /**
     * Creates nodes for the copy built-in, which takes only the context.
     */
    @GeneratedBy(ContextBuiltins.Copy.class)
    @SuppressWarnings("javadoc")
    public static final class CopyFactory implements NodeFactory<Copy> {
        private static final CopyFactory COPY_FACTORY_INSTANCE = new CopyFactory();

        private CopyFactory() {
        }

        @Override
        public Class<Copy> getNodeClass() {
            return Copy.class;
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
        public Copy createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Copy> getInstance() {
            return COPY_FACTORY_INSTANCE;
        }

        @GeneratedBy(Copy.class)
        @SuppressWarnings("javadoc")
        public static final class CopyNodeGen extends Copy {
            private CopyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // On a context receiver, doCopy receives it together with the current language.
                if (arg0Value instanceof PContextVarsContext) {
                    PContextVarsContext arg0Value_ = (PContextVarsContext) arg0Value;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return Copy.doCopy(arg0Value_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
        @NeverDefault
        public static Copy create() {
            return new CopyNodeGen();
        }
    }

    /**
     * Creates nodes for the get-method built-in, which reads the receiver and two further
     * arguments through three argument children.
     */
    @GeneratedBy(ContextBuiltins.GetMethod.class)
    @SuppressWarnings("javadoc")
    public static final class GetMethodFactory implements NodeFactory<GetMethod> {
        private static final GetMethodFactory GET_METHOD_FACTORY_INSTANCE = new GetMethodFactory();

        private GetMethodFactory() {
        }

        @Override
        public Class<GetMethod> getNodeClass() {
            return GetMethod.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three ReadArgumentNode entries, one for each child read in execute.
            return List.of(ReadArgumentNode.class,ReadArgumentNode.class,ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation form, taking a ReadArgumentNode array, just as for the run built-in.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetMethod createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetMethod> getInstance() {
            return GET_METHOD_FACTORY_INSTANCE;
        }

        @GeneratedBy(GetMethod.class)
        @SuppressWarnings("javadoc")
        public static final class GetMethodNodeGen extends GetMethod {
            private static final InlineSupport.StateField STATE_0_GetMethod_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_0_");
            /**
             * The condition profile gets two bits (offset 0, length 2) of state_0_, enough to
             * record separately whether each outcome of its condition has been seen.
             */
            private static final com.oracle.truffle.api.profiles.InlinedConditionProfile INLINED_NO_VALUE_PROFILE_ = com.oracle.truffle.api.profiles.InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(com.oracle.truffle.api.profiles.InlinedConditionProfile.class,STATE_0_GetMethod_UPDATER.subUpdater(0,2)));
            /**
             * The raise node takes bit 2, directly after the profile's bits, so the two never
             * share state.
             */
            private static final com.oracle.graal.python.nodes.PRaiseNode INLINED_RAISE_ = com.oracle.graal.python.nodes.PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.PRaiseNode.class,STATE_0_GetMethod_UPDATER.subUpdater(2,1)));
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @CompilerDirectives.CompilationFinal 
            @InlineSupport.UnsafeAccessedField 
            private int state_0_;

            /**
             * Fills up to three children from the array. Missing entries leave children null, and
             * extra ones are ignored.
             */
            private GetMethodNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Each argument is read once, before the receiver test.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // There is one specialization and no activation bit: a context receiver always
                // goes straight to doGetDefault, with the other two arguments unchecked.
                if (arguments0Value_ instanceof PContextVarsContext) {
                    PContextVarsContext arguments0Value__ = (PContextVarsContext) arguments0Value_;
                    {
                        Node inliningTarget__ = this;
                        // This node serves as inlining target, so the profile and the raise node
                        // find their bits in state_0_.
                        return doGetDefault(arguments0Value__, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_NO_VALUE_PROFILE_, INLINED_RAISE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The children are reported with their values, so the exception shows which node
                // produced the rejected receiver.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, new Object[] {arguments0Value_, arguments1Value_, arguments2Value_});
            }
        }
        @NeverDefault
        public static GetMethod create(ReadArgumentNode[] arguments) {
            return new GetMethodNodeGen(arguments);
        }
    }

    /**
     * Creates nodes for the membership test, which takes the context and a key as two evaluated
     * arguments.
     */
    @GeneratedBy(ContextBuiltins.Contains.class)
    @SuppressWarnings("javadoc")
    public static final class ContainsFactory implements NodeFactory<Contains> {
        private static final ContainsFactory CONTAINS_FACTORY_INSTANCE = new ContainsFactory();

        private ContainsFactory() {
        }

        @Override
        public Class<Contains> getNodeClass() {
            return Contains.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: the receiver and the value being tested.
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Contains createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<Contains> getInstance() {
            return CONTAINS_FACTORY_INSTANCE;
        }

        @GeneratedBy(Contains.class)
        @SuppressWarnings("javadoc")
        public static final class ContainsNodeGen extends Contains {
            private static final InlineSupport.StateField STATE_0_Contains_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_0_");
            /**
             * The inlined raise node owns bit 0 of state_0_, the only bit this node uses.
             */
            private static final com.oracle.graal.python.nodes.PRaiseNode INLINED_RAISE_ = com.oracle.graal.python.nodes.PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.PRaiseNode.class,STATE_0_Contains_UPDATER.subUpdater(0,1)));
            @CompilerDirectives.CompilationFinal 
            @InlineSupport.UnsafeAccessedField 
            private int state_0_;

            private ContainsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean executeBoolean(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PContextVarsContext) {
                    PContextVarsContext arg0Value_ = (PContextVarsContext) arg0Value;
                    Node inliningTarget__ = this;
                    return doIn(arg0Value_, arg1Value, inliningTarget__, INLINED_RAISE_);
                }
                // A non-context receiver invalidates compiled code and fails with both values
                // attached.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }
        }
        @NeverDefault
        public static Contains create() {
            return new ContainsNodeGen();
        }
    }
}
