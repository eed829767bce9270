/*
 * Creates the executable nodes behind the ParamSpec builtins, one singleton NodeFactory per
 * builtin, and getFactories collects all of them. Each node reads its arguments and checks that
 * the receiver is a PParamSpec; the union node checks nothing. It then forwards the values to a
 * static method of ParamSpecBuiltins, and any other receiver makes the node deoptimize and throw
 * UnsupportedSpecializationException. The constructor, default and repr nodes keep an int of state
 * bits that records which paths have run, and they install each cached child node before setting
 * its bit. Several nodes embed helper nodes whose state lives in bit ranges of the host's state
 * ints and in fields named after the helper.
 */
package com.oracle.graal.python.builtins.objects.typing;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.TypingModuleBuiltins;
import com.oracle.graal.python.builtins.modules.TypingModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.GetArgsNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.GetBoundNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.GetContravariantNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.GetCovariantNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.GetDefaultNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.GetInferVarianceNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.GetKwargsNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.GetNameNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.HasDefaultNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.MroEntriesNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.OrNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.ParamSpecNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.TypingPrepareSubstNode;
import com.oracle.graal.python.builtins.objects.typing.ParamSpecBuiltins.TypingSubstNode;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own; every factory is a nested static class with a single eagerly built
 * instance.
 */
@GeneratedBy(ParamSpecBuiltins.class)
public final class ParamSpecBuiltinsFactory {

    /**
     * Returns the sixteen factory singletons as an immutable list in a fixed order. Each call
     * builds a new list over the same factory objects, so identity comparisons between the entries
     * of two calls hold.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[]{ParamSpecNodeFactory.getInstance(), GetNameNodeFactory.getInstance(),
                GetCovariantNodeFactory.getInstance(), GetContravariantNodeFactory.getInstance(),
                GetInferVarianceNodeFactory.getInstance(), GetBoundNodeFactory.getInstance(),
                GetDefaultNodeFactory.getInstance(), HasDefaultNodeFactory.getInstance(),
                GetArgsNodeFactory.getInstance(), GetKwargsNodeFactory.getInstance(), ReprNodeFactory.getInstance(),
                TypingSubstNodeFactory.getInstance(), TypingPrepareSubstNodeFactory.getInstance(),
                MroEntriesNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), OrNodeFactory.getInstance()});
    }

    /**
     * Factory for the node that builds a new PParamSpec from seven positional arguments. Unlike
     * the other factories, it creates its node from an array of argument readers.
     */
    @GeneratedBy(ParamSpecBuiltins.ParamSpecNode.class)
    static final class ParamSpecNodeFactory implements NodeFactory<ParamSpecNode> {

        /**
         * Sole instance, created when the class initializes and handed out by getInstance.
         */
        private static final ParamSpecNodeFactory PARAM_SPEC_NODE_FACTORY_INSTANCE = new ParamSpecNodeFactory();

        /**
         * Constructor node. Argument 1 must be a TruffleString and arguments 4, 5 and 6 must be
         * Booleans, while arguments 0, 2 and 3 pass through as plain objects.
         */
        @GeneratedBy(ParamSpecNode.class)
        static final class ParamSpecNodeGen extends ParamSpecNode {

            /**
             * Runs the readers through createCasts and spreads the first seven into separate child
             * fields. Positions the array does not cover stay null, and all seven stay null when
             * the array is null. execute calls all seven readers unconditionally, so at least
             * seven readers must be supplied; readers past index 6 are ignored.
             */
            private ParamSpecNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
                this.arguments4_ = arguments_ != null && 4 < arguments_.length ? arguments_[4] : null;
                this.arguments5_ = arguments_ != null && 5 < arguments_.length ? arguments_[5] : null;
                this.arguments6_ = arguments_ != null && 6 < arguments_.length ? arguments_[6] : null;
            }

