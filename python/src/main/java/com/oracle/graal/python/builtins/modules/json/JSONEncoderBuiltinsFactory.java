/*
 * Supplies the node factories for two JSON encoder builtins: one that builds an encoder from ten
 * call arguments and one that encodes a value with an existing encoder. Each factory is a
 * singleton that reports its node class and argument shape and creates nodes on request, and
 * getFactories hands both to the builtin registry. Both call-side nodes start empty: the first
 * execution creates their cached child nodes, publishes each behind a store-store fence, sets bit
 * 0 of state_0_, and then delegates to the static call or appendSimpleObj method. Later executions
 * take a fast path that only checks that bit, the argument types and the cached children. Inlined
 * helper nodes keep their state in fixed bit ranges of shared int fields and in fields looked up
 * by name, so offsets and field names must stay in step.
 */
package com.oracle.graal.python.builtins.modules.json;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyListCheckExactNode;
import com.oracle.graal.python.lib.PyListCheckExactNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckExactNode;
import com.oracle.graal.python.lib.PyTupleCheckExactNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;
import com.oracle.truffle.api.strings.TruffleStringBuilderUTF32;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the factories of the JSON encoder builtins; it has no state of its own and only nests
 * the factory and node classes.
 */
@GeneratedBy(JSONEncoderBuiltins.class)
public final class JSONEncoderBuiltinsFactory {
    /**
     * Order matters only to callers that index the list: the encoder constructor factory comes
     * first, the encoding call factory second.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(MakeEncoderFactory.getInstance(), CallEncoderNodeFactory.getInstance());
    }

    /**
     * Factory for the builtin that constructs an encoder; its nodes read their ten inputs through
     * argument reader children rather than taking them as direct execute parameters.
     */
    @GeneratedBy(JSONEncoderBuiltins.MakeEncoder.class)
    public static final class MakeEncoderFactory implements NodeFactory<JSONEncoderBuiltins.MakeEncoder> {
        /**
         * Single shared instance, handed out by getInstance; the private constructor keeps it the
         * only one.
         */
        private static final MakeEncoderFactory MAKE_ENCODER_FACTORY_INSTANCE = new MakeEncoderFactory();

        private MakeEncoderFactory() {
        }

        /**
         * Reports the abstract builtin class so the registry can match this factory to the builtin
         * it implements.
         */
        public Class<JSONEncoderBuiltins.MakeEncoder> getNodeClass() {
            return JSONEncoderBuiltins.MakeEncoder.class;
        }

        /**
         * Ten entries, one per positional argument, matching the ten reader children the node
         * evaluates in execute.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * The only accepted create signature is a single ReadArgumentNode array, which createNode
         * checks before calling create.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Reflective entry point used by generic callers; it rejects any argument list that does
         * not match the single signature above.
         */
        public JSONEncoderBuiltins.MakeEncoder createNode(Object... arguments) {
            // A null array is accepted and passed through, which leaves all ten reader children
            // unset in the node constructor.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[])arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the shared instance, so every caller receives the same factory object.
         */
        public static NodeFactory<JSONEncoderBuiltins.MakeEncoder> getInstance() {
            return MAKE_ENCODER_FACTORY_INSTANCE;
        }

        /**
         * Marked as never returning a default value, so cached fields holding its result can use
         * null as the "not yet created" marker.
         */
        @NeverDefault
        public static JSONEncoderBuiltins.MakeEncoder create(ReadArgumentNode[] arguments) {
            return new MakeEncoderNodeGen(arguments);
        }

        /**
         * Concrete node for the encoder constructor builtin; it has a single specialization with
         * no cached state, so it never rewrites itself.
         */
        @GeneratedBy(JSONEncoderBuiltins.MakeEncoder.class)
        public static final class MakeEncoderNodeGen extends JSONEncoderBuiltins.MakeEncoder {
            /**
             * Each of the ten children holds the reader for one positional argument, in order from
             * arguments0_ to arguments9_.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;
            @Node.Child
            private ReadArgumentNode arguments2_;
            @Node.Child
            private ReadArgumentNode arguments3_;
            @Node.Child
            private ReadArgumentNode arguments4_;
            @Node.Child
            private ReadArgumentNode arguments5_;
            @Node.Child
            private ReadArgumentNode arguments6_;
            @Node.Child
            private ReadArgumentNode arguments7_;
            @Node.Child
            private ReadArgumentNode arguments8_;
            @Node.Child
            private ReadArgumentNode arguments9_;

            /**
             * Copies the readers into named children; an array shorter than ten leaves the
             * remaining children null, and a null array leaves all of them null.
             */
            private MakeEncoderNodeGen(ReadArgumentNode[] arguments) {
                // The array is first passed through createCasts from the base class; only its
                // result is used to fill the children.
                ReadArgumentNode[] arguments_ = arguments != null ? this.createCasts(arguments) : null;
                // Index guard keeps a short array from throwing here, for example a three-element
                // array sets arguments0_ to arguments2_ and leaves the rest null.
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
            }

            /**
             * Evaluates all ten arguments, checks the types of the last five and then calls doNew,
             * or fails with an unsupported specialization error.
             */
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // All ten readers run in order before any type check, so each argument is read
                // exactly once even when a later check fails.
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
                // Arguments 5 and 6 must be TruffleString values and arguments 7 to 9 must be
                // boxed Boolean values; arguments 0 to 4 are passed on untyped.
                if (arguments5Value_ instanceof TruffleString) {
                    TruffleString arguments5Value__ = (TruffleString)arguments5Value_;
                    if (arguments6Value_ instanceof TruffleString) {
                        TruffleString arguments6Value__ = (TruffleString)arguments6Value_;
                        if (arguments7Value_ instanceof Boolean) {
                            boolean arguments7Value__ = (Boolean)arguments7Value_;
                            if (arguments8Value_ instanceof Boolean) {
                                boolean arguments8Value__ = (Boolean)arguments8Value_;
                                if (arguments9Value_ instanceof Boolean) {
                                    boolean arguments9Value__ = (Boolean)arguments9Value_;
                                    // The Boolean arguments are unboxed before the call, so doNew
                                    // receives primitive booleans for its last three parameters.
                                    return this.doNew(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value__, arguments6Value__, arguments7Value__, arguments8Value__, arguments9Value__);
                                }
                            }
                        }
                    }
                }

                // Leaving compiled code before throwing keeps the failure path out of optimized
                // machine code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception carries both the reader nodes and the values they produced, so the
                // error can report which argument had the wrong type, for example a non-string in
                // position 5.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_, this.arguments6_, this.arguments7_, this.arguments8_, this.arguments9_}, new Object[]{arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_});
            }
        }
    }

