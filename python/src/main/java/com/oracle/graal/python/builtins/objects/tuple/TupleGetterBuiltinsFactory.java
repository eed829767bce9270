/*
 * Supplies the node factories behind the tuple-getter builtins: a constructor, a reduce method, a
 * descriptor get, a descriptor set and a doc accessor. Each factory is a singleton that accepts no
 * creation arguments and hands out a fresh node whose execute method checks argument types and
 * calls the specialization methods declared on the matching TupleGetterBuiltins class. The get and
 * doc nodes keep an int bit set that records which specializations are active. Their fast path
 * tests those bits, and any miss drops to the interpreter and to executeAndSpecialize, which sets
 * a bit and then runs the matching method.
 */
package com.oracle.graal.python.builtins.objects.tuple;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.str.StringNodes.StringLenNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.GetItemNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleGetterBuiltins.DescrSet;
import com.oracle.graal.python.builtins.objects.tuple.TupleGetterBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleGetterBuiltins.TupleGetterDocNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleGetterBuiltins.TupleGetterGetNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleGetterBuiltins.TupleGetterNode;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Factory for classes annotated by {@link TupleGetterBuiltins}. Provides list of
 * {@link NodeFactory} instances.
 */
@GeneratedBy(TupleGetterBuiltins.class)
public final class TupleGetterBuiltinsFactory {
    /**
     * Returns all five factories in a fixed order: constructor, reduce, get, set, doc. Callers
     * that register builtins from this list see them in that order.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(TupleGetterNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), TupleGetterGetNodeFactory.getInstance(), DescrSetFactory.getInstance(), TupleGetterDocNodeFactory.getInstance());
    }

    @GeneratedBy(TupleGetterBuiltins.TupleGetterNode.class)
    public static final class TupleGetterNodeFactory implements NodeFactory<TupleGetterNode> {
        /**
         * Single shared instance handed out by getInstance; the private constructor keeps it the
         * only one.
         */
        private static final TupleGetterNodeFactory TUPLE_GETTER_NODE_FACTORY_INSTANCE = new TupleGetterNodeFactory();

        private TupleGetterNodeFactory() {
        }

        @Override
        public Class<TupleGetterNode> getNodeClass() {
            return TupleGetterNode.class;
        }

        /**
         * One Node entry for each argument that executeWithoutClinic takes after the frame: self,
         * closure and type.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, so nodes are built with no arguments, which createNode
            // enforces.
            return List.of(List.of());
        }

        @Override
        public TupleGetterNode createNode(Object... arguments) {
            // Only the zero-argument form is valid; passing any argument throws
            // IllegalArgumentException instead of ignoring it.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<TupleGetterNode> getInstance() {
            return TUPLE_GETTER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleGetterNode create() {
            return new TupleGetterNodeGen();
        }

        @GeneratedBy(TupleGetterBuiltins.TupleGetterNode.class)
        public static final class TupleGetterNodeGen extends TupleGetterNode {

            private TupleGetterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object selfValue, Object closureValue, Object typeValue) {
                // The closure must arrive as a boxed Integer, which is unboxed and passed to
                // construct together with the language from PythonLanguage.get(this). For example,
                // closure 1 becomes construct(self, 1, type, language); a closure of any other
                // type is rejected below.
                if (closureValue instanceof Integer) {
                    int closureValue_ = (int) closureValue;
                    return construct(selfValue,
                                    closureValue_,
                                    typeValue,
                                    PythonLanguage.get(this));
                }
                // Deoptimizes before throwing, so compiled code does not keep a path for arguments
                // this node never supports.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null,
                                selfValue,
                                closureValue,
                                typeValue);
            }
        }

    }
    @GeneratedBy(TupleGetterBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {
        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeGen();
        }

        @GeneratedBy(TupleGetterBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            /**
             * Gives inlined nodes access to ranges of bits inside state_0_, which serves as their
             * shared state word.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetClassNode is inlined rather than kept as a child: it keeps its state in 12 bits
             * of state_0_ starting at bit 0, and its children in the two fields named in the
             * strings. Renaming those fields without updating the strings breaks the reflective
             * lookup.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(
                            InlineTarget.create(GetClassNode.class,
                                            STATE_UPDATER.subUpdater(0, 12),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));

            /**
             * State word used only by the inlined GetClassNode through STATE_UPDATER; this class
             * never reads or writes it directly.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Child storage owned by the inlined GetClassNode and filled lazily by it, so it may
             * be null until first use.
             */
            @Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