            /**
             * Evaluates all seven argument readers left to right before any type check. Each
             * reader therefore runs exactly once per call on either path, and executeAndSpecialize
             * reuses the same values.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Snapshot of the state bits; bit 0 means the single specialization has been
                // installed together with its GetInstanceShape child.
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                Object arguments6Value_ = this.arguments6_.execute(frameValue);
                // Fast path. For a call whose arg1 is a TruffleString such as P and whose args 4
                // to 6 are boxed Booleans such as true, false, false, the values are unboxed and
                // passed on with the cached shape node and the four inlined helpers.
                if ((state_0 & 0b1) != 0 && arguments1Value_ instanceof TruffleString) {
                    TruffleString arguments1Value__ = (TruffleString) arguments1Value_;
                    if (arguments4Value_ instanceof Boolean) {
                        boolean arguments4Value__ = (boolean) arguments4Value_;
                        if (arguments5Value_ instanceof Boolean) {
                            boolean arguments5Value__ = (boolean) arguments5Value_;
                            if (arguments6Value_ instanceof Boolean) {
                                boolean arguments6Value__ = (boolean) arguments6Value_;
                                TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                                // The shape field is read separately from the state, so it is
                                // null-checked again before use.
                                if (getInstanceShape__ != null) {
                                    // The node itself is the inlining target; the inlined helpers
                                    // keep their state in this node's fields through that
                                    // reference.
                                    Node inliningTarget__ = this;
                                    return ParamSpecBuiltins.ParamSpecNode.newParamSpec(frameValue, arguments0Value_, arguments1Value__, arguments2Value_, arguments3Value_, arguments4Value__, arguments5Value__, arguments6Value__, inliningTarget__, INLINED_CHECK_BOUND_NODE_, INLINED_CALLER_NODE_, INLINED_RAISE_NODE_, getInstanceShape__, INLINED_SET_ATTR_NODE_);
                                }
                            }
                        }
                    }
                }
                // Reached on the first call or when a type check fails. Compiled code for this
                // node is dropped before the state may change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_);
            }

            /**
             * Repeats the type checks of execute on the values already evaluated. On a match it
             * installs the GetInstanceShape child, marks bit 0 and performs the call; otherwise it
             * leaves the state untouched and throws.
             */
            private PParamSpec executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value, Object arguments6Value) {
                int state_0 = state_0_;
                // Stays null unless every type check passes; only then is it set to this node.
                Node inliningTarget__ = null;
                if (arguments1Value instanceof TruffleString) {
                    TruffleString arguments1Value_ = (TruffleString) arguments1Value;
                    if (arguments4Value instanceof Boolean) {
                        boolean arguments4Value_ = (boolean) arguments4Value;
                        if (arguments5Value instanceof Boolean) {
                            boolean arguments5Value_ = (boolean) arguments5Value;
                            if (arguments6Value instanceof Boolean) {
                                boolean arguments6Value_ = (boolean) arguments6Value;
                                inliningTarget__ = this;
                                // insert adopts the new child into this node's tree, so it has a
                                // parent before it is used.
                                TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                                // A null cache value would look like the not-yet-installed state
                                // that execute tests for, so it is rejected outright.
                                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                // Orders the child store before the state store that follows, so a
                                // reader that sees bit 0 also sees a non-null getInstanceShape_.
                                VarHandle.storeStoreFence();
                                this.getInstanceShape_ = getInstanceShape__;
                                // Bit 0 is OR-ed in, which keeps bits 1 to 30 that the inlined
                                // helpers may already have set.
                                state_0 = state_0 | 0b1;
                                state_0_ = state_0;
                                return ParamSpecBuiltins.ParamSpecNode.newParamSpec(frameValue, arguments0Value, arguments1Value_, arguments2Value, arguments3Value, arguments4Value_, arguments5Value_, arguments6Value_, inliningTarget__, INLINED_CHECK_BOUND_NODE_, INLINED_CALLER_NODE_, INLINED_RAISE_NODE_, getInstanceShape__, INLINED_SET_ATTR_NODE_);
                            }
                        }
                    }
                }
                // Thrown, for example, when arg1 is a plain Java String or arg4 is an Integer 1
                // instead of a Boolean. All seven child nodes and their values are reported.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_, this.arguments6_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value);
            }

