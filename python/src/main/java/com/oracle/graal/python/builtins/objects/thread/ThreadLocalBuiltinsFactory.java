/*
 * Builds the node factories and self-specializing nodes behind four thread-local builtins:
 * construction, dict access, attribute lookup and attribute assignment. Every node starts with no
 * active specialization, so its first run falls into executeAndSpecialize, which creates and
 * inserts the cached child nodes, publishes them behind a store-store fence and only then sets bit
 * 0 of state_0_. Later runs check that bit, the receiver or argument types and that the cached
 * children are non-null, then call the ThreadLocalBuiltins operation directly. A mismatch drops to
 * the interpreter, invalidates compiled code and specializes again. Inlined helper nodes keep
 * their state in assigned bit ranges of the shared state ints and in fields named after them.
 */
package com.oracle.graal.python.builtins.objects.thread;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.object.ObjectNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.thread.ThreadLocalBuiltins.DictNode;
import com.oracle.graal.python.builtins.objects.thread.ThreadLocalBuiltins.GetAttributeNode;
import com.oracle.graal.python.builtins.objects.thread.ThreadLocalBuiltins.SetattrNode;
import com.oracle.graal.python.builtins.objects.thread.ThreadLocalBuiltins.ThreadLocalNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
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
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Outer holder for the four factory classes; getFactories at the end is the only member that hands
 * them out as a group.
 */
@GeneratedBy(ThreadLocalBuiltins.class)
public final class ThreadLocalBuiltinsFactory {

    /**
     * Factory for the constructor node, the only one here that receives its inputs through
     * ReadArgumentNode children rather than as execute parameters.
     */
    @GeneratedBy(ThreadLocalBuiltins.ThreadLocalNode.class)
    public static final class ThreadLocalNodeFactory implements NodeFactory<ThreadLocalNode> {

        /**
         * Reads three arguments from the frame: the first is passed on untyped, the second must be
         * an Object[] and the third a PKeyword[] for the construct specialization to apply.
         */
        @GeneratedBy(ThreadLocalNode.class)
        public static final class ThreadLocalNodeGen extends ThreadLocalNode {

