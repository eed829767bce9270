/*
 * Supplies node factories for four classmethod builtins. Each factory creates a node subclass that
 * picks an implementation the first time it runs and records that choice in int state words. Each
 * execute method is the fast path: it tests state bits and cached children, and if none match it
 * drops to the interpreter and calls executeAndSpecialize. That method creates the needed
 * children, sets the bit and calls the implementation. The init and repr nodes hold helper nodes
 * inlined into their own fields, reached through static descriptors that own bit ranges of the
 * state words. The get node keeps a short list of per-instance caches guarded by weak references.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.method.ClassmethodBuiltins.ClassmethodNode;
import com.oracle.graal.python.builtins.objects.method.ClassmethodBuiltins.GetNode;
import com.oracle.graal.python.builtins.objects.method.ClassmethodBuiltins.InitNode;
import com.oracle.graal.python.builtins.objects.method.ClassmethodBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes.DefaultObjectReprNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleStringBuilder.AppendStringNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder.ToStringNode;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static factory classes; nothing here is instantiated apart from the factory
 * singletons and the nodes they create.
 */
@GeneratedBy(ClassmethodBuiltins.class)
public final class ClassmethodBuiltinsFactory {

    /**
     * The order is fixed (classmethod, init, get, repr), and List.of gives an immutable list, so
     * callers cannot add or drop factories through it.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ClassmethodNodeFactory.getInstance(), InitNodeFactory.getInstance(), GetNodeFactory.getInstance(), ReprNodeFactory.getInstance());
    }

    /**
     * This factory and its node class are public, unlike the other three, so code outside the
     * package can create the classmethod node directly through create().
     */
    @GeneratedBy(ClassmethodBuiltins.ClassmethodNode.class)
    public static final class ClassmethodNodeFactory implements NodeFactory<ClassmethodNode> {

        private ClassmethodNodeFactory() {
        }

        @Override
        public Class<ClassmethodNode> getNodeClass() {
            return ClassmethodNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one for each value argument of execute (self and the wrapped
            // object); the frame is not counted.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, which matches createNode: only an empty argument array is
            // accepted.
            return List.of(List.of());
        }

        @GeneratedBy(ClassmethodNode.class)
        @SuppressWarnings("javadoc")
        public static final class ClassmethodNodeGen extends ClassmethodNode {

            /**
             * Stays null until the first execution inserts it; the fast path treats null as not
             * yet specialized, even when the state bit is set.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;
            /**
             * Only bit 0 is used; it marks doObjectIndirect as active, and nothing in this class
             * clears it afterwards.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private ClassmethodNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object objectValue) {
                int state_0 = state_0_;
                // Both the bit and a non-null child are required, so a thread that sees the bit
                // before the child write still takes the slow path instead of passing null.
                if ((state_0 & 0b1) != 0 /* is-active doObjectIndirect(Object, Object, GetInstanceShape) */) {
                    TypeNodes.GetInstanceShape getInstanceShapeNode__ = this.getInstanceShape_;
                    if (getInstanceShapeNode__ != null) {
                        return ClassmethodNode.doObjectIndirect(selfValue, objectValue, getInstanceShapeNode__);
                    }
                }
                // Drops any compiled code for this node so that it is recompiled with the new
                // state once executeAndSpecialize has updated it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, objectValue);
            }

            /**
             * Runs on every slow-path entry, including a repeat after a race, and each time it
             * inserts a fresh GetInstanceShape child; no guard is checked because the only
             * specialization accepts any two objects.
             */
            private Object executeAndSpecialize(Object selfValue, Object objectValue) {
                int state_0 = state_0_;
                // insert adopts the new node into this node's tree, so it gets a parent before it
                // is used or published.
                TypeNodes.GetInstanceShape getInstanceShapeNode__ = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShapeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the writes that built the child before the field write that
                // publishes it, so other threads that read the field see a fully built node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShapeNode__;
                // The field is written before the state word, so a reader that sees bit 0 normally
                // also sees the child.
                state_0 |= 0b1 /* add-active doObjectIndirect(Object, Object, GetInstanceShape) */;
                state_0_ = state_0;
                return ClassmethodNode.doObjectIndirect(selfValue, objectValue, getInstanceShapeNode__);
            }

        }

