/*
 * Builds the nodes that carry out the LruCacheWrapperBuiltins operations: construction, cache
 * info, two clear operations, the attribute dict, reduce, call, getmethod, copy and deepcopy.
 * Where a node caches a child, its execute method first checks bits of an int state word and the
 * receiver's type, then calls the specialization method on the fast path; on a miss it drops to
 * the interpreter and runs executeAndSpecialize, which creates and adopts the child, publishes it
 * behind a store-store fence and sets the bit. Helper nodes inlined into a parent keep their state
 * in bit ranges of the parent's word and their children in fields found by name through a
 * MethodHandles lookup. Each factory is a singleton that reports its node class and signatures and
 * builds nodes, and getFactories returns all ten.
 */
package com.oracle.graal.python.builtins.modules.functools;

import com.oracle.graal.python.builtins.modules.functools.LruCacheWrapperBuiltins.CacheClearNode;
import com.oracle.graal.python.builtins.modules.functools.LruCacheWrapperBuiltins.CacheInfoNode;
import com.oracle.graal.python.builtins.modules.functools.LruCacheWrapperBuiltins.ClearNode;
import com.oracle.graal.python.builtins.modules.functools.LruCacheWrapperBuiltins.CopyNode;
import com.oracle.graal.python.builtins.modules.functools.LruCacheWrapperBuiltins.DeepCopyNode;
import com.oracle.graal.python.builtins.modules.functools.LruCacheWrapperBuiltins.GetNode;
import com.oracle.graal.python.builtins.modules.functools.LruCacheWrapperBuiltins.LruCacheNewNode;
import com.oracle.graal.python.builtins.modules.functools.LruCacheWrapperBuiltins.LruDictNode;
import com.oracle.graal.python.builtins.modules.functools.LruCacheWrapperBuiltins.PartialCallNode;
import com.oracle.graal.python.builtins.modules.functools.LruCacheWrapperBuiltins.PartialReduceNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMap;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMapFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyLongCheckExactNode;
import com.oracle.graal.python.lib.PyLongCheckExactNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckExactNode;
import com.oracle.graal.python.lib.PyUnicodeCheckExactNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.SetDictNode;
import com.oracle.graal.python.nodes.object.SetDictNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per builtin node. Callers reach the factories only through their
 * getInstance methods or through the getFactories list at the end.
 */
@GeneratedBy(LruCacheWrapperBuiltins.class)
public final class LruCacheWrapperBuiltinsFactory {

    /**
     * Factory for the construction node. It is the only node here that gets its inputs from
     * ReadArgumentNode children rather than from execute parameters.
     */
    @GeneratedBy(LruCacheWrapperBuiltins.LruCacheNewNode.class)
    protected static final class LruCacheNewNodeFactory implements NodeFactory<LruCacheNewNode> {


        /**
         * Runs LruCacheNewNode.lruCacheNew once the fourth argument is a boxed Integer. One int
         * word both marks that specialization as initialised (bit 0) and holds the state of the
         * four inlined helpers.
         */
        @GeneratedBy(LruCacheNewNode.class)
        protected static final class LruCacheNewNodeGen extends LruCacheNewNode {

