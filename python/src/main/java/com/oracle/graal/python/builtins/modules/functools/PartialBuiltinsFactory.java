/*
 * Supplies one factory per node of the partial-object builtins. Each factory builds a specialized
 * node that, in most cases, checks that its first argument is a PPartial and forwards to the
 * matching static method of the builtin class. Most of these nodes keep an int bitset of the cases
 * they have already seen. Their execute tries only those cases and, on a miss, leaves compiled
 * code and calls executeAndSpecialize, which sets a bit, creates any cached helper nodes and
 * handles the call itself. Helpers are either ordinary children, published after a store-store
 * fence, or inlined nodes whose state lives in bit ranges of the owner's int fields and in its
 * reference fields.
 */
package com.oracle.graal.python.builtins.modules.functools;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.ClassGetItemNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialArgsNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialCallNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialDescrGetNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialDictNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialFuncNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialKeywordsNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialNewNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialReduceNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialReprNode;
import com.oracle.graal.python.builtins.modules.functools.PartialBuiltins.PartialSetStateNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyDictCheckExactNode;
import com.oracle.graal.python.lib.PyDictCheckExactNodeGen;
import com.oracle.graal.python.lib.PyDictCheckNode;
import com.oracle.graal.python.lib.PyDictCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckExactNode;
import com.oracle.graal.python.lib.PyTupleCheckExactNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.lib.PyTupleGetItem;
import com.oracle.graal.python.lib.PyTupleGetItemNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNode;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNodeGen;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.DeleteDictNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.SetDictNode;
import com.oracle.graal.python.nodes.object.SetDictNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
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
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(PartialBuiltins.class)
public final class PartialBuiltinsFactory {

    /**
     * Wraps the eleven singleton factories in one list, in the order DescrGet, New, Func, Args,
     * Dict, Keywords, Reduce, SetState, Call, Repr, ClassGetItem. List.of makes the list
     * unmodifiable and throws on a null element, so each getInstance must already return its
     * static instance. Loading each nested factory class guarantees that, because the instance
     * field is initialized together with the class.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[] {PartialDescrGetNodeFactory.getInstance(), PartialNewNodeFactory.getInstance(), PartialFuncNodeFactory.getInstance(), PartialArgsNodeFactory.getInstance(), PartialDictNodeFactory.getInstance(), PartialKeywordsNodeFactory.getInstance(), PartialReduceNodeFactory.getInstance(), PartialSetStateNodeFactory.getInstance(), PartialCallNodeFactory.getInstance(), PartialReprNodeFactory.getInstance(), ClassGetItemNodeFactory.getInstance()});
    }

    /**
     * Factory for the three-argument node whose first argument must be a PPartial. It is
     * package-private, so only code in this package can obtain it through getInstance; the public
     * list returned by getFactories is the other way it escapes.
     */
    @GeneratedBy(PartialBuiltins.PartialDescrGetNode.class)
    static final class PartialDescrGetNodeFactory implements NodeFactory<PartialDescrGetNode> {

        @Override
        public PartialDescrGetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Eagerly built singleton. The private constructor below keeps it the only instance, so
         * the factory can be compared by identity and carries no per-use state.
         */
        private static final PartialDescrGetNodeFactory PARTIAL_DESCR_GET_NODE_FACTORY_INSTANCE = new PartialDescrGetNodeFactory();

        private PartialDescrGetNodeFactory() {
        }

        @Override
        public Class<PartialDescrGetNode> getNodeClass() {
            return PartialDescrGetNode.class;
        }

        /**
         * Three entries mean that execute receives three already evaluated argument values. The
         * entries are plain Node types, so they describe only the count and not the argument
         * types.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * One empty inner list describes a single constructor signature with no parameters, which
         * is the only shape createNode accepts.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<PartialDescrGetNode> getInstance() {
            return PARTIAL_DESCR_GET_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a fresh node whose state starts at zero. The fast path requires a non-zero
         * state, so the first execute of every new node goes through executeAndSpecialize and
         * creates the warn node there.
         */
        @NeverDefault
        public static PartialDescrGetNode create() {
            return new PartialDescrGetNodeGen();
        }

        @GeneratedBy(PartialBuiltins.PartialDescrGetNode.class)
        static final class PartialDescrGetNodeGen extends PartialDescrGetNode {

            /**
             * Bit 0 marks that the PPartial case has been activated. CompilationFinal lets
             * compiled code fold the value as a constant, which is why any change to it is
             * preceded by transferToInterpreterAndInvalidate.
             */
            @CompilationFinal private int state_0_;
            /**
             * Created on first specialization and reused on every later call. Until then it is
             * null, and the fast path treats null as not yet initialized.
             */
            @Child private WarningsModuleBuiltins.WarnNode warnNode_;

