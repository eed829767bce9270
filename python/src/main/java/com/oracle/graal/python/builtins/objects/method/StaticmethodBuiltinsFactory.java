/*
 * Supplies node factories for the staticmethod builtins: a constructor node, an init node, a
 * descriptor get node, a call node and a repr node. Each factory keeps one shared instance,
 * reports its node class and signatures, and builds its specialized node subclass only from an
 * empty argument list. Each node starts with a zero state: its first execute falls to
 * executeAndSpecialize, which inserts the helper nodes it needs, publishes them behind a
 * store-store fence and then sets a state bit, so later calls take the fast path. The get node
 * also keeps a short list of weakly held decorated methods and their callables while running in a
 * single context, and switches for good to a generic path once that list cannot serve a call.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.method.StaticmethodBuiltins.CallMethodNode;
import com.oracle.graal.python.builtins.objects.method.StaticmethodBuiltins.GetNode;
import com.oracle.graal.python.builtins.objects.method.StaticmethodBuiltins.InitNode;
import com.oracle.graal.python.builtins.objects.method.StaticmethodBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.method.StaticmethodBuiltins.StaticmethodNode;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes.DefaultObjectReprNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetInstanceShape;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder.AppendStringNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder.ToStringNode;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder class with no instances of its own; it only groups the five factories and their node
 * subclasses.
 */
@GeneratedBy(StaticmethodBuiltins.class)
public final class StaticmethodBuiltinsFactory {

    /**
     * Returns the five factories in a fixed order: constructor, init, get, call, repr. List.of
     * yields an immutable list, so callers cannot add or remove factories.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(StaticmethodNodeFactory.getInstance(), InitNodeFactory.getInstance(),
                GetNodeFactory.getInstance(), CallMethodNodeFactory.getInstance(), ReprNodeFactory.getInstance());
    }

    /**
     * The only public factory here; the init, get, call and repr factories are package-private.
     */
    @GeneratedBy(StaticmethodBuiltins.StaticmethodNode.class)
    public static final class StaticmethodNodeFactory implements NodeFactory<StaticmethodNode> {

        private StaticmethodNodeFactory() {
        }

        @Override
        public Class<StaticmethodNode> getNodeClass() {
            return StaticmethodNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one for each execute operand after the frame: obj and cls.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, so the only accepted creation form takes no arguments.
            return List.of(List.of());
        }

        @Override
        public StaticmethodNode createNode(Object... arguments) {
            // Any non-empty array, for example createNode("x"), falls through to the
            // IllegalArgumentException below.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<StaticmethodNode> getInstance() {
            return STATICMETHOD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StaticmethodNode create() {
            return new StaticmethodNodeGen();
        }

        /**
         * Created once when the class initializes; getInstance always returns this same object.
         */
        private static final StaticmethodNodeFactory STATICMETHOD_NODE_FACTORY_INSTANCE = new StaticmethodNodeFactory();

        @GeneratedBy(StaticmethodNode.class)
        public static final class StaticmethodNodeGen extends StaticmethodNode {

            /**
             * Zero until the first execute; bit 0 is set only after getInstanceShape_ has been
             * stored.
             */
            @CompilationFinal private int state_0_;
            @Child private GetInstanceShape getInstanceShape_;

            private StaticmethodNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object obj, Object cls) {
                // The fast path needs both a non-zero state and a non-null child; if either is
                // missing, control deoptimizes and specializes.
                int state_0 = state_0_;
                if ((state_0 != 0)) {
                    GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        return StaticmethodNode.doObjectIndirect(obj, cls, getInstanceShape__);
                    }
                }
                // Leaves compiled code and invalidates it, because specializing below rewrites
                // fields that compiled code treats as constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(obj, cls);
            }