            /**
             * Gives the inlined helpers access to state_0_ by name. Bit 0 stays reserved for this
             * node's own flag, so every subUpdater range below starts at bit 1 or higher.
             */
            private static final InlineSupport.StateField STATE_0_LruCacheNewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * subUpdater(1, 8) is offset 1 and length 8, so the inlined callable check owns bits 1
             * to 8 of state_0_.
             */
            private static final InlineSupport.InlinableField INLINED_CALLABLE_CHECK__getState_ = LruCacheNewNodeGen.STATE_0_LruCacheNewNode_UPDATER.subUpdater(1, 8);
            /**
             * The callable check keeps its one child in callableCheck__field1_. The lookup finds
             * that field by its name, so this string must match the field declared below.
             */
            private static final InlineSupport.InlinableField INLINED_CALLABLE_CHECK__getNode1_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callableCheck__field1_", Node.class);
            /**
             * A single static instance serves every LruCacheNewNodeGen. It stores nothing per node
             * itself; it reads and writes per-node data through the fields given to InlineTarget,
             * using the node passed as the inlining target.
             */
            private static final PyCallableCheckNode INLINED_CALLABLE_CHECK_ = PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class,
                            LruCacheNewNodeGen.INLINED_CALLABLE_CHECK__getState_, LruCacheNewNodeGen.INLINED_CALLABLE_CHECK__getNode1_));
            /**
             * The index check owns bits 9 to 15, directly after the callable check's 1 to 8, so
             * the two ranges do not overlap.
             */
            private static final InlineSupport.InlinableField INLINED_INDEX_CHECK__getState_ = LruCacheNewNodeGen.STATE_0_LruCacheNewNode_UPDATER.subUpdater(9, 7);
            private static final InlineSupport.InlinableField INLINED_INDEX_CHECK__getNode1_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexCheck__field1_", Node.class);
            private static final PyIndexCheckNode INLINED_INDEX_CHECK_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class,
                            LruCacheNewNodeGen.INLINED_INDEX_CHECK__getState_, LruCacheNewNodeGen.INLINED_INDEX_CHECK__getNode1_));
            /**
             * The number-as-size helper owns bits 16 to 20 and one child slot.
             */
            private static final InlineSupport.InlinableField INLINED_NUMBER_AS_SIZE__getState_ = LruCacheNewNodeGen.STATE_0_LruCacheNewNode_UPDATER.subUpdater(16, 5);
            private static final InlineSupport.InlinableField INLINED_NUMBER_AS_SIZE__getNode1_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "numberAsSize__field1_", Node.class);
            private static final PyNumberAsSizeNode INLINED_NUMBER_AS_SIZE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class,
                            LruCacheNewNodeGen.INLINED_NUMBER_AS_SIZE__getState_, LruCacheNewNodeGen.INLINED_NUMBER_AS_SIZE__getNode1_));
            /**
             * The raise helper needs only bit 21 and no child field. Altogether bits 0 to 21 of
             * the word are in use.
             */
            private static final InlineSupport.InlinableField INLINED_RAISE_NODE__getState_ = LruCacheNewNodeGen.STATE_0_LruCacheNewNode_UPDATER.subUpdater(21, 1);
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            LruCacheNewNodeGen.INLINED_RAISE_NODE__getState_));

            /**
             * The five argument readers feed the five leading parameters of lruCacheNew in order.
             * All of them run on every execute call, before any guard is tested.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * These are child slots for the inlined helpers. This class never writes them
             * directly; only the InlinableField handles above touch them.
             */
            @Child @UnsafeAccessedField private Node callableCheck__field1_;
            @Child @UnsafeAccessedField private Node indexCheck__field1_;
            @Child @UnsafeAccessedField private Node numberAsSize__field1_;
            /**
             * This field is null until executeAndSpecialize inserts it. The fast path checks it
             * for null before calling lruCacheNew.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            /**
             * A null array leaves all five readers null. Otherwise the array passes through
             * createCasts, and any slot past its end stays null; for example, a three-element
             * array fills arguments0_ to arguments2_ and leaves arguments3_ and arguments4_ null.
             */
            private LruCacheNewNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length  ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length  ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length  ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length  ? arguments_[3] : null;
                this.arguments4_ = arguments_ != null && 4 < arguments_.length  ? arguments_[4] : null;
            }

            /**
             * All five arguments are read before the guards. If the fast path misses,
             * executeAndSpecialize receives the values already computed, so no reader runs twice
             * in one call.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                    int state_0 = state_0_;
                    Object arguments0Value_ = this.arguments0_.execute(frame);
                    Object arguments1Value_ = this.arguments1_.execute(frame);
                    Object arguments2Value_ = this.arguments2_.execute(frame);
                    Object arguments3Value_ = this.arguments3_.execute(frame);
                    Object arguments4Value_ = this.arguments4_.execute(frame);
                    // The fast path needs bit 0 and a boxed Integer fourth argument. A Long or any
                    // other object misses even when bit 0 is set.
                    if ((state_0 & 0b1) != 0 && arguments3Value_ instanceof Integer) {
                        int arguments3Value__ = (int) arguments3Value_;
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                        // The field and the state bit are read separately, so the field is checked
                        // for null here. A null value takes the slow path instead of being passed
                        // on.
                        if (getInstanceShape__ != null) {
                            // The node itself is the inlining target because the inlined helpers'
                            // fields are declared on this class.
                            Node inliningTarget__ = this;
                            return LruCacheNewNode.lruCacheNew(frame, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value__, arguments4Value_, inliningTarget__, LruCacheNewNodeGen.INLINED_CALLABLE_CHECK_, LruCacheNewNodeGen.INLINED_INDEX_CHECK_, LruCacheNewNodeGen.INLINED_NUMBER_AS_SIZE_, getInstanceShape__, LruCacheNewNodeGen.INLINED_RAISE_NODE_);
                        }
                    }
                    // Drops compiled code that assumed the current state, then specialises in the
                    // interpreter.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_);
            }

            /**
             * Initialises the only specialization when the fourth argument is an Integer and
             * rejects every other fourth argument.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value,
                            Object arguments4Value) {
                    int state_0 = state_0_;
                    Node inliningTarget__ = null;
                    if (arguments3Value instanceof Integer) {
                        int arguments3Value_ = (int) arguments3Value;
                        inliningTarget__ = this;
                        // insert adopts the new GetInstanceShape into this node's tree before it
                        // is stored, so the child has a parent before its first execution.
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        // A null cache value could not be told apart from the uninitialised field,
                        // so a null result fails at once instead of being stored.
                        Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence orders the construction of the adopted node before it is
                        // published in getInstanceShape_. Another thread that reads the field
                        // therefore sees a fully built node.
                        VarHandle.storeStoreFence();
                        this.getInstanceShape_ = getInstanceShape__;
                        // Clears bit 0, then sets it, and leaves bits 1 to 21 untouched. For
                        // example, a word of 0x200 (bit 9, index-check state) becomes 0x201.
                        state_0_ = (state_0 = state_0 & 0xfffffffe | 0b1);
                        return LruCacheNewNode.lruCacheNew(frame, arguments0Value, arguments1Value, arguments2Value, arguments3Value_, arguments4Value, inliningTarget__, LruCacheNewNodeGen.INLINED_CALLABLE_CHECK_, LruCacheNewNodeGen.INLINED_INDEX_CHECK_, LruCacheNewNodeGen.INLINED_NUMBER_AS_SIZE_, getInstanceShape__, LruCacheNewNodeGen.INLINED_RAISE_NODE_);
                    }
                    // Every non-Integer fourth argument ends here. The exception carries the five
                    // argument readers so the rejected values can be matched to the nodes that
                    // produced them.
                    throw new UnsupportedSpecializationException(this, new Node[] {arguments0_, arguments1_, arguments2_, arguments3_, arguments4_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value);
            }

        }

        /**
         * The only instance of this factory; getInstance returns it.
         */
        private static final LruCacheNewNodeFactory LRU_CACHE_NEW_NODE_FACTORY_INSTANCE = new LruCacheNewNodeFactory();

        private LruCacheNewNodeFactory() {
        }

        @Override
        public Class<LruCacheNewNode> getNodeClass() {
            return LruCacheNewNode.class;
        }

        /**
         * Lists the five ReadArgumentNode children in the same order as arguments0_ to
         * arguments4_.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        ReadArgumentNode.class,
                        ReadArgumentNode.class,
                        ReadArgumentNode.class,
                        ReadArgumentNode.class,
                        ReadArgumentNode.class);
        }

        /**
         * Declares a single constructor signature that takes one ReadArgumentNode array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(
                            ReadArgumentNode[].class));
        }

        /**
         * Accepts exactly one argument, which must be null or a ReadArgumentNode array. A null
         * argument is allowed and gives a node with no argument readers. Any other count or type
         * throws IllegalArgumentException.
         */
        @Override
        public LruCacheNewNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        protected static NodeFactory<LruCacheNewNode> getInstance() {
            return LRU_CACHE_NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static LruCacheNewNode create(ReadArgumentNode[] arguments) {
            return new LruCacheNewNodeFactory.LruCacheNewNodeGen(arguments);
        }

    }
    /**
     * Factory for the cache-info node, which receives its receiver as its single execute
     * parameter.
     */
    @GeneratedBy(LruCacheWrapperBuiltins.CacheInfoNode.class)
    public static final class CacheInfoNodeFactory implements NodeFactory<CacheInfoNode> {

        /**
         * Has one specialization, for LruCacheObject receivers, which needs a CallNode. Bit 0 of
         * state_0_ records that the CallNode exists.
         */
        @GeneratedBy(CacheInfoNode.class)
        public static final class CacheInfoNodeGen extends CacheInfoNode {

            @CompilationFinal private int state_0_;
            /**
             * A per-node CallNode passed to CacheInfoNode.info. It is created once, on the first
             * call with an LruCacheObject receiver.
             */
            @Child private CallNode callNode_;

            private CacheInfoNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value) {
                    int state_0 = state_0_;
                    // Testing state_0 != 0 is enough because bit 0 is the only bit this class ever
                    // sets.
                    if (state_0 != 0 && arg0Value instanceof LruCacheObject) {
                        LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                        CallNode callNode__ = this.callNode_;
                        // Even with the bit set, a null CallNode still falls through to the slow
                        // path.
                        if (callNode__ != null) {
                            return CacheInfoNode.info(frame, arg0Value_, callNode__);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0Value);
            }

            /**
             * Creates and adopts the CallNode, publishes it, sets bit 0 and calls info. A receiver
             * that is not an LruCacheObject throws instead.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object arg0Value) {
                    int state_0 = state_0_;
                    if (arg0Value instanceof LruCacheObject) {
                        LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                        CallNode callNode__ = this.insert((CallNode.create()));
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the inserted CallNode fully visible before any other
                        // thread can read callNode_.
                        VarHandle.storeStoreFence();
                        this.callNode_ = callNode__;
                        // Clears bit 0, then sets it, as in the construction node. With only bit 0
                        // in use, the word goes from 0 to 1.
                        state_0_ = (state_0 = state_0 & 0xfffffffe | 0b1);
                        return CacheInfoNode.info(frame, arg0Value_, callNode__);
                    }
                // This node has no child nodes to report, so null is passed for them; only the
                // rejected receiver is recorded.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private static final CacheInfoNodeFactory CACHE_INFO_NODE_FACTORY_INSTANCE = new CacheInfoNodeFactory();

        private CacheInfoNodeFactory() {
        }

        @Override
        public Class<CacheInfoNode> getNodeClass() {
            return CacheInfoNode.class;
        }

        /**
         * One untyped execute operand: the receiver.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Declares only a no-argument constructor.
            return List.of(
                        List.of());
        }

        @Override
        public CacheInfoNode createNode(Object... arguments) {
            // Any argument is rejected, since the node takes no constructor parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CacheInfoNode> getInstance() {
            return CACHE_INFO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CacheInfoNode create() {
            return new CacheInfoNodeFactory.CacheInfoNodeGen();
        }

    }
    /**
     * Factory for the cache-clear node.
     */
    @GeneratedBy(LruCacheWrapperBuiltins.CacheClearNode.class)
    public static final class CacheClearNodeFactory implements NodeFactory<CacheClearNode> {

        /**
         * Has no state. The receiver's type is the only check, and clear is the inherited instance
         * method of CacheClearNode.
         */
        @GeneratedBy(CacheClearNode.class)
        public static final class CacheClearNodeGen extends CacheClearNode {

            private CacheClearNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value) {
                // Dispatches on instanceof alone. No state bit is needed because nothing must be
                // cached before the first call.
                if (arg0Value instanceof LruCacheObject) {
                    LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                    return clear(arg0Value_);
                }
                // Drops compiled code before throwing, so a compiled caller does not keep this
                // failing path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private static final CacheClearNodeFactory CACHE_CLEAR_NODE_FACTORY_INSTANCE = new CacheClearNodeFactory();

        private CacheClearNodeFactory() {
        }

        @Override
        public Class<CacheClearNode> getNodeClass() {
            return CacheClearNode.class;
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
        public CacheClearNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CacheClearNode> getInstance() {
            return CACHE_CLEAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CacheClearNode create() {
            return new CacheClearNodeFactory.CacheClearNodeGen();
        }

    }
    /**
     * Factory for the node that reads or replaces the wrapper's attribute dict.
     */
    @GeneratedBy(LruCacheWrapperBuiltins.LruDictNode.class)
    public static final class LruDictNodeFactory implements NodeFactory<LruDictNode> {

        /**
         * Has three specializations, chosen by the second argument: a missing value reads the
         * dict, a PDict replaces it, and any other value that is neither missing nor a dict goes
         * to the two-argument setDict overload. Bits 0, 1 and 2 record which cases have run. They
         * only accumulate and are never cleared.
         */
        @GeneratedBy(LruDictNode.class)
        public static final class LruDictNodeGen extends LruDictNode {

            /**
             * In this shared state word, bits 0 to 2 are the specialization flags, so the inlined
             * helpers start at bit 3.
             */
            private static final InlineSupport.StateField STATE_0_LruDictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The get-or-create-dict helper uses offset 3 and length 9, that is, bits 3 to 11.
             */
            private static final InlineSupport.InlinableField INLINED_GET_DICT_GET_DICT__getState_ = LruDictNodeGen.STATE_0_LruDictNode_UPDATER.subUpdater(3, 9);
            /**
             * These are the four child slots of the get-or-create helper. Their names and types
             * must match the fields declared below.
             */
            private static final InlineSupport.InlinableField INLINED_GET_DICT_GET_DICT__getNode1_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict_getDict__field1_", GetDictIfExistsNode.class);
            private static final InlineSupport.InlinableField INLINED_GET_DICT_GET_DICT__getNode2_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict_getDict__field2_", DynamicObject.PutNode.class);
            private static final InlineSupport.InlinableField INLINED_GET_DICT_GET_DICT__getNode3_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict_getDict__field3_", DynamicObject.SetShapeFlagsNode.class);
            private static final InlineSupport.InlinableField INLINED_GET_DICT_GET_DICT__getNode4_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict_getDict__field4_", Node.class);
            /**
             * Used only by the getDict specialization.
             */
            private static final GetOrCreateDictNode INLINED_GET_DICT_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class,
                            LruDictNodeGen.INLINED_GET_DICT_GET_DICT__getState_, LruDictNodeGen.INLINED_GET_DICT_GET_DICT__getNode1_, LruDictNodeGen.INLINED_GET_DICT_GET_DICT__getNode2_, LruDictNodeGen.INLINED_GET_DICT_GET_DICT__getNode3_, LruDictNodeGen.INLINED_GET_DICT_GET_DICT__getNode4_));
            /**
             * The set-dict helper takes bits 12 to 17, the next free range after bit 11.
             */
            private static final InlineSupport.InlinableField INLINED_SET_DICT0_SET_DICT__getState_ = LruDictNodeGen.STATE_0_LruDictNode_UPDATER.subUpdater(12, 6);
            private static final InlineSupport.InlinableField INLINED_SET_DICT0_SET_DICT__getNode1_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDict0_setDict__field1_", DynamicObject.PutNode.class);
            private static final InlineSupport.InlinableField INLINED_SET_DICT0_SET_DICT__getNode2_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDict0_setDict__field2_", DynamicObject.SetShapeFlagsNode.class);
            private static final InlineSupport.InlinableField INLINED_SET_DICT0_SET_DICT__getNode3_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDict0_setDict__field3_", Node.class);
            /**
             * Used only by the PDict specialization; the third case calls setDict without any
             * helper.
             */
            private static final SetDictNode INLINED_SET_DICT0_SET_DICT_ = SetDictNodeGen.inline(InlineSupport.InlineTarget.create(SetDictNode.class,
                            LruDictNodeGen.INLINED_SET_DICT0_SET_DICT__getState_, LruDictNodeGen.INLINED_SET_DICT0_SET_DICT__getNode1_, LruDictNodeGen.INLINED_SET_DICT0_SET_DICT__getNode2_, LruDictNodeGen.INLINED_SET_DICT0_SET_DICT__getNode3_));

            /**
             * Bits 0 to 17 are in use: three flags and two helper ranges.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Child slots of the inlined get-or-create helper; this class never assigns them
             * directly.
             */
            @Child @UnsafeAccessedField private GetDictIfExistsNode getDict_getDict__field1_;
            @Child @UnsafeAccessedField private DynamicObject.PutNode getDict_getDict__field2_;
            @Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getDict_getDict__field3_;
            @Child @UnsafeAccessedField private Node getDict_getDict__field4_;
            /**
             * Child slots of the inlined set-dict helper.
             */
            @Child @UnsafeAccessedField private DynamicObject.PutNode setDict0_setDict__field1_;
            @Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setDict0_setDict__field2_;
            @Child @UnsafeAccessedField private Node setDict0_setDict__field3_;

            private LruDictNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value, Object arg1Value) {
                    int state_0 = state_0_;
                    // Checks whether any of the three flags is set before the type check, so a
                    // fresh node goes straight to executeAndSpecialize.
                    if ((state_0 & 0b111) != 0 && arg0Value instanceof LruCacheObject) {
                        LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                        // A missing value is a PNone that passes isNoValue. Any other PNone skips
                        // this branch and is tested against the later cases.
                        if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            if (PGuards.isNoValue(arg1Value_)) {
                                Node inliningTarget__ = this;
                                return LruDictNode.getDict(arg0Value_, arg1Value_, inliningTarget__, LruDictNodeGen.INLINED_GET_DICT_GET_DICT_);
                            }
                        }
                        // Uses the PDict setter once bit 1 has been set.
                        if ((state_0 & 0b10) != 0 && arg1Value instanceof PDict) {
                            PDict arg1Value_1 = (PDict) arg1Value;
                            Node inliningTarget__1 = this;
                            return LruDictNode.setDict(arg0Value_, arg1Value_1, inliningTarget__1, LruDictNodeGen.INLINED_SET_DICT0_SET_DICT_);
                        }
                        // Bit 2's guard repeats the negated conditions of the first two cases, so
                        // any value reaching setDict here is neither a missing value nor a dict.
                        if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(arg1Value) && !(PGuards.isDict(arg1Value))) {
                            Node inliningTarget__2 = this;
                            return LruDictNode.setDict(arg0Value_, arg1Value, inliningTarget__2);
                        }
                    }
                    // Reached when the flag for the matching case is not yet set, or when the
                    // receiver is not an LruCacheObject.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Tries the cases in the same order as execute, sets the flag of the first match and
             * calls its method. Example: the first call with a PDict turns state 0 into 0b10, and
             * a later read with no value adds 0b1 to give 0b11; after that, both cases take the
             * fast path.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                    int state_0 = state_0_;
                    if (arg0Value instanceof LruCacheObject) {
                        LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                        if (arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            if (PGuards.isNoValue(arg1Value_)) {
                                Node inliningTarget__ = this;
                                // The OR adds one flag and leaves helper bits 3 to 17 unchanged.
                                state_0 = state_0_ = state_0 | 0b1;
                                return LruDictNode.getDict(arg0Value_, arg1Value_, inliningTarget__, LruDictNodeGen.INLINED_GET_DICT_GET_DICT_);
                            }
                        }
                        if (arg1Value instanceof PDict) {
                            PDict arg1Value_1 = (PDict) arg1Value;
                            Node inliningTarget__1 = this;
                            state_0 = state_0_ = state_0 | 0b10;
                            return LruDictNode.setDict(arg0Value_, arg1Value_1, inliningTarget__1, LruDictNodeGen.INLINED_SET_DICT0_SET_DICT_);
                        }
                        if (!PGuards.isNoValue(arg1Value) && !(PGuards.isDict(arg1Value))) {
                            Node inliningTarget__2 = this;
                            state_0 = state_0_ = state_0 | 0b100;
                            return LruDictNode.setDict(arg0Value_, arg1Value, inliningTarget__2);
                        }
                    }
                // Ends here when the receiver is not an LruCacheObject or the second argument
                // satisfies none of the three guards.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

        private static final LruDictNodeFactory LRU_DICT_NODE_FACTORY_INSTANCE = new LruDictNodeFactory();

        private LruDictNodeFactory() {
        }

        @Override
        public Class<LruDictNode> getNodeClass() {
            return LruDictNode.class;
        }

        /**
         * Two operands: the receiver, then either the new value or the missing-value marker.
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

        @Override
        public LruDictNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<LruDictNode> getInstance() {
            return LRU_DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static LruDictNode create() {
            return new LruDictNodeFactory.LruDictNodeGen();
        }

    }
    /**
     * Factory for the reduce node.
     */
    @GeneratedBy(LruCacheWrapperBuiltins.PartialReduceNode.class)
    public static final class PartialReduceNodeFactory implements NodeFactory<PartialReduceNode> {

        /**
         * Has one specialization, for LruCacheObject receivers. It caches nothing of its own, so
         * state_0_ holds only the inlined attribute-lookup helper.
         */
        @GeneratedBy(PartialReduceNode.class)
        public static final class PartialReduceNodeGen extends PartialReduceNode {

            private static final InlineSupport.StateField STATE_0_PartialReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * No flag bit is reserved here, so the attribute helper uses bits 0 and 1 from the
             * start of the word.
             */
            private static final InlineSupport.InlinableField INLINED_GET_QUALNAME__getState_ = PartialReduceNodeGen.STATE_0_PartialReduceNode_UPDATER.subUpdater(0, 2);
            /**
             * The helper's two child slots, matched by name to getQualname__field1_ and
             * getQualname__field2_.
             */
            private static final InlineSupport.InlinableField INLINED_GET_QUALNAME__getNode1_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getQualname__field1_", Node.class);
            private static final InlineSupport.InlinableField INLINED_GET_QUALNAME__getNode2_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getQualname__field2_", Node.class);
            /**
             * Passed to reduce along with this node as the inlining target.
             */
            private static final PyObjectGetAttr INLINED_GET_QUALNAME_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class,
                            PartialReduceNodeGen.INLINED_GET_QUALNAME__getState_, PartialReduceNodeGen.INLINED_GET_QUALNAME__getNode1_, PartialReduceNodeGen.INLINED_GET_QUALNAME__getNode2_));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node getQualname__field1_;
            @Child @UnsafeAccessedField private Node getQualname__field2_;

            private PartialReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value) {
                    // The type check alone selects the specialization, so even the first call runs
                    // without any initialisation step.
                    if (arg0Value instanceof LruCacheObject) {
                        LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                        Node inliningTarget__ = this;
                        return reduce(frame, arg0Value_, inliningTarget__, PartialReduceNodeGen.INLINED_GET_QUALNAME_);
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                // A receiver that is not an LruCacheObject fails at once; there is no slow path to
                // try.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private static final PartialReduceNodeFactory PARTIAL_REDUCE_NODE_FACTORY_INSTANCE = new PartialReduceNodeFactory();

        private PartialReduceNodeFactory() {
        }

        @Override
        public Class<PartialReduceNode> getNodeClass() {
            return PartialReduceNode.class;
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
        public PartialReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PartialReduceNode> getInstance() {
            return PARTIAL_REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PartialReduceNode create() {
            return new PartialReduceNodeFactory.PartialReduceNodeGen();
        }

    }
    /**
     * Factory for the call node, which calls the wrapped callable either directly or through the
     * cache.
     */
    @GeneratedBy(LruCacheWrapperBuiltins.PartialCallNode.class)
    protected static final class PartialCallNodeFactory implements NodeFactory<PartialCallNode> {

        /**
         * Has two specializations, chosen by arg0Value.isUncached(): bit 0 for the uncached call
         * and bit 1 for the cached one. Both share one CallNode. The cached path also owns a
         * CachedLruCacheWrapperData child, which carries all of its inlined helpers and their
         * state word.
         */
        @GeneratedBy(PartialCallNode.class)
        protected static final class PartialCallNodeGen extends PartialCallNode {

            /**
             * This updater targets the state field inside CachedLruCacheWrapperData, not state_0_
             * of this class. It needs that class's own lookup to reach the private field.
             */
            private static final InlineSupport.StateField CACHED_LRU_CACHE_WRAPPER_PARTIAL_CALL_NODE_CACHED_LRU_CACHE_WRAPPER_STATE_0_UPDATER = InlineSupport.StateField.create(CachedLruCacheWrapperData.lookup_(),
                            "cachedLruCacheWrapper_state_0_");
            /**
             * The hash helper takes bits 0 to 6 of the data node's state word.
             */
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_HASH_NODE__getState_ = PartialCallNodeGen.CACHED_LRU_CACHE_WRAPPER_PARTIAL_CALL_NODE_CACHED_LRU_CACHE_WRAPPER_STATE_0_UPDATER
                            .subUpdater(0, 7);
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_HASH_NODE__getNode1_ = InlineSupport.ReferenceField.create(CachedLruCacheWrapperData.lookup_(), "cachedLruCacheWrapper_hashNode__field1_", TruffleString.HashCodeNode.class);
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_HASH_NODE__getNode2_ = InlineSupport.ReferenceField.create(CachedLruCacheWrapperData.lookup_(), "cachedLruCacheWrapper_hashNode__field2_", Node.class);
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_HASH_NODE__getNode3_ = InlineSupport.ReferenceField.create(CachedLruCacheWrapperData.lookup_(), "cachedLruCacheWrapper_hashNode__field3_", Node.class);
            private static final PyObjectHashNode INLINED_CACHED_LRU_CACHE_WRAPPER_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class,
                            PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_HASH_NODE__getState_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_HASH_NODE__getNode1_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_HASH_NODE__getNode2_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_HASH_NODE__getNode3_));
            /**
             * The map-lookup helper takes bit 7.
             */
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_GET_ITEM__getState_ = PartialCallNodeGen.CACHED_LRU_CACHE_WRAPPER_PARTIAL_CALL_NODE_CACHED_LRU_CACHE_WRAPPER_STATE_0_UPDATER
                            .subUpdater(7, 1);
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_GET_ITEM__getNode1_ = InlineSupport.ReferenceField.create(CachedLruCacheWrapperData.lookup_(),
                            "cachedLruCacheWrapper_getItem__field1_", Node.class);
            private static final ObjectHashMap.GetNode INLINED_CACHED_LRU_CACHE_WRAPPER_GET_ITEM_ = ObjectHashMapFactory.GetNodeGen.inline(InlineSupport.InlineTarget.create(ObjectHashMap.GetNode.class,
                            PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_GET_ITEM__getState_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_GET_ITEM__getNode1_));
            /**
             * The map-insert helper takes bit 8.
             */
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_SET_ITEM__getState_ = PartialCallNodeGen.CACHED_LRU_CACHE_WRAPPER_PARTIAL_CALL_NODE_CACHED_LRU_CACHE_WRAPPER_STATE_0_UPDATER
                            .subUpdater(8, 1);
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_SET_ITEM__getNode1_ = InlineSupport.ReferenceField.create(CachedLruCacheWrapperData.lookup_(),
                            "cachedLruCacheWrapper_setItem__field1_", Node.class);
            private static final ObjectHashMap.PutNode INLINED_CACHED_LRU_CACHE_WRAPPER_SET_ITEM_ = ObjectHashMapFactory.PutNodeGen.inline(InlineSupport.InlineTarget.create(ObjectHashMap.PutNode.class,
                            PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_SET_ITEM__getState_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_SET_ITEM__getNode1_));
            /**
             * The class-lookup helper takes bits 9 to 20 (offset 9, length 12).
             */
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_GET_CLASS_NODE__getState_ = PartialCallNodeGen.CACHED_LRU_CACHE_WRAPPER_PARTIAL_CALL_NODE_CACHED_LRU_CACHE_WRAPPER_STATE_0_UPDATER
                            .subUpdater(9, 12);
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_GET_CLASS_NODE__getNode1_ = InlineSupport.ReferenceField.create(CachedLruCacheWrapperData.lookup_(),
                            "cachedLruCacheWrapper_getClassNode__field1_", Node.class);
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_GET_CLASS_NODE__getNode2_ = InlineSupport.ReferenceField.create(CachedLruCacheWrapperData.lookup_(),
                            "cachedLruCacheWrapper_getClassNode__field2_", GetRegisteredClassNode.class);
            private static final GetClassNode INLINED_CACHED_LRU_CACHE_WRAPPER_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_GET_CLASS_NODE__getState_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_GET_CLASS_NODE__getNode1_,
                            PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_GET_CLASS_NODE__getNode2_));
            /**
             * The exact-str check takes bits 21 to 23 and needs no child field.
             */
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_UNICODE_CHECK_EXACT__getState_ = PartialCallNodeGen.CACHED_LRU_CACHE_WRAPPER_PARTIAL_CALL_NODE_CACHED_LRU_CACHE_WRAPPER_STATE_0_UPDATER
                            .subUpdater(21, 3);
            private static final PyUnicodeCheckExactNode INLINED_CACHED_LRU_CACHE_WRAPPER_UNICODE_CHECK_EXACT_ = PyUnicodeCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckExactNode.class,
                            PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_UNICODE_CHECK_EXACT__getState_));
            /**
             * The exact-int check takes bits 24 to 27 and needs no child field.
             */
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_LONG_CHECK_EXACT__getState_ = PartialCallNodeGen.CACHED_LRU_CACHE_WRAPPER_PARTIAL_CALL_NODE_CACHED_LRU_CACHE_WRAPPER_STATE_0_UPDATER
                            .subUpdater(24, 4);
            private static final PyLongCheckExactNode INLINED_CACHED_LRU_CACHE_WRAPPER_LONG_CHECK_EXACT_ = PyLongCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckExactNode.class,
                            PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_LONG_CHECK_EXACT__getState_));
            /**
             * The map-removal helper takes bit 28.
             */
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_POP_ITEM__getState_ = PartialCallNodeGen.CACHED_LRU_CACHE_WRAPPER_PARTIAL_CALL_NODE_CACHED_LRU_CACHE_WRAPPER_STATE_0_UPDATER
                            .subUpdater(28, 1);
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_POP_ITEM__getNode1_ = InlineSupport.ReferenceField.create(CachedLruCacheWrapperData.lookup_(),
                            "cachedLruCacheWrapper_popItem__field1_", Node.class);
            private static final ObjectHashMap.RemoveNode INLINED_CACHED_LRU_CACHE_WRAPPER_POP_ITEM_ = ObjectHashMapFactory.RemoveNodeGen.inline(InlineSupport.InlineTarget.create(ObjectHashMap.RemoveNode.class,
                            PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_POP_ITEM__getState_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_POP_ITEM__getNode1_));
            /**
             * The condition profile takes bits 29 and 30. The eight ranges run without gaps from
             * bit 0 to bit 30 and do not overlap.
             */
            private static final InlineSupport.InlinableField INLINED_CACHED_LRU_CACHE_WRAPPER_PROFILE__getState_ = PartialCallNodeGen.CACHED_LRU_CACHE_WRAPPER_PARTIAL_CALL_NODE_CACHED_LRU_CACHE_WRAPPER_STATE_0_UPDATER
                            .subUpdater(29, 2);
            private static final InlinedConditionProfile INLINED_CACHED_LRU_CACHE_WRAPPER_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_PROFILE__getState_));

            /**
             * Bit 0 marks the uncached specialization and bit 1 the cached one. Both can be set at
             * the same time.
             */
            @CompilationFinal private int state_0_;
            /**
             * Shared by both specializations: whichever runs first creates it, and the other
             * reuses it.
             */
            @Child private CallNode callNode;
            /**
             * Null until the cached specialization is first used. It then holds the inlined
             * helpers' children and their state word.
             */
            @Child private CachedLruCacheWrapperData cachedLruCacheWrapper_cache;

            private PartialCallNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                    int state_0 = state_0_;
                    // The test state_0 != 0 skips every check for a node that has never
                    // specialised.
                    if (state_0 != 0 && arg0Value instanceof LruCacheObject) {
                        LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            CallNode callNode_ = this.callNode;
                            if (callNode_ != null) {
                                // isUncached is tested on every call, so once both bits are set
                                // the same node serves both kinds of receiver.
                                if (arg0Value_.isUncached()) {
                                    return PartialCallNode.uncachedLruCacheWrapper(frame, arg0Value_, arg1Value, arg2Value, callNode_);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            CachedLruCacheWrapperData this_cachedLruCacheWrapper_cache__ = this.cachedLruCacheWrapper_cache;
                            if (this_cachedLruCacheWrapper_cache__ != null) {
                                CallNode callNode_1 = this.callNode;
                                if (callNode_1 != null) {
                                    if (!arg0Value_.isUncached()) {
                                        // The data node, not this node, is the inlining target,
                                        // because the helper fields are declared on
                                        // CachedLruCacheWrapperData.
                                        Node inliningTarget__ = this_cachedLruCacheWrapper_cache__;
                                        return PartialCallNode.cachedLruCacheWrapper(frame, arg0Value_, arg1Value, arg2Value, inliningTarget__, callNode_1, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_HASH_NODE_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_GET_ITEM_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_SET_ITEM_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_GET_CLASS_NODE_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_UNICODE_CHECK_EXACT_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_LONG_CHECK_EXACT_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_POP_ITEM_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_PROFILE_);
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the needed bit or cached field is missing, or when the receiver
                    // has the wrong type.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Chooses the specialization from isUncached, creates what that specialization needs,
             * records its bit and makes the call.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                    int state_0 = state_0_;
                    if (arg0Value instanceof LruCacheObject) {
                        LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                        if (arg0Value_.isUncached()) {
                            // Reuses a CallNode already created by the cached specialization, if
                            // there is one.
                            CallNode callNode_ = this.callNode;
                            if (callNode_ == null) {
                                callNode_ = this.insert((CallNode.create()));
                                // A null CallNode could not be told apart from the unset field, so
                                // it is rejected.
                                if (callNode_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                                // Publishes the adopted CallNode only after it is fully built.
                                VarHandle.storeStoreFence();
                                this.callNode = callNode_;
                            }
                            // The OR adds bit 0 without touching bit 1.
                            state_0 = state_0_ = state_0 | 0b1;
                            return PartialCallNode.uncachedLruCacheWrapper(frame, arg0Value_, arg1Value, arg2Value, callNode_);
                        }
                        Node inliningTarget__ = null;
                        if (!arg0Value_.isUncached()) {
                            // Each pass through this branch inserts a new data node, whose helper
                            // state word starts at zero.
                            CachedLruCacheWrapperData cachedLruCacheWrappercache__ = this.insert(new CachedLruCacheWrapperData());
                            inliningTarget__ = cachedLruCacheWrappercache__;
                            CallNode callNode_1 = this.callNode;
                            if (callNode_1 == null) {
                                // When no CallNode exists yet, it is inserted under the data node
                                // rather than under this node, but it is still stored in the
                                // shared callNode field.
                                this.callNode = callNode_1 = cachedLruCacheWrappercache__.insert((CallNode.create()));
                                if (callNode_1 == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // A single fence covers both the new CallNode and the data node before
                            // the data node is published.
                            VarHandle.storeStoreFence();
                            this.cachedLruCacheWrapper_cache = cachedLruCacheWrappercache__;
                            // Adds bit 1; a node that has already made an uncached call goes from
                            // 0b1 to 0b11.
                            state_0 = state_0_ = state_0 | 0b10;
                            return PartialCallNode.cachedLruCacheWrapper(frame, arg0Value_, arg1Value, arg2Value, inliningTarget__, callNode_1, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_HASH_NODE_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_GET_ITEM_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_SET_ITEM_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_GET_CLASS_NODE_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_UNICODE_CHECK_EXACT_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_LONG_CHECK_EXACT_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_POP_ITEM_, PartialCallNodeGen.INLINED_CACHED_LRU_CACHE_WRAPPER_PROFILE_);
                        }
                    }
                // Ends here when the receiver is not an LruCacheObject.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

            @GeneratedBy(PartialCallNode.class)
            @DenyReplace
            private static final class CachedLruCacheWrapperData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 30 are used by the eight inlined helpers described above.
                 */
                @CompilationFinal @UnsafeAccessedField private int cachedLruCacheWrapper_state_0_;
                /**
                 * The three child slots of the hash helper, the first typed as
                 * TruffleString.HashCodeNode.
                 */
                @Child @UnsafeAccessedField private TruffleString.HashCodeNode cachedLruCacheWrapper_hashNode__field1_;
                @Child @UnsafeAccessedField private Node cachedLruCacheWrapper_hashNode__field2_;
                @Child @UnsafeAccessedField private Node cachedLruCacheWrapper_hashNode__field3_;
                @Child @UnsafeAccessedField private Node cachedLruCacheWrapper_getItem__field1_;
                @Child @UnsafeAccessedField private Node cachedLruCacheWrapper_setItem__field1_;
                @Child @UnsafeAccessedField private Node cachedLruCacheWrapper_getClassNode__field1_;
                @Child @UnsafeAccessedField private GetRegisteredClassNode cachedLruCacheWrapper_getClassNode__field2_;
                @Child @UnsafeAccessedField private Node cachedLruCacheWrapper_popItem__field1_;

                /**
                 * A lookup scoped to this class, which the static InlinableField handles need in
                 * order to reach its private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        /**
         * The only instance of this factory; its protected getInstance returns it.
         */
        private static final PartialCallNodeFactory PARTIAL_CALL_NODE_FACTORY_INSTANCE = new PartialCallNodeFactory();

        private PartialCallNodeFactory() {
        }

        @Override
        public Class<PartialCallNode> getNodeClass() {
            return PartialCallNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class,
                        Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public PartialCallNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        protected static NodeFactory<PartialCallNode> getInstance() {
            return PARTIAL_CALL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PartialCallNode create() {
            return new PartialCallNodeFactory.PartialCallNodeGen();
        }

    }
    /**
     * Factory for a second clear node; it has the same shape as the cache-clear node.
     */
    @GeneratedBy(LruCacheWrapperBuiltins.ClearNode.class)
    public static final class ClearNodeFactory implements NodeFactory<ClearNode> {

        @GeneratedBy(ClearNode.class)
        public static final class ClearNodeGen extends ClearNode {

            private ClearNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value) {
                // The receiver type is the only guard, and clear is ClearNode's inherited instance
                // method.
                if (arg0Value instanceof LruCacheObject) {
                    LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                    return clear(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private static final ClearNodeFactory CLEAR_NODE_FACTORY_INSTANCE = new ClearNodeFactory();

        private ClearNodeFactory() {
        }

        @Override
        public Class<ClearNode> getNodeClass() {
            return ClearNode.class;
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
        public ClearNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ClearNode> getInstance() {
            return CLEAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ClearNode create() {
            return new ClearNodeFactory.ClearNodeGen();
        }

    }
    /**
     * Factory for the getmethod node. Unlike the other factories, it also offers an uncached
     * singleton.
     */
    @GeneratedBy(LruCacheWrapperBuiltins.GetNode.class)
    static final class GetNodeFactory implements NodeFactory<GetNode> {

        /**
         * Has one specialization, for LruCacheObject receivers, which uses an inlined condition
         * profile.
         */
        @GeneratedBy(GetNode.class)
        static final class GetNodeGen extends GetNode {

            private static final InlineSupport.StateField STATE_0_GetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * No flag bit is reserved here, so the profile uses bits 0 and 1.
             */
            private static final InlineSupport.InlinableField INLINED_OBJ_IS_NONE_PROFILE__getState_ = GetNodeGen.STATE_0_GetNode_UPDATER.subUpdater(0, 2);
            private static final InlinedConditionProfile INLINED_OBJ_IS_NONE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            GetNodeGen.INLINED_OBJ_IS_NONE_PROFILE__getState_));
            /**
             * The shared singleton returned by both getUncached and getUncachedInstance.
             */
            private static final Uncached UNCACHED = new Uncached();

            /**
             * Holds only the profile's two bits.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private GetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value, Object arg1Value, Object arg2Value) {
                    // The type check alone selects getmethod, with this node as the inlining
                    // target for the profile.
                    if (arg0Value instanceof LruCacheObject) {
                        LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                        Node inliningTarget__ = this;
                        return GetNode.getmethod(arg0Value_, arg1Value, arg2Value, inliningTarget__, GetNodeGen.INLINED_OBJ_IS_NONE_PROFILE_);
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Kept behind a TruffleBoundary so that building the exception is not compiled into
             * the caller.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException0(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value) {
                return new UnsupportedSpecializationException(thisNode_, null, arg0Value, arg1Value, arg2Value);
            }

            /**
             * A stateless variant for use outside a node tree. UnadoptableNode keeps it from being
             * adopted, which allows one instance to be shared. It passes the uncached profile,
             * with itself as the inlining target.
             */
            @GeneratedBy(GetNode.class)
            @DenyReplace
            private static final class Uncached extends GetNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frame, Object arg0Value, Object arg1Value, Object arg2Value) {
                    // Marks this path as interpreter-only before doing any work.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof LruCacheObject) {
                        LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                        return GetNode.getmethod(arg0Value_, arg1Value, arg2Value, this, InlinedConditionProfile.getUncached());
                    }
                    // Builds the exception through the boundary method above.
                    throw GetNodeGen.newUnsupportedSpecializationException0(this, arg0Value, arg1Value, arg2Value);
                }

            }

        }

        private static final GetNodeFactory GET_NODE_FACTORY_INSTANCE = new GetNodeFactory();

        private GetNodeFactory() {
        }

        @Override
        public Class<GetNode> getNodeClass() {
            return GetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class,
                        Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public GetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared Uncached singleton rather than building a new node.
         */
        @Override
        public GetNode getUncachedInstance() {
            return GetNodeFactory.GetNodeGen.UNCACHED;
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
            return GetNodeFactory.GetNodeGen.UNCACHED;
        }

    }
    /**
     * Factory for the copy node.
     */
    @GeneratedBy(LruCacheWrapperBuiltins.CopyNode.class)
    public static final class CopyNodeFactory implements NodeFactory<CopyNode> {

        @GeneratedBy(CopyNode.class)
        public static final class CopyNodeGen extends CopyNode {

            private CopyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value) {
                // The receiver type alone selects CopyNode.copy; this node has no state.
                if (arg0Value instanceof LruCacheObject) {
                    LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                    return CopyNode.copy(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private static final CopyNodeFactory COPY_NODE_FACTORY_INSTANCE = new CopyNodeFactory();

        private CopyNodeFactory() {
        }

        @Override
        public Class<CopyNode> getNodeClass() {
            return CopyNode.class;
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
        public CopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CopyNode> getInstance() {
            return COPY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CopyNode create() {
            return new CopyNodeFactory.CopyNodeGen();
        }

    }
    /**
     * Factory for the deepcopy node; the second operand is passed through without any check.
     */
    @GeneratedBy(LruCacheWrapperBuiltins.DeepCopyNode.class)
    static final class DeepCopyNodeFactory implements NodeFactory<DeepCopyNode> {

        @GeneratedBy(DeepCopyNode.class)
        static final class DeepCopyNodeGen extends DeepCopyNode {

            private DeepCopyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value, Object arg1Value) {
                // Only the type of arg0Value is checked; arg1Value may be any object, including
                // null.
                if (arg0Value instanceof LruCacheObject) {
                    LruCacheObject arg0Value_ = (LruCacheObject) arg0Value;
                    return DeepCopyNode.deepcopy(arg0Value_, arg1Value);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

        private static final DeepCopyNodeFactory DEEP_COPY_NODE_FACTORY_INSTANCE = new DeepCopyNodeFactory();

        private DeepCopyNodeFactory() {
        }

        @Override
        public Class<DeepCopyNode> getNodeClass() {
            return DeepCopyNode.class;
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
        public DeepCopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DeepCopyNode> getInstance() {
            return DEEP_COPY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DeepCopyNode create() {
            return new DeepCopyNodeFactory.DeepCopyNodeGen();
        }

    }
    /**
     * Returns all ten factories in a fixed order, and callers receive them in that order.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                LruCacheNewNodeFactory.getInstance(),
                CacheInfoNodeFactory.getInstance(),
                CacheClearNodeFactory.getInstance(),
                LruDictNodeFactory.getInstance(),
                PartialReduceNodeFactory.getInstance(),
                PartialCallNodeFactory.getInstance(),
                ClearNodeFactory.getInstance(),
                GetNodeFactory.getInstance(),
                CopyNodeFactory.getInstance(),
                DeepCopyNodeFactory.getInstance()
               );
    }
}
