/*
 * Builds and registers the Truffle nodes that implement the TypeVarTuple builtins. Each nested
 * factory reports its node class and argument layout, creates a specialized node, and hands out
 * one shared factory instance. getFactories collects those instances into one list. At run time
 * each specialized node checks the type of one argument and forwards to a static method of the
 * matching TypeVarTupleBuiltins node; that argument is the second one for the constructor node and
 * the first for all others. On a type mismatch the node drops to the interpreter and throws
 * UnsupportedSpecializationException. The constructor node and the default-value node record in
 * state bits which paths they have already taken. The constructor, iteration and
 * prepare-substitution nodes pass static inlined helpers whose per-node data lives in the calling
 * node's own fields and state bits.
 */
package com.oracle.graal.python.builtins.objects.typing;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.TypingModuleBuiltins;
import com.oracle.graal.python.builtins.modules.TypingModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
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
 * Groups one factory per TypeVarTuple builtin node, plus the getFactories list that exposes them
 * all together.
 */
@GeneratedBy(TypeVarTupleBuiltins.class)
public final class TypeVarTupleBuiltinsFactory {

    /**
     * Factory to create instances of the node: {@link TypeVarTupleBuiltins.TypeVarTupleNode}.
     */
    @GeneratedBy(TypeVarTupleBuiltins.TypeVarTupleNode.class)
    static final class TypeVarTupleNodeFactory implements NodeFactory<TypeVarTupleBuiltins.TypeVarTupleNode> {

        /**
         * Private, so the only instance is TYPE_VAR_TUPLE_NODE_FACTORY_INSTANCE, which getInstance
         * returns.
         */
        private TypeVarTupleNodeFactory() {
        }

