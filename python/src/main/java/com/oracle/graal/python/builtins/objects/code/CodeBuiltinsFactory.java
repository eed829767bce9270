/*
 * Supplies the node factories through which the code-object builtins declared in CodeBuiltins are
 * instantiated, together with the specialized node classes those factories build. getFactories
 * gathers one singleton factory per builtin; each factory checks the arguments given to createNode
 * and returns a fresh node. Most nodes take a single receiver, test that it is a PCode and pass it
 * to a static method of the matching CodeBuiltins node, throwing
 * UnsupportedSpecializationException otherwise. The constructor and replace nodes read nineteen
 * arguments through ReadArgumentNode children and type-check them. On the first matching call they
 * create and cache helper nodes, then set a state bit that enables a fast path.
 */
package com.oracle.graal.python.builtins.objects.code;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.lib.PyBytesCheckNode;
import com.oracle.graal.python.lib.PyBytesCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CodeBuiltins.class)
public final class CodeBuiltinsFactory {

    /**
     * Resolved once, when this outer class initializes, and shared by the constructor and replace
     * nodes. Each calls createDispatched on it the first time its specialization activates. The
     * constructor node passes a limit of 1 and the replace node a limit of 2, so their dispatched
     * libraries differ in how many receiver cases they cache.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns a list built by List.of, which is immutable and rejects null entries, so every
     * getInstance called here must return its non-null singleton. The list holds 25 factories in
     * the order written, and a new list is built on each call while the factory objects stay the
     * same. GetExceptionTableNodeFactory, CoLinesNodeFactory, CoPositionsNodeFactory and
     * CodeReprNodeFactory are package-private, so code outside this package can obtain them only
     * through this list.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                CodeConstructorNodeFactory.getInstance(),
                GetFreeVarsNodeFactory.getInstance(),
                GetCellVarsNodeFactory.getInstance(),
                GetFilenameNodeFactory.getInstance(),
                GetLinenoNodeFactory.getInstance(),
                GetNameNodeFactory.getInstance(),
                GetQualNameNodeFactory.getInstance(),
                GetArgCountNodeFactory.getInstance(),
                GetPosOnlyArgCountNodeFactory.getInstance(),
                GetKnownlyArgCountNodeFactory.getInstance(),
                GetNLocalsNodeFactory.getInstance(),
                GetStackSizeNodeFactory.getInstance(),
                GetFlagsNodeFactory.getInstance(),
                GetCodeNodeFactory.getInstance(),
                GetConstsNodeFactory.getInstance(),
                GetNamesNodeFactory.getInstance(),
                GetVarNamesNodeFactory.getInstance(),
                GetLineTableNodeFactory.getInstance(),
                GetExceptionTableNodeFactory.getInstance(),
                CoLinesNodeFactory.getInstance(),
                CoPositionsNodeFactory.getInstance(),
                CodeReprNodeFactory.getInstance(),
                CodeEqNodeFactory.getInstance(),
                CodeHashNodeFactory.getInstance(),
                ReplaceNodeFactory.getInstance());
    }

    /**
     * Builds nodes for the CodeConstructorNode builtin. Unlike the single-receiver factories
     * further down, its node receives no execute parameters for its inputs and reads all of them
     * through nineteen ReadArgumentNode children. The private constructor keeps the static
     * singleton below as the only instance of this factory.
     */
    @GeneratedBy(CodeBuiltins.CodeConstructorNode.class)
    public static final class CodeConstructorNodeFactory implements NodeFactory<CodeBuiltins.CodeConstructorNode> {

        private CodeConstructorNodeFactory() {
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One ReadArgumentNode entry per argument slot, nineteen in all, matching the children
            // arguments0_ to arguments18_ of CodeConstructorNodeGen. The positions here are the
            // indices the node evaluates and type-checks.
            return List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The factory offers exactly one creation signature, a single ReadArgumentNode array,
            // which createNode checks for and forwards to create.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Class<CodeBuiltins.CodeConstructorNode> getNodeClass() {
            return CodeBuiltins.CodeConstructorNode.class;
        }

        @Override
        public CodeBuiltins.CodeConstructorNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array. A null
            // argument passes this test and reaches create, whose constructor then leaves all
            // nineteen argument children null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            // Every other shape is rejected here, for instance zero arguments, two arguments or
            // one argument of a different type, rather than failing later inside the node.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.CodeConstructorNode> getInstance() {
            // Returns the eagerly built singleton. The field below is set during initialization of
            // this nested class, which completes before this method first returns.
            return CODE_CONSTRUCTOR_NODE_FACTORY_INSTANCE;
        }

        private static final CodeConstructorNodeFactory CODE_CONSTRUCTOR_NODE_FACTORY_INSTANCE = new CodeConstructorNodeFactory();

        /**
         * NeverDefault declares that the result is never null, so it can serve as a cached-node
         * initializer without default-value checks. Each call constructs a new
         * CodeConstructorNodeGen.
         */
        @NeverDefault
        public static CodeBuiltins.CodeConstructorNode create(ReadArgumentNode[] arguments) {
            return new CodeConstructorNodeGen(arguments);
        }

        /**
         * Node with a single specialization whose state lives in two int words plus child fields.
         * Bit 0 of state_0_ records that the specialization is active. The other used bits of
         * state_0_, and bits 0 to 6 of state_1_, belong to inlined helper nodes that read and
         * write them through the sub-updaters declared below.
         */
        @GeneratedBy(CodeBuiltins.CodeConstructorNode.class)
        public static final class CodeConstructorNodeGen extends CodeBuiltins.CodeConstructorNode {