            /**
             * Updater over state_0_, split below into bit ranges for the inlined helpers.
             */
            private static final InlineSupport.StateField STATE_0_ParamSpecNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Updater over state_1_, used only by the inlined attribute setter.
             */
            private static final InlineSupport.StateField STATE_1_ParamSpecNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * CheckBoundNode gets state_0 bits 1 to 4 (offset 1, length 4) plus one child field.
             * Bit 0 stays with this node's own specialization.
             */
            private static final TypingModuleBuiltins.CheckBoundNode INLINED_CHECK_BOUND_NODE_ = TypingModuleBuiltinsFactory.CheckBoundNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.CheckBoundNode.class, STATE_0_ParamSpecNode_UPDATER.subUpdater(1, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkBoundNode__field1_", Node.class)));
            /**
             * CallerNode takes state_0 bits 5 to 16 (offset 5, length 12) and six reference
             * fields. All helpers write into the same int, so these ranges must stay disjoint.
             */
            private static final TypingModuleBuiltins.CallerNode INLINED_CALLER_NODE_ = TypingModuleBuiltinsFactory.CallerNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallerNode.class, STATE_0_ParamSpecNode_UPDATER.subUpdater(5, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field1_", PyObjectCallMethodObjArgs.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field2_", GetDictIfExistsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field6_", ReadFrameNode.class)));
            /**
             * The raise helper uses a single bit, bit 17.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_ParamSpecNode_UPDATER.subUpdater(17, 1)));
            /**
             * The attribute setter needs 36 state bits: all 23 low bits of state_1 and bits 18 to
             * 30 of state_0. That fills state_0 up to bit 30, since 1 + 4 + 12 + 1 + 13 = 31. It
             * also owns eleven reference fields, field2 through field12.
             */
            private static final PyObjectSetAttr INLINED_SET_ATTR_NODE_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, STATE_1_ParamSpecNode_UPDATER.subUpdater(0, 23), STATE_0_ParamSpecNode_UPDATER.subUpdater(18, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field8_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field12_", Node.class)));

            /**
             * Readers for the seven positional arguments, index 0 first; they are evaluated in
             * this order on every call.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            @Node.Child private ReadArgumentNode arguments4_;
            @Node.Child private ReadArgumentNode arguments5_;
            @Node.Child private ReadArgumentNode arguments6_;
            /**
             * Bit 0 marks the specialization as installed, and bits 1 to 30 hold inlined helper
             * state in the layout above. CompilationFinal lets compiled code treat the current
             * value as a constant until it is invalidated.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Holds the low 23 state bits of the inlined attribute setter and nothing else.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Child slot owned by the inlined CheckBoundNode. It is reached through the
             * ReferenceField built above, which locates it by this exact name.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node checkBoundNode__field1_;
            /**
             * First of the six CallerNode slots, in the order they are passed to its InlineTarget;
             * renaming any of them breaks the name-based lookup.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectCallMethodObjArgs callerNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode callerNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode callerNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode callerNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callerNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadFrameNode callerNode__field6_;
            /**
             * Not inlined: executeAndSpecialize installs it once, and every fast-path call then
             * reads it.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;
            /**
             * Slots of the inlined attribute setter, each found by name through the ReferenceField
             * list above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode setAttrNode__field3_;
            /**
             * Unlike its neighbours, this slot holds a plain Object cached by the setter rather
             * than a child node, so it is CompilationFinal instead of Child.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object setAttrNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode setAttrNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field12_;
        }

        /**
         * Private, so the static instance stays the only factory object.
         */
        private ParamSpecNodeFactory() {
        }

        @Override
        public Class<ParamSpecNode> getNodeClass() {
            // Reports the declared builtin class rather than the concrete node class.
            return ParamSpecNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Seven argument readers, matching the seven children the node evaluates.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature: a single ReadArgumentNode array.
            return List.of(
                List.of(ReadArgumentNode[].class));
        }

        @Override
        public ParamSpecNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a reader array; calling
            // createNode with no arguments or with two arrays throws IllegalArgumentException. A
            // null array yields a node whose children are all null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private, unlike the public getInstance of most other factories here.
         */
        static NodeFactory<ParamSpecNode> getInstance() {
            return PARAM_SPEC_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new node on every call, so no node is shared between call sites.
         */
        @NeverDefault
        public static ParamSpecNode create(ReadArgumentNode[] arguments) {
            return new ParamSpecNodeGen(arguments);
        }
    }

    /**
     * Factory for the name getter, whose node has no child nodes or state bits.
     */
    @GeneratedBy(ParamSpecBuiltins.GetNameNode.class)
    public static final class GetNameNodeFactory implements NodeFactory<GetNameNode> {

        private static final GetNameNodeFactory GET_NAME_NODE_FACTORY_INSTANCE = new GetNameNodeFactory();

        /**
         * Reads the name of a PParamSpec by forwarding to doName.
         */
        @GeneratedBy(GetNameNode.class)
        public static final class GetNameNodeGen extends GetNameNode {

            private GetNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Any PParamSpec takes the single stateless path; the frame is not used.
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    return ParamSpecBuiltins.GetNameNode.doName(arg0Value_);
                }
                // A receiver that is not a PParamSpec deoptimizes and fails. No state is recorded,
                // so later matching calls stay on the same path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private GetNameNodeFactory() {
        }

        @Override
        public Class<GetNameNode> getNodeClass() {
            return GetNameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One untyped child slot, for the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only creation signature takes no arguments.
            return List.of(
                List.of());
        }

        @Override
        public GetNameNode createNode(Object... arguments) {
            // Any supplied argument is rejected; a call with one argument, of any value, throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Public, so code outside this package can fetch the shared factory.
         */
        public static NodeFactory<GetNameNode> getInstance() {
            return GET_NAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetNameNode create() {
            return new GetNameNodeGen();
        }
    }

    /**
     * Factory for the covariance getter, built the same way as the name getter.
     */
    @GeneratedBy(ParamSpecBuiltins.GetCovariantNode.class)
    public static final class GetCovariantNodeFactory implements NodeFactory<GetCovariantNode> {

        private static final GetCovariantNodeFactory GET_COVARIANT_NODE_FACTORY_INSTANCE = new GetCovariantNodeFactory();

        @GeneratedBy(GetCovariantNode.class)
        public static final class GetCovariantNodeGen extends GetCovariantNode {

            private GetCovariantNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Stateless dispatch: a PParamSpec goes straight to doCovariant.
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    return ParamSpecBuiltins.GetCovariantNode.doCovariant(arg0Value_);
                }
                // Anything else fails without changing the node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private GetCovariantNodeFactory() {
        }

        @Override
        public Class<GetCovariantNode> getNodeClass() {
            return GetCovariantNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GetCovariantNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetCovariantNode> getInstance() {
            return GET_COVARIANT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetCovariantNode create() {
            return new GetCovariantNodeGen();
        }
    }

    /**
     * Factory for the contravariance getter, with the same stateless shape.
     */
    @GeneratedBy(ParamSpecBuiltins.GetContravariantNode.class)
    public static final class GetContravariantNodeFactory implements NodeFactory<GetContravariantNode> {

        private static final GetContravariantNodeFactory GET_CONTRAVARIANT_NODE_FACTORY_INSTANCE = new GetContravariantNodeFactory();

        @GeneratedBy(GetContravariantNode.class)
        public static final class GetContravariantNodeGen extends GetContravariantNode {

            private GetContravariantNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // A PParamSpec goes to doContravariant; no cached nodes are involved.
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    return ParamSpecBuiltins.GetContravariantNode.doContravariant(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private GetContravariantNodeFactory() {
        }

        @Override
        public Class<GetContravariantNode> getNodeClass() {
            return GetContravariantNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GetContravariantNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetContravariantNode> getInstance() {
            return GET_CONTRAVARIANT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetContravariantNode create() {
            return new GetContravariantNodeGen();
        }
    }

    /**
     * Factory for the node that forwards to doInferVariance.
     */
    @GeneratedBy(ParamSpecBuiltins.GetInferVarianceNode.class)
    public static final class GetInferVarianceNodeFactory implements NodeFactory<GetInferVarianceNode> {

        private static final GetInferVarianceNodeFactory GET_INFER_VARIANCE_NODE_FACTORY_INSTANCE = new GetInferVarianceNodeFactory();

        @GeneratedBy(GetInferVarianceNode.class)
        public static final class GetInferVarianceNodeGen extends GetInferVarianceNode {

            private GetInferVarianceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Single path for every PParamSpec; any other receiver throws below.
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    return ParamSpecBuiltins.GetInferVarianceNode.doInferVariance(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private GetInferVarianceNodeFactory() {
        }

        @Override
        public Class<GetInferVarianceNode> getNodeClass() {
            return GetInferVarianceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GetInferVarianceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetInferVarianceNode> getInstance() {
            return GET_INFER_VARIANCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetInferVarianceNode create() {
            return new GetInferVarianceNodeGen();
        }
    }

    /**
     * Factory for the bound getter.
     */
    @GeneratedBy(ParamSpecBuiltins.GetBoundNode.class)
    public static final class GetBoundNodeFactory implements NodeFactory<GetBoundNode> {

        private static final GetBoundNodeFactory GET_BOUND_NODE_FACTORY_INSTANCE = new GetBoundNodeFactory();

        @GeneratedBy(GetBoundNode.class)
        public static final class GetBoundNodeGen extends GetBoundNode {

            private GetBoundNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // doBound receives only the receiver.
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    return ParamSpecBuiltins.GetBoundNode.doBound(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private GetBoundNodeFactory() {
        }

        @Override
        public Class<GetBoundNode> getNodeClass() {
            return GetBoundNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GetBoundNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetBoundNode> getInstance() {
            return GET_BOUND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetBoundNode create() {
            return new GetBoundNodeGen();
        }
    }

    /**
     * Factory for the default-value getter, the only getter here with two specializations and a
     * cached call node.
     */
    @GeneratedBy(ParamSpecBuiltins.GetDefaultNode.class)
    public static final class GetDefaultNodeFactory implements NodeFactory<GetDefaultNode> {

        private static final GetDefaultNodeFactory GET_DEFAULT_NODE_FACTORY_INSTANCE = new GetDefaultNodeFactory();

        /**
         * Chooses doEvaluated when the receiver's defaultValue field is set, and doEvaluate with a
         * CallNode when it is null. The choice is made on each call from that field, so one node
         * can run both paths.
         */
        @GeneratedBy(GetDefaultNode.class)
        public static final class GetDefaultNodeGen extends GetDefaultNode {

            /**
             * Bit 0 marks doEvaluated as active and bit 1 marks doEvaluate. Both may be set: the
             * state is 0b11 after one ParamSpec with a stored default and one without.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Created the first time a receiver with a null defaultValue arrives, and kept
             * afterwards.
             */
            @Node.Child private CallNode evaluate_callNode_;

            private GetDefaultNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // A zero state means nothing has specialized yet, so control goes straight to
                // executeAndSpecialize.
                if (state_0 != 0 /* is-active */ && arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    // The defaultValue test is repeated on every call because the same node may
                    // see ParamSpecs with and without a stored default.
                    if ((state_0 & 0b1) != 0 /* is-active doEvaluated(PParamSpec) */ && arg0Value_.defaultValue != null) {
                        return ParamSpecBuiltins.GetDefaultNode.doEvaluated(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doEvaluate(VirtualFrame, PParamSpec, CallNode) */) {
                        CallNode callNode__ = this.evaluate_callNode_;
                        // Requires both an installed CallNode and a receiver without a stored
                        // value.
                        if (callNode__ != null && arg0Value_.defaultValue == null) {
                            return ParamSpecBuiltins.GetDefaultNode.doEvaluate(frameValue, arg0Value_, callNode__);
                        }
                    }
                }
                // Reached when the receiver is not a PParamSpec or its case has no active bit yet.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Tests defaultValue in the same order as execute. A non-null value enables bit 0 with
             * no cache; a null value inserts the CallNode, publishes it behind a fence and enables
             * bit 1.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    if (arg0Value_.defaultValue != null) {
                        // Only the state is recorded; doEvaluated needs no cached node.
                        state_0 = state_0 | 0b1 /* add-active doEvaluated(PParamSpec) */;
                        this.state_0_ = state_0;
                        return ParamSpecBuiltins.GetDefaultNode.doEvaluated(arg0Value_);
                    }
                    if (arg0Value_.defaultValue == null) {
                        // insert gives the CallNode a parent before doEvaluate uses it.
                        CallNode callNode__ = (CallNode) this.insert(CallNode.create());
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The child is stored first and the bit second, so execute never reads bit
                        // 1 together with a null CallNode.
                        VarHandle.storeStoreFence();
                        this.evaluate_callNode_ = callNode__;
                        state_0 = state_0 | 0b10 /* add-active doEvaluate(VirtualFrame, PParamSpec, CallNode) */;
                        this.state_0_ = state_0;
                        return ParamSpecBuiltins.GetDefaultNode.doEvaluate(frameValue, arg0Value_, callNode__);
                    }
                }
                // Reached only for receivers that are not a PParamSpec, because the two
                // defaultValue tests cover every PParamSpec.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private GetDefaultNodeFactory() {
        }

        @Override
        public Class<GetDefaultNode> getNodeClass() {
            return GetDefaultNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GetDefaultNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetDefaultNode> getInstance() {
            return GET_DEFAULT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetDefaultNode create() {
            return new GetDefaultNodeGen();
        }
    }

    /**
     * Factory for the node that reports whether a PParamSpec has a default; it is stateless like
     * the name getter.
     */
    @GeneratedBy(ParamSpecBuiltins.HasDefaultNode.class)
    public static final class HasDefaultNodeFactory implements NodeFactory<HasDefaultNode> {

        private static final HasDefaultNodeFactory HAS_DEFAULT_NODE_FACTORY_INSTANCE = new HasDefaultNodeFactory();

        @GeneratedBy(HasDefaultNode.class)
        public static final class HasDefaultNodeGen extends HasDefaultNode {

            private HasDefaultNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // No cache is involved: hasDefault receives only the receiver.
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    return ParamSpecBuiltins.HasDefaultNode.hasDefault(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private HasDefaultNodeFactory() {
        }

        @Override
        public Class<HasDefaultNode> getNodeClass() {
            return HasDefaultNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public HasDefaultNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<HasDefaultNode> getInstance() {
            return HAS_DEFAULT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HasDefaultNode create() {
            return new HasDefaultNodeGen();
        }
    }

    /**
     * Factory for the args getter.
     */
    @GeneratedBy(ParamSpecBuiltins.GetArgsNode.class)
    public static final class GetArgsNodeFactory implements NodeFactory<GetArgsNode> {

        private static final GetArgsNodeFactory GET_ARGS_NODE_FACTORY_INSTANCE = new GetArgsNodeFactory();

        @GeneratedBy(GetArgsNode.class)
        public static final class GetArgsNodeGen extends GetArgsNode {

            private GetArgsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    // The PythonLanguage instance is looked up from this node on each call and
                    // passed to doArgs together with the receiver.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return ParamSpecBuiltins.GetArgsNode.doArgs(arg0Value_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private GetArgsNodeFactory() {
        }

        @Override
        public Class<GetArgsNode> getNodeClass() {
            return GetArgsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GetArgsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetArgsNode> getInstance() {
            return GET_ARGS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetArgsNode create() {
            return new GetArgsNodeGen();
        }
    }

    /**
     * Factory for the kwargs getter, which has the same shape as the args getter.
     */
    @GeneratedBy(ParamSpecBuiltins.GetKwargsNode.class)
    public static final class GetKwargsNodeFactory implements NodeFactory<GetKwargsNode> {

        private static final GetKwargsNodeFactory GET_KWARGS_NODE_FACTORY_INSTANCE = new GetKwargsNodeFactory();

        @GeneratedBy(GetKwargsNode.class)
        public static final class GetKwargsNodeGen extends GetKwargsNode {

            private GetKwargsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    // As in the args getter, the language is fetched per call and handed to
                    // doKwargs.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return ParamSpecBuiltins.GetKwargsNode.doKwargs(arg0Value_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private GetKwargsNodeFactory() {
        }

        @Override
        public Class<GetKwargsNode> getNodeClass() {
            return GetKwargsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public GetKwargsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetKwargsNode> getInstance() {
            return GET_KWARGS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetKwargsNode create() {
            return new GetKwargsNodeGen();
        }
    }

    /**
     * Factory for the repr node; it is package-private like the constructor factory.
     */
    @GeneratedBy(ParamSpecBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        /**
         * Picks reprInferVariance when the receiver's inferVariance flag is true, and repr with a
         * cached format node when the flag is false. The flag is read on each call.
         */
        @GeneratedBy(ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            /**
             * Bit 0 marks reprInferVariance as active; bit 1 marks repr with its format node as
             * active.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Installed on the first receiver whose inferVariance is false.
             */
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode repr_simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // With no bits set nothing has run yet, so the checks are skipped.
                if (state_0 != 0 /* is-active */ && arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    // A receiver with inferVariance true takes this branch once bit 0 is set; it
                    // needs no cache.
                    if ((state_0 & 0b1) != 0 /* is-active reprInferVariance(PParamSpec) */ && arg0Value_.inferVariance) {
                        return ParamSpecBuiltins.ReprNode.reprInferVariance(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active repr(PParamSpec, SimpleTruffleStringFormatNode) */) {
                        StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.repr_simpleTruffleStringFormatNode_;
                        // Both the format node and a false flag are required. A true flag with
                        // only bit 1 set falls through to specialization, which then adds bit 0.
                        if (simpleTruffleStringFormatNode__ != null && !arg0Value_.inferVariance) {
                            return ParamSpecBuiltins.ReprNode.repr(arg0Value_, simpleTruffleStringFormatNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Returns a TruffleString, and it throws only for receivers that are not a PParamSpec,
             * since the flag is either true or false.
             */
            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    if (arg0Value_.inferVariance) {
                        state_0 = state_0 | 0b1 /* add-active reprInferVariance(PParamSpec) */;
                        this.state_0_ = state_0;
                        return ParamSpecBuiltins.ReprNode.reprInferVariance(arg0Value_);
                    }
                    if (!arg0Value_.inferVariance) {
                        // The format node is created and adopted only on this branch, so a node
                        // that only sees inferVariance true never allocates it.
                        StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) this.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                        Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Makes the child store visible before the bit 1 store that follows.
                        VarHandle.storeStoreFence();
                        this.repr_simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                        state_0 = state_0 | 0b10 /* add-active repr(PParamSpec, SimpleTruffleStringFormatNode) */;
                        this.state_0_ = state_0;
                        return ParamSpecBuiltins.ReprNode.repr(arg0Value_, simpleTruffleStringFormatNode__);
                    }
                }
                // Only a receiver that is not a PParamSpec ends here.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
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
    }

    /**
     * Factory for the substitution node, which takes a PParamSpec and one more argument.
     */
    @GeneratedBy(ParamSpecBuiltins.TypingSubstNode.class)
    static final class TypingSubstNodeFactory implements NodeFactory<TypingSubstNode> {

        private static final TypingSubstNodeFactory TYPING_SUBST_NODE_FACTORY_INSTANCE = new TypingSubstNodeFactory();

        /**
         * Has no specialization bits of its own: every PParamSpec receiver takes the single path,
         * and the state int exists only for the inlined helper.
         */
        @GeneratedBy(TypingSubstNode.class)
        static final class TypingSubstNodeGen extends TypingSubstNode {

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Only the receiver is type-checked; arg1 is forwarded untouched, whatever its
                // type.
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    Node inliningTarget__ = this;
                    // The frame is passed on, together with this node as the inlining target for
                    // the helper.
                    return ParamSpecBuiltins.TypingSubstNode.doTypingSubst(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_CALL_TYPING_FUNC_OBJECT_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Both values are reported when the receiver is not a PParamSpec.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * Updater for state_0_, whose used bits all belong to the helper.
             */
            private static final InlineSupport.StateField STATE_0_TypingSubstNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * CallTypingFuncObjectNode uses state_0 bits 0 to 2 (offset 0, length 3) and four
             * reference fields. The prepare-subst and union nodes repeat this layout, each with
             * its own fields.
             */
            private static final TypingModuleBuiltins.CallTypingFuncObjectNode INLINED_CALL_TYPING_FUNC_OBJECT_NODE_ = TypingModuleBuiltinsFactory.CallTypingFuncObjectNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallTypingFuncObjectNode.class, STATE_0_TypingSubstNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field3_", IndirectCallData.BoundaryCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field4_", CallNode.class)));

            /**
             * Only the low three bits are used.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Slots of the inlined helper (two plain nodes, a BoundaryCallData and a CallNode),
             * matched by name to the ReferenceFields above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData callTypingFuncObjectNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callTypingFuncObjectNode__field4_;

            /**
             * Instances come only from create.
             */
            private TypingSubstNodeGen() {
            }
        }

        private TypingSubstNodeFactory() {
        }

        @Override
        public Class<TypingSubstNode> getNodeClass() {
            return TypingSubstNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two untyped child slots: the receiver and the substitution argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public TypingSubstNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TypingSubstNode> getInstance() {
            return TYPING_SUBST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TypingSubstNode create() {
            return new TypingSubstNodeGen();
        }
    }

    /**
     * Factory for the node that takes a PParamSpec and two further arguments.
     */
    @GeneratedBy(ParamSpecBuiltins.TypingPrepareSubstNode.class)
    static final class TypingPrepareSubstNodeFactory implements NodeFactory<TypingPrepareSubstNode> {

        private static final TypingPrepareSubstNodeFactory TYPING_PREPARE_SUBST_NODE_FACTORY_INSTANCE = new TypingPrepareSubstNodeFactory();

        @GeneratedBy(TypingPrepareSubstNode.class)
        static final class TypingPrepareSubstNodeGen extends TypingPrepareSubstNode {

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // arg1 and arg2 are forwarded unchecked to doTypingPrepareSubst, together with the
                // frame and this node.
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    Node inliningTarget__ = this;
                    return ParamSpecBuiltins.TypingPrepareSubstNode.doTypingPrepareSubst(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_CALL_TYPING_FUNC_OBJECT_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

            private static final InlineSupport.StateField STATE_0_TypingPrepareSubstNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same helper layout as in the substitution node: three state bits and four reference
             * fields.
             */
            private static final TypingModuleBuiltins.CallTypingFuncObjectNode INLINED_CALL_TYPING_FUNC_OBJECT_NODE_ = TypingModuleBuiltinsFactory.CallTypingFuncObjectNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallTypingFuncObjectNode.class, STATE_0_TypingPrepareSubstNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field3_", IndirectCallData.BoundaryCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field4_", CallNode.class)));

            /**
             * Used only by the inlined helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData callTypingFuncObjectNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callTypingFuncObjectNode__field4_;

            private TypingPrepareSubstNodeGen() {
            }
        }

        private TypingPrepareSubstNodeFactory() {
        }

        @Override
        public Class<TypingPrepareSubstNode> getNodeClass() {
            return TypingPrepareSubstNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three slots: the receiver and the two further arguments.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public TypingPrepareSubstNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TypingPrepareSubstNode> getInstance() {
            return TYPING_PREPARE_SUBST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TypingPrepareSubstNode create() {
            return new TypingPrepareSubstNodeGen();
        }
    }

    /**
     * Factory for the node that forwards to ParamSpecBuiltins.MroEntriesNode.mro.
     */
    @GeneratedBy(ParamSpecBuiltins.MroEntriesNode.class)
    static final class MroEntriesNodeFactory implements NodeFactory<MroEntriesNode> {

        private static final MroEntriesNodeFactory MRO_ENTRIES_NODE_FACTORY_INSTANCE = new MroEntriesNodeFactory();

        @GeneratedBy(MroEntriesNode.class)
        static final class MroEntriesNodeGen extends MroEntriesNode {

            private MroEntriesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // mro receives the receiver, the unchecked second argument and this node; the node
                // has no fields of its own.
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    Node inliningTarget__ = this;
                    return ParamSpecBuiltins.MroEntriesNode.mro(arg0Value_, arg1Value, inliningTarget__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Both values are reported when the receiver is not a PParamSpec.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }

        private MroEntriesNodeFactory() {
        }

        @Override
        public Class<MroEntriesNode> getNodeClass() {
            return MroEntriesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two slots: the receiver and the second argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public MroEntriesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MroEntriesNode> getInstance() {
            return MRO_ENTRIES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MroEntriesNode create() {
            return new MroEntriesNodeGen();
        }
    }

    /**
     * Public factory for the reduce node, which is stateless.
     */
    @GeneratedBy(ParamSpecBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        @GeneratedBy(ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // reduce receives only the receiver; the frame is not used.
                if (arg0Value instanceof PParamSpec) {
                    PParamSpec arg0Value_ = (PParamSpec) arg0Value;
                    return ParamSpecBuiltins.ReduceNode.reduce(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeGen();
        }
    }

    /**
     * Factory for the union operator node.
     */
    @GeneratedBy(ParamSpecBuiltins.OrNode.class)
    static final class OrNodeFactory implements NodeFactory<OrNode> {

        private static final OrNodeFactory OR_NODE_FACTORY_INSTANCE = new OrNodeFactory();

        /**
         * Unlike every other node here, it checks no argument type and has no failure path of its
         * own; each call goes to union with both operands as given.
         */
        @GeneratedBy(OrNode.class)
        static final class OrNodeGen extends OrNode {

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The operands go to union in the order received, with no check of which one, if
                // either, is a PParamSpec.
                Node inliningTarget__ = this;
                return ParamSpecBuiltins.OrNode.union(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_CALL_TYPING_FUNC_OBJECT_NODE_);
            }

            private static final InlineSupport.StateField STATE_0_OrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same three-bit helper layout as in the substitution nodes.
             */
            private static final TypingModuleBuiltins.CallTypingFuncObjectNode INLINED_CALL_TYPING_FUNC_OBJECT_NODE_ = TypingModuleBuiltinsFactory.CallTypingFuncObjectNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallTypingFuncObjectNode.class, STATE_0_OrNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field3_", IndirectCallData.BoundaryCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field4_", CallNode.class)));

            /**
             * Belongs entirely to the inlined helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData callTypingFuncObjectNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callTypingFuncObjectNode__field4_;

            private OrNodeGen() {
            }
        }

        private OrNodeFactory() {
        }

        @Override
        public Class<OrNode> getNodeClass() {
            return OrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two slots, one for each operand, in order.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public OrNode createNode(Object... arguments) {
            // As in the other zero-argument factories, any supplied argument is rejected.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OrNode> getInstance() {
            return OR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new union node on every call.
         */
        @NeverDefault
        public static OrNode create() {
            return new OrNodeGen();
        }
    }
}