        @Override
        public ClassmethodNode createNode(Object... arguments) {
            // Any argument at all is rejected, for example createNode("x") throws
            // IllegalArgumentException, because the node takes no constructor values.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ClassmethodNode> getInstance() {
            return CLASSMETHOD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ClassmethodNode create() {
            return new ClassmethodNodeFactory.ClassmethodNodeGen();
        }

        /**
         * One shared factory per class; getInstance always returns this same object.
         */
        private static final ClassmethodNodeFactory CLASSMETHOD_NODE_FACTORY_INSTANCE = new ClassmethodNodeFactory();

    }

    /**
     * Package-private, so init nodes are reached only through getFactories or from inside the
     * package.
     */
    @GeneratedBy(ClassmethodBuiltins.InitNode.class)
    static final class InitNodeFactory implements NodeFactory<InitNode> {

        private InitNodeFactory() {
        }

        @Override
        public Class<InitNode> getNodeClass() {
            return InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @GeneratedBy(InitNode.class)
        @SuppressWarnings("javadoc")
        static final class InitNodeGen extends InitNode {

            /**
             * Two state words are needed because the inlined helpers need more bits than one int
             * holds: lookup takes state_0 bits 0 to 16, and setAttr takes all 23 low bits of
             * state_1 plus state_0 bits 17 to 29.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The inlined helpers change this word through STATE_0_UPDATER, not by plain field
             * writes; bits 30 and 31 are unused.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * These fields hold the children of the inlined attribute lookup. They are found by
             * name through the ReferenceField descriptors below, so renaming a field without
             * changing its string breaks static initialization of the class.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookup__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookup__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookup__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookup__field10_;
            /**
             * The setAttr fields start at field2 because the descriptor list gives setAttr its
             * state ranges first and then these references, which are resolved by name in the same
             * way.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode setAttr__field3_;
            /**
             * Unlike its neighbours, this is a compilation-final Object rather than a child node,
             * so the inlined setAttr helper keeps a cached value here and not a node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object setAttr__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode setAttr__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field12_;

            private InitNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object objectValue) {
                // There is no state check: the only requirement is that self is a
                // PDecoratedMethod, and the inlined helpers manage their own state bits.
                if (selfValue instanceof PDecoratedMethod) {
                    PDecoratedMethod selfValue_ = (PDecoratedMethod) selfValue;
                    // Passing this as the inlining target tells the static inlined helpers to keep
                    // their state and children in this node's fields.
                    return init(frameValue, selfValue_, objectValue, this, INITNODE_CACHE_INIT_LOOKUP_FACTORY, INITNODE_CACHE_INIT_SET_ATTR_FACTORY);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Any other self type ends in UnsupportedSpecializationException, which carries
                // both arguments for the error report.
                throw new UnsupportedSpecializationException(this, null, selfValue, objectValue);
            }

            /**
             * Offset 0 and length 17 of state_0. The ranges here and in the setAttr descriptor
             * must not overlap, or the two helpers would overwrite each other's bits.
             */
            private static final PyObjectLookupAttr INITNODE_CACHE_INIT_LOOKUP_FACTORY = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                            STATE_0_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", ReadAttributeFromObjectNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", TruffleString.CodePointLengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field9_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field10_", GetRegisteredClassNode.class)));

            /**
             * setAttr uses two ranges: state_1 from bit 0 for 23 bits, and state_0 from bit 17 for
             * 13 bits, which ends at bit 29 and just clears the 17 bits used by lookup.
             */
            private static final PyObjectSetAttr INITNODE_CACHE_INIT_SET_ATTR_FACTORY = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class,
                            STATE_1_UPDATER.subUpdater(0, 23),
                            STATE_0_UPDATER.subUpdater(17, 13),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field3_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field4_", Object.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field8_", CallNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field9_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field10_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field11_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field12_", Node.class)));

        }

        @Override
        public InitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * getInstance is package-private here, while create() stays public.
         */
        static NodeFactory<InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InitNode create() {
            return new InitNodeFactory.InitNodeGen();
        }

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

    }

