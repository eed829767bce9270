/*
 * Builds the executable nodes behind three PosixSubprocessModuleBuiltins operations: a 23-argument
 * builtin whose work ends in NewForkExecNode.forkExec, and two single-value converters,
 * ProcessArgsConversionNode and EnvConversionNode. Each node keeps int state words whose bits
 * record which cases it has already seen. execute runs a fast path that trusts those bits; on any
 * miss it drops to the interpreter and calls executeAndSpecialize, which builds the needed helper
 * nodes, publishes them behind a store fence, sets the bit and then makes the call. Many helpers
 * are static instances bound to bit ranges of the owner's state ints and to named reference fields
 * on it, and each call passes the owner as the inlining target.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.PosixSubprocessModuleBuiltins.EnvConversionNode;
import com.oracle.graal.python.builtins.modules.PosixSubprocessModuleBuiltins.NewForkExecNode;
import com.oracle.graal.python.builtins.modules.PosixSubprocessModuleBuiltins.ProcessArgsConversionNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.builtins.ListNodesFactory;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNodeGen;
import com.oracle.graal.python.nodes.util.PosixSupportNodes;
import com.oracle.graal.python.nodes.util.PosixSupportNodesFactory;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.PythonContext;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the node factories and node classes of the subprocess builtins; only NewForkExecNode
 * is exposed through a NodeFactory, while the two converter classes are reached through their
 * static create methods.
 */
@GeneratedBy(PosixSubprocessModuleBuiltins.class)
public final class PosixSubprocessModuleBuiltinsFactory {

    /**
     * Factory to create NewForkExecNode.
     */
    public static List<NodeFactory<PosixSubprocessModuleBuiltins.NewForkExecNode>> getFactories() {
        // The list holds exactly one entry, the shared NewForkExecNodeFactory instance, so callers
        // that register builtins from this list see only the fork-exec node.
        return List.of(NewForkExecNodeFactory.getInstance());
    }

    /**
     * Describes and builds NewForkExecNode instances; it has no fields of its own besides the
     * singleton, so one instance serves every caller.
     */
    @GeneratedBy(PosixSubprocessModuleBuiltins.NewForkExecNode.class)
    static final class NewForkExecNodeFactory implements NodeFactory<NewForkExecNode> {

        /**
         * Eagerly created singleton returned by getInstance; the private constructor keeps it the
         * only instance.
         */
        private static final NewForkExecNodeFactory NEW_FORK_EXEC_NODE_FACTORY_INSTANCE = new NewForkExecNodeFactory();

        private NewForkExecNodeFactory() {
        }

