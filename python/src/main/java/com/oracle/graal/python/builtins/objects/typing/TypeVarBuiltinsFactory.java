/*
 * Supplies the node factories that back the TypeVar builtins: one builtin builds a PTypeVar from
 * eight positional arguments, most take a single PTypeVar receiver, and three take two operands.
 * getFactories hands out one singleton factory per builtin. Each factory's create builds a node
 * whose execute checks the operands against a per-node state bitset and calls the matching
 * TypeVarBuiltins method. On a miss, execute drops to the interpreter, and executeAndSpecialize
 * either records the newly taken case in the state field, after creating any cached child, and
 * runs it, or throws UnsupportedSpecializationException. Some nodes embed inlined helper nodes
 * whose bits share the same int state fields, so those bit ranges must stay disjoint.
 */
package com.oracle.graal.python.builtins.objects.typing;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.TypingModuleBuiltins;
import com.oracle.graal.python.builtins.modules.TypingModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.GetBoundNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.GetConstraintsNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.GetContravariantNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.GetCovariantNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.GetDefaultNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.GetInferVarianceNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.GetNameNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.HasDefaultNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.MroEntriesNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.OrNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.TypeVarNode;
import com.oracle.graal.python.builtins.objects.typing.TypeVarBuiltins.TypingSubstNode;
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

@GeneratedBy(TypeVarBuiltins.class)
public final class TypeVarBuiltinsFactory {

    /**
     * Returns the fourteen factories in a fixed order, each as its shared singleton instance.
     * List.of yields an immutable list, so callers cannot add, remove or reorder entries. This is
     * the only route by which code outside the package reaches the package-private factories
     * below.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[] {TypeVarNodeFactory.getInstance(), GetNameNodeFactory.getInstance(), GetCovariantNodeFactory.getInstance(), GetContravariantNodeFactory.getInstance(), GetInferVarianceNodeFactory.getInstance(), GetBoundNodeFactory.getInstance(), GetConstraintsNodeFactory.getInstance(), GetDefaultNodeFactory.getInstance(), HasDefaultNodeFactory.getInstance(), ReprNodeFactory.getInstance(), TypingSubstNodeFactory.getInstance(), MroEntriesNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), OrNodeFactory.getInstance()});
    }

    /**
     * Factory for the node that builds a PTypeVar from eight positional argument readers. It is
     * the only factory in this class whose nodes take a construction argument, namely an array of
     * ReadArgumentNode. Every other factory here builds nodes from no arguments at all.
     */
    @GeneratedBy(TypeVarBuiltins.TypeVarNode.class)
    @SuppressWarnings("unused")
    static final class TypeVarNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<TypeVarNode> {

        /**
         * Node with one case, newTypeVar, which is gated by bit 0 of state_0_. Bits 1 to 30 of
         * state_0_ and bits 0 to 22 of state_1_ belong to the inlined helpers declared below. The
         * specialization bit must therefore stay at bit 0; moving it into a helper's range would
         * corrupt that helper's state.
         */
        @GeneratedBy(TypeVarNode.class)
        static final class TypeVarNodeGen extends TypeVarNode {