            /**
             * Updater over state_0_ from which bit ranges are carved, given as (offset, length):
             * bit 0 is the activation flag, GetBytesStorage takes (1, 2), GetTupleStorage (3, 2),
             * ToArrayNode (5, 19), PyBytesCheckNode (24, 3) and PyTupleCheckNode (27, 3). The last
             * range ends at bit 29. Any change to a helper's width must keep the ranges disjoint
             * and inside bits 0 to 31.
             */
            private static final InlineSupport.StateField STATE_0_CodeConstructorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined GetBytesStorage keeps its state in bits 1 and 2 of state_0_ and its one
             * child, typed GetNativeBytesStorage, in getBytesStorage__field1_. Inlined helpers own
             * no fields, so the field name strings here must match the declared field names of
             * this class.
             */
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class,
                            new InlineSupport.InlinableField[]{STATE_0_CodeConstructorNode_UPDATER.subUpdater(1, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)}));
            /**
             * Inlined GetTupleStorage needs state bits only, bits 3 and 4 of state_0_, and no
             * reference fields.
             */
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                            new InlineSupport.InlinableField[]{STATE_0_CodeConstructorNode_UPDATER.subUpdater(3, 2)}));
            /**
             * Inlined ToArrayNode takes the widest range, 19 bits from bit 5, which covers bits 5
             * through 23. It also uses three generic Node child slots, toArrayNode__field1_ to
             * toArrayNode__field3_.
             */
            private static final SequenceStorageNodes.ToArrayNode INLINED_TO_ARRAY_NODE_ = SequenceStorageNodesFactory.ToArrayNodeGen.inline(
                    InlineSupport.InlineTarget.create(
                            SequenceStorageNodes.ToArrayNode.class,
                            new InlineSupport.InlinableField[] {
                                    STATE_0_CodeConstructorNode_UPDATER.subUpdater(5, 19),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArrayNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArrayNode__field2_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArrayNode__field3_", Node.class)
                            }));
            /**
             * Inlined PyBytesCheckNode uses bits 24 to 26 and stores an IsBuiltinObjectProfile in
             * bytesCheckNode__field1_.
             */
            private static final PyBytesCheckNode INLINED_BYTES_CHECK_NODE_ = PyBytesCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyBytesCheckNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_CodeConstructorNode_UPDATER.subUpdater(24, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesCheckNode__field1_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));
            /**
             * Inlined PyTupleCheckNode uses bits 27 to 29. That leaves bits 30 and 31 of state_0_
             * free, too few for the next helper.
             */
            private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_CodeConstructorNode_UPDATER.subUpdater(27, 3)}));
            /**
             * Second state word. state_0_ already spends bits 0 through 29 and
             * CastToTruffleStringNode needs 7 bits (30 + 7 = 37, more than 32), so that helper's
             * state starts at bit 0 of state_1_.
             */
            private static final InlineSupport.StateField STATE_1_CodeConstructorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Inlined CastToTruffleStringNode keeps its state in bits 0 to 6 of state_1_. It uses
             * three reference fields: the first typed FromNativePointerWithCompactionUTF32Node and
             * the other two generic Node slots.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            new InlineSupport.InlinableField[]{STATE_1_CodeConstructorNode_UPDATER.subUpdater(0, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)}));

            /**
             * Child for argument 0. This slot has no type guard in execute or executeAndSpecialize
             * and reaches CodeConstructorNode.call as a plain Object.
             */
            @Node.Child private ReadArgumentNode arguments0_;

            /**
             * Argument 1 is the first int slot. Both execute paths require a java.lang.Integer
             * here and unbox it before the call, as they do for arguments 2 to 6.
             */
            @Node.Child private ReadArgumentNode arguments1_;

            @Node.Child private ReadArgumentNode arguments2_;

            @Node.Child private ReadArgumentNode arguments3_;

            @Node.Child private ReadArgumentNode arguments4_;

            @Node.Child private ReadArgumentNode arguments5_;

            @Node.Child private ReadArgumentNode arguments6_;

            /**
             * Arguments 7 to 10 carry no guard and are forwarded unchanged as Objects.
             */
            @Node.Child private ReadArgumentNode arguments7_;

            @Node.Child private ReadArgumentNode arguments8_;

            @Node.Child private ReadArgumentNode arguments9_;

            @Node.Child private ReadArgumentNode arguments10_;

            /**
             * Arguments 11, 12 and 13 must already be TruffleString instances. Any other object,
             * such as a java.lang.String, fails the guard and ends in
             * UnsupportedSpecializationException.
             */
            @Node.Child private ReadArgumentNode arguments11_;

            @Node.Child private ReadArgumentNode arguments12_;

            @Node.Child private ReadArgumentNode arguments13_;

            /**
             * Argument 14 is the last guarded slot and must be an Integer. Arguments 15 to 18
             * after it pass through unchecked.
             */
            @Node.Child private ReadArgumentNode arguments14_;

            @Node.Child private ReadArgumentNode arguments15_;

            @Node.Child private ReadArgumentNode arguments16_;

            @Node.Child private ReadArgumentNode arguments17_;

            @Node.Child private ReadArgumentNode arguments18_;

            /**
             * CompilationFinal lets compiled code treat these bits as constants. That is why
             * execute calls transferToInterpreterAndInvalidate before entering
             * executeAndSpecialize, the only method in this class that sets bit 0.
             * UnsafeAccessedField marks that the inlined helpers also reach this field through
             * STATE_0_CodeConstructorNode_UPDATER.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Carries only the CastToTruffleStringNode bits. No method of this class reads or
             * writes it directly; access goes through STATE_1_CodeConstructorNode_UPDATER.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            /**
             * Cached buffer library. It is null until the first call whose arguments pass every
             * guard, and the fast path checks it for null before use.
             */
            @Node.Child private PythonBufferAccessLibrary bufferLib_;

            /**
             * Cached CreateCodeNode, created right after bufferLib_ in executeAndSpecialize and
             * null-checked on the fast path in the same way.
             */
            @Node.Child private CodeNodes.CreateCodeNode createCodeNode_;

            /**
             * Child slot reserved for the inlined GetBytesStorage. Only that helper fills it,
             * through the ReferenceField that names it.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage getBytesStorage__field1_;

            /**
             * First of three generic child slots lent to the inlined ToArrayNode. This class never
             * touches them itself, so their content is whatever the helper stores.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toArrayNode__field1_;

            @Node.Child @InlineSupport.UnsafeAccessedField private Node toArrayNode__field2_;

            @Node.Child @InlineSupport.UnsafeAccessedField private Node toArrayNode__field3_;

            /**
             * Profile slot for the inlined PyBytesCheckNode, filled and read only through its
             * ReferenceField.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile bytesCheckNode__field1_;

            /**
             * First reference slot for the inlined CastToTruffleStringNode. It and the two Node
             * slots after it are bound by name in INLINED_CAST_TO_TRUFFLE_STRING_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;

            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field2_;

            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field3_;

            /**
             * Passes a non-null array through createCasts, then assigns one element per child.
             * Missing indices leave the child null and elements past index 18 are ignored. For
             * example, a five-element array fills arguments0_ to arguments4_ and leaves
             * arguments5_ to arguments18_ null. A null array skips createCasts and leaves all
             * nineteen children null.
             */
            private CodeConstructorNodeGen(ReadArgumentNode[] arguments) {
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
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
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
                // Fast path, tried only when bit 0 is set. The guards check Integer for arguments
                // 1 to 6, TruffleString for 11 to 13 and Integer for 14, in that order. The other
                // nine arguments (0, 7 to 10 and 15 to 18) pass as Objects.
                if ((state_0 & 0b1) != 0) {
                    if (arguments1Value_ instanceof Integer) {
                        int arguments1Value__ = (int) arguments1Value_;
                        if (arguments2Value_ instanceof Integer) {
                            int arguments2Value__ = (int) arguments2Value_;
                            if (arguments3Value_ instanceof Integer) {
                                int arguments3Value__ = (int) arguments3Value_;
                                if (arguments4Value_ instanceof Integer) {
                                    int arguments4Value__ = (int) arguments4Value_;
                                    if (arguments5Value_ instanceof Integer) {
                                        int arguments5Value__ = (int) arguments5Value_;
                                        if (arguments6Value_ instanceof Integer) {
                                            int arguments6Value__ = (int) arguments6Value_;
                                            if (arguments11Value_ instanceof TruffleString) {
                                                TruffleString arguments11Value__ = (TruffleString) arguments11Value_;
                                                if (arguments12Value_ instanceof TruffleString) {
                                                    TruffleString arguments12Value__ = (TruffleString) arguments12Value_;
                                                    if (arguments13Value_ instanceof TruffleString) {
                                                        TruffleString arguments13Value__ = (TruffleString) arguments13Value_;
                                                        if (arguments14Value_ instanceof Integer) {
                                                            int arguments14Value__ = (int) arguments14Value_;
                                                            // Both cached nodes are read back and null-checked
                                                            // even with bit 0 set, because the bit and the
                                                            // fields are separate writes. A null here sends the
                                                            // call to the slow path instead of passing null into
                                                            // call.
                                                            PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                                                            if (bufferLib__ != null) {
                                                                CodeNodes.CreateCodeNode createCodeNode__ = this.createCodeNode_;
                                                                if (createCodeNode__ != null) {
                                                                    // The helpers are inlined into this node, so this
                                                                    // node is the inlining target through which the six
                                                                    // INLINED_ constants find their state bits and child
                                                                    // fields.
                                                                    Node inliningTarget__ = this;
                                                                    // Guarded slots are passed as their narrowed int or
                                                                    // TruffleString values and the rest as received.
                                                                    // After the nineteen values come the inlining
                                                                    // target, the cached library, the CreateCodeNode and
                                                                    // the six inlined helpers.
                                                                    return CodeBuiltins.CodeConstructorNode.call(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value__, arguments6Value__, arguments7Value_, arguments8Value_, arguments9Value_, arguments10Value_, arguments11Value__, arguments12Value__, arguments13Value__, arguments14Value__, arguments15Value_, arguments16Value_, arguments17Value_, arguments18Value_, inliningTarget__, bufferLib__, createCodeNode__, INLINED_GET_BYTES_STORAGE_, INLINED_GET_TUPLE_STORAGE_, INLINED_TO_ARRAY_NODE_, INLINED_BYTES_CHECK_NODE_, INLINED_TUPLE_CHECK_NODE_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_);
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
                // Reached when bit 0 is clear, when any guard fails or when a cached field reads
                // null. Invalidating first drops compiled code built on the current state. Each
                // later call with non-matching arguments also comes here and invalidates again
                // before it throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_, arguments10Value_, arguments11Value_, arguments12Value_, arguments13Value_, arguments14Value_, arguments15Value_, arguments16Value_, arguments17Value_, arguments18Value_);
            }

            /**
             * Slow path. It repeats the guards of execute on the raw values. On a full match it
             * creates and caches the two helper nodes, sets bit 0 and performs the call. On any
             * mismatch it throws without changing state. Its declared return type is PCode,
             * narrower than the Object of execute.
             */
            private PCode executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value, Object arguments6Value, Object arguments7Value, Object arguments8Value, Object arguments9Value, Object arguments10Value, Object arguments11Value, Object arguments12Value, Object arguments13Value, Object arguments14Value, Object arguments15Value, Object arguments16Value, Object arguments17Value, Object arguments18Value) {
                int state_0 = state_0_;
                // Stays null until every guard has passed, and is assigned only just before the
                // cached nodes are created.
                Node inliningTarget__ = null;
                if (arguments1Value instanceof Integer) {
                    int arguments1Value_ = (int) arguments1Value;
                    if (arguments2Value instanceof Integer) {
                        int arguments2Value_ = (int) arguments2Value;
                        if (arguments3Value instanceof Integer) {
                            int arguments3Value_ = (int) arguments3Value;
                            if (arguments4Value instanceof Integer) {
                                int arguments4Value_ = (int) arguments4Value;
                                if (arguments5Value instanceof Integer) {
                                    int arguments5Value_ = (int) arguments5Value;
                                    if (arguments6Value instanceof Integer) {
                                        int arguments6Value_ = (int) arguments6Value;
                                        if (arguments11Value instanceof TruffleString) {
                                            TruffleString arguments11Value_ = (TruffleString) arguments11Value;
                                            if (arguments12Value instanceof TruffleString) {
                                                TruffleString arguments12Value_ = (TruffleString) arguments12Value;
                                                if (arguments13Value instanceof TruffleString) {
                                                    TruffleString arguments13Value_ = (TruffleString) arguments13Value;
                                                    if (arguments14Value instanceof Integer) {
                                                        int arguments14Value_ = (int) arguments14Value;
                                                        // All guards hold at this point. No earlier step in
                                                        // this method changed the node, so a failing guard
                                                        // above leaves the node exactly as it was.
                                                        inliningTarget__ = this;
                                                        // createDispatched(1) builds a library that caches
                                                        // dispatch for one receiver case. insert adopts it
                                                        // as a child of this node before it is stored, so it
                                                        // belongs to the node tree.
                                                        PythonBufferAccessLibrary bufferLib__ = insert(CodeBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                                                        // Enforces the NeverDefault contract. A null
                                                        // initializer result fails here with a
                                                        // NullPointerException carrying this message,
                                                        // instead of being stored as if the cache were never
                                                        // filled.
                                                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                        // Orders the writes that build the library child
                                                        // before its publication in bufferLib_. A thread
                                                        // that sees a non-null field therefore also sees a
                                                        // fully initialized node.
                                                        VarHandle.storeStoreFence();
                                                        bufferLib_ = bufferLib__;
                                                        // Created only after bufferLib_ is published. If
                                                        // this creation threw, bufferLib_ would stay set
                                                        // while bit 0 stayed clear, and the next call would
                                                        // run this branch again, building a fresh library.
                                                        CodeNodes.CreateCodeNode createCodeNode__ = insert(CodeNodes.CreateCodeNode.create());
                                                        Objects.requireNonNull(createCodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                        VarHandle.storeStoreFence();
                                                        createCodeNode_ = createCodeNode__;
                                                        // Bit 0 is set after both caches are stored, so
                                                        // while later calls keep matching the guards,
                                                        // execute serves them from the fast path.
                                                        state_0_ = state_0 = state_0 | 0b1;
                                                        // The first matching call is served from the slow
                                                        // path with the nodes just created, without going
                                                        // back into execute.
                                                        return CodeBuiltins.CodeConstructorNode.call(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value, arguments8Value, arguments9Value, arguments10Value, arguments11Value_, arguments12Value_, arguments13Value_, arguments14Value_, arguments15Value, arguments16Value, arguments17Value, arguments18Value, inliningTarget__, bufferLib__, createCodeNode__, INLINED_GET_BYTES_STORAGE_, INLINED_GET_TUPLE_STORAGE_, INLINED_TO_ARRAY_NODE_, INLINED_BYTES_CHECK_NODE_, INLINED_TUPLE_CHECK_NODE_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_);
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
                // Thrown for any guard failure, for example a Long in argument 1 or a
                // java.lang.String in argument 11. The exception lists all nineteen child nodes
                // and their values in index order, so the offending slot can be found.
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_, arguments1_, arguments2_, arguments3_, arguments4_, arguments5_, arguments6_, arguments7_, arguments8_, arguments9_, arguments10_, arguments11_, arguments12_, arguments13_, arguments14_, arguments15_, arguments16_, arguments17_, arguments18_}, new Object[] {arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value, arguments8Value, arguments9Value, arguments10Value, arguments11Value, arguments12Value, arguments13Value, arguments14Value, arguments15Value, arguments16Value, arguments17Value, arguments18Value});
            }

        }

    }

    /**
     * Factory for GetFreeVarsNode. Its execution signature declares one Node for the receiver, and
     * its only creation signature is empty, so createNode accepts only an empty argument list.
     */
    @GeneratedBy(CodeBuiltins.GetFreeVarsNode.class)
    public static final class GetFreeVarsNodeFactory implements NodeFactory<CodeBuiltins.GetFreeVarsNode> {

        private GetFreeVarsNodeFactory() {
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
        public Class<CodeBuiltins.GetFreeVarsNode> getNodeClass() {
            return CodeBuiltins.GetFreeVarsNode.class;
        }

        @Override
        public CodeBuiltins.GetFreeVarsNode createNode(Object... arguments) {
            // Zero arguments is the only valid shape here. Passing anything, even a null, ends in
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetFreeVarsNode> getInstance() {
            return GET_FREE_VARS_NODE_FACTORY_INSTANCE;
        }

        private static final GetFreeVarsNodeFactory GET_FREE_VARS_NODE_FACTORY_INSTANCE = new GetFreeVarsNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetFreeVarsNode create() {
            return new GetFreeVarsNodeGen();
        }

        /**
         * Stateless node with no state field and no cached children. There is nothing to
         * specialize, so it has no executeAndSpecialize, and each call only tests the receiver
         * type.
         */
        @GeneratedBy(CodeBuiltins.GetFreeVarsNode.class)
        public static final class GetFreeVarsNodeGen extends CodeBuiltins.GetFreeVarsNode {

            private GetFreeVarsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The receiver must be a PCode. GetFreeVarsNode.get receives this node as its
                // inlining target along with the code object.
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    Node inliningTarget__ = this;
                    return CodeBuiltins.GetFreeVarsNode.get(arg0Value_, inliningTarget__);
                }
                // A non-PCode receiver invalidates compiled code and then throws. The node array
                // is null because this node takes its receiver as an execute parameter rather than
                // from child nodes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Same shape as GetFreeVarsNodeFactory: one receiver, no creation arguments, and a node that
     * passes the code object and itself, as inlining target, to a static get.
     */
    @GeneratedBy(CodeBuiltins.GetCellVarsNode.class)
    public static final class GetCellVarsNodeFactory implements NodeFactory<CodeBuiltins.GetCellVarsNode> {

        private GetCellVarsNodeFactory() {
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
        public Class<CodeBuiltins.GetCellVarsNode> getNodeClass() {
            return CodeBuiltins.GetCellVarsNode.class;
        }

        @Override
        public CodeBuiltins.GetCellVarsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetCellVarsNode> getInstance() {
            return GET_CELL_VARS_NODE_FACTORY_INSTANCE;
        }

        private static final GetCellVarsNodeFactory GET_CELL_VARS_NODE_FACTORY_INSTANCE = new GetCellVarsNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetCellVarsNode create() {
            return new GetCellVarsNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetCellVarsNode.class)
        public static final class GetCellVarsNodeGen extends CodeBuiltins.GetCellVarsNode {

            private GetCellVarsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only a PCode is accepted. The cast cannot fail once the instanceof test passes,
                // so the only failure path is the throw below.
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    Node inliningTarget__ = this;
                    return CodeBuiltins.GetCellVarsNode.get(arg0Value_, inliningTarget__);
                }
                // Any other receiver, including null (which fails instanceof), invalidates and
                // throws with the bad value as the only recorded argument.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory whose node hands the PCode alone to GetFilenameNode.get, with no inlining target and
     * no language.
     */
    @GeneratedBy(CodeBuiltins.GetFilenameNode.class)
    public static final class GetFilenameNodeFactory implements NodeFactory<CodeBuiltins.GetFilenameNode> {

        private GetFilenameNodeFactory() {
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
        public Class<CodeBuiltins.GetFilenameNode> getNodeClass() {
            return CodeBuiltins.GetFilenameNode.class;
        }

        @Override
        public CodeBuiltins.GetFilenameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetFilenameNode> getInstance() {
            return GET_FILENAME_NODE_FACTORY_INSTANCE;
        }

        private static final GetFilenameNodeFactory GET_FILENAME_NODE_FACTORY_INSTANCE = new GetFilenameNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetFilenameNode create() {
            return new GetFilenameNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetFilenameNode.class)
        public static final class GetFilenameNodeGen extends CodeBuiltins.GetFilenameNode {

            private GetFilenameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Plain type dispatch: a PCode goes straight to get, and every other value goes to
                // the throw below. Since no field changes, repeated calls behave identically.
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    return CodeBuiltins.GetFilenameNode.get(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetLinenoNode, built the same way as GetFilenameNodeFactory: one receiver, empty
     * creation signature, stateless node.
     */
    @GeneratedBy(CodeBuiltins.GetLinenoNode.class)
    public static final class GetLinenoNodeFactory implements NodeFactory<CodeBuiltins.GetLinenoNode> {

        private GetLinenoNodeFactory() {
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
        public Class<CodeBuiltins.GetLinenoNode> getNodeClass() {
            return CodeBuiltins.GetLinenoNode.class;
        }

        @Override
        public CodeBuiltins.GetLinenoNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetLinenoNode> getInstance() {
            return GET_LINENO_NODE_FACTORY_INSTANCE;
        }

        private static final GetLinenoNodeFactory GET_LINENO_NODE_FACTORY_INSTANCE = new GetLinenoNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetLinenoNode create() {
            return new GetLinenoNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetLinenoNode.class)
        public static final class GetLinenoNodeGen extends CodeBuiltins.GetLinenoNode {

            private GetLinenoNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Forwards only the code object. There is no cached state, so nothing persists
                // between calls.
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    return CodeBuiltins.GetLinenoNode.get(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetNameNode. Like the other single-receiver factories it has a private
     * constructor and one static instance returned by getInstance.
     */
    @GeneratedBy(CodeBuiltins.GetNameNode.class)
    public static final class GetNameNodeFactory implements NodeFactory<CodeBuiltins.GetNameNode> {

        private GetNameNodeFactory() {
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
        public Class<CodeBuiltins.GetNameNode> getNodeClass() {
            return CodeBuiltins.GetNameNode.class;
        }

        @Override
        public CodeBuiltins.GetNameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetNameNode> getInstance() {
            return GET_NAME_NODE_FACTORY_INSTANCE;
        }

        private static final GetNameNodeFactory GET_NAME_NODE_FACTORY_INSTANCE = new GetNameNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetNameNode create() {
            return new GetNameNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetNameNode.class)
        public static final class GetNameNodeGen extends CodeBuiltins.GetNameNode {

            private GetNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The PCode is the only input passed on; the frame parameter of execute is not
                // used on this path.
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    return CodeBuiltins.GetNameNode.get(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetQualNameNode, again with an empty creation signature and a stateless node.
     */
    @GeneratedBy(CodeBuiltins.GetQualNameNode.class)
    public static final class GetQualNameNodeFactory implements NodeFactory<CodeBuiltins.GetQualNameNode> {

        private GetQualNameNodeFactory() {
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
        public Class<CodeBuiltins.GetQualNameNode> getNodeClass() {
            return CodeBuiltins.GetQualNameNode.class;
        }

        @Override
        public CodeBuiltins.GetQualNameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetQualNameNode> getInstance() {
            return GET_QUAL_NAME_NODE_FACTORY_INSTANCE;
        }

        private static final GetQualNameNodeFactory GET_QUAL_NAME_NODE_FACTORY_INSTANCE = new GetQualNameNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetQualNameNode create() {
            return new GetQualNameNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetQualNameNode.class)
        public static final class GetQualNameNodeGen extends CodeBuiltins.GetQualNameNode {

            private GetQualNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Same single guard as the siblings above: PCode in, the result of
                // GetQualNameNode.get out, any other receiver thrown.
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    return CodeBuiltins.GetQualNameNode.get(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetArgCountNode. createNode rejects any non-empty argument list.
     */
    @GeneratedBy(CodeBuiltins.GetArgCountNode.class)
    public static final class GetArgCountNodeFactory implements NodeFactory<CodeBuiltins.GetArgCountNode> {

        private GetArgCountNodeFactory() {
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
        public Class<CodeBuiltins.GetArgCountNode> getNodeClass() {
            return CodeBuiltins.GetArgCountNode.class;
        }

        @Override
        public CodeBuiltins.GetArgCountNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetArgCountNode> getInstance() {
            return GET_ARG_COUNT_NODE_FACTORY_INSTANCE;
        }

        private static final GetArgCountNodeFactory GET_ARG_COUNT_NODE_FACTORY_INSTANCE = new GetArgCountNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetArgCountNode create() {
            return new GetArgCountNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetArgCountNode.class)
        public static final class GetArgCountNodeGen extends CodeBuiltins.GetArgCountNode {

            private GetArgCountNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Forwards only the code object. The returned value is passed back as an Object,
                // unchanged.
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    return CodeBuiltins.GetArgCountNode.get(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetPosOnlyArgCountNode with the same single-receiver layout.
     */
    @GeneratedBy(CodeBuiltins.GetPosOnlyArgCountNode.class)
    public static final class GetPosOnlyArgCountNodeFactory implements NodeFactory<CodeBuiltins.GetPosOnlyArgCountNode> {

        private GetPosOnlyArgCountNodeFactory() {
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
        public Class<CodeBuiltins.GetPosOnlyArgCountNode> getNodeClass() {
            return CodeBuiltins.GetPosOnlyArgCountNode.class;
        }

        @Override
        public CodeBuiltins.GetPosOnlyArgCountNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetPosOnlyArgCountNode> getInstance() {
            return GET_POS_ONLY_ARG_COUNT_NODE_FACTORY_INSTANCE;
        }

        private static final GetPosOnlyArgCountNodeFactory GET_POS_ONLY_ARG_COUNT_NODE_FACTORY_INSTANCE = new GetPosOnlyArgCountNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetPosOnlyArgCountNode create() {
            return new GetPosOnlyArgCountNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetPosOnlyArgCountNode.class)
        public static final class GetPosOnlyArgCountNodeGen extends CodeBuiltins.GetPosOnlyArgCountNode {

            private GetPosOnlyArgCountNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Forwards only the PCode. A non-PCode receiver, including null, is handled by the
                // throw that follows.
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    return CodeBuiltins.GetPosOnlyArgCountNode.get(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetKnownlyArgCountNode. The odd name is kept exactly as the CodeBuiltins node
     * class spells it, since getNodeClass and the constant refer to that class.
     */
    @GeneratedBy(CodeBuiltins.GetKnownlyArgCountNode.class)
    public static final class GetKnownlyArgCountNodeFactory implements NodeFactory<CodeBuiltins.GetKnownlyArgCountNode> {

        private GetKnownlyArgCountNodeFactory() {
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
        public Class<CodeBuiltins.GetKnownlyArgCountNode> getNodeClass() {
            return CodeBuiltins.GetKnownlyArgCountNode.class;
        }

        @Override
        public CodeBuiltins.GetKnownlyArgCountNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetKnownlyArgCountNode> getInstance() {
            return GET_KNOWNLY_ARG_COUNT_NODE_FACTORY_INSTANCE;
        }

        private static final GetKnownlyArgCountNodeFactory GET_KNOWNLY_ARG_COUNT_NODE_FACTORY_INSTANCE = new GetKnownlyArgCountNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetKnownlyArgCountNode create() {
            return new GetKnownlyArgCountNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetKnownlyArgCountNode.class)
        public static final class GetKnownlyArgCountNodeGen extends CodeBuiltins.GetKnownlyArgCountNode {

            private GetKnownlyArgCountNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Plain PCode check, then a delegation to GetKnownlyArgCountNode.get with no extra
                // parameters.
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    return CodeBuiltins.GetKnownlyArgCountNode.get(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetNLocalsNode. Its singleton is held in GET_NLOCALS_NODE_FACTORY_INSTANCE.
     */
    @GeneratedBy(CodeBuiltins.GetNLocalsNode.class)
    public static final class GetNLocalsNodeFactory implements NodeFactory<CodeBuiltins.GetNLocalsNode> {

        private GetNLocalsNodeFactory() {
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
        public Class<CodeBuiltins.GetNLocalsNode> getNodeClass() {
            return CodeBuiltins.GetNLocalsNode.class;
        }

        @Override
        public CodeBuiltins.GetNLocalsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetNLocalsNode> getInstance() {
            return GET_NLOCALS_NODE_FACTORY_INSTANCE;
        }

        private static final GetNLocalsNodeFactory GET_NLOCALS_NODE_FACTORY_INSTANCE = new GetNLocalsNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetNLocalsNode create() {
            return new GetNLocalsNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetNLocalsNode.class)
        public static final class GetNLocalsNodeGen extends CodeBuiltins.GetNLocalsNode {

            private GetNLocalsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Forwards only the code object. The frame parameter is unused on this path.
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    return CodeBuiltins.GetNLocalsNode.get(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetStackSizeNode, with the same empty creation signature.
     */
    @GeneratedBy(CodeBuiltins.GetStackSizeNode.class)
    public static final class GetStackSizeNodeFactory implements NodeFactory<CodeBuiltins.GetStackSizeNode> {

        private GetStackSizeNodeFactory() {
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
        public Class<CodeBuiltins.GetStackSizeNode> getNodeClass() {
            return CodeBuiltins.GetStackSizeNode.class;
        }

        @Override
        public CodeBuiltins.GetStackSizeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetStackSizeNode> getInstance() {
            return GET_STACK_SIZE_NODE_FACTORY_INSTANCE;
        }

        private static final GetStackSizeNodeFactory GET_STACK_SIZE_NODE_FACTORY_INSTANCE = new GetStackSizeNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetStackSizeNode create() {
            return new GetStackSizeNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetStackSizeNode.class)
        public static final class GetStackSizeNodeGen extends CodeBuiltins.GetStackSizeNode {

            private GetStackSizeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Type check and delegation only; the node holds no fields that could change
                // behavior between calls.
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    return CodeBuiltins.GetStackSizeNode.get(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetFlagsNode, built like the other single-receiver factories.
     */
    @GeneratedBy(CodeBuiltins.GetFlagsNode.class)
    public static final class GetFlagsNodeFactory implements NodeFactory<CodeBuiltins.GetFlagsNode> {

        private GetFlagsNodeFactory() {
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
        public Class<CodeBuiltins.GetFlagsNode> getNodeClass() {
            return CodeBuiltins.GetFlagsNode.class;
        }

        @Override
        public CodeBuiltins.GetFlagsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetFlagsNode> getInstance() {
            return GET_FLAGS_NODE_FACTORY_INSTANCE;
        }

        private static final GetFlagsNodeFactory GET_FLAGS_NODE_FACTORY_INSTANCE = new GetFlagsNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetFlagsNode create() {
            return new GetFlagsNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetFlagsNode.class)
        public static final class GetFlagsNodeGen extends CodeBuiltins.GetFlagsNode {

            private GetFlagsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Passes the PCode on unchanged. Any other receiver ends in the throw below after
                // compiled code is invalidated.
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    return CodeBuiltins.GetFlagsNode.get(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetCodeNode. Its node is one of the few here that passes both an inlining target
     * and the language.
     */
    @GeneratedBy(CodeBuiltins.GetCodeNode.class)
    public static final class GetCodeNodeFactory implements NodeFactory<CodeBuiltins.GetCodeNode> {

        private GetCodeNodeFactory() {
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
        public Class<CodeBuiltins.GetCodeNode> getNodeClass() {
            return CodeBuiltins.GetCodeNode.class;
        }

        @Override
        public CodeBuiltins.GetCodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetCodeNode> getInstance() {
            return GET_CODE_NODE_FACTORY_INSTANCE;
        }

        private static final GetCodeNodeFactory GET_CODE_NODE_FACTORY_INSTANCE = new GetCodeNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetCodeNode create() {
            return new GetCodeNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetCodeNode.class)
        public static final class GetCodeNodeGen extends CodeBuiltins.GetCodeNode {

            private GetCodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    Node inliningTarget__ = this;
                    // PythonLanguage.get(this) resolves the language from this node on every call
                    // rather than caching it in a field. get then receives the code object, this
                    // node as inlining target and that language.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return CodeBuiltins.GetCodeNode.get(arg0Value_, inliningTarget__, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetConstsNode, whose node passes the language but no inlining target.
     */
    @GeneratedBy(CodeBuiltins.GetConstsNode.class)
    public static final class GetConstsNodeFactory implements NodeFactory<CodeBuiltins.GetConstsNode> {

        private GetConstsNodeFactory() {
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
        public Class<CodeBuiltins.GetConstsNode> getNodeClass() {
            return CodeBuiltins.GetConstsNode.class;
        }

        @Override
        public CodeBuiltins.GetConstsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetConstsNode> getInstance() {
            return GET_CONSTS_NODE_FACTORY_INSTANCE;
        }

        private static final GetConstsNodeFactory GET_CONSTS_NODE_FACTORY_INSTANCE = new GetConstsNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetConstsNode create() {
            return new GetConstsNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetConstsNode.class)
        public static final class GetConstsNodeGen extends CodeBuiltins.GetConstsNode {

            private GetConstsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    // The language is looked up through this node for each PCode call and handed
                    // to get with the code object.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return CodeBuiltins.GetConstsNode.get(arg0Value_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetNamesNode; its node passes an inlining target but no language.
     */
    @GeneratedBy(CodeBuiltins.GetNamesNode.class)
    public static final class GetNamesNodeFactory implements NodeFactory<CodeBuiltins.GetNamesNode> {

        private GetNamesNodeFactory() {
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
        public Class<CodeBuiltins.GetNamesNode> getNodeClass() {
            return CodeBuiltins.GetNamesNode.class;
        }

        @Override
        public CodeBuiltins.GetNamesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetNamesNode> getInstance() {
            return GET_NAMES_NODE_FACTORY_INSTANCE;
        }

        private static final GetNamesNodeFactory GET_NAMES_NODE_FACTORY_INSTANCE = new GetNamesNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetNamesNode create() {
            return new GetNamesNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetNamesNode.class)
        public static final class GetNamesNodeGen extends CodeBuiltins.GetNamesNode {

            private GetNamesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    // This node serves as the inlining target for GetNamesNode.get. No language
                    // lookup happens on this path.
                    Node inliningTarget__ = this;
                    return CodeBuiltins.GetNamesNode.get(arg0Value_, inliningTarget__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetVarNamesNode, laid out like GetNamesNodeFactory.
     */
    @GeneratedBy(CodeBuiltins.GetVarNamesNode.class)
    public static final class GetVarNamesNodeFactory implements NodeFactory<CodeBuiltins.GetVarNamesNode> {

        private GetVarNamesNodeFactory() {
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
        public Class<CodeBuiltins.GetVarNamesNode> getNodeClass() {
            return CodeBuiltins.GetVarNamesNode.class;
        }

        @Override
        public CodeBuiltins.GetVarNamesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetVarNamesNode> getInstance() {
            return GET_VAR_NAMES_NODE_FACTORY_INSTANCE;
        }

        private static final GetVarNamesNodeFactory GET_VAR_NAMES_NODE_FACTORY_INSTANCE = new GetVarNamesNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetVarNamesNode create() {
            return new GetVarNamesNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetVarNamesNode.class)
        public static final class GetVarNamesNodeGen extends CodeBuiltins.GetVarNamesNode {

            private GetVarNamesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    // Same pairing as in GetNamesNodeGen: the code object plus this node as
                    // inlining target.
                    Node inliningTarget__ = this;
                    return CodeBuiltins.GetVarNamesNode.get(arg0Value_, inliningTarget__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for GetLineTableNode, whose node passes the language resolved from itself.
     */
    @GeneratedBy(CodeBuiltins.GetLineTableNode.class)
    public static final class GetLineTableNodeFactory implements NodeFactory<CodeBuiltins.GetLineTableNode> {

        private GetLineTableNodeFactory() {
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
        public Class<CodeBuiltins.GetLineTableNode> getNodeClass() {
            return CodeBuiltins.GetLineTableNode.class;
        }

        @Override
        public CodeBuiltins.GetLineTableNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.GetLineTableNode> getInstance() {
            return GET_LINE_TABLE_NODE_FACTORY_INSTANCE;
        }

        private static final GetLineTableNodeFactory GET_LINE_TABLE_NODE_FACTORY_INSTANCE = new GetLineTableNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetLineTableNode create() {
            return new GetLineTableNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetLineTableNode.class)
        public static final class GetLineTableNodeGen extends CodeBuiltins.GetLineTableNode {

            private GetLineTableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    // The language lookup happens only after the PCode test passes; a bad receiver
                    // skips it and throws.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return CodeBuiltins.GetLineTableNode.get(arg0Value_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Package-private factory, unlike most above. The class, its getInstance and its node class
     * cannot be named outside this package.
     */
    @GeneratedBy(CodeBuiltins.GetExceptionTableNode.class)
    static final class GetExceptionTableNodeFactory implements NodeFactory<CodeBuiltins.GetExceptionTableNode> {

        private GetExceptionTableNodeFactory() {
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
        public Class<CodeBuiltins.GetExceptionTableNode> getNodeClass() {
            return CodeBuiltins.GetExceptionTableNode.class;
        }

        @Override
        public CodeBuiltins.GetExceptionTableNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private, so code outside this package reaches this factory only through
         * getFactories.
         */
        static NodeFactory<CodeBuiltins.GetExceptionTableNode> getInstance() {
            return GET_EXCEPTION_TABLE_NODE_FACTORY_INSTANCE;
        }

        private static final GetExceptionTableNodeFactory GET_EXCEPTION_TABLE_NODE_FACTORY_INSTANCE = new GetExceptionTableNodeFactory();

        @NeverDefault
        public static CodeBuiltins.GetExceptionTableNode create() {
            return new GetExceptionTableNodeGen();
        }

        @GeneratedBy(CodeBuiltins.GetExceptionTableNode.class)
        static final class GetExceptionTableNodeGen extends CodeBuiltins.GetExceptionTableNode {

            private GetExceptionTableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    // Language is resolved per call from this node and passed with the code object
                    // to GetExceptionTableNode.get.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return CodeBuiltins.GetExceptionTableNode.get(arg0Value_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Package-private factory for CoLinesNode, with an empty creation signature.
     */
    @GeneratedBy(CodeBuiltins.CoLinesNode.class)
    static final class CoLinesNodeFactory implements NodeFactory<CodeBuiltins.CoLinesNode> {

        private CoLinesNodeFactory() {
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
        public Class<CodeBuiltins.CoLinesNode> getNodeClass() {
            return CodeBuiltins.CoLinesNode.class;
        }

        @Override
        public CodeBuiltins.CoLinesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CodeBuiltins.CoLinesNode> getInstance() {
            return CO_LINES_NODE_FACTORY_INSTANCE;
        }

        private static final CoLinesNodeFactory CO_LINES_NODE_FACTORY_INSTANCE = new CoLinesNodeFactory();

        @NeverDefault
        public static CodeBuiltins.CoLinesNode create() {
            return new CoLinesNodeGen();
        }

        @GeneratedBy(CodeBuiltins.CoLinesNode.class)
        static final class CoLinesNodeGen extends CodeBuiltins.CoLinesNode {

            private CoLinesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    // The static method called here is named lines, not get, so a rename in
                    // CoLinesNode must be matched in this call.
                    return CodeBuiltins.CoLinesNode.lines(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Package-private factory for CoPositionsNode.
     */
    @GeneratedBy(CodeBuiltins.CoPositionsNode.class)
    static final class CoPositionsNodeFactory implements NodeFactory<CodeBuiltins.CoPositionsNode> {

        private CoPositionsNodeFactory() {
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
        public Class<CodeBuiltins.CoPositionsNode> getNodeClass() {
            return CodeBuiltins.CoPositionsNode.class;
        }

        @Override
        public CodeBuiltins.CoPositionsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CodeBuiltins.CoPositionsNode> getInstance() {
            return CO_POSITIONS_NODE_FACTORY_INSTANCE;
        }

        private static final CoPositionsNodeFactory CO_POSITIONS_NODE_FACTORY_INSTANCE = new CoPositionsNodeFactory();

        @NeverDefault
        public static CodeBuiltins.CoPositionsNode create() {
            return new CoPositionsNodeGen();
        }

        @GeneratedBy(CodeBuiltins.CoPositionsNode.class)
        static final class CoPositionsNodeGen extends CodeBuiltins.CoPositionsNode {

            private CoPositionsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    // positions is called on this node itself rather than as a static member of
                    // CoPositionsNode, so it is an instance method inherited by the subclass and
                    // receives only the code object.
                    return positions(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Package-private factory for CodeReprNode. Its node, unlike the stateless ones above, caches
     * one formatting child.
     */
    @GeneratedBy(CodeBuiltins.CodeReprNode.class)
    static final class CodeReprNodeFactory implements NodeFactory<CodeBuiltins.CodeReprNode> {

        private CodeReprNodeFactory() {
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
        public Class<CodeBuiltins.CodeReprNode> getNodeClass() {
            return CodeBuiltins.CodeReprNode.class;
        }

        @Override
        public CodeBuiltins.CodeReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CodeBuiltins.CodeReprNode> getInstance() {
            return CODE_REPR_NODE_FACTORY_INSTANCE;
        }

        private static final CodeReprNodeFactory CODE_REPR_NODE_FACTORY_INSTANCE = new CodeReprNodeFactory();

        @NeverDefault
        public static CodeBuiltins.CodeReprNode create() {
            return new CodeReprNodeGen();
        }

        @GeneratedBy(CodeBuiltins.CodeReprNode.class)
        static final class CodeReprNodeGen extends CodeBuiltins.CodeReprNode {

            /**
             * Only bit 0 is used. It records that simpleTruffleStringFormatNode_ has been created.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Cached formatter. It is null until the first PCode receiver, after which it is
             * reused for every later call.
             */
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private CodeReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path needs both the state bit and a non-null formatter. The first call,
                // or any non-PCode receiver, falls through to the slow path.
                if (state_0 != 0) {
                    if (arg0Value instanceof PCode) {
                        PCode arg0Value_ = (PCode) arg0Value;
                        StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                        if (simpleTruffleStringFormatNode__ != null) {
                            return CodeBuiltins.CodeReprNode.repr(arg0Value_, simpleTruffleStringFormatNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Creates the formatter on a PCode receiver, adopts it with insert, checks it for
             * null, fences, stores it, then sets bit 0. A later call that reaches this method
             * again, such as one that lost a race, would build and store a new formatter.
             */
            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    state_0_ = state_0 = state_0 | 0b1;
                    return CodeBuiltins.CodeReprNode.repr(arg0Value_, simpleTruffleStringFormatNode__);
                }
                // Non-PCode receivers end here with the state unchanged, so a following PCode call
                // still takes the fast path if bit 0 was already set.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for the comparison node. Its execution signature lists three Node entries, while the
     * node's execute takes two operands and a RichCmpOp.
     */
    @GeneratedBy(CodeBuiltins.CodeEqNode.class)
    public static final class CodeEqNodeFactory implements NodeFactory<CodeBuiltins.CodeEqNode> {

        private CodeEqNodeFactory() {
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<CodeBuiltins.CodeEqNode> getNodeClass() {
            return CodeBuiltins.CodeEqNode.class;
        }

        @Override
        public CodeBuiltins.CodeEqNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.CodeEqNode> getInstance() {
            return CODE_EQ_NODE_FACTORY_INSTANCE;
        }

        private static final CodeEqNodeFactory CODE_EQ_NODE_FACTORY_INSTANCE = new CodeEqNodeFactory();

        @NeverDefault
        public static CodeBuiltins.CodeEqNode create() {
            return new CodeEqNodeGen();
        }

        @GeneratedBy(CodeBuiltins.CodeEqNode.class)
        public static final class CodeEqNodeGen extends CodeBuiltins.CodeEqNode {

            /**
             * Two specializations share this word: bit 0 activates eq and bit 1 the fallback. Both
             * may be set, for example 0b11 after a call with two PCodes and an equality operator
             * followed by one with a non-PCode operand.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private CodeEqNodeGen() {
            }

            /**
             * Returns false only when eq is not yet active and eq's guard would match. Example:
             * with state 0b10, two PCodes compared for equality fail the eq check in execute (bit
             * 0 clear). This guard then returns false, so the call specializes to 0b11 and reaches
             * eq instead of fail. Once bit 0 is set, the guard returns true, since matching inputs
             * were already handled by the eq branch above.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, RichCmpOp op) {
                if (((state_0 & 0b1)) == 0 && (arg0Value instanceof PCode)
                        && (arg1Value instanceof PCode)
                        && (op.isEqOrNe())) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp op) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    // Eq branch: both operands must be PCodes and the operator must satisfy
                    // isEqOrNe. The operator itself is passed to eq, so one method serves both
                    // equality and inequality.
                    if ((state_0 & 0b1) != 0 && (arg0Value instanceof PCode)
                            && (arg1Value instanceof PCode)
                            && (op.isEqOrNe())) {
                        PCode arg0Value_ = (PCode) arg0Value;
                        PCode arg1Value_ = (PCode) arg1Value;
                        return eq(arg0Value_, arg1Value_, op);
                    }
                    // Fallback branch, used only after bit 1 is set. It covers a non-PCode
                    // operand, or any RichCmpOp other than equality and inequality.
                    if ((state_0 & 0b10) != 0 && fallbackGuard_(state_0, arg0Value, arg1Value, op)) {
                        return fail(arg0Value, arg1Value, op);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, op);
            }

            /**
             * Tests eq's guard first, so two PCodes with an equality or inequality operator always
             * activate eq. Every other input sets bit 1 and goes to fail. There is no throwing
             * branch: each input is handled by one of the two specializations.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value, RichCmpOp op) {
                int state_0 = state_0_;
                if ((arg0Value instanceof PCode)
                        && (arg1Value instanceof PCode)
                        && (op.isEqOrNe())) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    PCode arg1Value_ = (PCode) arg1Value;
                    state_0_ = state_0 = state_0 | 0b1;
                    return eq(arg0Value_, arg1Value_, op);
                }
                {
                    state_0_ = state_0 = state_0 | 0b10;
                    return fail(arg0Value, arg1Value, op);
                }
            }

        }

    }

    /**
     * Factory for CodeHashNode, whose node returns a primitive long through executeLong.
     */
    @GeneratedBy(CodeBuiltins.CodeHashNode.class)
    public static final class CodeHashNodeFactory implements NodeFactory<CodeBuiltins.CodeHashNode> {

        private CodeHashNodeFactory() {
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
        public Class<CodeBuiltins.CodeHashNode> getNodeClass() {
            return CodeBuiltins.CodeHashNode.class;
        }

        @Override
        public CodeBuiltins.CodeHashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.CodeHashNode> getInstance() {
            return CODE_HASH_NODE_FACTORY_INSTANCE;
        }

        private static final CodeHashNodeFactory CODE_HASH_NODE_FACTORY_INSTANCE = new CodeHashNodeFactory();

        @NeverDefault
        public static CodeBuiltins.CodeHashNode create() {
            return new CodeHashNodeGen();
        }

        @GeneratedBy(CodeBuiltins.CodeHashNode.class)
        public static final class CodeHashNodeGen extends CodeBuiltins.CodeHashNode {

            /**
             * Bits 0 to 6 of state_0_ belong to the inlined PyObjectHashNode. There is no
             * activation bit because the single specialization creates no children of its own.
             */
            private static final InlineSupport.StateField STATE_0_CodeHashNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined hash helper with a TruffleString.HashCodeNode slot and two generic Node
             * slots, matched by name to the fields below.
             */
            private static final PyObjectHashNode INLINED_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_CodeHashNode_UPDATER.subUpdater(0, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field1_", TruffleString.HashCodeNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field3_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode hashNode__field1_;

            @Node.Child @InlineSupport.UnsafeAccessedField private Node hashNode__field2_;

            @Node.Child @InlineSupport.UnsafeAccessedField private Node hashNode__field3_;

            private CodeHashNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PCode) {
                    PCode arg0Value_ = (PCode) arg0Value;
                    Node inliningTarget__ = this;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return CodeBuiltins.CodeHashNode.hash(frameValue, arg0Value_, inliningTarget__, language__, INLINED_HASH_NODE_);
                }
                // A non-PCode receiver throws instead of producing a hash, after invalidating any
                // compiled version of this method.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

    }

    /**
     * Factory for ReplaceNode, which like the constructor node reads nineteen arguments through
     * ReadArgumentNode children.
     */
    @GeneratedBy(CodeBuiltins.ReplaceNode.class)
    public static final class ReplaceNodeFactory implements NodeFactory<CodeBuiltins.ReplaceNode> {

        private ReplaceNodeFactory() {
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature taking a ReadArgumentNode array, mirrored by the checks in
            // createNode.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Class<CodeBuiltins.ReplaceNode> getNodeClass() {
            return CodeBuiltins.ReplaceNode.class;
        }

        @Override
        public CodeBuiltins.ReplaceNode createNode(Object... arguments) {
            // Same contract as the constructor factory: exactly one argument, null or a
            // ReadArgumentNode array. A null array yields a node whose children are all null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodeBuiltins.ReplaceNode> getInstance() {
            return REPLACE_NODE_FACTORY_INSTANCE;
        }

        private static final ReplaceNodeFactory REPLACE_NODE_FACTORY_INSTANCE = new ReplaceNodeFactory();

        @NeverDefault
        public static CodeBuiltins.ReplaceNode create(ReadArgumentNode[] arguments) {
            // The factory method create(ReadArgumentNode[]) only builds the node. The static
            // CodeBuiltins.ReplaceNode.create called from execute is a different method with a
            // different parameter list.
            return new ReplaceNodeGen(arguments);
        }

        @GeneratedBy(CodeBuiltins.ReplaceNode.class)
        public static final class ReplaceNodeGen extends CodeBuiltins.ReplaceNode {

            /**
             * Layout of state_0_: bit 0 activates the single specialization and bits 1 to 7 hold
             * CastToTruffleStringNode. Eight bits in all, so no second state word is needed,
             * unlike CodeConstructorNodeGen.
             */
            private static final InlineSupport.StateField STATE_0_ReplaceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined CastToTruffleStringNode with offset 1 and length 7, so bit 0 stays free for
             * the activation flag.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_ReplaceNode_UPDATER.subUpdater(1, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)}));

            /**
             * Argument 0 is guarded as a PCode here, unlike argument 0 of the constructor node,
             * which passes unchecked.
             */
            @Node.Child private ReadArgumentNode arguments0_;

            @Node.Child private ReadArgumentNode arguments1_;

            @Node.Child private ReadArgumentNode arguments2_;

            @Node.Child private ReadArgumentNode arguments3_;

            @Node.Child private ReadArgumentNode arguments4_;

            @Node.Child private ReadArgumentNode arguments5_;

            @Node.Child private ReadArgumentNode arguments6_;

            /**
             * Arguments 1 to 7 must each be Integer. Argument 8, between the int and array slots,
             * carries no guard.
             */
            @Node.Child private ReadArgumentNode arguments7_;

            @Node.Child private ReadArgumentNode arguments8_;

            /**
             * Arguments 9 to 13 must be Object arrays. A Python tuple or list object that is not a
             * Java Object[] fails the guard.
             */
            @Node.Child private ReadArgumentNode arguments9_;

            @Node.Child private ReadArgumentNode arguments10_;

            @Node.Child private ReadArgumentNode arguments11_;

            @Node.Child private ReadArgumentNode arguments12_;

            @Node.Child private ReadArgumentNode arguments13_;

            /**
             * Arguments 14 to 16 must be TruffleString instances. Arguments 17 and 18 pass through
             * unchecked.
             */
            @Node.Child private ReadArgumentNode arguments14_;

            @Node.Child private ReadArgumentNode arguments15_;

            @Node.Child private ReadArgumentNode arguments16_;

            @Node.Child private ReadArgumentNode arguments17_;

            @Node.Child private ReadArgumentNode arguments18_;

            /**
             * Bit 0 is set only in executeAndSpecialize. Bits 1 to 7 are changed through the
             * inlined cast helper's updater, which is why the field is marked UnsafeAccessedField.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Cached InteropCallData, created for this node on the first matching call and
             * null-checked on the fast path.
             */
            @Node.Child private IndirectCallData.InteropCallData callData_;

            @Node.Child private CodeNodes.CreateCodeNode createCodeNode_;

            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;

            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field2_;

            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field3_;

            /**
             * Cached buffer library with a dispatch limit of 2. It is the last of the three caches
             * to be created and stored.
             */
            @Node.Child private PythonBufferAccessLibrary bufferLib_;

            /**
             * Same assignment scheme as the constructor node: non-null arrays pass through
             * createCasts, short arrays leave trailing children null, and elements after index 18
             * are ignored.
             */
            private ReplaceNodeGen(ReadArgumentNode[] arguments) {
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
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // As in the constructor node, all nineteen children run in index order before any
                // guard, so each executes once per call whatever the outcome.
                int state_0 = state_0_;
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
                // Fast path behind bit 0. Guards in order: PCode for argument 0, Integer for 1 to
                // 7, Object[] for 9 to 13 and TruffleString for 14 to 16. Arguments 8, 17 and 18
                // are unchecked.
                if ((state_0 & 0b1) != 0) {
                    if (arguments0Value_ instanceof PCode) {
                        PCode arguments0Value__ = (PCode) arguments0Value_;
                        if (arguments1Value_ instanceof Integer) {
                            int arguments1Value__ = (int) arguments1Value_;
                            if (arguments2Value_ instanceof Integer) {
                                int arguments2Value__ = (int) arguments2Value_;
                                if (arguments3Value_ instanceof Integer) {
                                    int arguments3Value__ = (int) arguments3Value_;
                                    if (arguments4Value_ instanceof Integer) {
                                        int arguments4Value__ = (int) arguments4Value_;
                                        if (arguments5Value_ instanceof Integer) {
                                            int arguments5Value__ = (int) arguments5Value_;
                                            if (arguments6Value_ instanceof Integer) {
                                                int arguments6Value__ = (int) arguments6Value_;
                                                if (arguments7Value_ instanceof Integer) {
                                                    int arguments7Value__ = (int) arguments7Value_;
                                                    if (arguments9Value_ instanceof Object[]) {
                                                        Object[] arguments9Value__ = (Object[]) arguments9Value_;
                                                        if (arguments10Value_ instanceof Object[]) {
                                                            Object[] arguments10Value__ = (Object[]) arguments10Value_;
                                                            if (arguments11Value_ instanceof Object[]) {
                                                                Object[] arguments11Value__ = (Object[]) arguments11Value_;
                                                                if (arguments12Value_ instanceof Object[]) {
                                                                    Object[] arguments12Value__ = (Object[]) arguments12Value_;
                                                                    if (arguments13Value_ instanceof Object[]) {
                                                                        Object[] arguments13Value__ = (Object[]) arguments13Value_;
                                                                        if (arguments14Value_ instanceof TruffleString) {
                                                                            TruffleString arguments14Value__ = (TruffleString) arguments14Value_;
                                                                            if (arguments15Value_ instanceof TruffleString) {
                                                                                TruffleString arguments15Value__ = (TruffleString) arguments15Value_;
                                                                                if (arguments16Value_ instanceof TruffleString) {
                                                                                    TruffleString arguments16Value__ = (TruffleString) arguments16Value_;
                                                                                    // The three caches are null-checked in creation
                                                                                    // order: callData_, createCodeNode_, then
                                                                                    // bufferLib_. Any null sends the call to the slow
                                                                                    // path.
                                                                                    IndirectCallData.InteropCallData callData__ = this.callData_;
                                                                                    if (callData__ != null) {
                                                                                        CodeNodes.CreateCodeNode createCodeNode__ = this.createCodeNode_;
                                                                                        if (createCodeNode__ != null) {
                                                                                            PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                                                                                            if (bufferLib__ != null) {
                                                                                                Node inliningTarget__ = this;
                                                                                                // Calls the static specialization
                                                                                                // CodeBuiltins.ReplaceNode.create with the nineteen
                                                                                                // values, then the inlining target, call data,
                                                                                                // CreateCodeNode, the inlined cast helper and the
                                                                                                // buffer library, in that order.
                                                                                                return CodeBuiltins.ReplaceNode.create(frameValue, arguments0Value__, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value__, arguments6Value__, arguments7Value__, arguments8Value_, arguments9Value__, arguments10Value__, arguments11Value__, arguments12Value__, arguments13Value__, arguments14Value__, arguments15Value__, arguments16Value__, arguments17Value_, arguments18Value_, inliningTarget__, callData__, createCodeNode__, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, bufferLib__);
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
                    }
                }
                // Any failed guard or missing cache lands here, invalidating compiled code before
                // specializing or throwing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_, arguments10Value_, arguments11Value_, arguments12Value_, arguments13Value_, arguments14Value_, arguments15Value_, arguments16Value_, arguments17Value_, arguments18Value_);
            }

            /**
             * Slow path returning PCode. It repeats all guards, and on a match creates the three
             * caches in the fixed order call data, CreateCodeNode, buffer library before setting
             * bit 0.
             */
            private PCode executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value, Object arguments6Value, Object arguments7Value, Object arguments8Value, Object arguments9Value, Object arguments10Value, Object arguments11Value, Object arguments12Value, Object arguments13Value, Object arguments14Value, Object arguments15Value, Object arguments16Value, Object arguments17Value, Object arguments18Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PCode) {
                    PCode arguments0Value_ = (PCode) arguments0Value;
                    if (arguments1Value instanceof Integer) {
                        int arguments1Value_ = (int) arguments1Value;
                        if (arguments2Value instanceof Integer) {
                            int arguments2Value_ = (int) arguments2Value;
                            if (arguments3Value instanceof Integer) {
                                int arguments3Value_ = (int) arguments3Value;
                                if (arguments4Value instanceof Integer) {
                                    int arguments4Value_ = (int) arguments4Value;
                                    if (arguments5Value instanceof Integer) {
                                        int arguments5Value_ = (int) arguments5Value;
                                        if (arguments6Value instanceof Integer) {
                                            int arguments6Value_ = (int) arguments6Value;
                                            if (arguments7Value instanceof Integer) {
                                                int arguments7Value_ = (int) arguments7Value;
                                                if (arguments9Value instanceof Object[]) {
                                                    Object[] arguments9Value_ = (Object[]) arguments9Value;
                                                    if (arguments10Value instanceof Object[]) {
                                                        Object[] arguments10Value_ = (Object[]) arguments10Value;
                                                        if (arguments11Value instanceof Object[]) {
                                                            Object[] arguments11Value_ = (Object[]) arguments11Value;
                                                            if (arguments12Value instanceof Object[]) {
                                                                Object[] arguments12Value_ = (Object[]) arguments12Value;
                                                                if (arguments13Value instanceof Object[]) {
                                                                    Object[] arguments13Value_ = (Object[]) arguments13Value;
                                                                    if (arguments14Value instanceof TruffleString) {
                                                                        TruffleString arguments14Value_ = (TruffleString) arguments14Value;
                                                                        if (arguments15Value instanceof TruffleString) {
                                                                            TruffleString arguments15Value_ = (TruffleString) arguments15Value;
                                                                            if (arguments16Value instanceof TruffleString) {
                                                                                TruffleString arguments16Value_ = (TruffleString) arguments16Value;
                                                                                // Every guard has passed. Nothing was written to the
                                                                                // node before this point, so a failing guard leaves
                                                                                // it untouched.
                                                                                inliningTarget__ = this;
                                                                                // InteropCallData.createFor(this) binds the call
                                                                                // data to this node. insert adopts it before it is
                                                                                // published.
                                                                                IndirectCallData.InteropCallData callData__ = insert(IndirectCallData.InteropCallData.createFor(this));
                                                                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                                                // Fence before publishing callData_, so a reader
                                                                                // that sees the field also sees the node's
                                                                                // construction; each of the three caches is fenced
                                                                                // the same way.
                                                                                VarHandle.storeStoreFence();
                                                                                callData_ = callData__;
                                                                                // Second cache. If creating it threw, callData_
                                                                                // would remain set while bit 0 stayed clear, and the
                                                                                // next call would rebuild all three caches.
                                                                                CodeNodes.CreateCodeNode createCodeNode__ = insert(CodeNodes.CreateCodeNode.create());
                                                                                Objects.requireNonNull(createCodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                                                VarHandle.storeStoreFence();
                                                                                this.createCodeNode_ = createCodeNode__;
                                                                                // createDispatched(2) lets this library cache
                                                                                // dispatch for up to two receiver cases, one more
                                                                                // than the constructor node's library.
                                                                                PythonBufferAccessLibrary bufferLib__ = insert(CodeBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                                                                                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                                                VarHandle.storeStoreFence();
                                                                                bufferLib_ = bufferLib__;
                                                                                // Bit 0 is set only after all three caches are
                                                                                // stored, so the fast path never runs before the
                                                                                // caches exist, and it still null-checks them.
                                                                                state_0_ = state_0 = state_0 | 0b1;
                                                                                // The first matching call is completed here with the
                                                                                // fresh caches and the same argument order as the
                                                                                // fast path.
                                                                                return CodeBuiltins.ReplaceNode.create(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value, arguments9Value_, arguments10Value_, arguments11Value_, arguments12Value_, arguments13Value_, arguments14Value_, arguments15Value_, arguments16Value_, arguments17Value, arguments18Value, inliningTarget__, callData__, createCodeNode__, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, bufferLib__);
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
                // Thrown when any guard fails, such as a non-PCode in argument 0 or a list object
                // in argument 9. It carries all nineteen child nodes and values in index order,
                // and state_0_ is left unchanged.
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_, arguments1_, arguments2_, arguments3_, arguments4_, arguments5_, arguments6_, arguments7_, arguments8_, arguments9_, arguments10_, arguments11_, arguments12_, arguments13_, arguments14_, arguments15_, arguments16_, arguments17_, arguments18_}, new Object[] {arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value, arguments8Value, arguments9Value, arguments10Value, arguments11Value, arguments12Value, arguments13Value, arguments14Value, arguments15Value, arguments16Value, arguments17Value, arguments18Value});
            }

        }

    }

}