    /**
     * The get node takes three values (self, instance, owner), and it is the only factory here
     * with an uncached form.
     */
    @GeneratedBy(ClassmethodBuiltins.GetNode.class)
    static final class GetNodeFactory implements NodeFactory<GetNode> {

        private GetNodeFactory() {
        }

        @Override
        public Class<GetNode> getNodeClass() {
            return GetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one each for self, instance and owner.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @GeneratedBy(GetNode.class)
        @SuppressWarnings("javadoc")
        static final class GetNodeGen extends GetNode {

            /**
             * The updater is built from GetCachedData's own lookup because the field it names,
             * getCached_state_0_, is declared in that entry class and not in GetNodeGen.
             */
            private static final InlineSupport.StateField GETCACHED_GETCACHED_GETCACHED_STATE_0_UPDATER = InlineSupport.StateField.create(GetCachedData.lookup_(), "getCached_state_0_");
            /**
             * GetClassNode inlined into each cache entry, using bits 0 to 11 of the entry's state
             * and the entry's two getClass fields; each entry therefore has its own class lookup
             * state.
             */
            private static final GetClassNode GETCACHED_GETCACHED_GETCLASS_GETCLASS = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            GETCACHED_GETCACHED_GETCACHED_STATE_0_UPDATER.subUpdater(0, 12),
                            InlineSupport.ReferenceField.create(GetCachedData.lookup_(), "getCached_getClass__field1_", Node.class),
                            InlineSupport.ReferenceField.create(GetCachedData.lookup_(), "getCached_getClass__field2_", GetRegisteredClassNode.class)));

            /**
             * MakeMethodNode inlined per entry, using entry state bits 12 to 15, right after the
             * getClass bits.
             */
            private static final ClassmethodCommonBuiltins.MakeMethodNode GETCACHED_GETCACHED_MAKEMETHOD_MAKEMETHOD = ClassmethodCommonBuiltinsFactory.MakeMethodNodeGen.inline(InlineSupport.InlineTarget.create(
                            ClassmethodCommonBuiltins.MakeMethodNode.class,
                            GETCACHED_GETCACHED_GETCACHED_STATE_0_UPDATER.subUpdater(12, 4)));

            /**
             * Layout of this node's own state_0: bit 0 marks getCached active, bit 1 marks get
             * active, bits 2 to 13 hold getClass, bits 14 to 17 hold makeMethod, and bit 18 holds
             * the raise node.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetClassNode GET_GETCLASS = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            STATE_0_UPDATER.subUpdater(2, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get_getClass__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get_getClass__field2_", GetRegisteredClassNode.class)));
            /**
             * Used only by the generic get path, whose state lives in this node and not in a cache
             * entry.
             */
            private static final ClassmethodCommonBuiltins.MakeMethodNode GET_MAKEMETHOD = ClassmethodCommonBuiltinsFactory.MakeMethodNodeGen.inline(InlineSupport.InlineTarget.create(
                            ClassmethodCommonBuiltins.MakeMethodNode.class,
                            STATE_0_UPDATER.subUpdater(14, 4)));
            /**
             * A single bit is enough for this inlined raise node; it is shared with nothing else.
             */
            private static final PRaiseNode INLINED_RAISE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_UPDATER.subUpdater(18, 1)));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Head of a singly linked list of cache entries, newest first; it is read with a
             * volatile load and swapped by compare-and-set during specialization.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private GetCachedData getCached_cache;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node get_getClass__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode get_getClass__field2_;