        @Override
        public Class<NewForkExecNode> getNodeClass() {
            return NewForkExecNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry per argument child, 23 in all, matching the fields arguments0_ through
            // arguments22_ that the node reads in execute; the order here is the order in which
            // those children are filled and run.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only accepted creation shape is a single ReadArgumentNode[] parameter, which
            // createNode checks for before delegating to create.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public NewForkExecNode createNode(Object... arguments) {
            // Accepts exactly one element that is either null or a ReadArgumentNode[]; a null
            // element passes the check and reaches create, which then builds a node whose 23
            // argument slots are all null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            // Any other shape, such as two elements or a single element of another array type, is
            // rejected here rather than failing later inside the constructor.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<NewForkExecNode> getInstance() {
            // Package-level access point used by getFactories; it never creates a new factory.
            return NEW_FORK_EXEC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NewForkExecNode create(ReadArgumentNode[] arguments) {
            // Marked NeverDefault because the constructor never returns null, which lets callers
            // cache the result without a null check.
            return new NewForkExecNodeGen(arguments);
        }

        /**
         * Concrete node for the fork-exec builtin with a single specialization: when the 15 typed
         * arguments have the expected Java types it calls NewForkExecNode.forkExec, passing both
         * its own cached child nodes and the static inlined helpers below.
         */
        @GeneratedBy(PosixSubprocessModuleBuiltins.NewForkExecNode.class)
        static final class NewForkExecNodeGen extends NewForkExecNode {

            /**
             * Handle to the state_0_ int; the helpers below each receive a sub-range of it through
             * subUpdater(offset, length), so the bits they use never overlap.
             */
            private static final InlineSupport.StateField STATE_0_NewForkExecNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Tuple storage lookup owns bits 1 and 2 of state_0_ (offset 1, length 2); bit 0 stays
             * reserved for the node's own specialization flag tested in execute.
             */
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, new InlineSupport.InlinableField[]{STATE_0_NewForkExecNode_UPDATER.subUpdater(1, 2)}));
            /**
             * Tuple check owns bits 3 to 5 of state_0_ (offset 3, length 3), directly after the
             * tuple storage bits.
             */
            private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, new InlineSupport.InlinableField[]{STATE_0_NewForkExecNode_UPDATER.subUpdater(3, 3)}));
            /**
             * Item lookup uses bits 6 to 9 of state_0_ plus four reference fields on this node,
             * getItem__field1_ to getItem__field4_, where it keeps its list, tuple, dict and
             * generic child nodes.
             */
            private static final PyObjectGetItem INLINED_GET_ITEM_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, new InlineSupport.InlinableField[]{STATE_0_NewForkExecNode_UPDATER.subUpdater(6, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", ListBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", TupleBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", DictBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)}));
            /**
             * Int conversion takes the widest slice of state_0_, 14 bits from 10 to 23; this
             * leaves bits 24 and 25 for the two raise helpers further down.
             */
            private static final CastToJavaIntExactNode INLINED_CAST_TO_INT_NODE_ = CastToJavaIntExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaIntExactNode.class, new InlineSupport.InlinableField[]{STATE_0_NewForkExecNode_UPDATER.subUpdater(10, 14)}));
            /**
             * Second state int, needed because the path conversion and size helpers together need
             * all 32 bits and would not fit beside the others in state_0_.
             */
            private static final InlineSupport.StateField STATE_1_NewForkExecNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Path conversion takes bits 0 to 24 of state_1_ (offset 0, length 25) and eight
             * reference fields named objectToOpaquePathNode__field1_ to field8_.
             */
            private static final PosixModuleBuiltins.ObjectToOpaquePathNode INLINED_OBJECT_TO_OPAQUE_PATH_NODE_ = PosixModuleBuiltinsFactory.ObjectToOpaquePathNodeGen.inline(InlineSupport.InlineTarget.create(PosixModuleBuiltins.ObjectToOpaquePathNode.class, new InlineSupport.InlinableField[]{STATE_1_NewForkExecNode_UPDATER.subUpdater(0, 25), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectToOpaquePathNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectToOpaquePathNode__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectToOpaquePathNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectToOpaquePathNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectToOpaquePathNode__field5_", BytesNodes.ToBytesNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectToOpaquePathNode__field6_", PosixSupportNodes.CreatePathFromBytesNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectToOpaquePathNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectToOpaquePathNode__field8_", Node.class)}));
            /**
             * Size helper takes the remaining bits 25 to 31 of state_1_ (offset 25, length 7), so
             * 25 + 7 fills the int exactly, plus four reference fields.
             */
            private static final PyObjectSizeNode INLINED_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, new InlineSupport.InlinableField[]{STATE_1_NewForkExecNode_UPDATER.subUpdater(25, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class)}));
            /**
             * Lazy construct-and-raise helper keeps one flag at bit 24 of state_0_ and its
             * PConstructAndRaiseNode in constructAndRaiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{STATE_0_NewForkExecNode_UPDATER.subUpdater(24, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Raise helper needs one flag bit, bit 25 of state_0_; together with the ranges above,
             * bits 0 through 25 of state_0_ are in use and bits 26 to 31 stay free.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_NewForkExecNode_UPDATER.subUpdater(25, 1)}));

            /**
             * The 23 argument children; execute reads each of them once per call, in index order,
             * before testing any types.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @Child private ReadArgumentNode arguments5_;
            @Child private ReadArgumentNode arguments6_;
            @Child private ReadArgumentNode arguments7_;
            @Child private ReadArgumentNode arguments8_;
            @Child private ReadArgumentNode arguments9_;
            @Child private ReadArgumentNode arguments10_;
            @Child private ReadArgumentNode arguments11_;
            @Child private ReadArgumentNode arguments12_;
            @Child private ReadArgumentNode arguments13_;
            @Child private ReadArgumentNode arguments14_;
            @Child private ReadArgumentNode arguments15_;
            @Child private ReadArgumentNode arguments16_;
            @Child private ReadArgumentNode arguments17_;
            @Child private ReadArgumentNode arguments18_;
            @Child private ReadArgumentNode arguments19_;
            @Child private ReadArgumentNode arguments20_;
            @Child private ReadArgumentNode arguments21_;
            @Child private ReadArgumentNode arguments22_;
            /**
             * Bit 0 marks that the forkExec specialization is active; bits 1 to 25 belong to the
             * inlined helpers. CompilationFinal lets compiled code treat the value as constant,
             * which is why every change to it is preceded by a deoptimization.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Holds only helper state, split between path conversion (bits 0 to 24) and size (bits
             * 25 to 31); this node never sets its bits itself.
             */
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            /**
             * Cached child built with createNotNormalized; it is null until the first successful
             * executeAndSpecialize, and the fast path checks it for null before use.
             */
            @Child private SequenceStorageNodes.GetItemNode tupleGetItem_;
            /**
             * Reference storage for the inlined item lookup; these fields are written and read
             * through the ReferenceField handles created in INLINED_GET_ITEM_, not directly by
             * code in this class.
             */
            @Child @UnsafeAccessedField private ListBuiltins.GetItemNode getItem__field1_;
            @Child @UnsafeAccessedField private TupleBuiltins.GetItemNode getItem__field2_;
            @Child @UnsafeAccessedField private DictBuiltins.GetItemNode getItem__field3_;
            @Child @UnsafeAccessedField private Node getItem__field4_;
            /**
             * Reference storage for the inlined path conversion, bound by name in
             * INLINED_OBJECT_TO_OPAQUE_PATH_NODE_; renaming a field without changing the matching
             * string there would break that binding.
             */
            @Child @UnsafeAccessedField private Node objectToOpaquePathNode__field1_;
            @Child @UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile objectToOpaquePathNode__field2_;
            @Child @UnsafeAccessedField private Node objectToOpaquePathNode__field3_;
            @Child @UnsafeAccessedField private Node objectToOpaquePathNode__field4_;
            @Child @UnsafeAccessedField private BytesNodes.ToBytesNode objectToOpaquePathNode__field5_;
            @Child @UnsafeAccessedField private PosixSupportNodes.CreatePathFromBytesNode objectToOpaquePathNode__field6_;
            @Child @UnsafeAccessedField private Node objectToOpaquePathNode__field7_;
            @Child @UnsafeAccessedField private Node objectToOpaquePathNode__field8_;
            /**
             * Reference storage for the inlined size helper, bound by name in INLINED_SIZE_NODE_.
             */
            @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode sizeNode__field1_;
            @Child @UnsafeAccessedField private Node sizeNode__field2_;
            @Child @UnsafeAccessedField private StringNodes.StringLenNode sizeNode__field3_;
            @Child @UnsafeAccessedField private Node sizeNode__field4_;
            /**
             * Cached child from GilNode.create, set once per executeAndSpecialize call and passed
             * to forkExec as is.
             */
            @Child private GilNode gil_;
            /**
             * Cached ToBytesNode passed to forkExec; like the other two cached children it must be
             * non-null for the fast path to run.
             */
            @Child private BytesNodes.ToBytesNode toBytesNode_;
            /**
             * Reference storage for the lazy construct-and-raise helper; it may stay null until
             * that helper first needs it.
             */
            @Child @UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            /**
             * Fills the 23 argument slots from the given array by index; any slot whose index is
             * at or past the array length is left null.
             */
            private NewForkExecNodeGen(ReadArgumentNode[] arguments) {
                // A non-null array first passes through createCasts and the result is what gets
                // stored; a null array skips that call and leaves every slot null.
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
                this.arguments4_ = arguments_ != null && 4 < arguments_.length ? arguments_[4] : null;
                this.arguments5_ = arguments_ != null && 5 < arguments_.length ? arguments_[5] : null;
                this.arguments6_ = arguments_ != null && 6 < arguments_.length ? arguments_[6] : null;
                this.arguments7_ = arguments_ != null && 7 < arguments_.length ? arguments_[7] : null;
                this.arguments8_ = arguments_ != null && 8 < arguments_.length ? arguments_[8] : null;
                this.arguments9_ = arguments_ != null && 9 < arguments_.length ? arguments_[9] : null;
                this.arguments10_ = arguments_ != null && 10 < arguments_.length ? arguments_[10] : null;
                this.arguments11_ = arguments_ != null && 11 < arguments_.length ? arguments_[11] : null;
                this.arguments12_ = arguments_ != null && 12 < arguments_.length ? arguments_[12] : null;
                this.arguments13_ = arguments_ != null && 13 < arguments_.length ? arguments_[13] : null;
                this.arguments14_ = arguments_ != null && 14 < arguments_.length ? arguments_[14] : null;
                this.arguments15_ = arguments_ != null && 15 < arguments_.length ? arguments_[15] : null;
                this.arguments16_ = arguments_ != null && 16 < arguments_.length ? arguments_[16] : null;
                this.arguments17_ = arguments_ != null && 17 < arguments_.length ? arguments_[17] : null;
                this.arguments18_ = arguments_ != null && 18 < arguments_.length ? arguments_[18] : null;
                this.arguments19_ = arguments_ != null && 19 < arguments_.length ? arguments_[19] : null;
                this.arguments20_ = arguments_ != null && 20 < arguments_.length ? arguments_[20] : null;
                this.arguments21_ = arguments_ != null && 21 < arguments_.length ? arguments_[21] : null;
                this.arguments22_ = arguments_ != null && 22 < arguments_.length ? arguments_[22] : null;
            }

            /**
             * Fast entry point. It returns forkExec's int result boxed as an Object, or falls back
             * to executeAndSpecialize when the node is not yet specialized or an argument has an
             * unexpected type.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Reads the state once into a local so every check in this call sees the same
                // value.
                int state_0 = state_0_;
                // Every argument child runs before any type check, so each argument expression is
                // evaluated exactly once per call; the fallback receives these values rather than
                // reading the arguments again.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                Object arguments6Value_ = this.arguments6_.execute(frameValue);
                Object arguments7Value_ = this.arguments7_.execute(frameValue);
                Object arguments8Value_ = this.arguments8_.execute(frameValue);
                Object arguments9Value_ = this.arguments9_.execute(frameValue);
                Object arguments10Value_ = this.arguments10_.execute(frameValue);
                Object arguments11Value_ = this.arguments11_.execute(frameValue);
                Object arguments12Value_ = this.arguments12_.execute(frameValue);
                Object arguments13Value_ = this.arguments13_.execute(frameValue);
                Object arguments14Value_ = this.arguments14_.execute(frameValue);
                Object arguments15Value_ = this.arguments15_.execute(frameValue);
                Object arguments16Value_ = this.arguments16_.execute(frameValue);
                Object arguments17Value_ = this.arguments17_.execute(frameValue);
                Object arguments18Value_ = this.arguments18_.execute(frameValue);
                Object arguments19Value_ = this.arguments19_.execute(frameValue);
                Object arguments20Value_ = this.arguments20_.execute(frameValue);
                Object arguments21Value_ = this.arguments21_.execute(frameValue);
                Object arguments22Value_ = this.arguments22_.execute(frameValue);
                // The fast path requires bit 0 and an Object[] first argument; arguments 1, 3, 4,
                // 5, 17, 18, 19 and 21 are never type-tested and reach forkExec as plain Objects.
                if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof Object[]) {
                    Object[] arguments0Value__ = (Object[]) arguments0Value_;
                    // Argument 2 must be a boxed Boolean; the cast below then unboxes it to a
                    // primitive for forkExec.
                    if (arguments2Value_ instanceof Boolean) {
                        boolean arguments2Value__ = (boolean) arguments2Value_;
                        // Arguments 6 through 13 must each be a boxed Integer. For example, if
                        // argument 6 arrives as a Long, this test fails, the call falls back, and
                        // executeAndSpecialize repeats the same test and throws
                        // UnsupportedSpecializationException.
                        if (arguments6Value_ instanceof Integer) {
                            int arguments6Value__ = (int) arguments6Value_;
                            if (arguments7Value_ instanceof Integer) {
                                int arguments7Value__ = (int) arguments7Value_;
                                if (arguments8Value_ instanceof Integer) {
                                    int arguments8Value__ = (int) arguments8Value_;
                                    if (arguments9Value_ instanceof Integer) {
                                        int arguments9Value__ = (int) arguments9Value_;
                                        if (arguments10Value_ instanceof Integer) {
                                            int arguments10Value__ = (int) arguments10Value_;
                                            if (arguments11Value_ instanceof Integer) {
                                                int arguments11Value__ = (int) arguments11Value_;
                                                if (arguments12Value_ instanceof Integer) {
                                                    int arguments12Value__ = (int) arguments12Value_;
                                                    if (arguments13Value_ instanceof Integer) {
                                                        int arguments13Value__ = (int) arguments13Value_;
                                                        // Arguments 14 and 15 must be Booleans, argument 16
                                                        // and argument 20 Integers, and argument 22 a
                                                        // Boolean; the 15 typed checks in this chain are the
                                                        // whole guard of the specialization.
                                                        if (arguments14Value_ instanceof Boolean) {
                                                            boolean arguments14Value__ = (boolean) arguments14Value_;
                                                            if (arguments15Value_ instanceof Boolean) {
                                                                boolean arguments15Value__ = (boolean) arguments15Value_;
                                                                if (arguments16Value_ instanceof Integer) {
                                                                    int arguments16Value__ = (int) arguments16Value_;
                                                                    if (arguments20Value_ instanceof Integer) {
                                                                        int arguments20Value__ = (int) arguments20Value_;
                                                                        if (arguments22Value_ instanceof Boolean) {
                                                                            boolean arguments22Value__ = (boolean) arguments22Value_;
                                                                            // The three cached children are read into locals and
                                                                            // checked for null even though bit 0 is set, so a
                                                                            // partly initialised node still takes the fallback
                                                                            // path instead of passing null to forkExec.
                                                                            SequenceStorageNodes.GetItemNode tupleGetItem__ = this.tupleGetItem_;
                                                                            if (tupleGetItem__ != null) {
                                                                                GilNode gil__ = this.gil_;
                                                                                if (gil__ != null) {
                                                                                    BytesNodes.ToBytesNode toBytesNode__ = this.toBytesNode_;
                                                                                    if (toBytesNode__ != null) {
                                                                                        // The node itself is the inlining target: the static
                                                                                        // INLINED_ helpers find their state bits and
                                                                                        // reference fields on this object.
                                                                                        Node inliningTarget__ = this;
                                                                                        // Hands the unboxed values, the untyped arguments,
                                                                                        // the three cached children and the eight static
                                                                                        // helpers to forkExec in one call; the helper order
                                                                                        // must match the forkExec parameter list exactly.
                                                                                        return NewForkExecNode.forkExec(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value__, arguments7Value__, arguments8Value__, arguments9Value__, arguments10Value__, arguments11Value__, arguments12Value__, arguments13Value__, arguments14Value__, arguments15Value__, arguments16Value__, arguments17Value_, arguments18Value_, arguments19Value_, arguments20Value__, arguments21Value_, arguments22Value__, inliningTarget__, tupleGetItem__, INLINED_GET_TUPLE_STORAGE_, INLINED_TUPLE_CHECK_NODE_, INLINED_GET_ITEM_, INLINED_CAST_TO_INT_NODE_, INLINED_OBJECT_TO_OPAQUE_PATH_NODE_, INLINED_SIZE_NODE_, gil__, toBytesNode__, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Because the state fields are CompilationFinal, compiled code must be discarded
                // before executeAndSpecialize changes them; otherwise compiled code would keep
                // using the old state value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Passes along the already evaluated argument values, so no argument child runs a
                // second time.
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_, arguments10Value_, arguments11Value_, arguments12Value_, arguments13Value_, arguments14Value_, arguments15Value_, arguments16Value_, arguments17Value_, arguments18Value_, arguments19Value_, arguments20Value_, arguments21Value_, arguments22Value_);
            }

            /**
             * Slow path, run in the interpreter: repeats the type guard from execute, builds the
             * three cached children, marks the specialization active and makes the call; if any
             * typed argument has the wrong type it throws instead.
             */
            private int executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value, Object arguments6Value, Object arguments7Value, Object arguments8Value, Object arguments9Value, Object arguments10Value, Object arguments11Value, Object arguments12Value, Object arguments13Value, Object arguments14Value, Object arguments15Value, Object arguments16Value, Object arguments17Value, Object arguments18Value, Object arguments19Value, Object arguments20Value, Object arguments21Value, Object arguments22Value) {
                int state_0 = state_0_;
                // Stays null unless every type check passes, at which point it becomes this node.
                Node inliningTarget__ = null;
                // Same 15 type checks and unboxing as the fast path, in the same order, so a value
                // set accepted here is also accepted by execute afterwards.
                if (arguments0Value instanceof Object[]) {
                    Object[] arguments0Value_ = (Object[]) arguments0Value;
                    if (arguments2Value instanceof Boolean) {
                        boolean arguments2Value_ = (boolean) arguments2Value;
                        if (arguments6Value instanceof Integer) {
                            int arguments6Value_ = (int) arguments6Value;
                            if (arguments7Value instanceof Integer) {
                                int arguments7Value_ = (int) arguments7Value;
                                if (arguments8Value instanceof Integer) {
                                    int arguments8Value_ = (int) arguments8Value;
                                    if (arguments9Value instanceof Integer) {
                                        int arguments9Value_ = (int) arguments9Value;
                                        if (arguments10Value instanceof Integer) {
                                            int arguments10Value_ = (int) arguments10Value;
                                            if (arguments11Value instanceof Integer) {
                                                int arguments11Value_ = (int) arguments11Value;
                                                if (arguments12Value instanceof Integer) {
                                                    int arguments12Value_ = (int) arguments12Value;
                                                    if (arguments13Value instanceof Integer) {
                                                        int arguments13Value_ = (int) arguments13Value;
                                                        if (arguments14Value instanceof Boolean) {
                                                            boolean arguments14Value_ = (boolean) arguments14Value;
                                                            if (arguments15Value instanceof Boolean) {
                                                                boolean arguments15Value_ = (boolean) arguments15Value;
                                                                if (arguments16Value instanceof Integer) {
                                                                    int arguments16Value_ = (int) arguments16Value;
                                                                    if (arguments20Value instanceof Integer) {
                                                                        int arguments20Value_ = (int) arguments20Value;
                                                                        if (arguments22Value instanceof Boolean) {
                                                                            boolean arguments22Value_ = (boolean) arguments22Value;
                                                                            inliningTarget__ = this;
                                                                            // insert adopts the new node as a child of this node
                                                                            // before it is stored; each call here builds fresh
                                                                            // children and replaces any cached ones.
                                                                            SequenceStorageNodes.GetItemNode tupleGetItem__ = (super.insert((SequenceStorageNodes.GetItemNode.createNotNormalized())));
                                                                            // Guards the rule that the cache initializer never
                                                                            // yields null; a null here means the fast path could
                                                                            // never succeed, so it fails loudly instead.
                                                                            Objects.requireNonNull(tupleGetItem__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                                            // The fence orders the writes that build the child
                                                                            // before the field write that publishes it, so a
                                                                            // thread that sees the non-null field also sees a
                                                                            // fully built node.
                                                                            VarHandle.storeStoreFence();
                                                                            this.tupleGetItem_ = tupleGetItem__;
                                                                            // Same create, check, fence and publish sequence for
                                                                            // the GIL child.
                                                                            GilNode gil__ = super.insert(GilNode.create());
                                                                            Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                                            VarHandle.storeStoreFence();
                                                                            this.gil_ = gil__;
                                                                            // Same sequence again for the ToBytesNode child; all
                                                                            // three fields are set before the state bit below.
                                                                            BytesNodes.ToBytesNode toBytesNode__ = super.insert(BytesNodes.ToBytesNode.create());
                                                                            Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                                            VarHandle.storeStoreFence();
                                                                            this.toBytesNode_ = toBytesNode__;
                                                                            // Bit 0 is set only after all three cached children
                                                                            // are published, so a fast path that sees the bit
                                                                            // finds them in place; the write keeps the helper
                                                                            // bits 1 to 25 unchanged by OR-ing into the value
                                                                            // read at entry.
                                                                            state_0 = state_0 | 0b1;
                                                                            state_0_ = state_0;
                                                                            // Returns the int from forkExec directly; execute
                                                                            // boxes it when returning it as an Object.
                                                                            return NewForkExecNode.forkExec(frameValue, arguments0Value_, arguments1Value, arguments2Value_, arguments3Value, arguments4Value, arguments5Value, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_, arguments10Value_, arguments11Value_, arguments12Value_, arguments13Value_, arguments14Value_, arguments15Value_, arguments16Value_, arguments17Value, arguments18Value, arguments19Value, arguments20Value_, arguments21Value, arguments22Value_, inliningTarget__, tupleGetItem__, INLINED_GET_TUPLE_STORAGE_, INLINED_TUPLE_CHECK_NODE_, INLINED_GET_ITEM_, INLINED_CAST_TO_INT_NODE_, INLINED_OBJECT_TO_OPAQUE_PATH_NODE_, INLINED_SIZE_NODE_, gil__, toBytesNode__, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the 15 typed checks fails; the exception carries all 23
                // argument children and the values they produced so the error can name the
                // argument that did not match.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_, this.arguments6_, this.arguments7_, this.arguments8_, this.arguments9_, this.arguments10_, this.arguments11_, this.arguments12_, this.arguments13_, this.arguments14_, this.arguments15_, this.arguments16_, this.arguments17_, this.arguments18_, this.arguments19_, this.arguments20_, this.arguments21_, this.arguments22_}, new Object[]{arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value, arguments8Value, arguments9Value, arguments10Value, arguments11Value, arguments12Value, arguments13Value, arguments14Value, arguments15Value, arguments16Value, arguments17Value, arguments18Value, arguments19Value, arguments20Value, arguments21Value, arguments22Value});
            }

        }
    }

    /**
     * Converter with two cases: a PNone input goes to doNone, and any other input goes to
     * doSequence, which works with a SequenceData child holding the state of its inlined helpers;
     * both cases produce an Object[].
     */
    @GeneratedBy(PosixSubprocessModuleBuiltins.ProcessArgsConversionNode.class)
    static final class ProcessArgsConversionNodeGen extends ProcessArgsConversionNode {

        /**
         * Handle to the sequence_state_0_ int inside SequenceData, reached through
         * SequenceData.lookup_ because that field is private to the nested class.
         */
        private static final InlineSupport.StateField SEQUENCE_PROCESS_ARGS_CONVERSION_NODE_SEQUENCE_STATE_0_UPDATER = InlineSupport.StateField.create(SequenceData.lookup_(), "sequence_state_0_");
        /**
         * List construction uses bits 0 and 1 of sequence_state_0_ and one reference field in
         * SequenceData.
         */
        private static final ListNodes.FastConstructListNode INLINED_SEQUENCE_FAST_CONSTRUCT_LIST_NODE_ = ListNodesFactory.FastConstructListNodeGen.inline(InlineSupport.InlineTarget.create(ListNodes.FastConstructListNode.class, new InlineSupport.InlinableField[]{SEQUENCE_PROCESS_ARGS_CONVERSION_NODE_SEQUENCE_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_fastConstructListNode__field1_", ListNodes.ConstructListNode.class)}));
        /**
         * Sequence storage lookup uses bits 2 to 9 (offset 2, length 8) and one reference field.
         */
        private static final SequenceNodes.GetSequenceStorageNode INLINED_SEQUENCE_GET_SEQUENCE_STORAGE_NODE_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, new InlineSupport.InlinableField[]{SEQUENCE_PROCESS_ARGS_CONVERSION_NODE_SEQUENCE_STATE_0_UPDATER.subUpdater(2, 8), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_getSequenceStorageNode__field1_", Node.class)}));
        /**
         * Builtin class profile uses bits 10 to 26 (offset 10, length 17) and three reference
         * fields.
         */
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_SEQUENCE_IS_BUILTIN_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{SEQUENCE_PROCESS_ARGS_CONVERSION_NODE_SEQUENCE_STATE_0_UPDATER.subUpdater(10, 17), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_isBuiltinClassProfile__field1_", Node.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_isBuiltinClassProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_isBuiltinClassProfile__field3_", IsSubtypeNode.class)}));
        /**
         * Second state int in SequenceData, needed because the 25-bit path conversion does not fit
         * in the 5 bits left in the first one.
         */
        private static final InlineSupport.StateField SEQUENCE_PROCESS_ARGS_CONVERSION_NODE_SEQUENCE_STATE_1_UPDATER = InlineSupport.StateField.create(SequenceData.lookup_(), "sequence_state_1_");
        /**
         * Path conversion takes bits 0 to 24 of sequence_state_1_ and eight reference fields, laid
         * out the same way as in NewForkExecNodeGen but stored on SequenceData.
         */
        private static final PosixModuleBuiltins.ObjectToOpaquePathNode INLINED_SEQUENCE_OBJECT_TO_OPAQUE_PATH_NODE_ = PosixModuleBuiltinsFactory.ObjectToOpaquePathNodeGen.inline(InlineSupport.InlineTarget.create(PosixModuleBuiltins.ObjectToOpaquePathNode.class, new InlineSupport.InlinableField[]{SEQUENCE_PROCESS_ARGS_CONVERSION_NODE_SEQUENCE_STATE_1_UPDATER.subUpdater(0, 25), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_objectToOpaquePathNode__field1_", Node.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_objectToOpaquePathNode__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_objectToOpaquePathNode__field3_", Node.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_objectToOpaquePathNode__field4_", Node.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_objectToOpaquePathNode__field5_", BytesNodes.ToBytesNode.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_objectToOpaquePathNode__field6_", PosixSupportNodes.CreatePathFromBytesNode.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_objectToOpaquePathNode__field7_", Node.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_objectToOpaquePathNode__field8_", Node.class)}));
        /**
         * Path-as-bytes helper uses the last five bits of sequence_state_0_, 27 to 31, so that int
         * is completely filled: 2 + 8 + 17 + 5 = 32.
         */
        private static final PosixSupportNodes.GetPathAsBytesNode INLINED_SEQUENCE_GET_PATH_AS_BYTES_NODE_ = PosixSupportNodesFactory.GetPathAsBytesNodeGen.inline(InlineSupport.InlineTarget.create(PosixSupportNodes.GetPathAsBytesNode.class, new InlineSupport.InlinableField[]{SEQUENCE_PROCESS_ARGS_CONVERSION_NODE_SEQUENCE_STATE_0_UPDATER.subUpdater(27, 5), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_getPathAsBytesNode__field1_", PosixSupportNodes.GetPathAsBytesNode.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_getPathAsBytesNode__field2_", Node.class)}));
        /**
         * Raise helper uses bit 25 of sequence_state_1_, right after the path conversion bits.
         */
        private static final PRaiseNode INLINED_SEQUENCE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{SEQUENCE_PROCESS_ARGS_CONVERSION_NODE_SEQUENCE_STATE_1_UPDATER.subUpdater(25, 1)}));

        /**
         * Bit 0 records that doNone is active and bit 1 that doSequence is active; zero means no
         * case has been seen yet and execute goes straight to the slow path.
         */
        @CompilationFinal private int state_0_;
        /**
         * Null until the first doSequence specialization; it is both the storage for the helper
         * state and the inlining target passed to doSequence.
         */
        @Child private SequenceData sequence_cache;

        private ProcessArgsConversionNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            // A zero state skips both branches, so the first call always runs
            // executeAndSpecialize.
            if (state_0 != 0 /* is-active */) {
                // doNone requires both its bit and a PNone input; a PNone arriving when only bit 1
                // is set does not match here.
                if ((state_0 & 0b1) != 0 /* is-state_0 doNone(PNone) */ && arg0Value instanceof PNone) {
                    PNone arg0Value_ = (PNone) arg0Value;
                    return ProcessArgsConversionNode.doNone(arg0Value_);
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 doSequence(VirtualFrame, Object, Node, PythonContext, FastConstructListNode, GetSequenceStorageNode, BuiltinClassProfiles.IsBuiltinObjectProfile, ObjectToOpaquePathNode, GetPathAsBytesNode, GetItemNode, PRaiseNode) */) {
                    SequenceData s1_ = sequence_cache;
                    if (s1_ != null) {
                        // SequenceData, not this node, is the inlining target because the helper
                        // state and reference fields live there.
                        Node inliningTarget__ = s1_;
                        // The context is looked up from the cache node on each call and passed on
                        // to doSequence.
                        PythonContext context__ = PythonContext.get(s1_);
                        return ProcessArgsConversionNode.doSequence(frameValue, arg0Value, inliningTarget__, context__, INLINED_SEQUENCE_FAST_CONSTRUCT_LIST_NODE_, INLINED_SEQUENCE_GET_SEQUENCE_STORAGE_NODE_, INLINED_SEQUENCE_IS_BUILTIN_CLASS_PROFILE_, INLINED_SEQUENCE_OBJECT_TO_OPAQUE_PATH_NODE_, INLINED_SEQUENCE_GET_PATH_AS_BYTES_NODE_, s1_.getItemNode_, INLINED_SEQUENCE_RAISE_NODE_);
                    }
                }
            }
            // Discards compiled code before the state changes, for the same reason as in
            // NewForkExecNodeGen.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Picks the case for the value and records it. For example, a first call with None leaves
         * state 0b01; a later call with a list misses both fast branches, builds SequenceData and
         * leaves state 0b11, after which both kinds of input stay on the fast path.
         */
        private Object[] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            // PNone is tested first and takes doNone without building any cache, so a node that
            // only ever sees None never allocates SequenceData.
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                // Sets only bit 0 and keeps bit 1 if it was already set.
                state_0 = state_0 | 0b1 /* add-state_0 doNone(PNone) */;
                state_0_ = state_0;
                return ProcessArgsConversionNode.doNone(arg0Value_);
            }
            // Every value that is not a PNone reaches this point; this method contains no
            // rejecting branch, so it never throws an unsupported-specialization error itself.
            PythonContext context__ = null;
            Node inliningTarget__ = null;
            // Builds a new SequenceData on every call that reaches here and adopts it as a child.
            SequenceData s1_ = super.insert(new SequenceData());
            inliningTarget__ = s1_;
            context__ = PythonContext.get(s1_);
            // The item node is adopted by the SequenceData rather than by this node, so it sits
            // under the cache node in the tree.
            SequenceStorageNodes.GetItemNode getItemNode__ = (s1_.insert((SequenceStorageNodes.GetItemNode.createNotNormalized())));
            Objects.requireNonNull(getItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The item node is stored on SequenceData before the fence, while that object is not
            // yet reachable from sequence_cache.
            s1_.getItemNode_ = getItemNode__;
            // Orders all writes into the new SequenceData before it is published, so a reader of
            // sequence_cache sees its getItemNode_ already set.
            VarHandle.storeStoreFence();
            // Publishing the cache happens before bit 1 is set, so the fast path never finds bit 1
            // set with the cache still missing.
            sequence_cache = s1_;
            // Adds bit 1 while keeping bit 0, so a node can serve both PNone and other inputs at
            // once.
            state_0 = state_0 | 0b10 /* add-state_0 doSequence(VirtualFrame, Object, Node, PythonContext, FastConstructListNode, GetSequenceStorageNode, BuiltinClassProfiles.IsBuiltinObjectProfile, ObjectToOpaquePathNode, GetPathAsBytesNode, GetItemNode, PRaiseNode) */;
            state_0_ = state_0;
            // Uses the local getItemNode__ rather than reading it back from the cache node, and
            // passes the same static helpers that execute passes.
            return ProcessArgsConversionNode.doSequence(frameValue, arg0Value, inliningTarget__, context__, INLINED_SEQUENCE_FAST_CONSTRUCT_LIST_NODE_, INLINED_SEQUENCE_GET_SEQUENCE_STORAGE_NODE_, INLINED_SEQUENCE_IS_BUILTIN_CLASS_PROFILE_, INLINED_SEQUENCE_OBJECT_TO_OPAQUE_PATH_NODE_, INLINED_SEQUENCE_GET_PATH_AS_BYTES_NODE_, getItemNode__, INLINED_SEQUENCE_RAISE_NODE_);
        }

        @NeverDefault
        public static ProcessArgsConversionNode create() {
            // Marked NeverDefault because a new node is always returned.
            return new ProcessArgsConversionNodeGen();
        }

        /**
         * Per-node storage for doSequence: it holds the helper state ints and reference fields
         * bound by name in the static fields above, plus the cached item node; DenyReplace stops
         * it from being replaced in the tree.
         */
        @GeneratedBy(PosixSubprocessModuleBuiltins.ProcessArgsConversionNode.class)
        @DenyReplace
        private static final class SequenceData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Packed state for four helpers: bits 0 to 1, 2 to 9, 10 to 26 and 27 to 31, as set up
             * in the outer class's static fields.
             */
            @CompilationFinal @UnsafeAccessedField private int sequence_state_0_;
            @CompilationFinal @UnsafeAccessedField private int sequence_state_1_;
            @Child @UnsafeAccessedField private ListNodes.ConstructListNode sequence_fastConstructListNode__field1_;
            @Child @UnsafeAccessedField private Node sequence_getSequenceStorageNode__field1_;
            @Child @UnsafeAccessedField private Node sequence_isBuiltinClassProfile__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode sequence_isBuiltinClassProfile__field2_;
            @Child @UnsafeAccessedField private IsSubtypeNode sequence_isBuiltinClassProfile__field3_;
            @Child @UnsafeAccessedField private Node sequence_objectToOpaquePathNode__field1_;
            @Child @UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile sequence_objectToOpaquePathNode__field2_;
            @Child @UnsafeAccessedField private Node sequence_objectToOpaquePathNode__field3_;
            @Child @UnsafeAccessedField private Node sequence_objectToOpaquePathNode__field4_;
            @Child @UnsafeAccessedField private BytesNodes.ToBytesNode sequence_objectToOpaquePathNode__field5_;
            @Child @UnsafeAccessedField private PosixSupportNodes.CreatePathFromBytesNode sequence_objectToOpaquePathNode__field6_;
            @Child @UnsafeAccessedField private Node sequence_objectToOpaquePathNode__field7_;
            @Child @UnsafeAccessedField private Node sequence_objectToOpaquePathNode__field8_;
            @Child @UnsafeAccessedField private PosixSupportNodes.GetPathAsBytesNode sequence_getPathAsBytesNode__field1_;
            @Child @UnsafeAccessedField private Node sequence_getPathAsBytesNode__field2_;
            /**
             * Package-visible so the outer class can read and write it directly; written once in
             * executeAndSpecialize before the SequenceData is published.
             */
            @Child SequenceStorageNodes.GetItemNode getItemNode_;

            SequenceData() {
            }

            /**
             * A Lookup created inside SequenceData has access to its private fields, which the
             * outer class's StateField and ReferenceField handles need in order to bind to them by
             * name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
    }

    /**
     * Converter with the same two-case shape as ProcessArgsConversionNodeGen: PNone goes to
     * doNone, and any value for which PGuards.isPNone is false goes to doSequence with a cached
     * ToBytesNode and three inlined helpers.
     */
    @GeneratedBy(PosixSubprocessModuleBuiltins.EnvConversionNode.class)
    static final class EnvConversionNodeGen extends EnvConversionNode {

        /**
         * Handle to the single state int inside SequenceData; all three helpers below share it.
         */
        private static final InlineSupport.StateField SEQUENCE_ENV_CONVERSION_NODE_SEQUENCE_STATE_0_UPDATER = InlineSupport.StateField.create(SequenceData.lookup_(), "sequence_state_0_");
        /**
         * Size helper takes bits 0 to 6 (offset 0, length 7) and four reference fields.
         */
        private static final PyObjectSizeNode INLINED_SEQUENCE_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, new InlineSupport.InlinableField[]{SEQUENCE_ENV_CONVERSION_NODE_SEQUENCE_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_sizeNode__field1_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_sizeNode__field2_", Node.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_sizeNode__field3_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_sizeNode__field4_", Node.class)}));
        /**
         * Item lookup takes bits 7 to 10 (offset 7, length 4) and four reference fields for its
         * list, tuple, dict and generic children.
         */
        private static final PyObjectGetItem INLINED_SEQUENCE_GET_ITEM_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, new InlineSupport.InlinableField[]{SEQUENCE_ENV_CONVERSION_NODE_SEQUENCE_STATE_0_UPDATER.subUpdater(7, 4), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_getItem__field1_", ListBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_getItem__field2_", TupleBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_getItem__field3_", DictBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_getItem__field4_", Node.class)}));
        /**
         * Raise helper takes bit 11; bits 12 to 31 of the SequenceData state are unused.
         */
        private static final PRaiseNode INLINED_SEQUENCE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{SEQUENCE_ENV_CONVERSION_NODE_SEQUENCE_STATE_0_UPDATER.subUpdater(11, 1)}));

        /**
         * Bit 0 marks doNone as active and bit 1 marks doSequence; zero means nothing is
         * specialized yet.
         */
        @CompilationFinal private int state_0_;
        /**
         * Null until doSequence is first chosen; it also serves as the inlining target for the
         * three helpers.
         */
        @Child private SequenceData sequence_cache;

        private EnvConversionNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            // A zero state skips both checks, so the first call always specializes.
            if (state_0 != 0 /* is-active */) {
                // Same PNone test as the slow path, so after specialization a PNone input stays on
                // the fast path.
                if ((state_0 & 0b1) != 0 /* is-state_0 doNone(PNone) */ && arg0Value instanceof PNone) {
                    PNone arg0Value_ = (PNone) arg0Value;
                    return EnvConversionNode.doNone(arg0Value_);
                }
                // The doSequence branch also needs the cache to be present before the guard is
                // tried.
                if ((state_0 & 0b10) != 0 /* is-state_0 doSequence(VirtualFrame, Object, Node, PythonContext, PyObjectSizeNode, ToBytesNode, PyObjectGetItem, PRaiseNode) */) {
                    SequenceData s1_ = sequence_cache;
                    // Unlike the ProcessArgs converter, this branch also checks the value with
                    // PGuards.isPNone, so a PNone that reaches here while bit 0 is still unset
                    // falls through to the slow path and goes to doNone there.
                    if (s1_ != null && !PGuards.isPNone(arg0Value)) {
                        Node inliningTarget__ = s1_;
                        PythonContext context__ = PythonContext.get(s1_);
                        // The ToBytesNode comes from the cache node while the other helpers are
                        // static, all bound to fields of the same SequenceData.
                        return EnvConversionNode.doSequence(frameValue, arg0Value, inliningTarget__, context__, INLINED_SEQUENCE_SIZE_NODE_, s1_.toBytesNode_, INLINED_SEQUENCE_GET_ITEM_, INLINED_SEQUENCE_RAISE_NODE_);
                    }
                }
            }
            // State is about to change, so compiled code that assumed the old value is discarded
            // first.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Chooses doNone for a PNone and doSequence for any value isPNone rejects, records the
         * choice in the state, and throws only if neither guard accepts the value.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            // PNone is handled without building SequenceData, so a node that only sees None keeps
            // sequence_cache null.
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                state_0 = state_0 | 0b1 /* add-state_0 doNone(PNone) */;
                state_0_ = state_0;
                return EnvConversionNode.doNone(arg0Value_);
            }
            PythonContext context__ = null;
            Node inliningTarget__ = null;
            // The same guard as the fast path's doSequence branch; checking it here keeps both
            // paths in agreement on which values doSequence receives.
            if (!PGuards.isPNone(arg0Value)) {
                // Builds and adopts a new SequenceData on each call that reaches this branch.
                SequenceData s1_ = super.insert(new SequenceData());
                inliningTarget__ = s1_;
                context__ = PythonContext.get(s1_);
                // The ToBytesNode is adopted by the SequenceData and stored there before that
                // object is published.
                BytesNodes.ToBytesNode toBytesNode__ = (s1_.insert((BytesNodes.ToBytesNode.create())));
                Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s1_.toBytesNode_ = toBytesNode__;
                // Makes the SequenceData writes, including toBytesNode_, visible before
                // sequence_cache refers to it.
                VarHandle.storeStoreFence();
                sequence_cache = s1_;
                // Bit 1 is added after the cache is published; bit 0 is kept if already set.
                state_0 = state_0 | 0b10 /* add-state_0 doSequence(VirtualFrame, Object, Node, PythonContext, PyObjectSizeNode, ToBytesNode, PyObjectGetItem, PRaiseNode) */;
                state_0_ = state_0;
                // Passes the local ToBytesNode and the static helpers, with SequenceData as
                // inlining target and the context read from it.
                return EnvConversionNode.doSequence(frameValue, arg0Value, inliningTarget__, context__, INLINED_SEQUENCE_SIZE_NODE_, toBytesNode__, INLINED_SEQUENCE_GET_ITEM_, INLINED_SEQUENCE_RAISE_NODE_);
            }
            // Reached only when the value is not a PNone instance yet PGuards.isPNone reports
            // true; the node list is null because the value arrives as a parameter rather than
            // from a child node.
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
        }

        @NeverDefault
        public static EnvConversionNode create() {
            // Marked NeverDefault because a new node is always returned.
            return new EnvConversionNodeGen();
        }

        /**
         * Per-node storage for doSequence in the environment converter: the shared helper state
         * int, the reference fields bound by name above, and the cached ToBytesNode. DenyReplace
         * keeps it from being replaced in the tree.
         */
        @GeneratedBy(PosixSubprocessModuleBuiltins.EnvConversionNode.class)
        @DenyReplace
        private static final class SequenceData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Holds the bits of all three helpers: size in 0 to 6, item lookup in 7 to 10 and
             * raise in 11.
             */
            @CompilationFinal @UnsafeAccessedField private int sequence_state_0_;
            @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode sequence_sizeNode__field1_;
            @Child @UnsafeAccessedField private Node sequence_sizeNode__field2_;
            @Child @UnsafeAccessedField private StringNodes.StringLenNode sequence_sizeNode__field3_;
            @Child @UnsafeAccessedField private Node sequence_sizeNode__field4_;
            /**
             * Package-visible so executeAndSpecialize and execute can reach it directly; it is set
             * once, before the fence that precedes publishing this object.
             */
            @Child BytesNodes.ToBytesNode toBytesNode_;
            @Child @UnsafeAccessedField private ListBuiltins.GetItemNode sequence_getItem__field1_;
            @Child @UnsafeAccessedField private TupleBuiltins.GetItemNode sequence_getItem__field2_;
            @Child @UnsafeAccessedField private DictBuiltins.GetItemNode sequence_getItem__field3_;
            @Child @UnsafeAccessedField private Node sequence_getItem__field4_;

            SequenceData() {
            }

            /**
             * Gives the outer class's field handles a Lookup with access to this class's private
             * fields, which they need in order to bind to them by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
    }
}