    /**
     * Factory for the builtin that runs an encoder on a value; its node takes its three inputs
     * directly instead of through reader children.
     */
    @GeneratedBy(JSONEncoderBuiltins.CallEncoderNode.class)
    public static final class CallEncoderNodeFactory implements NodeFactory<JSONEncoderBuiltins.CallEncoderNode> {
        /**
         * Single shared instance returned by getInstance; the private constructor prevents others
         * from being made.
         */
        private static final CallEncoderNodeFactory CALL_ENCODER_NODE_FACTORY_INSTANCE = new CallEncoderNodeFactory();

        private CallEncoderNodeFactory() {
        }

        public Class<JSONEncoderBuiltins.CallEncoderNode> getNodeClass() {
            return JSONEncoderBuiltins.CallEncoderNode.class;
        }

        /**
         * Three untyped entries, one per parameter that executeWithoutClinic receives.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * One signature with no parameters, so createNode accepts only an empty argument list.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Any non-empty argument array is rejected, because the node needs no construction
         * arguments.
         */
        public JSONEncoderBuiltins.CallEncoderNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<JSONEncoderBuiltins.CallEncoderNode> getInstance() {
            return CALL_ENCODER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Always builds a fresh node with no cached children; they are filled in on its first
         * execution.
         */
        @NeverDefault
        public static JSONEncoderBuiltins.CallEncoderNode create() {
            return new CallEncoderNodeGen();
        }

        /**
         * Node for the encoding call; it caches seven child nodes and shares four int state fields
         * among the specialization bit and many inlined helper nodes.
         */
        @GeneratedBy(JSONEncoderBuiltins.CallEncoderNode.class)
        public static final class CallEncoderNodeGen extends JSONEncoderBuiltins.CallEncoderNode {
            /**
             * Updater for state_0_, located by field name through a method handle lookup, so
             * renaming the field breaks class initialization.
             */
            private static final InlineSupport.StateField STATE_0_CallEncoderNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits of state_0_ are split as follows: bit 0 marks the specialization as active,
             * bits 1, 2 and 3 hold the list, dict and error branch profiles, one bit each.
             */
            private static final InlinedBranchProfile INLINED_GENERIC_LIST_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{STATE_0_CallEncoderNode_UPDATER.subUpdater(1, 1)}));
            private static final InlinedBranchProfile INLINED_GENERIC_DICT_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{STATE_0_CallEncoderNode_UPDATER.subUpdater(2, 1)}));
            private static final InlinedBranchProfile INLINED_ERROR_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{STATE_0_CallEncoderNode_UPDATER.subUpdater(3, 1)}));
            /**
             * The class lookup helper takes bits 4 to 15 of state_0_ and two reference fields
             * found by name, getClassNode__field1_ and getClassNode__field2_.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{STATE_0_CallEncoderNode_UPDATER.subUpdater(4, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * Tuple check uses bits 16 to 18, exact tuple check bits 19 and 20, and exact list
             * check bits 21 and 22 of state_0_.
             */
            private static final PyTupleCheckNode INLINED_PY_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, new InlineSupport.InlinableField[]{STATE_0_CallEncoderNode_UPDATER.subUpdater(16, 3)}));
            private static final PyTupleCheckExactNode INLINED_PY_TUPLE_CHECK_EXACT_NODE_ = PyTupleCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckExactNode.class, new InlineSupport.InlinableField[]{STATE_0_CallEncoderNode_UPDATER.subUpdater(19, 2)}));
            private static final PyListCheckExactNode INLINED_PY_LIST_CHECK_EXACT_NODE_ = PyListCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyListCheckExactNode.class, new InlineSupport.InlinableField[]{STATE_0_CallEncoderNode_UPDATER.subUpdater(21, 2)}));
            /**
             * state_0_ is full once the iterator-next helper takes bits 23 to 31, so further
             * inlined state goes into state_1_, state_2_ and state_3_.
             */
            private static final InlineSupport.StateField STATE_1_CallEncoderNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_CallEncoderNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The iterator step helper needs more state than one int holds: bits 0 to 23 of
             * state_1_ plus bits 0 to 16 of state_2_, and ten reference fields by name.
             */
            private static final PyIterNextNode INLINED_PY_ITER_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, new InlineSupport.InlinableField[]{STATE_1_CallEncoderNode_UPDATER.subUpdater(0, 24), STATE_2_CallEncoderNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyIterNextNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyIterNextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyIterNextNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyIterNextNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyIterNextNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyIterNextNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyIterNextNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyIterNextNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyIterNextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyIterNextNode__field11_", IsSubtypeNode.class)}));
            /**
             * Item access for list or tuple storage uses bits 17 to 26 of state_2_ and two node
             * reference fields.
             */
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_SCALAR_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, new InlineSupport.InlinableField[]{STATE_2_CallEncoderNode_UPDATER.subUpdater(17, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode__field2_", Node.class)}));
            /**
             * state_3_ holds only the second item access helper and the dict key helper, using
             * bits 0 to 14.
             */
            private static final InlineSupport.StateField STATE_3_CallEncoderNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
            /**
             * A second item access helper with its own state and fields, so its specialization
             * does not mix with that of the first one.
             */
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_SCALAR_CUSTOM_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, new InlineSupport.InlinableField[]{STATE_3_CallEncoderNode_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarCustomNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarCustomNode__field2_", Node.class)}));
            /**
             * Tuple storage access takes bits 24 and 25 of state_1_.
             */
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, new InlineSupport.InlinableField[]{STATE_1_CallEncoderNode_UPDATER.subUpdater(24, 2)}));
            /**
             * Dict iterator creation takes bits 26 to 30 of state_1_, leaving bit 31 as the only
             * free bit there.
             */
            private static final HashingStorageNodes.HashingStorageGetIterator INLINED_HASHING_STORAGE_GET_ITERATOR_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, new InlineSupport.InlinableField[]{STATE_1_CallEncoderNode_UPDATER.subUpdater(26, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageGetIterator__field1_", DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageGetIterator__field2_", InteropLibrary.class)}));
            /**
             * Iterator advance takes bits 23 to 31 of state_0_; with the ranges above, 23 plus 9
             * bits reaches exactly 32, the full width of the int.
             */
            private static final HashingStorageNodes.HashingStorageIteratorNext INLINED_HASHING_STORAGE_ITERATOR_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, new InlineSupport.InlinableField[]{STATE_0_CallEncoderNode_UPDATER.subUpdater(23, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageIteratorNext__field1_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageIteratorNext__field2_", InteropLibrary.class)}));
            /**
             * Key read takes bits 10 to 14 of state_3_.
             */
            private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_HASHING_STORAGE_ITERATOR_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, new InlineSupport.InlinableField[]{STATE_3_CallEncoderNode_UPDATER.subUpdater(10, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageIteratorKey__field1_", Node.class)}));
            /**
             * Value read takes bits 27 to 31 of state_2_, which fills that int completely.
             */
            private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_HASHING_STORAGE_ITERATOR_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, new InlineSupport.InlinableField[]{STATE_2_CallEncoderNode_UPDATER.subUpdater(27, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageIteratorValue__field1_", Node.class)}));
            /**
             * Compilation-final so compiled code treats the bits as constants; any change must
             * happen in the interpreter followed by invalidation.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_2_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_3_;
            /**
             * Reference fields marked as accessed through unsafe updates belong to an inlined
             * helper, which writes them by name rather than through this class.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getClassNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode getClassNode__field2_;
            /**
             * Cached subtype check, created on first execution; a null value means the
             * specialization has not been set up yet.
             */
            @Node.Child
            private IsSubtypeNode isSubtypeNode_;
            @Node.Child
            private ListNodes.ConstructListNode constructListNode_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pyIterNextNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode pyIterNextNode__field3_;
            /**
             * Plain compilation-final value rather than a child node, so it can hold any object
             * the iterator helper caches.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object pyIterNextNode__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pyIterNextNode__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pyIterNextNode__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pyIterNextNode__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pyIterNextNode__field8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pyIterNextNode__field9_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode pyIterNextNode__field10_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private IsSubtypeNode pyIterNextNode__field11_;
            /**
             * Cached caller for a one-argument method, handed to call as its callDefaultFn
             * argument.
             */
            @Node.Child
            private CallUnaryMethodNode callDefaultFn_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getItemScalarNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getItemScalarNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getItemScalarCustomNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getItemScalarCustomNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private DynamicObject.GetKeyArrayNode hashingStorageGetIterator__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private InteropLibrary hashingStorageGetIterator__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private DynamicObject.GetNode hashingStorageIteratorNext__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private InteropLibrary hashingStorageIteratorNext__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node hashingStorageIteratorKey__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node hashingStorageIteratorValue__field1_;
            /**
             * Nested node that appends simple values; it is created by
             * AppendSimpleObjectNodeGen.create and inserted as a child so it shares this node's
             * tree.
             */
            @Node.Child
            private JSONEncoderBuiltins.CallEncoderNode.AppendSimpleObjectNode appendSimpleObjectNode_;
            @Node.Child
            private TruffleStringBuilder.AppendCodePointNode appendCodePointNode_;
            @Node.Child
            private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Node.Child
            private TruffleStringBuilder.ToStringNode toStringNode_;

            /**
             * Leaves every cached child null and every state field zero, so the first execute
             * always goes to the slow path.
             */
            private CallEncoderNodeGen() {
            }

            /**
             * Fast path: when the specialization bit is set, the first and third arguments have
             * the right types, and all seven cached children exist, it calls call directly without
             * any node changes.
             */
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // The state is read into a local once so that the bit test uses a single
                // consistent value.
                int state_0 = this.state_0_;
                if ((state_0 & 1) != 0) {
                    // The first argument must be an encoder object; any other value falls through
                    // to the slow path, which rejects it.
                    if (arg0Value instanceof PJSONEncoder) {
                        PJSONEncoder arg0Value_ = (PJSONEncoder)arg0Value;
                        // The third argument must be a boxed Integer, for example an indent level
                        // of 0 arrives as Integer 0 and is unboxed here.
                        if (arg2Value instanceof Integer) {
                            int arg2Value_ = (Integer)arg2Value;
                            // Each cached child is read into a local and checked for null, so the
                            // same instance that was checked is the one passed on to call.
                            IsSubtypeNode isSubtypeNode__ = this.isSubtypeNode_;
                            if (isSubtypeNode__ != null) {
                                ListNodes.ConstructListNode constructListNode__ = this.constructListNode_;
                                if (constructListNode__ != null) {
                                    CallUnaryMethodNode callDefaultFn__ = this.callDefaultFn_;
                                    if (callDefaultFn__ != null) {
                                        JSONEncoderBuiltins.CallEncoderNode.AppendSimpleObjectNode appendSimpleObjectNode__ = this.appendSimpleObjectNode_;
                                        if (appendSimpleObjectNode__ != null) {
                                            TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = this.appendCodePointNode_;
                                            if (appendCodePointNode__ != null) {
                                                TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                                                if (appendStringNode__ != null) {
                                                    TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode_;
                                                    if (toStringNode__ != null) {
                                                        // This node itself is the inlining target, so every
                                                        // inlined helper reads and writes its state in this
                                                        // node's fields.
                                                        Node inliningTarget__ = this;
                                                        // The language instance is looked up from this node
                                                        // on each call and passed to call unchanged.
                                                        PythonLanguage language__ = PythonLanguage.get(this);
                                                        // Inlined helpers are passed as the shared static
                                                        // instances, cached children as the locals read
                                                        // above; the argument order must match the parameter
                                                        // list of call exactly.
                                                        return call(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, language__, INLINED_GENERIC_LIST_PROFILE_, INLINED_GENERIC_DICT_PROFILE_, INLINED_ERROR_PROFILE_, INLINED_GET_CLASS_NODE_, isSubtypeNode__, INLINED_PY_TUPLE_CHECK_NODE_, INLINED_PY_TUPLE_CHECK_EXACT_NODE_, INLINED_PY_LIST_CHECK_EXACT_NODE_, constructListNode__, INLINED_PY_ITER_NEXT_NODE_, callDefaultFn__, INLINED_GET_ITEM_SCALAR_NODE_, INLINED_GET_ITEM_SCALAR_CUSTOM_NODE_, INLINED_GET_TUPLE_STORAGE_, INLINED_HASHING_STORAGE_GET_ITERATOR_, INLINED_HASHING_STORAGE_ITERATOR_NEXT_, INLINED_HASHING_STORAGE_ITERATOR_KEY_, INLINED_HASHING_STORAGE_ITERATOR_VALUE_, appendSimpleObjectNode__, appendCodePointNode__, appendStringNode__, toStringNode__);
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

                // Reaching here means the node is not yet set up or got unexpected argument types,
                // so compiled code is dropped before node creation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path: checks the argument types, creates and publishes all seven cached
             * children, sets the specialization bit and makes the call.
             */
            private PTuple executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // The state is read before the children are created so that only bit 0 is added
                // and bits already set by inlined helpers are kept.
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                // The same type checks as the fast path; a failure skips all creation and reaches
                // the exception below.
                if (arg0Value instanceof PJSONEncoder) {
                    PJSONEncoder arg0Value_ = (PJSONEncoder)arg0Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (Integer)arg2Value;
                        inliningTarget__ = this;
                        language__ = PythonLanguage.get(this);
                        // Insert adopts the new child into this node's tree before it is stored in
                        // the field.
                        IsSubtypeNode isSubtypeNode__ = (IsSubtypeNode)this.insert(IsSubtypeNode.create());
                        // A null child would leave the fast path failing forever, so a null from
                        // create is treated as an error at once.
                        Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the child's own fields visible to other threads before
                        // the reference to it is, so a reader on the fast path never sees a
                        // half-built child.
                        VarHandle.storeStoreFence();
                        this.isSubtypeNode_ = isSubtypeNode__;
                        ListNodes.ConstructListNode constructListNode__ = (ListNodes.ConstructListNode)this.insert(ListNodes.ConstructListNode.create());
                        Objects.requireNonNull(constructListNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.constructListNode_ = constructListNode__;
                        CallUnaryMethodNode callDefaultFn__ = (CallUnaryMethodNode)this.insert(CallUnaryMethodNode.create());
                        Objects.requireNonNull(callDefaultFn__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.callDefaultFn_ = callDefaultFn__;
                        JSONEncoderBuiltins.CallEncoderNode.AppendSimpleObjectNode appendSimpleObjectNode__ = (JSONEncoderBuiltins.CallEncoderNode.AppendSimpleObjectNode)this.insert(AppendSimpleObjectNodeGen.create());
                        Objects.requireNonNull(appendSimpleObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.appendSimpleObjectNode_ = appendSimpleObjectNode__;
                        TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = (TruffleStringBuilder.AppendCodePointNode)this.insert(TruffleStringBuilder.AppendCodePointNode.create());
                        Objects.requireNonNull(appendCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.appendCodePointNode_ = appendCodePointNode__;
                        TruffleStringBuilder.AppendStringNode appendStringNode__ = (TruffleStringBuilder.AppendStringNode)this.insert(TruffleStringBuilder.AppendStringNode.create());
                        Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.appendStringNode_ = appendStringNode__;
                        TruffleStringBuilder.ToStringNode toStringNode__ = (TruffleStringBuilder.ToStringNode)this.insert(TruffleStringBuilder.ToStringNode.create());
                        Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.toStringNode_ = toStringNode__;
                        // The bit is set only after all seven children are stored, so a fast-path
                        // reader that sees the bit finds every child ready.
                        state_0 |= 1;
                        this.state_0_ = state_0;
                        // First execution ends with the same call as the fast path, using the
                        // children just created.
                        return call(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, language__, INLINED_GENERIC_LIST_PROFILE_, INLINED_GENERIC_DICT_PROFILE_, INLINED_ERROR_PROFILE_, INLINED_GET_CLASS_NODE_, isSubtypeNode__, INLINED_PY_TUPLE_CHECK_NODE_, INLINED_PY_TUPLE_CHECK_EXACT_NODE_, INLINED_PY_LIST_CHECK_EXACT_NODE_, constructListNode__, INLINED_PY_ITER_NEXT_NODE_, callDefaultFn__, INLINED_GET_ITEM_SCALAR_NODE_, INLINED_GET_ITEM_SCALAR_CUSTOM_NODE_, INLINED_GET_TUPLE_STORAGE_, INLINED_HASHING_STORAGE_GET_ITERATOR_, INLINED_HASHING_STORAGE_ITERATOR_NEXT_, INLINED_HASHING_STORAGE_ITERATOR_KEY_, INLINED_HASHING_STORAGE_ITERATOR_VALUE_, appendSimpleObjectNode__, appendCodePointNode__, appendStringNode__, toStringNode__);
                    }
                }

                // No nodes are reported here because the arguments come in directly; the three
                // values alone show which type was wrong, for example a string in the third
                // position.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }
        }

        /**
         * Node that appends a single value to a UTF-32 string builder for the encoder; it has one
         * specialization and a boolean result, which comes from appendSimpleObj.
         */
        @GeneratedBy(JSONEncoderBuiltins.CallEncoderNode.AppendSimpleObjectNode.class)
        static final class AppendSimpleObjectNodeGen extends JSONEncoderBuiltins.CallEncoderNode.AppendSimpleObjectNode {
            /**
             * Bits of this node's state_0_: bit 0 marks the specialization as active, and the
             * profiles and helpers below take fixed ranges after it.
             */
            private static final InlineSupport.StateField STATE_0_AppendSimpleObjectNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Each condition profile uses two bits, so the six condition profiles take bits 1 and
             * 2, 3 and 4, and so on up to 11 and 12.
             */
            private static final InlinedConditionProfile INLINED_INT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_AppendSimpleObjectNode_UPDATER.subUpdater(1, 2)}));
            private static final InlinedConditionProfile INLINED_LONG_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_AppendSimpleObjectNode_UPDATER.subUpdater(3, 2)}));
            private static final InlinedConditionProfile INLINED_DOUBLE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_AppendSimpleObjectNode_UPDATER.subUpdater(5, 2)}));
            private static final InlinedConditionProfile INLINED_BIG_INT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_AppendSimpleObjectNode_UPDATER.subUpdater(7, 2)}));
            private static final InlinedConditionProfile INLINED_NUMBER_STRING_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_AppendSimpleObjectNode_UPDATER.subUpdater(9, 2)}));
            private static final InlinedConditionProfile INLINED_FAST_ENCODE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_AppendSimpleObjectNode_UPDATER.subUpdater(11, 2)}));
            /**
             * Branch profiles need only one bit each: bit 13 for the custom string encoder path
             * and bit 14 for errors.
             */
            private static final InlinedBranchProfile INLINED_CUSTOM_STRING_ENCODER_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{STATE_0_AppendSimpleObjectNode_UPDATER.subUpdater(13, 1)}));
            private static final InlinedBranchProfile INLINED_ERROR_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{STATE_0_AppendSimpleObjectNode_UPDATER.subUpdater(14, 1)}));
            /**
             * The class lookup helper takes bits 15 to 26, twelve bits, plus two reference fields
             * found by name.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{STATE_0_AppendSimpleObjectNode_UPDATER.subUpdater(15, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * The string cast helper needs seven bits, which no longer fit beside the others in
             * state_0_, so it lives in state_1_.
             */
            private static final InlineSupport.StateField STATE_1_AppendSimpleObjectNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * String cast uses bits 0 to 6 of state_1_ and three reference fields looked up by
             * name.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_1_AppendSimpleObjectNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)}));
            /**
             * String materialization uses bits 27 and 28 of state_0_, leaving bits 29 to 31 free.
             */
            private static final StringNodes.StringMaterializeNode INLINED_STRING_MATERIALIZE_NODE_ = StringNodesFactory.StringMaterializeNodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.StringMaterializeNode.class, new InlineSupport.InlinableField[]{STATE_0_AppendSimpleObjectNode_UPDATER.subUpdater(27, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stringMaterializeNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)}));
            /**
             * Compilation-final bit field shared by the specialization marker and the inlined
             * profiles and helpers above.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;
            /**
             * Cached one-argument method caller, passed to appendSimpleObj as its
             * customToStringCall argument.
             */
            @Node.Child
            private CallUnaryMethodNode customToStringCall_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getClassNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode getClassNode__field2_;
            @Node.Child
            private IsSubtypeNode isSubtypeNode_;
            @Node.Child
            private CastToTruffleStringNode.ReadNativeStringNode readNativeStringNode_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node castToTruffleStringNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node castToTruffleStringNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.FromNativePointerWithCompactionUTF32Node stringMaterializeNode__field1_;
            /**
             * Two separate code point set search nodes are kept so that each call site in
             * appendSimpleObj specializes on its own inputs.
             */
            @Node.Child
            private TruffleString.ByteIndexOfCodePointSetNode byteIndexOfCodePointSetNode1_;
            @Node.Child
            private TruffleString.ByteIndexOfCodePointSetNode byteIndexOfCodePointSetNode2_;
            /**
             * Cached children from here down are all string and builder operations used by
             * appendSimpleObj, each created once on the first execution.
             */
            @Node.Child
            private TruffleString.CodePointAtIndexUTF32Node codePointAtNode_;
            @Node.Child
            private TruffleStringBuilder.AppendCodePointNode appendCodePointNode_;
            @Node.Child
            private TruffleStringBuilder.AppendIntNumberNode appendIntNumberNode_;
            @Node.Child
            private TruffleStringBuilder.AppendLongNumberNode appendLongNumberNode_;
            @Node.Child
            private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Node.Child
            private TruffleStringBuilder.AppendSubstringByteIndexNode appendSubstringNode_;
            @Node.Child
            private TruffleString.FromJavaStringNode fromJavaStringNode_;
            @Node.Child
            private TruffleString.FromByteArrayNode fromByteArrayNode_;

            /**
             * Starts with no children and zero state, so the first execute always specializes.
             */
            private AppendSimpleObjectNodeGen() {
            }

            /**
             * Fast path: when bit 0 is set and all thirteen cached children exist, it calls
             * appendSimpleObj; the arguments are already typed, so no type checks are needed.
             */
            @HostCompilerDirectives.InliningRoot
            boolean execute(VirtualFrame frameValue, PJSONEncoder arg0Value, PJSONEncoder.FastEncode arg1Value, TruffleStringBuilderUTF32 arg2Value, Object arg3Value) {
                int state_0 = this.state_0_;
                // Unlike the encoding call node, no argument can fail a type test here, so only
                // missing setup sends execution to the slow path.
                if ((state_0 & 1) != 0) {
                    CallUnaryMethodNode customToStringCall__ = this.customToStringCall_;
                    if (customToStringCall__ != null) {
                        IsSubtypeNode isSubtypeNode__ = this.isSubtypeNode_;
                        if (isSubtypeNode__ != null) {
                            CastToTruffleStringNode.ReadNativeStringNode readNativeStringNode__ = this.readNativeStringNode_;
                            if (readNativeStringNode__ != null) {
                                TruffleString.ByteIndexOfCodePointSetNode byteIndexOfCodePointSetNode1__ = this.byteIndexOfCodePointSetNode1_;
                                if (byteIndexOfCodePointSetNode1__ != null) {
                                    TruffleString.ByteIndexOfCodePointSetNode byteIndexOfCodePointSetNode2__ = this.byteIndexOfCodePointSetNode2_;
                                    if (byteIndexOfCodePointSetNode2__ != null) {
                                        TruffleString.CodePointAtIndexUTF32Node codePointAtNode__ = this.codePointAtNode_;
                                        if (codePointAtNode__ != null) {
                                            TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = this.appendCodePointNode_;
                                            if (appendCodePointNode__ != null) {
                                                TruffleStringBuilder.AppendIntNumberNode appendIntNumberNode__ = this.appendIntNumberNode_;
                                                if (appendIntNumberNode__ != null) {
                                                    TruffleStringBuilder.AppendLongNumberNode appendLongNumberNode__ = this.appendLongNumberNode_;
                                                    if (appendLongNumberNode__ != null) {
                                                        TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                                                        if (appendStringNode__ != null) {
                                                            TruffleStringBuilder.AppendSubstringByteIndexNode appendSubstringNode__ = this.appendSubstringNode_;
                                                            if (appendSubstringNode__ != null) {
                                                                TruffleString.FromJavaStringNode fromJavaStringNode__ = this.fromJavaStringNode_;
                                                                if (fromJavaStringNode__ != null) {
                                                                    TruffleString.FromByteArrayNode fromByteArrayNode__ = this.fromByteArrayNode_;
                                                                    if (fromByteArrayNode__ != null) {
                                                                        // This node is the inlining target, so inlined
                                                                        // helpers keep their state in its fields.
                                                                        Node inliningTarget__ = this;
                                                                        // Argument order must match the parameter list of
                                                                        // appendSimpleObj exactly, with inlined helpers as
                                                                        // static instances and cached children as the locals
                                                                        // checked above.
                                                                        return JSONEncoderBuiltins.CallEncoderNode.AppendSimpleObjectNode.appendSimpleObj(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__, INLINED_INT_PROFILE_, INLINED_LONG_PROFILE_, INLINED_DOUBLE_PROFILE_, INLINED_BIG_INT_PROFILE_, INLINED_NUMBER_STRING_PROFILE_, INLINED_FAST_ENCODE_PROFILE_, INLINED_CUSTOM_STRING_ENCODER_PROFILE_, INLINED_ERROR_PROFILE_, customToStringCall__, INLINED_GET_CLASS_NODE_, isSubtypeNode__, readNativeStringNode__, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, INLINED_STRING_MATERIALIZE_NODE_, byteIndexOfCodePointSetNode1__, byteIndexOfCodePointSetNode2__, codePointAtNode__, appendCodePointNode__, appendIntNumberNode__, appendLongNumberNode__, appendStringNode__, appendSubstringNode__, fromJavaStringNode__, fromByteArrayNode__);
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

                // Only an unset specialization reaches here, so the node drops compiled code and
                // sets itself up.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Slow path: creates and publishes all thirteen cached children, sets bit 0, then
             * appends the value; it has no branch that throws for unsupported arguments.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, PJSONEncoder arg0Value, PJSONEncoder.FastEncode arg1Value, TruffleStringBuilderUTF32 arg2Value, Object arg3Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // Each child is created, adopted with insert, checked for null and published
                // behind a store-store fence, in the same pattern as the encoding call node.
                CallUnaryMethodNode customToStringCall__ = (CallUnaryMethodNode)this.insert(CallUnaryMethodNode.create());
                Objects.requireNonNull(customToStringCall__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.customToStringCall_ = customToStringCall__;
                IsSubtypeNode isSubtypeNode__ = (IsSubtypeNode)this.insert(IsSubtypeNode.create());
                Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.isSubtypeNode_ = isSubtypeNode__;
                CastToTruffleStringNode.ReadNativeStringNode readNativeStringNode__ = (CastToTruffleStringNode.ReadNativeStringNode)this.insert(CastToTruffleStringNodeGen.ReadNativeStringNodeGen.create());
                Objects.requireNonNull(readNativeStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readNativeStringNode_ = readNativeStringNode__;
                TruffleString.ByteIndexOfCodePointSetNode byteIndexOfCodePointSetNode1__ = (TruffleString.ByteIndexOfCodePointSetNode)this.insert(TruffleString.ByteIndexOfCodePointSetNode.create());
                Objects.requireNonNull(byteIndexOfCodePointSetNode1__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.byteIndexOfCodePointSetNode1_ = byteIndexOfCodePointSetNode1__;
                TruffleString.ByteIndexOfCodePointSetNode byteIndexOfCodePointSetNode2__ = (TruffleString.ByteIndexOfCodePointSetNode)this.insert(TruffleString.ByteIndexOfCodePointSetNode.create());
                Objects.requireNonNull(byteIndexOfCodePointSetNode2__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.byteIndexOfCodePointSetNode2_ = byteIndexOfCodePointSetNode2__;
                TruffleString.CodePointAtIndexUTF32Node codePointAtNode__ = (TruffleString.CodePointAtIndexUTF32Node)this.insert(TruffleString.CodePointAtIndexUTF32Node.create());
                Objects.requireNonNull(codePointAtNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.codePointAtNode_ = codePointAtNode__;
                TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = (TruffleStringBuilder.AppendCodePointNode)this.insert(TruffleStringBuilder.AppendCodePointNode.create());
                Objects.requireNonNull(appendCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.appendCodePointNode_ = appendCodePointNode__;
                TruffleStringBuilder.AppendIntNumberNode appendIntNumberNode__ = (TruffleStringBuilder.AppendIntNumberNode)this.insert(TruffleStringBuilder.AppendIntNumberNode.create());
                Objects.requireNonNull(appendIntNumberNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.appendIntNumberNode_ = appendIntNumberNode__;
                TruffleStringBuilder.AppendLongNumberNode appendLongNumberNode__ = (TruffleStringBuilder.AppendLongNumberNode)this.insert(TruffleStringBuilder.AppendLongNumberNode.create());
                Objects.requireNonNull(appendLongNumberNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.appendLongNumberNode_ = appendLongNumberNode__;
                TruffleStringBuilder.AppendStringNode appendStringNode__ = (TruffleStringBuilder.AppendStringNode)this.insert(TruffleStringBuilder.AppendStringNode.create());
                Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.appendStringNode_ = appendStringNode__;
                TruffleStringBuilder.AppendSubstringByteIndexNode appendSubstringNode__ = (TruffleStringBuilder.AppendSubstringByteIndexNode)this.insert(TruffleStringBuilder.AppendSubstringByteIndexNode.create());
                Objects.requireNonNull(appendSubstringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.appendSubstringNode_ = appendSubstringNode__;
                TruffleString.FromJavaStringNode fromJavaStringNode__ = (TruffleString.FromJavaStringNode)this.insert(TruffleString.FromJavaStringNode.create());
                Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fromJavaStringNode_ = fromJavaStringNode__;
                TruffleString.FromByteArrayNode fromByteArrayNode__ = (TruffleString.FromByteArrayNode)this.insert(TruffleString.FromByteArrayNode.create());
                Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fromByteArrayNode_ = fromByteArrayNode__;
                // Bit 0 is added to the state read at the start, keeping any bits already set by
                // inlined helpers, and is written only after every child is stored.
                state_0 |= 1;
                this.state_0_ = state_0;
                // The first append uses the children just created, so its result equals what the
                // fast path would return.
                return JSONEncoderBuiltins.CallEncoderNode.AppendSimpleObjectNode.appendSimpleObj(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__, INLINED_INT_PROFILE_, INLINED_LONG_PROFILE_, INLINED_DOUBLE_PROFILE_, INLINED_BIG_INT_PROFILE_, INLINED_NUMBER_STRING_PROFILE_, INLINED_FAST_ENCODE_PROFILE_, INLINED_CUSTOM_STRING_ENCODER_PROFILE_, INLINED_ERROR_PROFILE_, customToStringCall__, INLINED_GET_CLASS_NODE_, isSubtypeNode__, readNativeStringNode__, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, INLINED_STRING_MATERIALIZE_NODE_, byteIndexOfCodePointSetNode1__, byteIndexOfCodePointSetNode2__, codePointAtNode__, appendCodePointNode__, appendIntNumberNode__, appendLongNumberNode__, appendStringNode__, appendSubstringNode__, fromJavaStringNode__, fromByteArrayNode__);
            }

            /**
             * Creates a fresh node with no children; the encoding call node inserts it as a cached
             * child on its own first execution.
             */
            @NeverDefault
            public static JSONEncoderBuiltins.CallEncoderNode.AppendSimpleObjectNode create() {
                return new AppendSimpleObjectNodeGen();
            }
        }
    }
}