            private GetNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object instanceValue, Object ownerValue) {
                int state_0 = state_0_;
                // Either active bit lets the fast path continue, but only when self is a
                // PDecoratedMethod; any other type goes to the slow path, which then rejects it.
                if ((state_0 & 0b11) != 0 /* is-active get(PDecoratedMethod, Object, Object, Node, GetClassNode, MakeMethodNode, PRaiseNode) || getCached(PDecoratedMethod, Object, Object, Node, PDecoratedMethod, Object, boolean, GetClassNode, MakeMethodNode) */ && selfValue instanceof PDecoratedMethod) {
                    PDecoratedMethod selfValue_ = (PDecoratedMethod) selfValue;
                    if ((state_0 & 0b1) != 0 /* is-active getCached(PDecoratedMethod, Object, Object, Node, PDecoratedMethod, Object, boolean, GetClassNode, MakeMethodNode) */) {
                        // The single-context check must give the same answer every time, because
                        // the caches below depend on it; the assertion catches a change.
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        // Entries are scanned in list order, and the first one that matches wins.
                        for (GetCachedData s0_ = getCached_cache; s0_ != null; s0_ = s0_.next_) {
                            // An entry matches when the owner's no-value status equals the flag
                            // stored in the entry, when its weakly held self is the same object as
                            // self, and when its callable is still reachable.
                            if ((PGuards.isNoValue(ownerValue) == s0_.typeIsNoValue_)) {
                                // The weak reference may already be cleared by the garbage
                                // collector; such an entry is skipped but stays in the list.
                                PDecoratedMethod cachedSelf__ = (PDecoratedMethod) s0_.weakCachedSelfGen__.get();
                                if (cachedSelf__ != null) {
                                    if ((cachedSelf__ == selfValue_)) {
                                        Object cachedCallable__ = s0_.weakCachedCallableGen__.get();
                                        if (cachedCallable__ != null) {
                                            // The matching entry serves as the inlining target, so
                                            // its inlined getClass and makeMethod keep their state
                                            // in that entry rather than in this node.
                                            Node inliningTarget__ = s0_;
                                            assert DSLSupport.assertIdempotence(cachedCallable__ != null);
                                            return getCached(selfValue_, instanceValue, ownerValue, inliningTarget__, cachedSelf__, cachedCallable__, s0_.typeIsNoValue_, GETCACHED_GETCACHED_GETCLASS_GETCLASS, GETCACHED_GETCACHED_MAKEMETHOD_MAKEMETHOD);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when no cache entry matched, or when only the generic get is active;
                    // it handles any PDecoratedMethod.
                    if ((state_0 & 0b10) != 0 /* is-active get(PDecoratedMethod, Object, Object, Node, GetClassNode, MakeMethodNode, PRaiseNode) */) {
                        Node inliningTarget__ = this;
                        return get(selfValue_, instanceValue, ownerValue, inliningTarget__, GET_GETCLASS, GET_MAKEMETHOD, INLINED_RAISE);
                    }
                }
                // A PDecoratedMethod that matched no entry while only getCached is active ends up
                // here, and executeAndSpecialize may add an entry or switch to generic get.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, instanceValue, ownerValue);
            }

            private Object executeAndSpecialize(Object selfValue, Object instanceValue, Object ownerValue) {
                int state_0 = state_0_;
                // The active bits and the cache count from before this call are kept so the
                // finally block can tell whether the node became more polymorphic.
                int oldState_0 = state_0 & 0b11/* active-bits get(PDecoratedMethod, Object, Object, Node, GetClassNode, MakeMethodNode, PRaiseNode) || getCached(PDecoratedMethod, Object, Object, Node, PDecoratedMethod, Object, boolean, GetClassNode, MakeMethodNode) */;
                int oldCacheCount = countCaches();
                try {
                    if (!(selfValue instanceof PDecoratedMethod)) {
                        throw new UnsupportedSpecializationException(this, null, selfValue, instanceValue, ownerValue);
                    }
                    PDecoratedMethod selfValue_ = (PDecoratedMethod) selfValue;
                    Node inliningTarget__ = null;
                    PDecoratedMethod cachedSelf__ = null;
                    Object cachedCallable__ = null;
                    // Caching is tried only while generic get is not yet active and the engine
                    // runs a single context. Nothing in this class clears bit 1 once it is set, so
                    // caching does not resume after the switch.
                    if ((state_0 & 0b10) == 0 /* is-not-active get(PDecoratedMethod, Object, Object, Node, GetClassNode, MakeMethodNode, PRaiseNode) */ && isSingleContext()) {
                        // a lost race on the cache list starts the lookup over
                        retry: while (true) {
                            // A volatile read of the list head; the same value is kept as
                            // s0_original_ and is the expected value for the compare-and-set
                            // below.
                            GetCachedData s0_ = (GetCachedData) GETCACHED_CACHE_UPDATER.getVolatile(this);
                            GetCachedData s0_original_ = s0_;
                            // count0_ ends as the number of entries scanned, which is the list
                            // length when nothing matches; that number limits the cache size.
                            int count0_ = 0;
                            while (s0_ != null) {
                                // The same match test as the fast path, and it also captures the
                                // cached self and callable for the call.
                                if ((PGuards.isNoValue(ownerValue) == s0_.typeIsNoValue_) && (cachedSelf__ = (PDecoratedMethod) s0_.weakCachedSelfGen__.get()) != null && ((cachedSelf__ == selfValue_)) && (cachedCallable__ = s0_.weakCachedCallableGen__.get()) != null) {
                                    assert DSLSupport.assertIdempotence(cachedCallable__ != null);
                                    inliningTarget__ = s0_;
                                    break;
                                }
                                count0_++;
                                s0_ = s0_.next_;
                            }
                            if (s0_ == null) {
                                boolean typeIsNoValue__ = PGuards.isNoValue(ownerValue);
                                if ((PGuards.isNoValue(ownerValue) == typeIsNoValue__)) {
                                    TruffleWeakReference<PDecoratedMethod>  weakCachedSelfGen___ = new TruffleWeakReference<PDecoratedMethod> (selfValue_);
                                    cachedSelf__ = (PDecoratedMethod) weakCachedSelfGen___.get();
                                    if (cachedSelf__ != null && (cachedSelf__ == selfValue_)) {
                                        // The callable is read from self once and held weakly, so
                                        // a cache entry does not keep it alive.
                                        TruffleWeakReference<Object>  weakCachedCallableGen___ = new TruffleWeakReference<Object> (((PDecoratedMethod) selfValue).getCallable());
                                        cachedCallable__ = weakCachedCallableGen___.get();
                                        if (cachedCallable__ != null) {
                                            // New entries are added only while the list has fewer
                                            // than three. For example, with three entries count0_
                                            // is 3, so nothing is added, s0_ stays null and
                                            // control falls through to generic get.
                                            if ((cachedCallable__ != null) && count0_ < 3) {
                                                // The new entry points at the head that was read, so
                                                // it is put at the front; insert adopts it as a
                                                // child of this node.
                                                s0_ = (GetCachedData) insert(new GetCachedData(s0_original_));
                                                inliningTarget__ = s0_;
                                                s0_.weakCachedSelfGen__ = weakCachedSelfGen___;
                                                s0_.weakCachedCallableGen__ = weakCachedCallableGen___;
                                                s0_.typeIsNoValue_ = typeIsNoValue__;
                                                // Publishing fails when another thread changed the
                                                // head after it was read; the loop then rescans,
                                                // because that thread may have added a matching
                                                // entry or filled the list.
                                                if (!GETCACHED_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                                                    continue retry;
                                                }
                                                // The state is written only after the new head is
                                                // published, so the fast path does not see the bit
                                                // with a stale list.
                                                state_0 = state_0 | 0b1 /* add-active getCached(PDecoratedMethod, Object, Object, Node, PDecoratedMethod, Object, boolean, GetClassNode, MakeMethodNode) */;
                                                state_0_ = state_0;
                                            }
                                        }
                                    }
                                }
                            }
                            // s0_ is non-null here only when an existing entry matched or a new
                            // one was published; both go through getCached.
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1 /* add-active getCached(PDecoratedMethod, Object, Object, Node, PDecoratedMethod, Object, boolean, GetClassNode, MakeMethodNode) */;
                                if (state_0_previous != state_0) {
                                    this.state_0_ = state_0;
                                }
                                return getCached(selfValue_, instanceValue, ownerValue, inliningTarget__, cachedSelf__, cachedCallable__, s0_.typeIsNoValue_, GETCACHED_GETCACHED_GETCLASS_GETCLASS, GETCACHED_GETCACHED_MAKEMETHOD_MAKEMETHOD);
                            }
                            // Leaving the loop with no entry, for example when the list is full,
                            // falls through to the switch to generic get.
                            break;
                        }
                    }
                    // The generic path drops every cache entry and clears bit 0, so later calls
                    // skip the list entirely and call get with this node as the inlining target.
                    inliningTarget__ = this;
                    this.getCached_cache = null;
                    state_0 = state_0 & 0xfffffffe /* remove-active-bit getCached(PDecoratedMethod, Object, Object, Node, PDecoratedMethod, Object, boolean, GetClassNode, MakeMethodNode) */;
                    state_0 = state_0 | 0b10 /* add-active get(PDecoratedMethod, Object, Object, Node, GetClassNode, MakeMethodNode, PRaiseNode) */;
                    this.state_0_ = state_0;
                    return get(selfValue_, instanceValue, ownerValue, inliningTarget__, GET_GETCLASS, GET_MAKEMETHOD, INLINED_RAISE);
                } finally {
                    // The check runs only when some specialization was already active; the first
                    // specialization of a fresh node is not reported.
                    if (oldState_0 != 0) {
                        checkForPolymorphicSpecialize(oldState_0, oldCacheCount);
                    }
                }
            }

            private void checkForPolymorphicSpecialize(int oldState_0_, int oldCacheCount) {
                int state_0 = state_0_;
                int newState_0 = (state_0 & 0b11)/* active-bits get(PDecoratedMethod, Object, Object, Node, GetClassNode, MakeMethodNode, PRaiseNode) || getCached(PDecoratedMethod, Object, Object, Node, PDecoratedMethod, Object, boolean, GetClassNode, MakeMethodNode) */;
                // A report follows when the set of active bits changed or the list grew. For
                // example, old bits 0b01 with one entry and new bits 0b01 with two entries give a
                // report, and old 0b01 with new 0b10 gives one too.
                if (((oldState_0_ ^ newState_0)
                                != 0 || oldCacheCount < countCaches())) {
                    reportPolymorphicSpecialize();
                }
            }

            /**
             * Walks the whole list; it has at most three entries, because new ones are added only
             * below that size.
             */
            private int countCaches() {
                int count = 0;
                GetCachedData s0_ = getCached_cache;
                while (s0_ != null) {
                    count++;
                    s0_ = s0_.next_;
                }
                return count;
            }

            /**
             * Kept out of compiled code so the uncached path builds the exception on the
             * interpreter side.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object selfValue, Object instanceValue, Object ownerValue) {
                return new UnsupportedSpecializationException(thisNode_, null, selfValue, instanceValue, ownerValue);
            }

            /**
             * One cache entry: the weakly held self and callable it is keyed on, the no-value
             * flag, and the fields used by the inlined getClass and makeMethod. As a Node it is
             * adopted into the tree, and DenyReplace stops it from being replaced.
             */
            @GeneratedBy(GetNode.class)
            @DenyReplace
            private static final class GetCachedData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Link to the next older entry, or null at the end of the list.
                 */
                @Node.Child GetCachedData next_;
                @CompilerDirectives.CompilationFinal TruffleWeakReference<PDecoratedMethod> weakCachedSelfGen__;
                @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakCachedCallableGen__;
                @CompilerDirectives.CompilationFinal boolean typeIsNoValue_;
                /**
                 * Per-entry state word; bits 0 to 11 are used by getClass and bits 12 to 15 by
                 * makeMethod, through the updaters declared at the top of GetNodeGen.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getCached_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getCached_getClass__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getCached_getClass__field2_;

                GetCachedData(GetCachedData next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the outer class a lookup whose lookup class is GetCachedData, which the
                 * field descriptors need in order to resolve this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            @GeneratedBy(GetNode.class)
            @DenyReplace
            private static final class Uncached extends GetNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object selfValue, Object instanceValue, Object ownerValue) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (selfValue instanceof PDecoratedMethod) {
                        PDecoratedMethod selfValue_ = (PDecoratedMethod) selfValue;
                        // This node itself is passed as the inlining target, but the uncached
                        // helpers keep no state in it.
                        return get(selfValue_, instanceValue, ownerValue, this, GetClassNode.getUncached(), ClassmethodCommonBuiltinsFactory.MakeMethodNodeGen.getUncached(), PRaiseNode.getUncached());
                    }
                    throw newUnsupportedSpecializationException3(this, selfValue, instanceValue, ownerValue);
                }

            }
            /**
             * Handle on getCached_cache, used for the volatile read and the compare-and-set when
             * entries are added.
             */
            private static final InlineSupport.ReferenceField<GetCachedData> GETCACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getCached_cache", GetCachedData.class);
            @SuppressWarnings("unchecked")
            private static final GetNode UNCACHED = new Uncached();

        }

        @Override
        public GetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public GetNode getUncachedInstance() {
            return GetNodeGen.UNCACHED;
        }

        static NodeFactory<GetNode> getInstance() {
            return GET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetNode create() {
            return new GetNodeFactory.GetNodeGen();
        }

        @NeverDefault
        public static GetNode getUncached() {
            return GetNodeGen.UNCACHED;
        }

        private static final GetNodeFactory GET_NODE_FACTORY_INSTANCE = new GetNodeFactory();

    }

    /**
     * The repr node takes only self and builds its text from the inlined repr helper and two
     * string builder nodes.
     */
    @GeneratedBy(ClassmethodBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry, for self.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @GeneratedBy(ReprNode.class)
        @SuppressWarnings("javadoc")
        static final class ReprNodeGen extends ReprNode {

            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined repr helper takes all 32 bits of state_1 and bits 1 to 8 of state_0; bit
             * 0 of state_0 is left for the repr specialization flag.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                            STATE_1_UPDATER.subUpdater(0, 32),
                            STATE_0_UPDATER.subUpdater(1, 8),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field3_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field4_", Object.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field9_", DefaultObjectReprNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field10_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field11_", FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field12_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field13_", Node.class)));

            /**
             * Bit 0 marks repr as active; bits 1 to 8 belong to the inlined repr helper and are
             * changed through STATE_0_UPDATER.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode repr__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object repr__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DefaultObjectReprNode repr__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node repr__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr__field13_;
            /**
             * Created lazily in executeAndSpecialize; like toString_, it stays null until the
             * first slow-path run.
             */
            @Node.Child private AppendStringNode append_;
            @Node.Child private ToStringNode toString_;

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                // The fast path needs the active bit, a PDecoratedMethod self, and both builder
                // children already published; if any is missing it takes the slow path.
                if ((state_0 & 0b1) != 0 /* is-active repr(VirtualFrame, PDecoratedMethod, Node, PyObjectReprAsTruffleStringNode, AppendStringNode, ToStringNode) */ && selfValue instanceof PDecoratedMethod) {
                    PDecoratedMethod selfValue_ = (PDecoratedMethod) selfValue;
                    AppendStringNode append__ = this.append_;
                    ToStringNode toString__ = this.toString_;
                    if (append__ != null && toString__ != null) {
                        Node inliningTarget__ = this;
                        return repr(frameValue, selfValue_, inliningTarget__, INLINED_REPR, append__, toString__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * Only self is checked: PDecoratedMethod selects repr and anything else throws, so
             * there is no cache list or fallback here.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfValue instanceof PDecoratedMethod) {
                    PDecoratedMethod selfValue_ = (PDecoratedMethod) selfValue;
                    inliningTarget__ = this;
                    AppendStringNode append__ = this.append_;
                    // Each child is created only when absent, so a second slow-path run, for
                    // example after a race, keeps the children already there.
                    if (append__ == null) {
                        append__ = (AppendStringNode) insert(AppendStringNode.create());
                        Objects.requireNonNull(append__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence publishes the fully built child before the field write, as in
                        // the other nodes here.
                        VarHandle.storeStoreFence();
                        this.append_ = append__;
                    }
                    ToStringNode toString__ = this.toString_;
                    if (toString__ == null) {
                        toString__ = (ToStringNode) insert(ToStringNode.create());
                        Objects.requireNonNull(toString__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.toString_ = toString__;
                    }
                    // The bit is set only after both children are stored, which the fast-path null
                    // checks rely on.
                    this.state_0_ = state_0 |= 0b1 /* add-active repr(VirtualFrame, PDecoratedMethod, Node, PyObjectReprAsTruffleStringNode, AppendStringNode, ToStringNode) */;
                    return repr(frameValue, selfValue_, inliningTarget__, INLINED_REPR, append__, toString__);
                }
                // Non-PDecoratedMethod self values end here; the active bit stays unchanged.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        @Override
        public ReprNode createNode(Object... arguments) {
            // As in the other factories, only an empty argument array is accepted.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeFactory.ReprNodeGen();
        }

        /**
         * Single shared factory instance, returned by getInstance.
         */
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

    }

}