            private Object executeAndSpecialize(Object obj, Object cls) {
                int state_0 = state_0_;
                // insert adopts the new node as a child of this one, so it becomes part of the
                // node tree before it is used.
                GetInstanceShape getInstanceShape__ = super.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the child's own fields visible before its reference is
                // published, so a thread that reads a non-null getInstanceShape_ sees a fully
                // built node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // The state bit is written after the child field. This way the fast-path check on
                // the state never succeeds while the field is still empty.
                this.state_0_ = state_0 = state_0 | 0b1;
                return StaticmethodNode.doObjectIndirect(obj, cls, getInstanceShape__);
            }
        }
    }

    @GeneratedBy(StaticmethodBuiltins.InitNode.class)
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

        @Override
        public InitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InitNode create() {
            return new InitNodeGen();
        }

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        @GeneratedBy(InitNode.class)
        static final class InitNodeGen extends InitNode {

            /**
             * Bits 0 to 16 of state_0_ (17 bits) go to the inlined lookup node, and bits 17 to 29
             * (13 bits) go to the inlined set-attr node, so 30 of its 32 bits are used.
             */
            private static final StateField STATE_0_InitNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Ten reference fields are bound to the inlined lookup node by their field names.
             * Renaming any lookup__field* field breaks this binding when the class initializes.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineTarget.create(PyObjectLookupAttr.class, STATE_0_InitNode_UPDATER.subUpdater(0, 17), ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", ReadAttributeFromObjectNode.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", TruffleString.CodePointLengthNode.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field10_", GetRegisteredClassNode.class)));
            /**
             * The set-attr node needs 23 + 13 = 36 state bits, more than one int holds. It takes
             * bits 0 to 22 of state_1_ and the 13 free bits of state_0_.
             */
            private static final StateField STATE_1_InitNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The string names passed here must match the setAttr__field* declarations below,
             * because ReferenceField resolves each field by name through the lookup.
             */
            private static final PyObjectSetAttr INLINED_SET_ATTR_ = PyObjectSetAttrNodeGen.inline(InlineTarget.create(PyObjectSetAttr.class, STATE_1_InitNode_UPDATER.subUpdater(0, 23), STATE_0_InitNode_UPDATER.subUpdater(17, 13), ReferenceField.create(MethodHandles.lookup(), "setAttr__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field3_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field4_", Object.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field8_", CallNode.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field10_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field11_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field12_", Node.class)));

            /**
             * Shared bit storage for the two inlined nodes; these fields are read and written
             * through the updaters above rather than directly.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @Child @UnsafeAccessedField private ReadAttributeFromObjectNode lookup__field1_;
            @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode lookup__field2_;
            @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookup__field3_;
            @Child @UnsafeAccessedField private Node lookup__field4_;
            @Child @UnsafeAccessedField private Node lookup__field5_;
            @Child @UnsafeAccessedField private Node lookup__field6_;
            @Child @UnsafeAccessedField private Node lookup__field7_;
            @Child @UnsafeAccessedField private Node lookup__field8_;
            @Child @UnsafeAccessedField private Node lookup__field9_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode lookup__field10_;
            @Child @UnsafeAccessedField private Node setAttr__field2_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode setAttr__field3_;
            /**
             * Unlike its neighbours, this inlined slot holds a plain Object marked
             * CompilationFinal rather than a child node.
             */
            @CompilationFinal @UnsafeAccessedField private Object setAttr__field4_;
            @Child @UnsafeAccessedField private Node setAttr__field5_;
            @Child @UnsafeAccessedField private Node setAttr__field6_;
            @Child @UnsafeAccessedField private Node setAttr__field7_;
            @Child @UnsafeAccessedField private CallNode setAttr__field8_;
            @Child @UnsafeAccessedField private Node setAttr__field9_;
            @Child @UnsafeAccessedField private Node setAttr__field10_;
            @Child @UnsafeAccessedField private Node setAttr__field11_;
            @Child @UnsafeAccessedField private Node setAttr__field12_;

            private InitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object cls) {
                // This node has no state check of its own. The inlined lookup and set-attr nodes
                // track their specialization in the shared state fields, so only the type test is
                // needed here.
                if ((self instanceof PDecoratedMethod)) {
                    PDecoratedMethod selfCast = (PDecoratedMethod) self;
                    // The inlined nodes keep their data in this node's fields, so this node is
                    // passed as the target they read and write.
                    Node inliningTarget = this;
                    return init(frameValue, selfCast, cls, inliningTarget, INLINED_LOOKUP_, INLINED_SET_ATTR_);
                }
                // Any self that is not a PDecoratedMethod is unsupported: compiled code is
                // invalidated and the exception carries both operands.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self, cls);
            }
        }
    }

    @GeneratedBy(StaticmethodBuiltins.GetNode.class)
    static final class GetNodeFactory implements NodeFactory<GetNode> {

        private GetNodeFactory() {
        }

        @Override
        public Class<GetNode> getNodeClass() {
            return GetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one each for self, obj and cls.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public GetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public GetNode getUncachedInstance() {
            // Only the get factory offers an uncached instance; the other factories here do not
            // override this method.
            return GetNodeGen.UNCACHED;
        }

        static NodeFactory<GetNode> getInstance() {
            return GET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetNode create() {
            return new GetNodeGen();
        }

        @NeverDefault
        public static GetNode getUncached() {
            return GetNodeGen.UNCACHED;
        }

        private static final GetNodeFactory GET_NODE_FACTORY_INSTANCE = new GetNodeFactory();

        @GeneratedBy(GetNode.class)
        static final class GetNodeGen extends GetNode {

            private static final StateField STATE_0_GetNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined raise node takes one state bit, bit 2. Bit 0 marks the getCached
             * specialization and bit 1 marks the generic get.
             */
            private static final PRaiseNode INLINED_GET_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_GetNode_UPDATER.subUpdater(2, 1)));
            /**
             * Gives volatile reads and compare-and-set on getCached_cache, the head of the cache
             * list, so threads can prepend entries without locks.
             */
            static final ReferenceField<GetCachedData> GET_CACHED_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "getCached_cache", GetCachedData.class);
            /**
             * One stateless instance shared by all uncached uses.
             */
            private static final Uncached UNCACHED = new Uncached();

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Head of a singly linked list of at most three cache entries, newest first; it is
             * null before caching starts and again after the switch to get.
             */
            @CompilationFinal @UnsafeAccessedField private GetCachedData getCached_cache;

            private GetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Object self, Object obj, Object cls) {
                int state_0 = state_0_;
                // The mask 0b11 is true when either specialization is active; a self that is not a
                // PDecoratedMethod always drops to specialization.
                if ((state_0 & 0b11) != 0 /* is-active getCached || get */ && (self instanceof PDecoratedMethod)) {
                    PDecoratedMethod selfCast = (PDecoratedMethod) self;
                    if ((state_0 & 0b1) != 0 /* is-active getCached */ ) {
                        // Look for a cache entry holding this exact decorated method.
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        for (GetCachedData s = this.getCached_cache; s != null; s = s.next) {
                            // An entry whose weak referent has been collected reads as null and is
                            // skipped. The identity test means only the exact same object hits,
                            // not an equal one.
                            final PDecoratedMethod cachedSelf__ = (PDecoratedMethod) s.weakSelf.get();
                            if ((cachedSelf__ != null) && (cachedSelf__ == selfCast)) {
                                final Object cachedCallable__ = s.weakCallable.get();
                                // A match still needs its callable to be reachable. If the
                                // callable was collected, the loop goes on and may end in the
                                // generic path or re-specialization.
                                if ((cachedCallable__ != null)) {
                                    assert DSLSupport.assertIdempotence(cachedCallable__ != null);
                                    return StaticmethodBuiltins.GetNode.getCached(selfCast, obj, cls, cachedSelf__, cachedCallable__);
                                }
                            }
                        }
                    }
                    // Reached when no cache entry matched. If get is not yet active, control falls
                    // to specialization, which may add an entry.
                    if ((state_0 & 0b10) != 0 /* is-active get */ ) {
                        Node inliningTarget = this;
                        return StaticmethodBuiltins.GetNode.get(selfCast, obj, cls, inliningTarget, INLINED_GET_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self, obj, cls);
            }

            private Object executeAndSpecialize(Object self, Object obj, Object cls) {
                int state_0 = state_0_;
                // The active-specialization bits before this call, kept to detect a change in
                // checkForPolymorphicSpecialize.
                int oldState = state_0 & 0b11;
                // Cache length before this call. Growth of the list also counts as a polymorphic
                // change.
                int oldCacheCount = countCaches();
                try {
                    if (!(self instanceof PDecoratedMethod)) {
                        throw newUnsupportedSpecializationException3(this, self, obj, cls);
                    }
                    PDecoratedMethod selfCast = (PDecoratedMethod) self;
                    Object cachedCallable__ = null;
                    PDecoratedMethod cachedSelf_ = null;
                    // Caching is tried only while get is inactive. Once get has replaced
                    // getCached, a node never goes back to caching.
                    if (((state_0 & 0b10) == 0 /* is-not-active get(PDecoratedMethod, Object, Object, Node, PRaiseNode) */ )) {
                        // Identity caching is done only in a single context; otherwise control
                        // goes straight to the generic get below.
                        if (isSingleContext()) {
                            while (true) {
                                // Counts the entries scanned. When no match is found it equals the
                                // list length, which the limit check uses.
                                int count1_ = 0;
                                GetCachedData cache = GET_CACHED_CACHE_UPDATER.getVolatile(this);
                                GetCachedData cachedOriginal_ = cache;
                                // A match breaks out with cache still pointing at the matching
                                // entry, so the code below uses that entry.
                                while (cache != null) {
                                    cachedSelf_ = (PDecoratedMethod) cache.weakSelf.get();
                                    if (cachedSelf_ != null && cachedSelf_ == selfCast) {
                                        cachedCallable__ = cache.weakCallable.get();
                                        if (cachedCallable__ != null) {
                                            assert DSLSupport.assertIdempotence(cachedCallable__ != null);
                                            break;
                                        }
                                    }
                                    count1_++;
                                    cache = cache.next;
                                }
                                // No entry matched: build weak references for this method and its
                                // callable and try to prepend a new entry.
                                if (cache == null) {
                                    TruffleWeakReference<PDecoratedMethod> weakSelf = new TruffleWeakReference<>(selfCast);
                                    cachedSelf_ = weakSelf.get();
                                    // The referent was just created from selfCast, so this re-read
                                    // normally yields selfCast itself and keeps the entry's fields
                                    // consistent.
                                    if (cachedSelf_ != null && cachedSelf_ == selfCast) {
                                        TruffleWeakReference<Object> weakCallable = new TruffleWeakReference<>(selfCast.getCallable());
                                        cachedCallable__ = weakCallable.get();
                                        // Allows at most three entries. For example, with three
                                        // entries already present, count1_ is 3, the test 3 < 3
                                        // fails, cache stays null, and the call falls to the
                                        // generic get.
                                        if (cachedCallable__ != null && cachedCallable__ != null && count1_ < (3)) {
                                            cache = new GetCachedData(cachedOriginal_);
                                            cache.weakSelf = weakSelf;
                                            cache.weakCallable = weakCallable;
                                            if (!GET_CACHED_CACHE_UPDATER.compareAndSet(this, cachedOriginal_, cache)) {
                                                // Another thread changed the cache list; start over.
                                                continue;
                                            }
                                            // The state is published only after the entry is
                                            // installed, so the fast path never sees bit 0 with an
                                            // empty list.
                                            state_0 = state_0 | 0b1;
                                            this.state_0_ = state_0;
                                        }
                                    }
                                }
                                // Either an existing matching entry or the newly installed one.
                                // Both lead to getCached with the values that were read from it.
                                if (cache != null) {
                                    int currentState_ = state_0;
                                    state_0 = currentState_ | 0b1 /* add-active getCached */ ;
                                    if (currentState_ != state_0) {
                                        this.state_0_ = state_0;
                                    }
                                    return StaticmethodBuiltins.GetNode.getCached(selfCast, obj, cls, cachedSelf_, cachedCallable__);
                                }
                                // Leaves the retry loop when no entry could be used: the limit was
                                // hit or a weak reference was already empty.
                                break;
                            }
                        }
                    }
                    Node inliningTarget = null;
                    inliningTarget = this;
                    // Dropping the list releases all entries. Combined with clearing bit 0 this
                    // moves the node, for example, from state 0b01 to 0b10.
                    getCached_cache = null;
                    this.state_0_ = state_0 = state_0 & 0xfffffffe | 0b10;
                    return StaticmethodBuiltins.GetNode.get(selfCast, obj, cls, inliningTarget, INLINED_GET_RAISE_NODE_);
                } finally {
                    // Reports only re-specializations. The first specialization from state 0 is
                    // not counted as polymorphic.
                    if (oldState != 0) {
                        checkForPolymorphicSpecialize(oldState, oldCacheCount);
                    }
                }
            }

            private void checkForPolymorphicSpecialize(int oldState, int oldCacheCount) {
                int state_0 = state_0_;
                int newState = state_0 & 0b11;
                // Reports if the set of active bits changed or the list grew. For example, old
                // 0b01 and new 0b01 with the count going from 1 to 2 reports, and a switch from
                // 0b01 to 0b10 also reports.
                if (((oldState ^ newState) != 0) || oldCacheCount < countCaches()) {
                    reportPolymorphicSpecialize();
                }
            }

            /**
             * Counts every entry, including those whose weak referents are already cleared.
             */
            private int countCaches() {
                int count = 0;
                GetCachedData c = getCached_cache;
                while (null != c) {
                    count++;
                    c = c.next;
                }
                return count;
            }

            /**
             * TruffleBoundary keeps the construction of the exception out of compiled code.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node node, Object self, Object obj, Object cls) {
                return new UnsupportedSpecializationException(node, null, self, obj, cls);
            }

            @GeneratedBy(StaticmethodBuiltins.GetNode.class)
            @DenyReplace
            private static final class GetCachedData implements DSLSupport.SpecializationDataNode {

                @CompilationFinal final GetCachedData next;
                /**
                 * Set once, before the entry is published by compare-and-set, and not changed
                 * afterwards.
                 */
                @CompilationFinal TruffleWeakReference<PDecoratedMethod> weakSelf;
                @CompilationFinal TruffleWeakReference<Object> weakCallable;

                GetCachedData(GetCachedData next) {
                    this.next = next;
                }

            }

            @GeneratedBy(StaticmethodBuiltins.GetNode.class)
            @DenyReplace
            private static final class Uncached extends GetNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object self, Object obj, Object cls) {
                    // Runs in the interpreter only; each call invalidates and never specializes.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if ((self instanceof PDecoratedMethod)) {
                        PDecoratedMethod selfCast = (PDecoratedMethod) self;
                        // Uses the uncached raise node, because this node has no state field to
                        // inline one into.
                        return StaticmethodBuiltins.GetNode.get(selfCast, obj, cls, this, PRaiseNode.getUncached());
                    }
                    throw GetNodeGen.newUnsupportedSpecializationException3(this, self, obj, cls);
                }
            }
        }
    }

    @GeneratedBy(StaticmethodBuiltins.CallMethodNode.class)
    static final class CallMethodNodeFactory implements NodeFactory<CallMethodNode> {

        private CallMethodNodeFactory() {
        }

        @Override
        public Class<CallMethodNode> getNodeClass() {
            return CallMethodNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one each for self, args and kwds.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CallMethodNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CallMethodNode> getInstance() {
            return CALL_METHOD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CallMethodNode create() {
            return new CallMethodNodeGen();
        }

        private static final CallMethodNodeFactory CALL_METHOD_NODE_FACTORY_INSTANCE = new CallMethodNodeFactory();

        @GeneratedBy(CallMethodNode.class)
        static final class CallMethodNodeGen extends CallMethodNode {

            /**
             * Bit 0 is set once callNode_ is installed.
             */
            @CompilationFinal private int state_0_;
            @Child private CallNode callNode_;

            private CallMethodNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object[] args, PKeyword[] kwds) {
                // All three must hold: the state bit is set, self is a PDecoratedMethod, and
                // callNode_ is present; otherwise the call re-specializes.
                int state_0 = state_0_;
                if ((state_0 != 0)) {
                    if ((self instanceof PDecoratedMethod)) {
                        PDecoratedMethod selfCast = (PDecoratedMethod) self;
                        CallNode callNode__ = this.callNode_;
                        if (callNode__ != null) {
                            return call(frameValue, selfCast, args, kwds, callNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, args, kwds);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object self, Object[] args, PKeyword[] kwds) {
                int state_0 = state_0_;
                if ((self instanceof PDecoratedMethod)) {
                    PDecoratedMethod selfCast = (PDecoratedMethod) self;
                    // A single CallNode is created and then reused for every decorated method that
                    // reaches this node.
                    CallNode callNode__ = super.insert((CallNode.create()));
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    // Set after the child is published, so the fast path never reads a null
                    // callNode_ with the bit set.
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return StaticmethodBuiltins.CallMethodNode.call(frameValue, selfCast, args, kwds, callNode__);
                }
                // Reached without its own invalidation because execute already called
                // transferToInterpreterAndInvalidate before delegating here.
                throw new UnsupportedSpecializationException(this, null, self, args, kwds);
            }
        }
    }

    @GeneratedBy(StaticmethodBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, for self.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        @GeneratedBy(ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            private static final StateField STATE_1_ReprNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            private static final StateField STATE_0_ReprNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined repr node uses all 32 bits of state_1_ and bits 1 to 8 of state_0_, 40
             * bits in total. Bit 0 of state_0_ stays this node's own flag.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineTarget.create(PyObjectReprAsTruffleStringNode.class, STATE_1_ReprNode_UPDATER.subUpdater(0, 32), STATE_0_ReprNode_UPDATER.subUpdater(1, 8), ReferenceField.create(MethodHandles.lookup(), "repr__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field3_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "repr__field4_", Object.class), ReferenceField.create(MethodHandles.lookup(), "repr__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field9_", DefaultObjectReprNode.class), ReferenceField.create(MethodHandles.lookup(), "repr__field10_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field12_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field13_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            /**
             * Storage for the inlined repr node, bound by the names given above; renaming any
             * repr__field* field breaks that binding.
             */
            @Child @UnsafeAccessedField private Node repr__field2_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode repr__field3_;
            @CompilationFinal @UnsafeAccessedField private Object repr__field4_;
            @Child @UnsafeAccessedField private Node repr__field5_;
            @Child @UnsafeAccessedField private Node repr__field6_;
            @Child @UnsafeAccessedField private Node repr__field7_;
            @Child @UnsafeAccessedField private Node repr__field8_;
            @Child @UnsafeAccessedField private DefaultObjectReprNode repr__field9_;
            @Child @UnsafeAccessedField private Node repr__field10_;
            @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node repr__field11_;
            @Child @UnsafeAccessedField private Node repr__field12_;
            @Child @UnsafeAccessedField private Node repr__field13_;
            /**
             * The builder append and to-string nodes are created once on the first call and reused
             * after that.
             */
            @Child private AppendStringNode append_;
            @Child private ToStringNode toString_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self) {
                int state_0 = state_0_;
                // The fast path needs bit 0, a PDecoratedMethod, and both builder children
                // present.
                if (((state_0 & 0b1) != 0) && (self instanceof PDecoratedMethod)) {
                    PDecoratedMethod selfCast = (PDecoratedMethod) self;
                    AppendStringNode append__ = this.append_;
                    if (append__ != null) {
                        ToStringNode toString__ = this.toString_;
                        if (toString__ != null) {
                            // The inlined repr node keeps its data in this node's fields, so this
                            // node is its inlining target.
                            Node inliningTarget = this;
                            return repr(frameValue, selfCast, inliningTarget, INLINED_REPR_, append__, toString__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object self) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if ((self instanceof PDecoratedMethod)) {
                    PDecoratedMethod selfCast = (PDecoratedMethod) self;
                    inliningTarget = this;
                    // Each child is inserted and fenced on its own before its field is written, so
                    // a reader that sees either field non-null gets a complete node.
                    AppendStringNode append__ = super.insert((AppendStringNode.create()));
                    Objects.requireNonNull(append__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.append_ = append__;
                    ToStringNode toString__ = super.insert((ToStringNode.create()));
                    Objects.requireNonNull(toString__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toString_ = toString__;
                    // The state bit is written last, after both children are published.
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return repr(frameValue, selfCast, inliningTarget, INLINED_REPR_, append__, toString__);
                }
                // Any self that is not a PDecoratedMethod is unsupported; execute has already
                // invalidated compiled code before calling here.
                throw new UnsupportedSpecializationException(this, null, self);
            }
        }
    }
}
