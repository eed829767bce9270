/*
 * Builds and registers the executable nodes behind the built-in operations on PMethod objects:
 * construction, the function, code and dict accessors, attribute lookup, repr, the defaults and
 * keyword-defaults accessors, and descriptor get. Each nested factory is a singleton that checks
 * the argument array given to createNode and then creates a concrete node subclass. That
 * subclass's execute methods type-check the receiver and forward to the logic inherited from the
 * MethodBuiltins node classes. Nodes that specialize keep bit flags in int state fields. The fast
 * path tests those bits, and on a miss it deoptimizes and runs executeAndSpecialize, which sets
 * the bit and lazily allocates any cached child. Inlined helper nodes keep their state in disjoint
 * bit slices of the same int fields and their children in reference fields named after them.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes.DefaultObjectReprNode;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils.SimpleTruffleStringFormatNode;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory.SimpleTruffleStringFormatNodeGen;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGetFactory;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.FunctionNodes;
import com.oracle.graal.python.nodes.builtins.FunctionNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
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
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject.PutNode;
import com.oracle.truffle.api.object.DynamicObject.SetShapeFlagsNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

// CheckStyle: start generated code
@GeneratedBy(MethodBuiltins.class)
public final class MethodBuiltinsFactory {

    /**
     * Returns the nine factories as an immutable list in a fixed order, with MethodTypeNode first
     * and GetNode last. List.of rejects null elements, so each getInstance here must return its
     * non-null singleton.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(MethodTypeNodeFactory.getInstance(),
                FuncNodeFactory.getInstance(),
                CodeNodeFactory.getInstance(),
                DictNodeFactory.getInstance(),
                GetattributeNodeFactory.getInstance(),
                ReprNodeFactory.getInstance(),
                GetMethodDefaultsNodeFactory.getInstance(),
                GetMethodKwdefaultsNodeFactory.getInstance(),
                GetNodeFactory.getInstance());
    }

    /**
     * Factory for the three-argument node that builds a method object. It takes no constructor
     * arguments because all its inputs arrive as execute parameters rather than from child reader
     * nodes.
     */
    @GeneratedBy(MethodBuiltins.MethodTypeNode.class)
    public static final class MethodTypeNodeFactory implements NodeFactory<MethodBuiltins.MethodTypeNode> {

        /**
         * Created eagerly when the class is initialized; the private constructor keeps this the
         * only instance.
         */
        private static final MethodTypeNodeFactory METHOD_TYPE_NODE_FACTORY_INSTANCE = new MethodTypeNodeFactory();

        private MethodTypeNodeFactory() {
        }

        @Override
        public Class<MethodBuiltins.MethodTypeNode> getNodeClass() {
            return MethodBuiltins.MethodTypeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry per execute argument, matching execute(frame, arg0, arg1, arg2).
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature with no parameters, which is why createNode accepts
            // only an empty array.
            return List.of(
                    Collections.<Class<?>>unmodifiableList(Arrays.<Class<?>>asList()));
        }

        @Override
        public MethodBuiltins.MethodTypeNode createNode(Object... arguments) {
            // Any non-empty array is rejected with IllegalArgumentException; for example,
            // createNode(null) passes one null element and throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared factory; getFactories collects it through this method.
         */
        public static NodeFactory<MethodBuiltins.MethodTypeNode> getInstance() {
            return METHOD_TYPE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a fresh node on every call and never null, so a cache may hold the result
         * without a default-value check.
         */
        @NeverDefault
        public static MethodBuiltins.MethodTypeNode create() {
            return new MethodTypeNodeGen();
        }

        /**
         * Concrete node with three specialization cases, enabled one bit at a time: PFunction,
         * PBuiltinFunction and a generic case for any other second argument.
         */
        @GeneratedBy(MethodBuiltins.MethodTypeNode.class)
        public static final class MethodTypeNodeGen extends MethodBuiltins.MethodTypeNode {

            /**
             * Handle on state_0_. It is shared by the node's own specialization bits and by the
             * two inlined helpers below, each of which gets its own slice.
             */
            private static final StateField STATE_0_MethodTypeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined callable check keeps its 8 state bits at positions 3..10 of state_0_,
             * just above the specialization bits 0..2. Its one child lives in
             * methodGeneric_callableCheck__field1_.
             */
            private static final PyCallableCheckNode INLINED_METHOD_GENERIC_CALLABLE_CHECK_ = PyCallableCheckNodeGen.inline(InlineTarget.create(PyCallableCheckNode.class, STATE_0_MethodTypeNode_UPDATER.subUpdater(3, 8), ReferenceField.create(MethodHandles.lookup(), "methodGeneric_callableCheck__field1_", Node.class)));
            /**
             * The inlined raise node takes a single state bit, position 11, and needs no child
             * field.
             */
            private static final PRaiseNode INLINED_METHOD_GENERIC_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_MethodTypeNode_UPDATER.subUpdater(11, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private Node methodGeneric_callableCheck__field1_;

            private MethodTypeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Reads the state once into a local so every check sees one consistent value.
                // Cases are tried in order, so once bit 0 is set a PFunction always takes method,
                // even if the generic case is also active.
                int state_0 = state_0_;
                // The mask 0x7 covers only the three specialization bits; helper bits set on their
                // own do not enable the fast path.
                if ((state_0 & 0x00000007) != 0) {
                    if ((state_0 & 0x00000001) != 0 && arg1Value instanceof PFunction) {
                        PFunction arg1Value_ = (PFunction) arg1Value;
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return method(arg0Value, arg1Value_, arg2Value, language__);
                    }
                    if ((state_0 & 0x00000002) != 0 && arg1Value instanceof PBuiltinFunction) {
                        PBuiltinFunction arg1Value_1 = (PBuiltinFunction) arg1Value;
                        PythonLanguage language__1 = PythonLanguage.get(this);
                        return methodBuiltin(arg0Value, arg1Value_1, arg2Value, language__1);
                    }
                    // This case has no type guard. When bit 2 is set, any argument not taken by an
                    // earlier enabled case lands in methodGeneric. Example: a first call with some
                    // other callable gives state 0x4; a later PFunction finds bit 0 clear and goes
                    // to methodGeneric instead of respecializing.
                    if ((state_0 & 0x00000004) != 0) {
                        // The node itself is the inlining target, so the static inlined helpers
                        // read their state and children from this instance's fields.
                        Node inliningTarget__ = this;
                        PythonLanguage language__2 = PythonLanguage.get(this);
                        return methodGeneric(arg0Value, arg1Value, arg2Value, inliningTarget__, language__2, INLINED_METHOD_GENERIC_CALLABLE_CHECK_, INLINED_METHOD_GENERIC_RAISE_NODE_);
                    }
                }
                // Reached when no case is enabled or no enabled case accepts the argument.
                // Compiled code is invalidated before the state word changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Picks the first case whose type test matches, ORs its bit into the state and stores
             * it before running the case, so the next execute finds it on the fast path. Example:
             * with state 0x1 and a PBuiltinFunction argument, the PFunction test fails, state
             * becomes 0x3 and methodBuiltin runs. The last case is unguarded, so this method never
             * ends without a result.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                if (arg1Value instanceof PFunction) {
                    PFunction arg1Value_ = (PFunction) arg1Value;
                    language__ = PythonLanguage.get(this);
                    state_0 |= 0x00000001;
                    state_0_ = state_0;
                    return method(arg0Value, arg1Value_, arg2Value, language__);
                }
                PythonLanguage language__1 = null;
                if (arg1Value instanceof PBuiltinFunction) {
                    PBuiltinFunction arg1Value_1 = (PBuiltinFunction) arg1Value;
                    language__1 = PythonLanguage.get(this);
                    state_0 |= 0x00000002;
                    state_0_ = state_0;
                    return methodBuiltin(arg0Value, arg1Value_1, arg2Value, language__1);
                }
                PythonLanguage language__2 = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                language__2 = PythonLanguage.get(this);
                state_0 |= 0x00000004;
                state_0_ = state_0;
                return methodGeneric(arg0Value, arg1Value, arg2Value, inliningTarget__, language__2, INLINED_METHOD_GENERIC_CALLABLE_CHECK_, INLINED_METHOD_GENERIC_RAISE_NODE_);
            }

        }
    }

    /**
     * Factory for a one-argument accessor whose receiver comes from a child ReadArgumentNode
     * rather than an execute parameter.
     */
    @GeneratedBy(MethodBuiltins.FuncNode.class)
    public static final class FuncNodeFactory implements NodeFactory<MethodBuiltins.FuncNode> {

        private static final FuncNodeFactory FUNC_NODE_FACTORY_INSTANCE = new FuncNodeFactory();

        private FuncNodeFactory() {
        }

        @Override
        public Class<MethodBuiltins.FuncNode> getNodeClass() {
            return MethodBuiltins.FuncNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single child reader, unlike the parameter-based nodes, which list plain Node
            // entries.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    Collections.<Class<?>>unmodifiableList(Arrays.<Class<?>>asList(ReadArgumentNode[].class)));
        }

        @Override
        public MethodBuiltins.FuncNode createNode(Object... arguments) {
            // Accepts exactly one element that is either null or a ReadArgumentNode array; a null
            // element is passed on to create unchanged.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MethodBuiltins.FuncNode> getInstance() {
            return FUNC_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null; the array is handed to the node constructor, which keeps only its
         * first element.
         */
        @NeverDefault
        public static MethodBuiltins.FuncNode create(ReadArgumentNode[] arguments) {
            return new FuncNodeGen(arguments);
        }

        /**
         * Concrete node with no state word, because it has a single case with no cached children.
         */
        @GeneratedBy(MethodBuiltins.FuncNode.class)
        public static final class FuncNodeGen extends MethodBuiltins.FuncNode {

            /**
             * Reader for the receiver, the only child; it is evaluated at the start of every
             * execute.
             */
            @Node.Child private ReadArgumentNode arguments0_;

            private FuncNodeGen(ReadArgumentNode[] arguments) {
                // Only the first reader is kept. A null or empty array leaves the child unset, and
                // any extra readers are dropped.
                this.arguments0_ = (arguments != null && 0 < arguments.length) ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Evaluates the child first, then type-checks. With no state to consult, the
                // PMethod test is repeated on every call; any other value deoptimizes and throws
                // UnsupportedSpecializationException naming the child and the value it read.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PMethod) {
                    PMethod arguments0Value__ = (PMethod) arguments0Value_;
                    return doIt(arguments0Value__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
            }

        }
    }

    /**
     * Factory for the accessor that obtains its result by an attribute read on the method object,
     * with the receiver supplied by a child reader.
     */
    @GeneratedBy(MethodBuiltins.CodeNode.class)
    public static final class CodeNodeFactory implements NodeFactory<MethodBuiltins.CodeNode> {

        private static final CodeNodeFactory CODE_NODE_FACTORY_INSTANCE = new CodeNodeFactory();

        private CodeNodeFactory() {
        }

        @Override
        public Class<MethodBuiltins.CodeNode> getNodeClass() {
            return MethodBuiltins.CodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    Collections.<Class<?>>unmodifiableList(Arrays.<Class<?>>asList(ReadArgumentNode[].class)));
        }

        /**
         * Same contract as the other reader-based factories: exactly one element, null or a
         * ReadArgumentNode array.
         */
        @Override
        public MethodBuiltins.CodeNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MethodBuiltins.CodeNode> getInstance() {
            return CODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MethodBuiltins.CodeNode create(ReadArgumentNode[] arguments) {
            return new CodeNodeGen(arguments);
        }

        /**
         * Concrete node whose only state belongs to the inlined attribute getter.
         */
        @GeneratedBy(MethodBuiltins.CodeNode.class)
        public static final class CodeNodeGen extends MethodBuiltins.CodeNode {

            private static final StateField STATE_0_CodeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined attribute getter uses state bits 0..1 and two child slots. The node has
             * no specialization bits of its own, so this slice is the only use of the state word.
             */
            private static final PyObjectGetAttr INLINED_GET_CODE_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class, STATE_0_CodeNode_UPDATER.subUpdater(0, 2), ReferenceField.create(MethodHandles.lookup(), "getCode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getCode__field2_", Node.class)));

            @Node.Child private ReadArgumentNode arguments0_;

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private Node getCode__field1_;
            @Node.Child @UnsafeAccessedField private Node getCode__field2_;

            /**
             * Keeps the first reader only; a null or empty array leaves arguments0_ unset.
             */
            private CodeNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = (arguments != null && 0 < arguments.length) ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // doIt receives the frame, so the attribute read runs against the caller's frame;
                // this node is passed as the inlining target for the getter's state.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PMethod) {
                    PMethod arguments0Value__ = (PMethod) arguments0Value_;
                    Node inliningTarget__ = this;
                    return doIt(frameValue, arguments0Value__, inliningTarget__, INLINED_GET_CODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
            }

        }
    }

    /**
     * Factory for the accessor that returns the method object's dict, creating it if needed
     * through the inlined GetOrCreateDictNode.
     */
    @GeneratedBy(MethodBuiltins.DictNode.class)
    public static final class DictNodeFactory implements NodeFactory<MethodBuiltins.DictNode> {

        private static final DictNodeFactory DICT_NODE_FACTORY_INSTANCE = new DictNodeFactory();

        private DictNodeFactory() {
        }

        @Override
        public Class<MethodBuiltins.DictNode> getNodeClass() {
            return MethodBuiltins.DictNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    Collections.<Class<?>>unmodifiableList(Arrays.<Class<?>>asList(ReadArgumentNode[].class)));
        }

        @Override
        public MethodBuiltins.DictNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MethodBuiltins.DictNode> getInstance() {
            return DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MethodBuiltins.DictNode create(ReadArgumentNode[] arguments) {
            return new DictNodeGen(arguments);
        }

        /**
         * Concrete node whose state word and four typed child slots all belong to the inlined dict
         * helper.
         */
        @GeneratedBy(MethodBuiltins.DictNode.class)
        public static final class DictNodeGen extends MethodBuiltins.DictNode {

            private static final StateField STATE_0_DictNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined dict helper owns state bits 0..8 and four child slots, declared below
             * with their own types: a dict probe, a property put, a shape-flag setter and one
             * untyped node.
             */
            private static final GetOrCreateDictNode INLINED_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineTarget.create(GetOrCreateDictNode.class, STATE_0_DictNode_UPDATER.subUpdater(0, 9), ReferenceField.create(MethodHandles.lookup(), "getDict__field1_", GetDictIfExistsNode.class), ReferenceField.create(MethodHandles.lookup(), "getDict__field2_", PutNode.class), ReferenceField.create(MethodHandles.lookup(), "getDict__field3_", SetShapeFlagsNode.class), ReferenceField.create(MethodHandles.lookup(), "getDict__field4_", Node.class)));

            @Node.Child private ReadArgumentNode arguments0_;

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private GetDictIfExistsNode getDict__field1_;
            @Node.Child @UnsafeAccessedField private PutNode getDict__field2_;
            @Node.Child @UnsafeAccessedField private SetShapeFlagsNode getDict__field3_;
            @Node.Child @UnsafeAccessedField private Node getDict__field4_;

            /**
             * Keeps the first reader only, as in the other reader-based nodes.
             */
            private DictNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = (arguments != null && 0 < arguments.length) ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Type test repeated on each call; a non-PMethod value deoptimizes and throws with
                // the child and value attached.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PMethod) {
                    PMethod arguments0Value__ = (PMethod) arguments0Value_;
                    Node inliningTarget__ = this;
                    return doIt(arguments0Value__, inliningTarget__, INLINED_GET_DICT_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
            }

        }
    }

    /**
     * Factory for the two-argument attribute lookup node; both the receiver and the name are
     * execute parameters.
     */
    @GeneratedBy(MethodBuiltins.GetattributeNode.class)
    public static final class GetattributeNodeFactory implements NodeFactory<MethodBuiltins.GetattributeNode> {

        private static final GetattributeNodeFactory GETATTRIBUTE_NODE_FACTORY_INSTANCE = new GetattributeNodeFactory();

        private GetattributeNodeFactory() {
        }

        @Override
        public Class<MethodBuiltins.GetattributeNode> getNodeClass() {
            return MethodBuiltins.GetattributeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    Collections.<Class<?>>unmodifiableList(Arrays.<Class<?>>asList()));
        }

        /**
         * Only the empty argument array is accepted, since the node has no constructor parameters.
         */
        @Override
        public MethodBuiltins.GetattributeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MethodBuiltins.GetattributeNode> getInstance() {
            return GETATTRIBUTE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MethodBuiltins.GetattributeNode create() {
            return new GetattributeNodeGen();
        }

        /**
         * Concrete node with two cases: a PMethod case backed by the lazily built ItData cache,
         * and a plain case for all other receivers.
         */
        @GeneratedBy(MethodBuiltins.GetattributeNode.class)
        public static final class GetattributeNodeGen extends MethodBuiltins.GetattributeNode {

            @GeneratedBy(MethodBuiltins.GetattributeNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Shared by the cast-to-string (bits 0..9), class lookup (10..12), attribute
                 * getter (13..14) and slot-call (15..25) helpers.
                 */
                @CompilationFinal @UnsafeAccessedField private int it_state_0_;
                /**
                 * Second state word. Bits 0..19 go to the descriptor-slot lookup, which needs more
                 * bits than remain free in it_state_0_.
                 */
                @CompilationFinal @UnsafeAccessedField private int it_state_1_;
                @Node.Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node it_castToString__field1_;
                @Node.Child @UnsafeAccessedField private Node it_castToString__field2_;
                @Node.Child @UnsafeAccessedField private Node it_castToString__field3_;
                @CompilationFinal @UnsafeAccessedField private Object it_getClassNode__field1_;
                @Node.Child @UnsafeAccessedField private Node it_getClassNode__field2_;
                /**
                 * The only cache here that is not inlined. It is created in executeAndSpecialize
                 * and passed to doIt as an ordinary argument.
                 */
                @Node.Child LookupAttributeInMRONode.Dynamic lookup_;
                @Node.Child @UnsafeAccessedField private Node it_getDescrSlotsNode__field1_;
                @Node.Child @UnsafeAccessedField private GetRegisteredClassNode it_getDescrSlotsNode__field2_;
                @CompilationFinal @UnsafeAccessedField private Object it_getDescrSlotsNode__field3_;
                @Node.Child @UnsafeAccessedField private Node it_callSlotDescrGet__field1_;
                @Node.Child @UnsafeAccessedField private Node it_callSlotDescrGet__field2_;
                @Node.Child @UnsafeAccessedField private CallNode it_callSlotDescrGet__field3_;
                @Node.Child @UnsafeAccessedField private Node it_callSlotDescrGet__field4_;
                @Node.Child @UnsafeAccessedField private Node it_callSlotDescrGet__field5_;
                @Node.Child @UnsafeAccessedField private Node it_getAttrNode__field1_;
                @Node.Child @UnsafeAccessedField private Node it_getAttrNode__field2_;

                ItData() {
                }

                /**
                 * Supplies a lookup whose class is ItData. Every field handle below that names an
                 * ItData field is built from it.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Handle on ItData.it_state_0_, not on the outer node's state. The helpers that use it
             * take the ItData instance as their inlining target.
             */
            private static final StateField IT_GETATTRIBUTE_NODE_IT_STATE_0_UPDATER = StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * Cast-to-string helper: bits 0..9 of it_state_0_ and three child slots.
             */
            private static final StringNodes.CastToTruffleStringChecked1Node INLINED_IT_CAST_TO_STRING_ = StringNodesFactory.CastToTruffleStringChecked1NodeGen.inline(InlineTarget.create(StringNodes.CastToTruffleStringChecked1Node.class, IT_GETATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(0, 10), ReferenceField.create(ItData.lookup_(), "it_castToString__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(ItData.lookup_(), "it_castToString__field2_", Node.class), ReferenceField.create(ItData.lookup_(), "it_castToString__field3_", Node.class)));
            /**
             * Class lookup: bits 10..12 plus one cached object and one child.
             */
            private static final GetClassNode.GetPythonObjectClassNode INLINED_IT_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, IT_GETATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(10, 3), ReferenceField.create(ItData.lookup_(), "it_getClassNode__field1_", Object.class), ReferenceField.create(ItData.lookup_(), "it_getClassNode__field2_", Node.class)));
            private static final StateField IT_GETATTRIBUTE_NODE_IT_STATE_1_UPDATER = StateField.create(ItData.lookup_(), "it_state_1_");
            /**
             * Descriptor-slot lookup: bits 0..19 of it_state_1_, plus one child, a
             * registered-class child and a cached object.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_IT_GET_DESCR_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetObjectSlotsNode.class, IT_GETATTRIBUTE_NODE_IT_STATE_1_UPDATER.subUpdater(0, 20), ReferenceField.create(ItData.lookup_(), "it_getDescrSlotsNode__field1_", Node.class), ReferenceField.create(ItData.lookup_(), "it_getDescrSlotsNode__field2_", GetRegisteredClassNode.class), ReferenceField.create(ItData.lookup_(), "it_getDescrSlotsNode__field3_", Object.class)));
            /**
             * Slot-call helper: bits 15..25 of it_state_0_ and five child slots, one of them a
             * CallNode.
             */
            private static final TpSlotDescrGet.CallSlotDescrGet INLINED_IT_CALL_SLOT_DESCR_GET_ = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.class, IT_GETATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(15, 11), ReferenceField.create(ItData.lookup_(), "it_callSlotDescrGet__field1_", Node.class), ReferenceField.create(ItData.lookup_(), "it_callSlotDescrGet__field2_", Node.class), ReferenceField.create(ItData.lookup_(), "it_callSlotDescrGet__field3_", CallNode.class), ReferenceField.create(ItData.lookup_(), "it_callSlotDescrGet__field4_", Node.class), ReferenceField.create(ItData.lookup_(), "it_callSlotDescrGet__field5_", Node.class)));
            /**
             * Attribute getter: bits 13..14, which sit between the class lookup and the slot call.
             */
            private static final PyObjectGetAttr INLINED_IT_GET_ATTR_NODE_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class, IT_GETATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(13, 2), ReferenceField.create(ItData.lookup_(), "it_getAttrNode__field1_", Node.class), ReferenceField.create(ItData.lookup_(), "it_getAttrNode__field2_", Node.class)));

            /**
             * Bit 0 means the PMethod case is active with it_cache allocated; bit 1 means the
             * plain case is active. No helper state lives here, because the helpers keep theirs
             * inside ItData.
             */
            @CompilationFinal private int state_0_;
            /**
             * Written once by executeAndSpecialize, and only after its lookup_ child is in place.
             */
            @Node.Child private GetattributeNodeGen.ItData it_cache;

            private GetattributeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Both cases are tried in order. The PMethod case also needs it_cache to be
                // non-null. If the bit is set but the cache is not visible, control falls through
                // to respecialization rather than running with a missing cache.
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0x00000001) != 0 && arg0Value instanceof PMethod) {
                        PMethod arg0Value_ = (PMethod) arg0Value;
                        GetattributeNodeGen.ItData s0_ = this.it_cache;
                        if (s0_ != null) {
                            // ItData, not this node, is the inlining target, so the helpers find
                            // their state and children in ItData's fields.
                            Node inliningTarget__ = s0_;
                            return doIt(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_IT_CAST_TO_STRING_, INLINED_IT_GET_CLASS_NODE_, s0_.lookup_, INLINED_IT_GET_DESCR_SLOTS_NODE_, INLINED_IT_CALL_SLOT_DESCR_GET_, INLINED_IT_GET_ATTR_NODE_);
                        }
                    }
                    // Non-PMethod receivers go to getattribute with the outer node as target; this
                    // case uses no inlined helper state.
                    if ((state_0 & 0x00000002) != 0 && !PGuards.isPMethod(arg0Value)) {
                        Node inliningTarget__1 = this;
                        return getattribute(arg0Value, arg1Value, inliningTarget__1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Entry point for callers that already hold the name as a TruffleString. Its dispatch
             * is the same as execute, and misses go to the same executeAndSpecialize, so both
             * entry points share one state word and one cache.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object executeGetAttr(VirtualFrame frameValue, Object arg0Value, TruffleString arg1Value) {
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0x00000001) != 0 && arg0Value instanceof PMethod) {
                        PMethod arg0Value_ = (PMethod) arg0Value;
                        GetattributeNodeGen.ItData s0_ = this.it_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = s0_;
                            return doIt(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_IT_CAST_TO_STRING_, INLINED_IT_GET_CLASS_NODE_, s0_.lookup_, INLINED_IT_GET_DESCR_SLOTS_NODE_, INLINED_IT_CALL_SLOT_DESCR_GET_, INLINED_IT_GET_ATTR_NODE_);
                        }
                    }
                    if ((state_0 & 0x00000002) != 0 && !PGuards.isPMethod(arg0Value)) {
                        Node inliningTarget__1 = this;
                        return getattribute(arg0Value, arg1Value, inliningTarget__1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * For a PMethod it builds the cache: ItData is inserted to adopt it, the lookup child
             * is inserted into ItData and checked for non-null, then the fence is placed and the
             * cache published. Any other receiver enables the plain case. The final throw fires
             * only if neither guard holds.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PMethod) {
                    PMethod arg0Value_ = (PMethod) arg0Value;
                    // insert adopts ItData as a child of this node before it becomes reachable
                    // through it_cache.
                    GetattributeNodeGen.ItData s0_ = insert(new GetattributeNodeGen.ItData());
                    inliningTarget__ = s0_;
                    // The lookup node is adopted by ItData, not by the outer node, so it sits
                    // under the cache that owns it.
                    LookupAttributeInMRONode.Dynamic lookup__ = s0_.insert(LookupAttributeInMRONode.Dynamic.create());
                    Objects.requireNonNull(lookup__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.lookup_ = lookup__;
                    // The store-store fence orders the write of lookup_ before the write of
                    // it_cache. A thread that sees it_cache non-null therefore also sees lookup_
                    // set.
                    VarHandle.storeStoreFence();
                    it_cache = s0_;
                    // The bit is set only after the cache is published, and the fast path still
                    // rechecks it_cache for null.
                    state_0 |= 0x00000001;
                    state_0_ = state_0;
                    return doIt(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_IT_CAST_TO_STRING_, INLINED_IT_GET_CLASS_NODE_, lookup__, INLINED_IT_GET_DESCR_SLOTS_NODE_, INLINED_IT_CALL_SLOT_DESCR_GET_, INLINED_IT_GET_ATTR_NODE_);
                }
                Node inliningTarget__1 = null;
                if (!PGuards.isPMethod(arg0Value)) {
                    inliningTarget__1 = this;
                    state_0 |= 0x00000002;
                    state_0_ = state_0;
                    return getattribute(arg0Value, arg1Value, inliningTarget__1);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Package-private, unlike the other factories; its getInstance and node class are also
     * package-private.
     */
    @GeneratedBy(MethodBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<MethodBuiltins.ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<MethodBuiltins.ReprNode> getNodeClass() {
            return MethodBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    Collections.<Class<?>>unmodifiableList(Arrays.<Class<?>>asList()));
        }

        /**
         * Only the empty argument array is accepted.
         */
        @Override
        public MethodBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MethodBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MethodBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        /**
         * Concrete node with one PMethod case. Three inlined helpers spread over three state
         * words, and one non-inlined formatter child.
         */
        @GeneratedBy(MethodBuiltins.ReprNode.class)
        static final class ReprNodeGen extends MethodBuiltins.ReprNode {

            private static final StateField STATE_1_ReprNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            private static final StateField STATE_0_ReprNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The repr helper uses all 32 bits of state_1_ plus bits 1..8 of state_0_, with twelve
             * child slots, repr__field2_ through repr__field13_. Its first part is the state slice
             * rather than a reference field.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineTarget.create(PyObjectReprAsTruffleStringNode.class, STATE_1_ReprNode_UPDATER.subUpdater(0, 32), STATE_0_ReprNode_UPDATER.subUpdater(1, 8), ReferenceField.create(MethodHandles.lookup(), "repr__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field3_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "repr__field4_", Object.class), ReferenceField.create(MethodHandles.lookup(), "repr__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field9_", DefaultObjectReprNode.class), ReferenceField.create(MethodHandles.lookup(), "repr__field10_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field12_", Node.class), ReferenceField.create(MethodHandles.lookup(), "repr__field13_", Node.class)));
            /**
             * The string cast uses bits 9..15 of state_0_ and three child slots.
             */
            private static final CastToTruffleStringNode INLINED_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, STATE_0_ReprNode_UPDATER.subUpdater(9, 7), ReferenceField.create(MethodHandles.lookup(), "toStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "toStringNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "toStringNode__field3_", Node.class)));
            private static final StateField STATE_2_ReprNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The attribute lookup uses bits 0..16 of state_2_ and ten child slots, the first
             * being a ReadAttributeFromObjectNode.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineTarget.create(PyObjectLookupAttr.class, STATE_2_ReprNode_UPDATER.subUpdater(0, 17), ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", ReadAttributeFromObjectNode.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", TruffleString.CodePointLengthNode.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field10_", GetRegisteredClassNode.class)));

            /**
             * Bit 0 is the only specialization bit; bits 1..15 are helper state.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @CompilationFinal @UnsafeAccessedField private int state_2_;
            @Node.Child @UnsafeAccessedField private Node repr__field2_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode repr__field3_;
            @CompilationFinal @UnsafeAccessedField private Object repr__field4_;
            @Node.Child @UnsafeAccessedField private Node repr__field5_;
            @Node.Child @UnsafeAccessedField private Node repr__field6_;
            @Node.Child @UnsafeAccessedField private Node repr__field7_;
            @Node.Child @UnsafeAccessedField private Node repr__field8_;
            @Node.Child @UnsafeAccessedField private DefaultObjectReprNode repr__field9_;
            @Node.Child @UnsafeAccessedField private Node repr__field10_;
            @Node.Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node repr__field11_;
            @Node.Child @UnsafeAccessedField private Node repr__field12_;
            @Node.Child @UnsafeAccessedField private Node repr__field13_;
            @Node.Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toStringNode__field1_;
            @Node.Child @UnsafeAccessedField private Node toStringNode__field2_;
            @Node.Child @UnsafeAccessedField private Node toStringNode__field3_;
            @Node.Child @UnsafeAccessedField private ReadAttributeFromObjectNode lookup__field1_;
            @Node.Child @UnsafeAccessedField private TruffleString.CodePointLengthNode lookup__field2_;
            @Node.Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookup__field3_;
            @Node.Child @UnsafeAccessedField private Node lookup__field4_;
            @Node.Child @UnsafeAccessedField private Node lookup__field5_;
            @Node.Child @UnsafeAccessedField private Node lookup__field6_;
            @Node.Child @UnsafeAccessedField private Node lookup__field7_;
            @Node.Child @UnsafeAccessedField private Node lookup__field8_;
            @Node.Child @UnsafeAccessedField private Node lookup__field9_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode lookup__field10_;
            /**
             * Formatter cache, not inlined. It is allocated on the first PMethod call and then
             * reused.
             */
            @Node.Child private SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The fast path needs both bit 0 and a visible formatter. If either is missing, it
                // goes to executeAndSpecialize, which builds a new formatter.
                int state_0 = this.state_0_;
                if ((state_0 & 0x00000001) != 0 && arg0Value instanceof PMethod) {
                    PMethod arg0Value_ = (PMethod) arg0Value;
                    SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                    if (simpleTruffleStringFormatNode__ != null) {
                        Node inliningTarget__ = this;
                        return reprMethod(frameValue, arg0Value_, inliningTarget__, INLINED_REPR_, INLINED_TO_STRING_NODE_, INLINED_LOOKUP_, simpleTruffleStringFormatNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Declared to return TruffleString, the type reprMethod yields. Only PMethod receivers
             * are handled; there is no fallback case.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PMethod) {
                    PMethod arg0Value_ = (PMethod) arg0Value;
                    inliningTarget__ = this;
                    // The formatter is adopted through insert before it is published in the field.
                    SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = insert(SimpleTruffleStringFormatNodeGen.create());
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the adopted formatter fully visible before the field write
                    // that the fast path reads.
                    VarHandle.storeStoreFence();
                    simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    state_0 |= 0x00000001;
                    state_0_ = state_0;
                    return reprMethod(frameValue, arg0Value_, inliningTarget__, INLINED_REPR_, INLINED_TO_STRING_NODE_, INLINED_LOOKUP_, simpleTruffleStringFormatNode__);
                }
                // A non-PMethod receiver throws with no child nodes attached, only the value.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for the accessor returning the defaults of the function a method wraps, read through
     * the inlined GetDefaultsNode.
     */
    @GeneratedBy(MethodBuiltins.GetMethodDefaultsNode.class)
    public static final class GetMethodDefaultsNodeFactory implements NodeFactory<MethodBuiltins.GetMethodDefaultsNode> {

        private static final GetMethodDefaultsNodeFactory GET_METHOD_DEFAULTS_NODE_FACTORY_INSTANCE = new GetMethodDefaultsNodeFactory();

        private GetMethodDefaultsNodeFactory() {
        }

        @Override
        public Class<MethodBuiltins.GetMethodDefaultsNode> getNodeClass() {
            return MethodBuiltins.GetMethodDefaultsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    Collections.<Class<?>>unmodifiableList(Arrays.<Class<?>>asList()));
        }

        @Override
        public MethodBuiltins.GetMethodDefaultsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MethodBuiltins.GetMethodDefaultsNode> getInstance() {
            return GET_METHOD_DEFAULTS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MethodBuiltins.GetMethodDefaultsNode create() {
            return new GetMethodDefaultsNodeGen();
        }

        /**
         * Concrete node whose state word belongs entirely to the inlined defaults helper.
         */
        @GeneratedBy(MethodBuiltins.GetMethodDefaultsNode.class)
        public static final class GetMethodDefaultsNodeGen extends MethodBuiltins.GetMethodDefaultsNode {

            private static final StateField STATE_0_GetMethodDefaultsNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The defaults helper owns bits 0..4. There are no specialization bits, so execute
             * never reads the state word itself.
             */
            private static final FunctionNodes.GetDefaultsNode INLINED_GET_DEFAULTS_NODE_ = FunctionNodesFactory.GetDefaultsNodeGen.inline(InlineTarget.create(FunctionNodes.GetDefaultsNode.class, STATE_0_GetMethodDefaultsNode_UPDATER.subUpdater(0, 5)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private GetMethodDefaultsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The type test is repeated on each call; a non-PMethod deoptimizes and throws.
                if (arg0Value instanceof PMethod) {
                    PMethod arg0Value_ = (PMethod) arg0Value;
                    Node inliningTarget__ = this;
                    return defaults(arg0Value_, inliningTarget__, INLINED_GET_DEFAULTS_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for the keyword-defaults accessor, which needs neither state nor cached children.
     */
    @GeneratedBy(MethodBuiltins.GetMethodKwdefaultsNode.class)
    public static final class GetMethodKwdefaultsNodeFactory implements NodeFactory<MethodBuiltins.GetMethodKwdefaultsNode> {

        private static final GetMethodKwdefaultsNodeFactory GET_METHOD_KWDEFAULTS_NODE_FACTORY_INSTANCE = new GetMethodKwdefaultsNodeFactory();

        private GetMethodKwdefaultsNodeFactory() {
        }

        @Override
        public Class<MethodBuiltins.GetMethodKwdefaultsNode> getNodeClass() {
            return MethodBuiltins.GetMethodKwdefaultsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    Collections.<Class<?>>unmodifiableList(Arrays.<Class<?>>asList()));
        }

        @Override
        public MethodBuiltins.GetMethodKwdefaultsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MethodBuiltins.GetMethodKwdefaultsNode> getInstance() {
            return GET_METHOD_KWDEFAULTS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MethodBuiltins.GetMethodKwdefaultsNode create() {
            return new GetMethodKwdefaultsNodeGen();
        }

        /**
         * Concrete node with no fields. kwDefaults receives this node as its inlining target.
         */
        @GeneratedBy(MethodBuiltins.GetMethodKwdefaultsNode.class)
        public static final class GetMethodKwdefaultsNodeGen extends MethodBuiltins.GetMethodKwdefaultsNode {

            private GetMethodKwdefaultsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The same type test as the defaults node; any other value deoptimizes and throws.
                if (arg0Value instanceof PMethod) {
                    PMethod arg0Value_ = (PMethod) arg0Value;
                    Node inliningTarget__ = this;
                    return kwDefaults(arg0Value_, inliningTarget__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * The only factory here that also offers an uncached instance, usable without a node tree.
     */
    @GeneratedBy(MethodBuiltins.GetNode.class)
    public static final class GetNodeFactory implements NodeFactory<MethodBuiltins.GetNode> {

        private static final GetNodeFactory GET_NODE_FACTORY_INSTANCE = new GetNodeFactory();

        private GetNodeFactory() {
        }

        @Override
        public Class<MethodBuiltins.GetNode> getNodeClass() {
            return MethodBuiltins.GetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    Collections.<Class<?>>unmodifiableList(Arrays.<Class<?>>asList()));
        }

        @Override
        public MethodBuiltins.GetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared uncached singleton rather than a new node.
         */
        @Override
        public MethodBuiltins.GetNode getUncachedInstance() {
            return GetNodeGen.UNCACHED;
        }

        public static NodeFactory<MethodBuiltins.GetNode> getInstance() {
            return GET_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new cached node; use getUncached for the shared instance.
         */
        @NeverDefault
        public static MethodBuiltins.GetNode create() {
            return new GetNodeGen();
        }

        @NeverDefault
        public static MethodBuiltins.GetNode getUncached() {
            return GetNodeGen.UNCACHED;
        }

        /**
         * Concrete cached node. It has no state and no cached children, so its dispatch is the
         * same type test as the uncached variant.
         */
        @GeneratedBy(MethodBuiltins.GetNode.class)
        public static final class GetNodeGen extends MethodBuiltins.GetNode {

            /**
             * Single uncached instance, created when the class is initialized and returned by both
             * getUncached and getUncachedInstance.
             */
            private static final GetNodeGen.Uncached UNCACHED = new GetNodeGen.Uncached();

            private GetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Every PMethod goes to doGeneric with the other two arguments passed through
                // unchanged.
                if (arg0Value instanceof PMethod) {
                    PMethod arg0Value_ = (PMethod) arg0Value;
                    return doGeneric(arg0Value_, arg1Value, arg2Value);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

            @GeneratedBy(MethodBuiltins.GetNode.class)
            @DenyReplace
            private static final class Uncached extends MethodBuiltins.GetNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                    // Unlike the cached node, it transfers to the interpreter before the type
                    // test, on every call.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof PMethod) {
                        PMethod arg0Value_ = (PMethod) arg0Value;
                        return doGeneric(arg0Value_, arg1Value, arg2Value);
                    }
                    // Failure is reported through the helper below, so building the exception
                    // happens behind a boundary.
                    throw newUnsupportedSpecializationException(this, arg0Value, arg1Value, arg2Value);
                }

            }

            /**
             * The exception is built behind a TruffleBoundary, which keeps its construction out of
             * compiled code. It names no child nodes, only the three argument values.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException(
                    Node thisNode_,
                    Object arg0Value, Object arg1Value, Object arg2Value) {
                return new UnsupportedSpecializationException((Node) thisNode_, null, arg0Value, arg1Value, arg2Value);
            }

        }
    }

}
// CheckStyle: end generated code