            private ReduceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // Only a PTupleGetter self is handled; reduce receives this node as the inlining
                // owner so that INLINED_GET_CLASS_NODE can reach this instance's fields.
                if (selfValue instanceof PTupleGetter) {
                    PTupleGetter selfValue_ = (PTupleGetter) selfValue;
                    return reduce(selfValue_, this, INLINED_GET_CLASS_NODE, PythonLanguage.get(this));
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null,
                                selfValue);
            }
        }

    }
    @GeneratedBy(TupleGetterBuiltins.TupleGetterGetNode.class)
    static final class TupleGetterGetNodeFactory implements NodeFactory<TupleGetterGetNode> {
        private static final TupleGetterGetNodeFactory TUPLE_GETTER_GET_NODE_FACTORY_INSTANCE = new TupleGetterGetNodeFactory();

        private TupleGetterGetNodeFactory() {
        }

        @Override
        public Class<TupleGetterGetNode> getNodeClass() {
            return TupleGetterGetNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleGetterGetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<TupleGetterGetNode> getInstance() {
            return TUPLE_GETTER_GET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleGetterGetNode create() {
            return new TupleGetterGetNodeGen();
        }

        @GeneratedBy(TupleGetterBuiltins.TupleGetterGetNode.class)
        static final class TupleGetterGetNodeGen extends TupleGetterGetNode {

            /**
             * Shared updater over state_0_. Bits 0 to 2 are the getTuple, getNone and getOthers
             * flags, bits 3 to 9 belong to the inlined size node, and bit 10 belongs to the
             * inlined raise node.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * PyObjectSizeNode is inlined into 7 bits starting at bit 3 plus the four child fields
             * named in the strings, which must match the field declarations below.
             */
            private static final PyObjectSizeNode INLINED_GET_TUPLE_SIZE_NODE = PyObjectSizeNodeGen.inline(
                            InlineTarget.create(PyObjectSizeNode.class,
                                            STATE_UPDATER.subUpdater(3, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTuple_sizeNode__field1_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTuple_sizeNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTuple_sizeNode__field3_", StringLenNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTuple_sizeNode__field4_", Node.class)));
            /**
             * PRaiseNode needs only one state bit, bit 10, and no child fields.
             */
            private static final PRaiseNode INLINED_GET_TUPLE_RAISE_NODE = PRaiseNodeGen.inline(
                            InlineTarget.create(PRaiseNode.class,
                                            STATE_UPDATER.subUpdater(10, 1)));

            /**
             * Holds the three specialization flags together with the inlined nodes' state. Bits
             * are only ever added, never cleared.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Child storage owned by the inlined size node; the node fills these fields on demand.
             */
            @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode getTuple_sizeNode__field1_;
            @Child @UnsafeAccessedField private Node getTuple_sizeNode__field2_;
            @Child @UnsafeAccessedField private StringLenNode getTuple_sizeNode__field3_;
            @Child @UnsafeAccessedField private Node getTuple_sizeNode__field4_;
            /**
             * Ordinary child used only by getTuple. It stays null until executeAndSpecialize first
             * activates getTuple.
             */
            @Child private GetItemNode getTupleGetItemNode;

            private TupleGetterGetNodeGen() {
            }

            /**
             * Returns false when the arguments would fit getTuple or getNone but that
             * specialization is not active yet. That sends such calls to executeAndSpecialize
             * instead of getOthers. For example, with state 0b100 and a PTupleGetter self with a
             * PNone closure, the guard is false, so getNone is activated next.
             */
            private boolean fallbackGuard(int state, Object selfValue, Object closureValue, Object typeValue) {
                if ((selfValue instanceof PTupleGetter)) {
                    if (((state & 0b1) == 0) && (closureValue instanceof PTuple)) {
                        return false;
                    }
                    if (((state & 0b10) == 0) && (closureValue instanceof PNone)) {
                        return false;
                    }
                }
                return true;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object closureValue, Object typeValue) {
                // The state is read once, so every check in this call sees the same snapshot even
                // if specialization runs meanwhile.
                int state = this.state_0_;
                // Masking with 0b111 ignores the inlined nodes' bits 3 to 10. Zero means no
                // specialization is active yet, so the call goes straight to specializing.
                if ((state & 0b111) != 0 /* is-active */) {
                    // 0b11 means getTuple or getNone is active; both require a PTupleGetter self.
                    if (((state & 0b11) != 0)  && (selfValue instanceof PTupleGetter)) {
                        PTupleGetter selfValue_ = (PTupleGetter) selfValue;
                        if (((state & 0b1) != 0) && (closureValue instanceof PTuple)) {
                            PTuple closureValue_ = (PTuple) closureValue;
                            GetItemNode getTupleGetItemNode__ = this.getTupleGetItemNode;
                            // The null check covers a reader that sees the getTuple bit before the
                            // child field. In that case the call falls through and respecializes.
                            if (getTupleGetItemNode__ != null) {
                                return TupleGetterGetNode.getTuple(frameValue, selfValue_, closureValue_, typeValue, this, INLINED_GET_TUPLE_SIZE_NODE, getTupleGetItemNode__, INLINED_GET_TUPLE_RAISE_NODE);
                            }
                        }
                        if (((state & 0b10) != 0)  && (closureValue instanceof PNone)) {
                            PNone closureValue_ = (PNone) closureValue;
                            return TupleGetterGetNode.getNone(frameValue, selfValue_, closureValue_, typeValue);
                        }
                    }
                    // getOthers runs only when its bit is set and the guard confirms the arguments
                    // do not belong to an inactive specific case.
                    if (((state & 0b100) != 0) && fallbackGuard(state, selfValue, closureValue, typeValue)) {
                        return TupleGetterGetNode.getOthers(frameValue, selfValue, closureValue, typeValue, this);
                    }
                }
                // No active specialization matched: deoptimize, then pick and activate one.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, closureValue, typeValue);
            }

            /**
             * Tries getTuple, then getNone, then getOthers, and activates the first one that fits.
             * Because getOthers accepts everything left over, this method never throws for
             * unsupported types.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object closureValue, Object typeValue) {
                int state = this.state_0_;
                if ((selfValue instanceof PTupleGetter)) {
                    PTupleGetter selfValue_ = (PTupleGetter) selfValue;
                    if ((closureValue instanceof PTuple)) {
                        PTuple closureValue_ = (PTuple) closureValue;
                        // insert adopts the new GetItemNode as a child of this node before it is
                        // stored.
                        GetItemNode getTupleGetItemNode__ = (GetItemNode) insert(TupleBuiltinsFactory.GetItemNodeFactory.create());
                        // Enforces that the cache initializer never yields null, because null in
                        // the field means "not yet created" on the fast path.
                        Objects.requireNonNull(getTupleGetItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the child field store visible before the state bit store
                        // below, which pairs with the null check in execute.
                        VarHandle.storeStoreFence();
                        this.getTupleGetItemNode = getTupleGetItemNode__;
                        // The flag is added only after the field is published, so a set bit never
                        // comes with a missing node under the fence ordering.
                        state = state | 0b1 /* add-active getTuple */;
                        this.state_0_ = state;
                        return TupleGetterGetNode.getTuple(frameValue, selfValue_, closureValue_, typeValue, this, INLINED_GET_TUPLE_SIZE_NODE, getTupleGetItemNode__, INLINED_GET_TUPLE_RAISE_NODE);
                    }
                    if ((closureValue instanceof PNone)) {
                        PNone closureValue_ = (PNone) closureValue;
                        state = state | 0b10 /* add-active getNone */;
                        this.state_0_ = state;
                        return TupleGetterGetNode.getNone(frameValue, selfValue_, closureValue_, typeValue);
                    }
                }
                // Every remaining input lands here, including a self that is not a PTupleGetter
                // and a PTupleGetter whose closure is neither PTuple nor PNone.
                state = state | 0b100 /* add-active getOthers */;
                this.state_0_ = state;
                return TupleGetterGetNode.getOthers(frameValue, selfValue, closureValue, typeValue, this);
            }
        }

    }
    @GeneratedBy(TupleGetterBuiltins.DescrSet.class)
    static final class DescrSetFactory implements NodeFactory<DescrSet> {
        private static final DescrSetFactory DESCR_SET_FACTORY_INSTANCE = new DescrSetFactory();

        private DescrSetFactory() {
        }

        @Override
        public Class<DescrSet> getNodeClass() {
            return DescrSet.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public DescrSet createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<DescrSet> getInstance() {
            return DESCR_SET_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DescrSet create() {
            return new DescrSetNodeGen();
        }

        @GeneratedBy(TupleGetterBuiltins.DescrSet.class)
        static final class DescrSetNodeGen extends DescrSet {

            private DescrSetNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void executeVoid(VirtualFrame frameValue, Object selfValue, Object objectValue, Object valueValue) {
                // Only a PTupleGetter self is accepted; set does the work and returns nothing.
                if (selfValue instanceof PTupleGetter) {
                    PTupleGetter selfValue_ = (PTupleGetter) selfValue;
                    set(selfValue_, objectValue, valueValue);
                    return;
                }
                // Deoptimizes before throwing, so compiled code does not keep an unsupported-type
                // path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null,
                                selfValue,
                                objectValue,
                                valueValue);
            }
        }

    }
    @GeneratedBy(TupleGetterBuiltins.TupleGetterDocNode.class)
    static final class TupleGetterDocNodeFactory implements NodeFactory<TupleGetterDocNode> {
        private static final TupleGetterDocNodeFactory TUPLE_GETTER_DOC_NODE_FACTORY_INSTANCE = new TupleGetterDocNodeFactory();

        private TupleGetterDocNodeFactory() {
        }

        @Override
        public Class<TupleGetterDocNode> getNodeClass() {
            return TupleGetterDocNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TupleGetterDocNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<TupleGetterDocNode> getInstance() {
            return TUPLE_GETTER_DOC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TupleGetterDocNode create() {
            return new TupleGetterDocNodeGen();
        }

        @GeneratedBy(TupleGetterBuiltins.TupleGetterDocNode.class)
        static final class TupleGetterDocNodeGen extends TupleGetterDocNode {

            /**
             * Bit 0 marks the set specialization and bit 1 marks get; the two are independent and
             * both may be active.
             */
            @CompilationFinal private int state;

            private TupleGetterDocNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object closureValue) {
                int state = this.state;
                if (state != 0 /* is-active */) {
                    // The set branch takes any closure for which PGuards.isNoValue is false, so it
                    // is tried first and does not overlap the get branch.
                    if (((state & 0b1) != 0)  && (selfValue instanceof PTupleGetter)) {
                        PTupleGetter selfValue_ = (PTupleGetter) selfValue;
                        if (!(PGuards.isNoValue(closureValue))) {
                            return set(selfValue_, closureValue);
                        }
                    }
                    if (((state & 0b10) != 0)  && (selfValue instanceof PTupleGetter)) {
                        PTupleGetter selfValue_ = (PTupleGetter) selfValue;
                        // The get branch requires a PNone closure for which PGuards.isNoValue is
                        // true, which is the exact complement of the set guard within PNone
                        // values.
                        if (((closureValue instanceof PNone) && PGuards.isNoValue(((PNone) closureValue)))) {
                            PNone closureValue_ = (PNone) closureValue;
                            return get(selfValue_, closureValue_);
                        }
                    }
                }
                // Also reached when self is not a PTupleGetter; executeAndSpecialize then throws
                // without changing the state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, closureValue);
            }

            /**
             * Takes no frame because neither set nor get needs one. It mirrors the guard order of
             * execute so that both methods agree on which branch handles a given input.
             */
            private Object executeAndSpecialize(Object selfValue, Object closureValue) {
                int state = this.state;
                if ((selfValue instanceof PTupleGetter)) {
                    PTupleGetter selfValue_ = (PTupleGetter) selfValue;
                    if (!(PGuards.isNoValue(closureValue))) {
                        state = state | 0b1 /* add-active set */;
                        this.state = state;
                        return set(selfValue_, closureValue);
                    }
                    if (((closureValue instanceof PNone) && PGuards.isNoValue(((PNone) closureValue)))) {
                        PNone closureValue_ = (PNone) closureValue;
                        state = state | 0b10 /* add-active get */;
                        this.state = state;
                        return get(selfValue_, closureValue_);
                    }
                }
                // A self that is not a PTupleGetter is never supported, so nothing is activated
                // and the call fails.
                throw new UnsupportedSpecializationException(this, null,
                                selfValue,
                                closureValue);
            }
        }

    }
}