            /**
             * Updater over state_0_. The field is located by its name string through
             * MethodHandles.lookup, so renaming state_0_ without changing this string breaks the
             * lookup when the class initializes.
             */
            private static final com.oracle.truffle.api.dsl.InlineSupport.StateField STATE_0_TypeVarNode_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * CheckBoundNode gets bits 1 to 4 of state_0_, from offset 1 with length 4. It also
             * gets one Node reference field, checkBoundNode__field1_, which is looked up by name.
             */
            private static final TypingModuleBuiltins.CheckBoundNode INLINED_CHECK_BOUND_NODE_ = TypingModuleBuiltinsFactory.CheckBoundNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(TypingModuleBuiltins.CheckBoundNode.class, STATE_0_TypeVarNode_UPDATER.subUpdater(1, 4), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkBoundNode__field1_", Node.class)));
            /**
             * CallerNode gets bits 5 to 16 of state_0_: offset 5, length 12, and 5 + 12 − 1 = 16.
             * It also gets six reference fields, listed in the order the inlined node expects
             * them. The class given for each field must match the type of the field declared below
             * under that name.
             */
            private static final TypingModuleBuiltins.CallerNode INLINED_CALLER_NODE_ = TypingModuleBuiltinsFactory.CallerNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallerNode.class, STATE_0_TypeVarNode_UPDATER.subUpdater(5, 12), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field1_", PyObjectCallMethodObjArgs.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field2_", GetDictIfExistsNode.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field3_", DynamicObject.PutNode.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field4_", DynamicObject.SetShapeFlagsNode.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field5_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field6_", ReadFrameNode.class)));
            /**
             * PRaiseNode needs only bit 17 of state_0_ and no child fields, so its InlineTarget
             * lists no reference fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_TypeVarNode_UPDATER.subUpdater(17, 1)));
            /**
             * A second state word is needed because state_0_ is nearly full. With
             * PyObjectSetAttr's 13 bits starting at offset 18, state_0_ is in use through bit 30,
             * which leaves only bit 31 free.
             */
            private static final com.oracle.truffle.api.dsl.InlineSupport.StateField STATE_1_TypeVarNode_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * PyObjectSetAttr spans two state words: all of bits 0 to 22 of state_1_, and bits 18
             * to 30 of state_0_. It also owns eleven reference fields, setAttrNode__field2_
             * through setAttrNode__field12_. One of them, setAttrNode__field4_, is a plain Object
             * marked CompilationFinal rather than a child node.
             */
            private static final PyObjectSetAttr INLINED_SET_ATTR_NODE_ = PyObjectSetAttrNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PyObjectSetAttr.class, STATE_1_TypeVarNode_UPDATER.subUpdater(0, 23), STATE_0_TypeVarNode_UPDATER.subUpdater(18, 13), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field2_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field3_", GetRegisteredClassNode.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field4_", Object.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field5_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field6_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field7_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field8_", CallNode.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field9_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field10_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field11_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field12_", Node.class)));