            /**
             * Bit layout of state_0_ for this node: bit 0 marks construct as active, bits 1 to 8
             * belong to the inlined cached-slots node and bit 9 to the inlined raise node, so the
             * ranges must not overlap.
             */
            private static final InlineSupport.StateField STATE_0_ThreadLocalNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined slots lookup gets 8 state bits starting at bit 1 plus the reference
             * field getSlots__field1_, found reflectively by name, so renaming that field breaks
             * the lookup.
             */
            private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, STATE_0_ThreadLocalNode_UPDATER.subUpdater(1, 8),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Object.class)));
            /**
             * The inlined raise node needs only one state bit, bit 9.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_ThreadLocalNode_UPDATER.subUpdater(9, 1)));

            /**
             * Child readers for the first, second and third argument, filled from the array handed
             * to the constructor.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            /**
             * Compiled code treats this int as a constant, so every change to it is preceded by
             * transferToInterpreterAndInvalidate to throw away code built on the old value.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Backing storage owned by the inlined slots node; this class reads and writes it only
             * through that node's field handle.
             */
            @CompilationFinal @UnsafeAccessedField private Object getSlots__field1_;
            /**
             * Stays null until the first successful specialization; the fast path checks it for
             * null before use.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            /**
             * Maps array index i to child field i; a null array or one shorter than three leaves
             * the missing children null, e.g. a two-element array leaves arguments2_ null.
             */
            private ThreadLocalNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = (arguments == null || 0 >= arguments.length) ? null : arguments[0];
                this.arguments1_ = (arguments == null || 1 >= arguments.length) ? null : arguments[1];
                this.arguments2_ = (arguments == null || 2 >= arguments.length) ? null : arguments[2];
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Reads the state once into a local so all checks in this call see the same
                // snapshot.
                int state_0 = state_0_;
                // All three readers run before any type check, and their values are handed on to
                // executeAndSpecialize, so a failed fast path never reads the arguments a second
                // time.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The fast path needs the construct bit, both array types and a published
                // getInstanceShape_ child; if any of these fails, the call goes to the slow path.
                if ((state_0 & 0b1) != 0 /* is-active construct */) {
                    if (arguments1Value_ instanceof Object[]) {
                        Object[] arguments1Value__ = (Object[]) arguments1Value_;
                        if (arguments2Value_ instanceof PKeyword[]) {
                            PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                            TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                            if (getInstanceShape__ != null) {
                                // The node itself serves as the inlining target because the
                                // inlined slots and raise nodes store their state in this node's
                                // fields.
                                Node inliningTarget__ = this;
                                return ThreadLocalNode.construct(arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__, INLINED_GET_SLOTS_, INLINED_RAISE_NODE_, getInstanceShape__);
                            }
                        }
                    }
                }
                // Leaves compiled code and invalidates it before executeAndSpecialize changes
                // state_0_, which compiled code assumes is constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Slow path: with matching array types it creates the cached shape child, activates
             * construct and runs it; otherwise it throws.
             */
            private PThreadLocal executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof Object[]) {
                    Object[] arguments1Value_ = (Object[]) arguments1Value;
                    if (arguments2Value instanceof PKeyword[]) {
                        PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                        inliningTarget__ = this;
                        // insert adopts the new child into this node's tree so it gets a parent
                        // and can be replaced later.
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        // A null child would look like "not yet specialized" to the fast path's
                        // null check and send every call down the slow path again, so null is
                        // rejected here.
                        Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the child's construction visible before the field write,
                        // so another thread that sees the field also sees a fully built node.
                        VarHandle.storeStoreFence();
                        this.getInstanceShape_ = getInstanceShape__;
                        // The active bit is written only after the child field is stored, keeping
                        // the order that the fast path relies on.
                        state_0 = state_0 | 0b1 /* add-active construct */;
                        state_0_ = state_0;
                        return ThreadLocalNode.construct(arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_GET_SLOTS_, INLINED_RAISE_NODE_, getInstanceShape__);
                    }
                }
                // Reached when the second argument is not an Object[] or the third not a
                // PKeyword[]; the three reader children are passed along so the exception can name
                // where each value came from.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }

        /**
         * Single shared instance; the private constructor prevents others, and getInstance returns
         * this one.
         */
        private static final ThreadLocalNodeFactory THREAD_LOCAL_NODE_FACTORY_INSTANCE = new ThreadLocalNodeFactory();

        private ThreadLocalNodeFactory() {
        }

        @Override
        public Class<ThreadLocalNode> getNodeClass() {
            return ThreadLocalNode.class;
        }

        /**
         * Three execution slots, one per ReadArgumentNode child.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * One create signature, taking a single ReadArgumentNode[].
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Checks the argument count and type before creating: createNode(readers) with a
         * ReadArgumentNode[] works, createNode() or createNode("x") throw
         * IllegalArgumentException, and createNode((Object) null) is accepted and leaves all three
         * children null.
         */
        @Override
        public ThreadLocalNode createNode(Object... arguments) {
            if (arguments.length != 1) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            ReadArgumentNode[] arguments0;
            if ((arguments[0] == null || (arguments[0] instanceof ReadArgumentNode[]))) {
                arguments0 = (ReadArgumentNode[]) arguments[0];
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create(arguments0);
        }

        public static NodeFactory<ThreadLocalNode> getInstance() {
            return THREAD_LOCAL_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked NeverDefault because it always returns a new node and never null.
         */
        @NeverDefault
        public static ThreadLocalNode create(ReadArgumentNode[] arguments) {
            return new ThreadLocalNodeGen(arguments);
        }

    }
    /**
     * Package-private, unlike the other three factories, so only code in this package can reach it
     * directly or through getInstance.
     */
    @GeneratedBy(ThreadLocalBuiltins.DictNode.class)
    static final class DictNodeFactory implements NodeFactory<DictNode> {

        /**
         * Takes its single argument straight from execute and has no argument-reader children.
         */
        @GeneratedBy(DictNode.class)
        static final class DictNodeGen extends DictNode {

            /**
             * Only bit 0 is ever set, since this node has no inlined helpers sharing the int.
             */
            @CompilationFinal private int state_0_;
            /**
             * Cached child that finds the dictionary for the calling thread; null until the first
             * specialization.
             */
            @Node.Child private ThreadLocalNodes.GetThreadLocalDict getThreadLocalDict_;

            private DictNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Testing the whole int for non-zero is the same as testing bit 0, because no
                // other bit is used.
                if (state_0 != 0 /* is-active repr */) {
                    if (arg0Value instanceof PThreadLocal) {
                        PThreadLocal arg0Value_ = (PThreadLocal) arg0Value;
                        ThreadLocalNodes.GetThreadLocalDict getThreadLocalDict__ = this.getThreadLocalDict_;
                        if (getThreadLocalDict__ != null) {
                            // repr receives the frame along with the receiver and cached child;
                            // the slow path shows it produces a PDict.
                            return repr(frameValue, arg0Value_, getThreadLocalDict__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Slow path: for a PThreadLocal receiver it inserts the dict child, sets the active
             * bit and returns repr's PDict; any other receiver type throws.
             */
            private PDict executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PThreadLocal) {
                    PThreadLocal arg0Value_ = (PThreadLocal) arg0Value;
                    ThreadLocalNodes.GetThreadLocalDict getThreadLocalDict__ = this.insert((ThreadLocalNodesFactory.GetThreadLocalDictNodeGen.create()));
                    Objects.requireNonNull(getThreadLocalDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the fully built child before storing it in the field that the fast
                    // path reads.
                    VarHandle.storeStoreFence();
                    this.getThreadLocalDict_ = getThreadLocalDict__;
                    state_0 = state_0 | 0b1 /* add-active repr */;
                    state_0_ = state_0;
                    return repr(frameValue, arg0Value_, getThreadLocalDict__);
                }
                // Passes null for the children because the value came in as an execute parameter,
                // not from a child node.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private static final DictNodeFactory DICT_NODE_FACTORY_INSTANCE = new DictNodeFactory();

        private DictNodeFactory() {
        }

        @Override
        public Class<DictNode> getNodeClass() {
            return DictNode.class;
        }

        /**
         * One execution slot for the receiver.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * A single create signature that takes no arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
                            ));
        }

        /**
         * Only an empty argument list is accepted; anything else throws IllegalArgumentException.
         */
        @Override
        public DictNode createNode(Object... arguments) {
            if (arguments.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        static NodeFactory<DictNode> getInstance() {
            return DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DictNode create() {
            return new DictNodeGen();
        }

    }
    /**
     * Factory for the attribute-read node, with no creation arguments.
     */
    @GeneratedBy(ThreadLocalBuiltins.GetAttributeNode.class)
    public static final class GetAttributeNodeFactory implements NodeFactory<GetAttributeNode> {

        /**
         * Offers two entry points, execute with any name object and executeGetAttr with a
         * TruffleString name; they share the same active bit, cached children and inlined helpers.
         */
        @GeneratedBy(GetAttributeNode.class)
        public static final class GetAttributeNodeGen extends GetAttributeNode {

            /**
             * Bit layout of state_0_: bit 0 doIt, 1 to 12 class lookup, 13 to 16 dict storage
             * read, 17 to 18 descriptor-get profile, 19 to 20 value profile, 21 raise node, 22 to
             * 31 string cast, which uses all 32 bits.
             */
            private static final InlineSupport.StateField STATE_0_GetAttributeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, STATE_0_GetAttributeNode_UPDATER.subUpdater(1, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * state_1_ exists because state_0_ is full; it holds the descriptor-slots node in bits
             * 0 to 19 and the descriptor profile in bits 20 to 21.
             */
            private static final InlineSupport.StateField STATE_1_GetAttributeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Slot lookup for descriptor objects, 20 bits in state_1_ plus three reference fields,
             * one of them a plain Object cache instead of a child node.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_DESCR_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetObjectSlotsNode.class, STATE_1_GetAttributeNode_UPDATER.subUpdater(
                            0, 20),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDescrSlotsNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDescrSlotsNode__field2_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDescrSlotsNode__field3_", Object.class)));
            /**
             * Cast of the attribute name to a TruffleString; its ten bits (22 to 31) and three
             * node fields belong to it alone.
             */
            private static final StringNodes.CastToTruffleStringChecked1Node INLINED_CAST_TO_STRING_ = StringNodesFactory.CastToTruffleStringChecked1NodeGen.inline(InlineTarget.create(StringNodes.CastToTruffleStringChecked1Node.class,
                            STATE_0_GetAttributeNode_UPDATER.subUpdater(22, 10),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToString__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToString__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToString__field3_", Node.class)));
            /**
             * Lookup of a key in a dictionary's storage, using bits 13 to 16 and four generic node
             * fields.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_DICT_STORAGE_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class,
                            STATE_0_GetAttributeNode_UPDATER.subUpdater(13, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictStorageItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictStorageItem__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictStorageItem__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictStorageItem__field4_", Node.class)));
            /**
             * Condition profiles record which branch outcomes have been seen, two bits each, so
             * compiled code can leave out a branch that has never been taken.
             */
            private static final InlinedConditionProfile INLINED_HAS_DESC_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_1_GetAttributeNode_UPDATER.subUpdater(20, 2)));
            private static final InlinedConditionProfile INLINED_HAS_DESCR_GET_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_GetAttributeNode_UPDATER.subUpdater(17, 2)));
            private static final InlinedConditionProfile INLINED_HAS_VALUE_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_GetAttributeNode_UPDATER.subUpdater(19, 2)));
            /**
             * The raise node needs only bit 21 of state_0_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_GetAttributeNode_UPDATER.subUpdater(21, 1)));

            /**
             * Both state ints are compilation-final and are also written through the inlined
             * helpers' updaters, so each bit range has exactly one owner.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            /**
             * Cached children for the per-thread dict and the dynamic MRO lookup; both are set in
             * executeAndSpecialize and are null before.
             */
            @Node.Child private ThreadLocalNodes.GetThreadLocalDict getThreadLocalDict_;
            @Node.Child private LookupAttributeInMRONode.Dynamic lookup_;
            /**
             * The fields from here down back the inlined helpers; each group's names must match
             * the strings given to ReferenceField.create above.
             */
            @Node.Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Node.Child @UnsafeAccessedField private Node getDescrSlotsNode__field1_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode getDescrSlotsNode__field2_;
            @CompilationFinal @UnsafeAccessedField private Object getDescrSlotsNode__field3_;
            @Node.Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToString__field1_;
            @Node.Child @UnsafeAccessedField private Node castToString__field2_;
            @Node.Child @UnsafeAccessedField private Node castToString__field3_;
            @Node.Child @UnsafeAccessedField private Node getDictStorageItem__field1_;
            @Node.Child @UnsafeAccessedField private Node getDictStorageItem__field2_;
            @Node.Child @UnsafeAccessedField private Node getDictStorageItem__field3_;
            @Node.Child @UnsafeAccessedField private Node getDictStorageItem__field4_;

            private GetAttributeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Fast path: the doIt bit, a PThreadLocal receiver and both cached children must
                // all be present; the name is accepted as any object.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active doIt */) {
                    if (arg0Value instanceof PThreadLocal) {
                        PThreadLocal arg0Value_ = (PThreadLocal) arg0Value;
                        ThreadLocalNodes.GetThreadLocalDict getThreadLocalDict__ = this.getThreadLocalDict_;
                        if (getThreadLocalDict__ != null) {
                            LookupAttributeInMRONode.Dynamic lookup__ = this.lookup_;
                            if (lookup__ != null) {
                                Node inliningTarget__ = this;
                                // The shared children are passed together with every inlined
                                // helper, and this node serves as their inlining target.
                                return doIt(frameValue, arg0Value_, arg1Value, inliningTarget__, getThreadLocalDict__, lookup__, INLINED_GET_CLASS_NODE_, INLINED_GET_DESCR_SLOTS_NODE_, INLINED_CAST_TO_STRING_, INLINED_GET_DICT_STORAGE_ITEM_, INLINED_HAS_DESC_PROFILE_, INLINED_HAS_DESCR_GET_PROFILE_, INLINED_HAS_VALUE_PROFILE_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Any failed condition drops to the interpreter and re-enters specialization with
                // the same arguments.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Same checks as execute, but the name is typed as TruffleString; on the slow path it
             * is widened to Object for the shared executeAndSpecialize.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object executeGetAttr(VirtualFrame frameValue, Object arg0Value, TruffleString arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active doIt */) {
                    if (arg0Value instanceof PThreadLocal) {
                        PThreadLocal arg0Value_ = (PThreadLocal) arg0Value;
                        ThreadLocalNodes.GetThreadLocalDict getThreadLocalDict__ = this.getThreadLocalDict_;
                        if (getThreadLocalDict__ != null) {
                            LookupAttributeInMRONode.Dynamic lookup__ = this.lookup_;
                            if (lookup__ != null) {
                                Node inliningTarget__ = this;
                                return doIt(frameValue, arg0Value_, arg1Value, inliningTarget__, getThreadLocalDict__, lookup__, INLINED_GET_CLASS_NODE_, INLINED_GET_DESCR_SLOTS_NODE_, INLINED_CAST_TO_STRING_, INLINED_GET_DICT_STORAGE_ITEM_, INLINED_HAS_DESC_PROFILE_, INLINED_HAS_DESCR_GET_PROFILE_, INLINED_HAS_VALUE_PROFILE_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Inserts and publishes the dict child and then the lookup child, each behind its own
             * fence, and sets the doIt bit only after both are stored.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PThreadLocal) {
                    PThreadLocal arg0Value_ = (PThreadLocal) arg0Value;
                    inliningTarget__ = this;
                    ThreadLocalNodes.GetThreadLocalDict getThreadLocalDict__ = this.insert((ThreadLocalNodesFactory.GetThreadLocalDictNodeGen.create()));
                    Objects.requireNonNull(getThreadLocalDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getThreadLocalDict_ = getThreadLocalDict__;
                    // The second cached child uses the same fence-then-store order as the first,
                    // so the fast path never sees it half built.
                    LookupAttributeInMRONode.Dynamic lookup__ = this.insert((LookupAttributeInMRONode.Dynamic.create()));
                    Objects.requireNonNull(lookup__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.lookup_ = lookup__;
                    state_0 = state_0 | 0b1 /* add-active doIt */;
                    state_0_ = state_0;
                    return doIt(frameValue, arg0Value_, arg1Value, inliningTarget__, getThreadLocalDict__, lookup__, INLINED_GET_CLASS_NODE_, INLINED_GET_DESCR_SLOTS_NODE_, INLINED_CAST_TO_STRING_, INLINED_GET_DICT_STORAGE_ITEM_, INLINED_HAS_DESC_PROFILE_, INLINED_HAS_DESCR_GET_PROFILE_, INLINED_HAS_VALUE_PROFILE_, INLINED_RAISE_NODE_);
                }
                // Only the receiver type is checked here, so a non-PThreadLocal receiver with any
                // name ends up at this exception.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

        private static final GetAttributeNodeFactory GET_ATTRIBUTE_NODE_FACTORY_INSTANCE = new GetAttributeNodeFactory();

        private GetAttributeNodeFactory() {
        }

        @Override
        public Class<GetAttributeNode> getNodeClass() {
            return GetAttributeNode.class;
        }

        /**
         * Two execution slots, for the receiver and the attribute name.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One create signature with an empty parameter list.
            return List.of(List.of(
                            ));
        }

        @Override
        public GetAttributeNode createNode(Object... arguments) {
            if (arguments.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        public static NodeFactory<GetAttributeNode> getInstance() {
            return GET_ATTRIBUTE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetAttributeNode create() {
            return new GetAttributeNodeGen();
        }

    }
    /**
     * Factory for the attribute-assignment node, with no creation arguments.
     */
    @GeneratedBy(ThreadLocalBuiltins.SetattrNode.class)
    public static final class SetattrNodeFactory implements NodeFactory<SetattrNode> {

        /**
         * Entry points are executeVoid, taking the name as Object, and executeSetAttr, taking a
         * TruffleString; both return nothing and share one specialization.
         */
        @GeneratedBy(SetattrNode.class)
        public static final class SetattrNodeGen extends SetattrNode {

            /**
             * state_0_ holds the doGeneric bit at bit 0 and the key-cast node in bits 1 to 10.
             */
            private static final InlineSupport.StateField STATE_0_SetattrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final StringNodes.CastToTruffleStringChecked0Node INLINED_CAST_KEY_NODE_ = StringNodesFactory.CastToTruffleStringChecked0NodeGen.inline(InlineTarget.create(
                            StringNodes.CastToTruffleStringChecked0Node.class, STATE_0_SetattrNode_UPDATER.subUpdater(1, 10),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castKeyNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castKeyNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castKeyNode__field3_", Node.class)));
            /**
             * The inlined set-attribute node needs more state than fits in state_0_, so it gets
             * two more ints of its own.
             */
            private static final InlineSupport.StateField STATE_1_SetattrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_SetattrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * That node uses bits 0 to 29 of state_1_ and 0 to 24 of state_2_, 55 bits in all,
             * plus the reference fields numbered 2 through 25 declared below.
             */
            private static final ObjectNodes.GenericSetAttrWithDictNode INLINED_SET_ATTR_WITH_DICT_NODE_ = ObjectNodesFactory.GenericSetAttrWithDictNodeGen.inline(InlineTarget.create(ObjectNodes.GenericSetAttrWithDictNode.class,
                            STATE_1_SetattrNode_UPDATER.subUpdater(0, 30), STATE_2_SetattrNode_UPDATER.subUpdater(0, 25),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field3_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field5_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field6_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field11_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field12_", LookupAttributeInMRONode.Dynamic.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field13_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field14_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field15_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field16_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field17_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field18_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field19_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field20_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field21_", DynamicObject.SetShapeFlagsNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field22_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field23_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field24_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrWithDictNode__field25_", ObjectNodes.GenericSetAttrWithDictNode.RaiseAttributeErrorNode.class)));

            /**
             * Each of the three state ints is owned by the ranges listed above; adding a helper
             * means finding free bits or a new int.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @CompilationFinal @UnsafeAccessedField private int state_2_;
            /**
             * Only cached child outside the inlined groups; null until the first specialization.
             */
            @Node.Child private ThreadLocalNodes.GetThreadLocalDict getThreadLocalDict_;
            /**
             * Fields for the inlined key cast; their names are bound by the strings in
             * INLINED_CAST_KEY_NODE_.
             */
            @Node.Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castKeyNode__field1_;
            @Node.Child @UnsafeAccessedField private Node castKeyNode__field2_;
            @Node.Child @UnsafeAccessedField private Node castKeyNode__field3_;
            /**
             * Fields for the inlined set-attribute node, among them an untyped Object cache, an
             * MRO lookup, a property put node and a shape-flag node.
             */
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field2_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode setAttrWithDictNode__field3_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field4_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode setAttrWithDictNode__field5_;
            @CompilationFinal @UnsafeAccessedField private Object setAttrWithDictNode__field6_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field7_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field8_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field9_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field10_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field11_;
            @Node.Child @UnsafeAccessedField private LookupAttributeInMRONode.Dynamic setAttrWithDictNode__field12_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field13_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field14_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field15_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field16_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field17_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field18_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field19_;
            @Node.Child @UnsafeAccessedField private DynamicObject.PutNode setAttrWithDictNode__field20_;
            @Node.Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setAttrWithDictNode__field21_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field22_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field23_;
            @Node.Child @UnsafeAccessedField private Node setAttrWithDictNode__field24_;
            @Node.Child @UnsafeAccessedField private ObjectNodes.GenericSetAttrWithDictNode.RaiseAttributeErrorNode setAttrWithDictNode__field25_;

            private SetattrNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected void executeVoid(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Fast path needs the doGeneric bit, a PThreadLocal receiver and a published dict
                // child; the name and value are passed on unchecked.
                if ((state_0 & 0b1) != 0 /* is-active doGeneric */) {
                    if (arg0Value instanceof PThreadLocal) {
                        PThreadLocal arg0Value_ = (PThreadLocal) arg0Value;
                        ThreadLocalNodes.GetThreadLocalDict getThreadLocalDict__ = this.getThreadLocalDict_;
                        if (getThreadLocalDict__ != null) {
                            Node inliningTarget__ = this;
                            doGeneric(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, getThreadLocalDict__, INLINED_CAST_KEY_NODE_, INLINED_SET_ATTR_WITH_DICT_NODE_);
                            // doGeneric returns nothing, so the return only skips the slow path
                            // below.
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Typed counterpart of executeVoid; on the slow path the TruffleString name is handed
             * on as an Object.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public void executeSetAttr(VirtualFrame frameValue, Object arg0Value, TruffleString arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active doGeneric */) {
                    if (arg0Value instanceof PThreadLocal) {
                        PThreadLocal arg0Value_ = (PThreadLocal) arg0Value;
                        ThreadLocalNodes.GetThreadLocalDict getThreadLocalDict__ = this.getThreadLocalDict_;
                        if (getThreadLocalDict__ != null) {
                            Node inliningTarget__ = this;
                            doGeneric(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, getThreadLocalDict__, INLINED_CAST_KEY_NODE_, INLINED_SET_ATTR_WITH_DICT_NODE_);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path with a single cached child: insert, check for null, fence, store, set bit,
             * then run doGeneric once with the new child.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PThreadLocal) {
                    PThreadLocal arg0Value_ = (PThreadLocal) arg0Value;
                    inliningTarget__ = this;
                    ThreadLocalNodes.GetThreadLocalDict getThreadLocalDict__ = this.insert((ThreadLocalNodesFactory.GetThreadLocalDictNodeGen.create()));
                    Objects.requireNonNull(getThreadLocalDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getThreadLocalDict_ = getThreadLocalDict__;
                    state_0 = state_0 | 0b1 /* add-active doGeneric */;
                    state_0_ = state_0;
                    doGeneric(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, getThreadLocalDict__, INLINED_CAST_KEY_NODE_, INLINED_SET_ATTR_WITH_DICT_NODE_);
                    return;
                }
                // Thrown for any receiver that is not a PThreadLocal, whatever the name and value
                // are.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }

        private static final SetattrNodeFactory SETATTR_NODE_FACTORY_INSTANCE = new SetattrNodeFactory();

        private SetattrNodeFactory() {
        }

        @Override
        public Class<SetattrNode> getNodeClass() {
            return SetattrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three execution slots: receiver, name and value.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
                            ));
        }

        @Override
        public SetattrNode createNode(Object... arguments) {
            if (arguments.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        public static NodeFactory<SetattrNode> getInstance() {
            return SETATTR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetattrNode create() {
            return new SetattrNodeGen();
        }

    }

    /**
     * Returns the four singleton factories in a fixed order, constructor first; the list is
     * immutable, and each call returns the same instances.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                ThreadLocalBuiltinsFactory.ThreadLocalNodeFactory.getInstance(),
                ThreadLocalBuiltinsFactory.DictNodeFactory.getInstance(),
                ThreadLocalBuiltinsFactory.GetAttributeNodeFactory.getInstance(),
                ThreadLocalBuiltinsFactory.SetattrNodeFactory.getInstance());
    }

}