        /**
         * Lets callers identify the node type without creating a node.
         */
        @Override
        public Class<TypeVarTupleBuiltins.TypeVarTupleNode> getNodeClass() {
            return TypeVarTupleBuiltins.TypeVarTupleNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three ReadArgumentNode children. These match arguments0_, arguments1_ and
            // arguments2_, which execute evaluates in that order.
            return List.of(
                            ReadArgumentNode.class,
                            ReadArgumentNode.class,
                            ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one creation signature: a single ReadArgumentNode array. createNode enforces
            // this shape.
            return List.of(
                            List.of(
                                            ReadArgumentNode[].class));
        }

        @Override
        public TypeVarTupleBuiltins.TypeVarTupleNode createNode(Object... args) {
            // Accepts one argument that is either null or a ReadArgumentNode array; any other
            // count or type throws IllegalArgumentException. For example, {new
            // ReadArgumentNode[3]} is accepted, while {} or {arr, arr} is rejected. A null array
            // is let through, and the constructor then leaves all three children null.
            if (args.length == 1 && (args[0] == null || args[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) args[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /** Internal method with execution signature. */
        @NeverDefault
        public static TypeVarTupleBuiltins.TypeVarTupleNode create(
                        ReadArgumentNode[] arguments) {
            // Marked NeverDefault because it always returns a fresh node, never null.
            return new TypeVarTupleNodeGen(arguments);
        }
        /**
         * Created once when the class initializes and reused by every getInstance call and by
         * getFactories.
         */
        private static final TypeVarTupleNodeFactory TYPE_VAR_TUPLE_NODE_FACTORY_INSTANCE = new TypeVarTupleNodeFactory();

        static NodeFactory<TypeVarTupleBuiltins.TypeVarTupleNode> getInstance() {
            return TYPE_VAR_TUPLE_NODE_FACTORY_INSTANCE;
        }

        /**
         * The specialized implementation of the node.
         */
        @GeneratedBy(TypeVarTupleBuiltins.TypeVarTupleNode.class)
        static final class TypeVarTupleNodeGen extends TypeVarTupleBuiltins.TypeVarTupleNode {

            private TypeVarTupleNodeGen(ReadArgumentNode[] arguments) {
                // A non-null array is first passed through createCasts, and the result is what
                // gets split into the three children. A null array skips that step.
                ReadArgumentNode[] arguments__ = arguments != null ? createCasts(arguments)
                        : null;
                // Each slot takes an element only if the array is long enough. A two-element array
                // leaves arguments2_ null, and elements past index 2 are ignored.
                this.arguments0_ = arguments__ != null && 0 < arguments__.length ? arguments__[0] : null;
                this.arguments1_ = arguments__ != null && 1 < arguments__.length ? arguments__[1] : null;
                this.arguments2_ = arguments__ != null && 2 < arguments__.length ? arguments__[2] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // State is read once into a local so all guards below test the same snapshot, even
                // if another call changes state_0_ meanwhile.
                int state_0 = state_0_;
                // All three arguments are evaluated before any type check. Their side effects
                // therefore happen exactly once, and executeAndSpecialize receives these
                // already-read values instead of reading again.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The fast path needs three things: bit 0 set, a TruffleString second argument,
                // and a non-null getInstanceShape_. The null check covers a reader that sees the
                // bit before the child field.
                if ((state_0 & 0b1) != 0 /* is-active newTypeVarTuple(VirtualFrame, Object, TruffleString, Object, Node, CallerNode, GetInstanceShape, PyObjectSetAttr) */) {
                    if (arguments1Value_ instanceof TruffleString) {
                        TruffleString arguments1Value__ = (TruffleString) arguments1Value_;
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                        if (getInstanceShape__ != null) {
                            Node inliningTarget__ = (this);
                            // The node itself is the inlining target. INLINED_CALLER_NODE_ and
                            // INLINED_SET_ATTR_NODE_ are static and shared, so they locate their
                            // per-node data through this target's fields.
                            return TypeVarTupleBuiltins.TypeVarTupleNode.newTypeVarTuple(frameValue, arguments0Value_, arguments1Value__, arguments2Value_, inliningTarget__, INLINED_CALLER_NODE_, getInstanceShape__, INLINED_SET_ATTR_NODE_);
                        }
                    }
                }
                // Any guard miss discards compiled code for this node and continues in the
                // interpreter, where specializing may change state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Has a single specialization, taken when the second argument is a TruffleString. It
             * installs the cached child, sets bit 0 and performs the call; any other name type
             * cannot be handled.
             */
            private PTypeVarTuple executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof TruffleString) {
                    TruffleString arguments1Value_ = (TruffleString) arguments1Value;
                    inliningTarget__ = (this);
                    // insert adopts the new GetInstanceShape node as a child of this node, so it
                    // belongs to the tree before it is used.
                    TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) super.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                    // create is declared never to return null; this check turns a null anyway into
                    // an immediate NullPointerException rather than a stored empty cache.
                    Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's initialization before the field write and the
                    // state bit below. A thread that sees bit 0 and a non-null field then sees a
                    // fully built node.
                    VarHandle.storeStoreFence();
                    this.getInstanceShape_ = getInstanceShape__;
                    // Bit 0 is set only after the child is stored, so the next call with a string
                    // name takes the fast path in execute.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active newTypeVarTuple(VirtualFrame, Object, TruffleString, Object, Node, CallerNode, GetInstanceShape, PyObjectSetAttr) */;
                    return TypeVarTupleBuiltins.TypeVarTupleNode.newTypeVarTuple(frameValue, arguments0Value, arguments1Value_, arguments2Value, inliningTarget__, INLINED_CALLER_NODE_, getInstanceShape__, INLINED_SET_ATTR_NODE_);
                }
                // Reached only for a non-string second argument. State is left unchanged, and the
                // exception carries the three child nodes and the values they produced.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }
            /**
             * Shared updater for state_0_. Bit 0 belongs to this node's own specialization; the
             * inlined helpers receive sub-ranges of it through subUpdater(offset, length).
             */
            private static final InlineSupport.StateField STATE_0_TypeVarTupleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Null until the first successful specialization; written once, behind the fence.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;
            /**
             * Child slots for the three argument readers. They are set in the constructor and
             * never replaced afterwards.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            /**
             * State word layout: bit 0 is the newTypeVarTuple path, bits 1 to 12 belong to the
             * inlined caller node, and bits 13 to 25 belong to the inlined set-attribute node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            // Inlined fields for the caller node
            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private PyObjectCallMethodObjArgs callerNode__field1_;

            /**
             * Accessed only through the reference-field handles built in INLINED_CALLER_NODE_,
             * hence the unused warning suppression. The names must match the strings passed there
             * exactly.
             */
            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode callerNode__field2_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode callerNode__field3_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode callerNode__field4_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node callerNode__field5_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private ReadFrameNode callerNode__field6_;

            /**
             * One static instance is shared by every node of this class. It binds CallerNode to
             * twelve state bits starting at bit 1 and to six reference fields, resolved by name
             * through a method-handles lookup. Renaming any of those fields makes class
             * initialization fail.
             */
            private static final TypingModuleBuiltins.CallerNode INLINED_CALLER_NODE_ = TypingModuleBuiltinsFactory.CallerNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallerNode.class, STATE_0_TypeVarTupleNode_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field1_", PyObjectCallMethodObjArgs.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field2_", GetDictIfExistsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callerNode__field6_", ReadFrameNode.class)));

            /**
             * Set-attribute slots start at field2 because the inlined target is built from field2
             * through field12 only.
             */
            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field2_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode setAttrNode__field3_;

            /**
             * Holds a plain cached Object rather than a child node, so it is CompilationFinal
             * instead of Child.
             */
            @SuppressWarnings("unused")
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object setAttrNode__field4_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field5_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field6_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field7_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private CallNode setAttrNode__field8_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field9_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field10_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field11_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field12_;

            /**
             * Second state word, needed because the set-attribute helper needs more bits than
             * remain free in state_0_.
             */
            private static final InlineSupport.StateField STATE_1_TypeVarTupleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

            /**
             * Only the inlined set-attribute node uses this word, in bits 0 to 22.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            /**
             * Binds PyObjectSetAttr to two state ranges: 23 bits of state_1_ starting at bit 0,
             * and 13 bits of state_0_ starting at bit 13. It also binds eleven reference fields,
             * setAttrNode__field2_ through field12_. Changing the bit layout here without updating
             * state_0_ usage would make the helpers overwrite each other's bits.
             */
            private static final PyObjectSetAttr INLINED_SET_ATTR_NODE_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, STATE_1_TypeVarTupleNode_UPDATER.subUpdater(0, 23), STATE_0_TypeVarTupleNode_UPDATER.subUpdater(13, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field8_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field12_", Node.class)));

        }
    }

    /**
     * Factory to create instances of the node: {@link TypeVarTupleBuiltins.GetNameNode}.
     */
    @GeneratedBy(TypeVarTupleBuiltins.GetNameNode.class)
    public static final class GetNameNodeFactory implements NodeFactory<TypeVarTupleBuiltins.GetNameNode> {

        /**
         * Private, so the single GET_NAME_NODE_FACTORY_INSTANCE is the only instance.
         */
        private GetNameNodeFactory() {
        }

        @Override
        public Class<TypeVarTupleBuiltins.GetNameNode> getNodeClass() {
            return TypeVarTupleBuiltins.GetNameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One execution child of type Node. The value it yields arrives as arg0Value in
            // execute.
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single creation signature takes no arguments, so createNode accepts only an
            // empty array.
            return List.of(
                            List.of());
        }

        @Override
        public TypeVarTupleBuiltins.GetNameNode createNode(Object... args) {
            // Any non-empty argument array is rejected, since this node is built with no
            // arguments.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /** Internal method with execution signature. */
        @NeverDefault
        public static TypeVarTupleBuiltins.GetNameNode create() {
            // Returns a new stateless node on every call.
            return new GetNameNodeGen();
        }
        private static final GetNameNodeFactory GET_NAME_NODE_FACTORY_INSTANCE = new GetNameNodeFactory();

        /**
         * Returns the shared factory created when the class initializes.
         */
        public static NodeFactory<TypeVarTupleBuiltins.GetNameNode> getInstance() {
            return GET_NAME_NODE_FACTORY_INSTANCE;
        }

        /**
         * The specialized implementation of the node.
         */
        @GeneratedBy(TypeVarTupleBuiltins.GetNameNode.class)
        public static final class GetNameNodeGen extends TypeVarTupleBuiltins.GetNameNode {

            /**
             * No fields to set; the node holds no state or children.
             */
            private GetNameNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only a PTypeVarTuple receiver is handled. The node keeps no state, so there is
                // nothing to specialize and no executeAndSpecialize step.
                if (arg0Value instanceof PTypeVarTuple) {
                    PTypeVarTuple arg0Value_ = (PTypeVarTuple) arg0Value;
                    return TypeVarTupleBuiltins.GetNameNode.doName(arg0Value_);
                }
                // Leaves compiled code before throwing, so the failing path is never part of the
                // optimized code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory to create instances of the node: {@link TypeVarTupleBuiltins.GetDefaultNode}.
     */
    @GeneratedBy(TypeVarTupleBuiltins.GetDefaultNode.class)
    public static final class GetDefaultNodeFactory implements NodeFactory<TypeVarTupleBuiltins.GetDefaultNode> {

        /**
         * Private, so GET_DEFAULT_NODE_FACTORY_INSTANCE is the only instance.
         */
        private GetDefaultNodeFactory() {
        }

        @Override
        public Class<TypeVarTupleBuiltins.GetDefaultNode> getNodeClass() {
            return TypeVarTupleBuiltins.GetDefaultNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node child whose value becomes arg0Value in execute.
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public TypeVarTupleBuiltins.GetDefaultNode createNode(Object... args) {
            // Only the empty argument array is valid, matching the one empty creation signature.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /** Internal method with execution signature. */
        @NeverDefault
        public static TypeVarTupleBuiltins.GetDefaultNode create() {
            // Each node starts with state 0 and no CallNode, so its first execute always
            // specializes.
            return new GetDefaultNodeGen();
        }
        /**
         * Shared by getInstance and getFactories.
         */
        private static final GetDefaultNodeFactory GET_DEFAULT_NODE_FACTORY_INSTANCE = new GetDefaultNodeFactory();

        public static NodeFactory<TypeVarTupleBuiltins.GetDefaultNode> getInstance() {
            return GET_DEFAULT_NODE_FACTORY_INSTANCE;
        }

        /**
         * The specialized implementation of the node.
         */
        @GeneratedBy(TypeVarTupleBuiltins.GetDefaultNode.class)
        public static final class GetDefaultNodeGen extends TypeVarTupleBuiltins.GetDefaultNode {

            private GetDefaultNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Bit 0 marks doEvaluated, used when the object already holds a default value. Bit
                // 1 marks doEvaluate, used when it does not and a call is needed.
                int state_0 = state_0_;
                // State 0 means no path has run yet, so every check is skipped and control goes
                // straight to specialization.
                if (state_0 != 0 /* is-active */) {
                    if (arg0Value instanceof PTypeVarTuple) {
                        PTypeVarTuple arg0Value_ = (PTypeVarTuple) arg0Value;
                        if ((state_0 & 0b1) != 0 /* is-active doEvaluated(PTypeVarTuple) */) {
                            // The guard is checked on every call, because one node can see
                            // TypeVarTuple objects both with and without a stored default.
                            if (arg0Value_.defaultValue != null) {
                                return TypeVarTupleBuiltins.GetDefaultNode.doEvaluated(arg0Value_);
                            }
                        }
                        // The evaluate path also needs evaluate_callNode_ to be non-null. This
                        // protects a reader that sees bit 1 before the stored child.
                        if ((state_0 & 0b10) != 0 /* is-active doEvaluate(VirtualFrame, PTypeVarTuple, CallNode) */) {
                            CallNode callNode__ = this.evaluate_callNode_;
                            if (callNode__ != null) {
                                // Both paths may be active at once. For example, if the first call
                                // sees a default and a later call sees none, state becomes 0b11,
                                // and both kinds of object then stay on the fast path.
                                if (arg0Value_.defaultValue == null) {
                                    return TypeVarTupleBuiltins.GetDefaultNode.doEvaluate(frameValue, arg0Value_, callNode__);
                                }
                            }
                        }
                    }
                }
                // A miss means a non-PTypeVarTuple argument or a path not yet enabled. Compiled
                // code is dropped before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * For any PTypeVarTuple exactly one of the two defaultValue tests below holds. Only a
             * receiver of another type falls through to the exception.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTypeVarTuple) {
                    PTypeVarTuple arg0Value_ = (PTypeVarTuple) arg0Value;
                    if (arg0Value_.defaultValue != null) {
                        // doEvaluated needs no cached child, so setting bit 0 is enough and no
                        // fence is required.
                        state_0 = state_0_ = state_0 | 0b1 /* add-active doEvaluated(PTypeVarTuple) */;
                        return TypeVarTupleBuiltins.GetDefaultNode.doEvaluated(arg0Value_);
                    }
                    if (arg0Value_.defaultValue == null) {
                        // Once bit 1 and this child are stored, later calls with a null default
                        // take the fast path, so this branch normally runs once per node.
                        CallNode callNode__ = (CallNode) super.insert((CallNode.create()));
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Publishes the fully built CallNode before the field write and before bit
                        // 1 becomes visible to other calls.
                        VarHandle.storeStoreFence();
                        this.evaluate_callNode_ = callNode__;
                        // Added with OR, so a bit 0 set earlier is kept.
                        state_0 = state_0_ = state_0 | 0b10 /* add-active doEvaluate(VirtualFrame, PTypeVarTuple, CallNode) */;
                        return TypeVarTupleBuiltins.GetDefaultNode.doEvaluate(frameValue, arg0Value_, callNode__);
                    }
                }
                // Reached only when the argument is not a PTypeVarTuple; state is left as it was.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Holds the two path bits described in execute.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Null until the first call that sees a missing default value, then kept for all later
             * evaluate calls.
             */
            @Child private CallNode evaluate_callNode_;
        }
    }

    /**
     * Factory to create instances of the node: {@link TypeVarTupleBuiltins.HasDefaultNode}.
     */
    @GeneratedBy(TypeVarTupleBuiltins.HasDefaultNode.class)
    public static final class HasDefaultNodeFactory implements NodeFactory<TypeVarTupleBuiltins.HasDefaultNode> {

        /**
         * Private, so HAS_DEFAULT_NODE_FACTORY_INSTANCE is the only instance.
         */
        private HasDefaultNodeFactory() {
        }

        @Override
        public Class<TypeVarTupleBuiltins.HasDefaultNode> getNodeClass() {
            return TypeVarTupleBuiltins.HasDefaultNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node child feeding arg0Value.
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public TypeVarTupleBuiltins.HasDefaultNode createNode(Object... args) {
            // Rejects any arguments, as the node is built empty.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /** Internal method with execution signature. */
        @NeverDefault
        public static TypeVarTupleBuiltins.HasDefaultNode create() {
            // Returns a new stateless node.
            return new HasDefaultNodeGen();
        }
        private static final HasDefaultNodeFactory HAS_DEFAULT_NODE_FACTORY_INSTANCE = new HasDefaultNodeFactory();

        public static NodeFactory<TypeVarTupleBuiltins.HasDefaultNode> getInstance() {
            return HAS_DEFAULT_NODE_FACTORY_INSTANCE;
        }

        /**
         * The specialized implementation of the node.
         */
        @GeneratedBy(TypeVarTupleBuiltins.HasDefaultNode.class)
        public static final class HasDefaultNodeGen extends TypeVarTupleBuiltins.HasDefaultNode {

            private HasDefaultNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Forwards any PTypeVarTuple to hasDefault. There is no cached state, so nothing
                // changes between calls.
                if (arg0Value instanceof PTypeVarTuple) {
                    PTypeVarTuple arg0Value_ = (PTypeVarTuple) arg0Value;
                    return TypeVarTupleBuiltins.HasDefaultNode.hasDefault(arg0Value_);
                }
                // Non-PTypeVarTuple input leaves compiled code and throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory to create instances of the node: {@link TypeVarTupleBuiltins.ReprNode}.
     */
    @GeneratedBy(TypeVarTupleBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<TypeVarTupleBuiltins.ReprNode> {

        /**
         * Private, so REPR_NODE_FACTORY_INSTANCE is the only instance.
         */
        private ReprNodeFactory() {
        }

        @Override
        public Class<TypeVarTupleBuiltins.ReprNode> getNodeClass() {
            return TypeVarTupleBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node child feeding arg0Value.
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public TypeVarTupleBuiltins.ReprNode createNode(Object... args) {
            // Only the empty argument array is valid.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /** Internal method with execution signature. */
        @NeverDefault
        public static TypeVarTupleBuiltins.ReprNode create() {
            // Returns a new stateless node.
            return new ReprNodeGen();
        }
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        static NodeFactory<TypeVarTupleBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        /**
         * The specialized implementation of the node.
         */
        @GeneratedBy(TypeVarTupleBuiltins.ReprNode.class)
        static final class ReprNodeGen extends TypeVarTupleBuiltins.ReprNode {

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Forwards a PTypeVarTuple to repr. It needs neither the frame nor an inlining
                // target.
                if (arg0Value instanceof PTypeVarTuple) {
                    PTypeVarTuple arg0Value_ = (PTypeVarTuple) arg0Value;
                    return TypeVarTupleBuiltins.ReprNode.repr(arg0Value_);
                }
                // Any other receiver type leaves compiled code and throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory to create instances of the node: {@link TypeVarTupleBuiltins.IterNode}.
     */
    @GeneratedBy(TypeVarTupleBuiltins.IterNode.class)
    static final class IterNodeFactory implements NodeFactory<TypeVarTupleBuiltins.IterNode> {

        /**
         * Private, so ITER_NODE_FACTORY_INSTANCE is the only instance.
         */
        private IterNodeFactory() {
        }

        @Override
        public Class<TypeVarTupleBuiltins.IterNode> getNodeClass() {
            return TypeVarTupleBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node child feeding arg0Value.
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public TypeVarTupleBuiltins.IterNode createNode(Object... args) {
            // Only the empty argument array is valid.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /** Internal method with execution signature. */
        @NeverDefault
        public static TypeVarTupleBuiltins.IterNode create() {
            // Returns a new node whose state_0_ starts at 0 and whose inlined fields start null.
            return new IterNodeGen();
        }
        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        static NodeFactory<TypeVarTupleBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        /**
         * The specialized implementation of the node.
         */
        @GeneratedBy(TypeVarTupleBuiltins.IterNode.class)
        static final class IterNodeGen extends TypeVarTupleBuiltins.IterNode {

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only a PTypeVarTuple receiver is handled; there is no own specialization bit.
                if (arg0Value instanceof PTypeVarTuple) {
                    PTypeVarTuple arg0Value_ = (PTypeVarTuple) arg0Value;
                    // This node is the inlining target that INLINED_UNPACK_NODE_ uses to find its
                    // per-node fields and state bits.
                    Node inliningTarget__ = (this);
                    // The language is looked up on each call through this node and passed to iter
                    // together with the unpack helper.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return TypeVarTupleBuiltins.IterNode.iter(frameValue, arg0Value_, inliningTarget__, language__, INLINED_UNPACK_NODE_);
                }
                // Any other receiver type leaves compiled code and throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
            /**
             * Updater over state_0_, which here belongs entirely to the inlined unpack node.
             */
            private static final InlineSupport.StateField STATE_0_IterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            // Inlined fields for the unpack node
            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node unpackNode__field1_;

            /**
             * Like the other unpack slots, this is written and read only through the
             * reference-field handles in INLINED_UNPACK_NODE_.
             */
            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node unpackNode__field2_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData unpackNode__field3_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode unpackNode__field4_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode unpackNode__field5_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode unpackNode__field6_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node unpackNode__field7_;

            /**
             * Only the inlined unpack node uses this word, in bits 0 to 6; this node's own code
             * never reads it.
             */
            @SuppressWarnings("unused")
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * A static helper shared by all IterNodeGen instances. It binds UnpackNode to seven
             * state bits from bit 0 and to seven reference fields resolved by name. Any field
             * rename must be matched in the name strings here.
             */
            private static final TypingModuleBuiltins.UnpackNode INLINED_UNPACK_NODE_ = TypingModuleBuiltinsFactory.UnpackNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.UnpackNode.class, STATE_0_IterNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackNode__field3_", IndirectCallData.BoundaryCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackNode__field4_", ListBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackNode__field5_", TupleBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackNode__field6_", DictBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackNode__field7_", Node.class)));

        }
    }

    /**
     * Factory to create instances of the node: {@link TypeVarTupleBuiltins.TypingSubstNode}.
     */
    @GeneratedBy(TypeVarTupleBuiltins.TypingSubstNode.class)
    static final class TypingSubstNodeFactory implements NodeFactory<TypeVarTupleBuiltins.TypingSubstNode> {

        /**
         * Private, so TYPING_SUBST_NODE_FACTORY_INSTANCE is the only instance.
         */
        private TypingSubstNodeFactory() {
        }

        @Override
        public Class<TypeVarTupleBuiltins.TypingSubstNode> getNodeClass() {
            return TypeVarTupleBuiltins.TypingSubstNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node children, feeding arg0Value and arg1Value in execute.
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
        public TypeVarTupleBuiltins.TypingSubstNode createNode(Object... args) {
            // Only the empty argument array is valid; the two values arrive in execute instead.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /** Internal method with execution signature. */
        @NeverDefault
        public static TypeVarTupleBuiltins.TypingSubstNode create() {
            // Returns a new stateless node.
            return new TypingSubstNodeGen();
        }
        private static final TypingSubstNodeFactory TYPING_SUBST_NODE_FACTORY_INSTANCE = new TypingSubstNodeFactory();

        static NodeFactory<TypeVarTupleBuiltins.TypingSubstNode> getInstance() {
            return TYPING_SUBST_NODE_FACTORY_INSTANCE;
        }

        /**
         * The specialized implementation of the node.
         */
        @GeneratedBy(TypeVarTupleBuiltins.TypingSubstNode.class)
        static final class TypingSubstNodeGen extends TypeVarTupleBuiltins.TypingSubstNode {

            private TypingSubstNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Only the first argument is type-checked. The second is passed through as any
                // Object, so doTypingSubst must handle every type it can receive.
                if (arg0Value instanceof PTypeVarTuple) {
                    PTypeVarTuple arg0Value_ = (PTypeVarTuple) arg0Value;
                    // This node is the inlining target passed along to doTypingSubst.
                    Node inliningTarget__ = (this);
                    return TypeVarTupleBuiltins.TypingSubstNode.doTypingSubst(arg0Value_, arg1Value, inliningTarget__);
                }
                // A non-PTypeVarTuple first argument leaves compiled code and throws with both
                // values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }

    /**
     * Factory to create instances of the node: {@link TypeVarTupleBuiltins.TypingPrepareSubstNode}.
     */
    @GeneratedBy(TypeVarTupleBuiltins.TypingPrepareSubstNode.class)
    static final class TypingPrepareSubstNodeFactory implements NodeFactory<TypeVarTupleBuiltins.TypingPrepareSubstNode> {

        /**
         * Private, so TYPING_PREPARE_SUBST_NODE_FACTORY_INSTANCE is the only instance.
         */
        private TypingPrepareSubstNodeFactory() {
        }

        @Override
        public Class<TypeVarTupleBuiltins.TypingPrepareSubstNode> getNodeClass() {
            return TypeVarTupleBuiltins.TypingPrepareSubstNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node children, feeding arg0Value, arg1Value and arg2Value in execute.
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
        public TypeVarTupleBuiltins.TypingPrepareSubstNode createNode(Object... args) {
            // Only the empty argument array is valid.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /** Internal method with execution signature. */
        @NeverDefault
        public static TypeVarTupleBuiltins.TypingPrepareSubstNode create() {
            // Returns a new node with zeroed state and empty inlined fields.
            return new TypingPrepareSubstNodeGen();
        }
        private static final TypingPrepareSubstNodeFactory TYPING_PREPARE_SUBST_NODE_FACTORY_INSTANCE = new TypingPrepareSubstNodeFactory();

        static NodeFactory<TypeVarTupleBuiltins.TypingPrepareSubstNode> getInstance() {
            return TYPING_PREPARE_SUBST_NODE_FACTORY_INSTANCE;
        }

        /**
         * The specialized implementation of the node.
         */
        @GeneratedBy(TypeVarTupleBuiltins.TypingPrepareSubstNode.class)
        static final class TypingPrepareSubstNodeGen extends TypeVarTupleBuiltins.TypingPrepareSubstNode {

            private TypingPrepareSubstNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Only the first argument is type-checked; the second and third pass through
                // unchanged as Objects.
                if (arg0Value instanceof PTypeVarTuple) {
                    PTypeVarTuple arg0Value_ = (PTypeVarTuple) arg0Value;
                    // This node serves as the inlining target for the call helper passed to
                    // doTypingPrepareSubst.
                    Node inliningTarget__ = (this);
                    return TypeVarTupleBuiltins.TypingPrepareSubstNode.doTypingPrepareSubst(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_CALL_TYPING_FUNC_OBJECT_NODE_);
                }
                // A non-PTypeVarTuple first argument leaves compiled code and throws with all
                // three values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
            /**
             * Updater over state_0_, which is used only by the inlined typing-function call node.
             */
            private static final InlineSupport.StateField STATE_0_TypingPrepareSubstNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            // Inlined fields for the typing function call node
            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field1_;

            /**
             * Written and read only through the handles built in
             * INLINED_CALL_TYPING_FUNC_OBJECT_NODE_.
             */
            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private Node callTypingFuncObjectNode__field2_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData callTypingFuncObjectNode__field3_;

            @SuppressWarnings("unused")
            @Child @InlineSupport.UnsafeAccessedField private CallNode callTypingFuncObjectNode__field4_;

            /**
             * The helper uses bits 0 to 2 of this word.
             */
            @SuppressWarnings("unused")
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * A static helper shared by all TypingPrepareSubstNodeGen instances. It binds
             * CallTypingFuncObjectNode to three state bits from bit 0 and to four reference
             * fields, resolved by exact name.
             */
            private static final TypingModuleBuiltins.CallTypingFuncObjectNode INLINED_CALL_TYPING_FUNC_OBJECT_NODE_ = TypingModuleBuiltinsFactory.CallTypingFuncObjectNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallTypingFuncObjectNode.class, STATE_0_TypingPrepareSubstNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field3_", IndirectCallData.BoundaryCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingFuncObjectNode__field4_", CallNode.class)));

        }
    }

    /**
     * Factory to create instances of the node: {@link TypeVarTupleBuiltins.MroEntriesNode}.
     */
    @GeneratedBy(TypeVarTupleBuiltins.MroEntriesNode.class)
    static final class MroEntriesNodeFactory implements NodeFactory<TypeVarTupleBuiltins.MroEntriesNode> {

        /**
         * Private, so MRO_ENTRIES_NODE_FACTORY_INSTANCE is the only instance.
         */
        private MroEntriesNodeFactory() {
        }

        @Override
        public Class<TypeVarTupleBuiltins.MroEntriesNode> getNodeClass() {
            return TypeVarTupleBuiltins.MroEntriesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node children, feeding arg0Value and arg1Value.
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
        public TypeVarTupleBuiltins.MroEntriesNode createNode(Object... args) {
            // Only the empty argument array is valid.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /** Internal method with execution signature. */
        @NeverDefault
        public static TypeVarTupleBuiltins.MroEntriesNode create() {
            // Returns a new stateless node.
            return new MroEntriesNodeGen();
        }
        private static final MroEntriesNodeFactory MRO_ENTRIES_NODE_FACTORY_INSTANCE = new MroEntriesNodeFactory();

        static NodeFactory<TypeVarTupleBuiltins.MroEntriesNode> getInstance() {
            return MRO_ENTRIES_NODE_FACTORY_INSTANCE;
        }

        /**
         * The specialized implementation of the node.
         */
        @GeneratedBy(TypeVarTupleBuiltins.MroEntriesNode.class)
        static final class MroEntriesNodeGen extends TypeVarTupleBuiltins.MroEntriesNode {

            private MroEntriesNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Only the first argument must be a PTypeVarTuple. The second goes to mro as any
                // Object, together with this node as the inlining target.
                if (arg0Value instanceof PTypeVarTuple) {
                    PTypeVarTuple arg0Value_ = (PTypeVarTuple) arg0Value;
                    Node inliningTarget__ = (this);
                    return TypeVarTupleBuiltins.MroEntriesNode.mro(arg0Value_, arg1Value, inliningTarget__);
                }
                // A wrong first argument type leaves compiled code and throws with both values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }

    /**
     * Factory to create instances of the node: {@link TypeVarTupleBuiltins.ReduceNode}.
     */
    @GeneratedBy(TypeVarTupleBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<TypeVarTupleBuiltins.ReduceNode> {

        /**
         * Private, so REDUCE_NODE_FACTORY_INSTANCE is the only instance.
         */
        private ReduceNodeFactory() {
        }

        @Override
        public Class<TypeVarTupleBuiltins.ReduceNode> getNodeClass() {
            return TypeVarTupleBuiltins.ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node child feeding arg0Value.
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public TypeVarTupleBuiltins.ReduceNode createNode(Object... args) {
            // Only the empty argument array is valid.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /** Internal method with execution signature. */
        @NeverDefault
        public static TypeVarTupleBuiltins.ReduceNode create() {
            // Returns a new stateless node.
            return new ReduceNodeGen();
        }
        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        /**
         * Returns the shared factory created when the class initializes.
         */
        public static NodeFactory<TypeVarTupleBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        /**
         * The specialized implementation of the node.
         */
        @GeneratedBy(TypeVarTupleBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends TypeVarTupleBuiltins.ReduceNode {

            private ReduceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Forwards a PTypeVarTuple to reduce; no frame, cache or state is involved.
                if (arg0Value instanceof PTypeVarTuple) {
                    PTypeVarTuple arg0Value_ = (PTypeVarTuple) arg0Value;
                    return TypeVarTupleBuiltins.ReduceNode.reduce(arg0Value_);
                }
                // Any other receiver type leaves compiled code and throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Returns the list of node factories associated with {@link TypeVarTupleBuiltins}.
     */
    public static List<com.oracle.truffle.api.dsl.NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // Builds an unmodifiable list of all ten factories, one per builtin node above. Each call
        // creates a new list but reuses the same shared factory instances. The declared element
        // type requires every node class to be a PythonBuiltinBaseNode.
        return List.of(
                TypeVarTupleBuiltinsFactory.TypeVarTupleNodeFactory.getInstance(),
                TypeVarTupleBuiltinsFactory.GetNameNodeFactory.getInstance(),
                TypeVarTupleBuiltinsFactory.GetDefaultNodeFactory.getInstance(),
                TypeVarTupleBuiltinsFactory.HasDefaultNodeFactory.getInstance(),
                TypeVarTupleBuiltinsFactory.ReprNodeFactory.getInstance(),
                TypeVarTupleBuiltinsFactory.IterNodeFactory.getInstance(),
                TypeVarTupleBuiltinsFactory.TypingSubstNodeFactory.getInstance(),
                TypeVarTupleBuiltinsFactory.TypingPrepareSubstNodeFactory.getInstance(),
                TypeVarTupleBuiltinsFactory.MroEntriesNodeFactory.getInstance(),
                TypeVarTupleBuiltinsFactory.ReduceNodeFactory.getInstance());
    }
}