            /**
             * Readers for the eight positional arguments, evaluated in order 0 to 7 on every call.
             * Slots 1, 2, 5, 6 and 7 are type-checked before dispatch; slots 0, 3 and 4 pass
             * through as Object with no check.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @Child private ReadArgumentNode arguments5_;
            @Child private ReadArgumentNode arguments6_;
            @Child private ReadArgumentNode arguments7_;

            /**
             * Holds the specialization bit and the inlined helpers' bits. It is CompilationFinal,
             * so compiled code folds it as a constant, which is why every change to it comes after
             * transferToInterpreterAndInvalidate. UnsafeAccessedField marks that the helpers read
             * and write it through the updaters rather than by name.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Holds only PyObjectSetAttr bits 0 to 22. No specialization of this node reads it
             * directly.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Storage owned by the inlined CheckBoundNode and CallerNode. This node never touches
             * these fields itself; it only hands them over through the InlineTarget descriptors
             * above.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node checkBoundNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private PyObjectCallMethodObjArgs callerNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode callerNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode callerNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode callerNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node callerNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private ReadFrameNode callerNode__field6_;
            /**
             * Cached GetInstanceShape child, created on the first successful specialization. Null
             * means not yet created, and the fast path tests for that in addition to the state
             * bit.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;
            /**
             * Storage owned by the inlined PyObjectSetAttr. Field names must match the strings in
             * INLINED_SET_ATTR_NODE_ exactly.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode setAttrNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object setAttrNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallNode setAttrNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field10_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field12_;

            /**
             * Assigns the eight argument children from the array returned by createCasts. A null
             * array leaves every slot null, and a shorter array leaves the slots past its length
             * null. Because execute calls all eight, a working node needs at least eight readers;
             * readers past index 7 are never stored.
             */
            private TypeVarNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
                this.arguments4_ = arguments_ != null && 4 < arguments_.length ? arguments_[4] : null;
                this.arguments5_ = arguments_ != null && 5 < arguments_.length ? arguments_[5] : null;
                this.arguments6_ = arguments_ != null && 6 < arguments_.length ? arguments_[6] : null;
                this.arguments7_ = arguments_ != null && 7 < arguments_.length ? arguments_[7] : null;
            }

            /**
             * Evaluates all eight arguments before any dispatch, so each reader runs exactly once
             * per call whichever path follows. The fast path is taken only when bit 0 is set, the
             * five typed slots match and the cached shape node exists. For example, a
             * non-TruffleString in slot 1 fails the check and falls through to
             * executeAndSpecialize, which then throws as well.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Read once into a local so that the bit test uses one consistent value.
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                Object arguments6Value_ = this.arguments6_.execute(frameValue);
                Object arguments7Value_ = this.arguments7_.execute(frameValue);
                // The Boolean slots are unboxed to primitives only after the instanceof check. Any
                // non-Boolean value in slot 5, 6 or 7, such as a boxed integer, misses the fast
                // path.
                if ((state_0 & 0b1) != 0 /* is-state_0 newTypeVar(VirtualFrame, Object, TruffleString, Object[], Object, Object, boolean, boolean, boolean, Node, PythonLanguage, CheckBoundNode, CallerNode, GetInstanceShape, PRaiseNode, PyObjectSetAttr) */ && arguments1Value_ instanceof TruffleString arguments1Value__ && arguments2Value_ instanceof Object[] arguments2Value__ && arguments5Value_ instanceof Boolean) {
                    boolean arguments5Value__ = (boolean) arguments5Value_;
                    if (arguments6Value_ instanceof Boolean) {
                        boolean arguments6Value__ = (boolean) arguments6Value_;
                        if (arguments7Value_ instanceof Boolean) {
                            boolean arguments7Value__ = (boolean) arguments7Value_;
                            {
                                // Null-checked as well as the state bit. A thread that observes
                                // bit 0 before the field write becomes visible still falls back
                                // instead of passing a null node into newTypeVar.
                                TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                                if (getInstanceShape__ != null) {
                                    // The node itself is the inlining target, because the inlined
                                    // helpers keep their state in this node's fields.
                                    Node inliningTarget__ = this;
                                    // Fetched on each call from the language the node belongs to,
                                    // rather than cached in a field.
                                    PythonLanguage language__ = PythonLanguage.get(this);
                                    return newTypeVar(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value_, arguments4Value_, arguments5Value__, arguments6Value__, arguments7Value__, inliningTarget__, language__, INLINED_CHECK_BOUND_NODE_, INLINED_CALLER_NODE_, getInstanceShape__, INLINED_RAISE_NODE_, INLINED_SET_ATTR_NODE_);
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code before the CompilationFinal state changes, so machine
                // code built on the old state is not reused.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_);
            }

            /**
             * Slow path. It repeats the type checks on the already evaluated values, creates and
             * publishes the GetInstanceShape child, sets bit 0 and runs newTypeVar. The values
             * arrive as parameters, so the argument readers are not run a second time.
             */
            private PTypeVar executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value, Object arguments6Value, Object arguments7Value) {
                int state_0 = state_0_;
                TypeNodes.GetInstanceShape getInstanceShape__ = null;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof TruffleString) {
                    TruffleString arguments1Value_ = (TruffleString) arguments1Value;
                    if (arguments2Value instanceof Object[]) {
                        Object[] arguments2Value_ = (Object[]) arguments2Value;
                        if (arguments5Value instanceof Boolean) {
                            boolean arguments5Value_ = (boolean) arguments5Value;
                            if (arguments6Value instanceof Boolean) {
                                boolean arguments6Value_ = (boolean) arguments6Value;
                                if (arguments7Value instanceof Boolean) {
                                    boolean arguments7Value_ = (boolean) arguments7Value;
                                    inliningTarget__ = this;
                                    language__ = PythonLanguage.get(this);
                                    // insert adopts the new child into this node's tree before it
                                    // is stored in the field.
                                    getInstanceShape__ = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                                    // A null cache would look the same as the not-yet-created
                                    // state that the fast path tests for, so null is rejected
                                    // here.
                                    Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    // The store fence orders the writes that built the child
                                    // before the field write, so another thread that reads the
                                    // field sees a fully constructed node.
                                    VarHandle.storeStoreFence();
                                    this.getInstanceShape_ = getInstanceShape__;
                                    // The state is updated only after the child is stored, so bit
                                    // 0 is never set while the field is still unassigned on this
                                    // thread.
                                    state_0 = state_0 | 0b1 /* add-active newTypeVar(VirtualFrame, Object, TruffleString, Object[], Object, Object, boolean, boolean, boolean, Node, PythonLanguage, CheckBoundNode, CallerNode, GetInstanceShape, PRaiseNode, PyObjectSetAttr) */;
                                    state_0_ = state_0;
                                    return newTypeVar(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value, arguments4Value, arguments5Value_, arguments6Value_, arguments7Value_, inliningTarget__, language__, INLINED_CHECK_BOUND_NODE_, INLINED_CALLER_NODE_, getInstanceShape__, INLINED_RAISE_NODE_, INLINED_SET_ATTR_NODE_);
                                }
                            }
                        }
                    }
                }
                // No case applies, for example when slot 2 is not an Object[]. The exception
                // reports this node, the eight argument nodes and their evaluated values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_, this.arguments6_, this.arguments7_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value);
            }

        }
        /**
         * Single shared factory instance returned by getInstance.
         */
        private static final TypeVarNodeFactory TYPE_VAR_NODE_FACTORY_INSTANCE = new TypeVarNodeFactory();

        private TypeVarNodeFactory() {
        }

        @Override
        public Class<TypeVarNode> getNodeClass() {
            return TypeVarNode.class;
        }

        /**
         * Eight ReadArgumentNode slots, in the same order as arguments0_ to arguments7_.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * One construction form, which takes a single ReadArgumentNode array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Accepts exactly one argument, either a ReadArgumentNode array or null. A null array
         * yields a node with all eight children null. Zero or two arguments, or one argument of
         * another type, throws IllegalArgumentException.
         */
        @Override
        public TypeVarNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Package-private, so code outside the package gets this factory only through
         * getFactories.
         */
        static com.oracle.truffle.api.dsl.NodeFactory<TypeVarNode> getInstance() {
            return TYPE_VAR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked NeverDefault because it always returns a new node and never null, which lets the
         * result back cached values.
         */
        @NeverDefault
        public static TypeVarNode create(ReadArgumentNode[] arguments) {
            return new TypeVarNodeGen(arguments);
        }

    }

    /**
     * Factory for a single-operand node that reads from a PTypeVar through doName. It takes no
     * construction arguments.
     */
    @GeneratedBy(TypeVarBuiltins.GetNameNode.class)
    @SuppressWarnings("unused")
    public static final class GetNameNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<GetNameNode> {

        /**
         * One case only: the receiver must be a PTypeVar. The node keeps no state, so there is
         * nothing to record and no executeAndSpecialize method.
         */
        @GeneratedBy(GetNameNode.class)
        public static final class GetNameNodeGen extends GetNameNode {

            private GetNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PTypeVar) {
                    PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                    return doName(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private static final GetNameNodeFactory GET_NAME_NODE_FACTORY_INSTANCE = new GetNameNodeFactory();

        private GetNameNodeFactory() {
        }

        @Override
        public Class<GetNameNode> getNodeClass() {
            return GetNameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One evaluated operand, the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Empty construction signature, since create takes no arguments.
            return List.of(List.of());
        }

        @Override
        public GetNameNode createNode(Object... arguments) {
            // Only a zero-length argument array is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static com.oracle.truffle.api.dsl.NodeFactory<GetNameNode> getInstance() {
            return GET_NAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetNameNode create() {
            return new GetNameNodeGen();
        }

    }

    @GeneratedBy(TypeVarBuiltins.GetCovariantNode.class)
    @SuppressWarnings("unused")
    public static final class GetCovariantNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<GetCovariantNode> {

        /**
         * Same stateless single-case shape as GetNameNodeGen, dispatching a PTypeVar receiver to
         * doCovariant.
         */
        @GeneratedBy(GetCovariantNode.class)
        public static final class GetCovariantNodeGen extends GetCovariantNode {

            private GetCovariantNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PTypeVar) {
                    PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                    // No guard besides the type, so every PTypeVar goes straight to doCovariant.
                    return doCovariant(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private static final GetCovariantNodeFactory GET_COVARIANT_NODE_FACTORY_INSTANCE = new GetCovariantNodeFactory();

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
            return List.of(List.of());
        }

        @Override
        public GetCovariantNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static com.oracle.truffle.api.dsl.NodeFactory<GetCovariantNode> getInstance() {
            return GET_COVARIANT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetCovariantNode create() {
            return new GetCovariantNodeGen();
        }

    }

    @GeneratedBy(TypeVarBuiltins.GetContravariantNode.class)
    @SuppressWarnings("unused")
    public static final class GetContravariantNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<GetContravariantNode> {

        /**
         * Stateless single-case node that dispatches a PTypeVar receiver to doContravariant. Any
         * other receiver throws.
         */
        @GeneratedBy(GetContravariantNode.class)
        public static final class GetContravariantNodeGen extends GetContravariantNode {

            private GetContravariantNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PTypeVar) {
                    PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                    return doContravariant(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private static final GetContravariantNodeFactory GET_CONTRAVARIANT_NODE_FACTORY_INSTANCE = new GetContravariantNodeFactory();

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
            return List.of(List.of());
        }

        @Override
        public GetContravariantNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static com.oracle.truffle.api.dsl.NodeFactory<GetContravariantNode> getInstance() {
            return GET_CONTRAVARIANT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetContravariantNode create() {
            return new GetContravariantNodeGen();
        }

    }

    @GeneratedBy(TypeVarBuiltins.GetInferVarianceNode.class)
    @SuppressWarnings("unused")
    public static final class GetInferVarianceNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<GetInferVarianceNode> {

        /**
         * Stateless single-case node that dispatches a PTypeVar receiver to doInferVariance.
         */
        @GeneratedBy(GetInferVarianceNode.class)
        public static final class GetInferVarianceNodeGen extends GetInferVarianceNode {

            private GetInferVarianceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PTypeVar) {
                    PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                    return doInferVariance(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private static final GetInferVarianceNodeFactory GET_INFER_VARIANCE_NODE_FACTORY_INSTANCE = new GetInferVarianceNodeFactory();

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
            return List.of(List.of());
        }

        @Override
        public GetInferVarianceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static com.oracle.truffle.api.dsl.NodeFactory<GetInferVarianceNode> getInstance() {
            return GET_INFER_VARIANCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetInferVarianceNode create() {
            return new GetInferVarianceNodeGen();
        }

    }

    @GeneratedBy(TypeVarBuiltins.GetBoundNode.class)
    @SuppressWarnings("unused")
    public static final class GetBoundNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<GetBoundNode> {

        /**
         * Two cases chosen by whether the receiver's bound field is null. Bit 0 runs doEvaluated
         * when bound is set. Bit 1 runs doEvaluate with a cached CallNode when bound is null. Both
         * bits can be active at once, after which no PTypeVar receiver causes another
         * respecialization.
         */
        @GeneratedBy(GetBoundNode.class)
        public static final class GetBoundNodeGen extends GetBoundNode {

            /**
             * Bit 0 marks the doEvaluated case and bit 1 marks the doEvaluate case; a value of 0
             * means no case is active yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * CallNode used only by the doEvaluate case, created the first time a receiver with a
             * null bound is seen.
             */
            @Child private CallNode evaluate_callNode_;

            private GetBoundNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    if (arg0Value instanceof PTypeVar) {
                        PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                        // The bound guard is checked on every call, because it depends on the
                        // receiver and not on the node.
                        if ((state_0 & 0b1) != 0 /* is-active doEvaluated(PTypeVar) */ && (arg0Value_.bound != null)) {
                            return doEvaluated(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doEvaluate(VirtualFrame, PTypeVar, CallNode) */) {
                            CallNode callNode__ = this.evaluate_callNode_;
                            // Null-checks the cached CallNode as well as bit 1, for the same
                            // visibility reason as the shape cache in TypeVarNodeGen.
                            if (callNode__ != null && (arg0Value_.bound == null)) {
                                return doEvaluate(frameValue, arg0Value_, callNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Tests bound != null first, so a receiver that already has a bound never causes the
             * CallNode to be created.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTypeVar) {
                    PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                    if (((arg0Value_.bound != null))) {
                        state_0 = state_0 | 0b1 /* add-active doEvaluated(PTypeVar) */;
                        state_0_ = state_0;
                        return doEvaluated(arg0Value_);
                    }
                    // Whenever this point is reached for a PTypeVar, bound is null, because the
                    // branch above already handled the non-null case.
                    if (((arg0Value_.bound == null))) {
                        CallNode callNode__ = this.insert((CallNode.create()));
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the construction of the CallNode before the field write, so other
                        // threads see a complete child.
                        VarHandle.storeStoreFence();
                        this.evaluate_callNode_ = callNode__;
                        state_0 = state_0 | 0b10 /* add-active doEvaluate(VirtualFrame, PTypeVar, CallNode) */;
                        state_0_ = state_0;
                        return doEvaluate(frameValue, arg0Value_, callNode__);
                    }
                }
                // Reached only for a receiver that is not a PTypeVar.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private static final GetBoundNodeFactory GET_BOUND_NODE_FACTORY_INSTANCE = new GetBoundNodeFactory();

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
            return List.of(List.of());
        }

        @Override
        public GetBoundNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static com.oracle.truffle.api.dsl.NodeFactory<GetBoundNode> getInstance() {
            return GET_BOUND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetBoundNode create() {
            return new GetBoundNodeGen();
        }

    }

    @GeneratedBy(TypeVarBuiltins.GetConstraintsNode.class)
    @SuppressWarnings("unused")
    public static final class GetConstraintsNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<GetConstraintsNode> {

        /**
         * Same two-case layout as GetBoundNodeGen, but keyed on the receiver's constraints field.
         * Bit 0 is for non-null constraints; bit 1 is for null constraints and uses a cached
         * CallNode.
         */
        @GeneratedBy(GetConstraintsNode.class)
        public static final class GetConstraintsNodeGen extends GetConstraintsNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private CallNode evaluate_callNode_;

            private GetConstraintsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    if (arg0Value instanceof PTypeVar) {
                        PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                        // A non-null constraints value selects doEvaluated, which needs no cached
                        // child.
                        if ((state_0 & 0b1) != 0 /* is-active doEvaluated(PTypeVar) */ && (arg0Value_.constraints != null)) {
                            return doEvaluated(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doEvaluate(VirtualFrame, PTypeVar, CallNode) */) {
                            CallNode callNode__ = this.evaluate_callNode_;
                            if (callNode__ != null && (arg0Value_.constraints == null)) {
                                return doEvaluate(frameValue, arg0Value_, callNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Checks the non-null case first; the CallNode is created only once a receiver with
             * null constraints reaches this method.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTypeVar) {
                    PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                    if (((arg0Value_.constraints != null))) {
                        state_0 = state_0 | 0b1 /* add-active doEvaluated(PTypeVar) */;
                        state_0_ = state_0;
                        return doEvaluated(arg0Value_);
                    }
                    if (((arg0Value_.constraints == null))) {
                        CallNode callNode__ = this.insert((CallNode.create()));
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.evaluate_callNode_ = callNode__;
                        state_0 = state_0 | 0b10 /* add-active doEvaluate(VirtualFrame, PTypeVar, CallNode) */;
                        state_0_ = state_0;
                        return doEvaluate(frameValue, arg0Value_, callNode__);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private static final GetConstraintsNodeFactory GET_CONSTRAINTS_NODE_FACTORY_INSTANCE = new GetConstraintsNodeFactory();

        private GetConstraintsNodeFactory() {
        }

        @Override
        public Class<GetConstraintsNode> getNodeClass() {
            return GetConstraintsNode.class;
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
        public GetConstraintsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static com.oracle.truffle.api.dsl.NodeFactory<GetConstraintsNode> getInstance() {
            return GET_CONSTRAINTS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetConstraintsNode create() {
            return new GetConstraintsNodeGen();
        }

    }

    @GeneratedBy(TypeVarBuiltins.GetDefaultNode.class)
    @SuppressWarnings("unused")
    public static final class GetDefaultNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<GetDefaultNode> {

        /**
         * Same two-case layout again, keyed on the receiver's defaultValue field. Bit 0 is for a
         * set value; bit 1 is for a null value and uses a cached CallNode for doEvaluate.
         */
        @GeneratedBy(GetDefaultNode.class)
        public static final class GetDefaultNodeGen extends GetDefaultNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private CallNode evaluate_callNode_;

            private GetDefaultNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    if (arg0Value instanceof PTypeVar) {
                        PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                        // A receiver whose defaultValue is set takes this case whenever bit 0 is
                        // active.
                        if ((state_0 & 0b1) != 0 /* is-active doEvaluated(PTypeVar) */ && (arg0Value_.defaultValue != null)) {
                            return doEvaluated(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doEvaluate(VirtualFrame, PTypeVar, CallNode) */) {
                            CallNode callNode__ = this.evaluate_callNode_;
                            if (callNode__ != null && (arg0Value_.defaultValue == null)) {
                                return doEvaluate(frameValue, arg0Value_, callNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * After one call of each kind, state is 0b11 and later PTypeVar receivers stay on the
             * fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTypeVar) {
                    PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                    if (((arg0Value_.defaultValue != null))) {
                        state_0 = state_0 | 0b1 /* add-active doEvaluated(PTypeVar) */;
                        state_0_ = state_0;
                        return doEvaluated(arg0Value_);
                    }
                    if (((arg0Value_.defaultValue == null))) {
                        CallNode callNode__ = this.insert((CallNode.create()));
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.evaluate_callNode_ = callNode__;
                        state_0 = state_0 | 0b10 /* add-active doEvaluate(VirtualFrame, PTypeVar, CallNode) */;
                        state_0_ = state_0;
                        return doEvaluate(frameValue, arg0Value_, callNode__);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private static final GetDefaultNodeFactory GET_DEFAULT_NODE_FACTORY_INSTANCE = new GetDefaultNodeFactory();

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
            return List.of(List.of());
        }

        @Override
        public GetDefaultNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static com.oracle.truffle.api.dsl.NodeFactory<GetDefaultNode> getInstance() {
            return GET_DEFAULT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetDefaultNode create() {
            return new GetDefaultNodeGen();
        }

    }

    @GeneratedBy(TypeVarBuiltins.HasDefaultNode.class)
    @SuppressWarnings("unused")
    public static final class HasDefaultNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<HasDefaultNode> {

        /**
         * Stateless single-case node that dispatches a PTypeVar receiver to hasDefault. It does
         * not share state with the defaultValue node above.
         */
        @GeneratedBy(HasDefaultNode.class)
        public static final class HasDefaultNodeGen extends HasDefaultNode {

            private HasDefaultNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PTypeVar) {
                    PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                    return hasDefault(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private static final HasDefaultNodeFactory HAS_DEFAULT_NODE_FACTORY_INSTANCE = new HasDefaultNodeFactory();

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
            return List.of(List.of());
        }

        @Override
        public HasDefaultNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static com.oracle.truffle.api.dsl.NodeFactory<HasDefaultNode> getInstance() {
            return HAS_DEFAULT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HasDefaultNode create() {
            return new HasDefaultNodeGen();
        }

    }

    @GeneratedBy(TypeVarBuiltins.ReprNode.class)
    @SuppressWarnings("unused")
    static final class ReprNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<ReprNode> {

        /**
         * Chooses by the receiver's inferVariance flag. Bit 0 runs reprInferVariance with no
         * cache. Bit 1 runs repr with a cached SimpleTruffleStringFormatNode, which is created
         * only once a receiver without inferVariance is seen.
         */
        @GeneratedBy(ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private StringUtils.SimpleTruffleStringFormatNode repr_simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    if (arg0Value instanceof PTypeVar) {
                        PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                        // The flag is read on each call, so one node can serve receivers with
                        // either setting once both bits are active.
                        if ((state_0 & 0b1) != 0 /* is-active reprInferVariance(PTypeVar) */ && (arg0Value_.inferVariance)) {
                            return reprInferVariance(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active repr(PTypeVar, SimpleTruffleStringFormatNode) */) {
                            StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.repr_simpleTruffleStringFormatNode_;
                            if (simpleTruffleStringFormatNode__ != null && (!arg0Value_.inferVariance)) {
                                return repr(arg0Value_, simpleTruffleStringFormatNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Returns a TruffleString and takes no frame, because neither repr case uses one.
             */
            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTypeVar) {
                    PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                    if (((arg0Value_.inferVariance))) {
                        state_0 = state_0 | 0b1 /* add-active reprInferVariance(PTypeVar) */;
                        state_0_ = state_0;
                        return reprInferVariance(arg0Value_);
                    }
                    if (((!arg0Value_.inferVariance))) {
                        // The format node is inserted, checked for null and fenced before the
                        // field write, following the same publication order as the other caches.
                        StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                        Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.repr_simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                        state_0 = state_0 | 0b10 /* add-active repr(PTypeVar, SimpleTruffleStringFormatNode) */;
                        state_0_ = state_0;
                        return repr(arg0Value_, simpleTruffleStringFormatNode__);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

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
            return List.of(List.of());
        }

        @Override
        public ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static com.oracle.truffle.api.dsl.NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

    }

    @GeneratedBy(TypeVarBuiltins.TypingSubstNode.class)
    @SuppressWarnings("unused")
    static final class TypingSubstNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<TypingSubstNode> {

        /**
         * Two operands, of which only the first must be a PTypeVar; the second passes through
         * untyped to doTypingSubst. This node owns no specialization bit, and the part of state_0_
         * in use, bits 0 to 2, belongs to the inlined CallTypingFuncObjectNode.
         */
        @GeneratedBy(TypingSubstNode.class)
        static final class TypingSubstNodeGen extends TypingSubstNode {

            private static final com.oracle.truffle.api.dsl.InlineSupport.StateField STATE_0_TypingSubstNode_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * subUpdater(0, 3) gives the inlined node bits 0 to 2. The four reference fields that
             * follow are matched to the declarations below by name string and class.
             */
            private static final TypingModuleBuiltins.CallTypingFuncObjectNode INLINED_CALL_TYPING_FUNC_OBJECT_NODE_ = TypingModuleBuiltinsFactory.CallTypingFuncObjectNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallTypingFuncObjectNode.class, STATE_0_TypingSubstNode_UPDATER.subUpdater(0, 3), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field1_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field2_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field3_", IndirectCallData.BoundaryCallData.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field4_", CallNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData callTypingFuncObjectNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private CallNode callTypingFuncObjectNode__field4_;

            private TypingSubstNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PTypeVar) {
                    PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                    Node inliningTarget__ = this;
                    return doTypingSubst(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_CALL_TYPING_FUNC_OBJECT_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
        private static final TypingSubstNodeFactory TYPING_SUBST_NODE_FACTORY_INSTANCE = new TypingSubstNodeFactory();

        private TypingSubstNodeFactory() {
        }

        @Override
        public Class<TypingSubstNode> getNodeClass() {
            return TypingSubstNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two evaluated operands: the receiver and the substitution argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TypingSubstNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static com.oracle.truffle.api.dsl.NodeFactory<TypingSubstNode> getInstance() {
            return TYPING_SUBST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TypingSubstNode create() {
            return new TypingSubstNodeGen();
        }

    }

    @GeneratedBy(TypeVarBuiltins.MroEntriesNode.class)
    @SuppressWarnings("unused")
    static final class MroEntriesNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<MroEntriesNode> {

        /**
         * Two operands, with the first required to be a PTypeVar. The node holds no cache or state
         * and passes itself to mro as the inlining target.
         */
        @GeneratedBy(MroEntriesNode.class)
        static final class MroEntriesNodeGen extends MroEntriesNode {

            private MroEntriesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PTypeVar) {
                    PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                    Node inliningTarget__ = this;
                    // The second operand is forwarded unchecked, so mro receives whatever value
                    // the caller supplied.
                    return mro(arg0Value_, arg1Value, inliningTarget__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
        private static final MroEntriesNodeFactory MRO_ENTRIES_NODE_FACTORY_INSTANCE = new MroEntriesNodeFactory();

        private MroEntriesNodeFactory() {
        }

        @Override
        public Class<MroEntriesNode> getNodeClass() {
            return MroEntriesNode.class;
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
        public MroEntriesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static com.oracle.truffle.api.dsl.NodeFactory<MroEntriesNode> getInstance() {
            return MRO_ENTRIES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MroEntriesNode create() {
            return new MroEntriesNodeGen();
        }

    }

    @GeneratedBy(TypeVarBuiltins.ReduceNode.class)
    @SuppressWarnings("unused")
    public static final class ReduceNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<ReduceNode> {

        /**
         * Stateless single-case node that dispatches a PTypeVar receiver to reduce.
         */
        @GeneratedBy(ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PTypeVar) {
                    PTypeVar arg0Value_ = (PTypeVar) arg0Value;
                    return reduce(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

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
            return List.of(List.of());
        }

        @Override
        public ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static com.oracle.truffle.api.dsl.NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeGen();
        }

    }

    @GeneratedBy(TypeVarBuiltins.OrNode.class)
    @SuppressWarnings("unused")
    static final class OrNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<OrNode> {

        /**
         * Performs no type check at all: both operands, of any type, go straight to union. This
         * node therefore never throws UnsupportedSpecializationException itself and has no
         * executeAndSpecialize method.
         */
        @GeneratedBy(OrNode.class)
        static final class OrNodeGen extends OrNode {

            private static final com.oracle.truffle.api.dsl.InlineSupport.StateField STATE_0_OrNode_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same layout as in TypingSubstNodeGen: bits 0 to 2 of this node's own state_0_ and
             * four reference fields, all belonging to the inlined CallTypingFuncObjectNode. The
             * two nodes do not share storage.
             */
            private static final TypingModuleBuiltins.CallTypingFuncObjectNode INLINED_CALL_TYPING_FUNC_OBJECT_NODE_ = TypingModuleBuiltinsFactory.CallTypingFuncObjectNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallTypingFuncObjectNode.class, STATE_0_OrNode_UPDATER.subUpdater(0, 3), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field1_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field2_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field3_", IndirectCallData.BoundaryCallData.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field4_", CallNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData callTypingFuncObjectNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private CallNode callTypingFuncObjectNode__field4_;

            private OrNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                return union(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_CALL_TYPING_FUNC_OBJECT_NODE_);
            }

        }
        private static final OrNodeFactory OR_NODE_FACTORY_INSTANCE = new OrNodeFactory();

        private OrNodeFactory() {
        }

        @Override
        public Class<OrNode> getNodeClass() {
            return OrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two evaluated operands, the left and right sides of the operator.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Package-private like the other factories whose node classes are package-private, so
         * outside code reaches it through getFactories.
         */
        static com.oracle.truffle.api.dsl.NodeFactory<OrNode> getInstance() {
            return OR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OrNode create() {
            return new OrNodeGen();
        }

    }

}