            private PartialDescrGetNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // The state is read once into a local, so the bit test and the later branches see
                // one consistent value even if another thread updates the field during the call.
                int state_0 = state_0_;
                // Needs both the activated bit and a PPartial first argument. The warn node is
                // then re-checked because the bit and the field are written separately and a
                // reader could see one without the other.
                if (state_0 != 0 && arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    {
                        WarningsModuleBuiltins.WarnNode warnNode__ = this.warnNode_;
                        if (warnNode__ != null) {
                            return PartialDescrGetNode.get(frameValue, arg0Value_, arg1Value, arg2Value, warnNode__);
                        }
                    }
                }
                // A miss invalidates any compiled code before specializing, so compiled code never
                // contains the slow path. A value that is not a PPartial keeps landing here and
                // keeps throwing, since no case accepts it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path. For a PPartial it creates and adopts the warn node, publishes it, sets
             * bit 0 and delegates. Any other first argument raises
             * UnsupportedSpecializationException carrying all three argument values.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    {
                        WarningsModuleBuiltins.WarnNode warnNode__ = (WarningsModuleBuiltins.WarnNode) insert(WarningsModuleBuiltins.WarnNode.create());
                        // Null is reserved to mean not yet created in warnNode_. A creator
                        // returning null would make the fast path miss forever, so the failure is
                        // raised here at once instead.
                        Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the adopted node's initializing writes before the field write, so
                        // another thread that reads a non-null warnNode_ also sees a fully built
                        // node.
                        VarHandle.storeStoreFence();
                        this.warnNode_ = warnNode__;
                        // The bit is set only after the field is stored. The state is updated with
                        // an OR, so bits set earlier by other paths are kept.
                        state_0 = this.state_0_ = state_0 | 0b1;
                        return PartialDescrGetNode.get(frameValue, arg0Value_, arg1Value, arg2Value, warnNode__);
                    }
                } else {
                    throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
                }
            }
        }
    }

    /**
     * Factory for the node that constructs partial objects. Unlike the other nodes in this file,
     * this one evaluates its own three arguments through ReadArgumentNode children that are handed
     * in at creation time.
     */
    @GeneratedBy(PartialBuiltins.PartialNewNode.class)
    public static final class PartialNewNodeFactory implements NodeFactory<PartialNewNode> {

        @Override
        public PartialNewNode createNode(Object... arguments) {
            // Accepts exactly one creation argument: a ReadArgumentNode array or null. Null passes
            // because casting null succeeds, and the constructor then leaves all three children
            // null. Any other length or type throws IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create(((ReadArgumentNode[]) arguments[0]));
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PartialNewNodeFactory PARTIAL_NEW_NODE_FACTORY_INSTANCE = new PartialNewNodeFactory();

        private PartialNewNodeFactory() {
        }

        @Override
        public Class<PartialNewNode> getNodeClass() {
            return PartialNewNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Three ReadArgumentNode children supply the values that execute reads from the frame.
            // They are not passed in by the caller as values.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature that takes the ReadArgumentNode array, matching the single
            // shape createNode accepts.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Public, unlike the descriptor factory, so code outside this package can build the
         * constructor node directly.
         */
        public static NodeFactory<PartialNewNode> getInstance() {
            return PARTIAL_NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PartialNewNode create(ReadArgumentNode[] arguments) {
            return new PartialNewNodeGen(arguments);
        }

        @GeneratedBy(PartialBuiltins.PartialNewNode.class)
        public static final class PartialNewNodeGen extends PartialNewNode {

            /**
             * Read in this order on every call. The first value is passed on untyped, the second
             * must be an Object[] of positional values and the third a PKeyword[]. Any other types
             * end in UnsupportedSpecializationException.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            /**
             * Bits: 0b1 first dict-free case, 0b10 second, 0b100 third, 0b1000 generic, 0b10000
             * noCallable. The inlined helpers keep their own bits in each case's data node, not
             * here, so this int holds only case bits.
             */
            @CompilationFinal private int state_0_;
            /**
             * The inlined helpers of the first case keep their state in that case's data node.
             * Each subUpdater(offset, length) below reserves a separate bit range of
             * createFromPartialWoDictWoKw_state_0_.
             */
            private static final InlineSupport.StateField CREATE_FROM_PARTIAL_WO_DICT_WO_KW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_STATE_0_UPDATER = InlineSupport.StateField.create(CreateFromPartialWoDictWoKwData.lookup_(), "createFromPartialWoDictWoKw_state_0_");
            /**
             * subUpdater(0, 2) gives this profile bits 0 and 1. The keyword profile takes bits 2
             * and 3, and the length node starts at 4 with five bits, covering bits 4 to 8, so the
             * three ranges never overlap.
             */
            private static final InlinedConditionProfile INLINED_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_HAS_ARGS_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, PartialNewNodeGen.CREATE_FROM_PARTIAL_WO_DICT_WO_KW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_STATE_0_UPDATER.subUpdater(0, 2)));
            private static final InlinedConditionProfile INLINED_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_HAS_KEYWORDS_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, PartialNewNodeGen.CREATE_FROM_PARTIAL_WO_DICT_WO_KW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_STATE_0_UPDATER.subUpdater(2, 2)));
            /**
             * Besides its five state bits, the length node keeps two references in the data node,
             * found by field name. The names must match the fields declared in
             * CreateFromPartialWoDictWoKwData, or the lookup fails when this class initializes.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, PartialNewNodeGen.CREATE_FROM_PARTIAL_WO_DICT_WO_KW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_STATE_0_UPDATER.subUpdater(4, 5), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWoKwData.lookup_(), "createFromPartialWoDictWoKw_lenNode__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWoKwData.lookup_(), "createFromPartialWoDictWoKw_lenNode__field2_", Node.class)));
            /**
             * Second case layout inside its own data node: profile in bits 0–1, length node in
             * bits 2–6 (subUpdater(2, 5)), and copy node in bits 7–14 (subUpdater(7, 8)). That is
             * fifteen bits of the int.
             */
            private static final InlineSupport.StateField CREATE_FROM_PARTIAL_WO_DICT_WKW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WKW_STATE_0_UPDATER = InlineSupport.StateField.create(CreateFromPartialWoDictWKwData.lookup_(), "createFromPartialWoDictWKw_state_0_");
            private static final InlinedConditionProfile INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_HAS_ARGS_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, PartialNewNodeGen.CREATE_FROM_PARTIAL_WO_DICT_WKW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WKW_STATE_0_UPDATER.subUpdater(0, 2)));
            private static final HashingStorageNodes.HashingStorageLen INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, PartialNewNodeGen.CREATE_FROM_PARTIAL_WO_DICT_WKW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WKW_STATE_0_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwData.lookup_(), "createFromPartialWoDictWKw_lenNode__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwData.lookup_(), "createFromPartialWoDictWKw_lenNode__field2_", Node.class)));
            private static final HashingStorageNodes.HashingStorageCopy INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_COPY_NODE_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class, PartialNewNodeGen.CREATE_FROM_PARTIAL_WO_DICT_WKW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WKW_STATE_0_UPDATER.subUpdater(7, 8), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwData.lookup_(), "createFromPartialWoDictWKw_copyNode__field1_", DynamicObject.CopyPropertiesNode.class), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwData.lookup_(), "createFromPartialWoDictWKw_copyNode__field2_", Node.class)));
            /**
             * Third case layout: profile 0–1, length node 2–6, storage copy 7–14, and keyword
             * adder 15–21 from subUpdater(15, 7). That totals twenty-two bits, the largest of the
             * four cases.
             */
            private static final InlineSupport.StateField CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_STATE_0_UPDATER = InlineSupport.StateField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_state_0_");
            private static final InlinedConditionProfile INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_HAS_ARGS_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, PartialNewNodeGen.CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_STATE_0_UPDATER.subUpdater(0, 2)));
            private static final HashingStorageNodes.HashingStorageLen INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, PartialNewNodeGen.CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_STATE_0_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_lenNode__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_lenNode__field2_", Node.class)));
            private static final HashingStorageNodes.HashingStorageCopy INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_COPY_HASHING_STORAGE_NODE_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class, PartialNewNodeGen.CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_STATE_0_UPDATER.subUpdater(7, 8), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_copyHashingStorageNode__field1_", DynamicObject.CopyPropertiesNode.class), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_copyHashingStorageNode__field2_", Node.class)));
            /**
             * Besides its seven state bits, the keyword adder is backed by seven reference fields,
             * one long and one int in CreateFromPartialWoDictWKwKwData. All of them are located by
             * the exact names given here.
             */
            private static final HashingStorageNodes.HashingStorageAddKeywords INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_ADD_KEYWORDS_NODE_ = HashingStorageNodesFactory.HashingStorageAddKeywordsNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageAddKeywords.class, PartialNewNodeGen.CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_PARTIAL_NEW_NODE_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_STATE_0_UPDATER.subUpdater(15, 7), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_addKeywordsNode__field1_", Node.class), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_addKeywordsNode__field2_", Node.class), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_addKeywordsNode__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_addKeywordsNode__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_addKeywordsNode__field5_", Node.class), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_addKeywordsNode__field6_", Node.class), InlineSupport.ReferenceField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_addKeywordsNode__field7_", Node.class), InlineSupport.LongField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_addKeywordsNode__field8_"), InlineSupport.IntField.create(CreateFromPartialWoDictWKwKwData.lookup_(), "createFromPartialWoDictWKwKw_addKeywordsNode__field9_")));
            /**
             * Generic case layout: keyword profile in bits 0–1, callable check in bits 2–9
             * (subUpdater(2, 8)) and raise node in bit 10. It keeps no length node, because its
             * guard does not use one.
             */
            private static final InlineSupport.StateField CREATE_GENERIC_PARTIAL_NEW_NODE_CREATE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(CreateGenericData.lookup_(), "createGeneric_state_0_");
            private static final InlinedConditionProfile INLINED_CREATE_GENERIC_HAS_KEYWORDS_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, PartialNewNodeGen.CREATE_GENERIC_PARTIAL_NEW_NODE_CREATE_GENERIC_STATE_0_UPDATER.subUpdater(0, 2)));
            private static final PyCallableCheckNode INLINED_CREATE_GENERIC_CALLABLE_CHECK_NODE_ = PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class, PartialNewNodeGen.CREATE_GENERIC_PARTIAL_NEW_NODE_CREATE_GENERIC_STATE_0_UPDATER.subUpdater(2, 8), InlineSupport.ReferenceField.create(CreateGenericData.lookup_(), "createGeneric_callableCheckNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_CREATE_GENERIC_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, PartialNewNodeGen.CREATE_GENERIC_PARTIAL_NEW_NODE_CREATE_GENERIC_STATE_0_UPDATER.subUpdater(10, 1)));
            /**
             * Allows volatile reads and compare-and-set on the cache field below. If two threads
             * specialize at once, at most one data node per case is installed and the losing
             * thread repeats its loop.
             */
            static final InlineSupport.ReferenceField<PartialNewNodeGen.CreateFromPartialWoDictWoKwData> CREATE_FROM_PARTIAL_WO_DICT_WO_KW_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createFromPartialWoDictWoKw_cache", CreateFromPartialWoDictWoKwData.class);
            /**
             * Shared by all four cached cases. Whichever case specializes first creates it and
             * later cases reuse it, which is why each cached case's fast-path guard also requires
             * it to be non-null.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape;
            /**
             * Data node of the first case, holding its dict reader and the backing fields of its
             * inlined helpers. It also serves as the inlining target passed to the static method,
             * so those helpers find their fields in it.
             */
            @Child @UnsafeAccessedField private CreateFromPartialWoDictWoKwData createFromPartialWoDictWoKw_cache;
            static final InlineSupport.ReferenceField<PartialNewNodeGen.CreateFromPartialWoDictWKwData> CREATE_FROM_PARTIAL_WO_DICT_WKW_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createFromPartialWoDictWKw_cache", CreateFromPartialWoDictWKwData.class);
            @Child @UnsafeAccessedField private CreateFromPartialWoDictWKwData createFromPartialWoDictWKw_cache;
            static final InlineSupport.ReferenceField<PartialNewNodeGen.CreateFromPartialWoDictWKwKwData> CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createFromPartialWoDictWKwKw_cache", CreateFromPartialWoDictWKwKwData.class);
            @Child @UnsafeAccessedField private CreateFromPartialWoDictWKwKwData createFromPartialWoDictWKwKw_cache;
            static final InlineSupport.ReferenceField<PartialNewNodeGen.CreateGenericData> CREATE_GENERIC_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createGeneric_cache", CreateGenericData.class);
            @Child @UnsafeAccessedField private CreateGenericData createGeneric_cache;

            /**
             * Takes up to three children from the array. A null array, or one shorter than three,
             * leaves the missing children null; for example, a one-element array sets only
             * arguments0_.
             */
            private PartialNewNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Evaluates all three children before any check, so argument side effects happen
                // exactly once per call whichever case runs. It then tries the active cases in bit
                // order and returns the result of the first whose cache exists and whose guards
                // pass.
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // state_0 != 0 skips the whole chain for a fresh node. The Object[] and PKeyword[]
                // checks are shared by every case, so they are tested only once for all five.
                if (state_0 != 0 && (arguments1Value_ instanceof Object[])) {
                    Object[] arguments1Value__ = (Object[]) arguments1Value_;
                    if (arguments2Value_ instanceof PKeyword[]) {
                        PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                        if ((state_0 & 0b1) != 0) {
                            PartialNewNodeGen.CreateFromPartialWoDictWoKwData s0_ = this.createFromPartialWoDictWoKw_cache;
                            // Guards are re-run on every call. An installed cache only says this
                            // case matched once, not that the current arguments still fit it.
                            if (s0_ != null && getInstanceShape!=null && atLeastOneArg(arguments1Value__)) {
                                // The data node, not this node, is the inlining target, because
                                // the inlined length node and profiles read and write their fields
                                // in it.
                                Node inliningTarget__ = s0_;
                                if (isPartialWithoutDict(inliningTarget__, s0_.getDict_, arguments1Value__, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_LEN_NODE_, false)) {
                                    PythonLanguage language__ = PythonLanguage.get(s0_);
                                    return PartialNewNode.createFromPartialWoDictWoKw(arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__, s0_.getDict_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_HAS_ARGS_PROFILE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_HAS_KEYWORDS_PROFILE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_LEN_NODE_, language__, getInstanceShape);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            PartialNewNodeGen.CreateFromPartialWoDictWKwData s1_ = this.createFromPartialWoDictWKw_cache;
                            if (s1_ != null && getInstanceShape!=null && atLeastOneArg(arguments1Value__)) {
                                Node inliningTarget__1 = s1_;
                                // Unlike the first case, the dict guard runs with its flag true
                                // and withKeywords must be false. A keyword array that
                                // withKeywords accepts is left for the third case.
                                if (isPartialWithoutDict(inliningTarget__1, s1_.getDict_, arguments1Value__, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_LEN_NODE_, true) && !withKeywords(arguments2Value__)) {
                                    PythonLanguage language__1 = PythonLanguage.get(s1_);
                                    return PartialNewNode.createFromPartialWoDictWKw(arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__1, s1_.getDict_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_HAS_ARGS_PROFILE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_LEN_NODE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_COPY_NODE_, language__1, getInstanceShape);
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0) {
                            PartialNewNodeGen.CreateFromPartialWoDictWKwKwData s2_ = this.createFromPartialWoDictWKwKw_cache;
                            if (s2_ != null && getInstanceShape!=null && atLeastOneArg(arguments1Value__)) {
                                Node inliningTarget__2 = s2_;
                                // Same dict guard with flag true, but withKeywords must hold. For
                                // any given keyword array, this case and the second one cannot
                                // both match.
                                if (isPartialWithoutDict(inliningTarget__2, s2_.getDict_, arguments1Value__, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_LEN_NODE_, true) && withKeywords(arguments2Value__)) {
                                    PythonLanguage language__2 = PythonLanguage.get(s2_);
                                    return PartialNewNode.createFromPartialWoDictWKwKw(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__2, s2_.getDict_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_HAS_ARGS_PROFILE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_LEN_NODE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_COPY_HASHING_STORAGE_NODE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_ADD_KEYWORDS_NODE_, language__2, getInstanceShape);
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0) {
                            PartialNewNodeGen.CreateGenericData s3_ = this.createGeneric_cache;
                            // Uses the two-argument isPartialWithoutDict overload, negated, so the
                            // generic case only takes arrays that overload rejects. Its cache
                            // check needs no inlined length node.
                            if (s3_ != null && getInstanceShape!=null && atLeastOneArg(arguments1Value__) && !(isPartialWithoutDict(s3_.getDict_, arguments1Value__))) {
                                Node inliningTarget__3 = s3_;
                                PythonLanguage language__3 = PythonLanguage.get(s3_);
                                return PartialNewNode.createGeneric(arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__3, s3_.getDict_, INLINED_CREATE_GENERIC_HAS_KEYWORDS_PROFILE_, INLINED_CREATE_GENERIC_CALLABLE_CHECK_NODE_, language__3, getInstanceShape, INLINED_CREATE_GENERIC_RAISE_NODE_);
                            }
                        }
                        // noCallable has no cache and runs with this node as its target. It is
                        // tried last and only when atLeastOneArg rejects the positional array.
                        if ((state_0 & 0b10000) != 0 && (!atLeastOneArg(arguments1Value__))) {
                            Node inliningTarget__4 = this;
                            return PartialNewNode.noCallable(arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__4);
                        }
                    }
                }
                // Reaching here means no active case matched. The values already read are passed
                // on, so the ReadArgumentNode children are not executed a second time.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Tries the five cases in the same order as execute and activates the first that fits.
             * Each cached case allows a single data node: if one exists but its guards fail, the
             * case is skipped rather than given a second instance. When all four cached cases are
             * skipped and atLeastOneArg accepts the array, nothing applies and
             * UnsupportedSpecializationException is thrown.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = this.state_0_;
                if (arguments1Value instanceof Object[]) {
                    Object[] arguments1Value_ = (Object[]) arguments1Value;
                    if (arguments2Value instanceof PKeyword[]) {
                        PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                        {
                            PythonLanguage language__ = null;
                            Node inliningTarget__ = null;
                            PartialNewNodeGen.CreateFromPartialWoDictWoKwData s0_;
                            // Retry loop for the compare-and-set below. It runs again only when
                            // another thread replaced the cache between the volatile read and the
                            // compare-and-set.
                            while (true) {
                                int count0_ = 0;
                                // The volatile read pairs with compareAndSet, so a data node
                                // installed by another thread is seen fully built.
                                s0_ = (PartialNewNodeGen.CreateFromPartialWoDictWoKwData) CREATE_FROM_PARTIAL_WO_DICT_WO_KW_CACHE_UPDATER.getVolatile(this);
                                // Kept as the expected value for compareAndSet. It is null when no
                                // instance has been installed yet.
                                PartialNewNodeGen.CreateFromPartialWoDictWoKwData s0_original_ = s0_;
                                if (s0_ != null) {
                                    if (getInstanceShape!=null && atLeastOneArg(arguments1Value_)) {
                                        inliningTarget__ = s0_;
                                        if (isPartialWithoutDict(inliningTarget__, s0_.getDict_, arguments1Value_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_LEN_NODE_, false)) {
                                            language__ = PythonLanguage.get(s0_);
                                        } else {
                                            // count0_ reaching 1 means the single allowed instance
                                            // exists but does not fit these arguments. The loop
                                            // then ends with s0_ null and the next case is tried.
                                            count0_++;
                                            s0_ = null;
                                        }
                                    } else {
                                        count0_++;
                                        s0_ = null;
                                    }
                                }
                                // Ends the loop either with a matching installed instance or with
                                // the case ruled out. In both situations no new data node is
                                // built.
                                if (s0_ != null || count0_ >= 1) {
                                    break;
                                }
                                // A new instance is built only when the shared atLeastOneArg guard
                                // holds. Checking it before allocating avoids creating a data node
                                // the guard would reject anyway.
                                if (!atLeastOneArg(arguments1Value_)) {
                                    s0_ = null;
                                    break;
                                }
                                // The data node is adopted before the guard runs so that the
                                // inlined length node, whose fields live in it, can be used while
                                // the guard is checked for the new instance.
                                s0_ = insert(new PartialNewNodeGen.CreateFromPartialWoDictWoKwData());
                                inliningTarget__ = s0_;
                                // A fresh dict reader is adopted under the data node and used for
                                // the guard before being stored in getDict_. If the guard fails,
                                // the data node is dropped without ever being published.
                                GetDictIfExistsNode getDict__ = (GetDictIfExistsNode) s0_.insert(GetDictIfExistsNode.create());
                                if (!isPartialWithoutDict(inliningTarget__, getDict__, arguments1Value_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_LEN_NODE_, false)) {
                                    s0_ = null;
                                    break;
                                }
                                // Re-inserting adopts the same dict reader again. The non-null
                                // check keeps null reserved as the marker for an empty getDict_.
                                Objects.requireNonNull(s0_.insert(getDict__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.getDict_ = getDict__;
                                language__ = PythonLanguage.get(s0_);
                                // Reuses the shared shape node when an earlier case already
                                // created it. Otherwise a new one is created as a child of this
                                // case's data node.
                                TypeNodes.GetInstanceShape getInstanceShape__shared = this.getInstanceShape;
                                TypeNodes.GetInstanceShape getInstanceShape__;
                                if (getInstanceShape__shared != null) {
                                    getInstanceShape__ = getInstanceShape__shared;
                                } else {
                                    getInstanceShape__ = s0_.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                                    // Null could not be told apart from the unset shared field, so
                                    // a null result aborts specialization with
                                    // IllegalStateException.
                                    if (getInstanceShape__ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                // Stored only while the field is still unset, so a shape node that
                                // other cases already use is never replaced.
                                if (this.getInstanceShape == null) {
                                    this.getInstanceShape = getInstanceShape__;
                                }
                                // Installs the new data node only if the field still holds the
                                // value read at the top of the loop. On success bit 0 is set; on
                                // failure the loop rereads the cache and checks it again.
                                if (CREATE_FROM_PARTIAL_WO_DICT_WO_KW_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                                    state_0 = this.state_0_ = state_0 | 0b1;
                                    break;
                                }
                            }
                            // Also reached when an existing instance matched. The bit is ORed in
                            // again, and the field is written only if the bit was missing, which
                            // avoids a needless store.
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 0b1;
                                if (state_0_previous != state_0) {
                                    this.state_0_ = state_0;
                                }
                                return PartialNewNode.createFromPartialWoDictWoKw(arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__, s0_.getDict_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_HAS_ARGS_PROFILE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_HAS_KEYWORDS_PROFILE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WO_KW_LEN_NODE_, language__, getInstanceShape);
                            }
                        }
                        {
                            PythonLanguage language__1 = null;
                            Node inliningTarget__1 = null;
                            PartialNewNodeGen.CreateFromPartialWoDictWKwData s1_;
                            // Same install protocol as the first case, with its own cache field,
                            // counter and data node type.
                            while (true) {
                                int count1_ = 0;
                                s1_ = (PartialNewNodeGen.CreateFromPartialWoDictWKwData) CREATE_FROM_PARTIAL_WO_DICT_WKW_CACHE_UPDATER.getVolatile(this);
                                PartialNewNodeGen.CreateFromPartialWoDictWKwData s1_original_ = s1_;
                                if (s1_ != null) {
                                    if (getInstanceShape!=null && atLeastOneArg(arguments1Value_)) {
                                        inliningTarget__1 = s1_;
                                        if (isPartialWithoutDict(inliningTarget__1, s1_.getDict_, arguments1Value_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_LEN_NODE_, true) && !(withKeywords(arguments2Value_))) {
                                            language__1 = PythonLanguage.get(s1_);
                                        } else {
                                            count1_++;
                                            s1_ = null;
                                        }
                                    } else {
                                        count1_++;
                                        s1_ = null;
                                    }
                                }
                                if (s1_ != null || count1_ >= 1) {
                                    break;
                                }
                                if (!atLeastOneArg(arguments1Value_)) {
                                    s1_ = null;
                                    break;
                                }
                                s1_ = insert(new PartialNewNodeGen.CreateFromPartialWoDictWKwData());
                                inliningTarget__1 = s1_;
                                GetDictIfExistsNode getDict__1 = (GetDictIfExistsNode) s1_.insert(GetDictIfExistsNode.create());
                                // A fresh instance needs both the dict guard with flag true and
                                // the absence of withKeywords. If either fails, the unpublished
                                // data node is dropped and the third case is tried.
                                if (!isPartialWithoutDict(inliningTarget__1, getDict__1, arguments1Value_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_LEN_NODE_, true) || withKeywords(arguments2Value_)) {
                                    s1_ = null;
                                    break;
                                }
                                Objects.requireNonNull(s1_.insert(getDict__1), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.getDict_ = getDict__1;
                                language__1 = PythonLanguage.get(s1_);
                                TypeNodes.GetInstanceShape getInstanceShape__shared1 = this.getInstanceShape;
                                TypeNodes.GetInstanceShape getInstanceShape__1;
                                if (getInstanceShape__shared1 != null) {
                                    getInstanceShape__1 = getInstanceShape__shared1;
                                } else {
                                    getInstanceShape__1 = s1_.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                                    if (getInstanceShape__1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.getInstanceShape == null) {
                                    this.getInstanceShape = getInstanceShape__1;
                                }
                                if (CREATE_FROM_PARTIAL_WO_DICT_WKW_CACHE_UPDATER.compareAndSet(this, s1_original_, s1_)) {
                                    state_0 = this.state_0_ = state_0 | 0b10;
                                    break;
                                }
                            }
                            if (s1_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 0b10;
                                if (state_0_previous != state_0) {
                                    this.state_0_ = state_0;
                                }
                                return PartialNewNode.createFromPartialWoDictWKw(arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__1, s1_.getDict_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_HAS_ARGS_PROFILE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_LEN_NODE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_COPY_NODE_, language__1, getInstanceShape);
                            }
                        }
                        {
                            PythonLanguage language__2 = null;
                            Node inliningTarget__2 = null;
                            PartialNewNodeGen.CreateFromPartialWoDictWKwKwData s2_;
                            // Same protocol again for the case where the partial's dict guard
                            // passes with flag true and withKeywords holds.
                            while (true) {
                                int count2_ = 0;
                                s2_ = (PartialNewNodeGen.CreateFromPartialWoDictWKwKwData) CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_CACHE_UPDATER.getVolatile(this);
                                PartialNewNodeGen.CreateFromPartialWoDictWKwKwData s2_original_ = s2_;
                                if (s2_ != null) {
                                    if (getInstanceShape!=null && atLeastOneArg(arguments1Value_)) {
                                        inliningTarget__2 = s2_;
                                        if (isPartialWithoutDict(inliningTarget__2, s2_.getDict_, arguments1Value_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_LEN_NODE_, true) && withKeywords(arguments2Value_)) {
                                            language__2 = PythonLanguage.get(s2_);
                                        } else {
                                            count2_++;
                                            s2_ = null;
                                        }
                                    } else {
                                        count2_++;
                                        s2_ = null;
                                    }
                                }
                                if (s2_ != null || count2_ >= 1) {
                                    break;
                                }
                                if (!atLeastOneArg(arguments1Value_)) {
                                    s2_ = null;
                                    break;
                                }
                                s2_ = insert(new PartialNewNodeGen.CreateFromPartialWoDictWKwKwData());
                                inliningTarget__2 = s2_;
                                GetDictIfExistsNode getDict__2 = (GetDictIfExistsNode) s2_.insert(GetDictIfExistsNode.create());
                                // Either check failing drops the new data node, so a keyword array
                                // that withKeywords rejects never reaches this case's cache.
                                if (!isPartialWithoutDict(inliningTarget__2, getDict__2, arguments1Value_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_LEN_NODE_, true) || !withKeywords(arguments2Value_)) {
                                    s2_ = null;
                                    break;
                                }
                                Objects.requireNonNull(s2_.insert(getDict__2), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.getDict_ = getDict__2;
                                language__2 = PythonLanguage.get(s2_);
                                TypeNodes.GetInstanceShape getInstanceShape__shared2 = this.getInstanceShape;
                                TypeNodes.GetInstanceShape getInstanceShape__2;
                                if (getInstanceShape__shared2 != null) {
                                    getInstanceShape__2 = getInstanceShape__shared2;
                                } else {
                                    getInstanceShape__2 = s2_.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                                    if (getInstanceShape__2 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.getInstanceShape == null) {
                                    this.getInstanceShape = getInstanceShape__2;
                                }
                                if (CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_CACHE_UPDATER.compareAndSet(this, s2_original_, s2_)) {
                                    state_0 = this.state_0_ = state_0 | 0b100;
                                    break;
                                }
                            }
                            if (s2_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 0b100;
                                if (state_0_previous != state_0) {
                                    this.state_0_ = state_0;
                                }
                                return PartialNewNode.createFromPartialWoDictWKwKw(frameValue, arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__2, s2_.getDict_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_HAS_ARGS_PROFILE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_LEN_NODE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_COPY_HASHING_STORAGE_NODE_, INLINED_CREATE_FROM_PARTIAL_WO_DICT_WKW_KW_ADD_KEYWORDS_NODE_, language__2, getInstanceShape);
                            }
                        }
                        {
                            PythonLanguage language__3 = null;
                            Node inliningTarget__3 = null;
                            PartialNewNodeGen.CreateGenericData s3_;
                            // Generic case. Its cache test uses only the two-argument dict guard,
                            // with no inlined state, so it can be checked before any data node
                            // exists.
                            while (true) {
                                int count3_ = 0;
                                s3_ = (PartialNewNodeGen.CreateGenericData) CREATE_GENERIC_CACHE_UPDATER.getVolatile(this);
                                PartialNewNodeGen.CreateGenericData s3_original_ = s3_;
                                if (s3_ != null) {
                                    if (getInstanceShape!=null && atLeastOneArg(arguments1Value_) && !(isPartialWithoutDict(s3_.getDict_, arguments1Value_))) {
                                        inliningTarget__3 = s3_;
                                        language__3 = PythonLanguage.get(s3_);
                                    } else {
                                        count3_++;
                                        s3_ = null;
                                    }
                                }
                                if (s3_ != null || count3_ >= 1) {
                                    break;
                                }
                                if (!atLeastOneArg(arguments1Value_)) {
                                    s3_ = null;
                                    break;
                                }
                                // Here the guard is evaluated before the data node exists, using a
                                // dict reader adopted by this node. The reader is moved under the
                                // new data node only after the guard has failed to reject the
                                // array.
                                GetDictIfExistsNode getDict__3 = (GetDictIfExistsNode) insert(GetDictIfExistsNode.create());
                                if (isPartialWithoutDict(getDict__3, arguments1Value_)) {
                                    s3_ = null;
                                    break;
                                }
                                // Created only after the guard passed, so a rejected generic
                                // attempt allocates only the dict reader.
                                s3_ = insert(new PartialNewNodeGen.CreateGenericData());
                                inliningTarget__3 = s3_;
                                Objects.requireNonNull(s3_.insert(getDict__3), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s3_.getDict_ = getDict__3;
                                language__3 = PythonLanguage.get(s3_);
                                TypeNodes.GetInstanceShape getInstanceShape__shared3 = this.getInstanceShape;
                                TypeNodes.GetInstanceShape getInstanceShape__3;
                                if (getInstanceShape__shared3 != null) {
                                    getInstanceShape__3 = getInstanceShape__shared3;
                                } else {
                                    getInstanceShape__3 = s3_.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                                    if (getInstanceShape__3 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.getInstanceShape == null) {
                                    this.getInstanceShape = getInstanceShape__3;
                                }
                                // As with the other cases, losing the race to another thread sends
                                // the loop back to reread and recheck the installed generic
                                // instance.
                                if (CREATE_GENERIC_CACHE_UPDATER.compareAndSet(this, s3_original_, s3_)) {
                                    state_0 = this.state_0_ = state_0 | 0b1000;
                                    break;
                                }
                            }
                            if (s3_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 0b1000;
                                if (state_0_previous != state_0) {
                                    this.state_0_ = state_0;
                                }
                                return PartialNewNode.createGeneric(arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__3, s3_.getDict_, INLINED_CREATE_GENERIC_HAS_KEYWORDS_PROFILE_, INLINED_CREATE_GENERIC_CALLABLE_CHECK_NODE_, language__3, getInstanceShape, INLINED_CREATE_GENERIC_RAISE_NODE_);
                            }
                        }
                        Node inliningTarget__4 = null;
                        // No cache and no retry loop: the bit is set and noCallable runs with this
                        // node as its inlining target.
                        if (!atLeastOneArg(arguments1Value_)) {
                            inliningTarget__4 = this;
                            state_0 = this.state_0_ = state_0 | 0b10000;
                            return PartialNewNode.noCallable(arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__4);
                        }
                    }
                }
                // Lists the three child nodes together with the values, so the error ties each
                // rejected value to the child that produced it.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

            /**
             * Holds the per-case state of the first dict-free case: its adopted dict reader and
             * the fields backing its inlined profiles and length node. DenyReplace forbids
             * replacing it, so the static updaters always address the instance kept in the cache
             * field.
             */
            @GeneratedBy(PartialBuiltins.PartialNewNode.class)
            @DenyReplace
            private static final class CreateFromPartialWoDictWoKwData extends Node implements SpecializationDataNode {

                /**
                 * Packed state of the inlined helpers: bits 0–1 hasArgs profile, bits 2–3 keyword
                 * profile, bits 4–8 length node.
                 */
                @CompilationFinal @UnsafeAccessedField private int createFromPartialWoDictWoKw_state_0_;
                /**
                 * Read directly by both execute and the static method, so it is a plain child
                 * rather than an inlined field.
                 */
                @Child GetDictIfExistsNode getDict_;
                @Child @UnsafeAccessedField private DynamicObjectStorage.LengthNode createFromPartialWoDictWoKw_lenNode__field1_;
                @Child @UnsafeAccessedField private Node createFromPartialWoDictWoKw_lenNode__field2_;

                /**
                 * Gives the static updaters in the enclosing node access to this class's private
                 * fields by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            @GeneratedBy(PartialBuiltins.PartialNewNode.class)
            @DenyReplace
            private static final class CreateFromPartialWoDictWKwData extends Node implements SpecializationDataNode {

                /**
                 * Bits 0–1 hasArgs profile, 2–6 length node, 7–14 storage copy node.
                 */
                @CompilationFinal @UnsafeAccessedField private int createFromPartialWoDictWKw_state_0_;
                @Child GetDictIfExistsNode getDict_;
                @Child @UnsafeAccessedField private DynamicObjectStorage.LengthNode createFromPartialWoDictWKw_lenNode__field1_;
                @Child @UnsafeAccessedField private Node createFromPartialWoDictWKw_lenNode__field2_;
                @Child @UnsafeAccessedField private DynamicObject.CopyPropertiesNode createFromPartialWoDictWKw_copyNode__field1_;
                @Child @UnsafeAccessedField private Node createFromPartialWoDictWKw_copyNode__field2_;

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            @GeneratedBy(PartialBuiltins.PartialNewNode.class)
            @DenyReplace
            private static final class CreateFromPartialWoDictWKwKwData extends Node implements SpecializationDataNode {

                /**
                 * Bits 0–1 hasArgs profile, 2–6 length node, 7–14 storage copy, 15–21 keyword
                 * adder. The long and int fields further down hold more of the adder's state
                 * outside this int.
                 */
                @CompilationFinal @UnsafeAccessedField private int createFromPartialWoDictWKwKw_state_0_;
                @Child GetDictIfExistsNode getDict_;
                @Child @UnsafeAccessedField private DynamicObjectStorage.LengthNode createFromPartialWoDictWKwKw_lenNode__field1_;
                @Child @UnsafeAccessedField private Node createFromPartialWoDictWKwKw_lenNode__field2_;
                @Child @UnsafeAccessedField private DynamicObject.CopyPropertiesNode createFromPartialWoDictWKwKw_copyHashingStorageNode__field1_;
                @Child @UnsafeAccessedField private Node createFromPartialWoDictWKwKw_copyHashingStorageNode__field2_;
                @Child @UnsafeAccessedField private Node createFromPartialWoDictWKwKw_addKeywordsNode__field1_;
                @Child @UnsafeAccessedField private Node createFromPartialWoDictWKwKw_addKeywordsNode__field2_;
                @Child @UnsafeAccessedField private DynamicObject.PutNode createFromPartialWoDictWKwKw_addKeywordsNode__field3_;
                @Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode createFromPartialWoDictWKwKw_addKeywordsNode__field4_;
                @Child @UnsafeAccessedField private Node createFromPartialWoDictWKwKw_addKeywordsNode__field5_;
                @Child @UnsafeAccessedField private Node createFromPartialWoDictWKwKw_addKeywordsNode__field6_;
                @Child @UnsafeAccessedField private Node createFromPartialWoDictWKwKw_addKeywordsNode__field7_;
                @CompilationFinal @UnsafeAccessedField private long createFromPartialWoDictWKwKw_addKeywordsNode__field8_;
                @CompilationFinal @UnsafeAccessedField private int createFromPartialWoDictWKwKw_addKeywordsNode__field9_;

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            @GeneratedBy(PartialBuiltins.PartialNewNode.class)
            @DenyReplace
            private static final class CreateGenericData extends Node implements SpecializationDataNode {

                /**
                 * Bits 0–1 keyword profile, 2–9 callable check, 10 raise node.
                 */
                @CompilationFinal @UnsafeAccessedField private int createGeneric_state_0_;
                @Child GetDictIfExistsNode getDict_;
                @Child @UnsafeAccessedField private Node createGeneric_callableCheckNode__field1_;

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for a one-argument accessor node that keeps no state and no cached helpers, so it
     * has nothing to specialize.
     */
    @GeneratedBy(PartialBuiltins.PartialFuncNode.class)
    public static final class PartialFuncNodeFactory implements NodeFactory<PartialFuncNode> {

        @Override
        public PartialFuncNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PartialFuncNodeFactory PARTIAL_FUNC_NODE_FACTORY_INSTANCE = new PartialFuncNodeFactory();

        private PartialFuncNodeFactory() {
        }

        @Override
        public Class<PartialFuncNode> getNodeClass() {
            return PartialFuncNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One executed argument: the object whose stored callable is read.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<PartialFuncNode> getInstance() {
            return PARTIAL_FUNC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PartialFuncNode create() {
            return new PartialFuncNodeGen();
        }

        @GeneratedBy(PartialBuiltins.PartialFuncNode.class)
        public static final class PartialFuncNodeGen extends PartialFuncNode {

            private PartialFuncNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Any PPartial is handled directly. Any other value invalidates compiled code and
                // throws, so this node never caches a case for a non-PPartial.
                if (arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    return PartialFuncNode.doGet(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for another stateless one-argument accessor. It has the same creation rules as the
     * func reader: no creation arguments and a single argument at execution time.
     */
    @GeneratedBy(PartialBuiltins.PartialArgsNode.class)
    public static final class PartialArgsNodeFactory implements NodeFactory<PartialArgsNode> {

        @Override
        public PartialArgsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PartialArgsNodeFactory PARTIAL_ARGS_NODE_FACTORY_INSTANCE = new PartialArgsNodeFactory();

        private PartialArgsNodeFactory() {
        }

        @Override
        public Class<PartialArgsNode> getNodeClass() {
            return PartialArgsNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<PartialArgsNode> getInstance() {
            return PARTIAL_ARGS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PartialArgsNode create() {
            return new PartialArgsNodeGen();
        }

        @GeneratedBy(PartialBuiltins.PartialArgsNode.class)
        public static final class PartialArgsNodeGen extends PartialArgsNode {

            private PartialArgsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    {
                        // Looked up from this node on every call rather than cached in a field.
                        // The node therefore stays stateless.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return PartialArgsNode.doGet(arg0Value_, language__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the two-argument node that both reads and replaces a partial's instance dict,
     * depending on the second value.
     */
    @GeneratedBy(PartialBuiltins.PartialDictNode.class)
    public static final class PartialDictNodeFactory implements NodeFactory<PartialDictNode> {

        @Override
        public PartialDictNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PartialDictNodeFactory PARTIAL_DICT_NODE_FACTORY_INSTANCE = new PartialDictNodeFactory();

        private PartialDictNodeFactory() {
        }

        @Override
        public Class<PartialDictNode> getNodeClass() {
            return PartialDictNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments: the partial and the value, where a value accepted by
            // isNoValue means read rather than write.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<PartialDictNode> getInstance() {
            return PARTIAL_DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PartialDictNode create() {
            return new PartialDictNodeGen();
        }

        @GeneratedBy(PartialBuiltins.PartialDictNode.class)
        public static final class PartialDictNodeGen extends PartialDictNode {

            /**
             * UnsafeAccessedField because the inlined helpers update this int through the state
             * updater, alongside the case bits written directly below.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            private static final InlineSupport.StateField STATE_0_PartialDictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * subUpdater(3, 9) covers bits 3 to 11, starting just above the three case bits. The
             * four reference fields are declared just below under the names given here.
             */
            private static final GetOrCreateDictNode INLINED_GET_DICT_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, PartialDictNodeGen.STATE_0_PartialDictNode_UPDATER.subUpdater(3, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict_getDict__field1_", GetDictIfExistsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict_getDict__field2_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict_getDict__field3_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict_getDict__field4_", Node.class)));
            /**
             * subUpdater(12, 6) covers bits 12 to 17, directly after the dict getter's range,
             * leaving bits 18 to 31 unused.
             */
            private static final SetDictNode INLINED_SET_DICT0_SET_DICT_ = SetDictNodeGen.inline(InlineSupport.InlineTarget.create(SetDictNode.class, PartialDictNodeGen.STATE_0_PartialDictNode_UPDATER.subUpdater(12, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDict0_setDict__field1_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDict0_setDict__field2_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDict0_setDict__field3_", Node.class)));
            @Child @UnsafeAccessedField private GetDictIfExistsNode getDict_getDict__field1_;
            @Child @UnsafeAccessedField private DynamicObject.PutNode getDict_getDict__field2_;
            @Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getDict_getDict__field3_;
            @Child @UnsafeAccessedField private Node getDict_getDict__field4_;
            @Child @UnsafeAccessedField private DynamicObject.PutNode setDict0_setDict__field1_;
            @Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setDict0_setDict__field2_;
            @Child @UnsafeAccessedField private Node setDict0_setDict__field3_;

            private PartialDictNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Mask 0b111 skips the chain on a fresh node. Order matters: a PNone that
                // isNoValue accepts goes to the read, a PDict to the typed write, and anything
                // else that is neither no-value nor isDict to the generic write.
                if ((state_0 & 0b111) != 0 && arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    // A PNone that isNoValue rejects does not stop here. It falls through to the
                    // later checks and, not being a PDict, reaches the generic write.
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (PGuards.isNoValue(arg1Value_)) {
                            Node inliningTarget__ = this;
                            return PartialDictNode.getDict(arg0Value_, arg1Value_, inliningTarget__, INLINED_GET_DICT_GET_DICT_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 && arg1Value instanceof PDict) {
                        PDict arg1Value_1 = (PDict) arg1Value;
                        Node inliningTarget__1 = this;
                        return PartialDictNode.setDict(arg0Value_, arg1Value_1, inliningTarget__1, INLINED_SET_DICT0_SET_DICT_);
                    }
                    // Excludes both earlier cases, so a value is never routed here when the read
                    // or the typed write would take it.
                    if ((state_0 & 0b100) != 0 && (!PGuards.isNoValue(arg1Value)) && (!PGuards.isDict(arg1Value))) {
                        Node inliningTarget__2 = this;
                        return PartialDictNode.setDict(arg0Value_, arg1Value, inliningTarget__2);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Same order as execute, and each case ORs in its bit before delegating. A PPartial
             * paired with a value that PGuards.isDict accepts without being a PDict matches none
             * of the three and throws.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    {
                        Node inliningTarget__ = null;
                        if (arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            if (PGuards.isNoValue(arg1Value_)) {
                                inliningTarget__ = this;
                                state_0 = this.state_0_ = state_0 | 0b1;
                                return PartialDictNode.getDict(arg0Value_, arg1Value_, inliningTarget__, INLINED_GET_DICT_GET_DICT_);
                            }
                        }
                        {
                            Node inliningTarget__1 = null;
                            if (arg1Value instanceof PDict) {
                                PDict arg1Value_1 = (PDict) arg1Value;
                                inliningTarget__1 = this;
                                state_0 = this.state_0_ = state_0 | 0b10;
                                return PartialDictNode.setDict(arg0Value_, arg1Value_1, inliningTarget__1, INLINED_SET_DICT0_SET_DICT_);
                            }
                            {
                                Node inliningTarget__2 = null;
                                if ((!PGuards.isNoValue(arg1Value)) && (!PGuards.isDict(arg1Value))) {
                                    inliningTarget__2 = this;
                                    state_0 = this.state_0_ = state_0 | 0b100;
                                    return PartialDictNode.setDict(arg0Value_, arg1Value, inliningTarget__2);
                                }
                                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
                            }
                        }
                    }
                } else {
                    // A first argument that is not a PPartial throws before any bit is set, so
                    // later calls with a PPartial still specialize normally.
                    throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
                }
            }
        }
    }

    /**
     * Factory for the keywords accessor, built exactly like the args accessor: no creation
     * arguments and one executed argument.
     */
    @GeneratedBy(PartialBuiltins.PartialKeywordsNode.class)
    public static final class PartialKeywordsNodeFactory implements NodeFactory<PartialKeywordsNode> {

        @Override
        public PartialKeywordsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PartialKeywordsNodeFactory PARTIAL_KEYWORDS_NODE_FACTORY_INSTANCE = new PartialKeywordsNodeFactory();

        private PartialKeywordsNodeFactory() {
        }

        @Override
        public Class<PartialKeywordsNode> getNodeClass() {
            return PartialKeywordsNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<PartialKeywordsNode> getInstance() {
            return PARTIAL_KEYWORDS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PartialKeywordsNode create() {
            return new PartialKeywordsNodeGen();
        }

        @GeneratedBy(PartialBuiltins.PartialKeywordsNode.class)
        public static final class PartialKeywordsNodeGen extends PartialKeywordsNode {

            private PartialKeywordsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    {
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return PartialKeywordsNode.doGet(arg0Value_, language__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the one-argument node behind pickling support, which has a single cached case.
     */
    @GeneratedBy(PartialBuiltins.PartialReduceNode.class)
    public static final class PartialReduceNodeFactory implements NodeFactory<PartialReduceNode> {

        @Override
        public PartialReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PartialReduceNodeFactory PARTIAL_REDUCE_NODE_FACTORY_INSTANCE = new PartialReduceNodeFactory();

        private PartialReduceNodeFactory() {
        }

        @Override
        public Class<PartialReduceNode> getNodeClass() {
            return PartialReduceNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<PartialReduceNode> getInstance() {
            return PARTIAL_REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PartialReduceNode create() {
            return new PartialReduceNodeGen();
        }

        @GeneratedBy(PartialBuiltins.PartialReduceNode.class)
        public static final class PartialReduceNodeGen extends PartialReduceNode {

            @Child private GetDictIfExistsNode getDictIfExistsNode_;
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            private static final InlineSupport.StateField STATE_0_PartialReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * subUpdater(1, 12) starts at bit 1, just above the case bit, and ends at bit 12. The
             * dict creator's range, subUpdater(13, 9), then begins right after it.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, PartialReduceNodeGen.STATE_0_PartialReduceNode_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            private static final GetOrCreateDictNode INLINED_GET_OR_CREATE_DICT_NODE_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, PartialReduceNodeGen.STATE_0_PartialReduceNode_UPDATER.subUpdater(13, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOrCreateDictNode__field1_", GetDictIfExistsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOrCreateDictNode__field2_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOrCreateDictNode__field3_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOrCreateDictNode__field4_", Node.class)));
            @Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Child @UnsafeAccessedField private GetDictIfExistsNode getOrCreateDictNode__field1_;
            @Child @UnsafeAccessedField private DynamicObject.PutNode getOrCreateDictNode__field2_;
            @Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getOrCreateDictNode__field3_;
            @Child @UnsafeAccessedField private Node getOrCreateDictNode__field4_;

            private PartialReduceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Needs the case bit, a PPartial, and a non-null dict reader. The reader is
                // re-checked because it is published separately from the bit.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    {
                        GetDictIfExistsNode getDictIfExistsNode__ = this.getDictIfExistsNode_;
                        if (getDictIfExistsNode__ != null) {
                            // This node is the inlining target, since the inlined class and dict
                            // nodes keep their fields in this node itself.
                            Node inliningTarget__ = this;
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return PartialReduceNode.reduce(arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, getDictIfExistsNode__, INLINED_GET_OR_CREATE_DICT_NODE_, language__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * The first PPartial creates and publishes the dict reader, sets bit 0 and delegates.
             * Any other first argument throws without changing the state.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                PythonLanguage language__ = null;
                if (arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    {
                        inliningTarget__ = this;
                        GetDictIfExistsNode getDictIfExistsNode__ = (GetDictIfExistsNode) insert(GetDictIfExistsNode.create());
                        Objects.requireNonNull(getDictIfExistsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Makes the adopted reader fully visible before its reference is, so a
                        // thread that sees the field non-null can use it safely.
                        VarHandle.storeStoreFence();
                        this.getDictIfExistsNode_ = getDictIfExistsNode__;
                        language__ = PythonLanguage.get(this);
                        state_0 = this.state_0_ = state_0 | 0b1;
                        return PartialReduceNode.reduce(arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, getDictIfExistsNode__, INLINED_GET_OR_CREATE_DICT_NODE_, language__);
                    }
                } else {
                    throw new UnsupportedSpecializationException(this, null, arg0Value);
                }
            }
        }
    }

    /**
     * Factory for the two-argument node that restores a partial's state from the second argument.
     */
    @GeneratedBy(PartialBuiltins.PartialSetStateNode.class)
    public static final class PartialSetStateNodeFactory implements NodeFactory<PartialSetStateNode> {

        @Override
        public PartialSetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PartialSetStateNodeFactory PARTIAL_SET_STATE_NODE_FACTORY_INSTANCE = new PartialSetStateNodeFactory();

        private PartialSetStateNodeFactory() {
        }

        @Override
        public Class<PartialSetStateNode> getNodeClass() {
            return PartialSetStateNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<PartialSetStateNode> getInstance() {
            return PARTIAL_SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PartialSetStateNode create() {
            return new PartialSetStateNodeGen();
        }

        @GeneratedBy(PartialBuiltins.PartialSetStateNode.class)
        public static final class PartialSetStateNodeGen extends PartialSetStateNode {

            @CompilationFinal private int state_0_;
            @Child private SetStateData setState_cache;
            /**
             * First int of SetStateData: setDict 0–5, sequence storage 6–13, dict check 14–15,
             * exact dict check 16–17, tuple item getter 18–30, raise node 31. That uses all
             * thirty-two bits.
             */
            private static final InlineSupport.StateField SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_0_UPDATER = InlineSupport.StateField.create(SetStateData.lookup_(), "setState_state_0_");
            private static final SetDictNode INLINED_SET_STATE_SET_DICT_NODE_ = SetDictNodeGen.inline(InlineSupport.InlineTarget.create(SetDictNode.class, PartialSetStateNodeGen.SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_setDictNode__field1_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_setDictNode__field2_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_setDictNode__field3_", Node.class)));
            private static final SequenceNodes.GetSequenceStorageNode INLINED_SET_STATE_STORAGE_NODE_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, PartialSetStateNodeGen.SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_0_UPDATER.subUpdater(6, 8), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_storageNode__field1_", Node.class)));
            /**
             * Second int: array conversion 0–18, callable check 19–26, tuple check 27–29, exact
             * tuple check 30–31. Again all thirty-two bits are used.
             */
            private static final InlineSupport.StateField SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_1_UPDATER = InlineSupport.StateField.create(SetStateData.lookup_(), "setState_state_1_");
            /**
             * subUpdater(0, 19) gives the array conversion bits 0 to 18. That is too wide to share
             * the first int, which is why a second state int exists.
             */
            private static final SequenceStorageNodes.ToArrayNode INLINED_SET_STATE_ARRAY_NODE_ = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, PartialSetStateNodeGen.SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_1_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_arrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_arrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_arrayNode__field3_", Node.class)));
            private static final PyCallableCheckNode INLINED_SET_STATE_CALLABLE_CHECK_NODE_ = PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class, PartialSetStateNodeGen.SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_1_UPDATER.subUpdater(19, 8), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_callableCheckNode__field1_", Node.class)));
            private static final PyTupleCheckNode INLINED_SET_STATE_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, PartialSetStateNodeGen.SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_1_UPDATER.subUpdater(27, 3)));
            private static final PyTupleCheckExactNode INLINED_SET_STATE_TUPLE_CHECK_EXACT_NODE_ = PyTupleCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckExactNode.class, PartialSetStateNodeGen.SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_1_UPDATER.subUpdater(30, 2)));
            private static final PyDictCheckNode INLINED_SET_STATE_DICT_CHECK_NODE_ = PyDictCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyDictCheckNode.class, PartialSetStateNodeGen.SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_0_UPDATER.subUpdater(14, 2), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_dictCheckNode__field1_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));
            private static final PyDictCheckExactNode INLINED_SET_STATE_DICT_CHECK_EXACT_NODE_ = PyDictCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyDictCheckExactNode.class, PartialSetStateNodeGen.SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_0_UPDATER.subUpdater(16, 2)));
            private static final PyTupleGetItem INLINED_SET_STATE_GET_ITEM_NODE_ = PyTupleGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleGetItem.class, PartialSetStateNodeGen.SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_0_UPDATER.subUpdater(18, 13), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_getItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_getItemNode__field2_", Node.class)));
            /**
             * Third int: tuple storage in bits 0–1 and storage copy in bits 2–9; the rest is
             * unused.
             */
            private static final InlineSupport.StateField SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_2_UPDATER = InlineSupport.StateField.create(SetStateData.lookup_(), "setState_state_2_");
            private static final TupleNodes.GetTupleStorage INLINED_SET_STATE_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, PartialSetStateNodeGen.SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_2_UPDATER.subUpdater(0, 2)));
            private static final HashingStorageNodes.HashingStorageCopy INLINED_SET_STATE_COPY_STORAGE_NODE_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class, PartialSetStateNodeGen.SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_2_UPDATER.subUpdater(2, 8), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_copyStorageNode__field1_", DynamicObject.CopyPropertiesNode.class), InlineSupport.ReferenceField.create(SetStateData.lookup_(), "setState_copyStorageNode__field2_", Node.class)));
            private static final PRaiseNode INLINED_SET_STATE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, PartialSetStateNodeGen.SET_STATE_PARTIAL_SET_STATE_NODE_SET_STATE_STATE_0_UPDATER.subUpdater(31, 1)));

            private PartialSetStateNodeGen() {
            }

            /**
             * Lets the fallback run for any value that is not a PPartial. For a PPartial it passes
             * only once bit 0 is set, so before setState is active a PPartial always goes to
             * executeAndSpecialize and activates setState.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if (((state_0 & 0b1) != 0) || (!(arg0Value instanceof PPartial))) {
                    return true;
                }
                return false;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // A fresh node skips straight to specialization. Otherwise setState is tried first
                // when its cache exists, then the fallback.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PPartial) {
                        PPartial arg0Value_ = (PPartial) arg0Value;
                        {
                            PartialSetStateNodeGen.SetStateData s0_ = this.setState_cache;
                            if (s0_ != null) {
                                Node inliningTarget__ = s0_;
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                return PartialSetStateNode.setState(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_STATE_SET_DICT_NODE_, s0_.deleteDictNode_, INLINED_SET_STATE_STORAGE_NODE_, INLINED_SET_STATE_ARRAY_NODE_, INLINED_SET_STATE_CALLABLE_CHECK_NODE_, INLINED_SET_STATE_TUPLE_CHECK_NODE_, INLINED_SET_STATE_TUPLE_CHECK_EXACT_NODE_, INLINED_SET_STATE_DICT_CHECK_NODE_, INLINED_SET_STATE_DICT_CHECK_EXACT_NODE_, INLINED_SET_STATE_GET_ITEM_NODE_, s0_.constructTupleNode_, INLINED_SET_STATE_GET_TUPLE_STORAGE_, INLINED_SET_STATE_COPY_STORAGE_NODE_, language__, INLINED_SET_STATE_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        Node inliningTarget__1 = this;
                        // This node is the fallback's inlining target, since the fallback uses
                        // none of SetStateData's fields.
                        if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            return PartialSetStateNode.fallback(arg0Value, arg1Value, inliningTarget__1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Splits only on the first argument's type: a PPartial activates setState, and
             * anything else activates the fallback. This path therefore never throws
             * UnsupportedSpecializationException itself.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    {
                        // The new data node becomes the inlining target for every inlined helper.
                        // The two ordinary children are adopted by it and stored in it before the
                        // fence publishes the whole node.
                        PartialSetStateNodeGen.SetStateData s0_ = insert(new PartialSetStateNodeGen.SetStateData());
                        inliningTarget__ = s0_;
                        DeleteDictNode deleteDictNode__ = (DeleteDictNode) s0_.insert(DeleteDictNode.create());
                        Objects.requireNonNull(deleteDictNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.deleteDictNode_ = deleteDictNode__;
                        TupleNodes.ConstructTupleNode constructTupleNode__ = (TupleNodes.ConstructTupleNode) s0_.insert(TupleNodes.ConstructTupleNode.create());
                        Objects.requireNonNull(constructTupleNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.constructTupleNode_ = constructTupleNode__;
                        language__ = PythonLanguage.get(s0_);
                        // Orders all writes into the data node before setState_cache is written,
                        // so the fast path never sees a partially filled cache.
                        VarHandle.storeStoreFence();
                        this.setState_cache = s0_;
                        state_0 = this.state_0_ = state_0 | 0b1;
                        return PartialSetStateNode.setState(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_STATE_SET_DICT_NODE_, deleteDictNode__, INLINED_SET_STATE_STORAGE_NODE_, INLINED_SET_STATE_ARRAY_NODE_, INLINED_SET_STATE_CALLABLE_CHECK_NODE_, INLINED_SET_STATE_TUPLE_CHECK_NODE_, INLINED_SET_STATE_TUPLE_CHECK_EXACT_NODE_, INLINED_SET_STATE_DICT_CHECK_NODE_, INLINED_SET_STATE_DICT_CHECK_EXACT_NODE_, INLINED_SET_STATE_GET_ITEM_NODE_, constructTupleNode__, INLINED_SET_STATE_GET_TUPLE_STORAGE_, INLINED_SET_STATE_COPY_STORAGE_NODE_, language__, INLINED_SET_STATE_RAISE_NODE_);
                    }
                } else {
                    {
                        Node inliningTarget__1 = null;
                        inliningTarget__1 = this;
                        // The fallback bit is ORed in, so a node can hold both bits and serve
                        // PPartial and other first arguments without further specialization.
                        state_0 = this.state_0_ = state_0 | 0b10;
                        return PartialSetStateNode.fallback(arg0Value, arg1Value, inliningTarget__1);
                    }
                }
            }

            @GeneratedBy(PartialBuiltins.PartialSetStateNode.class)
            @DenyReplace
            private static final class SetStateData extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int setState_state_0_;
                @CompilationFinal @UnsafeAccessedField private int setState_state_1_;
                @CompilationFinal @UnsafeAccessedField private int setState_state_2_;
                @Child @UnsafeAccessedField private DynamicObject.PutNode setState_setDictNode__field1_;
                @Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setState_setDictNode__field2_;
                @Child @UnsafeAccessedField private Node setState_setDictNode__field3_;
                @Child DeleteDictNode deleteDictNode_;
                @Child @UnsafeAccessedField private Node setState_storageNode__field1_;
                @Child @UnsafeAccessedField private Node setState_arrayNode__field1_;
                @Child @UnsafeAccessedField private Node setState_arrayNode__field2_;
                @Child @UnsafeAccessedField private Node setState_arrayNode__field3_;
                @Child @UnsafeAccessedField private Node setState_callableCheckNode__field1_;
                @Child @UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile setState_dictCheckNode__field1_;
                @Child @UnsafeAccessedField private Node setState_getItemNode__field1_;
                @Child @UnsafeAccessedField private Node setState_getItemNode__field2_;
                @Child TupleNodes.ConstructTupleNode constructTupleNode_;
                @Child @UnsafeAccessedField private DynamicObject.CopyPropertiesNode setState_copyStorageNode__field1_;
                @Child @UnsafeAccessedField private Node setState_copyStorageNode__field2_;

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for the call node. It is protected, so only this package and subclasses of the
     * factory holder can obtain it through getInstance.
     */
    @GeneratedBy(PartialBuiltins.PartialCallNode.class)
    protected static final class PartialCallNodeFactory implements NodeFactory<PartialCallNode> {

        @Override
        public PartialCallNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PartialCallNodeFactory PARTIAL_CALL_NODE_FACTORY_INSTANCE = new PartialCallNodeFactory();

        private PartialCallNodeFactory() {
        }

        @Override
        public Class<PartialCallNode> getNodeClass() {
            return PartialCallNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Three executed values: the partial, the call's positional array and the call's
            // keyword array.
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        protected static NodeFactory<PartialCallNode> getInstance() {
            return PARTIAL_CALL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PartialCallNode create() {
            return new PartialCallNodeGen();
        }

        @GeneratedBy(PartialBuiltins.PartialCallNode.class)
        protected static final class PartialCallNodeGen extends PartialCallNode {

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @Child private CallNode callNode;
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * subUpdater(3, 2) starts just above the three case bits. The star-args expander's
             * subUpdater(5, 2) follows directly, so state_0_ uses bits 0 to 6.
             */
            private static final InlinedConditionProfile INLINED_HAS_ARGS_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, PartialCallNodeGen.STATE_0_UPDATER.subUpdater(3, 2)));
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Kept in its own int, state_1_, in bits 0 to 4, although bits 7 and up of state_0_
             * are free.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_LEN_NODE = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, PartialCallNodeGen.STATE_1_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode_field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode_field2_", Node.class)));
            private static final ExpandKeywordStarargsNode INLINED_STARARGS_NODE = ExpandKeywordStarargsNodeGen.inline(InlineSupport.InlineTarget.create(ExpandKeywordStarargsNode.class, PartialCallNodeGen.STATE_0_UPDATER.subUpdater(5, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "starargsNode_field1_", Node.class)));
            @Child @UnsafeAccessedField private DynamicObjectStorage.LengthNode lenNode_field1_;
            @Child @UnsafeAccessedField private Node lenNode_field2_;
            @Child @UnsafeAccessedField private Node starargsNode_field1_;

            private PartialCallNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                // Positional and keyword arrays arrive already typed, so only the partial is
                // checked. Mask 0b111 skips the chain on a fresh node.
                if ((state_0 & 0b111) != 0 && arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    if ((state_0 & 0b1) != 0) {
                        CallNode callNode_ = this.callNode;
                        if (callNode_ != null) {
                            Node inliningTarget__ = this;
                            // hasKw with the shared length node picks the case. For example, a
                            // partial for which hasKw is false takes callWoDict whatever keywords
                            // the call passes.
                            if (!arg0Value_.hasKw(inliningTarget__, INLINED_LEN_NODE)) {
                                return PartialCallNode.callWoDict(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_HAS_ARGS_PROFILE, callNode_, INLINED_LEN_NODE);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        CallNode callNode_1 = this.callNode;
                        if (callNode_1 != null) {
                            Node inliningTarget__1 = this;
                            // When hasKw holds, withKeywords on the call's own keyword array
                            // decides between the two remaining cases.
                            if (arg0Value_.hasKw(inliningTarget__1, INLINED_LEN_NODE) && (!(withKeywords(arg2Value)))) {
                                return PartialCallNode.callWDictWoKw(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__1, INLINED_STARARGS_NODE, INLINED_HAS_ARGS_PROFILE, callNode_1, INLINED_LEN_NODE);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0) {
                        CallNode callNode_2 = this.callNode;
                        if (callNode_2 != null) {
                            Node inliningTarget__2 = this;
                            if (arg0Value_.hasKw(inliningTarget__2, INLINED_LEN_NODE) && withKeywords(arg2Value)) {
                                return PartialCallNode.callWDictWKw(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__2, INLINED_STARARGS_NODE, INLINED_HAS_ARGS_PROFILE, callNode_2, INLINED_LEN_NODE);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Tries the three guards in order. Provided hasKw answers the same each time it is
             * asked, they cover every PPartial, so the final throw is only reached for other
             * receivers.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    {
                        Node inliningTarget__ = null;
                        inliningTarget__ = this;
                        if (!arg0Value_.hasKw(inliningTarget__, INLINED_LEN_NODE)) {
                            // The CallNode is shared: whichever case specializes first creates it,
                            // and later cases pick up the same instance.
                            CallNode callNode__shared = this.callNode;
                            CallNode callNode_;
                            if (callNode__shared != null) {
                                callNode_ = callNode__shared;
                            } else {
                                callNode_ = (CallNode) insert(CallNode.create());
                                // Null would look like the unset shared field, so a null CallNode
                                // aborts specialization.
                                if (callNode_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // Published only if no other case set it first, so all three cases end
                            // up calling through one CallNode.
                            if (this.callNode == null) {
                                // Makes the new CallNode's initialization visible before the field
                                // that other cases and the fast path read.
                                VarHandle.storeStoreFence();
                                this.callNode = callNode_;
                            }
                            state_0 = this.state_0_ = state_0 | 0b1;
                            return PartialCallNode.callWoDict(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_HAS_ARGS_PROFILE, callNode_, INLINED_LEN_NODE);
                        }
                    }
                    {
                        Node inliningTarget__1 = null;
                        inliningTarget__1 = this;
                        if (arg0Value_.hasKw(inliningTarget__1, INLINED_LEN_NODE) && (!(withKeywords(arg2Value)))) {
                            CallNode callNode_1_shared = this.callNode;
                            CallNode callNode_1;
                            if (callNode_1_shared != null) {
                                callNode_1 = callNode_1_shared;
                            } else {
                                callNode_1 = (CallNode) insert(CallNode.create());
                                if (callNode_1 == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.callNode == null) {
                                VarHandle.storeStoreFence();
                                this.callNode = callNode_1;
                            }
                            state_0 = this.state_0_ = state_0 | 0b10;
                            return PartialCallNode.callWDictWoKw(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__1, INLINED_STARARGS_NODE, INLINED_HAS_ARGS_PROFILE, callNode_1, INLINED_LEN_NODE);
                        }
                    }
                    {
                        Node inliningTarget__2 = null;
                        inliningTarget__2 = this;
                        if (arg0Value_.hasKw(inliningTarget__2, INLINED_LEN_NODE) && withKeywords(arg2Value)) {
                            CallNode callNode_2_shared = this.callNode;
                            CallNode callNode_2;
                            if (callNode_2_shared != null) {
                                callNode_2 = callNode_2_shared;
                            } else {
                                callNode_2 = (CallNode) insert(CallNode.create());
                                if (callNode_2 == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.callNode == null) {
                                VarHandle.storeStoreFence();
                                this.callNode = callNode_2;
                            }
                            state_0 = this.state_0_ = state_0 | 0b100;
                            return PartialCallNode.callWDictWKw(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__2, INLINED_STARARGS_NODE, INLINED_HAS_ARGS_PROFILE, callNode_2, INLINED_LEN_NODE);
                        }
                    }
                }
                // Reached only when the first argument is not a PPartial, since the three guards
                // above leave no PPartial unmatched.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }
    }

    /**
     * Package-private factory for the repr node, which has a single case but many inlined helpers.
     */
    @GeneratedBy(PartialBuiltins.PartialReprNode.class)
    static final class PartialReprNodeFactory implements NodeFactory<PartialReprNode> {

        @Override
        public PartialReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PartialReprNodeFactory PARTIAL_REPR_NODE_FACTORY_INSTANCE = new PartialReprNodeFactory();

        private PartialReprNodeFactory() {
        }

        @Override
        public Class<PartialReprNode> getNodeClass() {
            return PartialReprNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<PartialReprNode> getInstance() {
            return PARTIAL_REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PartialReprNode create() {
            return new PartialReprNodeGen();
        }

        @GeneratedBy(PartialBuiltins.PartialReprNode.class)
        static final class PartialReprNodeGen extends PartialReprNode {

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @CompilationFinal @UnsafeAccessedField private int state_2_;
            private static final InlineSupport.StateField STATE_0_PartialReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectStrAsTruffleStringNode INLINED_STR_NODE_ = PyObjectStrAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsTruffleStringNode.class, PartialReprNodeGen.STATE_0_PartialReprNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field1_", Node.class)));
            private static final InlineSupport.StateField STATE_1_PartialReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_PartialReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * This helper needs forty state bits, more than one int holds. It therefore spans two
             * updaters: all thirty-two bits of state_1_ plus the low eight of state_2_.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, PartialReprNodeGen.STATE_1_PartialReprNode_UPDATER.subUpdater(0, 32), PartialReprNodeGen.STATE_2_PartialReprNode_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field13_", Node.class)));
            /**
             * subUpdater(8, 12) covers bits 8 to 19 of state_2_, directly above the repr helper's
             * eight bits.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, PartialReprNodeGen.STATE_2_PartialReprNode_UPDATER.subUpdater(8, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            private static final PyObjectGetAttr INLINED_GET_ATTR_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, PartialReprNodeGen.STATE_0_PartialReprNode_UPDATER.subUpdater(26, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field2_", Node.class)));
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, PartialReprNodeGen.STATE_2_PartialReprNode_UPDATER.subUpdater(20, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)));
            private static final HashingStorageNodes.HashingStorageGetIterator INLINED_GET_HASHING_STORAGE_ITERATOR_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, PartialReprNodeGen.STATE_0_PartialReprNode_UPDATER.subUpdater(3, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getHashingStorageIterator__field1_", DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getHashingStorageIterator__field2_", InteropLibrary.class)));
            private static final HashingStorageNodes.HashingStorageIteratorNext INLINED_HASHING_STORAGE_ITERATOR_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, PartialReprNodeGen.STATE_0_PartialReprNode_UPDATER.subUpdater(8, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageIteratorNext__field1_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageIteratorNext__field2_", InteropLibrary.class)));
            private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_HASHING_STORAGE_ITERATOR_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, PartialReprNodeGen.STATE_0_PartialReprNode_UPDATER.subUpdater(17, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageIteratorKey__field1_", Node.class)));
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, PartialReprNodeGen.STATE_0_PartialReprNode_UPDATER.subUpdater(22, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)));
            @Child @UnsafeAccessedField private Node strNode__field1_;
            @Child @UnsafeAccessedField private Node reprNode__field2_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
            /**
             * Holds a non-node value for the inlined repr helper. CompilationFinal lets compiled
             * code fold it as a constant, so changing it requires invalidation.
             */
            @CompilationFinal @UnsafeAccessedField private Object reprNode__field4_;
            @Child @UnsafeAccessedField private Node reprNode__field5_;
            @Child @UnsafeAccessedField private Node reprNode__field6_;
            @Child @UnsafeAccessedField private Node reprNode__field7_;
            @Child @UnsafeAccessedField private Node reprNode__field8_;
            @Child @UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
            @Child @UnsafeAccessedField private Node reprNode__field10_;
            @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node reprNode__field11_;
            @Child @UnsafeAccessedField private Node reprNode__field12_;
            @Child @UnsafeAccessedField private Node reprNode__field13_;
            @Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Child @UnsafeAccessedField private Node getAttrNode__field1_;
            @Child @UnsafeAccessedField private Node getAttrNode__field2_;
            @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringNode__field1_;
            @Child @UnsafeAccessedField private Node castToStringNode__field2_;
            @Child @UnsafeAccessedField private Node castToStringNode__field3_;
            @Child @UnsafeAccessedField private DynamicObject.GetKeyArrayNode getHashingStorageIterator__field1_;
            @Child @UnsafeAccessedField private InteropLibrary getHashingStorageIterator__field2_;
            @Child @UnsafeAccessedField private DynamicObject.GetNode hashingStorageIteratorNext__field1_;
            @Child @UnsafeAccessedField private InteropLibrary hashingStorageIteratorNext__field2_;
            @Child @UnsafeAccessedField private Node hashingStorageIteratorKey__field1_;
            @Child @UnsafeAccessedField private Node getItem__field1_;
            @Child @UnsafeAccessedField private Node getItem__field2_;
            @Child @UnsafeAccessedField private Node getItem__field3_;
            @Child @UnsafeAccessedField private Node getItem__field4_;
            /**
             * String builder nodes used to assemble the repr text. They are ordinary children,
             * created on first use and fenced before being published.
             */
            @Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Child private TruffleStringBuilder.ToStringNode toStringNode_;

            private PartialReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Needs bit 0, a PPartial, and both builder nodes present; each is re-checked
                // because they are published one after the other.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    {
                        TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                        if (appendStringNode__ != null) {
                            TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode_;
                            if (toStringNode__ != null) {
                                Node inliningTarget__ = this;
                                return PartialReprNode.repr(frameValue, arg0Value_, inliningTarget__, INLINED_STR_NODE_, INLINED_REPR_NODE_, INLINED_GET_CLASS_NODE_, INLINED_GET_ATTR_NODE_, INLINED_CAST_TO_STRING_NODE_, INLINED_GET_HASHING_STORAGE_ITERATOR_, INLINED_HASHING_STORAGE_ITERATOR_NEXT_, INLINED_HASHING_STORAGE_ITERATOR_KEY_, INLINED_GET_ITEM_, appendStringNode__, toStringNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Declared to return TruffleString, which tells the caller the type the repr method is
             * passed through as. Anything other than a PPartial throws.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PPartial) {
                    PPartial arg0Value_ = (PPartial) arg0Value;
                    {
                        inliningTarget__ = this;
                        TruffleStringBuilder.AppendStringNode appendStringNode__ = (TruffleStringBuilder.AppendStringNode) insert(TruffleStringBuilder.AppendStringNode.create());
                        Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Each builder node gets its own fence, so the first one is already safe
                        // to read even if a thread observes it before the second is stored.
                        VarHandle.storeStoreFence();
                        this.appendStringNode_ = appendStringNode__;
                        TruffleStringBuilder.ToStringNode toStringNode__ = (TruffleStringBuilder.ToStringNode) insert(TruffleStringBuilder.ToStringNode.create());
                        Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.toStringNode_ = toStringNode__;
                        // The case bit is set after both nodes are stored. Even so, the fast path
                        // re-checks both for null.
                        state_0 = this.state_0_ = state_0 | 0b1;
                        return PartialReprNode.repr(frameValue, arg0Value_, inliningTarget__, INLINED_STR_NODE_, INLINED_REPR_NODE_, INLINED_GET_CLASS_NODE_, INLINED_GET_ATTR_NODE_, INLINED_CAST_TO_STRING_NODE_, INLINED_GET_HASHING_STORAGE_ITERATOR_, INLINED_HASHING_STORAGE_ITERATOR_NEXT_, INLINED_HASHING_STORAGE_ITERATOR_KEY_, INLINED_GET_ITEM_, appendStringNode__, toStringNode__);
                    }
                } else {
                    throw new UnsupportedSpecializationException(this, null, arg0Value);
                }
            }
        }
    }

    /**
     * Factory for a two-argument node that performs no type check on either argument and keeps no
     * state.
     */
    @GeneratedBy(PartialBuiltins.ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<ClassGetItemNode> {

        @Override
        public ClassGetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<ClassGetItemNode> getNodeClass() {
            return ClassGetItemNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments, both passed through unchanged to the static method.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        @GeneratedBy(PartialBuiltins.ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                {
                    // Delegates any pair of values unconditionally, together with the current
                    // language. This node never specializes and never raises
                    // UnsupportedSpecializationException itself.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return ClassGetItemNode.classGetItem(arg0Value, arg1Value, language__);
                }
            }
        }
    }
}
